/*
 * Holds one disease-history entry: disease name, description, attachment URL and input time. All
 * are Strings read through getters, with no setters.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Electronic disease history entry of the health record.
 */
public class ElecDiseaseHistoryEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disease_name;
	private String disease_history_desc;
	private String attachment_file_url;
	/** "yyyy-MM-dd HH:mm:ss" */
	private String input_time;

	public String getDisease_name() {
		return disease_name;
	}

	public String getDisease_history_desc() {
		return disease_history_desc;
	}

	public String getAttachment_file_url() {
		return attachment_file_url;
	}

	/**
	 * The time comes back as text in the documented pattern; parse it with that pattern before
	 * comparing dates.
	 */
	public String getInput_time() {
		return input_time;
	}
}
