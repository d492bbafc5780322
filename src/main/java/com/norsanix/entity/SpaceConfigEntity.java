/*
 * Holds five storage figures as strings: an item size, a user space size, a lost size and two
 * percentages. No field is computed from another, so use_percent and lost_percent keep whatever
 * the caller set, even after the sizes change.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class SpaceConfigEntity implements Serializable {

	private String item_size;

	private String user_space_size;

	private String lost_size;

	private String use_percent;

	private String lost_percent;

	public String getItem_size() {
		return item_size;
	}

	public void setItem_size(String item_size) {
		this.item_size = item_size;
	}

	public String getUser_space_size() {
		return user_space_size;
	}

	public void setUser_space_size(String user_space_size) {
		this.user_space_size = user_space_size;
	}

	public String getLost_size() {
		return lost_size;
	}

	public void setLost_size(String lost_size) {
		this.lost_size = lost_size;
	}

	public String getUse_percent() {
		return use_percent;
	}

	public void setUse_percent(String use_percent) {
		this.use_percent = use_percent;
	}

	public String getLost_percent() {
		return lost_percent;
	}

	public void setLost_percent(String lost_percent) {
		this.lost_percent = lost_percent;
	}
}
