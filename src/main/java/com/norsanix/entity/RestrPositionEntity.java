/*
 * Pairs a list of RestaurantEntity records with a list of DictEntity records in one Serializable
 * object so both travel together. Each accessor stores or returns the list reference as it is, and
 * either list is null until set.
 */
package com.norsanix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description: 餐厅和厂区
 */
public class RestrPositionEntity implements Serializable {

    private List<RestaurantEntity> restrList;
    private List<DictEntity> dictEntityList;

    public List<RestaurantEntity> getRestrList() {
        return restrList;
    }

    public void setRestrList(List<RestaurantEntity> restrList) {
        this.restrList = restrList;
    }

    public List<DictEntity> getDictEntityList() {
        return dictEntityList;
    }

    public void setDictEntityList(List<DictEntity> dictEntityList) {
        this.dictEntityList = dictEntityList;
    }
}
