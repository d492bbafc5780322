package com.norsanix.entity;

import java.io.Serializable;

/**
 * 
*     
* 类名称：HealthToolEntity 
* 类描述：  健康动态中的健康工具详情
 */
public class HealthToolEntity implements Serializable {
	/**
	 * Ids, names and links are Strings that may be null, while the count, flag and status are ints
	 * that default to 0.
	 */
	private String health_tool_id;//健康工具id
	private String health_head_img;//图片
	private String health_tool_name;//工具名称
	private String health_tool_desc;//工具描述
	private String health_tool_url;//工具地址
	/**
	 * An unset count reads 0, which can't be told apart from a real starting value of zero.
	 */
	private int health_tool_count;//初始值测量次数
	/**
	 * No meaning for flag or status is fixed in this class, and both read 0 when never set.
	 */
	private int flag;
	private int status;
	/**
	 * @return the flag
	 */
	public int getFlag() {
		return flag;
	}
	/**
	 * @param flag the flag to set
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}
	/**
	 * @return the health_head_img
	 */
	public String getHealth_head_img() {
		return health_head_img;
	}
	/**
	 * @param health_head_img the health_head_img to set
	 */
	public void setHealth_head_img(String health_head_img) {
		this.health_head_img = health_head_img;
	}
	/**
	 * @return the health_tool_id
	 */
	public String getHealth_tool_id() {
		return health_tool_id;
	}
	/**
	 * @param health_tool_id the health_tool_id to set
	 */
	public void setHealth_tool_id(String health_tool_id) {
		this.health_tool_id = health_tool_id;
	}
	/**
	 * @return the health_tool_name
	 */
	public String getHealth_tool_name() {
		return health_tool_name;
	}
	/**
	 * @param health_tool_name the health_tool_name to set
	 */
	public void setHealth_tool_name(String health_tool_name) {
		this.health_tool_name = health_tool_name;
	}
	/**
	 * @return the health_tool_desc
	 */
	public String getHealth_tool_desc() {
		return health_tool_desc;
	}
	/**
	 * @param health_tool_desc the health_tool_desc to set
	 */
	public void setHealth_tool_desc(String health_tool_desc) {
		this.health_tool_desc = health_tool_desc;
	}
	/**
	 * @return the health_tool_url
	 */
	public String getHealth_tool_url() {
		return health_tool_url;
	}
	/**
	 * @param health_tool_url the health_tool_url to set
	 */
	public void setHealth_tool_url(String health_tool_url) {
		this.health_tool_url = health_tool_url;
	}
	/**
	 * @return the health_tool_count
	 */
	public int getHealth_tool_count() {
		return health_tool_count;
	}
	/**
	 * @param health_tool_count the health_tool_count to set
	 */
	public void setHealth_tool_count(int health_tool_count) {
		this.health_tool_count = health_tool_count;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	
	

}
