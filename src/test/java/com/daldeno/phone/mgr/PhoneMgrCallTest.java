/*
 * Drives PhoneMgr instances through calls and checks the call states that each one's listener
 * receives. Every test registers its phones with register, places calls, then reads states through
 * States.until, which waits for one state and returns all states reported up to it. An exact list
 * therefore proves both the order and that no other state came first. Each test ends by cleaning
 * up its phones and idling the main looper.
 */
package com.daldeno.phone.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.daldeno.DaldenoSDK;
import com.daldeno.phone.core.OSPhone;
import com.daldeno.phone.entity.OSCallSession;
import com.daldeno.phone.entity.OSPhoneConfig;
import com.daldeno.phone.listener.OSPhoneListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Two SDK phones on the jniQPhone stand-in: a call between registered accounts, and one to nobody. */
@RunWith(RobolectricTestRunner.class)
public class PhoneMgrCallTest {

    /**
     * The first server address given to OSPhoneConfig; register pairs it with a second address on
     * the same host.
     */
    static final String CM = "cc.daldeno.cn:9000";

    /** Call states in the order the SDK reports them. */
    static class States implements OSPhoneListener {
        /**
         * A blocking queue, so states added from the SDK's callback thread can be polled by the
         * test thread with a timeout.
         */
        final LinkedBlockingQueue<Integer> states = new LinkedBlockingQueue<>();

        @Override
        public void onCallStateChanged(OSCallSession session) {
            states.add(session.callState);
        }

        /** The states reported up to and including the given one. */
        List<Integer> until(int last) throws InterruptedException {
            // Each poll waits up to 5 seconds and fails with the states seen so far when nothing
            // arrives. Because last is an int, s is unboxed and compared by value. With CALLING,
            // EARLY, CONFIRMED queued and last CONFIRMED, all three are returned, and later states
            // stay queued for the next call.
            List<Integer> seen = new ArrayList<>();
            Integer s;
            do {
                s = states.poll(5, TimeUnit.SECONDS);
                assertTrue("waiting for state " + last + " after " + seen, s != null);
                seen.add(s);
            } while (s != last);
            return seen;
        }
    }

    /**
     * Uses the user id as both account arguments, then waits up to 500 tries of 10 ms, about 5
     * seconds, for initialization before asserting it finished.
     */
    static PhoneMgr register(PhoneMgr mgr, States listener, String user) throws InterruptedException {
        mgr.setPhoneListener(listener);
        mgr.setPhoneAccount(new OSPhoneConfig(CM, "cc.daldeno.cn:3478"), user, user, "secret");
        for (int i = 0; i < 500 && !mgr.isOSPhoneInitComplete(); i++) {
            Thread.sleep(10);
        }
        assertTrue(mgr.isOSPhoneInitComplete());
        return mgr;
    }

    @Test
    public void registeredAccountsConnectAndAnUnregisteredOneFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK is initialized before its shared manager is used as the caller; the callee is a
        // separate PhoneMgr on the same application.
        DaldenoSDK.sharedInstance().initSDK(app);
        States callerStates = new States();
        States calleeStates = new States();
        PhoneMgr caller = register(DaldenoSDK.sharedInstance().getPhoneMgr(), callerStates, "1001");
        PhoneMgr callee = register(new PhoneMgr(app), calleeStates, "1002");

        // call returns its status at once; the progress of the connection only arrives through the
        // listeners.
        assertEquals(OSPhone.STATUS_MAKE_CALL_OK, caller.call("1002", true, ""));
        assertEquals(Arrays.asList(OSCallSession.STATE_INCOMING), calleeStates.until(OSCallSession.STATE_INCOMING));
        callee.answerCall(true);
        // The caller passes through calling and early before it is confirmed, and nothing else is
        // reported in between.
        assertEquals(Arrays.asList(OSCallSession.STATE_CALLING, OSCallSession.STATE_EARLY, OSCallSession.STATE_CONFIRMED),
                callerStates.until(OSCallSession.STATE_CONFIRMED));
        assertEquals(Arrays.asList(OSCallSession.STATE_CONFIRMED), calleeStates.until(OSCallSession.STATE_CONFIRMED));

        caller.endCall();
        assertEquals(Arrays.asList(OSCallSession.STATE_DISCONNECTED), callerStates.until(OSCallSession.STATE_DISCONNECTED));
        assertEquals(Arrays.asList(OSCallSession.STATE_DISCONNECTED), calleeStates.until(OSCallSession.STATE_DISCONNECTED));
        // The phone drops the ended call on its event thread right after the listener hears of it.
        for (int i = 0; i < 500 && caller.hasCallProceeding(); i++) {
            Thread.sleep(10);
            // Each pass runs the tasks posted to the main looper, which Robolectric holds until it
            // is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(caller.hasCallProceeding());

        // 1003 is not registered in this test, yet call still returns OK; the failure appears only
        // as CALLING followed by DISCONNECTED, with no EARLY or CONFIRMED.
        assertEquals(OSPhone.STATUS_MAKE_CALL_OK, caller.call("1003", true, ""));
        assertEquals(Arrays.asList(OSCallSession.STATE_CALLING, OSCallSession.STATE_DISCONNECTED),
                callerStates.until(OSCallSession.STATE_DISCONNECTED));

        // The callee is cleaned up on its own because it is not the SDK's shared manager; cleanup
        // releases the caller.
        callee.cleanPhone();
        DaldenoSDK.sharedInstance().cleanup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondCallToAPhoneInACallIsRefusedAndTheFirstGoesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        States callerStates = new States();
        States calleeStates = new States();
        States thirdStates = new States();
        PhoneMgr caller = register(new PhoneMgr(app), callerStates, "1001");
        PhoneMgr callee = register(new PhoneMgr(app), calleeStates, "1002");
        PhoneMgr third = register(new PhoneMgr(app), thirdStates, "1003");
        caller.call("1002", true, "");
        calleeStates.until(OSCallSession.STATE_INCOMING);
        callee.answerCall(true);
        callerStates.until(OSCallSession.STATE_CONFIRMED);
        calleeStates.until(OSCallSession.STATE_CONFIRMED);

        // The third phone's call is accepted locally; its refusal is seen only when its listener
        // reaches DISCONNECTED.
        assertEquals(OSPhone.STATUS_MAKE_CALL_OK, third.call("1002", true, ""));
        thirdStates.until(OSCallSession.STATE_DISCONNECTED);
        // The callee still holds the first call: ending it reaches the caller.
        callee.endCall();
        // Exactly one state before DISCONNECTED proves that the callee's listener heard nothing of
        // the third phone's call.
        assertEquals(Arrays.asList(OSCallSession.STATE_DISCONNECTED), calleeStates.until(OSCallSession.STATE_DISCONNECTED));
        assertEquals(Arrays.asList(OSCallSession.STATE_DISCONNECTED), callerStates.until(OSCallSession.STATE_DISCONNECTED));

        for (PhoneMgr phone : new PhoneMgr[] { caller, callee, third }) {
            phone.cleanPhone();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCallEndingWithNoListenerSetFreesThePhone() throws Exception {
        PhoneMgr phone = register(new PhoneMgr(RuntimeEnvironment.getApplication()), new States(), "1001");
        // The listener is removed after registration, so this call ends with no one notified.
        phone.setPhoneListener(null);

        assertEquals(OSPhone.STATUS_MAKE_CALL_OK, phone.call("1003", true, ""));
        for (int i = 0; i < 500 && phone.hasCallProceeding(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The ended call is cleared even though no listener heard of it.
        assertFalse(phone.hasCallProceeding());

        phone.cleanPhone();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
