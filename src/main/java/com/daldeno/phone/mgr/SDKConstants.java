/*
 * Shared values: directory names used by LogFileUtil's storage paths, two broadcast action
 * suffixes, and call and log settings.
 */
package com.daldeno.phone.mgr;

import android.content.Context;

public class SDKConstants {

	public static final String SORTWARE_COMPANY = "daldeno"; // 公司目录
	public static final String SORTWARE_TYPE = "sdk"; // 应用

	/**
	 * Prepends the package name to each action, so ".phone.service.CALL_CHANGED" becomes
	 * "com.example.app.phone.service.CALL_CHANGED". Each further call prepends again, so call it
	 * once.
	 */
	public static void init(Context context){
		String NAME_BASE = context.getPackageName();

		ACTION_SIP_MEDIA_CHANGED = NAME_BASE + ACTION_SIP_MEDIA_CHANGED;
		ACTION_SIP_CALL_CHANGED = NAME_BASE + ACTION_SIP_CALL_CHANGED;

	}


	public static String ACTION_SIP_MEDIA_CHANGED = ".phone.service.MEDIA_CHANGED";
	public static String ACTION_SIP_CALL_CHANGED = ".phone.service.CALL_CHANGED";

	public static final int SILK_LEVEL = 4;
	// 网络质量
	public static final String NET_QUALITY = "1";

	// SIP 日志级别
	public static final String SIP_LOG_LEVEL = "6";

}
