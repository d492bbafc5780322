/*
 * Wraps set-top-box demux control. Every command method writes a command code and its arguments
 * into a request Parcel, sends it through the StbContext's native_doDmxCtl, and decodes the reply
 * Parcel. A reply starts with a status int, and the payload is read only when that status is zero;
 * the payload is a count, an id, or one of the nested info types built from the Parcel. Channels
 * are opened on a demux, and filters are then added, changed, enabled and queried using the
 * returned channel and filter ids. Channel data is either pulled with getChannelData or pushed
 * through OnDmxListener callbacks, which one internal repeater receives from StbContext and hands
 * on to the listeners registered per channel in mListenStack.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

import java.util.ArrayList;

public class DmxControl {
    private final static String TAG = "DmxControl";
    /**
     * Gates the success-path Log.d calls in the command methods. Error logs are written
     * regardless, and some Log.d calls ignore it, such as those in the Parcel constructors and in
     * setChannelDataListener.
     */
    private final static boolean DEBUG = true;

    // commands to do dmx control
    private final static int CMD_getDmxCount = 0xff01;
    /**
     * Each CMD_ value is the first int written into a request and selects the operation. The ints
     * that follow depend on the command, exactly as the sending method writes them.
     */
    private final static int CMD_getDmxInfo = 0xff02;
    private final static int CMD_getDmxStatus = 0xff03;
    private final static int CMD_openChannel = 0xff04;
    private final static int CMD_closeChannel = 0xff05;
    private final static int CMD_queryChannelByPid = 0xff06;
    private final static int CMD_enableChannel = 0xff07;
    private final static int CMD_disableChannel = 0xff08;
    private final static int CMD_resetChannel = 0xff09;
    private final static int CMD_getChannelInfo = 0xff0a;

    /**
     * Filter commands carry a channel id, followed by a filter id, a FilterData, or both,
     * depending on the command.
     */
    private final static int CMD_addChannelFilter = 0xff0b;
    private final static int CMD_modifyChannelFilter = 0xff0c;
    private final static int CMD_removeChannelFilter = 0xff0d;
    private final static int CMD_removeChannelAllFilter = 0xff0e;
    private final static int CMD_enableChannelFilter = 0xff0f;
    private final static int CMD_disableChannelFilter = 0xff10;
    private final static int CMD_queryChannelFilterByData = 0xff11;

    /**
     * Only setDmxChannelDataHook sends this code, followed by a channel id and a 1 or 0 flag.
     */
    private final static int CMD_setDmxChannelDataHook = 0xff12; // 当通道需要设置回调时，需要设置该Hook
    // ~commands to do dmx control

    public final static int DEFAULT_SECTION_BUF_SIZE = 0x20000;

    public final static int DMX_SOURCE_TYPE_UNKNOWN = -1;
    public final static int DMX_SOURCE_TYPE_TUNER = 0;
    public final static int DMX_SOURCE_TYPE_FILE = 1;
    public final static int DMX_SOURCE_TYPE_MEM = 2;

    /**
     * Channel type codes for ChannelParams.mType and ChannelInfo.mType. INVALID is what a new
     * ChannelParams carries until the caller sets a type.
     */
    public final static int DMX_CHANNEL_TYPE_INVALID = -1;
    public final static int DMX_CHANNEL_TYPE_VIDEO = 0;
    public final static int DMX_CHANNEL_TYPE_AUDIO = 1;
    public final static int DMX_CHANNEL_TYPE_PES = 2;
    public final static int DMX_CHANNEL_TYPE_PSI = 3;
    public final static int DMX_CHANNEL_TYPE_PIP = 4;
    public final static int DMX_CHANNEL_TYPE_TP = 5;
    public final static int DMX_CHANNEL_TYPE_PCR_ONLY = 6;
    public final static int DMX_CHANNEL_TYPE_RAW = 7;
    public final static int DMX_CHANNEL_TYPE_EMM = 8;
    public final static int DMX_CHANNEL_TYPE_ECM = 9;

    /**
     * Values for ChannelInfo.mStatus. A default-constructed ChannelInfo reports DISABLE.
     */
    public final static int DMX_CHANNEL_STATUS_ENABLE = 0;
    public final static int DMX_CHANNEL_STATUS_DISABLE = 1;
    public final static int DMX_CHANNEL_STATUS_RESET = 2;

    /**
     * Values for ChannelSettting.mNotifyType. A new ChannelSettting starts with DATA.
     */
    public final static int DMX_NOTIFY_TYPE_DATA = 0;
    public final static int DMX_NOTIFY_TYPE_NODATA = 1;

    /**
     * Sizes each of FilterData's three byte arrays and is its default mFilterSize, so by default
     * 16 bytes each of match, mask and not-mask are sent.
     */
    public final static int FILTER_LENGTH = 16;

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public static class ChannelSettting {
        /**
         * Per-channel settings that are written as the tail of a ChannelParams request.
         */
        public int mNotifyType;
        public boolean mCrcCheck;
        public long    mAddData;
        public long    mTag;

        /**
         * Defaults: data notification, no CRC check, and zero for both long values.
         */
        public ChannelSettting() {
            mNotifyType = DMX_NOTIFY_TYPE_DATA;
            mCrcCheck = false;
            mAddData = 0;
            mTag = 0;
        }

        /**
         * Writes four values in a fixed order: notify type, the CRC flag as the int 1 or 0, then
         * the two longs. The flags argument is not read.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mNotifyType);
            dest.writeInt(mCrcCheck ? 1 : 0);
            dest.writeLong(mAddData);
            dest.writeLong(mTag);
        }
    }

    /**
     * Filter pattern sent with the add, modify and query filter commands. mFilterSize tells
     * writeToParcel how many leading bytes of each array to send.
     */
    public static class FilterData {
        public int mFilterSize;
        public byte[] mMatch;
        public byte[] mMask;
        public byte[] mNotMask;

        public FilterData() {
            mFilterSize = FILTER_LENGTH;
            mMatch = new byte[FILTER_LENGTH];
            mMask = new byte[FILTER_LENGTH];
            mNotMask = new byte[FILTER_LENGTH];
        }

        /**
         * Writes mFilterSize, then the first mFilterSize bytes of mMatch, mMask and mNotMask, each
         * as a length-prefixed byte array. mFilterSize must not exceed any array's length, or
         * writeByteArray throws. Example: with mFilterSize 8, only bytes 0 to 7 of each array are
         * sent.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mFilterSize);
            dest.writeByteArray(mMatch, 0, mFilterSize);
            dest.writeByteArray(mMask, 0, mFilterSize);
            dest.writeByteArray(mNotMask, 0, mFilterSize);
        }
    }


    /**
     * Request body for openChannel; its fields are written in declaration order, followed by the
     * nested settings.
     */
    public static class ChannelParams {
        public int        mPid;
        public int        mType;
        public int        mBufLength;
        public int        mFirstIndex;
        public boolean    mScrambled;
        public ChannelSettting  mSetting;

        /**
         * Defaults: pid 8191 (0x1fff), type INVALID, a buffer of 0x20000 = 131072 bytes, first
         * index 0, not scrambled, and a fresh ChannelSettting.
         */
        public ChannelParams() {
            mPid = 8191;
            mType = DMX_CHANNEL_TYPE_INVALID;
            mBufLength = DEFAULT_SECTION_BUF_SIZE;
            mFirstIndex = 0;
            mScrambled = false;
            mSetting = new ChannelSettting();
        }

        /**
         * The order of these writes is the request layout after the demux id. mScrambled travels
         * as an int, and mSetting is appended last, so it must be non-null or this throws
         * NullPointerException.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mPid);
            dest.writeInt(mType);
            dest.writeInt(mBufLength);
            dest.writeInt(mFirstIndex);
            dest.writeInt(mScrambled ? 1 : 0);
            mSetting.writeToParcel(dest, flags);
        }
    }

    /**
     * Resource counts and connection state of one demux, built by getDmxStatus from the reply.
     */
    public static class DmxStatus {
        public int  mFreeChannelNum;
        public int  mFreeFilterNum;
        public int  mFreeDescramblerNum;
        public long mPacketCount;
        public boolean mConnected;

        public DmxStatus() {
            mFreeChannelNum = 0;
            mFreeFilterNum = 0;
            mFreeDescramblerNum = 0;
            mPacketCount = 0;
            mConnected = false;
        }

        /**
         * The Parcel must be positioned just past the status int. Reads three ints, one long, then
         * an int flag, where any nonzero value means connected.
         */
        public DmxStatus(Parcel source) {
            Log.d(TAG, "Read DmxStatus from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
            mFreeChannelNum = source.readInt();
            mFreeFilterNum = source.readInt();
            mFreeDescramblerNum = source.readInt();
            mPacketCount = source.readLong();
            int cc = source.readInt();
            mConnected = (0 != cc);
            Log.d(TAG, "Read DmxStatus:" + this);
        }

        public String toString() {
            return " FreeChannelNum=" + mFreeChannelNum + " FreeFilterNum=" + mFreeFilterNum + " FreeDescramblerNum=" + mFreeDescramblerNum +
                    " PacketCount=" + mPacketCount + " Connected=" + mConnected +
                    " }";
        }
    }

    // Object to hold dmx
    public static class DmxInfo {
        /**
         * Both fields are -1 until filled from a reply.
         */
        public int    mId;
        public int    mType;

        public DmxInfo() {
            mId = -1;
            mType = -1;
        }

        /**
         * Reads the id, then the type, starting right after the reply's status int.
         */
        public DmxInfo(Parcel source) {
            Log.d(TAG, "Read dmx info from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
            mId = source.readInt();
            mType = source.readInt();
            Log.d(TAG, "Read dmx info:" + this);
        }

        public String toString() {
            return " Id=" + mId + " Type=" + mType +
                    " }";
        }
    }

    /**
     * 当前已经打开的通道的信息
     */
    // Object to hold channel info
    public static class ChannelInfo {
        public int  mDmxId;
        public int  mType;
        public int  mStatus;
        public int  mFilterNum;
        public long mPacketCount;      // 收到的包总数
        public int  mPid;
        public int  mBufLength;
        public boolean  mScrambled;

        /**
         * Defaults: ids and type -1, status DISABLE, and pid 8191, the same as ChannelParams.
         */
        public ChannelInfo() {
            mDmxId = -1;
            mType = -1;
            mStatus = DMX_CHANNEL_STATUS_DISABLE;
            mFilterNum = 0;
            mPacketCount = 0;
            mPid = 8191;
            mBufLength = 0;
            mScrambled = false;
        }

        /**
         * Reads eight values in order: four ints, the packet count as a long, pid, buffer length,
         * and an int flag where nonzero means scrambled.
         */
        public ChannelInfo(Parcel source) {
            Log.d(TAG, "Read channel info from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
            mDmxId = source.readInt();
            mType = source.readInt();
            mStatus = source.readInt();
            mFilterNum = source.readInt();
            mPacketCount = source.readLong();
            mPid = source.readInt();
            mBufLength = source.readInt();
            int cc = source.readInt();
            mScrambled = (0 != cc);
            Log.d(TAG, "Read channel info:" + this);
        }

        public String toString() {
            return " DmxId=" + mDmxId + " Type=" + mType +
                    " Status=" + mStatus + " FilterNum=" + mFilterNum +
                    " PacketCount=" + mPacketCount + " Pid=" + mPid +
                    " BufLength=" + mBufLength + " Scrambled=" + mScrambled +
                    " }";
        }
    }

    // 通道数据回调
    public interface OnDmxListener {
        /**
         * Called by mRepeator for every registered entry whose channel id equals chanId. dataLen
         * is passed on as received.
         */
        void onChannelDataNotify(int dmxId, int chanId, int dataLen, byte[] data);
    }

    /////////////////////////////////////////////////////////////////////////////
    private StbContext mStbContext = null;

    ///////////////////////////////////////////////////////////////////////////////////////////////////
    public DmxControl(StbContext stb) {
        // Throws when stb is null, so every constructed instance holds a non-null context and the
        // methods dereference it without checking.
        mStbContext = stb;
        if (null == mStbContext) {
            Log.w(TAG, "Construct DmxControl with null StbContext");
            throw new RuntimeException("Construct DmxControl with null StbContext");
        }
    }

    /**
     * Returns total number of demuxes supported by this chip.
     */
    public int getDmxCount() {
        // Sends the count command with 0 in the argument slot that other commands use for an id.
        // Returns -1 when the native call fails, but 0 when the reply status is nonzero, so in
        // that case callers see zero demuxes rather than an error code.
        Parcel reply = Parcel.obtain();
        Parcel request = StbContext.newRequest();
        int ret;

        request.writeInt(CMD_getDmxCount);
        request.writeInt(0);

        // A nonzero return here means the exchange itself failed, so the reply is never read on
        // this path.
        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {

            Log.e(TAG, "getDmxCount >>> Failed to native_doDmxCtl");
            ret = -1;
            reply.recycle();
            request.recycle();
            return ret;
        }

        // The first reply int is the status; the count follows only when the status is 0.
        ret = reply.readInt();
        if (ret == 0) {
            ret = reply.readInt();
            if (DEBUG) Log.d(TAG, "getDmxCount:" + ret);
        } else {
            Log.e(TAG, "getDmxCount failed :" + ret);
            ret = 0;
        }

        // Both parcels are recycled on every exit after they are obtained, so they go back to the
        // pool exactly once.
        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * Returns a specific dmx info.
     *
     * @param index: index as the dmx of the chip.
     * @return:      Dmx info.
     */
    public DmxInfo getDmxInfo(int index) {
        DmxInfo info = null;
        Parcel reply = null;
        Parcel request = null;
        int ret;

        // Negative indexes are rejected before any Parcel is obtained, which is why this early
        // return recycles nothing.
        if (index < 0) {
            Log.e(TAG, "getDmxInfo>>>Bad params:" + index);
            return null;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        request.writeInt(CMD_getDmxInfo);
        request.writeInt(index);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "getDmxInfo >>> Failed to native_doDmxCtl getDmxInfo");
            reply.recycle();
            request.recycle();
            return null;
        }

        ret = reply.readInt();
        if (ret == 0) {
            // DmxInfo keeps reading from the current reply position, so it must be built before
            // the reply is recycled.
            info = new DmxInfo(reply);
            if (DEBUG) Log.d(TAG, "getDmxInfo:" + info);
        } else {
            Log.e(TAG, "getDmxInfo failed by index:" + index);
            info = null;
        }

        reply.recycle();
        request.recycle();
        return info;
    }

    /**
     * Returns null for a negative id, a failed native call or a nonzero status; otherwise it
     * returns a DmxStatus decoded from the rest of the reply.
     */
    public DmxStatus getDmxStatus(int dmxId) {
        DmxStatus status = null;
        Parcel reply = null;
        Parcel request = null;
        int ret;

        if (dmxId < 0) {
            Log.e(TAG, "getDmxStatus>>>Bad params:" + dmxId);
            return null;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        request.writeInt(CMD_getDmxStatus);
        request.writeInt(dmxId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "getDmxStatus >>> Failed to native_doDmxCtl getDmxStatus");
            reply.recycle();
            request.recycle();
            return null;
        }

        ret = reply.readInt();
        if (ret == 0) {
            status = new DmxStatus(reply);
            if (DEBUG) Log.d(TAG, "getDmxStatus:" + status);
        } else {
            Log.e(TAG, "getDmxStatus failed by dmx::" + dmxId);
            status = null;
        }

        reply.recycle();
        request.recycle();
        return status;
    }

    /**
     * 打开一个通道
     *
     * @param dmxId:   dmx的ID
     * @param info:
     * @return:  open成功返回通道ID,失败返回-1;
     */
    public int openChannel(int dmxId, ChannelParams info) {
        int chanId = -1;
        int ret;
        Parcel reply = null;
        Parcel request = null;

        // A null info is refused here because writeToParcel would otherwise throw.
        if (dmxId < 0 || info == null) {
            Log.e(TAG, "openChannel>>>Bad params:" + dmxId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Request layout: the command, the demux id, then the full ChannelParams layout. On
        // success the reply's second int is the new channel id.
        request.writeInt(CMD_openChannel);
        request.writeInt(dmxId);
        info.writeToParcel(request, 0);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "openChannel >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            chanId = reply.readInt();
            if (DEBUG) Log.d(TAG, "openChannel:" + chanId);
        } else {
            Log.e(TAG, "openChannel failed by dmx::" + dmxId + " param:" + info);
            chanId = -1;
        }

        reply.recycle();
        request.recycle();
        return chanId;
    }

    /**
     * 关闭通道
     *
     * @param chanId: 要关闭的通道id
     * @return int: 0-成功; 其他-失败原因
     */
    public int closeChannel(int chanId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        // Same guard as the other channel commands: a negative id returns -1 without touching the
        // native layer.
        if (chanId < 0) {
            Log.e(TAG, "closeChannel>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        request.writeInt(CMD_closeChannel);
        request.writeInt(chanId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "closeChannel >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        // Returns -1 only for a bad id or a failed native call. Otherwise the reply status itself
        // is returned, so a nonzero native code reaches the caller unchanged.
        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "closeChannel:" + chanId);
        } else {
            Log.e(TAG, "closeChannel failed by chanId:" + chanId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 查询是否有和给定Pid相同的为打开通道,有则返回通道Id
     *
     * @param dmxId: Dmx的Id
     * @param pid:   普通PID
     * @return
     */
    public int queryChannelByPid(int dmxId, int pid) {
        int chanId = -1;
        int ret;
        Parcel reply = null;
        Parcel request = null;

        // Accepts only pids from 1 to 8190. Zero is refused, and so is 0x1fff (8191), the default
        // pid in ChannelParams and ChannelInfo. Example: pid 8191 returns -1 before any Parcel is
        // obtained.
        if (dmxId < 0 || pid <= 0 || pid >= 0x1fff) { // 0--不包含PAT
            Log.e(TAG, "queryChannelByPid>>>Bad params:" + dmxId + " - " + pid);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        request.writeInt(CMD_queryChannelByPid);
        request.writeInt(dmxId);
        request.writeInt(pid);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "queryChannelByPid >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            // The channel id already open for this pid on the demux; -1 when the status is
            // nonzero.
            chanId = reply.readInt();
            if (DEBUG) Log.d(TAG, "queryChannelByPid:" + chanId);
        } else {
            Log.e(TAG, "queryChannelByPid failed by dmx::" + dmxId + " pid:" + pid);
            chanId = -1;
        }

        reply.recycle();
        request.recycle();
        return chanId;
    }

    /**
     * 重新启用一个通道
     *
     * @param chanId
     * @return
     */
    public int enableChannel(int chanId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0) {
            Log.e(TAG, "enableChannel>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Same request shape as closeChannel (command plus channel id) and the same return rule:
        // -1 for a bad id or a failed native call, otherwise the reply status.
        request.writeInt(CMD_enableChannel);
        request.writeInt(chanId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "enableChannel >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "enableChannel:" + chanId);
        } else {
            Log.e(TAG, "enableChannel failed by :" + chanId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 禁用一个通道
     *
     * @param chanId:
     * @return
     */
    public int disableChannel(int chanId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0) {
            Log.e(TAG, "disableChannel>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Command plus channel id; returns -1, or the reply status as-is.
        request.writeInt(CMD_disableChannel);
        request.writeInt(chanId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "disableChannel >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "disableChannel:" + chanId);
        } else {
            Log.e(TAG, "disableChannel failed by :" + chanId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 复位一个通道
     *
     * @param chanId:
     * @return
     */
    public int resetChannel(int chanId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0) {
            Log.e(TAG, "resetChannel>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Command plus channel id; returns -1, or the reply status as-is.
        request.writeInt(CMD_resetChannel);
        request.writeInt(chanId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "resetChannel >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "resetChannel:" + chanId);
        } else {
            Log.e(TAG, "resetChannel failed by :" + chanId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 返回给定通道的信息
     *
     * @param id：通道id.
     * @return： 通道信息
     */
    public ChannelInfo getChannelInfo(int id) {
        ChannelInfo info = null;
        Parcel reply = null;
        Parcel request = null;
        int ret;

        // Returns null, not a ChannelInfo, for negative ids, native failure or a nonzero status.
        if (id < 0) {
            Log.e(TAG, "getChannelInfo>>>Bad params:" + id);
            return null;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        int chan_id = id;
        request.writeInt(CMD_getChannelInfo);
        request.writeInt(chan_id);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "getChannelInfo >>> Failed to native_doDmxCtl ");
            reply.recycle();
            request.recycle();
            return null;
        }

        ret = reply.readInt();
        if (ret == 0) {
            // ChannelInfo reads its eight values directly after the status int.
            info = new ChannelInfo(reply);
            if (DEBUG) Log.d(TAG, "getChannelInfo:" + info);
        } else {
            Log.e(TAG, "getChannelInfo failed by id:" + chan_id);
            info = null;
        }

        reply.recycle();
        request.recycle();
        return info;
    }

    /**
     * 取通道数据
     *
     * @param chanId:
     * @param data
     * @return
     */
    public int getChannelData(int chanId, byte[] data) {
        // Pulls data directly, without a command Parcel. The buffer must be non-null and at least
        // 1024 bytes, and its whole length is passed as the capacity. Only this argument check
        // produces -1 here; otherwise native_getChannelData's result is returned unchanged.
        if (chanId < 0 || data == null || data.length < (1024)) {
            Log.e(TAG, "getChannelData>>>Bad params:" + chanId);
            return -1;
        }


        return mStbContext.native_getChannelData(chanId, data, data.length);
    }

    /**
     * Registry of channel-id and listener pairs. Adds and removes happen inside a lock on this
     * list, and mRepeator dispatches from a copy taken under the same lock. A channel may appear
     * several times, once per listener.
     */
    private ArrayList<ListenEntry>   mListenStack = new ArrayList<ListenEntry>();

    /**
     * Pairs one channel id with one listener; the no-argument constructor gives -1 and null.
     */
    class ListenEntry {
        private int             mChannelId;
        private OnDmxListener   mListener;

        public ListenEntry() {
            mChannelId = -1;
            mListener = null;
        }

        public ListenEntry(int chanId, OnDmxListener listener) {
            mChannelId = chanId;
            mListener = listener;
        }
    }

    /**
     * 设置跟踪回调函数
     */
    public void setChannelDataListener(int channelId, OnDmxListener listener) {
        // A negative channel id is only logged. A null listener removes every listener for the
        // channel, and a non-null one adds a listener.
        if (channelId < 0) {
            Log.e(TAG, "setChannelDataListener>>>Bad params:" + channelId);
            return;
        }

        if (null == listener) {
            // 删除顺序:
            // 1 设置通道Hook
            // 2 把listener从列表中删除
            int count = mListenStack.size();
            // Nothing happens when the registry is empty, not even the hook call. Otherwise the
            // channel's hook is switched off first, even if no entry for channelId exists.
            if (count > 0) {
                setDmxChannelDataHook(channelId, false);
                // Iterating backward means removing index i leaves the indexes still to be visited
                // unchanged. Example: channels [3,3,5], removing channel 3: i=2 stays, i=1 goes
                // giving [3,5], i=0 goes giving [5].
                for (int i = count - 1; i >= 0; i--) {
                    ListenEntry entry = mListenStack.get(i);
                    if (entry.mChannelId == channelId) { // delete
                        Log.d(TAG, "setChannelDataListener>>>remove listener for channel:" + channelId + " i=" + i);
                        synchronized (mListenStack) {
                            mListenStack.remove(i);
                        }
                    }
                }

                Log.e(TAG, "setChannelDataListener>>>remove:" + mListenStack.size() + " -->" + count);
                // Once the last entry is gone, mRepeator is unregistered from StbContext, so no
                // notifications arrive for this object.
                if (mListenStack.size() < 1) {
                    Log.d(TAG, "--> to cancel hook to base");
                    mStbContext.setOnDmxNotifyListener(this, null);
                }
            }
        } else {
            // Entries are never deduplicated, so the same listener added twice for a channel
            // receives each notification twice.
            ListenEntry entry = new ListenEntry(channelId, listener);
            synchronized (mListenStack) {
                mListenStack.add(entry);
            }

            Log.d(TAG, "setChannelDataListener>>>add client listener:" + channelId + " count=" + mListenStack.size());
            // The hook is switched on for this channel on every add, including repeat adds.
            setDmxChannelDataHook(channelId, true);
            // mRepeator is registered only when the size goes from 0 to 1. Example: add channel 3
            // (size 1, registers), add channel 5 (size 2, no call), remove 3, remove 5 (size 0,
            // unregisters).
            if (mListenStack.size() == 1) {
                Log.d(TAG, "--> to set hook to base for channleId:" + channelId);
                mStbContext.setOnDmxNotifyListener(this, mRepeator);
            }
        }
    }

    /**
     * The single listener handed to StbContext. It receives notifications for every hooked channel
     * of this object and routes each one to the matching registry entries.
     */
    private OnDmxListener mRepeator = new OnDmxListener() {
        @Override
        public void onChannelDataNotify(int dmxId, int chanId, int dataLen, byte[] data) {
            // Copying under the lock lets a listener call setChannelDataListener during dispatch
            // without changing the list being looped over.
            ArrayList<ListenEntry> snapshot;
            synchronized (mListenStack) {
                snapshot = new ArrayList<ListenEntry>(mListenStack);
            }
            int count = snapshot.size();
            boolean bFound = false;
            for (int i = 0; i < count; i++) {
                ListenEntry item = (ListenEntry) snapshot.get(i);
                // Every entry with a matching id is called, in registration order. When none
                // matches, the data is only logged and dropped.
                if (item.mChannelId == chanId) {
                    item.mListener.onChannelDataNotify(dmxId, chanId, dataLen, data);
                    bFound = true;
                }
            }

            if (!bFound) {
                Log.e(TAG, "No client for channel:" + chanId);
            }
        }
    };
    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 添加对通道页的过滤器。
     *
     * @param chanId:     通道ID
     * @param filter:     表过滤器所需要设置的匹配数据.
     * @return
     */
    public int addChannelFilter(int chanId, FilterData filter) {
        int filterId = -1;
        int ret;
        Parcel reply = null;
        Parcel request = null;

        // A null filter is refused here because writeToParcel would otherwise throw.
        if (chanId < 0 || filter == null) {
            Log.e(TAG, "addChannelFilter>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Request layout: command, channel id, then the FilterData layout. On success the reply's
        // second int is the new filter id; any failure returns -1.
        request.writeInt(CMD_addChannelFilter);
        request.writeInt(chanId);
        filter.writeToParcel(request, 0);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "addChannelFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            filterId = reply.readInt();
            if (DEBUG) Log.d(TAG, "addChannelFilter:" + chanId + " - " + filterId);
        } else {
            Log.e(TAG, "addChannelFilter failed by chanId::" + chanId);
            filterId = -1;
        }

        reply.recycle();
        request.recycle();
        return filterId;
    }

    /**
     * 修改对通道的过滤器
     *
     * @param chanId:      通道ID
     * @param filterId:    过滤器id
     * @param filterData:  要修改的过滤器
     * @return
     */
    public int modifyChannelFilter(int chanId, int filterId, FilterData filterData) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0 || filterId < 0 || filterData == null) {
            Log.e(TAG, "modifyChannelFilter>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // The filter id comes before the FilterData, so the target filter and its new pattern
        // travel in one request. Returns -1, or the reply status.
        request.writeInt(CMD_modifyChannelFilter);
        request.writeInt(chanId);
        request.writeInt(filterId);
        filterData.writeToParcel(request, 0);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "modifyChannelFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "modifyChannelFilter:" + chanId + " - " + filterId);
        } else {
            Log.e(TAG, "modifyChannelFilter failed by :" + chanId + " - " + filterId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 移除通道的某个过滤器
     *
     * @param chanId:   通道ID
     * @param filterId: 过滤器ID
     * @return
     */
    public int removeChannelFilter(int chanId, int filterId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0 || filterId < 0) {
            Log.e(TAG, "removeChannelFilter>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Command, channel id, filter id; returns -1, or the reply status.
        request.writeInt(CMD_removeChannelFilter);
        request.writeInt(chanId);
        request.writeInt(filterId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "removeChannelFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "removeChannelFilter:" + chanId + " -" + filterId);
        } else {
            Log.e(TAG, "removeChannelFilter failed by :" + chanId + " - " + filterId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 移除一个通道的所有过滤器
     *
     * @param chanId:
     * @return
     */
    public int removeChannelAllFilter(int chanId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0) {
            Log.e(TAG, "removeChannelAllFilter>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Carries only the channel id, so every filter on that channel is covered by one request.
        request.writeInt(CMD_removeChannelAllFilter);
        request.writeInt(chanId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "removeChannelAllFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "removeChannelAllFilter:" + chanId);
        } else {
            Log.e(TAG, "removeChannelAllFilter failed by chanId::" + chanId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 激活某个通道的某个过滤器
     *
     * @param chanId:
     * @param filterId:
     * @return
     */
    public int enableChannelFilter(int chanId, int filterId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0 || filterId < 0) {
            Log.e(TAG, "enableChannelFilter>>>Bad params:" + chanId + " - " + filterId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Command, channel id, filter id; returns -1, or the reply status.
        request.writeInt(CMD_enableChannelFilter);
        request.writeInt(chanId);
        request.writeInt(filterId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "enableChannelFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "enableChannelFilter:" + chanId + " -" + filterId);
        } else {
            Log.e(TAG, "enableChannelFilter failed by :" + chanId + " - " + filterId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 禁用某个通道的某个过滤器
     *
     * @param chanId
     * @param filterId
     * @return
     */
    public int disableChannelFilter(int chanId, int filterId) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0 || filterId < 0) {
            Log.e(TAG, "disableChannelFilter>>>Bad params:" + chanId + " - " + filterId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Command, channel id, filter id; returns -1, or the reply status.
        request.writeInt(CMD_disableChannelFilter);
        request.writeInt(chanId);
        request.writeInt(filterId);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "disableChannelFilter >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "disableChannelFilter:" + chanId + " -" + filterId);
        } else {
            Log.e(TAG, "disableChannelFilter failed by :" + chanId + " - " + filterId);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }

    /**
     * 查询是否有和给定的参数相符合的过滤器
     *
     * @param chanId: 通道ID
     * @param filter: 过滤器参数
     * @return
     */
    public int queryChannelFilterByData(int chanId, FilterData filter) {
        int filterId = -1;
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0 || filter == null) {
            Log.e(TAG, "queryChannelFilterByData>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        // Same request layout as addChannelFilter with a different command code. A zero status is
        // followed by the id of a matching filter, and a nonzero status gives -1.
        request.writeInt(CMD_queryChannelFilterByData);
        request.writeInt(chanId);
        filter.writeToParcel(request, 0);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "queryChannelFilterByData >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            filterId = reply.readInt();
            if (DEBUG) Log.d(TAG, "queryChannelFilterByData:" + chanId + " - " + filterId);
        } else {
            Log.e(TAG, "queryChannelFilterByData failed by chanId::" + chanId);
            filterId = -1;
        }

        reply.recycle();
        request.recycle();
        return filterId;
    }

    /**
     * Called by setChannelDataListener: true when a listener is added, false before listeners for
     * a channel are removed. Sends the channel id and the flag as the int 1 or 0, and returns -1
     * or the reply status like the other channel commands.
     */
    private int setDmxChannelDataHook(int chanId, boolean bDoCallback) {
        int ret;
        Parcel reply = null;
        Parcel request = null;

        if (chanId < 0) {
            Log.e(TAG, "removeChannelFilter>>>Bad params:" + chanId);
            return -1;
        }

        reply = Parcel.obtain();
        request = StbContext.newRequest();

        request.writeInt(CMD_setDmxChannelDataHook);
        request.writeInt(chanId);
        request.writeInt(bDoCallback ? 1 : 0);

        ret = mStbContext.native_doDmxCtl(request, reply);
        if (ret != 0) {
            Log.e(TAG, "setDmxChannelDataHook >>> Failed to native_doDmxCtl");
            reply.recycle();
            request.recycle();
            return -1;
        }

        ret = reply.readInt();
        if (ret == 0) {
            if (DEBUG) Log.d(TAG, "setDmxChannelDataHook:" + chanId + " -" + bDoCallback);
        } else {
            Log.e(TAG, "setDmxChannelDataHook failed by :" + chanId + " - " + bDoCallback);
        }

        reply.recycle();
        request.recycle();
        return ret;
    }
}
