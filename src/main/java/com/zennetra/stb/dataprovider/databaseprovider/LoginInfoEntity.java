/*
 * Record of a login result and the freq, qam and symbol values returned with it, reached through
 * loginURI and the table name logininfo_tab. The constructor calls setType, so every new instance
 * carries dataType 190 in the inherited field.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class LoginInfoEntity extends BaseCustomizeDataEntity{

	protected static final String AUTHORITY = "LoginInfoContentProvider";
	private static String login = "logininfo";
	public static final Uri loginURI = Uri.parse("content://" + AUTHORITY + "/" + login);

	public static String getTableName()
	{
		return "logininfo_tab";
	}

	public int resultCode;
	public String resultMsg;
	public String userId;
	public String token;
	public String areaCode;
	public int freq;
	public int qam;
	public int symbol;
	public String jidObtain;
	
	public LoginInfoEntity()
	{
		setType();
	}

	@Override
	public void setType()
	{
		dataType = 190;
	}

}
