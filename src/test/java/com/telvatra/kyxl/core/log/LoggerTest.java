/*
 * Checks that the project's Logger wrapper sends a debug call through to log4j. It attaches a
 * collecting appender to the log4j logger named after this class, logs one message, and expects
 * exactly one entry of the form "level message".
 */
package com.telvatra.kyxl.core.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LoggerTest {

    @Test
    public void debugGoesThroughSlf4j() {
        final List<String> seen = new ArrayList<String>();
        // The appender receives only events from loggers named LoggerTest or its children. If
        // DEBUG is disabled for that logger, seen stays empty and the size check fails.
        org.apache.log4j.Logger.getLogger(LoggerTest.class).addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) {
                seen.add(event.getLevel() + " " + event.getRenderedMessage());
            }

            public void close() {
            }

            // No layout is needed because append reads the level and rendered message directly
            // from the event.
            public boolean requiresLayout() {
                return false;
            }
        });
        Logger.getInstance(LoggerTest.class).debug("课程已发布");
        assertEquals(1, seen.size());
        assertEquals("DEBUG 课程已发布", seen.get(0));
    }
}
