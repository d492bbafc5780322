/*
 * Order results use int codes, unlike the String codes in the sibling classes, plus message texts.
 */
package com.eltevex.health.api.constant.exception;

/**
 * 异常常量类
 */
public class OrderException {
	/** 订单超时 */
	public static final int SAVETIMEOUT = 8;
	/** 无订单信息 */
	public static final int SAVENOORDER = 9;
	/** 下单失败 */
	public static final int SAVEERROR = 10;
	public static final String SAVEERRORMessage = "下单失败";
	public static final String SAVENOORDERMESSAGE = "无订单";
}
