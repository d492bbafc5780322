/*
 * Configures zlib logging from the Robolectric application, then logs one message through the
 * LogFileUtil singleton. It reads back the file that the singleton reports as UTF-8 and checks two
 * things: the calling test method's name appears in brackets, and the message follows a colon and
 * ends in CR LF.
 */
package com.daldeno.utils;

import static org.junit.Assert.assertTrue;

import com.bellavia.ucc.zlib.config.PropertyConfigurator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** LogFileUtil logs through the zlib logger into the configured file. */
@RunWith(RobolectricTestRunner.class)
public class LogFileUtilTest {

    @Test
    public void addLogWritesALineToTheLoggersFile() throws Exception {
        // Configuration runs before the first log call, so the logger is set up when addLog
        // writes.
        PropertyConfigurator.getConfigurator(RuntimeEnvironment.getApplication()).configure();

        LogFileUtil.getInstance().addLog("phone ready", "Phone", null);

        File file = LogFileUtil.getInstance().getLogFile();
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        assertTrue(text, text.contains("[addLogWritesALineToTheLoggersFile]"));
        assertTrue(text, text.contains(":phone ready\r\n"));
    }
}
