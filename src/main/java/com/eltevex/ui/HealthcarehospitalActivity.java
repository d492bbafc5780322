/*
 * Health-section screen that does its setup in onStart, each time it becomes visible. It binds the
 * views, sets a background from CommonUtil, and reads the saved user entity from preferences. It
 * then shows a loading indicator and asks CommonUtil.searchScore to answer through scoreHandler.
 * It also wires the tiles and buttons that open the video, theater, sport, health record and music
 * screens, and fills the weather line from cached data. Keys 1 to 5 open the same screens as the
 * clicks. Back clears the fields and pending handler messages before finishing.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

public class HealthcarehospitalActivity extends BaseActivity {

	@Override
	public int getPageTitleContent() {
		return R.string.title_healthcarhospital;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.healthcarehospital;
	}

	/**
	 * Left empty because setup lives in onStart, so views, listeners and data are all refreshed on
	 * every return to this screen.
	 */
	@Override
	public void init() {

	}

	private ImageView ivIcon;
	private LinearLayout layout;
	private TextView main_menu_weather;
	private TextView main_menu_older;
	private Button health_music;
	private Button health_info;
	private LinearLayout lay_vido;// 视频
	private LinearLayout lay_sport;// 运动健身
	private LinearLayout lay_xiqu;// 梨园春色
	private OlderEntity olderEntity;
	/**
	 * Set to true by any message the score handler receives, even one with no entity, so the
	 * loading indicator does not stay up when the lookup returns nothing.
	 */
	private boolean isScore = false;// 记录是否查询完积分

	@Override
	protected void onStart() {
		super.onStart();
		// Must run first, because the background, listeners and weather text below all dereference
		// these view fields.
		initController();
		BitmapDrawable drawable = CommonUtil
				.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		// 用户信息
		SPUtil sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);

		// Shown before the query starts so that scoreHandler, through checkLoad, is the one that
		// hides it.
		startLoading(null);
		CommonUtil.searchScore(olderEntity, this, scoreHandler);
		initUrl();
		initWeath();
	}

	
	private void initController() {
		ivIcon = (ImageView) this.findViewById(R.id.bind_icon);
		layout = (LinearLayout) this.findViewById(R.id.bg);
		main_menu_weather = (TextView) findViewById(R.id.main_menu_weather);
		main_menu_older = (TextView) findViewById(R.id.main_menu_older);
		health_music = (Button) findViewById(R.id.health_music);
		health_info = (Button) findViewById(R.id.health_info);
		lay_vido = (LinearLayout) findViewById(R.id.lay_vido);
		lay_sport = (LinearLayout) findViewById(R.id.lay_sport);
		lay_xiqu = (LinearLayout) findViewById(R.id.lay_xiqu);
	}

	/**
	 * Nulls the view fields and entity, then drops queued score messages, so a late reply cannot
	 * update a finishing screen.
	 */
	private void clear() {
		ivIcon = null;
		layout = null;
		main_menu_weather = null;
		main_menu_older = null;
		health_music = null;
		health_info = null;
		lay_vido = null;
		lay_sport = null;
		olderEntity = null;
		scoreHandler.removeCallbacksAndMessages(null);
		System.gc();
	}

	@SuppressLint("HandlerLeak")
	private Handler scoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			// The screen text changes only for what == 1 with a non-null object; that entity then
			// replaces the one read from preferences.
			if (1 == what) {
				if (msg.obj != null) {
					olderEntity = (OlderEntity) msg.obj;
					// The null check on main_menu_older skips the update after clear() has run.
					if (olderEntity != null && main_menu_older != null) {
						// 获取积分
						String name = olderEntity.getName();
						String score = olderEntity.getScore();
						String junciCode = olderEntity.getJunciCode();
						// When the member code is null or empty, the hospital id is shown in its
						// place.
						if (junciCode == null || "".equals(junciCode)) {
							junciCode = olderEntity.getHospitalId();
						}
						String detail = "";
						// Line breaks are removed from the name; e.g. name "X\nY", code "A1",
						// score "20" gives "XY  |  会员号：A1   |  积分：20", while an empty name gives
						// just "会员号：A1  |  积分：20".
						if (name != null && !"".equals(name)) {
							name = name.replaceAll("\n", "");
							detail = name + "  |  会员号：" + junciCode+ "   |  积分："
									+ score;
						} else {
							detail = "会员号：" + junciCode + "  |  积分："
									+ score;
						}
						main_menu_older.setText(detail);
						CommonUtil.showUserIcon(olderEntity.getSex(),
								olderEntity.getIcon(), ivIcon,
								HealthcarehospitalActivity.this, false);
					}
				}
			}
			isScore = true;
			checkLoad();
		};
	};

	
	private void initUrl() {
		// 视频
		lay_vido.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent it = new Intent(HealthcarehospitalActivity.this,
						VideoActivity.class);
				startActivity(it);
			}
		});
		// 梨园春色
		lay_xiqu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(HealthcarehospitalActivity.this,
						GrandTheaterActivity.class);
				startActivity(it);
			}
		});
		// 运动健身
		lay_sport.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent it = new Intent(HealthcarehospitalActivity.this,
						SportActivity.class);
				startActivity(it);
			}
		});
		health_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(HealthcarehospitalActivity.this,
						HealthRecordActivity.class);
				startActivity(intent);
			}
		});

		health_music.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(HealthcarehospitalActivity.this,
						MusicNurseActivity.class);
				startActivity(intent);
			}
		});
	}

	// 获取天气情况
	private void initWeath() {
		SPUtil sputil = new SPUtil(this);
		WeatherEntity entity = sputil.getObject("cityWeater",
				WeatherEntity.class);
		// Covers a missing cache entry, a null forecast array and an empty one with the same
		// fallback text.
		if (entity == null || entity.getWeatherInfs() == null
				|| entity.getWeatherInfs().length == 0) {
			main_menu_weather.setText("未加载到天气数据");
		} else {
			// Only the first forecast entry is shown, with its day temperature, weather and air
			// description.
			WeatherDetailEntity detail = entity.getWeatherInfs()[0];
			if (detail != null) {
				String weath = detail.getWeather();
				String tempeDay = detail.getTempertureOfDay();
				String feel = detail.getPmTwoPointFiveDesc();
				main_menu_weather.setText("温度：" + tempeDay + "   天气：" + weath
						+ "   空气：" + feel);
			} else {
				main_menu_weather.setText("未加载到天气数据");
			}
		}
	}

	/**
	 * Only the score flag gates hiding the indicator, so it closes once the handler has run.
	 */
	private void checkLoad() {
		if (isScore) {
			stopLoading();
		}
	}

	@Override
	public void startLoading(String message) {
		super.startLoading(message);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Intent it = null;
		Log.e("onKeyUp", "onKeyUp------" + keyCode);
		// Each number key first moves focus to its matching tile or button and then opens the same
		// screen as a click would; super.onKeyUp still runs afterwards for every key, back
		// included.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			break;
		case KeyEvent.KEYCODE_1:// 视频
			lay_vido.requestFocus();
			it = new Intent(HealthcarehospitalActivity.this,
					VideoActivity.class);
			startActivity(it);
			break;
		case KeyEvent.KEYCODE_2:// 梨园春
			lay_xiqu.requestFocus();
			it = new Intent(HealthcarehospitalActivity.this,
					GrandTheaterActivity.class);
			startActivity(it);
			break;
		case KeyEvent.KEYCODE_3:// 运动健身
			lay_sport.requestFocus();
			it = new Intent(HealthcarehospitalActivity.this,
					SportActivity.class);
			startActivity(it);
			break;
		case KeyEvent.KEYCODE_4:// 音乐护理
			health_music.requestFocus();
			it = new Intent(HealthcarehospitalActivity.this,
					MusicNurseActivity.class);
			startActivity(it);
			break;
		case KeyEvent.KEYCODE_5:// 健康档案
			health_info.requestFocus();
			it = new Intent(HealthcarehospitalActivity.this,
					HealthRecordActivity.class);
			startActivity(it);
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Log.e("onBackPressed", "onBackPressed");
		// Runs before finish so the handler's queue is emptied and the views are released first.
		clear();
		this.finish();
	}

}
