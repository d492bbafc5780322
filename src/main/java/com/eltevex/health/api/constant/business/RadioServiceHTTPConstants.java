/*
 * Holds the radio lookup template, whose two segments are named by PARAM_VIDIOTYPE (radioType) and
 * PARAM_ACCOUNT.
 */
package com.eltevex.health.api.constant.business;

public class RadioServiceHTTPConstants {
	public final static String URL = "searchRadio/{radioType}/{account}";
	
	public final static String PARAM_VIDIOTYPE = "radioType";
	public final static String PARAM_ACCOUNT = "account";
}
