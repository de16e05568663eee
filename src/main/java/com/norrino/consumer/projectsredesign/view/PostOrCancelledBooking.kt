/*
 * Groups two independent booking flags, post-booking and book-again, into one immutable value.
 */
package com.norrino.consumer.projectsredesign.view

data class PostOrCancelledBooking(
    val isPostBooking: Boolean,
    val isBookAgain: Boolean,
)
