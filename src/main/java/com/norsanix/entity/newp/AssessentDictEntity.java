/*
 * Serializable dictionary entry holding a code, a description, two type values, a parameter key, a
 * click count and a sort value. It has no base class, so all of its state is declared here and
 * exposed through plain accessors.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

public class AssessentDictEntity implements Serializable {

	/**
	 * Explicit fixed id; serialized copies stay readable only while this value and compatible
	 * fields are kept.
	 */
	private static final long serialVersionUID = -111626546458504870L;

	private String dict_code;
	private String dict_desc;
	/**
	 * Both type fields are primitive doubles, so unset values read as 0.0 rather than null.
	 */
	private double dict_type;
	private double dict_typeDesc;
	private String paramKey;
	/**
	 * Count and sort value are kept as Strings, so any arithmetic or numeric ordering needs the
	 * caller to parse them; compared as text, "10" sorts before "9".
	 */
	private String dict_click_count;
	private String dict_sort;


	public String getDict_code() {
		return dict_code;
	}
	public void setDict_code(String dict_code) {
		this.dict_code = dict_code;
	}
	public String getDict_desc() {
		return dict_desc;
	}
	public void setDict_desc(String dict_desc) {
		this.dict_desc = dict_desc;
	}
	public double getDict_type() {
		return dict_type;
	}
	public void setDict_type(double dict_type) {
		this.dict_type = dict_type;
	}
	public double getDict_typeDesc() {
		return dict_typeDesc;
	}
	public void setDict_typeDesc(double dict_typeDesc) {
		this.dict_typeDesc = dict_typeDesc;
	}
	
	public String getParamKey() {
		return paramKey;
	}
	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	public String getDict_click_count() {
		return dict_click_count;
	}
	public void setDict_click_count(String dict_click_count) {
		this.dict_click_count = dict_click_count;
	}
	public String getDict_sort() {
		return dict_sort;
	}
	public void setDict_sort(String dict_sort) {
		this.dict_sort = dict_sort;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	
}
