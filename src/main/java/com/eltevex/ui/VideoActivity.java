/*
 * Shows a grid of health videos in pages of six, filtered by a tag chosen from a horizontal strip
 * of tag buttons. init reads the page, grid position, tag index and tag id passed in the intent,
 * then loads the tag dictionary. That reply reloads the given tag's page, or picks the first tag
 * when none was passed, and builds the tag strip. Each page reply rebuilds the grid adapter and
 * takes the page count from the first video. Choosing a video records the menu visit, opens the
 * detail screen with this state so it can come back, and finishes this activity.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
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
import com.eltevex.adapter.VideoAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.util.StringUtil;
import com.eltevex.widget.QmwHorizontalScrollView;

import java.util.Date;
import java.util.List;

import qmw.lib.http.RequestParams;

public class VideoActivity extends BaseActivity {

	/**
	 * Index of the selected grid item, restored by initAdapter; it resets to 0 on a tag change or
	 * a page turn.
	 */
	private int position;
	/**
	 * Index of the current tag; a value of -1 makes addTypeAdapter look the index up from typeId.
	 */
	private int typePosition;
	
	private RelativeLayout content_bg;
	
	private RelativeLayout layout;

	private GridView video_list_gv;
	
	private QmwHorizontalScrollView video_type_scrollview;
	
	private HorizontalScrollViewAdapter mAdapter;
	
	private VideoAdapter adapter;
	
	private List<VideoEntity> list;

	private List<DictEntity> dictList;
	
	private String typeId;
	
	private CommonService commonService;
	
	private OlderEntity olderEntity;
	
	private RequestParams params;
	
	/**
	 * One-based page number, changed by requestData only after a page request succeeds.
	 */
	private int curPage = 1;
	
	/**
	 * 0 until a non-empty page arrives, and while it is 0 both paging buttons show the limit
	 * dialog.
	 */
	private int totalPage = 0;
	
	private MessageDialog dialog;
	
	/**
	 * Time this screen opened, sent with each saveMenu call.
	 */
	private String startTime;
	
	private View.OnClickListener btnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Button button = (Button) v;
			// The tag has the form code=index, for example "A=2", which gives typeId "A" and
			// typePosition 2.
			String[] tags = button.getTag().toString().split("=");
			position = 0;
			typeId = tags[0];
			typePosition = Integer.valueOf(tags[1]);
			addTypeAdapter();
			curPage = 1;
			requestData(typeId, curPage);
		}
	};
	
	@Override
	public int getPageTitleContent() {
		return R.string.title_home;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.video_list;
	}

	@Override
	public void init() {
		
		initController();
		
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		
		layout.setBackgroundDrawable(drawable);
		
		BitmapDrawable content_bg_detail = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.grid_bg);
		
		content_bg.setBackgroundDrawable(content_bg_detail);
		
		startTime = StringUtil.dateToStr(new Date());
		
		// With no extras the defaults are page 1, position 0, tag index 0 and a null typeId, so
		// the first tag is used.
		curPage = getIntent().getIntExtra("currentPage", 1);
		
		position = getIntent().getIntExtra("position", 0);
		
		typePosition = getIntent().getIntExtra("typePosition", 0);
		
		typeId = getIntent().getStringExtra("typeId");
		
		commonService = new CommonService(this);
		
		SPUtil sputil = new SPUtil(getApplicationContext());
		
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		
		initTypeData();
	}

	/**
	 * <b>Summary: </b>
	 * initController
	 */
	private void initController() {
		
		content_bg = (RelativeLayout) findViewById(R.id.content_bg);
		
		layout = (RelativeLayout) findViewById(R.id.bg);
		
		video_list_gv = (GridView) findViewById(R.id.video_list_gv);
		
		video_type_scrollview = (QmwHorizontalScrollView) findViewById(R.id.video_type_scrollview);
		
	}
	
	/**
	* <b>Summary: </b>
	* clear
	*/
	private void clear() {
		
		content_bg = null;
		
		layout = null;

		video_list_gv = null;
		
		video_type_scrollview = null;
		
		mAdapter = null;
		
		adapter = null;
		
		list = null;

		dictList = null;
		
		typeId = null;
		
		commonService = null;
		
		dialog = null;
		
		olderEntity = null;
		
		params = null;
		
		startTime = null;
		
		System.gc();
	}
	
	/**
	 * <b>Summary: </b>
	 * initTypeData
	 */
	private void initTypeData() {
		startLoading(null);
		
		params = new RequestParams();
		params.put("typeCode", "VIDEO_TAG_YANGSHENTANG");
		commonService.searchByGet("searchDictByTypeCode/{typeCode}", params, new HttpListener() {
			
			@Override
			public void onSuccess(String json) {
				VideoActivity.this.stopLoading();
				
				Gson gson = new Gson();
				
				dictList = gson.fromJson(new String(json), new TypeToken<List<DictEntity>>() {
				}.getType());
				
				if (dictList != null && dictList.size() > 0) {
					
					// A typeId passed back from the detail screen reloads that tag at its saved
					// page.
					if (typeId != null && !"".equals(typeId)) {
						requestData(typeId, curPage);
					} else {
						typeId = dictList.get(0).getDict_code();
						initData();
					}
					
					// The strip is built while the page request is still pending; its selection
					// follows typeId.
					addTypeAdapter();
				}
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
			}
		});
	}
	
	/**
	 *  type adapter
	 */
	private void addTypeAdapter() {
		// If no tag code matches typeId, typePosition stays at -1.
		if (-1 == typePosition) {
			for(int i = 0; i < dictList.size(); i++) {
				DictEntity dictEntity = dictList.get(i);
				if (dictEntity.getDict_code().equals(typeId)) {
					typePosition = i;
					break;
				}
			}
		}
		mAdapter = new HorizontalScrollViewAdapter(VideoActivity.this, dictList, btnClick);
		mAdapter.setSelectItem(typeId);
		video_type_scrollview.initDatas(mAdapter);	
		
	}
	
	/**
	 * <b>Summary: </b>
	 * initData
	 */
	private void initData() {
		
		curPage = 1;
		
		typeId = dictList.get(0).getDict_code();
		
		requestData(typeId, curPage);
	}
	
	/**
	* <b>Summary: </b>
	* initAdapter
	*/
	private void initAdapter() {
		
		adapter = new VideoAdapter(VideoActivity.this, list);
		
		video_list_gv.setAdapter(adapter);
		
		video_list_gv.requestFocus();
		video_list_gv.requestFocusFromTouch();
		
		// Restores the item selected before leaving for the detail screen, or 0 after a tag change
		// or page turn.
		video_list_gv.setSelection(position);
		
		video_list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {
				
				position = index;
				initView();
			}
		});
	}
	
	/**
	 * The details of the page
	 */
	private void initView() {
		
		CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.HealthcarehospitalActivity", 
				VideoActivity.this);
		
		Intent intent = new Intent(this, VideoViewVideoDetailActivity.class);
		// position indexes the current page's list, so it must stay below that page's size.
		intent.putExtra("homeObj", list.get(position));
		intent.putExtra("currentPage", curPage);
		intent.putExtra("position", position);
		intent.putExtra("typePosition", typePosition);
		intent.putExtra("typeId", typeId);
		startActivity(intent);
		clear();
		finish();
	}
	
	@Override
	public void onBackPressed() {
		
		CommonUtil.saveMenu(olderEntity.getHospitalId(), startTime, "com.eltevex.ui.HealthcarehospitalActivity", 
				VideoActivity.this);
		clear();
		finish();
	}
	
	/**
	* <b>Summary: </b>
	* requestData
	*/
	private void requestData(final String tagType, final int currentPage) {
		
		startLoading(null);
		
		params = new RequestParams();
		params.put("userId", "0");
		params.put("picType", "VIDEO_TYPE_HELTH");
		params.put("tagType", tagType);
		params.put("account", olderEntity.getHospitalId());
		params.put("currentPage", currentPage);
		params.put("pageSize", 6);
		commonService.searchByGet("searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}", params, new HttpListener() {
			
			@Override
			public void onSuccess(String json) {
				
				Gson gson = new Gson();
				
				List<VideoEntity> result = gson.fromJson(new String(json), 
						new TypeToken<List<VideoEntity>>(){}.getType());
				
				VideoActivity.this.stopLoading();
				
				// A null reply leaves the previous grid and page unchanged. An empty list still
				// replaces the grid and sets totalPage to 0.
				if (result != null) {
					list = result;
					curPage = currentPage;
					initAdapter();
					if (list.size() > 0) {
						// Every item is assumed to carry the same total page count, so only the
						// first is read.
						totalPage = list.get(0).getTotalPages();
					} else {
						totalPage = 0;
					}
				} 
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
			}
		});
	}
	
	@OnClick(R.id.video_list_left)
	public void left() {
		// Example: on page 3 of 5 this requests page 2; on page 1, or before any page is loaded,
		// the dialog says this is the first page.
		if (totalPage != 0 && curPage > 1) {
			position = 0;
			requestData(typeId, curPage - 1);
		} else {
			dialog = new MessageDialog(this, true);
			dialog.setTitleText("已经是第一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();	
		}
	}
	
	@OnClick(R.id.video_list_right)
	public void right() {
		// Example: on page 2 of 2 the dialog says this is the last page; on page 1 of 2 it
		// requests page 2.
		if (totalPage != 0 && curPage < totalPage) {
			 position = 0;
			 requestData(typeId, curPage + 1);
		} else {
			dialog = new MessageDialog(this, true);
			dialog.setTitleText("已经是最后一页");
			dialog.setSureVisible(View.GONE);
			dialog.setCancleVisible(View.GONE);
			dialog.show();	
		}
	}
}
