/*
 * Network record with a name and a version byte, reached through netURI and net_tab; construction
 * runs setType, which sets the inherited dataType to 140.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class NetEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "NetContentProvider";
	private static String net = "net";
	public static final Uri netURI = Uri.parse("content://" + AUTHORITY + "/" + net);

	public static String getTableName()
	{
		return "net_tab";
	}

	public String name;
	public byte version;
	
	public NetEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{		
		dataType = 140;
	}

}
