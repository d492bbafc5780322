/*
 * Carries one order, a list of orders, and two flags that control the cancel and evaluation
 * buttons. The flags are false until they are set, and the setter stores the given list itself
 * rather than a copy.
 */
package com.calvavex.entity.order;

import java.util.List;

/**
 * 订单VO
 */
public class OrderVO {
	
	private OrderEntity order;
	private boolean cancelFlag;//取消订单按钮
	private boolean pjFlag;//评价按钮
	private List<OrderEntity> list;
	
	public OrderEntity getOrder() {
		return order;
	}
	public void setOrder(OrderEntity order) {
		this.order = order;
	}
	public boolean isCancelFlag() {
		return cancelFlag;
	}
	public void setCancelFlag(boolean cancelFlag) {
		this.cancelFlag = cancelFlag;
	}
	public boolean isPjFlag() {
		return pjFlag;
	}
	public void setPjFlag(boolean pjFlag) {
		this.pjFlag = pjFlag;
	}
	public List<OrderEntity> getList() {
		return list;
	}
	public void setList(List<OrderEntity> list) {
		this.list = list;
	}
	
}
