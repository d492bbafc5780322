/*
 * Reports whether the music playback service is among the running services that the
 * ActivityManager returns.
 */
package com.eltevex.util;

import android.app.ActivityManager;
import android.content.Context;

import com.eltevex.application.MusicAudioService;

import java.util.List;

public class ServiceTools {
	// 音乐服务的类名
	private static String LOG_TAG = MusicAudioService.class.getName();

	// 判断音乐服务是否正在运行
	public static boolean isServiceRunning(Context context) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every entry, with no cap.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		// Matches on the fully qualified class name held in LOG_TAG; an empty list gives false.
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			if (info.service.getClassName().equals(LOG_TAG)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}
}
