/*
 * Provides CA queries and settings by sending command codes built as 0x10000 plus an offset
 * through StbContext.native_doCA. The same byte array carries both the request and the reply. Each
 * reply is copied into a Parcel behind its array-length prefix, so reading from position 4 gives
 * the status word. After the status comes a scalar, a length-prefixed GBK string, or a record
 * count followed by records. The records are read from the same Parcel in turn by constructors of
 * CONAXCAInfo nested classes. One lazily created static instance is shared, and many methods store
 * the status as the last error code.
 */
package com.zennetra.stb.ca.conax;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;

import java.io.UnsupportedEncodingException;

public class CONAXCA {
    private static final String TAG = "ca";
    private StbContext mStbContext = null;

    /**
     * Base added to each command offset, e.g. 0x10000 + 0x0E = 0x1000E for service entitlements.
     */
    private static final int CONAXCAID = 0x10000;
    private static CONAXCA mCONAXCA = null;
    /**
     * Static and shared across instances; it stays -1 until the first instance is built, and the
     * constructor resets it to 0.
     */
    private static int mErrorCode = -1;

    private CONAXCA(StbContext stbContext) {
        mStbContext = stbContext;
        mErrorCode = 0;
    }

    /**
     * Creates the instance only when none exists and otherwise returns it unchanged;
     * destroyInstance forces a new one on the next call.
     */
    public static CONAXCA getInstance(Context context) {
        if (mCONAXCA == null) {
            mCONAXCA = new CONAXCA(StbContext.getInstance(context));
        }
        return mCONAXCA;
    }

    public void destroyInstance() {
        mCONAXCA = null;
    }

    public int getLastErrCode() {
        return mErrorCode;
    }

    private void setLastErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Sends command 0x10002 for the card. The first reply int is returned as the card status and
     * stored as the last error code.
     */
    public int getCardStatus(int cardID) {
        int CMD_GET_CARD_STATUS = CONAXCAID + 0x02;
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(CMD_GET_CARD_STATUS, cardID, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        resultData.recycle();
        setLastErrorCode(status);
        Log.d(TAG, "Read Card status from parcel:" + resultData.dataSize() + " CardStatus:" + status);
        return status;
    }

    /**
     * Reads service entitlements into a 10 KB reply. Returns null when the status is nonzero or
     * the count is 0. Otherwise it returns one object per reported record.
     */
    public CONAXCAInfo.CONAXCAEntitledService[] getEntitledService() {
        int CMD_GET_SERVICE_ENTITLE = CONAXCAID + 0x0E;
        CONAXCAInfo.CONAXCAEntitledService[] serviceEntitles = null;

        byte[] data = new byte[10 * 1024];
        int outSize = mStbContext.native_doCA(CMD_GET_SERVICE_ENTITLE,
                                              0, 0,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        // Position 4 skips the length prefix that writeByteArray wrote; the status is reply bytes
        // 0..3 and the count is the next int.
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get service entitle, status:" + status);
        } else {
            int realCount = resultData.readInt();
            if (realCount == 0) {
                Log.d(TAG, "No service entitle information to get");
            } else {
                Log.d(TAG, "Succedd to get service entitle, count:" + realCount);
                serviceEntitles = new CONAXCAInfo.CONAXCAEntitledService[realCount];
                // Every constructor reads from the same Parcel, so each one must end its read
                // where the next record begins.
                for (int index = 0; index < realCount; index++)
                    serviceEntitles[index] = new CONAXCAInfo.CONAXCAEntitledService(resultData);
                resultData.recycle();
            }
        }
        return serviceEntitles;
    }

    /**
     * Same status, count and records layout as getEntitledService, with command 0x1003B and a 4 KB
     * buffer. Each decoded record's label and authorisation fields are logged.
     */
    public CONAXCAInfo.CONAXCAEventStatus[] getEventStatus() {
        int CMD_GET_EVENT_STATUS = CONAXCAID + 0x3B;
        CONAXCAInfo.CONAXCAEventStatus[] eventStatus = null;

        byte[] data = new byte[1024 * 4];
        int outSize = mStbContext.native_doCA(CMD_GET_EVENT_STATUS, 0, 0,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get EventStatus, status:" + status);
        } else {
            int realCount = resultData.readInt();
            if (realCount == 0) {
                Log.d(TAG, "No EventStatus information to get");
            } else {
                Log.d(TAG, "Succedd to get EventStatus, count:" + realCount);
                eventStatus = new CONAXCAInfo.CONAXCAEventStatus[realCount];
                for (int index = 0; index < realCount; index++) {
                    eventStatus[index] = new CONAXCAInfo.CONAXCAEventStatus(resultData);
                    Log.d(TAG, "Succedd to get EventStatus, index" + index);
                    Log.d(TAG, "Succedd to get EventStatus, label" + eventStatus[index].mLabel);
                    Log.d(TAG, "Succedd to get EventStatus, start" + eventStatus[index].mauthorisationStart);
                    Log.d(TAG, "Succedd to get EventStatus, end"   + eventStatus[index].mauthorisationEnd);
                    Log.d(TAG, "Succedd to get EventStatus, left"  + eventStatus[index].mauthorisationLeft);

                }
                resultData.recycle();
            }
        }
        return eventStatus;
    }

    /**
     * Sends command 0x10009 with info type 5 and decodes a count of slot records; returns null on
     * a nonzero status or a zero count.
     */
    public CONAXCAInfo.CONAXCASlotInfo[] getSlotInfo() {
        int CMD_GET_SLOT_INFO = CONAXCAID + 9;
        CONAXCAInfo.CONAXCASlotInfo[] slotInfo = null;

        byte[] data = new byte[2 * 1024];
        int outSize = mStbContext.native_doCA(CMD_GET_SLOT_INFO, 5, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get SlotInfo, status:" + status);
        } else {
            int realCount = resultData.readInt();
            if (realCount == 0) {
                Log.d(TAG, "No SlotInfo information to get");
            } else {
                Log.d(TAG, "Succedd to get SlotInfo, count:" + realCount);
                slotInfo = new CONAXCAInfo.CONAXCASlotInfo[realCount];
                for (int index = 0; index < realCount; index++)
                    slotInfo[index] = new CONAXCAInfo.CONAXCASlotInfo(resultData);
                resultData.recycle();
            }
        }
        return slotInfo;
    }

    /**
     * Uses the same command 0x10009 as getSlotInfo, but with info type 4 and a purse reference.
     */
    public CONAXCAInfo.CONAXCADebitInfo[] getDebitInfo(int purseref) {
        int CMD_GET_SLOT_INFO = CONAXCAID + 9;
        CONAXCAInfo.CONAXCADebitInfo[] debitInfo = null;
        byte[] data = new byte[2 * 1024];
        // purse reference in bits 16-23, info type in the low bits
        int infotype = (((purseref & 0xFF) << 16) | 4);
        int outSize = mStbContext.native_doCA(CMD_GET_SLOT_INFO, infotype, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get DebitInfo, status:" + status);
        } else {
            int realCount = resultData.readInt();
            if (realCount == 0) {
                Log.d(TAG, "No DebitInfo information to get");
            } else {
                Log.d(TAG, "Succedd to get DebitInfo, count:" + realCount);
                debitInfo = new CONAXCAInfo.CONAXCADebitInfo[realCount];
                for (int index = 0; index < realCount; index++)
                    debitInfo[index] = new CONAXCAInfo.CONAXCADebitInfo(resultData);
                resultData.recycle();
            }
        }
        return debitInfo;
    }

    /**
     * Works like getDebitInfo but asks for info type 3, e.g. purseref 2 gives 0x20003. It returns
     * credit records, or null on failure or when none exist.
     */
    public CONAXCAInfo.CONAXCACreditInfo[] getCreditnfo(int purseref) {
        int CMD_GET_SLOT_INFO = CONAXCAID + 9;
        CONAXCAInfo.CONAXCACreditInfo[] creditInfo = null;
        byte[] data = new byte[2 * 1024];
        // purse reference in bits 16-23, info type in the low bits
        int infotype = (((purseref & 0xFF) << 16) | 3);
        int outSize = mStbContext.native_doCA(CMD_GET_SLOT_INFO, infotype, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();

        if (status != 0) {
            Log.e(TAG, "Failed to get creditInfo, status:" + status);
        } else {
            int realCount = resultData.readInt();
            if (realCount == 0) {
                Log.d(TAG, "No creditInfo information to get");
            } else {
                Log.d(TAG, "Succedd to get creditInfo, count:" + realCount);
                creditInfo = new CONAXCAInfo.CONAXCACreditInfo[realCount];
                for (int index = 0; index < realCount; index++)
                    creditInfo[index] = new CONAXCAInfo.CONAXCACreditInfo(resultData);
                resultData.recycle();
            }
        }
        return creditInfo;
    }

    /**
     * Sends the old PIN followed by the new PIN in one buffer of 2 * pinLen bytes, e.g. pinLen 4
     * gives old bytes at 0..3 and new bytes at 4..7. Both arrays must hold at least pinLen bytes.
     * The same buffer receives the reply, whose first int is returned and stored as the last error
     * code.
     */
    public int setPin(int pinLen, byte[] newPin, byte[] oldPin) {
        int CMD_SET_PIN = CONAXCAID + 7;

        byte[] data = new byte[pinLen * 2];
        for (int i = 0; i < pinLen; i++) {
            data[i] = oldPin[i];
            data[pinLen + i] = newPin[i];
        }
        int outSize = mStbContext.native_doCA(CMD_SET_PIN, 0, pinLen * 2,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        setLastErrorCode(status);
        if (status != 0) {
            Log.e(TAG, "Failed to change card's pin, status:" + status);
        }
        return status;
    }

    /**
     * Returns the int that follows the status in the reply to command 0x10004. On a nonzero status
     * it returns 0, so callers tell a failure from a rate of 0 through getLastErrCode.
     */
    public int getRate() {
        int CMD_GET_RATE = CONAXCAID + 4;
        byte[] data = new byte[8];

        int result = 0;
        int outSize = mStbContext.native_doCA(CMD_GET_RATE, 0, 0, data.length,
                data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status == 0) {
            result = resultData.readInt();
        }
        resultData.recycle();
        setLastErrorCode(status);
        return result;
    }

    /**
     * Builds the request in a Parcel: the rate int, then the PIN as a length-prefixed byte array.
     * dataSize counts those two ints plus the PIN bytes, e.g. pinLen 4 gives 12. marshall pads to
     * a multiple of four, so pinLen 3 gives dataSize 11 but a 12-byte array. The reply overwrites
     * that array, and its first int is returned as the status.
     */
    public int setRate(int rate, int pinLen, byte[] pin) {
        int CMD_SET_RATE = CONAXCAID + 5;

        Parcel request = Parcel.obtain();
        request.setDataPosition(0);
        request.writeInt(rate);
        request.writeByteArray(pin, 0, pinLen);
        int dataSize = 8 + pinLen;
        byte[] data = request.marshall();
        request.recycle();
        int outSize = mStbContext.native_doCA(CMD_SET_RATE, 0, dataSize,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        resultData.recycle();
        setLastErrorCode(status);
        return status;
    }

    /**
     * Decodes a length-prefixed GBK string from command 0x10001 using a 1 KB buffer. It returns an
     * empty string, not null, when the status is nonzero. The status is always stored as the last
     * error code.
     */
    public String getCardBasicInfo() {
        int CMD_GET_CARD_INFO = CONAXCAID + 1;
        byte[] data = new byte[1024];
        // Card ID not use
        int outSize = mStbContext.native_doCA(CMD_GET_CARD_INFO,
                0, 0, data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        String strBuff = "";
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status == 0) {
            int pos = resultData.dataPosition();
            int len = resultData.readInt();
            byte[] infoBytes = new byte[len];
            // Rewinds so readByteArray reads the length int again as its array prefix; that value
            // must equal infoBytes.length.
            resultData.setDataPosition(pos);
            resultData.readByteArray(infoBytes);
            try {
                strBuff = new String(infoBytes, 0, len, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        setLastErrorCode(status);
        return strBuff;
    }

    /**
     * Reads email headers from command 0x10016 into an 8 KB reply. Returns null on a nonzero
     * status or when the count is 0. Otherwise each header is constructed from the Parcel in turn.
     */
    public CONAXCAInfo.CONAXCAEmailHead[] getEmailHeads() {
        int CMD_GET_EMAIL_LIST = CONAXCAID + 0x16;
        CONAXCAInfo.CONAXCAEmailHead[] emailHeads = null;
        byte[] data = new byte[8 * 1024];
        int outSize = mStbContext.native_doCA(CMD_GET_EMAIL_LIST,
                0, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);

        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get email list, status:" + status);
        } else {
            int Count = resultData.readInt();
            if (Count == 0) {
                Log.d(TAG, "Has no email, status:" + status);
            } else {
                emailHeads = new CONAXCAInfo.CONAXCAEmailHead[Count];
                for (int index = 0; index < Count; index++)
                    emailHeads[index] = new CONAXCAInfo.CONAXCAEmailHead(resultData);
            }
        }
        return emailHeads;
    }

    /**
     * Sends command 0x10017 with the email id as the second argument and a 256-byte buffer.
     * Returns null on a nonzero status or an empty body. Otherwise the body is decoded as GBK, and
     * an empty string is returned if decoding fails.
     */
    public String getEmailContent(int emailID) {
        int CMD_GET_EMAIL_CONTENT = CONAXCAID + 0x17;
        String strBuff = null;
        byte[] data = new byte[256];
        int outSize = mStbContext.native_doCA(CMD_GET_EMAIL_CONTENT, emailID, 0,
                data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);

        int status = resultData.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get email's content, status:" + status);
        } else {
            // The length int is read here and then read again by readByteArray after the rewind,
            // so it must equal nSize for the array read to succeed.
            int pos = resultData.dataPosition();
            int nSize = resultData.readInt();
            if (nSize == 0) {
                Log.d(TAG, "Email's content empty, status:" + status);
            } else {
                byte[] contentBytes = new byte[nSize];
                resultData.setDataPosition(pos);
                resultData.readByteArray(contentBytes);
                strBuff = "";
                try {
                    strBuff = new String(contentBytes, 0, nSize, "GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        return strBuff;
    }
}
