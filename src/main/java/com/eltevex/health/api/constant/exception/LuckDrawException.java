package com.eltevex.health.api.constant.exception;

/**
 * 抽奖类
 */
public class LuckDrawException {
	/** 可以抽奖 */
	public final static String CANLUCKDRAW = "8";
	/** 只能抽奖一次*/
	public final static String STATUSERROR = "9";
	/** 时间超时*/
	public final static String TIMEOUT = "10";
	/** 积分不足*/
	public final static String SCOREERROR = "11";
	/** 次数错误*/
	public final static String COUNTERROR = "12";
	/**生成物品错误*/
	public final static String PRIZEERROR = "13";
	/**无奖品*/
	public final static String NOPRIZEERROR = "14";
	/**可以领奖*/
	public final static String CANGETPRIZE = "15";
	/**领取奖品*/
	public final static String GETPRIZE = "16";
}
