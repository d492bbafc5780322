/*
 * Lists one day's tasks for the stored user and lets the user complete or open them. Setup happens
 * in onStart rather than init, so it repeats each time the activity returns to the foreground.
 * onStart reads the date passed as calendarDate (today when absent), the stored user and the
 * calendarId of the last opened task, then requests that day's list. On success the list is shown
 * with the remembered task selected, and a seal image appears when the first entry's finish count
 * is "0". Clicking an unfinished task dated today either opens its media page or confirms
 * completion through complete. Back clears calendarId and reopens the calendar when that is where
 * the user came from.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.LiveDayEntity;
import com.norsanix.entity.newp.SearchCalendarEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.CalendarDetailAdapter;
import com.eltevex.dialog.CalendarDialog;
import com.eltevex.dialog.ScoreDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LiveService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

public class CalendarDetailActivity extends BaseActivity {
    private LinearLayout layout = null;
    private LinearLayout calendar_detail_content_bg;
    private ListView calendar_detail_list;
    private ImageView calendar_detail_complete;
     

    /**
     * Date being shown as yyyy-MM-dd; year, selectMonth and selectDate hold its three
     * dash-separated parts.
     */
    private String currentDate;
    private String year;
    private String selectMonth;
    private String selectDate;
    private OlderEntity olderEntity = null;
    private List<LiveDayEntity> liveDayList;
    private LiveService liveService;
    private CalendarDetailAdapter adapter;
    /**
     * Task currently acted on: the first entry after loading, the clicked row after a click, and
     * the server's returned entity after complete succeeds.
     */
    private LiveDayEntity liveDayEntity;
    /**
     * Id of the last task opened from this page, read from the calendarId preference; it drives
     * the initial selection and is also given to the adapter.
     */
    private String liveDayId;
 private SPUtil sputil = null;
    /**
     * 页面标题显示文字自定义
     */
    @Override
    public int getPageTitleContent() {
        return R.string.title_liveday;
    }

    /**
     * 添加内容视图的自定义布局id
     */
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.calendar_detail;
    }

    /**
     * 页面初始化
     */
    @Override
    public void init() {

    }

    /**
     * 初始化页面数据
     */
    @Override
    protected void onStart() {
        // Because this runs on every start, returning from a media page reloads the list and
        // rereads calendarId, so the list reopens on the task that was just opened.
        super.onStart();
      //关联页面控件
        initController();
        
        // 设置页面背景
        BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
        layout.setBackgroundDrawable(drawable);
        
        // 设置内容背景
        BitmapDrawable calendar_content = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.calendar_detail);
        calendar_detail_content_bg.setBackgroundDrawable(calendar_content);
        // 完成按钮背景
        BitmapDrawable calendar_finish = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.seal);
        calendar_detail_complete.setBackgroundDrawable(calendar_finish);
        
        liveService = new LiveService(this);
        // 获得点击页面时间
        currentDate = this.getIntent().getStringExtra("calendarDate");
        // A missing or empty extra falls back to today.
        if (currentDate == null || "".equals(currentDate)) {
            currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
        }
        
        sputil = new SPUtil(this);
        // 读取登录用户获得登录信息
        olderEntity = sputil.getObject("OLDER", OlderEntity.class);
        // Null when no task has been opened since the key was last removed.
        this.liveDayId = sputil.getValue("calendarId", null);
        
        // 获得年
        year = currentDate.split("-")[0];
        // 获得月
        this.selectMonth = currentDate.split("-")[1];
        // 获得日
        this.selectDate = currentDate.split("-")[2];

        
        // 加载日历信息
        initContentData();
    }

    /**
     * 关联页面控件
     */
    private void initController() {
        // 主LinearLayout布局
        layout = (LinearLayout) this.findViewById(R.id.bg);
        // 日历详细信息主LinearLayout
        calendar_detail_content_bg = (LinearLayout) this.findViewById(R.id.calendar_detail_content_bg);
        // 日历详细list
        calendar_detail_list = (ListView) this.findViewById(R.id.calendar_detail_list);
        // 完成按钮
        calendar_detail_complete = (ImageView) this.findViewById(R.id.calendar_detail_complete);
    }

    /**
     * 销毁对象数据
     */
    private void clear() {
        layout = null;
        calendar_detail_content_bg = null;
        calendar_detail_list = null;
        calendar_detail_complete = null;
        
        selectMonth = null;
        selectDate = null;
        currentDate = null;
        year = null;
        liveDayList = null;
        liveService = null;
        adapter = null;
        liveDayEntity = null;
        olderEntity=null;
        adapter = null;
        sputil = null;
        System.gc();
    }

    /**
     * 加载详细信息
     */
    private void initContentData() {
        startLoading(getString(R.string.default_load));

        // 查询当前天的查询条件
        String schDate = this.year + "-" + this.selectMonth + "-" + this.selectDate;
        
        // Reassembles the three parts, so it equals currentDate whenever that has three parts.
        SearchCalendarEntity entity = new SearchCalendarEntity();
        entity.setDate(schDate);
        entity.setUserAccount(this.olderEntity.getHospitalId());

        // Sends the full day string, and the callback parses the result as a JSON array of
        // LiveDayEntity.
        liveService.search("searchListByMonthAndUserId", entity, new HttpListener() {

            @Override
            public void onSuccess(String result) {
                // The list view is null once clear has run, so a late response does no parsing or
                // rendering.
                if (calendar_detail_list == null) {
                    return;
                }
                Gson gson = new Gson();
                liveDayList = gson.fromJson(new String(result), new TypeToken<List<LiveDayEntity>>() {
                }.getType());

                initDataToView();

                stopLoading();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                stopLoading();
            }
        });
    }
    
    /**
     * 查找对应的selection
     */
    private int searchSelection() {
        // Defaults to row 0 when there is no list, no remembered id, or no match; the first
        // matching row wins, so a match in the third entry returns 2.
        int positon = 0;
        if (liveDayList != null && liveDayList.size() > 0) {
            if (this.liveDayId != null && !"".equals(this.liveDayId)) {
                for (int i = 0; i < liveDayList.size(); i ++) {
                    LiveDayEntity entity = liveDayList.get(i);
                    if (entity.getLive_day_id().equals(this.liveDayId)) {
                        positon = i;
                        break;
                    }
                }
            }
        }
        
        return positon;
    }

    /**
     * 加载到页面
     */
    private void initDataToView() {
        // 判断是否先中已完成的
        int position = this.searchSelection();
        // 加载数据
        calendar_detail_list.setAdapter(null);
        // The adapter is rebuilt each time with the current list and the remembered id.
        adapter = new CalendarDetailAdapter(this, liveDayList, this.liveDayId);
        calendar_detail_list.setAdapter(adapter);
        // Scrolls to the remembered task found by searchSelection.
        calendar_detail_list.setSelection(position);
        
        calendar_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes liveDayList directly, so the adapter's rows must
                // follow the list's order.
                CalendarDetailActivity.this.liveDayEntity = liveDayList.get(position);
                // Only rows with status "0" react; finished rows and any other status ignore
                // clicks.
                if("0".equals(CalendarDetailActivity.this.liveDayEntity.getFinish_status())) {
                	// The task id is recorded under the CalendarActivity name before deciding
                	// whether to open or confirm it.
                	CommonUtil.saveMenuContent(CalendarDetailActivity.this.olderEntity.getHospitalId(), "com.eltevex.ui.CalendarActivity", CalendarDetailActivity.this.liveDayEntity.getLive_day_id(), CalendarDetailActivity.this);
                	isLookOrComplete(position);
                }
            }
        });

        // On load the seal reflects the first entry's finish count.
        if (liveDayList != null && liveDayList.size() > 0) {
            // 当前天的信息
            liveDayEntity = liveDayList.get(0);
            // 验证是否完整
            validateComplete();
        }
    }

    /**
     * 验证是否已完成
     */
    private void isLookOrComplete(final int position) {
        // 获得系统当前时间
        String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");
        // 获得选中当前时间
        String compareTime = DateUtil.changeTime(liveDayEntity.getPush_time(), "yyyy-MM-dd");
        // 判断动作是否是当前天
        if (currentDate.equals(compareTime)) {
            
            // The music, video, sport and theater types open their page directly; the activity
            // type, the finger-game type, unknown types and a null type show the confirmation
            // dialog instead.
            String type = liveDayEntity.getLive_type();
            // 是否直接进入对应页面
            boolean isIntentUrl = false;
            
            if (type != null && !"".equals(type)) {
                if (type.equals("LIVE_DAY_TYPE_ACTIVIT")) { // 面对面活动
                    
                } else if (type.equals("LIVE_DAY_TYPE_MUSICE")) { // 音乐
                    isIntentUrl = true;
                } else if (type.equals("LIVE_DAY_TYPE_VIDEO")) { // 视屏
                    isIntentUrl = true;
                } else if (type.equals("LIVE_DAY_TYPE_SPORT")) { // 运动
                    isIntentUrl = true;
                } else if (type.equals("LIVE_DAY_TYPE_GRTHER")) { // 拳王
                    isIntentUrl = true;
                } else if (type.equals("LIVE_DAY_TYPE_FINNGER")) { // 手指游戏
                    isIntentUrl = false;
                }
            }
            // Tasks not dated today never reach this point, so clicking them does nothing.
            if (isIntentUrl) {
                intentUrl();
            } else {
                CalendarDialog messageDialog = new CalendarDialog(this);
                messageDialog.setTitleText(getString(R.string.calendar_detail_complete_title));
                messageDialog.setSureText(getString(R.string.calendar_detail_has_complete));
                messageDialog.setDialogCallback(new CalendarDialog.Dialogcallback() {
                    
                    @Override
                    public void dialogdo() {
                        // Only the confirm action completes the task; the cancel text is set but
                        // no cancel action is attached.
                        complete(position, true);
                    }
                });
                messageDialog.setCelText(getString(R.string.calendar_detail_no_complete));
                messageDialog.show();
            }
        }
    }

    /**
     * 完成任务<br>
     * 输入参数：position 当前行数
     *         isshow 判断是否显示加载等待按钮，true 显示，false 不显示
     */
    private void complete(final int position, final boolean isshow) {
        // 设置为完成状态
        final LiveDayEntity pendingEntity = liveDayEntity;
        // The status is set to "1" before the request; pendingEntity keeps this object so onFail
        // can revert it even after liveDayEntity has been reassigned.
        liveDayEntity.setFinish_status("1");
        if (isshow) {
            startLoading(getString(R.string.load));
        }
        
        liveService.modify("modifyStatusById", liveDayEntity, new HttpListener() {
            
            @Override
            public void onSuccess(String result) {
                // liveDayList is null after clear, so a response that arrives after leaving is
                // ignored.
                if (liveDayList == null) {
                    return;
                }
                Gson gson = new Gson();
                liveDayEntity = gson.fromJson(result, LiveDayEntity.class);
                
                // 改变完成状态
                liveDayList.remove(position);
                // The server's entity replaces the row at the same index, which assumes the list
                // has not been reloaded in between.
                liveDayList.add(position, liveDayEntity);
                adapter.notifyDataSetChanged();

                // 验证是否完成
                validateComplete();
                
                // Loading is closed before any score dialog appears.
                if (isshow) {
                    stopLoading();
                }
                
                // 提示分数
                if(liveDayEntity.getUserTaskScore()!=null&&!"".equals(liveDayEntity.getUserTaskScore())&&!"0".equals(liveDayEntity.getUserTaskScore())){
                    // Shown only when the returned score is non-null, non-empty and not "0".
                    ScoreDialog dialog = new ScoreDialog(CalendarDetailActivity.this, "获得积分"+liveDayEntity.getUserTaskScore());
      
                    dialog.show();
                }
            }
            
            @Override
            public void onFail(int errorCode, String errorMessage) {
                // Restores the unfinished status so the row can be clicked again; the list and the
                // seal are not redrawn.
                pendingEntity.setFinish_status("0");
                // 判断是否显示加载进度条
                if (isshow) {
                    stopLoading();
                }
            }
        });
    }

    /**
     * 进入页面
     */
    private void intentUrl() {
        String type = liveDayEntity.getLive_type();
        String refrenceId = liveDayEntity.getReference_id();
        if (type != null && !"".equals(type)) {
            if (type.equals("LIVE_DAY_TYPE_ACTIVIT")) { // 面对面活动
            } else if (type.equals("LIVE_DAY_TYPE_MUSICE")) { // 音乐
            	// The id is stored before launching, so when this activity starts again onStart
            	// reselects this task.
            	sputil.setValue("calendarId", liveDayEntity.getLive_day_id());
                Intent intent = new Intent(this, MusicNurseActivity.class);
                intent.putExtra("typeId", refrenceId);
                startActivity(intent);
            } else if (type.equals("LIVE_DAY_TYPE_VIDEO")) { // 视屏
            	sputil.setValue("calendarId", liveDayEntity.getLive_day_id());
            	 Intent intent = new Intent(this, VideoActivity.class);
                 intent.putExtra("typeId", refrenceId);
                 intent.putExtra("typePosition", -1);
                 startActivity(intent);
            } else if (type.equals("LIVE_DAY_TYPE_SPORT")) { // 运动
            	sputil.setValue("calendarId", liveDayEntity.getLive_day_id());

                Intent intent = new Intent(this, SportActivity.class);
                intent.putExtra("typeId", refrenceId);
                startActivity(intent);
            } else if (type.equals("LIVE_DAY_TYPE_GRTHER")) { // 拳王
            	sputil.setValue("calendarId", liveDayEntity.getLive_day_id());
            	// The theater page gets no typeId, unlike the music, video and sport pages.
            	Intent intent = new Intent(this, GrandTheaterActivity.class);
                startActivity(intent);
            } else if (type.equals("LIVE_DAY_TYPE_FINNGER")) { // 手指游戏
            }
        }
    }

    /**
     * 验证是否已完整
     */
    private void validateComplete() {
    	// Checks liveDayEntity's finish count: the first entry after load, or the server's
    	// returned entity after a completion.
    	String unfinsh = liveDayEntity.getFinish_count();
    	
        // 判断是否已完成，显示完成图标
        if ("0".equals(unfinsh)) {
            // Only the exact string "0" shows the seal; any other value, including null, hides it.
            calendar_detail_complete.setVisibility(View.VISIBLE);
        } else {
            calendar_detail_complete.setVisibility(View.GONE);
        }
    }

    /**
     * 显示等待加载
     */
    @Override
    public void startLoading(String message) {
        super.startLoading(message);
    }

    /**
     * 取消等待加载
     */
    @Override
    public void stopLoading() {
        // Called from both request paths and, for complete, only when isshow is true.
        super.stopLoading();
    }

    /**
     * 获得按键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // All keys pass through unchanged, so list navigation uses the platform's default
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听返回键盘
     */
    @Override
    public void onBackPressed() {
    	// Removing the id means the next visit starts with row 0 selected.
    	sputil.remove("calendarId");
        // "list" is set only by CalendarActivity's Enter handler; that activity finished itself,
        // so it is started again here before this one finishes.
        if (this.getIntent().getStringExtra("calendarUrl").equals("list")) {
            Intent intent = new Intent(this, CalendarActivity.class);
            startActivity(intent);
            clear();
            finish();
        } else {
            clear();
            finish();
        }
  
    }

}
