/*
 * Holds one shared post as mutable string fields on top of BaseEntity. It records the sharer, the
 * share time and type, the content with its image and video addresses, the content's own author
 * and send time, a like count and a success flag. Each accessor reads or writes a single field
 * directly, with no checks or conversion.
 */
package com.norsanix.entity;

import com.calvavex.entity.comm.BaseEntity;

import java.io.Serializable;

public class ShareInfoEntity extends BaseEntity implements Serializable {
	private String share_info_id;//主键
	private String share_info_type;//分享类型
	private String share_info_user; //用户头像
	private String share_info_userAccount;//用户昵称
	private String share_info_time;//分享时间
	private String share_content;//分享类容
	/**
	 * Image and video addresses are stored as given. Nothing here checks that they are well formed
	 * or that only one of them is set.
	 */
	private String share_imgurl;//图片地址
	private String share_videourl;//视频地址
	private String share_contentType; //类容的类型
	private String share_contentUser; //那个用户的账号
	private String share_contentSendTime;//发送的时间
	/**
	 * info_id is separate from share_info_id; setting one does not change the other.
	 */
	private String info_id;//查询出
	/**
	 * The like count is a String, so incrementing it means parsing, adding and writing the result
	 * back through setShare_good_count. A null or empty value makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	private String share_good_count;//点赞的次数
	private String junciCode;//角色ID
	/**
	 * Text rather than boolean, so null, empty or any other value can appear, and the reader
	 * decides which values count as success.
	 */
	private String success;//是否成功
	
	
	
	public String getShare_info_userAccount() {
		return share_info_userAccount;
	}
	public void setShare_info_userAccount(String share_info_userAccount) {
		this.share_info_userAccount = share_info_userAccount;
	}
	public String getJunciCode() {
		return junciCode;
	}
	public void setJunciCode(String junciCode) {
		this.junciCode = junciCode;
	}
	public String getShare_good_count() {
		return share_good_count;
	}
	public void setShare_good_count(String share_good_count) {
		this.share_good_count = share_good_count;
	}
	public String getSuccess() {
		return success;
	}
	public void setSuccess(String success) {
		this.success = success;
	}
	
	public String getShare_contentUser() {
		return share_contentUser;
	}
	public void setShare_contentUser(String share_contentUser) {
		this.share_contentUser = share_contentUser;
	}
	public String getShare_contentSendTime() {
		return share_contentSendTime;
	}
	public void setShare_contentSendTime(String share_contentSendTime) {
		this.share_contentSendTime = share_contentSendTime;
	}
	public String getShare_info_id() {
		return share_info_id;
	}
	public void setShare_info_id(String share_info_id) {
		this.share_info_id = share_info_id;
	}
	public String getInfo_id() {
		return info_id;
	}
	public void setInfo_id(String info_id) {
		this.info_id = info_id;
	}
	public String getShare_info_type() {
		return share_info_type;
	}
	public void setShare_info_type(String share_info_type) {
		this.share_info_type = share_info_type;
	}
	public String getShare_content() {
		return share_content;
	}
	public void setShare_content(String share_content) {
		this.share_content = share_content;
	}
	public String getShare_imgurl() {
		return share_imgurl;
	}
	public void setShare_imgurl(String share_imgurl) {
		this.share_imgurl = share_imgurl;
	}
	public String getShare_videourl() {
		return share_videourl;
	}
	public void setShare_videourl(String share_videourl) {
		this.share_videourl = share_videourl;
	}
	public String getShare_contentType() {
		return share_contentType;
	}
	public void setShare_contentType(String share_contentType) {
		this.share_contentType = share_contentType;
	}
	public String getShare_info_user() {
		return share_info_user;
	}
	public void setShare_info_user(String share_info_user) {
		this.share_info_user = share_info_user;
	}
	public String getShare_info_time() {
		return share_info_time;
	}
	public void setShare_info_time(String share_info_time) {
		this.share_info_time = share_info_time;
	}
	
}
