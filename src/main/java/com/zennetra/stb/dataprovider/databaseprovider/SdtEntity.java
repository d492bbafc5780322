/*
 * Record holding only a version byte beyond its inherited fields, stored in sdt_tab through
 * sdtURI; setType marks every instance with dataType 160.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class SdtEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "SdtContentProvider";
	private static String sdt = "sdt";
	public static final Uri sdtURI = Uri.parse("content://" + AUTHORITY + "/" + sdt);

	public static String getTableName()
	{
		return "sdt_tab";
	}

	public byte version;
	
	public SdtEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 160;
	}

}
