/*
 * Holds plain data records for the DVT conditional-access layer and rebuilds each one from an
 * Android Parcel. The records cover entitled products, viewed and offered IPP programmes, IPPV
 * notifications, booking requests, a positioned text banner, e-mail heads and bodies, and slot
 * balances. Every nested class has a default constructor, a copy constructor and either a Parcel
 * constructor or, for DVTCAIppBookInfo, Parcelable read and write methods. Parcel reads follow a
 * strict field order, and each string arrives as a length-prefixed byte array decoded as GBK, so
 * the sender's layout must match field by field. The records share no state.
 */
package com.zennetra.stb.ca.dvt;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetra.stb.ca.CAPublicInfo.CADate;
import com.zennetra.stb.ca.CAPublicInfo.CATime;

import java.io.UnsupportedEncodingException;

public class DVTCAInfo {
	
	/**
	 * Four distinct IPP mode codes, 0 to 3, that pair TPP or CPP with TAP or NOTAP.
	 */
	public static final int DVTCA_IPP_TPPTAP 	 = 0;
	public static final int DVTCA_IPP_TPPNOTAP   = 1;
	public static final int DVTCA_IPP_CPPTAP 	 = 2;
	public static final int DVTCA_IPP_CPPNOTAP   = 3;
	
	private static final String TAG = "DVTCAInfo";

	
	/**
	 * The default constructor marks an unset product with 0xffff and leaves every date and time
	 * null, which is why the copy constructor null-checks each one.
	 */
	public static class DVTCAEntitledService{
		public int mProdID;
		public CADate mEntitledDate;
		public CATime mEntitledTime;
		public CADate mStartDate;
		public CATime mStartTime;
		public CADate mEndDate;
		public CATime mEndTime;		
		public String mProdName;
		public int mCanTape;
		
		public DVTCAEntitledService(){
			mProdID = 0xffff;
			mProdName = null;
		}
		/**
		 * Each date and time goes through its own CADate or CATime copy constructor, so changing
		 * the copy's dates leaves the source alone; the name is shared because Strings are
		 * immutable.
		 */
		public DVTCAEntitledService(DVTCAEntitledService srce){
			mProdID = srce.mProdID;
			mEntitledDate = srce.mEntitledDate == null ? null : new CADate(srce.mEntitledDate);
			mEntitledTime = srce.mEntitledTime == null ? null : new CATime(srce.mEntitledTime);
			mStartDate = srce.mStartDate == null ? null : new CADate(srce.mStartDate);
			mStartTime = srce.mStartTime == null ? null : new CATime(srce.mStartTime);
			mEndDate = srce.mEndDate == null ? null : new CADate(srce.mEndDate);
			mEndTime = srce.mEndTime == null ? null : new CATime(srce.mEndTime);	
			mProdName = srce.mProdName;
			mCanTape = srce.mCanTape;
		}
		/**
		 * Parcel layout: product id, then six ints turned into entitled, start and end date/time
		 * pairs, then the GBK name, then mCanTape. Reading any field out of this order shifts
		 * every field after it.
		 */
		public DVTCAEntitledService(Parcel in) {
			mProdID = in.readInt();
			mEntitledDate = new CADate(in.readInt());
			mEntitledTime = new CATime(in.readInt());
			mStartDate = new CADate(in.readInt());
			mStartTime = new CATime(in.readInt());
			mEndDate = new CADate(in.readInt());
			mEndTime = new CATime(in.readInt());
			
			// peek the byte array length, then rewind so readByteArray sees its own length prefix
			int pos= in.dataPosition();			
			int len = in.readInt();
			// The array must have exactly the prefixed size, because readByteArray(byte[])
			// compares its own length prefix with the array and throws on a mismatch. Example: a
			// 6-byte name makes readInt return 6, and after the rewind readByteArray consumes the
			// 4-byte prefix plus 6 bytes padded to 8. A negative prefix makes this allocation
			// throw NegativeArraySizeException.
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			// If GBK is unavailable, the name falls back to an empty string instead of failing the
			// read. The parcel position is already past the bytes, so the later fields still line
			// up.
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mProdName = str;
			
			mCanTape = in.readInt();
		}
		
	}
	
	/**
	 * The defaults keep both strings non-null, which the copy constructor relies on.
	 */
	public static class DVTCAViewedIpp{
		public int mTvsID;
		public CADate mStartDate;
		public CATime mStartTime;
		public int mDuration;
		public int mBookedInfo;
		public int mFeeUnit;
		public String mProdName;
		public String mOtherInfo;
		public DVTCAViewedIpp(){
			mTvsID = 0xffff;
			mProdName = "";
			mOtherInfo = "";
		}
		/**
		 * Both source strings must be non-null, because new String(null) throws
		 * NullPointerException. Records built by the default or Parcel constructor meet this.
		 */
		public DVTCAViewedIpp(DVTCAViewedIpp srce){
			mTvsID = srce.mTvsID;			
			mProdName = new String(srce.mProdName);
			mStartDate = srce.mStartDate == null ? null : new CADate(srce.mStartDate);
			mStartTime = srce.mStartTime == null ? null : new CATime(srce.mStartTime);
			mDuration = srce.mDuration;
			mBookedInfo = srce.mBookedInfo;
			mOtherInfo = new String(srce.mOtherInfo);
			mFeeUnit = srce.mFeeUnit;
		}

		
		/**
		 * Parcel layout: TVS id, GBK name, start date int, start time int, duration, booked info,
		 * GBK other info, fee unit.
		 */
		public DVTCAViewedIpp(Parcel in) {			mTvsID = in.readInt();
			
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mProdName = str;
			
			mStartDate = new CADate(in.readInt());
			mStartTime = new CATime(in.readInt());
			mDuration = in.readInt();
			mBookedInfo = in.readInt();
			
			// The second string reuses pos, len and tmp with the same peek-and-rewind steps,
			// starting from wherever mBookedInfo left the position.
			pos= in.dataPosition();			
			len = in.readInt();
			tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mOtherInfo = str;
			mFeeUnit = in.readInt();
		}
	};
	
	/**
	 * Both ids default to 0xffff, and both strings default to empty so the copy constructor can
	 * duplicate them.
	 */
	public static class DVTCAIppInfo{
		public int mTvsID;
		public int mProdID;
		public int mSlotID;
		public CADate mStartDate;
		public CATime mStartTime;
		public int mDuation;
		public String mProdName;
		public String mServiceName;		
		public int mCurTppPrice;
		public int mCurCppPrice;
		public int mBookedInfo;
		public int mBookInfo;
		public int mIpptPeriod;
		public DVTCAIppInfo(){
			mTvsID = 0xffff;
			mProdID = 0xffff;
			mProdName = "";
			mServiceName = "";
		}		
		/**
		 * Like DVTCAViewedIpp, this copy requires mProdName and mServiceName to be non-null.
		 */
		public DVTCAIppInfo(DVTCAIppInfo srce){
			mTvsID = srce.mTvsID;
			mProdID = srce.mProdID;
			mSlotID = srce.mSlotID;
			mProdName = new String(srce.mProdName);
			mStartDate = srce.mStartDate == null ? null : new CADate(srce.mStartDate);
			mStartTime = srce.mStartTime == null ? null : new CATime(srce.mStartTime);
			mDuation = srce.mDuation;
			mServiceName = new String(srce.mServiceName);
			mCurTppPrice = srce.mCurTppPrice;
			mCurCppPrice = srce.mCurCppPrice;
			mBookedInfo = srce.mBookedInfo;
			mBookInfo = srce.mBookInfo;
			mIpptPeriod = srce.mIpptPeriod;
		}
		/**
		 * Parcel layout: TVS, product and slot ids, GBK product name, date, time, duration, GBK
		 * service name, then TPP price, CPP price, booked info, book info and IPPT period.
		 */
		public DVTCAIppInfo(Parcel in) {
			mTvsID = in.readInt();
			mProdID = in.readInt();
			mSlotID = in.readInt();
						
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mProdName = str;
			
			mStartDate = new CADate(in.readInt());
			mStartTime = new CATime(in.readInt());
			mDuation = in.readInt();
			
			pos= in.dataPosition();			
			len = in.readInt();
			tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mServiceName = str;
				
			mCurTppPrice = in.readInt();
			mCurCppPrice = in.readInt();
			mBookedInfo = in.readInt();
			mBookInfo = in.readInt();
			mIpptPeriod = in.readInt();
		}
	}
	
	/**
	 * Only mEcmPid gets a default, so the strings start null; the copy constructor shares string
	 * references and therefore accepts null.
	 */
	public static class DVTCAIppvNotifyInfo{
		public int mEcmPid;
		public int mTvsID;
		public int mProdID;
		public int mSlotID;
		public String mProdName;
		public CADate mStartDate;
		public CATime mStartTime;
		public int mDuration;
		public String mServiceName;
		public int mCurTppPrice;
		public int mCurCppPrice;
		public int mBookedInfo;
		public int mBookInfo;
		public int mIpptPeriod;
		public DVTCAIppvNotifyInfo(){
			mEcmPid = 0xffff;
		}		
		
		public DVTCAIppvNotifyInfo(DVTCAIppvNotifyInfo srce){
			mEcmPid = srce.mEcmPid;
			mTvsID = srce.mTvsID;
			mProdID = srce.mProdID;
			mSlotID = srce.mSlotID;
			mProdName = srce.mProdName;
			mStartDate = srce.mStartDate == null ? null : new CADate(srce.mStartDate);
			mStartTime = srce.mStartTime == null ? null : new CATime(srce.mStartTime);
			mDuration = srce.mDuration;
			mServiceName = srce.mServiceName;
			mCurTppPrice = srce.mCurTppPrice;
			mCurCppPrice = srce.mCurCppPrice;
			mBookedInfo = srce.mBookedInfo;
			mBookInfo = srce.mBookInfo;
			mIpptPeriod = srce.mIpptPeriod;
		}

		
		/**
		 * Same order as DVTCAIppInfo, but with mEcmPid first.
		 */
		public DVTCAIppvNotifyInfo(Parcel in) {
			mEcmPid = in.readInt();
			mTvsID = in.readInt();
			mProdID = in.readInt();
			mSlotID = in.readInt();
			
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mProdName = str;
			
			// Unlike the other records, the date and time receive the parcel itself rather than a
			// single readInt value. CADate and CATime therefore consume their own data before
			// mDuration is read.
			mStartDate = new CADate(in);
			mStartTime = new CATime(in);
			mDuration = in.readInt();
			
			pos= in.dataPosition();			
			len = in.readInt();
			tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mServiceName = str;
			mCurTppPrice = in.readInt();
			mCurCppPrice = in.readInt();
			mBookedInfo = in.readInt();
			mBookInfo = in.readInt();
			mIpptPeriod = in.readInt();
		}
	};		
	
	/**
	 * Booking request, and the only record here that implements Parcelable. writeToParcel and
	 * readFromParcel move the same five ints in the same order.
	 */
	public static class DVTCAIppBookInfo implements Parcelable{
		public int mEcmPid;
		public int mBookingFlag;
		public int mIndex;
		public int mBookingInfo;
		public int mIpptPeriod;
		
		public DVTCAIppBookInfo() {
			mEcmPid = 0xffff;
			mBookingFlag = 0;
			mIndex = 0xffff;
			mBookingInfo = 0;
			mIpptPeriod = 0;
		}
		/**
		 * Leaves the booking flag at 0 and the index at 0xffff; only the ECM PID comes from the
		 * caller.
		 */
		public DVTCAIppBookInfo(int ecmPid) {
			mEcmPid = ecmPid;
			mBookingFlag = 0;
			mIndex = 0xffff;
			mBookingInfo = 0;
			mIpptPeriod = 0;
		}
		public DVTCAIppBookInfo(int bookingFalg, int index, int bookingInfo, int ipptPeriod) {
			mEcmPid = 0xffff;
			mBookingFlag = bookingFalg;
			mIndex = index;
			mBookingInfo = bookingInfo;
			mIpptPeriod = ipptPeriod;
		}
		/**
		 * The only constructor that sets the booking flag to 1 on its own; the index stays at
		 * 0xffff.
		 */
		public DVTCAIppBookInfo(int ecmPid, int bookingInfo, int ipptPeriod) {
			mEcmPid = ecmPid;
			mBookingFlag = 1;			
			mIndex = 0xffff;
			mBookingInfo = bookingInfo;
			mIpptPeriod = ipptPeriod;
		}
		public DVTCAIppBookInfo(DVTCAIppBookInfo srce){
			mEcmPid = srce.mEcmPid;
			mBookingFlag = srce.mBookingFlag;
			mIndex = srce.mIndex;
			mBookingInfo = srce.mBookingInfo;
			mIpptPeriod = srce.mIpptPeriod;
		}
		/**
		 * Every label opens with "{" and there is only one closing brace, for example "{
		 * EcmPid=256{ BookingFlag=1{ Index=65535...".
		 */
		public String toString()
		{
			return "{ EcmPid="       + mEcmPid +
	               "{ BookingFlag="  + mBookingFlag +
	               "{ Index="        + mIndex +
	               "{ BookingInfo="  + mBookingInfo +
	               "{ IpptPeriod="   + mIpptPeriod + " }";
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// This order must match readFromParcel exactly; swapping any pair there would silently
			// swap the values after a round trip.
			dest.writeInt(mEcmPid);
			dest.writeInt(mBookingFlag);
			dest.writeInt(mIndex);
			dest.writeInt(mBookingInfo);
			dest.writeInt(mIpptPeriod);
		}

		/**
		 * createFromParcel builds a default instance and then overwrites all five fields, so none
		 * of the constructor defaults survive.
		 */
		public static final Parcelable.Creator<DVTCAIppBookInfo> CREATOR = new Parcelable.Creator<DVTCAIppBookInfo>() {
			@Override
			public DVTCAIppBookInfo createFromParcel(Parcel source) {
				DVTCAIppBookInfo p = new DVTCAIppBookInfo();
				p.readFromParcel(source);
				return p;
			}

			@Override
			public DVTCAIppBookInfo[] newArray(int size) {
				return new DVTCAIppBookInfo[size];
			}
		};
		
		public final void readFromParcel(Parcel in) {
			mEcmPid = in.readInt();
			mBookingFlag = in.readInt();
			mIndex = in.readInt();
			mBookingInfo = in.readInt();
			mIpptPeriod = in.readInt();
		}
	};
	
	
	/**
	 * Only the duration and content get defaults, and the content stays non-null for the copy
	 * constructor.
	 */
	public static class DVTCAFPInfo{
		public int mStyle;
		public int mDuration;
		public int mLocationFromTop;
		public int mLocationFromLeft;
		public int mBannerWidth;
		public int mBackgroundRGB;
		public int mFontARG;
		public int mFontType;
		public String mContent;
		
		public DVTCAFPInfo(){
			mDuration = 0;
			mContent = "";
		}
		public DVTCAFPInfo(DVTCAFPInfo srce){
			mStyle = srce.mStyle;
			mDuration = srce.mDuration;
			mLocationFromTop = srce.mLocationFromTop;
			mLocationFromLeft = srce.mLocationFromLeft;
			mBannerWidth = srce.mBannerWidth;
			mBackgroundRGB = srce.mBackgroundRGB;
			mFontARG = srce.mFontARG;
			mFontType = srce.mFontType;
			mContent = new String(srce.mContent);
		}
		/**
		 * Parcel layout: eight ints in declaration order, then the GBK content as the last value.
		 */
		public DVTCAFPInfo(Parcel in) {
			mStyle = in.readInt();
			mDuration = in.readInt();
			mLocationFromTop = in.readInt();
			mLocationFromLeft = in.readInt();
			mBannerWidth = in.readInt();
			mBackgroundRGB = in.readInt();
			mFontARG = in.readInt();
			mFontType = in.readInt();
			
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mContent = str;
		}
	}
	
	/**
	 * An id of -1 marks a head that was never filled; the non-null strings satisfy the copy
	 * constructor.
	 */
	public static class DVTCAEmailHead{
		public int mEmailID;
		public String mSenderName;
		public String mEmailTitle;
		public int mStatus;
		
		public DVTCAEmailHead(){
			mEmailID = -1;
			mSenderName = "";
			mEmailTitle = "";
		}		

		
		public DVTCAEmailHead(DVTCAEmailHead srce){
			mEmailID = srce.mEmailID;
			mSenderName = new String(srce.mSenderName);
			mStatus = srce.mStatus;
			mEmailTitle = new String(srce.mEmailTitle);
		}
		/**
		 * Parcel order is id, sender name, status, title. Status sits between the two strings even
		 * though it is declared last, so the reads must keep that order.
		 */
		public DVTCAEmailHead(Parcel in) {
			mEmailID = in.readInt();
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mSenderName = str;
			
			mStatus = in.readInt();
			pos= in.dataPosition();			
			len = in.readInt();
			tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mEmailTitle = str;		
		}
	}
	/**
	 * The strings default to null, and the copy constructor shares references without duplicating
	 * them, so it accepts nulls.
	 */
	public static class DVTCAForceEmail{
		public int mEmailID;
		
		public String mSenderName;
		public String mContent;
		public DVTCAForceEmail(){
			mSenderName = null;
			mContent = null;
		}
		public DVTCAForceEmail(DVTCAForceEmail srce){
			mEmailID = srce.mEmailID;
			mSenderName = srce.mSenderName;
			mContent = srce.mContent;
		}
		
		/**
		 * Parcel layout: id, GBK sender name, GBK content, with no int between the two strings.
		 */
		public DVTCAForceEmail(Parcel in) {
			mEmailID = in.readInt();
			int pos= in.dataPosition();			
			int len = in.readInt();
			byte[] tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			String str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mSenderName = str;
			
			pos= in.dataPosition();			
			len = in.readInt();
			tmp = new byte[len];
			in.setDataPosition(pos);
			in.readByteArray(tmp);
			str = "";
			try {
				str = new String(tmp, "GBK");							
			} catch (UnsupportedEncodingException e) {
				str ="";
				e.printStackTrace();
			}
			mContent = str;		
		}
	}
	
	
	public static class DVTCASlotInfo{
		private static final String TAG = "DVTCASlotInfo";
		public int mTvsID;
		/**
		 * Balance and remain are longs so that 32-bit unsigned values above Integer.MAX_VALUE stay
		 * positive.
		 */
		public long mBalance;
		public long mRemain;
		
		public DVTCASlotInfo(){
			mTvsID = 0;
			mBalance = 0;
			mRemain = 0;
		}
		
		public DVTCASlotInfo(DVTCASlotInfo srce){
			mTvsID = srce.mTvsID;
			mBalance = srce.mBalance;
			mRemain = srce.mRemain;
		}
		
		
		public DVTCASlotInfo(Parcel in) {
			mTvsID = in.readInt();
			// values are unsigned 32-bit
			mBalance = in.readInt() & 0xffffffffL;
			// The mask widens without sign extension. For example, an incoming -1 becomes
			// 4294967295 rather than -1.
			mRemain = in.readInt() & 0xffffffffL;
		}
		/**
		 * Prints the balance and remain as the unsigned long values.
		 */
		public String toString()
		{
			return "{ mTvsID="       + mTvsID +
	               "{ Balance="  + mBalance +
	               " Remain="    + mRemain + " }";
		}
	}
	
}
