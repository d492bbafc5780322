/*
 * Holds one recharge record as mutable string fields: serial number, user account, junci code and
 * card number, cost type and amount, operation and insert times, a linked order id and its own id.
 * Each accessor reads or writes one field, with no checks or defaults.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class UserRechargeEntity implements Serializable {
	// 序列号
	private String serial_number;
	// 用户账号
	private String user_account;
	// 所属筋斗海
	private String junci_code;
	// 筋斗卡号
	private String junci_card_no;
	/**
	 * Free text; this class does not restrict which values are allowed.
	 */
	private String cost_type;
	// 充值金额
	private String cost_money;
	// 操作时间
	private String cost_time;
	// 关联订单ID
	private String ref_orderid;
	// 插入时间
	private String insert_time;
	// id
	private String id;

	/**
	 * id and serial_number are set independently, and neither is generated here.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSerial_number() {
		return serial_number;
	}

	public void setSerial_number(String serial_number) {
		this.serial_number = serial_number;
	}

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}

	public String getJunci_code() {
		return junci_code;
	}

	public void setJunci_code(String junci_code) {
		this.junci_code = junci_code;
	}

	public String getJunci_card_no() {
		return junci_card_no;
	}

	public void setJunci_card_no(String junci_card_no) {
		this.junci_card_no = junci_card_no;
	}

	public String getCost_type() {
		return cost_type;
	}

	public void setCost_type(String cost_type) {
		this.cost_type = cost_type;
	}

	/**
	 * Returns the amount as the stored String. A caller doing arithmetic must parse it and handle
	 * null or a malformed value.
	 */
	public String getCost_money() {
		return cost_money;
	}

	public void setCost_money(String cost_money) {
		this.cost_money = cost_money;
	}

	public String getCost_time() {
		return cost_time;
	}

	public void setCost_time(String cost_time) {
		this.cost_time = cost_time;
	}

	public String getRef_orderid() {
		return ref_orderid;
	}

	public void setRef_orderid(String ref_orderid) {
		this.ref_orderid = ref_orderid;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

}
