/*
 * Holds one push message: its type, sender and receiver ids, names and phone numbers, card number,
 * content, time, image data, counts, flags and attached files. It extends NewBaseEntity, is
 * serializable, and every member is reached through plain getters and setters with no checks, so
 * each field is null until set. Icon, sex and paramKey are declared among the accessors rather
 * than at the top.
 */
package com.norsanix.entity;

import com.norsanix.entity.newp.NewBaseEntity;

import java.io.Serializable;

//推送实体
public class LovePushEntity extends NewBaseEntity  implements Serializable{
	
	  private String push_id; //推送id
	  private String push_type;//推送类型
	  private String push_touser; //接收人id
	  private String push_fromid; //发送人id
	  private String push_from;//发送人手机号
	  private String push_name;//发送者名字
	  private String push_phone;//发送人手机号
	  private String mobile; //接受人手机号
	  private String push_card;//桔祺卡号
	  private String push_content; //推送内容
	  private String push_time;//推送时间
	  private String push_url; //推送图片的URL
	  private String push_size;//推送图片大小
	  private String push_img;//父图片url
	  /**
	   * A String even though it counts likes, shares or pushes, so totals must be parsed before
	   * any arithmetic.
	   */
	  private String push_count;//推送类型的统计  点赞   分享  推送的数量
	  /**
	   * status and flag are two separate String fields, each with its own accessors; neither is
	   * derived from the other.
	   */
	  private String status;//是否删除标志
	  private String flag;//是否删除标志
	  /**
	   * Typed as Object[], so the element type is not fixed here; getFiles and setFiles hand over
	   * the same array reference, so changing an element through one holder shows in the other.
	   */
	  private Object[] files; //文件数组
	  private String junciCode;//回复者的桔祺卡号
	  /**
	   * Kept as a String here, so a row count is compared or summed only after parsing.
	   */
	  private String item_size;//数据条数
	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	/**
	 * Declared after its accessors; field order does not matter to Java, so the accessors above
	 * still work.
	 */
	private String icon;
	private String sex;
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getPush_type() {
		return push_type;
	}


	public void setPush_type(String push_type) {
		this.push_type = push_type;
	}

	/**
	 * Extra value carried with the push; its getter and setter sit at the end of the class.
	 */
	private String paramKey;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Object[] getFiles() {
		return files;
	}


	public void setFiles(Object[] files) {
		this.files = files;
	}



	public String getJunciCode() {
		return junciCode;
	}

	public void setJunciCode(String junciCode) {
		this.junciCode = junciCode;
	}

	public String getItem_size() {
		return item_size;
	}

	public void setItem_size(String item_size) {
		this.item_size = item_size;
	}

	public String getPush_fromid() {
		return push_fromid;
	}

	public void setPush_fromid(String push_fromid) {
		this.push_fromid = push_fromid;
	}

	public String getPush_card() {
		return push_card;
	}

	public void setPush_card(String push_card) {
		this.push_card = push_card;
	}

	public String getPush_phone() {
		return push_phone;
	}

	public void setPush_phone(String push_phone) {
		this.push_phone = push_phone;
	}

	public String getPush_name() {
		return push_name;
	}

	public void setPush_name(String push_name) {
		this.push_name = push_name;
	}

	public String getPush_img() {
		return push_img;
	}

	public void setPush_img(String push_img) {
		this.push_img = push_img;
	}

	public String getPush_size() {
		return push_size;
	}

	public void setPush_size(String push_size) {
		this.push_size = push_size;
	}

	public String getPush_url() {
		return push_url;
	}

	public void setPush_url(String push_url) {
		this.push_url = push_url;
	}

	public String getPush_count() {
		return push_count;
	}

	public void setPush_count(String push_count) {
		this.push_count = push_count;
	}

	public String getPush_id() {
		return push_id;
	}

	public void setPush_id(String push_id) {
		this.push_id = push_id;
	}

	public String getPush_from() {
		return push_from;
	}

	public void setPush_from(String push_from) {
		this.push_from = push_from;
	}

	public String getPush_content() {
		return push_content;
	}

	public void setPush_content(String push_content) {
		this.push_content = push_content;
	}

	public String getPush_time() {
		return push_time;
	}

	public void setPush_time(String push_time) {
		this.push_time = push_time;
	}

	public String getPush_touser() {
		return push_touser;
	}



	public void setPush_touser(String push_touser) {
		this.push_touser = push_touser;
	}
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}


	public String getParamKey() {
		return paramKey;
	}


	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
}
