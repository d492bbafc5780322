/*
 * Named logger that drops events below its effective level and passes the rest to one appender
 * list shared by every Logger instance. The effective level is the logger's own level or, when
 * that is null and a repository is set, the level the repository resolves for the logger's name;
 * with neither, nothing is written. Every access to the appender list is synchronized on that
 * list, so adding, counting or reading appenders cannot interleave with a log call walking it.
 */
package com.bellavia.ucc.zlib;

import com.bellavia.ucc.zlib.appender.Appender;
import com.bellavia.ucc.zlib.repository.CommonLoggerRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Named logger. All loggers write to the same appenders, which the configurator sets up; a logger
 * without a level of its own takes the effective level from its repository.
 */
public class Logger {

    /**
     * Static, so an appender added through any logger receives the events of all loggers, and
     * resetLogger on any logger clears it for all of them.
     */
    private static final List<Appender> appenders = new ArrayList<Appender>();

    private final String name;

    private Level level;

    private CommonLoggerRepository commonRepository;

    public Logger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCommonRepository(CommonLoggerRepository commonRepository) {
        this.commonRepository = commonRepository;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Clears this logger's level and the shared appenders.
     */
    public void resetLogger() {
        level = null;
        synchronized (appenders) {
            appenders.clear();
        }
    }

    public void addAppender(Appender appender) {
        synchronized (appenders) {
            appenders.add(appender);
        }
    }

    public Appender getAppender(int index) {
        synchronized (appenders) {
            return appenders.get(index);
        }
    }

    public int getNumberOfAppenders() {
        synchronized (appenders) {
            return appenders.size();
        }
    }

    public void debug(Object message) {
        log(Level.DEBUG, message, null);
    }

    private void log(Level eventLevel, Object message, Throwable t) {
        Level effective = level;
        if (effective == null && commonRepository != null) {
            effective = commonRepository.getEffectiveLevel(name);
        }
        // Example: DEBUG is 1, so a DEBUG event passes an effective level of DEBUG (1 < 1 is
        // false); it would be dropped only under a level whose value is above 1.
        if (effective == null || eventLevel.toInt() < effective.toInt()) {
            return;
        }
        // Read once, so every appender gets the same timestamp for this event.
        long time = System.currentTimeMillis();
        synchronized (appenders) {
            for (Appender appender : appenders) {
                appender.doLog(name, time, eventLevel, message, t);
            }
        }
    }
}
