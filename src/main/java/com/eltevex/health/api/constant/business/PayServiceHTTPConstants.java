/*
 * Holds the payment endpoint names. Most are fixed paths with no segments, and two are templates
 * that take account values.
 */
package com.eltevex.health.api.constant.business;

public class PayServiceHTTPConstants {
	public final static String PAYORDER = "payOrder";
	public final static String PAYORDERFORO2O = "payOrderForO2O";
	public final static String ALIPAYCLOUDBOX="alipayNorsanix";
	public final static String PAYRESE = "reverseuse";
	public final static String SAVEREQUEST="saveRequest";
	public final static String SAVERESPONSE="saveResponse";
	public static final String FAMPLIYPAYORDER="famliyPayOrder";
	public static final String FAMPLIYPAYORDERFORO2O = "famliyPayOrderForO2O";
	public static final String FAMILYACCOUNT="familyAccount";//根据老人家属的账号
	public static final String SAVEDEPOSIT="saveDeposit";
	public static final String SEARCHOLDERMONEY="searchOlderMoney/{account}";//查询余额
	/**
	 * The three segments match SEARCHOLDERMONEYACCOUNT, FAMILYACCOUNT and PAYRESE, whose values
	 * are account, familyAccount and reverseuse.
	 */
	public static final String SEARCHDEPOSIT="searchDesposit/{account}/{familyAccount}/{reverseuse}";//查询押金
	public static final String SEARCHOLDERMONEYACCOUNT="account";
	
	
	//查询订单是否支付成功可参看OrderService.java里searchWaitPayOrderByAccount接口
}
