/*
 * Lookup of the effective log level for a logger name.
 */
package com.bellavia.ucc.zlib.repository;

import com.bellavia.ucc.zlib.Level;

public interface CommonLoggerRepository {
    Level getEffectiveLevel(String name);
}
