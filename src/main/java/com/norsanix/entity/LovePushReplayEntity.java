/*
 * Holds one reply to a push: the push it answers, who sent it and to whom, the text, the replier's
 * name, phone, sex and card code, plus audit fields, a deletion status, an error code and a start
 * and end time. It is serializable, extends nothing and declares its own insert and update fields,
 * and every accessor simply stores or returns its field.
 */
package com.norsanix.entity;

import java.io.Serializable;

//love_push_replay 爱心推送回复信息实体
public class LovePushReplayEntity implements Serializable {
	
	private String reply_id; //回复id
	private String push_id; //推送id 
	private String reply_touser; //回复对应着接收人id
	private String reply_fromid; //回复者id
	private String reply_content; //回复内容
	private String insert_user; //插入作者 
	private String insert_time; //插入时间
	private String update_user; //修改人
	private String update_time; //修改时间
	private String reply_name;//回复人姓名
	private String reply_phone; //回人手机号
	/**
	 * Sits with the reply data so one object can carry a result code; nothing in this class sets
	 * it.
	 */
	private String errorCode;//错误代码
	/**
	 * A time range held as two Strings; nothing here checks that the start comes before the end,
	 * so callers keep that order.
	 */
	private String schStartTime;//开始时间
	private String schEndTime;//结束时间
	/**
	 * A String, so a freshly built entity holds null here until setDel_status is called; any
	 * default comes from outside this class.
	 */
	private String del_status; //删除状态 默认1为删除
	private String sex;
	/**
	 * Spelled with an underscore here, unlike junciCode in LovePushEntity, so mapping by name must
	 * use this exact form.
	 */
	private String junci_code;
	
	public String getJunci_code() {
		return junci_code;
	}
	public void setJunci_code(String junci_code) {
		this.junci_code = junci_code;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getSchStartTime() {
		return schStartTime;
	}
	public void setSchStartTime(String schStartTime) {
		this.schStartTime = schStartTime;
	}
	public String getSchEndTime() {
		return schEndTime;
	}
	public void setSchEndTime(String schEndTime) {
		this.schEndTime = schEndTime;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getReply_id() {
		return reply_id;
	}
	public void setReply_id(String reply_id) {
		this.reply_id = reply_id;
	}
	public String getPush_id() {
		return push_id;
	}
	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}
	public String getReply_fromid() {
		return reply_fromid;
	}
	public void setReply_fromid(String reply_fromid) {
		this.reply_fromid = reply_fromid;
	}
	public String getReply_content() {
		return reply_content;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}
	public String getReply_phone() {
		return reply_phone;
	}
	public void setReply_phone(String reply_phone) {
		this.reply_phone = reply_phone;
	}
	public String getReply_name() {
		return reply_name;
	}
	public void setReply_name(String reply_name) {
		this.reply_name = reply_name;
	}
	public String getReply_touser() {
		return reply_touser;
	}
	public void setReply_touser(String reply_touser) {
		this.reply_touser = reply_touser;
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

}
