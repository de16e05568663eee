/*
 * Builds the manage-booking screen for a booking kept in SavedStateHandle under "handy", and turns
 * button taps into navigation events. The ViewModel watches that booking and combines it with the
 * unassign-pro visibility flow and the ManageFakeDoor split decision. From the result it builds a
 * ManageBookingViewCreated state holding the date text, the ordered button list and the bottom
 * cancel action. Tap handlers read the booking cached in the lateinit `handy`, log or start the
 * flow that matches the tap, and send a one-shot event through `uiEvent` for the fragment to act
 * on. The view must call onViewCreated before any state is produced.
 */
package com.norrino.consumer.handy.v2.manageBooking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ManageFakeDoor
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorTracker
import com.norrino.consumer.handy.v2.manageBooking.adapter.ManageBookingButton
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.handy.view.managebooking.ManageBookingViewCreated
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ManageBookingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val unassignPro: UnassignProManager,
    private val stringProvider: ResourceProvider,
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val unassignProManager: UnassignProManager,
    private val tracker: UnassignProTracker,
    private val cancellationReasonsManager: CancellationReasonsManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val manageServicesFakeDoorTracker: ManageServicesFakeDoorTracker
) : ViewModel(), ManageBookingViewModelInterface {

    /**
     * Set only by the onEach in handyStateFlow. Tap handlers can read it safely because their
     * buttons exist only in a state built from a booking that has already passed through that
     * onEach.
     */
    private lateinit var handy: HandyBookingDetailsViewObject
    /**
     * Its rescheduleType is one of the inputs isNavigateToRescheduleWithPro checks.
     */
    private val args = ManageBookingFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Set in onViewCreated and passed to the load-time logger once the first state has been
     * published.
     */
    private var startTime: Long = 0

    private val _uiState = MutableStateFlow<ManageBookingViewCreated?>(null)
    override val uiState: StateFlow<ManageBookingViewCreated> = _uiState as StateFlow<ManageBookingViewCreated>

    private val _uiEvent = MutableSharedFlow<ManageBookingUiEvent>()
    override val uiEvent: SharedFlow<ManageBookingUiEvent> = _uiEvent

    /**
     * Null values are filtered out before onEach caches the booking, so `handy` always holds the
     * latest non-null booking. Eager sharing starts collecting as soon as the ViewModel exists,
     * even before any view subscribes.
     */
    private val handyStateFlow = savedStateHandle.getStateFlow<HandyBookingDetailsViewObject?>("handy", null)
        .filterNotNull()
        .onEach { handy = it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun onViewCreated() {
        // Start of the page-load measurement that is reported when the first state is built.
        startTime = System.currentTimeMillis()
        // Local to this call, so the page load is logged once per onViewCreated call, after the
        // first state is built.
        var pageLoadLogged = false
        // flatMapLatest drops the previous combine whenever a new booking arrives. combine emits
        // only after both flows have produced a value, then again whenever either one changes, so
        // the state is rebuilt on each change.
        handyStateFlow
            .filterNotNull()
            .flatMapLatest { booking ->
                combine(
                    unassignPro
                        .isUnassignProEnabled(
                            booking.handyBookingDetails,
                            UnassignProType.manage_booking
                        ),
                    abTestManagerV2.getSplitDecision(
                        arrayOf(),
                        ManageFakeDoor
                    )
                ) { unassign, manageFlag -> Triple(booking, unassign, manageFlag) }
            }
            .onEach { (booking, isUnassignProVisible, isManageFakeDoorEnabled) ->
                val buttons = mutableListOf<ManageBookingButton>()
                // Keeps everything after the first comma. For "Day, Rest" the result is " Rest",
                // with the leading space. With no comma, indexOf gives -1 and the whole string is
                // kept.
                val index = booking.appointmentDate.indexOf(",")
                val date = booking.appointmentDate.substring(index + 1, booking.appointmentDate.length)
                val dateSubSpans =
                    if (booking.isRepeatingBooking) {
                        // For recurring bookings the fake-door button goes first. For single
                        // bookings it is added last, after reschedule and unassign.
                        if (isManageFakeDoorEnabled) {
                            buttons.add(
                                ManageBookingButton(
                                    stringProvider.getString(R.string.handy_manage_recurring_plan),
                                    R.drawable.ic_settings
                                ) { showManageBookingFakeDoor(booking) }
                            )
                        }
                        // Here skip navigates to the reschedule flow with RescheduleType.cancel.
                        buttons.add(
                            ManageBookingButton(
                                stringProvider.getString(R.string.handy_skip_my_booking),
                                R.drawable.ic_recurring
                            ) { onSkipPressed() })

                        buttons.add(
                            ManageBookingButton(
                                stringProvider.getString(R.string.handy_pause_plan),
                                R.drawable.ic_pause
                            ) { onPausePlanPressed() })
                        listOf(
                            SubSpan(stringProvider.getString(R.string.handy_manage_booking_date_recurring)),
                            SubSpan(date, SubSpanType.BOLD)
                        )
                    } else {
                        listOf(
                            SubSpan(stringProvider.getString(R.string.handy_manage_booking_date_single)),
                            SubSpan(date, SubSpanType.BOLD)
                        )
                    }
                // Both booking kinds get reschedule. It comes after the recurring-only buttons and
                // before the optional unassign button.
                buttons.add(
                    ManageBookingButton(
                        stringProvider.getString(R.string.handy_reschedule_my_booking),
                        R.drawable.ic_appointment_time
                    ) { onReschedulePressed() })
                // Visibility decides whether the button is added. The enabled flag is passed to
                // the button and later reaches onUnassignProPressed.
                if (isUnassignProVisible.visible) {
                    buttons.add(
                        ManageBookingButton(
                            stringProvider.getString(R.string.unassign_pro_button),
                            R.drawable.ic_avatar_pro,
                            isUnassignProVisible.enabled
                        ) { onUnassignProPressed(booking, it) })
                }
                // Show manage fake door for regular bookings
                if (!booking.isRepeatingBooking && isManageFakeDoorEnabled) {
                    buttons.add(
                        ManageBookingButton(
                            stringProvider.getString(R.string.handy_other_options),
                            R.drawable.ic_settings
                        ) { showManageBookingFakeDoor(booking) })
                }
                // Recurring bookings get "cancel my plan", which starts the nested cancellation
                // flow. Single bookings get "cancel my booking", which logs a tap and goes to the
                // reschedule flow with RescheduleType.cancel.
                val (actionBtnText, actionBtnOnClick) = if (booking.isRepeatingBooking) {
                    R.string.handy_cancel_my_plan to { onPausePlanPressed(booking) }
                } else {
                    R.string.handy_cancel_my_booking to { onCancelBookingPressed(booking) }
                }
                val state = ManageBookingViewCreated(
                    booking = booking,
                    unassignPro = isUnassignProVisible,
                    manageBookingDate = dateSubSpans,
                    cancelPlanCta = stringProvider.getString(actionBtnText),
                    click = actionBtnOnClick,
                    buttons = buttons,
                )
                // Replaces the whole state, so a rebuilt button list never merges with the old
                // one.
                _uiState.update { state }
            }
            .onEach {
                if (!pageLoadLogged) {
                    pageLoadLogged = true
                    loadTimeLogger.onPageLoaded(startTime, "FP Manage Booking")
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A tap on a disabled button is only tracked. An enabled tap starts the unassign flow in the
     * manager before the navigation event is sent.
     */
    private fun onUnassignProPressed(booking: HandyBookingDetailsViewObject, isButtonEnabled: Boolean) {
        if (isButtonEnabled) {
            unassignProManager.beginUnassignProFlow(
                booking.handyBookingDetails,
                UnassignProType.manage_booking
            )
            postEvent(ManageBookingUiEvent.NavigateToUnassignProScreen)
        } else {
            tracker.onDisabledUnassignProClicked(
                booking.handyBookingDetails,
                UnassignProType.manage_booking
            )
        }

    }

    private fun onReschedulePressed() {
        eventLogger.event("FP Manage Booking_Reschedule My Booking")
        // The branches are checked in order. A pending pro-made reschedule request shows the PIR
        // alert first, then the reschedule-with-pro check runs, and the plain reschedule screen is
        // the fallback.
        val event = when {
            handy.handyBookingDetails.bookingRescheduleRequest?.isProRescheduleRequest == true ->
                ManageBookingUiEvent.NavigateToPIRAlert(handy)
            isNavigateToRescheduleWithPro() ->
                ManageBookingUiEvent.NavigateToRescheduleWithPro(RescheduleType.reschedule)
            else ->
                ManageBookingUiEvent.NavigateToBookingReschedule(
                    RescheduleType.reschedule,
                    handy
                )
        }
        postEvent(event)
    }

    /**
     * The no-argument overload is the pause button's action. It opens the reschedule flow in pause
     * mode.
     */
    private fun onPausePlanPressed() {
        val event = ManageBookingUiEvent.NavigateToBookingReschedule(RescheduleType.pause, handy)
        postEvent(event)
    }

    /**
     * The analytics map uses the booking passed to the click lambda, while navigation uses the
     * cached `handy`.
     */
    private fun onCancelBookingPressed(bookingViewObject: HandyBookingDetailsViewObject) {
        val extraMap = mapOf(
            "clicklocation" to "FP Manage Booking_Cancel My Booking",
            "clickdescription" to "CTA_Cancel Booking",
            "projectDetailsBookingID" to bookingViewObject.handyBookingDetails.bookingId,
            "bookingType" to bookingViewObject.handyBookingDetails.bookingTypeEvent()
        )
        eventLogger.event("Item Tapped", extraMap)
        val event = ManageBookingUiEvent.NavigateToBookingReschedule(RescheduleType.cancel, handy)
        postEvent(event)
    }

    /**
     * This overload is the recurring cancel-plan action. It starts the parent cancellation flow in
     * the manager before the navigation event is sent.
     */
    private fun onPausePlanPressed(bookingViewObject: HandyBookingDetailsViewObject) {
        cancellationReasonsManager.startParentCancellationFlow(
            bookingViewObject.handyBookingDetails,
            RescheduleType.cancel
        )
        val event =
            ManageBookingUiEvent.NavigateToNestedCancellationScreen(RescheduleType.cancel)
        postEvent(event)
    }

    /**
     * Logs the tap with the recurring flag and the booking id as a string, then opens the
     * fake-door screen for that booking.
     */
    private fun showManageBookingFakeDoor(bookingViewObject: HandyBookingDetailsViewObject) {
        manageServicesFakeDoorTracker.manageServiceFakeDoorCTATapped(bookingViewObject.isRepeatingBooking,
            bookingViewObject.handyBookingDetails.bookingId.toString())
        postEvent(ManageBookingUiEvent.NavigateToManageFakeDoorScreen(bookingViewObject))
    }

    /**
     * Returns true when the fragment was opened with an excluded type, or when a provider id
     * exists and enableRescheduleRequest is true. For example, with args.rescheduleType == cancel
     * the result is true for any booking. With a provider id but enableRescheduleRequest null, it
     * is false unless the type is excluded.
     */
    private fun isNavigateToRescheduleWithPro(): Boolean {
        val isNonRecurringQuoteReceived =
            handy.handyBookingDetails.serviceProvider?.id == null
        val isRecurringQuoteReceived =
            handy.handyBookingDetails.enableRescheduleRequest == true &&
                    handy.handyBookingDetails.serviceProvider?.id != null
        val isExcluded = listOf(
            RescheduleType.rescheduleWithAnyone,
            RescheduleType.cancel,
            RescheduleType.rescheduleWithProAfterPir
        )
            .any { it == args.rescheduleType }
        // isRecurringQuoteReceived already requires a non-null provider id, so it alone settles
        // the second operand.
        return isExcluded || (!isNonRecurringQuoteReceived && isRecurringQuoteReceived)
    }

    private fun onSkipPressed() {
        eventLogger.event("FP Manage Booking_Skip My Booking")
        postEvent(ManageBookingUiEvent.NavigateToBookingReschedule(RescheduleType.cancel, handy))
    }

    /**
     * emit suspends, so it runs in a coroutine. A MutableSharedFlow created with no replay keeps
     * nothing for later collectors, so events sent while no one collects are lost.
     */
    private fun postEvent(event: ManageBookingUiEvent) {
        viewModelScope.launch {
            _uiEvent.emit(event)
        }
    }
}
