/*
 * Serializable bundle of lookup data for dish pages: a map from nutrition groups to dish type
 * lists, plus lists of dish types, dish positions and restaurants. The plain accessors hand out
 * the stored collections themselves, so changes made through them change this object.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 菜品对象，包括了营养元素和菜品类型
 */
public class DishesTypeListEntity implements Serializable {
    /** 营养元素 */
    private Map<String, List<DishesTypeEntity>> dishe_nutrition_type_list;
    /** 菜品类型数据 */
    private List<DictEntity> dishe_type_list;
    /** 菜品位置 */
    private List<DictEntity> listDishPosition;
    /** 餐厅 */
    private List<RestrEntity> restaurant_list;

    /**
     * Keyed map; a key's list may be null or empty, and Map.get returns null for an absent key.
     */
    public Map<String, List<DishesTypeEntity>> getDishe_nutrition_type_list() {
        return dishe_nutrition_type_list;
    }

    public void setDishe_nutrition_type_list(
            Map<String, List<DishesTypeEntity>> dishe_nutrition_type_list) {
        this.dishe_nutrition_type_list = dishe_nutrition_type_list;
    }

    public List<DictEntity> getDishe_type_list() {
        return dishe_type_list;
    }

    public void setDishe_type_list(List<DictEntity> dishe_type_list) {
        this.dishe_type_list = dishe_type_list;
    }

    public List<DictEntity> getListDishPosition() {
        return listDishPosition;
    }

    public void setListDishPosition(List<DictEntity> listDishPosition) {
        this.listDishPosition = listDishPosition;
    }

    /**
     * Restaurant list; null until set, and returned without copying.
     */
    public List<RestrEntity> getRestaurant_list() {
        return restaurant_list;
    }

    public void setRestaurant_list(List<RestrEntity> restaurant_list) {
        this.restaurant_list = restaurant_list;
    }

}
