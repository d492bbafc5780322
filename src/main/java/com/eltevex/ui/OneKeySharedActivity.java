/*
 * Quick-service screen that lists service types near the user's stored position in a grid. init
 * binds the views and reads the stored user, then shows the cached weather. It then starts the
 * service request and asks CommonUtil.searchScore for the user's points, whose result comes back
 * through scoreHandler. Tapping a grid item opens QuickServiceActivity with that type's service
 * list. Every failure path shows a dialog whose dismissal calls clear and finishes the screen.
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
import com.calvavex.entity.supplier.SearchServiceEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.OneKeySharedAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeySharedActivity extends BaseActivity{
	private GridView gv_menu;
	private CommonService commonService;
	/**
	 * Holds the whole parsed service response; obj is its list. obj is set only after a successful
	 * response and is indexed by grid position.
	 */
	private Ajax ajson;
	private List<Ajax.ObjBean> obj ;
	private ImageView ivIcon;
	private TextView bind_older,bind_weather;
	private OlderEntity entity;
	/**
	 * Read as strings from the stored preferences in inNet and parsed to doubles only when both
	 * are non-empty.
	 */
	private String longitude,latitude;
	private SPUtil sputil=null;
	/**
	 * Reused for each error; whichever dialog is dismissed closes the screen.
	 */
	private MessageDialog errorDialog;// 错误提示框
	@Override
	public int getPageTitleContent() {
		return R.string.title_quick_service;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.onekey_shary_layout;
	}

	@Override
	public void init() {
		gv_menu = (GridView) findViewById(R.id.gv_menu);
		ivIcon = (ImageView) findViewById(R.id.bind_icon);
		bind_older = (TextView) findViewById(R.id.bind_older);
		bind_weather=(TextView) findViewById(R.id.bind_weather);
		commonService = new CommonService(this);
		sputil = new SPUtil(this);
		entity = sputil.getObject("OLDER", OlderEntity.class);
		// initWeather only reads the cache. initDate starts the network request, and the score
		// reply reaches scoreHandler later.
		initWeather();
		initDate();
		CommonUtil.searchScore(entity, this, scoreHandler);
	}
	
	/**
	 * Only the first weather entry is used. A missing cache, a null array or an empty array all
	 * show the "no weather data" text.
	 */
	private void initWeather() {
		WeatherEntity weatherEntity = sputil.getObject("cityWeater", WeatherEntity.class);
		if (weatherEntity!=null && weatherEntity.getWeatherInfs()!=null
				&& weatherEntity.getWeatherInfs().length>0) {
			WeatherDetailEntity detailEntity = weatherEntity.getWeatherInfs()[0];
			if (detailEntity!=null) {
				String weather=detailEntity.getWeather();
				String point=detailEntity.getPmTwoPointFiveDesc();
				bind_weather.setText("温度："+detailEntity.getTempertureOfDay()+"   天气："+weather+"   空气："+point);
			}else {
				bind_weather.setText("未加载到天气数据");
			}
		}else {
			bind_weather.setText("未加载到天气数据");
		}
	}
	
	/**
	 * Only message code 1 is handled; any other code is ignored. Its own entity field is separate
	 * from the activity's entity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler scoreHandler = new Handler() {
		private OlderEntity entity;
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
				case 1:// 成功
					if (msg.obj!=null) {
						entity = ((OlderEntity)msg.obj);
						if (entity != null) {
							// 查询成功
							String name = entity.getName();// 用户名
							String score = entity.getScore();// 用户积分
							String code = entity.getJunciCode();// 个人信息中君慈号
							// When the personal code is null or empty, the hospital id is shown in
							// its place.
							if (code==null || "".equals(code)) {
								code = entity.getHospitalId();
							}
							String userInfo=null;
							// Without a name the label starts with the code. Otherwise newlines
							// are removed from the name so the label stays on one line.
							if (name==null || "".equals(name)) {
								userInfo = "君慈号：" + code + "  |  积分：" + score;
							}else {
								name = name.replaceAll("\n", "");
								userInfo = name + "  |  君慈号：" + code + "   |  积分：" + score;
							}
							bind_older.setText(userInfo);
							// 设置背景头像
							CommonUtil.showUserIcon(entity.getSex(),entity.getIcon(), ivIcon, OneKeySharedActivity.this, false);
						}
					}
					break;
			}
		}
	};

	/**
	 * Called only after obj has been filled with a non-empty list.
	 */
	private void setValue(){
		OneKeySharedAdapter adapter=new OneKeySharedAdapter(this, obj);
		gv_menu.setAdapter(adapter);
	}
	private void initDate() {
		// The request runs asynchronously, so the click listener is attached before any items
		// exist.
		inNet();
		gv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Intent intent = new Intent(OneKeySharedActivity.this,
						QuickServiceActivity.class);
				// Gson builds List fields as ArrayList, so the cast holds for parsed data. It lets
				// the list go through putExtra as a Serializable.
				ArrayList<Ajax.ObjBean.DailyServiceListBean> dailyServiceList=(ArrayList<Ajax.ObjBean.DailyServiceListBean>) obj.get(position).getDailyServiceList();
				String service_type_name=obj.get(position).getService_type_name();
				intent.putExtra("service", dailyServiceList);
				intent.putExtra("service_name", service_type_name);
				startActivity(intent);
			}
		});
	}

	/**
	 * Clears first so a service reply that arrives later finds gv_menu null and returns early.
	 */
	@Override
	public void onBackPressed() {
		clear();
		finish();
	}
	private void inNet() {
		// A local SPUtil shadows the field but reads the same stored values.
		SPUtil sputil = new SPUtil(this);
		latitude = sputil.getValue("latitude", null);
		longitude = sputil.getValue("longitude", null);
		OlderEntity olderEntity = sputil.getObject("OLDER",OlderEntity.class);
		String account = olderEntity.getHospitalId();
		// A request is sent only when both coordinates are non-empty and the account is non-null.
		// Otherwise the location-failure dialog is shown.
		if (latitude != null && !"".equals(latitude) 
				&& (longitude != null && !"".equals(longitude))
				&& (account != null)) {
			SearchServiceEntity entity = new SearchServiceEntity();
			entity.setLon(Double.parseDouble(longitude));
			entity.setLat(Double.parseDouble(latitude));
			entity.setAccount(account);
			commonService.search("dailyService/getServiceTypeAndItem", entity,new HttpListener() {
				@Override
				public void onSuccess(String jsonData) {
					// A null grid means clear has already run and the screen is closing, so the
					// reply is dropped.
					if (gv_menu == null) {
						return;
					}
					try {
						// A missing "success" key or a body that is not JSON throws JSONException,
						// which leads to the location dialog in the catch below.
						boolean isSuccess=(Boolean) new JSONObject(jsonData).get("success");
						if (isSuccess) {
							Gson gson = new Gson();
							ajson=gson.fromJson(jsonData, Ajax.class);
							obj = ajson.getObj();
							// An empty list counts as no service in this area: a dialog is shown
							// and the screen closes on dismiss, so the grid is never filled.
							if (obj.size() == 0) {
								errorDialog = new MessageDialog(OneKeySharedActivity.this);
								errorDialog.setTitleText("该地区暂无此服务");
								errorDialog.setCelText(getString(R.string.init_ok));
								errorDialog.setSureVisible(View.GONE);
								errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
									@Override
									public void onDismiss(DialogInterface dialog) {
										clear();
										finish();
									}
								});
								errorDialog.show();
							}else {
								setValue();
							}
						}else {
							errorDialog = new MessageDialog(OneKeySharedActivity.this);
							errorDialog.setTitleText("该地区暂无此服务");
							errorDialog.setCelText(getString(R.string.init_ok));
							errorDialog.setSureVisible(View.GONE);
							errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
								@Override
								public void onDismiss(DialogInterface dialog) {
									clear();
									finish();
								}
							});
							errorDialog.show();
						}
					} catch (JSONException e) {
						errorDialog = new MessageDialog(OneKeySharedActivity.this);
						errorDialog.setTitleText("暂时无法获取当前位置！");
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
							@Override
							public void onDismiss(DialogInterface dialog) {
								clear();
								finish();
							}
						});
						errorDialog.show();
						e.printStackTrace();
					}
				}
				@Override
				public void onFail(int errorNo, String strMsg) {
					// A network failure hides the loading indicator and shows a dialog that closes
					// the screen.
					stopLoading();
					errorDialog = new MessageDialog(OneKeySharedActivity.this);
					errorDialog.setTitleText("网络连接失败 ！请检查网络。");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
						@Override
						public void onDismiss(DialogInterface dialog) {
							clear();
							finish();
						}
					});
					errorDialog.show();
				}
			});
		}else {
			errorDialog = new MessageDialog(OneKeySharedActivity.this);
			errorDialog.setTitleText("地图定位失败，请稍后重试");
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
				@Override
				public void onDismiss(DialogInterface dialog) {
					clear();
					finish();
				}
			});
			errorDialog.show();
		}
	}
	
	/**
	 * Nulls the service and the grid so that late callbacks stop at the gv_menu check, then asks
	 * the runtime to collect garbage.
	 */
	public void clear(){
		commonService=null;
		gv_menu = null;
		System.gc();
	}
}
