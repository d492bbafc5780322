/*
 * Holds a prize as five Strings with getters; only the id also has a setter, so it is the one
 * value other code can change after the object is filled.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Prize of a lucky draw.
 */
public class LuckDrawPrizeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String prizeId;
	private String prizeName;
	private String prizeLevel;
	private String prizeImgUrl;
	private String prizeVal;

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}

	public String getPrizeName() {
		return prizeName;
	}

	public String getPrizeLevel() {
		return prizeLevel;
	}

	public String getPrizeImgUrl() {
		return prizeImgUrl;
	}

	public String getPrizeVal() {
		return prizeVal;
	}
}
