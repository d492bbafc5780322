/*
 * Starts and stops captions by sending a command code and its arguments through
 * native_doCaptionCtl on the StbContext singleton. Both calls are static and return -1 on
 * transport failure, otherwise the status int from the reply, with 0 meaning success. CaptionLang
 * decodes one caption language entry from a reply parcel.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

public class CaptionManager {
	
	private static final String TAG = "CaptionManager";
	private static final int CMD_startCaption = 1;
	private static final int CMD_closeCaption = 2;
	private  static final int CMD_getCaptionLang = 3;
	private static boolean DEBUG = false;
	
	public static final int DEFAULT_SERVICE = 1;
	
	public static class CaptionLang {
		public int m_pid,m_pageId,m_CaptionType;
		public String m_lang;		
		public CaptionLang(){
			m_pid = 0x1fff;
			m_pageId = -1;
			m_CaptionType = -1;
			m_lang = new String("");
		}
		
		/**
		 * The read order is pid, caption type, page id, then language, not the field declaration
		 * order. readByteArray expects a stored array of exactly 3 bytes, and the string is built
		 * with the platform default charset.
		 */
		public CaptionLang(Parcel source) {
			Log.d(TAG, "Read CaptionLang from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
			m_pid = source.readInt(); 
			m_CaptionType = source.readInt();
			m_pageId= source.readInt();
			byte[] language_3b = new byte[3];
			source.readByteArray(language_3b);
			m_lang = new String(language_3b);
		}
	}	
	
	/**
	 * service is sent unchanged after the command code, with DEFAULT_SERVICE available as a preset
	 * value.
	 */
	public static int start(int service){
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_startCaption);
		request.writeInt(service);
		int ret = StbContext.getInstance(null).native_doCaptionCtl(request, reply);
		if(ret != 0){
			Log.e(TAG, "start caption  >>> Failed to native_doCaptionCtl");
			reply.recycle();
			request.recycle();
			ret = -1;
		} else{
			ret = reply.readInt();
			if (ret == 0){
				if(DEBUG) Log.d(TAG, "start caption-OUT->>" + ret);
			} else{
				Log.e(TAG, "start caption failed ");
			}
			reply.recycle();
			request.recycle();
		}
		return ret;	
	}
	
	/**
	 * Sends only the command code, with no arguments.
	 */
	public static int close(){
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_closeCaption);
		int	 ret = StbContext.getInstance(null).native_doCaptionCtl(request, reply);			
		if(ret != 0){
			Log.e(TAG, "close caption >>> Failed to native_doCaptionCtl");
			ret = -1;
			reply.recycle();
			request.recycle();
		} else{
			ret = reply.readInt();
			if (ret == 0){
				if(DEBUG) Log.d(TAG, "close caption-OUT->>" + ret);
			} else{
				Log.e(TAG, "close caption failed ");
			}
			reply.recycle();
			request.recycle();
		}
		return ret;		
	}
}
