/*
 * Plays a media item passed in the intent under "soundObj" and closes itself when playback ends or
 * back is pressed. init looks up the views, sets a background, starts play() from the entity's
 * sound URL, then adds a play/pause listener that hides the loading view. Remote keys toggle
 * playback and seek in 5-second steps. onPause stores a position that onResume seeks back to. On
 * completion a dialog appears, and dismissing it leads to intentUrl, which stops playback, clears
 * the fields and finishes.
 */
package com.eltevex.ui;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;

import com.norsanix.entity.DoctorSoundEntity;
import com.eltevex.dialog.MessageDialog;
import com.eltevex.util.CommonUtil;
import com.eltevex.widget.MyVideoView;

public class HealthSoundVideoDetailActivity extends BaseActivity {

	private LinearLayout layout;

	private DoctorSoundEntity videoEntity;

	private MediaController mc;

	private MyVideoView my_sport_video;
	private View mLoadingView;
	private MessageDialog errorDialog;

	/**
	 * Position in milliseconds saved by onPause and restored by onResume; it is 0 until the first
	 * pause.
	 */
	private int seekBar;

	@Override
	public int getPageTitleContent() {
		return R.string.title_sport_detail;
	}

	@Override
	public int getContentViewLayoutResId() {
		return R.layout.soundvideo_detail;
	}

	@Override
	public void init() {
		initController();
		BitmapDrawable drawable = CommonUtil
				.setBackground(this.getApplicationContext());
		layout.setBackgroundDrawable(drawable);
		videoEntity = (DoctorSoundEntity) this.getIntent().getSerializableExtra(
				"soundObj");

		play();
		initDate();
	}

	private void initController() {
		layout = (LinearLayout) findViewById(R.id.bg);
		my_sport_video = (MyVideoView) findViewById(R.id.my_sport_video);
		mLoadingView = findViewById(R.id.video_loading);
	}

	private void clear() {
		layout = null;
		my_sport_video = null;
		mLoadingView = null;
		videoEntity = null;
		errorDialog = null;
		System.gc();
	}

	public void initDate() {
		my_sport_video
				.setPlayPauseListener(new PlayPauseListenerImplementation());
	}

	private void play() {

		String url = videoEntity.getSound_url();

		my_sport_video.setVideoURI(Uri.parse(url));
		my_sport_video.requestFocus();
		my_sport_video.requestFocusFromTouch();
		mc = new MediaController(this, true);
		my_sport_video.setMediaController(mc);
		my_sport_video.start();
		my_sport_video
				.setOnCompletionListener(new OnCompletionListenerImplementation());
		// The loading view is hidden right after start; onPlay hides it again if it is shown.
		mLoadingView.setVisibility(View.GONE);
	}

	private final class PlayPauseListenerImplementation implements
			MyVideoView.PlayPauseListener {
		@Override
		public void onPlay() {
			if (mLoadingView.isShown())
				mLoadingView.setVisibility(View.GONE);
		}

		@Override
		public void onPause() {
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Enter toggles play and pause. Left and right seek by 5000 ms, clamped to the range 0 to
		// duration, and do nothing while the duration reads 0. For example, left at 3000 ms seeks
		// to 0, and right at 118000 ms of a 120000 ms clip seeks to 120000.
		int time = 0;
		int oldtime = 0;
		switch (keyCode) {
		case KeyEvent.KEYCODE_ENTER:
			if (my_sport_video != null && my_sport_video.isPlaying()) {
				my_sport_video.pause();
			} else {
				my_sport_video.start();
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			if (my_sport_video.getDuration() != 0) {
				time = my_sport_video.getCurrentPosition();
				time = time - 5000;
				if (time >= 0) {
					my_sport_video.seekTo(time);
				} else {
					my_sport_video.seekTo(0);
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			if (my_sport_video.getDuration() != 0) {
				time = my_sport_video.getCurrentPosition();
				time = time + 5000;
				oldtime = my_sport_video.getDuration();
				if (time >= oldtime) {
					my_sport_video.seekTo(oldtime);
				} else {
					my_sport_video.seekTo(time);
				}
			}
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Shows a dialog with only its cancel-side button. Dismissing it, by any means, ends the
	 * activity through intentUrl.
	 */
	private final class OnCompletionListenerImplementation implements
			MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mp) {
			errorDialog = new MessageDialog(HealthSoundVideoDetailActivity.this);
			errorDialog.setTitleText(getString(R.string.musicplay_endError));
			errorDialog.setCelText(getString(R.string.init_ok));
			errorDialog.setSureVisible(View.GONE);
			errorDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					intentUrl();
				}
			});
			errorDialog.show();
		}
	}

	@Override
	protected void onResume() {
		if (my_sport_video != null && !my_sport_video.isPlaying()) {
			my_sport_video.start();
			my_sport_video.seekTo(seekBar);
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		if (my_sport_video != null) {
			seekBar = my_sport_video.getCurrentPosition();
			long length = my_sport_video.getDuration();
			// Resume 5 s earlier than where playback stopped (never before 0), unless that point
			// lies within the last 5 s. Example: 60000 ms into a 120000 ms clip resumes at 55000 ms.
			if (length - seekBar > 5000) {
				seekBar = Math.max(0, seekBar - 5000);
			}
			// Playback is stopped only if it is still running.
			if (my_sport_video != null && my_sport_video.isPlaying()) {
				my_sport_video.stopPlayback();
			}
		}
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		intentUrl();
	}

	/**
	 * Shared exit path for back and for playback completion.
	 */
	private void intentUrl() {
		if (my_sport_video != null) {
			my_sport_video.stopPlayback();
		}
		clear();
		HealthSoundVideoDetailActivity.this.finish();
	}
}
