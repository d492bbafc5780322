/*
 * Shows a month calendar for the stored user, with today's weather and lunar almanac above it, and
 * marks the days whose scheduled tasks are finished or still pending. init binds the views and
 * reads the user, weather and horoscope objects that SPUtil has cached. It fills the header panel,
 * draws the calendar with today selected and no marks, and requests the month's task list. When
 * that request succeeds, initCalendarData redraws the calendar with the finished dates, the
 * unfinished dates and the pending count for each day. D-pad keys move the selection, Enter opens
 * CalendarDetailActivity for the selected date, and Back returns toward the home screen.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.LiveDayEntity;
import com.norsanix.entity.newp.SearchCalendarEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.application.HealthApplication;
import com.eltevex.entity.HoroscopeEntity;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LiveService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;
import com.eltevex.widget.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseActivity {

    private LinearLayout layout = null;
    private CalendarView calendar = null;
    private LinearLayout calendar_content_bg = null;
    private TextView calendar_date = null;
    private TextView calendar_detail_date = null;
    private ImageView calendar_image = null;
    private TextView calendar_detail_weath = null;
    private TextView calendar_detail_year = null;
    private TextView calendar_detail_year_good = null;
    private TextView calendar_detail_year_no_good = null;

    /**
     * Today as a yyyy-MM-dd string; initLunar and initData split it on '-', so parts 0, 1 and 2
     * are year, month and day.
     */
    private String currentDate = null;
    /**
     * Uses the same pattern as currentDate so that currentDate can be parsed back into the Date
     * that the calendar marks as selected.
     */
    private SimpleDateFormat format = null;
    private OlderEntity olderEntity = null;
    private LiveService liveService = null;
    /**
     * Stays null until the month request succeeds; initCalendarData treats null or empty as a
     * month with no marked days.
     */
    private List<LiveDayEntity> liveDayList = null;

    /**
     * Time the page was opened, passed to CommonUtil.saveMenu when the user leaves by Enter or
     * Back.
     */
    private String startTime = null;

    private SPUtil sputil = null;

    /**
     * 页面标题显示文字自定义
     */
    @Override
    public int getPageTitleContent() {
        return R.string.title_grandtheater;
    }

    /**
     * 添加内容视图的自定义布局id
     */
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.calendar;
    }

    /**
     * 页面初始化
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public void init() {
        // 关联页面控件
        initController();

        // 设置页面背景
        BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
        layout.setBackgroundDrawable(drawable);

        // 设置内容背景
        BitmapDrawable calendarContent = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.calendar);
        calendar_content_bg.setBackgroundDrawable(calendarContent);

        // Created before initData runs, because that method sends its request through this
        // service.
        liveService = new LiveService(this);

        // Must exist before the user lookup, initLunar and initHoroscope, which all read cached
        // objects through it; initData dereferences olderEntity, so a missing stored user fails
        // there.
        sputil = new SPUtil(this);
        // 读取登录用户获得登录信息
        olderEntity = sputil.getObject("OLDER", OlderEntity.class);

        // 记录当前时间
        currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
        // 记录进入页面时间
        this.startTime = StringUtil.dateToStr(new Date());
        // 时间格式化
        format = new SimpleDateFormat("yyyy-MM-dd");

        // 加载当前日期农历
        initLunar();

        // 加载日期数据
        initData();

        // 取消多选
        calendar.setSelectMore(false);
        // Draws the grid at once with today selected and empty mark strings, so the calendar is
        // visible while the month request is pending; initCalendarData later redraws it with the
        // same selection.
        try {
            // 获取日历中需要被选中的日期
            Date date = format.parse(currentDate);
            calendar.setCalendarData(currentDate, date, "", "", null); // 设置日历日期
        } catch (ParseException e) {
            // currentDate is produced with the same pattern, so this branch only logs and leaves
            // the calendar without data.
            e.printStackTrace();
        }

    }

    /**
     * 关联页面控件
     */
    private void initController() {
        // Every view field is bound here, and init calls this before any other step touches a
        // view.
        layout = (LinearLayout) this.findViewById(R.id.bg);

        calendar = (CalendarView) this.findViewById(R.id.calendar);

        calendar_content_bg = (LinearLayout) this.findViewById(R.id.calendar_content_bg);
        calendar_date = (TextView) this.findViewById(R.id.calendar_date);
        calendar_detail_date = (TextView) this.findViewById(R.id.calendar_detail_date);
        calendar_image = (ImageView) this.findViewById(R.id.calendar_image);
        calendar_detail_weath = (TextView) this.findViewById(R.id.calendar_detail_weath);
        calendar_detail_year = (TextView) this.findViewById(R.id.calendar_detail_year);
        calendar_detail_year_good = (TextView) this.findViewById(R.id.calendar_detail_year_good);
        calendar_detail_year_no_good = (TextView) this.findViewById(R.id.calendar_detail_year_no_good);

    }

    /**
     * 销毁对象数据
     */
    private void clear() {
        // Drops all view and data references; it is called from onBackPressed before finish, and
        // the request callback checks calendar for null so it does not redraw after this.
        layout = null;
        calendar = null;
        calendar_content_bg = null;
        calendar_date = null;
        calendar_detail_date = null;
        calendar_image = null;
        calendar_detail_weath = null;
        calendar_detail_year = null;
        calendar_detail_year_good = null;
        calendar_detail_year_no_good = null;
        currentDate = null;
        format = null;
        olderEntity = null;
        liveService = null;
        liveDayList = null;
        startTime = null;

        System.gc();
    }

    /**
     * 加载日历信息
     */
    private void initData() {
        // Both onSuccess and onFail call stopLoading, so the indicator closes whatever the
        // outcome.
        startLoading(getString(R.string.default_load));

        // Keeps the first two dash-separated parts, so a yyyy-MM-dd value becomes yyyy-MM and the
        // request covers the whole month.
        String searchValue = currentDate.split("-")[0] + "-" + currentDate.split("-")[1];
        SearchCalendarEntity entity = new SearchCalendarEntity();
        entity.setDate(searchValue);
        // The request is keyed by the stored user's hospital id.
        entity.setUserAccount(olderEntity.getHospitalId());

        liveService.search("searchByMonthAndUserId", entity, new HttpListener() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // The response is expected to be a JSON array of LiveDayEntity and replaces
                // liveDayList.
                liveDayList = gson.fromJson(new String(result), new TypeToken<List<LiveDayEntity>>() {
                }.getType());

                // calendar is null once clear has run, so a late response skips the redraw but
                // still stops loading.
                if (calendar != null) {
                    initCalendarData();
                }

                stopLoading();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                stopLoading();
            }
        });
    }

    /**
     * 加载日历信息
     */
    private void initCalendarData() {
        // 日历中需要被选中的日期
        String dates = "";
        // 日历中未完成的日期
        String undates = "";
        // 日历中未完成的日期和要完成的任务数目
        Map<String, String> uncomplate = new HashMap<String, String>();

        // Each entry's push time is formatted to yyyy-MM-dd and then sorted into the finished or
        // unfinished group.
        if (liveDayList != null && liveDayList.size() > 0) {
            for (int i = 0; i < liveDayList.size(); i++) {
                // 判断是否是否完成
                String finish_status = liveDayList.get(i).getFinish_status();
                // 获得完成数目(未完成)
                String count = liveDayList.get(i).getFinish_count();
                // 转换时间格式
                String date = DateUtil.changeTime(liveDayList.get(i).getPush_time(), "yyyy-MM-dd");
                if ("1".equals(finish_status)) { // 已完成
                    // Each date is appended wrapped in commas, so two finished days give
                    // ",d1,,d2,"; the calendar receives the strings in that form.
                    dates += "," + date + ",";
                } else { // 未完成
                    // Any status other than "1", including null, counts as unfinished.
                    undates += "," + date + ",";
                    // The map key is only the day part, so a date ending in -07 stores key "07"
                    // with its count; a null or empty count adds no entry.
                    if (count != null && !"".equals(count)) { // 记录未完成数量
                        String dateDetail = date.split("-")[2];
                        uncomplate.put(dateDetail, count);
                    }
                }
            }
        }

        try {
            // 获取日历中需要被选中的日期
            Date date = format.parse(currentDate);

            // Redraws with today still selected, now passing both date strings and the per-day
            // counts.
            calendar.setCalendarData(currentDate, date, dates, undates, uncomplate); // 设置日历日期

            // 保存日历信息
            CommonUtil.saveSore(olderEntity.getHospitalId(), "LIVEDAY_LIST", this, true);

        } catch (ParseException e) {
            // Parse failure only logs, and the earlier drawing from init stays on screen.
            e.printStackTrace();
        }
    }

    /**
     * 加载农历信息
     */
    private void initLunar() {
        // Header line: today's date followed by the week text from CommonUtil.getWeek.
        calendar_date.setText(currentDate + " " + CommonUtil.getWeek());
        // Day of month, taken as the third dash-separated part of currentDate.
        String day = currentDate.split("-")[2];
        calendar_detail_date.setText(day);

        // 加载天气信息
        WeatherEntity weatherEntity = sputil.getObject("cityWeater", WeatherEntity.class);
        // Reads weather cached under "cityWeater" and uses only its first entry.
        if (weatherEntity != null && weatherEntity.getWeatherInfs() != null
                && weatherEntity.getWeatherInfs().length > 0) {
            WeatherDetailEntity detailEntity = weatherEntity.getWeatherInfs()[0];
            // If the first entry is null, neither branch runs and the image and text keep their
            // layout defaults.
            if (detailEntity != null) {
                calendar_image.setVisibility(View.VISIBLE);
                String url = detailEntity.getPicture();
                if (url != null && !"".equals(url)) {
                    // Loads only when the URL is non-empty; Glide shows home_pic if the load
                    // fails, and the request uses the application context rather than this
                    // activity.
                    Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(calendar_image, GlideDrawable.class));
                }
                calendar_detail_weath.setText(detailEntity.getTempertureOfDay());

            }
        } else {
            // With no cached weather, the image is hidden and a fixed not-loaded message replaces
            // the temperature.
            calendar_image.setVisibility(View.GONE);
            calendar_detail_weath.setText("未加载到天气数据");
        }

        // 加载农历信息
        initHoroscope();
    }

    /**
     * 加载农历信息
     */
    private void initHoroscope() {
        HoroscopeEntity result = sputil.getObject("horoscope", HoroscopeEntity.class);
        if (result != null) {
            // 农历日期
            String detailYear = result.getLunar() + result.getLunarYear() + "  " + "[" + result.getAnimalsYear() + "]";
            calendar_detail_year.setText(detailYear);
            // 宜的信息
            String suit = result.getSuit();
            if (suit != null && !"".equals(suit)) {
                String rtn = "";
                // The period is escaped because split takes a regex, in which a bare '.' would
                // match any character.
                String[] temp = suit.split("\\.");
                int length = 0;
                // At most 10 items are shown: 12 items show the first 10, and 3 items show all 3.
                if (temp.length < 10) {
                    length = temp.length;
                } else {
                    length = 10;
                }
                for (int i = 0; i < length; i++) {
                    // Each item is preceded by <br/>, so after the label every item sits on its
                    // own line once Html.fromHtml renders it.
                    rtn += "<br/>" + temp[i];
                }
                rtn = "宜" + rtn;
                calendar_detail_year_good.setText(Html.fromHtml(rtn));

            }
            // 不宜的信息
            String avoid = result.getAvoid();
            // Same splitting, 10-item cap and line layout as the suitable list, with a different
            // leading label.
            if (avoid != null && !"".equals(avoid)) {
                String rtn = "";
                String[] temp = avoid.split("\\.");
                int length = 0;
                if (temp.length < 10) {
                    length = temp.length;
                } else {
                    length = 10;
                }
                for (int i = 0; i < length; i++) {
                    rtn += "<br/>" + temp[i];
                }
                rtn = "忌" + rtn;
                calendar_detail_year_no_good.setText(Html.fromHtml(rtn));
            }

        } else {
            // With no cached horoscope, both lists show a not-loaded message and the year line
            // keeps its layout text.
            calendar_detail_year_good.setText("未加载到农历数据");
            calendar_detail_year_no_good.setText("未加载到农历数据");
        }
    }

    @Override
    public void startLoading(String message) {
        super.startLoading(message);
    }

    /**
     * Called by both request callbacks in initData.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * 设置页面按键点击事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The D-pad keys move the selection inside CalendarView; every key, handled or not, is
        // also passed on to super.
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_LEFT:
            calendar.selectLeftDate();
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            calendar.selectRightDate();
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            calendar.selectTopDate();
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            calendar.selectBottomDate();
            break;
        case KeyEvent.KEYCODE_ENTER:
        	// Enter closes any loading indicator, records time spent on this page, then opens the
        	// detail page for the selected date.
        	stopLoading();
        	// 保存离开菜单
        	CommonUtil.saveMenu(this.olderEntity.getHospitalId(), this.startTime, "com.eltevex.ui.CalendarActivity", this);
            Intent detail = new Intent(CalendarActivity.this, CalendarDetailActivity.class);
            detail.putExtra("calendarDate", StringUtil.dateToStr(calendar.getSelectDate()));
            // Value "list" makes CalendarDetailActivity.onBackPressed reopen this calendar, since
            // this activity finishes itself below.
            detail.putExtra("calendarUrl", "list");
            startActivity(detail);
            finish();
            break;
        default:
            break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 监听返回键盘
     */
    @Override
    public void onBackPressed() {
    	// 保存离开菜单
    	CommonUtil.saveMenu(this.olderEntity.getHospitalId(), this.startTime, "com.eltevex.ui.HomeActivity", this);
    	// Runs after saveMenu because clear nulls olderEntity and startTime, which saveMenu reads.
    	clear();
        finish();
    }

}
