/*
 * Lets the user pick a service hour, searches for suppliers of one service near the stored
 * location, and books an order with the supplier the user taps. init reads the service and any
 * earlier choice from the intent and rounds the time to the hour. initData then either reports a
 * missing location or opens a date dialog. Confirming the dialog runs initDataService, whose
 * result fills the grid in initView, and a tap there calls addOrder. A successful booking opens
 * ServicePayActivity with the same extras plus the supplier name, the price and the returned order
 * map. Leaving through an error dialog or the back key calls clear() before finish().
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.norsanix.entity.AjaxJson;
import com.norsanix.entity.AjaxOrder;
import com.norsanix.entity.OlderEntity;
import com.calvavex.entity.order.OrderEntity;
import com.calvavex.entity.supplier.SearchServiceEntity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.eltevex.adapter.ServiceItemAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.dialog.ServiceDateDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

/**
 *服务商列表展示
 */
public class QuickServiceSupplierListActivity extends BaseActivity {
	//服务商查询结果
	private AjaxOrder voList;

	/**
	 * Grid of suppliers; its item positions index directly into serviceEntityList2.
	 */
	private GridView service_supperliser_list_gv;

	/**
	 * Suppliers from the latest search whose response parsed to a non-null object; read by
	 * initView and by the item click handler.
	 */
	private List<AjaxOrder.DailyServiceListBean> serviceEntityList2;

	/** 当前服务商选择的时间 */
	private String currentDate;

	/** 对应的服务项  */
	private String serviceCode;

	/** 服务项名称  */
	private String serviceName;

	/**
	 * Service position from the intent; it is not used here, only passed on unchanged to the
	 * payment page.
	 */
	private int position;
	/**
	 * Coordinates are kept as stored strings; initData requires both to be non-empty before
	 * initDataService parses them with Double.parseDouble.
	 */
	private String latitude;
	private String longitude;

	private CommonService commonService;
	/**
	 * Logged-in user read from the "OLDER" preference; its hospital id is the account for both the
	 * supplier search and the order.
	 */
	private OlderEntity entity;
	
	/**
	 * Kept as a field so the same dialog can be shown again after an empty search result.
	 */
	private ServiceDateDialog serviceDateDialog;

	/**
	 * Reused for each message dialog in turn, so only the latest one is held.
	 */
	private MessageDialog errorDialog;

	private TextView service_name;

	private ServiceItemAdapter itemAdapter;

	private TextView tv_text;

	/**
	 * 已选服务商在列表中的位置
	 */
	private int choosePostion;

	@Override
	public int getPageTitleContent() {
		return R.string.title_quick_service;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.service_supplier_list;
	}

	/**
	 * initController must run first, because service_name is written further down; a missing or
	 * empty chooseTimer falls back to the current time.
	 */
	@Override
	public void init() {
		initController();
		serviceCode = getIntent().getStringExtra("serviceCode");
		serviceName = getIntent().getStringExtra("serviceName");
		position = getIntent().getIntExtra("servicePosition",0);
		choosePostion=getIntent().getIntExtra("businessPostion",0);
		currentDate = getIntent().getStringExtra("chooseTimer");

		if(currentDate == null || "".equals(currentDate)){
			currentDate = DateUtil.getCurretDay("yyyy-MM-dd HH:mm");
		}

		// Takes the hour from the "date hour:minute" text and pads a single digit: for "9:30" ss
		// is "9", its first digit 9 is nonzero and 9 < 10, so ss becomes "09"; "09" (first digit
		// 0) and "15" (not below 10) stay as they are.
		String ss = currentDate.split(" ")[1].split(":")[0];
		int s = Integer.valueOf(ss.substring(0, 1));
		if(s != 0 && Integer.valueOf(ss)<10){
			ss = "0" + ss;
		}

		// Keeps the date part and drops the minutes, so "9:30" becomes "09:00"; the search and the
		// order both use this hour-aligned time.
		currentDate = currentDate.split(" ")[0] + " " + ss + ":00";

		SPUtil sputil=new SPUtil(this);
		entity = sputil.getObject("OLDER", OlderEntity.class);
		//取定位坐标
		latitude = sputil.getValue("latitude", null);
		longitude = sputil.getValue("longitude", null);
		commonService=new CommonService(this);

		// Html.fromHtml is used here and in initDataService, where the text contains &nbsp;
		// entities.
		String showName ="服务名称："+serviceName;
		// Only the name is shown until a time is chosen; initDataService rewrites this text with
		// the time added.
		service_name.setText(Html.fromHtml(showName));

		initData();
	}

	private void initController() {
		tv_text = (TextView) findViewById(R.id.tv_text);
		service_supperliser_list_gv = (GridView) findViewById(R.id.service_supperliser_list_gv);
		service_name = (TextView) findViewById(R.id.service_name);
	}

	/**
	 * 释放引用
	 */
	private void clear(){
		service_supperliser_list_gv = null;
		commonService = null;
		entity = null;
		latitude = null;
		voList = null;
		serviceDateDialog = null;
		errorDialog = null;
		itemAdapter = null;
		System.gc();
	}

	/**
	 * 有定位坐标时选择服务时间，否则提示定位失败
	 */
	public void initData(){
		// Null and empty strings both count as missing, and both coordinates must be present to
		// continue.
		if(latitude == null || "".equals(latitude) || longitude==null || "".equals(longitude)){
			errorDialog = new MessageDialog(this);
			errorDialog.setTitleText("地图定位失败，请稍后重试");
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			// Dismissing the location error closes the screen; intentUrl calls clear() again
			// before finish().
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog) {
					clear();
					intentUrl();
				}
			});
			errorDialog.show();
		}else{
			serviceDateDialog = new ServiceDateDialog(this);
			// On confirm, rebuilds currentDate from the dialog's date and hour plus ":00",
			// replacing the time from the intent, then starts the search.
			serviceDateDialog.setDialogCallback(new ServiceDateDialog.Dialogcallback() {

				@Override
				public void dialogdo() {
					currentDate = serviceDateDialog.getSelectDate() + " " + serviceDateDialog.getSelectHour() + ":00";
					tv_text.setText("服务商选择：");
					initDataService();
				}
			});
			serviceDateDialog.show();
			// Back while the date dialog is open closes the activity; returning false leaves the
			// key event unconsumed.
			serviceDateDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					
					if(keyCode == KeyEvent.KEYCODE_BACK){
						clear();
						intentUrl();
					}
					return false;
				}
			});
		}
	}

	private void initDataService() {
		String showName ="服务名称："+serviceName+"&nbsp;&nbsp;&nbsp;服务时间："+currentDate;
		service_name.setText(Html.fromHtml(showName));

		// The loading indicator stays up until one of the two callbacks calls stopLoading.
		startLoading(null);

		SearchServiceEntity serviceEntity = new SearchServiceEntity();
		serviceEntity.setLat(Double.parseDouble(latitude));
		serviceEntity.setLon(Double.parseDouble(longitude));
		serviceEntity.setService_code(serviceCode);
		serviceEntity.setAccount(entity.getHospitalId());
		serviceEntity.setAppointment_time(currentDate);

		commonService.search("dailyService/getSupplierAndPrice", serviceEntity, new HttpListener() {
			
			@Override
			public void onSuccess(String json) {
				stopLoading();

				Gson gson = new Gson();

				voList = gson.fromJson(json, AjaxOrder.class);

				if(voList!=null){
					serviceEntityList2 = voList.getDailyServiceList();
				}

				// A null list and an empty list are handled alike; dismissing the notice reopens
				// the same date dialog so the user can choose another time.
				if(serviceEntityList2 == null || serviceEntityList2.size() == 0){
					errorDialog = new MessageDialog(QuickServiceSupplierListActivity.this);
					errorDialog.setTitleText("未加载到服务商，请重新选择时间");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							serviceDateDialog.show();
						}
					});
					errorDialog.show();
				}else{
					initView();
				}
			}
			
			// On failure only the loading indicator is removed; no message is shown and the grid
			// keeps whatever it showed before.
			@Override
			public void onFail(int code, String message) {
				stopLoading();
			}
		});
	}

	/** 服务商列表初始化 */
	private void initView() {
			itemAdapter = new ServiceItemAdapter(this,serviceEntityList2,serviceName);
			service_supperliser_list_gv.setAdapter(itemAdapter);
			// setSelection scrolls to choosePostion, which starts from the intent's
			// businessPostion, so the supplier picked earlier is in view.
			service_supperliser_list_gv.setSelection(choosePostion);service_supperliser_list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// Saved so it is passed to ServicePayActivity as businessPostion.
				choosePostion= position;
				AjaxOrder.DailyServiceListBean entity = serviceEntityList2.get(position);
				String rev_organiza_code = entity.getSupplier_id();
				String name = entity.getSupplier_name();
				String price = entity.getCost_price();
				String salePrice = entity.getSale_price();
				// The sale price wins when it is non-empty, otherwise the cost price is used: cost
				// "100" with sale "80" gives "80", and sale "" gives "100". The price only goes to
				// the payment page; the order request carries none.
				if(salePrice != null && !"".equals(salePrice)){
					price = salePrice;
				}
				addOrder(rev_organiza_code,name,price);
			}
		});
	}

	/** 添加订单 */
	private void addOrder(final String rev_organiza_code,final String name,final String price) {
		// The order carries the user, the service, the hour-aligned time and the supplier code;
		// the supplier name is not sent and only goes to the next screen.
		OrderEntity orderEntity = new OrderEntity();
		orderEntity.setOrder_user_account(entity.getHospitalId());
		orderEntity.setService_code(serviceCode);
		orderEntity.setAppointment_time(currentDate);
		orderEntity.setRev_organiza_code(rev_organiza_code);
		orderEntity.setOrder_title(serviceName);
		orderEntity.setOrder_user_name(entity.getName());

		startLoading("预订服务中，请稍后");

		commonService.search("olderOrder/addOlderOrder", orderEntity, new HttpListener() {
			
			@Override
			public void onSuccess(String jsonr) {
				stopLoading();
				Gson gson = new Gson();
				AjaxJson ajaxJson = gson.fromJson(new String(jsonr), AjaxJson.class);
				if(ajaxJson.isSuccess()){
					// Records that this user added an order before the success dialog opens.
					CommonUtil.saveSore(entity.getHospitalId(), "SERVICE_ADDORDER", QuickServiceSupplierListActivity.this, true);
					// Gson turns an untyped JSON object into a LinkedTreeMap, so obj is cast to
					// that type and handed to the payment page as "orderobj".
					@SuppressWarnings("unchecked")
					final LinkedTreeMap<String, String> hashMap =  (LinkedTreeMap<String, String>) ajaxJson.getObj();
					errorDialog = new MessageDialog(QuickServiceSupplierListActivity.this);
					errorDialog.setTitleText(getString(R.string.service_success));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
					// The move to the payment page happens only when this success dialog is
					// dismissed.
					errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
						
						@Override
						public void onDismiss(DialogInterface dialog) {
							// The next screen gets the same keys that init reads here, plus the
							// supplier name, the price and the order data.
							Intent intent = new Intent(QuickServiceSupplierListActivity.this,ServicePayActivity.class);
							intent.putExtra("serviceCode", serviceCode);
							intent.putExtra("serviceName",serviceName);
							intent.putExtra("servicePosition", position);
							intent.putExtra("businessPostion",choosePostion);
							intent.putExtra("chooseTimer",currentDate);
							intent.putExtra("businessName",name);
							intent.putExtra("businessPrize",price);
							intent.putExtra("orderobj", hashMap);
							startActivity(intent);
							finish();
						}
					});
				}else{
					// A server-side refusal and a request failure show the same message; the user
					// stays on the grid and can tap again.
					errorDialog = new MessageDialog(QuickServiceSupplierListActivity.this);
					errorDialog.setTitleText(getString(R.string.service_fail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				errorDialog = new MessageDialog(QuickServiceSupplierListActivity.this);
				errorDialog.setTitleText(getString(R.string.service_fail));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}
		});
	}

	/**
	 * Left empty on purpose; the back key is handled in onKeyUp so that clear() runs before
	 * finish().
	 */
	@Override
	public void onBackPressed() {
		

	}

	private void intentUrl() {
		clear();
		finish();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			intentUrl();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
}
