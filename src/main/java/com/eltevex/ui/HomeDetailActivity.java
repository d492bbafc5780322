/*
 * Shows one family push message, passed in the intent as a serialized LovePushEntity under
 * "homedetailObj", and builds its layout from the push type: image, video, audio or plain text.
 * init wires the views, works out the sender label, fetches the canned reply list and starts any
 * media. The share, reply and delete buttons each call a service, and every callback that closes
 * the loader pairs with a startLoading call. Remote keys move focus and pause or resume the video
 * through isStart and isFinish. onPause and onResume save and restore the video position in
 * seekBar. Both the back key and a successful delete go through intentUrl, which stops media,
 * returns to HomeListActivity and finishes.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LovePushEntity;
import com.norsanix.entity.LovePushReplayContentEntity;
import com.norsanix.entity.LovePushReplayEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.ShareInfoEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.dialog.ReplayDialog;
import com.eltevex.service.CommonService;
import com.eltevex.service.HttpListener;
import com.eltevex.service.LovePushService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.MyVideoView;

import java.util.List;

import qmw.lib.http.RequestParams;

/**
 * 家庭信息详情
 */
public class HomeDetailActivity extends BaseActivity {

    /**
     * 视频播放器
     */
    private MyVideoView videoView;

    /**
     * 视频图标
     */
    private ImageView home_detail_video;

    /**
     * 图片信息
     */
    private LinearLayout home_detail_img_lineary;

    /**
     * 主页
     */
    private LinearLayout layout;

    /**
     * 背景
     */
    private LinearLayout home_detail_bg;

    /**
     * 名称
     */
    private TextView home_detail_name;

    /**
     * 留言列表
     */
    private LinearLayout home_detail_content_lineay;
    /**
     * 删除按钮
     */
    private Button del_home;

    /**
     * 留言内容
     */
    private TextView home_detail_content_content;

    /**
     * 留言名称
     */
    private TextView home_detail_content_name;

    /**
     * 留言时间
     */
    private TextView home_detail_content_date;

    /***
     * 分享
     */
    private Button home_detail_share;

    /**
     * 回复
     */
    private Button replay;

    /**
     * 和你见面
     */
    private Button seeyou;

    /**
     * service
     */
    private LovePushService lovePushService;

    /**
     * 推送信息
     */
    private LovePushEntity entity;

    /**
     * 是否开始
     */
    private boolean isStart = true;

    /**
     * 是否播放结束
     */
    private boolean isFinish = false;

    /**
     * 用户
     */
    private OlderEntity olderEntity;

    /**
     * 当前页
     */
    private int currentPage;

    /**
     * 位置
     */
    private int position;

    /**
     * 播放位置
     */
    private int seekBar;

    /**
     * error dialog
     */
    private MessageDialog errorDialog;

    /**
     * replay
     */
    private List<LovePushReplayContentEntity> replyEntityList;
    /**
     * 音频
     */
    private MediaPlayer mediaPlayer;

    @Override
    public int getPageTitleContent() {
        return R.string.title_home_detail;
    }

    /**
     * Layout whose views initController looks up by id, so every id used there must exist in
     * home_detail.
     */
    @Override
    public int getContentViewLayoutResId() {
        return R.layout.home_detail;
    }

    /**
     * The order matters: views first, because every later step touches them, then backgrounds, the
     * stored user, the service, and only then the entity and the reply fetch, because
     * initReplayData uses lovePushService.
     */
    @Override
    public void init() {
        initController();
        // 设置背景图片
        BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
        layout.setBackgroundDrawable(drawable);
        // 设置列表背景
        BitmapDrawable detailBg = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.grid_bg);
        home_detail_bg.setBackgroundDrawable(detailBg);
        // The video icon starts as the stop image; the branches below hide it or swap it for the
        // replay image.
        home_detail_video.setImageResource(R.drawable.video_stop);
        SPUtil sputil = new SPUtil(this);
        // olderEntity supplies the hospital id used by every saveSore call, by replies and by
        // shares, so it must be stored under "OLDER" before this page opens.
        olderEntity = sputil.getObject("OLDER", OlderEntity.class);

        lovePushService = new LovePushService(this);
        // Every branch below reads this entity, so the caller must put the push under
        // "homedetailObj".
        this.entity = (LovePushEntity) getIntent().getSerializableExtra("homedetailObj");
        // Starts the asynchronous reply-list fetch, which needs the lovePushService created on the
        // line above.
        initReplayData();
        // The sender label falls back in order: push_from, then junciCode, then push_fromid, and
        // the literal text "null" counts as empty. Example: push_from "null" and junciCode "" give
        // push_fromid.
        String fromUser = entity.getPush_from();
        if (fromUser == null || "".equals(fromUser) || "null".equals(fromUser)) {
            String junciCode = entity.getJunciCode();
            if (junciCode == null || "".equals(junciCode) || "null".equals(junciCode)) {
                fromUser = entity.getPush_fromid();
            } else {
                fromUser = junciCode;
            }
        }
        // Passes the hospital id, the list activity's class name and this push id to
        // CommonUtil.saveMenuContent.
        CommonUtil.saveMenuContent(olderEntity.getHospitalId(), HomeListActivity.class.getName(), entity.getPush_id(), this);
        // 页信息
        currentPage = getIntent().getIntExtra("currentPage", 1);
        // 位置
        position = getIntent().getIntExtra("position", 0);

        // Any type other than the three exact strings, including one in different case, falls to
        // the text branch; type must be non-null because equals is called on it.
        String type = entity.getPush_type();
        if (type.equals("PUSH_TYPE_IMAGE")) {
            // 图片
            home_detail_video.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            home_detail_content_lineay.setVisibility(View.GONE);
            // The media URL is the server resource base joined with the push's relative push_url.
            // The same join recurs in the video and audio branches and on Enter after playback
            // ends.
            String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getPush_url();
            // Glide draws the picture into the LinearLayout itself, through a target built by
            // ViewGroupTargetFactory, and shows home_pic if loading fails.
            Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic)
                    .into(new ViewGroupTargetFactory().buildTargetView(home_detail_img_lineary, GlideDrawable.class));
            // Focus goes to the picture area so remote keys land on it.
            home_detail_img_lineary.requestFocus();
            home_detail_img_lineary.requestFocusFromTouch();
            // The caption is 来自, the sender, a type word, then the date formatted as yyyy-MM-dd.
            // Image and video captions are set as plain text, while audio and text captions go
            // through Html.fromHtml.
            String name = "来自" + fromUser + "图片 " + "时间：" + DateUtil.changeTime(entity.getPush_time(), "yyyy-MM-dd");
            home_detail_name.setText(name);
        } else if (type.equals("PUSH_TYPE_VIDEO")) {
            // 视频
            String name = "来自" + fromUser + "视频 " + "时间：" + DateUtil.changeTime(entity.getPush_time(), "yyyy-MM-dd");
            home_detail_content_lineay.setVisibility(View.GONE);
            home_detail_name.setText(name);
            // The player is shown while the icon keeps its state; the icon only appears after a
            // pause or on completion.
            videoView.setVisibility(View.VISIBLE);
            String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getPush_url();
            videoView.requestFocus();
            videoView.requestFocusFromTouch();
            videoView.setVideoURI(Uri.parse(url));
            // Playback starts at once, and isStart keeps its initial true, which matches the
            // playing state the Enter key toggles from.
            videoView.start();
            // On completion, isFinish is set and the replay icon shown, so the next Enter in
            // onKeyUp reloads the URL instead of toggling pause.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    isFinish = true;
                    home_detail_video.setImageResource(R.drawable.res_video);
                    home_detail_video.setVisibility(View.VISIBLE);
                }
            });
        } else if (type.equals("PUSH_TYPE_SOUND")) {
            // 音频
            home_detail_share.setVisibility(View.GONE);
            // Audio hides the video icon, the player and the text box, and shows the home_sound
            // picture as the background of the picture area.
            home_detail_video.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            home_detail_content_lineay.setVisibility(View.GONE);
            home_detail_img_lineary.setBackgroundResource(R.drawable.home_sound);
            String name = "来自" + fromUser + "语音 " + "时间：" + DateUtil.changeTime(entity.getPush_time(), "yyyy-MM-dd");
            home_detail_name.setText(Html.fromHtml(name));
            // mediaPlayer stays non-null only for an audio push whose player started; onPause,
            // onResume and intentUrl test it against null.
            mediaPlayer = new MediaPlayer();
            String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getPush_url();
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // prepare() blocks until the source is ready. Any failure from setting the source
                // onward releases the player and shows a dialog with only the cancel text.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                // Nulling after release keeps onResume, onPause and intentUrl away from the
                // released player, since they only check for null.
                mediaPlayer.release();
                mediaPlayer = null;
                errorDialog = new MessageDialog(this);
                errorDialog.setTitleText(getString(R.string.sound_error));
                errorDialog.setCelText(getString(R.string.init_ok));
                errorDialog.setSureVisible(View.GONE);
                errorDialog.show();
            }
            // Focus goes to the picture area whether or not the player started.
            home_detail_img_lineary.requestFocus();
            home_detail_img_lineary.requestFocusFromTouch();
        } else {
            // 文字消息
            home_detail_share.setVisibility(View.GONE);
            // Text pushes hide the picture area and show the message box instead, with the
            // content, name and date filled in below.
            home_detail_img_lineary.setVisibility(View.GONE);
            String name = "来自" + fromUser + "消息 " + "时间：" + DateUtil.changeTime(entity.getPush_time(), "yyyy-MM-dd");
            home_detail_name.setText(Html.fromHtml(name));
            home_detail_content_lineay.requestFocus();
            home_detail_content_lineay.requestFocusFromTouch();
            home_detail_content_lineay.setVisibility(View.VISIBLE);
            home_detail_content_content.setText(entity.getPush_content());
            // The name row shows the raw push_from value, not the fallback label held in fromUser.
            home_detail_content_name.setText(entity.getPush_from());
            String timer = DateUtil.changeTime(entity.getPush_time(), "yyyy-MM-dd");
            home_detail_content_date.setText(timer);
        }
        // After any of the four branches has finished, the HOME_DETAIL key is passed to saveSore
        // with the hospital id.
        CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_DETAIL", this, true);
    }

    /**
     * 初始化控件
     * 
     */
    private void initController() {
        // 主页
        layout = (LinearLayout) findViewById(R.id.bg);
        // bg
        home_detail_bg = (LinearLayout) findViewById(R.id.home_detail_bg);
        // 图片信息
        home_detail_img_lineary = (LinearLayout) findViewById(R.id.home_detail_img_lineary);
        // 视频图标
        home_detail_video = (ImageView) findViewById(R.id.home_detail_video);
        // 名称
        home_detail_name = (TextView) findViewById(R.id.home_detail_name);
        // 留言
        home_detail_content_lineay = (LinearLayout) findViewById(R.id.home_detail_content_lineay);
        // 内容
        home_detail_content_content = (TextView) findViewById(R.id.home_detail_content_content);
        // 留言名称
        home_detail_content_name = (TextView) findViewById(R.id.home_detail_content_name);
        // 日期
        home_detail_content_date = (TextView) findViewById(R.id.home_detail_content_date);
        // 分享
        home_detail_share = (Button) findViewById(R.id.home_detail_share);
        // 回复
        replay = (Button) findViewById(R.id.replay);
        // 和你见面
        seeyou = (Button) findViewById(R.id.seeyou);
        // 删除
        del_home = (Button) findViewById(R.id.del_home);
        // 播放器
        videoView = (MyVideoView) findViewById(R.id.home_detail_videoview);

        // 设置事件
        home_detail_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sharing runs asynchronously in share; this page stays open whatever the outcome.
                share();
            }
        });
        replay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog gets whatever replyEntityList holds at click time; the list stays
                // null until the searchReplay response has been parsed.
                ReplayDialog dialog = new ReplayDialog(HomeDetailActivity.this, replyEntityList);
                dialog.setDialogCallback(new ReplayDialog.Dialogcallback() {

                    @Override
                    public void dialogdo(int position) {

                        // 回复
                        sendMessage(replyEntityList.get(position));
                    }
                });
                dialog.show();
            }
        });
        seeyou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 是否存在摄像头
                boolean hascarm = CommonUtil.hasCamera();
                // Only with a camera is the HOME_DETAIL_TV key recorded and KinshipVisionActivity
                // opened, with this page left in the stack. Without one, a notice dialog appears
                // with both buttons hidden.
                if (hascarm) {
                    CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_DETAIL_TV", HomeDetailActivity.this, true);
                    Intent intent = new Intent(HomeDetailActivity.this, KinshipVisionActivity.class);
                    startActivity(intent);
                } else {
                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText("未检测到摄像头，请稍后重试");
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                }

            }
        });
        del_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletion needs confirmation: only the confirm callback of this dialog calls
                // delete.
                errorDialog = new MessageDialog(HomeDetailActivity.this);
                errorDialog.setTitleText("确定要删除吗?");
                errorDialog.setSureText(getString(R.string.init_ok));
                errorDialog.setCelText(getString(R.string.init_cancle));
                errorDialog.setDialogCallback(new MessageDialog.Dialogcallback() {

                    @Override
                    public void dialogdo() {
                        delete();
                    }
                });
                errorDialog.show();
            }
        });
    }

    /**
     * Sends push_id in the params of a GET to deleteLovePush/{push_id}. The reply is parsed as a
     * LovePushEntity, and only error code "11" counts as deleted; that case records
     * HOME_DETAIL_DELETE and leaves through intentUrl. Any other code shows a failure dialog and
     * keeps the page.
     */
    private void delete() {

        // 提示消息
        startLoading(null);

        // 调用服务
        RequestParams params = new RequestParams();
        params.put("push_id", entity.getPush_id());
        CommonService commonService = new CommonService(this);
        commonService.searchByGet("deleteLovePush/{push_id}", params, new HttpListener() {

            @Override
            public void onSuccess(final String json) {
                stopLoading();
                Gson gson = new Gson();
                // This local entity is the server reply; it shadows the field that holds the
                // displayed push.
                LovePushEntity entity = gson.fromJson(json, LovePushEntity.class);
                if (entity.getErrorCode().equals("11")) {
                    // 保存评分
                    CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_DETAIL_DELETE", HomeDetailActivity.this,
                            true);
                    intentUrl();
                } else {
                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText("删除失败");
                    errorDialog.setSureText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                }

            }

            @Override
            public void onFail(int code, String message) {
                // A failed request only closes the loader; no dialog is shown.
                stopLoading();
            }
        });
    }

    /**
     * Builds a reply on this push from the hospital id to push_fromid, which is the raw sender id
     * and not the displayed label, carrying the text of the chosen canned entry. Only error code
     * "9" in the response counts as sent and records HOME_DETAIL_REPLAY; both outcomes show a
     * dialog with a single line.
     */
    private void sendMessage(LovePushReplayContentEntity replayEntity) {
        startLoading(getString(R.string.sendmessage_loadding));

        LovePushReplayEntity repEntity = new LovePushReplayEntity();
        repEntity.setPush_id(entity.getPush_id());
        repEntity.setReply_fromid(olderEntity.getHospitalId());
        repEntity.setReply_touser(entity.getPush_fromid());
        repEntity.setReply_content(replayEntity.getReply_content());
        lovePushService.saveReply("saveReplay", repEntity, new HttpListener() {

            @Override
            public void onSuccess(final String json) {
                stopLoading();
                Gson gson = new Gson();
                LovePushReplayEntity entity = gson.fromJson(json, LovePushReplayEntity.class);
                if ("9".equals(entity.getErrorCode())) {
                    CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_DETAIL_REPLAY", HomeDetailActivity.this,
                            true);
                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText("回复成功");
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                } else {
                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText("回复失败，请稍后再试!");
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                }
            }

            @Override
            public void onFail(int code, String message) {
                // As in delete, a failed request only closes the loader.
                stopLoading();
            }
        });

    }

    /**
     * Fetches the canned replies with null params. The loader started here is closed by both the
     * success and the failure callback.
     */
    private void initReplayData() {
        startLoading(getString(R.string.default_load));
        lovePushService.searchReply("searchReplay", null, new HttpListener() {

            @Override
            public void onSuccess(final String json) {
                Gson gson = new Gson();
                // Gson uses the TypeToken subclass to keep the List element type, which type
                // erasure would otherwise lose, so each JSON array item becomes a
                // LovePushReplayContentEntity.
                replyEntityList = gson.fromJson(new String(json),
                        new TypeToken<List<LovePushReplayContentEntity>>() {
                        }.getType());
                stopLoading();
            }

            @Override
            public void onFail(int code, String message) {
                stopLoading();

            }
        });

    }

    /**
     * Drops the view, entity, service and player references after intentUrl has stopped the media,
     * then asks for a garbage collection. onPause and onResume can still run after finish, and
     * their null checks on videoView and mediaPlayer then skip the player code.
     */
    private void clear() {
        layout = null;
        home_detail_img_lineary = null;
        home_detail_video = null;
        home_detail_name = null;
        home_detail_content_lineay = null;
        home_detail_content_content = null;
        home_detail_content_name = null;
        home_detail_content_date = null;
        home_detail_share = null;
        videoView = null;
        home_detail_bg = null;
        entity = null;
        olderEntity = null;
        lovePushService = null;
        mediaPlayer = null;
        del_home = null;
        errorDialog = null;
        System.gc();
    }

    // 遥控器按键处理
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Remote keys are handled on release, and every key, handled or not, still reaches
        // super.onKeyUp at the end.
        switch (keyCode) {
        // Back leaves through intentUrl, which returns to the list at the saved page and position.
        case KeyEvent.KEYCODE_BACK:
            intentUrl();
            break;
        // Left and right only move focus between the video view and the share button, and each
        // moves it only when the other of the two holds focus.
        case KeyEvent.KEYCODE_DPAD_LEFT:
            // 左键
            if (home_detail_share.isFocused()) {
                videoView.requestFocus();
            }
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            // 右键
            if (videoView.isFocused()) {
                home_detail_share.requestFocus();
            }
            break;
        // Enter has three states. After completion it reloads and restarts the video; otherwise
        // isStart toggles between pause, which shows the stop icon, and resume, which hides it.
        // Example: while playing with isStart true, Enter pauses and sets it false, and the next
        // Enter starts playback again and sets it true.
        case KeyEvent.KEYCODE_ENTER:
            // 确定键
            if (isFinish) {
                // 播放结束
                String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getPush_url();
                // Setting the URI again plays from the beginning, and clearing isFinish makes the
                // next Enter toggle pause again.
                videoView.setVideoURI(Uri.parse(url));
                videoView.start();
                isFinish = false;
                home_detail_video.setVisibility(View.GONE);
                break;
            }
            if (isStart) {
                isStart = false;
                videoView.pause();
                home_detail_video.setImageResource(R.drawable.video_stop);
                home_detail_video.setVisibility(View.VISIBLE);
                break;
            } else {
                isStart = true;
                videoView.start();
                home_detail_video.setVisibility(View.GONE);
                break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Pairs with onPause, which stops playback and stores the position in milliseconds in
        // seekBar; here the video is started and sought back there. Example: stopped at 42000 ms,
        // seekTo(42000) resumes at that point. seekBar is 0 before any pause, so the first resume
        // seeks to the start.
        if (videoView != null && !videoView.isPlaying()) {
            isStart = true;
            home_detail_video.setVisibility(View.GONE);
            videoView.start();
            videoView.seekTo(seekBar);
        }
        // A paused audio player continues from where onPause paused it.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // stopPlayback drops the stream, which is why the position is saved first; isStart false
        // records the stopped state until onResume sets it back.
        if (videoView != null && videoView.isPlaying()) {
            isStart = false;
            seekBar = videoView.getCurrentPosition();
            videoView.stopPlayback();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        super.onPause();
    }

    // 分享
    private void share() {
        // Posts a share record of type SHARE_INFO_TYPE_PUSHLOVE for this push and hospital id.
        // Success needs the response field success to be exactly the string "true"; that case
        // records HOME_DETAIL_SHARE, and any other value shows the shareError text.
        startLoading(getString(R.string.load));
        ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
        shareInfoEntity.setInfo_id(entity.getPush_id());
        shareInfoEntity.setShare_info_type("SHARE_INFO_TYPE_PUSHLOVE");
        shareInfoEntity.setShare_info_user(olderEntity.getHospitalId());
        lovePushService.saveShareInfo("saveShare", shareInfoEntity, new HttpListener() {

            @Override
            public void onSuccess(final String json) {
                stopLoading();
                Gson gson = new Gson();
                final ShareInfoEntity result = gson.fromJson(new String(json), ShareInfoEntity.class);
                String success = result.getSuccess();
                if ("true".equals(success)) {
                    CommonUtil.saveSore(olderEntity.getHospitalId(), "HOME_DETAIL_SHARE", HomeDetailActivity.this,
                            true);

                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText("分享成功");
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                } else {
                    errorDialog = new MessageDialog(HomeDetailActivity.this, true);
                    errorDialog.setTitleText(getString(R.string.shareError));
                    errorDialog.setCelText(getString(R.string.init_ok));
                    errorDialog.setSureVisible(View.GONE);
                    errorDialog.setCancleVisible(View.GONE);
                    errorDialog.show();
                }

            }

            @Override
            public void onFail(int code, String message) {
                stopLoading();
            }
        });
    }

    /**
     * Left empty so the default back handling does not finish the page; back is handled in onKeyUp
     * instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Leaves by starting a fresh HomeListActivity that carries currentPage and position, which
     * default to 1 and 0 when the caller sent none. clear runs after startActivity, because the
     * intent only needs the two ints, and before finish.
     */
    private void intentUrl() {
        // The audio player is stopped if it is playing at this moment, then released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Only a video that is playing is stopped here; the player is not released.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        Intent intent = new Intent(HomeDetailActivity.this, HomeListActivity.class);
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("position", position);
        startActivity(intent);
        clear();
        finish();
    }
}
