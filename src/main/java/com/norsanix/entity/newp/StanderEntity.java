/*
 * Holds one standard reference entry: id, name, code, unit code and unit name, four reference
 * values and a status, each a string stored unchanged by its setter.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * 标准参考值
 */
public class StanderEntity extends NewBaseEntity implements Serializable {

    /**
     * Version fixed at 1L for Java serialization compatibility.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 标准ID
     */
    private String standard_id;
    /**
     * 标准名称
     */
    private String stander_name;
    /**
     * 标准代码
     */
    private String standard_code;
    /**
     * 标准单位
     */
    private String standard_unit;
    /**
     * Unit name kept beside the standard_unit code; the class does not derive one from the other,
     * so both must be set for them to agree.
     */
    private String standard_unit_name;
    /**
     * 参考值1
     */
    private String values_1;
    /**
     * 参考值2
     */
    private String values_2;
    /**
     * 参考值3
     */
    private String values_3;
    /**
     * 参考值4
     */
    private String values_4;
    /**
     * 状态
     */
    private String status;
    
    
    public String getStandard_unit_name() {
		return standard_unit_name;
	}
	public void setStandard_unit_name(String standard_unit_name) {
		this.standard_unit_name = standard_unit_name;
	}
	/**
	 * The accessor pair follows the field spelling stander_name while the id and code use
	 * standard_, and callers must use these spellings as they stand.
	 */
	public String getStander_name() {
		return stander_name;
	}
	public void setStander_name(String stander_name) {
		this.stander_name = stander_name;
	}
	public String getStandard_unit() {
		return standard_unit;
	}
	public void setStandard_unit(String standard_unit) {
		this.standard_unit = standard_unit;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStandard_id() {
		return standard_id;
	}
	public void setStandard_id(String standard_id) {
		this.standard_id = standard_id;
	}
	public String getStandard_code() {
		return standard_code;
	}
	public void setStandard_code(String standard_code) {
		this.standard_code = standard_code;
	}
	/**
	 * The four reference values are independent strings; nothing orders them or requires any to be
	 * present, and comparing a measurement against them needs a numeric parse.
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
    
    
}
