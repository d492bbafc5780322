/*
 * Service information record with a name, ids, program text and a change URL string, stored in
 * serviceinfo_tab and reached through skServiceInfoURI. Its constructor sets the inherited
 * dataType to 210.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class ServiceInfoEntity extends BaseCustomizeDataEntity{

	protected static final String AUTHORITY = "ServiceInfoContentProvider";
	private static String skServiceInfo = "skServiceInfo";
	public static final Uri skServiceInfoURI = Uri.parse("content://" + AUTHORITY + "/" + skServiceInfo);

	public static String getTableName()
	{
		return "serviceinfo_tab";
	}

	public String svname;
	public int svid;
	public int tsid;
	public String chid;
	public String proginfo;
	public int type;
	public String changeUrl;
	
	public ServiceInfoEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 210;
	}

}
