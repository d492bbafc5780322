/*
 * Keeps the relative endpoint paths of one HTTP server as string constants and resolves them to
 * full URLs. The static initializer fills urlMap once, when the class loads. Each entry uses the
 * path string as its key, and its value is the same fixed server base prefix followed by that
 * path. getUrl then looks a key up and hands the stored URL to ServerAddress.of. Paths with brace
 * segments such as {account} are stored and returned with the braces untouched, because getUrl
 * does no substitution. Callers pass one of these constants as the lookup key, as VideoService and
 * WatchService do with their actionKey argument.
 */
package com.eltevex.service;

import com.eltevex.constant.ServerAddress;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members and no instance state, so it is used through the class name, as in
 * UrlManager.getUrl(UrlManager.LOGIN).
 */
public class UrlManager {

	/**
	 * Lookup keys are the string values, not the constant names. getUrl(DICTURL) and
	 * getUrl("searchDictByTypeCode/{typeCode}") reach the same map entry, and the {typeCode}
	 * segment stays in the returned URL as written.
	 */
	public static final String DICTURL = "searchDictByTypeCode/{typeCode}";

	//外卖服务
	public static final String DailyService = "dailyService/getList";

	//外卖服务
	public static final String DailyService_new = "dailyService/getServiceTypeAndItem";

	/**
	 * Shares the dailyService/ path prefix with the two constants above. The slash is kept, so the
	 * full URL is the server base followed by dailyService/getSupplierAndPrice.
	 */
	public static final String getSupplierAndPrice = "dailyService/getSupplierAndPrice";

	public static final String ADDOLDERORDER = "olderOrder/addOlderOrder";
	public static final String SEARCH_REPLAY_URL = "searchReplay";

	/**
	 * The three scene templates take the same two segments in the same order, userAccount first
	 * and type second, so one pair of values fills any of them.
	 */
	public static final String SCENECELOGIN =  "scenceLogin/{userAccount}/{type}";
	public static final String SCENELOGOUT = "scenceLogout/{userAccount}/{type}";
	public static final String SARCHSCENECCOUNT = "searchScencCount/{userAccount}/{type}";



	/**
	 * WatchService posts its entities to paths like these, which contain an inner slash; each is
	 * registered in urlMap under its own value.
	 */
	public static final String SAVEMENU = "watchMenu/save";
	public static final String SAVECONTENT = "watchContent/save";
	public static final String SEARCHPROVINCESANDCITYS = "searchProvincesAndCitys";
	public static final String SAVEREPLAY = "saveReplay";

	/**
	 * The path text differs from the constant name: RECHARGE resolves to the
	 * getRechargeLogByUserAccount/{account} entry and CONSUME to getPayLogByUserAccount/{account}.
	 * Searching the map therefore needs the path, not the name.
	 */
	public static final String RECHARGE = "getRechargeLogByUserAccount/{account}";
	public static final String CONSUME = "getPayLogByUserAccount/{account}";
	/**
	 * Paged template with three segments in the order account, currentPage, pageSize. Values acct,
	 * 1 and 20 would give getFamilyMemberInfoByUserAccount/acct/1/20 once substituted.
	 */
	public static final String FamilyMember = "getFamilyMemberInfoByUserAccount/{account}/{currentPage}/{pageSize}";
	public static final String USERSCORE = "getUserScoreByUserAccount/{account}";
	public static final String ORDER = "orderPay/{orderId}";
	public static final String PAYORDER = "payOrder";
	public static final String PAYORDERFORO2O = "payOrderForO2O";
	public static final String FAMPLIYPAYORDERFORO2O = "famliyPayOrderForO2O";
	public static final String PERSON = "getPersonByAccount/{account}";
	/**
	 * Ten placeholders whose order is fixed by the path: order_id, order_no, user_account,
	 * total_score and base_comment come first, then the attitude, speciality, speed, punctual and
	 * finished scores. A caller filling them by position must keep exactly this sequence.
	 */
	public static final String ORDEREVA = "insertorderEve/{order_id}/{order_no}/{user_account}/{total_score}/{base_comment}/{attitude_score}/{speciality_score}/{speed_score}/{punctual_score}/{finished_score}";
	public static final String SEACHERORDERBUACCOUNT = "seacherorderByAccount/{account}/{currentPage}/{pageSize}";
	public static final String LOOKEVALUE = "searchEvaByOrderNo/{order_no}";

	public static final String REGOLDER = "regOlder";

	public static final String SAVENEWMEMBER = "saveNewMember";

	/**
	 * Paged like FamilyMember, with type and contentType ahead of currentPage and pageSize.
	 */
	public static final String SEARCHHEALTHINFO =  "searchHealthInfo/{type}/{contentType}/{currentPage}/{pageSize}" ;


	public static final String SEARCHMSGCONTENTBYTYPE = "searchMsgContentByType";

	
	/**
	 * Registered in the static block under a literal string equal to this value rather than under
	 * the constant. Editing this text alone would leave getUrl(SEARCHNEWMESSAGE) without a match,
	 * and null would go to ServerAddress.of.
	 */
	public static final String SEARCHNEWMESSAGE = "searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}";

	public static final String SEARCHALLRES = "searchAllRes";
	public static final String SEARCHFOODORDER = "searchResFoodOrder/{userId}/{orgId}/{position}";
	public static final String SAVEORDER = "saveResOrder";



	public static final String SEARCHADVERTLIST = "searchAdvertList";

	public static final String SEARCHRESOUCEBYTYPE = "searchResourceByType";

	public static final String SEARCHRESOURANDRESOURCEREADBYTYPE = "searchResourceAndResourceReadByType";

	public static final String SENDMESSAGE = "sendMessage";
	
	public static final String SEARCHOLDERMONEY = "searchOlderMoney/{account}";
	
	/**
	 * Six segments in this order: userId, picType, tagType, account, currentPage and pageSize. Its
	 * map entry is also keyed by a literal copy of this text.
	 */
	public static final String VIDEOURL = "searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}";
	//抽奖活动
	public static final String SEARCHALLLUCKDRAW = "searchAllLuckDraw/{luckDrawNumber}/{userAccount}";
	public static final String SEARCHTODAYRECORD = "searchTodayLuckDrawRecord/{luckDrawNumber}";
	public static final String SARCHLUCKDRAWRESULT = "searchLuckDrawResult/{luckDrawNumber}/{userAccount}/{liveDayId}";
	public static final String SEARCH_ACTIVITIES = "searchActivities/{idcardNo}/{type}/{account}/{cityName}";
	
	/**
	 * The value is searchNorsanixVersion/{userId}, unlike the constant name, and that value is the
	 * map key getUrl uses.
	 */
	public static final String SEARCHCLOUDBOXVERSION = "searchNorsanixVersion/{userId}";
	public static final String SEARCHTESTCLOUDBOXBYACCOUNTANDDATE = "searchTestNorsanixByAccountAndDate";
	
	//资源部分
	public static final String SEARCHALLNEWSPAPER = "searchAllNewspaper/{typeCode}/{account}/{currentPage}/{pageSize}";
	public static final String NEWSPAPERDETAILURL = "getNewspaperPageDetail/{newspaper_id}";
	public static final String SAVEHOISTORY = "saveHoistory";
	public static final String SAVEMUSICHISTORY = "saveMusicHoistory";
	
	public static final String SEARCHALLSHAREINFO = "searchShareInfoAndAll";
	public static final String SAVERESOURCEASSTS = "saveResourceAssts";
	public static final String DELRESOURCEASSTS = "delResourceAssts";
	public static final String SEARCHVIDEOREAD = "searchVideoRead";
	public static final String MODIFYCOUNT = "modifyCount";
	
	
	//老中医信息
	public static final String SEARCHHEALTHINFORESULT = "searchHealthInfoResult";
	
	/**
	 * Resolves to searchLocusByAccount, whose static-block entry uses a literal key. The constant
	 * name and the path disagree, so look entries up by the path.
	 */
	public static final String SEARCHOTHERBYACCOUNT = "searchLocusByAccount";
	public static final String SEARCHASSESBYACCOUNT = "searchAssesByAccount";
	
	//家人健康接口
	public static final String SEARCHBYMONTHANDUSERID = "searchByMonthAndUserId";
	public static final String SEARCHBLISTYMONTHANDUSERID = "searchListByMonthAndUserId";
	
	public static final String MODIFYSTATUSBYID = "modifyStatusById";
	public static final String MODIFYFLAG = "modifyFlagById";
	
	//老中医提示
	public static final String SEARCHLOVEPUSH = "searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}";
	/**
	 * MODIFYSTATUS and DELETE_URL take the same single {push_id} segment, so one id value serves
	 * both templates.
	 */
	public static final String MODIFYSTATUS = "modifyLovePush/{push_id}";
	public static final String SEARCHOLDERREMIND = "searchRemindByTypeAndUserId";
	
	public static final String SAVESHARE = "saveShare";
	
	public static final String SEARCHPUSH = "searchPushInfo";
	/**
	 * Both userName and userPwd are path segments in this template, so once filled in they become
	 * part of the URL text itself.
	 */
	public static final String LOGIN = "login/{userName}/{userPwd}";
	public static final String LOGINSAVE = "loginInfo/save";
	public static final String SEARCHSCENCEMUSIC = "searchScenceMusic";
	/**
	 * Despite the constant name, the path is searchNewBalanceFmailyById/{account}, spelled as
	 * shown. That exact text is both the map key at registration and the server path.
	 */
	public static final String SEARCHNEWMONEHANDFAMILY = "searchNewBalanceFmailyById/{account}";

	//广电智云活动
	public static final String SEARCHTODAYALLLUCKDRAW = "searchTodayAllLuckDraw";
	public static final String SEARCHTASKHANDBYACCOUNT = "searchTaskHandByAccount/{userAccount}";
	public static final String SEARCHMAINMENUINFO = "searchMainMenuInfo";
	public static final String SAVEGUANDIANUSERINFO = "saveGuangdianInfo";
	public static final String DELETE_URL = "deleteLovePush/{push_id}";
	public static final String SENDCONFIRMCODE = "sendConfirmCode/{inputOlderPhone}";
	public static final String MODIFYCODETIMER = "modifyCodeTimer/{codeId}/{timer}";

	public static final String SEARCHPUSHNOTIMER = "searchPushInfoNoTimer";

	/**
	 * Filled by the static initializer, which runs before any static method such as getUrl can
	 * execute. By the first getUrl call, the map already holds every entry registered below.
	 */
	public static Map<String,String> urlMap = new HashMap<String,String>();
	
	static{
		// Entries here use string literals as keys. Each literal must equal the matching
		// constant's value character for character; otherwise getUrl on that constant finds no
		// entry and null is handed to ServerAddress.of.
		urlMap.put("saveGuangdianInfo", "http://203.0.113.10:8080/norsanix.server/"+"saveGuangdianInfo");
		urlMap.put("searchMainMenuInfo", "http://203.0.113.10:8080/norsanix.server/"+"searchMainMenuInfo");
		urlMap.put("searchNewBalanceFmailyById/{account}",  "http://203.0.113.10:8080/norsanix.server/"+"searchNewBalanceFmailyById/{account}");
		urlMap.put("searchPushInfoNoTimer", "http://203.0.113.10:8080/norsanix.server/" + "searchPushInfoNoTimer");
		urlMap.put("searchTodayAllLuckDraw", "http://203.0.113.10:8080/norsanix.server/" + "searchTodayAllLuckDraw");
		urlMap.put("searchTaskHandByAccount/{userAccount}", "http://203.0.113.10:8080/norsanix.server/" + "searchTaskHandByAccount/{userAccount}");

		urlMap.put("payOrderForO2O", "http://203.0.113.10:8080/norsanix.server/" + "payOrderForO2O");
		urlMap.put("famliyPayOrderForO2O", "http://203.0.113.10:8080/norsanix.server/" + "famliyPayOrderForO2O");


		urlMap.put("searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}", "http://203.0.113.10:8080/norsanix.server/" + "searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}");

		// From here most puts use the constant for both key and path, so the key and the path
		// suffix cannot drift apart when a constant's text changes.
		urlMap.put(getSupplierAndPrice, "http://203.0.113.10:8080/norsanix.server/" + getSupplierAndPrice);

		urlMap.put(DELETE_URL, "http://203.0.113.10:8080/norsanix.server/" + DELETE_URL);
		urlMap.put(MODIFYCODETIMER, "http://203.0.113.10:8080/norsanix.server/" + MODIFYCODETIMER);
		urlMap.put(SENDCONFIRMCODE, "http://203.0.113.10:8080/norsanix.server/" + SENDCONFIRMCODE);
		urlMap.put(SEARCHALLLUCKDRAW, "http://203.0.113.10:8080/norsanix.server/" + SEARCHALLLUCKDRAW);
		urlMap.put(SEARCHTODAYRECORD, "http://203.0.113.10:8080/norsanix.server/" + SEARCHTODAYRECORD);
		urlMap.put(SARCHLUCKDRAWRESULT, "http://203.0.113.10:8080/norsanix.server/" + SARCHLUCKDRAWRESULT);
		urlMap.put(SEARCHCLOUDBOXVERSION, "http://203.0.113.10:8080/norsanix.server/"+ SEARCHCLOUDBOXVERSION);
		urlMap.put(SEARCHTESTCLOUDBOXBYACCOUNTANDDATE, "http://203.0.113.10:8080/norsanix.server/"+SEARCHTESTCLOUDBOXBYACCOUNTANDDATE);
		urlMap.put(SEARCHOLDERMONEY, "http://203.0.113.10:8080/norsanix.server/"+SEARCHOLDERMONEY);
		// The key is a literal while the path comes from PAYORDER. If PAYORDER's text changed, the
		// path would follow but the key would stay "payOrder", so getUrl(PAYORDER) would find
		// nothing.
		urlMap.put("payOrder", "http://203.0.113.10:8080/norsanix.server/"+PAYORDER);
		urlMap.put("searchHealthInfoResult", "http://203.0.113.10:8080/norsanix.server/"+SEARCHHEALTHINFORESULT);
		urlMap.put("searchLocusByAccount","http://203.0.113.10:8080/norsanix.server/"+SEARCHOTHERBYACCOUNT);
		urlMap.put("searchAssesByAccount","http://203.0.113.10:8080/norsanix.server/"+SEARCHASSESBYACCOUNT);
		urlMap.put("searchActivities/{idcardNo}/{type}/{account}/{cityName}","http://203.0.113.10:8080/norsanix.server/"+SEARCH_ACTIVITIES);
		urlMap.put("searchByMonthAndUserId","http://203.0.113.10:8080/norsanix.server/"+SEARCHBYMONTHANDUSERID);
		urlMap.put("searchListByMonthAndUserId","http://203.0.113.10:8080/norsanix.server/"+SEARCHBLISTYMONTHANDUSERID);
		
		urlMap.put(MODIFYSTATUSBYID,"http://203.0.113.10:8080/norsanix.server/"+MODIFYSTATUSBYID);
		urlMap.put(MODIFYFLAG,"http://203.0.113.10:8080/norsanix.server/"+MODIFYFLAG);

		urlMap.put("searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}","http://203.0.113.10:8080/norsanix.server/"+SEARCHLOVEPUSH);
		urlMap.put(MODIFYSTATUS,"http://203.0.113.10:8080/norsanix.server/"+MODIFYSTATUS);

		urlMap.put("saveShare","http://203.0.113.10:8080/norsanix.server/"+SAVESHARE);

		
		urlMap.put(SEARCHMSGCONTENTBYTYPE, "http://203.0.113.10:8080/norsanix.server/" + SEARCHMSGCONTENTBYTYPE);
		urlMap.put("sendMessage","http://203.0.113.10:8080/norsanix.server/"+SENDMESSAGE);
		
		urlMap.put(SEARCHRESOUCEBYTYPE,"http://203.0.113.10:8080/norsanix.server/"+SEARCHRESOUCEBYTYPE);
		urlMap.put("searchResourceAndResourceReadByType", "http://203.0.113.10:8080/norsanix.server/" + SEARCHRESOURANDRESOURCEREADBYTYPE);
		urlMap.put("searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}","http://203.0.113.10:8080/norsanix.server/"+VIDEOURL);
		urlMap.put(DICTURL, "http://203.0.113.10:8080/norsanix.server/"+DICTURL);
		urlMap.put(SEARCHALLSHAREINFO, "http://203.0.113.10:8080/norsanix.server/" + SEARCHALLSHAREINFO);
		urlMap.put(SAVERESOURCEASSTS, "http://203.0.113.10:8080/norsanix.server/"+SAVERESOURCEASSTS);
		urlMap.put(DELRESOURCEASSTS, "http://203.0.113.10:8080/norsanix.server/"+DELRESOURCEASSTS);
		urlMap.put(SEARCHVIDEOREAD, "http://203.0.113.10:8080/norsanix.server/"+SEARCHVIDEOREAD);
		urlMap.put(MODIFYCOUNT,"http://203.0.113.10:8080/norsanix.server/"+MODIFYCOUNT);
		
		//资源部分
		urlMap.put(SEARCHSCENCEMUSIC,"http://203.0.113.10:8080/norsanix.server/"+SEARCHSCENCEMUSIC);
		urlMap.put(SEARCHALLNEWSPAPER, "http://203.0.113.10:8080/norsanix.server/"+SEARCHALLNEWSPAPER);
		urlMap.put(NEWSPAPERDETAILURL,"http://203.0.113.10:8080/norsanix.server/"+NEWSPAPERDETAILURL);
		urlMap.put(SAVEHOISTORY, "http://203.0.113.10:8080/norsanix.server/" + SAVEHOISTORY);
		urlMap.put(SAVEMUSICHISTORY, "http://203.0.113.10:8080/norsanix.server/" + SAVEMUSICHISTORY);
		urlMap.put(SEARCHOLDERREMIND, "http://203.0.113.10:8080/norsanix.server/" + SEARCHOLDERREMIND);
		
		urlMap.put(SEARCHPUSH,"http://203.0.113.10:8080/norsanix.server/"+SEARCHPUSH);
		urlMap.put(DailyService,"http://203.0.113.10:8080/norsanix.server/"+DailyService);
		urlMap.put(DailyService_new,"http://203.0.113.10:8080/norsanix.server/"+DailyService_new);
		urlMap.put(ADDOLDERORDER,"http://203.0.113.10:8080/norsanix.server/"+ADDOLDERORDER);
		urlMap.put(LOGIN,"http://203.0.113.10:8080/norsanix.server/"+LOGIN);
		urlMap.put(LOGINSAVE,"http://203.0.113.10:8080/norsanix.server/"+LOGINSAVE);
		urlMap.put(SCENECELOGIN, "http://203.0.113.10:8080/norsanix.server/"+ SCENECELOGIN);
		urlMap.put(SCENELOGOUT, "http://203.0.113.10:8080/norsanix.server/"+ SCENELOGOUT);
		urlMap.put(SARCHSCENECCOUNT, "http://203.0.113.10:8080/norsanix.server/"+ SARCHSCENECCOUNT);
		urlMap.put(SEARCHADVERTLIST, "http://203.0.113.10:8080/norsanix.server/"+SEARCHADVERTLIST);
		urlMap.put(SEARCHHEALTHINFO, "http://203.0.113.10:8080/norsanix.server/"+SEARCHHEALTHINFO);
		urlMap.put(SEARCHALLRES, "http://203.0.113.10:8080/norsanix.server/"+SEARCHALLRES);
		urlMap.put(SEARCHFOODORDER, "http://203.0.113.10:8080/norsanix.server/"+SEARCHFOODORDER);
		urlMap.put(SAVEORDER, "http://203.0.113.10:8080/norsanix.server/"+SAVEORDER);
		urlMap.put(SAVEMENU, "http://203.0.113.10:8080/norsanix.server/"+SAVEMENU);
		urlMap.put(SAVECONTENT, "http://203.0.113.10:8080/norsanix.server/"+SAVECONTENT);
		urlMap.put(SAVENEWMEMBER, "http://203.0.113.10:8080/norsanix.server/"+SAVENEWMEMBER);
		urlMap.put(REGOLDER, "http://203.0.113.10:8080/norsanix.server/"+REGOLDER);
		urlMap.put(SEARCHPROVINCESANDCITYS, "http://203.0.113.10:8080/norsanix.server/"+SEARCHPROVINCESANDCITYS);
		urlMap.put(SEARCH_REPLAY_URL, "http://203.0.113.10:8080/norsanix.server/"+SEARCH_REPLAY_URL);
		urlMap.put(SAVEREPLAY, "http://203.0.113.10:8080/norsanix.server/"+SAVEREPLAY);
		urlMap.put(SEACHERORDERBUACCOUNT, "http://203.0.113.10:8080/norsanix.server/"+SEACHERORDERBUACCOUNT);
		urlMap.put(RECHARGE, "http://203.0.113.10:8080/norsanix.server/"+RECHARGE);
		urlMap.put(CONSUME, "http://203.0.113.10:8080/norsanix.server/"+CONSUME);
		urlMap.put(FamilyMember, "http://203.0.113.10:8080/norsanix.server/"+FamilyMember);
		urlMap.put(USERSCORE, "http://203.0.113.10:8080/norsanix.server/"+USERSCORE);
		urlMap.put(ORDER, "http://203.0.113.10:8080/norsanix.server/"+ORDER);
		urlMap.put(PERSON, "http://203.0.113.10:8080/norsanix.server/"+PERSON);
		urlMap.put(ORDEREVA,"http://203.0.113.10:8080/norsanix.server/"+ORDEREVA);
		urlMap.put(LOOKEVALUE,"http://203.0.113.10:8080/norsanix.server/"+LOOKEVALUE);
	}
	
	/**
	 * Looks up the stored full URL by its path key and passes it to ServerAddress.of. For example,
	 * getUrl(USERSCORE) takes the key getUserScoreByUserAccount/{account}, finds the server base
	 * plus that text, and passes it on. A key never registered, such as a misspelled one, makes
	 * urlMap.get return null, and that null is what ServerAddress.of receives.
	 */
	public static String getUrl(String urlKey){
		return ServerAddress.of(urlMap.get(urlKey));
	}

}
