/*
 * Reads saved playback marks from the play_mark table of a separate content provider and turns
 * each row into a PlayMarkItem. queryMarkData selects the five columns in a fixed order, and
 * parsePlayMarkItemFromCursor reads them by position, so the two must keep the same column order.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;

public class StbPlayMarkManager {
	static final String TAG = "StbPlayMarkProvider";

	public static final String AUTHORITY = "StbPlayMarkProvider";

	public static final String TAB_PLAY_MARK = "play_mark";

	public static final Uri PLAY_MARK_URI = Uri.parse("content://" + AUTHORITY + "/" + TAB_PLAY_MARK);


	protected Context mContext = null;

	public StbPlayMarkManager(Context context) {

		mContext = context;
	}

	/**
	 * Reads by index, so a row needs at least five columns; a narrower or null cursor yields null,
	 * which the caller logs and skips.
	 */
	private static PlayMarkItem parsePlayMarkItemFromCursor(Cursor cursor) {
		if (cursor == null || cursor.getColumnCount() < 5) {
			Log.e(TAG, "Bad cursor from PlayMarkItem table");
			return null;
		}

		Log.d(TAG, "parsePlayMarkItemFromCursor>>>Column=" + cursor.getColumnCount());
		PlayMarkItem item = new PlayMarkItem();

		item.mStartTime = cursor.getLong(0);
		item.mStopTime = cursor.getLong(1);
		item.mPlayPosition = cursor.getLong(2);
		item.mContentDuration = cursor.getLong(3);
		item.mPlayUrl = cursor.getString(4);

		return item;

	}

	/**
	 * Returns an empty list, never null, when the query gives no cursor. Rows that fail to parse
	 * are logged and left out rather than ending the loop.
	 */
	public ArrayList<PlayMarkItem> queryMarkData() {

		ArrayList<PlayMarkItem> itemList = new ArrayList<PlayMarkItem>();

		String SQL = "select start_time,stop_time,play_position,duration,url  from " + TAB_PLAY_MARK;
		ContentResolver cr = mContext.getContentResolver();

		Cursor cursor = cr.query(PLAY_MARK_URI, null, SQL, null, null);

		if (cursor == null) {
			Log.e(TAG, "Failed to query uri:" + PLAY_MARK_URI);
			return itemList;
		}

		cursor.moveToFirst();

		while (!cursor.isAfterLast()) {

			PlayMarkItem item = parsePlayMarkItemFromCursor(cursor);

			if (item != null) {
				Log.d(TAG, "Add PlayMarkItem:" + item);
				itemList.add(item);
			} else {
				Log.e(TAG, "Failed to parse service from cursor ");
			}
			cursor.moveToNext();
		}

		cursor.close();

		Log.d(TAG, "queryMarkData>>>> marks count=" + itemList.size());

		return itemList;
	}

	public static class PlayMarkItem {
		public String mPlayUrl; //video url
		public long mStartTime;
		public long mStopTime;
		public long mPlayPosition;
		public long mContentDuration;

		public PlayMarkItem() {
			// The default URL is the four-letter text "null", not a null reference, so string
			// calls on an unfilled item do not throw.
			mPlayUrl = new String("null");
			mStartTime = 0;
			mStopTime = 0;
			mPlayPosition = 0;
			mContentDuration = 0;

		}

		@Override
		public String toString() {
			return " { PlayUrl=" + mPlayUrl + " StartTime=" + mStartTime + " StopTime=" + mStopTime + " PlayPosition="
					+ mPlayPosition + " ContentDuration=" + mContentDuration + " }";
		}
	}

}
