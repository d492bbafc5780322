/*
 * Holds one configuration entry as four mutable strings: an id, a key, a description and a value.
 * Nothing ties the value to the key or checks for duplicate keys. The value comes back exactly as
 * set, so a caller needing a number or flag must parse it and handle null.
 */
package com.norsanix.entity;

import java.io.Serializable;

public class SystemConfigEntity implements Serializable {
	private String system_config_id;
	private String system_config_key;
	private String system_config_desc;
	private String system_config_value;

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

}
