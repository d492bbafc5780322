/*
 * Holds one restaurant's code, name, address and map position, all read-only through getters.
 */
package com.norsanix.entity;

import java.io.Serializable;

/**
 * Restaurant (organization) with its address and map position.
 */
public class RestaurantEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String organization_code;
	private String organization_name;
	private String organization_address;
	/**
	 * The position is two Strings, location_x and location_y; callers parse them before using them
	 * as numeric coordinates.
	 */
	private String location_x;
	private String location_y;

	public String getOrganization_code() {
		return organization_code;
	}

	public String getOrganization_name() {
		return organization_name;
	}

	public String getOrganization_address() {
		return organization_address;
	}

	public String getLocation_x() {
		return location_x;
	}

	public String getLocation_y() {
		return location_y;
	}
}
