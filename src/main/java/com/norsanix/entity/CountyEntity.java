package com.norsanix.entity;

import java.io.Serializable;

/**
 * County of a city.
 */
public class CountyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
