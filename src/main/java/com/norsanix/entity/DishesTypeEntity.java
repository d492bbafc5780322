/*
 * Serializable record for one dish type. Every field is a String with a plain getter and setter,
 * and nothing is validated or defaulted.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 菜谱类型
 */
public class DishesTypeEntity implements Serializable {
    /**
     * dishe_type_id 菜谱类型ID dishe_type_name 菜谱类型名称 dishe_type_code 菜谱编码
     * dishe_type_desc 菜谱类型描述 dishe_type_img 菜谱类型图片 dishe_sort 排序 organization_code组织机构代码
     */

    private String dishe_type_id;
    /** 组织机构代码 */
    private String organization_code;
    private String dishe_type_name;
    private String dishe_type_code;
    private String dishe_type_desc;
    /**
     * Image reference stored as given; no format or presence check is made.
     */
    private String dishe_type_img;
    /**
     * Sort key stored as text, so a plain string sort puts "10" before "9"; convert it to a number
     * before ordering if numeric order is wanted, and handle null or non-numeric values.
     */
    private String dishe_sort;

    /**
     * organization_code is accepted as any string; this class does not check it against an
     * organization.
     */
    public String getOrganization_code() {
        return organization_code;
    }

    public void setOrganization_code(String organization_code) {
        this.organization_code = organization_code;
    }

    public String getDishe_type_id() {
        return dishe_type_id;
    }

    public void setDishe_type_id(String dishe_type_id) {
        this.dishe_type_id = dishe_type_id;
    }

    public String getDishe_type_name() {
        return dishe_type_name;
    }

    public void setDishe_type_name(String dishe_type_name) {
        this.dishe_type_name = dishe_type_name;
    }

    public String getDishe_type_code() {
        return dishe_type_code;
    }

    public void setDishe_type_code(String dishe_type_code) {
        this.dishe_type_code = dishe_type_code;
    }

    public String getDishe_type_desc() {
        return dishe_type_desc;
    }

    public void setDishe_type_desc(String dishe_type_desc) {
        this.dishe_type_desc = dishe_type_desc;
    }

    public String getDishe_type_img() {
        return dishe_type_img;
    }

    public void setDishe_type_img(String dishe_type_img) {
        this.dishe_type_img = dishe_type_img;
    }

    public String getDishe_sort() {
        return dishe_sort;
    }

    public void setDishe_sort(String dishe_sort) {
        this.dishe_sort = dishe_sort;
    }

}
