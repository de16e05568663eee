/*
 * Holds the four display strings shown for one booking row.
 */
package com.norrino.consumer.fixedpricepath.view

data class BookingInfo(
        val taskName: String,
        val address: String,
        val appointmentTime: String,
        val frequency: String
)
