package com.eltevex.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on amounts written as strings.
 */
public class CalCommonUtil {

	/**
	 * a * b rounded half-up to scale places, e.g. ("12.5", "3", 2) gives "37.50".
	 */
	public static String doMultipy(String a, String b, int scale) {
		return new BigDecimal(a).multiply(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * a + b rounded half-up to scale places.
	 */
	public static String doAdd(String a, String b, int scale) {
		return new BigDecimal(a).add(new BigDecimal(b)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * -1, 0 or 1 as a is less than, equal to or greater than b by value ("2.0" equals "2").
	 */
	public static int doCompare(String a, String b) {
		return new BigDecimal(a).compareTo(new BigDecimal(b));
	}
}
