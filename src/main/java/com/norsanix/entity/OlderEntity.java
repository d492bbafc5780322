/*
 * Holds the logged-in elder's profile: identity, contact, address, score and error fields, all as
 * Strings. Only some fields have setters (sex and its name, score, ID card number, mobile,
 * province and city, user type). The rest, such as the names, icon, password, zip code and error
 * code, can only be read.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * The elder logged in on the box. hospitalId is the account.
 */
public class OlderEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String hospitalId;
	private String junciCode;
	private String name;
	private String realName;
	private String icon;
	private String sex;
	private String sex_name;
	private String score;
	private String password;
	private String idCardNo;
	private String mobile;
	/**
	 * errorCode is a String here, unlike the int errorCode of RestOrderEntity, so compare it as
	 * text.
	 */
	private String errorCode;
	/**
	 * Province and city each have a code and a name with separate setters, and setting one does
	 * not update the other, so callers set both to keep each pair matching.
	 */
	private String province_code;
	private String province_name;
	private String city_code;
	private String city_name;
	private String zip_code;
	private String user_home_address;
	private String user_type;

	public String getHospitalId() {
		return hospitalId;
	}

	public String getJunciCode() {
		return junciCode;
	}

	public String getName() {
		return name;
	}

	public String getRealName() {
		return realName;
	}

	public String getIcon() {
		return icon;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getSex_name() {
		return sex_name;
	}

	public void setSex_name(String sex_name) {
		this.sex_name = sex_name;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getPassword() {
		return password;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getZip_code() {
		return zip_code;
	}

	public String getUser_home_address() {
		return user_home_address;
	}

	/**
	 * user_type has a setter but no getter, so nothing in this class reads it back.
	 */
	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}
}
