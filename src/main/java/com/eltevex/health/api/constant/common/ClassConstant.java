/*
 * Collects, as plain strings, the fully qualified names of the app's screen classes, one constant
 * per screen. Because these are strings rather than class literals, the compiler does not check
 * them, so renaming or moving any named class leaves a stale value here until it is edited by
 * hand.
 */
package com.eltevex.health.api.constant.common;

/**
 * Holds only static constants, so its members are read as ClassConstant.CLASS_HOME without
 * creating an instance.
 */
public class ClassConstant {

    //首页界面
    public static final String CLASS_HOME = "com.eltevex.ui.HomeActivity";
    //首页列表界面
    public static final String CLASS_HOMELIST = "com.eltevex.ui.HomeListActivity";
    //日历
    public static final String CLASS_CALENDAR = "com.eltevex.ui.CalendarActivity";
    //广场
    public static final String CLASS_SPARE = "com.eltevex.ui.SquareActivity";
    //分享
    public static final String CLASS_SHARE = "com.eltevex.ui.ShareActivity";
    //运动
    public static final String CLASS_SPORTLIST = "com.eltevex.ui.SportActivity";
    //报刊
    public static final String CLASS_NEWSPAPER = "com.eltevex.ui.NewsActivity";
    //视频
    public static final String CLASS_VIDEOLIST = "com.eltevex.ui.VideoActivity";
    //健康
    public static final String CLASS_HEALTH = "com.eltevex.ui.HealthcarehospitalActivity";
    //附近活动
    public static final String CLASS_ACTIVITE = "com.eltevex.ui.ActivityNearby";
    //大剧院
    public static final String CLASS_GREA = "com.eltevex.ui.GrandTheaterActivity";
    //发布
    public static final String CLASS_PUBLISH = "com.eltevex.ui.PublishActivity";
    //主界面
    public static final String CLASS_MAINMENU = "com.eltevex.ui.MainMenuActivity";

}
