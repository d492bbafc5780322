/*
 * Holds the details of one order item: order and item ids, quantity, pay price, client type, a
 * position, and an institution's province, city, number, name, zip code and address. Every value
 * is a String in a plain field with a getter and setter, and nothing checks or converts it.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 发货时填写信息
 */
public class AddOrderEntity implements Serializable{
	/**
	 * threehigh holds a returned value as text, and nothing here parses it.
	 */
	private String threehigh;//三高体检返回值
	/**
	 * querydeliverytype and dateType are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String querydeliverytype;//使用日期
	private String dateType;
	private String order_item_id;   
	private String order_user_account;
	private String order_user_name;
	private String order_id;
	private String item_product_id;
	/**
	 * item_product_count is text, so a caller must parse it before any arithmetic. An empty or
	 * non-numeric value is not rejected here.
	 */
	private String item_product_count;
	private String client_type;
	private String position;//定位
	/**
	 * The pay price is also text, so no rounding or currency handling happens in this class.
	 */
	private String item_product_payprice;//优惠价格
	
	/**
	 * The province and the city each keep a code and a name in separate fields, so a code and its
	 * name can disagree.
	 */
	private String province_code;//机构地址的省份Code
	private String province_name;//机构地址的省份name
	private String city_code;//机构地址的城市Code
	private String city_name;//机构地址的城市name
	/**
	 * organiza_no and organiza_name are likewise independent of each other.
	 */
	private String organiza_no;//机构编号
	private String organiza_name;	//机构名称
	private String zip_code;//邮政编码
	private String address;//其他网点地址
	
	
	
	/**
	 * The accessors below just store and return the field, null included, with no validation or
	 * copying.
	 */
	public String getDateType() {
		return dateType;
	}
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}
	public String getQuerydeliverytype() {
		return querydeliverytype;
	}
	public void setQuerydeliverytype(String querydeliverytype) {
		this.querydeliverytype = querydeliverytype;
	}
	public String getThreehigh() {
		return threehigh;
	}
	public void setThreehigh(String threehigh) {
		this.threehigh = threehigh;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public String getItem_product_payprice() {
		return item_product_payprice;
	}
	public void setItem_product_payprice(String item_product_payprice) {
		this.item_product_payprice = item_product_payprice;
	}
	public String getProvince_code() {
		return province_code;
	}
	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}
	public String getProvince_name() {
		return province_name;
	}
	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}
	public String getCity_code() {
		return city_code;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getOrganiza_no() {
		return organiza_no;
	}
	public void setOrganiza_no(String organiza_no) {
		this.organiza_no = organiza_no;
	}
	public String getOrganiza_name() {
		return organiza_name;
	}
	public void setOrganiza_name(String organiza_name) {
		this.organiza_name = organiza_name;
	}
	public String getZip_code() {
		return zip_code;
	}
	public void setZip_code(String zip_code) {
		this.zip_code = zip_code;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * The order ids are plain strings. No equals or hashCode is defined, so two instances with the
	 * same ids are not equal.
	 */
	public String getOrder_item_id() {
		return order_item_id;
	}
	public void setOrder_item_id(String order_item_id) {
		this.order_item_id = order_item_id;
	}
	public String getOrder_user_account() {
		return order_user_account;
	}
	public void setOrder_user_account(String order_user_account) {
		this.order_user_account = order_user_account;
	}
	public String getOrder_user_name() {
		return order_user_name;
	}
	public void setOrder_user_name(String order_user_name) {
		this.order_user_name = order_user_name;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getItem_product_id() {
		return item_product_id;
	}
	public void setItem_product_id(String item_product_id) {
		this.item_product_id = item_product_id;
	}
	public String getItem_product_count() {
		return item_product_count;
	}
	public void setItem_product_count(String item_product_count) {
		this.item_product_count = item_product_count;
	}
	public String getClient_type() {
		return client_type;
	}
	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}
	
	
	
}
