package com.calvavex.entity.comm;

import java.io.Serializable;

/**
 * Common part of the server's table entities: who inserted and last updated the row and when, the
 * soft-delete flag, the exclusive (optimistic lock) key, and the paging of list queries.
 * Gson fills and writes these fields under their own names for every subclass, except the
 * soft-delete flag and the exclusive key: subclasses that carry those keep them in their own
 * fields of the same names, which Gson would refuse beside a superclass field.
 */
public class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String insert_user;
	private String insert_time;
	private String update_user;
	private String update_time;
	/** 0: normal, 1: deleted */
	private transient String del_status;
	private transient String exclusive_key;
	private int currentPage;
	private int pageSize;
	private int totalPages;

	public String getInsert_user() {
		return insert_user;
	}

	public void setInsert_user(String insert_user) {
		this.insert_user = insert_user;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public String getUpdate_user() {
		return update_user;
	}

	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}

	public String getExclusive_key() {
		return exclusive_key;
	}

	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalPages() {
		return totalPages;
	}
}
