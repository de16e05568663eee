/*
 * Runs the scheduling screen for one pro and one service request, both read from the navigation
 * arguments in the saved state. loadAvailability waits for the cached auth entity, fetches the
 * pro's availability for the next 30 days and fills availableTimes with today's slots,
 * auto-selecting the first one. If today has no slots, the list instead holds one entry that jumps
 * to the next open date. Tapping a slot writes its start and end into uiState, where ZERO_TIME in
 * both fields means nothing is selected. createLead reads that state to send an opt-in with either
 * a timed appointment or a phone estimate, and reports the outcome as one-shot events.
 */
package com.norrino.consumer.submitpath.ccbooking.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.common.calendarview.CalendarEntity
import com.norrino.consumer.common.calendarview.replace
import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.Block
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentInfo
import com.norrino.consumer.submitpath.ccbooking.view.IBSchedulingFragmentArgs
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.webservice.instantbooking.InstantBookingFlowWebservice
import com.norrino.library.logging.EventLogger

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IBSchedulingViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val instantBookingFlowWebservice: InstantBookingFlowWebservice,
    private val resourceProvider: ResourceProvider,
    state: SavedStateHandle,
) : ViewModel(), IBSchedulingInterface {

    companion object {
        private const val CONSUMER_VIEW_TYPE = "consumer"
        private const val BAD_DATA_CREATING_LEAD = "BAD_DATA_CREATING_LEAD"
        /**
         * Sentinel for "no slot selected". Date equality compares millis, so any Date at epoch 0
         * counts as no selection in createLead.
         */
        val ZERO_TIME = Date(Instant.EPOCH.toEpochMilli()) // 1970
    }

    /**
     * Parsed once at construction. proId, matchingExperienceTypeId and sr below re-read this
     * object on each access.
     */
    private val args = IBSchedulingFragmentArgs.fromSavedStateHandle(state)

    /**
     * No replay and no buffer. An emit with no active collector finishes at once and the event is
     * lost, so the view must be collecting before any of these are sent.
     */
    private val _events = MutableSharedFlow<IBSchedulingEvent>()
    override val events: SharedFlow<IBSchedulingEvent> = _events

    private val _proAvailability = MutableStateFlow(
        ProAvailability()
    )
    override val proAvailability: Flow<ProAvailability> = _proAvailability

    /**
     * Starts at ZERO_TIME for both fields. It only changes through updateSelectedTime or the reset
     * in updateAvailableTimes.
     */
    val _uiState = MutableStateFlow(IBSchedulingUiState(ZERO_TIME, ZERO_TIME))
    override val uiState: StateFlow<IBSchedulingUiState> = _uiState

    private val _availableTimes = MutableStateFlow(emptyList<TimeSelectionViewObject>())
    override val availableTimes: StateFlow<List<TimeSelectionViewObject>> = _availableTimes

    private val proId: Long
        get() = args.proId

    private val matchingExperienceTypeId: Int
        get() = args.matchingExperienceTypeId

    private val sr: ServiceRequest
        get() = args.sr

    override fun onViewCreated() {
        eventLogger.onPageView("Instant Booking - Schedule",
            mapOf("obriDexSrOid" to sr.id, "SPID" to proId))
    }

    override fun closeFragment() {
        eventLogger.itemTappedEvent(
            elementDescription = "Cancel",
            clickLocation = "Instant Booking - Schedule",
            properties = mapOf(
                "obriDexSrOid" to sr.id,
                "SPID" to proId
            )
        )
        optInWithoutAppointment()
    }

    override fun navigateBack() {
        eventLogger.itemTappedEvent(
            elementDescription = "Back",
            clickLocation = "Instant Booking - Schedule",
            properties = mapOf(
                "obriDexSrOid" to sr.id,
                "SPID" to proId
            )
        )
    }

    override fun createLead() {
        // Decided once, before the flow starts, and it selects both the request body and how the
        // result is handled. The times themselves are read again from _uiState when the request
        // body is built.
        val hasAppointment = _uiState.value.startTime != ZERO_TIME
        // transformLatest cancels a running request whenever the auth flow emits again. A null
        // auth entity becomes a single Fail and no call is made.
        authenticationRepository.getCachedAuthEntityFlow().transformLatest { authEntity ->
            val optInObjectFlow = authEntity?.let {
                apiFlow {
                    val appointmentDTO = if (hasAppointment) {
                        getAppointmentDTO(proId, matchingExperienceTypeId, sr, _uiState.value.startTime, _uiState.value.endTime)

                    } else {
                        getAppointmentDTOWithoutTime(proId, sr)
                    }
                    instantBookingFlowWebservice.optIn(
                        consumerEntityId = it.entityId,
                        consumerEntityToken = it.entityHash,
                        appointmentDTO = appointmentDTO
                    )
                }
            } ?: flowOf(Fail(Exception("authEntity is not available")))
            emitAll(optInObjectFlow)
        }.map { apiResult ->
            when (apiResult) {
                is Success -> {
                    // On the no-appointment path the returned list is ignored and success just
                    // closes the screen.
                    if (!hasAppointment) {

                       _events.emit(IBSchedulingEvent.CloseFragment)
                    } else {
                        val leadCreationObjects = apiResult.invoke()
                        // Only the first element is checked. An empty list or a
                        // BAD_DATA_CREATING_LEAD status counts as a booking failure even though
                        // the call itself succeeded.
                        if (leadCreationObjects.isEmpty() || leadCreationObjects.first().leadCreationStatus == BAD_DATA_CREATING_LEAD) {
                            _events.emit(IBSchedulingEvent.Failed(IBSchedulingFailedType.BOOKING))
                        } else {
                            val leadCreationObject = leadCreationObjects.first()
                            _events.emit(IBSchedulingEvent.ScheduleAppointmentSuccess(
                                leadCreationStatus = leadCreationObject.leadCreationStatus,
                                appointmentId = leadCreationObject.appointmentId,
                                leadTypeId = leadCreationObject.leadTypeId
                            ))
                        }
                    }
                }
                is Loading -> { }
                else -> {
                    // Without an appointment, a failed opt-in still closes the screen, so the user
                    // is never stuck there. With an appointment it surfaces a booking failure
                    // instead.
                    if (!hasAppointment) {
                        _events.emit(IBSchedulingEvent.CloseFragment)
                    } else {
                        _events.emit(IBSchedulingEvent.Failed(IBSchedulingFailedType.BOOKING))
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun loadAvailability() {
        authenticationRepository.getCachedAuthEntityFlow().transformLatest { authEntity ->
            val proAvailabilityFlow = authEntity?.let {
                apiFlow {
                    // The window runs from now to now plus 30 days in the device's default time
                    // zone. The Z pattern below writes the offset without a colon, for example
                    // -0500.
                    val mStartDateCal = Calendar.getInstance()
                    val mEndDateCal: Calendar = Calendar.getInstance().apply {
                        add(Calendar.DATE, 30)
                    }


                    val mDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                    instantBookingFlowWebservice.getProAvailability(
                        spid = proId,
                        taskOid = sr.taskOId,
                        timeZone = sr.timeZoneInstance.toTimeZone().id,
                        startDateTime = mDateFormat.format(mStartDateCal.time),
                        endDateTime = mDateFormat.format(mEndDateCal.time),
                        consumerEntityId = it.entityId,
                        consumerEntityToken = it.entityHash,
                        viewType = CONSUMER_VIEW_TYPE,
                        consumerZipCode = sr.conZip,
                    )
                }
            } ?: flowOf(Fail(Exception("authEntity is not available")))
            emitAll(proAvailabilityFlow)
        }.map {
            when (it) {
                is Success -> {
                    val proAvailability = it.invoke()
                    // Called before the object is published to _proAvailability and before any day
                    // lookup on it.
                    proAvailability.populateDayToBlocks()
                    _proAvailability.value = proAvailability


                    val currentDate = Calendar.getInstance()

                    // Looks up today by device date. Calendar.MONTH is zero-based and is passed as
                    // such.
                    val selected = proAvailability.getScheduleForDate(
                        currentDate.get(Calendar.YEAR),
                        currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH)
                    )?.let { schedule ->
                        _availableTimes.value = buildTimeViewObjects(schedule.availableBlocks)
                        // _availableTimes must already hold the new list, because
                        // updateSelectedTime searches it to flag the matching start time as
                        // selected.
                        schedule.availableBlocks.firstOrNull()?.let { block ->
                            updateSelectedTime(block.startTime, block.endTime)
                        }

                        // Returns the list after selection so that the reassignment below keeps
                        // the isSelected flag.
                        _availableTimes.value
                    } ?: run {
                        // With no schedule for today, the list becomes a single "skip to next
                        // available date" entry, or empty if no later date exists.
                        val nextAvailableDate = proAvailability.getDateOfNextAvailableTimes(
                            currentDate.get(Calendar.YEAR),
                            currentDate.get(Calendar.MONTH),
                            currentDate.get(Calendar.DAY_OF_MONTH),
                            sr,
                        )
                        nextAvailableDate?.let { listOf(buildUnavailableTimeViewObject(it)) }.orEmpty()
                    }

                    _availableTimes.value = selected
                }
                is Loading -> { }
                else -> {
                    // Only failures are reported; Loading emissions are ignored.
                    _events.emit(IBSchedulingEvent.Failed(IBSchedulingFailedType.AVAILABILITY))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Runs the same lookup as loadAvailability for the tapped calendar day, read in device time,
     * but it does not auto-select a slot.
     */
    override fun updateAvailableTimes(selectedDate: CalendarEntity) {
        val proAvailability = _proAvailability.value
        val calendar = Calendar.getInstance().apply {
            time = Date(selectedDate.timeInMillis)
        }

        val availableTimes = proAvailability.getScheduleForDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )?.let {
            buildTimeViewObjects(it.availableBlocks)
        } ?: proAvailability.getDateOfNextAvailableTimes(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            sr,
        ).let { nextAvailableDate ->
            if(nextAvailableDate != null) {
                listOf(buildUnavailableTimeViewObject(nextAvailableDate))
            } else {
                emptyList()
            }
        }

        // Clears any earlier slot choice. Until a new slot is tapped, createLead takes the
        // no-appointment path.
        _uiState.update {
            IBSchedulingUiState(ZERO_TIME, ZERO_TIME)
        }

        _availableTimes.update { availableTimes }
    }

    override fun logConfirmClicked() {

        eventLogger.itemTappedEvent(
            elementDescription = "Confirm Appointment Time",
            clickLocation = "Instant Booking - Schedule",
            properties = mapOf(
                "obriDexSrOid" to sr.id,
                "SPID" to proId
            )
        )
    }

    /**
     * Moves the isSelected flag to the item whose startTimeInMillis equals startTime. For example,
     * with [9:00 selected, 10:00], passing 10:00 gives [9:00, 10:00 selected]. uiState is set even
     * when no item matches, which is how ZERO_TIME clears the selection.
     */
    private fun updateSelectedTime(startTime: Date, endTime: Date) {
        val currentList = _availableTimes.value
        val oldSelection = currentList.find { it.isSelected }

        val listWithoutSelection = oldSelection?.let {
            currentList.replace(
                old = it,
                replacement = it.copy(isSelected = false)
            )
        } ?: currentList

        // Matching is by exact millis, so the Date must come from the same Block that built the
        // item.
        val newSelection = listWithoutSelection.find { it.startTimeInMillis == startTime.time }
        newSelection?.let {
            _availableTimes.value = listWithoutSelection.replace(
                old = newSelection,
                replacement = it.copy(isSelected = true)
            )
        }

        _uiState.value = IBSchedulingUiState(
            startTime = startTime,
            endTime = endTime
        )
    }

    /**
     * Ids are list positions 0..n-1, and labels use the "h:mm aaa" pattern. Each click handler
     * captures its own Block, so selecting a slot uses that block's real end time.
     */
    private fun buildTimeViewObjects(blocks: List<Block>): List<TimeSelectionViewObject> {
        return blocks.mapIndexed { index, block ->
            TimeSelectionViewObject(
                id = index,
                content = DateUtility.getDateAsString(block.startTime, "h:mm aaa"),
                startTimeInMillis = block.startTime.time,
                viewType = ViewType.EXACT_TIME_VIEW_TYPE,
                clickHandle = {
                    updateSelectedTime(block.startTime, block.endTime)
                }
            )
        }
    }

    /**
     * Uses id 0 and the window view type, with the next date's millis as its start time so the
     * click can forward it.
     */
    private fun buildUnavailableTimeViewObject(nextAvailableDate: Calendar): TimeSelectionViewObject {
        return TimeSelectionViewObject(
            id = 0,
            content = resourceProvider.getString(R.string.skip_to_next_available_date, DateUtility.getDateAsString(nextAvailableDate.time, "EEE MMM d")),
            startTimeInMillis = nextAvailableDate.timeInMillis,
            viewType = ViewType.TIME_WINDOW_VIEW_TYPE,
            clickHandle = {
                viewModelScope.launch {
                    // Asks the view to move the calendar to that date. The view is then expected
                    // to call updateAvailableTimes for it.
                    _events.emit(IBSchedulingEvent.UpdateDateSelection(it.startTimeInMillis))
                }
            },
        )
    }

    /**CUSTOM REQUEST METHODS **/
    private fun getAppointmentDTO(
        proId: Long,
        matchExperienceTypeId: Int,
        sr: ServiceRequest,
        startTime: Date,
        endTime: Date
    ): List<CCAppointmentDTO> {
        // ZZZZZ writes the offset with a colon, for example -05:00. The default locale is used
        // here, while loadAvailability formats with Locale.US.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())

        // The instant-booking experience books an in-person estimate; every other experience type
        // books the service itself.
        val typeId = if (matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id) {
            ActivityType.IN_PERSON_ESTIMATE.id
        } else {
            ActivityType.BOOKED_SERVICE.id
        }

        val info = CCAppointmentInfo(
            endTime = parser.format(endTime),
            startTime = parser.format(startTime),
            entityId = sr.entityId,
            srId = sr.serviceOId,
        )

        val dto = CCAppointmentDTO(
            activityTypeId = typeId,
            appointmentInfo = info,
            spId = proId,
            srOid = sr.serviceOId,
        )

        return listOf(dto)
    }

    /**
     * Phone estimate with no appointment info or times. createLead sends this whenever no slot is
     * selected.
     */
    private fun getAppointmentDTOWithoutTime(proId: Long, sr: ServiceRequest): List<CCAppointmentDTO> {
        val dto = CCAppointmentDTO(
            activityTypeId = ActivityType.PHONE_ESTIMATE.id,
            spId = proId,
            srOid = sr.serviceOId,
        )

        return listOf(dto)
    }

    private fun optInWithoutAppointment() {
        // Outside instant booking, cancelling still opts in, but as a phone estimate with a
        // loading dialog shown. Instant booking just closes the screen.
        if (matchingExperienceTypeId != MatchingExperienceType.INSTANT_BOOKING.id) {
            // Must run before createLead, since createLead decides whether an appointment exists
            // from uiState at the moment it is called.
            updateSelectedTime(ZERO_TIME, ZERO_TIME)
            viewModelScope.launch {
                _events.emit(IBSchedulingEvent.ShowLoadingDialog)
            }

            createLead()
        } else {
            viewModelScope.launch {
                _events.emit(IBSchedulingEvent.CloseFragment)
            }
        }
    }
}
