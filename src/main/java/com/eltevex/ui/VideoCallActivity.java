/*
 * Video call screen driven by call-state broadcasts and by the PhoneMgr kept on HealthApplication.
 * init makes this activity the source of the remote and local video surfaces, registers the state
 * receiver and shows the state from the starting intent. Each later state goes through showState,
 * which sets the text and the incoming or outgoing button row. A one-second watcher polls PhoneMgr
 * so the screen still ends if the disconnect broadcast is missed. Once showEnded runs, the ended
 * flag turns later states into no-ops and the screen finishes two seconds later.
 */
package com.eltevex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daldeno.phone.core.OSPhoneCamera.CameraFacing;
import com.daldeno.phone.entity.OSCallSession;
import com.daldeno.phone.listener.OSPhoneVideoViewHandler;
import com.daldeno.phone.mgr.PhoneMgr;
import com.eltevex.application.HealthApplication;

/**
 * 功能描述:视频通话界面，由HealthApplication在呼出或来电时打开(ACTION_CALL_UI_SHOW)，随通话状态广播(ACTION_CALL_STATE_CHANAGE)更新
 */
public class VideoCallActivity extends BaseActivity implements OSPhoneVideoViewHandler, View.OnClickListener {

	private View video_session;

	private SurfaceView surface_remote_video;

	private SurfaceView surface_local_video;

	private View ll_call_in_btn;

	private View ll_call_out_btn;

	private TextView txt_time;

	private Button btn_refuse, btn_answer, btn_set_mute, btn_set_speaker, btn_end_video_call, btn_changevideo;

	private PhoneMgr phoneMgr;

	private View buttonGroup;

	private int callDirection;

	private boolean connected;

	/**
	 * Latch set only by showEnded; once true, showState returns at once and the watcher is not
	 * started.
	 */
	private boolean ended;

	/**
	 * Taken from elapsedRealtime when the call is first confirmed, so a change of wall-clock time
	 * does not alter the shown duration.
	 */
	private long connectedAt;

	private Handler handler = new Handler();

	private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			OSCallSession session = (OSCallSession) intent.getSerializableExtra("call_info");
			if (session != null) {
				showState(session);
			}
		}
	};

	// 通话计时，每秒刷新
	private Runnable timeTicker = new Runnable() {

		@Override
		public void run() {
			// Whole seconds since connectedAt, e.g. 125 000 ms later shows "通话中 02:05"; the
			// runnable reposts itself until removed.
			txt_time.setText("通话中 " + formatTime((SystemClock.elapsedRealtime() - connectedAt) / 1000));
			handler.postDelayed(this, 1000);
		}
	};

	// 结束的广播可能在本界面注册接收器之前发出：每秒核对电话是否还有呼叫
	private Runnable callWatcher = new Runnable() {

		@Override
		public void run() {
			if (phoneMgr.hasCallProceeding()) {
				handler.postDelayed(this, 1000);
			} else {
				showEnded();
			}
		}
	};

	@Override
	public int getPageTitleContent() {
		return 0;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.activity_video_call;
	}

	@Override
	public void init() {
		video_session = findViewById(R.id.video_session);
		surface_remote_video = (SurfaceView) findViewById(R.id.surface_remote_video);
		surface_local_video = (SurfaceView) findViewById(R.id.surface_local_video);
		ll_call_in_btn = findViewById(R.id.ll_call_in_btn);
		ll_call_out_btn = findViewById(R.id.ll_call_out_btn);
		txt_time = (TextView) findViewById(R.id.txt_time);
		btn_refuse = (Button) findViewById(R.id.btn_refuse);
		btn_answer = (Button) findViewById(R.id.btn_answer);
		btn_set_mute = (Button) findViewById(R.id.btn_set_mute);
		btn_set_speaker = (Button) findViewById(R.id.btn_set_speaker);
		btn_end_video_call = (Button) findViewById(R.id.btn_end_video_call);
		btn_changevideo = (Button) findViewById(R.id.btn_changevideo);
		for (View button : new View[] { btn_refuse, btn_answer, btn_set_mute, btn_set_speaker, btn_end_video_call,
				btn_changevideo }) {
			button.setOnClickListener(this);
		}

		phoneMgr = ((HealthApplication) getApplication()).phoneMgr;
		phoneMgr.setPhoneVideoViewHandler(this);
		registerReceiver(stateReceiver, new IntentFilter(HealthApplication.ACTION_CALL_STATE_CHANAGE));
		// The starting intent carries the state at the moment the screen was opened; a
		// DISCONNECTED value here ends the screen before the watcher is scheduled.
		showState((OSCallSession) getIntent().getSerializableExtra("call_info"));
		if (!ended) {
			handler.postDelayed(callWatcher, 1000);
		}
	}

	/**
	 * 功能描述:按通话状态显示呼叫中、来电、通话时长或结束，并切换按钮
	 */
	private void showState(OSCallSession session) {
		if (ended) {
			return;
		}
		callDirection = session.callDirection;
		// An empty or null display name falls back to the phone number with
		// HealthApplication.K_SUFFIX removed.
		String name = session.displayName != null && !"".equals(session.displayName) ? session.displayName
				: session.phoneNumber.replace(HealthApplication.K_SUFFIX, "");
		switch (session.callState) {
		case OSCallSession.STATE_CALLING:
			txt_time.setText(getString(R.string.calling) + " " + name + "…");
			showButtons(false);
			break;
		case OSCallSession.STATE_INCOMING:
			txt_time.setText(name + " 邀请您视频通话");
			showButtons(true);
			break;
		case OSCallSession.STATE_EARLY:
		case OSCallSession.STATE_CONNECTING:
			txt_time.setText(getString(R.string.calling) + " " + name + "，等待对方接听…");
			showButtons(false);
			break;
		case OSCallSession.STATE_CONFIRMED:
			// CONFIRMED may arrive more than once; the flag keeps connectedAt from resetting and
			// the ticker from being posted twice, which would double its rate.
			if (!connected) {
				connected = true;
				connectedAt = SystemClock.elapsedRealtime();
				showButtons(false);
				handler.post(timeTicker);
			}
			break;
		case OSCallSession.STATE_DISCONNECTED:
			showEnded();
			break;
		}
	}

	/**
	 * 功能描述:通话结束：显示通话时长，未接通的呼出显示呼叫失败，2秒后关闭界面
	 */
	private void showEnded() {
		// Set first so that no broadcast or watcher run arriving later can show a state again.
		ended = true;
		handler.removeCallbacks(timeTicker);
		handler.removeCallbacks(callWatcher);
		// The text depends on how far the call got: a connected call shows its final duration, an
		// unanswered outgoing call shows the failure text, and anything else shows plain ended.
		if (connected) {
			txt_time.setText("通话结束 " + formatTime((SystemClock.elapsedRealtime() - connectedAt) / 1000));
		} else if (callDirection == OSCallSession.DIRECTION_OUTGOING) {
			txt_time.setText("呼叫失败，对方暂时无法接通");
		} else {
			txt_time.setText("通话已结束");
		}
		ll_call_in_btn.setVisibility(View.GONE);
		ll_call_out_btn.setVisibility(View.GONE);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				finish();
			}
		}, 2000);
	}

	private void showButtons(boolean incoming) {
		ll_call_in_btn.setVisibility(incoming ? View.VISIBLE : View.GONE);
		ll_call_out_btn.setVisibility(incoming ? View.GONE : View.VISIBLE);
		View group = incoming ? ll_call_in_btn : ll_call_out_btn;
		// buttonGroup remembers the row last shown, so repeated states with the same row, such as
		// CALLING then CONNECTING then CONFIRMED, set focus only once.
		if (group == buttonGroup) {
			return;
		}
		buttonGroup = group;
		final View first = incoming ? btn_answer : btn_end_video_call;
		// 窗口显示后再设焦点：来电落在接听，呼出和通话中落在挂断
		first.post(new Runnable() {

			@Override
			public void run() {
				first.requestFocus();
			}
		});
	}

	private static String formatTime(long seconds) {
		// Minutes are not wrapped into hours, so 3725 seconds gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_answer:
			phoneMgr.answerCall(true);
			break;
		case R.id.btn_refuse:
		case R.id.btn_end_video_call:
			phoneMgr.endCall();
			break;
		case R.id.btn_set_mute:
			// The new state is derived from PhoneMgr's current one, then mirrored on the button's
			// activated state and label.
			boolean mute = !phoneMgr.isMicrophoneMute();
			phoneMgr.setMicrophoneMute(mute);
			btn_set_mute.setActivated(mute);
			btn_set_mute.setText(mute ? R.string.voice : R.string.novoice);
			break;
		case R.id.btn_set_speaker:
			boolean on = !phoneMgr.isSpeakerphoneOn();
			phoneMgr.setSpeakerphoneOn(on);
			btn_set_speaker.setActivated(on);
			break;
		case R.id.btn_changevideo:
			phoneMgr.switchCamera(phoneMgr.getCameraFacing() == CameraFacing.Front ? CameraFacing.Back
					: CameraFacing.Front);
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		phoneMgr.setVideoCallActivityLifeCycle(PhoneMgr.ACTIVITY_LIFE_CYCLE_ON_START);
	}

	@Override
	protected void onPause() {
		phoneMgr.setVideoCallActivityLifeCycle(PhoneMgr.ACTIVITY_LIFE_CYCLE_ON_PAUSE);
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// 通话未结束时返回键挂断，界面随结束状态关闭
		if (!ended && phoneMgr.hasCallProceeding()) {
			phoneMgr.endCall();
		} else {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		// Clears the ticker, the watcher and any pending delayed finish so none of them runs on a
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
		unregisterReceiver(stateReceiver);
		phoneMgr.setPhoneVideoViewHandler(null);
		super.onDestroy();
	}

	@Override
	public void onRemoteVideoViewSize(final int firstFrameWidth, final int firstFrameHeight, int orientation) {
		// 按对方画面的宽高比缩放，居中显示
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				int width = video_session.getWidth();
				int height = video_session.getHeight();
				// Zero sizes, for example before the container has been laid out, leave the
				// surface as it is.
				if (firstFrameWidth <= 0 || firstFrameHeight <= 0 || width <= 0 || height <= 0) {
					return;
				}
				ViewGroup.LayoutParams params = surface_remote_video.getLayoutParams();
				// Compares aspect ratios by cross-multiplying. A 1280x720 container with a 640x480
				// frame gives 614400 > 460800, so the height stays 720 and the width becomes
				// 720*640/480 = 960.
				if (width * firstFrameHeight > height * firstFrameWidth) {
					params.height = height;
					params.width = height * firstFrameWidth / firstFrameHeight;
				} else {
					params.width = width;
					params.height = width * firstFrameHeight / firstFrameWidth;
				}
				surface_remote_video.setLayoutParams(params);
			}
		});
	}

	@Override
	public SurfaceView getRemoteVideoView() {
		return surface_remote_video;
	}

	@Override
	public SurfaceView getLocalVideoView() {
		return surface_local_video;
	}
}
