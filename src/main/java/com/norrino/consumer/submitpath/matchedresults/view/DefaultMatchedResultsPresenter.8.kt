package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.appproperty.isCCBookingEnabled
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.BookablePro
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class DefaultMatchedResultsPresenter(private val compLeadsManager: ComprehensiveLeadCreationManager,
                                     private val appPropertyManager: AppPropertyManager,
                                     private val requestQuoteManager: RequestQuoteManager,
                                     private val eventLogger: EventLogger,
                                     private val schedulerProvider: SchedulerProvider) :
        MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {
    private var userHasInteracted: Boolean = false
    /**
     * Every subscription made here is added to this container.
     */
    private var disposables = CompositeDisposable()
    private var isNewSr = false
    private var isCcTlView = false
    private lateinit var serviceRequest: ServiceRequest
    private lateinit var view: MatchedResultsContract.View
    private var numIncompleteQuotes = 0
    private var numSuccessfulQuotes = 0
    private var pro: ServiceProviderResultInterface? = null
    private var requestQuoteError: Throwable? = null
    private var selectedPro: BaseHAProInterface? = null

    override fun onRequestQuotesFromAllClicked() {
        userHasInteracted = true
        view.startRqfaSpinner()
        if (isCcTlView) eventLogger.event("TL Page_RQFA")
        else eventLogger.event("SR Path Results_Request Quotes from All")
        val unrequestedPros = getUnrequestedPros()
        // Both counters and the last error are reset before any request is sent, so each round
        // starts from a fresh tally sized to the pros being requested.
        numIncompleteQuotes = unrequestedPros.size
        numSuccessfulQuotes = 0
        requestQuoteError = null
        serviceRequest.let {
            if (it.isIBRequest()) {
                unrequestedPros.forEach { spri ->
                    val tlProIds = if ((spri as? OpportunityPro)?.proType == 3) listOf((spri as OpportunityPro).id) else null
                    val spOptedProIds = if ((spri as? OpportunityPro)?.proType == 0) listOf((spri as OpportunityPro).id) else null
                    // In this flow every unrequested pro gets its own request, and each success
                    // reports only that pro's id. The cast throws if an item is not a
                    // ServiceProvider.
                    requestQuoteManager.requestQuoteForIb(it, spri as ServiceProvider)
                            .observeOn(schedulerProvider.ui())
                            .subscribe({ onRequestQuoteSuccess(false, true, tlProIds, spOptedProIds) }) { throwable ->
                                onRequestQuoteFailed(throwable)
                            }.let { d -> disposables.add(d) }
                }
                return // Handled IB flow; return in-order to avoid CC logic
            } else if (it.isCCRequest()) {
                val matchedPros = it.matchedServiceProviders
                // A CC request with no matched pros skips this block and falls through to the
                // shared optIn path below.
                if (matchedPros.isNotEmpty()) {
                    val ibPro = unrequestedPros.find { handaPro -> handaPro is BookablePro && handaPro.isInstantBookingAllowed }
                    // The instant-book split needs all three: a new SR, the CC booking property,
                    // and an unrequested BookablePro that allows instant booking.
                    if (isNewSr && appPropertyManager.isCCBookingEnabled() && ibPro != null) { // Bring in CC IB
                        // First create lead for rest of the pros
                        val otherUnrequestedPros = unrequestedPros.filter { it != ibPro }
                        // showSuccess is false here, so these leads report only failures. Success
                        // is left to the instant-book temp lead that follows.
                        if (otherUnrequestedPros.isNotEmpty()) createLeadsForCC((otherUnrequestedPros), false, true)
                        // Then create temp lead for IB pro
                        selectedPro = ibPro as BaseHAProInterface
                        createCCIbTempLead(ibPro, true)
                        return
                    } else {
                        createLeadsForCC((unrequestedPros), true, true)
                        return
                    }
                }
            }

            // Ids of all unrequested pros
            val unrequestedProIds: List<Long> = unrequestedPros.map { spri -> spri.id }

            // Extract TL pros; send separate tlProIds list to onRequestQuoteSuccess
            val unrequestedTlProIds = unrequestedPros.filter {pro -> pro is OpportunityPro && pro.proType == 3 }
                    .map { tlPro -> tlPro.id}
            val unrequestedSpOptedProIds = unrequestedPros.filter { pro -> pro is OpportunityPro && pro.proType == 0 }
                    .map { tlPro -> tlPro.id}
            // One optIn call covers every id. A transport error goes to
            // onRequestQuotesFromAllFailed. A failed lead response goes to onRequestQuoteFailed
            // with a null error.
            compLeadsManager.optIn(it.serviceOId, unrequestedProIds, null)
                    .observeOn(schedulerProvider.ui())
                    .subscribe({ leads: List<LeadCreationObject> ->
                        compLeadsManager.handleComprehensiveLeadResponse(
                                leads,
                                Runnable {
                                    onRequestQuoteSuccess(false, true, unrequestedTlProIds, unrequestedSpOptedProIds)
                                },
                                Runnable {
                                    onRequestQuoteFailed(null)
                                })
                    }) { throwable ->
                        onRequestQuotesFromAllFailed(throwable)
                    }.let { d -> disposables.add(d) }
        }
    }

    /**
     * This creates leads for all the given pros in one optIn call. When showSuccess is false the
     * success callback does nothing, but failures are still reported.
     */
    private fun createLeadsForCC(pros: List<ServiceProviderResultInterface>, showSuccess: Boolean = true, rqfa: Boolean = false) {
        val spProIds: List<Long> = pros.map { spri -> spri.id }

        // Extract TL pros; send separate tlProIds list to onRequestQuoteSuccess
        val tlProIds = pros.filter {pro -> pro is OpportunityPro && pro.proType == 3 }
                .map { tlPro -> tlPro.id}
        val spOptedProIds = pros.filter { pro -> pro is OpportunityPro && pro.proType == 0 }
                .map { tlPro -> tlPro.id}
        compLeadsManager.optIn(serviceRequest.serviceOId, spProIds, null)
                .observeOn(schedulerProvider.ui())
                .subscribe({ leads: List<LeadCreationObject> ->
                    compLeadsManager.handleComprehensiveLeadResponse(
                            leads,
                            Runnable {
                                if (showSuccess) onRequestQuoteSuccess(false, rqfa, tlProIds, spOptedProIds)
                            },
                            Runnable {
                                onRequestQuoteFailed(null)
                            })
                }) { throwable ->
                    onRequestQuoteFailed(throwable)
                }.let { d -> disposables.add(d) }
    }

}
