/*
 * Stand-in for the native library jniQPhone (libjniQPhone.so: the SIP stack and media engine behind
 * the SWIG wrapper com.daldeno.QPhoneLib) under the Robolectric host. It serves the natives of
 * QPhoneLibJNI that the SDK calls and keeps everything in memory, like a SIP registrar and proxy in
 * the same process: accounts registered with it are reachable by user@host, and calls between them
 * go through calling, ringing (early), incoming on the callee, connected and terminated, reported
 * through the SDK's own director callbacks (QPhoneLibJNI.SwigDirector_*) on the thread that runs
 * QPhone.dispatchEvent. A call to an account that is not registered ends with 404 Not Found. It
 * connects to no host: the host an account names only forms its address. There is no media, so
 * calls have no remote video window.
 *
 * As the native library keeps one phone per process, an account belongs to the phone most
 * recently created and not yet deinitialised.
 */
package stubs.jniqphone;

import com.daldeno.QPhoneLib.AccountState;
import com.daldeno.QPhoneLib.CallDirection;
import com.daldeno.QPhoneLib.QCall;
import com.daldeno.QPhoneLib.QCallInfo;
import com.daldeno.QPhoneLib.QCamera;
import com.daldeno.QPhoneLib.QCameraDevice;
import com.daldeno.QPhoneLib.QPhone;
import com.daldeno.QPhoneLib.QPhoneConfig;
import com.daldeno.QPhoneLib.QPhoneLibJNI;
import com.daldeno.QPhoneLib.QUserAccount;
import com.daldeno.QPhoneLib.QUserAccountConfig;
import com.daldeno.QPhoneLib.QVideoCodec;
import com.daldeno.QPhoneLib.QVideoCodecParameter;
import com.daldeno.QPhoneLib.VideoCodecList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The long pointers the SWIG wrappers hold are keys, counted up from 1, into one in-memory map of
 * plain Java objects, not C++ object addresses as with SWIG's real natives. swig_module_init does
 * nothing here. SWIG's native module init looks up the SwigDirector_* callback methods, but this
 * stub calls them as ordinary Java static methods, so there is nothing to look up.
 */
@Implements(value = QPhoneLibJNI.class, isInAndroidSdk = false)
public class ShadowQPhoneLibJNI {

    /** Media format names the camera can hand over; a format's id is its index. */
    private static final List<String> MEDIA_FORMATS = Arrays.asList("I420", "YV12", "NV21", "YUY2");

    /** Video codecs the engine offers, with their default capture size. */
    private static final String[] VIDEO_CODECS = {"H264", "VP8"};

    private static final Object LOCK = new Object();

    /** Native objects by their pointer. */
    private static final Map<Long, Object> objects = new HashMap<>();

    /** Registered accounts by address, user@host. */
    private static final Map<String, Account> registrar = new HashMap<>();

    /** Call legs by call id. */
    private static final Map<Integer, Leg> legs = new HashMap<>();

    private static long nextPointer = 1;
    private static int nextCallId = 1;
    private static Phone currentPhone;

    static class Phone {
        QPhone peer;
        final long config;
        final LinkedBlockingQueue<Runnable> events = new LinkedBlockingQueue<>();
        boolean deinitialised;
        boolean closed;

        Phone(long config) {
            this.config = config;
        }
    }

    static class Config {
        final long videoCodecs;
        int logLevel;
        String userAgent;

        Config(long videoCodecs) {
            this.videoCodecs = videoCodecs;
        }
    }

    static class VideoCodec {
        final String id;
        final long parameter;

        VideoCodec(String id, long parameter) {
            this.id = id;
            this.parameter = parameter;
        }
    }

    static class VideoParameter {
        int width = 352;
        int height = 288;
    }

    static class Camera {
        QCamera peer;
        final List<CameraDevice> devices = new ArrayList<>();
    }

    static class CameraDevice {
        int id;
        String name;
        String driver;
        String formats;
        String sizes;
        String frameRates;
        int facing;
        int orientation;
    }

    static class Account {
        QUserAccount peer;
        long pointer;
        final Phone phone;
        final long config;
        int state = AccountState.AccountNotRegisterred.swigValue();

        Account(Phone phone, long config) {
            this.phone = phone;
            this.config = config;
        }
    }

    static class AccountConfig {
        String user;
        String displayName;
        String authScheme;
        String authRealm;
        String authUser;
        String authPassword;
        String host;
    }

    /** One side of a call. */
    static class Leg {
        QCall peer;
        final Account account;
        final boolean incoming;
        int callId;
        String sipCallId = "";
        Leg other;
        String remoteUser = "";
        String remoteName = "";
        String appData = "";
        boolean video;
        boolean connected;
        boolean ended;
        long connectedAt;
        long endedAt;

        Leg(Account account, boolean incoming) {
            this.account = account;
            this.incoming = incoming;
        }
    }

    @Resetter
    public static void reset() {
        synchronized (LOCK) {
            objects.clear();
            registrar.clear();
            legs.clear();
            currentPhone = null;
        }
    }

    private static long put(Object o) {
        long p = nextPointer++;
        objects.put(p, o);
        return p;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long pointer, Class<T> type) {
        Object o = objects.get(pointer);
        return type.isInstance(o) ? (T) o : null;
    }

    private static void post(Phone phone, Runnable event) {
        if (phone != null && !phone.closed) {
            phone.events.add(event);
        }
    }

    // ---- module and enums -------------------------------------------------------------------

    @Implementation
    protected static void swig_module_init() {
    }

    @Implementation
    protected static int NULL_get() {
        return 0;
    }

    @Implementation
    protected static int AccountInvalid_get() {
        return 0;
    }

    @Implementation
    protected static int CallStateInvalid_get() {
        return 0;
    }

    @Implementation
    protected static int CallIn_get() {
        return 1;
    }

    @Implementation
    protected static int CallOut_get() {
        return 2;
    }

    @Implementation
    protected static int MediaNoSendRecv_get() {
        return 0;
    }

    @Implementation
    protected static int MediaSend_get() {
        return 1;
    }

    @Implementation
    protected static int MediaRecv_get() {
        return 2;
    }

    @Implementation
    protected static int MediaSendRecv_get() {
        return 3;
    }

    // ---- phone ------------------------------------------------------------------------------

    @Implementation
    protected static long new_QPhone() {
        synchronized (LOCK) {
            List<Long> codecs = new ArrayList<>();
            for (String id : VIDEO_CODECS) {
                codecs.add(put(new VideoCodec(id, put(new VideoParameter()))));
            }
            Phone phone = new Phone(put(new Config(put(codecs))));
            currentPhone = phone;
            return put(phone);
        }
    }

    @Implementation
    protected static void QPhone_director_connect(QPhone obj, long cptr, boolean memOwn, boolean weakGlobal) {
        synchronized (LOCK) {
            Phone phone = get(cptr, Phone.class);
            if (phone != null) {
                phone.peer = obj;
            }
        }
    }

    @Implementation
    protected static void delete_QPhone(long pointer) {
        synchronized (LOCK) {
            Phone phone = get(pointer, Phone.class);
            if (phone != null) {
                phone.closed = true;
                if (currentPhone == phone) {
                    currentPhone = null;
                }
            }
            objects.remove(pointer);
        }
    }

    @Implementation
    protected static int QPhone_init(long pointer, QPhone self) {
        synchronized (LOCK) {
            final Phone phone = get(pointer, Phone.class);
            if (phone == null) {
                return -1;
            }
            post(phone, new Runnable() {
                public void run() {
                    QPhoneLibJNI.SwigDirector_QPhone_onInitComplete(phone.peer, 0);
                }
            });
            return 0;
        }
    }

    @Implementation
    protected static int QPhone_start(long pointer, QPhone self) {
        synchronized (LOCK) {
            final Phone phone = get(pointer, Phone.class);
            if (phone == null || phone.deinitialised) {
                return -1;
            }
            post(phone, new Runnable() {
                public void run() {
                    QPhoneLibJNI.SwigDirector_QPhone_onStartComplete(phone.peer, 0);
                }
            });
            return 0;
        }
    }

    /**
     * Unregisters the phone's accounts, ends its calls and reports deinit complete; after that the
     * phone dispatches nothing more.
     */
    @Implementation
    protected static int QPhone_deinit(long pointer, QPhone self) {
        synchronized (LOCK) {
            final Phone phone = get(pointer, Phone.class);
            if (phone == null || phone.deinitialised) {
                return -1;
            }
            phone.deinitialised = true;
            if (currentPhone == phone) {
                currentPhone = null;
            }
            registrar.values().removeIf(a -> a.phone == phone);
            for (Leg leg : new ArrayList<>(legs.values())) {
                if (leg.account.phone == phone && !leg.ended) {
                    hangup(leg, 503, "Service Unavailable");
                }
            }
            post(phone, new Runnable() {
                public void run() {
                    QPhoneLibJNI.SwigDirector_QPhone_onDeinitComplete(phone.peer);
                    synchronized (LOCK) {
                        phone.closed = true;
                    }
                }
            });
            return 0;
        }
    }

    /**
     * Runs the phone's next event on the calling thread, waiting up to the given time for one (a
     * negative time waits until there is one). Returns 1 when an event ran, 0 when none came, -1
     * when the phone is gone.
     */
    @Implementation
    protected static int QPhone_dispatchEvent(long pointer, QPhone self, int milliseconds) {
        Phone phone;
        synchronized (LOCK) {
            phone = get(pointer, Phone.class);
            if (phone == null || phone.closed) {
                return -1;
            }
        }
        Runnable event;
        try {
            event = milliseconds < 0 ? phone.events.take()
                    : phone.events.poll(milliseconds, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
        if (event == null) {
            return 0;
        }
        event.run();
        return 1;
    }

    @Implementation
    protected static long QPhone_getConfig(long pointer, QPhone self) {
        synchronized (LOCK) {
            Phone phone = get(pointer, Phone.class);
            return phone == null ? 0 : phone.config;
        }
    }

    // ---- phone config and codecs ------------------------------------------------------------

    @Implementation
    protected static long QPhoneConfig_getSupportedVideoCodecs(long pointer, QPhoneConfig self) {
        synchronized (LOCK) {
            Config config = get(pointer, Config.class);
            return config == null ? 0 : config.videoCodecs;
        }
    }

    @Implementation
    protected static int QPhoneConfig_setLogLevel(long pointer, QPhoneConfig self, int level) {
        synchronized (LOCK) {
            Config config = get(pointer, Config.class);
            if (config == null) {
                return -1;
            }
            config.logLevel = level;
            return 0;
        }
    }

    @Implementation
    protected static int QPhoneConfig_setUserAgent(long pointer, QPhoneConfig self, String userAgent) {
        synchronized (LOCK) {
            Config config = get(pointer, Config.class);
            if (config == null) {
                return -1;
            }
            config.userAgent = userAgent;
            return 0;
        }
    }

    @Implementation
    protected static long VideoCodecList_size(long pointer, VideoCodecList self) {
        synchronized (LOCK) {
            List<?> list = get(pointer, List.class);
            return list == null ? 0 : list.size();
        }
    }

    @Implementation
    protected static long VideoCodecList_get(long pointer, VideoCodecList self, int index) {
        synchronized (LOCK) {
            List<?> list = get(pointer, List.class);
            if (list == null || index < 0 || index >= list.size()) {
                throw new IndexOutOfBoundsException("vector index out of range");
            }
            return (Long) list.get(index);
        }
    }

    @Implementation
    protected static String QVideoCodec_getId(long pointer, QVideoCodec self) {
        synchronized (LOCK) {
            VideoCodec codec = get(pointer, VideoCodec.class);
            return codec == null ? null : codec.id;
        }
    }

    @Implementation
    protected static long QVideoCodec_getParameter(long pointer, QVideoCodec self) {
        synchronized (LOCK) {
            VideoCodec codec = get(pointer, VideoCodec.class);
            return codec == null ? 0 : codec.parameter;
        }
    }

    @Implementation
    protected static int QVideoCodecParameter_setSize(long pointer, QVideoCodecParameter self, int width, int height) {
        synchronized (LOCK) {
            VideoParameter parameter = get(pointer, VideoParameter.class);
            if (parameter == null) {
                return -1;
            }
            parameter.width = width;
            parameter.height = height;
            return 0;
        }
    }

    // ---- camera -----------------------------------------------------------------------------

    @Implementation
    protected static long new_QCamera() {
        synchronized (LOCK) {
            return put(new Camera());
        }
    }

    @Implementation
    protected static void QCamera_director_connect(QCamera obj, long cptr, boolean memOwn, boolean weakGlobal) {
        synchronized (LOCK) {
            Camera camera = get(cptr, Camera.class);
            if (camera != null) {
                camera.peer = obj;
            }
        }
    }

    @Implementation
    protected static void delete_QCamera(long pointer) {
        synchronized (LOCK) {
            objects.remove(pointer);
        }
    }

    @Implementation
    protected static int QCamera_addDevice(long pointer, QCamera self, long devicePointer, QCameraDevice device) {
        synchronized (LOCK) {
            Camera camera = get(pointer, Camera.class);
            CameraDevice d = get(devicePointer, CameraDevice.class);
            if (camera == null || d == null) {
                return -1;
            }
            camera.devices.add(d);
            return 0;
        }
    }

    @Implementation
    protected static int QCamera_getMediaFormatId(String name) {
        return MEDIA_FORMATS.indexOf(name);
    }

    @Implementation
    protected static long new_QCameraDevice() {
        synchronized (LOCK) {
            return put(new CameraDevice());
        }
    }

    @Implementation
    protected static void delete_QCameraDevice(long pointer) {
        synchronized (LOCK) {
            objects.remove(pointer);
        }
    }

    private static CameraDevice device(long pointer) {
        CameraDevice d = get(pointer, CameraDevice.class);
        return d != null ? d : new CameraDevice();
    }

    @Implementation
    protected static void QCameraDevice_setDeviceId(long pointer, QCameraDevice self, int id) {
        synchronized (LOCK) {
            device(pointer).id = id;
        }
    }

    @Implementation
    protected static void QCameraDevice_setName(long pointer, QCameraDevice self, String name) {
        synchronized (LOCK) {
            device(pointer).name = name;
        }
    }

    @Implementation
    protected static void QCameraDevice_setDriver(long pointer, QCameraDevice self, String driver) {
        synchronized (LOCK) {
            device(pointer).driver = driver;
        }
    }

    @Implementation
    protected static void QCameraDevice_setSupportedFormat(long pointer, QCameraDevice self, String list) {
        synchronized (LOCK) {
            device(pointer).formats = list;
        }
    }

    @Implementation
    protected static void QCameraDevice_setSupportedSize(long pointer, QCameraDevice self, String list) {
        synchronized (LOCK) {
            device(pointer).sizes = list;
        }
    }

    @Implementation
    protected static void QCameraDevice_setSupportedFrameRate(long pointer, QCameraDevice self, String list) {
        synchronized (LOCK) {
            device(pointer).frameRates = list;
        }
    }

    @Implementation
    protected static void QCameraDevice_setFacing(long pointer, QCameraDevice self, int facing) {
        synchronized (LOCK) {
            device(pointer).facing = facing;
        }
    }

    @Implementation
    protected static void QCameraDevice_setOrientation(long pointer, QCameraDevice self, int orientation) {
        synchronized (LOCK) {
            device(pointer).orientation = orientation;
        }
    }

    // ---- accounts ---------------------------------------------------------------------------

    @Implementation
    protected static long new_QUserAccount() {
        synchronized (LOCK) {
            Account account = new Account(currentPhone, put(new AccountConfig()));
            account.pointer = put(account);
            return account.pointer;
        }
    }

    @Implementation
    protected static void QUserAccount_director_connect(QUserAccount obj, long cptr, boolean memOwn, boolean weakGlobal) {
        synchronized (LOCK) {
            Account account = get(cptr, Account.class);
            if (account != null) {
                account.peer = obj;
            }
        }
    }

    @Implementation
    protected static void delete_QUserAccount(long pointer) {
        synchronized (LOCK) {
            Account account = get(pointer, Account.class);
            if (account != null) {
                account.peer = null;
                registrar.values().remove(account);
                objects.remove(account.config);
            }
            objects.remove(pointer);
        }
    }

    @Implementation
    protected static long QUserAccount_getConfig(long pointer, QUserAccount self) {
        synchronized (LOCK) {
            Account account = get(pointer, Account.class);
            return account == null ? 0 : account.config;
        }
    }

    @Implementation
    protected static int QUserAccount_getState(long pointer, QUserAccount self) {
        synchronized (LOCK) {
            Account account = get(pointer, Account.class);
            return account == null ? AccountState.AccountInvalid.swigValue() : account.state;
        }
    }

    private static String address(AccountConfig config) {
        return config.user + "@" + config.host;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Registers the account under user@host. The registrar asks for credentials: without a user,
     * host, auth user and password the registration is refused with 401 Unauthorized.
     */
    @Implementation
    protected static int QUserAccount_doRegister(long pointer, QUserAccount self) {
        synchronized (LOCK) {
            final Account account = get(pointer, Account.class);
            if (account == null || account.phone == null) {
                return -1;
            }
            AccountConfig config = get(account.config, AccountConfig.class);
            final int code;
            final String reason;
            if (isEmpty(config.user) || isEmpty(config.host) || isEmpty(config.authUser)
                    || isEmpty(config.authPassword)) {
                code = 401;
                reason = "Unauthorized";
                account.state = AccountState.AccountNotRegisterred.swigValue();
            } else {
                code = 200;
                reason = "OK";
                registrar.put(address(config), account);
                account.state = AccountState.AccountRegistered.swigValue();
            }
            post(account.phone, new Runnable() {
                public void run() {
                    if (account.peer == null) {
                        return;
                    }
                    QPhoneLibJNI.SwigDirector_QUserAccount_onStateChange(account.peer,
                            AccountState.AccountRegisterring.swigValue(), 0, "");
                    QPhoneLibJNI.SwigDirector_QUserAccount_onStateChange(account.peer,
                            code == 200 ? AccountState.AccountRegistered.swigValue()
                                    : AccountState.AccountNotRegisterred.swigValue(), code, reason);
                    QPhoneLibJNI.SwigDirector_QUserAccount_onDoRegisterComplete(account.peer, code == 200 ? 0 : code);
                }
            });
            return 0;
        }
    }

    @Implementation
    protected static int QUserAccount_doUnregister(long pointer, QUserAccount self) {
        synchronized (LOCK) {
            final Account account = get(pointer, Account.class);
            if (account == null || account.phone == null) {
                return -1;
            }
            registrar.values().remove(account);
            account.state = AccountState.AccountNotRegisterred.swigValue();
            post(account.phone, new Runnable() {
                public void run() {
                    if (account.peer == null) {
                        return;
                    }
                    QPhoneLibJNI.SwigDirector_QUserAccount_onStateChange(account.peer,
                            AccountState.AccountNotRegisterred.swigValue(), 200, "OK");
                    QPhoneLibJNI.SwigDirector_QUserAccount_onDoUnregisterComplete(account.peer, 0);
                }
            });
            return 0;
        }
    }

    private static AccountConfig accountConfig(long pointer) {
        AccountConfig config = get(pointer, AccountConfig.class);
        return config != null ? config : new AccountConfig();
    }

    @Implementation
    protected static int QUserAccountConfig_setUser(long pointer, QUserAccountConfig self, String user, String name) {
        synchronized (LOCK) {
            AccountConfig config = accountConfig(pointer);
            config.user = user;
            config.displayName = name;
            return 0;
        }
    }

    @Implementation
    protected static int QUserAccountConfig_setAuth(long pointer, QUserAccountConfig self, String scheme, String realm,
            String user, String password) {
        synchronized (LOCK) {
            AccountConfig config = accountConfig(pointer);
            config.authScheme = scheme;
            config.authRealm = realm;
            config.authUser = user;
            config.authPassword = password;
            return 0;
        }
    }

    @Implementation
    protected static int QUserAccountConfig_setHost(long pointer, QUserAccountConfig self, String host) {
        synchronized (LOCK) {
            accountConfig(pointer).host = host;
            return 0;
        }
    }

    // ---- calls ------------------------------------------------------------------------------

    /** An outgoing call of the account; makeCall places it. */
    @Implementation
    protected static long new_QCall__SWIG_0(long accountPointer, QUserAccount account) {
        synchronized (LOCK) {
            Account a = get(accountPointer, Account.class);
            if (a == null) {
                return 0;
            }
            Leg leg = new Leg(a, false);
            leg.callId = nextCallId++;
            legs.put(leg.callId, leg);
            return put(leg);
        }
    }

    /** The incoming call with the id reported by onIncomingCall. */
    @Implementation
    protected static long new_QCall__SWIG_1(long accountPointer, QUserAccount account, int callId) {
        synchronized (LOCK) {
            Leg leg = legs.get(callId);
            if (leg == null || !leg.incoming) {
                return 0;
            }
            return put(leg);
        }
    }

    @Implementation
    protected static void QCall_director_connect(QCall obj, long cptr, boolean memOwn, boolean weakGlobal) {
        synchronized (LOCK) {
            Leg leg = get(cptr, Leg.class);
            if (leg != null) {
                leg.peer = obj;
            }
        }
    }

    @Implementation
    protected static void delete_QCall(long pointer) {
        synchronized (LOCK) {
            Leg leg = get(pointer, Leg.class);
            if (leg != null) {
                if (!leg.ended) {
                    hangup(leg, 487, "Request Terminated");
                }
                leg.peer = null;
                legs.remove(leg.callId);
            }
            objects.remove(pointer);
        }
    }

    @Implementation
    protected static long QCall_getInfo(long pointer, QCall self) {
        synchronized (LOCK) {
            return get(pointer, Leg.class) == null ? 0 : pointer;
        }
    }

    @Implementation
    protected static int QCall_haveVideo(long pointer, QCall self) {
        synchronized (LOCK) {
            Leg leg = get(pointer, Leg.class);
            return leg != null && leg.video ? 1 : 0;
        }
    }

    private static void postCall(final Leg leg, final CallEvent event) {
        post(leg.account.phone, new Runnable() {
            public void run() {
                QCall call = leg.peer;
                if (call != null) {
                    event.deliver(call);
                }
            }
        });
    }

    interface CallEvent {
        void deliver(QCall call);
    }

    /**
     * Places the call to dst_uri, user@host. The callee's account gets onIncomingCall and the
     * caller hears it ringing (early, 180); a destination that is not registered answers
     * 404 Not Found, and a caller that is not registered is refused with 403 Forbidden.
     */
    @Implementation
    protected static int QCall_makeCall(long pointer, QCall self, String dstUri, int useVideo, String appdata) {
        synchronized (LOCK) {
            final Leg leg = get(pointer, Leg.class);
            if (leg == null || leg.incoming || leg.sipCallId.length() > 0) {
                return -1;
            }
            String destination = dstUri.startsWith("sip:") ? dstUri.substring(4) : dstUri;
            int at = destination.indexOf('@');
            leg.remoteUser = at < 0 ? destination : destination.substring(0, at);
            leg.video = useVideo != 0;
            leg.appData = appdata;
            leg.sipCallId = UUID.randomUUID().toString();
            postCall(leg, c -> QPhoneLibJNI.SwigDirector_QCall_onMakeCallComplete(c, 0));

            AccountConfig own = get(leg.account.config, AccountConfig.class);
            if (registrar.get(address(own)) != leg.account) {
                end(leg, 403, "Forbidden");
                return 0;
            }
            Account callee = registrar.get(destination);
            if (callee == null) {
                end(leg, 404, "Not Found");
                return 0;
            }
            AccountConfig calleeConfig = get(callee.config, AccountConfig.class);
            leg.remoteName = calleeConfig.displayName;

            final Leg in = new Leg(callee, true);
            in.callId = nextCallId++;
            in.sipCallId = leg.sipCallId;
            in.remoteUser = own.user;
            in.remoteName = own.displayName;
            in.appData = appdata;
            in.video = leg.video;
            in.other = leg;
            leg.other = in;
            legs.put(in.callId, in);
            final long accountId = callee.pointer;
            post(callee.phone, new Runnable() {
                public void run() {
                    QPhoneLibJNI.SwigDirector_QPhone_onIncomingCall(callee.phone.peer, (int) accountId, in.callId);
                }
            });
            postCall(leg, c -> QPhoneLibJNI.SwigDirector_QCall_onEarlyMedia(c, 180, "Ringing"));
            return 0;
        }
    }

    /** The callee takes the call: both sides are connected. */
    @Implementation
    protected static int QCall_answer(long pointer, QCall self, int statusCode) {
        synchronized (LOCK) {
            Leg leg = get(pointer, Leg.class);
            if (leg == null || !leg.incoming || leg.connected || leg.ended) {
                return -1;
            }
            long now = System.currentTimeMillis();
            for (Leg side : new Leg[] {leg, leg.other}) {
                side.connected = true;
                side.connectedAt = now;
                postCall(side, c -> QPhoneLibJNI.SwigDirector_QCall_onConnected(c));
            }
            return 0;
        }
    }

    @Implementation
    protected static int QCall_hangup(long pointer, QCall self, int statusCode, String reason) {
        synchronized (LOCK) {
            Leg leg = get(pointer, Leg.class);
            if (leg == null || leg.ended) {
                return -1;
            }
            hangup(leg, statusCode, reason);
            return 0;
        }
    }

    /**
     * Ends a call from one side. A connected call ends normally (200); a call not yet answered is
     * cancelled by its caller (487) or declined by its callee with the given status.
     */
    private static void hangup(Leg leg, int statusCode, String reason) {
        int code;
        String text;
        if (leg.connected) {
            code = 200;
            text = "Normal call clearing";
        } else if (!leg.incoming) {
            code = 487;
            text = "Request Terminated";
        } else {
            code = statusCode;
            text = isEmpty(reason) ? reasonPhrase(statusCode) : reason;
        }
        end(leg, code, text);
        if (leg.other != null && !leg.other.ended) {
            end(leg.other, code, text);
        }
    }

    private static void end(Leg leg, final int code, final String reason) {
        leg.ended = true;
        leg.endedAt = System.currentTimeMillis();
        postCall(leg, c -> QPhoneLibJNI.SwigDirector_QCall_onTerminated(c, code, reason));
    }

    private static String reasonPhrase(int code) {
        switch (code) {
            case 486:
                return "Busy Here";
            default:
                return "";
        }
    }

    // ---- call info (a call's info is the call itself) ---------------------------------------

    private static Leg info(long pointer) {
        Leg leg = get(pointer, Leg.class);
        return leg != null ? leg : new Leg(null, false);
    }

    @Implementation
    protected static String QCallInfo_getCallId(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            return info(pointer).sipCallId;
        }
    }

    @Implementation
    protected static String QCallInfo_getAppData(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            return info(pointer).appData;
        }
    }

    @Implementation
    protected static String QCallInfo_getRemoteName(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            return info(pointer).remoteName;
        }
    }

    @Implementation
    protected static String QCallInfo_getRemoteUser(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            return info(pointer).remoteUser;
        }
    }

    @Implementation
    protected static int QCallInfo_getDirection(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            return info(pointer).incoming ? CallDirection.CallIn.swigValue() : CallDirection.CallOut.swigValue();
        }
    }

    /** Seconds the call has been (or was) connected. */
    @Implementation
    protected static int QCallInfo_getElapse(long pointer, QCallInfo self) {
        synchronized (LOCK) {
            Leg leg = info(pointer);
            if (!leg.connected) {
                return 0;
            }
            long until = leg.ended ? leg.endedAt : System.currentTimeMillis();
            return (int) ((until - leg.connectedAt) / 1000);
        }
    }

    @Implementation
    protected static int QCallInfo_getRemoteVideoWindowCount(long pointer, QCallInfo self) {
        return 0;
    }

    @Implementation
    protected static int QCallInfo_getRemoteVideoWindowId(long pointer, QCallInfo self, int index) {
        return -1;
    }
}
