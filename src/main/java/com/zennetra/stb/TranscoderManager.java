/*
 * Exposes transcoder control (open, query, list and close) by packing calls into Parcel requests
 * and handing them to StbContext's native_invoke. Each call writes two strings that name the
 * manager and the method, then its arguments. After a zero transport result, it rewinds the reply
 * and reads a status, count or handle. TranscoderParam carries the settings and moves them in and
 * out of a Parcel in one fixed field order. Every method obtains a fresh reply and request and
 * recycles both on each return path, including the error paths.
 */
package com.zennetra.stb;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

/**
 * Provides the ability of manage  osd, playback and file transcoder.
 *
 */
public class TranscoderManager {
	private static final String TAG = "TranscoderManager";
	/**
	 * Not final and only gates the Log.d tracing; Log.e and Log.w calls are made regardless of it.
	 */
	private static boolean DEBUG = true;
	
	// Source type
	/**
	 * No type
	 */
	public static final int TRANSDATA_SOURCE_TYPE_NULL 		= 0;
	/**
	 * Tv play
	 */
	public static final int TRANSDATA_SOURCE_TYPE_PLAY 		= 1;
	/**
	 * Osd
	 */
	public static final int TRANSDATA_SOURCE_TYPE_OSD 		= 2;
	/**
	 * File 
	 */
	public static final int TRANSDATA_SOURCE_TYPE_FILE 		= 3;
	
	// Transcoder output protocol type
	/**
	 * No protocol
	 */
	public static final int TRANSDATA_PROTOCOL_TYPE_NULL 	= 0;
	/**
	 * Http
	 */
	public static final int TRANSDATA_PROTOCOL_TYPE_HTTP 	= 1;
	/**
	 * Rtsp
	 */
	public static final int TRANSDATA_PROTOCOL_TYPE_RTSP 	= 2;
	/**
	 * Sample
	 */
	public static final int TRANSDATA_PROTOCOL_TYPE_SAMPLE 	= 3;
	/**
	 * Pipe
	 */
	public static final int TRANSDATA_PROTOCOL_TYPE_PIPE 	= 4;
	
	/**
	 * Transcoder parameter. Defines  set of transcoder parameter.
	 *
	 */
	public static class TranscoderParam {
		/**
		 * Transcoder source type: {@link #TRANSDATA_SOURCE_TYPE_PLAY} or {@link #TRANSDATA_SOURCE_TYPE_OSD} or {@link #TRANSDATA_SOURCE_TYPE_FILE} 
		 */
		public int   mSourceType; 
		/**
		 * Transcoder protocol type: {@link #TRANSDATA_PROTOCOL_TYPE_HTTP} or {@link #TRANSDATA_PROTOCOL_TYPE_RTSP} or {@link #TRANSDATA_PROTOCOL_TYPE_SAMPLE} 
		 */
		public int   mProtocolType;  
		/**
		 * Transcoder outpout audio codec type
		 */
		public int   mAudioCodec;    
		/**
		 * Transcoder outpout audio samplerate type(HZ)
		 */
		public int   mAudioSampleRate; 
		/**
		 * Transcoder outpout audio bandwidth
		 */
		public int   mAudioBandWidth;  
		/**
		 * Transcoder outpout audio channel num
		 */
		public int   mAudioChannels;   
		/**
		 * Transcoder outpout video codec type
		 */
		public int   mVideoCodec;      
		/**
		 * Transcoder outpout video width
		 */
		public int   mVideoWidth;     
		/**
		 * Transcoder outpout video height
		 */
		public int   mVideoHeight;     
		/**
		 * Transcoder outpout video bitrate(bps)
		 */
		public int   mVideoBitRate;    
		/**
		 * Transcoder outpout video framerate type
		 */
		public int   mVideoFrameRate;
		/**
		 * Transcoder pipe path
		 */
		String       mPipePath;
		/**
		 * Transcoder file path
		 */
		String       mFilePath;
		/**
		 * Decode window id
		 */
		public int   mDecodeId;  
		/**
		 * TV play channel id
		 */
		public int   mPlayChannelId;
		
		/**
		 * Constructor: Creates an initialized empty TranscoderParam object.
		 */
		public TranscoderParam() {
			// Codec fields start at 0 here, while the three getDefault factories set them to 5. A
			// play channel id of -1 is what the OSD and file factories keep too.
			mSourceType = TRANSDATA_SOURCE_TYPE_NULL;
			mProtocolType  = TRANSDATA_PROTOCOL_TYPE_NULL;
			mAudioCodec	= 0;
			mAudioSampleRate = 48000;
			mAudioBandWidth	= 16;
			mAudioChannels  = 2;
			mVideoCodec		= 0;
			mVideoWidth		= 1280;
			mVideoHeight	= 720;
			// 1024*1024 gives 1048576 bps.
			mVideoBitRate	= 1024*1024;
			mVideoFrameRate	= 25;
			mPipePath		= null;
			mFilePath       = null;
			mDecodeId       = 0;
			mPlayChannelId	= -1;
		}
		
		/**
		 * Constructor: Creates an TranscoderParam object and updating source parameter.
		 */
		public TranscoderParam(Parcel source) {
			// Reads eleven ints, two strings, then two ints, in exactly the order writeToParcel
			// writes them. Reordering or adding a field on only one side shifts every later value.
			mSourceType = source.readInt();
			mProtocolType  = source.readInt();
			mAudioCodec	= source.readInt();
			mAudioSampleRate = source.readInt();
			mAudioBandWidth	= source.readInt();
			mAudioChannels  = source.readInt();
			mVideoCodec		= source.readInt();
			mVideoWidth		= source.readInt();
			mVideoHeight	= source.readInt();
			mVideoBitRate	= source.readInt();
			mVideoFrameRate	= source.readInt();
			mPipePath		= source.readString();
			mFilePath		= source.readString();
			mDecodeId       = source.readInt();
			mPlayChannelId	= source.readInt();	
		}

		/**
		 * Write parameter info to Parcel.
		 * @param source target parcel
		 * @return always 0
		 */
		public int writeToParcel(Parcel source) {
			source.writeInt(mSourceType);
			source.writeInt(mProtocolType);
			source.writeInt(mAudioCodec);
			source.writeInt(mAudioSampleRate);
			source.writeInt(mAudioBandWidth);
			source.writeInt(mAudioChannels);
			source.writeInt(mVideoCodec);
			source.writeInt(mVideoWidth);
			source.writeInt(mVideoHeight);
			source.writeInt(mVideoBitRate);
			source.writeInt(mVideoFrameRate);
			// A null path goes out as an empty string, so reading the Parcel back gives "" rather
			// than null. A null path does not survive a round trip.
			if (mPipePath != null) {
				source.writeString(mPipePath);
			} else {
				source.writeString(new String(""));
			}
			if (mFilePath != null) {
				source.writeString(mFilePath);
			} else {
				source.writeString(new String(""));
			}
			source.writeInt(mDecodeId);
			source.writeInt(mPlayChannelId);
			return 0;
		}
		
		public String toString(){
			// Used by the debug logging in openTranscoder and getTranscoderInfo to print every
			// field on one line.
			return " SourceType="+mSourceType
					+ " ProtocolType="+mProtocolType
					+ " AudioCodec="+mAudioCodec
					+ " AudioSampleRate="+mAudioSampleRate
					+ " AudioBandWidth="+mAudioBandWidth
					+ " AudioChannels="+mAudioChannels
					+ " VideoCodec="+mVideoCodec
					+ " VideoWidth="+mVideoWidth
					+ " VideoHeight="+mVideoHeight
					+ " VideoBitRate="+mVideoBitRate
					+ " VideoFrameRate="+mVideoFrameRate
					+ " PipePath="+mPipePath
					+ " FilePath="+mFilePath
					+ " DecodeId="+mDecodeId
					+ " PlayChannelId="+mPlayChannelId
					+ " }";
		}
	}
	
	/**
	 * Get default osd transcoder parameters.
	 * @return Default parameters.
	 */
	public static TranscoderParam getDefaultOsdParam(int protoType)
	{
		// Builds on the no-arg constructor and overwrites it. Apart from the source and protocol
		// types, only the two codec values actually change (0 to 5). protoType is stored without
		// any range check.
		TranscoderParam newData = new TranscoderParam();
		newData.mSourceType  = TRANSDATA_SOURCE_TYPE_OSD;
		newData.mProtocolType = protoType;
		
		newData.mAudioCodec	= 5;
		newData.mAudioSampleRate = 48000;
		newData.mAudioBandWidth	= 16;
		newData.mAudioChannels  = 2;	
		
		newData.mVideoCodec		= 5;
		newData.mVideoWidth		= 1280;
		newData.mVideoHeight	= 720;
		newData.mVideoBitRate	= 1024*1024;
		newData.mVideoFrameRate	= 25;
		
		newData.mPipePath		= null;
		newData.mFilePath		= null;
		
		newData.mDecodeId       = 0;
		newData.mPlayChannelId	= -1;
		return newData;
	}
	
	/**
	 * Get default play transcoder parameters.
	 * @return Default parameters.
	 */
	public static TranscoderParam getDefaultPlayParam(int protoType,int decodeId,int playChannelId)
	{
		// Same values as the OSD defaults, except the source type and the decode id and channel
		// id, which are taken from the caller unchanged.
		TranscoderParam newData = new TranscoderParam();
		newData.mSourceType  = TRANSDATA_SOURCE_TYPE_PLAY;
		newData.mProtocolType = protoType;
		
		newData.mAudioCodec	= 5;
		newData.mAudioSampleRate = 48000;
		newData.mAudioBandWidth	= 16;
		newData.mAudioChannels  = 2;
		
		newData.mVideoCodec		= 5;
		newData.mVideoWidth		= 1280;
		newData.mVideoHeight	= 720;
		newData.mVideoBitRate	= 1024*1024;
		newData.mVideoFrameRate	= 25;
		
		newData.mPipePath		= null;
		newData.mFilePath		= null;
		newData.mDecodeId       = decodeId;
		newData.mPlayChannelId	= playChannelId;
		return newData;
	}
	
	/**
	 * Get default file transcoder parameters.
	 * @return Default parameters.
	 */
	public static TranscoderParam getDefaultFileParam(int protoType,final String path)
	{
		// The path is stored as given; if it is null, writeToParcel sends an empty string in its
		// place.
		TranscoderParam newData = new TranscoderParam();
		newData.mSourceType  = TRANSDATA_SOURCE_TYPE_FILE;
		newData.mProtocolType = protoType;
		
		newData.mAudioCodec	= 5;
		newData.mAudioSampleRate = 48000;
		newData.mAudioBandWidth	= 16;
		newData.mAudioChannels  = 2;
		
		newData.mVideoCodec		= 5;
		newData.mVideoWidth		= 1280;
		newData.mVideoHeight	= 720;
		newData.mVideoBitRate	= 1024*1024;
		newData.mVideoFrameRate	= 25;
		
		newData.mPipePath		= null;
		newData.mFilePath		= path;
		newData.mDecodeId       = 0;
		newData.mPlayChannelId	= -1;
		
		return newData;
	}	
	
	/**
	 * Used only to fetch the StbContext instance on each call.
	 */
	Context mContext;

	public TranscoderManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Get current all opened transcoder.
	 * @return Transcoder ids.
	 */
	public long [] getAllTranscoder() {
		// Stays null unless the reply holds a positive count, so "none open" and "call failed"
		// both reach the caller as null.
		long [] hTranscoder = null;
		
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
	
		if (DEBUG) Log.d(TAG, "getAllTranscoder>>>");
        request.writeString("TranscoderManager");
        request.writeString("getAllTranscoder");
		// The request carries a single long 0 as its argument after the two name strings.
		request.writeLong(0);
		// A nonzero return means the transport call itself failed, so nothing is read from the
		// reply.
		int ret = StbContext.getInstance(mContext).native_invoke(request, reply);
		if (ret != 0) {
			Log.e(TAG, "Failed to native_invoke get transcoder handle");
			reply.recycle();
			request.recycle();
			return null;
		}
		
		// Rewinds so reading starts at the first value of the reply.
		reply.setDataPosition(0);
        ret = reply.readInt();
		if (ret <=0) {
			Log.w(TAG, "Not exist  transcoder  for bad reply");
			reply.recycle();
			request.recycle();
			return null;
		}
		// Reply layout is an int count followed by that many longs. For example, the values 2, 11,
		// 12 give the array {11, 12}.
		hTranscoder = new long[ret];
		for(int i=0;i<ret;i++){
			hTranscoder[i] = reply.readLong();
		}
	
		if (DEBUG) Log.d(TAG, "Success to get transcoder handle:"+ret+" handle:"+hTranscoder);
        reply.recycle();
		request.recycle();
		return hTranscoder;
	}
	
	/**
	 * Open transcoder.
	 * @param transParam open transcoder param.
	 * @return Transcoder handle id.
	 */
	public long openTranscoder(TranscoderParam transParam) {
		// A null parameter returns 0, the same value used for every failure below, so callers only
		// need to test for 0.
		if (transParam == null) {
			Log.e(TAG, "openTranscoder>>>>bad params");
			return 0;
		}
		
		long hTranscoder = 0;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		
		if (DEBUG) Log.d(TAG, "openTranscoder>>>transParam:"+transParam);
        request.writeString("TranscoderManager");
        request.writeString("openTranscoder");
		// Appends the fields after the two name strings, in the order TranscoderParam(Parcel)
		// expects.
		transParam.writeToParcel(request);
		
		int ret = StbContext.getInstance(mContext).native_invoke(request, reply);
		if (ret != 0) {
			Log.e(TAG, "Failed to native_invoke open transcoder data");
			reply.recycle();
			request.recycle();
			return 0;
		}
		
		reply.setDataPosition(0);
		// The reply for an open call is a single long handle; anything at or below zero is treated
		// as a failure.
		hTranscoder = reply.readLong();
		if (hTranscoder <= 0) {
			Log.e(TAG, "Failed to open transcoder for bad reply");
			reply.recycle();
			request.recycle();
			return 0;
		}
		
		if (DEBUG) Log.d(TAG, "Success to transcoder:"+hTranscoder);
        reply.recycle();
		request.recycle();
		return hTranscoder;
	}
	
	/**
	 * Get opened tanscoder info.
	 * @param hTanscoder Transcoder handle id.
	 * @return Transcoder param.
	 */
	public TranscoderParam getTranscoderInfo(long hTanscoder) {
		// Handles are positive, so zero and negative values are rejected before any Parcel is
		// obtained.
		if (hTanscoder <= 0) {
			Log.e(TAG, "getTranscoderInfo>>>>bad params:"+hTanscoder);
			return null;
		}
		
		TranscoderParam pParam = null;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
	
		if (DEBUG) Log.d(TAG, "getTranscoderInfo>>>hTanscoder:"+hTanscoder);
        request.writeString("TranscoderManager");
        request.writeString("getTranscoderInfo");
		request.writeLong(hTanscoder);
				
		int ret = StbContext.getInstance(mContext).native_invoke(request, reply);
		if (ret != 0) {
			Log.e(TAG, "Failed to native_invoke get transcoder data");
			reply.recycle();
			request.recycle();
			return null;
		}
		
		reply.setDataPosition(0);
        // The reply starts with an int status, where 0 means success, followed by the parameter
        // fields.
        ret = reply.readInt();
		if (ret != 0) {
			Log.e(TAG, "Failed to get transcoder param for bad reply");
			reply.recycle();
			request.recycle();
			return null;
		}
		// Reads the rest of the reply in the same order that writeToParcel uses.
		pParam = new TranscoderParam(reply);
		
		if (DEBUG) Log.d(TAG, "Success to get transcoder:"+hTanscoder+" param:"+pParam);
        reply.recycle();
		request.recycle();
		return pParam;
	}
	
	/**
	 * Close transcoder by handle id.
	 * @param hTanscoder Transcoder handle id.
	 * @return 0 for success, -1 for fail.
	 */
	public int closeTranscoder(long hTanscoder) {
		// Returns -1 in three cases: an invalid handle, a transport failure, or a nonzero status
		// in the reply.
		if (hTanscoder <=0) {
			Log.e(TAG, "closeTranscoder>>>>bad params:"+hTanscoder);
			return -1;
		}
		
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
	
		if (DEBUG) Log.d(TAG, "closeTranscoder>>>hTanscoder:"+hTanscoder);
        request.writeString("TranscoderManager");
        request.writeString("closeTranscoder");
		request.writeLong(hTanscoder);
		
		int ret = StbContext.getInstance(mContext).native_invoke(request, reply);
		if (ret != 0) {
			Log.e(TAG, "Failed to native_invoke close transcoder data");
			reply.recycle();
			request.recycle();
			return -1;
		}
		
		reply.setDataPosition(0);
        // Only the leading int status is read from this reply.
        ret = reply.readInt();
		if (ret != 0) {
			Log.e(TAG, "Failed to close transcoder for bad reply");
			reply.recycle();
			request.recycle();
			return -1;
		}
		
		if (DEBUG) Log.d(TAG, "Success to close transcoder:"+hTanscoder);
        reply.recycle();
		request.recycle();
		return 0;
	}	
	
}
