/*
 * Carries one service item as mutable fields: identity and naming, type and price, location
 * coordinates, organization and publisher, audit users and times, deletion and status flags, and
 * two extra keys. Each getter and setter touches only its own field, with no validation, parsing
 * or defaults, so every value starts as null.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class ServiceItemEntity implements Serializable {
	/**
	 * With an explicit version id, deserialization checks this constant instead of one computed
	 * from the class shape. Adding a field therefore does not by itself make stored objects
	 * unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String service_item_id;
	private String service_name;
	private String service_desc;
	private String service_code;
	private String service_type;
	/**
	 * Price, time and both coordinates are Strings, and nothing here checks that they are numeric.
	 * A caller must parse them and handle an empty or malformed value.
	 */
	private String service_price;
	private String is_gohome;
	private String service_time;
	private String service_x;
	private String service_y;
	private String service_half;
	private String organization_code;
	private String publish_user;
	private String insert_user;
	private String insert_time;
	private String update_user;
	private String update_time;
	/**
	 * del_status and status are independent strings; setting one never changes the other.
	 */
	private String del_status;
	private String status;

	/**
	 * Neither paramKey nor exclusive_key is tied to any other field, so setting them leaves
	 * service_item_id and the rest unchanged.
	 */
	private String paramKey;

	private String exclusive_key;

	public String getService_item_id() {
		return service_item_id;
	}

	public void setService_item_id(String service_item_id) {
		this.service_item_id = service_item_id;
	}

	public String getService_name() {
		return service_name;
	}

	public void setService_name(String service_name) {
		this.service_name = service_name;
	}

	public String getService_desc() {
		return service_desc;
	}

	public void setService_desc(String service_desc) {
		this.service_desc = service_desc;
	}

	public String getService_code() {
		return service_code;
	}

	public void setService_code(String service_code) {
		this.service_code = service_code;
	}

	public String getService_type() {
		return service_type;
	}

	public void setService_type(String service_type) {
		this.service_type = service_type;
	}

	public String getService_price() {
		return service_price;
	}

	public void setService_price(String service_price) {
		this.service_price = service_price;
	}

	public String getIs_gohome() {
		return is_gohome;
	}

	public void setIs_gohome(String is_gohome) {
		this.is_gohome = is_gohome;
	}

	public String getService_time() {
		return service_time;
	}

	public void setService_time(String service_time) {
		this.service_time = service_time;
	}

	public String getService_x() {
		return service_x;
	}

	public void setService_x(String service_x) {
		this.service_x = service_x;
	}

	public String getService_y() {
		return service_y;
	}

	public void setService_y(String service_y) {
		this.service_y = service_y;
	}

	public String getService_half() {
		return service_half;
	}

	public void setService_half(String service_half) {
		this.service_half = service_half;
	}

	public String getOrganization_code() {
		return organization_code;
	}

	public void setOrganization_code(String organization_code) {
		this.organization_code = organization_code;
	}

	public String getPublish_user() {
		return publish_user;
	}

	public void setPublish_user(String publish_user) {
		this.publish_user = publish_user;
	}

	public String getInsert_user() {
		return insert_user;
	}

	public void setInsert_user(String insert_user) {
		this.insert_user = insert_user;
	}

	public String getInsert_time() {
		return insert_time;
	}

	public void setInsert_time(String insert_time) {
		this.insert_time = insert_time;
	}

	public String getUpdate_user() {
		return update_user;
	}

	public void setUpdate_user(String update_user) {
		this.update_user = update_user;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getDel_status() {
		return del_status;
	}

	public void setDel_status(String del_status) {
		this.del_status = del_status;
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

	public String getExclusive_key() {
		return exclusive_key;
	}

	public void setExclusive_key(String exclusive_key) {
		this.exclusive_key = exclusive_key;
	}

}
