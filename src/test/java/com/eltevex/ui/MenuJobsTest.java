/*
 * Drives a logged-in session through the box's remote and checks the main menu and the hub that
 * key 3 opens, with its notices, nearby activities and lucky draw. It also covers two edge cases:
 * a city with no data, and draws already used up. Each test starts its own box in powerOn and
 * stops it in powerOff. What is on screen is read through box.front() and box.screenText().
 * Server-side effects are checked with plain GETs through server(), which returns the whole reply
 * body as one string.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.eltevex.entity.HoroscopeEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.AutoScrollViewPager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.Box;

/** The main menu, the activities hub, notices, nearby activities and the lucky draw, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    /**
     * Replaced before every test, so each test begins on the first-run screen that logIn expects.
     */
    private Box box;

    @Before
    public void powerOn() throws Exception {
        // start() hands back the box itself, so the assigned field is the running instance.
        box = new Box().start();
    }

    @After
    public void powerOff() {
        // Runs as an @After step, so the box is stopped even when an assertion failed.
        box.stop();
    }

    private void assertFront(Class<?> type) {
        // Passing the screen text as the message makes a failure show what was actually displayed.
        assertEquals(box.screenText(), type, box.front().getClass());
    }

    private void assertShows(String text) {
        // A substring check, so a label such as "天气：" passes whatever value follows it.
        assertTrue(box.screenText(), box.screenText().contains(text));
    }

    /** Logs in on the first-run screen and lets the daily points message close. */
    private void logIn() {
        // Focus starts on the account field, so each DOWN moves on to the next field and then to
        // the login button before OK.
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4");
        assertFront(MainMenuActivity.class);
    }

    private String server(String path) throws Exception {
        // Every endpoint sits under the same fixed context path on the box's server.
        URL url = new URL(box.server().baseUrl() + "/norsanix.server/" + path);
        try (InputStream in = url.openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The "\\A" delimiter only matches at the start of input, so next() returns the entire
            // body as one token; an empty body would make next() throw.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void mainMenuShowsTheElderWeatherAndCarouselsAndOpensTheHub() throws Exception {
        logIn();
        // 40 points is 35 seeded plus 5 for today's login.
        assertShows("张桂兰  |  君慈号：90000001   |  积分：40");
        assertShows("天气：");
        assertShows("社区书法班");
        String lunar = ((TextView) box.front().findViewById(R.id.main_menu_hor)).getText().toString();
        // Matches any text, then 年, then more text, then exactly one character in square brackets.
        assertTrue(lunar, lunar.matches(".+年.+\\[.\\]"));
        // Weather and lunar date are kept for the day.
        SPUtil sp = new SPUtil(box.front());
        // The cached weather is stamped with today's date in yyyy-MM-dd form, the same format
        // DateUtil gives here.
        assertEquals(DateUtil.getCurretDay("yyyy-MM-dd"), sp.getValue("cityWeater_date", null));
        assertNotNull(sp.getObject("cityWeater", WeatherEntity.class));
        assertNotNull(sp.getObject("horoscope", HoroscopeEntity.class));
        // Two adverts and the four newest family messages turn in the carousels.
        assertEquals(2, ((AutoScrollViewPager) box.front().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(4, ((AutoScrollViewPager) box.front().findViewById(R.id.home_pager)).getAdapter().getCount());
        // The daily-login points were granted once.
        String log = server("getUserScoreByUserAccount/10000001");
        // The score log must hold a LOGIN_EVERYDAY entry dated today.
        assertTrue(log, log.contains("LOGIN_EVERYDAY") && log.contains(DateUtil.getCurretDay("yyyy-MM-dd")));

        // Key 3 opens the hub directly; opening it does not change the points shown.
        box.press("3");
        assertFront(NewsHomeActivity.class);
        assertShows("积分：40");
        box.press("BACK");
        assertFront(MainMenuActivity.class);
        // Two RIGHTs move focus to the hub tile, so OK reaches the same screen as key 3.
        box.press("RIGHT", "RIGHT", "OK");
        assertFront(NewsHomeActivity.class);
        // The first BACK returns to the main menu, the second leaves it for the stored-elders
        // login screen.
        box.press("BACK", "BACK");
        assertFront(LoginActivity.class);
    }

    @Test
    public void noticesArePagedAndReadAloud() {
        logIn();
        // 3 opens the hub and 2 opens its notices.
        box.press("3", "2");
        assertFront(MessageDetailActivity.class);
        assertShows("社区体检通知");
        assertShows("发布人：和平里社区");
        box.press("RIGHT");
        assertShows("积分到账");
        box.press("RIGHT", "RIGHT");
        // Paging past the last notice shows this message instead of moving.
        assertShows("当前最后一篇公告");
        box.press("BACK", "LEFT", "LEFT", "LEFT");
        // BACK closes the end message; three LEFTs walk back past the first notice.
        assertShows("当前第一篇公告");
        // BACK closes the message and OK starts reading the notice aloud.
        box.press("BACK", "OK");
        // Reading aloud sets up the speech engine's files on the card (placeholder assets).
        File dir = new File(Environment.getExternalStorageDirectory(), "baiduTTS");
        // Both files must exist under external storage once reading aloud has started.
        assertTrue(new File(dir, "bd_etts_text.dat").isFile());
        assertTrue(new File(dir, "temp_license").isFile());
        box.press("BACK");
        assertFront(NewsHomeActivity.class);
    }

    @Test
    public void nearbyActivitySignUp() throws Exception {
        logIn();
        // 3 opens the hub and 1 opens nearby activities.
        box.press("3", "1");
        assertFront(ActivityNearby.class);
        assertShows("社区书法班");
        assertShows("健康讲座：合理用药");
        // The list is filtered, so this title must not appear among the nearby ones.
        assertFalse(box.screenText().contains("黄浦江边健步走"));
        // No JavaScript runs here: call the bridge as the map page does on load.
        WebView map = (WebView) box.front().findViewById(R.id.activity_map_near);
        // Robolectric's WebView runs no script, so the interface registered as "mapNative" is
        // called directly, as the page would call it.
        Object bridge = shadowOf(map).getJavascriptInterface("mapNative");
        assertEquals("{pointX:116.418,pointY:39.958}", ((ActivityNearby.ActivityMapJsTool) bridge).getPoint());
        // The last loaded URL shows the map was moved to the first activity's coordinates and
        // title.
        assertTrue(shadowOf(map).getLastLoadedUrl(), shadowOf(map).getLastLoadedUrl().startsWith("javascript:moveMap(116.418, 39.958,'社区书法班'"));

        // The first OK asks for confirmation and the second signs up; the row then reads 已报名.
        box.press("OK");
        assertShows("确认报名活动");
        box.press("OK");
        assertShows("报名成功");
        assertShows("已报名");
        // The city is URL-encoded because it is a non-ASCII path segment.
        String list = server("searchActivities/10000001/ACTIVITES_TYPE_NEARBY/10000001/" + java.net.URLEncoder.encode("北京", "UTF-8"));
        // (?s) lets the dots span line breaks, so the check holds however the JSON is laid out.
        assertTrue(list, list.matches("(?s).*\"activities_id\":\"401\".*?\"status\":\"1\".*"));
    }

    @Test
    public void luckyDrawFromTheHub() throws Exception {
        logIn();
        // 3 opens the hub and 3 again opens the lucky draw.
        box.press("3", "3");
        assertFront(LuckyMainActivity.class);
        assertShows("幸运大转盘");
        assertFalse(box.screenText().contains("国庆抽奖"));
        // The novice tasks show their state: the elder's registration is done.
        assertShows("完成注册 | 已完成 | 查看一条家人消息 | 未完成");
        box.press("OK");
        assertFront(LuckyActivity.class);
        assertShows("剩下次数：3");
        assertShows("每次消耗积分：10");
        assertShows("59元保温杯");
        box.press("OK");
        assertShows("抽奖中");
        // The count drops from 3 to 2 as soon as the draw starts, before the wheel stops.
        assertShows("剩下次数：2");
        box.press("wait:14");
        // Either outcome is accepted, so the test does not depend on which result the draw gives.
        assertTrue(box.screenText(), box.screenText().contains("恭喜您，获得了") || box.screenText().contains("很遗憾，您没有中奖"));
        assertShows("按OK键抽奖");
        // The draw cost its points and was recorded.
        assertTrue(server("searchUserScore/10000001").contains("\"score\":\"30\""));
        assertTrue(server("searchAllLuckDraw/LD01/10000001").contains("\"remainCount\":\"2\""));
    }

    @Test
    public void unknownCityHasNoWeatherAndNoNearbyActivities() {
        // Set on the application's preferences before login, so the main menu loads with this
        // city.
        new SPUtil(RuntimeEnvironment.getApplication()).setValue("cityName", "广州");
        logIn();
        assertShows("未加载到天气数据");
        assertShows("暂无可报名活动");
        box.press("3", "1");
        // With nothing to sign up for, key 1 leaves the hub in front and shows a notice instead.
        assertFront(NewsHomeActivity.class);
        assertShows("周边暂无可报名活动");
    }

    @Test
    public void drawRefusedWhenTodaysDrawsAreUsed() throws Exception {
        logIn();
        for (int i = 0; i < 3; i++) {
            // Three server-side draws use up today's three, so the screen must refuse the next
            // one.
            server("searchLuckDrawResult/LD01/10000001/0");
        }
        box.press("3", "3", "OK");
        assertFront(LuckyActivity.class);
        assertShows("您的抽奖次数没有了，下次再来吧");
        // Closing the refusal returns to the draw's main screen.
        box.press("OK");
        assertFront(LuckyMainActivity.class);
    }
}
