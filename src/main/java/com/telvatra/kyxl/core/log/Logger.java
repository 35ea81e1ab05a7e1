/*
 * Wraps an SLF4J logger so callers get one per class through getInstance and write debug text
 * through it; a static trace flag, shared by all instances, is switched by openTrace and
 * closeTrace.
 */
package com.telvatra.kyxl.core.log;

import org.slf4j.LoggerFactory;

/**
 * 记录日志类
 */
public class Logger {

    private org.slf4j.Logger log = null;

    public static int traceFlg = 0;

    public Logger(org.slf4j.Logger log) {

        this.log = log;
    }

    public static Logger getInstance(Class clazz) {

        org.slf4j.Logger log = LoggerFactory.getLogger(clazz);
        return new Logger(log);
    }

    public static void openTrace() {

        traceFlg = 1;
    }

    public static void closeTrace() {

        traceFlg = 0;
    }

    public void debug(String msg) {

        this.log.debug(msg);
    }
}
