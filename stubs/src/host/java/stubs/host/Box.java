/*
 * Stand-in for the TV set-top box and its remote control (not part of the app): under Robolectric
 * it starts the app as the box would, from the manifest's launcher, keeps the activity stack,
 * delivers remote keys to the window in front, moves focus on the arrow keys as the box's window
 * manager does, lets the app's HTTP replies and timers run, sends TIME_TICK every minute of its
 * clock, and reads what the screen shows.
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.daldeno.DaldenoSDK;
import com.eltevex.application.HealthApplication;

import qmw.lib.view.LoadingDialog;

import stubs.server.StandInServer;

public class Box {

    /** How long the box lets the app run after a key before it reads the screen, in ms of its clock. */
    static final long SETTLE_MS = 1500;

    /** How long, in real ms, the box waits at most for the app's loading dialog to go. */
    static final long BUSY_MAX_MS = 15000;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private long lastTickMinute;
    private StandInServer server;
    private final FamilyPhones familyPhones = new FamilyPhones();
    private final ExitGuard exitGuard = new ExitGuard();

    /** Powers the box on: a fresh server stand-in, the app pointed at it, the app's launcher activity up. */
    public Box start() throws IOException {
        server = StandInServer.start();
        BoxMedia.register(server);
        // Power-on starts a new app process: the phone SDK's process-wide instance starts empty.
        ReflectionHelpers.setStaticField(DaldenoSDK.class, "sdk", null);
        exitGuard.install();
        Application app = RuntimeEnvironment.getApplication();
        // As on a box, the app starts only the screens its manifest declares.
        shadowOf(app).checkActivities(true);
        lastTickMinute = SystemClock.uptimeMillis() / 60000;
        // The app reads the box's place from its store ("latitude"/"longitude", ShareConstant),
        // but the step that wrote it there is not in its tree: the box puts its own place there.
        // Setting box.location ("lat,lon"); the default is in Beijing's Dongcheng district.
        String[] place = System.getProperty("box.location", "39.9575,116.4175").split(",");
        app.getSharedPreferences("eltevex", Context.MODE_PRIVATE).edit()
                .putString("latitude", place[0].trim()).putString("longitude", place[1].trim()).commit();
        // A box has a remote, not a touch screen: its windows are never in touch mode, so the
        // first focusable view of a new screen takes the focus.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        // The box's camera: one, facing the viewer.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, camera);
        familyPhones.start(app, new File(System.getProperty("stubs.data", "stubs/data"), "server/accounts.json"));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        launch(main);
        settle(SETTLE_MS);
        return this;
    }

    /**
     * A remote key (UP DOWN LEFT RIGHT OK BACK MENU 0-9), `text:...` typed into the focused field,
     * `ring:NAME` (family member NAME calls the elder logged in), or `wait:SECONDS`.
     */
    public Box press(String key) {
        if (key.startsWith("text:")) {
            // Typed as the remote's keys would type it, one key event per character, into the
            // focused field (a field with no input connection still takes key presses).
            if (focusedView() instanceof EditText) {
                KeyCharacterMap keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
                KeyEvent[] events = keys.getEvents(key.substring(5).toCharArray());
                if (events != null) {
                    for (KeyEvent event : events) {
                        dispatch(event);
                    }
                }
            }
        } else if (key.startsWith("ring:")) {
            // A family member's phone calls the elder's line that the app registered.
            JSONObject setting = ((HealthApplication) RuntimeEnvironment.getApplication()).mSettingParam;
            String refused = familyPhones.ring(key.substring(5),
                    setting == null ? "" : setting.optString(HealthApplication.K_USER));
            if (refused != null) {
                System.out.println("box: no call: " + refused);
            }
        } else if (key.startsWith("wait:")) {
            // Waiting is real time too, so the app's own threads (timers that sleep) get it.
            settle(Long.parseLong(key.substring(5)) * 1000, 50);
            return this;
        } else {
            sendKey(keyCode(key));
        }
        settle(SETTLE_MS);
        return this;
    }

    public Box press(String... keys) {
        for (String key : keys) {
            press(key);
        }
        return this;
    }

    static int keyCode(String key) {
        switch (key) {
            case "UP": return KeyEvent.KEYCODE_DPAD_UP;
            case "DOWN": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "LEFT": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "RIGHT": return KeyEvent.KEYCODE_DPAD_RIGHT;
            // The box's OK key sends ENTER: the app's screens wait for KEYCODE_ENTER.
            case "OK": return KeyEvent.KEYCODE_ENTER;
            case "BACK": return KeyEvent.KEYCODE_BACK;
            case "MENU": return KeyEvent.KEYCODE_MENU;
            default:
                if (key.length() == 1 && Character.isDigit(key.charAt(0))) {
                    return KeyEvent.KEYCODE_0 + (key.charAt(0) - '0');
                }
                throw new IllegalArgumentException("no such remote key: " + key);
        }
    }

    private void sendKey(int code) {
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0);
        KeyEvent up = new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0);
        boolean handled;
        try {
            handled = dispatch(down);
            handled |= dispatch(up);
        } catch (ExitGuard.Exit e) {
            // The app ended its process (System.exit): the box closes what it showed.
            System.out.println("box: the app exited (System.exit(" + e.status + "))");
            closeAll();
            return;
        }
        if (!handled) {
            moveFocus(code);
        }
    }

    /** One key event to the window in front: the front activity's dialog, else the activity. */
    private boolean dispatch(KeyEvent event) {
        Dialog dialog = frontDialog();
        if (dialog != null) {
            return dialog.dispatchKeyEvent(event);
        }
        Activity activity = front();
        return activity != null && activity.dispatchKeyEvent(event);
    }

    /** The window manager's part: an arrow key nobody took moves the focus to the next view that way. */
    private void moveFocus(int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View root = frontWindowRoot();
        if (root == null) {
            return;
        }
        View focused = root.findFocus();
        View next = focused != null ? focused.focusSearch(direction) : null;
        if (next == null && focused == null) {
            next = ((ViewGroup) root).focusSearch(null, direction);
        }
        if (next != null) {
            next.requestFocus(direction);
        }
    }

    /** Lets the app run for the given time of the box's clock: HTTP replies, timers, started activities. */
    public void settle(long millis) {
        settle(millis, 5);
    }

    /** As settle(millis), sleeping realMillis of real time for every 50 ms of the box's clock. */
    private void settle(long millis, long realMillis) {
        long steps = Math.max(1, millis / 50);
        for (long i = 0; i < steps; i++) {
            try {
                Thread.sleep(realMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            tick();
            followActivities();
        }
        shadowOf(Looper.getMainLooper()).idle();
        followActivities();
        // Like a person, the box waits while the app shows that it is busy (its loading dialog):
        // its replies come over real sockets on real threads.
        long until = System.currentTimeMillis() + BUSY_MAX_MS;
        while (frontDialog() instanceof LoadingDialog && System.currentTimeMillis() < until) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            followActivities();
        }
    }

    private void tick() {
        long minute = SystemClock.uptimeMillis() / 60000;
        while (lastTickMinute < minute) {
            lastTickMinute++;
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        }
    }

    /** Starts what the app started, and drops what it finished. */
    private void followActivities() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null && front() != null) {
                next = shadowOf(front()).getNextStartedActivity();
            }
            if (next != null) {
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    boolean wasFront = i == stack.size() - 1;
                    stack.remove(i);
                    c.pause().stop().destroy();
                    if (wasFront && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("box: no activity for " + intent);
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        // The system carries an intent to the activity it starts as a parcel: extras arrive as
        // copies read back from it (a Serializable as what it writes itself as).
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            intent = Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("box: no class " + component.getClassName());
            return;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            // The screen crashed while starting: the box reports it and shows the one before.
            stack.remove(controller);
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("box: " + type.getSimpleName() + " stopped: " + cause);
            if (!stack.isEmpty() && !front().isFinishing()) {
                stack.get(stack.size() - 1).restart().resume();
            }
        }
    }

    /** Powers the box off: the activities end and the server stand-in stops. */
    public void stop() {
        closeAll();
        familyPhones.stop();
        exitGuard.remove();
        if (server != null) {
            server.stop();
        }
    }

    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (i == stack.size() - 1) {
                c.pause();
            }
            c.stop().destroy();
        }
        stack.clear();
    }

    public StandInServer server() {
        return server;
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The window in front: a system alert if one shows, else the front activity's last dialog that still shows. */
    public Dialog frontDialog() {
        Activity activity = front();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // A system alert window (the app's reminder) shows over every screen.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing()
                    && dialog.getWindow().getAttributes().type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                return dialog;
            }
        }
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && owner(dialog) == activity) {
                return dialog;
            }
        }
        return null;
    }

    /** The activity a dialog's window belongs to (a finished activity's dialogs go with it). */
    private static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    View frontWindowRoot() {
        Dialog dialog = frontDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        Activity activity = front();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    public View focusedView() {
        View root = frontWindowRoot();
        return root == null ? null : root.findFocus();
    }

    /** The texts the screen shows now: the activity's, then the dialog's in front of it. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity activity = front();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        Dialog dialog = frontDialog();
        if (dialog != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public String screenText() {
        return String.join(" | ", texts());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    public static String describe(View view) {
        if (view == null) {
            return "-";
        }
        String name = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                name += " @" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                name += " #" + Integer.toHexString(view.getId());
            }
        }
        return name;
    }

    /** Saves what the screen shows as a PNG. */
    public void screenshot(File file) throws IOException {
        Activity activity = front();
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = frontDialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate(Math.max(0, (width - top.getWidth()) / 2f), Math.max(0, (height - top.getHeight()) / 2f));
            top.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
