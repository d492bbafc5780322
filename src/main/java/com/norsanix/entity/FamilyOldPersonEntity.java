/*
 * Holds one link between a family member's account and the account of the older person it is tied
 * to, plus an error code, as a serializable bean with plain getters and setters.
 */
package com.norsanix.entity;

import java.io.Serializable;

//FamilyOldPersonEntity 家属与老人关系
public class FamilyOldPersonEntity implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String family_user_account;// 家属
	private String old_person_account;// 被关联老人
	/**
	 * Kept beside the two accounts so one object can carry a result code back; nothing in this
	 * class sets it.
	 */
	private String errorCode;
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getFamily_user_account() {
		return family_user_account;
	}
	public void setFamily_user_account(String family_user_account) {
		this.family_user_account = family_user_account;
	}
	public String getOld_person_account() {
		return old_person_account;
	}
	public void setOld_person_account(String old_person_account) {
		this.old_person_account = old_person_account;
	}

}
