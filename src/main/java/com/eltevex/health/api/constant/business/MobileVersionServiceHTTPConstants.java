/*
 * Holds the single fixed path of the mobile version lookup, which takes no path values.
 */
package com.eltevex.health.api.constant.business;

public class MobileVersionServiceHTTPConstants {
	public final static String URL = "searchMobileVersion";
}
