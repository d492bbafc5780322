/*
 * Holds one staff evaluation of an order as plain strings: order and contact details, five service
 * ratings each with a remark, a total score, content ratings for integrity and speciality with
 * comments, and separate times for the personnel, content and total evaluations. It extends
 * BaseEntity, which must declare or inherit getExclusive_key and setExclusive_key, because
 * StaffFeedBackReq overrides them with @Override and this class declares neither. StaffFeedBackReq
 * also overrides several accessors declared here with its own fields, so on such an instance the
 * fields declared here for those values stay unused.
 */
package com.calvavex.entity.order;

import com.calvavex.entity.comm.BaseEntity;

public class OrderEvaStaffInfoEntity extends BaseEntity{
	
	/**
	 * Kept apart from eva_id; no code here ties the two ids together.
	 */
	private String stf_eva_id;//人员评价id
	private String eva_id;
	/**
	 * Both order_id and order_no are stored; nothing here keeps them consistent with each other.
	 */
	private String order_id;
	private String order_no;
	private String order_user_name;//订单联系人
	private String item_product_name;//产品名称
	private String service_name;//技术服务名称
	/**
	 * Every score here is a String, so non-numeric, empty or null values pass through unchecked;
	 * callers that sum or compare scores must parse them first.
	 */
	private String attitude_score;//服务态度评分
	private String speciality_score;//专业技能评分
	private String speed_score;//服务速度评分
	private String punctual_score;//准时履约评分
	private String finished_score;//上次投诉解决
	/**
	 * Stored as given and not derived from the scores above, so setting those scores does not
	 * change it.
	 */
	private String total_score;//人员全部综合
	private String total_score_desc;//人员全部综合评分备注
	/**
	 * The three evaluation times are independent strings with no format enforced, so one stage can
	 * be set while the others stay null.
	 */
	private String personnel_eva_time;//人员评价时间
	private String integrity_score;//诚信内容评分
	private String integrity_comment;//诚信内容评论
	private String content_speciality_score;//专业内容评分
	private String content_speciality_comment;//专业内容评论
	private String content_eva_time;//内容评价时间
	private String total_eva_time;//综合评价时间
	/**
	 * On a StaffFeedBackReq the base_comment accessors are overridden to use the subclass field,
	 * so this field is never reached through them there.
	 */
	private String base_comment;
	private String attitude_score_desc;//服务态度评分备注
	private String speciality_score_desc;//专业技能评分备注
	private String speed_score_desc;//服务速度评分备注
	private String punctual_score_desc;//准时履约评分备注
	/**
	 * Each remark field is a separate string; the class does not require one when its score is
	 * set.
	 */
	private String finished_score_desc;//上次投诉解决备注
	
	/**
	 * Overridden in StaffFeedBackReq, which stores the value in its own field instead of this one.
	 */
	public String getBase_comment() {
		return base_comment;
	}
	public void setBase_comment(String base_comment) {
		this.base_comment = base_comment;
	}
	public String getAttitude_score_desc() {
		return attitude_score_desc;
	}
	public void setAttitude_score_desc(String attitude_score_desc) {
		this.attitude_score_desc = attitude_score_desc;
	}
	public String getSpeciality_score_desc() {
		return speciality_score_desc;
	}
	public void setSpeciality_score_desc(String speciality_score_desc) {
		this.speciality_score_desc = speciality_score_desc;
	}
	public String getSpeed_score_desc() {
		return speed_score_desc;
	}
	public void setSpeed_score_desc(String speed_score_desc) {
		this.speed_score_desc = speed_score_desc;
	}
	public String getPunctual_score_desc() {
		return punctual_score_desc;
	}
	public void setPunctual_score_desc(String punctual_score_desc) {
		this.punctual_score_desc = punctual_score_desc;
	}
	public String getFinished_score_desc() {
		return finished_score_desc;
	}
	public void setFinished_score_desc(String finished_score_desc) {
		this.finished_score_desc = finished_score_desc;
	}
	public String getFinished_score() {
		return finished_score;
	}
	public void setFinished_score(String finished_score) {
		this.finished_score = finished_score;
	}
	public String getStf_eva_id() {
		return stf_eva_id;
	}
	public void setStf_eva_id(String stf_eva_id) {
		this.stf_eva_id = stf_eva_id;
	}
	public String getEva_id() {
		return eva_id;
	}
	public void setEva_id(String eva_id) {
		this.eva_id = eva_id;
	}
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	/**
	 * Also overridden in StaffFeedBackReq, together with the total_score accessors, so on such an
	 * instance both values go to the subclass fields.
	 */
	public String getTotal_score_desc() {
		return total_score_desc;
	}
	public void setTotal_score_desc(String total_score_desc) {
		this.total_score_desc = total_score_desc;
	}
	public String getOrder_user_name() {
		return order_user_name;
	}
	public void setOrder_user_name(String order_user_name) {
		this.order_user_name = order_user_name;
	}
	public String getItem_product_name() {
		return item_product_name;
	}
	public void setItem_product_name(String item_product_name) {
		this.item_product_name = item_product_name;
	}
	
	/**
	 * Overridden in StaffFeedBackReq along with the order_no accessors, so a value set through a
	 * StaffFeedBackReq lands in the subclass field, not here.
	 */
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_no() {
		return order_no;
	}
	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}
	public String getAttitude_score() {
		return attitude_score;
	}
	public void setAttitude_score(String attitude_score) {
		this.attitude_score = attitude_score;
	}
	public String getSpeciality_score() {
		return speciality_score;
	}
	public void setSpeciality_score(String speciality_score) {
		this.speciality_score = speciality_score;
	}
	public String getSpeed_score() {
		return speed_score;
	}
	public void setSpeed_score(String speed_score) {
		this.speed_score = speed_score;
	}
	public String getPunctual_score() {
		return punctual_score;
	}
	public void setPunctual_score(String punctual_score) {
		this.punctual_score = punctual_score;
	}
	public String getPersonnel_eva_time() {
		return personnel_eva_time;
	}
	public void setPersonnel_eva_time(String personnel_eva_time) {
		this.personnel_eva_time = personnel_eva_time;
	}
	public String getIntegrity_score() {
		return integrity_score;
	}
	public void setIntegrity_score(String integrity_score) {
		this.integrity_score = integrity_score;
	}
	public String getIntegrity_comment() {
		return integrity_comment;
	}
	public void setIntegrity_comment(String integrity_comment) {
		this.integrity_comment = integrity_comment;
	}
	public String getContent_speciality_score() {
		return content_speciality_score;
	}
	public void setContent_speciality_score(String content_speciality_score) {
		this.content_speciality_score = content_speciality_score;
	}
	public String getContent_speciality_comment() {
		return content_speciality_comment;
	}
	public void setContent_speciality_comment(String content_speciality_comment) {
		this.content_speciality_comment = content_speciality_comment;
	}
	public String getContent_eva_time() {
		return content_eva_time;
	}
	public void setContent_eva_time(String content_eva_time) {
		this.content_eva_time = content_eva_time;
	}
	public String getTotal_score() {
		return total_score;
	}
	public void setTotal_score(String total_score) {
		this.total_score = total_score;
	}
	public String getTotal_eva_time() {
		return total_eva_time;
	}
	public void setTotal_eva_time(String total_eva_time) {
		this.total_eva_time = total_eva_time;
	}
	
}
