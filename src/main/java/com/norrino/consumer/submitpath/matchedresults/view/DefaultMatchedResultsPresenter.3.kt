package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

// Presenter for the matched results screen: loads the service request and its matches,
// refreshes the top app bar, builds the matched results adapter and logs the page load
// once all background jobs have finished.
class DefaultMatchedResultsPresenter(
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider
) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {
    private lateinit var view: MatchedResultsContract.View
    private var isCcTlView: Boolean = false
    private var disposables: CompositeDisposable = CompositeDisposable()
    private lateinit var serviceRequest: ServiceRequest
    private var adapter: MatchedResultsAdapter? = null
    private var selectedPro: BaseHAProInterface? = null
    internal var isNewSr: Boolean = false
    private var loadTimeLogged: Boolean = false
    /**
     * -1 means no quote request is waiting.
     */
    private var proIdToRequestQuote: Long = -1L
    private var requestQuoteFromAll: Boolean = false
    private var viewState: ViewState = ViewState.LOADING
    private var apiJobQueue: MutableList<String> = mutableListOf()
    private val startTime: Long = Date().time

    enum class ViewState {
        LOADING,
        SERVICE_REQUEST_LOADED
    }

    override fun loadSrAndMatchesFromServer(
        showLoading: Boolean,
        requestQuoteCompleted: Boolean,
        ccBooking: Boolean,
        rqfa: Boolean
    ) {
        viewState = ViewState.LOADING
        if (showLoading) {
            view.showLoadingDialog()
        }

        disposables.add(serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(serviceRequest.serviceOId, false)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { result ->
                    serviceRequest = result
                    logPage()
                    refreshTopAppBar()
                    handleBottomToolbar()
                    if (requestQuoteCompleted) {
                        view.onRequestQuoteCompleted(selectedPro, rqfa, ccBooking)
                    }
                    // An expired CC request clears isNewSr only after refreshTopAppBar has run, so
                    // this load's app bar keeps the earlier value.
                    if (!serviceRequest.isCCRequest) {
                        // Do nothing
                    } else if (serviceRequest.isExpired) {
                        isNewSr = false
                    }
                    // Only the last branch builds the adapter, so the page load timing event is
                    // reached only when pros exist.
                    if (serviceRequest.isFiltered && isNewSr) {
                        view.showFiltered()
                    } else if (serviceRequest.isBronze &&
                        serviceRequest.backstopPros.isEmpty() &&
                        serviceRequest.matchedServiceProviders.isEmpty()
                    ) {
                        view.showBronze()
                    } else if (!serviceRequest.isHasPros(isOpportunityEnabled())) {
                        view.showZeroAccepts()
                    } else {
                        view.onServiceRequestUpdated(serviceRequest)
                        createMatchedResultsAdapter()
                    }
                    // The state becomes SERVICE_REQUEST_LOADED on both success and error.
                    viewState = ViewState.SERVICE_REQUEST_LOADED
                },
                { throwable ->
                    logPage()
                    view.dismissLoadingDialog()
                    if (requestQuoteCompleted) {
                        view.onRequestQuoteCompleted(selectedPro, rqfa, ccBooking)
                    }
                    view.handleLoadMatchesError(throwable)
                    viewState = ViewState.SERVICE_REQUEST_LOADED
                }
            ))
    }

    private fun refreshTopAppBar() {
        val isProjectsPage = !isNewSr
        val showBackButton = isNewSr
        val addressRes = R.string.request_quotes.takeIf { isNewSr } ?: R.string.project_details
        view.updateTopAppBarView(isProjectsPage, showBackButton, toolbarAddress, addressRes)
    }

    override fun showCcTlView() {
        eventLogger.event("TL Opt-In Overlay_See more")
        isCcTlView = true
        createMatchedResultsAdapter()
    }

    internal fun createMatchedResultsAdapter() {
        adapter = createAdapter()
        val pros = adapter?.allEntries?.filterIsInstance<ProViewObject>()?.map { it.pro } ?: emptyList()
        // Logs before the null check, so a missing adapter is still logged with a count of 0.
        logPage(pros.size)
        if (adapter == null) {
            return
        }
        // The placeholder entry keeps the queue non-empty while the loaders below are started, so
        // onApiJobFinished cannot see a drained queue before every job has been added.
        apiJobQueue.add("ADDING_JOBS")
        loadLeadsInBackground()
        loadPayAProEligibilityInBackground(pros)
        loadPaymentRequests()
        loadProMessagingEligibility()
        apiJobQueue.remove("ADDING_JOBS")
        // Runs the completion step once here as well, so it still happens when no job is left
        // pending after the placeholder is removed.
        onApiJobFinished()
    }

    private fun onApiJobFinished() {
        if (apiJobQueue.isEmpty()) {
            // Any value above zero is a pending quote request. It is reset to -1 so it fires only
            // once.
            if (proIdToRequestQuote > 0) {
                val pro = ConsumerChoicePro()
                pro.id = proIdToRequestQuote
                onRequestQuoteClicked(pro)
                proIdToRequestQuote = -1
            } else if (requestQuoteFromAll) {
                onRequestQuotesFromAllClicked()
                requestQuoteFromAll = false
            }
            updateBottomButton()
            view.onAdapterUpdated(adapter)
            // The Page Load event is sent once per presenter. Time is counted from construction,
            // e.g. built at 1000 ms and drained at 3500 ms gives 2500.
            if (!loadTimeLogged) {
                val totalTime = Date().time - startTime
                val loadDetails = mutableMapOf<String, Any?>(
                    "millisecondsToLoad" to totalTime
                )
                if (isNewSr) {
                    loadDetails["pageName"] = "SR Path Results"
                } else {
                    loadDetails["pageName"] = "Project Profile"
                    loadDetails["matchTypeID"] = serviceRequest.matchTypeId
                    // Counts only pros that show a contact button and are either an OpportunityPro
                    // or not a BackstopPro. prosPresented counts every pro entry.
                    loadDetails["matchedPros"] = adapter?.allEntries?.filterIsInstance<ProViewObject>()
                        ?.filter { it ->
                            (it.pro is OpportunityPro || it.pro !is BackstopPro) && it.showContactButton
                        }
                        ?.size ?: 0
                    loadDetails["prosPresented"] = adapter?.allEntries?.filterIsInstance<ProViewObject>()?.size ?: 0
                }
                eventLogger.event("Page Load", loadDetails)
                loadTimeLogged = true
            }
        }
    }
}
