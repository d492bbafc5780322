/*
 * Builds CONAX conditional access records (purse slots, credit, debit, email headers, event status
 * and entitled services) by reading values from an Android Parcel in a fixed order. Each nested
 * class has one constructor that consumes its fields sequentially from the shared Parcel position,
 * so the writer's field order must match exactly. Strings arrive as length-prefixed byte arrays
 * and are decoded as GBK. To size each buffer, the reader peeks the length int, rewinds, and lets
 * readByteArray read the length again.
 */
package com.zennetra.stb.ca.conax;

import android.os.Parcel;

import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

/*************************************************************************/
/*************************************************************************/
/** Parameter sets for CONAX CA System
*/
/*************************************************************************/
/*************************************************************************/
public class CONAXCAInfo
{
	/*************************************************************************
	"Conax Conditional Access" specific definitions
	*************************************************************************/

	public static final int CONAXCA_PIN_MAXLEN     =   4;



	/**
	 * Purse slot record: two ints, then a GBK label, read in that order.
	 */
	public static class CONAXCASlotInfo
	{
		public String mLabel;
		public int purseref;
		public int balance;
		
		/**
		 * Example: a 3-byte label arrives as the int 3 followed by the bytes padded to 4. After
		 * the rewind, readByteArray checks that 3 against the array size and leaves the position
		 * past the padding.
		 */
		public CONAXCASlotInfo(Parcel p)
		{
			purseref = p.readInt();
			balance = p.readInt();
			// Peek the array length, then rewind so readByteArray can read it again
			int pos = p.dataPosition();
			int size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			try
			{
				// If GBK is unavailable the label falls back to an empty string, so mLabel is
				// never left null here.
				mLabel = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel = "";
				e.printStackTrace();
			}
		}
	};

	/**
	 * Credit record: one token count followed by a GBK label.
	 */
	public static class CONAXCACreditInfo
	{
		  public String mLabel;
		  public int credit_tokens;
		  
		public CONAXCACreditInfo(Parcel p)
		{
			credit_tokens = p.readInt();
			// Uses the same peek and rewind as the slot reader. readByteArray expects the reread
			// length to equal the array size, so the length must be zero or more.
			int pos = p.dataPosition();
			int size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			try
			{
				mLabel = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel = "";
				e.printStackTrace();
			}
		}
	};


	public static class CONAXCAEmailHead
	{
		public long   mEmailID;
		public int    mImportance;
		public String mEmailTitle;
		public int    mNewFlag;
		public CAPublicInfo.CADate   mCreateDate;
		public CAPublicInfo.CATime   mCreateTime;

		/**
		 * Reads the ID and new flag first, then the title, then the date and time, all from the
		 * same Parcel position.
		 */
		public CONAXCAEmailHead(Parcel p)
		{
			mEmailID     = p.readInt();
			mNewFlag     = p.readInt();

			int pos = p.dataPosition();
			int size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			
			try
			{
				mEmailTitle = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				// Unlike the other readers, a failed decode leaves the title null rather than
				// empty, so callers must allow for null.
				mEmailTitle = null;
				e.printStackTrace();
			}

			// Must come after the title, because the date and time readers continue from wherever
			// the title left the Parcel position.
			mCreateDate = new CAPublicInfo.CADate(p);
			mCreateTime = new CAPublicInfo.CATime(p);
		}
	};


	public static class CONAXCAEventStatus
	{
		public String mLabel;
		public String mauthorisationStart;
		public String mauthorisationEnd;
		public int mauthorisationLeft;

		/**
		 * Reads three GBK strings in the order label, start, end, then a trailing int. Each string
		 * uses the same length peek and rewind.
		 */
		public CONAXCAEventStatus(Parcel p)
		{
			int pos = p.dataPosition();
			int size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			try
			{
				mLabel = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel = "";
				e.printStackTrace();
			}
			
			pos = p.dataPosition();
			size = p.readInt();
			byte[] StartBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(StartBuf);
			try
			{
				mauthorisationStart = new String(StartBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mauthorisationStart = "";
				e.printStackTrace();
			}
			
			pos = p.dataPosition();
			size = p.readInt();
			byte[] EndBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(EndBuf);
			try
			{
				mauthorisationEnd = new String(EndBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mauthorisationEnd = "";
				e.printStackTrace();
			}		

			pos = p.dataPosition();
			p.setDataPosition(pos);
			// This count follows the end string directly and has no length prefix.
			mauthorisationLeft = p.readInt();
		}
	};


	
	public static class CONAXCADebitInfo
	{
		public String mLabel;

		// The time for the last debit event.
		public String last_access_time;

		// The tokens consumed within the purse.
		public int    consumed_tokens;

		int pos = 0;
		/**
		 * Unlike the credit reader, the label comes last here: token count, then last access time,
		 * then label.
		 */
		public CONAXCADebitInfo(Parcel p)
		{
			consumed_tokens = p.readInt();
			pos = p.dataPosition();
			int size = p.readInt();
			byte[] LastAccessTime = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LastAccessTime);
			try
			{
				last_access_time = new String(LastAccessTime, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				last_access_time = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			try
			{
				mLabel = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel = "";
				e.printStackTrace();
			}	
		}
	};




	/**
	 * Holds two entitlement entries, sent back to back after the subscription reference.
	 */
	public static class CONAXCAEntitledService
	{
		public int     subscription_ref;

		public String mEntitlement1;

		public String mStartData1;

		public String mEndDate1;
		
		public String mLabel1;

		public String mEntitlement2;

		public String mStartData2;

		public String mEndDate2;
		
		public String mLabel2;
		

		/**
		 * Each entry is read as label, start, end, entitlement, which differs from the order the
		 * fields are declared in. Swapping any two reads would shift every later string.
		 */
		public CONAXCAEntitledService(Parcel p)
		{
			subscription_ref = p.readInt();
			int pos = p.dataPosition();
			int size = p.readInt();
			byte[] LabelBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf);
			try
			{
				mLabel1 = new String(LabelBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel1 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] StartBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(StartBuf);
			try
			{
				mStartData1 = new String(StartBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mStartData1 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] EndBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(EndBuf);
			try
			{
				mEndDate1 = new String(EndBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mEndDate1 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] EntitleBuf = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(EntitleBuf);
			try
			{
				mEntitlement1 = new String(EntitleBuf, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mEntitlement1 = "";
				e.printStackTrace();
			}

			// The second entry starts here and uses the same four-string order as the first.
			pos = p.dataPosition();
			size = p.readInt();
			byte[] LabelBuf2 = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(LabelBuf2);
			try
			{
				mLabel2 = new String(LabelBuf2, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mLabel2 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] StartBuf2 = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(StartBuf2);
			try
			{
				mStartData2 = new String(StartBuf2, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mStartData2 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] EndBuf2 = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(EndBuf2);
			try
			{
				mEndDate2 = new String(EndBuf2, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mEndDate2 = "";
				e.printStackTrace();
			}
			pos = p.dataPosition();
			size = p.readInt();
			byte[] EntitleBuf2 = new byte[size];
			p.setDataPosition(pos);
			p.readByteArray(EntitleBuf2);
			try
			{
				mEntitlement2 = new String(EntitleBuf2, "GBK");
			}
			catch (UnsupportedEncodingException e)
			{
				mEntitlement2 = "";
				e.printStackTrace();
			}
		}
	};
};
