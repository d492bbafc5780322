/*
 * Keeps the system's fixed String codes in nested classes grouped by topic: login source, date
 * patterns, status flags, order types and origins, O2O order and refund states, evaluation weight
 * keys, supplier states, config types and assessment question categories. Every member is a String
 * constant, so callers must compare with equals and the exact case. Several groups also hold a key
 * naming the group itself, such as ORDER_TYPE or ORDER_O2O_STATUS, next to their member values. In
 * the O2O class, order and refund states sit together and are told apart only by prefix: a
 * startsWith check on "ORDER_O2O_STATUS" matches every order state and the group key, but none of
 * the "ORDER_O2O_REFUND_STATUS_" values. Nothing here links one state to the next, so any order
 * among the statuses is kept by the code that reads them.
 */
package com.calvavex.constant.common;

/**
 * Nested classes declared inside an interface are implicitly public and static, so a caller
 * reaches them as CommonConstant.DateFormat.DATEFORMAT without any instance.
 */
public interface CommonConstant {
	
	/*CloudBox登录系统标识*/
	public static final class ClintType{
		/**
		 * NORSANIX and MOBILE carry the same trailing comment; only the string value tells the two
		 * login sources apart.
		 */
		public static final String NORSANIX = "NORSANIX";		//客户端登入标识
		public static final String MOBILE = "MOBILE";		//客户端登入标识
	}
	
	/*通用日期格式*/
	public static final class DateFormat{
		
		/**
		 * Pattern letters are case-sensitive in java.text date patterns: HH is a 24-hour clock, MM
		 * is month and mm is minute, so swapping case gives wrong output without any error.
		 */
		public static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";		/*默认日期格式*/
		/**
		 * Gives a 14-character, digits-only stamp with no separators; because the fields run from
		 * year down to second, these stamps sort in time order as plain text.
		 */
		public static final String DATEFORMATESECOND = "yyyyMMddHHmmss";		/*默认秒 日期格式*/
		/**
		 * Despite the name, this formats time of day only, down to seconds, with no date part.
		 */
		public static final String DATEFORMATMINUTE = "HH:mm:ss";		/*默认时间格式*/
		/**
		 * Date only, ten characters with dashes and no time part.
		 */
		public static final String DATEFORMATYEAR = "yyyy-MM-dd";
		/**
		 * Despite the name, this stops at minutes and has no seconds field.
		 */
		public static final String DATEFORMATSECOND = "yyyy-MM-dd HH:mm";
	}
	
	/**
	 * Status flags here are one-character digit strings, not numbers or booleans.
	 */
	public static final class SysFrame{
		/**
		 * DELSTATUS and DEFAULTSTATUS share the value "0", so a record holding the default status
		 * compares equal to the deleted marker; only UNDELSTATUS is "1".
		 */
		public static final String DELSTATUS = "0";
		public static final String UNDELSTATUS = "1";
		public static final String DEFAULTSTATUS = "0";
	}
	
	public static final class OrderType{
		/**
		 * The group key itself; every type value below begins with it as a prefix.
		 */
		public static final String ORDER_TYPE = "ORDER_TYPE";
		/**订单类型：服务*/
		public static final String ORDER_TYPE_SERVICE = "ORDER_TYPE_SERVICE";		//服务
		/**订单类型：食材*/
		public static final String ORDER_TYPE_FOOD = "ORDER_TYPE_FOOD";		////食材
		/**订单类型：O2O服务*/
		public static final String ORDER_TYPE_O2O_SERVICE = "ORDER_TYPE_O2O_SERVICE";
	}
	/**老人标签类型*/
	public static final class OlderTag{
		public static final String OLDER_TAG = "OLDER_TAG";		//老人标签
	}
	/**
	 *评估注册类型
	 * */
	public static final class OlderAssessClass{
		/**
		 * The group key; the three registration kinds after it use it as their prefix.
		 */
		public static final String OLDER_ASSESS_CLASS = "OLDER_ASSESS_CLASS";		//老人评估类型
		public static final String OLDER_ASSESS_CLASS_SELF = "OLDER_ASSESS_CLASS_SELF";		//自主注册
		public static final String OLDER_ASSESS_CLASS_HELP = "OLDER_ASSESS_CLASS_HELP";		//帮助注册
		public static final String OLDER_ASSESS_CLASS_ACCOMPANY = "OLDER_ASSESS_CLASS_ACCOMPANY";		//需陪同
	}
	/**订单来源*/
	public static final class ORDER_ORIGIN{
		/**订单来源：云平台*/
		public static final String ORDER_ORIGIN_NORSANIX = "ORDER_ORIGIN_NORSANIX";		
		/**订单来源：小区－本地*/
		public static final String ORDER_ORIGIN_COMM_LOCAL = "ORDER_ORIGIN_COMM_LOCAL";		
		/**订单来源：小区－周边*/
		public static final String ORDER_ORIGIN_COMM_SEND = "ORDER_ORIGIN_COMM_SEND";		
		/**订单来源：上门*/
		public static final String ORDER_ORIGIN_D2D = "ORDER_ORIGIN_D2D";	
		/**订单来源：家属*/
		public static final String ORDER_ORIGIN_FAMILY = "ORDER_ORIGIN_FAMILY";	
	}
	
	/** 操作员类型 ***/
	public static final class OrderOperaterType{
		/***接单*/
		public static final String TAKE_ORDER = "TAKE_ORDER";
		/***退单	*/
		public static final String CANCEL_ORDER = "CANCEL_ORDER";
	}
	/**订单服务方式*/
	public static final class SERVICE_WAY{
		/**服务方式：小区内*/
		public static final String SERVICE_COMM = "SERVICE_COMM";		
		/**服务方式：上门*/
		public static final String SERVICE_D2D = "SERVICE_D2D";		
	}
	
	
	/**O2O订单状态*/
	public static final class Order_O2O_Status{
		/**订单状态：新订单*/
		public static final String ORDER_O2O_STATUS_NEW = "ORDER_O2O_STATUS_NEW";		
		/**订单状态：支付中*/
		public static final String ORDER_O2O_STATUS_PAYING = "ORDER_O2O_STATUS_PAYING";		
		/**订单状态：支付*/
		public static final String ORDER_O2O_STATUS_PAY = "ORDER_O2O_STATUS_PAY";		
		/**订单状态：支付超时*/
		public static final String ORDER_O2O_STATUS_PAY_OVERTIME = "ORDER_O2O_STATUS_PAY_OVERTIME";		
		/**订单状态：待接单*/
		public static final String ORDER_O2O_STATUS_WAIT_FOR_TKO = "ORDER_O2O_STATUS_WAIT_FOR_TKO";		
		/**订单状态：待确认*/
		public static final String ORDER_O2O_STATUS_WAIT_FOR_CONFIRM = "ORDER_O2O_STATUS_WAIT_FOR_CONFIRM";		
		/**订单状态：接单超时*/
		public static final String ORDER_O2O_STATUS_TKO_OVERTIME = "ORDER_O2O_STATUS_TKO_OVERTIME";		
		/**订单状态：配置超时*/
		public static final String ORDER_O2O_STATUS_CONFIG_OVERTIME = "ORDER_O2O_STATUS_CONFIG_OVERTIME";		
		/**订单状态：待配货*/
		public static final String ORDER_O2O_STATUS_READY_FOR_SERVE = "ORDER_O2O_STATUS_READY_FOR_SERVE";		
		/**订单状态：待配送*/
		public static final String ORDER_O2O_STATUS_DISTRIBUTE = "ORDER_O2O_STATUS_DISTRIBUTE";		
		/**订单状态：配送超时*/
		public static final String ORDER_O2O_STATUS_DIST_OVERTIME = "ORDER_O2O_STATUS_DIST_OVERTIME";		
		/**订单状态：配送中*/
		public static final String ORDER_O2O_STATUS_ON_SERVING = "ORDER_O2O_STATUS_ON_SERVING";		
		/**订单状态：服务超时*/
		public static final String ORDER_O2O_STATUS_SERVE_OVERTIME = "ORDER_O2O_STATUS_SERVE_OVERTIME";		
		/**订单状态：待确认完成*/
		public static final String ORDER_O2O_STATUS_CONFIRM_FINISH = "ORDER_O2O_STATUS_CONFIRM_FINISH";		
		/**订单状态：完成*/
		public static final String ORDER_O2O_STATUS_FINISH = "ORDER_O2O_STATUS_FINISH";		
		/**订单状态：卖家取消*/
		public static final String ORDER_O2O_STATUS_CANCEL_SELLER = "ORDER_O2O_STATUS_CANCEL_SELLER";		
		/**订单状态：买家取消*/
		public static final String ORDER_O2O_STATUS_CANCEL_BUYER = "ORDER_O2O_STATUS_CANCEL_BUYER";		
		
		/**退款状态：申请*/
		public static final String ORDER_O2O_REFUND_STATUS_APPLY = "ORDER_O2O_REFUND_STATUS_APPLY";		
		/**退款状态：拒绝*/
		public static final String ORDER_O2O_REFUND_STATUS_REFUSE = "ORDER_O2O_REFUND_STATUS_REFUSE";		
		/**退款状态：同意*/
		public static final String ORDER_O2O_REFUND_STATUS_AGREE = "ORDER_O2O_REFUND_STATUS_AGREE";		
		/**退款状态：处理中*/
		public static final String ORDER_O2O_REFUND_STATUS_PROCESS = "ORDER_O2O_REFUND_STATUS_PROCESS";		
		/**退款状态：结束*/
		public static final String ORDER_O2O_REFUND_STATUS_OVER = "ORDER_O2O_REFUND_STATUS_OVER";		
		
		
		/**订单O2O状态*/
		public static final String ORDER_O2O_STATUS = "ORDER_O2O_STATUS";		
		/**管理员取消*/
		public static final String ORDER_O2O_STATUS_CANCEL_ADMIN = "ORDER_O2O_STATUS_CANCEL_ADMIN";	
		
	}
	/**
	 * Values here are camelCase rather than upper-case codes, so any lookup that matches them must
	 * keep that exact case; TOTAL_WEIGHT is only a key, and nothing here derives it from the other
	 * five.
	 */
	public static final class EvaluateWeight{
		/*服务速度*/
		public static final String SPEED_WEIGHT = "speedWeight";		
		/*专业度*/
		public static final String SPECIALITY_WEIGHT = "specialityWeight";		
		/*准点率*/
		public static final String PUNCTUAL_WEIGHT = "punctualWeight";		
		/*态度*/
		public static final String ATTITUDE_WEIGHT = "attitudeWeight";		
		/*诚信*/
		public static final String INTEGRITY_WEIGHT = "integrityWeight";		
		/*总权重*/
		public static final String TOTAL_WEIGHT = "totalWeight";		
	}
	/**供应商状态*/
	public static final class Supplier_Status{
		/**等待资料完善*/
		public static final String SUPPLIER_WAIT_FOR_INFO = "SUPPLIER_WAIT_FOR_INFO";		
		/**等待申请*/
		public static final String SUPPLIER_WAIT_FOR_APPLY = "SUPPLIER_WAIT_FOR_APPLY";		
		/**申请审核中*/
		public static final String SUPPLIER_ON_REVIEW = "SUPPLIER_ON_REVIEW";		
		/**申请拒绝*/
		public static final String SUPPLIER_APPLY_DENIED = "SUPPLIER_APPLY_DENIED";		
		/**申请同意*/
		public static final String SUPPLIER_APPLY_AGREE = "SUPPLIER_APPLY_AGREE";		
	}
	/**订单评价来源*/
	public static final class Order_Eva_Source{
		/**评价来源：老人端*/
		public static final String ORDER_EVA_SOURCE_OLDER_APP = "ORDER_EVA_SOURCE_OLDER_APP";	
		/**评价来源：家属端*/
		public static final String ORDER_EVA_SOURCE_FAMAILY_APP = "ORDER_EVA_SOURCE_FAMAILY_APP";
	}
	/**修改订单状态值*/
	public static final class Order_Modify_Type{
		/**修改值类型：修改数量*/
		public static final String MODIFY_TYPE_ORDER_COUNT = "MODIFY_TYPE_ORDER_COUNT";	
		/**修改值类型：修改属性*/
		public static final String MODIFY_TYPE_CONTENT = "MODIFY_TYPE_CONTENT";	
		/**修改值类型：修改状态*/
		public static final String MODIFY_TYPE_ORDER_STATUS = "MODIFY_TYPE_ORDER_STATUS";	
	}
	/**相关操作动作类型*/
	public static final class OrderOperActionType{
		/**确认*/
		public static final String OPER_CONFIRM="confirm";		// 确认  OPER_CONFIRM
		/**完成*/
		public static final String OPER_FINISH="finish";		// 完成  OPER_FINISH
		/**退款*/
		public static final String OPER_REFUND="refund";		// 退款  OPER_REFUND
		/**同意退款*/
		public static final String OPER_AGREEREFUND="agreeRefund";	// 同意退款 OPER_AGREEREFUND
		/**拒绝退款*/
		public static final String OPER_REFUSEREFUND="refuseRefund";	// 拒绝退款 OPER_REFUSEREFUND
		/**取消*/
		public static final String OPER_CANCEL="cancel";	// 取消订单 OPER_CANCEL
	}
	/**
	 * Values in this group are lower-case snake_case, unlike most groups in this interface.
	 */
	public static final class SystemConfigType{
		/*评分权重*/
		public static final String SCORE_WEIGHT = "score_weight";		
		public static final String APPLAUSE_LEVEL = "applause_level";		
		/**
		 * The value carries an "order_" prefix that the constant name lacks, so search for the
		 * value string, not the name, when tracing stored rows.
		 */
		public static final String APPEAL_REASON = "order_appeal_reason";		
	}
	/**评 估 */
	public static final class ASSESS{
		/**每日评估**/
		public static final String ASSESS_DAILY_QUESTION = "0";
		/**
		 * Question categories are digit strings "0" to "4"; an Integer 1 never equals the String
		 * "1", so compare them as Strings.
		 */
		public static final String ASSESS_SPIRIT_QUESTION = "1";
		public static final String ASSESS_FEEL_QUESTION = "2";
		public static final String ASSESS_SOCIAL_QUESTION = "3";
		public static final String ASSESS_ABILITY_QUESTION = "4";
		/**
		 * A display-name literal rather than a code; a stored template name must match these
		 * characters exactly for equals to find it.
		 */
		public static final String ASSESS_TEMPLATE_NAME = "老年人能力评估（国家标准）";
	}
}
