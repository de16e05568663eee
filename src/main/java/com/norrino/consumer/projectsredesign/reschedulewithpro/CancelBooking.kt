package com.norrino.consumer.projectsredesign.reschedulewithpro

/**
 * A reschedule option with no pros and cancel enabled; only the title varies.
 */
class CancelBooking(title: CharSequence) : RescheduleWith(
    title = title,
    pros = emptyList(),
    cancelEnabled = true
)
