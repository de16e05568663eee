/*
 * Presenter for a service provider's full profile screen. onViewCreated stores the pro, service
 * request, view, pro type and source, which later calls share, so it must run first. If no pro was
 * passed and the user flag is off, it loads one, otherwise it renders at once. updateUi fills the
 * tabs, ratings and request-a-quote button from the shared state. requestAQuotePressed picks one
 * of four quote paths, and the paths that report success go through handleSuccessfulQuoteRequest,
 * then postRequestSuccess. postRequestSuccess marks the pro contacted and updates the local
 * service request. Every Rx subscription is registered with addManagedDisposable.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.BookablePro
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.myprojects.proprofile.genericproprofile.manager.GenericProProfileManager
import com.norrino.consumer.proprofile.repository.ProCompanyInfoRepository
import com.norrino.consumer.proprofile.repository.ProProfileRepository
import com.norrino.consumer.ratingandreviewv2.AdburnV2FeatureManager
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Every collaborator comes in through the constructor. The mutable fields below hold the screen's
 * state between callbacks.
 */
class FullProProfilePresenter @Inject constructor(
    private val genericProProfileManager: GenericProProfileManager,
    private val schedulerProvider: SchedulerProvider,
    private val comprehensiveLeadCreationManager: ComprehensiveLeadCreationManager,
    private val requestQuoteManager: RequestQuoteManager,
    private val icManager: IcManager,
    private val eventLogger: EventLogger,
    private val olEventLogger: OLEventLogger,
    private val appPropertyManager: AppPropertyManager,
    private val companyInfoRepository: ProCompanyInfoRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val proProfileRepository: ProProfileRepository,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val dispatcherProvider: DispatcherProvider
) : RxLifecycleAwarePresenter(), FullProProfileContract.Presenter {

    companion object {
        /**
         * Minimum seconds the progress state shows. It is zipped with the quote call, so a
         * response that arrives in 0.5 s still completes after 2 s.
         */
        private const val PROGRESS_DISPLAY_TIME_MINIMUM = 2L
        /**
         * Seconds the success state stays on screen before postRequestSuccess hides the request
         * UI.
         */
        private const val SUCCESS_DISPLAY_TIME = 1L
    }

    /**
     * Stays 0 until onViewCreated sets it. It is used for loading the profile and for finding the
     * matched provider in the opt-in path.
     */
    private var spId: Long = 0

    /**
     * Null until the caller passes a pro or loadProInfo replaces it. Most UI work does nothing
     * while it is null.
     */
    private var sp : ServiceProviderResultInterface? = null
    override var serviceRequest: ServiceRequest? = null
    /**
     * Accessing this before onViewCreated throws UninitializedPropertyAccessException, and so does
     * sourceView.
     */
    private lateinit var proType: ProType
    private lateinit var sourceView: SourceView
    /**
     * Every view call uses a safe call, so UI updates are silently skipped while this is null.
     */
    private var view : FullProProfileContract.View? = null

    override fun onViewCreated(
        spId: Long,
        sp: ServiceProviderResultInterface?,
        serviceRequest: ServiceRequest?,
        view: FullProProfileContract.View?,
        proType: ProType,
        sourceView: SourceView
    ) {
        super.onViewCreated()
        this.spId = spId
        this.sp = sp
        this.serviceRequest = serviceRequest
        this.view = view
        this.proType = proType
        this.sourceView = sourceView

        // If the flag is on and no pro was passed, updateUi runs with a null sp and renders
        // nothing.
        if (sp == null && !authenticationRepository.isALMigratedUserHash) {
            loadProInfo()
        } else {
            updateUi()
        }
    }

    //region Omniture Logging
    override fun logPageOmniture() {
        // Only non-null sources add entries, so the map can be empty when neither a request nor a
        // pro is present.
        val params = mutableMapOf<String, Any?>()
        serviceRequest?.let {
            params["matchTypeID"] = it.getMatchTypeId()
            params["srOid"] = it.serviceOId
        }
        sp?. let {
            params["SPID"] = it.id
            // isAdBurn is true exactly when the pro's source type is AL.
            params["isAdBurn"] = (it.proSourceType == ProType.AL)
        }
        // MHC profiles log asynchronously through logMhcPageView instead of by tab.
        if (proType == ProType.MHC) {
            // Special case
            logMhcPageView()
        } else {
            view?.let {
                // A presented tab other than 0 or 1 logs no page view.
                when (it.presentedTab) {
                    0 -> {
                        eventLogger.onPageView("SP Full Profile - Company Info", params)
                    }
                    1 -> {
                        eventLogger.onPageView("SP Full Profile - Reviews", params)
                    }
                }
            }
        }
    }
    //endregion

    //region Omniture Tracking
    override fun backPressed() {
        eventLogger.event("SP Full Profile Redesign - Exit")
    }

    override fun companyTabPressed() {
        if (proType == ProType.MHC) {
            eventLogger.event("MHC Profile_Company Info")
        } else {
            // The isAdBurn value is null when no pro is loaded yet.
            eventLogger.event("Profile_Company Info", "isAdBurn", sp?.let { it.proSourceType == ProType.AL })
        }
    }

    override fun reviewTabPressed() {
        if (proType == ProType.MHC) {
            eventLogger.event("MHC Profile_Reviews")
        } else {
            eventLogger.event("Profile_Reviews", "isAdBurn", sp?.let { it.proSourceType == ProType.AL })
        }
    }
    //endregion

    override fun onMenuCreated() {
        // Does nothing until a pro is available.
        sp?.let { view?.setUpFavoriting(it) }
    }
    override fun retryRequestPressed() {
        loadProInfo()
    }

    //region Network Calls
    private fun loadProInfo() {
        // The MHC branch returns early, so only HA and AL reach the subscription below.
        val proInfoObservable = when (proType) {
            ProType.HA -> {
                genericProProfileManager.getPublicProfile(spId)
            }
            ProType.AL -> {
                // A missing request or taskOId throws IllegalStateException synchronously, out of
                // onViewCreated or retryRequestPressed.
                val srOid = serviceRequest?.taskOId ?: throw IllegalStateException("service request must be provided to display AL Profile")
                (genericProProfileManager.getALPublicProfile(spId, srOid, serviceRequest!!.conZip))
            }

            // MHC profiles are not loaded here
            ProType.MHC -> return
        }

        // Work runs on the io scheduler and results are delivered on the UI scheduler.
        val disposable = proInfoObservable
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe(
                        {
                            // The loaded result replaces the shared pro before rendering, so later
                            // handlers see it.
                            sp = it as ServiceProviderResultInterface
                            updateUi()
                        },
                        { throwable ->
                            // A failed load shows the loading error, whose retry calls
                            // retryRequestPressed to load again.
                            Timber.e(throwable, "Unable to load pro info")
                            view?.showProLoadingError()
                        }
                )

        // The subscription is tied to the presenter's managed disposables.
        addManagedDisposable(disposable)
    }
    //endregion

    //region Omniture Helpers
    private fun logMhcPageView() {
        // The page view is only logged once the order ID is retrieved.
        val disposable = companyInfoRepository.getPrePricedOrder(serviceRequest!!.serviceOId)
            .subscribe({
                // The order ID comes from the pre-priced order returned for the request's
                // serviceOId.
                eventLogger.onPageView("MHC Profile", mapOf(
                    "srOid" to serviceRequest?.serviceOId,
                    "orderId" to it.orderId
                ))
            }, {})
        addManagedDisposable(disposable)
    }
    //endregion

    override fun requestAQuotePressed() {
        // The tap is logged before any request is made, even when serviceRequest is null and
        // nothing else happens.
        if (proType == ProType.MHC) {
            eventLogger.event("MHC Profile_Book Online")
        } else {
            eventLogger.event("Profile_Request Quote", "isAdBurn", sp?.let { it.proSourceType == ProType.AL })
        }
        serviceRequest?.let { serviceRequest ->
            // Special Case: handle pre-priced header booking
            if (sp?.proSourceType == ProType.MHC) {
                view?.navigateToPrePricedBooking(serviceRequest)

                // Special Case: handle instant booking requesting a quote
            } else if (((sp as? ServiceProvider)?.matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id.toLong())) {
                view?.showRequestingAQuote()
                val srOid = serviceRequest.serviceOId
                val proId = sp!!.id

                // flatMap updates the engagement status to SERVICE_VIEWED only after the quote
                // request succeeds.
                val disposable = proProfileRepository.requestQuoteForIb(srOid, proId)
                    .flatMap {
                    proProfileRepository.updateIbProEngagementStatus(srOid, sp!!.id, OBMatchEngagementType.SERVICE_VIEWED)
                }
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            // Success hides the request UI and opens booking.
                            view?.hideRequestAQuoteButton()
                            view?.hideRequestingAQuote()
                            view?.navigateToBookingScreen(sp as BaseHAProInterface, serviceRequest)
                        },
                        { throwable ->
                            Timber.e("Unable to request a quote for IB", throwable)
                            // Failure takes the same UI steps as success, so the user still
                            // reaches the booking screen.
                            view?.hideRequestAQuoteButton()
                            view?.hideRequestingAQuote()
                            view?.navigateToBookingScreen(sp as BaseHAProInterface, serviceRequest)
                        }
                    )

                addManagedDisposable(disposable)

            // Common Case 1: handle instant booking quote request
            } else if (serviceRequest.isIBRequest || (sp as? ServiceProvider)?.matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id.toLong()) {
                view?.showRequestingAQuote()
                // Timer on the computation scheduler that sets the minimum spinner time.
                val obs = Single.timer(PROGRESS_DISPLAY_TIME_MINIMUM, TimeUnit.SECONDS, schedulerProvider.computation())

                // Only id, isContacted and companyName are copied into a fresh ServiceProvider for
                // the IB quote call.
                val disposable = Single.zip(obs, requestQuoteManager.requestQuoteForIb(serviceRequest, ServiceProvider().apply {
                    id = sp!!.id
                    isContacted = sp!!.isContacted
                    companyName = sp!!.companyName
                }), { _, response -> response })
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                                { _ ->
                                    handleSuccessfulQuoteRequest()
                                },
                                { throwable ->
                                    Timber.e("Unable to request a quote for IB", throwable)
                                    view?.hideRequestingAQuote()
                                    view?.showRequestingQuoteError(throwable)
                                }
                        )
                addManagedDisposable(disposable)

            // Common Case 2: handle adburn combined search in AL SR flow
            } else {
                view?.showRequestingAQuote()
                // The matched provider is found by spId. It is null when the pro is not among the
                // request's matched providers.
                val matchedSp = serviceRequest.matchedServiceProviders.firstOrNull { it.id == spId }
                // Example: a matched pro whose type id equals AD_BURN's id sends
                // "ANDROID_SR_RAQ_COMBINED_RESULTS". A missing pro or any other type sends null.
                val screenViewParamValue = if (matchedSp?.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id.toLong()) "ANDROID_SR_RAQ_COMBINED_RESULTS" else null
                val obs = Single.timer(PROGRESS_DISPLAY_TIME_MINIMUM, TimeUnit.SECONDS, schedulerProvider.computation())
                // zip emits only after both the timer and the opt-in call finish. The timer's
                // value is dropped.
                val disposable = Single.zip(
                    obs,
                    comprehensiveLeadCreationManager.optIn(
                        serviceRequest.serviceOId,
                        listOf(spId),
                        null,
                        screenViewParamValue,
                        matchedSp?.matchExperienceTypeId
                    ),
                    { _, response -> response }
                )
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { response ->
                            comprehensiveLeadCreationManager.handleComprehensiveLeadResponse(
                                response,
                                {
                                    handleSuccessfulQuoteRequest()
                                },
                                {
                                    Timber.e("Unable to request a quote for IB")
                                    view?.let {
                                        it.hideRequestingAQuote()
                                        it.showRequestingQuoteError(null)
                                    }
                                }
                            )
                        },
                        { throwable ->
                            view?.let {
                                it.hideRequestingAQuote()
                                // A transport error passes its throwable, while a rejected
                                // response passes null to the same error display.
                                it.showRequestingQuoteError(throwable)
                            }
                        }
                    )
                addManagedDisposable(disposable)
            }
        }
    }

    /**
     * Only logs. The favorite state itself is not changed here.
     */
    override fun proFavoritePressed(isFavorite: Boolean) {
        if (isFavorite) {
            eventLogger.event("Profile_Favorite")
        } else {
            eventLogger.event("Profile_Unfavorite")
        }
    }

    /**
     * Logs the opt-in for OpportunityPro pros, then may switch the CC decision before
     * postRequestSuccess.
     */
    private fun handleSuccessfulQuoteRequest() {
        // Start - Omniture tracking
        when (sp) {
            is OpportunityPro -> {
                val pro = sp as OpportunityPro
                // Only proType values 0 and 3 log anything, and other values skip tracking.
                when (pro.proType) {
                    0 -> {
                        // The request oid falls back to -1L when there is no service request.
                        olEventLogger.logConsOptInAndLeadCreated(serviceRequest?.serviceOId ?: -1L, pro.id)
                    }
                    3 -> {
                        // The CM project profile source logs a plain opt-in, and every other
                        // source logs the list variant.
                        if (sourceView == SourceView.CM_PROJECT_PROFILE) {
                            olEventLogger.logConsOptIn(serviceRequest?.serviceOId ?: -1L, pro.id)
                        } else {
                            olEventLogger.logConsOptInTinderList(serviceRequest?.serviceOId ?: -1L, pro.id)
                        }
                    }
                }
            }
        }
        // End - Omniture tracking

        val sr = serviceRequest
        if (sr != null) {
            if (sr.isCCRequest) {
                // A CC request with no opportunity pros switches the SR decision first. Every
                // other case goes straight to postRequestSuccess.
                if (sr.opportunityPros.isEmpty()) {
                    // The decision is built from the request's own ids and zip, plus the constant
                    // flags as written.
                    val decision = PotentialSRSelectDecisionDTO(
                        consumerId = sr.entityId,
                        taskOid = sr.taskOId,
                        serviceOid = sr.serviceOId,
                        matchTypeId = SupportedMatchTypes.CC.matchTypeId.toLong(),
                        consumerHash = "",
                        srOid = sr.entityId,
                        srPrivacy = 1, requestLevelOptionOut = false,
                        srNoStats = 0,
                        maskedZip = sr.conZip,
                        decisionId = 27,
                        selectedDecision = 1,
                        isConsumerLive = false
                    )
                    // doFinally runs postRequestSuccess after success, after error or on disposal,
                    // and both consumers are empty.
                    icManager.switchSRDecision(decision)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doFinally { postRequestSuccess() }
                        .subscribe(
                            {
                            },
                            {
                            }
                        ).also(::addManagedDisposable)
                } else {
                    postRequestSuccess()
                }
            } else {
                postRequestSuccess()
            }
        } else {
            postRequestSuccess()
        }
    }

    private fun postRequestSuccess() {
        // OpportunityPro is flagged with hasConsTakenAction, and any other non-null pro is flagged
        // isContacted.
        sp.let {
            when (it) {
                is OpportunityPro -> it.hasConsTakenAction = true
                else -> it?.let { it.isContacted = true }
            }
        }

        // Show the success state briefly before hiding the request UI.
        view?.showSuccessfullRequestAQuote(sp !is OpportunityPro)

        // Timer on the io scheduler, observed on the UI scheduler, so the success state shows for
        // SUCCESS_DISPLAY_TIME seconds.
        val disposable = Single.timer(SUCCESS_DISPLAY_TIME, TimeUnit.SECONDS, schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        {
                            view?.hideRequestAQuoteButton()
                            view?.hideRequestingAQuote()

                            // Update the local service request to reflect this change.
                            val matchedUpdated = serviceRequest?.matchedServiceProviders?.firstOrNull { sp != null && it.id == sp!!.id }
                            matchedUpdated?.let {
                                it.isContacted = true
                                // A contacted matched pro gets the Accepted status
                                it.matchStatus = "Accepted"
                            }

                            // The last opportunity pro with the same id is chosen. If there are
                            // duplicates, earlier ones keep their flag.
                            val optInUpdated = serviceRequest?.opportunityPros?.lastOrNull { sp != null && it.id == sp!!.id }
                            optInUpdated?.hasConsTakenAction = true

                            // Sets isContacted for every pro type, including OpportunityPro, which
                            // above only got hasConsTakenAction.
                            sp?.let {
                                it.isContacted = true
                            }

                            // The view receives the same request object that was just changed.
                            serviceRequest?.let { sr ->
                                view?.updatedServiceRequest(sr)

                                // Start handle special case for CC
                                sp?.let { sp ->
                                    if (sr.isCCRequest) {
                                        // For CC requests, booking opens only when the CC booking
                                        // property is on and the pro is a BookablePro allowing
                                        // instant booking.
                                        view?.setRequestQuoteSuccess(sp)
                                        if (ConsumerAppPropertyExtensions.isCCBookingEnabled(appPropertyManager)
                                            && sp is BookablePro
                                            && sp.isInstantBookingAllowed()
                                        ) {
                                            view?.navigateToBookingScreen(sp as BaseHAProInterface, sr)
                                        }
                                    }
                                }
                                // End handle special case for CC
                            }
                        },
                        {
                            // The error path only hides the progress. The button and the request
                            // data stay unchanged.
                            Timber.e(it)
                            view?.hideRequestingAQuote()
                        }
                )
        addManagedDisposable(disposable)
    }

    override fun writeReviewPressed() {
        eventLogger.event("Profile_Write Review")
    }

    override fun checkReviewV2Enabled() {
        // The feature check runs on the io dispatcher, and the result is handed to the view on the
        // main dispatcher.
        CoroutineScope(dispatcherProvider.io).launch {
            val isEnabled = adburnV2FeatureManager.isReviewV2Enabled()
            withContext(dispatcherProvider.main) {
                view?.startAdburnReview(isEnabled)
            }
        }
    }

    /**
     * Exposes the current pro, which is null until one is passed or loaded.
     */
    override val pro: ServiceProviderResultInterface? get() = sp

    private fun updateUi() {
        // Nothing is rendered while the pro is null.
        sp?.let { sp ->
            view?.setupTabs(sp, serviceRequest)
            view?.setUpFavoriting(sp)

            // Example: a pre-priced request with 0 ratings hides ratings. A normal request with 0
            // shows "no ratings", and 5 shows the rating info.
            if (serviceRequest?.isPrePricedPackage == true && sp.ratingCount == 0) {
                view?.hideRatings()
            } else when (sp.ratingCount) {
                0 -> view?.showNoRatings()
                else -> view?.showRatingInfo(sp)
            }
            // Button visibility is decided last, after the tabs and ratings.
            handleRAQButtonVisibility()
        }
    }

    private fun handleRAQButtonVisibility() {
        // The result is false (show the button) only when a request exists, it is not pre-priced,
        // and the pro is neither contacted nor a matched ServiceProvider. Example: a null request
        // or a pre-priced request gives true.
        val shouldHideButton = run {
            serviceRequest?.let { sr ->
                if (!sr.isPrePricedPackage) {
                    if (sp?.isContacted != true && !(sp is ServiceProvider? && (sp as ServiceProvider).isMatched))
                        return@run false
                }
            }
            true
        }
        if (shouldHideButton) {
            view?.hideRequestAQuoteButton()
        } else {
            // MHC pros get the book-online label, and all other types get request quote.
            if (proType == ProType.MHC) {
                view?.showRequestAQuoteButton(R.string.mhc_book_online)
            } else {
                view?.showRequestAQuoteButton(R.string.request_quote)
            }
        }
    }

    /**
     * Read from the app property each time it is called.
     */
    override fun shouldShowFavoriteIcon(): Boolean =
        ConsumerAppPropertyExtensions.isFavoritingAProEnabled(appPropertyManager)
}
