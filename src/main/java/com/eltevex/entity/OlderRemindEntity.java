/*
 * Serializable holder for a map of LiveDayEntity values keyed by string. The getter and setter
 * pass the same map reference in and out.
 */
package com.eltevex.entity;

import com.norsanix.entity.newp.LiveDayEntity;

import java.io.Serializable;
import java.util.Map;

public class OlderRemindEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map<String,LiveDayEntity> liveDayMap;

	public Map<String, LiveDayEntity> getLiveDayMap() {
		return liveDayMap;
	}

	public void setLiveDayMap(Map<String, LiveDayEntity> liveDayMap) {
		this.liveDayMap = liveDayMap;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
