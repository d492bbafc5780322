/*
 * Covers the first-run and login jobs: registering a new elder through the password rules, tips
 * and guide to the main menu, and logging in with a right, wrong or empty password. It also tests
 * a login with no server answering, MENU before and after login, and switching between stored
 * elders. Each test starts its own box in powerOn and stops it in powerOff. Server state is
 * checked by calling the login endpoint directly.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.eltevex.constant.ServerAddress;
import com.eltevex.util.SPUtil;
import com.norsanix.entity.OlderEntity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Box;

/** The first-run and login jobs, driven from the launcher through the box's remote. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Box box;

    @Before
    public void powerOn() throws Exception {
        box = new Box().start();
    }

    @After
    public void powerOff() {
        box.stop();
    }

    private void assertFront(Class<?> type) {
        // The message includes the focused view, so a failure shows where the remote's keys were
        // landing.
        assertEquals(box.screenText() + " focus " + Box.describe(box.focusedView()), type, box.front().getClass());
    }

    /** Logs in on the first-run screen (focus starts on the account field). */
    private void logIn(String account, String password) {
        // Each DOWN moves on to the next field and then to the login button before OK.
        box.press("text:" + account, "DOWN", "text:" + password, "DOWN", "OK");
    }

    @Test
    public void registerANewElderReachesTheMainMenu() throws Exception {
        assertFront(InitActivity.class);
        // This key path on the first-run screen opens registration.
        box.press("DOWN", "DOWN", "RIGHT", "OK");
        assertFront(Login2Activity.class);
        box.press("text:12", "DOWN", "OK");
        // A two-character password breaks the 4 to 6 length rule.
        assertTrue(box.screenText().contains("密码长度为4-6位"));
        // OK closes the message; typing 34 after the rejected 12 gives the four characters the
        // length check below expects.
        box.press("OK", "text:34", "DOWN", "DOWN", "OK");
        assertFront(RegistTipsActivity.class);
        // The new account and password are read from the tips screen before it closes.
        String account = ((TextView) box.front().findViewById(R.id.olderId)).getText().toString();
        String password = ((TextView) box.front().findViewById(R.id.olderPwd)).getText().toString();
        assertEquals(4, password.length());

        box.press("OK");
        assertFront(GuideActivity.class);
        // Five RIGHTs page through the guide, then wait:4 lets the daily points message close.
        box.press("RIGHT", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "wait:4");
        assertFront(MainMenuActivity.class);
        assertTrue(box.screenText().contains("君慈号：" + account));
        // The server keeps the new elder with the password chosen.
        String hospitalId = new SPUtil(box.front()).getObject("OLDER", OlderEntity.class).getHospitalId();
        // The regex allows whitespace around the colon and lets the dots span line breaks.
        assertTrue(serverLogin(hospitalId, password).matches("(?s).*\"errorCode\"\\s*:\\s*\"0\".*"));
        // MENU: an elder without an ID card number is told the profile is incomplete.
        box.press("MENU");
        assertTrue(box.screenText().contains("您的信息还不完整"));
    }

    @Test
    public void menuBeforeAnyLoginKeepsTheScreen() {
        // Just registered: no elder is stored yet, so MENU has no one to log in.
        box.press("DOWN", "DOWN", "RIGHT", "OK", "text:2468", "DOWN", "OK");
        assertFront(RegistTipsActivity.class);
        box.press("MENU");
        assertFront(RegistTipsActivity.class);
    }

    @Test
    public void aLoginTheServerDoesNotAnswerSaysSo() {
        // Nothing listens on port 1: the login request fails at once.
        String server = System.getProperty(ServerAddress.PROPERTY);
        // The original address is saved first so that the finally block can put it back.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:1");
        try {
            logIn("10000001", "123456");
        } finally {
            // Restored before the assertions, so a failure here leaves the box pointing at its own
            // server.
            System.setProperty(ServerAddress.PROPERTY, server);
        }
        assertFront(InitActivity.class);
        assertTrue(box.screenText(), box.screenText().contains("登录失败，请稍后重试"));
    }

    @Test
    public void existingElderLogsIn() {
        logIn("10000001", "123456");
        assertFront(MainMenuActivity.class);
        assertTrue(box.screenText().contains("张桂兰"));
    }

    @Test
    public void wrongOrEmptyPasswordShowsTheMessage() {
        // Two DOWNs skip the password field, leaving it empty.
        box.press("text:10000001", "DOWN", "DOWN", "OK");
        assertTrue(box.screenText().contains("请输入密码"));
        // OK closes the message; the wrong password is then typed and submitted.
        box.press("OK", "text:654321", "DOWN", "OK");
        assertFront(InitActivity.class);
        assertTrue(box.screenText().contains("密码错误，请重新输入"));
    }

    @Test
    public void switchUserFromTheStoredElders() {
        logIn("10000001", "123456");
        // BACK from the main menu opens the stored-elders login screen.
        box.press("wait:4", "BACK");
        assertFront(LoginActivity.class);
        box.press("BACK");
        assertFront(InitActivity.class);
        logIn("10000002", "654321");
        box.press("wait:4", "BACK");
        assertFront(LoginActivity.class);
        List<String> texts = box.texts();
        assertTrue(texts.contains("张桂兰") && texts.contains("李德福"));
        // The elder listed first comes right after the prompt, and OK logs that one in.
        String first = texts.get(texts.indexOf("请选择要登录的老人") + 1);
        box.press("OK");
        assertFront(MainMenuActivity.class);
        assertTrue(box.screenText().startsWith(first));

        // A stored password the server no longer takes is said, and closing the message sends the
        // box back to the first-run screen.
        SPUtil sp = new SPUtil(box.front());
        // Replaces whatever digits the stored password had with 000000, which the server does not
        // accept.
        sp.setValue("OLDER", sp.getValue("OLDER", null).replaceAll("\"password\":\"\\d+\"", "\"password\":\"000000\""));
        // BACK leaves the main menu, and DOWN, DOWN, OK log in again with the stored, now rejected
        // password.
        box.press("BACK", "DOWN", "DOWN", "OK");
        assertFront(LoginActivity.class);
        assertTrue(box.screenText(), box.screenText().contains(box.front().getString(R.string.input_passworderror)));
        box.press("OK");
        assertFront(InitActivity.class);
    }

    private String serverLogin(String account, String password) throws Exception {
        // Account and password go in as plain path segments.
        URL url = new URL(box.server().baseUrl() + "/norsanix.server/login/" + account + "/" + password);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter returns the whole reply body as one token.
            return s.useDelimiter("\\A").next();
        }
    }
}
