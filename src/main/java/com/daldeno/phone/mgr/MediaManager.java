package com.daldeno.phone.mgr;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Audio of the phone: microphone mute, speakerphone and the ring of an incoming call.
 */
public class MediaManager {

	Context mContext;
	AudioManager mAudioManager;
	Ringtone mRingtone;
	boolean mRinging;
	int mModeBeforeRing;

	public MediaManager(Context context) {
		mContext = context;
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public boolean isMicrophoneMute() {
		return mAudioManager.isMicrophoneMute();
	}

	public void setMicrophoneMute(boolean mute) {
		mAudioManager.setMicrophoneMute(mute);
	}

	public boolean isSpeakerphoneOn() {
		return mAudioManager.isSpeakerphoneOn();
	}

	public void setSpeakerphoneOn(boolean on) {
		mAudioManager.setSpeakerphoneOn(on);
	}

	/**
	 * Rings with the given ringtone uri, or with the default ringtone when it is empty. The audio
	 * mode is switched to ringtone until stopRing.
	 */
	public synchronized void startRing(String ringUri) {
		if (mRinging) {
			return;
		}
		mRinging = true;
		Uri uri = TextUtils.isEmpty(ringUri) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
				: Uri.parse(ringUri);
		mRingtone = RingtoneManager.getRingtone(mContext, uri);
		mModeBeforeRing = mAudioManager.getMode();
		mAudioManager.setMode(AudioManager.MODE_RINGTONE);
		if (mRingtone != null) {
			mRingtone.setStreamType(AudioManager.STREAM_RING);
			mRingtone.play();
		}
	}

	/**
	 * Stops the ring and gives back the audio mode from before it; does nothing when not ringing.
	 */
	public synchronized void stopRing() {
		if (!mRinging) {
			return;
		}
		mRinging = false;
		if (mRingtone != null) {
			mRingtone.stop();
			mRingtone = null;
		}
		mAudioManager.setMode(mModeBeforeRing);
	}
}
