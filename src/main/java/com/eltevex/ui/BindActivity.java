/*
 * Shows a five-character bind code fetched for the cached user's hospital id and counts its
 * remaining time down once a second, next to the cached weather and the user's name and score.
 * initData starts the code request, reads the weather from the shared store and starts the score
 * query, whose result comes back through scoreHandler. The loading dialog closes only once both
 * the code request and the score handler have reported. The countdown lives in the hasTimer
 * string, which showView parses, decrements and writes back on each tick. Leaving by back press or
 * by the error dialog sends the remaining time to the server, then opens HomeListActivity with the
 * page and position this screen was started with.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.AjaxJson;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.Timer;
import java.util.TimerTask;

import qmw.lib.http.RequestParams;

/**
 * 绑定页
 * 
 */
public class BindActivity extends BaseActivity {
    
    /**
     * Timer start delay and tick period in milliseconds: the first decrement comes one second
     * after scheduling, then one every second.
     */
    private static int delay = 1000;
    private static int period = 1000;
    private TextView bind_weather;

    private TextView bind_older;

    private ImageView ivIcon;

    private LinearLayout layout;

    private TextView bind_contentone;

    private TextView bind_contenttwo;

    private TextView bind_contentthree;

    private TextView bind_number_one;
    private TextView bind_number_two;
    private TextView bind_number_three;
    private TextView bind_number_four;
    private TextView bind_number_five;
    private TextView bind_timer;

    private OlderEntity entity = null;
    private SPUtil spUtil = null;
    private AjaxJson ajaxJson = null;

    /**
     * Each flag is set once its load has reported, the score handler and the code request
     * respectively; checkLoad needs both before hiding the loading dialog.
     */
    private boolean isScore = false;
    private boolean isCode = false;
    /**
     * Remaining code lifetime as colon-separated hours, minutes and seconds, rewritten with
     * two-digit fields on each tick.
     */
    private String hasTimer = null;
    private String codeId = null;
    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    private MessageDialog errorDialog;
    private LinearLayout bind_content_bg;

    private CommonService commonService;

    private int currentPage;
    private int position;
    /**
     * Guards intentUrl so a back press and a dialog dismissal cannot both send the timer and
     * navigate.
     */
    private boolean isLeaving = false;
    
    @Override
    public int getPageTitleContent() {
        return R.string.title_bind;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.bind;
    }

    @Override
    public void init() {
        initController();
        BitmapDrawable drawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.bind_bg);
        layout.setBackgroundDrawable(drawable);
        // An alpha of 120 out of 255 makes the content panel's background a little under half
        // opaque.
        bind_content_bg.getBackground().setAlpha(120);
        // 设置按钮左边的图片
        Drawable drawableone = getResources().getDrawable(R.drawable.one);
        // Compound drawables need explicit bounds; each number icon is drawn 45 by 40 pixels to
        // the left of its text.
        drawableone.setBounds(0, 0, 45, 40);
        bind_contentone.setCompoundDrawables(drawableone, null, null, null);
        Drawable drawabletwo = getResources().getDrawable(R.drawable.two);
        drawabletwo.setBounds(0, 0, 45, 40);
        bind_contenttwo.setCompoundDrawables(drawabletwo, null, null, null);
        Drawable drawablethree = getResources().getDrawable(R.drawable.three);
        drawablethree.setBounds(0, 0, 45, 40);
        bind_contentthree.setCompoundDrawables(drawablethree, null, null, null);

        // initData loads entity from the store, so this line depends on running after it.
        initData();
        CommonUtil.saveSore(entity.getHospitalId(), "HOME_LIST_CONFIRMCODE", this, true);
    }

    /**
     * Drops view and data references and removes pending score messages before finishing;
     * scoreHandler checks bind_older, so a message that still arrives leaves the views alone.
     */
    private void clear() {
        ivIcon = null;
        layout = null;
        bind_weather = null;
        bind_older = null;
        bind_contentone = null;
        bind_contenttwo = null;
        bind_contentthree = null;
        bind_number_one = null;
        bind_number_two = null;
        bind_number_three = null;
        bind_number_four = null;
        bind_number_five = null;
        bind_timer = null;
        entity = null;
        spUtil = null;
        bind_content_bg = null;
        commonService = null;
        ajaxJson = null;
        hasTimer = null;
        codeId = null;
        mTimer = null;
        mTimerTask = null;
        errorDialog = null;
        scoreHandler.removeCallbacksAndMessages(null);
        System.gc();
    }

    private void initController() {
        bind_content_bg = (LinearLayout) this.findViewById(R.id.bind_content_bg);
        ivIcon = (ImageView) this.findViewById(R.id.bind_icon);
        layout = (LinearLayout) this.findViewById(R.id.bg);
        bind_weather = (TextView) this.findViewById(R.id.bind_weather);
        bind_older = (TextView) this.findViewById(R.id.bind_older);
        bind_contentone = (TextView) this.findViewById(R.id.bind_contentone);
        bind_contenttwo = (TextView) this.findViewById(R.id.bind_contenttwo);
        bind_contentthree = (TextView) this.findViewById(R.id.bind_contentthree);
        bind_number_one = (TextView) this.findViewById(R.id.bind_number_one);
        bind_number_two = (TextView) this.findViewById(R.id.bind_number_two);
        bind_number_three = (TextView) this.findViewById(R.id.bind_number_three);
        bind_number_four = (TextView) this.findViewById(R.id.bind_number_four);
        bind_number_five = (TextView) this.findViewById(R.id.bind_number_five);
        bind_timer = (TextView) this.findViewById(R.id.bind_timer);

    }

    private void initData() {
        // Null text shows the default loading message; checkLoad hides it once both loads report.
        this.startLoading(null);
        // Page and position default to 1 and 0 and are used only to pass back to HomeListActivity
        // on leaving.
        currentPage = this.getIntent().getIntExtra("currentPage", 1);
        position = this.getIntent().getIntExtra("position", 0);

        spUtil = new SPUtil(this);
        entity = spUtil.getObject("OLDER", OlderEntity.class);
        // 初始化绑定数据
        initCode();
        // 天气
        loadWeater();
        // 查询积分
        CommonUtil.searchScore(entity, BindActivity.this, scoreHandler);
    }

    /** 显示缓存的天气 */
    private void loadWeater() {
        WeatherEntity entity = spUtil.getObject("cityWeater", WeatherEntity.class);
        // Only the first forecast entry is shown; a missing store entry, an empty array or a null
        // first entry all give the not-loaded text.
        if (entity == null || entity.getWeatherInfs() == null
                || entity.getWeatherInfs().length == 0) {
            bind_weather.setText("未加载到天气数据");
        } else {
            WeatherDetailEntity[] detailEntityArray = entity.getWeatherInfs();
            WeatherDetailEntity detailEntity = detailEntityArray[0];
            if (detailEntity != null) {
                String weatherInf = detailEntity.getWeather(); // 天气情况
                String pmtwo = detailEntity.getPmTwoPointFiveDesc(); // 空气指数
                bind_weather.setText("温度：" + detailEntity.getTempertureNow() + "   天气：" + weatherInf + "   空气：" + pmtwo);
            } else {
                bind_weather.setText("未加载到天气数据");
            }
        }

    }

    /** 查询积分 */
    @SuppressLint("HandlerLeak")
    private Handler scoreHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Only a message with what == 1 and a non-null object updates the header, and it
            // replaces the entity field with the fresh record.
            if (msg.what == 1 && msg.obj != null) {
                entity = (OlderEntity) msg.obj;
                if (entity != null && bind_older != null) {
                    String name = entity.getName();
                    String score = entity.getScore();
                    String code = entity.getJunciCode();
                    // An empty JunciCode falls back to the hospital id for display.
                    if (code == null || "".equals(code)) {
                        code = entity.getHospitalId();
                    }
                    String userInfo = "";
                    if (name != null && !"".equals(name)) {
                        // Newlines are stripped so the header stays on one line.
                        name = name.replaceAll("\n", "");
                        userInfo = name + "  |  颐安号：" + code + "   |  积分：" + score;
                    } else {
                        userInfo = "颐安号：" + code + "  |  积分：" + score;
                    }
                    bind_older.setText(userInfo);
                    CommonUtil.showUserIcon(entity.getSex(), entity.getIcon(), ivIcon, BindActivity.this, false);
                }
            }

            // Marked done even when no entity arrived, so a failed score query still lets the
            // loading dialog close.
            isScore = true;
            checkLoad();

        }
    };

    /** 初始化绑定码 */
    private void initCode() {
        commonService = new CommonService(this);
        RequestParams params = new RequestParams();
        // Requests a code for the cached hospital id; dismissing the expiry dialog calls this
        // again for a new code.
        params.put("inputOlderPhone", entity.getHospitalId());
        commonService.searchByGet("sendConfirmCode/{inputOlderPhone}", params, new HttpListener() {

            @Override
            public void onSuccess(String responseMsg) {
                // The load flag is set before parsing, so the loading dialog closes even if the
                // response cannot be parsed.
                isCode = true;
                checkLoad();
                Gson gson = new Gson();
                ajaxJson = gson.fromJson(responseMsg, AjaxJson.class);
                initView();
            }

            @Override
            public void onFail(int statusCode, String responseMsg) {
                // On failure no code is shown and no dialog opens; only the loading state is
                // released.
                isCode = true;
                checkLoad();
            }
        });
    }

    /** 设置页面元素值 */
    private void initView() {
        // Error code "24" is the only value treated as success; any other value shows a dialog
        // whose dismissal leaves the screen through intentUrl.
        if (ajaxJson.getErrorCode().equals("24")) {

            String result = ajaxJson.getObj().toString();
            // The result is comma-separated: field 0 is the code, field 2 the remaining time and
            // field 3 the code id sent back on leaving; field 1 is not used here.
            String code = result.split(",")[0];
            hasTimer = result.split(",")[2];
            codeId = result.split(",")[3];

            // Each of the first five characters goes into its own box, so the code must have at
            // least five characters.
            bind_number_one.setText(code.substring(0, 1));
            bind_number_two.setText(code.substring(1, 2));
            bind_number_three.setText(code.substring(2, 3));
            bind_number_four.setText(code.substring(3, 4));
            bind_number_five.setText(code.substring(4, 5));
            // 获取成功开始计时
            startTime();
        } else {
            errorDialog = new MessageDialog(this);
            errorDialog.setTitleText(getString(R.string.bind_error));
            errorDialog.setCelText(getString(R.string.init_ok));
            errorDialog.setSureVisible(View.GONE);
            errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    intentUrl();
                }
            });
            errorDialog.show();
        }

    }

    /** 计时 */
    private void startTime() {
        // Existing timer objects are reused; stopTimer nulls both after cancelling because a
        // cancelled Timer or TimerTask cannot be scheduled again.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // Timer tasks run on a background thread, so the view update is posted to the
                    // UI thread.
                    BindActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            showView();
                        }
                    });

                }
            };
        }
        if ((mTimer != null) && (mTimerTask != null)) {
            mTimer.schedule(mTimerTask, delay, period);
        }

    }

    /** 显示计时 */
    private void showView() {
        String[] times = hasTimer.split(":");
        int hour = Integer.parseInt(times[0]);
        int min = Integer.parseInt(times[1]);
        int sec = Integer.parseInt(times[2]);
        // Borrowing moves one unit at a time: "00:01:00" becomes "00:00:59", and "01:00:00"
        // becomes "00:59:59" because a negative minute lowers the hour and prints as 59.
        sec = sec - 1;
        if (sec < 0) {
            min = min - 1;
            sec = 59;
        }
        String minString = "";
        if (min < 0) {
            hour = hour - 1;
            minString = "59";
        } else if (min >= 0 && min < 10) {
            minString = "0" + min;
        } else {
            minString = min + "";
        }
        String secString = "";
        if (sec < 10) {
            secString = "0" + sec;
        } else {
            secString = sec + "";
        }
        String hourString = "";
        if (hour < 0) {
            hourString = "00";
        } else if (hour >= 0 && hour < 10) {
            hourString = "0" + hour;
        } else {
            hourString = hour + "";
        }

        hasTimer = hourString + ":" + minString + ":" + secString;
        bind_timer.setText(hasTimer);
        // At zero the timer stops and an expiry dialog appears; dismissing it requests a new code,
        // and a successful response restarts the countdown.
        if (hasTimer.equals("00:00:00")) {
            stopTimer();
            errorDialog = new MessageDialog(BindActivity.this);
            errorDialog.setTitleText("绑定码过期，请重新获取");
            errorDialog.setSureText(getString(R.string.init_ok));
            errorDialog.setCancleVisible(View.GONE);
            errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    initCode();
                }
            });
            errorDialog.show();
        }

    }

    /** 停止计时 */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel(); // 将原任务从队列中移除
            mTimerTask = null;
        }

    }

    private void checkLoad() {
        if (isScore && isCode) {
            stopLoading();
        }
    }

    @Override
    public void onBackPressed() {
        intentUrl();
    }

    /** 保存剩余时间后跳转 */
    private void intentUrl() {
        if (isLeaving) {
            return;
        }
        isLeaving = true;
        // The timer is stopped first so the displayed time cannot change after it is read.
        stopTimer();
        String timer = bind_timer.getText().toString();
        RequestParams params = new RequestParams();
        // codeId stays null when no code was received.
        params.put("codeId", codeId);
        params.put("timer", timer);
        CommonService service = new CommonService(this);
        service.searchByGet("modifyCodeTimer/{codeId}/{timer}", params, new HttpListener() {

            @Override
            public void onSuccess(String responseMsg) {

                // Navigation happens whether or not the server stored the time.
                changeUrl();
            }

            @Override
            public void onFail(int statusCode, String responseMsg) {

                changeUrl();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick runs showView after the activity is destroyed.
        stopTimer();
        super.onDestroy();
    }

    private void changeUrl() {
        Intent intent = new Intent(BindActivity.this, HomeListActivity.class);
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("position", position);
        startActivity(intent);
        // References are cleared after the next screen has been started and before this one
        // finishes.
        clear();
        this.finish();
    }
}
