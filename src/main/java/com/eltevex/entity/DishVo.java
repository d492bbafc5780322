package com.eltevex.entity;

import com.norsanix.entity.DishesEntity;

/**
 * A dish in the meal cart: the dish, how many are ordered and their total price ("0.00" form).
 */
public class DishVo {
	private DishesEntity dis;
	private int count;
	private String total;

	public DishesEntity getDis() {
		return dis;
	}

	public void setDis(DishesEntity dis) {
		this.dis = dis;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
