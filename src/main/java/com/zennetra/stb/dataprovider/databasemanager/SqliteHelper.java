package com.zennetra.stb.dataprovider.databasemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a data-provider database file by the path its caller gives (AppClassifManager's
 * appclassif.db); the tables are the data provider's, so nothing is created or upgraded here.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    public SqliteHelper(Context context, String dbPath, int version) {
        super(context, dbPath, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
