package com.norrino.consumer.handy.v2.manageBooking

import com.norrino.consumer.handy.view.managebooking.ManageBookingViewCreated
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/** What the manage-booking screen reads from its view model. */
interface ManageBookingViewModelInterface {
    val uiState: StateFlow<ManageBookingViewCreated>
    val uiEvent: SharedFlow<ManageBookingUiEvent>
    fun onViewCreated()
}
