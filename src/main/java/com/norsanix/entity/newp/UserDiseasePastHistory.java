package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Past disease of the elder or of a relative (disease, deformity, family, hereditary, allergy).
 */
public class UserDiseasePastHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disease_name;
	private String diagnosis_time;
	private String user_relation;

	public String getDisease_name() {
		return disease_name;
	}

	public String getDiagnosis_time() {
		return diagnosis_time;
	}

	public String getUser_relation() {
		return user_relation;
	}
}
