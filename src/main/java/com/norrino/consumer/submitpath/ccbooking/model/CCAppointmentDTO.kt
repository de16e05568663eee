/*
 * Mutable booking payload whose fields all default to null; the times and flags sit in the nested
 * CCAppointmentInfo.
 */
package com.norrino.consumer.submitpath.ccbooking.model

data class CCAppointmentDTO (
    var activityTypeId: Int? = null,
    var appointmentInfo: CCAppointmentInfo? = null,
    var spId: Long? = null,
    var srOid: Long? = null,
    var contactPlacementType: String? = null,
    var matchExperienceTypeId: Long? = null
)
