-- Stands in for the box's data-provider database (skydb.db): the tables and columns the
-- com.zennetra.stb.dataprovider managers use, in the column order they read by position, and a
-- few seed rows. Loaded by the host (stubs/src/host/java/stubs/stb/StbDataProvider).

CREATE TABLE sat_tab (
  id INTEGER PRIMARY KEY, sat_orbit INTEGER, lnb_freq1 INTEGER, lnb_freq2 INTEGER,
  diseqc10 INTEGER DEFAULT 0, diseqc11 INTEGER DEFAULT 0, unicable_pos INTEGER DEFAULT 0,
  unicable_ub INTEGER DEFAULT 0, unicable_freq INTEGER DEFAULT 0, control INTEGER DEFAULT 0,
  misc INTEGER DEFAULT 0, name TEXT);

CREATE TABLE tp_tab (
  id INTEGER PRIMARY KEY, satid INTEGER REFERENCES sat_tab(id) ON DELETE CASCADE, netid INTEGER,
  onid INTEGER, tsid INTEGER, freq INTEGER, symbol_rate INTEGER, polar_qam INTEGER);

CREATE TABLE service_tab (
  id INTEGER PRIMARY KEY, tpid INTEGER REFERENCES tp_tab(id) ON DELETE CASCADE, svid INTEGER,
  pmt_pid INTEGER, lcn INTEGER, ca_type INTEGER DEFAULT 0, pcr_pid INTEGER, video_pid INTEGER,
  audio_pid0 INTEGER DEFAULT 8191, audio_pid1 INTEGER DEFAULT 8191, audio_pid2 INTEGER DEFAULT 8191,
  audio_pid3 INTEGER DEFAULT 8191, audio_pid4 INTEGER DEFAULT 8191, audio_pid5 INTEGER DEFAULT 8191,
  audio_pid6 INTEGER DEFAULT 8191, audio_pid7 INTEGER DEFAULT 8191,
  audio_lan0 INTEGER DEFAULT 0, audio_lan1 INTEGER DEFAULT 0, audio_lan2 INTEGER DEFAULT 0,
  audio_lan3 INTEGER DEFAULT 0, audio_lan4 INTEGER DEFAULT 0, audio_lan5 INTEGER DEFAULT 0,
  audio_lan6 INTEGER DEFAULT 0, audio_lan7 INTEGER DEFAULT 0,
  fav INTEGER DEFAULT 0, misc INTEGER DEFAULT 0, svtype INTEGER, provider INTEGER DEFAULT 0,
  vol_base INTEGER DEFAULT 0, audio_flags INTEGER DEFAULT 0, vol_compensate INTEGER DEFAULT 0,
  audio_lang_index INTEGER DEFAULT 0, alphabet INTEGER DEFAULT 0, name TEXT,
  HDLogicID INTEGER DEFAULT 0, reserve1 INTEGER DEFAULT 0, reserve2 INTEGER DEFAULT 0,
  reserve3 INTEGER DEFAULT 0, reserve4 INTEGER DEFAULT 0, reserve_name5 TEXT);

CREATE TABLE tvlist_tab (id INTEGER REFERENCES service_tab(id) ON DELETE CASCADE, type INTEGER DEFAULT 0);
CREATE TABLE rdlist_tab (id INTEGER REFERENCES service_tab(id) ON DELETE CASCADE, type INTEGER DEFAULT 0);
CREATE TABLE hdlist_tab (id INTEGER REFERENCES service_tab(id) ON DELETE CASCADE, type INTEGER DEFAULT 0);
CREATE TABLE favlist_tab (id INTEGER REFERENCES service_tab(id) ON DELETE CASCADE, type INTEGER DEFAULT 0);
CREATE TABLE catypelist_tab (id INTEGER REFERENCES service_tab(id) ON DELETE CASCADE, type INTEGER DEFAULT 0);

CREATE TABLE serviceinfo_tab (chid INTEGER, svid INTEGER, tsid INTEGER, svname TEXT, type INTEGER,
  proginfo TEXT, changeUrl TEXT);

CREATE TABLE userstatus_tab (id INTEGER PRIMARY KEY, svtype INTEGER, tv_chid INTEGER, radio_chid INTEGER,
  mosaic_chid INTEGER, tv_chid1 INTEGER, tv_chid2 INTEGER, tv_chid3 INTEGER, tv_chid4 INTEGER,
  radio_chid1 INTEGER, radio_chid2 INTEGER, radio_chid3 INTEGER, radio_chid4 INTEGER);

CREATE TABLE syscfg_tab (
  pppoe_auto_login INTEGER DEFAULT 0,
  nvod_tp INTEGER DEFAULT 0,
  stock_tp INTEGER DEFAULT 0,
  loader_tp INTEGER DEFAULT 0,
  databcast_tp INTEGER DEFAULT 0,
  nit_tp INTEGER DEFAULT 0,
  nit_tp_symbol_rate INTEGER DEFAULT 0,
  nit_tp_qam INTEGER DEFAULT 0,
  mail_flag INTEGER DEFAULT 0,
  display_mode INTEGER DEFAULT 0,
  display_format INTEGER DEFAULT 0,
  display_output INTEGER DEFAULT 0,
  display_asr INTEGER DEFAULT 0,
  volume INTEGER DEFAULT 0,
  audio_flags INTEGER DEFAULT 0,
  svvol_uniform_flag INTEGER DEFAULT 0,
  menu_transparent INTEGER DEFAULT 0,
  info_display_period INTEGER DEFAULT 0,
  passwd_prim0 INTEGER DEFAULT 0,
  passwd_prim1 INTEGER DEFAULT 0,
  passwd_prim2 INTEGER DEFAULT 0,
  passwd_prim3 INTEGER DEFAULT 0,
  passwd_unique0 INTEGER DEFAULT 0,
  passwd_unique1 INTEGER DEFAULT 0,
  passwd_unique2 INTEGER DEFAULT 0,
  passwd_unique3 INTEGER DEFAULT 0,
  lock_flag INTEGER DEFAULT 0,
  parent_guidance INTEGER DEFAULT 0,
  turn_off_time INTEGER DEFAULT 0,
  turn_on_time INTEGER DEFAULT 0,
  clock_adjust INTEGER DEFAULT 0,
  start_on_ch INTEGER DEFAULT 0,
  start_on_chtype INTEGER DEFAULT 0,
  lang_set INTEGER DEFAULT 0,
  audio_lang_set0 INTEGER DEFAULT 0,
  audio_lang_set1 INTEGER DEFAULT 0,
  audio_lang_set2 INTEGER DEFAULT 0,
  audio_lang_set3 INTEGER DEFAULT 0,
  audio_lang_set4 INTEGER DEFAULT 0,
  audio_lang_set5 INTEGER DEFAULT 0,
  audio_lang_set6 INTEGER DEFAULT 0,
  audio_lang_set7 INTEGER DEFAULT 0,
  txt_lang_set INTEGER DEFAULT 0,
  subt_lang_set INTEGER DEFAULT 0,
  system_status INTEGER DEFAULT 0,
  rf_standard INTEGER DEFAULT 0,
  rf_channel INTEGER DEFAULT 0,
  country_code INTEGER DEFAULT 0,
  channel_change_type INTEGER DEFAULT 0,
  local_longitude INTEGER DEFAULT 0,
  local_latitude INTEGER DEFAULT 0,
  lnb_power INTEGER DEFAULT 0,
  scart_mode INTEGER DEFAULT 0,
  standby_mode INTEGER DEFAULT 0,
  auto_standby_hour INTEGER DEFAULT 0,
  av_sync INTEGER DEFAULT 0,
  av_sync_type INTEGER DEFAULT 0,
  rass_flag INTEGER DEFAULT 0,
  rass_update_flag INTEGER DEFAULT 0,
  dvb_monitor_flag INTEGER DEFAULT 0,
  first_power_on_flag INTEGER DEFAULT 0,
  time_mode INTEGER DEFAULT 0,
  region INTEGER DEFAULT 0,
  userid INTEGER DEFAULT 0,
  NTPAddr0 TEXT,
  NTPAddr1 TEXT,
  NTPAddr2 TEXT);

CREATE TABLE book_tab (id INTEGER PRIMARY KEY, timer_id INTEGER, timer_type INTEGER, book_type INTEGER,
  event_type INTEGER, starttime INTEGER, durationtime INTEGER, event_name TEXT, service_id INTEGER,
  tsid INTEGER, net_id INTEGER, tpid INTEGER);

CREATE TABLE version_tab (version INTEGER);
CREATE TABLE sdt_tab (version INTEGER);
CREATE TABLE provider_tab (id INTEGER PRIMARY KEY, name TEXT);

CREATE TABLE eit_header_tab (id INTEGER PRIMARY KEY, table_id INTEGER, service_id INTEGER,
  transport_stream_id INTEGER, original_network_id INTEGER, section_number INTEGER DEFAULT 0,
  ch_id INTEGER);
CREATE TABLE event_header_tab (id INTEGER PRIMARY KEY,
  eit_header_id INTEGER REFERENCES eit_header_tab(id) ON DELETE CASCADE, event_id INTEGER,
  start_time INTEGER, end_time INTEGER, run_status_free_ca INTEGER DEFAULT 0,
  ISO_639_language_code TEXT, event_name_char TEXT, text_char TEXT);
CREATE TABLE ShortEvtTab (event_header_id INTEGER, ISO_639_language_code TEXT, event_name_char TEXT, text_char TEXT);
CREATE TABLE ExtEvtTab (event_header_id INTEGER, ISO_639_language_code TEXT, text_char TEXT);
CREATE TABLE EitVerCtrlTab (version INTEGER);

CREATE TABLE play_mark (url TEXT, start_time INTEGER, stop_time INTEGER, play_position INTEGER, duration INTEGER);

-- seed: one satellite, two transponders, four channels (three TV, one radio), their lists,
-- a favourite, EPG events for two channels (times in epoch seconds, 2024-01-01 UTC), system config
INSERT INTO sat_tab VALUES (1, 1005, 5150, 0, 0, 0, 0, 0, 0, 0, 0, 'AsiaSat 7');
INSERT INTO tp_tab VALUES (1, 1, 1, 1, 101, 3840, 27500, 0);
INSERT INTO tp_tab VALUES (2, 1, 1, 1, 102, 4000, 27500, 1);
INSERT INTO service_tab (id, tpid, svid, pmt_pid, lcn, pcr_pid, video_pid, audio_pid0, svtype, name, alphabet)
  VALUES (1, 1, 1001, 256, 1, 257, 257, 258, 1, 'News One', 78);
INSERT INTO service_tab (id, tpid, svid, pmt_pid, lcn, pcr_pid, video_pid, audio_pid0, audio_pid1, svtype, name, alphabet, ca_type)
  VALUES (2, 1, 1002, 272, 2, 273, 273, 274, 275, 1, 'Opera Channel', 79, 1);
INSERT INTO service_tab (id, tpid, svid, pmt_pid, lcn, pcr_pid, video_pid, audio_pid0, svtype, name, alphabet)
  VALUES (3, 2, 2001, 288, 3, 289, 289, 290, 17, 'Health HD', 72);
INSERT INTO service_tab (id, tpid, svid, pmt_pid, lcn, pcr_pid, video_pid, audio_pid0, svtype, name, alphabet)
  VALUES (4, 2, 2002, 304, 101, 8191, 8191, 305, 2, 'Classic Radio', 67);
INSERT INTO tvlist_tab VALUES (1, 0);
INSERT INTO tvlist_tab VALUES (2, 0);
INSERT INTO tvlist_tab VALUES (3, 0);
INSERT INTO hdlist_tab VALUES (3, 0);
INSERT INTO rdlist_tab VALUES (4, 0);
INSERT INTO favlist_tab VALUES (2, 1);
INSERT INTO userstatus_tab VALUES (1, 1, 1, 4, 0, 2, 3, 0, 0, 0, 0, 0, 0);
INSERT INTO syscfg_tab (display_mode, volume, lang_set, standby_mode, auto_standby_hour, region, country_code, userid, NTPAddr0, NTPAddr1, NTPAddr2)
  VALUES (1, 20, 0, 1, 4, 86, 156, 10001, '127.0.0.1', '', '');
INSERT INTO eit_header_tab VALUES (1, 80, 1001, 101, 1, 0, 1);
INSERT INTO eit_header_tab VALUES (2, 80, 1002, 101, 1, 0, 2);
INSERT INTO eit_header_tab VALUES (3, 78, 1001, 101, 1, 0, 1);
INSERT INTO eit_header_tab VALUES (4, 78, 1001, 101, 1, 1, 1);
INSERT INTO event_header_tab VALUES (1, 1, 11, 1704096000, 1704099600, 4, 'eng', 'Morning News', 'Headlines of the day');
INSERT INTO event_header_tab VALUES (2, 1, 12, 1704099600, 1704103200, 4, 'eng', 'Health Talk', 'Doctors answer questions');
INSERT INTO event_header_tab VALUES (3, 1, 13, 1704103200, 1704106800, 4, 'eng', 'Weather', 'Forecast');
INSERT INTO event_header_tab VALUES (4, 2, 21, 1704096000, 1704103200, 4, 'chi', 'Peking Opera', 'The Drunken Concubine');
INSERT INTO event_header_tab VALUES (5, 3, 31, 1704096000, 1704099600, 4, 'eng', 'Morning News', 'Now');
INSERT INTO event_header_tab VALUES (6, 4, 32, 1704099600, 1704103200, 4, 'eng', 'Health Talk', 'Next');
INSERT INTO EitVerCtrlTab VALUES (1);
INSERT INTO version_tab VALUES (1);
