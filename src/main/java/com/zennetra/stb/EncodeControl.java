/*
 * Wraps a remote encoder behind a handle-based Java API. Three convenience openers fill an
 * OpenParams for a display, live-channel or file source and pass it to openEncoder. openEncoder
 * validates it with check, writes it into a request parcel after two name strings, and sends it
 * through StbContext.native_invoke. The long handle that comes back is passed to startEncoder,
 * stopEncoder and closeEncoder, which each send the same two-string header plus the handle and
 * read back an int status. Every remote call recycles both its reply and request parcels on each
 * path after obtaining them.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

public class EncodeControl {
    /**
     * Encode types are bit flags combined with OR, so video plus audio is 0x06; check requires at
     * least one of these three bits and no other bits.
     */
    public final static int ENCODE_TYPE_NONE = 0x00;
    public final static int ENCODE_TYPE_DISPLAY = 0x01;
    public final static int ENCODE_TYPE_VIDEO = 0x02;
    public final static int ENCODE_TYPE_AUDIO = 0x04;

    /**
     * Destination types are also bit flags; check accepts a video destination of 0x01, 0x02 or
     * both (0x03).
     */
    public final static int OUTPUT_DES_TYPE_NONE = 0x00;
    public final static int OUTPUT_DES_TYPE_RTSP = 0x01;
    public final static int OUTPUT_DES_TYPE_FILE = 0x02;

    /**
     * Only TS and ES pass check, so NONE is rejected.
     */
    public final static int OUTPUT_STREAM_FORMAT_NONE = 0x00;
    public final static int OUTPUT_STREAM_FORMAT_TS= 0x01;
    public final static int OUTPUT_STREAM_FORMAT_ES = 0x02;

    /**
     * check accepts only 1 to 4, so UNKNOWN (0) is rejected until a real source is set.
     */
    public final static int ENCODE_SOURCE_UNKNOWN = 0x00;
    public final static int ENCODE_SOURCE_DECODER = 0x01;
    public final static int ENCODE_SOURCE_MEM = 0x02;
    public final static int ENCODE_SOURCE_FILE = 0x03;
    public final static int ENCODE_SOURCE_AOUT = 0x04;

    /**
     * Used only to look up the StbContext instance on each remote call.
     */
    Context mContext;

    public EncodeControl(Context context){
       mContext = context;
    }

    /**
     * Builds a DISPLAY-only request from the decoder with source id -1; check allows the negative
     * id because its id rule applies only when the video or audio flags are set. The one
     * destination type is used for both video and audio, and the method returns the handle or 0.
     */
    public long openOsdEncoder(int nOutputStreamFmt, int nOutputDestType,
        int nVideoStreamType, int nVideoWidth, int nVideoHeight, int nVideoFrameRate, int nAudioStreamType  ){
  	 OpenParams nOpenParam = new OpenParams();
        nOpenParam.mSourceType = ENCODE_SOURCE_DECODER;
        nOpenParam.mSourceId = -1;
        nOpenParam.mSourceFile = null;
  	 nOpenParam.mEncodeType = ENCODE_TYPE_DISPLAY;
  	 nOpenParam.mOutputStreamFmt = nOutputStreamFmt;
  	 nOpenParam.mVideoStreamType = nVideoStreamType;
  	 nOpenParam.mVideoWidth = nVideoWidth;
  	 nOpenParam.mVideoHeight = nVideoHeight;
  	 nOpenParam.mVideoFrameRate = nVideoFrameRate;
  	 nOpenParam.mVideoOutputDestType = nOutputDestType;
  	 nOpenParam.mAudioStreamType = nAudioStreamType;
  	 nOpenParam.mAudioOutputDestType = nOutputDestType;
  	 return openEncoder(nOpenParam);
    }

    /**
     * The channel id becomes the source id; because video and audio flags are set, check rejects a
     * chanId below 0 and the method returns 0.
     */
    public long openLiveEncoder(int nOutputStreamFmt, int chanId,
    	      int nOutputDestType, int nVideoStreamType, int nVideoWidth, int nVideoHeight,  int nVideoFrameRate, int nAudioStreamType  ){
         OpenParams nOpenParam = new OpenParams();
         nOpenParam.mSourceType = ENCODE_SOURCE_DECODER;
         nOpenParam.mSourceId = chanId;
         nOpenParam.mSourceFile = null;
    	  nOpenParam.mEncodeType = (ENCODE_TYPE_VIDEO | ENCODE_TYPE_AUDIO);
    	  nOpenParam.mOutputStreamFmt = nOutputStreamFmt;
    	  nOpenParam.mVideoStreamType = nVideoStreamType;
    	  nOpenParam.mVideoWidth = nVideoWidth;
    	  nOpenParam.mVideoHeight = nVideoHeight;
    	  nOpenParam.mVideoFrameRate = nVideoFrameRate;
    	  nOpenParam.mVideoOutputDestType = nOutputDestType;
    	  nOpenParam.mAudioStreamType = nAudioStreamType;
    	  nOpenParam.mAudioOutputDestType = nOutputDestType;
           return openEncoder(nOpenParam);
    }

    /**
     * A null fileName fails check for a file source, so the method returns 0 without a remote
     * call.
     */
    public long openFileEncoder(int nOutputStreamFmt, String fileName,
    	      int nOutputDestType, int nVideoStreamType, int nVideoWidth, int nVideoHeight, int nVideoFrameRate, int nAudioStreamType  ){
         OpenParams nOpenParam = new OpenParams();
         nOpenParam.mSourceType = ENCODE_SOURCE_FILE;
         nOpenParam.mSourceId = -1;
         nOpenParam.mSourceFile = fileName;
    	  nOpenParam.mEncodeType = (ENCODE_TYPE_VIDEO | ENCODE_TYPE_AUDIO);
    	  nOpenParam.mOutputStreamFmt = nOutputStreamFmt;
    	  nOpenParam.mVideoStreamType = nVideoStreamType;
    	  nOpenParam.mVideoWidth = nVideoWidth;
    	  nOpenParam.mVideoHeight = nVideoHeight;
    	  nOpenParam.mVideoFrameRate = nVideoFrameRate;
    	  nOpenParam.mVideoOutputDestType = nOutputDestType;
    	  nOpenParam.mAudioStreamType = nAudioStreamType;
    	  nOpenParam.mAudioOutputDestType = nOutputDestType;
           return openEncoder(nOpenParam);
    }

    //return hEncode
    public long openEncoder(OpenParams nOpenParam){
    	 // 0 is the failure value on every error path, matching the rule that valid handles are
    	 // above zero.
    	 long retvalue = 0;
    	int ret;
    	if (nOpenParam == null) {
    		Log.e(TAG, "openEncoder>>>>bad params");
    		return retvalue;
    	}

    	// check logs the specific rule that failed before this generic message.
    	if (!nOpenParam.check()) {
    		Log.e(TAG, "openEncoder>>>>invalid params:"+nOpenParam);
    		return retvalue;
    	}

   	Parcel reply = Parcel.obtain();
    	// The request comes from StbContext.newRequest rather than Parcel.obtain, but it is still
    	// recycled here on every path.
    	Parcel request = StbContext.newRequest();

    	if(DEBUG)
             Log.d(TAG, "openEncoder>>>openParam:"+nOpenParam);

          // Every call in this class sends the class name and then the method name ahead of its
          // arguments.
          request.writeString("EncodeControl");
          request.writeString("openEncoder");

          nOpenParam.writeToParcel(request);
    	// Invoke remote method
          StbContext staticContext = StbContext.getInstance(mContext);
          // A nonzero result means the invoke itself failed, so the reply is never read on that
          // path.
          ret = staticContext.native_invoke(request, reply);
    	if (ret != 0) {
    		Log.e(TAG, "Failed to native_invoke openEncoder");
    		reply.recycle();
    		request.recycle();
    		return retvalue;
    	}

    	// Any reply value of 0 or below is normalized to 0, so callers only need to test for 0.
    	retvalue = reply.readLong();
    	if (retvalue <= 0) {
    		retvalue = 0;
    		Log.e(TAG, "Failed to openEncoder for bad reply");
    	} else {
    		if(DEBUG)
    			Log.d(TAG, "Success to openEncoder:" + retvalue);
    	}

    	reply.recycle();
    	request.recycle();
    	return retvalue;
    }

    /**
     * Handles of 0 or below are rejected with no remote call; the result is 0 on success and -1
     * otherwise.
     */
    public int closeEncoder(long hEncoder) {
   	int ret;
       int retvalue = -1;
    	if (hEncoder <= 0) {
    		Log.e(TAG, "closeEncoder>>>>bad params:" + hEncoder);
    		return retvalue;
    	}

    	Parcel reply = Parcel.obtain();
    	Parcel request = StbContext.newRequest();

    	if(DEBUG)
             Log.d(TAG, "closeEncoder>>>hEncoder:"+hEncoder);

       request.writeString("EncodeControl");
       request.writeString("closeEncoder");
       request.writeLong(hEncoder);

    	// Invoke remote method
    	StbContext staticContext = StbContext.getInstance(mContext);
          ret = staticContext.native_invoke(request, reply);
    	if (ret != 0) {
    		Log.e(TAG, "Failed to native_invoke closeEncoder");
    		reply.recycle();
    		request.recycle();
    		return retvalue;
    	}
    	// Rewinds the reply so the status int is read from its start.
    	reply.setDataPosition(0);
    	retvalue = reply.readInt();
    	// Any nonzero status from the remote side is collapsed to -1.
    	if (retvalue != 0) {
    		retvalue = -1;
    		Log.e(TAG, "Failed to closeEncoder for bad reply");
    	} else {
    		if(DEBUG)
    			Log.d(TAG, "Success to closeEncoder:" + hEncoder);
    	}

    	reply.recycle();
    	request.recycle();
    	return retvalue;
    }

    /**
     * Follows the same request, status and recycle steps as closeEncoder, differing only in the
     * method name sent.
     */
    public int startEncoder(long hEncoder) {
   	int ret;
   	int retvalue = -1;
    	if (hEncoder <= 0) {
    		Log.e(TAG, "startEncoder>>>>bad params:" + hEncoder);
    		return retvalue;
    	}

    	Parcel reply = Parcel.obtain();
    	Parcel request = StbContext.newRequest();

    	if(DEBUG)
             Log.d(TAG, "startEncoder>>>hEncoder:"+hEncoder);

       request.writeString("EncodeControl");
       request.writeString("startEncoder");
       request.writeLong(hEncoder);

    	// Invoke remote method
    	StbContext staticContext = StbContext.getInstance(mContext);
          ret = staticContext.native_invoke(request, reply);
    	if (ret != 0) {
    		Log.e(TAG, "Failed to native_invoke startEncoder");
    		reply.recycle();
    		request.recycle();
    		return retvalue;
    	}

    	reply.setDataPosition(0);
    	// A reply status of 0 means started; anything else becomes -1.
    	retvalue = reply.readInt();
    	if (retvalue != 0) {
    		retvalue = -1;
    		Log.e(TAG, "Failed to startEncoder for bad reply");
    	} else {
    		if(DEBUG)
    			Log.d(TAG, "Success to startEncoder:" + hEncoder);
    	}

    	reply.recycle();
    	request.recycle();
    	return retvalue;
    }

    /**
     * Follows the same request, status and recycle steps as closeEncoder, differing only in the
     * method name sent.
     */
    public int stopEncoder(long hEncoder) {
   	int ret;
   	int retvalue = -1;
    	if (hEncoder <= 0) {
    		Log.e(TAG, "stopEncoder>>>>bad params:" + hEncoder);
    		return retvalue;
    	}

    	Parcel reply = Parcel.obtain();
    	Parcel request = StbContext.newRequest();

    	if(DEBUG)
             Log.d(TAG, "stopEncoder>>>hEncoder:"+hEncoder);

       request.writeString("EncodeControl");
       request.writeString("stopEncoder");
       request.writeLong(hEncoder);

    	// Invoke remote method
    	StbContext staticContext = StbContext.getInstance(mContext);
          ret = staticContext.native_invoke(request, reply);
    	if (ret != 0) {
    		Log.e(TAG, "Failed to native_invoke stopEncoder");
    		reply.recycle();
    		request.recycle();
    		return retvalue;
    	}

    	reply.setDataPosition(0);
    	// A reply status of 0 means stopped; anything else becomes -1.
    	retvalue = reply.readInt();
    	if (retvalue != 0) {
    		retvalue = -1;
    		Log.e(TAG, "Failed to stopEncoder for bad reply");
    	} else {
    		if(DEBUG)
    			Log.d(TAG, "Success to stopEncoder:" + hEncoder);
    	}

    	reply.recycle();
    	request.recycle();
    	return retvalue;
    }

    private static final String TAG = "EncodeControl";
    /**
     * While true, openEncoder logs the full parameter set through toString, and each call logs its
     * handle on success.
     */
    private static boolean DEBUG = true;
    /**
     * The defaults of TS format and 1280x720 at 25 frames pass check. The source type, encode type
     * and video destination defaults fail it, so callers must set those three fields.
     */
    public static class  OpenParams {
        public int mSourceType = ENCODE_SOURCE_UNKNOWN;
        public int mSourceId = -1;
        public String mSourceFile = null;
    	  public int mEncodeType = ENCODE_TYPE_NONE;
    	  public int mOutputStreamFmt = OUTPUT_STREAM_FORMAT_TS;
    	  public int mVideoStreamType = 5;
    	  public int mVideoWidth = 1280;
    	  public int mVideoHeight = 720;
    	  public int mVideoFrameRate = 25;
    	  public int mVideoOutputDestType = OUTPUT_DES_TYPE_NONE;
    	  public int mAudioStreamType = 4;
    	  public int mAudioOutputDestType = OUTPUT_DES_TYPE_NONE;

        public OpenParams() {}
        /**
         * Reads the source type first; a file source then reads a file name string, and any other
         * source reads an int id.
         */
        public OpenParams(Parcel source) {
            mSourceType = source.readInt();
            if (mSourceType == ENCODE_SOURCE_FILE) {
                mSourceId = -1;
                mSourceFile = source.readString();
            } else {
                mSourceId = source.readInt();
                mSourceFile = null;
            }
            mEncodeType = source.readInt();
            mOutputStreamFmt = source.readInt();
            mVideoStreamType = source.readInt();
            mVideoWidth = source.readInt();
            mVideoHeight = source.readInt();
            mVideoFrameRate = source.readInt();
            mVideoOutputDestType = source.readInt();
            mAudioStreamType = source.readInt();
            mAudioOutputDestType = source.readInt();
	     }
        // Validates the parameters before they are sent to the native encoder
        boolean check() {
            // The rules are tested in order, and the first one that fails logs and returns false.
            boolean bRet  = false;
            // Valid source types run from DECODER (1) to AOUT (4), inclusive.
            if ((mSourceType <= 0) || (mSourceType > ENCODE_SOURCE_AOUT)) {
                Log.e(TAG, "OpenParams>>>check>>bad mSourceType=" + mSourceType);
            } else if ((mSourceType == ENCODE_SOURCE_FILE) && (mSourceFile == null)) {
                Log.e(TAG, "OpenParams>>>check>>bad (ENCODE_SOURCE_FILE) mSourceType=" + mSourceType);
            } else if (((mEncodeType & (ENCODE_TYPE_DISPLAY | ENCODE_TYPE_VIDEO | ENCODE_TYPE_AUDIO)) == 0) ||
                ((mEncodeType & (~(ENCODE_TYPE_DISPLAY | ENCODE_TYPE_VIDEO | ENCODE_TYPE_AUDIO))) != 0)) {
                // Reached when mEncodeType has none of the three flags (0) or any other bit set,
                // for example 0x08.
                Log.e(TAG, "OpenParams>>>check>>bad mEncodeType=" + mEncodeType);
            } else if (((mSourceType == ENCODE_SOURCE_DECODER) && (mSourceId < 0) && 
                       ((mEncodeType & (ENCODE_TYPE_VIDEO | ENCODE_TYPE_AUDIO)) != 0))) {
                // Reached for a decoder source with a negative id only when video or audio is
                // requested; DISPLAY alone (0x01) passes this rule.
                Log.e(TAG, "OpenParams>>>check>>bad (ENCODE_SOURCE_DECODER) mEncodeType=" + mEncodeType + " mSourceId=" + mSourceId);
            } else if (((mEncodeType & ENCODE_TYPE_DISPLAY) != 0) && (mSourceType != ENCODE_SOURCE_DECODER)) {
                // DISPLAY encoding needs a decoder source, so a file source with flag 0x01 fails
                // here.
                Log.e(TAG, "OpenParams>>>check>>bad (ENCODE_TYPE_DISPLAY) mSourceType=" + ENCODE_SOURCE_DECODER);
            } else if ((mOutputStreamFmt != OUTPUT_STREAM_FORMAT_TS) && (mOutputStreamFmt != OUTPUT_STREAM_FORMAT_ES)) {
                Log.e(TAG, "OpenParams>>>check>>bad mOutputStreamFmt=" + mOutputStreamFmt);
            } else if (((mVideoOutputDestType & (OUTPUT_DES_TYPE_RTSP | OUTPUT_DES_TYPE_FILE)) == 0) ||
                      (( mVideoOutputDestType & (~(OUTPUT_DES_TYPE_RTSP | OUTPUT_DES_TYPE_FILE))) != 0)) {
                // Reached when the video destination is 0 or has a bit other than RTSP or FILE
                // set, for example 0x04.
                Log.e(TAG, "OpenParams>>>check>>bad mVideoOutputDestType=" + mVideoOutputDestType);
            } else if ((mVideoStreamType != 0 && mVideoStreamType != 5) && ((mVideoStreamType != 2) &&  (mVideoStreamType != 3))) {
                // Only video stream types 0, 2, 3 and 5 get past this rule.
                Log.e(TAG, "OpenParams>>>check>>bad mVideoStreamType=" + mVideoStreamType);
            } else {
                // A video stream type of 0 skips the size and frame-rate limits entirely.
                if (mVideoStreamType != 0) {
                    // Width must be 10 to 1920 inclusive, so 1280 passes and 1921 fails.
                    if (mVideoWidth > 1920 || mVideoWidth < 10) {
                        Log.e(TAG, "OpenParams>>>check>>bad mVideoWidth=" + mVideoWidth);
                        return bRet;
                    } 
                    // Height must be 10 to 1080 inclusive, so 720 passes and 9 fails.
                    if (mVideoHeight > 1080 || mVideoHeight < 10) {
                        Log.e(TAG, "OpenParams>>>check>>bad mVideoHeight=" + mVideoHeight);
                        return bRet;
                    }
                    // Only 25 and 30 are accepted, so 24 fails even though it lies between them.
                    if (((mVideoFrameRate != 25) && (mVideoFrameRate != 30))) {
                        Log.e(TAG, "OpenParams>>>check>>(Just only support 25 & 30)bad mVideoFrameRate=" + mVideoFrameRate);
                        return bRet;
                    }
                }
                bRet = true;
            }
            return bRet;
	}
        /**
         * Writes the source type, source id and file string, then nine ints in field order.
         * Reordering these lines changes the layout that openEncoder sends. The method always
         * returns 0.
         */
        public int writeToParcel(Parcel dest){
            dest.writeInt(mSourceType);
            dest.writeInt(mSourceId);
            // A null file name is written as an empty string, so the string slot is present for
            // every source type.
            if (mSourceFile != null) {
                dest.writeString(mSourceFile);
            } else {
                dest.writeString(new String(""));
            }
            dest.writeInt(mEncodeType);
            dest.writeInt(mOutputStreamFmt);
            dest.writeInt(mVideoStreamType);
            dest.writeInt(mVideoWidth);
            dest.writeInt(mVideoHeight);
            dest.writeInt(mVideoFrameRate);
            dest.writeInt(mVideoOutputDestType);
            dest.writeInt(mAudioStreamType);
            dest.writeInt(mAudioOutputDestType);
            return 0;
	     }
        @Override
        public String toString() {
            // Used by openEncoder's debug and error logs to show every field.
            return " SourceType=" + mSourceType + " SourceId=" + mSourceId + " SourceFile=" + mSourceFile
                + " EncodeType=" + mEncodeType + " OutputStreamFmt=" + mOutputStreamFmt + " VideoStreamType=" + mVideoStreamType
                + " VideoWidth=" + mVideoWidth + " VideoHeight=" + mVideoHeight + " VideoFrameRate=" + mVideoFrameRate
                + " VideoOutputDestType=" + mVideoOutputDestType+ " AudioStreamType=" + mAudioStreamType
                + " AudioOutputDestType=" + mAudioOutputDestType + " }";
	     }

    }
}
