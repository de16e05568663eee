/*
 * Backs a price-view screen in a fixed-price booking flow: user actions arrive through onEvent and
 * become analytics events, transaction requests to HandyBookingsRepository, and one-shot UI events
 * on uiEvents. The service request comes from saved state and selects the path. When the book-now
 * path is valid and serviceOId is 0, a pre-SR transaction is built from project data; otherwise
 * the transaction is keyed by the SR oid. Cancel actions route to combined-match results, the SR
 * path, or, after a match-type update and a next-decision lookup, to IC or regular results.
 * onViewCreated should run first, because it sets the start time that load-time logging measures
 * from.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.SrOidTrackParam
import com.norrino.consumer.abtesting.SrOidTrackValue
import com.norrino.consumer.entity.DirectToBookNowManager
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.CreateExternalTransactionDto
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.servicerequest.manager.ServiceRequestSubmitManager
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.webservice.srpath.potentialsr.request.MatchTypeDto
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ViewPriceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val directToBookNowManager: DirectToBookNowManager,
    private val newProjectManager: NewProjectManager,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val srSubmitManager: ServiceRequestSubmitManager,
    private val icManager: IcManager,
    private val loadTimeLogger: LoadTimeLogger,
    private val abTestManager: ABTestManager,
    private val membershipRepository: MembershipRepository,
    private val sessionManager: SessionManager

) : ViewModel(), ViewPriceViewModelInterface {

    /**
     * Nullable: if the key is absent, every serviceOId check against 0L is false, because null ==
     * 0L is false, so the non-book-now branches run.
     */
    private val serviceRequest: ServiceRequest? = savedStateHandle.get<ServiceRequest?>("serviceRequest")

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    override val uiEvents: MutableSharedFlow<ViewPriceUiEvents> = MutableSharedFlow()

    /**
     * Epoch milliseconds. It stays 0 until onViewCreated, so a LogTimeSuccess before that measures
     * from 0.
     */
    private var startTime: Long = 0
    /**
     * Set when View Your Price is pressed. It is cleared by NavigateToNextSection, or by a failed
     * pre-SR request on that path.
     */
    private var viewPricePressed = false

    override fun isViewPricePressed(): Boolean {
        return viewPricePressed
    }

    override fun onViewCreated() {
        startTime = Date().time
        eventLogger.onPageView("FP View Price Redesign", mapOf(Pair("taskid", serviceRequest?.taskOId)))
        earlyUserEnrollmentToStandardPricingABTest()
    }

    override fun onEvent(event: ViewPriceEvents) {
        when (event) {
            is ViewPriceEvents.OnNotNowPressed -> {
                eventLogger.event("FP View Price Redesign_Get Quotes")
                onTransactionCancelled()
            }
            is ViewPriceEvents.OnViewYourPricePressed -> {
                eventLogger.event("FP View Price Redesign_View Your Price")
                sendEvent(ViewPriceUiEvents.StartLoadingSpinner)
                viewPricePressed = true
                // Both conditions must hold. For example, book-now valid with serviceOId 0 takes
                // the pre-SR path, where GoToNextScreen is sent only from the success callback. A
                // null request or a nonzero oid takes the else branch.
                if (directToBookNowManager.isValidForBookNowPath() && serviceRequest?.serviceOId == 0L){
                    // Pressing View Your Price passes reason code 10L; the cancel paths pass 11L.
                    initiateTransactionPreSR(10L){
                        sendEvent(ViewPriceUiEvents.GoToNextScreen)
                    }
                }else {
                    initiateTransaction(10L)
                    // GoToNextScreen is sent straight after the call, not from a callback, so
                    // navigation does not depend on the transaction result here.
                    sendEvent(ViewPriceUiEvents.GoToNextScreen)
                }
            }
            is ViewPriceEvents.NavigateToNextSection -> {
                viewPricePressed = false
                sendEvent(ViewPriceUiEvents.StopLoadingSpinner)
                sendEvent(ViewPriceUiEvents.NavigateToEstimateScreen)
            }
            is ViewPriceEvents.OnBackPressed -> {
                eventLogger.event("FP View Your Price_Close Back Button")
                onTransactionCancelled()
            }
            is ViewPriceEvents.OnClosePressed -> {
                eventLogger.event("FP View Price Redesign_Close X")
                onTransactionCancelled()
            }
            is ViewPriceEvents.LogTimeSuccess -> {
                loadTimeLogger.onPageLoaded(startTime,"FP View Your Price")
            }
            is ViewPriceEvents.LogTimeFailure -> {
                // The logger is reset and the timer restarted, so a later LogTimeSuccess measures
                // from this retry rather than from the first load.
                loadTimeLogger.onPageLoadFailed("FP View Your Price")
                loadTimeLogger.resetLogger()
                startTime = Date().time
            }
        }
    }

    /**
     * Each event gets its own coroutine, so non-suspending callers such as onEvent can emit on the
     * suspending shared flow.
     */
    @VisibleForTesting
    internal fun sendEvent(event: ViewPriceUiEvents) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    /**
     * Checks run in priority order. A combined-match decision only navigates, with no transaction
     * call. Book-now with serviceOId 0 starts a pre-SR transaction. Every other case uses the
     * SR-based transaction and the decision lookup.
     */
    private fun onTransactionCancelled() {
        val isValidForBookNowPath = directToBookNowManager.isValidForBookNowPath()
        if (serviceRequest?.decisionDto?.decisionId == MatchingExperienceType.COMBINED_MATCH.id) {
            sendEvent(ViewPriceUiEvents.NavigateToCMResults)
        } else if (isValidForBookNowPath && serviceRequest?.serviceOId == 0L){
            // No onComplete is passed, so NavigateToSRPath is sent without waiting, and a failure
            // does not touch the spinner.
            initiateTransactionPreSR(11L)
            directToBookNowManager.setBookNowAlready(true)
            sendEvent(ViewPriceUiEvents.NavigateToSRPath)
        }else {
            initiateTransaction(11L)
            setMatchTypeAndGetNextDecision()
        }
    }

    private fun initiateTransactionPreSR(marketTypeId: Long, onComplete: (() -> Unit)? = null){
        viewModelScope.launch {
            // No SR oid exists on this path, so the request is filled from the in-progress
            // project's contact and address fields plus the session id.
            val request = CreateExternalTransactionDto(
                streetAddress = newProjectManager.project.addressLine,
                phoneNumber = newProjectManager.project.phoneNumber,
                city = newProjectManager.project.city,
                email = newProjectManager.project.email,
                consumerFirstName = newProjectManager.project.firstName,
                consumerLastName = newProjectManager.project.lastName,
                reasonCode = marketTypeId,
                sessionId = sessionManager.sessionId,
                consumerTaskId = newProjectManager.project.taskID,
                postalCode = newProjectManager.project.postalCode
            )
            handyBookingsRepository.initiateTransactionPreSRNew(request)
                .onSuccess {
                    sendEvent(ViewPriceUiEvents.SetExternalTransactionDto(it))
                    // On failure the error is logged and, when waiting to navigate, the spinner is
                    // stopped; no navigation event is sent.
                    onComplete?.invoke()
                }
                .onFailure {
                    Timber.e(it, "Error initializing transaction")
                    // Only the View Your Price path passes onComplete, so only that path resets
                    // the pressed flag and stops its spinner on failure.
                    if (onComplete != null) {
                        viewPricePressed = false
                        sendEvent(ViewPriceUiEvents.StopLoadingSpinner)
                    }
                }
        }
    }

    private fun initiateTransaction(marketPlaceTypeId: Long) {
        // Only reasonCode and srOid are set; a missing service request sends a null srOid.
        handyBookingsRepository.initiateTransaction(CreateExternalTransactionDto(reasonCode = marketPlaceTypeId, srOid = serviceRequest?.serviceOId))
    }

    private fun setMatchTypeAndGetNextDecision() {
        viewModelScope.launch {
            // Without a service request, srOid falls back to 0L.
            val offeringTypeId = srSubmitManager.updateMatchTypeFlow(
                srOid = serviceRequest?.serviceOId ?: 0L,
                matchTypeDto = MatchTypeDto(1)
            )
            // Each match-type result starts a next-decision request, which cancels any earlier one
            // still running. The match-type response itself is only logged.
            offeringTypeId.flatMapLatest { matchTypeDto ->
                Timber.d(matchTypeDto?.message)
                icManager.getNextDecisionFlow(
                    serviceRequest = serviceRequest,
                    arrayListOf(MatchingExperienceType.FIXED_PRICE_BOOKING.id)
                )
            }.map { decisionDto ->
                if (decisionDto.bestMatchDecisionDto.decisionId == MatchingExperienceType.INSTANT_CONNECT.id) {
                    sendEvent(ViewPriceUiEvents.NavigateToICResults)
                } else {
                    sendEvent(ViewPriceUiEvents.NavigateToResults)
                }
            }.catch {
                Timber.e(it.message)
                sendEvent(ViewPriceUiEvents.NavigateToResults)
            }.collect()
        }
    }

    /**
     * Enrolls the user in the standard-pricing test as the view opens, with no activation events
     * and the SR oid as tracking. The decision flow runs in viewModelScope, so it is cancelled
     * with the ViewModel, and its result is not read here.
     */
    private fun earlyUserEnrollmentToStandardPricingABTest() {
        abTestManager.abTestDecision(
            activationEvents = arrayOf(),
            abTest = ABTests.standardPricingTest,
            tracking = mapOf(Pair(SrOidTrackParam, SrOidTrackValue(serviceRequest?.serviceOId)))
        ).launchIn(viewModelScope)
    }
}
