/*
 * Holds one lucky draw record: which draw, which user, whether they won, which prize and when,
 * plus the user's name and card code and the draw's and prize's name, level, image and value. It
 * is serializable with plain accessors and no checks, and every field is a String.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * LuckDrawRecordEntity(抽奖记录)
 *
 *
 */
public class LuckDrawRecordEntity implements Serializable {
	
	
	private String recordId;//记录id
	private String luckdrawId;//抽奖id
	private String user_account;//用户id
	/**
	 * Only the two codes in the comment are named; since it is a String, checks compare text, and
	 * any other value is stored as given.
	 */
	private String luckFlag;//中奖标识（1 未中奖 2 中奖）
	private String prizeId; //奖项id
	private String handTime;//抽奖时间
	
	/**
	 * These display fields sit beside the ids above but are filled separately; nothing here keeps
	 * a name in step with its id.
	 */
	private String username;//姓名
	private String luckdrawName;//抽奖名称
	private String prizeName;//奖项名称 
	private String prizeLevel; //奖项等级
	private String prizeImgUrl;//奖项图片地址
	/**
	 * Text, so any numeric use of the prize value needs parsing first.
	 */
	private String prizeVal; //奖项值
	private String junci_code;
	public String getJunci_code() {
		return junci_code;
	}

	public void setJunci_code(String junci_code) {
		this.junci_code = junci_code;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getLuckdrawName() {
		return luckdrawName;
	}

	public void setLuckdrawName(String luckdrawName) {
		this.luckdrawName = luckdrawName;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}

	public String getPrizeLevel() {
		return prizeLevel;
	}

	public void setPrizeLevel(String prizeLevel) {
		this.prizeLevel = prizeLevel;
	}

	public String getPrizeImgUrl() {
		return prizeImgUrl;
	}

	public void setPrizeImgUrl(String prizeImgUrl) {
		this.prizeImgUrl = prizeImgUrl;
	}

	public String getPrizeVal() {
		return prizeVal;
	}

	public void setPrizeVal(String prizeVal) {
		this.prizeVal = prizeVal;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getLuckdrawId() {
		return luckdrawId;
	}

	public void setLuckdrawId(String luckdrawId) {
		this.luckdrawId = luckdrawId;
	}

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}

	public String getLuckFlag() {
		return luckFlag;
	}

	public void setLuckFlag(String luckFlag) {
		this.luckFlag = luckFlag;
	}

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getHandTime() {
		return handTime;
	}

	public void setHandTime(String handTime) {
		this.handTime = handTime;
	}
}
