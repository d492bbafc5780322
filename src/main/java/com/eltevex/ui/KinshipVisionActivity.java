/*
 * Loads the family members linked to the stored elder account and lets the user start a video call
 * to one of them. init reads the elder saved under "OLDER" and requests the member list. A
 * non-empty reply is parsed into list and shown through KinshipVisionAdapter. An empty array, a
 * parse error or a network failure instead shows a one-button dialog whose dismissal clears the
 * fields and closes the page. Tapping a row stores that member's code in callUser and, after a
 * delay, places the call through the call objects held by HealthApplication.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norsanix.entity.MyFamilyEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.KinshipVisionAdapter;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.SPUtil;

import java.util.List;

import org.json.JSONException;

import qmw.lib.http.RequestParams;

/**
 * 功能描述:亲情视频
 */
public class KinshipVisionActivity extends BaseActivity {

	private ListView family_user_list;

	private SPUtil sputil;

	private CommonService commonService;

	private OlderEntity olderEntity;

	private KinshipVisionAdapter adapter;

	private MessageDialog errorDialog;

	private List<MyFamilyEntity> list;

	/**
	 * Code of the member tapped in the list; it is set before initOlderLogin runs, and the delayed
	 * runnable reads it later.
	 */
	private String callUser;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.kinshipvision;
	}

	@Override
	public void init() {
		family_user_list = (ListView) findViewById(R.id.family_user_list);
		sputil = new SPUtil(this);
		commonService = new CommonService(this);
		// Its hospital id is the account that is queried, and its code and name are used to build
		// the call settings if they are still missing.
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		initMyFamily();
	}

	private void initMyFamily() {
		startLoading("正在加载中。。");
		RequestParams params = new RequestParams();
		params.put("account", olderEntity.getHospitalId());
		// Both paging values fill the URL template placeholders; the reply is parsed as one JSON
		// array, and no paging is handled here.
		params.put("currentPage", "0");
		params.put("pageSize", "0");
		commonService.searchByGet("getFamilyMemberInfoByUserAccount/{account}/{currentPage}/{pageSize}", params,
				new HttpListener() {

					@Override
					public void onSuccess(String json) {
						stopLoading();
						// clear() sets this view to null when the page closes, so a reply that
						// arrives after back was pressed is dropped here and builds no dialog or
						// adapter.
						if (family_user_list == null) {
							return;
						}
						// Only the exact text "[]" counts as no members; any other reply,
						// including one Gson cannot read, goes to the parse branch below.
						if ("[]".equals(json)) {
							errorDialog = new MessageDialog(KinshipVisionActivity.this);
							errorDialog.setTitleText("暂无家属，无法通话");
							errorDialog.setCelText(getString(R.string.init_ok));
							errorDialog.setSureVisible(View.GONE);
							errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									clear();
									finish();
								}
							});
							errorDialog.show();
						} else {
							try {
								Gson gson = new Gson();
								// The TypeToken carries the generic type so that Gson builds
								// MyFamilyEntity items rather than plain maps.
								list = gson.fromJson(json, new TypeToken<List<MyFamilyEntity>>() {
								}.getType());
								initValue();
							} catch (Exception e) {
								errorDialog = new MessageDialog(KinshipVisionActivity.this);
								errorDialog.setTitleText("服务器出错 ，请联系客服！");
								errorDialog.setCelText(getString(R.string.init_ok));
								errorDialog.setSureVisible(View.GONE);
								errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										clear();
										finish();
									}
								});
								errorDialog.show();
							}

						}
					}

					@Override
					public void onFail(int errorNo, String errorMsg) {
						stopLoading();
						errorDialog = new MessageDialog(KinshipVisionActivity.this);
						errorDialog.setTitleText("联网失败，请稍后重试");
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								clear();
								finish();
							}
						});
						errorDialog.show();
					}
				});
	}

	private void initValue() {
		adapter = new KinshipVisionAdapter(this, list);
		family_user_list.setAdapter(adapter);
		family_user_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes list directly, so the adapter must show its rows in the same
				// order as list.
				callUser = list.get(position).getJunciCode();
				initOlderLogin();
			}
		});
	}

	/**
	 * 功能描述:初始化通话SDK并发起视频通话
	 */
	private void initOlderLogin() {
		startLoading("正在登录视频。。。");
		// The Handler is created on the main thread during the tap, so the runnable also runs
		// there, 1500 ms later, while the loading text is shown.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				HealthApplication app = (HealthApplication) getApplication();
				try {
					// Call settings are built only once per application; later calls reuse them
					// and only replace "callee".
					if (app.mSettingParam == null) {
						Log.i("VideoCallApplication", "mSettingParam为null");
						app.initDefalutSettingParam(olderEntity.getJunciCode(), olderEntity.getName());
						app.initPhoneAccount();
					}
					stopLoading();
					app.mSettingParam.put("callee", callUser);
					Log.i("KindshipVisionActivity", "initDefalutSettingParam: " + app.mSettingParam);
					// The number dialled is the callee value read back from the settings, followed
					// by HealthApplication.K_SUFFIX.
					app.phoneMgr.call(app.mSettingParam.optString("callee") + HealthApplication.K_SUFFIX, true, "");
				} catch (JSONException e1) {
					stopLoading();
					errorDialog = new MessageDialog(KinshipVisionActivity.this);
					errorDialog.setTitleText("视频通话失败");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							clear();
							finish();
						}
					});
					errorDialog.show();
				}
			}
		}, 1500);
	}

	/**
	 * Drops every field the callbacks use; the member-list reply checks family_user_list to detect
	 * that this has happened.
	 */
	private void clear() {
		family_user_list = null;
		sputil = null;
		commonService = null;
		olderEntity = null;
		adapter = null;
		errorDialog = null;
		list = null;
	}

	@Override
	public void onBackPressed() {
		clear();
		finish();
	}
}
