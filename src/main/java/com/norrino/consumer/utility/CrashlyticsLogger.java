/*
 * Logging contract for plain messages, exceptions and messages with a priority and tag.
 */
package com.norrino.consumer.utility;

public interface CrashlyticsLogger {
    void log(String message);
    void logException(Throwable throwable);
    void log(int priority, String tag, String message);
}
