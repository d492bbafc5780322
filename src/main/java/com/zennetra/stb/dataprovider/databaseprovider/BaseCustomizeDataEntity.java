package com.zennetra.stb.dataprovider.databaseprovider;

import android.content.Context;
import android.content.UriMatcher;

/**
 * Base data entity of customized data
 */
public abstract class BaseCustomizeDataEntity extends SkyEntity {

    /* Content provider authority for content resolver access */
    protected final static String   AUTHORITY                = "ContentProvider";

    /* Database version and data entity types */
    public static final int         DBVERSION                = 1;
    /**
     * 190 and 200 match the same-named constants in BaseDataEntity.
     */
    protected static final int      DATA_ENTITY_TYPE_LOGININFO      = 190;
    protected static final int      DATA_ENTITY_TYPE_PARAMINFO      = 200;
    protected static final int      DATA_ENTITY_TYPE_SERVICEINFO    = 210;
    /**
     * CustomizeSyscfgEntity's constructor stores this in dataType.
     */
    protected static final int      DATA_ENTITY_TYPE_CUSTOMIZESYSCFG = 220;
  

    /* Database name */
    protected final static String   DBNAME                   = "skydb_customize.db";

    /* Record identifier in table */
    public int                      _ID;
    /**
     * Returns the public _ID field; both read the same value.
     */
    public int get_ID() {
            return _ID;
    }
    /**
     * Stays null unless a subclass assigns it; nothing in this class sets it.
     */
    protected Context mContext = null;

    /**
     * For URI matching using
     */
    protected static UriMatcher     matcher                  = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Data entity type
     */
    protected int                   dataType                 = 0;


    /**
     * Set data entity type
     */
    protected abstract void setType();

    
}
