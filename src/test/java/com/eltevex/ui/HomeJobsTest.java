/*
 * Checks the Home tile reached from the launcher: paging family messages, marking one read, canned
 * replies, sharing to the shared wall and liking there, deleting a message, and the binding code's
 * countdown. Each test starts a Box, logs in as 10000001 and opens the message list. After key
 * presses it reads grid adapters, focused views and screen text, and compares them with the
 * server's tables or with GET replies fetched through get.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Box;

/** The Home tile's jobs (family messages, replies, sharing, the binding code), from the launcher by the remote. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private Box box;

    @Before
    public void powerOn() throws Exception {
        box = new Box().start();
        // Log in as the elder with family messages, let the login points note close, open the Home tile.
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4", "2");
        assertFront(HomeListActivity.class);
    }

    @After
    public void powerOff() {
        box.stop();
    }

    private void assertFront(Class<?> type) {
        assertEquals(type, box.front().getClass());
    }

    private int gridCount(int id) {
        // Counts the adapter's items rather than the grid's child views, so it gives the number of
        // messages on the current page.
        return ((GridView) box.front().findViewById(id)).getAdapter().getCount();
    }

    private JsonElement get(String path) throws Exception {
        URL url = new URL(box.server().baseUrl() + "/norsanix.server/" + path);
        // The \A delimiter makes Scanner return the whole reply as one token, which is then parsed
        // as JSON.
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(s.useDelimiter("\\A").next());
        }
    }

    /**
     * Returns the first row whose field equals value as a string, or null if none does; every row
     * must carry the field for getAsString to succeed.
     */
    private static JsonObject row(JsonArray rows, String field, String value) {
        for (JsonElement e : rows) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void messagesArePagedAndOpeningOneMarksItRead() throws Exception {
        assertEquals(6, gridCount(R.id.home_list_gv));
        // Message 101 starts unread with status 0 and must read 1 once its detail has been opened.
        assertEquals("0", row(get("searchLovePush/10000001/all/1/6").getAsJsonArray(), "push_id", "101")
                .get("status").getAsString());
        // Right past the last column to the next-page button: page 2 has the seventh message.
        box.press("RIGHT", "RIGHT", "RIGHT", "OK");
        // Pages hold six messages, so page 2 holds the one remaining message, making seven in all.
        assertEquals(1, gridCount(R.id.home_list_gv));
        assertTrue(box.screenText().contains("下周六回家吃饭。"));
        box.press("LEFT", "OK", "OK");
        assertFront(HomeDetailActivity.class);
        assertTrue(box.screenText().contains("来自王小明图片"));
        assertEquals("1", row(get("searchLovePush/10000001/all/1/6").getAsJsonArray(), "push_id", "101")
                .get("status").getAsString());
    }

    @Test
    public void aCannedReplyIsSavedAndOfferedAgain() {
        // The text message (row 2), down to the buttons, left to Reply, the first canned text.
        box.press("DOWN", "OK", "wait:4", "DOWN", "LEFT");
        assertEquals(R.id.replay, box.focusedView().getId());
        box.press("OK");
        assertTrue(box.screenText().contains("收到了，谢谢！"));
        box.press("OK", "wait:4");
        // The saved reply is read straight from the server's replies table, matched to the message
        // by push_id 104.
        JsonObject reply = row(box.server().table("replies"), "push_id", "104");
        assertEquals("收到了，谢谢！", reply.get("reply_content").getAsString());
        assertEquals("13900000011", reply.get("reply_touser").getAsString());
        // Opened again, the message's next searchReplay offers the saved text again.
        box.press("BACK", "OK", "wait:4", "DOWN", "LEFT", "OK");
        assertTrue(box.screenText().contains("收到了，谢谢！"));
    }

    @Test
    public void aSharedMessageIsOnTheSharedWall() throws Exception {
        box.press("OK", "wait:4", "DOWN");
        assertEquals(R.id.home_detail_share, box.focusedView().getId());
        box.press("OK", "wait:4", "BACK", "3");
        assertFront(ShareActivity.class);
        // The share row is matched by info_id 101 and must be recorded under the elder's account.
        JsonObject shared = row(box.server().table("shares"), "info_id", "101");
        assertEquals("10000001", shared.get("share_info_userAccount").getAsString());
        // The newest share comes first: the elder's, with no likes yet.
        assertTrue(box.screenText().startsWith("分享墙 | 上一页 | 下一页 | 张桂兰 | 0 |"));
    }

    @Test
    public void aDeletedMessageLeavesTheList() throws Exception {
        // Keeps the first cell's sender name so the check after the delete can prove that message
        // left the list.
        String first = ((TextView) ((GridView) box.front().findViewById(R.id.home_list_gv)).getChildAt(0)
                .findViewById(R.id.home_person_list_name)).getText().toString();
        box.press("OK", "wait:4", "DOWN", "RIGHT", "RIGHT");
        assertEquals(R.id.del_home, box.focusedView().getId());
        box.press("OK");
        assertTrue(box.screenText().contains("确定要删除吗?"));
        box.press("OK");
        assertFront(HomeListActivity.class);
        assertFalse(box.screenText().contains(first));
        // Six still fill the first page and a ten-row query returns six, so the list dropped from
        // seven to six.
        assertEquals(6, gridCount(R.id.home_list_gv));
        assertEquals(6, get("searchLovePush/10000001/all/1/10").getAsJsonArray().size());
    }

    @Test
    public void theBindingCodeCountsDownAndKeepsItsTimeLeft() throws Exception {
        box.press("2", "wait:3");
        assertFront(BindActivity.class);
        String score = get("login/10000001/123456").getAsJsonObject().get("score").getAsString();
        assertTrue(box.screenText().contains("积分：" + score));
        // There must be a single code row; its digits are shown one per text view, so joining the
        // five views in order must give the code.
        JsonObject code = box.server().table("confirmCodes").get(0).getAsJsonObject();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.bind_number_one, R.id.bind_number_two, R.id.bind_number_three,
                R.id.bind_number_four, R.id.bind_number_five}) {
            shown.append(((TextView) box.front().findViewById(id)).getText());
        }
        assertEquals(code.get("code").getAsString(), shown.toString());
        String left = ((TextView) box.front().findViewById(R.id.bind_timer)).getText().toString();
        // The timer is HH:mm:ss text, so string order matches time order: a fresh ten-minute code
        // read after a few seconds lies strictly between 00:09:50 and 00:10:00.
        assertTrue(left, left.compareTo("00:10:00") < 0 && left.compareTo("00:09:50") > 0);
        // Leaving saves the time left; coming back shows the same code counting on from there.
        box.press("BACK");
        assertFront(HomeListActivity.class);
        // Leaving must write exactly the shown time back into the code row's timer field.
        assertEquals(left, box.server().table("confirmCodes").get(0).getAsJsonObject().get("timer").getAsString());
        box.press("2", "wait:2");
        // Coming back must reuse the one code instead of adding a second, and two seconds later
        // its timer must read below the saved value.
        assertEquals(1, box.server().table("confirmCodes").size());
        String now = ((TextView) box.front().findViewById(R.id.bind_timer)).getText().toString();
        assertTrue(now, now.compareTo(left) < 0);
    }

    @Test
    public void aLikeOnTheSharedWallCounts() {
        // The wall's second page holds its seventh item, with no likes yet.
        box.press("3", "RIGHT", "RIGHT", "RIGHT", "OK");
        assertFront(ShareActivity.class);
        assertEquals(1, gridCount(R.id.share_list_gv));
        box.press("OK", "DOWN");
        assertFront(ShareDetailActivity.class);
        assertEquals(R.id.share_detail_share, box.focusedView().getId());
        box.press("OK");
        assertTrue(box.screenText().contains("点赞成功"));
        // The like is counted on share 207 in the server's shares table.
        assertEquals("1", row(box.server().table("shares"), "share_info_id", "207").get("share_good_count").getAsString());
        box.press("wait:4", "BACK");
        assertFront(ShareActivity.class);
        assertTrue(box.screenText().endsWith("李德福 | 1"));
    }

    @Test
    public void pagingFromATextShareShowsThePictureOfTheNext() {
        box.press("3", "DOWN", "OK", "wait:4");
        assertFront(ShareDetailActivity.class);
        assertTrue(box.screenText().startsWith("来自张桂兰消息分享"));
        box.press("RIGHT", "OK");
        assertTrue(box.screenText().startsWith("来自李德福图片分享"));
        assertEquals(View.VISIBLE, box.front().findViewById(R.id.share_detail_img_lineary).getVisibility());
    }

    @Test
    public void pagingStopsAtTheFirstAndLastPage() {
        // LEFT from the first cell reaches the previous-page button; on page 1 it only shows a
        // note. Four RIGHTs and OK then open page 2, where RIGHT and OK find no further page.
        box.press("LEFT", "OK");
        assertTrue(box.screenText().contains("已经是第一页"));
        box.press("wait:2", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "OK", "RIGHT", "OK");
        assertEquals(1, gridCount(R.id.home_list_gv));
        assertTrue(box.screenText().contains("已经是最后一页"));
    }
}
