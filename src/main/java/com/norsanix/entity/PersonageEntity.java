/*
 * Holds an account's personal details (sex name, mobile, county, address, ID card number, user
 * type, organization name) as Strings with getters and no setters.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Personal information of an account.
 */
public class PersonageEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String sex_name;
	private String mobile;
	/**
	 * Only the county name is held, with no code, unlike the code and name pairs of OlderEntity.
	 */
	private String county_name;
	private String address;
	private String id_card_no;
	private String user_type;
	private String organization_name;

	public String getSex_name() {
		return sex_name;
	}

	public String getMobile() {
		return mobile;
	}

	public String getCounty_name() {
		return county_name;
	}

	public String getAddress() {
		return address;
	}

	public String getId_card_no() {
		return id_card_no;
	}

	public String getUser_type() {
		return user_type;
	}

	public String getOrganization_name() {
		return organization_name;
	}
}
