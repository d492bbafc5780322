/*
 * Serializable holder for one watch menu row: an int id plus string fields for the owner, start
 * and stop times, the menu text, the watch-side update time and a parent id. Every value is set
 * and read through plain accessors with no validation or conversion, so times travel as whatever
 * text the caller supplies.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * base watch menu list
 */
public class WatchMenuEntity  implements Serializable {

	/**
	 * Fixed at 1L; changing it makes Java reject copies serialized under the old value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
	 */
	private int watch_menu_id;
	private String u_id;// uid 唯一ID
	private String start_time;// 开始时间
	private String watch_menu;// 菜单列表
	private String stop_time;// 停止时间
	private String watch_client;// 手表端更新时间
	public String getWatch_menu_parent() {
		return watch_menu_parent;
	}
	public void setWatch_menu_parent(String watch_menu_parent) {
		this.watch_menu_parent = watch_menu_parent;
	}





	public static long getSerialversionuid() {
		return serialVersionUID;
	}





	private String watch_menu_parent;// 父ID

	public int getWatch_menu_id() {
		return watch_menu_id;
	}

	public void setWatch_menu_id(int watch_menu_id) {
		this.watch_menu_id = watch_menu_id;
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



	public String getWatch_menu() {
		return watch_menu;
	}

	public void setWatch_menu(String watch_menu) {
		this.watch_menu = watch_menu;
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
