package com.bellavia.ucc.zlib;

import com.bellavia.ucc.zlib.repository.DefaultLoggerRepository;

/**
 * Hands out the repository's logger for a class, named by the class's full name.
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> clazz) {
        return DefaultLoggerRepository.INSTANCE.getLogger(clazz.getName());
    }
}
