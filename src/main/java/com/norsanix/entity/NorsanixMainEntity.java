/*
 * Serializable payload for a main screen: an activity list, adverts, push items, day entries and a
 * score config, together with sch-prefixed search fields and a new-info flag. The accessors store
 * and return references directly, with no copying or checks. Some fields are declared between
 * methods; declaration order has no effect on behaviour.
 */
package com.norsanix.entity;

import com.norsanix.entity.newp.AdvertEntity;
import com.norsanix.entity.newp.LiveDayEntity;

import java.io.Serializable;
import java.util.List;

public class NorsanixMainEntity implements Serializable {

    /**
     * Serialization version; changing it breaks reading data serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    private List<ActivitesEntity> listActivity;

    /** 活动标识 */
    private String hasNewInfo;
    /**
     * The field is named just list, and its accessors are getList and setList; renaming it changes
     * the property name that any name-based mapping relies on.
     */
    private List<AdvertEntity> list;
    private List<LovePushEntity> lovePushList;
    private List<LiveDayEntity> liveDayList;
    /**
     * The sch-prefixed fields are stored as text with no parsing, so a time or id in a wrong
     * format is kept as given.
     */
    private String schDateTime;

    public List<LiveDayEntity> getLiveDayList() {
        return liveDayList;
    }

    public void setLiveDayList(List<LiveDayEntity> liveDayList) {
        this.liveDayList = liveDayList;
    }

    public String getSchDateTime() {
        return schDateTime;
    }

    public void setSchDateTime(String schDateTime) {
        this.schDateTime = schDateTime;
    }

    /**
     * 获取 活动标识
     * 
     * @return hasNewInfo 活动标识
     */
    public String getHasNewInfo() {
        return hasNewInfo;
    }

    /**
     * 设置 活动标识
     * 
     * @param hasNewInfo
     *            活动标识
     */
    public void setHasNewInfo(String hasNewInfo) {
        this.hasNewInfo = hasNewInfo;
    }

    /**
     * Declared after several methods but behaves like the fields above; all three are plain
     * Strings, null until set.
     */
    private String schHospitalId;
    private String schActivityType;
    private String schCityName;

    public String getSchHospitalId() {
        return schHospitalId;
    }

    public void setSchHospitalId(String schHospitalId) {
        this.schHospitalId = schHospitalId;
    }

    public String getSchActivityType() {
        return schActivityType;
    }

    public void setSchActivityType(String schActivityType) {
        this.schActivityType = schActivityType;
    }

    public String getSchCityName() {
        return schCityName;
    }

    public void setSchCityName(String schCityName) {
        this.schCityName = schCityName;
    }

    /**
     * A single nested object rather than a list; null until set, and returned as the same
     * reference.
     */
    private ScoreConfigEntity scoreConfigEntity;

    public ScoreConfigEntity getScoreConfigEntity() {
        return scoreConfigEntity;
    }

    public void setScoreConfigEntity(ScoreConfigEntity scoreConfigEntity) {
        this.scoreConfigEntity = scoreConfigEntity;
    }

    public List<LovePushEntity> getLovePushList() {
        return lovePushList;
    }

    public void setLovePushList(List<LovePushEntity> lovePushList) {
        this.lovePushList = lovePushList;
    }

    public List<ActivitesEntity> getListActivity() {
        return listActivity;
    }

    public void setListActivity(List<ActivitesEntity> listActivity) {
        this.listActivity = listActivity;
    }

    public List<AdvertEntity> getList() {
        return list;
    }

    public void setList(List<AdvertEntity> list) {
        this.list = list;
    }

}
