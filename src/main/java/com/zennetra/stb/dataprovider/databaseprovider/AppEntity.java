package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Row of the app table; only packageName and className have column-name constants here.
 */
public class AppEntity {

	 public static final String TAG = "AppEntity";
	
     protected final static String AUTHORITY = "AppClassifContentProvider";;
     private static String app = "app";
     private static final int app_iden = 1;
    
     public final static Uri appURI = Uri
                     .parse("content://" + AUTHORITY + "/" + app);

    /* app table */
    public static final String TableName = "app";
    public static final String PackageColumnName = "packageName";
    public static final String ClassColumnName = "className";
    
    
    public String m_title;
    public String m_packageName;
    public String m_className;
    public int    m_id;
    public int    m_iconId;
    public Object m_obj;
}
