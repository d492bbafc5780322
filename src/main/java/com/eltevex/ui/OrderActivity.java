/*
 * Runs a meal-ordering screen. Dishes for the organization and position passed in the intent are
 * loaded from the server into a grid. Tapping a dish opens a quantity dialog, and the chosen
 * amounts go into a cart list on the left with a running total. Submitting turns the cart into an
 * order request; the reply's error code either picks a message or, when payOrder is "0", leads to
 * a balance lookup and a choice of payment type. The grid list and the cart list hold the same
 * DishVo objects, so a count set from the grid shows in both adapters. Most result dialogs leave
 * through onBackPressed, which opens the address screen and clears all state.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norsanix.entity.DishesEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.PayEntity;
import com.norsanix.entity.RestOrderEntity;
import com.norsanix.entity.RestOrderItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.FoodAdapter;
import com.eltevex.adapter.OrderLeftAdapter;
import com.eltevex.dialog.FoodOrderDialog;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.entity.DishVo;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.service.SelfServerService;
import com.eltevex.util.CalCommonUtil;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * Screen state lives in fields because the HTTP callbacks and dialog callbacks run later and read
 * it from there.
 */
public class OrderActivity extends BaseActivity{
	private TextView order_allmoney;
	private ListView order_listview;
	private GridView order_foodgv;
	private Button order_addOrder;
	/**
	 * Grid model with one DishVo per dish returned by the server; each entry carries the dish, its
	 * chosen count and its line total.
	 */
	private List<DishVo> foodJson;
	private FoodAdapter foodAdapter;
	/**
	 * Cart model; it holds only entries with a count above zero, and each is the same object as
	 * its grid entry.
	 */
	private List<DishVo> items;
	private OrderLeftAdapter orderLeftAdapter;
	/**
	 * The saved user read from SPUtil under "OLDER"; its hospital id is the account sent in every
	 * request.
	 */
	private OlderEntity olderEntity;
	private String orgCode;
	private String orgName;
	private String position;
	private LinearLayout layout;
	private RestOrderEntity addEntity;
	private String resultOrderId;
	/**
	 * The order id and amount from a successful save; pay sends the id and searchOlderMoney
	 * compares the balance against the amount.
	 */
	private String sum;
	private SelfServerService service;
	private SPUtil sputil;
	/**
	 * One field is reused for every message dialog, so it always refers to the dialog created
	 * last.
	 */
	private MessageDialog errorDialog;
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_home;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.order;
	}

	@Override
	public void init() {
		sputil=new SPUtil(this);
		// The user has to be loaded first because initFood reads its hospital id at once.
		olderEntity=sputil.getObject("OLDER", OlderEntity.class);
		orgCode=getIntent().getStringExtra("orgCode");
		orgName=getIntent().getStringExtra("orgCodeName");
		position=getIntent().getStringExtra("position");
		// Views are looked up here, so this must run before the background is set and before the
		// adapters are attached.
		initController();
		BitmapDrawable drawable=CommonUtil.setBackgroundId(getApplicationContext(),R.drawable.bind_bg);
		layout.setBackgroundDrawable(drawable);
		initFood();
		// Creates the cart list and its adapter, which addToCart and filterCart depend on.
		initLeftData();
	}
	
	/**
	 * 清空数据
	 */
	private void clear(){
		order_allmoney=null;
		order_listview=null;
		order_foodgv=null;
		order_addOrder=null;
		foodJson=null;
		foodAdapter=null;
		items=null;
		orderLeftAdapter=null;
		olderEntity=null;
		orgCode=null;
		orgName=null;
		position=null;
		addEntity=null;
		resultOrderId=null;
		sum=null;
		service=null;
		sputil=null;
		errorDialog=null;
		// Only asks the VM to collect; nothing waits for the collection to happen.
		System.gc();
	}
	
	/**
	 * 初始化控件
	 */
	private void initController(){
		order_allmoney=(TextView)findViewById(R.id.order_allmoney);
		order_listview=(ListView)findViewById(R.id.order_listview);
		order_foodgv=(GridView)findViewById(R.id.order_foodgv);
		order_addOrder=(Button)findViewById(R.id.order_addOrder);
		layout=(LinearLayout)findViewById(R.id.bg);
		//单击菜品事件
		order_foodgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				final int index=position;
				DishVo vo=foodJson.get(position);
				FoodOrderDialog foodOrderDialog=new FoodOrderDialog(OrderActivity.this);
				// A dish not yet in the cart offers 1 by default; a dish already ordered offers
				// its current count, so the dialog edits it rather than adding to it.
				int defaultCount=1;
				if(vo.getCount()!=0){
					defaultCount=vo.getCount();
				}
				foodOrderDialog.setText(defaultCount);
				foodOrderDialog.show();
				// The chosen count replaces the dish's count through addToCart; a count of 0 takes
				// the dish out of the cart again.
				foodOrderDialog.setDialogCallback(new FoodOrderDialog.Dialogcallback() {
					@Override
					public void dialogdo(int count) {
						//加入购物车
						addToCart(index,count);
					}
				});
			}
		});
		//下单
		order_addOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doAddOrder();
			}
		});
	}
	
	/**
	 * 初始化右边菜品数据
	 */
	private void initFood(){
		// The loader stays up until one of the two callbacks below stops it.
		startLoading(null);
		foodJson=new ArrayList<DishVo>();
		service=new SelfServerService(this);
		RequestParams params=new RequestParams();
		params.put("userId", olderEntity.getHospitalId());
		params.put("org", orgCode);
		params.put("nutype", "all");
		params.put("type", "all");
		params.put("position", position);
		service.searchFood(params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				// The reply is read as a JSON array of dishes.
				List<DishesEntity> dishesList=gson.fromJson(new String(json), new TypeToken<List<DishesEntity>>(){}.getType());
				if(dishesList!=null&&dishesList.size()>0){
					for(int i=0;i<dishesList.size();i++){
						DishesEntity entity=dishesList.get(i);
						DishVo dishVo=new DishVo();
						// Every dish starts at count 0 and total "0.00", so none are in the cart
						// until the user taps them.
						dishVo.setCount(0);
						dishVo.setTotal("0.00");
						dishVo.setDis(entity);
						foodJson.add(dishVo);
					}
					//继续进行加载
					order_foodgv.setFocusable(true);
					order_foodgv.requestFocus();
					order_foodgv.setSelection(0);
					foodAdapter=new FoodAdapter(OrderActivity.this, foodJson);
					order_foodgv.setAdapter(foodAdapter);
					// The loader is stopped only after the adapter is attached, so the grid is
					// filled when the loader goes away.
					stopLoading();
				}else{
					//显示对话框
					stopLoading();
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("没有可预订的食品");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					// Closing this dialog by any means calls onBackPressed, because the screen has
					// no dishes to offer.
					errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							 onBackPressed();
						}
					});
					errorDialog.show();
				}
			}
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				errorDialog=new MessageDialog(OrderActivity.this);
				errorDialog.setTitleText("菜品加载失败");
				errorDialog.setSureText(getString(R.string.init_ok));
				errorDialog.setCancleVisible(View.GONE);
				// As with the empty list, a failed load closes the screen when the dialog is
				// dismissed.
				errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						onBackPressed();
					}
				});
				errorDialog.show();
			}
		});
	}
	
	//----------------------------left model---------------------------------------
	
	/**
	 * 加入购物车
	 * @param index
	 * @param count
	 */
	private void addToCart(int index,int count){
		DishVo dis=foodJson.get(index);
		// The line total is price times count, computed on strings by CalCommonUtil with 2 as the
		// last argument, the same argument filterCart gives doAdd.
		String allPrice=CalCommonUtil.doMultipy(dis.getDis().getDishe_price()+"", count+"", 2);
		dis.setTotal(allPrice);
		dis.setCount(count);
		// The order matters: the dish is first put into or replaced in the cart, then filterCart
		// sums the cart and drops zero counts, so setting 0 on a carted dish removes it.
		filterRepeatCart(dis);
		filterCart();
		//更新grid视觉界面
		foodJson.remove(index);
		foodJson.add(index, dis);
		foodAdapter.notifyDataSetChanged();
		orderLeftAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 替换重复的购物车里的菜品
	 * @param dis
	 */
	private void filterRepeatCart(DishVo dis){
		// With an empty cart the dish is simply appended.
		if(items!=null&&items.size()>0){
			int index=-1;
			for(int i=0;i<items.size();i++){
				DishVo dishVo=items.get(i);
				String foodId=dishVo.getDis().getDishe_id();
				// Matching is by dish id; the break means only the first match is replaced.
				if(foodId.equals(dis.getDis().getDishe_id())){
					items.remove(i);
					index=i;
					break;
				}
			}
			// A replaced dish keeps its old place in the cart, while a new dish is added at the
			// end.
			if(index!=-1){//存在重复
				items.add(index, dis);
			}else{//不存在重复
				items.add(dis);
			}
		}else{
			items.add(dis);
		}
	}
	
	/**
	 * 过滤角标为零购物车、计算订单金额
	 */
	private void filterCart(){
		String total="0.00";
		for(int i=0;i<items.size();i++){
			String itemTotal=items.get(i).getTotal();
			int count=items.get(i).getCount();
			// The total is accumulated before the count check, so it also includes the line total
			// of an entry that is removed on this pass.
			total=CalCommonUtil.doAdd(itemTotal, total, 2);
			if(count<=0){
				items.remove(i);
				// Stepping i back keeps the loop from skipping the element that shifts into slot
				// i; for counts [2, 0, 1] the middle entry is removed at i=1, i falls to 0, and
				// the next pass checks the former third entry at slot 1.
				i--;
			}
		}
		order_allmoney.setText(total+"");
		orderLeftAdapter.notifyDataSetChanged();
	}
	/**
	 * 初始化左边购物车数据
	 */
	private void initLeftData(){
		// The cart list is display only: its rows can't be clicked or take focus.
		order_listview.setEnabled(false);
		order_listview.setFocusable(false);
		items=new ArrayList<DishVo>();
		orderLeftAdapter=new OrderLeftAdapter(this, items);
		order_listview.setAdapter(orderLeftAdapter);
		order_allmoney.setText("0.00");
	}
	//----------------------------do order---------------------------------------
	
	/**
	 * 执行下单操作
	 */
	private void doAddOrder(){
		//判断购物车
		if(items==null||items.size()==0){
			// No callback is set for the empty-cart dialog, so this path does not call
			// onBackPressed.
			errorDialog=new MessageDialog(this);
			errorDialog.setTitleText(getString(R.string.noorder));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.show();
		}else{
			// getOrderData has to run first because it builds addEntity from the current cart.
			getOrderData();
			startLoading(getString(R.string.saveDataload));
			service=new SelfServerService(this);
			service.saveNewOrderToDB(addEntity, new HttpListener() {
				@Override
				public void onSuccess(String json) {
					Gson gson=new Gson();
					RestOrderEntity result=gson.fromJson(json, RestOrderEntity.class);
					stopLoading();
					int errorCode=result.getErrorCode();
					if(errorCode==9){//无订单
						errorDialog=new MessageDialog(OrderActivity.this);
						errorDialog.setTitleText(getString(R.string.noorder));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
							@Override
							public void dialogdo() {
								onBackPressed();
							}
						});
						errorDialog.show();
					}else if(errorCode==8){//订单超过时间
						String errorMessage = result.getErrorMessage();
						// Keeps the first two colon-separated pieces, so "17:30:00" becomes
						// "17:30"; the message needs at least one colon, or index 1 throws.
						errorMessage=errorMessage.split(":")[0]+":"+errorMessage.split(":")[1];
						errorDialog=new MessageDialog(OrderActivity.this);
						errorDialog.setTitleText(getString(R.string.saveTimerOver)+"，请与每日"+errorMessage+"前进行下单操作!");
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
							@Override
							public void dialogdo() {
								onBackPressed();
							}
						});
						errorDialog.show();
					}else if(errorCode==10){//下单失败
						errorDialog=new MessageDialog(OrderActivity.this);
						errorDialog.setTitleText(getString(R.string.saveOrderError));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
							@Override
							public void dialogdo() {
								onBackPressed();
							}
						});
						errorDialog.show();
					}else{//下单成功
						// These are kept so that searchOlderMoney and pay can use them after this
						// callback returns.
						resultOrderId=result.getOrder_id();
						sum=result.getSum();
						String payOrder=result.getPayOrder();
						// The test is true for anything other than exactly "0", null and empty
						// included; only "0" goes on to the balance lookup and payment.
						if(payOrder==null||"".equals(payOrder)||!"0".equals(payOrder)){
							errorDialog=new MessageDialog(OrderActivity.this);
							errorDialog.setTitleText(getString(R.string.saveOrderSuccess));
							errorDialog.setCelText(getString(R.string.init_ok));
							errorDialog.setSureVisible(View.GONE);
							errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
								@Override
								public void dialogdo() {
									onBackPressed();
								}
							});
							errorDialog.show();
						}else{//查询余额，进行支付
							searchOlderMoney();
						}
					}
				}
				@Override
				public void onFail(int code, String message) {
					stopLoading();
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText(getString(R.string.saveOrderError));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					// Unlike the reply branches, no callback is set here, so a failed save does
					// not call onBackPressed.
					errorDialog.show();
				}
			});
		}
	}
	/**
	 * 查询账户余额
	 */
	private void searchOlderMoney(){
		CommonService commonservice=new CommonService(this);
		startLoading(this.getString(R.string.searchmoney_loadding));
		RequestParams params=new RequestParams();
		// The user's hospital id is the account whose balance is looked up.
		params.put("account", olderEntity.getHospitalId());
		commonservice.searchByGet("searchOlderMoney/{account}", params,new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				Gson gson=new Gson();
				PayEntity result=gson.fromJson(json, PayEntity.class);
				String money=result.getMoney();
				// The first branch runs when doCompare returns neither 1 nor 0; it offers only
				// family payment, and its confirm button sends pay("1").
				if(CalCommonUtil.doCompare(money, sum)!=1&&CalCommonUtil.doCompare(money, sum)!=0){//余额小于订单金额
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("订单支付");
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setSureText("家属代付");
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							pay("1");
						}
					});
					errorDialog.show();
				}else{
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("订单支付");
					errorDialog.setCelText("家属代付");
					errorDialog.setSureText("余额支付");
					// With enough balance both choices are offered: the cancel button requests
					// family payment ("1") and the confirm button requests balance payment ("0").
					errorDialog.setCancleDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							pay("1");
						}
					});
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							pay("0");
						}
					});
					errorDialog.show();
				}
			}
			@Override
			public void onFail(int code, String message) {
				// A failed balance lookup only removes the loader; no dialog is shown and the
				// screen stays open.
				stopLoading();
			}
		});
	}
	
	/**
	 * 进行支付
	 */
	private void pay(String type){
		CommonService commonservice=new CommonService(this);
		startLoading(this.getString(R.string.pay_loadding));
		PayEntity payEntity=new PayEntity();
		payEntity.setAccount(olderEntity.getHospitalId());
		payEntity.setOrderId(resultOrderId);
		// The type is "0" for balance or "1" for family payment, as chosen in searchOlderMoney;
		// resultOrderId must already hold the id from the saved order.
		payEntity.setPayType(type);
		commonservice.search("payOrder", payEntity,new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				Gson gson=new Gson();
				PayEntity result=gson.fromJson(json, PayEntity.class);
				// The payment reply carries its code as a string, unlike the int code read from
				// the order reply.
				String errorCode=result.getErrorCode();
				if("8".equals(errorCode)){//订单超时
					String orderTime=result.getOrderTime();
					// Cut to hour and minute like the order-time message; it needs at least one
					// colon.
					orderTime=orderTime.split(":")[0]+":"+orderTime.split(":")[1];
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText(getString(R.string.savePayTimerOver)+"，请与每日"+orderTime+"前进行支付操作!");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("9".equals(errorCode)){//订单状态被修改，无法支付
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("订单状态被修改，无法支付");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("10".equals(errorCode)){//余额不足，无法支付
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("您的余额不足，无法支付");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("14".equals(errorCode)){//支付失败
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("支付失败");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("13".equals(errorCode)){//支付成功
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("支付成功");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("18".equals(errorCode)){//支付失败-尚未有家属添加您
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("尚未有家属添加您");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					errorDialog.show();
				}else if("17".equals(errorCode)){//支付失败-已成功通知家属代付
					errorDialog=new MessageDialog(OrderActivity.this);
					errorDialog.setTitleText("已成功通知家属帮忙代付");
					errorDialog.setSureText(getString(R.string.init_ok));
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
						@Override
						public void dialogdo() {
							onBackPressed();
						}
					});
					// A code outside the listed ones only stops the loader and shows nothing.
					errorDialog.show();
				}
			}
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				errorDialog=new MessageDialog(OrderActivity.this);
				errorDialog.setTitleText("支付失败");
				errorDialog.setSureText(getString(R.string.init_ok));
				errorDialog.setCancleVisible(View.GONE);
				errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {
					@Override
					public void dialogdo() {
						onBackPressed();
					}
				});
				errorDialog.show();
			}
		});
	}
	//----------------------------send data---------------------------------------
	/**
	 * 得到提交的订单数据
	 */
	private void getOrderData(){
		// A new entity is built on every submit from the saved user, the intent values and the
		// cart as it stands now.
		addEntity=new RestOrderEntity();
		addEntity.setClient_type("NORSANIX");
		addEntity.setOrder_user_account(olderEntity.getHospitalId());
		addEntity.setOrder_user_name(olderEntity.getName());
		addEntity.setProvince_code(olderEntity.getProvince_code());
		addEntity.setProvince_name(olderEntity.getProvince_name());
		addEntity.setCity_code(olderEntity.getCity_code());
		addEntity.setCity_name(olderEntity.getCity_name());
		addEntity.setOrganiza_no(orgCode);
		addEntity.setOrganiza_name(orgName);
		addEntity.setRev_zipcode(olderEntity.getZip_code());
		addEntity.setRev_address(olderEntity.getUser_home_address());
		addEntity.setPosition(position);
		List<RestOrderItemEntity> list=new ArrayList<RestOrderItemEntity>();
		// One order item is created per cart entry; the count is sent as a string, and the
		// position is repeated on every item.
		for(int i=0;i<items.size();i++){
			DishVo dishVo=items.get(i);
			RestOrderItemEntity itemEntity=new RestOrderItemEntity();
			itemEntity.setItem_product_id(dishVo.getDis().getDishe_id());
			itemEntity.setItem_product_name(dishVo.getDis().getDishe_name());
			itemEntity.setItem_product_count(dishVo.getCount()+"");
			itemEntity.setItem_product_price(dishVo.getDis().getDishe_price());//原价
			// The line total from addToCart, that is price times count, not a unit price.
			itemEntity.setItem_product_payprice(dishVo.getTotal());//应付金额
			itemEntity.setItem_product_position(position);
			list.add(itemEntity);
		}
		addEntity.setOrderItems(list);
	}
	
	@Override
	public void startLoading(String str) {
		super.startLoading(str);
	}
	
	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	@Override
	public void onBackPressed() {
		// Back never returns to the previous screen on the stack; it always opens the address
		// screen, then clears the fields and finishes this activity.
		Intent intent=new Intent(this, OrderAddrActivity.class);
		startActivity(intent);
		clear();
		this.finish();
	}
	
}
