package com.zennetra.stb.dataprovider.databaseprovider;

import android.net.Uri;

/**
 * Entity class of booking data
 */
public class BookEntity extends BaseDataEntity {

    /* Content provider authority for content resolver access */
    protected final static String   AUTHORITY          = "BookContentProvider";

    /* URI to access content provider */
    private static String book = "book";
    public final static Uri bookURI = Uri.parse("content://"+AUTHORITY+"/"+book);
    
    /* Columns in table */
    public static String     getTableName() {return "book_tab";}
    public byte         timer_type;    ///< 0  : timer
    // 1 : remind
    // 2 : mail
    public int          timer_id;
    public byte         book_type;    ///< 0  : book service
    // 1  : book pvr
    public int          tpid;              //    used to find tp from LIST_TP_TAB
    public int          net_id;
    public int          tsid;
    public int          service_id;       //    used to find service from LIST_SERVICEINFO_TAB
    public byte         event_type;    ///< 0  : Once
    // 1  : Daily
    // 2  : Weekly
    // 3  : Weekbyweek
    // 4  : Monthbymonth
    // 5  : Yearbyyear
    public long         starttime;         //    start time in second
    public int          durationtime;      //    duration time in second
    public String       event_name;

    
    /**
     * Sets dataType to 110, so each instance reports the book type code.
     */
    public BookEntity() {
            setType();
    }
    
    /**
     * Set data entity type
     */
    public void setType() {
        // Set data type to DATA_ENTITY_TYPE_BOOK
        dataType = DATA_ENTITY_TYPE_BOOK;    
    }


}
