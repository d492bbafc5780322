/*
 * Reads and edits channel data in the box's SQLite file, opened directly at
 * BaseManager.SKY_DB_PATH. Favourite editing runs in one transaction: for each list type it makes
 * the list table match a given id set and sets or clears that list's bit in each service's fav
 * column, then notifies observers of the favourite-list URI. Program info comes either from one
 * joined query mapped column by column, or, in the Context overloads, from ServiceManager and
 * TpManager lookups combined with constant satellite values.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.BaseProgramInfoEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ProviderEntity;
import com.zennetra.stb.dataprovider.databaseprovider.SatEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceListEntity;
import com.zennetra.stb.dataprovider.databaseprovider.TpEntity;
import com.zennetra.stb.dataprovider.databaseprovider.listTableMap;

import java.util.ArrayList;

public class BaseProgramInfoManager {

	/**
	 * One edit: the list to replace and the full set of service ids it should hold. The id list is
	 * consumed while applied, since matched ids are removed from it.
	 */
	public static class FavEditOject{
		public BaseDataEntity.ListType 	mListType;
		public ArrayList<Integer> 		mFavIdlist;
		public FavEditOject(){
			mFavIdlist=new ArrayList<Integer>();
		}
	}
	/**
	 * Makes one list table match idlist within the caller's transaction. Returns false for a null
	 * list or a mapped type id of 0; otherwise returns true, as exceptions are swallowed by the
	 * empty catch.
	 */
	private static boolean setFavByChidList(SQLiteDatabase db,BaseDataEntity.ListType listType,ArrayList<Integer> idlist){
		if(idlist==null){
			return false;
		}
		Cursor c=null;
		String sql=null;
		listTableMap ltm=ServiceListEntity.ConvertListType(listType);
		if(ltm.getId()==0){
			return false;
		}
		try{
			sql="select id from "+ltm.getTableName()+" where type="+ltm.getId();
			ArrayList<Integer> favIdList=new ArrayList<Integer>();
			c=db.rawQuery(sql, null);
			while(c.moveToNext()){
				favIdList.add(c.getInt(0));
			}
			int i,j;
			int del_fav_service=0;
			// Each current id found in idlist is removed from idlist and kept. Ids not found are
			// deleted from the list, so afterwards idlist holds only ids to add.
			for(i=0;i<favIdList.size();i++){
				boolean isExist=false;
				del_fav_service=favIdList.get(i);
				for(j=0;j<idlist.size();j++){
					if(del_fav_service==idlist.get(j)){
						idlist.remove(j);
						isExist=true;
						break;
					}
				}
				//del fav Service
				if(isExist==false){
					// Each list type owns one bit of fav: type id 1 gives mask 1, id 3 gives mask
					// 4, and id 33 wraps back to mask 1. Inverting yields an AND mask that clears
					// only that bit.
					int mask=1<<((ltm.getId()-1)%32);
					mask=~mask;
					sql="update "+ServiceEntity.getTableName()+" set fav=fav&("+Integer.toString(mask)+") where id="+Integer.toString(del_fav_service);
					db.execSQL(sql);
					sql="delete from "+ltm.getTableName()+" where type="+Integer.toString(ltm.getId())+" and id="+Integer.toString(del_fav_service);
					db.execSQL(sql);
				}
			}
			//add fav Service
			for(i=0;i<idlist.size();i++){
				// Remaining ids are new members: insert the (id, type) row, then OR the same bit
				// into the service's fav.
				ContentValues cvs=new ContentValues();
				cvs.put("id", idlist.get(i));
				cvs.put("type", ltm.getId());
				db.insert(ltm.getTableName(), null, cvs);
				int mask=1<<((ltm.getId()-1)%32);
				sql="update "+ServiceEntity.getTableName()+" set fav=fav|("+Integer.toString(mask)+") where id="+Integer.toString(idlist.get(i));
				db.execSQL(sql);
			}
		}catch(Exception ex){
		}finally{
			if(c!=null){
				c.close();
				c=null;
			}
		}
		return true;
	}
	/**
	 * Applies every edit inside one transaction on a freshly opened handle. A false result stops
	 * the loop, but the transaction is still marked successful, so earlier edits are kept. An
	 * exception before the success mark rolls everything back.
	 */
	public static boolean setFavByChidList(Context mContext,ArrayList<FavEditOject> favEditList){
		if(favEditList==null||favEditList.size()==0){
			return false;
		}
		boolean ret=false;
		// Written directly rather than through the ContentResolver, so the notifyChange in finally
		// is what tells observers of the favourite URI.
		SQLiteDatabase db=SQLiteDatabase.openDatabase(BaseManager.SKY_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		if(!db.isReadOnly()){
			// Turns on foreign-key enforcement for this connection, which SQLite leaves off by
			// default.
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
		try{
			int i=0;
			db.beginTransaction();
			for(i=0;i<favEditList.size();i++){
				ret=setFavByChidList(db, favEditList.get(i).mListType, favEditList.get(i).mFavIdlist);
				if(ret==false){
					break;
				}
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}catch(Exception ex){
			ex.printStackTrace();
			ret=false;
		}finally{
			// Still in a transaction only if something threw before the explicit endTransaction;
			// ending it without the success mark rolls back.
			if(db.inTransaction()){
				db.endTransaction();
			}
			db.close();
			// Fires whether or not anything was written.
			mContext.getContentResolver().notifyChange(ServiceListEntity.skServiceListFAV_LIST, null);
		}
		return ret;
	}
	
	/**
	 * Reads columns strictly by position, so this order must match the 24-column select list in
	 * both queries, from serv.svid through sat.name. Names are stored as blobs and decoded by
	 * getStringFromByte, and diseqc values are narrowed to their low byte.
	 */
	private BaseProgramInfoEntity Cursor2BaseProgramInfo(int chid,Cursor cursor){
		BaseProgramInfoEntity bpi=new BaseProgramInfoEntity();
		int index=0;
		bpi.chid							=chid;
		bpi.svid 							=cursor.getInt(index++);		
		bpi.lcn 							=cursor.getInt(index++);		
		bpi.caType 							=cursor.getInt(index++);		
		bpi.fav 							=cursor.getInt(index++);		
		bpi.misc 							=cursor.getInt(index++);		
		bpi.svType 							=cursor.getShort(index++);		
		bpi.name 							=BaseManager.getStringFromByte(cursor.getBlob(index++));	
		bpi.reserve1 						=cursor.getInt(index++);		
		bpi.providerName					=BaseManager.getStringFromByte(cursor.getBlob(index++));	
		bpi.tpid 							=cursor.getInt(index++);			
		bpi.netid 							=cursor.getInt(index++);		
		bpi.onid 							=cursor.getInt(index++);		
		bpi.tsid 							=cursor.getInt(index++);		
		bpi.freq 							=cursor.getInt(index++);	
		bpi.symbolRate 						=cursor.getInt(index++);		
		bpi.polarQam 						=cursor.getInt(index++);		
		bpi.satid 							=cursor.getInt(index++);		
		bpi.satOrbit 						=cursor.getInt(index++);		
		bpi.lnbFreq1 						=cursor.getInt(index++);		
		bpi.lnbFreq2 						=cursor.getInt(index++);		
		bpi.diseqc10 						=BaseManager.getBytefromShort(cursor.getShort(index++));
		bpi.diseqc11 						=BaseManager.getBytefromShort(cursor.getShort(index++));
		bpi.satMisc 						=cursor.getInt(index++);		
		bpi.satName 						=BaseManager.getStringFromByte(cursor.getBlob(index++));			
		return bpi;
	}

	public BaseProgramInfoEntity getBaseProgramInfo(int chid){
		Cursor cursor=null;
		BaseProgramInfoEntity bpi=null;		
			
		// The comma-listed tables with a single ON clause act as an inner join, so a channel
		// lacking its provider, transponder or satellite row yields no result.
		String sql ="select serv.svid,serv.lcn,serv.ca_type,serv.fav,serv.misc,serv.svtype,serv.name,serv.reserve1,prv.name,tp.id,tp.netid,tp.onid,tp.tsid,tp.freq,tp.symbol_rate,tp.polar_qam,sat.id,sat.sat_orbit,sat.lnb_freq1,sat.lnb_freq2,sat.diseqc10,sat.diseqc11,sat.misc,sat.name from ";
			sql+=ServiceEntity.getTableName()	+" serv inner join "
				+TpEntity.getTableName()		+" tp,"
				+SatEntity.getTableName()		+" sat, "
				+ProviderEntity.getTableName()	+" prv ";
			sql+=" on prv.id=serv.provider and tp.id=serv.tpid and tp.satid=sat.id "
				+"and serv.id="+Integer.toString(chid);
		
		SQLiteDatabase db=SQLiteDatabase.openDatabase(BaseManager.SKY_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		if(!db.isReadOnly()){
			db.execSQL("PRAGMA foreign_keys=ON;");
		}
		try{
			cursor = db.rawQuery(sql, null);
			// bpi stays null when no row matches or anything throws; the cursor and handle are
			// closed in every case.
			if (cursor.moveToFirst()){
				bpi=Cursor2BaseProgramInfo(chid, cursor);
			}
		}catch(Exception ex){
		}finally {
			if(cursor!=null){
				cursor.close();
				cursor=null;
			}
			db.close();
		}
		return bpi;
	}
	/**
	 * Builds the result without opening the file. The service comes from ServiceManager by chid
	 * and its transponder from TpManager by tpid; null if either is missing.
	 */
	public BaseProgramInfoEntity getBaseProgramInfo(int chid,Context mContex){
		ServiceEntity serEntity = new ServiceEntity();
		ServiceManager SerManager = new ServiceManager(mContex);
		TpEntity TPEntity = new TpEntity();
		TpManager tpMan = new TpManager(mContex);
		//根据频道号返回对象
		serEntity = SerManager.getByChid(chid);
		if(serEntity!=null)
		{
			TPEntity = tpMan.getById(serEntity.tpid);
			if(TPEntity!=null)
			{
				return ServiceEntity2BaseProgramInfo(chid , serEntity , TPEntity );
			}
			else
				return null;
		}
		else
			return null;
	}
	/**
	 * Returns null if the file opens read-only. Chids with no joined row, or whose row cannot be
	 * read, are skipped, so positions in the result need not match chidlist.
	 */
	public ArrayList<BaseProgramInfoEntity> getBaseProgramInfoArratList(ArrayList<Integer> chidlist){
		Cursor cursor=null;
		ArrayList<BaseProgramInfoEntity> list=new ArrayList<BaseProgramInfoEntity>();
		SQLiteDatabase db=SQLiteDatabase.openDatabase(BaseManager.SKY_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
		if(!db.isReadOnly()){
			db.execSQL("PRAGMA foreign_keys=ON;");
		}else{
			return null;
		}
		// One joined query per chid on a single open handle, closing each cursor before the next;
		// an exception only skips that chid.
		for(int i=0;i<chidlist.size();i++){
			try{
				String sql ="select serv.svid,serv.lcn,serv.ca_type,serv.fav,serv.misc,serv.svtype,serv.name,serv.reserve1,prv.name,tp.id,tp.netid,tp.onid,tp.tsid,tp.freq,tp.symbol_rate,tp.polar_qam,sat.id,sat.sat_orbit,sat.lnb_freq1,sat.lnb_freq2,sat.diseqc10,sat.diseqc11,sat.misc,sat.name from ";
				sql+=ServiceEntity.getTableName()	+" serv inner join "
					+TpEntity.getTableName()		+" tp,"
					+SatEntity.getTableName()		+" sat, "
					+ProviderEntity.getTableName()	+" prv ";
				sql+=" on prv.id=serv.provider and tp.id=serv.tpid and tp.satid=sat.id "
					+"and serv.id="+Integer.toString(chidlist.get(i));
				cursor = db.rawQuery(sql, null);
				if(cursor!=null){
					if (cursor.moveToFirst()){
						list.add(Cursor2BaseProgramInfo(chidlist.get(i),cursor));
					}
					cursor.close();
					cursor=null;
				}
			}catch(Exception ex){
			}finally {
				if(cursor!=null){
					cursor.close();
					cursor=null;
				}
			}
		}
		db.close();
		return list;
	}		
	/**
	 * Same lookups as the single-channel Context overload, repeated per chid. Chids without a
	 * service or transponder are skipped, so the result can be shorter than chidlist.
	 */
	public ArrayList<BaseProgramInfoEntity> getBaseProgramInfoArratList(ArrayList<Integer> chidlist , Context mContex){
		ArrayList<BaseProgramInfoEntity> list=new ArrayList<BaseProgramInfoEntity>();;
		
		for(int i=0;i<chidlist.size();i++)
		{
			ServiceEntity serEntity = new ServiceEntity();
			ServiceManager SerManager = new ServiceManager(mContex);
			TpEntity TPEntity = new TpEntity();
			TpManager tpMan = new TpManager(mContex);
			//根据频道号返回对象
			serEntity = SerManager.getByChid(chidlist.get(i));
			if(serEntity!=null)
			{
				TPEntity = tpMan.getById(serEntity.tpid);
				if(TPEntity!=null)
				{
					list.add(ServiceEntity2BaseProgramInfo(chidlist.get(i) , serEntity , TPEntity ));
				}
				else
					continue;
			}
			else
				continue;
		}
		return list;
	}	
	
	/**
	 * Copies service and transponder fields. The satellite fields are not read from any table but
	 * set to constant values, with satid 0.
	 */
	private BaseProgramInfoEntity ServiceEntity2BaseProgramInfo(int chid,ServiceEntity serEntity,TpEntity tpEntity){
        BaseProgramInfoEntity dest = null;
        if(serEntity != null && tpEntity != null) 
        {
            dest = new BaseProgramInfoEntity();
            dest.chid = chid;
            dest.svid = serEntity.svid;
            dest.caType = serEntity.ca_type;
            dest.fav = serEntity.fav;
            dest.misc = serEntity.misc;
            dest.svType = serEntity.svtype;
            dest.name = serEntity.name;
            dest.lcn = serEntity.lcn;
            dest.reserve1 = serEntity.reserve1;
            dest.providerName = serEntity.name;

            dest.tpid = serEntity.tpid;
            dest.netid = tpEntity.netid;
            dest.onid = tpEntity.onid;
            dest.tsid = tpEntity.tsid;
            dest.freq = tpEntity.freq;
            dest.symbolRate = tpEntity.symbol_rate;
            dest.polarQam = tpEntity.polar_qam;
            
            /*sat*/
            dest.satid = 0;
            dest.satOrbit = 1155;
            dest.lnbFreq1 = 5150;
            dest.lnbFreq2 = 5750;
            dest.diseqc10 = 0;
            dest.diseqc11 = 0;
            dest.satMisc = 0;
            dest.satName ="chinasat6B"; 
        }
        return dest;
  }
}
