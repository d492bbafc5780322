package com.norsanix.entity;

import java.io.Serializable;

/**
 * Doctor's recorded advice (sound file) in the health record.
 */
public class DoctorSoundEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String doctorName;
	private String sound_url;
	/** "yyyy-MM-dd HH:mm:ss" */
	private String update_time;

	public String getDoctorName() {
		return doctorName;
	}

	public String getSound_url() {
		return sound_url;
	}

	public String getUpdate_time() {
		return update_time;
	}
}
