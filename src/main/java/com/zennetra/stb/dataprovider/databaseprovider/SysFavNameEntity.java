/*
 * Holds three lists of favourite names, one in each of tvfav, rdfav and hdfav, stored in
 * sysfavname_tab and reached through sysFavNameURI.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

import java.util.ArrayList;

public class SysFavNameEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "SysFavNameContentProvider";
	private static String sysFavName = "sysFavName";
	public static final Uri sysFavNameURI = Uri.parse("content://" + AUTHORITY + "/" + sysFavName);

	public static String getTableName()
	{
		return "sysfavname_tab";
	}

	public ArrayList<String> tvfav;
	public ArrayList<String> rdfav;
	public ArrayList<String> hdfav;
	
	/**
	 * The lists are created empty before setType runs, so a fresh instance starts with three
	 * empty, non-null lists and dataType 100.
	 */
	public SysFavNameEntity()
	{
		tvfav = new ArrayList<String>();
		rdfav = new ArrayList<String>();
		hdfav = new ArrayList<String>();
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 100;
	}

}
