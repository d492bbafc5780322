/*
 * Holds string action keys for health-information queries. The values are the exact strings used,
 * and several differ in wording from the constant names.
 */
package com.eltevex.health.api.constant.newbusiness;

public class HealthInfoResultServiceHTTPConstants {
	public static final String SEARCHHEALTHINFORESULT = "searchHealthInfoResult";
	public static final String SEARCHTESTBYACCOUNTANDDATE = "searchTestByAccountAndDate";
	public static final String SEARCHASSESBYACCOUNT = "searchAssesByAccount";
	public static final String SEARCHPRESE = "searchPrese";
	/**
	 * The string sent is searchCareByAccountAndDate, so search for that value, not the constant
	 * name, when tracing a request.
	 */
	public static final String SEARCHCARBYACCOUNTADNDATE = "searchCareByAccountAndDate";
	public static final String SEARCHTESTCLOUDBOXBYACCOUNTANDDATE = "searchTestNorsanixByAccountAndDate";
	public static final String SEARCHELEC = "searchElec";
	/**
	 * Its value is searchLocusByAccount, which the constant name does not show.
	 */
	public static final String SEARCHOTHERBYACCOUNT ="searchLocusByAccount";
	public static final String SEARCHDOCTORTELL ="searchDoctorTell";

}
