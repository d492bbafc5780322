/*
 * Writes each event's message, followed by the throwable's string form when there is one, as a
 * line of a UTF-8 file, appending to what the file already holds. The writer is opened lazily on
 * the first event after any missing parent directories are created. An IOException closes the
 * writer, so the next event reopens the file.
 */
package com.bellavia.ucc.zlib.appender;

import com.bellavia.ucc.zlib.Level;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Appends each event's message to a file, one event a line. The file is opened on the first event
 * and kept open until close.
 */
public class FileAppender implements Appender {

    private static final String LINE_SEPARATOR = "\r\n";

    private final File logFile;

    private Writer writer;

    public FileAppender(File logFile) {
        this.logFile = logFile;
    }

    public File getLogFile() {
        return logFile;
    }

    @Override
    public synchronized void doLog(String loggerName, long timeStamp, Level level, Object message, Throwable t) {
        try {
            if (writer == null) {
                File dir = logFile.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                writer = new OutputStreamWriter(new FileOutputStream(logFile, true), "UTF-8");
            }
            String text = String.valueOf(message);
            if (t != null) {
                text = text + " " + t;
            }
            writer.write(text);
            // A message that already ends in a newline gets no extra CRLF, so "a\n" stays one line
            // and is not followed by an empty one.
            if (!text.endsWith("\n")) {
                writer.write(LINE_SEPARATOR);
            }
            // Flushed after every event, so the file holds each line even if close is never
            // called.
            writer.flush();
        } catch (IOException e) {
            close();
        }
    }

    @Override
    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
            }
            // Cleared so that the next doLog opens the file again.
            writer = null;
        }
    }
}
