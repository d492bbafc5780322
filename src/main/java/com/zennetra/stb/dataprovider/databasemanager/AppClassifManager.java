package com.zennetra.stb.dataprovider.databasemanager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import com.zennetra.stb.dataprovider.databaseprovider.ActiveAppEntity;
import com.zennetra.stb.dataprovider.databaseprovider.AppClassifEntity;
import com.zennetra.stb.dataprovider.databaseprovider.AppEntity;
import com.zennetra.stb.dataprovider.databaseprovider.AssociateEntity;

import java.util.ArrayList;
import java.util.List;

public class AppClassifManager {
    public static final String TAG = "AppClassifManager";
    /**
     * Upper bound on classif rows checked by both addItem2Table(String, AppClassifEntity) and
     * deleteItemById. The test is count > 32, so at 32 rows an insert still goes through and a
     * 33rd row can be added; at 33 both methods return false.
     */
    private static final int CLASSIF_MAX_NUM = 32;
    /**
     * Written as tableindex on every classification created by addItem2Table, whatever the
     * entity's own m_tableIndex holds.
     */
    public static final int USER_MIN_INDEX = 5;
    public static final int MEDIA_CENTER_ID = 2;
    public static final int GAME_ID = 3;
    private Context m_context = null;
    private PackageManager mPackageManager;
    /**
     * Resolved once per instance from the system property stb.appclassif.path, with the fixed path
     * as fallback; only appTableExist uses it.
     */
    private final String DBNAME = System.getProperty("stb.appclassif.path", "/data/data/com.zennetra.stb.dataprovider/databases/appclassif.db");
    /**
     * Replaced with a new helper on each appTableExist call.
     */
    protected SqliteHelper sksqlite = null;

    /**
     * The PackageManager is fetched once here and reused by parseAppEntity and
     * addItems2AppTable(List) to resolve app labels.
     */
    public AppClassifManager(Context context) {
        m_context = context;
        mPackageManager = m_context.getPackageManager();
    }

    /**
     * String.valueOf turns null into the text "null", so a null value is matched as the literal
     * 'null' and not as SQL NULL. sqlEscapeString adds surrounding quotes and doubles inner ones,
     * so O'Neil becomes 'O''Neil'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Reads columns 0 to 3 by position as _id, name, type and tableindex, so it relies on select *
     * returning the classif columns in that order.
     */
    private AppClassifEntity parseAppClassifEntity(Cursor cur) {
        AppClassifEntity item = new AppClassifEntity();
        int i = 0;
        item.m_id = cur.getInt(i);
        i++;
        item.m_name = cur.getString(i);
        i++;
        item.m_type = cur.getInt(i);
        i++;
        item.m_tableIndex = cur.getInt(i);
        return item;
    }

    /**
     * Reads the first five columns by position (_id, icon, title, packageName, className).
     */
    private AppEntity parseAppEntity(Cursor cur) {
        AppEntity item = new AppEntity();
        int i = 0;
        item.m_id = cur.getInt(i);
        i++;
        item.m_iconId = cur.getInt(i);
        i++;
        item.m_title = cur.getString(i);
        i++;
        item.m_packageName = cur.getString(i);
        i++;
        item.m_className = cur.getString(i);
        i++;

        // The stored title is replaced by the installed package's current label. If the package is
        // no longer installed, NameNotFoundException is printed and the database title is kept.
        try {
            ApplicationInfo appInfo = mPackageManager
                    .getApplicationInfo(
                            item.m_packageName,
                            PackageManager.GET_META_DATA);
            item.m_title = mPackageManager.getApplicationLabel(
                    appInfo).toString();
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return item;
    }

    private AssociateEntity parseAssociateEntity(Cursor cur) {
        AssociateEntity item = new AssociateEntity();
        int i = 0;
        item.m_classifId = cur.getInt(i);
        i++;
        item.m_appId = cur.getInt(i);
        i++;
        return item;
    }

    /**
     * Only column 1 (appid) is returned; column 0 is read into the entity but dropped.
     */
    private int getAssociateAppId(Cursor cur) {
        AssociateEntity item = new AssociateEntity();
        int i = 0;
        item.m_classifId = cur.getInt(i);
        i++;
        item.m_appId = cur.getInt(i);
        i++;
        return item.m_appId;
    }

    /**
     * The count(*) statement goes in the selection slot of query. It yields one row even for an
     * empty table. A null cursor throws at moveToFirst, is caught, and gives 0, so 0 can mean
     * either an empty table or a failure.
     */
    public int getItemNumForTable(Uri uri, String tabName) {
        int result = 0;
        String sql = "select count(*) from " + tabName;
        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();

            cur = resolver.query(uri, null, sql, null, null);
            cur.moveToFirst();
            result = cur.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return result;
    }

    /**
     * Matches on name only. tableName goes into the SQL text, but the query is always sent to the
     * classif URI.
     */
    public boolean findItemFromClassif(String tableName, AppClassifEntity item) {
        boolean result = false;
        Cursor cur = null;
        String sql = "select * from " + tableName + " where name = "
                + quote(item.m_name);

        try {
            ContentResolver resolver = m_context.getContentResolver();

            cur = resolver.query(AppClassifEntity.classifURI, null, sql, null,
                    null);
            if (cur.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * Steps run in order: size check, duplicate-name check, insert, notify. A full table or an
     * existing name returns false before anything is written.
     */
    public boolean addItem2Table(String tableName, AppClassifEntity item) {
        boolean result = false;
        Cursor cur = null;
        // The count always comes from classif, whatever tableName is.
        int itemNum = getItemNumForTable(AppClassifEntity.classifURI, "classif");
        if (itemNum > CLASSIF_MAX_NUM || itemNum < 0)
            return result;

        if (findItemFromClassif(tableName, item)) {
            return result;
        }
        ContentResolver resolver = m_context.getContentResolver();
        try {
            ContentValues value = new ContentValues();
            value.put("name", item.m_name);
            // type is always 1 and tableindex always USER_MIN_INDEX for rows added here; the
            // entity supplies only the name.
            value.put("type", 1);
            value.put("tableindex", USER_MIN_INDEX);
            resolver.insert(AppClassifEntity.classifURI, value);
            m_context.getContentResolver().notifyChange(
                    AppClassifEntity.classifURI, null);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * Returns true whenever delete does not throw, even if no row had that _id. Associate rows and
     * the per-classification table are left alone; deleteItemById and
     * removeItemFromAssociateByClassifId cover those.
     */
    public boolean removeItemFromClassifById(int itemid) {
        boolean result = false;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            resolver.delete(AppClassifEntity.classifURI,
                    " _id = " + Integer.toString(itemid), null);
            m_context.getContentResolver().notifyChange(
                    AppClassifEntity.classifURI, null);
            result = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Only the name column changes. The result is true only when update reports at least one row,
     * but notifyChange is sent either way.
     */
    public boolean modifyItemFromClassifById(int itemid, AppClassifEntity item) {
        boolean result = false;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            ContentValues value = new ContentValues();
            value.put("name", item.m_name);

            int num = resolver.update(AppClassifEntity.classifURI, value,
                    " _id = " + Integer.toString(itemid), null);
            if (num > 0)
                result = true;
            m_context.getContentResolver().notifyChange(
                    AppClassifEntity.classifURI, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Reads type by column name. Returns 0 for a missing row or an error, so the caller cannot
     * tell these apart from a stored type of 0.
     */
    public int getClassifItemTypeById(int id) {
        int type = 0;
        Cursor cur = null;
        String sql = "select * from classif where _id = " + Integer.toString(id);

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppClassifEntity.classifURI, null, sql, null,
                    null);
            if (cur.moveToFirst()) {
                type = cur.getInt(cur.getColumnIndex("type"));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return type;
    }

    public boolean deleteItemById(String tableName, int itemIndex) {
        boolean bRe = false;
        if (getItemNumForTable(AppClassifEntity.classifURI, "classif") > CLASSIF_MAX_NUM
                || getItemNumForTable(AppClassifEntity.classifURI, "classif") < 0)
            return bRe;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            resolver.delete(AppClassifEntity.classifURI,
                    " _id = " + Integer.toString(itemIndex), null);
            // Clears every row of the per-classification table before the change notifications go
            // out, so observers of both URIs see the final state. Associate rows for this
            // classification are not removed here.
            removeAll(
                    Uri.parse("content://AppClassifContentProvider"
                            + "/table" + Integer.toString(itemIndex)), "tab"
                            + Integer.toString(itemIndex));
        	m_context.getContentResolver().notifyChange(
                    AppClassifEntity.classifURI, null);
            m_context.getContentResolver().notifyChange(
                    Uri.parse("content://AppClassifContentProvider"
                            + "/table" + Integer.toString(itemIndex)), null);
            bRe = true;

        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        }
        return bRe;
    }

    /**
     * Deletes all rows at the given URI with a null selection. tableName is only checked for null
     * and does not shape the URI.
     */
    private boolean removeAll(Uri uri, String tableName) {
        boolean result = false;
        if (tableName == null)
            return result;

        try {

            // This will delete all the records on the table.
            m_context.getContentResolver().delete(uri, null, null);
            m_context.getContentResolver().notifyChange(uri, null);
            result = true;

        } catch (Exception e) {
            // getStackTrace only returns the trace array and prints nothing, so a failure here
            // just yields false with no log.
            e.getStackTrace();
            result = false;
        }
        return result;

    }

    public boolean removeAll(String tableName) {
        boolean result = false;
        if (tableName == null)
            return result;
        try {
            Uri uri = Uri.parse("content://AppClassifContentProvider"
                    + "/" + tableName);
            // This will delete all the records on the table.
            m_context.getContentResolver().delete(uri, null, null);
            m_context.getContentResolver().notifyChange(uri, null);
            result = true;

        } catch (Exception e) {
            e.getStackTrace();
            result = false;
        }
        return result;

    }

    /**
     * Picks the row at a zero-based position using limit 1 offset index. index 2 returns column 0
     * (_id) of the third row in the order the query yields. Out-of-range positions and errors
     * return 0.
     */
    public int getIdFromClassifByIndex(int index) {
        int id = 0;
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            String sql = "select * from classif limit 1 offset "
                    + Integer.toString(index);
            cur = resolver.query(AppClassifEntity.classifURI, null, sql, null,
                    null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    id = cur.getInt(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return id;
    }

    /**
     * Same positional lookup as getIdFromClassifByIndex, applied to the app table. Returns 0 when
     * the offset is past the last row.
     */
    public int getIdFromAppByIndex(int index) {
        int id = 0;
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            String sql = "select * from app limit 1 offset "
                    + Integer.toString(index);
            cur = resolver
                    .query(AppEntity.appURI, null, sql, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    id = cur.getInt(0);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return id;
    }

    /**
     * Returns -1 when no row matches, unlike the positional lookups, which return 0. If a package
     * has several className rows, the first row returned wins.
     */
    public int getIdFromAppByPackagename(String pkg) {
        int result = -1;
        Cursor cur = null;
        String sql = "select * from app where packageName = " + quote(pkg);

        try {
            ContentResolver resolver = m_context.getContentResolver();

            cur = resolver
                    .query(AppEntity.appURI, null, sql, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    result = cur.getInt(0);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * Looks up by _id, not by position. Returns null when no row has that id or the query fails.
     */
    public AppClassifEntity getAppClassfEntityById(int index) {
        AppClassifEntity entity = null;
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            String sql = "select * from classif where _id = "
                    + Integer.toString(index);
            cur = resolver.query(AppClassifEntity.classifURI, null, sql, null,
                    null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    entity = parseAppClassifEntity(cur);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return entity;
    }

    /**
     * Collects the _id column by name. Returns null both for an empty table and on failure, never
     * an empty list.
     */
    private ArrayList<Integer> getIdListByTableName(String tableName) {
        ArrayList<Integer> idList = null;
        String sql = "select * from " + tableName;
        Cursor cur = null;

        try {

            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(Uri.parse("content://AppClassifContentProvider"
                    + "/" + tableName), null, sql, null, null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    idList = new ArrayList<Integer>();
                    do {
                        idList.add(cur.getInt(cur.getColumnIndex("_id")));
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            return null;
        } finally {
            if (cur != null)
                cur.close();
        }

        return idList;
    }

    /**
     * Positional counterpart of getAppClassfEntityById using limit 1 offset i. Returns null past
     * the end.
     */
    public AppClassifEntity getAppClassfEntityByIndex(int i) {
        AppClassifEntity entity = null;
        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            String sql = "select * from classif limit 1 offset "
                    + Integer.toString(i);
            cur = resolver.query(AppClassifEntity.classifURI, null, sql, null,
                    null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    entity = parseAppClassifEntity(cur);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return entity;
    }

    /**
     * Inserts every entry with no duplicate check, so calling it twice with the same list doubles
     * the rows. A single notifyChange follows the loop. An exception mid-list keeps the rows
     * already inserted and returns false.
     */
    public boolean addAllItems2ActiveAppTable(List<AppEntity> list) {
        boolean result = false;
        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            for (int i = 0; i < list.size(); i++) {
                ContentValues value = new ContentValues();
                int id = list.get(i).m_iconId;
                value.put("icon", list.get(i).m_iconId);
                value.put("title", list.get(i).m_title);
                value.put("packageName", list.get(i).m_packageName);
                value.put("className", list.get(i).m_className);

                resolver.insert(ActiveAppEntity.activeappURI,
                        value);
            }

            m_context.getContentResolver().notifyChange(
                    ActiveAppEntity.activeappURI, null);
            result = true;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        } finally {
            if (cur != null)
                cur.close();
        }

        return result;
    }

    /**
     * Copies into app each activeapp row that has no app row with the same packageName and
     * className. Returns true only if at least one row was copied.
     */
    public boolean addItems2AppTable() {
        boolean result = false;
        Cursor cur = null;
        // The not exists subquery pairs rows on both packageName and className, so one package can
        // have several app rows, one per class.
        String sql = "select * from activeapp where not exists ( select 1 from app where app.packageName = activeapp.packageName and app.className = activeapp.className)";

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppEntity.appURI, null, sql, null,
                    null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    // One ContentValues is reused. Each put overwrites the same three keys, so
                    // every insert carries the current row's title, packageName and className. The
                    // icon column is not set.
                    ContentValues value = new ContentValues();

                    do {
                        // parseAppEntity applies the positional app layout to activeapp rows, and
                        // the title passed on is the PackageManager label when the package is
                        // installed.
                        AppEntity item = parseAppEntity(cur);
                        value.put("title", item.m_title);
                        value.put("packageName", item.m_packageName);
                        value.put("className", item.m_className);

                        resolver.insert(AppEntity.appURI,
                                value);
                    } while (cur.moveToNext());

                    m_context.getContentResolver().notifyChange(
                            AppEntity.appURI, null);
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return result;
    }

    /**
     * Brings the app table in line with the given list. First, rows whose package is absent from
     * the list are removed. Then each (package, class) pair not yet stored is inserted with its
     * current label.
     */
    public boolean addItems2AppTable(List<AppEntity> allAppsList) {
        boolean result = false;
        Cursor cur = null;
        Cursor cursorApp = null;
        boolean needNotify = false;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            // For packages com.a and com.b the statement becomes: delete from app where _id not in
            // ( select _id from app where packageName in ('com.a','com.b')).
            String sql = "delete from app where _id not in ( select _id from app where packageName in (";
            for (int i = 0; i < allAppsList.size(); i++) {
                AppEntity item = allAppsList.get(i);
                sql += quote(item.m_packageName);
                if (i != allAppsList.size() - 1) {
                    sql += ",";
                }
            }
            sql += "))";
            // The delete statement is sent through query. The returned rows are parsed and
            // discarded. A null cursor throws at moveToFirst and ends the method with false.
            cur = resolver.query(AppEntity.appURI, null, sql, null, null);
            if (cur.moveToFirst()) {
                do {
                    AppEntity appItem = parseAppEntity(cur);
                } while (cur.moveToNext());
            }

            for (int i = 0; i < allAppsList.size(); i++) {
                AppEntity item = allAppsList.get(i);

                sql = "select * from app where packageName = " + quote(item.m_packageName)
                        + " and className = " + quote(item.m_className);
                cursorApp = resolver.query(AppEntity.appURI, null, sql, null, null);

                // Any matching row counts as present, and the cursor is closed at once so only one
                // cursor stays open across iterations.
                if (cursorApp != null && cursorApp.getCount() != 0) {
                    Log.i(TAG, item.m_className + " is exist");
                    if (cursorApp != null) {
                        cursorApp.close();
                        cursorApp = null;
                    }
				} else {
                    needNotify = true;
                    ContentValues value = new ContentValues();
                    int id = item.m_iconId;
                    value.put("icon", item.m_iconId);

                    // getApplicationInfo throws for a package that is not installed. That
                    // exception leaves the loop, skips the remaining entries and returns false,
                    // keeping rows inserted so far.
                    ApplicationInfo appInfo = mPackageManager
                            .getApplicationInfo(
                                    item.m_packageName,
                                    PackageManager.GET_META_DATA);
                    String title = mPackageManager.getApplicationLabel(
                            appInfo).toString();
                    value.put("title", title);
                    value.put("packageName", item.m_packageName);
                    value.put("className", item.m_className);

                    resolver.insert(AppEntity.appURI,
                            value);
                    if (cursorApp != null) {
                        cursorApp.close();
                        cursorApp = null;
                    }
                }
            }

            // true means the loop finished, not that anything changed. notifyChange is sent only
            // when at least one row was inserted.
            result = true;
            if (needNotify) {
                m_context.getContentResolver().notifyChange(
                        AppEntity.appURI, null);
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        } finally {
            if (cur != null)
                cur.close();
            if (cursorApp != null) {
                cursorApp.close();
                cursorApp = null;
            }
        }

        return result;
    }

    /**
     * Deletes a single app row by _id and reports true unless delete throws. Associate links to
     * the app are not touched; removeItemFromAssociateByAppid clears those.
     */
    public boolean removeItemFromAppById(int itemid) {
        boolean result = false;
        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            resolver.delete(AppEntity.appURI,
                    " _id = " + Integer.toString(itemid), null);
            m_context.getContentResolver().notifyChange(
                    AppEntity.appURI, null);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return result;
    }

    /**
     * Removes every link for the app across all classifications.
     */
    public boolean removeItemFromAssociateByAppid(int appId) {
        boolean result = false;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            resolver.delete(AssociateEntity.associateURI, " appid = "
                    + Integer.toString(appId), null);
            resolver.notifyChange(AssociateEntity.associateURI, null);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when no row has that _id. The title in the result is the live label when the
     * package is installed.
     */
    public AppEntity getAppEntityById(int index) {
        AppEntity entity = null;
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver
                    .query(AppEntity.appURI, null,
                            "select * from app where _id = "
                                    + Integer.toString(index), null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    entity = parseAppEntity(cur);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return entity;
    }

    /**
     * Positional lookup with limit 1 offset index; returns null past the last row.
     */
    public AppEntity getAppEntityByIndex(int index) {
        AppEntity entity = null;
        Cursor cur = null;
        try {

            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppEntity.appURI, null,
                    "select * from app limit 1 offset "
                            + Integer.toString(index), null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    entity = parseAppEntity(cur);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return entity;
    }

    /**
     * Returns null, not an empty list, when classif has no rows or the query fails.
     */
    public ArrayList<AppClassifEntity> getAppClassfEntityList() {

        ArrayList<AppClassifEntity> alist = null;
        String sql = "select * from classif";
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppClassifEntity.classifURI, null, sql,
                    null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    alist = new ArrayList<AppClassifEntity>();
                    do {
                        AppClassifEntity item = parseAppClassifEntity(cur);
                        alist.add(item);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        } finally {
            if (cur != null)
                cur.close();
        }
        return alist;
    }

    /**
     * Returns null for a null cursor, an empty table or an exception. Only a non-empty table gives
     * a list.
     */
    public ArrayList<AppEntity> getAppEntityList() {

        ArrayList<AppEntity> alist = null;
        String sql = "select * from app";
        Cursor cur = null;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver
                    .query(AppEntity.appURI, null, sql, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    alist = new ArrayList<AppEntity>();
                    do {
                        AppEntity item = parseAppEntity(cur);

                        alist.add(item);
                    } while (cur.moveToNext());
                }
            } else {
                return null;
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            return null;
        } finally {
            if (cur != null)
                cur.close();
        }

        return alist;
    }

    /**
     * Besides the where clause, the first row's classifid and appid columns are compared again
     * with the item, and both must match.
     */
    private boolean associateItemExist(AssociateEntity item) {
        boolean result = false;
        String sql = "select * from associate where classifid = "
                + Integer.toString(item.m_classifId) + " and appid = "
                + Integer.toString(item.m_appId);

        Cursor cur = null;

        try {

            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AssociateEntity.associateURI, null, sql,
                    null, null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    AssociateEntity tmp = parseAssociateEntity(cur);
                    if (tmp.m_classifId == item.m_classifId
                            && tmp.m_appId == item.m_appId)
                        result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }

        return result;
    }

    /**
     * An existing (classifid, appid) pair returns false without writing, so duplicate links are
     * refused. flag is copied from the item as given.
     */
    public boolean addItem2Associate(AssociateEntity item) {
        boolean result = false;

        if (associateItemExist(item)) {
            return result;
        }

        try {
            ContentResolver resolver = m_context.getContentResolver();
            ContentValues value = new ContentValues();
            value.put("classifid", item.m_classifId);
            value.put("appid", item.m_appId);
            value.put("flag", item.m_flag);
            resolver.insert(AssociateEntity.associateURI,
                    value);
            resolver.notifyChange(AssociateEntity.associateURI,
                    null);
            result = true;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Returns null when the classification has no links, and otherwise one app id per link row in
     * query order.
     */
    public ArrayList<Integer> getAppIdListByClassifId(int id) {
        ArrayList<Integer> alist = null;
        String sql = "select * from associate where classifid = "
                + Integer.toString(id);

        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();

            cur = resolver.query(AssociateEntity.associateURI,
                    null, sql, null, null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    alist = new ArrayList<Integer>();
                    do {
                        alist.add(getAssociateAppId(cur));
                    } while (cur.moveToNext());
                }

            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        } finally {
            if (cur != null)
                cur.close();
        }

        return alist;
    }

    /**
     * alist is created after the id lookup. With no links, list4id is null, size() throws inside
     * the try, and the caller gets an empty list. Ids whose app row has gone are skipped.
     */
    public ArrayList<AppEntity> getAppEntityListByClassfId(int classfId) {
        ArrayList<AppEntity> alist = null;
        ArrayList<AppEntity> retlist = new ArrayList<AppEntity>();
        try {
            ArrayList<Integer> list4id = getAppIdListByClassifId(classfId);
            alist = new ArrayList<AppEntity>();
            for (int i = 0; i < list4id.size(); i++) {
                AppEntity item = getAppEntityById(list4id.get(i));
                if(item != null)alist.add(item);
            }
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        }
        return alist;
    }

    /**
     * Lists apps not linked to any classification whose name is in tableNameList. A null or empty
     * array returns null.
     */
    public ArrayList<AppEntity> getAllAppListExceptTableName(
            String[] tableNameList) {
        ArrayList<AppEntity> alist = null;
        Cursor cur = null;
        if (tableNameList == null || tableNameList.length == 0) {
            return alist;
        }

        // For names Games and Video the tail becomes: where name = 'Games' or name = 'Video')).
        // Each name is escaped by quote.
        String sql = "select * from app where _id not in (select appid from associate where classifid in (select _id from classif where name = ";
        for (int i = 0; i < tableNameList.length; i++) {
            sql += quote(tableNameList[i]);

            if (i != tableNameList.length - 1) {
                sql += " or name = ";
            }
        }
        sql += "))";

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppEntity.appURI, null, sql, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    alist = new ArrayList<AppEntity>();
                    do {
                        AppEntity item = parseAppEntity(cur);
                        alist.add(item);
                    } while (cur.moveToNext());
                }
            }
        } catch (Exception e) {
            // return whatever was read before the failure
        } finally {
            if (cur != null)
                cur.close();
        }
        return alist;
    }

    /**
     * Deletes only the link for this exact classification and app pair, then notifies associate
     * observers. Returns true unless delete throws.
     */
    public boolean removeItemFromAssociateByClassifAppId(int classifId,
                                                         int appId) {

        String sql = "select * from associate where classifid = "
                + Integer.toString(classifId) + " and appid = "
                + Integer.toString(appId);

        boolean result = false;
        try {
            ContentResolver resolver = m_context.getContentResolver();
            resolver.delete(AssociateEntity.associateURI,
                    " classifid = " + Integer.toString(classifId) + " and appid = "
							+ Integer.toString(appId), null);
			resolver.notifyChange(AssociateEntity.associateURI, null);
            result = true;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * Removes every link belonging to the classification, whichever apps they point to.
     */
    public boolean removeItemFromAssociateByClassifId(int classifId) {
        boolean result = false;

        try {
            ContentResolver resolver = m_context.getContentResolver();
			resolver.delete(AssociateEntity.associateURI, " classifid = "
							+ Integer.toString(classifId), null);
            resolver.notifyChange(AssociateEntity.associateURI, null);
            result = true;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
            result = false;
        }

        return result;
    }

    public boolean findItemFromTable(String tableName, int id) {
        boolean result = false;
        Cursor cur = null;
        String sql = "select * from " + tableName + " where _id = "
                + Integer.toString(id);
        Uri uri = Uri.parse("content://AppClassifContentProvider"
                + "/" + tableName);

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(uri, null, sql, null, null);
            if (cur.moveToFirst()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * id is checked for existence first and then stored as the new row's _id.
     */
    public boolean addItem2Table(String tableName, int id) {
        boolean result = false;
        Cursor cur = null;
        // An id already present returns false without inserting, so the same id is never added
        // twice through this method.
        if (findItemFromTable(tableName, id)) {
            return result;
        }

        try {
            Uri uri = Uri.parse("content://AppClassifContentProvider"
                    + "/" + tableName);
            ContentResolver resolver = m_context.getContentResolver();
            ContentValues value = new ContentValues();
            value.put("_id", id);
            resolver.insert(uri, value);
            m_context.getContentResolver().notifyChange(uri, null);
            result = true;
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        }

        return result;
    }

    /**
     * Matches on both packageName and className. Returns 0 when no row matches or on failure, not
     * the -1 used by getIdFromAppByPackagename.
     */
    public int findIdByClassNameInApp(String packageName, String className) {
        String sql = "select * from app where packageName = " + quote(packageName)
                + " and  className = " + quote(className);

        Cursor cur = null;
        int id = 0;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver
                    .query(AppEntity.appURI, null, sql, null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    id = cur.getInt(0);
                }
            }
        } catch (Exception e) {
            return id;
        } finally {
            if (cur != null)
                cur.close();
        }
        return id;
    }

    /**
     * The existence check comes first. An id that is not in the table returns false with no delete
     * or notification.
     */
    public boolean removeItem2Table(String tableName, int id) {
        boolean result = false;

        if (!findItemFromTable(tableName, id)) {
            return result;
        }

        try {
            String sql = " _id = "
                    + Integer.toString(id);
            Uri url = Uri.parse("content://AppClassifContentProvider"
                    + "/" + tableName);
            m_context.getContentResolver().delete(url, sql, null);
            m_context.getContentResolver().notifyChange(url, null);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Removes every app row for a package and the links that point to them. Returns false when the
     * package has no app row or on any exception.
     */
    public boolean removeAppByPackageName(String packageName) {
        Cursor cur = null;
        Cursor cur1 = null;
        Cursor cur2 = null;
        try {
            String sql = "select _id from app where packageName = "
                    + quote(packageName);
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AppEntity.appURI, null, sql, null,
                    null);
            ArrayList<Integer> id_list = null;
            if (cur != null) {
                if (cur.moveToFirst()) {
                    id_list = new ArrayList<Integer>();
                    do {
                        id_list.add(cur.getInt(0));
                    } while (cur.moveToNext());
                }
            }

            if (id_list == null || id_list.size() == 0) {
                return false;
            }

            // For ids 4 and 9 the statements become "delete from associate where appid in(4,9)"
            // and "delete from app where _id in(4,9)".
            sql = "delete from associate where appid in(";
            String sql1 = "delete from app where _id in(";
            for (int i = 0; i < id_list.size(); i++) {
                sql += String.valueOf(id_list.get(i));
                sql1 += String.valueOf(id_list.get(i));
                if (i != id_list.size() - 1) {
                    sql += ",";
                    sql1 += ",";
                }
            }
            sql += ")";
            sql1 += ")";

            // Links go first, then the app rows. Both statements are sent through query, and the
            // cursors are only closed in finally.
            cur1 = resolver.query(AssociateEntity.associateURI, null,
                    sql, null, null);
            cur2 = resolver.query(AppEntity.appURI, null, sql1, null,
                    null);

            m_context.getContentResolver().notifyChange(
                    AssociateEntity.associateURI, null);
            m_context.getContentResolver().notifyChange(AppEntity.appURI,
                    null);

        } catch (Exception e) {
            Log.e("error", e.getMessage());
            return false;
        } finally {
            if (cur != null)
                cur.close();
            if (cur1 != null)
                cur1.close();
            if (cur2 != null)
                cur2.close();
        }
        return true;
    }

    /**
     * Reads flag by column name for one (classifid, appid) pair. Returns 0 when the pair is not
     * linked or the query fails.
     */
    public int getFlagFromAssociateById(int classifid, int appid) {
        int result = 0;
        String sql = "select * from associate where classifid = "
                + Integer.toString(classifid) + " and appid = "
                + Integer.toString(appid);

        Cursor cur = null;

        try {
            ContentResolver resolver = m_context.getContentResolver();
            cur = resolver.query(AssociateEntity.associateURI, null, sql,
                    null, null);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    result = cur.getInt(cur.getColumnIndex("flag"));
                }
            }

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        } finally {
            if (cur != null)
                cur.close();
        }
        return result;
    }

    /**
     * Opens the database file at DBNAME through SqliteHelper with the passed context, bypassing
     * the ContentResolver. It checks sqlite_master for a table with the trimmed name. A null name
     * returns false before any database is opened.
     */
    public boolean appTableExist(Context context, String name) {
        boolean result = false;
        if (name == null) {
            return false;
        }
        sksqlite = new SqliteHelper(context, DBNAME, 1);

        // This call sits outside the try, so an error opening the database goes to the caller
        // instead of returning false.
        SQLiteDatabase db = sksqlite.getWritableDatabase();

        Cursor cursor = null;
        String sql = null;
        try {
            sql = "select count(*) as c from sqlite_master where type = 'table' and name = ?";
            // The name is bound through the ? placeholder, not pasted into the SQL text.
            cursor = db.rawQuery(sql, new String[] { name.trim() });
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed after every check, so each call reopens it through a new
            // helper.
            db.close();
        }
        return result;
    }
}
