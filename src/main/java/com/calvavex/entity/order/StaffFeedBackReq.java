/*
 * Carries staff feedback input. It extends OrderEvaStaffInfoEntity but redeclares exclusive_key,
 * base_comment, order_id, order_no, total_score and total_score_desc, and it overrides their
 * accessors to use these new fields, so the inherited private fields for those values stay null.
 * It adds user_account and eva_source, which have no counterpart in the parent.
 */
package com.calvavex.entity.order;

public class StaffFeedBackReq extends OrderEvaStaffInfoEntity {
	private String exclusive_key;
	private String base_comment;
	private String user_account;
	private String order_id;
	private String order_no;
	private String eva_source;
	private String total_score;
	private String total_score_desc;
	@Override
	public String getExclusive_key() {
		return exclusive_key;
	}
	@Override
	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}
	@Override
	public String getBase_comment() {
		return base_comment;
	}
	@Override
	public void setBase_comment(String base_comment) {
		this.base_comment = base_comment;
	}
	public String getUser_account() {
		return user_account;
	}
	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
	@Override
	public String getOrder_id() {
		return order_id;
	}
	@Override
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	@Override
	public String getOrder_no() {
		return order_no;
	}
	@Override
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getEva_source() {
		return eva_source;
	}
	public void setEva_source(String eva_source) {
		this.eva_source = eva_source;
	}
	
	@Override
	public String getTotal_score() {
		return total_score;
	}
	@Override
	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}
	@Override
	public String getTotal_score_desc() {
		return total_score_desc;
	}
	@Override
	public void setTotal_score_desc(String total_score_desc) {
		this.total_score_desc = total_score_desc;
	}
	
}
