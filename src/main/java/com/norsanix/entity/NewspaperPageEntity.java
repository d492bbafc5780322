/*
 * Represents one page of a newspaper as serializable string properties tied to its newspaper
 * through newspaper_id, with a page number, content, creation time, image path and name, title and
 * a total page count. Values are stored and returned unchanged, with no checks.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class NewspaperPageEntity implements Serializable {

	/**
	 * The id is fixed at 1L, so serialized pages can still be read after field changes as long as
	 * the field types stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String newspaper_page_id;
	private String newspaper_id;
	/**
	 * Page number and total pages are text, so with page_no "3" and all_page "12", checking for
	 * the last page means parsing both first.
	 */
	private String page_no;
	private String page_content;
	private String page_create_time;
	private String page_image_path;
	private String page_image_name;
	private String page_title;
	private String all_page;
	
	public String getAll_page() {
		return all_page;
	}

	public void setAll_page(String all_page) {
		this.all_page = all_page;
	}

	/**
	 * This static accessor returns the class constant and holds nothing per page.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getNewspaper_page_id() {
		return newspaper_page_id;
	}

	public void setNewspaper_page_id(String newspaper_page_id) {
		this.newspaper_page_id = newspaper_page_id;
	}

	public String getNewspaper_id() {
		return newspaper_id;
	}

	public void setNewspaper_id(String newspaper_id) {
		this.newspaper_id = newspaper_id;
	}

	public String getPage_no() {
		return page_no;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public String getPage_content() {
		return page_content;
	}

	public void setPage_content(String page_content) {
		this.page_content = page_content;
	}

	public String getPage_create_time() {
		return page_create_time;
	}

	public void setPage_create_time(String page_create_time) {
		this.page_create_time = page_create_time;
	}

	public String getPage_image_path() {
		return page_image_path;
	}

	public void setPage_image_path(String page_image_path) {
		this.page_image_path = page_image_path;
	}

	public String getPage_image_name() {
		return page_image_name;
	}

	public void setPage_image_name(String page_image_name) {
		this.page_image_name = page_image_name;
	}

	public String getPage_title() {
		return page_title;
	}

	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

}
