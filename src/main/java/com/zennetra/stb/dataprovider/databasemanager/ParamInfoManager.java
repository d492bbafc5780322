/*
 * Reads and writes key/value parameter rows through a content provider URI instead of opening the
 * database directly. Each query passes a complete select statement as the selection argument of
 * ContentResolver.query. Each result row becomes a ParamInfoEntity, read by column position.
 * Inserts take their id from the current maximum, and failures are printed and reported as false
 * or an empty list.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.ParamInfoEntity;

import java.util.ArrayList;

public class ParamInfoManager extends BaseManager {
	public ParamInfoManager(Context c) {
		super(c);
	}

	/**
	 * Columns are read by position (id, key, value, code, groupSeq), so a change in the table's
	 * column order breaks this; the text columns are read as blobs and decoded with
	 * getStringFromByte.
	 */
	private ParamInfoEntity Cursor2ParamInfoEntity(Cursor cursor) {
		ParamInfoEntity param = new ParamInfoEntity();
		int index = 0;
		param._ID = cursor.getInt(index++);
		param.key = BaseManager.getStringFromByte(cursor.getBlob(index++));
		param.value = BaseManager.getStringFromByte(cursor.getBlob(index++));
		param.code = cursor.getInt(index++);
		param.groupSeq = BaseManager.getStringFromByte(cursor.getBlob(index++));
		return param;
	}

	public boolean add(ParamInfoEntity param) {
		boolean ret = false;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String sql = "select max(id) from "
					+ ParamInfoEntity.getTableName();
			cursor = contentResolver.query(ParamInfoEntity.paramURI, null, sql,
					null, null);
			// A max() aggregate gives a single row even for an empty table, and the new id is that
			// maximum plus one.
			if (cursor.getCount() > 0) {
				cursor.moveToNext();
				// The short cast truncates to 16 bits, so a maximum of 32767 gives -32768 rather
				// than 32768.
				int maxid = (short) (cursor.getInt(0) + 1);
				ContentValues cv = new ContentValues();
				cv.put("id", maxid);
				cv.put("key", param.key);
				cv.put("value", param.value);
				cv.put("code", param.code);
				cv.put("groupSeq", param.groupSeq);

				Uri ps = contentResolver.insert(ParamInfoEntity.paramURI, cv);
				// Success depends only on the provider returning a non-null row URI.
				if (ps != null)
					ret = true;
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

	public ArrayList<ParamInfoEntity> get() {
		ArrayList<ParamInfoEntity> ret = new ArrayList<ParamInfoEntity>();
		Cursor cursor = null;
		String sql = "select * from " + ParamInfoEntity.getTableName();
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(ParamInfoEntity.paramURI, null, sql,
					null, null);
			while (cursor.moveToNext()) {
				ret.add(Cursor2ParamInfoEntity(cursor));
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

	public ArrayList<ParamInfoEntity> getValueFormKey(String Key) {
		ArrayList<ParamInfoEntity> ret = new ArrayList<ParamInfoEntity>();
		Cursor cursor = null;
		String str = Key;
		// A null Key throws here, outside the try, instead of giving an empty list; longer keys
		// are cut to their first 32 characters before matching.
		if(Key.length() >= 32) {
			str = Key.substring(0, 32);
		}
		// The surrounding % signs make this a substring match; sqlEscapeString quotes the pattern
		// and doubles single quotes, so ab'c becomes '%ab''c%'.
		String sql = "select * from "
				+ ParamInfoEntity.getTableName() + " where key like "
				+ DatabaseUtils.sqlEscapeString("%" + str + "%");
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			cursor = contentResolver.query(ParamInfoEntity.paramURI, null, sql,
					null, null);
			while (cursor.moveToNext()) {
				ret.add(Cursor2ParamInfoEntity(cursor));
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

	public boolean removeAll() {
		boolean ret = false;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			int deletenum = contentResolver.delete(ParamInfoEntity.paramURI,
					null, null);
			// Deleting from an empty table returns false, the same as a failure.
			if (deletenum > 0)
				ret = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}
}
