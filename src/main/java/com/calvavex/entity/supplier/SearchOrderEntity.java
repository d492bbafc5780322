/*
 * Holds order search input as strings: a line count, a card number, an order id, an exclusive key
 * and an account. Each accessor only reads or assigns its field.
 */
package com.calvavex.entity.supplier;

import java.io.Serializable;

/**
 * 查找订单Entity
 */
public class SearchOrderEntity implements Serializable{
	private static final long serialVersionUID = 4032435378960653117L;
	
	/**
	 * A count kept as String, so it must be parsed before any arithmetic, and it may be null or
	 * non-numeric.
	 */
	private String item_product_count;//订单行数
	
	private String junci_card_no;//军词证件号
		
	/**
	 * Unlike the other fields, this one is camelCase, so its bean property is orderId rather than
	 * order_id.
	 */
	private String orderId;
	
	private String exclusive_key;//排他
	private String account;

	public String getItem_product_count() {
		return item_product_count;
	}

	public void setItem_product_count(String item_product_count) {
		this.item_product_count = item_product_count;
	}

	public String getJunci_card_no() {
		return junci_card_no;
	}

	public void setJunci_card_no(String junci_card_no) {
		this.junci_card_no = junci_card_no;
	}


	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getExclusive_key() {
		return exclusive_key;
	}

	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
	
	
}
