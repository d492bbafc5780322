/*
 * Runs a single-call phone on the QPhone engine. Engine callbacks and OSPhoneCall events update
 * shared state (mCall, mSession, isInitComplete) and post messages to handler, which binds remote
 * video windows, tears down the finished call and its camera action, and forwards camera messages.
 * At most one call is tracked in mCall: call() is refused before onInitComplete and while mCall is
 * set, and a second incoming call is hung up. setAccount must run before call(), which reads
 * mAccount and mConfig. Listeners get the OSCallSession built on each call's first event, and it
 * is cleared once termination reaches the handler.
 */
package com.daldeno.phone.core;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.daldeno.QPhoneLib.AccountState;
import com.daldeno.QPhoneLib.CallDirection;
import com.daldeno.QPhoneLib.QCallInfo;
import com.daldeno.QPhoneLib.QPhone;
import com.daldeno.QPhoneLib.QPhoneConfig;
import com.daldeno.QPhoneLib.QUserAccountConfig;
import com.daldeno.QPhoneLib.QVideoCodec;
import com.daldeno.QPhoneLib.QVideoWindow;
import com.daldeno.QPhoneLib.VideoCodecList;
import com.daldeno.phone.entity.OSCallSession;
import com.daldeno.phone.entity.OSPhoneConfig;
import com.daldeno.phone.listener.OSPhoneListener;
import com.daldeno.phone.listener.OSPhoneVideoViewHandler;
import com.daldeno.phone.mgr.MediaManager;
import com.daldeno.utils.LogFileUtil;

public class OSPhone extends QPhone {
	private static final String userAgentString = "Android QPhone from I1 "	;
	
	private static final int INIT_COMPLETED = 0;
	private static final int START_COMPLETED = 1;
	private static final int DEINIT_COMPLETED = 2;
	private static final int INCOMING_CALL = 3;
	private static final int ACCOUNT_STATE = 4;
	private static final int MAKE_CALL_COMPLETE = 5;
	private static final int CALL_CONNECTED = 6;
	private static final int CALL_TERMINATED = 7;
	private static final int CALL_REMOTE_VIDEO_WINDOW = 8;
	private static final int CALL_REMOTE_VIDEO_WINDOW_NORMAL = 9;
	private static final int CALL_REMOTE_VIDEO_WINDOW_START = 10;
	private static final int CALL_REMOTE_VIDEO_WINDOW_PAUSE = 11;

	//for camera external message.
	private static final int EXTERNAL_MESSAGE = 10000;
	
	public static final int STATUS_MAKE_CALL_OK = 1;			//make call 通过性判断
	public static final int STATUS_MAKE_CALL_BUSY = -1;
	public static final int STATUS_MAKE_CALL_PHONE_INITING = -2;

	private boolean isInitComplete = false;
	
	public Context mContext = null;
	
	public OSPhoneAccount	mAccount	;
	public OSPhoneCall		mCall	;
	public OSPhoneListener mListener;
	public OSPhoneVideoViewHandler mHandler;
	public OSPhoneCamera mCamera;
	public OSPhoneConfig mConfig;
	public MediaManager mMediaManager;
	private OSCallSession mSession;
	
	//handler to process event callback
	final Handler handler = new Handler(){
		// This Handler uses the no-argument constructor, so it runs on the looper of the thread
		// that created this OSPhone. The work below therefore happens there, not inside the engine
		// callbacks that post it.
		@Override
		public void handleMessage(Message msg) {
			// Codes from sendExternalMessage carry an offset of EXTERNAL_MESSAGE, so a what of
			// 10003 reaches the camera as 3, with obj as its action.
			if( msg.what >= EXTERNAL_MESSAGE ){
				int real_message = msg.what - EXTERNAL_MESSAGE;
				Object object = msg.obj;
				mCamera.handleExternalMessage(real_message, object);
			}
			else {
				switch (msg.what) {
				case DEINIT_COMPLETED:
				{
					// delete() runs only after the engine reports deinit complete, never straight
					// from destroy().
					delete();
				}
				break;
					// Clearing mCall and mSession lets the next call start a fresh session, and
					// the finished call's camera action is destroyed as well.
					case CALL_TERMINATED:{
						if (mCall != null){
							mCall.delete();
							mCall = null;
							mSession = null;
						}
						if (mCamera != null)
						{
							mCamera.deInit();
						}
					}
					break;
					case CALL_REMOTE_VIDEO_WINDOW:
					{
						if( mCall != null )
						{
							// NORMAL only binds the surface, START also starts rendering and
							// resumes the camera, and PAUSE stops rendering and pauses the camera.
							int cmd = msg.arg1;
							QCallInfo ci = mCall.getInfo();
							int vc = ci.getRemoteVideoWindowCount();
							LogFileUtil.getInstance().addLog("update remote video window : " + vc + ", arg1 = " + msg.arg1 , "Video", null);
							for( int i = 0; i < vc; i++ )
							{
								int wi = ci.getRemoteVideoWindowId(i);
								
								// Negative ids mark no window, and they are skipped, as are
								// windows met while no remote view is set.
								if (wi >= 0) {
                                    SurfaceView remoteVideoView = getRemoteVideoView();
									if (remoteVideoView != null)
									{
										QVideoWindow win = new QVideoWindow(wi);
										if (cmd == CALL_REMOTE_VIDEO_WINDOW_NORMAL) {
											win.setAndroidSurface(remoteVideoView.getHolder().getSurface());
										} else if (cmd == CALL_REMOTE_VIDEO_WINDOW_START){
											win.setAndroidSurface(remoteVideoView.getHolder().getSurface());
											win.start();
											mCamera.onActivityStart();
										}else if(cmd == CALL_REMOTE_VIDEO_WINDOW_PAUSE){
											win.stop();
											mCamera.onActivityPause();
										}
										// only the first usable window is handled
										break;
									}

								}
							}
						}
					}
					break;

				}
			}
		}
	};
	
	//create OSPhone related instance
	public OSPhone( Context context )
	{
		mContext = context;
		mCamera = new OSPhoneCamera(this, context);
		mMediaManager = new MediaManager(context);
	}
	
	public SurfaceView getRemoteVideoView()
	{
		// Both view getters return null until setPhoneVideoViewHandler runs and again after
		// destroy().
		SurfaceView remoteVideoView = (mHandler == null ? null : mHandler.getRemoteVideoView());
		return remoteVideoView ;
	}
	
	public SurfaceView getLocalVideoView()
	{
		SurfaceView localVideoView = (mHandler == null ? null : mHandler.getLocalVideoView());
		return localVideoView	;
	}
	
	public void onRemoteVideoWindowSize(int wid, int width, int height)
	{
		if( mHandler != null )
		{
			mHandler.onRemoteVideoViewSize(wid, width, height);
		}
	}
	
	public void sendExternalMessage( int msg, Object obj )
	{
		Message message = new Message();
		// The offset routes the message to the camera branch of the handler, and obj must be an
		// OSPhoneCameraAction because the camera casts it.
		message.what = EXTERNAL_MESSAGE + msg	;
		message.obj = obj	;
		handler.sendMessage(message)	;
	}
	
	public void setPhoneListener(OSPhoneListener listen)
	{
		mListener = listen;
	}
	
	public void setPhoneVideoViewHandler( OSPhoneVideoViewHandler handler )
	{
		mHandler = handler	;
	}

	public void setVideoCallActivityLifeCycleOnStart(){
		onVideoWindowHandler(CALL_REMOTE_VIDEO_WINDOW_START);
	}

	public void setVideoCallActivityLifeCycleOnPause(){
		onVideoWindowHandler(CALL_REMOTE_VIDEO_WINDOW_PAUSE);
	}
	
	//account management
	public void setAccount(OSPhoneConfig config, String displayName, String user, String pwd )
	{
		if (mAccount != null) {
			// Only one account exists, so any previous one is deleted before the new one
			// registers.
			delAccount();
		}

		mConfig = config;
		onLogMessage(0, "create mPhone account.");

		mAccount = new OSPhoneAccount(this);

		QUserAccountConfig cfg = mAccount.getConfig();
		cfg.setUser(user,displayName);
		cfg.setAuth("Digest", "*", user, pwd);
		// cmAddrAndPort is both the registrar host and the domain that call() appends to each
		// number.
		cfg.setHost(mConfig.cmAddrAndPort);

		doRegister();
	}
	
	public void doRegister()
	{
		if( mAccount != null )
		{
			mAccount.doRegister();
		}
	}
	
	public void doUnRegister()
	{
		if( mAccount != null )
		{
			mAccount.doUnregister();
		}
	}
	public void switchCamera(OSPhoneCamera.CameraFacing cameraFacing){
		mCamera.switchCamera(cameraFacing);
	}
	
	public void delAccount()
	{
		if( mAccount != null )
		{
			mAccount.delete();
		}
		mAccount = null;
	}
	//call management
	public void answer(boolean isVideo)
	{
		if( mCall != null )
		{
			mCall.answer(isVideo ? 1 : 0);
		}
	}
	
	public boolean isOSPhoneInitComplete(){
		return isInitComplete;

	}

	public int call(String phoneNumber, boolean isVideo, String privateData) {
		// Before onInitComplete the result is STATUS_MAKE_CALL_PHONE_INITING. After it, a call()
		// made while mCall is set returns STATUS_MAKE_CALL_BUSY and leaves that call alone.
		if (!isInitComplete){
			return STATUS_MAKE_CALL_PHONE_INITING;
		}
		if (mCall != null) {
			return STATUS_MAKE_CALL_BUSY;
		}
		// mCall is set before makeCall, so the completion event passes the call != mCall check.
		mCall = new OSPhoneCall(mAccount, this);

		int videoCall = (isVideo ? 1: 0);

		// Number 1001 with cmAddrAndPort host:port dials 1001@host:port, so setAccount must
		// already have set mConfig.
		mCall.makeCall( phoneNumber+"@"+mConfig.cmAddrAndPort, videoCall, privateData );

		return STATUS_MAKE_CALL_OK;
	}

	public void endCall()
	{
		if( mCall != null )
		{
			// mCall stays set until the termination event is handled, so hasCallProceeding() stays
			// true in the meantime.
			mCall.hangup(486, "");
		}
	}
	
	public boolean hasCallProceeding()
	{
		return mCall != null	;
	}
	
	public void setVideoCodec()
	{
		VideoCodecList vcl = getConfig().getSupportedVideoCodecs()	;
		long count = vcl.size();
		for (int i = 0; i < count; i++) {
			QVideoCodec vc = vcl.get(i);
			String id = vc.getId();
			// Only the first four characters are compared, ignoring case, so h264/90000 matches
			// and gets 480 by 640. Shorter ids are compared whole.
			if (id.length() >= 4)
				id = id.substring(0, 4);
			if( id.compareToIgnoreCase("H264") == 0 )
			{
				vc.getParameter().setSize(480, 640)	;
			}
		}
	}
	
	public void setOSPhoneConfig()
	{
		QPhoneConfig config = getConfig()	;
		config.setLogLevel(5);
		config.setUserAgent(userAgentString);
    }
	
	public Point getRemoteVideoViewSize()
	{
		Point result;
		if (mCall == null) {
			result = new Point(0, 0);
		} else {
			result = mCall.getRemoteVideoViewSize();
        }
		return result;
	}
	
	public void destroy()
	{
		// The steps are to hang up, free the camera, drop the account and then deinit. The engine
		// object itself is deleted later, when DEINIT_COMPLETED reaches the handler.
		endCall();
		if (mCamera != null) {
			mCamera.detoryit();
			mCamera = null;
		}
		delAccount();
		deinit()	;
		// Listener and view handler are dropped at once, so events still arriving during shutdown
		// reach neither.
		mListener = null;
		mHandler = null;
	}

	//override super
	@Override
	public void onInitComplete(int status) {
		// The flag is set before start() so call() is accepted from here on, and codecs and config
		// are applied after start().
		isInitComplete = true;
		handler.sendEmptyMessage(INIT_COMPLETED);
		start();
		setVideoCodec();
		setOSPhoneConfig();
	}

	@Override
	public void onStartComplete(int status) {
		handler.sendEmptyMessage(START_COMPLETED);
	}

	@Override
	public void onDeinitComplete() {
		isInitComplete = false;
		handler.sendEmptyMessage(DEINIT_COMPLETED);
	}

	@Override
	public void onLogMessage(int level, String message) {
		LogFileUtil.getInstance().addLog(message, "OSPhoneLib", null );
	}
    /**
     * callState codes are 1 for make-call complete, 2 for incoming, 3 for early media, 5 for
     * connected and 6 for terminated. The listener gets the same OSCallSession object on each
     * event.
     */
    public void onNotifCallEvent(OSPhoneCall call, int callState, int lineSutatusCode)
    {
        // Only the phone's own call is followed; a call refused as busy reports here too.
        if( call != mCall )
        {
        	return;
        }
        QCallInfo callInfo = call.getInfo();

        // The session is built on a call's first event only, so id, names, app data and
        // lineStatusCode keep that event's values.
        if( mSession == null )
        {
            mSession = new OSCallSession();
            mSession.sessionId = callInfo.getCallId();
            mSession.privateData = callInfo.getAppData();
            mSession.displayName = callInfo.getRemoteName();
            mSession.phoneNumber = callInfo.getRemoteUser();
            mSession.lineStatusCode = lineSutatusCode;
        }

        CallDirection callDirection = callInfo.getDirection();
        // Any other direction keeps the previous value.
        if( callDirection == CallDirection.CallIn)
        {
            mSession.callDirection = OSCallSession.DIRECTION_INCOMING;
        }
        else if( callDirection == CallDirection.CallOut )
        {
            mSession.callDirection = OSCallSession.DIRECTION_OUTGOING;
        }

		// Like the direction, the video flag is re-read on every event, and any positive
		// haveVideo() counts as video.
		mSession.hasVideo = (call.haveVideo() > 0 ? true : false);

        switch( callState )
        {
        	case 1:	//MAKE_CALL
        	{
        		mSession.callState = OSCallSession.STATE_CALLING;
        	}
        	break;
        	case 2:	//INCOMING
        	{
        		mSession.callState = OSCallSession.STATE_INCOMING;

				// Ringing starts only for incoming calls, and both connect and termination stop
				// it.
				mMediaManager.startRing("");
        	}
        	break;
        	case 3: //EARY_MEDIA
        	{
        		 mSession.callState = OSCallSession.STATE_EARLY;
        	}
        	break;
        	case 4: //CONNECTING
        	{
        		mSession.callState = OSCallSession.STATE_CONNECTING;
        	}
        	break;
        	case 5: //CONNECTED
        	{
        		//answer己接听
				mSession.callState = OSCallSession.STATE_CONFIRMED;
				mMediaManager.stopRing();
        	}
        	break;
        	case 6: //TERMINATED
        	{
        		mMediaManager.stopRing();
        		mSession.callState = OSCallSession.STATE_DISCONNECTED;
        		mSession.duration = callInfo.getElapse();
        	}
        	break;
        }
        
        if( mListener != null )
        {
        	mListener.onCallStateChanged(mSession);
        }
        // Cleanup is posted after the listener call, so the listener still sees the disconnected
        // session intact.
        if (callState == 6)
        	handler.sendEmptyMessage(CALL_TERMINATED);
    }

	@Override
	public void onIncomingCall(int acc, int id) {
		// While a call is in progress another one is refused as busy, as call() refuses.
		if (mCall != null) {
			// The refused call is wrapped only to hang it up and is never stored, so its later
			// events are dropped.
			new OSPhoneCall(mAccount, id, this).hangup(486, "");
			return;
		}
		mCall = new OSPhoneCall(mAccount, id, this);
		onNotifCallEvent(mCall, 2, 0)	;
	}
	
	public void onCallRemoteVideoWindow()
	{
		onVideoWindowHandler(CALL_REMOTE_VIDEO_WINDOW_NORMAL);
	}

	public void onVideoWindowHandler(int cmd){
		Message msg = handler.obtainMessage(CALL_REMOTE_VIDEO_WINDOW);
		msg.arg1 = cmd;
		handler.sendMessage(msg)	;
	}
	
	public void onAccountStateChange(AccountState state, int code, String reason)
	{
		if( state.swigValue() == AccountState.AccountRegistered.swigValue() )
		{
		}
		else if (state.swigValue() == AccountState.AccountNotRegisterred.swigValue())
		{
		}
	}

};
