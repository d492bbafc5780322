package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Same field layout as AppEntity; it adds no methods and holds one row of the activeapp table.
 */
public class ActiveAppEntity{
	
	 public static final String TAG = "ActiveAppEntity";
	
     protected final static String AUTHORITY = "AppClassifContentProvider";;
     private static String activeapp = "activeapp";
     private static final int activeapp_iden = 1;
    
     /**
      * Path "activeapp" matches the table name here and keeps this distinct from AppEntity.appURI.
      */
     public final static Uri activeappURI = Uri
                     .parse("content://" + AUTHORITY + "/" + activeapp);

    /* active app table */
    public static final String TableName = "activeapp";
    public static final String PackageColumnName = "packageName";
    public static final String ClassColumnName = "className";
    
    
    public String m_title;
    public String m_packageName;
    public String m_className;
    public int    m_id;
    public int    m_iconId;
    public Object m_obj;
}
