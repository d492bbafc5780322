/*
 * Holds the string codes of a data dictionary as constants, grouped into nested classes by
 * category, plus two maps that turn a few of those codes into Chinese display labels. Many groups
 * pair a category key constant with member codes whose values start with that key. Nothing here
 * runs apart from static initialization of the two maps. Fields of an interface are implicitly
 * public static final and its member classes implicitly public static, so every value is read as
 * DictConstant.Group.NAME. The map keys are written as literals that repeat ResourceType and
 * DishPosition values, so those pairs must change together.
 */
package com.eltevex.health.api.constant.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves only as a namespace: any class implementing it would bring the two maps and every nested
 * class name into its own scope.
 */
public interface DictConstant {
	
	/**
	 * VIDEO_TAG is the category key, and the four codes below are that key plus a suffix.
	 */
	public final static class VideoTagType {
		public final static String VIDEO_TAG = "VIDEO_TAG";
		
		public final static String VIDEO_TAG_DJQ ="VIDEO_TAG_DJQ";
		
		public final static String VIDEO_TAG_BGZ = "VIDEO_TAG_BGZ";
		
		public final static String VIDEO_TAG_HELTH_GCW = "VIDEO_TAG_HELTH_GCW";
		
		public final static String VIDEO_TAG_XYQ = "VIDEO_TAG_XYQ";
	
	}
	/**
	 * Each code extends VIDEO_TAG_YANGSHENTANG, which itself begins with "VIDEO_TAG_", so a prefix
	 * test on VideoTagType.VIDEO_TAG plus "_" matches these codes too.
	 */
	public final static class VideoTagYangshentang{
		public final static String VIDEO_TAG_YANGSHENTANG = "VIDEO_TAG_YANGSHENTANG";
		
		public final static String VIDEO_TAG_YANGSHENTANG_CL = "VIDEO_TAG_YANGSHENTANG_CL";
		
		public final static String VIDEO_TAG_YANGSHENTANG_YS ="VIDEO_TAG_YANGSHENTANG_YS";
		
		public final static String VIDEO_TAG_YANGSHENTANG_SM = "VIDEO_TAG_YANGSHENTANG_SM";
		
		public final static String VIDEO_TAG_YANGSHENTANG_WX = "VIDEO_TAG_YANGSHENTANG_WX";
	}
	public final static class VideoType {
		public final static String VIDEO_TYPE = "VIDEO_TYPE";
		
		public final static String VIDEO_TYPE_HELTH = "VIDEO_TYPE_HELTH";
		
		/**
		 * The field name and the stored value differ, so comparisons against this constant match
		 * the string VIDEO_TYPE_SPORT.
		 */
		public final static String VIDEO_TYPE_BODYBUILDING = "VIDEO_TYPE_SPORT";
		
		public final static String VIDEO_TYPE_NEWS = "VIDEO_TYPE_NEWS";
		

	}
	
	public final static class VideoNewsTagType {
		/**
		 * Shares its field name with VideoTagType.VIDEO_TAG but holds "VIDEO_TAG_NEWS", so the
		 * class qualifier decides which value is read; the two codes below start with this value.
		 */
		public final static String VIDEO_TAG = "VIDEO_TAG_NEWS";
		
		public final static String VIDEO_TAG_NEWS_BG = "VIDEO_TAG_NEWS_BG";
		
		public final static String VIDEO_TAG_NEWS_YL = "VIDEO_TAG_NEWS_YL";

	}
	
	/**
	 * Both codes start with "NEWSPAPER_TYPE_", the same prefix as NewspaperType, but the second
	 * does not start with this class's own key NEWSPAPER_TYPE_NEW, so a prefix search on that key
	 * finds only the key itself.
	 */
	public final static class NewspaperTypeNew {
		public final static String NEWSPAPER_TYPE_NEW = "NEWSPAPER_TYPE_NEW"; // 新闻

		public final static String NEWSPAPER_TYPE_HAPPY_OLD_NEWSPAPER = "NEWSPAPER_TYPE_HAPPY_OLD_NEWSPAPER"; //快乐老人报
	}
	public final static class NewspaperType {
		public final static String NEWSPAPER_TYPE = "NEWSPAPER_TYPE";
		
		/**
		 * "NEWSPAPER_TYPE_NEWS" starts with "NEWSPAPER_TYPE_NEW", so a startsWith check on
		 * NewspaperTypeNew's key also matches this code; use equals to tell them apart.
		 */
		public final static String NEWSPAPER_TYPE_NEWS = "NEWSPAPER_TYPE_NEWS"; // 新闻

		public final static String NEWSPAPER_TYPE_ENTERTAINMENT = "NEWSPAPER_TYPE_ENTERTAINMENT"; //娱乐
		
		public final static String NEWSPAPER_TYPE_HISTORY = "NEWSPAPER_TYPE_HISTORY";  //历史
		
		public final static String NEWSPAPER_TYPE_SPORTS = "NEWSPAPER_TYPE_SPORTS";   //体育
		
	}

	/**
	 * Category key followed by eight radio codes, each written as the key plus a suffix.
	 */
	public final static class RadioType {
		public final static String RADIO_TYPE = "RADIO_TYPE";
		
		public final static String RADIO_TYPE_NEWS = "RADIO_TYPE_NEWS"; // 新闻
		
		public final static String RADIO_TYPE_FINANCE = "RADIO_TYPE_FINANCE"; // 财经
		
		public final static String RADIO_TYPE_LIFE_SERVICE = "RADIO_TYPE_LIFE_SERVICE"; // 生活服务
		
		public final static String RADIO_TYPE_LEGAL = "RADIO_TYPE_LEGAL"; //法律 
		
		public final static String RADIO_TYPE_LIFERARY = "RADIO_TYPE_LIFERARY"; //文学
		
		public final static String RADIO_TYPE_GEOGRAPHY = "RADIO_TYPE_GEOGRAPHY";   //地理
		
		public final static String RADIO_TYPE_SPORTS = "RADIO_TYPE_SPORTS";
		
		public final static String RADIO_TYPE_XIQU = "RADIO_TYPE_XIQU";
	}
	
	/**
	 * Declared without public, but as a member of an interface it is still public; its key is
	 * FAMILY_CONTENT_TYPE, not a name built from the class name.
	 */
	static final class AffType {
		public final static String FAMILY_CONTENT_TYPE = "FAMILY_CONTENT_TYPE";
		
		public final static String FAMILY_CONTENT_TYPE_CHILD = "FAMILY_CONTENT_TYPE_CHILD"; //孩子内容
		
		public final static String FAMILY_CONTENT_TYPE_PARENT = "FAMILY_CONTENT_TYPE_PARENT"; // 家长内容
	}
	
	/**
	 * Two peer codes with no category key, and neither value is a prefix of the other.
	 */
	public final static class CodeType {
		public final static String FAMILY_PHONE_CODE_TYPE = "FAMILY_PHONE_CODE_TYPE";

		public final static String FAMILY_CODE_TYPE = "FAMILY_CODE_TYPE";
	}
	
	/**
	 * The five RESOURCE_TYPE_MUSICE_HELTH codes below are also the keys of
	 * RESOURCE_TYPE_MUSICE_DESC, which repeats them as literals.
	 */
	public final static class ResourceType {
		public final static String RESOURCE_TYPE = "RESOURCE_TYPE";
		
		public final static String RESOURCE_TYPE_OPERA = "RESOURCE_TYPE_OPERA";
		
		public final static String RESOURCE_TYPE_MUSICE = "RESOURCE_TYPE_MUSICE"; 
		
		public final static String RESOURCE_TYPE_HAND_DANCING = "RESOURCE_TYPE_HAND_DANCING"; 
		
		public final static String RESOURCE_TYPE_STORY_TELLING = "RESOURCE_TYPE_STORY_TELLING"; 
		
		public final static String RESOURCE_TYPE_MUSICE_HELTH_HRET = "RESOURCE_TYPE_MUSICE_HELTH_HRET"; 
		
		public final static String RESOURCE_TYPE_MUSICE_HELTH_GAN = "RESOURCE_TYPE_MUSICE_HELTH_GAN"; 
		
		public final static String RESOURCE_TYPE_MUSICE_HELTH_FEI = "RESOURCE_TYPE_MUSICE_HELTH_FEI";
		
		public final static String RESOURCE_TYPE_MUSICE_HELTH_PI = "RESOURCE_TYPE_MUSICE_HELTH_PI";
		
		public final static String RESOURCE_TYPE_MUSICE_HELTH_SHENG = "RESOURCE_TYPE_MUSICE_HELTH_SHENG";
		
	}
	
	/**
	 * Category key followed by nine dish codes that share its prefix.
	 */
	public final static class DisheType {
		public final static String DISHE_TYPE = "DISHE_TYPE";
		
		public final static String DISHE_TYPE_SIMPLE = "DISHE_TYPE_SIMPLE";
		
		public final static String DISHE_TYPE_SET_FOOD = "DISHE_TYPE_SET_FOOD";
		
		public final static String DISHE_TYPE_VEGETARIAN_FOOD = "DISHE_TYPE_VEGETARIAN_FOOD"; //素食营养
		
		public final static String DISHE_TYPE_CHRONIC_FOOD = "DISHE_TYPE_CHRONIC_FOOD"; // 慢性病营养餐
		
		public final static String DISHE_TYPE_SOFT_FOOD = "DISHE_TYPE_SOFT_FOOD"; //软性病营养餐
		
		public final static String DISHE_TYPE_BACK_FOOD = "DISHE_TYPE_BACK_FOOD"; // 康复料理餐
		
		public final static String DISHE_TYPE_LIQUID = "DISHE_TYPE_LIQUID"; // 流食密封
		
		public final static String DISHE_TYPE_CHEMOTHERAPY_FOOD = "DISHE_TYPE_CHEMOTHERAPY_FOOD"; // 抗癌化疗
		
		public final static String DISHE_TYPE_HEIGHT = "DISHE_TYPE_HEIGHT";
		
	}
	
	/**
	 * Category key followed by six activity codes.
	 */
	public final static class ActivitesType {
		public final static String ACTIVITES_TYPE = "ACTIVITES_TYPE";
		
		public final static String ACTIVITES_TYPE_BIG = "ACTIVITES_TYPE_BIG"; 
		
		public final static String ACTIVITES_TYPE_THEME = "ACTIVITES_TYPE_THEME";  
		
		public final static String ACTIVITES_TYPE_SELF = "ACTIVITES_TYPE_SELF"; 
		
		public final static String ACTIVITES_TYPE_GLOBLE = "ACTIVITES_TYPE_GLOBLE";
		
		public final static String ACTIVITES_TYPE_ORGANIZA = "ACTIVITES_TYPE_ORGANIZA";
		
		public final static String ACTIVITES_TYPE_NEARBY = "ACTIVITES_TYPE_NEARBY";
	}
	
	/**
	 * Category key followed by seven link-target codes.
	 */
	public final static class ActivitesLinkType {
		public final static String ACTIVITES_LINK_TYPE = "ACTIVITES_LINK_TYPE";
		
		public final static String ACTIVITES_LINK_TYPE_RADIO = "ACTIVITES_LINK_TYPE_RADIO"; 
		
		public final static String ACTIVITES_LINK_TYPE_HEALTH_VIDEO = "ACTIVITES_LINK_TYPE_HEALTH_VIDEO";  
		
		public final static String ACTIVITES_LINK_TYPE_FOOD = "ACTIVITES_LINK_TYPE_FOOD"; 
		
		public final static String ACTIVITES_LINK_TYPE_BOOK = "ACTIVITES_LINK_TYPE_BOOK";
		
		public final static String ACTIVITES_LINK_TYPE_GAME = "ACTIVITES_LINK_TYPE_GAME";
		
		public final static String ACTIVITES_LINK_TYPE_HOME_PUSH = "ACTIVITES_LINK_TYPE_HOME_PUSH";
		
		public final static String ACTIVITES_LINK_TYPE_FEEDBACK = "ACTIVITES_LINK_TYPE_FEEDBACK";
	}
	
	public final static class HealthInfoType {
		/**
		 * The field is named HEALTHINFOTYPE, but its value has underscores, HEALTH_INFO_TYPE,
		 * which is the prefix of both codes below.
		 */
		public final static String HEALTHINFOTYPE = "HEALTH_INFO_TYPE";
		
		public final static String HEALTH_INFO_TYPE_HEALTH = "HEALTH_INFO_TYPE_HEALTH"; 
		
		public final static String HEALTH_INFO_TYPE_LIVE = "HEALTH_INFO_TYPE_LIVE";  
		
	}
	
	/**
	 * Has no category key, and its codes begin with HEALTH_INFO_ATTACHMENT_TYPE_, not
	 * HEALTH_INFO_TYPE_, so a prefix test on HealthInfoType's key does not match them.
	 */
	public final static class HealthInfoLinkType {
		
		public final static String HEALTH_INFO_ATTACHMENT_TYPE_IMAGE = "HEALTH_INFO_ATTACHMENT_TYPE_IMAGE";
		
		public final static String HEALTH_INFO_ATTACHMENT_TYPE_VIDEO = "HEALTH_INFO_ATTACHMENT_TYPE_VIDEO";  
		
		public final static String HEALTH_INFO_ATTACHMENT_TYPE_SOUND = "HEALTH_INFO_ATTACHMENT_TYPE_SOUND";

		public final static String HEALTH_INFO_ATTACHMENT_TYPE_EMPTY = "HEALTH_INFO_ATTACHMENT_TYPE_EMPTY";
	}
	
	/**
	 * Category key followed by four reminder codes.
	 */
	public final static class RemindType {
		public final static String REMIND_CONFIG_TYPE = "REMIND_CONFIG_TYPE";
		
		public final static String REMIND_CONFIG_TYPE_MUSIC = "REMIND_CONFIG_TYPE_MUSIC";
		
		public final static String REMIND_CONFIG_TYPE_AD = "REMIND_CONFIG_TYPE_AD";
		
		public final static String REMIND_CONFIG_TYPE_MEDICINE = "REMIND_CONFIG_TYPE_MEDICINE";
		
		public final static String REMIND_CONFIG_TYPE_CUSTUM = "REMIND_CONFIG_TYPE_CUSTUM";
	}
	
	/**
	 * Category key followed by five codes.
	 */
	public final static class ResourceGoodType {
		public final static String RESOURCE_GOOD_TYPE = "RESOURCE_GOOD_TYPE";
		
		public final static String RESOURCE_GOOD_TYPE_OPEAR = "RESOURCE_GOOD_TYPE_OPEAR";
		
		public final static String RESOURCE_GOOD_TYPE_VIDEO = "RESOURCE_GOOD_TYPE_VIDEO";
		
		public final static String RESOURCE_GOOD_TYPE_SPORT = "RESOURCE_GOOD_TYPE_SPORT";
		
		public final static String RESOURCE_GOOD_TYPE_TELLING = "RESOURCE_GOOD_TYPE_TELLING";
		
		public final static String RESOURCE_GOOD_TYPE_SHARE = "RESOURCE_GOOD_TYPE_SHARE";
	}
	
	/**
	 * Category key followed by two order codes.
	 */
	public final static class OrderType {
		public final static String ORDER_TYPE = "ORDER_TYPE";
		
		public final static String ORDER_TYPE_FOOD = "ORDER_TYPE_FOOD"; 
		
		public final static String ORDER_TYPE_SERVICE = "ORDER_TYPE_SERVICE";
	}
	
	/**
	 * Only names the status codes; nothing here fixes which status may follow which.
	 */
	public final static class OrderStatus {
		public final static String ORDER_STATUS = "ORDER_STATUS";
		
		public final static String ORDER_STATUS_NEW = "ORDER_STATUS_NEW"; 
		
		public final static String ORDER_STATUS_PAYING = "ORDER_STATUS_PAYING";
		
		/**
		 * The value has an underscore that the field name lacks, and "ORDER_STATUS_PAYING" is a
		 * prefix of it, so a startsWith test for PAYING matches this status too.
		 */
		public final static String ORDER_STATUS_PAYINGSUCCESS = "ORDER_STATUS_PAYING_SUCCESS";
		
		public final static String ORDER_STATUS_CATERINGED = "ORDER_STATUS_CATERINGED"; //商家接单
		
		public final static String ORDER_STATUS_DISTRIBUTIONED = "ORDER_STATUS_DISTRIBUTIONED"; // 已派送
		
		public final static String ORDER_STATUS_OVER = "ORDER_STATUS_OVER"; //已完成
		
		public final static String ORDER_STATUS_SYSTEMCANCLE = "ORDER_STATUS_SYSTEMCANCLE";
		
		public final static String ORDER_STATUS_SEND_FOOD = "ORDER_STATUS_SEND_FOOD";
		
		public final static String ORDER_STATUS_SEND_PRODUCT = "ORDER_STATUS_SEND_PRODUCT";
		
		public final static String ORDER_STATUS_REFUND_APPLY = "ORDER_STATUS_REFUND_APPLY"; //退款申请
		
		public final static String ORDER_STATUS_REFUND_PROCESS = "ORDER_STATUS_REFUND_PROCESS"; //退款处理中
		
		public final static String ORDER_STATUS_REFUND_OVER = "ORDER_STATUS_REFUND_OVER"; //退款完成
		
		/**
		 * Unlike the codes above it, this is a display text, not a dictionary code.
		 */
		public final static String ORDER_STATUS_REFUND_APPLY_NAME = "退款申请中"; //退款申请

		
	}
	
	/**
	 * Flags are stored as the strings "1" and "0", so compare them with equals, not with == or as
	 * numbers.
	 */
	public final static class Dialog {
		public final static String OPEN = "1";
		
		public final static String NO_OPEN = "0"; 
	}
	
	public final static class DishPosition {
		/**
		 * The field is DISH_POSITION but the value is DISHE_POSITION, which is the prefix of the
		 * three codes below and matches the keys of DishPositionDes.
		 */
		public final static String DISH_POSITION = "DISHE_POSITION";
		
		public final static String DISHE_POSITION_BREAKFAST = "DISHE_POSITION_BREAKFAST"; 
		
		public final static String DISHE_POSITION_LUNCH = "DISHE_POSITION_LUNCH"; 
		
		public final static String DISHE_POSITION_DINNER = "DISHE_POSITION_DINNER"; 
		
		
	}
	
	/**
	 * Category key followed by ten day-type codes, each the key plus a suffix.
	 */
	public final static class CalendarType {
		public final static String LIVE_DAY_TYPE = "LIVE_DAY_TYPE";
		
		public final static String LIVE_DAY_TYPE_NEW = "LIVE_DAY_TYPE_NEW";
		
		public final static String LIVE_DAY_TYPE_GRTHER = "LIVE_DAY_TYPE_GRTHER"; 
		
		public final static String LIVE_DAY_TYPE_MUSICE = "LIVE_DAY_TYPE_MUSICE"; 
		
		public final static String LIVE_DAY_TYPE_VIDEO = "LIVE_DAY_TYPE_VIDEO";
		
		public final static String LIVE_DAY_TYPE_PERSON = "LIVE_DAY_TYPE_PERSON";
		
		public final static String LIVE_DAY_TYPE_ACTIVIT = "LIVE_DAY_TYPE_ACTIVIT";
		
		public final static String LIVE_DAY_TYPE_FINNGER = "LIVE_DAY_TYPE_FINNGER";
		
		public final static String LIVE_DAY_TYPE_CANLDER = "LIVE_DAY_TYPE_CANLDER";
		
		public final static String LIVE_DAY_TYPE_SPORT = "LIVE_DAY_TYPE_SPORT";

		public final static String LIVE_DAY_TYPE_SYSTEM = "LIVE_DAY_TYPE_SYSTEM";
	}
	
	/**
	 * Category key with a single code.
	 */
	public final static class ShareType {
		public final static String SHARE_INFO_TYPE = "SHARE_INFO_TYPE";
		
		public final static String SHARE_INFO_TYPE_PUSHLOVE = "SHARE_INFO_TYPE_PUSHLOVE";
	}
	
	public final static class PushType {
		/**
		 * A key separate from PushMsgType's, since "PUSH_MSG_TYPE" does not start with
		 * "PUSH_TYPE".
		 */
		public final static String PUSH_TYPE = "PUSH_TYPE";
		
		public final static String PUSH_TYPE_WORD = "PUSH_TYPE_WORD";
		
		public final static String PUSH_TYPE_IMAGE = "PUSH_TYPE_IMAGE";
		
		public final static String PUSH_TYPE_SOUND = "PUSH_TYPE_SOUND";
		
		public final static String PUSH_TYPE_VIDEO = "PUSH_TYPE_VIDEO";
	}
	
	/**
	 * Uses the same "1"/"0" strings as Dialog, PrizeFlag and Complete, so the value alone does not
	 * show which flag it belongs to.
	 */
	public final static class PushStatus {
		
		public final static String PUSH = "1";
		
		public final static String NO_PUSH = "0"; 
	}
	
	public final static class PushMsgType {
		/**
		 * Category key followed by six message codes.
		 */
		public final static String PUSH_MSG_TYPE = "PUSH_MSG_TYPE";
		
		public final static String PUSH_MSG_TYPE_HEALTHTOOL = "PUSH_MSG_TYPE_HEALTHTOOL";
		
		public final static String PUSH_MSG_TYPE_VIDEO = "PUSH_MSG_TYPE_VIDEO";
		
		public final static String PUSH_MSG_TYPE_NEWSPAPER = "PUSH_MSG_TYPE_NEWSPAPER";
		
		public final static String PUSH_MSG_TYPE_RADIO = "PUSH_MSG_TYPE_RADIO";
		
		public final static String PUSH_MSG_TYPE_SOUNDBOOK = "PUSH_MSG_TYPE_SOUNDBOOK";
		
		public final static String PUSH_MSG_TYPE_ACTIVITE = "PUSH_MSG_TYPE_ACTIVITE";
		
	}
	

	public final static class BookType {
		/**
		 * Category key followed by six book codes.
		 */
		public final static String BOOK_TYPE = "BOOK_TYPE";
		
		public final static String BOOK_TYPE_STORYTELLING = "BOOK_TYPE_STORYTELLING"; //评书
		
		public final static String BOOK_TYPE_STORY = "BOOK_TYPE_STORY"; //故事
		
		public final static String BOOK_TYPE_HISTORY = "BOOK_TYPE_HISTORY"; // 历史
		
		public final static String BOOK_TYPE_WARFARE = "BOOK_TYPE_WARFARE"; // 战争
		
		public final static String BOOK_TYPE_GEOGRAPHY = "BOOK_TYPE_GEOGRAPHY"; // 地理
		
		public final static String BOOK_TYPE_ASTRONOMY = "BOOK_TYPE_ASTRONOMY"; // 天文
	}
	
	/**
	 * Two codes with no category key.
	 */
	public final static class AdvertType {
		public final static String ADVERT_TYPE_IMAGE = "ADVERT_TYPE_IMAGE";
		
		public final static String ADVERT_TYPE_WORD = "ADVERT_TYPE_WORD";
	}
	
	
	public final static class ScoreConfigLimit {
		/**
		 * The field name says KEY but the value ends in FLAT, and HAS_LIMIT and NO_LIMIT below do
		 * not carry that prefix.
		 */
		public final static String SCORECONFIGLIMIT_KEY = "SCORECONFIGLIMIT_FLAT";
		
		public final static String HAS_LIMIT = "HAS_LIMIT";
		
		public final static String NO_LIMIT = "NO_LIMIT";
	}
	
	public final static class ScoreConfigLimitScope {
		public final static String SCORECONFIGLIMIT_SCOPE_KEY = "SCORECONFIGLIMIT_SCOPE";
		
		public final static String LIMITTYPESCOPE_LENGTH = "SCORECONFIGLIMIT_SCOPE_LENGTH";
		
		public final static String LIMITTYPESCOPE_COUNT = "SCORECONFIGLIMIT_SCOPE_COUNT";
		
		/**
		 * Holds "SCORECONFIGLIMIT_SCOPE_NO_LIMIT", which differs from ScoreConfigLimit.NO_LIMIT
		 * and ScoreConfigLimitType.NO_LIMIT; the three share a name, so only the class qualifier
		 * picks the value.
		 */
		public final static String NO_LIMIT = "SCORECONFIGLIMIT_SCOPE_NO_LIMIT";
	}
	
	public final static class ScoreConfigLimitOper {
		public final static String SCORECONFIGLIMIT_OPER_KEY = "SCORECONFIGLIMIT_OPER";
		
		/**
		 * Unlike the other groups, these values are the single comparison symbols themselves, not
		 * prefixed codes.
		 */
		public final static String LIMITTYPEOPER_BIG = ">";
		
		public final static String LIMITTYPEOPER_EQUALS = "=";
		
		public final static String LIMITTYPEOPER_SMIAL = "<";
	}
	
	
	public final static class ScoreConfigLimitType {
		public final static String SCORECONFIGLIMIT_TYPE_KEY = "SCORECONFIGLIMIT_TYPE";
		
		/**
		 * Its value begins with LIMITTYPE_, not with this class's key SCORECONFIGLIMIT_TYPE, as do
		 * the month and day codes below.
		 */
		public final static String NO_LIMIT = "LIMITTYPE_NO_LIMIT";
		
		public final static String LIMITTYPE_MONTH = "LIMITTYPE_MONTH";
		
		public final static String LIMITTYPE_DAY = "LIMITTYPE_DAY";
		
	}
	
	/**
	 * A single code with no category key.
	 */
	public final static class MessageType {
		public final static String SYSTEM_MESSAGE = "SYSTEM_MESSAGE";
	}
	public final static class ScoreType {  // 记录用户积分配置信息
		/**
		 * Category key followed by four score-rule codes.
		 */
		public final static String SCORE_CONFIG = "SCORE_CONFIG";
		
		public final static String SCORE_CONFIG_ACTIVITY = "SCORE_CONFIG_ACTIVITY";
		
		public final static String SCORE_CONFIG_USE_VIDIO = "SCORE_CONFIG_USE_VIDIO"; 
		
		public final static String SCORE_CONFIG_USE_RADIO = "SCORE_CONFIG_USE_RADIO"; 
		
		public final static String SCORE_CONFIG_USE_UPDATE = "SCORE_CONFIG_USE_UPDATE"; 
	}
	
	public final static class ScenceCountType { ///首页场景统计
		/**
		 * Has no category key; each value stands alone.
		 */
		public final static String SCENCE_HOME = "SCENCE_HOME";
		
		public final static String SCENCE_FIRST_HOME = "SCENCE_FIRST_HOME";
		
		public final static String SCENCE_ACTIVITY_CENTER = "SCENCE_ACTIVITY_CENTER";
		
		public final static String SCENCE_THEATRE_COUNT = "SCENCE_THEATRE_COUNT"; //剧场
		
		public final static String SCENCE_MAGAZINE_COUNT = "SCENCE_MAGAZINE_COUNT"; //杂志
		
		public final static String SCENCE_SQUARE_COUNT = "SCENCE_SQUARE_COUNT"; //广场舞 微课
		
		public final static String SCENCE_HELTH_CENTER = "SCENCE_HELTH_CENTER"; // 养生堂
	}

	public final static class ScenceMusicType {  ////  音频场景播放列表
		/**
		 * Category key followed by six playlist codes.
		 */
		public final static String SCENCEMUSIC_TYPE = "SCENCEMUSIC_TYPE";
		
		public final static String SCENCEMUSIC_TYPE_FONT = "SCENCEMUSIC_TYPE_FONT";
		
		public final static String SCENCEMUSIC_TYPE_SPORT = "SCENCEMUSIC_TYPE_SPORT";
		
		public final static String SCENCEMUSIC_TYPE_GAME = "SCENCEMUSIC_TYPE_GAME";
		
		public final static String SCENCEMUSIC_TYPE_PART = "SCENCEMUSIC_TYPE_PART";
		
		public final static String SCENCEMUSIC_TYPE_SLEEP = "SCENCEMUSIC_TYPE_SLEEP";
		
		public final static String SCENCEMUSIC_TYPE_READ = "SCENCEMUSIC_TYPE_READ";
	}
	
	public final static class PrizeFlag {  //是否可以抽奖
		/**
		 * Same "1"/"0" string form as the other flag classes.
		 */
		public final static String PRIZE = "1";
		
		public final static String NO_PRIZE = "0";
	}
	
	public final static class Complete {  //积分任务是否完成
		/**
		 * Same "1"/"0" string form as the other flag classes.
		 */
		public final static String COMPLATE = "1";
		
		public final static String NO_COMPLATE = "0";
	}
	
	public final static class TestItemCode {  //测试项目
		/**
		 * Three item codes with no category key.
		 */
		public final static String TEST_ITEM_BLOODPRESSURE = "TEST_ITEM_BLOODPRESSURE";
		
		public final static String TEST_ITEM_BLOODGLUCOSE = "TEST_ITEM_BLOODGLUCOSE";
		
		public final static String TEST_ITEM_TEMPERATURE = "TEST_ITEM_TEMPERATURE";
	}
	
	/**
	 * A double-brace HashMap: an anonymous subclass whose instance initializer fills in the
	 * entries when the interface is initialized. The field is final, but the map is not, so a put
	 * or remove from anywhere changes it for every reader. get returns null for any code not
	 * listed, including the category key ResourceType.RESOURCE_TYPE.
	 */
	Map<String, String> RESOURCE_TYPE_MUSICE_DESC = new HashMap<String, String>() {

		// HashMap is Serializable, so the anonymous subclass declares its own serialVersionUID
		// instead of relying on a computed one.
		private static final long serialVersionUID = -5807719952480298856L;

		{
			// Keys are literals equal to the matching ResourceType constants; renaming a value
			// there without changing it here makes get return null for that code.
			put("RESOURCE_TYPE_MUSICE_HELTH_HRET", "心");
			put("RESOURCE_TYPE_MUSICE_HELTH_GAN", "肝");
			put("RESOURCE_TYPE_MUSICE_HELTH_FEI", "肺");
			put("RESOURCE_TYPE_MUSICE_HELTH_PI", "脾");
			put("RESOURCE_TYPE_MUSICE_HELTH_SHENG", "肾");
		}
	};
	
	/**
	 * Maps each meal-position code to its display label; get returns null for
	 * DishPosition.DISH_POSITION and for any other string.
	 */
	Map<String, String> DishPositionDes = new HashMap<String, String>() {

		// Needed for the same reason as in the map above, since this is another Serializable
		// anonymous subclass.
		private static final long serialVersionUID = -5807719952480298856L;

		{
			// Keys repeat the DishPosition code values as literals, so these entries must change
			// along with those constants.
			put("DISHE_POSITION_BREAKFAST", "早餐");
			put("DISHE_POSITION_LUNCH", "中餐");
			put("DISHE_POSITION_DINNER", "晚餐");			
		}
	};

}
