/*
 * The box's power button (not part of the app): run by `mvn -B -q -Pstart test -Dkeys="..."`.
 * Starts the server stand-in, points the app at it, starts the app under Robolectric as the box
 * would, then feeds it the remote keys given, printing after each key the activity in front,
 * the focused view and the screen's texts, and saving a PNG of the screen under target/screens/.
 */
package stubs.host;

import android.app.Activity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BoxHost {

    @Test
    public void run() throws IOException {
        Box box = new Box().start();
        report(box, 0, "start");
        int step = 1;
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            box.press(key);
            report(box, step++, key);
        }
        box.stop();
    }

    private static void report(Box box, int step, String key) throws IOException {
        Activity front = box.front();
        System.out.println("[" + step + "] " + key + " -> "
                + (front == null ? "-" : front.getClass().getSimpleName())
                + (box.frontDialog() != null ? " + dialog" : "")
                + "  focus: " + Box.describe(box.focusedView()));
        System.out.println("    " + box.screenText());
        box.screenshot(new File("target/screens/" + String.format("%02d", step) + "-" + key.replaceAll("[^A-Za-z0-9]", "_") + ".png"));
    }
}
