/*
 * Models one lead pro from the inbox response: a required spId plus an optional phone number,
 * rating and service request.
 */
package com.norrino.consumer.messaging.v2.data.api

import java.util.Date

data class LeadProDto(
    val spId: String,
    val phoneNumber: String?,
    val rating: RatingDto?,
    val serviceRequest: ServiceRequestDto?,
) {
    data class RatingDto(
        val score: Float,
        val totalReviewCount: Int,
    )

    /**
     * srOid and taskId are numeric here, and appointmentDateTime is null when no appointment is
     * given.
     */
    data class ServiceRequestDto(
        val srOid: Long,
        val taskId: Long,
        val taskName: String,
        val appointmentDateTime: Date?
    )
}
