/*
 * Drives the help center screen by deciding which contact options show and turning button presses
 * into one-shot events. On creation it sets visibility once from the saved post-booking argument
 * and a remote property flag. Each FAQ, email or call press logs the given event name, reads a
 * string resource and emits a matching event. The screen reads uiState for visibility and collects
 * events to act on them.
 */
package com.norrino.consumer.utility

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HelpCenterViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val resourceProvider: ResourceProvider,
    private val consumerAppPropertyManager: ConsumerAppPropertyManager,
    private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Starts from the defaults and is written only in init; nothing else in this class changes it.
     */
    private val _uiState = MutableStateFlow(HelpCenterUiState())
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped. With a
     * collector, each emit suspends until every subscriber has received it.
     */
    private val _events =
        MutableSharedFlow<HelpCenterEvent>(replay = 0, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.SUSPEND)

    val events: SharedFlow<HelpCenterEvent> = _events

    val uiState: StateFlow<HelpCenterUiState> = _uiState


    init {
        // A missing argument counts as not post-booking, which shows email.
        val postBookingFlag = state.get<Boolean>("isPostBooking") ?: false
        val feature = consumerAppPropertyManager.isPbHelpCenterPhoneContactOptionEnabled
        // After booking, email follows the phone option flag; otherwise email is always shown.
        val communicationFlag = if (postBookingFlag) feature else true

        // Example: post-booking with the flag false gives call=false and email=false. Not
        // post-booking with the flag false gives call=false and email=true. Call follows the flag
        // in every case.
        _uiState.value = uiState.value.copy(uiState.value.visibility.copy(call = feature, email = communicationFlag))
    }

    /**
     * Launching in viewModelScope lets UI callbacks emit without suspending. The launch is
     * cancelled when the ViewModel is cleared, which drops a pending event.
     */
    private fun emit(event: HelpCenterEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Each press handler logs the caller's event name before the event goes out, so the log entry
     * is recorded even if no one collects the event.
     */
    fun onFaqCtaPressed(eventName: String) {
        eventLogger.event(eventName)
        val faqUrl = resourceProvider.getString(R.string.handy_booking_help_center_faq_webpage)
        emit(HelpCenterFaq(faqUrl))
    }

    fun onEmailCtaPressed(eventName: String) {
        eventLogger.event(eventName)
        val emailAddress =
            resourceProvider.getString(R.string.handy_booking_help_center_email_address)
        emit(HelpCenterEmail(emailAddress))
    }

    fun onCallCtaPressed(eventName: String) {
        eventLogger.event(eventName)
        val phoneNumber =
            resourceProvider.getString(R.string.handy_booking_help_center_call_phone_number)
        emit(HelpCenterCall(phoneNumber))
    }
}
