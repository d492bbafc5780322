/*
 * Shared constants: paging sizes, default server and image base addresses, remote-control key
 * codes, PM2.5 bands with their air quality labels, and a map from screen class names to scene
 * codes that is filled once when the class loads.
 */
package com.eltevex.constant;

import java.util.HashMap;
import java.util.Map;

public class QMWDeitCommonConstant {
	public static final String HANDLE = "0";
	public static final String HOSPITIAL = "2";
	public static final String PAGESIZE = "30";
	public static final int HOMEPICPAGESIZE = 4;
	public static final int HOMEPAGESIZE = 6;
	public static final class Url{
		/**
		 * Each base address is passed through ServerAddress.of, and the resulting strings are
		 * fixed when the class loads.
		 */
		public static final String DEFAULTSERVICELOCATION = ServerAddress.of("http://203.0.113.10:8080/norsanix.server/");
		public static final String DEFAULTSERVERURL = ServerAddress.of("http://203.0.113.10:8081/LngyDev/");
		public static final String DEFAULTCARERURL = ServerAddress.of("http://203.0.113.10:8082/care-nursinghomes-1.0.0/");
		public static final String DEFAULTIMAGELOCATION_YY = ServerAddress.of("http://203.0.113.20:89/norsanix.resource/");
		public static final String DEFAULTIMAGELOCATION_YY1 = ServerAddress.of("http://203.0.113.10:8080/norsanix.resource/");
	}
	public static final class KeyCode{
		/**
		 * Values match Android KeyEvent codes: 19 to 22 are the directional pad, 66 enter, 4 back
		 * and 82 menu.
		 */
		public static final int up = 19;
		public static final int down = 20;
		public static final int left = 21;
		public static final int right = 22;
		public static final int ok = 66;
		public static final int retuurn = 4;
		public static final int menu = 82;
		//键盘码
		public static final int input = 118;//键盘
		/**
		 * Digit keys follow the Android codes, 7 for 0 through 16 for 9, so a digit equals its
		 * code minus 7; for example key5 is 12 and 12 - 7 = 5.
		 */
		public static final int key1 = 8;//1
		public static final int key2 = 9;//2
		public static final int key3 = 10;//3
		public static final int key4 = 11;//4
		public static final int key5 = 12;//5
		public static final int key6 = 13;//6
		public static final int key7 = 14;//7
		public static final int key8 = 15;//8
		public static final int key9 = 16;//9
		public static final int key0 = 7;//0
		public static final boolean backvideo = false;//存放焦点的入口
		/**
		 * 是否可用标识启用
		 */
		public static final boolean canUser1 = false;
		public static final boolean canUse = true;
	}
	/***
	 * 天气状态
	 */
	public static final class WeatherPm{
		/***
		 * PM2.5的值
		 */
		public static final int ONESTART = 0;
		/**
		 * Each band is a closed range from START to END and pairs with the RESULT of the same
		 * rank; for example a reading of 75 lies between TWOSTART 51 and TWOEND 100 and pairs with
		 * TWORESULT, meaning good.
		 */
		public static final int ONEEND = 50;
		public static final int TWOSTART = 51;
		public static final int TWOEND = 100;
		public static final int THREESTART = 101;
		public static final int THREEEND = 150;
		public static final int FOURSTART = 151;
		public static final int FOUREND = 200;
		public static final int FIVESTART = 201;
		public static final int FIVEEND = 300;
		public static final int SIXSTART = 300;
		public static final String ONERESULT = "优";
		public static final String TWORESULT = "良";
		public static final String THREERESULT = "轻度污染";
		public static final String FOURERESULT = "中度污染";
		public static final String FIVERESULT = "重度污染";
		public static final String SIXRESULT = "严重污染";
		
	}
	
	/**
	 * 活动类型 
	 */
	public static final Map<String,String > sceneMap=new HashMap<String, String>();
	static{
		// Filled once in the static initializer; keys are fully qualified activity class names,
		// values are scene codes, and a class not listed makes get return null.
		sceneMap.put("com.eltevex.ui.MainMenuActivity", "SCENCE_FIRST_HOME");
		sceneMap.put("com.eltevex.ui.HomeActivity", "SCENCE_HOME");
		sceneMap.put("com.eltevex.ui.HealthcarehospitalActivity", "SCENCE_HELTH_CENTER");
		//广场活动
		sceneMap.put("com.eltevex.ui.SquareActivity", "SCENCE_SQUARE_COUNT");
		//社团活动
		sceneMap.put("com.eltevex.ui.PublishActivity", "SCENCE_MAGAZINE_COUNT");
		//附近活动
		sceneMap.put("com.eltevex.ui.ActivityNearby", "SCENCE_ACTIVITY_CENTER");
		sceneMap.put("com.eltevex.ui.GrandTheaterActivity", "SCENCE_THEATRE_COUNT");
		
	}
}
