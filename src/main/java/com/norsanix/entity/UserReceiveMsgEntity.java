package com.norsanix.entity;

import java.io.Serializable;

/**
 * Message received by a user.
 */
public class UserReceiveMsgEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
