/*
 * Holds one test result for a user: the account and ID card number, the test item's id, name, type
 * code and type name, item code, unit code and unit name, up to ten measured values, a comparison
 * value, an attachment url and name, a status and a test time. Each property is a string stored
 * unchanged by its setter, so nothing here checks that the values are numeric, that the paired
 * code and name fields agree, or that finalValue relates to values_1 through values_10.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 测试信息
 */
public class UserTestInfoEntity extends NewBaseEntity implements Serializable {

    /**
     * Version fixed at 1L; changing it stops older serialized instances from deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier of this test row, held as a string like the other ids.
     */
    private String user_test_info_id;
    /**
     * 用户账号
     */
    private String user_account;
    /**
     * 身份证号码
     */
    private String id_card_no;
    /**
     * 测试项目ID
     */
    private String test_item_id;
    /**
     * 测试项目名称
     */
    private String test_item_name;
    /**
     * Type code for the test item; test_item_typeName beside it holds the readable name, and the
     * two are set separately.
     */
    private String test_item_type;
    private String test_item_typeName;
    /**
     * 测试项目代码
     */
    private String test_item_code;
    /**
     * 测试单位
     */
    private String test_units;
    /**
     * Display name for the test_units code, set independently of it.
     */
    private String test_units_name;
    /**
     * 测试值1
     */
    private String values_1;
    /**
     * 测试值2
     */
    private String values_2;
    /**
     * 测试值3
     */
    private String values_3;
    /**
     * 测试值4
     */
    private String values_4;
    /**
     * 测试值5
     */
    private String values_5;
    /**
     * 测试值6
     */
    private String values_6;
    /**
     * 测试值7
     */
    private String values_7;
    /**
     * 测试值8
     */
    private String values_8;
    /**
     * 测试值9
     */
    private String values_9;
    /**
     * 测试值10
     */
    private String values_10;
    /**
     * 对比值 
     */
    private String finalValue;
    /**
     * 附件路径
     */
    private String attachment_file_url;
    /**
     * 附件名
     */
    private String attachment_file_name;
    /**
     * 状态
     */
    private String status;
    /**
     * Time the test was taken, as an unparsed string with no fixed format.
     */
    private String test_time;

	public String getTest_item_typeName() {
		return test_item_typeName;
	}

	public void setTest_item_typeName(String test_item_typeName) {
		this.test_item_typeName = test_item_typeName;
	}

	public String getTest_item_type() {
		return test_item_type;
	}

	public void setTest_item_type(String test_item_type) {
		this.test_item_type = test_item_type;
	}

	public String getTest_units_name() {
		return test_units_name;
	}

	public void setTest_units_name(String test_units_name) {
		this.test_units_name = test_units_name;
	}

	/**
	 * finalValue is set on its own; no getter or setter computes it from the ten values_ fields.
	 */
	public String getFinalValue() {
		return finalValue;
	}

	public void setFinalValue(String finalValue) {
		this.finalValue = finalValue;
	}

	public String getTest_time() {
		return test_time;
	}

	public void setTest_time(String test_time) {
		this.test_time = test_time;
	}

	/**
	 * Static accessor for the 1L serialization version.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getUser_test_info_id() {
		return user_test_info_id;
	}

	public void setUser_test_info_id(String user_test_info_id) {
		this.user_test_info_id = user_test_info_id;
	}

	public String getUser_account() {
		return user_account;
	}

	public void setUser_account(String user_account) {
		this.user_account = user_account;
	}

	/**
	 * id_card_no is stored and returned as plain text with no format check.
	 */
	public String getId_card_no() {
		return id_card_no;
	}

	public void setId_card_no(String id_card_no) {
		this.id_card_no = id_card_no;
	}

	public String getTest_item_id() {
		return test_item_id;
	}

	public void setTest_item_id(String test_item_id) {
		this.test_item_id = test_item_id;
	}

	public String getTest_item_name() {
		return test_item_name;
	}

	public void setTest_item_name(String test_item_name) {
		this.test_item_name = test_item_name;
	}

	public String getTest_item_code() {
		return test_item_code;
	}

	public void setTest_item_code(String test_item_code) {
		this.test_item_code = test_item_code;
	}

	public String getTest_units() {
		return test_units;
	}

	public void setTest_units(String test_units) {
		this.test_units = test_units;
	}

	/**
	 * values_1 to values_10 are independent slots; a test that uses three values leaves values_4
	 * onward null unless the caller sets them, so readers should treat each as optional.
	 */
	public String getValues_1() {
		return values_1;
	}

	public void setValues_1(String values_1) {
		this.values_1 = values_1;
	}

	public String getValues_2() {
		return values_2;
	}

	public void setValues_2(String values_2) {
		this.values_2 = values_2;
	}

	public String getValues_3() {
		return values_3;
	}

	public void setValues_3(String values_3) {
		this.values_3 = values_3;
	}

	public String getValues_4() {
		return values_4;
	}

	public void setValues_4(String values_4) {
		this.values_4 = values_4;
	}

	public String getValues_5() {
		return values_5;
	}

	public void setValues_5(String values_5) {
		this.values_5 = values_5;
	}

	public String getValues_6() {
		return values_6;
	}

	public void setValues_6(String values_6) {
		this.values_6 = values_6;
	}

	public String getValues_7() {
		return values_7;
	}

	public void setValues_7(String values_7) {
		this.values_7 = values_7;
	}

	public String getValues_8() {
		return values_8;
	}

	public void setValues_8(String values_8) {
		this.values_8 = values_8;
	}

	public String getValues_9() {
		return values_9;
	}

	public void setValues_9(String values_9) {
		this.values_9 = values_9;
	}

	public String getValues_10() {
		return values_10;
	}

	public void setValues_10(String values_10) {
		this.values_10 = values_10;
	}

	/**
	 * attachment_file_url and attachment_file_name are set separately, so one can be present
	 * without the other.
	 */
	public String getAttachment_file_url() {
		return attachment_file_url;
	}

	public void setAttachment_file_url(String attachment_file_url) {
		this.attachment_file_url = attachment_file_url;
	}

	public String getAttachment_file_name() {
		return attachment_file_name;
	}

	public void setAttachment_file_name(String attachment_file_name) {
		this.attachment_file_name = attachment_file_name;
	}

	/**
	 * status is free text; no set of allowed values is enforced here.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
    
    
}
