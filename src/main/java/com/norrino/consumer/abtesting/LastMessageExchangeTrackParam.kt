/*
 * Declares a tracking parameter whose key string is daysSinceLastMessage.
 */
package com.norrino.consumer.abtesting

object LastMessageExchangeTrackParam : ABTestTrackParam(
    key = "daysSinceLastMessage"
)
