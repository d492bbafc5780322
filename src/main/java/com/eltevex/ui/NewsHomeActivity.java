/*
 * Home menu screen with three entries: nearby activities, messages and the lucky draw. init reads
 * the stored user object saved under "OLDER", binds the views and sets the ad background. It then
 * calls initUrl, which attaches the listeners and calls initDate to fill the header from the
 * launching intent. A click or the number keys 1 to 3 lead to login, which signs in again with the
 * stored account, saves the returned user data and then opens the chosen screen. The back key goes
 * to MainMenuActivity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import qmw.lib.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;

/**
 * 首页
 *
 */
public class NewsHomeActivity extends BaseActivity {
	private TextView main_menu_weather,main_menu_older;
	private Button main_menu_btn_activity,main_menu_btn_home,main_menu_btn_calendar;
	private ImageView ivIcon,ic_event,ic_bulletin,ic_draw;
	private RelativeLayout lay_adv;
	private SPUtil spUtil;
	/**
	 * Comes from the intent extra "listActivity" and is 0 when the extra is missing; a value of
	 * zero or less blocks the calendar entry with a dialog instead of a login.
	 */
	private int activityCount;// 活动数
	/**
	 * Read once in init and used by every login call and by the avatar in initDate, so it must be
	 * set before either runs.
	 */
	private OlderEntity entity;// 用户信息

	@Override
	public int getPageTitleContent() {
		return R.string.title_main_menu;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.main_menu_home;
	}

	@Override
	public void init() {
		// Must be created before entity is read, and login reads the stored coordinates through it
		// later.
		spUtil = new SPUtil(this);
		entity = spUtil.getObject("OLDER", OlderEntity.class);
		main_menu_btn_calendar = (Button) findViewById(R.id.main_menu_btn_calendar);// 日历
		main_menu_btn_home = (Button) findViewById(R.id.main_menu_btn_home);// 信息
		main_menu_btn_activity = (Button) findViewById(R.id.main_menu_btn_activity);// 活动
		main_menu_weather= (TextView) findViewById(R.id.main_menu_weather);
		main_menu_older = (TextView) findViewById(R.id.main_menu_older);
		ivIcon = (ImageView) findViewById(R.id.main_menu_icon);
		ic_event=(ImageView) findViewById(R.id.ic_event);
		ic_bulletin=(ImageView) findViewById(R.id.ic_bulletin);
		ic_draw=(ImageView) findViewById(R.id.ic_draw);
		lay_adv=(RelativeLayout) findViewById(R.id.lay_adv);
		BitmapDrawable adverDrawable=CommonUtil.setBackgroundId(getApplicationContext(),R.drawable.adv_bg);
		lay_adv.setBackgroundDrawable(adverDrawable);
		// Runs only after every findViewById call, because initUrl attaches listeners to the
		// buttons and initDate writes to the text views.
		initUrl();
	}

	/**
	 * Each button gets its own listener instance, but each class switches on the view id, so one
	 * class serves all three buttons.
	 */
	private void initUrl() {
		// 焦点监听
		main_menu_btn_calendar.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		main_menu_btn_home.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		main_menu_btn_activity.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		// 点击监听
		main_menu_btn_calendar.setOnClickListener(new OnClickListenerImplementation());
		main_menu_btn_home.setOnClickListener(new OnClickListenerImplementation());
		main_menu_btn_activity.setOnClickListener(new OnClickListenerImplementation());
		initDate();
	}
	
	private void initDate() {
		Intent intent = getIntent();
		if (intent != null) {
			// Both text extras must be present for either to be shown; if only one exists, the
			// user text gets the placeholder and the weather text keeps its layout value.
			activityCount = getIntent().getIntExtra("listActivity", 0);
			String str_weather = intent.getExtras().getString("main_menu_weather");
			String str_older = intent.getExtras().getString("main_menu_older");
			if (str_weather!=null && str_older!=null) {
				main_menu_weather.setText(str_weather);
				main_menu_older.setText(str_older);
			} else {
				main_menu_older.setText("暂无数据");
			}
		} else {
			main_menu_older.setText("暂无数据");
		}
		// 设置背景头像
		CommonUtil.showUserIcon(entity.getSex(),entity.getIcon(),ivIcon,this,false);
	}

	/**
	 * Only the calendar entry is gated by activityCount; the other two always go to login with the
	 * target screen.
	 */
	private final class OnClickListenerImplementation implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.main_menu_btn_calendar:
					if (activityCount <= 0) {
						MessageDialog errorDialog = new MessageDialog(NewsHomeActivity.this);
						errorDialog.setTitleText("周边暂无可报名活动");
						errorDialog.setCelText(getString(R.string.init_ok));
						// Hiding the confirm button leaves only the button labelled with init_ok,
						// so the dialog only informs and has no follow-up action.
						errorDialog.setSureVisible(View.GONE);
						errorDialog.show();
					}else {
						login(entity, ActivityNearby.class);
					}
					break;
				case R.id.main_menu_btn_home:
					login(entity, MessageDetailActivity.class);
					break;
				case R.id.main_menu_btn_activity:
					login(entity, LuckyMainActivity.class);
					break;
				default:
					break;
			}
		};
	}
	// 焦点监听
	private class OnFocusChangeListenerImplementation implements View.OnFocusChangeListener {
		/**
		 * Swaps each button's icon between its selected and normal drawable; every focus change
		 * decodes the image again through getBitmapDrawable.
		 */
		@Override
		public void onFocusChange(View arg0, boolean focus) {
			switch (arg0.getId()) {
			case R.id.main_menu_btn_calendar:// 日历
				if (focus) {
					ic_event.setImageBitmap(getBitmapDrawable(R.drawable.ic_bulletin_select));
					// 聚焦
				}else{
					ic_event.setImageBitmap(getBitmapDrawable(R.drawable.menu_2));
				}
				break;
			case R.id.main_menu_btn_home://通知
				if (focus) {
					ic_bulletin.setImageBitmap(getBitmapDrawable(R.drawable.ic_event_select));
				}else{
					ic_bulletin.setImageBitmap(getBitmapDrawable(R.drawable.menu_1));
				}
				break;
			case R.id.main_menu_btn_activity://活动
				if (focus) {
					ic_draw.setImageBitmap(getBitmapDrawable(R.drawable.ic_draw_select));
				}else{
					ic_draw.setImageBitmap(getBitmapDrawable(R.drawable.menu_3));
				}
				break;
			}
		}
	}
		
	/**
	 * Keys 1, 2 and 3 do the same as clicking the calendar, message and activity buttons. Focus is
	 * requested first so the focus listener also switches the icon.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {  
		switch (keyCode) {
			case KeyEvent.KEYCODE_1:
				main_menu_btn_calendar.requestFocus();
				if (activityCount <= 0) {
					MessageDialog errorDialog = new MessageDialog(NewsHomeActivity.this);
					errorDialog.setTitleText("周边暂无可报名活动");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}else {
					login(entity, ActivityNearby.class);
				}
				break;
			case KeyEvent.KEYCODE_3:
				main_menu_btn_activity.requestFocus();
				login(entity, LuckyMainActivity.class);
				break;
			case KeyEvent.KEYCODE_2:
				main_menu_btn_home.requestFocus();
				login(entity, MessageDetailActivity.class);
				break;
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent(NewsHomeActivity.this, MainMenuActivity.class);
				startActivity(intent);
				this.finish();
				// Drops the button references once the screen is finishing.
				clear();
				break;
		}
		// The event is still passed on to the base class after it has been handled here.
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Left empty so the default back handling does nothing; the back action is done in onKeyUp
	 * instead.
	 */
	@Override
	public void onBackPressed() {
	}
	private void clear(){
		main_menu_btn_calendar = null;
		main_menu_btn_home = null;
		main_menu_btn_activity = null;
	}
	/**
	 * 一键登录
	 * @param olderEntity
	 * @param className
	 */
	private void login(OlderEntity olderEntity, final Class<?> className){
		// The loading indicator is hidden in both callbacks below.
		startLoading("登录中，请稍等...");
		String password = olderEntity.getPassword();
		String username = olderEntity.getHospitalId();// 君慈号
		// 获取当前经纬度，判断客户端坐标是否获取成功，成功则传值给后台
		String latitude = spUtil.getValue("latitude", null);
		String longitude = spUtil.getValue("longitude", null);
		// The coordinates are appended only when both are non-empty. For example, id "A1",
		// latitude "30.1" and longitude "120.2" give "A1_30.1_120.2"; otherwise the bare id is
		// sent.
		if (latitude!=null && !"".equals(latitude) &&
				longitude!=null && !"".equals(longitude)) {
			// 当前客户端经纬度不为空
			username = username + "_" + latitude + "_" + longitude;
		}
		// 封装请求参数
		RequestParams params = new RequestParams();
		// The keys have the same names as the placeholders in the path passed to
		// LoginService.login.
		params.put("userName", username);
		params.put("userPwd", password);
		LoginService service = new LoginService(this);
		service.login("login/{userName}/{userPwd}", params, new HttpListener() {
			@Override
			public void onSuccess(String jsonData) {
				stopLoading();
				// 登录成功,获取当前登录用户积分及信息
				Gson gson = new Gson();
				OlderEntity olderEntity = gson.fromJson(jsonData, OlderEntity.class);// json转对象
				// 更新用户信息到本地
				CommonUtil.updateOlderInfo(NewsHomeActivity.this, olderEntity);
				// 跳转页面
				Intent intent = new Intent(NewsHomeActivity.this, className);
				startActivity(intent);
			}
			@Override
			public void onFail(int errorNo, String strMsg) {
				stopLoading();
			}
		});
	}
	// 从本地资源获取图片
	private Bitmap getBitmapDrawable(int view) {  
		// Opens the raw resource as a stream, builds a BitmapDrawable from it and closes the
		// stream, ignoring close errors, then returns the decoded bitmap.
		InputStream is = getResources().openRawResource(view);
		BitmapDrawable bmpDraw = new BitmapDrawable(is);  
		try { is.close(); } catch (IOException e) { }
		Bitmap bmp = bmpDraw.getBitmap();  
		return bmp;  
	}
	
}
