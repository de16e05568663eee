/*
 * Sealed base for tracking parameters, whose key labels each value sent with decision requests.
 */
package com.norrino.consumer.abtesting

sealed class ABTestTrackParam(val key: String)
