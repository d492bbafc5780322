package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Entity class of bouquet description data
 */
public class BqtdesEntity extends BaseDataEntity{

    /* Content provider authority for content resolver access */
    protected final static String   AUTHORITY          = "BqtdesContenProvider";

    /* URI to access content provider */
    private static String bqtdes = "bqtdes";
    /**
     * Built from this class's AUTHORITY, which hides BaseDataEntity's.
     */
    public final static Uri bqtdesURI = Uri.parse("content://"+AUTHORITY+"/"+bqtdes);
    
    /* Columns in table */
    public static String     getTableName() {return "bqtdes_tab";}
    public int          bouquetid;
    /**
     * Signed byte: a stored 0xFF reads as -1, so mask with 0xFF to get 0-255.
     */
    public byte         version;
    public String       name;

    
    /**
     * dataType becomes 130, the bouquet description code.
     */
    public BqtdesEntity() {
            setType();
    }
    
    /**
     * Set data entity type
     */
    public void setType() {
        // Set data type to DATA_ENTITY_TYPE_BQTDES
        dataType = DATA_ENTITY_TYPE_BQTDES;    
    }


}
