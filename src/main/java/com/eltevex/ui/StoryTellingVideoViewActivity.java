/*
 * Plays one storytelling video taken from the launching intent under "homeObj", with its URL built
 * from a server base plus the resource path. init binds the views and reads the stored patient
 * record. It then starts playback, records a score, and asks the server for up to two storytelling
 * resources to decide whether the like button shows. Remote keys pause or resume playback, and the
 * up key adds or removes a like depending on whether assestId holds an id. A read record is sent
 * at most once, on back-key release or when the end-of-video dialog closes, after which fields are
 * cleared and the activity finishes.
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

public class StoryTellingVideoViewActivity extends BaseActivity{
	/** 视频控件 **/
	private MyVideoView vv_story_telling_video;
	
	/** 进度条 **/
	private View mLoadingView;
	
	/** 点赞 **/
	private Button story_detail_assest;
	
	/**
	 * Gets the video_stop background in init and is hidden by onResume when playback restarts.
	 */
	private ImageView story_detail_video;
	
	/** 接口访问 **/
	private CommonService commonService;
	
	/**
	 * Created in init and replaced in calAssest; it carries the read-record and like requests.
	 */
	private ResourceContentService contentService;
	
	/** 患者信息 **/
	private OlderEntity olderEntity;
	
	/** 排序 **/
	private List<ResourceContentEntity> listResource;
	
	/** 实体类 **/
	private ResourceContentEntity entity;
	
	/** 点赞ID **/
	private String assestId = "";
	
	/** 错误提示 **/
	private MessageDialog errorDialog;
	
	/** 背景图片信息 **/
	private LinearLayout layout;
	
	/**
	 * Playback position in milliseconds, stored by onPause and passed to seekTo by onResume; it is
	 * 0 until the first pause.
	 */
	private int seekBar;
	
	/**
	 * Set by saveRead before its request, so a second trigger (back key, then dialog dismissal)
	 * sends no duplicate record.
	 */
	private boolean leaving;

	@Override
	public int getPageTitleContent() {
		return R.string.title_storytelling;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.story_tellingvideoview;
	}

	@Override
	public void init() {
		// Must run first, because the next lines set backgrounds on layout and story_detail_video.
		initController();
		
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		
		layout.setBackgroundDrawable(drawable);
		
		BitmapDrawable videoDrawable = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.video_stop);
		
		story_detail_video.setBackgroundDrawable(videoDrawable);
		
		SPUtil sputil = new SPUtil(this);
		
		// The hospital id of this stored record is sent as the user account in the score, read and
		// like calls.
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		
		contentService = new ResourceContentService(this);
		
		// play and saveRead both read this entity, so it must be set before play() below.
		entity = (ResourceContentEntity) getIntent().getSerializableExtra("homeObj");
		
		// The same call is repeated after every like or unlike reply with the updated assestId,
		// keeping the button in step with it.
		CommonUtil.validate(assestId, this, story_detail_assest);
		
		play();
		
		CommonUtil.saveSore(olderEntity.getHospitalId(), "GREATH_PINGSHU", StoryTellingVideoViewActivity.this, true);
		
		initDate();
	}

	/**
	 * <b>Summary: </b>
	 * initController
	 */
	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		
		story_detail_video = (ImageView) findViewById(R.id.story_detail_video);
		
		vv_story_telling_video = (MyVideoView) findViewById(R.id.vv_story_telling_video);
		
		mLoadingView = (View) findViewById(R.id.video_loading);
		
		story_detail_assest = (Button) findViewById(R.id.story_detail_assest);
	}
	
	private void clear() {
		layout = null;
		story_detail_video = null;
		vv_story_telling_video = null;
		mLoadingView = null;
		story_detail_assest = null;
		commonService = null;
		contentService = null;
		olderEntity = null;
		listResource = null;
		entity = null;
		assestId = null;
		errorDialog = null;
		
		System.gc();
	}
	
	/**
	 * Requests page 0 with two items of the storytelling type; the list then drives initControl.
	 * Because onFail is empty, a failed request leaves the button at its layout visibility.
	 */
	public void initDate() {
		commonService = new CommonService(this);
		
		SearchResourceEntity searchResourceEntity = new SearchResourceEntity();
		searchResourceEntity.setType("RESOURCE_TYPE_STORY_TELLING");
		searchResourceEntity.setPageSize(2);
		searchResourceEntity.setCurrentPage(0);
		commonService.search("searchResourceAndResourceReadByType", searchResourceEntity, new HttpListener() {
			
			@Override
			public void onSuccess(String json) {
				Gson gson = new Gson();
				
				// Gson returns null for an empty body, which initControl treats like an empty
				// list.
				listResource = gson.fromJson(new String(json), new TypeToken<List<ResourceContentEntity>>() {
				}.getType());
				initControl();
			}
			
			@Override
			public void onFail(int code, String message) {

			}
		});
	}
	
	/**
	 * With a non-empty result, likes and read records keep referring to the intent entity that is
	 * playing. An empty or null list hides the like button.
	 */
	public void initControl() {
		// 当有排序内容的时候 
		if (listResource != null && listResource.size() > 0) {
			 
			story_detail_assest.setVisibility(View.VISIBLE);
			
			CommonUtil.saveMenuContent(olderEntity.getHospitalId(), "com.eltevex.ui.GrandTheaterActivity", listResource.get(0).getResource_content_id(), StoryTellingVideoViewActivity.this);
			
		} else {
			story_detail_assest.setVisibility(View.GONE);
			
		}
	}
	
	/**
	 * The loading view is hidden at once instead of waiting for the stream to prepare.
	 */
	private void play() {
		// 装载路径
		mLoadingView.setVisibility(View.GONE);
		String ss = ServerAddress.of("http://203.0.113.14:89/norsanix.resource/");
        // The resource path is appended as-is, so it must be relative to the base for the URI to
        // resolve.
        String url = ss+ entity.getResource_url();
        vv_story_telling_video.setVideoURI(Uri.parse(url));
        vv_story_telling_video.requestFocus();
        vv_story_telling_video.requestFocusFromTouch();
        // 开始播放
        vv_story_telling_video.start();
        
        // Attached after start(), so the on-screen controls work on the stream that is already
        // loading.
        MediaController mc = new MediaController(this, true);
        vv_story_telling_video.setMediaController(mc);
        
        //video已经播放完成的回调事件
        vv_story_telling_video
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The dialog shows only the cancel text; with the confirm button hidden,
						// closing it is the way forward.
						errorDialog = new MessageDialog(
								StoryTellingVideoViewActivity.this);
						errorDialog.setTitleText(getString(R.string.musicplay_endError));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						// Dismissal in any form sends the read record, which then closes the
						// activity.
						errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								saveRead();
							}
						});
						errorDialog.show();	
						
					}
				});
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK: // 返回
			saveRead();
			break;
		case KeyEvent.KEYCODE_ENTER: // 确认键：播放/暂停
			// If the view is not playing, for example after onPause stopped it, ENTER starts it
			// again.
			if (vv_story_telling_video != null && vv_story_telling_video.isPlaying()) {
				vv_story_telling_video.pause();
			} else {
				vv_story_telling_video.start();
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP: // 向上键：点赞/取消点赞
			
			// Likes only react while the video view holds focus, so the up key does nothing
			// elsewhere on the page. A non-empty assestId means a like exists, so the key removes
			// it; otherwise it adds one.
			if (vv_story_telling_video.isFocused()) {
				if (assestId != null && !"".equals(assestId)) {
					calAssest();
				} else {
					saveAsstes();
				}
			}
			break;
		default:
			break;
		}
		// Every key, including the handled ones, still reaches the base class.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Playback restarts only when it is not already running. It then jumps to the position
		// saved by onPause, so the first resume seeks to the start.
		if (vv_story_telling_video != null && !vv_story_telling_video.isPlaying()) {
			story_detail_video.setVisibility(View.GONE);
			vv_story_telling_video.start();
			vv_story_telling_video.seekTo(seekBar);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (vv_story_telling_video != null) {
			// Playback resumes five seconds early unless it is within the last five seconds. For
			// example, 65000 ms of 600000 is saved as 60000; a position below 5000 resumes at 0.
			seekBar = vv_story_telling_video.getCurrentPosition();
			long length = vv_story_telling_video.getDuration();
			if (length - seekBar > 5000) {
				seekBar = Math.max(0, seekBar - 5000);
			}
			if (vv_story_telling_video != null && vv_story_telling_video.isPlaying()) {
				// stopPlayback releases the player, which is why onResume must start and seek
				// again.
				vv_story_telling_video.stopPlayback();
			}
		}
		super.onPause();
	}
	
	/**
	 * 添加阅读记录
	 */
	public void saveRead() {
		// With a null entity, or a record already sent, nothing is sent. Otherwise it closes
		// whether the request succeeds or fails.
		if (entity != null && !leaving) {
			leaving = true;
			ResourceReadEntity save = new ResourceReadEntity();
			save.setResource_content_id(entity.getResource_content_id());
			save.setUser_account(olderEntity.getHospitalId());
			// Both callbacks clear and finish, so the page closes even when the record cannot be
			// stored.
			contentService.saveHoistory("saveHoistory", save, new HttpListener() {
				@Override
				public void onSuccess(String json) {
					clear();
					finish();
				}
				
				@Override
				public void onFail(int code, String message) {
					clear();
					finish();
				}
			});
		}
		
	}
	
	/**
	 * 添加点赞
	 */
	private void saveAsstes() {
		startLoading(getString(R.string.load));
		
		ResourceGoodEntity goodEntity = new ResourceGoodEntity();
		goodEntity.setResource_content_id(entity.getResource_content_id());
		goodEntity.setUser_account(olderEntity.getHospitalId());
		goodEntity.setResource_content_type("RESOURCE_GOOD_TYPE_TELLING");
		
		contentService.saveResourceAssts("saveResourceAssts", goodEntity, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				// A null patient record means clear() already ran because the user left, so the
				// reply is ignored.
				if (olderEntity == null) {
					return;
				}
				Gson gson = new Gson();
				
				ResourceGoodEntity result = gson.fromJson(json, ResourceGoodEntity.class);
				
				String success = result.getErrorCode();  
				
				// Error code "9" marks a stored like. Its returned good id becomes assestId, so
				// the next up key cancels that like.
				if ("9".equals(success)) {
					
					CommonUtil.saveSore(olderEntity.getHospitalId(), "GREATH_PINGSHU_ASSES", 
							StoryTellingVideoViewActivity.this, true);
					
					assestId = result.getResource_good_id();
					
					errorDialog = new MessageDialog(StoryTellingVideoViewActivity.this, true);
						
					errorDialog.setTitleText(getString(R.string.goodSuccess));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					
					errorDialog.show();	
				} else {
					// Any other code counts as no like, so the next up key tries to add one again.
					assestId = "";
					
					errorDialog = new MessageDialog(StoryTellingVideoViewActivity.this, true);
					errorDialog.setTitleText(getString(R.string.goodFail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();	
				}
				// The button is refreshed from assestId after both branches.
				CommonUtil.validate(assestId, StoryTellingVideoViewActivity.this, story_detail_assest);
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				// A failed request also resets to the not-liked state.
				assestId = "";
				CommonUtil.validate(assestId, StoryTellingVideoViewActivity.this, story_detail_assest);
			}
		});
	}
	
	/**
	 * 取消点赞 
	 */
	private void calAssest() {
		contentService = new ResourceContentService(this);
		startLoading(getString(R.string.load));
		ResourceGoodEntity goodEntity = new ResourceGoodEntity();
		// Deletion is keyed only by the good id saved from the earlier like.
		goodEntity.setResource_good_id(assestId);
		
		contentService.delResourceAssts("delResourceAssts", goodEntity, new HttpListener() {
			@Override
			public void onSuccess(String json) {
				stopLoading();
				Gson gson = new Gson();
				ResourceGoodEntity result = gson.fromJson(json, ResourceGoodEntity.class);
				String success = result.getErrorCode();		
				// Error code "11" marks a removed like; clearing assestId makes the next up key
				// add one again.
				if ("11".equals(success)) {
					assestId = "";
					
					errorDialog = new MessageDialog(StoryTellingVideoViewActivity.this, true);
					errorDialog.setTitleText(getString(R.string.del_goodSuccess));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();	
				} else {
						
					// On a refused removal, assestId keeps its id, so the button stays liked and
					// the next up key retries the removal.
					errorDialog = new MessageDialog(StoryTellingVideoViewActivity.this, true);
					errorDialog.setTitleText(getString(R.string.del_goodFail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();	
				}
				CommonUtil.validate(assestId, StoryTellingVideoViewActivity.this, story_detail_assest);
			}
			
			@Override
			public void onFail(int code, String message) {
				stopLoading();
				// On a network failure, assestId is left as it was before the request.
				CommonUtil.validate(assestId, StoryTellingVideoViewActivity.this, story_detail_assest);
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Stops playback and finishes without calling saveRead; the read record is sent from the
		// back key in onKeyUp instead.
		if (vv_story_telling_video != null) {
			vv_story_telling_video.stopPlayback();
		}
		clear();
		finish();
	}

}
