/*
 * Describes one resource item: its id, name, type, sort key, url, description, status, online flag
 * with online and offline times, a viewer count, and the list of ResourceReadEntity rows that
 * record who viewed it. All scalar fields are strings, including the sort key, times and count, so
 * ordering by resource_sort or summing peoplecount needs a numeric parse that the class does not
 * do.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;
import java.util.List;

/**
 * 资源的明细
 */
public class ResourceContentEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 资源明细表的ID
     */
    private String resource_content_id;
    /**
     * 资源名称
     */
    private String content_name;
    /**
     * 资源类型
     */
    private String resource_type;
    /**
     * 排序ID
     */
    private String resource_sort;
    /**
     * 资源地址
     */
    private String resource_url;
    /**
     * 资源描述
     */
    private String resource_desc;
    /**
     * 状态
     */
    private String status;
    /**
     * 是否在线
     */
    private String online_status;
    /**
     * 上线时间
     */
    private String online_time;
    /**
     * 离线时间
     */
    private String offline_time;
    /**
     * 浏览人数
     */
    private String peoplecount;
    /**
     * 资源浏览明细
     */
    private List<ResourceReadEntity> readList;
    
    
    
	public String getOnline_status() {
		return online_status;
	}
	public void setOnline_status(String online_status) {
		this.online_status = online_status;
	}
	public String getOnline_time() {
		return online_time;
	}
	public void setOnline_time(String online_time) {
		this.online_time = online_time;
	}
	public String getOffline_time() {
		return offline_time;
	}
	public void setOffline_time(String offline_time) {
		this.offline_time = offline_time;
	}
	/**
	 * peoplecount is a string such as "12"; it is set independently of readList, so it need not
	 * equal readList.size().
	 */
	public String getPeoplecount() {
		return peoplecount;
	}
	public void setPeoplecount(String peoplecount) {
		this.peoplecount = peoplecount;
	}
	/**
	 * Returns the stored list itself, so changes made through the returned list show up in this
	 * entity; it stays null until setReadList is called.
	 */
	public List<ResourceReadEntity> getReadList() {
		return readList;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, and accepts null.
	 */
	public void setReadList(List<ResourceReadEntity> readList) {
		this.readList = readList;
	}
	/**
	 * Static accessor for the serialization version constant, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getResource_content_id() {
		return resource_content_id;
	}
	public void setResource_content_id(String resource_content_id) {
		this.resource_content_id = resource_content_id;
	}
	public String getContent_name() {
		return content_name;
	}
	public void setContent_name(String content_name) {
		this.content_name = content_name;
	}
	public String getResource_type() {
		return resource_type;
	}
	public void setResource_type(String resource_type) {
		this.resource_type = resource_type;
	}
	/**
	 * The sort key is held as text: under string comparison "10" sorts before "9", so compare it
	 * numerically wherever order matters.
	 */
	public String getResource_sort() {
		return resource_sort;
	}
	public void setResource_sort(String resource_sort) {
		this.resource_sort = resource_sort;
	}
	public String getResource_url() {
		return resource_url;
	}
	public void setResource_url(String resource_url) {
		this.resource_url = resource_url;
	}
	public String getResource_desc() {
		return resource_desc;
	}
	public void setResource_desc(String resource_desc) {
		this.resource_desc = resource_desc;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}

    
}
