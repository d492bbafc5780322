/*
 * Reads and writes the favorite-group name table through the content provider at
 * SysFavNameEntity.sysFavNameURI. get reads the columns of the first row by position into three
 * lists: columns 0–31 go to tvfav, 32–63 to rdfav and 64–95 to hdfav. set writes the lists back
 * under column names built from the list index, and reports whether any row changed.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zennetra.stb.dataprovider.databaseprovider.SysFavNameEntity;

import java.util.ArrayList;

public class SysFavNameManager extends BaseManager
{
	public static final int MAX_FAVGRPNAME_SIZE = 16;
	/**
	 * The cursor must already be on a row with at least 96 columns. Dividing the column index by
	 * 32 picks the target list; for example column 40 gives 40/32 = 1, so its blob is converted
	 * and added to rdfav.
	 */
	private SysFavNameEntity Cursor2SkSysFavNameEntity(Cursor cc) {
		SysFavNameEntity sysfav = new SysFavNameEntity();
		int col = 0, type = 0;
		while (col < 96) {			
			type = col / 32;
			if (type == 0) 
			{
				sysfav.tvfav.add(getStringFromByte(cc.getBlob(col)));		
				col++;
			} 
			else if (type == 1) 
			{
				sysfav.rdfav.add(getStringFromByte(cc.getBlob(col)));
				col++;								
			} 
			else if (type == 2) 
			{						
				sysfav.hdfav.add(getStringFromByte(cc.getBlob(col)));			
				col++;						
			} 
			else 
			{				
				try 
				{
					throw new Exception("test");
				} 
				catch (Exception e) 
				{	
					e.printStackTrace();
				}
			}
		}							
		return sysfav;
	}
	
	public SysFavNameManager(Context context) {
		super(context);
	}

	/**
	 * Only the first row is read. The result is null when the query returns no row or anything
	 * throws, and the cursor is closed either way.
	 */
	public SysFavNameEntity get() {
		SysFavNameEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			String sql = "select * from "+SysFavNameEntity.getTableName();
			cc = cr.query(SysFavNameEntity.sysFavNameURI,
					null,sql, null, null);
			if (cc.moveToFirst()) {
				ret = Cursor2SkSysFavNameEntity(cc);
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
	 * Keys are 1-based: tvfav.get(0) is stored under "tvfav1". The null selection applies the
	 * update to every row, and the result is true only when at least one row changed.
	 */
	public boolean set(SysFavNameEntity sysfav) {
		boolean ret = false;
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues cv = new ContentValues();
			int ii;
			for (ii=0; ii<sysfav.tvfav.size(); ++ii) {
				cv.put("tvfav"+Integer.toString(ii+1),sysfav.tvfav.get(ii));
			}
			for (ii=0; ii<sysfav.rdfav.size(); ++ii) {
				cv.put("rdfav"+Integer.toString(ii+1),sysfav.rdfav.get(ii));
			}
			for (ii=0; ii<sysfav.hdfav.size(); ++ii) {
				cv.put("hdfav"+Integer.toString(ii+1),sysfav.hdfav.get(ii));
			}
			if (cr.update(SysFavNameEntity.sysFavNameURI, cv, null, null) > 0) {
				ret = true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}		
		return ret;
	}

}
