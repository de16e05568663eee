/*
 * The contract between the scheduling screen and its state holder: flows expose data, and methods
 * are actions the screen calls. uiState and availableTimes are StateFlows, so a new collector gets
 * the latest value at once. events is a SharedFlow of IBSchedulingEvent, and proAvailability is a
 * plain Flow.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel

import com.norrino.consumer.common.calendarview.CalendarEntity
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface IBSchedulingInterface {

    val uiState: StateFlow<IBSchedulingUiState>
    val availableTimes: StateFlow<List<TimeSelectionViewObject>>
    val events: SharedFlow<IBSchedulingEvent>
    val proAvailability: Flow<ProAvailability>

    fun navigateBack()
    fun logConfirmClicked()
    fun loadAvailability()
    fun updateAvailableTimes(selectedDate: CalendarEntity)
    fun onViewCreated()
    fun createLead()
    fun closeFragment()
}
