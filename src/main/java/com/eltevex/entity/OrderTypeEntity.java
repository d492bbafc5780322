/*
 * Serializable holder that groups a string-keyed DishesTypeEntity map, two DictEntity values and a
 * RestrEntity, exposed through plain getters and setters.
 */
package com.eltevex.entity;

import com.norsanix.entity.DictEntity;
import com.norsanix.entity.DishesTypeEntity;
import com.norsanix.entity.RestrEntity;

import java.io.Serializable;
import java.util.HashMap;

public class OrderTypeEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Declared as HashMap rather than Map, so callers must supply that concrete type.
	 */
	private HashMap<String, DishesTypeEntity> nurType;
	private DictEntity type;
	private DictEntity position;
	private RestrEntity addr;

	public RestrEntity getAddr() {
		return addr;
	}

	public void setAddr(RestrEntity addr) {
		this.addr = addr;
	}

	public HashMap<String, DishesTypeEntity> getNurType() {
		return nurType;
	}

	public void setNurType(HashMap<String, DishesTypeEntity> nurType) {
		this.nurType = nurType;
	}

	public DictEntity getType() {
		return type;
	}

	public void setType(DictEntity type) {
		this.type = type;
	}

	public DictEntity getPosition() {
		return position;
	}

	public void setPosition(DictEntity position) {
		this.position = position;
	}

	/**
	 * Static accessor for the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
