/*
 * Holds the action key that starts the lottey flow and a nested holder for the save path and its
 * placeholder names.
 */
package com.eltevex.health.api.constant.newbusiness;

public class LotteyServiceHTTPConstants {
	public final static String INITURL = "initLottey";

	public final static class UserLottey {
		public final static String USERACCOUNT = "userAccount";
		public final static String STARTTIME = "startTime";
		public final static String SIGN = "sign";
		/**
		 * Expands to saveUrl/{startTime}/{userAccount}/{sign}, so renaming any of the three names
		 * above changes the placeholders in this template.
		 */
		public final static String SAVEURL = "saveUrl/{" + STARTTIME + "}/{"
				+ USERACCOUNT + "}/{" + SIGN + "}";
	}
}
