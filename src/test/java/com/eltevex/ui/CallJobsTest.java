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
}
