/*
 * Drives a booking reschedule screen. When the booking view object arrives through saved state, a
 * chain of flows loads the reschedule info, service request and invoice, then publishes the
 * availability and start time in a StateFlow. User actions come in through onEvent, which logs
 * them with the tracker and answers with one-shot RequestATimeState events on a SharedFlow.
 * Submitting picks one of three repository calls by the reschedule type from the navigation
 * arguments, and pausing uses the pause call for all bookings. The helpers and submit paths read
 * the handy field, so saved state must supply it before events arrive.
 */
package com.norrino.consumer.handy.v2.reschedule

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.fixedpricepath.model.ProAvailabilityBuilder
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRescheduleInfoDTO
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager
import com.norrino.consumer.projectsredesign.reschedulewithpro.PausePlanLoading
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeCleared
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeData
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeError
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeLoading
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSaved
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSet
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeState
import com.norrino.consumer.projectsredesign.reschedulewithpro.ReschedulePage
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowCancelBooking
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowInvalidBookingError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowNetworkError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowPausePlanFailure
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowPausePlanSuccess
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowV2CancelBooking
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.model.RecurringFrequency

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

import timber.log.Timber

/**
 * Rendered state lives in uiState, and one-off results such as errors, loading and success go out
 * on uiEvents.
 */
class RescheduleViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val resourceProvider: ResourceProvider,
    internal val handyBookingService: HandyBookingsRepository,
    internal val eventLogger: RescheduleTracker,
    private val cancellationReasonsManager: CancellationReasonsManager,
    internal val datastore: DataStore<Preferences>,
) : ViewModel(), RescheduleViewModelInterface {

    /**
     * The rescheduleType in these arguments selects the availability window, fee flag, start time
     * and submit call.
     */
    internal val args = RescheduleBookingFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Load pipeline from fetchScreenData, cancelled and replaced on each new load so only one
     * runs.
     */
    private var job: Job? = null
    /**
     * Submission in flight. onSubmitClicked cancels it before starting another, so a retry or
     * repeated tap leaves one request running.
     */
    private var submitJob: Job? = null
    /**
     * Starts with requestATimeData unset, and that null is what lets the init block trigger the
     * first load.
     */
    internal val _uiState = MutableStateFlow(UiState("", "", false, false, "", false, false))
    override val uiState: StateFlow<UiState> = _uiState
    /**
     * Has no replay and no buffer. An event emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    internal val _uiEvents = MutableSharedFlow<RequestATimeState>()
    override val uiEvents: SharedFlow<RequestATimeState> = _uiEvents
    /**
     * Set from saved state in init. Because it is lateinit, reading it before that value arrives
     * throws.
     */
    lateinit var handy: HandyBookingDetailsViewObject
    /**
     * Toggled by OnRescheduleAllChecked, then sent with the generic reschedule call and in every
     * tracker page.
     */
    private var rescheduleAll = false

    /**
     * Collecting eagerly in viewModelScope picks the saved value up as soon as it is set, before
     * the screen observes anything.
     */
    init {
        savedStateHandle.getStateFlow<HandyBookingDetailsViewObject?>("handy", null).filterNotNull()
            .onEach {
                handy = it
                // Loads only while no data is shown, so a later value replaces handy without
                // refetching.
                if (_uiState.value.requestATimeData == null) fetchScreenData(it)
            }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Both cancel actions lead to the same check. Time selection and clearing are echoed back as
     * events rather than stored in uiState.
     */
    override fun onEvent(event: RescheduleBookingsEvents) = when (event) {
        RescheduleBookingsEvents.OnCancelBookingClick -> {
            checkV2CancellationReasons()
        }
        RescheduleBookingsEvents.OnCancelPlanClick -> {
            checkV2CancellationReasons()
        }
        is RescheduleBookingsEvents.OnRescheduleAllChecked -> {
            rescheduleAll = event.value
        }
        // Resets the tracker, then shows the network error text that fits the current reschedule
        // type.
        RescheduleBookingsEvents.ShowInvalidBookingError -> {
            eventLogger.resetLogger()
            postEvent(ShowError(getNetworkErrorText(), true))
        }
        is RescheduleBookingsEvents.AppointmentTimeSelected -> {
            eventLogger.appointmentTimeSelected(getPage())
            postEvent(RequestATimeSet(event.closedRange, event.rescheduleAll))
        }
        RescheduleBookingsEvents.OnArrowTapped -> {
            eventLogger.onArrowTapped(getPage())
            postEvent(RequestATimeCleared)
        }
        // A picker change is logged as a date tap and, like the arrow, clears the selected time; a
        // plain date tap is only logged.
        RescheduleBookingsEvents.OnDatePickerValueChanged -> {
            eventLogger.onDateTapped(getPage())
            postEvent(RequestATimeCleared)
        }
        RescheduleBookingsEvents.OnDateTapped -> {
            eventLogger.onDateTapped(getPage())
        }
        is RescheduleBookingsEvents.OnSubmitClicked -> {
            onSubmitClicked(event.time)
        }
    }

    /**
     * Wraps emit in a coroutine because onEvent does not suspend.
     */
    private fun postEvent(event: RequestATimeState) {
        viewModelScope.launch {
            _uiEvents.emit(event)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun fetchScreenData(handyViewObject: HandyBookingDetailsViewObject) {
        // Cancelling first keeps a single pipeline, so an older load can't overwrite newer state.
        job?.cancel()
        // Each stage pairs its result with the earlier ones, so after the invoice stage the value
        // is ((handy, rescheduleInfo), serviceRequest) paired with the invoice. The mismatch check
        // runs only for its side effect on the request's zone, and the same object passes on.
        job = flowOf(handyViewObject).flatMapLatest { handyDto ->
            checkForTimezoneMismatch(handyDto)
            flowOf(handyDto)
        }.flatMapLatest { handyDto ->
            // Sets the screen's texts for the reschedule type, then loads the reschedule info.
            flow<Any?> { fetchScreenDataRescheduleInfoFlatMapLatest(this, handyDto) }
                .map { it as Pair<HandyBookingDetailsViewObject, HandyRescheduleInfoDTO> }
        }.flatMapLatest { handyAndInfo ->
            handyBookingService.getServiceRequestAsFlow(handyAndInfo.first).map { handyAndInfo to it }
        }.flatMapLatest { bookingData ->
            handyBookingService.getInvoiceAsFlow(bookingData.first.first).map { bookingData to it }
        }.catch { exception ->
            if (exception !is RequestATimeError) {
                // This catch sits before the map, so it covers the repository stages. A
                // RequestATimeError carries its own screen event, and anything else becomes the
                // generic network error.
                _uiEvents.emit(
                    ShowError(
                        resourceProvider.getString(R.string.handy_reschedule_booking_network_error),
                        false,
                        true
                    )
                )
            } else _uiEvents.emit(exception.error)
            // Failure is tracked after the error event, using the current page.
            eventLogger.onPageLoadFailed(getPage())
        }.onCompletion {
            // Runs when the upstream ends for any reason, including a caught error or
            // cancellation, so loading is cleared on failure too.
            _uiState.update { it.copy(isLoading = false) }
        }.map { (bookingData, invoice) ->
            val handyDto = bookingData.first.first
            // For a pause this start has already been moved forward, so the block marked below is
            // the projected date, not the booked one.
            val appointmentStart = getAppointmentStartTime()
            val availability = ProAvailabilityBuilder().createProAvailability(invoice, handyDto.serviceRequest)
            // The block of the current appointment can't be picked again.
            availability.daySchedules.forEach { daySchedule ->
                daySchedule.availableBlocks.forEach { block ->
                    if (block.startTime == appointmentStart.toDate()) block.blockType = "unavailable"
                }
            }
            // limitDays is 280 for a pause and 28 otherwise, and isWithin24hours follows
            // getHasFee, so pro reschedules never carry the flag.
            _uiState.update {
                it.copy(
                    requestATimeData = RequestATimeData(
                        availability,
                        handyDto,
                        appointmentStart,
                        // Pro reschedules and pauses apply to this booking alone.
                        when (args.rescheduleType) {
                            RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir, RescheduleType.pause -> false
                            else -> handyDto.isRepeatingBooking
                        },
                    ),
                    limitDays = getToLimitDays(args.rescheduleType),
                    isWithin24hours = getHasFee(),
                )
            }
        }.onEach {
            // Clears loading as soon as the first screen data is built, without waiting for the
            // repository flows to complete.
            _uiState.update { it.copy(isLoading = false) }
        }.onStart {
            // Set before the first stage runs.
            _uiState.update { it.copy(isLoading = true) }
        }.launchIn(viewModelScope)
    }

    //region helper functions
    internal fun getAppointmentStartTime(): DateTime {
        // A missing task id is looked up as 0.
        val isLawnCare = OptInv3TestServiceIds.getByTaskOId(handy.handyBookingDetails.serviceInfo?.taskOid ?: 0L) == OptInv3TestServiceIds.LAWN_AND_GARDEN
        // Built in the booking's own zone. Only a pause shifts the date: lawn care by season,
        // everything else by frequency.
        return DateTime(handy.appointmentStartTime.time, handy.handyBookingDetails.bookingTimeZoneInstance()).let {
            if (args.rescheduleType == RescheduleType.pause) {
                if (isLawnCare) getLawnCareRescheduleDate(it) else getFallBackDate(it)
            } else it
        }
    }

    /**
     * Bookings from February through August use the frequency fallback. January and September to
     * December move to the first week of March, keeping the weekday and time of day.
     */
    private fun getLawnCareRescheduleDate(bookingStartTime: DateTime): DateTime {
        val bookingYear = bookingStartTime.year().get()
        val bookingMonth = bookingStartTime.monthOfYear().get()
        // Joda numbers weekdays 1 (Monday) to 7 (Sunday).
        val bookingDay = bookingStartTime.dayOfWeek().get()
        val bookingHour = bookingStartTime.hourOfDay().get()
        val bookingMinute = bookingStartTime.minuteOfHour
        val currentYear = DateTime.now().year()

        val rescheduleDate: DateTime = if (bookingMonth < 9 && bookingMonth > 1) {
            getFallBackDate(bookingStartTime)
        } else {
            val year = when {
                bookingMonth < 9 -> bookingYear
                // Example: a booking in October of the current year gives next year's March. A
                // January booking stays in its own year, and a September or later booking in
                // another year keeps that year.
                bookingMonth >= 9 && bookingYear == currentYear.get() -> currentYear.get() + 1
                else -> bookingYear
            }
            // Starts from the current instant in the default zone and locale, so the locale's
            // first day of week decides which days count as week 1. bookingDay % 7 + 1 maps Joda
            // to Calendar numbering: Sunday 7 becomes 1 (Calendar.SUNDAY) and Monday 1 becomes 2
            // (Calendar.MONDAY).
            val calendar = Calendar.getInstance().apply {
                set(Calendar.WEEK_OF_MONTH, 1) //WEEK_OF_MONTH starts with 1
                set(Calendar.MONTH, Calendar.MARCH)
                set(Calendar.YEAR, year)
                set(Calendar.DAY_OF_WEEK, bookingDay % 7 + 1)
                set(Calendar.HOUR_OF_DAY, bookingHour)
                set(Calendar.MINUTE, bookingMinute)
                set(Calendar.SECOND, bookingStartTime.secondOfMinute)
                set(Calendar.MILLISECOND, bookingStartTime.millisOfSecond)
            }
            // fromCalendarFields reads the field values as set, without converting the instant, so
            // the wall-clock time survives the move to the booking zone.
            val localDate = LocalDate.fromCalendarFields(calendar)
            val localTime = LocalTime.fromCalendarFields(calendar)
            // The date and time are taken from the Calendar fields and applied to a new DateTime
            // in the booking's zone.
            DateTime(bookingStartTime.zone).withDate(localDate).withTime(localTime)
        }
        return rescheduleDate
    }

    /**
     * Example: a weekly or biweekly booking on day D moves to D + 28 days, and a monthly one to D
     * + 56. Any other frequency keeps the original start.
     */
    private fun getFallBackDate(bookingStartTime: DateTime): DateTime {
        return when (handy.recurringFrequency) {
            RecurringFrequency.BIWEEKLY -> bookingStartTime.plusDays(28)
            RecurringFrequency.MONTHLY -> bookingStartTime.plusDays(56)
            RecurringFrequency.WEEKLY -> bookingStartTime.plusDays(28)
            else -> bookingStartTime
        }
    }

    internal fun checkForTimezoneMismatch(handy: HandyBookingDetailsViewObject) {
        // Only logs when the two differ. The assignment below runs either way, so later stages see
        // the booking's zone.
        if (handy.serviceRequest.conTimeZoneLong != handy.handyBookingDetails.bookingTimeZone)
            Timber.e(
                Exception(
                    "Handy Timezone Mismatch in Zipcode: ${handy.serviceRequest.conZip}"
                )
            )
        // Align the request's time zone with the booking's
        handy.serviceRequest.conTimeZoneLong = handy.handyBookingDetails.bookingTimeZone
    }

    /**
     * The cancel type gets the cancellation-reasons text, and every other type gets the reschedule
     * text.
     */
    internal fun getNetworkErrorText() = resourceProvider.getString(
        if (args.rescheduleType == RescheduleType.cancel) R.string.handy_booking_cancellation_reasons_network_error else R.string.handy_reschedule_booking_network_error
    )

    /**
     * Built fresh on each call, so the tracker sees the current rescheduleAll flag and fee state.
     */
    internal fun getPage() =
        ReschedulePage(args.rescheduleType, rescheduleAll, handy, getHasFee())

    /**
     * Pro reschedules never report the fee flag. Other types use the booking's 24-hour flag.
     */
    private fun getHasFee() = when (args.rescheduleType) {
        RescheduleType.rescheduleWithPro, RescheduleType.rescheduleWithProAfterPir -> false
        else -> handy.isWithin24Hours
    }

    private fun checkV2CancellationReasons() {
        viewModelScope.launch {
            // && binds tighter than ||. The v2 flow runs for a repeating booking when recurring
            // reasons are enabled, or for a one-time booking when nested reasons are enabled.
            if (cancellationReasonsManager.isRecurringCancellationReasonsEnabled() && handy.isRepeatingBooking || cancellationReasonsManager.isNestedCancellationReasonsEnabled() && !handy.isRepeatingBooking) {
                val type =
                    if (handy.isRepeatingBooking) RescheduleType.skip else RescheduleType.oneTimeCancelBooking
                // The parent flow is started with skip or oneTimeCancelBooking before
                // ShowV2CancelBooking goes out.
                cancellationReasonsManager.startParentCancellationFlow(
                    handy.handyBookingDetails,
                    type
                )
                _uiEvents.emit(ShowV2CancelBooking(handy))
            } else {
                _uiEvents.emit(ShowCancelBooking(handy))
            }
        }
    }
    //endregion

    //region reschedule API calls
    fun onSubmitClicked(time: RequestATimeSet) {
        submitJob?.cancel()
        eventLogger.onSubmitClicked(getPage())
        submitJob = when (args.rescheduleType) {
            // map { } drops each result to Unit so all three branches share one flow type.
            RescheduleType.rescheduleWithPro -> handyBookingService.rescheduleTimeWithProAsFlow(handy, time.appointment.start).map { }
            // Needs the pending reschedule request's id. Without it, the fallback flow logs and
            // throws, and the catch below turns that into a retryable network error.
            RescheduleType.rescheduleWithProAfterPir ->
                handy.handyBookingDetails.bookingRescheduleRequest?.id?.let { id ->
                    handyBookingService.respondPIRBookingAsFlow(
                        id,
                        handy.externalBookingId ?: "",
                        false,
                        false,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                            // The start is written as yyyy-MM-dd HH:mm:ss wall-clock time in the
                            // booking's zone, not the device's.
                            timeZone = handy.handyBookingDetails.bookingTimeZoneInstance().toTimeZone()
                        }.format(time.appointment.start)
                    ).map { }
                } ?: flow {
                    Timber.e("${args.rescheduleType} has null booking request id, bookingRequestId is : ${handy.handyBookingDetails.bookingRescheduleRequest} ")
                    throw IllegalStateException("${args.rescheduleType} has null booking request id")
                }
            else -> handyBookingService.rescheduleAppointmentWithAnyoneAsFlow(args.rescheduleType, handy, time.appointment.start, rescheduleAll).map { }
        }.onStart { _uiEvents.emit(RequestATimeLoading) }.catch {
                // The retry action calls onSubmitClicked again with the same time, which first
                // cancels this job. The dismiss action does nothing.
                if (it is RequestATimeError) _uiEvents.emit(it.error) else {
                    Timber.e(it)
                    val networkErrorText = getNetworkErrorText()
                    _uiEvents.emit(
                        ShowNetworkError(it, { onSubmitClicked(time) }, {}, networkErrorText, networkErrorText)
                    )
                }
            }.map {
                // Waits for one preferences snapshot before the saved event.
                datastore.data.first()
            }.onEach {
                // Reached only when nothing was thrown, since the catch above ends the flow
                // without emitting.
                _uiEvents.emit(RequestATimeSaved(handy, time.appointment, args.rescheduleType))
            }.launchIn(viewModelScope)
    }

    /**
     * A pause always applies to all bookings. Loading switches on at start and off on completion,
     * whatever the outcome.
     */
    override fun onPausePlan(time: RequestATimeSet) {
        handyBookingService.rescheduleAppointmentWithAnyoneAsFlow(RescheduleType.pause, handy, time.appointment.start, true).onStart {
            _uiEvents.emit(PausePlanLoading(true))
        }.onCompletion { _uiEvents.emit(PausePlanLoading(false)) }.onEach {
            // A failed result with a message shows that message. Without one, it becomes the
            // invalid-booking event with the chosen time, the same as a thrown error.
            if (it.success) _uiEvents.emit(ShowPausePlanSuccess) else {
                val message = it.message
                if (message == null) _uiEvents.emit(ShowInvalidBookingError(time))
                else _uiEvents.emit(ShowPausePlanFailure(message, time))
            }
        }.catch {
            // Placed after onEach, so it also catches errors thrown while emitting the result
            // events.
            _uiEvents.emit(ShowInvalidBookingError(time))
        }.launchIn(viewModelScope)
    }
    //endregion

    internal fun getToLimitDays(rescheduleType: RescheduleType) =
        if (rescheduleType == RescheduleType.pause) 280 else 28
}
