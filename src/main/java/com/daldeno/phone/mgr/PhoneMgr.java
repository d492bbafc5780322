/*
 * Wraps one OSPhone instance for the app. Creating a PhoneMgr builds the phone and starts a
 * background thread that keeps dispatching the phone's events for as long as the phone reference
 * is set, then calls init. Every public method except cleanPhone forwards to that phone or to its
 * media manager or camera. setPhoneAccount hashes the password before passing it on. cleanPhone
 * destroys the phone, clears the reference so the dispatch loop ends, and waits for the thread, so
 * no other method may be called afterwards.
 */
package com.daldeno.phone.mgr;

import android.content.Context;
import android.graphics.Point;

import com.daldeno.phone.core.OSPhone;
import com.daldeno.phone.core.OSPhoneCamera.CameraFacing;
import com.daldeno.phone.entity.OSPhoneConfig;
import com.daldeno.phone.listener.OSPhoneListener;
import com.daldeno.phone.listener.OSPhoneVideoViewHandler;
import com.daldeno.utils.LogFileUtil;
import com.daldeno.utils.StringUtil;

public class PhoneMgr {

	static final String TAG = "PhoneMgr";

	public static final int ACTIVITY_LIFE_CYCLE_ON_START = 1;
	public static final int ACTIVITY_LIFE_CYCLE_ON_PAUSE = 2;

	Context mContext;

	/**
	 * Volatile so the dispatch thread sees the null written by destoryOSPhone and leaves its loop.
	 */
	volatile OSPhone mPhone;
	Thread mThread;

	static {
		// Runs once when the class is loaded, before any OSPhone is constructed.
		System.loadLibrary("jniQPhone");
	}

	public PhoneMgr(Context context) {
		mContext = context;
		initOSPhone(mContext);
	}

	/**
	 * The thread starts before init, so events are already being dispatched while init runs. The
	 * null checks let a repeated call reuse the existing phone and thread, but init is called
	 * again every time.
	 */
	void initOSPhone(Context context) {
		if (mPhone == null) {
			mPhone = new OSPhone(context);
		}

		if (mThread == null) {
			mThread = new Thread() {

				@Override
				public void run() {
					// 事件分发循环，直到电话被销毁
					while (mPhone != null) {
						// mPhone is read once for the loop test and again for the call. If destroy
						// clears it on another thread in between, the NullPointerException is
						// swallowed and the loop test then ends the thread.
						try {
							mPhone.dispatchEvent(-1);
						} catch (NullPointerException e) {
						}
					}
				};
			};
			mThread.start();
		}

		mPhone.init();
	}

	/**
	 * Order matters: destroy first, then null the field so the loop condition fails, then join so
	 * this method returns only after the dispatch thread has finished. An interrupt during join is
	 * ignored and the thread reference is dropped anyway.
	 */
	void destoryOSPhone() {
		mPhone.destroy();
		mPhone = null;

		try {
			mThread.join();
		} catch (InterruptedException e) {
		}
		mThread = null;
	}

	/**
	 * 销毁电话
	 */
	public void cleanPhone() {
		destoryOSPhone();
	}

	public void setPhoneVideoViewHandler(OSPhoneVideoViewHandler phoneVideoViewHandler) {
		mPhone.setPhoneVideoViewHandler(phoneVideoViewHandler);
	}

	public void setPhoneListener(OSPhoneListener phoneListener) {
		mPhone.setPhoneListener(phoneListener);
	}

	/**
	 * Values other than the two constants are ignored.
	 */
	public void setVideoCallActivityLifeCycle(int liftCycle) {
		if (liftCycle == ACTIVITY_LIFE_CYCLE_ON_START) {
			mPhone.setVideoCallActivityLifeCycleOnStart();
		} else if (liftCycle == ACTIVITY_LIFE_CYCLE_ON_PAUSE) {
			mPhone.setVideoCallActivityLifeCycleOnPause();
		}
	}

	/**
	 * 获取MD5后对应的加密后字顺串用于注册，加密方式 md5(md5(#{uid}:#{password}):#{reverse_uid}:#{reverse_password})
	 * 
	 * @param phoneConfig
	 * @param displayName
	 * @param lineNumber
	 * @param password
	 */
	public void setPhoneAccount(OSPhoneConfig phoneConfig, String displayName, String lineNumber,
			String password) {
		// For lineNumber 1002 and password ab, step1 is "1002:ab". step2 is the MD5 of step1, a
		// colon, StringUtil.reverse of the line number, a colon, then StringUtil.reverse of the
		// password.
		String step1 = lineNumber + ":" + password;
		String step2 = StringUtil.MD5(step1) + ":" + StringUtil.reverse(lineNumber) + ":"
				+ StringUtil.reverse(password);

		String newPassword = StringUtil.MD5(step2);

		// Only this double-hashed value reaches setAccount; setPhoneAccountNormal passes its
		// password through unchanged.
		setPhoneAccountNormal(phoneConfig, displayName, lineNumber, newPassword);
	}

	/**
	 * 正常登录和注册的调用的接口
	 * 
	 * @param phoneConfig
	 * @param displayName
	 * @param lineNumber
	 * @param password
	 */
	void setPhoneAccountNormal(OSPhoneConfig phoneConfig, String displayName, String lineNumber,
			String password) {
		mPhone.setAccount(phoneConfig, displayName, lineNumber, password);
	}

	/**
	 * 呼叫电话
	 * 
	 * @param destNumber
	 * @param video
	 * @param privateDataXMLString
	 * @return
	 */
	public int call(String destNumber, boolean video, String privateDataXMLString) {
		return mPhone.call(destNumber, video, privateDataXMLString);
	}

	/**
	 * 接来电
	 * 
	 * @param video
	 */
	public void answerCall(boolean video) {
		mPhone.answer(video);
	}

	/**
	 * 结束呼叫
	 */
	public void endCall() {
		mPhone.endCall();
	}

	/**
	 * 是否有未结束的呼叫
	 * 
	 * @return
	 */
	public boolean hasCallProceeding() {
		return mPhone.hasCallProceeding();
	}

	/**
	 * 是否禁音话筒
	 * 
	 * @return
	 */
	public boolean isMicrophoneMute() {
		return mPhone.mMediaManager.isMicrophoneMute();
	}

	/**
	 * 设置话筒禁音
	 * 
	 * @param mute
	 */
	public void setMicrophoneMute(boolean mute) {
		// Logs the requested value before applying it.
		LogFileUtil.getInstance().addLog("=== mute = " + mute, TAG, null);
		mPhone.mMediaManager.setMicrophoneMute(mute);
	}

	/**
	 * 是否打开扬声器
	 * 
	 * @return
	 */
	public boolean isSpeakerphoneOn() {
		return mPhone.mMediaManager.isSpeakerphoneOn();
	}

	/**
	 * 设置扬声器打开或关闭
	 * 
	 * @param on
	 */
	public void setSpeakerphoneOn(boolean on) {
		LogFileUtil.getInstance().addLog("=== enable = " + on, TAG, null);
		mPhone.mMediaManager.setSpeakerphoneOn(on);
	}

	/**
	 * 当前摄像头的方向
	 * 
	 * @return
	 */
	public CameraFacing getCameraFacing() {
		// A camera facing value of 1 maps to Front; any other value maps to Back.
		return (mPhone.mCamera.getCameraFacing() == 1) ? CameraFacing.Front : CameraFacing.Back;
	}

	/**
	 * 切换当前摄像头方向
	 * 
	 * @param cameraFacing
	 */
	public void switchCamera(CameraFacing cameraFacing) {
		mPhone.switchCamera(cameraFacing);
	}

	/**
	 * 设置默认摄像头方向
	 * 
	 * @param cameraFacing
	 */
	public void setDefaultCameraFacing(CameraFacing cameraFacing) {
		mPhone.mCamera.setDefaultCameraFacing(cameraFacing);
	}

	/**
	 * 用于更改视频预览旋转角度
	 */
	public void changePreviewOrientation() {
		mPhone.mCamera.changePreviewOrientation();
	}

	/**
	 * 对方视频显示的宽高
	 * 
	 * @return
	 */
	public Point getRemoteVideoViewSize() {
		return mPhone.getRemoteVideoViewSize();
	}

	/**
	 * 是否已完成初始化
	 * 
	 * @return
	 */
	public boolean isOSPhoneInitComplete() {
		return mPhone.isOSPhoneInitComplete();
	}
}
