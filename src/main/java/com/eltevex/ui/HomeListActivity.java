/*
 * Shows one page of up to six pushed care items in a grid. It fetches each page from
 * LovePushService, parses the JSON with Gson and rebuilds the grid adapter. It tracks three
 * things: the requested page, the last page loaded successfully, and the selected item. Previous
 * and next buttons change the page only inside the known page count. Choosing an item can first
 * mark it through modifyStatus and then opens HomeDetailActivity. The page and position travel in
 * intent extras to the bind, share and detail screens, and init reads them back on return. Number
 * keys 1 to 3 repeat the video, bind and share buttons.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.norsanix.entity.LovePushEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.HomeAndPersonItemAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LovePushService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;

import java.util.Date;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * @Description: 活动和关爱信息列表 
 */
public class HomeListActivity extends BaseActivity{

	private RelativeLayout layout;
	private GridView home_list_gv;
	private LovePushService lovePushService;
	private List<LovePushEntity> lovePushEntityList;
	private OlderEntity olderEntity;
	private String startTime;
	private RelativeLayout home_content;
	private MessageDialog dialog;
	private HomeAndPersonItemAdapter adapter;
	/**
	 * Page being requested. It changes before the request is sent and is rolled back from
	 * shownPage if the request fails.
	 */
	private int currentPage = 1;
	/**
	 * Stays 0 until a non-empty page arrives, and both paging buttons refuse to move while it is
	 * 0.
	 */
	private int totalPage = 0;
	/**
	 * Index of the selected item within the current page, updated by grid selection and clicks and
	 * passed on to other screens.
	 */
	private int choosePositon;
	/**
	 * Last page that loaded successfully.
	 */
	private int shownPage = 1;
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_home;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.home_list;
	}

	@Override
	public void init() {
		// Must come first, because the background calls below use the views it looks up.
		initController();
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable gvGb = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.grid_bg);
		home_content.setBackgroundDrawable(gvGb);
		// Time the screen opened. It is passed to saveMenu when the user leaves through the back
		// key or the detail screen.
		startTime = StringUtil.dateToStr(new Date());
		lovePushService = new LovePushService(this);
		SPUtil sputil = new SPUtil(this);
		// Every request and log call in this class uses this object's hospital id, so the object
		// must already be stored under "OLDER".
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		// Restores the page and selection a child screen sent back, defaulting to page 1 and item
		// 0. shownPage starts equal, so a failed first load leaves the page unchanged.
		currentPage = getIntent().getIntExtra("currentPage", 1);
		choosePositon = getIntent().getIntExtra("position", 0);
		shownPage = currentPage;
		initData();
		CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_LIST", HomeListActivity.this, true);
	}
	
	
	/**
	 * Drops view and data references before the activity finishes. The int page fields are left
	 * alone, which is why bind and share can still put them into their intents after calling this.
	 */
	private void clear(){
		layout = null;
		home_list_gv = null;
		lovePushEntityList = null;
		olderEntity = null;
		lovePushService = null;
		startTime = null;
		home_content = null;
		dialog = null;
		adapter = null;
		System.gc();
	}
	
	private void initController(){
		layout = (RelativeLayout)findViewById(R.id.bg);
		home_list_gv = (GridView)findViewById(R.id.home_list_gv);
		home_content = (RelativeLayout)findViewById(R.id.home_content);
	}
	
	/**
	 * @Description:上一页 
	 */
	@OnClick(R.id.home_list_left)
	public void left(){
		// Example: with totalPage 3 and currentPage 2 it loads page 1. On page 1, or before any
		// data has loaded (totalPage 0), it only shows a "first page" notice with both buttons
		// hidden.
		if(totalPage != 0 && currentPage > 1){
			currentPage = currentPage - 1;
			// A new page always starts with its first item selected.
			choosePositon = 0;
			initData();
		}else{
			dialog = new MessageDialog(HomeListActivity.this, true);
			dialog.setTitleText("已经是第一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();
		}
	}
	
	/**
	 * @Description:下一页 
	 */
	@OnClick(R.id.home_list_right)
	public void right(){
		// Example: with totalPage 3 it moves from page 2 to 3, but on page 3 it shows the "last
		// page" notice instead.
		if(totalPage != 0 && currentPage < totalPage){
			currentPage = currentPage + 1;
			choosePositon = 0;
			initData();
		}else{
			dialog = new MessageDialog(HomeListActivity.this, true);
			dialog.setTitleText("已经是最后一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();
		}
	}
	
	/**
	 * @Description:视频 
	 */
	@OnClick(R.id.seeyou)
	public void seeyou(){
		boolean hascarm = CommonUtil.hasCamera();
		if(hascarm){
			// Logs the video entry and opens the video screen without finishing this one, unlike
			// bind and share.
			CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_LIST_TV", HomeListActivity.this, true);
			Intent intent = new Intent(HomeListActivity.this, KinshipVisionActivity.class);
			startActivity(intent);
		}else{
			dialog = new MessageDialog(HomeListActivity.this, true);
			dialog.setTitleText("未检测到摄像头，请稍后重试");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();
		}
	}
	
	/**
	 * @Description: 切换绑定手环
	 */
	@OnClick(R.id.bind)
	public void bind(){
		clear();
		Intent intent = new Intent(HomeListActivity.this, BindActivity.class);
		// Uses the same extra keys that init reads, so the page and selection can be carried back
		// to this screen.
		intent.putExtra("currentPage", currentPage);
		intent.putExtra("position", choosePositon);
		startActivity(intent);
		finish();
	}
	
	@OnClick(R.id.share)
	public void share(){
		clear();
		Intent intent = new Intent(HomeListActivity.this, ShareActivity.class);
		// Share uses its own extra keys, "homecurrentPage" and "homeposition", not the ones init
		// reads.
		intent.putExtra("homecurrentPage", currentPage);
		intent.putExtra("homeposition", choosePositon);
		intent.putExtra("shareIntentUrl", true);
		startActivity(intent);
		finish();
	}
	
	
	/**
	 * Empty, so the system back action does nothing here. The back key is handled in onKeyUp
	 * instead.
	 */
	@Override
	public void onBackPressed() {}
	
	@SuppressWarnings("unchecked")
	private void initData(){
		startLoading(getString(R.string.default_load));
		// Values fill the placeholders of the path template below, asking for all dates at six
		// items per page.
		RequestParams params = new RequestParams();
		params.put("idcardno", olderEntity.getHospitalId());
		params.put("date", "all");
		params.put("currentPage", currentPage+"");
		params.put("pageSize", "6");
		this.lovePushService.search("searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}", params, new HttpListener() {
			
			@Override
			public void onSuccess(String result) {
				Gson gson = new Gson();
				lovePushEntityList = gson.fromJson(new String(result),
								new TypeToken<List<LovePushEntity>>() {}.getType());
				// shownPage advances only here, after a page has actually arrived.
				shownPage = currentPage;
				initDataToView();
				stopLoading();
			}
			
			@Override
			public void onFail(int code, String msg) {
				// Rolls back the optimistic page change. Example: on page 2, right sets
				// currentPage to 3; if that request fails, currentPage returns to 2.
				currentPage = shownPage;
				stopLoading();
			}
		});
	}
	
	/**
	 * @Description: 初始化数据到View中 
	 */
	private void initDataToView(){
		// The total page count is read from the first item. A null or empty list leaves totalPage
		// at its previous value.
		if(lovePushEntityList != null && lovePushEntityList.size() > 0){
			totalPage = lovePushEntityList.get(0).getTotalPages();
		}
		home_list_gv.setAdapter(null);
		adapter = new HomeAndPersonItemAdapter(HomeListActivity.this, lovePushEntityList);
		home_list_gv.setAdapter(adapter);
		
		// Restores the selection from the intent, or item 0 after a page change.
		home_list_gv.setSelection(choosePositon);
		
		// The grid takes focus so key navigation starts on the selected item.
		home_list_gv.requestFocus();
		home_list_gv.requestFocusFromTouch();
		
		home_list_gv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapter, View parent,
					int pos, long id) {
				// Keeps choosePositon in step with key-driven selection, so leaving by key or
				// button passes the highlighted item.
				choosePositon = pos;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		home_list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterview, View parent,
					int pos, long arg3) {
				choosePositon = pos;
				LovePushEntity lpe = lovePushEntityList.get(pos);
				// Items with status "0" are first sent to modifyStatus, which then opens the
				// detail screen. Any other status opens the detail screen directly.
				if("0".equals(lpe.getStatus())){
					modifyStatus(lpe);
				}else{
					intentDetail();
				}
			}
		});
	}
	
	// 实现键盘监听
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back logs the return to HomeActivity with this screen's start time, then clears and
			// finishes.
			CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.HomeActivity", this);
			clear();
			finish();
			break;
		// Keys 1, 2 and 3 repeat the video, bind and share buttons. Only the no-camera message
		// text differs from seeyou.
		case KeyEvent.KEYCODE_1:
			//视频
			boolean hascarm = CommonUtil.hasCamera();
			if(hascarm){
				CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_LIST_TV", HomeListActivity.this, true);
				Intent intent = new Intent(HomeListActivity.this, KinshipVisionActivity.class);
				startActivity(intent);
			}else{
				dialog = new MessageDialog(HomeListActivity.this, true);
				dialog.setTitleText("未检测到摄像头，无法视频");
				dialog.setSureVisible(View.GONE);
				dialog.setCancleVisible(View.GONE);
				dialog.show();
			}
			break;
		case KeyEvent.KEYCODE_2:
			//绑定手环
			clear();
			Intent intent = new Intent(HomeListActivity.this, BindActivity.class);
			intent.putExtra("currentPage", currentPage);
			intent.putExtra("position", choosePositon);
			startActivity(intent);
			finish();
			break;
		case KeyEvent.KEYCODE_3:
			//分享
			clear();
			Intent shareIntent = new Intent(HomeListActivity.this, ShareActivity.class);
			shareIntent.putExtra("homecurrentPage", currentPage);
			shareIntent.putExtra("homeposition", choosePositon);
			shareIntent.putExtra("shareIntentUrl", true);
			startActivity(shareIntent);
			finish();
			break;
		}
		// Every key, handled or not, is still passed to the superclass.
		return super.onKeyUp(keyCode, event);
	}
	
	private void intentDetail(){
		// Does nothing before a page has loaded.
		if(lovePushEntityList == null) return;
		CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.HomeActivity", this);
		Intent intent = new Intent(HomeListActivity.this, HomeDetailActivity.class);
		Bundle bundle = new Bundle();
		// Passes the selected entity as a Serializable under "homedetailObj", together with the
		// page and position for returning.
		bundle.putSerializable("homedetailObj", lovePushEntityList.get(choosePositon));
		intent.putExtras(bundle);
		intent.putExtra("currentPage", currentPage);
		intent.putExtra("position", choosePositon);
		startActivity(intent);
		// Clearing after startActivity is possible because the intent already holds everything it
		// needs.
		clear();
		finish();
	}
	
	private void modifyStatus(final LovePushEntity lpe){
		// Saves the position at click time, because the selection listener can change
		// choosePositon while the request is in flight.
		final int pos = choosePositon;
		RequestParams params = new RequestParams();
		params.put("push_id", lpe.getPush_id());
		lovePushService.modifyStatus("modifyLovePush/{push_id}", params, new HttpListener() {
			
			@Override
			public void onSuccess(String result) {
				// Success and failure both restore the saved position and open the detail screen,
				// so the detail opens whatever the status update returns.
				choosePositon = pos;
				intentDetail();
			}
			
			@Override
			public void onFail(int code, String msg) {
				choosePositon = pos;
				intentDetail();
			}
		});
	}
}
