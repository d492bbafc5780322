/*
 * Looks up, creates and clears provider-name rows through a content provider URI, and finds which
 * providers the services of a channel list use. Lookups and inserts hand the provider id back
 * through a one-element int array, and the boolean result tells whether it was filled. New ids are
 * the table's current maximum plus one. Errors are printed and turned into false, null or an empty
 * result.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ProviderEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceListEntity;
import com.zennetra.stb.dataprovider.databaseprovider.listTableMap;

import java.util.ArrayList;

public class ProviderManager extends BaseManager {
	public ProviderManager(Context c) {
		super(c);
	}

	/**
	 * Reads id and then name by column position; name is stored as a blob.
	 */
	private ProviderEntity Cursor2ProviderEntity(Cursor cursor) {
		ProviderEntity Provider = new ProviderEntity();
		int index = 0;
		Provider._ID = cursor.getInt(index++);
		Provider.name = BaseManager.getStringFromByte(cursor.getBlob(index++));
		return Provider;
	}

	/**
	 * provider_id must have at least one element, and it is written only when a matching row is
	 * found.
	 */
	public boolean IsExist(String providername, int[] provider_id) {
		boolean ret = false;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String sql = "select id from " + ProviderEntity.getTableName()
					+ " where name=" + DatabaseUtils.sqlEscapeString(providername);

			cursor = contentResolver.query(ProviderEntity.providerURI, null,
					sql, null, null);

			// The move result is ignored: if no row matches, reading column 0 throws, and the
			// catch turns that into false.
			cursor.moveToNext();

			provider_id[0] = cursor.getInt(0);
			ret = true;

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return ret;
	}

	public boolean add(String providername, int[] provider_id) {
		boolean ret = false;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String sql = "select max(id) from "
					+ ProviderEntity.getTableName();
			cursor = contentResolver.query(ProviderEntity.providerURI, null,
					sql, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToNext();
				// Truncated to 16 bits, so a maximum of 32767 gives -32768.
				int maxid = (short) (cursor.getInt(0) + 1);
				ContentValues cv = new ContentValues();
				cv.put("id", maxid);
				cv.put("name", providername);

				Uri ps = contentResolver.insert(ProviderEntity.providerURI, cv);
				if (ps != null) {
					// The id is written back only after the insert succeeds, so a false result
					// leaves provider_id[0] untouched.
					provider_id[0] = maxid;
					ret = true;
				}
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

	public ProviderEntity getById(int id) {
		ProviderEntity ret = null;
		Cursor cursor = null;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			String sql = "select * from " + ProviderEntity.getTableName()
					+ " where id = " + Integer.toString(id);
			cursor = contentResolver.query(ProviderEntity.providerURI, null,
					sql, null, null);
			// Returns null both when no row has this id and on any error.
			if (cursor.getCount() > 0) {
				cursor.moveToNext();
				ret = Cursor2ProviderEntity(cursor);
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

	// get IDs of the providers used by services in the given list

	public ArrayList<Integer> getIdList(BaseDataEntity.ListType listtype) {
		listTableMap ltm = ServiceListEntity.ConvertListType(listtype);
		ArrayList<Integer> list = null;

		// The join runs only when the list type maps to an entry whose id is 0; an unmapped type
		// or any other id returns null.
		if (ltm != null && ltm.getId() == 0) {
			// Matches each provider to the services whose provider column holds its id, keeps only
			// services whose id also appears in the list table, and groups by provider id so that
			// each id appears once.
			String sql = "select prvd.id from " + ProviderEntity.getTableName()
					+ " prvd inner join " + ltm.getTableName()
					+ " lst, service_tab srv on prvd.id=srv.provider "
					+ "and lst.id=srv.id group by prvd.id;";

			list = getIntList(ProviderEntity.providerURI, sql);
		}
		return list;
	}

	public boolean removeAll() {
		boolean ret = false;
		try {
			ContentResolver contentResolver = mContext.getContentResolver();
			int deletenum = contentResolver.delete(ProviderEntity.providerURI,
					"id!=0", null);
			if (deletenum > 0)
				ret = true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}
}
