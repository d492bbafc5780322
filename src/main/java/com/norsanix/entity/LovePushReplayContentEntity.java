package com.norsanix.entity;

import java.io.Serializable;

/**
 * Reply text to a family push.
 */
public class LovePushReplayContentEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String reply_content;

	public String getReply_content() {
		return reply_content;
	}
}
