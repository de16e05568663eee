/*
 * Records a dialog-view event as soon as it is created, then relays each (booking, type) pair from
 * the manager to the UI through a shared flow. Each button handler first reports the click to the
 * tracker, then may start a manager flow in viewModelScope. The started flows' values are ignored,
 * and they are cancelled when the view model is cleared.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UnassignProCancelInterceptViewModel @Inject constructor(
    private val unassignProManager: UnassignProManager,
    private val unassignProTracker: UnassignProTracker,
    private val appPropertyManager: ConsumerAppPropertyManager
) : ViewModel() {
    /**
     * With no replay and no extra buffer, an event emitted while nobody collects is dropped, so
     * the UI must subscribe before the manager emits.
     */
    private val _events =
        MutableSharedFlow<UnassignProCancelDataEvent>(extraBufferCapacity = 0)
    val events: SharedFlow<UnassignProCancelDataEvent> = _events.asSharedFlow()

    init {
        unassignProTracker.onDialogViewed()
        // Forward each (booking, type) pair from the manager as a data event
        viewModelScope.launch {
            // This runs for the whole life of viewModelScope.
            unassignProManager.booking.onEach { event ->
                _events.emit(UnassignProCancelDataEvent(event.first, event.second))
            }.collect()
        }
    }

    fun onSubmitClicked(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        unassignProTracker.onClickSubmitUnassignPro(booking, type)
        // The reason is built from the app-property external id. The returned flow is launched
        // with an empty onEach, so its results never reach events.
        unassignProManager.unassignPro(
            UnassignProReasonDTO(
                appPropertyManager.unassignProCancellationExternalId,
                ""
            )
        ).onEach { }.launchIn(scope = viewModelScope)
    }

    fun onCancelBookingClicked(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        unassignProTracker.onClickCancel(booking, type)
        // A cancel_recurring type cancels the recurring booking. Every other type cancels only
        // this booking.
        if(type == UnassignProType.cancel_recurring)
            unassignProManager.cancelRecurringBooking(booking).onEach { }.launchIn(viewModelScope)
        else unassignProManager.cancelBooking(booking).onEach { }.launchIn(viewModelScope)
    }

    fun onNevermindClicked(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        // Only tracked. No manager call is made, so the booking is left unchanged.
        unassignProTracker.onClickNevermind(booking, type)
    }

}
