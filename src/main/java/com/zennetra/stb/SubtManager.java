/*
 * Static wrappers send subtitle commands to the native player through StbContext.native_doSubtCtl.
 * Each one builds a request parcel that starts with a command code, followed by any arguments, and
 * obtains an empty response parcel. A nonzero return from the native call counts as a failed call
 * and becomes -1 or null; otherwise the first int of the response is the result code. getSubtLang
 * turns the response into SubtLang records, and getSubtOsdLangIndexFromLangList picks which of
 * those records matches the configured subtitle language. Every path recycles both parcels before
 * returning.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.view.Surface;

import com.zennetra.stb.dataprovider.databasemanager.SysconfigManager;

import java.util.ArrayList;

public class SubtManager {


    private static final String TAG = "subtManager";
    private static boolean DEBUG = false;

    /**
     * Each method writes one of these codes as the first int of its request parcel, ahead of any
     * arguments.
     */
    private static final int CMD_startSubt = 1;
    private static final int CMD_closeSubt = 2;
    private static final int CMD_getSubtLang = 3;
    private static final int CMD_setSurface = 4;
    
    

    public SubtManager(){
    	
    }
    
   
    /**
     * 获取字幕的语言信息
     *
     * @return 字幕语言列表，失败返回null
     */
    public static ArrayList<SubtLang> getSubtLang() {
        ArrayList<SubtLang> ret = null;

        Parcel resp = Parcel.obtain();
        Parcel req = StbContext.newRequest();

        req.writeInt(CMD_getSubtLang);

        int r = StbContext.getInstance(null).native_doSubtCtl(req, resp);
        // A nonzero return means the call itself failed, so resp is never read; the method returns
        // null after recycling both parcels.
        if (r != 0) {
            Log.e (TAG, "getTtxLang >>> Failed to native_doSubtCtl");
            resp.recycle();
            req.recycle();
        } else {
            ret = null;
            // On success the response holds a result int, a count, then that many records; each
            // record is consumed in sequence by the SubtLang(Parcel) constructor, so the record
            // layout must stay in step with that constructor. A nonzero result int also yields
            // null.
            int nResult = resp.readInt();
            if (nResult == 0) {
                if (DEBUG) {
                    Log.d(TAG, "getSubtLang OK-OUT->>" + nResult);
                }
                ret = new ArrayList<SubtLang>();
                int subtLangcount = resp.readInt();

                for (int i = 0; i < subtLangcount; i++) {
                    SubtLang Lang = new SubtLang(resp);
                    ret.add(Lang);
                }
            } else {
                Log.e(TAG, "getSubtLang failed ");
            }
            resp.recycle();
            req.recycle();
        }
        return ret;
    }



    /**
     * 开始播放指定语言的字幕
     * @param index 字幕语言信息的index
     * @return  0 成功
     *          非0 失败
     */
    public static int startSubt(int index) {

        Parcel resp = Parcel.obtain();
        Parcel req = StbContext.newRequest();

        req.writeInt(CMD_startSubt);
        req.writeInt(index);

        int r = StbContext.getInstance(null).native_doSubtCtl(req, resp);

        // A failed call returns -1; otherwise the native result int is returned unchanged, so 0
        // means success.
        if (r != 0) {

            Log.e (TAG, "start subtitleOK >>> Failed to native_doSubtCtl");
            resp.recycle();
            req.recycle();
            return -1;
        }

        int nResult = resp.readInt();
        if (nResult == 0) {
            if (DEBUG) {
                Log.d(TAG, "start subtitle-OUT->>" + nResult);
            }
        } else {
            Log.e(TAG, "start subtitle failed ");
        }

        resp.recycle();
        req.recycle();
        return nResult;
    }

    /**
     * 停止播放字幕
     *
     * @return  0 成功
     *          非0 失败
     */
    public static int closeSubt() {
        int r = -1;
        Parcel resp = Parcel.obtain();
        Parcel req = StbContext.newRequest();

        req.writeInt(CMD_closeSubt);

        r = StbContext.getInstance(null).native_doSubtCtl(req, resp);
        // Same pattern as startSubt: -1 for a failed call, otherwise the native result int.
        if (r != 0) {
            Log.e (TAG, "closeTtx >>> Failed to native_doSubtCtl");
            resp.recycle();
            req.recycle();
            return -1;
        }

        int nResult = resp.readInt();
        if (nResult == 0) {
            if (DEBUG) {
                Log.d(TAG, "close subtitleOK-OUT->>" + nResult);
            }
        } else {
            Log.e(TAG, "close subtitleOK failed ");
        }
        resp.recycle();
        req.recycle();
        return nResult;
    }

    /**
     * 设置subt显示窗口
     * @param surface 指定subt播放窗口
     * @return ret 0 成功
     *             非0 失败
     */
    public static int setSubSurface(Surface surface) {
        int ret = -1;
        Parcel req = StbContext.newRequest();
        Parcel resp = Parcel.obtain();

        req.writeInt(CMD_setSurface);
        // A null surface is sent as a single 0 int in the slot the surface would take, so the
        // request is still the command code plus one value; flag 1 is passed through to
        // Surface.writeToParcel.
        if (surface != null) {
            surface.writeToParcel(req, 1);
        }else{
            req.writeInt(0);
        }

        ret = StbContext.getInstance(null).native_doSubtCtl(req, resp);
        if (ret != 0) {
            Log.e(TAG, "set Failed to native_doSubtCtl");
            resp.recycle();
            req.recycle();
            return -1;
        }

        // Unlike the other methods, this one rewinds the response to its start before reading the
        // result int.
        resp.setDataPosition(0);
        ret = resp.readInt();
        if (ret != 0)
           Log.e(TAG, "setSubSurface failed , ret = " +ret);
        else
           Log.d(TAG, "setSubSurface Sucessfull !");

        resp.recycle();
        req.recycle();
        return ret;
    }

    /**
     * Writes into SubtLangType[0] the index in subtLangs of the subtitle matching the configured
     * language, defaulting to 0. It returns false without writing anything when subtLangs is null
     * or empty or the array is null, and returns true in every other case, including when nothing
     * matches.
     */
    public static boolean getSubtOsdLangIndexFromLangList(Context context,ArrayList<SubtLang> subtLangs, int[] SubtLangType) {

        if (subtLangs == null || subtLangs.size() == 0 || SubtLangType == null) {
            return false;
        }
        int type = 0;
        SubtLangType[type] = 0;
        SysconfigManager sysManager = new SysconfigManager(context);
        ArrayList<String> langList = TtxManager.getSkyLangList();
        byte[] subtlang = new byte[1];

        // Fills the one-byte array with the configured index into the list from
        // TtxManager.getSkyLangList.
        sysManager.getSubtLangSet(subtlang);
        // An index past the end of that list falls back to entry 0, which still counts as success.
        if(subtlang[0] >= langList.size()){
    	   SubtLangType[type] = 0;
    	   return true;
        }

        // The first subtitle whose three-byte code appears inside the configured list entry wins,
        // and entries with no code are skipped. For example, if subtLangs[0] and subtLangs[1] do
        // not match and subtLangs[2].m_lang occurs in the entry, the slot becomes 2. If none
        // match, it stays 0.
        for(int i = 0;i < subtLangs.size();i++){
    	SubtLang temLang = subtLangs.get(i);
    	if (temLang == null || temLang.m_lang == null) {
    	   continue;
    	}
    	if(langList.get(subtlang[0]).contains(temLang.m_lang)){
    	    SubtLangType[type] = i;
    	    break;
    	}
        }

        return true;
    }

    /**
     * Describes one subtitle stream: its PID, subtitling type, two page numbers and a three-byte
     * language code.
     */
    public static class SubtLang {
        public SubtLang() {
            // These are the defaults for a record built without a parcel: the type and both pages
            // are -1.
            m_pid = 0x1FFF;
            m_stitlingType = -1;
            m_comPage = -1;
            m_anciPage = -1;
            m_lang = new String("");
        }

        public SubtLang(Parcel p) {
            Log.d(TAG,"Read SubtLang from parcel:"+p.dataSize()+" pos:"+p.dataPosition());

            m_pid = p.readInt();
            m_stitlingType = p.readInt();
            m_comPage = p.readInt();
            m_anciPage = p.readInt();

            // Parcel.readByteArray rejects a stored length that differs from the destination, so
            // the sender must write exactly 3 bytes; the bytes are decoded with the platform
            // default charset.
            byte[] langs = new byte[3];
            p.readByteArray(langs);
            m_lang = new String(langs);
        }


        public int m_pid;
        public int m_stitlingType;
        public int m_comPage;
        public int m_anciPage;
        public String m_lang;
    }
}
