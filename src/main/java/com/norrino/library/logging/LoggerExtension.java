package com.norrino.library.logging;

import java.util.Map;

public interface LoggerExtension {
    /**
     * trackingData is null for events and pages logged without parameters.
     */
    void event(String trackingEventName, Map<String, Object> trackingData);
    void page(String pageName, Map<String, Object> trackingData);

    /**
     * Extensions that track timed events override this; by default it does nothing.
     */
    default void startTimedEvent(String timedEventName) {
    }
}
