/*
 * Serializable suggestion sheet identified by suggest_id and linked to an assessment by
 * assessment_record_id. For each of four dimensions (live activity, spirit status, sensory
 * communication and society participation) it pairs a risk level with suggestion text, and it adds
 * an overall risk level and overall suggestion. It also carries customer details, the assessment
 * date and the template id. It extends BaseEntity rather than the NewBaseEntity used by
 * AssessmentRecordEntity, and its members are plain accessors.
 */
package com.norsanix.entity.newp;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

public class AssessmentSuggestionEntity extends BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String suggest_id;
	private String assessment_record_id;
	private String assessment_date;
	private String template_id;
	private String customer_account;
	/**
	 * The name and junci code are stored text kept beside customer_account, not derived from it,
	 * so they can disagree with it if only one is updated.
	 */
	private String customer_account_name;
	private String customer_junci_code;
	private String icon;
	/**
	 * Each dimension has a risk level and a suggestion string. The class does not derive the
	 * suggestion from the level, so both must be set.
	 */
	private String liveActivityRisk_level;
	private String liveActivitySuggestion;
	private String sex;
	private String spiritStatusRisk_level;
	private String spiritStatusSuggestion;
	private String sensoryCommunicationRisk_level;
	private String sensoryCommunicationSuggestion;

	/**
	 * These accessors sit among the field declarations, but member order has no effect in Java, so
	 * moving them changes nothing.
	 */
	public String getCustomer_account_name() {
		return customer_account_name;
	}

	public void setCustomer_account_name(String customer_account_name) {
		this.customer_account_name = customer_account_name;
	}

	private String societyParticipationRisk_level;
	private String societyParticipationSuggestion;
	   /**
	    * The overall pair is set independently of the four dimension pairs; nothing here combines
	    * the dimension levels into totalRisk_level.
	    */
	   private String totalRisk_level;
	   private String totalSuggestion;

	   public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Holds the same kind of id as AssessmentRecordEntity's assessment_record_id; nothing here
	 * checks that such a record exists.
	 */
	public String getAssessment_record_id() {
		return assessment_record_id;
	}

	public void setAssessment_record_id(String assessment_record_id) {
		this.assessment_record_id = assessment_record_id;
	}

	/**
	 * AssessmentRecordEntity has a suggest_id field of the same name and type, which lets a record
	 * carry this suggestion's id.
	 */
	public String getSuggest_id() {
		return suggest_id;
	}

	public void setSuggest_id(String suggest_id) {
		this.suggest_id = suggest_id;
	}

	public String getLiveActivityRisk_level() {
		return liveActivityRisk_level;
	}

	public void setLiveActivityRisk_level(String liveActivityRisk_level) {
		this.liveActivityRisk_level = liveActivityRisk_level;
	}

	public String getLiveActivitySuggestion() {
		return liveActivitySuggestion;
	}

	public void setLiveActivitySuggestion(String liveActivitySuggestion) {
		this.liveActivitySuggestion = liveActivitySuggestion;
	}

	public String getSpiritStatusRisk_level() {
		return spiritStatusRisk_level;
	}

	public void setSpiritStatusRisk_level(String spiritStatusRisk_level) {
		this.spiritStatusRisk_level = spiritStatusRisk_level;
	}

	public String getSpiritStatusSuggestion() {
		return spiritStatusSuggestion;
	}

	public void setSpiritStatusSuggestion(String spiritStatusSuggestion) {
		this.spiritStatusSuggestion = spiritStatusSuggestion;
	}

	public String getSensoryCommunicationRisk_level() {
		return sensoryCommunicationRisk_level;
	}

	public void setSensoryCommunicationRisk_level(String sensoryCommunicationRisk_level) {
		this.sensoryCommunicationRisk_level = sensoryCommunicationRisk_level;
	}

	public String getSensoryCommunicationSuggestion() {
		return sensoryCommunicationSuggestion;
	}

	public void setSensoryCommunicationSuggestion(String sensoryCommunicationSuggestion) {
		this.sensoryCommunicationSuggestion = sensoryCommunicationSuggestion;
	}

	public String getSocietyParticipationRisk_level() {
		return societyParticipationRisk_level;
	}

	public void setSocietyParticipationRisk_level(String societyParticipationRisk_level) {
		this.societyParticipationRisk_level = societyParticipationRisk_level;
	}

	public String getSocietyParticipationSuggestion() {
		return societyParticipationSuggestion;
	}

	public void setSocietyParticipationSuggestion(String societyParticipationSuggestion) {
		this.societyParticipationSuggestion = societyParticipationSuggestion;
	}

	public String getTotalRisk_level() {
		return totalRisk_level;
	}

	public void setTotalRisk_level(String totalRisk_level) {
		this.totalRisk_level = totalRisk_level;
	}

	public String getTotalSuggestion() {
		return totalSuggestion;
	}

	public void setTotalSuggestion(String totalSuggestion) {
		this.totalSuggestion = totalSuggestion;
	}

	/**
	 * The date is a String, so its format is whatever the caller stored. It can differ from the
	 * linked record's assessment_date if only one of them is updated.
	 */
	public String getAssessment_date() {
		return assessment_date;
	}

	public void setAssessment_date(String assessment_date) {
		this.assessment_date = assessment_date;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getCustomer_account() {
		return customer_account;
	}

	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}

	public String getSex() {
		return sex;
	}

	/**
	 * Free text; no set of allowed codes is enforced.
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCustomer_junci_code() {
		return customer_junci_code;
	}

	public void setCustomer_junci_code(String customer_junci_code) {
		this.customer_junci_code = customer_junci_code;
	}
}
