/*
 * Starts and stops channel scans in the native layer through StbContext, and carries the scan
 * request and its progress reports as Parcelables. startSearch records a start time and a report
 * type code in static fields, writes SearchParams into a request Parcel and hands it to the native
 * start call. stopSearch records an end time and passes those fields and the static counters to
 * StbTr069Ctrl.reportSearchEvent. It then zeroes the counters and asks the native side to stop.
 * Progress comes back as SearchResult objects, delivered to the listener registered through
 * StbContext. The report fields are static and shared by every instance, so a report only pairs
 * the right start and end times when startSearch runs before stopSearch.
 */
package com.zennetra.stb;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Date;

public class ChannelSearch 
{
	/*========================================== 数据成员 ======================================================*/
	public final static int IRD_TYPE_NONE = 0;
	public final static int IRD_TYPE_SATELLITE = 1;
	public final static int IRD_TYPE_CABLE = 4;
	public final static int IRD_TYPE_TERRESTRIAL = 7;
	
	/**
	 * Values for mSearchType; startSearch maps only MANUAL, AUTO and NIT to report codes 0, 1 and
	 * 2.
	 */
	public final static int SEARCH_TYPE_NONE = 0;
	public final static int SEARCH_TYPE_MANUAL = 1;
	public final static int SEARCH_TYPE_AUTO = 2;
	public final static int SEARCH_TYPE_MUTISAT = 3;
	public final static int SEARCH_TYPE_NIT = 4;
	public final static int SEARCH_TYPE_BLINDSCAN = 5;
	public final static int SEARCH_TYPE_NIT_TEST = 6;
	
	/**
	 * Status codes carried in SearchResult.mSearchStatus, as read from the parcel the native side
	 * sends.
	 */
	public final static int SEARCH_STATUS_NONE = 0;//还是叫空闲了
	public final static int SEARCH_STATUS_INIT = 1;//进行除始化工作叫初始状态比较好
	public final static int SEARCH_STATUS_START = 2;//初始化后打开通道等状态
	public final static int SEARCH_STATUS_RUNNING = 3;//运行状态
	public final static int SEARCH_STATUS_FINISH = 4;//正常结束
	public final static int SEARCH_STATUS_ABORT = 5;//异常终止
	public final static int SEARCH_STATUS_ERROR = 6;
	public final static int SEARCH_STATUS_NOPG = 7;
	public final static int SEARCH_STATUS_START_NIT = 8;
	
	public final static int SEARCH_STATUS_END_NIT = 9;
	public final static int SEARCH_STATUS_START_TP = 10;
	public final static int SEARCH_STATUS_END_TP = 11;
	

	/**
	 * Error codes carried in SearchResult.mErrCode.
	 */
	public final static int SEARCH_ERR_NONE = 0;//还是没搜到的好
	public final static int SEARCH_ERR_NOMEM_SERVICE = 1;//avline没有可用了
	public final static int SEARCH_ERR_NOMEM_TS = 2;//没有通道可用了
	public final static int SEARCH_ERR_OTHER = 3;
	
	public final static int SEARCH_ERR_BUSY = 4;

	/**
	 * Append modes; this class does not refer to them itself.
	 */
	public final static int SEARCH_APPEND_ADD = 1;
	public final static int SEARCH_APPEND_OVERWRITE = 2;
	public final static int SEARCH_APPEND_SMART = 3;

	/**
	 * Filter values; 3 is the combination of 1 and 2 and is the default that SearchParams sets for
	 * both filters.
	 */
	public final static int SEARCH_FILTER_S_TYPE_FTA = 1;
	public final static int SEARCH_FILTER_S_TYE_SCRAMBLE = 2;
	public final static int SEARCH_FILTER_S_TYE_FTA_SCRAMBLE = 3;
	public final static int SEARCH_FILTER_T_TYPE_TV = 1;
	public final static int SEARCH_FILTER_T_TYPE_RADIO = 2;
	public final static int SEARCH_FILTER_T_TYPE_TV_RADIO = 3;

	private final static String TAG = "ChannelSearch";
	/**
	 * Set once in the constructor, which rejects null, so it is non-null for the object's
	 * lifetime.
	 */
	private StbContext mStbContext = null;
//以下为TR069数据上报需要的
	public static String ucTime;
	public static String ucEndTime;
	public static int unSearchType;
	/**
	 * Starts empty; this class only reads it when building the report.
	 */
	public static String ucSearchPara = "";
	/**
	 * This class does not increment these counters; stopSearch reports them and then resets all
	 * four to zero.
	 */
	public static int fqNum = 0;
	public static int videochNum = 0;
	public static int audiochNum = 0;
	public static int databroadcastNum = 0;

	/*=========================================== 方法 ==========================================================*/
	public ChannelSearch(StbContext stbContext) {
		mStbContext = stbContext;
		// Fails fast by throwing, so the later null checks in startSearch and stopSearch cannot
		// trip for an object built here.
		if (mStbContext == null) {
			Log.w(TAG, "Construct ChannelSearch with null StbContext");
			throw new NullPointerException("Construct ChannelSearch with null StbContext");
		}
	}

	/**
	 * 开始搜索
	 * @param searchParam 搜索参数
	 * @return < 0 is fail
	 */
	public int startSearch(SearchParams searchParam) {
		// Returns -1 before any report field is touched, so a rejected call leaves the previous
		// start time and type in place.
		if (searchParam == null) {
			Log.e(TAG, "Bad search params");
			return -1;
		}
		if (mStbContext == null) {
			Log.e(TAG, "Not exist StbContex");
			return -1;
		}
		Log.e("devtrace", "Will START search; type:" + searchParam.mSearchType);
		// Format gives a four-digit year, month and day joined by dots, then 24-hour time as
		// hours:minutes:seconds, taken from the current default time zone.
		ucTime = String.format("%1$tY.%1$tm.%1$td %1$tT", new Date()); /* 当前时间 */
		if (searchParam.mSearchType == SEARCH_TYPE_MANUAL) {
			unSearchType = 0;
		} else if (searchParam.mSearchType == SEARCH_TYPE_AUTO) {
			unSearchType = 1;
		} else if (searchParam.mSearchType == SEARCH_TYPE_NIT) {
			unSearchType = 2;
		}
		// The request Parcel is recycled right after the native call returns, so the native side
		// must not keep it.
		Parcel reqData = StbContext.newRequest();
		// Writes eleven ints in the same order that the SearchParams(Parcel) constructor reads
		// them.
		searchParam.writeToParcel(reqData, 0);
		int ret = mStbContext.native_startChannelSearch(reqData);
		reqData.recycle();

		return ret;
	}

	public int stopSearch(int end_mode) {
		if (mStbContext == null) {
			Log.e(TAG, "Not exist StbContex");
			return -1;
		}
		Log.e("devtrace", "Will END search; fqNum:" + fqNum + " videoNum:" + videochNum + " audiochNum:" + audiochNum);
		ucEndTime = String.format("%1$tY.%1$tm.%1$td %1$tT", new Date());
		// Reporting comes before the counter reset and the native stop, so the report carries the
		// counts gathered during this scan.
		StbTr069Ctrl.reportSearchEvent(ucEndTime, ucTime, unSearchType, ucSearchPara, fqNum, videochNum, audiochNum, databroadcastNum);
		fqNum = 0;
		videochNum = 0;
		audiochNum = 0;
		databroadcastNum = 0;
		// end_mode is passed straight to the native layer; the return value comes from there
		// unchanged.
		return mStbContext.native_stopChannelSearch(end_mode);
	}

	/**
	 * 注册搜索消息监听
	 * 
	 * @param searchListener
	 */
	public void setOnSearchMsgListener(OnSearchMsgListener searchListener) {
		// Registration is keyed by this instance through StbContext.
		mStbContext.setOnChannelSearchListener(this, searchListener);
	}

	public interface OnSearchMsgListener {

		void onSearchResult(SearchResult searchResult);
	}
	
	/**
	 * Scan request, sent to the native layer as eleven ints in field order.
	 */
	public static class SearchParams implements Parcelable {
		
		/* 数据成员 */
		public int mIrdType;
		public int mSearchType;
		public int mFilterByScramble;//1:免费 2:加密 3:所有
		public int mFilterByTvRadio;//1:TV 2:RADIO 3:所有
		public int mTpId;//卫星搜索时TP ID
		public int mFrequency;
		public int mSymbRate;
		public int mMode_Pol;//卫星搜索时1:VER 2:HOR //地面搜索时0:PAL M 1:NTSC M/4.43 2:PAL M/3.58 3:PAL N/4.43 4:PAL N/3.58 5:SECAM M 6:SECAM N 7:PAL B/G 8:SECAM B/G
		public int mFrequency_SatId;//地面搜索时为频点
		public int mAddData;//0:append 1:overwrite
		public int mOperationMode;
				
		/**
		 * Rebuilds a SearchParams by reading the fields in the same order that writeToParcel
		 * writes them.
		 */
		public static final Parcelable.Creator<SearchParams> CREATOR = new Parcelable.Creator<SearchParams>() {
			@Override
			public SearchParams createFromParcel(Parcel source) {
				SearchParams searchParam = new SearchParams(source);
				return searchParam;
			}
			@Override
			public SearchParams[] newArray(int size) {
				return new SearchParams[size];
			}
		};
		
		/* 方法 */
		public SearchParams() {
			// Defaults: both filters set to 3 (all), mTpId -1 and mOperationMode 3; every other
			// field is zero.
			mIrdType = 0;
			mSearchType = 0;
			mFilterByScramble = 3;
			mFilterByTvRadio = 3;
			mTpId = -1;
			mFrequency = 0;
			mSymbRate = 0;
			mMode_Pol = 0;			
			mFrequency_SatId = 0;			
			mAddData = 0;
			mOperationMode = 3;
		}
		
		public SearchParams(Parcel source) {
			// Read order must match writeToParcel exactly; a swap would shift every later field by
			// one int.
			mIrdType = source.readInt();
			mSearchType = source.readInt();
			mFilterByScramble = source.readInt();
			mFilterByTvRadio = source.readInt();
			mTpId = source.readInt();
			mFrequency = source.readInt();
			mSymbRate = source.readInt();
			mMode_Pol = source.readInt();			
			mFrequency_SatId = source.readInt();			
			mAddData = source.readInt();
			mOperationMode = source.readInt();
		}
		
		@Override
		public String toString() {
			StringBuilder b = new StringBuilder();
			b.append("{ IrdType=");
			b.append(mIrdType);
			b.append(" SearchType=");
			b.append(mSearchType);
			b.append(" FilterByScramble=");
			b.append(mFilterByScramble);
			b.append(" FilterByTvRadio=");
			b.append(mFilterByTvRadio);
			b.append(" TpId=");
			b.append(mTpId);
			b.append(" Frequency=");
			b.append(mFrequency);
			b.append(" SymbRate=");
			b.append(mSymbRate);
			b.append(" Mode_Pol=");
			b.append(mMode_Pol);			
			b.append(" Frequency_SatId=");
			b.append(mFrequency_SatId);			
			b.append(" AddData=");
			b.append(mAddData);
			b.append(" OperationMode=");
			b.append(mOperationMode);
			b.append(" }");
			return b.toString();
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(mIrdType);
			dest.writeInt(mSearchType);
			dest.writeInt(mFilterByScramble);
			dest.writeInt(mFilterByTvRadio);
			dest.writeInt(mTpId);
			dest.writeInt(mFrequency);
			dest.writeInt(mSymbRate);
			dest.writeInt(mMode_Pol);			
			dest.writeInt(mFrequency_SatId);
			dest.writeInt(mAddData);
			dest.writeInt(mOperationMode);
		}
		
	}
	
	/**
	 * Progress report for a scan: eleven ints, then transponder data, then a count-prefixed list
	 * of service IDs.
	 */
	public static class SearchResult implements Parcelable  {

		/* 数据成员 */	
		public int mSearchStatus;
		public int mErrCode;
		public int mPercentage;		
		public int mTpId;		
		public int mTvNum;
		public int mRadioNum;
		public int mOtherNum;			
		public int mSearchType;
		public int mFilterByScramble;
		public int mFilterByTvRadio;
		public int mFreshNovdTp;
		/**
		 * Never null after parcel construction, but the default constructor leaves it null.
		 */
		public TpItem mTpInfo;
		/**
		 * Null whenever the parcel count is zero or negative, so callers must check for null
		 * rather than for an empty array.
		 */
		public int[] mServiceIdArray;
		
		public static final Parcelable.Creator<SearchResult> CREATOR = new Parcelable.Creator<SearchResult>() {
			@Override
			public SearchResult createFromParcel(Parcel source) {
				SearchResult searchResult = new SearchResult(source);
				return searchResult;
			}
			@Override
			public SearchResult[] newArray(int size) {
				return new SearchResult[size];
			}
		};
		
		/* 方法 */
		public SearchResult() {
			mSearchStatus = 0;
			mErrCode = 0;
			mPercentage = 0;		
			mTpId = -1;		
			mTvNum = 0;
			mRadioNum = 0;
			mOtherNum = 0;			
			mSearchType = 0;
			mFilterByScramble = 0;
			mFilterByTvRadio = 0;
			mTpInfo = null;
			mServiceIdArray = null;
			mFreshNovdTp = 0;
		}
		
		public SearchResult(Parcel source) {
			mSearchStatus = source.readInt();
			mErrCode = source.readInt();
			mPercentage = source.readInt();		
			mTpId = source.readInt();		
			mTvNum = source.readInt();
			mRadioNum = source.readInt();
			mOtherNum = source.readInt();			
			mSearchType = source.readInt();
			mFilterByScramble = source.readInt();
			mFilterByTvRadio = source.readInt();
			mFreshNovdTp = source.readInt();
			// TpItem reads its own fields straight after mFreshNovdTp; there is no marker saying
			// whether they are present.
			mTpInfo = new TpItem(source);
			// For example, a count of 3 followed by 7, 8 and 9 gives the array {7, 8, 9}; a count
			// of 0 gives null.
			int sN = source.readInt();
			if (sN > 0) {
				mServiceIdArray = new int[sN];
				for (int i = 0; i < sN; i++) {
					mServiceIdArray[i] = source.readInt();
				}
			} else {
				mServiceIdArray = null;
			}
			// Logs every decoded result at debug level through toString.
			Log.d(TAG, "Search result:" + this);
		}
		
		@Override
		public String toString() {
			StringBuilder b = new StringBuilder();
			b.append("{ SearchStatus=");
			b.append(mSearchStatus);
			b.append(" ErrCode=");
			b.append(mErrCode);
			b.append(" Percentage=");
			b.append(mPercentage);			
			b.append(" TpId=");
			b.append(mTpId);			
			b.append(" TvNum=");
			b.append(mTvNum);
			b.append(" RadioNum=");
			b.append(mRadioNum);
			b.append(" OtherNum=");
			b.append(mOtherNum);			
			b.append(" SearchType=");
			b.append(mSearchType);
			b.append(" TpInfo=");
			b.append(mTpInfo);
			b.append(" Service=");
			// Prints only the number of service IDs, not their values.
			b.append((mServiceIdArray == null ? 0 : mServiceIdArray.length));
			b.append(" }");
			return b.toString();
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Field order must mirror the SearchResult(Parcel) constructor.
			dest.writeInt(mSearchStatus);
			dest.writeInt(mErrCode);
			dest.writeInt(mPercentage);			
			dest.writeInt(mTpId);			
			dest.writeInt(mTvNum);
			dest.writeInt(mRadioNum);
			dest.writeInt(mOtherNum);			
			dest.writeInt(mSearchType);
			dest.writeInt(mFilterByScramble);
			dest.writeInt(mFilterByTvRadio);
			dest.writeInt(mFreshNovdTp);
			// The reader expects transponder data with no marker, so a null transponder is
			// written as a default one built from an empty parcel.
			if (mTpInfo != null) {
				mTpInfo.writeToParcel(dest, flags);
			} else {
				Parcel empty = Parcel.obtain();
				new TpItem(empty).writeToParcel(dest, flags);
				empty.recycle();
			}
			// Null and empty arrays are both written as a count of 0, so both read back as null.
			if (mServiceIdArray == null) {
				dest.writeInt(0);
			} else {
				dest.writeInt(mServiceIdArray.length);
				for (int i = 0; i < mServiceIdArray.length; i++) {
					dest.writeInt(mServiceIdArray[i]);
				}
			}
		}
		
	}
}
