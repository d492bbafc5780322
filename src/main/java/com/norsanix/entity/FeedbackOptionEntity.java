package com.norsanix.entity;

import java.io.Serializable;

/**
 * Option of a feedback.
 */
public class FeedbackOptionEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
