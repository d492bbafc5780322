/*
 * Holds a member's account, login and identity data, sex, city, province and location, all as
 * Strings. Most fields can only be read; password can be both read and written; user_type,
 * latitude and longitude can only be written, so the class never returns them.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Member registered from the box ("saveNewMember", "regOlder") in the server's naming.
 */
public class MemberInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private String junciCode;
	private String password;
	private String errorCode;
	private String mobile;
	private String id_card_no;
	private String sex;
	private String sex_name;
	private String city;
	private String city_name;
	private String province;
	private String province_name;
	private String user_type;
	/**
	 * Latitude and longitude are kept as Strings, not numbers, so any parsing or range check must
	 * happen outside this class.
	 */
	private String latitude;
	private String longitude;

	public String getAccount() {
		return account;
	}

	public String getJunciCode() {
		return junciCode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMobile() {
		return mobile;
	}

	public String getId_card_no() {
		return id_card_no;
	}

	public String getSex() {
		return sex;
	}

	public String getSex_name() {
		return sex_name;
	}

	public String getCity() {
		return city;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getProvince() {
		return province;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
