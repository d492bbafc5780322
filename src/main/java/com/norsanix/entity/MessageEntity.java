/*
 * Holds one message shown to the elder: title, time, sender and content. It has getters but no
 * setters or constructor that fills them.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Message (notice) sent to the elder.
 */
public class MessageEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg_title;
	private String msg_time;
	private String msg_from_user;
	private String msg_content;

	public String getMsg_title() {
		return msg_title;
	}

	public String getMsg_time() {
		return msg_time;
	}

	public String getMsg_from_user() {
		return msg_from_user;
	}

	public String getMsg_content() {
		return msg_content;
	}
}
