/*
 * Groups the personal-centre message endpoints in one nested class, with keys matching the brace
 * segments of the templates.
 */
package com.eltevex.health.api.constant.business;

/**
 * 个人中心会议动态消息
 *
 */
public class UserReceiveMsgServiceHTTPConstants {
	
	/**
	 * 用于获取全部信息，首次获得时读取，获取个人中心动态消息
	 * 
	 *
	 */
	public static final class UserReceiveMsgSearch {
		/**
		 * A fixed path with no segments, so it needs none of the keys below.
		 */
		public final static String SEARCHALL_URL = "serachAllUserReceiveMsg";
		
		public final static String UNREAD_URL = "searchUserReceiveMsgUnread/{userid}";
		
		/**
		 * Four segments in order: content_id, userid, msg_type, isAddReadCount, matched by
		 * CONTENT_ID, USERID, MSG_TYPE and IS_ADD_READ_COUNT.
		 */
		public final static String CHANGE_STATUS_URL = "changeUserReceiveMsgStatus/{content_id}/{userid}/{msg_type}/{isAddReadCount}";
		
		public final static String SERACHUSERRECEIVEMSGBYUSERID_URL = "serachUserReceiveMsgByUserid/{userid}";
		
		public final static String USERID = "userid";
		public final static String CONTENT_ID = "content_id";
		public final static String MSG_TYPE = "msg_type";
		public final static String IS_ADD_READ_COUNT = "isAddReadCount";
	}
}
