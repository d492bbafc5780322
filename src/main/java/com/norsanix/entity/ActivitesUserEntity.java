/*
 * Every field has a setter and none has a getter, so the class itself never hands a value back.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Registration of a user for a nearby activity.
 */
public class ActivitesUserEntity implements Serializable {

	/**
	 * Kept fixed so serialized copies still read back after compatible field changes; changing it
	 * makes older forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String a_id;
	private String u_id;
	private String u_name;
	private String u_card;
	private String u_phone;
	private String status;

	public void setA_id(String a_id) {
		this.a_id = a_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public void setU_name(String u_name) {
		this.u_name = u_name;
	}

	public void setU_card(String u_card) {
		this.u_card = u_card;
	}

	public void setU_phone(String u_phone) {
		this.u_phone = u_phone;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
