package com.eltevex.constant;

/**
 * These strings are the keys themselves. Changing a value leaves anything saved under the old
 * string unreachable.
 */
public class ShareConstant {
	public static final String CLASSNAME = "className";//当前
	/*---登录相关---*/
	public static final String LOGINSCORECOUNT = "LoginScoreCount";//积分
	public static final String LOGINDATE = "LoginDate";//记录的日期
	public static final String LOGINTIME = "LoginTime";//记录当前的时间
	public static final String LOGINLONG = "LoginLong";//记录当前的登录的等级
	/*---定位相关---*/
	public static final String LATITUDEKEY = "latitude";//纬度
	public static final String LONGITUDEKEY = "longitude";//经度
	public static final String COUNTYNAMEKEY = "countyName";//县名称
	public static final String CITYNAMEKEY = "cityName";//市名称
	/*--天气--*/
	public static final String WEATHER = "cityWeater";//天气
	/**
	 * Formed as the WEATHER key plus "_date".
	 */
	public static final String WEATHERDATE = "cityWeater_date";//天气日期
	/*--日历--*/
	public static final String CANCLEID = "calendarId";//取消的日历序号
	public static final String HOROSCOPE = "horoscope";//生肖
	/*--老人--*/
	public static final String OLDER = "OLDER";//老人主题
	/*--要注册的老人编码--*/
	public static final String REGOLDER = "regOlder";
	/**老人集合**/
	public static final String OLDERLIST = "olderList";
	/*--老人预警时间--*/
	public static final String OLDERWARNINGTIMER = "olderWarningTimer";//老人预警时间
	/*--老人预警内容--*/
	public static final String OLDERWARNING = "liveDayKey";//老人预警内容
}
