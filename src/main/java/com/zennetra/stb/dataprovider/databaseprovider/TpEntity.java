/*
 * Record of frequency, symbol rate and polar_qam for one satid, together with network and stream
 * ids, addressed through tpURI and tp_tab.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class TpEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "TpContentProvider";
	private static String tp = "tp";
	public static final Uri tpURI = Uri.parse("content://" + AUTHORITY + "/" + tp);

	public static String getTableName()
	{
		return "tp_tab";
	}

	public int satid;
	public int freq;
	public int symbol_rate;
	public int polar_qam;
	public int onid;
	public int tsid;
	public int netid;
	
	public TpEntity()
	{
		setType();
	}

	/**
	 * Copy constructor: setType runs first, a null argument leaves the rest at their defaults, and
	 * otherwise every field, including the inherited _ID, is copied.
	 */
	public TpEntity(TpEntity tpe)
	{
		setType();
		if (tpe == null)
			return;
		_ID				= tpe._ID;
		satid       	=   tpe.satid;
		freq        	=   tpe.freq;          
		symbol_rate     =   tpe.symbol_rate;          
		polar_qam       =   tpe.polar_qam;                     
		onid        	=   tpe.onid;          
		tsid        	=   tpe.tsid;          
		netid       	=   tpe.netid;            
	}
	
	@Override
	public void setType()
	{
		dataType = 40;
	}
}
