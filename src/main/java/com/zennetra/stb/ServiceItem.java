/*
 * Describes one broadcast service (its name, ids, PMT/PCR/video PIDs and up to four audio tracks)
 * and carries it across a Parcel. writeToParcel writes a name-present flag and then every field as
 * an int in a fixed order. The Parcel constructor, reached through CREATOR, reads the fields back
 * in that same order, so the two must always change together. The no-arg constructor sets every
 * PID to INVALID_PID, and the copy constructor gives the copy its own audio arrays.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceItem implements Parcelable, Cloneable {
    private static final String TAG = "SvrItem";

    public static final byte SI_LANG_UNKNOWN = 0x00;
    public static final byte SI_LANG_CHI     = 0x01;
    public static final byte SI_LANG_ENG     = 0x02;
    public static final byte SI_LANG_FRI     = 0x03;
    public static final byte SI_LANG_CHINESE = 0x04; //chinese

    public static final byte PROGRAM_NAME_MAXLEN = 40;

    /**
     * 8191 is 0x1FFF, the largest value a 13-bit transport-stream PID can hold; it is the default
     * for the PMT, PCR, video and audio PIDs.
     */
    public static final int INVALID_PID = 8191;

    public static final int  MAX_AUD_COUNT = 4;
    /** @hide */
    public static final byte PROGRAM_AUDIO_MAXCOUNT = MAX_AUD_COUNT;

    public String mName;
    public int mServiceId;         //serviceId;
    public int mMisc;
    public int mFav;               //favorite flag

    public byte mVolBase;          //volume base
    public int mPmtPid;
    public int mPcrPid;

    public int mVidPid;
    /**
     * The three audio arrays are parallel, so index ix in each describes the same track. Every
     * method here assumes they hold at least MAX_AUD_COUNT entries.
     */
    public int[] mAudPidArray;
    public byte[] mAudTypeArray;
    public byte[] mAudLangArray;
    public short mServiceType;
    public int mCaType;

    public byte mVidType;
    public byte mProvider;

    public byte mAudioFlag;        //the flag to the current audio PID (controlled by mode selection)
    public byte mAudioIndex;       //just to show the audio index
    public byte mVolAdd;           //volume add value

    public int mTpId;
    public int mChanId;
    public int mLogicId;

    public ServiceItem() {
        mName           = null;
        mServiceId      = 0;
        mMisc           = 0;
        mFav            = 0;

        mVolBase        = 0;
        mPmtPid         = INVALID_PID;
        mPcrPid         = INVALID_PID;

        mVidPid         = INVALID_PID;

        mAudPidArray      = new int [MAX_AUD_COUNT];
        mAudTypeArray     = new byte[MAX_AUD_COUNT];
        mAudLangArray     = new byte[MAX_AUD_COUNT];

        for (int ix=0; ix<MAX_AUD_COUNT; ix++) {
            mAudPidArray[ix] = INVALID_PID;
            mAudTypeArray[ix] = 0;
            mAudLangArray[ix] = 0;
        }

        mServiceType    = 0;
        mVidType        = 0;
        mCaType         = 0;
        mProvider       = 0;
        mAudioFlag      = 0;
        mAudioIndex     = 0;
        mVolAdd         = 0;

        mTpId           = 0;
        mChanId         = -1;
        mLogicId        = 0;
    }

    /**
     * Copies field by field. The name string is rebuilt and the three audio arrays are newly
     * allocated, so changing the copy's arrays leaves src untouched. src and its arrays must be
     * non-null, and only the first MAX_AUD_COUNT entries are copied.
     */
    public ServiceItem(ServiceItem src) {
        mName           = src.mName == null ? null : new String(src.mName);
        mServiceId      = src.mServiceId;
        mMisc           = src.mMisc;
        mFav            = src.mFav;

        mVolBase        = src.mVolBase;

        mPmtPid         = src.mPmtPid;
        mPcrPid         = src.mPcrPid;


        mVidPid         = src.mVidPid;

        mAudPidArray      = new int [MAX_AUD_COUNT];
        mAudTypeArray     = new byte[MAX_AUD_COUNT];
        mAudLangArray     = new byte[MAX_AUD_COUNT];

        for (int ix=0; ix<MAX_AUD_COUNT; ix++) {
            mAudPidArray[ix] = src.mAudPidArray[ix];
            mAudTypeArray[ix] = src.mAudTypeArray[ix];
            mAudLangArray[ix] = src.mAudLangArray[ix];
        }

        mServiceType    = src.mServiceType;
        mCaType         = src.mCaType;
        mVidType        = src.mVidType;
        mProvider       = src.mProvider;
        mAudioFlag      = src.mAudioFlag;
        mAudioIndex     = src.mAudioIndex;
        mVolAdd         = src.mVolAdd;

        mTpId           = src.mTpId;
        mChanId         = src.mChanId;
        mLogicId        = src.mLogicId;
    }

    @Override
    public String toString() {
        // Shows only the first audio PID; the other tracks and most byte fields are left out.
        return ("{ LogicId=" + mLogicId + " Name=" + mName + " Chid=" + mChanId 
                    + " PmtPid=" + mPmtPid + " PcrPid=" + mPcrPid + " VidPid=" + mVidPid 
                    + " AudPid=" + mAudPidArray[0] + " TpId=" + mTpId 
                    + " ServiceType=" + mServiceType + " CaType=" + mCaType + " }");
    }

    @Override
    public int describeContents() {
        // Returns 0 because the item holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0/1 flag comes before the name so the reader can tell a null name apart from a real
        // one; a null name writes only the flag.
        if (mName == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(mName);
        }
        dest.writeInt(mServiceId);
        dest.writeInt(mMisc);
        dest.writeInt(mFav);

        // Byte and short fields are widened to int here, and the reader narrows them back. A
        // negative byte such as -16 therefore survives the round trip as -16.
        dest.writeInt(mVolBase);

        dest.writeInt(mPmtPid);
        dest.writeInt(mPcrPid);
        dest.writeInt(mVidPid);

        // Tracks are interleaved per index (pid, type, language) rather than written array by
        // array, and the reader loops in the same way.
        for (int ix=0; ix<MAX_AUD_COUNT; ix++) {
            dest.writeInt(mAudPidArray[ix]);
            dest.writeInt(mAudTypeArray[ix]);
            dest.writeInt(mAudLangArray[ix]);
        }

        dest.writeInt(mServiceType);
        dest.writeInt(mCaType);
        dest.writeInt(mVidType);
        dest.writeInt(mProvider);
        dest.writeInt(mAudioFlag);
        dest.writeInt(mAudioIndex);
        dest.writeInt(mVolAdd);
        dest.writeInt(mTpId);
        dest.writeInt(mChanId);

        dest.writeInt(mLogicId);
    }

    public ServiceItem (Parcel source) {

        int hasname = source.readInt();

        // Any flag value other than 1 gives a null name, and then no string is read.
        if (hasname == 1) {
            mName = source.readString();
        } else {
            mName = null;
        }

        mServiceId  = source.readInt();
        mMisc       = source.readInt();
        mFav        = source.readInt();

        mVolBase    = (byte)source.readInt();

        mPmtPid     = source.readInt();
        mPcrPid     = source.readInt();

        // The value passes through short before it is stored in the int field, so values from 0 to
        // 32767, including 8191, come back unchanged.
        mVidPid     = (short)source.readInt();

        // Fresh arrays of MAX_AUD_COUNT are allocated, so the fixed length holds whatever the
        // sender had.
        mAudPidArray      = new int [MAX_AUD_COUNT];
        mAudTypeArray     = new byte[MAX_AUD_COUNT];
        mAudLangArray     = new byte[MAX_AUD_COUNT];

        for (int ix=0; ix<MAX_AUD_COUNT; ix++) {
            mAudPidArray[ix] = source.readInt();
            mAudTypeArray[ix] = (byte)source.readInt();
            mAudLangArray[ix] = (byte)source.readInt();
        }

        mServiceType    = (short)source.readInt();
        mCaType         = source.readInt();
        mVidType        = (byte)source.readInt();
        mProvider       = (byte)source.readInt();
        mAudioFlag      = (byte)source.readInt();
        mAudioIndex     = (byte)source.readInt();
        mVolAdd         = (byte)source.readInt();
        mTpId           = source.readInt();
        mChanId         = source.readInt();

        mLogicId        = source.readInt();
    }

    public static final Parcelable.Creator<ServiceItem> CREATOR = new Parcelable.Creator<ServiceItem>() {

        @Override
        public ServiceItem createFromParcel(Parcel source) {
            // All field reading is handed to the Parcel constructor.
            ServiceItem si =new ServiceItem (source);
            return si;
        }

        @Override
        public ServiceItem[] newArray(int size) {
            // The elements stay null until the caller fills them.
            return new ServiceItem[size];
        }
    };
}
