package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Row of othersyscfg_tab in the BaseCustomizeDataEntity hierarchy.
 */
public class CustomizeSyscfgEntity extends BaseCustomizeDataEntity 
{
	 // Content provider authority for content resolver access
    protected final static String AUTHORITY = "CustomizeSyscfgContentProvider";

    // URI to access content provider
    private static String Syscfg = "skCustomizeSyscfg";
    public final static Uri SyscfgURI = Uri.parse("content://" + AUTHORITY + "/"
                    + Syscfg);
    
    public static String     getTableName() {return "othersyscfg_tab";}
    
    //add other config
    public int          volume;
    public int          tack;
    public int          res;

    /**
     * dataType becomes 220, the CUSTOMIZESYSCFG code.
     */
    public CustomizeSyscfgEntity() {
        setType();
    }

    /**
     * Set data entity type
     */
    public void setType() {
        // Set data type to DATA_ENTITY_TYPE_CUSTOMIZESYSCFG
        dataType = DATA_ENTITY_TYPE_CUSTOMIZESYSCFG;
    }
}
