/*
 * Holds registration, binding and verification result codes as numeric Strings starting at 8. Most
 * codes are followed by a MESSAGE constant with the Chinese text for that outcome. A code and its
 * text are separate constants, so changing an outcome means editing both.
 */
package com.eltevex.health.api.constant.exception;

/**
 * 注册异常
 */
public class RegException {
	/**注册异常*/
	public final static String REGERROR="8";
	/**注册成功*/
	public final static String REGSUCCESS="10";
	/**老人不存在*/
	public final static String REGERRORINFO="11";
	/**
	 * Text paired with REGERRORINFO, for the case where the elder does not exist.
	 */
	public final static String REGERRORINFOMESSAGE="老人不存在";
	/**机构号不存在*/
	public final static String ORGERROR="9";
	/**手机号错误*/
	public final static String REGERRORTEL="12";
	/**绑定失败*/
	public final static String BINDFAIL="13";
	/**
	 * Text paired with BINDFAIL.
	 */
	public final static String BINDFAILMESSAGE="绑定失败";
	/**绑定成功*/
	public final static String BINDSUCCESS="14";
	public final static String BINDSUCCESSMESSAGE="绑定成功";
	/**不是家属账户，无法绑定微信*/
	public final static String NOTFAMILYACCOUNT="16";
	/**
	 * Text paired with NOTFAMILYACCOUNT, saying that a non-family account cannot bind WeChat.
	 */
	public final static String NOTFAMILYACCOUNTMESSAGE="不是家属账户，无法绑定微信";
	/**最多只能添加4位老人*/
	public final static String OLDERFOUR="17";
	/**
	 * Text paired with OLDERFOUR; it states the four-elder limit in words.
	 */
	public final static String OLDERFOURMESSAGE="最多只能添加4位老人";
	/**家属未绑定============绑定老人异常*/
	public final static String NOBIND="18";
	/**
	 * Text paired with NOBIND, for a family member whose WeChat is not bound.
	 */
	public final static String NOBINDMESSAGE="家属未绑定微信";
	/**已绑定老人============绑定老人异常*/
	public final static String HAVEBIND="15";
	/**
	 * Text paired with HAVEBIND.
	 */
	public final static String HAVEBINDMESSAGE="已绑定";
	/**老人添加成功*/
	public final static String ADDOLDERSUCCESS="19";
	public final static String ADDOLDERSUCCESSMESSAGE="老人添加成功";
	/**老人添加失败*/
	public final static String ADDOLDERFAIL="20";
	public final static String ADDOLDERFAILMESSAGE="老人添加失败";
	/**老人重复添加*/
	public final static String ADDHASOLDER="21";
	public final static String ADDHASOLDERMESSAGE="老人重复添加";
	/**解绑成功*/
	public final static String DELETEBINDSUCCESS="22";
	/**
	 * Text paired with DELETEBINDSUCCESS, naming the family member's unbinding.
	 */
	public final static String DELETEBINDSUCCESSMESSAGE="家属解绑成功";
	/**解绑失败*/
	public final static String DELETEBINDFAIL="23";
	public final static String DELETEBINDFAILMESSAGE="家属解绑失败";
	/**输入账号有误*/
	public final static String NOFAMILYACCOUNT="24";
	public final static String NOFAMILYACCOUNTMESSAGE="输入账号有误";
	/**绑定码发送成功*/
	public final static String CODESENDSUCCESS="24";
	/**
	 * Text paired with CODESENDSUCCESS.
	 */
	public final static String CODESENDSUCCESSMESSAGE="绑定码发送成功";
	/**绑定码发送失败*/
	public final static String CODESENDFAIL="25";
	public final static String CODESENDFAILMESSAGE="绑定码发送失败";
	/**绑定码无效*/
	public final static String CODETIMEOUT="26";
	/**
	 * Text paired with CODETIMEOUT, for an invalid binding code.
	 */
	public final static String CODETIMEOUTMESSAGE="绑定码无效";
	/**手机验证码发送成功*/
	public final static String PHONESENDSUCCESS="27";
	public final static String PHONESENDSUCCESSMESSAGE="手机验证码发送成功";
	/**手机验证码发送失败*/
	public final static String PHONESENDFAIL="28";
	public final static String PHONESENDFAILMESSAGE="手机验证码发送失败";
	/**手机验证码无效*/
	public final static String PHONECODETIMEOUT="29";
	/**
	 * Text paired with PHONECODETIMEOUT.
	 */
	public final static String PHONECODETIMEOUTMESSAGE="验证码无效";
	/**家属绑定并且老人已经存在的情况*/
	public final static String FAMILYACCOUNTHASACCOUNT="30";
	/**
	 * Text paired with FAMILYACCOUNTHASACCOUNT, worded the same as its description.
	 */
	public final static String FAMILYACCOUNTHASACCOUNTMESSAGE="家属绑定并且老人已经存在的情况";
}
