/*
 * Holds the records decoded from CA replies. Each type with a Parcel constructor reads its fields
 * in a fixed order from the parcel's current position and leaves the cursor just after the record.
 * This lets a caller read several records one after another from one parcel, as IRDETOCA does for
 * service lists and email headers. Text fields are length-prefixed byte arrays decoded as GBK.
 */
package com.zennetra.stb.ca.irdeto;

import android.os.Parcel;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class IRDETOCAInfo {
    
    /**
     * Reads five ints in order (index, duration, flash, banner, coverage) and keeps them raw, so
     * flash stays an int.
     */
    public static class IRDETOCAFORCEMAILINFO {
        public int mIndex;
        public int mDuration;
        public int mFlash;
        public int mBanner;
        public int mCoverPer;

        public IRDETOCAFORCEMAILINFO(Parcel p) {
            mIndex = p.readInt();
            mDuration = p.readInt();
            mFlash = p.readInt();
            mBanner = p.readInt();
            mCoverPer = p.readInt();
        }
    }

    public static class IRDETOSERVICE {
        public int handle;
        public int type;
        public int instance;

        public IRDETOSERVICE() {
        }

        public IRDETOSERVICE(Parcel p) {
            handle = p.readInt();
            type = p.readInt();
            instance = p.readInt();
        }
    }
    
	public static class IRDETOEmailHead {
	    /**
	     * Gives ID -1, type 0, not new and an empty title; the send time stays null.
	     */
	    public IRDETOEmailHead() {
	        m_emailID = -1;
	        m_emailType = 0;
	        m_newFlg = false;
	        mEmailTitle = "";
	    }
	    
		public IRDETOEmailHead(Parcel p) {
		    m_emailID = p.readInt();
		    m_emailType =p.readInt();
		    m_newFlg = (p.readInt()==1)?true:false;

		    // Converts the reply's values to what the Date constructor takes, year minus 1900 and
		    // a zero-based month, so a month value of 12 becomes 11.
		    int year =p.readInt()-1900;
		    int month = p.readInt()-1;
		    int day =p.readInt();
		    int hour =p.readInt();
		    int minute =p.readInt();
		    int second =p.readInt();
		    m_sendTime = new Date(year, month, day, hour, minute, second);

		    // The cursor goes back so readByteArray reads the length int itself. The title ends
		    // the record, leaving the cursor on the next header.
		    int pos = p.dataPosition();
		    int len = p.readInt();

		    byte[] tmp = new byte[len];
		    p.setDataPosition(pos);
		    p.readByteArray(tmp);

		    try {
				mEmailTitle = new String(tmp, "GBK");
			} catch (UnsupportedEncodingException e) {
				// An encoding failure leaves the title null, unlike the empty string set by the
				// default constructor.
				mEmailTitle = null;
				e.printStackTrace();
			}
		}
		
		private int m_emailID;
		private int m_emailType;
		private boolean m_newFlg;
		private Date  m_sendTime;
		private String mEmailTitle;
		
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
	};
	
    public static class IRDETOCAFPInfo {
		private int Type;
        private int Duration;
        private int isFlash;
        @SuppressWarnings("unused")
		private int Banner;
        private int CoverPer;
        private String mContent;

        public IRDETOCAFPInfo(Parcel parcelout) {
            Type = parcelout.readInt();
            Duration = parcelout.readInt();
            isFlash = parcelout.readInt();
            // Banner is read only to move the cursor past its int; no getter returns it.
            Banner = parcelout.readInt();
            CoverPer = parcelout.readInt();

            // The length is read and the cursor moved back for the same reason as in the email
            // header: readByteArray reads the length again.
            int pos = parcelout.dataPosition();
            int len = parcelout.readInt();

            byte[] tmp = new byte[len];
            parcelout.setDataPosition(pos);
            parcelout.readByteArray(tmp);

            try {
                mContent = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                mContent = "";
                e.printStackTrace();
            }
        }

        public int getDuration() {
            return Duration;
        }

        public int getType() {
            return Type;
        }

        public boolean isFlash() {
            // Only the value 1 counts as flashing.
            return (isFlash == 1);
        }

        public int getCoverage() {
            return CoverPer;
        }

        public String getText() {
            return mContent;
        }
    }
	
	public static class ForceMailProperty{
        private int iDuration;
        private int iCoverage;
        private boolean bFlash;

        /**
         * The arguments come in the order coverage, flash, duration, which matches the order
         * getForceMailPropertyById reads them.
         */
        public ForceMailProperty(int iCoverage, boolean isFlash, int iDuration) {
            this.iDuration = 0;
            this.iCoverage = 0;
            this.bFlash = false;

            this.iCoverage = iCoverage;
            this.bFlash = isFlash;
            this.iDuration = iDuration;
        }

        public int getDuration() {
            return iDuration;
        }

        public int getCoverage() {
            return iCoverage;
        }

        public boolean isFlash() {
            return bFlash;
        }
	}
}
