package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Entity class of bouquet service description data
 */
public class BqtsvdesEntity extends BaseDataEntity{

    /* Content provider authority for content resolver access */
    protected final static String   AUTHORITY          = "BqtsvdesContentProvider";

    /* URI to access content provider */
    private static String bqtsvdes = "bqtsvdes";
    /**
     * Built from this class's AUTHORITY, which hides BaseDataEntity's.
     */
    public final static Uri bqtsvdesURI = Uri.parse("content://"+AUTHORITY+"/"+bqtsvdes);
    
    /* Columns in table */
    public static String     getTableName() {return "bqtsvdes_tab";}
    public int          bouquetid;
    /**
     * Signed byte: values above 127 read as negative unless masked with 0xFF.
     */
    public byte         servicetype;
    public int          serviceid;       //    used to find service from LIST_SERVICEINFO_TAB
    public int          lcn;
    
    public int          netwkid;
    public int          tsid;
    public int          satid;    //    used to find satellite from LIST_SATELLITE_TAB

    
    /**
     * dataType becomes 120, the bouquet service description code.
     */
    public BqtsvdesEntity() {
            setType();
    }
    
    /**
     * Set data entity type
     */
    public void setType() {
        // Set data type to DATA_ENTITY_TYPE_BQTSVDES
        dataType = DATA_ENTITY_TYPE_BQTSVDES;    
    }


}
