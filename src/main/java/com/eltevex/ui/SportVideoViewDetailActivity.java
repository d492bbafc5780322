/*
 * Plays one sport video passed in as homeObj and lets the user like or unlike it before going back
 * to the list. init reads the stored OLDER entity and the list-state extras, then play streams the
 * video from the resource server with a MediaController. Key presses drive the rest: Enter pauses
 * or resumes, Up adds or removes the like through saveAsstes or calAssest depending on assestId,
 * and Back calls saveRead, as does dismissing the end-of-video dialog. saveRead reports the view,
 * then intentUrl reopens SportActivity with the same currentPage, position, typePosition and
 * typeId. onPause and onResume carry the playback point in seekBar.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.VideoEntity;
import com.norsanix.entity.newp.ResourceGoodEntity;
import com.norsanix.entity.newp.VideoReadEntity;
import com.google.gson.Gson;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.ResourceContentService;
import com.eltevex.service.VideoService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.MyVideoView;

import java.io.Serializable;

public class SportVideoViewDetailActivity  extends BaseActivity{
	private VideoEntity videoEntity;
	private ImageView sport_detail_video;
	private TextView tv_person_count;
	private MyVideoView vv_sport_video;
	/**
	 * Playback point in milliseconds, saved by onPause and used by onResume.
	 */
	private int seekBar;
	private LinearLayout layout;
	private OlderEntity olderEntity;
	private int currentPage;
	private int position;
	private MessageDialog errorDialog;
	private int typePosition;
	private String typeId;
	private VideoService service;
	private ResourceContentService contentService;
	private Button sport_detail_assest;
	/**
	 * Id of the like record; empty or null means not liked, and it decides whether Up adds or
	 * removes the like.
	 */
	private String assestId ="";
	private View mLoadingView;
	/**
	 * Set by the first saveRead, so that when both the completion dialog and Back lead there, the
	 * view is reported and the screen is left only once.
	 */
	private boolean leaving;
	@Override
	public int getPageTitleContent() {
		return  R.string.title_sport_detail;
	}
	@Override
	public int getContentViewLayoutResId() {
		return R.layout.sport_videoviewdetail;
	}
	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil.setBackground(this.getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable videodrawable = CommonUtil.setBackgroundId(this.getApplicationContext(),R.drawable.video_stop);
		sport_detail_video.setBackgroundDrawable(videodrawable);
		 service = new VideoService(this);
		SPUtil sputil = new SPUtil(this);
    	olderEntity = sputil.getObject("OLDER",OlderEntity.class);
		currentPage = this.getIntent().getIntExtra("currentPage", 1);
		position = this.getIntent().getIntExtra("position", 0);
		typePosition = this.getIntent().getIntExtra("typePosition", 0);
		typeId = this.getIntent().getStringExtra("typeId");
		Serializable serializable = this.getIntent().getSerializableExtra("homeObj");
		// videoEntity must be in the intent; its id is used here and by every later request.
		videoEntity = (VideoEntity) serializable;
		CommonUtil.saveMenuContent(olderEntity.getHospitalId(),"com.eltevex.ui.SportActivity", videoEntity.getVideo_id(),SportVideoViewDetailActivity.this);
		tv_person_count.setText("观看总人数 "+videoEntity.getPeoplecount()+"人");
		// The like button starts in the not-liked state because assestId is still empty.
		CommonUtil.validate(assestId,SportVideoViewDetailActivity.this,sport_detail_assest);
		play();
		CommonUtil.saveSore(olderEntity.getHospitalId(),"SPORT_DETAIL", SportVideoViewDetailActivity.this,true);	
	}
	private void initController(){
		layout = (LinearLayout)findViewById(R.id.bg);
		sport_detail_video = (ImageView)findViewById(R.id.sport_detail_video);
		 sport_detail_assest = (Button)findViewById(R.id.sport_detail_assest);
		 tv_person_count = (TextView)findViewById(R.id.tv_person_count);
		vv_sport_video = (MyVideoView)findViewById(R.id.vv_sport_video);
		mLoadingView = findViewById(R.id.video_loading);
	}
	private void clear(){
		layout = null;
		sport_detail_video = null;
		 sport_detail_assest = null;
		 tv_person_count =null;
		vv_sport_video = null;
		mLoadingView = null;
		olderEntity= null;
		videoEntity=  null;
		typeId= null;
		service = null;
		contentService = null;
		assestId = null;
		errorDialog = null;
		System.gc();
	}
	private void  play(){
		mLoadingView.setVisibility(View.GONE);
		//1.将VideoView与数据源关联(指定路径)
		String path = ServerAddress.of("http://203.0.113.14:89/norsanix.resource/")+videoEntity.getVideo_url();
		vv_sport_video.setVideoURI(Uri.parse(path));
		//2.设置相关事件
		vv_sport_video.requestFocus();
		vv_sport_video.requestFocusFromTouch();
		MediaController mc = new MediaController(this,true); 
		vv_sport_video.setMediaController(mc);
		vv_sport_video.start(); 
		//当视频播放完触发此事件   
		vv_sport_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				errorDialog = new MessageDialog(SportVideoViewDetailActivity.this);
				errorDialog.setTitleText(getString(R.string.musicplay_endError));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener(){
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
	public void onBackPressed() {
	 } 
	 //拦截系统按键
	 @Override
	public boolean onKeyUp(int keyCode,KeyEvent event){
		 switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				if(vv_sport_video !=null && vv_sport_video.isPlaying()){
					vv_sport_video.pause(); 
				}else {
					vv_sport_video.start();  
				}
				break;
			case KeyEvent.KEYCODE_DPAD_UP:// 上键
				// Up acts only while the video view has focus: a stored assestId removes the like,
				// otherwise a like is added.
				if(vv_sport_video.isFocused()){
					if(assestId !=null && !"".equals(assestId)){
						calAssest();
					}else {
						 saveAsstes();
					}
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				saveRead();
				break;
			}
			// Every key still reaches the base class after being handled here.
			return super.onKeyUp(keyCode,event);
	 }
	 @Override
	protected void onResume() {
		// Hides the still image shown over the video, then restarts and seeks to the point saved
		// in onPause.
		if(vv_sport_video!=null && vv_sport_video.isPlaying()==false){	
			sport_detail_video.setVisibility(View.GONE);
			 vv_sport_video.start();
			 vv_sport_video.seekTo(seekBar);
		}
		super.onResume();
	}
	 @Override
	protected void onPause() {
		 if(vv_sport_video !=null){
			 seekBar = vv_sport_video.getCurrentPosition();
			 long length = vv_sport_video.getDuration();
			 // Rewinds 5 s unless the video is within 5 s of its end: at 60000 of 120000 ms
			 // seekBar becomes 55000, at 118000 it stays 118000, and at 3000 Math.max keeps it at
			 // 0.
			 if( length-seekBar>5000){
				 seekBar = Math.max(0, seekBar-5000);  
			 }
			 if(vv_sport_video !=null && vv_sport_video.isPlaying()==true){	
				 // Playback is stopped rather than paused, which is why onResume starts the stream
				 // again and seeks.
				 vv_sport_video.stopPlayback();
			 }
		 }
		super.onPause();
	 }
	 public void saveRead(){
		 if(leaving){
			 return;
		 }
		 leaving = true;
		 VideoReadEntity save = new VideoReadEntity();
		 save.setVideo_id(videoEntity.getVideo_id());
		 save.setRead_user_account(olderEntity.getHospitalId());
		 // The screen is left whether the count update succeeds or fails.
		 service.modifyCount("modifyCount", save, new HttpListener() {
				@Override
				public void onSuccess(String httpResult) {
					intentUrl();
					
				}
				
				@Override
				public void onFail(int errorNo, String strMsg) {
					intentUrl();
				}
			});
	 }
	 private void saveAsstes(){
			contentService = new ResourceContentService(this);
			startLoading(getString(R.string.default_load));
			ResourceGoodEntity goodEntity = new ResourceGoodEntity();
			goodEntity.setResource_content_id(videoEntity.getVideo_id());
			goodEntity.setUser_account(olderEntity.getHospitalId());
			goodEntity.setResource_content_type("RESOURCE_GOOD_TYPE_SPORT");
			contentService.saveResourceAssts("saveResourceAssts",goodEntity, new HttpListener() {
				@Override
				public void onSuccess(String httpResult) {
					Gson gson = new Gson();
					ResourceGoodEntity result= gson.fromJson(httpResult, ResourceGoodEntity.class);
					stopLoading();
					String success = result.getErrorCode();
					// "9" is the success code for saving; the returned resource_good_id becomes
					// assestId, so the next Up removes this like.
					if("9".equals(success)){
						CommonUtil.saveSore(olderEntity.getHospitalId(),"SPORT_DETAIL_ASSES",SportVideoViewDetailActivity.this,true);
						assestId = result.getResource_good_id();
						// 提示点赞成功
						errorDialog = new MessageDialog(SportVideoViewDetailActivity.this,true);
						errorDialog.setTitleText(getString(R.string.goodSuccess));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setCancleVisible(View.GONE);
						errorDialog.show();
					}else {
						// Any other code clears assestId so the button shows the not-liked state.
						assestId = "";  
						errorDialog = new MessageDialog(SportVideoViewDetailActivity.this,true);
						errorDialog.setTitleText(getString(R.string.goodFail));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setCancleVisible(View.GONE);
						errorDialog.show();
					}
					// validate refreshes the like button from assestId after either outcome.
					CommonUtil.validate(assestId,SportVideoViewDetailActivity.this,sport_detail_assest);
				}

				@Override
				public void onFail(int errorNo, String strMsg) {
					// A failed request also clears assestId, so the next Up tries to add the like
					// again.
					assestId = "";  
					CommonUtil.validate(assestId,SportVideoViewDetailActivity.this,sport_detail_assest);
					stopLoading();
				}
			});
		}
		private void calAssest(){
			contentService = new ResourceContentService(this);
			startLoading(getString(R.string.default_load));
			ResourceGoodEntity goodEntity = new ResourceGoodEntity();
			// Only the id of the like record is sent to delete it.
			goodEntity.setResource_good_id(assestId);
			contentService.delResourceAssts("delResourceAssts",goodEntity, new HttpListener() {
				@Override
				public void onSuccess(String httpResult) {
					Gson gson = new Gson();
					ResourceGoodEntity result= gson.fromJson(httpResult, ResourceGoodEntity.class);
					stopLoading();
					String success = result.getErrorCode();
					// "11" is the delete success code; only then is assestId cleared, so a failed
					// delete keeps the liked state.
					if("11".equals(success)){
						assestId = "";  
						errorDialog = new MessageDialog(SportVideoViewDetailActivity.this,true);
						errorDialog.setTitleText(getString(R.string.del_goodSuccess));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setCancleVisible(View.GONE);
						errorDialog.show();
					}else {
						errorDialog = new MessageDialog(SportVideoViewDetailActivity.this,true);
						errorDialog.setTitleText(getString(R.string.del_goodFail));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.setCancleVisible(View.GONE);
						errorDialog.show();
					}
					CommonUtil.validate(assestId,SportVideoViewDetailActivity.this,sport_detail_assest);
				}

				@Override
				public void onFail(int errorNo, String strMsg) {
					stopLoading();
					// The button is refreshed from the unchanged assestId, so it still shows the
					// like.
					CommonUtil.validate(assestId,SportVideoViewDetailActivity.this,sport_detail_assest);
				}
			});
		}
	 private void intentUrl(){
		 if(vv_sport_video !=null){
			 // Stops the stream before the list screen starts.
			 vv_sport_video.stopPlayback();
		 }
		 Intent intent = new Intent(this,SportActivity.class);
			// The same extras SportActivity reads in init, so it reopens on the page, tag and item
			// the user came from.
			intent.putExtra("currentPage", currentPage);
			intent.putExtra("position", position);
			intent.putExtra("typePosition", typePosition);
			intent.putExtra("typeId", typeId);
			this.startActivity(intent);
			clear();
			this.finish();
	 }
		

}
