/*
 * Pairs one message entity with one version entity so both can be passed as a single serializable
 * value, and either is null until its setter is called.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class MenuMessageAndVersion  implements Serializable{
	private static final long serialVersionUID = 1L;
	private MessageEntity messageEntity ;
	private NorsanixVersionEntity versionEntity  ;
	public MessageEntity getMessageEntity() {
		return messageEntity;
	}
	public void setMessageEntity(MessageEntity messageEntity) {
		this.messageEntity = messageEntity;
	}
	public NorsanixVersionEntity getVersionEntity() {
		return versionEntity;
	}
	public void setVersionEntity(NorsanixVersionEntity versionEntity) {
		this.versionEntity = versionEntity;
	}
	/**
	 * Static, it returns the class constant 1L.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	
}
