/*
 * Checks the box SDK's rules with assertions against the data StbBox.install sets up before each
 * test. The tests cover the service, list and EPG managers, entity and item conversion, the
 * time-shift authorisation call against a local server, the page parser, the recording list, the
 * key-sequence checker, and how StbContext routes box events to players and listeners. The event
 * tests post raw events with StbBox.postEvent and then idle the main looper before asserting, so
 * that the delivered callbacks have already run. The asserted strings also fix the order in which
 * listeners are called.
 */
package com.zennetra.stb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zennetra.mis.MisParser;
import com.zennetra.stb.dataprovider.databasemanager.EitManager;
import com.zennetra.stb.dataprovider.databasemanager.ServiceListManager;
import com.zennetra.stb.dataprovider.databasemanager.ServiceManager;
import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EventHeaderEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;

import stubs.server.StandInServer;
import stubs.stb.StbBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The SDK's own rules, on the stand-in box (stubs/src/host/java/stubs/stb). */
@RunWith(RobolectricTestRunner.class)
public class StbSdkRulesTest {

    /**
     * Set anew in setUp for each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Installed again before every test, so each test builds its managers on a box that
        // install has just set up.
        StbBox.install(app);
    }

    @Test
    public void managersMapRowsByPositionAndSaveThem() {
        ServiceManager services = new ServiceManager(app);
        // Each field checked below comes from its own column of chid 3's row, so a shift in the
        // column mapping appears here as a wrong value.
        ServiceEntity hd = services.getByChid(3);
        assertEquals(2, hd.tpid);
        assertEquals(2001, hd.svid);
        assertEquals(288, hd.pmt_pid);
        assertEquals(289, hd.video_pid);
        assertEquals(290, hd.audio_pid[0]);
        assertEquals(17, hd.svtype);
        assertEquals("Health HD", hd.name);
        assertEquals(4, services.listAll().size());

        // add reports the new row's chid through this one-element array rather than as a return
        // value.
        int[] chid = new int[1];
        hd.name = "Health Plus";
        assertTrue(services.add(hd, chid));
        assertEquals("Health Plus", services.getByChid(chid[0]).name);
        ArrayList<Integer> gone = new ArrayList<Integer>();
        gone.add(chid[0]);
        // remove takes a list of chids; afterwards the count is back to the four rows the test
        // began with, so the added row was the only change.
        assertTrue(services.remove(gone));
        assertEquals(4, services.listAll().size());
    }

    @Test
    public void firstChannelOfTheHdListIsAnHdService() {
        int[] chid = new int[1];
        // The boolean tells whether the list had an entry and the chid comes back through the
        // array; chid 3 is the HD service checked in the first test.
        assertTrue(new ServiceListManager(app).getFirstChidFromListTable(BaseDataEntity.ListType.HD_LIST, chid));
        assertEquals(3, chid[0]);
    }

    @Test
    public void vodTimeShiftIsAuthorisedOnlyForTheBoxesOfferedChannels() throws Exception {
        // The answer arrives through the callback, not as a return value, and the queue hands each
        // answer to the test thread. The server lives for this test only and stops in finally,
        // even when an assertion fails.
        StandInServer server = StandInServer.start();
        try {
            final BlockingQueue<Boolean> answers = new LinkedBlockingQueue<Boolean>();
            MotoVodSetting.VodAuthChannel callback = new MotoVodSetting.VodAuthChannel() {
                @Override
                public void spiAuthChannelHuikanCallback(boolean authRet) {
                    answers.add(authRet);
                }
            };
            // Only the first argument differs between the two calls: 101 is authorised and 103 is
            // not. poll waits up to 10 s and returns null if nothing arrives, which fails the
            // assertion just as a wrong answer would.
            MotoVodSetting.spiAuthChannelHuikan(101, 387000, 6875, 64, 2000, callback);
            assertEquals(Boolean.TRUE, answers.poll(10, TimeUnit.SECONDS));
            MotoVodSetting.spiAuthChannelHuikan(103, 387000, 6875, 64, 2000, callback);
            assertEquals(Boolean.FALSE, answers.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
    }

    @Test
    public void epgQueryFindsTheScheduleWithOrWithoutTransportStream() {
        EitManager eit = new EitManager(app);
        Date from = new Date(1704095000L * 1000);
        Date to = new Date(1704107000L * 1000);
        // The bounds are Unix seconds times 1000 for Date; the first event's end, 1704099600 s,
        // falls between 1704095000 and 1704107000.
        List<EventHeaderEntity> byTs = eit.getEventHeaderEntityList(101, 1001, from, to, 0);
        // Passing -1 in place of the transport stream id still yields the same three events for
        // service 1001.
        List<EventHeaderEntity> anyTs = eit.getEventHeaderEntityList(-1, 1001, from, to, 0);
        assertEquals(3, byTs.size());
        assertEquals("Morning News", byTs.get(0).event_name);
        assertEquals(1704099600L * 1000, byTs.get(0).end_time.getTime());
        assertEquals(3, anyTs.size());
        assertEquals("Weather", anyTs.get(2).event_name);
    }

    @Test
    public void serviceEntityAndItemConvertBothWays() {
        ServiceEntity opera = new ServiceManager(app).getByChid(2);
        ServiceItem item = new ServiceItem();
        // The round trip through the item and back must keep the id, tpid, svid, name and second
        // audio PID, so both converters have to carry these fields.
        StbManager.ServiceEntry2Item(opera, item);
        assertEquals(2, item.mChanId);
        assertEquals("Opera Channel", item.mName);
        assertEquals(273, item.mVidPid);

        ServiceEntity back = new ServiceEntity();
        StbManager.ServiceItem2Entry(item, back);
        assertEquals(opera._ID, back._ID);
        assertEquals(opera.tpid, back.tpid);
        assertEquals(opera.svid, back.svid);
        assertEquals(opera.name, back.name);
        assertEquals(opera.audio_pid[1], back.audio_pid[1]);
    }

    @Test
    public void misParserReadsDvbAndVodSources() {
        MisParser mis = new MisParser(app);
        int[] par = new int[4];
        assertEquals(MisParser.WEB_CONTENT_VIDEO_DVB_PROGRAM,
                mis.parseVideoSource("<video src=\"dvbv_program://1.101.1001\"></video>"));
        // getProgramPlayParm reads the result of the last parseVideoSource call: "1.101.1001"
        // gives 1, 101 and 1001, and par[3] is 0 afterwards.
        mis.getProgramPlayParm(par);
        assertArrayEquals(new int[] {1, 101, 1001, 0}, par);
        assertEquals(MisParser.WEB_CONTENT_VIDEO_DVB_VOD,
                mis.parseVideoSource("<video src=\"dvbv_vod://3840.27500/513.514.515\"></video>"));
        // Likewise for VOD: "3840.27500/513.514.515" gives 3840 followed by 513, 514 and 515, so
        // the 27500 after the dot is not in the array.
        mis.getVodPlayParm(par);
        assertArrayEquals(new int[] {3840, 513, 514, 515}, par);
        // A plain file path counts as a local video, and a page without a video tag gives
        // NOT_FOUND.
        assertEquals(MisParser.WEB_CONTENT_VIDEO_LOCAL, mis.parseVideoSource("<video src=\"/sdcard/a.mp4\"></video>"));
        assertEquals(MisParser.WEB_CONTENT_VIDEO_NOT_FOUND, mis.parseVideoSource("<p>no video</p>"));
    }

    @Test
    public void recordListHoldsEveryRecording() {
        PvrManager pvr = PvrCallBack.pvrManager(app);
        // Twelve recordings on channels 1 to 12 are started and none is stopped, so the list has
        // to report all twelve without cutting off at a smaller count.
        for (int channel = 1; channel <= 12; channel++) {
            assertTrue(pvr.startPvrRec(PvrConstant.RECORD_MODE_LOCALFILE, channel, 3600, "Peking Opera " + channel));
        }
        assertEquals(12, pvr.getRecordList(PvrConstant.RECORD_MODE_ALL).size());
    }

    @Test
    public void backDoorOpensOnlyOnTheWholeSequence() {
        BackDoorUtil door = new BackDoorUtil();
        // Only the eighth key of an unbroken run through this array returns true.
        int[] keys = {183, 185, 186, 184, 15, 12, 9, 7};
        for (int i = 0; i < keys.length - 1; i++) {
            assertFalse(door.isPressBackDoorKeyOver(keys[i]));
        }
        assertTrue(door.isPressBackDoorKeyOver(7));
        // a wrong key starts over
        assertFalse(door.isPressBackDoorKeyOver(183));
        // After 183 restarts the run, key 1 breaks it.
        assertFalse(door.isPressBackDoorKeyOver(1));
        // Keys two to eight, without the first key, never complete the run, so the sequence must
        // begin from keys[0].
        for (int i = 1; i < keys.length; i++) {
            assertFalse(door.isPressBackDoorKeyOver(keys[i]));
        }
    }

    @Test
    public void stbContextDemultiplexesEventsByCategoryAndPlayer() {
        StbContext stb = StbContext.getInstance(app);
        final List<String> got = new ArrayList<String>();
        LivePlayer main = new LivePlayer(stb, app, null);
        main.setOnPlayListener(new LivePlayer.OnPlayListener() {
            public void onMediaPlayerMsg(int what, int arg1, int arg2) {
            }
            public void onLivePlayVideoEvt(int what, LivePlayer.VideoPlayingStatus status) {
                got.add("video " + what);
            }
            public void onLivePlayAudioEvt(int what, LivePlayer.AudioPlayingStatus status) {
                got.add("audio " + what);
            }
        });
        stb.setOnPvrNotifyListener(this, new PvrControl.OnPvrNotifyListner() {
            public void onMsgNotify(int msgType, int arg1, int arg2, int arg3) {
                got.add("pvr " + msgType + " " + arg1 + " " + arg2 + " " + arg3);
            }
        });
        // With this decoder id set, only events whose arg1 carries the main decoder in its high 16
        // bits reach this player.
        main.setPlayDecoder(LivePlayer.PLAY_DECODER_ID_MAIN);

        // (1 << 16) | 16 is 65552: the high half, 1, picks the decoder, and the low half, 16,
        // reaches the listener as what.
        StbBox.postEvent(0x00050000, (1 << 16) | 16, 0, null); // main decoder, audio event 16
        StbBox.postEvent(0x00050000, (2 << 16) | 3, 0, null);  // aux decoder: not this player's
        // The 12-byte payload is read as three little-endian ints for the PVR listener: 16, 255
        // and 1 + 1*256 = 257, with 5 passed as msgType.
        StbBox.postEvent(0x000b0007, 5, 12, new byte[] {16, 0, 0, 0, (byte) 0xff, 0, 0, 0, 1, 1, 0, 0});
        // Nothing reaches got until this idle, because delivery runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The aux decoder's event 3 is absent, and audio comes before pvr, in posting order.
        assertEquals("[audio 16, pvr 5 16 255 257]", got.toString());
        main.close();
    }

    @Test
    public void everyPlayListenerReadsTheSameStatusFromAnEventsPayload() {
        StbContext stb = StbContext.getInstance(app);
        final List<String> got = new ArrayList<String>();
        LivePlayer.OnPlayListener listener = new LivePlayer.OnPlayListener() {
            public void onMediaPlayerMsg(int what, int arg1, int arg2) {
            }
            public void onLivePlayVideoEvt(int what, LivePlayer.VideoPlayingStatus status) {
            }
            public void onLivePlayAudioEvt(int what, LivePlayer.AudioPlayingStatus status) {
                got.add("audio " + what + " " + status.mSampleRate);
            }
        };
        LivePlayer main = new LivePlayer(stb, app, null);
        LivePlayer aux = new LivePlayer(stb, app, null);
        main.setOnPlayListener(listener);
        aux.setOnPlayListener(listener);

        // The payload is all zeros except the sample rate, written as a little-endian int at
        // offset 36, so every other status field reads as 0.
        byte[] status = new byte[92];
        java.nio.ByteBuffer.wrap(status).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(36, 48000); // sample rate
        // arg1 16 has a high half of 0 and neither player set a decoder, so both players get the
        // event and the shared listener runs twice, each time with 48000.
        StbBox.postEvent(0x00050000, 16, status.length, status); // player 0: every listener
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[audio 16 48000, audio 16 48000]", got.toString());
        main.close();
        aux.close();
    }
}
