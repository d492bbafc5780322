/*
 * Drives the launcher with remote key presses on a fresh Box per test to check the calendar. A
 * task marked done moves today from the month's undone marks to its done marks and is recorded on
 * the server. A backdated login counts a half hour after one minute of box time. A due reminder
 * dialog opens its day, but it never appears on the calendar screens. Server state is read back
 * over HTTP through dayList.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.eltevex.util.SPUtil;

import stubs.host.Box;

/** The calendar jobs (month, day, marking done) and the minute-by-minute reminder, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private Box box;
    /**
     * Today as yyyy-MM-dd, formatted once per test instance and shared by the month marks, the
     * day-list request and the login-length key.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void powerOn() throws Exception {
        box = new Box().start();
    }

    @After
    public void powerOff() {
        box.stop();
    }

    private void logIn(String account, String password) {
        // Types the account, moves down, types the password, moves down to the button and presses
        // OK, then lets four seconds of box time pass before checking that the main menu is in
        // front.
        box.press("text:" + account, "DOWN", "text:" + password, "DOWN", "OK", "wait:4");
        assertEquals(MainMenuActivity.class, box.front().getClass());
    }

    private String monthMarks(String field) {
        // Reads a private field of the calendar view by reflection; callers look for ",date," in
        // it, so a date only counts when commas bound it on both sides.
        return ReflectionHelpers.getField(box.front().findViewById(R.id.calendar), field);
    }

    @Test
    public void taskMarkedDoneShowsTheDayDoneInTheMonth() throws Exception {
        logIn("10000002", "654321");
        box.press("1");
        assertEquals(CalendarActivity.class, box.front().getClass());
        assertTrue(monthMarks("undoneDates").contains("," + today + ","));
        box.press("OK");
        assertEquals(CalendarDetailActivity.class, box.front().getClass());
        assertTrue(box.screenText().contains("09:00  做十分钟手指操 | 未完成"));
        // DOWN then OK on the day's task asks for confirmation; confirming awards the points and
        // sets the server row's finish_status to 1.
        box.press("DOWN", "OK");
        assertTrue(box.screenText().contains("确定已完成该任务吗？"));
        box.press("OK");
        assertTrue(box.screenText().contains("获得积分5"));
        assertTrue(dayList("10000002").contains("\"live_day_id\":\"612\",\"user_account\":\"10000002\",\"live_type\":\"LIVE_DAY_TYPE_FINNGER\",\"title\":\"手指操\",\"content\":\"做十分钟手指操\",\"reference_id\":\"\",\"push_time\":\"" + today + " 09:00:00\",\"finish_status\":\"1\""));
        box.press("wait:4", "BACK");
        assertEquals(CalendarActivity.class, box.front().getClass());
        // Back on the month, today must now sit in the done marks and must be gone from the undone
        // marks.
        assertTrue(monthMarks("doneDates").contains("," + today + ","));
        assertFalse(monthMarks("undoneDates").contains("," + today + ","));
    }

    @Test
    public void eachHalfHourLoggedInIsCountedOnTheTick() throws Exception {
        logIn("10000002", "654321");
        SPUtil store = new SPUtil(box.front());
        // Backdates the stored login time by exactly 30 minutes (30 × 60,000 ms), so the tick in
        // the next minute of box time finds one whole half hour and stores 1 under today's
        // LoginLong key.
        store.setValue("LoginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 30 * 60_000L)));
        box.settle(60_000);
        assertEquals(1, store.getValue(today + "_LoginLong", 0));
    }

    @Test
    public void dueTaskReminderPopsUpAndOpensItsDay() throws Exception {
        logIn("10000001", "123456");
        box.settle(60_000);
        Dialog reminder = box.frontDialog();
        String content = ((TextView) reminder.findViewById(R.id.dialog_title)).getText().toString();
        assertTrue(content, content.equals("该起身活动活动筋骨了") || content.equals("听一段养心音乐放松一下"));
        box.press("OK");
        assertEquals(CalendarDetailActivity.class, box.front().getClass());
        assertTrue(box.screenText().contains(content));
        // The reminder shows one of two tasks; text starting with 该 means task 609, otherwise 610.
        // The [^}]* keeps the pop_flag match inside that task's own JSON object.
        String id = content.startsWith("该") ? "609" : "610";
        assertTrue(dayList("10000001").matches(".*\"live_day_id\":\"" + id + "\"[^}]*\"pop_flag\":\"1\".*"));
    }

    @Test
    public void noReminderOnTheCalendarScreens() throws Exception {
        logIn("10000001", "123456");
        box.press("1");
        // A full minute of box time passes on the calendar screen, yet no dialog may appear and
        // neither task 609 nor 610 may be flagged as popped.
        box.settle(60_000);
        assertEquals(CalendarActivity.class, box.front().getClass());
        assertNull(box.frontDialog());
        assertFalse(dayList("10000001").matches(".*\"live_day_id\":\"6(09|10)\"[^}]*\"pop_flag\":\"1\".*"));
    }

    /** Today's tasks of the elder, as the server stand-in holds them now. */
    private String dayList(String account) throws Exception {
        // Posts the date and account as a JSON body and returns the whole reply; the \A delimiter
        // makes Scanner hand back the stream as a single token.
        HttpURLConnection c = (HttpURLConnection) new URL(box.server().baseUrl()
                + "/norsanix.server/searchListByMonthAndUserId").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"date\":\"" + today + "\",\"userAccount\":\"" + account + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").next();
        }
    }
}
