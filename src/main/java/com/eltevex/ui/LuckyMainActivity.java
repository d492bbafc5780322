/*
 * Screen with two lists filled from the server: a grid of draws and a list of tasks for the
 * logged-in user. init binds views and adapters to two lists held in fields, then starts both
 * requests. Each reply is parsed with Gson and appended to its list, and then its adapter is told
 * to refresh. Tapping a grid cell opens LuckyActivity with that draw's id. The current user is
 * read from the stored "OLDER" object before the task request uses its id.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.norsanix.entity.LuckDrawEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.TaskNewhandEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.adapter.LuckyMainItemAdapter;
import com.eltevex.adapter.LuckyMainTaskItemAdapter;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 抽奖首页：今日抽奖和新手任务
 */
public class LuckyMainActivity extends BaseActivity {
	private GridView luckmain_gv;
	private ListView luckmain_list;
	/**
	 * The adapters get these same list objects, so addAll followed by notifyDataSetChanged is what
	 * they show; replacing a list would leave its adapter on the old one.
	 */
	private List<LuckDrawEntity> luckDrawList = new ArrayList<LuckDrawEntity>();
	private List<TaskNewhandEntity> taskList = new ArrayList<TaskNewhandEntity>();
	private LuckyMainItemAdapter luckDrawAdapter;
	private LuckyMainTaskItemAdapter taskAdapter;
	private OlderEntity olderEntity;
	private CommonService commonService;

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.luckmain;
	}

	@Override
	public void init() {
		olderEntity = new SPUtil(getApplicationContext()).getObject("OLDER", OlderEntity.class);
		commonService = new CommonService(this);
		luckmain_gv = (GridView) findViewById(R.id.luckmain_gv);
		luckmain_list = (ListView) findViewById(R.id.luckmain_list);
		luckDrawAdapter = new LuckyMainItemAdapter(this, luckDrawList);
		taskAdapter = new LuckyMainTaskItemAdapter(this, taskList);
		luckmain_gv.setAdapter(luckDrawAdapter);
		luckmain_list.setAdapter(taskAdapter);
		luckmain_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(LuckyMainActivity.this, LuckyActivity.class);
				// position indexes luckDrawList directly, which works because the grid's adapter
				// shows exactly this list.
				intent.putExtra("luckDrawId", luckDrawList.get(position).getLuckdrawId());
				startActivity(intent);
			}
		});
		// Both requests start at once without waiting on each other; only the draw request shows
		// and hides the loading indicator.
		initLuckDraw();
		initTask();
	}

	/** 今日的抽奖 */
	private void initLuckDraw() {
		startLoading(null);
		commonService.searchByGet("searchTodayAllLuckDraw", new RequestParams(), new HttpListener() {
			@Override
			public void onSuccess(String json) {
				List<LuckDrawEntity> list = new Gson().fromJson(json, new TypeToken<List<LuckDrawEntity>>() {}.getType());
				// Gson yields null rather than a list for an empty body, so the list is left as is
				// but the adapter is still refreshed.
				if (list != null) {
					luckDrawList.addAll(list);
				}
				luckDrawAdapter.notifyDataSetChanged();
				luckmain_gv.requestFocus();
				stopLoading();
			}

			@Override
			public void onFail(int code, String message) {
				stopLoading();
			}
		});
	}

	/** 新手任务 */
	private void initTask() {
		RequestParams params = new RequestParams();
		// The key matches the {userAccount} placeholder in the request path.
		params.put("userAccount", olderEntity.getHospitalId());
		// A service keeps one listener, so this call gets its own while today's draws load.
		new CommonService(this).searchByGet("searchTaskHandByAccount/{userAccount}", params, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				List<TaskNewhandEntity> list = new Gson().fromJson(json, new TypeToken<List<TaskNewhandEntity>>() {}.getType());
				if (list != null) {
					taskList.addAll(list);
				}
				taskAdapter.notifyDataSetChanged();
			}

			@Override
			public void onFail(int code, String message) {
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
