/*
 * Main menu screen for a logged-in elderly user, driven from onStart once validateUser has loaded
 * the current user record from shared preferences. It fills the header (weather, lunar date,
 * weekday) from a per-day preference cache or from async fetches posted back to its Handlers. It
 * awards daily login points and syncs the phone SDK settings in the application object. It asks
 * the data service for the menu content and fills the carousels, activity, task and profile areas
 * from that one response. Menu buttons and digit keys 1 to 5 re-run a login request before opening
 * each target screen.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.entity.ActivitesEntity;
import com.norsanix.entity.NorsanixMainEntity;
import com.norsanix.entity.GuangDianUserEntity;
import com.norsanix.entity.LovePushEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.ScoreConfigEntity;
import com.norsanix.entity.newp.AdvertEntity;
import com.norsanix.entity.newp.LiveDayEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.AdverPagerAdapter;
import com.eltevex.adapter.HomePagerAdapter;
import com.eltevex.application.HealthApplication;
import com.eltevex.entity.HoroscopeEntity;
import com.eltevex.entity.ShareOlderEntity;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.HoroscopeUtil;
import com.eltevex.util.MapUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.AutoScrollViewPager;
import com.zennetra.stb.StbConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

import qmw.lib.http.RequestParams;

public class MainMenuActivity extends BaseActivity {
	/**
	 * Current user record read from the "OLDER" preference in validateUser; every later step,
	 * including login on each menu click, reads its hospital id, junci code or password.
	 */
	private OlderEntity entity = null;
	private SPUtil spUtil = null;
	private CommonService commonService = null;
	private List<LovePushEntity> videoList = null;
	private HomePagerAdapter homeimagePagerAdapter = null;
	private WeatherEntity weatherEntity = null;
	private HoroscopeEntity horoscopeEntity = null;
	private List<ActivitesEntity> listActivity = null;

	/**
	 * Parsed response of the searchMainMenuInfo call; it is set only in that call's success
	 * callback, and the init*Data methods that read it run only after it is set.
	 */
	private NorsanixMainEntity result;

	private RelativeLayout lay_adv;
	private List<AdvertEntity> list = null;
	// 轮播的广告集合
	private AdverPagerAdapter imagePagerAdapter = null;
	/**
	 * City used for both the weather request and the menu search: the "cityName" preference if
	 * non-empty, otherwise the city stored on the user record.
	 */
	private String cityname = null;

	private Button main_menu_btn_calendar, main_menu_btn_home, main_menu_btn_activity, main_menu_btn_tip;
	private RelativeLayout main_menu_home, calendar;
	private Button main_menu_health;

	private TextView main_menu_weather, main_menu_active, main_menu_hor,
			week_china, week_month, week_date;

	private TextView main_menu_task;
	private TextView main_menu_older;
	private TextView main_menu_imageview;
	private AutoScrollViewPager viewPager;
	private AutoScrollViewPager home_pager;
	private ImageView ivIcon;
	private RelativeLayout layout;

	@Override
	public int getPageTitleContent() {
		return R.string.title_main_menu;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.main_menu;
	}

	@Override
	public void init() {
	}

	/**
	 * Left empty so the default back handling does not finish the screen; the back key is handled
	 * in onKeyUp instead, which clears state and returns to login.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * The order matters: validateUser must set entity and return true before anything else runs,
	 * because every later step dereferences it. initController must bind the views before initUrl
	 * attaches listeners and initWeather writes the date text. initWeather must set cityname
	 * before initView sends it to the server.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// 对登录用户身份进行判断

		boolean isLogin = validateUser();
		if (isLogin) {
			spUtil = new SPUtil(this);
			commonService = new CommonService(this);
			initController();
			initUrl();
			// 调用地图接口方法
			initWeather();
			// 调用老人积分信息方法
			saveUserScore();
			initView();
			sendMessage();
		}
	}

	// 调用软件厂商的接口获取用户信息
	private void getUserInfo() {
		new Thread(new Runnable() {
			String userInfo = "";

			@Override
			public void run() {
				SoapObject soapObject;
				try {
					StbConfig.SysConfigData sysConfigData = StbConfig.getConfigData();

					final String stbId = new String(sysConfigData.mStbId
							.toString().getBytes("UTF-8"));
					// 指定WebService的命名空间和调用的方法名
					String methodName = "queryByStbId";
					soapObject = new SoapObject(NAMESPACE, methodName);
					// 设置需调用WebService接口需要传入的参数
					soapObject.addProperty("arg0", stbId);
					// 生成调用WebService方法的SOAP请求信息,并指定SOAP的版本
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.bodyOut = soapObject;
					// 设置是否调用的是.net开发的WebService
					envelope.dotNet = false;
					// 生成调用WebService方法的HTTP请求信息,并指定WebService
					HttpTransportSE transport = new HttpTransportSE(WSDL_URI);
					// 调用WebService
					transport.call(null, envelope);
					// 获取返回的数据

					SoapObject s = (SoapObject) envelope.bodyIn;
					// 获取返回的结果
					userInfo = s.getProperty(0).toString();

					Message message = soapHandler.obtainMessage();
					message.obj = userInfo;
					message.what = 0;
					soapHandler.sendMessage(message);

				} catch (IOException e) {
					e.printStackTrace();
					userInfo = e.getMessage();
					Message message = soapHandler.obtainMessage();
					message.obj = userInfo;
					message.what = 1;
					soapHandler.sendMessage(message);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					userInfo = e.getMessage();
					Message message = soapHandler.obtainMessage();
					message.what = 1;
					message.obj = userInfo;
					soapHandler.sendMessage(message);
				}
			}
		}).start();
	}

	@SuppressLint("HandlerLeak")
	private Handler soapHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				String messageInfo = msg.obj.toString();
				if (messageInfo == null || "".equals(messageInfo)
						|| "0001".equals(messageInfo)
						|| "9999".equals(messageInfo)) {
					// 查询错误
				} else {
					saveUserInfo(messageInfo);
				}
			}
		};
	};

	// 获取到软件厂商信息
	private void saveUserInfo(String messageInfo) {
		final Gson gson = new Gson();
		commonService = new CommonService(this);
		GuangDianUserEntity guangdian = gson.fromJson(messageInfo,
				GuangDianUserEntity.class);
		guangdian.setAccount(entity.getHospitalId());
		commonService.search("saveGuangdianInfo", guangdian,
				new HttpListener() {

					@Override
					public void onSuccess(String json) {
						stopLoading();
						Log.d("广电", "成功");
						OlderEntity entity = gson.fromJson(json,
								OlderEntity.class);
						String errorCode = entity.getErrorCode();
						if (errorCode != null && !"".equals(errorCode)) {
							if (errorCode.equals("13")) {
								CommonUtil.updateOlderInfo(MainMenuActivity.this, entity);
							}
						}
					}

					@Override
					public void onFail(int code, String message) {
						stopLoading();
						Log.d("广电", "失败");
					}
				});
	}

	/**
	 * Keeps the application's phone SDK settings bound to the logged-in user: first use creates
	 * them and initialises the SDK, while a user change or an "error" intent extra resets them and
	 * re-initialises only the account.
	 */
	private void sendMessage() {
		// 同步无症惦记人员配置信息
		HealthApplication app = (HealthApplication) getApplication();
		if (app.mSettingParam == null) {
			// 初始化报名手机及其他值
			app.initDefalutSettingParam(entity.getJunciCode(),
					entity.getName());
			app.initPhoneSDK();
		} else {
			try {
				// 当前存储的用户和当前登录的用户不是同一个用户
				String junciCode = app.mSettingParam.getString("user");
				// The stored "user" value includes K_SUFFIX, so the suffix is appended here too
				// before comparing; without it the two strings would never match and the account
				// would be reset on every start.
				String userJunCiCode = entity.getJunciCode() + HealthApplication.K_SUFFIX;
				if (!junciCode.equals(userJunCiCode)) {
					// 初始化报名手机及其他值
					app.initDefalutSettingParam(entity.getJunciCode(),
							entity.getName());
					app.initPhoneAccount();
				} else {
					// An "error" extra forces a reset even for the same user; an empty string or
					// the literal text "null" is treated as no error.
					String error = getIntent().getStringExtra("error");
					if (error != null && !"".equals(error)
							&& !"null".equals(error)) {
						// 初始化报名手机及其他值
						app.initDefalutSettingParam(entity.getJunciCode(),
								entity.getName());
						app.initPhoneAccount();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	// 控件初始化
	private void initController() {
		// All view lookups happen here, once per onStart, and must run before initUrl and the data
		// callbacks touch these fields.
		layout = (RelativeLayout) findViewById(R.id.bg);
		ivIcon = (ImageView) findViewById(R.id.main_menu_icon);
		lay_adv = (RelativeLayout) findViewById(R.id.lay_adv);
		viewPager = (AutoScrollViewPager) findViewById(R.id.view_pager);
		home_pager = (AutoScrollViewPager) findViewById(R.id.home_pager);

		main_menu_active = (TextView) findViewById(R.id.main_menu_active);
		calendar = (RelativeLayout) findViewById(R.id.calendar);
		main_menu_home = (RelativeLayout) findViewById(R.id.main_menu_home);
		main_menu_health = (Button) findViewById(R.id.main_menu_health);

		main_menu_btn_calendar = (Button) findViewById(R.id.main_menu_btn_calendar);
		main_menu_btn_home = (Button) findViewById(R.id.main_menu_btn_home);
		main_menu_btn_activity = (Button) findViewById(R.id.main_menu_btn_activity);
		main_menu_btn_tip = (Button) findViewById(R.id.main_menu_btn_tip);

		main_menu_weather = (TextView) findViewById(R.id.main_menu_weather);

		week_china = (TextView) findViewById(R.id.week_china);
		week_month = (TextView) findViewById(R.id.week_month);
		week_date = (TextView) findViewById(R.id.week_date);
		main_menu_hor = (TextView) findViewById(R.id.main_menu_hor);
		main_menu_task = (TextView) findViewById(R.id.main_menu_task);
		main_menu_older = (TextView) findViewById(R.id.main_menu_older);
		main_menu_imageview = (TextView) findViewById(R.id.main_menu_imageview);

		// 设置列表界面背景图片
		BitmapDrawable bd = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(bd);
		BitmapDrawable advertabg = CommonUtil.setBackgroundId(
				getApplicationContext(), R.drawable.adv_bg);
		lay_adv.setBackgroundDrawable(advertabg);
	}

	// 事件监听
	private void initUrl() {
		/*
		 * 日历图标的事件监听
		 */
		main_menu_btn_calendar.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					calendar.setBackgroundResource(R.drawable.menu_calendar);
				} else {
					calendar.setBackgroundResource(R.drawable.menu_uncalendar);
				}
			}
		});

		// Calendar, family, tips and personal-centre clicks all go through login, which
		// re-authenticates and opens the target class only on success.
		main_menu_btn_calendar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login(entity, CalendarActivity.class);
			}
		});

		/*
		 * 家庭图标事件的触发
		 */
		main_menu_btn_home.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					main_menu_home
							.setBackgroundResource(R.drawable.content_select);
				} else {
					main_menu_home
							.setBackgroundResource(R.drawable.content_unselect);
				}
			}
		});

		main_menu_btn_home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login(entity, HomeListActivity.class);
			}
		});

		/*
		 * 医院贴士的点击事件
		 */
		main_menu_btn_tip.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				login(entity, HealthcarehospitalActivity.class);
			}

		});

		/*
		 * 活动贴士的事件点击
		 */
		main_menu_btn_activity.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					main_menu_active
							.setBackgroundResource(R.drawable.activity_select);
				} else {
					main_menu_active
							.setBackgroundResource(R.drawable.activity_unselect);
				}
			}
		});

		// Unlike the other buttons, this opens the news screen directly without a login round
		// trip. It passes the current profile, weather and activity texts plus the activity count,
		// which is 0 while listActivity is still null.
		main_menu_btn_activity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				main_menu_btn_activity.requestFocus();
				Intent intentHomeH = new Intent(MainMenuActivity.this,
						NewsHomeActivity.class);
				intentHomeH.putExtra("main_menu_older",
						main_menu_older.getText().toString());
				intentHomeH.putExtra("main_menu_weather",
						main_menu_weather.getText().toString());
				intentHomeH.putExtra("main_menu_active", main_menu_active
						.getText().toString());
				intentHomeH.putExtra("listActivity", listActivity == null ? 0 : listActivity.size());
				startActivity(intentHomeH);
			}

		});

		/*
		 * 用户信息的事件监听
		 */
		main_menu_health.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login(entity, APersonCenterActivity.class);
			}
		});
	}

	// 初始化异步调用地图接口，并且等接口调用以后可以进行前台界面的赋值。
	private void initWeather() {
		// 进行前台页面的赋值和地图接口的调用
		cityname = spUtil.getValue("cityName", null);
		// An empty preference value counts as unset, the same as null.
		if (cityname == null || "".equals(cityname)) {
			cityname = entity.getCity_name();
		}
		// 判断当前城市下的天气信息是否需要重新获取;获取当前日期与天气信息获取的日期
		String spDate = spUtil.getValue("cityWeater_date", null);
		String currentDate = DateUtil.getCurretDay("yyyy-MM-dd");

		//判断界面初始化的时候时间的显示情况。
		String china = CommonUtil.getWeek();
		week_china.setText(china);
		// currentDate has the form yyyy-MM-dd, so index 2 of the split is the day and index 1 the
		// month; for example "05" and "11" would show as the day text "05" and "11月".
		String day = currentDate.split("-")[2];
		week_date.setText(day);
		String month = currentDate.split("-")[1];
		week_month.setText(month + "月");

		// 判断是否更新地图数据
		if (spDate != null && spDate.equals(currentDate)) {
			// 不需要刷新天气信息
			weatherEntity = spUtil.getObject("cityWeater", WeatherEntity.class);
			horoscopeEntity = spUtil.getObject("horoscope",
					HoroscopeEntity.class);
			// The cache is trusted only when it was written today. Weather and lunar data are
			// handled separately, so a missing cached weather object triggers only the weather
			// fetch, and the same holds for the horoscope.
			if (weatherEntity != null) {
				loadWeater();
			} else {
				MapUtil.getWeatherInform(cityname, handler);
			}
			if (horoscopeEntity != null) {
				loadHoroscope();
			} else {
				HoroscopeUtil.getData(currentDate, horsoceHandler);
			}
		} else {
			// 重新获取天气信息
			spUtil.setValue("cityWeater_date", currentDate);
			// The date is stored before the fetches return, so a failed fetch still marks today as
			// fetched. The next start on the same day then finds no cached object and refetches
			// through the branch above.
			MapUtil.getWeatherInform(cityname, handler);
			HoroscopeUtil.getData(currentDate, horsoceHandler);
		}
	}

	/*
	 * 地图接口返回的天气对象
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			// A reply counts as success only when what is 1 and obj is non-null; it is then cached
			// under "cityWeater" so later starts the same day skip the network call.
			if (1 == what && msg.obj != null) {
				// 存储
				weatherEntity = (WeatherEntity) msg.obj;
				spUtil.setObjct("cityWeater", weatherEntity);
				loadWeater();
			} else {
				main_menu_weather.setText("未加载到天气数据");
			}
		}
	};

	/**
	 * Shows only the first day of the returned forecast array; a null entity, a null array or an
	 * empty array all fall back to the same "no data" text.
	 */
	private void loadWeater() {
		if (weatherEntity != null && weatherEntity.getWeatherInfs() != null) {
			WeatherDetailEntity []detailb = weatherEntity.getWeatherInfs();
			WeatherDetailEntity detail = detailb.length > 0 ? detailb[0] : null;
			if (detail != null) {
				String weather = detail.getWeather();
				String point = detail.getPmTwoPointFiveDesc();
				main_menu_weather.setText("温度："
						+ detail.getTempertureOfDay() + "   天气：" + weather
						+ "   空气：" + point);
			} else {
				main_menu_weather.setText("未加载到天气数据");
			}
		} else {
			main_menu_weather.setText("未加载到天气数据");
		}
	}

	/*
	 * 农历接口返回的对象
	 */

	@SuppressLint("HandlerLeak")
	private Handler horsoceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			// Same contract as the weather handler: what 1 with a non-null object is stored under
			// "horoscope" and shown, while anything else shows the lunar "no data" text.
			if (1 == what && msg.obj != null) {
				// 存储
				horoscopeEntity = (HoroscopeEntity) msg.obj;
				spUtil.setObjct("horoscope", horoscopeEntity);
				loadHoroscope();
			} else {
				main_menu_hor.setText("未加载到农历数据");
			}
		}
	};

	private void loadHoroscope() {
		if (horoscopeEntity != null) {
			// Text is passed through Html.fromHtml, so any markup in the lunar fields is rendered
			// rather than shown literally.
			String rtn = horoscopeEntity.getLunarYear()
					+ horoscopeEntity.getLunar() + "["
					+ horoscopeEntity.getAnimalsYear() + "]";
			main_menu_hor.setText(Html.fromHtml(rtn));
		} else {
			main_menu_hor.setText("未加载到农历数据");
		}
	}

	// 下面是积分赋值的逻辑
	private void saveUserScore() {
		// 每天登录30增加一次积分
		String today = DateUtil.getCurretDay("yyyy-MM-dd");
		// Both counters are keyed by today's date string, such as "<today>_LoginLong", so they
		// reset each day without explicit cleanup.
		int loginLong = spUtil.getValue(today + "_" + "LoginLong", 0);
		int loginScoreCount = spUtil
				.getValue(today + "_" + "LoginScoreCount", 0);
		// Awards one LOGIN_HALFHOUR point per unit that LoginLong is ahead of the awarded count.
		// For example, LoginLong 3 and LoginScoreCount 1 make two saveSore calls and store 3, so a
		// later start the same day awards nothing until LoginLong grows.
		if (loginLong - loginScoreCount > 0) {
			for (int i = 0; i < (loginLong - loginScoreCount); i++) {
				loginScoreCount++;
				CommonUtil.saveSore(entity.getHospitalId(), "LOGIN_HALFHOUR",
						this, true);
			}
			spUtil.setValue(today + "_" + "LoginScoreCount", loginScoreCount);
		}

		// 每天登录给一次积分（标记每一天的第一次登录）
		String spDate = spUtil.getValue("LoginDate", "");
		// LoginDate holds the last day the daily bonus was given, so LOGIN_EVERYDAY is awarded at
		// most once per day per stored date, and LoginTime records the full timestamp of that
		// first entry.
		if (!today.equals(spDate)) {
			spUtil.setValue("LoginDate", today);
			// 保留入口日期
			spUtil.setValue("LoginTime",
					DateUtil.getCurretDay("yyyy-MM-dd HH:mm:ss"));

			CommonUtil.saveSore(entity.getHospitalId(), "LOGIN_EVERYDAY", this,
					true);
		}
	}

	/*
	 * 调用初始化方法，获取热推和轮播图片信息
	 */
	private void initView() {
		// The loading indicator is stopped in both callbacks, so it is never left showing after
		// the request ends.
		startLoading(null);
		NorsanixMainEntity schEntity = new NorsanixMainEntity();
		schEntity.setSchHospitalId(entity.getHospitalId());
		schEntity.setSchActivityType("ACTIVITES_TYPE_NEARBY");
		String today = DateUtil.getCurretDay("yyyy-MM-dd HH:mm");
		schEntity.setSchDateTime(today);

		schEntity.setSchCityName(cityname);

		// 调用数据服务的底层接口：获取按类别区分的数据
		commonService.search("searchMainMenuInfo", schEntity,
				new HttpListener() {

					@Override
					public void onSuccess(String json) {
						// The five init methods all read result; initScoreData also rewrites the
						// stored user record, and stopLoading runs only after they complete.
						Gson gson = new Gson();
						result = gson.fromJson(json,
								NorsanixMainEntity.class);

						// 初始化热门推荐的数据
						initLovePushData();

						// 初始化活动贴士信息
						initActivityData();

						// 初始化轮播广告
						initAdvertData();

						// 初始化老人的积分信息
						initScoreData();
						
						//初始化任务贴士
						initLiveDayData();

						stopLoading();
					}

					@Override
					public void onFail(int code, String message) {
						// On failure result stays as before, so the carousels and texts keep their
						// layout defaults.
						stopLoading();
					}
				});
	}

	/**
	 * 读取sp中记录的当前老人，没有记录时跳转到初始化或登录界面
	 */
	private boolean validateUser() {
		// Recreates spUtil because clear may have nulled it on an earlier pass.
		spUtil = new SPUtil(this);
		ShareOlderEntity ShareolderList = spUtil.getObject("olderList",
				ShareOlderEntity.class);
		boolean is_all = false;
		// With no stored user list this clears state and opens InitActivity. With a list but no
		// current "OLDER" record it clears and opens LoginActivity. In both cases it finishes this
		// screen and returns false so onStart does no further work.
		if (ShareolderList == null
				|| ShareolderList.getOlderEntityMap() == null
				|| ShareolderList.getOlderEntityMap().size() < 0) {// 没有绑定老人，需要将信息设置为空
			clear();
			Intent intent = new Intent(this, InitActivity.class);
			startActivity(intent);
			finish();
		} else {
			entity = spUtil.getObject("OLDER", OlderEntity.class);
			if (entity == null) {
				clear();
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
				finish();
			} else {
				// 如果有一个老人
				is_all = true;
			}
		}
		return is_all;
	}

	private void initActivityData() {
		// The first activity's date is expected as "date time" with a colon-separated time. For
		// example, a time part "14:30:00" is trimmed to "14:30" and shown above the title on a new
		// line via the br tag.
		listActivity = result.getListActivity();
		if (listActivity != null && listActivity.size() > 0) {
			String date = listActivity.get(0).getActivities_date();
			String act_date = date.split(" ")[0];
			String time = date.split(" ")[1].split(":")[0] + ":"
					+ date.split(" ")[1].split(":")[1];
			String rtn = act_date + " " + time + "    " + "<br/>"
					+ listActivity.get(0).getActivities_title();
			main_menu_active.setText(Html.fromHtml(rtn));
		} else {
			main_menu_active.setText("暂无可报名活动");
		}
	}

	private void initLovePushData() {
		videoList = result.getLovePushList();

		// A null list becomes empty, and an empty list gets one blank entry so the home pager
		// always has at least one page to show.
		if (videoList == null) {
			videoList = new ArrayList<LovePushEntity>();
		}
		if (videoList != null && videoList.size() == 0) {
			LovePushEntity entity = new LovePushEntity();
			videoList.add(entity);
		}
		// 判断界面消息部分中的消息类型
		String newImage = result.getHasNewInfo();

		// Only the exact string "true" shows the new-message marker; null or any other value hides
		// it with GONE, so it takes no space.
		if ("true".equals(newImage)) {
			main_menu_imageview.setVisibility(View.VISIBLE);
		} else {
			main_menu_imageview.setVisibility(View.GONE);
		}
		homeimagePagerAdapter = new HomePagerAdapter(this, videoList);
		home_pager.setAdapter(homeimagePagerAdapter);
		// Rotates every 6000 ms in a cycle. Disabling and making the pager non-focusable keeps
		// remote-control focus on the menu buttons instead of the carousel.
		home_pager.setInterval(6000);
		home_pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_NONE);
		home_pager.setCycle(true);
		home_pager.setBorderAnimation(true);
		home_pager.startAutoScroll();
		home_pager.setEnabled(false);
		home_pager.setFocusable(false);
	}

	private void initAdvertData() {
		list = result.getList();
		if (list == null) {
			list = new ArrayList<AdvertEntity>();
		}
		// With no adverts, one placeholder entry pointing at the default image path is added so
		// the advert pager is never empty.
		if (list.size() == 0) {
			AdvertEntity entity = new AdvertEntity();
			entity.setAdvert_img("upload/advertdefault/default.png");
			list.add(entity);
		}
		imagePagerAdapter = new AdverPagerAdapter(this, list);
		viewPager.setAdapter(imagePagerAdapter);
		// Adverts rotate every 10000 ms, slower than the home pager; they are also disabled and
		// non-focusable so they never take key focus.
		viewPager.setInterval(10000);
		viewPager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_NONE);
		viewPager.setCycle(true);
		viewPager.setBorderAnimation(true);
		viewPager.startAutoScroll();
		viewPager.setEnabled(false);
		viewPager.setFocusable(false);
	}

	private void initScoreData() {
		// 设置积分规则配置的数据
		ScoreConfigEntity scoreConfigEntity = result.getScoreConfigEntity();
		// When the server returns a score config, its user score (empty or null becomes "0") is
		// written into entity. The record is then saved both as the current "OLDER" record and in
		// the "olderList" map under its hospital id, keeping the two stores in step.
		if (scoreConfigEntity != null) {
			String orgScore = scoreConfigEntity.getUserScore();
			if (orgScore == null || "".equals(orgScore)) {
				orgScore = "0";
			}
			entity.setScore(orgScore);
			// 将当前老人的积分同步到sp中
			spUtil.setObjct("OLDER", entity);

			ShareOlderEntity ShareolderList = spUtil.getObject("olderList",
					ShareOlderEntity.class);
			HashMap<String, OlderEntity> mapList = ShareolderList
					.getOlderEntityMap();
			mapList.put(entity.getHospitalId(), entity);
			ShareolderList.setOlderEntityMap(mapList);
			spUtil.setObjct("olderList", ShareolderList);
		}
		// 设置老人个人信息
		if (entity != null) {
			String name = entity.getName();
			String score = entity.getScore();
			String code = entity.getJunciCode();
			// Falls back to the hospital id when there is no junci code, so the label always shows
			// some account number.
			if (code == null || "".equals(code)) {
				code = entity.getHospitalId();
			}
			String rtnInfo = "";
			if (name != null && !"".equals(name)) {
				// Newlines are removed so the name stays on the single label line. Without a name,
				// the label starts directly with the junci number and score.
				name = name.replaceAll("\n", "");
				rtnInfo = name + "  |  " + "君慈号：" + code + "   |  " + "积分："
						+ score;
			} else {
				rtnInfo = "君慈号：" + code + "  |  " + "积分：" + score;
			}

			main_menu_older.setText(rtnInfo);
			CommonUtil.showUserIcon(entity.getSex(), entity.getIcon(), ivIcon,
					this, false);
		}

	}
	
	private void initLiveDayData(){
		List <LiveDayEntity> liveDayList=result.getLiveDayList();
		if(liveDayList!=null&&liveDayList.size()>0){
			LiveDayEntity liveDayEntity = liveDayList.get(0);
			String returnContent=liveDayEntity.getContent();
			// push_time is split like the activity date: the time after the space is cut to hours
			// and minutes. If the content is empty, the task text is left unchanged rather than
			// set to "no task".
			String pushTime=liveDayEntity.getPush_time().split(" ")[1];
			pushTime=pushTime.split(":")[0]+":"+pushTime.split(":")[1];
			if(returnContent!=null&&!"".equals(returnContent)){
				//返回界面消息
				main_menu_task.setText(pushTime+" "+returnContent);
			}
		}else{
			main_menu_task.setText("暂无任务");
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Digit keys 1 to 5 mirror the five menu buttons. Each one first moves focus to its button
		// so the highlight matches, then performs the same action as that button's click.
		switch (keyCode) {
		case KeyEvent.KEYCODE_1:
			main_menu_btn_calendar.requestFocus();
			login(entity, CalendarActivity.class);
			break;
		case KeyEvent.KEYCODE_2:
			main_menu_btn_home.requestFocus();
			login(entity, HomeListActivity.class);
			break;
		case KeyEvent.KEYCODE_3:
			main_menu_btn_activity.requestFocus();
			Intent intentHomeH;
			intentHomeH = new Intent(MainMenuActivity.this,
					NewsHomeActivity.class);
			intentHomeH.putExtra("main_menu_older",
					main_menu_older.getText().toString());
			intentHomeH.putExtra("main_menu_weather",
					main_menu_weather.getText().toString());
			intentHomeH.putExtra("main_menu_active", main_menu_active.getText()
					.toString());
			intentHomeH.putExtra("listActivity", listActivity == null ? 0 : listActivity.size());
			startActivity(intentHomeH);
			break;
		case KeyEvent.KEYCODE_4:
			main_menu_btn_tip.requestFocus();
			login(entity, HealthcarehospitalActivity.class);

			break;
		case KeyEvent.KEYCODE_5:
			main_menu_health.requestFocus();
			login(entity, APersonCenterActivity.class);
			break;
		// Back logs out: state is cleared, the login screen is opened and this screen is finished.
		case KeyEvent.KEYCODE_BACK:
			clear();
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		// Falls through to the superclass for every key, including the handled ones.
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 验证用户登录
	 */
	private void login(final OlderEntity olderEntity,
			final Class<?> className) {
		startLoading("登录中，请稍等...");
		// The hospital id is the user name and the password comes from the stored record, so this
		// re-login uses only locally saved credentials.
		String password = olderEntity.getPassword();
		String username = olderEntity.getHospitalId();
		String latitude = spUtil.getValue("latitude", null);
		String longitude = spUtil.getValue("longitude", null);
		// The location is appended only when both coordinates are non-empty. For example, id "A1"
		// with latitude "30.1" and longitude "120.2" becomes "A1_30.1_120.2".
		if (latitude != null && !"".equals(latitude) && longitude != null
				&& !"".equals(longitude)) {
			username = username + "_" + latitude + "_" + longitude;
		}
		// The parameter keys match the placeholders in the login path template passed below.
		RequestParams params = new RequestParams();
		params.put("userName", username);
		params.put("userPwd", password);
		LoginService loginService = new LoginService(this);
		loginService.login("login/{userName}/{userPwd}", params,
				new HttpListener() {
					@Override
					public void onSuccess(String json) {
						stopLoading();
						Gson gson = new Gson();
						// On success the returned record replaces the stored user info before the
						// target screen opens, so that screen sees fresh data; on failure nothing
						// opens.
						OlderEntity entity = gson.fromJson(json,OlderEntity.class);
						CommonUtil.updateOlderInfo(MainMenuActivity.this, entity);
						Intent intent = new Intent(MainMenuActivity.this, className);
						startActivity(intent);
					}

					@Override
					public void onFail(int code, String message) {
						stopLoading();
					}
				});
	}

	/**
	 * Drops references to the views, adapters, lists and services so this screen holds nothing
	 * once it redirects or logs out.
	 */
	private void clear() {
		main_menu_imageview = null;
		entity = null;
		lay_adv = null;
		ivIcon = null;
		spUtil = null;
		videoList = null;
		commonService = null;
		weatherEntity = null;
		listActivity = null;
		// Pending weather and lunar messages are removed so a late reply cannot reach views that
		// are now null.
		horsoceHandler.removeCallbacksAndMessages(null);
		handler.removeCallbacksAndMessages(null);
		homeimagePagerAdapter = null;
		imagePagerAdapter = null;
		viewPager = null;
		home_pager = null;
		main_menu_active = null;
		calendar = null;
		main_menu_home = null;
		main_menu_health = null;
		main_menu_weather = null;
		week_china = null;
		week_month = null;
		week_date = null;
		main_menu_hor = null;
		main_menu_task = null;
		main_menu_older = null;
		list = null;
		System.gc();
	}

	private static final String NAMESPACE = "http://query.service.example/";
	private static final String WSDL_URI = ServerAddress.of("http://203.0.113.10:8080/dywebservice/CustInfoPort?WSDL");
}
