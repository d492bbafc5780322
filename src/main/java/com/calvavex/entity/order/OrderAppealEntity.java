/*
 * Extends BaseEntity with thirteen String fields, each read and written through one getter and
 * setter that pass the value through unchanged. Three values come as a code plus a matching _name
 * text: appeal reason, current order status and appeal status. Nothing here derives a name from
 * its code, so whoever fills the object must set both sides or the pair may disagree.
 */
package com.calvavex.entity.order;

import com.calvavex.entity.comm.BaseEntity;

public class OrderAppealEntity extends BaseEntity {
	private String appeal_id;
	private String order_id;
	private String order_no;
	private String appeal_reason;
	private String appeal_reason_desc;
	private String appeal_content;
	private String cur_order_status;
	/**
	 * appeal_status is stored apart from cur_order_status, so setting one never changes the other
	 * and any combination of the two can be held.
	 */
	private String appeal_status;
	private String process_content;
	private String appeal_reason_name;
	private String cur_order_status_name;
	private String appeal_status_name;
	private String order_user_account;

	/**
	 * order_user_account is not linked to order_id or order_no; the three fields are written only
	 * by their own setters.
	 */
	public String getOrder_user_account() {
		return order_user_account;
	}

	public void setOrder_user_account(String order_user_account) {
		this.order_user_account = order_user_account;
	}

	public String getAppeal_reason_name() {
		return appeal_reason_name;
	}

	public void setAppeal_reason_name(String appeal_reason_name) {
		this.appeal_reason_name = appeal_reason_name;
	}

	public String getCur_order_status_name() {
		return cur_order_status_name;
	}

	public void setCur_order_status_name(String cur_order_status_name) {
		this.cur_order_status_name = cur_order_status_name;
	}

	public String getAppeal_status_name() {
		return appeal_status_name;
	}

	public void setAppeal_status_name(String appeal_status_name) {
		this.appeal_status_name = appeal_status_name;
	}

	public String getCur_order_status() {
		return cur_order_status;
	}

	public void setCur_order_status(String cur_order_status) {
		this.cur_order_status = cur_order_status;
	}

	public String getAppeal_id() {
		return appeal_id;
	}

	public void setAppeal_id(String appeal_id) {
		this.appeal_id = appeal_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getAppeal_reason() {
		return appeal_reason;
	}

	public void setAppeal_reason(String appeal_reason) {
		this.appeal_reason = appeal_reason;
	}

	public String getAppeal_content() {
		return appeal_content;
	}

	public void setAppeal_content(String appeal_content) {
		this.appeal_content = appeal_content;
	}

	public String getAppeal_status() {
		return appeal_status;
	}

	public void setAppeal_status(String appeal_status) {
		this.appeal_status = appeal_status;
	}

	/**
	 * process_content shares its name with the field in DeltailComplainProcessEntity, but nothing
	 * in either class copies a value between them.
	 */
	public String getProcess_content() {
		return process_content;
	}

	public void setProcess_content(String process_content) {
		this.process_content = process_content;
	}

	/**
	 * appeal_reason_desc is free text stored beside the appeal_reason code and appeal_reason_name,
	 * and all three are independent fields.
	 */
	public String getAppeal_reason_desc() {
		return appeal_reason_desc;
	}

	public void setAppeal_reason_desc(String appeal_reason_desc) {
		this.appeal_reason_desc = appeal_reason_desc;
	}
}
