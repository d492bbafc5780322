package com.eltevex.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

	/**
	 * Writes a date as "yyyy-MM-dd", the form CalendarDetailActivity splits into year, month and day.
	 */
	public static String dateToStr(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}
