/*
 * Contract that renders one log event into a string; named string properties can be listed and set
 * to configure it.
 */
package com.bellavia.ucc.zlib.format;

import com.bellavia.ucc.zlib.Level;

/**
 * 定义了日志格式接口
 *
 */
public interface Formatter {

    String format(String clientId, String loggerName, long timeStamp, Level level, Object message, Throwable t);

    String[] getPropertyNames();

    void setProperty(String propertyName, String propertyValue);
}
