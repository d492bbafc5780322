package com.calvavex.entity.older;

import com.calvavex.entity.comm.BaseEntity;

import java.util.List;

/**
 * Carries one tag for one older_account, a code and content plus an extension list, on top of the
 * fields inherited from BaseEntity; all accessors only get or set a field.
 */
public class OlderTagEntity extends BaseEntity{
	/** 标签id **/
	private String tag_id;
	/** 老人账号 **/
	private String older_account;
	/** 标签code **/
	private String tag_code;
	/** 标签内容 **/
	private String tag_content;
	/** 标签扩展list **/
	private List<String> tagExList;
	/**
	 * A primitive boolean, so it reads false until setHasTag is called. Its getter is named
	 * isHasTag, which bean tools read as a property called "hasTag".
	 */
	private boolean hasTag;
	/**
	 * Returns the list field itself, which is null until setTagExList is called.
	 */
	public List<String> getTagExList() {
		return tagExList;
	}
	public void setTagExList(List<String> tagExList) {
		this.tagExList = tagExList;
	}
	public String getTag_code() {
		return tag_code;
	}
	public void setTag_code(String tag_code) {
		this.tag_code = tag_code;
	}
	public String getTag_id() {
		return tag_id;
	}
	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}
	public String getOlder_account() {
		return older_account;
	}
	public void setOlder_account(String older_account) {
		this.older_account = older_account;
	}

	public String getTag_content() {
		return tag_content;
	}
	public void setTag_content(String tag_content) {
		this.tag_content = tag_content;
	}
	public boolean isHasTag() {
		return hasTag;
	}
	public void setHasTag(boolean hasTag) {
		this.hasTag = hasTag;
	}
	
	
}
