/*
 * Abstracts the rooted-device check so callers depend only on this interface.
 */
package com.norrino.consumer.utility

interface RootDetector {
    fun isDeviceRooted(): Boolean
}
