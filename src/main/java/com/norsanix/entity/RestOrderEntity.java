/*
 * Carries a meal order both ways. The fields with setters form the request: client type, orderer,
 * province and city, organization, receiving zip and address, position and the item list. The
 * getter-only fields are read from the reply: error code and message, order id, sum and pay order.
 * No request field has a getter and no reply field has a setter.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Restaurant meal order sent to "saveResOrder", and the reply to it.
 */
public class RestOrderEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String client_type;
	private String order_user_account;
	private String order_user_name;
	private String province_code;
	private String province_name;
	private String city_code;
	private String city_name;
	private String organiza_no;
	private String organiza_name;
	private String rev_zipcode;
	private String rev_address;
	private String position;
	/**
	 * The item list is stored by reference, so changing the list after setOrderItems changes what
	 * this entity holds.
	 */
	private List<RestOrderItemEntity> orderItems;
	/**
	 * As an int it starts at 0, so an unset code cannot be told apart from a reply whose code is
	 * 0.
	 */
	private int errorCode;
	private String errorMessage;
	private String order_id;
	/**
	 * sum and payOrder are Strings, so any amount arithmetic needs parsing by the caller.
	 */
	private String sum;
	private String payOrder;

	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}

	public void setOrder_user_account(String order_user_account) {
		this.order_user_account = order_user_account;
	}

	public void setOrder_user_name(String order_user_name) {
		this.order_user_name = order_user_name;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setOrganiza_no(String organiza_no) {
		this.organiza_no = organiza_no;
	}

	public void setOrganiza_name(String organiza_name) {
		this.organiza_name = organiza_name;
	}

	public void setRev_zipcode(String rev_zipcode) {
		this.rev_zipcode = rev_zipcode;
	}

	public void setRev_address(String rev_address) {
		this.rev_address = rev_address;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setOrderItems(List<RestOrderItemEntity> orderItems) {
		this.orderItems = orderItems;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getSum() {
		return sum;
	}

	public String getPayOrder() {
		return payOrder;
	}
}
