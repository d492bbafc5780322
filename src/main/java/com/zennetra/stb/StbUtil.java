/*
 * Reads the box's hardware and feature settings from Android system properties and normalises
 * them, writes back two persistent standby settings, and offers reflection helpers that find and
 * call a method by name. Read-only ro.* keys describe the build. getStbType and getCaType turn
 * out-of-range integers into -1, while the boolean getters fall back to false when a key is
 * absent. The invoke overloads all funnel into the four-argument form, which uses getMethod to
 * search the receiver's class hierarchy.
 */
package com.zennetra.stb;

import android.os.SystemProperties;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * 工具类
 */

public class StbUtil {
	private final static String TAG = "StbUtil";
	
	private static boolean DEBUG = false;
	
	/**
	 * getStbType accepts only values 0 to 2 from the property. Anything else, including an unset
	 * property read as -1, is logged and reported as STB_TYPE_UNKNOWN.
	 */
	public static final int STB_TYPE_CABLE = 0;
	public static final int STB_TYPE_SATELLITE = 1;	
	public static final int STB_TYPE_TERRESTRIAL = 2;
	public static final int STB_TYPE_OTT = 3;
	public static final int STB_TYPE_UNKNOWN = -1;
	
	/**
	 * getCaType accepts 0 through 15 and maps any other value to CA_TYPE_UNKNOWN, so a new code
	 * needs both a constant here and a wider range check there.
	 */
	public static final int CA_TYPE_NULL			= 0;
	public static final int CA_TYPE_IRDETO		= 1;
	public static final int CA_TYPE_QHTF			= 2;
	public static final int CA_TYPE_CTI				= 3;
	public static final int CA_TYPE_NDS				= 4;
	public static final int CA_TYPE_BETACRYPT	= 5;
	public static final int CA_TYPE_VIACCESS	= 6;
	public static final int CA_TYPE_SECA			= 7;
	public static final int CA_TYPE_NAGRA			= 8;
	public static final int CA_TYPE_CONAX			= 9;
	public static final int CA_TYPE_SMSX			= 10;
	public static final int CA_TYPE_HTDM			= 11;
	public static final int CA_TYPE_LATENS		= 12;
	public static final int CA_TYPE_DVN				= 13;
	public static final int CA_TYPE_COMVENIENT	= 14;
	public static final int CA_TYPE_IUC				= 15;	
	public static final int CA_TYPE_UNKNOWN			= -1;
	
		
	public final static String PROPERTY_KEY_STB_TYPE 					= "ro.stb.type";
	public final static String PROPERTY_KEY_STB_CA_TYPE 				= "ro.stb.ca.type";
	public final static String PROPERTY_KEY_STB_REGION_NAME 		= "ro.stb.region.name";
	public final static String PROPERTY_KEY_STB_NET_IFNAME 			= "ro.stb.net.ifname";
	public final static String PROPERTY_KEY_STB_NET_WIFINAME	 	= "ro.stb.net.haswifi";
	public final static String PROPERTY_KEY_STB_PIP_TYPE 				= "ro.stb.pip.type";
	public final static String PROPERTY_KEY_STB_MCU_STANDBY 		= "ro.stb.mcu.standby";
	public final static String PROPERTY_KEY_STB_SLEEP_STANDBY 	= "ro.stb.sleep.standby";
	public final static String PROPERTY_KEY_STB_NVOD_TYPE 			= "ro.stb.nvod.type";
	public final static String PROPERTY_KEY_STB_PVR_TYPE 				= "ro.stb.pvr.type";
	public final static String PROPERTY_KEY_STB_SUBTITLE_TYPE 	= "ro.stb.subtitle.type";
	public final static String PROPERTY_KEY_STB_TELTEXT_TYPE 		= "ro.stb.teltext.type";
	public final static String PROPERTY_KEY_STB_CAPTION_TYPE 		= "ro.stb.caption.type";
	
	/**
	 * Keys with the persist prefix are kept by Android across reboots. These two are the only keys
	 * this class writes.
	 */
	public final static String PROPERTY_KEY_STB_STANDBY_TYPE			= "persist.sys.stb.standby.type";
	public final static String PROPERTY_KEY_STB_AUTO_STANDBY_TIME	= "persist.sys.stb.standby.time";
	
	public final static String STB_ACTION_AUTO_STANDBY_TIME	= "stb.action.AUTO_STANDBY_TIME";
	
	public final static String STB_ACTION_CALL_STANDBY_WAKEUP	= "stb.action.CALL_STANDBY_WAKEUP";
	public final static String STB_ACTION_NOTIFY_STANDBY_WAKEUP	= "stb.action.NOTIFY_STANDBY_WAKEUP";

	public final static String STB_ACTION_CALL_PIP_SWITCH	= "stb.action.CALL_PIP_SWITCH";
	public final static String STB_ACTION_NOTIFY_HDMI_EVENT	= "stb.action.NOTIFY_HDMI_EVENT";

		
	public enum AdvertType {
		SKYWORTH,
		RUJIA,
	}
	
	public static AdvertType ADVERT_TYPE = AdvertType.SKYWORTH;
	
	public static int getStbType() {
		int stbType = SystemProperties.getInt(PROPERTY_KEY_STB_TYPE, STB_TYPE_UNKNOWN);
		
		if(stbType<STB_TYPE_CABLE || stbType>STB_TYPE_TERRESTRIAL) {
			Log.e(TAG, "Find unknown stb type:" + stbType);
			stbType = STB_TYPE_UNKNOWN;
		}
		
		return stbType;
	}
	
	public static int getCaType() {		
		int caType = SystemProperties.getInt(PROPERTY_KEY_STB_CA_TYPE, CA_TYPE_UNKNOWN);
		
		if(caType < CA_TYPE_NULL || caType > CA_TYPE_IUC) {
			Log.e(TAG, "Find unknown CA type:" + caType);
			caType = CA_TYPE_UNKNOWN;
		}
		
		return caType;
	}
		
	public static String getNetIfName() {
		return "eth0";
	}
	
	/**
	 * Returns the raw property string, or "0" when the property is unset.
	 */
	public static String getNetWifiName() {
		return  SystemProperties.get(PROPERTY_KEY_STB_NET_WIFINAME, "0");
	}
	
	public static String getRegionName() {
		return  SystemProperties.get(PROPERTY_KEY_STB_REGION_NAME, "0");
	}

	/**
	 * The PIP property is a bit mask: value 2 marks DVB PIP and value 1 plain PIP, so 3 enables
	 * both and 2 enables only this one. Out-of-range values are logged but still masked, so 6
	 * still reports true here.
	 */
	public static boolean isSupportDvbPIP() {	
		int Value = SystemProperties.getInt(PROPERTY_KEY_STB_PIP_TYPE, 0);
		if (Value < 0 || Value > 3) {
			Log.e(TAG, "Bad " + PROPERTY_KEY_STB_PIP_TYPE + ":" + Value);
		}
		return ((Value&2) == 2);
	}
	
	/**
	 * Uses the same mask as isSupportDvbPIP: 1 or 3 yields true, while 0 or 2 yields false.
	 */
	public static boolean isSupportPIP() {	
		int Value = SystemProperties.getInt(PROPERTY_KEY_STB_PIP_TYPE, 0);
		if (Value < 0 || Value > 3) {
			Log.e(TAG, "Bad " + PROPERTY_KEY_STB_PIP_TYPE + ":" + Value);
		}
		return ((Value&1) == 1);
	}
	
	public static boolean isSupportMcuStandby() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_MCU_STANDBY, false);
		return bSupport;
	}
	public static boolean isSupportSleepStandby() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_SLEEP_STANDBY, false);
		return bSupport;
	}
	public static boolean isSupportNVOD() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_NVOD_TYPE, false);		
		return bSupport;
	}
	
	public static boolean isSupportPVR() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_PVR_TYPE, false);		
		return bSupport;
	}
	
	public static boolean isSupportSUBT() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_SUBTITLE_TYPE, false);		
		return bSupport;
	}
	
	public static boolean isSupportTTX() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_TELTEXT_TYPE, false);		
		return bSupport;
	}
	
	public static boolean isSupportCaption() {
		boolean bSupport = SystemProperties.getBoolean(PROPERTY_KEY_STB_CAPTION_TYPE, false);		
		return bSupport;
	}
	
	public static boolean getPropertyStandbyType() {
		boolean bStandby = SystemProperties.getBoolean(PROPERTY_KEY_STB_STANDBY_TYPE, false);		
		return bStandby;
	}
	/**
	 * Writes the literal strings true or false, so getPropertyStandbyType reads the same value
	 * back through getBoolean.
	 */
	public static void setPropertyStandbyType(boolean bStandby) {
		if(bStandby)
			SystemProperties.set(PROPERTY_KEY_STB_STANDBY_TYPE, "true");
		else
			SystemProperties.set(PROPERTY_KEY_STB_STANDBY_TYPE, "false");
	}
	
	public static int getPropertyAutoStandbyTime() {		
		return SystemProperties.getInt(PROPERTY_KEY_STB_AUTO_STANDBY_TIME, 0);
	}
	/**
	 * Stored as a decimal string. getPropertyAutoStandbyTime parses it back and returns 0 when the
	 * property is unset.
	 */
	public static void setPropertyAutoStandbyTime(int value) {
		SystemProperties.set(PROPERTY_KEY_STB_AUTO_STANDBY_TIME, Integer.toString(value));
	}

	/**
	 * 反射机制，根据类、方法名和参数类型查找方法，找不到时依次查找父类
	 * */
	public static Method getMethod(Class cls, String methodName, Class[] paramTypes) throws Exception {
		// Searches first for a method declared directly in cls with any access, then for a public
		// method that cls inherits, then repeats the search on the superclass. Returns null once
		// the hierarchy is exhausted rather than throwing.
		Method method = null;
		try {
			method = cls.getDeclaredMethod(methodName, paramTypes);
		} catch (NoSuchMethodException e) {
			try {
				method = cls.getMethod(methodName, paramTypes);
			} catch (NoSuchMethodException ee) {
				// Recursion stops at a class whose superclass is null, such as Object.
				if (cls.getSuperclass() != null) {
					method = getMethod(cls.getSuperclass(), methodName,
							paramTypes);
				}
			}
		}
		return method;
	}

	/**
	 * 调用方法，根据对象，对象的方法名，参数的类型，参数的值
	 * */
	public static Object invoke(Object receiver, String methodName,
			Class[] paramTypes, Object[] paramValues) {
		try {
			Method m = getMethod(receiver.getClass(), methodName, paramTypes);
			// setAccessible lets private and protected methods found by getMethod be called. Any
			// failure reaches the caller as an unchecked RuntimeException: a null result from
			// getMethod, an argument mismatch, or an exception thrown by the target and wrapped as
			// InvocationTargetException.
			m.setAccessible(true);
			return m.invoke(receiver, paramValues);

		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 调用方法，根据对象，对象的方法名，参数的类型
	 * */
	public static Object invoke(Object receiver, String methodName,
			Class[] paramTypes) {
		// Passes an empty argument array, so the call succeeds only if paramTypes also describes a
		// method with no parameters.
		return invoke(receiver, methodName, paramTypes, new Object[] {});
	}

	/**
	 * 调用无参方法，根据对象，对象的方法名
	 * */
	public static Object invoke(Object receiver, String methodName) {
		// Shorthand for calling a method of any access that takes no parameters.
		return StbUtil.invoke(receiver, methodName, new Class[] {}, new Object[] {});
	}
}
