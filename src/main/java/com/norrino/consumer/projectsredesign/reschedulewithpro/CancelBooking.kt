package com.norrino.consumer.projectsredesign.reschedulewithpro

/**
 * The cancel (or skip) option: a title and no body.
 */
class CancelBooking(title: CharSequence) : RescheduleWith(
    title = title,
    body = emptyList()
)
