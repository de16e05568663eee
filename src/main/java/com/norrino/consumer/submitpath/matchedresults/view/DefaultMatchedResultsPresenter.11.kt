package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import com.eldarix.android.Affirm
import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ViewedServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.bff.InboxComposeDTO
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import io.reactivex.disposables.CompositeDisposable

// Presenter for the matched results screen: carousel and overlay handling,
// viewed service request bookkeeping, view setup and the presenter's state.
class DefaultMatchedResultsPresenter(
    override val eventLogger: EventLogger,
    private val schedulerProvider: SchedulerProvider,
    private val referralRepository: ReferralRepository,
    private val olEventLogger: OLEventLogger,
    val notificationCenterRepository: NotificationCenterRepository,
) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {

    /**
     * Must be set through setView before any other method runs, or the lateinit read throws; the
     * same holds for serviceRequest and resourceProvider.
     */
    private lateinit var view: MatchedResultsContract.View
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Captured once, when the presenter is constructed.
     */
    val startTime = System.currentTimeMillis()
    internal var selectDecisionMadeAfterRaq: Boolean = false
    internal var isNewSr: Boolean = false
    private var loggedPage: Boolean = false
    private lateinit var serviceRequest: ServiceRequest
    private var failedType: String? = null
    private var pro: ServiceProviderResultInterface? = null
    private var isEmailDeepLink = false
    internal var isCcTlView: Boolean = false
    private lateinit var resourceProvider: ResourceProvider

    /**
     * Built once per presenter and reused for every prequalify click.
     */
    private val affirmPromoRequest: Affirm.PromoRequestData =
        Affirm.createPromoRequestData(Constants.AFFIRM_CC_PUBLIC_KEY).setPageType(Affirm.PageType.HOME)

    var isPrequalFeatureActive: Boolean = false
    private var isDoneChoosingPros = false
    internal var leadsForCustomer: List<InboxComposeDTO>? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var paymentRequests: List<PaymentStatus>

    internal enum class ViewState {
        LOADING, SERVICE_REQUEST_LOADED
    }

    var adapter: MatchedResultsAdapter? = null

    internal var payAProEligibilities: ProEligibilityResponseDTO? = null

    private var requestQuoteFromAll = false
    /**
     * Stays -1 until setView supplies a value.
     */
    private var proIdToRequestQuote = -1L

    override fun onCarouselItemClicked(item: CarouselItem) {
        eventLogger.event(item.clickEvent)
        // Order matters: any header containing "discount" (case-sensitive) wins before the Affirm
        // check, and any header matching neither falls through to the HG overlay.
        when {
            "discount" in item.header -> view.showCarouselOverlay(referralRepository.referralGiveAmountInDollarsNoDecimals)
            // Compared to the localized string, so the match follows the current locale.
            item.header == resourceProvider.getString(R.string.affirm_carousel_header) -> view.showAffirmInfoOverlay()
            else -> view.showHGOverlay()
        }
    }

    override fun onPhoneAlertDismissClicked(pro: ServiceProviderResultInterface) {}

    var userHasInteracted: Boolean = false
    private var copyVariant: MatchedResultsActivity.CopyVariant? = null

    /**
     * Only OpportunityPro entries are sent; other result types are dropped, and an empty list
     * still makes the call.
     */
    private fun logOlSpPresentedEvents(inviteMorePros: List<ServiceProviderResultInterface>) =
        olEventLogger.logConsSpPresentedEvent(serviceRequest.serviceOId, inviteMorePros.filterIsInstance<OpportunityPro>())

    override fun rememberViewedSR(id: Long) {
        val dao = ManagerFactory.getInstance().db.viewedServiceRequestsDao()

        // Keyed by serviceRequest.id, not by the id argument.
        val isInDBSingle = dao.isInDB(serviceRequest.id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        // Inserting only when absent keeps repeated views from writing the same request twice.
        disposables.add(isInDBSingle.subscribe { isInDb ->
            if (!isInDb) {
                // Added from inside the callback; if onViewDestroyed has already disposed the
                // container, RxJava disposes this insert at once.
                disposables.add(
                        dao.insert(ViewedServiceRequest(serviceRequest.id))
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribe {}
                )
            }
        })
    }

    override fun onPrequalifyBtnClicked() {
        view.goToAffirmPrequalFlow(affirmPromoRequest)
    }

    override fun onStop() {
        loggedPage = false
    }

    override fun getContextFromView(): Context = view.thisContext

    override fun onViewDestroyed() {
        // A disposed CompositeDisposable stays disposed, so later rememberViewedSR calls on this
        // presenter do no work.
        disposables.dispose()
    }

    override fun registerEvent(event: String) {
        eventLogger.event(event)
    }

    override fun setView(
        view: MatchedResultsContract.View,
        serviceRequest: ServiceRequest,
        isNewSr: Boolean,
        failedType: String?, pro: ServiceProviderResultInterface?,
        isEmailDeepLink: Boolean,
        isDoneChoosingPros: Boolean,
        proIdToRequestQuote: Long,
        requestQuoteFromAll: Boolean,
        copyVariant: MatchedResultsActivity.CopyVariant?,
        resourceProvider: ResourceProvider
    ) {
        this.view = view
        this.serviceRequest = serviceRequest
        this.isNewSr = isNewSr
        this.failedType = failedType
        this.pro = pro
        this.isEmailDeepLink = isEmailDeepLink
        this.isDoneChoosingPros = isDoneChoosingPros
        this.proIdToRequestQuote = proIdToRequestQuote
        this.requestQuoteFromAll = requestQuoteFromAll
        this.copyVariant = copyVariant
        this.resourceProvider = resourceProvider
    }

    companion object

}
