/*
 * Runs the box SDK end to end in one Robolectric test: StbBox.install readies the box for the
 * application, and then the database managers, config, player, recorder, card, QR helper and page
 * parser are called in turn. Each result is printed, not asserted. Later steps reuse earlier
 * values: the channel read for chid 2 feeds the item conversion and the save, and the config's box
 * id goes into the QR text. A failure shows up only as a thrown exception.
 */
package com.zennetra.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.obvotec.istv.DVBPlayer;
import com.zennetra.mis.MisParser;
import com.zennetra.stb.PvrCallBack;
import com.zennetra.stb.PvrConstant;
import com.zennetra.stb.PvrManager;
import com.zennetra.stb.ServiceItem;
import com.zennetra.stb.StbConfig;
import com.zennetra.stb.StbManager;
import com.zennetra.stb.ZXingUtil;
import com.zennetra.stb.ca.common.Common;
import com.zennetra.stb.dataprovider.databasemanager.EitManager;
import com.zennetra.stb.dataprovider.databasemanager.SatManager;
import com.zennetra.stb.dataprovider.databasemanager.ServiceListManager;
import com.zennetra.stb.dataprovider.databasemanager.ServiceManager;
import com.zennetra.stb.dataprovider.databasemanager.TpManager;
import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EventHeaderEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.TpEntity;

import stubs.stb.StbBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;

/**
 * The STB SDK called as a caller would, on the stand-in box; each call's result is printed.
 * Run: mvn -B -q test -Dtest=StbSdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class StbSdkExample {

    /**
     * Builds each line as "call -> result" by string concatenation, so a list or boolean prints in
     * its toString form and a null prints as null.
     */
    private static void print(String call, Object result) {
        System.out.println(call + " -> " + result);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Runs first so that the managers, player and recorder built below find the box installed
        // for this application.
        StbBox.install(app);

        // channel list and one channel's data through the database managers
        ServiceManager services = new ServiceManager(app);
        // The chid printed here is the row's _ID, the same key that getByChid(2) uses below.
        for (ServiceEntity se : services.listAll()) {
            print("ServiceManager.listAll", "chid=" + se._ID + " lcn=" + se.lcn + " svid=" + se.svid + " name=" + se.name);
        }
        // The whole id list of the TV list table prints in its toString form.
        print("ServiceListManager.getIdListByListTable(TV_LIST)",
                new ServiceListManager(app).getIdListByListTable(BaseDataEntity.ListType.TV_LIST));
        // This entity object is reused below for the item conversion and the save, so those steps
        // act on the same object.
        ServiceEntity opera = services.getByChid(2);
        // Follows the row's tpid to its transponder; the satellite is then looked up by that
        // transponder's satid inside the print.
        TpEntity tp = new TpManager(app).getById(opera.tpid);
        // Reads audio_pid[0] and audio_pid[1], so this line throws unless channel 2 has at least
        // two entries in its audio array.
        print("ServiceManager.getByChid(2)", opera.name + " vpid=" + opera.video_pid + " apids=" + opera.audio_pid[0] + "," + opera.audio_pid[1]
                + " tp=" + tp.freq + "MHz/" + tp.symbol_rate + " sat=" + new SatManager(app).getById(tp.satid).name);
        ServiceItem item = new ServiceItem();
        // Copies the entity's fields into the empty item; only the name and video PID are printed
        // to show what carried over.
        StbManager.ServiceEntry2Item(opera, item);
        print("StbManager.ServiceEntry2Item", "name=" + item.mName + " vpid=" + item.mVidPid);

        // a channel saved and read back
        opera.name = "Opera Classics";
        // Modify writes the renamed entity back, and the fresh read on the next line shows whether
        // the new name was stored or only set on the object.
        print("ServiceManager.Modify", services.Modify(opera));
        print("ServiceManager.getByChid(2).name", services.getByChid(2).name);

        // EPG of channel 1 (ts 101, service 1001) on 2024-01-01 from 08:00 to 11:00 UTC
        EitManager eit = new EitManager(app);
        // Date takes milliseconds, so the Unix seconds are multiplied by 1000: 1704095000 s
        // becomes 1704095000000 ms. End times print back in seconds by dividing by 1000.
        for (EventHeaderEntity ev : eit.getEventHeaderEntityList(101, 1001,
                new Date(1704095000L * 1000), new Date(1704107000L * 1000), 0)) {
            print("EitManager.getEventHeaderEntityList", ev.event_id + " " + ev.event_name + " " + ev.start_time.getTime() / 1000 + "-" + ev.end_time.getTime() / 1000);
        }

        // system config
        StbConfig.SysConfigData cfg = StbConfig.getConfigData();
        // mStbId is a byte array turned into text with the platform charset; trim drops leading
        // and trailing NUL and space padding, and mMac prints in array form.
        print("StbConfig.getConfigData", "stbId=" + new String(cfg.mStbId).trim() + " softVer=" + cfg.mSoftVer + " mac=" + Arrays.toString(cfg.mMac));

        // DVBPlayer plays a PID stream on the box
        DVBPlayer player = new DVBPlayer(app);
        // open takes the whole stream description as one URL string; the window is then set to
        // 1280 by 720 at the top left before play.
        print("DVBPlayer.open", player.open("dvb://live/pid?0;aud=mpeg2.274;vid=mpeg2.273;pcr=273;3840.27500.0;"));
        print("DVBPlayer.setPosition", player.setPosition(0, 0, 1280, 720));
        print("DVBPlayer.play", player.play());
        // Runs the main looper's queued work so that whatever play posted has happened before
        // isPlaying and the box's decoder, window and decoding state are read.
        shadowOf(Looper.getMainLooper()).idle();
        print("DVBPlayer.isPlaying", player.isPlaying() + " (box: decoder " + StbBox.player().decoderId()
                + " window " + Arrays.toString(StbBox.player().window()) + " decoding " + StbBox.player().decoding() + ")");
        // stop and then close release the player after the check, in that order.
        print("DVBPlayer.stop", player.stop());
        print("DVBPlayer.close", player.close());

        // PVR record start and stop through the PvrService
        PvrManager pvr = PvrCallBack.pvrManager(app);
        // Starts one local-file recording of channel 2; the list read next is expected to hold it
        // in first place.
        print("PvrManager.startPvrRec", pvr.startPvrRec(PvrConstant.RECORD_MODE_LOCALFILE, 2, 3600, "Peking Opera"));
        // get(0) throws on an empty list, so a failed start shows up here; the entry's type and
        // handle are what stopPvrRec needs.
        PvrManager.RecordEntity rec = pvr.getRecordList(PvrConstant.RECORD_MODE_ALL).get(0);
        print("PvrManager.getRecordList", "handle=" + rec.handle + " channel=" + rec.channelNmber + " name=" + rec.programName);
        print("PvrManager.stopPvrRec", pvr.stopPvrRec(rec.type, rec.handle));
        // The size after the stop shows whether stopping also took the recording off the list.
        print("PvrManager.getRecordList.size", pvr.getRecordList(PvrConstant.RECORD_MODE_ALL).size());

        // CA card
        Common ca = Common.getInstance(app);
        // Status and number are requested with argument 0 and printed as returned.
        print("Common.getCardStatus", ca.getCardStatus(0));
        print("Common.getCardNo", ca.getCardNo(0));

        // QR image
        Bitmap qr = ZXingUtil.CreateQRImage("http://127.0.0.1/bind?stbid=" + new String(cfg.mStbId).trim());
        // Reports the bitmap size and its top-left pixel as hex ARGB, for example ff000000 for
        // opaque black; the encoded text carries the trimmed box id from the config.
        print("ZXingUtil.CreateQRImage", qr.getWidth() + "x" + qr.getHeight() + " corner=" + Integer.toHexString(qr.getPixel(0, 0)));

        // MisParser on a small page
        MisParser mis = new MisParser(app);
        // The page path is relative to the working directory, so the run must start from the
        // project root, as it does under mvn.
        String html = mis.getOneHtml("src/test/resources/stb-example/page.html");
        int[] par = new int[4];
        print("MisParser.parseVideoSource", mis.parseVideoSource(html));
        // getProgramPlayParm takes no page and reads what the preceding parseVideoSource call
        // found, so this order has to stay.
        mis.getProgramPlayParm(par);
        print("MisParser.getProgramPlayParm", "nid=" + par[0] + " tsid=" + par[1] + " sid=" + par[2]);
        // parseVideoPosition writes into the same par array, so nid, tsid and sid must be printed
        // before this call.
        mis.parseVideoPosition(html, par);
        print("MisParser.parseVideoPosition", Arrays.toString(par));
        print("MisParser.parseBackgroundGif", mis.parseBackgroundGif(html));
    }
}
