/*
 * Keeps a single SDT version value in the provider table at SdtEntity.sdtURI. get reads the
 * version from the first row, and set replaces the table's contents with one new row.
 */
package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zennetra.stb.dataprovider.databaseprovider.SdtEntity;

public class SdtManager extends BaseManager {
    public SdtManager(Context c) {
        super(c);

    }

    public SdtEntity get() {
        Cursor cursor = null;
        SdtEntity value = null;
        try {
            ContentResolver cr = mContext.getContentResolver();
            String sql = "select * from " + SdtEntity.getTableName();
            cursor = cr.query(SdtEntity.sdtURI, null, sql, null, null);
            // Reads only column 0 of the first row. Returns null when the table is empty or the
            // query throws.
            if (cursor.moveToFirst()) {
                value = new SdtEntity();
                value.version = getBytefromShort(cursor.getShort(0));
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

    public boolean set(SdtEntity sdtEntity) {
        boolean ret = false;
        try {
            ContentResolver cr = mContext.getContentResolver();
            // Deletes every row first so the table ends with just the new one. The delete and the
            // insert are separate provider calls, so a failed insert leaves the table empty.
            cr.delete(SdtEntity.sdtURI, null, null);

            ContentValues cv = new ContentValues();
            cv.put("version", sdtEntity.version);
            if (cr.insert(SdtEntity.sdtURI, cv) != null) {
                ret = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;

    }

}
