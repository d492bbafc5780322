/*
 * Holds one advertisement's image reference, its only field, with a plain getter and setter.
 */
package com.norsanix.entity.newp;

import java.io.Serializable;

/**
 * Advertisement picture shown on the main menu.
 */
public class AdvertEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String advert_img;

	public String getAdvert_img() {
		return advert_img;
	}

	public void setAdvert_img(String advert_img) {
		this.advert_img = advert_img;
	}
}
