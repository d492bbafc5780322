package com.norsanix.entity;

import java.io.Serializable;

/**
 * Plain server result: success flag, message, result object and error code.
 */
public class AjaxJson implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success;
	private String msg;
	private Object obj;
	private String errorCode;

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public Object getObj() {
		return obj;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
