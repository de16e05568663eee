/*
 * Sends analytics for the cancellation-reasons flow through the injected EventLogger. Outcome
 * events take the booking from the caller and are logged at once. Tap and page-view events go
 * through withBooking, which waits for the first non-null booking from cancellationReasonsManager
 * and logs it in a coroutine launched on Scopes.foreverRunning. Tap and page-view events name the
 * page as the parent or child reasons screen from the isParentScreen flag, and both attach the
 * booking ID.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

@Singleton
class CancellationReasonsTracker @Inject constructor(
    val eventLogger: EventLogger,
    private val cancellationReasonsManager: CancellationReasonsManager,
) {

    /**
     * Logs the outcome under cancellationMetricType.key with the booking ID, the repeat flag, the
     * nested-cancellation flag and the booking type. The nested-cancellation flag is false unless
     * the caller passes it.
     */
    fun cancelSuccessOrFailure(
        cancellationMetricType: CancellationMetricType,
        handyBookingDetailsDTO: HandyBookingDetailsDTO,
        isNestedCancellationEnabled: Boolean = false,
    ) {
        eventLogger.event(
            cancellationMetricType.key,
            mapOf(
                "projectDetailsBookingID" to handyBookingDetailsDTO.bookingId,
                "isRecurringBooking" to handyBookingDetailsDTO.isRepeating,
                "isProjectDetailsCancellationReasonsV2Enabled" to isNestedCancellationEnabled,
                "bookingType" to handyBookingDetailsDTO.bookingTypeEvent(),
            )
        )
    }

    /**
     * Logs the same event as cancelSuccessOrFailure but leaves out the nested-cancellation key.
     */
    fun cancellationReasonsSuccessOrFailure(
        cancellationMetricType: CancellationMetricType,
        handyBookingDetailsDTO: HandyBookingDetailsDTO
    ) {
        eventLogger.event(
            cancellationMetricType.key,
            mapOf(
                "projectDetailsBookingID" to handyBookingDetailsDTO.bookingId,
                "isRecurringBooking" to handyBookingDetailsDTO.isRepeating,
                "bookingType" to handyBookingDetailsDTO.bookingTypeEvent()
            )
        )
    }

    fun onReasonSelected(selectedReason: ReasonDTO, isParentScreen: Boolean) {
        // A reason without a label is logged with an empty click description.
        val sourceScreen = selectedReason.label ?: ""
        sendAnalyticsEvent(sourceScreen, isParentScreen)
    }

    fun cancelBooking(isParentScreen: Boolean) {
        sendAnalyticsEvent("Cancel Booking Confirmed CTA", isParentScreen)
    }

    fun onDontCancelClicked(isParentScreen: Boolean) {
        sendAnalyticsEvent(
            "I don't want to cancel",
            isParentScreen
        )
    }

    fun backNavigationClicked(isParentScreen: Boolean) {
        sendAnalyticsEvent(
            "Navigate back",
            isParentScreen
        )
    }

    /**
     * This event is always reported against the child screen's page name.
     */
    fun interventionClicked(interventionLink: String) {
        sendAnalyticsEvent(
            interventionLink,
            false
        )
    }

    /**
     * Maps isParentScreen to the parent or child page name. Every caller here passes the flag, so
     * the default is never used.
     */
    private fun sendAnalyticsEvent(clickDescription: String, isParentScreen: Boolean = true) {
        val landingPage =
            if (isParentScreen) "FP Cancel Reasons Parent" else "FP Cancel Reasons Child"
        // The tap is logged later, and only once a non-null booking is available.
        withBooking {
            eventLogger.itemTappedEvent(clickDescription,
                landingPage,
                mapOf(
                    "projectDetailsBookingID" to it.bookingId,
                )
            )
        }
    }

    fun cancellationReasonScreenLoaded(isParentScreen: Boolean) {
        val landingPage =
            if (isParentScreen) "FP Cancel Reasons Parent" else "FP Cancel Reasons Child"
        withBooking {
            // hasBookNow is always sent as true.
            eventLogger.onPageView(
                landingPage,
                mapOf(
                    "projectDetailsBookingID" to it.bookingId,
                    "hasBookNow" to true,
                )
            )
        }
    }

    // Runs the lambda once, with the first non-null booking.
    private fun withBooking(lambda: (HandyBookingDetailsDTO) -> Unit) {
        // Collection runs in a launched coroutine, so this method returns at once. If the flow
        // never yields a non-null booking, nothing is logged.
        cancellationReasonsManager.booking
            .filterNotNull()
            .take(1)
            .onEach(lambda)
            .launchIn(Scopes.foreverRunning)
    }

    /**
     * Reports a fixed cancellation-failure health alert that carries no booking data.
     */
    fun healthMetrics() {
        eventLogger.mobileHealthAlertEvent(
            "Project Cancellation Failure",
            "Projects - Cancellation"
        )
    }
}
