/*
 * Contract the reschedule screen relies on: it calls onViewCreated to start loading, reports
 * clicks with the booking view object, and observes uiState, which is null until loaded.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleEvent

import kotlinx.coroutines.flow.StateFlow

interface RescheduleWithProViewModelInterface {
    fun onViewCreated()
    fun onMessageProClicked(handy: HandyBookingDetailsViewObject)
    fun onOptionClicked(handy: HandyBookingDetailsViewObject)
    val uiState: StateFlow<RescheduleEvent?>
}
