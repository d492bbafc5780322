package com.eltevex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date strings: today in a given format, reformatting a server time, adding minutes or days.
 */
public class DateUtil {
	// Server times come as "yyyy-MM-dd HH:mm:ss", sometimes without seconds or time.
	private static final String[] TIME_FORMATS = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" };

	public static String getCurretDay(String fmt) {
		return new SimpleDateFormat(fmt).format(new Date());
	}

	/**
	 * Reformats a server time into fmt, e.g. "2017-03-05 08:30:00" with "yyyy-MM-dd" gives
	 * "2017-03-05". A time that none of the server formats reads is returned unchanged.
	 */
	public static String changeTime(String time, String fmt) {
		for (String in : TIME_FORMATS) {
			try {
				Date date = new SimpleDateFormat(in).parse(time);
				return new SimpleDateFormat(fmt).format(date);
			} catch (ParseException e) {
				// try the next format
			}
		}
		return time;
	}

	/**
	 * Adds minutes to a time written in fmt, e.g. "2017-03-05 08:30" plus 5 gives "2017-03-05 08:35".
	 */
	public static String getEndTimeByMinute(String time, String fmt, int minute) {
		return add(time, fmt, Calendar.MINUTE, minute);
	}

	/**
	 * Adds days to a date written in fmt, e.g. "2017-03-31" plus 1 gives "2017-04-01".
	 */
	public static String getEndTimeByDay(String time, int day, String fmt) {
		return add(time, fmt, Calendar.DAY_OF_MONTH, day);
	}

	private static String add(String time, String fmt, int field, int amount) {
		SimpleDateFormat format = new SimpleDateFormat(fmt);
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(format.parse(time));
		} catch (ParseException e) {
			return time;
		}
		calendar.add(field, amount);
		return format.format(calendar.getTime());
	}
}
