/*
 * Backs a scheduling screen where the user picks either a time window or an exact hourly slot on a
 * chosen date, then submits the booking request. The time-window list, the exact-slot list and the
 * displayed list are held in separate state flows. A mode flag decides which stored list is copied
 * into the displayed source. Call viewCreated first, because it stores the duration, the soonest
 * date, the time zone and the request ids. onDateSelected then pre-builds default windows, fetches
 * real windows through the repository and builds the hourly slots. Item clicks update the
 * selection and a cached copy that survives list rebuilds; isDateValid submits the request and
 * emits navigation or error events.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.HideSevenAmABTest
import com.norrino.consumer.abtesting.SrOidTrackParam
import com.norrino.consumer.abtesting.SrOidTrackValue
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.common.calendarview.replace
import com.norrino.consumer.common.calendarview.toStringDate
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType.EXACT_TIME_VIEW_TYPE
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType.TIME_WINDOW_VIEW_TYPE
import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingBff
import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingDefaultData
import com.norrino.consumer.fixedpricepath.flexscheduling.model.TimeWindow
import com.norrino.consumer.fixedpricepath.flexscheduling.model.toTimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.repository.FlexSchedulingRepository
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.logging.SRInterviewCardLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.model.ErrorResponseBody
import javax.inject.Inject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import retrofit2.HttpException
import timber.log.Timber

/**
 * Mutable flows stay private or internal; the FlexSchedulingInterface members expose them as
 * read-only StateFlows or derive values from them.
 */
class FlexSchedulingViewModel
@Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val flexSchedulingRepository: FlexSchedulingRepository,
    private val eventLogger: EventLogger,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManagerV2: ABTestManagerV2,
    private val consumerAppPropertyManager: ConsumerAppPropertyManager,
    private val srInterviewCardLogger: SRInterviewCardLogger,
) : ViewModel(), FlexSchedulingInterface {

    // Base UI state. The public uiState overwrites its duration, timeWindowEnabled and
    // actionButtonEnable, so setting those three fields here has no visible effect.
    internal val _uiState = MutableStateFlow(defaultUiState())
    // Duration alert, hidden at start. calculateIsDurationStillWorks shows it and every item click
    // hides it again.
    private val _alertViewState = MutableStateFlow(
        AlertViewState(
            icon = R.drawable.ic_alert,
            message = R.string.flex_scheduling_duration_alert_message,
            isVisible = false
        )
    )
    // True while time windows are shown and false while exact slots are shown; only onActionClick
    // flips it.
    private val _isWindowMode = MutableStateFlow(true)

    // The list the screen displays. It always mirrors whichever stored list matches the current
    // mode, or a list derived from it.
    private val _source = MutableStateFlow(
        FlexSchedulingDefaultData.defaultTimeWindowList(::clickHandle)
    )

    // Set from outside through setEmptyState; while true the action button stays disabled.
    private val _emptyState = MutableStateFlow(false)
    // Latest time-window list, kept even while exact slots are shown so that switching modes or
    // calling restoreState can bring it back.
    private val timeWindowDefaultList = MutableStateFlow(
        FlexSchedulingDefaultData.defaultTimeWindowList(::clickHandle)
    )
    // Latest exact-slot list, rebuilt on every date selection by buildExactTimeSlots.
    private val exactTimeDefaultList = MutableStateFlow(
        FlexSchedulingDefaultData.exactTimeList(::clickHandle)
    )

    // Current selection; null disables the action button. clearSelection resets it without
    // touching the cached item.
    private val _recentSelectedTimeItem = MutableStateFlow<TimeSelectionViewObject?>(null)
    // Last item the user picked, or a placeholder with id -1 from setCacheItemToDefault. It is
    // used to re-mark the selection after lists are rebuilt or restored.
    private val _cachedItem = MutableStateFlow<TimeSelectionViewObject?>(null)
    // Duration in minutes kept as a string. It must hold an integer, because toInt is applied to
    // it in several places.
    private val durationState = MutableStateFlow("180")
    // Earliest bookable moment, set by viewCreated after being clamped to no earlier than 7:00.
    private val soonestDateState = MutableStateFlow(DateTime())
    // Zone of the service request, used for every calendar hour calculation; it falls back to the
    // device default.
    private val timeZoneState = MutableStateFlow(TimeZone.getDefault())

    // Timer that turns the loading dialog on after a delay; it is restarted on each BFF window
    // request.
    private var testJob: Job? = null
    // Window fetch for the latest date. It is cancelled when another date is chosen, so an older
    // response cannot overwrite newer windows.
    private var timeWindowJob: Job? = null
    // Set by viewCreated and passed to the BFF window call.
    private var zipCode: String = ""
    // Set by viewCreated; sent to the BFF call and added to analytics parameters.
    private var taskOid: Long = 0L
    private var entityId: Long = 0L
    // Keeps the BFF analytics event to one post per page load; OnPageLoad resets it.
    private var isBffEventPosted = false
    // True when the screen edits an existing booking. It selects the edit analytics names, the
    // duration check and the navigate-back event.
    private var isUpdateDetails = false
    // Hour of day at which exact slots begin on a date that is not the soonest one;
    // sevenAmTestDecision switches it between 7 and 8.
    private var timeSlotStartTime = 7
    // Once true, getTimeWindows uses the plain window call instead of the BFF flow with its
    // loading dialog.
    internal var isScreenLoaded = false

    // Merges five flows into what the screen renders. With durationState "180" the duration shown
    // is "3"; integer division turns "90" into "1". The action button is enabled only with a
    // selection, no empty state and no submission in flight. WhileSubscribed(5000) keeps the
    // upstream running for five seconds after the last collector leaves.
    override val uiState: StateFlow<UiState> = combine(
        _isWindowMode,
        _uiState,
        recentSelectedTimeItem,
        durationState,
        _emptyState,
    ) { isWindowMode, state, recentSelectedItem, duration, emptyState ->
        // duration is kept in minutes, the screen shows hours
        state.copy(
            duration = (duration.toInt() / 60).toString(),
            timeWindowEnabled = isWindowMode,
            actionButtonEnable = recentSelectedItem != null && !emptyState && !state.isSubmitting
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        defaultUiState()
    )
    // One-shot UI events with no replay; an emission made while nothing collects is not kept for
    // later collectors.
    override val events = MutableSharedFlow<FlexSchedulingUiEvent>()

    override val alertViewState: StateFlow<AlertViewState>
        get() = _alertViewState

    override val source: StateFlow<List<TimeSelectionViewObject>>
        get() = _source

    override val emptyState: StateFlow<Boolean>
        get() = _emptyState

    override val recentSelectedTimeItem: StateFlow<TimeSelectionViewObject?>
        get() = _recentSelectedTimeItem

    override val cachedItem: StateFlow<TimeSelectionViewObject?>
        get() = _cachedItem

    // Collects the split decision in viewModelScope, activated only when the hide-seven-am
    // property is enabled and tracked with the request oid. Every emitted group rewrites
    // timeSlotStartTime. It therefore affects only dates selected after the emission arrives.
    override fun sevenAmTestDecision(srOid: Long) {
        abTestManagerV2.getSplitDecision(
            activationEvents = arrayOf(
                {
                    consumerAppPropertyManager.isHideSevenAmTimeSlotFeatureEnabled()
                }
            ),
            splitABTest = HideSevenAmABTest,
            mapOf(SrOidTrackParam to SrOidTrackValue(srOid))
        ).onEach { group ->
            timeSlotStartTime = if (group) {
                8
            } else {
                7
            }
        }.launchIn(viewModelScope)
    }

    // The loading dialog starts Idle when the flex scheduling region is enabled, so
    // observeResponseDelay may later raise it to Loading; otherwise it starts dismissed.
    private fun defaultUiState(): UiState {
        return UiState(
            titleRes = R.string.flex_scheduling_time_window_title,
            actionTextRes = R.string.flex_scheduling_time_window_action_text,
            duration = "3",
            isSubmitting = false,
            actionButtonEnable = false,
            timeWindowEnabled = false,
            isFlexSchedulingEnabled = true,
            showLoadingDialog = when (
                ConsumerAppPropertyExtensions.isFlexSchedulingRegionEnabled(
                    appPropertyManager
                )
            ) {
                false -> {
                    LoadingDialogState.Dismiss
                }

                true -> {
                    LoadingDialogState.Idle
                }
            }
        )
    }

    // Publishes default windows for the date at once, then replaces them with fetched ones. The
    // plain call runs when the region property is off or the screen already loaded. Otherwise the
    // BFF flow is collected with launchIn(this), which ties it to timeWindowJob so that cancelling
    // the job also stops the flow.
    private fun getTimeWindows(selectedDateInMillis: Long, selectedDateTime: String) {
        preBuildTimeWindows(selectedDateInMillis)
        // Cancel before relaunching so that only the newest date's response reaches
        // updateTimeWindow.
        timeWindowJob?.cancel()
        timeWindowJob = viewModelScope.launch {

            when (
                ConsumerAppPropertyExtensions.isFlexSchedulingRegionEnabled(
                    appPropertyManager
                ).not() || isScreenLoaded
            ) {
                true -> {
                    flexSchedulingRepository.timeWindowCall(
                        selectedDateTime,
                        durationState.value
                    ).onSuccess { timeWindowList ->
                        updateTimeWindow(timeWindowList)
                    }.onFailure {
                        // On failure the error is only logged, and the pre-built default windows
                        // stay on screen.
                        Timber.i(it)
                    }
                }

                else -> {
                    // Starts the two-second loading timer before the request, so a slow response
                    // shows the dialog.
                    observeResponseDelay()
                    // Each emission of the flow goes to TimeWindowStatusHandler.handle, which is
                    // given this ViewModel.
                    flexSchedulingRepository.timeWindowBffCall(
                        selectedDateTime,
                        durationState.value,
                        taskOid.toString(),
                        zipCode
                    ).onEach(TimeWindowStatusHandler(this@FlexSchedulingViewModel)::handle).launchIn(this)
                }
            }
        }
    }

    // Switches to exact slots only when windows are currently shown, because onActionClick toggles
    // the mode rather than setting it.
    internal fun timeWindowDisabled() {
        if (_isWindowMode.value) {
            onActionClick()
        }
    }

    // After 2000 ms the dialog becomes Loading, but only if it is still Idle. If the response
    // handling has already moved it to another state, nothing changes.
    private fun observeResponseDelay() {
        testJob?.cancel()
        testJob = viewModelScope.launch {
            delay(2000)
            _uiState.takeIf { it.value.showLoadingDialog == LoadingDialogState.Idle }?.update {
                it.copy(
                    showLoadingDialog = LoadingDialogState.Loading
                )
            }
        }
    }

    override fun setEmptyState(showEmptyState: Boolean) {
        _emptyState.value = showEmptyState
    }

    // Fetches windows for the date and rebuilds the exact slots from a start moment. For the
    // soonest date both use soonestDateState, formatted in the service zone. For any other date
    // the slots start at timeSlotStartTime:00 in the service zone, for example 8:00 when the split
    // group is true.
    override fun onDateSelected(selectedDateInMillis: Long, isSoonestDate: Boolean) {
        val selectedDateTime = when (isSoonestDate) {
            true -> {
                getTimeWindows(
                    soonestDateState.value.millis,
                    soonestDateState.value.millis.toStringDate(
                        COMMON_DATE_FORMAT,
                        timeZoneState.value
                    )
                )
                soonestDateState.value.millis
            }

            else -> {
                // The request date for a non-soonest day is formatted without passing the service
                // zone.
                getTimeWindows(selectedDateInMillis, selectedDateInMillis.toStringDate(COMMON_DATE_FORMAT))
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = selectedDateInMillis
                // The zone is set before the fields, so the hour and minute are applied in the
                // service zone rather than the device zone.
                calendar.timeZone = timeZoneState.value
                calendar[Calendar.HOUR_OF_DAY] = this.timeSlotStartTime
                calendar[Calendar.MINUTE] = 0
                calendar.timeInMillis
            }
        }
        buildExactTimeSlots(selectedDateTime)
    }

    // Publishes the stored list for the current mode and marks the cached item in it by id and
    // viewType. The cached item also becomes the current selection unless it is the id -1
    // placeholder. When no item is cached, the null id differs from -1, so the selection is set to
    // null.
    override fun restoreState() {
        val savedList =
            if (_isWindowMode.value) timeWindowDefaultList.value else exactTimeDefaultList.value
        val cachedSelectedItem = savedList.firstOrNull { viewObject ->
            viewObject.id == _cachedItem.value?.id &&
                viewObject.viewType == _cachedItem.value?.viewType
        }
        val finalList = cachedSelectedItem?.let { viewObject ->
            savedList.replace(viewObject, viewObject.copy(isSelected = true))
        } ?: savedList
        _source.value = finalList
        if (_cachedItem.value?.id != -1) {
            _recentSelectedTimeItem.value = _cachedItem.value
        }
    }

    // Caches a placeholder with id -1 and the given time. No list uses that id, and restoreState
    // skips it when restoring the selection.
    override fun setCacheItemToDefault(timeInMillis: Long) {
        _cachedItem.value = TimeSelectionViewObject(
            id = -1,
            content = "",
            startTimeInMillis = timeInMillis,
            viewType = if (_isWindowMode.value) {
                TIME_WINDOW_VIEW_TYPE
            } else {
                EXACT_TIME_VIEW_TYPE
            },
            clickHandle = {}
        )
    }

    // Sends analytics for screen events. The only state it changes is resetting isBffEventPosted
    // on page load.
    override fun onEvent(event: FlexSchedulingEvent) {
        when (event) {
            FlexSchedulingEvent.OnPageLoad -> {
                isBffEventPosted = false
                eventLogger.onPageView(
                    "FP Scheduling_page_load",
                    mapOf("scheduling" to _isWindowMode.value.toFlexType)
                )
            }

            is FlexSchedulingEvent.OnContinueClick -> {
                // In edit mode the event name compares the current selection with the item being
                // submitted. The same view type and the same start millis give "No Price Change";
                // a different type or a different start gives "Scheduling Change".
                if (isUpdateDetails) {
                    val selectedItem = event.selectedItem
                    val eventName =
                        when (
                            _recentSelectedTimeItem.value?.viewType ==
                                selectedItem?.viewType
                        ) {
                            true -> {
                                when (
                                    _recentSelectedTimeItem.value?.startTimeInMillis == selectedItem?.startTimeInMillis
                                ) {
                                    true -> {
                                        "Save and Continue_No Price Change"
                                    }

                                    else -> {
                                        "Save and Continue_Scheduling Change"
                                    }
                                }
                            }

                            else -> {
                                "Save and Continue_Scheduling Change"
                            }
                        }

                    // The edit screen name follows the current mode.
                    val screenName = when (_isWindowMode.value) {
                        false -> {
                            "FP Time Slot_Edit"
                        }

                        else -> {
                            "FP Time Windows_Edit"
                        }
                    }

                    eventLogger.itemTappedEvent(
                        elementDescription = eventName,
                        clickLocation = screenName,
                        srInterviewCardLogger.checkoutAdditionalParams(
                            entityId,
                            taskOid
                        )
                    )
                } else {
                    eventLogger.itemTappedEvent(
                        elementDescription = "FP Scheduling_continue_button_pressed",
                        clickLocation = "FP Scheduling",
                        mapOf("scheduling" to _isWindowMode.value.toFlexType)
                    )
                }
            }

            // The logged label names the mode other than the current one, for example "time slot
            // pressed" while windows are shown.
            FlexSchedulingEvent.OnActionClick -> {
                when (_isWindowMode.value) {
                    true -> {
                        eventLogger.itemTappedEvent(
                            elementDescription = "FP Scheduling_time_slot_pressed",
                            clickLocation = "FP Scheduling",
                            mapOf("scheduling" to "time slot")
                        )
                    }

                    else -> {
                        eventLogger.itemTappedEvent(
                            elementDescription = "FP Scheduling_time_windows_pressed",
                            clickLocation = "FP Scheduling",
                            mapOf("scheduling" to "time window")
                        )
                    }
                }
            }

            FlexSchedulingEvent.OnViewLoggingEvent -> {
                // The first element of the pair is passed as the click location and the second as
                // the element description.
                val (eventName, screenName) = when (_isWindowMode.value) {
                    true -> {
                        Pair(
                            "FP Time Windows_Edit",
                            "FP Time Windows_Edit_Duration Changed"
                        )
                    }

                    else -> {
                        Pair(
                            "FP Time Slot_Edit",
                            "FP Time Slot_Edit_Duration Changed"
                        )
                    }
                }

                eventLogger.itemTappedEvent(
                    elementDescription = screenName,
                    clickLocation = eventName,
                    srInterviewCardLogger.checkoutAdditionalParams(
                        entityId,
                        taskOid
                    )
                )
            }

            is FlexSchedulingEvent.OnBffCallEvent -> {
                // Posted at most once per page load, and only when the region property is enabled.
                // The name depends on the action button state read from uiState.value.
                if (isBffEventPosted.not()) {
                    if (ConsumerAppPropertyExtensions.isFlexSchedulingRegionEnabled(
                            appPropertyManager
                        )
                    ) {
                        isBffEventPosted = true
                        val eventName =
                            if (uiState.value.actionButtonEnable) "FP Time Window" else "FP Time Slot"
                        eventLogger.event(
                            eventName,
                            mapOf("clicklocation" to "FP Scheduling") + srInterviewCardLogger.checkoutAdditionalParams(
                                entityId,
                                taskOid
                            )
                        )
                    }
                }
            }

            FlexSchedulingEvent.OnBackClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "FP Scheduling_back_button_pressed",
                    clickLocation = "FP Scheduling",
                    mapOf("scheduling" to _isWindowMode.value.toFlexType)
                )
            }

            FlexSchedulingEvent.OnCloseClick -> {
                eventLogger.itemTappedEvent(
                    elementDescription = "FP Scheduling_close_button_pressed",
                    clickLocation = "FP Scheduling",
                    mapOf("scheduling" to _isWindowMode.value.toFlexType)
                )
            }
        }
    }

    // Marks the request as submitting, which disables the button through uiState, then sends the
    // invoice request. Success re-enables the button, emits the cached item and then navigates
    // back in edit mode or forward otherwise. A 422 from either exception type logs the
    // unavailable overlay and shows the no-pros dialog with the server message. Any other failure
    // becomes a network error event.
    override fun isDateValid(
        taskInterview: HandyTaskInterview?,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        totalDurationMinutes: Int?,
        couponCode: String?,
        templateId: Int?,
        dynamicQuestionAnswers: List<Element>?,
        dynamicSurveyElements: List<Question>?,
        dynamicInterviewPayload: DynamicInterviewPayload?
    ) {
        _uiState.update {
            it.copy(
                isSubmitting = true,
                actionButtonEnable = false
            )
        }
        viewModelScope.launch {
            handyBookingsRepository.submitInvoiceRequestResult(
                taskInterview,
                serviceRequest,
                userSelectedDate,
                totalDurationMinutes = totalDurationMinutes,
                couponCode = couponCode,
                templateId = templateId,
                dynamicQuestionAnswers = dynamicQuestionAnswers,
                dynamicSurveyElements = dynamicSurveyElements,
                dynamicInterviewPayload = dynamicInterviewPayload
            )
                .onSuccess {
                    _uiState.update { uiState ->
                        uiState.copy(
                            isSubmitting = false,
                            actionButtonEnable = true
                        )
                    }
                    sendEvent(
                        FlexSchedulingUiEvent.UpdateCachedItem(_cachedItem.value)
                    )
                    if (isUpdateDetails) {
                        sendEvent(
                            FlexSchedulingUiEvent.NavigateBackToPaymentRedesign
                        )
                    } else {
                        sendEvent(
                            FlexSchedulingUiEvent.NavigateToPaymentRedesign
                        )
                    }
                }
                .onFailure {
                    _uiState.update { uiState ->
                        uiState.copy(
                            isSubmitting = false,
                            actionButtonEnable = true
                        )
                    }

                    when {
                        // The client exception already carries a parsed body, so its message is
                        // used directly.
                        it is HttpClientException && it.httpStatusCode == 422 -> {
                            eventLogger.event(
                                "FP Time Unavailable Overlay"
                            )
                            sendEvent(
                                FlexSchedulingUiEvent.ShowNoProsAvailableDialog(
                                    it.responseBody.message
                                )
                            )
                        }

                        // The Retrofit exception carries only the raw error body, which Gson
                        // parses into ErrorResponseBody to read the message.
                        it is HttpException && it.code() == 422 -> {
                            eventLogger.event(
                                "FP Time Unavailable Overlay"
                            )
                            val gson = Gson()
                            val message = gson.fromJson(
                                it.response()?.errorBody()?.string(),
                                ErrorResponseBody::class.java
                            ).message
                            sendEvent(
                                FlexSchedulingUiEvent.ShowNoProsAvailableDialog(
                                    message
                                )
                            )
                        }

                        else -> {
                            // Every failure other than a 422 is passed through unchanged for the
                            // screen to show.
                            sendEvent(
                                FlexSchedulingUiEvent.ShowNetworkError(
                                    it
                                )
                            )
                        }
                    }
                }
        }
    }

    // Logs the price tap, then emits an event carrying the invoice and date for the pricing
    // screen.
    override fun showPricingDetails(invoiceStatus: HandyInvoiceStatus.Success, date: Date) {
        eventLogger.itemTappedEvent(
            "View Price",
            "FP Scheduling"
        )
        sendEvent(
            FlexSchedulingUiEvent.ShowPricingScreen(
                invoiceStatus.invoice,
                date
            )
        )
    }

    // Each emission runs in its own coroutine, so callers never suspend while waiting for a
    // collector.
    private fun sendEvent(event: FlexSchedulingUiEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    // Builds one slot per hour from the start moment up to the latest start that still fits the
    // duration. With 180 minutes the last start hour is 23 - 3 = 20. A start at 9:30 gives a gap
    // of 10.5 hours, which toHours truncates to 10, so there are 11 slots from 9:30 to 19:30. A
    // start after the last start hour gives a negative gap and no slots.
    private fun buildExactTimeSlots(startDateInMillis: Long) {
        val selectedEndHour = 23 - (durationState.value.toInt() / 60)

        val calendarTemp = Calendar.getInstance()
        calendarTemp.timeInMillis = startDateInMillis
        calendarTemp.timeZone = timeZoneState.value
        calendarTemp.set(Calendar.MINUTE, 0)
        // The last start hour is set on the start's own day in the service zone, with minutes
        // cleared.
        calendarTemp.set(Calendar.HOUR_OF_DAY, selectedEndHour)

        val endDateInMillis = calendarTemp.timeInMillis

        val diffInHours = TimeUnit.MILLISECONDS.toHours(endDateInMillis - startDateInMillis)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startDateInMillis
        val startId = 0

        val timeSlotList = mutableListOf<TimeSelectionViewObject>()

        // The range is inclusive, so a gap of 12 hours gives 13 slots, with ids 0 to 12.
        for (i in startId..diffInHours) {

            val startTime = calendar.timeInMillis.toStringDate(
                EXACT_TIME_HOUR_FORMAT,
                timeZoneState.value
            )

            val startTimeInMillis = calendar.timeInMillis
            timeSlotList.add(
                TimeSelectionViewObject(
                    id = i.toInt(),
                    content = startTime,
                    startTimeInMillis = startTimeInMillis,
                    "",
                    isSelected = false,
                    viewType = EXACT_TIME_VIEW_TYPE,
                    clickHandle = {
                        clickHandle(it)
                    }
                )
            )
            // Adding one hour to the instant keeps every slot exactly an hour apart, whatever zone
            // the calendar uses.
            calendar.add(Calendar.HOUR, 1)
        }
        exactTimeDefaultList.value = timeSlotList
        // The exact list is always stored, but it is shown only when exact mode is active.
        if (!_isWindowMode.value) {
            _source.value = timeSlotList
        }
    }

    // Records whether flex scheduling is enabled. When enabled the windows are applied; otherwise
    // the screen switches to exact slots. A null or empty window list also switches to slots, but
    // only while still in window mode. The earlier switch has already cleared that flag, so the
    // screen never toggles back.
    internal fun onTimeWindowSuccess(flexSchedulingBff: FlexSchedulingBff) {
        _uiState.update {
            it.copy(isFlexSchedulingEnabled = flexSchedulingBff.flexScheduling.enabled)
        }
        when (flexSchedulingBff.flexScheduling.enabled) {
            true -> {
                updateTimeWindow(flexSchedulingBff.flexScheduling.timeWindows.orEmpty())
            }

            else -> {
                timeWindowDisabled()
            }
        }
        when {
            flexSchedulingBff.flexScheduling.timeWindows.isNullOrEmpty()
                .or(flexSchedulingBff.flexScheduling.timeWindows?.isEmpty() == true) -> {
                when {
                    _isWindowMode.value -> {
                        onActionClick()
                    }
                }
            }
        }
    }

    // Turns server windows into view objects, pads the list to the three standard windows, keeps
    // each earlier selection flag by position and publishes the result. Ids are reassigned from
    // the final position, so padded defaults and server windows share one index space.
    private fun updateTimeWindow(timeWindowList: List<TimeWindow>) {
        val oldList = _source.value

        val newList = timeWindowList.mapIndexed { index, timeWindow ->

            var startTimeInMillis = when (
                timeWindow.startTime.toDate(COMMON_DATE_FORMAT, timeZoneState.value).before(soonestDateState.value.toDate())
            ) {
                true -> {
                    soonestDateState.value.millis
                }

                else -> {
                    timeWindow.startTime.toDate(COMMON_DATE_FORMAT, timeZoneState.value).time
                }
            }

            // The hour labels are parsed without passing the service zone. The end label carries
            // the AM/PM marker and the start label does not, as in "8-11 AM".
            val start = timeWindow.startTime.toDate(COMMON_DATE_FORMAT)
                .time.toStringDate(START_TIME_HOUR_FORMAT)
            val end = timeWindow.endTime.toDate(COMMON_DATE_FORMAT)
                .time.toStringDate(END_TIME_HOUR_FORMAT)

            timeWindow.toTimeSelectionViewObject(
                index,
                isSelected = false,
                content = resourceProvider.getString(
                    R.string.flex_scheduling_time_window_content_text,
                    timeWindow.description,
                    start,
                    end
                ),
                startTimeInMillis = startTimeInMillis,
                clickHandle = { item ->
                    this.clickHandle(item)
                },
                startTime = timeWindow.startTime.toDate(COMMON_DATE_FORMAT, timeZoneState.value)
                    .time.toStringDate(
                        COMMON_DATE_FORMAT_WITH_TIMEZONE,
                        timeZoneState.value
                    ),
                endTime = timeWindow.endTime.toDate(COMMON_DATE_FORMAT, timeZoneState.value)
                    .time.toStringDate(
                        COMMON_DATE_FORMAT_WITH_TIMEZONE,
                        timeZoneState.value
                    )
            )
        }.let { timeWindow ->
            return@let when {
                // A single window is padded with defaults by matching its text: a morning window
                // gets afternoon and evening after it, an afternoon window gets morning before and
                // evening after, and anything else gets morning and afternoon before it.
                timeWindow.size == 1 -> {
                    when (timeWindow.first().content.lowercase().contains("morning")) {
                        true -> {
                            val list = listOf(
                                FlexSchedulingDefaultData.getDefaultTimeWindow("Afternoon (12-3 PM)"),
                                FlexSchedulingDefaultData.getDefaultTimeWindow("Evening (4-6 PM)")
                            )
                            timeWindow.toMutableList().apply {
                                addAll(1, list)
                            }
                        }

                        false -> {
                            when (timeWindow.first().content.lowercase().contains("afternoon")) {
                                true -> {
                                    timeWindow.toMutableList().apply {
                                        add(0, FlexSchedulingDefaultData.getDefaultTimeWindow("Morning (8-11 AM)"))
                                        add(2, FlexSchedulingDefaultData.getDefaultTimeWindow("Evening (4-6 PM)"))
                                    }
                                }

                                false -> {
                                    val list = listOf(
                                        FlexSchedulingDefaultData.getDefaultTimeWindow("Morning (8-11 AM)"),
                                        FlexSchedulingDefaultData.getDefaultTimeWindow("Afternoon (12-3 PM)")
                                    )
                                    timeWindow.toMutableList().apply {
                                        addAll(0, list)
                                    }
                                }
                            }
                        }
                    }
                }

                // With two windows, a first entry containing "morning" gets evening appended;
                // otherwise morning is inserted first.
                timeWindow.size == 2 -> {
                    when (timeWindow.first().content.lowercase().contains("morning")) {
                        true -> {
                            timeWindow.toMutableList().apply {
                                add(2, FlexSchedulingDefaultData.getDefaultTimeWindow("Evening (4-6 PM)"))
                            }
                        }

                        false -> {
                            timeWindow.toMutableList().apply {
                                add(0, FlexSchedulingDefaultData.getDefaultTimeWindow("Morning (8-11 AM)"))
                            }
                        }
                    }
                }

                else -> {
                    timeWindow
                }
            }
        }.mapIndexed { index, newItem ->
            val oldItem =
                oldList.firstOrNull {
                    // The earlier selection is matched by position and window type only, so a
                    // different window landing on the same index inherits the flag.
                    it.id == index && it.viewType == TIME_WINDOW_VIEW_TYPE
                }
            newItem.copy(
                id = index,
                isSelected = when (
                    oldItem != null &&
                        oldItem.isSelected == true
                ) {
                    true -> {
                        true
                    }

                    else -> {
                        false
                    }
                }
            )
        }

        // Compares the id of the old selection with the id of a new item that is both selected and
        // unavailable. When neither exists, both ids are null and equal, so the selection is
        // cleared in that case as well.
        val selectedTimeWindowId = oldList.firstOrNull { it.isSelected == true }?.id
        val replacedTimeWindowId = newList.firstOrNull {
            it.isSelected == true && it.isAvailable == false
        }?.id

        when (selectedTimeWindowId == replacedTimeWindowId) {
            true -> {
                // clearSelection works on the source list as it was before this update, then the
                // new list replaces it below.
                clearSelection()
            }

            false -> {
            }
        }

        // Always stored, so that switching back to windows shows the newest data; it is shown now
        // only in window mode.
        timeWindowDefaultList.value = newList

        if (_isWindowMode.value) {
            _source.value = newList
        }
    }

    // Clears the selection flags in both stored lists, then moves the flag in the displayed list
    // to the entry with the clicked id. It records the item as both the current and the cached
    // selection and hides the duration alert. If no displayed entry has that id, the displayed
    // list is left as it was, old flag included.
    internal fun clickHandle(item: TimeSelectionViewObject) {
        exactTimeDefaultList.update { oldList ->
            oldList.map {
                it.copy(isSelected = false)
            }
        }
        timeWindowDefaultList.update { oldList ->
            oldList.map {
                it.copy(isSelected = false)
            }
        }

        val oldList = _source.value

        val previousSelected = oldList.firstOrNull { it.isSelected == true }

        val listAfterRemovingPreviousSelection = when (previousSelected != null) {
            true -> {
                oldList.replace(previousSelected, previousSelected.copy(isSelected = false))
            }

            false -> {
                oldList
            }
        }
        // The match is by id alone; ids repeat between the two modes, but the displayed list holds
        // only one mode at a time.
        listAfterRemovingPreviousSelection.firstOrNull { item.id == it.id }?.let { newItem ->
            _source.value = listAfterRemovingPreviousSelection.replace(
                newItem,
                newItem.copy(isSelected = true)
            )
        }

        _recentSelectedTimeItem.value = item
        _cachedItem.value = item
        _alertViewState.update {
            it.copy(
                isVisible = false
            )
        }
    }

    // Toggles between window and exact modes, showing the other mode's stored list with the title
    // and action text for that mode. An entry is marked only when both its id and its viewType
    // match the current selection. The current selection itself is kept, so the action button
    // stays enabled.
    override fun onActionClick() {
        val currentSelectedItem = _recentSelectedTimeItem.value

        val newList = when (_isWindowMode.value) {
            true -> {
                val exactTimeList = exactTimeDefaultList.value
                val selectedItem = exactTimeList.firstOrNull {
                    it.id == currentSelectedItem?.id && it.viewType == currentSelectedItem?.viewType
                }
                selectedItem?.let {
                    exactTimeList.replace(it, it.copy(isSelected = true))
                } ?: exactTimeList
            }

            else -> {
                val timeWindowList = timeWindowDefaultList.value
                val selectedItem = timeWindowList.firstOrNull {
                    it.id == currentSelectedItem?.id && it.viewType == currentSelectedItem?.viewType
                }
                selectedItem?.let {
                    timeWindowList.replace(it, it.copy(isSelected = true))
                } ?: timeWindowList
            }
        }

        when (_isWindowMode.value) {
            true -> {
                _uiState.update {
                    it.copy(
                        titleRes = R.string.flex_scheduling_exact_time_title,
                        actionTextRes = R.string.flex_scheduling_exact_time_action_text
                    )
                }
            }

            else -> {
                _uiState.update {
                    it.copy(
                        titleRes = R.string.flex_scheduling_time_window_title,
                        actionTextRes = R.string.flex_scheduling_time_window_action_text
                    )
                }
            }
        }
        _isWindowMode.value = _isWindowMode.value.not()
        _source.value = newList
    }

    // In edit mode, shows the alert when the cached start is before the soonest date or after the
    // latest start that fits the duration. With 240 minutes the limit is 19:00 on the cached day
    // in the service zone, so a cached 20:00 start triggers the alert and its analytics event.
    // Outside edit mode the alert is hidden. In edit mode with no cached item, the alert is left
    // unchanged.
    override fun calculateIsDurationStillWorks(soonestDate: Long) {
        when (isUpdateDetails) {
            true -> {
                _cachedItem.value?.let { timeData ->
                    val selectedEndHour = 23 - (durationState.value.toInt() / 60)

                    val calendarTemp = Calendar.getInstance()
                    calendarTemp.timeInMillis = timeData.startTimeInMillis
                    calendarTemp.timeZone = timeZoneState.value
                    calendarTemp.set(Calendar.MINUTE, 0)
                    calendarTemp.set(Calendar.HOUR_OF_DAY, selectedEndHour)

                    val endDateInMillis = calendarTemp.timeInMillis

                    val minEnableTime = timeData.startTimeInMillis < soonestDate
                    val maxEnableTime = timeData.startTimeInMillis > endDateInMillis

                    val enableAlert = minEnableTime || maxEnableTime

                    _alertViewState.update {
                        it.copy(isVisible = enableAlert)
                    }

                    if (enableAlert) {
                        onEvent(FlexSchedulingEvent.OnViewLoggingEvent)
                    }
                }
            }

            else -> {
                _alertViewState.update {
                    it.copy(isVisible = false)
                }
            }
        }
    }

    // Must run before onDateSelected, because slot building, window requests and logging read the
    // duration, soonest date, zone and ids stored here. It also logs the page load, which resets
    // the once-per-load BFF event flag.
    override fun viewCreated(
        duration: String,
        soonestDate: DateTime,
        serviceRequest: ServiceRequest,
        updateDetails: Boolean
    ) {
        durationState.value = duration
        soonestDateState.value = soonestDate.coerceStartTimeForFirstDayIfNeeded()
        // Uses the request's zone when it has one and the device default otherwise.
        timeZoneState.value = serviceRequest.timeZoneInstance?.toTimeZone() ?: TimeZone.getDefault()
        onEvent(FlexSchedulingEvent.OnPageLoad)
        taskOid = serviceRequest.taskOId
        entityId = serviceRequest.entityId
        zipCode = serviceRequest.conZip
        isUpdateDetails = updateDetails
    }

    // Unmarks the first selected entry in the displayed list and always clears the current
    // selection, even when nothing was marked. The cached item is kept.
    override fun clearSelection() {
        val oldList = _source.value
        val previousSelected = oldList.firstOrNull { item -> item.isSelected == true }

        when (previousSelected != null) {
            true -> {
                val newList = oldList.replace(
                    previousSelected,
                    previousSelected.copy(
                        isSelected = false
                    )
                )

                _source.value = newList
            }

            false -> {
            }
        }
        _recentSelectedTimeItem.value = null
    }

    // Moves a moment earlier than 7:00 to 7:00 on the same day, for example 5:30 becomes 7:00,
    // while 9:15 stays unchanged.
    private fun DateTime.coerceStartTimeForFirstDayIfNeeded(): DateTime {
        var newSoonestDate = this
        if (newSoonestDate.hourOfDay < 7) {
            newSoonestDate = newSoonestDate.withTime(7, 0, 0, 0)
        }
        return newSoonestDate
    }

    // Builds the standard windows for the selected date from their default start and end hours, so
    // the list shows before any response arrives. In window mode an entry is marked when the
    // cached item is selected and has the same start millis. The result is stored and shown only
    // in window mode.
    private fun preBuildTimeWindows(selectedDateInMillis: Long) {
        val newList = FlexSchedulingDefaultData.defaultList.mapIndexed { index, defaultTimeWindowList ->
            val (startTimeInMillis, startTime, endTime) = getFormattedStartAndEndTime(
                selectedDateInMillis,
                defaultTimeWindowList.start,
                defaultTimeWindowList.end
            )
            val selectedItem =
                timeWindowDefaultList.value
                    .firstOrNull { timeWindowDefaultViewObject ->
                        timeWindowDefaultViewObject.id == _cachedItem.value?.id &&
                            timeWindowDefaultViewObject.viewType == _cachedItem.value?.viewType
                    }
            TimeSelectionViewObject(
                id = index,
                content = defaultTimeWindowList.content,
                startTimeInMillis = startTimeInMillis,
                isSelected =
                when (_isWindowMode.value) {
                    true -> {
                        when (
                            _cachedItem.value != null &&
                                _cachedItem.value?.startTimeInMillis == startTimeInMillis &&
                                _cachedItem.value?.isSelected == true
                        ) {
                            true -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }

                    else -> false

                },
                viewType = TIME_WINDOW_VIEW_TYPE,
                formattedWindowStartAt = startTime,
                formattedWindowEndAt = endTime,
                clickHandle = this::clickHandle
            )
        }

        if (_isWindowMode.value) {
            timeWindowDefaultList.value = newList
            _source.value = newList
        }
    }

    // Returns the start millis plus the start and end formatted with the zone offset. For example,
    // hours 8 and 11 give 8:00 and 11:00 of the selected day in the service zone.
    private fun getFormattedStartAndEndTime(
        selectedDateInMillis: Long,
        start: Int,
        end: Int
    ): Triple<Long, String, String> {
        val calendarStartTime = Calendar.getInstance()
        calendarStartTime.timeInMillis = selectedDateInMillis
        calendarStartTime.timeZone = timeZoneState.value
        calendarStartTime[Calendar.HOUR_OF_DAY] = start
        calendarStartTime[Calendar.MINUTE] = 0

        val calendarEndTime = Calendar.getInstance()
        calendarEndTime.timeInMillis = selectedDateInMillis
        calendarEndTime.timeZone = timeZoneState.value
        calendarEndTime[Calendar.HOUR_OF_DAY] = end
        calendarEndTime[Calendar.MINUTE] = 0

        return Triple(
            calendarStartTime.timeInMillis,
            calendarStartTime.timeInMillis.toStringDate(
                COMMON_DATE_FORMAT_WITH_TIMEZONE,
                timeZoneState.value
            ),
            calendarEndTime.timeInMillis.toStringDate(
                COMMON_DATE_FORMAT_WITH_TIMEZONE,
                timeZoneState.value
            )
        )
    }

    override fun setCachedItem(item: TimeSelectionViewObject?) {
        _cachedItem.value = item
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * Pattern without a zone; it is used both to send dates and to parse window times, and the
         * zone comes from the call that uses it.
         */
        const val COMMON_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        /**
         * Same pattern with the zone offset appended, used for window start and end strings.
         */
        const val COMMON_DATE_FORMAT_WITH_TIMEZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        /**
         * Label for an exact slot, hour and minutes with an AM/PM marker.
         */
        const val EXACT_TIME_HOUR_FORMAT = "h:mm a"
        /**
         * Start hour of a window label, without a marker.
         */
        const val START_TIME_HOUR_FORMAT = "h"
        /**
         * End hour of a window label, with the AM/PM marker.
         */
        const val END_TIME_HOUR_FORMAT = "h a"
    }
}
