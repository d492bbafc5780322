/*
 * Holds one family member linked to the elder: name, mobile, icon, sex, update time and junciCode.
 * All are Strings exposed only through getters, and no setter or constructor sets any of them.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Family member bound to the elder.
 */
public class MyFamilyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user_name;
	private String mobile;
	private String icon;
	private String sex;
	private String update_time;
	private String junciCode;

	public String getUser_name() {
		return user_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getIcon() {
		return icon;
	}

	public String getSex() {
		return sex;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getJunciCode() {
		return junciCode;
	}
}
