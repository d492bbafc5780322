package com.eltevex.health.api.constant.exception;

/**
 * 登录异常
 */
public class LoginException {
	/** 老人未添加 */
	public static final String NOOLDERERROR = "8";
	/** 密码错误 */
	public static final String PASSWORDERROR = "9";
	/** 登录成功 */
	public static final String LOGINSUCCESS = "10";
}
