/*
 * Runs an opt-in screen for a matching flow and turns user choices, a countdown and repository
 * results into navigation events on a shared flow. Agreeing goes straight to the interstitial when
 * the request's match type is already CR; otherwise it first updates the type to IC through the
 * repository. Declining or timing out resets the countdown and, unless the type is CR, asks the
 * repository for a next decision before navigating to combined match. The match type lives on the
 * project held by newProjectManager, so writes to it decide which branch later calls take.
 */
package com.norrino.consumer.ic.redone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.webservice.bestmatch.result.decision.BestMatchDecisionDto
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

class IcOptInViewModel @Inject constructor(
    private val icRepository: IcRepository,
    private val newProjectManager: NewProjectManager,
    private val networkUtility: NetworkUtility,
    private val eventLogger: EventLogger,
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has received it.
     */
    val events: MutableSharedFlow<IcOptInEvent> = MutableSharedFlow()
    /**
     * Absolute deadline in epoch milliseconds; 0 means no countdown is running.
     */
    var endTime: Long = 0
    /**
     * 120 * 1000 = 120000 ms, so the countdown lasts two minutes.
     */
    val TIMEOUT_LIMIT = 120 * 1000

    fun getServiceRequest(): ServiceRequest {
        return newProjectManager.getProject().serviceRequest
    }

    fun logPageView() {
        eventLogger.onPageView("IC Opt-in Page")
    }

    fun onUserClickedYes() {
        eventLogger.event("IC Opt-in Page_Agree")
        resetTimer()
        if (newProjectManager.project.serviceRequest.matchTypeId == SupportedMatchTypes.CR.matchTypeId) {
            getMatchesAndStartIc()
        } else {
            updateMatchType()
        }

    }

    fun onUserClickedNo() {
        eventLogger.event("IC Opt-in Page_Decline")
        resetTimer()
        goBackStop()
    }

    fun updateMatchType() {
        val dto = MatchTypeDto(SupportedMatchTypes.IC.matchTypeId)
        val icOptInViewModel = this
        viewModelScope.launch {
            icRepository.updateMatchType(
                newProjectManager.project.serviceRequest.id,
                dto
            )
                .flowOn(Dispatchers.IO)
                .catch {
                    // When the device is offline, the user gets a dialog tied to the yes action;
                    // any other failure falls back to the decline path.
                    if (!networkUtility.isOnline) {
                        sendEvent(IcOptInEvent.ShowNetworkErrorDialogForClickedYes)
                    } else {
                        goBackStop()
                    }
                }
                .collect {
                    // The type is written locally only after the server update succeeds. Later
                    // calls then treat the request as IC rather than CR.
                    newProjectManager.project.serviceRequest.matchTypeId =
                        SupportedMatchTypes.IC.matchTypeId
                    icOptInViewModel.getMatchesAndStartIc()
                }
        }
    }

    /**
     * Copies project and session values into a decision object, then emits the event that opens
     * the interstitial.
     */
    private fun getMatchesAndStartIc() {
        val dto = BestMatchDecisionDto()
        dto.decisionId = 4
        dto.matchingSourceVersion =
            newProjectManager.project.appMatchingSourceVersion
        dto.postalCode = newProjectManager.project.serviceRequest.conZip
        dto.setSrMatchTypeId(SupportedMatchTypes.IC.matchTypeId)
        dto.sessionId = sessionManager.sessionId
        dto.setSrMatchDecisionTypeId(1)
        dto.taskOid = newProjectManager.project.serviceRequest.taskOId
        dto.srOid = newProjectManager.project.serviceRequest.serviceOId
        dto.matchingSourceId =
            newProjectManager.project.appMatchingSourceId
        sendEvent(IcOptInEvent.NavigateToInstantConnectInterstitial)
    }

    fun startTimer() {
        val currentTimeMillis = Date().time
        // An existing deadline is kept, so a repeat call reports the remaining time instead of
        // restarting. For example, starting at t=1000 sets endTime=121000, and a call at t=31000
        // emits 90000.
        if (endTime == 0L) {
            endTime = currentTimeMillis + TIMEOUT_LIMIT
        }
        sendEvent(IcOptInEvent.OnStartTimer(endTime - currentTimeMillis))
    }

    private fun resetTimer() {
        endTime = 0
    }

    /**
     * Takes the same exit as declining but logs a separate event.
     */
    fun onUserTimedOut() {
        eventLogger.event("Post Submit - IC Timeout")
        resetTimer()
        goBackStop()
    }

    private fun goBackStop() {
        if (newProjectManager.project.serviceRequest.matchTypeId == SupportedMatchTypes.CR.matchTypeId) {
            sendEvent(IcOptInEvent.NavigateToCombinedMatch)
        } else {
            val decisionList = ArrayList<Int>()
            decisionList.add(
                MatchingExperienceType.INSTANT_CONNECT.id
            )
            decisionList.add(
                MatchingExperienceType.FIXED_PRICE_BOOKING.id
            )
            viewModelScope.launch {
                icRepository.getNextDecision(newProjectManager.project.serviceRequest, decisionList)
                    .flowOn(Dispatchers.IO)
                    .catch {
                        // Failure and success emit the same event, so the decision call's outcome
                        // does not change where the screen goes.
                        sendEvent(IcOptInEvent.NavigateToCombinedMatch)
                    }
                    .collect {
                        sendEvent(IcOptInEvent.NavigateToCombinedMatch)
                    }
            }
        }
    }

    private fun sendEvent(event: IcOptInEvent) {
        // Emitting in its own coroutine lets non-suspending callers send events without waiting
        // for collectors.
        viewModelScope.launch {
            events.emit(event)
        }
    }

}
