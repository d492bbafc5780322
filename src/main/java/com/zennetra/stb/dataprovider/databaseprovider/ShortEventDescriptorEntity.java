/*
 * Short descriptor for an event header: language code, event name and description strings.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class ShortEventDescriptorEntity extends SkyEntity{

	public int event_header_id;
	public String ISO_639_language_code;
	public String eventName;
	public String description;
	
	public ShortEventDescriptorEntity(){
	}

}
