/*
 * Login screen. Both text fields start with input disabled and get a keyboard only when the
 * META_RIGHT key is pressed on the focused field. The login button checks that both fields are
 * filled, appends any stored latitude and longitude to the username, and sends the credentials
 * through LoginService. The reply is parsed into an OlderEntity: error codes "8" and "9" show
 * messages, and any other reply stores the user and opens MainMenuActivity. The register button
 * goes to Login2Activity. The back key finishes the activity and ends the process.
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

import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageWirteDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;

import java.util.Date;

import qmw.lib.http.RequestParams;

/**
 * @Description: 登录界面
 * 
 */
public class InitActivity extends BaseActivity {

	private LinearLayout input_bg;
	private EditText input_username;
	private EditText input_password;
	private Button gotoRegist;
	private Button gotoLogin;
	/**
	 * Supplies the stored coordinates for login, and on success removes two stored keys.
	 */
	private SPUtil sputil;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.input;
	}

	@Override
	public void init() {
		// 初始化数据
		sputil = new SPUtil(InitActivity.this);
		initController();
		BitmapDrawable drawable = CommonUtil.setBackgroundId(getApplicationContext(),
						R.drawable.background);
		input_bg.setBackgroundDrawable(drawable);
		input_username
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Puts the cursor at the end of the existing text whenever a field gains
						// focus.
						if (hasFocus) {
							input_username.setSelection(input_username.getText()
									.length());
						}
					}
				});
		input_password
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {

					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							input_password.setSelection(input_password
									.getText().length());
						}
					}
				});
		this.gotoRegist.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the other screen and finishes this one, so the user does not return here
				// with back.
				Intent intent = new Intent(InitActivity.this,
						Login2Activity.class);
				startActivity(intent);
				clear();
				finish();
			}
		});
		this.gotoLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	private void initController() {
		input_bg = (LinearLayout) findViewById(R.id.input_bg);
		input_username = (EditText) findViewById(R.id.input_username);
		input_password = (EditText) findViewById(R.id.input_password);
		gotoRegist = (Button) findViewById(R.id.gotoRegist);
		gotoLogin = (Button) findViewById(R.id.gotologin);
		// TYPE_NULL stops a soft keyboard from opening on focus; onKeyUp switches the type when
		// META_RIGHT is pressed.
		input_username.setInputType(InputType.TYPE_NULL);
		input_username.setTypeface(Typeface.DEFAULT);
		input_password.setInputType(InputType.TYPE_NULL);
		input_password.setTypeface(Typeface.DEFAULT);
		// Masking comes from this transformation method, because the input type no longer marks
		// the field as a password.
		input_password.setTransformationMethod(new PasswordTransformationMethod());
	}

	/**
	 * Releases references before the activity finishes. Once it has run, no handler that touches
	 * the fields may run.
	 */
	private void clear() {
		input_bg = null;
		input_username = null;
		input_password = null;
		gotoRegist = null;
		gotoLogin = null;
		this.sputil = null;
		System.gc();
	}

	private void login() {
		String password = input_password.getText().toString();
		String username = input_username.getText().toString();
		MessageWirteDialog errorDialog;
		if (password != null && !"".equals(password) && username != null && !"".equals(username)) {
			this.startLoading("登录中，请稍等...");
			// Newlines are removed after the empty check, so a field holding only a newline passes
			// the check but sends an empty value.
			username = username.replace("\n", "");
			password = password.replace("\n", "");
			String latitude = sputil.getValue("latitude", null);
			String longitude = sputil.getValue("longitude", null);
			// Example: username "123" with stored latitude "30.1" and longitude "120.2" is sent as
			// "123_30.1_120.2". If either coordinate is missing or empty, the username is sent
			// unchanged.
			if(latitude != null && !"".equals(latitude) && longitude != null && !"".equals(longitude)){
				username = username + "_" + latitude + "_" + longitude;
			}
			RequestParams params = new RequestParams();
			params.put("userName", username);
			params.put("userPwd", password);
			startLoading(getString(R.string.load));
			LoginService service = new LoginService(InitActivity.this);
			// userName and userPwd fill the placeholders of the path template.
			service.login("login/{userName}/{userPwd}", params, new HttpListener() {

				@Override
				public void onSuccess(String bodyResult) {
					Gson gson = new Gson();
					OlderEntity olderEntity = gson.fromJson(bodyResult, OlderEntity.class);
					stopLoading();
					String errorCode = olderEntity.getErrorCode();
					// "8" shows the no-user message and focuses the username; "9" shows the
					// wrong-password message and focuses the password. Every other code, including
					// null, counts as success.
					if(errorCode != null && errorCode.equals("8")){
						MessageWirteDialog errorDialog = new MessageWirteDialog(InitActivity.this);
						errorDialog.setTitleText(getString(R.string.input_nooldererror));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.show();
						input_username.requestFocus();
					}else if(errorCode != null && errorCode.equals("9")){
						MessageWirteDialog errorDialog = new MessageWirteDialog(InitActivity.this);
						errorDialog.setTitleText(getString(R.string.input_passworderror));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.show();
						input_password.requestFocus();
					}else{
						CommonUtil.savelogin(olderEntity.getHospitalId(), StringUtil.dateToStr(new Date()), "login",
								InitActivity.this);
						
						// These two stored keys are removed before updateNewUser stores the newly
						// logged-in user.
						sputil.remove("liveDayKey");
						sputil.remove("olderWarningTimer");
						CommonUtil.updateNewUser(InitActivity.this, olderEntity);
						// Resets the shared static position and code in HealthApplication for the
						// new session.
						HealthApplication.position = -1;
						HealthApplication.code = "";
						Intent intent = new Intent(InitActivity.this, MainMenuActivity.class);
						startActivity(intent);
						clear();
						finish();
					}
				}

				@Override
				public void onFail(int code, String msg) {
					// A failed request leaves the user on this screen with the fields unchanged.
					stopLoading();
					MessageWirteDialog failDialog = new MessageWirteDialog(InitActivity.this);
					failDialog.setTitleText("登录失败，请稍后重试");
					failDialog.setCelText(getString(R.string.init_ok));
					failDialog.setSureVisible(View.GONE);
					failDialog.show();
				}
			});
		} else{
			// The username is checked first, so the password message appears only when a username
			// is present.
			if(username == null || "".equals(username)){
				errorDialog = new MessageWirteDialog(this);
				errorDialog.setTitleText("请输入账号");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
				input_username.requestFocus();
			}else{
				if(password == null || "".equals(password)){
					errorDialog = new MessageWirteDialog(this);
					errorDialog.setTitleText("请输入密码");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					// The password field is focused again only when this dialog's cancel callback
					// runs, whereas the username case focuses at once.
					errorDialog.setCancleDialogCallback(new MessageWirteDialog.Dialogcallback() {
						
						@Override
						public void dialogdo() {
							input_password.requestFocus();
						}
					});
					errorDialog.show();
				}
			}
		}
	}

	// 实现键盘监听
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Events that are not ACTION_UP are consumed with false and no action.
		if(event.getAction() != KeyEvent.ACTION_UP){
			return false;
		}
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			clear();
			finish();
			// Ends the whole process after finishing, not just this screen.
			System.exit(0);
			break;
		// Gives the focused field an input type and shows the soft keyboard: numeric for the
		// username, visible-password text for the password. A field without focus is left
		// unchanged.
		case KeyEvent.KEYCODE_META_RIGHT:
			if (input_username.isFocused()) {
				input_username.requestFocus();
				input_username.setSelection(input_username.getText().length());
				
				input_username.setInputType(InputType.TYPE_CLASS_NUMBER);
				InputMethodManager imm = (InputMethodManager) input_username
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(input_username, 0);
			} else if (input_password.isFocused()) {
				input_password.requestFocus();
				input_password.setSelection(input_password.getText().length());
				
				input_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				// The input method manager is the same system service whichever view's context
				// supplies it.
				InputMethodManager imm = (InputMethodManager) input_username
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(input_password, 0);
			}
			break;
		}
		// Every key returns false, and the superclass handler is never called.
		return false;
	}

	/**
	 * Empty, so the system back action is ignored. The back key is handled in onKeyUp.
	 */
	@Override
	public void onBackPressed() {
	}
}
