package com.norsanix.entity;

import java.io.Serializable;

/**
 * Set-top box user record of the cable operator, saved for the account.
 */
public class GuangDianUserEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;

	public void setAccount(String account) {
		this.account = account;
	}
}
