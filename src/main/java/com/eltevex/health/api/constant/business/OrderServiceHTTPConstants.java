/*
 * Groups order endpoint paths, with each nested final class bundling one template and the key
 * constants for its segments, for example OrderPay.URL with OrderPay.ORDER_ID. The nested classes
 * are static and share no state. The key name ORDER_USER_ACCOUNT holds different values in
 * different classes: "userId", "account" or "order_user_account". A key must therefore be taken
 * from the same class as its template.
 */
package com.eltevex.health.api.constant.business;

public class OrderServiceHTTPConstants {
	public final static String SEARCH_PROPERTY = "searchPayPerproty";
	/**
	 * The {orderId} segment pairs with PARAM_ORDER_RETURN just below.
	 */
	public final static String ORDER_RETURN = "order_return/{orderId}";
	public final static String PARAM_ORDER_RETURN = "orderId";
	
	/**
	 * 根据用户ID和订单日期获取到特定时间段下订单，分为三类，一种为的时间段在date之前，目前只有一种类型1，另一种的为时间段在date之后，包含date这天，对应的type分别为2、3
	 * 
	 *
	 */
	public static final class OrderSearch {
		/**
		 * The segments are userId, type and date in that order; for instance userId 42 and type 2
		 * give seacherorderByUserid/42/2/ followed by the date value.
		 */
		public final static String URL = "seacherorderByUserid/{userId}/{type}/{date}";
		
		public final static String ORDER_USER_ACCOUNT = "userId";
		public final static String DATE_TYPE = "type";
		public final static String ORDER_DATE = "date";
	}

	/**
	 *根据用户账号获得分页后的订单信息
	 *
	 */
	public static final class OrderSearchByAccount {
		/**
		 * With account abc, page 1 and size 20 this becomes seacherorderByAccount/abc/1/20.
		 */
		public final static String URL = "seacherorderByAccount/{account}/{currentPage}/{pageSize}";
		
		public final static String ORDER_USER_ACCOUNT = "account";
		public final static String PARAM_PAGESIZE="pageSize";
		public final static String PARAM_CURRENTPAGE="currentPage";
	}
	
	/**
	 * 根据用户账号和日期类型获取订单
	 * 
	 *
	 */
	public static final class OrderSearchByAccountAndType {
		/**
		 * Takes the type code but no date segment, unlike OrderSearch.URL.
		 */
		public final static String URL = "searchOrderByUserIdAndDate/{account}/{type}";
		
		public final static String ORDER_USER_ACCOUNT = "account";
		public final static String DATE_TYPE = "type";
	}
	
	
	/**
	 * 根据老人账号查询订单
	 * 
	 *
	 */
	public static final class SearchOrderByUserAccountDY {
		/**
		 * Both the placeholder and the key are snake_case, so the key value must stay
		 * order_user_account.
		 */
		public final static String URL = "searchorderbyuseraccountdy/{order_user_account}";
		
		public final static String ORDER_USER_ACCOUNT = "order_user_account";
	}
	
	/**
	 * 根据用户账号查询待支付订单
	 * 
	 *
	 */
	public static final class OrderSearchWaitPayByAccount {
		public final static String URL = "searchWaitPayOrderByAccount/{account}";
		
		public final static String ORDER_USER_ACCOUNT = "account";
	}
	
	/**
	 * 由于延迟支付修改订单状态
	 * 
	 *
	 */
	public static final class OrderPay {
		public final static String URL = "orderPay/{orderId}";
		
		public final static String ORDER_ID = "orderId";
	}
	
	/**
	 * 根据订单id和订单号插入订单评价信息
	 * 
	 *
	 */
	public static final class OrderEveInsert {
		/**
		 * Ten segments in fixed order, each matched by one constant below. The free-text
		 * base_comment travels as a path segment, so any slash inside it would read as a segment
		 * separator.
		 */
		public final static String URL = "insertorderEve/{order_id}/{order_no}/{user_account}/{total_score}/{base_comment}/{attitude_score}/{speciality_score}/{speed_score}/{punctual_score}/{finished_score}";
		
		public final static String ORDER_ID = "order_id";
		public final static String ORDER_NO = "order_no";
		public final static String USER_ACCOUNT = "user_account";
		public final static String TOTAL_SCORE = "total_score";
		public final static String BASE_COMMENT = "base_comment";
		public final static String ATTITUDE_SCORE = "attitude_score";
		public final static String SPECIALITY_SCORE = "speciality_score";
		public final static String SPEED_SCORE = "speed_score";
		public final static String PUNCTUAL_SCORE = "punctual_score";
		public final static String FINISHED_SCORE = "finished_score";
	}
	
	/**
	 * 根据订单号查询订单是否已经被评论过
	 * 
	 *
	 */
	public static final class SearchOrderEvaByOrderNo {
		public final static String URL = "searchEvaByOrderNo/{order_no}";
		/**
		 * The key matches the {order_no} segment of the template above.
		 */
		public final static String ORDER_NO = "order_no";
	}
}
