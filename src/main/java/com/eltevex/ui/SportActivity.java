/*
 * Shows a paged grid of sport videos filtered by a tag picked from a horizontal strip, and opens
 * the detail screen for a clicked item. init binds the views and reads the stored OLDER entity and
 * the paging state from the intent. Then initType fetches the tag list, and only its success
 * starts the first page load through initDataFromServer, whose result initDataToView puts into the
 * grid. The paging buttons, the tag listener and the grid share currentPage, totalPage, typeId,
 * typePosition and position, which are passed to the detail screen and back through intent extras.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.norsanix.entity.DictEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.VideoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.HorizontalScrollViewAdapter;
import com.eltevex.adapter.SportAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.VideoService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;
import com.eltevex.widget.QmwHorizontalScrollView;

import java.util.Date;
import java.util.List;

import qmw.lib.http.RequestParams;

public class SportActivity extends BaseActivity{
	
	/**
	 * currentPage is 1-based and changes only when a page request succeeds; totalPage stays 0
	 * until a non-empty page arrives, and while it is 0 both paging directions are blocked.
	 */
	private int currentPage = 1;
	private int totalPage = 0;
	private VideoService service;
	private SportAdapter adapter;
	private List<VideoEntity> list;
	private List<DictEntity> dictList;
	private OlderEntity olderEntity;
	private String typeId;
	private SPUtil sputil;
	private String startTime;
	/**
	 * Index of the grid item to select: restored from the intent after returning from the detail
	 * screen and reset to 0 on paging.
	 */
	private int position;
	private QmwHorizontalScrollView sport_type_scrollview;
	private HorizontalScrollViewAdapter mAdapter;
	/**
	 * Index of the selected tag in dictList; -1 asks addTypeAdapter to look it up from typeId.
	 */
	private int typePosition;
	private RelativeLayout layout;
	private RelativeLayout sport_list_bg;
	private GridView sport_list_gv;
	private MessageDialog dialog;
	@Override
	public int getPageTitleContent() {
		return  R.string.title_home;
	}
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.sport_list;
	}
	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil.setBackground(this.getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable grid_bg = CommonUtil.setBackgroundId(this.getApplicationContext(),R.drawable.grid_bg);
		sport_list_bg.setBackgroundDrawable(grid_bg);
		startTime = StringUtil.dateToStr(new Date());
		service = new VideoService(this);
		// These extras are the ones SportVideoViewDetailActivity sends back, so the list reopens
		// on the same page, tag and item; the defaults apply on a first open.
		currentPage = this.getIntent().getIntExtra("currentPage", 1);
		sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER",OlderEntity.class);
		typeId = this.getIntent().getStringExtra("typeId");
		position = this.getIntent().getIntExtra("position", 0);
		typePosition = this.getIntent().getIntExtra("typePosition", 0);
		initType();
	}
	private void initController (){
		layout = (RelativeLayout)findViewById(R.id.bg);
		sport_list_bg = (RelativeLayout)findViewById(R.id.sport_list_bg);
		sport_list_gv = (GridView)findViewById(R.id.sport_list_gv);
		sport_type_scrollview =(QmwHorizontalScrollView)findViewById(R.id.sport_type_scrollview);
	}
	/**
	 * After this, network callbacks that arrive late see null views and stop instead of touching
	 * the finished screen.
	 */
	private void clear(){
		sport_list_bg = null;
		layout = null;
		sport_list_gv = null;
		sport_type_scrollview =null;
		adapter = null;
		mAdapter = null;
		list= null;
		olderEntity= null;
		service = null;
		dictList = null;
		typeId=null;
		sputil =null;
		startTime = null;
		dialog = null;
		System.gc();
	}
	/**
	 * 左翻页
	 */
	@OnClick(R.id.sport_list_left)
	public void left(){
		// Example: with totalPage 3 and currentPage 1 the dialog is shown; with currentPage 2 page
		// 1 is requested.
		if(totalPage ==0 ||currentPage<=1){
			dialog = new MessageDialog(this,true);
			dialog.setTitleText("已经是第一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();
		}else {
			position = 0;
			initDataFromServer(currentPage-1);
		}
	}
	/**
	 * 右翻页
	 */
	@OnClick(R.id.sport_list_right)
	public void right(){
		// Example: with totalPage 3 and currentPage 3 the last-page dialog is shown; with
		// currentPage 2 page 3 is requested, and currentPage moves only once that request
		// succeeds.
		if(totalPage ==0||currentPage>=totalPage){
			dialog = new MessageDialog(this,true);
			dialog.setTitleText("已经是最后一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();
		}else {
			position = 0;
			initDataFromServer(currentPage+1);
		}
	}
	private void initType(){
		startLoading(getString(R.string.default_load));
		RequestParams params = new  RequestParams();
		params.put("typeCode", "VIDEO_TAG");
		service.searchDictCode("searchDictByTypeCode/{typeCode}", params, new HttpListener() {
			@Override
			public void onSuccess(String httpResult) {
				Gson gson = new Gson();
				dictList = gson.fromJson(new String(httpResult), new TypeToken<List<DictEntity>>() {
				}.getType());
				stopLoading();
				// A null or empty tag list, or a screen already cleared, leaves the grid unloaded.
				if(dictList != null && dictList.size()>0 && sport_type_scrollview != null){
					// Without a tag from the intent, the first tag in the list is used.
					if(typeId==null ||"".equals(typeId)){
						typeId = dictList.get(0).getDict_code();
					}
					addTypeAdapter();
					initDataFromServer(currentPage);
				}
			}
			@Override
			public void onFail(int errorNo, String strMsg) {
				stopLoading();
			}
		});
	}
	private void addTypeAdapter(){
		// If typeId is not found in dictList, typePosition stays -1.
		if(-1 == typePosition){
			for(int i =0;i<dictList.size();i++){
				DictEntity dictEntity  =dictList.get(i);
				if(dictEntity.getDict_code().equals(typeId)){
					typePosition = i;
					break;
				}
			}
		}
		// A new adapter is built on each call so setSelectItem marks the current typeId in the
		// strip.
		mAdapter = new HorizontalScrollViewAdapter(this, dictList,btnClick);
		mAdapter.setSelectItem(typeId);
		sport_type_scrollview.initDatas(mAdapter);
	}
	private View.OnClickListener btnClick = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			Button button = (Button)v;
			// The tag holds a code and an index joined by "="; a tag "A=2" gives typeId "A" and
			// typePosition 2. Paging restarts at page 1, with totalPage 0 until the first page of
			// the new tag arrives.
			String[] tags = button.getTag().toString().split("=");
			typeId = tags[0];
			currentPage = 1;
			totalPage = 0;
			typePosition  = Integer.valueOf(tags[1]);
			addTypeAdapter();
			initDataFromServer(currentPage);
		} 
    };
	private void initDataFromServer(final int page) {
		startLoading(getString(R.string.default_load));
		RequestParams params = new RequestParams();
		params.put("userId", "0"); 
		params.put("picType", "VIDEO_TYPE_SPORT"); 
		params.put("tagType", typeId); 
		// account is the hospital id of the stored OLDER entity, so init must have loaded
		// olderEntity before any page request.
		params.put("account", olderEntity.getHospitalId());
		params.put("currentPage", page);  
		params.put("pageSize", 6);// 每页显示的条数
		service.searchVideo("searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}", params, new  HttpListener() {
			
			@Override
			public void onSuccess(String httpResult) {
				 //解析返回的json格式数据，进行业务逻辑
				Gson gson = new Gson();
				List<VideoEntity> result = gson.fromJson(new String(httpResult), new TypeToken<List<VideoEntity>>() {
				}.getType());
				stopLoading();
				// A null body keeps the page shown; a failed request keeps currentPage.
				if(result != null){
					list = result;
					currentPage = page;
					initDataToView();
				}
			}
			@Override
			public void onFail(int errorNo, String strMsg) {
				stopLoading();
			}
		});
	}
	
	private void initDataToView(){
		// Returns when the activity was cleared before the response came.
		if(sport_list_gv == null){
			return;
		}
		if(list!=null && list.size()>0){
			// The page count is read from the first item; an empty page keeps the previous
			// totalPage.
			totalPage = list.get(0).getTotalPages();
		}
		sport_list_gv.setAdapter(null);
		adapter = new SportAdapter(this,list);
		sport_list_gv.setAdapter(adapter);
		sport_list_gv.requestFocus();
		sport_list_gv.requestFocusFromTouch();
		// Selects the item the user last opened, or the first item after paging.
		sport_list_gv.setSelection(position);
		sport_list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,long id) {
				position = index;
				initView();
			}
		});
	}
	private void initView(){
		// Records the menu visit, with the time this screen opened, before leaving.
		CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.SquareActivity",SportActivity.this);
		Intent intent = new Intent(this,SportVideoViewDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("homeObj", list.get(position));
		intent.putExtras(bundle);
		// These four values return unchanged from the detail screen so the grid can be rebuilt
		// where the user left it.
		intent.putExtra("currentPage", currentPage);
		intent.putExtra("position", position);
		intent.putExtra("typePosition", typePosition);
		intent.putExtra("typeId", typeId);
		this.startActivity(intent);
		// Views and data are dropped before finishing; reopening the list reloads everything from
		// the server.
		clear();
		this.finish();
	}
	 @Override  
	public void onBackPressed() {
		 // Back records the visit as opening an item does, then closes without starting another
		 // screen.
		 CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.SquareActivity",SportActivity.this);
		 clear();
		 finish();
	 }
}
