/*
 * Shows the stored rating for one order. init reads the order number from the launching intent,
 * shows it, and fetches the evaluation with a GET request. Gson parses the JSON reply into
 * fromJson: its six scores pick star images, and its comma-separated tag string ticks the matching
 * check boxes. An empty reply or a failed request instead shows a one-button dialog, and
 * dismissing that dialog clears the view fields and closes the screen. clear() nulls every view
 * field, and the success callback checks one of them to drop replies that arrive after that.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsanix.entity.LookEvaluateEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;

import qmw.lib.http.RequestParams;

public class LookEvaluateActivity extends BaseActivity{
	private TextView tv_text;
	private ImageView room_ratingbar;
	private ImageView room_ratingbar1;
	private ImageView room_ratingbar2;
	private ImageView room_ratingbar3;
	private ImageView room_ratingbar4;
	private ImageView room_ratingbar5;
	
	private CheckBox cb_total;
	private CheckBox cb_speciality;
	private CheckBox cb_speed;
	private CheckBox cb_punctual;
	private CheckBox cb_finished;

	/**
	 * Parsed reply. It is assigned only in the success callback and read by initValue, so
	 * initValue must run after the assignment.
	 */
	private LookEvaluateEntity fromJson;
	private String order_no;
	
	@Override
	public int getPageTitleContent() {
		return 0;
	}
	
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.evaluate_layout_1;
	}

	@Override
	public void init() {
		initView();
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras holding an order_no string. That string is used
		// both in the label and as the request parameter.
		order_no = bundle.getString("order_no");
		tv_text.setText("订单编号："+order_no);
		
		intNet();
	}
	
	/**
	 * 网络请求
	 */
	private void intNet(){
		startLoading("正在加载中。。。");
		
   		CommonService service = new CommonService(LookEvaluateActivity.this);
   		RequestParams params = new RequestParams();
   		params.put("order_no", order_no);
   		
   		// The reply comes back through one of the two callbacks below, and each stops the loading
   		// indicator before doing anything else.
   		service.searchByGet("searchEvaByOrderNo/{order_no}",params, new HttpListener() {
			private MessageDialog errorDialog;
			
			@Override
			public void onSuccess(String str) {
				stopLoading();
				// If clear() has already run because the user left while loading, the views are
				// null, so the reply is dropped instead of drawn.
				if (room_ratingbar == null) {
					return;
				}
				
				Gson gson = new Gson();
				fromJson = gson.fromJson(str, LookEvaluateEntity.class);
				// Gson returns null for an empty body, so that case is handled as having no
				// evaluation to show.
				if(fromJson!=null){
					initValue();
				}else{
					errorDialog = new MessageDialog(LookEvaluateActivity.this);
					errorDialog.setTitleText("暂无评论信息");
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					// With no data there is nothing left to display, so dismissing the dialog both
					// releases the views and finishes the screen.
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
			
			@Override
			public void onFail(int errorNo, String strMsg) {			
				stopLoading();
				
				// A failed request gets the same one-button dialog and closing behaviour as an
				// empty reply.
				errorDialog = new MessageDialog(LookEvaluateActivity.this);
				errorDialog.setTitleText("网络连接失败！");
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

	/**
	 * 初始化控件
	 */
	private void initView() {
		tv_text = (TextView) findViewById(R.id.tv_text);
		room_ratingbar = (ImageView) findViewById(R.id.room_ratingbar);
		room_ratingbar1 = (ImageView) findViewById(R.id.room_ratingbar1);
		room_ratingbar2 = (ImageView) findViewById(R.id.room_ratingbar2);
		room_ratingbar3 = (ImageView) findViewById(R.id.room_ratingbar3);
		room_ratingbar4 = (ImageView) findViewById(R.id.room_ratingbar4);	
		room_ratingbar5 = (ImageView) findViewById(R.id.room_ratingbar5);
		
		cb_total = (CheckBox) findViewById(R.id.cb_total);
		cb_speciality = (CheckBox) findViewById(R.id.cb_speciality);
		cb_speed = (CheckBox) findViewById(R.id.cb_speed);
		cb_punctual = (CheckBox) findViewById(R.id.cb_punctual);
		cb_finished = (CheckBox) findViewById(R.id.cb_finished);
		
	}
	
	@Override
	public void onBackPressed() {
		// Unlike the default back handling, this finishes directly and then drops the view
		// references.
		finish();
		clear();
	}
	
	/**
	 * 初始化view的值
	 */
	private void initValue() {
		
		String total_score = fromJson.getTotal_score();
		setStarAndRemark(total_score,room_ratingbar);
		
		String attitude_score = fromJson.getAttitude_score();		
		setStarAndRemark(attitude_score,room_ratingbar1);
		
		String speciality_score = fromJson.getSpeciality_score();
		setStarAndRemark(speciality_score, room_ratingbar2);
		
		String speed_score = fromJson.getSpeed_score();
		setStarAndRemark(speed_score, room_ratingbar3);
		
		String punctual_score = fromJson.getPunctual_score();
		setStarAndRemark(punctual_score, room_ratingbar4);
		
		String finished_score = fromJson.getFinished_score();
		setStarAndRemark(finished_score, room_ratingbar5);
		
		// 评价标签，以逗号分隔
		String Remark = fromJson.getBase_comment();
		
		// A null or empty tag string leaves every box unticked. For example, "a,b" splits into two
		// tags, and each one is passed to setCheckBoxValue.
		if(!"".equals(Remark)&&Remark!=null){
			String[] split = Remark.split(",");
			if(split.length==0){
				
			}else{
				
				for(int i=0;i<split.length;i++){
					setCheckBoxValue(split[i]);
				}
			}
			
		}
	}
	
	/**
	 * Parses the score as an integer and maps 1 to 5 onto the matching star image. Any other
	 * value, such as 0 or 6, falls to default and leaves the image as the layout set it.
	 */
	public void setStarAndRemark(String number,ImageView imageView){
		int score = Integer.valueOf(number);
		
		switch (score) {
		case 1:
			imageView.setImageResource(R.drawable.start_one);
			
			break;
		case 2:
			imageView.setImageResource(R.drawable.start_two);
					
			break;
		case 3:
			imageView.setImageResource(R.drawable.start_three);
			break;
		case 4:
			imageView.setImageResource(R.drawable.start_four);
			break;
		case 5:
			imageView.setImageResource(R.drawable.start_five);
			break;
			

		default:
			break;
		}
	}
	/**
	 * Compares one tag exactly against five fixed labels and ticks the box assigned to that label.
	 * Unknown tags tick nothing, and so do tags with stray spaces, such as those left by ", "
	 * separators.
	 */
	public void setCheckBoxValue(String Remark){
		
		switch (Remark) {
		case "服务全部完成":
			cb_finished.setChecked(true);
			break;
		case "上门准时准点":
			cb_punctual.setChecked(true);
			break;
		case "服务态度好":
			cb_total.setChecked(true);
			break;
		case "服务速度快":
			cb_speed.setChecked(true);
			break;
		case "人员专业性高":
			cb_speciality.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 释放资源
	 */
	private void clear(){
		// After this runs, the success callback treats the null room_ratingbar as a sign that the
		// screen is gone.
		tv_text = null;
		room_ratingbar = null;
		room_ratingbar1 = null;
		room_ratingbar2 = null;
		room_ratingbar3 = null;
		room_ratingbar4 = null;
		room_ratingbar5 = null;
		
		cb_total = null;
		cb_speciality = null;
		cb_speed = null;
		cb_punctual = null;
		cb_finished = null;
		System.gc();
	}
	/**
	 * Takes a View, which is the signature a layout click attribute requires. It closes the screen
	 * the same way the back key does.
	 */
	public void btn_confirm(View view){
		finish();
		clear();
	}
	
}
