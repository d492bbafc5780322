/*
 * Records one issued card: who issued and published it, its type, holder account, card number,
 * status and the times it was registered, changed, inserted and updated. It extends BaseEntity and
 * overrides the insert and update accessors, so those four values are read and written through
 * fields declared in this class.
 */
package com.norsanix.entity;

import com.calvavex.entity.comm.BaseEntity;

public class JunciCard extends BaseEntity{
	private String issue_organization;//发卡机构
	private String issue_organization_name;//发卡机构名称
	/**
	 * Free text naming the kind of card; no list of allowed types is enforced here.
	 */
	private String card_type;//发行卡片的种类：如：社保卡、医保卡、员工卡、护照、饭卡、宽频、电信、移动、联通
	/**
	 * Declared here as well, so the overriding accessors below use this field and not any state
	 * kept by BaseEntity.
	 */
	private String insert_user; //录入人
	private String insert_time; //录入时间
	private String update_user;//最后修改人
	private String update_time;//最后修改时间
	private String cardholder_account;//持卡人用户名
	private String junci_card_no;//桔祺卡号
	private String publish_organization;//发行机构如：社区老年站;发行人：个人;
	/**
	 * A String, so the status codes are stored and compared as text; any other value is accepted
	 * as is.
	 */
	private String status; //状态0 注销  1 有效
	private String status_change_time;//状态改变时间
	private String register_time;//注册时间
	
	public String getIssue_organization() {
		return issue_organization;
	}
	public void setIssue_organization(String issue_organization) {
		this.issue_organization = issue_organization;
	}
	public String getIssue_organization_name() {
		return issue_organization_name;
	}
	public void setIssue_organization_name(String issue_organization_name) {
		this.issue_organization_name = issue_organization_name;
	}
	public String getCard_type() {
		return card_type;
	}
	public void setCard_type(String card_type) {
		this.card_type = card_type;
	}
	/**
	 * Overrides the base accessor to return this class's own insert_user; code that reads the
	 * value through a BaseEntity reference gets this field too, because the call is dispatched to
	 * the override.
	 */
	@Override
	public String getInsert_user() {
		return insert_user;
	}
	@Override
	public void setInsert_user(String insert_user) {
		this.insert_user = insert_user;
	}
	@Override
	public String getInsert_time() {
		return insert_time;
	}
	@Override
	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}
	@Override
	public String getUpdate_user() {
		return update_user;
	}
	@Override
	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}
	@Override
	public String getUpdate_time() {
		return update_time;
	}
	@Override
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getCardholder_account() {
		return cardholder_account;
	}
	public void setCardholder_account(String cardholder_account) {
		this.cardholder_account = cardholder_account;
	}
	public String getJunci_card_no() {
		return junci_card_no;
	}
	public void setJunci_card_no(String junci_card_no) {
		this.junci_card_no = junci_card_no;
	}
	public String getPublish_organization() {
		return publish_organization;
	}
	public void setPublish_organization(String publish_organization) {
		this.publish_organization = publish_organization;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus_change_time() {
		return status_change_time;
	}
	public void setStatus_change_time(String status_change_time) {
		this.status_change_time = status_change_time;
	}
	public String getRegister_time() {
		return register_time;
	}
	public void setRegister_time(String register_time) {
		this.register_time = register_time;
	}
	
	
	
}
