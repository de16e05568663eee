/*
 * Logs analytics for the PIR screens: one page view and a set of taps, each tagged with the
 * current project's booking id and an entry point. Every public method goes through withBookingId,
 * which reads the first value of projectManager.project in a coroutine on Scopes.foreverRunning
 * and only then logs, so logging happens in that coroutine rather than in the caller's call. Tap
 * events go through sendAnalyticsEvent.
 */
package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class PIRTracker @Inject constructor(
    val eventLogger: EventLogger,
    val projectManager: ProjectManager,
) {
    /**
     * These strings serve as the page name for the page view and as the click location for taps:
     * the request one covers the page view, back, accept and see-other-options, and the options
     * one covers the remaining choices.
     */
    private val proRescheduleRequestLocation = "Pro Reschedule Request"
    private val proRescheduleOptionsLocation = "Pro Reschedule Options"
    fun pirScreenLoaded(source: PBEntryPoint) {
        withBookingId { bookingId ->
            eventLogger.onPageView(
                proRescheduleRequestLocation,
                mapOf(
                    "projectDetailsBookingID" to bookingId,
                    "source" to source.name
                )
            )
        }
    }

    fun pirScreenBackButtonClicked(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleRequestLocation,
                "Back",
                it,
                source
            )
        }
    }

    fun acceptPirClicked(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleRequestLocation,
                "Accept new time",
                it,
                source
            )
        }
    }

    fun seeOtherOptionsClicked(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleRequestLocation,
                "See other options",
                it,
                source
            )
        }
    }

    fun swipeToClose(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleOptionsLocation,
                "Swipe to close",
                it,
                source
            )
        }
    }

    fun seeOtherOptionsClose(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleOptionsLocation,
                "Close",
                it,
                source
            )
        }
    }

    fun findAnotherTimeClicked(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleOptionsLocation,
                "Find another time",
                it,
                source
            )
        }
    }

    fun keepOriginalTimeClicked(source: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                proRescheduleOptionsLocation,
                "Keep original time",
                it,
                source
            )
        }
    }

    // Hands the current project's booking id (or "" if there is none) to the lambda once.
    private fun withBookingId(lambda: (String) -> Unit) {
        // take(1) ends collection after the first project, so each call logs exactly one event and
        // its coroutine then finishes; if the flow never emits, nothing is logged and the
        // coroutine keeps waiting.
        projectManager.project.take(1).onEach {
            val currentProject = it
            val bookingId = currentProject.booking?.bookingId ?: ""
            lambda.invoke(bookingId)
        }.launchIn(Scopes.foreverRunning)
    }

    /**
     * Builds an item-tapped event whose map repeats clickLocation and clickDescription alongside
     * the booking id and source, so each tap carries both values twice.
     */
    private fun sendAnalyticsEvent(
        clickLocation: String,
        clickDescription: String,
        bookingId: String,
        source: PBEntryPoint
    ) =
        eventLogger.itemTappedEvent(
            clickDescription,
            clickLocation,
            mapOf(
                "clicklocation" to clickLocation,
                "clickdescription" to clickDescription,
                "projectDetailsBookingID" to bookingId,
                "source" to source
            )
        )

    /**
     * Uses its own location string, "Keep Original Time", rather than either field, for the got-it
     * tap.
     */
    fun onGotItClicked(entry: PBEntryPoint) {
        withBookingId {
            sendAnalyticsEvent(
                "Keep Original Time",
                "Got it",
                it,
                entry
            )
        }
    }

}
