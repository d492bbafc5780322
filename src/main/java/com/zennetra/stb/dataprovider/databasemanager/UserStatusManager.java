/*
 * Reads and writes a user-status row through the platform ContentResolver and the BaseManager
 * helpers. The row holds the current TV, radio and mosaic channel ids plus four-deep TV and radio
 * history lists. get() maps the first row of the query into a UserStatusEntity via
 * Cursor2SkUserStatusEntity. set, getTv5Chid, getRadio5Chid, setTvChid and setRadioChid all start
 * from that read before writing back. Every write goes through updateColumn with a null selection
 * against userstatusURI.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zennetra.stb.dataprovider.databaseprovider.UserStatusEntity;

import java.util.ArrayList;

public class UserStatusManager extends BaseManager {
	
	public UserStatusManager(Context context) {
		super(context);
	}
	
	/**
	 * Reads columns by position, so the table's column order must be _ID, svtype, tv_chid,
	 * radio_chid, mosaic_chid, tv_chid1 to tv_chid4, then radio_chid1 to radio_chid4; a reordered
	 * schema fills the wrong fields without any error.
	 */
	private UserStatusEntity Cursor2SkUserStatusEntity(Cursor cursor) {
		int i = 0;
		UserStatusEntity	userstatus = new UserStatusEntity();

		userstatus._ID = cursor.getInt(i++);
		userstatus.svtype = cursor.getShort(i++);
		userstatus.tv_chid = cursor.getInt(i++);
		userstatus.radio_chid = cursor.getInt(i++);
		userstatus.mosaic_chid = cursor.getInt(i++);
		
		userstatus.tv_chid1 = cursor.getInt(i++);
		userstatus.tv_chid2 = cursor.getInt(i++);
		userstatus.tv_chid3 = cursor.getInt(i++);
		userstatus.tv_chid4 = cursor.getInt(i++);
		
		userstatus.radio_chid1 = cursor.getInt(i++);
		userstatus.radio_chid2 = cursor.getInt(i++);
		userstatus.radio_chid3 = cursor.getInt(i++);
		userstatus.radio_chid4 = cursor.getInt(i++);

		return userstatus;
	}

	/**
	 * Returns the first row only, or null when the query yields no row or throws; exceptions are
	 * printed and swallowed, and the cursor is closed in finally on every path.
	 */
	public UserStatusEntity get() {
		UserStatusEntity userstatus = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			String sql = "select * from " + UserStatusEntity.getTableName();
			cc = cr.query(UserStatusEntity.userstatusURI, null, sql, null, null);
			if (cc.moveToFirst()) {
				userstatus = Cursor2SkUserStatusEntity(cc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if(cc != null)cc.close();
		}
		return userstatus;
	}

	/**
	 * Builds the new five-slot history from the stored row for the service type in
	 * userStatus.svtype, then writes every column. svtype 1 uses the tv fields and 2 the radio
	 * fields; any other value leaves the history fields as the caller passed them. The chosen id
	 * goes to the front and the ids ahead of its old slot shift back one. Example with stored tv
	 * ids 10,20,30,40,50: choosing 30 gives 30,10,20,40,50; choosing 60 gives 60,10,20,30,40, and
	 * 50 drops off.
	 */
	public boolean set(UserStatusEntity userStatus) {
		UserStatusEntity userstatusentity = get();
		if (userStatus.svtype == 1) {
			// Only the current id and the first three history slots are compared; an id found only
			// in tv_chid4 takes the not-found path and is shifted in like a new one.
			if (userStatus.tv_chid == userstatusentity.tv_chid
					|| userStatus.tv_chid == userstatusentity.tv_chid1
					|| userStatus.tv_chid == userstatusentity.tv_chid2
					|| userStatus.tv_chid == userstatusentity.tv_chid3) {
				if (userStatus.tv_chid == userstatusentity.tv_chid1) {
					userStatus.tv_chid1 = userstatusentity.tv_chid;
					userStatus.tv_chid2 = userstatusentity.tv_chid2;
					userStatus.tv_chid3 = userstatusentity.tv_chid3;
					userStatus.tv_chid4 = userstatusentity.tv_chid4;
				} else if (userStatus.tv_chid == userstatusentity.tv_chid2) {
					userStatus.tv_chid1 = userstatusentity.tv_chid;
					userStatus.tv_chid2 = userstatusentity.tv_chid1;
					userStatus.tv_chid3 = userstatusentity.tv_chid3;
					userStatus.tv_chid4 = userstatusentity.tv_chid4;
				} else if (userStatus.tv_chid == userstatusentity.tv_chid3) {
					userStatus.tv_chid1 = userstatusentity.tv_chid;
					userStatus.tv_chid2 = userstatusentity.tv_chid1;
					userStatus.tv_chid3 = userstatusentity.tv_chid2;
					userStatus.tv_chid4 = userstatusentity.tv_chid4;
				} else {
					// userStatus.tv_chid is the newest channel context;
					userStatus.tv_chid1 = userstatusentity.tv_chid1;
					userStatus.tv_chid2 = userstatusentity.tv_chid2;
					userStatus.tv_chid3 = userstatusentity.tv_chid3;
					userStatus.tv_chid4 = userstatusentity.tv_chid4;
				}
			} else {
				userStatus.tv_chid1 = userstatusentity.tv_chid;
				userStatus.tv_chid2 = userstatusentity.tv_chid1;
				userStatus.tv_chid3 = userstatusentity.tv_chid2;
				userStatus.tv_chid4 = userstatusentity.tv_chid3;
			}
		} else if (userStatus.svtype == 2) {
			if (userStatus.radio_chid == userstatusentity.radio_chid
					|| userStatus.radio_chid == userstatusentity.radio_chid1
					|| userStatus.radio_chid == userstatusentity.radio_chid2
					|| userStatus.radio_chid == userstatusentity.radio_chid3) {
				if (userStatus.radio_chid == userstatusentity.radio_chid1) {
					userStatus.radio_chid1 = userstatusentity.radio_chid;
					userStatus.radio_chid2 = userstatusentity.radio_chid2;
					userStatus.radio_chid3 = userstatusentity.radio_chid3;
					userStatus.radio_chid4 = userstatusentity.radio_chid4;
				} else if (userStatus.radio_chid == userstatusentity.radio_chid2) {
					userStatus.radio_chid1 = userstatusentity.radio_chid;
					userStatus.radio_chid2 = userstatusentity.radio_chid1;
					userStatus.radio_chid3 = userstatusentity.radio_chid3;
					userStatus.radio_chid4 = userstatusentity.radio_chid4;
				} else if (userStatus.radio_chid == userstatusentity.radio_chid3) {
					userStatus.radio_chid1 = userstatusentity.radio_chid;
					userStatus.radio_chid2 = userstatusentity.radio_chid1;
					userStatus.radio_chid3 = userstatusentity.radio_chid2;
					userStatus.radio_chid4 = userstatusentity.radio_chid4;
				} else {
					// userStatus.radio_chid is the newest channel context;
					userStatus.radio_chid1 = userstatusentity.radio_chid1;
					userStatus.radio_chid2 = userstatusentity.radio_chid2;
					userStatus.radio_chid3 = userstatusentity.radio_chid3;
					userStatus.radio_chid4 = userstatusentity.radio_chid4;
				}
			} else {
				userStatus.radio_chid1 = userstatusentity.radio_chid;
				userStatus.radio_chid2 = userstatusentity.radio_chid1;
				userStatus.radio_chid3 = userstatusentity.radio_chid2;
				userStatus.radio_chid4 = userstatusentity.radio_chid3;
			}
		}

		// All twelve columns are written, so fields not handled above, such as mosaic_chid and the
		// history of the other service type, take whatever the caller put in userStatus.
		ContentValues cv = new ContentValues();
		cv.put("svtype", userStatus.svtype);
		cv.put("tv_chid", userStatus.tv_chid);
		cv.put("radio_chid", userStatus.radio_chid);
		cv.put("mosaic_chid", userStatus.mosaic_chid);
		cv.put("tv_chid1", userStatus.tv_chid1);
		cv.put("tv_chid2", userStatus.tv_chid2);
		cv.put("tv_chid3", userStatus.tv_chid3);
		cv.put("tv_chid4", userStatus.tv_chid4);
		cv.put("radio_chid1", userStatus.radio_chid1);
		cv.put("radio_chid2", userStatus.radio_chid2);
		cv.put("radio_chid3", userStatus.radio_chid3);
		cv.put("radio_chid4", userStatus.radio_chid4);
		ContentResolver cr = mContext.getContentResolver();
		return updateColumn(UserStatusEntity.userstatusURI, cv, null);
	}

	/**
	 * Resets the row: svtype becomes 1, and every channel column, current and history alike,
	 * becomes 65535.
	 */
	public boolean setNull() {
		ContentValues cv = new ContentValues();
		cv.put("svtype", (short) 1);
		cv.put("tv_chid", 65535);
		cv.put("radio_chid", 65535);
		cv.put("mosaic_chid", 65535);
		cv.put("tv_chid1", 65535);
		cv.put("tv_chid2", 65535);
		cv.put("tv_chid3", 65535);
		cv.put("tv_chid4", 65535);
		cv.put("radio_chid1", 65535);
		cv.put("radio_chid2", 65535);
		cv.put("radio_chid3", 65535);
		cv.put("radio_chid4", 65535);
		ContentResolver cr = mContext.getContentResolver();
		return updateColumn(UserStatusEntity.userstatusURI, cv, null);
	}

	/**
	 * The result goes out through svtype[0], which must hold at least one element; it keeps 242
	 * and the method returns false when the column read yields -1.
	 */
	public boolean getSvType(short[] svtype) {
		svtype[0] = 242;
		boolean ret = false;
		String sql = "select svtype from " + UserStatusEntity.getTableName();
		short sv = getColumnShort(UserStatusEntity.userstatusURI, sql);
		if (sv != -1) {
			svtype[0] = sv;
			ret = true;
		}
		return ret;
	}

	public boolean setSvType(short svtype) {
		ContentValues cv = new ContentValues();
		cv.put("svtype", svtype);
		return updateColumn(UserStatusEntity.userstatusURI, cv, null);
	}

	/**
	 * Returns the current tv id followed by tv_chid1 to tv_chid4, five entries, or an empty list
	 * when get() finds no row.
	 */
	public ArrayList<Integer> getTv5Chid() {
		ArrayList<Integer> ret = new ArrayList<Integer>();
		UserStatusEntity userstatus = get();
		if (userstatus != null) {
			ret.add(userstatus.tv_chid);
			ret.add(userstatus.tv_chid1);
			ret.add(userstatus.tv_chid2);
			ret.add(userstatus.tv_chid3);
			ret.add(userstatus.tv_chid4);
		}
		return ret;
	}

	/**
	 * Lighter TV-only alternative to set(). It returns true without writing when tvchid is already
	 * current; otherwise it writes only the columns that change. Example with 10,20,30,40,50:
	 * tvchid 20 writes tv_chid=20 and tv_chid1=10, giving 20,10,30,40,50; tvchid 60 writes all
	 * five, giving 60,10,20,30,40. Returns false when no row exists.
	 */
	public boolean setTvChid(int tvchid) {
		boolean ret = false;
		ArrayList<Integer> list = getTv5Chid();
		int listsize = list.size();
		// getTv5Chid returns either 0 or 5 entries, so this guard only skips the empty case, and
		// indexes 0 to 3 below stay in range.
		if (listsize != 0 && listsize <= 5) {
			if (tvchid == list.get(0)) {
				ret = true;
			}
			else {
				ContentValues cv = new ContentValues();
				if (tvchid == list.get(1) || tvchid == list.get(2) || tvchid == list.get(3)) {
					if (tvchid == list.get(1)) {
						cv.put("tv_chid", tvchid);
						cv.put("tv_chid1", list.get(0));
					}
					else if (tvchid == list.get(2)) {
						cv.put("tv_chid", tvchid);
						cv.put("tv_chid1", list.get(0));
						cv.put("tv_chid2", list.get(1));
					}
					else if (tvchid == list.get(3)) {
						cv.put("tv_chid", tvchid);
						cv.put("tv_chid1", list.get(0));
						cv.put("tv_chid2", list.get(1));
						cv.put("tv_chid3", list.get(2));
					}
				}
				else {
					cv.put("tv_chid", tvchid);
					cv.put("tv_chid1", list.get(0));
					cv.put("tv_chid2", list.get(1));
					cv.put("tv_chid3", list.get(2));
					cv.put("tv_chid4", list.get(3));
				}
				ret = updateColumn(UserStatusEntity.userstatusURI, cv, null);
			}
		}

		return ret;
	}

	/**
	 * Radio counterpart of setTvChid, with the same rotation over radio_chid and radio_chid1 to
	 * radio_chid4 and the same no-write shortcut when the id is already current.
	 */
	public boolean setRadioChid(int radiochid) {
		boolean ret = false;
		ArrayList<Integer> list = getRadio5Chid();
		int listsize = list.size();
		if (listsize != 0 && listsize <= 5) {
			if (radiochid == list.get(0)) {
				ret = true;
			} else {
				ContentValues cv = new ContentValues();
				if (radiochid == list.get(1) || radiochid == list.get(2) || radiochid == list.get(3)) {
					if (radiochid == list.get(1)) {
						cv.put("radio_chid", radiochid);
						cv.put("radio_chid1", list.get(0));
					} else if (radiochid == list.get(2)) {
						cv.put("radio_chid", radiochid);
						cv.put("radio_chid1", list.get(0));
						cv.put("radio_chid2", list.get(1));
					} else if (radiochid == list.get(3)) {
						cv.put("radio_chid", radiochid);
						cv.put("radio_chid1", list.get(0));
						cv.put("radio_chid2", list.get(1));
						cv.put("radio_chid3", list.get(2));
					}
				} else {
					cv.put("radio_chid", radiochid);
					cv.put("radio_chid1", list.get(0));
					cv.put("radio_chid2", list.get(1));
					cv.put("radio_chid3", list.get(2));
					cv.put("radio_chid4", list.get(3));
				}
				ret = updateColumn(UserStatusEntity.userstatusURI, cv, null);
			}
		}

		return ret;
	}

	/**
	 * Same five-entry shape as getTv5Chid, taken from the radio fields; empty when no row exists.
	 */
	public ArrayList<Integer> getRadio5Chid() {
		ArrayList<Integer> ret = new ArrayList<Integer>();
		UserStatusEntity userstatus = get();
		if (userstatus != null) {
			ret.add(userstatus.radio_chid);
			ret.add(userstatus.radio_chid1);
			ret.add(userstatus.radio_chid2);
			ret.add(userstatus.radio_chid3);
			ret.add(userstatus.radio_chid4);
		}
		return ret;
	}

	/**
	 * Returns whatever getColumnInt yields for mosaic_chid; the -1 initialiser is always
	 * overwritten.
	 */
	public int getMosaicChid() {
		int mosaic_chid = -1;
		String sql = "select mosaic_chid from " + UserStatusEntity.getTableName();
		mosaic_chid = getColumnInt(UserStatusEntity.userstatusURI, sql);
		return mosaic_chid;
	}

	/**
	 * Writes only mosaic_chid, leaving svtype and both history lists untouched.
	 */
	public boolean setMosaicChid(int mosaic_chid) {
		ContentValues cv = new ContentValues();
		cv.put("mosaic_chid", mosaic_chid);

		boolean result = updateColumn(UserStatusEntity.userstatusURI, cv, null);
		return result;
	}

}
