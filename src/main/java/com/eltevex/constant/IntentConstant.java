/*
 * Fixed string keys that one screen uses to store a value for the next screen and that the
 * receiving screen uses to read it back, so both sides must use the same constant rather than a
 * literal; the class holds no state and no methods.
 */
package com.eltevex.constant;

public class IntentConstant {

	/**
	 * 把对象传递到下个页面
	 */
	public static final String CURRENTPAGE = "currentPage";
	
	/***
	 * home detail 显示
	 */
	public static final String HOMEPOSITION = "homeposition";//列表下标
	/**
	 * Keys grouped for the home detail screen, carrying the item's list index, the current page,
	 * the item itself and the full list it came from.
	 */
	public static final String HOMECURRENTPAGE = "homecurrentPage";//当前分页
	public static final String HOMEDETAILOBJ = "homedetailObj";//显示的对象
	public static final String HOMEALLLISTOBJ = "homeAllObj";//显示的对象列表
	/***
	 * 日历链接
	 */
	public static final String CALENDARURL = "calendarUrl";
	/***
	 * 分享链接
	 */
	public static final String SHAREINTENTURL = "shareIntentUrl";
	/***
	 * 帮办居家地址
	 */
	public static final String POSTION_FINISH = "finish_address"; //地址

	
	/**
	 * 选择业务原值
	 */
	public static final String ORDEROBJ = "orderobj";//我的订单
	/**
	 * 机构编码type对象
	 */
	public static final String ORGCODE = "orgCode";//机构编码
	public static final String ORGCODENAME = "orgCodeName";//机构名称
	public static final String TYPEPOSITION = "typePosition";//TYPEPOSITION:第一个列表的当前索引
	public static final String LUCKDRAWID = "luckDrawId";//抽奖显示的用户对象
	/**
	 * 服务类型，业务名称，编码，当前索引
	 */
	public static final String SERVICECODE = "serviceCode";//业务编码
	public static final String SERVICENAME = "serviceName";//业务名称
	public static final String SERVICEPOSITION = "servicePosition";//当前索引
	/**
	 * 服务大类，当前索引
	 */
	public static final String TYPEID = "typeId";//服务大类编码
	/**
	 * 入住登记：服务名称，价钱，当前索引，上门服务时间
	 */
	public static final String SERVICEBUSSINESSNAME = "businessName";//业务名称
	/**
	 * The stored key is businessPrize, not the field name, so readers must fetch it through this
	 * constant for the lookup to match.
	 */
	public static final String SERVICEBUSSINESSPRICE = "businessPrize";//业务价钱
	public static final String SERVICECHOOSETIMER = "chooseTimer";//上门时间
	public static final String SERVICEBUSINESSPOSTION = "businessPostion";//业务当前索引
	/**
	 * 天气录音的录制对象
	 */
	public static final String SOUNDOBJ = "soundObj";
	/**
	 * 当前索引
	 */
	public static final String POSITION = "position";//当前索引
	public static final String POSITIONCODE = "position";//当前索引
	/*** 
	 * 日历点击某天的时间记录
	 */
	public static final String CALENDARDATE = "calendarDate";
}
