/*
 * Serializable row describing one dish line within a meal order. It holds dish data (name, image,
 * price, position) next to order data (order id, order price, status code and status name). Every
 * value is a String with plain accessors, so prices and counts must be parsed by the caller. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and a field
 * change may alter it.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * 餐饮订餐记录列表
 */
public class DishesEntity implements Serializable {
    /** 订单详情ID */
    private String order_item_id;
    /**
     * The field is spelled dishe_postion, and its accessor names follow that spelling, so any
     * mapping by name must match it exactly.
     */
    private String dishe_postion;
    /**
     * order_price and dishe_price are separate fields; nothing here derives one from the other or
     * from item_product_count.
     */
    private String order_price;
    private String dishe_name;
    private String dishe_id;
    private String dishe_img;
    private String dishe_price;
    private String order_id;
    /**
     * order_status and status_name are set independently, so nothing keeps the code and its name
     * consistent.
     */
    private String order_status;
    private String status_name;
    /** 菜品数量 */
    private String item_product_count;

    public String getDishe_postion() {
        return dishe_postion;
    }

    public void setDishe_postion(String dishe_postion) {
        this.dishe_postion = dishe_postion;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getDishe_name() {
        return dishe_name;
    }

    public void setDishe_name(String dishe_name) {
        this.dishe_name = dishe_name;
    }

    public String getDishe_id() {
        return dishe_id;
    }

    public void setDishe_id(String dishe_id) {
        this.dishe_id = dishe_id;
    }

    public String getDishe_img() {
        return dishe_img;
    }

    public void setDishe_img(String dishe_img) {
        this.dishe_img = dishe_img;
    }

    public String getDishe_price() {
        return dishe_price;
    }

    public void setDishe_price(String dishe_price) {
        this.dishe_price = dishe_price;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getItem_product_count() {
        return item_product_count;
    }

    public void setItem_product_count(String item_product_count) {
        this.item_product_count = item_product_count;
    }

    public String getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(String order_item_id) {
        this.order_item_id = order_item_id;
    }

}
