/*
 * Names the associate table and its content URI under the AppClassifContentProvider authority.
 * Each instance holds one link between a classification and an app: a classification id, an app
 * id, a flag and an attached object.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class AssociateEntity{
	
	 public static final String TAG = "AssociateEntity";
	
     protected final static String AUTHORITY = "AppClassifContentProvider";;
     private static String associate = "associate";
     private static final int associate_iden = 1;
    
     public final static Uri associateURI = Uri.parse("content://" + AUTHORITY + "/" + associate);

    /* classif and app relation table */
     
    public static final String TableName = "associate";
    public int m_classifId;
    public int m_appId;
    public int m_flag;
   
    public Object m_obj;
}
