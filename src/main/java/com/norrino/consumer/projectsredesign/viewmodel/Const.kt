package com.norrino.consumer.projectsredesign.viewmodel

/** Keys of the project-details screen's saved-state arguments. */
object Const {
    const val ProjectIdArg = "projectId"
}

/** The booking status of a booking whose reschedule request waits for the pro's answer. */
const val BOOKING_STATUS_RESCHEDULE_REQUESTED = "RESCHEDULE_REQUESTED"
