/*
 * Holds plain data records for the DVN conditional-access layer: IPP programme and booking
 * records, entitlement, slot and viewed-IPP rows, lock-service tuning, fingerprint display, mail
 * headers and forced mail, and IPPV notices. Several records have a constructor that reads one
 * directly from an android Parcel, taking ints in a fixed order and decoding each text field from
 * a length-prefixed GBK byte array. Only DVNCAIppBookInfo implements Parcelable, so it is the only
 * record that can be both written and read. The copy constructors give independent String, date
 * and time objects for the fields they copy.
 */
package com.zennetra.stb.ca.dvn;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

public class DVNCAInfo {

	public static class DVNCAIppInfo {

		/**
		 * Both ids default to 0xFFFF (65535) in the no-argument constructor rather than 0.
		 */
		public int mTvsID; // 节目id
		public int mProdID; // ipp产品id号
		public String mProdName;
		public CAPublicInfo.CADate mStartDate;
		public CAPublicInfo.CATime mStartTime;
		public int mDuation; // 秒
		public String mServiceName;
		public int mCurTppPrice;
		public int mCurCppPrice;
		public int mBookedInfo;
		public int mBookInfo; // >0x80表示该节目已经预定过
		public int mSlotID; // 事件ID
		public int mIpptPeriod;

		public DVNCAIppInfo() {
			mTvsID = 0xFFFF;
			mProdID = 0xFFFF;
			mProdName = "";
			mServiceName = "";
		}

		/**
		 * Requires in.mProdName and in.mServiceName to be non-null, because new String(null)
		 * throws; the date and time may be null and stay null.
		 */
		public DVNCAIppInfo(DVNCAIppInfo in) {
			mTvsID = in.mTvsID;
			mProdID = in.mProdID;
			mSlotID = in.mSlotID;
			mProdName = new String(in.mProdName);
			mStartDate = in.mStartDate == null ? null : new CAPublicInfo.CADate(in.mStartDate);
			mStartTime = in.mStartTime == null ? null : new CAPublicInfo.CATime(in.mStartTime);
			mDuation = in.mDuation;
			mServiceName = new String(in.mServiceName);
			mCurTppPrice = in.mCurTppPrice;
			mCurCppPrice = in.mCurCppPrice;
			mBookedInfo = in.mBookedInfo;
			mBookInfo = in.mBookInfo;
			mIpptPeriod = in.mIpptPeriod;
		}

		/**
		 * The fields are read in a fixed order: three ints, product name, date int, time int,
		 * duration, service name, then five ints. The sending side must write them in exactly this
		 * order, or every later field is misread.
		 */
		public DVNCAIppInfo(Parcel source) {
			mTvsID = source.readInt();
			mProdID = source.readInt();
			mSlotID = source.readInt();
			int pos = source.dataPosition();

			// the byte array length is peeked, then the array is read in full
			byte[] filebuf = new byte[source.readInt()];
			// Rewinding is needed because Parcel.readByteArray reads the length int again itself,
			// and it fails unless that length matches the size of the array passed in.
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				// If GBK decoding is unsupported, the name falls back to an empty string and
				// reading continues, so the parcel position stays in step.
				mProdName = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mProdName = "";
				e.printStackTrace();
			}
			mStartDate = new CAPublicInfo.CADate(source.readInt());
			mStartTime = new CAPublicInfo.CATime(source.readInt());
			mDuation = source.readInt();

			// The service name is read with the same peek, rewind and read steps as the product
			// name above.
			pos = source.dataPosition();
			filebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				mServiceName = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mServiceName = "";
				e.printStackTrace();
			}

			mCurTppPrice = source.readInt();
			mCurCppPrice = source.readInt();
			mBookedInfo = source.readInt();
			mBookInfo = source.readInt();
			mIpptPeriod = source.readInt();
		}

	}

	/**
	 * The same type serves both as a query and as a booking request, and mBookingFlag tells which.
	 * The constructors preset the fields for each case.
	 */
	public static class DVNCAIppBookInfo implements Parcelable {
		public int mEcmPid; // ECM Pid 0xffff表示为查询IPP按次所有信息
		public int mBookingFlag; // 0 表示查询 1 表示订购
		public int mIndex; // 定购时填0,查询马上填1
		public int mBookingInfo; // 0x00 可以订购TPP,0x80可以订购CPP,0x40/0xF0表示已经订购了
		public int mIpptPeriod; // IPPT周期

		/**
		 * This is the query form: every field is set to its default, and the ECM PID and index are
		 * both 0xFFFF.
		 */
		public DVNCAIppBookInfo() {
			mEcmPid = 0xFFFF;
			mBookingFlag = 0;
			mIndex = 0xFFFF;
			mBookingInfo = 0;
			mIpptPeriod = 0;
		}

		/**
		 * Builds a query for one ECM PID. The booking flag stays 0 and the index stays 0xFFFF.
		 */
		public DVNCAIppBookInfo(int epcmPid) {
			mEcmPid = epcmPid;
			mBookingFlag = 0;
			mIndex = 0xFFFF;
			mBookingInfo = 0;
			mIpptPeriod = 0;
		}

		/**
		 * Builds a booking for one ECM PID. The flag is fixed at 1, and book and period fill
		 * mBookingInfo and mIpptPeriod.
		 */
		public DVNCAIppBookInfo(int epcmPid, int book, int period) {
			mEcmPid = epcmPid;
			mBookingFlag = 1;
			mIndex = 0xFFFF;
			mBookingInfo = book;
			mIpptPeriod = period;
		}

		/**
		 * Builds a request by index instead of by ECM PID, so mEcmPid is set to 0xFFFF.
		 */
		public DVNCAIppBookInfo(int bookingFlag, int index, int book,
				int period) {
			mEcmPid = 0xFFFF;
			mBookingFlag = bookingFlag;
			mIndex = index;
			mBookingInfo = book;
			mIpptPeriod = period;
		}

		public DVNCAIppBookInfo(DVNCAIppBookInfo in) {
			mEcmPid = in.mEcmPid;
			mBookingFlag = in.mBookingFlag;
			mIndex = in.mIndex;
			mBookingInfo = in.mBookingInfo;
			mIpptPeriod = in.mIpptPeriod;
		}

		@Override
		public String toString() {
			return "{ EcmPid=" + mEcmPid + "{ BookingFlag=" + mBookingFlag
					+ "{ Index=" + mIndex + "{ BookingInfo=" + mBookingInfo
					+ "{ IpptPeriod=" + mIpptPeriod + " }";
		}

		/**
		 * Must read the fields in the same order that writeToParcel writes them. If a field is
		 * added to one method and not to the other, every field after it is misread.
		 */
		public final void readFromParcel(Parcel source) {
			mEcmPid = source.readInt();
			mBookingFlag = source.readInt();
			mIndex = source.readInt();
			mBookingInfo = source.readInt();
			mIpptPeriod = source.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mEcmPid);
			dest.writeInt(mBookingFlag);
			dest.writeInt(mIndex);
			dest.writeInt(mBookingInfo);
			dest.writeInt(mIpptPeriod);
		}

		public static final Parcelable.Creator<DVNCAIppBookInfo> CREATOR = new Parcelable.Creator<DVNCAIppBookInfo>() {
			@Override
			public DVNCAIppBookInfo createFromParcel(Parcel source) {

				// Starts from the query defaults, and readFromParcel then overwrites all five
				// fields.
				DVNCAIppBookInfo info = new DVNCAIppBookInfo();
				info.readFromParcel(source);
				return info;

			}

			@Override
			public DVNCAIppBookInfo[] newArray(int size) {
				return new DVNCAIppBookInfo[size];
			}

		};

	}

	/**
	 * The fields are null both by default and in the no-argument constructor. The three-argument
	 * constructor stores the given references without copying them.
	 */
	public static class DVNCAEntitledService {

		public String m_productID = null;
		public String m_startedtime = null;
		public String m_endtime = null;

		public DVNCAEntitledService() {
			m_productID = null;
			m_startedtime = null;
			m_endtime = null;
		}

		public DVNCAEntitledService(String productID, String starttime,
				String endtime) {

			m_productID = productID;
			m_startedtime = starttime;
			m_endtime = endtime;
		}
	}

	public static class DVNCASlotInfo {
		private static final String TAG = "DVNCASlotInfo";
		public String mtime = null;
		public String mprice = null;
		public String mcode = null;

		public DVNCASlotInfo() {
			mtime = null;
			mprice = null;
			mcode = null;
		}

		public DVNCASlotInfo(String time, String price, String code) {
			mtime = time;
			mprice = price;
			mcode = code;
		}
	}

	/**
	 * Unlike DVNCAEntitledService, these fields start as empty strings instead of null. The
	 * five-argument constructor may still set any of them to null.
	 */
	public static class DVNCAViewedIpp {
		public String mproduceID = "";
		public String mprice = "";
		public String mstatus = "";
		public String mstarttime = "";
		public String mendtime = "";

		public DVNCAViewedIpp() {
			mproduceID = "";
			mprice = "";
			mstatus = "";
			mstarttime = "";
			mendtime = "";
		}

		public DVNCAViewedIpp(String produceID, String price, String status,
				String starttime, String endtime) {

			mproduceID = produceID;
			mprice = price;
			mstatus = status;
			mstarttime = starttime;
			mendtime = endtime;
		}
	}

	public static class DVNCALockServiceInfo {
		public int mFreq; // 频点
		public int mSymbol; // 符号率
		public int mQam; // 32-128QAM
		public int mServid; // 锁定业务ID
		public String mContent;

		/**
		 * By default the frequency and service id are 0, the symbol rate is 6875 and the QAM field
		 * is 64.
		 */
		public DVNCALockServiceInfo() {
			mFreq = 0;
			mSymbol = 6875;
			mQam = 64;
			mServid = 0;
			mContent = "";
		}

		/**
		 * Reads four ints and then the GBK content string, with the same length peek and rewind
		 * used elsewhere in this class.
		 */
		public DVNCALockServiceInfo(Parcel source) {
			mFreq = source.readInt();
			mSymbol = source.readInt();
			mQam = source.readInt();
			mServid = source.readInt();
			int pos = source.dataPosition();
			byte[] filebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				mContent = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mContent = "";
				e.printStackTrace();
			}
		}
	}

	public static class DVNCAFPInfo {
		public int mStyle; // 显示形式
		public int mDuration; // 显示时间
		public int mLocationFromTop; // 指纹的起始点
		public int mLocationFromLeft; // 指纹的起始点
		public int mBannerWidth; // 背景图片的水平宽度,单位为像素
		public int mBackgroundRGB; // 背景颜色的RGB值
		public int mFontARG; // 字体颜色的ARGB值
		public int mFontType; // 文字颜色的字体类型.
		public String mContent; // 指纹消息

		/**
		 * Sets only the duration and content. The other int fields keep Java's default value of 0.
		 */
		public DVNCAFPInfo() {
			mDuration = 0;
			mContent = "";
		}

		/**
		 * Requires in.mContent to be non-null. Objects made by the other two constructors always
		 * meet this, unless the field has been set to null afterwards.
		 */
		public DVNCAFPInfo(DVNCAFPInfo in) {
			mStyle = in.mStyle;
			mDuration = in.mDuration;
			mLocationFromTop = in.mLocationFromTop;
			mLocationFromLeft = in.mLocationFromLeft;
			mBannerWidth = in.mBannerWidth;
			mBackgroundRGB = in.mBackgroundRGB;
			mFontARG = in.mFontARG;
			mFontType = in.mFontType;
			mContent = new String(in.mContent);
		}

		/**
		 * Reads eight ints in field-declaration order, followed by the length-prefixed GBK
		 * content.
		 */
		public DVNCAFPInfo(Parcel source) {
			mStyle = source.readInt();
			mDuration = source.readInt();
			mLocationFromTop = source.readInt();
			mLocationFromLeft = source.readInt();
			mBannerWidth = source.readInt();
			mBackgroundRGB = source.readInt();
			mFontARG = source.readInt();
			mFontType = source.readInt();
			int pos = source.dataPosition();
			int len = source.readInt();
			byte[] filebuf = new byte[len];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				mContent = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mContent = "";
				e.printStackTrace();
			}
		}

	}

	public static class DVNCAEmailHead {

		public int m_emailID;
		public int m_newFlg;
		public int m_importFlg;
		public String mEmailTitle;

		/**
		 * An email ID of -1 marks a header that has not been filled in from a parcel.
		 */
		public DVNCAEmailHead() {
			m_emailID = -1;
			m_newFlg = 0;
			m_importFlg = 0;
			mEmailTitle = "";
		}

		public DVNCAEmailHead(Parcel source) {
			m_emailID = source.readInt();
			m_newFlg = source.readInt();
			m_importFlg = source.readInt();

			int pos = source.dataPosition();
			byte[] filebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				mEmailTitle = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mEmailTitle = "";
				e.printStackTrace();
			}
		}

	}

	public static class DVNCAForceEmail {
		public int mEmailID; // 邮件ID
		public String mSenderName; // 发件人
		public String mContent; // 邮件内容

		/**
		 * mEmailID is left at 0, and both strings start as null, unlike the empty-string defaults
		 * in the other records.
		 */
		public DVNCAForceEmail() {
			mSenderName = null;
			mContent = null;
		}

		/**
		 * Null-safe copy: each null string stays null instead of throwing.
		 */
		public DVNCAForceEmail(DVNCAForceEmail in) {
			mEmailID = in.mEmailID;
			mSenderName = in.mSenderName == null ? null : new String(in.mSenderName);
			mContent = in.mContent == null ? null : new String(in.mContent);
		}

		/**
		 * Reads the sender name before the content. Each is a length-prefixed GBK array, read with
		 * the peek, rewind and read steps.
		 */
		public DVNCAForceEmail(Parcel source) {
			mEmailID = source.readInt();
			int pos = source.dataPosition();
			byte[] senderNamebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(senderNamebuf);

			try {
				mSenderName = new String(senderNamebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mSenderName = "";
				e.printStackTrace();
			}

			pos = source.dataPosition();
			byte[] filebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			try {
				mContent = new String(filebuf, "GBK");

			} catch (UnsupportedEncodingException e) {
				mContent = "";
				e.printStackTrace();
			}
		}

	}

	public static class DVNCAIppvNotifyInfo {
		public int m_type;
		public int m_ID;
		public String mStartTime;
		public String mEndTime;
		public float m_price; // 价格

		public DVNCAIppvNotifyInfo() {
			m_type = 0xFFFF;
			m_ID = 0xFFFF;
			mStartTime = null;
			mEndTime = null;
		}

		/**
		 * The third int in the parcel is read and thrown away so that the float price that follows
		 * is read from the right position.
		 */
		public DVNCAIppvNotifyInfo(Parcel source) {
			m_type = source.readInt();
			m_ID = source.readInt();
			source.readInt();
			m_price = source.readFloat();

			// The byte array must hold at least 15 bytes, or the indexing below throws
			// ArrayIndexOutOfBoundsException.
			int pos = source.dataPosition();
			byte[] filebuf = new byte[source.readInt()];
			source.setDataPosition(pos);
			source.readByteArray(filebuf);

			// Bytes 0–6 each print as at least two decimal digits in the pattern
			// "%02d%02d-%02d-%02d %02d:%02d:%02d". For example, bytes 20,24,1,5,9,30,0 give
			// "2024-01-05 09:30:00".
			mStartTime = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d",
					filebuf[0], filebuf[1], filebuf[2], filebuf[3], filebuf[4],
					filebuf[5], filebuf[6]);

			// The end time uses bytes 8–14 in the same way, so byte 7 is skipped.
			mEndTime = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d",
					filebuf[8], filebuf[9], filebuf[10], filebuf[11],
					filebuf[12], filebuf[13], filebuf[14]);
		}
	}

	/**
	 * These four IPP type codes run 0–3. They combine TPP or CPP with whether the TAP form
	 * applies.
	 */
	public static final int DVNCA_IPP_TPPTAP = 0; // 按次IPPT
	public static final int DVNCA_IPP_TPPNOTAP = 1; // 按次IPPV
	public static final int DVNCA_IPP_CPPTAP = 2; // 包月IPPT
	public static final int DVNCA_IPP_CPPNOTAP = 3; // 包月IPPV

	private static final String TAG = "DVNCAInfo";
}
