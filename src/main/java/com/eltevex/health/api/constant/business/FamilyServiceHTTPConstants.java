/*
 * Holds relative request paths for the family side: the timeline video list, digital newspapers,
 * sound books, dictionary lookup and love-push messages. Paths with parameters put each parameter
 * name in braces, taken from the name constants declared beside it. Changing a constant's value
 * therefore changes the placeholder in every path that uses it.
 */
package com.eltevex.health.api.constant.business;

public interface FamilyServiceHTTPConstants {

	// //////////////////////////////////////// 家庭电台接口define//////////////////////////////////////////////////////////////////////////
	// 请求时间轴视频列表－url
	final class Video {
		// 请求时间轴视频列表参数：userId-用户id，picType-权限类型，tagType-标签类型，account-账号，currentPage-当前页，pageSize-每页总数
		public static final String PARAM_USERID = "userId";
		public static final String PARAM_TYPE = "picType";
		public static final String PARAM_TAG = "tagType";
		public static final String PARAM_ACCOUNT = "account";
		public static final String PARAM_CURRENTPAGE = "currentPage";
		public static final String PARAM_PAGESIZE = "pageSize";
		/**
		 * Six placeholders in fixed order:
		 * searchVideo/{userId}/{picType}/{tagType}/{account}/{currentPage}/{pageSize}.
		 */
		public static final String URL = "searchVideo/{" + PARAM_USERID + "}/{" + PARAM_TYPE + "}/{"
				+ PARAM_TAG + "}/{" + PARAM_ACCOUNT + "}/{" + PARAM_CURRENTPAGE + "}/{"
				+ PARAM_PAGESIZE + "}";
		// 请求视频阅读量－url
		public static final String VIDEO_READ = "searchVideoRead";
	}

	/**
	 * The list path resolves to searchAllNewspaper/{typeCode}/{account}/{currentPage}/{pageSize}.
	 * The detail path takes only {newspaper_id}.
	 */
	final class Newspaper {
		// 请求数字报列表参数：typeCode-数字报类型Code，account-账号，currentPage-当前页，pageSize-每页总数
		public static final String TYPECODE = "typeCode";
		public static final String PARAM_ACCOUNT = "account";
		public static final String PARAM_CURRENTPAGE = "currentPage";
		public static final String PARAM_PAGESIZE = "pageSize";
		// 请求数字报详情url参数：数字报id
		public static final String NEWSPAPERID = "newspaper_id";
		// 1、请求数字报列表url
		public static final String URL = "searchAllNewspaper/{" + TYPECODE + "}/{" + PARAM_ACCOUNT
				+ "}/{" + PARAM_CURRENTPAGE + "}/{" + PARAM_PAGESIZE + "}";
		// 2、请求数字报详情url
		public static final String NEWSPAPERDETAILURL = "getNewspaperPageDetail/{" + NEWSPAPERID
				+ "}";
	}

	final class SoundBook {
		public static final String TYPECODE = "typeCode";
		public static final String PARAM_ACCOUNT = "account";
		/**
		 * This refers to SOUNDBOOKID and PAGENO, declared below it, through the qualified class
		 * name. Both are constant strings, so the concatenation is folded at compile time to
		 * getSoundBookPageDetail/{sound_book_id}/{page_no}.
		 */
		public static final String SOUNDBOOKDETAILURL = "getSoundBookPageDetail/{"
				+ SoundBook.SOUNDBOOKID + "}/{" + SoundBook.PAGENO + "}";
		public static final String SOUNDBOOKID = "sound_book_id";
		public static final String PAGENO = "page_no";
		// 声音专辑的URL
		public static final String URL = "searchAllSoundBook/{" + TYPECODE + "}/{"
				+ PARAM_ACCOUNT + "}";
	}

	final class Dict {
		public static final String TYPECODE = "typeCode";
		/**
		 * Resolves to searchDictByTypeCode/{typeCode}.
		 */
		public static final String URL = "searchDictByTypeCode/{" + TYPECODE + "}";
	}

	final class LovePush {
		/**
		 * push_id is shared by the modify and delete paths, which resolve to
		 * modifyLovePush/{push_id} and deleteLovePush/{push_id}.
		 */
		public static final String PARAM_MODIFY_ID = "push_id";
		public static final String PARAM_IDCARDNO = "idcardno";
		public static final String PARAM_DATE = "date";
		public static final String PARAM_CURRENTPAGE = "currentPage";
		public static final String PARAM_PAGESIZE = "pageSize";
		/**
		 * Resolves to searchLovePush/{idcardno}/{date}/{currentPage}/{pageSize}.
		 */
		public static final String URL = "searchLovePush/{" + PARAM_IDCARDNO + "}/{" + PARAM_DATE
				                             + "}/{" + PARAM_CURRENTPAGE + "}/{" + PARAM_PAGESIZE + "}";
		/**
		 * SAVEREPLAY and SEARCH_REPLAY_URL have no placeholders.
		 */
		public static final String SAVEREPLAY = "saveReplay";
		public static final String SEARCH_REPLAY_URL = "searchReplay";
		public static final String MODIFY_URL = "modifyLovePush/{"+ PARAM_MODIFY_ID +"}";
		public static final String DELETE_URL = "deleteLovePush/{"+ PARAM_MODIFY_ID +"}";
	}
	
	/**
	 * Pages by startPos rather than currentPage:
	 * searchLovePushPhone/{push_fromid}/{push_touser}/{startPos}/{pageSize}. PUSH_MSG is not part
	 * of that path.
	 */
	final class LovePushPhone {
		public static final String PUSH_MSG = "push_msg";
		public static final String PARAM_PUSHFROMID = "push_fromid";
		public static final String PARAM_TOUSERID = "push_touser";
		public static final String PARAM_STARTPOS = "startPos";
		public static final String PARAM_PAGESIZE = "pageSize";
		public static final String URL = "searchLovePushPhone/{" + PARAM_PUSHFROMID + "}/{" + PARAM_TOUSERID
				                             + "}/{" + PARAM_STARTPOS + "}/{" + PARAM_PAGESIZE + "}";
	}
}
