package com.eltevex.health.api.constant.business;

/**
 * 
 * @Description : 查询版本信息服务http常量类
 */
public class KindshipVersionServiceHTTPConstants {

	// 参数：userId // 用户id
	public static final String USERID = "userId";

	// 查询最新版本url
	public static final String URL = "searchKindshipLatestVersion/{" + USERID + "}";

}
