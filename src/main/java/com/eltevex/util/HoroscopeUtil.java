/*
 * Fetches one day's calendar record from a web service on a background thread and delivers it
 * through an Android Handler. getData normalises the date and builds the URL, the worker reads the
 * whole response, and resolveHoro copies six fields of result.data into a HoroscopeEntity through
 * checkInfo. A message with what 1 carries the entity in obj; what 0 means the request or reading
 * failed.
 */
package com.eltevex.util;

import com.eltevex.constant.ServerAddress;
import android.os.Handler;
import android.os.Message;

import com.eltevex.entity.HoroscopeEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopeUtil {
	private static Thread weathTread;
	public static final String MAPKEY = "YOUR_JUHE_API_KEY";
	public static final String URL = "http://v.juhe.cn/calendar/day?date=";
	/**
	 * Parsing runs on the caller's thread, so a non-numeric part, or fewer than three "-" parts,
	 * throws before any thread starts.
	 */
	public static void getData(String date, final Handler handler) {
		// 月、日去掉前导零
		int month = Integer.valueOf(date.split("-")[1]);
		if (month<10) {
			month = month % 10;
		}
		int day = Integer.valueOf(date.split("-")[2]);
		if (day<10) {
			day = day % 10;
		}
		// Integer.valueOf already drops leading zeros, so "YYYY-03-05" becomes "YYYY-3-5".
		final String newDate = date.split("-")[0] +"-" + month +"-"+day ;

		weathTread = new Thread() {
			public void run() {
				try {
					String baiduUrl = ServerAddress.of(URL) + newDate + "&key=" + MAPKEY;
					StringBuffer strBuf = new StringBuffer();
					java.net.URL url = new URL(baiduUrl);
					URLConnection conn = url.openConnection();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(conn.getInputStream(),
									"utf-8"));
					String line = null;
					try {
						while ((line = reader.readLine()) != null) {
							strBuf.append(line + " ");
						}
					} finally {
						reader.close();
					}
					String result = strBuf.toString();
					HoroscopeEntity horoInf = resolveHoro(result);

					weathTread.interrupt();

					Message message = new Message();
					// A body that is not the expected JSON still arrives with what 1, because
					// resolveHoro returns null for it instead of throwing.
					message.what = 1;
					message.obj = horoInf;
					handler.sendMessage(message);
				} catch (Exception e) {
					// Network, encoding and I/O failures land here, and this message carries no
					// obj.
					weathTread.interrupt();
					Message message = new Message();
					message.what = 0;
					handler.sendMessage(message);
				}
			}
		};
		weathTread.start();
	}
	
	/**
	 * Returns null when the body is not JSON or lacks the result or data objects; a missing
	 * individual key only leaves that one field empty.
	 */
	private static HoroscopeEntity resolveHoro(String strPar) {
		HoroscopeEntity horoInf = new HoroscopeEntity();
		try {
			JSONObject dataOfJson = new JSONObject(strPar);
			
			JSONObject resultObj = dataOfJson.getJSONObject("result");
			JSONObject dataObj = resultObj.getJSONObject("data");
			// 忌
			String avoid = checkInfo(dataObj,"avoid");
			horoInf.setAvoid(avoid);
			
			// 属相
			String animalsYear = checkInfo(dataObj,"animalsYear");
			horoInf.setAnimalsYear(animalsYear);
			
			// 星期
			String weekday = checkInfo(dataObj,"weekday");
			horoInf.setWeekday(weekday);
			
			// 宜
			String suit = checkInfo(dataObj,"suit");
			horoInf.setSuit(suit);
			
			//农历年
			String lunarYear = checkInfo(dataObj,"lunarYear");
			horoInf.setLunarYear(lunarYear);
			
			// 农历月日
			String lunar = checkInfo(dataObj,"lunar");
			horoInf.setLunar(lunar);
			
		} catch (JSONException e) {
			horoInf = null;
		}
		return horoInf;
	}
	
	private static String checkInfo(JSONObject jsonObj, String infoStr) throws JSONException{
		String result;
		if (jsonObj.has(infoStr)) {
			result = jsonObj.getString(infoStr);
		} else {
			result = "";
		}
		return result;
	}
}
