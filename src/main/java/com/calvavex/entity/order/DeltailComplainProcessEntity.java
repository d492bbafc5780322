/*
 * Carries seven String values as a plain serializable bean. Each value has one getter and one
 * setter that pass the reference through without checks, trimming or defaults, so a new instance
 * holds null in every field until its setters are called.
 */
package com.calvavex.entity.order;

import java.io.Serializable;

public class DeltailComplainProcessEntity implements Serializable {
	private String deltail_process_id;
	private String complain_id;
	private String complain_status;
	private String process_content;
	private String insert_user;
	private String insert_time;
	private String del_status;

	/**
	 * The explicit public no-argument constructor lets tools that build beans by reflection create
	 * an empty instance and then fill it through the setters; super() only reaches Object.
	 */
	public DeltailComplainProcessEntity() {
		super();
	}

	public String getDeltail_process_id() {
		return deltail_process_id;
	}

	public void setDeltail_process_id(String deltail_process_id) {
		this.deltail_process_id = deltail_process_id;
	}

	public String getComplain_id() {
		return complain_id;
	}

	public void setComplain_id(String complain_id) {
		this.complain_id = complain_id;
	}

	public String getComplain_status() {
		return complain_status;
	}

	public void setComplain_status(String complain_status) {
		this.complain_status = complain_status;
	}

	public String getProcess_content() {
		return process_content;
	}

	public void setProcess_content(String process_content) {
		this.process_content = process_content;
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

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
}
