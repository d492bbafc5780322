/*
 * Shows one of two tabs, storytelling or opera, each with its own background and a label naming
 * the first item the server returns for that type. init() binds the views and calls initData(),
 * which picks the tab from isgrand, sets the background and the label prefix, then either requests
 * data through CommonService or reuses the cached entity. The reply callback stores the entity and
 * calls initControl() to write the label. D-pad Left and Right flip isgrand and rerun initData(),
 * Enter opens the player for the cached entity or shows an error dialog, and Back clears the
 * fields and finishes.
 */
package com.eltevex.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.entity.newp.ResourceContentEntity;
import com.norsanix.entity.newp.SearchResourceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.util.CommonUtil;

import java.util.List;

/**
 * 大舞台
 * 
 * 
 */

public class GrandTheaterActivity extends BaseActivity {
	private LinearLayout grandtheater_bg;
	private TextView grandtheater_content;
	private TextView grandtheater_xq_content;
	/**
	 * Last parsed reply; only its first element is kept, in grandEntity or xqGrandEntity.
	 */
	private List<ResourceContentEntity> listResource;
	/**
	 * Cached first item per tab: while non-null, selecting that tab reuses it with no new request;
	 * while null, every selection of the tab requests again.
	 */
	private ResourceContentEntity grandEntity;
	private ResourceContentEntity xqGrandEntity;
	/**
	 * True selects the storytelling tab, false the opera tab; the screen starts on storytelling.
	 */
	private boolean isgrand = true;
	/**
	 * Built in two steps: initData() resets the prefix and initControl() appends the name, so
	 * initControl() must only follow a reset, or the name would be appended twice.
	 */
	private String contentName;
	private BitmapDrawable xiquBitmap;
	private BitmapDrawable pinshuBitmap;
	private MessageDialog errorDialog;

	@Override
	public int getPageTitleContent() {
		return R.string.title_grandtheater;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.grandtheater;
	}

	@Override
	public void init() {
		initController();
		initData();

	}

	@Override
	public void startLoading(String content) {
		super.startLoading(content);
	}

	@Override
	public void stopLoading() {
		super.stopLoading();
	}

	/**
	 * 初始化控件
	 */
	private void initController() {
		grandtheater_bg = (LinearLayout) findViewById(R.id.grandtheater_bg);
		grandtheater_content = (TextView) findViewById(R.id.grandtheater_content);
		grandtheater_xq_content = (TextView) findViewById(R.id.grandtheater_xq_content);
	}

	/**
	 * With grandtheater_content null, a reply that arrives after Back returns at the top of
	 * onSuccess instead of touching views.
	 */
	private void clear() {
		grandtheater_bg = null;
		grandtheater_content = null;
		grandtheater_xq_content = null;
		listResource = null;
		grandEntity = null;
		xqGrandEntity = null;
		contentName = null;
		xiquBitmap = null;
		pinshuBitmap = null;
		errorDialog = null;
		System.gc();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		if (isgrand) {
			// A new bitmap is decoded on every selection of the tab and replaces the stored one.
			pinshuBitmap = CommonUtil.setBackgroundId(getApplicationContext(),
					R.drawable.grandtheater);
			grandtheater_bg.setBackgroundDrawable(pinshuBitmap);
			contentName = "本期评书：";
			if (grandEntity == null) {
				// Storytelling asks for a page of 2 and opera for a page of 1, both from page 0.
				initDate("RESOURCE_TYPE_STORY_TELLING", 2);
			} else {
				initControl();
			}
		} else {
			xiquBitmap = CommonUtil.setBackgroundId(getApplicationContext(),
					R.drawable.grandtheater_xiqu);
			grandtheater_bg.setBackgroundDrawable(xiquBitmap);
			contentName = "本期戏曲：";
			if (xqGrandEntity == null) {
				initDate("RESOURCE_TYPE_OPERA", 1);
			} else {
				initControl();
			}
		}

	}

	/**
	 * 接值
	 */
	public void initDate(String type, int pageSize) {
		// The loading indicator is stopped in both onSuccess and onFail.
		startLoading(null);
		CommonService commonService = new CommonService(this);
		SearchResourceEntity searchResourceEntity = new SearchResourceEntity();
		// 文件类型 评书或戏曲
		searchResourceEntity.setType(type);
		searchResourceEntity.setPageSize(pageSize);
		// 查找和第一个对象
		searchResourceEntity.setCurrentPage(0);

		commonService.search("searchResourceAndResourceReadByType",
				searchResourceEntity, new HttpListener() {

					@Override
					public void onSuccess(String jsonStr) {
						// Fields were cleared by Back, so the reply is dropped.
						if (grandtheater_content == null) {
							return;
						}
						Gson gson = new Gson();
						// Gson turns the JSON array into the list; a JSON null gives a null list.
						listResource = gson.fromJson(new String(jsonStr),
								new TypeToken<List<ResourceContentEntity>>() {
								}.getType());
						// A null or empty list leaves the entity null, so the label shows the
						// no-data text and Enter shows the error dialog. The reply is filed under
						// the tab that asked for it, and shown only if that tab is still current.
						boolean story = "RESOURCE_TYPE_STORY_TELLING".equals(type);
						if (story) {
							if (listResource == null) {

							} else if (listResource.size() == 0) {

							} else {
								grandEntity = listResource.get(0);
							}

						} else {
							if (listResource == null) {

							} else if (listResource.size() == 0) {

							} else {
								xqGrandEntity = listResource.get(0);

							}

						}
						if (story == isgrand) {
							initControl();
						}
						stopLoading();

					}

					@Override
					public void onFail(int errorNo, String message) {
						stopLoading();

					}
				});
	}

	/**
	 * 设置评书名或戏曲名
	 */
	private void initControl() {
		// Appends the cached name, or the no-data text, and shows only the current tab's text
		// view; a storytelling entity named X gives "本期评书：X".
		if (isgrand) {
			if (grandEntity != null) {

				contentName = contentName + grandEntity.getContent_name();
			} else {
				contentName = contentName + "暂无数据";
			}
			grandtheater_content.setVisibility(View.VISIBLE);
			grandtheater_xq_content.setVisibility(View.GONE);
			grandtheater_content.setText(contentName);

		} else {
			if (xqGrandEntity != null) {
				contentName = contentName + xqGrandEntity.getContent_name();
			} else {
				contentName = contentName + "暂无数据";
			}

			grandtheater_content.setVisibility(View.GONE);
			grandtheater_xq_content.setVisibility(View.VISIBLE);
			grandtheater_xq_content.setText(contentName);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Left selects opera and Right selects storytelling; the bitmap set here is the last one
		// decoded for that tab, null before its first visit, and initData() then decodes and sets
		// a fresh one.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			isgrand = false;
			grandtheater_bg.setBackgroundDrawable(xiquBitmap);
			initData();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			isgrand = true;
			grandtheater_bg.setBackgroundDrawable(pinshuBitmap);
			initData();
			break;
		case KeyEvent.KEYCODE_ENTER:
			initView();
			break;
		case KeyEvent.KEYCODE_BACK:
			clear();
			this.finish();

			break;

		default:
			break;
		}
		// The superclass still sees every key, including after finish().
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * The entity travels to the player as the "homeObj" extra, so ResourceContentEntity must be
	 * storable in an Intent.
	 */
	private void initView() {
		if (isgrand) {
			if (grandEntity != null) {
				Intent intent = new Intent(GrandTheaterActivity.this,
						StoryTellingVideoViewActivity.class);
				intent.putExtra("homeObj", grandEntity);
				GrandTheaterActivity.this.startActivity(intent);
			} else {
				// Only the cancel button shows, labeled with init_ok; the confirm button is
				// hidden.
				errorDialog = new MessageDialog(GrandTheaterActivity.this);
				errorDialog.setTitleText(getString(R.string.video_ps_error));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}

		} else {
			if (xqGrandEntity != null) {
				Intent intent = new Intent(GrandTheaterActivity.this,
						OperaMusiceVideoViewActivity.class);
				intent.putExtra("homeObj", xqGrandEntity);
				Log.e("222", "333");
				GrandTheaterActivity.this.startActivity(intent);
			} else {
				errorDialog = new MessageDialog(GrandTheaterActivity.this);
				errorDialog.setTitleText(getString(R.string.video_error));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}
		}
	}

	/**
	 * Left empty so the default back action does nothing; Back is handled in onKeyUp, which clears
	 * the fields before finishing.
	 */
	@Override
	public void onBackPressed() {
	}

}
