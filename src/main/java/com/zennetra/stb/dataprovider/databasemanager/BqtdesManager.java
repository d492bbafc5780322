/*
 * Manages favourite group records at BqtdesEntity.bqtdesURI. Single rows are fetched through
 * getBqtdesEntity and mapped by column position, while the filtered count and list skip bouquet
 * ids 14, 15 and 7. Updates and deletes go through the inherited updateColumn and deleteRecords
 * helpers. New groups get an id computed from the current maximum before the insert, so add reads
 * the table and then writes to it.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.BqtdesEntity;

import java.util.ArrayList;

public class BqtdesManager extends BaseManager {
	public BqtdesManager(Context c) {
		super(c);
	}
	
	
	/**
	 *把Cursor的内容转为BqtdesEntity
	 */
	private BqtdesEntity Cursor2SkBqtdesEntity(Cursor cc) {
		BqtdesEntity bqtdes = new BqtdesEntity();

		// Columns are read by position in the order id, bouquetid, version, name, so the table
		// must keep that order.
		bqtdes._ID = cc.getInt(0);
		bqtdes.bouquetid = cc.getInt(1);
	    bqtdes.version = BaseManager.getBytefromShort(cc.getShort(2));
		bqtdes.name = BaseManager.getStringFromByte(cc.getBlob(3));
		return bqtdes;
	}
	
	
	/**
	 * 根据sql语句返回一个节目 
	 */
	private BqtdesEntity getBqtdesEntity(String sql){
		BqtdesEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// 选择全部数据
			cc = cr.query(BqtdesEntity.bqtdesURI, null, sql, null, null);			
			// getCount guards the empty case; moveToNext then steps from before the first row onto
			// it, so only the first row is mapped and null is returned when nothing matches.
			if (cc.getCount() > 0) {
				cc.moveToNext();
				ret = Cursor2SkBqtdesEntity(cc);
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
	 * @param bqtdesNum :收藏列表存储数量
	 */
	public boolean getTotalNumber(int[] bqtdesNum) {
		boolean ret = false;
		
		int tmp = getColumnInt(BqtdesEntity.bqtdesURI, "select count(*) from "+ BqtdesEntity.getTableName());
		if (tmp != -1) {
			bqtdesNum[0] = tmp;
			ret = true;
		}
		return ret;
	}	
	
	/**
	 * 获取收藏列表个数（排除名字非功能用的组：14、15、7）
	 * @param bqtdesNum
	 * @return
	 */
	public boolean getTotalNumber_exit(int[] bqtdesNum) {
		boolean ret = false;
		
		// Excludes the same bouquet ids as getBqtdesEntityListSort, so this count matches the size
		// of that list.
		int tmp = getColumnInt(BqtdesEntity.bqtdesURI, "select count(*) from "+ BqtdesEntity.getTableName()
				+" where bouquetid!=14 and bouquetid!=15 and bouquetid!=7 order by bouquetid");
		if (tmp != -1) {
			bqtdesNum[0] = tmp;
			ret = true;
		}
		return ret;
	}	
	
	
   /**
	*根据传进来的BqtdesEntity对象更新对应的行
	*/
	public boolean modifyById(BqtdesEntity bqtdes){
		ContentValues cv = new ContentValues();
		cv.put("id", bqtdes._ID);
		cv.put("bouquetid", bqtdes.bouquetid);
		cv.put("version", bqtdes.version);
		cv.put("name", bqtdes.name);
		// Matches on id and rewrites all four columns, id included with its current value; the
		// result is whatever updateColumn reports.
		return updateColumn(BqtdesEntity.bqtdesURI, cv,"id = " + Integer.toString(bqtdes._ID)); 
	}
		
	/**
	 *返回BqtdesEntity 里面的内容，为了添加时插入数据使用
	 */
	private ContentValues getBqtdesEntityContentValues(BqtdesEntity se) {
		ContentValues cv = new ContentValues();
		cv.put("id", se._ID);
		cv.put("bouquetid", se.bouquetid);
		cv.put("version", se.version);
		cv.put("name", se.name);
		return cv;
	}
	
	/**
	 *  add chid collect program
	 *  增加新收藏是的chid处理
	 */
	public boolean add(BqtdesEntity entity,int[] chid){
		boolean ret = false;
		// The new id is one past the current maximum, so a maximum of 7 gives id 8, and chid
		// receives that inserted id.
		int tmp = getColumnInt(BqtdesEntity.bqtdesURI,"select max(id) from bqtdes_tab");
		if(tmp != -1){
			try {
				ContentResolver cr = mContext.getContentResolver();
				// The id is set on the caller's entity before inserting, so the object keeps the
				// new value even when the insert returns null or throws.
				entity._ID= tmp + 1  ;
				ContentValues cv = getBqtdesEntityContentValues(entity);
				Uri urltmp = cr.insert(BqtdesEntity.bqtdesURI, cv);
				if (urltmp != null) {
					chid[0] = entity._ID;
					ret = true;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}
	
	
	/**
	 * 根据id获取收藏信息
	 */
	public BqtdesEntity getById(int id){
		String sql = "select * from " + BqtdesEntity.getTableName()+ " where id = "+ Integer.toString(id);
		return  getBqtdesEntity(sql);
	}
	
	/**
	 * 根据索引获取收藏信息
	 */
	public BqtdesEntity getByIndex(int index){
		// No order by is given, so the row an index selects follows the query's default row order
		// rather than bouquetid.
		String sql = "select * from " + BqtdesEntity.getTableName()+ " limit 1" +" offset " + Integer.toString(index);
		return  getBqtdesEntity(sql);	
	}
	
	/**
	 *  clear all channel which collect by user
	 * 清除所有的收藏组
	 */
	public boolean removeAll(){
		 return  deleteRecords(BqtdesEntity.bqtdesURI,null);
	}
	
	/**
	 * 获取收藏组的数据，按bouquetid升序
	 * @param isascend  未使用
	 */
	public ArrayList<BqtdesEntity> getBqtdesEntityListSort(int isascend){
		ArrayList<BqtdesEntity> ret = new ArrayList<BqtdesEntity>();
		Cursor cc = null;
		
		try {
			ContentResolver cr = mContext.getContentResolver();
			
			String sql = "select * from "+ BqtdesEntity.getTableName()
					+ " where bouquetid!=14" +" and bouquetid!=15"+" and bouquetid!=7" +" order by bouquetid";  //不获取名字非功能用的组
			
			cc = cr.query(BqtdesEntity.bqtdesURI, null, sql, null, null);	
			 // The list is created before the query, so the caller gets an empty list, not null,
			 // when no rows match or the query fails.
			 while (cc.moveToNext()) {
				 BqtdesEntity Bqtdesret =Cursor2SkBqtdesEntity(cc);
				 ret.add(Bqtdesret);
			 }
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if(cc != null){
				cc.close();
			}
		}
		return ret;
	}

}
