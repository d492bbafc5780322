/*
 * Pairs a province code with its display name; both are read-only, with getters and no setters.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Province: code and name.
 */
public class ProvinceEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
