/*
 * Loads and saves recorder and timeshift settings kept as a configuration row behind a content
 * provider URI. get maps the first row of a full-table select onto a PvrcfgEntity by column
 * position. set overwrites every row with all the entity's fields. Neither method creates a row,
 * so set succeeds only when one already exists, and errors are printed and reported as null or
 * false.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zennetra.stb.dataprovider.databaseprovider.PvrcfgEntity;

public class PvrcfgManager extends BaseManager {
	public PvrcfgManager(Context c) {
		super(c);
	}

	/**
	 * Columns are read strictly in table order from index 0, with no id column ahead of
	 * encryption_type. Small settings are read as shorts and narrowed with getBytefromShort, while
	 * jump seconds, max seconds and stream type stay int.
	 */
	private PvrcfgEntity Cursor2SkPvrcfgEntity(Cursor cursor) {
		PvrcfgEntity pvrcfg = new PvrcfgEntity();
		int index = 0;
			pvrcfg.encryption_type = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.dochipher_key = BaseManager.getStringFromByte(cursor.getBlob(index++));
			pvrcfg.dochipher_keylen = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.dochipher_entype = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.timeshift_enable = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.timeshift_torec_enable = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.timeshift_jump_type = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.timeshift_jump_sec = cursor.getInt(index++);
			pvrcfg.timeshift_max_sec = cursor.getInt(index++);
			pvrcfg.stream_type = cursor.getInt(index++);
			pvrcfg.record_event_earlier = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.record_event_later = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.rec_iconshow_time = BaseManager
					.getBytefromShort(cursor.getShort(index++));
			pvrcfg.userpath = BaseManager.getStringFromByte(cursor.getBlob(index++));
			pvrcfg.startmode = BaseManager.getBytefromShort(cursor.getShort(index++));
		return pvrcfg;
	}

	public PvrcfgEntity get() {
		PvrcfgEntity ret = null;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String sql = "select * from " + PvrcfgEntity.getTableName();
			cursor = contentResolver.query(PvrcfgEntity.pvrcfgURI, null, sql,
					null, null);

			// Only the first row is used, and an empty table leaves the result null.
			if (cursor.moveToFirst())
			{
				ret = Cursor2SkPvrcfgEntity(cursor);
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}
	public boolean set(PvrcfgEntity pvrcfg) {
		boolean ret = false;

		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			ContentValues cv = new ContentValues();
			cv.put("encryption_type",pvrcfg.encryption_type);
			cv.put("dochipher_key",pvrcfg.dochipher_key);
			cv.put("dochipher_keylen",pvrcfg.dochipher_keylen);
			cv.put("dochipher_entype",pvrcfg.dochipher_entype);
			cv.put("timeshift_enable",pvrcfg.timeshift_enable);
			cv.put("timeshift_torec_enable",pvrcfg.timeshift_torec_enable);
			cv.put("timeshift_jump_type",pvrcfg.timeshift_jump_type);
			cv.put("timeshift_jump_sec",pvrcfg.timeshift_jump_sec);
			cv.put("timeshift_max_sec",pvrcfg.timeshift_max_sec);
			cv.put("stream_type",pvrcfg.stream_type);
			cv.put("record_event_earlier",pvrcfg.record_event_earlier);
			cv.put("record_event_later",pvrcfg.record_event_later);
			// Written to the column rec_icon_show_time; get reads this value back by position, not
			// by name.
			cv.put("rec_icon_show_time",pvrcfg.rec_iconshow_time);
			cv.put("userpath",pvrcfg.userpath);
			cv.put("startmode",pvrcfg.startmode);


			// A null selection updates every row; with no rows the count is 0 and the result is
			// false, because nothing is inserted.
			int ps = contentResolver.update(PvrcfgEntity.pvrcfgURI, cv, null, null);
			if (ps > 0) {
				ret = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}
}
