/*
 * Gathers shared code values for the health app, grouped into nested classes by topic: activity
 * repeat kinds, health item keys, fund flow types, date patterns, status flags, menu kinds, user
 * types and similar. Almost every value is a String, mostly short digit codes, so they must be
 * compared with equals, and a value only has meaning within its group. The same digit carries
 * opposite meanings across groups; for example, "0" is deleted in SysFrame but open in OpenStatus.
 * The nested classes hold no state and have no methods.
 */
package com.eltevex.health.api.constant.common;

/**
 * Being an interface, its fields are implicitly public static final and its nested classes
 * implicitly public static, so any class that implements it can use these names without
 * qualification.
 */
public interface CommonConstant {
    /**
     * The one constant declared directly on the interface rather than in a nested group.
     */
    public static final String CLOUDBOXOLDER = "norsanixOlderUser";

    /**
     * Repeat modes use the contiguous codes "0" to "5", with "0" the custom range; a code outside
     * that range has no constant here.
     */
    public final static class ActivitesLinkType {
        //自定义
        public static final String DATARANGE_KEY = "0";
        //固定日期
        public static final String FIEXEDDATE_KEY = "1";
        //每天
        public static final String EVERYDAY_KEY = "2";
        //每周
        public static final String EVERYWEEK_KEY = "3";
        //每月
        public static final String EVERYMONTH_KEY = "4";
        //每年
        public static final String EVERYYEAR_KEY = "5";
    }

    //健康项目键
    public final static class Health {
        /**
         * Each health key is "1000" followed by the matching SERVICE_ITEM_KEY code, so temperature
         * "100030001" pairs with SERVICE_TEMPER "30001".
         */
        public static final String Temperature = "100030001";
        public static final String Pulse = "100030002";
        /**
         * Breath has key "100030003", but SERVICE_ITEM_KEY has no "30003" entry, so it has no
         * total service counterpart here.
         */
        public static final String Breath = "100030003";
        public static final String XUEYA = "100030004";
        public static final String Sugar = "100030005";
        public static final String XUEYANG = "100030006";
    }

    /**
     * 资金流水类型
     */
    public final static class COST_TYPE {
        /**
         * 资金流水类型
         */
        public static final String COST_TYPE = "COST_TYPE";
        /**
         * 充值
         */
        public static final String COST_TYPE_RECHARGE = "COST_TYPE_RECHARGE";
        /**
         * 支付
         */
        public static final String COST_TYPE_PAYMENT = "COST_TYPE_PAYMENT";
        /**
         * 余额返回
         */
        public static final String COST_TYPE_RETURN_BALANCE = "COST_TYPE_RETURN_BALANCE";
        /**
         * 押金返回
         */
        public static final String COST_TYPE_RETURN_DEPOSIT = "COST_TYPE_RETURN_DEPOSIT";

        /**
         * 转入
         */
        public static final String COST_TYPE_TRANSFER_IN = "COST_TYPE_TRANSFER_IN";
        /**
         * 转出
         */
        public static final String COST_TYPE_TRANSFER_OUT = "COST_TYPE_TRANSFER_OUT";
        /**
         * 押金
         */
        public static final String COST_TYPE_DEPOSIT = "COST_TYPE_DEPOSIT";
    }


    /**
     * 时间格式
     */
    public final static class DateFormat {
        public static final String DATEFORMAT = "yyyy-MM-dd HH:mm:ss";//精确到秒
        /**
         * Has no separators, so every formatted value is 14 digits wide, and sorting such strings
         * as text gives the same order as sorting by time.
         */
        public static final String DATEFORMATESECOND = "yyyyMMddHHmmss";//精确到秒
        /**
         * Carries only the time of day with seconds and no date part, so a value parsed with this
         * pattern alone has no day.
         */
        public static final String DATEFORMATMINUTE = "HH:mm:ss";//精确到秒
        public static final String DATEFORMATYEAR = "yyyy-MM-dd";//精确到年月日
        public static final String DATEFORMATSECOND = "yyyy-MM-dd HH:mm";//精确到分钟
    }

    /**
     * 小数点
     */
    public final static class DecimalValue {
        //保留0位
        public static final int ZERO = 0;
        //保留两位
        public static final int TWO = 2;
    }

    /**
     * 登陆状态
     */
    public final static class LoginStatus {
        //登陆
        public static final String LOGIN = "login";
        //注销
        public static final String LOGOUT = "logout";
    }

    /**
     * Both prefixes end in an underscore and differ from each other, so a parent key and a child
     * key built from the same id cannot collide.
     */
    public final static class OrderLeftData {
        //左侧父节点key值
        public static final String PARENTKEY = "parentId_";
        //左侧子节点key值
        public static final String CHILDKEY = "childId_";
    }

    /**
     * 金额
     */
    public final static class Money {
        //我的余额充值
        public static final String INPUTMONEY = "家属给老人充值";
        //订单付款
        public static final String ORDERPAYMONEY = "给订单支付";
    }

    /**
     * 用户使用状态
     */
    public final static class UserStatus {
        //可用
        public static final String CANUSER = "1";
        //不可用
        public static final String UNUSER = "0";
    }

    /**
     * 图片类型
     */
    public final static class PictureType {
        //首页广告
        public static final String PHONEADVERTIMAGE = "advert";

    }

    /**
     * 上下架
     */
    public final static class UpperLowerFrame {
        //上架
        public static final String UPPER = "0";
        //下架
        public static final String LOWER = "1";

    }

    /**
     * 推送消息读取状态
     */
    public final static class UserReceiveMsg {
        /**
         * Read is "1" and unread "0", the reverse of OpenStatus, where "0" means opened.
         */
        public static final String READ_STATUS = "1";
        public static final String UNREAD_STATUS = "0";
    }


    /**
     * 删除状态
     */
    public final static class SysFrame {
        //删除
        public static final String DELSTATUS = "0";
        //未删除
        public static final String UNDELSTATUS = "1";
    }

    /**
     * 打开状态
     */
    public final static class OpenStatus {
        //打开
        public static final String OPEN = "0";
        //未打开
        public static final String UNOPEN = "1";
    }

    /**
     * 用户详情收藏
     */
    public final static class UserCollectionType {
        //用户
        public static final String USER = "0";
        //亲情
        public static final String FAMILY = "1";
    }

    /**
     * 搜索健康足迹查询数据
     */
    public final static class SearchHealthLocusData {
        //周
        public static final String WEEK = "1";
        //月
        public static final String MONTH = "2";
        //年
        public static final String YEAR = "3";
        //今日
        public static final String TODAY = "4";
    }

    /**
     * 订单客户端类型
     */
    public final static class OrderClientType {
        /**
         * Client type values are upper-case words equal to their field names, unlike the digit
         * codes elsewhere in this interface.
         */
        public static final String NORSANIX = "NORSANIX";
        public static final String MOBILE = "MOBILE";
    }

    /**
     * 订单选择列表类型
     */
    public final static class OrderItemType {
        //今日
        public static final String TODAY = "0";
        //本周
        public static final String WEEK = "1";
        //本月
        public static final String MONTH = "2";

    }

    /**
     * 菜单内容类型
     */
    public final static class MenuContentType {
        //图片加标题
        public static final String MENUTYPEONE = "1";
        //轮播图
        public static final String MENUTYPETWO = "2";
        //文字
        public static final String MENUTYPETHREE = "3";
        //左侧轮播，右侧列表
        public static final String MENUTYPEFOUR = "4";
        //左侧列表，右侧轮播
        public static final String MENUTYPEFIVE = "5";

    }

    /**
     * 业务界面菜单使用状态
     */
    public final static class MenuStatus {
        //使用
        public static final String USE = "1";
        //未使用
        public static final String NOUSE = "0";
    }

    /**
     * 只加入 和 未加入
     */
    public final static class Join {
        //只加入
        public static final String JOIN = "1";
        //未加入
        public static final String NOJOIN = "0";
    }

    /**
     * 菜单类型 0是html 1是activity
     */
    public final static class MenuType {
        /**
         * Menu types run from "0" to "3", so code branching on them must handle "2" and "3" as
         * well as the two named in the description above.
         */
        public static final String MENUHTML = "0";
        //菜单打开本应用的其他activity
        public static final String MENU_ACTIVITY = "1";
        //打开其他应用的activity
        public static final String MENUTOOTHERACTIVITY = "2";
        /**
         * Differs from MENU_ACTIVITY only by code, "3" versus "1"; the names are close, so match
         * stored data by value.
         */
        public static final String MENUTOCTIVITY = "3";
    }

    /**
     * 上传状态
     */
    public final static class UploadStatus {
        //未上传
        public static final String UNUPLOAD = "0";
        //上传完毕
        public static final String UPLOADCOMPLETE = "1";
    }

    /**
     * 用户疾病信息类型
     */
    public final static class DiseaseUserType {
        //药物过敏史
        public static final String ALLERGY = "DRUG_ALLERGY_HISTORY_TYPE";
        /**
         * The stored value is the string on the right, not the field name: BEFORE is "CASE_TYPE"
         * and HOME is "HISTORY_CASE_TYPE", so lookups must use those strings.
         */
        public static final String BEFORE = "CASE_TYPE";
        public static final String BED = "DEFORMITY_TYPE";
        public static final String HOME = "HISTORY_CASE_TYPE";
        public static final String YICHUANG = "GENETIC_TYPE";
    }



    /**
     * 总服务项目键
     */
    public final static class SERVICE_ITEM_KEY {
        /**
         * These service codes are the last five digits of the matching Health keys; "30003" is
         * left out of this group.
         */
        public static final String SERVICE_PRESSURE = "30004";//总服务-血压
        public static final String SERVICE_TEMPER = "30001";//总服务-体温
        public static final String SERVICE_PULSE = "30002";//总服务-脉搏
        public static final String SERVICE_BLOOD_SUGAR = "30005";//总服务-血糖
        public static final String SERVICE_OXIMETER = "30006";//总服务-血氧含量
    }

    /**
     * 用户类型
     */
    public final static class UserType {
        /**
         * User type codes are not contiguous: "1", "4", "5" and "7" have no constant here, so a
         * switch over these values sends them to its default branch.
         */
        public static final String SINGER = "0";
        public static final String ORGANIZATION = "2";
        public static final String SUPPLIER = "3";
        public static final String FAMILY = "6";
        public static final String DOCTOR = "8";

    }

    /**
     * 用户信息
     */
    public final static class UserInfo {
        //初始状态
        public static final String FIRSTSTATUS = "0";
        //针对法人代表没有激活状态
        public static final String VOIDSTATUS = "1";
        //激活状态
        public static final String VALIDSTATUS = "2";

        /**
         * Unlike most groups these are int values 0 to 2, so they are compared with == and cannot
         * be passed where a String code is expected.
         */
        public static final class addUserInfo {

            public static final int organization_code = 0;
            public static final int employee_number = 1;
            public static final int customer_number = 2;

        }

        /**
         * Both values equal their own field names, so a stored key can be matched back to its
         * constant by name.
         */
        public static final class homeSpaceConfig {
            //默认显示的功能菜单
            public static final String HOME_SPACE_CONFIG_DEFAULT_SPACE = "HOME_SPACE_CONFIG_DEFAULT_SPACE";
            // 拖动功能后，更新显示的功能菜单
            public static final String HOME_SPACE_CONFIG_UPDATE_SPACE = "HOME_SPACE_CONFIG_UPDATE_SPACE";
        }

    }
}
