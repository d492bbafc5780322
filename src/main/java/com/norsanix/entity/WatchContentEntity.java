/*
 * Records one viewing: a user id, menu, type and content ids, start and stop times, and the client
 * used, with a primitive int record id. Accessors read and write single fields directly.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class WatchContentEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an unset id reads as 0 rather than null, and values above
	 * Integer.MAX_VALUE cannot be held.
	 */
	private int watch_content_id;
	private String u_id;
	private String menu_id;
	private String type_id;
	private String content_id;
	private String start_time;
	/**
	 * start_time and stop_time are independent Strings, and nothing checks that stop follows
	 * start. A duration has to be computed by the caller after parsing both.
	 */
	private String stop_time;
	private String watch_client;

	public int getWatch_content_id() {
		return watch_content_id;
	}

	public void setWatch_content_id(int watch_content_id) {
		this.watch_content_id = watch_content_id;
	}

	public String getU_id() {
		return u_id;
	}

	public void setU_id(String u_id) {
		this.u_id = u_id;
	}

	public String getStart_time() {
		return start_time;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getMenu_id() {
		return menu_id;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public String getType_id() {
		return type_id;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public String getStop_time() {
		return stop_time;
	}

	public void setStop_time(String stop_time) {
		this.stop_time = stop_time;
	}

	public String getWatch_client() {
		return watch_client;
	}

	public void setWatch_client(String watch_client) {
		this.watch_client = watch_client;
	}

}
