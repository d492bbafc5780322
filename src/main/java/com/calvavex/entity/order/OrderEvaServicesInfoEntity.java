/*
 * Holds one service evaluation record as plain strings: integrity and speciality scores, each with
 * a remark and a comment, the record's own id, the parent evaluation id, and audit, soft-delete
 * and exclusive-key columns. Every getter and setter only reads or assigns its own field, with no
 * validation, defaults or conversion, so each field stays null until it is set.
 */
package com.calvavex.entity.order;

import java.io.Serializable;

public class OrderEvaServicesInfoEntity implements Serializable{
	/**
	 * Fixed version for Java serialization; change it only when instances written earlier must
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	private String pro_eva_id;//产品服务评价id
	/**
	 * Only stored here; nothing in this class checks that it refers to an existing evaluation.
	 */
	private String eva_id;//评价id（外键）
	/**
	 * Scores are kept as String, so any text, empty or null value is accepted, and callers must
	 * check any numeric range.
	 */
	private String integrity_score;//诚信报价评分
	private String integrity_score_desc;//诚信报价评分备注
	private String integrity_comment;//诚信报价评语
	private String speciality_score;//专业询价评分
	private String speciality_score_desc;//专业询价评分备注
	private String speciality_comment;//专业询价评语
	private String insert_user;//注册用户
	/**
	 * Times are plain strings with no format enforced, so comparing them as text only follows time
	 * order if every writer uses the same fixed-width format.
	 */
	private String insert_time;//注册时间
	private String update_user;//修改用户
	private String update_time;//修改时间
	private String del_status;//删除区分
	/**
	 * Stored and returned unchanged; this class never compares or updates it.
	 */
	private String exclusive_key;//排他
	public String getPro_eva_id() {
		return pro_eva_id;
	}
	public void setPro_eva_id(String pro_eva_id) {
		this.pro_eva_id = pro_eva_id;
	}
	public String getEva_id() {
		return eva_id;
	}
	public void setEva_id(String eva_id) {
		this.eva_id = eva_id;
	}
	public String getIntegrity_score() {
		return integrity_score;
	}
	public void setIntegrity_score(String integrity_score) {
		this.integrity_score = integrity_score;
	}
	public String getIntegrity_score_desc() {
		return integrity_score_desc;
	}
	public void setIntegrity_score_desc(String integrity_score_desc) {
		this.integrity_score_desc = integrity_score_desc;
	}
	public String getIntegrity_comment() {
		return integrity_comment;
	}
	public void setIntegrity_comment(String integrity_comment) {
		this.integrity_comment = integrity_comment;
	}
	public String getSpeciality_score() {
		return speciality_score;
	}
	public void setSpeciality_score(String speciality_score) {
		this.speciality_score = speciality_score;
	}
	public String getSpeciality_score_desc() {
		return speciality_score_desc;
	}
	public void setSpeciality_score_desc(String speciality_score_desc) {
		this.speciality_score_desc = speciality_score_desc;
	}
	public String getSpeciality_comment() {
		return speciality_comment;
	}
	public void setSpeciality_comment(String speciality_comment) {
		this.speciality_comment = speciality_comment;
	}
	public String getInsert_user() {
		return insert_user;
	}
	public void setInsert_user(String insert_user) {
		this.insert_user = insert_user;
	}
	public String getInsert_time() {
		return insert_time;
	}
	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}
	public String getUpdate_user() {
		return update_user;
	}
	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getDel_status() {
		return del_status;
	}
	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
	public String getExclusive_key() {
		return exclusive_key;
	}
	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}
}
