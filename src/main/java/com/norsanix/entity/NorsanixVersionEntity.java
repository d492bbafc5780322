package com.norsanix.entity;

import java.io.Serializable;

/**
 * Version of the app on the server.
 */
public class NorsanixVersionEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
