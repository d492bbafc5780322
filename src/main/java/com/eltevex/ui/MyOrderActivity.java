/*
 * Shows the user's orders in a grid, three per page, and lets the user act on an order according
 * to its status. init reads the saved OLDER entity plus the page and row extras, then inNet
 * fetches page index. Each non-empty reply replaces list, records the total page count and
 * rebuilds the adapter in initValue. Tapping a pending order checks it through inNetPay and opens
 * the payment screen; tapping a finished order opens an evaluation screen. These screens receive
 * MY_INDEX and myposition, the same extra names init reads, so a screen that reopens this one with
 * them lands on the same page and row.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.OnClick;

import com.norsanix.entity.OederJson;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.OrderOrderEntity;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.MyOrderAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

	private MyGridView gv_service_warp;
	private MyOrderAdapter adapter;
	private ArrayList<OederJson> list;
	private CommonService commonService;
	private OlderEntity olderEntity;
	private MessageDialog errorDialog;
	private SPUtil sputil;
	/**
	 * The 1-based page is taken from the MY_INDEX extra and defaults to 1.
	 */
	private int index = 1;// 当前第几页
	/**
	 * Stays zero until the first non-empty page arrives, so before then next shows the last-page
	 * dialog.
	 */
	private int totalPageSize;// 总页数
	/**
	 * Holds the payment data passed to ServicePayActivity as the orderobj extra.
	 */
	private LinkedTreeMap<String, String> hashMap;
	private Button btn_next, btn_last;
	/**
	 * The row to select after the next load, where -1 means none. It is reset after use so later
	 * page loads don't jump back to it.
	 */
	private int myposition = -1;
	/**
	 * These status values are compared with each order's getOrder_status to choose the tap action.
	 */
	private String order_state_Pending_payment = "ORDER_O2O_STATUS_NEW";// 等待付款
	private String order_state_Tobeevaluated = "ORDER_O2O_STATUS_CONFIRM_FINISH";// 待评价

	@Override
	public int getPageTitleContent() {
		return R.string.title_myorder;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.myorder_layout;
	}

	@Override
	public void init() {
		initView();
		sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		// Restores the page and row from the extras; without them the first page loads with no
		// selection.
		index = getIntent().getIntExtra("MY_INDEX", 1);
		myposition = getIntent().getIntExtra("myposition", -1);
		commonService = new CommonService(MyOrderActivity.this);
		inNet();
	}

	private void initView() {
		gv_service_warp = (MyGridView) findViewById(R.id.gv_service_warp);
		btn_next = (Button) findViewById(R.id.btn_next);
		btn_last = (Button) findViewById(R.id.btn_last);
	}

	private void inNet() {
		startLoading("正在加载中。。");
		RequestParams params = new RequestParams();
		params.put("account", olderEntity.getHospitalId());
		params.put("currentPage", index);
		params.put("pageSize", "3");
		commonService.searchByGet("seacherorderByAccount/{account}/{currentPage}/{pageSize}",
				params, new HttpListener() {
					@Override
					public void onSuccess(String json) {
						stopLoading();
						// clear() nulls the grid, so a reply that arrives after the screen has
						// been left returns here without touching any views.
						if (gv_service_warp == null) {
							return;
						}
						// An empty first page ends the screen through the dialog. On a later page
						// the current rows are cleared and next is hidden.
						if ("[]".equals(json)) {
							if (index == 1) {
								errorDialog = new MessageDialog(
										MyOrderActivity.this);
								errorDialog.setTitleText("暂无数据");
								errorDialog
										.setCelText(getString(R.string.init_ok));
								errorDialog.setSureVisible(View.GONE);
								errorDialog.getDialog().setOnDismissListener(
										new DialogInterface.OnDismissListener() {

											@Override
											public void onDismiss(
													DialogInterface dialog) {
												clear();
												finish();
											}
										});
								errorDialog.show();
							} else {
								list.clear();
								adapter.notifyDataSetChanged();
								btn_next.setVisibility(View.GONE);
							}

						} else {
							Gson gson = new Gson();
							list = gson
									.fromJson(
											json,
											new TypeToken<List<com.norsanix.entity.OederJson>>() {
											}.getType());

							if (list.size() < 3) {
								btn_next.setVisibility(View.GONE);
							} else {
								btn_next.setVisibility(View.VISIBLE);
							}
							// The total page count is read from the first row, so this branch
							// relies on the reply holding at least one row.
							totalPageSize = list.get(0).getTotalPages();
							initValue();
						}
					}

					@Override
					public void onFail(int code, String message) {
						stopLoading();
						errorDialog = new MessageDialog(MyOrderActivity.this);
						errorDialog.setTitleText("网络连接失败！");
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog
								.getDialog()
								.setOnDismissListener(
										new DialogInterface.OnDismissListener() {

											@Override
											public void onDismiss(
													DialogInterface dialog) {
												clear();
												finish();
											}
										});
						errorDialog.show();
					}
				});
	}

	@Override
	public void onBackPressed() {
		finish();
		clear();
	}

	/**
	 * Drops the references to views, data and the dialog, then asks the VM to collect. onSuccess
	 * checks the grid for null because of this.
	 */
	private void clear() {

		list = null;
		commonService = null;
		olderEntity = null;
		gv_service_warp = null;
		adapter = null;
		btn_next = null;
		errorDialog = null;
		hashMap = null;
		btn_last = null;
		System.gc();
	}

	private void initValue() {
		adapter = new MyOrderAdapter(MyOrderActivity.this, list);
		gv_service_warp.setAdapter(adapter);
		// Applies a restored row only once. Focus moves to the grid so the selection shows, and
		// then myposition resets.
		if (myposition > -1) {
			gv_service_warp.requestFocus();
			gv_service_warp.requestFocusFromTouch();
			gv_service_warp.setSelection(myposition);
			myposition = -1;
		}

		gv_service_warp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				OederJson entity = list.get(position);

				// Pending-payment orders go through a server check before payment; statuses other
				// than the two checked here have no tap action.
				if (order_state_Pending_payment.equals(entity.getOrder_status())) {// 等待付款

					inNetPay(position);

				} else if (order_state_Tobeevaluated.equals(entity
						.getOrder_status())) {// 待评价

					// Per the inline comments, eva_status 0 means not yet evaluated and 1 means
					// already evaluated. Only the evaluate path passes the page and row and
					// finishes this screen.
					if (list.get(position).getEva_status() == 0) {// 未评价
						Intent evaluatintent = new Intent(MyOrderActivity.this,
								EvaluateActivity.class);
						evaluatintent.putExtra("order_id", entity.getOrder_id());
						evaluatintent.putExtra("order_no", entity.getOrder_no());
						evaluatintent.putExtra("user_account",
								olderEntity.getHospitalId());
						evaluatintent.putExtra("MY_INDEX", index);
						evaluatintent.putExtra("myposition", position);
						startActivity(evaluatintent);
						finish();
					} else if (list.get(position).getEva_status() == 1) {// 已评价
						Intent lookevaluatintent = new Intent(
								MyOrderActivity.this,
								LookEvaluateActivity.class);
						lookevaluatintent.putExtra("order_id",
								entity.getOrder_id());
						lookevaluatintent.putExtra("order_no",
								entity.getOrder_no());
						lookevaluatintent.putExtra("user_account",
								olderEntity.getHospitalId());
						startActivity(lookevaluatintent);
					}

				}

			}
		});

	}

	@OnClick(R.id.btn_last)
	public void last(View v) {
		// On page 1 a notice dialog shows instead of a request.
		if (index > 1) {
			index--;
			inNet();
			// Clearing myposition keeps initValue from reselecting a restored row on the new page.
			myposition = -1;
			gv_service_warp.setSelection(-1);
			btn_last.requestFocus();
		} else {
			errorDialog = new MessageDialog(MyOrderActivity.this, true);
			errorDialog.setTitleText("已经是第一页");
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}
	}

	@OnClick(R.id.btn_next)
	public void next(View v) {

		// The guard uses the count from the last loaded page. For example, index 2 with
		// totalPageSize 2 shows the dialog and sends no request.
		if (index >= totalPageSize) {
			errorDialog = new MessageDialog(MyOrderActivity.this, true);
			errorDialog.setTitleText("已经是最后一页");
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();

			return;
		}
		index++;
		inNet();
		myposition = -1;
		// Selects the last row of the list held when next is called, then focuses the next button.
		gv_service_warp.setSelection(list.size() - 1);
		btn_next.requestFocus();
	}

	// 检查订单能否支付，可以则进入支付页面
	private void inNetPay(final int position) {
		// Asks the server whether the tapped order can be paid, before opening the payment screen.
		startLoading("正在检测是否可以支付");
		RequestParams params1 = new RequestParams();
		params1.put("orderId", list.get(position).getOrder_id());
		commonService.searchByGet("orderPay/{orderId}", params1,
				new HttpListener() {
					@Override
					public void onSuccess(String json) {
						try {
							stopLoading();
							Gson gson = new Gson();
							OrderOrderEntity mOrderOrderEntity = gson.fromJson(
									json, OrderOrderEntity.class);
							// On success, the reply's obj supplies balanceEnough and order_id,
							// which are copied into hashMap for the payment screen.
							if (mOrderOrderEntity.isSuccess()) {
								hashMap = new LinkedTreeMap<String, String>();
								hashMap.put("balanceEnough",
										mOrderOrderEntity.getObj()
												.getBalanceEnough());
								hashMap.put("order_id", mOrderOrderEntity
										.getObj().getOrder_id());

								Intent intent = new Intent(MyOrderActivity.this,
										ServicePayActivity.class);
								// The other extras come from the tapped row in list;
								// businessPostion is always 0 here and the price is sent as a
								// string.
								intent.putExtra("serviceName", list.get(position)
										.getOrder_title());// 服务名称
								intent.putExtra("businessPostion", 0);
								intent.putExtra("chooseTimer", list.get(position)
										.getAppointment_time());// 服务时间
								intent.putExtra("businessName", list
										.get(position).getRev_organiza_name());// 商家名称
								intent.putExtra(
										"businessPrize",
										String.valueOf(list.get(position)
												.getSumMoney()));// 服务的价格

								intent.putExtra("orderobj", hashMap);
								// MY_INDEX and myposition travel along so the page and row can be
								// restored later.
								intent.putExtra("finish_address", "1");
								intent.putExtra("MY_INDEX", index);
								intent.putExtra("myposition", position);
								startActivity(intent);
								finish();
							} else {
								// A reply whose success flag is false closes the screen once the
								// dialog is dismissed.
								errorDialog = new MessageDialog(
										MyOrderActivity.this);
								errorDialog.setTitleText("数据错误，请稍后重试!!");
								errorDialog
										.setCelText(getString(R.string.init_ok));
								errorDialog.setSureVisible(View.GONE);
								errorDialog.getDialog().setOnDismissListener(
										new DialogInterface.OnDismissListener() {

											@Override
											public void onDismiss(
													DialogInterface dialog) {
												clear();
												finish();
											}
										});
								errorDialog.show();
							}
						} catch (Exception e) {
							// This catches parse errors and a reply with no obj, and closes the
							// screen the same way.
							e.printStackTrace();
							errorDialog = new MessageDialog(MyOrderActivity.this);
							errorDialog.setTitleText("数据出错，请稍后再试！");
							errorDialog.setCelText(getString(R.string.init_ok));
							errorDialog.setSureVisible(View.GONE);
							errorDialog
									.getDialog()
									.setOnDismissListener(
											new DialogInterface.OnDismissListener() {

												@Override
												public void onDismiss(
														DialogInterface dialog) {
													clear();
													finish();
												}
											});
							errorDialog.show();
						}
					}

					@Override
					public void onFail(int code, String message) {
						// A failed check request also closes this screen once the dialog is
						// dismissed.
						stopLoading();
						errorDialog = new MessageDialog(MyOrderActivity.this);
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
					}
				});
	}

}
