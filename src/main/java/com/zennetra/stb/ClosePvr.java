/*
 * A PvrManager in which recording and timeshift are switched off. Every query and start or stop
 * call returns false, updateWorkPath returns 0, and both setters ignore their argument.
 * getRecordList logs the call and returns one static list that this class never fills.
 */
package com.zennetra.stb;

import android.util.Log;

import java.util.ArrayList;

public class ClosePvr implements PvrManager {
	/**
	 * One list is shared by every instance and every caller, so a caller that adds to it changes
	 * what all later calls to getRecordList return.
	 */
	private static ArrayList<RecordEntity> ret = new ArrayList<RecordEntity>();
	/**
	 * Constant false, matching isSupportPVR.
	 */
	public final boolean isPvrConfig = false;
	private final String TAG = "closePvr";

	@Override
	public boolean isSupportPVR() {
		return false;
	}

	@Override
	public boolean saveDelayRecord(BookEvent delay) {
		return false;
	}

	@Override
	public boolean stopTimeshiftRecord() {
		return false;
	}

	@Override
	public void setPvrControl(PvrControl pc) {

	}

	@Override
	public void setFileSupport(PvrFileSup filesup) {

	}

	@Override
	public boolean startTimeshiftRecord() {
		return false;
	}

	@Override
	public boolean startPvrRec(int recordMode, int mEntranceId, int duration,
			String SourcePath) {
		return false;
	}

	@Override
	public boolean startPipePvrRec(int channelNumber, int duration, String programName) {
		return false;
	}

	@Override
	public boolean stopPvrRec(int mEntranceId, int state) {
		return false;
	}

	@Override
	public boolean saveWorkPath(String DBpath) {
		return false;
	}

	@Override
	public int updateWorkPath(String RemovePath) {
		// Returns 0 regardless of the path given.
		return 0;
	}

	@Override
	public ArrayList<RecordEntity> getRecordList(int recordMode) {
		Log.d(TAG, "getRecordList");
		return ret;
	}
	
	@Override
	public boolean timeshiftStart() {
		return false;
	}
	
	@Override
	public boolean timeshiftEnd() {
		return false;
	}

}
