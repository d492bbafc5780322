/*
 * Key-value parameter record carrying a groupSeq string and an int code, stored in paraminfo_tab
 * and addressed by paramURI.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class ParamInfoEntity extends BaseCustomizeDataEntity{

	protected static final String AUTHORITY = "ParamInfoContentProvider";
	private static String param = "paramInfo";
	public static final Uri paramURI = Uri.parse("content://" + AUTHORITY + "/" + param);

	public static String getTableName()
	{
		return "paraminfo_tab";
	}

	public String groupSeq;
	public int code;
	public String key;
	public String value;

	public ParamInfoEntity()
	{
		setType();
	}

	/**
	 * Called from the constructor, so a subclass that overrides it changes the dataType that every
	 * new instance reports.
	 */
	@Override
	public void setType()
	{
		dataType = 200;
	}

}
