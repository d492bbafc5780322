package com.norsanix.entity;

import java.io.Serializable;

/**
 * Restaurant of a dish type list or an order type.
 */
public class RestrEntity extends RestaurantEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
