/*
 * Shared helpers that run single-value, list, update and delete requests through the context's
 * ContentResolver. Every exception is caught and printed, and every cursor is closed. Byte-to-text
 * and short-to-byte conversions are used when reading database rows.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class BaseManager {
	// The box's database file; the setting "stb.skydb.path" points it elsewhere (the host's copy).
	public static final String SKY_DB_PATH = System.getProperty("stb.skydb.path", "/data/skyworth/database/skydb.db");
	/**
	 * Set once by the constructor; each query helper gets its ContentResolver from it.
	 */
	protected Context mContext=null;
	public BaseManager(Context context){
		mContext=context;
	}
//	byte[] 转成 String
	public static String getStringFromByte(byte [] data) {
		String s = null;
		try {
			// Decodes as UTF-8. trim() then drops leading and trailing characters at or below
			// space, so NUL or space padding in stored names disappears.
			s =new String(data,"UTF-8");
			} 
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s.trim();
	}
//	short 强转成byte
	public static byte getBytefromShort(short s){
		// Keeps only the low 8 bits: 0x01FF becomes 0xFF, which is -1 as a signed byte.
		return (byte)(s&0xff);
	}
	public int getColumnInt(Uri mUri,String mSelection){
		Cursor cc=null;
		// -1 stands for no row or a failed query. Only column 0 of the first row is read.
		int ret=-1;
		try{
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(mUri, null, mSelection, null, null);
			if (cc.moveToFirst()) { 
				ret=cc.getInt(0);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if(cc!=null){
				cc.close();
				cc=null;
			}
		}
		return ret;
	}
	public short getColumnShort(Uri mUri,String mSelection){
		Cursor cc=null;
		short ret=-1;
		try{
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(mUri, null, mSelection, null, null);
			if (cc.moveToFirst()) { 
				ret=cc.getShort(0);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if(cc!=null){
				cc.close();
				cc=null;
			}
		}
		return ret;
	}
	public byte getColumnByte(Uri mUri,String mSelection){
		Cursor cc=null;
		byte ret=-1;
		try{
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(mUri, null, mSelection, null, null);
			if (cc.moveToFirst()) { 
				// Read as a short, then narrowed to its low byte, so a stored 200 comes back as
				// -56.
				ret=getBytefromShort(cc.getShort(0));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if(cc!=null){
				cc.close();
				cc=null;
			}
		}
		return ret;
	}
	public ArrayList<Integer> getIntList(Uri mUri,String mSelection){
		Cursor cc=null;
		// Starts empty and is returned even on failure, holding whatever rows were read before the
		// error.
		ArrayList<Integer> ret=new ArrayList<Integer>();
		try{
			ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(mUri, null, mSelection, null, null);
			while (cc.moveToNext()) { 
				ret.add(cc.getInt(0));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally {
			if(cc!=null){
				cc.close();
				cc=null;
			}
		}
		return ret;
	}
	public boolean updateColumn(Uri mUri,ContentValues cv,String mSelection){
		boolean ret=false;
		try{
			ContentResolver cr = mContext.getContentResolver();
			cr.update(mUri, cv, mSelection, null);
			// true only means update did not throw; the changed-row count is ignored, so zero
			// matches still gives true.
			ret=true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return ret;
	}
	public boolean deleteRecords(Uri mUri,String mSelection){
		boolean ret=false;
		try{
			ContentResolver cr = mContext.getContentResolver();
			cr.delete(mUri, mSelection, null);
			// Same rule as updateColumn: the deleted-row count is ignored.
			ret=true;
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return ret;
	}
}
