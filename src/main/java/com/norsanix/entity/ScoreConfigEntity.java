/*
 * Holds one score rule as plain mutable state. The rule has an id, a key with its description and
 * an int point value, then string fields for limit checks and per-category score totals, then
 * three task lists and one task object. Every accessor reads or writes one field directly, with no
 * checks, conversion or defaults beyond Java's own, so any value, including null, passes through
 * unchanged.
 */
package com.norsanix.entity;

import com.norsanix.entity.newp.LiveDayEntity;
import com.norsanix.entity.newp.TaskNewhandEntity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

public class ScoreConfigEntity implements Serializable {
	/**
	 * BigInteger rather than long, so ids beyond the long range still fit; the field stays null
	 * until set.
	 */
	private BigInteger score_config_id;
	private String score_key;
	private String score_desc;
	/**
	 * Primitive int, so a newly built instance reports 0 points, not null, until setScore_value is
	 * called.
	 */
	private int score_value;

	// 查询使用
	private String limit_flag;
	/**
	 * These fields and limit_flag hold raw text. Nothing in this class parses operators or
	 * compares comparison_value, so any evaluation is done by whoever reads them.
	 */
	private String limit_type;
	private String operators;
	private String comparison_value;
	private String success;// 是否成功
	/**
	 * userScore and the score totals below are Strings, so a caller must parse them before doing
	 * arithmetic. An empty or non-numeric value is accepted here as is.
	 */
	private String userScore;
	private String limit_scope;
	private String table_name;
	private String userTaskScore;//查询用户任务信息改变都不计积分
	private String systemScore;//系统增送积分
	private String personScore;//个人录入积分
	private String livedayScore;//每日积分
	private String newhandSocore;//新手积分
	private TaskNewhandEntity taskNewhandEntity;//新手任务
	private List<LiveDayEntity> liveDayList;//每日任务
	private List<LiveDayEntity> systemList;//系统推荐
	private List<LiveDayEntity> personList;//个人录入

	public TaskNewhandEntity getTaskNewhandEntity() {
		return taskNewhandEntity;
	}

	public void setTaskNewhandEntity(TaskNewhandEntity taskNewhandEntity) {
		this.taskNewhandEntity = taskNewhandEntity;
	}

	public List<LiveDayEntity> getLiveDayList() {
		return liveDayList;
	}

	/**
	 * Stores the list reference passed in, and the getter returns that same object. A list the
	 * caller changes after this call also changes what this entity returns, and a null list stays
	 * null. The other two list fields work the same way.
	 */
	public void setLiveDayList(List<LiveDayEntity> liveDayList) {
		this.liveDayList = liveDayList;
	}

	public List<LiveDayEntity> getSystemList() {
		return systemList;
	}

	public void setSystemList(List<LiveDayEntity> systemList) {
		this.systemList = systemList;
	}

	public List<LiveDayEntity> getPersonList() {
		return personList;
	}

	public void setPersonList(List<LiveDayEntity> personList) {
		this.personList = personList;
	}

	public String getNewhandSocore() {
		return newhandSocore;
	}

	public void setNewhandSocore(String newhandSocore) {
		this.newhandSocore = newhandSocore;
	}

	public String getLivedayScore() {
		return livedayScore;
	}

	public void setLivedayScore(String livedayScore) {
		this.livedayScore = livedayScore;
	}

	public String getSystemScore() {
		return systemScore;
	}

	public void setSystemScore(String systemScore) {
		this.systemScore = systemScore;
	}

	public String getPersonScore() {
		return personScore;
	}

	public void setPersonScore(String personScore) {
		this.personScore = personScore;
	}

	public String getUserTaskScore() {
		return userTaskScore;
	}

	public void setUserTaskScore(String userTaskScore) {
		this.userTaskScore = userTaskScore;
	}

	public String getLimit_scope() {
		return limit_scope;
	}

	public void setLimit_scope(String limit_scope) {
		this.limit_scope = limit_scope;
	}

	public String getTable_name() {
		return table_name;
	}

	public void setTable_name(String table_name) {
		this.table_name = table_name;
	}

	public String getUserScore() {
		return userScore;
	}

	public void setUserScore(String userScore) {
		this.userScore = userScore;
	}

	public String getLimit_flag() {
		return limit_flag;
	}

	public void setLimit_flag(String limit_flag) {
		this.limit_flag = limit_flag;
	}

	public String getLimit_type() {
		return limit_type;
	}

	public void setLimit_type(String limit_type) {
		this.limit_type = limit_type;
	}

	public String getOperators() {
		return operators;
	}

	public void setOperators(String operators) {
		this.operators = operators;
	}

	public String getComparison_value() {
		return comparison_value;
	}

	public void setComparison_value(String comparison_value) {
		this.comparison_value = comparison_value;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public BigInteger getScore_config_id() {
		return score_config_id;
	}

	public void setScore_config_id(BigInteger score_config_id) {
		this.score_config_id = score_config_id;
	}

	public String getScore_key() {
		return score_key;
	}

	public void setScore_key(String score_key) {
		this.score_key = score_key;
	}

	public String getScore_desc() {
		return score_desc;
	}

	public void setScore_desc(String score_desc) {
		this.score_desc = score_desc;
	}

	/**
	 * Returns 0 for an instance whose value was never set.
	 */
	public int getScore_value() {
		return score_value;
	}

	public void setScore_value(int score_value) {
		this.score_value = score_value;
	}

}
