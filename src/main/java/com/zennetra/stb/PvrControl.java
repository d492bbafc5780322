/*
 * Gives Java code a command interface to a native PVR (timeshift and recording) control channel.
 * Each public method writes a command code and its arguments into a request Parcel, passes it with
 * a fresh reply Parcel to StbContext.native_doPvrCtl, and decodes the reply. A nonzero return from
 * that call becomes -1 or null; otherwise the first reply int is a status, where 0 means success
 * and any payload follows. The nested data classes write and read their fields in a fixed order
 * that the native side must match, and nested objects share the parent parcel's read position.
 * Timeshift runs start, seek or trick, position, stop; recording runs open (which yields an id),
 * start, query, stop, info, close.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.util.Log;

public class PvrControl {

	/**
	 * Asynchronous message callback. setNotifyListener hands it to StbContext together with this
	 * instance; nothing in this class interprets the four ints.
	 */
	public static interface OnPvrNotifyListner {
		void onMsgNotify(int msgType, int arg1, int arg2, int arg3);
	}

	private static final String TAG = "PvrControl";

	/**
	 * Not final, so it is tested at run time. It gates debug logging in the parcel readers and on
	 * success paths; error logs are written whatever its value.
	 */
	private static boolean DEBUG = false;

	public static final boolean DEBUG_PVR = false;

	/**
	 * Most success-path debug messages use this tag, while failures log under TAG.
	 */
	private static final String TAGS = "PVR_java";

	/**
	 * Assigned once in the constructor, which rejects null, so every command method calls through
	 * it without a null check.
	 */
	private StbContext mStbContext = null;

	// pvr commands
	private static final int CMD_getPvrSettings = 1;
	/**
	 * These codes are the first int of every request, so each value must match what the native
	 * dispatcher expects. They are grouped by feature rather than numbered in order: for example,
	 * 18 sits with the timeshift codes but getRecordPosition also uses it.
	 */
	private static final int CMD_setPvrSettings = 2;
	private static final int CMD_addRemoveStorage = 3;
	private static final int CMD_checkTp = 4;

	private static final int CMD_startTimeshift = 5;
	private static final int CMD_stopTimeshift = 6;
	private static final int CMD_pauseTimeshift = 7;
	private static final int CMD_resumeTimeshift = 8;
	private static final int CMD_seekTimeshift = 9;
	private static final int CMD_checkTimeshift = 10;
	/**
	 * Shared by getTimeshiftPosition, which sends 0 as its argument, and getRecordPosition, which
	 * sends a record id.
	 */
	private static final int CMD_getTimePosition = 18;
	private static final int CMD_trickTimeshift = 19;

	// for record
	private static final int CMD_openRecord = 11;
	private static final int CMD_closeRecord = 12;
	private static final int CMD_getActiveRecord = 13;
	private static final int CMD_getRecordStatus = 14;
	private static final int CMD_getRecordInfo = 15;
	private static final int CMD_startRecord = 16;
	private static final int CMD_stopRecord = 17;
	private static final int CMD_getRecordDuration = 20;
	private static final int CMD_RecordModifyDuration = 21;
	private static final int CMD_RecordChidIsRecording = 22;

	// Max program record
	public static final int PVR_REC_MAX_PROGRAMS = 1;

	// Record stream type
	public static final int PVR_REC_STREAM_TYPE_STREAM = 0;
	/**
	 * RecordParam.writeToParcel branches on these: 0 sends mStreamData, 1 sends the mProgramData
	 * int, and 2 sends mStreamParam.
	 */
	public static final int PVR_REC_STREAM_TYPE_PROGRAM = 1;
	public static final int PVR_REC_STREAM_TYPE_HDI = 2;

	// Record type by time/size/free
	public static final int PVR_REC_TYPE_BYFREE = 0;// auto by free size
	/**
	 * Values for RecordParam.mMode; mModeData carries the time or size that goes with BYTIME or
	 * BYSIZE. The default is BYFREE with data 0.
	 */
	public static final int PVR_REC_TYPE_BYTIME = 1;
	public static final int PVR_REC_TYPE_BYSIZE = 2;
	public static final int PVR_REC_TYPE_BYPIPE = 3;

	// Record pvr stream type: program/es/other encryption type ...
	public static final int PVR_STREAM_TYPE_ES = 1; // video and audio es streams
	/**
	 * ES through FLV are distinct powers of two (1, 2, 4 … 0x800). RecordStreamParam defaults to
	 * the TS value, 8.
	 */
	public static final int PVR_STREAM_TYPE_PRIVES = 2; // other tag datas for example Teletexts Subtitles ...
	public static final int PVR_STREAM_TYPE_PES = 4; // video/audio/other es stream with pes stamps
	public static final int PVR_STREAM_TYPE_TS = 8; // original ts(program or whole stream)
	public static final int PVR_STREAM_TYPE_DSS_ES = 16;
	public static final int PVR_STREAM_TYPE_DSS_PES = 32;

	public static final int PVR_STREAM_TYPE_VOB = 0x40;
	public static final int PVR_STREAM_TYPE_ASF = 0x80;
	public static final int PVR_STREAM_TYPE_AVI = 0x100;
	public static final int PVR_STREAM_TYPE_MPEG1 = 0x200;
	public static final int PVR_STREAM_TYPE_MP4 = 0x400;
	public static final int PVR_STREAM_TYPE_FLV = 0x800;
	/**
	 * 0x801 equals the FLV bit combined with the ES bit (0x800 | 0x1), so it is not a separate
	 * power of two.
	 */
	public static final int PVR_STREAM_TYPE_OTHER = 0x801; // All or other stream type

	// Demod use type
	public static final int PVR_DEMOD_USE_MODE_NONE = 0;
	/**
	 * Values carried in PvrSettings.mDemodMode.
	 */
	public static final int PVR_DEMOD_USE_MODE_SINGLE = 1;
	public static final int PVR_DEMOD_USE_MODE_SHARE = 2;

	// PVR encryption type :
	public static final int PVR_ENCRYPTION_TYPE_NONE = 0;
	/**
	 * Used both for PvrCfgData.mEencryptionType and as the default for
	 * ChiperEncryptionData.mChiperType.
	 */
	public static final int PVR_ENCRYPTION_TYPE_CA = 1; // only ca encryption
	public static final int PVR_ENCRYPTION_TYPE_DOCHIPHER = 2; // just local chipher

	// PVR CA encryption descramble type
	public static final int PVR_CA_ENCRYPTION_TYPE_FREE = 0;
	/**
	 * ChiperEncryptionData.mChiperFlag defaults to FREE.
	 */
	public static final int PVR_CA_ENCRYPTION_TYPE_SCRAMBLE = 1;
	public static final int PVR_CA_ENCRYPTION_TYPE_DESCRAMBLE = 2;

	public static final int PVR_MAX_CIPKEY_SIZE = 8;

	// Record audio streams max
	public static final int PVR_REC_AUDIO_MAX = 4;
	/**
	 * These fix how many ProElem entries ProgramData reads: 4 audio and 15 ancillary. Its default
	 * constructor and writer use the literals 4 and 15, so changing one side means changing the
	 * other as well.
	 */
	public static final int PVR_REC_ANCILLARY_STREAM_MAX = 15;

	// Record ancillary stream type(s)
	public static final int PVR_ANCILLARY_PID_NONE = -1;
    /**
     * ProElem's default mType of -1 equals PVR_ANCILLARY_PID_NONE.
     */
    public static final int PVR_ANCILLARY_PID_PAT = 0;
    public static final int PVR_ANCILLARY_PID_PMT = 1;
    public static final int PVR_ANCILLARY_PID_CAT = 2;
    public static final int PVR_ANCILLARY_PID_ECM = 3;
    public static final int PVR_ANCILLARY_PID_EMM = 4;

    // pvr trick mode:
	public static final int PVR_TRICK_DIRECTION_BACK = 0;
	/**
	 * Values for TrickParams.mDirection; the default is BACK.
	 */
	public static final int PVR_TRICK_DIRECTION_FORWARD = 1;

	public static final int PVR_TRICK_MODE_NORMAL = 0;
	public static final int PVR_TRICK_MODE_SPEED = 1;
	public static final int PVR_TRICK_MODE_STEPFRAME = 2;

	// playback speed
	public static final int PVR_PLAY_SPEED_1X = 0;
	/**
	 * Speed codes are indexes, not multipliers: 2X is sent as 1 and 32X as 5.
	 */
	public static final int PVR_PLAY_SPEED_2X = 1;
	public static final int PVR_PLAY_SPEED_4X = 2;
	public static final int PVR_PLAY_SPEED_8X = 3;
	public static final int PVR_PLAY_SPEED_16X = 4;
	public static final int PVR_PLAY_SPEED_32X = 5;

	// playback speed mode
	public static final int PVR_PLAY_SPEED_MODE_SLOW = 0;
	public static final int PVR_PLAY_SPEED_MODE_FAST = 1;

	// playback seek type
	public static final int PVR_PLAY_SEEKTYPE_FRAME = 2;

	// playback seek type
	public static final int PVR_PLAY_SEEK_TYPE_FILESIZE = 0;
	public static final int PVR_PLAY_SEEK_TYPE_STAMPTIME = 1;
	public static final int PVR_PLAY_SEEK_TYPE_UNKOWN = 3;

	// playback seek origin ref
	public static final int PVR_PLAY_SEEK_MODE_SET = 0;
	/**
	 * Seek origin for SeekParams.mMode: offset from the start, from the current point, or from the
	 * end.
	 */
	public static final int PVR_PLAY_SEEK_MODE_CUR = 1;
	public static final int PVR_PLAY_SEEK_MODE_END = 2;

	// trick mode back/onward
	public static final int PVR_PLAY_TRICK_BACK = 0;
	/**
	 * Values for SeekParams.mTrickDirection; the default is BACK (0).
	 */
	public static final int PVR_PLAY_TRICK_ONWARD = 1;

	/**
	 * The field is assigned first and then checked, so a null context throws NullPointerException
	 * and the object is never usable.
	 */
	public PvrControl(StbContext ctx) {
		mStbContext = ctx;
		if (mStbContext == null) {
			Log.w(TAG, "Construct PvrControl with null StbContext");
			throw new NullPointerException("Construct PvrControl with null StbContext");
		}
	}

	/**
	 * Configuration block that is nested first inside PvrSettings on the wire.
	 */
	public static class PvrCfgData {
		public int mEencryptionType;
		public byte[] mChipherKey;
		public int mChipherEntype;
		public boolean mTimeshiftEnable;
		public boolean mTimeshiftTorecEnable;
		public int TimeshiftJumpType;
		public int mTtimeshiftJumpSeconds;
		public int mTimeshiftMaxSeconds;
		public int mStreamType;
		public int mEventEarlier;
		public int mEventLater;
		public int mIconShowTime;

		/**
		 * Fields not set here stay at Java defaults (0 and false). mChipherKey null means no key,
		 * and it is written as length 0.
		 */
		public PvrCfgData() {
			mEencryptionType = PVR_ENCRYPTION_TYPE_NONE;
			mChipherKey = null;
		}

		// parcel read : encryption type -> chipher key length + chipher key -> chipher type ->
		// timeshift enable : to record enable
		// jumptype:seconds:seconds(max):
		// stream type : event earlier later : icon showTime
		public PvrCfgData(Parcel in) {
			if (DEBUG) {
				Log.d(TAG, "Read PvrCfgData from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}

			// Any read failure is rethrown as a RuntimeException, so callers see one failure type.
			// The parcel position is then left partway through the record.
			try {
				mEencryptionType = in.readInt();
				// An explicit length precedes the key, and 0 or a negative value means no key.
				// With an 8-byte key the reader sees 8, allocates 8 bytes, and calls
				// readByteArray, which reads its own length prefix and throws if that differs from
				// 8.
				int iLen = in.readInt();
				if (iLen > 0) {
					mChipherKey = new byte[iLen];
					in.readByteArray(mChipherKey);
				} else {
					mChipherKey = null;
				}

				mChipherEntype = in.readInt();
				// Booleans travel as ints, and any nonzero value reads as true; for example, 2
				// enables timeshift.
				if (in.readInt() == 0) {
					mTimeshiftEnable = false;
				} else {
					mTimeshiftEnable = true;
				}

				if (in.readInt() == 0) {
					mTimeshiftTorecEnable = false;
				} else {
					mTimeshiftTorecEnable = true;
				}

				TimeshiftJumpType = in.readInt();
				mTtimeshiftJumpSeconds = in.readInt();
				mTimeshiftMaxSeconds = in.readInt();

				mStreamType = in.readInt();
				mEventEarlier = in.readInt();
				mEventLater = in.readInt();
				mIconShowTime = in.readInt();

			} catch (Exception e) {
				Log.w(TAG, "Construct PvrCfgData with parcel");
				throw new RuntimeException("Construct PvrCfgData with parcel");
			}

		}

		// parcel write : same order as the parcel read above
		public void writeToParcel(Parcel out, int flags) {
			// Writes exactly the sequence the Parcel constructor reads: twelve ints, with the key
			// bytes inserted after the length when a key is present.
			out.writeInt(mEencryptionType);
			// A null key writes only length 0 and no array, which the reader maps back to null.
			if (mChipherKey == null) {
				out.writeInt(0);
			} else {
				out.writeInt(mChipherKey.length);
				out.writeByteArray(mChipherKey);
			}
			out.writeInt(mChipherEntype);
			out.writeInt((mTimeshiftEnable ? 1 : 0));
			out.writeInt((mTimeshiftTorecEnable ? 1 : 0));
			out.writeInt(TimeshiftJumpType);
			out.writeInt(mTtimeshiftJumpSeconds);
			out.writeInt(mTimeshiftMaxSeconds);
			out.writeInt(mStreamType);
			out.writeInt(mEventEarlier);
			out.writeInt(mEventLater);
			out.writeInt(mIconShowTime);
		}

	};

	/**
	 * Whole settings record used by getPvrSettings and setPvrSettings.
	 */
	public static class PvrSettings {
		public PvrCfgData mCfgInfo;
		public int mDemodMode;
		public int mDemodId;

		public String mRecordPath;
		public String mTimeshiftPath;

		/**
		 * Leaves mCfgInfo null. writeToParcel dereferences it, so it must be set before the object
		 * goes to setPvrSettings.
		 */
		public PvrSettings() {

		}

		// parcel read : pvr cfg data -> demod mode + demodID
		// ->record path ->timeshift path.
		public PvrSettings(Parcel in) {

			// The nested PvrCfgData reader consumes its part of the same parcel first, so the
			// demod and path fields start exactly where it stops.
			if (DEBUG) {
				Log.d(TAG, "Read PvrSettings from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}

			try {
				mCfgInfo = new PvrCfgData(in);
				mDemodMode = in.readInt();
				mDemodId = in.readInt();
				mRecordPath = in.readString();
				mTimeshiftPath = in.readString();
			} catch (Exception e) {
				Log.w(TAG, "Construct PvrParams with parcel");
				throw new RuntimeException("Construct PvrSettings with parcel");
			}
		}

		// parcel write : pvr cfg data -> demod mode + demodID
		// ->record path ->timeshift path.
		public void writeToParcel(Parcel out, int flags) {
			mCfgInfo.writeToParcel(out, flags);
			out.writeInt(mDemodMode);
			out.writeInt(mDemodId);
			// A null path is never written as null; it goes out as an empty string.
			if (mRecordPath != null) {
				out.writeString(mRecordPath);
			} else {
				String theString = new String("");
				out.writeString(theString);
			}
			if (mTimeshiftPath != null) {
				out.writeString(mTimeshiftPath);
			} else {
				String theString = new String("");
				out.writeString(theString);
			}
		}

	};

	/**
	 * Seek request sent by seekTimeshift; it has no Parcel reader. mOffset is a long, so it takes
	 * a writeLong slot.
	 */
	public static class SeekParams {
		public int mTrickDirection; // forward/back
		public int mType; // time/filesize/frame/unkown
		public int mMode; // mode: set /current/end
		public long mOffset;

		public SeekParams() {
			mTrickDirection = PVR_PLAY_TRICK_BACK;
			mType = PVR_PLAY_SEEK_TYPE_UNKOWN;
			mMode = PVR_PLAY_SEEK_MODE_SET;
			mOffset = 0;
		}

		/**
		 * Three ints and then a long, written directly after the CMD_seekTimeshift code.
		 */
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mTrickDirection);
			out.writeInt(mType);
			out.writeInt(mMode);
			out.writeLong(mOffset);
		}

	}

	/**
	 * Trick-play request for trickTimeshift; it has no Parcel reader.
	 */
	public static class TrickParams {
		public int mMode; // mode: normal/speed/stepframe
		public int mDirection; // forward/back
		public int mMultipleSpeed; // speed
		public int mSpeedMode; // fast/slow

		/**
		 * The defaults send normal mode, backward, speed code 1 (2X) and fast.
		 */
		public TrickParams() {
			mMode = PVR_TRICK_MODE_NORMAL;
			mDirection = PVR_TRICK_DIRECTION_BACK;
			mMultipleSpeed = PVR_PLAY_SPEED_2X;
			mSpeedMode = PVR_PLAY_SPEED_MODE_FAST;
		}

		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mMode);
			out.writeInt(mDirection);
			out.writeInt(mMultipleSpeed);
			out.writeInt(mSpeedMode);
		}
	};

	/**
	 * Positions returned by getTimeshiftPosition and getRecordPosition. All three values are 0
	 * when built with the default constructor.
	 */
	public static class TimePosition {
		public long mStartTime;
		public long mCurrentTime;
		public long mEndTime;

		public TimePosition() {
			mStartTime = 0;
			mCurrentTime = 0;
			mEndTime = 0;
		}

		// parcel read : starttime : currenttime : endtime
		public TimePosition(Parcel in) {

			// Reads three longs in the order start, current, end, directly after the status int
			// that the caller has already consumed.
			if (DEBUG) {
				Log.d(TAG, "Read TimePosition from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}
			try {
				mStartTime = in.readLong();
				mCurrentTime = in.readLong();
				mEndTime = in.readLong();

			} catch (Exception e) {
				Log.w(TAG, "Construct TimePosition with parcel");
				throw new RuntimeException("Construct TimePosition with parcel");
			}
		}

	};

	/**
	 * Encryption block nested first inside RecordStreamParam.
	 */
	public static class ChiperEncryptionData {
		public int mChiperFlag;
		public int mChiperType;
		public byte[] mKey;

		/**
		 * The flag takes a CA type constant and the type takes an encryption type constant, and
		 * both default to 0.
		 */
		public ChiperEncryptionData() {
			mChiperFlag = PVR_CA_ENCRYPTION_TYPE_FREE;
			mChiperType = PVR_ENCRYPTION_TYPE_NONE;
			mKey = null;
		}

		public ChiperEncryptionData(Parcel in) {
			if (DEBUG) {
				Log.d(TAG, "Read ChiperEncryptionData from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}
			try {
				mChiperFlag = in.readInt();
				mChiperType = in.readInt();

				// nFlag is the key length. With 16 it allocates 16 bytes and reads them; with 0 or
				// less, mKey stays null and no array is consumed.
				int nFlag = in.readInt();

				if (nFlag > 0) {
					mKey = new byte[nFlag];
					in.readByteArray(mKey);

				} else {
					mKey = null;
				}
			} catch (Exception e) {
				Log.w(TAG, "Construct ChiperEncryptionData with parcel");
				throw new RuntimeException("Construct ChiperEncryptionData with parcel");
			}

		}

		// Parcel shared data
		public void writeToParcel(Parcel out, int flags) {
			// Mirrors the reader: flag, type, length, then the key bytes only when mKey is
			// non-null.
			out.writeInt(mChiperFlag);
			out.writeInt(mChiperType);
			if (mKey != null) {
				out.writeInt(mKey.length);
				out.writeByteArray(mKey);
			} else {
				out.writeInt(0);
			}

		}

	};

	/**
	 * One stream entry, a pid and its type, written as two ints.
	 */
	public static class ProElem {
		public int mPid;
		public int mType;

		public ProElem() {
			// Default entries carry pid 0x1fff and type -1 so they can be written without any
			// field being set.
			mPid = 0x1fff;
			mType = -1;
		}

		public ProElem(Parcel in) {

			if (DEBUG) {
				Log.d(TAG, "Read ProElem from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}
			try {
				mPid = in.readInt();
				mType = in.readInt();
			} catch (Exception e) {
				Log.w(TAG, "Construct ProElem with parcel");
				throw new RuntimeException("Construct ProElem with parcel");
			}
		}

		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mPid);
			out.writeInt(mType);
		}

	};

	/**
	 * Program description with one video entry, four audio entries and fifteen ancillary entries,
	 * plus the PCR pid and the source and target encryption values.
	 */
	public static class ProgramData {
		public int mSrcEncryption;
		public int mTagEncryption;
		public int mPcrPid;

		public ProElem mVideo;
		public ProElem[] mAudio;
		public ProElem[] mOther;

		/**
		 * Fills every array slot with a default ProElem because writeToParcel iterates fixed
		 * counts and would throw on a null entry.
		 */
		public ProgramData() {
			mSrcEncryption = 0;
			mTagEncryption = 0;
			mPcrPid = 0x1fff;

			mVideo = new ProElem();
			mAudio = new ProElem[4];
			for (int i = 0; i < 4; i++) {
				mAudio[i] = new ProElem();
			}
			mOther = new ProElem[15];
			for (int i = 0; i < 15; i++) {
				mOther[i] = new ProElem();
			}
		}

		// parcel read : srcEn + tagEn + PcrPid + videoArray + audioArray + otherArray
		public ProgramData(Parcel in) {
			// The layout is 3 ints, then 1 + 4 + 15 = 20 ProElem pairs, which makes 43 ints in
			// total, read in that order.
			if (DEBUG) {
				Log.d(TAG, "Read ProgramData from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}

			try {
				mSrcEncryption = in.readInt();
				mTagEncryption = in.readInt();
				mPcrPid = in.readInt();

				mVideo = new ProElem(in);
				mAudio = new ProElem[PVR_REC_AUDIO_MAX];
				for (int i = 0; i < PVR_REC_AUDIO_MAX; i++) {
					mAudio[i] = new ProElem(in);
				}

				mOther = new ProElem[PVR_REC_ANCILLARY_STREAM_MAX];
				for (int i = 0; i < PVR_REC_ANCILLARY_STREAM_MAX; i++) {
					mOther[i] = new ProElem(in);
				}

			} catch (Exception e) {
				Log.w(TAG, "Construct ProgramData with parcel");
				throw new RuntimeException("Construct ProgramData with parcel");
			}
		}

		/**
		 * Writes fixed counts of 4 and 15 whatever the array lengths are. Shorter arrays or null
		 * entries throw partway through the write.
		 */
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mSrcEncryption);
			out.writeInt(mTagEncryption);
			out.writeInt(mPcrPid);

			mVideo.writeToParcel(out, flags);

			for (int i = 0; i < 4; i++) {
				mAudio[i].writeToParcel(out, flags);
			}

			for (int i = 0; i < 15; i++) {
				mOther[i].writeToParcel(out, flags);
			}
		}

	};

	/**
	 * Stream description for HDI recording and for RecordInfo. It holds exactly one ProgramData,
	 * matching PVR_REC_MAX_PROGRAMS.
	 */
	public static class RecordStreamParam {
		public int mStreamType; // default : TS format.
		public ChiperEncryptionData mChiper;
		public ProgramData[] mProgram;

		/**
		 * Defaults to the TS stream type (8), a default cipher block and one default program.
		 */
		public RecordStreamParam() {
			mStreamType = PVR_STREAM_TYPE_TS;
			mChiper = new ChiperEncryptionData();
			mProgram = new ProgramData[1];
			for (int i = 0; i < 1; i++) {
				mProgram[i] = new ProgramData();
			}
		}

		public RecordStreamParam(Parcel in) {
			if (DEBUG) {
				Log.d(TAG, "Read Record stream from parcel:" + in.dataSize() + " pos:" + in.dataPosition());
			}

			// Order on the wire: stream type, cipher block, one program. writeToParcel below uses
			// the same order, so the two are symmetric.
			try {
				mStreamType = in.readInt();
				mChiper = new ChiperEncryptionData(in);
				mProgram = new ProgramData[1];

				for (int i = 0; i < 1; i++) {
					mProgram[i] = new ProgramData(in);
				}
			} catch (Exception e) {
				Log.w(TAG, "Read Record Stream Param with parcel");
				throw new RuntimeException("Construct Record stream param with parcel");
			}
		}

		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mStreamType);
			mChiper.writeToParcel(out, flags);

			for (int i = 0; i < 1; i++) {
				mProgram[i].writeToParcel(out, flags);
			}
		}

	};

	/**
	 * Identifies a stream for RecordParam when mStreamType is STREAM. It has no Parcel reader.
	 */
	public static class RecordStreamData {
		public int mNetId;
		public int mTsId;
		public int mTpId;
		public int mSvrId;

		public RecordStreamData() {
			// All four ids start at -1 rather than 0, so an unfilled object does not carry id 0.
			mNetId = -1; // set to invalid avoid to be 0
			mTsId = -1;
			mTpId = -1;
			mSvrId = -1;
		}

		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mNetId);
			out.writeInt(mTsId);
			out.writeInt(mTpId);
			out.writeInt(mSvrId);
		}

	};

	public static class RecordParam {
		public int mMode;
		public int mModeData; // time/size datas.
		public int mStreamType; // stream/program/hdi
		public RecordStreamData mStreamData; // null if fill mProgramData
		public int mProgramData; // program num PVR_REC_MAX_PROGRAMS at most 1
		public RecordStreamParam mStreamParam;
		public String mEventName; // file name or event name

		/**
		 * The defaults select program mode with program number -1. mStreamData is null, which
		 * makes the STREAM branch throw until it is set.
		 */
		public RecordParam() {
			mMode = PVR_REC_TYPE_BYFREE;
			mModeData = 0;

			mStreamType = PVR_REC_STREAM_TYPE_PROGRAM;
			mStreamData = null;
			mProgramData = -1;

			mStreamParam = new RecordStreamParam();
			mEventName = null;
		}

		/**
		 * Writes three header ints, then exactly one payload chosen by mStreamType, then the event
		 * name.
		 */
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(mMode);
			out.writeInt(mModeData);
			out.writeInt(mStreamType);
			// Example: type 0 writes four more ints from mStreamData, type 1 writes only
			// mProgramData, and type 2 writes the whole RecordStreamParam.
			if (mStreamType == PVR_REC_STREAM_TYPE_STREAM) {
				if (mStreamData != null) {
					mStreamData.writeToParcel(out, flags);
				} else {
					Log.w(TAG, "Bad mStreamData PVR_REC_STREAM_TYPE_STREAM");
					throw new NullPointerException("Bad mStreamData for PVR_REC_STREAM_TYPE_STREAM");
				}
			} else if (mStreamType == PVR_REC_STREAM_TYPE_PROGRAM) {
				out.writeInt(mProgramData);
			} else if (mStreamType == PVR_REC_STREAM_TYPE_HDI) {
				if (mStreamParam != null) {
					mStreamParam.writeToParcel(out, flags);
				} else {
					Log.w(TAG, "Bad mStreamParam PVR_REC_STREAM_TYPE_HDI");
					throw new NullPointerException("Bad mStreamParam for PVR_REC_STREAM_TYPE_HDI");
				}

			} else {
				// Any other type, such as 3, throws NullPointerException after the three header
				// ints are already in the parcel. startRecord does not catch this exception.
				Log.w(TAG, "Bad stream type:" + mStreamType);
				throw new NullPointerException("Bad stream type");
			}
			// A null event name is written as an empty string.
			if (mEventName != null) {
				out.writeString(mEventName);
			} else {
				String theString = new String("");
				out.writeString(theString);
			}

		}

	};

	/**
	 * Result of getRecordInfo; it is only ever built from a reply parcel or with defaults and has
	 * no writer.
	 */
	public static class RecordInfo {
		public String mFileName;
		public String mEventName;
		public String mDescription;
		public int mChannelId;
		public int mDuration;
		public RecordStreamParam mStreamData;

		public RecordInfo() {
			mFileName = null;
			mEventName = null;
			mDescription = null;
			mChannelId = -1;
			mDuration = 0;
			mStreamData = new RecordStreamParam();
		}

		/**
		 * Order on the wire: file name, event name, description, channel id, duration, then a full
		 * RecordStreamParam.
		 */
		public RecordInfo(Parcel source) {
			if (DEBUG) {
				Log.d(TAG, "Read RecordInfo from parcel:" + source.dataSize() + " pos:" + source.dataPosition());
			}

			try {
				mFileName = source.readString();
				mEventName = source.readString();
				mDescription = source.readString();
				mChannelId = source.readInt();
				mDuration = source.readInt();
				mStreamData = new RecordStreamParam(source);

			} catch (Exception e) {
				Log.w(TAG, "read RecordInfo with parcel");
				throw new RuntimeException("Construct RecordInfo with parcel");
			}

		}
	};

	/**
	 * Registration happens entirely in StbContext; this instance is passed along with the
	 * listener.
	 */
	public void setNotifyListener(OnPvrNotifyListner listener) {
		mStbContext.setOnPvrNotifyListener(this, listener);
	}

	/**
	 * Returns null when the native call fails or the status is nonzero; otherwise it returns the
	 * settings parsed from the rest of the reply.
	 */
	public PvrSettings getPvrSettings() {
		PvrSettings settings = null;
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();

		request.writeInt(CMD_getPvrSettings);
		// A nonzero result means the native call itself failed; both parcels are recycled before
		// the early return, as in every method here.
		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getPvrSettings >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return null;
		}
		// OUT
		int iStatus = reply.readInt();
		if (iStatus == 0) {
			settings = new PvrSettings(reply);
		} else {
			Log.e(TAG, "getPvrSettings failed:");
		}
		reply.recycle();
		request.recycle();
		return settings;
	}

	/**
	 * Returns -1 for a null argument or a failed native call; otherwise it passes the native
	 * status through unchanged.
	 */
	public int setPvrSettings(PvrSettings pvrSet) {
		if (pvrSet == null) {
			Log.e(TAG, "setPvrSettings>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();

		request.writeInt(CMD_setPvrSettings);
		pvrSet.writeToParcel(request, 0);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "setPvrSettings >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "setPvrSettings OK -OUT-->>" + iRet);
			}
		} else {
			Log.e(TAG, "setPvrSettings failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Uses the same command as removePvrStorage; the second int selects the action, 1 for add and
	 * 0 for remove.
	 */
	public int addPvrStorage() {
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();

		request.writeInt(CMD_addRemoveStorage);
		request.writeInt(0x1);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "addPvrStorage >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "addPvrStorage OK-OUT->>" + iRet);
			}
		} else {
			Log.e(TAG, "addPvrStorage failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Sends 0 as the selector on the shared add/remove command.
	 */
	public int removePvrStorage() {
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();

		request.writeInt(CMD_addRemoveStorage);
		request.writeInt(0x0);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "removePvrStorage >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "removePvrStorage --->>OUT-OK" + iRet);
			}
		} else {
			Log.e(TAG, "removePvrStorage failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	// iTpId: for playback/timeshift tp check
	public int checkTp(int iDemodId, int iTpId) {
		// Only the tp id is validated; the demod id is sent as given, even if negative.
		if (iTpId < 0) {
			Log.e(TAG, "checkTp>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_checkTp);
		request.writeInt(iDemodId);
		request.writeInt(iTpId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "checkTp >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "checkTp OK OUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "checkTp failed " + iTpId);
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/*
	 * startimeshift -> seektimeshift -> getposition -> stoptimeshift
	 */
	public int startTimeshift(int iDemodId) {
		// Rejects a negative demod id before any parcel is obtained.
		if (iDemodId < 0) {
			Log.e(TAG, "startTimeshift>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_startTimeshift);
		request.writeInt(iDemodId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "startTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "startTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "startTimeshift failed " + iDemodId);
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Takes the same demod id argument as startTimeshift and checks it the same way.
	 */
	public int stopTimeshift(int iDemodId) {
		if (iDemodId < 0) {
			Log.e(TAG, "stopTimeshift>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_stopTimeshift);
		request.writeInt(iDemodId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "stopTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "stopTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "stopTimeshift failed " + iDemodId);
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Sends only the command code, with no id argument.
	 */
	public int pauseTimeshift() {
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_pauseTimeshift);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "pauseTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "pauseTimeshift OKOUT--->>:" + iRet);
			}
		} else {
			Log.e(TAG, "pauseTimeshift failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Takes no argument, like pauseTimeshift.
	 */
	public int resumeTimeshift() {
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_resumeTimeshift);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "resumeTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "resumeTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "resumeTimeshift failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/*
	 * seektimeshift[seektype:unknow] + offsetTime + ...
	 */
	public int seekTimeshift(SeekParams param) {
		// The request is the command code followed by the four SeekParams fields.
		if (param == null) {
			Log.e(TAG, "seekTimeshift>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_seekTimeshift);
		param.writeToParcel(request, 0);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "seekTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "seekTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "seekTimeshift failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * A negative flag is rejected; any value of 0 or more is passed through.
	 */
	public int checkTimeshift(int iFlag) {
		if (iFlag < 0) {
			Log.e(TAG, "checkTimeshift>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_checkTimeshift);
		request.writeInt(iFlag);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "checkTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "checkTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "checkTimeshift failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * Sends 0 as the id on the position command that getRecordPosition shares.
	 */
	public TimePosition getTimeshiftPosition() {

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getTimePosition);
		request.writeInt(0);
		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getTimeshiftPosition >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return null;
		}
		// OUT
		TimePosition position = null;
		iRet = reply.readInt();
		if (iRet == 0) {
			position = new TimePosition(reply);
			if (DEBUG) {
				Log.d(TAGS, "getTimeshiftPosition:" + "OUT-->>" + "currentTime:" + position.mCurrentTime + "endtime:"
						+ position.mEndTime + "starttime:" + position.mStartTime);
			}
		} else {
			Log.e(TAG, "getTimeshiftPosition failed:");
		}
		reply.recycle();
		request.recycle();
		return position;
	}

	/**
	 * A fixed 0 precedes the four TrickParams ints.
	 */
	public int trickTimeshift(TrickParams param) {
		if (param == null) {
			Log.e(TAG, "trickTimeshift>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_trickTimeshift);
		request.writeInt(0);
		param.writeToParcel(request, 0);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "trickTimeshift >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "trickTimeshift OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "trickTimeshift failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/*
	 * open one recordid -> startrecord(recordparam) -> recordPosition -> stoprecord -> recordInfo -> closeRecord
	 */
	public int openRecord() {
		// Returns the new record id read after a zero status, or -1. Callers then pass that id to
		// startRecord and, when finished, to closeRecord.
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_openRecord);
		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "openRecord >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		int iRecordId = -1;
		iRet = reply.readInt();
		if (iRet == 0) {
			iRecordId = reply.readInt();
			if (DEBUG) {
				Log.d(TAGS, "openRecord OKOUT-->>:" + iRecordId);
			}
		} else {
			Log.e(TAG, "openRecord failed ");
		}
		reply.recycle();
		request.recycle();
		return iRecordId;
	}

	// iRecordId >= 0; close a record
	public int closeRecord(int iRecordId) {
		// Id 0 is accepted here, unlike in getRecordPosition.
		if (iRecordId < 0) {
			Log.e(TAG, "closeRecord>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_closeRecord);
		request.writeInt(iRecordId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "closeRecord >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "closeRecord OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "closeRecord failed " + iRecordId);
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	// return: null == no active rec; array of active recordid.
	public int[] getActiveRecord() {
		// Example: a reply of status 0, count 2, then 3 and 5 returns {3, 5}. A count of 0 or less
		// returns null, just like a failed call.
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getActiveRecord);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getActiveRecord >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return null;
		}
		// OUT
		int recordId[] = null;
		iRet = reply.readInt();
		if (iRet == 0) {
			iRet = reply.readInt();
			if (DEBUG) {
				Log.d(TAG, "getActiveRecord OK:" + iRet);
			}
			if (iRet > 0) {
				int i;
				recordId = new int[iRet];
				for (i = 0; i < iRet; i++) {
					recordId[i] = reply.readInt();
				}
			}
		} else {
			Log.e(TAG, "getActiveRecord failed ");
		}

		reply.recycle();
		request.recycle();
		return recordId;
	}

	/*
	 * status: -1 on error, otherwise the status reported for the record
	 */
	public int getRecordStatus(int iRecordId) {
		// The status value is read only after a zero result code; on any failure the method
		// returns -1.
		if (iRecordId < 0) {
			Log.e(TAG, "getRecordStatus>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getRecordStatus);
		request.writeInt(iRecordId);
		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getRecordStatus >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		int iStatus = -1;
		iRet = reply.readInt();
		if (iRet == 0) {
			iStatus = reply.readInt();
			if (DEBUG) {
				Log.d(TAGS, "getRecordStatus OKOUT-->>:" + iStatus);
			}
		} else {
			Log.e(TAG, "getRecordStatus failed " + iRecordId);
		}
		reply.recycle();
		request.recycle();
		return iStatus;
	}

	public TimePosition getRecordPosition(int iRecordId) {
		// Rejects 0 as well as negative ids. Zero is the argument getTimeshiftPosition sends on
		// the same command code, so this request cannot match that one.
		if (iRecordId <= 0) {
			Log.e(TAG, "getRecordPosition>>>Bad params");
			return null;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getTimePosition);
		request.writeInt(iRecordId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getRecordPosition >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return null;
		}
		// OUT
		TimePosition position = null;
		iRet = reply.readInt();
		if (iRet == 0) {
			position = new TimePosition(reply);
			if (DEBUG) {
				Log.d(TAGS, "getRecordPosition:" + "OUT-->>" + "currentTime:" + position.mCurrentTime
						+ "endtime:" + position.mEndTime + "starttime:" + position.mStartTime);
			}
		} else {
			Log.e(TAG, "getRecordPosition failed:");
		}
		reply.recycle();
		request.recycle();
		return position;
	}

	public RecordInfo getRecordInfo(int iRecordId) {
		// The RecordInfo reader consumes the rest of the reply; a malformed payload throws
		// RuntimeException out of this method before the parcels are recycled.
		if (iRecordId < 0) {
			Log.e(TAG, "getRecordInfo>>>Bad params");
			return null;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getRecordInfo);
		request.writeInt(iRecordId);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getRecordInfo >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return null;
		}
		// OUT
		RecordInfo info = null;
		iRet = reply.readInt();
		if (iRet == 0) {
			info = new RecordInfo(reply);
			if (DEBUG) {
				Log.d(TAGS, "getRecordInfo::" + "OUT-->>:" + "mChannelId::" + info.mChannelId + "mDescription::"
						+ info.mDescription + "mDuration::" + info.mDuration + info.mEventName + "mFileName::"
						+ info.mFileName);
			}
		} else {
			Log.e(TAG, "getRecordInfo failed:");
		}
		reply.recycle();
		request.recycle();
		return info;
	}

	/*
	 * iRecordId >= 0; param must not be null. mStreamType selects whether mStreamData,
	 * mProgramData or mStreamParam is sent.
	 */
	public int startRecord(int iRecordId, RecordParam param) {
		// RecordParam.writeToParcel can throw for an unknown stream type or a missing STREAM or
		// HDI payload, and that exception reaches the caller.
		if ((iRecordId < 0) || (param == null)) {
			Log.e(TAG, "startRecord>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_startRecord);
		request.writeInt(iRecordId);
		param.writeToParcel(request, 0);

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "startRecord >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "startRecord OK:" + "OUT-->>" + iRet);
			}
		} else {
			Log.e(TAG, "startRecord failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}

	/**
	 * bSync is sent as the int 1 or 0 after the record id.
	 */
	public int stopRecord(int iRecordId, boolean bSync) {
		if (iRecordId < 0) {
			Log.e(TAG, "stopRecord>>>Bad params");
			return -1;
		}

		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_stopRecord);
		request.writeInt(iRecordId);
		request.writeInt((bSync ? 1 : 0));

		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "stopRecord >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		// OUT
		iRet = reply.readInt();
		if (iRet == 0) {
			if (DEBUG) {
				Log.d(TAGS, "stopRecord OKOUT-->>:" + iRet);
			}
		} else {
			Log.e(TAG, "stopRecord failed ");
		}
		reply.recycle();
		request.recycle();
		return iRet;
	}
	
	public int getRecordDuration(int recordid){
		// Does not check the id. It returns -1 only when the native call fails; a nonzero status
		// returns 0, otherwise it returns the int that follows the status.
		Parcel reply = Parcel.obtain();
		Parcel request = StbContext.newRequest();
		request.writeInt(CMD_getRecordDuration);
		request.writeInt(recordid);
		int iRet = this.mStbContext.native_doPvrCtl(request, reply);
		if (iRet != 0) {
			Log.e(TAG, "getRecordDuration >>> Failed to native_doPvrCtl");
			reply.recycle();
			request.recycle();
			return -1;
		}
		TimePosition position = null;
		int iDuration = 0;
		iRet = reply.readInt();
		if (iRet == 0) {
			iDuration = reply.readInt();
			if (DEBUG) {
				Log.d(TAGS, "getRecordDuration:" + "OUT-->>" + "currentTime:" + position.mCurrentTime
						+ "endtime:" + position.mEndTime + "starttime:" + position.mStartTime);
			}
		} else {
			Log.e(TAG, "getRecordDuration failed:");
		}
		reply.recycle();
		request.recycle();
		return iDuration;
	}
	
	public int RecordModifyDuration(int iRecordId, int time){
		// Starts at -1 and stays there on a negative id, a failed native call, or a nonzero
		// status; only a zero status replaces it with the reply's next int.
		int iStatus = -1;
		if (iRecordId < 0) {
			Log.e(TAG, "getRecordStatus>>>Bad params");
		}else {	
			Parcel reply = Parcel.obtain();
			Parcel request = StbContext.newRequest();
			request.writeInt(CMD_RecordModifyDuration);
			request.writeInt(iRecordId);
			request.writeInt(time);
			int iRet = this.mStbContext.native_doPvrCtl(request, reply);
			if (iRet != 0) {
				Log.e(TAG, "RecordModifyDuration >>> Failed to native_doPvrCtl");
				reply.recycle();
				request.recycle();
			}else {
				iRet = reply.readInt();
				if (iRet == 0) {
					iStatus = reply.readInt();
					if (DEBUG) {
						Log.d(TAGS, "RecordModifyDuration OKOUT-->>:" + iStatus);
					}
				} else {
					Log.e(TAG, "RecordModifyDuration failed " + iRecordId);
				}
				reply.recycle();
				request.recycle();
			}
		}
		return iStatus;
	}
	
	
	public int RecordChidIsRecording(int chid){
		// Follows the same pattern as RecordModifyDuration: -1 unless the native status is 0, in
		// which case the int after it is returned.
		int iStatus = -1;
		if (chid < 0) {
			Log.e(TAG, "getRecordStatus>>>Bad params");
		}else {	
			Parcel reply = Parcel.obtain();
			Parcel request = StbContext.newRequest();
			request.writeInt(CMD_RecordChidIsRecording);
			request.writeInt(chid);
			int iRet = this.mStbContext.native_doPvrCtl(request, reply);
			if (iRet != 0) {
				Log.e(TAG, "getRecordStatus >>> Failed to native_doPvrCtl");
				reply.recycle();
				request.recycle();
			}else {
				iRet = reply.readInt();
				if (iRet == 0) {
					iStatus = reply.readInt();
					if (DEBUG) {
						Log.d(TAGS, "getRecordStatus OKOUT-->>:" + iStatus);
					}
				} else {
					Log.e(TAG, "getRecordStatus failed " + chid);
				}
				reply.recycle();
				request.recycle();
			}
		}
		return iStatus;
	}
	
}
