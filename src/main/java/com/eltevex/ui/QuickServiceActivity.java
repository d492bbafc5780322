/*
 * Shows a grid of services handed over in the launching Intent, together with a cached weather
 * summary and a header line of user name, card code and points. init shows the loading overlay and
 * asks CommonUtil.searchScore to answer through scoreHandler. It then fills the weather and reads
 * the service list. The handler hides the overlay through checkLoad. Tapping a service opens its
 * supplier list when it has a service code, or else starts the activity class named by its service
 * tag. mposition keeps the grid index and travels through the "servicePosition" extra.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.entity.Ajax;
import com.norsanix.entity.OlderEntity;
import com.eltevex.adapter.QuickServiceListAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;

public class QuickServiceActivity extends BaseActivity {

	private TextView tv_text;
	private QuickServiceListAdapter adapter;
	private GridView gv_service_warp;
	private TextView bind_weather;
	private TextView bind_older;
	private ImageView ivIcon;
	private OlderEntity entity;
	private boolean isScore = true;
	private boolean isInit = true;
	private ArrayList<Ajax.ObjBean.DailyServiceListBean> list;
	private MessageDialog errorDialog;
	private SPUtil sputil = null;
	private int mposition;

	@SuppressLint("HandlerLeak")
	private Handler scoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (1 == what) {// 积分返回成功
				if (msg.obj != null) {
					entity = (OlderEntity) msg.obj;
					if (entity != null && bind_older != null) {
						String name = entity.getName();
						String score = entity.getScore();
						String code = entity.getJunciCode();
						// With no card code, the hospital id is shown in its place.
						if (code == null || "".equals(code)) {
							code = entity.getHospitalId();
						}
						String userInfo;
						if (name != null && !"".equals(name)) {
							// Newlines are removed from the name so the header stays on one line;
							// "A\nB" becomes "AB".
							name = name.replaceAll("\n", "");
							userInfo = name + "  |  君慈号：" + code + "   |  积分："
									+ score;
						} else {
							userInfo = "君慈号：" + code + "  |  积分：" + score;
						}
						bind_older.setText(userInfo);
						CommonUtil.showUserIcon(entity.getSex(),
								entity.getIcon(), ivIcon,
								QuickServiceActivity.this,false);
					}
				} 
			}// 获取数据失败，什么也不处理，直接进入
			isScore = true;
			checkLoad();
		}
	};

	@Override
	public int getPageTitleContent() {
		return R.string.title_quick_service;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.quick_service;
	}

	@Override
	public void init() {
		initController();
		// Defaults to 0, the first grid cell, when no position is passed.
		mposition = getIntent().getIntExtra("servicePosition", 0);
		sputil = new SPUtil(this);
		entity = sputil.getObject("OLDER", OlderEntity.class);
			startLoading(null);
		CommonUtil.searchScore(entity, this, scoreHandler);
		initWeather();
		initData();
	}

	private void initController() {
		tv_text = (TextView) findViewById(R.id.tv_text);
		gv_service_warp = (GridView) findViewById(R.id.gv_service_warp);
		bind_weather = (TextView) findViewById(R.id.bind_weather);
		bind_older = (TextView) findViewById(R.id.bind_older);
		ivIcon = (ImageView) findViewById(R.id.bind_icon);
	}

	private void clear() {
		ivIcon = null;
		bind_older = null;
		bind_weather = null;
		gv_service_warp = null;
		entity = null;
		// Drops any pending score message so a late reply cannot update the header after the views
		// are released.
		scoreHandler.removeCallbacksAndMessages(null);
		errorDialog = null;
		adapter = null;
		System.gc();
	}

	public void initData() {
		Intent intent = this.getIntent();
		// Expects the list to be stored as a serializable extra under "service", and the title
		// under "service_name".
		list = (ArrayList<Ajax.ObjBean.DailyServiceListBean>) intent.getExtras().get(
				"service");
		String stringExtra = intent.getStringExtra("service_name");
		tv_text.setText(stringExtra);
		// An empty list shows a single-button dialog, and dismissing it closes the screen instead
		// of binding an empty grid.
		if (list.size() == 0) {
			errorDialog = new MessageDialog(this);
			errorDialog.setTitleText("地图定位失败，请稍后重试");
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							clear();
							finish();
						}
					});
			errorDialog.show();
		} else {
			initServiceData();
		}
	}

	private void initWeather() {
		WeatherEntity weatherEntity = sputil.getObject("cityWeater",
				WeatherEntity.class);
		// A missing record, a null forecast array or an empty forecast array all fall back to the
		// same placeholder text.
		if (weatherEntity == null || weatherEntity.getWeatherInfs() == null
				|| weatherEntity.getWeatherInfs().length == 0) {
			bind_weather.setText("未加载到天气数据");
		} else {
				// Only the first forecast entry is shown.
				WeatherDetailEntity detailEntity = weatherEntity.getWeatherInfs()[0];
				if (detailEntity != null) {
					String weather = detailEntity.getWeather();
					String point = detailEntity.getPmTwoPointFiveDesc();
					bind_weather.setText("温度："
							+ detailEntity.getTempertureOfDay() + "   天气："
							+ weather + "   空气：" + point);
				} else {
					bind_weather.setText("未加载到天气数据");
				}
		}
	}

	private void checkLoad() {
		if (isScore && isInit) {
			stopLoading();
		}
	}

	public void initServiceData() {
		adapter = new QuickServiceListAdapter(getLayoutInflater(), list);
		gv_service_warp.setAdapter(adapter);
		// Scrolls back to the index passed in, so returning with a position shows the same cell.
		gv_service_warp.setSelection(mposition);
		gv_service_warp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
				mposition = position;
				Ajax.ObjBean.DailyServiceListBean currentSv = list.get(position);
				String serviceCode = currentSv.getService_code();
				//如果servicecode存在，则显示服务商列表（单次服务），否则直接作为常用服务使用
				if (serviceCode != null && !"".equals(serviceCode)) {
					Intent intent = new Intent(QuickServiceActivity.this,
							QuickServiceSupplierListActivity.class);
					intent.putExtra("serviceCode", serviceCode);
					intent.putExtra("serviceName", currentSv.getService_name());
					// The current index is passed on under the same key that init reads.
					intent.putExtra("servicePosition", mposition);
					startActivity(intent);
				}else if (currentSv.getService_tag() != null && !"".equals(currentSv.getService_tag())) {
					Class ac;
					try {
						// The service tag must be a fully qualified activity class name; an
						// unknown name only prints the stack trace, and the tap does nothing.
						ac = Class.forName(currentSv.getService_tag());
						if (ac != null) {
							Intent intent = new Intent(QuickServiceActivity.this,ac);
							startActivity(intent);
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		clear();
		finish();
	}
}
