package com.calvavex.entity.older;

import java.util.List;

/**
 * Groups a list of tag entities under one older_account; each entity also holds its own
 * older_account, and nothing here keeps the two equal.
 */
public class OlderTagVO {
	private String older_account;
	private List<OlderTagEntity> tagList;
	public String getOlder_account() {
		return older_account;
	}
	public void setOlder_account(String older_account) {
		this.older_account = older_account;
	}
	public List<OlderTagEntity> getTagList() {
		return tagList;
	}
	/**
	 * Stores the given list reference as is, so later changes to that list show through
	 * getTagList.
	 */
	public void setTagList(List<OlderTagEntity> tagList) {
		this.tagList = tagList;
	}
}
