package com.eltevex.health.api.constant.exception;

/**
 * 保存异常
 */
public class OlderSaveException {
	/** 手机号重复 */
	public static final String MOBILEREPEAT = "9";
	/** 身份不能重复 */
	public static final String IDCARDREPEAT = "8";
	/** 修改成功 */
	public static final String MODIFYSUCCESS = "10";
	/** 修改失败 */
	public static final String MODIFYERROR = "12";
	/** 老人已存在 */
	public static final String OLDEREXISTS = "11";
}
