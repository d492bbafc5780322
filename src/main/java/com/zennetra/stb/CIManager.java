package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/**
 * Control calls go through native_doCiCtl on the StbContext singleton, with a CMD_ code first
 * instead of the tag and method strings that BookControl uses. mStbContext is only used for
 * listener registration.
 */
public class CIManager {
	private StbContext mStbContext = null;
	private static final String TAG = "CIManager";
	/**
	 * These codes must match the native dispatcher. Every request starts with one.
	 */
	private static final int CMD_getSlotName = 1;
	private static final int CMD_sendMsg = 2;

    /**
     * By ANSI/SCTE 1999.3 Application information resource Profile enquiry (0x9F8020)
     */
    public static final int T_PROFILE_ENQ = 0; 

    /**
     * By ANSI/SCTE 1999.3 Application information resource Profile reply (0x9F8021)
     */
    public static final int T_PROFILE = 1;

    /**
     * By ANSI/SCTE 1999.3 Application information resource Profile change (0x9F8022)
     */
    public static final int T_TPROFILE_CHANGE = 2; 

    /**
     * By ANSI/SCTE 1999.3 Application information resource Application information enquiry (0x9F8023)
     */
    public static final int T_APPLICATION_INFO_ENQ = 3; 

    /**
     * By ANSI/SCTE 1999.3 Application information resource Application information (0x9F8024)
     */
    public static final int T_APPLICATION_INFO = 4; 

    /**
     * By ANSI/SCTE 1999.3 Application information resource Enter menu (0x9F8025)
     */
    public static final int T_ENTER_MENU = 5; 

    /**
     * By ANSI/SCTE 1999.4 Conditional access resource CA information enquiry (0x9F8030)
     */
    public static final int T_CA_INFO_ENQ = 6; 

    /**
     * By ANSI/SCTE 1999.4 Conditional access resource CA information (0x9F8031)
     */
    public static final int T_CA_INFO = 7;

    /**
     * By ANSI/SCTE 1999.4 Conditional access resource CA elementary stream PMT (0x9F8032)
     */
    public static final int T_CA_PMT = 8; 

    /**
     * By ANSI/SCTE 1999.4 Conditional access resource CA elementary stream PMT reply (0x9F8033)
     */
    public static final int T_CA_PMT_REPLY = 9; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Tuner Command (0x9F8400)
     */
    public static final int T_TUNE = 10; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Replace command (0x9F8401)
     */
    public static final int T_REPLACE = 11; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Clear replace command (0x9F8402)
     */
    public static final int T_CLEAR_REPLACE = 12; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Ask release command (0x9F8403)
     */
    public static final int T_ASK_RELEASE = 13; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Date-Time enquiry (0x9F8404)
     */
    public static final int T_DATE_TIME_ENQ = 14; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Date-Time (0x9F8405)
     */
    public static final int T_DATE_TIME = 15; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Close MMI command (0x9F8406)
     */
    public static final int T_CLOSE_MMI = 16; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Display control (0x9F8407)
     */
    public static final int T_DISPLAY_CONTROL = 17; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Display reply (0x9F8408)
     */
    public static final int T_DISPLAY_REPLY = 18;

    /**
     * By ANSI/SCTE 1999.5 Host service resource Text last (0x9F8409)
     */
    public static final int T_TEXT_LAST = 19; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Text more (0x9F840A)
     */
    public static final int T_TEXT_MORE = 20;

    /**
     * By ANSI/SCTE 1999.5 Host service resource Keypad control (0x9F840B)
     */
    public static final int T_KEYPAD_CONTROL = 21; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Keypress (0x9F840C)
     */
    public static final int T_KEYPRESS = 22; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Enquiry (0x9F840D)
     */
    public static final int T_ENQ = 23; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Answ (0x9F840E)
     */
    public static final int T_ANSW = 24; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Last menu related command (0x9F840F)
     */
    public static final int T_MENU_LAST = 25; 

    /**
     * By ANSI/SCTE 1999.5 Host service resource Menu more items (0x9F8410)
     */
    public static final int T_MENU_MORE = 26;

    /**
     * By ANSI/SCTE 1999.5 Host service resource Menu answer (0x9F8411)
     */
    public static final int T_MENU_ANSW = 27;

    /**
     * By ANSI/SCTE 1999.5 Host service resource List last (0x9F8412)
     */
    public static final int T_LIST_LAST = 28;

    /**
     * By ANSI/SCTE 1999.5 Host service resource List more items (0x9F8413)
     */
    public static final int T_LIST_MORE = 29;

    /**
     * For extensions (0x9F8414)
     */
    public static final int T_SUBTITLE_SEGMENT_LAST = 30;

    /**
     * For extensions (0x9F8415)
     */
    public static final int T_SUBTITLE_SEGMENT_MORE = 31;

    /**
     * By ANSI/SCTE 1999.5 Host service resource Display message (0x9F8416)
     */
    public static final int T_DISPLAY_MESSAGE = 32; 

    /**
     * For extensions (0x9F8417)
     */
    public static final int T_SCENE_END_MARK = 33; 

    /**
     * For extensions (0x9F8418)
     */
    public static final int T_SCENE_DONE = 34; 

    /**
     * For extensions (0x9F8419)
     */
    public static final int T_SCENE_CONTROL = 35; 

    /**
     * For extensions (0x9F841A)
     */
    public static final int T_SUBTITLE_DOWNLOAD_LAST = 36; 

    /**
     * For extensions (0x9F841B)
     */
    public static final int T_SUBTITLE_DOWNLOAD_MORE = 37; 

    /**
     * For extensions (0x9F841C)
     */
    public static final int T_FLUSH_DOWNLOAD = 38; 

    /**
     * For extensions (0x9F841D)
     */
    public static final int T_DOWNLOAD_REPLY = 39; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms command (0x9F8C00)
     */
    public static final int T_COMMS_CMD = 40; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource 0x9F8C01 Connection descriptor
     */
    public static final int T_CONNECTION_DESCRIPTOR = 41; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms reply (0x9F8C02)
     */
    public static final int T_COMMS_REPLY = 42; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms send last (0x9F8C03)
     */
    public static final int T_COMMS_SEND_LAST = 43; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms send more (0x9F8C04)
     */
    public static final int T_COMMS_SEND_MORE = 44; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms receive last (0x9F8C05)
     */
    public static final int T_COMMS_RCV_LAST = 45; 

    /**
     * By ANSI/SCTE 1999.6 Communications resource Comms receive more (0x9F8C06)
     */
    public static final int T_COMMS_RCV_MORE = 46; 

    /**
     * This and T_APS_RESQ carry no protocol tag. They continue the consecutive numbering after
     * T_COMMS_RCV_MORE. The T_ values are local indices, not the three-byte tags quoted above.
     */
    public static final int T_APS_REQ = 47;
	
    public static final int T_APS_RESQ= 48;
    
    /**
     * 0x31 is 49, one past T_APS_RESQ (48). This equals the number of indices from 0 to 48.
     */
    public static final int MAX_APPLICATION_OBJECT_TAG = 0x31;
    
	public interface OnCISendMsgListener {
		/**
		 * tagId is one of the T_ indices.
		 */
		void onSendMsgResult(int tagId ,CApdu apdu);
	};
	
	/**
	 * The parcel layout is five ints, then a string count, then that many strings. For T_MENU_LAST
	 * and T_LIST_LAST, the count includes the bottom, title and subtitle texts before the items.
	 */
	public static class CApdu implements Parcelable {
		public int mTagId;
		public int mResType;
		public int mMenuMaxpos;
		public int mEnqEditLength;
		public int mEnqBlindAnswer;		
		public String mBottomText;
		public String mTitleText;
		public String mSubTitleText;
		public String[] mContentList;
		
		public CApdu(){
			mTagId = 0;
			mResType = 0;
			mMenuMaxpos = 0;
			mEnqEditLength = 0;
			mEnqBlindAnswer = 0;
			mBottomText = null;
			mTitleText = null;
			mSubTitleText = null;
			mContentList = null;
		}
		
		public CApdu (Parcel source){
			mTagId = source.readInt();
			mResType = source.readInt();
			mMenuMaxpos = source.readInt();
			mEnqEditLength = source.readInt();
			mEnqBlindAnswer = source.readInt();
			// This is the number of strings that follow, not the number of content items.
			int mallocNum = source.readInt();
			int i;		
			if (mallocNum > 0){
				// Menu and list objects carry bottom, title and subtitle texts ahead of the items
				if ((mTagId == T_MENU_LAST) || (mTagId == T_LIST_LAST)){
					mBottomText = source.readString();
					mTitleText = source.readString();
					mSubTitleText = source.readString();
					// A count of 5 yields the three texts plus 2 items. A count of exactly 3
					// yields an empty list, not null.
					mallocNum -= 3;
				} else{
					mBottomText = null;
					mTitleText = null;
					mSubTitleText = null;							
				}	
				mContentList = new String[mallocNum];
				for (i = 0; i < mallocNum; i++){
					mContentList[i] = source.readString();					
				}
			} else{
				mBottomText = null;
				mTitleText = null;
				mSubTitleText = null;				
				mContentList = null;
			}							
		}	
		
		@Override
		public String toString(){
			StringBuilder b = new StringBuilder();
			b.append("{");
			b.append("mTagId=").append(mTagId);
			b.append(" mResType=").append(mResType);
			b.append(" mMenuMaxpos=").append(mMenuMaxpos);
			b.append(" mEnqEditLength=").append(mEnqEditLength);
			b.append(" mEnqBlindAnswer=").append(mEnqBlindAnswer);
			b.append(" mBottomText=").append(mBottomText);
			b.append(" mTitleText=").append(mTitleText);
			b.append(" mSubTitleText=").append(mSubTitleText);
			int i = 0;				
			if (null != mContentList){
				for (i = 0; i < mContentList.length; i++){
					b.append("{");
					b.append(mContentList[i]);					
				}
				b.append("}");
			}
			b.append("}");
			return b.toString();	
		}			
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		/**
		 * Must mirror the Parcel constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			int i = 0;
			dest.writeInt(mTagId);
			dest.writeInt(mResType);
			dest.writeInt(mMenuMaxpos);
			dest.writeInt(mEnqEditLength);
			dest.writeInt(mEnqBlindAnswer);
			// The count plus three header strings are written only for T_MENU_LAST and
			// T_LIST_LAST, matching the reader. Other tags write the count and the items.
			if (null != mContentList){
				boolean hasHeader = (mTagId == T_MENU_LAST) || (mTagId == T_LIST_LAST);
				dest.writeInt(mContentList.length + (hasHeader ? 3 : 0));
				if (hasHeader){
					dest.writeString(mBottomText);
					dest.writeString(mTitleText);
					dest.writeString(mSubTitleText);
				}
				for (i = 0; i < mContentList.length; i++){
					dest.writeString(mContentList[i]);					
				}					
			} else if (null != mBottomText && null != mTitleText&& null != mSubTitleText){
				dest.writeInt(0);
			} else{
				dest.writeInt(0);		
			}
		}
		
		public static final Parcelable.Creator<CApdu> CREATOR = new Parcelable.Creator<CApdu>(){
			@Override
			public CApdu createFromParcel(Parcel source) {
				CApdu capdu = new CApdu(source);
				return capdu;
			}	
			@Override
			public CApdu[] newArray(int size) {
				return new CApdu[size];
			}
		};					
		
	}	
			
	public CIManager(StbContext stbContext){
		mStbContext = stbContext;
	}
	
	public void setOnCIMsgListener(OnCISendMsgListener listener){
		mStbContext.setOnCIMsgListener(this,listener);
	}	
	
	/**
	 * Returns the slot name only when the reply status is 0. Otherwise it returns null.
	 */
	public String getSlotName(int slotNo){
		String name = null;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getSlotName);
		request.writeInt(slotNo);
		// This goes through the singleton, not mStbContext.
		int ret = StbContext.getInstance(null).native_doCiCtl(request, reply);
		if(ret != 0){
			Log.e(TAG, "getSlotName >>> Failed to native_doCiCtl");
			reply.recycle();
			request.recycle();
		} else{
			ret = reply.readInt();
			if (ret == 0){
				name = reply.readString();
				Log.d(TAG, "getSlotName OK-OUT->>" + name);
			} else{
				Log.e(TAG, "getSlotName failed ");
			}
			reply.recycle();
			request.recycle();
		}
		return name;
	}
	
	/**
	 * The arguments are written in a fixed order after CMD_sendMsg, and the native side reads them
	 * in that order. Returns -1 when the call fails. Otherwise it returns the reply status, where
	 * 0 is success.
	 */
	public int sendMsg(int id,int length,int tcid,String answ,int answData){
		int ret = -1;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_sendMsg);
		request.writeInt(id);
		request.writeInt(length);
		request.writeInt(tcid);
		if (null == answ){
			// A null answ is sent as an empty string, so the native side always reads a string.
			request.writeString(new String(""));			
		} else{
			request.writeString(answ);				
		}
		request.writeInt(answData);
		ret = StbContext.getInstance(null).native_doCiCtl(request, reply);			
		if(ret != 0){
			Log.e(TAG, "sendMsg >>> Failed to native_doCiCtl");
			ret = -1;
			reply.recycle();
			request.recycle();
		} else{
			ret = reply.readInt();
			if (ret == 0){
				Log.d(TAG, "sendMsg OK-OUT->>" + ret);
			} else{
				Log.e(TAG, "sendMsg failed ");
			}
			reply.recycle();
			request.recycle();
		}
		return ret;
	}	
}
