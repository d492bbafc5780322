/*
 * Public-field record for one event: its ids, start and end Dates, a status byte, and language,
 * name and text strings.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import java.util.Date;

public class EventHeaderEntity extends SkyEntity{

	public int id;
	public int eit_header_id;
	public int event_id;
	public Date start_time;
	public Date end_time; 
	/**
	 * Boxed Byte, so it can be null, unlike a primitive byte.
	 */
	public Byte run_status_free_ca;
	public String ISO_639_language_code;
	public String event_name;
	public String text;
		
	public EventHeaderEntity(){
	}

}
