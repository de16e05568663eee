package com.norrino.consumer.submitpath.matchedresults.view

import com.google.common.collect.Iterables
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.utility.DateUtility
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

open class DefaultMatchedResultsPresenter(
    private val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider
) : MatchedResultsContract.ViewPresenter,
        MatchedResultsContract.AdapterPresenter,
        CarouselListener {

    companion object {
        private const val API_JOB_KEY_PAYMENT_REQUEST = "PAYMENT_REQUEST"
        private const val DATE_FORMAT = "EEEE, MMM d, h:mma"
    }

    private lateinit var view: MatchedResultsContract.View
    private var disposables = CompositeDisposable()
    private lateinit var serviceRequest: ServiceRequest
    private var messagingEligibilityMap: Map<String, Boolean> = emptyMap()

    private var isCcTlView = false
    private var isNewSr = false
    private var adapter: MatchedResultsAdapter? = null
    private var apiJobQueue = mutableListOf<String>()
    private val startTime = System.currentTimeMillis()
    private var userHasInteracted = false

    internal fun createProViewObject(pro: ServiceProviderResultInterface): ProViewObject {
        val isOLPro = pro is OpportunityPro
        // Pros that are not OpportunityPro are treated as type 1.
        val proType = if (isOLPro) (pro as OpportunityPro).proType else 1
        // Any one of these conditions locks the pro. An IC request locks every pro.
        val isLocked = serviceRequest.isICRequest ||
                isOLPro && proType == 1 ||
                pro is ConsumerChoicePro && (pro as ConsumerChoicePro).isMatched ||
                serviceRequest.isMMTypeRequest &&
                pro is ServiceProvider && (pro as ServiceProvider).isMatched

        val proRequestedPayment = shouldShowProRequestedPaymentIndicator(pro)
        var proAvailabilityDate: String? = null
        pro.appointment?.let {
            // Uses startTime when present, otherwise eventStartDate, in the consumer's time zone.
            // For example, "Tuesday, Mar 5, 2:30PM".
            proAvailabilityDate = DateUtility.getDateAsString(
                it.startTime ?: it.eventStartDate,
                DATE_FORMAT,
                serviceRequest.conTimeZoneLong
            )
        }

        // A locked pro, or an OpportunityPro the consumer has already acted on, is shown as not
        // available.
        val notAvailable = isLocked || isOLPro && (pro as OpportunityPro).hasConsTakenAction

        val isMatchedProAndNotAvailable = pro.canRequestQuote()
        val isAvailableTabForMatchedProOld =
                isNewSr && (pro is ConsumerChoicePro && (pro as ConsumerChoicePro).isMatched ||
                        isOLPro && proType == 1) ||
                        isOLPro && proType == 2

        val isAvailableTabForMatchedPro = !isNewSr && isLocked
        val newMessageCount = getNewMessageCount(pro.id.toString())
        val isPayVisible = shouldShowPayButton(pro)
        val isMsgVisible =
                pro.isMessagingEnabled && !isNewSr && isLocked
        val proViewObject = ProViewObject(
            pro,
            proAvailabilityDate = proAvailabilityDate,
            isMatchedProAndNotAvailable = isMatchedProAndNotAvailable,
            isAvailableTabForMatchedProOld = isAvailableTabForMatchedProOld,
            isAvailableTabForMatchedPro = isAvailableTabForMatchedPro,
            newMessageCount = newMessageCount,
            isPayVisible = isPayVisible,
            showProRequestedPayment = proRequestedPayment,
            notAvailable = notAvailable,
            isMsgVisible = isMsgVisible
        )

        // Logged every time a view object is built, including rebuilds in reprocessAdapterPros, so
        // it can fire more than once per pro.
        if (proViewObject.showProRequestedPayment) {
            eventLogger.event("Project Profile_Requested Payment Bar Visible")
        }

        return proViewObject
    }

    private fun getNewMessageCount(spid: String): Long {
        // Blocks the calling thread until the flow's first value arrives. An empty flow or a null
        // count gives 0.
        return runBlocking {
            notificationCenterRepository
                .getUnreadMessageCountAsFlow(spid)
                .firstOrNull()
                ?.toLong() ?: 0
        }
    }

    private fun reprocessAdapterPros() {
        // Update the adapter's backing data list.
        adapter?.apply {
            allEntries.forEachIndexed { index, item ->
                if (item is ProViewObject) {
                    // Only replaces items in place and never adds or removes, so non-pro rows keep
                    // their positions and the list size stays the same during the loop.
                    allEntries.set(index, createProViewObject(item.pro))
                }
            }
        }
    }

    override fun onToolBarClosePressed() {
        if (isCcTlView) {
            eventLogger.event("TL Page_Exit")
            // The flags are reset before the toolbar and adapter are rebuilt, because the rebuilt
            // rows read isNewSr.
            isNewSr = false
            isCcTlView = false
            handleBottomToolbar()
            createMatchedResultsAdapter()
        } else {
            eventLogger.event("SR Path Results_Exit X")
            view.doToolbarExit()
        }
    }

    override fun onPayProClicked(pro: ServiceProviderResultInterface) {
        eventLogger.event("Project Profile_Pay a Pro", "SPID", pro.id)

        if (shouldShowProRequestedPaymentIndicator(pro)) {
            val paymentStatus = paymentRequests.firstOrNull { status ->
                status.srOid == serviceRequest.id
            }

            if (paymentStatus != null) {
                view.navigateToPaymentRequestedByPro(pro, serviceRequest, paymentStatus)
            } else {
                eventLogger.event("Project Profile_Pay a Pro")
                view.navigateToConsumerInitiatedPayAPro(pro, serviceRequest)
            }
        } else {
            view.navigateToConsumerInitiatedPayAPro(pro, serviceRequest)
        }
    }

    override fun onMessageClicked(pro: ServiceProviderResultInterface) {
        view.navigateToSendMessage(pro)
    }

    private fun olProIsMatched(
        pro: OpportunityPro,
        matchedServiceProviders: List<ServiceProvider>
    ): Boolean {
        // True when at least one matched provider has the same id.
        return matchedServiceProviders.count { pro.id == it.id } > 0
    }

    override fun onSwipeRefreshed() {
        userHasInteracted = true
        loadSrAndMatchesFromServer(userInitiated = false, showCc = false, triggerEML = false)
        eventLogger.event(if (isNewSr) "SR Path Results_Pull to Refresh" else "Pull to refresh")
    }

    override fun bronzePhoneNumberPressed(phoneNumber: String) {
        eventLogger.event("Bronze Page_Call Ops")
        view.takeUserToCallScreen(phoneNumber)
    }

    override fun filteredPhoneNumberPressed(phoneNumber: String) {
        eventLogger.event("Filtered Page_Call Ops")
        view.takeUserToCallScreen(phoneNumber)
    }

    private fun loadProMessagingEligibility() {
        // Added before the request starts. The matching removal is in doFinally.
        apiJobQueue.add(API_JOB_KEY_PAYMENT_REQUEST)
        val pros = Iterables.concat(
            serviceRequest.matchedServiceProviders,
            serviceRequest.backstopPros,
            serviceRequest.opportunityPros
        ).toList()
        // String ids match the keys of the returned map.
        val proIds = pros.map { it.id.toString() }
        disposables.add(
            Single.create { emitter: SingleEmitter<Map<String, Boolean>> ->
                val result = runBlocking {
                    messagingRepository.loadMessagingEligibility(proIds.toTypedArray())
                }

                result
                    .onSuccess {
                        emitter.onSuccess(it)
                    }
                    .onFailure { error ->
                        emitter.onError(error)
                    }
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally {
                    // Runs after success, error or disposal. The key is removed before
                    // onApiJobFinished, so that callback sees the queue without this job.
                    apiJobQueue.remove(API_JOB_KEY_PAYMENT_REQUEST)
                    onApiJobFinished()
                }
                .subscribe(
                    { result ->
                        messagingEligibilityMap = result ?: mapOf()
                        // Only pros whose id appears in the map are updated. Others keep their
                        // previous isMessagingEnabled value.
                        pros.forEach { spri ->
                            messagingEligibilityMap[spri.id.toString()]?.let {
                                spri.isMessagingEnabled = it
                            }
                        }
                        // Rebuilds the rows, since isMsgVisible is derived from
                        // isMessagingEnabled.
                        reprocessAdapterPros()
                    },
                    { throwable ->
                        messagingEligibilityErrorHandler(throwable)
                    }
                )
        )
    }

    private fun showCarousel() {
        val entries = adapter?.allEntries
        // The carousel goes at position 1, or at 2 when a MatchedResultsSubHeader is present. The
        // list must already hold at least that many entries.
        var index = 1
        entries?.let {
            for (entry in it) {
                if (entry is MatchedResultsSubHeader) {
                    index = 2
                    break
                }
            }
        }
        adapter?.allEntries?.add(
            index, CarouselHeader
        )
    }

}
