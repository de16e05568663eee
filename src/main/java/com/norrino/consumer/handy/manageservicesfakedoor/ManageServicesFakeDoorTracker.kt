/*
 * Sends analytics events for the manage-services fake-door flow through the injected EventLogger,
 * with one method per user action or screen view. Every event carries the booking id under the
 * same property key. The repeating flag switches the screen name between the recurring-plan and
 * other-options variants. The contact-sheet flag switches between the two bottom-sheet names.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.promoPopupShownEvent
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManageServicesFakeDoorTracker @Inject constructor(
    private val eventLogger: EventLogger,
) {

    /**
     * These keys are shared by the event maps below, so renaming one changes that key in every
     * event that uses it.
     */
    private val projectDetailsBookingID = "projectdetailsbookingid"
    private val clickSource = "source"
    private val isNextBooking = "isNextBookingOnly"


    /**
     * For a non-repeating booking, this button label is "Other options", while the page name
     * logged below is "Other booking options".
     */
    fun manageServiceFakeDoorCTATapped(
        isRepeating: Boolean,
        bookingId: String
    ) =
        eventLogger.itemTappedEvent(
            elementDescription = if (isRepeating) "Manage recurring plan" else "Other options",
            clickLocation = "FP Manage Booking",
            mapOf(projectDetailsBookingID to bookingId)
        )

    fun onPageViewed(
        isRepeating: Boolean,
        bookingId: String
    ) {
        eventLogger.onPageView(
            if (isRepeating) "Manage recurring plan" else "Other booking options",
            mapOf(projectDetailsBookingID to bookingId)
        )
    }

    /**
     * The source string is logged as the tapped element, and the current screen is the click
     * location.
     */
    fun fakeDoorScreenItemTapped(
        isRepeating: Boolean,
        source: String,
        bookingId: String,
    ) {
        eventLogger.itemTappedEvent(
            elementDescription = source,
            clickLocation = if (isRepeating) "Manage recurring plan" else "Other booking options",
            properties = mapOf(projectDetailsBookingID to bookingId)
        )
    }

    fun onBottomSheetShown(
        bookingId: String,
        isContactSheet: Boolean
    ) {
        eventLogger.promoPopupShownEvent(
            promoPopupName = if (isContactSheet) "Fake door contact support bottom sheet"
            else "Fake door booking selection bottom sheet",
            properties = mapOf(projectDetailsBookingID to bookingId)
        )
    }

    /**
     * A dismissal is logged as a tap on "Cancel" at the sheet's location, not as a separate
     * dismiss event.
     */
    fun onBottomSheetDismiss(
        bookingId: String,
        isContactSheet: Boolean
    ) {
        eventLogger.itemTappedEvent(
            elementDescription = "Cancel",
            clickLocation = if (isContactSheet) "Fake door contact support bottom sheet"
            else "Fake door booking selection bottom sheet",
            properties = mapOf(projectDetailsBookingID to bookingId)
        )
    }

    /**
     * isNextBookingOnly is put into the map even when it is null, so the property is still sent,
     * with a null value.
     */
    fun contactSupportCTATapped(
        source: String,
        isNextBookingOnly: Boolean? = null,
        bookingId: String
    ) {
        eventLogger.itemTappedEvent(
            elementDescription = "Contact support",
            clickLocation = "Fake door contact support bottom sheet",
            properties = mapOf(
                clickSource to source,
                isNextBooking to isNextBookingOnly,
                projectDetailsBookingID to bookingId
            )
        )
    }

    /**
     * The user's scope choice is encoded in the element description rather than as a property,
     * unlike in contactSupportCTATapped.
     */
    fun bookingSelectionBottomSheetItemTapped(
        source: String,
        isNextBookingOnly: Boolean,
        bookingId: String
    ) {
        eventLogger.itemTappedEvent(
            elementDescription = if (isNextBookingOnly) "Only my next booking"
            else "All future bookings in this plan",
            clickLocation = "Fake door booking selection bottom sheet",
            properties = mapOf(
                clickSource to source,
                projectDetailsBookingID to bookingId
            )
        )
    }


}
