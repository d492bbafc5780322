/*
 * Collects the path templates of the member lucky-draw endpoints together with the three key
 * constants that name their segments. luckDrawNumber appears in every template that has segments,
 * userAccount in three of them, and liveDayId only in SARCHLUCKDRAWRESULT.
 */
package com.eltevex.health.api.constant.business;

/**
 * 会员抽奖记录
 *
 */
public class MemberLuckDrawServiceHTTPConstants {
	public final static String LUCKDRAWNUMBER="luckDrawNumber";
	public final static String USERACCOUNT="userAccount";
	public final static String LIVEDAYID="liveDayId";
	public final static String SARCHLUCKDRAWRESULT="searchLuckDrawResult/{luckDrawNumber}/{userAccount}/{liveDayId}";//某个人是否中了奖
	public final static String SEARCHALLLUCKDRAW="searchAllLuckDraw/{luckDrawNumber}/{userAccount}";//获取该用户能够选择活动ID列表
	public final static String SARCHLUCKDRAWRECORD="searchLuckDrawRecord/{luckDrawNumber}/{userAccount}";//获得用户的抽奖记录信息
	/**
	 * Has no placeholders, so it needs no key values.
	 */
	public final static String SEARCHTODAYALLLUCKDRAW="searchTodayAllLuckDraw";
	public final static String SEARCHTODAYRECORD = "searchTodayLuckDrawRecord/{luckDrawNumber}";
}
