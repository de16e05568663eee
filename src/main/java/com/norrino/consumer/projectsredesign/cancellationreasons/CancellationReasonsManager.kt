package com.norrino.consumer.projectsredesign.cancellationreasons

import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingCancellationReasonsDTO
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Holds one cancellation flow across the parent and child reason screens: the booking being
 * cancelled, the reasons loaded for it, the parent reason picked, and the loading and error
 * states. The screens' view models and the tracker read it.
 */
@Singleton
class CancellationReasonsManager @Inject constructor(
    private val handyBookingsRepository: HandyBookingsRepository,
    private val appPropManager: ConsumerAppPropertyManager,
    private val abTestManager: ABTestManager,
    private val unassignProManager: UnassignProManager,
) {
    private val _booking = MutableStateFlow<HandyBookingDetailsDTO?>(null)
    val booking: StateFlow<HandyBookingDetailsDTO?> = _booking.asStateFlow()

    private val _cancellationReasonDto = MutableStateFlow<HandyBookingCancellationReasonsDTO?>(null)
    val cancellationReasonDto: StateFlow<HandyBookingCancellationReasonsDTO?> = _cancellationReasonDto.asStateFlow()

    private val _parentReasonDTO = MutableStateFlow<ReasonDTO?>(null)
    val parentReasonDTO: StateFlow<ReasonDTO?> = _parentReasonDTO.asStateFlow()

    private val _error = MutableSharedFlow<ErrorState>()
    val error: SharedFlow<ErrorState> = _error.asSharedFlow()

    private val _cancellationReasonsFetchMetric = MutableSharedFlow<Pair<CancellationMetricType, HandyBookingDetailsDTO?>>()
    val cancellationReasonsFetchMetric: SharedFlow<Pair<CancellationMetricType, HandyBookingDetailsDTO?>> =
        _cancellationReasonsFetchMetric.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)

    private var fetchJob: Job? = null

    fun isLoading(): StateFlow<Boolean> = _isLoading.asStateFlow()

    fun isNestedCancellationReasonsEnabled(): Boolean = appPropManager.isCancellationReasonsV2Enabled()

    fun isRecurringCancellationReasonsEnabled(): Boolean = appPropManager.isRecurringCancellationReasonsEnabled()

    fun isInterventionABTestEnabled(): Boolean =
        abTestManager.getCachedABTestDecision(ABTests.pbCancellationReasonsV2).let { it.chosenCondition != it.offCondition }

    /** Unassigning instead of cancelling is offered only when the booking allows it. */
    fun isUnassignProAvailable(): Boolean =
        _booking.value?.let { unassignProManager.isUnassignProEnablesWithCancelv2(it) } ?: false

    /**
     * Starts a cancellation of the booking: clears what an earlier flow left and loads the
     * reasons. A plan, or any recurring booking when recurring reasons are on, gets its reasons
     * from the cancellation page; a single visit from the pre-cancel check. A failed load is
     * reported as a retryable error.
     */
    fun startParentCancellationFlow(booking: HandyBookingDetailsDTO, cancelBookingType: RescheduleType) {
        _booking.value = booking
        _cancellationReasonDto.value = null
        _parentReasonDTO.value = null
        fetchJob?.cancel()
        val reasons = if (cancelBookingType == RescheduleType.cancel ||
            (isRecurringCancellationReasonsEnabled() && booking.isRepeating)
        ) {
            handyBookingsRepository.getRecurringCancellationReasons(
                cancelBookingType.toExternalId(booking),
                cancelBookingType.toCancelType
            ) ?: emptyFlow()
        } else {
            handyBookingsRepository.getCancellationReasonsV2(booking.srOid, booking.externalBookingId ?: "")
        }
        fetchJob = reasons
            .onStart { _isLoading.value = true }
            .onEach {
                _cancellationReasonDto.value = it
                _cancellationReasonsFetchMetric.emit(CancellationMetricType.CANCELLATION_REASONS_FETCH_SUCCESS to booking)
            }
            .catch { e ->
                _cancellationReasonsFetchMetric.emit(CancellationMetricType.CANCELLATION_REASONS_FETCH_FAILURE to booking)
                _error.emit(ErrorState(ErrorType.RETRY, e, booking, cancelBookingType))
            }
            .onCompletion { _isLoading.value = false }
            .launchIn(Scopes.foreverRunning)
    }

    /** The parent reason picked; its sub reasons fill the child screen. */
    fun startChildCancellationFlow(reasonDTO: ReasonDTO) {
        _parentReasonDTO.value = reasonDTO
    }
}
