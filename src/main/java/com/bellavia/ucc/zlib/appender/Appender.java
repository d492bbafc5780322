/*
 * Receives each log event that a Logger passes on, and releases its output on close.
 */
package com.bellavia.ucc.zlib.appender;

import com.bellavia.ucc.zlib.Level;

/**
 * Destination of log events.
 */
public interface Appender {

    void doLog(String loggerName, long timeStamp, Level level, Object message, Throwable t);

    void close();
}
