package com.eltevex.health.api.constant.exception;

/**
 * 支付异常
 */
public class PayException {
	/** 订单已经取消 */
	public static final String PAYTIMERORDER = "8";
	/** 余额不足 */
	public static final String MONEYERROR = "10";
	/** 针对现金支付 没有创建相应的亲情订单 */
	public static final String SAVEERROR = "11";
	/** 针对现金支付 已创建相应的亲情订单 */
	public static final String SAVESUCCESS = "12";
	/** 支付成功 */
	public static final String PAYSUCCESS = "13";
	/** 支付失败 */
	public static final String PAYERROR = "14";
	/** 已连接老人--但不知道老人，结果是不在同一个家庭 */
	public static final String OLDERNO = "15";
	/** 未连接老人 */
	public static final String UNCONNECTINO = "16";
	/** 已连接老人--并且找到老人 订单直接分配出库 */
	public static final String SENDTOFAMILY = "17";
	/** 不是该家庭 */
	public static final String NOFAMMILY = "18";
	/** 无需要支付的订单 */
	public static final String ORDERCANTPAY = "9";
}
