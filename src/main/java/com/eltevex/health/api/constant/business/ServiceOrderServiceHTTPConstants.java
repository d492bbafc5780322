/*
 * Holds nursing-service order endpoints in one nested class. One template fetches today's orders
 * by account, and an existence check combines the account, its id number and a service item.
 */
package com.eltevex.health.api.constant.business;

public class ServiceOrderServiceHTTPConstants {
	
	/**
	 * 查询今日护理服务订单
	 * 
	 *
	 */
	public static final class ServiceOrderSearch {
		public final static String URL = "searchUserTodayOrder/{order_account}";
		
		public final static String ORDER_ACCOUNT = "order_account";
		
		public final static String ORDER_ACCOUNT_ID_NO = "order_account_id_no";
		
		public final static String SERVICE_ITEM_ID = "service_item_id";
		
		/**
		 * The segment order is order_account, order_account_id_no, service_item_id, matching the
		 * three keys above.
		 */
		public final static String CHECKNURSINGCARECOREORDEREXIST_URL = "checkNursingCareCoreOrderExist/{order_account}/{order_account_id_no}/{service_item_id}";
	}
	
}
