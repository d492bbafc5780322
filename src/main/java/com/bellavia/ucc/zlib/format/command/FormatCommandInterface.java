/*
 * One step of a log format: init receives its pre-format string, and execute renders an event.
 */
package com.bellavia.ucc.zlib.format.command;

import com.bellavia.ucc.zlib.Level;

public interface FormatCommandInterface {

    String execute(String clientId, String loggerName, long timeStamp, Level level, Object message, Throwable t);

    void init(String preFormatString);
}
