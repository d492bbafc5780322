/*
 * Serializable record of one assessment. It holds the customer and employee accounts, the date and
 * reason, the informant and contact details, and the total score with its overall risk level. It
 * also carries risk levels for four dimensions: live activity, spirit status, sensory
 * communication and society participation. Each level has a matching ...Name field beside it, and
 * suggestion_flag and suggest_id relate the record to a suggestion. It extends NewBaseEntity, and
 * all members are plain accessors with no checks.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class AssessmentRecordEntity extends NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * This field shares its name and String type with fields in AssessmentRecordDetailEntity and
	 * AssessmentSuggestionEntity, so one value can key a record, its answer lines and its
	 * suggestion.
	 */
	private String assessment_record_id;
	/**
	 * Stored as a String, so no date format is enforced here, and any ordering by date depends on
	 * the text the caller stores.
	 */
	private String assessment_date;
	private String template_id;
	private String customer_account;
	private String employee_account;
	private String assessment_reason;
	private String info_provider;
	private String info_provider_relation;
	/**
	 * Both contact fields are free text; the phone number is not checked for format or length.
	 */
	private String contract_name;
	private String contract_tel;
	/**
	 * Primitive double defaulting to 0.0, so a record built without a score looks like one scoring
	 * zero. total_score and risk_level are set independently, and nothing here keeps the level
	 * consistent with the score.
	 */
	private double total_score;
	private String risk_level;
	private String status;
	/**
	 * icon, sex and user_name describe the person as stored on this record; the class does not
	 * refresh them from customer_account.
	 */
	private String icon;
	private String sex;
	private String user_name;
	/**
	 * The flag is a String with no fixed values here; callers decide which text marks a suggestion
	 * as present.
	 */
	private String suggestion_flag;
	private String suggest_id;
	private String junci_code;


	/**
	 * Each dimension's risk level has a paired ...Name field, and setting one does not update the
	 * other, so callers must fill both when both are needed.
	 */
	private String liveActivityRisk_level;
	private String spiritStatusRisk_levelName;
	private String liveActivityRisk_levelName;
	   private String spiritStatusRisk_level;
	   private String sensoryCommunicationRisk_level;
	   private String sensoryCommunicationRisk_levelName;
	   private String societyParticipationRisk_level;
	   private String societyParticipationRisk_levelName;

	   /**
	    * risk_levelName pairs with risk_level, and template_name with template_id. Like the
	    * dimension pairs, they are independent fields that a caller fills separately.
	    */
	   private String risk_levelName;
	   private String template_name;
	public String getSuggest_id() {
		return suggest_id;
	}

	public void setSuggest_id(String suggest_id) {
		this.suggest_id = suggest_id;
	}

	public String getSuggestion_flag() {
		return suggestion_flag;
	}

	public void setSuggestion_flag(String suggestion_flag) {
		this.suggestion_flag = suggestion_flag;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getJunci_code() {
		return junci_code;
	}

	public void setJunci_code(String junci_code) {
		this.junci_code = junci_code;
	}

	public String getLiveActivityRisk_level() {
		return liveActivityRisk_level;
	}

	public void setLiveActivityRisk_level(String liveActivityRisk_level) {
		this.liveActivityRisk_level = liveActivityRisk_level;
	}

	public String getSpiritStatusRisk_levelName() {
		return spiritStatusRisk_levelName;
	}

	public void setSpiritStatusRisk_levelName(String spiritStatusRisk_levelName) {
		this.spiritStatusRisk_levelName = spiritStatusRisk_levelName;
	}

	public String getLiveActivityRisk_levelName() {
		return liveActivityRisk_levelName;
	}

	public void setLiveActivityRisk_levelName(String liveActivityRisk_levelName) {
		this.liveActivityRisk_levelName = liveActivityRisk_levelName;
	}

	public String getSpiritStatusRisk_level() {
		return spiritStatusRisk_level;
	}

	public void setSpiritStatusRisk_level(String spiritStatusRisk_level) {
		this.spiritStatusRisk_level = spiritStatusRisk_level;
	}

	public String getSensoryCommunicationRisk_level() {
		return sensoryCommunicationRisk_level;
	}

	public void setSensoryCommunicationRisk_level(String sensoryCommunicationRisk_level) {
		this.sensoryCommunicationRisk_level = sensoryCommunicationRisk_level;
	}

	public String getSensoryCommunicationRisk_levelName() {
		return sensoryCommunicationRisk_levelName;
	}

	public void setSensoryCommunicationRisk_levelName(String sensoryCommunicationRisk_levelName) {
		this.sensoryCommunicationRisk_levelName = sensoryCommunicationRisk_levelName;
	}

	public String getSocietyParticipationRisk_level() {
		return societyParticipationRisk_level;
	}

	public void setSocietyParticipationRisk_level(String societyParticipationRisk_level) {
		this.societyParticipationRisk_level = societyParticipationRisk_level;
	}

	public String getSocietyParticipationRisk_levelName() {
		return societyParticipationRisk_levelName;
	}

	public void setSocietyParticipationRisk_levelName(String societyParticipationRisk_levelName) {
		this.societyParticipationRisk_levelName = societyParticipationRisk_levelName;
	}

	public String getRisk_levelName() {
		return risk_levelName;
	}

	public void setRisk_levelName(String risk_levelName) {
		this.risk_levelName = risk_levelName;
	}

	public String getTemplate_name() {
		return template_name;
	}

	public void setTemplate_name(String template_name) {
		this.template_name = template_name;
	}

	public String getAssessment_record_id() {
		return assessment_record_id;
	}

	public void setAssessment_record_id(String assessment_record_id) {
		this.assessment_record_id = assessment_record_id;
	}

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

	public String getEmployee_account() {
		return employee_account;
	}

	public void setEmployee_account(String employee_account) {
		this.employee_account = employee_account;
	}

	public String getCustomer_account() {
		return customer_account;
	}

	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}

	public String getAssessment_reason() {
		return assessment_reason;
	}

	public void setAssessment_reason(String assessment_reason) {
		this.assessment_reason = assessment_reason;
	}

	public String getInfo_provider() {
		return info_provider;
	}

	public void setInfo_provider(String info_provider) {
		this.info_provider = info_provider;
	}

	public String getInfo_provider_relation() {
		return info_provider_relation;
	}

	public void setInfo_provider_relation(String info_provider_relation) {
		this.info_provider_relation = info_provider_relation;
	}

	public String getContract_name() {
		return contract_name;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public String getContract_tel() {
		return contract_tel;
	}

	public void setContract_tel(String contract_tel) {
		this.contract_tel = contract_tel;
	}

	public double getTotal_score() {
		return total_score;
	}

	/**
	 * Accepts any double, including negatives and NaN; no score range is enforced.
	 */
	public void setTotal_score(double total_score) {
		this.total_score = total_score;
	}

	public String getRisk_level() {
		return risk_level;
	}

	public void setRisk_level(String risk_level) {
		this.risk_level = risk_level;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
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

}
