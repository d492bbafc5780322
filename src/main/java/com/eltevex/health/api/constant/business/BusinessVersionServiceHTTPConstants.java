package com.eltevex.health.api.constant.business;

/**
 *
 * @Description : 查询版本信息服务http常量类
 */
public class BusinessVersionServiceHTTPConstants {

	// 参数：userId // 用户id
	public static final String PARAM_USERID = "userId";

	// 查询版本信息url
	public static final String URL = "searchBusinessVersion/{" + PARAM_USERID + "}";

}
