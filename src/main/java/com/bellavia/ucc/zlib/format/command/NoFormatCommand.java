/*
 * Format command that emits fixed text: init stores the given string and execute returns it for
 * every event, ignoring all event fields; before init it returns the empty string.
 */
package com.bellavia.ucc.zlib.format.command;

import com.bellavia.ucc.zlib.Level;

public class NoFormatCommand implements FormatCommandInterface {

    private String preFormatString = "";

    @Override
    public void init(String preFormatString) {
        this.preFormatString = preFormatString;
    }

    @Override
    public String execute(String clientId, String loggerName, long timeStamp, Level level, Object message, Throwable t) {
        return preFormatString;
    }
}
