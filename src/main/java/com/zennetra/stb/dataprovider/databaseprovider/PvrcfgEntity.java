/*
 * Configuration record with a user path, timeshift and recording settings, stream and encryption
 * values and key fields, kept as one row type addressed by pvrcfgURI and pvrcfg_tab.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class PvrcfgEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "PvrcfgContentProvider";
	private static String pvrcfg = "pvrcfg";
	public static final Uri pvrcfgURI = Uri.parse("content://" + AUTHORITY + "/" + pvrcfg);

	public static String getTableName()
	{
		return "pvrcfg_tab";
	}

	public String userpath;
	public byte startmode;
	public int timeshift_max_sec;
	public int timeshift_jump_sec;
	public byte timeshift_jump_type;
	public byte timeshift_enable;
	public byte timeshift_torec_enable;
	public byte rec_iconshow_time;
	public byte record_event_earlier;
	public byte record_event_later;
	public int stream_type;
	public byte encryption_type;
	public String dochipher_key;
	public byte dochipher_keylen;
	public byte dochipher_entype;
	
	/**
	 * The only constructor; it leaves every field at its Java default of 0 or null and only sets
	 * dataType to 150.
	 */
	public PvrcfgEntity()
	{
		setType();
	}
	
	@Override
	public void setType()
	{		
		dataType = 150;
	}
	
}
