/*
 * Holds one treatment record for a user account: the linked disease id and name, a description, an
 * attachment url and file name, who entered it and when, and a status. It has the same shape as
 * PrescriptionEntity with treatment_desc in place of perscription_desc, and every setter stores
 * its value unchanged.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 治疗信息
 */
public class TreatmentInfoEntity extends NewBaseEntity implements Serializable {
	/**
	 * Fixed at 1L so serialized instances stay readable while the field layout remains compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 治疗信息ID
	 */
	private String treatment_info_id;
	/**
	 * 用户账号
	 */
	private String user_account;
	/**
	 * 疾病id
	 */
	private String disease_id;
	/**
	 * Disease name kept as text next to disease_id; nothing here derives it from the id.
	 */
	private String disease_name;
	/**
	 * 描述
	 */
	private String treatment_desc;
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

	public String getTreatment_info_id() {
		return treatment_info_id;
	}

	public void setTreatment_info_id(String treatment_info_id) {
		this.treatment_info_id = treatment_info_id;
	}

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}

	public String getTreatment_desc() {
		return treatment_desc;
	}

	public void setTreatment_desc(String treatment_desc) {
		this.treatment_desc = treatment_desc;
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
	 * input_time is an unparsed string whose format is set by whoever fills it.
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
