/*
 * Shows the bookable restaurants of a city as a list next to a WebView map that is loaded from a
 * bundled HTML page. init reads the cached "OLDER" user record. If its ID card number or city is
 * empty, it logs in first and initData runs from the login callback; otherwise initData runs at
 * once. initData fetches restaurants by city, and initView binds them to the list and loads the
 * map page. chooosePostion is the shared selection index: list selection, page-finish and moveMap
 * read it, and moveMap pushes that restaurant's position and text into the page's JavaScript.
 */
package com.eltevex.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norsanix.entity.DictEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.RestaurantEntity;
import com.norsanix.entity.RestrPositionEntity;
import com.google.gson.Gson;
import com.eltevex.adapter.OrderAddrViewAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.dialog.OrderTimeDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LoginService;
import com.eltevex.service.SelfServerService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

public class OrderAddrActivity extends BaseActivity  {
	
	private WebView order_addr_map_near;
	private OlderEntity entity;
	private MessageDialog errorDialog;
	private SelfServerService service;
	private RestrPositionEntity positionEntity;
	private List<RestaurantEntity> resList;
	private ListView order_addr_list_warp;
	private LinearLayout layout;
	private OrderAddrViewAdapter adapter;
	private List<DictEntity> dictEntityList;
	
	/**
	 * Index into resList of the current restaurant; starting at 0 means the first entry is focused
	 * and centred on the map when the page first finishes loading.
	 */
	private int chooosePostion=0;
	private SPUtil sputil = null;

	@Override
	public int getPageTitleContent() {
		return R.string.title_activity_nearby;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.order_addr;
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		sputil = new SPUtil(this);
		entity =sputil.getObject("OLDER", OlderEntity.class);
		String idCardNo = entity.getIdCardNo();
		String cityName = entity.getCity_name();
		// A null or empty ID card number or city counts as not logged in; "".equals(null) is
		// false, so the null checks after it still catch null values.
		boolean needLogin = "".equals(idCardNo)||idCardNo==null
				||"".equals(cityName)||cityName==null;
		if(needLogin){
			// When login is needed, initData is not called below; it runs only from the login
			// success callback, so a failed login leaves the list unbound.
			login(entity);
		}
			entity = sputil.getObject("OLDER", OlderEntity.class);
			service = new SelfServerService(this);
			WebSettings webSetting = order_addr_map_near.getSettings();
			webSetting.setJavaScriptEnabled(true);
			webSetting.setDomStorageEnabled(true);
			webSetting.setDefaultTextEncodingName("UTF-8");
			order_addr_map_near.setFocusable(false);
			order_addr_map_near.addJavascriptInterface( new ActivityMapJsTool(),"mapNative"); //给webview添加js接口， 方便JS调用Android代码
			order_addr_map_near.setWebViewClient(new WebViewClient() {
			
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Every navigation is loaded inside this same WebView.
					view.loadUrl(url);
					return false;
				}
				@Override  
				public void onPageFinished(WebView view, String url) {  
					super.onPageFinished(view, url);
					// Runs after each finished page load, so the javascript: call in moveMap
					// reaches order.html once it is ready rather than an empty view.
					moveMap();
				}  
			});
			if(!needLogin){
				initData();
			}
	}

	private void login(OlderEntity olderEntity) {
		startLoading("登录中，请稍等...");
		String password = olderEntity.getPassword();
		// The account name is the hospital id, and the cached coordinates are appended only when
		// both are non-empty; for example "A1" with latitude 30.5 and longitude 114.3 becomes
		// "A1_30.5_114.3".
		String username = olderEntity.getHospitalId();
		String latitude=sputil.getValue("latitude", null);
		String longitude=sputil.getValue("longitude", null);
		if(latitude!=null&&!"".equals(latitude)
				&&longitude!=null&&!"".equals(longitude)){
			username+="_"+latitude+"_"+longitude;
		}
		RequestParams params = new RequestParams();
		params.put("userName", username);
		params.put("userPwd", password);
		startLoading(getString(R.string.load));
		LoginService service=new LoginService(this);
		service.login("login/{userName}/{userPwd}", params, new HttpListener() {
			
			@Override
			public void onSuccess(String jsonStr) {
				stopLoading();
				Gson gson=new Gson();
				OlderEntity olderEntity=gson.fromJson(jsonStr, OlderEntity.class);
				// The fresh record is handed to updateOlderInfo before initData, which falls back
				// to the cached "OLDER" record when no "cityName" value is stored.
				CommonUtil.updateOlderInfo(OrderAddrActivity.this, olderEntity);
				initData();
			}
			@Override
			public void onFail(int errorCode, String msg) {
				stopLoading();
			}
		});
	}
	private void initData() {
		service = new SelfServerService(this);
		//当前所在城市
		String cityname = sputil.getValue("cityName", null);
		// The "cityName" preference wins; a missing or empty value falls back to the city in the
		// cached user record.
		if(cityname==null||"".equals(cityname)){
			OlderEntity olderEntity = sputil.getObject("OLDER", OlderEntity.class);
			cityname = olderEntity.getCity_name();
		}
		startLoading(null);
		RequestParams params = new RequestParams();
		params.put("cityName", cityname);
		service.searchAllRes(params, new HttpListener() {
			@Override
			public void onSuccess(String jsonstr) {
				Gson gson = new Gson();
				positionEntity = gson.fromJson(jsonstr, RestrPositionEntity.class);
				stopLoading();
				// Gson returns null for an empty response body; in that case the screen just stops
				// loading and shows nothing.
				if(positionEntity == null){
					return ;
				}
				resList = positionEntity.getRestrList();
				// With no restaurants, a one-button dialog appears, and confirming it goes back
				// through onBackPressed, which clears fields and finishes.
				if(resList==null||resList.size()<=0){
					errorDialog = new MessageDialog(OrderAddrActivity.this);
					errorDialog.setTitleText("无可预订商家");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
					return ;
				}
				dictEntityList=positionEntity.getDictEntityList();
				// Adds an extra option with code "-1" to the end of the dictionary list; that list
				// is later given to OrderTimeDialog for every clicked restaurant.
				DictEntity entity=new DictEntity();
				entity.setDict_code("-1");
				entity.setDict_desc("关闭");
				dictEntityList.add(entity);
				initView();
				stopLoading();
			}
			
			@Override
			public void onFail(int errorCode, String msg) {
				stopLoading();
			}
		});
	}
	
	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		order_addr_map_near = (WebView) findViewById(R.id.order_addr_map_near);
		order_addr_list_warp = (ListView) findViewById(R.id.order_addr_list_warp);
	}
	/**
	 * Drops view, data and dialog references before the activity finishes; resList and
	 * chooosePostion are left as they are.
	 */
	private void clear(){
		layout = null;
		order_addr_map_near = null;
		order_addr_list_warp = null;
		positionEntity = null;
		dictEntityList = null;
		service = null;
		entity = null;
		errorDialog = null;
		adapter = null;
		System.gc();
	}
	private void initView() {
		adapter = new OrderAddrViewAdapter(OrderAddrActivity.this, resList);
		order_addr_list_warp.setAdapter(adapter);
		// Loading the page leads to onPageFinished, which centres the map on chooosePostion.
		order_addr_map_near.loadUrl("file:///android_asset/order.html");
		order_addr_list_warp.setFocusable(true);
		order_addr_list_warp.requestFocus();
		order_addr_list_warp.setSelection(chooosePostion);
		// Key or focus navigation through the list moves the map; a tap instead opens the
		// booking-time dialog for that row.
		order_addr_list_warp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				chooosePostion = position;
				moveMap();
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		order_addr_list_warp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				chooosePostion = position;
				String orgCode = resList.get(chooosePostion).getOrganization_code();
				String orgName = resList.get(chooosePostion).getOrganization_name();
				OrderTimeDialog dialog = new OrderTimeDialog(OrderAddrActivity.this);
				dialog.setOptionList(dictEntityList, orgCode, orgName);
				dialog.show();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		clear();
		finish();
	}
	
	public void moveMap() {
		// Runs only once restaurants are loaded and the index is in range; for example, index 3
		// with three items does nothing.
		if(resList!=null&&resList.size()>chooosePostion){
			// Builds a call such as javascript:moveMap(114.3, 30.5,'name','address'); the
			// coordinates go in as they are, and only the two text values are escaped.
			order_addr_map_near.loadUrl("javascript:moveMap("+resList.get(chooosePostion).getLocation_x()
					+", "+resList.get(chooosePostion).getLocation_y()+",'"+escapeJs(resList.get(chooosePostion).getOrganization_name())
					+"','"+escapeJs(resList.get(chooosePostion).getOrganization_address())+"')");
		}
	}
	
	// 转义单引号和反斜杠，避免文本破坏JS字符串
	private static String escapeJs(String value) {
		// A null value is concatenated into the script as the word null inside the quotes.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so that the backslashes added for quotes are not doubled
		// again; O'Neil\ becomes O\'Neil\\.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}
	
	
	/**
	 * Registered as "mapNative". getPoint always answers with the first restaurant, whatever is
	 * selected, as text like {pointX:114.3,pointY:30.5} with unquoted keys.
	 */
	public class ActivityMapJsTool {
		@JavascriptInterface
		public String getPoint() {
			String rtn = "{";
			rtn += ( "pointX:" + resList.get(0).getLocation_x() );
			rtn += ( ",pointY:" + resList.get(0).getLocation_y() );
			rtn += "}";
			return rtn;
		}
	}
	
	
	
}
