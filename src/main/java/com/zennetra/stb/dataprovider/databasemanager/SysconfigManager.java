/*
 * Reads and writes a single-row system configuration table for a set-top box, through an Android
 * ContentResolver at SysconfigEntity.sysconfigURI. get() loads every column into a SysconfigEntity
 * by column position, and set() replaces the stored row with one built from an entity. Most of the
 * remaining methods read or update one column each. Several columns pack more than one setting
 * into bit fields. Their public setters first read the whole column through a private getIn* style
 * helper, change only their own bits, and write the result back. Getters report success as a
 * boolean and hand the value back through element 0 of a caller-supplied array.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zennetra.stb.dataprovider.databaseprovider.SysconfigEntity;

/**
 * Gets mContext and the column helpers (getColumnInt, getColumnByte, getColumnShort, updateColumn,
 * getBytefromShort, getStringFromByte) from BaseManager. Every getter built on a getColumn* helper
 * treats a -1 result as a failed read.
 */
public class SysconfigManager extends BaseManager {
    /**
     * Values for the two-bit audio type field in bits 0-1 of audio_flags. getAudioType and
     * getAudioChannel read that field and setAudioType writes it. setAudioType masks its argument
     * with 3, so all four codes fit.
     */
    public static final byte AUDIO_TYPE_LEFT = 1;
    public static final byte AUDIO_TYPE_MIX = 0;
    public static final byte AUDIO_TYPE_RIGHT = 2;
    public static final byte AUDIO_TYPE_STEREO = 3;
    /**
     * Codes for the three-bit date field in bits 3-5 of time_mode, handled by getDateMode and
     * setDateMode. setDateMode masks its argument with 7, so these 0-2 codes pass through
     * unchanged.
     */
    public static final byte DATE_FORMAT_DD_MM_YY = 1;
    public static final byte DATE_FORMAT_MM_DD_YY = 0;
    public static final byte DATE_FORMAT_YY_MM_DD = 2;
    /**
     * Number of bytes a password takes. Each password is stored as this many single-byte columns,
     * and getPasswd and getPasswd2 size their buffers with this value.
     */
    public static final byte MAX_PASSWORD_LEN = 4;

    /**
     * The context goes to BaseManager, and the methods below reach it as mContext to get a
     * ContentResolver.
     */
    public SysconfigManager(Context context) {
        super(context);
    }

    /**
     * Builds an entity from the current cursor row by column position, not by name, so the table's
     * column order must match this sequence of 67 reads, positions 0 to 66. Each indexN holds the
     * next position while the previous one is read, so adding or removing a column shifts every
     * later read. Byte settings arrive as shorts and are narrowed by getBytefromShort; NTP
     * addresses arrive as blobs and go through getStringFromByte.
     */
    private SysconfigEntity Cursor2SkSysConfig(Cursor cursor) {
        int index = 0 + 1;
        SysconfigEntity syscfg = new SysconfigEntity();
        // Position 0 is read with a literal 0, because index already holds 1, the position of the
        // next column.
        syscfg.pppoe_auto_login = cursor.getInt(0);
        int index2 = index + 1;
        syscfg.nvod_tp = cursor.getInt(index);
        int index3 = index2 + 1;
        syscfg.stock_tp = cursor.getInt(index2);
        int index4 = index3 + 1;
        syscfg.loader_tp = cursor.getInt(index3);
        int index5 = index4 + 1;
        syscfg.databcast_tp = cursor.getInt(index4);
        int index6 = index5 + 1;
        syscfg.nit_tp = cursor.getInt(index5);
        int index7 = index6 + 1;
        syscfg.nit_tp_symbol_rate = cursor.getInt(index6);
        int index8 = index7 + 1;
        syscfg.nit_tp_qam = getBytefromShort(cursor.getShort(index7));
        int index9 = index8 + 1;
        syscfg.mail_flag = getBytefromShort(cursor.getShort(index8));
        int index10 = index9 + 1;
        syscfg.display_mode = getBytefromShort(cursor.getShort(index9));
        int index11 = index10 + 1;
        syscfg.display_format = getBytefromShort(cursor.getShort(index10));
        int index12 = index11 + 1;
        syscfg.display_output = getBytefromShort(cursor.getShort(index11));
        int index13 = index12 + 1;
        syscfg.display_asr = getBytefromShort(cursor.getShort(index12));
        int index14 = index13 + 1;
        syscfg.volume = getBytefromShort(cursor.getShort(index13));
        int index15 = index14 + 1;
        syscfg.audio_flags = getBytefromShort(cursor.getShort(index14));
        int index16 = index15 + 1;
        syscfg.svvol_uniform_flag = getBytefromShort(cursor.getShort(index15));
        int index17 = index16 + 1;
        syscfg.menu_transparent = getBytefromShort(cursor.getShort(index16));
        int index18 = index17 + 1;
        syscfg.info_display_period = getBytefromShort(cursor.getShort(index17));
        // Both passwords are four single-byte columns, at positions 18-21 and 22-25. The one
        // buffer is filled and decoded twice. This works because new String decodes the bytes into
        // a new string before the buffer is overwritten.
        byte[] tmpData = new byte[4];
        int index19 = index18 + 1;
        tmpData[0] = getBytefromShort(cursor.getShort(index18));
        int index20 = index19 + 1;
        tmpData[1] = getBytefromShort(cursor.getShort(index19));
        int index21 = index20 + 1;
        tmpData[2] = getBytefromShort(cursor.getShort(index20));
        int index22 = index21 + 1;
        tmpData[3] = getBytefromShort(cursor.getShort(index21));
        // new String(byte[]) decodes with the platform default charset. set(), setPasswd and
        // setPasswd2 encode with getBytes in that same charset, so four single-byte characters
        // survive a round trip.
        syscfg.password_primary = new String(tmpData);
        int index23 = index22 + 1;
        tmpData[0] = getBytefromShort(cursor.getShort(index22));
        int index24 = index23 + 1;
        tmpData[1] = getBytefromShort(cursor.getShort(index23));
        int index25 = index24 + 1;
        tmpData[2] = getBytefromShort(cursor.getShort(index24));
        int index26 = index25 + 1;
        tmpData[3] = getBytefromShort(cursor.getShort(index25));
        syscfg.password_unique = new String(tmpData);
        int index27 = index26 + 1;
        syscfg.lock_flag = getBytefromShort(cursor.getShort(index26));
        int index28 = index27 + 1;
        syscfg.parent_guidance = getBytefromShort(cursor.getShort(index27));
        int index29 = index28 + 1;
        syscfg.turn_off_time = cursor.getInt(index28);
        int index30 = index29 + 1;
        syscfg.turn_on_time = cursor.getInt(index29);
        int index31 = index30 + 1;
        syscfg.clock_adjust = cursor.getInt(index30);
        int index32 = index31 + 1;
        syscfg.start_on_ch = cursor.getInt(index31);
        int index33 = index32 + 1;
        // start_on_chtype here and dvb_monitor_flag at position 59 are read with getShort and
        // assigned without getBytefromShort. dvb_monitor_flag carries the four bits handled by the
        // Auto*Flag methods.
        syscfg.start_on_chtype = cursor.getShort(index32);
        int index34 = index33 + 1;
        syscfg.lang_set = getBytefromShort(cursor.getShort(index33));
        int index35 = index34 + 1;
        syscfg.audio_lang_set0 = getBytefromShort(cursor.getShort(index34));
        int index36 = index35 + 1;
        syscfg.audio_lang_set1 = getBytefromShort(cursor.getShort(index35));
        int index37 = index36 + 1;
        syscfg.audio_lang_set2 = getBytefromShort(cursor.getShort(index36));
        int index38 = index37 + 1;
        syscfg.audio_lang_set3 = getBytefromShort(cursor.getShort(index37));
        int index39 = index38 + 1;
        syscfg.audio_lang_set4 = getBytefromShort(cursor.getShort(index38));
        int index40 = index39 + 1;
        syscfg.audio_lang_set5 = getBytefromShort(cursor.getShort(index39));
        int index41 = index40 + 1;
        syscfg.audio_lang_set6 = getBytefromShort(cursor.getShort(index40));
        int index42 = index41 + 1;
        syscfg.audio_lang_set7 = getBytefromShort(cursor.getShort(index41));
        int index43 = index42 + 1;
        syscfg.txt_lang_set = getBytefromShort(cursor.getShort(index42));
        int index44 = index43 + 1;
        syscfg.subt_lang_set = getBytefromShort(cursor.getShort(index43));
        int index45 = index44 + 1;
        syscfg.system_status = getBytefromShort(cursor.getShort(index44));
        int index46 = index45 + 1;
        syscfg.rf_standard = getBytefromShort(cursor.getShort(index45));
        int index47 = index46 + 1;
        syscfg.rf_channel = getBytefromShort(cursor.getShort(index46));
        int index48 = index47 + 1;
        syscfg.country_code = cursor.getInt(index47);
        int index49 = index48 + 1;
        syscfg.channel_change_type = getBytefromShort(cursor.getShort(index48));
        int index50 = index49 + 1;
        syscfg.local_longitude = cursor.getInt(index49);
        int index51 = index50 + 1;
        syscfg.local_latitude = cursor.getInt(index50);
        int index52 = index51 + 1;
        syscfg.lnb_power = getBytefromShort(cursor.getShort(index51));
        int index53 = index52 + 1;
        syscfg.scart_mode = getBytefromShort(cursor.getShort(index52));
        int index54 = index53 + 1;
        syscfg.standby_mode = getBytefromShort(cursor.getShort(index53));
        int index55 = index54 + 1;
        syscfg.auto_standby_hour = getBytefromShort(cursor.getShort(index54));
        int index56 = index55 + 1;
        syscfg.av_sync = cursor.getInt(index55);
        int index57 = index56 + 1;
        syscfg.av_sync_type = getBytefromShort(cursor.getShort(index56));
        int index58 = index57 + 1;
        syscfg.rass_flag = getBytefromShort(cursor.getShort(index57));
        int index59 = index58 + 1;
        syscfg.rass_update_flag = getBytefromShort(cursor.getShort(index58));
        int index60 = index59 + 1;
        syscfg.dvb_monitor_flag = cursor.getShort(index59);
        int index61 = index60 + 1;
        syscfg.first_power_on_flag = getBytefromShort(cursor.getShort(index60));
        int index62 = index61 + 1;
        syscfg.time_mode = getBytefromShort(cursor.getShort(index61));
        int index63 = index62 + 1;
        syscfg.region = cursor.getInt(index62);
        int index64 = index63 + 1;
        syscfg.userid = cursor.getInt(index63);
        int index65 = index64 + 1;
        // NTPAddr0-2 at positions 64-66 are the last columns read. getNTPAddr builds these same
        // column names from its index argument.
        syscfg.NTPAddr0 = getStringFromByte(cursor.getBlob(index64));
        int index66 = index65 + 1;
        syscfg.NTPAddr1 = getStringFromByte(cursor.getBlob(index65));
        int index67 = index66 + 1;
        syscfg.NTPAddr2 = getStringFromByte(cursor.getBlob(index66));
        return syscfg;
    }

    /**
     * Loads the whole configuration row. Returns null when the query yields no row or throws, so
     * callers must check the result before using it.
     */
    public SysconfigEntity get() {
        SysconfigEntity ret = null;
        Cursor cursor = null;
        try {
            try {
                ContentResolver cr = this.mContext.getContentResolver();
                String sql = "select * from " + SysconfigEntity.getTableName();
                // The complete select statement is passed as the selection argument, with a null
                // projection. Cursor2SkSysConfig assumes the provider at sysconfigURI returns
                // every column in table order.
                cursor = cr.query(SysconfigEntity.sysconfigURI, null, sql, null, null);
                // Only the first row is converted. If query returned null, moveToFirst throws a
                // NullPointerException; the catch below absorbs it and ret stays null.
                if (cursor.moveToFirst()) {
                    ret = Cursor2SkSysConfig(cursor);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The return sits inside the outer try, so the finally closes the cursor on both the
            // normal path and the exception path.
            return ret;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Replaces the stored configuration as a whole. It deletes with no selection, then inserts one
     * row holding every field under its column name. Returns true only when insert gives back a
     * non-null Uri. Any exception is printed and yields false.
     */
    public boolean set(SysconfigEntity syscfg) {
        int RetCode = -1;
        try {
            ContentResolver cr = this.mContext.getContentResolver();
            // The delete runs before cv is built. An exception raised while building the values or
            // inserting therefore comes after the old row has been removed.
            cr.delete(SysconfigEntity.sysconfigURI, null, null);
            ContentValues cv = new ContentValues();
            cv.put("pppoe_auto_login", Integer.valueOf(syscfg.pppoe_auto_login));
            cv.put("nvod_tp", Integer.valueOf(syscfg.nvod_tp));
            cv.put("stock_tp", Integer.valueOf(syscfg.stock_tp));
            cv.put("loader_tp", Integer.valueOf(syscfg.loader_tp));
            cv.put("databcast_tp", Integer.valueOf(syscfg.databcast_tp));
            cv.put("nit_tp", Integer.valueOf(syscfg.nit_tp));
            cv.put("nit_tp_symbol_rate", Integer.valueOf(syscfg.nit_tp_symbol_rate));
            cv.put("nit_tp_qam", Byte.valueOf(syscfg.nit_tp_qam));
            cv.put("mail_flag", Byte.valueOf(syscfg.mail_flag));
            cv.put("display_mode", Byte.valueOf(syscfg.display_mode));
            cv.put("display_format", Byte.valueOf(syscfg.display_format));
            cv.put("display_output", Byte.valueOf(syscfg.display_output));
            cv.put("display_asr", Byte.valueOf(syscfg.display_asr));
            cv.put("volume", Byte.valueOf(syscfg.volume));
            cv.put("audio_flags", Byte.valueOf(syscfg.audio_flags));
            cv.put("svvol_uniform_flag", Byte.valueOf(syscfg.svvol_uniform_flag));
            cv.put("menu_transparent", Byte.valueOf(syscfg.menu_transparent));
            cv.put("info_display_period", Byte.valueOf(syscfg.info_display_period));
            // getBytes uses the default charset, and the first four bytes go to passwd_prim0-3. A
            // password that encodes to fewer than four bytes throws
            // ArrayIndexOutOfBoundsException, which the catch turns into false. Bytes past the
            // fourth are not stored.
            byte[] tmpData = syscfg.password_primary.getBytes();
            cv.put("passwd_prim0", Byte.valueOf(tmpData[0]));
            cv.put("passwd_prim1", Byte.valueOf(tmpData[1]));
            cv.put("passwd_prim2", Byte.valueOf(tmpData[2]));
            cv.put("passwd_prim3", Byte.valueOf(tmpData[3]));
            byte[] tmpData2 = syscfg.password_unique.getBytes();
            cv.put("passwd_unique0", Byte.valueOf(tmpData2[0]));
            cv.put("passwd_unique1", Byte.valueOf(tmpData2[1]));
            cv.put("passwd_unique2", Byte.valueOf(tmpData2[2]));
            cv.put("passwd_unique3", Byte.valueOf(tmpData2[3]));
            cv.put("lock_flag", Byte.valueOf(syscfg.lock_flag));
            cv.put("parent_guidance", Byte.valueOf(syscfg.parent_guidance));
            cv.put("turn_off_time", Integer.valueOf(syscfg.turn_off_time));
            cv.put("turn_on_time", Integer.valueOf(syscfg.turn_on_time));
            cv.put("clock_adjust", Integer.valueOf(syscfg.clock_adjust));
            cv.put("start_on_ch", Integer.valueOf(syscfg.start_on_ch));
            cv.put("start_on_chtype", Short.valueOf(syscfg.start_on_chtype));
            cv.put("lang_set", Byte.valueOf(syscfg.lang_set));
            cv.put("audio_lang_set0", Byte.valueOf(syscfg.audio_lang_set0));
            cv.put("audio_lang_set1", Byte.valueOf(syscfg.audio_lang_set1));
            cv.put("audio_lang_set2", Byte.valueOf(syscfg.audio_lang_set2));
            cv.put("audio_lang_set3", Byte.valueOf(syscfg.audio_lang_set3));
            cv.put("audio_lang_set4", Byte.valueOf(syscfg.audio_lang_set4));
            cv.put("audio_lang_set5", Byte.valueOf(syscfg.audio_lang_set5));
            cv.put("audio_lang_set6", Byte.valueOf(syscfg.audio_lang_set6));
            cv.put("audio_lang_set7", Byte.valueOf(syscfg.audio_lang_set7));
            cv.put("txt_lang_set", Byte.valueOf(syscfg.txt_lang_set));
            cv.put("subt_lang_set", Byte.valueOf(syscfg.subt_lang_set));
            cv.put("system_status", Byte.valueOf(syscfg.system_status));
            cv.put("rf_standard", Byte.valueOf(syscfg.rf_standard));
            cv.put("rf_channel", Byte.valueOf(syscfg.rf_channel));
            cv.put("country_code", Integer.valueOf(syscfg.country_code));
            cv.put("channel_change_type", Byte.valueOf(syscfg.channel_change_type));
            cv.put("local_longitude", Integer.valueOf(syscfg.local_longitude));
            cv.put("local_latitude", Integer.valueOf(syscfg.local_latitude));
            cv.put("lnb_power", Byte.valueOf(syscfg.lnb_power));
            cv.put("scart_mode", Byte.valueOf(syscfg.scart_mode));
            cv.put("standby_mode", Byte.valueOf(syscfg.standby_mode));
            cv.put("auto_standby_hour", Byte.valueOf(syscfg.auto_standby_hour));
            cv.put("av_sync", Integer.valueOf(syscfg.av_sync));
            cv.put("av_sync_type", Byte.valueOf(syscfg.av_sync_type));
            cv.put("rass_flag", Byte.valueOf(syscfg.rass_flag));
            cv.put("rass_update_flag", Byte.valueOf(syscfg.rass_update_flag));
            cv.put("dvb_monitor_flag", Short.valueOf(syscfg.dvb_monitor_flag));
            cv.put("first_power_on_flag", Byte.valueOf(syscfg.first_power_on_flag));
            cv.put("time_mode", Byte.valueOf(syscfg.time_mode));
            cv.put("region", Integer.valueOf(syscfg.region));
            cv.put("userid", Integer.valueOf(syscfg.userid));
            // NTP addresses are put as Strings here. Cursor2SkSysConfig and getNTPAddr read these
            // columns back as blobs through getStringFromByte.
            cv.put("NTPAddr0", syscfg.NTPAddr0);
            cv.put("NTPAddr1", syscfg.NTPAddr1);
            cv.put("NTPAddr2", syscfg.NTPAddr2);
            // cr.insert returns the new row's Uri, or null when the provider inserted nothing, and
            // this null check is the only success test.
            if (cr.insert(SysconfigEntity.sysconfigURI, cv) != null) {
                RetCode = 0;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * pppoe_auto_login is position 0 of the get() row. A -1 from getColumnInt counts as failure
     * and leaves pppoe[0] unchanged, so a stored -1 also reads as failure. The plain int getters
     * below follow the same rule.
     */
    public boolean getPPPOEAutoLogin(int[] pppoe) {
        int ret = -1;
        String sql = "select pppoe_auto_login from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            pppoe[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes a single column through updateColumn with a null selection and passes back its
     * boolean. RetCode only mirrors that result. The plain setters below work the same way.
     */
    public boolean setPPPOEAutoLogin(int pppoe) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("pppoe_auto_login", Integer.valueOf(pppoe));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * nvod_tp is position 1 of the get() row. The caller's array needs at least one element, and
     * it keeps its old contents when the read fails.
     */
    public boolean getNvodTp(int[] novdtp) {
        int ret = -1;
        String sql = "select nvod_tp from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            novdtp[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Stores the value as an Integer without range checks, so any int, including -1, is written.
     * The getter would then report a stored -1 as failure.
     */
    public boolean setNvodTp(int novdtp) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("nvod_tp", Integer.valueOf(novdtp));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * stock_tp is position 2 of the get() row and is read as an int.
     */
    public boolean getStockTp(int[] stocktp) {
        int ret = -1;
        String sql = "select stock_tp from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            stocktp[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The int argument is written unchanged to stock_tp.
     */
    public boolean setStockTp(int stocktp) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("stock_tp", Integer.valueOf(stocktp));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * loader_tp is position 3 of the get() row. Element 0 is set only when getColumnInt returns
     * something other than -1.
     */
    public boolean getLoaderTp(int[] loadertp) {
        int ret = -1;
        String sql = "select loader_tp from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            loadertp[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The value is written to loader_tp with no validation.
     */
    public boolean setLoaderTp(int loadertp) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("loader_tp", Integer.valueOf(loadertp));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * databcast_tp is position 4 of the get() row and is read as an int.
     */
    public boolean getDatabcastTp(int[] bcast) {
        int ret = -1;
        String sql = "select databcast_tp from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            bcast[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes databcast_tp from the int argument.
     */
    public boolean setDatabcastTp(int bcast) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("databcast_tp", Integer.valueOf(bcast));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * nit_tp is position 5 of the get() row. Its symbol rate and QAM follow at positions 6 and 7.
     */
    public boolean getNitTp(int[] nittp) {
        int ret = -1;
        String sql = "select nit_tp from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            nittp[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes nit_tp. The matching symbol rate and QAM are separate columns with their own setters,
     * so changing all three takes three updates.
     */
    public boolean setNitTp(int nittp) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("nit_tp", Integer.valueOf(nittp));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * nit_tp_symbol_rate is position 6 of the get() row and is read as an int.
     */
    public boolean getNitSymbolRate(int[] symlrate) {
        int ret = -1;
        String sql = "select nit_tp_symbol_rate from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            symlrate[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The symbol rate is stored as a full int, so it is not narrowed.
     */
    public boolean setNitSymbolRate(int symlrate) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("nit_tp_symbol_rate", Integer.valueOf(symlrate));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * nit_tp_qam is read through getColumnByte. A stored 0xFF is the byte -1, so it is reported as
     * a failed read.
     */
    public boolean getNitQam(byte[] qam) {
        int ret = -1;
        String sql = "select nit_tp_qam from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            qam[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The QAM is stored as a Byte.
     */
    public boolean setNitQam(byte qam) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("nit_tp_qam", Byte.valueOf(qam));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Raw access to mail_flag, which packs two four-bit fields. getMailFlag reads bits 0-3 and
     * getForceTextFlag reads bits 4-7.
     */
    private boolean getInMailFlag(byte[] mailflag) {
        int ret = -1;
        String sql = "select mail_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            mailflag[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInMailFlag(byte mailflag) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("mail_flag", Byte.valueOf(mailflag));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Sets mailflag[0] to 0 first, so a failed read leaves 0 rather than stale data. On success it
     * keeps bits 0-3; for example, a stored 0x53 gives 3.
     */
    public boolean getMailFlag(byte[] mailflag) {
        boolean ret = false;
        mailflag[0] = 0;
        if (getInMailFlag(mailflag)) {
            mailflag[0] = (byte) (mailflag[0] & 15);
            ret = true;
        }
        return ret;
    }

    /**
     * Keeps the high nibble of the stored byte and replaces the low nibble with the argument's low
     * four bits. For example, a stored 0x50 with mailflag 9 writes 0x59. If the read fails,
     * nothing is written and the result is false.
     */
    public boolean setMailFlag(byte mailflag) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInMailFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 240) | (mailflag & 15));
            if (setInMailFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Extracts bits 4-7. The & 240 is applied after int promotion, so a sign-extended byte still
     * yields 0-15. For example, a stored 0xA3 is read as -93 and gives 10.
     */
    public boolean getForceTextFlag(byte[] forcetext) {
        boolean ret = false;
        forcetext[0] = 0;
        if (getInMailFlag(forcetext)) {
            forcetext[0] = (byte) ((forcetext[0] & 240) >> 4);
            ret = true;
        }
        return ret;
    }

    /**
     * Moves the argument's low four bits into bits 4-7 and keeps bits 0-3. For example, a stored
     * 0x03 with forcetext 2 writes 0x23.
     */
    public boolean setForceTextFlag(byte forcetext) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInMailFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 15) | ((forcetext & 15) << 4));
            if (setInMailFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The methods below use display_mode as follows: bits 0-2 SD display mode, bit 3 EDID support,
     * bits 4-6 HD display mode, bit 7 SD frame rate by HD.
     */
    private boolean getInDisplayMode(byte[] displaymode) {
        int ret = -1;
        String sql = "select display_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            displaymode[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInDisplayMode(byte displaymode) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("display_mode", Byte.valueOf(displaymode));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps bits 0-2, so the result is between 0 and 7.
     */
    public boolean getDisplayMode(byte[] displaymode) {
        boolean ret = false;
        displaymode[0] = 0;
        if (getInDisplayMode(displaymode)) {
            displaymode[0] = (byte) (displaymode[0] & 7);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 248 (0xF8) leaves bits 3-7 as stored. The argument is cut to three bits, so a value of
     * 9 is stored as 1.
     */
    public boolean setDisplayMode(byte displaymode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 248) | (displaymode & 7));
            if (setInDisplayMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Takes bits 4-6 with mask 112 (0x70); for example, a stored 0x25 gives 2. The mask excludes
     * bit 7, so the frame-rate flag does not leak into the result.
     */
    public boolean getHDDisplayMode(byte[] displaymode) {
        boolean ret = false;
        displaymode[0] = 0;
        if (getInDisplayMode(displaymode)) {
            displaymode[0] = (byte) ((displaymode[0] & 112) >> 4);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 143 (0x8F) keeps bits 0-3 and bit 7, while the three-bit argument goes into bits 4-6.
     */
    public boolean setHDDisplayMode(byte displaymode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 143) | ((displaymode & 7) << 4));
            if (setInDisplayMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Unlike the other getters, this returns the value itself: -1 when the read fails, otherwise
     * bit 3 as 0 or 1.
     */
    public int getEDIDSupport() {
        byte[] edidSupport = {0};
        if (!getInDisplayMode(edidSupport)) {
            return -1;
        }
        edidSupport[0] = (byte) ((edidSupport[0] & 8) >> 3);
        return edidSupport[0];
    }

    /**
     * Clears bit 3 with mask 247 (0xF7) and refills it from the argument's lowest bit, so any odd
     * argument enables the flag and any even one disables it.
     */
    public boolean setEDIDSupport(byte edidSupport) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 247) | ((edidSupport & 1) << 3));
            if (setInDisplayMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Masking with 128 before shifting removes the sign extension. A stored 0x80 is read as -128
     * and gives 1.
     */
    public boolean getSDFrameRateByHD(byte[] sdByHd) {
        boolean ret = false;
        sdByHd[0] = 0;
        if (getInDisplayMode(sdByHd)) {
            sdByHd[0] = (byte) ((sdByHd[0] & 128) >> 7);
            ret = true;
        }
        return ret;
    }

    /**
     * Byte.MAX_VALUE is 127 (0x7F), used here as the mask that keeps bits 0-6 while bit 7 is
     * replaced.
     */
    public boolean setSDFrameRateByHD(byte sdByHd) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & Byte.MAX_VALUE) | ((sdByHd & 1) << 7));
            if (setInDisplayMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * display_format holds the SD format in bits 0-2 and the HD format in bits 3-7.
     */
    private boolean getInDisplayFormat(byte[] displayformat) {
        int ret = -1;
        String sql = "select display_format from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            displayformat[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInDisplayFormat(byte displayformat) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("display_format", Byte.valueOf(displayformat));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the low three bits, 0-7, and drops the HD part.
     */
    public boolean getDisplayFormat(byte[] displayformat) {
        boolean ret = false;
        displayformat[0] = 0;
        if (getInDisplayFormat(displayformat)) {
            displayformat[0] = (byte) (displayformat[0] & 7);
            ret = true;
        }
        return ret;
    }

    /**
     * Replaces bits 0-2 and keeps bits 3-7, the same way setDisplayMode treats display_mode.
     */
    public boolean setDisplayFormat(byte displayformat) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayFormat(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 248) | (displayformat & 7));
            if (setInDisplayFormat(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Bits 3-7 form a five-bit HD format. For example, a stored 0xA2 is read as -94, masks to 160
     * and shifts to 20.
     */
    public boolean getHDDisplayFormat(byte[] displayformat) {
        boolean ret = false;
        displayformat[0] = 0;
        if (getInDisplayFormat(displayformat)) {
            displayformat[0] = (byte) ((displayformat[0] & 248) >> 3);
            ret = true;
        }
        return ret;
    }

    /**
     * The argument is masked to five bits before the shift, so values up to 31 fit. For example,
     * 20 with a stored 0x02 writes 0xA2, which is -94 as a Java byte.
     */
    public boolean setHDDisplayFormat(byte displayformat) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayFormat(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 7) | ((displayformat & 31) << 3));
            if (setInDisplayFormat(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * The S/PDIF type is the top two bits of display_output. The shift runs on the sign-extended
     * value and the & 3 removes the extension. For example, a stored 0xC5 is read as -59, shifts
     * to -1 and masks to 3.
     */
    public boolean getSpdifType(byte[] spdiftype) {
        int ret = -1;
        String sql = "select display_output from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            spdiftype[0] = (byte) ((ret2 >> 6) & 3);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads and rewrites display_output inline, without a private helper. Mask 63 (0x3F) keeps
     * bits 0-5 while bits 6-7 take the argument's two low bits. If the read fails, nothing is
     * written.
     */
    public boolean setSpdifType(byte spdiftype) {
        int ret = -1;
        String sql = "select display_output from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            ret2 = (byte) ((ret2 & 63) | ((spdiftype & 3) << 6));
            ContentValues cv = new ContentValues();
            cv.put("display_output", Byte.valueOf(ret2));
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                ret = 0;
            }
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * display_asr packs the SD aspect ratio in the low nibble and the HD aspect ratio in the high
     * nibble.
     */
    private boolean getInDisplayAsr(byte[] displayasr) {
        int ret = -1;
        String sql = "select display_asr from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            displayasr[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInDisplayAsr(byte displayasr) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("display_asr", Byte.valueOf(displayasr));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the SD aspect ratio from bits 0-3, or 0 in element 0 when the read fails.
     */
    public boolean getDisplayAsr(byte[] displayasr) {
        boolean ret = false;
        displayasr[0] = 0;
        if (getInDisplayAsr(displayasr)) {
            displayasr[0] = (byte) (displayasr[0] & 15);
            ret = true;
        }
        return ret;
    }

    /**
     * Keeps the HD nibble with mask 240 and stores the argument's low four bits as the SD value.
     */
    public boolean setDisplayAsr(byte displayasr) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayAsr(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 240) | (displayasr & 15));
            if (setInDisplayAsr(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Masking with 240 after promotion keeps the result non-negative. A stored 0xF0 is read as -16
     * and gives 15.
     */
    public boolean getHDDisplayAsr(byte[] displayasr) {
        boolean ret = false;
        displayasr[0] = 0;
        if (getInDisplayAsr(displayasr)) {
            displayasr[0] = (byte) ((displayasr[0] & 240) >> 4);
            ret = true;
        }
        return ret;
    }

    /**
     * Keeps the SD nibble with mask 15 and shifts the argument's low four bits into bits 4-7.
     */
    public boolean setHDDisplayAsr(byte displayasr) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInDisplayAsr(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 15) | ((displayasr & 15) << 4));
            if (setInDisplayAsr(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * volume is stored as a whole byte at position 13. A byte of 0xFF reads as -1 and is reported
     * as failure.
     */
    public boolean getVolume(byte[] volume) {
        int ret = -1;
        String sql = "select volume from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            volume[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the volume byte as given, with no bit packing.
     */
    public boolean setVolume(byte volume) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("volume", Byte.valueOf(volume));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * audio_flags holds the audio type (the AUDIO_TYPE_* codes) in bits 0-1 and mute in bit 7. The
     * extra spaces in the statement do not change it.
     */
    private boolean getInAudioFlags(byte[] audioflags) {
        int ret = -1;
        String sql = " select  audio_flags from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            audioflags[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInAudioFlags(byte audioflags) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("audio_flags", Byte.valueOf(audioflags));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the two-bit audio type, 0-3.
     */
    public boolean getAudioType(byte[] audiotype) {
        boolean ret = false;
        audiotype[0] = 0;
        if (getInAudioFlags(audiotype)) {
            audiotype[0] = (byte) (audiotype[0] & 3);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 252 keeps bits 2-7. For example, AUDIO_TYPE_STEREO (3) with a stored 0x80 writes 0x83,
     * so mute stays on.
     */
    public boolean setAudioType(byte audiotype) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInAudioFlags(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 252) | (audiotype & 3));
            if (setInAudioFlags(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Works on an entity already loaded by get(), without querying the provider. A null entity
     * gives 0, the value of AUDIO_TYPE_MIX.
     */
    public int getAudioChannel(SysconfigEntity sysconfig) {
        if (sysconfig == null) {
            return 0;
        }
        return sysconfig.audio_flags & 3;
    }

    /**
     * Reads the same bit 7 as getAudioMute(byte[]), but from a loaded entity. A null entity yields
     * false. Masking before the shift makes the sign of the field irrelevant.
     */
    public boolean getAudioMute(SysconfigEntity sysconfig) {
        return sysconfig != null && ((sysconfig.audio_flags & 128) >> 7) == 1;
    }

    /**
     * Here the shift comes first and & 1 strips the sign extension. A stored 0x80 is read as -128,
     * shifts to -1 and masks to 1.
     */
    public boolean getAudioMute(byte[] audiomute) {
        boolean ret = false;
        audiomute[0] = 0;
        if (getInAudioFlags(audiomute)) {
            audiomute[0] = (byte) ((audiomute[0] >> 7) & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Sets bit 7 from the argument's low bit, while Byte.MAX_VALUE keeps bits 0-6.
     */
    public boolean setAudioMute(byte audiomute) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInAudioFlags(tmp)) {
            tmp[0] = (byte) ((tmp[0] & Byte.MAX_VALUE) | ((audiomute & 1) << 7));
            if (setInAudioFlags(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Reports bit 0 of svvol_uniform_flag as 0 or 1.
     */
    public boolean getIsSeparateVol(byte[] isSeparateVol) {
        int ret = -1;
        String sql = "select svvol_uniform_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            isSeparateVol[0] = (byte) (ret2 & 1);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The update is built from the sign-extended byte and stored as an Integer. Any argument above
     * 0 sets bit 0; zero or a negative argument clears it with -2 (binary ...11110). For example,
     * a stored 3 with argument 0 writes 2.
     */
    public boolean setIsSeparateVol(byte isSeparateVol) {
        int RetCode = -1;
        String sql = "select svvol_uniform_flag from " + SysconfigEntity.getTableName();
        byte ret = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret != -1) {
            ContentValues cv = new ContentValues();
            if (isSeparateVol > 0) {
                cv.put("svvol_uniform_flag", Integer.valueOf(ret | 1));
            } else {
                cv.put("svvol_uniform_flag", Integer.valueOf(ret & (-2)));
            }
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                RetCode = 0;
            }
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reports bit 1 of svvol_uniform_flag, shifted down to 0 or 1.
     */
    public boolean getIsSeparateAudFlg(byte[] isSeparateAud) {
        int ret = -1;
        String sql = "select svvol_uniform_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            isSeparateAud[0] = (byte) ((ret2 & 2) >> 1);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * -3 is binary ...11101, so it clears bit 1 only. For example, a stored 3 with argument 0
     * writes 1, and a stored 0 with argument 1 writes 2.
     */
    public boolean setIsSeparateAudFlg(byte isSeparateAud) {
        int RetCode = -1;
        String sql = "select svvol_uniform_flag from " + SysconfigEntity.getTableName();
        byte ret = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret != -1) {
            ContentValues cv = new ContentValues();
            if (isSeparateAud > 0) {
                cv.put("svvol_uniform_flag", Integer.valueOf(ret | 2));
            } else {
                cv.put("svvol_uniform_flag", Integer.valueOf(ret & (-3)));
            }
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                RetCode = 0;
            }
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * menu_transparent is position 16 and is stored as a whole byte, without packed fields.
     */
    public boolean getMenuTransparent(byte[] transparent) {
        int ret = -1;
        String sql = "select menu_transparent from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            transparent[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes menu_transparent as a Byte, unchanged.
     */
    public boolean setMenuTransparent(byte transparent) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("menu_transparent", Byte.valueOf(transparent));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * info_display_period is position 17. A stored 0xFF reads as -1 and is reported as failure.
     */
    public boolean getInfoDisplayPeriod(byte[] infodisplay) {
        int ret = -1;
        String sql = "select info_display_period from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            infodisplay[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes info_display_period as a Byte, unchanged.
     */
    public boolean setInfoDisplayPeriod(byte infodisplay) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("info_display_period", Byte.valueOf(infodisplay));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads passwd_prim0-3 from the first row and decodes the four bytes with the default charset.
     * When there is no row or the query throws, tmpData keeps its zero fill and is still decoded,
     * so the result is never null.
     */
    public String getPasswd() {
        String passwd;
        Cursor cursor = null;
        byte[] tmpData = new byte[MAX_PASSWORD_LEN];
        try {
            try {
                ContentResolver cr = this.mContext.getContentResolver();
                String sql = "select passwd_prim0, passwd_prim1, passwd_prim2, passwd_prim3 from " + SysconfigEntity.getTableName();
                cursor = cr.query(SysconfigEntity.sysconfigURI, null, sql, null, null);
                // getCount is checked before moveToNext, so an empty result leaves the buffer
                // untouched instead of reading from an invalid cursor position.
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    tmpData[0] = getBytefromShort(cursor.getShort(0));
                    tmpData[1] = getBytefromShort(cursor.getShort(1));
                    tmpData[2] = getBytefromShort(cursor.getShort(2));
                    tmpData[3] = getBytefromShort(cursor.getShort(3));
                }
                // This method has no finally, so the cursor is closed here on the normal path and
                // again in the catch after an exception.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            }
            passwd = new String(tmpData);
            return passwd;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Stores the first four bytes of the default-charset encoding. The string must encode to at
     * least four bytes, or tmpData[3] throws ArrayIndexOutOfBoundsException, which is not caught
     * here. Bytes past the fourth are ignored.
     */
    public boolean setPasswd(String passwd) {
        int RetCode = -1;
        byte[] tmpData = passwd.getBytes();
        ContentValues cv = new ContentValues();
        cv.put("passwd_prim0", Byte.valueOf(tmpData[0]));
        cv.put("passwd_prim1", Byte.valueOf(tmpData[1]));
        cv.put("passwd_prim2", Byte.valueOf(tmpData[2]));
        cv.put("passwd_prim3", Byte.valueOf(tmpData[3]));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Counterpart of getPasswd for passwd_unique0-3, positions 22-25, which get() exposes as
     * password_unique. An empty result also decodes the zero-filled buffer.
     */
    public String getPasswd2() {
        String passwd;
        Cursor cursor = null;
        byte[] tmpData = new byte[MAX_PASSWORD_LEN];
        try {
            try {
                ContentResolver cr = this.mContext.getContentResolver();
                String sql = "select passwd_unique0, passwd_unique1, passwd_unique2, passwd_unique3 from " + SysconfigEntity.getTableName();
                cursor = cr.query(SysconfigEntity.sysconfigURI, null, sql, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    tmpData[0] = getBytefromShort(cursor.getShort(0));
                    tmpData[1] = getBytefromShort(cursor.getShort(1));
                    tmpData[2] = getBytefromShort(cursor.getShort(2));
                    tmpData[3] = getBytefromShort(cursor.getShort(3));
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
            }
            passwd = new String(tmpData);
            return passwd;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Has the same precondition as setPasswd: the string must encode to at least four bytes, and
     * bytes past the fourth are dropped.
     */
    public boolean setPasswd2(String passwd2) {
        int RetCode = -1;
        byte[] tmpData = passwd2.getBytes();
        ContentValues cv = new ContentValues();
        cv.put("passwd_unique0", Byte.valueOf(tmpData[0]));
        cv.put("passwd_unique1", Byte.valueOf(tmpData[1]));
        cv.put("passwd_unique2", Byte.valueOf(tmpData[2]));
        cv.put("passwd_unique3", Byte.valueOf(tmpData[3]));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Tests bit 0 of a loaded entity's lock_flag without a provider query. The entity must not be
     * null, or the field access throws NullPointerException.
     */
    public boolean CheckProgramLockFlag(SysconfigEntity sysconfig) {
        if ((sysconfig.lock_flag & 1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * Tests bit 1 of the loaded entity's lock_flag. The same non-null requirement applies.
     */
    public boolean CheckStbLockFlag(SysconfigEntity sysconfig) {
        if ((sysconfig.lock_flag & 2) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Works on the entity's snapshot, so a setMenuLockFlag call made after get() is not seen until
     * the entity is reloaded.
     */
    public boolean CheckMenuLockFlag(SysconfigEntity sysconfig) {
        // menu lock lives in bit 2, as written by setMenuLockFlag
        if ((sysconfig.lock_flag & 4) != 0) {
            return true;
        }
        return false;
    }

    /**
     * lock_flag holds three flags: bit 0 program lock, bit 1 STB lock, bit 2 menu lock. Each
     * setter below keeps the other two bits.
     */
    private boolean getInLockFlag(byte[] lockflag) {
        int ret = -1;
        String sql = "select lock_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            lockflag[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInLockFlag(byte lockflag) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("lock_flag", Byte.valueOf(lockflag));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns bit 0 as 0 or 1, or 0 when the read fails.
     */
    public boolean getProgramLockFlag(byte[] programlock) {
        boolean ret = false;
        programlock[0] = 0;
        if (getInLockFlag(programlock)) {
            programlock[0] = (byte) (programlock[0] & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 254 clears bit 0 before the argument's low bit is ORed in. For example, a stored 0x06
     * with 1 writes 0x07.
     */
    public boolean setProgramLockFlag(byte programlock) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInLockFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 254) | (programlock & 1));
            if (setInLockFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Shifts bit 1 down so the caller gets 0 or 1.
     */
    public boolean getStbLockFlag(byte[] stblock) {
        boolean ret = false;
        stblock[0] = 0;
        if (getInLockFlag(stblock)) {
            stblock[0] = (byte) ((stblock[0] & 2) >> 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 253 (0xFD) clears bit 1, and the argument's low bit is shifted into it.
     */
    public boolean setStbLockFlag(byte stblock) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInLockFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 253) | ((stblock & 1) << 1));
            if (setInLockFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Shifts bit 2 down so the caller gets 0 or 1.
     */
    public boolean getMenuLockFlag(byte[] menulock) {
        boolean ret = false;
        menulock[0] = 0;
        if (getInLockFlag(menulock)) {
            menulock[0] = (byte) ((menulock[0] & 4) >> 2);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 251 (0xFB) clears bit 2. For example, a stored 0x01 with 1 writes 0x05.
     */
    public boolean setMenuLockFlag(byte menulock) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getInLockFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 251) | ((menulock & 1) << 2));
            if (setInLockFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * parent_guidance is position 27 and is stored as a whole byte.
     */
    public boolean getParentGuidance(byte[] parent) {
        int ret = -1;
        String sql = "select parent_guidance from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            parent[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes parent_guidance as a Byte, unchanged.
     */
    public boolean setParentGuidance(byte parent) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("parent_guidance", Byte.valueOf(parent));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * turn_off_time is position 28 and is read as an int. A stored -1 is reported as failure.
     */
    public boolean getTurnOffTime(int[] turnofftime) {
        int ret = -1;
        String sql = "select turn_off_time from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            turnofftime[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to turn_off_time.
     */
    public boolean setTurnOffTime(int turnofftime) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("turn_off_time", Integer.valueOf(turnofftime));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * turn_on_time is position 29 and is read as an int.
     */
    public boolean getTurnOnTime(int[] turnontime) {
        int ret = -1;
        String sql = "select turn_on_time from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            turnontime[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to turn_on_time.
     */
    public boolean setTurnOnTime(int turnontime) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("turn_on_time", Integer.valueOf(turnontime));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * clock_adjust packs four settings: bits 0-11 time zone, bit 12 DVB time flag, bit 13 NTP time
     * flag, bit 15 summer flag.
     */
    private boolean getInClockAdjust(int[] clockadjust) {
        int ret = -1;
        String sql = "select clock_adjust from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            clockadjust[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setInClockAdjust(int clockadjust) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("clock_adjust", Integer.valueOf(clockadjust));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the time zone as an unsigned 12-bit field. For example, a stored 37344 (bits 12 and
     * 15 plus 480) yields 480.
     */
    public boolean getTimeZone(short[] timezone) {
        boolean ret = false;
        timezone[0] = 0;
        int[] tmp = new int[1];
        if (getInClockAdjust(tmp)) {
            timezone[0] = (short) (tmp[0] & 4095);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 61440 (0xF000) keeps bits 12-15 and drops any bits above 15. The zone is cut to 12
     * bits, so a short of -60 is stored as 4036 and read back as 4036.
     */
    public boolean setTimeZone(short timezone) {
        boolean ret = false;
        int[] tmp = new int[1];
        if (getInClockAdjust(tmp)) {
            tmp[0] = (tmp[0] & 61440) | (timezone & 4095);
            if (setInClockAdjust(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 12 as 0 or 1.
     */
    public boolean getDVBTimeFlag(byte[] DVBTime) {
        boolean ret = false;
        int[] tmp = new int[1];
        DVBTime[0] = 0;
        if (getInClockAdjust(tmp)) {
            DVBTime[0] = (byte) ((tmp[0] >> 12) & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 61439 (0xEFFF) clears bit 12 and everything above bit 15 of the int. For example, a
     * stored 4096 + 480 with 0 writes 480.
     */
    public boolean setDVBTimeFlag(byte DVBTime) {
        boolean ret = false;
        int[] tmp = new int[1];
        if (getInClockAdjust(tmp)) {
            tmp[0] = (tmp[0] & 61439) | ((DVBTime & 1) << 12);
            if (setInClockAdjust(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 13 as 0 or 1.
     */
    public boolean getNTPTimeFlag(byte[] NTPTime) {
        boolean ret = false;
        int[] tmp = new int[1];
        NTPTime[0] = 0;
        if (getInClockAdjust(tmp)) {
            NTPTime[0] = (byte) ((tmp[0] >> 13) & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 57343 (0xDFFF) clears bit 13 before the argument's low bit is shifted in.
     */
    public boolean setNTPTimeFlag(byte NTPTime) {
        boolean ret = false;
        int[] tmp = new int[1];
        if (getInClockAdjust(tmp)) {
            tmp[0] = (tmp[0] & 57343) | ((NTPTime & 1) << 13);
            if (setInClockAdjust(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 15 as 0 or 1.
     */
    public boolean getSummerFlag(byte[] summerflag) {
        boolean ret = false;
        int[] tmp = new int[1];
        summerflag[0] = 0;
        if (getInClockAdjust(tmp)) {
            summerflag[0] = (byte) ((tmp[0] >> 15) & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 32767 (0x7FFF) clears bit 15 and anything above it. For example, a stored 480 with 1
     * writes 33248.
     */
    public boolean setSummerFlag(byte summerflag) {
        boolean ret = false;
        int[] tmp = new int[1];
        if (getInClockAdjust(tmp)) {
            tmp[0] = (tmp[0] & 32767) | ((summerflag & 1) << 15);
            if (setInClockAdjust(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * start_on_ch is position 31 and is read as an int.
     */
    public boolean getStartOnCh(int[] starton) {
        int ret = -1;
        String sql = "select start_on_ch from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            starton[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * This int overload writes start_on_ch.
     */
    public boolean setStartOnCh(int starton) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("start_on_ch", Integer.valueOf(starton));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * start_on_chtype is position 32. It goes through getColumnShort, which also uses -1 as the
     * failure value.
     */
    public boolean getStartOnChType(short[] chtype) {
        int ret = -1;
        String sql = "select start_on_chtype from " + SysconfigEntity.getTableName();
        short ret2 = getColumnShort(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            chtype[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * This short overload of setStartOnCh writes start_on_chtype, not start_on_ch. The argument
     * type alone picks the column, so setStartOnCh((short) 2) updates the channel type.
     */
    public boolean setStartOnCh(short chtype) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("start_on_chtype", Short.valueOf(chtype));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * lang_set is position 33 and is stored as a whole byte.
     */
    public boolean getLangSet(byte[] langset) {
        int ret = -1;
        String sql = "select lang_set from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            langset[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes lang_set as a Byte, unchanged.
     */
    public boolean setLangSet(byte langset) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("lang_set", Byte.valueOf(langset));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Fills at most eight entries. For num 3 it copies audio_lang_set0-2 into indexes 0-2 and
     * leaves the rest of the array alone; a num above 8 still reads eight. A num below 1 returns
     * false before any query. The array must hold at least min(num, 8) elements.
     */
    public boolean getAudioLangSet(byte[] audiolangset, int num) {
        int ret = -1;
        Cursor cursor = null;
        if (num < 1) {
            return false;
        }
        try {
            try {
                ContentResolver cr = this.mContext.getContentResolver();
                String sql = "select audio_lang_set0, audio_lang_set1, audio_lang_set2, audio_lang_set3, audio_lang_set4, audio_lang_set5, audio_lang_set6, audio_lang_set7 from " + SysconfigEntity.getTableName();
                cursor = cr.query(SysconfigEntity.sysconfigURI, null, sql, null, null);
                // ret becomes 0 only after a row has been read, so an empty result and an
                // exception both return false.
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    if (num > 0) {
                        audiolangset[0] = getBytefromShort(cursor.getShort(0));
                    }
                    if (num > 1) {
                        audiolangset[1] = getBytefromShort(cursor.getShort(1));
                    }
                    if (num > 2) {
                        audiolangset[2] = getBytefromShort(cursor.getShort(2));
                    }
                    if (num > 3) {
                        audiolangset[3] = getBytefromShort(cursor.getShort(3));
                    }
                    if (num > 4) {
                        audiolangset[4] = getBytefromShort(cursor.getShort(4));
                    }
                    if (num > 5) {
                        audiolangset[5] = getBytefromShort(cursor.getShort(5));
                    }
                    if (num > 6) {
                        audiolangset[6] = getBytefromShort(cursor.getShort(6));
                    }
                    if (num > 7) {
                        audiolangset[7] = getBytefromShort(cursor.getShort(7));
                    }
                    ret = 0;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (ret == -1) {
                return false;
            }
            return true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Puts the first min(num, 8) language columns into one ContentValues and writes them in a
     * single update. For num 0 or less, cv stays empty and the result depends on how updateColumn
     * handles that.
     */
    public boolean setAudioLangSet(byte[] audiolangset, int num) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        if (num > 0) {
            cv.put("audio_lang_set0", Byte.valueOf(audiolangset[0]));
        }
        if (num > 1) {
            cv.put("audio_lang_set1", Byte.valueOf(audiolangset[1]));
        }
        if (num > 2) {
            cv.put("audio_lang_set2", Byte.valueOf(audiolangset[2]));
        }
        if (num > 3) {
            cv.put("audio_lang_set3", Byte.valueOf(audiolangset[3]));
        }
        if (num > 4) {
            cv.put("audio_lang_set4", Byte.valueOf(audiolangset[4]));
        }
        if (num > 5) {
            cv.put("audio_lang_set5", Byte.valueOf(audiolangset[5]));
        }
        if (num > 6) {
            cv.put("audio_lang_set6", Byte.valueOf(audiolangset[6]));
        }
        if (num > 7) {
            cv.put("audio_lang_set7", Byte.valueOf(audiolangset[7]));
        }
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * txt_lang_set is position 42 and is stored as a whole byte.
     */
    public boolean getTxtLangSet(byte[] txtlangset) {
        int ret = -1;
        String sql = "select txt_lang_set from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            txtlangset[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes txt_lang_set as a Byte, unchanged.
     */
    public boolean setTxtLangSet(byte txtlangset) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("txt_lang_set", Byte.valueOf(txtlangset));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * subt_lang_set is position 43 and is stored as a whole byte.
     */
    public boolean getSubtLangSet(byte[] subtlangset) {
        int ret = -1;
        String sql = "select subt_lang_set from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            subtlangset[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes subt_lang_set as a Byte, unchanged.
     */
    public boolean setSubtLangSet(byte subtlangset) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("subt_lang_set", Byte.valueOf(subtlangset));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * rf_standard is position 45 and is read through getColumnByte.
     */
    public boolean getRFStandard(byte[] rfstandard) {
        int ret = -1;
        String sql = "select rf_standard from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            rfstandard[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes rf_standard as a Byte.
     */
    public boolean setRFStandard(byte rfstandard) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("rf_standard", Byte.valueOf(rfstandard));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * rf_channel is position 46. Because it is stored as a byte, a value of 0xFF reads as failure.
     */
    public boolean getRFChannel(byte[] rfchannel) {
        int ret = -1;
        String sql = "select rf_channel from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            rfchannel[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes rf_channel as a Byte, so the value must fit in one byte.
     */
    public boolean setRFChannel(byte rfchannel) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("rf_channel", Byte.valueOf(rfchannel));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * country_code is position 47 and is read as an int.
     */
    public boolean getCountryCode(int[] countrycode) {
        int ret = -1;
        String sql = "select country_code from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            countrycode[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to country_code.
     */
    public boolean setCountryCode(int countrycode) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("country_code", Integer.valueOf(countrycode));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * channel_change_type is position 48 and is stored as a whole byte.
     */
    public boolean getChannelChangeType(byte[] channelchange) {
        int ret = -1;
        String sql = "select channel_change_type from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            channelchange[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes channel_change_type as a Byte.
     */
    public boolean setChannelChangeType(byte channelchange) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("channel_change_type", Byte.valueOf(channelchange));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * local_longitude is position 49 and is kept as an int. A stored -1 is reported as failure.
     */
    public boolean getLocalLongitude(int[] longitude) {
        int ret = -1;
        String sql = "select local_longitude from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            longitude[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to local_longitude unchanged.
     */
    public boolean setLocalLongitude(int longitude) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("local_longitude", Integer.valueOf(longitude));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * local_latitude is position 50, read like the longitude.
     */
    public boolean getLocalLatitude(int[] latitude) {
        int ret = -1;
        String sql = "select local_latitude from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            latitude[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to local_latitude unchanged.
     */
    public boolean setLocalLatitude(int latitude) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("local_latitude", Integer.valueOf(latitude));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * lnb_power is position 51 and is stored as a whole byte.
     */
    public boolean getLnbPower(byte[] lnbpower) {
        int ret = -1;
        String sql = "select lnb_power from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            lnbpower[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes lnb_power as a Byte.
     */
    public boolean setLnbPower(byte lnbpower) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("lnb_power", Byte.valueOf(lnbpower));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * scart_mode holds the SCART mode in bits 0-3 and the SCART aspect ratio in bits 4-7.
     */
    private boolean getScartModeFlag(byte[] mode) {
        int ret = -1;
        String sql = "select scart_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            mode[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setScartModeFlag(byte mode) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("scart_mode", Byte.valueOf(mode));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Unlike most getters here, scartmode[0] is left untouched when the read fails. The >> 0 shift
     * does nothing, so the result is bits 0-3.
     */
    public boolean getScartMode(byte[] scartmode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getScartModeFlag(tmp)) {
            scartmode[0] = (byte) ((tmp[0] & 15) >> 0);
            ret = true;
        }
        return ret;
    }

    /**
     * Keeps the aspect-ratio nibble with mask 240 and stores the argument's low four bits as the
     * mode.
     */
    public boolean setScartMode(byte scartmode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getScartModeFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 240) | (scartmode & 15));
            if (setScartModeFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Masking with 240 after promotion keeps the 0-15 result non-negative. scartar[0] is not
     * written when the read fails.
     */
    public boolean getScartAR(byte[] scartar) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getScartModeFlag(tmp)) {
            scartar[0] = (byte) ((tmp[0] & 240) >> 4);
            ret = true;
        }
        return ret;
    }

    /**
     * Keeps the mode nibble and shifts the argument's low four bits into bits 4-7.
     */
    public boolean setScartAR(byte scartar) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getScartModeFlag(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 15) | ((scartar & 15) << 4));
            if (setScartModeFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 0 of standby_mode as 0 or 1.
     */
    public boolean getStandbyMode(byte[] standbymode) {
        int ret = -1;
        String sql = "select standby_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            standbymode[0] = (byte) (ret2 & 1);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the whole standby_mode byte. setStandbyMode and setHalfStandbyMode use it as the
     * base that keeps the bits they do not own.
     */
    public boolean getStandbyValue(byte[] standbymode) {
        int ret = -1;
        String sql = "select standby_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            standbymode[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * The boolean from getStandbyValue is not checked. If that read fails, standy[0] keeps the 0
     * from new byte[1], and only the requested bit 0 is written. Mask 254 otherwise keeps bits
     * 1-7.
     */
    public boolean setStandbyMode(byte standbymode) {
        int RetCode = -1;
        byte[] standy = new byte[1];
        getStandbyValue(standy);
        ContentValues cv = new ContentValues();
        cv.put("standby_mode", Integer.valueOf((standy[0] & 254) | (standbymode & 1)));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reports bit 3 in place, so the result is 0 or 8, not 0 or 1.
     */
    public boolean getHalfStandbyMode(byte[] standbymode) {
        int ret = -1;
        String sql = "select standby_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            standbymode[0] = (byte) (ret2 & 8);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Takes bit 3 of the argument in place, so callers pass 8 to set the flag and 0 to clear it;
     * passing 1 clears it. The base read is unchecked, as in setStandbyMode.
     */
    public boolean setHalfStandbyMode(byte standbymode) {
        int RetCode = -1;
        byte[] standy = new byte[1];
        getStandbyValue(standy);
        ContentValues cv = new ContentValues();
        cv.put("standby_mode", Integer.valueOf((standy[0] & 247) | (standbymode & 8)));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Byte.MAX_VALUE (127) masks off bit 7, the standby-after-record flag, so the hour comes back
     * as 0-127.
     */
    public boolean getAutoStandbyHour(byte[] autostandbyhour) {
        int ret = -1;
        String sql = "select auto_standby_hour from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            autostandbyhour[0] = (byte) (ret2 & Byte.MAX_VALUE);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps bit 7 of the sign-extended byte and ORs in the argument as given, so the argument must
     * stay within 0-127 to leave bit 7 as stored. For example, a stored 0x85 is read as -123,
     * masks to 128, and with hour 3 writes 131.
     */
    public boolean setAutoStandbyHour(byte autostandbyhour) {
        int RetCode = -1;
        String sql = "select auto_standby_hour from " + SysconfigEntity.getTableName();
        byte ret = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (-1 != ret) {
            ContentValues cv = new ContentValues();
            cv.put("auto_standby_hour", Integer.valueOf((ret & 128) | autostandbyhour));
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                RetCode = 0;
            }
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns bit 7 of auto_standby_hour, shifted down to 0 or 1 after masking with 128.
     */
    public boolean getStandbyAfterRecord(byte[] standbyafterrecord) {
        int ret = -1;
        String sql = "select auto_standby_hour from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            standbyafterrecord[0] = (byte) ((ret2 & 128) >> 7);
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Keeps bits 0-6 with mask 127 and sets bit 7 from the argument's low bit. For example, a
     * stored 5 with 1 writes 133.
     */
    public boolean setStandbyAfterRecord(byte standbyafterrecord) {
        int RetCode = -1;
        String sql = "select auto_standby_hour from " + SysconfigEntity.getTableName();
        byte ret = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (-1 != ret) {
            ContentValues cv = new ContentValues();
            cv.put("auto_standby_hour", Integer.valueOf((ret & Byte.MAX_VALUE) | ((standbyafterrecord & 1) << 7)));
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                RetCode = 0;
            }
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * av_sync is position 55 and is read as an int.
     */
    public boolean getAvSync(int[] avsync) {
        int ret = -1;
        String sql = "select av_sync from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            avsync[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to av_sync.
     */
    public boolean setAvSync(int avsync) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("av_sync", Integer.valueOf(avsync));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * av_sync_type is position 56 and is stored as a whole byte.
     */
    public boolean getAvSyncType(byte[] avsynctype) {
        int ret = -1;
        String sql = "select av_sync_type from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            avsynctype[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes av_sync_type as a Byte.
     */
    public boolean setAvSyncType(byte avsynctype) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("av_sync_type", Byte.valueOf(avsynctype));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * rass_flag is position 57 and is stored as a whole byte, without bit packing.
     */
    public boolean getRassFlag(byte[] rassflag) {
        int ret = -1;
        String sql = "select rass_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            rassflag[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes rass_flag as a Byte.
     */
    public boolean setRassFlag(byte rassflag) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("rass_flag", Byte.valueOf(rassflag));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * rass_update_flag is position 58 and is stored as a whole byte.
     */
    public boolean getRassUpdateFlag(byte[] rassupdateflag) {
        int ret = -1;
        String sql = "select rass_update_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            rassupdateflag[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes rass_update_flag as a Byte.
     */
    public boolean setRassUpdateFlag(byte rassupdateflag) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("rass_update_flag", Byte.valueOf(rassupdateflag));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Reads dvb_monitor_flag as a 16-bit value: bit 0 auto PMT, bit 1 auto SDT, bit 2 auto NIT,
     * bit 3 auto BAT.
     */
    private boolean getDVBMonitorFlag(short[] monitor) {
        int ret = -1;
        String sql = "select dvb_monitor_flag from " + SysconfigEntity.getTableName();
        short ret2 = getColumnShort(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            monitor[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the whole short. The Auto*Flag setters pass the value they read back in, changed in
     * one bit.
     */
    private boolean setDVBMonitorFlag(short monitor) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("dvb_monitor_flag", Short.valueOf(monitor));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns bit 1 as 0 or 1. autosdtflag[0] is left unchanged when the read fails.
     */
    public boolean getAutoSdtFlag(byte[] autosdtflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            autosdtflag[0] = (byte) ((tmp[0] & 2) >> 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Any nonzero argument sets bit 1. Zero clears it with 65533 (0xFFFD), which keeps the other
     * fifteen bits after the short cast.
     */
    public boolean setAutoSdtFlag(byte autosdtflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            if (autosdtflag == 0) {
                tmp[0] = (short) (tmp[0] & 65533);
            } else {
                tmp[0] = (short) (tmp[0] | 2);
            }
            if (setDVBMonitorFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 0 as 0 or 1.
     */
    public boolean getAutoPmtFlag(byte[] autopmtflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            autopmtflag[0] = (byte) (tmp[0] & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * 65534 (0xFFFE) clears bit 0, and a nonzero argument sets it.
     */
    public boolean setAutoPmtFlag(byte autopmtflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            if (autopmtflag == 0) {
                tmp[0] = (short) (tmp[0] & 65534);
            } else {
                tmp[0] = (short) (tmp[0] | 1);
            }
            if (setDVBMonitorFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 2 shifted down to 0 or 1.
     */
    public boolean getAutoNitFlag(byte[] autonitflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            autonitflag[0] = (byte) ((tmp[0] & 4) >> 2);
            ret = true;
        }
        return ret;
    }

    /**
     * 65531 (0xFFFB) clears bit 2, and a nonzero argument sets it with | 4.
     */
    public boolean setAutoNitFlag(byte autonitflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            if (autonitflag == 0) {
                tmp[0] = (short) (tmp[0] & 65531);
            } else {
                tmp[0] = (short) (tmp[0] | 4);
            }
            if (setDVBMonitorFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns bit 3 shifted down to 0 or 1.
     */
    public boolean getAutoBatFlag(byte[] autobatflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            autobatflag[0] = (byte) ((tmp[0] & 8) >> 3);
            ret = true;
        }
        return ret;
    }

    /**
     * 65527 (0xFFF7) clears bit 3, and a nonzero argument sets it with | 8.
     */
    public boolean setAutoBatFlag(byte autobatflag) {
        boolean ret = false;
        short[] tmp = new short[1];
        if (getDVBMonitorFlag(tmp)) {
            if (autobatflag == 0) {
                tmp[0] = (short) (tmp[0] & 65527);
            } else {
                tmp[0] = (short) (tmp[0] | 8);
            }
            if (setDVBMonitorFlag(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * first_power_on_flag is position 60 and is stored as a whole byte.
     */
    public boolean getFirstPowerOnFlag(byte[] poweron) {
        int ret = -1;
        String sql = "select first_power_on_flag from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            poweron[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes first_power_on_flag as a Byte, unchanged.
     */
    public boolean setFirstPowerOnFlag(byte poweron) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("first_power_on_flag", Byte.valueOf(poweron));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * time_mode packs three settings: bit 0 time mode, bits 1-2 pulsing LED, bits 3-5 date mode
     * (the DATE_FORMAT_* codes). Bits 6-7 are kept by every setter below.
     */
    private boolean getTimeShowMode(byte[] timemode) {
        int ret = -1;
        String sql = "select time_mode from " + SysconfigEntity.getTableName();
        byte ret2 = getColumnByte(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            timemode[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    private boolean setTimeShowMode(byte timemode) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("time_mode", Byte.valueOf(timemode));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns bit 0. timemode[0] is left unchanged when the read fails.
     */
    public boolean getTimeMode(byte[] timemode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            timemode[0] = (byte) (tmp[0] & 1);
            ret = true;
        }
        return ret;
    }

    /**
     * A nonzero argument sets bit 0 and zero clears it with mask 254.
     */
    public boolean setTimeMode(byte timemode) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            if (timemode == 0) {
                tmp[0] = (byte) (tmp[0] & 254);
            } else {
                tmp[0] = (byte) (tmp[0] | 1);
            }
            if (setTimeShowMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Takes bits 1-2 with mask 6. For example, a stored 0x0D gives 2.
     */
    public boolean getPulsingLed(byte[] ledflag) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            ledflag[0] = (byte) ((tmp[0] & 6) >> 1);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 249 (0xF9) clears bits 1-2 before the two-bit argument is shifted into place.
     */
    public boolean setPulsingLed(byte ledflag) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 249) | ((ledflag & 3) << 1));
            if (setTimeShowMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Takes bits 3-5 with mask 56 (0x38). For example, a stored 0x11 gives DATE_FORMAT_YY_MM_DD
     * (2).
     */
    public boolean getDateMode(byte[] dateflag) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            dateflag[0] = (byte) ((tmp[0] & 56) >> 3);
            ret = true;
        }
        return ret;
    }

    /**
     * Mask 199 (0xC7) keeps bits 0-2 and 6-7. For example, DATE_FORMAT_DD_MM_YY (1) with a stored
     * 0x01 writes 0x09.
     */
    public boolean setDateMode(byte dateflag) {
        boolean ret = false;
        byte[] tmp = new byte[1];
        if (getTimeShowMode(tmp)) {
            tmp[0] = (byte) ((tmp[0] & 199) | ((dateflag & 7) << 3));
            if (setTimeShowMode(tmp[0])) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * region is position 62 and is read as an int.
     */
    public boolean getRegion(int[] region) {
        int ret = -1;
        String sql = "select region from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            region[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to region.
     */
    public boolean setRegion(int region) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("region", Integer.valueOf(region));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * userid is position 63 and is read as an int. A stored -1 is reported as failure.
     */
    public boolean getUserID(int[] userid) {
        int ret = -1;
        String sql = "select userid from " + SysconfigEntity.getTableName();
        int ret2 = getColumnInt(SysconfigEntity.sysconfigURI, sql);
        if (ret2 != -1) {
            userid[0] = ret2;
            ret = 0;
        }
        if (ret == 0) {
            return true;
        }
        return false;
    }

    /**
     * Writes the int argument to userid.
     */
    public boolean setUserID(int userid) {
        int RetCode = -1;
        ContentValues cv = new ContentValues();
        cv.put("userid", Integer.valueOf(userid));
        if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
            RetCode = 0;
        }
        if (RetCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Accepts num 0-2 and builds the column name from it (NTPAddr0 to NTPAddr2). Any other index
     * returns null before a query. A missing row or a throwing query also gives null, and the
     * finally closes the cursor either way.
     */
    public String getNTPAddr(int num) {
        String NTPAddr = null;
        Cursor cursor = null;
        if (num <= 2 && num >= 0) {
            try {
                ContentResolver cr = this.mContext.getContentResolver();
                String sql = "select NTPAddr" + Integer.toString(num) + " from " + SysconfigEntity.getTableName();
                cursor = cr.query(SysconfigEntity.sysconfigURI, null, sql, null, null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    NTPAddr = getStringFromByte(cursor.getBlob(0));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return NTPAddr;
        } else {
            return null;
        }
    }

    /**
     * Uses the same 0-2 range and column naming as getNTPAddr. The string is put unchanged. An
     * index out of range returns false without touching the provider.
     */
    public boolean setNTPAddr(int num, String strAddr) {
        boolean ret = false;
        if (num <= 2 && num >= 0) {
            ContentValues cv = new ContentValues();
            cv.put("NTPAddr" + Integer.toString(num), strAddr);
            if (updateColumn(SysconfigEntity.sysconfigURI, cv, null)) {
                ret = true;
            }
        }
        if (ret) {
            return true;
        }
        return false;
    }
}
