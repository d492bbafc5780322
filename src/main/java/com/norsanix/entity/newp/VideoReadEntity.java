/*
 * Records one view of a video: the view id, video_id, the viewer's account and name, the view time
 * and a junciCode value, mirroring ResourceReadEntity but keyed by video rather than resource
 * content. All fields are strings stored unchanged.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 视频浏览明细
 */
public class VideoReadEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 视频浏览ID
     */
    private String video_read_id;
    /**
     * 视频ID
     */
    private String video_id;
    /**
     * 浏览用户
     */
    private String read_user_account;
    /**
     * 用户账号名称
     */
    private String read_user_account_name;
    /**
     * 浏览时间
     */
    private String read_time;
    
    /**
     * Stored and returned as given; no other field here depends on it.
     */
    private String junciCode;
    
    public String getJunciCode() {
		return junciCode;
	}
	public void setJunciCode(String junciCode) {
		this.junciCode = junciCode;
	}
	/**
	 * read_user_account_name is not derived from read_user_account, so both need setting for a
	 * full row.
	 */
	public String getRead_user_account_name() {
		return read_user_account_name;
	}
	public void setRead_user_account_name(String read_user_account_name) {
		this.read_user_account_name = read_user_account_name;
	}
	/**
	 * Static accessor for serialVersionUID, 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getVideo_read_id() {
		return video_read_id;
	}
	public void setVideo_read_id(String video_read_id) {
		this.video_read_id = video_read_id;
	}
	public String getVideo_id() {
		return video_id;
	}
	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}
	public String getRead_user_account() {
		return read_user_account;
	}
	public void setRead_user_account(String read_user_account) {
		this.read_user_account = read_user_account;
	}
	public String getRead_time() {
		return read_time;
	}
	public void setRead_time(String read_time) {
		this.read_time = read_time;
	}
    
    
}
