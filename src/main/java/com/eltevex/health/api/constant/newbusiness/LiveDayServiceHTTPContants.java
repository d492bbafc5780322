/*
 * Holds string action keys for day-calendar queries and updates. Some values carry a By-id suffix
 * or wording that the constant names leave out.
 */
package com.eltevex.health.api.constant.newbusiness;

public class LiveDayServiceHTTPContants {
	public static final String SEARCHBYMONTHANDUSERID = "searchByMonthAndUserId";
	public static final String SEARCHBYTIMERANDUSERID = "searchByTimerAndUserId";
	/**
	 * The value is modifyFlagById, not modifyFlag.
	 */
	public static final String MODIFYFLAG = "modifyFlagById";
	public static final String MODIFYSTATUSBYID = "modifyStatusById";
	/**
	 * The value reads searchListByMonthAndUserId.
	 */
	public static final String SEARCHBLISTYMONTHANDUSERID = "searchListByMonthAndUserId";
	public static final String SEARCHPUSH = "searchPushInfo";
	public static final String SEARCHPUSHNOTIMER = "searchPushInfoNoTimer";

}
