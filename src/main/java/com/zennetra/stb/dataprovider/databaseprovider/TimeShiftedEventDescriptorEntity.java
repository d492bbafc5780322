/*
 * Links an event header to a referenced service id and event id.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

public class TimeShiftedEventDescriptorEntity extends SkyEntity{

	public int event_header_id;
	public int reference_service_id;
	public int reference_event_id;

	public TimeShiftedEventDescriptorEntity(){
	}

}
