/*
 * Plain data holder with public identifier fields, a status byte and start and end Dates; it adds
 * nothing to SkyEntity's tag beyond these fields.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import java.util.Date;

public class EitNvodShiftServiceEntity extends SkyEntity{

	public int u16ServiceId;
	public int u16TsId;
	public int u16On_netid;
	public int u16EvtId;
	public byte u8run_status_free_ca;
	public Date start_time;
	public Date end_time;

	public EitNvodShiftServiceEntity(){
	}

}
