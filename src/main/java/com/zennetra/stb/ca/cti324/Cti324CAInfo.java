/*
 * Value objects that the CA wrapper returns. CTI324CAEmail decodes one mail record from a Parcel
 * positioned at its start, and its title is set afterwards through CTI324CAEmailTitle. The
 * view-control and provider classes only store values decoded elsewhere. CTI324CAIppBookInfo is a
 * Parcelable whose writeToParcel and readFromParcel move the same seven ints in the same order,
 * which its CREATOR relies on to rebuild it.
 */
package com.zennetra.stb.ca.cti324;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class Cti324CAInfo {
	public static class CTI324CAEmail {
		private int m_emailID;
		private int m_emailType;
		private Date m_sendTime;
		private String mEmailTitle;
		private String mEmailContent;
		private boolean m_newFlg;

		public CTI324CAEmail() {
			// Defaults: id -1, not new, type 0, an empty title, and a null send time and content.
			m_emailID = -1;
			m_emailType = 0;
			m_newFlg = false;
			mEmailTitle = "";
		}

		public CTI324CAEmail(Parcel reply) {
			// Record layout: id, new flag, one ignored int, type, year, month (1-based), day,
			// hour, minute, second, then a length-prefixed GBK content.
			m_emailID = reply.readInt();

			// Only a flag value of 1 marks the mail as new.
			if (reply.readInt() == 1) {
				m_newFlg = true;
			} else {
				m_newFlg = false;
			}

			reply.readInt();
			m_emailType = reply.readInt();
			// Converted to the Date constructor's years since 1900 and 0-based month.
			int mYear = reply.readInt() - 1900;
			int mMonth = reply.readInt() - 1;
			int mDay = reply.readInt();
			int mHour = reply.readInt();
			int mMinute = reply.readInt();
			int mSSecond = reply.readInt();

			m_sendTime = new Date(mYear, mMonth, mDay, mHour, mMinute, mSSecond);

			int pos = reply.dataPosition();
			int len = reply.readInt();
			// On a bad length the content stays null and the Parcel is left just past the length
			// int.
			if (len < 0 || len > reply.dataAvail()) {
				mEmailContent = null;
				return;
			}
			byte[] tmp = new byte[len];
			reply.setDataPosition(pos);
			reply.readByteArray(tmp);

			try {
				mEmailContent = new String(tmp, "GBK");
			} catch (UnsupportedEncodingException e) {
				mEmailContent = null;
				e.printStackTrace();
			}
		}

		public void CTI324CAEmailTitle(String newMailTitle) {
			// getAllMails passes the title decoded from the separate title reply, which may be
			// null.
			mEmailTitle = newMailTitle;

		}

		public int getMailID() {
			return m_emailID;
		}

		public int getMailType() {
			return m_emailType;
		}

		public boolean isNewMail() {
			return m_newFlg;
		}

		public Date getMailSendTime() {
			return m_sendTime;
		}

		public String getMailTitle() {
			return mEmailTitle;
		}

		public String getMailContent() {
			return mEmailContent;
		}

	}

	public static class CTI324CAUserViewControl {
		private Date startDate = null; /** 开始日期 **/
		private Date endDate = null; /** 结束日期 **/
		private int startChannel = 0; /** 开始频道 **/
		private int endChannel = 0; /** 结束频道 **/
		private int mStatus = 0;/** 权限等级 **/

		public CTI324CAUserViewControl(Date sDate, Date eDate, int sChl, int eChl,
				int iStatus) {
			startDate = sDate;
			endDate = eDate;
			startChannel = sChl;
			endChannel = eChl;
			mStatus = iStatus;
		}

		/**
		 * 
		 * @return Date 开始日期
		 */
		public Date getStartDate() {
			return startDate;
		}

		/**
		 * 
		 * @return Date 结束日期
		 */
		public Date getEndDate() {
			return endDate;
		}

		/**
		 * 
		 * @return int 开始频道
		 */
		public int getStartChannel() {
			return startChannel;
		}

		/**
		 * 
		 * @return int 结束频道
		 */
		public int getEndChannel() {
			return endChannel;
		}

		/**
		 * 
		 * @return int 权限等级
		 */
		public int getStatus() {
			return mStatus;
		}
	}

	public static class CTI324CAProviders {
		private int mID = 0;
		private int mStatus = 0;
		private String mName = null;

		public CTI324CAProviders(int iID, int iStatus, String Name) {
			mID = iID;
			mStatus = iStatus;
			mName = Name;
		}

		public int getID() {
			return mID;
		}

		public int getStatus() {
			return mStatus;
		}

		public String getName() {
			return mName;
		}
		
	}

	public static class CTI324CAIppBookInfo implements Parcelable {
		public int mpriceType; // /< 0代表当pin码不存在时，stb将自动生成pin码并作为purchase需要的pin值进行bc
								// 1代表输入pin后作为purchase需要的pin值进行bc
		public int miPrgNo;
		public int mpinLen; // 新增pin码的长度 只支持4
		public int pin1; // pin码的第一位
		public int pin2; // pin码的第二位
		public int pin3; // pin码的第三位
		public int pin4; // pin码的第四位

		public CTI324CAIppBookInfo() {
		}

		public CTI324CAIppBookInfo(String pin, int pinLen, int priceType,
				int iPrgNo) {
			miPrgNo = iPrgNo;
			mpinLen = pinLen;
			mpriceType = priceType;
			char[] oldpin = pin.toCharArray();
			// Subtracting 0x30 turns digit characters into their values, so "1234" gives 1, 2, 3
			// and 4; the PIN needs at least four characters, and pinLen is stored as given.
			pin1 = oldpin[0] - 0x30;
			pin2 = oldpin[1] - 0x30;
			pin3 = oldpin[2] - 0x30;
			pin4 = oldpin[3] - 0x30;
		}

		@Override
		public String toString() {
			return "{ PriceType=" + mpriceType + "{ IPrgNo=" + miPrgNo
					+ " Pinlen=" + mpinLen + " Pin1=" + pin1 + " Pin2=" + pin2
					+ " Pin3=" + pin3 + " Pin4=" + pin4 + " }";

		}

		public int describeContents() {
			return 0;
		}

		public final void readFromParcel(Parcel in) {
			// The read order must match writeToParcel field for field.
			mpriceType = in.readInt();
			miPrgNo = in.readInt();
			mpinLen = in.readInt();
			pin1 = in.readInt();
			pin2 = in.readInt();
			pin3 = in.readInt();
			pin4 = in.readInt();
		}

		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mpriceType);
			dest.writeInt(miPrgNo);
			dest.writeInt(mpinLen);
			dest.writeInt(pin1);
			dest.writeInt(pin2);
			dest.writeInt(pin3);
			dest.writeInt(pin4);
		}

		public static final Parcelable.Creator<CTI324CAIppBookInfo> CREATOR = new Parcelable.Creator<CTI324CAIppBookInfo>() {
			public CTI324CAIppBookInfo createFromParcel(Parcel in) {
				// Builds an empty object and fills it with readFromParcel.
				CTI324CAIppBookInfo ippBookInfo = new CTI324CAIppBookInfo();
				ippBookInfo.readFromParcel(in);
				return ippBookInfo;
			}

			public CTI324CAIppBookInfo[] newArray(int size) {
				return new CTI324CAIppBookInfo[size];
			}
		};
	}

}
