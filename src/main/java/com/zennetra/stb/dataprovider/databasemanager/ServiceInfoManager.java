/*
 * Reads and writes service rows through the content provider at
 * ServiceInfoEntity.skServiceInfoURI, using the Context held by the base manager. Each query
 * passes a complete SQL select string as the selection argument of ContentResolver.query, so the
 * provider must interpret that string as the query to run. Full rows become entities through
 * Cursor2SkServiceInfoEntity, which reads columns by position, and blob columns are decoded to
 * strings with the inherited getStringFromByte. Each database method catches any exception, prints
 * its stack trace and reports failure as false, null or an empty list, and each query closes its
 * cursor in a finally block.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.ServiceInfoEntity;

import java.util.ArrayList;

public class ServiceInfoManager extends BaseManager {
	public static final int MAX_SV_NUM = 700;
	public static final int INVALID_CHANNEL_PID = 0xFFFF;
	public final static int INVALID_CHANNEL_ID = 0xFFFF;
	public final static int PROGRAM_SDT_INFO_MAXLEN = 256;
	public final static int INVALID_SERVICE_ID = 0xFFFF;
	/**
	 * Lock and skip are separate bits with values 1 and 2, so both can be set in one flag word,
	 * giving 3.
	 */
	public static final int CHANNEL_LOCK_MASK = (1 << 0);
	public static final int CHANNEL_SKIP_MASK = (1 << 1);

	public ServiceInfoManager(Context context) {
		super(context);
	}
	
	/**
	 * Writes the row count into servNum[0], so the caller must pass an array of length at least
	 * one. It returns true only when the count row was read, and a null cursor or a short array
	 * ends in the catch block with false.
	 */
	public boolean getTotalNumber(int [] servNum) {
		boolean ret = false;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();
			String sql = "select" + " count(*)" + " from "
			+ (ServiceInfoEntity.getTableName());
			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
			null, null);
			
			if (cc.moveToFirst()) {
				servNum[0] = cc.getInt(0);
				ret = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * Plain integer equality, with no lookup in the table.
	 */
	public boolean isSameById(int id_a, int id_b) {
		if (id_a == id_b) {
			return true;
		}
		return false;
	}
	
	/**
	 * Each entity field is stored under the column of the same name. ContentResolver.insert
	 * returns the new row's Uri, or null on failure, so a null Uri or an exception gives false.
	 */
	public boolean add(ServiceInfoEntity entity) {
		boolean ret = false;
		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			ContentValues cv = new ContentValues();

			cv.put("tsid", entity.tsid);
			cv.put("svid", entity.svid);
			cv.put("type", entity.type);
			cv.put("proginfo", entity.proginfo);
			cv.put("changeUrl", entity.changeUrl);
			cv.put("svname", entity.svname);
			cv.put("chid", entity.chid);
			

			Uri row = cr.insert(ServiceInfoEntity.skServiceInfoURI, cv);
			if (row != null) {
				ret = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * Returns every row in cursor order. If an exception occurs partway through the loop, the
	 * entries already added are still returned.
	 */
	public ArrayList<ServiceInfoEntity> listAll() {
		ArrayList<ServiceInfoEntity> ret = new ArrayList<ServiceInfoEntity>();

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
					+ (ServiceInfoEntity.getTableName());
			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql, null, null);

			while (cc.moveToNext()) {
				ret.add(Cursor2SkServiceInfoEntity(cc));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
	
	/**
	 * Keeps only rows whose type column equals the given number, which is written straight into
	 * the SQL text.
	 */
	public ArrayList<ServiceInfoEntity> listAll(int type) {
		ArrayList<ServiceInfoEntity> ret = new ArrayList<ServiceInfoEntity>();

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
					+ (ServiceInfoEntity.getTableName())+" where type="+Integer.toString(type);
			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql, null, null);

			while (cc.moveToNext()) {
				ret.add(Cursor2SkServiceInfoEntity(cc));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * The selection compares the column named id, not chid, with the argument. The method returns
	 * true only when at least one row was deleted.
	 */
	public boolean remove(int chid) {
		boolean ret = false;

		try {
			ContentResolver cr = mContext.getContentResolver();

			if (cr.delete(ServiceInfoEntity.skServiceInfoURI,
					" id = " + Integer.toString(chid), null) > 0) {
				ret = true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return ret;
	}
	
	// Columns are read in table order: tsid, svid, type, proginfo, svname, chid, changeUrl
	private ServiceInfoEntity Cursor2SkServiceInfoEntity(Cursor cc) {
		ServiceInfoEntity skSe = new ServiceInfoEntity();
		// The index is raised by one before each later read, so the reads use positions 0 to 6:
		// svname is position 4 and changeUrl is position 6. The select star queries therefore
		// depend on the table keeping the column order given above.
		int i = 0;
		
		skSe.tsid = cc.getInt(i);
		skSe.svid = cc.getInt(i+=1);
		skSe.type = cc.getInt(i+=1);
		skSe.proginfo = getStringFromByte(cc.getBlob(i+=1));
		skSe.svname = getStringFromByte(cc.getBlob(i+=1));
		
		// Only this column is checked for a null blob, and a null blob becomes an empty string.
		// The other blob columns go to getStringFromByte unchecked.
		byte [] blob = cc.getBlob(i+=1);
		if (blob != null) {
			skSe.chid = getStringFromByte(blob);
		} else {
			skSe.chid = "";
		}
		
		skSe.changeUrl = getStringFromByte(cc.getBlob(i+=1));

		return skSe;
	}
	
	/**
	 * A null selection deletes every row. False means either an error or that the table was
	 * already empty, since zero deleted rows also gives false.
	 */
	public boolean removeAll() {
		boolean ret = false;

		try {
			ContentResolver cr = mContext.getContentResolver();
			if (cr.delete(ServiceInfoEntity.skServiceInfoURI, null, null) > 0) {
				ret = true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} 

		return ret;
	}

	/**
	 * Returns the first row whose svid matches, or null when there is none. If several transport
	 * streams carry the same svid, which row comes first depends on the provider's ordering.
	 */
	public ServiceInfoEntity getByServiceid(int svid) {
		ServiceInfoEntity ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
			+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
			null, null);
			
			if (cc.moveToFirst()) {
				ret = Cursor2SkServiceInfoEntity(cc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * Narrows the match to both svid and tsid. The cursor starts before the first row, so the
	 * single moveToNext lands on row 0, the same as moveToFirst.
	 */
	public ServiceInfoEntity getByServiceid(int tsid, int svid) {
		ServiceInfoEntity ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
			+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid) + " and tsid=" + tsid);

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
			null, null);

			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = Cursor2SkServiceInfoEntity(cc);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}

	/**
	 * Compares the chid column with the number as written into the SQL text and returns the first
	 * match or null.
	 */
	public ServiceInfoEntity getByChid(int chid) {
		ServiceInfoEntity ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
					+ (ServiceInfoEntity.getTableName()+" where chid = " + Integer.toString(chid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);

			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = Cursor2SkServiceInfoEntity(cc);

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
	
	/**
	 * Only changeUrl is selected, so index 0 in the result is that column.
	 */
	public String getChangeChannelUrl(int svid) {
		String ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " changeUrl" + " from "
					+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);

			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = getStringFromByte(cc.getBlob(0));

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
	
	/**
	 * Selects only proginfo for the svid and decodes the first matching row's blob. It returns
	 * null when no row matches.
	 */
	public String getSvProginfo(int svid){
		String ret = null;
		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " proginfo" + " from "
					+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);
			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = getStringFromByte(cc.getBlob(0));
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}
		return ret;
	}
	
	/**
	 * Uses the same query and result rule as getByServiceid(int).
	 */
	public ServiceInfoEntity getBySvid(int svid) {
		ServiceInfoEntity ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " *" + " from "
					+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);
			
			if (cc.moveToFirst()) {
				ret = Cursor2SkServiceInfoEntity(cc);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
	
	/**
	 * Selects only svname, so index 0 holds the name. If several rows share the svid, the first
	 * row the cursor returns wins.
	 */
	public String getSvName(int svid) {
		String ret = null;

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " svname" + " from "
					+ (ServiceInfoEntity.getTableName()+" where svid = " + Integer.toString(svid));

			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);
			
			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = getStringFromByte(cc.getBlob(0));
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
	
	/**
	 * The filter applies srvid and type. With srvid 5 and type 1 the text ends in where svid=5 and
	 * type=1.
	 */
	public String getSvProginfo(int tsid, int srvid, int type){
		String ret = null;
		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " proginfo" + " from "
					+ (ServiceInfoEntity.getTableName()+" where svid="
									+ Integer.toString(srvid)+" and type="+Integer.toString(type));
			// Logs the assembled SQL at verbose level before the query runs.
			Log.v("getSvProginfo", "sql= " + sql);
			
			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql,
					null, null);

			if (cc.getCount() > 0) {
				cc.moveToNext();

				ret = getStringFromByte(cc.getBlob(0));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}
		return ret;
	}
	
	/**
	 * Collects the svid of each row with the given type in cursor order. Duplicate svids are kept,
	 * and an error leaves only the values gathered so far.
	 */
	public ArrayList<Integer> getsvidListByType(int type) {
		ArrayList<Integer> ret = new ArrayList<Integer>();

		Cursor cc = null;

		try {
			ContentResolver cr = mContext.getContentResolver();

			String sql = "select" + " svid" + " from "
					+ (ServiceInfoEntity.getTableName())+" where type="+Integer.toString(type);
			cc = cr.query(ServiceInfoEntity.skServiceInfoURI, null, sql, null, null);
			while (cc.moveToNext()) {
				ret.add(cc.getInt(0));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cc != null) {
				cc.close();
			}
		}

		return ret;
	}
}
