/*
 * Turns the unassign manager's flows into one stream of UI events, and starts reason loading and
 * submission. The init block subscribes to the booking, reasons and reasons-error flows, and
 * subscribes to the unassigned flow only when a property flag is on. Each value those flows
 * deliver is re-emitted on events as an event type. onViewCreated triggers the first reason load.
 * onSubmitReason runs at most one submission at a time through submitJob.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.appproperty.ConsumerAppPropertyManager
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UnassignProViewModel @Inject constructor(
    private val unassignPro: UnassignProManager,
    private val appPropertyManager: ConsumerAppPropertyManager,
    private val tracker: UnassignProTracker,
) : ViewModel() {

    /**
     * Keeps the running submission so that a repeated submit while it is still active returns
     * early.
     */
    private var submitJob: Job? = null

    /**
     * Built with no replay or extra buffer, so emit suspends until collectors take the value, and
     * a value emitted with no collector is lost.
     */
    private val _events = MutableSharedFlow<UnassignProEvent>()
    val events: SharedFlow<UnassignProEvent> = _events.asSharedFlow()

    init {
        unassignPro.booking
            .onEach { (booking) ->
                _events.emit(UnassignProData(booking))
            }
            .launchIn(viewModelScope)

        unassignPro.reasons
            .onEach { (booking, response) ->
                _events.emit(UnassignProReasons(booking, response.proUnassignmentReasons))
            }
            .launchIn(viewModelScope)

        unassignPro.reasonsError
            .onEach {
                _events.emit(UnassignProReasonsError)
            }
            .launchIn(viewModelScope)

        // The flag is read once, at construction, so changing it later does not add the
        // subscription.
        if (appPropertyManager.isHandyManageBookingV2Enabled()) {
            unassignPro.proUnassigned
                .onEach {
                    _events.emit(ProUnassignedShowDetailsScreen)
                }
                .launchIn(viewModelScope)
        }
    }

    fun onViewCreated() {
        tracker.onPageViewed()
        // The first load passes false, while fetchReasons passes true.
        unassignPro.loadReasons(false)
    }

    fun fetchReasons() {
        unassignPro.loadReasons(true)
    }

    fun onReasonSelected(
        details: HandyBookingDetailsDTO,
        reasons: List<UnassignProReasonDTO>,
        reason: UnassignProReasonDTO
    ) {
        tracker.onClickReason(details, reason)
        // Wrapping the reason in a flow lets the suspending emit run inside viewModelScope.
        flowOf(reason)
            .onEach {
                _events.emit(UnassignProReasonSelected(reasons, reason))
            }
            .launchIn(viewModelScope)
    }

    fun onSubmitReason(reasonDTO: UnassignProReasonDTO?) {
        if (submitJob?.isActive == true) {
            return
        }
        submitJob = flowOf(reasonDTO)
            .flatMapConcat {
                // A null reason throws IllegalArgumentException here; onCompletion emits loading
                // false before catch turns it into UnassignProReasonNotSelected.
                require(reasonDTO != null) { "No reason selected" }
                unassignPro.unassignPro(reasonDTO)
            }
            .onStart { _events.emit(UnassignSubmitLoading(true)) }
            .onCompletion { _events.emit(UnassignSubmitLoading(false)) }
            .catch {
                // Any other exception is swallowed and produces no event.
                when (it) {
                    is IllegalArgumentException -> _events.emit(UnassignProReasonNotSelected)
                    else -> Unit
                }
            }
            .onEach { success ->
                if (!success) {
                    // Only a false result emits an error; a true result emits nothing here.
                    _events.emit(UnassignSubmitError)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onClickCancel(details: HandyBookingDetailsDTO) {
        tracker.onClickCancel(details)
    }
}
