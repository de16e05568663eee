package com.norrino.consumer.webservice.myprojects.model

/** An instant-booking appointment with a pro; times as the service sends them. */
data class AppointmentDto(
    val startTime: String?,
    val endTime: String?,
)
