/*
 * Builds the reschedule options screen and reports navigation. onViewCreated() stores the booking,
 * builds the option cards from string resources and logs the page view. Then, in one coroutine, it
 * emits the screen content and, after a pro's reschedule request, a jump to the time picker.
 * onSkipBookingClick() later reads the stored booking to choose between the new
 * cancellation-reasons flow and the legacy screen, so onViewCreated() must have run first; the
 * other click handlers only log.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.utility.ResourceProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The reschedule options screen (RescheduleFragment): ask my pro for a new time, choose a time with
 * any pro, or, when the user came to cancel, cancel / skip the booking.
 */
class RescheduleViewModel @Inject constructor(
    val handle: SavedStateHandle,
    val provider: ResourceProvider,
    val abTestManager: ABTestManager,
    val appPropertyManager: ConsumerAppPropertyManager,
    val eventLogger: RescheduleTracker,
    private val cancellationReasonsManager: CancellationReasonsManager,
) : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the
     * fragment must collect before onViewCreated() emits.
     */
    private val _events: MutableSharedFlow<RescheduleNavigation> = MutableSharedFlow()
    val events: SharedFlow<RescheduleNavigation> = _events.asSharedFlow()
    /**
     * Reading it before onViewCreated() sets it throws UninitializedPropertyAccessException.
     */
    private lateinit var handy: HandyBookingDetailsViewObject

    fun onViewCreated(handy: HandyBookingDetailsViewObject, rescheduleType: RescheduleType) {
        this.handy = handy
        // hasFee is just isWithin24Hours; when true, the find-a-pro card gets red fine print and
        // the page logs hasFee.
        val hasFee = handy.isWithin24Hours
        val withPro = RescheduleWithPro(
            title = provider.getString(R.string.request_new_time_with, handy.handyBookingDetails.serviceProvider?.name ?: ""),
            body = listOf(SubSpan(provider.getString(R.string.propose_time_pro_accept), SubSpanType.NONE))
        )
        val findAPro = RescheduleTimeFindAPro(
            title = provider.getString(R.string.choose_a_time_and_well),
            mutableListOf(SubSpan(provider.getString(R.string.choose_a_time_this_could_be), SubSpanType.NONE)).apply {
                if (hasFee) {
                    // Two line breaks set the fine print apart as its own paragraph.
                    add(SubSpan("\n\n", SubSpanType.NONE))
                    add(SubSpan(provider.getString(R.string.choose_a_time_fine_print), SubSpanType.COLOR, provider.getColor(R.color.red_300)))
                }
            }
        )
        // Cancelling is offered only to a user who came here to cancel.
        val cancel = if (rescheduleType == RescheduleType.cancel) {
            // A repeating booking is offered as a skip, a one-time one as a cancel.
            CancelBooking(provider.getString(if (handy.isRepeatingBooking) R.string.skip_booking else R.string.cancel_booking))
        } else null
        eventLogger.onPageViewed(ReschedulePage(rescheduleType, false, handy, hasFee))
        viewModelScope.launch {
            // Both emits run in this coroutine, so the screen content always arrives before the
            // jump to the time screen.
            _events.emit(RescheduleEvent(withPro, findAPro, cancel, handy, hasFee))
            // After a pro's reschedule request the user picks another time with that pro at once.
            if (rescheduleType == RescheduleType.rescheduleWithProAfterPir) {
                _events.emit(NavigateToRescheduleTime(handy, rescheduleType))
            }
        }
    }

    fun onSkipBookingClick() {
        viewModelScope.launch {
            // && binds tighter than ||: the new flow runs for a repeating booking when the
            // recurring flag is on, or for a one-time booking when the nested flag is on. A
            // repeating booking with only the nested flag on goes to the legacy screen.
            if (cancellationReasonsManager.isRecurringCancellationReasonsEnabled() && handy.isRepeatingBooking ||
                cancellationReasonsManager.isNestedCancellationReasonsEnabled() && !handy.isRepeatingBooking
            ) {
                // The parent flow is started before the navigation event, with skip for a
                // repeating booking and oneTimeCancelBooking otherwise.
                cancellationReasonsManager.startParentCancellationFlow(
                    handy.handyBookingDetails,
                    if (handy.isRepeatingBooking) RescheduleType.skip else RescheduleType.oneTimeCancelBooking
                )
                _events.emit(NavigateToCancelBooking(handy))
            } else {
                _events.emit(NavigateToLegacyCancelBooking(handy))
            }
        }
    }

    fun onOptionClicked(type: RescheduleType, handy: HandyBookingDetailsViewObject) {
        eventLogger.onRescheduleOptionClicked(handy, type)
    }

    fun onMessageProClicked(handy: HandyBookingDetailsViewObject) {
        eventLogger.onMessageProClicked(handy)
    }

    /** Back from a time screen returns to the options page: its load time is measured anew. */
    fun onBackPressed() {
        eventLogger.resetLogger()
    }
}
