/*
 * Groups relative request paths for the doctor side: version lookup, login, video, older-person
 * listing, sound recordings and order handling. Nested classes in an interface are implicitly
 * public and static, so callers reach them as DoctorServiceHTTPConstants.Login.URL.
 */
package com.eltevex.health.api.constant.business;

public interface DoctorServiceHTTPConstants {
	// 1、版本服务
	final class Version {
		// 账号
		public static final String ACCOUNT = "account";
		// 版本信息查询请求URL
		public static final String URL = "searchDoctorVersion/{" + ACCOUNT + "}";
	}

	// 2、登录服务
	final class Login {
		// 账号
		public static final String ACCOUNT = "account";
		// 密码
		public static final String PWD = "pwd";
		// 登录请求URL
		public static final String URL = "doctorLogin/{" + ACCOUNT + "}/{" + PWD + "}";
	}

	/**
	 * The Video, DoctorSound and DoctorOrder paths carry no brace placeholders.
	 */
	final class Video {
		// 保存视频
		public static final String SAVEVIDEO = "saveVideo";
		// 按条件查询视频
		public static final String SEARCHVIDEOBYCON = "searchVideoByCon";
	}

	/**
	 * Resolves to searchAllOlder/{account}.
	 */
	final class SearchAllOlder {
		// 账号
		public static final String ACCOUNT = "account";
		// 查询全部老人请求URL
		public static final String URL = "searchAllOlder/{" + ACCOUNT + "}";
	}

	final class DoctorSound {
		public static final String SEARCHSAVESOUND = "searchSaveSoundList";
		public static final String SAVESOUND = "saveSound";
		public static final String UPDATESOUND = "updateSound";
	}

	/**
	 * Pairs the new, serving and finished order list queries with the update calls that go with
	 * them.
	 */
	final class DoctorOrder {
		// 医生接单
		public static final String UPDATEDOCTORORDERBYUSER = "updateDoctorOrderByUser";
		public static final String GETDOCTORNEWORDERLISTBYUSER = "getDoctorNewOrderListByUser";// 展示新订单
		public static final String SERVINGORDER = "getDoctorServingOrderListByUser";// 展示服务中订单
		public static final String UPDATESTATUS = "updateDoctorServingOrderByUser";// 服务订单
		public static final String SERVERFINISH = "getDoctorFinishOrderListByUser";// 完成订单
		public static final String UPDATEFINISHSTATUS = "updateDoctorFinishOrderByUser";
	}
}
