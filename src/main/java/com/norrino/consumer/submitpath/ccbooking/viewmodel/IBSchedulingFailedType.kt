/*
 * Separates the two failure kinds carried by IBSchedulingEvent.Failed.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel

enum class IBSchedulingFailedType {
    BOOKING,
    AVAILABILITY
}
