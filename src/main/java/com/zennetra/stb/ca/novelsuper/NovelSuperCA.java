/*
 * Wraps a numbered native conditional-access command interface for a smart card. Each public
 * method packs its arguments into a byte buffer, runs one command through StbContext.native_doCA,
 * and decodes the reply the native side writes back into that buffer. To decode, the returned
 * bytes are copied into a Parcel with writeByteArray, which puts a 4-byte length in front, so
 * reading starts at offset 4. There the first int is a status, and most methods treat 0 as
 * success. Strings and int arrays are read as length-prefixed fields, and list replies carry a
 * count followed by records that the NovelSuperCAInfo and CAPublicInfo Parcel constructors read in
 * order. Most methods store the status in a static last-error code that getLastErrCode returns,
 * and getInstance shares one lazily created object until destroyInstance clears it.
 */
package com.zennetra.stb.ca.novelsuper;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;
import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

public class NovelSuperCA {
	
	private static final int NSCAID = 0x200;
	
	private static final String TAG = "ca";
	
	/**
	 * Static, so it outlives destroyInstance and is shared by every instance. It holds -1 until
	 * the first constructor sets it to 0, then whatever status setLastErrorCode last stored.
	 */
	private static int mErrorCode = -1;
	
	/**
	 * Created lazily by getInstance; destroyInstance only clears this reference, so the next
	 * getInstance builds a new object and calls StbContext.getInstance again.
	 */
	private static NovelSuperCA mNovelSuperCA = null;
	
	private StbContext mStbContext = null;
	
	private NovelSuperCA(StbContext stbContext){
		mStbContext = stbContext;
		mErrorCode = 0;
	}
	/**
	 * The context is used only when the object is first created; later calls return the cached
	 * object whatever context they pass.
	 */
	public static NovelSuperCA getInstance(Context context){
		if (mNovelSuperCA == null){
			mNovelSuperCA = new NovelSuperCA(StbContext.getInstance(context));
		}
		
		return mNovelSuperCA;
	}
	
	/**
	 * Only the static reference is dropped; the last error code keeps its value until the next
	 * constructor resets it to 0.
	 */
	public void destroyInstance(){
		mNovelSuperCA  = null;
	}
	
	public int getLastErrCode(){
		return mErrorCode;
	}
	
	private void setLastErrorCode(int errorCode){
		mErrorCode = errorCode;
	}
	
	public String getCardBasicInfo(){
		byte[] data = new byte[1024];
    	// Command 513 may fill up to 1024 bytes, and outSize says how many of them are copied into
    	// the parcel.
    	int outSize = mStbContext.native_doCA(513, 0, 0, data.length, data);
    	String uiCardInfo = null;
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        // writeByteArray stores a 4-byte length before the bytes, so position 4 is the start of
        // the native reply and its first int is the status.
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
        
        if (status == 0){
        	//the length prefix is read, then the position is rewound so readByteArray sees it too
        	int position = p.dataPosition();
        	int len = p.readInt();
        	
        	byte[] cardInfo = new byte[len];
        	p.setDataPosition(position);
        	// readByteArray rereads the length prefix and throws if it differs from
        	// cardInfo.length, which is why the array is sized from len.
        	p.readByteArray(cardInfo);
        	
    		try {
				// If GBK decoding throws, the exception is only printed and null is returned,
				// while the stored error code is still the status of 0.
				uiCardInfo = new String(cardInfo, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        
        p.recycle();
        setLastErrorCode(status);
        return uiCardInfo;
	}
	
	public int getCardStatus(int cardID){
		byte[] data = new byte[8];
    	int outSize = mStbContext.native_doCA(514, cardID, 0, data.length, data);
    	
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        // The status itself is the result here: it is returned and recorded as the last error
        // code, and no further payload is read.
        int cardStatus = p.readInt();//The first 4 bytes equals the return value.
        
        Log.d(TAG, "Read Card status from parcel:" + p.dataSize() + " CardStatus:" + cardStatus);
        p.recycle();
        setLastErrorCode(cardStatus);
        return cardStatus;
	}
	
	public String getCardNo(int cardId){
		byte[] cardNO = new byte[32];
		int outSize = mStbContext.native_doCA(515, cardId, 0, cardNO.length, cardNO);
		
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(cardNO, 0, outSize);
		p.setDataPosition(4);
		int status = p.readInt();//The first 4 bytes equals the return value.
		String smartCardNo = null;
		// On a non-zero status the status is recorded as the last error code and null is returned.
		if (status != 0){
			p.recycle();
			setLastErrorCode(status);
		} else {
			// After the status the reply holds an int length and then that many GBK bytes; a
			// length of 0 or less leaves the result null even though the status was 0.
			int pos = p.dataPosition();
			int realLen = p.readInt();
			if (realLen > 0){
				byte[] cardNo = new byte[realLen];
				p.setDataPosition(pos);
				p.readByteArray(cardNo);
				
				try {
					smartCardNo = new String(cardNo, "GBK");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			
			p.recycle();
			setLastErrorCode(status);
		}
		
		return smartCardNo;
	}
	
	public int getRate(){
		byte[] data = new byte[8];
    	int rate = 0;
    	int outSize = mStbContext.native_doCA(516, 0, 0, data.length, data);
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
        if (status == 0){
        	// The rate int follows the status directly; on failure rate stays 0, so callers need
        	// getLastErrCode to tell a rate of 0 from an error.
        	rate = p.readInt();
        }
        
        p.recycle();
        setLastErrorCode(status);
        return rate;
	}
	
	public int setRate(int rate, int pinLen, byte[] pin){
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		// Request layout: the rate int, then the pin as a length-prefixed byte array.
		p.writeInt(rate);
		//write pin code
		p.writeByteArray(pin, 0, pinLen);
		// Counts 4 bytes of rate, 4 bytes of length prefix and the pin bytes. For pinLen 6 that is
		// 14, while the marshalled array is 16 because Parcel pads byte arrays to a multiple of 4.
		int dataSize = pinLen + 8;
		byte[] data = p.marshall();
		p.recycle();
		
		// The marshalled array is also the reply buffer, so the reply has to fit in data.length
		// bytes.
		int outSize = mStbContext.native_doCA(517, 0, dataSize, data.length, data);
		p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
        
        p.recycle();
        setLastErrorCode(status);
        return status;
	}
	
	public int checkPin(int pinLen, byte[] pin){
		// The same pin array is the request (its first pinLen bytes) and the reply buffer, so
		// pin.length limits how much reply can come back.
		int outSize = mStbContext.native_doCA(518, 0, pinLen, pin.length, pin);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(pin, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		p.recycle();
		
        setLastErrorCode(status);
        return status;
	}
	
	public int setPin(int pinLen, byte[] newPin, byte[] oldPin){
		//oldPin at data[0] through data[pinLen - 1], newPin follows from data[pinLen]
		byte[] data = new byte[pinLen * 2];
		// Both pins must hold at least pinLen bytes, or this throws ArrayIndexOutOfBoundsException
		// before any native call. For pinLen 4, oldPin fills data[0..3] and newPin fills
		// data[4..7].
		for (int i = 0; i < pinLen; i++){
			data[i] = oldPin[i];
			data[pinLen + i] = newPin[i];
		}
		int outSize = mStbContext.native_doCA(519, 0, pinLen * 2 , data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to change card's pin, status:" + status);
		}
		p.recycle();
		
		return status;
	}
	
	public NovelSuperCAInfo.NSCASlotInfo[] getSlotInfo(int tvsID){
		byte[] data = new byte[300];
		int outSize = mStbContext.native_doCA(521, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get slotInfo, status:" + status);
			p.recycle();
			return null;
		} 
		
		// After the status the reply holds a record count, then the records back to back; the loop
		// below relies on each NSCASlotInfo constructor reading exactly one record.
		int count = p.readInt();
		// Null comes back both for a failed status and for zero slots; the error code stored above
		// tells them apart, being 0 only in the empty case.
		if (count == 0){
			Log.d(TAG,"No slot to get");
			p.recycle();
			return null;
		}
		
		NovelSuperCAInfo.NSCASlotInfo[] slotInfos = new NovelSuperCAInfo.NSCASlotInfo[count];
		for (int i = 0; i < count; i++){
			slotInfos[i] = new NovelSuperCAInfo.NSCASlotInfo(p);
		}
		p.recycle();
		
		return slotInfos;
	}
	
	public int getWorkTime(byte[] startTime, byte[] endTime){
		// Both times have a fixed width taken from startTime.length, and endTime must be at least
		// that long. The buffer fits the reply parsed below: a 4-byte status, a 4-byte length,
		// then both times, so 3-byte times give 14 bytes.
		int timeLen = startTime.length;
		byte[] data = new byte[timeLen * 2 + 8];
		
		int outSize = mStbContext.native_doCA(522, 0, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		if (status == 0){
			byte[] time = new byte[timeLen * 2];
			// readByteArray needs the reply's length prefix to equal timeLen * 2. The first half
			// is the start time and the second the end time; on failure neither caller array is
			// touched.
			p.readByteArray(time);
			for (int i = 0; i < timeLen; i++){
				startTime[i] = time[i];
				endTime[i] = time[timeLen + i];
			}
		}
		p.recycle();
		
		setLastErrorCode(status);
		return status;
	}
	
	public int setWorkTime(byte[] startTime, byte[] endTime, int pinLen, byte[] pin){
		int timeLen = startTime.length;
		// Request layout: pin bytes, then startTime, then endTime. For example, pinLen 6 and
		// 3-byte times put the pin at 0..5, the start at 6..8 and the end at 9..11.
		byte[] data = new byte[timeLen * 2 + pinLen];
		
		int i = 0;
		for (i = 0; i < pinLen; i++){
			data[i] = pin[i];
		}
		
		for (i = 0; i < startTime.length; i++){
			data[pinLen + i] = startTime[i];
			data[pinLen + timeLen + i] = endTime[i];
		}
		
		// The whole request array gives both the input length and the reply buffer length.
		int outSize = mStbContext.native_doCA(523, 0, data.length, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to set card's worktime, status:" + status);
		}
		p.recycle();
		
		return status;
	}
	
	public int readFeedInfo(int tvsID){
		byte[] data = new byte[8];
		// Only the status is read back; on this side the only difference from writeFeedInfo is the
		// command code.
		int outSize = mStbContext.native_doCA(524, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		
		p.recycle();
		setLastErrorCode(status);
		return status;
	}
	public int writeFeedInfo(int tvsID){
		byte[] data = new byte[8];
		// Same shape as readFeedInfo: tvsID goes in as the parameter and only the status comes
		// out.
		int outSize = mStbContext.native_doCA(525, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		
		p.recycle();
		setLastErrorCode(status);
		return status;
	}
	/**
	 * Returns one page of entitlements starting at pos. For example, tvsID 2 and pos 5 pack into
	 * 0x20005; pos must fit in 16 bits, or it overlaps the tvsID bits.
	 */
	public NovelSuperCAInfo.NSCAEntitledService[] getEntitledService(int tvsID, int pos){
		byte[] data = new byte[10240];
		
		//tvsID in the high 16 bits, start position in the low 16 bits
		int outSize = mStbContext.native_doCA(526,
										tvsID << 16 | pos, 
										0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get service entitle, status:" + status);
			p.recycle();
			return null;
		} 
		
		// Count-prefixed records, read one after another by the NSCAEntitledService Parcel
		// constructor from the current position.
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG, "No service entitle information to get");
			p.recycle();
			return null;
		}
		Log.d(TAG, "Succedd to get service entitle, count:" + count);
		NovelSuperCAInfo.NSCAEntitledService[] entitledServices = new NovelSuperCAInfo.NSCAEntitledService[count];
		for (int i = 0; i < count; i++){
			entitledServices[i] = new NovelSuperCAInfo.NSCAEntitledService(p);
		}
		p.recycle();
		return entitledServices;
	}
	
	/**
	 * Same paging parameter and reply shape as getEntitledService, but with command 570 and
	 * NSCAIppvServiceInfo records.
	 */
	public NovelSuperCAInfo.NSCAIppvServiceInfo[] getIppvService(int tvsID, int pos){
		byte[] data = new byte[10240];
		//tvsID in the high 16 bits, start position in the low 16 bits
		int outSize = mStbContext.native_doCA(570, 
											tvsID << 16 | pos, 
											0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		int status = p.readInt();
		setLastErrorCode(status);
		
		if (status != 0){
			Log.e(TAG, "Failed to get ipp service, status:" + status);
			p.recycle();
			return null;
		}
		
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no ipp service, status:" + status);
			p.recycle();
			return null;
		}
		
		NovelSuperCAInfo.NSCAIppvServiceInfo[] ipvServices = new NovelSuperCAInfo.NSCAIppvServiceInfo[count];
		
		for (int i = 0; i < count; i++){
			ipvServices[i] = new NovelSuperCAInfo.NSCAIppvServiceInfo(p);
		}
		p.recycle();
		
		return ipvServices;
	}
	
	public int bookIpp(NovelSuperCAInfo.NSCAIppBookInfo ippBookInfo){
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		// The booking object writes its own fields. The resulting parcel size is passed as both
		// the request length and the buffer length, so the reply must fit in that many bytes.
		ippBookInfo.writeToParcel(p, 0);
		int dataSize = p.dataSize();
		byte[] data = p.marshall();
		p.recycle();
		
		int outSize = mStbContext.native_doCA(529, 0, dataSize, dataSize, data);
		
		p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		p.recycle();
		
		return status;
	}
	
	public int[] getOperatorIDs(){
		byte[] data = new byte[128];
		
		int outSize = mStbContext.native_doCA(530, 0, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get operator ID, status:" + status);
			p.recycle();
			return null;
		}
		// Rewinding to the count lets readIntArray read it as the array's length prefix.
		// readIntArray throws if that count differs from operatorIDs.length, so the array is sized
		// from it.
		int pos = p.dataPosition();
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no operator, status:" + status);
			p.recycle();
			return null;
		} 
		int[] operatorIDs = new int[count];
		p.setDataPosition(pos);
		p.readIntArray(operatorIDs);
		p.recycle();
		
		return operatorIDs;
	}
	
	public CAPublicInfo.CAOperatorInfo[] getOperatorInfo(int tvsID){
		byte[] data = new byte[2048];
		
		int outSize = mStbContext.native_doCA(531, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get operator info, status:" + status);
			p.recycle();
			return null;
		}
		
		// The count is followed by CAPublicInfo.CAOperatorInfo records, read one after another
		// from the parcel.
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no operator to get");
			p.recycle();
			return null;
		}
		
		CAPublicInfo.CAOperatorInfo[] operatorInfos = new CAPublicInfo.CAOperatorInfo[count];
		for (int i = 0; i < count; i++){
			operatorInfos[i] = new CAPublicInfo.CAOperatorInfo(p);
		}
		p.recycle();
		
		return operatorInfos;
	}
	
	public NovelSuperCAInfo.NSCAOperatorChildInfo readOperatorChildInfo(int oPerId){
		byte[] data = new byte[128];
		
		int outSize = mStbContext.native_doCA(532, oPerId, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get operator child info, status:" + status);
			return null;
		}
		
		// The int after the status is read and dropped, so that the NSCAOperatorChildInfo
		// constructor starts at its own fields.
		p.readInt();
		NovelSuperCAInfo.NSCAOperatorChildInfo operatorChildInfo = new NovelSuperCAInfo.NSCAOperatorChildInfo(p);
		
		return operatorChildInfo;
	}
	
	public NovelSuperCAInfo.NSCAEmailHead[] getEmailHeads(int pos){
		byte[] data = new byte[8192];
		
		// Here the start position is the whole command parameter, not packed together with a
		// tvsID.
		int outSize = mStbContext.native_doCA(534, pos, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get email list, status:" + status);
			p.recycle();
			return null;
		}
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no email, status:" + status);
			p.recycle();
			return null;
		}
		NovelSuperCAInfo.NSCAEmailHead[] emailHeads = new NovelSuperCAInfo.NSCAEmailHead[count];
		for (int i = 0; i < count; i++){
			emailHeads[i] = new NovelSuperCAInfo.NSCAEmailHead(p);
		}
		p.recycle();
		
		return emailHeads;
	}
	
	public String getEmailContent(int emailID){
		byte[] data = new byte[256];
		
		int outSize = mStbContext.native_doCA(535, emailID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to get email's content, status:" + status);
			p.recycle();
			return null;
		}
		
		int pos = p.dataPosition();
		int nSize = p.readInt();
		
		// A size of zero returns null after a success status, so the last error code reads 0 in
		// that case.
		if (nSize == 0){
			Log.d(TAG,"Email's content empty, status:" + status);
			p.recycle();
			return null;
		}
		byte[] contentBytes = new byte[nSize];
		p.setDataPosition(pos);
		p.readByteArray(contentBytes);
		p.recycle();
		// Unlike the other string getters, a GBK decoding failure gives an empty string rather
		// than null.
		String result = "";
		try {
			result = new String(contentBytes, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	public void delEmail(int emailID){
		byte[] data = new byte[8];
		
		// Nothing is returned, so callers learn the result only through getLastErrCode.
		int outSize = mStbContext.native_doCA(536, emailID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		if (status != 0){
			Log.e(TAG, "Failed to delete email, status:" + status);
		}
		p.recycle();
	}
	
	public int[] getDetitleCheckCode(int tvsID){
		byte[] data = new byte[128];
		
		int outSize = mStbContext.native_doCA(541, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		
		if (status != 0){
			Log.e(TAG, "Failed to get detitle IDs, status:" + status);
			p.recycle();
			return null;
		}
		
		// Same count-prefixed int array layout as getOperatorIDs, rewound so that readIntArray
		// reads the count as its length.
		int pos = p.dataPosition();
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no service detitle checkCode, status:" + status);
			p.recycle();
			return null;
		}
		
		int[] detitleCheckCodes = new int[count];
		p.setDataPosition(pos);
		p.readIntArray(detitleCheckCodes);
		p.recycle();
		
		return detitleCheckCodes;
	}
	
	public int delDetitleCheckCode(int tvsID, int detitleCode){
		byte[] buff = new byte[8];
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		// Request layout: the detitleCode int, then a length-prefixed block of 4 zero bytes, 12
		// bytes in all. Only the first 4 are declared as input, and all 12 are offered as the
		// reply buffer.
		p.writeInt(detitleCode);
		p.writeByteArray(buff, 0, buff.length - 4);
		
		byte[] data = p.marshall();
		p.recycle();
		
		int outSize = mStbContext.native_doCA(542, tvsID, 4, data.length, data);
		
		p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		
		if (status != 0){
			Log.e(TAG, "Failed to delete detitle-check code, status:" + status);
		}
		p.recycle();
		
		return status;
	}
	
	public int[] getACList(int tvsID){
		byte[] data = new byte[85];
		int outSize = mStbContext.native_doCA(543, tvsID, 0, data.length, data);
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		p.writeByteArray(data, 0, outSize);
		p.setDataPosition(4);
		
		int status = p.readInt();
		setLastErrorCode(status);
		
		if (status != 0){
			Log.e(TAG, "Failed to get ACList, status:" + status);
			p.recycle();
			return null;
		}
		
		// Same count-prefixed int array decoding as getOperatorIDs, limited by the 85-byte buffer.
		int pos = p.dataPosition();
		int count = p.readInt();
		
		if (count == 0){
			Log.d(TAG,"Has no ACList to get, status:" + status);
			p.recycle();
			return null;
		}
		int[] acountValues = new int[count];
		p.setDataPosition(pos);
		p.readIntArray(acountValues);
		p.recycle();
		return acountValues;
	}
	
	/**
	 * No reply is read, and the last error code is left unchanged.
	 */
	public void formatFlash(){
		byte[] data = new byte[8];
		mStbContext.native_doCA(538, 0, 0, data.length, data);
	}
	/**
	 * Same as formatFlash but with command 539; the reply is ignored.
	 */
	public void formatEEP(){
		byte[] data = new byte[8];
		mStbContext.native_doCA(539, 0, 0, data.length, data);
	}

	/**
	 * The selection goes in as the command parameter; the reply is ignored and the last error code
	 * is not updated.
	 */
	public void setUserSelect(int userSelect) {
		byte[] data = new byte[8];
		Log.e("ca", "setUserSelect-----------" + userSelect);
		mStbContext.native_doCA(560, userSelect, 0, data.length, data);
	}
	/**
	 * Uses the same command as getCardNo, but with parameter 0 and a 64-byte buffer, and it sizes
	 * the array straight from the length that follows the status.
	 */
	public String getCardNumber(){
		byte[] data = new byte[64];
    	int outSize = mStbContext.native_doCA(515, 0, 0, data.length, data);
    	String cardcInfo = null;
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
        
        if (status == 0){
        	int position = p.dataPosition();
        	int len = p.readInt();
        	
        	byte[] cardInfo = new byte[len];
        	p.setDataPosition(position);
        	p.readByteArray(cardInfo);
        	
    		try {
    			cardcInfo = new String(cardInfo, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        
        p.recycle();
        setLastErrorCode(status);
        return cardcInfo;
	}

	public int getCaTypeFlag() {
		byte[] data = new byte[8];
		Log.e("ca", "getCaTypeFlag-----------");
    	int outSize = mStbContext.native_doCA(561, 0, 0, data.length, data);
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        // The first reply int is both returned as the CA type and stored as the last error code,
        // so a nonzero type shows up through getLastErrCode as well.
        int caType = p.readInt();
        
        Log.e("ca", "getCaTypeFlag-----------"+caType);
        p.recycle();
        setLastErrorCode(caType);
        
        return caType;
	}

	/**
	 * Same length-prefixed GBK string layout as getCardBasicInfo, with command 567 and a 64-byte
	 * buffer.
	 */
	public String getSoftwareVersion() {
		byte[] data = new byte[64];
    	int outSize = mStbContext.native_doCA(567, 0, 0, data.length, data);
    	String softVersion = null;
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
        
        if (status == 0){
        	int position = p.dataPosition();
        	int len = p.readInt();
        	byte[] cardInfo = new byte[len];
        	p.setDataPosition(position);
        	p.readByteArray(cardInfo);
        	
    		try {
    			softVersion = new String(cardInfo, "GBK");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        }
        
        p.recycle();
        setLastErrorCode(status);
        return softVersion;
	}

	/**
	 * Returns the first reply int directly; unlike most methods it does not store it as the last
	 * error code.
	 */
	public int getFingerForceShow() {
		byte[] data = new byte[16];
    	int outSize = mStbContext.native_doCA(574, 0, 0, data.length, data);
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
		return status;
	}
	
	/**
	 * Same as getFingerForceShow, but with command 575.
	 */
	public int getSuperOsdStatus() {
		byte[] data = new byte[16];
    	int outSize = mStbContext.native_doCA(575, 0, 0, data.length, data);
    	Parcel p = Parcel.obtain();
    	p.setDataPosition(0);
        p.writeByteArray(data, 0, outSize);
        p.setDataPosition(4);
        int status = p.readInt();
		return status;
	}
}
