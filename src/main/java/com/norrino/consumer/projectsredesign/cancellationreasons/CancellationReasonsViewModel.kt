/*
 * Drives the cancellation-reasons screens for a booking. In init it collects the manager's flows
 * into parent and child reason lists, loading and UI state, and one-shot events. ReasonListener
 * objects attached to each adapter row write the user's selected reason and free text back into
 * the same state. On cancel it either asks for plan confirmation or posts a booking cancellation
 * through the repository, reporting each outcome to the tracker. The child list fills only after
 * populateChildReasons is called, and _cancellationType decides which cancel path is taken.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.common.calendarview.replace
import com.norrino.consumer.handy.model.HandyBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.HandyRecurringBookingCancellationRequestDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationMetricType.CANCEL_FAILURE
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationMetricType.CANCEL_SUCCESS
import com.norrino.consumer.projectsredesign.model.CancellationInterventionModel
import com.norrino.consumer.projectsredesign.model.CancellationReasonId
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.utility.ResourceProvider

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

class CancellationReasonsViewModel @Inject constructor(
    private val cancellationReasonsManager: CancellationReasonsManager,
    private val resourceProvider: ResourceProvider,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val appPropertyManager: ConsumerAppPropertyManager,
    private val cancellationReasonsTracker: CancellationReasonsTracker,
) : ViewModel() {

    /**
     * Shared flow with default settings, so it has no replay or buffer: an event emitted while
     * nothing collects is lost, and each emit suspends until current collectors take it.
     */
    private val _events = MutableSharedFlow<CancellationReasonsEvent>()
    val events: SharedFlow<CancellationReasonsEvent> = _events.asSharedFlow()
    
    /**
     * Rebuilt from the manager's reason DTO by loadCancellationReasons, and rewritten whenever a
     * parent row's selection changes.
     */
    private val _parentCancellationReasons = MutableStateFlow<List<CancellationReasonsAdapterParams>>(emptyList())
    val parentCancellationReasons: StateFlow<List<CancellationReasonsAdapterParams>> = _parentCancellationReasons.asStateFlow()

    /**
     * Stays empty until populateChildReasons starts collecting the manager's selected parent
     * reason.
     */
    private val _childCancellationReasons = MutableStateFlow<List<CancellationReasonsAdapterParams>>(emptyList())
    val childCancellationReasons: StateFlow<List<CancellationReasonsAdapterParams>> = _childCancellationReasons.asStateFlow()

    /**
     * Only the base state; the public uiState overrides both texts and rescheduleType from
     * _cancellationType, so its text values here serve as initial defaults.
     */
    private val _uiState = MutableStateFlow(defaultUiState())
    
    /**
     * Chooses both the button labels and, in onCancelClicked, plan confirmation versus direct
     * booking cancellation.
     */
    private val _cancellationType = MutableStateFlow(RescheduleType.oneTimeCancelBooking)

    /**
     * The parent reason whose sub reasons fill the child list, set alongside that list.
     */
    private val _parentReason = MutableStateFlow<ReasonDTO?>(null)
    val parentReason: StateFlow<ReasonDTO?> = _parentReason.asStateFlow()
    
    /**
     * Shared eagerly so the latest loading flag is held even before the UI starts collecting.
     */
    val loadingState : StateFlow<ShowLoading> = cancellationReasonsManager.isLoading().map {
        ShowLoading(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ShowLoading(false))
    
    /**
     * When the type is RescheduleType.cancel both texts read cancel_plan; any other type,
     * including the default oneTimeCancelBooking, gives cancel_booking.
     */
    val uiState: Flow<UiState> = combine(_uiState, _cancellationType) { uiState, cancellationType ->
        uiState.copy(
            cancelBookingText = if (cancellationType == RescheduleType.cancel) resourceProvider.getString(R.string.cancel_plan) else resourceProvider.getString(R.string.cancel_booking),
            cancelBookingsButtonText = if (cancellationType == RescheduleType.cancel) resourceProvider.getString(R.string.cancel_plan) else resourceProvider.getString(R.string.cancel_booking),
            rescheduleType = cancellationType,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, defaultUiState())

    /**
     * Each collector launched here runs for the life of viewModelScope; loadCancellationReasons
     * adds a second collector on the same reason DTO flow.
     */
    init {
        // Null bookings are skipped; every non-null booking is forwarded to the UI as BookingData.
        cancellationReasonsManager.booking.filterNotNull().onEach {
            sendEvent(BookingData(it))
        }.launchIn(viewModelScope)
        loadCancellationReasons()
        // THROW becomes a toast, and RETRY becomes a popup carrying the booking and type that
        // retryFetchCancellationReasons needs; any other error type is ignored.
        cancellationReasonsManager.error.onEach { errorUiState ->
            when(errorUiState.errorType) {
                ErrorType.THROW -> sendEvent(ShowErrorToast)
                ErrorType.RETRY -> sendEvent(ShowRetryPopUp(
                    errorUiState.handyBookingDetailsDTO,
                    errorUiState.cancelBookingType
                ))
                else -> {}
            }
        }.launchIn(viewModelScope)
        cancellationReasonsManager.cancellationReasonDto.onEach {
            // A null DTO or hasCancellationFee that is null or false sends nothing; a null feeText
            // falls back to the generic fee string.
            if (it?.hasCancellationFee == true) sendEvent(CancellationFee(it.feeText ?: resourceProvider.getString(R.string.a_fee_will_be_charged)))
        }.launchIn(viewModelScope)
        // Fetch results reach the tracker only when they carry a booking, filtered in
        // onFetchCancellationReasonsSuccessFailure.
        cancellationReasonsManager.cancellationReasonsFetchMetric.onEach {
            onFetchCancellationReasonsSuccessFailure(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Null parent reasons are skipped; a parent with null subReasons yields an empty child list,
     * and each child row is marked isParentScreen = false.
     */
    fun populateChildReasons() {
        cancellationReasonsManager.parentReasonDTO.filterNotNull().onEach { parentReasonDTO ->
            _parentReason.value = parentReasonDTO
            _childCancellationReasons.value = parentReasonDTO.subReasons?.map {
                it.getToCancellationReasonsAdapterParams().copy(isParentScreen = false)
            } ?: emptyList()
        }.launchIn(viewModelScope)

    }
    
    /**
     * Read at call time, not cached.
     */
    fun isHandyManageBookingV2Enabled() = appPropertyManager.isHandyManageBookingV2Enabled()

    private fun defaultUiState() = UiState(
        cancelBookingText = resourceProvider.getString(R.string.cancel_booking),
        cancelBookingsButtonText = resourceProvider.getString(R.string.cancel_booking),
        rescheduleType = RescheduleType.oneTimeCancelBooking,
    )

    /**
     * A null DTO, cancellationInfo or reasons list clears the parent list to empty.
     */
    private fun loadCancellationReasons() {
        cancellationReasonsManager.cancellationReasonDto.onEach { cancellationReasonDTO->
            _parentCancellationReasons.value = cancellationReasonDTO?.cancellationInfo?.reasons?.map {
                it.getToCancellationReasonsAdapterParams().copy(isParentScreen = true)
            } ?: emptyList()
        }.launchIn(viewModelScope)
    }

    /**
     * Holds whichever reason was picked last, parent or child, and is read when either
     * cancellation request is built.
     */
    private var selectedReasonDTO : ReasonDTO? = null
    /**
     * Kept from the listener but sent only when the selected reason has userInputRequired set.
     */
    private var userInputText : String? = null

    /**
     * Does nothing, not even tracking, while the manager has no booking. The plan path only shows
     * a confirmation; the request itself is made by cancelMyPlan.
     */
    fun onCancelClicked(isParentScreen: Boolean) {
        cancellationReasonsManager.booking.value?.let { handyBookingDetailsDTO ->
            cancellationReasonsTracker.cancelBooking(isParentScreen)
            if (_cancellationType.value == RescheduleType.cancel ) {
                sendEvent(
                    ShowCancelPlanConfirmation(
                        handyBookingDetailsDTO,
                        appPropertyManager.isHandyManageBookingV2Enabled()
                    )
                )
            } else {
                cancelBooking(handyBookingDetailsDTO)
            }
        }
    }

    /**
     * A false result and a thrown error are handled the same way: failure tracking, a health
     * metric and a toast. onStart and onCompletion sit downstream of catch, so the button spinner
     * starts before the request and stops in every outcome.
     */
    fun cancelMyPlan(handyBookingDetailsDTO: HandyBookingDetailsDTO) {
        // The unassign-pro reason is swapped for the external id from app properties; any other
        // reason sends its own externalId, and no selection ends up as an empty string.
        val unassignProCancellationExternalId: String? =
            if (CancellationReasonId.isUnassignPro(selectedReasonDTO?.id)) appPropertyManager.unassignProCancellationExternalId else selectedReasonDTO?.externalId
        // A null recurringBookingId is sent as an empty string.
        handyBookingsRepository.postCancelRecurringBookingAsFlow(
            recurringBookingId = handyBookingDetailsDTO.recurringBookingId ?: "",
            handyRecurringBookingCancellationRequestDTO = HandyRecurringBookingCancellationRequestDTO(
                unassignProCancellationExternalId ?: "",
                emptyList()
            )
        ).onEach { success ->
            if (success) {
                cancellationReasonsTracker.cancelSuccessOrFailure(CANCEL_SUCCESS, handyBookingDetailsDTO, isNestedCancellationEnabled = true)
                sendEvent(ShowCancelPlanSuccess(handyBookingDetailsDTO = handyBookingDetailsDTO, isV2Enabled = appPropertyManager.isHandyManageBookingV2Enabled()))
            } else {
                cancellationReasonsTracker.cancelSuccessOrFailure(CANCEL_FAILURE, handyBookingDetailsDTO, isNestedCancellationEnabled = true)
                cancellationReasonsTracker.healthMetrics()
                sendEvent(ShowErrorToast)
            }
        }.catch {
            cancellationReasonsTracker.cancelSuccessOrFailure(CANCEL_FAILURE, handyBookingDetailsDTO, isNestedCancellationEnabled = true)
            cancellationReasonsTracker.healthMetrics()
            sendEvent(ShowErrorToast)
        }.onStart {
            sendEvent(StartButtonLoading)
        }.onCompletion {
            sendEvent(StopButtonLoading)
        }.launchIn(viewModelScope)
    }

    /**
     * Every emission from the repository counts as success; only a thrown error reaches the
     * failure branch.
     */
    private fun cancelBooking(handyBookingDetailsDTO: HandyBookingDetailsDTO) {
        // Same reason-id rule as cancelMyPlan.
        val unassignProCancellationExternalId: String? =
            if (CancellationReasonId.isUnassignPro(selectedReasonDTO?.id)) appPropertyManager.unassignProCancellationExternalId else selectedReasonDTO?.externalId
        // A booking without a first appointment sends an empty appointment id, and source is
        // always "android".
        handyBookingsRepository.cancelBookingAsFlow(
            handyBookingCancellationRequestDTO = HandyBookingCancellationRequestDTO(
                cancellationReasonExternalId = unassignProCancellationExternalId ?: "",
                appointmentExternalId = handyBookingDetailsDTO.firstAppointment?.externalId ?: "",
                srOid = handyBookingDetailsDTO.srOid,
                cancellationReasonUserInput = if (selectedReasonDTO?.userInputRequired == true )  userInputText else null,
                source = "android"
            )
        ).onEach {
            cancellationReasonsTracker.cancelSuccessOrFailure(CANCEL_SUCCESS, handyBookingDetailsDTO, isNestedCancellationEnabled = true)
            // Repeating bookings show the server messages joined by newlines, so ["a", "b"]
            // becomes "a\nb"; one-off bookings show the plain success event.
            if (handyBookingDetailsDTO.isRepeating) {
                sendEvent(ShowSkipBookingSuccess(it.messages.joinToString("\n")))
            } else {
                sendEvent(CancelSuccessful(appPropertyManager.isHandyManageBookingV2Enabled()))
            }
        }.catch {
            cancellationReasonsTracker.cancelSuccessOrFailure(CANCEL_FAILURE, handyBookingDetailsDTO, isNestedCancellationEnabled = true)
            cancellationReasonsTracker.healthMetrics()
            sendEvent(ShowErrorToast)
        }.onStart {
            sendEvent(StartButtonLoading)
        }.onCompletion {
            sendEvent(StopButtonLoading)
        }.launchIn(viewModelScope)
    }

    /**
     * Tracks the click with the current screen, then lets the UI close the flow.
     */
    fun onDontCancelClicked(isParentScreen: Boolean) {
        cancellationReasonsTracker.onDontCancelClicked(isParentScreen)
        sendEvent(DontCancelClicked)
    }

    /**
     * Tracking only; navigation is left to the caller.
     */
    fun navigateBackClicked(isParentScreen: Boolean) {
        cancellationReasonsTracker.backNavigationClicked(isParentScreen)
    }

    /**
     * The link is passed through to the tracker only; the event carries no data.
     */
    fun onUnassignProClicked(interventionLink: String) {
        cancellationReasonsTracker.interventionClicked(interventionLink)
        sendEvent(UnassignProClicked)
    }

    /**
     * Same tracking as onUnassignProClicked, plus the V2 flag for the reschedule route.
     */
    fun onRescheduleClicked(interventionLink: String) {
        cancellationReasonsTracker.interventionClicked(interventionLink)
        sendEvent(RescheduleProjectClicked(appPropertyManager.isHandyManageBookingV2Enabled()))
    }

    /**
     * Tells the tracker which screen, parent or child, finished loading.
     */
    fun onViewCreated(isParentScreen: Boolean) {
        cancellationReasonsTracker.cancellationReasonScreenLoaded(isParentScreen)
    }

    /**
     * A metric whose booking is null is dropped without tracking.
     */
    private fun onFetchCancellationReasonsSuccessFailure(metric: Pair<CancellationMetricType, HandyBookingDetailsDTO?>) {
        metric.second?.let { cancellationReasonsTracker.cancellationReasonsSuccessOrFailure(metric.first, it) }
    }

    /**
     * Launches a coroutine per event, so this returns before the event is delivered.
     */
    fun sendEvent(event: CancellationReasonsEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * The AB-test and unassign-pro flags are read once per mapped row, so rows keep the values
     * current when the reason DTO arrived.
     */
    private fun ReasonDTO.getToCancellationReasonsAdapterParams() : CancellationReasonsAdapterParams {
       val interventionABTestEnabled = cancellationReasonsManager.isInterventionABTestEnabled()
       val unassignProAvailable =  cancellationReasonsManager.isUnassignProAvailable()
        return CancellationReasonsAdapterParams(this, false,interventionABTestEnabled, unassignProAvailable,false,
            object : ReasonListener {
                override fun onParentReasonSelected(cancellationReasonsAdapterParams: CancellationReasonsAdapterParams) {
                    selectedReasonDTO = cancellationReasonsAdapterParams.reasonDto
                    cancellationReasonsTracker.onReasonSelected(cancellationReasonsAdapterParams.reasonDto, true)

                    // Clears the previous selection before marking the clicked row, so at most one
                    // parent row shows as selected.
                    val currentList = _parentCancellationReasons.value
                    val currentSelected = currentList.find { it.isSelected }
                    val updatedList = currentSelected?.let {
                        currentList.replace(currentSelected, currentSelected.copy(isSelected = false))
                    } ?: currentList

                    // A parent reason stays selected only when it has no sub reasons to pick from
                    val newlySelected = cancellationReasonsAdapterParams.copy(isSelected = cancellationReasonsAdapterParams.reasonDto.subReasons.isNullOrEmpty())
                    // A reason with sub reasons ends with no parent row selected: the old choice
                    // is cleared and the clicked row is stored unselected.
                    _parentCancellationReasons.value = updatedList.replace(cancellationReasonsAdapterParams, newlySelected)
                    // A leaf reason enables the cancel button; a reason with sub reasons instead
                    // opens the child screen.
                    sendEvent(
                        if (cancellationReasonsAdapterParams.reasonDto.subReasons.isNullOrEmpty()) {
                            ParentCancelButtonEnabled
                        } else {
                            // Starts the manager's child flow before the navigation event is built
                            // and sent.
                            cancellationReasonsManager.startChildCancellationFlow(cancellationReasonsAdapterParams.reasonDto)
                            NavigateToChildCancellationScreen(cancellationReasonsAdapterParams.reasonDto,_cancellationType.value, appPropertyManager.isHandyManageBookingV2Enabled())
                        }
                    )
                }

                // Mirrors the parent handler, but the clicked child is always marked selected and
                // the cancel button is always enabled.
                override fun onChildReasonSelected(cancellationReasonsAdapterParams: CancellationReasonsAdapterParams) {
                    selectedReasonDTO = cancellationReasonsAdapterParams.reasonDto
                    cancellationReasonsTracker.onReasonSelected(cancellationReasonsAdapterParams.reasonDto, false)
                    val currentList = _childCancellationReasons.value
                    val currentSelected = currentList.find { it.isSelected }
                    val updatedList =  currentSelected?.let {
                        currentList.replace(currentSelected, currentSelected.copy(isSelected = false))
                    } ?: currentList

                    val newlySelected = cancellationReasonsAdapterParams.copy(isSelected = true)
                    _childCancellationReasons.value = updatedList.replace(cancellationReasonsAdapterParams, newlySelected)
                    sendEvent(ChildCancelButtonEnabled)
                }

                override fun onInterventionAction(reasonDTO: ReasonDTO) {

                    // An id with no matching intervention yields null and nothing happens;
                    // otherwise the action runs against this view model.
                    val event = CancellationInterventionModel.fromCancellationReason(reasonDTO.id)
                    event?.action?.action?.invoke(this@CancellationReasonsViewModel)

                }

                // Overwritten on every keystroke callback, so only the latest text is kept.
                override fun updateUserInputText(userInput: String) {
                    userInputText = userInput
                }
            })
    }

    /**
     * Restarts the manager's parent flow; new reasons, errors and metrics arrive through the
     * collectors started in init.
     */
    fun retryFetchCancellationReasons(handyBookingDetailsDTO: HandyBookingDetailsDTO, cancelBookingType: RescheduleType) {
        cancellationReasonsManager.startParentCancellationFlow(
            handyBookingDetailsDTO,
            cancelBookingType
        )
    }

    /**
     * Updates the labels through uiState and the path onCancelClicked takes.
     */
    fun setCancellationType(type: RescheduleType) {
        _cancellationType.value = type
    }
}
