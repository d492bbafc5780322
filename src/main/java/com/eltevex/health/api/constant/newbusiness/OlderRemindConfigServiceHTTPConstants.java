/*
 * Holds three string action keys, for searching, saving and deleting remind settings.
 */
package com.eltevex.health.api.constant.newbusiness;

public class OlderRemindConfigServiceHTTPConstants {
	public static final String SEARCHREMINDBYCON = "searchRemindByCon";
	public static final String SAVEREMIND = "saveRemind";
	public static final String DELREMIND = "delRemind";

}
