/*
 * Records one view of a resource item by a user, with the viewer's account and name and the view
 * time; ResourceContentEntity carries a list of these as readList. All fields are strings stored
 * unchanged.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 资源浏览明细  
 */
public class ResourceReadEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 浏览ID
     */
    private String resource_read_id;
    /**
     * 资源明细
     */
    private String resource_content_id;
    /**
     * 资源浏览人
     */
    private String user_account;
    /**
     * 姓名
     */
    private String user_account_name;
    /**
     * 浏览时间
     */
    private String read_time;
    
    /**
     * Carried as given, with no link to the other fields enforced by this class.
     */
    private String junciCode;
    
    
    
    public String getJunciCode() {
		return junciCode;
	}
	public void setJunciCode(String junciCode) {
		this.junciCode = junciCode;
	}
	/**
	 * user_account_name is kept alongside user_account and is not derived from it, so both must be
	 * set for a complete row.
	 */
	public String getUser_account_name() {
		return user_account_name;
	}
	public void setUser_account_name(String user_account_name) {
		this.user_account_name = user_account_name;
	}
	/**
	 * Static accessor for serialVersionUID, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getResource_read_id() {
		return resource_read_id;
	}
	public void setResource_read_id(String resource_read_id) {
		this.resource_read_id = resource_read_id;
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
	public String getRead_time() {
		return read_time;
	}
	public void setRead_time(String read_time) {
		this.read_time = read_time;
	}
    
    
}
