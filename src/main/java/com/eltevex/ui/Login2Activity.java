/*
 * Registers a new elder account from a numeric password on a key-driven screen, or leaves for
 * InitActivity. init binds the views, loads the stored latitude and longitude, and attaches the
 * two button listeners. The register button runs reg, which checks the password and sends a
 * MemberInfoEntity to "saveNewMember". On success it stores the returned member and opens
 * RegistTipsActivity. Back is handled in onKeyUp, since onBackPressed does nothing, and releasing
 * the right meta key turns the password into visible, keyboard-editable text.
 */
package com.eltevex.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norsanix.entity.MemberInfoEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

/**
 * 功能描述:初始化注册页面
 */
public class Login2Activity extends BaseActivity {

	/**
	 * 登录按钮
	 */
	private Button loginBtn;

	/**
	 * 密码
	 */
	private EditText password;

	/**
	 * 注册按钮
	 */
	private Button registBtn;

	private CommonService commonService;

	private String latitude;

	private String longitude;

	private SPUtil sputil;

	private LinearLayout login_bg;

	private MessageDialog errorDialog;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.login2;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.background);
		login_bg.setBackgroundDrawable(drawable);
		sputil = new SPUtil(this);
		// Either value may be null if no location was saved; it is copied into the registration
		// request as it is.
		latitude = sputil.getValue("latitude", null);
		longitude = sputil.getValue("longitude", null);
		commonService = new CommonService(this);
		initValue();
	}

	private void initController() {
		login_bg = (LinearLayout) findViewById(R.id.login_bg);
		password = (EditText) findViewById(R.id.password);
		registBtn = (Button) findViewById(R.id.registBtn);
		loginBtn = (Button) findViewById(R.id.loginBtn);
		// TYPE_NULL keeps the soft keyboard from opening when the field gains focus; the
		// META_RIGHT branch in onKeyUp changes the input type later.
		password.setInputType(InputType.TYPE_NULL);
		password.setTypeface(Typeface.DEFAULT);
		password.setTransformationMethod(new PasswordTransformationMethod());
	}

	/**
	 * Drops references to the views and services; it is called on each path that finishes this
	 * page.
	 */
	private void clear() {
		latitude = null;
		longitude = null;
		login_bg = null;
		password = null;
		registBtn = null;
		loginBtn = null;
		commonService = null;
		sputil = null;
		errorDialog = null;
		System.gc();
	}

	private void initValue() {
		// (1)登陆button监听
		loginBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Login2Activity.this, InitActivity.class);
				startActivity(intent);
				clear();
				finish();
			}
		});

		// (2)注册usrBtn监听
		registBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				reg();
			}
		});
	}

	private void reg() {
		String pwd = password.getText().toString();
		// An empty field registers with the fixed password "123456". Otherwise the input must pass
		// isNumber and be 4 to 6 characters long, so "123" or "1234567" shows a dialog and stops
		// here.
		if ((pwd == null) || ("".equals(pwd))) {
			pwd = "123456";
		} else {
			boolean isN = CommonUtil.isNumber(pwd);
			if (!isN) {
				password.requestFocus();
				errorDialog = new MessageDialog(this);
				errorDialog.setTitleText("密码请输入数字");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				return;
			}
			if ((pwd.length() < 4) || (pwd.length() > 6)) {
				password.requestFocus();
				errorDialog = new MessageDialog(this);
				errorDialog.setTitleText("密码长度为4-6位");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				return;
			}
		}
		// User type and location travel with the password in one entity that search sends to
		// "saveNewMember".
		MemberInfoEntity older = new MemberInfoEntity();
		older.setPassword(pwd);
		// 将用户类型设置为2，代表老人
		older.setUser_type("2");
		// 将经纬度信息设置进去
		older.setLatitude(this.latitude);
		older.setLongitude(this.longitude);
		startLoading(getResources().getString(R.string.reg_load));
		commonService.search("saveNewMember", older, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				// The reply is parsed straight into a MemberInfoEntity. The two stored keys are
				// removed, the member is saved under "regOlder", and its account is passed to
				// saveSore with the tag "REG".
				MemberInfoEntity regOlder = gson.fromJson(json, MemberInfoEntity.class);
				sputil.remove("liveDayKey");
				sputil.remove("olderWarningTimer");
				sputil.setObjct("regOlder", regOlder);
				CommonUtil.saveSore(regOlder.getAccount(), "REG", Login2Activity.this, false);
				stopLoading();
				Intent intent = new Intent(Login2Activity.this, RegistTipsActivity.class);
				startActivity(intent);
				clear();
				finish();
			}

			@Override
			public void onFail(int errorNo, String errorMsg) {
				// On failure the page stays open, so the user can edit the password and register
				// again.
				stopLoading();
				errorDialog = new MessageDialog(Login2Activity.this);
				errorDialog.setTitleText("注册失败");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}
		});
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only key releases are handled; the method returns false for every key, including the
		// ones it acts on.
		switch (event.getAction()) {
		case KeyEvent.ACTION_UP:
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				clear();
				finish();
				break;
			case KeyEvent.KEYCODE_META_RIGHT:
				// 显示密码并弹出软键盘
				if (password.isFocused()) {
					password.requestFocus();
					password.setSelection(password.getText().length());
					password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					InputMethodManager imm = (InputMethodManager) password.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(password, 0);
				}
				break;
			}
			break;
		}
		return false;
	}

}
