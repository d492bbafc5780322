/*
 * Holds one newspaper issue as a subclass of NewBaseEntity, adding an integer flag and string
 * properties for its id, name, cover and cover file name, sound path, size and time, content,
 * type, status, a description, read count and publisher details. The class only stores values.
 * Setters keep whatever they are given, including null, and getters return it unchanged.
 */
package com.norsanix.entity;

import com.norsanix.entity.newp.NewBaseEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here, so Java derives one from this class's structure, and
 * changing fields changes it.
 */
public class NewspaperEntity extends NewBaseEntity implements Serializable {

	/**
	 * Because this is a primitive int, an entity never given a flag reports 0 rather than null.
	 */
	private int flag;
	private String newspaper_id;
	private String newspaper_name;
	private String newspaper_cover;
	/**
	 * The cover and its file name are separate fields, so updating one does not update the other.
	 */
	private String newspaper_cover_file_name;
	private String newspaper_sound_path;
	/**
	 * Sound size and time are text, so comparing or adding them needs parsing; a plain string
	 * comparison would order "10" before "9".
	 */
	private String newspaper_sound_size;
	private String newspaper_sound_time;
	private String newspaper_content;
	private String newspaper_type;
	private String status;
	private String dict_desc;
	/**
	 * Read count is also a string, so incrementing it means parsing, adding one and storing the
	 * new text.
	 */
	private String newspaper_read_count;
	private String publish_user;//发布人
	private String publish_time;//发布时间

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getNewspaper_id() {
		return newspaper_id;
	}

	public void setNewspaper_id(String newspaper_id) {
		this.newspaper_id = newspaper_id;
	}

	public String getNewspaper_name() {
		return newspaper_name;
	}

	public void setNewspaper_name(String newspaper_name) {
		this.newspaper_name = newspaper_name;
	}

	public String getNewspaper_cover() {
		return newspaper_cover;
	}

	public void setNewspaper_cover(String newspaper_cover) {
		this.newspaper_cover = newspaper_cover;
	}

	public String getNewspaper_cover_file_name() {
		return newspaper_cover_file_name;
	}

	public void setNewspaper_cover_file_name(String newspaper_cover_file_name) {
		this.newspaper_cover_file_name = newspaper_cover_file_name;
	}

	public String getNewspaper_sound_path() {
		return newspaper_sound_path;
	}

	public void setNewspaper_sound_path(String newspaper_sound_path) {
		this.newspaper_sound_path = newspaper_sound_path;
	}

	public String getNewspaper_sound_size() {
		return newspaper_sound_size;
	}

	public void setNewspaper_sound_size(String newspaper_sound_size) {
		this.newspaper_sound_size = newspaper_sound_size;
	}

	public String getNewspaper_sound_time() {
		return newspaper_sound_time;
	}

	public void setNewspaper_sound_time(String newspaper_sound_time) {
		this.newspaper_sound_time = newspaper_sound_time;
	}

	public String getNewspaper_content() {
		return newspaper_content;
	}

	public void setNewspaper_content(String newspaper_content) {
		this.newspaper_content = newspaper_content;
	}

	public String getNewspaper_type() {
		return newspaper_type;
	}

	public void setNewspaper_type(String newspaper_type) {
		this.newspaper_type = newspaper_type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDict_desc() {
		return dict_desc;
	}

	public void setDict_desc(String dict_desc) {
		this.dict_desc = dict_desc;
	}

	public String getNewspaper_read_count() {
		return newspaper_read_count;
	}

	public void setNewspaper_read_count(String newspaper_read_count) {
		this.newspaper_read_count = newspaper_read_count;
	}

	public String getPublish_user() {
		return publish_user;
	}

	public void setPublish_user(String publish_user) {
		this.publish_user = publish_user;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

}
