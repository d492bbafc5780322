package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Query for an elder's calendar (daily tasks and pushes) of one month.
 */
public class SearchCalendarEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userAccount;
	/** "yyyy-MM" */
	private String date;

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
