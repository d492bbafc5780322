/*
 * Groups staff evaluations into three lists labelled good, middle and poor. Nothing here sorts
 * entries into them, so the code that fills the object decides the split.
 */
package com.calvavex.entity.supplier;

import com.calvavex.entity.order.OrderEvaStaffInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 评价VO
 */
public class EvaluateVO implements Serializable{
	private static final long serialVersionUID = -3002406324089710041L;
	/** 好评列表*/
	List<OrderEvaStaffInfoEntity> goodList;
	/** 中评列表*/
	List<OrderEvaStaffInfoEntity> middleList;
	/** 差评列表*/
	List<OrderEvaStaffInfoEntity> poorList;
	/**
	 * The list fields have no access modifier, so other classes in this package can bypass these
	 * accessors; getters and setters share the list itself, not a copy.
	 */
	public List<OrderEvaStaffInfoEntity> getGoodList() {
		return goodList;
	}
	public void setGoodList(List<OrderEvaStaffInfoEntity> goodList) {
		this.goodList = goodList;
	}
	public List<OrderEvaStaffInfoEntity> getMiddleList() {
		return middleList;
	}
	public void setMiddleList(List<OrderEvaStaffInfoEntity> middleList) {
		this.middleList = middleList;
	}
	public List<OrderEvaStaffInfoEntity> getPoorList() {
		return poorList;
	}
	public void setPoorList(List<OrderEvaStaffInfoEntity> poorList) {
		this.poorList = poorList;
	}

}
