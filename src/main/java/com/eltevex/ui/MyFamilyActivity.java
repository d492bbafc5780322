/*
 * Shows a paged list of family members for the stored user in a grid, three per page. init binds
 * the views, reads the saved OLDER entity and calls inNet. inNet asks the server for page
 * MY_INDEX; on reply it sets the previous and next buttons, replaces list and rebuilds the adapter
 * through initValue. last and next change MY_INDEX and call inNet again. Each dialog shown on
 * failure, or on an empty first page, closes the screen when it is dismissed.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.norsanix.entity.MyFamilyEntity;
import com.norsanix.entity.OlderEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.MyFamilyAdapter;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.SPUtil;

import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 我的家人
 */
public class MyFamilyActivity extends BaseActivity {

	private GridView gv_service_warp;
	private MyFamilyAdapter adapter;
	private Button btn_next,btn_last;
	private CommonService commonService;
	private OlderEntity olderEntity;
	private List<MyFamilyEntity>list;
	private SPUtil sputil;
	/**
	 * Current page number, starting at 1. It is sent as currentPage and decides whether the
	 * previous button shows.
	 */
	private int MY_INDEX=1;
	@Override
	public int getPageTitleContent() {
		return 0;
	}
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.myfamily_layout;
	}

	@Override
	public void init() {
		initView();
		sputil=new SPUtil(this);		
		commonService=new CommonService(this);
		// olderEntity must be loaded before inNet runs, because the request reads its hospital id.
		olderEntity=sputil.getObject("OLDER", OlderEntity.class);
		inNet();
	}

	private void inNet() {
		startLoading("正在加载中。。");
		RequestParams params=new RequestParams();
		params.put("account", olderEntity.getHospitalId());
		params.put("currentPage", MY_INDEX);
		// The page size of three matches the list.size() < 3 test below: a short page means there
		// is no further page.
		params.put("pageSize", "3");
		commonService.searchByGet("getFamilyMemberInfoByUserAccount/{account}/{currentPage}/{pageSize}", params, new HttpListener() {
			private MessageDialog errorDialog; 
			@Override
			public void onSuccess(String json) {
				stopLoading();
				// The previous button is hidden only on the first page.
				if (MY_INDEX==1) {
					btn_last.setVisibility(View.GONE);
				}else{
					btn_last.setVisibility(View.VISIBLE);
				}
				// An empty page comes back as the literal "[]". On page 1 that means there is no
				// data at all. On a later page, for example page 3 reached by next, the shown rows
				// are cleared and next is hidden. MY_INDEX stays at 3, so last goes back to page
				// 2.
				if ("[]".equals(json)) {
					if (MY_INDEX==1) {
						errorDialog=new MessageDialog(MyFamilyActivity.this);
						errorDialog.setTitleText("暂无数据");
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
					}else{
						list.clear();
						adapter.notifyDataSetChanged();
						btn_next.setVisibility(View.GONE);
					}
					
				}else{
					try {
						Gson gson=new Gson();
						list=gson.fromJson(json, new TypeToken<List<MyFamilyEntity>>() {
						}.getType());
						// Example: a page of two rows hides next, while a page of three keeps it,
						// since a further page may exist.
						if (list.size()<3) {
							btn_next.setVisibility(View.GONE);
						}else{
							btn_next.setVisibility(View.VISIBLE);
						}
						initValue();
					} catch (Exception e) {
						errorDialog=new MessageDialog(MyFamilyActivity.this);
						errorDialog.setTitleText("服务器出错 ，请联系客服！");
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
				}
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				errorDialog=new MessageDialog(MyFamilyActivity.this);
				errorDialog.setTitleText("联网失败，请稍后重试");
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

	private void initView() {
		gv_service_warp = (GridView) findViewById(R.id.gv_service_warp);
		btn_next=(Button) findViewById(R.id.btn_next);
		btn_last=(Button) findViewById(R.id.btn_last);
	}

	@Override
	public void onBackPressed() {
		clear();
		finish();
	}

	private void clear() {
		
	}
	
	public void last(View v){
		// On page 1 nothing happens.
		if (MY_INDEX>1) {
			MY_INDEX--;
			inNet();
		}
		
	}
	
	public void next(View v){
		// There is no upper bound here; next is hidden once a page comes back short or empty.
		MY_INDEX++;
		inNet();
	}

	private void initValue() {
		// A new adapter is built for each page, because each successful parse replaces list.
		adapter = new MyFamilyAdapter(MyFamilyActivity.this, list);
		gv_service_warp.setAdapter(adapter);
	}
	

}
