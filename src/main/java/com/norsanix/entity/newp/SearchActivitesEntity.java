/*
 * Carries one activity from a nearby-activity search: id, date, address, participants, type,
 * publisher, and a pair of x and y values. All eight properties are strings with plain getters and
 * setters that store values unchanged, including null.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 查询附近的活动
 */
public class SearchActivitesEntity extends NewBaseEntity implements Serializable {

	/**
	 * 活动ID
	 */
	private String activities_id;
	/**
	 * 活动日期
	 */
	private String activities_date;
	/**
	 * 活动地址
	 */
	private String activities_address;
	/**
	 * 参与人员
	 */
	private String activities_user;
	/**
	 * 活动类型
	 */
	private String activities_type;
	/**
	 * 发布者
	 */
	private String activites_publishUser;
	/**
	 * x轴数据
	 */
	private String acitvities_x;
	/**
	 * y轴数据
	 */
	private String acitvities_y;

	public String getActivities_id() {
		return activities_id;
	}

	public void setActivities_id(String activities_id) {
		this.activities_id = activities_id;
	}

	/**
	 * activities_date is unparsed text with no fixed format.
	 */
	public String getActivities_date() {
		return activities_date;
	}

	public void setActivities_date(String activities_date) {
		this.activities_date = activities_date;
	}

	public String getActivities_address() {
		return activities_address;
	}

	public void setActivities_address(String activities_address) {
		this.activities_address = activities_address;
	}

	/**
	 * activities_user is a single string, so several participants would have to be packed into it
	 * by the caller.
	 */
	public String getActivities_user() {
		return activities_user;
	}

	public void setActivities_user(String activities_user) {
		this.activities_user = activities_user;
	}

	public String getActivities_type() {
		return activities_type;
	}

	public void setActivities_type(String activities_type) {
		this.activities_type = activities_type;
	}

	public String getActivites_publishUser() {
		return activites_publishUser;
	}

	public void setActivites_publishUser(String activites_publishUser) {
		this.activites_publishUser = activites_publishUser;
	}

	/**
	 * acitvities_x and acitvities_y are strings; any distance calculation needs a numeric parse
	 * first, and Double.parseDouble throws on null or non-numeric text.
	 */
	public String getAcitvities_x() {
		return acitvities_x;
	}

	public void setAcitvities_x(String acitvities_x) {
		this.acitvities_x = acitvities_x;
	}

	public String getAcitvities_y() {
		return acitvities_y;
	}

	public void setAcitvities_y(String acitvities_y) {
		this.acitvities_y = acitvities_y;
	}

}
