/*
 * Holds a supplier-side view of a staff evaluation as plain strings: order and contact details,
 * four service scores, a total score with its remark, content scores and comments, and three
 * evaluation times. Its fields repeat those of OrderEvaStaffInfoEntity by name but omit the ids,
 * the previous-complaint score, base_comment and most remarks. The two classes share no type, so
 * any conversion between them has to copy each field. It extends only Object and, unlike
 * EvaluateVO and SearchOrderEntity, does not implement Serializable.
 */
package com.calvavex.entity.supplier;

/**
 * 供应商评价Entity
 */
public class SupplierEvaluateEntity{
	//订单任务编号
	private String order_id;
	/**
	 * Stored beside order_id with no check that the two describe the same order.
	 */
	private String order_no;
	private String order_user_name;//订单联系人
	private String item_product_name;//产品名称
	private String service_name;//技术服务名称
	/**
	 * The four service scores are strings with no range or format check.
	 */
	private String attitude_score;//服务态度评分
	private String speciality_score;//专业技能评分
	private String speed_score;//服务速度评分
	private String punctual_score;//准时履约评分
	/**
	 * Stored as given; total_score is not computed from the service scores above.
	 */
	private String total_score;//人员全部综合
	private String total_score_desc;//人员全部综合评分备注
	/**
	 * Each of the three times is set on its own, so one can be present while the others are null,
	 * and no format is enforced.
	 */
	private String personnel_eva_time;//人员评价时间
	private String integrity_score;//诚信内容评分
	private String integrity_comment;//诚信内容评论
	private String content_speciality_score;//专业内容评分
	private String content_speciality_comment;//专业内容评论
	private String content_eva_time;//内容评价时间
	private String total_eva_time;//综合评价时间

	
	
	/**
	 * The accessors are not in field order, but each one only reads or assigns its own field.
	 */
	public String getService_name() {
		return service_name;
	}
	public void setService_name(String service_name) {
		this.service_name = service_name;
	}
	/**
	 * This is the only remark kept here; per-score remarks such as attitude_score_desc exist only
	 * in OrderEvaStaffInfoEntity.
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
