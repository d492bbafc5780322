package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * One answered question of an elder's assessment record. As a query it names the account and the
 * record whose answers are wanted.
 */
public class AssRecordDetailEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private String recordId;
	private String question_content;
	private String answer_content;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getQuestion_content() {
		return question_content;
	}

	public String getAnswer_content() {
		return answer_content;
	}
}
