/*
 * Holds string constants for the member information endpoints. Most are relative path templates
 * whose brace-delimited segments name path values. The rest are the key strings for those values
 * and for member fields. Each placeholder must be spelled exactly like its matching key constant,
 * so renaming one without the other breaks the pairing. These are compile-time constants, so their
 * values are inlined into referencing code, and that code must be recompiled after a change.
 */
package com.eltevex.health.api.constant.business;

public class MemberInfoServiceHTTPConstants {
	/**
	 * The single {account} segment is named by PARAM_ACCOUNT, and several templates below reuse
	 * the same account segment name.
	 */
	public final static String URL = "searchMemberInfo/{account}";
	
	public final static String PARAM_ACCOUNT = "account";
	public final static String PARAM_PAGESIZE="pageSize";
	public final static String PARAM_CURRENTPAGE="currentPage";
	
	public final static String USER_NAME = "user_name";
	public final static String PROVINCE = "province";
	public final static String CITY = "city";
	public final static String ADDRESS = "address";
	public final static String ID_CARD_NO = "id_card_no";
	
	public final static String saveMemberInfo="saveMemberInfo";
	
	//对接老的接口，隶属于被看护的老人账号
	public final static String FAMILYACCOUNT = "familyAccount";
	public final static String CODE = "code";
	/**
	 * The two segments pair with PARAM_ACCOUNT and OLDPERSONACCOUNT.
	 */
	public final static String ADDFAMILYOLDPERSON_URL="addFamilyOldPerson/{account}/{oldPersonAccount}";
	public final static String DELFAMILYOLDPERSON_URL="delFamilyOldPerson/{oldPersonAccount}";
	public final static String PASSWORD="password";
	public final static String NEWPASSWORD="newpassword";
	public final static String RENEWPASSWORD="renewpassword";
	/**
	 * The four segments are named by PARAM_ACCOUNT, PASSWORD, NEWPASSWORD and RENEWPASSWORD, in
	 * that path order.
	 */
	public final static String CHANGEPASSWORD = "changePassword/{account}/{password}/{newpassword}/{renewpassword}";//用于登录修改密码
	public static final String OLDPERSONACCOUNT = "oldPersonAccount";
	public static final String GETALLOLDPERSON="getAllOldPerson/{familyAccount}";
	public static final String MOBILE="mobile";
	public static final String SAVENEWMEMBER="saveNewMember";//app页面右上角@会员信息
	public static final String GETRECHARGELOG="getRechargeLogByUserAccount/{account}";
	/**
	 * For example, account abc, page 2 and size 10 fill this to
	 * getFamilyMemberInfoByUserAccount/abc/2/10; the page keys are PARAM_CURRENTPAGE and
	 * PARAM_PAGESIZE.
	 */
	public static final String GETFAMILYMEMBERINFO="getFamilyMemberInfoByUserAccount/{account}/{currentPage}/{pageSize}";
	public static final String GETPAYLOG="getPayLogByUserAccount/{account}";
	public static final String GETUSERMEMBERINFO="getMemberInfoByUserAccount/{account}";
	public static final String GETGERENXINXI="getPersonByAccount/{account}";//在app中，获得用户的个人资料
	public static final String GETUSERSCORE="getUserScoreByUserAccount/{account}";//获得我的积分
	public static final String SAVEGUANDIANUSERINFO="saveGuangdianInfo";//保存光电端老人信息
	public static final String SEARCHMAINMENUINFO="searchMainMenuInfo";//获得主页面菜单显示信息
	/**
	 * The two segments pair with FAMILYACCOUNT and CODE.
	 */
	public static final String SAVENEWOLDERPERSONBYFAMILYPHONE="saveNewOlderPersonByFamilyPhone/{familyAccount}/{code}";//新增被看护的老人，同时要同步新增用户名和密码
	public static final String ADDOLDPERSON="addOldPerson";
	public static final String SEARCHNEWMONEHANDFAMILY="searchNewBalanceFmailyById/{account}";//查询账户余额和家庭共享余额
	public static final String SEARCHNEWMONEY="searchNewBalanceById/{account}";//查询主账户余额
}
