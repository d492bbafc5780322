/*
 * Format command that ignores every event field except the client id and returns it unchanged;
 * init does nothing, so any pre-format string is dropped.
 */
package com.bellavia.ucc.zlib.format.command;

import com.bellavia.ucc.zlib.Level;

public class ClientIdFormatCommand implements FormatCommandInterface {
    @Override
    public String execute(String clientId, String loggerName, long timeStamp, Level level, Object message, Throwable t) {
        return clientId;
    }

    @Override
    public void init(String preFormatString) {
        // 不需要用到
    }
}
