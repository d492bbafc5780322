// Stands in for the set-top box under the SDK (com.zennetra.stb): what its native library
// stb_jni, its binder services "stb" and "PvrService", its system properties and its data
// provider hold. install() sets the host up; the shadows and services answer from this state.
package stubs.stb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;

import com.zennetra.stb.IPvrService;
import com.zennetra.stb.IStbService;
import com.zennetra.stb.StbConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

public final class StbBox {

    /** The authorities the data-provider entities and managers name. */
    static final String[] AUTHORITIES = {
        "ServiceContentProvider", "ServiceListContentProvider", "ServiceInfoContentProvider",
        "TpContentProvider", "SatContentProvider", "SysconfigContentProvider",
        "UserStatusContentProvider", "BookContentProvider", "BqtdesContenProvider",
        "BqtsvdesContentProvider", "PvrcfgContentProvider", "ParamInfoContentProvider",
        "ProviderContentProvider", "SdtContentProvider", "VersionContentProvider",
        "SysFavNameContentProvider", "NetContentProvider", "LoginInfoContentProvider",
        "EitContentProvider", "AtscEitContentProvider", "AtscRRTContentProvider",
        "StbPlayMarkProvider", "AppClassifContentProvider"
    };

    static final String DATA_DIR = "stubs/data";
    static final String DB_FILE = "target/stb-host/skydb.db";

    private static Properties records;
    private static StbConfig.SysConfigData config;
    private static WeakReference<?> nativeRef;
    private static final Set<Integer> notifyModules = new HashSet<Integer>();
    static final StbService stbService = new StbService();
    static final PvrService pvrService = new PvrService();

    private StbBox() {
    }

    /**
     * Sets the host up for one run: system properties, a fresh database from the schema file,
     * the data providers under their authorities, the two binder services, and dvb:// sources
     * for the media player.
     */
    public static void install(Context context) throws IOException {
        Properties props = load("stb.prop");
        for (String key : props.stringPropertyNames()) {
            SystemProperties.set(key, props.getProperty(key));
        }
        records = load("stb-box.properties");
        config = null;
        notifyModules.clear();

        File db = new File(DB_FILE).getAbsoluteFile();
        System.setProperty("stb.skydb.path", db.getPath());
        System.setProperty("stb.appclassif.path", db.getPath());
        StbDataProvider.create(db, new String(readData("skydb.sql"), StandardCharsets.UTF_8));
        for (String authority : AUTHORITIES) {
            Robolectric.setupContentProvider(StbDataProvider.class, authority);
        }

        stbService.reset();
        pvrService.reset();
        ShadowServiceManager.addBinderService("stb", IStbService.class, stbService);
        ShadowServiceManager.addBinderService("PvrService", IPvrService.class, pvrService);

        ShadowMediaPlayer.setMediaInfoProvider(dataSource ->
                // a live stream: ready at once, a day long
                new ShadowMediaPlayer.MediaInfo(24 * 3600 * 1000, 0));
    }

    static Properties load(String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(new File(DATA_DIR, name))) {
            p.load(in);
        }
        return p;
    }

    static byte[] readData(String name) throws IOException {
        return java.nio.file.Files.readAllBytes(new File(DATA_DIR, name).toPath());
    }

    static String record(String key) {
        return records.getProperty(key);
    }

    /** The box's hardware config block, built from its records on first use. */
    static StbConfig.SysConfigData config() {
        if (config == null) {
            StbConfig.SysConfigData c = new StbConfig.SysConfigData();
            c.mAutoUpdateFilenamePrefix = record("config.update.prefix");
            c.mUsbUpdateName = record("config.usb.update");
            c.mStbSquenceId = Long.parseLong(record("config.sequence"));
            c.mRegionId = Integer.parseInt(record("config.region"));
            c.mHwVer = Integer.parseInt(record("config.hwver"));
            c.mHwsubVer = Integer.parseInt(record("config.hwsubver"));
            c.mSoftVer = Integer.parseInt(record("config.softver"));
            c.mManufactureCode = Integer.parseInt(record("config.manufacture"));
            c.mUserId = Integer.parseInt(record("config.userid"));
            c.mCaSysId = Integer.parseInt(record("config.casys"));
            String[] mac = record("config.mac").split(":");
            for (int i = 0; i < c.mMac.length; i++) {
                c.mMac[i] = (byte) Integer.parseInt(mac[i], 16);
            }
            byte[] id = record("config.stbid").getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(id, 0, c.mStbId, 0, Math.min(id.length, c.mStbId.length));
            c.mReservedData = new byte[0];
            config = c;
        }
        return config;
    }

    static void setConfig(StbConfig.SysConfigData data) {
        config = data;
    }

    static void setNativeRef(Object ref) {
        nativeRef = (WeakReference<?>) ref;
    }

    static void setNotify(int module, boolean enable) {
        if (enable) {
            notifyModules.add(module);
        } else {
            notifyModules.remove(module);
        }
    }

    /** Whether the SDK asked for events of the module (StbContext.native_stb_setNotify). */
    static boolean notifies(int module) {
        return notifyModules.contains(module);
    }

    /**
     * Posts an event to StbContext.postEventFromNative on the main looper, as the native
     * library's event thread would.
     */
    public static void postEvent(final int what, final int arg1, final int arg2, final byte[] data) {
        final Object ref = nativeRef;
        if (ref == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    Method m = Class.forName("com.zennetra.stb.StbContext").getDeclaredMethod(
                            "postEventFromNative", Object.class, int.class, int.class, int.class, Object.class);
                    m.setAccessible(true);
                    m.invoke(null, ref, what, arg1, arg2, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** The player of the box (the last one given a dvb:// source), for looking at its state. */
    public static ShadowStbMediaPlayer player() {
        return ShadowStbMediaPlayer.current;
    }
}
