/*
 * Holds the path for the health information list. The parameter constants hold type and
 * contentType, so URL resolves to searchHealthInfo/{type}/{contentType}/{currentPage}/{pageSize}.
 */
package com.eltevex.health.api.constant.business;

public class HealthInfoServiceHTTPConstants {

	// 请求健康资讯列表－url
	// 参数：typeId-分类id，contentTypeId-内容分类id，currentPage-当前页，pageSize-每页总数
	public static final String PARAM_TYPEID = "type";
	public static final String PARAM_CONTENTTYPEID = "contentType";
	public static final String PARAM_CURRENTPAGE = "currentPage";
	public static final String PARAM_PAGESIZE = "pageSize";
	public static final String URL = "searchHealthInfo/{" + PARAM_TYPEID + "}/{"
			+ PARAM_CONTENTTYPEID + "}/{" + PARAM_CURRENTPAGE + "}/{" + PARAM_PAGESIZE
			+ "}";
}
