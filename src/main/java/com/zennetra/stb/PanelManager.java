package com.zennetra.stb;

import android.util.Log;

/**
 * Static wrappers that forward panel commands to native_doPanelDisplay or native_setPanelDisplay.
 * The static methods go through StbContext.getInstance(null), not the context given to the
 * constructor.
 */
public class PanelManager {
    private static final String TAG = "PanelManager";

    public static final int PANEL_DIS_CHR0    = 0;
    public static final int PANEL_DIS_CHR1    = 1;
    public static final int PANEL_DIS_CHR2    = 2;
    public static final int PANEL_DIS_CHR3    = 3;
    public static final int PANEL_DIS_CHR4    = 4;
    public static final int PANEL_DIS_CHR5    = 5;
    public static final int PANEL_DIS_CHR6    = 6;
    public static final int PANEL_DIS_CHR7    = 7;
    public static final int PANEL_DIS_CHR8    = 8;
    public static final int PANEL_DIS_CHR9    = 9;
    public static final int PANEL_DIS_COLON0  = 10;
    public static final int PANEL_DIS_COLON1  = 11;
    public static final int PANEL_DIS_POWER   = 12;
    public static final int PANEL_DIS_LOCK    = 13;
    public static final int PANEL_DIS_STANDBY = 14;
    public static final int PANEL_DIS_EMAIL   = 15;
    public static final int PANEL_DIS_EPG     = 16;
    public static final int PANEL_DIS_SUB     = 17;
    public static final int PANEL_DIS_TXT     = 18;
    public static final int PANEL_DIS_HD      = 19;
    public static final int PANEL_DIS_SD      = 20;
    public static final int PANEL_DIS_DOLBY   = 21;
    public static final int PANEL_DIS_REC     = 22;
    public static final int PANEL_DIS_PLAY    = 23;
    public static final int PANEL_DIS_STOP    = 24;
    public static final int PANEL_DIS_PAUSE   = 25;
    public static final int PANEL_DIS_FF      = 26;
    public static final int PANEL_DIS_REW     = 27;
    public static final int PANEL_DIS_TV      = 28;
    public static final int PANEL_DIS_RADIO   = 29;
    public static final int PANEL_DIS_MP3     = 30;
    public static final int PANEL_DIS_CLK     = 31;
    public static final int PANEL_DIS_DOLLAR  = 32;
    public static final int PANEL_DIS_USB     = 33;
    public static final int PANEL_DIS_CIRCLE0  = 34;
    public static final int PANEL_DIS_CIRCLE1  = 35;

    /**
     * Command codes passed as the first argument of native_doPanelDisplay; each public method
     * below uses exactly one of them.
     */
    private static int PANEL_SETDISPLAY_STATUS   = 1;
    private static int PANEL_GETDISPLAY_STATUS   = 2;
    private static int PANEL_SETDISPLAY_CHAR     = 3;
    private static int PANEL_SETDISPLAY_SEGMENT  = 4;
    private static int PANEL_CLEAR_DISPLAY       = 5;
    private static int PANEL_DO_LIGHT            = 6;

    public static final int PANEL_LIGHT_TYPE_OFF    = 0;
    public static final int PANEL_LIGHT_TYPE_ON     = 1;
    public static final int PANEL_LIGHT_TYPE_BREATH = 2;

	private StbContext mStbContext = null;

    public PanelManager(StbContext stbContext){
        mStbContext = stbContext;

        // The field is assigned before the check, but the exception means no instance is ever
        // returned with a null context.
        if (mStbContext == null) {
            Log.w(TAG, "Construct PanelManager with null StbContext");
            throw new NullPointerException("Construct PanelManager with null StbContext");
        }
    }
    
    /**
	 * description : operate status to panel.
	 * 
	 * @param disPos - panel display position.
	 * @param bOn - the panel display position  display code or not.
	 * @return 0: success,others: failed.
	 * call example:
	 * int ret = PanelManager.setPanelDisplayStatus(param,true);
	 */
    public static int setPanelDisplayStatus(int disPos, boolean bOn) {
        int value = 0;
        if (bOn) {
            value = 1;
        }
        // The boolean is sent as 1 (show) or 0 (hide) in the value argument.
        return StbContext.getInstance(null).native_doPanelDisplay(PANEL_SETDISPLAY_STATUS, disPos, value);
    }
    
    /**
	 * description : get the pannel postion display status.
	 * 
	 * @param disPos - panel display position.
	 * @return true: display,false : not display.
	 * call example:
	 * boolean ret = PanelManager.getPanelDisplayStatus(param);
	 */
    public static boolean getPanelDisplayStatus(int disPos) {
        // A query carries no value, so -1 fills that slot. Any nonzero result reads as displayed,
        // including a negative native error code.
        int ret = StbContext.getInstance(null).native_doPanelDisplay(PANEL_GETDISPLAY_STATUS, disPos, -1);
        return ret != 0  ? true : false;
    }
    
    /**
	 * description : operate the number of panel display code.
	 * 
	 * @param disPos - panel display position.
	 * @param charCode - panel display code
	 * @return 0: success,others: failed.
	 * call example:
	 * int ret = PanelManager.setPanelDisplayChar((int)PANEL_DIS_CHR0,(int)'4');
	 */
    public static int setPanelDisplayChar(int disPos, int charCode) {
        return StbContext.getInstance(null).native_doPanelDisplay(PANEL_SETDISPLAY_CHAR, disPos, charCode);
    }
    
    /**
	 * description : operate the segment display of panel.
	 * 
	 * @param disPos - panel display position.
	 * @param segId - panel display position segment of id.
	 * @return 0: success,others: failed.     
	 * call example:
	 * int ret = PanelManager.setPanelDisplaySegment((int)PANEL_DIS_CHR0,(int)5);
	 */
    public static int setPanelDisplaySegment(int disPos, int segId) {
        return StbContext.getInstance(null).native_doPanelDisplay(PANEL_SETDISPLAY_SEGMENT, disPos, segId);
    }
    
    /**
	 * description : clear the pannel display content.
	 * 
	 * @return 0: success,others: failed.      
	 * call example:
	 * int ret = PanelManager.clearPanelDisplay();
	 */
    public static int clearPanelDisplay() {
        // Clearing applies to the whole panel, so both position and value are -1.
        return StbContext.getInstance(null).native_doPanelDisplay(PANEL_CLEAR_DISPLAY, -1, -1);
    }
    
    /**
 	 * description : set the display pannel content.
 	 * 
 	 * @param dispOs - panel display position.
 	 * @param disContent -the display of content.
 	 * @return 0: success,others: failed, -1 if disContent is null.
 	 * call example:
 	 * int ret = PanelManager.setPanelDisplay(param,str);
 	 */
    public static int setPanelDisplay(int dispOs, String disContent) {
        // A null string returns -1 without a native call, so a -1 result can come from either this
        // check or the native side.
        return (disContent == null) ? -1 : StbContext.getInstance(null).native_setPanelDisplay(dispOs, disContent);
    }


    /**
	 * description : 设置面板的灯的效果。(关.开.呼吸)
     * Turn-off, Turn-on, or Twinkle the front panel's Indicators.
	 * 
     * @param type:面板的灯的选择（0-关; 1-开；2-呼吸）
     * @return the native result, -1 on bad params.
	 * call example:
     * int ret = PanelManager.setPanelLightType(1);
	 */
    public static int setPanelLightType(int type) {
        int result = -1;

        // Only 0 (off), 1 (on) and 2 (breath) reach the native call. Anything else is logged and
        // returns -1.
        if (type < PANEL_LIGHT_TYPE_OFF || type > PANEL_LIGHT_TYPE_BREATH) {
            Log.e(TAG, "Bad params " + type);
        } else {
            // The position argument 1 selects "set light"; getPanelLightType passes 0 to read it
            // back.
            result = StbContext.getInstance(null).native_doPanelDisplay(PANEL_DO_LIGHT, 1, type); 
        }

        return result;
    }

    /**
	 * description : Get panel light type.
	 * Notice: the legal panel light type: 0: off, 1: on, 2: breath.
 	 *
 	 * @return the legal panel light type, -1 means failed.
 	 * call example:
 	 * int result = PanelManager.getPanelLightType();
 	 */
    public static int getPanelLightType() {
        int type = StbContext.getInstance(null).native_doPanelDisplay(PANEL_DO_LIGHT, 0 , -1);
            
        // Any native result outside 0..2 is folded to -1, so callers only ever see 0, 1, 2 or -1.
        if (type < PANEL_LIGHT_TYPE_OFF || type > PANEL_LIGHT_TYPE_BREATH) {
            Log.e(TAG, "Failed to get panel light type: " + type);
            type = -1;
        }

        return type;
    }

}
