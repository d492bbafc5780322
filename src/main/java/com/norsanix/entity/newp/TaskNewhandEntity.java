/*
 * Holds one task's name and status as read-only Strings; the status is text, not a number or flag.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Novice task of the score configuration.
 */
public class TaskNewhandEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String taskName;
	private String status;

	public String getTaskName() {
		return taskName;
	}

	public String getStatus() {
		return status;
	}
}
