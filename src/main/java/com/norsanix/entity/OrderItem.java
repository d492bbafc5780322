/*
 * Holds one line of an order as a mutable Serializable bean: ids that tie it to its order and
 * product, the product name and position, a numeric count and prices, and two status strings. Each
 * method only reads or replaces one field.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class's members, and changing
 * those members changes the version that serialized items are checked against.
 */
public class OrderItem implements Serializable {
    private String order_id;

    /**
     * status_code and status are separate fields; setting one leaves the other as it was.
     */
    private String status_code; //数字形式的状态码
    public double getItem_product_price() {
        return item_product_price;
    }

    public void setItem_product_price(double item_product_price) {
        this.item_product_price = item_product_price;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getItem_product_position() {
        return item_product_position;
    }

    public void setItem_product_position(String item_product_position) {
        this.item_product_position = item_product_position;
    }

    private String item_product_position; //厂区id
    public String getOrder_item_id() {
        return order_item_id;
    }

    public void setOrder_item_id(String order_item_id) {
        this.order_item_id = order_item_id;
    }

    private String order_item_id;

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

    public double getItem_product_payprice() {
        return item_product_payprice;
    }

    public void setItem_product_payprice(double item_product_payprice) {
        this.item_product_payprice = item_product_payprice;
    }

    public int getItem_product_count() {
        return item_product_count;
    }

    public void setItem_product_count(int item_product_count) {
        this.item_product_count = item_product_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The numeric fields below are primitives, so an item whose setters were never called reads as
     * count 0 and price 0.0 rather than null, unlike the String fields.
     */
    private String item_product_id;
    private String item_product_name;
    /**
     * The pay price is stored independently of the unit price and count. For example, setting
     * count 2 and unit price 5.0 leaves item_product_payprice at 0.0 rather than 10.0.
     */
    private double item_product_payprice;
    private int item_product_count;

    private double item_product_price;  //药品单价

    private String status;  //药品状态


}
