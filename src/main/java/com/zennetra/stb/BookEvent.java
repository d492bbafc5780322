/*
 * Holds one scheduled event for transfer between Java and native code as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order: eight ints, the start
 * time as a long, the duration as an int, then the name. Reordering either side breaks both
 * BookControl requests and replies.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class BookEvent implements Parcelable {
	private static final String TAG = "BookEvent"; 
	public int mEventType;
	public int mNotifyType;
	public int mBookType;
	public int mChanId;
	public int mNetId;
	public int mTpId;
	public int mTsId;
	public int mServiceId;	
	public long mStartTime;
	public int mDuration;
	public String mName;

	public static final int EVENT_TYPE_PROGRAM = 0; /*ts_service program*/
	public static final int EVENT_TYPE_NVOD = 1;
	public static final int EVENT_TYPE_RECORD = 2;
	public static final int EVENT_TYPE_RECORD_BY_TIME = 3;
	public static final int EVENT_TYPE_IRDETO_OTA_UPDATE = 4;
	public static final int EVENT_TYPE_SHUT_DOWN = 5;
	public static final int EVENT_TYPE_POWER_ON = 6;
	
	public static final int NOTIFY_TYPE_INVALID = 0; 	
	public static final int NOTIFY_TYPE_ONCE = 1;
	public static final int NOTIFY_TYPE_MONDAY_FRIDAY = 2;
	public static final int NOTIFY_TYPE_EVERYDAY = 3;
	public static final int NOTIFY_TYPE_EVERYWEEK = 4;
	public static final int NOTIFY_TYPE_EVERYMONTH = 5;
	
	public static final int BOOK_TYPE_BY_EVENT = 0; /*bookEvtByServiceId etc..*/
	public static final int BOOK_TYPE_BY_TIME = 1; 
	
	/**
	 * Ids start at -1, start time and duration at 0, and notify type at NOTIFY_TYPE_INVALID.
	 */
	public BookEvent (){
		mEventType = EVENT_TYPE_PROGRAM;
		mNotifyType = NOTIFY_TYPE_INVALID;
		mBookType = BOOK_TYPE_BY_EVENT;
		mChanId = -1;
		mStartTime = 0;
		mDuration = 0;
		mName = null;		
		mNetId = -1;
		mTpId = -1;		
		mTsId = -1;
		mServiceId = -1;		
	}
	
	/**
	 * Reads from the parcel's current position, so BookControl first consumes the status int ahead
	 * of these fields.
	 */
	public BookEvent (Parcel source){
		Log.d(TAG, "Read BookEvent from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
		mEventType = source.readInt();
		mNotifyType = source.readInt();
		mBookType = source.readInt();
		mChanId = source.readInt();
		mNetId = source.readInt();
		mTpId = source.readInt();
		mTsId = source.readInt();
		mServiceId = source.readInt();	
		mStartTime = source.readLong();
		mDuration = source.readInt();
		mName = source.readString();			
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public String toString(){
		String s = new StringBuilder()
		 .append("{ ")
		 .append("EventType=").append(mEventType)
		 .append(" NotifyType=").append(mNotifyType)
		 .append(" BookType=").append(mBookType)
		 .append(" ChanId=").append(mChanId)		 
		 .append(" NetId=").append(mNetId)		
		 .append(" TpId=").append(mTpId)	
		 .append(" TsId=").append(mTsId)
		 .append(" ServiceId=").append(mServiceId)				 
		 .append(" StartTime=").append(mStartTime)			 		 
		 .append(" Duration=").append(mDuration)
		 .append(" Name=").append(mName)		 		 		 		 
		 .append(" }")
		 .toString();
		return s;		
	}	

	/**
	 * flag is ignored. A null name is written as an empty string, so a round trip returns ""
	 * instead of null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeInt(mEventType);
		dest.writeInt(mNotifyType);
		dest.writeInt(mBookType);
		dest.writeInt(mChanId);
		dest.writeInt(mNetId);
		dest.writeInt(mTpId);
		dest.writeInt(mTsId);
		dest.writeInt(mServiceId);		
		dest.writeLong(mStartTime);
		dest.writeInt(mDuration);
		if (null != mName){
			dest.writeString(mName);			
		} else {
			String s = new String("");
			dest.writeString(s);				
		}
	}
	
	/**
	 * createFromParcel uses the same reader as BookControl replies.
	 */
	public static final Parcelable.Creator<BookEvent> CREATOR = new Parcelable.Creator<BookEvent>(){
		@Override
		public BookEvent createFromParcel(Parcel source) {
			BookEvent bEvt = new BookEvent(source);
			return bEvt;
		}

		@Override
		public BookEvent[] newArray(int size) {
			return new BookEvent[size];
		}
	};	
		
}
