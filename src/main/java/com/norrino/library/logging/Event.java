/*
 * Mutable holder pairing a tracked message with its parameter map, which may be null.
 */
package com.norrino.library.logging;

import java.util.Map;

public class Event {
    public String message;
    public Map<String, ?> parameters;

    public Event(String message, Map<String, ?> parameters) {
        this.message = message;
        this.parameters = parameters;
    }
}
