/*
 * Holds the shared PVR constants: broadcast action and extra keys, notify codes for disk, record
 * and timeshift events, internal message kinds, record modes and path-check results. Backends and
 * callers compare against these by value. Several groups reuse the same small numbers, so a value
 * such as 2 means different things depending on the group it is read from.
 */
package com.zennetra.stb;

public class PvrConstant {

    public final static String ACTION_PVR_FRESH_WINDOW = "action_pvr_fresh_window";

    public static final String PVR_MESSAGE = "pvr_message";
    public static final String PVR_MESSAGE_START = "pvr_message_start";
    public static final String PVR_MESSAGE_END = "pvr_message_end";
    
    /**
     * Derives the first notify codes: with -1, DISK_FULL is 1, DISK_CHECK_START is 3 and
     * DISK_CHECK_FINISH is 4.
     */
    public static final int PVR_BASE = -1;

    /* record event values */
    public final static int SK_API_PVR_NOTIFY_DISK_FULL = (PVR_BASE + 2);
    public final static int SK_API_PVR_NOTIFY_DISK_CHECK_START = (PVR_BASE + 4);
    public final static int SK_API_PVR_NOTIFY_DISK_CHECK_FINISH = (PVR_BASE + 5);
    /**
     * Record notify codes in the 515 to 522 range. 519 to 521 have no name here.
     */
    public final static int SK_API_PVR_NOTIFY_RECORD_BEGIN = 515;
    public final static int SK_API_PVR_NOTIFY_RECORD_END = 516;
    public final static int SK_API_PVR_NOTIFY_RECORD_ERROR = 517;
    public final static int SK_API_PVR_NOTIFY_RECORD_DISK_FULL = 518;
    public final static int SK_API_PVR_NOTIFY_RECORD_DISK_SLOW = 522;

    /**
     * Record error codes that split RECORD_ERROR by record mode, one for local file and one for
     * pipe.
     */
    public final static int SK_API_PVR_NOTIFY_RECORD_ERROR_LOCALFILE = 3000;
    public final static int SK_API_PVR_NOTIFY_RECORD_ERROR_PIPE = 3001;

    /* Record notify UI needed events */
    public final static int SK_API_PVR_NOTIFY_RECORD_DISK_FULL_UI = 4000;
    public final static int SK_API_PVR_NOTIFY_REC_USB_SETTING_UI = 4001;
    public final static int SK_API_PVR_NOTIFY_REC_USB_NOFS_UI = 4002;
    public final static int SK_API_PVR_NOTIFY_REC_USB_REMOVED_UI = 4003;
    public final static int SK_API_PVR_NOTIFY_REC_ONTIME_UI = 4004;

    /* App start&end event values */
    public final static int RECORD_START_APP = 5003;
    /**
     * The 5000 range marks app-level record start, error and end. RECORD_START_APP is 5003, the
     * last of the four, not the first.
     */
    public final static int SK_API_PVR_NOTIFY_REC_START_ERR = 5000;
    public final static int SK_API_PVR_NOTIFY_RECORD_END_APP = 5001;
    public final static int SK_API_PVR_NOTIFY_RECORD_PIPE_END_APP = 5002;
    
    public final static int TIMESHIFT_START_APP = 2000;
    public final static int TIMESHIFT_END_APP = 2001;
    
    public static final int SAVE_WORK_PATH   = 6003 ;

    /**
     * Message kinds 7000 to 7004. These sit apart from every notify code, so both kinds can be
     * told apart within one numbering.
     */
    public static final int MSG_NATIVE_CALL = 7000;
    public static final int MSG_NATIVE_EVENT = 7001;
    public static final int MSG_TIMESHIFT_EVENT = 7002;
    public static final int MSG_UI = 7003;
    public static final int MSG_DELAY_RECORD = 7004;

    public final static int RECORD_IGNORE_HANDLE = 0;


    /**
     * RECORD_MODE_ALL covers both concrete modes, and PvrCallBack passes it to getRecordList to
     * count every recording.
     */
    public static final int RECORD_MODE_LOCALFILE = 0;
    public static final int RECORD_MODE_PIPE = 1;
    public static final int RECORD_MODE_ALL = 2;
    public static final int RECORD_MODE_IGNORE = 3;
    
    /**
     * Path check results: the path exists, the path is missing, or a directory was created for it.
     */
    public static final int PATH_IS_EXIST = 0;
    public static final int PATH_IS_NOT_EXIST = 1;
    public static final int PATH_IS_MAKE_DIR = 2;

    /**
     * Timeshift notify codes run from 773 to 776, though they are listed out of numeric order.
     */
    public static final int SK_API_PVR_NOTIFY_TIMESHIFT_STOP  	= 774;
    public static final int SK_API_PVR_NOTIFY_TIMESHIFT_SOF   	= 773;
    public static final int SK_API_PVR_NOTIFY_TIMESHIFT_PLAYREALTS = 775;
    public static final int SK_API_PVR_NOTIFY_TIMESHIFT_ERROR = 776;
 
    /**
     * START and STOP share the 6000 range with SAVE_WORK_PATH, 6003, while 6001 has no name.
     */
    public static final int START_TIMESHIFTRECORD = 6000;
    public static final int STOP_TIMESHIFTRECORD = 6002;
}
