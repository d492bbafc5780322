/*
 * Connects a native set-top-box library to Java listeners through a single process-wide instance
 * that keeps one listener list per module and fans native events out to them. Registering the
 * first listener for a module turns native notification on through native_stb_setNotify, and
 * removing the last one turns it off. Native code calls the static post...FromNative methods with
 * the WeakReference given at setup. postEventFromNative routes through dispatchNativeEvent by the
 * high 16 bits of what, while CA messages and demux data have their own entry points. Many
 * branches copy the byte payload into a Parcel and build one typed result object that every
 * listener shares. Each registration helper locks the same class object as its matching dispatch
 * path: StbContext.class for most modules, ListenerEntry.class for CA and CmdData.class for demux.
 */
package com.zennetra.stb;

import android.content.Context;
import android.graphics.Rect;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;

import com.zennetra.stb.ca.ICAMessageListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instances come only from getInstance because the constructor is private, so one instance holds
 * every module's listener lists.
 */
public class StbContext{

	private static final String TAG = "StbContext";
	/**
	 * Not final, so it can be switched at runtime; it gates most verbose logging here and in
	 * CmdData, while some Log.d calls run regardless of it.
	 */
	private static boolean DEBUG = false;;

	// context type for stb control
	private static final int STB_TUNER_STATE_MSG = 0x00020000;
	/**
	 * Event categories: dispatchNativeEvent masks what with 0xFFFF0000 and compares the result
	 * with these, so a what of 0x00060001 lands in the system branch.
	 */
	private static final int STB_CHANNELSEARCH_MSG 		= 0x00010000;
	private static final int STB_PLAYEVT_MSG 			= 0x00050000; //mediaplayer evt
	private static final int STB_TABLECONTROL_MSG 		= 0x00030000; // table
	private static final int STB_EITCONTROL_MSG 		= 0x00040000; // epg
	private static final int STB_SYSTEM_NOTIFY_MSG 		= 0x00060000; // system
	private static final int STB_BOOK_MSG 				= 0x00070000; // book
	private static final int STB_NOTIFY_TIME_MSG 		= 0x00080000; // time
	private static final int STB_PVR_MSG 				= 0x000b0000; // PVR
	private static final int STB_CA_MSG 				= 0x000a0000; // CA
	private static final int STB_CI_MSG 				= 0x000d0000; // CI 
	private static final int STB_MISADVERT_MSG 			= 0x000e0000; // misadvert
	private static final int STB_TR069_MSG            = 0x00100000; //tr069

	// command id for system message
	public static final int STB_SYSTEM_MSG_PROGRAM_CHANGE = 0x00060001;
	/**
	 * System message ids carry the system category 0x0006 in their high half; the dispatcher
	 * compares arg1 with STB_SYSTEM_MSG_ERROR to detect a server-died report.
	 */
	public static final int STB_SYSTEM_MSG_LOADER_CHANGE = 0x00060002;
	public static final int STB_SYSTEM_MSG_REBOOT = 0x00060003;
	public static final int STB_SYSTEM_MSG_TIMEZONE_CHANGE = 0x00060004;
	public static final int STB_SYSTEM_MSG_CMD = 0x00060005;
	public static final int STB_SYSTEM_MSG_ERROR = 0x00060007;
	public static final int STB_SYSTEM_MSG_STANDBY = 0x00060006;
	public static final int STB_SYSTEM_MSG_HDMI = 0x00060008;

	//Stb errors
	public static final int STB_ERROR_SERVER_DIED = 100;

	//Module module id for frameword event msg notify
	private static final int MAX_MODULEID = 17;
	
	/**
	 * Module ids index mbListenerArray, whose length is MAX_MODULEID = 17, so usable ids run from
	 * 0 to 16. The listener helpers reject any id of 17 or more, and id 0 would never trigger a
	 * native hook because they require moduleId > 0.
	 */
	private static final int CHANNELSEARCH_MODULEID = 1;
	private static final int TUNER_STATE_MODULEID = 2;
	private static final int TABLECONTROL_MODULEID_SI = 3;
	private static final int TABLECONTROL_MODULEID_EPG = 4;
	private static final int LIVE_PLAY_MODULEID = 5;
	private static final int STBCONTEXT_MODULEID_SYSTEM = 6;
	private static final int BOOKCONTROL_MODULEID = 7;
	private static final int TIMECONTROL_MODULEID = 8;
	private static final int DMXCONTROL_MODULEID = 9;
	private static final int STBCONTEXT_MODULEID_CA = 10;
	private static final int PVRCONTROL_MODULEID = 11;
	private static final int CI_MSG_STATE_MODULEID = 13;
	private static final int STBCONTEXT_MODULEID_MISADVERT = 14;
	private static final int STBCONTEXT_MODULEID_TR069 = 16;
	
	private int mNativeStbContext = 0;
	/**
	 * Lazily created singleton. dispatchNativeEvent clears it when the native side reports a dead
	 * server, so the next getInstance builds a fresh instance and runs native setup again.
	 */
	private static StbContext mStbContext = null;
	/**
	 * Replaced by any later getInstance call that passes a non-null context.
	 */
	private Context mContext = null;
	/**
	 * Per-module scratch flag that each registration call resets to 0. It becomes 1 when the call
	 * added the first listener and -1 when it removed the last, which tells the helper whether to
	 * call native_stb_setNotify after leaving the lock.
	 */
	private byte []mbListenerArray = new byte[MAX_MODULEID];
	
	//event listen stacks
	private ArrayList<ListenerEntry> mSearchListenStack = new ArrayList<ListenerEntry>();
	/**
	 * One list per module. Registration order is also callback order; each list holds
	 * ListenerEntry pairs and is read only by the matching dispatch branch.
	 */
	private ArrayList<ListenerEntry> mPlayListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mTunerListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mTableListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mEpgListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mSystemListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mBookListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mTimeListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mDmxListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mCAListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mCIListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mPvrListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mMisadvertListenStack = new ArrayList<ListenerEntry>();
	private ArrayList<ListenerEntry> mTr069ListenStack = new ArrayList<ListenerEntry>();

	public static final int STB_CMD_INVALID = -1;
	public static final int STB_CMD_SET_SEQ = 0;
	public static final int STB_CMD_GET_SEQ = 1;
	public static final int STB_CMD_ERASE_SEQ = 2;
	public static final int STB_CMD_SET_MAC = 3;
	public static final int STB_CMD_GET_MAC = 4;
	public static final int STB_CMD_ERASE_MAC = 5;

	/**
	 * Interface definition of a callback to be invoked when a system
	 * message is received from the native code.
	 */
	public interface OnSystemNotifyListener {
		/**
		 * Called when a system message arrives.
		 * 
		 * @param msg
		 *            the system message.
		 * 
		 */
		void onMsgNotify(Message msg);
	}
	
	/**
	 * Interface definition of a callback to be invoked when a time update
	 * is received from the native code.
	 */
	public interface OnTimeNotifyListener {
		/**
		 * Called when a new UTC time is notified.
		 * 
		 * @param utcSec
		 *            the new UTC time.
		 * 
		 */
		void onTimeNotify(long utcSec);
	}

	/**
	 * Receives TR069 events. what is the full native what code, arg is arg1, mlength is arg2, and
	 * info is either null or a Parcel positioned past its length prefix. That Parcel is recycled
	 * after the callback returns, so the listener has to read it before returning.
	 */
	public interface OnTr069NotifyListener {
		void onMsgNotify(int what, int arg, int mlength,Object info);
	}

	static {
		// Runs once, when the class loads, so the library and its global init are in place before
		// the constructor calls native_stb_setup.
		System.loadLibrary("stb_jni");
		native_stb_init(0);
	}

	/**
	 * Pairs a listener with the object that registered it. Both fields are compared by identity,
	 * which is how duplicates are detected and how removal works per owner rather than per
	 * listener.
	 */
	class ListenerEntry {
		private Object mOwner = null;
		private Object mListener = null;

		public ListenerEntry() {
		}

		public ListenerEntry(Object owner, Object listener) {
			mOwner = owner;
			mListener = listener;
		}
	}

	/**
	 * Gives native code a WeakReference rather than a strong one. The post...FromNative methods
	 * reach the instance through it and drop the event once the instance has been collected.
	 */
	private StbContext(Context context) {
		// Native setup requires a weak reference to our object.
		mContext = context;
		native_stb_setup(new WeakReference<StbContext>(this));
	}

	/**
	 * The first call creates the instance; later calls return the same one and replace the context
	 * only if the argument is non-null. So getInstance(null) after creation keeps the earlier
	 * context, and a null first call leaves mContext null until a later call supplies one.
	 */
	public static StbContext getInstance(Context context) {
		if (mStbContext == null) {
			mStbContext = new StbContext(context);
			Log.i(TAG, "### New :" + mStbContext + " --->by:" + context);
		} else {
			if (context != null)
				mStbContext.mContext = context;
		}

		return mStbContext;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Returns a pooled Parcel that already carries the interface token, so callers only append
	 * their own arguments; whoever takes it is responsible for recycling it.
	 */
	public static Parcel newRequest() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken("android.media.IStbMedia");
		return parcel;
	}

	/**
	 * Passing a null listener instead removes every search entry registered by this owner, as
	 * doSetListener handles null as removal.
	 */
	public void setOnChannelSearchListener(Object owner,
			ChannelSearch.OnSearchMsgListener listener) {
		doSetListener("setOnChannelSearchListener",
				mSearchListenStack, owner, listener,
				CHANNELSEARCH_MODULEID);
	}

	/**
	 * Register a callback to be invoked when a event is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnLivePlayListener(Object owner, LivePlayer.OnPlayListener listener) {
		doSetListener("setOnLivePlayListener",
				mPlayListenStack, owner, listener, LIVE_PLAY_MODULEID);
	}

	/**
	 * Registers with this as the owner, so a later call with a null listener clears every tuner
	 * listener, not just the caller's.
	 */
	public void setTunerListener(TunerManager.OnTunerListener listener) {
		doSetListener("setTunerListener",
				mTunerListenStack, this, listener, TUNER_STATE_MODULEID);
	}

	public void setOnTableUpdateListener(Object owner,
			TableControl.OnTableUpdateListener listener) {
		doSetListener("setOnTableUpdateListener",
				mTableListenStack, owner, listener,
				TABLECONTROL_MODULEID_SI);
	}

	/**
	 * Register a callback to be invoked when a eit table state change is
	 * received from the native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */

	public void setOnEpgListener(Object owner, TableControl.OnEpgListener listener) {
		doSetListener("setOnEpgListener",
				mEpgListenStack, owner, listener, TABLECONTROL_MODULEID_EPG);
	}

	/**
	 * Register a callback to be invoked when a system state change is received
	 * from the native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnSystemNotifyListener(OnSystemNotifyListener listener) {
		// Owner is this, so a null listener clears the whole system list.
		doSetListener("setOnSystemNotifyListener",
				mSystemListenStack, this, listener,
				STBCONTEXT_MODULEID_SYSTEM);
	}

	/**
	 * Register a callback to be invoked when a book change is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnBookEventListener(Object owner, BookControl.OnEventListener listener) {
		doSetListener("setOnBookEventListener",
				mBookListenStack, owner, listener, BOOKCONTROL_MODULEID);
	}

	/**
	 * Register a callback to be invoked when a pvr message is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnPvrNotifyListener(Object owner,
			PvrControl.OnPvrNotifyListner listener) {
		doSetListener("setOnPvrNotifyListener", mPvrListenStack,
				owner, listener, PVRCONTROL_MODULEID);
	}

	/**
	 * Register a callback to be invoked when a time update is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnTimeNotifyListener(OnTimeNotifyListener listener) {
		// Owner is this, so a null listener clears the whole time list.
		doSetListener("setOnTimeNotifyListener", mTimeListenStack,
				this, listener, TIMECONTROL_MODULEID);
	}

	/**
	 * Register a callback to be invoked when demux channel data is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnDmxNotifyListener(Object owner, DmxControl.OnDmxListener listener) {
		// Goes through doSetDmxListener so the list is guarded by the CmdData.class lock that
		// postDmxNotifyFromNative also holds.
		doSetDmxListener("setOnDmxNotifyListener", mDmxListenStack,
				owner, listener, DMXCONTROL_MODULEID);
	}

	/**
	 * Register a callback to be invoked when a CA message is received from the
	 * native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnCAMessageListener(Object owner,
			ICAMessageListener listener) {
		// Uses doSetCAListener, whose ListenerEntry.class lock is the one postCaNotifyFromNative
		// takes while walking this list.
		doSetCAListener("setOnCAMessageListener",
				mCAListenStack, owner, listener, STBCONTEXT_MODULEID_CA);
	}

	/**
	 * Register a callback to be invoked when a CI message is received for the
	 * related CI slot.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnCIMsgListener(Object owner, CIManager.OnCISendMsgListener listener) {
		doSetListener("setOnCIMsgListener", mCIListenStack,
				owner, listener, CI_MSG_STATE_MODULEID);
	}

	/**
	 * Register a callback to be invoked when a misadvert change is received
	 * from the native code.
	 * 
	 * @param listener
	 *            the callback that will be run
	 */
	public void setOnMisadvertEventListener(Object owner,
			MisadvertControl.OnEventListener listener) {
		doSetListener("setOnMisadvertEventListener",
				mMisadvertListenStack, owner, listener,
				STBCONTEXT_MODULEID_MISADVERT);
	}

	/**
	 * Owner is this, so a null listener clears every TR069 listener at once.
	 */
	public void setOnTr069NotifyListener(OnTr069NotifyListener listener){
		Log.d(TAG,"--------setOnTr069NotifyListener");
		doSetListener("OnTr069NotifyListener", mTr069ListenStack,
				this, listener, STBCONTEXT_MODULEID_TR069);	
	}

	/**
	 * Adds or removes entries and keeps the native hook in step with the list. A non-null listener
	 * is appended unless the same owner/listener pair already exists; a null listener removes
	 * every entry belonging to owner. For example, with owners A and B on module 5, removing A
	 * leaves one entry and makes no native call, and then removing B empties the list and calls
	 * native_stb_setNotify(5, 0). A null owner, a null list or moduleId >= 17 only logs and
	 * changes nothing.
	 */
	private void doSetListener(String listenerName,
			ArrayList<ListenerEntry> stackList, Object owner, Object listener, int moduleId) {
		int i = 0;

		if (null == owner) {
			Log.e(TAG, listenerName + ">>>Bad owner");
			return;
		}

		if (null == stackList) {
			Log.e(TAG, listenerName + ">>>Bad param for stack list  ");
			return;
		}

		if(moduleId >= MAX_MODULEID){
			Log.e(TAG, listenerName + ">>>Bad param for moduleId =" + moduleId);	
			return;
		}

		// Reset first so the native call at the end fires only when this call itself crossed the
		// empty/non-empty boundary; each early return leaves it at 0.
		mbListenerArray[moduleId] = 0;

		// Same monitor as postEventFromNative, so another thread can't change these lists while
		// dispatchNativeEvent walks them.
		synchronized (StbContext.class) {
			int num = stackList.size();
			if (null != listener) {
				for (i = 0; i < num; i++) {
					ListenerEntry sEntry = stackList.get(i);
					if (sEntry.mOwner == owner && sEntry.mListener == listener) {
						Log.w(TAG, listenerName + ">>>already exit:" + owner
								+ " listner:" + listener);
						return;
					}
				}

				ListenerEntry sEntry = new ListenerEntry(owner, listener);
				stackList.add(sEntry);
				
				if (DEBUG) Log.d(TAG, listenerName + ">>>add client :" + owner
						+ " count=" + stackList.size());

				// Only the step from empty to one entry turns native notification on; adding a
				// second listener makes no native call.
				if (moduleId > 0 && stackList.size() == 1) {
					if (DEBUG) Log.d(TAG, listenerName + ">>> to set hook to service");
					mbListenerArray[moduleId] = 1;
				}
			} else {
				if (num > 0) {
					// Walks backward so that remove(i) only shifts entries that have already been
					// checked.
					for (i = num - 1; i >= 0; i--) {
						ListenerEntry sEntry = stackList.get(i);
						if (sEntry.mOwner == owner) {
							if (DEBUG) Log.d(TAG, listenerName + ">>>remove listener for owner:" + owner + " i=" + i);
							stackList.remove(i);
						}
					}

					if (DEBUG) Log.d(TAG, listenerName + ">>>do remove:" + stackList.size() + " -->" + num);

					// Native notification is turned off only when the removals leave the list
					// empty.
					if (moduleId > 0 && stackList.size() < 1) {
						if (DEBUG) Log.d(TAG, listenerName + ">>> to cancel hook to service");
						mbListenerArray[moduleId] = -1;
					}
				} else {
					Log.e(TAG, listenerName + ">>>>No client in stack for :" + owner);
				}
			}
		}
		
		//To set listen flag to service, if flags changed
		if (mbListenerArray[moduleId] == 1) {
			// Called after the lock is released; 1 enables and 0 disables native delivery for this
			// module.
			native_stb_setNotify(moduleId, 1);
		} else if (mbListenerArray[moduleId] == -1) {
			native_stb_setNotify(moduleId, 0);
		}
	}

	/**
	 * Same add, remove and native-hook logic as doSetListener. The only difference is the
	 * ListenerEntry.class lock, which is the monitor postCaNotifyFromNative holds while walking
	 * the CA list.
	 */
	private void doSetCAListener(String listenerName, ArrayList<ListenerEntry> stackList, Object owner, Object listener, int moduleId) {
		int i = 0;

		if (null == owner) {
			Log.e(TAG, listenerName + ">>>Bad owner");
			return;
		}

		if (null == stackList) {
			Log.e(TAG, listenerName + ">>>Bad param for stack list  ");
			return;
		}

		if(moduleId >= MAX_MODULEID){
			Log.e(TAG, listenerName + ">>>Bad param for moduleId =" + moduleId);	
			return;
		}

		mbListenerArray[moduleId] = 0;

		synchronized (ListenerEntry.class) {
			int num = stackList.size();
			if (null != listener) {
				for (i = 0; i < num; i++) {
					ListenerEntry sEntry = stackList.get(i);
					if (sEntry.mOwner == owner && sEntry.mListener == listener) {
						Log.w(TAG, listenerName + ">>>already exit:" + owner
								+ " listner:" + listener);
						return;
					}
				}

				ListenerEntry sEntry = new ListenerEntry(owner, listener);
				stackList.add(sEntry);
				
				if (DEBUG) Log.d(TAG, listenerName + ">>>add client :" + owner
						+ " count=" + stackList.size());

				if (moduleId > 0 && stackList.size() == 1) {
					if (DEBUG) Log.d(TAG, listenerName + ">>> to set hook to service");
					mbListenerArray[moduleId] = 1;
				}
			} else {
				if (num > 0) {
					for (i = num - 1; i >= 0; i--) {
						ListenerEntry sEntry = stackList.get(i);
						if (sEntry.mOwner == owner) {
							if (DEBUG) Log.d(TAG, listenerName + ">>>remove listener for owner:" + owner + " i=" + i);
							stackList.remove(i);
						}
					}

					if (DEBUG) Log.d(TAG, listenerName + ">>>do remove:" + stackList.size() + " -->" + num);

					if (moduleId > 0 && stackList.size() < 1) {
						if (DEBUG) Log.d(TAG, listenerName + ">>> to cancel hook to service");
						mbListenerArray[moduleId] = -1;
					}
				} else {
					Log.e(TAG, listenerName + ">>>>No client in stack for :" + owner);
				}
			}
		}
		
		//To set listen flag to service, if flags changed
		if (mbListenerArray[moduleId] == 1) {
			native_stb_setNotify(moduleId, 1);
		} else if (mbListenerArray[moduleId] == -1) {
			native_stb_setNotify(moduleId, 0);
		}
	}

	/**
	 * Same as doSetListener except that it locks CmdData.class, the monitor
	 * postDmxNotifyFromNative uses for the demux list.
	 */
	private void doSetDmxListener(String listenerName, ArrayList<ListenerEntry> stackList, Object owner, Object listener, int moduleId) {
		int i = 0;

		if (null == owner) {
			Log.e(TAG, listenerName + ">>>Bad owner");
			return;
		}

		if (null == stackList) {
			Log.e(TAG, listenerName + ">>>Bad param for stack list  ");
			return;
		}

		if(moduleId >= MAX_MODULEID){
			Log.e(TAG, listenerName + ">>>Bad param for moduleId =" + moduleId);	
			return;
		}

		mbListenerArray[moduleId] = 0;

		synchronized (CmdData.class) {
			int num = stackList.size();
			if (null != listener) {
				for (i = 0; i < num; i++) {
					ListenerEntry sEntry = stackList.get(i);
					if (sEntry.mOwner == owner && sEntry.mListener == listener) {
						Log.w(TAG, listenerName + ">>>already exit:" + owner
								+ " listner:" + listener);
						return;
					}
				}

				ListenerEntry sEntry = new ListenerEntry(owner, listener);
				stackList.add(sEntry);
				
				if (DEBUG) Log.d(TAG, listenerName + ">>>add client :" + owner
						+ " count=" + stackList.size());

				if (moduleId > 0 && stackList.size() == 1) {
					if (DEBUG) Log.d(TAG, listenerName + ">>> to set hook to service");
					mbListenerArray[moduleId] = 1;
				}
			} else {
				if (num > 0) {
					for (i = num - 1; i >= 0; i--) {
						ListenerEntry sEntry = stackList.get(i);
						if (sEntry.mOwner == owner) {
							if (DEBUG) Log.d(TAG, listenerName + ">>>remove listener for owner:" + owner + " i=" + i);
							stackList.remove(i);
						}
					}

					if (DEBUG) Log.d(TAG, listenerName + ">>>do remove:" + stackList.size() + " -->" + num);

					if (moduleId > 0 && stackList.size() < 1) {
						if (DEBUG) Log.d(TAG, listenerName + ">>> to cancel hook to service");
						mbListenerArray[moduleId] = -1;
					}
				} else {
					Log.e(TAG, listenerName + ">>>>No client in stack for :" + owner);
				}
			}
		}
		
		//To set listen flag to service, if flags changed
		if (mbListenerArray[moduleId] == 1) {
			native_stb_setNotify(moduleId, 1);
		} else if (mbListenerArray[moduleId] == -1) {
			native_stb_setNotify(moduleId, 0);
		}
	}

	/**
	 * Native entry point for every category except CA messages and demux data. dvbmedia_ref is
	 * cast to WeakReference and dereferenced, and obj is cast to byte[] before dispatch, so it has
	 * to be a byte array or null.
	 */
	private static void postEventFromNative(Object dvbmedia_ref, int what,
			int arg1, int arg2, Object obj) {
		StbContext mNative = (StbContext) ((WeakReference) dvbmedia_ref).get();
		if (mNative == null) {
			Log.e(TAG, "### Bad callback obj, so not process post event ");
			return;
		}

		if (DEBUG) {
			Log.d(TAG, "Native post event:what=" + what + " arg1=" + arg1
					+ " arg2=" + arg2);
		}

		synchronized (StbContext.class) {
			// Dispatch runs under StbContext.class, the lock doSetListener takes, so every
			// listener callback for these modules runs while that lock is held.
			mNative.dispatchNativeEvent(what, arg1, arg2, (byte[]) obj);
		}
	}

	/**
	 * Native entry for CA messages. It builds one Message holding what, arg1, arg2 and the
	 * payload, attaching the bytes only when arg2 > 0 and obj is non-null, and hands that same
	 * Message to each CA listener in order.
	 */
	private static void postCaNotifyFromNative(Object dvbmedia_ref, int what,
			int arg1, int arg2, Object obj) {
		StbContext mNative = (StbContext) ((WeakReference) dvbmedia_ref).get();
		if (mNative == null) {
			Log.e(TAG, "### Bad callback obj, so not process post CA msg ");
			return;
		}

		if (DEBUG) {
			Log.d(TAG, "Native post CA msg:what=" + what + " arg1=" + arg1
					+ " arg2=" + arg2);
		}

		synchronized (ListenerEntry.class) {
			int num = mNative.mCAListenStack.size();
			// With no CA listener the message is logged and dropped before any Message is
			// obtained.
			if (num <= 0) {
				Log.e(TAG, "CA Message NO client, Type:" + arg1 + " DataSize:" + arg2);
				return;
			}

			byte[] notifyData = null;
			if (arg2 > 0 && obj != null) {
				notifyData = (byte[])obj;
			}

			Message msg = Message.obtain(null, what, arg1, arg2, notifyData);

			if (DEBUG) {
				Log.d(TAG, "Dispatch CA msg:" + msg);
			}

			for (int i = 0; i < num; i++) {
				ListenerEntry sEntry = mNative.mCAListenStack.get(i);
				ICAMessageListener listener = (ICAMessageListener) sEntry.mListener;
				listener.OnCAMessageListener(msg);
			}
		}
	}

	/**
	 * Native entry for demux channel data. It forwards dmxId, channelId, dataSize and the payload
	 * to every demux listener, passing null as the payload when dataSize <= 0 or obj is null, all
	 * under the CmdData.class lock.
	 */
	private static void postDmxNotifyFromNative(Object dvbmedia_ref,
			int dmxId, int channelId, int dataSize, Object obj) {
		StbContext mNative = (StbContext) ((WeakReference) dvbmedia_ref).get();
		if (mNative == null) {
			Log.e(TAG, "### Bad callback obj, so not process dmx data ");
			return;
		}

		if (DEBUG) {
			Log.d(TAG, "Native post dmx:what=" + dmxId + " arg1=" + channelId
					+ " dataSize=" + dataSize);
		}

		byte[] notifyData = null;
		if (dataSize > 0 && obj != null) {
			notifyData = (byte[])obj;
		} 


		synchronized (CmdData.class) {
			int num = mNative.mDmxListenStack.size();
			if (num > 0) {
				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mNative.mDmxListenStack.get(i);
					DmxControl.OnDmxListener listener = (DmxControl.OnDmxListener) sEntry.mListener;
					listener.onChannelDataNotify(dmxId, channelId, dataSize, notifyData);
				}
			} else {
				Log.e(TAG, "### Not exist dmx client, so not process msg");
			}
		}
	}

	/**
	 * Routes one native event by the category in the high 16 bits of what. Each branch reads its
	 * list size once, logs and drops the event when the list is empty, and otherwise calls every
	 * listener in order. Branches that reject a bad payload use return, which ends the whole
	 * method rather than just the case.
	 */
	@SuppressWarnings("unchecked")
	private void dispatchNativeEvent(int what, int arg1, int arg2, byte[] data) {
		if (DEBUG) {
			Log.d(TAG, "dispatchNativeEvent:" + what + " - " + arg1 + " - "
					+ arg2 + "#: " + data);
		}

		// Used by the payload branches, each of which copies data into a freshly obtained Parcel
		// and builds its result object from that Parcel.
		Parcel mResultData = null;
		int num = 0;
		
		// Keeps the category half; for example what = 0x00050003 becomes 0x00050000, the
		// play-event branch. Only the system and TR069 branches forward what itself to listeners.
		switch (what & 0xFFFF0000) {
		case STB_SYSTEM_NOTIFY_MSG: { // system
			num = mSystemListenStack.size();
			if (num > 0) {
				// A single Message instance goes to every system listener, so anything one
				// listener changes on it is seen by the next.
				Message msg = Message.obtain(null, what, arg1, arg2, data);

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mSystemListenStack.get(i);
					OnSystemNotifyListener listener = (OnSystemNotifyListener) sEntry.mListener;
					listener.onMsgNotify(msg);
				}
			}
			else {
				Log.e(TAG, "No System msg client, so lost msg:" + what + " arg1="
						+ arg1 + " arg2=" + arg2);
			}

			// Checked after the listeners have run. A server-died error clears the singleton, so
			// the next getInstance creates a new instance and repeats native setup.
			if (STB_SYSTEM_MSG_ERROR == arg1 && STB_ERROR_SERVER_DIED == arg2) {
				Log.w(TAG, "STB_SYSTEM_MSG_ERROR>>>STB_ERROR_SERVER_DIED>>");
				mStbContext = null;
			}
		}
		break;
		case STB_CHANNELSEARCH_MSG: { // search result
			num = mSearchListenStack.size();
			if (num > 0) {
				// A missing or empty payload ends dispatchNativeEvent here, and no listener hears
				// of the event.
				if (data == null || arg2 <= 0) {
					Log.e(TAG, "ChannelSearch no callback data:" + arg2);
					return;
				} else {
					if (DEBUG) {
						Log.d(TAG, "handle data:" + data.length);
					}
					
					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					// writeByteArray stores an int length followed by the first arg2 bytes of
					// data, and moving to position 4 skips that length. For example, arg2 = 20
					// gives 4 length bytes followed by 20 data bytes starting at position 4, which
					// is where the parser begins.
					mResultData.writeByteArray(data, 0, arg2);	
					mResultData.setDataPosition(4);

					// Parsed once, and the same SearchResult object is passed to each listener.
					ChannelSearch.SearchResult mResult = new ChannelSearch.SearchResult(mResultData);
					if (DEBUG) {
						Log.d(TAG, "---> Notify search result:" + mResult);
					}

					for (int i = 0; i < num; i++) {
						ListenerEntry sEntry = mSearchListenStack.get(i);
						ChannelSearch.OnSearchMsgListener listener = (ChannelSearch.OnSearchMsgListener) sEntry.mListener;
						listener.onSearchResult(mResult);
					}
					
					mResultData.recycle();
				}
			}
			else {
				Log.e(TAG, "No ChannelSearch client, so lost msg:" + what);
			}
		}
		break;
		case STB_PLAYEVT_MSG: { // play state
			num = mPlayListenStack.size();

			// arg1 packs a player id in bits 16-23 and an event id in bits 0-15. For example, arg1
			// = 0x00020011 gives playerId 2 and evtId 17, an audio event. A playerId of 0 sends
			// the event to every play listener.
			int playerId = ((arg1 & 0xff0000) >> 16) & 0xff;
			int evtId = arg1 & 0xffff;

			if (num > 0) {
				// Without status data the events are still delivered, with a null status object.
				if (data == null || arg2 <= 0) {
					// no status data: notify the events without status
					for (int i = 0; i < num; i++) {
						ListenerEntry sEntry = mPlayListenStack.get(i);
						LivePlayer mObjPlayer = null;
						if (sEntry.mOwner instanceof LivePlayer) {
							mObjPlayer = (LivePlayer) sEntry.mOwner;
						}

						// An event aimed at a player (playerId > 0) needs an owner that is a
						// LivePlayer; entries with any other owner are skipped.
						if (mObjPlayer == null && playerId > 0) {
							Log.w(TAG, "Player=" + playerId + " evt=" + evtId
									+ " can find owner player, so lost");
							continue;
						}

						int objPlayerId = (mObjPlayer != null) ? mObjPlayer.getDecoderId() : 0;
						// Skips listeners whose player reports a different decoder id, so only the
						// matching player receives a targeted event.
						if (playerId > 0 && objPlayerId != playerId) {
							if (DEBUG) {
								Log.d(TAG, "Player=" + playerId + " evt="
										+ evtId + " find obj playe="
										+ objPlayerId
										+ " is not owner, so lost");
							}
							continue;
						}

						Log.d(TAG, "### STB_PLAYEVT_MSG Notify player="
								+ playerId + " evtId=" + evtId);

						LivePlayer.OnPlayListener listener = (LivePlayer.OnPlayListener) sEntry.mListener;
						// Event ids 0-14 are video events, 16-26 are audio events, and 65280 and
						// 65281 go to onMediaPlayerMsg; 15 and any other value are only logged.
						if (evtId >= 0 && evtId <= 14) {
							listener.onLivePlayVideoEvt(evtId, null);
						} else if (evtId >= 16 && evtId <= 26) {
							listener.onLivePlayAudioEvt(evtId, null);
						} else if(evtId == 65281 || evtId == 65280){
						    listener.onMediaPlayerMsg(3145730, evtId, 0);
						} else {
							Log.e(TAG, "Unknown player=" + playerId
									+ " evt:" + evtId);
						}
					}
				}
				else {
					// With status data, one Parcel is built for all listeners and recycled after
					// the loop.
					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					mResultData.writeByteArray(data, 0, arg2);
					mResultData.setDataPosition(4);
				
					for (int i = 0; i < num; i++) {
						ListenerEntry sEntry = mPlayListenStack.get(i);
						LivePlayer mObjPlayer = null;
						if (sEntry.mOwner instanceof LivePlayer) {
							mObjPlayer = (LivePlayer) sEntry.mOwner;
						}

						if (mObjPlayer == null && playerId > 0) {
							Log.w(TAG, "Player=" + playerId + " evt=" + evtId
									+ " can find owner player, so lost");
							continue;
						}

						int objPlayerId = (mObjPlayer != null) ? mObjPlayer.getDecoderId() : 0;
						if (playerId > 0 && objPlayerId != playerId) {
							if (DEBUG) {
								Log.d(TAG, "Player=" + playerId + " evt="
										+ evtId + " find obj playe="
										+ objPlayerId
										+ " is not owner, so lost");
							}
							continue;
						}

						Log.d(TAG, "### STB_PLAYEVT_MSG Notify player="
								+ playerId + " evtId=" + evtId);

						LivePlayer.OnPlayListener listener = (LivePlayer.OnPlayListener) sEntry.mListener;
						// Rewound for each listener because building a status object reads forward
						// from the cursor; without this, the second listener would parse from
						// wherever the first stopped.
						mResultData.setDataPosition(4);
						if (evtId >= 0 && evtId <= 14) {
							LivePlayer.VideoPlayingStatus vidStatus = new LivePlayer.VideoPlayingStatus(
									mResultData);
							listener.onLivePlayVideoEvt(evtId, vidStatus);
						} else if (evtId >= 16 && evtId <= 26) {
							LivePlayer.AudioPlayingStatus audStatus = new LivePlayer.AudioPlayingStatus(
									mResultData);
							listener.onLivePlayAudioEvt(evtId, audStatus);
						} else if(evtId == 65281 || evtId == 65280){
						    listener.onMediaPlayerMsg(3145730, evtId, 0);
						} else {
							Log.e(TAG, "Unknown player=" + playerId
									+ " evt:" + evtId);
						}

					}

					mResultData.recycle();
				}
			} else {
				Log.e(TAG, "No Player listener, so lost STB_PLAYEVT_MSG msg: player="
						+ playerId + " evtId =" + evtId);
			}
		}
		break;
		case STB_TUNER_STATE_MSG: { // tunner
			num = mTunerListenStack.size();
			if (num > 0) {
				// arg2 packs the state in its low 16 bits and the type in its high 16 bits. For
				// example, arg2 = 0x00030001 gives state 1 and type 3; arg1 is passed through
				// unchanged.
				int state = arg2 & 0xFFFF;
				int type = (arg2 & 0xFFFF0000) >> 16;

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mTunerListenStack.get(i);
					TunerManager.OnTunerListener listener = (TunerManager.OnTunerListener) sEntry.mListener;
					listener.onTunerStateChange(arg1, state, type);
				}
			} else {
				Log.e(TAG, "No Tuner client, so lost msg:" + what);
			}
		}
		break;

		case STB_TABLECONTROL_MSG: { // si data
			num = mTableListenStack.size();
			if (num > 0) {
				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mTableListenStack.get(i);
					TableControl.OnTableUpdateListener listener = (TableControl.OnTableUpdateListener) sEntry.mListener;
					
					// A payload longer than one byte goes to onTableDataNotify as the raw array;
					// null or a 0- or 1-byte array falls back to onTableUpdate. The test uses
					// data.length, not arg2.
					if(data != null && data.length > 1){
						listener.onTableDataNotify(arg1, arg2, data);
					}else{
						listener.onTableUpdate(arg1, arg2);
					}

				}
			} else {
				Log.e(TAG, "No Table client, so lost msg:" + what);
			}
		}
		break;
		case STB_EITCONTROL_MSG: { // eit data
			num = mEpgListenStack.size();
			if (num > 0) {
				// Same packing as the tuner state: the channel id is in the low 16 bits of arg2
				// and the table id in the high 16; arg1 passes through.
				int chid = arg2 & 0xFFFF;
				int tableId = (arg2 & 0xFFFF0000) >> 16;

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mEpgListenStack.get(i);
					TableControl.OnEpgListener listener = (TableControl.OnEpgListener) sEntry.mListener;
					listener.onEpgUpdate(arg1, chid, tableId);
				}
			} else {
				Log.e(TAG, "No Eit client, so lost msg:" + what);
			}
		}
		break;
		case STB_BOOK_MSG: { // book data
			num = mBookListenStack.size();
			if (num > 0) {
				// As in the search branch, a missing payload returns from the whole method.
				if (data == null || arg2 <= 0) {
					Log.e(TAG, "Bad book event msg:" + what);
					return;
				}
				else {
					if (DEBUG) {
						Log.d(TAG, "handle play evt:" + arg1 + " data:" + data.length);
					}

					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					mResultData.writeByteArray(data, 0, arg2);	
					mResultData.setDataPosition(4);
					
					// Same parcel layout as the search branch; one BookEvent is shared by every
					// listener.
					BookEvent event = new BookEvent(mResultData);
					if (DEBUG) {
						Log.d(TAG, "---> Notify book event:" + event);
					}

					for (int i = 0; i < num; i++) {
						ListenerEntry sEntry = mBookListenStack.get(i);
						BookControl.OnEventListener listener = (BookControl.OnEventListener) sEntry.mListener;
						listener.onEventNotify(event);			
					}
					
					mResultData.recycle();
				}
			} else {
				Log.e(TAG, "No Book event  listener, so lost msg:" + what);
			}
		}
		break;
		case STB_NOTIFY_TIME_MSG: { // time update
			num = mTimeListenStack.size();
			if (num > 0) {
				// Rebuilds a 64-bit seconds value, with arg2 supplying the bits from 31 upward and
				// arg1 the bits below. For example, arg2 = 1 and arg1 = 5 give (1 << 31) | 5 =
				// 2147483653, and with arg2 = 0 the result is simply arg1.
				long utcSec = (long) arg2;
				utcSec = (utcSec << 31) | (long) arg1;
				Log.d(TAG, "Notify new utc:" + arg1 + " + " + arg2 + " =" + utcSec);

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mTimeListenStack.get(i);
					OnTimeNotifyListener listener = (OnTimeNotifyListener) sEntry.mListener;
					listener.onTimeNotify(utcSec);			
				}
			}
			else {
				Log.e(TAG, "No time event  listener, so lost msg:" + what);
			}
		}
		break;
		case STB_PVR_MSG: { // pvr msg
			num = mPvrListenStack.size();
			if (num > 0) { 
				// At least 12 bytes are needed for the three 32-bit words read below; a smaller
				// arg2, or no data, returns from the whole method.
				if (arg2 < 12 || data == null) {
					Log.e(TAG, "Pvr no Bad data: Type:" + arg1 + " DataSize:" + arg2);
					return;
				}

				if (DEBUG) {
					Log.d(TAG, "Dispatch PVR msg:" + arg1 + ":" + arg2);
				}

				int msgId = arg1;

				int d1 = (int)data[0];
				int d2 = (int)data[1];
				int d3 = (int)data[2];
				int d4 = (int)data[3];
				
				Log.d(TAG, "Dispatch PVR msg Data:" + d1 + ":" + d2 + ":" + d3
						+ ":" + d4);

				// Assembles bytes 0-3 in little-endian order, with the masks stripping the sign
				// extension added by the byte-to-int cast. For example, bytes 0x10, 0x27, 0x00,
				// 0x00 give 0x2710 = 10000.
				int param1 = (d1 & 0xff)
						| ((d2 << 8) & 0xff00) | ((d3 << 16) & 0xff0000)
						| ((d4 << 24) & 0xff000000);

				// Bytes 4-7 and then 8-11 become param2 and param3 in the same way.
				d1 = (int)data[4];
				d2 = (int)data[5];
				d3 = (int)data[6];
				d4 = (int)data[7];
				
				int param2 = (d1 & 0xff)
						| ((d2 << 8) & 0xff00) | ((d3 << 16) & 0xff0000)
						| ((d4 << 24) & 0xff000000);

				d1 = (int)data[8];
				d2 = (int)data[9];
				d3 = (int)data[10];
				d4 = (int)data[11];
				
				int param3 = (d1 & 0xff)
						| ((d2 << 8) & 0xff00) | ((d3 << 16) & 0xff0000)
						| ((d4 << 24) & 0xff000000);

				Log.d(TAG, "Dispatch PVR msg:" + msgId + "-" + param1 + "-"
						+ param2 + "-" + param3);

				// arg1 is forwarded as msgId together with the three decoded words; the raw
				// payload itself is not passed on.
				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mPvrListenStack.get(i);
					PvrControl.OnPvrNotifyListner listener = (PvrControl.OnPvrNotifyListner) sEntry.mListener;
					listener.onMsgNotify(msgId, param1, param2, param3);			
				}
			}
			else {
				Log.e(TAG, "Pvr no Message client: Type:" + arg1 + " DataSize:" + arg2);
			}
		}
		break;
		case STB_CI_MSG: {
			num = mCIListenStack.size();
			if (num > 0) {
				// Unlike the other payload branches, a missing payload doesn't stop dispatch here:
				// listeners still get arg1, with a null CApdu.
				CIManager.CApdu mResult = null;
				if (data != null && arg2 > 0) {
					Log.d(TAG, "CI notify data:" + data.length + " === " + arg2);
					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					mResultData.writeByteArray(data, 0, arg2);	
					mResultData.setDataPosition(4);
					
					mResult = new CIManager.CApdu(mResultData);
				}

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mCIListenStack.get(i);
					CIManager.OnCISendMsgListener listener = (CIManager.OnCISendMsgListener) sEntry.mListener;
					listener.onSendMsgResult(arg1, mResult);
				}
			} else {
				Log.e(TAG, "No CI msg , so lost msg:");
			}
		}
		break;
		case STB_MISADVERT_MSG: { // misadvert
			num = mMisadvertListenStack.size();
			if (num > 0) {
				if (data == null || arg2 <= 0) {
					Log.e(TAG, "MisadvertControl no callback data:" + arg2);
					return;
				} else {
					if (DEBUG) {
						Log.d(TAG, "handle data:" + data.length);
					}

					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					mResultData.writeByteArray(data, 0, arg2);	
					mResultData.setDataPosition(4);
					// Same parcel layout as the search branch; one AdvertNotifyInfo is shared by
					// all listeners.
					MisadvertControl.AdvertNotifyInfo mResult = new MisadvertControl.AdvertNotifyInfo(mResultData);
					if (DEBUG) {
						Log.d(TAG, "---> Notify mis result:" + mResult);
					}

					for (int i = 0; i < num; i++) {
						ListenerEntry sEntry = mMisadvertListenStack.get(i);
						MisadvertControl.OnEventListener listener = (MisadvertControl.OnEventListener) sEntry.mListener;
						listener.onMisEventNotify(mResult);			
					}

					mResultData.recycle();
				}
			} else {
				Log.e(TAG,"No MisadvertControl client, so lost msg:" + what);
			}
		}
		break;
		case STB_TR069_MSG:
			num = mTr069ListenStack.size();
			Log.d(TAG, "STB_TR069_MSG,  what:" + what + "arg1:" + arg1 + "arg2:" + arg2 + "date:" + data);	
			// This branch forwards the full what, not just its category.
			int msgId = what;		
			if(num > 0) {	
				int param1 = arg1;

				for (int i = 0; i < num; i++) {
					ListenerEntry sEntry = mTr069ListenStack.get(i);
					// Each listener gets its own freshly filled Parcel. The previous one is
					// recycled just before the next is obtained, and the last one after the loop,
					// so each Parcel is valid only during its own callback.
					if (i > 0) {
						mResultData.recycle();
					}
					OnTr069NotifyListener listener = (OnTr069NotifyListener) sEntry.mListener;	
					mResultData = Parcel.obtain();
					mResultData.setDataPosition(0);
					mResultData.writeByteArray(data, 0, arg2);	
					mResultData.setDataPosition(4);
					
					// Parcel.obtain never returns null, so the choice rests on arg2: a positive
					// size sends the Parcel, otherwise null.
					if (arg2 > 0 && mResultData != null) {
						listener.onMsgNotify(msgId, param1, arg2, mResultData);
					}else {
						listener.onMsgNotify(msgId, param1, arg2, null);
					}												
				}
				mResultData.recycle();					
			}	
			break;				
			
		// Unknown categories are only logged.
		default:
			Log.e(TAG, "Not support native msg:" + what);
		}
	}

	/*
	 * JNI functions
	 */
	private static native int native_stb_init(int flag);

	/**
	 * The listener helpers call this with 1 when a module gains its first listener and with 0 when
	 * it loses its last.
	 */
	protected native int native_stb_setNotify(int module_id,
			int enable);

	/**
	 * Receives the WeakReference built in the constructor. The post...FromNative methods expect
	 * their first argument to be that kind of reference, since they cast it to WeakReference and
	 * call get().
	 */
	private native int native_stb_setup(Object mediaplayer_this);

	protected native int native_doSatDev(int devId, int cmd, int arg1,
			int arg2);

	protected native int native_doTunerLock(int tunerId, int type, int freq,
			int baudrate, int fec, int plp);

	protected native float native_doTuner(int tunerId, int cmd);

	protected native int native_invoke(Parcel request, Parcel reply);

	protected native int native_doSubtCtl(Parcel request, Parcel reply);

	protected native int native_doCaptionCtl(Parcel request, Parcel reply);

	protected native int native_doTtxCtl(Parcel request, Parcel reply);

	protected native int native_doCiCtl(Parcel request, Parcel reply);

	protected native int native_doAvConfig(int mediaId, int cmdId, int arg);

	protected native int native_doTableControl(int cmdId, int index, int arg);

	protected native int native_startChannelSearch(Parcel request);

	protected native int native_stopChannelSearch(int id);

	protected native int native_getTunerData(int tunerId, byte[] buf,
			int bufSize);

	protected native int native_doSystem(int cmdId, int arg);

	protected native int native_setPanelDisplay(int cmdId, String disp);

	protected native int native_doDisplay(int cmdId, int arg1, Rect rectArg);

	protected native int native_getChannelData(int chId, byte[] buf,
			int bufSize);

	protected native int native_doPanelDisplay(int cmdId, int arg, int data);

	protected native int native_doPvrCtl(Parcel request, Parcel reply);

	protected native int native_doDmxCtl(Parcel request, Parcel reply);

	protected native int native_doMisadvertControl(int cmdId, int arg,
			int data);

	protected native int native_getMisFlagAdvData(int flagId, int type,
			int index, int cmdId, byte[] buf, int bufSize);

	// use for CA
	public native int native_doCA(int cmdId, int channelId, int streamId,
			int buflen, byte[] data);
	
	/**
	 * Holds a command id, a state and a string, read from a Parcel in that order, so the writer
	 * must use the same order. The class also serves as the lock object for demux listener
	 * registration and dispatch.
	 */
	public static class CmdData {
		public int mCmdId = -1;
		public int mState = -1;
		public String mData = null;

		public CmdData() {
		}

		/**
		 * Reads from the parcel's current position and leaves it past the two ints and the string.
		 */
		public CmdData(Parcel source) {
			if (DEBUG) {
				Log.d(TAG, "Read cmd data from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
			}
			mCmdId = source.readInt();
			mState = source.readInt();
			mData = source.readString();

			if (DEBUG) {
				Log.d(TAG, "Read cmd data:" + this);
			}
		}

		public String toString() {
			return " CmdId=" + mCmdId + " State=" + mState + " Data=" + mData + " }";
		}
	}
}
