/*
 * Stores and fetches channel (service) rows through the content resolver at
 * ServiceEntity.skServiceURI. Rows are read into ServiceEntity objects by column position and
 * written back as ContentValues keyed by column name. Many lookups build a complete SQL statement,
 * pass it as the selection argument of query, and return values through one-element output arrays
 * plus a boolean, treating -1 from the base-class helpers as failure. The misc column packs
 * per-channel bit flags that the lock and skip accessors change by read-modify-write. Volume and
 * audio-type accessors first ask SysconfigManager whether these settings are kept per channel, and
 * use it instead of the table when they are not. Static helpers translate between the SK_LANG
 * numbers and three-letter language codes.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennetra.stb.dataprovider.databaseprovider.AtscServiceEntity;
import com.zennetra.stb.dataprovider.databaseprovider.ServiceEntity;

import java.util.ArrayList;

/**
 * Extends BaseManager, which supplies mContext and the helpers used here (getColumnInt,
 * getColumnByte, getIntList, updateColumn, deleteRecords, getBytefromShort, getStringFromByte) and
 * SKY_DB_PATH, none of which are declared in this class.
 */
public class ServiceManager extends BaseManager
{

    /**
     * Number of audio slots per service: Cursor2SkServiceEntity loops this many times for PIDs and
     * again for languages, and getServiceEntityContentValues writes the fixed keys audio_pid0 to
     * audio_pid7 and audio_lan0 to audio_lan7, so a change here needs matching changes in both
     * places.
     */
    public static final int PROGRAM_AUDIO_MAXCOUNT = 8;

    public static final byte SIGN_POSITIVE = 0;
    public static final byte SIGN_NEGATIVE = 1;

    public static final int SERVICE_INVALID = 255;

    /**
     * Values for the svtype column. removeAllex filters on the literal numbers 1 and 17
     * (SERVICE_TV and SERVICE_HDTV) and 2 (SERVICE_RADIO) instead of these names, so those three
     * must keep their values.
     */
    public static final short SERVICE_NOUSE = 0;
    public static final short SERVICE_TV    = 1;
    public static final short SERVICE_RADIO = 2;
    public static final short SERVICE_TELETEXT  = 3;
    public static final short SERVICE_NVOD = 4;
    public static final short SERVICE_NVOD_TIME_SHIFTED = 5;
    public static final short SERVICE_MOSAIC = 6;

    public static final short SERVICE_FM_RADIO      = 10;
    public static final short SERVICE_DATABOATCAST  = 12;
    public static final short SERVICE_MHP_SERVICE   = 16;
    public static final short SERVICE_HDTV          = 17;
    public static final short SERVICE_ENREACH_ADV   = (short)0x90;    
    public static final short SERVICE_NVOD_PRIV	    = (short)0x83;
    public static final short SERVICE_STOCK = (short)0x88;
    public static final short SERVICE_STOCK_TV = (short)0xf0;
    public static final short SERVICE_STOCK_RADIO = (short)0xf1;
    public static final short SERVICE_UNKNOW   = (short)0xf2;

    public static final int SERVICE_NETWORK_PATH_DESC = 0x80;
    public static final int SERVICE_CA_INFO_DESC_TYPE = 0x79;
    public static final int SERVICE_URL_PATH_DESC    = 198;
    public static final int SERVICE_APK_DESC             = 199;

    public static final byte NORMAL_CHANNEL_FLAG = 0;
    public static final byte PUBLIC_CHANNEL_FLG  = 0x01;
    public static final byte SPE_CHANNEL_FLG     = 0x02;
    public static final byte HIGH_CHANNEL_FLG    = 0x04;
    public static final byte RESERVE_CHANNEL_FLAG            = 0x03;

    /**
     * 0xffff is 65535, the same LCN value that getchidByLcn refuses to look up.
     */
    public static final int INVALID_CHANNEL_ID = 0xffff;
    public static final int INVALID_CHANNEL_PID = 0xffff;
    public static final int INVALID_SERVICE_ID = 0xffff;

    public static final int MAX_SVNAME_SIZE = 40;
    public static final int MAX_SV_NUM = 700;

    /**
     * Language numbers converted by getIso639LangCodeByMacro and getMacroByIso639LangCode. Values
     * are not in declaration order: SK_LANG_MIS is 41 while BUL, PRIVATE and INDONESIA take 38 to
     * 40, and SK_NB_OF_LANG is 43, one above the largest, SK_LANG_VNM.
     */
    public static final int SK_LANG_CHINA = 0; /*! *< Language Chinese*/
    public static final int SK_LANG_ENG = 1;  /*! *< Language English ENG*/
    public static final int SK_LANG_FIN = 2;  /*! *< Language Finnish FIN*/
    public static final int SK_LANG_FRAFRE = 3; /*! *< Language French FRA/FRE*/
    public static final int SK_LANG_DEUGER = 4; /*! *< Language Deutsch GER*/
    public static final int SK_LANG_ELLGRE = 5; /*! *< Language Greek GRE*/
    public static final int SK_LANG_HUN = 6;  /*! *< Language Hungarian HUN*/
    public static final int SK_LANG_ITA = 7;  /*! *< Language Italian ITA*/
    public static final int SK_LANG_NOR  = 8 ; /*! *< Language Norwegian NOR*/
    public static final int SK_LANG_POL = 9;  /*! *< Language Polish POL*/
    public static final int SK_LANG_POR = 10;  /*! *< Language PORTUGUESE POR*/
    public static final int SK_LANG_RONRUM = 11; /*! *< Language Romanian Macro RON*/
    public static final int SK_LANG_RUS = 12;  /*! *< Language Russian RUS*/
    public static final int SK_LANG_SLV = 13;  /*! *< Language Slovene SLV*/
    public static final int SK_LANG_ESLSPA = 14; /*! *< Language Spanish ESL/SPA*/
    public static final int SK_LANG_SVESWE = 15; /*! *< Language Swedish SWE*/
    public static final int SK_LANG_TUR = 16;  /*! *< Language Turkish TUR*/
    public static final int SK_LANG_ARA = 17;  /*! *< Language Arabic ARA*/
    public static final int SK_LANG_CHIZHO = 18; /*! *< Language Chinese CHI/ZHO*/
    public static final int SK_LANG_CESCZE = 19; /*! *< Language Czech CES/CZE*/
    public static final int SK_LANG_DAN = 20; /*! *< Language Danish DAN*/
    public static final int SK_LANG_DUTNLA = 21; /*! *< Language Dutch NLA/DUT*/
    public static final int SK_LANG_SLK = 22; /*! *< Language Slovak SLK*/
    public static final int SK_LANG_EST = 23; /*! *< Language Estonian EST*/
    public static final int SK_LANG_IRA = 24; /*! *< Language IRAN IRA*/
    public static final int SK_LANG_WEN = 25; /*! *< Language WALES WEN*/
    public static final int SK_LANG_SCO = 26;/*! *< Language Scottish SCO*/
    public static final int SK_LANG_PER = 27; /*! *< Language Persian PER*/
    public static final int SK_LANG_NNO = 28;  /*! *< Language Norwegian Nynorsk NNO*/
    public static final int SK_LANG_KUR = 29;  /*! *< Language KURDISH KUR*/
    public static final int SK_LANG_ISL = 30; /*! *< Language ISL Icelandic */    
    public static final int SK_LANG_IRL = 31;
    public static final int SK_LANG_ICE = 32;
    public static final int SK_LANG_HEB = 33;
    public static final int SK_LANG_GAI = 34;
    public static final int SK_LANG_FAS = 35;
    public static final int SK_LANG_QAA = 36;
    public static final int SK_LANG_MUL = 37 ;  
    public static final int SK_LANG_MIS = 41;    
    public static final int SK_LANG_BUL = 38;    
    public static final int SK_LANG_PRIVATE = 39;  
    public static final int SK_LANG_INDONESIA = 40;
    public static final int SK_LANG_VNM = 42;  
    public static final int SK_NB_OF_LANG = 43;

    /**
     * Masks within the misc column: bit 0 holds the lock flag and bit 1 the skip flag. Later
     * getters read bit 2, bit 3, bit 4 and bits 5 to 7 with inline masks instead of named
     * constants.
     */
    public static final int CHANNEL_LOCK_MASK = 0x00000001;
    public static final int CHANNEL_SKIP_MASK = 0x00000002;

    /**
     * Light pair of row id and decoded name filled by getIdAndNameListBySvtype. As a non-static
     * inner class, each instance needs an enclosing ServiceManager, which is why it is created
     * inside an instance method.
     */
    public class IdAndNameEntity
    {
    	public int id;
    	public String name;
    }
    
    /**
     * Only hands the context to BaseManager; mContext then provides the ContentResolver for each
     * query below.
     */
    public ServiceManager(Context context)
    {
    	super(context);
    }

    /**
     * Maps the current cursor row into a new ServiceEntity purely by column position, so the query
     * must return the table's columns in table order, as "select *" and "srv.*" do. Forty
     * positions are read, 0 to 39; any columns after position 39 (such as the ATSC numbers read by
     * getAtscServiceEntity) are not copied into the entity. The cursor is not moved or closed
     * here; the caller positions it first and closes it afterwards.
     */
    private ServiceEntity Cursor2SkServiceEntity(Cursor cc)
    {
    	// i is the running column position and index takes its value before each read, so moving
    	// or inserting one read shifts every later field onto the wrong column.
    	int i = 0, j = 0;
        int index = 0;
    	ServiceEntity skSe = new ServiceEntity();
    	index = i++;
		skSe._ID = cc.getInt(index);
    	index = i++;
		skSe.tpid = cc.getInt(index);
    	index = i++;
		skSe.svid = cc.getInt(index);
    	index = i++;
		skSe.pmt_pid = cc.getInt(index);
		index = i++;
		skSe.lcn = cc.getInt(index);
		index = i++;
		skSe.ca_type = cc.getInt(index);
    	index = i++;
		skSe.pcr_pid = cc.getInt(index);
    	index = i++;
		skSe.video_pid = cc.getInt(index);
    	// Positions 8 to 15 hold the eight audio PIDs.
    	for(j = 0; j < PROGRAM_AUDIO_MAXCOUNT; j++){
            index = i++;
        	skSe.audio_pid[j] = cc.getInt(index);
    	}
    	// Positions 16 to 23: only the low 8 bits of each stored value survive, so a stored 0x0165
    	// becomes the byte 0x65.
    	for(j = 0; j < PROGRAM_AUDIO_MAXCOUNT; j++){
            index = i++;
        	skSe.audio_lan[j] = (byte)((cc.getShort(index))&0xff);
    	}
        // From here: fav at 24, misc at 25, svtype at 26, then the byte-sized fields provider to
        // alphabet at 27 to 32.
        index = i++;
		skSe.fav = cc.getInt(index);
        index = i++;
		skSe.misc = cc.getInt(index);
        index = i++;
		skSe.svtype = cc.getShort(index);
        index = i++;
		skSe.provider = getBytefromShort(cc.getShort(index));
        index = i++;
		skSe.vol_base = getBytefromShort(cc.getShort(index));
        index = i++;
		skSe.audio_flags = getBytefromShort(cc.getShort(index));
        index = i++;
		skSe.vol_compensate = getBytefromShort(cc.getShort(index));
        index = i++;
		skSe.audio_lang_index = getBytefromShort(cc.getShort(index));
        index = i++;
		skSe.alphabet = getBytefromShort(cc.getShort(index));
        // Position 33; the name is read as a blob and decoded by the base-class helper, and
        // setSvName and getServiceEntityContentValues write it under the key name.
        index = i++;
		skSe.name = getStringFromByte(cc.getBlob(index));
        index = i++;
		skSe.HDLogicID = cc.getInt(index);
        index = i++;
		skSe.reserve1 = cc.getInt(index);
        index = i++;
		skSe.reserve2 = cc.getInt(index);
        index = i++;
		skSe.reserve3 = cc.getInt(index);
        index = i++;
		skSe.reserve4 = cc.getInt(index);
    	// Position 39. When the stored value is null the field keeps whatever ServiceEntity's
    	// constructor gave it.
    	index = i++;
		byte abReserveName5[] = cc.getBlob(index);
		if (abReserveName5 != null)
		{
			skSe.reserve_name5 = getStringFromByte(abReserveName5);
		}
		
		return skSe;
    }
    
    /**
     * Runs one statement and returns the first matching row as an entity, or null when nothing
     * matches or anything throws. The cursor is closed in finally on every path.
     */
    private ServiceEntity getServiceEntity(String sql)
    {
    	Cursor cc = null;
    	ServiceEntity ret = null;
    	
    	try
    	{
    		ContentResolver cr = mContext.getContentResolver();
    		
    	    cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    		
    	    // Later matching rows are ignored. If query returns a null cursor this line throws,
    	    // and the catch turns that into a null result.
    	    if (cc.moveToFirst())
    		{
    	    	ret = Cursor2SkServiceEntity(cc);
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	finally
    	{
    		if (cc != null)
    		{
    			cc.close();
    		}
    	}
    	return ret;
    }
    
    /**
     * Like getServiceEntity but maps every row in order. The returned list is never null: it is
     * empty when no row matches or the query fails.
     */
    public ArrayList<ServiceEntity> getServiceEntityList(String sql)
    {
    	Cursor cc = null;
    	ArrayList<ServiceEntity> ret = new ArrayList<ServiceEntity>();

    	try
    	{
    		ContentResolver cr = mContext.getContentResolver();
    		
    	    cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    		
    	    while (cc.moveToNext())
    		{
    	    	// If mapping throws partway, the rows already added are still returned, because
    	    	// the catch only logs.
    	    	ret.add(Cursor2SkServiceEntity(cc));
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	finally
    	{
    		if (cc != null)
    		{
    			cc.close();
    		}
    	}
    	
    	return ret;
    }
    
	/**
	 * Writes the row count of the service table into servNum[0] and returns true; on a -1 from
	 * getColumnInt it returns false and leaves servNum untouched.
	 */
	public boolean getTotalNumber(int[] servNum)
	{
	    boolean result = false;
	    String sql = "select count(*) from " + ServiceEntity.getTableName();
	    int ret = 0;
	    
	    ret = getColumnInt(ServiceEntity.skServiceURI, sql);

	    if (ret != -1)
	    {
	        servNum[0] = ret;
	        result = true;
	    }
	    return result;
	}

    public boolean isSameById(int id_a, int id_b)
    {
    	return id_a == id_b ? true : false;
    }	

    /**
     * Builds the full column set for insert or update from an entity. Keys are column names,
     * unlike Cursor2SkServiceEntity, which relies on positions, so both must describe the same
     * table.
     */
    private ContentValues getServiceEntityContentValues(ServiceEntity se)
    {
        ContentValues cv = new ContentValues();
        
        cv.put("id", se._ID);
        cv.put("tpid", se.tpid);
        cv.put("svid", se.svid);
        cv.put("pmt_pid", se.pmt_pid);
        cv.put("lcn", se.lcn);
        cv.put("ca_type", se.ca_type);
        cv.put("pcr_pid", se.pcr_pid);
        cv.put("video_pid", se.video_pid);
        cv.put("audio_pid0", se.audio_pid[0]);
        cv.put("audio_pid1", se.audio_pid[1]);
        cv.put("audio_pid2", se.audio_pid[2]);
        cv.put("audio_pid3", se.audio_pid[3]);
        cv.put("audio_pid4", se.audio_pid[4]);
        cv.put("audio_pid5", se.audio_pid[5]);
        cv.put("audio_pid6", se.audio_pid[6]);
        cv.put("audio_pid7", se.audio_pid[7]);
        cv.put("audio_lan0", se.audio_lan[0]);
        cv.put("audio_lan1", se.audio_lan[1]);
        cv.put("audio_lan2", se.audio_lan[2]);
        cv.put("audio_lan3", se.audio_lan[3]);
        cv.put("audio_lan4", se.audio_lan[4]);
        cv.put("audio_lan5", se.audio_lan[5]);
        cv.put("audio_lan6", se.audio_lan[6]);
        cv.put("audio_lan7", se.audio_lan[7]);
        cv.put("fav", se.fav);
        cv.put("misc", se.misc);
        cv.put("svtype", se.svtype);
        cv.put("provider", se.provider);
        cv.put("vol_base", se.vol_base);
        cv.put("audio_flags", se.audio_flags);
        cv.put("vol_compensate", se.vol_compensate);
        cv.put("audio_lang_index", se.audio_lang_index);
        // The alphabet column is derived from the first character of the name, cast to a byte:
        // "News" stores 78, the code of 'N'; a character above 0xFF keeps only its low 8 bits. A
        // null or empty name makes charAt throw, so every entity passed to add or Modify needs a
        // non-empty name.
        cv.put("alphabet", (byte) se.name.charAt(0));
        cv.put("name", se.name);
        cv.put("HDLogicID", se.HDLogicID);
        
        cv.put("reserve1", se.reserve1);
        cv.put("reserve2", se.reserve2);
        cv.put("reserve3", se.reserve3);
        cv.put("reserve4", se.reserve4);
        // The key is left out when the value is null or empty, so an update never writes
        // reserve_name5 from such an entity.
        if ((se.reserve_name5 != null) && (!se.reserve_name5.equals("")))
        {
        	cv.put("reserve_name5", se.reserve_name5);
        }
        
    	return cv;
    }
    
    /**
     * Inserts an entity under a new id one above the current maximum and reports that id in
     * chid[0]. Returns false when the maximum cannot be read (getColumnInt gives -1), when insert
     * returns null, or when an exception occurs.
     */
    public boolean add(ServiceEntity entity, int[]chid)
    {
        boolean result = false;
        boolean ret = false;
        int maxid = 0;
        String sql = "select max(id) from service_tab";
        
        // Example: with ids up to 41 in the table, maxid is 41 and the new row gets id 42.
        maxid = getColumnInt(ServiceEntity.skServiceURI, sql);

        if (maxid != -1)
        {
            try
            {
        		ContentResolver cr = mContext.getContentResolver();
        		
        		// Overwrites whatever _ID the caller set; the entity keeps the new id even if the
        		// insert then fails.
        		entity._ID = maxid + 1;
        		ContentValues cv = getServiceEntityContentValues(entity);
        		
        		// ContentResolver.insert returns the new row's Uri, and only a non-null Uri counts
        		// as success.
        		if ((cr.insert(ServiceEntity.skServiceURI, cv)) != null)
        		{
        			// chid[0] receives the _ID just stored in entity._ID.
        			chid[0] = entity._ID;
        			ret = true;
        		}
            }
        	catch (Exception ex)
        	{
        		ex.printStackTrace();
        	}
            finally
            {
            	// Runs after both the success and the exception path, so result simply mirrors
            	// ret.
            	result = ret;
            }
        }

        return result;
    }
    
	/**
	 * Every row of the service table in the order the database returns them, as entities.
	 */
	public ArrayList<ServiceEntity> listAll()
	{
	    String sql = "select * from " + ServiceEntity.getTableName();
	    return getServiceEntityList(sql);
	}

	/**
	 * All services whose tpid column equals tpid; empty list when none.
	 */
	public ArrayList<ServiceEntity> listAllByTpid(int tpid)
	{
	    String sql = "select * from " + ServiceEntity.getTableName() + " where tpid = " + tpid;
	    
	    return getServiceEntityList(sql);
	}

	/**
	 * Deletes the single row whose id is chid, returning deleteRecords' result.
	 */
	public boolean remove(int chid)
	{
		return deleteRecords(ServiceEntity.skServiceURI, "id=" + Integer.toString(chid));
	}
	
    /**
     * Deletes a batch of rows by id in one transaction against the database file itself, then
     * tells observers of the service URI that data changed.
     */
    public boolean remove(ArrayList<Integer> chidList)
    {
        boolean result = false;
        
        if ((chidList != null) && (chidList.size() != 0))
        {
            // Opens the database directly at SKY_DB_PATH rather than going through the content
            // resolver, which is why the change notification in finally has to be sent by hand.
            SQLiteDatabase database = SQLiteDatabase.openDatabase(SKY_DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
            if (!database.isReadOnly())
            {
        		// SQLite enforces foreign keys per connection and leaves them off by default, so
        		// this must run on this connection before the deletes for any foreign-key actions
        		// declared on the table to apply.
        		database.execSQL("PRAGMA foreign_keys=ON;");
        		
        		try
        		{
        			// All deletes commit together: setTransactionSuccessful is reached only after
        			// the last statement, so one failing delete discards every earlier one.
        			database.beginTransaction();
        			String sql = null;
        			
        			for (int i = 0; i < chidList.size(); i++)
        			{
        				sql = "delete from " + ServiceEntity.getTableName() + " where id =" + Integer.toString(chidList.get(i));
        				database.execSQL(sql);
        			}
        			database.setTransactionSuccessful();
        			database.endTransaction();
        		}
        		catch (Exception e)
        		{
        			e.printStackTrace();
        			// endTransaction without setTransactionSuccessful rolls the batch back; the
        			// inTransaction check avoids ending a transaction that never began or was
        			// already ended.
        			if (database.inTransaction())
        			{
        				database.endTransaction();
        			}
        			return false;
        		}
        		finally
        		{
        			// Runs on the failure return too, so the connection is closed and observers
        			// are notified even when nothing was committed.
        			database.close();
        			mContext.getContentResolver().notifyChange(ServiceEntity.skServiceURI, null);
        		}
        		// Reached only when every delete was committed. A null or empty list returns false
        		// without opening anything.
        		result = true;
        		}
        }
        return result;
    }
    
    /**
     * Deletes every service whose transponder belongs to one of the given satellites, using a
     * subquery on tp_tab.satid, through deleteRecords. satIdList must not be null, since size is
     * called on it directly.
     */
    public boolean removeBySatIdList(ArrayList<Integer> satIdList)
    {
        String satidCondition = " ";
        String deleteSql = ServiceEntity.getTableName() + ".tpid in (select distinct tp_tab.id from tp_tab where satid in (";
        
        for (int i = 0; i < satIdList.size(); i++)
        {
            // Example: the list [3, 7] builds " 3,7", giving "... where satid in ( 3,7))" after
            // the closing brackets are appended.
            satidCondition += Integer.toString(satIdList.get(i));
            if (i != satIdList.size() - 1)
            {
                satidCondition += ",";
            }
        }
        deleteSql = deleteSql + satidCondition + "))";
        
        return deleteRecords(ServiceEntity.skServiceURI, deleteSql);
    }

	/**
	 * Passes no filter to deleteRecords, so no where condition limits the delete.
	 */
	public boolean removeAll()
	{
		return deleteRecords(ServiceEntity.skServiceURI, null);
	}
    /**
     * deleteType 0 deletes TV and HD TV services (svtype 1 or 17), deleteType 1 deletes radio
     * services (svtype 2).
     */
    public boolean removeAllex(int deleteType)
    {
        String strWhere = null;
        
        if (deleteType == 0)
        {
            strWhere = "svtype=" + Integer.toString(1)+" or svtype=" + Integer.toString(17);//delete tv and hdtv
        }
        else if (deleteType == 1)
        {
            strWhere = "svtype=" + Integer.toString(2);//delete radio
        }
        
        // Any other deleteType leaves strWhere null, which makes this call the same as removeAll.
        return deleteRecords(ServiceEntity.skServiceURI, strWhere);
    }
    
	/**
	 * The entity with this id, or null when none exists or the query fails.
	 */
	public ServiceEntity getByChid(int chid)
	{
	    String sql = "select * from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
	    return getServiceEntity(sql);
	}
	
	/**
	 * Services whose name contains the given text anywhere, via LIKE with % on both sides; an
	 * empty name gives "%%", which matches any name that is not null.
	 */
	public ArrayList<ServiceEntity> getByChName(String name)
	{
        // escape single quotes so the name stays inside the literal
        String pattern = (name != null) ? name.replace("'", "''") : null;
        // A null name is concatenated as the text "null", so the search then looks for names
        // containing that word. Characters % and _ inside name keep their LIKE meaning.
        String sql = "select * from service_tab where name like '%" + pattern + "%'";
	    
	    return getServiceEntityList(sql);
	}
	
	/**
	 * Fetches entities for a list of ids with one "in" query. Returns null for a null or empty
	 * list, which callers must tell apart from the empty list returned when no id matches.
	 */
	public ArrayList<ServiceEntity> getByChids(ArrayList<Integer> chidlist)
	{
		ArrayList<ServiceEntity> ret = null;

        if ((chidlist != null) && (chidlist.size() != 0))
        {
            StringBuilder sql = new StringBuilder();
            
            sql.append("select * from " + ServiceEntity.getTableName() + " where id in (");
            for (int i = 0; i < chidlist.size(); i++)
            {
                sql.append(Integer.toString(chidlist.get(i)) + ",");
            }
            // Drops the comma after the last id: [4, 9] becomes "in (4,9 )".
            sql.deleteCharAt(sql.length() - 1);
            sql.append(" )");
            
            ret = getServiceEntityList(sql.toString());
        }

        return ret;
	}
	
	/**
	 * The row at zero-based position index; with no ORDER BY the position follows the database's
	 * scan order. An index past the end returns null.
	 */
	public ServiceEntity getByIndex(int index)
	{
	    String sql = "select * from " + ServiceEntity.getTableName() + " limit 1" + " offset " + Integer.toString(index);
	    return getServiceEntity(sql);
	}
	
	/**
	 * The first service with this logical channel number, or null; other services sharing the
	 * number are ignored.
	 */
	public ServiceEntity getByLcn(int lcn)
	{
		String sql = "select * from " + ServiceEntity.getTableName() + " where lcn = " + Integer.toString(lcn);
		return getServiceEntity(sql);
	}
	
    /**
     * Writes the HDLogicID column of row chid into HDLogicID[0] and returns true; returns false
     * and leaves the array untouched when getColumnInt gives -1.
     */
    public boolean getHDLogicID(int chid, int[] HDLogicID)
    {
        boolean result = false;
        String sql = "select " + "HDLogicID from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            HDLogicID[0] = ret;//取得第一个数据
            result = true;
        }
        return result;
    }
    
    /**
     * Overwrites only the HDLogicID column of row chid and returns updateColumn's result.
     */
    public boolean setHDLogicID(int chid, int HDLogicID)
    {
        ContentValues cv =new ContentValues();
        cv.put("HDLogicID", HDLogicID);
        return updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
    }	
	
	/**
	 * Looks up a service by LCN within one network: the join keeps only services whose transponder
	 * row in tp_tab has netid equal to networkid. All conditions sit in the ON clause, which for
	 * an inner join filters the same way a WHERE would.
	 */
	public ServiceEntity getByLcn(int networkid, int lcn)
	{
	    String sql = "select srv.* from service_tab srv inner join tp_tab tp on srv.tpid=tp.id and " + " srv.lcn=" + Integer.toString(lcn) + " and tp.netid=" + Integer.toString(networkid);
		return getServiceEntity(sql);
	}
	
	/**
	 * Writes the id of the first service with this LCN into chid[0]. An LCN of 65535 is rejected
	 * without querying, and false is returned then, when no row matches, or when the query throws.
	 */
	public boolean getchidByLcn(int lcn, int [] chid)
	{
		boolean result = false;
		boolean ret = false;
		
		if (lcn != 65535)
		{
			Cursor cc = null;
			
			try
			{
				ContentResolver cr = mContext.getContentResolver();
				String sql = "select id from " + ServiceEntity.getTableName() + " where lcn = " + Integer.toString(lcn);
				
		        cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
		        
				// getCount is checked before moving, so an empty result leaves chid untouched;
				// moveToFirst then selects the first matching row.
				if (cc.getCount() > 0)
				{
					cc.moveToFirst();
					chid[0] = cc.getInt(0);
					ret = true;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			finally
			{
				if (cc != null)
				{
					cc.close();
				}
			}
		}
		result = ret;

		return result;
	}
	
	/**
	 * Ids of all services with the given svtype, as returned by getIntList.
	 */
	public ArrayList<Integer> getBySvtype(short svtype)
	{
	    String sql = "select id from " + ServiceEntity.getTableName() + " where svtype = " + Short.toString(svtype);
	    return getIntList(ServiceEntity.skServiceURI, sql);
	}
	
	/**
	 * Finds one service by its full identity: svid on the service row plus netid, tsid and onid on
	 * its transponder row.
	 */
	public ServiceEntity getByUnique(int netid, int onid, int tsid, int svid)
	{
	    String sql = "select srv.* from service_tab srv inner join tp_tab tp on srv.tpid=tp.id and " +  " srv.svid=" + Integer.toString(svid) +
                     " and tp.netid=" + Integer.toString(netid) + " and tp.tsid=" + Integer.toString(tsid) + " and tp.onid=" + Integer.toString(onid);
	    return getServiceEntity(sql);
	}
	
	/**
	 * Like getByUnique but returns only the id, and identifies the transponder by srv.tpid
	 * together with netid and tsid; onid is not part of the match. Writes chid[0] and returns true
	 * unless getColumnInt gives -1.
	 */
	public boolean getIdByUnique(int tpid, int netid, int tsid, int svid, int[] chid)
	{
	    boolean result = false;
	    String sql = "select srv.id from service_tab srv " + "inner join tp_tab tp on srv.tpid=tp.id and " + 
                     "srv.svid=" + Integer.toString(svid) + " and tp.netid=" +  Integer.toString(netid) 
                     + " and tp.tsid=" + Integer.toString(tsid) + " and srv.tpid=" + Integer.toString(tpid);
	    int ret = 0;
	    
	    ret = getColumnInt(ServiceEntity.skServiceURI, sql);
	   
	    if (ret != -1)
	    {
	        chid[0] = ret;
	        result = true;
	    }
	   return result;
	}
	
    /**
     * Id of the service with this tpid and svid, matched on the service table alone without a
     * join.
     */
    public boolean getIdByUnique(int tpid, int svid, int[] chid)
    {
        boolean result = false;
        String sql = "select id from " + ServiceEntity.getTableName() + " where tpid = " + Integer.toString(tpid)
                + " and svid = " + Integer.toString(svid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            chid[0] = ret;
            result = true;
        }
        return result;
    }
	
    /**
     * Fallback display name: the service id in decimal, e.g. 1024 gives "1024".
     */
    public String getFreeName(int serviceid)
    {
        return Integer.toString(serviceid);
    }
    
	/**
	 * Rewrites every column of the row whose id is se._ID from the entity, including id itself
	 * with the same value. The name must be non-empty, as getServiceEntityContentValues derives
	 * alphabet from its first character.
	 */
	public boolean Modify(ServiceEntity se)
	{
		ContentValues cv = getServiceEntityContentValues(se);
		
		return updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(se._ID));
	}
	
	/**
	 * Same pattern as the getters that follow: read one column of row chid with getColumnInt,
	 * write it into the one-element array and return true, or return false and leave the array
	 * untouched when the helper gives -1.
	 */
	public boolean getTpid(int chid, int[] tpid)
	{
		boolean result = false;
		String sql = "select tpid from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
		int ret = 0;

        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
		if (ret != -1)
		{
			tpid[0] = ret;
			result = true;
		}
		return result;
	}
	
	public boolean getSvid(int chid, int[] svid)
	{
        boolean result = false;
        String sql = "select svid from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            svid[0] = ret;
            result = true;
        }
        return result;
	}

	/**
	 * Matches on svid alone; when several transponders carry the same svid, which row's id comes
	 * back depends on what getColumnInt picks from the result.
	 */
	public boolean getChid(int svid, int[] chid)
	{
        boolean result = false;
        String sql = "select id from " + ServiceEntity.getTableName() + " where svid = " + Integer.toString(svid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            chid[0] = ret;
            result = true;
        }
        return result;
	}
	
	public boolean getPMTPid(int chid, int[] pmtpid)
	{
        boolean result = false;
        String sql = "select pmt_pid from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);

        if (ret != -1)
        {
            pmtpid[0] = ret;
            result = true;
        }
        return result;
	}
	
	public boolean getLCN(int chid, int[] lcn)
	{
        boolean result = false;
        String sql = "select lcn from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            lcn[0] = ret;
            result = true;
        }
        return result;
	}
	
	public boolean getCAType(int chid, int[] catype)
	{
        boolean result = false;
        String sql = "select ca_type from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            catype[0] = ret;
            result = true;
        }
        return result;
	}
	
	public boolean getPCRPid(int chid, int[] pcrpid)
	{
        boolean result = false;
        String sql = "select pcr_pid from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);

        if (ret != -1)
        {
            pcrpid[0] = ret;
            result = true;
        }
        return result;
	}
	
	public boolean getVidPid(int chid, int[] vidpid)
	{
        boolean result = false;
        String sql = "select video_pid from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            vidpid[0] = ret;
            result = true;
        }
        return result;
	}
	
	/**
	 * The column name is built from index, so index 3 reads audio_pid3; only 0 to 7 name columns
	 * that getServiceEntityContentValues writes.
	 */
	public boolean getAudPid(int chid, int index, int [] audpid)
	{
        boolean result = false;
        String sql = "select " + "audio_pid" + index + " from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            audpid[0] = ret;
            result = true;
        }
        return result;
	}
	
	/**
	 * Returns the whole fav column as one int; how its bits are used is up to the callers.
	 */
	public boolean getFavMask(int chid, int[]fav)
	{
        boolean result = false;
        String sql = "select fav from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        
        if (ret != -1)
        {
            fav[0] = ret;
            result = true;
        }
        return result;
	}
	
	/**
	 * Replaces the whole fav value of row chid; callers that change one bit must read it first
	 * with getFavMask.
	 */
	public boolean setFavMask(int chid, int fav)
	{
        ContentValues cv =new ContentValues();
        cv.put("fav", fav);
        return updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
	}
	
	/**
	 * True when bit 0 of misc is set; works on an entity already loaded, with no database access.
	 * Example: misc 0x03 gives true here and in CheckSkip.
	 */
	public static boolean CheckLock(ServiceEntity entity)
	{
		return (entity.misc & CHANNEL_LOCK_MASK) == 1 ? true : false;
	}

	/**
	 * True when bit 1 of misc is set; the comparison with 2 matches the mask's own value, so only
	 * that bit matters.
	 */
	public static boolean CheckSkip(ServiceEntity entity)
	{
		return (entity.misc & CHANNEL_SKIP_MASK) == 2 ? true : false;
	}

	/**
	 * Unlike the other getters, result starts true and is cleared only when the misc read fails,
	 * in which case bLock is not written.
	 */
	public boolean getLock(int chid, boolean[] bLock)
	{
		boolean result = true;
		int misc = 0;
		String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
		
		misc = getColumnInt(ServiceEntity.skServiceURI, sql);
		
		if (misc != -1)
		{
			bLock[0] = (misc & CHANNEL_LOCK_MASK) == 1 ? true : false;
		}
		else
		{
			result = false;
		}
		return result;
	}

	/**
	 * Read-modify-write of misc: only bit 0 changes, other bits are kept. Returns false without
	 * updating when misc cannot be read.
	 */
	public boolean setLock(int chid, boolean bLock)
	{
		boolean result = false;
		int misc = 0;
		String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
		
		misc = getColumnInt(ServiceEntity.skServiceURI, sql);
		
		if (misc != -1)
		{
			// Example: misc 0x0A with bLock true becomes 0x0B; with bLock false it stays 0x0A.
			misc = (misc & (~CHANNEL_LOCK_MASK)) | (bLock ? CHANNEL_LOCK_MASK : 0);
			
			ContentValues cv = new ContentValues();
			cv.put("misc", misc);
			result = updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
		}
		return result;
	}

	/**
	 * Returns the skip flag as 0 or 1 by masking bit 1 of misc and shifting it down.
	 */
	public boolean getSkip(int chid, int[] skip)
	{
		boolean result = false;
		String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
		int ret = 0;

		ret = getColumnInt(ServiceEntity.skServiceURI, sql);
		
		if (ret != -1)
		{
			skip[0] = (ret & CHANNEL_SKIP_MASK) >> 1;
			result = true;
		}
		return result;
	}

	/**
	 * Read-modify-write of bit 1 of misc; only the lowest bit of skip is used, so 2 clears the
	 * flag just like 0.
	 */
	public boolean setSkip(int chid, int skip)
	{
		boolean result = false;
		String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
		int misc = 0;

		misc = getColumnInt(ServiceEntity.skServiceURI, sql);
		
		if (misc == -1)
		{
			result = false;
		}
		else
		{
			// Example: misc 0x05 with skip 1 gives (0x05 & ~0x02) | 0x02 = 0x07.
			misc = (misc & (~CHANNEL_SKIP_MASK)) | ((skip & 0x01) << 1);

			ContentValues cv = new ContentValues();
			cv.put("misc", misc);
			result = updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
		}
		return result;
	}

    /**
     * Returns bit 2 of misc as 0 or 1.
     */
    public boolean getEitPfFlag(int chid, int[] eitpf)
    {
        boolean result = false;
        String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            eitpf[0] = (ret & 0x04) >> 2;
            result = true;
        }
        return result;
    }
    
    /**
     * Returns bit 3 of misc as 0 or 1.
     */
    public boolean getHD(int chid, int[] hd)
    {
        boolean result = false;
        String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            hd[0] = (ret & 0x08) >> 3;
            result = true;
        }
        return result;
    }
    
    /**
     * Returns bit 4 of misc as 0 or 1.
     */
    public boolean getTimeShift(int chid, int[] tms)
    {
        boolean result = false;
        String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            tms[0] = (ret & 0x10) >> 4;
            result = true;
        }
        return result;
    }
    
    /**
     * Returns the three-bit value in bits 5 to 7 of misc, in the range 0 to 7. Example: misc 0xA4
     * gives 0xA0 >> 5 = 5.
     */
    public boolean getClass(int chid, int[] prog)
    {
        boolean result = false;
        String sql = "select misc from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            prog[0] = (ret & 0xe0) >> 5;
            result = true;
        }
        return result;
    }

    /**
     * Narrows the column value to short; false and no write when getColumnInt gives -1.
     */
    public boolean getSvType(int chid, short[] svtype)
    {
        boolean result = false;
        String sql = "select svtype from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        int ret = 0;
        
        ret = getColumnInt(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            svtype[0] = (short)ret;
            result = true;
        }
        return result;
    }
    
    //provider
	public boolean getProviderId(int chid, byte[] providerid)
	{
        // Reads the provider column with its own cursor instead of getColumnInt, converting it
        // with getBytefromShort; on success writes providerid[0] and returns true, otherwise
        // false.
        Cursor cc = null;
        boolean ret = false;
        
        try
        {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select provider from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        
            cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
            if (cc.moveToFirst())
            {
                providerid[0] = getBytefromShort(cc.getShort(0));
                ret = true;
            }
        }
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
        finally
        {
            if (cc != null)
            {
                cc.close();
            }
        }
        return ret;
	}
    
    //name
    public String getSvName(int chid)
    {
        // Decodes the name blob of row chid; returns null when the row is missing or the query
        // throws.
        Cursor cc = null;
        String str = null;
        
        try
        {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select name from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
    
            cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
            
            if (cc.getCount() > 0)
            {
                cc.moveToNext();
                str = getStringFromByte(cc.getBlob(0));
            }
        }
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
        finally
        {
        	if (cc != null)
        	{
        		cc.close();
        	}
        }
        
        return str;
    }
    /**
     * Updates only the name column; unlike Modify it does not refresh the alphabet column, which
     * keeps the first character of the previous name.
     */
    public boolean setSvName(int chid, String strName)
    {
        ContentValues cv =new ContentValues();
        cv.put("name",strName);
        return updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
    }

    /**
     * When the system config keeps volume per channel, computes row chid's volume from vol_base
     * and vol_compensate; otherwise the system-wide volume from SysconfigManager is returned.
     * False if the flag cannot be read or the row is missing.
     */
    public boolean getVol(int chid, byte[] vol)
    {
        Cursor cc = null;
        boolean ret = false;
        byte base = 0;
        byte compensate = 0;
        byte[] save = new byte[1];
        
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        // A false return from getIsSeparateVol aborts with false, and vol is not written.
        if (!mSysconfigManager.getIsSeparateVol(save))
        {
            return false;
        }
        if (save[0] == 0)
        {
            return mSysconfigManager.getVolume(vol);
        }

        try
        {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select vol_base, vol_compensate from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
    
            cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    
            if (cc.getCount() > 0)
            {
                cc.moveToNext();
                base = getBytefromShort(cc.getShort(0));
                compensate = getBytefromShort(cc.getShort(1));
                // Bit 7 of the compensation byte is its sign and bits 0 to 6 its size. Example:
                // base 20 with 0x05 gives 25, with 0x85 gives 15. The sum is cast to byte, so 120
                // plus 10 wraps to -126.
                if (((byte)((compensate >>7) & 0x01)) == 0)
                {
                    vol[0] = (byte)(base + (compensate & 0x7f));
                }
                else
                {
                    vol[0] = (byte)(base - (compensate & 0x7f));
                }
                ret = true;
            }
        }
        catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
        finally
        {
        	if (cc != null)
        	{
        		cc.close();
        	}
        }

        return ret;
    }

    /**
     * Writes vol_base for row chid when volume is kept per channel, else the system-wide volume.
     * vol_compensate is left as stored, so a later getVol returns vol shifted by that
     * compensation.
     */
    public boolean setVol(int chid, byte vol)
    {
        boolean result = false;
        byte[] save = new byte[1];
        
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        if (!mSysconfigManager.getIsSeparateVol(save))
        {
        	return false;
        }   
        
        if (save[0] != 0)
        {
        	ContentValues cv = new ContentValues();
        	cv.put("vol_base", vol);
        	result = updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
        }
        else
        {
            result = mSysconfigManager.setVolume(vol);
        }

        return result;
    }

    /**
     * Returns base volume, compensation sign (0 or 1) and size (0 to 127) as separate bytes; in
     * system-wide mode the sign and size are reported as 0.
     */
    public boolean getMultiVol(int chid, byte[] baseVol, byte[] compSign, byte[] compValue)
    {
        Cursor cc = null;
        boolean ret = false;
        byte vol_base = 0;
        byte vol_compensate = 0;
        byte[] save = new byte[1];
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        if (!mSysconfigManager.getIsSeparateVol(save))
        {
            return false;
        }
        if (save[0] == 0)
        {
            ret = mSysconfigManager.getVolume(baseVol);
            compSign[0] = 0;
            compValue[0] = 0;
            return ret;
        }
        
        try
        {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select vol_base, vol_compensate from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
    
            cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    
            if (cc.getCount() > 0)
            {
                cc.moveToNext();
                vol_base = getBytefromShort(cc.getShort(0));
                vol_compensate = getBytefromShort(cc.getShort(1));
                ret = true;
            }
        }
        catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
        finally
        {
        	if (cc != null)
        	{
        		cc.close();
        	}
        }
        // These run on every per-channel path, so when the row is missing or the query fails the
        // outputs are set to zeros and false is returned.
        baseVol[0] = vol_base;
        compSign[0] = (byte)((vol_compensate >> 7) & 0x01);
        compValue[0] = (byte)(vol_compensate & 0x7f);

        return ret;
    }
    
    /**
     * Per-channel mode writes both vol_base and the packed compensation; system-wide mode stores
     * only baseVol and ignores the compensation arguments.
     */
    public boolean setMultiVol(int chid, byte baseVol, byte compSign, byte compValue)
    {
        boolean result = false;
        byte[] save = new byte[1];
        
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        if (!mSysconfigManager.getIsSeparateVol(save))
        {
        	return false;
        }   
        
        if (save[0] != 0)
        {
        	ContentValues cv = new ContentValues();
        	cv.put("vol_base", baseVol);
        	// Packs sign into bit 7 and size into bits 0 to 6: compSign 1 with compValue 5 gives
        	// 0x85, i.e. 133.
        	cv.put("vol_compensate", (compValue & 0x7f) | ((compSign & 0x01) << 7));
        	result = updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
        }
        else
        {
            result = mSysconfigManager.setVolume(baseVol);
        }        

        return result;
    }

    //audflg
    public boolean GetAudType(int chid, byte[] audtype)
    {
        // Reads audio_flags for row chid when audio flags are kept per channel, otherwise asks
        // SysconfigManager for the audio type. False when the flag read fails, the row is missing
        // or the query throws.
        Cursor cc = null;
        boolean ret = false;
         byte[] save = new byte[1];
        
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        if (!mSysconfigManager.getIsSeparateAudFlg(save))
        {
            return false;
        }
        if (save[0] == 0)
        {
            return mSysconfigManager.getAudioType(audtype);
        }
        
        try
        {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select audio_flags from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
    
            cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    
            if (cc.moveToFirst())
            {
                // Only the low 7 bits are returned: a stored 0x85 is reported as 0x05.
                audtype[0] = (byte)(getBytefromShort(cc.getShort(0)) & 0x7f);
                ret = true;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cc != null)
            {
                cc.close();
            }
        }
        return ret;
    }
    
    /**
     * Per-channel mode stores the whole byte, bit 7 included, although GetAudType masks bit 7 off
     * when reading it back.
     */
    public boolean setAudType(int chid, byte audtype)
    {
        boolean result = false;
        byte[] save = new byte[1];
        
        SysconfigManager mSysconfigManager = new SysconfigManager(mContext);
        if (!mSysconfigManager.getIsSeparateAudFlg(save))
        {
        	return false;
        }   

        if (save[0] != 0)
        {
        	ContentValues cv = new ContentValues();
        	cv.put("audio_flags", audtype);
        	result = updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
        }
        else
        {
            result = mSysconfigManager.setAudioType(audtype);
        }

        return result;
    }

    /**
     * Uses the byte helper getColumnByte; a stored byte of -1 reads as failure, since it matches
     * the helper's failure value.
     */
    public boolean getMultiAudioIndex(int chid, byte[] audindex)
    {
        boolean result = false;
        String sql = "select audio_lang_index from " + ServiceEntity.getTableName() + " where id = " + Integer.toString(chid);
        byte ret = 0;
        
        ret = getColumnByte(ServiceEntity.skServiceURI, sql);
        if (ret != -1)
        {
            audindex[0] = ret;
            result = true;
        }
        return result;
    }
    
    /**
     * Overwrites only audio_lang_index of row chid.
     */
    public boolean setMultiAudioIndex(int chid, byte audindex)
    {
        ContentValues cv =new ContentValues();
        cv.put("audio_lang_index", audindex);
        return updateColumn(ServiceEntity.skServiceURI, cv, "id = " + Integer.toString(chid));
    }
	
	/**
	 * Maps an SK_LANG number to a three-letter code. Each number from 1 to 41 has a case, and
	 * getMacroByIso639LangCode maps that code back to the same number.
	 */
	public static String getIso639LangCodeByMacro(int lang)
	{
		String str = null;
		switch (lang)
		{
			case SK_LANG_ENG:
	            str = "eng";
				break;

			case SK_LANG_FIN:
	            str = "fin";
				break;

			case SK_LANG_FRAFRE:
	            str = "fra";
				break;

			case SK_LANG_DEUGER:
	            str = "deu";
				break;

			case SK_LANG_ELLGRE:
	            str = "ell";
				break;

			case SK_LANG_HUN:
	            str = "hun";
				break;

			case SK_LANG_ITA:
	            str = "ita";
				break;

			case SK_LANG_NOR:
	            str = "nor";
				break;

			case SK_LANG_POL:
	            str = "pol";
				break;

			case SK_LANG_POR:
	            str = "por";
				break;

			case SK_LANG_RONRUM:
	            str = "ron";
				break;

			case SK_LANG_RUS:
	            str = "rus";
				break;

			case SK_LANG_SLV:
	            str = "slv";
				break;

			case SK_LANG_ESLSPA:
	            str = "esl";
				break;

			case SK_LANG_SVESWE:
	            str = "sve";
				break;

			case SK_LANG_TUR:
	            str = "tur";
				break;

			case SK_LANG_ARA:
	            str = "ara";
				break;

			case SK_LANG_CHIZHO:
	            str = "chi";
				break;

			case SK_LANG_CESCZE:
	            str = "cze";
				break;

			case SK_LANG_DAN:
	            str = "dan";
				break;

			case SK_LANG_DUTNLA:
	            str = "dut";
				break;

			case SK_LANG_SLK:
	            str = "slk";
				break;

			case SK_LANG_EST:
	            str = "est";
				break;

			case SK_LANG_IRA:
	            str = "ira";
				break;

			case SK_LANG_WEN:
	            str = "wen";
				break;

			case SK_LANG_SCO:
	            str = "sco";
				break;

			case SK_LANG_PER:
	            str = "per";
				break;

			case SK_LANG_NNO:
	            str = "nno";
				break;

			case SK_LANG_KUR:
	            str = "kur";
				break;

			case SK_LANG_ISL:
	            str = "isl";
				break;

			case SK_LANG_IRL:
	            str = "irl";
				break;

			case SK_LANG_ICE:
	            str = "ice";
				break;

			case SK_LANG_HEB:
	            str = "heb";
				break;

			case SK_LANG_GAI:
	            str = "gai";
				break;

			case SK_LANG_FAS:
	            str = "fas";
				break;

			case SK_LANG_QAA:
	            str = "qaa";
				break;

			case SK_LANG_MUL:
	            str = "mul";
				break;

			case SK_LANG_MIS:
	            str = "mis";
				break;                
			case SK_LANG_BUL:
	            str = "bul";
				break;                
			case SK_LANG_PRIVATE:
	            str = "pri";
				break;                
			case SK_LANG_INDONESIA:
	            str = "ind";
				break;

			// Unlisted numbers, including SK_LANG_CHINA (0) and SK_LANG_VNM (42), give "non".
			default:
	            str = "non";
				break;
		}
		
		return str;
	}
	
	/**
	 * Inverse of getIso639LangCodeByMacro, using exact, case-sensitive comparisons. code must not
	 * be null, as equals is called on it.
	 */
	public static int getMacroByIso639LangCode(String code)
	{
		// Any code with no branch, such as "non" or "ENG", yields SK_LANG_CHINA (0), so
		// SK_LANG_VNM turned into "non" comes back as 0.
		int lang = SK_LANG_CHINA;

		if (code.equals("eng"))
		{
			lang = SK_LANG_ENG;
		}
		else if (code.equals("fin"))
		{
			lang = SK_LANG_FIN;
		}
		else if (code.equals("fra"))
		{
			lang = SK_LANG_FRAFRE;
		}
		else if (code.equals("deu"))
		{
			lang = SK_LANG_DEUGER;
		}
		else if (code.equals("ell"))
		{
			lang = SK_LANG_ELLGRE;
		}
		else if (code.equals("hun"))
		{
			lang = SK_LANG_HUN;
		}
		else if (code.equals("ita"))
		{
			lang = SK_LANG_ITA;
		}
		else if (code.equals("nor"))
		{
			lang = SK_LANG_NOR;
		}
		else if (code.equals("pol"))
		{
			lang = SK_LANG_POL;
		}
		else if (code.equals("por"))
		{
			lang = SK_LANG_POR;
		}
		else if (code.equals("ron"))
		{
			lang = SK_LANG_RONRUM;
		}
		else if (code.equals("rus"))
		{
			lang = SK_LANG_RUS;
		}
		else if (code.equals("slv"))
		{
			lang = SK_LANG_SLV;
		}
		else if (code.equals("esl"))
		{
			lang = SK_LANG_ESLSPA;
		}
		else if (code.equals("sve"))
		{
			lang = SK_LANG_SVESWE;
		}
		else if (code.equals("tur"))
		{
			lang = SK_LANG_TUR;
		}
		else if (code.equals("ara"))
		{
			lang = SK_LANG_ARA;
		}
		else if (code.equals("chi"))
		{
			lang = SK_LANG_CHIZHO;
		}
		else if (code.equals("cze"))
		{
			lang = SK_LANG_CESCZE;
		}
		else if (code.equals("dan"))
		{
			lang = SK_LANG_DAN;
		}
		else if (code.equals("dut"))
		{
			lang = SK_LANG_DUTNLA;
		}
		else if (code.equals("slk"))
		{
			lang = SK_LANG_SLK;
		}
		else if (code.equals("est"))
		{
			lang = SK_LANG_EST;
		}
		else if (code.equals("ira"))
		{
			lang = SK_LANG_IRA;
		}
		else if (code.equals("wen"))
		{
			lang = SK_LANG_WEN;
		}
		else if (code.equals("sco"))
		{
			lang = SK_LANG_SCO;
		}
		else if (code.equals("per"))
		{
			lang = SK_LANG_PER;
		}
		else if (code.equals("nno"))
		{
			lang = SK_LANG_NNO;
		}
		else if (code.equals("kur"))
		{
			lang = SK_LANG_KUR;
		}
		else if (code.equals("isl"))
		{
			lang = SK_LANG_ISL;
		}
		else if (code.equals("irl"))
		{
			lang = SK_LANG_IRL;
		}
		else if (code.equals("ice"))
		{
			lang = SK_LANG_ICE;
		}
		else if (code.equals("heb"))
		{
			lang = SK_LANG_HEB;
		}
		else if (code.equals("gai"))
		{
			lang = SK_LANG_GAI;
		}
		else if (code.equals("fas"))
		{
			lang = SK_LANG_FAS;
		}
		else if (code.equals("qaa"))
		{
			lang = SK_LANG_QAA;
		}
		else if (code.equals("mul"))
		{
			lang = SK_LANG_MUL;
		}
		else if (code.equals("mis"))
		{
			lang = SK_LANG_MIS;
		}        
		else if (code.equals("bul"))
		{
			lang = SK_LANG_BUL;
		}        
		else if (code.equals("pri"))
		{
			lang = SK_LANG_PRIVATE;
		}        
		else if (code.equals("ind"))
		{
			lang = SK_LANG_INDONESIA;
		}    
        
		return lang;
	}
    
	/**
	 * Reads the ATSC fields of row chid into a new AtscServiceEntity, or returns null when no row
	 * matches or the query throws. A null chid throws when unboxed while the SQL is built, before
	 * the try.
	 */
	public AtscServiceEntity getAtscServiceEntity(Integer chid)
    {
        Cursor cc = null;
        AtscServiceEntity atscEntity = null;
        
        // Columns are read by position below, so their order in this select list must match the
        // indexes 0 to 5.
        String sql = "select major_channel_number, minor_channel_number, modulation_mode, carrier_frequency, channel_TSID, source_id from service_tab where id = " + Integer.toString(chid);
        try
        {
            ContentResolver cr = mContext.getContentResolver();

            cc = cr.query(ServiceEntity.skServiceURI, null, sql.toString(), null, null);
            
            // A fresh entity is made per row, so if several rows matched, the last one would be
            // returned.
            while (cc.moveToNext())
            {
                atscEntity = new AtscServiceEntity();
                atscEntity.major_channel_number = cc.getShort(0);
                atscEntity.minor_channel_number = cc.getShort(1);
                atscEntity.modulation_mode = cc.getShort(2) & 0xff;//cc.getShort()带符号的处理,要与0xff相与
                atscEntity.carrier_frequency = cc.getInt(3);
                atscEntity.channel_TSID = cc.getShort(4);
                atscEntity.source_id = cc.getShort(5);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cc != null)
            {
                cc.close();
            }
        }
        return atscEntity;
     }
    
	/**
	 * Finds a service by its major and minor channel numbers; the result is mapped by
	 * Cursor2SkServiceEntity, so the ATSC columns themselves are not copied into the returned
	 * entity.
	 */
	public ServiceEntity getServiceEntityAtscBy2Num(Integer major_channel_number, Integer minor_channel_number)
    {
        String sql = "select * from service_tab where major_channel_number=" + Integer.toString(major_channel_number) + " and minor_channel_number=" + Integer.toString(minor_channel_number);
        return getServiceEntity(sql);
    }
    
    /**
     * Lists id and decoded name of every service with the given svtype, in query order; empty when
     * none match or the query fails.
     */
    public ArrayList<IdAndNameEntity> getIdAndNameListBySvtype(byte svtype)
    {
    	Cursor cc = null;
    	ArrayList<IdAndNameEntity> ret = new ArrayList<IdAndNameEntity>();
    	
    	try
    	{
    		ContentResolver cr = mContext.getContentResolver();
    		// svtype arrives as a signed byte, so values above 127 appear in the SQL as negative
    		// numbers, e.g. (byte)0xf0 prints as -16.
    		String sql = "select id, name from " + ServiceEntity.getTableName() + " where svtype = " + Byte.toString(svtype);
    		
    	    cc = cr.query(ServiceEntity.skServiceURI, null, sql, null, null);
    		
    	    while (cc.moveToNext())
    		{
    	    	IdAndNameEntity lnE = new IdAndNameEntity();
    	    	lnE.id = cc.getInt(0);
    	    	lnE.name = getStringFromByte(cc.getBlob(1));
    	    	ret.add(lnE);
    		}
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    	}
    	finally
    	{
    		if (cc != null)
    		{
    			cc.close();
    		}
    	}
    	return ret;
    }
}
