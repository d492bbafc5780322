/*
 * Wraps one native CA entry point, StbContext.native_doCA, in one Java method per query or action.
 * Each call passes a command number, up to two integer arguments and a fresh byte buffer, then
 * decodes the bytes the native side wrote into that buffer. Decoding copies the reply into a
 * Parcel with writeByteArray, which puts a length int at offset 0, so the reply starts at offset
 * 4. Its first int is a status, where 0 means success. Text replies carry a length-prefixed byte
 * array decoded as GBK, and list replies carry a count followed by records parsed by the
 * IRDETOCAInfo types. One shared instance comes from getInstance, and several methods store the
 * reply status in a static field that getLastErrCode returns.
 */
package com.zennetra.stb.ca.irdeto;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.StbContext;

import java.io.UnsupportedEncodingException;

public class IRDETOCA {

    private static final String TAG = "IRDETOCA";
    private static final int IRDETOCAID = 256;
    /**
     * Static, so it outlives destroyInstance. It is -1 until the first instance is built, the
     * constructor resets it to 0, and afterwards it holds the status of the last call that records
     * one.
     */
    private static int mErrorCode = -1;
    /**
     * Created lazily by getInstance and cleared by destroyInstance.
     */
    private static IRDETOCA mIRDETOCA = null;

    private StbContext mStbContext = null;

    // ////////////////////////////CAMenuStatus//////////////////////////////////
    public static int CA_MENU_SOFTCELL_STATUS       = 0x00000001;
    /**
     * Each of these menu status flags, like the SOFTCELL one above, is a distinct single bit, so
     * they can be ORed into one mask and tested with &; SOFTCELL (0x01) with LOADER (0x10) gives
     * 0x11.
     */
    public static int CA_MENU_SMARTCARD_STATUS      = 0x00000002;       
    public static int CA_MENU_SERVICE_STATUS        = 0x00000004;        
    public static int CA_MENU_SERVICEINDEX_STATUS   = 0x00000008;        
    public static int CA_MENU_LOADER_STATUS         = 0x00000010;         
    public static int CA_MENU_PORDUCT_STATUS        = 0x00000020;         
    public static int CA_MENU_HGPC_STATUS           = 0x00000040;         
                    

    /**
     * Private, so instances come only from getInstance. Resetting the shared error code to 0 means
     * a new instance reports success until some call records a status.
     */
    private IRDETOCA(StbContext stbContext) {
        mStbContext = stbContext;
        mErrorCode = 0;
    }

    /**
     * The context is used only on the first call, or on the first call after destroyInstance;
     * later calls return the existing instance and ignore the argument.
     */
    public static IRDETOCA getInstance(Context context) {
        if (mIRDETOCA == null)
            mIRDETOCA = new IRDETOCA(StbContext.getInstance(context));

        return mIRDETOCA;
    }

    /**
     * Clears only the static reference, so the next getInstance builds a new instance and resets
     * the error code; objects callers still hold keep working.
     */
    public void destroyInstance() {
        mIRDETOCA = null;
    }

    public int getLastErrCode() {
        return IRDETOCA.mErrorCode;
    }

    private void setLastErrorCode(int errCode) {
        IRDETOCA.mErrorCode = errCode;
    }

    /**
     * Sends command 257 and returns the reply text decoded as GBK, or null when the status is
     * nonzero; in both cases the status is stored for getLastErrCode.
     */
    public String getCardBasicInfo() {
        String strBasicInfo = null;
        byte[] mBuffer = new byte[1024];
        // 257: card basic info
        int hasNumRead = mStbContext.native_doCA(257, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        // writeByteArray puts the count of copied bytes before them, so the native reply starts at
        // offset 4, not 0. With a 12-byte reply, offset 0 holds 12, the status sits at 4, the text
        // length at 8 and the text from 12.
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            // The position is saved before the length is read because readByteArray reads that
            // length int itself and expects it to equal tmp.length, so the cursor has to go back
            // to the length field.
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);

            try {
                strBasicInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Returns the parcel to the pool; nothing read from it is used after this point.
        Parcelout.recycle();
        setLastErrorCode(status);
        return strBasicInfo;
    }

    /**
     * Sends command 258 for cardID and returns the reply's status int as the card status, also
     * storing it as the last error code; the 8-byte buffer holds two ints.
     */
    public int getCardStatus(int cardID) {
        byte[] mBuffer = new byte[8];
        // 258: card status
        int hasNumRead = mStbContext.native_doCA(258, cardID, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int mCardStatus = Parcelout.readInt();

        setLastErrorCode(mCardStatus);
        Log.d(TAG, "Read Card status from parcel:" + Parcelout.dataSize() + " CardStatus:"
                + mCardStatus);
        Parcelout.recycle();
        return mCardStatus;
    }

    /**
     * get serive informations
     * 
     */
    public IRDETOCAInfo.IRDETOSERVICE[] getService() {
        IRDETOCAInfo.IRDETOSERVICE[] Service = null;
        // Each service record takes three ints (12 bytes) after the status and count, so this
        // buffer bounds how many records one reply can hold.
        byte[] mBuffer = new byte[10240];

        // 297: service list
        int hasNumRead = mStbContext.native_doCA(297, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();
        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int mStatus = Parcelout.readInt();
        setLastErrorCode(mStatus);

        if (mStatus != 0) {
            Log.e(TAG, "Failed to get service, status:" + mStatus);
        } else {
            // The count comes before the records; a count of 0 returns null, not an empty array.
            int real_num = Parcelout.readInt();
            if (real_num == 0) {
                Log.d(TAG, "No service information to get");
            } else {
                Log.d(TAG, "Succedd to get service , count:" + real_num);
                Service = new IRDETOCAInfo.IRDETOSERVICE[real_num];

                // Each IRDETOSERVICE constructor reads three ints and leaves the cursor on the
                // next record, so records must be built in order; a count of 2 reads the ints at
                // parcel offsets 12, 16, 20, 24, 28 and 32.
                for (int i = 0; i < real_num; i++)
                    Service[i] = new IRDETOCAInfo.IRDETOSERVICE(Parcelout);
            }
        }
        Parcelout.recycle();
        return Service;
    }

    /**
     * get EMM information
     * 
     * @return information decoded as GBK, or null on failure
     */
    public String getEmmInfo() {
        // Same reply layout as getCardBasicInfo, with command 298; the status is not stored, so
        // the last error code keeps its earlier value.
        String strInfo = null;
        byte[] mBuffer = new byte[2048];

        // 298: EMM info
        int hasNumRead = mStbContext.native_doCA(298, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);
            try {
                strInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Parcelout.recycle();
        return strInfo;
    }

    /**
     * get service descriptor
     * 
     * @return descriptor string decoded as GBK, or null on failure
     */
    public String getDesInfo() {
        // Same layout with command 299, and again the status is not stored.
        String strInfo = null;
        byte[] mBuffer = new byte[2048];
        // 299: descriptors
        int iRead = mStbContext.native_doCA(299, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, iRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);

            try {
                strInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Parcelout.recycle();
        return strInfo;
    }

    /**
     * get loader status
     * 
     * @return string of Loader
     */
    public String getLoaderStatus() {
        // Command 300: returns GBK text on status 0 and null otherwise, and stores the status.
        String strInfo = null;
        byte[] mBuffer = new byte[1024];

        // 300: loader status
        int iRead = mStbContext.native_doCA(300, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, iRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);

            try {
                strInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Parcelout.recycle();
        setLastErrorCode(status);
        return strInfo;
    }

    /*
     * param type 1: only unread mail; otherwise all mail
     */
    public int getEmailCount(int type) {
        // The int at offset 0 is the length prefix. Offset 4 holds the status, as in every other
        // reply; offsets 8 and 12 hold the total count and the unread count. A type of 1 returns
        // the unread count, and any other value returns the total.
        int emailCount = 0;
        int newEmailCount = 0;
        byte[] mBuffer = new byte[16];

        // 277: email count
        int iRead = mStbContext.native_doCA(277, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, iRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        // Both counts are read whatever the status is, so a caller can tell a failed call apart
        // only through getLastErrCode.
        emailCount = Parcelout.readInt();
        newEmailCount = Parcelout.readInt();
        Parcelout.recycle();
        setLastErrorCode(status);

        if (type == 1)
            emailCount = newEmailCount;

        return emailCount;
    }

    /**
     * Sends command 308 and parses a status, a count and that many headers. A nonzero status or a
     * count of 0 or less returns null, and the status is not stored.
     */
    public IRDETOCAInfo.IRDETOEmailHead[] getEmailHeads() {
        IRDETOCAInfo.IRDETOEmailHead[] mEmailHeads = null;
        byte[] mBuffer = new byte[8 * 1024];

        // 308: email headers
        int hasNumRead = mStbContext.native_doCA(308, 0, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to execute CA_DO_GETIRDETOEMAILHEADER");
        } else {
            int realNumber = Parcelout.readInt();

            if (realNumber <= 0) {
                Log.e(TAG, "Has no email ");
            } else {
                Log.d(TAG, "huchao email number:" + realNumber);

                mEmailHeads = new IRDETOCAInfo.IRDETOEmailHead[realNumber];
                for (int i = 0; i < realNumber; i++) {
                    // Each header reads fixed ints and then a length-prefixed title, so headers
                    // differ in size and can only be parsed one after another.
                    mEmailHeads[i] = new IRDETOCAInfo.IRDETOEmailHead(Parcelout);
                }
            }
        }

        Parcelout.recycle();
        return mEmailHeads;
    }

    /**
     * get email content
     * 
     * @param mailID
     *            set email ID
     * @return converted string
     */
    public String getEmailContent(int mailID) {
        // Unlike the other text readers, an empty body (size 0 or less) returns null, and an
        // encoding failure returns an empty string instead of null.
        byte[] mBuffer = new byte[1024 * 2];
        String strContent = null;

        // 309: email content
        int hasNumRead = mStbContext.native_doCA(309, mailID, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();

        if (status != 0) {
            Log.e(TAG, "Failed to get email's content, status:" + status);
        } else {
            int pos = Parcelout.dataPosition();
            int nSize = Parcelout.readInt();

            if (nSize <= 0) {
                Log.d(TAG, "Email's content empty, status:" + status);
            } else {
                byte[] tmp = new byte[nSize];
                Parcelout.setDataPosition(pos);
                Parcelout.readByteArray(tmp);
                try {
                    strContent = new String(tmp, "GBK");
                } catch (UnsupportedEncodingException e) {
                    strContent = "";
                    e.printStackTrace();
                }
            }
        }
        Parcelout.recycle();
        return strContent;
    }

    /**
     * delete email
     * 
     * @param emailID
     *            email ID
     */
    public void delEmail(int emailID) {
        // Sends command 310 for the given ID. The reply is neither read nor stored as the error
        // code, so the caller gets no result.
        byte[] mBuffer = new byte[8];

        // 310: delete email
        mStbContext.native_doCA(310, emailID, 0, mBuffer.length, mBuffer);
    }

    /**
     * Command 296: returns GBK text on status 0 and null otherwise, and stores the status.
     */
    public String getSoftcellInfo() {
        String strInfo = null;
        byte[] mBuffer = new byte[1024];

        // 296: softcell info
        int iRead = mStbContext.native_doCA(296, 0, 0, mBuffer.length,
        		mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, iRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);

            try {
                strInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Parcelout.recycle();
        setLastErrorCode(status);
        return strInfo;
    }

    public String getSoftwareVersion() {
        String strInfo = null;
        // The native side gets this 64-byte size, which leaves room for at most 56 text bytes
        // after the status and length ints.
        byte[] mBuffer = new byte[64];

        // 311: software version
        int iRead = mStbContext.native_doCA(311, 0, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, iRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status == 0) {
            int pos = Parcelout.dataPosition();
            int len = Parcelout.readInt();

            byte[] tmp = new byte[len];
            Parcelout.setDataPosition(pos);
            Parcelout.readByteArray(tmp);

            try {
                strInfo = new String(tmp, "GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        Parcelout.recycle();
        setLastErrorCode(status);
        return strInfo;
    }

    /**
     * get operator IDs
     * 
     * @return the operator ID, or -1 on failure
     */
    public int getOperatorIDs() {
        // Only the first int after the status is read; -1 is returned on a nonzero status, which
        // is not stored.
        int iOperatorID = -1;
        byte[] mBuffer = new byte[128];
        // 274: operator IDs
        int hasNumRead = mStbContext.native_doCA(274, 0, 0, mBuffer.length,
                mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);

        int mStatus = Parcelout.readInt();
        if (mStatus != 0) {
            Log.e(TAG, "Failed to get operator ID, status:" + mStatus);
        } else {
            Parcelout.dataPosition();
            iOperatorID = Parcelout.readInt();
        }

        Parcelout.recycle();
        return iOperatorID;
    }

    /**
     * this method just enter Irdetocards menu
     * 
     * @param MenuType
     *            menu type
     * @param wParam
     *            extra argument passed to the native call
     * @return always 0
     */
    public int setEnterCAMenu(int MenuType, int wParam) {
        // MenuType and wParam go to the native side as the two integer arguments. The status is
        // read and dropped, so neither the return value nor the last error code shows a failure.
        byte[] mBuffer = new byte[8];

        // 339: enter CA menu
        int hasNumRead = mStbContext.native_doCA(339, MenuType, wParam,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        Parcelout.readInt();
        Parcelout.recycle();

        return 0;
    }

    /**
     * this method just exit from Irdetocards menu
     * 
     * @return always 0
     */
    public int setExitCAMenu(int menuType) {
        // Same exchange as setEnterCAMenu, with command 340 and only the menu type passed.
        byte[] mBuffer = new byte[8];

        // 340: exit CA menu
        int hasNumRead = mStbContext.native_doCA(340, menuType, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        Parcelout.readInt();
        Parcelout.recycle();

        return 0;
    }

    /**
     * After the status, the reply holds coverage, a flash flag and a duration, in that order. A
     * nonzero status returns null and is not stored.
     */
    public IRDETOCAInfo.ForceMailProperty getForceMailPropertyById(int iID) {
        IRDETOCAInfo.ForceMailProperty property = null;
        byte[] mBuffer = new byte[1024 * 2];

        // 341: force mail property
        int hasNumRead = mStbContext.native_doCA(341, iID, 0,
                mBuffer.length, mBuffer);

        Parcel Parcelout = Parcel.obtain();

        Parcelout.setDataPosition(0);
        Parcelout.writeByteArray(mBuffer, 0, hasNumRead);

        Parcelout.setDataPosition(4);
        int status = Parcelout.readInt();
        if (status != 0) {
            Log.e(TAG, "Failed to get force email's property, status:" + status);
        } else {
            int iCoverage = Parcelout.readInt();
            int iFlag = Parcelout.readInt();
            boolean bFlash = false;
            // Only a flag of exactly 1 counts as flashing; any other value, such as 0 or 2, gives
            // false.
            if (iFlag == 1)
                bFlash = true;

            int iDuration = Parcelout.readInt();

            property = new IRDETOCAInfo.ForceMailProperty(iCoverage, bFlash, iDuration);
        }

        Parcelout.recycle();
        return property;
    }
}
