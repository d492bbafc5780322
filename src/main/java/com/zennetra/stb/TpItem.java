/*
 * Holds one transponder's identifiers and tuning values and carries them through Parcels.
 * writeToParcel writes the eight fields as ints in declaration order, and the Parcel constructor,
 * used by CREATOR, reads them back in the same order. Any new field must therefore go in the same
 * position on both sides.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Transpond data description.
 */
public final class TpItem implements Parcelable, Cloneable {
    private static final String TAG = "TpItem";
    private static boolean DEBUG = false;

    public int mTpId;
    public int mSatId; ///< In which satellite the transoponder located.
    public int mNetworkId; ///< Network ID.
    public int mOriNetId;   ///< Original Network ID.
    public int mTsId;   ///< TS ID.
    public int mFrequency;  ///< Transponder Frequency in Hz.
    public int mSymbolRate; ///< Symbol rate in Hz.
    /**
     * Kept as a short but carried in the parcel as a full int; reading narrows it back, so only
     * the low 16 bits survive a round trip.
     */
    public short mPolarQam; ///< Polarize and QAM describe.

    public TpItem() {
    }

    /**
     * Copies all eight fields from tp, which must be non-null.
     */
    public TpItem(TpItem tp) {
        mTpId = tp.mTpId;
        mSatId = tp.mSatId;
        mNetworkId = tp.mNetworkId;
        mOriNetId = tp.mOriNetId;
        mTsId = tp.mTsId;
        mFrequency = tp.mFrequency;
        mSymbolRate = tp.mSymbolRate;
        mPolarQam = tp.mPolarQam;
    }

    public TpItem(Parcel p) {
        if (DEBUG) {
            Log.d(TAG, "Read TpItem from parcel:" + p.dataSize() + " pos:" + p.dataPosition());
        }
        mTpId = p.readInt();
        mSatId = p.readInt();

        mNetworkId = p.readInt();
        mOriNetId = p.readInt();
        mTsId = p.readInt();
        mFrequency = p.readInt();
        mSymbolRate = p.readInt();
        // The cast narrows the int that writeToParcel widened from the short field.
        mPolarQam = (short) p.readInt();
        if (DEBUG) {
            Log.d(TAG, "TpItem from source:" + toString());
        }
    }

    public String toString() {
        return " TpId=" + mTpId + " SatId=" + mSatId + "{ NetworkId=" + mNetworkId
                + " OriNetId=" + mOriNetId + " TsId=" + mTsId
                + " FrequencyHz=" + mFrequency + " SymbolRateHz=" + mSymbolRate
                + " PolarQam=" + mPolarQam + " }";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTpId);
        dest.writeInt(mSatId);

        dest.writeInt(mNetworkId);
        dest.writeInt(mOriNetId);
        dest.writeInt(mTsId);
        dest.writeInt(mFrequency);
        dest.writeInt(mSymbolRate);
        // Widened to int here to match the readInt and cast in the Parcel constructor.
        dest.writeInt(mPolarQam);

    }

    /**
     * Delegates to the Parcel constructor, so unparcelling follows exactly the field order written
     * by writeToParcel.
     */
    public static final Parcelable.Creator<TpItem> CREATOR = new Parcelable.Creator<TpItem>() {
        @Override
        public TpItem createFromParcel(Parcel source) {
            TpItem tp = new TpItem(source);
            return tp;
        }

        public TpItem[] newArray(int size) {
            return new TpItem[size];
        }
    };
}
