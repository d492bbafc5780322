/*
 * Reads ATSC program-guide data from a content provider: events, their titles in several
 * languages, extended event text and channel text. Each public getter builds a complete SELECT and
 * passes it as the selection argument of ContentResolver.query, together with the matching table
 * URI. It then maps every row through one of the private Cursor2 helpers in fixed column order and
 * closes the cursor in finally. If an exception occurs, it is printed and the getter returns
 * whatever it had collected, which may be an empty list or null. Mapping an event row can issue a
 * second query for extra title strings, so one event may cost two provider round trips.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.AtscEventInfoTab;
import com.zennetra.stb.dataprovider.databaseprovider.AtscMultipleString;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AtscEitManager {

	/**
	 * Authority shared by every URI below; each URI appends one table name as its single path
	 * segment.
	 */
	protected static final String AUTHORITY = "AtscEitContentProvider";

	/**
	 * These names are public and not final, but the URIs below are built from them once at class
	 * load, so reassigning a name later changes no URI.
	 */
	public static String ATSC_EIT_VIRTUAL_CHANNEL_INFO_TAB 	= "VirtualChannelInfoTab";
	public static String ATSC_EIT_EVENT_INFO_TAB = "EventInfoTab";
	public static String ATSC_EIT_CHANNEL_ETT_TAB = "ChannelETTTab";;
	public static String ATSC_EIT_EXTENDED_TEXT_TAB = "ExtendedTextTable";
	public static String ATSC_EIT_CONTENT_ADVISORY_TAB = "ContentAdvisoryTab";
	public static String ATSC_EIT_CAPTION_SERVICE_TAB = "CaptionServiceTab";
	public static String ATSC_EIT_TIME_SHIFTED_EVENT_TAB = "TimeShiftEvtTab";
	public static String ATSC_EIT_MULTIPLE_STRING_STRUCT = "MultipleStringStruct";
	
	public static final Uri atscVirtualChannelInfoTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_VIRTUAL_CHANNEL_INFO_TAB);
	public static final Uri atscEventInfoTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_EVENT_INFO_TAB);
	public static final Uri atscChannelETTTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_CHANNEL_ETT_TAB);
	public static final Uri atscExtendedTextTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_EXTENDED_TEXT_TAB);
	public static final Uri atscContentAdvisoryTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_CONTENT_ADVISORY_TAB);
	public static final Uri atscCaptionServiceUri	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_CAPTION_SERVICE_TAB);
	public static final Uri atscTimeShiftedEventTabUri 	= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_TIME_SHIFTED_EVENT_TAB);
	public static final Uri atscMultipleStringUri			= Uri.parse("content://" + AUTHORITY +"/"+ ATSC_EIT_MULTIPLE_STRING_STRUCT);

	/**
	 * Must be non-null before any getter runs, because each getter calls getContentResolver on it.
	 */
	Context mContext = null;
	
	public AtscEitManager(Context c){
		this.mContext = c;
	}
	
	// The shifted calendar is computed but the original date is returned unchanged.
	static Date convert_Param_Time(Date d){
		
		Calendar cal=Calendar.getInstance();
		cal.setTime(d);
		//get the timezone
		TimeZone tz = TimeZone.getDefault();
		int offset = tz.getRawOffset();
		
		// The raw offset in milliseconds, which excludes daylight saving, is split into whole
		// hours and leftover minutes. For 19800000 ms this gives 5 hours and 30 minutes. For
		// -19800000 it gives -5 and -30, because Java division and remainder truncate toward zero.
		int hour_offset = offset / 1000 / 60 / 60;
		int min_offset = offset / 1000 / 60 % 60;
			
		cal.add(Calendar.HOUR_OF_DAY, 0 - hour_offset);
		cal.add(Calendar.MINUTE, 0 - min_offset);
		
		return d;
	}

	/**
	 * Identity mapping applied to every event start time read from the database.
	 */
	static Date convert_display_Time(Date d){
		return d;
	}

	/**
	 * Maps a two-column row of language code then text, both stored as byte blobs. Callers must
	 * select exactly those two columns, in that order, first.
	 */
	private AtscMultipleString Cursor2AtscMultipleString(Cursor cur) {
		int column = 0; 
		AtscMultipleString entity = new AtscMultipleString();
		entity.languageCode = BaseManager.getStringFromByte(cur.getBlob(column++));
		entity.strText = BaseManager.getStringFromByte(cur.getBlob(column++));
		return entity;
	}
	
	/**
	 * Reads the six columns selected by both event queries in their fixed order. The fourth column
	 * is the count of title strings; only the first title is carried in the row itself.
	 */
	private AtscEventInfoTab Cursor2AtscEventInfoTab(Cursor cur, int chid) {
		int column = 0; 
		StringBuilder sb_sql = new StringBuilder();
		ContentResolver crMulStr = this.mContext.getContentResolver();
    	Cursor curMulStr = null;
    	AtscEventInfoTab entity = new AtscEventInfoTab();
    	
    	entity.arr_multiple_string = new ArrayList<AtscMultipleString> ();
    	
    	AtscMultipleString mulStr = new AtscMultipleString();
		entity.event_id = cur.getInt(column++);
		// start_time is stored in seconds since the epoch, so 3600 becomes a Date of 3600000 ms.
		entity.start_time = convert_display_Time(new Date(cur.getLong(column++)*1000));
		entity.length_in_seconds = cur.getInt(column++);
		int num = cur.getInt(column++);
		mulStr.languageCode = BaseManager.getStringFromByte(cur.getBlob(column++));
		mulStr.strText = BaseManager.getStringFromByte(cur.getBlob(column++));
		entity.arr_multiple_string.add(mulStr);
		
		// When the event has more than one title, the title strings for this event_id on this
		// channel are fetched from MultipleStringStruct with parent_table_type=1 and appended
		// after the first one. chid is bound as a parameter, while event_id is written into the
		// SQL text.
		if (num>1) {
			sb_sql.append("select language_code,str_text from MultipleStringStruct mss ");
			sb_sql.append("inner join EventInfoTab evt on mss.event_info_id=evt.id ");
			sb_sql.append("where evt.event_id="+Integer.toString(entity.event_id));
			sb_sql.append(" and evt.virtual_channel_id in (select id from virtualchannelinfotab where chid=?)");
			sb_sql.append(" and parent_table_type=1;");
			try {
				curMulStr = crMulStr.query(atscMultipleStringUri, null, sb_sql.toString(), new String[] {Integer.toString(chid)}, null);
				if (curMulStr!=null) {
					while (curMulStr.moveToNext()) {
						entity.arr_multiple_string.add(Cursor2AtscMultipleString(curMulStr));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				if (curMulStr != null)
					curMulStr.close();
			}
		}
		return entity;
	}

	/**
	 * Finds the event airing at the given instant, in seconds: start_time <= t < start_time +
	 * length_in_seconds. For an event starting at 1000 and lasting 600, t=1599 matches and t=1600
	 * does not.
	 */
	public AtscEventInfoTab getCurrentAtscEventInfoTab(int ch_id, Date start_time) {
		AtscEventInfoTab eventinfo = null;
		StringBuilder sb_sql = new StringBuilder();

		long startTime = convert_Param_Time(start_time).getTime()/1000;

		sb_sql.append("select distinct event_id,start_time,length_in_seconds,title_lang_num,title_lang_code,title_char from eventinfotab");
		
		sb_sql.append(" where ");
		sb_sql.append("\t(virtual_channel_id in (select id from virtualchannelinfotab where chid="
				  + Integer.toString(ch_id) + "))");
		sb_sql.append("\t and ");
		sb_sql.append("\t((start_time<=" + Long.toString(startTime) + ") and ((start_time+length_in_seconds)>" + Long.toString(startTime) + "))");
		
		sb_sql.append(" order by start_time;");
		
		ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscEventInfoTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	// Each row overwrites eventinfo, so with overlapping matches the one with the
	        	// latest start_time is returned. The result is null when nothing matches or the
	        	// query fails.
	        	while (cur.moveToNext()) {
	        		eventinfo = Cursor2AtscEventInfoTab(cur, ch_id);
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return eventinfo;
    	
	}

	/**
	 * Collects events overlapping the window with both ends included: they end at or after
	 * start_time and start at or before end_time. An event at 1000 lasting 600 is included for a
	 * window starting at 1600, because 1600 >= 1600, whereas the current-event query excludes that
	 * end instant.
	 */
	public ArrayList<AtscEventInfoTab> getAtscEventInfoTab(int ch_id, Date start_time, Date end_time) {
		ArrayList<AtscEventInfoTab> list = new ArrayList<AtscEventInfoTab>();
		
		StringBuilder sb_sql = new StringBuilder();

		long startTime = convert_Param_Time(start_time).getTime()/1000;
		long endtime = convert_Param_Time(end_time).getTime()/1000;

		sb_sql.append("select distinct event_id,start_time,length_in_seconds,title_lang_num,title_lang_code,title_char from eventinfotab");
		
		sb_sql.append(" where ");
		sb_sql.append("\t(virtual_channel_id in (select id from virtualchannelinfotab where chid="
				  + Integer.toString(ch_id) + "))");
		sb_sql.append("\t and ");
		
		sb_sql.append("\t(((start_time+length_in_seconds)>=" + Long.toString(startTime) + ") and (start_time<=" + Long.toString(endtime) + "))");
		
		sb_sql.append(" order by start_time;");
		
		Log.v("-EIT-","sb_sql.toString() = "+sb_sql.toString());
		
		ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscEventInfoTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		list.add(Cursor2AtscEventInfoTab(cur, ch_id));
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
    	
	}

	/**
	 * Returns the extended text strings for one event on one source, in provider order, or an
	 * empty list when none exist.
	 */
	public ArrayList<AtscMultipleString> getAtscExtendedTextTable(int source_id, int event_id) {
		ArrayList<AtscMultipleString> list = new ArrayList<AtscMultipleString>();
		StringBuilder sb_sql = new StringBuilder();

		sb_sql.append("select language_code,str_text from ExtendedTextTable where source_id="+Integer.toString(source_id)+" and event_id="+Integer.toString(event_id));
		
    	ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscExtendedTextTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		list.add(Cursor2AtscMultipleString(cur));
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
	}

	/**
	 * Returns the text strings stored for a channel, keyed directly by chid without going through
	 * virtualchannelinfotab.
	 */
	public ArrayList<AtscMultipleString> getAtscChannelETTTab(int ch_id) {
		ArrayList<AtscMultipleString> list = new ArrayList<AtscMultipleString>();
		StringBuilder sb_sql = new StringBuilder();

		sb_sql.append("select language_code,str_text from ChannelETTTab where chid="+Integer.toString(ch_id));
		
    	ContentResolver cr = this.mContext.getContentResolver();
    	Cursor cur = null;
    	try {
    		cur = cr.query(atscChannelETTTabUri, null, sb_sql.toString(), null, null);
    		if (cur!=null) {
	        	while (cur.moveToNext()) {
	        		list.add(Cursor2AtscMultipleString(cur));
				}
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	} finally {
    		if (cur != null)
    			cur.close();
    	}

    	return list;
	}
}
