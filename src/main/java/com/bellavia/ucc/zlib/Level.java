package com.bellavia.ucc.zlib;

/**
 * Log level. A logger writes an event when the event's level is at least as severe as the
 * logger's effective level; a smaller value is a more verbose level.
 */
public final class Level {

    public static final Level DEBUG = new Level("DEBUG", 1);

    private final String name;

    private final int value;

    private Level(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    @Override
    public String toString() {
        return name;
    }
}
