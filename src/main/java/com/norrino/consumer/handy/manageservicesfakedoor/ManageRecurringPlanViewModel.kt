/*
 * Reads the booking from the screen's navigation arguments in SavedStateHandle and derives
 * isRepeating and bookingId once. onViewCreated() logs the page view, builds the button groups and
 * emits them with a header; each button's click runs onItemClicked(), which logs and emits the
 * bottom sheet to show. The remaining public methods only forward sheet events to the tracker with
 * bookingId. Every event passes through one replay-1 flow.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.handy.v2.manageBooking.adapter.ManageBookingButton
import com.norrino.consumer.utility.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The "manage recurring plan" / "other options" screen: lists what the user may want to change
 * about the booking. None of it is built yet, so a choice leads to contacting support; for a
 * recurring plan, changes to the bookings first ask whether they apply to the next booking only
 * or to all future ones.
 */
class ManageRecurringPlanViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val tracker: ManageServicesFakeDoorTracker,
) : ViewModel() {

    private val booking = ManageServicesFakeDoorFragmentArgs.fromSavedStateHandle(savedStateHandle).handy
    /**
     * Without a booking the screen behaves as a one-time booking, and the tracker gets an empty
     * bookingId.
     */
    private val isRepeating = booking?.isRepeatingBooking ?: false
    private val bookingId = booking?.handyBookingDetails?.bookingId ?: ""

    /**
     * replay = 1 hands the latest event to a collector that subscribes later, so a recreated view
     * gets the last list or sheet event again.
     */
    private val _event = MutableSharedFlow<ManageServicesFakeDoorPlanEvent>(replay = 1)
    internal val event: SharedFlow<ManageServicesFakeDoorPlanEvent> = _event.asSharedFlow()

    fun onViewCreated() {
        tracker.onPageViewed(isRepeating, bookingId)
        // Repeating: a plan group with 4 buttons, then a booking group with 3. One-time: a single
        // booking group of 4, the 3 booking changes plus PAYMENT_DETAILS, the only plan change
        // that ONE_TIME_PLAN_CHANGES keeps.
        val groups = if (isRepeating) {
            listOf(
                group(R.string.manage_fake_door_plan_header, PLAN_CHANGES),
                group(R.string.manage_fake_door_booking_header, BOOKING_CHANGES),
            )
        } else {
            listOf(group(R.string.manage_fake_door_booking_header, BOOKING_CHANGES + PLAN_CHANGES.filter { it in ONE_TIME_PLAN_CHANGES }))
        }
        val header = resourceProvider.getString(
            if (isRepeating) R.string.handy_manage_recurring_plan else R.string.handy_other_options
        )
        send(ManageServicesFakeDoorPlanEvent.ManageBookingViewCreated(booking, groups, header))
    }

    fun onBottomSheetShown(isContactSheet: Boolean) = tracker.onBottomSheetShown(bookingId, isContactSheet)

    fun onBottomSheetDismiss(isContactSheet: Boolean) = tracker.onBottomSheetDismiss(bookingId, isContactSheet)

    fun onContactSupportCTA(source: String, isNextBookingOnly: Boolean?) =
        tracker.contactSupportCTATapped(source, isNextBookingOnly, bookingId)

    /**
     * Passes the user's next-only or all-future choice on to the tracker; it does not emit an
     * event itself.
     */
    fun onBookingSelectionItemClicked(source: String, isNextBookingOnly: Boolean) =
        tracker.bookingSelectionBottomSheetItemTapped(source, isNextBookingOnly, bookingId)

    private fun group(title: Int, types: List<ManageBookingButtonType>) = FakeDoorItem(
        label = resourceProvider.getString(title),
        manageButtons = types.map { type ->
            ManageBookingButton(type.label, ICONS.getValue(type)) { onItemClicked(type) }
        }
    )

    private fun onItemClicked(type: ManageBookingButtonType) {
        tracker.fakeDoorScreenItemTapped(isRepeating, type.label, bookingId)
        send(
            if (isRepeating && type in BOOKING_CHANGES) {
                ManageServicesFakeDoorPlanEvent.ShowUpdateBookingsBottomSheet(type.label)
            } else {
                ManageServicesFakeDoorPlanEvent.ShowContactSupportBottomSheet(type.label)
            }
        )
    }

    private fun send(event: ManageServicesFakeDoorPlanEvent) {
        // emit suspends, so each event is sent from a coroutine in viewModelScope, which is
        // cancelled with the view model.
        viewModelScope.launch { _event.emit(event) }
    }

    private companion object {
        val PLAN_CHANGES = listOf(
            ManageBookingButtonType.PLAN_FREQUENCY,
            ManageBookingButtonType.FUTURE_BOOKINGS,
            ManageBookingButtonType.PAST_BOOKINGS,
            ManageBookingButtonType.PAYMENT_DETAILS,
        )
        val ONE_TIME_PLAN_CHANGES = listOf(ManageBookingButtonType.PAYMENT_DETAILS)
        val BOOKING_CHANGES = listOf(
            ManageBookingButtonType.BOOKING_DETAILS,
            ManageBookingButtonType.EXTRA_SERVICES,
            ManageBookingButtonType.BOOKING_ADDRESS,
        )
        val ICONS = mapOf(
            ManageBookingButtonType.BOOKING_DETAILS to R.drawable.ic_settings,
            ManageBookingButtonType.PLAN_FREQUENCY to R.drawable.ic_recurring,
            ManageBookingButtonType.EXTRA_SERVICES to R.drawable.ic_settings,
            ManageBookingButtonType.FUTURE_BOOKINGS to R.drawable.ic_appointment_time,
            ManageBookingButtonType.PAST_BOOKINGS to R.drawable.ic_appointment_time,
            ManageBookingButtonType.BOOKING_ADDRESS to R.drawable.ic_settings,
            ManageBookingButtonType.PAYMENT_DETAILS to R.drawable.ic_settings,
        )
    }
}
