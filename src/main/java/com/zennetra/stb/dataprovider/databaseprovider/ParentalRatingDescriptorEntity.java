/*
 * Rating record linked to an event header, with a country code and a nullable rating byte.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class ParentalRatingDescriptorEntity extends SkyEntity{

	public int event_header_id;
	public int country_code;
	public Byte rating;
	
	public ParentalRatingDescriptorEntity(){
	}

}
