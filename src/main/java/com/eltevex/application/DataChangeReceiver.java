/*
 * Handles each broadcast it receives (the application registers it for the once-a-minute time
 * tick) and, when a user is stored under "OLDER", updates today's login-duration counter and
 * checks for schedule reminders. searchWarning asks the server for push items at most once per
 * window, merges the reply into a map keyed by "yyyy-MM-dd HH:mm" and stores it under
 * "liveDayKey". showCalendarWarning then pops a system-alert dialog if the current minute has an
 * entry. Clicking a button drops that entry, marks the item on the server and, for OK, opens the
 * calendar detail screen. The fields carry state from one tick into the dialog callbacks.
 */
package com.eltevex.application;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.LiveDayEntity;
import com.norsanix.entity.newp.SearchCalendarEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.entity.OlderRemindEntity;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LiveService;
import com.eltevex.ui.CalendarDetailActivity;
import com.eltevex.ui.R;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("SimpleDateFormat") 
public class DataChangeReceiver extends BroadcastReceiver implements View.OnClickListener
{
	private SPUtil sputil;
	private OlderEntity olderEntity;
	private Dialog mDialog;
	private Context mcontext;
	private Map<String, LiveDayEntity> mapString;
	private OlderRemindEntity remindEntity;
	private String currentTimer;
	private LiveService liveService;
	private LiveDayEntity liveDayEntity;
	/**
	 * Context, services and stored user are refreshed on every tick, so later dialog callbacks use
	 * the latest ones. With no stored user, both steps do nothing.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		sputil = new SPUtil(context);
		mcontext = context;
		liveService = new LiveService(context);
		olderEntity = sputil.getObject(
				"OLDER",
				OlderEntity.class);
		loginHafHour();
		searchWarning();
	}

	private void loginHafHour()
	{
		long nd = 1000 * 24 * 60 * 60;
		long nh = 1000 * 60 * 60;
		// Milliseconds per minute, used to turn the elapsed time into whole minutes.
		long nm = 1000 * 60;
		if (olderEntity != null) 
		{
			String today = DateUtil.getCurretDay("yyyy-MM-dd");
			// The counter key contains today's date, so it starts again from 0 each new day. Once
			// it reaches 10, no further work is done that day.
			int loaginLong = sputil.getValue(today + "_"
					+ "LoginLong", 0);
			if (loaginLong < 10) {
				String currentDate = DateUtil
						.getCurretDay("yyyy-MM-dd HH:mm:ss");
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// "LoginTime" must hold a "yyyy-MM-dd HH:mm:ss" string. If it is empty or
				// malformed, parse throws ParseException, which is caught below, and the counter
				// stays unchanged.
				String timer = sputil.getValue("LoginTime", "");
				try {
					long time1 = sdf.parse(currentDate).getTime();
					long time2 = sdf.parse(timer).getTime();
					long min = (time1-time2)/nm;
					// The counter is written only on ticks where the elapsed minutes are an exact
					// multiple of 30. For example, 90 minutes stores 3 and 0 minutes stores 0.
					if(min%30==0)
					{
						int count = (int) (min/30);
						loaginLong = count;
						// The count is capped at 10: 330 minutes gives 11, which is stored as 10.
						if (count>10) {
							loaginLong = 10;
						}
						if (loaginLong<=10) {
							sputil.setValue(today + "_"
									+ "LoginLong", loaginLong);
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void searchWarning() {
		if (olderEntity != null)
		{
			boolean isSearch=false;
			String timer = sputil.getValue(
					"olderWarningTimer", null);
			currentTimer = DateUtil
					.getCurretDay("yyyy-MM-dd HH:mm");
			// No stored marker means this is the first check, so a search runs now for the current
			// minute.
			if (timer ==null || "".equals(timer)) {
				timer=currentTimer;
				isSearch=true;
			}else {
				// A string comparison works here as a time comparison because both values use the
				// zero-padded "yyyy-MM-dd HH:mm" format. While the stored marker is still in the
				// future, no request is made.
				if (timer.compareTo(currentTimer) <= 0) {
					timer=currentTimer;
					isSearch=true;
				}else{isSearch=false;}
			}
			if (isSearch) {
				String newFiveMinute = DateUtil.getEndTimeByMinute(timer,
						"yyyy-MM-dd HH:mm",
						5);
				// The marker is written before the request goes out, so it moves on even if onFail
				// fires.
				sputil.setValue("olderWarningTimer",
						newFiveMinute);
				SearchCalendarEntity calendarEntity = new SearchCalendarEntity();
				// The user's hospital id is sent as the account, and the start of the window as
				// the date.
				calendarEntity.setUserAccount(olderEntity.getHospitalId());
				calendarEntity.setDate(timer);
				liveService.searchPushInfo("searchPushInfo", calendarEntity, new HttpListener()
				{
					@Override
					public void onSuccess(String json) {
						searchLiveDayMap(json);
					}
					@Override
					public void onFail(int code, String message) {
					}
				});
				
			}else{
				// Between searches, the cached map is still checked every minute, so an entry
				// saved earlier pops up when its minute's tick arrives.
				showCalendarWarning();
			}
		}
	}
	
	/** 获取提醒日程属性图 */
	private void searchLiveDayMap(String json) {
		Gson gson = new Gson();
		// The reply must be a JSON array of LiveDayEntity; any other shape makes Gson throw.
		List<LiveDayEntity> liveDayList = gson.fromJson(
				new String(json),new TypeToken<List<LiveDayEntity>>() {}.getType());
		OlderRemindEntity remindEntity = sputil.getObject("liveDayKey",
				OlderRemindEntity.class);
		if (remindEntity == null) {
			remindEntity = new OlderRemindEntity();
		}
		Map<String, LiveDayEntity> liveDayMap = remindEntity.getLiveDayMap();
		if (liveDayMap == null) {
			liveDayMap = new HashMap<String, LiveDayEntity>();
		}else {
			// On the tick whose minute is "00:00", the stored map is thrown away before merging,
			// which clears the previous day's reminders.
			if(currentTimer.split(" ")[1].equals("00:00"))
				liveDayMap = new HashMap<String, LiveDayEntity>();	
		}
		if (liveDayList != null && liveDayList.size() > 0) {
			for (int i = 0; i < liveDayList.size(); i++) {
				// push_time is split as "date time" and the seconds are dropped. For example, "...
				// 08:30:15" becomes the key "... 08:30", matching currentTimer's format. If two
				// items share a minute, the later one in the list wins.
				String year = liveDayList.get(i).getPush_time().split(" ")[0];
				String timer = liveDayList.get(i).getPush_time().split(" ")[1];
				String detailTimer = year + " " + timer.split(":")[0] + ":"
						+ timer.split(":")[1];
				liveDayMap.put(detailTimer, liveDayList.get(i));
			}
		}
		remindEntity.setLiveDayMap(liveDayMap);
		// The map is saved first because showCalendarWarning reads it back from storage, not from
		// this local.
		sputil.setObjct("liveDayKey", remindEntity);
		showCalendarWarning();
	}

	private void showCalendarWarning() {
		// When no class name is stored, the default is one of the excluded screens below, so no
		// dialog appears.
		String className = sputil.getValue("className", "com.eltevex.ui.CalendarDetailActivity");
		if (olderEntity != null)
		{
			remindEntity = sputil.getObject("liveDayKey",
					OlderRemindEntity.class);
			if (remindEntity!=null) {
				mapString = remindEntity.getLiveDayMap();	
				if (mapString!=null && mapString.size()>0) {
					// Only an exact match with the current minute's key shows a reminder.
					liveDayEntity=mapString.get(currentTimer);
					if (liveDayEntity !=null) {
						String content = liveDayEntity.getContent();
						if(content != null && !"".equals(content)
							&&!className.equals("com.eltevex.ui.CalendarActivity")
							&&!className.equals("com.eltevex.ui.CalendarDetailActivity")
							&&!className.equals("com.eltevex.ui.InitActivity")
							&&!className.equals("com.eltevex.ui.LoginActivity")
							&&!className.equals("com.eltevex.ui.Login2Activity")
							&&!className.equals("com.eltevex.ui.InputInfoActivity")
							&&!className.equals("com.eltevex.ui.RegistTipsActivity")
							&&!className.equals("com.eltevex.ui.BindActivity")
							&&!className.equals("com.eltevex.ui.KinshipVisionActivity")
							&&!className.equals("com.eltevex.ui.VideoCallActivity"))
						{
							// Any dialog still open is dismissed first, so at most one is held in
							// mDialog.
							if (mDialog != null) {
								mDialog.dismiss();
								mDialog = null;
							}
							mDialog = new Dialog(mcontext, R.style.Dialog);
							mDialog.setContentView(R.layout.message_dialog);
							TextView tv = (TextView) mDialog
									.findViewById(R.id.dialog_title);
							tv.setText(content);
							Button dialogBuOK = (Button) mDialog
									.findViewById(R.id.dialog_ok);
							dialogBuOK.setOnClickListener(this);
							dialogBuOK.setText(mcontext
									.getString(R.string.base_ok));
							Button dialogBuCancle = (Button) mDialog
									.findViewById(R.id.dialog_cancle);
							dialogBuCancle.setOnClickListener(this);
							dialogBuCancle.setText(mcontext
									.getString(R.string.base_cancle));
							// The system-alert window type lets the dialog appear from a receiver
							// context, which has no activity window of its own.
							mDialog.getWindow().setType(
									WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
							mDialog.show();
						}
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The entry is removed and persisted before the server call, so the reminder is dropped
		// locally whether or not the update succeeds.
		mapString.remove(currentTimer);
		remindEntity.setLiveDayMap(mapString);
		sputil.setObjct("liveDayKey", remindEntity);
		switch (v.getId()) {
		case R.id.dialog_ok:
			updateFlag(true);
			break;
		case R.id.dialog_cancle:
			updateFlag(false);
			break;
		default:
			break;
		}
	}

	/**
	 * The item's pop flag is set to "1" and sent to the server. Both callbacks dismiss the dialog,
	 * and when intentUrl is true (the OK button) they save the item id and open the detail screen
	 * for the item's day.
	 */
	private void updateFlag(final boolean intentUrl) {
		if (liveDayEntity!=null) {
			// These are copied into finals because the anonymous listener needs final values, and
			// a later tick may replace liveDayEntity before the reply arrives.
			final LiveDayEntity entity = liveDayEntity;
			final String dateResult = DateUtil.changeTime(liveDayEntity.getPush_time(),
					"yyyy-MM-dd");
			liveDayEntity.setPop_flag("1");
			liveService.modify("modifyFlagById", liveDayEntity, new HttpListener() {
				@Override
				public void onSuccess(String json) {
					if (mDialog != null) {
						mDialog.dismiss();
						mDialog = null;
					}
					if (intentUrl) {
						sputil.setValue("calendarId",entity.getLive_day_id());
						Intent intent = new Intent(mcontext, CalendarDetailActivity.class);
						intent.putExtra("calendarDate", dateResult);
						intent.putExtra("calendarUrl","other");
						// NEW_TASK is required to start an activity from a non-activity context
						// such as this receiver's.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mcontext.startActivity(intent);
					} 
				}
				@Override
				public void onFail(int code, String message) {
					if (mDialog != null) {
						mDialog.dismiss();
						mDialog = null;
					}
					if (intentUrl) {
						sputil.setValue("calendarId",entity.getLive_day_id());
						Intent intent = new Intent(mcontext, CalendarDetailActivity.class);
						intent.putExtra("calendarDate", dateResult);
						intent.putExtra("calendarUrl","other");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mcontext.startActivity(intent);
					} 
				}
			});
		}
	}
}
