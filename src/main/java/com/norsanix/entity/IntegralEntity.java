/*
 * Every field is a String with a getter and no setter, so these private values can only be filled
 * by deserialization or reflection.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * One change of the elder's score (points).
 */
public class IntegralEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String user_score;
	private String score_desc;
	private String score_value;
	private String insert_time;

	public String getUser_score() {
		return user_score;
	}

	public String getScore_desc() {
		return score_desc;
	}

	public String getScore_value() {
		return score_value;
	}

	public String getInsert_time() {
		return insert_time;
	}
}
