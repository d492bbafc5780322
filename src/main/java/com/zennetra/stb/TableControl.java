/*
 * Controls section-table and EIT reception in the native layer through
 * StbContext.native_doTableControl. Every call passes a command code and two ints, with -1 where a
 * slot is unused. Results arrive through listeners registered with StbContext under this instance.
 * getTableData turns the asynchronous table fetch into a blocking call. It swaps in a temporary
 * TabCb listener that feeds a one-slot queue, starts the native fetch, polls the queue in 10 ms
 * steps until data or timeout, then puts back the listener last set through
 * setOnTableUpdateListener. TpItem-free helpers such as monitor and the NVOD calls are direct
 * one-line forwards.
 */
package com.zennetra.stb;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * MPEG-TS tables data control.
 */

public class TableControl {
    /**
     * onTableDataNotify carries the raw bytes of a table with its size; TabCb relies on it to
     * capture a single table.
     */
    public interface OnTableUpdateListener {
        void onTableUpdate(int tableId, int nVersion);

        void onTableDataNotify(int tableId, int nSize, byte[] pData);
    }

    public interface OnEpgListener {
        void onEpgUpdate(int eitType, int chid, int nResult);
    }

    private static final String TAG = "TableControl";
    //request commands
    private static final int TABLECONTROL_TABLE_OPEN = 0x1;
    private static final int TABLECONTROL_TABLE_CLOSE = 0x02;
    private static final int TABLECONTROL_EPG_START = 0x03;
    private static final int TABLECONTROL_EPG_STOP = 0x4;
    private static final int TABLECONTROL_EPG_RECV = 0x5;
    private static final int TABLECONTROL_MONITOR_CTL = 0x6;
    private static final int TABLECONTROL_SI_CHECK = 0x7;
    private static final int TABLECONTROL_NVOD_CTL = 0x8;
    private static final int TABLECONTROL_TABLE_GET = 0x09;

    //table id
    public static final int TABLE_ID_PAT = 0x01;
    public static final int TABLE_ID_PMT = 0x02;
    public static final int TABLE_ID_CAT = 0x04;
    public static final int TABLE_ID_SDT = 0x08;
    public static final int TABLE_ID_NIT = 0x10;
    public static final int TABLE_ID_DCT = 0x20;
    public static final int TABLE_ID_BAT = 0x40;

    //EIT type
    public static final int TABLE_EIT_TYPE_PF_ACTUAL = 1;
    public static final int TABLE_EIT_TYPE_PF_OTHER = 2;
    public static final int TABLE_EITL_TYPE_SCHEDULE_ACTUAL = 4;
    public static final int TABLE_EIT_TYPE_SCHEDULE_OTHER = 8;

    private StbContext mStbContext = null;
    /**
     * The caller's listener, kept so getTableData can restore it after temporarily replacing it
     * with its own TabCb.
     */
    private OnTableUpdateListener mTableUpdateListener = null;

    /**
     * A null context is logged and then rejected with NullPointerException, so every later call
     * can use mStbContext without a check.
     */
    public TableControl(StbContext stbC) {
        mStbContext = stbC;
        if (mStbContext == null) {
            Log.w(TAG, "Construct TableControl with null StbContext");
            throw new NullPointerException("Construct TableControl with null StbContext");
        }
    }

    public int open(int tableId) {
        return mStbContext.native_doTableControl(TABLECONTROL_TABLE_OPEN, tableId, -1);
    }

    public int close(int tableId) {
        return mStbContext.native_doTableControl(TABLECONTROL_TABLE_CLOSE, tableId, -1);
    }

    public int monitor(int tableId, boolean bOnoff) {
        // The boolean is sent as 1 for on and 0 for off.
        int on = 0;
        if (bOnoff) {
            on = 1;
        }
        return mStbContext.native_doTableControl(TABLECONTROL_MONITOR_CTL, tableId, on);
    }

    public int checksi() {
        return mStbContext.native_doTableControl(TABLECONTROL_SI_CHECK, -1, -1);
    }

    public int startEitData(int eitType) {
        return mStbContext.native_doTableControl(TABLECONTROL_EPG_START, eitType, -1);
    }

    public int stopEitData(int eitType) {
        return mStbContext.native_doTableControl(TABLECONTROL_EPG_STOP, eitType, -1);
    }

    /**
     * Package-private; passes the channel id as the third argument alongside the EIT type.
     */
    int recvEitAysn(int eitType, int chid) {
        return mStbContext.native_doTableControl(TABLECONTROL_EPG_RECV, eitType, chid);
    }

    public void setOnTableUpdateListener(OnTableUpdateListener l) {
        mTableUpdateListener = l;
        mStbContext.setOnTableUpdateListener(this, l);
    }

    public void setOnEpgListener(OnEpgListener listener) {
        mStbContext.setOnEpgListener(this, listener);
    }

    //NVOD
    public int openNvod(int tpId) {
        // The third argument acts as an on/off flag: 1 here with the transponder id, 0 in
        // closeNvod with -1 as the id.
        return mStbContext.native_doTableControl(TABLECONTROL_NVOD_CTL, tpId, 1);
    }

    public int closeNvod() {
        return mStbContext.native_doTableControl(TABLECONTROL_NVOD_CTL, -1, 0);
    }

    public byte[] getPatTable(int timeout) {
        return getTableData(TABLE_ID_PAT, timeout);
    }
    public byte[] getPmtTable(int timeout) {
        return getTableData(TABLE_ID_PMT, timeout);
    }
    public byte[] getSdtTable(int timeout) {
        return getTableData(TABLE_ID_SDT, timeout);
    }
    public byte[] getCatTable(int timeout){
        return getTableData(TABLE_ID_CAT, timeout);
    }
    public byte[] getNitTable(int timeout){
        return getTableData(TABLE_ID_NIT, timeout);
    }
    public byte[] getBatTable(int timeout){
        return getTableData(TABLE_ID_BAT, timeout);
    }
    
    /**
     * Blocks for up to about ttimeout milliseconds, rounded up to 10 ms steps plus one extra step,
     * and returns a copy of the table bytes or null. It returns null at once for an unsupported
     * table id, a negative timeout or a failed start. It also returns null on timeout or
     * interruption.
     */
    public byte[] getTableData(int tabId, int ttimeout) {
        byte[] retTableData = null;
        int i = 0;
        boolean timeout = false;
        if (tabId != TABLE_ID_PAT && tabId != TABLE_ID_PMT && tabId != TABLE_ID_SDT
                && TABLE_ID_CAT != tabId && TABLE_ID_BAT != tabId && TABLE_ID_NIT != tabId) {
            Log.e(TAG, "getTableDataSync>>> bad table id=" + tabId);
            return retTableData;
        }
        if (ttimeout < 0) {
            Log.e(TAG, "getTableDataSync>>> bad ttimeout=" + ttimeout);
            return retTableData;
        }

        // Capacity 1, so the first matching notification is kept and TabCb's offer refuses any
        // later one.
        ArrayBlockingQueue<TabData> dataQueue = new ArrayBlockingQueue<TabData>(1);
        //add listener
        TabCb mTabListener = new TabCb(tabId, dataQueue);
        mStbContext.setOnTableUpdateListener(this, mTabListener);

        /* wait the result */
        TabData retData = null;
        // On failure the caller's listener is restored before returning, so the temporary callback
        // does not stay registered.
        int status = getTableDataAsync(tabId, ttimeout);
        if (status != 0) {

            Log.e(TAG, "getTableDataSync>>> failed to getTableData");
            mStbContext.setOnTableUpdateListener(this, mTableUpdateListener);
            return null;
        }
        i = 0;
        // nCount is ttimeout/10 rounded up. Example: ttimeout 25 gives nCount 3, so polls at
        // i=1,2,3 continue and the fourth sets timeout, for about 40 ms in total. ttimeout 0 gives
        // nCount 0 and still polls once for 10 ms.
        int nCount = (ttimeout + 10 - 1) / 10;
        do {
            try {
                retData = dataQueue.poll(10, TimeUnit.MILLISECONDS);
                if (retData != null) {
                    Log.d(TAG, "getTableDataSync>>>find data =" + retData.mTabId + " ==>" + retData.mData.length);
                    break;
                }
            } catch (InterruptedException e) {
                // Re-asserts the interrupt flag that poll cleared, so the caller can still see it
                // after null is returned.
                Thread.currentThread().interrupt();
                Log.d(TAG, "getTableDataSync>>>get data EX:" + e);
                break;
            } catch (Exception e) {
                Log.d(TAG, "getTableDataSync>>>get data EX:" + e);
                break;
            }

            i++;
            if (retData == null && (i <= nCount)) {
                Log.d(TAG, "getTableDataSync>>>wait data loop=" + i);
            } else {
                if (retData == null) {
                    timeout = true;
                    Log.d(TAG, "getTableDataSync>>>wait data timeout" + i);
                    break;
                }
            }
        }
        while (retData == null && !timeout);
        // Detaching the queue first makes a notification arriving after the wait get dropped
        // rather than queued; then the caller's listener is restored.
        mTabListener.clear();
        mStbContext.setOnTableUpdateListener(this, mTableUpdateListener);
        if (retData != null) {
            retTableData = retData.mData;
        }
        return retTableData;
    }

    /**
     * Only starts the fetch; the data arrives later through onTableDataNotify.
     */
    int getTableDataAsync(int tabId, int ttimeout) {
        return mStbContext.native_doTableControl(TABLECONTROL_TABLE_GET, tabId, ttimeout);
    }

    /**
     * One captured table: its id and a private copy of its bytes.
     */
    static class TabData {
        public int mTabId;
        public byte[] mData;

        public TabData() {
            mTabId = 0;
            mData = null;
        }

        public TabData(int id, int size) {
            mTabId = id;
            mData = new byte[size];
        }
    }

    /**
     * Temporary listener that pushes data for one table id into the caller's queue until clear()
     * detaches it.
     */
    static class TabCb implements OnTableUpdateListener {
        ArrayBlockingQueue mDataQueue = null;
        int mTabId;

        public TabCb(int id, ArrayBlockingQueue Q) {
            mTabId = id;
            mDataQueue = Q;
        }

        public void clear() {
            mDataQueue = null;
        }

        public void onTableUpdate(int tableId, int nVersion) {
            Log.d(TAG, "onTableUpdate>>>" + tableId + " version=" + nVersion);
        }

        public void onTableDataNotify(int tableId, int nSize, byte[] pData) {
            Log.d(TAG, "onTableDataNotify>>>" + tableId + " nSize=" + nSize);
            // The field is read once into a local, so a concurrent clear() cannot make it null
            // between the check and the offer.
            ArrayBlockingQueue dataQueue = mDataQueue;
            if (mTabId == tableId && dataQueue != null) {
                TabData newData = new TabData(tableId, nSize);
                // The data is copied into a fresh array of nSize bytes, so pData must hold at
                // least nSize bytes and can be reused by its owner afterwards.
                System.arraycopy(pData, 0, newData.mData, 0, nSize);
                if (dataQueue.offer(newData)) {
                    Log.d(TAG, "onTableDataNotify>>>OK to add new data size=" + nSize);
                } else {
                    Log.e(TAG, "onTableDataNotify>>>Failed to add new data size=" + nSize);
                }
            } else {
                Log.d(TAG, "onTableDataNotify>>>no capcity or bad id=" + mTabId);
            }

        }
    }
}
