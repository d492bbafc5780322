/*
 * Lets the user log in as one of the elders in the saved "olderList" record or as the current
 * elder saved under "OLDER". init loads the saved list and its lookup map, shows the list through
 * LoginItemAdapter, and binds the row and button listeners. Both listeners reset
 * HealthApplication.position and code and then call login. login sends the account, the password
 * and any saved location through LoginService. Success opens MainMenuActivity; the two known error
 * codes delete the saved account and return to InitActivity after their dialog; a network failure
 * leaves the page open.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.LoginItemAdapter;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.ShareOlderEntity;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 用户登录页面
 */
public class LoginActivity extends BaseActivity {

	/**
	 * 登录button
	 */
	private Button login_user;

	/**
	 * 背景
	 */
	private LinearLayout login_bg;

	/**
	 * 老人列表
	 */
	private ListView login_user_list;

	/**
	 * 老人列表实体
	 */
	private List<OlderEntity> olderEntityList;

	/**
	 * 老人列表实体
	 */
	private HashMap<String, OlderEntity> olderEntityMap;

	private SPUtil sputil;

	/**
	 * 选中的老人
	 */
	private OlderEntity chooseEntity;

	private LoginItemAdapter adapter;

	private ShareOlderEntity shareOlderEntity;

	private MessageDialog errorDialog;

	/**
	 * 当前登录人
	 */
	private OlderEntity entity;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.login;
	}

	@Override
	public void init() {
		sputil = new SPUtil(this);
		initController();
		BitmapDrawable drawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.background);
		login_bg.setBackgroundDrawable(drawable);
		shareOlderEntity = sputil.getObject("olderList", ShareOlderEntity.class);
		// The saved "olderList" record is used without a null check, so it must exist before this
		// page opens; a null list inside it is replaced by an empty one in initValue.
		olderEntityList = shareOlderEntity.getOlderEntityList();
		olderEntityMap = shareOlderEntity.getOlderEntityMap();
		initValue();
	}

	private void initController() {
		login_bg = (LinearLayout) findViewById(R.id.login_bg);
		login_user_list = (ListView) findViewById(R.id.login_user_list);
		login_user = (Button) findViewById(R.id.login_user);
		login_user_list.setChoiceMode(ListView.CHOICE_MODE_NONE);
	}

	private void clear() {
		login_user = null;
		login_bg = null;
		login_user_list = null;
		sputil = null;
		olderEntityList = null;
		olderEntityMap = null;
		chooseEntity = null;
		adapter = null;
		entity = null;
		errorDialog = null;
		System.gc();
	}

	private void initValue() {
		if (olderEntityList == null) {
			olderEntityList = new ArrayList<OlderEntity>();
		}
		// The current elder is read here, so the self-login button uses whatever is saved under
		// "OLDER" when the page opens.
		entity = sputil.getObject("OLDER", OlderEntity.class);
		login_user_list.setAdapter(null);
		adapter = new LoginItemAdapter(this, olderEntityList);
		login_user_list.setAdapter(adapter);

		// 老人item监听
		login_user_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
						// The row's hospital id is looked up in olderEntityMap, and the account
						// and password come from the mapped entry, so each listed elder needs a
						// map entry under the same id.
						chooseEntity = olderEntityList.get(position);
						HealthApplication.position = -1;
						HealthApplication.code = "";
						login(olderEntityMap.get(chooseEntity.getHospitalId()).getHospitalId(), olderEntityMap.get(chooseEntity.getHospitalId()).getPassword());
					}
				});

		// 本人登录
		login_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HealthApplication.position = -1;
				HealthApplication.code = "";
				login(entity.getHospitalId(), entity.getPassword());
			}
		});
	}

	/**
	 * 用户登录
	 */
	private void login(String username, String password) {
		startLoading("登录中，请稍等...");
		String latitude = sputil.getValue("latitude", null);
		String longitude = sputil.getValue("longitude", null);
		String paramName = username;
		// Location is appended only when both values are non-empty; for example, "A100" with 30.5
		// and 114.3 becomes "A100_30.5_114.3", and otherwise the bare name is sent.
		if (latitude != null && !"".equals(latitude) && longitude != null && !"".equals(longitude)) {
			paramName += "_" + latitude + "_" + longitude;
		}
		RequestParams params = new RequestParams();
		params.put("userName", paramName);
		params.put("userPwd", password);
		LoginService service = new LoginService(this);
		// The combined name and the password fill the two placeholders in the login URL template.
		service.login("login/{userName}/{userPwd}", params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				OlderEntity olderEntity = gson.fromJson(json, OlderEntity.class);
				stopLoading();
				// Any error code other than "8" or "9", including null, is treated as success.
				String errorCode = olderEntity.getErrorCode();
				// A wrong name or password goes back to the first-run screen once its message is closed.
				DialogInterface.OnDismissListener backToInit = new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						intentUrl();
					}
				};
				// 用户名错误
				if (errorCode != null && errorCode.equals("8")) {
					// The plain username, not paramName with the location added, is passed when
					// deleting the saved account.
					CommonUtil.deleteUserInfoError(LoginActivity.this, username);
					errorDialog = new MessageDialog(LoginActivity.this);
					errorDialog.setTitleText(getString(R.string.input_nooldererror));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.getDialog().setOnDismissListener(backToInit);
					errorDialog.show();
					// 密码错误
				} else if (errorCode != null && errorCode.equals("9")) {
					CommonUtil.deleteUserInfoError(LoginActivity.this, username);
					errorDialog = new MessageDialog(LoginActivity.this);
					errorDialog.setTitleText(getString(R.string.input_passworderror));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.getDialog().setOnDismissListener(backToInit);
					errorDialog.show();
				} else {
					// 登录成功后清除之前保存的olderWarningTimer和liveDayKey
					sputil.remove("liveDayKey");
					sputil.remove("olderWarningTimer");
					// The returned elder is saved before the fields are cleared and the main menu
					// opens; clear() runs before startActivity, so nothing after it may use the
					// fields.
					CommonUtil.updateOlderInfo(LoginActivity.this, olderEntity);
					clear();
					Intent intent = new Intent(LoginActivity.this, MainMenuActivity.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			public void onFail(int errorNo, String errorMsg) {
				stopLoading();
				// This dialog has no dismiss listener, so the page stays open for another attempt.
				errorDialog = new MessageDialog(LoginActivity.this);
				errorDialog.setTitleText("登录失败，请稍后重试");
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		intentUrl();
	}

	/**
	 * Shared exit used by back and by both login error dialogs: open InitActivity, drop the
	 * references, then close this page.
	 */
	private void intentUrl() {
		Intent intent = new Intent(LoginActivity.this, InitActivity.class);
		startActivity(intent);
		clear();
		finish();
	}

}
