/*
 * Times are plain strings, and both request flags default to true; appointmentType (default
 * "Service") and callRequested cannot change after construction.
 */
package com.norrino.consumer.submitpath.ccbooking.model

data class CCAppointmentInfo(
    var endTime: String? = null,
    var startTime: String? = null,
    var entityId: Long? = null,
    var srId: Long? = null,
    var smsRequested: Boolean = true,
    val appointmentType: String = "Service",
    val callRequested: Boolean = true
)
