/*
 * Declares a tracking parameter whose key string is isLegacyUser.
 */
package com.norrino.consumer.abtesting

object LegacyUserTrackParam : ABTestTrackParam(
    key = "isLegacyUser"
)
