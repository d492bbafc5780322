package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

public class TunerManager {

    private static final boolean DEBUG = true;

    /**
     * Both the GETTUNER and DOLOCK codes reuse 1 to 3. They go to different native entry points
     * (native_doTuner and native_doTunerLock), so the overlap is harmless; keep them separate when
     * adding codes.
     */
    private static final int TUNER_GETTUNER_COUNT = 1;
    private static final int TUNER_GETTUNER_STATUS = 2;
    private static final int TUNER_DOLOCK_TP = 1;
    private static final int TUNER_DOLOCK_CABLE = 2;
    private static final int TUNER_DOLOCK_SAT = 3;

    private static final String TAG = "TunerManager";

    public static final int TUNER_STATUS_UNKNOW     = 0;
    public static final int TUNER_STATUS_UNLOCKED = 1;
    public static final int TUNER_STATUS_SCANNING = 2;
    public static final int TUNER_STATUS_LOCKED = 3;
    public static final int TUNER_STATUS_NOSIGNAL = 4;
    public static final int TUNER_STATUS_DISCONNECTED = 5;
    public static final int TUNER_STATUS_IDLE = 6;

    public static final int FE_TYPE_UNKNOW = 0;
    public static final int FE_TYPE_SATELLITE1 = 1;
    public static final int FE_TYPE_SATELLITE2 = 2;
    public static final int FE_TYPE_CABLE1 = 3;
    public static final int FE_TYPE_CABLE2 = 4;
    public static final int FE_TYPE_TERRESTRIAL1 = 5;
    public static final int FE_TYPE_TERRESTRIAL2 = 6;

    public static final int MODULATION_AUTO = 0;
    public static final int MODULATION_QAM16 = 1;
    public static final int MODULATION_QAM32 = 2;
    public static final int MODULATION_QAM64 = 3;
    public static final int MODULATION_QAM128 = 4;
    public static final int MODULATION_QAM256 = 5;
    public static final int MODULATION_QPSK = 6;
    public static final int MODULATION_8PSK = 7;
    public static final int MODULATION_BPSK = 8;

    /**
     * These continue the GETTUNER numbering after STATUS (2) and are sent through native_doTuner.
     */
    private static final int TUNER_GETTUNER_BERT = 3;
    private static final int TUNER_GETTUNER_QUALITY = 4;
    private static final int TUNER_GETTUNER_STRENGTH = 5;
    private static final int TUNER_GETTUNER_UNLOCK = 6;
    
	public static class TunerInfo {
		   public int mId = -1;
		   public int mType = 0;
		   public int mState = 0;
		   public int mFrequency = 0;
		   public int mSymbolRate = 0;
		   public int mQamMode = 0;
		   public String mName = null;
		   
		   public TunerInfo() {
		   }

		   public TunerInfo(Parcel in) {
			  Log.d(TAG,"Read Tuner info from parcel:"+in.dataSize()+" pos:"+in.dataPosition());
			  mId = in.readInt(); 
			  mType = in.readInt(); 
			  mState = in.readInt(); 
			  mFrequency = in.readInt(); 
			  mSymbolRate = in.readInt(); 
			  mQamMode = in.readInt(); 
		      mName = in.readString();
			  Log.d(TAG,"Read Tuner info:"+this);
		   }

		   @Override
		   public String toString() {
		       return " Name="+mName+" Id="+mId+" Type="+mType+" State="+mState+" Frequency="+
		                          mFrequency+" SymbolRate="+mSymbolRate+" QamMode="+mQamMode+" }";
		   }
	}

	public static interface OnTunerListener {
		/**
		 * Tuner status callback
		 * 
		 * @param tunerid the id of callback tuner
		 * @param updateReason the reason of callback
		 * @param updateValue the value of callback
		 */
		public void onTunerStateChange(int tunerid, int updateReason, int updateValue);
	}
    
    private StbContext mStbContext = null;
    
	/**
	 * Only this constructor rejects a null context. The static methods shown here ignore
	 * mStbContext and go through StbContext.getInstance(null).
	 */
	public TunerManager(StbContext context) {
		   mStbContext = context;
		   if(null==mStbContext) {
		           Log.w(TAG,"Construct TunerManager with null StbContext");
		           throw new NullPointerException("Construct TunerManager with null StbContext");
		   }
	}
    
    public static void setTunerListener(OnTunerListener listener) {
    	StbContext stbContext = StbContext.getInstance(null);
    	stbContext.setTunerListener(listener);
    }

    /**
     * get the count of tuner
     */
    public static int getTunerCount() {
    	return (int)StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_COUNT, -1);
    }

    /**
     * get tuner info by tuner id
     * @param tunerId tuner id
     */
    public static TunerInfo getTunerInfo(int tunerId){
    	// Returns null when the native side reports no data (size <= 0). Records are capped at the
    	// 128-byte buffer.
    	TunerInfo info = null;
    	byte[] tunerData = new byte[128];
    	StbContext stbContext = StbContext.getInstance(null);
    	int size = stbContext.native_getTunerData(tunerId, tunerData, tunerData.length);
    	if(size > 0) {
    	   Parcel reply = Parcel.obtain();
		   reply.setDataPosition(0);
		   // writeByteArray puts an int length before the bytes, which is why the read starts at
		   // position 4. The bytes must be laid out as TunerInfo(Parcel) reads them: six ints,
		   // then a string.
		   reply.writeByteArray(tunerData, 0, size);
           reply.setDataPosition(4); /* skip the array length prefix */
		   info = new TunerInfo(reply);
		   reply.recycle();
    	}
    	return info;
    }

    /**
     * get status of tuner
     * @param tunerId tuner id
     */
    public static int getTunerStatus(int tunerId) {
    	return (int)StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_STATUS, tunerId);
    }

    /**
     * get BER of the signal
     * @param tunerId tuner id
     */
    public static float getTunerSignalBert(int tunerId) {
    	// The raw float is returned here, while the quality, strength and status getters truncate
    	// toward zero (73.9 becomes 73).
    	return StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_BERT, tunerId);
    }
    /**
     * get  quality of the signal
     * @param tunerId tuner id
     */
     public static int getTunerSignalQuality(int tunerId) {
    	 float out = StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_QUALITY, tunerId);
    	 return (int) out;
    }
    /**
     * get strength of the signal
     * @param tunerId tuner id
     */
    public static int getTunerSignalStrength(int tunerId) {
        return (int)StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_STRENGTH, tunerId);
    }

    /**
     * unlock tuner
     * @param tunerId tuner id
     */
    public static int unlock(int tunerId) {
 	   return (int)StbContext.getInstance(null).native_doTuner(TUNER_GETTUNER_UNLOCK, tunerId);
    }

    /**
     * lock tuner by tp id
     * @param tunerId tuner id,	tpId: tp id
     */
    public static int lock(int tunerId, int tpId) {
 	   // For a TP lock the tpId goes in the frequency slot, and every unused slot is -1.
 	   return StbContext.getInstance(null).native_doTunerLock(TUNER_DOLOCK_TP, tunerId, tpId, -1, -1, -1);
    }

    /**
     * lock tuner by cable opinon
     * @param tunerId tuner id,
     * @param lockParam  lock parameter
     */
    public static int lock(int tunerId, CableLockParams lockParam) {
 	   // lockParam must not be null. The cable lock puts the QAM mode in the slot the satellite
 	   // lock uses for polarization, and sends -1 for the satellite id.
 	   return StbContext.getInstance(null).native_doTunerLock(TUNER_DOLOCK_CABLE, tunerId, lockParam.mFrequency, lockParam.mSymrates, lockParam.mQamMode, -1);
    }

    /**
     * lock tuner by satellite opinon
     * @param tunerId tuner id,
     * @param lockParam  lock parameter
     */
    public static int lock(int tunerId, SatLockParams lockParam) {
 	   return StbContext.getInstance(null).native_doTunerLock(TUNER_DOLOCK_SAT, tunerId, lockParam.mFrequency, lockParam.mSymrates, lockParam.mPolMode, lockParam.mSatId);
    }

	/**
	 * SatLockParams
	 * @param mFrequency frequency of tuner
	 * @param mSymrates symbol rate
	 * @param mPolMode polarization mode
	 * @param mSatId  satellite Id 
	 */
    public static class SatLockParams {
   	   public int mFrequency;
   	   public int mSymrates;
   	   public int mPolMode;
   	   public int mSatId;
    }
   
	/**
	 * CableLockParams
	 * @param frequency frequency of tuner
	 * @param symrates symbol rate
	 * @param qamMode qam Modulation mode
	 */
    public static class CableLockParams {
	   public int mFrequency = 0;
	   public int mSymrates = 0;
	   public int mQamMode = 0;

	   public CableLockParams(){
	   }
	   public CableLockParams(int frequency,int symrates, int qamMode){
		   mFrequency = frequency;
		   mSymrates = symrates;
		   mQamMode = qamMode;
	   }
    }
}
