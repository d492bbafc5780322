package com.norsanix.entity;

import java.io.Serializable;

/**
 * Payment of an order from the card balance: the request names account, order and pay type; the
 * reply carries the money paid, the error code and the order time.
 */
public class PayEntity extends BalanceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String payType;
	private String orderTime;

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getOrderTime() {
		return orderTime;
	}
}
