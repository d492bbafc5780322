/*
 * Wraps a set-top box LivePlayer with a small state machine that tracks the player's current state
 * and the state the caller asked for. Calls move the current state from idle through preparing to
 * playing. If play() arrives before the stream is ready, it only records playing as the target,
 * and the listener's ready message then calls play() again. Errors and failed opens rebuild the
 * LivePlayer through initPlayer, which returns both states to idle.
 */
package com.obvotec.istv;

import android.content.Context;
import android.util.Log;

import com.zennetra.stb.LivePlayer;
import com.zennetra.stb.StbContext;

public class DVBPlayer {
	private static final String TAG="DVBPlayer";
	private static final int PLAYER_STATE_ERROR = -1;
	private static final int PLAYER_STATE_IDLE = 0;
	private static final int PLAYER_STATE_PREPARING = 1;
	private static final int PLAYER_STATE_PREPARED = 2;
	private static final int PLAYER_STATE_PLAYING = 3;
	private static final int PLAYER_STATE_STOP = 4;
	
	/**
	 * setPosition compares this value with <, so the state constants must stay in ascending order
	 * from error through stop.
	 */
	int mPlayerState = PLAYER_STATE_IDLE;//current player state
	int mTargetState = PLAYER_STATE_IDLE;//target player state
	
	private LivePlayer mPlayer;
	private Context mContext;
	private StbContext mStbContext;
    LivePlayer.OnPlayListener mPlayEvtListener = new LivePlayer.OnPlayListener() {
		
		@Override
		public void onMediaPlayerMsg(int what, int arg1, int arg2) {
			switch (what) {
			// After logging, initPlayer replaces the player and resets both states to idle, so
			// callers never see the error state set just before.
			case 3145729://error msg
				Log.d(TAG, "onMediaPlayerMsg>>>error msg: - " + arg1 +" - "+arg2);
				mPlayerState=PLAYER_STATE_ERROR;
				mTargetState=PLAYER_STATE_ERROR;
				initPlayer("MEDIAPLYER_ERROR");
				break;
			case 3145730://info msg, id in arg1
				Log.d(TAG, "onMediaPlayerMsg>>>info msg: - " + arg1 +" - "+arg2);
				switch (arg1) {
				// This is reached after open(). A play() that came earlier left the target at
				// playing, so playback starts here.
				case 1://ready, begin to start play
					mPlayerState = PLAYER_STATE_PREPARED;
					if(mTargetState==PLAYER_STATE_PLAYING){
						Log.d(TAG, "MEDIAPLYER_MSG_INFO_PLAY_READY>>>to start play");
						play();
					}
					break;
				case 303:
					Log.d(TAG, "LivePlayer>>>CHANNEL_CHANGE_PLAYING_STOP:"+arg2);
					break;
				case 302:
					Log.d(TAG, "LivePlayer>>>CHANNEL_CHANGE_PLAYING_START:"+arg2);
					break;
				case 301:
					Log.d(TAG, "LivePlayer>>>CHANNEL_CHANGE_PLAYING_FINISHED:"+arg2);
					break;
				case 304:
				    Log.d(TAG, "LivePlayer>>>CHANNEL_CHANGE_PLAYING_UNLOCKED:");
				    break;
				// close() stops and closes the player and leaves this wrapper idle.
				case 300://player grabbed by another
                    Log.d(TAG, "Find player was grab, so close current live player");
                    close();
                    break;
				case 305:
				case 306:
				case 309:
				case 310:
				    break;
				default:
					Log.e(TAG, "Not support live player msg info:"+arg1);
					break;
				}
				break;
			case 3145731://video msg
				Log.d(TAG, "onMediaPlayerMsg>>>video msg: - " + arg1 +" - "+arg2);
			    break;
			default:
				Log.d(TAG, "onMediaPlayerMsg>>>unkown msg: - " + arg1 +" - "+arg2);
			    break;
			}			
		}
		@Override
		public void onLivePlayVideoEvt(int what,
				com.zennetra.stb.LivePlayer.VideoPlayingStatus videoStatus) {
			Log.d(TAG, "onMediaPlayerMsg>>>video msg:" + what);
		}
		@Override
		public void onLivePlayAudioEvt(int what,
				com.zennetra.stb.LivePlayer.AudioPlayingStatus audioStatus) {
			Log.d(TAG, "onMediaPlayerMsg>>>audio msg:" + what);
		}
    };
    /**
     * Throws NullPointerException if the context is null or if StbContext.getInstance returns
     * null; otherwise it builds the first LivePlayer.
     */
    public DVBPlayer(Context context){
    	mContext = context;
		if (mContext == null) {
			Log.w(TAG, "Construct LivePlayer with null Context");
			throw new NullPointerException("Construct DVBPlayer with null Context");
		}
		mStbContext = StbContext.getInstance(mContext);
		if (mStbContext == null) {
			Log.w(TAG, "Construct LivePlayer with null StbContext");
			throw new NullPointerException("Construct DVBPlayer with null StbContext");
		}		
		initPlayer("Create");
    }
    /**
     * open a program
     */
    public int open(String uri) {
		// Returns 0 on a successful open and -1 on a bad state or a failed open. Opening is
		// allowed only from idle or error.
		int errCode = -1;
    	if(mPlayerState!=PLAYER_STATE_IDLE&&mPlayerState!=PLAYER_STATE_ERROR){
			Log.e(TAG, "openPlay>>>bad state to open:" + mPlayerState);
		}else{
		    int ret = mPlayer.open(uri);
			if (ret != 0) {
				// The state is error only briefly, because initPlayer rebuilds the player and sets
				// both states to idle.
				mPlayerState=PLAYER_STATE_ERROR;
				mTargetState=PLAYER_STATE_ERROR;
				initPlayer("Open");
				Log.e(TAG, "openPlay>>>Failed to open:"+uri);
			}else{
				mPlayerState=PLAYER_STATE_PREPARING;
				errCode=0;
			}
			
		}
        return errCode;
    }
    /**
     * set a display rect for player
     */
    public int setPosition(int x,int y,int w,int h) {
		// Accepts preparing, prepared, playing and stop. Idle (0) and error (-1) are below
		// preparing (1), so they get -1.
		if(mPlayerState<PLAYER_STATE_PREPARING){
			Log.e(TAG, "setPosition>>>bad state to to:" + mPlayerState);
		}else{
			Log.d(TAG, "setPosition>>>to to>>" + mPlayerState);
            int ret = mPlayer.setVideoView(x, y, w, h);
			return ret;
		}
        return -1;
    }
    public boolean isPlaying(){
    	if(mPlayerState!=PLAYER_STATE_PLAYING){
    	    return false;
    	}
    	return mPlayer.isPlaying();
    }
    /**
     * start playing the opened program<br>
     * @see LivePlayer
     */
    public int play() {
    	// Always returns 0. A startPlay failure is only logged, and the state still becomes
    	// playing.
    	int errCode = 0;
		Log.d(TAG, "play>>>to to>>" + mPlayerState);
		if(mPlayerState==PLAYER_STATE_PLAYING){
			Log.e(TAG, "play>>>play state to to:" + mPlayerState);
		}else{
			// In idle, error or preparing, nothing starts now but the target becomes playing; from
			// preparing, the ready message then calls play().
			if(mPlayerState ==PLAYER_STATE_IDLE||mPlayerState ==PLAYER_STATE_ERROR||mPlayerState ==PLAYER_STATE_PREPARING){
                Log.d(TAG,  "play>>>Bad state to start>>" + mPlayerState);
			}else{
				Log.d(TAG, "play>>>to start play: super");
				errCode = mPlayer.startPlay();
				if (errCode != 0) {
					Log.e(TAG, "play>>>failed to  startPlay for state to to:" + mPlayerState);
				}
				
				mPlayerState = PLAYER_STATE_PLAYING;
			}			
			mTargetState = PLAYER_STATE_PLAYING;
		}		
    	return 0;
    }
    
    /**
     * 
     * reset player to play program<br>
     * first close player, second open uri,and then play<br>
     * <b>it is async, so you can get the result at onMediaPlayerMsg</b><br>
     * 
     * @see LivePlayer
     */
    public int resetPlay(String uri) {
		int errCode = -1;
		// Returns -1 from idle or error. Otherwise it drops the current open or playback, opens
		// the uri, and returns 0 once the open succeeds.
		if(mPlayerState==PLAYER_STATE_ERROR||mPlayerState==PLAYER_STATE_IDLE){
			Log.e(TAG, "resetPlay>>>play state to to:" + mPlayerState);
		}else{	
			if(mPlayerState==PLAYER_STATE_PREPARING){
				Log.d(TAG, "resetPlay>>>to do close for last opening:" + mPlayerState);
			    // initPlayer leaves the state idle, so the stop branch below is skipped and open
			    // runs on the new player.
			    initPlayer("Re-Open");
			}
			if(mPlayerState==PLAYER_STATE_PLAYING){
			    Log.d(TAG, "resetPlay>>>to do stop:" + mPlayerState);
				stop();
			}
			Log.d(TAG, "resetPlay>>>to do open state=" + mPlayerState);
		    int ret = mPlayer.open(uri);
			if (ret != 0) {
				mPlayerState=PLAYER_STATE_ERROR;
				mTargetState=PLAYER_STATE_ERROR;
				initPlayer("Bad-Open");
				Log.e(TAG, "resetPlay>>>Failed to open:" + uri);
			}else{
				mPlayerState=PLAYER_STATE_PREPARING;
				mTargetState= PLAYER_STATE_IDLE;
				Log.d(TAG, "resetPlay>>>to do play:" + mPlayerState);
				if(mPlayerState !=PLAYER_STATE_IDLE&&mPlayerState !=PLAYER_STATE_ERROR&&mPlayerState !=PLAYER_STATE_PREPARING){
					Log.d(TAG, "resetPlay>>>to start play");
					errCode = mPlayer.startPlay(1);
					if (errCode != 0) {
						Log.e(TAG, "resetPlay>>>failed to  startPlay for state to to:" + mPlayerState);
					}
					
					mPlayerState = PLAYER_STATE_PLAYING;
				}			
				// With the target at playing, the ready message starts playback, so the outcome of
				// the new open arrives through the listener.
				mTargetState = PLAYER_STATE_PLAYING;
				errCode = 0;
			}
		}
		
        return errCode;
    }
    /**
     * 
     * to stop play current playing progrom<br>
     * <b>it is not close current, you can invoke play() restart it</b><br>
     * 
     * @see LivePlayer
     */
    public int stop() {
		int errCode = 0;
		Log.d(TAG, "stop>>>to to>>" + mPlayerState);
		// Only a playing player is stopped. From any other state only the target changes, and 0 is
		// returned either way.
		if(mPlayerState==PLAYER_STATE_PLAYING){
		    errCode = mPlayer.stopPlay(true);
			if (errCode != 0) {
				Log.e(TAG, "stop>>>failed to  stopPlay for state to to:" + mPlayerState);
			}			
			mPlayerState = PLAYER_STATE_STOP;
		}		
        mTargetState = PLAYER_STATE_STOP;
    	return 0;
    }
    public int close() {
		int errCode = 0;
		Log.d(TAG, "close>>>to to>>" + mPlayerState);
		if(mPlayerState==PLAYER_STATE_PLAYING){
		    errCode = mPlayer.stopPlay(false);
			if (errCode != 0) {
				Log.e(TAG, "stop>>>failed to  stopPlay for state to to:" + mPlayerState);
			}			
			mPlayerState = PLAYER_STATE_STOP;
		}
        mTargetState = PLAYER_STATE_STOP;
        // close() is called on the same LivePlayer without building a new one, and both states end
        // at idle whatever they were before.
        mPlayer.close();
        mPlayerState = PLAYER_STATE_IDLE;
        mTargetState = PLAYER_STATE_IDLE;
    	return 0;
    }
    
    /**
     * Detaches the listener from any old player before closing it, then builds a fresh LivePlayer
     * with the shared listener. It always returns 0, and the tag appears only in the log.
     */
    private int initPlayer(String tag){
    	if(mPlayer!=null){
    		mPlayer.setOnPlayListener(null);
			mPlayer.close();
			mPlayer = null;
    	}
    	mPlayer = new LivePlayer(mStbContext, mContext, null);
    	mPlayer.setOnPlayListener(mPlayEvtListener);
    	mPlayerState = PLAYER_STATE_IDLE;
    	mTargetState = PLAYER_STATE_IDLE;
    	Log.d(TAG, ">>>init LivePlayer for tag="+tag);
    	return 0;
    }
}
