package com.norrino.library.utility;

/**
 * Tells whether the device has a network connection; an interface so tests can stand in.
 */
public interface NetworkUtility {
    boolean isOnline();
}
