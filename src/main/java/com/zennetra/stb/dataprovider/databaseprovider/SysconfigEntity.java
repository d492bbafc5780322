/*
 * System-wide settings record: one wide row of timers, start channel, display, audio and subtitle
 * language, location, password, NTP address and tuning fields, stored in syscfg_tab and reached
 * through sysconfigURI. The constructor only calls setType, which sets the inherited dataType to
 * 170, so every other field starts at 0 or null until it is filled.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class SysconfigEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "SysconfigContentProvider";
	private static String sysconfig = "sysconfig";
	public static final Uri sysconfigURI = Uri.parse("content://" + AUTHORITY + "/" + sysconfig);

	public static String getTableName()
	{
		return "syscfg_tab";
	}

	public int userid;
	public int nit_tp;
	public int nvod_tp;
	public int stock_tp;
	public int loader_tp;
	public int turn_on_time;
	public int turn_off_time;
	public byte standby_mode;
	/**
	 * Declared short, matching svtype in ServiceEntity and UserStatusEntity, rather than the byte
	 * used by most flags here.
	 */
	public short start_on_chtype;
	public int start_on_ch;
	public byte time_mode;
	public byte volume;
	public byte audio_flags;
	public byte lang_set;
	public byte system_status;
	public byte rf_channel;
	public byte display_mode;
	public int local_longitude;
	public int local_latitude;
	public byte auto_standby_hour;
	public int region;
	public int pppoe_auto_login;
	public byte lock_flag;
	public String password_primary;
	public String password_unique;
	public String NTPAddr0;
	public String NTPAddr1;
	public String NTPAddr2;
	public int clock_adjust;
	public byte display_asr;
	public byte display_output;
	public byte display_format;
	/**
	 * Declared short, unlike the byte flags around it, so it can hold values above 127.
	 */
	public short dvb_monitor_flag;
	public byte mail_flag;
	public byte rass_flag;
	public byte rass_update_flag;
	public byte lnb_power;
	public byte scart_mode;
	public byte channel_change_type;
	public byte rf_standard;
	public byte menu_transparent;
	public byte txt_lang_set;
	/**
	 * Eight separate bytes rather than an array, so code that walks the audio language settings
	 * must name each field from set0 to set7.
	 */
	public byte audio_lang_set0;
	public byte audio_lang_set1;
	public byte audio_lang_set2;
	public byte audio_lang_set3;
	public byte audio_lang_set4;
	public byte audio_lang_set5;
	public byte audio_lang_set6;
	public byte audio_lang_set7;
	public byte subt_lang_set;
	public byte av_sync_type;
	public int av_sync;
	public byte parent_guidance;
	public int databcast_tp;
	public int country_code;
	public byte svvol_uniform_flag;
	public byte info_display_period;
	public byte first_power_on_flag;
	public byte nit_tp_qam;	
	public int nit_tp_symbol_rate;
	
	public SysconfigEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 170;
	}

}
