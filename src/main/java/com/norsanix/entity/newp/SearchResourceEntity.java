/*
 * Bundles a resource search result: the resource id and type, two lists of DictEntity codes, and
 * two maps from string keys to lists of ScenceMusicEntity and ResourceContentEntity. The
 * collection setters replace a null argument with a new empty ArrayList or HashMap, so once a
 * setter has run its getter returns an empty collection rather than null; before any setter runs,
 * those fields are still null.
 */
package com.norsanix.entity.newp;

import com.norsanix.entity.DictEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResourceEntity extends NewBaseEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private String resourceId;
    private String type;
    private List<DictEntity> musiceCodeList;
    private List<DictEntity> scenceCodeList;
    private Map<String, List<ScenceMusicEntity>> scenceMusicMap;
    private Map<String, List<ResourceContentEntity>> musicMap;
    
    

    public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<DictEntity> getMusiceCodeList() {
        return musiceCodeList;
    }

    /**
     * For example, setMusiceCodeList(null) followed by getMusiceCodeList().size() gives 0 instead
     * of throwing NullPointerException.
     */
    public void setMusiceCodeList(List<DictEntity> musiceCodeList) {
        if (musiceCodeList == null){
            musiceCodeList = new ArrayList<>();
        }
        this.musiceCodeList = musiceCodeList;
    }

    public List<DictEntity> getScenceCodeList() {
        return scenceCodeList;
    }

    public void setScenceCodeList(List<DictEntity> scenceCodeList) {
    	if (scenceCodeList == null){
    		scenceCodeList = new ArrayList<>();
    	}
        this.scenceCodeList = scenceCodeList;
    }

    public Map<String, List<ScenceMusicEntity>> getScenceMusicMap() {
        return scenceMusicMap;
    }

    /**
     * A non-null map is stored as the same reference, so later changes made by the caller are
     * visible through this entity.
     */
    public void setScenceMusicMap(Map<String, List<ScenceMusicEntity>> scenceMusicMap) {
        if (scenceMusicMap == null){
            scenceMusicMap = new HashMap<>();
        }
        this.scenceMusicMap = scenceMusicMap;
    }

    public Map<String, List<ResourceContentEntity>> getMusicMap() {
        return musicMap;
    }

    public void setMusicMap(Map<String, List<ResourceContentEntity>> musicMap) {
        if (musicMap == null){
            musicMap = new HashMap<>();
        }
        this.musicMap = musicMap;
    }

	/**
	 * Static accessor for the 1L version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
    
    
}
