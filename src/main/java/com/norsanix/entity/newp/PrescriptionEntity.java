/*
 * Holds one prescription record as plain string properties: the owning user account, the linked
 * disease id and name, a description, an attachment's url and file name, who entered it and when,
 * and a status. Every setter stores its argument unchanged, with no parsing or checks, so empty
 * strings and nulls pass through exactly as given.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 处方信息
 */
public class PrescriptionEntity extends NewBaseEntity implements Serializable {
    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 处方id
     */
    private String prescription_id;
    /**
     * 用户账号
     */
    private String user_account;
    /**
     * 疾病id
     */
    private String disease_id;
    /**
     * The disease name is kept as its own text beside disease_id; the class never derives it from
     * the id and only returns what the field holds.
     */
    private String disease_name;
    /**
     * A time value stored as a plain string, so its format is whatever the caller supplies;
     * nothing here parses, checks or orders it.
     */
    private String schTime;
    /**
     * 描述
     */
    private String perscription_desc;
    /**
     * 附件路径
     */
    private String attachment_file_url;
    /**
     * 附件名
     */
    private String attachment_file_name;
    /**
     * 输入用户账户
     */
    private String input_user;
    /**
     * 输入时间
     */
    private String input_time;
    /**
     * 状态
     */
    private String status;
    
	public String getDisease_id() {
		return disease_id;
	}
	public void setDisease_id(String disease_id) {
		this.disease_id = disease_id;
	}
	public String getDisease_name() {
		return disease_name;
	}
	public String getSchTime() {
		return schTime;
	}
	public void setSchTime(String schTime) {
		this.schTime = schTime;
	}
	public String getPrescription_id() {
		return prescription_id;
	}
	public void setPrescription_id(String prescription_id) {
		this.prescription_id = prescription_id;
	}
	public String getUser_account() {
		return user_account;
	}
	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
	public String getPerscription_desc() {
		return perscription_desc;
	}
	public void setPerscription_desc(String perscription_desc) {
		this.perscription_desc = perscription_desc;
	}
	public String getAttachment_file_url() {
		return attachment_file_url;
	}
	public void setAttachment_file_url(String attachment_file_url) {
		this.attachment_file_url = attachment_file_url;
	}
	public String getAttachment_file_name() {
		return attachment_file_name;
	}
	public void setAttachment_file_name(String attachment_file_name) {
		this.attachment_file_name = attachment_file_name;
	}
	public String getInput_user() {
		return input_user;
	}
	public void setInput_user(String input_user) {
		this.input_user = input_user;
	}
	public String getInput_time() {
		return input_time;
	}
	/**
	 * input_time is likewise an unparsed string, so comparing two values compares their text, not
	 * the instants they name.
	 */
	public void setInput_time(String input_time) {
		this.input_time = input_time;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

}
