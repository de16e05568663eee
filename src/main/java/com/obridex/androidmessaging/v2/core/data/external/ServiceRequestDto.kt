/*
 * Pairs a service request id with its task and an optional appointment start and end, both null by
 * default.
 */
package com.obridex.androidmessaging.v2.core.data.external

import java.util.Date

data class ServiceRequestDto(
    val id: String,
    val task: TaskDto,
    val appointmentStartDateTime: Date? = null,
    val appointmentEndDateTime: Date? = null,
)
