/*
 * Per-service record with ids, name, type, PIDs, audio tracks, favourites and reserved slots,
 * addressed by skServiceURI and service_tab. The constructor only sets dataType to 50; the two
 * array fields are allocated by their initialisers.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class ServiceEntity extends BaseDataEntity{

	protected static final String AUTHORITY = "ServiceContentProvider";
	private static String skService = "skService";
	public static final Uri skServiceURI = Uri.parse("content://" + AUTHORITY + "/" + skService);

	public static String getTableName()
	{
		return "service_tab";
	}
	
	/**
	 * Four consecutive selector values, 0 through 3, with DELETE_ALL as the last.
	 */
	public static final int DELETE_TV	 = 0;
	public static final int DELETE_RADIO = 1;
	public static final int DELETE_HD 	 = 2;
	public static final int DELETE_ALL 	 = 3;

	public int svid;
	public int tpid;
	public String name;
	public short svtype;
	public int lcn;
	public byte alphabet;
	public byte provider;
	public int ca_type;
	public byte vol_compensate;
	public byte vol_base;
	public byte audio_flags;
	public int video_pid;
	public int pcr_pid;
	public int pmt_pid;
	/**
	 * Both audio arrays are created with eight slots for each instance, so indexes 0 to 7 are
	 * valid and holding more than eight entries needs a new array.
	 */
	public int[] audio_pid = new int[8];
	public byte[] audio_lan = new byte[8];
	public int HDLogicID;
	public byte audio_lang_index;
	public int fav;
	public int misc;
	public int reserve1;
	public int reserve2;
	public int reserve3;
	public int reserve4;
	public String reserve_name5;

	
	public ServiceEntity()
	{
		setType();
	}
	
	@Override
	public void setType()
	{
		dataType = 50;
	}

}
