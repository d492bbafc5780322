/*
 * Holds one order line together with order-level data such as order number, user account, time,
 * del_status and a merchant-order total, as a mutable Serializable bean. Every field, prices and
 * count included, is a String. Every method only reads or replaces one field, so nothing here
 * checks or derives a value.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * description: 餐厅订单bean
 */
public class RestOrderItemEntity implements Serializable{

    private String order_id;
    private String order_item_id;
    private String item_product_id;
    /**
     * The count is text, for example "3", so quantity arithmetic needs Integer.parseInt, which
     * throws NumberFormatException for null or non-numeric text.
     */
    private String item_product_count;
    private String item_product_payprice;
    private String item_product_position;  //商品所在城区
    /**
     * List price, current price and discount are stored separately and never checked against each
     * other. For example, setting list price "20" and discount "5" does not make
     * item_product_price "15".
     */
    private String item_list_price;    //原价
    private String item_product_price;   //现价
    private String item_product_discount;  //优惠
    private String order_time;
    private String item_product_name;
    private String order_user_account;
    private String order_no;
    /**
     * These are plain fields. This class extends nothing, so unlike OrderEntity its exclusive_key
     * and del_status accessors override no base method.
     */
    private String exclusive_key;
    private String del_status;  //订单状态.商户订单
    private String remark;
    private String status;
    /**
     * The merchant total is independent of this line's count and pay price. For example, count "2"
     * and pay price "8" leave allPrice null until setAllPrice is called.
     */
    private String allPrice;  //商户订单总的金额

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_user_account() {
        return order_user_account;
    }

    public void setOrder_user_account(String order_user_account) {
        this.order_user_account = order_user_account;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getExclusive_key() {
        return exclusive_key;
    }

    public void setExclusive_key(String exclusive_key) {
        this.exclusive_key = exclusive_key;
    }

    public String getDel_status() {
        return del_status;
    }

    public void setDel_status(String del_status) {
        this.del_status = del_status;
    }

    public String getItem_product_position() {
        return item_product_position;
    }

    public void setItem_product_position(String item_product_position) {
        this.item_product_position = item_product_position;
    }

    public String getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(String order_item_id) {
        this.order_item_id = order_item_id;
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

    public String getItem_product_name() {
        return item_product_name;
    }

    public void setItem_product_name(String item_product_name) {
        this.item_product_name = item_product_name;
    }

    public String getItem_product_count() {
        return item_product_count;
    }

    public void setItem_product_count(String item_product_count) {
        this.item_product_count = item_product_count;
    }

    public String getItem_list_price() {
        return item_list_price;
    }

    public void setItem_list_price(String item_list_price) {
        this.item_list_price = item_list_price;
    }

    public String getItem_product_price() {
        return item_product_price;
    }

    public void setItem_product_price(String item_product_price) {
        this.item_product_price = item_product_price;
    }

    public String getItem_product_discount() {
        return item_product_discount;
    }

    public void setItem_product_discount(String item_product_discount) {
        this.item_product_discount = item_product_discount;
    }

    public String getItem_product_payprice() {
        return item_product_payprice;
    }

    public void setItem_product_payprice(String item_product_payprice) {
        this.item_product_payprice = item_product_payprice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
