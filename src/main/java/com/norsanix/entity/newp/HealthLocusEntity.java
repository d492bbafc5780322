package com.norsanix.entity.newp;

import java.io.Serializable;
import java.util.List;

/**
 * Health trace query (account, item type, time range) and its reply: the care values and the
 * standard they are measured against.
 */
public class HealthLocusEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String account;
	private String type;
	private String timerType;
	private List<CareInfoEntity> userCareInfoList;
	private StanderEntity standerEntity;

	public void setAccount(String account) {
		this.account = account;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTimerType(String timerType) {
		this.timerType = timerType;
	}

	public List<CareInfoEntity> getUserCareInfoList() {
		return userCareInfoList;
	}

	public StanderEntity getStanderEntity() {
		return standerEntity;
	}
}
