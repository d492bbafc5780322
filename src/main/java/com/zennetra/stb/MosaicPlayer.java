package com.zennetra.stb;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcel;
import android.util.Log;

/**
 * 
 * MosaicPlayer :画面多分割播放播放器
 * 相关类:OpenParam: PlayItem:
 * 
 * usage: 
 * 1)open()//open( paly items )
 * 2)startPlay()// play all
 * 3)if needed : stopPlayUnit(0) or startPlayUnit(0)  set a auido stop/ to play
 * 4)if needed : setPlaySoundWeight(new int[]{0, 100}) //set audio weight for play items
 * 5)if needed : setPlayUnitChanId(0,2) // change the 1 play item's program id immediately 
 * 6)stopPlay
 * open....startPlay...stopPlay...open
 * 
 */
public class MosaicPlayer extends LivePlayer {

	/**
	 * Invalid id used for decoder id, channel id etc.
	 */
	public static final int INVALID_ID = -1;

	/**
	 * Maximum value or number for sound weigth
	 */
	public static final int MAX_SOUND_WEIGHT = 100;

	/**
	 * Minimum value or number for Sound weigth
	 */
	public static final int MIN_SOUND_WEIGHT = 0;

	/**
	 * Minimum number for play unit items
	 */
	public static final int MIN_PLAY_NUM = 2;

	/**
	 * Maxmum number for play unit items
	 */
	public static final int MAX_PLAY_NUM = 4;

	/**
	 * Minimum windows size supported
	 */
	public static final int MIN_VIDEO_WIN = 50;// win must be > 50*50

	/**
	 * DecoderId map table
	 */
	public static int[] mMapDecoderId = {( 1 << 0), ( 1 << 1), ( 1 << 2),
			( 1 << 3), ( 1 << 4), ( 1 << 5), ( 1 << 6), ( 1 << 7), ( 1 << 8),
			( 1 << 9), ( 1 << 10), ( 1 << 11),	};

	private static final String TAG = "MosaicPlayer";

	private static final boolean DEBUG = false;

	/**
	 * @ingroup MediaPlayerUtils 
	 * @class  PlayItem
	 * @brief  PlayItem
	 */
	public static class PlayItem {
		/**
		 * decoderId: 1 << i, 0 <= i < 12, combin by or operation for example
		 * ( 1 << 3) | (1 << 4);
		 */
		public int mDecoderId = INVALID_ID;
		/**
		 * win in screen for example new Rect(0,0,720,576)
		 */
		public Rect mVideoWin = new Rect(0, 0, MIN_VIDEO_WIN, MIN_VIDEO_WIN);
		/**
		 * channel id
		 */
		public int mChanId = INVALID_ID;
		/**
		 * 0 <= mSoundWt <= 100
		 */
		public int mSoundWt = MIN_SOUND_WEIGHT;

		@Override
		public String toString() {
			return " PlayItem::" + " DecoderId=" + mDecoderId + " ChanId="
					+ mChanId + " SoundWt=" + mSoundWt + " VideoWin="
					+ mVideoWin + " }";

		}
	}

	/**
	 * @ingroup MediaPlayerUtils 
	 * @class OpenParam
	 * @brief OpenParam
	 */
	public static class OpenParam {
		/**
		 * Actual number of play unit, MIN_PLAY_NUM <= num <= MAX_PLAY_NUM
		 */
		public int mValidNum = 0;
		/**
		 * Actual play unit array
		 */
		public PlayItem[] maPlayUnit = new PlayItem[MAX_PLAY_NUM];

		/**
		 * Fills all four slots with a PlayItem whose decoder id is one of the first four map
		 * entries (1, 2, 4, 8), so distinct ids already pass checkOpenParam. mValidNum stays 0 and
		 * the default window is 50x50, which checkOpenParam rejects, so the caller must set the
		 * count, windows and channels.
		 */
		public OpenParam() {
			for (int i = 0; i < MAX_PLAY_NUM; i++) {
				maPlayUnit[i] = new PlayItem();
				maPlayUnit[i].mDecoderId = mMapDecoderId[i];
			}
		}

		@Override
		public String toString() {
			StringBuilder b = new StringBuilder();

			b.append(" OpenParam::");
			b.append("ValidNum=");
			b.append(mValidNum);
			// Only the first mValidNum units are printed, even though all four slots exist.
			for (int i = 0; i < mValidNum; i++) {
				b.append(" index=");
				b.append(i);
				b.append(" Unit=");
				b.append(maPlayUnit[i]);
			}
			b.append(" }");

			return b.toString();
		}
	}

	public MosaicPlayer(StbContext stb) {
		super(stb);
	}

	public MosaicPlayer(Context ctx) {
		super(StbContext.getInstance(ctx), ctx, null);
	}

	public MosaicPlayer(StbContext stb, Context ctx) {
		super(stb, ctx, null);
	}

	/**
	 * 
	 * @param openParam
	 * @return 0 on success otherwise -1 Open the play units to play
	 */
	public int open(final OpenParam openParam) {
		int ret = -1;

		if (!checkOpenParam(openParam)) {
			Log.e(TAG, "open>>> bad openParam:" + openParam);
			return ret;
		}
		
		String pathValue = "dvb://live/mosaic?" + openParam.mValidNum + ";";
		
		{
			int x,y,w,h;
			int ch;
			int sw;
			int decoderid = 0;
		
			for (int i = 0; i < openParam.mValidNum; i++) {
			
				x =  openParam.maPlayUnit[i].mVideoWin.left;
				y =  openParam.maPlayUnit[i].mVideoWin.top;
				w =  openParam.maPlayUnit[i].mVideoWin.right - openParam.maPlayUnit[i].mVideoWin.left;
				h =  openParam.maPlayUnit[i].mVideoWin.bottom  - openParam.maPlayUnit[i].mVideoWin.top;
				decoderid = openParam.maPlayUnit[i].mDecoderId;
				sw = openParam.maPlayUnit[i].mSoundWt ;
				ch = openParam.maPlayUnit[i].mChanId ;
				String onePathValue = "chan" + ch + "=" + sw + "." + x + "." + y + "." + w + "." + h + ";";
				pathValue += onePathValue;
			}
		}

		
		// The weights are copied here but sent only at the end, because setPlaySoundWeight returns
		// -1 until mOpenParam is assigned below.
		int [] aSoundWt = new int[openParam.mValidNum];
		for (int i = 0; i < openParam.mValidNum; i++) {
			aSoundWt[i] = openParam.maPlayUnit[i].mSoundWt;
		}
		
		ret = setSource(pathValue, null);
		if(ret != 0) {
			Log.e(TAG, "open>>> failed to setSource:" + pathValue);
			return -1;
		}
		openType = 4;
		// Keeps the caller's object itself, so later weight and channel changes are written into
		// that same OpenParam.
		mOpenParam = openParam;

		// All four slots are reset, including those beyond mValidNum, so per-unit start and stop
		// on unused slots fail their state check.
		for (int i = 0; i < MAX_PLAY_NUM; i++) {
			maPlayUnitState[i] = maPlayUnitStateInited;
		}

		Log.d(TAG, "open>>> succes to open:" + pathValue);
		
		// The result of this call is not checked, so open returns 0 once setSource has succeeded.
		setPlaySoundWeight(aSoundWt);
		return 0;
	}

	/**
	 * @return 0 on success otherwise -1 Close the play units then release the
	 *         resource
	 */
	@Override
	public int close() {
		Log.d(TAG, "close>>> begin >>>");
		// A player state of 0 counts as already closed and still returns 0.
		if (mPlayerState == 0) {
			Log.e(TAG, "close>>>Not open state, so do nothing to close");
			return 0;
		}

		mOpenParam = null;

		// The per-unit states are cleared before the parent releases the player, so no per-unit
		// call can pass its state check afterwards.
		for (int i = 0; i < MAX_PLAY_NUM; i++) {
			maPlayUnitState[i] = maPlayUnitStateClosed;
		}

		super.close();

		Log.d(TAG, "close>>> finished >>>");
		
		return 0;
	}

	/**
	 * @return 0 on success otherwise -1 Start to play the opened item
	 */
	@Override
	public int startPlay() {
		int ret = -1;

		// Requires an earlier open and a player state of 2 or 5. State 2 starts with dostart(1),
		// and state 5 starts with dostart(2).
		if (mOpenParam == null) {
			Log.e(TAG, "startPlay>>>Not open state");
			return ret;
		} else if (!(mPlayerState == 2
				|| mPlayerState == 5)) {
			Log.e(TAG, "startPlay>>>Bad state to start():" + mPlayerState);
			return ret;
		}
		Log.d(TAG, "startPlay>>>begin" + " mPlayerState=" + mPlayerState);

		{
			// At least one unit must have a non-negative channel id, otherwise nothing is started.
			boolean bHasValidChan = false;
			for (int i = 0; i < mOpenParam.mValidNum; i++) {
				if (mOpenParam.maPlayUnit[i].mChanId >= 0) {
					bHasValidChan = true;
					break;
				}
			}
			if (!bHasValidChan) {
				Log.e(TAG, "startPlay>>>should has valid chan data before start");
				return ret;
			}
		}
		if (mPlayerState == 2) {
			ret = super.dostart(1);
		} else {
			ret = super.dostart(2);
		}

		Log.d(TAG, "startPlay>>>finished ret = " + ret);

		if (ret == 0) {
			// Only units with a channel are marked played, and units whose id is negative keep
			// their earlier state.
			for (int i = 0; i < mOpenParam.mValidNum; i++) {
				if (mOpenParam.maPlayUnit[i].mChanId >= 0) {
					maPlayUnitState[i] = maPlayUnitStatePlayed;
				}
			}
		}
		return ret;
	}

	/**
	 * @return 0 on success otherwise -1 stop all who are playing !
	 */
	@Override
	public int stopPlay(boolean bCanRePlay) {
		// Unlike startPlay, there is no player-state check here, and the parent decides whether
		// the stop is allowed.
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "stopPlay>>>Not open state");
			return ret;
		}
		Log.d(TAG, "stopPlay>>>begin" + " mPlayerState=" + mPlayerState);

		ret = super.stopPlay(bCanRePlay);
		Log.d(TAG, "stopPlay>>>finished ret = " + ret);

		// On success, every unit with a channel becomes paused, which is the state startPlayUnit
		// requires.
		if (ret == 0) {
			for (int i = 0; i < mOpenParam.mValidNum; i++) {
				if (mOpenParam.maPlayUnit[i].mChanId >= 0) {
					maPlayUnitState[i] = maPlayUnitStatePaused;
				}
			}
		}

		return ret;
	}

	/**
	 * @param playIndex
	 * @return 0 on success otherwise -1 stop the playing item which index is
	 *         point to
	 */
	public int stopPlayUnit(int playIndex) {
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "stopPlayUnit>>>Not open state");
			return ret;
		}

		// Per-unit changes are allowed only while the whole player is in state 3.
		if (mPlayerState != 3) {
			Log.e(TAG, "stopPlayUnit>>>Bad state to stopPlayUnit:"
					+ mPlayerState + "playIndex=" + playIndex);
			return ret;
		}

		// playIndex is not range-checked before this array access, so an index outside 0..3
		// throws. Slots beyond mValidNum stay in the inited state and return -1.
		if (maPlayUnitState[playIndex] != maPlayUnitStatePlayed) {
			Log.e(TAG, "stopPlayUnit>>>Bad state to for index:" + mPlayerState
					+ "playIndex=" + playIndex);
			return ret;
		}

		Log.d(TAG, "stopPlayUnit>>>>to do playIndex=" + playIndex);
		Parcel inParcel = super.newRequest();
		Parcel outParcel = Parcel.obtain();

		// Request layout: the command code, the unit index, then 0 to stop or 1 to start.
		// startPlayUnit sends the same layout with 1.
		inParcel.writeInt(MOSAICPLAYER_INVOKE_START_STOP);
		inParcel.writeInt(playIndex);
		inParcel.writeInt(0);

		// Two results must both be 0: the invoke status and the first int of the reply, which is
		// read only when the invoke succeeds.
		ret = super.super_invoke(inParcel, outParcel);
		if (ret == 0) {
			outParcel.setDataPosition(0);
			ret = outParcel.readInt();
			if (ret != 0) {
				Log.e(TAG, "stopPlayUnit>>>Failed to invoke reply:" + ret);
			}
		} else {
			Log.e(TAG, "stopPlayUnit>>>>Failed to invoke :" + ret);
		}

		// Both parcels are recycled on every path once obtained, before the state is updated.
		outParcel.recycle();
		inParcel.recycle();

		if (ret == 0) {
			Log.d(TAG, "stopPlayUnit>>>>Success to stop :" + playIndex
					+ " chan=" + mOpenParam.maPlayUnit[playIndex].mChanId);

			maPlayUnitState[playIndex] = maPlayUnitStatePaused;
			return 0;
		}

		return -1;
	}

	/**
	 * @param playIndex
	 * @return 0 on success otherwise -1 restart to play the item which index is
	 *         point to
	 */
	public int startPlayUnit(int playIndex) {
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "startPlayUnit>>>Not open state");
			return ret;
		}

		if (mPlayerState != 3) {
			Log.e(TAG, "startPlayUnit>>>Bad state to stopPlayUnit:"
					+ mPlayerState + "playIndex=" + playIndex);
			return ret;
		}

		// Only a paused unit can be restarted, whether it was paused by stopPlay or by
		// stopPlayUnit.
		if (maPlayUnitState[playIndex] != maPlayUnitStatePaused) {
			Log.e(TAG, "startPlayUnit>>>Bad state to for index:" + mPlayerState
					+ "playIndex=" + playIndex);
			return ret;
		}

		Log.d(TAG, "startPlayUnit>>>>to do playIndex=" + playIndex);
		Parcel inParcel = super.newRequest();
		Parcel outParcel = Parcel.obtain();

		inParcel.writeInt(MOSAICPLAYER_INVOKE_START_STOP);
		inParcel.writeInt(playIndex);
		inParcel.writeInt(1);

		ret = super.super_invoke(inParcel, outParcel);
		if (ret == 0) {
			outParcel.setDataPosition(0);
			ret = outParcel.readInt();
			if (ret != 0) {
				Log.e(TAG, "startPlayUnit>>>Failed to invoke reply:" + ret);
			}
		} else {
			Log.e(TAG, "startPlayUnit>>>>Failed to invoke :" + ret);
		}

		outParcel.recycle();
		inParcel.recycle();

		if (ret == 0) {
			Log.d(TAG, "startPlayUnit>>>>Success to stop :" + playIndex
					+ " chan=" + mOpenParam.maPlayUnit[playIndex].mChanId);

			maPlayUnitState[playIndex] = maPlayUnitStatePlayed;
			return 0;
		}

		return -1;
	}

	/**
	 * @param[out] aSoundWt
	 * @return 0 on success otherwise -1 get each sound weight ,hear which one
	 * @note aSoundWt[] must have at least mValidNum entries
	 */
	public int getPlaySoundWeight(int aSoundWt[]) {
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "getPlaySoundWeight>>>Not open state");
			return ret;
		}

		// Returns the cached weights from the last successful set, without querying the player.
		if (aSoundWt == null || aSoundWt.length < mOpenParam.mValidNum) {
			Log.e(TAG, "getPlaySoundWeight>>>bad param");
			return ret;
		}

		for (int i = 0; i < mOpenParam.mValidNum; i++) {
			aSoundWt[i] = mOpenParam.maPlayUnit[i].mSoundWt;
		}

		Log.d(TAG, "getPlaySoundWeight>>>ok:" + mOpenParam.mValidNum + "  0->"
				+ aSoundWt[0]);

		return 0;
	}

	/**
	 * @param aSoundWt
	 * @return 0 on success otherwise -1 set each sound weight ,hear which one
	 * @note aSoundWt[] must have at least mValidNum entries
	 */
	public int setPlaySoundWeight(int aSoundWt[]) {
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "setPlaySoundWeight>>>Not open state");
			return ret;
		}

		if (aSoundWt == null || aSoundWt.length < mOpenParam.mValidNum) {
			Log.e(TAG, "setPlaySoundWeight>>>bad param");
			return ret;
		}
		for (int i = 0; i < mOpenParam.mValidNum; i++) {
			// Every entry is checked against 0..100 before any request is built, so a single bad
			// value means nothing is sent.
			if (aSoundWt[i] < 0 || aSoundWt[i] > 100) {
				Log.e(TAG, "setPlaySoundWeight>>>bad param  ->" + aSoundWt[i]);
				return ret;
			} else {
				Log.d(TAG, "setPlaySoundWeight>>>set param " + i + " ->"
						+ aSoundWt[i]);
			}
		}

		Log.d(TAG, "setPlaySoundWeight>>>>to do ");
		Parcel inParcel = super.newRequest();
		Parcel outParcel = Parcel.obtain();

		// Request layout: the command code, 1 for set, the unit count, then one weight per unit in
		// index order.
		inParcel.writeInt(MOSAICPLAYER_INVOKE_SOUND_WEIGHT);
		inParcel.writeInt(1);// set
		inParcel.writeInt(mOpenParam.mValidNum);
		for (int i = 0; i < mOpenParam.mValidNum; i++) {
			inParcel.writeInt(aSoundWt[i]);
		}

		ret = super.super_invoke(inParcel, outParcel);
		if (ret == 0) {
			outParcel.setDataPosition(0);
			ret = outParcel.readInt();

			if (ret != 0) {
				Log.e(TAG, "setPlaySoundWeight>>>Failed to invoke reply:" + ret);
			}
		} else {
			Log.e(TAG, "setPlaySoundWeight>>>>Failed to invoke :" + ret);
		}

		outParcel.recycle();
		inParcel.recycle();

		if (ret == 0) {
			Log.d(TAG, "setPlaySoundWeight>>>>Success to set :");
			// The cache changes only after the player accepts the weights, so getPlaySoundWeight
			// reports the values last applied.
			for (int i = 0; i < mOpenParam.mValidNum; i++) {
				mOpenParam.maPlayUnit[i].mSoundWt = aSoundWt[i];
			}
		} else {
			return -1;
		}

		return 0;
	}

	/**
	 * @param playIndex
	 * @param chanId
	 * @return 0 on success otherwise -1 change the play channel id
	 */
	public int setPlayUnitChanId(int playIndex, int chanId) {
		int ret = -1;

		if (mOpenParam == null) {
			Log.e(TAG, "setPlayUnitChanId>>>Not open state");
			return ret;
		}

		// This method range-checks the index against mValidNum, unlike the per-unit start and stop
		// methods.
		if (playIndex < 0 || playIndex >= mOpenParam.mValidNum) {
			Log.e(TAG, "setPlayUnitChanId>>>bad playIndex=" + playIndex
					+ " NUM=" + mOpenParam.mValidNum);
			return ret;
		}

		// A negative id is rejected, so a unit's channel cannot be cleared through this call.
		if (chanId < 0) {
			Log.e(TAG, "setPlayUnitChanId>>>bad channel id=" + chanId);
			return ret;
		}

		Log.d(TAG, "setPlayUnitChanId>>>>to do " + "playIndex=" + playIndex
				+ " chan=" + chanId + " state=" + mPlayerState + "<==>"
				+ maPlayUnitState[playIndex]);

		Parcel inParcel = super.newRequest();
		Parcel outParcel = Parcel.obtain();

		inParcel.writeInt(MOSAICPLAYER_INVOKE_SET_CHANID);
		inParcel.writeInt(playIndex);
		inParcel.writeInt(chanId);

		ret = super.super_invoke(inParcel, outParcel);
		if (ret == 0) {
			outParcel.setDataPosition(0);
			ret = outParcel.readInt();

			if (ret != 0) {
				Log.e(TAG, "setPlayUnitChanId>>>Failed to invoke reply:" + ret);
			}
		} else {
			Log.e(TAG, "setPlayUnitChanId>>>>Failed to invoke :" + ret);
		}

		outParcel.recycle();
		inParcel.recycle();

		if (ret == 0) {
			Log.d(TAG, "setPlayUnitChanId>>>>Success to set :" + playIndex
					+ " chan=" + mOpenParam.maPlayUnit[playIndex].mChanId
					+ " -->" + chanId + "state="
					+ maPlayUnitState[playIndex]);
			// Only the channel id is cached here, and the unit's play state is left as it was.
			mOpenParam.maPlayUnit[playIndex].mChanId = chanId;
		} else {
			return -1;
		}

		return 0;
	}

	/**
	 * Looks up decoderId among the first maxNum map entries and marks it as used
	 * @param decoderId decoderId
	 * @param maxNum maxNum
	 * @param aDecFlag aDecFlag
	 * @return 1 if newly marked, 2 if already used, 0 if not found, -1 on bad parameters
	 */
	static int checkDecoderId(int decoderId, int maxNum, int[] aDecFlag) {
		// maxNum is capped at 12, the size of mMapDecoderId. The first matching entry decides the
		// result. With maxNum 4, id 4 marks aDecFlag[2] and returns 1, and a second 4 then returns
		// 2. A combined id such as (1<<3)|(1<<4) = 24 matches no single entry and returns 0.
		if (maxNum > 12 || aDecFlag == null
				|| aDecFlag.length < maxNum) {
			Log.e(TAG, "checkDecoderId>>> bad decoderId=" + decoderId);
			return -1;
		}
		for (int i = 0; i < maxNum; i++) {
			if (mMapDecoderId[i] == decoderId) {
				if (aDecFlag[i] != 1) {
					aDecFlag[i] = 1;
					return 1;
				} else {
					return 2;
				}
			}
		}
		return 0;
	}

	boolean checkOpenParam(final OpenParam openParam) {
		if (openParam == null || openParam.maPlayUnit == null
				|| openParam.maPlayUnit.length < openParam.mValidNum) {
			Log.e(TAG, "checkOpenParam>>> bad param");
			return false;
		}

		if (openParam.mValidNum < MIN_PLAY_NUM
				|| openParam.mValidNum > MAX_PLAY_NUM) {
			Log.e(TAG, "checkOpenParam>>> bad play num:" + openParam.mValidNum);
			return false;
		}

		// The flag array has 12 slots, but checkDecoderId touches only the first MAX_PLAY_NUM of
		// them, because that is the maxNum passed below.
		int PD12 = MAX_PLAY_NUM * 3;
		int[] aDecFlag = new int[PD12];

		for (int i = 0; i < openParam.mValidNum; i++) {
			if (openParam.maPlayUnit[i].mVideoWin == null) {
				Log.e(TAG, "checkOpenParam>>> bad play win :" + i);
				return false;
			}

			{
				// With maxNum set to MAX_PLAY_NUM, only decoder ids 1, 2, 4 and 8 are accepted,
				// and each may appear once.
				int ret = checkDecoderId(openParam.maPlayUnit[i].mDecoderId,MAX_PLAY_NUM, aDecFlag);
				if (ret <= 0) {
					Log.e(TAG, "checkOpenParam>>> bad decoder id :" + i
							+ " id=" + openParam.maPlayUnit[i].mDecoderId);
					return false;
				} else if (ret == 2) {
					Log.e(TAG, "checkOpenParam>>> already used decoder id :" + i
							+ " id=" + openParam.maPlayUnit[i].mDecoderId);

					return false;
				}
			}

			{

				int x, y, w, h;

				x = openParam.maPlayUnit[i].mVideoWin.left;
				y = openParam.maPlayUnit[i].mVideoWin.top;
				w = openParam.maPlayUnit[i].mVideoWin.right
						- openParam.maPlayUnit[i].mVideoWin.left;
				h = openParam.maPlayUnit[i].mVideoWin.bottom
						- openParam.maPlayUnit[i].mVideoWin.top;

				// The checks are strict, so a width or height of 51 passes and 50 fails. Only left
				// and top must be non-negative, and right and bottom are not compared with any
				// screen size.
				if (x < 0 || y < 0 || w <= MIN_VIDEO_WIN || h <= MIN_VIDEO_WIN) {
					Log.e(TAG, "checkOpenParam>>> bad play win data:" + i
							+ " data:" + openParam.maPlayUnit[i]);

					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Per-unit state codes stored in maPlayUnitState. open sets the inited state, startPlay and
	 * startPlayUnit set played, stopPlay and stopPlayUnit set paused, and close sets closed.
	 */
	private static final int maPlayUnitStateInited = 2;

	private static final int maPlayUnitStatePlayed = 3;

	private static final int maPlayUnitStatePaused = 5;

	private static final int maPlayUnitStateClosed = 0;

	private StbContext mStbContext = null;

	public Context mContext = null;

	/**
	 * One state per slot, indexed the same way as maPlayUnit.
	 */
	int[] maPlayUnitState = new int[MAX_PLAY_NUM];

	OpenParam mOpenParam = null;

	/**
	 * Command codes written first into each invoke request, to select the channel change, the
	 * per-unit start or stop, or the sound-weight set.
	 */
	private static int MOSAICPLAYER_INVOKE_SET_CHANID = 0xFFF001;

	private static int MOSAICPLAYER_INVOKE_START_STOP = 0xFFF002;

	private static int MOSAICPLAYER_INVOKE_SOUND_WEIGHT = 0xFFF003;
}
