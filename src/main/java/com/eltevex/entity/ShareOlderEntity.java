/*
 * Serializable holder for OlderEntity objects, kept both as a list and as a map keyed by string.
 */
package com.eltevex.entity;

import com.norsanix.entity.OlderEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareOlderEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private List<OlderEntity> olderEntityList;
	private HashMap<String, OlderEntity> olderEntityMap;

	/**
	 * Both collections start out empty rather than null, because the check always passes during
	 * construction. Either setter can later replace one of them on its own, so this class does not
	 * keep the list and the map in step.
	 */
	public ShareOlderEntity() {
		
		if (null == olderEntityMap) {
			olderEntityMap = new HashMap<String, OlderEntity>();
			olderEntityList = new ArrayList<OlderEntity>();
		}
	}

	public List<OlderEntity> getOlderEntityList() {
		return olderEntityList;
	}

	public void setOlderEntityList(List<OlderEntity> olderEntityList) {
		this.olderEntityList = olderEntityList;
	}

	public HashMap<String, OlderEntity> getOlderEntityMap() {
		return olderEntityMap;
	}

	public void setOlderEntityMap(HashMap<String, OlderEntity> olderEntityMap) {
		this.olderEntityMap = olderEntityMap;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
