/*
 * Holds one activity record as plain mutable fields, each with a getter and setter, and implements
 * Serializable. Every field is a String except flag, which is an int. No accessor checks or
 * converts its value, so formats and ranges are whatever the producer set.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 活动
 */
public class ActivitesEntity implements Serializable{
	/**
	 * The coordinates are kept as text and paired with acitvities_y. Callers must parse them
	 * before any numeric use, and null means not set.
	 */
	private String acitvities_x;//纬度
	private String acitvities_y;
	/**
	 * deviceId, au_id and userId are separate fields, and setting one never updates another.
	 */
	private String deviceId; //设备Id
	private String au_id; //用户id
	private String activities_address;//活动地址
	private String activities_content;//活动内容
	private String activities_date;//活动时间
	private String activities_id;//活动id
	/**
	 * activities_image and activities_image_file_name are independent strings, and nothing here
	 * keeps them in step.
	 */
	private String activities_image;//活动图片
	private String activities_image_file_name;
	private String activities_title;//活动标题
	private String activities_type;//活动类型
	private String activities_user;//活动发布者
	/**
	 * status and del_status are free text, and no allowed values are enforced here.
	 */
	private String status;//活动状态
	private String userId;//用户id
	private String del_status;//删除标志
	private String update_user;
	private String update_time;
	private String insert_time;
	private String insert_user;
	/**
	 * Being a primitive, flag defaults to 0 on a new instance, so a fresh object reads as the
	 * first case in the field's comment.
	 */
	private int flag;//0什么都没做，1点过赞，2点过踩
	private String activites_link;//链接
	/**
	 * The link type is stored beside the link with no check that the two match.
	 */
	private String activites_link_type;//链接类型
	
	//服务时间
	private String startDate;//开始时间
	/**
	 * startDate, endDate and the frequency fields are plain strings. Nothing here checks their
	 * format or that the start comes before the end.
	 */
	private String endDate;//结束时间
	private String  frequency_type;//区间
	private String  frequency_hour;//时间点,就算是时间点也有个结束hour
	
	//商户添加活动时新加字段
	private String activites_frequency;//时间次数
	/**
	 * activites_publishUser is separate from activities_user, so the two can hold different
	 * values.
	 */
	private String activites_publishUser;
	/**
	 * errorCode is carried as text in the same object as the activity data.
	 */
	private String errorCode;
	/**
	 * cityName/city and provinceName/province are separate pairs, so a name and its code can
	 * disagree because nothing links them.
	 */
	private String cityName;
	private String province;
	private String provinceName;
	private String city;
	//网点分布等活动
	private String paramKey;//和网点分布里面一样，根据key来判断到底是哪种具体的url链接
	//详情里面
	private String userCount;
	
	
	/**
	 * The accessors from here on only store and return the field. None copies, trims or validates
	 * it, so a null that is set comes back as null.
	 */
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getAu_id() {
		return au_id;
	}
	public void setAu_id(String au_id) {
		this.au_id = au_id;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getActivites_frequency() {
		return activites_frequency;
	}
	public void setActivites_frequency(String activites_frequency) {
		this.activites_frequency = activites_frequency;
	}
	public String getActivities_image_file_name() {
		return activities_image_file_name;
	}
	public void setActivities_image_file_name(String activities_image_file_name) {
		this.activities_image_file_name = activities_image_file_name;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getActivites_publishUser() {
		return activites_publishUser;
	}
	public void setActivites_publishUser(String activites_publishUser) {
		this.activites_publishUser = activites_publishUser;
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
	public String getAcitvities_x() {
		return acitvities_x;
	}
	public void setAcitvities_x(String acitvities_x) {
		this.acitvities_x = acitvities_x;
	}
	public String getAcitvities_y() {
		return acitvities_y;
	}
	public void setAcitvities_y(String acitvities_y) {
		this.acitvities_y = acitvities_y;
	}
	/**
	 * userCount is a String, so any counting must parse it; a null or non-numeric value passes
	 * through unchanged.
	 */
	public String getUserCount() {
		return userCount;
	}
	public void setUserCount(String userCount) {
		this.userCount = userCount;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * setFlag accepts any int without error, including values outside the cases described on the
	 * field.
	 */
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getActivites_link() {
		return activites_link;
	}
	public void setActivites_link(String activites_link) {
		this.activites_link = activites_link;
	}
	public String getActivites_link_type() {
		return activites_link_type;
	}
	public void setActivites_link_type(String activites_link_type) {
		this.activites_link_type = activites_link_type;
	}
	public String getDel_status() {
		return del_status;
	}
	public void setDel_status(String del_status) {
		this.del_status = del_status;
	}
	/**
	 * setStartDate and setEndDate can be called in any order, and each overwrites only its own
	 * field.
	 */
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getFrequency_type() {
		return frequency_type;
	}
	public void setFrequency_type(String frequency_type) {
		this.frequency_type = frequency_type;
	}
	public String getFrequency_hour() {
		return frequency_hour;
	}
	public void setFrequency_hour(String frequency_hour) {
		this.frequency_hour = frequency_hour;
	}
	public String getActivities_type() {
		return activities_type;
	}
	public void setActivities_type(String activities_type) {
		this.activities_type = activities_type;
	}
	/**
	 * activities_id is plain text. No equals or hashCode is defined here, so two instances with
	 * the same id are still unequal objects.
	 */
	public String getActivities_id() {
		return activities_id;
	}
	public void setActivities_id(String activities_id) {
		this.activities_id = activities_id;
	}
	public String getActivities_image() {
		return activities_image;
	}
	public void setActivities_image(String activities_image) {
		this.activities_image = activities_image;
	}
	public String getActivities_title() {
		return activities_title;
	}
	public void setActivities_title(String activities_title) {
		this.activities_title = activities_title;
	}
	public String getActivities_date() {
		return activities_date;
	}
	public void setActivities_date(String activities_date) {
		this.activities_date = activities_date;
	}
	public String getActivities_address() {
		return activities_address;
	}
	public void setActivities_address(String activities_address) {
		this.activities_address = activities_address;
	}
	public String getActivities_user() {
		return activities_user;
	}
	public void setActivities_user(String activities_user) {
		this.activities_user = activities_user;
	}
	public String getActivities_content() {
		return activities_content;
	}
	public void setActivities_content(String activities_content) {
		this.activities_content = activities_content;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * paramKey is returned exactly as set, including null.
	 */
	public String getParamKey() {
		return paramKey;
	}
	public void setParamKey(String paramKey) {
		this.paramKey = paramKey;
	}
	
	
	
}
