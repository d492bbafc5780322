/*
 * Holds one line of an order as mutable string fields: its own id and the order id, the product's
 * id, name and count, list price, unit price, discount and amount paid, plus status, remark, order
 * time, buyer account, position and a deletion flag. The class computes nothing: no field is
 * derived from another, and each accessor reads or writes one value.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class ShoppingItemEntity implements Serializable {
	private String order_item_id;
	private String order_id;
	private String item_product_id;
	private String item_product_name;
	/**
	 * The count and all four price fields are Strings, so multiplying count by price needs both
	 * parsed first. Parsing money as double can round, for example 0.1 + 0.2 gives
	 * 0.30000000000000004, while BigDecimal keeps such values exact.
	 */
	private String item_product_count;
	private String item_list_price;
	private String item_product_price;
	private String item_product_discount;
	/**
	 * Nothing keeps item_product_payprice consistent with price, discount or count; the value that
	 * was set is the value returned.
	 */
	private String item_product_payprice;
	private String status;
	private String remark;
	private String order_time;
	private String order_user_account;
	/**
	 * Free text with no range check.
	 */
	private String item_product_position;
	private String del_status;
	// 查订单项的
	private String exclusive_key;

	public String getExclusive_key() {
		return exclusive_key;
	}

	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}

	public String getItem_product_position() {
		return item_product_position;
	}

	public void setItem_product_position(String item_product_position) {
		this.item_product_position = item_product_position;
	}

	public String getOrder_item_id() {
		return order_item_id;
	}

	public void setOrder_item_id(String order_item_id) {
		this.order_item_id = order_item_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getItem_product_id() {
		return item_product_id;
	}

	public void setItem_product_id(String item_product_id) {
		this.item_product_id = item_product_id;
	}

	public String getItem_product_name() {
		return item_product_name;
	}

	public void setItem_product_name(String item_product_name) {
		this.item_product_name = item_product_name;
	}

	public String getItem_product_count() {
		return item_product_count;
	}

	public void setItem_product_count(String item_product_count) {
		this.item_product_count = item_product_count;
	}

	public String getItem_list_price() {
		return item_list_price;
	}

	public void setItem_list_price(String item_list_price) {
		this.item_list_price = item_list_price;
	}

	public String getItem_product_price() {
		return item_product_price;
	}

	public void setItem_product_price(String item_product_price) {
		this.item_product_price = item_product_price;
	}

	public String getItem_product_discount() {
		return item_product_discount;
	}

	public void setItem_product_discount(String item_product_discount) {
		this.item_product_discount = item_product_discount;
	}

	public String getItem_product_payprice() {
		return item_product_payprice;
	}

	public void setItem_product_payprice(String item_product_payprice) {
		this.item_product_payprice = item_product_payprice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrder_time() {
		return order_time;
	}

	public void setOrder_time(String order_time) {
		this.order_time = order_time;
	}

	public String getOrder_user_account() {
		return order_user_account;
	}

	public void setOrder_user_account(String order_user_account) {
		this.order_user_account = order_user_account;
	}

}
