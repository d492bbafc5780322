/*
 * Connects Java callers to the native advertising layer reached through StbContext. Instance
 * methods start and stop that layer for a pid and register an event listener. Static methods query
 * flag advertisement data by network, transport stream and service id. getFlagAdvInfo wraps the
 * raw bytes of such a query in a Parcel and decodes them into a FlagAdvInfo holding a url and an
 * href. Events carry an AdvertNotifyInfo, whose writeToParcel and parcel constructor must keep the
 * same field order, and a static flag caches once boot has been seen.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class MisadvertControl {
    static final String TAG = "MisadvertControl";
    private static final boolean DEBUG = true;

    /**
     * Registered through setMisEventListener, and handed an AdvertNotifyInfo for each event that
     * reaches it.
     */
    public interface OnEventListener {
        public void onMisEventNotify(final AdvertNotifyInfo advertNotifyInfo);
    }

    /**
     * Fails fast with a NullPointerException on a null context, so an object that has been built
     * always holds a non-null mStbContext.
     */
    public MisadvertControl(StbContext stbContext) {
        mStbContext = stbContext;
        if(null == mStbContext) {
            Log.w("DlnaControl", "Construct DlnaControl with null StbContext");
            throw new NullPointerException("Construct DlnaControl with null StbContext");
        }
    }

    public void setMisEventListener(OnEventListener misListener) {
        if(null == mStbContext) {
            Log.e(TAG, "Not exist StbContex");
            return;
        }
        // Registration is done by StbContext, which is given both this control and the listener.
        mStbContext.setOnMisadvertEventListener(this, misListener);
    }

    /**
     * Command codes passed as the first argument of native_doMisadvertControl by startMisSys and
     * stopMisSys.
     */
    private static final int MIS_SYS_START =   1;
    private static final int MIS_SYS_STOP  =    2;

    /**
     * Several of these constants share a value, for example MIS_IMAGE_VOLUME2 and
     * MIS_IMAGE_PAY_WINDOW are both 4, so code receiving 4 cannot tell them apart.
     */
    public static final int MIS_IMAGE_MAIN_WINDOW=    2;
    public static final int MIS_IMAGE_PUBLIC_WINDOW =   3;
    public static final int MIS_IMAGE_VOLUME2=  4;
    public static final int MIS_IMAGE_PAY_WINDOW=   4;
    public static final int MIS_IMAGE_NVOD_WONDOW=    5;
    public static final int MIS_IMAGE_CHANNEL_BAR2=   5;
    public static final int MIS_IMAGE_CHANNELINDEX =    2;
    public static final int MIS_IMAGE_CHANNELLIST= 3;
    public static final int MIS_IMAGE_CHANNELLIST_TOP=    7;
    public static final int MIS_IMAGE_CHANNELLIST_BOTTOM=9;
    public static final int MIS_IMAGE_CHANNEL_BAR=    21;
    public static final int MIS_IMAGE_VOLUME= 22;
    public static final int MIS_IMAGE_HD_RADIO= 24;
    public static final int MIS_IMAGE_SD_RADIO= 25;
    public static final int MIS_IMAGE_VOD= 26;
    public static final int MIS_IMAGE_VOD_PAUSE= 27;


    /**
     * Passed as the type argument of getFlagAdvInfo, as isBootStarted does with MIS_GET_BOOT_EXIT.
     */
    public static final int MIS_GET_BOOT_URI =  200;
    public static final int MIS_GET_BOOT_EXIT=    201;
    public static final int MIS_GET_ADV_PID  =   255;

    public static final int HA_MIS_IMAGE_PUBLIC_WINDOW =   3;
    public static final int HA_MIS_IMAGE_VOLUME2=  4;
    public static final int HA_MIS_IMAGE_PAY_WINDOW  = 4;
    public static final int HA_MIS_IMAGE_NVOD_WONDOW  =   5;
    public static final int HA_MIS_IMAGE_CHANNEL_BAR2=    5;
    public static final int HA_MIS_IMAGE_CHANNELINDEX  =  2;
    public static final int HA_MIS_IMAGE_CHANNELLIST_TOP= 7;
    public static final int HA_MIS_IMAGE_CHANNELLIST_BOTTOM=9;
    public static final int HA_MIS_IMAGE_CHANNEL_BAR  =   21;
    public static final int HA_MIS_IMAGE_VOLUME = 22;
    public static final int HA_MIS_IMAGE_HD_RADIO = 24;
    public static final int HA_MIS_IMAGE_SD_RADIO = 25;
    public static final int HA_MIS_IMAGE_VOD = 26;
    public static final int HA_MIS_IMAGE_VOD_PAUSE = 27;
    public static final int HA_MIS_GET_BOOT_URI  =   200;
    public static final int HA_MIS_GET_BOOT_EXIT   =  201;
    public static final int HA_MIS_GET_ADV_PID =255;

    /**
     * This NJ set numbers its windows from 18 upward, unlike the MIS and HA sets, but keeps the
     * same 200, 201 and 255 query codes.
     */
    public static final int NJ_MIS_IMAGE_PUBLIC_WINDOW =   18;
    public static final int NJ_MIS_IMAGE_PAY_WINDOW =   19;
    public static final int NJ_MIS_IMAGE_NVOD_WONDOW =   20;  //20=0X14
    public static final int NJ_MIS_IMAGE_CHANNEL_BAR =   21;  //21=0x15
    public static final int NJ_MIS_IMAGE_VOLUME =22;
    public static final int NJ_MIS_IMAGE_HD_RADIO =24;  //24=0x18
    public static final int NJ_MIS_IMAGE_SD_RADIO =25;  //25=0x19
    public static final int NJ_MIS_IMAGE_VOD =26;  //26=0x1A
    public static final int NJ_MIS_IMAGE_VOD_PAUSE =27;  //27=0x1B;
    public static final int NJ_MIS_IMAGE_CHANNELINDEX =23;  //23=0x17;

    public static final int NJ_MIS_GET_BOOT_URI  =   200;
    public static final int NJ_MIS_GET_BOOT_EXIT   =  201;
    public static final int NJ_MIS_GET_ADV_PID =255;

    /**
     * Shared by all callers and only ever moves from false to true, through bootStarted or a
     * successful boot-exit query.
     */
    public static boolean isBootStarted = false;
    /**
     * Once the flag is true, this returns true without a native call. Otherwise it asks for
     * MIS_GET_BOOT_EXIT with all ids set to -1 and reports true only when the returned href begins
     * with "Exit". A null result or a null href leaves it false.
     */
    public static boolean isBootStarted(){
        boolean _return = false;
        if(!isBootStarted){
            FlagAdvInfo advInfo = getFlagAdvInfo(-1, -1, -1, MIS_GET_BOOT_EXIT);
            if(advInfo!=null){
                String exitDesc= advInfo.mHref;
                if(exitDesc!=null){
                    _return = exitDesc.startsWith("Exit");
                }
            }
        }else{
            _return = true; 
        }


        // Caching the result here means a positive answer is never queried again.
        isBootStarted = _return;
        return _return;
    }

    /**
     * Lets a caller mark boot as seen without going through the native query.
     */
    public static void bootStarted(){
        isBootStarted = true;
    }

    /**
     * Start misAdvert System
     */
    public int startMisSys(int pid)
    {
        if(null == mStbContext) {
            Log.e(TAG, "Not exist StbContex");
            return -1;
        }
        // Returns whatever the native call reports, and -1 is also the local result when there is
        // no context; the third argument is fixed at -1.
        return mStbContext.native_doMisadvertControl(MIS_SYS_START, pid, -1);
    }

    /**
     * Stop misAdvert System
     */
    public int stopMisSys(int pid)
    {
        if(null == mStbContext) {
            Log.e(TAG, "Not exist StbContex");
            return -1;
        }
        return mStbContext.native_doMisadvertControl(MIS_SYS_STOP, pid, -1);
    }

    /**
     * Fills a 512-byte buffer through the native layer and returns null when the reported size is
     * zero or negative. The call goes through StbContext.getInstance rather than an instance
     * field, which is why this method can be static.
     */
    public static FlagAdvInfo getFlagAdvInfo(int iNetworkId,int iTsId,int iServiceId,int type){
        Log.i(TAG,"getFlagAdvInfo::type:"+type);
        final int inSize = 512;
        byte[] inData = new byte[inSize];
        FlagAdvInfo advInfo = null;
        Log.i("MisadvertControl","---devtest---"+"networkId= "+iNetworkId+"tsId= "+iTsId+"+serviceId= "+iServiceId);

        final int outSize = StbContext.getInstance(null).native_getMisFlagAdvData(iNetworkId,iTsId,iServiceId,type,inData,inSize);

        Log.i("MisadvertControl","---devtest---"+"outSize= "+outSize);
        if(outSize > 0) {
            Parcel resultData = Parcel.obtain();
            resultData.setDataPosition(0);

            // writeByteArray first writes the length as a 4-byte int and then the bytes, so with
            // outSize 100 the payload starts at offset 4.
            resultData.writeByteArray(inData, 0, outSize);

            // Moving to offset 4 past that length prefix makes the native bytes be read as Parcel
            // strings.
            resultData.setDataPosition(4);  // skip the array length to parse the uri strings
            advInfo = new FlagAdvInfo(resultData);
            // The Parcel is recycled only after FlagAdvInfo has read both strings from it.
            resultData.recycle();
        }

        return advInfo;
    }

    public static class FlagAdvInfo{
        public FlagAdvInfo(){
            mUrl=null;
            mHref=null;
        }
        /**
         * Reads the url before the href, so the native buffer must encode the two strings in that
         * order.
         */
        public FlagAdvInfo(final Parcel source){
            Log.d("MisadvertControl", "Read FlagAdvInfo info from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
            mUrl = source.readString();
            mHref = source.readString();
            Log.d("MisadvertControl", "Read mis adv info:" + this);
        }
        @Override
        public  String toString(){
            return " Url=" + mUrl +
                " Href=" + mHref + " }";
        }

        public String mUrl;
        public String mHref;
    }

    /**
     * Event payload given to OnEventListener; the NOTIFY_TYPE constants are the values of
     * mNotifyType and the MIS_ADV_TYPE constants those of mAdvType.
     */
    public static class AdvertNotifyInfo implements Parcelable{
        public static final int NOTIFY_TYPE_CLEAR = 0;  // Clear window
        public static final int NOTIFY_TYPE_SHOW = 1;   // Show window
        public static final int NOTIFY_TYPE_BOOT_SHOW = 2;   // Show window
        public static final int NOTIFY_TYPE_BOOT_EXIT = -1;   // for internal
        public static final int MIS_ADV_TYPE_POPO        =0;
        public static final int MIS_ADV_TYPE_SCROLLTEXT  =1;
        public static final int MIS_ADV_TYPE_MISAPP         =2;
        private static final String TAG="AdvertNotifyInfo";
        public int  mNotifyType;    // Clear or Show
        public int  mNetworkId;
        public int  mTsId;
        public int mAdvType;
        public int mHrefLen;
        public int  mUrlLen;
        public int  mServiceId;
        public String mHref;
        public String mUrl;

        public int describeContents() {
            return 0;
        }

        /**
         * Writes the wire order: notify type, network id, ts id, service id, url length, url, adv
         * type, href length, href. This differs from the order in which the fields are declared.
         */
        public void writeToParcel(final Parcel dest, final int flag) {
            dest.writeInt(this.mNotifyType);
            dest.writeInt(this.mNetworkId);
            dest.writeInt(this.mTsId);
            dest.writeInt(this.mServiceId);
            dest.writeInt(this.mUrlLen);
            // A null url is written as an empty string, so after a round trip through a parcel a
            // null comes back as "".
            if(this.mUrl!=null){
                dest.writeString(this.mUrl);
            }else{
                final String str=new String("");
                dest.writeString(str);
            }
            dest.writeInt(this.mAdvType);
            dest.writeInt(this.mHrefLen);
            if(this.mHref!=null){
                dest.writeString(mHref);
            }else{
                final String str=new String("");
                dest.writeString(str);
            }
        }

        public AdvertNotifyInfo(){
            mNotifyType = 0;
            // The network id defaults to 1 while the other numeric fields default to 0.
            mNetworkId = 1;
            mTsId = 0;
            mAdvType = 0;
            mHrefLen = 0;
            mUrlLen = 0;
            mServiceId = 0;
            mHref = null;
            mUrl = null;
        }
        public static final Parcelable.Creator<AdvertNotifyInfo> CREATOR = new Parcelable.Creator<AdvertNotifyInfo>() {
            public AdvertNotifyInfo createFromParcel(final Parcel source) {
                final AdvertNotifyInfo ani = new AdvertNotifyInfo(source);
                return ani;
            }

            public AdvertNotifyInfo[] newArray(final int size) {
                return new AdvertNotifyInfo[size];
            }
        };

        /**
         * Must read fields in exactly the order writeToParcel writes them, otherwise every later
         * value shifts.
         */
        public AdvertNotifyInfo(final Parcel source){
            if(DEBUG){
                Log.d("AdvertNotifyInfo", "Read AdvertNotifyInfo from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
            }
            mNotifyType = source.readInt();
            mNetworkId = source.readInt();
            mTsId = source.readInt();
            mServiceId = source.readInt();
            // The stored lengths are read as they were sent and are not checked against the actual
            // string lengths.
            mUrlLen = source.readInt();
            mUrl = source.readString();
            mAdvType = source.readInt();
            mHrefLen = source.readInt();
            mHref = source.readString();
        }
        /**
        * Get string description of AdvertNotifyInfo.
        * @return string
        *     String description of AdvertNotifyInfo
        */
        public String toString()
        {
            return " NotifyType=" + mNotifyType + 
                " Nid=" + mNetworkId + " Tsid=" + mTsId +" Sid=" + mServiceId + " urllen="+this.mUrlLen+" url="+	this.mUrl+" advType="+	this.mAdvType+" HrefLen="+	this.mHrefLen+" Href="+	this.mHref+" }";
        }
    }

    /**
     * Set in the constructor and never reassigned in this class.
     */
    private StbContext mStbContext = null;

}
