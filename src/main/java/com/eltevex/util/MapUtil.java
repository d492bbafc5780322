/*
 * Fetches the current weather for a city name on a background thread and reports it to a Handler.
 * The worker reads the whole response, and resolveWeatherInf turns it into a WeatherEntity holding
 * one WeatherDetailEntity for today. That entry carries the city, PM2.5 and its air-quality band,
 * the weekday and current temperature cut from the date text, a reordered temperature range, and
 * the weather, pictures and wind. A message with what 1 carries the entity, which may be null;
 * what 0 reports any exception, including errors raised while parsing.
 */
package com.eltevex.util;

import com.eltevex.constant.ServerAddress;
import android.os.Handler;
import android.os.Message;

import com.eltevex.entity.WeatherDetailEntity;
import com.eltevex.entity.WeatherEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapUtil {
	private static Thread weathTread;
	public static final String MAPKEY = "YOUR_BAIDU_MAP_AK";

	public static void getWeatherInform(final String cityName, final Handler handler) {
		weathTread = new Thread() {
			public void run() {
				try {
					// The city is URL-encoded as UTF-8 so that non-ASCII names survive in the
					// query string.
					String baiduUrl = ServerAddress.of("http://api.map.baidu.com/telematics/v3/weather?location=") + URLEncoder.encode(cityName,"utf-8") + "&output=json&ak="
							+ MAPKEY;
					StringBuffer strBuf = new StringBuffer();
					java.net.URL url = new URL(baiduUrl);
					URLConnection conn = url.openConnection();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(conn.getInputStream(),
									"utf-8"));
					try {
						String line = null;
						while ((line = reader.readLine()) != null) {
							strBuf.append(line + " ");
						}
					} finally {
						reader.close();
					}
					String result = strBuf.toString();
					WeatherEntity weatherInf = resolveWeatherInf(result);

					weathTread.interrupt();

					Message message = new Message();
					message.what = 1;
					message.obj = weatherInf;
					handler.sendMessage(message);
				} catch (Exception e) {
					// Besides network errors, this also catches NumberFormatException and
					// StringIndexOutOfBoundsException thrown from resolveWeatherInf, since that
					// method handles only JSONException.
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
	 * A non-zero error field yields null. Any JSONException instead returns the entity created on
	 * entry, on which setWeatherInfs has not been called.
	 */
	private static WeatherEntity resolveWeatherInf(String strPar) {
		WeatherEntity weatherInf = new WeatherEntity();
		try {
			JSONObject dataOfJson = new JSONObject(strPar);

			int errorCode = dataOfJson.getInt("error");
			if (errorCode != 0) {
				// 若错误代码不为0，直接返回空
				weatherInf = null;
				return weatherInf;
			} else {
				String weatherUpdataTime = checkInfo( dataOfJson,"date");

				JSONArray jsonResultsArr = dataOfJson.getJSONArray("results");
				JSONObject jsonResults0Obj = jsonResultsArr
						.getJSONObject(0);
				
				// 定位城市
				String location = checkInfo(jsonResults0Obj,"currentCity");
				
				String pm25 = checkInfo(jsonResults0Obj,"pm25");
				int pmTwoPointFive = 0; // 无数据时为0
				// An absent or empty pm25 leaves the value at 0, which falls in the first band.
				if (pm25==null || "".equals(pm25)) {
					
				}else {
					pmTwoPointFive = Integer.valueOf(pm25);
				}
				String pmTwoPointFiveDesc;
				// The bands are inclusive, so 120 gives 轻度污染; values above 300, and any negative
				// value, fall through to the last band.
				if (pmTwoPointFive >= 0 && pmTwoPointFive <= 50) {
					pmTwoPointFiveDesc = "优";
				} else if (51 <= pmTwoPointFive && pmTwoPointFive <= 100) {
					pmTwoPointFiveDesc = "良";
				} else if (101 <= pmTwoPointFive && pmTwoPointFive <= 150) {
					pmTwoPointFiveDesc = "轻度污染";
				} else if (151 <= pmTwoPointFive && pmTwoPointFive <= 200) {
					pmTwoPointFiveDesc = "中度污染";
				} else if (201 <= pmTwoPointFive && pmTwoPointFive <= 300) {
					pmTwoPointFiveDesc = "重度污染";
				} else {
					pmTwoPointFiveDesc = "严重污染";
				}

				// 定义一个可以存放4条数据的数组
				WeatherDetailEntity[] oneDayWeatherInfS = new WeatherDetailEntity[4];

				WeatherDetailEntity oneDayWeatherInf;
				// The loop runs once and fills only slot 0 of the four-slot array. Slots 1 to 3
				// stay null, so readers of the array must skip null entries.
				for (int n = 0; n < 1; n++) {
					// 获取当天的天气信息
					JSONObject todayDayWeatherinfo = jsonResultsArr
							.getJSONObject(0).getJSONArray("weather_data")
							.getJSONObject(0);

					// 存放一天的天气信息
					oneDayWeatherInf = new WeatherDetailEntity();
					oneDayWeatherInf.setDate(weatherUpdataTime);
					
					// 日期+星期，转换为:星期,当前温度
					String dayData = checkInfo(todayDayWeatherinfo,"date");
					if (dayData==null || "".equals(dayData)) {
						
					}else {
						// Takes the first two characters as the weekday; non-empty text shorter
						// than that throws out of this method.
						String weekDay = dayData.substring(0, 2);
						oneDayWeatherInf.setWeek(weekDay);

						// The current temperature is the text between the full-width colon and the
						// closing parenthesis, so "(...：12℃)" gives "12℃". A colon with no ")"
						// after it makes substring throw.
						int beginIndex = dayData.indexOf("：");
						int endIndex = dayData.indexOf(")");
						if (beginIndex > -1) {
							String nowTem = dayData.substring(beginIndex + 1,
									endIndex);
							oneDayWeatherInf.setTempertureNow(nowTem);
						} else {
							// 没有当前温度
							oneDayWeatherInf.setTempertureNow(" ");
						}
					}

					// 温度，低温在前
					String tempOfDay = checkInfo(todayDayWeatherinfo,"temperature");
					if (tempOfDay==null || "".equals(tempOfDay)) {
						
					}else {
						// 去除温度符号
						tempOfDay = tempOfDay.replace("℃", "");
					}
					// Only a range written with " ~ " is reordered and gets its ℃ back; a single
					// value stays without the unit. If CalCommonUtil.doCompare returns -1 the
					// order is kept, and any other result swaps the ends, so "15 ~ 5℃" becomes "5
					// ~ 15℃" unless the compare returns -1.
					if (tempOfDay.indexOf(" ~ ")!=-1) {
						String[] tempArray = tempOfDay.split(" ~ ");
						if (CalCommonUtil.doCompare(tempArray[0], tempArray[1])==-1) {
							tempOfDay = tempArray[0] + " ~ " + tempArray[1] +"℃";
						}else {
							tempOfDay = tempArray[1] + " ~ " + tempArray[0] +"℃";
						}
					}
					oneDayWeatherInf.setTempertureOfDay(tempOfDay);

					// 天气
					String weather = checkInfo(todayDayWeatherinfo,"weather");
					oneDayWeatherInf.setWeather(weather);

					// 天气图片
					String dayPictureUrl = checkInfo(todayDayWeatherinfo,"dayPictureUrl");
					oneDayWeatherInf.setPicture(dayPictureUrl);
					
					String nightPictureUrl = checkInfo(todayDayWeatherinfo,"nightPictureUrl");
					oneDayWeatherInf.setNightPictureUrl(nightPictureUrl);					

					// 风速
					String wind = checkInfo(todayDayWeatherinfo,"wind");
					oneDayWeatherInf.setWind(wind);
					
					oneDayWeatherInf.setLocation(location);
					oneDayWeatherInf.setPmTwoPointFive(pmTwoPointFive);
					oneDayWeatherInf.setPmTwoPointFiveDesc(pmTwoPointFiveDesc);

					oneDayWeatherInfS[n] = oneDayWeatherInf;
					
				}
				weatherInf.setWeatherInfs(oneDayWeatherInfS);
			}

		} catch (JSONException e) {

		}
		return weatherInf;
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
