/*
 * Sets up app-wide state on start: the crash handler, the minute-tick reminder receiver, and an
 * in-app receiver that configures the phone SDK. sendMessage broadcasts the user's code and name;
 * the receiver builds mSettingParam from them and then calls initPhoneSDK, whose account setup
 * reads mSettingParam, so settings must exist first. Call state changes from the SDK open the
 * video call screen for calling or incoming states, and each change is rebroadcast within the
 * app's own package. Static fields hold the instance and UI state shared across screens.
 */
package com.eltevex.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.norsanix.entity.OlderEntity;
import com.daldeno.DaldenoSDK;
import com.daldeno.phone.entity.OSCallSession;
import com.daldeno.phone.entity.OSPhoneConfig;
import com.daldeno.phone.listener.OSPhoneListener;
import com.daldeno.phone.mgr.PhoneMgr;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthApplication extends Application implements OSPhoneListener{
	/**
	 * Stays null until initPhoneSDK runs, which is why onTerminate checks it.
	 */
	public PhoneMgr phoneMgr = null;
	public static final String K_STUN_ADDR = "stun_addr";
	public static final String K_DISPLAY_NAME = "display_name";
	public static final String K_VERIFY_KEY = "verify_key";
	public static final String K_SETTING = "k_setting";
	public static final String K_SETTING_PREF = "setting";
	public static final String K_CM_ADDR = "cm_addr";
	public static final String K_CALLEE = "callee";
	public static final String TAG = "VideoCallApplication";
	/**
	 * Stays null until one of the setters below runs. initPhoneAccount and the receiver's log line
	 * dereference it.
	 */
	public JSONObject mSettingParam;
	public static final String K_USER = "user";
	public static final String K_SUFFIX = "exampleco";
	/**
	 * Set in onCreate; getAppContext and getAppResources depend on it, and getAppContext returns
	 * null before then.
	 */
	private static HealthApplication instance;
	public static String mActiveActivityName = "";
	public static int position = -1;
	public static String code = "";
	public static Calendar sPlayerSleepTime = null;// 该calendar中存放的是播放器休眠时间
	public static final String ACTION_CALL_UI_SHOW = "com.daldeno.ACTION_CALL_UI_SHOW";
	public static final String ACTION_CALL_STATE_CHANAGE = "com.daldeno.ACTION_CALL_STATE_CHANAGE";
	public static final String MSG_ACTION = "video_call_application_bc_receiver";
	BroadcastReceiver receiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			final String action = intent.getAction();
			if(MSG_ACTION.equals(action))
			{
			 final String user = intent.getStringExtra("user");
			 final String display = intent.getStringExtra("display_name");
			 
			 // The order matters: the settings must be built before initPhoneSDK reads them.
			 HealthApplication.this.initDefalutSettingParam(user, display);
			 HealthApplication.this.initPhoneSDK();
			 
			 Log.i(TAG, "LOAD: " + mSettingParam.optString(K_USER));
			}
		}
	};
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(MSG_ACTION);
		// In-app only: no other app can hand the phone an account.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
		CrashHandler customException = CrashHandler.getInstance();
		// Passes the application itself to the crash handler.
		customException.init(instance);
		DataChangeReceiver messageReceiver = new DataChangeReceiver();
		IntentFilter intent = new IntentFilter();
		// The time tick can only be received by a receiver registered in code. It fires once a
		// minute, and because this single instance lives as long as the application, its fields
		// persist between ticks.
		intent.addAction("android.intent.action.TIME_TICK");
		instance.registerReceiver(messageReceiver, intent);
	}
	/**
	 * Writes the static position, which is shared by every caller.
	 */
	public void setPostition(int poss)
	{
		position=poss;
	}
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	public static Context getAppContext() {
		return instance;
	}
	public static Resources getAppResources() {
		return instance.getResources();
	}
	@Override
	public void onTerminate() {
		if(phoneMgr != null)
        {
            phoneMgr.cleanPhone();
        }
		super.onTerminate();
	}
	/**
	 * Falls back to "test" for both user and name when no user is given. For example, a code "A12"
	 * later becomes the account "A12exampleco".
	 */
	public void sendMessage(OlderEntity olderEntity)
	{
		String  junci = "test";
		String name = "test";
		if (olderEntity!=null) {
			junci = olderEntity.getJunciCode();
			name = olderEntity.getName();
		}
		Log.d("sendMessage", "1111");
		Intent b = new Intent(MSG_ACTION);
		b.putExtra("user", junci);
		b.putExtra("display_name", name);
		// Delivered only to the local receiver above, which then configures the phone account.
		LocalBroadcastManager.getInstance(this).sendBroadcast(b);
	}
	public void initPhoneSDK()
    {
        // The SDK must be initialised before its phone manager is fetched. Registering this object
        // as listener routes call events into onCallStateChanged.
        DaldenoSDK.sharedInstance().initSDK(getApplicationContext());
        phoneMgr = DaldenoSDK.sharedInstance().getPhoneMgr();
        phoneMgr.setPhoneListener(this);
        this.initPhoneAccount();
    }

    /**
     * 设置
     */
    public void initPhoneAccount()
    {
        // Needs mSettingParam to be non-null; optString returns "" for keys it lacks.
        final PhoneMgr pmgr = DaldenoSDK.sharedInstance().getPhoneMgr();
        /**
         * 构造语音、视频服务器网络配置
         */
        OSPhoneConfig config = new OSPhoneConfig(
        		 mSettingParam.optString(HealthApplication.K_CM_ADDR),
                 mSettingParam.optString(HealthApplication.K_STUN_ADDR));
        String displayName = mSettingParam.optString(HealthApplication.K_DISPLAY_NAME);
        String usr = mSettingParam.optString(HealthApplication.K_USER);
        String verifyKey = mSettingParam.optString(HealthApplication.K_VERIFY_KEY);
        // The SDK receives all four values together: the server config, display name, account and
        // key.
        pmgr.setPhoneAccount(config, displayName, usr, verifyKey);
    }
    
    public JSONObject getConfig()
    {
        return mSettingParam;
    }
    
    /**
     * Replaces mSettingParam with a new object on every call, discarding anything loaded earlier,
     * and does not persist it.
     */
    public void initDefalutSettingParam(final String user,final String name)
    {
        try{
        mSettingParam = new JSONObject();
        mSettingParam.put(HealthApplication.K_CM_ADDR, "cc.daldeno.cn:9000");
        mSettingParam.put(HealthApplication.K_STUN_ADDR, "cc.daldeno.cn:3478");
        // A null or empty name falls back to a fixed placeholder display name.
        if(name != null && !"".equals(name))
        {
        	mSettingParam.put(HealthApplication.K_DISPLAY_NAME, name);
        }else
        {
        	mSettingParam.put(HealthApplication.K_DISPLAY_NAME, "未知名称");
        }
        mSettingParam.put(HealthApplication.K_CALLEE, "exampleco_callee");
        // The suffix is appended to the user code; a null user becomes the text "null" followed by
        // the suffix.
        mSettingParam.put(HealthApplication.K_USER, user + HealthApplication.K_SUFFIX);
        mSettingParam.put(HealthApplication.K_VERIFY_KEY, "<VERIFY_KEY>");
        Log.i(TAG, "initDefalutSettingParam: " + mSettingParam.optString(HealthApplication.K_USER));
        }catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    @SuppressLint("CommitPrefEdits")
	public void config(JSONObject json)
    {
        SharedPreferences sp = getSharedPreferences(K_SETTING_PREF, MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();
        spe.putString(K_SETTING, json.toString());
        // apply writes in the background, while mSettingParam is updated at once.
        spe.apply();
        this.mSettingParam = json;
    }
    
    public void loadDefalutSettingParam(String user,String name)
    {
        SharedPreferences sp = this.getSharedPreferences(HealthApplication.K_SETTING_PREF, MODE_PRIVATE);
        String setting = sp.getString(HealthApplication.K_SETTING, "");
        try{
            // Stored settings take precedence, so user and name are used only when nothing is
            // saved. Corrupt JSON is caught and leaves mSettingParam as it was.
            if(!TextUtils.isEmpty(setting))
            {
            	mSettingParam = new JSONObject(setting);
            }else
            {
                this.initDefalutSettingParam(user,name);
            }
        }catch(JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    public void storeDefalutSettingParam(JSONObject json)
    {
        mSettingParam = json;
        SharedPreferences sp = this.getSharedPreferences(K_SETTING_PREF, MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(K_SETTING, json.toString());
        // Unlike config, commit writes synchronously on the calling thread.
        edit.commit();
    }

	@Override
	public void onCallStateChanged(OSCallSession callSession) {
		int callState = callSession.callState;
		Log.i(TAG, "callState: " + callState);
        // Only the calling and incoming states open the call screen; the other states are just
        // logged.
        switch(callState)
        {
            case OSCallSession.STATE_CALLING :
            {
                Log.i(TAG, "STATE_CALLING");
                this.startVideoCallActivity(callSession);
                break;
            }
            case OSCallSession.STATE_INCOMING :
            {
                Log.i(TAG, "STATE_INCOMING");
                this.startVideoCallActivity(callSession);
                break;
            }
            case OSCallSession.STATE_EARLY :
            {
                Log.i(TAG, "STATE_EARLY");
                break;
            }
            case OSCallSession.STATE_CONNECTING :
            {
                Log.i(TAG, "STATE_CONNECTING");
                break;
            }
            case OSCallSession.STATE_CONFIRMED :
            {
                Log.i(TAG, "STATE_CONFIRMED");
                break;
            }
            case OSCallSession.STATE_DISCONNECTED :
            {
                Log.i(TAG, "STATE_DISCONNECTED");
                break;
            }
        }
        // Every state change, including values not listed above, is rebroadcast with the session.
        // setPackage limits delivery to this app's receivers.
        Intent intent = new Intent(ACTION_CALL_STATE_CHANAGE);
        intent.setPackage(getPackageName());
        intent.putExtra("call_info", callSession);
        this.sendBroadcast(intent);
	}
	
	public void startVideoCallActivity(OSCallSession callSession)
    {
        Intent intent = new Intent(ACTION_CALL_UI_SHOW);
        // NEW_TASK is needed because the activity is started from the application context; the
        // target is resolved by the action alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("call_info", callSession);
        this.startActivity(intent);
    }
}
