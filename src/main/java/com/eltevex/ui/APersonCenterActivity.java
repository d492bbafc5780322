/*
 * Shows the signed-in user's personal page. It reads the user record stored under the key "OLDER",
 * fills in the name and card-number labels and draws the avatar. It then wires six buttons, each
 * of which opens another screen on click and swaps its background on focus. init has to look up
 * every view before initDate writes to them, and initDate attaches the listeners last. The system
 * back press is ignored; releasing the back key finishes the page instead.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.CircleImageView;

/**
 * Page titles and the layout come from the two resource getters below; the setup work happens in
 * init.
 */
public class APersonCenterActivity extends BaseActivity {

	@Override
	public int getPageTitleContent() {
		return R.string.title_a_personcenter;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.apersoncenter_layout;
	}

	// 声明控件
	private CircleImageView iv_photos;
	
	//积分
	private Button mIntegral;
	// 收藏
	private Button mCollection;
	// 我的家人
	private Button mFamily;
	// 消费
	private Button mConsumption;
	// 订单
	private Button mOrder;
	// 充值记录
	private Button mRecords;

	private TextView tv_name;

	private TextView junciCode;



	/**
	 * The ids iv_1 to iv_6 map in order to integral, collection, family, consumption, order and
	 * records. initDate must run after these lookups because it writes into tv_name and junciCode.
	 */
	@Override
	public void init() {
		//初始化控件
		iv_photos = (CircleImageView) findViewById(R.id.iv_photos);
		//积分
		mIntegral = (Button) findViewById(R.id.iv_1);
		// 收藏
		mCollection = (Button) findViewById(R.id.iv_2);
		// 我的家人
		mFamily = (Button) findViewById(R.id.iv_3);
		// 消费
		mConsumption = (Button) findViewById(R.id.iv_4);
		// 订单
		mOrder = (Button) findViewById(R.id.iv_5);
		// 充值记录
		mRecords = (Button) findViewById(R.id.iv_6);

		tv_name = (TextView) findViewById(R.id.tv_name);
		junciCode = (TextView) findViewById(R.id.junciCode);
		
		initDate();
	}

	/**
	 * A null or empty value counts as missing. For example, a name of "" shows the placeholder
	 * "姓名：待完善". A card number "123" shows as "君慈卡号：123".
	 */
	private void initDate() {
		 SPUtil sputls = new SPUtil(this);
		 OlderEntity entity=sputls.getObject("OLDER", OlderEntity.class);
		 //姓名显示
		  String name = entity.getName();
		  if(name == null || "".equals(name)){
			  tv_name.setText("姓名：待完善");
		  } else{
			  tv_name.setText(name);
		  }
		 //君慈卡号显示
		 String junci = entity.getJunciCode();
		 if(junci == null || "".equals(junci)){
			 junciCode.setText("君慈卡号：暂无");
		 } else{
			 junciCode.setText("君慈卡号："+junci);
		 }
		//头像显示
		CommonUtil.showUserIcon(entity.getSex(), entity.getIcon(), iv_photos, this, true);
		// Listeners are attached only after the labels and icon are filled.
		initListener();
	}

	/**
	 * Each button gets its own listener instance. Both listener classes dispatch on the view id,
	 * so the instances behave identically.
	 */
	private void initListener() {
		mIntegral.setOnClickListener(new OnClickListenerImplementation());
		mCollection.setOnClickListener(new OnClickListenerImplementation());
		mFamily.setOnClickListener(new OnClickListenerImplementation());
		mConsumption.setOnClickListener(new OnClickListenerImplementation());
		mOrder.setOnClickListener(new OnClickListenerImplementation());
		mRecords.setOnClickListener(new OnClickListenerImplementation());

		mIntegral.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		mCollection.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		mFamily.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		mConsumption.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		mOrder.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
		mRecords.setOnFocusChangeListener(new OnFocusChangeListenerImplementation());
	}

	/**
	 * 按钮点击事件监听
	 */
	private class OnClickListenerImplementation implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Each id starts one screen. Note that the collection button, iv_2, starts
			// PersonageActivity. Unknown ids do nothing.
			switch (v.getId()) {
			case R.id.iv_1:	
				Intent intent4 = new Intent(APersonCenterActivity.this,IntegralActivity.class);
				startActivity(intent4);
				break;
			case R.id.iv_2:
				Intent intent6 = new Intent(APersonCenterActivity.this,PersonageActivity.class);
				startActivity(intent6);
				break;
			case R.id.iv_3:
				Intent intent3 = new Intent(APersonCenterActivity.this,MyFamilyActivity.class);
				startActivity(intent3);
				break;
			case R.id.iv_4:
				Intent intent2 = new Intent(APersonCenterActivity.this,ConsumeActivity.class);
				startActivity(intent2);
				break;
			case R.id.iv_5:
				Intent intent = new Intent(APersonCenterActivity.this,MyOrderActivity.class);
				startActivity(intent);
				break;
			case R.id.iv_6:
				Intent intent1 = new Intent(APersonCenterActivity.this,RechargeActivity.class);
				startActivity(intent1);
				break;		
			default:
				break;
			}
		}
	}

	/**
	 * 按钮焦点监听
	 */
	private class OnFocusChangeListenerImplementation implements
			View.OnFocusChangeListener {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Gaining focus sets the "_select" drawable and losing it restores the plain one, so
			// only the focused button looks highlighted.
			switch (v.getId()) {
			case R.id.iv_1:
				if (hasFocus) {
					mIntegral
							.setBackgroundResource(R.drawable.integral_select);
				} else {
					mIntegral.setBackgroundResource(R.drawable.integral);
				}
				break;
			case R.id.iv_2:
				if (hasFocus) {
					mCollection
							.setBackgroundResource(R.drawable.collection_select);
				} else {
					mCollection.setBackgroundResource(R.drawable.collection);
				}
				break;
			case R.id.iv_3:
				if (hasFocus) {
					mFamily.setBackgroundResource(R.drawable.myfamily_select);
				} else {
					mFamily.setBackgroundResource(R.drawable.myfamily);
				}
				break;
			case R.id.iv_4:
				if (hasFocus) {
					mConsumption
							.setBackgroundResource(R.drawable.consumption_select);
				} else {
					mConsumption.setBackgroundResource(R.drawable.consumption);
				}
				break;
			case R.id.iv_5:
				if (hasFocus) {
					mOrder.setBackgroundResource(R.drawable.order_select);
				} else {
					mOrder.setBackgroundResource(R.drawable.order);
				}
				break;
			case R.id.iv_6:
				if (hasFocus) {
					mRecords.setBackgroundResource(R.drawable.records_select);
				} else {
					mRecords.setBackgroundResource(R.drawable.records);
				}
				break;
			default:
				break;
			}
		}
	}

	
	/**
	 * Left empty so the back press does nothing here. Leaving the page goes through onKeyUp
	 * instead.
	 */
	@Override
	public void onBackPressed() {		
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only KEYCODE_BACK is handled: finish, then clear the fields. Every key still reaches
		// super.onKeyUp.
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			clear();
			break;
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Nulls the seven image and button fields, while tv_name and junciCode are left set. It then
	 * asks the VM to collect garbage.
	 */
	private void clear() {
		//声明控件

		iv_photos = null;
		//积分
		mIntegral = null;
		// 收藏
		mCollection = null;
		// 我的家人
		mFamily = null;
		// 消费
		mConsumption = null;
		// 订单
		mOrder = null;
		// 充值记录
		mRecords = null;
		System.gc();
	}


}
