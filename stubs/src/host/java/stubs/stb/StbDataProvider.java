// Stands in for the box's data-provider package (com.zennetra.stb.dataprovider): one
// ContentProvider registered under every authority the SDK's entities name, on one SQLite
// database made from stubs/data/skydb.sql. As on the box, a query may carry a whole SQL
// statement in its selection (with a null projection); otherwise the URI's last path segment
// names the table.
package stubs.stb;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps a URI's last path segment to a table through a fixed alias map, falling back to the segment
 * itself, and runs queries, inserts, updates and deletes on one static database shared by every
 * registered instance. create() must run first: it closes any earlier database, deletes the file
 * and replays the schema script. It skips lines starting with -- and runs a statement at each line
 * ending in a semicolon. Each change notifies observers of the URI, and a failed insert returns
 * null without notifying.
 */
public class StbDataProvider extends ContentProvider {

    /** URI path segments whose table has another name. */
    private static final Map<String, String> TABLES = new HashMap<String, String>();
    static {
        TABLES.put("skService", "service_tab");
        TABLES.put("skServiceInfo", "serviceinfo_tab");
        TABLES.put("skServiceList", "tvlist_tab");
        TABLES.put("TV_LIST", "tvlist_tab");
        TABLES.put("RADIO_LIST", "rdlist_tab");
        TABLES.put("HD_LIST", "hdlist_tab");
        TABLES.put("FAV_LIST", "favlist_tab");
        TABLES.put("CATYPE_LIST", "catypelist_tab");
        TABLES.put("tp", "tp_tab");
        TABLES.put("sat", "sat_tab");
        TABLES.put("sysconfig", "syscfg_tab");
        TABLES.put("userstatus", "userstatus_tab");
        TABLES.put("book", "book_tab");
        TABLES.put("bqtdes", "bqtdes_tab");
        TABLES.put("bqtsvdes", "bqtsvdes_tab");
        TABLES.put("pvrcfg", "pvrcfg_tab");
        TABLES.put("paramInfo", "paraminfo_tab");
        TABLES.put("provider", "provider_tab");
        TABLES.put("sdt", "sdt_tab");
        TABLES.put("version", "version_tab");
        TABLES.put("sysFavName", "sysfavname_tab");
        TABLES.put("net", "net_tab");
        TABLES.put("logininfo", "logininfo_tab");
    }

    private static SQLiteDatabase db;

    /** Makes a fresh database file from the schema script and keeps it open for the providers. */
    static synchronized void create(File file, String script) {
        if (db != null) {
            db.close();
        }
        file.getParentFile().mkdirs();
        SQLiteDatabase.deleteDatabase(file);
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("PRAGMA foreign_keys=ON;");
        StringBuilder sql = new StringBuilder();
        for (String line : script.split("\n")) {
            if (line.trim().startsWith("--")) {
                continue;
            }
            sql.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                db.execSQL(sql.toString());
                sql.setLength(0);
            }
        }
    }

    static String table(Uri uri) {
        String last = uri.getLastPathSegment();
        String table = TABLES.get(last);
        return table != null ? table : last;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c;
        if (projection == null && selection != null
                && selection.trim().toLowerCase(Locale.ROOT).startsWith("select")) {
            c = db.rawQuery(selection, selectionArgs);
        } else {
            c = db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row = db.insert(table(uri), null, values);
        if (row < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, row);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = db.delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int n = db.update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return n;
    }
}
