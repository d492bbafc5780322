/*
 * Shows the current user's name, card number, photo and score history. init reads the cached OLDER
 * record and fills the header, then initDate requests the score list using the record's hospital
 * id. The first entry's score becomes the displayed total, and the whole list feeds
 * IntegralAdapter. A failed request shows an error dialog whose dismissal clears references and
 * closes the screen.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanix.entity.IntegralEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.IntegralAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.CircleImageView;

import java.util.List;

import qmw.lib.http.RequestParams;

public class IntegralActivity extends BaseActivity {
	private CircleImageView iv_photos;// 头像
	private ListView rl_layout;// 历史记录条目
	private TextView tv_name, integral, junciCode;// 老人信息，积分
	private OlderEntity olderEntity;// 当前老人
	private List<IntegralEntity> list;// 积分明细
	private SPUtil sputls;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.integral;
	}

	@Override
	public void init() {
		initview();
		sputls = new SPUtil(this);
		olderEntity = sputls.getObject("OLDER", OlderEntity.class);
		String name = olderEntity.getName();
		// A null or empty name shows placeholder text instead.
		if (!"".equals(name) && name != null) {
			tv_name.setText(name);
		} else {
			tv_name.setText("\u59d3\u540d\uff1a\u5f85\u5b8c\u5584");
		}

		String junci = olderEntity.getJunciCode();
		if (junci == null || "".equals(junci)) {
			junciCode.setText("\u541b\u6148\u5361\u53f7\uff1a\u6682\u65e0");
		} else {
			junciCode.setText("\u541b\u6148\u5361\u53f7\uff1a" + junci);
		}
		CommonUtil.showUserIcon(olderEntity.getSex(), olderEntity.getIcon(),
				iv_photos, this, true);
		initDate();
	}

	private void initDate() {
		startLoading("\u52a0\u8f7d\u4e2d\u3002\u3002");
		RequestParams params = new RequestParams();
		params.put("account", olderEntity.getHospitalId());
		CommonService commonService = new CommonService(
				IntegralActivity.this);
		commonService.searchByGet("getUserScoreByUserAccount/{account}",
				params, new HttpListener() {
					@Override
					public void onSuccess(String contents) {
						stopLoading();
						// rl_layout is null after clear, so a reply that arrives after the screen
						// was left returns without touching the views.
						if (rl_layout == null) {
							return;
						}
						Gson gson = new Gson();
						list = gson.fromJson(contents,
								new TypeToken<List<IntegralEntity>>() {
								}.getType());
						if (list == null) {
							rl_layout.setVisibility(View.GONE);
						}
						// The total comes from the first entry's user score; a null or empty list
						// shows 0 and hides the list view.
						if (list != null && list.size() > 0) {
							integral.setText("\u5f53\u524d\u79ef\u5206\uff1a"
									+ list.get(0).getUser_score());
							initValue();
						} else {
							integral.setText("\u5f53\u524d\u79ef\u5206\uff1a0");
							rl_layout.setVisibility(View.GONE);
						}
					}

					@Override
					public void onFail(int statusCode, String contents) {
						stopLoading();
						MessageDialog errorDialog = new MessageDialog(
								IntegralActivity.this);
						errorDialog.setTitleText("\u8054\u7f51\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						// However the error dialog is dismissed, the screen is cleared and closed.
						errorDialog.getDialog().setOnDismissListener(
								new DialogInterface.OnDismissListener() {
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

	private void initview() {
		iv_photos = (CircleImageView) findViewById(R.id.iv_photos);
		rl_layout = (ListView) findViewById(R.id.lv_listview);
		tv_name = (TextView) findViewById(R.id.tv_name);
		integral = (TextView) findViewById(R.id.integral);
		junciCode = (TextView) findViewById(R.id.junciCode);
	}

	private void initValue() {
		IntegralAdapter adapter = new IntegralAdapter(this, list);
		rl_layout.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		clear();
		finish();
	}

	/**
	 * Only the photo, the list view and the score list are nulled; the null list view is what the
	 * success callback checks.
	 */
	private void clear() {
		iv_photos = null;// 头像
		rl_layout = null;// 历史记录条目
		list = null;// 积分明细
		System.gc();
	}
}
