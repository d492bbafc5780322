package com.eltevex.health.api.constant.exception;

/**
 * 修改用户异常类
 */
public class ModifyUserException {
	/** 用户不存在 */
	public static final String NOEXISTS = "8";
	/** 修改失败 */
	public static final String MODIFYFAIL = "9";
	/** 修改成功 */
	public static final String MODIFYSUCCESS = "10";
}
