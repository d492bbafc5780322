/*
 * Reads and writes booking records through the content provider at BookEntity.bookURI, turning
 * cursor rows into BookEntity objects and entity fields into ContentValues. Lookups build a full
 * select statement and pass it where the query's selection would go, then map the first row by
 * column position. Counts and channel ids come through getColumnInt, with -1 taken as failure and
 * the result written into a one-element array. Deletions go through deleteRecords with a where
 * clause built from the entity's fields, and the query and insert methods catch their exceptions
 * and report null or false.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zennetra.stb.dataprovider.databaseprovider.BaseDataEntity;
import com.zennetra.stb.dataprovider.databaseprovider.BookEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.TpEntity;

public class BookManager extends BaseManager {
	public BookManager(Context c) {
		super(c);
	}

	/**

	 * @param bookNum :预约记录存储数量
	 * @return 操作信息，成功为true 
	 */
	public boolean getTotalNumber(int[] bookNum) {
		// bookNum[0] is written only when the count succeeds; on failure the array keeps its old
		// value and false is returned.
		boolean ret = false;
		
		int tmp = getColumnInt(BookEntity.bookURI, "select count(*) from "+ BookEntity.getTableName());
		if (tmp != -1) {
			bookNum[0] = tmp;
			ret = true;
		}
		return ret;
	}	
	

	/**
	 * 
	 * 把Cursor的内容转为BookEntity
	 */
	private BookEntity Cursor2SkBookEntity(Cursor cc) {
		// Columns are read strictly by position, so the table must keep the order id, event_type,
		// timer_type, book_type, tpid, tsid, net_id, service_id, timer_id, event_name, starttime,
		// durationtime; inserting or reordering a column shifts every later field.
		int col = 0;
		BookEntity book = new BookEntity();
		book._ID = cc.getShort(col++);
		book.event_type = getBytefromShort(cc.getShort(col++));
		book.timer_type = getBytefromShort(cc.getShort(col++));
		book.book_type = getBytefromShort(cc.getShort(col++));
		book.tpid = cc.getInt(col++);
		book.tsid = cc.getInt(col++);
		book.net_id = cc.getInt(col++);
		book.service_id = cc.getInt(col++);
		book.timer_id = cc.getInt(col++);
		book.event_name = getStringFromByte(cc.getBlob(col++));
		book.starttime = cc.getLong(col++);
		book.durationtime = cc.getInt(col++);
		return book;
	}
	

	/**
	 * @param bookIdx:要获取的预约信息索引
	 * @return BookEntity
	 */
	public BookEntity getByIndex(int bookIdx) {
		BookEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// 选择全部数据
			String sql = "select * from " + BookEntity.getTableName() +" order by starttime  limit 1 offset "+ Integer.toString(bookIdx);
			cc = cr.query(BookEntity.bookURI, null, sql, null, null);
			if (cc.moveToFirst()) {
				ret = Cursor2SkBookEntity(cc);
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
	 * 根据timerid获取预约数据
	 * 用于查找此预约数据是否存在
	 */
	public BookEntity getByTimerid(int timerid) {
		BookEntity ret = null;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			// 选择全部数据
			String sql = "select * from " + BookEntity.getTableName()
					   + " where timer_id = " + Integer.toString(timerid);
			cc = cr.query(BookEntity.bookURI, null, sql, null, null);
			// Only the first matching row is mapped, so a null result means no booking carries
			// this timer id or the query failed.
			if (cc.moveToFirst()) {
				ret = Cursor2SkBookEntity(cc);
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
	 * add book program
	 * 添加预约数据
	 */
	public boolean add(BookEntity bookEntity){
		boolean ret = false;
		Cursor cc = null;
		try {
			ContentResolver cr = mContext.getContentResolver();
			ContentValues cv = new ContentValues();
			cv.put("id", bookEntity._ID);				
			cv.put("event_type", bookEntity.event_type);
			cv.put("timer_type", bookEntity.timer_type);
			cv.put("book_type", bookEntity.book_type);
			cv.put("tpid", bookEntity.tpid);
			cv.put("tsid", bookEntity.tsid);
			cv.put("net_id", bookEntity.net_id);
			cv.put("service_id", bookEntity.service_id);
			cv.put("timer_id", bookEntity.timer_id);
			cv.put("event_name", bookEntity.event_name);
			cv.put("starttime", bookEntity.starttime);
			cv.put("durationtime", bookEntity.durationtime);	
			// Success is judged only by insert returning a Uri; any exception is caught and leaves
			// the result false.
			Uri urltmp = cr.insert(BookEntity.bookURI, cv);
			if (urltmp != null) {
				ret = true;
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
	 * remove book program by timer ID
	 * 根据timer ID删除预约数据
	 */
	public boolean removeByTimerid(Integer timerid){
		 return deleteRecords(BookEntity.bookURI,"timer_id = " + Integer.toString(timerid));
	}
	

	/**
	 * 根据BookEntity将预约列表中的数据删除
	 * @param bookEntity
	 * @param removeType
	 * @return
	 */
	public boolean removeByUnique(BookEntity bookEntity,BaseDataEntity.BookType removeType){
		String sql = null;
		switch(removeType){
		// Each remove type builds a different where clause, so one call can delete several
		// bookings, such as all bookings sharing a start time or an event type.
		case BOOKPROGRAM_BY_STARTTIME:
			sql = " starttime = "+ Long.toString(bookEntity.starttime);
			break;
		case BOOKPROGRAM_BY_NETID_TSID_SVID:
			sql = "service_id = "+Integer.toString(bookEntity.service_id);
			// A field equal to -1 is left out of the match: with service_id 5, tpid -1, tsid 3 and
			// net_id -1 the clause becomes service_id = 5 and tsid = 3.
			if(bookEntity.tpid != -1){
				sql += " and tpid = "+Integer.toString(bookEntity.tpid);
			}
			if(bookEntity.tsid != -1){
				sql += " and tsid = "+Integer.toString(bookEntity.tsid);
			}
			if(bookEntity.net_id != -1){
				sql += " and net_id = "+Integer.toString(bookEntity.net_id);
			}
			break;
		case BOOKPROGRAM_BY_EVENTTYPE:
			sql = " event_type = "+ Integer.toString(bookEntity.event_type);
			break;
		default:
			break;			
		}
		 return deleteRecords(BookEntity.bookURI,sql);
	}
	
	
	/**
	 * get channel id function
	 * 获取节目的chid
	 */
	public boolean getChid(BookEntity bookEntity, int[] chid) {  
		boolean ret = false;
		//这里是将services表，transport表和bookprogram（预约）表多表联查获取chid
        String sql = "select srv.id from "
        		    + ServiceEntity.getTableName() + " srv inner join "
                    + TpEntity.getTableName() + " tp, "
                    + BookEntity.getTableName() + " book "
                    +" on "+"srv.svid=book.service_id"
                    +" and "+"srv.tpid=tp.id"
                    +" and tp.netid=book.net_id"
                    +" and tp.tsid=book.tsid"
                    + " where book.net_id="+Integer.toString(bookEntity.net_id)
                    + "\tand book.tsid=" + Integer.toString(bookEntity.tsid)
                    + "\tand book.service_id=" + Integer.toString(bookEntity.service_id);
		// The join links services to transports by transport id and to bookings by service,
		// network and stream ids, filtered by this entity's net_id, tsid and service_id, so the
		// value is the matching service row's id; chid[0] is set only when it is not -1.
		int tmp = getColumnInt(BookEntity.bookURI, sql);
		
		if (tmp != -1) {
			chid[0] = tmp;
			ret = true;
		}
		return ret;
	}

}
