/*
 * Turns the current project from ProjectManager into a ManageBookingViewCreated screen state, and
 * turns each button press into a navigation event. Both go out through the single `events` shared
 * flow. onViewCreated starts two collections: the project, paired with the unassign-pro state, and
 * the pro-unassigned stream. Calling it again cancels the earlier jobs first. onStart should run
 * before that, because its timestamp is logged when the project collection ends. Cancellation and
 * unassign-pro flows are started on their managers before the matching navigation event is
 * emitted.
 */
package com.norrino.consumer.handy.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.BookingSurveyResponsesDto
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.v2.manageBooking.adapter.ManageBookingButton
import com.norrino.consumer.handy.view.managebooking.ManageBookingEvent
import com.norrino.consumer.handy.view.managebooking.ManageBookingViewCreated
import com.norrino.consumer.handy.view.managebooking.NavigateToActivityClose
import com.norrino.consumer.handy.view.managebooking.NavigateToBookingCancelScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToBookingRescheduleScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToCancelPlans
import com.norrino.consumer.handy.view.managebooking.NavigateToNestedCancellationScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToPIRAlert
import com.norrino.consumer.handy.view.managebooking.NavigateToPausePlanScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToUnassignProScreen
import com.norrino.consumer.handy.view.managebooking.ProUnassignedEvent
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProTracker
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.projectsredesign.viewmodel.requireServiceRequest
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

/**
 * Two UnassignProManager parameters are used separately: unassignPro for the enabled state, the
 * proUnassigned stream and the cancel-path flow, and unassignProManager for starting the
 * manage-booking unassign flow.
 */
class HandyManageBookingViewModel @Inject constructor(
    internal val unassignPro: UnassignProManager,
    private val stringProvider: ResourceProvider,
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val unassignProManager: UnassignProManager,
    private val tracker: UnassignProTracker,
    private val projectManager: ProjectManager,
    internal val consumerManager: ConsumerManager,
    private val cancellationReasonsManager: CancellationReasonsManager,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel() {

    /**
     * Reads a single project value through take(1), so later project updates do not re-trigger
     * this press. The view object it builds has a blank ServiceRequest and no consumer.
     */
    fun onCancelPlansPressed() {
        projectManager.project
            .take(1)
            .onEach { project ->
                eventLogger.event("FP Manage Booking_Cancel My Booking")
                // With no booking, the analytics event has already been logged but no navigation
                // event is emitted.
                val handyBookingDetails = project.booking ?: return@onEach
                val serviceRequest = ServiceRequest()
                val cancelPlansBookingDetails = HandyBookingDetailsViewObject(
                    handyBookingDetails = handyBookingDetails,
                    serviceRequest = serviceRequest,
                    consumer = null,
                    bookingSurveyResponses = BookingSurveyResponsesDto(emptyList<BookingSurveyQuestionAndResponseDto>(), null, null)
                )
                // The nested cancellation screen is used only when the recurring-reasons feature
                // is on and the booking repeats. Its parent flow is started before the event goes
                // out; in every other case the plain cancel-plans screen is used.
                val cancelPlansEvent = if (cancellationReasonsManager.isRecurringCancellationReasonsEnabled() && handyBookingDetails.isRepeating) {
                    cancellationReasonsManager.startParentCancellationFlow(handyBookingDetails, RescheduleType.cancel)
                    NavigateToNestedCancellationScreen(cancelPlansBookingDetails, RescheduleType.cancel)
                } else{
                    NavigateToCancelPlans(cancelPlansBookingDetails)
                }
                emit(cancelPlansEvent)
            }.launchIn(viewModelScope)
    }

    /**
     * Skipping goes to the same cancel screen as cancelling a one-off booking; only the logged
     * event differs.
     */
    fun onSkipPressed(booking: HandyBookingDetailsViewObject) {
        eventLogger.event("FP Manage Booking_Skip My Booking")
        emit(NavigateToBookingCancelScreen(booking))
    }

    /**
     * Stays 0 if onStart is never called, so the page-load timing then starts from 0.
     */
    private var startTime: Long = 0

    fun onStart() {
        startTime = System.currentTimeMillis()
    }

    /**
     * This flow has no replay, so events emitted while nothing collects `events` are dropped
     * rather than queued.
     */
    private val _events = MutableSharedFlow<ManageBookingEvent>()
    val events: SharedFlow<ManageBookingEvent> = _events.asSharedFlow()

    /**
     * Both jobs are kept so that a repeated onViewCreated cancels the old collection instead of
     * emitting every screen state twice.
     */
    private var projectJob: Job? = null
    private var proUnassignedJob: Job? = null

    fun onViewCreated() {
        projectJob?.cancel()
        // transformLatest cancels the previous project's unassign-pro collection when a new
        // project arrives. Each unassign-pro value is paired with the same view object, so the
        // screen is rebuilt whenever either source changes.
        projectJob = projectManager.project
            .transformLatest { project ->
                val handyBookingDetailsViewObject = HandyBookingDetailsViewObject(
                    handyBookingDetails = project.booking!!,
                    serviceRequest = project.requireServiceRequest(consumerManager),
                    consumer = consumerManager.cachedConsumer,
                    bookingSurveyResponses = BookingSurveyResponsesDto(null, null, null)
                )
                // Each value from isUnassignProEnabled becomes a new (view object, state) pair,
                // which means the screen state is emitted once per value.
                emitAll(unassignPro.isUnassignProEnabled(handyBookingDetailsViewObject.handyBookingDetails, UnassignProType.manage_booking).map {
                    Pair(handyBookingDetailsViewObject, it)
                })
            }
            .onEach { (handyBookingDetailsViewObject, isUnassignProActive) ->
                val manageBookingButtons = ArrayList<ManageBookingButton>()
                // Keep only the part of the date after the first comma
                val apptDate = handyBookingDetailsViewObject.appointmentDate
                    .let {
                        // indexOf returns -1 when there is no comma, so the whole string is kept.
                        // "Day, Rest" becomes " Rest", with the leading space kept.
                        it.substring(
                            it.indexOf(",") + 1, it.length
                        )
                    }
                // Repeating bookings get Skip and Pause buttons added first, so the final order is
                // Skip, Pause, Reschedule, then Unassign if it is visible.
                val subSpans = if (handyBookingDetailsViewObject.isRepeatingBooking) {
                    manageBookingButtons.add(
                        ManageBookingButton(
                            stringProvider.getString(R.string.handy_skip_my_booking),
                            R.drawable.ic_recurring
                        ) {
                            onSkipPressed(handyBookingDetailsViewObject)
                        }
                    )

                    manageBookingButtons.add(
                        ManageBookingButton(
                            stringProvider.getString(R.string.handy_pause_plan),
                            R.drawable.ic_pause
                        ) {
                            // Passing true forces the pause-plan screen even when recurring
                            // cancellation reasons are enabled.
                            onPausePlanPressed(handyBookingDetailsViewObject, true)
                        }
                    )

                    listOf(
                        SubSpan(stringProvider.getString(R.string.handy_manage_booking_date_recurring)),
                        SubSpan(apptDate, type = SubSpanType.BOLD)
                    )
                } else {
                    listOf(
                        SubSpan(stringProvider.getString(R.string.handy_manage_booking_date_single)),
                        SubSpan(apptDate, type = SubSpanType.BOLD)
                    )
                }
                // Reschedule is added for every booking, whether it repeats or not.
                manageBookingButtons.add(
                    ManageBookingButton(
                        stringProvider.getString(R.string.handy_reschedule_my_booking),
                        R.drawable.ic_appointment_time
                    ) {
                        onReschedulePressed(handyBookingDetailsViewObject)
                    }
                )
                // `visible` decides whether the button exists at all, while `enabled` is passed to
                // the button and handed back to its click lambda. That is why a disabled tap is
                // still delivered.
                if (isUnassignProActive.visible) {
                    manageBookingButtons.add(
                        ManageBookingButton(
                            stringProvider.getString(R.string.unassign_pro_button),
                            R.drawable.ic_avatar_pro,
                            isUnassignProActive.enabled
                        ) {
                            onUnassignProPressed(handyBookingDetailsViewObject, it)
                        }
                    )
                }
                // The bottom CTA for a repeating booking reads as cancelling the plan but routes
                // through onPausePlanPressed with isPausePlan false. That can lead to the nested
                // cancellation screen instead of the pause screen.
                val cancelPlanText: Pair<Int, () -> Unit> = when(handyBookingDetailsViewObject.isRepeatingBooking){
                    true -> Pair(R.string.handy_cancel_my_plan) {
                        onPausePlanPressed(handyBookingDetailsViewObject)
                    }
                    false -> Pair(R.string.handy_cancel_my_booking) {
                        onCancelBookingPressed(handyBookingDetailsViewObject)
                    }
                }

                val bookingViewModel = ManageBookingViewCreated(
                    booking = handyBookingDetailsViewObject,
                    unassignPro = isUnassignProActive,
                    manageBookingDate = subSpans,
                    cancelPlanCta = stringProvider.getString(cancelPlanText.first),
                    click = cancelPlanText.second,
                    buttons = manageBookingButtons
                )

                // emit suspends inside this collector until subscribers take the state.
                _events.emit(bookingViewModel)
            }
            .onCompletion {
                // onCompletion also runs on cancellation, so the load time is logged when this job
                // ends (re-created or scope cleared), not at first render.
                loadTimeLogger.onPageLoaded(startTime, "FP Manage Booking")
            }
            .launchIn(viewModelScope)

        proUnassignedJob?.cancel()
        // Each pro-unassigned value is wrapped and forwarded unchanged as a ProUnassignedEvent.
        proUnassignedJob = unassignPro.proUnassigned
            .onEach {
                _events.emit(
                    ProUnassignedEvent(
                        it
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Taps on a disabled button only record tracking; no navigation happens.
     */
    fun onUnassignProPressed(booking: HandyBookingDetailsViewObject, isButtonEnabled: Boolean) {
        if (isButtonEnabled) {
            // The unassign flow is started on the manager before the screen event is emitted.
            unassignProManager.beginUnassignProFlow(booking.handyBookingDetails, UnassignProType.manage_booking)
            // Wrapping the value in flowOf and launching it in viewModelScope lets the suspending
            // emit run from this non-suspending handler.
            flowOf(booking)
                .onEach { _events.emit(NavigateToUnassignProScreen(booking)) }
                .launchIn(viewModelScope)
        } else {
            tracker.onDisabledUnassignProClicked(booking.handyBookingDetails, UnassignProType.manage_booking)
        }
    }

    /**
     * Logs the tap with the booking id and type, then opens the cancel screen.
     */
    private fun onCancelBookingPressed(booking: HandyBookingDetailsViewObject) {
        eventLogger.event(
            "Item Tapped",
            mapOf(
                "clicklocation" to "FP Manage Booking_Cancel My Booking",
                "clickdescription" to "CTA_Cancel Booking",
                "projectDetailsBookingID" to booking.handyBookingDetails.bookingId,
                "bookingType" to booking.handyBookingDetails.bookingTypeEvent()
            )
        )
        emit(NavigateToBookingCancelScreen(booking))
    }

    /**
     * isPausePlan defaults to false for the cancel-plan CTA; the Pause button passes true.
     */
    private fun onPausePlanPressed(booking: HandyBookingDetailsViewObject, isPausePlan: Boolean = false) {
        eventLogger.itemTappedEvent(
            "CTA_Cancel my plan",
            "FP Manage Booking_Cancel My Plan",
            mapOf(
                "projectDetailsBookingID" to booking.handyBookingDetails.bookingId
            )
        )
        flowOf(booking)
            .onEach {
                // The nested cancellation screen is used only when the feature is on and this call
                // is not a pause. Otherwise the pause-plan screen is shown.
                val event = if (cancellationReasonsManager.isRecurringCancellationReasonsEnabled() && !isPausePlan) {
                    cancellationReasonsManager.startParentCancellationFlow(booking.handyBookingDetails, RescheduleType.cancel)
                    NavigateToNestedCancellationScreen(booking, RescheduleType.cancel)
                } else NavigateToPausePlanScreen(booking)
                _events.emit(event)
            }.launchIn(viewModelScope)
    }

    /**
     * Closes the activity through an event, so the view decides how to finish.
     */
    fun onBackPressed() {
        eventLogger.event("FP Manage Booking_Back")
        emit(NavigateToActivityClose)
    }

    /**
     * Each call launches its own coroutine in viewModelScope, so button handlers can emit without
     * suspending.
     */
    private fun emit(event: ManageBookingEvent) {
        flowOf(event)
            .onEach { _events.emit(event) }
            .launchIn(viewModelScope)
    }

    /**
     * Only the reason is forwarded to start the child cancellation flow.
     */
    fun onParentClicked(bookingDetailsDTO: HandyBookingDetailsDTO, reasonDTO: ReasonDTO) {
        cancellationReasonsManager.startChildCancellationFlow(reasonDTO)
    }

    fun startUnassignProFlow(handyBookingDetails: HandyBookingDetailsDTO) {
        // Starts unassign-pro from the cancellation path with type cancel_v2 and no third
        // argument.
        unassignPro.beginUnassignProFlowFromCancel(handyBookingDetails, UnassignProType.cancel_v2, null)
    }

    fun onReschedulePressed(booking: HandyBookingDetailsViewObject) {
        eventLogger.event("FP Manage Booking_Reschedule My Booking")
        // A missing reschedule request or a null flag compares as not true, so only an explicit
        // pro reschedule request shows the PIR alert. Everything else opens the reschedule screen.
        val navigateEvent: ManageBookingEvent = booking.handyBookingDetails.bookingRescheduleRequest?.isProRescheduleRequest.let {
            if (it == true) {
                NavigateToPIRAlert(booking)
            } else {
                NavigateToBookingRescheduleScreen(booking)
            }
        }
        emit(navigateEvent)
    }
}
