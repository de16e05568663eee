/*
 * A state that pairs the invalid-booking error with its RequestATimeSet.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class ShowInvalidBookingError(val time: RequestATimeSet) : RequestATimeState()
