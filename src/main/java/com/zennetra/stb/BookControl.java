/*
 * Forwards booking requests to native code through the shared StbContext and turns each reply into
 * a Java result. Every request starts with the tag "BookControl" and the method name, then the
 * arguments, and goes through native_invoke. A non-zero return from native_invoke is a transport
 * failure; otherwise the first int in the reply is the status or count. Both parcels are recycled
 * on every path that obtains them, and event notifications are registered with StbContext rather
 * than kept here.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

public class BookControl {
	private static final String TAG = "BookControl";
	/*for getCount method*/
	public static final int COUNT_ALL = 0; /*all*/
	public static final int COUNT_USED = 1; /*used*/
	public static final int COUNT_FREE = 2; /*free*/	
	private StbContext mStbContext = null;
	private static boolean DEBUG = true;
	
	public interface OnEventListener{
		void onEventNotify(BookEvent evt);
	}
	
	/**
	 * A null StbContext is rejected at once, so later methods can use mStbContext without checking
	 * it.
	 */
	public BookControl (StbContext stbContext){
		mStbContext = stbContext;
		if (null == mStbContext){
			Log.w(TAG, "Construct BookControl with null StbContext");
			throw new NullPointerException("Construct BookControl with null StbContext");
		}
	}
	
	/**
	 * Returns true only when the native reply count is above 0. A null event or a transport
	 * failure gives false. The parcels are obtained before the null check, so that branch must
	 * recycle them too.
	 */
	public boolean checkEvent(BookEvent bEvent) {
		boolean bRet = false;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		if (null == bEvent){
			Log.e(TAG, "Bad params");
			reply.recycle();
			request.recycle();
		} else {
			request.writeString(TAG);
			request.writeString("checkEvent");
			bEvent.writeToParcel(request, 0);
			int ret = mStbContext.native_invoke(request, reply);
			if(ret != 0){
				Log.e(TAG, "Failed to native_invoke checkEvent");
				reply.recycle();
				request.recycle();
			} else{
				int num = reply.readInt();
				if (num > 0){
					if (DEBUG) Log.d(TAG, "checkEvent Exist Event:" + bEvent);
					bRet = true;
				} else{
					if (DEBUG) Log.d(TAG, "checkEvent Not exist Eent:" + bEvent);
					bRet = false;					
				}
				reply.recycle();
				request.recycle();
			}
		}
		return bRet;
	}
	
	/**
	 * Returns the event starting at startTime, or null. A startTime of 0 or less is refused before
	 * any parcel is obtained. A reply status of 0 means found, and the event fields follow in the
	 * order that BookEvent(Parcel) reads them.
	 */
	public BookEvent getEventByTime(long startTime) {
		BookEvent newEvt = null;
		if (startTime <= 0){
			Log.e(TAG, "Bad params");
		} else {
			Parcel reply = Parcel.obtain();
			Parcel request = StbContext.newRequest();
			request.writeString(TAG);
			request.writeString("getEventByTime");
			request.writeLong(startTime);
			int ret = mStbContext.native_invoke(request, reply);
			if(ret != 0){
				Log.e(TAG, "Failed to native_invoke getEventByTime");
				reply.recycle();
				request.recycle();
			} else{
				int bFind = reply.readInt();
				if (0 == bFind){
					newEvt = new BookEvent(reply);
					Log.d(TAG, "getEventByTime Exist Event:" + newEvt);										
				} else{
					Log.d(TAG, "getEventByTime Not exist Eent by time:" + startTime);					
				}
				reply.recycle();
				request.recycle();
			}
		}
		return newEvt;
	}
	
	/**
	 * Returns -1 for a null event, a transport failure or a negative reply. A reply of 1 means the
	 * event already exists, and 0 or any other non-negative reply is passed back as success.
	 */
	public int addEvent(BookEvent bEvent) {
		int ret = -1;
		if (null == bEvent){
			Log.e(TAG, "Bad params");
		} else {
			Parcel reply = Parcel.obtain();
			Parcel request = StbContext.newRequest();
			request.writeString(TAG);
			request.writeString("addEvent");
			bEvent.writeToParcel(request, 0);
			ret = mStbContext.native_invoke(request, reply);
			if(ret != 0){
				Log.e(TAG, "Failed to native_invoke addEvent");
				ret = -1;
				reply.recycle();
				request.recycle();
			} else{
				ret = reply.readInt();
				if (ret < 0){
					Log.e(TAG, "Failed to addEvent for bad reply");
					ret = -1;
				} else if (1 == ret){
					Log.w(TAG, "Already exist addEvent:" + bEvent);				
				} else{
					Log.d(TAG, "Success to addEvent:" + bEvent);				
				}
				reply.recycle();
				request.recycle();
			} 
		}
		return ret;
	}
	
	/**
	 * Returns 0 only when the native reply is 0. A null event, a transport failure or any other
	 * reply value gives -1.
	 */
	public int delEvent(BookEvent bEvent) {
		int ret = -1;
		if (null == bEvent){
			Log.e(TAG, "Bad params");
		} else {
			Parcel reply = Parcel.obtain();
			Parcel request = StbContext.newRequest();
			request.writeString(TAG);
			request.writeString("delEvent");
			bEvent.writeToParcel(request, 0);
			ret = mStbContext.native_invoke(request, reply);
			if(ret != 0){
				Log.e(TAG, "Failed to native_invoke delEvent");
				ret = -1;
				reply.recycle();
				request.recycle();
			} else{
				ret = reply.readInt();
				if (0 != ret){
					Log.e(TAG, "Failed to delEvent for bad reply");
					ret = -1;					
				} else{
					Log.d(TAG, "Success to delEvent:" + bEvent);				
				}
				reply.recycle();
				request.recycle();
			} 
		}
		return ret;					
	}
	
	/**
	 * countFlag is meant to be COUNT_ALL, COUNT_USED or COUNT_FREE but is sent unchecked. A
	 * negative count or a transport failure gives -1.
	 */
	public int getCount(int countFlag){
		int ret = -1;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeString(TAG);
		request.writeString("getCount");
		request.writeInt(countFlag);
		ret = mStbContext.native_invoke(request, reply);
		if(ret != 0){
			Log.e(TAG, "Failed to native_invoke getCount");
			ret = -1;
			reply.recycle();
			request.recycle();
		} else{
			ret = reply.readInt();
			if (ret < 0){
				Log.e(TAG, "Failed to getCount for bad reply for " + countFlag);
				ret = -1;
			} else{
				Log.d(TAG, "Success to getCount:" + ret + " by flag:" + countFlag);				
			}
			reply.recycle();
			request.recycle();
		} 
		return ret;			
		
	}
	
	/**
	 * The listener is stored by StbContext together with this instance as the source.
	 */
	public void setEventListener(OnEventListener listener){
		mStbContext.setOnBookEventListener(this,listener);
	}	

}
