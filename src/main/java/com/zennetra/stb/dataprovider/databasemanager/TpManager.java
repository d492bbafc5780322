/*
 * Stores transponder records (per-satellite tuning parameters) in a table reached mostly through
 * the content provider at TpEntity.tpURI. The scalar getters return a success flag and put their
 * value in element 0 of a caller-supplied array. add skips the provider: it opens the database
 * file directly to choose an id and insert inside one transaction, then notifies observers of the
 * URI. isValid checks a transponder against its satellite's LNB settings, which it loads through
 * SatManager. isExist looks for a near-duplicate on the same satellite, using tolerance windows
 * that widen with the symbol rate.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennetra.stb.dataprovider.databaseprovider.SatEntity;
import com.zennetra.stb.dataprovider.databaseprovider.TpEntity;

import java.util.ArrayList;
import java.util.HashMap;

public class TpManager extends BaseManager {
	public static final int MAX_TP_NUM = 500;
	/**
	 * Once max(id)+1 reaches this value, add stops appending and searches for the lowest free id
	 * instead.
	 */
	public static final int INVALID_TP_ID = 65535;
	/**
	 * These two bounds, inclusive, form the range a computed tuning frequency must fall in for
	 * isValid to pass. They also feed the LNB switch point in isValid.
	 */
	public static final int MIN_SAT_TUNING_FREQ_KHZ = 950;
	public static final int MAX_SAT_TUNING_FREQ_KHZ = 2150;

	public TpManager(Context context) {
		super(context);
	}

	/**
	 * A -1 from getColumnInt counts as failure and leaves tpNum untouched; on success the count
	 * goes into tpNum[0].
	 */
	public boolean getTotalNumber(int[] tpNum) {
		boolean result = false;
		int ret = getColumnInt(TpEntity.tpURI, "select count(*) from "
				+ TpEntity.getTableName());
		if (ret != -1) {
			tpNum[0] = ret;
			result = true;
		}
		return result;
	}

	/**
	 * Reads columns by position in the order id, satid, netid, onid, tsid, freq, symbol_rate,
	 * polar_qam, so the query must return them in that order, as "select *" on this table does.
	 * polar_qam is read as a short and narrowed by getBytefromShort.
	 */
	private TpEntity Cursor2SkTpEntity(Cursor cc) {
		TpEntity tp = new TpEntity();
		tp._ID = cc.getInt(0);
		tp.satid = cc.getInt(1);
		tp.netid = cc.getInt(2);
		tp.onid = cc.getInt(3);
		tp.tsid = cc.getInt(4);
		tp.freq = cc.getInt(5);
		tp.symbol_rate = cc.getInt(6);
		tp.polar_qam = getBytefromShort(cc.getShort(7));
		return tp;
	}

	/**
	 * Returns only the first matching row. It returns null when nothing matches or anything
	 * throws, and the cursor is always closed.
	 */
	private TpEntity getTpEntity(String sql) {
		TpEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(TpEntity.tpURI, null, sql, null, null);
			if (cc.moveToFirst()) {
				ret = Cursor2SkTpEntity(cc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null)
				cc.close();
		}
		return ret;
	}

	/**
	 * tpidx is a zero-based offset into the query result: 0 gives the first row, 1 the second.
	 */
	public TpEntity getByIndex(int tpidx) {
		String sql = "select * from " + TpEntity.getTableName() + " limit 1"
				+ " offset " + Integer.toString(tpidx);
		return getTpEntity(sql);
	}

	public TpEntity getById(int tpid) {
		String sql = "select * from " + TpEntity.getTableName() + " where id = "
				+ Integer.toString(tpid);
		return getTpEntity(sql);
	}

	public TpEntity getByTsid(Integer tsid) {
		String sql = "select * from " + TpEntity.getTableName() + " where tsid = "
				+ Integer.toString(tsid);
		return getTpEntity(sql);
	}

	/**
	 * All three values must match; only the first such row is returned.
	 */
	public TpEntity getByUnique(Integer satid, Integer netid, Integer tsid) {
		String sql = "select * from " + TpEntity.getTableName() + " where satid = "
				+ Integer.toString(satid) + " and netid = "
				+ Integer.toString(netid) + " and tsid = "
				+ Integer.toString(tsid);
		return getTpEntity(sql);
	}

	/**
	 * Matches satid, freq, symbol_rate and polar_qam exactly, unlike the tolerance windows in
	 * isExist. On success the id goes into tpid[0].
	 */
	public boolean getIdByTpInfo(TpEntity tpentity, int[] tpid) {
		boolean result = false;
		String sql = "select id from " + TpEntity.getTableName() + " where satid = "
				+ Integer.toString(tpentity.satid) + " and freq = "
				+ Integer.toString(tpentity.freq) + " and symbol_rate = "
				+ Integer.toString(tpentity.symbol_rate) + " and polar_qam = "
				+ Integer.toString(tpentity.polar_qam);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			tpid[0] = ret;
			result = true;
		}
		return result;
	}

	/**
	 * Keys are the table's column names. The id is included, so an update built from these values
	 * also rewrites id with the entity's _ID.
	 */
	private ContentValues getTpEntityContentValues(TpEntity tpentity) {
		ContentValues cv = new ContentValues();
		cv.put("id", tpentity._ID);
		cv.put("satid", tpentity.satid);
		cv.put("netid", tpentity.netid);
		cv.put("onid", tpentity.onid);
		cv.put("tsid", tpentity.tsid);
		cv.put("freq", tpentity.freq);
		cv.put("symbol_rate", tpentity.symbol_rate);
		cv.put("polar_qam", Integer.valueOf(tpentity.polar_qam));
		return cv;
	}

	/**
	 * Picks max(id)+1 as the new id. If no row comes back, or that value reaches INVALID_TP_ID, it
	 * takes the lowest free id at or above 1 instead. It then inserts the record with that id,
	 * writes the id to tpid[0] and sets tpentity._ID.
	 */
	public boolean add(TpEntity tpentity, int[] tpid) {
	
		int maxid = -1;
		boolean result = false;

		ArrayList<Integer> idList = new ArrayList<Integer>();
		SQLiteDatabase database = SQLiteDatabase.openDatabase(
				SKY_DB_PATH, null,
				SQLiteDatabase.OPEN_READWRITE);
		
		if (!database.isReadOnly()) {
			// Runs before beginTransaction because SQLite ignores a foreign_keys change made
			// inside a transaction.
			database.execSQL("PRAGMA foreign_keys=ON;");
		}
		
		try {
			
			int tp_id;
			String sql = "select max(id) from tp_tab";
			// Reading the maximum and inserting happen in one transaction on this connection, so
			// the chosen id and the insert commit together.
			database.beginTransaction();
			Cursor cursor = database.rawQuery(sql, null);
			if (cursor.moveToNext()) {
				maxid = cursor.getInt(0);
				maxid += 1;
			}
			cursor.close();
			
			if (maxid == -1 || (maxid >= INVALID_TP_ID)) {
				// No usable id after the maximum: collect the ids in use.
				sql = "select id from "+TpEntity.getTableName()+" order by id";
				cursor = database.rawQuery(sql, null);
				while (cursor.moveToNext()) {
					idList.add(cursor.getInt(0));
				}
				cursor.close();

				// Search for the lowest free tpid.
				maxid = 1;
				// Walks the sorted ids, counting up from 1 until an id is missing. Ids below 1 are
				// skipped. For ids {1,2,4}: 1 matches so maxid becomes 2, 2 matches so it becomes
				// 3, then 4 differs, so 3 is used. With no gap the result is the last id plus 1.
				for (int i = 0; i < idList.size(); i++) {
					tp_id = idList.get(i);

					if (tp_id < 1)
						continue;

					if (maxid != tp_id) {
						break;
					}
					maxid++;
				}
			}
			
			// add tp to database.
			tpentity._ID = maxid;
			ContentValues cv = getTpEntityContentValues(tpentity);
			long ret = database.insert(TpEntity.getTableName(), null, cv);
			// insert returns -1 on failure. The transaction is marked successful only on a
			// positive row id; otherwise endTransaction in finally rolls it back.
			if (ret > 0) {
				tpid[0] = maxid;
				database.setTransactionSuccessful();
				result = true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		} finally {
			if (database.inTransaction()) {
				database.endTransaction();
			}
			database.close();
			// The direct database write does not go through the provider, so observers of tpURI
			// are notified here. Because this is in finally, they are notified whether or not the
			// insert succeeded.
			mContext.getContentResolver().notifyChange(TpEntity.tpURI, null);
		}

		return result;
	}

	/**
	 * Overwrites every column of the row whose id equals tpentity._ID.
	 */
	public boolean modify(TpEntity tpentity) {
		ContentValues cv = getTpEntityContentValues(tpentity);
		return updateColumn(TpEntity.tpURI, cv, "id = "
				+ Integer.toString(tpentity._ID));
	}

	public boolean delete(int tpid) {
		return deleteRecords(TpEntity.tpURI, "id = " + Integer.toString(tpid));
	}

	/**
	 * This getter and the five that follow share one pattern. Each selects one column by id,
	 * treats -1 from getColumnInt as failure, and on success writes the value to element 0 of the
	 * array.
	 */
	public boolean getSatId(Integer tpid, int[] satid) {
		boolean result = false;
		String sql = "select satid from " + TpEntity.getTableName()
				+ " where id=" + Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			satid[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean getNetId(Integer tpid, int[] netid) {
		boolean result = false;
		String sql = "select netid from " + TpEntity.getTableName() + " where id="
				+ Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			netid[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean getONId(Integer tpid, int[] onid) {
		boolean result = false;
		String sql = "select onid from " + TpEntity.getTableName() + " where id="
				+ Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			onid[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean getTSId(Integer tpid, int[] tsid) {
		boolean result = false;
		String sql = "select tsid from " + TpEntity.getTableName() + " where id="
				+ Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			tsid[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean getFreq(Integer tpid, int[] freq) {
		boolean result = false;
		String sql = "select freq from " + TpEntity.getTableName() + " where id="
				+ Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			freq[0] = ret;
			result = true;
		}
		return result;
	}

	/**
	 * Updates only the freq column of the row with this id. The result is whatever updateColumn
	 * returns.
	 */
	public boolean setFreq(Integer tpid, int freq) {
		ContentValues cv = new ContentValues();
		cv.put("freq", freq);
		return updateColumn(TpEntity.tpURI, cv, "id = "
				+ Integer.toString(tpid));
	}

	public boolean getSymbolRate(Integer tpid, int[] symbol_rate) {
		boolean result = false;
		String sql = "select symbol_rate from " + TpEntity.getTableName() + " where id="
				+ Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			symbol_rate[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean setSymbolRate(Integer tpid, int symbol_rate) {
		ContentValues cv = new ContentValues();
		cv.put("symbol_rate", symbol_rate);
		return updateColumn(TpEntity.tpURI, cv, "id = "
				+ Integer.toString(tpid));
	}

	public boolean getPolarQam(Integer tpid, int[] polar_qam) {
		boolean result = false;
		String sql = "select polar_qam from " + TpEntity.getTableName()
				+ " where id=" + Integer.toString(tpid);
		int ret = getColumnInt(TpEntity.tpURI, sql);
		if (ret != -1) {
			polar_qam[0] = ret;
			result = true;
		}
		return result;
	}

	public boolean setPolarQam(Integer tpid, int polar_qam) {
		ContentValues cv = new ContentValues();
		cv.put("polar_qam", polar_qam);
		return updateColumn(TpEntity.tpURI, cv, "id = "
				+ Integer.toString(tpid));
	}

	/**
	 * Rows come back in _rowid_ order. The method returns an empty list, never null, when nothing
	 * matches or the query throws.
	 */
	public ArrayList<TpEntity> getTpListBySatId(int satId) {
		ArrayList<TpEntity> ret = new ArrayList<TpEntity>();
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			String sql = "select * from " + TpEntity.getTableName() + " where satid = "
					+ Integer.toString(satId) + " order by _rowid_";
			cc = cr.query(TpEntity.tpURI, null, sql, null, null);
			if (cc.getCount() > 0) {
				while (cc.moveToNext()) {
					ret.add(Cursor2SkTpEntity(cc));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null)
				cc.close();
		}

		return ret;
	}

	/**
	 * Keys are zero-based positions in _rowid_ order, not transponder ids: the third row is stored
	 * under key 2 whatever its id.
	 */
	public HashMap<Integer, TpEntity> getTpListAll() {
		HashMap<Integer, TpEntity> ret = new HashMap<Integer, TpEntity>();
		int i = 0;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			String sql = "select * from " + TpEntity.getTableName()
					+ " order by _rowid_";
			cc = cr.query(TpEntity.tpURI, null, sql, null, null);
			if (cc.getCount() > 0) {
				while (cc.moveToNext()) {
					ret.put(i, Cursor2SkTpEntity(cc));
					i++;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null)
				cc.close();
		}

		return ret;
	}

	/**
	 * False for a null transponder, an unknown satellite, a derived tuning frequency outside
	 * MIN_SAT_TUNING_FREQ_KHZ..MAX_SAT_TUNING_FREQ_KHZ, or a symbol rate below 100.
	 */
	public boolean isValid(TpEntity tp) {
		boolean result = false;
		if (tp == null) return result;

		int satid = tp.satid;
		SatEntity satEntity = new SatManager(mContext).getById(satid);
		if (satEntity == null) return result;
		
		// Takes bits 3–5 of misc. For example, misc 40 (binary 101000) gives 40>>3 = 5, and 5 & 7
		// = 5.
		int lnb_type_select = (satEntity.misc >> 3) & 0x07;
		int lnb_low = satEntity.lnb_freq1;
		int lnb_high = satEntity.lnb_freq2;
		boolean dual_LNB = false;
		int lnb_type = 0;
		int tuning_frq = 0;
		int frequency = tp.freq;

		// Map the LNB setting of the satellite to a tuning mode.
		switch (lnb_type_select) {
		// Selectors 0, 2 and 5 give mode 16 only when both LNB frequencies are positive and
		// differ, otherwise mode 0. Selectors 3, 6 and 7 also leave mode 0, which ends in the
		// default branch.
		case 0:
		case 2:
		case 5:
			dual_LNB = (lnb_low != lnb_high) && (lnb_high > 0) && (lnb_low > 0);
			if (dual_LNB) {
				lnb_type = 16; 
			} else { 
				lnb_type = 0; 
			}
			break;
		case 1: 
			lnb_type = 32; break;
		case 4: 
			lnb_type = 64; break;			
		}

		int polar = tp.polar_qam;
		switch (lnb_type) {
		case 16: {
			// Polar values 0 and 1 tune against lnb_low and any other value tunes against
			// lnb_high.
			if (polar == 1 || polar == 0) {
				tuning_frq = lnb_low - frequency;
			} else {
				tuning_frq = lnb_high - frequency;
			}
		}
			break;
		case 32: {
			// The switch point is the mean of the four values. With lnb_low 9750 and lnb_high
			// 10600 it is (950+2150+9750+10600)/2 = 11725. Frequency 12000 then uses the higher
			// LNB (1400), while 11000 uses the lower one (1250).
			int uLNBSwitchFreq = (MIN_SAT_TUNING_FREQ_KHZ + MAX_SAT_TUNING_FREQ_KHZ + lnb_low +lnb_high) / 2;
			if (frequency > uLNBSwitchFreq) {
				tuning_frq = frequency - (lnb_high > lnb_low ? lnb_high
						: lnb_low);
			} else {
				tuning_frq = frequency - (lnb_high > lnb_low ? lnb_low
						: lnb_high);
			}
		}
			break;
		case 48:
			break;
		case 64: {
			// For polar 1, frequencies outside the two listed bands leave tuning_frq at 0, which
			// fails the range check. Polar values other than 1 and 2 also leave 0.
			if (polar == 1) {
				if ((frequency >= 11450)&&(frequency <= 11700)) {
					tuning_frq = 13035 - frequency;
				} else if ((frequency >= 10780)&&(frequency <= 10950)) {
					tuning_frq = 12930 - frequency;
				}
			} else if (polar == 2) {
				if ((frequency >=10780)&&(frequency <= 11700)) {
					tuning_frq = 12650 - frequency;
				} else {	
					tuning_frq = 12650 - frequency;
				}
			}
		}
			break;
		default:
			// Uses lnb_low unless it is zero. For example, lnb_low 5150 with frequency 3800 gives
			// 1350.
			tuning_frq = (lnb_low != 0 ? lnb_low : lnb_high) - frequency;
			break;
		}

		// Both subtraction orders appear above, so the sign is dropped before the range check.
		if (tuning_frq < 0) {
			tuning_frq = -tuning_frq;
		}
		if ((tuning_frq >= MIN_SAT_TUNING_FREQ_KHZ) && (tuning_frq <= MAX_SAT_TUNING_FREQ_KHZ)) {
			result = (tp.symbol_rate >= 100);
		}

		return result;
	}

	public boolean isExist(TpEntity tp) {
		return isExist(tp, null);
	}
	
	/**
	 * The tolerances depend on the given symbol rate: below 5000 they are ±3 freq and ±100 symbol,
	 * below 12000 ±4 and ±200, otherwise ±5 and ±2000. A rate under 100 leaves both at 0, so an
	 * exact match is needed. A stored polar_qam of 0 matches any polarity. For example,
	 * 11725/27500 matches a stored 11727/26000.
	 */
	public boolean isExist(TpEntity tp, int[] sameTpId) {
		boolean result = false;
		int frequency = tp.freq;
		int symbol = tp.symbol_rate;
		int fgap = 0;
		int sgap = 0;
		if (symbol >= 100) {
			if (symbol < 5000) {
				fgap = 3;
				sgap = 100;
			} else if (symbol < 12000) {
				fgap = 4;
				sgap = 200;
			} else {
				fgap = 5;
				sgap = 2000;
			}
		}

		ArrayList<TpEntity> list = getTpListBySatId(tp.satid);
		int num = list.size();
		TpEntity tmp;
		for (int i = 0; i < num; ++i) {
			tmp = list.get(i);
			if (tmp.polar_qam != 0 && tmp.polar_qam != tp.polar_qam) continue;
			if (tmp.freq < frequency - fgap || tmp.freq > frequency + fgap) continue;
			if (tmp.symbol_rate < symbol - sgap || tmp.symbol_rate > symbol + sgap) continue;
			
			// The id reported is that of the first match in _rowid_ order.
			if (sameTpId != null) sameTpId[0] =  tmp._ID;
			
			result = true;
			break;
		}
		
		return result;
	}
}
