package com.eltevex.health.api.constant.exception;

/**
 * 添加异常
 */
public class AddException {
	/** 保存失败 */
	public static final String SAVEERROR = "8";
	/** 保存成功 */
	public static final String SAVESUCCESS = "9";
	/** 删除失败 */
	public static final String DELETEERROR = "10";
	/** 删除成功 */
	public static final String DELETESUCCESS = "11";
	/** 修改失败 */
	public static final String MODIFYERROR = "12";
	/** 修改成功 */
	public static final String MODIFYSUCCESS = "13";
	/** 无家属信息 */
	public static final String NOFAMILYINFO = "14";
}
