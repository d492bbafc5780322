package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

/**
 * Static wrappers over two native entry points. native_doSatDev takes an op code and three int
 * arguments, with -1 in unused slots. native_invoke takes a request parcel and fills a reply
 * parcel whose first int is a status. The op codes in this block must keep the values the native
 * side expects.
 */
public class SatDeviceManager {
    private static final String TAG = "SatDeviceManager";
    private static boolean DEBUG = true;

    // do_sat_dev type definition
    private static final int MOTOR_GET_COUNT       = 1;
    private static final int MOTOR_GET_STATUS      = 2;
    private static final int MOTOR_SET_STATUS      = 3;
    private static final int MOTOR_SEND_CMD        = 4;
    private static final int MOTOR_CLEAR_POSITION  = 5;
    private static final int ANTENA_GET_COUNT      = 6;
    private static final int ANTENA_DISEQC_SET_22K = 7;
    private static final int ANTENA_LNB_SET_POWER  = 8;
    private static final int DO_CFG_SAT_NUM        = 9;
    private static final int SET_CFG_SAT_ID        = 10;

    public static final int USUAL_CMD_GOTO_ANGULAR  = 11;
    
    //motor type
    public static final int MOTOR_TYPE_DISABLE    = 0;
    public static final int MOTOR_TYPE_DISEQC_12  = 1;
    public static final int MOTOR_TYPE_USALS      = 2;
    
    //motor status
    public static final int MOTOR_STATUS_STOP       = 0;
    public static final int MOTOR_STATUS_MOVING_WEST  = 1;
    public static final int MOTOR_STATUS_MOVING_EAST  = 2;
    /**
     * Same value as the -1 failure result documented for getMotorStatus, so the two cannot be told
     * apart.
     */
    public static final int MOTOR_STATUS_UNKNOWN    = -1;

    //tone burst
    public static final int DISEQC_TONE_BURST_OFF = 0;
    public static final int DISEQC_TONE_BURST_A   = 1;
    public static final int DISEQC_TONE_BURST_B   = 2;

    ////===============Common definition end===========
    
    //Motor definition start
    //cmd to send to motor
    public static final int MOTOR_CMD_HALT    = 0x00;
    public static final int MOTOR_CMD_WEST_BY_STEP = 0x01;
    public static final int MOTOR_CMD_WEST    = 0x02;
    public static final int MOTOR_CMD_EAST_BY_STEP = 0x03;
    public static final int MOTOR_CMD_EAST    = 0x04;
    public static final int MOTOR_CMD_GOTO    = 0x05;
    public static final int MOTOR_CMD_SAVE    = 0x06;
    public static final int MOTOR_CMD_RECALCULATE = 0x07;
    public static final int MOTOR_CMD_DISABLE_LIMIT   = 0x08;
    public static final int MOTOR_CMD_SET_EAST_LIMIT  = 0x09;
    public static final int MOTOR_CMD_SET_WEST_LIMIT  = 0x0a;
    public static final int MOTOR_CMD_UNKNOWN = -1;
    //Motor definition end
    
    //Antena definition start
    //12V status
    public static final int LNB_12V_OFF   = 0;
    public static final int LNB_12V_ON    = 1;
    public static final int LNB_12V_AUTO  = 2;
    
    //22K state
    public static final int LNB_22K_OFF   = 0;
    public static final int LNB_22K_ON    = 1;
    public static final int LNB_22K_AUTO  = 2;
    
    //LNB power
    public static final int LNB_POWER_OFF  = 0;
    public static final int LNB_POWER_ON   = 1;
    public static final int LNB_POWER_AUTO = 2;
    
    //definition for lnb type
    public static final int LNB_TYPE_CTRL_STD  = 0x00;
    /**
     * 0x70 sets bits 4, 5 and 6 (0x10 | 0x20 | 0x40). It is also the default mLnbType in
     * AntennaInfo.
     */
    public static final int LNB_TYPE_CTRL_RESERVED  = 0x70;
    /**
     * Single-bit flags: POL is 0x10 and 22K is 0x20.
     */
    public static final int LNB_TYPE_CTRL_POL  = (1<<4);
    public static final int LNB_TYPE_CTRL_22K  = (1<<5);
    /**
     * 0x30 has both the POL and 22K bits set, so compare the whole value to detect unicable rather
     * than testing bits.
     */
    public static final int LNB_TYPE_CTRL_UNICABLE = 0x30;

    // POLAR mode.
    public static final int POLAR_MODE_AUTO   = 0;
    public static final int POLAR_MODE_HORIZONTAL   = 1;
    public static final int POLAR_MODE_VERTICAL = 2;
    public static final int POLAR_MODE_OFF      = 3;
  
    //disesqc 1.0 type
    public static final int DISEQC_10_TYPE_DISABLE = 0;
    public static final int DISEQC_10_TYPE_PORT2   = 1;
    public static final int DISEQC_10_TYPE_PORT4   = 2;
    public static final int DISEQC_10_TYPE_PORT8   = 3;
    public static final int DISEQC_10_TYPE_PORT16  = 4;

    //disesqc 2.0 type
    public static final int DISEQC_20_TYPE_SWITCH  = 5; /* DISEQC2.0 switch */
    public static final int DISEQC_TYPE_UNICABLE = 6;   /* unicable */

    //disesqc 1.1 type
    public static final int DISEQC_11_TYPE_DISABLE = 0; /* disable */        
    public static final int DISEQC_11_TYPE_1CASCADE = 1;/* one level 1.1 switch */
    public static final int DISEQC_11_TYPE_2CASCADE = 2;/* two level 1.1 switch */
    public static final int DISEQC_11_TYPE_RESERVED = 3;/* reserved */

    /**
     * Bounds setCfgSatId positions to 0..63 and the count accepted by getCfgAllSatId to 1..64.
     */
    private static final int MAX_SAT_NUMBER    = 64;

    /**
     * Set only by the constructor; the static methods go through StbContext.getInstance(null)
     * instead.
     */
    private StbContext mStbContext = null;

    /**
     * Filled only from a native reply parcel; the field defaults apply when built with the no-arg
     * constructor.
     */
    public static class AntennaInfo {

        public int mId = -1; /* saved antenna id */

        /**
         * Default equals LNB_TYPE_CTRL_RESERVED.
         */
        public byte mLnbType = 0x70; /* lnb control type, see LNB_TYPE_CTRL_* */

        public byte mLnbPwer = 0; /* 12v control for lnb: off/on/auto */

        public byte mPositionType = 0; /* motor type, DISABLE/1.2/usals */

        public int mPosition = 0;

        public int mLnbHigh = 0;

        public int mLnbLow = 0;

        public int mLongitude = 0;

        /**
         * Default equals POLAR_MODE_OFF.
         */
        public byte mPolMode = 0x03; /* polar option for lnb: auto/horiz/vert/off */

        public byte mDiSEqCType = 0; /* diseqc 1.0 */

        public byte mDiSEqCPort = 0; /* diseqc 1.0 port number */

        public byte mDiSEqC11Type = 0; /* diseqc 1.1 type */

        public byte mDiSEqC11Port = 0; /* diseqc 1.1 port = 0/1/2/3 */

        public byte mLnb22KState = 0; /* LNB 22K enable state */

        public byte mLnb12VState = 0; /* LNB 12V enable state */

        public byte mToneburst = 0; /* toneburst */

        public byte mUnicablePos = 0; /* unicable positon */

        public byte mUnicableUserband = 0; /* unicable userband */

        public int mUnicableFrequency = 0; /* unicable frequency */

        public String mName = null;

        public AntennaInfo() {
            
        }

        /**
         * Fields must be read in exactly the order the native side writes them, after the status
         * int. Byte fields arrive as full ints and keep only their low 8 bits, so 200 becomes -56.
         */
        public AntennaInfo (Parcel source) {
            if (DEBUG) {
                Log.d(TAG, "Read AntennaInfo info from parcel:" +
                        source.dataSize() + " pos:" + source.dataPosition());  
            }
            
            mId = source.readInt();
            mLnbType = (byte)source.readInt();
            mLnbPwer = (byte)source.readInt();
            mPositionType = (byte)source.readInt();
            mPosition = source.readInt();
            mLnbHigh = source.readInt();
            mLnbLow = source.readInt();
            mLongitude = source.readInt();
            mPolMode = (byte)source.readInt();
            mDiSEqCType = (byte)source.readInt();
            mDiSEqCPort = (byte)source.readInt();
            mDiSEqC11Type = (byte)source.readInt();
            mDiSEqC11Port = (byte)source.readInt();
            mLnb22KState = (byte)source.readInt();
            mLnb12VState = (byte)source.readInt();
            mToneburst = (byte)source.readInt();
            mUnicablePos = (byte)source.readInt();
            mUnicableUserband = (byte)source.readInt();
            mUnicableFrequency = source.readInt();
            mName = source.readString();

            if (DEBUG) {
                Log.d(TAG, "Read AntennaInfo info:" + this);  
            }
        }

        @Override
        public String toString() { 
            // Position, LNB frequencies and the unicable fields are left out of this text.
            return (" Name=" + mName + " Id=" + mId + 
                    " LnbPwer=" + mLnbPwer + " LnbType=" + mLnbType +
                    " Longitude=" + mLongitude + " PolMode=" + mPolMode + 
                    " DiSEqCType=" + mDiSEqCType + " DiSEqCPort=" + mDiSEqCPort +
                    " DiSEqC11Type=" + mDiSEqC11Type + " DiSEqC11Port=" + mDiSEqC11Port + 
                    " Lnb22KState=" + mLnb22KState + " Lnb12VState=" + mLnb12VState +
                    " Toneburst=" + mToneburst + " }");
         }        
    }

    /**
     * Parcel layout is id, type, status, then name.
     */
    public static class MotorInfo {

        public int mId = -1; /* motor id: 0 for motor1(usually for antenna 1), or 1 for motor2 ... */

        public int mType = MOTOR_TYPE_DISABLE; /* type */

        public int mStatus = MOTOR_STATUS_UNKNOWN; /* status: unknwon */
        
        public String mName = null;

        public MotorInfo() {
            
        }

        public MotorInfo (Parcel source) {
            if (DEBUG) {
                Log.d(TAG, "Read Motor info from parcel:" +
                        source.dataSize() + " pos:" + source.dataPosition());  
            }
            
            mId = source.readInt();
            mType = source.readInt();
            mStatus = source.readInt();
            mName = source.readString();

            if (DEBUG) {
                Log.d(TAG, "Read Motor info:" + this);  
            }
        }


        @Override
        public String toString() { 
            return (" Name=" + mName + " Id=" + mId + " Type=" + mType + 
                    " Status=" + mStatus + " }");
         }        
    }
    
    /**
     * A null context is logged and then rejected with NullPointerException, so an instance never
     * holds null.
     */
    public SatDeviceManager(StbContext stbContext){
        mStbContext = stbContext;
        if(null == mStbContext) {
            Log.w(TAG, "Construct SatDeviceManager with null StbContext");
            throw new NullPointerException("Construct SatDeviceManager with null StbContext");
        }
    }

    //////////Function for motor//////////////////////////////
    /* 
     * @brief: get total motor in system. 
     * @param: none
     * @retval: >=0 means motor count. -1 means failed.
     */
    public static int getMotorCount() {

        // Ids and arguments are unused here, so -1 fills every slot.
        return StbContext.getInstance(null).native_doSatDev(MOTOR_GET_COUNT, -1, -1, -1);
    }

    /* 
     * @brief: get motor information. 
     * @param: [in]motor index.
     * @retval: motor info. null for failed. 
     */
    public static MotorInfo getMotorInfo(int nId) {
        // Negative ids return null without reaching native code.
        if (nId < 0) {
            Log.e(TAG, "getMotorInfo>>>Bad params:" + nId);
            return null;
        }
        
        int ret;
        MotorInfo info = null;
        // Both parcels are recycled on every return path below; keep that true when adding exits.
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        // The tag and method-name strings go first and select the native handler; the arguments
        // follow.
        request.writeString(TAG);
        request.writeString("getMotorInfo");
        request.writeInt(nId);
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        // A non-zero result means the call itself failed, so the reply holds nothing to read.
        if (ret != 0) {
            Log.e(TAG, "Failed to native_invoke getMotorInfo");
            reply.recycle();
            request.recycle();
            return null;
        }
    
        // The first reply int is the handler's status; only 0 is followed by a record.
        ret = reply.readInt();
        if (ret == 0) {
            info = new MotorInfo(reply);
            Log.d(TAG, "getMotorInfo:" + info);  
        } else {
            Log.e(TAG, "getMotorInfo failed by index:" + nId);
        }
    
        reply.recycle();
        request.recycle();
        return info; 
    }
    
    /* 
     * @brief: get motor status. 
     * @param: [in]motor id: 0 for motor1 (usually for antenna 1), or 1 for motor2 ... 
     * @retval: status. -1 means failed.
     */
    public static int getMotorStatus(int nMotor) {
        // The motor id is forwarded unchecked, including negative values.
        return StbContext.getInstance(null).native_doSatDev(MOTOR_GET_STATUS, nMotor, -1, -1);
    }

    /* 
     * @brief: set motor status. 
     * @param: [in]motor id: 0 for motor1 (usually for antenna 1), or 1 for motor2 ... 
     * @param: [in]status
     * @return: SUCC, or ERR
     */
    public static int setMotorStatus(int nMotor, int nStatus) {
        return StbContext.getInstance(null).native_doSatDev(MOTOR_SET_STATUS, nMotor, nStatus, -1);
    }

    /* 
     * @brief: send command to motor. 
     * @param: [in]motor id: 0 for motor1 (usually for antenna 1), or 1 for motor2 ... 
     * @param: [in]command to send
     * @param: [in]command parameter
     * @return: SUCC, or ERR
     */
    public static int sendMotorMessage(int nMotor, int nCmd, int nParm) {
        // nCmd is one of MOTOR_CMD_*; nParm is passed through to native code unchanged.
        return StbContext.getInstance(null).native_doSatDev(MOTOR_SEND_CMD, nMotor, nCmd, nParm);
    }

    /* 
     * @brief: clear motor position. 
     * @param: [in]motor id: 0 for motor1 (usually for antenna 1), or 1 for motor2 ... 
     * @return: SUCC, or ERR
     */
    public static int cleartMotorPosition(int nMotor) {
        return StbContext.getInstance(null).native_doSatDev(MOTOR_CLEAR_POSITION, nMotor, -1, -1);
    }

    //////////Function for antenna//////////////////////////////

    /* 
     * @brief: get total antenna in system. 
     * @param: none
     * @retval: >=0 means antenna count. -1 means failed.
     */
    public static int getAntennaCount() {
        return StbContext.getInstance(null).native_doSatDev(ANTENA_GET_COUNT, -1, -1, -1);
    }

    /* 
     * @brief: get antenna information. 
     * @param: [in]antenna index.
     * @retval: antena info. null for failed. 
     */
    public static AntennaInfo getAntennaInfo(int nId) {
        if (nId < 0) {
            Log.e(TAG, "getAntennaInfo>>>Bad params:" + nId);
            return null;
        }

        int ret;
        AntennaInfo info = null;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeString(TAG);
        request.writeString("getAntennaInfo");
        request.writeInt(nId);
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        if (ret != 0) {
            Log.e(TAG, "Failed to native_invoke getAntennaInfo");
            reply.recycle();
            request.recycle();
            return null;
        }
    
        ret = reply.readInt();
        if (ret == 0) {
            info = new AntennaInfo(reply);
            Log.d(TAG, "getAntennaInfo :" + info);  
        } else {
            Log.e(TAG, "getAntennaInfo failed by index:" + nId);
        }
    
        reply.recycle();
        request.recycle();
        return info;        
    }

     /* 
     * @brief: get current active antenna information. 
     * @param: none
     * @retval: antena info. null for failed. 
     */
    public static AntennaInfo getActiveAntennaInfo() {

        int ret;
        AntennaInfo info = null;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeString(TAG);
        request.writeString("getActiveAntennaInfo");
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        if (ret != 0) {
            Log.e(TAG, "Failed to native_invoke getActiveAntennaInfo");
            reply.recycle();
            request.recycle();
            return null;
        }
    
        ret = reply.readInt();
        if (ret == 0) {
            info = new AntennaInfo(reply);
            Log.d(TAG, "getActiveAntennaInfo :" + info);  
        } else {
            Log.e(TAG, "getActiveAntennaInfo failed");
        }
    
        reply.recycle();
        request.recycle();
        return info;   
    }
    
    /* 
     * @brief: set 22K state. 
     * @param: [in]antena id.
     * @param: [in]22K state, value can be 0/1/2 - LNB_22K_OFF/LNB_22K_ON/LNB_22K_AUTO.
     * @retval: SUCC, or ERR
     */
    public static int setDiseqc22K(int antenaId, int lnb22KValue) {
        // Only 0..2 (LNB_22K_OFF/ON/AUTO) and non-negative ids reach native code; anything else
        // returns -1.
        if(antenaId < 0 || lnb22KValue < 0 || lnb22KValue > 2) {
            Log.e(TAG, "setDiseqc22K>>>Bad param:" + antenaId + " - " + lnb22KValue);
            return -1;
        }

        return StbContext.getInstance(null).native_doSatDev(ANTENA_DISEQC_SET_22K, antenaId, 
                                                                    lnb22KValue, -1);
    }

    /* 
     * @brief: set LNB power. 
     * @param: [in]antena id.
     * @param: [in]power, value can be 0/1/2 - LNB_POWER_OFF/LNB_POWER_ON/LNB_POWER_AUTO.
     * @retval: SUCC, or ERR
     */
    public static int setLnbPower(int antenaId, int lnbPowerValue) {
        // Only 0..2 (LNB_POWER_OFF/ON/AUTO) and non-negative ids reach native code; anything else
        // returns -1.
        if(antenaId < 0 || lnbPowerValue < 0 || lnbPowerValue > 2) {
            Log.e(TAG, "setLnbPower>>>Bad param:" + antenaId + " - " + lnbPowerValue);
            return -1;
        }

        return StbContext.getInstance(null).native_doSatDev(ANTENA_LNB_SET_POWER, antenaId, 
                                                                    lnbPowerValue, -1);
    }

    /* 
     * @brief: set system total satellite number. 
     * @param: [in]satellite number.
     * @retval: SUCC, or ERR
     */
    public static int setCfgSatNumber(int nSatNum) {
        // Zero is accepted; only negative counts are refused.
        if(nSatNum < 0) {
            Log.e(TAG, "setCfgSatNumber>>>Bad param:" + nSatNum);
            return -1;
        }

        // DO_CFG_SAT_NUM serves both directions: a second argument of 1 writes the count given in
        // the last slot, while getCfgSatNumber passes 0 to read.
        return StbContext.getInstance(null).native_doSatDev(DO_CFG_SAT_NUM, -1, 1, nSatNum);
    }

    /* 
     * @brief: get system total satellite number. 
     * @param: none.
     * @retval: >=0 means satellite number. -1 means failed.
     */
    public static int getCfgSatNumber() {
        return StbContext.getInstance(null).native_doSatDev(DO_CFG_SAT_NUM, -1, 0, -1);
    }

    /* 
     * @brief: set satellite id. 
     * @param: [in]position in the satellite table.
     * @param: [in]Id of the satellite.
     * @retval: SUCC, or ERR
     */
    public static int setCfgSatId(int nPos, int nSatId) {
        // Position must be 0..63 and the id must fit in 16 bits: 65535 passes, 65536 returns -1.
        if(nPos < 0 || nPos >= MAX_SAT_NUMBER || nSatId < 0 || nSatId >= 0x10000) {
            Log.e(TAG, "setCfgSatId>>>Bad param:" + nPos + " - " + nSatId);
            return -1;
        }
        
        return StbContext.getInstance(null).native_doSatDev(SET_CFG_SAT_ID, -1, nPos, nSatId);
    }
    
    /* 
     * @brief: get satellite id table. 
     * @param: none
     * @retval: satellite id array. 
     *          if return null for failed.
     */
    public static int[] getCfgAllSatId() {
        // Reply layout is status, count, then count ints.
        int ret;
        int [] satList = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeString(TAG);
        request.writeString("getCfgAllSatId");
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        if (ret != 0) {
            Log.e(TAG, "Failed to native_invoke getCfgAllSatId");
            reply.recycle();
            request.recycle();
            return null;
        }
    
        ret = reply.readInt();
        if (ret == 0) {
            ret = reply.readInt();
            // A count of 0 or above 64 gives null, the same as a failure, so an empty table is
            // indistinguishable from an error.
            if (ret > 0 && ret <= MAX_SAT_NUMBER) {
                int i = 0;
                Log.d(TAG, "getCfgAllSatId :num=" + ret);
                satList = new int[ret];
                for (i = 0; i < ret; i++ ) {
                    satList[i] = reply.readInt();
                }
            } else {
                Log.e(TAG, "getCfgAllSatId :bad count=" + ret);
            }
        } else {
            Log.e(TAG, "getCfgAllSatId failed");
        }
    
        reply.recycle();
        request.recycle();
        return satList; 
    }
}
