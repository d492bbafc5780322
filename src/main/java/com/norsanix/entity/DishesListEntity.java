/*
 * Serializable holder for a recipe listing: a total price, a list of group entries, and a map from
 * a key to each group's child entries. Nothing here links groupArray entries to childArray keys;
 * keeping them aligned is up to whoever fills the object.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 
 * 菜谱清单数据
 */
public class DishesListEntity implements Serializable {
    /** 总价格 */
    private String allPrice;

    /** 父类 */
    private List<Map<String, DictEntity>> groupArray;
    /** 子类 */
    private Map<String, List<Map<String, ShoppingItemEntity>>> childArray;

    /**
     * allPrice is text; no sum over the child items is computed here, so it may differ from the
     * items or be null.
     */
    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public List<Map<String, DictEntity>> getGroupArray() {
        return groupArray;
    }

    public void setGroupArray(
            List<Map<String, DictEntity>> groupArray) {
        this.groupArray = groupArray;
    }

    public Map<String, List<Map<String, ShoppingItemEntity>>> getChildArray() {
        return childArray;
    }

    public void setChildArray(
            Map<String, List<Map<String, ShoppingItemEntity>>> childArray) {
        this.childArray = childArray;
    }

}
