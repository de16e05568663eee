/*
 * Turns day-of-check-in user actions into analytics logs, and for some actions also into UI events
 * for whoever collects events. The dialog-opening and issue-list calls log first and then emit a
 * ProjectDetailsEvent. The copy, chat, back, dismiss and modal-created calls only log. Each logged
 * tap carries the click location, the description and the booking id, while modal creation logs a
 * shown event with the modal name.
 */
package com.norrino.consumer.projectsredesign.dayofcheckin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DayOfCheckInViewModel @Inject constructor(
    private val eventLogger: EventLogger,
) : ViewModel() {

    /**
     * Created without replay or buffer, so an event emitted while nothing collects is dropped and
     * a later collector never sees it.
     */
    private val _events = MutableSharedFlow<ProjectDetailsEvent>()
    val events: SharedFlow<ProjectDetailsEvent> = _events.asSharedFlow()

    fun goingWellDialog(bookingId: String) {
        sendAnalyticsEvent("Check-In - BS", "Everything is going well", bookingId)
        sendEvent(ProjectDetailsEvent.ShowEverythingGoingWell)
    }

    fun reportIssueDialog(bookingId: String) {
        sendAnalyticsEvent("Check-In - BS", "Report an issue", bookingId)
        sendEvent(ProjectDetailsEvent.ShowReportAnIssue)
    }

    /**
     * supportUrl becomes the payload of ShowChatWithSupportSystem, while supportDisplayText is
     * logged as the click description.
     */
    fun reportIssueListItemClicked(
        supportDisplayText: String,
        supportUrl: String,
        bookingId: String,
    ) {
        sendAnalyticsEvent("Report an issue - BS", supportDisplayText, bookingId)
        sendEvent(ProjectDetailsEvent.ShowChatWithSupportSystem(supportUrl))
    }

    fun copyCTAClicked(bookingId: String) {
        sendAnalyticsEvent("Issue resolution - BS", "Copy", bookingId)
    }

    fun chatWithSupportCTAClicked(bookingId: String) {
        sendAnalyticsEvent("Issue resolution - BS", "Chat with support_CTA\u201d", bookingId)
    }

    fun onBackPressed(modalName: String, bookingId: String) {
        sendAnalyticsEvent(modalName, "Back", bookingId)
    }

    fun dialogDismissed(modalName: String, bookingId: String) {
        sendAnalyticsEvent(modalName, "Out of screen dismiss", bookingId)
    }

    fun onModalCreated(modalName: String) {
        sendPromoPopupShownAnalyticsEvent(modalName)
    }

    private fun sendEvent(event: ProjectDetailsEvent) {
        // Emitting suspends until collectors take the event, so it runs in viewModelScope, which
        // cancels pending emits when the ViewModel is cleared.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun sendAnalyticsEvent(
        clickLocation: String,
        clickDescription: String,
        bookingId: String,
    ) {
        // The description is passed before the location, and both are repeated in the property map
        // beside the booking id.
        eventLogger.itemTappedEvent(
            clickDescription, clickLocation, mapOf(
                "clicklocation" to clickLocation,
                "clickdescription" to clickDescription,
                "projectDetailsBookingID" to bookingId,
            )
        )
    }

    private fun sendPromoPopupShownAnalyticsEvent(
        modalName: String,
    ) {
        eventLogger.event(
            "Promo Popup Shown", mapOf(
                "modalname" to modalName,
            )
        )
    }
}
