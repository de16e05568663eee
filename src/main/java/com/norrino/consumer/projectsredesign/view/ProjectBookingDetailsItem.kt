/*
 * Immutable holder for the values shown on one project booking's details view, covering task,
 * address, schedule, cancellation, provider and rating; it has no logic of its own.
 */
package com.norrino.consumer.projectsredesign.view

import org.joda.time.Minutes

/**
 * Being a data class, equality and copy cover every field, and only isPartnerBooking has a
 * default, so callers must pass every other field.
 */
data class ProjectBookingDetailsItem(
    val isBookNow: Boolean,
    val isPrePricedPackage: Boolean,
    val isPartnerBooking: Boolean = false,
    val taskName: String,
    val taskDescription: String,
    val singleLineAddress: String?,
    val projectId: String?,
    val isFlexSchedule: Boolean?,
    val isFlexScheduleEnable: Boolean,
    val isPostAppointment: Boolean?,
    val isCancelled: Boolean?,
    val firstAppointmentBookingDate: String?,
    val cancelledBookingDate: String?,
    val selectedTime: String?,
    val isRepeating: Boolean?,
    val recurringString: String?,
    val appointmentTime: String?,
    val mpStatus: String?,
    val mpSubtitle: String,
    val categoryId: String,
    val ratingItem: RatingItem?,
    val showRatingItem: Boolean,
    val providerTitle: String,
    val bookingAppointmentDate: String?,
    val pir: Triple<String, String, Minutes>?
)
