/*
 * Describes one health information item, such as an article or a video, with its title, content,
 * links, image, view count and publish time. It extends BaseEntity and is serializable. Every
 * field but item_size is a String with plain accessors, so codes and numbers are stored as text
 * and none is validated here.
 */
package com.norsanix.entity;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

//HealthInfoEntity 健康资讯
public class HealthInfoEntity extends BaseEntity  implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	
	private String health_info_id;//资讯主键
	private String health_info_title;//资讯标题
	/**
	 * Kept as a String, so the type codes are compared as text, not numbers; a value outside the
	 * listed codes is stored without complaint.
	 */
	private String health_info_type;//资讯类型：1:文章;2:视频;
	private String health_info_content;//资讯内容
	
	private String health_info_url;//资讯链接
	private String health_info_img;//资讯图片路径
	private String health_info_attachment_type;//资讯附件类型：1:图片；2:视频；
	/**
	 * A count stored as text; adding to it needs parsing by the caller, and it is null until set.
	 */
	private String health_info_count;//资讯查阅量
	
	private String health_info_time;//资讯发布时间
	private String health_info_size;//资讯型号
	/**
	 * Unlike the other fields this is an int, so an entity that never had it set reports 0 rather
	 * than null.
	 */
	private int item_size;//资讯查询数量
	
	
	public String getHealth_info_id() {
		return health_info_id;
	}
	public void setHealth_info_id(String health_info_id) {
		this.health_info_id = health_info_id;
	}
	public String getHealth_info_title() {
		return health_info_title;
	}
	public void setHealth_info_title(String health_info_title) {
		this.health_info_title = health_info_title;
	}
	public String getHealth_info_type() {
		return health_info_type;
	}
	public void setHealth_info_type(String health_info_type) {
		this.health_info_type = health_info_type;
	}
	public String getHealth_info_content() {
		return health_info_content;
	}
	public void setHealth_info_content(String health_info_content) {
		this.health_info_content = health_info_content;
	}
	public String getHealth_info_url() {
		return health_info_url;
	}
	public void setHealth_info_url(String health_info_url) {
		this.health_info_url = health_info_url;
	}
	public String getHealth_info_img() {
		return health_info_img;
	}
	public void setHealth_info_img(String health_info_img) {
		this.health_info_img = health_info_img;
	}
	public String getHealth_info_attachment_type() {
		return health_info_attachment_type;
	}
	public void setHealth_info_attachment_type(
			String health_info_attachment_type) {
		this.health_info_attachment_type = health_info_attachment_type;
	}
	public String getHealth_info_count() {
		return health_info_count;
	}
	public void setHealth_info_count(String health_info_count) {
		this.health_info_count = health_info_count;
	}
	public String getHealth_info_time() {
		return health_info_time;
	}
	public void setHealth_info_time(String health_info_time) {
		this.health_info_time = health_info_time;
	}
	public String getHealth_info_size() {
		return health_info_size;
	}
	public void setHealth_info_size(String health_info_size) {
		this.health_info_size = health_info_size;
	}
	/**
	 * Static accessor for the fixed serial version, returning 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public int getItem_size() {
		return item_size;
	}
	public void setItem_size(int item_size) {
		this.item_size = item_size;
	}
	
	

}
