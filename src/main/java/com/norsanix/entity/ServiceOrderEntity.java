/*
 * Holds one service order as mutable string fields: order id, ordering account and its
 * identification, order time, a care code, status, audit users and times, a deletion flag, and the
 * id of the ordered service item. Accessors read and write single fields with no checks, so every
 * value is null until set.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class ServiceOrderEntity implements Serializable {
	/**
	 * Deserialization compares this fixed constant rather than one derived from the class layout.
	 */
	private static final long serialVersionUID = 1L;
	private String service_order_id;
	private String order_account;
	private String order_account_identification;
	/**
	 * Order and audit times are Strings, so their format is whatever the caller supplies.
	 * Comparing them as text orders them correctly only if every value uses the same fixed-width
	 * layout.
	 */
	private String order_time;
	private String nursing_care_code;
	private String status;
	private String paramKey;
	private String insert_user;
	private String insert_time;
	private String update_user;
	private String update_time;
	private String del_status;
	/**
	 * Holds only the identifier text of the ordered item; no ServiceItemEntity object is loaded or
	 * kept here.
	 */
	private String service_item_id;

	public String getService_order_id() {
		return service_order_id;
	}

	public void setService_order_id(String service_order_id) {
		this.service_order_id = service_order_id;
	}

	public String getOrder_account() {
		return order_account;
	}

	public void setOrder_account(String order_account) {
		this.order_account = order_account;
	}

	public String getOrder_account_identification() {
		return order_account_identification;
	}

	public void setOrder_account_identification(String order_account_identification) {
		this.order_account_identification = order_account_identification;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getNursing_care_code() {
		return nursing_care_code;
	}

	public void setNursing_care_code(String nursing_care_code) {
		this.nursing_care_code = nursing_care_code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getParamKey() {
		return paramKey;
	}

	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}

	public String getInsert_user() {
		return insert_user;
	}

	public void setInsert_user(String insert_user) {
		this.insert_user = insert_user;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public String getUpdate_user() {
		return update_user;
	}

	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}

	public String getService_item_id() {
		return service_item_id;
	}

	public void setService_item_id(String service_item_id) {
		this.service_item_id = service_item_id;
	}

}
