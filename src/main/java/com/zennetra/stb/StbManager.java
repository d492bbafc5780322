/*
 * Converts channel data between the database entity and the in-memory channel item, and wraps
 * calls to a remote STB service found through the binder registry. The two static copy methods
 * move the same fields in opposite directions, so a field added to one must be added to the other.
 * Each remote wrapper gets the proxy through getService, which caches it in mStbService. It then
 * makes one remote call, and a missing service or a RemoteException becomes a logged error and a
 * default result. loadStbProperty reads a key=value configuration file and shares no state with
 * the rest.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class StbManager {
	private final static String TAG = "StbManager";

	public static final String STB_SERVICE_NAME = "stb";
		
	public static final int SERVICE_TV = 1;
	public static final int SERVICE_RADIO = 2;
	
	public static String STB_PROPERTY_FILE = "/data/skyworth/data/stb.conf";
		
	private Context mContext = null;
	
	public StbManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Maps the integer service type to a list type. Any value other than SERVICE_TV or
	 * SERVICE_RADIO is logged and treated as TV, so 2 gives RADIO_LIST while 0 or 5 gives TV_LIST.
	 */
	public static BaseDataEntity.ListType convertListType(int serviceType) {
		BaseDataEntity.ListType listType;
		
		if(SERVICE_TV == serviceType) {
			listType = BaseDataEntity.ListType.TV_LIST;
		} else if(SERVICE_RADIO == serviceType) {
			listType = BaseDataEntity.ListType.RADIO_LIST;
		} else {
			Log.e(TAG, "Bad service type:" + serviceType);
			listType = BaseDataEntity.ListType.TV_LIST;
		}	
		
		return listType;
	}
	
	/**
	 * Copies every channel field from the database entity into the item. A null on either side is
	 * logged and leaves the item unchanged.
	 */
	public static void ServiceEntry2Item(ServiceEntity svrEntry, ServiceItem serviceItem) {
		if(serviceItem == null || svrEntry == null) {
			Log.e(TAG, "ServiceEntry2Item>>>Bad params");
			return;
		}
		
		serviceItem.mChanId = svrEntry._ID;
		serviceItem.mTpId = svrEntry.tpid;
		serviceItem.mServiceId = svrEntry.svid;
		serviceItem.mPmtPid = svrEntry.pmt_pid;
		serviceItem.mLogicId = svrEntry.lcn;
		serviceItem.mCaType = svrEntry.ca_type;
		serviceItem.mPcrPid = svrEntry.pcr_pid;
		serviceItem.mVidPid = svrEntry.video_pid;
		
		// Audio arrays are copied element by element up to the shorter length. With 6 PIDs in the
		// entity and room for 4 in the item, only the first 4 are copied. With fewer entity
		// entries, the item's trailing slots keep their earlier values.
		int Count = svrEntry.audio_pid.length;
		int i;
		if(Count > serviceItem.mAudPidArray.length) {
			Count = serviceItem.mAudPidArray.length;
		}
		for(i=0; i<Count; i++) {
			serviceItem.mAudPidArray[i] = svrEntry.audio_pid[i];
		}
		
		Count = svrEntry.audio_lan.length;
		if(Count > serviceItem.mAudLangArray.length) {
			Count = serviceItem.mAudLangArray.length;
		}
		for(i=0; i<Count; i++) {
			serviceItem.mAudLangArray[i] = svrEntry.audio_lan[i];
		}
		
		serviceItem.mFav = svrEntry.fav;
		serviceItem.mMisc = svrEntry.misc;
		serviceItem.mServiceType = svrEntry.svtype;
		serviceItem.mProvider = svrEntry.provider;
		serviceItem.mName = new String(svrEntry.name);
		serviceItem.mVolBase = svrEntry.vol_base;
		serviceItem.mAudioFlag = svrEntry.audio_flags;
		serviceItem.mVolAdd = svrEntry.vol_compensate;
		serviceItem.mAudioIndex = svrEntry.audio_lang_index;
	}
	
	/**
	 * Reverse of ServiceEntry2Item: writes the item's fields into the entity, truncating the audio
	 * arrays in the same way, so keep both methods in step.
	 */
	public static void ServiceItem2Entry(ServiceItem serviceItem, ServiceEntity svrEntry) {
		if(serviceItem == null || svrEntry == null) {
			Log.e(TAG, "ServiceItem2Entry>>>Bad params");
			return;
		}
		
		//ID
		svrEntry._ID = serviceItem.mChanId;
				
		//TP ID
		svrEntry.tpid = serviceItem.mTpId;
		
		//Service ID
		svrEntry.svid = serviceItem.mServiceId;
		
		//PMT PID
		svrEntry.pmt_pid = serviceItem.mPmtPid;
		
		//Logical ID
		svrEntry.lcn = serviceItem.mLogicId;
		
		//CA type
		svrEntry.ca_type = serviceItem.mCaType;
		
		//PCR PID
		svrEntry.pcr_pid = serviceItem.mPcrPid;
		
		//Video PID
		svrEntry.video_pid = serviceItem.mVidPid;
				
		//Audio PID
		int Count = svrEntry.audio_pid.length;
		int i;
		if(Count > serviceItem.mAudPidArray.length) {
			Count = serviceItem.mAudPidArray.length;
		}
		for(i=0; i<Count; i++) {
			svrEntry.audio_pid[i] = serviceItem.mAudPidArray[i];
		}
		
		Count = svrEntry.audio_lan.length;
		if(Count > serviceItem.mAudLangArray.length) {
			Count = serviceItem.mAudLangArray.length;
		}
		for(i=0; i<Count; i++) {
			svrEntry.audio_lan[i] = serviceItem.mAudLangArray[i];
		}
		
		//Fav
		svrEntry.fav = serviceItem.mFav;
		
		//Misc
		svrEntry.misc = serviceItem.mMisc;
		
		//Type
		svrEntry.svtype = serviceItem.mServiceType;
		
		//Provider
		svrEntry.provider = serviceItem.mProvider;

		//Name
		svrEntry.name = new String(serviceItem.mName);
		
		//Volume base
		svrEntry.vol_base = serviceItem.mVolBase;
		
		//Audio flag
		svrEntry.audio_flags = serviceItem.mAudioFlag;
				
		//Volume compensate
		svrEntry.vol_compensate = serviceItem.mVolAdd;
		
		//Audio index
		svrEntry.audio_lang_index = serviceItem.mAudioIndex;
		
		return;
  }
	
	/**
	 * Set lazily by getService and reused by every remote call on this instance.
	 */
	private IStbService mStbService = null;
	
	/**
	 * Returns the remote result, or -1 when the service cannot be found or the call throws
	 * RemoteException. The two failure cases differ only in the log.
	 */
	public int addBookResponder(String clientId, IBookEventResponder bookResponder) {
		int ret = -1;
		IStbService stb = getService();
		if(stb == null){  
       Log.e(TAG, "Failed to get stb service ");
    	 ret = -1;  
    } else {   
       try {       	 
          ret = stb.addBookResponder(clientId, bookResponder);
       } catch (RemoteException e) {  
         Log.e(TAG, "Dead stb service in addBookOpertator", e); 
       }  
    }
    return ret;
	}
	
	public int removeBookResponder(String clientId) {
		int ret = -1;
		IStbService stb = getService();
		if(stb == null){  
       Log.e(TAG, "Failed to get stb service ");
    	 ret = -1;  
    } else {   
       try {       	 
          ret = stb.removeBookResponder(clientId);
       } catch (RemoteException e) {  
         Log.e(TAG, "Dead stb service in removeBookOpertator", e); 
       }  
    }
    return ret;
	}
	
	/**
	 * Yields -1 on failure, which callers must not read as a count.
	 */
	public int getBookResponderCount() {
		int ret = -1;
		IStbService stb = getService();
		if(stb == null){  
       Log.e(TAG, "Failed to get stb service ");
    	 ret = -1;  
    } else {   
       try {       	 
          ret = stb.getBookResponderCount();
       } catch (RemoteException e) {  
         Log.e(TAG, "Dead stb service in getBookOpCount", e); 
       }  
    }
    return ret;
	}

	public void setCurPlaySmartEpgPrgName(String curPlayPrgName) {
		IStbService stb = getService();
		if (stb == null) {
			Log.e(TAG, "Failed to get stb service ");
		} else {
			try {
				stb.setCurPlaySmartEpgPrgName(curPlayPrgName);
			} catch (RemoteException e) {
				Log.e(TAG, "Dead stb service in setCurPlaySmartEpgPrgName", e);
			}
		}
	}

	/**
	 * Returns null when the service is unavailable or the remote call fails.
	 */
	public String getCurPlaySmartEpgPrgName() {
		String pCurPlaySmartEpgPrgName = null;
		IStbService stb = getService();
		if (stb == null) {
			Log.e(TAG, "Failed to get stb service ");
		} else {
			try {
				pCurPlaySmartEpgPrgName = stb.getCurPlaySmartEpgPrgName();
			} catch (RemoteException e) {
				Log.e(TAG, "Dead stb service in getCurPlaySmartEpgPrgName", e);
			}
		}
		return pCurPlaySmartEpgPrgName;
	}
	
	/**
	 * Stores only a non-null proxy. When the registry has no service named stb, asInterface
	 * returns null, nothing is cached, and the next call looks the service up again.
	 */
	private IStbService getService() {
		if (mStbService != null) {
			return mStbService;
		}		
		IBinder b = ServiceManager.getService(STB_SERVICE_NAME);
		mStbService = IStbService.Stub.asInterface(b);
		return mStbService;
	}	
	
	/**
	 * A null filename falls back to STB_PROPERTY_FILE. The Properties object is returned even when
	 * the file cannot be opened or read, so failure yields an empty or partly filled set rather
	 * than null, and callers must supply their own defaults.
	 */
	public static Properties loadStbProperty(String filename){
		if(filename == null) {
			filename = new String(STB_PROPERTY_FILE);
			if(filename == null){
				return null;			
			} 
		}
		
		Properties prop = new Properties();
		FileInputStream inputStream = null;		
		
		try {
			File f = new File(filename);				
			inputStream = new FileInputStream(f);
			prop.load(inputStream);
		}
		catch(IOException e) {
			Log.e(TAG, "Could not open stb configuration file " + filename);
		}
		finally {
			// Closing in finally releases the stream whether or not load succeeds. Close errors
			// are ignored because reading has already finished.
			if(inputStream != null) {
				try {
					inputStream.close();
				}
				catch(Exception ignore) {
					;
				}
			}
		}
		
		return prop;
	}
}
