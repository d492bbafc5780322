/*
 * Holds the path for health tools, which resolves to searchHealthTool/{account}.
 */
package com.eltevex.health.api.constant.business;

public class HealthToolServiceHTTPConstants {

	// 参数：account-用户帐号
	public static final String PARAM_ACCOUNT = "account";
	// 请求健康工具url
	public static final String URL = "searchHealthTool/{" + PARAM_ACCOUNT + "}";
}
