package com.norsanix.entity;

import java.io.Serializable;

/**
 * Reply of "orderPay/{orderId}": success flag and the order, which tells whether the balance is
 * enough to pay it.
 */
public class OrderOrderEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private OrderEntity obj;

	public boolean isSuccess() {
		return success;
	}

	public OrderEntity getObj() {
		return obj;
	}
}
