/*
 * Drives the fixed-price exit overlay. The view reports clicks through onEvent, and the view model
 * replies by logging analytics and emitting one-shot navigation or spinner events on uiEvents. The
 * view-pros click starts an external transaction, then either navigates directly or runs
 * getNextDecision. That method updates the match type and requests the next decision before
 * choosing a results screen. Book-now state in directToBookNowManager both picks the branch and is
 * reset afterwards, so the order of those steps matters.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ExitScreenViewModel @Inject constructor(
    private val icManager: IcManager,
    private val srSubmitManager: ServiceRequestSubmitManager,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val eventLogger: EventLogger,
    private val directToBookNowManager: DirectToBookNowManager,
    private val newProjectManager: NewProjectManager,
    savedStateHandle: SavedStateHandle
): ViewModel(), ExitScreenViewModelInterface {

    /**
     * Read once from saved state and may be null. In that case srOid is sent as null and the
     * match-type update uses id 0.
     */
    private val serviceRequest: ServiceRequest? = savedStateHandle["serviceRequest"]

    /**
     * It has no replay, so an event emitted while the view is not collecting is lost.
     */
    override val uiEvents = MutableSharedFlow<ExitScreenUiEvents>()

    override fun onViewCreated() {
        eventLogger.onPageView("FP Exit Overlay")
    }

    override fun onEvent(event: ExitScreenEvents) {
        when (event) {
            ExitScreenEvents.OnCancelClicked -> {
                sendEvent(ExitScreenUiEvents.ExitOverlay)
            }
            ExitScreenEvents.OnDialogDismiss -> {
                eventLogger.event("FP Exit Overlay_Cancel")
            }
            ExitScreenEvents.OnViewProsClicked -> {
                eventLogger.event("FP Exit Overlay_View Pros")
                handyBookingsRepository.initiateTransaction(
                    CreateExternalTransactionDto(
                        reasonCode = 11L,
                        srOid = serviceRequest?.serviceOId
                    )
                )
                // On the book-now path, the decision is fetched only when the new project already
                // has a positive service id. Otherwise the user is sent to create a project.
                if (directToBookNowManager.isBookNowPath()) {
                    if (newProjectManager.project.serviceRequest.serviceOId > 0) {
                        getNextDecision()
                    } else {
                        sendEvent(ExitScreenUiEvents.NavigateNewProjectActivity)
                    }
                } else {
                    // Off the book-now path, a combined-match decision goes straight to its
                    // results. A null request or decision falls through to getNextDecision.
                    if (serviceRequest?.decisionDto?.decisionId == MatchingExperienceType.COMBINED_MATCH.id) {
                        sendEvent(ExitScreenUiEvents.NavigateToCMResults)
                    } else {
                        getNextDecision()
                    }
                }
                // This runs after the branch above has read isBookNowPath, so clearing the flag
                // here cannot change this click's route. It marks book-now as used and leaves the
                // path.
                if (directToBookNowManager.isBookNowPath()) {
                    directToBookNowManager.setBookNowAlready(true)
                    directToBookNowManager.setBookNowPath(false)
                }
            }
        }
    }

    private fun getNextDecision() {
        viewModelScope.launch {
            srSubmitManager.updateMatchTypeFlow(
                serviceRequest?.serviceOId ?: 0,
                MatchTypeDto(1)
            ).transformLatest {
                Timber.d(it?.message)
                emitAll(
                    icManager.getNextDecisionFlow(
                        serviceRequest,
                        arrayListOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id)
                    )
                )
            }.map { resp ->
                if (resp.bestMatchDecisionDto.decisionId == MatchingExperienceType.INSTANT_CONNECT.id) {
                    sendEvent(ExitScreenUiEvents.NavigateToICResults)
                } else {
                    sendEvent(ExitScreenUiEvents.NavigateToResults)
                }
            }.catch {
                Timber.e(it)
                sendEvent(ExitScreenUiEvents.NavigateToResults)
            }.onStart {
                sendEvent(ExitScreenUiEvents.StartLoadingSpinner)
            }.onCompletion {
                sendEvent(ExitScreenUiEvents.StopLoadingSpinner)
            }.collect()
        }
    }

    /**
     * Launching a coroutine lets non-suspending callers such as onEvent emit into the suspending
     * shared flow.
     */
    private fun sendEvent(event: ExitScreenUiEvents) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }
}
