package com.eltevex.health.api.constant.common;

/**
 * 系统配置server填值
 * */
public interface SystemConfigConstant {
	/**订单对照*/
	final class OrderCancle{
		/**添加订单取消*/
		public static final String ADDORDERKEY = "addorder";
		/**订单支付后取消*/
		public static final String ORDERCANCLEKEY = "ordercancle";
		/**订单支付*/
		public static final String ORDERPAYKEY = "orderpay";
	}
}
