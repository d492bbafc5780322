/*
 * Plays one video passed in through the launching intent, lets remote-control keys drive playback
 * and a like toggle, and returns to the list screen after recording a view. init reads the stored
 * user object and intent extras, then play streams from a server-prefixed URL and initDate hooks
 * the play/pause listener. Key releases pause or resume, seek by 5 seconds, or like and unlike
 * through ResourceContentService. Back, or dismissing the end-of-video dialog, calls saveRead,
 * which posts a view count and then, on either outcome, reaches intentUrl to start the list and
 * finish. The like state lives in assestId, shared by the key handler and both network callbacks.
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
import android.widget.LinearLayout;
import android.widget.MediaController;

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

/**
 * 视频详细信息
 */
public class VideoViewVideoDetailActivity extends BaseActivity{

    /**
     * Root layout whose background is replaced in init with the drawable from
     * CommonUtil.setBackground.
     */
    private LinearLayout layout; 

    private MyVideoView my_sport_video;
    private View mLoadingView;
    private Button sport_detail_assest;// 赞
   
    /**
     * Taken from the "homeObj" intent extra; its video id keys the like, the view count and the
     * menu record, and its URL is appended to the server base in play.
     */
    private VideoEntity videoEntity;

    /**
     * typeId, curPage, typePosition and position are read from the intent in init and handed back
     * unchanged in intentUrl, so the list screen can restore where it was.
     */
    private String typeId;

    private VideoService service;
    private OlderEntity olderEntity;
    /**
     * Empty string means not liked; after a successful like it holds the server's
     * resource_good_id, which calAssest sends to undo it. clear sets it to null, which the DPAD_UP
     * check also treats as not liked.
     */
    private String assestId = "";
    private ResourceContentService contentService;
    // 分页参数
    private int curPage;

    private int typePosition;
    private int position;

 // 提示对话框
    private MessageDialog errorDialog;
  
    /**
     * Playback position in milliseconds saved by onPause and sought to in onResume; 0 until the
     * first pause.
     */
    private int seekBar;
    private MediaController mc;
    /**
     * Guard for saveRead, since both the back key and the completion dialog's dismissal can call
     * it and the count must be posted only once.
     */
    private boolean isLeaving = false;

    // 标题层
    @Override
    public int getPageTitleContent() {
        return R.string.title_sport_detail;
    }

    @Override
    public int getContentViewLayoutResId() {
        return R.layout.videoviewvideo_detail;
    }

    @Override
    public void init() {
        // Must run first, because the following lines use layout and sport_detail_assest.
        initController();
        BitmapDrawable bd = CommonUtil.setBackground(getApplicationContext());
        layout.setBackgroundDrawable(bd);
        SPUtil spUtil = new SPUtil(this);
        // The user object stored under "OLDER"; its hospitalId is used as the account in every
        // save below, and init dereferences it without a check, so it must already be stored.
        olderEntity = spUtil.getObject("OLDER", OlderEntity.class);

        service = new VideoService(this);

        curPage = getIntent().getIntExtra("currentPage", 1);
        position = getIntent().getIntExtra("position", 0);
        typePosition = getIntent().getIntExtra("typePosition", 0);
        typeId = getIntent().getStringExtra("typeId");

        videoEntity = (VideoEntity) getIntent().getSerializableExtra("homeObj");

        CommonUtil.saveMenuContent(olderEntity.getHospitalId(),
                "com.eltevex.ui.VideoActivity", videoEntity.getVideo_id(), this);
        CommonUtil.saveSore(olderEntity.getHospitalId(), "VIDEO_DETAIL", this,
                true);

        // assestId is still empty here, so the like button starts in the not-liked state.
        CommonUtil.validate(assestId, this, sport_detail_assest);
        // play starts the stream before initDate registers the play/pause listener.
        play();
        initDate();
    }

    private void initController() {
        layout = (LinearLayout) findViewById(R.id.bg);
       my_sport_video = (MyVideoView) findViewById(R.id.my_sport_video);
       mLoadingView = findViewById(R.id.video_loading);
        sport_detail_assest = (Button) findViewById(R.id.video_detail_assest);
    }

    /**
     * Drops view, service and entity references; intentUrl calls it after starting the list
     * activity and before finish.
     */
    private void clear() {
       layout = null;
       my_sport_video=null;
       mLoadingView = null ;
        sport_detail_assest = null;
        videoEntity = null;
        typeId = null;
        service = null;
        olderEntity = null;
        assestId = null;
        contentService = null;
       
        errorDialog = null;
        System.gc();
    }

    public void initDate() {     
        my_sport_video.setPlayPauseListener(new PlayPauseHandler());
    }

    private void play() {
        // Full URL is the base returned by ServerAddress.of followed by the video's relative URL.
        String url = ServerAddress.of("http://203.0.113.14:89/norsanix.resource/")
                + videoEntity.getVideo_url();

        my_sport_video.setVideoURI(Uri.parse(url));
        my_sport_video.requestFocus();
        my_sport_video.requestFocusFromTouch();
        mc = new MediaController(this ,true);
        my_sport_video.setMediaController(mc);
        my_sport_video.start();
        my_sport_video.setOnCompletionListener(new CompletionListener());
        // The loading view is hidden right after start, so PlayPauseHandler.onPlay only hides it
        // if it is still shown.
        mLoadingView.setVisibility(View.GONE);
    }

    /*
     * 保存已阅视频的count+1，完成后返回列表
     */
    private void saveRead() {
        if (isLeaving) {
            return;
        }
        isLeaving = true;
        VideoReadEntity videoReadEntity = new VideoReadEntity();
        videoReadEntity.setVideo_id(videoEntity.getVideo_id());
        videoReadEntity.setRead_user_account(olderEntity.getHospitalId());
        // ExitHttpListener leads to intentUrl on both success and failure, so leaving never waits
        // on the count being stored.
        service.modifyCount("modifyCount", videoReadEntity, new ExitHttpListener());     
    }
   
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
        // ENTER toggles: pause when playing, otherwise start.
        case KeyEvent.KEYCODE_ENTER:
            if (my_sport_video != null && my_sport_video.isPlaying()) {
                my_sport_video.pause();
            } else {
                my_sport_video.start();
            }
            break;    
        case KeyEvent.KEYCODE_DPAD_LEFT:
        		// A reported duration of 0 skips the seek.
        		if (my_sport_video.getDuration() == 0) {
				break;
			}
			// Rewinds 5000 ms, clamped at the start; at 3200 ms the target is -1800, so it seeks
			// to 0.
			int bottomBack = my_sport_video.getCurrentPosition() - 5000;
			if (bottomBack >= 0) {
				my_sport_video.seekTo(bottomBack);
			} else {
				my_sport_video.seekTo(0);
			}
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        		if (my_sport_video.getDuration() == 0) {
				break;
			}
			// Forwards 5000 ms, clamped at the end; with a 60000 ms duration at 57000 ms the
			// target 62000 is past the end, so it seeks to 60000.
			int topForward = my_sport_video.getCurrentPosition() + 5000;
			int oldtime = my_sport_video.getDuration();
			if (topForward >= oldtime) {
				my_sport_video.seekTo(oldtime);
			} else {
				my_sport_video.seekTo(topForward);
			}
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            // Like toggling only reacts while the video view holds focus.
            if(my_sport_video.isFocused()){
                if (assestId == null || "".equals(assestId)) {
                    saveAsstes();
                } else {
                    calAssest();
                }
            }
            break;
        case KeyEvent.KEYCODE_BACK:
            // Leaving is driven from here because onBackPressed is empty; saveRead eventually
            // calls intentUrl.
            saveRead();
           
            break;
        default:
            break;
        }
        // Every key is still passed to the superclass after handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Restarts playback and seeks to the position saved in onPause.
        if (my_sport_video != null && !my_sport_video.isPlaying()) {            
            my_sport_video.start();
            my_sport_video.seekTo(seekBar);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (my_sport_video != null) {
            // Keeps the rewound position unless the video is within 5000 ms of its end; at 30000
            // of 60000 ms it stores 25000, at 58000 it keeps 58000, and at 2000 of 60000 Math.max
            // turns -3000 into 0.
            seekBar = my_sport_video.getCurrentPosition();
            long duration = my_sport_video.getDuration();
            if (duration - seekBar > 5000) {
                seekBar = Math.max(0, seekBar - 5000);
            }
            if (my_sport_video != null && my_sport_video.isPlaying()) {
                // Playback is stopped only when it is playing at the moment of pausing.
                my_sport_video.stopPlayback();

            }
        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {

    }

    private void intentUrl() {
        if (my_sport_video != null) {
            // Stops the stream before the list screen is launched.
            my_sport_video.stopPlayback();
        }
        Intent intent = new Intent(this, VideoActivity.class);
        intent.putExtra("currentPage", curPage);
        intent.putExtra("position", position);
        intent.putExtra("typePosition", typePosition);
        intent.putExtra("typeId", typeId);
        startActivity(intent);
        // Cleared after startActivity so the extras above were already read from the fields.
        clear();
        this.finish();
    }

    /**
     * 取消赞
     * 
     */
    private void calAssest() {
        // 访问服务器
        contentService = new ResourceContentService(this);
        // The loading indicator is stopped in both onSuccess and onFail.
        startLoading(this.getString(R.string.default_load));
        ResourceGoodEntity resourceGoodEntity = new ResourceGoodEntity();
        // Unliking is keyed by the id returned from the earlier like.
        resourceGoodEntity.setResource_good_id(assestId);
        contentService.delResourceAssts("delResourceAssts", resourceGoodEntity,
                new HttpListener() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();

                        ResourceGoodEntity resourceGoodEntity = gson.fromJson(
                                result, ResourceGoodEntity.class);
                        stopLoading();
                        String success = resourceGoodEntity.getErrorCode();
                        // Error code "11" marks a successful removal; only then is assestId reset,
                        // so the next DPAD_UP likes again, while a failure keeps the old id.
                        if ("11".equals(success)) {
                            assestId = "";
                            errorDialog = new MessageDialog(
                                    VideoViewVideoDetailActivity.this, true);
                            errorDialog.setTitleText(getString(R.string.del_goodSuccess));
                            errorDialog
                                    .setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                           errorDialog.setCancleVisible(View.GONE);
                            errorDialog.show();
                        } else {
                            errorDialog = new MessageDialog(
                                    VideoViewVideoDetailActivity.this, true);
                            errorDialog.setTitleText(getString(R.string.del_goodFail));
                            errorDialog
                                    .setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                           errorDialog.setCancleVisible(View.GONE);
                            errorDialog.show();
                        }
                        // The button is refreshed from assestId after either branch.
                        CommonUtil.validate(assestId,
                                VideoViewVideoDetailActivity.this,
                                sport_detail_assest);
                     
                    }

                    @Override
                    public void onFail(int status, String result) {
                        stopLoading();
                        // On failure assestId is left unchanged and the button is refreshed from
                        // it.
                        CommonUtil.validate(assestId,
                                VideoViewVideoDetailActivity.this,
                                sport_detail_assest);

                    }
                });

    }

    /**
     * 保存赞
     * 
     */
    private void saveAsstes() {
        // 访问服务器
        contentService = new ResourceContentService(this);
        startLoading(this.getString(R.string.default_load));
        ResourceGoodEntity resourceGoodEntity = new ResourceGoodEntity();
        // The like names the content by video id, the user by hospitalId, and a fixed content
        // type.
        resourceGoodEntity.setResource_content_id(videoEntity.getVideo_id());
        resourceGoodEntity.setUser_account(olderEntity.getHospitalId());
        resourceGoodEntity
                .setResource_content_type("RESOURCE_GOOD_TYPE_SPORT");
        contentService.saveResourceAssts("saveResourceAssts",
                resourceGoodEntity, new HttpListener() {

                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();

                        ResourceGoodEntity resourceGoodEntity = gson.fromJson(
                                result, ResourceGoodEntity.class);
                        stopLoading();
                        String success = resourceGoodEntity.getErrorCode();
                        // Error code "9" marks a saved like; a score event is recorded and the
                        // returned id is kept for a later unlike.
                        if ("9".equals(success)) {
                            CommonUtil.saveSore(olderEntity.getHospitalId(),
                                    "VIDEO_DETAIL_ASSES",
                                    VideoViewVideoDetailActivity.this, true);
                            assestId = resourceGoodEntity.getResource_good_id();
                            errorDialog = new MessageDialog(
                                    VideoViewVideoDetailActivity.this, true);
                            errorDialog.setTitleText(getString(R.string.goodSuccess));
                            errorDialog
                                    .setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                           errorDialog.setCancleVisible(View.GONE);
                            errorDialog.show();
                        } else {
                            // Any other code leaves the video not liked.
                            assestId = "";
                            errorDialog = new MessageDialog(
                                    VideoViewVideoDetailActivity.this, true);
                            errorDialog.setTitleText(getString(R.string.goodFail));
                            errorDialog
                                    .setCelText(getString(R.string.init_ok));
                            errorDialog.setSureVisible(View.GONE);
                            errorDialog.setCancleVisible(View.GONE);
                            errorDialog.show();
                        }
                        CommonUtil.validate(assestId,
                                VideoViewVideoDetailActivity.this,
                                sport_detail_assest);

                    }

                    @Override
                    public void onFail(int status, String result) {
                        // A failed request also leaves the video not liked.
                        assestId = "";
                        CommonUtil.validate(assestId,
                                VideoViewVideoDetailActivity.this,
                                sport_detail_assest);
                        stopLoading();
                    }
                });

    }

    /**
     * 视频播放完成回调函数
     * 
     */
    private final class CompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Shown when playback ends, with only the close button.
            errorDialog = new MessageDialog(VideoViewVideoDetailActivity.this);
            errorDialog
                    .setTitleText(getString(R.string.musicplay_endError));
            errorDialog.setCelText(getString(R.string.init_ok));
            errorDialog.setSureVisible(View.GONE);

            // Dismissing the end message calls saveRead, which posts the view count and returns to
            // the list.
            errorDialog.getDialog().setOnDismissListener(
                    new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            saveRead();

                        }
                    });

            errorDialog.show();

        }
        
    }

    /**
     * 退出Dismiss回调函数
     * 
     */
    private final class ExitDismissListener implements DialogInterface.OnDismissListener {

        /**
         * Returns to the list through intentUrl when the dialog it is attached to closes.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            intentUrl();

        }
        
    }

    /**
     * 保存阅读后返回列表的回调函数
     * 
     */
    private final class ExitHttpListener implements HttpListener {

        @Override
        public void onSuccess(String result) {
            // Success and failure both navigate back, so the view count result never blocks
            // leaving.
            intentUrl();
        }

        @Override
        public void onFail(int status, String result) {
            intentUrl();

        }
        
    }

    /**
     * 播放暂停回调函数
     * 
     */
    private final class PlayPauseHandler implements MyVideoView.PlayPauseListener {

        @Override
        public void onPlay() {
            // Hides the loading view once playback starts, if it is still visible.
            if (mLoadingView.isShown()) {
                mLoadingView.setVisibility(View.GONE);
            }
        }

        /**
         * Pausing needs no handling here.
         */
        @Override
        public void onPause() {
        }
    }

}
