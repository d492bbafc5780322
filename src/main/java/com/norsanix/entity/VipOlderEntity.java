/*
 * Links an account to a VIP level with an expiry date, plus three general string fields, all read
 * and written directly.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.Date;

public class VipOlderEntity implements Serializable {
	private String vipId;
	private String olderAccount;
	private String vipLevelId;
	/**
	 * The getter returns the stored Date object itself, so calling setTime on the result also
	 * changes this entity's value. The field is null until set.
	 */
	private Date validityTime;
	private String comn1;
	private String comn2;
	private String comn3;

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public String getOlderAccount() {
		return olderAccount;
	}

	public void setOlderAccount(String olderAccount) {
		this.olderAccount = olderAccount;
	}

	public String getVipLevelId() {
		return vipLevelId;
	}

	public void setVipLevelId(String vipLevelId) {
		this.vipLevelId = vipLevelId;
	}

	public Date getValidityTime() {
		return validityTime;
	}

	public void setValidityTime(Date validityTime) {
		this.validityTime = validityTime;
	}

	public String getComn1() {
		return comn1;
	}

	public void setComn1(String comn1) {
		this.comn1 = comn1;
	}

	public String getComn2() {
		return comn2;
	}

	public void setComn2(String comn2) {
		this.comn2 = comn2;
	}

	public String getComn3() {
		return comn3;
	}

	public void setComn3(String comn3) {
		this.comn3 = comn3;
	}

}
