/*
 * Lists nearby activities next to a map drawn by a local HTML page in a WebView. init sets up the
 * WebView with JavaScript and a "mapNative" bridge, then reads the stored user. initData resolves
 * a city and fetches activities; on success getActivityData fills the list and loads the map page,
 * whose onPageFinished calls moveMap. chooosePostion and select_id are shared by the list
 * callbacks and moveMap, so the map follows the selected item. Clicking an item that has not been
 * joined asks for confirmation, and doJoin then saves the sign-up. Back presses and the error
 * dialogs' dismiss go through clear before finish.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norsanix.entity.ActivitesEntity;
import com.norsanix.entity.ActivitesUserEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.ActivityListViewAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.service.SelfServerService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

public class ActivityNearby extends BaseActivity {
	//布局层
	private LinearLayout layout;
	//JS调用层
	private WebView activity_map_near;
	//活动简介层
	public ListView activity_list_warp;
	/**
	 * Index of the activity shown on the map. It starts at 0 and is set from a select_id match or
	 * from list selection and clicks. moveMap does nothing when it is out of range.
	 */
	private int chooosePostion = 0;
	/**
	 * Its pending callbacks and messages are all dropped in clear.
	 */
	public Handler handler = new Handler();
	private ActivityListViewAdapter adapter;
	/**
	 * Activity id passed in from the calendar screen, used to preselect a row. It is later
	 * overwritten by list selection.
	 */
	private String select_id;
	//用户对象
	private OlderEntity olderEntity;
	//活动对象
	private List<ActivitesEntity> listActivity;
	private CommonService commonService;
	private MessageDialog errorDialog;
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	public void init() {
		initController();
		//设置背景图片
		BitmapDrawable bm = CommonUtil.setBackground(ActivityNearby.this.getApplicationContext());
		layout.setBackgroundDrawable(bm);
		//获得从日历上跳转的参数
		select_id = getIntent().getStringExtra("calendar_select");
		commonService = new CommonService(this);
		WebSettings webSetting = activity_map_near.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setDomStorageEnabled(true);
		webSetting.setDefaultTextEncodingName("UTF-8");
		// Keeps the WebView from taking key focus, so the list, which requests focus in
		// getActivityData, gets it.
		activity_map_near.setFocusable(false);
		//设置js调用层可以调用JAVA类方法
		activity_map_near.addJavascriptInterface(new ActivityMapJsTool(),
				"mapNative");
		activity_map_near.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loads the link inside this same WebView rather than handing it off.
				view.loadUrl(url);
				return false;
			}
			// 这个事件相当于document.ready事件
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The page's JS moveMap function exists only after loading, so the first map move
				// waits for this. If the list has not arrived yet, moveMap returns early.
				moveMap();
			}
		});
		
		SPUtil sputil = new SPUtil(ActivityNearby.this.getApplicationContext());
		// Must be set before initData, which reads the city and hospital id from it.
		this.olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		initData();
	}

	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		activity_map_near = (WebView) findViewById(R.id.activity_map_near);
		activity_list_warp = (ListView) findViewById(R.id.activity_list_warp);
	}

	/**
	 * Clears the views and data. Passing null to removeCallbacksAndMessages removes every pending
	 * item. Callbacks that arrive later check activity_list_warp for null to detect this.
	 */
	private void clear() {
		layout = null;
		activity_map_near = null;
		activity_list_warp = null;
		olderEntity = null;
		select_id = null;
		listActivity = null;
		commonService = null;
		handler.removeCallbacksAndMessages(null);
		errorDialog = null;
		adapter = null;
		System.gc();
	}
	//初始化用户信息以及活动
	private void initData() {
		//显示正在加载的进度条
		this.startLoading(null);
		
		SPUtil sputils = new SPUtil(this);
		String cityname = sputils.getValue("cityName", null);
		if(cityname == null || "".equals(cityname)){
			cityname = olderEntity.getCity_name();
		}
		if(cityname != null && !"".equals(cityname)){
			RequestParams params = new RequestParams();
			// The hospital id is sent as both idcardNo and account. The four keys match the four
			// placeholders in the path template.
			params.put("idcardNo",olderEntity.getHospitalId());
			params.put("type","ACTIVITES_TYPE_NEARBY");
			params.put("account",olderEntity.getHospitalId());
			params.put("cityName", cityname);
			commonService.searchByGet("searchActivities/{idcardNo}/{type}/{account}/{cityName}", params, new HttpListener(){
	
				@Override
				public void onSuccess(String data) {
					//查询数据返回成功后跳入该方法
					if(activity_list_warp == null){
						// A null list means clear already ran, so the response is dropped.
						stopLoading();
						return;
					}
					Gson gson=new Gson();
					ActivityNearby.this.listActivity = gson.fromJson(new String(data), 
							new TypeToken<List<ActivitesEntity>>(){}.getType());
					getActivityData();
					stopLoading();
				}
	
				@Override
				public void onFail(int errorNo, String strMsg) {
					//查询数据失败后跳入该方法
					stopLoading();
				}
			});
		} else{
			errorDialog = new MessageDialog(ActivityNearby.this);
			errorDialog.setTitleText("未加载到城市，请稍后重试");
			errorDialog.setSureText(getString(R.string.init_ok));
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

				@Override
				public void onDismiss(DialogInterface dialog) {
					//关闭Activity
					ActivityNearby.this.onBackPressed();
				}
				
			});
			errorDialog.show();
		}
	}

   /**
    * pos indexes listActivity. The name falls back to the mobile number when realName is null or
    * empty. On success initData re-queries the list so the statuses refresh, then a success dialog
    * shows; on failure a failure dialog shows.
    */
   public void doJoin(String result, int pos){
	   this.startLoading(getString(R.string.saveDataload));
	   
	   SelfServerService service = new SelfServerService(this);
	   ActivitesUserEntity save = new ActivitesUserEntity();
	   save.setA_id(this.listActivity.get(pos).getActivities_id());
	   save.setU_id(this.olderEntity.getHospitalId());
	   save.setStatus(result);
	   if(this.olderEntity.getRealName() != null && !"".equals(this.olderEntity.getRealName())){
		   save.setU_name(this.olderEntity.getRealName());
	   } else{
		   save.setU_name(this.olderEntity.getMobile());
	   }
	   save.setU_card(this.olderEntity.getIdCardNo());
	   save.setU_phone(this.olderEntity.getMobile());
	   service.saveJoin(save, new HttpListener(){

		@Override
		public void onSuccess(String data) {
			//保存用户报名成功
			stopLoading();
			// Skips the refresh when the page was already cleared.
			if(activity_list_warp == null){
				return;
			}
			initData();
			errorDialog = new MessageDialog(ActivityNearby.this,true);
			errorDialog.setTitleText(getString(R.string.activity_success));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}

		@Override
		public void onFail(int errorNo, String strMsg) {
			//保存用户报名失败
			stopLoading();
			errorDialog = new MessageDialog(ActivityNearby.this,true);
			errorDialog.setTitleText(getString(R.string.activity_fail));
			errorDialog.setCelText("参与失败");
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}
		   
	   });
   }

   /**
    * Preselection example: with ids [a, b, c] and select_id "b", chooosePostion becomes 1. With no
    * match it keeps its prior value. A null or empty list shows a dialog that closes the page when
    * dismissed.
    */
   public void getActivityData(){
		//添加到ListView中
		if(listActivity != null && listActivity.size() > 0){
			//如果从日历控件传来得ID存在则在集合中找到先显示
			if(select_id != null && !"".equals(select_id)){
				for(int i = 0; i < this.listActivity.size(); i++){
					if(this.listActivity.get(i).getActivities_id().equals(select_id)){
						chooosePostion = i;
						break;
					}
				}
			}
			
			adapter = new ActivityListViewAdapter(ActivityNearby.this,listActivity);
			activity_list_warp.setAdapter(adapter);
			activity_map_near
					.loadUrl("file:///android_asset/activity_map.html");
			activity_list_warp.setFocusable(true);
			activity_list_warp.requestFocus();
			activity_list_warp.setSelection(chooosePostion);
			activity_list_warp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				// 当选择一个Item后触发
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					chooosePostion = position;
					// Keeps select_id in step with the selected row.
					select_id = listActivity.get(chooosePostion).getActivities_id();
					moveMap();
				}
	
				// 当选择的Item消失时触发
				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
	
			activity_list_warp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						final int position, long id) {
					chooosePostion = position;
					String status = listActivity.get(chooosePostion).getStatus();
					select_id = listActivity.get(chooosePostion).getActivities_id();
					// Only a status that is null, empty or "0" is joinable; clicks on other rows
					// do nothing. The menu content is saved before the dialog opens.
					if(status == null || "".equals(status) || "0".equals(status)){
						CommonUtil.saveMenuContent(olderEntity.getHospitalId(), null, select_id, ActivityNearby.this);
						//报名对话框
						errorDialog = new MessageDialog(ActivityNearby.this);
						errorDialog.setDialogInfo("确认报名活动", "确定", "取消");
						errorDialog.show();
						errorDialog.setDialogCallback(new MessageDialog.Dialogcallback(){
	
							@Override
							public void dialogdo() {
								// position is captured as final, so the confirmed join uses the
								// clicked row and sends status "0".
								doJoin("0",position);
							}
							
						});
					}
				}
	
			});
		}else{
			errorDialog = new MessageDialog(ActivityNearby.this);
			errorDialog.setTitleText("周边暂无可报名活动");
			errorDialog.setSureText(getString(R.string.init_ok));
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){

				@Override
				public void onDismiss(DialogInterface dialog) {
					//关闭Activity
					ActivityNearby.this.onBackPressed();
				}
				
			});
			errorDialog.show();
		}
   }

	@Override
	public void onBackPressed() {
		// The dismiss listeners also close the page through this method.
		clear();
		finish();
	}

	/**
	 * 地图上的辅助方法，与JS交互。
	 * 
	 */
	public class ActivityMapJsTool {

		/**
		 * Builds object-like text from the first activity's coordinates, for example
		 * "{pointX:116.4,pointY:39.9}". The keys are unquoted.
		 */
		@JavascriptInterface
		public String getPoint() {
			String rtn="{";
			rtn+="pointX:"+jsNumber(listActivity.get(0).getAcitvities_x());
			rtn+=",pointY:"+jsNumber(listActivity.get(0).getAcitvities_y());
			return rtn+="}";
		}
	}

	public void moveMap() {
		if(listActivity == null || listActivity.size() <= chooosePostion){
			return;
		}
		
		// Requires a space and a colon in the date. For example, "X 09:30:00" takes the part after
		// the first space and keeps the hour and minute, giving "09:30".
		String timer = listActivity.get(chooosePostion).getActivities_date();
		timer = timer.split(" ")[1].split(":")[0] + ":" + timer.split(" ")[1].split(":")[1];
		// 注意这里，一般String,Double下级元素需要加单引号（注意是英文符号）,注意java中的单引号是JS的双引号，内部的双引号是JS连续的单引号
		String content = "报名人数：" + listActivity.get(chooosePostion).getUserCount() + "<br/>"
				+ "活动内容：" + listActivity.get(chooosePostion).getActivities_content() + "<br/>"
				+ "活动时间：" + timer + "<br/>"
				+ "活动地址：" + listActivity.get(chooosePostion).getActivities_address();
		String imageUrl = listActivity.get(chooosePostion).getActivities_image();
		// An empty or null image name sends the string "0" instead of a URL.
		if(imageUrl != null && !"".equals(imageUrl)){
			imageUrl = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + imageUrl;
		} else{
			imageUrl = "0";
		}
		// Coordinates go in unquoted as numbers from jsNumber. Title, content and image URL are
		// escaped and wrapped in single quotes.
		activity_map_near.loadUrl("javascript:moveMap(" + jsNumber(listActivity.get(chooosePostion).getAcitvities_x()) + ", " + jsNumber(listActivity.get(chooosePostion).getAcitvities_y()) + ",'" + escapeJs(listActivity.get(chooosePostion).getActivities_title()) + "','" + escapeJs(content) + "','" + escapeJs(imageUrl) +"')");
	}

	// 将坐标转换为JS数字字面量
	private static String jsNumber(Object value) {
		if(value == null){
			return "null";
		}
		try {
			return String.valueOf(Double.parseDouble(String.valueOf(value)));
		} catch (NumberFormatException e) {
			return "null";
		}
	}

	// 转义放入JS单引号字符串中的文本
	private static String escapeJs(String text) {
		if(text == null){
			return null;
		}
		// Backslashes are doubled first so the ones added for quotes and line breaks are not
		// doubled again. For example, it's becomes it\'s.
		return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_activity_nearby;
	}
	
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.activity_near;
	}
}
