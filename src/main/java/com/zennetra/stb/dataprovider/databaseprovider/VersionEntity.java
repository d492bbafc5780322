/*
 * Adds no fields of its own; it supplies versionURI, the table name version_tab and dataType 220
 * on construction.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class VersionEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "VersionContentProvider";
	private static String version = "version";
	public static final Uri versionURI = Uri.parse("content://" + AUTHORITY + "/" + version);

	public static String getTableName()
	{
		return "version_tab";
	}

	public VersionEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 220;
	}

}
