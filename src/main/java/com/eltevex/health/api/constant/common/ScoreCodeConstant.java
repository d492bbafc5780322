package com.eltevex.health.api.constant.common;

/**
 * userScore用户的积分编码
 */
public class ScoreCodeConstant {
	/** 微信登录成功0.5个小时 */
	public static final String LOGIN_HALFHOUR = "LOGIN_HALFHOUR";
	/** 微信登录成功 */
	public static final String LOGIN_EVERYDAY = "LOGIN_EVERYDAY";
	/** 注册成功 */
	public static final String REG = "REG";
	/** 家属微信绑定老人 */
	public static final String WEIXIN_FAMILY_BINDOLDER = "WEIXIN_FAMILY_BINDOLDER";
	/** 微信绑定老人 */
	public static final String WEIXIN_FMAILY_BIND = "WEIXIN_FMAILY_BIND";
	/** 微信添加第一个老人 */
	public static final String WEIXIN_FAMILY_SINGLE_BINDOLRDER = "WEIXIN_FAMILY_SINGLE_BINDOLRDER";
	/** 解除绑定老人 */
	public static final String WEIXIN_FAMILY_RELEASEBIND = "WEIXIN_FAMILY_RELEASEBIND";
	/** 删除老人 */
	public static final String WEIXIN_FAMILY_DELETEOLDER = "WEIXIN_FAMILY_DELETEOLDER";
	/** 给老人上传头像 */
	public static final String WEIXIN_FAMILY_UPLOADICON = "WEIXIN_FAMILY_UPLOADICON";
	/** 给老人修改信息 */
	public static final String WEIXIN_FAMILY_MODIFYOLDER = "WEIXIN_FAMILY_MODIFYOLDER";
	/** 给老人发送照片 */
	public static final String WEIXIN_FAMILY_SENDPHOTO = "WEIXIN_FAMILY_SENDPHOTO";
	/** 	给老人发送内容 */
	public static final String WEIXIN_FAMILY_SENDCONTENT = "WEIXIN_FAMILY_SENDCONTENT";
	/**	给老人发送视频内容 */
	public static final String WEIXIN_FAMILY_SENDVIDEO = "WEIXIN_FAMILY_SENDVIDEO";
	/** 首页*****************/
	/** 首页短视频列表 */
	public static final String HOME_LIST = "HOME_LIST";
	/** 首页短视频 播放 */
	public static final String HOME_LIST_TV = "HOME_LIST_TV";
	/** 首页短视频 确认码消费*/
	public static final String HOME_LIST_CONFIRMCODE = "HOME_LIST_CONFIRMCODE";
	/** 首页短视频 详情 */
	public static final String HOME_DETAIL = "HOME_DETAIL";
	/** 首页短视频 删除 */
	public static final String HOME_DETAIL_DELETE = "HOME_DETAIL_DELETE";
	/** 首页短视频 播放 */
	public static final String HOME_DETAIL_TV = "HOME_DETAIL_TV";
	/** 首页短视频 重播 */
	public static final String HOME_DETAIL_REPLAY = "HOME_DETAIL_REPLAY";
	/** 首页短视频  分享*/
	public static final String HOME_DETAIL_SHARE = "HOME_DETAIL_SHARE";
	/** 直播日主页 */
	public static final String LIVEDAY_MAIN = "LIVEDAY_MAIN";
	/** 直播日列表 */
	public static final String LIVEDAY_LIST = "LIVEDAY_LIST";
	/** 直播日页面 完成*/
	public static final String LIVEDAY_FINISH = "LIVEDAY_FINISH";
	/** 直播日>> 三甲报到--视频编码  */
	public static final String LIVE_DAY_TYPE_VIDEO="LIVE_DAY_TYPE_VIDEO";

	/** 直播日>> 三甲报到--音频编码  */
	public static final String LIVE_DAY_TYPE_MUSICE="LIVE_DAY_TYPE_MUSICE";

	/** 直播日>> 三甲报到--运动编码  */
	public static final String LIVE_DAY_TYPE_SPORT="LIVE_DAY_TYPE_SPORT";

	/** 直播日>> 三甲报到--其他编码  */
	public static final String LIVE_DAY_TYPE_GRTHER="LIVE_DAY_TYPE_GRTHER";

	/** 直播日>> 健康知道--活动编码  */
	public static final String LIVE_DAY_TYPE_ACTIVIT="LIVE_DAY_TYPE_ACTIVIT";

	/** 添加活动，与活动编码相同 */
	public static final String ADD_ACTIVITY = "LIVE_DAY_TYPE_ACTIVIT";
	
	/** 消息列表 */
	public static final String MESSAGE_LIST = "MESSAGE_LIST";
	/*************************************新手任务**********************************/
	/** 新手任务列表 */
	public static final String NEWTASK_LIST = "NEWTASK_LIST";
	/** 新手任务完成 */
	public static final String NEWTASK_FINISH = "NEWTASK_FINISH";
	/*************************************系统任务**********************************/
	/** 系统任务列表 */
	public static final String SYSTEMTASK_LIST = "SYSTEMTASK_LIST";
	/** 系统任务完成 */
	public static final String SYSTEMTASK_FINISH = "SYSTEMTASK_FINISH";
	/*************************************个人任务**********************************/
	/** 个人任务列表 */
	public static final String PERSON_LIST = "PERSON_LIST";
	/** 个人任务完成 */
	public static final String PERSON_FINISH = "PERSON_FINISH";
	/************************************视屏国学**********************************/
	/** 视屏国学 详情浏览 */
	public static final String GREATH_XIQU = "GREATH_XIQU";
	/** 健康列表体检记录 */
	public static final String HEALTHRECORD_MAIN = "HEALTHRECORD_MAIN";
	/** 健康列表体检记录 报告 */
	public static final String HEALTHRECORD_TEST = "HEALTHRECORD_TEST";

    /** 健康列表体检记录 评价 */
    public static final String HEALTHRECORD_ASSES = "HEALTHRECORD_ASSES";
	/** 健康列表体检记录 报告 明细 */
	public static final String HEALTHRECORD_TEST_DETAIL = "HEALTHRECORD_TEST_DETAIL";
	/** 健康列表体检记录 处方 */
	public static final String HEALTHRECORD_PRE = "HEALTHRECORD_PRE";
    /** 健康列表体检记录 评价 明细 */
    public static final String HEALTHRECORD_ASSES_DETAIL = "HEALTHRECORD_ASSES_DETAIL";
	/** 健康列表体检记录 处方 明细 */
	public static final String HEALTHRECORD_PRE_DETAIL = "HEALTHRECORD_PRE_DETAIL";
	/** 健康列表体检记录 二维码 */
	public static final String HEALTHRECORD_ELEC = "HEALTHRECORD_ELEC";

    /** 健康列表体检记录 二维码 明细 */
    public static final String HEALTHRECORD_ELECDETAIL = "HEALTHRECORD_ELECDETAIL";
	/** 健康列表体检记录 随访 */
	public static final String HEALTHRECORD_CARE = "HEALTHRECORD_CARE";
	/** 健康列表体检记录 随访 类型 */
	public static final String HEALTHRECORD_CARE_TYPE = "HEALTHRECORD_CARE_TYPE";
	/** 健康列表体检记录 治疗 */
	public static final String HEALTHRECORD_TREAT = "HEALTHRECORD_TREAT";
	/** 健康列表体检记录 治疗 明细 */
	public static final String HEALTHRECORD_TREAT_DETAIL = "HEALTHRECORD_TREAT_DETAIL";
	/** 视屏国学 详情评价 */
	public static final String GREATH_XIQU_ASSES = "GREATH_XIQU_ASSES";
	/** 视屏国学 评价 取消评价 */
	public static final String GREATH_XIQU_CANCLEASSES = "GREATH_XIQU_CANCLEASSES";
	/** 视屏平衡浏览 */
	public static final String GREATH_PINGSHU = "GREATH_PINGSHU";

    /** 健康列表医生叮嘱 */
    public static final String HEALTHRECORD_DOCTORTELL = "HEALTHRECORD_DOCTORTELL";
    /** 健康列表医生叮嘱 明细 */
    public static final String HEALTHRECORD_DOCTORTELL_DETAIL = "HEALTHRECORD_DOCTORTELL_DETAIL";
	/** 运动列表--搜索 */
	public static final String SPORT_LIST_TYPESEARCH = "SPORT_LIST_TYPESEARCH";
	/** 运动明细--评价 */
	public static final String SPORT_DETAIL_ASSES = "SPORT_DETAIL_ASSES";
	/** 运动明细--取消评价 */
	public static final String SPORT_DETAIL_CANCLEASSES = "SPORT_DETAIL_CANCLEASSES";
	/** 运动明细 */
	public static final String SPORT_DETAIL = "SPORT_DETAIL";



	/** 视屏平衡 评价 */
	public static final String GREATH_PINGSHU_ASSES = "GREATH_PINGSHU_ASSES";
	/** 视屏平衡 评价 取消评价 */
	public static final String GREATH_PINGSHU_CANCLEASSES = "GREATH_PINGSHU_CANCLEASSES";
	/** 视频列表--搜索 */
	public static final String VIDEO_LIST_TYPESEARCH = "VIDEO_LIST_TYPESEARCH";
	/** 视频明细--评价 */
	public static final String VIDEO_DETAIL_ASSES = "VIDEO_DETAIL_ASSES";
	/** 视频明细--取消评价 */
	public static final String VIDEO_DETAIL_CANCLEASSES = "VIDEO_DETAIL_CANCLEASSES";
	/** 视频明细 */
	public static final String VIDEO_DETAIL = "VIDEO_DETAIL";
	/** 餐厅列表 */
	public static final String RESTRANT_LIST = "RESTRANT_LIST";
	/** 餐厅位置列表  */
	public static final String RESTRANT_POSTION_LIST = "RESTRANT_POSTION_LIST";
	/** 餐厅菜品 */
	public static final String RESTRANT_DISHES = "RESTRANT_DISHES";
	/** 餐厅菜品 加入购物车 */
	public static final String RESTRANT_DISHES_ADDSHOPPING = "RESTRANT_DISHES_ADDSHOPPING";
	/** 餐厅菜品 添加订单 */
	public static final String RESTRANT_DISHES_ADDORDER = "RESTRANT_DISHES_ADDORDER";
	/** 餐厅菜品 现金支付 */
	public static final String RESTRANT_DISHES_MONEYPAY = "RESTRANT_DISHES_MONEYPAY";
	/** 餐厅菜品 亲情支付 */
	public static final String RESTRANT_DISHES_FAMILYPAY = "RESTRANT_DISHES_FAMILYPAY";
	/** 分享列表   */
	public static final String SHARE_LIST = "SHARE_LIST";
	/** 分享明细  */
	public static final String SHARE_DETAIL = "SHARE_DETAIL";
	/** 分享评价  */
	public static final String SHARE_ASSES = "SHARE_ASSES";
	/** 营养列表 */
	public static final String SERVICE_LIST = "SERVICE_LIST";
	/** 营养添加订单 */
	public static final String SERVICE_ADDORDER = "SERVICE_ADDORDER";
	/** 营养商家列表 */
	public static final String SERVICE_BUSINESS_LIST = "SERVICE_BUSINESS_LIST";
	/** 营养现金支付 */
	public static final String SERVICE_ORDER_MONEYPAY = "SERVICE_ORDER_MONEYPAY";
	/** 营养亲情支付 */
	public static final String SERVICE_ORDER_FAMILYPAY = "SERVICE_ORDER_FAMILYPAY";
	/** 抽奖 */
	public static final String ADD_LUCK = "ADD_LUCK";
}
