/*
 * Abstract base for the program-data entities. It defines the list, sort and booking categories,
 * the provider authority, the database version and numeric entity-type codes, and per-record
 * fields for a row id, an Android Context and a type code. Each subclass implements setType to
 * store its own code in dataType; the booking entity, for example, calls it from its constructor
 * and sets 110. The URI matcher is static, so every subclass shares one instance.
 */
package com.zennetra.stb.dataprovider.databaseprovider;

import android.content.Context;
import android.content.UriMatcher;

/**
 * Base data entity of program information
 */
public abstract class BaseDataEntity extends SkyEntity {

    /* for data mask type*/
    public enum ListType {
        /**
         * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
         * The first three constants, ordinals 0 to 2, are the whole TV, radio and HD lists. Each
         * group after them holds 32 numbered entries, so TVFAV1 is ordinal 3 and TVFAV32 is 34.
         */
        TV_LIST,
        RADIO_LIST,
        HD_LIST,
        TVFAV1,
        TVFAV2,
        TVFAV3,
        TVFAV4,
        TVFAV5,
        TVFAV6,
        TVFAV7,
        TVFAV8,
        TVFAV9,
        TVFAV10,
        TVFAV11,
        TVFAV12,
        TVFAV13,
        TVFAV14,
        TVFAV15,
        TVFAV16,
        TVFAV17,
        TVFAV18,
        TVFAV19,
        TVFAV20,
        TVFAV21,
        TVFAV22,
        TVFAV23,
        TVFAV24,
        TVFAV25,
        TVFAV26,
        TVFAV27,
        TVFAV28,
        TVFAV29,
        TVFAV30,
        TVFAV31,
        TVFAV32,

        /**
         * The TV CA-type groups take ordinals 35 to 66.
         */
        TVCATYPE1,
        TVCATYPE2,
        TVCATYPE3,
        TVCATYPE4,
        TVCATYPE5,
        TVCATYPE6,
        TVCATYPE7,
        TVCATYPE8,
        TVCATYPE9,
        TVCATYPE10,
        TVCATYPE11,
        TVCATYPE12,
        TVCATYPE13,
        TVCATYPE14,
        TVCATYPE15,
        TVCATYPE16,
        TVCATYPE17,
        TVCATYPE18,
        TVCATYPE19,
        TVCATYPE20,
        TVCATYPE21,
        TVCATYPE22,
        TVCATYPE23,
        TVCATYPE24,
        TVCATYPE25,
        TVCATYPE26,
        TVCATYPE27,
        TVCATYPE28,
        TVCATYPE29,
        TVCATYPE30,
        TVCATYPE31,
        TVCATYPE32,

        /**
         * The radio favourite groups take ordinals 67 to 98.
         */
        RDFAV1, 
        RDFAV2, 
        RDFAV3, 
        RDFAV4, 
        RDFAV5, 
        RDFAV6, 
        RDFAV7, 
        RDFAV8, 
        RDFAV9, 
        RDFAV10,
        RDFAV11,
        RDFAV12,
        RDFAV13,
        RDFAV14,
        RDFAV15,
        RDFAV16,
        RDFAV17,
        RDFAV18,
        RDFAV19,
        RDFAV20,
        RDFAV21,
        RDFAV22,
        RDFAV23,
        RDFAV24,
        RDFAV25,
        RDFAV26,
        RDFAV27,
        RDFAV28,
        RDFAV29,
        RDFAV30,
        RDFAV31,
        RDFAV32,
        
        /**
         * The radio CA-type groups take ordinals 99 to 130.
         */
        RDCATYPE1, 
        RDCATYPE2, 
        RDCATYPE3, 
        RDCATYPE4, 
        RDCATYPE5, 
        RDCATYPE6, 
        RDCATYPE7, 
        RDCATYPE8, 
        RDCATYPE9, 
        RDCATYPE10,
        RDCATYPE11,
        RDCATYPE12,
        RDCATYPE13,
        RDCATYPE14,
        RDCATYPE15,
        RDCATYPE16,
        RDCATYPE17,
        RDCATYPE18,
        RDCATYPE19,
        RDCATYPE20,
        RDCATYPE21,
        RDCATYPE22,
        RDCATYPE23,
        RDCATYPE24,
        RDCATYPE25,
        RDCATYPE26,
        RDCATYPE27,
        RDCATYPE28,
        RDCATYPE29,
        RDCATYPE30,
        RDCATYPE31,
        RDCATYPE32,
        
        /**
         * The HD favourite groups take ordinals 131 to 162.
         */
        HDFAV1,
        HDFAV2,
        HDFAV3,
        HDFAV4,
        HDFAV5,
        HDFAV6,
        HDFAV7,
        HDFAV8,
        HDFAV9,
        HDFAV10,
        HDFAV11,
        HDFAV12,
        HDFAV13,
        HDFAV14,
        HDFAV15,
        HDFAV16,
        HDFAV17,
        HDFAV18,
        HDFAV19,
        HDFAV20,
        HDFAV21,
        HDFAV22,
        HDFAV23,
        HDFAV24,
        HDFAV25,
        HDFAV26,
        HDFAV27,
        HDFAV28,
        HDFAV29,
        HDFAV30,
        HDFAV31,
        HDFAV32,
        
        /**
         * The HD CA-type groups take ordinals 163 to 194.
         */
        HDCATYPE1,
        HDCATYPE2,
        HDCATYPE3,
        HDCATYPE4,
        HDCATYPE5,
        HDCATYPE6,
        HDCATYPE7,
        HDCATYPE8,
        HDCATYPE9,
        HDCATYPE10,
        HDCATYPE11,
        HDCATYPE12,
        HDCATYPE13,
        HDCATYPE14,
        HDCATYPE15,
        HDCATYPE16,
        HDCATYPE17,
        HDCATYPE18,
        HDCATYPE19,
        HDCATYPE20,
        HDCATYPE21,
        HDCATYPE22,
        HDCATYPE23,
        HDCATYPE24,
        HDCATYPE25,
        HDCATYPE26,
        HDCATYPE27,
        HDCATYPE28,
        HDCATYPE29,
        HDCATYPE30,
        HDCATYPE31,
        HDCATYPE32,
        
        /**
         * Ten bouquet lists take ordinals 195 to 204.
         */
        BAT_BOUQID_01,
        BAT_BOUQID_02,
        BAT_BOUQID_03,
        BAT_BOUQID_04,
        BAT_BOUQID_05,
        BAT_BOUQID_06,
        BAT_BOUQID_07,
        BAT_BOUQID_08,
        BAT_BOUQID_09,
        BAT_BOUQID_10,
        /**
         * BAT_BOUQID_MAX is ordinal 205 and INVALID_LIST is 206. MAX_LIST_TYPE, at 207, equals the
         * number of constants before it only while it stays last.
         */
        BAT_BOUQID_MAX,
        INVALID_LIST,
        MAX_LIST_TYPE
    }

    /* for data sort type*/
    public enum SortType {
        /**
         * The eight real sort keys take ordinals 0 to 7. SKY_DM_NUM_OF_SORT_TYPE has ordinal 8,
         * which equals their count only while it stays last.
         */
        SKY_DM_SORT_TYPE_ALL,
        SKY_DM_SORT_TYPE_BY_NAME,
        SKY_DM_SORT_TYPE_BY_FAV, 
        SKY_DM_SORT_TYPE_BY_SAT,
        SKY_DM_SORT_TYPE_PROVIDER,
        SKY_DM_SORT_TYPE_BY_CATYPE,
        SKY_DM_SORT_TYPE_BY_SVTYPE,
        SKY_DM_SORT_TYPE_BY_LCN,
        SKY_DM_NUM_OF_SORT_TYPE
    }

    /**
     * Three ways to select a booking: by start time, by event type, or by the network id,
     * transport stream id and service id.
     */
    public enum BookType {
        BOOKPROGRAM_BY_STARTTIME,
        BOOKPROGRAM_BY_EVENTTYPE,
        BOOKPROGRAM_BY_NETID_TSID_SVID
    }

    /* Content provider authority for content resolver access */
    protected final static String   AUTHORITY                = "ContentProvider";

    /* Database version and data entity types */
    public static final int         DBVERSION                = 1;
    /**
     * The entity-type codes step by 10, from 10 for the base up to 200, and then jump to 220 for
     * VERSION. A subclass stores one of them in dataType through setType.
     */
    protected static final int      DATA_ENTITY_TYPE_BASE    = 10;
    protected static final int      DATA_ENTITY_TYPE_USERSTATUS = 20;
    protected static final int      DATA_ENTITY_TYPE_SATELLITE  = 30;
    protected static final int      DATA_ENTITY_TYPE_TP         = 40;
    protected static final int      DATA_ENTITY_TYPE_SERVICE    = 50;
    protected static final int      DATA_ENTITY_TYPE_SVMASK     = 60;
    protected static final int      DATA_ENTITY_TYPE_TVLIST     = 70;
    protected static final int      DATA_ENTITY_TYPE_RDLIST     = 80;
    protected static final int      DATA_ENTITY_TYPE_HDLIST     = 90;
    protected static final int      DATA_ENTITY_TYPE_SYSFAVNAME = 100;
    protected static final int      DATA_ENTITY_TYPE_BOOK       = 110;
    protected static final int      DATA_ENTITY_TYPE_BQTSVDES   = 120;
    protected static final int      DATA_ENTITY_TYPE_BQTDES     = 130;
    protected static final int      DATA_ENTITY_TYPE_NET        = 140;
    protected static final int      DATA_ENTITY_TYPE_PVRCFG        = 150;
     protected static final int     DATA_ENTITY_TYPE_SDT        = 160;
    protected static final int      DATA_ENTITY_TYPE_SYSCFG        = 170;
     protected static final int     DATA_ENTITY_TYPE_PROVIDER        = 180;
    /**
     * LOGININFO (190) and PARAMINFO (200) match the like-named codes in the customized-data base
     * class. In that class, 220 is CUSTOMIZESYSCFG.
     */
    protected static final int      DATA_ENTITY_TYPE_LOGININFO      = 190;
    protected static final int      DATA_ENTITY_TYPE_PARAMINFO      = 200;
    protected static final int      DATA_ENTITY_TYPE_VERSION        = 220;     
  

    /* Record identifier in table */
    public int                      _ID;
    /**
     * Returns _ID, which is 0 until a caller assigns the row's id.
     */
    public int get_ID() {
            return _ID;
    }
    /**
     * Starts null, and this class never sets it, so a Context must be supplied before it is used.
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
