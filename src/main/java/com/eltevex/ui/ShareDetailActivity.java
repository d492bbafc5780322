/*
 * Shows one shared item at a time as an image, video, sound or text, chosen by its content type,
 * and lets the user step through the list it came with, like it, or go back. init reads the item,
 * the full list and the return-navigation extras from the intent, renders the item with
 * initToView, then finds its index so left and right can step from there. The playback flags and
 * the saved video position are shared by the key handler, the lifecycle callbacks and the media
 * listeners. Leaving goes through intentUrl, which stops media and opens ShareActivity with the
 * saved page and position values.
 */
package com.eltevex.ui;

import com.eltevex.constant.ServerAddress;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ViewGroupTargetFactory;
import com.norsanix.entity.LovePushEntity;
import com.norsanix.entity.OlderEntity;
import com.norsanix.entity.ShareInfoEntity;
import com.norsanix.entity.newp.ResourceGoodEntity;
import com.google.gson.Gson;
import com.eltevex.application.HealthApplication;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.service.HttpListener;
import com.eltevex.service.ResourceContentService;
import com.eltevex.util.CommonUtil;
import com.eltevex.util.DateUtil;
import com.eltevex.util.SPUtil;
import com.eltevex.widget.MyVideoView;

import java.io.Serializable;
import java.util.List;

/**
 * 分享页面详情
 */
public class ShareDetailActivity extends BaseActivity
{
	private RelativeLayout layout; // 背景
	private TextView share_detail_name; // 来自谁分享时间
	private LinearLayout share_detail_content_lineay; // 消息分享布局
	private TextView share_detail_content_content; // 消息内容
	private TextView share_detail_content_name; // 消息发送者
	private TextView share_detail_content_date; // 发送时间
	private LinearLayout share_detail_img_lineary; // 发送图片布局
	private ImageView share_detail_video; // 播放
	private Button share_detail_share; // 分享
	private LinearLayout share_detail_bg; // 背景
	private MyVideoView videoView; // 视频播放
	private ShareInfoEntity entity; // 分享对象
	/**
	 * Profile read from SPUtil under the key OLDER; its hospital id is the account used for menu
	 * logging, the like request and score saving.
	 */
	private OlderEntity olderEntity;
	private ResourceContentService contentService;
	private MediaPlayer mediaPlayer; // 声音播放器
	/**
	 * Set by onPrepared; onResume only restarts sound once this is true.
	 */
	private boolean isPrepared; // 声音是否准备完毕
	/**
	 * Read by onPrepared so a stream that finishes preparing while the page is paused does not
	 * start playing.
	 */
	private boolean isPaused; // 页面是否暂停
	private MessageDialog errorDialog;
	/**
	 * Toggled by ENTER: true means the video is playing, so the next ENTER pauses it.
	 */
	private boolean isStart = true; // 是否正在播放
	private boolean isFinish = false; // 是否播放完毕
	/**
	 * Filled by onPause before stopPlayback and used by onResume to seek back; it is 0 on first
	 * open.
	 */
	private int seekBar; // 视频暂停时间
	/**
	 * List passed under homeAllObj; left, right and searchIndex all index into it, so it must be
	 * non-null.
	 */
	private List<ShareInfoEntity> allList;
	private int changeIndex = 0; // 当前第几条的索引
	private LovePushEntity lovePushEntity;// 首页的对象
	private int currentPage; // 当前的页数 ,首页传过来的
	/**
	 * Taken from the extra shareIntentUrl (default true) and handed back unchanged in intentUrl.
	 */
	private boolean isList;
	/**
	 * Navigation values from the calling pages, only carried back to ShareActivity.
	 */
	private int position,homeCurrentPage, homePosition;

	@Override
	public int getPageTitleContent()
	{
		return R.string.title_home;
	}

	@Override
	public int getContentViewLayoutResId()
	{
		return R.layout.share_detail;
	}

	@Override
	public void init()
	{
		// Views must be bound before anything below touches them, and entity and allList must be
		// set before initToView and searchIndex read them.
		initController();
		// 设置背景图片
		BitmapDrawable drawable = CommonUtil.setBackground(getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		BitmapDrawable share_detailBG = CommonUtil.setBackgroundId(getApplicationContext(), R.drawable.grid_bg);
		share_detail_bg.setBackgroundDrawable(share_detailBG);
		share_detail_video.setImageResource(R.drawable.video_stop);

		SPUtil sputil = new SPUtil(this);
		olderEntity = sputil.getObject("OLDER", OlderEntity.class);
		contentService = new ResourceContentService(this);

		// 来自分享页面
		Serializable obj = getIntent().getSerializableExtra("homeObj");
		entity = (ShareInfoEntity) obj;
		allList = (List<ShareInfoEntity>) getIntent().getExtras().getSerializable("homeAllObj");
		// olderEntity must be non-null here; records this item as opened under the ShareActivity
		// menu.
		CommonUtil.saveMenuContent(olderEntity.getHospitalId(), "com.eltevex.ui.ShareActivity",
				entity.getShare_info_id(), this);
		homeCurrentPage = getIntent().getIntExtra("homecurrentPage", 1);
		homePosition = getIntent().getIntExtra("homeposition", 0);
		isList = getIntent().getBooleanExtra("shareIntentUrl", true); 
		// --首页传过来还要返回首页的对象
		Serializable homeEntity = getIntent().getSerializableExtra("homedetailObj");
		lovePushEntity = (LovePushEntity) homeEntity;
		currentPage = getIntent().getIntExtra("currentPage", 1);
		position = getIntent().getIntExtra("position", 0);

		initToView();
		// 寻找当前的索引
		searchIndex();
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initController()
	{
		share_detail_bg = (LinearLayout) findViewById(R.id.share_detail_bg);
		layout = (RelativeLayout) findViewById(R.id.bg);
		share_detail_img_lineary = (LinearLayout) findViewById(R.id.share_detail_img_lineary);
		share_detail_video = (ImageView) findViewById(R.id.share_detail_video);
		share_detail_name = (TextView) findViewById(R.id.share_detail_name);
		share_detail_content_lineay = (LinearLayout) findViewById(R.id.share_detail_content_lineay);
		share_detail_content_content = (TextView) findViewById(R.id.share_detail_content_content);
		share_detail_content_name = (TextView) findViewById(R.id.share_detail_content_name);
		share_detail_content_date = (TextView) findViewById(R.id.share_detail_content_date);
		share_detail_share = (Button) findViewById(R.id.share_detail_share);
		videoView = (MyVideoView) findViewById(R.id.share_detail_videoview);
	}

	/**
	 * 寻找当前位置
	 * 
	 */
	private void searchIndex()
	{
		// Linear scan by id; the first match wins, so with duplicate ids the earliest index is
		// used. Each list item must have a non-null id for equals to be called.
		for (int i = 0; i < allList.size(); i++)
		{
			ShareInfoEntity shareInfoEntity = allList.get(i);
			String id = shareInfoEntity.getShare_info_id();
			if (id.equals(entity.getShare_info_id()))
			{
				changeIndex = i;
				break;
			}
		}
	}

	/**
	 * 显示页面数据
	 * 
	 */
	private void initToView()
	{
		// The content type must be non-null for the equals calls below; any value other than the
		// three constants falls through to the text branch.
		String type = entity.getShare_contentType();
		// Reset on every render so an item reached by paging starts in the playing, not-finished
		// state that onKeyUp expects.
		isFinish = false;
		isStart = true;
		String fromUser = entity.getShare_info_user();// 来自谁
		// Sender falls back from share user to junciCode to user account, with the literal string
		// "null" counting as missing. Example: user "" and junciCode "A12" gives "A12".
		if (fromUser == null || "".equals(fromUser) || "null".equals(fromUser))
		{
			String junciCode = entity.getJunciCode();// 来自谁
			if (junciCode == null || "".equals(junciCode) || "null".equals(junciCode))
			{
				fromUser = entity.getShare_info_userAccount();// 来自谁
			}
			else
			{
				fromUser = junciCode;// 来自谁
			}
		}

		if (type.equals("PUSH_TYPE_IMAGE"))
		{
			// 图片
			share_detail_img_lineary.setVisibility(View.VISIBLE);
			share_detail_video.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);
			share_detail_content_lineay.setVisibility(View.GONE);
			// Base address plus the item's share_videourl path; the same form is used for image,
			// video and sound.
			String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getShare_videourl();
			// Glide loads into the layout itself as a view-group target and shows home_pic on
			// error; the application context ties the request to the app rather than this page.
			Glide.with(HealthApplication.getAppContext()).load(url).error(R.drawable.home_pic).into(new ViewGroupTargetFactory().buildTargetView(share_detail_img_lineary, GlideDrawable.class));
			String name = "来自" + fromUser + "图片分享 时间：" + DateUtil.changeTime(entity.getShare_contentSendTime(), "yyyy-MM-dd");
			share_detail_name.setText(name);
		}
		else if (type.equals("PUSH_TYPE_VIDEO"))
		{
			// 视频
			String name = "来自" + fromUser + "视频分享 时间：" + DateUtil.changeTime(entity.getShare_contentSendTime(), "yyyy-MM-dd");
			share_detail_name.setText(name);
			share_detail_img_lineary.setVisibility(View.GONE);
			videoView.setVisibility(View.VISIBLE);
			share_detail_content_lineay.setVisibility(View.GONE);
			// -----------------视频
			String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getShare_videourl();
			// Focus goes to the video so ENTER and the DPAD keys in onKeyUp act on it; playback
			// starts at once.
			videoView.requestFocus();
			videoView.requestFocusFromTouch();
			videoView.setVideoURI(Uri.parse(url));
			videoView.start();
			// 播放完成回调
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				@Override
				public void onCompletion(MediaPlayer mp)
				{
					isFinish = true;
					share_detail_video.setImageResource(R.drawable.res_video);
					share_detail_video.setVisibility(View.VISIBLE);
				}
			});

		}
		else if (type.equals("PUSH_TYPE_SOUND"))
		{
			// 音频
			share_detail_img_lineary.setVisibility(View.VISIBLE);
			share_detail_video.setVisibility(View.GONE);
			videoView.setVisibility(View.GONE);
			share_detail_content_lineay.setVisibility(View.GONE);
			share_detail_img_lineary.setBackgroundResource(R.drawable.home_sound);
			String name = "来自" + fromUser + "语音分享 时间：" + DateUtil.changeTime(entity.getShare_contentSendTime(), "yyyy-MM-dd");
			share_detail_name.setText(name);
			// ------------------音频
			mediaPlayer = new MediaPlayer();
			isPrepared = false;
			String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getShare_videourl();
			try
			{
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setDataSource(url);
				// prepareAsync() does not block the UI thread; playback starts once the stream is
				// ready unless the page is paused. Any failure releases the player and shows a dialog.
				mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
				{
					@Override
					public void onPrepared(MediaPlayer mp)
					{
						isPrepared = true;
						// When paused, the stream stays prepared and onResume starts it because
						// isPrepared is now true.
						if (!isPaused)
						{
							mp.start();
						}
					}
				});
				mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
				{
					@Override
					public boolean onError(MediaPlayer mp, int what, int extra)
					{
						// Returning true marks the error handled, so MediaPlayer does not go on to
						// call a completion listener.
						mp.release();
						mediaPlayer = null;
						errorDialog = new MessageDialog(ShareDetailActivity.this);
						errorDialog.setTitleText(getString(R.string.sound_error));
						errorDialog.setCelText(getString(R.string.init_ok));
						errorDialog.setSureVisible(View.GONE);
						errorDialog.show();
						return true;
					}
				});
				mediaPlayer.prepareAsync();
			}
			catch (Exception e)
			{
				// Catches failures from setDataSource and the setup calls; the player is released
				// and the same error dialog as onError is shown.
				mediaPlayer.release();
				mediaPlayer = null;
				errorDialog = new MessageDialog(this);
				errorDialog.setTitleText(getString(R.string.sound_error));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.show();
			}

		}
		else
		{
			// 文本
			share_detail_img_lineary.setVisibility(View.GONE);
			String name = "来自" + fromUser + "消息分享 时间：" + DateUtil.changeTime(entity.getShare_contentSendTime(), "yyyy-MM-dd");
			share_detail_name.setText(name);
			videoView.setVisibility(View.GONE);
			share_detail_content_lineay.setVisibility(View.VISIBLE);
			share_detail_content_content.setText(entity.getShare_content());
			share_detail_content_name.setText(entity.getShare_contentUser());
			// The message date comes from share_info_time, while the header line uses
			// share_contentSendTime.
			String timer = DateUtil.changeTime(entity.getShare_info_time(), "yyyy-MM-dd");
			share_detail_content_date.setText(timer);
		}
	}

	/**
	 * 
	 * 释放控件
	 * 
	 */
	private void clear()
	{
		// Called only from intentUrl just before finish; onPause and onDestroy still run later and
		// depend on their null checks for videoView and mediaPlayer.
		share_detail_bg = null;
		layout = null;
		share_detail_img_lineary = null;
		share_detail_video = null;
		share_detail_name = null;
		share_detail_content_lineay = null;
		share_detail_content_content = null;
		share_detail_content_name = null;
		share_detail_content_date = null;
		share_detail_share = null;
		videoView = null;
		entity = null;
		olderEntity = null;
		contentService = null;
		mediaPlayer = null;
		errorDialog = null;
		allList = null;
		System.gc();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// ENTER on the share button sends a like; otherwise it drives the video: replay when
		// finished, else pause or resume by isStart.
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_ENTER:
				// 按下点赞按钮
				if (share_detail_share.isFocused())
				{
					share();
				}
				else
				{
					// 是否结束
					if (isFinish)
					{
						// 重新播放
						String url = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/") + entity.getShare_videourl();
						videoView.setVideoURI(Uri.parse(url));
						videoView.start();
						isFinish = false;
						share_detail_video.setVisibility(View.GONE);
					}
					else
					{
						// 判断是否开始播放视频
						if (isStart)
						{
							isStart = false;
							videoView.pause();
							share_detail_video.setVisibility(View.VISIBLE);
						}
						else
						{
							// Resuming after pause continues from where it stopped, since pause
							// keeps the position.
							isStart = true;
							//播放暂停的位置在哪里，播放的视频就从哪里开始。
							videoView.start();
							share_detail_video.setVisibility(View.GONE);
						}
					}

				}
				break;
			// LEFT and RIGHT only move focus between the video and the share button; paging comes
			// from the two click handlers.
			case KeyEvent.KEYCODE_DPAD_LEFT:
				// 焦点移到视频
				if (share_detail_share.isFocused())
				{
					videoView.requestFocus();
				}

				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:// 焦点移到分享按钮
				if (videoView.isFocused())
				{
					share_detail_share.requestFocus();
				}
				break;
			case KeyEvent.KEYCODE_BACK:
				// BACK is the only way out, since onBackPressed does nothing.
				intentUrl();
				break;
		}
		// super still runs; for BACK the framework ends in the empty onBackPressed, so the default
		// finish never happens.
		return super.onKeyUp(keyCode, event);
	}
	
	/**
	 * Left empty so the framework does not finish the page on its own; intentUrl performs the
	 * return instead.
	 */
	@Override
	public void onBackPressed()
	{
		
	}

	/**
	 * 左翻页
	 * 
	 */
	@OnClick(R.id.share_list_right)
	public void left()
	{
		// Moves to the next item (index + 1). Example: with 5 items, at index 4 the check fails
		// and the last-item dialog shows. Current media is stopped and released first so only one
		// player is alive.
		if(changeIndex<allList.size()-1){
			changeIndex++;
			entity = allList.get(changeIndex);
			if (mediaPlayer != null)
			{
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (videoView != null)
			{
				videoView.stopPlayback();
			}
			initToView();
		}else{
			errorDialog = new MessageDialog(this, true);
			errorDialog.setTitleText("已经是最后一条");
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}
	}

	/**
	 * 右翻页
	 * 
	 */
	@OnClick(R.id.share_list_left)
	public void right()
	{
		// Moves to the previous item (index − 1); at index 0 the first-item dialog shows instead.
		if(changeIndex>=1){
			changeIndex--;
			entity = allList.get(changeIndex);
			if (mediaPlayer != null)
			{
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (videoView != null)
			{
				videoView.stopPlayback();
			}
			initToView();
		}else{
			errorDialog = new MessageDialog(this, true);
			errorDialog.setTitleText("已经是第一条");
			errorDialog.setSureVisible(View.GONE);
			errorDialog.setCancleVisible(View.GONE);
			errorDialog.show();
		}
	}

	@Override
	protected void onResume()
	{
		isPaused = false;
		// Also runs right after init on first open; after a pause the video was stopped, so it is
		// started again and sought to the position saved in seekBar.
		if (videoView != null && !videoView.isPlaying())
		{
			isStart = true;
			share_detail_video.setVisibility(View.GONE);
			videoView.start();
			videoView.seekTo(seekBar);
		}
		// Sound resumes only when already prepared; otherwise onPrepared starts it.
		if (mediaPlayer != null && isPrepared && !mediaPlayer.isPlaying())
		{
			mediaPlayer.start();
		}
		super.onResume();
	}

	@Override
	protected void onPause()
	{
		isPaused = true;
		// stopPlayback is used rather than pause, so the position is saved first for onResume to
		// seek back to.
		if (videoView != null && videoView.isPlaying())
		{
			isStart = false;
			seekBar = videoView.getCurrentPosition();
			videoView.stopPlayback();
		}
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			// pause keeps the player prepared, so onResume can simply call start.
			mediaPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		// Releases a player still held here; paging and intentUrl have usually released and nulled
		// it already.
		if (mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 
	 * 分享
	 * 
	 */
	private void share()
	{
		// The loading indicator stays up until either callback calls stopLoading.
		startLoading(getString(R.string.load));
		ResourceGoodEntity goodEntity = new ResourceGoodEntity();
		// The like targets the current item's share id, with the hospital id as the account and a
		// fixed share type.
		goodEntity.setResource_content_id(entity.getShare_info_id());
		goodEntity.setUser_account(olderEntity.getHospitalId());
		goodEntity.setResource_content_type("RESOURCE_GOOD_TYPE_SHARE");
		contentService.saveResourceAssts("saveResourceAssts", goodEntity, new HttpListener()
		{
			@Override
			public void onSuccess(String json)
			{
				Gson gson = new Gson();
				ResourceGoodEntity result = gson.fromJson(json, ResourceGoodEntity.class);

				stopLoading();
				String success = result.getErrorCode();
				// Error code "9" counts as success and also saves the SHARE_ASSES score; any other
				// code shows the same failure dialog as onFail.
				if ("9".equals(success))
				{
					CommonUtil.saveSore(olderEntity.getHospitalId(), "SHARE_ASSES", ShareDetailActivity.this, true);
					errorDialog = new MessageDialog(ShareDetailActivity.this, true);
					errorDialog.setTitleText(getString(R.string.goodSuccess));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				}
				else
				{
					errorDialog = new MessageDialog(ShareDetailActivity.this, true);
					errorDialog.setTitleText(getString(R.string.goodFail));
					errorDialog.setCelText(getString(R.string.init_ok));
					errorDialog.setSureVisible(View.GONE);
					errorDialog.setCancleVisible(View.GONE);
					errorDialog.show();
				}
			}

			@Override
			public void onFail(int code, String message)
			{
				// A network failure hides the loading indicator and shows the failure message.
				stopLoading();
				errorDialog = new MessageDialog(ShareDetailActivity.this, true);
				errorDialog.setTitleText(getString(R.string.goodFail));
				errorDialog.setCelText(getString(R.string.init_ok));
				errorDialog.setSureVisible(View.GONE);
				errorDialog.setCancleVisible(View.GONE);
				errorDialog.show();
			}
		});
	}

	/**
	 * 返回分享列表
	 * 
	 */
	private void intentUrl()
	{
		// Media is stopped before leaving so nothing keeps playing behind the list page.
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		if (videoView != null)
		{
			videoView.stopPlayback();
		}
		// Hands back the page, position and home values received in init so ShareActivity can
		// restore its place.
		Intent intent = new Intent(this, ShareActivity.class);
		intent.putExtra("currentPage", currentPage);
		intent.putExtra("position", position);
		intent.putExtra("homecurrentPage", homeCurrentPage);
		intent.putExtra("homeposition", homePosition);
		intent.putExtra("shareIntentUrl", isList);
		intent.putExtra("homedetailObj", lovePushEntity);
		startActivity(intent);
		// clear runs after startActivity has read the fields it needs and before finish ends this
		// page.
		clear();
		finish();
	}
}
