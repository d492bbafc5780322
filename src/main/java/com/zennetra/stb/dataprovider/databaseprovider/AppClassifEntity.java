/*
 * Describes the classification table of the AppClassifContentProvider: its content URI, table and
 * column names, and the two type codes. The instance fields hold one classification row. m_type is
 * meant to hold CLASSIF_TYPE_SYSTEM or CLASSIF_TYPE_USER, but nothing here checks that.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

public class AppClassifEntity {
    protected final static String AUTHORITY = "AppClassifContentProvider";;
    private static String classif = "classif";
    private static final int classif_iden = 1;
   
    public final static Uri classifURI = Uri
                    .parse("content://" + AUTHORITY + "/" + classif);

    /* classification table */
    public static final String TableName = "classif";
    public static final String NAME = "name";
    
    public static final String TYPE = "type";
    /** 0-system, 1-user added*/    
    public static final int CLASSIF_TYPE_SYSTEM = 0;  
    public static final int CLASSIF_TYPE_USER = 1;       
    
    /**
     * _ID is the name of the id column, while m_id holds a row's value for that column.
     */
    public static final String _ID = "id";
    public String m_name;
    public int m_type; //0-systemclassification, 1-user added classification
    public int    m_tableIndex;
    public int    m_id; //id at table   
 
   /*this is for customer designer*/
    public Object m_obj;
   
    
    public AppClassifEntity(){
   }
   
    /**
     * getTag and setTag just read and write m_obj, keeping the object by reference.
     */
    public Object getTag(){
       return m_obj;
   }
   
   public void setTag(Object obj){
	   m_obj = obj;
   }
   
}
