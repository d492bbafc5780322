package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.eltevex.application.HealthApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Box;

/** The family video call, driven from the launcher through the box's remote. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {

    private Box box;

    @After
    public void powerOff() {
        box.stop();
    }

    @Test
    public void callAFamilyMemberThenOneWhoIsOffline() throws Exception {
        box = new Box().start();
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4");
        // Home tile, the first message, its video-call button.
        box.press("2", "OK", "wait:4", "DOWN", "RIGHT", "OK");
        assertEquals(KinshipVisionActivity.class, box.front().getClass());
        assertTrue(box.screenText().contains("王乐乐 | 王小红 | 王小明 | 陈淑芬"));

        // 王乐乐's phone rings for 3 s of the box's clock, then she answers.
        box.press("OK");
        box.settle(1000);
        assertEquals(VideoCallActivity.class, box.front().getClass());
        assertTrue(box.screenText().startsWith("正在呼叫 王乐乐"));
        box.settle(3000);
        assertTrue(box.screenText().startsWith("通话中 00:0"));
        box.press("OK");
        assertTrue(box.screenText().startsWith("通话结束"));
        HealthApplication app = (HealthApplication) box.front().getApplication();
        assertFalse(app.phoneMgr.hasCallProceeding());
        box.settle(2000);
        assertEquals(KinshipVisionActivity.class, box.front().getClass());

        // 陈淑芬 is offline: her account is not registered with the phone service.
        box.press("DOWN", "DOWN", "DOWN", "OK");
        box.settle(1000);
        assertEquals("呼叫失败，对方暂时无法接通", box.screenText());
        box.settle(2000);
        assertEquals(KinshipVisionActivity.class, box.front().getClass());
    }

    @Test
    public void aFamilyMemberCallsTheElderWhoAnswersThenRefuses() throws Exception {
        box = new Box().start();
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4");
        assertEquals(MainMenuActivity.class, box.front().getClass());

        // 王小明 calls: the call screen rings with answer and refuse, OK answers.
        box.press("ring:王小明");
        assertEquals(VideoCallActivity.class, box.front().getClass());
        assertTrue(box.screenText().startsWith("王小明 邀请您视频通话 | 拒接 | 接听"));
        box.press("OK");
        box.settle(1000);
        assertTrue(box.screenText().startsWith("通话中 00:0"));
        box.press("OK");
        assertTrue(box.screenText().startsWith("通话结束"));
        box.settle(2000);
        assertEquals(MainMenuActivity.class, box.front().getClass());

        // 王小红 calls: refused, the call ends unconnected.
        box.press("ring:王小红", "LEFT", "OK");
        assertEquals("通话已结束", box.screenText());
        HealthApplication app = (HealthApplication) box.front().getApplication();
        assertFalse(app.phoneMgr.hasCallProceeding());
        box.settle(2000);
        assertEquals(MainMenuActivity.class, box.front().getClass());

        // Someone who is not of the elder's family: no call is placed.
        box.press("ring:李四");
        assertEquals(MainMenuActivity.class, box.front().getClass());
    }
}
