/*
 * Turns reschedule-screen actions into analytics events through EventLogger and load times through
 * LoadTimeLogger. Screen methods take a ReschedulePage. Private extensions turn it into a page
 * name chosen by its type and a parameter map: the booking's id, recurrence and booking type, plus
 * the reschedule type, rescheduleAll and hasFee. The confirmed and declined pages log fixed names
 * with booking parameters only. pageStartTime is the one piece of state: construction and
 * resetLogger() set it, and onPageViewed() measures load time from it, so a reset must come before
 * the page it times.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyRescheduleBookingWithAnyoneRequestDto
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

/**
 * Logs the reschedule screens' analytics: page views and load times, taps, and whether a
 * reschedule went through.
 */
class RescheduleTracker @Inject constructor(
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val authenticationRepository: AuthenticationRepository,
) {
    /**
     * Starts when the tracker is built, so the first page view without a reset is timed from
     * construction.
     */
    private var pageStartTime: Long = System.currentTimeMillis()

    fun onPageViewed(page: ReschedulePage) {
        eventLogger.onPageView(page.pageName(), page.params())
        loadTimeLogger.onPageLoaded(pageStartTime, page.pageName(), page.params())
    }

    /**
     * Unlike onPageViewed(), the caller supplies the start time and no page-view event is sent.
     */
    fun onPageLoaded(startTime: Long, page: ReschedulePage) = loadTimeLogger.onPageLoaded(startTime, page.pageName(), page.params())

    fun onPageLoadFailed(page: ReschedulePage) {
        loadTimeLogger.onPageLoadFailed(page.pageName(), page.params())
    }

    /** Starts a new load-time measurement for the next page view. */
    fun resetLogger() {
        pageStartTime = System.currentTimeMillis()
        loadTimeLogger.resetLogger()
    }

    fun onSubmitClicked(page: ReschedulePage) = tapped(SUBMIT, page)

    fun onRetryRescheduleClicked(page: ReschedulePage) = tapped(RETRY, page)

    fun appointmentTimeSelected(page: ReschedulePage) = tapped(TIME_SELECTED, page)

    fun onDateTapped(page: ReschedulePage) = tapped(DATE_TAPPED, page)

    fun onArrowTapped(page: ReschedulePage) = tapped(ARROW_TAPPED, page)

    fun logRescheduleSuccessMetric() {
        // Shares its event name with the success event of trackIfRescheduleSuccessOrFailure() but
        // carries only the hard-authentication flag.
        eventLogger.event(RESCHEDULE_SUCCESS, mapOf(IS_HARD_AUTHENTICATED to authenticationRepository.isHardAuthenticated()))
    }

    fun logRescheduleFailureMetric() {
        // Sent as a health alert tagged with the reschedule location, not as a plain event.
        eventLogger.mobileHealthAlertEvent(RESCHEDULE_FAILURE, RESCHEDULE_LOCATION)
    }

    fun onConfirmedPageView(handy: HandyBookingDetailsViewObject) {
        eventLogger.onPageView(CONFIRMED_PAGE, handy.params())
    }

    fun onDeclinedPageView(handy: HandyBookingDetailsViewObject, showFee: Boolean) {
        // Map plus appends hasFee; its key is not among the booking parameters, so nothing is
        // overwritten.
        eventLogger.onPageView(DECLINED_PAGE, handy.params() + (HAS_FEE to showFee))
    }

    fun declinedRescheduleClicked(handy: HandyBookingDetailsViewObject, type: RescheduleType) {
        eventLogger.itemTappedEvent(type.name, DECLINED_PAGE, handy.params())
    }

    fun declinedCancelClicked() {
        // No booking parameters: this tap logs only its label and the declined page.
        eventLogger.itemTappedEvent(CANCEL, DECLINED_PAGE)
    }

    fun declinedMessageProClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.itemTappedEvent(MESSAGE_PRO, DECLINED_PAGE, handy.params())
    }

    fun declinedKeepOriginalTimeClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.itemTappedEvent(KEEP_ORIGINAL_TIME, DECLINED_PAGE, handy.params())
    }

    fun onMessageProClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.itemTappedEvent(MESSAGE_PRO, RESCHEDULE_WITH_PRO_PAGE, handy.params())
    }

    fun onRescheduleOptionClicked(handy: HandyBookingDetailsViewObject, type: RescheduleType) {
        eventLogger.itemTappedEvent(type.name, RESCHEDULE_WITH_PRO_PAGE, handy.params())
    }

    fun trackIfRescheduleWithProSuccessOrFailure(success: Boolean, details: HandyBookingDetailsDTO) {
        eventLogger.event(
            if (success) RESCHEDULE_WITH_PRO_SUCCESS else RESCHEDULE_WITH_PRO_FAILURE,
            details.params()
        )
    }

    /** Success means the booking now starts at the requested time. */
    fun trackIfRescheduleSuccessOrFailure(
        rescheduleType: RescheduleType,
        sourceData: HandyRescheduleBookingWithAnyoneRequestDto,
        oldBooking: HandyBookingDetailsDTO,
        newBooking: HandyBookingDetailsDTO,
    ) {
        // Compares each booking's first appointment as a "date @ start" string, so a change of
        // either date or start time counts as moved. For example, the same date at 9:00 and then
        // at 11:00 gives differing strings and a success. A booking without a first appointment
        // gives null, so two such bookings count as not moved.
        val moved = newBooking.firstAppointment?.let { "${it.date} @ ${it.startTime}" } !=
            oldBooking.firstAppointment?.let { "${it.date} @ ${it.startTime}" }
        // The parameters describe the old booking, extended with the type, requested time and
        // rescheduleAll taken from the request.
        eventLogger.event(
            if (moved) RESCHEDULE_SUCCESS else RESCHEDULE_FAILURE,
            oldBooking.params() + mapOf(
                RESCHEDULE_TYPE to rescheduleType.name,
                REQUESTED_TIME to sourceData.newAppointmentRequestDateTime,
                RESCHEDULE_ALL to sourceData.rescheduleAll,
            )
        )
    }

    private fun tapped(description: String, page: ReschedulePage) {
        eventLogger.itemTappedEvent(description, page.pageName(), page.params())
    }

    /**
     * The two with-pro types share one page name and pause has its own; reschedule,
     * rescheduleWithAnyone, cancel, oneTimeCancelBooking and skip all log as the reschedule page.
     */
    private fun ReschedulePage.pageName(): String = when (type) {
        RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> RESCHEDULE_WITH_PRO_PAGE
        RescheduleType.pause -> PAUSE_PAGE
        else -> RESCHEDULE_PAGE
    }

    /**
     * In Map plus the right-hand entries win on a shared key; these three keys differ from the
     * booking keys, so the result has six entries.
     */
    private fun ReschedulePage.params(): Map<String, Any?> = handy.params() + mapOf(
        RESCHEDULE_TYPE to type.name,
        RESCHEDULE_ALL to rescheduleAll,
        HAS_FEE to hasFee,
    )

    private fun HandyBookingDetailsViewObject.params(): Map<String, Any?> = handyBookingDetails.params()

    private fun HandyBookingDetailsDTO.params(): Map<String, Any?> = mapOf(
        BOOKING_ID to bookingId,
        IS_RECURRING to isRepeating,
        BOOKING_TYPE to bookingTypeEvent(),
    )

    /**
     * These strings are the names and keys the analytics receives, so renaming one changes the
     * logged data, not just the code.
     */
    private companion object {
        const val RESCHEDULE_PAGE = "Reschedule Booking"
        const val RESCHEDULE_WITH_PRO_PAGE = "Reschedule With Pro"
        const val PAUSE_PAGE = "Pause Plan"
        const val CONFIRMED_PAGE = "Reschedule Confirmed"
        const val DECLINED_PAGE = "Reschedule Declined"
        const val RESCHEDULE_LOCATION = "Projects - Reschedule"
        const val RESCHEDULE_SUCCESS = "Reschedule Success"
        const val RESCHEDULE_FAILURE = "Reschedule Failure"
        const val RESCHEDULE_WITH_PRO_SUCCESS = "Reschedule With Pro Success"
        const val RESCHEDULE_WITH_PRO_FAILURE = "Reschedule With Pro Failure"
        const val SUBMIT = "Submit"
        const val RETRY = "Retry"
        const val TIME_SELECTED = "Appointment Time Selected"
        const val DATE_TAPPED = "Date"
        const val ARROW_TAPPED = "Arrow"
        const val CANCEL = "Cancel"
        const val MESSAGE_PRO = "Message Pro"
        const val KEEP_ORIGINAL_TIME = "Keep Original Time"
        const val BOOKING_ID = "projectDetailsBookingID"
        const val IS_RECURRING = "isRecurringBooking"
        const val BOOKING_TYPE = "bookingType"
        const val RESCHEDULE_TYPE = "rescheduleType"
        const val RESCHEDULE_ALL = "rescheduleAll"
        const val REQUESTED_TIME = "requestedTime"
        const val HAS_FEE = "hasFee"
        const val IS_HARD_AUTHENTICATED = "isHardAuthenticated"
    }
}
