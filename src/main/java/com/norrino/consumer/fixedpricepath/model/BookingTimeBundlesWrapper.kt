/*
 * Carries an optional booking date as a plain value holder.
 */
package com.norrino.consumer.fixedpricepath.model

import java.util.Date

data class BookingTimeBundlesWrapper (
    val bookingDate: Date?
)
