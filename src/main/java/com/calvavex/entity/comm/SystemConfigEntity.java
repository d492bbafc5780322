/*
 * Holds one configuration row as five Strings (id, key, description, value and type) with plain
 * getters and setters and no checks.
 */
package com.calvavex.entity.comm;

import java.io.Serializable;

public class SystemConfigEntity implements Serializable{
	
	private String system_config_id;
	
	private String system_config_key;
	
	private String system_config_desc;

	/**
	 * The value is kept as text; a numeric or list setting has to be parsed by the caller, and a
	 * null here is returned as is.
	 */
	private String system_config_value;
	
	/**
	 * The type is a free String; nothing in this class limits which values it may hold.
	 */
	private String system_config_type;

	public String getSystem_config_id() {
		return system_config_id;
	}

	public void setSystem_config_id(String system_config_id) {
		this.system_config_id = system_config_id;
	}

	public String getSystem_config_key() {
		return system_config_key;
	}

	public void setSystem_config_key(String system_config_key) {
		this.system_config_key = system_config_key;
	}

	public String getSystem_config_desc() {
		return system_config_desc;
	}

	public void setSystem_config_desc(String system_config_desc) {
		this.system_config_desc = system_config_desc;
	}

	public String getSystem_config_value() {
		return system_config_value;
	}

	public void setSystem_config_value(String system_config_value) {
		this.system_config_value = system_config_value;
	}

	public String getSystem_config_type() {
		return system_config_type;
	}

	public void setSystem_config_type(String system_config_type) {
		this.system_config_type = system_config_type;
	}

	
}
