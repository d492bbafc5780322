/*
 * Named provider record stored in provider_tab and reached through providerURI; each new instance
 * sets the inherited dataType to 180 through setType.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class ProviderEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "ProviderContentProvider";
	private static String provider = "provider";
	public static final Uri providerURI = Uri.parse("content://" + AUTHORITY + "/" + provider);

	public static String getTableName()
	{
		return "provider_tab";
	}

	public String name;
	
	public ProviderEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 180;
	}

}
