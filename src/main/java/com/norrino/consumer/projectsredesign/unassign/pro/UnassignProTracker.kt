/*
 * Maps each view and tap of the unassign-pro screens to one EventLogger call, and keeps no state
 * between calls, so they may come in any order. Taps on the page pass PAGE as their second
 * argument, and taps in the cancel-intercept dialog pass DIALOG. The two entry taps pass the
 * source's enum name there instead.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

/**
 * Logs the unassign-pro flow: page and dialog views and the taps, each with the booking and the
 * screen the flow started from.
 */
class UnassignProTracker @Inject constructor(
    private val eventLogger: EventLogger,
) {
    fun onPageViewed() {
        eventLogger.onPageView(PAGE)
    }

    fun onDialogViewed() {
        eventLogger.onPageView(DIALOG)
    }

    /**
     * source.name goes both in the second argument and in the params, so manage_booking, for
     * example, appears in both places.
     */
    fun onClickUnassignPro(booking: HandyBookingDetailsDTO, source: UnassignProType) {
        eventLogger.itemTappedEvent(UNASSIGN_PRO, source.name, booking.params(source))
    }

    fun onDisabledUnassignProClicked(bookingDetails: HandyBookingDetailsDTO, type: UnassignProType) {
        eventLogger.itemTappedEvent(UNASSIGN_PRO_DISABLED, type.name, bookingDetails.params(type))
    }

    /**
     * The reason's name is the tapped item. The params get a fourth key, reasonId, and their
     * source is null because no type is passed.
     */
    fun onClickReason(details: HandyBookingDetailsDTO, reason: UnassignProReasonDTO) {
        eventLogger.itemTappedEvent(reason.name, PAGE, details.params() + (REASON_ID to reason.externalId))
    }

    fun onClickSubmitUnassignPro(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        eventLogger.itemTappedEvent(SUBMIT, PAGE, booking.params(type))
    }

    /**
     * This overload is for the page's cancel button and logs Cancel with a null source, unlike the
     * dialog's Cancel Booking overload below.
     */
    fun onClickCancel(details: HandyBookingDetailsDTO) {
        eventLogger.itemTappedEvent(CANCEL, PAGE, details.params())
    }

    fun onClickCancel(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        eventLogger.itemTappedEvent(CANCEL_BOOKING, DIALOG, booking.params(type))
    }

    fun onClickNevermind(booking: HandyBookingDetailsDTO, type: UnassignProType) {
        eventLogger.itemTappedEvent(NEVERMIND, DIALOG, booking.params(type))
    }

    /**
     * Always yields the same three keys; with no source, the source key is still present, with a
     * null value.
     */
    private fun HandyBookingDetailsDTO.params(source: UnassignProType? = null): Map<String, Any?> = mapOf(
        BOOKING_ID to bookingId,
        BOOKING_TYPE to bookingTypeEvent(),
        SOURCE to source?.name,
    )

    private companion object {
        const val PAGE = "Unassign Pro"
        const val DIALOG = "Unassign Pro Cancel Intercept"
        const val UNASSIGN_PRO = "Unassign Pro"
        const val UNASSIGN_PRO_DISABLED = "Unassign Pro Disabled"
        const val SUBMIT = "Submit"
        const val CANCEL = "Cancel"
        const val CANCEL_BOOKING = "Cancel Booking"
        const val NEVERMIND = "Nevermind"
        const val BOOKING_ID = "projectDetailsBookingID"
        const val BOOKING_TYPE = "bookingType"
        const val SOURCE = "source"
        const val REASON_ID = "reasonId"
    }
}
