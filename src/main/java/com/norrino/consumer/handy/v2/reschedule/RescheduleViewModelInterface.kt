/*
 * Contract for a view model that exposes current UiState as a StateFlow and RequestATimeState
 * events as a SharedFlow, and takes input through onPausePlan and onEvent.
 */
package com.norrino.consumer.handy.v2.reschedule

import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSet
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface RescheduleViewModelInterface {
    val uiEvents: SharedFlow<RequestATimeState>

    val uiState: StateFlow<UiState>

    fun onPausePlan(time: RequestATimeSet)

    fun onEvent(event: RescheduleBookingsEvents)
}
