/*
 * Reads and edits satellite records through the content provider at SatEntity.satURI. The one
 * exception is add, which opens the database file directly so it can pick a free id and insert the
 * row inside one transaction. Most per-field accessors follow one pattern. They build a select on
 * a single column for a satellite id and read it with a BaseManager helper whose -1 result means
 * failure. A getter then unpacks bits into the caller's one-element array, and a setter merges new
 * bits into the old value and writes it back with updateColumn. Several settings share packed
 * columns (diseqc10, diseqc11, control, misc), so every setter on them reads first and keeps the
 * bits it does not own.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zennetra.stb.dataprovider.databaseprovider.SatEntity;

import java.util.ArrayList;

/**
 * Getters here return false and leave the caller's output array untouched when the row or column
 * cannot be read.
 */
public class SatManager extends BaseManager {

    public static final int MAX_SAT_NAME = 16;

    /**
     * LNB type codes, stored in bits 3-5 of misc by setLnbType; that 3-bit field holds 0-7, so all
     * six codes fit.
     */
    public static final int LNB_TYPE_SINGLE = 0;
    public static final int LNB_TYPE_UNIVERSAL = 1;
    public static final int LNB_TYPE_OCS = 2;
    public static final int LNB_TYPE_UNICABLE = 3;
    public static final int LNB_TYPE_MDU4 = 4;
    public static final int LNB_TYPE_UNKNOWN = 5;


    /**
     * Antenna type codes, stored in bits 0-2 of misc by setAntType.
     */
    public static final short ANTENNA_TYPE_FIXED = 0;
    public static final short ANTENNA_TYPE_DISEQC12 = 1;
    public static final short ANTENNA_TYPE_USALS = 2;
    public static final short ANTENNA_TYPE_UNKNOWN = 3;


    /**
     * setSatOrbit treats any sign other than LONGITUDE_SIGN_EAST as west and sets bit 15 of
     * sat_orbit.
     */
    public static final short LONGITUDE_SIGN_EAST = 0;
    public static final short LONGITUDE_SIGN_WEST = 1;

    /**
     * These values are spaced 0x10 apart, so they differ only in bits 4-6.
     */
    public static final int LNB_CRTL_STD = 0x00;
    public static final int LNB_CRTL_POL = 0x10;
    public static final int LNB_CRTL_22K = 0x20;
    public static final int LNB_CRTL_UNICABLE = 0x30;
    public static final int LNB_CRTL_MDU4 = 0x40;
    public static final int LNB_CRTL_RESERVED = 0x70;


    /**
     * The USALS limit field is bits 6-7 of misc, so the mask is 0x3 << 6 = 0xC0. setUsalLimitWest
     * writes 1 into it and setUsalLimitEast writes 2.
     */
    private static final int SHIFT_ANTMISC_USALS_LIMIT_USE = 6;
    private static final int MASK_ANTMISC_USALS_LIMIT_USE = (0x3 << SHIFT_ANTMISC_USALS_LIMIT_USE);

    /**
     * add treats a next id at or above this value as exhausted and falls back to searching for a
     * gap.
     */
    public static final int INVALID_SAT_ID = (0xFFFF);//0~0xFFFE


    public SatManager(Context c) {
        super(c);
    }

    /**
     * Reads columns by position, so the row must come from select * with the columns in exactly
     * this order: id, sat_orbit, lnb_freq1, lnb_freq2, diseqc10, diseqc11, unicable_pos,
     * unicable_ub, unicable_freq, control, misc, name. Adding or reordering table columns shifts
     * every field after the change.
     */
    private SatEntity Cursor2SkSatEntity(Cursor cursor) {
        int col = 0;
        SatEntity item = new SatEntity();
        item._ID = cursor.getInt(col++);
        item.sat_orbit = cursor.getInt(col++);
        item.lnb_freq1 = cursor.getInt(col++);
        item.lnb_freq2 = cursor.getInt(col++);
        item.diseqc10 = getBytefromShort(cursor.getShort(col++));
        item.diseqc11 = getBytefromShort(cursor.getShort(col++));
        item.unicable_pos = cursor.getShort(col++);
        item.unicable_ub = cursor.getShort(col++);
        item.unicable_freq = getBytefromShort(cursor.getShort(col++));
        item.control = getBytefromShort(cursor.getShort(col++));
        item.misc = cursor.getInt(col++);
        item.name = getStringFromByte(cursor.getBlob(col++));
        return item;
    }

    /**
     * Writes the row count into satNum[0] and returns true. It returns false and leaves satNum
     * alone when getColumnInt reports -1.
     */
    public boolean getTotalNumber(int[] satNum) {
        String sql = "select count(*) from " + SatEntity.getTableName();

        boolean result = false;
        int ret = getColumnInt(SatEntity.satURI, sql);
        if (ret != -1) {
            satNum[0] = ret;
            result = true;
        }
        return result;
    }

    /**
     * Passes the whole SQL statement as the selection argument of the provider query and maps only
     * the first row. It returns null when no row matches or the query throws, and the cursor is
     * closed in finally on every path.
     */
    private SatEntity getSatEntity(String sql) {
        Cursor cursor = null;
        SatEntity value = null;
        try {
            ContentResolver cr = mContext.getContentResolver();
            cursor = cr.query(SatEntity.satURI, null, sql, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                value = Cursor2SkSatEntity(cursor);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    /**
     * @param satid 卫星ID
     */
    public SatEntity getById(int satid) {
        String sql = "select * from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);
        return getSatEntity(sql);
    }

    /**
     * 获取数据库内容
     */
    public ArrayList<SatEntity> getAll() {
        Cursor cursor = null;
        ArrayList<SatEntity> valueList = new ArrayList<>();
        try {
            ContentResolver cr = mContext.getContentResolver();
            // Rows come back in _rowid_ order. An empty table or a failed query yields an empty
            // list, never null.
            String sql = "select * from " + SatEntity.getTableName() + " order by _rowid_";
            cursor = cr.query(SatEntity.satURI, null, sql, null, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) { //从第一比记录移到下一笔记录
                    valueList.add(Cursor2SkSatEntity(cursor));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return valueList;
    }

    /**
     * @param satidx 索引 0~
     */
    public SatEntity getByIndex(int satidx) {
        // The offset is zero-based: satidx 0 gives the first row, and an index past the end gives
        // null. Unlike getAll, this select has no order by.
        String sql = "select * from " + SatEntity.getTableName() + " limit 1 offset " + Integer.toString(satidx);
        return getSatEntity(sql);
    }


    public ArrayList<Integer> getAllTpList(int satid) {
        // Reads transport ids from tp_tab while still routing the query through the satellite URI;
        // results are ordered by tp_tab's _rowid_.
        String sql = "select id from tp_tab where satid = " + Integer.toString(satid) + " order by _rowid_";
        return getIntList(SatEntity.satURI, sql);
    }


    public boolean getSatOrbit(int satid, int[] sign, int[] angle) {
        String sql = "select sat_orbit from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int sat_orbit = getColumnInt(SatEntity.satURI, sql);
        if (sat_orbit != -1) {
            // Bit 15 is the sign and bits 0-14 are the angle: a stored 0x8082 gives sign 1 (west)
            // and angle 130.
            sign[0] = (sat_orbit >> 15) & 1;
            angle[0] = (sat_orbit) & 0x7FFF;
            result = true;
        }
        return result;
    }

    public boolean setSatOrbit(int satid, int sign, int angle) {
        int orbit;
        if (sign == LONGITUDE_SIGN_EAST) { //East
            orbit = angle;
        } else //West
        {
            // The angle must stay within 0-0x7FFF, because a larger value would overlap the sign
            // in bit 15.
            orbit = (1 << 15) | angle;
        }

        ContentValues cv = new ContentValues();
        cv.put("sat_orbit", orbit);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    public boolean getLnbFreq1(int satid, int[] freq1) {
        String sql = "select lnb_freq1 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int ret = getColumnInt(SatEntity.satURI, sql);
        if (ret != -1) {
            freq1[0] = ret;
            result = true;
        }
        return result;
    }


    public boolean setLnbFreq1(int satid, int freq1) {
        ContentValues cv = new ContentValues();
        cv.put("lnb_freq1", freq1);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    public boolean getLnbFreq2(int satid, int[] freq2) {
        String sql = "select lnb_freq2 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int ret = getColumnInt(SatEntity.satURI, sql);
        if (ret != -1) {
            freq2[0] = ret;
            result = true;
        }
        return result;
    }

    public boolean setLnbFreq2(int satid, int freq2) {
        ContentValues cv = new ContentValues();
        cv.put("lnb_freq2", freq2);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    public boolean getDiSEqC10Type(int satid, int[] diseqc10_type) {
        String sql = "select diseqc10 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        // The low nibble of diseqc10 is the type and the high nibble is the port: a stored 0x23
        // gives type 3.
        byte diseqc10 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc10 != -1) {
            diseqc10_type[0] = diseqc10 & 0x0F;
            result = true;
        }
        return result;
    }


    public boolean setDiSEqC10Type(int satid, int diseqc10_type) {
        String sql = "select diseqc10 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        // Reads the current byte first so the port nibble survives the write.
        int diseqc10 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc10 == -1) {
            return false;
        }

        // Example: a stored 0x23 with type 5 gives (0x23 & 0xF0) | 5 = 0x25.
        diseqc10 = (diseqc10 & (0xF0)) | (diseqc10_type & 0x0F);

        ContentValues cv = new ContentValues();
        cv.put("diseqc10", diseqc10);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean getDiSEqC10Port(int satid, int[] diseqc10_port) {
        String sql = "select diseqc10 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        byte diseqc10 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc10 != -1) {
            // Masking with 0xF0 after the byte is widened to int drops the sign-extension bits, so
            // a stored 0xF3 yields port 15.
            diseqc10_port[0] = ((diseqc10 & 0xF0) >> 4);
            result = true;
        }
        return result;
    }


    public boolean setDiSEqC10Port(int satid, int diseqc10_port) {
        String sql = "select diseqc10 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int diseqc10 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc10 == -1) {
            return false;
        }

        // Only the low four bits of the port are kept: port 2 on a stored 0x15 gives 0x05 | 0x20 =
        // 0x25.
        diseqc10 = (diseqc10 & 0x0F) | ((diseqc10_port & 0xF) << 4);
        ContentValues cv = new ContentValues();
        cv.put("diseqc10", diseqc10);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean getDiSEqC11Type(int satid, int[] diseqc11_type) {
        String sql = "select diseqc11 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        // diseqc11 uses the same nibble layout as diseqc10, with the type low and the port high.
        byte diseqc11 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc11 != -1) {
            diseqc11_type[0] = diseqc11 & 0x0F;
            result = true;
        }
        return result;
    }


    public boolean setDiSEqC11Type(int satid, int diseqc11_type) {
        String sql = "select diseqc11 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int diseqc11 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc11 == -1) {
            return false;
        }

        // Keeps the port nibble and replaces only the type nibble, as setDiSEqC10Type does.
        diseqc11 = (diseqc11 & (0xF0)) | (diseqc11_type & 0x0F);

        ContentValues cv = new ContentValues();
        cv.put("diseqc11", diseqc11);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean getDiSEqC11Port(int satid, int[] diseqc11_port) {
        String sql = "select diseqc11 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        byte diseqc11 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc11 != -1) {
            diseqc11_port[0] = ((diseqc11 & 0xF0) >> 4);
            result = true;
        }
        return result;
    }


    public boolean setDiSEqC11Port(int satid, int diseqc11_port) {
        String sql = "select diseqc11 from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int diseqc11 = getColumnByte(SatEntity.satURI, sql);
        if (diseqc11 == -1) {
            return false;
        }

        // Keeps the type nibble and replaces only the port nibble.
        diseqc11 = (diseqc11 & 0x0F) | ((diseqc11_port & 0xF) << 4);
        ContentValues cv = new ContentValues();
        cv.put("diseqc11", diseqc11);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean get22K(int satid, int[] _22k) {
        String sql = "select control from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        short control = getColumnShort(SatEntity.satURI, sql);
        if (control != -1) {
            // The 22K setting is bits 3-4 of control: for 0x37, 0x37 >> 3 = 6, and 6 & 3 = 2.
            _22k[0] = ((control >> 3) & 0x3);
            result = true;
        }
        return result;
    }

    public boolean set22K(int satid, int _22k) {
        String sql = "select control from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int control = getColumnShort(SatEntity.satURI, sql);
        if (control == -1) {
            return false;
        }

        // ~0x18 clears bits 3-4 only. Example: control 0x27 with _22k 2 becomes 0x27 | 0x10 =
        // 0x37. Values above 3 are cut to two bits.
        control = (control & (~0x18)) | ((_22k & 0x03) << 3);

        ContentValues cv = new ContentValues();
        cv.put("control", control);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean getAntType(int satid, int[] anttype) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int ret = getColumnInt(SatEntity.satURI, sql);
        if (ret != -1) {
            // The antenna type is bits 0-2 of misc.
            anttype[0] = ((ret >> 0) & 0x7);
            result = true;
        }
        return result;
    }

    public boolean setAntType(int satid, int anttype) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc == -1) {
            return false;
        }

        // Clears bits 0-2 and keeps the rest of misc: misc 0x0A with anttype 1 becomes 0x08 | 1 =
        // 0x09.
        misc = (misc & (~0x07)) | ((anttype & 0x07) << 0);

        ContentValues cv = new ContentValues();
        cv.put("misc", misc);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }


    public boolean getLnbType(int satid, int[] lnbtype) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc != -1) {
            // The LNB type is bits 3-5: misc 0x0A gives (0x0A >> 3) & 7 = 1, which is
            // LNB_TYPE_UNIVERSAL.
            lnbtype[0] = ((misc >> 3) & 0x7);
            result = true;
        }
        return result;
    }

    public boolean setLnbType(int satid, int lnbtype) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc == -1) {
            return false;
        }

        // ~0x38 clears bits 3-5, and lnbtype 3 is placed there as 0x18.
        misc = (misc & (~0x38)) | ((lnbtype & 0x07) << 3);

        ContentValues cv = new ContentValues();
        cv.put("misc", misc);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    public boolean getAntMotorsign(int satid, int[] sign) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        boolean result = false;
        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc != -1) {
            // This field is seven bits at positions 16-22, read as 0-127.
            sign[0] = ((misc >> 16) & 0x7F);
            result = true;
        }
        return result;
    }

    public boolean setAntMotorsign(int satid, int sign) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);

        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc == -1) {
            return false;
        }

        // ~0x7F0000 clears bits 16-22 only. Values above 127 are cut to seven bits, so 130 is
        // stored as 2.
        misc = (misc & (~0x7F0000)) | ((sign & 0x7F) << 16);
        ContentValues cv = new ContentValues();
        cv.put("misc", misc);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    /**
     * Decodes the blob in column 0 with getStringFromByte. Returns null when the id has no row or
     * the query throws.
     */
    public String getName(int satid) {
        Cursor cursor = null;
        String value = null;
        try {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select name from " + SatEntity.getTableName() + " where id = " + Integer.toString(satid);
            cursor = cr.query(SatEntity.satURI, null, sql, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                value = getStringFromByte(cursor.getBlob(0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    public boolean setName(int satid, String strName) {
        ContentValues cv = new ContentValues();
        // Puts the string as given; this method applies no length check.
        cv.put("name", strName);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satid));
    }

    /**
     * Writes straight to the database file instead of going through the provider, so the
     * notifyChange in finally is what tells observers about the new row. Foreign-key enforcement
     * is per connection and must be switched on before the insert. Returns true and sets satId[0]
     * only when the insert succeeds.
     */
    public boolean add(SatEntity satEntity, int[] satId) {
        Integer tp_id;
        boolean result = false;
        ArrayList<Integer> idList = new ArrayList<>();

        // Opens the file at SKY_DB_PATH directly rather than through the provider; the connection
        // is closed in finally.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(SKY_DB_PATH, null,
                SQLiteDatabase.OPEN_READWRITE);
        if (!database.isReadOnly()) {
            database.execSQL("PRAGMA foreign_keys=ON;");
        }

        try {
            String sql = "select max(id) from " + SatEntity.getTableName();
            // The max-id read and the insert run in one transaction, so the chosen id is committed
            // together with the row.
            database.beginTransaction();
            Cursor cursor = database.rawQuery(sql, null);

            int maxid = -1;
            // max(id) returns a single aggregate row, so maxid normally becomes the largest id
            // plus one.
            if (cursor.moveToNext()) {
                maxid = cursor.getInt(0) + 1;
            }
            cursor.close();
            // Falls back to the lowest free id from 1 when max plus one would reach INVALID_SAT_ID
            // or no row was read.
            if (maxid == -1 || maxid >= INVALID_SAT_ID) //search for gap
            {
                sql = "select id from " + SatEntity.getTableName() + " order by id";
                cursor = database.rawQuery(sql, null);
                while (cursor.moveToNext()) {
                    idList.add(cursor.getInt(0));
                }
                cursor.close();

                // Walks the ids in ascending order, skipping any below 1; the first id that
                // differs from the expected counter marks the gap. Example: ids 1, 2, 4 give maxid
                // 3.
                maxid = 1;
                for (int i = 0; i < idList.size(); i++) {
                    tp_id = idList.get(i);
                    if (tp_id >= 1) {
                        if (maxid != tp_id) {
                            break;
                        }
                        maxid++;
                    }
                }
            }
            ContentValues cv = new ContentValues();
            cv.put("id", maxid);
            cv.put("sat_orbit", satEntity.sat_orbit);
            cv.put("lnb_freq1", satEntity.lnb_freq1);
            cv.put("lnb_freq2", satEntity.lnb_freq2);
            cv.put("diseqc10", satEntity.diseqc10);
            cv.put("diseqc11", satEntity.diseqc11);
            cv.put("unicable_pos", satEntity.unicable_pos);
            cv.put("unicable_ub", satEntity.unicable_ub);
            cv.put("unicable_freq", satEntity.unicable_freq);
            cv.put("control", satEntity.control);
            cv.put("misc", satEntity.misc);
            cv.put("name", satEntity.name);

            // Only a positive row id from insert commits. Otherwise endTransaction in finally
            // rolls the transaction back and satId is left unchanged.
            if (database.insert(SatEntity.getTableName(), null, cv) > 0) {
                satId[0] = maxid;
                database.setTransactionSuccessful();
                result = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Ends the transaction only if one is open, so an exception before or during
            // beginTransaction does not reach endTransaction.
            if (database.inTransaction()) {
                database.endTransaction();
            }
            database.close();
            mContext.getContentResolver().notifyChange(SatEntity.satURI, null);
        }
        return result;
    }

    public boolean remove(int satId) {
        String where = "id" + " = " + Integer.toString(satId);
        // Returns true only when deleteRecords reports success.
        if (deleteRecords(SatEntity.satURI, where) == false) {
            return false;
        }
        return true;
    }

    public boolean getUsalLimitEnable(int satId) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satId);
        int mic = getColumnInt(SatEntity.satURI, sql);
        if (mic == -1) {
            return false;
        }
        // Reads bits 6-7 of misc, where any nonzero value (west 1 or east 2) counts as enabled. A
        // failed read also returns false, so false does not tell a disabled limit apart from a
        // missing row.
        int antmisc = (mic & MASK_ANTMISC_USALS_LIMIT_USE) >> SHIFT_ANTMISC_USALS_LIMIT_USE;
        if (antmisc != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setUsalLimitEast(int satId) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satId);

        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc == -1) {
            return false;
        }

        // Replaces bits 6-7 with 2, so east overrides an earlier west setting rather than
        // combining with it.
        misc = (misc & (~MASK_ANTMISC_USALS_LIMIT_USE)) | ((0x02 << SHIFT_ANTMISC_USALS_LIMIT_USE));

        ContentValues cv = new ContentValues();
        cv.put("misc", misc);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satId));
    }

    public boolean setUsalLimitWest(int satId) {
        String sql = "select misc from " + SatEntity.getTableName() + " where id = " + Integer.toString(satId);
        int misc = getColumnInt(SatEntity.satURI, sql);
        if (misc == -1) {
            return false;
        }

        // Writes 1 into bits 6-7: misc 0x8A becomes 0x0A | 0x40 = 0x4A.
        misc = (misc & (~MASK_ANTMISC_USALS_LIMIT_USE)) | ((0x01 << SHIFT_ANTMISC_USALS_LIMIT_USE));

        ContentValues cv = new ContentValues();
        cv.put("misc", misc);
        return updateColumn(SatEntity.satURI, cv, "id = " + Integer.toString(satId));
    }


}
