package com.norsanix.entity;

import java.io.Serializable;

/**
 * Type of a feedback.
 */
public class FeedbackTypeEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
