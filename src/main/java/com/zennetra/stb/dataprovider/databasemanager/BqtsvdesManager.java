/*
 * Manages the channels stored in each favourite group at BqtsvdesEntity.bqtsvdesURI, one row per
 * channel with its own id and a bouquetid tying it to a group. Rows are mapped to BqtsvdesEntity
 * by column position, and entities are turned back into ContentValues for updates and inserts,
 * with the satid field stored in the tpid column throughout. add assigns ids as the current
 * maximum plus one, getService checks whether a channel with the same network, tpid, stream and
 * service ids is already stored, and getBqtSvBybouquetid lists one group's channels.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.BqtsvdesEntity;

import java.util.ArrayList;

public class BqtsvdesManager extends BaseManager {
	// 收藏列表中对应收藏具体节目数据
	public BqtsvdesManager(Context c) {
		super(c);
	}
	
	/**
	 *把Cursor的内容转为BqtsvdesEntity
	 */
	private BqtsvdesEntity Cursor2SkBqtsvdesEntity(Cursor cc) {
		// Fields are read by position in the order id, bouquetid, satid, tsid, netwkid, serviceid,
		// servicetype, lcn, so the table's column order must match.
		int col = 0;
		BqtsvdesEntity bqtsvdes = new BqtsvdesEntity();

		bqtsvdes._ID = cc.getInt(col++);
		bqtsvdes.bouquetid = cc.getInt(col++);
		bqtsvdes.satid = cc.getInt(col++);
		bqtsvdes.tsid = cc.getInt(col++);
		bqtsvdes.netwkid = cc.getInt(col++);
		bqtsvdes.serviceid = cc.getInt(col++);
		bqtsvdes.servicetype = BaseManager.getBytefromShort(cc.getShort(col++));
		bqtsvdes.lcn = cc.getInt(col++);
		return bqtsvdes;
	}
	

	
	
	/**
	 *@param bqtdesNum :收藏列表中对应收藏具体节目数量
	 */
	public boolean getTotalNumber(int[] bqtdesNum) {
		boolean ret = false;
		
		int tmp = getColumnInt(BqtsvdesEntity.bqtsvdesURI, "select count(*) from "+ BqtsvdesEntity.getTableName());
		if (tmp != -1) {
			bqtdesNum[0] = tmp;
			ret = true;
		}
		return ret;
	}
	
	
	/**
	*根据传进来的BqtsvdesEntity对象更新对应的行
	*@param bqtsvdes 根据传进的BqtsvdesEntity中的id更新
	*/
	public boolean modifyById(BqtsvdesEntity bqtsvdes) {
		ContentValues cv = new ContentValues();
		cv.put("id", bqtsvdes._ID);
		cv.put("bouquetid", bqtsvdes.bouquetid);
		// The satid field is written to the tpid column here and in
		// getBqtsvdesEntityContentValues, and getService matches tpid against satid as well.
		cv.put("tpid", bqtsvdes.satid);
		cv.put("tsid", bqtsvdes.tsid);
		cv.put("netwkid", bqtsvdes.netwkid);
		cv.put("serviceid", bqtsvdes.serviceid);
	    cv.put("servicetype",bqtsvdes.servicetype);
	    cv.put("lcn",bqtsvdes.lcn);
		return updateColumn(BqtsvdesEntity.bqtsvdesURI, cv,"id = " + Integer.toString(bqtsvdes._ID)); 
	}
	
	
	/**
	 *返回ContentValues对象，为了添加时插入数据使用
	 */
	private ContentValues getBqtsvdesEntityContentValues(BqtsvdesEntity bqtsvdes) {
		ContentValues cv = new ContentValues();
		cv.put("id", bqtsvdes._ID);
		cv.put("bouquetid", bqtsvdes.bouquetid);
		cv.put("tpid", bqtsvdes.satid);
		cv.put("tsid", bqtsvdes.tsid);
		cv.put("netwkid", bqtsvdes.netwkid);
		cv.put("serviceid", bqtsvdes.serviceid);
	    cv.put("servicetype",bqtsvdes.servicetype);
	    cv.put("lcn",bqtsvdes.lcn);
		return cv;
	}
	
	

	/**
	 * add chid collect program
	 * 添加收藏节目
	 */
   public boolean add(BqtsvdesEntity entity,int[] chid){
	    boolean ret = false;
        // Uses the same id scheme as the group table: maximum id plus one. chid gets the inserted
        // id, so a maximum of 12 inserts id 13 and reports 13.
        int tmp = getColumnInt(BqtsvdesEntity.bqtsvdesURI,"select max(id) from bqtsvdes_tab");
		if(tmp != -1){
			try {
				ContentResolver cr = mContext.getContentResolver();
				// entity._ID is changed before the insert, so the caller's object holds the new id
				// even when the insert fails or throws.
				entity._ID = tmp + 1;
				ContentValues cv = getBqtsvdesEntityContentValues(entity);
				Uri urltmp = cr.insert(BqtsvdesEntity.bqtsvdesURI, cv);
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
    * 判断数据库是否存在改节目
    */
   public boolean getService(BqtsvdesEntity bqtsvdes) {
	    boolean ret = false;
		Cursor cc = null;
		try {
     		ContentResolver cr = mContext.getContentResolver();
			cc = cr.query(
					BqtsvdesEntity.bqtsvdesURI,
					null,
					"select count(*) from "
							+ BqtsvdesEntity.getTableName()
							+ " where netwkid = "
							+ bqtsvdes.netwkid
							+ " and tpid = "
							+ bqtsvdes.satid
							+ " and tsid = " 
							+ bqtsvdes.tsid 
							+ " and serviceid = " 
							+ bqtsvdes.serviceid, null, null);
            // count(*) yields a single row, so moveToNext lands on it; any count above zero means
            // at least one stored channel matches all four ids.
            cc.moveToNext();
			int num = cc.getInt(0);
            if(num>0){
            	ret = true;
            }else{
            	ret = false;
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
    
	 /**
     * 根据索引获取收藏对应节目
     * @param index
     * @return
     */
   public BqtsvdesEntity getByIndex(int index) {
		BqtsvdesEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// 选择全部数据
			String sql = "select * from " + BqtsvdesEntity.getTableName()+ " limit 1" + " offset " + Integer.toString(index);
			cc = cr.query(BqtsvdesEntity.bqtsvdesURI, null, sql, null, null);
			if (cc.moveToFirst()) {
				ret = Cursor2SkBqtsvdesEntity(cc);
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
   
   /**
	 *  clear all child channel which collect by user
	 * 清空收藏列表中所有符合条件的收藏节目
	 */
	public boolean removeAll(){
		 return deleteRecords(BqtsvdesEntity.bqtsvdesURI,null);
	}

	
	/**
	 * 根据bouquetid获取收藏列表具体节目内容数据集合
	 * @param bouquetid
	 * @return
	 */
	public ArrayList<BqtsvdesEntity> getBqtSvBybouquetid(int bouquetid) {
		ArrayList<BqtsvdesEntity> ret = new ArrayList<BqtsvdesEntity>();
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// 选择全部数据
			String sql = "select * from " + BqtsvdesEntity.getTableName()+ " where bouquetid=" + bouquetid;
			cc = cr.query(BqtsvdesEntity.bqtsvdesURI, null, sql, null, null);
			while (cc.moveToNext()) {
				BqtsvdesEntity bqtsvdesEntity =	Cursor2SkBqtsvdesEntity(cc);
				ret.add(bqtsvdesEntity);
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
