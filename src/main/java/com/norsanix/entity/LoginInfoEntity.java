/*
 * Serializable record of one login or logout event: the account, time, client channel and action
 * type, with plain accessors.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class LoginInfoEntity implements Serializable{

	private static final long serialVersionUID = 1L;

    /**
     * An int, so an unset key reads as 0, while the String fields below start as null.
     */
    private int do_id;//登录退出主键
    private String u_id;//帐号
    private String do_time;//操作时间
    private String do_way;//操作方式，0手机客户端；1网页版
    /**
     * Stored as text, so checks compare against String codes, not ints.
     */
    private String do_type;//操作类型，0 注销；1 登录
    public int getDo_id() {
		return do_id;
	}
	public void setDo_id(int do_id) {
		this.do_id = do_id;
	}
	public String getU_id() {
		return u_id;
	}
	public void setU_id(String u_id) {
		this.u_id = u_id;
	}
	public String getDo_time() {
		return do_time;
	}
	public void setDo_time(String do_time) {
		this.do_time = do_time;
	}
	public String getDo_way() {
		return do_way;
	}
	public void setDo_way(String do_way) {
		this.do_way = do_way;
	}
	public String getDo_type() {
		return do_type;
	}
	public void setDo_type(String do_type) {
		this.do_type = do_type;
	}
}
