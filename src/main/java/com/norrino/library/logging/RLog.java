/*
 * Forwards event and page names to EventLoggerImpl.getInstance(), with no extra tracking data
 * attached.
 */
package com.norrino.library.logging;

/**
 * Static shorthand for the shared EventLogger.
 */
public class RLog {

    public static void event(String trackingEventName) {
        EventLoggerImpl.getInstance().event(trackingEventName);
    }

    public static void onPageView(String pageName) {
        EventLoggerImpl.getInstance().onPageView(pageName);
    }
}
