package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DefaultMatchedResultsPresenter(
    internal var dbManager: DatabaseManager,
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    internal var prosContactManager: ProsContactManager,
    private val compLeadsManager: ComprehensiveLeadCreationManager,
    internal var instantBuyManager: InstantBuyManager,
    private val olEventLogger: OLEventLogger,
    internal var suggProImmersionManager: SuggProImmersionManager,
    internal var currentUser: User,
    internal var isNewSr: Boolean,
    internal var refinedTaskKeys: ArrayList<String>?,
    private val schedulerProvider: SchedulerProvider,
    private var disposables: CompositeDisposable,
    private val enhancedLeadsDataManager: EnhancedLeadsDataManager,
    private val icManager: IcManager
) :
    MatchedResultsContract.ViewPresenter,
    MatchedResultsContract.AdapterPresenter,
    CarouselListener {
    private lateinit var view: MatchedResultsContract.View
    private lateinit var serviceRequest: ServiceRequest

    internal var isCcTlView: Boolean = false
    internal var acceptGoalMet: Boolean = false

    private var reloadProsAfterQuestionnaire: Boolean = false
    internal var selectDecisionMadeAfterRaq: Boolean = false


    /**
     * Recomputed on each read, so it reflects serviceRequest after any reload replaces it.
     */
    private val unrequestedPros: List<ServiceProviderResultInterface>
        get() {
            return serviceRequest.opportunityPros.values
                .filter { !it.isConnectedOrPotentialMatchs }
        }

    /**
     * Books an in-person estimate lead for a single pro, so success reports only that pro's id.
     */
    private fun createCCIbTempLead(
        pro: ServiceProviderResultInterface,
        requestAllFlow: Boolean
    ) {
        // Kept in disposables so the call is disposed of along with the presenter's other
        // subscriptions.
        disposables.add(
            compLeadsManager.createLeadWithBooking(
                CCLeadBookingDTO(
                    ActivityType.IN_PERSON_ESTIMATE.id,
                    pro.id,
                    serviceRequest.id
                )
            )
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { onRequestQuoteSuccess(true, requestAllFlow, tlProIds = listOf(pro.id)) },
                    { Timber.e("Unable to create lead", it); onRequestQuoteFailed(it)
                    })
        )
    }

    internal fun onRequestQuoteSuccess(
        ccBooking: Boolean,
        rqfa: Boolean,
        tlProIds: List<Long>? = null,
        spOptedProIds: List<Long>? = null
    ) {
        // Every opted-in pro gets its own event, plus a request-from-all event when the quote came
        // from that flow.
        tlProIds?.forEach { proId ->
            olEventLogger.logConsOptInTinderList(serviceRequest.serviceOId, proId)
            if (rqfa) {
                olEventLogger.logRequestQuoteFromAllOptIn(serviceRequest.serviceOId, proId)
            }
        }
        spOptedProIds?.forEach { proId ->
            olEventLogger.logConsOptInAndLeadCreated(serviceRequest.serviceOId, proId)
            if (rqfa) {
                olEventLogger.logRequestQuoteFromAllOptIn(serviceRequest.serviceOId, proId)
            }
        }
        // The select-decision switch runs only for a new CC request and only until one switch
        // succeeds; the flag set on success, or isNewSr cleared in postRequestSuccess, makes later
        // quote successes skip it.
        if (isNewSr && serviceRequest.isCCRequest && !selectDecisionMadeAfterRaq) {
            val potentialSelectDecisionDTO =
                PotentialSRSelectDecisionDTO(
                    serviceRequest.entityId,
                    serviceRequest.taskOId,
                    serviceRequest.serviceOId,
                    SupportedMatchTypes.CC.matchTypeId,
                    "",
                    serviceRequest.entityId,
                    1,
                    false,
                    0,
                    serviceRequest.conZip,
                    27,
                    1,
                    false
                )
            disposables.add(
                icManager.switchSRDecision(potentialSelectDecisionDTO)
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        {
                            selectDecisionMadeAfterRaq = true
                            reloadProsPostSwitch(ccBooking, rqfa)
                        }, {
                            // A failed switch still completes the request flow, and the flag stays
                            // false, so the next quote success tries the switch again.
                            postRequestSuccess(ccBooking, rqfa)
                        }
                    )
            )
        } else {
            postRequestSuccess(ccBooking, rqfa)
        }
    }

    /**
     * The switch can change the matches, so the request is fetched again before the post-success
     * reload.
     */
    private fun reloadProsPostSwitch(ccBooking: Boolean, rqfa: Boolean) {
        disposables.add(
            serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(
                serviceRequest.serviceOId,
                false
            )
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { request ->
                        serviceRequest = request
                        postRequestSuccess(ccBooking, rqfa)
                    },
                    {
                        // If the fetch fails, the old serviceRequest is kept and the flow
                        // continues with it.
                        postRequestSuccess(ccBooking, rqfa)
                    }
                )
        )
    }

    private fun postRequestSuccess(ccBooking: Boolean, rqfa: Boolean) {
        view.stopButtonLoadingSpinner(false)
        if (isCcTlView || acceptGoalMet || serviceRequest.opportunityPros.isEmpty()) {
            // Once quotes went to all pros, or at most one unrequested pro is left (for example,
            // one pro of three still unrequested), the new-request and CC list states end here.
            if (rqfa || unrequestedPros.size <= 1) {
                isNewSr = false
                isCcTlView = false
            }
            loadSrAndMatchesFromServer(false, true, ccBooking, rqfa)

        } else {
            loadSrAndMatchesFromServer(false, true, ccBooking, rqfa)
        }
    }

    private fun onRequestQuoteFailed(throwable: Throwable?) {
        // Both spinners stop before the error is shown, even when no throwable is given.
        view.stopButtonLoadingSpinner(true)
        view.stopRqfaSpinner()
        if (throwable != null) {
            view.onRequestQuotesFromAllFailed(throwable)
        }
        // on failure reload the decisions from the server
        loadSrAndMatchesFromServer(false, false, false)
    }
}
