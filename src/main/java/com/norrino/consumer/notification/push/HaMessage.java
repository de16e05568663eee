/*
 * Read-only view of a push payload: sender, keyed string data, long parsing.
 */
package com.norrino.consumer.notification.push;

public interface HaMessage {

    String getFrom();

    String getStringExtra(String key);

    long getLongExtra(String key, long defaultValue);

    boolean containsKey(String key);
}
