package com.norsanix.entity;

import java.io.Serializable;

/**
 * City: code, name and the code of its province.
 */
public class CityEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String province;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getProvince() {
		return province;
	}
}
