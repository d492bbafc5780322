/*
 * Satellite record holding orbit, LNB, DiSEqC and unicable settings plus a name, addressed by
 * satURI and sat_tab. Besides the default constructor it offers a copy constructor that duplicates
 * another instance field by field, including the inherited _ID.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class SatEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "SatContentProvider";
	private static String sat = "sat";
	public static final Uri satURI = Uri.parse("content://" + AUTHORITY + "/" + sat);

	public static String getTableName()
	{
		return "sat_tab";
	}

	public int sat_orbit;
	public int lnb_freq1;
	public int lnb_freq2;
	public byte diseqc10;
	public byte diseqc11;
	public short unicable_pos;
	public short unicable_ub;
	public int unicable_freq;
	public int control;
	public int misc;
	public String name;

	public SatEntity()
	{
		setType();
	}

	/**
	 * A null source yields an entity with only dataType set and every other field left at its
	 * default.
	 */
	public SatEntity(SatEntity sate)
	{
		// setType runs before the null check, so even a copy of null reports dataType 30.
		setType();
		if (sate == null)
			return;
		_ID				= sate._ID;
		sat_orbit       =   sate.sat_orbit;         
		lnb_freq1       =   sate.lnb_freq1;          
		lnb_freq2       =   sate.lnb_freq2;          
		diseqc10        =   sate.diseqc10;          
		diseqc11        =   sate.diseqc11;      
		unicable_pos    = 	sate.unicable_pos; 
        unicable_ub     =   sate.unicable_ub;    
        unicable_freq   =   sate.unicable_freq;  
		control         =   sate.control;        
		misc            =   sate.misc;           
		// A null source name is kept as null, because new String(null) throws NullPointerException.
		name			=	(sate.name == null) ? null : new String(sate.name);
	}
	
	@Override
	public void setType()
	{
		dataType = 30;
	}

}
