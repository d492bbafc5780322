/*
 * Serializable score band for an assessment template. It holds a minimum and maximum score
 * together with the description, risk level, disease code and status attached to that band, plus
 * the template id and template content id it belongs to. It extends NewBaseEntity and adds only
 * stored fields with accessors.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class AssessentScoreScopeDefEntity extends NewBaseEntity implements Serializable {


	private static final long serialVersionUID = 1L;

	private String assessment_template_content_id;
	private String template_id;
	/**
	 * Both bounds are primitive doubles defaulting to 0.0. The class neither checks that min_score
	 * is at most max_score nor fixes whether a score equal to either end falls inside the band.
	 */
	private double min_score;
	private double max_score;
	private String score_desc;
	/**
	 * The risk level is stored as text beside the bounds and is not computed from them, so a
	 * caller changing the range must update it separately.
	 */
	private String risk_level;
	private String disease_code;
	private String status;

	public String getAssessment_template_content_id() {
		return assessment_template_content_id;
	}
	public void setAssessment_template_content_id(String assessment_template_content_id) {
		this.assessment_template_content_id = assessment_template_content_id;
	}
	public String getTemplate_id() {
		return template_id;
	}
	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}
	public double getMin_score() {
		return min_score;
	}
	public void setMin_score(double min_score) {
		this.min_score = min_score;
	}
	public double getMax_score() {
		return max_score;
	}
	public void setMax_score(double max_score) {
		this.max_score = max_score;
	}
	public String getScore_desc() {
		return score_desc;
	}
	public void setScore_desc(String score_desc) {
		this.score_desc = score_desc;
	}
	public String getRisk_level() {
		return risk_level;
	}
	public void setRisk_level(String risk_level) {
		this.risk_level = risk_level;
	}

	public String getDisease_code() {
		return disease_code;
	}
	public void setDisease_code(String disease_code) {
		this.disease_code = disease_code;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	


}
