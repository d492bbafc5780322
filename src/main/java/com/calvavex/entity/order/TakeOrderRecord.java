/*
 * Stores one order-taking record as strings: record id, taking-order id, user account, result and
 * operation type. The accessors only read or assign these fields, and any other members come from
 * BaseEntity.
 */
package com.calvavex.entity.order;

import com.calvavex.entity.comm.BaseEntity;

public class TakeOrderRecord extends BaseEntity{
	
	private String record_id;
	private String taking_order_id;
	private String user_account;
	/**
	 * result and oper_type accept any string, because this class defines no allowed values.
	 */
	private String result;
	private String oper_type;

	public String getOper_type() {
		return oper_type;
	}

	public void setOper_type(String oper_type) {
		this.oper_type = oper_type;
	}

	public String getRecord_id() {
		return record_id;
	}

	public void setRecord_id(String record_id) {
		this.record_id = record_id;
	}

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}

	public String getTaking_order_id() {
		return taking_order_id;
	}

	public void setTaking_order_id(String taking_order_id) {
		this.taking_order_id = taking_order_id;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
	

}
