/*
 * Keeps one shared SDK object that stores the app Context and uses it to set up constants, file
 * logging and property configuration. It lazily builds a single PhoneMgr from that Context. Call
 * initSDK before getPhoneMgr, and call getPhoneMgr before cleanup.
 */
package com.daldeno;

import android.app.Application;
import android.content.Context;

import com.daldeno.phone.mgr.PhoneMgr;
import com.daldeno.phone.mgr.SDKConstants;
import com.daldeno.utils.LogFileUtil;
import com.bellavia.ucc.zlib.config.PropertyConfigurator;

public class DaldenoSDK extends Application{
	static final String TAG = "DaldenoSDK";
	Context mContext ;
	static DaldenoSDK sdk = null;
	PhoneMgr phoneMgr ;

	
	/**
	 * Creates the shared instance on the first call; every later call returns that same object.
	 */
	public static DaldenoSDK sharedInstance(){
		if(sdk == null){
			sdk = new DaldenoSDK();
		}
		return sdk;
	}

	public void initSDK(Context context) {
		mContext = context ;
		SDKConstants.init(mContext);
		LogFileUtil.getInstance().setContext(mContext);
		PropertyConfigurator.getConfigurator(mContext).configure();
		   LogFileUtil.DEBUG = false;
		LogFileUtil.getInstance().addLog("DaldenoSDK is running" + " currentVer is " + sdkVersion(), TAG, null);

	}
	   
	public static  String sdkVersion() {
		return "1.13.1";
	};


	/**
	 * Return a instance of phoneMgr
	 */
	public PhoneMgr getPhoneMgr() {
		// Built once from the context stored by initSDK, then reused by later calls and by
		// cleanup.
		if(phoneMgr == null){
			phoneMgr = new PhoneMgr(mContext);
		}
		return phoneMgr;
	}


	/**
	 * invoke to finish the phone function.
	 */
	public void cleanup() {
		// phoneMgr is assigned only in getPhoneMgr, so that method must have run before this one.
		phoneMgr.cleanPhone();
	}



	
	
	
	
}
