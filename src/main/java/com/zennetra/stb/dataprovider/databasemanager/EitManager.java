/*
 * Reads program events and their descriptor rows from the content provider registered as
 * EitContentProvider and turns each cursor row into an entity object. Each public query method
 * builds a complete SQL SELECT as a string and passes it to ContentResolver.query on one of the
 * static URIs. A private Cursor2... mapper then reads the returned columns by position, so the
 * column order in a statement must match its mapper. Date bounds go through convert_Param_Time and
 * are divided into epoch seconds, while stored seconds are turned back into Date through
 * convert_display_Time. Caught exceptions are printed and give an empty list, null, an empty
 * string or -1 instead of propagating.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.ContentDescriptorEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EitNvodReferenceServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EitNvodSdtClassEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EitNvodShiftServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.EventHeaderEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ExtendedEventDescriptorEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ParentalRatingDescriptorEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ShortEventDescriptorEntity;
import com.zennetra.stb.dataprovider.databaseprovider.SysconfigEntity;
import com.zennetra.stb.dataprovider.databaseprovider.TimeShiftedEventDescriptorEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class EitManager {
	/**
	 * Provider authority shared by every URI below, so all queries go to the same content
	 * provider.
	 */
	public static final String AUTHORITY ="EitContentProvider";
	//EIT TABLE NAME
  public static String EIT_TABLE_HEADER="eit_header_tab";
  public static String EIT_EVENT_HEADER = "event_header_tab";   
  public static String EIT_EXTENDED_EVENT_DESC = "ExtEvtTab";      
  public static String EIT_SHORT_EVENT_DESC = "ShortEvtTab";
  public static String EIT_CONTENT_DESC = "ContentTab";
  public static String EIT_PARENTAL_RATING_DESC = "ParentalRatingTab";
  public static String EIT_TIME_SHIFTED_EVENT_DESC = "TimeShiftEvtTab";
  public static String EIT_NVOD_SDT_CLASS_TAB = "NvodSdtClassTab";
  public static String EIT_VER_CTRL_TAB = "EitVerCtrlTab";

  /**
   * Each URI is built once, when the class loads, from the table-name strings above. Those strings
   * are not final, but reassigning one later leaves its URI unchanged.
   */
  final public static  Uri tableHeaderUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_TABLE_HEADER);
  final public static  Uri eventHeaderUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_EVENT_HEADER);      
  final public static  Uri extendedEventDescriptorUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_EXTENDED_EVENT_DESC);      
  final public static  Uri shortEventDescriptorUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_SHORT_EVENT_DESC);
  /**
   * The URI passed to query need not match the table named in the statement. The descriptor
   * lookups below all go through contentDescriptorUri, and the NVOD lookups go through
   * tableHeaderUri.
   */
  final public static  Uri contentDescriptorUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_CONTENT_DESC);
  final public static  Uri parentalRatingDescriptor=Uri.parse("content://"+AUTHORITY+"/"+EIT_PARENTAL_RATING_DESC);
  final public static  Uri timeShiftedEventDescrtiptor=Uri.parse("content://"+AUTHORITY+"/"+EIT_TIME_SHIFTED_EVENT_DESC);
  final public static  Uri nvodSdtClass=Uri.parse("content://"+AUTHORITY+"/"+EIT_NVOD_SDT_CLASS_TAB);
  final public static  Uri versionUri=Uri.parse("content://"+AUTHORITY+"/"+EIT_VER_CTRL_TAB);
  
  
  /**
   * Source of the ContentResolver for every query. It must be non-null, because the constructor
   * and each query method dereference it.
   */
  Context mContext=null;
  
  // 时间调整值，-100 表示尚未从系统配置读取
  private static int TimeAdjust = -100;
  
   /**
    * Twenty-five entries running from 12 down to -12, so the value at position i is 12 - i. For
    * example, position 0 holds 12, position 12 holds 0 and position 24 holds -12.
    */
   static int[] timeAdjust_convert_table = new int[]{
    	                              	 12 ,
    	                                 11 ,
    	                                 10 ,
    	                                 9 ,
    	                                 8 ,
    	                                 7 ,
    	                                 6 ,
    	                                 5 ,
    	                                 4 ,
    	                                 3 ,
    	                                 2 ,
    	                                 1 ,
    	                                 0 ,
    	                                 0 -1 ,		 
    	                                 0 -2, 	 
    	                                 0 -3,	 
    	                                 0 -4,		 
    	                                 0 -5,		 
    	                                 0 -6,		 
    	                                 0 -7,		 
    	                                 0 -8,		 
    	                                 0 -9,		 
    	                                 0 -10,		 
    	                                 0 -11,		 
    	                                 0 -12, 
    	                             };
  
   /**
    * Static and shared by all instances; 100 means not yet computed. The first call to
    * convert_Param_Time or convert_display_Time sets it from TimeAdjust, and it is never
    * recomputed after that.
    */
   static int index = 100;
  
  /**
   * Because TimeAdjust is static, the system configuration is read only while it still holds -100.
   * A null configuration leaves it at -100, so the next constructed instance tries again.
   */
  public EitManager(Context context){
  	mContext=context;

  	// 初始化时从数据库里取得时间调整值
  	if (TimeAdjust == -100) {
  		SysconfigManager sm = new SysconfigManager(mContext);
  		SysconfigEntity mSysconfigEntity = sm.get();
  		if (mSysconfigEntity != null) {
  			// Keeps only the low 12 bits of clock_adjust. For example, 0x1005 becomes 5.
  			TimeAdjust = mSysconfigEntity.clock_adjust & 0xFFF;
  		}
  	}
  }


// Returns -1 when no version is read or the query fails
 public int getVersion(){
	    int ver = -1;
	    Cursor cur = null;
		String sql = null;
		sql = "select "+"version from "+EIT_VER_CTRL_TAB;
		
        ContentResolver cr = mContext.getContentResolver();
        try {
            // The complete statement goes in the selection argument, with a null projection. Every
            // query method in this class follows this pattern.
            cur = cr.query(versionUri, null, sql, null,null);
            // Only the first column of the first row is used. An empty result keeps the -1
            // default.
            if (cur != null && cur.moveToFirst()) {
            	ver = cur.getInt(0);
            }
        } catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(cur!=null){
				cur.close();
			}
		}
		return ver;
	}  
 /**
  * Reads columns 0 to 8 in a fixed order: id, eit_header_id, event_id, start, end, run status,
  * language, name and text. Callers must therefore select exactly these columns in this order, or
  * use evt.* on event_header_tab.
  */
 private EventHeaderEntity Cursor2EventHeaderEntity(Cursor cur){
       int id = 0;
       EventHeaderEntity entity = new EventHeaderEntity();
       entity.id=cur.getInt(id++);
       entity.eit_header_id=cur.getInt(id++);
       entity.event_id=cur.getInt(id++);
       Calendar.getInstance();
       // Times are stored as epoch seconds, so they are multiplied by 1000 to get Date
       // milliseconds. For example, 1700000000 becomes 1700000000000 ms.
       entity.start_time=convert_display_Time(new Date(cur.getLong(id++)*1000));
       entity.end_time=convert_display_Time(new Date(cur.getLong(id++)*1000));       
       entity.run_status_free_ca=BaseManager.getBytefromShort(cur.getShort(id++));
       entity.ISO_639_language_code=BaseManager.getStringFromByte(cur.getBlob(id++));
       entity.event_name=BaseManager.getStringFromByte(cur.getBlob(id++));
       entity.text=BaseManager.getStringFromByte(cur.getBlob(id++)); 
       return entity;
 }
 
 // 计算本地时区偏移，但返回的仍是传入的原时间
 static Date convert_Param_Time(Date time) {
 	// If TimeAdjust is between 0 and 12, the index becomes 12 - TimeAdjust (3 gives 9). Any other
 	// value is copied as it is, so an unread -100 makes index -100, and that sentinel is never
 	// matched again.
 	if (index == 100) {
 		if(TimeAdjust <= 12 && TimeAdjust >= 0){
 			index = 12 - TimeAdjust;
 		} else {
 			index = TimeAdjust;
 		}
 	}
 	Calendar Cal = Calendar.getInstance();
 	Cal.setTime(time);	
 	TimeZone defaultZone = TimeZone.getDefault();
 	//获取本地时区偏移毫秒数
 	int offset = defaultZone.getRawOffset();
 	// Integer division splits the raw zone offset. For UTC+8, 28800000 ms gives 8 hours and 0
 	// minutes; for UTC+5:30, 19800000 ms gives 5 hours and 30 minutes. These adjustments change
 	// only the local Calendar.
 	int hour_offset = offset/1000/60/60;//本地时区偏移整小时数
 	int min_offset = offset/1000/60%60;//本地时区偏移小时数后剩余分钟数
 	Cal.add(Calendar.HOUR_OF_DAY, (0 - hour_offset));//修正时区
 	Cal.add(Calendar.MINUTE, (0 - min_offset));//修正时区
 	return time;
 }
  
 // 显示时间不做转换，直接返回
 static Date convert_display_Time(Date time) {
 	// Uses the same one-time index setup as convert_Param_Time, so whichever of the two runs first
 	// fixes the index.
 	if (index == 100) {
 		if(TimeAdjust <= 12 && TimeAdjust >= 0){
 			index = 12 - TimeAdjust;
 		} else {
 			index = TimeAdjust;
 		}
 	}
 	return time;
 }
 
 /**
  * 按关键字搜索事件表
 * @param start_time 开始时间
 * @param end_time 结束时间
 * @param strFind 搜索关键字
 * @return
 */
public ArrayList<EventHeaderEntity> getEventHeaderEntityListByString(Date start_time, Date end_time, String strFind)
 {
 	ArrayList<EventHeaderEntity> list = new ArrayList<EventHeaderEntity>();
 	
 	StringBuilder sb_sql = new StringBuilder();	
	// Both bounds become epoch seconds so they can be compared with the stored start_time and
	// end_time columns.
	long startTime = convert_Param_Time(start_time).getTime()/1000;
	long endTime = convert_Param_Time(end_time).getTime()/1000;
	// 转义单引号，避免关键字破坏 SQL 语句
	String escapedFind = strFind == null ? null : strFind.replace("'", "''");
 	sb_sql.append("select * from (");
 	sb_sql.append("select ");
 	sb_sql.append(" evt.id");
  sb_sql.append(",evt.eit_header_id");  
  // The third selected column is tbl.ch_id. Cursor2EventHeaderEntity reads column 2 into event_id,
  // so in this method that field receives the channel id.
  sb_sql.append(",tbl.ch_id");
  sb_sql.append(",evt.start_time");
  sb_sql.append(",evt.end_time");
  sb_sql.append(",evt.run_status_free_ca");
  sb_sql.append(",evt.ISO_639_language_code");
  sb_sql.append(",evt.event_name_char");
  sb_sql.append(",evt.text_char");
  //fiter condition
  sb_sql.append(" from ");
  sb_sql.append(EIT_EVENT_HEADER+ " evt, "+EIT_TABLE_HEADER+" tbl ");
  sb_sql.append("where (");
  
  sb_sql.append("(tbl.id=evt.eit_header_id) ");
  sb_sql.append(" and ");
  sb_sql.append(" ( ");
  // Keeps events lying strictly inside the window, or starting before its end and running past it.
  // With a window of 1000 to 2000, the event 1200–1800 matches, 1800–2500 matches, and 500–1200
  // does not.
  sb_sql.append(" ( evt.start_time > "+java.lang.Long.toString(startTime) );
  sb_sql.append(" and ");
  sb_sql.append(" evt.end_time < "+java.lang.Long.toString(endTime)+") ");
  sb_sql.append(" or ");
  sb_sql.append(" (evt.start_time < "+java.lang.Long.toString(endTime));
  sb_sql.append(" and ");
  sb_sql.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
  sb_sql.append(" ) ");
  sb_sql.append(" and ");
  // No wildcards are added, so a substring search needs the caller to supply % signs, for example
  // %news%. A null keyword is concatenated as the text null. Doubled quotes keep a name like
  // O'Neil inside the literal as O''Neil.
  sb_sql.append(" (evt.event_name_char LIKE '" + escapedFind + "') ");
  sb_sql.append(" ) ");
  // The outer select only wraps the join so the result can be ordered by start time.
  sb_sql.append(") order by start_time");
  
  ContentResolver cr = mContext.getContentResolver();
  Cursor cur=null;
  try {
    cur= cr.query(eventHeaderUri,null,sb_sql.toString(),null,null);
    if(cur!=null){
    	cur.getCount();
       while(cur.moveToNext()){
       	list.add(Cursor2EventHeaderEntity(cur));
       }
    }
   } catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(cur!=null){
				cur.close();
			}
		}
 return list;
 
 }
  
 /**
   * 获取主页信息
  * @param start_time 开始时间
  * @param end_time 结束时间
  * @param mode 查询模式
  * @return
  */
 public ArrayList<EventHeaderEntity> getEventHeaderEntityList(int ts_id,int servid_id, Date start_time, Date end_time, int mode){
        // Row count of the main query. It stays 0 when the cursor is null, the query throws, or
        // nothing matches, and 0 triggers the present/following fallback below.
        ArrayList<EventHeaderEntity> list = new ArrayList<EventHeaderEntity>();
        StringBuilder sb_sql = new StringBuilder();	
       	int rownum=0;
        long startTime = convert_Param_Time(start_time).getTime()/1000;
        long endTime = convert_Param_Time(end_time).getTime()/1000;
        // Mode 1 takes any event that touches the window in one of four ways: spanning its start,
        // lying inside it, spanning its end, or covering all of it.
        if(mode == 1)/*now/next*/
        {	        	
        	// A ts_id of -1 drops the transport stream filter, so events from every stream with
        	// this service_id are considered.
        	if(ts_id!=-1){
        		sb_sql.append("select * from (select evt.* from "+EIT_EVENT_HEADER+ " evt, "+EIT_TABLE_HEADER+" tbl ");
        		sb_sql.append("where (tbl.transport_stream_id = "+Integer.toString(ts_id)+" and ");        		
        	}
        	else{
        		sb_sql.append("select * from (select evt.* from "+EIT_EVENT_HEADER+ " evt, "+EIT_TABLE_HEADER+" tbl ");
        		sb_sql.append("where ( ");
        	}
        	//fiter condition
            sb_sql.append(" (tbl.table_id != 78)");//去掉当前流的现在/后续事件信息表
            sb_sql.append(" and ");
        	// Restricts the join to this service. Excluding table ids 78 and 79 leaves those rows
        	// to the fallback lookup.
        	sb_sql.append(" (tbl.service_id = "+ Integer.toString(servid_id)+") ");	 
            sb_sql.append(" and ");
            sb_sql.append(" (tbl.table_id != 79) ");//去掉当前待播事件信息表
            sb_sql.append(" and ");
            sb_sql.append(" (tbl.id=evt.eit_header_id) ");
            sb_sql.append(" and ");
            sb_sql.append(" ( ");
            // For a window of 1000 to 2000: the event 900–1100 matches the first clause, 1200–1800
            // the second, 1900–2100 the third, and 900–2100 the fourth. Bounds are strict, so an
            // event starting exactly at 1000 and ending at 1500 matches none of them.
            sb_sql.append(" ( evt.start_time < "+java.lang.Long.toString(startTime) );
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time > "+java.lang.Long.toString(startTime)+") ");
            sb_sql.append(" or ");
            sb_sql.append(" ( evt.start_time > "+java.lang.Long.toString(startTime) );
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time < "+java.lang.Long.toString(endTime)+") ");
            sb_sql.append(" or ");
            sb_sql.append(" (evt.start_time < "+java.lang.Long.toString(endTime));
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
            sb_sql.append(" or ");
            sb_sql.append(" (evt.start_time < "+java.lang.Long.toString(startTime));
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
            sb_sql.append(" ) ");
	        sb_sql.append(" )) order by start_time");
        }else if(mode == 0){/*Epg*/
        	if(ts_id!=-1){
        		sb_sql.append("select * from (select evt.* from "+EIT_EVENT_HEADER+ " evt, "+EIT_TABLE_HEADER+" tbl ");
        		sb_sql.append("where (tbl.transport_stream_id = "+Integer.toString(ts_id)+" and ");        		
        	}
        	else{
        		sb_sql.append("select * from (select evt.* from "+EIT_EVENT_HEADER+ " evt, "+EIT_TABLE_HEADER+ " tbl ");
        		sb_sql.append("where ( ");
        	}		    		
        	//fiter condition
            sb_sql.append(" (tbl.table_id != 78)");//去掉当前流的现在/后续事件信息表
            sb_sql.append(" and ");
        	sb_sql.append(" (tbl.service_id = "+ Integer.toString(servid_id)+") ");	 
            sb_sql.append(" and ");
            sb_sql.append(" (tbl.table_id != 79) ");//去掉当前待播事件信息表
            sb_sql.append(" and ");
            sb_sql.append(" (tbl.id=evt.eit_header_id) ");
            sb_sql.append(" and ");
            sb_sql.append(" ( ");
            sb_sql.append(" ( evt.start_time > "+java.lang.Long.toString(startTime) );
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time < "+java.lang.Long.toString(endTime)+") ");
            sb_sql.append(" or ");
            sb_sql.append(" (evt.start_time < "+java.lang.Long.toString(endTime));
            sb_sql.append(" and ");
            sb_sql.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
            sb_sql.append(" ) ");
	        sb_sql.append(" )) order by start_time");
        }
        
        ContentResolver cr = mContext.getContentResolver();
        Cursor cur=null;
        try {
            cur= cr.query(eventHeaderUri, null, sb_sql.toString(),null,null);
            if(cur!=null){
            	 // Only the count is needed here, to decide whether the fallback runs.
            	 rownum=cur.getCount();
               while(cur.moveToNext()){
                  list.add(Cursor2EventHeaderEntity(cur));
               }
            }
        } catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(cur!=null){
				cur.close();
				}
			
		}
	    // When the main query gives nothing, the current event (section 0) and then the next event
	    // (section 1) are looked up in table 78, or in table 79 if 78 has none.
	    if(rownum==0){
	    	
	    	EventHeaderEntity eventheader=getCurrentShortEventDescriptorEntity(ts_id,servid_id);
	    		if(eventheader!=null){
	    			// A fallback event is kept only if it ends after the window start. With
	    			// startTime 1000, an event ending at 990 is dropped and one ending at 1200 is
	    			// kept.
	    			if(startTime<(eventheader.end_time.getTime()/1000))
	    			list.add(eventheader);
	    		}
	    	eventheader=getAfterShortEventDescriptorEntity(ts_id,servid_id);	    	    if(eventheader!=null){
	    	    	if(startTime<(eventheader.end_time.getTime()/1000))
	    	    	list.add(eventheader);
	    		}
	    }
        return list;
 }
 public ArrayList<EventHeaderEntity> getEventHeaderEntityByIds(ArrayList<Integer> idlist)
 {
   StringBuilder sb = new StringBuilder();
  	ArrayList<EventHeaderEntity> list = new ArrayList<EventHeaderEntity>();
  	// Returning early on an empty list avoids building "in ()". It also keeps deleteCharAt from
  	// removing the opening parenthesis. A null list throws at size().
  	if(idlist.size()==0){
  		return list;
  	}
  	
  	sb.append("select * from "+EIT_EVENT_HEADER+" where id in ");
  	sb.append("(");
  	// Builds a comma-separated id list. For [4, 7] this gives "4,7,", and the trailing comma is
  	// removed next, leaving "in (4,7)".
  	for(int i=0;i<idlist.size();i++){
  		sb.append(Integer.toString(idlist.get(i))+",");
  	}
  	sb.deleteCharAt(sb.length()-1);
  	sb.append(")");
  	
  	ContentResolver cr = mContext.getContentResolver();
  	Cursor cur=null;
  	try {
    	cur = cr.query(eventHeaderUri, null, sb.toString(), null,null);
       if(cur!=null){
         while(cur.moveToNext()){
            list.add(Cursor2EventHeaderEntity(cur));
         }
      }
  	} catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(cur!=null){
				cur.close();
			}
		}
  return list;
}  
private ShortEventDescriptorEntity Cursor2ShortEventDescriptorEntity(Cursor cur){
    int id = 0;
    // Column 0 (the row's own id) is skipped, so mapping starts at event_header_id in column 1.
    id++;
    ShortEventDescriptorEntity se = new ShortEventDescriptorEntity();
    se.event_header_id=cur.getInt(id++);
    // Unlike the other mappers, the language code is read here as a string, not decoded from a
    // blob.
    se.ISO_639_language_code=cur.getString(id++);
    se.eventName=BaseManager.getStringFromByte(cur.getBlob(id++));
    se.description=BaseManager.getStringFromByte(cur.getBlob(id++));
    return se;
}
/**
 * Returns the short descriptor rows for the given event header ids. An empty list skips the query
 * and returns an empty result.
 */
public ArrayList<ShortEventDescriptorEntity> getShortEventDescriptorEntityListByeventIds(ArrayList<Integer> idlist)
{
  StringBuilder sb = new StringBuilder();
  ArrayList<ShortEventDescriptorEntity> list = new ArrayList<ShortEventDescriptorEntity>();
   if(idlist.size()==0){
   	return list;
   }
   
   sb.append("select * from shortevttab where event_header_id in ");
   sb.append("(");
   for(int i=0;i<idlist.size();i++){
   	sb.append(Integer.toString(idlist.get(i))+",");
   }
   sb.deleteCharAt(sb.length()-1);
   sb.append(")");
   
   ContentResolver cr = mContext.getContentResolver();
   Cursor cur=null;
   try {
         cur = cr.query(contentDescriptorUri, null, sb.toString(), null,null);
         if(cur!=null){
           while(cur.moveToNext()){
             list.add(Cursor2ShortEventDescriptorEntity(cur));
         }
      }
   } catch (Exception ex) {
		ex.printStackTrace();
	}finally{
		if(cur!=null){
			cur.close();
		}
	}
   return list;
 }   
 /**
  * Skips column 0, then reads event_header_id, the descriptor number, the last descriptor number,
  * the language and the text from columns 1 to 5.
  */
 private ExtendedEventDescriptorEntity Cursor2ExtendedEventDescriptorEntity(Cursor cur){
    int id = 0;
     id++;
     ExtendedEventDescriptorEntity ee = new ExtendedEventDescriptorEntity();

     ee.event_header_id=cur.getInt(id++);
     ee.descriptor_number=BaseManager.getBytefromShort(cur.getShort(id++));
     ee.last_descriptor_number=BaseManager.getBytefromShort(cur.getShort(id++));
     ee.ISO_639_language_code=BaseManager.getStringFromByte(cur.getBlob(id++));
     ee.description=BaseManager.getStringFromByte(cur.getBlob(id++));
     
     return ee;
 }
    
    public String getContent(EventHeaderEntity eventHeaderEntity){
    	String ret="";
      Cursor cur=null;
      if(eventHeaderEntity!=null){
      	try {
      		// Ordering by _rowid_ concatenates the text fragments in insertion order, so a
      		// description split over several rows reads in sequence.
      		String sql="select text_char from extevttab where event_header_id = "+ Integer.toString(eventHeaderEntity.id)+" order by _rowid_;";
      		ContentResolver cr = mContext.getContentResolver();
          cur = cr.query(contentDescriptorUri, null, sql, null,null);
          	if(cur!=null){
              while(cur.moveToNext()){
              	// Each fragment is appended as it is, with no separator. A null entity, an empty
              	// result or a failure returns the empty string.
              	ret+=BaseManager.getStringFromByte(cur.getBlob(0));
            	}
          	}
      	} catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(cur!=null){
						cur.close();
					}
				}
      }  
    	return ret;
    }      
    /**
     * Same id-list pattern as getEventHeaderEntityByIds, but against extevttab. The rows are
     * returned unordered, unlike getContent.
     */
    public ArrayList<ExtendedEventDescriptorEntity>  getExtendedEventDescriptorEntityByeventIds(ArrayList<Integer> idlist){
   	 ArrayList<ExtendedEventDescriptorEntity> list = new ArrayList<ExtendedEventDescriptorEntity>();
      StringBuilder sb = new StringBuilder();    	

			if (idlist.size() != 0) {
				sb.append("select * from extevttab where event_header_id in ");
				sb.append("(");
				for (int i = 0; i < idlist.size(); i++) {
					sb.append(Integer.toString(idlist.get(i)) + ",");
				}
				sb.deleteCharAt(sb.length() - 1);
				sb.append(")");

				ContentResolver cr = mContext.getContentResolver();
				Cursor cur = null;
					try {
						cur = cr
								.query(contentDescriptorUri, null, sb.toString(),
										null, null);
						if (cur != null) {
							while (cur.moveToNext()) {
								list.add(Cursor2ExtendedEventDescriptorEntity(cur));
							}
						}
				} catch (Exception ex) {
					   ex.printStackTrace();
				} finally{
						if (cur != null) {
							cur.close();
					}
				}
			}
   return list;
 }
  /**
   * Skips column 0, then reads event_header_id and the two nibble values from columns 1 to 3.
   */
  private ContentDescriptorEntity Cursor2ContentDescriptorEntity(Cursor cur){
    int id = 0;
     id++;
     ContentDescriptorEntity ce = new ContentDescriptorEntity();
     ce.event_header_id=cur.getInt(id++);
     ce.content_nibble_level=BaseManager.getBytefromShort(cur.getShort(id++));
     ce.user_nibble=BaseManager.getBytefromShort(cur.getShort(id++));
     return ce;
 }
  
    /**
     * Returns contenttab rows for the given event header ids. An empty list gives an empty result
     * without querying.
     */
    public ArrayList<ContentDescriptorEntity>  getContentDescriptorEntityByeventIds(ArrayList<Integer> idlist){
   	 ArrayList<ContentDescriptorEntity> list = new ArrayList<ContentDescriptorEntity>();
      StringBuilder sb = new StringBuilder();    	

			if (idlist.size() != 0) {
				sb.append("select * from contenttab where event_header_id in ");
				sb.append("(");
				for (int i = 0; i < idlist.size(); i++) {
					sb.append(Integer.toString(idlist.get(i)) + ",");
				}
				sb.deleteCharAt(sb.length() - 1);
				sb.append(")");
				ContentResolver cr = mContext.getContentResolver();
				Cursor cur = null;
			
					try {
						cur = cr
								.query(contentDescriptorUri, null, sb.toString(),
										null, null);
						if (cur != null) {
							while (cur.moveToNext()) {
								list.add(Cursor2ContentDescriptorEntity(cur));
							}
						}
					} catch (Exception ex) {
					ex.printStackTrace();
					} finally {
						if (cur != null) {
							cur.close();
						}
					}
				
			}
   return list;
 }
    /**
     * Skips column 0, then reads event_header_id, the referenced service id and the referenced
     * event id from columns 1 to 3.
     */
    private TimeShiftedEventDescriptorEntity Cursor2TimeShiftedEventDescriptorEntity(Cursor cur){
        int id = 0;
         id++;
         TimeShiftedEventDescriptorEntity te = new TimeShiftedEventDescriptorEntity();
         te.event_header_id=cur.getInt(id++);
         te.reference_service_id=cur.getInt(id++);
         te.reference_event_id=cur.getInt(id++);
         return te;
     } 
      /**
       * Returns timeshiftevttab rows for the given event header ids. Each row links a time-shifted
       * event to the reference service and event it repeats.
       */
      public ArrayList<TimeShiftedEventDescriptorEntity>  getTimeShiftedEventDescriptorEntityByeventIds(ArrayList<Integer> idlist){
     	 ArrayList<TimeShiftedEventDescriptorEntity> list = new ArrayList<TimeShiftedEventDescriptorEntity>();
        StringBuilder sb = new StringBuilder();    	

				if (idlist.size() != 0) {
					sb.append("select * from timeshiftevttab where event_header_id in ");
					sb.append("(");
					for (int i = 0; i < idlist.size(); i++) {
						sb.append(Integer.toString(idlist.get(i)) + ",");
					}
					sb.deleteCharAt(sb.length() - 1);
					sb.append(")");
					ContentResolver cr = mContext.getContentResolver();
					Cursor cur = null;
						try {
							cur = cr.query(contentDescriptorUri, null, sb.toString(),null, null);
							if (cur != null) {
								while (cur.moveToNext()) {
									list.add(Cursor2TimeShiftedEventDescriptorEntity(cur));
								}
							}
						} catch (Exception ex) {
							 ex.printStackTrace();
						} finally {
							if (cur != null) {
								cur.close();
						}
					}
				}
       return list;
   }
 	/**
 	 * Mode 0 selects section_number 0 in the lookup below.
 	 */
 	public EventHeaderEntity getCurrentShortEventDescriptorEntity(int ts_id,int service_id){
   	final int current = 0;
    return getSimpleShortEventDescriptorEntity(ts_id,service_id,current);
   }
 	/**
 	 * Mode 1 selects section_number 1 in the lookup below.
 	 */
 	public EventHeaderEntity getAfterShortEventDescriptorEntity(int ts_id,int service_id){
   	final int after = 1;
    return getSimpleShortEventDescriptorEntity(ts_id,service_id,after);
   }  	
   	
   	/**
   	 * The subquery picks the table header rows for one table id and service, optionally narrowed
   	 * by transport stream and section number. The outer query then returns their events.
   	 */
   	private EventHeaderEntity  getSimpleShortEventDescriptorEntityEx(int ts_id,int servid_id,int mode,int eittableid){
   		EventHeaderEntity ret=null;

   		StringBuilder sb = new StringBuilder();  

   		sb.append("select * from event_header_tab where eit_header_id in ");  
   		sb.append("(");  
   		// The tab characters are only whitespace inside the SQL string.
   		sb.append("\tselect id from eit_header_tab where table_id = "+eittableid);  
   		if(ts_id!=-1){  
   			sb.append("\t    and transport_stream_id = "+Integer.toString(ts_id));  
   		}  
   		sb.append("\t    and service_id = "+Integer.toString(servid_id));  
   		// A mode other than 0 or 1 adds no section filter, so any section of the table may supply
   		// the event.
   		if(mode==0){  
   			sb.append("\t    and section_number = 0");  
   		}  
   		else if(mode==1){  
   			sb.append("\t    and section_number = 1");  
   		}  
   		sb.append(")");  
   		ContentResolver cr = mContext.getContentResolver();  
   		Cursor cur=null;
    	
    	try {    		
            cur= cr.query(eventHeaderUri, null,sb.toString(),null,null);  
            if(cur!=null){  
            	// Only the first matching row is mapped. If there are no rows, null is returned.
            	if(cur.moveToFirst()){  
                   ret=Cursor2EventHeaderEntity(cur);  
                }  
            }
            else{
                    Log.w("EitManager", "getSimpleShortEventDescriptorEntity>>>cur = null");   
            }
        } catch (Exception ex) {
			ex.printStackTrace();
		}finally{
			if(cur!=null){
				cur.close();
			}
		}
   		return ret;  
   	}  
   	/**
   	 * Table 78 is tried first and table 79 only when 78 gives no event. The caller receives null
   	 * only if both are empty.
   	 */
   	private EventHeaderEntity  getSimpleShortEventDescriptorEntity(int ts_id,int servid_id,int mode){
   		EventHeaderEntity ret=null;   		
      ret = getSimpleShortEventDescriptorEntityEx(ts_id, servid_id, mode, 78);
      if (null == ret){
          //78 表中没有数据时改查 79 表
          ret = getSimpleShortEventDescriptorEntityEx(ts_id, servid_id, mode, 79);         	
      }
   		return ret;  
   	}  	
 /**
  * Skips column 0, then reads event_header_id, the country code (as an int) and the rating from
  * columns 1 to 3.
  */
 private ParentalRatingDescriptorEntity Cursor2ParentalRatingDescriptorEntity(Cursor cur){
     int id = 0;
     id++;
     ParentalRatingDescriptorEntity pe= new ParentalRatingDescriptorEntity();
      pe.event_header_id=cur.getInt(id++);
      pe.country_code=cur.getInt(id++);
      pe.rating=BaseManager.getBytefromShort(cur.getShort(id++));
	return pe; 
 }   
 
 /**
  * Returns parentalratingtab rows for the given event header ids, using the same trailing-comma id
  * list as the other lookups.
  */
 public ArrayList<ParentalRatingDescriptorEntity>  getParentalRatingDescriptorEntityByeventIds(ArrayList<Integer> idlist){
   	 ArrayList<ParentalRatingDescriptorEntity> list = new ArrayList<ParentalRatingDescriptorEntity>();
      StringBuilder sb = new StringBuilder();    	
			if (idlist.size() != 0) {
				sb.append("select * from parentalratingtab where event_header_id in ");
				sb.append("(");
				for (int i = 0; i < idlist.size(); i++) {
					sb.append(Integer.toString(idlist.get(i)) + ",");
				}
				sb.deleteCharAt(sb.length() - 1);
				sb.append(")");

				ContentResolver cr = mContext.getContentResolver();
				Cursor cur = null;
					try {
						cur = cr
								.query(contentDescriptorUri, null, sb.toString(),
										null, null);
						if (cur != null) {
							while (cur.moveToNext()) {
								list.add(Cursor2ParentalRatingDescriptorEntity(cur));
							}
						}
					} catch (Exception ex) {
						 ex.printStackTrace();
					} finally {
						if (cur != null) {
							cur.close();
						}
					}
				}
   return list;
 }
 
 /**
  * Reads columns 0 to 3 in the order getEitNvodSdtClass selects them: network id, stream id,
  * service id and name.
  */
 private EitNvodSdtClassEntity Cursor2EitNvodSdtClassEntity(Cursor cur){
    int id = 0;
     EitNvodSdtClassEntity enrs=new EitNvodSdtClassEntity();
     enrs.u16On_netid=cur.getInt(id++);
     enrs.u16TsId=cur.getInt(id++);
     enrs.u16ServiceId=cur.getInt(id++);
     enrs.strName=BaseManager.getStringFromByte(cur.getBlob(id++));
     return enrs;
 }
 
/**
 * Finds the services that carry reference events, meaning rows with start_time equal to end_time
 * and a non-empty name. It keeps only those whose time-shifted copies overlap the window, and
 * returns their class names.
 */
public ArrayList<EitNvodSdtClassEntity>  getEitNvodSdtClass(Date start_time, Date end_time){
  	 ArrayList<EitNvodSdtClassEntity> list = new ArrayList<EitNvodSdtClassEntity>();
     StringBuilder sb = new StringBuilder();
     long startTime = convert_Param_Time(start_time).getTime()/1000;
     long endTime = convert_Param_Time(end_time).getTime()/1000;
     
     sb.append("select sdt.original_network_id, sdt.transport_stream_id, sdt.service_id, sdt.text_char ");
     sb.append("from ");
     sb.append("\t\tTimeShiftEvtTab tms ");
     sb.append(" \tinner join event_header_tab evt,");
     sb.append(" \tNvodSdtClassTab sdt,");
     sb.append(" \t(");
     sb.append(" \t\tselect eit.transport_stream_id,eit.original_network_id,eit.service_id,evt.event_id "); 
     sb.append(" \t\tfrom event_header_tab evt "); 
     sb.append(" \t\tinner join eit_header_tab eit "); 
     sb.append(" \t\ton evt.eit_header_id=eit.id ");
     // Reference events are marked by a zero-length time span and a non-empty name. Only these
     // count as sources for time-shifted copies.
     sb.append("\t\t\twhere evt.start_time=evt.end_time and evt.event_name_char!=\"\"");
     sb.append(" \t) refEvt ");
     sb.append("on ");
     // The single ON clause links all four sources. Each time-shift descriptor must point at a
     // reference event, belong to the event being windowed, and match a class row on stream,
     // network and service.
     sb.append("\t\trefEvt.service_id=tms.reference_service_id and ");
     sb.append("\t\trefEvt.event_id=tms.reference_event_id and ");
     sb.append("\t\ttms.event_header_id=evt.id and ");
     sb.append("\t\trefEvt.transport_stream_id=sdt.transport_stream_id and ");
     sb.append("\t\trefEvt.original_network_id=sdt.original_network_id and ");
     sb.append("\t\trefEvt.service_id=sdt.service_id ");
     sb.append("where (");
     // The same four overlap cases as getEventHeaderEntityList, but with inclusive bounds. For a
     // window of 1000 to 2000, an event from 2000 to 2500 matches here because 2000 ≤ 2000.
     sb.append("\t\t(evt.start_time<="+Long.toString(startTime)+" and evt.end_time>="+Long.toString(startTime)+") ");
     sb.append("\t\tor ");
     sb.append("\t\t(evt.start_time>="+Long.toString(startTime)+" and evt.end_time<="+Long.toString(endTime)+") ");
     sb.append("\t\tor ");
     sb.append("\t\t(evt.start_time<="+Long.toString(endTime)+" and evt.end_time>="+Long.toString(endTime)+") ");
     sb.append("\t\tor ");
     sb.append("\t\t(evt.start_time<="+Long.toString(startTime)+" and evt.end_time>="+Long.toString(endTime)+") ");
     sb.append("\t\t) ");
     // Grouping collapses the many matching time-shifted events into one row per service.
     sb.append("group by sdt.transport_stream_id,sdt.original_network_id,sdt.service_id ");
     sb.append("order by sdt.service_id");

  	
  	ContentResolver cr = mContext.getContentResolver();
  	Cursor cur=null;
  
		try {
			cur = cr.query(tableHeaderUri, null, sb.toString(), null,
					null);
			if (cur != null) {
				while (cur.moveToNext()) {
					list.add(Cursor2EitNvodSdtClassEntity(cur));
				}
			}
		} catch (Exception ex) {
			 ex.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}	
   return list;
 }

/**
 * Network and stream ids are not in the selected columns, so both are set to 0xffff. Columns 0 to
 * 3 hold the service id, event id, name and text.
 */
private EitNvodReferenceServiceEntity Cursor2EitNvodReferenceServiceEntity(Cursor cur){
	    int id = 0;
	    EitNvodReferenceServiceEntity enrs=new EitNvodReferenceServiceEntity();
	    enrs.u16On_netId=0xffff;
	    enrs.u16TsId=0xffff;
	    enrs.u16ServiceId=cur.getInt(id++);
	    enrs.u16EvtId=cur.getInt(id++);
	    enrs.strName=BaseManager.getStringFromByte(cur.getBlob(id++));
      enrs.strSynopsis=BaseManager.getStringFromByte(cur.getBlob(id++)); 
      // A synopsis whose text is "(NULL)" in any letter case is replaced by an empty string.
      if(enrs.strSynopsis.equalsIgnoreCase("(NULL)")){
      	enrs.strSynopsis="";
      } 
	    return enrs;
	}   

/**
 * Lists every reference event (zero-length span and non-empty name) across all services, with no
 * time filter.
 */
public ArrayList<EitNvodReferenceServiceEntity>  getEitNvodReferenceService(){
	 ArrayList<EitNvodReferenceServiceEntity> list = new ArrayList<EitNvodReferenceServiceEntity>();
   StringBuilder sb = new StringBuilder(); 
   
  sb.append("select eit.service_id,evt.event_id,evt.event_name_char,evt.text_char");
  sb.append(" from event_header_tab evt inner join eit_header_tab eit");
  sb.append(" on evt.eit_header_id=eit.id where evt.start_time=evt.end_time and evt.event_name_char!=\"\";");
      // The full statement is logged under the NVOD tag before the query runs.
      Log.i("NVOD", sb.toString());
     
   ContentResolver cr = mContext.getContentResolver();
   Cursor cur=null;
   	try {
					cur = cr.query(tableHeaderUri, null, sb.toString(), null,
							null);
					if (cur != null) {
						while (cur.moveToNext()) {
							list.add(Cursor2EitNvodReferenceServiceEntity(cur));
						}
					}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
return list;
}

/**
 * Like the overload without arguments, but limited to the reference events of one network, stream
 * and service. An event is kept only when at least one of its time-shifted copies overlaps the
 * window.
 */
public ArrayList<EitNvodReferenceServiceEntity>  getEitNvodReferenceService(int onid,int tsid,int srvid,Date start_time, Date end_time){
	 ArrayList<EitNvodReferenceServiceEntity> list = new ArrayList<EitNvodReferenceServiceEntity>();
   StringBuilder sb = new StringBuilder(); 
   long startTime = convert_Param_Time(start_time).getTime()/1000;
   long endTime = convert_Param_Time(end_time).getTime()/1000;   
    
   sb.append("select distinct snd.service_id,snd.event_id,snd.event_name_char,snd.text_char ");
   sb.append("from ");
   sb.append("\t\tevent_header_tab evt ");
   sb.append("\t\tinner join TimeShiftEvtTab tms,");
   sb.append("\t\t(");
   sb.append("\t\tselect eit.service_id,evt.event_id,evt.event_name_char,evt.text_char ");
   sb.append("\t\tfrom event_header_tab evt inner join eit_header_tab eit ");
   sb.append("\t\ton evt.eit_header_id=eit.id ");
   sb.append("\t\twhere ");
   sb.append("\t\t\tevt.start_time=evt.end_time and ");
   sb.append("\t\t\tevt.event_name_char!=\"\"  and ");
   // The network, stream and service ids are concatenated as decimal integers.
   sb.append("\t\t\teit.original_network_id="+onid+" and ");
   sb.append("\t\t\teit.transport_stream_id="+tsid+" and ");
   sb.append("\t\t\teit.service_id="+srvid );
   sb.append("\t\t) snd ");
   // Joins each time-shift descriptor to its own event and to the reference event it points at.
   // The window test below therefore applies to the shifted copy's times, not the reference
   // event's.
   sb.append("on tms.event_header_id=evt.id and snd.service_id=tms.reference_service_id and snd.event_id=tms.reference_event_id ");
   sb.append("where (");
   sb.append("\t\t(evt.start_time<="+Long.toString(startTime)+" and evt.end_time>="+Long.toString(startTime)+") ");
   sb.append("\t\tor ");
   sb.append("\t\t(evt.start_time>="+Long.toString(startTime)+" and evt.end_time<="+Long.toString(endTime)+") ");
   sb.append("\t\tor ");
   sb.append("\t\t(evt.start_time<="+Long.toString(endTime)+" and evt.end_time>="+Long.toString(endTime)+") ");
   sb.append("\t\tor ");
   sb.append("\t\t(evt.start_time<="+Long.toString(startTime)+" and evt.end_time>="+Long.toString(endTime)+") ");
   sb.append("\t\t) ");
   // Grouping by name gives one row per reference event name even when several shifted copies
   // overlap the window. The rows are then ordered by a copy's start time.
   sb.append("group by snd.event_name_char ");
   sb.append("order by evt.start_time");
    
   ContentResolver cr = mContext.getContentResolver();
   Cursor cur=null;
		try {
			cur = cr.query(tableHeaderUri, null, sb.toString(), null,
					null);
			if (cur != null) {
				while (cur.moveToNext()) {
					list.add(Cursor2EitNvodReferenceServiceEntity(cur));
				}
			}
		} catch (Exception ex) {
		ex.printStackTrace();
		} finally {
				if (cur != null) {
					cur.close();
			}
		}	
return list;
}

    /**
     * Reads columns 0 to 4 in the order getEitNvodShiftService selects them. The event id and run
     * status are fixed values, since they are not selected.
     */
    private EitNvodShiftServiceEntity Cursor2EitNvodShiftServiceEntity(Cursor cur){
	    int id = 0;
	    EitNvodShiftServiceEntity ess=new EitNvodShiftServiceEntity();
	    ess.u16On_netid=cur.getInt(id++);
	    ess.u16TsId=cur.getInt(id++);
	    ess.u16ServiceId=cur.getInt(id++);
	    ess.u16EvtId=0xffff;
	    ess.u8run_status_free_ca=8;
	    // Stored seconds are multiplied by 1000 without going through convert_display_Time.
	    ess.start_time=new Date(cur.getLong(id++)*1000);
        ess.end_time=new Date(cur.getLong(id++)*1000);
	    
	    return ess;
	}
	  
    /**
     * Lists the network, stream, service and times of every time-shifted event that repeats the
     * reference event (service_id, event_id) and overlaps the window. Distinct removes duplicate
     * rows.
     */
    public ArrayList<EitNvodShiftServiceEntity>  getEitNvodShiftService(int service_id, int event_id, Date start_time, Date end_time){

		StringBuilder sb = new StringBuilder();    	
	     long startTime = convert_Param_Time(start_time).getTime()/1000;
	     long endTime = convert_Param_Time(end_time).getTime()/1000;
	    
      ArrayList<EitNvodShiftServiceEntity> list = new ArrayList<EitNvodShiftServiceEntity>();
      
      sb.append("select distinct eit.original_network_id,eit.transport_stream_id,eit.service_id,evt.start_time,evt.end_time");
      sb.append(" from eit_header_tab eit inner join ");
      sb.append(" \tevent_header_tab evt,");
      // The subquery collects the event header ids whose time-shift descriptor names this
      // reference service and event. The ON clause then joins those events to their table headers.
      sb.append(" \t(select event_header_id from timeshiftevttab where reference_service_id="+Integer.toString(service_id));
      sb.append(" \tand reference_event_id="+Integer.toString(event_id));
      sb.append(" \t) tms");
      sb.append(" on eit.id=evt.eit_header_id and tms.event_header_id=evt.id");
      sb.append(" where ");
      // The four strict overlap cases used by getEventHeaderEntityList mode 1. With a window of
      // 1000 to 2000, a copy running from 1000 to 1500 matches none of them, because both bounds
      // are exclusive.
      sb.append(" ( evt.start_time < "+java.lang.Long.toString(startTime) );
      sb.append(" and ");
      sb.append(" evt.end_time > "+java.lang.Long.toString(startTime)+") ");
      sb.append(" or ");
      sb.append(" ( evt.start_time > "+java.lang.Long.toString(startTime) );
      sb.append(" and ");
      sb.append(" evt.end_time < "+java.lang.Long.toString(endTime)+") ");
      sb.append(" or ");
      sb.append(" (evt.start_time < "+java.lang.Long.toString(endTime));
      sb.append(" and ");
      sb.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
      sb.append(" or ");
      sb.append(" (evt.start_time < "+java.lang.Long.toString(startTime));
      sb.append(" and ");
      sb.append(" evt.end_time > "+java.lang.Long.toString(endTime)+") ");
      sb.append(" order by evt.start_time");


      ContentResolver cr = mContext.getContentResolver();
      Cursor cur=null;
   	
		try {
			cur = cr.query(tableHeaderUri, null, sb.toString(), null,
					null);
			if (cur != null) {
				while (cur.moveToNext()) {
					list.add(Cursor2EitNvodShiftServiceEntity(cur));
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
  	return list;	
    }	  
	      
}
