/*
 * Shows a list of options (DictEntity entries) and, after one is picked, asks the server for that
 * option's existing order records before moving on to OrderActivity. setOptionList must run first,
 * because it stores the options and organization and binds the list. A click stores the chosen
 * code and description in fields that the asynchronous reply path reads later. The reply then
 * either opens an OrderTimeRestDialog listing the records or goes straight to OrderActivity. Both
 * routes finish the host, so the Context passed in must be an Activity.
 */
package com.eltevex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.norsanix.entity.DictEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.RestOrderItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.OrderTimeDialogAdapter;
import com.eltevex.service.HttpListener;
import com.eltevex.service.SelfServerService;
import com.eltevex.ui.OrderActivity;
import com.eltevex.ui.R;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

/*
 * 
 * 预定时间选择
 */
public class OrderTimeDialog{
	private Context context;
	private Dialog dialog;
	private ListView order_type;
	//餐型参数
	private List<DictEntity> restList;
	//选中的餐型
	private String result;
	//当前餐型预定记录
	private List<RestOrderItemEntity> orderItemList;
	private String name;
	private String orgCode;
	private String orgName;
	
	public OrderTimeDialog(Context con){
		context = con;
		dialog=new Dialog(context,R.style.Dialog);
		dialog.setContentView(R.layout.order_time_dialog);
		order_type=(ListView) dialog.findViewById(R.id.times);
	}
	
	private void init() {
		// Detaches any earlier adapter so that a repeated setOptionList rebinds the list to the
		// new restList.
		order_type.setAdapter(null);
		OrderTimeDialogAdapter adapter=new OrderTimeDialogAdapter(context,restList);
		order_type.setAdapter(adapter);
		
		order_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The code and description are kept in fields because initData, the reply handler
				// and showOrderItem read them later. A code of "-1" only closes the dialog and
				// sends no request.
				result = restList.get(position).getDict_code();
				name = restList.get(position).getDict_desc();
				if(!result.equals("-1")){
					initData();
				}else{
					dialog.dismiss();
				}
			}
		});
		
	}
	
	/**
	 * Sends three parameters to searchResOrder: userId, orgId and position, the chosen code. On
	 * success the JSON reply becomes a list of RestOrderItemEntity and goes to showOrderItem. On
	 * failure only a toast is shown and this dialog stays open.
	 */
	private void initData() {
		SelfServerService service = new SelfServerService(context);
		SPUtil sputil = new SPUtil(context);
		// The userId parameter comes from the hospital id of the object stored under the key
		// OLDER.
		OlderEntity entity = sputil.getObject("OLDER", OlderEntity.class);
		RequestParams params = new RequestParams();
		params.put("userId", entity.getHospitalId());
		params.put("orgId", orgCode);
		params.put("position", result);
		service.searchResOrder(params, new HttpListener() {
			
			@Override
			public void onSuccess(String content) {
				Gson gson=new Gson();
				// The TypeToken tells Gson to build a List of RestOrderItemEntity from a JSON
				// array. A null result falls into the no-records branch of showOrderItem.
				orderItemList=gson.fromJson(new String(content), new TypeToken<List<RestOrderItemEntity>>() {}.getType());
				showOrderItem();
			}
			
			@Override
			public void onFail(int error, String msg) {
				Toast.makeText(context, "查询失败，请稍后重试", Toast.LENGTH_SHORT).show();
				
			}
		});
		
	}
	
	/**
	 * With at least one record, this dialog closes and an OrderTimeRestDialog lists the records
	 * under the chosen description, opening OrderActivity only when its confirm button is pressed.
	 * With none, OrderActivity opens at once. Either way it receives orgCode, orgCodeName and
	 * position, the chosen code.
	 */
	private void showOrderItem() {
		if(orderItemList!=null&&orderItemList.size()!=0){
			dialog.dismiss();
			final OrderTimeRestDialog orderTimeDialog=	new OrderTimeRestDialog(context);
			orderTimeDialog.setOption(orderItemList,name);
			orderTimeDialog.setCelText(context.getString(R.string.init_cancle));
			orderTimeDialog.setSureText(context.getString(R.string.init_ok));
			orderTimeDialog.setDialogCallback(new OrderTimeRestDialog.Dialogcallback() {
				
				@Override
				public void dialogdo() {
					orderTimeDialog.dismiss();
					Intent intent=new Intent(context,OrderActivity.class);
					intent.putExtra("orgCode", orgCode);
					intent.putExtra("orgCodeName", orgName);
					intent.putExtra("position", result);
					context.startActivity(intent);
					// The cast requires context to be an Activity; finishing it removes the
					// current screen once OrderActivity has been started.
					Activity acitivty=(Activity) context;
					acitivty.finish();		
				}
			});
			orderTimeDialog.show();
			
		}else{
			dialog.dismiss();
			//无订单，直接进入订单页面
			Intent intent=new Intent(context,OrderActivity.class);
			intent.putExtra("orgCode", orgCode);
			intent.putExtra("orgCodeName", orgName);
			intent.putExtra("position", result);
			context.startActivity(intent);
			Activity acitivty=(Activity) context;
			acitivty.finish();
		}
	}

	/**
	 * Must be called before show, since the click handler and the request read restList and
	 * orgCode. orgName is only passed on to OrderActivity.
	 */
	public void setOptionList(List<DictEntity> restList,String orgCode,String orgName){
		this.restList=restList;
		this.orgCode = orgCode;
		this.orgName= orgName;
		init();
	}
	
	/**
	 * 显示Dialog
	 * 
	 */
	public void show(){
		dialog.show();
	}
	/**
	 * 隐藏Dialog
	 * 
	 */
	public void hide(){
		dialog.hide();
	}
	/**
	 * 关闭Dialog
	 * 
	 */
	public void dismiss(){
		dialog.dismiss();
	}
}
