/*
 * One-time signals sent through IBSchedulingInterface.events: loading, a chosen date as a Long, a
 * failure of a given kind, a finished booking with its lead data, and closing.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel

sealed class IBSchedulingEvent {
    object ShowLoadingDialog: IBSchedulingEvent()
    object Loading: IBSchedulingEvent()
    data class UpdateDateSelection(val time: Long): IBSchedulingEvent()
    data class Failed(val failedType: IBSchedulingFailedType): IBSchedulingEvent()
    data class ScheduleAppointmentSuccess(val leadCreationStatus: String, val appointmentId: Long?, val leadTypeId: Long?): IBSchedulingEvent()
    object CloseFragment: IBSchedulingEvent()
}
