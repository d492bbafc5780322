/*
 * Shows a newly registered user's login id and password, read from the "regOlder" preference, and
 * logs in with them when the join button is pressed. The login appends the stored coordinates to
 * the user name when both are present. On success it saves the returned profile and clears
 * per-user preference keys and global selection state. It then removes "regOlder", opens the guide
 * screen and finishes this one. A failed login shows a message and leaves the user here to retry,
 * and the back key does nothing.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.MemberInfoEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;

import java.util.Date;

import qmw.lib.http.RequestParams;

public class RegistTipsActivity extends BaseActivity {

	private LinearLayout regist_tips_bg;
	private Button registJoinBtn;
	private TextView olderId;
	private TextView olderPwd;


	private SPUtil sputil;

	/**
	 * Registration record from preferences; it is filled in initValue and read again by the join
	 * button.
	 */
	private MemberInfoEntity regOlder = null;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.regist_tips;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Empty, so back does not close this screen; in this code finish() is reached only after a
	 * successful login.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void init() {
		initController();
		//设置背景
		BitmapDrawable bgDrawable = CommonUtil.setBackgroundId(getApplicationContext(),R.drawable.background);
		regist_tips_bg.setBackgroundDrawable(bgDrawable);

		sputil = new SPUtil(this);

		initValue();
	}

	private void  initController() {
		this.regist_tips_bg = (LinearLayout) findViewById(R.id.regist_tips_bg);
		this.registJoinBtn = (Button) findViewById(R.id.registJoinBtn);
		this.olderId = (TextView) findViewById(R.id.olderId);
		this.olderPwd = (TextView) findViewById(R.id.olderPwd);
	}

	/**
	 * Called after startActivity and before finish() on a successful login.
	 */
	private void clear(){
		regist_tips_bg = null;
		registJoinBtn = null;
		olderId = null;
		olderPwd = null;
		sputil = null;
		regOlder = null;
		System.gc();
	}

	private void initValue() {

		// Expects a "regOlder" record to have been stored before this screen opens.
		regOlder = sputil.getObject("regOlder", MemberInfoEntity.class);
		String code = regOlder.getJunciCode();
		// A non-empty getJunciCode value is shown as the id, otherwise the account; the login
		// below always sends the account.
		if(code != null && !"".equals(code)){
			olderId.setText(code);
		}else{
			olderId.setText(regOlder.getAccount());
		}
		olderPwd.setText(regOlder.getPassword());

		registJoinBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Always passes isFirst as true, so from this button only the GuideActivity branch
				// runs.
				login(regOlder.getAccount(), regOlder.getPassword(), true);
			}
		});
	}


	/**
	 * 登录
	 *
	 * @param username
	 * @param password
	 * @param isFirst
	 *            是否第一次登录 true 是 false 否
	 */
	private void login(final String username, String password,
					   final boolean isFirst) {
		this.startLoading("初始化中，请稍后");
		String latitude = sputil.getValue("latitude", null);
		String longitude = sputil.getValue("longitude", null);
		String paramName = username;
		//有定位坐标时附加到用户名后
		if(latitude != null && !"".equals(latitude) && longitude!=null && !"".equals(longitude)){
			paramName +="_"+latitude+"_"+longitude;
		}
		RequestParams params = new RequestParams();
		params.put("userName", paramName);
		params.put("userPwd", password);
		this.startLoading(this.getString(R.string.load));
		LoginService loginService = new LoginService(this);
		loginService.login("login/{userName}/{userPwd}", params,
				new HttpListener() {

					@Override
					public void onSuccess(String json) {
						RegistTipsActivity.this.stopLoading();
						Gson gson = new Gson();
						OlderEntity olderEntity = gson.fromJson(json,
								OlderEntity.class);
						// Records the login time against the returned hospital id.
						CommonUtil.savelogin(olderEntity.getHospitalId(), StringUtil.dateToStr(new Date()),"login",RegistTipsActivity.this);

						// Removes keys held for the previous session before storing the new
						// profile.
						sputil.remove("liveDayKey");
						sputil.remove("olderWarningTimer");
						CommonUtil.updateNewUser(RegistTipsActivity.this,olderEntity);


						// Resets the shared selection state to no position (-1) and an empty code.
						HealthApplication.position = -1;
						HealthApplication.code = "";
						// The stored registration credentials are dropped once the login succeeds.
						sputil.remove("regOlder");

						if (isFirst) {
							Intent intent = new Intent(RegistTipsActivity.this,
									GuideActivity.class);
							RegistTipsActivity.this.startActivity(intent);
							RegistTipsActivity.this.clear();
							// 关闭当前页面
							RegistTipsActivity.this.finish();
						} else {
							// Not reached from the join button, which always passes true.
							Intent intent = new Intent(RegistTipsActivity.this,
									InputInfoActivity.class);
							intent.putExtra("isFirst", true);
							RegistTipsActivity.this.startActivity(intent);
							RegistTipsActivity.this.clear();

							// 关闭当前页面
							RegistTipsActivity.this.finish();
						}
					}

					@Override
					public void onFail(int code, String message) {
						// A failed login hides the loading indicator and says so; the user can
						// press join again.
						RegistTipsActivity.this.stopLoading();
						MessageDialog failDialog = new MessageDialog(RegistTipsActivity.this);
						failDialog.setTitleText("登录失败，请稍后重试");
						failDialog.setCelText(getString(R.string.init_ok));
						failDialog.setSureVisible(View.GONE);
						failDialog.show();
					}
				});
	}



}
