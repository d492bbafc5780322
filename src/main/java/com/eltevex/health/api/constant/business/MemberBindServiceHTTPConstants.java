/*
 * Holds relative request paths for binding members by phone and WeChat openID, for verification
 * codes, older-person records, icon upload and push messages.
 */
package com.eltevex.health.api.constant.business;

public class MemberBindServiceHTTPConstants {
	/**
	 * Several paths name parameter constants declared further down, through the qualified class
	 * name. All are constant strings, so this compiles and folds to the full text, for example
	 * searchPhoneCode/{inputPhone}.
	 */
	public static final String SEARCHPHONECODE = "searchPhoneCode/{"+MemberBindServiceHTTPConstants.INPUTPHONE+"}";
	public static final String INPUTPHONE = "inputPhone";// 用户输入的老人的手机号码
	public static final String SEARCHOPENID = "searchOpenId/{"+MemberBindServiceHTTPConstants.INPUTOPNEID+"}";
	public static final String INPUTOPNEID = "openId"; //微信的openID
	public static final String SEARCHOLDERINFOBYACCOUNT = "searchOlderInfoByAccount/{"+MemberBindServiceHTTPConstants.INPUTOLDERPHONE+"}";
	public static final String INPUTOLDERPHONE = "inputOlderPhone"; //用户输入的老人的手机号码
	/**
	 * Resolves to modifyCodeTimer/{codeId}/{timer}.
	 */
	public static final String MODIFYCODETIMER = "modifyCodeTimer/{"+MemberBindServiceHTTPConstants.CODEID+"}/{"+MemberBindServiceHTTPConstants.TIMER+"}";  //更新验证码的失效时间
	public static final String CODEID = "codeId";  //验证码的ID
	public static final String TIMER = "timer"; //失效时间字符串
	/**
	 * Five placeholders in order:
	 * saveWeiXinMember/{inputPhone}/{inputUserName}/{openId}/{code}/{phonecode}.
	 */
	public static final String SAVEWEIXINMEMBER = "saveWeiXinMember/{"+INPUTPHONE+"}/{"+MemberBindServiceHTTPConstants.INPUTUSERNAME+"}/{"+INPUTOPNEID+"}/{"+MemberBindServiceHTTPConstants.INPUTCODE+"}/{"+MemberBindServiceHTTPConstants.PHONECODE+"}";
	public static final String INPUTUSERNAME = "inputUserName"; //用户输入的用户名称
	public static final String INPUTCODE = "code"; //用户输入的验证码
	public static final String PHONECODE = "phonecode"; //手机类型
	public static final String SENDCONFIRMCODE = "sendConfirmCode/{"+INPUTOLDERPHONE+"}"; //用户输入的老人手机号
	public static final String MODIFYWEIXINACCOUNT="modifyWeiXinAccount";
	public static final String GETALLOLDPERSONBYOPENID="getAllOldPersonByOpenId/{"+INPUTOPNEID+"}";
	/**
	 * Resolves to addWeiXinOldPerson/{openId}/{code}.
	 */
	public static final String ADDWEIXINOLDPERSON="addWeiXinOldPerson/{"+INPUTOPNEID+"}/{"+INPUTCODE+"}";
	public static final String DELETEOLDER="deleteOlder/{"+INPUTOLDERPHONE+"}/{"+INPUTOPNEID+"}";
	public static final String UPLOADICON="uploadIcon";
	public static final String PUSHWEIXINMSG = "saveLovePushByOpenId" ;
	/**
	 * Resolves to searchReplay/{openId}/{inputOlderPhone}/{lovePushId}/{minute}, unlike the
	 * placeholder-free searchReplay in FamilyServiceHTTPConstants.LovePush.
	 */
	public static final String SEARCHREPLAY = "searchReplay/{"+INPUTOPNEID+"}/{"+INPUTOLDERPHONE+"}/{"+MemberBindServiceHTTPConstants.LOVEPUSHID+"}/{"+MemberBindServiceHTTPConstants.MINUTE+"}";
	public static final String DELETEBIND = "deleteUserBind/{"+INPUTOPNEID+"}";
	public static final String MINUTE = "minute";
	public static final String LOVEPUSHID = "lovePushId";
	public static final String SEARCHPUSHSUCCESS = "searchPushSuccess";
}
