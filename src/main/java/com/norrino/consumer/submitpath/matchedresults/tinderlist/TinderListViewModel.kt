/*
 * Drives a screen listing pros matched to the current project's service request, exposing view
 * state through LiveData and one-shot ConsumableEvents. fetchAbTests sets the FCC light flag and
 * then asks the fragment to initialize, loadPros fetches the pros and service request, and the
 * quote actions create leads through the repository. tlPros, quoteRequestsInProgress,
 * requestedProIds, useFccLight and fccCheckedCards are the shared state that every view object is
 * derived from. Each action updates that state first and then calls updateViewProps, which
 * rebuilds all cards from it.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FccLightInCombinedResults
import com.norrino.consumer.abtesting.SrIdTrackParam
import com.norrino.consumer.abtesting.SrIdTrackValue
import com.norrino.consumer.appproperty.isCombinedResultsRedesignEnabled
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emit
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Also acts as the ProCardEventHandler for the cards it builds, so card taps and checkbox changes
 * come back into this class.
 */
class TinderListViewModel @Inject constructor(
    private val repository: TinderListRepository,
    private val olEventLogger: OLEventLogger,
    private val eventLogger: EventLogger,
    private val newProjectManager: NewProjectManager,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel(), ProCardEventHandler<TinderListPro> {

    /**
     * Stays null until loadPros runs; updateViewProps copies the current value, so it has no
     * effect before then.
     */
    private val _viewProps = MutableLiveData<TinderListViewProps>()
    internal val _events = MutableLiveData<ConsumableEvent<TinderListEvent>>()
    /**
     * Holds pro objects, not ids, and drives each card's loading spinner; entries are removed once
     * a request finishes, whether it succeeded or failed.
     */
    private val quoteRequestsInProgress = mutableSetOf<TinderListPro>()
    /**
     * Holds the spIds that have a lead or an earlier consumer action; its size feeds the "request
     * from all" and done-button rules.
     */
    private val requestedProIds = mutableSetOf<Long>()
    var tlPros: List<TinderListPro> = emptyList()
    val viewProps: LiveData<TinderListViewProps> = _viewProps
    val events: LiveData<ConsumableEvent<TinderListEvent>> = _events
    var serviceRequest: ServiceRequest? = null
    var hasAlreadyDisplayedCardsPreChecked = false
    /**
     * False until the split decision arrives; card layout, logging and the bulk-request filter all
     * branch on it.
     */
    var useFccLight = false
    /**
     * Holds the spIds the consumer has checked in FCC light mode; in that mode
     * requestQuotesFromAll only requests these.
     */
    var fccCheckedCards = mutableSetOf<Long>()

    fun fetchAbTests() {
        // Each value the decision flow emits overwrites useFccLight before the fragment is told to
        // initialize. Collection is tied to viewModelScope, so it ends when the ViewModel is
        // cleared.
        abTestManagerV2.getSplitDecision(
            arrayOf(),
            FccLightInCombinedResults,
            mapOf(SrIdTrackParam to SrIdTrackValue(newProjectManager.project.serviceRequest.id))
        ).map {
            useFccLight = it
            _events.emit(TinderListEvent.InitializeFragment)
        }.launchIn(viewModelScope)
    }

    fun logPageView() {
        // In FCC light mode the page view is logged through logPageViewFCC instead, which adds the
        // impression counts.
        if (useFccLight) return
        eventLogger.onPageView("CM TL Page")
    }

    fun logPageViewFCC(proImpressionCount: Int, proViewportCount: Int) {
        eventLogger.onPageView("CM TL Page", mapOf(
            "userId" to newProjectManager.project.serviceRequest.entityId,
            "obriDexSrOid" to newProjectManager.project?.id,
            "proImpressionCount" to proImpressionCount,
            "proViewportCount" to proViewportCount
        ))
    }

    fun logSelectAllTapped(proImpressionCount: Int) {
        eventLogger.event("Item Tapped", mapOf(
            "clicklocation" to "CM TL Page",
            "clickdescription" to "Select All",
            "proImpressionCount" to proImpressionCount
        ))
    }

    fun logUnselectAllTapped(proImpressionCount: Int) {
        eventLogger.event("Item Tapped", mapOf(
            "clicklocation" to "CM TL Page",
            "clickdescription" to "Unselect All",
            "proImpressionCount" to proImpressionCount
        ))
    }

    fun logRequestQuotesFccTapped(proImpressionCount: Int) {
        eventLogger.event("CM TL Page_Request Quotes", mapOf(
            "clicklocation" to "CM TL Page",
            "userId" to newProjectManager.project.serviceRequest.entityId,
            "obriDexSrOid" to newProjectManager.project?.id,
            "obriDexTaskId" to newProjectManager.project?.serviceRequest?.taskOId,
            "epid" to DeepLinkEpid.deepLinkEpid,
            "proImpressionCount" to proImpressionCount,
            "proSelectionCount" to fccCheckedCards.count()
        ))
    }

    override fun onRequestQuoteTapped(pro: TinderListPro) {
        val srOid = newProjectManager.project.serviceRequest.id

        // Order matters here: the pro is marked in progress so its spinner shows, the lead is
        // created, and only then is it marked requested and the confirmation dialog shown. On
        // failure both marks are rolled back and an Error event is emitted whose retry reruns this
        // whole method.
        viewModelScope.launch {
            try {
                eventLogger.event("CM TL Page_RAQ")
                quoteRequestsInProgress.add(pro)
                updateViewProps()
                repository.createLead(srOid, pro.spId)
                olEventLogger.logConsOptInTinderList(srOid, pro.spId)
                requestedProIds.add(pro.spId)
                updateViewProps()
                _events.emit(TinderListEvent.ShowQuoteConfirmationDialog)
            } catch (error: Throwable) {
                Timber.e(error)
                quoteRequestsInProgress.remove(pro)
                requestedProIds.remove(pro.spId)
                updateViewProps()

                _events.emit(TinderListEvent.Error(
                    error,
                    R.string.tinder_list_error_requesting_quote,
                    { onRequestQuoteTapped(pro) }
                ))
            }

            // Runs on both the success and the failure path, so the spinner always clears.
            quoteRequestsInProgress.remove(pro)
            updateViewProps()
        }
    }

    fun requestQuotesFromAll() {
        if (useFccLight.not()) eventLogger.event("CM TL Page_RQFA")

        // Skips pros already acted on, already in flight or already requested. For example, with 4
        // pros of which one is requested and one is in flight, 2 are sent. In FCC light mode the
        // result is further limited to checked cards.
        val prosToRequest = tlPros.filter {
            !it.hasConsumerTakenAction && !quoteRequestsInProgress.contains(it) && !requestedProIds.contains(it.spId)
         }.filter {
            // in Fcc we need to filter for the specific checked values, otherwise use all pros
            if (useFccLight) fccCheckedCards.contains(it.spId) else true
         }

        val srOid = newProjectManager.project.serviceRequest.id

        viewModelScope.launch {
            try {
                quoteRequestsInProgress.addAll(prosToRequest)
                updateViewProps()

                val leads = repository.createLeads(srOid, prosToRequest.map { it.spId})

                // Only the two listed statuses count as success. Each other lead emits its own
                // Error, and that Error's retry reruns the whole bulk request; the retry filters
                // again, so pros that succeeded are skipped.
                leads.forEach { lead ->
                    if (lead.leadCreationStatus != "LEAD_CREATED_SUCCESSFUL" &&
                        lead.leadCreationStatus != "CONSUMER_OPT_IN_OL") {
                        _events.emit(TinderListEvent.Error(
                            Exception("Failed to create lead for ${lead.spId}"),
                            R.string.tinder_list_error_requesting_quote,
                            { requestQuotesFromAll() }
                        ))
                    } else {
                        requestedProIds.add(lead.spId)
                        olEventLogger.logConsOptInTinderList(srOid, lead.spId)
                        olEventLogger.logRequestQuoteFromAllOptIn(srOid, lead.spId)
                    }
                }
            } catch (error: Throwable) {
                Timber.e(error)
                quoteRequestsInProgress.removeAll(prosToRequest.toSet())
                requestedProIds.removeAll(prosToRequest.map { it.spId }.toSet())
                updateViewProps()

                _events.emit(TinderListEvent.Error(
                    error,
                    R.string.tinder_list_error_requesting_quote,
                    { requestQuotesFromAll() }
                ))
            }

            // Navigation happens only in FCC light mode and only when every pro that was sent
            // ended up requested. all() on an empty list is true, so this also fires when nothing
            // was sent.
            if (useFccLight && prosToRequest.all { requestedProIds.contains(it.spId) }) { _events.emit(TinderListEvent.ToMyProjects) }

            // Emitted whether or not the request succeeded, so the fragment's bulk loading state
            // always ends.
            _events.emit(TinderListEvent.HideRequestFromAllLoading)
            quoteRequestsInProgress.removeAll(prosToRequest)
            updateViewProps()
        }
    }

    fun loadPros() {

        // On the first call there are no props yet, so the interstitial page view is logged and
        // the expanding search is shown. On later calls the existing props are copied with
        // showLoading set to true.
        _viewProps.value =
            _viewProps.value?.copy(showLoading = true) ?: run {
                eventLogger.onPageView("CM TL Interstitial")

                TinderListViewProps(
                    showLoading = false,
                    showExpandingSearch = true)
            }


        viewModelScope.launch {
            val srOid = newProjectManager.project.serviceRequest.id

            try {
                tlPros = repository.getTinderListPros(srOid)
                serviceRequest = repository.getServiceRequest(srOid)
                olEventLogger.logConsSpPresentedEvent(srOid, tlPros.map { toOpportunityPro(it) })
                // Seeds requestedProIds from the server state so that labels and the "request from
                // all" count match pros already contacted.
                requestedProIds.addAll(tlPros.filter { it.hasConsumerTakenAction }.map { it.spId })
            } catch (error: Throwable) {
                Timber.e(error)

                // Carries two callbacks: a retry that reloads, and a second one that sends the
                // user to My Projects.
                _events.emit(TinderListEvent.Error(
                    error,
                    R.string.tinder_list_error_loading_pros,
                    { loadPros() },
                    {
                        _events.emit(TinderListEvent.ToMyProjects)
                    }
                ))
            }

            // Runs even after an error, in which case tlPros keeps its previous value. Replacing
            // the props resets every field before updateViewProps fills them from the current
            // state.
            _viewProps.value = TinderListViewProps(
                showLoading = false,
                showExpandingSearch = false
            )

            updateViewProps()
            _events.emit(TinderListEvent.UpdateFccCards(toViewObjects(tlPros) ))
        }
    }

    private fun updateViewProps() {
        // "Request from all" needs more than one pro left unrequested: with 5 pros and 3
        // requested, 5 − 3 = 2 shows it, while with 4 requested it is hidden. In FCC light mode
        // the bottom layout replaces both buttons and appears only when there are at least 2 pros.
        _viewProps.value = _viewProps.value?.copy(
            pros = toViewObjects(tlPros),
            showRequestQuotesFromAll = (
                (tlPros.size - requestedProIds.size) > 1
                && !useFccLight
                ),
            showDoneButton = (requestedProIds.size >= 1 && !useFccLight)    ,
            showFccBottomLayout = (useFccLight && tlPros.size > 1),
            addressText = serviceRequest?.conAddr1 ?: ""
        )
    }

    fun shouldUseRedesign(): Boolean {
        return appPropertyManager.isCombinedResultsRedesignEnabled
    }

    fun logExit() {
        eventLogger.event("CM TL Page_Exit")
    }

    private fun toViewObjects(pros: List<TinderListPro>): List<ProCardViewObject<TinderListPro>> {
        // The disclaimer is set by position in tlPros before any sorting. The older layout then
        // moves cards with a request button to the top, and the sort is stable, so order within
        // each group is kept.
        val list = pros.mapIndexed { index, pro ->
            toVo(pro,
                quoteRequestsInProgress.contains(pro),
                requestedProIds.contains(pro.spId),
                index == 0)
        }

        return if (shouldUseRedesign()) {
            list
        } else {
            list.sortedByDescending { it.showRequestQuoteButton }
        }

    }

    private fun toOpportunityPro(pro: TinderListPro): OpportunityPro {
        val opportunity = OpportunityPro()
        opportunity.spId = pro.spId
        // Counts as acted on if the pro is locally requested, in flight, or already acted on
        // server-side. The lead status is always NOTIFIED.
        opportunity.hasConsTakenAction = requestedProIds.contains(pro.spId) || quoteRequestsInProgress.contains(pro) || pro.hasConsumerTakenAction
        opportunity.corporateAccount = pro.corporateAccount
        opportunity.ratingCount = pro.ratingCount
        opportunity.companyName = pro.name
        opportunity.ratingCount = pro.ratingCount
        opportunity.compositeRating = pro.compositeRating.toDouble()
        opportunity.potLeadStatusEnum = PotLeadStatusEnum.NOTIFIED

        return opportunity
    }

    override fun onProCardTapped(pro: TinderListPro) {
        // serviceRequest may still be null if loading has not finished or has failed.
        _events.emit(TinderListEvent.ToProProfile(pro.spId, toOpportunityPro(pro), serviceRequest))
    }

    override fun onCheckboxTapped(pro: TinderListPro, isChecked: Boolean) {
        // Set semantics: checking twice or unchecking an unchecked card leaves the selection
        // unchanged.
        if (isChecked) {
            fccCheckedCards.add(pro.spId)
        } else {
            fccCheckedCards.remove(pro.spId)
        }

        viewModelScope.launch {
            _events.emit(TinderListEvent.UpdateFccItemsSelected)
        }
    }

    override fun fccSingleProGoToMyProjects() {
    }

    private fun toVo(pro: TinderListPro, requestInProgress: Boolean, isRequested: Boolean, showDisclaimer: Boolean): ProCardViewObject<TinderListPro> {

        val name = pro.name
        val ratings = pro.ratingCount
        val rating = pro.compositeRating


        // Outside FCC light mode, only pros not yet requested get the button. In FCC light mode it
        // appears only when there is exactly one pro, whatever that pro's state, and otherwise a
        // checkbox is shown instead.
        val showRequestQuoteButton = (
                (!pro.hasConsumerTakenAction && !isRequested && !useFccLight) ||
                (useFccLight && tlPros.size == 1) )

        val showSelectCheckbox = useFccLight && tlPros.size != 1
        val showAction = true

        // The requested state and the confirmed label use the same rule, so they always agree.
        val showRequested = pro.hasConsumerTakenAction || isRequested
        val showConfirmedLabel = pro.hasConsumerTakenAction || isRequested
        // The badge depends only on corporateAccount; every other pro gets the approved badge.
        val badge = if (pro.corporateAccount) {
            R.string.combined_match_corporate_account
        } else {
            R.string.combined_match_angi_approved
        }


        return ProCardViewObject(
            pro = pro,
            companyName = name,
            ratingCount = ratings,
            compositeRating = rating,
            showRequestQuoteButton = showRequestQuoteButton,
            showCheckbox = showSelectCheckbox,
            isRequested = showRequested,
            showConfirmedLabel= showConfirmedLabel,
            badgeText = badge,
            showLoadingSpinner = requestInProgress,
            showDisclaimer = showDisclaimer,
            showAction = showAction
        )
    }

}
