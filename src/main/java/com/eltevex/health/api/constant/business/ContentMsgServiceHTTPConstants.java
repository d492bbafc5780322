package com.eltevex.health.api.constant.business;

/**
 * 信笺业务服务http常量类
 *
 */
public class ContentMsgServiceHTTPConstants {

	// /////////////////////////////查询信笺信息接口define///////////////////////////////////////////////////
	public static final class ContentMsgSearchByIdServiceHTTPConstants {
		// 请求url
		public static final String URL = "searchContentMsg";
	}

	// /////////////////////////////新增信笺信息接口define///////////////////////////////////////////////////
	public static final class contentMsgInsertServiceHTTPConstants {
		// 接口请求url
		public static final String URL = "insertContentMsg";
	}

	// /////////////////////////////修改信笺信息接口define///////////////////////////////////////////////////
	public static final class contentMsgModifyServiceHTTPConstants {
		// 接口请求url
		public static final String URL = "modifyContentMsg";
	}
}
