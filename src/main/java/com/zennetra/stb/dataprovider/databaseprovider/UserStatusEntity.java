/*
 * User status record with a service type and eleven channel id ints (tv, radio and mosaic, plus
 * numbered tv and radio pairs 1 to 4), stored in userstatus_tab and reached through userstatusURI.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class UserStatusEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "UserStatusContentProvider";
	private static String userstatus = "userstatus";
	public static final Uri userstatusURI = Uri.parse("content://" + AUTHORITY + "/" + userstatus);

	public static String getTableName()
	{
		return "userstatus_tab";
	}

	public short svtype;
	public int tv_chid;
	public int radio_chid;
	public int mosaic_chid;
	public int tv_chid1;
	public int radio_chid1;
	public int tv_chid2;
	public int radio_chid2;
	public int tv_chid3;
	public int radio_chid3;
	public int tv_chid4;
	public int radio_chid4;

	/**
	 * Sets dataType to 20 and leaves each channel id at 0.
	 */
	public UserStatusEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 20;
	}

}
