/*
 * Holds the version lookup path, searchNorsanixVersion/{userId}, and a server-time path that takes
 * no placeholder.
 */
package com.eltevex.health.api.constant.business;

/**
 *
 * @Description : 查询版本信息服务http常量类
 */
public class NorsanixVersionServiceHTTPConstants {

	// 参数：userId // 用户id
	public static final String PARAM_USERID = "userId";

	// 查询版本信息url
	public static final String URL = "searchNorsanixVersion/{" + PARAM_USERID + "}";

	public static final String SERVER_TIME = "getServerTime" ;

}
