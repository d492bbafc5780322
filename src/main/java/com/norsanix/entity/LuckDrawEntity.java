package com.norsanix.entity;

import java.io.Serializable;

/**
 * Lucky draw: its id, name, picture and the score one draw costs.
 */
public class LuckDrawEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String luckdrawId;
	private String luckdrawName;
	private String luckdrawImg;
	private String score;

	public String getLuckdrawId() {
		return luckdrawId;
	}

	public String getLuckdrawName() {
		return luckdrawName;
	}

	public String getLuckdrawImg() {
		return luckdrawImg;
	}

	public String getScore() {
		return score;
	}
}
