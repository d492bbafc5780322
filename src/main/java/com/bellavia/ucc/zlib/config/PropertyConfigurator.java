package com.bellavia.ucc.zlib.config;

import android.content.Context;
import android.os.Environment;

import com.bellavia.ucc.zlib.Level;
import com.bellavia.ucc.zlib.Logger;
import com.bellavia.ucc.zlib.appender.FileAppender;
import com.bellavia.ucc.zlib.repository.DefaultLoggerRepository;

import java.io.File;

/**
 * Sets up logging for an application: the root logger logs from DEBUG up into one log file, on
 * external storage when it is mounted and in the application's files directory otherwise.
 */
public class PropertyConfigurator {

    public static final String LOG_FILE_NAME = "zlib.txt";

    /**
     * True once configure has run; until then nothing is to be logged.
     */
    public static boolean isConfigure = false;

    private final Context context;

    private PropertyConfigurator(Context context) {
        this.context = context;
    }

    public static PropertyConfigurator getConfigurator(Context context) {
        return new PropertyConfigurator(context);
    }

    public void configure() {
        File dir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = context.getFilesDir();
        }

        DefaultLoggerRepository repository = DefaultLoggerRepository.INSTANCE;
        repository.shutdown();
        Logger root = repository.getRootLogger();
        root.resetLogger();
        root.setLevel(Level.DEBUG);
        root.addAppender(new FileAppender(new File(dir, LOG_FILE_NAME)));
        isConfigure = true;
    }
}
