package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Common part of the newer server entities: the error code of a reply, the paging of list queries
 * and the soft-delete flag.
 */
public class NewBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errorCode;
	private int currentPage;
	private int pageSize;
	private int totalPages;
	private String del_status;

	public String getErrorCode() {
		return errorCode;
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

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
}
