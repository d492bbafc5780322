/*
 * Serializable assessment template with an id, name, total-score flag, remarks, deletion status
 * and status, built on NewBaseEntity with plain accessors.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class AssessmentTemplateEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String assessment_template_id;
	private String template_name;
	/**
	 * A String flag with no allowed values defined here.
	 */
	private String total_score_flag;
	private String remarks;
	/**
	 * The overriding accessors below read and write this private field, so any field of the same
	 * name in NewBaseEntity is bypassed for this class.
	 */
	private String del_status;
	private String status;

	public String getAssessment_template_id() {
		return assessment_template_id;
	}

	public void setAssessment_template_id(String assessment_template_id) {
		this.assessment_template_id = assessment_template_id;
	}

	public String getTemplate_name() {
		return template_name;
	}

	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}

	public String getTotal_score_flag() {
		return total_score_flag;
	}

	public void setTotal_score_flag(String total_score_flag) {
		this.total_score_flag = total_score_flag;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Overrides the inherited getter, so code holding a NewBaseEntity reference to a template also
	 * gets this class's own del_status.
	 */
	@Override
	public String getDel_status() {
		return del_status;
	}

	/**
	 * Overrides the inherited setter, so writes through a NewBaseEntity reference also land in
	 * this class's field.
	 */
	@Override
	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
