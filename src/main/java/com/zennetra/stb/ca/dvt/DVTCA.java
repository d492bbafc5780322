/*
 * Wraps a native conditional-access command channel, turning each Java call into a single or paged
 * native_doCA request and decoding the raw reply bytes. Every request puts a command number in the
 * low bits of DVTCAID and passes up to two integer arguments plus a byte buffer. The native side
 * fills that buffer and returns how many bytes are valid. Those bytes are copied into a Parcel
 * whose length prefix shifts the reply to offset 4, so reads start there: first a status int, then
 * command-specific fields. Most calls store that status in a shared last error code, so
 * getLastErrorCode reflects only the most recent such call.
 */
package com.zennetra.stb.ca.dvt;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;
import com.zennetra.stb.ca.CAPublicInfo;

import java.io.UnsupportedEncodingException;

public class DVTCA {

    private final static  String TAG = "ca";

    private static final int DVTCA_OSD_MAXLEN = 212;
    /**
     * Public limit for callers that size PIN input; checkPin and setPin do not enforce it
     * themselves.
     */
    public static final int DVTCA_PIN_MAXLEN = 8;

    /**
     * Base request code that each command number is ORed into, e.g. DVTCAID|0x22 gives 0x20022;
     * every command used here fits below this bit.
     */
    private final static int DVTCAID = 0x20000;
    /**
     * Static, so every DVTCA object shares it and it survives destroyInstance; it reads -1 until
     * the first instance is built, and the constructor resets it to 0.
     */
    private static int mErrorCode = -1;

    /**
     * Lazily created single instance returned by getInstance and cleared only by destroyInstance.
     */
    private static  DVTCA  mDVTCA = null;
    private StbContext mStbContext = null;

    private DVTCA(StbContext stbcontext) {
        mStbContext = stbcontext;
        mErrorCode = 0;
    }

    /**
     * Builds the instance on first use from the StbContext for the given Context; later calls
     * ignore their argument and return the same object.
     */
    public static DVTCA getInstance(Context context) {
        if (mDVTCA == null) {
            mDVTCA = new DVTCA(StbContext.getInstance(context));
        }

        return mDVTCA;
    }

    /**
     * Only drops the static reference, so the next getInstance builds a fresh object; holders of
     * the old one can still use it, and the last error code is not reset here.
     */
    public void destroyInstance() {
        mDVTCA = null;
    }

    public int getLastErrCode() {
        return mErrorCode;
    }

    private void setLastErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    //
    // 获取卡基本信息
    //
    public String getCardBasicInfo() {
        String basicInfo = "";
        int nStatus = -1;
        // 1024 bytes bound the reply, so after the status and length fields the text can be at
        // most 1016 bytes.
        int nSize = 1024;

        byte[] buf = new byte[nSize];
        // Command 1 fills buf with a status followed by a length-prefixed UTF-8 string; ret must
        // lie between 0 and buf.length or the copy below throws.
        int  ret = mStbContext.native_doCA(DVTCAID|1, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        // writeByteArray stores an int length before the bytes, which is why every read in this
        // class starts at offset 4 rather than 0.
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        if (nStatus == 0) {
            // The string field is laid out like a Parcel byte array (int length, then bytes), so
            // the length is peeked to size pinfo and the position rewound so readByteArray can
            // consume the prefix itself; readByteArray throws if the two lengths differ.
            int pstart = _reply.dataPosition();
            int nLen = _reply.readInt();
            byte[] pinfo = new byte[nLen];
            _reply.setDataPosition(pstart);
            _reply.readByteArray(pinfo);
            try {
                // If the charset is unsupported, basicInfo stays empty while the recorded status
                // still shows success.
                basicInfo = new String(pinfo, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        _reply.recycle();
        // Stored after decoding, so a non-zero status yields an empty string and getLastErrorCode
        // explains why.
        setLastErrorCode(nStatus);

        return basicInfo;
    }

    //
    // 获取卡状态
    //
    public int getCardStatus(int nSlotID) {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // The slot id is the first argument; the reply is only the status int, which doubles as
        // the card state returned to the caller.
        int  ret = mStbContext.native_doCA(DVTCAID|2, nSlotID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }

    //
    // 添加调试信息
    //
    public void addCoreDebugMsg(int param) {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Fire-and-forget: the return value and buffer are ignored and the last error code is left
        // unchanged.
        mStbContext.native_doCA(DVTCAID|0x22, param, 0, buf.length,  buf);
    }

    /**
     * Returns the int that follows a zero status, otherwise -1; it does not store the status, so
     * getLastErrorCode still reports the previous call.
     */
    public int getMotherInfo() {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        int  ret = mStbContext.native_doCA(DVTCAID|0x21, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();

        int param = -1;
        if (nStatus == 0) {
            param = _reply.readInt();
        }

        _reply.recycle();
        return param;
    }


    //
    // Function: 获取收视级别
    // Return: 返回级别，失败返回3
    //
    public int getRate() {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        int  ret = mStbContext.native_doCA(DVTCAID|4, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        // Default returned whenever the status is non-zero, so a failed read looks like a real
        // level of 3 unless getLastErrorCode is checked.
        int nRate = 3;
        if (nStatus == 0) {
            nRate = _reply.readInt();
        }

        _reply.recycle();
        return nRate;
    }

    // Function：设置收视级别
    //    Return：状态码，0为成功
    //     nRate: 级别
    //
    public int setRate(int nRate) {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // The new level travels as the first argument; the reply carries only the status.
        int  ret = mStbContext.native_doCA(DVTCAID|5, nRate, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();

        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }


    public int checkPin(int nPinLen, byte[] pinInfo) {
        int nStatus = -1;

        // pinInfo is the buffer, with nPinLen as the second argument, and the reply is parsed from
        // that same array, so afterwards its first four bytes hold the status and the caller's PIN
        // bytes may be overwritten.
        int  ret = mStbContext.native_doCA(DVTCAID|6, 0, nPinLen, pinInfo.length,  pinInfo);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(pinInfo, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);
        if (nStatus != 0) {
            Log.e(TAG, "Failed to pass card's pin, status:" + nStatus);
        }
        _reply.recycle();

        return nStatus;
    }

    //
    // 修改CA卡密码
    //
    public int setPin(int nPinLen, byte[] pinInfo) {
        int nStatus = -1;

        // Uses the same in-place buffer convention as checkPin, with command 7 instead of 6.
        int  ret = mStbContext.native_doCA(DVTCAID|7, 0, nPinLen, pinInfo.length,  pinInfo);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(pinInfo, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        if (nStatus != 0 ) {
            Log.e(TAG, "Failed to change smart-card's pin, status:" + nStatus);
        }
        _reply.recycle();

        return nStatus;
    }

    //
    // 获取TVS基本信息
    //
    public DVTCAInfo.DVTCASlotInfo getSlotInfo(int nTVSID) {
        int nStatus = -1;
        DVTCAInfo.DVTCASlotInfo slotInfo = null;
        int nSize = 128;

        byte[] buf = new byte[nSize];
        // The TVS id is the first argument; a failure, or a zero length field after a success
        // status, returns null.
        int  ret = mStbContext.native_doCA(DVTCAID|9, nTVSID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);
        if (nStatus != 0) {
            Log.e(TAG, "Failed to get slotInfo, status:" + nStatus);
        } else {
            int len = _reply.readInt();
            if (len != 0) {
                // The DVTCASlotInfo constructor continues reading from the current parcel
                // position, just past the length field.
                slotInfo = new DVTCAInfo.DVTCASlotInfo(_reply);
            }
        }

        _reply.recycle();
        return slotInfo;
    }

    //
    // 获取工作时间
    //    StartTime: 起始时间
    //    EndTime: 结束时间
    //
    public int getWorkTime(byte[] StartTime, byte[] EndTime) {
        int nStatus = -1;
        int nSize = 8;
        // Len comes from StartTime, and EndTime must be at least that long; the reply holds a
        // Parcel-style array of Len*2 bytes, and readByteArray throws if the native length
        // differs.
        int Len = StartTime.length;

        // Status and length take 8 of these 16 bytes, so the payload read below fits only when
        // Len*2 is at most 8.
        byte[] buf = new byte[nSize*2];

        int  ret = mStbContext.native_doCA(DVTCAID|10, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();

        if (nStatus == 0) {
            byte[] pinfo = new byte[Len*2];
            int i;

            _reply.readByteArray(pinfo);

            // Splits the flat payload: for Len 4, pinfo[0..3] go to StartTime and pinfo[4..7] to
            // EndTime.
            for (i = 0; i < Len; i++) {
                StartTime[i] = pinfo[i];
                EndTime[i] = pinfo[Len + i];
            }
        }
        setLastErrorCode(nStatus);

        return nStatus;
    }

    //
    // 设置工作时间
    //    StartTime: 起始时间
    //    EndTime: 结束时间
    //
    public int setWorkTime(byte[] StartTime, byte[] EndTime) {
        int nStatus = -1;
        int nSize = 8;
        // EndTime must be at least as long as StartTime, and with a 16-byte buffer any Len above 8
        // throws while filling buf[Len + i].
        int Len = StartTime.length;

        byte[] buf = new byte[nSize*2];

        for (int i = 0; i < Len; i++) {
            buf[i] = StartTime[i];
            buf[Len + i] = EndTime[i];
        }

        // Len*2 tells the native side how many leading bytes are the packed times; the whole
        // buffer is still passed, and the reply overwrites it.
        int  ret = mStbContext.native_doCA(DVTCAID|11, 0, Len*2, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);
        nStatus = _reply.readInt();

        setLastErrorCode(nStatus);
        if (nStatus != 0 ) {
            Log.e(TAG, "Failed to set card's worktime, status:" + nStatus);
        }

        return nStatus;
    }


    //
    // OSD显示结束
    //
    public void showOSDOver(int mins) {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // mins is the only argument; no reply is parsed and the error code is untouched.
        mStbContext.native_doCA(DVTCAID|0x20, mins, 0, buf.length,  buf);
    }


    //
    // 读取授权信息
    //    返回: 状态码，0为成功
    //    TVSID: TVS卡的ID
    //
    public int readFeedInfo(int nTVSID) {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Status-only reply; the TVS id is the first argument.
        int  ret = mStbContext.native_doCA(DVTCAID|12, nTVSID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }

    //
    // 使能授权命令
    //    返回: 状态码，0为成功
    //    TVSID: TVS卡的ID
    //
    public int writeFeedInfo(int nTVSID) {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Same request shape as readFeedInfo with command 13; only the status comes back.
        int  ret = mStbContext.native_doCA(DVTCAID|13, nTVSID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }


    // Function: 获取邮件数目和新邮件数目
    // Return: 失败返回-1，成功返回(邮件数目<<16)|新邮件数目
    //
    public int getEmailCount() {
        int nStatus = -1;
        int nSize = 16;

        byte[] buf = new byte[nSize];
        // After the status the reply holds two ints, total mail count then new mail count.
        int  ret = mStbContext.native_doCA(DVTCAID|21, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);
        int nCount = -1;
        if (nStatus != 0) {
            Log.e(TAG, "Failed to get email email count, status:" + nStatus);
        } else {
            int emailCount = _reply.readInt();
            int newEmailCount = _reply.readInt();
            // Packs both counts into one int: 5 mails with 2 new gives (5<<16)|2 = 327682;
            // splitting with >>16 and &0xFFFF works only while the new count fits in 16 bits.
            nCount = (emailCount<<16)|(newEmailCount);
        }

        _reply.recycle();
        return nCount;
    }


    // Function: 获取邮件头
    // Return: 邮件头数组，失败或无邮件返回null
    //
    public DVTCAInfo.DVTCAEmailHead[] getEmailHeads(int nStartID) {
        DVTCAInfo.DVTCAEmailHead header[] = null;

        int nStatus = -1;
        int nSize = 4096;
        int nCount = 0;

        byte[] buf = new byte[nSize];
        int emailID = nStartID;

        // nStartID is forwarded as the first argument; the reply is a count followed by that many
        // header records back to back.
        int  ret = mStbContext.native_doCA(DVTCAID|22, emailID, 0, buf.length,  buf);
        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);
        if (nStatus != 0) {
            Log.e(TAG, "Failed to get email list, status:" + nStatus);
        } else {
            nCount = _reply.readInt();
            if(nCount == 0) {
                Log.d(TAG, "Has no email, status:" + nStatus);
            } else {
                // Allocated only for a positive count, so a failure and an empty mailbox both
                // return null.
                header = new DVTCAInfo.DVTCAEmailHead[nCount];
                for(int i = 0; i < nCount; i++) {
                     // Each DVTCAEmailHead constructor consumes one record and leaves the position
                     // at the next, so construction order must follow reply order.
                     header[i] = new DVTCAInfo.DVTCAEmailHead(_reply);
                }
            }
        }

        _reply.recycle();
        return header;
    }

    //
    // 读取一整封邮件
    //    返回: 邮件内容
    //     id: 邮件ID
    //
    public String getEmailContent(int nEmailID) {
        int nStatus = -1;
        int nSize = 2048;

        String emailContentStr = null;

        byte[] buf = new byte[nSize];
        int emailID = nEmailID;
        int  ret = mStbContext.native_doCA(DVTCAID|23, emailID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();

        // Status 123 is handled separately and returns the fixed string "fff" instead of null; no
        // branch here stores the status as the last error code.
        if (nStatus == 123) {
            emailContentStr = "fff";
            Log.e(TAG, "Failed to get email's content, 1 status:" + nStatus);
        } else if (nStatus != 0) {
            Log.e(TAG, "Failed to get email's content, 2 status:" + nStatus);
        } else {
            // Same length-peek and rewind pattern as getCardBasicInfo, but the text is decoded as
            // GBK.
            int pstart = _reply.dataPosition();
            int len = _reply.readInt();
            if (len == 0) {
                Log.d(TAG, "Email's content empty, status:" + nStatus);
            } else {
                byte[] pinfo = new byte[len];
                _reply.setDataPosition(pstart);
                _reply.readByteArray(pinfo);
                try {
                    emailContentStr = new String(pinfo, "GBK");
                } catch (UnsupportedEncodingException e) {
                    // An unsupported charset yields an empty string, so null here means failure or
                    // empty content.
                    emailContentStr = "";
                    e.printStackTrace();
                }
            }
        }

        _reply.recycle();
        return emailContentStr;
    }


    // Function: 删除邮件
    // Return: 状态码，0为成功
    //    id: 邮件ID
    //
    public int delEmail(int nEmailID) {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];
        int emailID = nEmailID;

        // Status-only reply; the mail id is the first argument.
        int  ret = mStbContext.native_doCA(DVTCAID|24, emailID, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }


    //
    // Function: 获取授权节目信息
    //  Return: 授权节目数组，失败返回null
    //   TVS_ID: 目标TVS_ID
    //   index: 起始下标
    //
    public DVTCAInfo.DVTCAEntitledService[] getEntitledService(int nTVS_ID, int nIndex) {
        int nStatus = -1;
        int nSize = 8192;
        DVTCAInfo.DVTCAEntitledService  serviceEntitles[] = null;
        int nLeftCount = 0;
        int nStart = nIndex;
        int nTotalCount = 0;
        int nRealCnt;

        Parcel _reply = Parcel.obtain();
        byte[] buf = new byte[nSize];
        do {
            // TVS ID in the high 16 bits, start index in the low bits
            int id = (nTVS_ID << 16) | nStart;

            // Example: TVS 3 and start 10 give 0x3000A; a start of 65536 or more would spill into
            // the TVS bits.
            int ret = mStbContext.native_doCA(DVTCAID|14,  id, 0, buf.length,  buf);

            // The same Parcel is rewritten from position 0 for every page and recycled once after
            // the loop.
            _reply.setDataPosition(0);
            _reply.writeByteArray(buf, 0, ret);
            _reply.setDataPosition(4);

            nStatus = _reply.readInt();
            setLastErrorCode(nStatus);
            if (nStatus != 0) {
                Log.e(TAG, "Failed to get  entitled-service, status:" + nStatus);
                break;
            }

            // This is the full list size on the native side, not the size of this page; zero ends
            // the loop with whatever was collected, which is null on the first page.
            nTotalCount = _reply.readInt();
            if (nTotalCount == 0) {
                Log.d(TAG, "No more entitled-service information to get");
                break;
            }

            if (serviceEntitles == null) {
                // Sized once from the first page as total minus start, so items land at i -
                // nIndex: with nIndex 0 and total 25, a first page of 10 fills slots 0 to 9 and
                // the next request starts at 10.
                serviceEntitles = new DVTCAInfo.DVTCAEntitledService[nTotalCount -nStart];
            }
            nRealCnt = _reply.readInt();
            Log.d(TAG, "Succedd to get entitled-service , count:" + nRealCnt);

            for(int i = nStart; i < (nStart + nRealCnt); i++) {
                serviceEntitles[i - nIndex] = new DVTCAInfo.DVTCAEntitledService(_reply);
            }

            nStart = nStart + nRealCnt;
            // Repeats until the running start reaches the total; a failure on a later page breaks
            // out and returns the array with its unfilled slots still null.
            nLeftCount = nTotalCount - nStart;
        } while (nLeftCount > 0);

        _reply.recycle();

        return serviceEntitles;

    }

    //
    // Function: 获取已收看的IPP信息
    // Return: IPP信息数组，失败返回null
    //  index: 起始下标
    //
    public DVTCAInfo.DVTCAViewedIpp[] getViewedIpps(int nIndex) {
        int nStatus = -1;
        int nSize = 8192;


        DVTCAInfo.DVTCAViewedIpp viewedIpps[] = null;
        int nLeftCount = 0;
        int nStart = nIndex;
        int nTotalCount = 0;
        int nRealCnt;

        Parcel _reply = Parcel.obtain();
        byte[] buf = new byte[nSize];

        do {
            // Pages like getEntitledService, but the start index alone is the first argument, with
            // no TVS id packed in.
            int  ret = mStbContext.native_doCA(DVTCAID|15, nStart, 0, buf.length,  buf);

            _reply.setDataPosition(0);
            _reply.writeByteArray(buf, 0, ret);
            _reply.setDataPosition(4);

            nStatus = _reply.readInt();
            setLastErrorCode(nStatus);
            if (nStatus != 0) {
                Log.e(TAG, "Failed to Get Viewed Ipp Service, status:" + nStatus);
                break;
            }

            nTotalCount = _reply.readInt();
            if (nTotalCount == 0) {
                Log.d(TAG, "No More Viewed Ipp to Get!\n");
                break;
            }

            if (viewedIpps == null) {
                viewedIpps = new DVTCAInfo.DVTCAViewedIpp[nTotalCount -nStart];
            }

            nRealCnt = _reply.readInt();
            Log.d(TAG, "Succedd to get Viewed Ipp Service, Count:" + nRealCnt);

            for(int i = nStart; i < (nStart + nRealCnt); i++) {
                viewedIpps[i - nIndex] = new DVTCAInfo.DVTCAViewedIpp(_reply);
            }

            nStart = nStart + nRealCnt;
            nLeftCount = nTotalCount - nStart;
        } while (nLeftCount > 0);

        _reply.recycle();

        return viewedIpps;
    }


    //
    // Function: 获取预订的IPP信息
    // Return: IPP信息数组，失败返回null
    //  index: 起始下标
    //
    public DVTCAInfo.DVTCAIppInfo[] getBookIpps(int nIndex) {
        int nStatus = -1;
        int nSize = 8192;

        DVTCAInfo.DVTCAIppInfo bookIpps[] = null;
        int nLeftCount = 0;
        int nStart = nIndex;
        int nTotalCount = 0;
        int nRealCnt;

        Parcel _reply = Parcel.obtain();
        byte[] buf = new byte[nSize];
        do {
            // Same paging scheme as getViewedIpps with command 16; array slots are again offset by
            // nIndex.
            int  ret = mStbContext.native_doCA(DVTCAID|16, nStart, 0, buf.length,  buf);

            _reply.setDataPosition(0);
            _reply.writeByteArray(buf, 0, ret);
            _reply.setDataPosition(4);

            nStatus = _reply.readInt();
            setLastErrorCode(nStatus);

            if (nStatus != 0) {
                Log.e(TAG, "Failed to get booking-ipp service, status:" + nStatus);
                break;
            }

            nTotalCount = _reply.readInt();
            if (nTotalCount == 0) {
                Log.d(TAG, "No More Booking Ipp to Get!\n");
                break;
            }

            if (bookIpps == null) {
                bookIpps = new DVTCAInfo.DVTCAIppInfo[nTotalCount - nStart];
            }

            nRealCnt = _reply.readInt();
            Log.d(TAG, "Succedd to get Booking Ipp Service, Count:" + nRealCnt);

            for(int i = nStart; i < (nStart + nRealCnt); i++) {
                bookIpps[i - nIndex] = new DVTCAInfo.DVTCAIppInfo(_reply);
            }

            nStart = nStart + nRealCnt;
            nLeftCount = nTotalCount - nStart;
        } while (nLeftCount > 0);

        _reply.recycle();

        return bookIpps;
    }


    // Function: 预订IPP节目
    // Return: 状态码，0为成功
    //  ippBookInfo:  <IN>
    //
    public int bookIpp(DVTCAInfo.DVTCAIppBookInfo ippBookInfo) {

        int nStatus = -1;

        Parcel _request = Parcel.obtain();
        _request.setDataPosition(0);
        // The booking is serialized by its own writeToParcel, and the marshalled bytes are sent
        // whole, with nSize passed both as payload length and as buffer length.
        ippBookInfo.writeToParcel(_request, 0);

        int nSize = _request.dataSize();
        byte[] data = _request.marshall();
        _request.recycle();

        int  ret = mStbContext.native_doCA(DVTCAID|17, 0, nSize, nSize,  data);

        Parcel  _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        // The reply is read back out of data, so its first four bytes hold the status after the
        // call, and ret must not exceed the marshalled size.
        _reply.writeByteArray(data, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }

    //
    // Function: 获取经营商信息
    // Return: 经营商信息数组，失败或无经营商返回null
    //  TVS_id: TVS卡的ID
    //
    public CAPublicInfo.CAOperatorInfo[] getOperatorInfo(int nTVS_id) {
        int nStatus = -1;
        int nSize = 2048;
        CAPublicInfo.CAOperatorInfo tvsInfos[] = null;

        byte[] buf = new byte[nSize];
        int id = nTVS_id;

        // Reply is a count followed by that many operator records decoded in sequence; a failure
        // or a zero count returns null.
        int  ret = mStbContext.native_doCA(DVTCAID|19, id, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);
        if (nStatus != 0) {
            Log.e(TAG, "Failed to get operator info, status:" + nStatus);
        } else {
            int nNumb = _reply.readInt();
            if(nNumb == 0) {
                Log.d(TAG, "Has no operator to get");
            } else {
                tvsInfos = new CAPublicInfo.CAOperatorInfo[nNumb];
                for(int i = 0; i < nNumb; i++) {
                    tvsInfos[i] = new CAPublicInfo.CAOperatorInfo(_reply);
                }
            }
        }

        _reply.recycle();
        return tvsInfos;
    }

    //
    // Function: 获取NIT_TP
    // Return: TP的值
    //
    public int getNitTp() {
        int nStatus = -1;
        int nSize = 16;

        int nValue;
        byte[] buf = new byte[nSize];
        int  ret = mStbContext.native_doCA(DVTCAID|0x23, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        // Read regardless of status, so getLastErrorCode must be checked to know whether the value
        // is valid.
        nValue = _reply.readInt();
        _reply.recycle();
        return nValue;
    }


    //
    // Function: 设置NIT_TP
    // Return: 无
    //  value: TP的值
    //
    public void setNitTp(int value) {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Fire-and-forget setter with no reply parsing and no error code update.
        mStbContext.native_doCA(DVTCAID|0x24, value, 0, buf.length,  buf);
    }


    //
    // Function: 获取区域号
    // Return: 区域号
    //
    public int getAreaFreq() {
        int nStatus = -1;
        int nSize = 16;

        int nValue;
        byte[] buf = new byte[nSize];

        int  ret = mStbContext.native_doCA(DVTCAID|0x25, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        // As in getNitTp, the value is returned even when the status is non-zero.
        nValue = _reply.readInt();
        _reply.recycle();
        return nValue;
    }


    //
    // Function: 设置区域
    //
    public void setAreaFreq(int value) {
        int nSize = 8;

        byte[] buf = new byte[nSize];

        mStbContext.native_doCA(DVTCAID|0x26, value, 0, buf.length,  buf);
    }


    //
    // Function: 检查是否接收到紧急广播
    // Return: 紧急广播ID
    //
    public int checkUrgencyBroadcast() {
        int nStatus = -1;
        int nSize = 8;

        byte[] buf = new byte[nSize];

        // Returns the status int itself, which is also stored as the last error code, so any
        // non-zero result also reads as an error code.
        int  ret = mStbContext.native_doCA(DVTCAID|0x27, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);
        _reply.setDataPosition(4);

        nStatus = _reply.readInt();
        setLastErrorCode(nStatus);

        _reply.recycle();
        return nStatus;
    }


    //
    // Function: 格式化Flash
    //    Return: 无
    //
    public void formatFlash() {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Issues command 26 and ignores any reply; the caller gets no indication of success.
        mStbContext.native_doCA(DVTCAID|26, 0, 0, buf.length,  buf);
    }

    //
    // Function: 格式化EEP
    //    Return: 无
    //
    public void formatEEP() {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Same as formatFlash but with command 27.
        mStbContext.native_doCA(DVTCAID|27, 0, 0, buf.length,  buf);
    }


    //
    // Function: Get software version
    //   返回: 版本字符串，失败返回null
    //
    public String getSoftwareVersion() {
        int nStatus = -1;
        int nSize = 64;

        byte[] buf = new byte[nSize];
        String packageName = null;
        int  ret = mStbContext.native_doCA(DVTCAID|0x37, 0, 0, buf.length,  buf);

        Parcel _reply = Parcel.obtain();
        _reply.setDataPosition(0);
        _reply.writeByteArray(buf, 0, ret);

        _reply.setDataPosition(4);
        nStatus = _reply.readInt();
        if (nStatus == 0) {
            // Same length-peek pattern as getCardBasicInfo but decoded as GBK and returning null
            // on failure; the 64-byte buffer limits the text to 56 bytes.
            int pstart = _reply.dataPosition();
            int nLen = _reply.readInt();
            byte[] pinfo = new byte[nLen];
            _reply.setDataPosition(pstart);
            _reply.readByteArray(pinfo);
            try {
                packageName = new String(pinfo, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        _reply.recycle();
        setLastErrorCode(nStatus);

        return packageName;
    }

    //
    // Function: 设置FeedStatus
    //   返回: 无
    //
    public void setFeedStatus() {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Sends command 0x3C with no arguments and ignores the reply.
        mStbContext.native_doCA(DVTCAID|0x3C, 0, 0, buf.length,  buf);

    }

    //
    // Function: 提示系统有邮件
    //   返回: 无
    //
    public void setMsgFlag() {
        int nSize = 8;

        byte[] buf = new byte[nSize];
        // Sends command 0x3D with no arguments and ignores the reply.
        mStbContext.native_doCA(DVTCAID|0x3D, 0, 0, buf.length,  buf);

    }
}
