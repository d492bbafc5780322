/*
 * Wraps a set of CA commands for a set-top box. Each public method fills a fixed-size byte buffer
 * through StbContext.native_doCA, copies the returned bytes into an android.os.Parcel, and decodes
 * them from there. Every reply is read as a four-byte status word first, sometimes followed by a
 * length-prefixed string that is decoded as GBK. One lazily created instance is kept in a static
 * field, and most methods store the decoded status in a static last-error code that getLastErrCode
 * returns.
 */
package com.zennetra.stb.ca.common;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;

import java.io.UnsupportedEncodingException;

public class Common {
    private static final String TAG = "ca";
    /**
     * Gateway for every command; set once by the constructor from StbContext.getInstance.
     */
    private StbContext mStbContext = null;

    private static final int NSCAID = 0x200;
    /**
     * Shared instance created by getInstance; destroyInstance clears it so the next getInstance
     * builds a new one.
     */
    private static Common mNovelSuperCA = null;
    /**
     * Static, so it is shared by every instance; it reads -1 until the first instance is built.
     */
    private static int mErrorCode = -1;

    private Common(StbContext stbContext) {
        mStbContext = stbContext;
        // Each new instance resets the shared error code, so a getInstance after destroyInstance
        // also clears the previous error.
        mErrorCode = 0;
        Log.e(TAG,"getInstance-----------------------1");
    }

    /**
     * Creates the instance only when none exists; later calls return the same object and ignore
     * the context argument.
     */
    public static Common getInstance(Context context) {
        if (mNovelSuperCA == null) {
            mNovelSuperCA = new Common(StbContext.getInstance(context));
        }
        Log.e(TAG,"getInstance-----------------------");
        return mNovelSuperCA;
    }

    public void destroyInstance() {
        mNovelSuperCA = null;
    }

    public int getLastErrCode() {
        return mErrorCode;
    }

    private void setLastErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    /**
     * Sends command 0x202 for the given card and returns the status word, which is also stored as
     * the last error code; the decoding is the same as in getCardStatus.
     */
    public int getIrdetoCardStatus(int cardID) {
        int CMD_GET_IRDETO_STATUS = 0x202;
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(CMD_GET_IRDETO_STATUS, cardID, 0,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        // writeByteArray puts the array length in the first four bytes, so the reply's own bytes
        // start at parcel position 4. A negative outSize, or one larger than the buffer, makes
        // this call throw.
        resultData.writeByteArray(data, 0, outSize);
        // Skips the length prefix; the int read here is bytes 0..3 of the reply.
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        resultData.recycle();
        setLastErrorCode(status);
        return status;
    }

    /**
     * Same request and decoding as getIrdetoCardStatus: command 0x202 with the card id, 8-byte
     * reply, and the status is returned and kept as the last error code.
     */
    public int getCardStatus(int cardID) {
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(0x202, cardID, 0,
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
     * Asks for the card number with command 0x203 into a 32-byte buffer. The reply is a status
     * int, then a length int, then that many bytes. Returns null when the status is nonzero or the
     * length is not positive. Otherwise it returns the bytes decoded as GBK.
     */
    public String getCardNo(int cardID) {
        byte[] cardNO = new byte[32];
        int outSize = mStbContext.native_doCA(0x203, cardID, 0,
                                              cardNO.length, cardNO);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(cardNO, 0, outSize);
        String smartCardNo = null;
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            resultData.recycle();
            setLastErrorCode(status);
        } else {
            // Keeps the position of the length int so readByteArray can use it as its own length
            // prefix. readByteArray needs that prefix to match the size of the target array.
            int pos = resultData.dataPosition();
            int realLen = resultData.readInt();
            if (realLen > 0) {
                byte[] cardNo = new byte[realLen];
                // Rewinding here makes readByteArray read the length int again and then the string
                // bytes that follow it.
                resultData.setDataPosition(pos);
                resultData.readByteArray(cardNo);
                try {
                    smartCardNo = new String(cardNo, "GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            resultData.recycle();
            setLastErrorCode(status);
        }
        return smartCardNo;
    }

    /**
     * Works like getCardNo but sends command 0x239 and uses a 70-byte buffer; null is returned on
     * a nonzero status or a non-positive length.
     */
    public String getSerialNo(int cardID) {
        byte[] cardNO = new byte[70];
        int outSize = mStbContext.native_doCA(0x239, cardID, 0,
                                              cardNO.length, cardNO);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(cardNO, 0, outSize);
        String smartSerialNo = null;
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status != 0) {
            resultData.recycle();
            setLastErrorCode(status);
        } else {
            int pos = resultData.dataPosition();
            int realLen = resultData.readInt();
            if (realLen > 0) {
                byte[] cardNo = new byte[realLen];
                resultData.setDataPosition(pos);
                resultData.readByteArray(cardNo);
                try {
                    smartSerialNo = new String(cardNo, "GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            resultData.recycle();
            setLastErrorCode(status);
        }
        return smartSerialNo;
    }

    /**
     * Copies the first liblen bytes of userSelect into a 64-byte buffer and sends them with
     * command 0x230, passing liblen as the input length. A liblen above 64, or above the length of
     * userSelect, throws ArrayIndexOutOfBoundsException. No status is read, and the last error
     * code stays unchanged.
     */
    public void setUserSelect(int liblen , byte[] userSelect) {
        int CMD_SET_USER_SELECT = 0x230;
        byte[] data = new byte[64];
        int i ;
        Log.e(TAG,"setUserSelect-------6464----data" + userSelect);
        Log.e(TAG,"setUserSelect-----------len" + liblen);
        for(i = 0; i < liblen; i++){
            data[i] = (byte)userSelect[i];
            Log.e(TAG,"setUserSelect-----------data" + data[i]);
        }
        int outSize = mStbContext.native_doCA(CMD_SET_USER_SELECT, 0, liblen,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.recycle();
    }

    /**
     * Sends the card-info command 0x203 for card 0 with a 64-byte buffer. Unlike getCardNo, a zero
     * length gives an empty string instead of null. A nonzero status returns null and is stored as
     * the last error code.
     */
    public String getCardNumber() {
        int CMD_GET_CARD_INFO = 0x203;
        byte[] data = new byte[64];
        // Card ID not use
        int outSize = mStbContext.native_doCA(CMD_GET_CARD_INFO,
                                              0, 0, data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        String cardcInfo = null;
        resultData.setDataPosition(4);
        int status = resultData.readInt();
        if (status == 0) {
            int pos = resultData.dataPosition();
            int len = resultData.readInt();
            byte[] infoBytes = new byte[len];
            resultData.setDataPosition(pos);
            resultData.readByteArray(infoBytes);
            try {
                cardcInfo = new String(infoBytes, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        resultData.recycle();
        setLastErrorCode(status);
        return cardcInfo;
    }

    /**
     * Returns the first reply int of command 0x231 and stores that same value as the last error
     * code.
     */
    public int getCaTypeFlag() {
        int CMD_GET_CA_TYPE_FLAG = 0x231;
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(CMD_GET_CA_TYPE_FLAG, 0, 0, data.length,
                                              data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int caType = resultData.readInt();
        resultData.recycle();
        setLastErrorCode(caType);
        return caType;
    }

    /**
     * Same decoding as getCaTypeFlag, but with command 0x232.
     */
    public int getCardInCaTypeFlag() {
        int CMD_GET_CARD_IN_CA_TYPE_FLAG = 0x232;
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(CMD_GET_CARD_IN_CA_TYPE_FLAG, 0, 0,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int caType = resultData.readInt();
        resultData.recycle();
        setLastErrorCode(caType);
        return caType;
    }

    /**
     * Reads the first reply int of command 0x25C. Unlike the other getters, it leaves the last
     * error code as it is.
     */
    public int getCardResetStatus() {
        int CMD_GET_CARD_RESET_STATUS = 0x25C;
        byte[] data = new byte[8];
        int outSize = mStbContext.native_doCA(CMD_GET_CARD_RESET_STATUS, 0, 0,
                                              data.length, data);
        Parcel resultData = Parcel.obtain();
        resultData.setDataPosition(0);
        resultData.writeByteArray(data, 0, outSize);
        resultData.setDataPosition(4);
        int resetStatus = resultData.readInt();
        Log.e(TAG,"getCardResetStatus ----------------- resetStatus:" + resetStatus);
        resultData.recycle();
        return resetStatus;
    }
}
