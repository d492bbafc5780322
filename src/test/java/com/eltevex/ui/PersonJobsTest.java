/*
 * Each test starts the box, logs an elder in and opens the personal centre with key 5, then walks
 * its tiles with direction keys. It checks points history, personal info, family members paged in
 * threes, the spending log and the top-up log, and opens My Orders. Some tests first change server
 * state by POSTing an order and paying it. One starts the box from a copied data directory with a
 * family member removed. There is no @Before: openPersonCentre creates the box, so a test can set
 * system properties before it starts, and each test must call it before using box.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Iterator;
import java.util.Scanner;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.Box;

/** The personal-centre jobs (main menu key 5), driven from the launcher through the box's remote. */
@RunWith(RobolectricTestRunner.class)
public class PersonJobsTest {

    private Box box;

    @After
    public void powerOff() {
        box.stop();
    }

    /** Powers on, logs the elder in on the first-run screen and opens the personal centre. */
    private void openPersonCentre(String account, String password) throws Exception {
        box = new Box().start();
        // wait:4 lets the daily points message close before key 5 opens the personal centre.
        box.press("text:" + account, "DOWN", "text:" + password, "DOWN", "OK", "wait:4", "5");
        assertFront(APersonCenterActivity.class);
    }

    private void assertFront(Class<?> type) {
        assertEquals(type, box.front().getClass());
    }

    private void assertShows(String... texts) {
        for (String text : texts) {
            // texts() holds the visible strings one by one, so each expected value must equal a
            // whole string exactly; screenText only feeds the failure message.
            assertTrue(text + " in " + box.screenText(), box.texts().contains(text));
        }
    }

    /** A POST to the server stand-in's API, as the services screens send it. */
    private JsonObject post(String path, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(box.server().baseUrl() + "/norsanix.server/" + path).openConnection();
        c.setRequestMethod("POST");
        // Needed before getOutputStream, or the connection cannot send a body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            // UTF-8 bytes match the charset in the Content-Type header, which matters for the
            // Chinese order title.
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply sends the request; HttpURLConnection throws IOException here for an
        // error status.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter returns the whole body, which must be one JSON object.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Books a laundry service (25.00) for the elder and pays it from the balance. */
    private JsonObject payLaundry(String account) throws Exception {
        JsonObject order = new JsonObject();
        order.addProperty("order_user_account", account);
        order.addProperty("service_code", "SV_LAUNDRY");
        order.addProperty("rev_organiza_code", "S01");
        order.addProperty("order_title", "衣物清洗");
        // The add-order reply carries the new id at obj.order_id, and the payment call then refers
        // to it.
        String orderId = post("olderOrder/addOlderOrder", order).getAsJsonObject("obj").get("order_id").getAsString();
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", orderId);
        // The payment reply is returned whole so that callers can check its success flag.
        return post("payOrderForO2O", pay);
    }

    @Test
    public void pointsHistoryShowsTheCurrentScoreAndEachEntry() throws Exception {
        openPersonCentre("10000001", "123456");
        // The points tile has focus when the centre opens, so OK opens it.
        box.press("OK");
        assertFront(IntegralActivity.class);
        // Seed 35 points and today's login (5).
        assertShows("当前积分：40", "完成任务：晨练", "注册", "每日登录", "增加");
    }

    @Test
    public void personalInfoComesFromTheServer() throws Exception {
        openPersonCentre("10000001", "123456");
        box.press("RIGHT", "OK");
        assertFront(PersonageActivity.class);
        assertShows("君慈卡号：90000001", "电话：13800000001", "地址：北京市东城区和平里街道1号",
                "身份证号：110101194503150027", "当前居住状态：在家", "所属机构：和平里社区养老服务站");
    }

    @Test
    public void familyMembersArePagedThreeAtATime() throws Exception {
        openPersonCentre("10000001", "123456");
        box.press("RIGHT", "RIGHT", "OK");
        assertFront(MyFamilyActivity.class);
        // Page 1 holds exactly three members and offers only the next-page button.
        assertShows("王乐乐", "王小红", "王小明", "下一页");
        assertFalse(box.texts().contains("上一页"));
        // DOWN moves focus to the next-page button; page 2 holds the fourth member and only the
        // previous-page button.
        box.press("DOWN", "OK");
        assertShows("陈淑芬", "上一页");
        assertFalse(box.texts().contains("下一页"));
        assertFalse(box.texts().contains("王乐乐"));
        // Focus leaves the paging button and comes back to it, now previous-page, and OK returns
        // to page 1.
        box.press("UP", "DOWN", "OK");
        assertShows("王乐乐");
    }

    @Test
    public void nextPastAFullLastPageOfFamilyHidesTheNextButton() throws Exception {
        // The seed without 陈淑芬: 10000001's three members fill page 1 exactly.
        Path seed = Paths.get("stubs/data");
        Path data = Files.createTempDirectory("family3");
        try (Stream<Path> files = Files.walk(seed)) {
            // Casting the method reference to Iterable lets for-each walk the stream while
            // try-with-resources still closes it.
            for (Path f : (Iterable<Path>) files::iterator) {
                // Files.walk yields each directory before its contents, so parent directories
                // exist before their files are copied. The root relativizes to an empty path and
                // resolves to the temp directory, which REPLACE_EXISTING may replace because it is
                // still empty.
                Files.copy(f, data.resolve(seed.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path accounts = data.resolve("server/accounts.json");
        JsonObject seedJson = JsonParser.parseString(new String(Files.readAllBytes(accounts), StandardCharsets.UTF_8)).getAsJsonObject();
        // Removing through the iterator avoids ConcurrentModificationException; every member with
        // that name is dropped.
        for (Iterator<JsonElement> it = seedJson.getAsJsonArray("families").iterator(); it.hasNext();) {
            if ("陈淑芬".equals(it.next().getAsJsonObject().get("user_name").getAsString())) {
                it.remove();
            }
        }
        Files.write(accounts, seedJson.toString().getBytes(StandardCharsets.UTF_8));
        // Set only around openPersonCentre, which starts the box; the finally clears it so other
        // tests use the default seed.
        System.setProperty("stubs.data", data.toString());
        try {
            openPersonCentre("10000001", "123456");
        } finally {
            System.clearProperty("stubs.data");
        }
        box.press("RIGHT", "RIGHT", "OK");
        assertShows("王乐乐", "王小红", "王小明", "下一页");
        // With three members and three per page, next-page opens an empty page 2: it shows
        // previous-page only, no names and no next-page button.
        box.press("DOWN", "OK");
        assertShows("上一页");
        assertFalse(box.texts().contains("王乐乐"));
        assertFalse(box.texts().contains("下一页"));
    }

    @Test
    public void aServicePaidFromTheBalanceShowsInTheSpendingLog() throws Exception {
        openPersonCentre("10000001", "123456");
        // The balance of 120.00 covers the 25.00 order, so the payment succeeds.
        assertTrue(payLaundry("10000001").get("success").getAsBoolean());
        box.press("DOWN", "OK");
        assertFront(ConsumeActivity.class);
        assertShows("衣物清洗", "25.00", "上门保洁", "助餐：午餐", "张桂兰");
        // Balance 120.00 - 25.00; spent 30.00 + 50.00 + 25.00.
        assertShows("95.00", "105.00", "200.00");
    }

    @Test
    public void topUpLogListsTheRechargesAndTheOrderEntryOpensMyOrders() throws Exception {
        openPersonCentre("10000001", "123456");
        // DOWN reaches the lower row, and two RIGHTs move to the top-up tile.
        box.press("DOWN", "RIGHT", "RIGHT", "OK");
        assertFront(RechargeActivity.class);
        assertShows("90000011", "200.00", "王小明", "120.00", "80.00", "50.00");
        // BACK returns to the centre, where LEFT from the top-up tile reaches the orders tile.
        box.press("BACK", "LEFT", "OK");
        assertFront(MyOrderActivity.class);
    }

    @Test
    public void anElderWithoutFamilyOrPaymentsGetsNoticesThatCloseTheScreens() throws Exception {
        // The second seeded elder, with a 5.00 balance and no family.
        openPersonCentre("10000002", "654321");
        // 5.00 doesn't cover 25.00: refused, nothing logged.
        assertFalse(payLaundry("10000002").get("success").getAsBoolean());
        box.press("DOWN", "OK");
        assertFront(ConsumeActivity.class);
        // The empty-log notice is shown and the balance stays at 5.00.
        assertShows("暂无消费记录信息", "5.00");
        // OK on the notice closes the whole screen, not just the notice.
        box.press("OK");
        assertFront(APersonCenterActivity.class);
        // UP returns to the top row, and two RIGHTs reach the family tile.
        box.press("UP", "RIGHT", "RIGHT", "OK");
        assertFront(MyFamilyActivity.class);
        assertShows("暂无数据");
        box.press("OK");
        assertFront(APersonCenterActivity.class);
    }
}
