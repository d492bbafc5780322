/*
 * Holds the older-app version lookup path, whose only {userId} segment is named by PARAM_USERID.
 */
package com.eltevex.health.api.constant.business;

public class OlderAppVersionServiceHTTPConstants {
	public final static String URL = "searchOlderVersion/{userId}";
	
	public final static String PARAM_USERID = "userId";
	
}
