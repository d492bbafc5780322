/*
 * Declared as an interface, so every field is implicitly public static final and each nested class
 * is implicitly static. The top level holds message and older-person registration names, and the
 * nested classes group further endpoints by area. Two kinds of names sit side by side: templates
 * with brace segments, and fixed names ending in .htm or built from underscore-joined actions,
 * which carry no path values. Keys are scoped to their class, so Order.PARAM_SEARCHFOODORDER_ORG
 * ("orgId") and Order.PARAM_OPG ("org") name different segments.
 */
package com.eltevex.health.api.constant.business;

/*
 * 根据手机号查询老人服务信息，
 * 
 * 
 * 
 */
public interface SelfServerServiceHTTPConstants {

	public final static String SEARCHMESSAGE="searchMessage/{userId}";
	
	/**
	 * With userId 7, type 1, page 2 and size 10 this becomes searchNewMessage/7/1/2/10; the keys
	 * are PARAM_USERID, MESSAGE_TYPE, CURRENTPAGE and PAGESIZE.
	 */
	public final static String SEARCHNEWMESSAGE="searchNewMessage/{userId}/{type}/{currentPage}/{pageSize}";//分页获得消息
	
	public final static String PAGESIZE="pageSize";//分页每页显示条数
	
	public final static String CURRENTPAGE="currentPage";//分页当前页

	public final static String MESSAGE_TYPE = "type";//消息类型
	
	public final static String PARAM_USERID="userId";//用户ID
	
	/**
	 * REGOLDER and MODIFYOLDER are fixed names with no segments.
	 */
	public final static String REGOLDER="regOlder";
	
	public final static String MODIFYOLDER="modifyOlder";
	
	public final static class ServerList {//根据接口new服务点老人及服务信息
		/**
		 * Holds the same value as Plane.DOPLAN.
		 */
		public final static String SEARCHURL="getAllDayService.htm";
	}
	
	public final static class CurrentDate {//根据接口获取当前时间，油政服务接口
		/**
		 * The field shares its class's name, which Java permits; it is reached as
		 * CurrentDate.CurrentDate.
		 */
		public final static String CurrentDate="getCurrentDate";
	}
	
	public final static class HealthFile {//new老人在服务点的档案信息
		public final static String HEALTHINFO="getToDayService.htm";
		
		public final static String SELECTBTDRUGUSEBYCUSTOMERCODE="selectBtDrugUseByCustomerCode.htm";//老人用药信息查看请求地址
		
		public final static String CUSTOMERSEARCHDETAIL="customerSearchDetails.htm";//老人健康信息基本请求地址
		
		public final static String ASSESSMENTRESULT="assessmentResult.htm";//老人评估信息
		
		public final static String ASSESSMENTDISRESULT="assessmentDisResult.htm";//老人评估需要改善的地方
	}
	
	public final static class Plane {//老人服务计划表
		public final static String PLAN="selectCustomerPlan.htm";
		
		public final static String DOPLAN="getAllDayService.htm";
	}
	
	public final static class Login {//new老人与偶之间的第一体验
		/**
		 * Both login templates take userName then userPwd, named by USERNAME and USERPWD below.
		 */
		public final static String LOGIN="login/{userName}/{userPwd}";
		
		public final static String LOGINBYKINDSHIP="loginKindship/{userName}/{userPwd}";//家属登录接口
		
		public final static String USERNAME="userName";//老人账号
		
		public final static String USERPWD="userPwd";//老人密码

		/**
		 * A fixed .htm name with no segments, unlike the two login templates.
		 */
		public final static String SEARCHOLDERBYROOMNUMBER="customerSearchByCondition.htm";
	}
	
	public final static class Consume {
		public final static String SEARCHCONSUME="olderBills_queryByList";
	}
	
	public final static class Menu {
		/**
		 * Menu declares no key of its own; its {userId} segment matches the value of the top-level
		 * PARAM_USERID.
		 */
		public final static String URL="searchMenu/{userId}";
	}
	
	public final static class Order {//订餐的五个要素
		public final static String SEARCHMENU="orderCook_queryOrderCook";//餐台信息，条目，时间
		
		public final static String SEARCHMENUBYDATE="orderCook_queryOrderCookByDate/{date}";
		
		/**
		 * Segments run userId, org, nutype, type, position, matching PARAM_USERID, PARAM_OPG,
		 * PARAM_NU_TYPE, PARAM_TYPE and PARAM_POSITION. The variants below drop position, and one
		 * of them adds date through PARAM_DATE.
		 */
		public final static String SEARCHFOOD="orderCook_findByEveryDayCook/{userId}/{org}/{nutype}/{type}/{position}";//食品,获得菜单信息
		
		public final static String SEARCHFOODNOPOSITION="orderCook_findByEveryDayCookNoPosition/{userId}/{org}/{nutype}/{type}";//食品,获得菜单信息
		
		public final static String SEARCHFOODNOPOSITIONBYDATE="orderCook_findByEveryDayCookNoPositionbyDate/{userId}/{org}/{nutype}/{type}/{date}";
		
		public final static String SAVEORDER="saveOrder";//订单
		
		public final static String ADDORDER = "orderCook_insertCookOrder";
		
		/**
		 * Uses orgId and client_type rather than org, so its keys are the PARAM_SEARCHFOODORDER_
		 * constants.
		 */
		public final static String SEARCHFOODORDER="searchFoodOrder/{userId}/{orgId}/{client_type}";//获得配送点信息
		
		public final static String PARAM_SEARCHFOODORDER_USERID="userId";
		
		public final static String PARAM_SEARCHFOODORDER_ORG="orgId";
		
		public final static String PARAM_SEARCHFOODORDER_CLIENT_TYPE="client_type";
		
		public final static String PARAM_USERID = "userId";
		
		public final static String PARAM_OPG = "org";
		
		public final static String PARAM_NU_TYPE = "nutype";
		
		public final static String PARAM_TYPE="type";
		
		public final static String PARAM_DATE = "date";
		
		public final static String PARAM_POSITION = "position";
	}
	
	public final static class OrderNew {//订餐的五个要素
		public final static String PARAM_SEARCHFOODORDER_USERID="userId";
		
		public final static String PARAM_SEARCHFOODORDER_ORG="orgId";
		
		public final static String PARAM_SEARCHFOODORDER_POSITION="position";
		
		/**
		 * Shares Order's key prefix, but the third segment is position rather than client_type.
		 */
		public final static String SEARCHFOODORDER="searchResFoodOrder/{userId}/{orgId}/{position}";//获得配送点信息
		
		/**
		 * The {cityName} segment is named by SEARCHALLRES_CITYNAME.
		 */
		public final static String SEARCHALLRES="searchAllRes/{cityName}";
		
		public final static String SEARCHALLRES_CITYNAME="cityName";
		
		
		public final static String SAVEORDER="saveResOrder";//订单
		
		
	}
	
	public final static class FeedBack {
		/**
		 * The keys here are feed_date and userid, all lowercase, which differ from the userId
		 * spelling used in other classes.
		 */
		public final static String SEARCHFEEDBACKTYPE="searchFeedBackType/{feed_date}/{userid}";
		
		public final static String SAVEFEEDBACK="saveFeedback";
		
		public final static String PARAM_DATE="feed_date";
		
		public final static String PARAM_USERID="userid";
	}
	
	public final static class Activities {
		public final static String PHONESEARCHACTIVITY="searchActivityByPhoneCon";
		
		/**
		 * Four segments in order: idcardNo, type, account, cityName, named by PARAM_IDCARDNO,
		 * PARAM_TYPE, PARAM_ACCOUNT and PARAM_CITYNAME.
		 */
		public final static String URL="searchActivities/{idcardNo}/{type}/{account}/{cityName}";
		
		public final static String SAVEACTIVITY="saveActivity";
		
		public final static String JOINURL = "saveJoin";
		
		public final static String PARAM_DATE="date";
		
		public final static String PARAM_TYPE="type";
		
		public final static String PARAM_ACCOUNT="account";
		
		public final static String PARAM_IDCARDNO="idcardNo";
		
		public final static String PARAM_CITYNAME="cityName";
		
	}
	
	public final static class DYDCAPP {
		/**
		 * The three DYDCAPP templates drill down step by step. Floors need the organization and
		 * building codes, rooms add floor, and the older-account lookup uses room_no in place of
		 * floor.
		 */
		public final static String QUERYDYFLOORBYBUILDINGCODE = "queryDYFloorByBuildingCode/{organization_code}/{building_code}";
		public final static String QUERYDYROOMNOBYBUILDINGCODEANDFLOOR = "queryDYRoomNoByBuildingCodeAndFloor/{organization_code}/{building_code}/{floor}";		
		public final static String QUERYDYOLDERACCOUNT = "queryDYOlderAccount/{organization_code}/{building_code}/{room_no}";
		
		public final static String ORGANIZATION_CODE = "organization_code";
		public final static String BUILDING_CODE = "building_code";
		public final static String FLOOR = "floor";
		public final static String ROOM_NO = "room_no";
	}
	
	
}
