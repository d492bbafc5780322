/*
 * Wraps one command-based CA call on StbContext, native_doCA, in one Java method per operation.
 * Each method sends the base code DVNCAID plus an operation offset, an int argument and, for some
 * operations, a request buffer. Each method copies the raw reply bytes into an android.os.Parcel
 * with writeByteArray and reads from position 4, past the length prefix that writeByteArray adds;
 * the first int is usually a status or a record count. Statuses go into a static last-error field
 * that getLastErrCode reads, shared by whatever object getInstance hands out. Records are turned
 * into DVNCAInfo and CAPublicInfo holders, with times, prices and serials formatted as strings.
 */
package com.zennetra.stb.ca.dvn;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;
import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

/**
 * This class provides CA(Conditional Access) functions to Android applications
 * through the native CA interface of StbContext.
 */
public class DVNCA {
	
	/**
	 * Log tag used by every log call in this class.
	 */
	private static final String TAG = "ca";
	
	/**
	 * Base command code, 1<<20 = 1048576; each operation adds a small offset, so getCardBasicInfo
	 * sends 0x100001 and getMotherInfo sends 0x100021.
	 */
	private static final int DVNCAID =  1 << 20;
	
	/**
	 * Lazily created shared instance; being static, it stays until destroyInstance clears it.
	 */
	private static DVNCA mDVNCA = null;

	/**
	 * Channel for every CA request; set once in the constructor.
	 */
	private StbContext mStbContext = null;

	/** last error code */
	private static int mErrorCode = -1;
	private static final int DVNCA_OSD_MAXLEN = 212;

	/**
	 * These codes sit in the 0x1000 range and are not DVNCAID offsets; none of the methods here
	 * reads them.
	 */
	public static final int PERFORM_SOMETHING_REBOOT          = 0x1000; 	// 弹出升级提示
	public static final int PERFORM_SOMETHING_IPPVBUY         = 0x1001;  // IPPV事件
	public static final int PERFORM_SOMETHING_WATCHLEVEL      = 0x1002;  // 设置模式评级
	public static final int PERFORM_SOMETHING_EMAILICONFLASH  = 0x1003;  // 是否显示邮件标识
	public static final int PERFORM_SOMETHING_WILLCHANGEOK    = 0x1004;  // 可以进行切台
	public static final int PERFORM_SOMETHING_CHANNELCHANNEL  = 0x1005;
	
    public static final int DVNCA_PIN_MAXLEN = 4;
	
	/**
	 * Returns DVNCA singliton object
	 */
	public static DVNCA getInstance(Context context) {
		// Builds the object on the first call only; later calls ignore the context argument and
		// return the cached object.
		if (mDVNCA == null) {
			mDVNCA = new DVNCA(StbContext.getInstance(context));
		}

		return mDVNCA;
	}


	/**
	 * Destroy DVNCA singleton object
	 */
	public void destroyInstance() {
		// Only drops the static reference; the next getInstance call builds a new object, whose
		// constructor resets the shared error code to 0.
		mDVNCA = null;
	}	
	
	/**
	 * Returns last error code
	 * @return error code
	 */
	public int getLastErrCode() {
		// Static, so it holds the last status any method passed to setLastErrorCode; setRate,
		// performPairing, performToken, performSomeThing, getSlotInfo, getEmailHeads and
		// getEntitledService leave it unchanged, so after them it still holds an earlier status.
		return DVNCA.mErrorCode;
	}
	
	/**
	 * Sets last error code
	 * @param error error code
	 */
	private void setLastErrorCode(int error) {
		DVNCA.mErrorCode = error;
	}

    /**
     * Default DVNCA Constructor
     */
    private DVNCA(StbContext stbContextImpl) {
        mStbContext = stbContextImpl;
        // Moves the shared code from its initial -1 to 0, so -1 is seen only before the first
        // instance exists.
        mErrorCode = 0;
    }
	
	public String getCardBasicInfo () {
		byte replyBuf[] = new byte[1024];
		// Offset 0x01 with int argument 0 and send length 0; the return value is taken as the
		// number of reply bytes to copy, and the buffer length is passed as the reply capacity.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x01, 0, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		// writeByteArray puts a 4-byte length before the bytes, which is why reading starts at
		// position 4 below.
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		String result = "";
		parcel.setDataPosition(4);
		// First reply int is the status; 0 means a length-prefixed UTF-8 string follows.
		int ret = parcel.readInt();
		if(ret == 0) {
    		// Peeks at the stored array length and rewinds, because Parcel.readByteArray(byte[])
    		// needs a destination exactly as long as the stored array.
    		int pos = parcel.dataPosition();
    		int len = parcel.readInt();
    		byte[] model = new byte[len];
    		parcel.setDataPosition(pos);
    		parcel.readByteArray(model); 	
    		
    		try{
    			// If the charset were unsupported the result would stay the empty string.
    			result = new String(model,"UTF-8");  
    		}
    		catch (UnsupportedEncodingException e) {
    			e.printStackTrace();
    		}
		} 

       	// Recorded on success and failure alike; on failure the method returns "".
       	setLastErrorCode(ret);		
		
		return result;
	}
	

	
	public int getCardStatus(int cardid) {
		
		byte replyBuf[] = new byte[8];
		
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x02, cardid, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		parcel.setDataPosition(4);
		int ret = 0;
		// Here the status is itself the result: the same int goes into the last-error field and
		// back to the caller.
		ret = parcel.readInt();
		
		setLastErrorCode(ret);

		Log.d(TAG, "Read Card status from parcel:" + parcel.dataSize() + " CardStatus:" + ret);

		return ret;
	}
	
	public void addCoreDebugMsg(int addcored){
		byte replyBuf[] = new byte[8];
		// addcored travels as the int argument; the reply is ignored.
		mStbContext.native_doCA(DVNCAID+0x22, addcored, 0,replyBuf.length, replyBuf);
	}
	
	/**
	 * Same reply layout as getCardBasicInfo (status, then length-prefixed UTF-8 bytes) under
	 * offset 0x21.
	 */
	public String getMotherInfo () {
		byte replyBuf[] = new byte[1024];
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x21, 0, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		String result = "";
		parcel.setDataPosition(4);
		int ret = parcel.readInt();
		
		if(ret == 0) {
    		int pos = parcel.dataPosition();
    		int len = parcel.readInt();
    		byte[] model = new byte[len];
    		parcel.setDataPosition(pos);
    		parcel.readByteArray(model); 	
    		
    		try{
    			result = new String(model,"UTF-8");  
    		}
    		catch (UnsupportedEncodingException e) {
    			e.printStackTrace();
    		}
		}
       	setLastErrorCode(ret);		
		
		return result;
	}
	
	//rate
	public int getRate() {
		
		byte replyBuf[] = new byte[8];
		
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x04, 0, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		// 3 is the value returned whenever the status is non-zero.
		int ret = 3;
		
		parcel.setDataPosition(4);
		ret = parcel.readInt();

       	setLastErrorCode(ret);		

        if (ret != 0) {
        	return 3;
        }
		
        // On success the rating is the second int, right after the status.
        ret = parcel.readInt();
		
		return ret;
	}
	
	//rate
	public int setRate(int rate, int pinlen, byte[] pin) {
		
		Parcel Padd = Parcel.obtain();
		Padd.setDataPosition(0);
		// Request layout: rate int, then the PIN as a length prefix plus bytes; with pinlen 4 that
		// is 4 + 4 + 4 = 12 bytes, matching sendlen = pinlen + 8.
		Padd.writeInt(rate);
		Padd.writeByteArray(pin, 0, pinlen);
		int sendlen = pinlen + 8;
		// marshall returns the parcel bytes padded to a multiple of four, so buffer.length can
		// exceed sendlen.
		byte buffer[] = Padd.marshall();
		Padd.recycle();
		
		// the reply is written back into the request buffer
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x05, 0, sendlen,buffer.length, buffer);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(buffer, 0, CAReplyLen);	
		
		int ret = 0;
		parcel.setDataPosition(4);
		// The status is returned but not stored as the last error.
		ret = parcel.readInt();

       return ret;	
	}
	
    // PIN
	/**
     * Sets CA smart-card PIN.
     * 
     * @param len      size of pin
     * @param newPin   buffer which contains new PIN.
     * @param oldPin   buffer which contains old PIN.
     * @return         If successful, returns status code 0, otherwise returns error code.
     */
	public int setPin(int len, byte[] newPin, byte[] oldPin) {
		
		// Request holds the old PIN then the new PIN, len bytes each: with len 4, old in bytes 0-3
		// and new in bytes 4-7; both arrays need at least len bytes.
		byte buffer[] = new byte[len*2];
		for(int i = 0; i < len;i++) {
			buffer[i] = oldPin[i];
			buffer[len+i] = newPin[i];
		}
		
		// The same buffer carries the request and receives the reply, so its 2*len size is also
		// the reply capacity.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x07, 0, len*2,buffer.length, buffer);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(buffer, 0, CAReplyLen);	
		
		int ret = 0;		
		
		parcel.setDataPosition(4);
		ret = parcel.readInt();
		
       	setLastErrorCode(ret);		
		
		if(ret != 0) {
			Log.e(TAG, "Failed to change card's pin, status:" + ret);
		}

		return ret;
	}	
	
	public DVNCAInfo.DVNCASlotInfo [] getSlotInfo(int count) {
		byte replyBuf[] = new byte[2048];
		DVNCAInfo.DVNCASlotInfo[] result = null;
		// count goes as the int argument; the reply's first int is the number of records actually
		// returned.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x9, count, 0,replyBuf.length,replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		parcel.setDataPosition(4);
		int realcount = parcel.readInt();
		// A zero or negative count returns null without touching the last error.
		if(realcount <= 0){
			return null;
		}
		 result = new DVNCAInfo.DVNCASlotInfo[realcount];
		 // Both arrays are reused for every record, and readByteArray requires each stored array
		 // to be exactly 8 bytes.
		 byte[] sandetime = new byte[8];
		 byte[] cardsn = new byte[8];
		 for(int i= 0 ; i < realcount; i++){
			 // Each record: a skipped int, a float price, an 8-byte time array and an 8-byte
			 // serial array.
			 parcel.readInt();
			 float pricef = parcel.readFloat();
			 
			 int poo = parcel.dataPosition();
			 // The array length is read only to step past it and is then rewound; the arrays have
			 // fixed sizes.
			 parcel.readInt();
			 parcel.setDataPosition(poo);
			 parcel.readByteArray(sandetime);
			 
			 int poo1 = parcel.dataPosition();
			 parcel.readInt();
			 parcel.setDataPosition(poo1);
			 parcel.readByteArray(cardsn);
			 
			 // %06.2f pads to width six, so a price of 5.5 becomes "005.50".
			 String price = String.format("%06.2f", pricef);
			 // Bytes 0 and 1 print side by side as the two halves of a four-digit year, then
			 // month, day, hour, minute and second; byte 7 is not used, and each byte prints as
			 // signed decimal with at least two digits.
			 String time = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d",
					 sandetime[0],sandetime[1],sandetime[2],sandetime[3],sandetime[4],sandetime[5],sandetime[6]);
	       	 // %x on a Byte prints it unsigned, so 0x0A gives "0a" and 0xFF gives "ff", for 16 hex
	       	 // digits in all.
	       	 String code = String.format("%02x%02x%02x%02x%02x%02x%02x%02x",
		    		 cardsn[0],cardsn[1],cardsn[2],cardsn[3],cardsn[4],cardsn[5],cardsn[6],cardsn[7]);
			 result[i] = new DVNCAInfo.DVNCASlotInfo(time, price, code);
	       	 
	       	 Log.d(TAG, "time:" + time + "price:" + price + "code:" + code);
		 }
		 
		return result;
	}
	

	public int getWorkTime(byte[] stime, byte[] etime) {
		// Both output arrays need at least len bytes, with etime at least as long as stime.
		int len = stime.length;
		byte replyBuf[] = new byte[16];

		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0xa, 0, 0,
				replyBuf.length, replyBuf);

		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);

		int ret = 0;
		parcel.setDataPosition(4);
		// Status comes first; on success one byte array of 2*len bytes follows, start bytes in the
		// first half and end bytes in the second.
		ret = parcel.readInt();

		if (ret == 0) {
			byte buffer[] = new byte[2 * len];
			// readByteArray needs the stored array to be exactly 2*len bytes.
			parcel.readByteArray(buffer);
			for (int i = 0; i < len; i++) {
				stime[i] = buffer[i];
				etime[i] = buffer[len + i];
			}
		}

		setLastErrorCode(ret);

		return ret;
	}


	public int setWorkTime(byte[] stime,byte[] etime){
		int len = stime.length;
		// Fixed 16-byte buffer, so stime.length can be at most 8; start bytes fill 0..len-1 and
		// end bytes len..2len-1, e.g. len 6 fills bytes 0-11.
		byte buffer[] = new byte[16];
		for(int i = 0; i < len;i++) {
			buffer[i] = stime[i];
			buffer[len+i] = etime[i];
		}
		
		// Sends 2*len request bytes and offers all 16 bytes for the reply.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0xb, 0, 2*len,buffer.length, buffer);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(buffer, 0, CAReplyLen);	
		
		int ret = 0;		
		
		parcel.setDataPosition(4);
		ret = parcel.readInt();
		
       	setLastErrorCode(ret);		
		
		if(ret != 0) {
			Log.e(TAG, "Failed to set card's worktime, status:" + ret);
		}

		return ret;
	}	
	
	public void showOSDOver(int param){
		byte replyBuf[] = new byte[8];
		// Command 0x20 carrying param; the reply is ignored.
		mStbContext.native_doCA(DVNCAID+0x20, param, 0,replyBuf.length,replyBuf);
	}

		
	public int readFeedInfo(int id) {
		
		byte replyBuf[] = new byte[8];

		// id goes as the int argument; the reply holds only a status, which is also the return
		// value.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0xc, id, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		int ret = 0;
		
		parcel.setDataPosition(4);
		ret = parcel.readInt();
		
       setLastErrorCode(ret);	

		return ret;
	}
	
	/**
	 * Same pattern as readFeedInfo under offset 0xd, with param as the argument.
	 */
	public int writeFeedInfo(int param) {

		byte replyBuf[] = new byte[8];
		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0xd, param, 0,
				replyBuf.length, replyBuf);

		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);

		int ret = 0;

		parcel.setDataPosition(4);
		ret = parcel.readInt();

		
       setLastErrorCode(ret);	
		
		return ret;
	}
	
	public DVNCAInfo.DVNCAEmailHead[] getEmailHeads(int count) {
		byte replyBuf[] = new byte[4096];
		DVNCAInfo.DVNCAEmailHead[] emailHead = null;
		

		// The 4096-byte buffer must hold every header in one reply.
		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x16, count, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	


        parcel.setDataPosition(4);
        // The record count comes first with no status before it, and the last error is left
        // unchanged.
        int realcount = parcel.readInt();

        if(realcount <= 0){
        	Log.d(TAG, "Has no email ");
    		return null;
        }
        emailHead = new DVNCAInfo.DVNCAEmailHead[realcount];

        for(int i = 0; i < realcount; i++){
			// Each constructor reads one header from the shared parcel position, so headers are
			// read in reply order and each must consume exactly its own bytes.
			emailHead[i] = new DVNCAInfo.DVNCAEmailHead(parcel);
        }
        return emailHead;
	}
	
	public String getEmailContent(int nMsgID) {
		// Stays null when the status is non-zero or the body is empty.
		String content = null;
		byte readBuf[] = new byte[2048];

		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x17, nMsgID, 0,
				readBuf.length, readBuf);

		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(readBuf, 0, CAReplyLen);

		int ret = 0;
		parcel.setDataPosition(4);
		ret = parcel.readInt();
		
		setLastErrorCode(ret);
		
		if(ret != 0) {
			Log.e(TAG, "Failed to get email's content, status:" + ret);
		} else {
			int pos = parcel.dataPosition();
			int nSize = 0;
			// Peek at the body length, then rewind for readByteArray, which expects an exactly
			// sized array.
			nSize = parcel.readInt();
			if (nSize <= 0) {
				Log.d(TAG, "Email's content empty, status:" + ret);
			} else {
				byte[] emailContent = new byte[nSize];
				parcel.setDataPosition(pos);
				parcel.readByteArray(emailContent);

				try {
					// The body is decoded as GBK, unlike the UTF-8 strings elsewhere; an
					// unsupported charset gives "" rather than null.
					content = new String(emailContent, "GBK");
				} catch (UnsupportedEncodingException e) {
					content = "";
					e.printStackTrace();
				}
			}
		}

		return content;	
	}	 
	
	public void delEmail(int nMsgID) {
		byte readBuf[] = new byte[8];

		// Sends nMsgID as the argument; no reply is read.
		mStbContext.native_doCA(DVNCAID + 0x18, nMsgID, 0,
				readBuf.length, readBuf);
	}

	public DVNCAInfo.DVNCAEntitledService[] getEntitledService(int count) {
		DVNCAInfo.DVNCAEntitledService[] entitledServices = null;
		
		// 10 KB reply buffer, the largest one here.
		byte replyBuf[] = new byte[1024*10];
		
		Parcel parcel = Parcel.obtain();
		
		int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x0E, 
				                                 count, 0, replyBuf.length, replyBuf);
       
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);
	
        parcel.setDataPosition(4);
		// A record count, not a status; this method does not update the last error.
		int realcount = parcel.readInt();
		 
		if(realcount <= 0){
	    	Log.e(TAG, "getEntitledService failed !");
	    	return null;
	    }
		else {
			Log.d(TAG, "Succedd to get entitled-service , count:" + realcount);
		}
		
        if(entitledServices == null){
        	entitledServices = new DVNCAInfo.DVNCAEntitledService[realcount];
        }
        
        byte[] stime = null;
        byte[] etime = null;
        for(int i= 0 ; i < realcount; i++){
			int m_ID = parcel.readInt();
			// swap the two low bytes
			m_ID=(m_ID&0x000000ff)<<8 | (m_ID&0x0000ff00)>>8;

			Log.d(TAG, "m_ID: " + m_ID);
			// For a raw id 0x1234 the swap gives 0x3412 = 13330, printed "13330"; %05d pads
			// shorter ids, so 42 becomes "00042".
			String product = String.format("%05d", m_ID);
			
	       	int poo = parcel.dataPosition();
	       	int size = parcel.readInt();
	       	// The arrays are sized from the first record only, so later records must carry the
	       	// same length or readByteArray fails.
	       	if(stime == null)
	       		stime = new byte[size];

	       	parcel.setDataPosition(poo);
	       	parcel.readByteArray(stime);
	       	// Same layout as in getSlotInfo: bytes 0-1 are the year halves, then month, day, hour,
	       	// minute and second.
	       	String sdate = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d", 
	       			stime[0],stime[1],stime[2],stime[3],stime[4],stime[5],stime[6]);
			

	       	poo = parcel.dataPosition();
	       	size = parcel.readInt();
	       	if(etime == null)
	       		etime = new byte[size];

	       	parcel.setDataPosition(poo);
	        parcel.readByteArray(etime);
	        
	        String edate = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d", 
	        		etime[0],etime[1],etime[2],etime[3],etime[4],etime[5],etime[6]);
	       
	        entitledServices[i] = new DVNCAInfo.DVNCAEntitledService(product, sdate, edate);
	       
	        Log.d(TAG, "productID:"+product +"startedtime:"+sdate + "endtime:"+edate);
		}
		
		return entitledServices;
	}

    public DVNCAInfo.DVNCAViewedIpp[] getViewedIpps(int oid) {
        DVNCAInfo.DVNCAViewedIpp[] viewedIpps = null;
		
		byte replyBuf[] = new byte[1024*8];
		
		Parcel parcel = Parcel.obtain();
        int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x0F, oid, 0,
                replyBuf.length, replyBuf);

        parcel.setDataPosition(0);
        parcel.writeByteArray(replyBuf, 0, CAReplyLen);
        
		parcel.setDataPosition(4);
		// Count of viewed records; a negative or zero count leaves the result null.
		int copyTo = parcel.readInt();
       	// The last error is set to 0 whatever the reply contains.
       	setLastErrorCode(0);

        if(copyTo < 0) {
                Log.e(TAG, "Failed to Get Viewed Ipp Service, status:"+0);
        } else if(copyTo == 0) {
        	Log.e(TAG, "Get Viewed Ipp Service, status:"+0);
        } else {
			viewedIpps = new DVNCAInfo.DVNCAViewedIpp[copyTo];

			int ppvSize = copyTo;
	        // One 16-byte array per record: start time in bytes 0-6, end time in bytes 8-14.
	        byte[] sandetime = new byte[16];
	        for(int i= 0 ; i < ppvSize; i++){
				// Record layout: id int, an unused int, float price, then the 16-byte time array.
				int idi = parcel.readInt();
				parcel.dataPosition();
				parcel.readInt();
				float pricef = parcel.readFloat();
				int position = parcel.dataPosition();
				parcel.readInt();
				parcel.setDataPosition(position);
				parcel.readByteArray(sandetime);
				String price = String.format("%06.2f", pricef);
				String id = String.format("%05d", idi);
				String stime = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d", sandetime[0],sandetime[1],sandetime[2],sandetime[3],sandetime[4],sandetime[5],sandetime[6]);
				String etime = String.format("%02d%02d-%02d-%02d %02d:%02d:%02d", sandetime[8],sandetime[9],sandetime[10],sandetime[11],sandetime[12],sandetime[13],sandetime[14]);
				// The third field is always passed as an empty string.
				viewedIpps[i] = new DVNCAInfo.DVNCAViewedIpp(id, price, "", stime, etime);

		        Log.d(TAG, "id:"+id+"price:"+price+"stime:"+stime+"etime:"+etime);
			}
		}

		return viewedIpps;
    }

	public DVNCAInfo.DVNCAIppInfo[] getBookIpps(int count) {
		DVNCAInfo.DVNCAIppInfo[] all = null;
                byte replyBuf[] = new byte[1024*8];
		
		Parcel parcel = Parcel.obtain();
		
		int CAReplyLen = 0;
		int leftCount = 0;
		int realcount = 0;
		// Each pass asks for records starting at index count and adds the batch to one array sized
		// from the first reply's total.
		do {
			CAReplyLen = mStbContext.native_doCA(
					DVNCAID + 0x10, count, 0,
					replyBuf.length, replyBuf);

			parcel.setDataPosition(0);
			parcel.writeByteArray(replyBuf, 0, CAReplyLen);

			parcel.setDataPosition(4);
			int ret = parcel.readInt();
			setLastErrorCode(ret);
			if (ret != 0) {
				Log.e(TAG, "Failed to get booking-ipp service, status:" + ret);
				break;
			}
			
			// Second int is the total number of booking records; zero ends the loop, returning
			// what was collected so far (null on a first-pass zero).
			leftCount = parcel.readInt();
			if(leftCount == 0){
				Log.d(TAG,"No More Booking Ipp to Get!\n");
				break;
			}
			
			if(all == null){
				// Sized once from the first reply's total; later passes fill the remaining slots.
				all = new DVNCAInfo.DVNCAIppInfo[leftCount];
			}
			// Third int is the number of records this reply carries.
			realcount = parcel.readInt();
			Log.d(TAG, "Succedd to get Booking Ipp Service, Count:"+realcount);
			// Records go to indexes count .. count+realcount-1, so count serves as both request
			// offset and write position.
			for (int j = count ; j < count+realcount; j++) {
				all[j] = new DVNCAInfo.DVNCAIppInfo(parcel);
			}
			
			count += realcount;
		} while((leftCount-count) > 0);
                parcel.recycle();

		return all;
	}

	public int bookIpp(DVNCAInfo.DVNCAIppBookInfo ippBookInfo) {
		
            Parcel parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            // The request bytes are whatever the booking object's writeToParcel emits.
            ippBookInfo.writeToParcel(parcel,0);

            int size = parcel.dataSize();
            byte[] buffer = parcel.marshall();
            parcel.recycle();

            // Request and reply share the buffer, and size, the parcel's data size, is passed as
            // both send length and reply capacity.
            int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x11, 0, size,
                size, buffer);

            parcel = Parcel.obtain();
            parcel.setDataPosition(0);
            parcel.writeByteArray(buffer, 0, CAReplyLen);

            int ret = 0;

            parcel.setDataPosition(4);
            // A status only; it is stored as the last error and returned.
            ret = parcel.readInt();

            setLastErrorCode(ret);

            return ret;
    }

	public CAPublicInfo.CAOperatorInfo[] getOperatorInfo(int count) {
		CAPublicInfo.CAOperatorInfo[] ops = null;
		
		byte replyBuf[] = new byte[2048];
		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x13, count, 0,
				replyBuf.length, replyBuf);

		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);

		parcel.setDataPosition(4);
		// Status first, then the operator count, then one record per CAOperatorInfo constructor
		// call reading from the same parcel.
		int ret = parcel.readInt();
		setLastErrorCode(ret);
		if(ret != 0) {
			Log.e(TAG, "Failed to get operator info, status:" + ret);
		} else {
			int nSize = parcel.readInt();
			if(nSize <= 0) {
				Log.d(TAG, "Has no operator to get");
			} else {
				ops = new CAPublicInfo.CAOperatorInfo[nSize];
				for(int i = 0; i < nSize; i++) {
					ops[i] = new CAPublicInfo.CAOperatorInfo(parcel);
				}
			}
		}
        // null on a non-zero status or when there are no operators.
        return ops;
	}

	public int getNitTp() {
		byte replyBuf[] = new byte[16];
		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x23, 0, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		parcel.setDataPosition(4);
		// The status goes to the last error, but the second int is returned even when the status
		// is non-zero.
		int ret = parcel.readInt();
		
		setLastErrorCode(ret);
		
		ret = parcel.readInt();
		
		return ret;
	}

    public void setNitTp(int tmp) {
    	
    	byte replyBuf[] = new byte[8];
		
		// Sends tmp as the int argument; the reply is ignored.
		mStbContext.native_doCA(DVNCAID + 0x24, tmp, 0,
				replyBuf.length, replyBuf);
    }

    public int getAreaFreq() {
        byte replyBuf[] = new byte[16];
		int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x25, 0, 0,replyBuf.length, replyBuf);
		
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		parcel.writeByteArray(replyBuf, 0, CAReplyLen);	
		
		parcel.setDataPosition(4);
		// Same layout as getNitTp: status kept as the last error, second int returned regardless.
		int ret = parcel.readInt();
		
		setLastErrorCode(ret);
		
		ret = parcel.readInt();
		
		return ret;
    }

    public void setAreaFreq(int areafreq) {
    	byte replyBuf[] = new byte[8];
		
		// areafreq goes as the argument; no reply is read.
		mStbContext.native_doCA(DVNCAID + 0x26, areafreq, 0,
				replyBuf.length, replyBuf);
    }

    public void formatFlash() {
        byte readBuf[] = new byte[8];
        // Offset 0x1a with no argument; the reply is ignored.
        mStbContext.native_doCA(DVNCAID + 0x1a, 0, 0, readBuf.length, readBuf);
    }

    public void formatEEP() {
        byte readBuf[] = new byte[8];
        // Offset 0x1b with no argument; the reply is ignored.
        mStbContext.native_doCA(DVNCAID + 0x1b, 0, 0, readBuf.length, readBuf);
    }

    public int performPairing(int cardid) {
        byte readBuf[] = new byte[8];

        // cardid goes as the argument; the status is returned without updating the last error.
        int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x2d, cardid, 0,readBuf.length, readBuf);

        Parcel parcel = Parcel.obtain();
        parcel.setDataPosition(0);
        parcel.writeByteArray(readBuf, 0, CAReplyLen);

        int ret = 0;

        parcel.setDataPosition(4);
        ret = parcel.readInt();

        return ret;
    }

    public int performToken(int cardid, int status) {
        Parcel Padd = Parcel.obtain();
        Padd.setDataPosition(0);
        // Request is two ints, cardid then status, 8 bytes with no array header.
        Padd.writeInt(cardid);
        Padd.writeInt(status);
        int sendlen = 8;
        byte buffer[] = Padd.marshall();
        Padd.recycle();

        int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x2e, 0, sendlen,buffer.length, buffer);

        Parcel parcel = Parcel.obtain();
        parcel.setDataPosition(0);
        parcel.writeByteArray(buffer, 0, CAReplyLen);

        int ret = 0;		
        parcel.setDataPosition(4);
        ret = parcel.readInt();

        return ret;
    }

    public int performSomeThing(int type, int cardid, int bufferLen, byte[] buffer) {
        Parcel padd = Parcel.obtain();
        padd.setDataPosition(0);
        // Request: type int, cardid int, then an optional length-prefixed byte array.
        padd.writeInt(type);
        padd.writeInt(cardid);

        int sendlen = 8;

        // With bufferLen 0 or below the array is left out and only 8 bytes are sent.
        if(bufferLen > 0) {
            padd.writeByteArray(buffer, 0, bufferLen);
            // Counts the 4-byte prefix plus the data: bufferLen 3 gives 8 + 4 + 3 = 15, while
            // marshall pads the array to 16.
            sendlen += 4 + bufferLen;
        }

        byte buf[] = padd.marshall();
        padd.recycle();

        int CAReplyLen = mStbContext.native_doCA(DVNCAID + 0x2f, 0, sendlen, buf.length, buf);

        Parcel parcel = Parcel.obtain();
        parcel.setDataPosition(0);
        // The reply comes back in the request buffer; its status is returned and not stored.
        parcel.writeByteArray(buf, 0, CAReplyLen);

        int ret = 0;
        parcel.setDataPosition(4);
        ret = parcel.readInt();

        return ret;
    }

    public String getSoftwareVersion(){
        String output = null;

        // 64 bytes is the reply capacity for the version string.
        byte readBuf[] = new byte[64];
        int CAReplyLen = mStbContext.native_doCA(DVNCAID+0x37, 0, 0,readBuf.length, readBuf);
		
        Parcel reply = Parcel.obtain();
        reply.setDataPosition(0);
        reply.writeByteArray(readBuf, 0, CAReplyLen);

        reply.setDataPosition(4);
        int retValue = reply.readInt();

        // Same status-plus-string layout as getCardBasicInfo, but failure returns null instead of
        // "".
        if(retValue == 0) {
            int pos = reply.dataPosition();
            int len = reply.readInt();
            byte[] info = new byte[len];
            reply.setDataPosition(pos);
            reply.readByteArray(info);

            try {
                output = new String(info, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        reply.recycle();

        // Stored after recycle, from the status already read.
        setLastErrorCode(retValue);

        return output;
    }

    public void upData(){
    	byte readBuf[] = new byte[8];
        // Offset 0x38 with no argument; the reply is ignored.
        mStbContext.native_doCA(DVNCAID+0x38, 0, 0,readBuf.length, readBuf);
    }

    public void setMsgFlag() {
    	byte replyBuf[] = new byte[8];
        // Offset 0x3d with no argument; the reply is ignored.
        mStbContext.native_doCA(DVNCAID + 0x3d, 0, 0,
                replyBuf.length, replyBuf);
    }
}
