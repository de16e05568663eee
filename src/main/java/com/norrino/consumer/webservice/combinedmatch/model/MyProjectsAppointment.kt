package com.norrino.consumer.webservice.combinedmatch.model

import java.time.ZonedDateTime

/**
 * Appointment info embedded in a [MyProjectsProDto].
 */
data class MyProjectsAppointment(
    val appointmentId: Long,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime
)
