/*
 * Static helpers that split a dotted logger name into its segments and pick the last segment as
 * the simple name.
 */
package com.bellavia.ucc.zlib.repository;

/**
 * Micrologger实用程序
 */
public enum LoggerNamesUtil {
    /**
     * An enum with no constants cannot be instantiated, so only the static methods are usable.
     */
    ;

    private static final String EMPTY = "";

    /**
     * 通过.拆分分层记录器名
     *
     * @param loggerName 记录器名称
     * @return 分层级别名称
     */
    public static String[] getLoggerNameComponents(String loggerName) {
        // split takes a regex, so the dot is escaped; trailing empty segments are dropped, e.g.
        // "a.b.c" gives [a, b, c].
        return loggerName.split("\\.");
    }

    /**
     * 应该是字符串数组中的最后一个
     *
     * @param pathComponents 分层级别节点名称
     * @return 简单记录器名称
     */
    public static String getClassName(String[] pathComponents) {
        String classNames;
        // An empty array, as "." splits to, yields the empty string instead of an index error.
        if (pathComponents.length > 0) {
            classNames = pathComponents[pathComponents.length - 1];
        } else {
            classNames = EMPTY;
        }
        return classNames;
    }
}
