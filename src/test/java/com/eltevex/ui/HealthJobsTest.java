/*
 * Checks the health centre reached from the launcher: the health record with its tabs, pictures
 * and charts, the doctor's note player, health and sport videos with their watch counts and likes,
 * the theatre, and music therapy. Each test powers on a fresh Box, logs in as 10000001 and opens
 * the centre, then drives it with remote key presses and waits on the box's clock. Results come
 * from screen text, from views and private fields read by reflection, and from the server through
 * call, often by comparing a count before and after an action.
 */
package com.eltevex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.eltevex.util.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lib.charts.LineChart02View;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.xclcharts.chart.LineData;

import stubs.host.Box;

/** The health centre's jobs, driven from the launcher through the box's remote. */
@RunWith(RobolectricTestRunner.class)
public class HealthJobsTest {

    private Box box;

    @Before
    public void powerOn() throws Exception {
        box = new Box().start();
        // The elder logs in; key 4 on the main menu opens the health centre.
        box.press("text:10000001", "DOWN", "text:123456", "DOWN", "OK", "wait:4", "4");
        assertFront(HealthcarehospitalActivity.class);
    }

    @After
    public void powerOff() {
        box.stop();
    }

    private void assertFront(Class<?> type) {
        // Uses the screen text as the failure message, so a wrong screen reports what was actually
        // showing.
        assertEquals(box.screenText(), type, box.front().getClass());
    }

    private void assertShows(String text) {
        assertTrue(box.screenText(), box.screenText().contains(text));
    }

    /**
     * Without a body the request stays a GET; with one, setDoOutput makes HttpURLConnection send
     * the JSON as a POST. The reply is read whole as UTF-8.
     */
    private String call(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(box.server().baseUrl() + "/norsanix.server/" + path)
                .openConnection();
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private VideoView video(int id) {
        return (VideoView) box.front().findViewById(id);
    }

    /** Cell i of the grid: its picture area fills most of it; whether it shows the "new" mark. */
    private boolean cellMarkedNew(int grid, int picture, int i) {
        // getChildAt indexes the grid's laid-out children, so i is an on-screen position. The
        // height check makes sure the cell was laid out with its picture before its new mark is
        // read.
        View cell = ((GridView) box.front().findViewById(grid)).getChildAt(i);
        assertTrue(cell.findViewById(picture).getHeight() > cell.getHeight() / 2);
        return cell.findViewById(R.id.new_draw_txt).getVisibility() == View.VISIBLE;
    }

    @Test
    public void menuShowsPointsAndTheRecordItsTabsAndAnswers() {
        assertShows("会员号：90000001");
        assertShows("积分：");
        box.press("5");
        assertFront(HealthRecordActivity.class);
        assertShows("姓名：张桂兰   性别：女");
        assertShows("高血压：2010-05-01确诊");
        // The assessment tab; OK shows the answers (searchAssesByAccount).
        box.press("RIGHT", "OK");
        assertShows("最终等级：轻度失能");
        assertShows("您的回答：可独立进食");
        // The exam tab; OK shows the day's measurements with their normal ranges.
        box.press("BACK", "RIGHT", "OK");
        assertShows("体检日期");
        assertShows("正常值为");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recordDetailsShowTheirAttachedPictures() throws Exception {
        box.press("5");
        // 诊疗记录, 医生嘱托, 处方 and 电子病历 (tabs 3, 5, 6, 8): OK on the row shows the seed picture.
        int[] tabs = {3, 5, 6, 8};
        String[] pictures = {"img/push2.png", "img/push1.png", "img/push2.png", "img/push1.png"};
        // tab carries over between passes, so each pass presses RIGHT only for the difference (3,
        // then 2, then 1, then 2 presses), reaching tabs 3, 5, 6 and 8. This relies on BACK
        // leaving the record on the same tab.
        for (int i = 0, tab = 0; i < tabs.length; i++) {
            for (; tab < tabs[i]; tab++) {
                box.press("RIGHT");
            }
            box.press("OK");
            ImageView image = (ImageView) box.frontDialog().findViewById(R.id.dialog_image);
            assertTrue(image.isShown());
            // The dialog's image must hold a Glide bitmap drawable; the seed file is decoded from
            // the server's media directory to compare against it.
            Bitmap shown = ((GlideBitmapDrawable) image.getDrawable()).getBitmap();
            byte[] png = Files.readAllBytes(new File(box.server().mediaDir(), pictures[i]).toPath());
            Bitmap seed = BitmapFactory.decodeByteArray(png, 0, png.length);
            // Fitted to the image (in fewer colour bits), the picture keeps the colour of its middle.
            int want = seed.getPixel(seed.getWidth() / 2, seed.getHeight() / 2);
            int got = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            // Compares the blue, green and red bytes of the middle pixel (shifts 0, 8 and 16),
            // each within 8, and leaves alpha out; for example, 0x80 in the file passes for
            // anything from 0x78 to 0x88 on screen.
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals(want >> shift & 0xff, got >> shift & 0xff, 8);
            }
            box.press("BACK");
        }
    }

    @Test
    public void recordWithoutAnElderGoesToLogin() {
        // With the stored OLDER value removed, key 5 must lead to the login screen instead of the
        // record.
        new SPUtil(box.front()).remove("OLDER");
        box.press("5");
        assertFront(Login2Activity.class);
    }

    @Test
    public void careChartShowsTheSeedSeriesOfTheWeek() {
        // Four RIGHTs move to the fifth tab, and OK opens its chart.
        box.press("5", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "OK");
        assertFront(HealthCareDetailActivity.class);
        LineChart02View chart = (LineChart02View) box.front().findViewById(R.id.health_care_detail);
        Object lineChart = ReflectionHelpers.getField(chart, "chart");
        // The chart's series and category labels are private fields of the chart library, read by
        // reflection.
        List<LineData> lines = ReflectionHelpers.getField(lineChart, "dataSource");
        // Blood pressure of the last seven days, oldest first: diastolic then systolic.
        assertEquals(Arrays.asList(84.0, 82.0, 86.0), lines.get(0).getLinePoint());
        assertEquals(Arrays.asList(136.0, 131.0, 138.0), lines.get(1).getLinePoint());
        List<String> labels = ReflectionHelpers.getField(lineChart, "categories");
        // Three readings give three labels, and each label ends with its time of day.
        assertEquals(3, labels.size());
        assertTrue(labels.get(0).endsWith(" 08:00"));
        // Blood glucose (of the month) and temperature: both lines, each with its normal range.
        box.press("RIGHT", "OK");
        // Each OK gives the view a new chart object, so it is fetched again instead of reusing
        // lineChart.
        lines = ReflectionHelpers.getField(ReflectionHelpers.getField(chart, "chart"), "dataSource");
        assertEquals("空腹血糖（正常值：3.9~6.1mmol/L）", lines.get(0).getLineKey());
        assertEquals("餐后血糖（正常值：4.4~7.8mmol/L）", lines.get(1).getLineKey());
        assertEquals(Arrays.asList(8.2, 7.4), lines.get(1).getLinePoint());
        box.press("RIGHT", "OK");
        lines = ReflectionHelpers.getField(ReflectionHelpers.getField(chart, "chart"), "dataSource");
        assertEquals("口腔温度（正常值：36.3~37.2℃）", lines.get(1).getLineKey());
        assertEquals(Arrays.asList(36.8, 36.9), lines.get(1).getLinePoint());
    }

    @Test
    public void doctorsNotePlaysToItsEnd() {
        // Seven RIGHTs reach the eighth tab, whose row names the doctor's note.
        box.press("5", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "RIGHT", "RIGHT");
        assertShows("和刘医生视频语音");
        box.press("OK");
        assertFront(HealthSoundVideoDetailActivity.class);
        // The half-second note has ended: the end dialog; OK goes back to the record.
        assertShows(box.front().getString(R.string.musicplay_endError));
        box.press("OK");
        assertFront(HealthRecordActivity.class);
    }

    @Test
    public void healthVideoPlaysSeeksPausesIsLikedAndCounted() throws Exception {
        String list = "searchVideo/0/VIDEO_TYPE_HELTH/VIDEO_TAG_YANGSHENTANG_YS/10000001/1/6";
        // Reads the first video's peoplecount before watching, so the later check only needs a
        // rise of one rather than a fixed number.
        String before = JsonParser.parseString(call(list, null)).getAsJsonArray().get(0)
                .getAsJsonObject().get("peoplecount").getAsString();
        box.press("1");
        assertFront(VideoActivity.class);
        assertShows("冬季怎么吃");
        // Not yet watched by this elder (only by 10000002): the mark is on it.
        assertTrue(cellMarkedNew(R.id.video_list_gv, R.id.video_item_linearyLayout, 0));
        box.press("OK", "wait:4");
        assertFront(VideoViewVideoDetailActivity.class);
        VideoView v = video(R.id.my_sport_video);
        assertTrue(v.isPlaying());
        int at = v.getCurrentPosition();
        box.press("RIGHT");
        // One RIGHT must jump playback forward by at least 5,000 ms from the position read just
        // before.
        assertTrue(v.getCurrentPosition() >= at + 5000);
        box.press("OK");
        assertFalse(v.isPlaying());
        // The first OK resumes the paused video, then UP likes it.
        box.press("OK", "UP");
        assertShows(box.front().getString(R.string.goodSuccess));
        box.press("wait:3", "BACK");
        assertFront(VideoActivity.class);
        String after = JsonParser.parseString(call(list, null)).getAsJsonArray().get(0)
                .getAsJsonObject().get("peoplecount").getAsString();
        // Watching once must add exactly one to the server's peoplecount, for example 4 before and
        // 5 after.
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(after));
        // Reopened, the like is still the server's: liking again keeps the one like, and
        // unliking removes it.
        box.press("OK", "wait:4", "UP");
        assertShows(box.front().getString(R.string.goodSuccess));
        box.press("wait:3", "UP");
        assertShows(box.front().getString(R.string.del_goodSuccess));
    }

    @Test
    public void sportVideoWatchCountRises() {
        box.press("3");
        assertFront(SportActivity.class);
        assertShows("八段锦第一式");
        box.press("OK", "wait:4");
        assertFront(SportVideoViewDetailActivity.class);
        String count = ((TextView) box.front().findViewById(R.id.tv_person_count)).getText().toString();
        box.press("BACK", "OK", "wait:4");
        assertFront(SportVideoViewDetailActivity.class);
        // Strips every non-digit so the label's number parses; a label carrying 12 gives 12, and
        // the reopened page must show 13.
        int n = Integer.parseInt(count.replaceAll("\\D", ""));
        assertShows("观看总人数 " + (n + 1) + "人");
        // Listed again, the watched video has lost the "new" mark; the one not watched keeps it.
        box.press("BACK", "BACK", "3");
        assertFalse(cellMarkedNew(R.id.sport_list_gv, R.id.sport_item_linearyLayout, 0));
        assertTrue(cellMarkedNew(R.id.sport_list_gv, R.id.sport_item_linearyLayout, 1));
    }

    @Test
    public void sportVideoLeftWithTwoBacksCountsOneView() {
        box.press("3", "OK", "wait:4");
        assertFront(SportVideoViewDetailActivity.class);
        String count = ((TextView) box.front().findViewById(R.id.tv_person_count)).getText().toString();
        // BACK twice, the second before the count's reply comes.
        Activity sport = box.front();
        for (int i = 0; i < 2; i++) {
            sport.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            sport.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        box.press("wait:3", "OK", "wait:4");
        assertFront(SportVideoViewDetailActivity.class);
        int n = Integer.parseInt(count.replaceAll("\\D", ""));
        assertShows("观看总人数 " + (n + 1) + "人");
    }

    @Test
    public void theatrePlaysStorytellingKeepsTheHistoryAndOpera() throws Exception {
        box.press("2");
        assertFront(GrandTheaterActivity.class);
        assertShows("本期评书：评书《三国演义》第一回");
        box.press("OK", "wait:4");
        assertFront(StoryTellingVideoViewActivity.class);
        assertTrue(video(R.id.vv_story_telling_video).isPlaying());
        box.press("UP");
        assertShows(box.front().getString(R.string.goodSuccess));
        box.press("wait:3", "BACK");
        assertFront(GrandTheaterActivity.class);
        // After one view of the storytelling video, the server's first storytelling resource must
        // show a peoplecount of 1.
        JsonArray story = JsonParser.parseString(call("searchResourceAndResourceReadByType",
                "{\"type\":\"RESOURCE_TYPE_STORY_TELLING\",\"currentPage\":0,\"pageSize\":2}")).getAsJsonArray();
        assertEquals("1", story.get(0).getAsJsonObject().get("peoplecount").getAsString());
        box.press("LEFT");
        assertShows("本期戏曲：京剧《贵妃醉酒》选段");
        box.press("OK", "wait:4");
        assertFront(OperaMusiceVideoViewActivity.class);
        assertTrue(video(R.id.vv_opera_video).isPlaying());
    }

    @Test
    public void theatreTabLeftBeforeItsReplyKeepsEachTabsOwnProgramme() {
        box.press("2");
        // LEFT asks for the opera, and RIGHT comes back to storytelling before the reply comes.
        Activity theatre = box.front();
        // LEFT and RIGHT are dispatched with no box time between them, so both tabs' requests are
        // pending together. After three seconds the content text must still be storytelling, not
        // the opera reply.
        for (int key : new int[] { KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT }) {
            theatre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            theatre.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        box.press("wait:3");
        assertEquals("本期评书：评书《三国演义》第一回",
                ((TextView) theatre.findViewById(R.id.grandtheater_content)).getText().toString());
        box.press("LEFT");
        assertShows("本期戏曲：京剧《贵妃醉酒》选段");
    }

    @Test
    public void musicTherapyPlaysTheChosenOrgansTrack() throws Exception {
        box.press("4");
        assertFront(MusicNurseActivity.class);
        assertShows("春江花月夜");
        // The looped half-second track plays round and round while the box's clock runs: each
        // second of it takes about a second, not longer and longer until the box hangs.
        for (int i = 0; i < 10; i++) {
            // This is wall-clock time, not box time: each box second must finish within five real
            // seconds, so a looped track that slows the box fails here.
            long start = System.nanoTime();
            box.press("wait:1");
            assertTrue("the box stalls on the looped track", System.nanoTime() - start < 5_000_000_000L);
        }
        box.press("DOWN");
        assertShows("胡笳十八拍");
        assertShows("角调式音乐");
        // The player is a private field read by reflection; after DOWN it must be playing the
        // newly chosen track.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(box.front(), "mplayer")).isPlaying());
        // The music resource's peoplecount must read 1 after this single play.
        String reply = call("searchResourceByTypeAndMusic", "{}");
        assertTrue(reply, reply.contains("\"peoplecount\":\"1\""));
        box.press("BACK");
        assertFront(HealthcarehospitalActivity.class);
    }
}
