/*
 * Holds one page entry of a sound book as mutable string fields: page id, owning book id, page
 * number, content, creation time and total page count. Each field is read and written directly.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * @description 有声读物章节Entity
 */
public class SoundBookPageEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;

	//有声读物章节ID
	private String sound_book_page_id;
	
	//有声读物ID
	private String sound_book_id;
	
	//序号
	private String page_no;
	
	//章节内容
	private String page_content;
	
	//创建时间
	private String page_create_time;
	
	//总页数
	private String all_page;

	/**
	 * Both all_page and page_no are text, so "10" sorts before "2" as Strings. A caller must parse
	 * them to compare a page number against the total.
	 */
	public String getAll_page() {
		return all_page;
	}

	public void setAll_page(String all_page) {
		this.all_page = all_page;
	}

	/**
	 * Static, so it returns the class constant 1L without needing an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getSound_book_page_id() {
		return sound_book_page_id;
	}

	public void setSound_book_page_id(String sound_book_page_id) {
		this.sound_book_page_id = sound_book_page_id;
	}

	public String getSound_book_id() {
		return sound_book_id;
	}

	public void setSound_book_id(String sound_book_id) {
		this.sound_book_id = sound_book_id;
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

}
