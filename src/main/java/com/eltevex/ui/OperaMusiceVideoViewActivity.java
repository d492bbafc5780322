/*
 * Plays one video resource passed in the "homeObj" intent extra and records the viewing. init
 * binds the views, loads the stored OLDER entity, starts playback and then starts an asynchronous
 * search whose result only shows or hides the like button and saves a menu-content entry. Key
 * presses drive the rest: Enter toggles pause, up likes or unlikes the playing entity depending on
 * assestId, and Back goes through saveRead. saveRead sends history at most once, then clears every
 * field and finishes on success or failure alike. onPause and onResume keep the playback position
 * in seekBar across the stop.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.newp.ResourceContentEntity;
import com.norsanix.entity.newp.ResourceGoodEntity;
import com.norsanix.entity.newp.ResourceReadEntity;
import com.norsanix.entity.newp.SearchResourceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.service.ResourceContentService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.MyVideoView;

import java.util.List;

/**
 * 视频播放界面
 */
public class OperaMusiceVideoViewActivity extends BaseActivity {
	private LinearLayout layout;// 背景图
	private ImageView opear_detail_video;// video背景图
	private MyVideoView vv_opera_video;// 视频播放对象
	private Button opear_detail_assest;// 点赞对象
	private View mLoadingView;// 加载界面
	private OlderEntity olderEntity;// older对象
	private CommonService commonService;// 服务对象
	private ResourceContentService contentService;// 点赞对象
	private List<ResourceContentEntity> listResource;//资源对象集合
	private ResourceContentEntity entity;// 资源对象
	/**
	 * Empty or null means no like is known for this entity; any other value is the
	 * resource_good_id that an up-key press sends to delete the like.
	 */
	private String assestId = "";// 点赞成功返回的ID
	private MessageDialog errorDialog;// 提示框
	/**
	 * Position in milliseconds saved by onPause and restored by onResume; it starts at 0, so the
	 * first resume seeks to the beginning.
	 */
	private int seekBar;// 播放进度
	/**
	 * Set by the first saveRead so that Back and the completion dialog's dismissal cannot both
	 * send history for the same viewing.
	 */
	private boolean leaving;// 历史记录已发送
	@Override
	public int getPageTitleContent() {
		return R.string.title_opera;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.opera_musice_videoview;
	}

	@Override
	public void init() {
		// 实例化对象
		initController();
		//设置背景图
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable video_stop_bg = CommonUtil.setBackgroundId(getApplicationContext(),R.drawable.video_stop);
		opear_detail_video.setBackgroundDrawable(video_stop_bg);
		// 获取对象
		SPUtil sputil = new SPUtil(this);
		// The stored entity's hospital id is used as the user account for scores, history, likes
		// and the menu entry, so this object must be present before play and the later calls.
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		contentService = new ResourceContentService(this);
		entity = (ResourceContentEntity) getIntent().getSerializableExtra("homeObj");
		// Made with the initial empty assestId; the same call with the current assestId follows
		// every like, unlike or failure response.
		CommonUtil.validate(assestId, this,opear_detail_assest);
		// play() uses the entity from the intent. It must run after that entity is read and before
		// initDate, which runs the search asynchronously.
		play();
		//分数
		CommonUtil.saveSore(olderEntity.getHospitalId(), "GREATH_XIQU", this,true);
		//获取初始对象
		initDate();
	}
	/**
	 * 实例化对象
	 */
	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		opear_detail_video = (ImageView) findViewById(R.id.opear_detail_video);
		vv_opera_video = (MyVideoView) findViewById(R.id.vv_opera_video);
		mLoadingView = findViewById(R.id.video_loading);
		opear_detail_assest = (Button) findViewById(R.id.opear_detail_assest);
	}
	/**
	 * 清空对象
	 */
	private void clear() {
		layout=null;
		opear_detail_video=null;
		vv_opera_video=null;
		mLoadingView=null;
		opear_detail_assest=null;
		commonService=null;
		contentService=null;
		olderEntity=null;
		listResource=null;
		entity=null;
		assestId=null;
		errorDialog=null;
		System.gc();
	}
	/**
	 * info	获取资源对象
	 */
	public void initDate() {
		// Created only here, so commonService stays null until initDate runs.
		commonService = new CommonService(this);
		SearchResourceEntity searchResourceEntity = new SearchResourceEntity();
		searchResourceEntity.setType("RESOURCE_TYPE_OPERA");
		// Asks for page 0 with a page size of 1, and initControl reads only the first element of
		// the returned list.
		searchResourceEntity.setPageSize(1);
		searchResourceEntity.setCurrentPage(0);
		commonService.search("searchResourceAndResourceReadByType", searchResourceEntity,
				new HttpListener() {
					@Override
					public void onSuccess(String json) {
						Gson gson = new Gson();
						// Runs on the listener callback; if the JSON is not a list of
						// ResourceContentEntity, Gson throws here and initControl is not reached.
						listResource =  gson.fromJson(new String(json), new TypeToken<List<ResourceContentEntity>>(){}.getType());
						initControl();
					}

					@Override
					public void onFail(int statusCode, String error_msg) {
					}
				});
	}
	/**
	 * info 封装对象
	 */
	public void initControl() {
		//封装对象
		if(listResource!=null&&listResource.size()>0){
			// The button is hidden when the list is null or empty and shown otherwise.
			opear_detail_assest.setVisibility(View.VISIBLE);
			// Likes and history keep referring to the intent entity that is playing.
			ResourceContentEntity first = listResource.get(0);
			// Only the menu-content record uses the searched item; playback, likes and history
			// keep using the entity from the intent.
			CommonUtil.saveMenuContent(olderEntity.getHospitalId(),"com.eltevex.ui.GrandTheaterActivity",first.getResource_content_id(), this);
		}else{
			opear_detail_assest.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 播放视频
	 */
	private void play() {
		mLoadingView.setVisibility(View.GONE);
		// The URL is the ServerAddress base joined by plain string concatenation with
		// resource_url, so resource_url must already be a path relative to that base.
		String url = ServerAddress.of("http://203.0.113.14:89/norsanix.resource/")+ entity.getResource_url();
		vv_opera_video.setVideoURI(Uri.parse(url));
		vv_opera_video.requestFocus();
		vv_opera_video.requestFocusFromTouch();
		// The controller is attached before start so its controls are available from the first
		// frame.
		MediaController mc = new MediaController(this, true);
		vv_opera_video.setMediaController(mc);
		vv_opera_video.start();
		// When playback ends, a dialog with only the cancel text shows, and dismissing it by any
		// means calls saveRead, which closes the activity.
		vv_opera_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						errorDialog = new MessageDialog(OperaMusiceVideoViewActivity.this);
						errorDialog.setTitleText(getString(R.string.musicplay_endError));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.getDialog().setOnDismissListener(
								new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								saveRead();
							}
						});
						errorDialog.show();
					}
				});
	}
	/**
	 * 键盘事件
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				// Enter toggles: a playing video pauses, and any other state calls start.
				if (vv_opera_video != null && vv_opera_video.isPlaying()) {
					vv_opera_video.pause();
				} else {
					vv_opera_video.start();
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				saveRead();
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				// Likes and unlikes fire only while the video view holds focus; with a non-empty
				// assestId the press deletes the existing like, otherwise it creates one.
				if(vv_opera_video.isFocused()){
					if (assestId!=null&&!"".equals(assestId)) {
						calAssest();
					} else {
						saveAsstes();
					}
				}
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				if(vv_opera_video.isFocused()){
					// Moves focus from the video to the like button and reapplies its state from
					// the current assestId.
					opear_detail_assest.requestFocus();
					CommonUtil.validate(assestId,OperaMusiceVideoViewActivity.this,opear_detail_assest);
				}
				break;
		}
		// Every key is still passed to the superclass, including Back after saveRead has started
		// the history request.
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * 恢复
	 */
	@Override
	protected void onResume() {
		if (vv_opera_video != null && !vv_opera_video.isPlaying()) {
			// Hides the stop cover image before restarting playback and seeking to the saved
			// position.
			opear_detail_video.setVisibility(View.GONE);
			vv_opera_video.start();
			vv_opera_video.seekTo(seekBar);
		}
		super.onResume();
	}
	/**
	 * 暂停
	 */
	@Override
	protected void onPause() {
		if (vv_opera_video != null) {
			seekBar = vv_opera_video.getCurrentPosition();
			// Rewind rule: position 60000 ms of a 100000 ms video leaves 40000 ms, more than 5000,
			// so seekBar becomes 55000. At 97000 ms only 3000 ms remain, so it stays at 97000. At
			// 3000 ms, Math.max clamps 3000 - 5000 up to 0.
			long time = vv_opera_video.getDuration();
			if (time - seekBar > 5000)
				seekBar = Math.max(0, seekBar - 5000);
			if (vv_opera_video != null && vv_opera_video.isPlaying()) {
				// stopPlayback runs only while playing; onResume then starts the view again at
				// seekBar.
				vv_opera_video.stopPlayback();
			}
		}
		super.onPause();
	}

	/**
	 * 保存历史记录
	 */
	public void saveRead() {
		if (entity != null && !leaving) {
			// Set before the request is sent, so later calls return at once even while the first
			// is still pending.
			leaving = true;
			ResourceReadEntity save = new ResourceReadEntity();
			save.setResource_content_id(entity.getResource_content_id());
			save.setUser_account(olderEntity.getHospitalId());
			contentService.saveHoistory("saveHoistory",save, new HttpListener() {
				@Override
				public void onSuccess(String json) {
					// Both outcomes clear and finish, so the activity closes whether or not the
					// server stored the history.
					OperaMusiceVideoViewActivity.this.clear();
					OperaMusiceVideoViewActivity.this.finish();
				}
				@Override
				public void onFail(int statusCode, String error_msg) {
					OperaMusiceVideoViewActivity.this.clear();
					OperaMusiceVideoViewActivity.this.finish();
				}
			});
		}
	}
	/**
	 * info	保存喜欢操作
	 */
	private void saveAsstes(){
		startLoading(getString(R.string.load));
		// This local variable shadows the entity field, which is why the content id is read
		// through this.entity.
		ResourceGoodEntity entity = new ResourceGoodEntity();
		entity.setResource_content_id(this.entity.getResource_content_id());
		entity.setUser_account(olderEntity.getHospitalId());
		entity.setResource_content_type("RESOURCE_GOOD_TYPE_OPEAR");
		contentService.saveResourceAssts("saveResourceAssts", entity, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				// After clear() has run, the response is dropped once the loading indicator is
				// hidden.
				if (olderEntity == null) {
					return;
				}
				Gson gson = new Gson();
				ResourceGoodEntity obj = gson.fromJson(json, ResourceGoodEntity.class);
				String errorCode = obj.getErrorCode();
				// Only errorCode "9" is handled as success: it awards the like score and stores
				// the returned good id in assestId. Any other code, including null, resets
				// assestId to empty and shows the failure dialog.
				if("9".equals(errorCode)){
					CommonUtil.saveSore(olderEntity.getHospitalId(), "GREATH_XIQU_ASSES", OperaMusiceVideoViewActivity.this,true);
					OperaMusiceVideoViewActivity.this.assestId = obj.getResource_good_id();
					errorDialog = new MessageDialog(OperaMusiceVideoViewActivity.this);
					errorDialog.setTitleText(getString(R.string.goodSuccess));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}else{
					OperaMusiceVideoViewActivity.this.assestId="";
					errorDialog = new MessageDialog(OperaMusiceVideoViewActivity.this);
					errorDialog.setTitleText(getString(R.string.goodFail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}
				CommonUtil.validate(assestId,OperaMusiceVideoViewActivity.this,opear_detail_assest);
			}
			
			@Override
			public void onFail(int statusCode, String error_msg) {
				stopLoading();
				OperaMusiceVideoViewActivity.this.assestId="";
				CommonUtil.validate(assestId,OperaMusiceVideoViewActivity.this,opear_detail_assest);
			}
		});
	}
	/**
	 * info 取消喜欢信息
	 */
	private void calAssest() {
		// A new service is created on each unlike; the request carries only the good id, not the
		// content id or user account.
		contentService = new ResourceContentService(this);
		startLoading(getString(R.string.load));
		ResourceGoodEntity entity = new ResourceGoodEntity();
		entity.setResource_good_id(assestId);
		contentService.delResourceAssts("delResourceAssts", entity, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				Gson gson = new Gson();
				ResourceGoodEntity obj = gson.fromJson(
						json, ResourceGoodEntity.class);
				String errorCode = obj.getErrorCode();
				// Only errorCode "11" empties assestId, so after any other code the next up-key
				// press tries the delete again.
				if ("11".equals(errorCode)) {
					OperaMusiceVideoViewActivity.this.assestId = "";
					errorDialog = new MessageDialog(OperaMusiceVideoViewActivity.this);
					errorDialog.setTitleText(getString(R.string.del_goodSuccess));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				} else {
					errorDialog = new MessageDialog(OperaMusiceVideoViewActivity.this);
					errorDialog.setTitleText(getString(R.string.del_goodFail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.show();
				}
				CommonUtil.validate(assestId,
						OperaMusiceVideoViewActivity.this,
						opear_detail_assest);
			}
			@Override
			public void onFail(int statusCode, String error_msg) {
				// A network failure keeps assestId unchanged, so the like is still treated as
				// present.
				stopLoading();
				CommonUtil.validate(assestId,
						OperaMusiceVideoViewActivity.this,
						opear_detail_assest);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Stops playback and closes without calling saveRead, so history is sent only through the
		// Back key-up and the completion dialog.
		if (vv_opera_video != null) {
			vv_opera_video.stopPlayback();
		}
		OperaMusiceVideoViewActivity.this.clear();
		OperaMusiceVideoViewActivity.this.finish();
	}
		
}
