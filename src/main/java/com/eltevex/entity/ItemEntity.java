package com.eltevex.entity;

/**
 * A code and name pair (province or city) for the choice lists.
 */
public class ItemEntity {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * ListDialog's ArrayAdapter shows this text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
