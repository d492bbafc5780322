/*
 * Holds request names for fees. FEE_INTO and FEE_RENRW share the value costList_queryCostList, so
 * both reach the same endpoint.
 */
package com.eltevex.health.api.constant.business;

public class FeeServiceHTTPConstants {
	// 子女给老人充值的表
	public static final String FEE_INTO = "costList_queryCostList";
	// 计算费用
	public static final String FEE_OVER = "reckoningList_findAccountAndFeeInfo";
	// 租金扣除每日的费用
	public static final String FEE_RENRW = "costList_queryCostList";
	// 查询余额，扣除租金账单
	public static final String FEE_DAY = "olderBills_queryList";

}
