/*
 * Declared as an interface, whose nested classes are implicitly public and static. Each class
 * holds one score endpoint template and, where the template has segments, the keys naming them.
 * Three of the templates identify the user by member_info_id, while SaveUserScoreByCode identifies
 * them by account.
 */
package com.eltevex.health.api.constant.business;

public interface ScoreConfigServiceHTTPConstants {
	public final static class ScoreConfig {
		public final static String URL = "searchScoreConfig";
	}
	/**
	 * 查询用户积分
	 */
	public final static class SearchUserScore{
		public final static String URL = "searchUserScore/{member_info_id}";
		
		public final static String PARAM_MEMBER_INFO_ID = "member_info_id";
	}
	/**
	 * 检查当前用户的积分消费是否允许操作,
	 * 根据code返回0（不允许），或者 1(允许)
	 */
	public final static class SearchUserScoreCanConsume{
		/**
		 * The segment order is score_key then member_info_id, the reverse of the order in which
		 * the keys are declared below.
		 */
		public final static String URL = "searchUserScoreConsume/{score_key}/{member_info_id}";
		
		public final static String PARAM_MEMBER_INFO_ID = "member_info_id";
		public final static String PARAM_SCORE_KEY = "score_key";
	}
	/**
	 * 单个用户调用积分，同时记录日志
	 */
	public final static class SaveScore{
		/**
		 * Same segment order as SearchUserScoreCanConsume: score_key first, member_info_id second.
		 */
		public final static String URL = "saveScore/{score_key}/{member_info_id}";
		
		public final static String PARAM_MEMBER_INFO_ID = "member_info_id";
		public final static String PARAM_SCORE_KEY = "score_key";
	}
	
	/**
	 * 根据Code去单个用户相应的加积分，同时记录日志（前提是积分设定表中有此code）
	 *
	 */
	public final static class SaveUserScoreByCode{
		/**
		 * Uses camelCase keys, userAccount and functionCode, unlike the snake_case keys of the
		 * classes above.
		 */
		public final static String URL = "saveUserScoreByCode/{userAccount}/{functionCode}";
		
		public final static String PARAM_USERACCOUNT = "userAccount";
		public final static String PARAM_FUNCTIONCODE = "functionCode";
	}
}
