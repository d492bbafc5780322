package com.calvavex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for order numbers.
 */
public class DateUtil {

	/**
	 * The date as "yyyyMMdd".
	 */
	public static String getStringYmd(Date date) {
		return new SimpleDateFormat("yyyyMMdd").format(date);
	}
}
