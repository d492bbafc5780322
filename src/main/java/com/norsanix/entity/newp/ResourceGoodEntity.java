/*
 * Records one like on a resource: a like id, the liked resource_content_id, the liking user
 * account, the content type and the time of the like, all strings that the setters store
 * unchanged.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 资源的赞
 */
public class ResourceGoodEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 点赞ID
     */
    private String resource_good_id;
    /**
     * 资源数据ID
     */
    private String resource_content_id;
    /**
     * 点赞人
     */
    private String user_account;
    /**
     * 类型
     */
    private String resource_content_type;
    /**
     * 点赞时间
     */
    private String process_time;
	/**
	 * resource_content_type is set independently of resource_content_id; nothing here checks that
	 * it matches the type of the referenced content.
	 */
	public String getResource_content_type() {
		return resource_content_type;
	}
	public void setResource_content_type(String resource_content_type) {
		this.resource_content_type = resource_content_type;
	}
	/**
	 * Static accessor returning the serialization version constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getResource_good_id() {
		return resource_good_id;
	}
	public void setResource_good_id(String resource_good_id) {
		this.resource_good_id = resource_good_id;
	}
	public String getResource_content_id() {
		return resource_content_id;
	}
	public void setResource_content_id(String resource_content_id) {
		this.resource_content_id = resource_content_id;
	}
	public String getUser_account() {
		return user_account;
	}
	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}
	/**
	 * process_time is a string with no enforced format.
	 */
	public String getProcess_time() {
		return process_time;
	}
	public void setProcess_time(String process_time) {
		this.process_time = process_time;
	}
    
    
}
