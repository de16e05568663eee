/*
 * Closed set of repeat-booking events, so a when over them can be exhaustive; data-less states and
 * clicks are singletons, the rest carry data.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

sealed class RepeatBookingEvent {
    object Error : RepeatBookingEvent()
    object Loading : RepeatBookingEvent()
    object NotLoading : RepeatBookingEvent()
    object Dismiss : RepeatBookingEvent()
    object NotRightNowClicked : RepeatBookingEvent()
    data class Initialize(val repeatBookingDTO: RepeatBookingDTO) : RepeatBookingEvent()
    /**
     * bookingDetails defaults to null, so senders may pass only the task and service ids.
     */
    data class NavigateToScheduleNow(
        val taskOid: Long,
        val srOid: Long,
        val bookingDetails: HandyBookingDetailsDTO? = null
    ) : RepeatBookingEvent()
    object RemindMeLaterSuccessful : RepeatBookingEvent()
}
