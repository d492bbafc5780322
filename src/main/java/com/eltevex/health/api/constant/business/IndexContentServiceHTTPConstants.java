/*
 * Holds paths for health content and adverts. Each pairs a list path with a single-item path that
 * takes an {id} placeholder, such as seachAd/{id}.
 */
package com.eltevex.health.api.constant.business;

public class IndexContentServiceHTTPConstants {

	public class Content{
		//获取健康知识内容接口
		public static final String CONTENT_ID = "id";
		public static final String CONTENT_URL = "seachContent";
		public static final String ONE_CONTENT_URL = "seachContent/{"+CONTENT_ID+"}";
	}

	public class Ad{
		//获取广告接口
		public static final String AD_ID = "id";
		public static final String AD_URL = "seachAd";
		public static final String ONE_AD_URL = "seachAd/{"+AD_ID+"}";
	}
}
