/*
 * Client-side PVR manager that sends recording, time-shift, work-path and delayed-record requests
 * as AIDL calls to the system service registered as "PvrService". getService looks that service up
 * and caches the proxy. Each forwarding method returns the service's answer, or false (1 for
 * updateWorkPath) when a RemoteException is caught. The record list instead travels as raw bytes:
 * getRecordListParcel marshals a request, calls the service's invoke, and convertToRecordList
 * parses the reply into entities. Two nested helpers tell a long recording-key press from a short
 * one, and hold a record's fields and progress.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.zennetra.stb.dataprovider.databasemanager.ServiceManager;

import java.util.ArrayList;
import java.util.Date;

public class OpenPvr  implements PvrManager
{

    private static final String TAG = "PvrManager";
	/**
	 * Static, so every instance shares it; each construction reassigns it from
	 * StbContext.getInstance.
	 */
	private static StbContext stbcontext;
	private PvrControl pvrcontrol;
	private PvrFileSup fileManager;
    private Context mContext = null;

    private IPvrService pvrService;
	/**
	 * Always true, since nothing in this class changes it.
	 */
	public final boolean isPvrConfig=true;
    
    private PvrControl.RecordInfo infos=null;
    
    private ServiceManager m_serviceManager = null;
    /**
     * Read once in init from the control created there; setPvrControl does not refresh it.
     */
    PvrControl.PvrSettings setting =  null;
    
    /**
     * Controls only the Log.d calls; errors are logged either way.
     */
    private boolean DEBUG = true;
	
    public OpenPvr(Context context){
        mContext = context;
        init();
    }
    
    /**
     * The order matters: stbcontext must be set before PvrControl is built from it, and setting is
     * then read from that new control.
     */
    private void init(){

        stbcontext = StbContext.getInstance(mContext);
        pvrcontrol = new PvrControl(stbcontext);
        m_serviceManager = new ServiceManager(mContext);
        setting = pvrcontrol.getPvrSettings();
        fileManager = new PvrFileSup(mContext);
        
    }


    @Override
	public boolean isSupportPVR() {
		return true;
	}
    
    /**
     * Caches the binder proxy. If the lookup finds nothing, asInterface gives null, the cache
     * stays empty, and the next call looks the service up again.
     */
    private IPvrService getService(){
        if (pvrService != null) {
            return pvrService;
        }

        IBinder b = android.os.ServiceManager.getService("PvrService");
        pvrService = IPvrService.Stub.asInterface(b);
        return pvrService;
    }
    
      
    // stop TimeshiftRecord
    public boolean stopTimeshiftRecord()
    {
        // Returns the service's answer, or false when the remote call throws; the other forwarding
        // methods here follow the same pattern.
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager stopTimeshiftRecord");
        	ret = service.sendStopTimeshiftRecord();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
    
    public boolean startTimeshiftRecord()
    {
        boolean ret = false;
        IPvrService service = getService();
        try {
            if (DEBUG) Log.d(TAG,"PvrManager startTimeshiftRecord");
            ret = service.sendStartTimeshiftRecord();
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
    
    public boolean startPvrRec(int type, int channelNumber, int duration, String programName)
    {
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec type=" + type);
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec channelNumber=" + channelNumber);
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec duration=" + duration);
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec programName=" + programName);
        	ret = service.sendStartRecord(type, channelNumber, duration, programName);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }

    /**
     * Unlike startPvrRec, this sends no type and goes to the service's startPipePvrRec.
     */
    public boolean startPipePvrRec(int channelNumber, int duration, String programName)
    {
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec channelNumber=" + channelNumber);
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec duration=" + duration);
        	if (DEBUG) Log.d(TAG,"PvrManager startPvrRec programName=" + programName);
        	ret = service.startPipePvrRec(channelNumber, duration, programName);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
    
    public boolean stopPvrRec(int type, int handle)
    {
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager stopPvrRec");
        	ret = service.sendStopRecord(type, handle);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
	

		
    public boolean saveWorkPath(String DBpath)
    {
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager saveWorkPath");
        	ret = service.sendSaveWorkPath(DBpath);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
    
    public int updateWorkPath(String removePath)
    {
        // Starts at 1, which is what the caller gets back when the remote call throws.
        int ret = 1;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager updateWorkPath");
        	ret = service.updateWorkPath(removePath);
        } catch (RemoteException e) {
            Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }
    
	/**
	 * Builds the request by hand rather than through StbContext.newRequest: the method name, then
	 * the type, marshalled to bytes for the service's raw invoke.
	 */
	private Parcel getRecordListParcel(int type)
    {
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeString("getRecordList");    
        request.writeInt(type);        		
        byte [] inData = request.marshall();
        if (inData == null)
        {
            Log.e(TAG, "PvrManager invoke()>>>Bad indata:");
            return null;
        }
        else if (inData.length <= ((new String("getRecordList")).length() + 4 ))
        {
            Log.e(TAG, "PvrManager invoke()>>>Bad indata size:" + inData.length);
            return null;
        }
        int ret;
        // Room for the whole list: a reply longer than the buffer is refused, and the list lost.
        byte [] outData = new byte[64 * 1024];
        try
        {
            pvrService = getService();
            // invoke fills outData and returns the number of bytes it wrote, and that count bounds
            // the unmarshall below.
            ret = pvrService.invoke(inData, inData.length, outData, outData.length);
        }
        catch (Exception  e) 
        {
            Log.e(TAG, "Failed to PvrManager invoke:" +  e.toString());
            return null;
        }
        // A zero or negative count means there is no reply data, so null is returned and
        // getRecordList falls back to an empty list.
        if (ret <= 0 )
        {
        	Log.e(TAG, "invoke ret <= 0");
        	return null;
        }
        // Logs the byte count and the first four bytes, which convertToRecordList reads as the
        // record count.
        if (DEBUG) Log.d(TAG,"outData.length= " + ret + ";outData[0]=" + outData[0] + ";outData[1]=" + outData[1] + ";outData[2]=" + outData[2] + ";outData[3]=" + outData[3]);
        reply.unmarshall(outData, 0, ret);
        // Rewinds so that reading starts at the first byte of the copied data.
        reply.setDataPosition(0);
        return reply;      
    
    }

    /**
     * Reads a leading count, then for each record an int handle, int type, int channel, string
     * name, int duration and long start time, in an order that must match the service's writer. A
     * count of zero or less gives an empty list.
     */
    private ArrayList<PvrManager.RecordEntity> convertToRecordList(Parcel recordListParcelData){
    	recordListParcelData.setDataPosition(0);
        int count = recordListParcelData.readInt();
        if(DEBUG)Log.d(TAG,"count = "+count);
        ArrayList<PvrManager.RecordEntity> recordEntityList = new ArrayList<PvrManager.RecordEntity>();
        while(count-- > 0){          
              PvrManager.RecordEntity recordEntity = new PvrManager.RecordEntity();
              recordEntity.handle = recordListParcelData.readInt();
              recordEntity.type = recordListParcelData.readInt();
              recordEntity.channelNmber = recordListParcelData.readInt();
              recordEntity.programName = recordListParcelData.readString();
              recordEntity.duration =  recordListParcelData.readInt();
              recordEntity.starttime = recordListParcelData.readLong();
              recordEntityList.add(recordEntity);
        }
          return recordEntityList;
    }
      
    /**
     * Never returns null, because any failure while fetching leaves the initial empty list.
     */
    public ArrayList<PvrManager.RecordEntity> getRecordList(int type){
    	if (DEBUG) Log.d(TAG,"PvrManager getRecordList");
    	ArrayList<PvrManager.RecordEntity> recordList = new ArrayList<PvrManager.RecordEntity>();
        Parcel data = getRecordListParcel(type);
        if (data != null){
        	recordList =  convertToRecordList(data);
        }

        return recordList;
    }
    
    
    // Time Shift Pause and Release
    public boolean timeshiftStart() {
    	boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager "+"timeshiftStart");
        	ret = service.sendTimeshiftStart();
        	
        } catch (RemoteException e) {
        	Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;  
    }

    public boolean timeshiftEnd() {
        boolean ret = false;
        IPvrService service = getService();
        try {
        	if (DEBUG) Log.d(TAG,"PvrManager "+"timeshiftEnd");
        	ret = service.sendTimeshiftEnd();
        } catch (RemoteException e) {
        	Log.e(TAG, "Dead pvr service in getBookOpCount", e);
        }
        return ret;
    }


   @Override
   public void setFileSupport(PvrFileSup pvrFileSup) {
	   // Replaces the file helper built in init.
	   fileManager = pvrFileSup;
	
   }
	
   @Override
   public void setPvrControl(PvrControl pvrControl) {
	   pvrcontrol = pvrControl;
	
   }

   /**
    * Returns false for a null event or a failed remote call, and true otherwise. The service's own
    * result is not read, so true only means the call went through.
    */
   @Override
	public boolean saveDelayRecord(BookEvent bookEventDelay) 
	{
	    IPvrService service = getService();
		if (null == bookEventDelay)
		return false;

		try 
		{
			// Arguments follow the service method's order: event, notify and book types, channel,
			// start, duration, name, then mNetId, mTpId, mTsId and mServiceId.
			service.saveDelayRecord( bookEventDelay.mEventType, 
					bookEventDelay.mNotifyType, 
					bookEventDelay.mBookType,
					bookEventDelay.mChanId, bookEventDelay.mStartTime, bookEventDelay.mDuration, bookEventDelay.mName,bookEventDelay.mNetId, bookEventDelay.mTpId, bookEventDelay.mTsId, bookEventDelay.mServiceId);
		} 
		catch (RemoteException e) 
		{
			Log.e(TAG, "Dead pvr service in getBookOpCount", e);
			return false;
		}

        return true;
	}
	
	/**
	 * Counts key events to tell a held key from a tap: isLongPress counts each call, and
	 * isShortPress decides and then resets.
	 */
	public static class RecKeyLongPressStatus
	{
        private int recRepeatCount = 0;
        private boolean recLock = false;
   	 
   	 /**
   	  * Counts this call and returns true only once per sequence, on the second call. recLock then
   	  * keeps later calls false, so successive calls give false, true, false, false.
   	  */
   	 public boolean isLongPress()
   	 {
   		 boolean bRet = false;
   		 recRepeatCount++;
   		 if (recRepeatCount > 1 &&  !(recLock))
   		 {
   			 recLock = true;
   			 bRet = true;
   		 }
   		 return bRet;
   	 }
   	/**
   	 * True only if isLongPress was called exactly once since the last reset. The counters are
   	 * cleared either way, ready for the next press.
   	 */
   	public boolean isShortPress()
      {
      		boolean bRet = false;
      		 if (recRepeatCount  == 1)
      		 {
      		   bRet = true;
      		 }
      		 resetStatus();
      		 return bRet;
      }
	/**
	 * Clears the counters without deciding between a short and a long press.
	 */
	public void cleanStatus()
   	{
   		resetStatus();
   	}
	private void resetStatus()
   	{
   		recRepeatCount = 0;
        recLock = false;
   	} 
	}	

    /**
     * Holds one record's fields; -1 and "" mark values that are unset.
     */
    public static class RecordEntity{
        public final String TAG = "RecordEntity";
        public int handle;
        public int type;
        public int channelNmber;
        public String programName;
        public int duration;
        public long starttime;
        
        public RecordEntity(){
            handle = -1;
            type = -1;
            channelNmber = -1;
            programName = "";
            duration = -1;
            starttime = -1;
        }
        
        /**
         * Gives progress as elapsed time over duration, with starttime in ms and duration in
         * seconds: started 30 s ago with duration 120 gives 30000 / 120000 = 0.25. The result is
         * not clamped, so it passes 1 after the end, and unset fields or zero elapsed time give 0.
         */
        public float getSchedule(){
        	Date curDate = new  Date(System.currentTimeMillis()) ;
            long nowTime = curDate.getTime();
    		if(starttime == -1 || duration == -1 || (nowTime-starttime)== 0){
    			return 0.0f;
    		}else{
    			return (float)((nowTime-starttime) / (1000.0 * duration));
    		}
            
        }
    }


}
