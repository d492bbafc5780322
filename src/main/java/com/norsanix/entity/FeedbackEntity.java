/*
 * Carries one feedback record as ten String fields with plain accessors, serializable so it can be
 * passed between layers; no field is checked or converted, so values such as the date arrive and
 * leave in whatever text form the caller used.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 
* 类名称：FeedbackEntity 
* 类描述：反馈
 */
public class FeedbackEntity implements Serializable{


	private String feed_id;
	private String feed_type;
	private String feed_content;
	private String feed_user;
	private String feed_card;
	private String feed_phone;
	private String feed_name;
	/**
	 * Held as text rather than a date type, so sorting or comparing it depends on the string
	 * format callers write.
	 */
	private String feed_date;
	private String feed_option_id;
	/**
	 * Not one of the feed_ fields; it is an extra value carried with the record and, like the
	 * others, starts as null until set.
	 */
	private String paramKey;
	
	public String getFeed_id() {
		return feed_id;
	}
	public void setFeed_id(String feed_id) {
		this.feed_id = feed_id;
	}
	public String getFeed_type() {
		return feed_type;
	}
	public void setFeed_type(String feed_type) {
		this.feed_type = feed_type;
	}
	public String getFeed_content() {
		return feed_content;
	}
	public void setFeed_content(String feed_content) {
		this.feed_content = feed_content;
	}
	public String getFeed_user() {
		return feed_user;
	}
	public void setFeed_user(String feed_user) {
		this.feed_user = feed_user;
	}
	public String getFeed_card() {
		return feed_card;
	}
	public void setFeed_card(String feed_card) {
		this.feed_card = feed_card;
	}
	public String getFeed_phone() {
		return feed_phone;
	}
	public void setFeed_phone(String feed_phone) {
		this.feed_phone = feed_phone;
	}
	public String getFeed_name() {
		return feed_name;
	}
	public void setFeed_name(String feed_name) {
		this.feed_name = feed_name;
	}
	public String getFeed_date() {
		return feed_date;
	}
	public void setFeed_date(String feed_date) {
		this.feed_date = feed_date;
	}
	public String getFeed_option_id() {
		return feed_option_id;
	}
	public void setFeed_option_id(String feed_option_id) {
		this.feed_option_id = feed_option_id;
	}
	public String getParamKey() {
		return paramKey;
	}
	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	
	
	

}
