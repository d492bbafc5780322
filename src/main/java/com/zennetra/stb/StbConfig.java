/*
 * Wraps a native set-top-box control layer in static Java calls. Each public method checks its
 * arguments, then either passes a private command code and one or two ints to StbContext's
 * native_doSystem, native_doAvConfig or native_doDisplay, or builds a request Parcel for
 * native_invoke. Invoke requests start with TAG and the Java method name, followed by the
 * arguments. The reply's first int is a status, where 0 means success, and the rest is decoded by
 * a nested record class whose parse method or Parcel constructor must read fields in exactly the
 * order the reply carries them. Failures come back as -1 or null, and the public constants are the
 * value sets the validators accept.
 */
package com.zennetra.stb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.dataprovider.databasemanager.SysconfigManager;

/**
 * Groups the value sets accepted by the validators, the nested record classes decoded from native
 * replies, and static methods that forward calls to the native layer through
 * StbContext.getInstance(null).
 */
public class StbConfig
{
	private static final String TAG = "StbConfig";
    /**
     * When true, enables the verbose Log.d lines on success paths. Error logs and a few
     * unconditional Log.d calls are printed regardless. Being static, it is shared by all the
     * nested record classes.
     */
    private static boolean DEBUG = false;      
    private StbContext mStbContext = null;
    /**
     * STB_DTV and STB_ATV are the only two values switchTvSystem forwards; any other flag is
     * rejected with -1 before reaching native_doSystem.
     */
    public static final int STB_ATV = 2;
    public static final int STB_DTV = 1;   
    
    /**
     * Loader type codes. initStb passes its loaderType argument to native_doAvConfig without
     * checking it against this set.
     */
    public static final int LOADER_TYPE_NONE = 0; 
    public static final int LOADER_TYPE_SKYWORTH = 1; 
    public static final int LOADER_TYPE_DTVIA = 2;
    public static final int LOADER_TYPE_IRDETO = 3; 
    
    public static final int SYSTEM_LOADER_OTA_TYPE = 0; 
    public static final int SYSTEM_LOADER_USB_TYPE = 1; 
    public static final int SYSTEM_LOADER_IPNET_TYPE = 2; 
    
    /**
     * setStandbyMode accepts only the inclusive range STB_STANDBY_MODE_FAKE to
     * STB_STANDBY_MODE_REAL, that is 0 or 1.
     */
    public static final int STB_STANDBY_MODE_FAKE = 0;
    public static final int STB_STANDBY_MODE_REAL = 1;

    /**
     * setStandbyStatus range-checks against these three values, 0 through 2, so a new status value
     * must also widen that check.
     */
    public static final int STB_SYS_STATUS_INIT = 0;
    public static final int STB_SYS_STATUS_RUN = 1;
    public static final int STB_SYS_STATUS_STADNBY = 2;
    public static final int BOOT_ENTER_APP_DVB = 0;
    public static final int BOOT_ENTER_APP_LAUNCHER = 1;
    
    
    /**
     * CA system codes, stored in SysConfigData.mCaSysId and WorkingState.mWorkingCaType, both of
     * which start at STB_CA_TYPE_NULL until parsed. STB_CA_TYPE_OTHER sits at 32, apart from the
     * contiguous 0 to 14 run.
     */
    public static final int STB_CA_TYPE_NULL		=	0;
	public static final int STB_CA_TYPE_IRDETO	        =   1;
	public static final int STB_CA_TYPE_QHTF	        =	2;
	public static final int STB_CA_TYPE_CTI		        =	3;
	public static final int STB_CA_TYPE_NDS		        =	4;
	public static final int STB_CA_TYPE_BETACRYPT	    =   5;
	public static final int STB_CA_TYPE_VIACCESS	    =	6;
	public static final int STB_CA_TYPE_SECA		    =	7;
	public static final int STB_CA_TYPE_NAGRA		    =	8;
	public static final int STB_CA_TYPE_CONAX		    =	9;
    
	public static final int STB_CA_TYPE_SMSX          	=	10;
    public static final int STB_CA_TYPE_HTDM           =   11;
	public static final int STB_CA_TYPE_LATENS	        =	12;
	public static final int STB_CA_TYPE_DVN		        =	13;
	public static final int STB_CA_TYPE_COMVENIENT      =   14;
	//Other
	public static final int STB_CA_TYPE_OTHER = 32;
	
    /**
     * Private command codes for native_doSystem. Each set/get pair uses two distinct codes, and
     * the getters pass -1 as the unused argument.
     */
    private static final int CONFIG_SWITCH_TV_SYSTEM      = 4;
    private static final int CONFIG_GET_TV_SYSTEM         = 5;
    // 0:auto; 1~24: eastern 12.0 down to 0.5; 25: GMT 0;
    //             26~49: western 0.5 up to 12.0
    private static final int CONFIG_SYSTEM_SET_TIMEZONE     = 6;
    private static final int CONFIG_SYSTEM_GET_TIMEZONE     = 7;
    private static final int CONFIG_SYSTEM_SET_STANDBY      = 8;
    private static final int CONFIG_SYSTEM_SET_AUTOPOWER    = 9;
    private static final int CONFIG_SYSTEM_SET_AUTOPOWER_DATA = 10;
    private static final int CONFIG_SYSTEM_SET_AUTOZONE     = 11;
    private static final int CONFIG_SYSTEM_GET_AUTOZONE     = 12;
    private static final int CONFIG_SYSTEM_SET_STANDBY_MODE = 13;
    private static final int CONFIG_SYSTEM_GET_STANDBY_MODE = 14;
    /**
     * Codes 1 to 3 are declared after 4 to 14; only the numeric values reach native_doSystem, so
     * declaration order has no effect.
     */
    private static final int CONFIG_SYSTEM_REBOOT           = 1;
    private static final int CONFIG_SYSTEM_SET_TIMESOURCE = 2;
    private static final int CONFIG_SYSTEM_GET_TIMESOURCE = 3;
    /**
     * Time source values. setSystemTimeSource forwards only these three and rejects anything else
     * with -1.
     */
    public static final int SYSTEM_TIME_SOURCE_NONE   = 0;
    public static final int SYSTEM_TIME_SOURCE_TDT    = 1;
    public static final int SYSTEM_TIME_SOURCE_NPT    = 2;

    /**
     * Zone IDs follow the scheme in the comment above. Eastern IDs count down half an hour per
     * step, so TIME_ZONE_GMT_E_8_0 is 25 - 8 * 2 = 9. Western IDs count up, so TIME_ZONE_GMT_W_3_5
     * is 25 + 7 = 32. The two converter methods at the end compute this same mapping
     * arithmetically instead of using the table.
     */
    public static final int TIME_ZONE_AUTO = 0;
    public static final int TIME_ZONE_GMT_E_12_0 = 1;
    public static final int TIME_ZONE_GMT_E_11_5 = 2;
    public static final int TIME_ZONE_GMT_E_11_0 = 3;
    public static final int TIME_ZONE_GMT_E_10_5 = 4;
    public static final int TIME_ZONE_GMT_E_10_0 = 5;
    public static final int TIME_ZONE_GMT_E_9_5 = 6;
    public static final int TIME_ZONE_GMT_E_9_0 = 7;
    public static final int TIME_ZONE_GMT_E_8_5 = 8;
    public static final int TIME_ZONE_GMT_E_8_0 = 9;
    public static final int TIME_ZONE_GMT_E_7_5 = 10;
    public static final int TIME_ZONE_GMT_E_7_0 = 11;
    public static final int TIME_ZONE_GMT_E_6_5 = 12;
    public static final int TIME_ZONE_GMT_E_6_0 = 13;
    public static final int TIME_ZONE_GMT_E_5_5 = 14;
    public static final int TIME_ZONE_GMT_E_5_0 = 15;
    public static final int TIME_ZONE_GMT_E_4_5 = 16;
    public static final int TIME_ZONE_GMT_E_4_0 = 17;
    public static final int TIME_ZONE_GMT_E_3_5 = 18;
    public static final int TIME_ZONE_GMT_E_3_0 = 19;
    public static final int TIME_ZONE_GMT_E_2_5 = 20;
    public static final int TIME_ZONE_GMT_E_2_0 = 21;
    public static final int TIME_ZONE_GMT_E_1_5 = 22;
    public static final int TIME_ZONE_GMT_E_1_0 = 23;
    public static final int TIME_ZONE_GMT_E_0_5 = 24;
    public static final int TIME_ZONE_GMT_0 = 25;
    public static final int TIME_ZONE_GMT_W_0_5 = 26;
    public static final int TIME_ZONE_GMT_W_1_0 = 27;
    public static final int TIME_ZONE_GMT_W_1_5 = 28;
    public static final int TIME_ZONE_GMT_W_2_0 = 29;
    public static final int TIME_ZONE_GMT_W_2_5 = 30;
    public static final int TIME_ZONE_GMT_W_3_0 = 31;
    public static final int TIME_ZONE_GMT_W_3_5 = 32;
    public static final int TIME_ZONE_GMT_W_4_0 = 33;
    public static final int TIME_ZONE_GMT_W_4_5 = 34;
    public static final int TIME_ZONE_GMT_W_5_0 = 35;
    public static final int TIME_ZONE_GMT_W_5_5 = 36;
    public static final int TIME_ZONE_GMT_W_6_0 = 37;
    public static final int TIME_ZONE_GMT_W_6_5 = 38;
    public static final int TIME_ZONE_GMT_W_7_0 = 39;
    public static final int TIME_ZONE_GMT_W_7_5 = 40;
    public static final int TIME_ZONE_GMT_W_8_0 = 41;
    public static final int TIME_ZONE_GMT_W_8_5 = 42;
    public static final int TIME_ZONE_GMT_W_9_0 = 43;
    public static final int TIME_ZONE_GMT_W_9_5 = 44;
    public static final int TIME_ZONE_GMT_W_10_0 = 45;
    public static final int TIME_ZONE_GMT_W_10_5 = 46;
    public static final int TIME_ZONE_GMT_W_11_0 = 47;
    public static final int TIME_ZONE_GMT_W_11_5 = 48;
    public static final int TIME_ZONE_GMT_W_12_0 = 49;
    /**
     * Exclusive upper bound: setSystemTimeZone and both converters treat any ID at or above 50 as
     * invalid.
     */
    public static final int TIME_ZONE_MAX = 50;

    /**
     * Player type codes reported in WorkingState.mWorkingPlayerType and
     * WorkingPlayerInfo.mPlayerType. Both fields start at 0, the NULL type, before parsing.
     */
    public static final int STB_PLAYER_TYPE_NULL = 0;
    public static final int STB_PLAYER_TYPE_LIVE = 1;
    public static final int STB_PLAYER_TYPE_FILE = 2;
    public static final int STB_PLAYER_TYPE_IPDATA = 3;

    /**
     * Stores the given context. The static methods below work without any instance being created.
     */
    public StbConfig(StbContext stbContext)
    {
        mStbContext = stbContext;
    }

    /**
     * Mirror of the native configuration record fetched by getConfigData and sent back by
     * setConfigData. parse and writeToParcel walk the fields in the same fixed order. Adding,
     * removing or reordering a field must change both methods and the producer of the reply
     * together; otherwise every later field is read from the wrong offset.
     */
    static public class SysConfigData
    {	
        /*
             * 升级、国家标识、策略标识前缀，例如：”RERASDGF"
             */
            private String mFilenamePrefix = null; 
            public String mAutoUpdateFilenamePrefix = null;
            /**
             * Sequence and region start at -1. They keep that value if parse is never called or if
             * it fails its size check, since that check returns before any read.
             */
            public long mStbSquenceId = -1;
            public int mRegionId = -1;
            public int mHwVer = 0;
            public int mHwsubVer = 0;
            public int mUserId = 0;
            public int mCaSysId = STB_CA_TYPE_NULL;
            public int mFailedCnt = 0;
        	public int mManufactureCode = 0;
            public int mSoftVer = 0;
            private byte mLoaderVodeoModel = 0; // 0=4:3 PS/5=4:3 LB/6=16:9/	
            private byte mInvertFlag = 0; // orignal:  /*hw config bit */                                      
                                        /*bit0--used for 80spi flash type.*/                                    
                                        /*bit1--used for new pip diseqc controller(only for 2056/2086.)*/       
                                        /*bit2--used for ethernet phy (0:common, 1:phy bcm 89810).*/            
                                        /*bit3~bit7--reserved.*/                                                
           public byte mFlashType = 0;  //  0 - nand/ 1 - spi 25L18/ 2 - spi 25L32
           public byte mOtaType = 0;   // 0-NO OTA 1~2 DVBS/S2ID
           /**
            * The fixed lengths 6 and 40 matter. Parcel.readByteArray(byte[]) fills an existing
            * array only when the stored length equals the array's length exactly, and throws
            * otherwise.
            */
           public byte[] mMac = new byte[6];
     		  public byte[] mStbId = new byte[40];
     		public String	mUsbUpdateName = null;
     	private byte mLoaderHdVideoModel = 0;  //(mode<<4)|outType high4:mode o-Auto/1-720p60/2-1080i50/3-1080i60/4-1080p50/5-1080p60;low4:hdmi out type 0-rgb/2-yuvp/3-yuvi/5-CVBS/6-SVIDEO 
     	private byte mLoaderSdVideoModel = 0; //  0=rgb/yuvi/4=yuvp/5=cvbs/6=svideo/7=SCART_CVBS/9=SCART_RGB
     	private byte mLoaderHdVideoOut = 0;  // 0=OFF/ 1=VGA/ 2=COMPONENT/ 3=COMPOSISE/ 4=SVIDEO/8=DVI
     	private byte  mVideoOutFlag = 0;
     public	int mHwconfigVer = 0;
     public	int mReserve = 0;
     /**
      * Unlike the fixed arrays, this one is sized at parse time from the length the reply carries.
      * It therefore stays null until parse reaches the end.
      */
     public byte[] mReservedData = null;
           
    	 /**
    	  * Returns -1 without reading anything when fewer than 156 bytes remain after the current
    	  * position. Otherwise it reads every field in sequence and returns 0. Callers must
    	  * position the Parcel just past the status int first, as getConfigData does.
    	  */
    	 public int parse(Parcel source)
    	   {
    	       /*
    	        * some unsigned data type in linux ,when use parcel to read/write,
    	        * will be regarded as char!  we can change them to short(Int)
    	        */
    	   	    int nSize;
    	   	    
    		    // The threshold is measured from dataPosition, not from the start, so the bytes
    		    // already consumed by the status int do not count toward it.
    		    if ((source.dataSize() - source.dataPosition()) < 156)
    		    {
                    Log.e(TAG, "Bad source data:" + source.dataSize());
                    return -1;
    	        }
                
    		    if (DEBUG)
    		    {
                   Log.d(TAG, "Read configdata from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
    		    }
                
              	// The three strings come first, in this order, ahead of all numeric fields. Each
              	// Parcel string carries its own length, so they need no fixed size.
              	mFilenamePrefix = source.readString();
              	mAutoUpdateFilenamePrefix = source.readString();
              	mUsbUpdateName = source.readString();
    		    // One long, then ten ints from mRegionId through mReserve, in the order listed.
    		    mStbSquenceId = source.readLong();
    		    mRegionId = source.readInt();
    		    mHwVer = source.readInt();
    		    mHwsubVer = source.readInt();
    		    mUserId = source.readInt();
    		    mCaSysId = source.readInt();
    		    mFailedCnt = source.readInt();
    		    mManufactureCode = source.readInt();
    		    mSoftVer = source.readInt();
    		    mHwconfigVer = source.readInt();
    		    mReserve = source.readInt();
    		    // The next eight values travel as full ints and are narrowed to byte, keeping only
    		    // the low 8 bits. A sent value of 200 (0xC8) is stored as -56. writeToParcel
    		    // widens it back to the int -56, whose low byte is again 0xC8.
    		    mLoaderVodeoModel = (byte) source.readInt();
    		    mInvertFlag = (byte) source.readInt();
    		    mFlashType =  (byte) source.readInt();
    		    mOtaType =  (byte) source.readInt();
    		    mLoaderHdVideoModel =  (byte)source.readInt();
    		    mLoaderSdVideoModel =  (byte) source.readInt();
    		    mLoaderHdVideoOut =  (byte)source.readInt();
    		    mVideoOutFlag =  (byte)source.readInt();
    		    // These two reads need mMac and mStbId to still be 6 and 40 bytes long. A caller
    		    // that replaced either with an array of another length makes the read throw.
    		    source.readByteArray(mMac);
    		    source.readByteArray(mStbId);
    		    // peek the array length, then rewind so readByteArray sees it again
    		    int pos = source.dataPosition();
    		    nSize  = source.readInt();
    		    // For example, a stored length of 16 allocates 16 bytes. Rewinding to pos then
    		    // lets readByteArray consume that length int and the 16 bytes, leaving the
    		    // position just past the array.
    		    mReservedData  = new byte[nSize]; 
    		    source.setDataPosition(pos);
    		    source.readByteArray(mReservedData);
           
    		  return 0;
    	   }
           
           /**
            * Serialises the record for setConfigData's request in the same order parse reads it.
            * The parameter named source is the Parcel being written. It always returns 0 and never
            * checks the Parcel's size.
            */
           public int writeToParcel(Parcel source)
    	   {
    	       /*
    	        * some unsigned data type in linux ,when use parcel to read/write,
    	        * will be regarded as char!  we can change them to short(Int)
    	        */
    	       if (DEBUG)
    	       {
                  Log.d(TAG, "To Write configdata from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
    	       }
               
               // Null strings are replaced by empty strings, so none of the three string slots is
               // written as a null string.
               if (mFilenamePrefix != null) 
               {
                   source.writeString(mFilenamePrefix);
               }
               else
               {
                   String s = new String("");
                   source.writeString(s);
               }
               
               if (mAutoUpdateFilenamePrefix != null) 
               {
                   source.writeString(mAutoUpdateFilenamePrefix);
               }
               else
               {
                   String s = new String("");
                   source.writeString(s);
               }
               
               if (mUsbUpdateName != null) 
               {
                   source.writeString(mUsbUpdateName);
               }
               else
               {
                   String s = new String("");
                   source.writeString(s);
               }

               // Numeric fields follow in parse's order: one long, ten ints, then the eight byte
               // fields.
               source.writeLong(mStbSquenceId);
               source.writeInt(mRegionId );
               source.writeInt(mHwVer);  
               source.writeInt(mHwsubVer);
               source.writeInt(mUserId);   
               source.writeInt(mCaSysId);
               source.writeInt(mFailedCnt);
      	       source.writeInt(mManufactureCode);
               source.writeInt(mSoftVer);
      	       source.writeInt(mHwconfigVer);
      		   source.writeInt(mReserve);
      		   // Byte fields are widened with sign extension, so (byte)0xC8 goes out as -56. Any
      		   // reader that keeps the low 8 bits recovers 200.
      		   source.writeInt(mLoaderVodeoModel);
      		   source.writeInt(mInvertFlag);
      		   source.writeInt(mFlashType);
      		   source.writeInt(mOtaType);
      		   source.writeInt(mLoaderHdVideoModel);
      		   source.writeInt(mLoaderSdVideoModel);
      		   source.writeInt(mLoaderHdVideoOut);
      		   source.writeInt(mVideoOutFlag);
      		   source.writeByteArray(mMac);
      		   source.writeByteArray(mStbId);
      		   // The reserved array is written with its own length prefix. That prefix is exactly
      		   // the int parse peeks at before allocating mReservedData.
      		   source.writeByteArray(mReservedData);
    			if (DEBUG)
    			{
                   Log.d(TAG, "OK Write configdata from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
    			}
    		  return 0;
    	   }
            
           /**
            * Diagnostic text for logs. It covers the identity, version and type fields. Among
            * others, it leaves out the failure count, the loader video settings, the MAC, the STB
            * ID, the USB update name and the reserved bytes.
            */
           public String toString()
           {
               StringBuilder b = new StringBuilder();
               
               b.append(" FilenamePrefix=");
               b.append(mFilenamePrefix);
               b.append(" AutoUpdateFilenamePrefix=");
               b.append(mAutoUpdateFilenamePrefix);
               b.append(" StbSquenceId=");
               b.append(mStbSquenceId);
               b.append(" RegionId=");
               b.append(mRegionId);
               b.append(" HwVer=");
               b.append(mHwVer);
               b.append(" HwsubVer=");
               b.append(mHwsubVer);
               b.append(" UserId=");
               b.append(mUserId);
               b.append(" CaSysId=");
               b.append(mCaSysId);
               b.append(" ManufactureCode=");
               b.append(mManufactureCode);
               b.append(" SoftVer=");
               b.append(mSoftVer);
               b.append(" FlashType=");
               b.append(mFlashType);
               b.append(" OtaType=");
               b.append(mOtaType);
               b.append(" }");
               
               return b.toString();
           }
    };
 
    /**
     * One audio capability entry of an EDID reply. The Parcel constructor consumes exactly five
     * ints, 20 bytes, in field order, so HdmiEdidInfo can read a run of entries back to back.
     */
    static public class HdmiAudioInfoItem 
    {
    		/* audio decode caps */
    		public int mAudioType = 0;
    		/* AudioType union = AUD_AC3/AUD_MPEG/AUD_MP3 */
    		public int mMaxBitrate = 0;
    		public int mSamplerateFlag = 0;
    		public int mBitwidthFlag = 0;
    		public int mMaxChannelNum = 0;
    		public HdmiAudioInfoItem()
    		{
    		}
    	       
        	public HdmiAudioInfoItem(Parcel source)
        	{
        		mAudioType = source.readInt();
        		mMaxBitrate = source.readInt(); 
        		mSamplerateFlag = source.readInt(); 
        		mBitwidthFlag = source.readInt(); 
        		mMaxChannelNum = source.readInt(); 
        	}
    };
            
    /**
     * Sink capabilities decoded by getHdmiEdidInfo. The no-argument constructor fills -1 and the
     * text Unknown. The Parcel constructor reads a fixed header and then two count-prefixed lists.
     */
    public static class HdmiEdidInfo
    {
            /* eisa IDof manufacturer */
            public String mManufactureName = null;   
            /* product code */
            public int mProductCode = 0;  
            public long mSerialNumber = 0;
            public int mWeekOfManufacture = 0;
            public int mYearOfManufacture = 0;
            /* edid version number */
            public int mEdidVersion = 0;
            /* edid version sequence code */
            public int mRevision = 0;
           
            /* support video format list... */
            public int[] mSupportVideoFmt = null;
            
            public HdmiAudioInfoItem[] mSupportAudioInfo = null;
        
            public HdmiEdidInfo()
            {
                mManufactureName = new String("Unknown");
                mProductCode = -1;
                mSerialNumber = -1;
                mWeekOfManufacture = -1;
                mYearOfManufacture = -1;
                mEdidVersion = -1;
                mRevision = -1;
                mSupportVideoFmt = null;
                mSupportAudioInfo= null;
            }

    	      /**
    	       * Reads, in order: the manufacturer string, product code, a long serial number,
    	       * week, year, version and revision, then the video format list and the audio list.
    	       * Nothing in the stream marks field boundaries, so this order must match the reply
    	       * layout exactly.
    	       */
    	      public HdmiEdidInfo(Parcel source)
    	      {	
                int i, count;
    	          
                mManufactureName = source.readString();
                mProductCode = source.readInt();
                mSerialNumber = source.readLong();
                mWeekOfManufacture = source.readInt();
                mYearOfManufacture = source.readInt();
                mEdidVersion = source.readInt();
                mRevision = source.readInt();
              
                // A count of zero or less leaves mSupportVideoFmt null rather than an empty array,
                // so readers such as toString must test for null.
                count = source.readInt();
                
                if (count > 0)
                {
                    mSupportVideoFmt = new int[count];
                    
                    for (i=0; i<count; i++)
                    {
                        mSupportVideoFmt[i] = source.readInt();
                    }
                }
                else
                {
                    mSupportVideoFmt = null;
                }

                // Audio entries follow the same convention. A count of 3 consumes 3 × 5 = 15 ints
                // through HdmiAudioInfoItem's constructor; 0 or a negative count leaves the array
                // null.
                count = source.readInt();
                if (count > 0)
                {                    
                    mSupportAudioInfo = new HdmiAudioInfoItem[count];
                    for (i=0; i<count; i++)
                    {
                        mSupportAudioInfo[i] = new HdmiAudioInfoItem(source);
                    }
                }
                else
                {
                    mSupportAudioInfo = null;
                }
    	        
            }
        
    	      /**
    	       * Lists the header fields and every supported video format code, or a fixed marker
    	       * when the list is null. Audio entries are not printed.
    	       */
    	      public String toString()
    	      {
                StringBuilder b = new StringBuilder();
                int i;
                
                b.append(" ManufactureName=");
                b.append(mManufactureName);
                b.append(" ProductCode=");
                b.append(mProductCode);
                b.append(" SerialNumber=");
                b.append(mSerialNumber);
                b.append(" WeekOfManufacture=");
                b.append(mWeekOfManufacture);
                b.append(" YearOfManufacture=");
                b.append(mYearOfManufacture);
                b.append(" EdidVersion=");
                b.append(mEdidVersion);
                b.append(" Revision=");
                b.append(mRevision);
                if (mSupportVideoFmt != null)
                {
                    b.append(" *** Support format : ");
                    for (i=0; i<mSupportVideoFmt.length; i++)
                    {
                        b.append(" +++Support format:");
                        b.append(mSupportVideoFmt[i]);
                    }
                }
                else
                {
                    b.append(" *** No format to support*** ");
                }
                b.append(" }");
                
                return b.toString();
    	      }
    };
 
    /**
     * Cable modem status snapshot returned by getCableModemInfo: ten ints in field order followed
     * by a six-byte MAC array.
     */
    public static class CableModemInfo
    {	
        public int cmstatus = 0;
        public int ds_chid = 0;
        public int us_chid = 0;
        public int ds_fre = 0;
        public int us_fre = 0;
        public int ds_mod = 0;
        public int us_mod = 0;
        public int ds_power = 0;
        public int us_power = 0;
        public int ds_snr = 0;
        public byte[] mMac = new byte[6];
        
        /**
         * Has no remaining-size check. It logs on every call regardless of DEBUG and returns 0
         * after reading.
         */
        public int parse(Parcel source)
        {
            /*
                 * some unsigned data type in linux ,when use parcel to read/write,
                 * will be regarded as char!  we can change them to short(Int)
                 */
    		int count =  source.dataSize();
	        
            Log.d(TAG, "Read CableModemInfo from parcel:" + count + " pos:" + source.dataPosition());
            cmstatus = source.readInt();
            ds_chid = source.readInt();
            us_chid = source.readInt();
            ds_fre = source.readInt();
            us_fre = source.readInt();
            ds_mod = source.readInt();
            us_mod = source.readInt();
            ds_power = source.readInt();
            us_power = source.readInt();
            ds_snr = source.readInt();
            // Needs mMac to still be six bytes long, because readByteArray into an existing array
            // requires the stored length to match.
            source.readByteArray(mMac);
            return 0;
        }
    	
        public String toString()
        {   
            StringBuilder b = new StringBuilder();

            b.append(" ds_chid=");
            b.append(ds_chid);
            b.append(" us_chid=");
            b.append(us_chid);            
            b.append(" ds_fre=");
            b.append(ds_fre);
            b.append(" us_fre=");
            b.append(us_fre);           
            b.append(" ds_mod=");
            b.append(ds_mod);
            b.append(" us_mod=");
            b.append(us_mod);           
            b.append(" ds_power=");
            b.append(ds_power);
            b.append(" us_power=");
            b.append(us_power);           
            b.append(" ds_snr=");
            b.append(ds_snr);
            b.append(" strMac=");
            // Arrays.toString prints the MAC bytes as signed decimals, so 0xAC shows as -84.
            // cmstatus is not included in this text.
            b.append(java.util.Arrays.toString(mMac));
            b.append(" }");
            
            return b.toString();
       }    	   
    };
    
    /**
     * Per-display output capabilities: six ints of interface masks and minimum window sizes,
     * followed by one support flag per display format ID.
     */
    static public class DispCapability
    {
    	        public int mOutputIf = 0;
    	        public int mAudioOutputIf = 0;
    	        public int mMinInputWinH = 0;
    	        public int mMinInputWinW = 0;
    	        public int mMinOutputWinH = 0;
    	        public int mMinOutputWinW = 0;
    	        /**
    	         * 29 entries, one per DISPLAY_FORMAT_* value from 0 to 28. parse loops to
    	         * DISPLAY_FORMAT_NUMS, so that constant and this array length must stay equal.
    	         */
    	        public int[] mDispFormatSupport = new int[29];
    	        
    	        /**
    	         * Consumes 6 + 29 = 35 ints and returns 0. AvCapabilityInfo.parse calls it twice
    	         * in a row, so this count must match the reply layout exactly or the second
    	         * display record is misread.
    	         */
    	        public int parse(Parcel source)
    	        {
              mOutputIf = source.readInt();
              mAudioOutputIf = source.readInt(); 
              mMinInputWinH = source.readInt(); 
              mMinInputWinW = source.readInt(); 
              mMinOutputWinH = source.readInt(); 
              mMinOutputWinW = source.readInt(); 
              // Logs unconditionally, marking the position where the format flags begin in the
              // reply.
              Log.d(TAG, "Read FMT pos=" + source.dataPosition());
              for (int n=0; n<DISPLAY_FORMAT_NUMS; n++)
			  {
             		 	mDispFormatSupport[n] = source.readInt(); 
			  }
            				
		return 0;
	}
	
	/**
	 * Prints the six scalar fields, then the names of the formats whose flag is nonzero.
	 */
	public String toString()
    {   
        StringBuilder b = new StringBuilder();

        b.append(" OutputIf=");
        b.append(mOutputIf);
        b.append(" AudioOutputIf=");
        b.append(mAudioOutputIf);
        b.append(" MinInputWinH=");
        b.append(mMinInputWinH);
        b.append(" MinInputWinW=");
        b.append(mMinInputWinW);
        b.append(" MinOutputWinH=");
        b.append(mMinOutputWinH);
        b.append(" MinOutputWinW=");
        b.append(mMinOutputWinW);           
    	        
    	// Names are indexed by display format ID, in the same order as the DISPLAY_FORMAT_*
    	// constants. For example fmtId[8] is FMT_HD_720P_50HZ, matching
    	// DISPLAY_FORMAT_HD_720P_50HZ = 8.
    	String[] fmtId =
    	    {
        	"FMT_AUTO",
            "FMT_PAL",
            "FMT_NTSC",
            "FMT_PALN",
            "FMT_PALM",
            "FMT_SECAM",
            "FMT_480P_60HZ",
            "FMT_576P_50HZ ",
            
            "FMT_HD_720P_50HZ",
            "FMT_HD_720P_60HZ",
            "FMT_HD_1080I_50HZ",
            "FMT_HD_1080I_60HZ",
            "FMT_HD_1080P_24HZ",
            "FMT_HD_1080P_25HZ",
            "FMT_HD_1080P_30HZ",
            "FMT_HD_1080P_50HZ",
            "FMT_HD_1080P_60HZ",
            
            "FMT_HD_3840X2160_23_976HZ",
            "FMT_HD_3840X2160_24HZ",
            "FMT_HD_3840X2160_25HZ",
            "FMT_HD_3840X2160_29_97HZ",
            "FMT_HD_3840X2160_30HZ",
            "FMT_HD_3840X2160_50HZ",
            "FMT_HD_3840X2160_60HZ",
            
            "FMT_HD_4096X2160_24HZ",
            "FMT_HD_4096X2160_25HZ",
            "FMT_HD_4096X2160_30HZ",
            "FMT_HD_4096X2160_50HZ",
            "FMT_HD_4096X2160_60HZ"
    	    };
    	        b.append(" Support FMT:");
    	        for (int n=0; n<DISPLAY_FORMAT_NUMS; n++)
    	        {
    	           // Each nonzero flag appends the format name followed by a comma. Flags set at 1
    	           // and 8 give FMT_PAL,FMT_HD_720P_50HZ, with a trailing comma.
    	           if (mDispFormatSupport[n] != 0)
    	           {
                        b.append(fmtId[n] + ",");
    	           }
    	        }
            return b.toString();
       }    	   
    };        
    
    /**
     * Capabilities of one decoder: an inject data type, a still-picture flag, and three 17-slot
     * support tables for audio decode, audio bypass and video decode.
     */
    static public class DecodeCapability
    {
        public int mInjectDataType = 0;
        /**
         * Sent as an int; parse treats any nonzero value as capable.
         */
        public boolean mStillPictureCapable = false;

        /**
         * The 17-slot length matches the 17 names in toString's audStr and ss tables, and parse
         * fills exactly 17 slots per table.
         */
        public int[] mAudioDecodeSupport = new int[17];
        public int[] mAudioBypassSupport = new int[17];
        
        public int[] mVideoDecodeSupport = new int[17];
          
        
        /**
         * Consumes 2 + 3 × 17 = 53 ints: inject type, still flag, then the audio decode, audio
         * bypass and video decode tables in that order. Returns 0.
         */
        public int parse(Parcel source)
        {
           // n first holds the still-picture int and is then reused as the loop index.
           int n = 0;
	 mInjectDataType = source.readInt();
         n = source.readInt();
         if (n == 0)
           mStillPictureCapable = false;
         else
           mStillPictureCapable = true;
         
         for (n=0; n<17; n++)
			 {
             mAudioDecodeSupport[n] = source.readInt(); 
         }
         for (n=0; n<17; n++)
			 {
             mAudioBypassSupport[n] = source.readInt(); 
         }
         
         for (n=0; n<17; n++)
             {  	
             mVideoDecodeSupport[n] = source.readInt(); 
         	}
                 
           return 0;
       }
           
       /**
        * Prints the two scalars, then the names of the nonzero slots in each table. audStr serves
        * both audio tables and ss the video table.
        */
       public String toString()
       {	
           StringBuilder b = new StringBuilder();
	 int n=0;
   	        b.append(" InjectDataType=");
               b.append(mInjectDataType);
   	        b.append(" StillPictureCapable=");
               b.append(mStillPictureCapable);

   	       	// Audio names indexed by slot, shared by the decode and bypass listings below.
   	       	String[] audStr =
   	       	    {
   	       	    "AUD_NONE",
               "AUD_MPEG",
               "AUD_MPEG",
               "AUD_MP3",
               "AUD_AAC",
               "AUD_AAC_PLUS",
               "AUD_AC3",
               "AUD_AC3_PLUS",
               "AUD_DTS",
               "AUD_LPCM_BLURAY",
               "AUD_PCM",
               "AUD_WMA_STD",
               "AUD_WMA_PRO",
               "AUD_DRA",
               "AUD_COOK",
               "AUD_AVS",
               "AUD_WAVE"
   	       	    };
   	        
   	        // Video names indexed by slot; the last slot, 16, is labelled HEVC.
   	        String[] ss =
   	       	    {
   	       	    	"VID_NONE",
                   "VID_MPEG1",
                   "VID_MPEG2",
                   "VID_MPEG4",
                   "VID_H263",
                   "VID_H264",
                   "VID_VC1",
                   "VID_VC1_SM",
                   "VID_DIVX_31",
                   "VID_AVS",
                   "VID_VP6",
                   "VID_VP6F",
                   "VID_RV40",
                   "VID_MJPEG",
                   "VID_SORENSON",
                   "VID_RAW",
		      "HEVC"
   	       	    };
   	        b.append(" Audio decode support :");
   	        for (n=0; n<17; n++)
   	        {
   	           if (mAudioDecodeSupport[n] != 0)
   	           {
                   b.append(audStr[n] + ",");
   	           }
   	        }
   	        
   	        b.append(" Audio decode bypass support :");
   	        for (n=0; n<17; n++)
   	        {
   	           if (mAudioBypassSupport[n] != 0)
   	           {
                   b.append(audStr[n] + ",");
   	           }
   	        }
           
   	        b.append(" Video decode support :");
   	        for (n=0; n<17; n++)
   	        {
   	           if (mVideoDecodeSupport[n] != 0)
   	           {
                   b.append(ss[n] + ",");
   	           }
   	        }

           return b.toString();
      }    	   
    };  
    
    
    /**
     * All audio/video capabilities from getAVCapability: two bitmasks, followed by twelve decoder
     * records and two display records decoded in that fixed order.
     */
    static public class AvCapabilityInfo
    {
    	        /**
    	         * Bit mask of present decoders. toString tests bits 1, 2 and 4 to choose which of
    	         * entries 0 to 2 to print.
    	         */
    	        public int mDecoderSupport = 0;
    	        /*  0x0001 main decoder;
    	                 0x0002  aux decoder;
    	                 0x0004 + index  --> 2  more  decoder ;
    	                 */
    	        public int mChannel = 0;
    	        /*
    	                 0x00001 ;  //hd
    	                 0x00002; //sd
    	                 */
    	                 
    	        public DecodeCapability[] mDecoderCapInfo = new DecodeCapability[12];
    	        
    	        /**
    	         * Slot 0 is the one getAudioOutputCapability and getVideoOutputCapability read.
    	         * toString prints slot 0 under bit 1 of mChannel and slot 1 under bit 2.
    	         */
    	        public DispCapability[] mDisplayCapInfo = new DispCapability[2];  
    	        /**
    	         * Reads the two masks, then always twelve DecodeCapability and two DispCapability
    	         * records regardless of the masks, creating fresh objects on each call. That is 2
    	         * + 12 × 53 + 2 × 35 = 708 ints in all. It returns 0 and does not inspect the
    	         * nested parse results.
    	         */
    	        public int parse(Parcel source)
    	        {
    	        	   int n = 0;
    	        	   Log.d(TAG, "Read AvCapabilityInfo from parcel: pos=" + 
                       source.dataPosition() + " -->" + source.dataSize());
    	        	   
                     mDecoderSupport = source.readInt();
                     
                     mChannel = source.readInt();
                     for (n=0; n<12; n++)
                     {
                         mDecoderCapInfo[n] = new DecodeCapability();
                         mDecoderCapInfo[n].parse(source);
                     }
                     for (n=0; n<2; n++)
                     {
                          mDisplayCapInfo[n] = new DispCapability();
                          mDisplayCapInfo[n].parse(source);
                     }  
                 
            return 0;
       }
       
       
    /**
     * Prints the masks plus only those decoders 0 to 2 and displays 0 to 1 whose bits are set. For
     * example, mDecoderSupport 3 and mChannel 1 print the main and aux decoders and the HD
     * display.
     */
    public String toString()
    {   
        StringBuilder b = new StringBuilder();

        b.append(" DecoderSupport=");
        b.append(mDecoderSupport);
        b.append(" Channel=");
        b.append(mChannel);
        
        if ((mDecoderSupport & 1) != 0)
        {
            b.append(" MAIN Decoder:");
            b.append(mDecoderCapInfo[0]);    	       	           
        }
        if ((mDecoderSupport & 2) != 0)
        {
            b.append(" AUX Decoder:");
            b.append(mDecoderCapInfo[1]);    	       	           
        }
        if ((mDecoderSupport & 4) != 0)
        {
            b.append(" 2 Decoder:");
            b.append(mDecoderCapInfo[2]);    	       	           
        }
        if ((mChannel & 1) != 0)
        {
            b.append(" HD DISP:");
            b.append(mDisplayCapInfo[0]);    	       	           
        }
        if ((mChannel & 2) != 0)
        {
            b.append(" SD DISP:");
            b.append(mDisplayCapInfo[1]);    	       	           
        }
        
         return b.toString();
    }    	   
    };;           
     
    /**
     * Loader configuration from readLoaderCfgInfo: five ints, then two 16-byte address arrays.
     */
    static public class LoaderCfgInfo
    {
          /*
               * some unsigned data type in linux ,when use parcel to read/write,
               * will be regarded as char!  we can change them to short(Int)
               */
        public int mLoaderType = 0;   // loader type: 1--skyworth 2--driect 3--irdeto
        public int mLoaderVersion = 0; // loader version
        public int mLoaderLan = 0;     // loader languages 0--chinese 1--englist
        public int mLoaderMode = 0;   // 0--check State; 6--ota; 5 usb; 3 IP; 1--close
        public int mKeyMode = 0;     // 0 key off 1--key on
        /**
         * Both arrays must stay 16 bytes long for readByteArray to accept the stored data.
         */
        public byte[] mMainAddr = new byte[16];     // group addr only 1
        public byte[] mFrontAddr = new byte[16];    // group addr only 1
           
     
        /**
         * Returns -1 without reading when fewer than 42 bytes remain after the current position.
         * Otherwise it reads in field order and returns 0.
         */
        public int parse(Parcel source)
        {
    	        int count = source.dataSize();
    	        
            if ((count - source.dataPosition()) < 42)
            {
               Log.e(TAG, "LoaderCfgInfo>>>Bad source data:" + count);
               return -1;
            }
                
    	    if (DEBUG)
    	    {
                    Log.d(TAG, "Read LoaderCfgInfo from parcel:" + count + " pos:" + source.dataPosition());
           }
    	      
            mLoaderType = source.readInt();
            mLoaderVersion = source.readInt();
            mLoaderLan = source.readInt();
            mLoaderMode = source.readInt();
            mKeyMode = source.readInt();
            source.readByteArray(mMainAddr);
            source.readByteArray(mFrontAddr);
                       
            return 0;
        }
        
        /**
         * Prints the five ints only; the address arrays are left out.
         */
        public String toString()
        {
            StringBuilder b = new StringBuilder();

            b.append(" LoaderType=");
            b.append(mLoaderType);
            b.append(" LoaderVersion=");
            b.append(mLoaderVersion);
            b.append(" LoaderLan=");
            b.append(mLoaderLan);
            b.append(" LoaderMode=");
            b.append(mLoaderMode);
            b.append(" KeyMode=");
            b.append(mKeyMode);
            b.append(" }");
            return b.toString();
       }    	   
    };            
    /**
     * Private command codes for native_doAvConfig(code, arg1, arg2). Several operations reuse one
     * code and separate set from get by arg1 or by a sub-command, so not every pair below has two
     * distinct codes.
     */
    private static final int AVCONFIG_SET_AUDIO_OUTPUT_MODE   = 1;
    
    private static final int AVCONFIG_GET_AUDIO_OUTPUT_MODE   = 2;
    
    /* swthch H/S/HD  , spdif/i2s */
    private static final int AVCONFIG_SET_SPDIF_OP_MODE       = 3;
    
    private static final int AVCONFIG_GET_SPDIF_OP_MODE       = 4;
    
    private static final int AVCONFIG_SET_VIDEO_ASPECT_RATIO  = 5;
    
    private static final int AVCONFIG_GET_VIDEO_ASPECT_RATIO  = 6;
    
    private static final int AVCONFIG_SET_VIDEO_ASPECT_MODE   = 7;
    
    private static final int AVCONFIG_GET_VIDEO_ASPECT_MODE   = 8;
    
    private static final int AVCONFIG_SET_DISPLAY_FORAMT      = 9;
    
    private static final int AVCONFIG_GET_DISPLAY_FORAMT      = 10;
    
    private static final int AVCONFIG_SET_DISPLAY_BRIGHT      = 11;
    
    private static final int AVCONFIG_GET_DISPLAY_BRIGHT      = 12;
    
    private static final int AVCONFIG_SET_DISPLAY_CONTRAST    = 13;
    
    private static final int AVCONFIG_GET_DISPLAY_CONTRAST    = 14;
    
    private static final int AVCONFIG_SET_DISPLAY_SATURATION  = 15;
    
    private static final int AVCONFIG_GET_DISPLAY_SATURATION  = 16;
    
    private static final int AVCONFIG_SET_DISPLAY_ALPHA       = 17;
    
    private static final int AVCONFIG_GET_DISPLAY_ALPHA       = 18;
    
    private static final int AVCONFIG_SET_DISPLAY_STATE       = 19;
    
    private static final int AVCONFIG_GET_DISPLAY_STATE       = 20;
    
    /*swthch left/right/none/stereo*/
    private static final int AVCONFIG_SET_AUDIO_CHANNEL_MODE  = 21;
    
    private static final int AVCONFIG_GET_AUDIO_CHANNEL_MODE  = 22;
    
    private static final int AVCONFIG_SET_AUDIO_VOLUME        = 23;
    
    private static final int AVCONFIG_GET_AUDIO_VOLUME        = 24;
    
    private static final int AVCONFIG_SET_AUDIO_MUTE          = 25;
    
    private static final int AVCONFIG_GET_AUDIO_MUTE          = 26;
    
    private static final int AVCONFIG_SET_FACTORY_SETTING     = 27;
    
    private static final int AVCONFIG_INIT_STB_SYSTEM = 28;  // for advlogo process
    
    /**
     * Code 30 carries a TV_3D_* sub-command in arg1. Codes 31, 32, 33 and 35 each serve both a
     * setter passing arg1 1 and a getter passing arg1 0.
     */
    private static final int AVCONFIG_SET_3D_TV= 30;
    private static final int AVCONFIG_SET_SCART_OUT = 31;
    private static final int AVCONFIG_SET_SCART_RATIO = 32;
    private static final int AVCONFIG_DO_AV_OUTPUT = 33;
    private static final int AVCONFIG_SET_AV_SHOWTOP = 34;  // default decode
    private static final int AVCONFIG_SET_AV_MASTERSOUND = 35; //mainsound only/auxsound only/mix aval

    /**
     * Single-bit output flags that can be OR-ed together. setVideoOutputMode keeps only these
     * seven bits, mask 0x7F.
     */
    public static final int VIDEO_OUTPUT_TYPE_NONE   = 0;/*!< don't output video*/
    public static final int VIDEO_OUTPUT_TYPE_COMPOSITE = (0x1<<0);/*!< output composite video*/
    public static final int VIDEO_OUTPUT_TYPE_YPBPR     = (0x1<<1);/*!< output YPbPr*/
    public static final int VIDEO_OUTPUT_TYPE_SVIDEO    = (0x1<<2);/*!< output SVideo*/
    public static final int VIDEO_OUTPUT_TYPE_DVI       = (0x1<<3);/*dvi / hdmi video*/
    public static final int VIDEO_OUTPUT_TYPE_SCART     = (0x1<<4);/*scart..*/
    public static final int VIDEO_OUTPUT_TYPE_VGA       = (0x1<<5);
    public static final int VIDEO_OUTPUT_TYPE_RF       = (0x1<<6);

    public static final int SCART_OUTPUT_TYPE_RGB = 0;
    public static final int SCART_OUTPUT_TYPE_CVBS = 1;


    /**
     * setPlaySoundMode accepts exactly these three values.
     */
    public static final int PLAY_SOUND_MODE_MAIN_AUX       = 0;/*!< output main audio and aux both*/
    public static final int PLAY_SOUND_MODE_MAIN   =1;  //Main SOUND only
    public static final int PLAY_SOUND_MODE_AUX      =2; //AUX SOUND only


    /**
     * setVideoAspectRatio accepts the inclusive range AUTO to 4TO3, that is 0 to 2.
     */
    public static final int VIDEO_ASPECT_RATIO_AUTO     = 0;/*!<Defaultaspect ratio is 16 : 9 , aspect ratio is up to the TV type.*/
    public static final int VIDEO_ASPECT_RATIO_16TO9     = 1;/*!< Resultent size is 16 : 9.*/
    public static final int VIDEO_ASPECT_RATIO_4TO3  = 2;/*!< Resultent size is 4 : 3*/
    
    /**
     * Single-bit audio output flags 1, 2, 4 and 8 that combine with OR. setAudioOutputMode masks
     * its argument to 0x0F.
     */
    public static final int AUDIO_OUTPUT_MODE_NONE =0;
    public static final int AUDIO_OUTPUT_MODE_RCA =1;
    
    public static final int AUDIO_OUTPUT_MODE_SPDIF =2;
    
    public static final int AUDIO_OUTPUT_MODE_HDMI= 4;
    
    public static final int AUDIO_OUTPUT_MODE_SPEAKER= 8;
    /**
     * setVideoAspectMode accepts 0 to 3, PAN_SCAN through IGNORE.
     */
    public static final int VIDEO_CONVERSION_PAN_SCAN=  0;    /*!< orginal window fill the screen properly, a part of picture is abridged.*/
    public static final int  VIDEO_CONVERSION_LETTER_BOX= 1;  /*!< the picture is put into the center, keep its original aspect ratio, the blank is filled with black edge.*/
    public static final int VIDEO_CONVERSION_COMBINED= 2;           /*!< similar to  letter box, both side without black edge.*/
    public static final int VIDEO_CONVERSION_IGNORE = 3;           /*!< fill the whole screen by stretch,  ignore the aspect ratio.*/

    /**
     * Scart ratio values; setScartAspectRatio accepts exactly these three.
     */
    public static final int SCART_ASPECT_RATIO_16TO9 = 0;
    public static final int SCART_ASPECT_RATIO_4TO3 = 1;
    public static final int SCART_ASPECT_RATIO_NULL = 2;

    /**
     * setVideoStopMode accepts 0 to 2.
     */
    public static final int VIDEO_STOP_MODE_FREEZE = 0;/*!< freeze the last video frame*/
    public static final int VIDEO_STOP_MODE_BLACK = 1;/*!< fillthe video frame with black*/
    public static final int VIDEO_STOP_MODE_FADE_INOUT = 2;/*!<fill the video from current state to black*/
    /*live tv audio decode*/
    public static final int AV_DECODER_ID_MAIN      =   1;
    /*TimeShift/pvr file/ippvr file audio decode*/
    public static final int AV_DECODER_ID_AUX       =   2; 
    /* aux video/audio decde*/
    public static final int AV_DECODER_ID_2          =  4;
    /*pip2 or main vidoe decode*/
    public static final int AV_DECODER_ID_3          =   8;
    /*mosic*/
    public static final int AV_DECODER_ID_4          =  16;
    /*ip tv file second video*/
    public static final int AV_DECODER_ID_5           = 32;
    /*ip tv for second video*/
    public static final int AV_DECODER_ID_6           = 64;
    public static final int AV_DECODER_ID_7           = 128;
    /*ip tv mosaic for sensor*/
    public static final int AV_DECODER_ID_8           = 256;
    public static final int AV_DECODER_ID_9            = 512;
    public static final int AV_DECODER_ID_10          = 1024;
    public static final int AV_DECODER_ID_11           = 2048;
    /**
     * Twelve decoder IDs, from MAIN = 1 up to AV_DECODER_ID_11 = 2048, each a single bit. The
     * count matches the twelve DecodeCapability records in AvCapabilityInfo. The methods in this
     * class that take a decoder ID accept only MAIN or AUX.
     */
    public static final int AV_DECODER_ID_NUMS       =   12;
    /**
     * Digital audio device bits; ALL is 1 | 2 = 3. setDigitalAudioOutputMode accepts any mask with
     * at least one of the two bits, while getDigitalAudioOutputMode accepts only a single device.
     */
    public static final int DIGITAL_AUDIO_DEVICE_SPDIF     = 0x01;
    public static final int DIGITAL_AUDIO_DEVICE_HDMI       = 0x02;
    public static final int DIGITAL_AUDIO_DEVICE_ALL        = (DIGITAL_AUDIO_DEVICE_SPDIF |  DIGITAL_AUDIO_DEVICE_HDMI);
    /**
     * SPDIF operating modes; setSpdifOpMode accepts only 0 or 1.
     */
    public static final int AUDIO_SPDIF_OP_MODE_DECODE     = 0x00;
    public static final int AUDIO_SPDIF_OP_MODE_BYPASS       = 0x01;
    /**
     * DRC states; setDigitalAudioDrcMode forwards only these two values.
     */
    public static final int DIGITAL_AUDIO_DRC_CLOSE     = 0x00;
    public static final int DIGITAL_AUDIO_DRC_OPEN       = 0x01;
    /**
     * Two numberings exist for the same channels. 0 and 1 form the range setVideoDisplayState
     * checks, while HD = 1 and SD = 2 are the bit values tested on AvCapabilityInfo.mChannel.
     * Other methods that take a channel pass it through unchecked.
     */
    public static final int AV_CHANNEL_ID_0      = 0;    //HD
    public static final int AV_CHANNEL_ID_1        =  1; //SD
    public static final int AV_CHANNEL_ID_HD         = 1;
    public static final int AV_CHANNEL_ID_SD       =  2;
    public static final int AV_CHANNEL_ID_NUMS             =  2;
    
    /**
     * Display format IDs 0 to 28. DISPLAY_FORMAT_NUMS, 29, is the exclusive bound the display
     * methods check and the length of DispCapability's support table.
     */
    public static final int DISPLAY_FORMAT_AUTO = 0;        /*! auto.*/
    public static final int DISPLAY_FORMAT_PAL =  1;
    public static final int DISPLAY_FORMAT_NTSC =  2;
    public static final int DISPLAY_FORMAT_PALN =  3;
    public static final int DISPLAY_FORMAT_PALM =  4;
    public static final int DISPLAY_FORMAT_SECAM =  5;
    public static final int DISPLAY_FORMAT_480P_60HZ =  6;
    public static final int DISPLAY_FORMAT_576P_50HZ =  7;
    public static final int DISPLAY_FORMAT_HD_720P_50HZ =  8;
    public static final int DISPLAY_FORMAT_HD_720P_60HZ =  9;
    public static final int DISPLAY_FORMAT_HD_1080I_50HZ =  10;
    public static final int DISPLAY_FORMAT_HD_1080I_60HZ =  11;
    public static final int DISPLAY_FORMAT_HD_1080P_24HZ =  12;
    public static final int DISPLAY_FORMAT_HD_1080P_25HZ =  13;
    public static final int DISPLAY_FORMAT_HD_1080P_30HZ =  14;
    public static final int DISPLAY_FORMAT_HD_1080P_50HZ =  15; /*! This format is not available for external TV standard.*/
    public static final int DISPLAY_FORMAT_HD_1080P_60HZ =  16; 
    public static final int DISPLAY_FORMAT_HD_3840X2160_23_976HZ =  17;
    public static final int DISPLAY_FORMAT_HD_3840X2160_24HZ =  18;
    public static final int DISPLAY_FORMAT_HD_3840X2160_25HZ =  19;
    public static final int DISPLAY_FORMAT_HD_3840X2160_29_97HZ =  20;
    public static final int DISPLAY_FORMAT_HD_3840X2160_30HZ =  21;
    public static final int DISPLAY_FORMAT_HD_3840X2160_50HZ =  22;
    public static final int DISPLAY_FORMAT_HD_3840X2160_60HZ =  23; /*! This format is not available for external TV standard.*/
    public static final int DISPLAY_FORMAT_HD_4096X2160_24HZ =  24;
    public static final int DISPLAY_FORMAT_HD_4096X2160_25HZ =  25;
    public static final int DISPLAY_FORMAT_HD_4096X2160_30HZ =  26;
    public static final int DISPLAY_FORMAT_HD_4096X2160_50HZ =  27;
    public static final int DISPLAY_FORMAT_HD_4096X2160_60HZ =  28;
    public static final int DISPLAY_FORMAT_NUMS      =     29;
    /**
     * Command codes for native_doDisplay(code, arg, rect). Read commands pass an empty Rect that
     * is returned to the caller on success; write commands pass the geometry in it.
     */
    private static final int DISPLAY_READ_SETTINGINFO = 1;
    private static final int DISPLAY_WRITE_SETTINGINFO = 2;
    private static final int DISPLAY_GET_DEFAULT_RANGE = 3;
    private static final int DISPLAY_SETGET_VIDEO_OUTPUT = 4;
    /**
     * One code serves setVideoStopMode (arg1 1), getVideoStopMode (arg1 0, arg2 -1) and
     * clearVideoDisplayFrame (arg1 0, arg2 1).
     */
    private static final int AVCONFIG_SET_GET_AV_STOP_MODE = 29;
    /**
     * 3D formats. set3DTvMode accepts values at or above OFF and below MAX, that is 0 to 2.
     */
    public static final int TV_3D_FORMAT_OFF = 0;
    public static final int TV_3D_FORMAT_SIDE_BY_SIDE = 1;
    public static final int TV_3D_FORMAT_TOP_AND_BOTTOM = 2;
    public static final int TV_3D_FORMAT_MAX = 3;

    /**
     * Sub-commands passed as arg1 with AVCONFIG_SET_3D_TV, so one native code carries both the
     * state and the depth setting.
     */
    private static final int TV_3D_SET_STATE = 1;
    private static final int TV_3D_GET_STATE = 2;
    private static final int TV_3D_SET_DOF = 3;
    private static final int TV_3D_GET_DOF = 4;

    public static final int DM_BACKUP_TYPE_STORAGE_USER = 0;
    public static final int DM_BACKUP_TYPE_STORAGE_DEFAULT = 1;
    public static final int DM_BACKUP_TYPE_STORAGE_USB = 2;
    public static final int DM_BACKUP_TYPE_STORAGE_FLASH = 3;
    public static final int DM_BACKUP_TYPE_STORAGE_INVALID = 4;

    public static final int ADV_LOGO_STEP_STATUS_INIT = 0;
    public static final int ADV_LOGO_STEP_STATUS_SHOW = 1;
    public static final int ADV_LOGO_STEP_STATUS_HIDE = 2;

    
    /**
     * Sends TAG and the method name with no arguments. On success the reply holds a status int
     * followed by the layout that HdmiEdidInfo's Parcel constructor reads. Returns null if
     * native_invoke fails or the status is nonzero, and recycles both Parcels on each path.
     */
    public static HdmiEdidInfo getHdmiEdidInfo()
    {
        HdmiEdidInfo data = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        request.writeString(TAG);
        request.writeString("getHdmiEdidInfo");
    
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        // A nonzero native_invoke result leaves data null; the reply is not read at all.
        if (ret != 0)
        {
            Log.e(TAG, "Failed to get stb getHdmiEdidInfo data");
            reply.recycle();
            request.recycle();
        }
        else
        {
            // Rewinds so the first read is the status int at offset 0.
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to get stb getHdmiEdidInfo data for bad reply");
                reply.recycle();
                request.recycle();
            }
            else
            {
                // The constructor reads straight from the reply's current position, just past the
                // status.
                data = new HdmiEdidInfo(reply);	
                if (DEBUG)
                {   
                   Log.d(TAG, "Success to read getHdmiEdidInfo data:" + data);
                }
                reply.recycle();
                request.recycle();
        
            }
        }
        
        return data;
    }

    /**
     * Raw pass-through to native_invoke. The caller builds the request, reads the reply and owns
     * both Parcels, including recycling them.
     */
    public static int invoke(Parcel request, Parcel reply)
    {
    	return StbContext.getInstance(null).native_invoke(request, reply);
    }
    
    /**
     * Returns the native result for DTV or ATV, and -1 without a native call for any other flag.
     */
    public static int switchTvSystem(int nTvFlag)
    {
        int ret = 0;
        
        if ((nTvFlag != STB_DTV) && (nTvFlag != STB_ATV))
        {
            Log.e(TAG, "Bad TV type:" + nTvFlag);
            return -1;
        }
        
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_SWITCH_TV_SYSTEM, nTvFlag);
        return ret;
    }
    
    /**
     * Returns whatever native_doSystem reports; -1 fills the unused argument.
     */
    public static int getCurrentTvSystem() 
    {
        int ret = 0;
    
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_GET_TV_SYSTEM, -1);
        return ret;
    }    

    /**
     * Both reason and mode go to native_doAvConfig unchecked, as arg1 and arg2.
     */
    public static int restoreFactorySetting(int reason, int mode)
    {
        int ret = 0;
    
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_FACTORY_SETTING, reason, mode);
        return ret;
    }
    
    
    /**
     * Reuses the AVCONFIG_INIT_STB_SYSTEM code that setAdvLogoStep and getAdvLogoStep also use.
     * Here arg1 is the loader type and arg2 is -1.
     */
    public static int initStb(int loaderType)
    {
    	return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_INIT_STB_SYSTEM, loaderType, -1);
    }
    
    /**
     * Sends the mode as one int after TAG and the method name. Any transport failure or nonzero
     * status becomes -1, so the caller sees only 0 or -1, never the native error code.
     */
    public static int doLoader(int mode)
    {
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

    	int ret = -1;
    	request.writeString(TAG);
        request.writeString("doLoader");
        request.writeInt(mode);
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to do loader:" + mode);
            reply.recycle();
        	request.recycle();
        	ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to  do loader:"+ mode);
            	ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  do loader:" + mode);
            }
            reply.recycle();
            request.recycle();
        }
        
    	return ret;
    }
    
    /**
     * Same request/reply shape as doLoader but with no argument; returns 0 or -1.
     */
    public static int manualCheckLoader()
    {
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

    	int ret = -1;
    	request.writeString(TAG);
        request.writeString("manualCheckLoader");
        
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to manualCheckLoader");
            reply.recycle();
        	request.recycle();
        	ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to manualCheckLoader");
            	ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  manualCheckLoader");
            }
            reply.recycle();
            request.recycle();
        }
        
    	return ret;
    }
    
    /**
     * Returns a parsed LoaderCfgInfo, or null when the invoke fails, the status is nonzero, or
     * fewer than 42 bytes follow the status.
     */
    public static LoaderCfgInfo readLoaderCfgInfo()
    {    
        LoaderCfgInfo data = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        Log.d(TAG, "readLoaderCfgInfo>> TO read working state data:");
        
        request.writeString(TAG);
        request.writeString("readLoaderCfgInfo");
        
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret  != 0)
        {
            Log.e(TAG, "readLoaderCfgInfo>>Failed to native_invoke");
            reply.recycle();
            request.recycle();
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
			{
                Log.e(TAG, "readLoaderCfgInfo>>Failed to get loader info for bad reply");
                reply.recycle();
                request.recycle();
            }
            else
            {	
                data = new LoaderCfgInfo();
                // parse counts its 42 bytes from just after the status int.
                ret = data.parse(reply);
                if (ret != 0)
				{
                    Log.e(TAG, "readLoaderCfgInfo>>Bad to get loader info data");
                    data = null;
                }
                else
                {
        	        if(DEBUG)
                    Log.d(TAG, "readLoaderCfgInfo>>Success to read loader info data:" + data);
                }
                reply.recycle();
                request.recycle();
            }
        }
	
	return data;
    }

    /**
     * Allocates the result first and drops it to null on any failure. On success the record is
     * logged regardless of DEBUG.
     */
    public static CableModemInfo getCableModemInfo()
    {    
        CableModemInfo data = new CableModemInfo();
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        Log.d(TAG, "getCableModemInfo>> TO read working state data:");
        
        request.writeString(TAG);
        request.writeString("getCableModemInfo");
        
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "getCableModemInfo>>Failed to native_invoke");
            reply.recycle();
            request.recycle();
            data = null;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "getCableModemInfo>>Failed to get cablemodem info for bad reply");
                reply.recycle();
                request.recycle();
                data = null;
            }
            else
            {            
                // The record allocated at the start is filled in place.
                ret = data.parse(reply);
                if (ret != 0)
                {
                    Log.e(TAG, "getCableModemInfo>>Bad to get cablemodem info data");
                    data = null;
                }                
                else
                {
                    Log.d(TAG, "getCableModemInfo>>Success to read cablemodem info data:" + data);
                }
                reply.recycle();
                request.recycle();
                
            }
        }
        
        return data;
    }
    
    /**
     * The active CA type and player type for one decoder, as two ints.
     */
    static public class WorkingState
    {    
        public int mWorkingCaType = STB_CA_TYPE_NULL ;
        public int mWorkingPlayerType = STB_PLAYER_TYPE_NULL;

        public int parse(Parcel source)
        { 
            /*
                 * some unsigned data type in linux ,when use parcel to read/write,
                 * will be regarded as char!  we can change them to short(Int)
                 */
            int count =  source.dataSize();
            
            // 8 bytes is the two ints this record reads; with fewer, -1 is returned and nothing is
            // read.
            if ((source.dataSize() - source.dataPosition()) < 8)
            {
                Log.e(TAG, "Bad source data:" + count);
                return -1;
            }
            
            if (DEBUG)
            {
                Log.d(TAG, "Read work state from parcel:" + count + " pos:" + source.dataPosition());
            }
            mWorkingCaType= source.readInt();
            mWorkingPlayerType = source.readInt();
            return 0;
        }
        
        public String toString()
        {
            StringBuilder b = new StringBuilder();

            b.append(" WorkingCaType=");
            b.append(mWorkingCaType);
            b.append(" WorkingPlayerType=");
            b.append(mWorkingPlayerType);
            b.append(" }");

           return b.toString();
        }	   
    };
    
	/**
	 * One active player: decoder ID, player type and app process ID, as three ints.
	 */
	static public class WorkingPlayerInfo
    {    
		public int mDecoderId = 0;  //AV_DECODER_ID_MAIN & AV_DECODER_ID_AUX
		public int mPlayerType = 0;  //STB_PLAYER_TYPE_NULL & STB_PLAYER_TYPE_LIVE & STB_PLAYER_TYPE_FILE
        public int mAppPid = -1; 
        public int parse(Parcel source)
        { 
            /*
                 * some unsigned data type in linux ,when use parcel to read/write,
                 * will be regarded as char!  we can change them to short(Int)
                 */
            int count =  source.dataSize();
            
            // 12 bytes covers the three ints. With fewer, -1 is returned and nothing is read,
            // which getStbWorkingPlayerInfo treats as failure of the whole list.
            if ((source.dataSize() - source.dataPosition()) < 12)
            {
                Log.e(TAG, "Bad source data:" + count);
                return -1;
            }
            
            if (DEBUG)
            {
                Log.d(TAG, "Read work player info from parcel:" + count + " pos:" + source.dataPosition());
            }
            
            mDecoderId= source.readInt();
            mPlayerType= source.readInt();
            mAppPid = source.readInt();
            return 0;
        }
        
        public String toString()
        {
            StringBuilder b = new StringBuilder();

            b.append(" DecoderId=");
            b.append(mDecoderId);
            b.append(" PlayerType=");
            b.append(mPlayerType);
            b.append(" AppPid=");
            b.append(mAppPid);
            b.append(" }");

           return b.toString();
        }	   
    };
    
    /**
     * Shorthand for the main decoder.
     */
    public static WorkingState getStbWorkingState()
    {
        return getStbWorkingState(AV_DECODER_ID_MAIN);
    }
    
    /**
     * Accepts only MAIN or AUX. Any other ID returns null without touching the native layer or
     * obtaining Parcels. The ID goes into the request after TAG and the method name.
     */
    public static WorkingState getStbWorkingState(int decodeId)
    {    
        WorkingState data = null;
        
        if((decodeId!=AV_DECODER_ID_MAIN)&&(decodeId!=AV_DECODER_ID_AUX))
        {
        	Log.e(TAG, "getVideoView>>Bad decode id:" + decodeId);
        }
        else
        {

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        Log.d(TAG, ">> TO read working state data:");
        
        request.writeString(TAG);
        request.writeString("getStbWorkingState");
        request.writeInt(decodeId);
        
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret  != 0)
        {
            Log.e(TAG, "Failed to get stb working state data:" + decodeId);
            reply.recycle();
            request.recycle();
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
			{
                Log.e(TAG, "Failed to get stb working state data for bad reply:" +decodeId);
                reply.recycle();
                request.recycle();
            }
            else
            {	
                data = new WorkingState();
                // parse needs 8 bytes after the status.
                ret = data.parse(reply);
                if (ret != 0)
				{
                    Log.e(TAG, "Bad to get stb working state data :" + decodeId);
                    data = null;
                }
                else
                {
                    if (DEBUG)
                    Log.d(TAG, "Success to read " + decodeId + " working state data:" + data);
                }
                reply.recycle();
                request.recycle();
            }
        }
	
        }
	
	return data;
    }
    
    /**
     * The reply carries a status, a count, then count three-int records. Returns null on transport
     * failure, a nonzero status, a count of zero or less, or any short record; otherwise it
     * returns an array of exactly count entries.
     */
    public static WorkingPlayerInfo[] getStbWorkingPlayerInfo()
    {    
        WorkingPlayerInfo[] data = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        Log.d(TAG, ">> TO read working player data:");
        
        request.writeString(TAG);
        request.writeString("getStbWorkingPlayerInfo");
        // A fixed 0 is sent as the only argument.
        request.writeInt(0);
        
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret  != 0)
        {
            Log.e(TAG, "Failed to get stb working state data");
            reply.recycle();
            request.recycle();
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
			{
                Log.e(TAG, "Failed to get stb working state data for bad reply");
                reply.recycle();
                request.recycle();
            }
            else
            {	
            	data = null;
            	// The count follows the status, and each record then takes 12 bytes, so a count of
            	// 3 expects 36 bytes after it.
            	int count = reply.readInt();
            	if(count>0)
            	{
            		data = new WorkingPlayerInfo[count];
            		
            		for(int i=0;i<count;i++)
            		{
	            		data[i]= new WorkingPlayerInfo();
	                    ret = data[i].parse(reply);
	                    // One short record discards the entries already read, so the caller gets
	                    // either all records or none.
	                    if (ret != 0)
						{
	                        Log.e(TAG, "Bad to get stb working player data :" + i);
	                        data = null;
	                        break;
	                    }
	                    else
	                    {
	                    	Log.d(TAG, "Success to read " + i + " working player data:" + data[i]);
	                    }
            		}
            	}
            	else
            	{
            		Log.d(TAG, "getStbWorkingPlayerInfo>> No working player:" + count);
            	}
            	reply.recycle();
                request.recycle();
            }            
        }
	
	return data;
    }

    /**
     * Returns a parsed SysConfigData, or null when the invoke fails, the status is nonzero, or
     * fewer than 156 bytes follow the status.
     */
    public static SysConfigData getConfigData()
    {
        SysConfigData data = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();

        request.writeString(TAG);
        request.writeString("getConfigData");

        int ret = StbContext.getInstance(null).native_invoke(request, reply);

        if (ret != 0)
        {
            Log.e(TAG, "Failed to get stb hwconfig data");
            reply.recycle();
            request.recycle();
        }
        else
        {
            reply.setDataPosition(0);

            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to get stb hwconfig data for bad reply");
                reply.recycle();
                request.recycle();
            }
            else
            {
                data = new SysConfigData();
                // parse measures its 156-byte minimum from just after the status int.
                ret = data.parse(reply);
                if (ret != 0)
                {
                    Log.e(TAG, "Bad to get stb hwconfig data");
                    data = null;
                }
                else
                {
                    if (DEBUG)
                        Log.d(TAG, "Success to read hwconfig data:" + data);
                }

                reply.recycle();
                request.recycle();
            }
        }

        return data;
    }
    
    /**
     * Serialises data after TAG and the method name via writeToParcel, so data must not be null.
     * Returns 0 when the native side reports status 0, otherwise -1.
     */
    public static int setConfigData(SysConfigData data)
    {
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        int ret = -1;

        request.writeString(TAG);
        request.writeString("setConfigData");
        data.writeToParcel(request);

        ret = StbContext.getInstance(null).native_invoke(request, reply);

        if (ret != 0)
        {
            Log.e(TAG, "Failed to native_invoke get stb hwconfig data");
            reply.recycle();
            request.recycle();
            ret = -1;
        }
        else
        {
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to set stb hwconfig data for bad reply");
                ret = -1;
            }
            else
            {
                if (DEBUG)
                    Log.d(TAG, "Success to set stb hwconfig data:" + data);
            }

            reply.recycle();
            request.recycle();
        }

        return ret;
    }

    /**
     * Sets left and right levels, each 0 to 31, as one packed value with arg1 1, the value of
     * AV_DECODER_ID_MAIN. Out-of-range levels return -1 without a native call.
     */
    public static int setAudioVolume(int left, int right)
    {
    	int value = -1;
	int ret = 0;
	if ((left < 0) ||(left > 31)|| (right < 0) || (right > 31))
        {
            Log.e(TAG, "setAudioVolume>>>Bad audio volume scope:" + left + "-" + right);
            return -1;
        }

	// Left goes in bits 8 to 15 and right in bits 0 to 7. Left 20 and right 10 give 0x140A = 5130,
	// which getAudioVolume unpacks the same way.
	value = (left << 8) |  right;
      ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AUDIO_VOLUME, 1, value);
      return ret;
    }
    
    /**
     * Validates the decoder and the level, then sends the level in both bytes, so 31 becomes
     * 0x1F1F = 7967.
     */
    public static int setAudioDecodeVolume(int decoder, int left)
    {
    	int value = -1;
		if ((decoder != AV_DECODER_ID_MAIN) && (decoder != AV_DECODER_ID_AUX))
		{
			Log.e(TAG, "setAudioDecodeVolume>>Bad audio decoder scope:" + decoder);
            return -1;
		}
		
        if ((left < 0) ||(left > 31))
        {
            Log.e(TAG, "setAudioDecodeVolume>>>Bad audio volume scope:" + left);
            return -1;
        }

		value = (left << 8) |  left;
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AUDIO_VOLUME, decoder, value);

    }
    
    /**
     * Returns the low byte of a non-negative native result, so 0x1F1F gives 31. Any negative
     * result is reported as -1.
     */
    public static int getAudioDecodeVolume(int decoder)
    {
    	int ret = -1;
        
		if ((decoder != AV_DECODER_ID_MAIN) && (decoder != AV_DECODER_ID_AUX))
		{
			Log.e(TAG, "getAudioDecodeVolume>>>Bad audio decoder scope:" + decoder);
			return -1;
		}
		
		ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_AUDIO_VOLUME, decoder, -1);
        if (ret >= 0)
        {
            ret &= 0xFF;
        }
        else
        {
            ret = -1;
        }
        
        return ret;
    }
    
    /**
     * Fills aVolume[0] with left and aVolume[1] with right and returns 0. A null or
     * shorter-than-two array returns -1, as does a native failure; in both cases the array is left
     * untouched.
     */
    public static int getAudioVolume(int aVolume[])
    {
    	int ret = -1;
    	int left, right;
        

		if ((aVolume == null) || (aVolume.length < 2))
		{
			Log.e(TAG, "getAudioVolume>>>Bad input params");
			return -1;
		}
		
      ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_AUDIO_VOLUME, 1, -1);
        if (ret >= 0)
        {
            // Unpacks as setAudioVolume packed: 5130 = 0x140A yields left 20 and right 10.
            left = (ret & 0xFF00) >> 8;
            right = ret & 0xFF;
            
            aVolume[0] = left;
            aVolume[1] = right;
            
            ret = 0;
        }
        else
        {
            ret = -1;
        }
        
        return ret;
    }

    /**
     * Mute is sent as 1 or 0, with arg1 0.
     */
    public static int setAudioMuteState(boolean bMuteOn)
    {    
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AUDIO_MUTE, 0, bMuteOn? 1:0);
    }
    
    /**
     * Only an exact 1 counts as muted; 0 and negative error codes both read as false.
     */
    public static boolean getAudioMuteState()
    {    
        int ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_AUDIO_MUTE, 0, -1);
       
        return (ret == 1) ? true : false;
    }

    /**
     * Accepts 0 to 3; other values return -1 without a native call.
     */
    public static int setAudioChannelMode(int nMode)
    {
	int ret = 0;
	if (nMode < 0 || nMode > 3)
	{
	    Log.e(TAG, "Bad audio channel mode:" + nMode);
            return -1;
	}
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AUDIO_CHANNEL_MODE, 0, nMode);
        return ret;
    }
    
    public static int getAudioChannelMode()
    {    
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_AUDIO_CHANNEL_MODE, 0, -1);
    }
    
    /**
     * Keeps only the RCA, SPDIF, HDMI and speaker bits before sending. For example 0x13 becomes 3,
     * and 0 (no output) passes through.
     */
    public static int setAudioOutputMode(int mode)
    {
        int ret = 0;
		
        mode &= (AUDIO_OUTPUT_MODE_RCA | AUDIO_OUTPUT_MODE_SPDIF | AUDIO_OUTPUT_MODE_HDMI |AUDIO_OUTPUT_MODE_SPEAKER);
		
		if (mode < 0)
        {
            Log.e(TAG, "Bad AudioOutput params:" + mode);
            return -1;
        }
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AUDIO_OUTPUT_MODE, 1, mode);
        
        return ret;
    }
    
    /**
     * Returns the native result unchanged; arg1 0 and -1 fill the unused arguments.
     */
    public static int getAudioOutputMode()
    {
        int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_AUDIO_OUTPUT_MODE, 0, -1);
        
        return ret;
    }
    
    /**
     * Fetches the whole capability record, 708 ints, to return one mask from display slot 0;
     * returns -1 if the fetch fails.
     */
    public static int getAudioOutputCapability()
    {
        int ret = -1;
        
        AvCapabilityInfo avCap = getAVCapability();
    	if (avCap == null)
    	{
            Log.e(TAG, "Failed to getAVCapability");
    	}
    	else
    	{
    		ret = avCap.mDisplayCapInfo[0].mAudioOutputIf;
    	}
        
        return ret;
    }
    
    /**
     * Masks to the seven VIDEO_OUTPUT_TYPE bits, 0x7F, so 0x88 becomes 0x08 (DVI). arg1 1 marks
     * this as a set on the shared AVCONFIG_DO_AV_OUTPUT code.
     */
    public static int setVideoOutputMode(int mode)
    {
        int ret = 0;
        
        mode &= (VIDEO_OUTPUT_TYPE_COMPOSITE | VIDEO_OUTPUT_TYPE_YPBPR | VIDEO_OUTPUT_TYPE_SVIDEO | VIDEO_OUTPUT_TYPE_DVI  | VIDEO_OUTPUT_TYPE_SCART | VIDEO_OUTPUT_TYPE_VGA | VIDEO_OUTPUT_TYPE_RF);
        
        if (mode < 0)
        {
            Log.e(TAG, "Bad VideoOutput params:" + mode);
            return -1;
        }
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_DO_AV_OUTPUT, 1, mode);
        
        return ret;
    }
    
    /**
     * Same code as setVideoOutputMode, with arg1 0 to read the current mask.
     */
    public static int getVideoOutputMode()
    {
        int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_DO_AV_OUTPUT, 0, -1);
        
        return ret;
    }

    /**
     * Like getAudioOutputCapability, but returns mOutputIf of display slot 0.
     */
    public static int getVideoOutputCapability()
    {
        int ret = -1;
        
        AvCapabilityInfo avCap = getAVCapability();
    	if (avCap == null)
    	{
            Log.e(TAG, "Failed to getAVCapability");
    	}
    	else
    	{
    		ret = avCap.mDisplayCapInfo[0].mOutputIf;
    	}
        
        return ret;
    }
    
    /**
     * Returns the parsed AvCapabilityInfo, or null on a failed invoke or a nonzero status. Both
     * Parcels are recycled on each path.
     */
    public static AvCapabilityInfo getAVCapability()
    {    
        AvCapabilityInfo data = null;

        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeString(TAG);
        request.writeString("getAVCapability");
        
        int ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to get stb AVCapability");
            reply.recycle();
            request.recycle();
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to get stb AVCapability for bad reply");
                reply.recycle();
                request.recycle();
            }
            else
            {
                data = new AvCapabilityInfo();
                // Reads 708 ints beyond the status.
                ret = data.parse(reply);
                if (ret != 0)
                {
                    Log.e(TAG, "Bad to get stb AVCapability data");
                    data = null;
                }
                else
                {
                    if (DEBUG)
                    {   
                       Log.d(TAG, "Success to read AVCapability data:" + data);
                    }
                }
                reply.recycle();
                request.recycle();
            }
        }
	
	return data;
    }
    
    /**
     * Accepts only DECODE or BYPASS, then delegates with the SPDIF device bit.
     */
    public static int setSpdifOpMode(int nSpdifMode)
    {
	int ret = 0;
	if (nSpdifMode < AUDIO_SPDIF_OP_MODE_DECODE || nSpdifMode > AUDIO_SPDIF_OP_MODE_BYPASS)
	{
	    Log.e(TAG, "Bad SpdifOp params:" + nSpdifMode);
            return -1;
	}
	
        ret = setDigitalAudioOutputMode(DIGITAL_AUDIO_DEVICE_SPDIF, nSpdifMode);
        
        return ret;
    }
    
    /**
     * Rejects only masks with neither device bit. 3 (both) is accepted, and extra bits, as in 5 =
     * SPDIF | 4, are passed through as given.
     */
    public static int setDigitalAudioOutputMode(int dig_audio_device, int nSpdifMode)
    {
	
	if (((dig_audio_device & DIGITAL_AUDIO_DEVICE_ALL) == 0))
	{
	    Log.e(TAG, "setDigitalAudioOutputMode>>>Bad digitalAudioDevice params:" + dig_audio_device);
            return -1;
	}
        
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_SPDIF_OP_MODE, dig_audio_device, nSpdifMode);
    }

    /**
     * Unlike the setter, accepts exactly one device, HDMI or SPDIF. It returns -1 for anything
     * else, including 3.
     */
    public static int getDigitalAudioOutputMode(int dig_audio_device)
    {
        int ret = -1;

    	if (dig_audio_device != DIGITAL_AUDIO_DEVICE_HDMI && dig_audio_device != DIGITAL_AUDIO_DEVICE_SPDIF)
	{
	    Log.e(TAG, "gtDigitalAudioOutputMode>>>Bad digitalAudioDevice params:" + dig_audio_device);
	}
	else
	{
		ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_SPDIF_OP_MODE, dig_audio_device, -1);
		
	}
        
        return ret;
    }
    
    /**
     * Forwards 0 or 1 on the AVCONFIG_GET_SPDIF_OP_MODE code with arg1 -1, unlike the per-device
     * SPDIF calls, which pass 1 or 2. Other values return -1 without a native call.
     */
    public static int setDigitalAudioDrcMode(int drc_mode)
    {
        int ret = -1;

        if (drc_mode == DIGITAL_AUDIO_DRC_OPEN || drc_mode == DIGITAL_AUDIO_DRC_CLOSE)
        {
            Log.d(TAG, "setDigitalAudioDrcMode>>>mode:" + drc_mode);
            ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_SPDIF_OP_MODE, -1, drc_mode);
        }
        else
        {
	        Log.e(TAG, "setDigitalAudioDrcMode>>>Bad params:" + drc_mode);
        }
        
        return ret;
    }
    
    /**
     * Same code with both arguments -1; the native result is logged and returned as is.
     */
    public static int getDigitalAudioDrcMode()
    {
        int ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_SPDIF_OP_MODE, -1, -1);
        
        Log.d(TAG, "getDigitalAudioDrcMode>>>ret:" + ret);
        
        return ret;
    }
    
    /**
     * Reads the mode for the SPDIF device only.
     */
    public static int getSpdifOpMode()
    {
    	return getDigitalAudioOutputMode(DIGITAL_AUDIO_DEVICE_SPDIF);
    }
    
    /**
     * Accepts RGB or CVBS and sends it with arg1 1 on the shared scart-output code.
     */
    public static int setScartOutType(int nType)
    {
	int ret = 0;
	if (nType != SCART_OUTPUT_TYPE_RGB && nType != SCART_OUTPUT_TYPE_CVBS)
	{
               Log.e(TAG, "Bad setScartOutType params:" + nType);
               return -1;
	}
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_SCART_OUT, 1, nType);
        return ret;
    }
    
    /**
     * Same code as setScartOutType, with arg1 0 for a read.
     */
    public static int getScartOutType()
    {
    	int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_SCART_OUT, 0, -1);
        return ret;
    }

    /**
     * Accepts the three SCART_ASPECT_RATIO values and sends them with arg1 1.
     */
    public static int setScartAspectRatio(int nAspectRatio)
    {
	int ret = 0;
	if (nAspectRatio != SCART_ASPECT_RATIO_16TO9  && nAspectRatio !=SCART_ASPECT_RATIO_4TO3 && nAspectRatio != SCART_ASPECT_RATIO_NULL)
	{
               Log.e(TAG, "Bad setScartAspectRatio params:" + nAspectRatio);
               return -1;
	}
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_SCART_RATIO, 1, nAspectRatio);
        return ret;
    }
    
    /**
     * Read counterpart of setScartAspectRatio, with arg1 0.
     */
    public static int getScartAspectRatio()
    {
    	int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_SCART_RATIO, 0, -1);
        return ret;
    }
    

    /**
     * Checks the ratio against 0 to 2, but passes channel through unchecked.
     */
    public static int setVideoAspectRatio(int channel, int nAspectRatio)
    {
    	if(nAspectRatio < VIDEO_ASPECT_RATIO_AUTO || nAspectRatio > VIDEO_ASPECT_RATIO_4TO3)
    	{
    		 Log.e(TAG, "Bad VideoAspectRatio params:" + nAspectRatio);
             return -1;
    	}
        
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_VIDEO_ASPECT_RATIO, channel, nAspectRatio);
    }
    
    /**
     * Returns the native value for channel; channel is not checked.
     */
    public static int getVideoAspectRatio(int channel)
    {
        int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_VIDEO_ASPECT_RATIO, channel, -1);
        
        return ret;
    }
    
    /**
     * Accepts conversion modes 0 to 3; channel is not checked.
     */
    public static int setVideoAspectMode(int channel, int nMode)
    {
    	int ret = 0;
    	
    	if(nMode < VIDEO_CONVERSION_PAN_SCAN || nMode > VIDEO_CONVERSION_IGNORE)
        {
        	Log.e(TAG, "Bad VideoAspectMode params:" + nMode);
                return -1;
        	
        }
  
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_VIDEO_ASPECT_MODE, channel, nMode);
        
        return ret;
    }
    
    public static int getVideoAspectMode(int channel)
    {
        int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_VIDEO_ASPECT_MODE, channel, -1);
        
        return ret;
    }
    
    /**
     * Accepts 0 to 2 and sends it with arg1 1 on the shared stop-mode code.
     */
    public static int setVideoStopMode(int nMode)
    {
	int ret = 0;
	
        if (nMode < VIDEO_STOP_MODE_FREEZE || nMode > VIDEO_STOP_MODE_FADE_INOUT)
        {
             Log.e(TAG, "Bad video stop params:" + nMode);
             return -1;
        }
	 ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_GET_AV_STOP_MODE, 1, nMode);
	return ret;
    }
    
    public static int getVideoStopMode()
    {
	int ret = 0;
	ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_GET_AV_STOP_MODE, 0, -1);
	return ret;
    }

    /**
     * Sends value 1 with arg1 0 on the stop-mode code. getVideoStopMode sends -1 there instead, so
     * the two calls differ only in arg2.
     */
    public static int clearVideoDisplayFrame()
     {
 	 return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_GET_AV_STOP_MODE, 0, 1);
     }

    /**
     * Rejects IDs outside 0 to 28 before any native call.
     */
    public static int setDisplayFormat(int channel, int displayFmt)
    {
    	if(displayFmt < DISPLAY_FORMAT_AUTO || displayFmt >= DISPLAY_FORMAT_NUMS)
    	{
	       Log.e(TAG, "Bad setDisplayFormat params:" + displayFmt);
               return -1;
    	}
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_FORAMT, channel, displayFmt);
        
    }
    
    public static int getDisplayFormat(int channel)
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_FORAMT, channel, -1);
    }
    
    /**
     * Accepts 0 to 100 inclusive and returns -1 outside that range; channel is not checked.
     */
    public static int setDisplayBrightness(int channel, int nBrightness)
    {
    	if(nBrightness < 0 || nBrightness > 100)
    	{

    		Log.e(TAG, "Bad DisplayBrightness params:" + nBrightness);
            return -1;
    	}
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_BRIGHT, channel, nBrightness);
    }
    
    public static int getDisplayBrightness(int channel)
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_BRIGHT, channel, -1);
    }    

    /**
     * Same 0 to 100 range as brightness; channel is not checked.
     */
    public static int setDisplayContrast(int channel, int nContrast)
    {
    	if(nContrast < 0 || nContrast > 100)
    	{
        	Log.e(TAG, "Bad DisplayContrast params:" + nContrast);
                return -1;
    	}
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_CONTRAST, channel, nContrast);
    }
    
    public static int getDisplayContrast(int channel)
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_CONTRAST, channel, -1);
    }    
    
    /**
     * Same 0 to 100 range as brightness; channel is not checked.
     */
    public static int setDisplaySaturation(int channel, int nSaturation)
    {
    	if(nSaturation < 0 || nSaturation > 100)
    	{
        	Log.e(TAG, "Bad DisplaySaturation params:" + nSaturation);
                return -1;
    	}
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_SATURATION, channel, nSaturation);
    }

    public static int getDisplaySaturation(int channel)
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_SATURATION, channel, -1);
    }

    /**
     * Same 0 to 100 range as brightness; channel is not checked.
     */
    public static int setDisplayAlpha(int channel, int nAlpha)
    {
    	if(nAlpha<0 || nAlpha>100)
    	{
        	Log.e(TAG, "Bad DisplayAlpha params:" + nAlpha);
                return -1;
    	}
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_ALPHA, channel, nAlpha);
    }

    public static int getDisplayAlpha(int channel)
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_ALPHA, channel, -1);
    }
    
    /**
     * Channel must be 0 or 1, the AV_CHANNEL_ID_0/1 numbering. Open sends 1 and closed sends 0.
     */
    public static int setVideoDisplayState(int channel, boolean bOpen)
    {
        int value = 0;
        
        if(channel < 0 || channel > 1)
        {
    	      Log.e(TAG, "Bad setVideoDisplayState params:" + channel);
              return -1;
        }
       
        if (bOpen)
        {  
            value = 1;
        }
        
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_DISPLAY_STATE, 
            channel, value);
    }
    
    /**
     * Any nonzero result reads as open, including a negative error code; channel is not checked.
     */
    public static boolean getVideoDisplayState(int channel)
    {
        int ret = 0;
        
        ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_GET_DISPLAY_STATE, 
            channel, -1);
        
        return (ret == 0) ? false : true;
    }
    /**
     * Formats 0 to 2 go out as TV_3D_SET_STATE; other values return -1 without a native call.
     */
    public static int set3DTvMode(int tvFormat)
    {
    	int ret = -1;
    	if(tvFormat>=TV_3D_FORMAT_OFF&&tvFormat<TV_3D_FORMAT_MAX)
    	{
            ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_3D_TV, TV_3D_SET_STATE, tvFormat);
    	}
    	else
    	{
    	    Log.e(TAG, "set3DTvMode >>>Bad params:" + tvFormat);
    	}
        return ret;
    }
    public static int get3DTvMode()
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_3D_TV, TV_3D_GET_STATE, -1);
    }
    /**
     * Depth values 0 to 100 go out as TV_3D_SET_DOF; others return -1.
     */
    public static int set3DTvDof(int dofValue)
    {
        int ret = -1;
        if(dofValue>=0&&dofValue<=100)
        {
            ret = StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_3D_TV, TV_3D_SET_DOF, dofValue);
        }
        else
        {
            Log.e(TAG, "Bad 3d tv dof value:%d" + dofValue);
        }
        return ret;
    }
    public static int get3DTvDof()
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_3D_TV, TV_3D_GET_DOF, -1);
    }

    /**
     * Accepts only MAIN or AUX. The ID travels as arg2, with arg1 0.
     */
    public static int setAvShowTop(int decodeid)   //default decode
    {
     if (decodeid != AV_DECODER_ID_MAIN && decodeid != AV_DECODER_ID_AUX)
     	{
      	  Log.e(TAG, "setAvShowTop>>>>Bad  params:" + decodeid);
      	  return -1;
 	    }
    
      return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AV_SHOWTOP, 0, decodeid);
    }

    /**
     * Sent with arg1 1 on the shared master-sound code; getPlaySoundMode reads with arg1 0.
     */
    public static int setPlaySoundMode(int SoundMode)
    {
         if (SoundMode != PLAY_SOUND_MODE_MAIN_AUX && SoundMode != PLAY_SOUND_MODE_MAIN && SoundMode != PLAY_SOUND_MODE_AUX)
        {
            Log.e(TAG, "setPlaySoundMode>>>>Bad  params:" + SoundMode);
            return -1;
        }

     return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AV_MASTERSOUND, 1, SoundMode);
   }

   public static int getPlaySoundMode()
   {
         return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_SET_AV_MASTERSOUND, 0, -1);
        
   }


    /**
     * Passes an empty Rect to native_doDisplay for one display format and returns it on result 0,
     * otherwise null. Formats outside 0 to 28 return null with no native call.
     */
    public static Rect readDisplayRangeSetting(int format)
    {
        Rect rc = null;
        int ret = 0;
        
        if (format < 0 || format >= DISPLAY_FORMAT_NUMS)
        {
    	    Log.e(TAG, "Bad readDisplayRangeSetting params:" + format);
            return null;
        }
        
        rc = new Rect();
        
        ret = StbContext.getInstance(null).native_doDisplay(DISPLAY_READ_SETTINGINFO, format, rc);
        
        if (ret == 0)
        {
	    if (DEBUG)
            Log.d(TAG, "readDisplayRangeSetting>>>rc:" + rc);
        }
        else
        {
            Log.e(TAG, "Failed to read display range setting");
            rc = null;
        }
     
        return rc;
    }
    
    /**
     * Checks the geometry before sending: width up to 1920, height up to 1080, and offsets at most
     * a tenth of the size, rounded down. For width 1920 and height 1080 that allows left up to 192
     * and top up to 108, so left 200 returns -1.
     */
    public static int writeDisplayRangeSetting(int format, int left, int top, int width, int height)
    {
        if (format < 0 || format >= DISPLAY_FORMAT_NUMS)
        {
            Log.e(TAG, "Bad writeDisplayRangeSetting params:" + format);
            return -1;
        }
        
        if (left < 0 || width < 0 || width > 1920 || left > width/10 || top < 0 || height < 0 || height > 1080 || top > height/10)
        {
        	Log.e(TAG, "writeDisplayRangeSetting>>> may be bad range param");
            return -1;
        }
        
        // Converts position and size to Rect edges. For example left 10, top 5, width 1900 and
        // height 1070 give right 1910 and bottom 1075.
        Rect rc = new Rect(left, top, left + width, top + height);
	 if (DEBUG)
        Log.d(TAG, "writeDisplayRangeSetting>>>rc:" + rc);        
        return StbContext.getInstance(null).native_doDisplay(DISPLAY_WRITE_SETTINGINFO, format, rc);
    }
    
    /**
     * Same fill-and-return pattern as readDisplayRangeSetting, using the default-range command.
     */
    public static Rect getDefaultDisplayRange(int format)
    {
        Rect rc = null;
        int ret = 0;
        
        if (format < 0 || format >= DISPLAY_FORMAT_NUMS)
        {
            Log.e(TAG, "Bad getDefaultDisplayRange params:" + format);
            return null;
        }
        
        rc = new Rect();
        
        ret = StbContext.getInstance(null).native_doDisplay(DISPLAY_GET_DEFAULT_RANGE, format, rc);
        
        if (ret == 0)
        {
        if (DEBUG)
            Log.d(TAG, "getDefaultDisplayRange>>>rc:" + rc);
        }
        else
        {
            Log.e(TAG, "Failed to read getDefaultDisplayRange");
            rc = null;
        }
     
        return rc;
    }

    /**
     * Packs the decoder ID above an operation byte, 0 for get, so MAIN (1) gives 256. Invalid IDs
     * are logged and return null.
     */
    public static Rect getVideoView(int decodeId)
    {
        Rect rc = null;
        int ret = 0;
        int value = 0;
        
        if((decodeId!=AV_DECODER_ID_MAIN)&&(decodeId!=AV_DECODER_ID_AUX))
        {
        	Log.e(TAG, "getVideoView>>Bad decode id:" + decodeId);
        }
        else
        {
       rc = new Rect();
       value = (decodeId<<8)|0;  // 0 is get
	ret = StbContext.getInstance(null).native_doDisplay(DISPLAY_SETGET_VIDEO_OUTPUT, value, rc);

	     if (ret == 0)
	     {
	     if (DEBUG)
	         Log.d(TAG, "getVideoView>>>rc:" + rc);
	     }
	     else
	     {
	         Log.e(TAG, "Failed to do getVideoView");
	         rc = null;
	     }
        }
      
        return rc;
    }
    
    /**
     * Same packing with operation byte 1, so AUX (2) gives 513. Geometry is not range-checked
     * here, and the Rect edges are left + width and top + height.
     */
    public static int setVideoView(int decodeId, int left, int top, int width, int height)
    {
        if((decodeId!=AV_DECODER_ID_MAIN)&&(decodeId!=AV_DECODER_ID_AUX))
        {
        	Log.e(TAG, "setVideoView>>Bad decode id:" + decodeId);
        	return -1;
        }
        
        Rect rc = new Rect(left, top, left + width, top + height);
	 	if (DEBUG)
	 	{
        Log.d(TAG, "setVideoView>>>rc:" + rc);   
	 	}
        
        int value = (decodeId<<8)|1;// 1 is set
        return StbContext.getInstance(null).native_doDisplay(DISPLAY_SETGET_VIDEO_OUTPUT, value, rc);
    }
    
    /**
     * Accepts 0 or 1 and logs the outcome regardless of DEBUG.
     */
    public static int setStandbyMode(int mode)
    {
        int ret = 0;
    
        if (mode < STB_STANDBY_MODE_FAKE || mode > STB_STANDBY_MODE_REAL)
        {
            Log.e(TAG, "Bad setStandbyMode params:" + mode);
            return -1;
        }
        
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_STANDBY_MODE, mode);
	  Log.d(TAG, "setStandbyMode>>>" + ((ret == 0) ? "Success" : "Failed") + " Mode=" + mode);
        
        return ret;
    }

    public static int getStandbyMode()
    {
    	int ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_GET_STANDBY_MODE, -1);
	Log.d(TAG, "getStandbyMode>>>" + ret);
        return ret;
    }

    /**
     * Stores the hour through SysconfigManager first. Only if that succeeds does it update the
     * system property and send an ordered broadcast, and only that path returns 0. A null Context
     * or an hour outside 0 to 3 returns -1 with nothing changed.
     */
    public static int setAutoStandbyHour(Context c,int autostandbyhour)
    {
                int ret = -1;

                if (c == null)
                {
                        Log.e(TAG,"setAutoStandbyHour>>>Bad params:" + autostandbyhour);
                        return ret;
                }

                if (autostandbyhour < 0 || autostandbyhour > 3)
                {
                        Log.e(TAG,"setAutoStandbyHour>>>Bad params:" + autostandbyhour);
                        return ret;
		}

                SysconfigManager sysMgr = new SysconfigManager(c);
               // The hour is narrowed to byte, which loses nothing for 0 to 3.
               if (!sysMgr.setAutoStandbyHour((byte) autostandbyhour))
                {
                        Log.e(TAG,"setAutoStandbyHour>>>Failed to update db:" + autostandbyhour);
                }
		else
                {
                     // The property and the broadcast (action stb.action.AUTO_STANDBY_TIME, int
                     // extra time) happen only after the database write succeeds. The broadcast
                     // names no receiver permission.
                     StbUtil.setPropertyAutoStandbyTime(autostandbyhour);
                     Intent freshIntent = new Intent();
                     freshIntent.setAction("stb.action.AUTO_STANDBY_TIME");
                     freshIntent.putExtra("time",autostandbyhour);
                     c.sendOrderedBroadcast(freshIntent,null);
                     ret = 0;
                }
                return ret;
	}
	
    /**
     * Reads the hour from the system property that setAutoStandbyHour writes, not from the
     * database.
     */
    public static int getAutoStandbyHour(Context c)
    {
         return StbUtil.getPropertyAutoStandbyTime();
    }

    /**
     * Accepts INIT, RUN or STANDBY, 0 to 2, and logs success or failure unconditionally.
     */
    public static int setStandbyStatus(int status)
    {
        int ret = 0;
        
        if (status < STB_SYS_STATUS_INIT || status > STB_SYS_STATUS_STADNBY)
        {
            Log.e(TAG, "Bad setStandbyStatus params:" + status);
            return -1;
        }
        
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_STANDBY, status);
        Log.d(TAG, "Do stb do standby:" + ((ret == 0) ? "Success" : "Failed"));
        
        return ret;
    }

	/**
	 * Packs the on/off selector into bit 8 and the enable flag into bit 0. Power-on enabled gives
	 * 0x101 = 257; power-off disabled gives 0.
	 */
	public static int setAutoPowerOnoff(boolean setPowerOn, boolean bEnable)
    {
    	int ret  = 0;
    	int value = (((setPowerOn) ? 1 : 0) << 8) | ((bEnable) ? 1 : 0);
    	
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_AUTOPOWER, value);
	Log.d(TAG, "setAutoPowerOnoff:" + ((ret == 0) ? "Success" : "Failed"));
        return ret;
    }

	/**
	 * Validates a 24-hour time of day, then packs the selector and the time into one int.
	 */
	public static int setAutoPowerOnoffData(boolean setPowerOn, int nHour, int nMinute, int nSecond)
    {
    	 int ret = 0;
         if (nHour < 0 || nHour >= 24 || nMinute < 0 || nMinute >= 60 || nSecond < 0 || nSecond >= 60)
         {
            Log.e(TAG, "setAutoPowerOnoffData>>>Bad params:" + nHour + "-" + nMinute + "-" + nSecond);
	     return -1;
         }
    
         // The top byte is the on/off selector, followed by hour, minute and second, so power-on
         // at 07:30:15 gives 0x01071E0F.
         int value = ((nHour << 16) | (nMinute << 8) | nSecond) | ((setPowerOn ? 1 : 0) << 24);
         ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_AUTOPOWER_DATA, value);
	 Log.d(TAG, "setAutoPowerOnoffData:" + ((ret == 0) ? "Success" : "Failed"));
         return ret;
    }
    
    /**
     * The mode goes to the reboot command unchecked.
     */
    public static int rebootSystem(int mode)
    {
    	return StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_REBOOT, mode);
    }
    
    /**
     * Returns the native result, or -1 for a source other than NONE, TDT or NPT.
     */
    public static int setSystemTimeSource(int sourceId)
	{
		if (sourceId != SYSTEM_TIME_SOURCE_TDT 
			&& sourceId != SYSTEM_TIME_SOURCE_NPT 
			&& sourceId != SYSTEM_TIME_SOURCE_NONE)
		{
            Log.e(TAG, "setSystemTimeSource>>>Bad params:" + sourceId);
            return -1;
		}    	
        
        int ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_TIMESOURCE, sourceId);
	 return ret;
	}
		
    public static int getSystemTimeSource()    
    {
		return StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_GET_TIMESOURCE, -1);
    }
    
    /**
     * Returns the native result for a valid ID, otherwise -1 without calling native_doSystem.
     */
    public static int setSystemTimeZone(int timeZone)
    {
    	int ret = 0;
		
	// Accepts 0 (automatic) through 49; TIME_ZONE_MAX is excluded.
	if (timeZone < 0 || timeZone >= TIME_ZONE_MAX)
	{
	    Log.e(TAG, "setSystemTimeZone>>>Bad params:" + timeZone);
            return -1;
	}		
        
        ret = StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_TIMEZONE, timeZone);
    	
    	return ret;
    }
    
    public static int getSystemTimeZone()
    {
        return StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_GET_TIMEZONE, -1);
    }
    
    /**
     * The flag is logged and forwarded without a range check.
     */
    public static int setAutoTimeZone(int autoflag)
    {
	Log.d(TAG, "setAutoTimeZone>>autoflag=" + autoflag);
        return StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_SET_AUTOZONE, autoflag);
    }
    
    public static int getAutoTimeZone()
    {
        return StbContext.getInstance(null).native_doSystem(CONFIG_SYSTEM_GET_AUTOZONE, -1);
    }
    
    /**
     * Maps an hour offset to a zone ID and sets it, so 8.0 becomes ID 9. A TIME_ZONE_MAX result
     * means the offset was rejected, and -1 is returned without a native call.
     */
    public static int setTimeZoneByTimeOffset(float timeOffset)
    {	   
        int zontId = convertTimeOffsetToTimeZoneId(timeOffset);
	if (zontId == TIME_ZONE_MAX)
	{
            Log.e(TAG, "setTimeZoneByTimeOffset>>> bad timeOffset:" + timeOffset);
            return -1;		
	}		
               	
	return setSystemTimeZone(zontId);        
    }
    
    /**
     * Sends the zone ID, the daylight flag as 1 or 0, and saveLight as three ints after TAG and
     * the method name, none of them validated. Returns 0 or -1.
     */
    public static int setTimeZoneDaylight(int zontId, boolean bOn_SaveLight, int saveLight)
    {
        int ret = -1;
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        
        request.writeString(TAG);
        request.writeString("setTimeZoneDaylight");
        request.writeInt(zontId);
        request.writeInt(bOn_SaveLight ? 1 : 0);
        request.writeInt(saveLight);
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to do setTimeZoneDaylight:" + zontId);
            reply.recycle();
	        request.recycle();
            ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to  do setTimeZoneDaylight:"+ zontId);
                ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  do setTimeZoneDaylight:" + zontId);
            }
            reply.recycle();
            request.recycle();
        }
        
        return ret; 
    }
    
    /*
     * @parameter timeZone:input time zone
     * @parameter return:time offset if success, 100 if input time zone is incorrect
     */
    public static float convertTimeZoneIdToTimeOffset(int timeZone)
    {
	float timeOffset;

	// ID 0, the automatic zone, has no fixed offset and is rejected with 100.0, as are IDs of 50
	// and above.
	if (timeZone <= 0 || timeZone >= TIME_ZONE_MAX)
	{
	    Log.e(TAG, "convertTimeZoneIdToTimeOffset>>>Bad timeZone:" + timeZone);

            return 100.0F;
	}
	
	// Both branches start from the integer quotient, truncated toward zero, and add a half hour
	// with the sign of their side. ID 28 gives -3 / 2 = -1 with remainder -1, hence -1.5; ID 22
	// gives 3 / 2 = 1 with remainder 1, hence 1.5.
	if (timeZone > 25)
	{
      timeOffset = (25 - timeZone) / 2;              	    
      if ((25 - timeZone) % 2 != 0)
      {
        timeOffset += -0.5F;
      }
	}
	else
	{
      timeOffset = (25 - timeZone) / 2;              	    
      if ((25 - timeZone) % 2 != 0)
      {
        timeOffset += 0.5F;
      }
	}
	
	if (DEBUG)
      {
      Log.d(TAG, "convertTimeZoneIdToTimeOffset>>> timeZone:" + timeZone + " -->" + timeOffset);
	    }
        
        return   timeOffset;
    } 
    
    
    /*
     * @parameter timeOffset:input time offset
    * @parameter return:time zone id ifsuccess, 50 if input time offset is incorrect
    */
    public static int convertTimeOffsetToTimeZoneId(float timeOffset)
    {
	// TIME_ZONE_MAX doubles as the failure value; setTimeZoneByTimeOffset tests for it.
	int zoneId = TIME_ZONE_MAX;
	int minute = 0;
	int nHour  = 0;

	if (timeOffset < -12 || timeOffset > 12)
	{
      Log.e(TAG, "convertTimeOffsetToTimeZoneId>>>Bad timeOffset:" + timeOffset);

             return zoneId;
	}

	// The cast truncates toward zero, so the hour part keeps the offset's sign: -3.5 gives -3, not
	// -4.
	nHour  = (int)timeOffset;
	// Twice the fractional part, truncated: 5.5 gives 1, -3.5 gives -1 and 5.25 gives 0. Quarter
	// hours thus drop to the whole hour, and 5.75 is treated as 5.5.
	minute = (int)((timeOffset - nHour) * 2.0F);
	if (minute != 0 && minute != -1 && minute != 1)
	{
	    Log.e(TAG, "convertTimeOffsetToTimeZoneId>>>Bad timeOffset:" + timeOffset + " minute:" + minute);

            minute = 0;
	}
	
	if (timeOffset >= 0)
	{
	    // One formula serves both signs. 5.5 gives 25 - 10 - 1 = 14 (GMT_E_5_5), -3.5 gives 25 + 6
	    // + 1 = 32 (GMT_W_3_5), and the limits 12 and -12 give 1 and 49.
	    zoneId = 25 - (nHour * 2) - minute;
	}
	else
	{
	    zoneId = 25 - (nHour * 2) - minute;
	}
	
	if (zoneId <= 0 || zoneId >= TIME_ZONE_MAX)
	{
		Log.e(TAG, "convertTimeOffsetToTimeZoneId>>>Bad timeOffset:" + timeOffset + " -->" + zoneId);

            zoneId = TIME_ZONE_MAX;
	}
	else
	{
       if (DEBUG)
           Log.d(TAG, "convertTimeOffsetToTimeZoneId>>> timeOffset:" + timeOffset + " -->" + zoneId);
	}
        
        return   zoneId;
    }

    
    /**
     * Requires a path of at least two characters, sends it as a string, and returns 0 only when
     * the native status is 0.
     */
    public static int setAudioBackground(String pIframePath)
    {    
    	int ret = -1;

        if (pIframePath == null || pIframePath.length() < 2)
        {
            Log.e(TAG, "setAudioBackground>>>Bad param:" + pIframePath);
            return -1;
        }
        
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
    	request.writeString(TAG);
        request.writeString("setAudioBackground");
        request.writeString(pIframePath);
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to setAudioBackground:" + pIframePath);
            reply.recycle();
        	request.recycle();
        	ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to  setAudioBackground:"+ pIframePath);
            	ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  setAudioBackground:" + pIframePath);
            }
            reply.recycle();
            request.recycle();
        }
        
    	return ret;
    }
    
    /**
     * Requires at least 12 bytes and an nLen no larger than the array. Both nLen and the whole
     * array are sent, so a 100-byte array with nLen 60 still carries all 100 bytes after the 60.
     */
    public static int setAudioBackgroundData(byte[] pIframe, int nLen)
    {
    	int ret = -1;

        if (pIframe == null || pIframe.length < 12 || pIframe.length < nLen)
        {
            Log.e(TAG, "setAudioBackgroundData>>>Bad param:" + pIframe);
            return -1;
        }
        
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
    	request.writeString(TAG);
        request.writeString("setAudioBackgroundData");
        request.writeInt(nLen);
        request.writeByteArray(pIframe);
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to setAudioBackgroundData:" + nLen);
            reply.recycle();
        	request.recycle();
        	ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to  setAudioBackgroundData:"+ nLen);
            	ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  setAudioBackgroundData:" + nLen);
            }
            reply.recycle();
            request.recycle();
        }
        
    	return ret;
    }
    
    /**
     * Sends src, des and the path without checks; any failure is reported as -1.
     */
    public static int doSkydbBackup(int src, int des, String usbFilePath)
    {
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
    	int ret = -1;
    	
    	request.writeString(TAG);
        request.writeString("doSkydbBackup");
        request.writeInt(src);
        request.writeInt(des);
        request.writeString(usbFilePath);
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
        {
            Log.e(TAG, "Failed to do doSkydbBackup:" + src);
            reply.recycle();
        	request.recycle();
        	ret = -1;
        }
        else
        {
            reply.setDataPosition(0);
            
            ret = reply.readInt();
            if (ret != 0)
            {
                Log.e(TAG, "Failed to  do doSkydbBackup:"+ src);
            	ret = -1;
            }
            else
            {
	    	    if (DEBUG)
	            Log.d(TAG, "Success to  do doSkydbBackup:" + src);
            }
            reply.recycle();
            request.recycle();
        }
        
    	return ret;
    }

    /**
     * Takes no arguments; returns 0 on native status 0, otherwise -1.
     */
    public static int updateTimeshiftFlag()
    {
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        int ret = -1;

        request.writeString(TAG);
        request.writeString("updateTimeshiftFlag");
        
        ret = StbContext.getInstance(null).native_invoke(request, reply);
        
        if (ret != 0)
	     {
            Log.e(TAG, "Failed to native_invoke updateTimeshiftFlag");
            reply.recycle();
            request.recycle();
            ret = -1;
        }
	     else
	     {
            ret = reply.readInt();
            if (ret != 0)
		       {
                Log.e(TAG, "Failed to updateTimeshiftFlag for bad reply");
                ret = -1;
            }
            else
            {
                if (DEBUG)
                Log.d(TAG, "Success to updateTimeshiftFlag");
            }
            
            reply.recycle();
            request.recycle();
        }
        
        return ret;
    }

    /**
     * Uses the init code with the step as arg1 and 0 as arg2; the native result is discarded.
     */
    public static void setAdvLogoStep(int step)
    {
        StbContext.getInstance(null).native_doAvConfig(AVCONFIG_INIT_STB_SYSTEM, step, 0);
    }

    /**
     * Reads on the same code with arg1 0 and arg2 1. The arg2 value 1 is what sets it apart from
     * setAdvLogoStep(0), which sends 0 there.
     */
    public static int getAdvLogoStep()
    {
        return StbContext.getInstance(null).native_doAvConfig(AVCONFIG_INIT_STB_SYSTEM, 0, 1);
    }
};
