/*
 * Descriptor record tied to an event header by event_header_id, with two nullable numbering bytes,
 * a language code and description text.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class ExtendedEventDescriptorEntity extends SkyEntity{

	public int event_header_id;
	public Byte descriptor_number;
	public Byte last_descriptor_number; 
	public String ISO_639_language_code;
	public String description;
	
	public ExtendedEventDescriptorEntity(){
	}

}
