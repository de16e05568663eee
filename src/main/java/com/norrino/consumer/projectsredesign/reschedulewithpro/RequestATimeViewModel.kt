/*
 * Lets a user pick a new appointment time for a booking and submits it as a customer reschedule, a
 * pro reschedule or an answer to a pro's reschedule request. setHandy stores the booking and type
 * in the SavedStateHandle, and onViewCreated reads them back. It then loads the reschedule info,
 * service request and invoice in sequence, builds the pro availability and emits it. The UI
 * reports picks, taps and submit through the public methods, and every result, loading state and
 * error goes out on the one events flow. handy and type are lateinit and only fetchIfNeeded
 * assigns them, so page, hasFee and networkErrorText need it to have run first.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFragment.Companion.HANDY
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFragment.Companion.TYPE
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.joda.time.DateTime

import timber.log.Timber

class RequestATimeViewModel @Inject constructor(
    internal val handyBookingService: HandyBookingsRepository,
    internal val savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    internal val datastore: DataStore<Preferences>,
    internal val eventLogger: RescheduleTracker,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val cancellationReasonsManager: CancellationReasonsManager
): ViewModel() {
    /**
     * Read from saved state by fetchIfNeeded; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handy: HandyBookingDetailsViewObject
    lateinit var type: RescheduleType
    /**
     * Cancelled at the start of every fetch, so a second onViewCreated never leaves two loads
     * emitting at once.
     */
    private var job: Job? = null
    private var submitJob: Job? = null
    /**
     * Both pro-initiated types never carry a fee; any other type has a fee exactly when
     * handy.isWithin24Hours is true.
     */
    private val hasFee: Boolean
        get() = when(type) {
            RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
            else -> handy.isWithin24Hours
        }
    /**
     * Built anew on each read, so a tracking call sees the current rescheduleAll and fee state.
     */
    internal val page: ReschedulePage get() = ReschedulePage(type, rescheduleAll, handy, hasFee)
    /**
     * Built with default settings, so emit waits for current collectors and anything emitted while
     * none is subscribed is lost.
     */
    internal val _events = MutableSharedFlow<RequestATimeState>()
    val events = _events.asSharedFlow()
    /**
     * Changed only by onRescheduleAllChecked; read by page and by the reschedule-with-anyone call
     * on submit.
     */
    private var rescheduleAll = false

    fun onViewCreated() {
        fetchIfNeeded()
    }

    private fun fetchIfNeeded() {
        job?.cancel()

        // If the booking is missing, the old job is already cancelled, nothing is emitted and
        // handy stays unset.
        handy = savedStateHandle[HANDY] ?: run {
            Timber.e("$HANDY not set")
            return
        }

        // Runs before type is read, so the saved booking is rewritten even if the type check then
        // returns early.
        checkForTimezoneMismatch(handy)

        type = savedStateHandle[TYPE] ?: run {
            Timber.e("$TYPE not set")
            return
        }

        eventLogger.onPageViewed(page)
        // Load the reschedule info, the service request and the invoice for the booking.
        job = flowOf(handy)
            .flatMapLatest { handy ->
                handyBookingService.getRescheduleInfoAsFlow(handy).map { handy to it }
            }.flatMapLatest { handyAndRescheduleInfo ->
                handyBookingService.getServiceRequestAsFlow(handyAndRescheduleInfo.first)
                    .map { handyAndRescheduleInfo to it }
            }.flatMapLatest { handyInfoAndServiceRequest ->
                handyBookingService.getInvoiceAsFlow(handyInfoAndServiceRequest.first.first)
                    .map { handyInfoAndServiceRequest to it }
            }
            .catch {
                // Only failures upstream of this catch arrive here; a RequestATimeError carries
                // its own event, anything else becomes a retryable network error. The flow then
                // completes, so the map below never runs.
                val error = if (it is RequestATimeError) it.error
                else ShowError(resourceProvider.getString(R.string.handy_reschedule_booking_network_error), false, true)
                _events.emit(error)
                eventLogger.onPageLoadFailed(page)
            }
            .map { (handyInfoAndServiceRequest, invoice) ->
                val loadedHandy = handyInfoAndServiceRequest.first.first
                // The same instant as appointmentStartTime, placed in the booking's time zone so
                // it matches availability blocks.
                val appointmentStart = DateTime(
                    loadedHandy.appointmentStartTime.time,
                    loadedHandy.handyBookingDetails.bookingTimeZoneInstance()
                )
                // The service request comes from the booking object, not from the service request
                // value fetched above.
                val availability = ProAvailabilityBuilder().createProAvailability(invoice, loadedHandy.serviceRequest)
                // The slot of the current appointment can't be picked again.
                availability.daySchedules.forEach { schedule ->
                    schedule.availableBlocks.forEach { block ->
                        if (block.startTime == appointmentStart.toDate()) block.blockType = "unavailable"
                    }
                }
                // The repeat option is only offered for non-pro types; for the pro types the last
                // argument is always false.
                _events.emit(RequestATimeData(
                    availability,
                    loadedHandy,
                    appointmentStart,
                    when (type) {
                        RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
                        else -> loadedHandy.isRepeatingBooking
                    }
                ))
            }
            .onEach { }
            .launchIn(viewModelScope)
    }

    /**
     * Whether or not the zones differ, the service request takes the booking's zone and the fixed
     * copy is saved back for onSubmitClicked to read.
     */
    private fun checkForTimezoneMismatch(handy: HandyBookingDetailsViewObject) {
        if (handy.serviceRequest.conTimeZoneLong != handy.handyBookingDetails.bookingTimeZone) {
            Timber.e(Exception("Handy Timezone Mismatch in Zipcode: ${handy.serviceRequest.conZip}"))
        }
        handy.serviceRequest.conTimeZoneLong = handy.handyBookingDetails.bookingTimeZone
        savedStateHandle[HANDY] = handy
    }

    /**
     * Must run before onViewCreated, which reads both values back from saved state.
     */
    fun setHandy(handy: HandyBookingDetailsViewObject,
                 rescheduleType: RescheduleType) {
        savedStateHandle[HANDY] = handy
        savedStateHandle[TYPE] = rescheduleType
    }

    /**
     * Reads the booking and type from saved state, yet hasFee, page and networkErrorText still use
     * the lateinit fields, so a load must have set them.
     */
    fun onSubmitClicked(time: RequestATimeSet) {
        // A repeated tap cancels the earlier submission, so only the latest one can emit.
        submitJob?.cancel()

        val handy: HandyBookingDetailsViewObject = savedStateHandle[HANDY]!!
        val type: RescheduleType = savedStateHandle[TYPE] ?: throw RuntimeException("$TYPE not set")
        eventLogger.onSubmitClicked(ReschedulePage(type, rescheduleAll, handy, hasFee))
        // Every branch is mapped to Flow<Unit> so one shared chain of loading, error and success
        // steps follows.
        val reschedule = when (type) {
            RescheduleType.rescheduleWithPro ->
                handyBookingService.rescheduleTimeWithProAsFlow(
                    handy,
                    time.appointment.start
                ).map { }
            // Without a pending reschedule request this branch becomes a flow that throws
            // RequestATimeError, which the catch below emits as ShowError.
            RescheduleType.rescheduleWithProAfterPir ->
                handy.handyBookingDetails.bookingRescheduleRequest?.let {
                    handyBookingService.respondPIRBookingAsFlow(
                        it.id,
                        handy.externalBookingId.orEmpty(),
                        false,
                        false,
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.US
                        ).apply {
                            // The time is formatted in the booking's zone; for example a Date at
                            // 15:00 UTC for a booking in America/New_York during daylight time is
                            // sent as 11:00:00.
                            timeZone = handy
                                .handyBookingDetails
                                .bookingTimeZoneInstance()
                                .toTimeZone()
                        }.format(time.appointment.start)
                    ).map { }
                } ?: flow<Unit> { throw RequestATimeError(ShowError(networkErrorText)) }
            else -> handyBookingService.rescheduleAppointmentWithAnyoneAsFlow(
                type,
                handy,
                time.appointment.start,
                rescheduleAll
            ).map { eventLogger.logRescheduleSuccessMetric() }
        }.onStart {
            // Show loading indicator
            _events.emit(RequestATimeLoading)
        }.catch {
            // Errors already wrapped for display are shown as they are; others are logged and
            // shown with a retry that calls onSubmitClicked again with the same time.
            if (it is RequestATimeError) {
                _events.emit(it.error)
            } else {
                Timber.e(it)
                _events.emit(
                    ShowNetworkError(
                        error = it,
                        tryAgain = {
                            eventLogger.onRetryRescheduleClicked(page)

                            onSubmitClicked(time)
                        },
                        dismiss = {},
                        serverErrorText = networkErrorText,
                        clientErrorText = networkErrorText
                    )
                )
            }
        }

        // Only a call that completes without error reaches here, so RequestATimeSaved is emitted
        // once per successful reschedule.
        submitJob = reschedule.map {
            crashlyticsLogger.log("Reschedule - completed call without exception for booking ${handy.externalBookingId}.")
        }.onEach {
            _events.emit(RequestATimeSaved(handy, time.appointment, type))
        }.launchIn(viewModelScope)
    }

    /**
     * Reads the lateinit type field, so a cancel type picks the cancellation message and every
     * other type the reschedule one.
     */
    internal val networkErrorText: String
        get() = resourceProvider.getString(
            if (type == RescheduleType.cancel)
                R.string.handy_booking_cancellation_reasons_network_error
            else R.string.handy_reschedule_booking_network_error
        )

    /**
     * The rescheduleAll passed here only travels in the event; the field changes only through
     * onRescheduleAllChecked.
     */
    fun appointmentTimeSelected(closedRange: ClosedRange<Date>, rescheduleAll: Boolean) {
        viewModelScope.launch {
            eventLogger.appointmentTimeSelected(page)
            _events.emit(RequestATimeSet(
                appointment = closedRange,
                rescheduleAll = rescheduleAll
            ))
        }
    }

    /**
     * Clears any replayed events so a new collector does not receive stale state.
     */
    fun cleanup() {
        _events.resetReplayCache()
    }

    fun onDateTapped() {
        eventLogger.onDateTapped(page)
    }

    /**
     * Logs the tap, then emits RequestATimeCleared to clear the current selection.
     */
    fun onArrowTapped() {
        eventLogger.onArrowTapped(page)

        viewModelScope.launch {
            _events.emit(RequestATimeCleared)
        }
    }

    /**
     * Logs the same tracking event as onDateTapped before clearing the selection.
     */
    fun onDatePickerValueChanged() {
        eventLogger.onDateTapped(page)

        viewModelScope.launch {
            _events.emit(RequestATimeCleared)
        }
    }

    /**
     * The tracking logger is reset before the error is emitted.
     */
    fun showInvalidBookingError() {
        eventLogger.resetLogger()
        viewModelScope.launch {
            _events.emit(ShowError(networkErrorText, true))
        }
    }

    /**
     * Recurring bookings are gated by the recurring flag and one-time bookings by the nested flag;
     * when the matching flag is on, the parent cancellation flow starts (as a skip or a one-time
     * cancel) before ShowV2CancelBooking goes out.
     */
    fun checkV2CancellationReasons() {
        viewModelScope.launch {
            if ((cancellationReasonsManager.isRecurringCancellationReasonsEnabled() && handy.isRepeatingBooking)
                || (cancellationReasonsManager.isNestedCancellationReasonsEnabled() && !handy.isRepeatingBooking)) {
                val cancellationReasonSource =
                    if (handy.isRepeatingBooking) RescheduleType.skip
                    else RescheduleType.oneTimeCancelBooking
                cancellationReasonsManager.startParentCancellationFlow(
                    handy.handyBookingDetails,
                    cancellationReasonSource
                )
                _events.emit(ShowV2CancelBooking(handy))
            } else {
                _events.emit(ShowCancelBooking(handy))
            }
        }
    }

    fun onRescheduleFailed() {
        eventLogger.logRescheduleFailureMetric()
    }

    /**
     * Only stores the choice; the next page read and submit pick it up.
     */
    fun onRescheduleAllChecked(rescheduleAll: Boolean) {
        this.rescheduleAll = rescheduleAll
    }
}
