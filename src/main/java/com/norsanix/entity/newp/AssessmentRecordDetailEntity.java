/*
 * Serializable answer line within an assessment record. It points to its record through
 * assessment_record_id and to a template content item, and holds the question code and type, the
 * chosen answer code, free answer text, that answer's score, a status and the customer account. It
 * extends NewBaseEntity, and every field is only stored and returned by its accessor.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class AssessmentRecordDetailEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String assessment_record_detail_id;
	private String assessment_record_id;
	private String assessment_template_content_id;
	private String answer_code;
	private String answer_content;
	/**
	 * Primitive double, so a line whose score was never set reads as 0.0 and contributes nothing
	 * to any sum of scores.
	 */
	private double answer_score;
	private String status;
	private String question_code;
	private String question_type;
	/**
	 * The customer account is repeated at line level, so a single line can be matched to a
	 * customer without its record.
	 */
	private String customer_account;

	public String getCustomer_account() {
		return customer_account;
	}

	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}

	public String getQuestion_code() {
		return question_code;
	}

	public void setQuestion_code(String question_code) {
		this.question_code = question_code;
	}

	public String getAssessment_record_detail_id() {
		return assessment_record_detail_id;
	}

	public void setAssessment_record_detail_id(String assessment_record_detail_id) {
		this.assessment_record_detail_id = assessment_record_detail_id;
	}

	public String getAssessment_record_id() {
		return assessment_record_id;
	}

	public void setAssessment_record_id(String assessment_record_id) {
		this.assessment_record_id = assessment_record_id;
	}

	public String getAssessment_template_content_id() {
		return assessment_template_content_id;
	}

	public void setAssessment_template_content_id(String assessment_template_content_id) {
		this.assessment_template_content_id = assessment_template_content_id;
	}

	public String getAnswer_code() {
		return answer_code;
	}

	public void setAnswer_code(String answer_code) {
		this.answer_code = answer_code;
	}

	public String getAnswer_content() {
		return answer_content;
	}

	public void setAnswer_content(String answer_content) {
		this.answer_content = answer_content;
	}

	public double getAnswer_score() {
		return answer_score;
	}

	public void setAnswer_score(double answer_score) {
		this.answer_score = answer_score;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getQuestion_type() {
		return question_type;
	}

	public void setQuestion_type(String question_type) {
		this.question_type = question_type;
	}

}
