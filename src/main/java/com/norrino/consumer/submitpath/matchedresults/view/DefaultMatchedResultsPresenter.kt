/*
 * Runs the matched-results screen for one service request. setView hands in the view and the
 * starting state. onViewCreated routes a passed-in pro to an alert or a profile, and
 * loadSrAndMatchesFromServer refetches the request and ends in a filtered, bronze, zero-accepts or
 * list outcome. createAdapter sorts matched, optional, opportunity and backstop pros into
 * header-led rows. createMatchedResultsAdapter then starts background loads whose string keys sit
 * in apiJobQueue, and onApiJobFinished acts only once that queue empties. Quote requests take an
 * IB, CC or comprehensive opt-in path, and each ends in postRequestSuccess or
 * onRequestQuoteFailed, which both reload from the server.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.content.Context
import android.content.SharedPreferences
import com.affirm.android.Affirm
import com.google.common.collect.Iterables
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.appproperty.getMMResultsHeader
import com.norrino.consumer.appproperty.messagingEnabled
import com.norrino.consumer.appproperty.isCCBookingEnabled
import com.norrino.consumer.appproperty.isConsumerChoiceTinderListEnabled
import com.norrino.consumer.appproperty.isDuplicatedPaymentsMitigationEnabled
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isReferralHAPEnabled
import com.norrino.consumer.appproperty.isReferralsEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.BackstopPro
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.BookablePro
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.entity.ViewedServiceRequest
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
import com.norrino.consumer.ic.view.interstitial.IcInterstitialActivity
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.ServiceGuaranteeEligibilityDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.model.DiscountsDTO
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.referralsandcredits.model.ReferralProgramDetailsDTO
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.PaymentStateManager
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.bff.InboxComposeDTO
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Type
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.Pair
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Implements the view presenter, the adapter presenter and CarouselListener at once, so
 * createAdapter can pass this same instance to MatchedResultsAdapter as both its presenter and its
 * carousel listener.
 */
open class DefaultMatchedResultsPresenter @Inject constructor(
        private val serviceRequestResultsManager: ServiceRequestResultsManager,
        private val compLeadsManager: ComprehensiveLeadCreationManager,
        private val appPropertyManager: AppPropertyManager,
        internal val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
        private val requestQuoteManager: RequestQuoteManager,
        private val consumerChoiceManager: ConsumerChoiceManager,
        private val icManager: IcManager,
        private val authenticationRepository: AuthenticationRepository,
        private val referralRepository: ReferralRepository,
        override val eventLogger: EventLogger,
        private val schedulerProvider: SchedulerProvider,
        private val olEventLogger: OLEventLogger,
        private val payProRepository: PayProRepository,
        private val mobileBFFRepository: MobileBFFRepository,
        private val notificationCenterRepository: NotificationCenterRepository,
        private val membershipRepository: MembershipRepository,
        @Named("WELCOME_SCREEN_PREFS") private val sharedPrefs: SharedPreferences,
        private val affirmPromoRequest: Affirm.PromoRequestData,
        @param:Named("HA_CONFIG") private val affirmConfigHA: AffirmUtility.AffirmConfiguration,
        private val affirmRepository: AffirmRepository,
        private val consumerManager: ConsumerManager) : MatchedResultsContract.ViewPresenter, MatchedResultsContract.AdapterPresenter, CarouselListener {

    // Assigned only in setView. Any callback that reaches the view before setView throws
    // UninitializedPropertyAccessException.
    private lateinit var view: MatchedResultsContract.View

    // onViewCreated replaces this with a fresh instance. onViewDestroyed disposes it, and a
    // disposed CompositeDisposable disposes anything added to it afterwards.
    private var disposables: CompositeDisposable = CompositeDisposable()

    // Read once when the presenter is built, with a default of 23 hours, which is 82,800,000 ms.
    // isConsumerInitialOptInExpired compares against it, and that check gates proType 3 pros in
    // createAdapter.
    private val consumerInitialOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.initial.optin.timeout.hours").getIntValue(23).toLong())
    // Defaults to 24 hours, which is 86,400,000 ms. Past this window, proType 2 pros are dropped,
    // and an empty list shows the bronze screen instead of zero accepts.
    private val spLeadOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.sp.lead.expiration.time").getIntValue(24).toLong())
    // Defaults to 168 hours, which is 604,800,000 ms. It gates proType 0 pros in createAdapter and
    // the expired-pro alert in onViewCreated.
    private val consumerOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.optin.timeout.hours").getIntValue(168).toLong())
    // Defaults to 30 minutes, which is 1,800,000 ms. The background property fetches in
    // onViewCreated do not change this field, because it is computed at construction.
    private val ibTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(appPropertyManager.getAppProperty("com.norrino.matching.MatchingDBProperties", "online.booking.sr.mm.redirect.timeout.minutes").getIntValue(30).toLong())
    // MMR counterpart of ibTimeoutMillis, with the same 30-minute default. isIbMmrTimedOut reads
    // it.
    private val mmrTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(appPropertyManager.getAppProperty("com.norrino.business.serviceRequest.matching.postprematch.PostPreMatchMMRHandler", "MMViaMMRTimeDelay").getIntValue(30).toLong())

    // Replaced by every successful reload, both in loadSrAndMatchesFromServer and in
    // reloadProsPostSwitch. Helpers read this field directly, so they always see the latest
    // fetched request.
    private lateinit var serviceRequest: ServiceRequest

    // Upper bound on backstop rows. createAdapter trims longer backstop lists to this count.
    private val maxBackstopPros = 5

    // Set to LOADING when a reload starts. It moves to SERVICE_REQUEST_LOADED on both success and
    // error.
    private var viewState = ViewState.LOADING

    // When true, onApiJobFinished fires a request-quotes-from-all once the background loads
    // finish, and then clears the flag. It does nothing if a single pro request is pending.
    private var requestQuoteFromAll: Boolean = false
    // Pro handed in by setView. onViewCreated opens an alert or a profile for it. Its id also
    // keeps that pro among the trimmed backstop rows.
    private var pro: ServiceProviderResultInterface? = null
    // Set only by loadPaymentRequests. Readers check isInitialized, except
    // shouldShowCarouselViewHolder, which runs only after this is assigned.
    internal lateinit var paymentRequests: List<PaymentStatus>

    // Stays null until the pay-a-pro eligibility call succeeds. shouldShowPayButton treats null as
    // not eligible.
    private var payAProEligibilities: ProEligibilityResponseDTO? = null
    // Keyed by pro id as a string. Only pros present in the map get their messaging flag
    // overwritten.
    private var messagingEligibilityMap: Map<String, Boolean> = mapOf()
    // Once true, a CC request stops offering unmatched pros; createAdapter folds this into
    // ccChoiceClosed. It is set from setView or after stopChoosingPros succeeds.
    private var isDoneChoosingPros: Boolean = false
    // Cleared when a request-quotes-from-all starts, and holds the last failure reported through
    // onRequestQuotesFromAllFailed.
    private var requestQuoteError: Throwable? = null
    // Compared with IcInterstitialActivity.FAILED_IC to choose the plural IC-failure header for a
    // new request.
    private var failedType: String? = null
    // A value above 0 makes onApiJobFinished request a quote from that pro id once loads finish.
    // It is then set to -1, which the backstop trimming also treats as no clicked pro.
    private var proIdToRequestQuote: Long = 0
    // Pro chosen for CC instant booking. It is passed back to the view through
    // onRequestQuoteCompleted after the reload.
    private var selectedPro: BaseHAProInterface? = null
    // True while the screen shows a freshly submitted request rather than an existing project. It
    // drives toolbar, header, logging and dialog choices, and it is cleared when a CC request is
    // expired, when the TL view closes, or after the last quote request.
    private var isNewSr: Boolean = false
    private var isEmailDeepLink: Boolean = false
    // Set by refresh, pro clicks and quote requests. Once true, the CC and OL exit dialogs are
    // suppressed.
    private var userHasInteracted: Boolean = false
    // Recomputed on each createAdapter call. It also blocks the see-more-pros dialog and pushes
    // postRequestSuccess toward leaving new-request mode.
    private var acceptGoalMet: Boolean = false
    private var reloadProsAfterQuestionnaire: Boolean = false
    // loggedProjectProfile is never reset, so "Project Profile" is logged at most once per
    // presenter. loggedPage is reset in onStop.
    private var loggedProjectProfile: Boolean = false
    private var isCcTlView: Boolean = false
    // Guards the single "TL Page" page view.
    private var loggedTlPage: Boolean = false
    private var loggedPage: Boolean = false
    // Request-quotes-from-all bookkeeping. numIncompleteQuotes is decremented by
    // onRequestQuotesFromAllFailed, and a result is reported only when it reaches 0.
    private var numSuccessfulQuotes: Int = 0
    private var numIncompleteQuotes: Int = 0

    // Picks the header copy for an existing project. Null also lets the MM bucket title be added.
    private var copyVariant: MatchedResultsActivity.CopyVariant? = null

    // Resources
    // ------------------------------------
    private lateinit var resourceProvider: ResourceProvider

    // Null when createAdapter finds no pros to list. Every use goes through a safe call.
    private var adapter: MatchedResultsAdapter? = null

    // Synchronized list of job keys for background loads still in flight; empty means everything
    // has finished. Keys may repeat, and each remove takes out only one occurrence.
    private var apiJobQueue: MutableList<String> = Collections.synchronizedList(mutableListOf())

    // Customer leads from the BFF. shouldShowPayButton shows the pay button for a pro whose first
    // lead has type "LA".
    private var leadsForCustomer: List<InboxComposeDTO>? = null

    // Taken at construction. The single "Page Load" event reports the milliseconds between this
    // and the first time the job queue empties.
    private val startTime: Long = Date().time
    private var loadTimeLogged: Boolean = false

    // Makes switchSRDecision succeed at most once. A failed switch leaves it false, so a later
    // quote request tries again.
    private var selectDecisionMadeAfterRaq = false
    /**
     * Recomputed on each read, so it reflects serviceRequest after any reload replaces it. Its
     * getter is renamed on the JVM so it does not clash with getUnrequestedPros(), the adapter's list.
     */
    @get:JvmName("getUnrequestedOpportunityPros")
    private val unrequestedPros: List<ServiceProviderResultInterface>
        get() {
            // Reads the request's opportunity pros, not the adapter rows. getUnrequestedPros, by
            // contrast, uses each row's showRequestQuoteButton.
            return serviceRequest.opportunityPros
                .filter { it.canRequestQuote() }
        }

    // Each dialog is shown at most once per presenter.
    private var exitDialogShown = false
    private var seeMoreProsDialogShown = false

    // Any pro click sets this, not only a backstop pro. A click suppresses the DBS exit dialog.
    private var userHasContactedDbsPro = false
    // Updated on every createAdapter call to say whether any backstop row is listed.
    private var dbsProsShown: Boolean = false

    // Read from SharedPreferences once at construction, defaulting to false. When true, initAffirm
    // loads prequal info and refineCarousel drops its items.
    private var isPrequalFeatureActive: Boolean = sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, false)

    enum class ViewState {
        LOADING,
        SERVICE_REQUEST_LOADED
    }

    // Requires setView first, because it reads serviceRequest, pro and view.
    override fun onViewCreated() {
        // A fresh container lets subscriptions made after an earlier onViewDestroyed run, rather
        // than being disposed on add.
        disposables = CompositeDisposable()
        // Both subscriptions ignore their results. The timeout fields were already computed at
        // construction and are not refreshed here.
        disposables.add(appPropertyManager.getAppPropertyInBackground("com.norrino.matching.MatchingDBProperties", "online.booking.sr.mm.redirect.timeout.minutes")
                .observeOn(schedulerProvider.ui()).subscribe())
        disposables.add(appPropertyManager.getAppPropertyInBackground("com.norrino.business.serviceRequest.matching.postprematch.PostPreMatchMMRHandler", "MMViaMMRTimeDelay")
                .observeOn(schedulerProvider.ui()).subscribe())

        // An expired CC request is shown as an existing project. That switches the toolbar, header
        // and logging before anything is drawn.
        if (serviceRequest.isCCRequest) {
            if (serviceRequest.isExpired) {
                isNewSr = false
            }
        }

        handleBottomToolbar()

        // Copied to a local val so the smart casts to OpportunityPro in the when branches compile
        // on a mutable property.
        val tmpPro = pro
        if (tmpPro != null) {
            when {
                // An opportunity pro of proType 1 gets the connection confirmation. When opened
                // from an email deep link, an extra tap event is logged.
                tmpPro is OpportunityPro && tmpPro.proType == 1 -> {
                    eventLogger.onPageView("Connection Confirmation Alert")
                    view.showConnectionConfirmation(tmpPro.companyName?: "", serviceRequest.taskName)
                    if(isEmailDeepLink){
                        eventLogger.event("Connection Confirmation deep link - tap")
                    }
                }
                // A proType 0 pro past the consumer opt-in window gets the expired alert. Any
                // other pro, including a proType 0 pro still inside the window, opens the full
                // profile.
                tmpPro is OpportunityPro && tmpPro.proType == 0 && isConsumerOptInExpired()  -> {
                    view.showProExpiredAlert()
                }
                else -> {
                    view.goToFullProProfile(tmpPro, serviceRequest, shouldShowBottomToolbar())
                }
            }
        }

        // Must follow the isNewSr adjustment above, because the title and back button depend on
        // it.
        refreshTopAppBar()

        // Intializes our Affirm Configuration
        initAffirm()
    }

    // Null request status and request type are sent as the string "null", so every key always has
    // a value.
    override fun logPageView() {
        eventLogger.onPageView("MatchedResultsActivity",
                "srid", serviceRequest.id,
                "isFiltered", serviceRequest.isFiltered,
                "isDupeSr", serviceRequest.isDupeSr,
                "isHandyRequest", serviceRequest.isHandyRequest,
                "requestStatus", serviceRequest.requestStatus ?: "null",
                "requestType", serviceRequest.requestType ?: "null",
                "matchTypeId", serviceRequest.matchTypeId)
    }

    /**
     * Initializes Affirm and, when the prequal feature is active, loads the prequal information.
     * Shows the prequal empty state if loading fails.
     */
    fun initAffirm() {
        // Configuration is applied before any prequal request is made.
        AffirmUtility.initializeAndUpdate(affirmConfigHA)
        if(isPrequalFeatureActive) {
            val getPrequalInfoSingle = affirmRepository
                    .getPrequalInfo()
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())

            // Any error shows the prequal empty state. Success goes to handlePrequalInfo, which
            // also shows the empty state when the result is not approved.
            disposables.add(getPrequalInfoSingle.subscribe({ prequalInfo -> handlePrequalInfo(prequalInfo) },
                    { view.showPrequalViewEmptyState() }))
        }
    }

    companion object {
        private const val CAROUSEL_AFFIRM_MEMBER_CARD = 1
        private const val CAROUSEL_AFFIRM_NONMEMBER_CARD = 0
        private const val CAROUSEL_HG_CARD = 3
        private const val CAROUSEL_REFERRAL_CARD = 2
        private const val CHAT_REQUEST_JOB = "CHAT"
        private const val PAYMENT_REQUEST_JOB = "PAYMENT_REQUEST"
        /**
         * Same string as the "PAYMENT_REQUEST" literal used in loadPaymentRequests and
         * shouldShowCarouselViewHolder. Adds and removes under either name change the same queue
         * entries.
         */
        private const val API_JOB_KEY_PAYMENT_REQUEST = "PAYMENT_REQUEST"
        /**
         * SimpleDateFormat pattern for appointment dates: full weekday, short month, day, and
         * 12-hour time with an AM/PM marker and no space.
         */
        private const val DATE_FORMAT = "EEEE, MMM d, h:mma"
    }

    private fun handlePrequalInfo(info: AffirmPrequalInfo) {
        // Only an approved result shows the amount, formatted as dollars with cents.
        if (info.isApproved) {
            view.showPrequalView(info.amountAvailable.toDollarWithCentsFormat(), info.isApproved)
        } else {
            view.showPrequalViewEmptyState()
        }
    }

    // A null access level counts as NONE. The street address appears only with COMM rights and a
    // cached consumer; every other case returns an empty string.
    fun getToolbarAddress() = (authenticationRepository.getAccessLevel() ?: AccessLevel.NONE).let {
        if (it.hasRightsTo(AccessLevel.COMM)) {
            consumerManager.getCachedConsumer()?.primaryStreetAddress ?: ""
        } else {
            ""
        }
    }

    override fun onActivityResumed() {
        // Reloads with the loading dialog on every resume, so returning from a profile or payment
        // screen shows fresh data.
        loadSrAndMatchesFromServer(true, false, false)
    }

    // Logs at most one page view per path. The TL page logs once. A new request logs "Bronze Page"
    // or "Filtered Page", or else "SR Path Results" with a bundle. An existing project logs
    // "Project Profile" only when numOfProsShown is given, which only createMatchedResultsAdapter
    // does.
    private fun logPage(numOfProsShown: Int? = null) {
        // After onStop clears loggedPage, this guard no longer returns early. A new request can
        // log again, but "Project Profile" cannot, because loggedProjectProfile stays true.
        if (loggedPage && loggedProjectProfile) return
        if (isCcTlView && !loggedTlPage) {
            loggedTlPage = true
            eventLogger.onPageView("TL Page")
            return
        } else if (isNewSr && !loggedPage){
            // Bronze wins over filtered when both are true, since it is checked first.
            if (serviceRequest.isBronze() || serviceRequest.isFiltered) {
                if (serviceRequest.isBronze()) {
                    loggedPage = true
                    eventLogger.onPageView("Bronze Page")
                } else if (serviceRequest.isFiltered) {
                    loggedPage = true
                    eventLogger.onPageView("Filtered Page")
                }
            } else {
                // OL_present and DBS_present become null rather than false when the list itself is
                // null, because of the safe-call let.
                val bundle = mapOf(
                    "matchTypeID" to serviceRequest.matchTypeId,
                    "srOid" to serviceRequest.id,
                    "consumerID" to serviceRequest.entityId,
                    "OL_present" to serviceRequest.opportunityPros?.let {
                        it.isNotEmpty()
                    },
                    "DBS_present" to serviceRequest.backstopPros?.let { it.isNotEmpty() },
                    "taskid" to serviceRequest.taskOId
                )
                loggedPage = true
                eventLogger.onPageView("SR Path Results", bundle)
                return
            }
        } else if (!isNewSr && numOfProsShown != null && !loggedProjectProfile) {
            val bundle = mapOf(
                "matchTypeID" to serviceRequest.matchTypeId,
                "matchedPros" to serviceRequest.matchedServiceProviders.size,
                "prosPresented" to numOfProsShown
            )
            loggedProjectProfile = true
            loggedPage = true
            eventLogger.onPageView("Project Profile", bundle)
        }
    }

    // For a new MM request, HOME is shown when it has matched pros or no opportunity pros.
    // Example: 0 matched and 2 opportunity pros gives HIDE_NAVBAR. Any other new request hides the
    // navbar, and an existing project uses showBottomToolbar with PROJECTS.
    private fun handleBottomToolbar() {
        when {
            isNewSr &&
            serviceRequest.isMMTypeRequest() &&
            (!serviceRequest.matchedServiceProviders.isEmpty() ||
                serviceRequest.opportunityPros.isEmpty()) -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HOME)
            }
            isNewSr && serviceRequest.isMMTypeRequest() -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HIDE_NAVBAR)
            }
            isNewSr && !serviceRequest.isMMTypeRequest() -> {
                view.setBottomToolbar(BottomNavigationView2020.State.HIDE_NAVBAR)
            }
            else -> {
                view.showBottomToolbar(BottomNavigationView2020.State.PROJECTS)
            }
        }
    }

    // Differs from handleBottomToolbar for a new MM request with no matched pros and no
    // opportunity pros. That case returns false here, while handleBottomToolbar shows HOME.
    private fun shouldShowBottomToolbar(): Boolean {
        return when {
            isNewSr && serviceRequest.isMMTypeRequest() && serviceRequest.matchedServiceProviders.isEmpty() -> {
                false
            }
            isNewSr && serviceRequest.isMMTypeRequest() -> {
                true
            }
            isNewSr && !serviceRequest.isMMTypeRequest() -> {
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onBackPressed() {
        // Only logs; navigation is left to the caller.
        if (serviceRequest.isCCRequest() && isNewSr) {
            eventLogger.event("CC Done - tap")
        }
    }

    // Returns true when it showed a dialog and false otherwise. The three exit dialogs are checked
    // in order, CC, DBS and OL, and the see-more dialog only afterwards; each can appear once.
    override fun showExitDialogIfNeeded(): Boolean {
        if(!exitDialogShown && isNewSr){
            when {
                serviceRequest.isCCRequest() && !userHasInteracted &&
                        serviceRequest.matchedServiceProviders.isNotEmpty() -> {
                    view.showCcExitDialog()
                    exitAlertShown()
                    return true
                }
                // The DBS dialog sets exitDialogShown directly instead of calling exitAlertShown,
                // so no "Exit Alert" page view is logged for it.
                dbsProsShown &&
                        !userHasContactedDbsPro && serviceRequest.matchedServiceProviders.isEmpty() -> {
                    view.showDbsExitDialog()
                    exitDialogShown = true
                    return true
                }
                !userHasInteracted && serviceRequest.opportunityPros.isNotEmpty() -> {
                    view.showOlExitDialog()
                    exitAlertShown()
                    return true
                }
            }
        }

        // Needs a new request outside the TL view, an unmet accept goal, at least one matched
        // provider, remaining opportunity pros and the tinder-list property enabled.
        if(!seeMoreProsDialogShown && isNewSr && !isCcTlView && !acceptGoalMet &&
            serviceRequest.matchedServiceProviders.any { it.isMatched } &&
            serviceRequest.opportunityPros.isNotEmpty() &&
            appPropertyManager.isConsumerChoiceTinderListEnabled){
            if(isCcTlView){
                eventLogger.onPageView("TL Opt-In Overlay")
            }

            view.showSeeMoreProsDialog()
            seeMoreProsDialogShown = true
            return true
        }
        return false
    }

    // Presenter for the matched results screen: loads the service request and its matches,
    // refreshes the top app bar, builds the matched results adapter and logs the page load
    // once all background jobs have finished.
    override fun loadSrAndMatchesFromServer(
        showLoading: Boolean,
        requestQuoteCompleted: Boolean,
        ccBooking: Boolean,
        rqfa: Boolean
    ) {
        // Marks the reload as in flight before the request, whether or not the dialog is shown.
        viewState = ViewState.LOADING
        if (showLoading) {
            view.showLoadingDialog()
        }

        disposables.add(serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(serviceRequest.serviceOId, false)
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { result ->
                    serviceRequest = result
                    // Called without a pro count, so only the TL or new-request branches of
                    // logPage can fire from a reload.
                    logPage()
                    refreshTopAppBar()
                    handleBottomToolbar()
                    // Runs after serviceRequest is replaced. The error branch makes the same call,
                    // so the view learns that a quote finished either way.
                    if (requestQuoteCompleted) {
                        view.onRequestQuoteCompleted(selectedPro, rqfa, ccBooking)
                    }
                    // An expired CC request leaves new-request mode, which affects every check
                    // below and the next adapter build.
                    if (!serviceRequest.isCCRequest) {
                        // Do nothing
                    } else if (serviceRequest.isExpired) {
                        isNewSr = false
                    }
                    // Outcomes in order: filtered (new requests only), then bronze with no
                    // backstop and no matched pros, then zero accepts when isHasPros fails,
                    // otherwise the list. createMatchedResultsAdapter can still fall back to
                    // bronze or zero accepts when filtering leaves no rows.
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
                    viewState = ViewState.SERVICE_REQUEST_LOADED
                },
                { throwable ->
                    logPage()
                    view.dismissLoadingDialog()
                    if (requestQuoteCompleted) {
                        view.onRequestQuoteCompleted(selectedPro, rqfa, ccBooking)
                    }
                    // The view handles the error, and viewState still moves to loaded so the
                    // screen does not stay in LOADING.
                    view.handleLoadMatchesError(throwable)
                    viewState = ViewState.SERVICE_REQUEST_LOADED
                }
            ))
    }

    private fun refreshTopAppBar() {
        // A new request shows a back button and the request_quotes title. An existing project is a
        // projects page titled project_details.
        val isProjectsPage = !isNewSr
        val showBackButton = isNewSr
        val addressRes = R.string.request_quotes.takeIf { isNewSr } ?: R.string.project_details
        view.updateTopAppBarView(isProjectsPage, showBackButton, getToolbarAddress(), addressRes)
    }

    // In the TL view, createAdapter skips matched providers and lists only opportunity pros under
    // the TL header.
    override fun showCcTlView() {
        eventLogger.event("TL Opt-In Overlay_See more")
        isCcTlView = true
        createMatchedResultsAdapter()
    }

    internal fun createMatchedResultsAdapter() {
        // Built before logging so the number of pro rows can be passed. When no adapter is built,
        // logPage still receives 0 before the early return.
        adapter = createAdapter()
        val pros = adapter?.allEntries?.filterIsInstance<ProViewObject>()?.map { it.pro } ?: emptyList()
        logPage(pros.size)
        if (adapter == null) {
            return
        }
        // The sentinel keeps the queue non-empty while the loads below register their keys. That
        // stops a fast completion from running onApiJobFinished halfway through setup.
        apiJobQueue.add("ADDING_JOBS")
        loadLeadsInBackground()
        loadPayAProEligibilityInBackground(pros)
        loadPaymentRequests()
        loadProMessagingEligibility()
        // After the sentinel is removed, the explicit call finishes setup when no load added a key
        // or all of them already completed.
        apiJobQueue.remove("ADDING_JOBS")
        onApiJobFinished()
    }

    // Called after each background job. It does anything only when the queue is empty, and it can
    // run several times per reload, but load time is logged only once.
    private fun onApiJobFinished() {
        if (apiJobQueue.isEmpty()) {
            if (proIdToRequestQuote > 0) {
                // Only the id is set on this placeholder pro before it goes through
                // onRequestQuoteClicked.
                val pro = ConsumerChoicePro()
                pro.id = proIdToRequestQuote
                onRequestQuoteClicked(pro)
                // Set to -1 so later queue-empty calls do not repeat the request.
                proIdToRequestQuote = -1
            } else if (requestQuoteFromAll) {
                onRequestQuotesFromAllClicked()
                requestQuoteFromAll = false
            }
            updateBottomButton()
            view.onAdapterUpdated(adapter)
            if (!loadTimeLogged) {
                // Example: startTime 1,000 and now 4,500 gives millisecondsToLoad 3,500.
                val totalTime = Date().time - startTime
                val loadDetails = mutableMapOf<String, Any?>(
                    "millisecondsToLoad" to totalTime
                )
                if (isNewSr) {
                    loadDetails["pageName"] = "SR Path Results"
                } else {
                    loadDetails["pageName"] = "Project Profile"
                    loadDetails["matchTypeID"] = serviceRequest.matchTypeId
                    // Counts rows whose pro is an OpportunityPro or not a BackstopPro, and that
                    // show the contact button.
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

    /**
     * Builds the adapter with matched, backstop and invite-more pros, or shows the zero accepts / bronze
     * screen and returns null when there is no pro to list.
     */
    private fun createAdapter(): MatchedResultsAdapter? {
        // optionalFooters collects unmatched choice pros and proType 0 pros. ldAcceptedPros
        // collects proType 2 pros, and olPros proType 3 pros. finalPros is assembled in the order
        // optional, OL, matched, then LD-accepted.
        val optionalFooters = ArrayList<ServiceProviderResultInterface>()
                val matchedPros = ArrayList<ServiceProviderResultInterface>()
                val ldAcceptedPros = ArrayList<ServiceProviderResultInterface>()
                val finalPros = ArrayList<ServiceProviderResultInterface>()
                val finalBackstopPros = ArrayList<BackstopPro>()

                // A CC request no longer offers unmatched pros once the consumer is done choosing or it expired
                val ccChoiceClosed = serviceRequest.isCCRequest && (isDoneChoosingPros || serviceRequest.isExpired)

                // In the TL view, matched providers are left out entirely, so only opportunity
                // pros are listed.
                if (!isCcTlView) {
                    for (nextPro in serviceRequest.matchedServiceProviders) {
                        // Unmatched consumer choice pros are only offered while the consumer can still choose
                        if (nextPro is ConsumerChoicePro && !nextPro.isMatched) {
                            if (!ccChoiceClosed) {
                                optionalFooters.add(nextPro)
                            }
                        } else {
                            matchedPros.add(nextPro)
                        }
                    }
                }

                // Opportunity pros are considered when the feature is on, except for a new request
                // in its normal view that already has matched pros. Example: new request, not TL,
                // 2 matched pros gives false.
                val userSpecificExperiment = isOpportunityEnabled() &&
                        !(isNewSr && !isCcTlView && serviceRequest.matchedServiceProviders.isNotEmpty())

                val olPros = ArrayList<ServiceProviderResultInterface>()

                if (userSpecificExperiment) {
                    for (pro in serviceRequest.opportunityPros.withIndex()) {
                        // An opportunity pro whose id is also among matched providers is skipped,
                        // so the same pro never appears twice.
                        if (!olProIsMatched(pro.value, serviceRequest.matchedServiceProviders))
                        when (pro.value.proType) {
                            0 -> {
                                if (!ccChoiceClosed && !isConsumerOptInExpired()) {
                                    optionalFooters.add(pro.value)
                                }
                            }
                            1 -> {
                                matchedPros.add(pro.value)
                            }
                            2 -> {
                                if (!ccChoiceClosed && !isSpLeadOptInExpired()) {
                                    ldAcceptedPros.add(pro.value)
                                }
                            }
                            3 -> {
                                // pro.index is the position in the whole opportunity list, not
                                // among proType 3 pros. With the default limit 5, a proType 3 pro
                                // at index 5 or later is dropped even when fewer than 5 are
                                // listed.
                                if (!ccChoiceClosed && !isConsumerInitialOptInExpired() && isNewSr && (isCcTlView || !serviceRequest.isCCRequest || serviceRequest.matchedServiceProviders.isEmpty()) && pro.index < getMaxMoreProsToShow()) {
                                    olPros.add(pro.value)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }



                // An acceptGoal of 0 means no goal. Example: goal 3 with 1 matched and 4 optional
                // pros is met.
                acceptGoalMet = serviceRequest.acceptGoal != 0 && (matchedPros.size + optionalFooters.size) >= serviceRequest.acceptGoal


                if( acceptGoalMet ) {
                    // Fills the goal with optional pros: goal 3 and 1 matched takes the first 2.
                    // With 4 matched, coerceAtLeast turns -1 into 0 and takes none. A met goal
                    // guarantees the end index never exceeds optionalFooters.size.
                    finalPros.addAll(optionalFooters.subList(0, (serviceRequest.acceptGoal - matchedPros.size).coerceAtLeast(0)))
                    // No invite more pros content once the accept goal is met
                } else {
                    finalPros.addAll(optionalFooters)

                    if (olPros.isNotEmpty()) {
                        finalPros.addAll(olPros)
                        logOlSpPresentedEvents(olPros)
                    }

                }


                // Matched pros always follow the optional and OL rows. LD-accepted pros come last,
                // and only while the goal is unmet.
                finalPros.addAll(matchedPros)
                if( !acceptGoalMet ) {
                    finalPros.addAll(ldAcceptedPros)
                }

                // Backstop pros are only listed when the request has no matched pros
                val isValidDbsContext =
                        (!isCcTlView && isNewSr && serviceRequest.matchedServiceProviders.isEmpty() && serviceRequest.opportunityPros.isEmpty()) ||
                                (!isNewSr && serviceRequest.matchedServiceProviders.isEmpty())

                if (isValidDbsContext) {
                    // A backstop pro already in finalPros by id is not listed again.
                    val finalProIds = finalPros.map { it.id }
                    finalBackstopPros.addAll(serviceRequest.backstopPros.filter {
                        !finalProIds.contains(it.id)
                    }.toMutableList().run {
                        // When more than maxBackstopPros remain, the clicked or pending pro id is
                        // searched for. If found, it goes first and is followed by the first 4 of
                        // the rest. Example: 7 backstop pros with the clicked one sixth gives the
                        // clicked pro plus the first 4 others.
                        if (this.size > maxBackstopPros) {
                            (pro?.id ?: proIdToRequestQuote).let { clickedProId ->
                                if (clickedProId != -1L) {
                                    // Keep the pro the consumer asked a quote from at the top of the limited list
                                    val clickedPro: BackstopPro? = this.firstOrNull {
                                        it.id == clickedProId
                                    }

                                    if (clickedPro != null) {
                                        val remainingPros = this
                                        mutableListOf<BackstopPro>().apply {
                                            add(clickedPro)
                                            // Removes from the mutable copy made by toMutableList.
                                            // That leaves at least maxBackstopPros entries, so
                                            // subList(0, maxBackstopPros - 1) is in range.
                                            remainingPros.remove(clickedPro)
                                            addAll(remainingPros.subList(0, maxBackstopPros - 1))
                                        }
                                    } else {
                                        this.subList(0, maxBackstopPros)
                                    }
                                } else {
                                    this.subList(0, maxBackstopPros)
                                }
                            }
                        } else {
                            this
                        }
                    })
                }

                // Read by showExitDialogIfNeeded to decide on the DBS exit dialog.
                dbsProsShown = finalBackstopPros.isNotEmpty()


                if (finalPros.isNotEmpty() || finalBackstopPros.isNotEmpty()) {

                    // Holds mixed row types: headers, sub-headers, bucket titles, ProViewObjects,
                    // an Int and the call button. MatchedResultsAdapter handles each type.
                    val adapterList = mutableListOf<Any>()

                    if (isCcTlView) {
                        adapterList.add(MatchedResultsHeader(R.string.cc_tl_header))
                    } else {
                        if (isNewSr) {

                            val totalProCount = finalPros.size + finalBackstopPros.size

                            when {
                                // Plural header sized by all listed pros. Example: 2 pros plus 1
                                // backstop pro selects the quantity for 3.
                                failedType == IcInterstitialActivity.FAILED_IC -> {
                                    adapterList.add(
                                        MatchedResultsHeader(
                                            headerString = view.getQuantityString(
                                                R.plurals.ic_failed_header,
                                                totalProCount
                                            )
                                        )
                                    )
                                }
                                // Only backstop pros get the backstop-only title; any other mix
                                // gets the new CC title and subtitle.
                                finalPros.isEmpty() && finalBackstopPros.isNotEmpty() -> {
                                    adapterList.add(MatchedResultsHeader(R.string.backstop_only_title))
                                }
                                else -> {
                                    adapterList.add(MatchedResultsHeader(R.string.new_cc_results_title))
                                    adapterList.add(MatchedResultsSubHeader(R.string.new_cc_results_subtitle))
                                }
                            }
                        } else {
                            // Existing projects use copy by variant. With no variant, the task
                            // name becomes the header.
                            when (copyVariant) {
                                MatchedResultsActivity.CopyVariant.NO_CONTACT -> {
                                    adapterList.add(MatchedResultsHeader(R.string.ipse_nocontact_header))
                                    adapterList.add(MatchedResultsSubHeader(R.string.ipse_nocontact_subheader))
                                }
                                MatchedResultsActivity.CopyVariant.STILL_DECIDING -> {
                                    adapterList.add(
                                        MatchedResultsHeader(
                                            headerResourceId = R.string.ipse_still_deciding_header,
                                            textAlignment = 4
                                        )
                                    )
                                    adapterList.add(
                                        MatchedResultsSubHeader(
                                            subHeaderResourceId = R.string.ipse_still_deciding_header_subtitle,
                                            textAlignment = 4
                                        )
                                    )
                                    adapterList.add(
                                        MatchedResultsSubHeader(
                                            subHeaderResourceId = R.string.ipse_still_deciding_subheader,
                                            textSize = 14f
                                        )
                                    )
                                }
                                else -> {
                                    adapterList.add(MatchedResultsHeader(headerString = serviceRequest.taskName))
                                }
                            }
                        }
                    }

                    // The MM bucket title appears only for MM requests without a copy variant.
                    if (serviceRequest.isMMTypeRequest && copyVariant == null) {
                        adapterList.add(MatchedResultBucketTitle.MM_APP_PROP_DRIVEN_TITLE)
                    }

                    adapterList.addAll(finalPros.map { pro -> createProViewObject(pro = pro) })

                    if (finalBackstopPros.isNotEmpty()) {
                        if (finalPros.isNotEmpty()) {
                            // The backstop title separates the backstop rows only when other pro
                            // rows come before them.
                            adapterList.add(MatchedResultBucketTitle.BACKSTOP_PROS_TITLE)
                        }
                        adapterList.addAll(finalBackstopPros.map { pro ->
                            createProViewObject(
                                pro = pro
                            )
                        })

                        adapterList.add(3)
                    }


                    // For NO_CONTACT, a footer sub-header and the call button go at the very end.
                    if (copyVariant == MatchedResultsActivity.CopyVariant.NO_CONTACT) {
                        adapterList.add(MatchedResultsSubHeader(R.string.ipse_nocontact_footer, textAlignment = 4))
                        adapterList.add(MatchedResultsCallHAButton)
                    }

                    return MatchedResultsAdapter(this, adapterList, appPropertyManager.getMMResultsHeader, this)
                } else {
                    // With nothing to list, bronze is shown when the SP lead window has passed or
                    // choice is closed, otherwise zero accepts. Returning null makes
                    // createMatchedResultsAdapter stop before any background loads.
                    if (isSpLeadOptInExpired() || ccChoiceClosed) view.showBronze()
                    else view.showZeroAccepts()

                    return null
                }
    }

    // Called when the adapter is built and again by reprocessAdapterPros after each background
    // load. The flags reflect the payment, eligibility and messaging data available at that
    // moment.
    internal fun createProViewObject(pro: ServiceProviderResultInterface): ProViewObject {
        val isOLPro = pro is OpportunityPro
        // Pros that are not opportunity pros count as proType 1 here.
        val proType = if (isOLPro) (pro as OpportunityPro).proType else 1
        // Locked when the request is IC, the pro is a proType 1 opportunity pro, a matched choice
        // pro, or a matched ServiceProvider on an MM request.
        val isLocked = serviceRequest.isICRequest ||
                isOLPro && proType == 1 ||
                pro is ConsumerChoicePro && pro.isMatched ||
                serviceRequest.isMMTypeRequest &&
                pro is ServiceProvider && pro.isMatched

        val proRequestedPayment = shouldShowProRequestedPaymentIndicator(pro)
        var proAvailabilityDate: String? = null
        pro.appointment?.let {
            // Uses startTime, falling back to eventStartDate, formatted in the consumer's time
            // zone.
            proAvailabilityDate = DateUtility.getDateAsString(
                it.startTime ?: it.eventStartDate,
                DATE_FORMAT,
                serviceRequest.conTimeZoneLong
            )
        }

        // An opportunity pro the consumer already acted on is unavailable even when it is not
        // locked.
        val notAvailable = isLocked || isOLPro && (pro as OpportunityPro).hasConsTakenAction

        // True when the pro can still be asked for a quote. The contact button is shown only when
        // this is false.
        val isMatchedProAndNotAvailable = pro.canRequestQuote()
        val isAvailableTabForMatchedProOld =
                isNewSr && (pro is ConsumerChoicePro && pro.isMatched ||
                        isOLPro && proType == 1) ||
                        isOLPro && proType == 2

        // Only existing projects use the available tab, and then only for locked pros.
        val isAvailableTabForMatchedPro = !isNewSr && isLocked
        val newMessageCount = getNewMessageCount(pro.id.toString())
        val isPayVisible = shouldShowPayButton(pro)
        // isMessagingEnabled is written onto the pro by loadProMessagingEligibility. A later
        // rebuild therefore shows the button once eligibility arrives.
        val isMsgVisible =
                pro.isMessagingEnabled && !isNewSr && isLocked
        val proViewObject = ProViewObject(
            pro,
            appointmentDateString = proAvailabilityDate,
            isMatchedProAndNotAvailable = isMatchedProAndNotAvailable,
            isAvailableTabForMatchedProOld = isAvailableTabForMatchedProOld,
            isAvailableTabForMatchedPro = isAvailableTabForMatchedPro,
            newMessageCount = newMessageCount,
            isPayVisible = isPayVisible,
            showProRequestedPayment = proRequestedPayment,
            notAvailable = notAvailable,
            showMessageButton = isMsgVisible,
            showContactButton = !isMatchedProAndNotAvailable
        )

        // Logged each time a view object is built with the indicator, so each reprocess logs it
        // again.
        if (proViewObject.showProRequestedPayment) {
            eventLogger.event("Project Profile_Requested Payment Bar Visible")
        }

        return proViewObject
    }

    // Blocks the calling thread until the flow emits its first value. An empty flow, or a null
    // first value, gives 0.
    private fun getNewMessageCount(spid: String): Long {
        return runBlocking {
            notificationCenterRepository
                .getUnreadMessageCountAsFlow(spid)
                .firstOrNull()
                ?.toLong() ?: 0
        }
    }

    // Replaces each ProViewObject in place, keeping row positions. This method does not notify the
    // view itself.
    private fun reprocessAdapterPros() {
        // Update the adapter's backing data list.
        adapter?.apply {
            allEntries.forEachIndexed { index, item ->
                if (item is ProViewObject) {
                    allEntries.set(index, createProViewObject(item.pro))
                }
            }
        }
    }

    override fun onToolBarClosePressed() {
        // Closing the TL view leaves new-request mode, restores the bottom toolbar and rebuilds
        // the list as a project profile.
        if (isCcTlView) {
            eventLogger.event("TL Page_Exit")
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

        // With the requested-payment indicator on, the matching payment request for this request
        // and pro opens the pro-requested flow. Without one, the consumer-initiated flow opens.
        if (shouldShowProRequestedPaymentIndicator(pro)) {
            val paymentStatus = if (::paymentRequests.isInitialized) paymentRequests.firstOrNull { status ->
                status.srOid == serviceRequest.id &&
                        status.provider.proId == pro.id
            } else null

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
        // Compares by id only, so any matched provider with the same id counts.
        return matchedServiceProviders.count { pro.id == it.id } > 0
    }

    override fun onSwipeRefreshed() {
        // A refresh counts as interaction, which suppresses the CC and OL exit dialogs.
        userHasInteracted = true
        loadSrAndMatchesFromServer(false, false, false)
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

    // Covers matched, backstop and opportunity pros. The suspend loadBatchProEligibility runs
    // inside runBlocking on the io scheduler, and its Result is mapped onto the Single's success
    // or error.
    private fun loadProMessagingEligibility() {
        // Shares its key string with the payment-request job. Each remove drops one occurrence, so
        // both jobs must finish before the queue empties.
        apiJobQueue.add(API_JOB_KEY_PAYMENT_REQUEST)
        val pros = Iterables.concat(
            serviceRequest.matchedServiceProviders,
            serviceRequest.backstopPros,
            serviceRequest.opportunityPros
        ).toList()
        val proIds = pros.map { it.id.toString() }
        disposables.add(
            Single.create { emitter: SingleEmitter<Map<String, Boolean>> ->
                val result = runBlocking {
                    loadBatchProEligibility(proIds)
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
                    // doFinally runs after success, error or disposal, so the key is always
                    // released.
                    apiJobQueue.remove(API_JOB_KEY_PAYMENT_REQUEST)
                    onApiJobFinished()
                }
                .subscribe(
                    { result ->
                        messagingEligibilityMap = result ?: mapOf()
                        // Writes onto the pro objects inside serviceRequest. The following
                        // reprocessAdapterPros rebuilds rows from those updated flags.
                        pros.forEach { spri ->
                            messagingEligibilityMap[spri.id.toString()]?.let {
                                spri.isMessagingEnabled = it
                            }
                        }
                        reprocessAdapterPros()
                    },
                    { throwable ->
                        loadProMessagingEligibilityErrorHandler()(throwable)
                    }
                )
        )
    }

    // Inserts CarouselHeader at index 1, just after the header. If any sub-header exists anywhere
    // in the entries, it goes at index 2 instead.
    private fun showCarousel() {
        val entries = adapter?.allEntries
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

    // Items come from a raw JSON resource and are trimmed by position. Indexes are removed highest
    // first (3, then 2, then 0 or 1), so earlier removals do not shift later ones. Example with
    // [a, b, c, d], not eligible, referral off, member: the result is [b].
    private fun refineCarousel(hgEligibility: Boolean, bcItems: List<DiscountsDTO>) {
        val carouselDisposable = Observable
            .fromCallable {
                val gson: Gson = GsonBuilder().create()
                val itemListType: Type = RefineCarouselTypeToken().type

                var carouselItems: MutableList<CarouselItem> =
                    resourceProvider.getRawResourceInputStream(R.raw.project_carousel)
                        .use {
                            // The TypeToken carries the generic list type to Gson. With fewer than
                            // four items, a removeAt throws, and the error handler below logs it.
                            gson.fromJson<MutableList<CarouselItem>>(it.bufferedReader(), itemListType)
                        }
                val isReferralFlagActive =
                    appPropertyManager.isReferralsEnabled && appPropertyManager.isReferralHAPEnabled
                if (!hgEligibility) {
                    carouselItems.removeAt(3)
                }

                // The referral card at index 2 is only shown if referrals are enabled, there is a
                // referral give amount and there is at least one active discount.
                if (!isReferralFlagActive || referralRepository.getReferralGiveAmount() <= 0 || bcItems.isEmpty()) {
                    carouselItems.removeAt(2)
                } else {
                    // The referral header is used as a format string with the give amount in whole
                    // dollars.
                    carouselItems[2] = carouselItems[2].copy(header = String.format(
                        carouselItems[2].header,
                        referralRepository.getReferralGiveAmountInDollarsNoDecimals()
                    ))
                }
                if (membershipRepository.isMember) {
                    carouselItems.removeAt(0)
                } else {
                    carouselItems.removeAt(1)
                }
                carouselItems
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        // While the prequal feature is active, the built items are dropped and no carousel is
        // shown.
        disposables.add(carouselDisposable.subscribe({ items ->
            if (!isPrequalFeatureActive) {
                adapter?.setCarouselItems(items)
                showCarousel()
                view.onAdapterUpdated(adapter)
            }
        }, { throwable ->
            Timber.e(throwable)
        }))
    }

    // Interaction Listeners
    // --------------------------------------------------------------------------------

    override fun onProClicked(pro: ServiceProviderResultInterface) {
        // Any pro click, not only a backstop pro, counts as contacting a DBS pro for the
        // exit-dialog check.
        userHasInteracted = true
        userHasContactedDbsPro = true
        view.goToFullProProfile(pro, serviceRequest, shouldShowBottomToolbar())
    }

    private fun updateBottomButton() {
        // Needs more than one pro row with a request button on a new request. Example: 2 rows on
        // an IB request submitted 40 minutes ago, with a 30-minute timeout, hides the button.
        if (isNewSr && getUnrequestedPros().size > 1) {
            val isIbOrMmrTimeout =
                (serviceRequest.isIBRequest || serviceRequest.isMMRRequest) && isIbMmrTimedOut()
            if (!isIbOrMmrTimeout) {
                view.showRequestQuotesFromAllButton()
                return
            }
        }
        view.hideBottomButton()
    }

    // Reads the adapter rows rather than the request. Pros that are not in the list are never
    // included.
    private fun getUnrequestedPros(): List<ServiceProviderResultInterface> =
        adapter?.getAllEntries()
            ?.filterIsInstance(ProViewObject::class.java)
            ?.filter { it.showRequestQuoteButton }
            ?.map { it.pro }
            ?: emptyList()

    override fun onRequestQuoteClicked(pro: ServiceProviderResultInterface) {
        userHasInteracted = true
        // The spinner is stopped by postRequestSuccess or onRequestQuoteFailed.
        view.startButtonLoadingSpinner()

        if (isCcTlView) {
            eventLogger.event("TL Page_RAQ")
        } else if (isNewSr) {
            eventLogger.event("SR Path Results_Single Request Quote")
        } else {
            eventLogger.event(
                "Project Profile_Request Quote",
                mapOf("matchTypeID" to serviceRequest.matchTypeId)
            )
        }

        if (serviceRequest.isIBRequest) {
            // Only a proProType opportunity pro yields an id to log as SP-opted. Other pros give
            // null.
            val proIds: List<Long>? =
                (pro as? OpportunityPro)?.takeIf { it.proType == proProType }?.run { listOf(id) }
            disposables.add(
                requestQuoteManager.requestQuoteForIb(
                    serviceRequest,
                    pro as ServiceProvider
                )
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            onRequestQuoteSuccess(
                                false,
                                false,
                                spOptedProIds = proIds
                            )
                        },
                        { throwable ->
                            onRequestQuoteFailed(throwable)
                        }
                    )
            )
        } else {
            if (serviceRequest.isCCRequest) {
                // Only choice or opportunity pros that are also BookablePro make a request in this
                // CC branch; others make no request.
                if ((pro is ConsumerChoicePro || pro is OpportunityPro) && pro is BookablePro) {
                    Timber.i("Creating a lead for pro. Is instant booking eligible? ${pro.isInstantBookingAllowed()}")
                    // Instant booking needs a new request, CC booking enabled and the pro allowing
                    // it. Otherwise an ordinary CC lead is created.
                    if (isNewSr && appPropertyManager.isCCBookingEnabled && pro.isInstantBookingAllowed()) {
                        selectedPro = pro
                        createCCIbTempLead(pro, false)
                    } else {
                        createLeadsForCC(listOf(pro))
                    }
                }
            } else {
                val tlProIds: List<Long>? =
                    (pro as? OpportunityPro)?.takeIf { it.proType == tlProType }?.run { listOf(id) }
                val proIds: List<Long>? =
                    (pro as? OpportunityPro)?.takeIf { it.proType == proProType }?.run { listOf(id) }
                // Opts in a single pro id. handleComprehensiveLeadResponse decides whether the
                // success or the failure runnable runs.
                disposables.add(
                    compLeadsManager.optIn(
                        serviceRequest.serviceOId,
                        arrayListOf(pro.getId()),
                        null
                    )
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { comprehensiveBatch ->
                                compLeadsManager.handleComprehensiveLeadResponse(
                                    comprehensiveBatch,
                                    Runnable {
                                        onRequestQuoteSuccess(
                                            false,
                                            false,
                                            tlProIds,
                                            proIds
                                        )
                                    },
                                    Runnable {
                                        onRequestQuoteFailed(null)
                                    }
                                )
                            },
                            { throwable ->
                                onRequestQuoteFailed(throwable)
                            }
                        )
                )
            }
        }
    }

    // Creates an in-person-estimate lead with booking. Success is reported with ccBooking true,
    // and the pro id is logged as a TL opt-in whatever its proType.
    private fun createCCIbTempLead(
        pro: ServiceProviderResultInterface,
        requestAllFlow: Boolean
    ) {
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
        // TL opt-ins and SP opt-ins are logged separately. Both also log a request-from-all opt-in
        // when rqfa is set.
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
        // Only for a new CC request whose decision switch has not yet succeeded. Success reloads
        // before continuing; failure continues at once.
        if (isNewSr && serviceRequest.isCCRequest && !selectDecisionMadeAfterRaq) {
            val potentialSelectDecisionDTO =
                PotentialSRSelectDecisionDTO(
                    serviceRequest.entityId,
                    serviceRequest.taskOId,
                    serviceRequest.serviceOId,
                    SupportedMatchTypes.CC.matchTypeId.toLong(),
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
                            postRequestSuccess(ccBooking, rqfa)
                        }
                    )
            )
        } else {
            postRequestSuccess(ccBooking, rqfa)
        }
    }

    // Refetches after the switch so postRequestSuccess counts unrequested pros on fresh data. An
    // error still continues with the old request.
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
                        postRequestSuccess(ccBooking, rqfa)
                    }
                )
        )
    }

    private fun postRequestSuccess(ccBooking: Boolean, rqfa: Boolean) {
        view.stopButtonLoadingSpinner(false)
        // In the TL view, once the goal is met, or when there are no opportunity pros, new-request
        // mode ends after a request-from-all or when at most one unrequested opportunity pro is
        // left. Either way the list reloads with requestQuoteCompleted set.
        if (isCcTlView || acceptGoalMet || serviceRequest.opportunityPros.isEmpty()) {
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
        // A null throwable means the lead response reported failure without an exception, so no
        // error reaches the view, but decisions still reload.
        view.stopButtonLoadingSpinner(true)
        view.stopRqfaSpinner()
        if (throwable != null) {
            view.onRequestQuotesFromAllFailed(throwable)
        }
        // on failure reload the decisions from the server
        loadSrAndMatchesFromServer(false, false, false)
    }

    override fun onRequestQuotesFromAllClicked() {
        userHasInteracted = true
        view.startRqfaSpinner()
        if (isCcTlView) eventLogger.event("TL Page_RQFA")
        else eventLogger.event("SR Path Results_Request Quotes from All")
        // A snapshot of pro rows with a request button is taken before any request starts.
        // numIncompleteQuotes starts at its size.
        val unrequestedPros = getUnrequestedPros()
        numIncompleteQuotes = unrequestedPros.size
        numSuccessfulQuotes = 0
        requestQuoteError = null
        serviceRequest.let {
            if (it.isIBRequest()) {
                // IB sends one request per pro. Each success calls onRequestQuoteSuccess and
                // reloads on its own, and each failure goes to onRequestQuoteFailed.
                unrequestedPros.forEach { spri ->
                    val tlProIds = if ((spri as? OpportunityPro)?.proType == tlProType) listOf((spri as OpportunityPro).id) else null
                    val spOptedProIds = if ((spri as? OpportunityPro)?.proType == proProType) listOf((spri as OpportunityPro).id) else null
                    requestQuoteManager.requestQuoteForIb(it, spri as ServiceProvider)
                            .observeOn(schedulerProvider.ui())
                            .subscribe({ onRequestQuoteSuccess(false, true, tlProIds, spOptedProIds) }) { throwable ->
                                onRequestQuoteFailed(throwable)
                            }.let { d -> disposables.add(d) }
                }
                return // Handled IB flow; return in-order to avoid CC logic
            } else if (it.isCCRequest()) {
                val matchedPros = it.matchedServiceProviders
                if (matchedPros.isNotEmpty()) {
                    val ibPro = unrequestedPros.find { handaPro -> handaPro is BookablePro && handaPro.isInstantBookingAllowed() }
                    if (isNewSr && appPropertyManager.isCCBookingEnabled && ibPro != null) { // Bring in CC IB
                        // First create lead for rest of the pros
                        val otherUnrequestedPros = unrequestedPros.filter { it != ibPro }
                        // The other pros' leads pass showSuccess false. Only the IB temp lead's
                        // success then drives the post-success reload, while their failures still
                        // reload.
                        if (otherUnrequestedPros.isNotEmpty()) createLeadsForCC((otherUnrequestedPros), false, true)
                        // Then create temp lead for IB pro
                        selectedPro = ibPro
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
            val unrequestedTlProIds = unrequestedPros.filter {pro -> pro is OpportunityPro && pro.proType == tlProType }
                    .map { tlPro -> tlPro.id}
            val unrequestedSpOptedProIds = unrequestedPros.filter { pro -> pro is OpportunityPro && pro.proType == proProType }
                    .map { spOptedPro -> spOptedPro.id}
            // One opt-in call covers every pro id, so a single success or failure stands for all
            // of them.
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
                        // The one call covers every pro, so its failure completes them all.
                        numIncompleteQuotes = 1
                        onRequestQuotesFromAllFailed(throwable)
                    }.let { d -> disposables.add(d) }
        }
    }

    // With showSuccess false the success runnable does nothing, but failures still call
    // onRequestQuoteFailed.
    private fun createLeadsForCC(pros: List<ServiceProviderResultInterface>, showSuccess: Boolean = true, rqfa: Boolean = false) {
        val spProIds: List<Long> = pros.map { spri -> spri.id }

        // Extract TL pros; send separate tlProIds list to onRequestQuoteSuccess
        val tlProIds = pros.filter {pro -> pro is OpportunityPro && pro.proType == tlProType }
                .map { tlPro -> tlPro.id}
        val spOptedProIds = pros.filter { pro -> pro is OpportunityPro && pro.proType == proProType }
                .map { spOptedPro -> spOptedPro.id}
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

    private fun onRequestQuotesFromAllFailed(throwable: Throwable) {
        // Reports only when the last outstanding quote ends. Example: numIncompleteQuotes 1
        // becomes 0, and with numSuccessfulQuotes 0 the full-failure message is shown.
        val remaining = --numIncompleteQuotes
        requestQuoteError = throwable
        if (remaining == 0) {
            view.stopRqfaSpinner()
            if (numSuccessfulQuotes > 0) {
                view.onRequestQuotesFromAllSomeFailed(throwable)
            } else {
                view.onRequestQuotesFromAllFailed(throwable)
            }
        }
    }

    override fun onDoneChoosingProsClicked() {
        eventLogger.event("Project Profile - Done Getting Quotes")
        eventLogger.onPageView("Done Getting Quotes confirmation")
        view.showDoneChoosingProsConfirmation()
    }

    override fun onDoneChoosingProsConfirmed() {
        eventLogger.event("Done Getting Quotes confirmation - Stop Quotes")
        view.showLoadingDialog()
        // A successful stop marks choosing as done, which closes CC choice in the next
        // createAdapter. The reload then shows the loading dialog.
        disposables.add(consumerChoiceManager.stopChoosingPros(serviceRequest.serviceOId).observeOn(schedulerProvider.ui()).subscribe({
            view.dismissLoadingDialog()
            isDoneChoosingPros = true
            view.saveDoneStatus()
            loadSrAndMatchesFromServer(true, false, false)
        }, {
            view.dismissLoadingDialog()
            view.handleDoneChoosingProsError(it)
        }))
    }

    override fun onDoneChoosingProsCanceled() {
        eventLogger.event("Done Getting Quotes confirmation - Cancel")
    }

    override fun onReadNewMessageClicked(pro: ServiceProviderResultInterface) {
        val logMap = mapOf("channelid" to pro.conversationSid)
        eventLogger.event("Project Profile_Read New Message", logMap)
        view.goToMessages(pro)
    }

    override fun onContactButtonClicked(pro: ServiceProviderResultInterface) {
        eventLogger.event("Project Profile_Call", "srOid", serviceRequest.serviceOId)
        // With no daytime phone on the request and the pro not yet saved, a phone HUD opens first.
        // Otherwise the call screen opens with a number from ProUtility.
        if(serviceRequest.conDayTimePhone.isNullOrBlank() && !view.hasProBeenSaved(pro.id)){
            view.showPhoneCallHUD(pro)
        } else {
            view.takeUserToCallScreen(ProUtility.getPhoneNumber(pro as BaseHAProInterface, this.serviceRequest))
        }
    }

    override fun onPhoneAlertCallProClicked(pro: ServiceProviderResultInterface) {
        // Saving the pro makes the next contact tap skip the HUD and call directly.
        view.saveProToSharedPrefs(pro.id)
        view.takeUserToCallScreen(ProUtility.getPhoneNumber(pro as BaseHAProInterface, this.serviceRequest))
    }

    override fun onSendMessageClicked(pro: ServiceProviderResultInterface) {
        val logMap = mapOf("channelid" to pro.conversationSid)
        eventLogger.event("Project Profile_Message", logMap)
        view.goToMessages(pro)
    }

    override fun onCallHATapped() {
        val logMap = mapOf(
            "epid" to DeepLinkEpid.deepLinkEpid,
            "srOid" to serviceRequest.serviceOId
        )
        eventLogger.event("Project Profile_Call HA", logMap)
        view.takeUserToCallScreen("(555) 555-0100")
    }

    override fun exitAlertShown() {
        // Used by the CC and OL exit dialogs. It marks the exit dialog as shown and logs its page
        // view.
        exitDialogShown = true
        eventLogger.onPageView("Exit Alert")
    }

    override fun exitAlertViewPros() {
        eventLogger.event("Exit Alert_Cancel")
    }

    override fun exitAlertNoThanks() {
        eventLogger.event("Exit Alert_Confirm")
    }

    override fun exitSeeMoreProsDialog() {
        eventLogger.event("TL Opt-In Overlay_No thanks")
    }

    override fun tinderListInterstitialShown() {
        eventLogger.onPageView("TL Interstitial")
    }

    override fun onConnectionConfirmationViewProject() {
        eventLogger.event("Opportunity Lead Connection Confirmation - View Project")
    }

    override fun onWhatsNextShown() {
        eventLogger.onPageView("Opportunity Leads What's Next")
    }

    override fun onWhatsNextDismiss() {
        eventLogger.event("Opportunity Leads What's Next Dismiss")
    }

    override fun onWhatsNextGotIt() {
        eventLogger.event("Opportunity Leads What's Next Got It")
    }

    @Suppress("ComplexMethod")
    private fun shouldShowPayButton(pro: ServiceProviderResultInterface): Boolean {
        // An empty payment list falls through to the rule below. Example: a first request with a
        // null uuid and an approved provider returns true for every pro.
        if(::paymentRequests.isInitialized &&
            appPropertyManager.isDuplicatedPaymentsMitigationEnabled) {
            // With duplicate-payment mitigation on, the first payment request alone decides.
            for(paymentRequest in paymentRequests) {
                val paymentUuid = paymentRequest.paymentUuid
                return if((paymentUuid == null ||
                    !PaymentStateManager.contains(paymentUuid)) &&
                    paymentRequest.provider.isApproved) true else false
            }
        }

        // Only the first lead for this pro id is checked. The eligibility rule needs the feature
        // on and eligibilities loaded.
        val paymentLead = leadsForCustomer?.firstOrNull{ it.spId == pro.id }
        val payAProEligibilities = this.payAProEligibilities
        return ((pro.isApproved && pro.canConsumerPayThisPro()) &&
                appPropertyManager.isPayAProEnabled &&
                payAProEligibilities != null && payAProEligibilities.isProEligible(pro.id))||
                paymentLead?.leadType == "LA"
    }

    private fun shouldShowProRequestedPaymentIndicator(pro: ServiceProviderResultInterface): Boolean {
        // Needs the pay button, the request-payment feature, and a payment request from either the
        // notification center or the loaded list.
        return shouldShowPayButton(pro) &&  appPropertyManager.isRequestPaymentEnabled &&
                (notificationCenterHasPaymentRequestForPro(pro) || proHasRequestedPayment(pro))
    }

    private fun proHasRequestedPayment(pro: ServiceProviderResultInterface): Boolean {
        // False until loadPaymentRequests succeeds.
        if(!::paymentRequests.isInitialized) return false
        for(paymentRequest in paymentRequests) {
            if (paymentRequest.srOid == serviceRequest.id &&
                    paymentRequest.provider.proId == pro.id) return true
        }
        return false
    }

    private fun notificationCenterHasPaymentRequestForPro(pro: ServiceProviderResultInterface): Boolean {
        return notificationCenterRepository.getCurrentUnreadPaymentRequests().any {
            it.srOid == serviceRequest.id &&
                    it.provider.proId == pro.id
        }
    }

    private fun loadPayAProEligibilityInBackground(proList : Collection<ServiceProviderResultInterface>) {
        // Runs only for existing projects with pay-a-pro on. Otherwise no key is added and the
        // queue does not wait for it.
        if (!isNewSr && appPropertyManager.isPayAProEnabled) {
            val proIds = proList.filter { it.canConsumerPayThisPro() }.map { it.id }
            disposables.add(
                    payProRepository.getProEligibility(proIds)
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .doOnSubscribe { apiJobQueue.add("PAY_PRO") }
                            .doFinally {
                                apiJobQueue.remove("PAY_PRO")
                                onApiJobFinished()
                            }
                            .subscribe(
                                    {
                                        // Stored first so that shouldShowPayButton below sees it.
                                        // Example ratio: 3 payable pros with 2 pay buttons logs
                                        // "2:3".
                                        payAProEligibilities = it
                                        var showPayProCount = 0
                                        var eligiblePayProCount = 0
                                        proList.forEach {
                                            if (it.canConsumerPayThisPro()) {
                                                eligiblePayProCount++
                                            }
                                            if (shouldShowPayButton(it)) {
                                                showPayProCount++
                                            }
                                        }
                                        eventLogger.event("Project Profile_Pro Payment Ratio", "ratio", "$showPayProCount:$eligiblePayProCount")

                                        reprocessAdapterPros()
                                    },
                                    { e ->
                                        Timber.e(e.localizedMessage)
                                    }))
        }
    }

    // On error only a log is written, and leadsForCustomer keeps its previous value.
    private fun loadLeadsInBackground() {
        disposables.add(
            mobileBFFRepository.legacyGetAllLeadsForCustomer(false)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                        apiJobQueue.add("LEADS")
                    }
                    .doFinally {
                        apiJobQueue.remove("LEADS")
                        onApiJobFinished()
                    }.subscribe({ leadsForCustomer = it },
                            {
                                Timber.e(it.localizedMessage)
                            }))
    }

    // With the feature off there is no key and no carousel chain. On success the key stays until
    // shouldShowCarouselViewHolder's doFinally removes it.
    private fun loadPaymentRequests() {
        if (appPropertyManager.isRequestPaymentEnabled) {
            disposables.add(payProRepository.getAllPaymentRequests()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe {
                        apiJobQueue.add("PAYMENT_REQUEST")
                    }
                    .subscribe({
                        // A null response becomes an empty list. An equal list is not reassigned.
                        if (!::paymentRequests.isInitialized || paymentRequests != it) {
                            paymentRequests = it ?: listOf()
                        }
                        reprocessAdapterPros()
                        shouldShowCarouselViewHolder()

                    },
                            {
                                Timber.e(it)
                                apiJobQueue.remove("PAYMENT_REQUEST")
                                onApiJobFinished()
                            }))
        }
    }

    // Service-guarantee eligibility is always requested. Discounts are requested only with a
    // cached auth entity, and their errors become an empty DTO. An eligibility error fails the
    // whole zip, but doFinally still releases both keys.
    private fun shouldShowCarouselViewHolder() {
        val eligibility = payProRepository.getServiceRequestServiceGuaranteeEligibility(
                serviceRequest.serviceOId)
        val discounts: Single<GetDiscountsDTO?>? = if (authenticationRepository.getCachedAuthEntity() != null) {
            referralRepository.getDiscounts().onErrorReturn {
                GetDiscountsDTO(listOf(), ReferralProgramDetailsDTO("", 0.0, 0.0, 0), "", 0)
            }

        } else {
            // if not logged in, referral API not called
            null
        }

        // doFinally will fire when both of the API calls are done, which is when we can move on with work
        val api = Single.zip(listOf(eligibility, discounts).filterNotNull())
            { results ->
                // the discounts result is only present when the referral call was made
                val pair = Pair(results[0] as ServiceGuaranteeEligibilityDTO,
                        results.getOrNull(1) as? GetDiscountsDTO)
                pair
            }
        disposables.add(api.subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { apiJobQueue.add("CHAT") }
                    .doFinally {
                        apiJobQueue.remove("PAYMENT_REQUEST")
                        apiJobQueue.remove("CHAT")
                        onApiJobFinished()
                    }
                    .subscribe({ responses ->
                        if (responses.first.eligibleForServiceGuarantee) {
                            adapter?.allEntries?.add(MatchedResultBucketTitle.HAPPINESS_GUARANTEE_TITLE)
                        } else if (paymentRequests.isNotEmpty()) {
                            adapter?.allEntries?.add(MatchedResultBucketTitle.HAPPINESS_GUARANTEE_ALTERNATE_TITLE)
                        }
                        refineCarousel(responses.first.eligibleForServiceGuarantee, responses.second?.discounts
                                ?: listOf())
                    }, {
                        Timber.e(it)
                    })

        )
    }

    private fun isMessagingEnabled(): Boolean {
        return appPropertyManager.messagingEnabled
    }

    // Read on every call, defaulting to false, so a property change applies on the next adapter
    // build.
    private fun isOpportunityEnabled(): Boolean {
        return appPropertyManager
            .getAppProperty("com.obridex.mobileapps", "android.opportunity.leads.enabled").getBooleanValue(false)
    }

    private fun getMaxMoreProsToShow(): Int {
        // Defaults to 5 and caps proType 3 pros by their index in the opportunity list.
        return appPropertyManager
                .getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.tinder.list.shown").getIntValue(5)
    }

    private fun isConsumerInitialOptInExpired(): Boolean {
        val now = Date().getTime()
        // Expiry is inclusive. With the 23-hour default, a request counts as expired from exactly
        // 23 hours after submission.
        return now >= serviceRequest.submittedDateTime.getTime() + consumerInitialOptInTimeout
    }

    private fun isSpLeadOptInExpired(): Boolean {
        val now = Date().getTime()
        return now >= serviceRequest.submittedDateTime.getTime() + spLeadOptInTimeout
    }

    private fun isConsumerOptInExpired(): Boolean {
        val now = Date().getTime()
        return now >= serviceRequest.submittedDateTime.getTime() + consumerOptInTimeout
    }

    // IB and MMR are checked separately. A request that is both counts as timed out at whichever
    // threshold passes first.
    private fun isIbMmrTimedOut(): Boolean {
        if (serviceRequest.isIBRequest) {
            val now = Date().getTime()
            if (now >= serviceRequest.submittedDateTime.getTime() + ibTimeoutMillis) {
                return true
            }
        }

        if (serviceRequest.isMMRRequest ) {
            val now = Date().getTime()
            if (now >= serviceRequest.submittedDateTime.getTime() + mmrTimeoutMillis) {
                return true
            }
        }
        return false
    }

    // Presenter for the matched results screen: carousel and overlay handling,
    // viewed service request bookkeeping, view setup and the presenter's state.
    override fun onCarouselItemClicked(item: CarouselItem) {
        // A header containing "discount" opens the referral overlay. A header equal to the Affirm
        // carousel string opens the Affirm overlay, and anything else opens the guarantee overlay.
        eventLogger.event(item.clickEvent)
        when {
            "discount" in item.header -> view.showCarouselOverlay(referralRepository.referralGiveAmountInDollarsNoDecimals)
            item.header == resourceProvider.getString(R.string.affirm_carousel_header) -> view.showAffirmInfoOverlay()
            else -> view.showHGOverlay()
        }
    }

    override fun onPhoneAlertDismissClicked(pro: ServiceProviderResultInterface) {}

    // Only OpportunityPro entries are passed to the presented-event log.
    private fun logOlSpPresentedEvents(inviteMorePros: List<ServiceProviderResultInterface>) =
        olEventLogger.logConsSpPresentedEvent(serviceRequest.serviceOId, inviteMorePros.filterIsInstance<OpportunityPro>())

    override fun rememberViewedSR(id: Long) {
        // Looks up serviceRequest.id first and inserts it only if absent. The nested insert
        // subscription is also kept in disposables.
        val dao = ManagerFactory.getInstance().db.viewedServiceRequestsDao()

        val isInDBSingle = dao.isInDB(serviceRequest.id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

        disposables.add(isInDBSingle.subscribe { isInDb ->
            if (!isInDb) {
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
        // Lets a new-request page view log again after the screen returns. "Project Profile" stays
        // logged once, because loggedProjectProfile is not reset.
        loggedPage = false
    }

    override fun getContextFromView(): Context = view.getThisContext()

    override fun onViewDestroyed() {
        // Cancels every pending load and request. onViewCreated creates a new container before
        // subscribing again.
        disposables.dispose()
    }

    override fun registerEvent(event: String) {
        eventLogger.event(event)
    }

    // Must run before any other call. pro, proIdToRequestQuote and requestQuoteFromAll feed the
    // deferred actions in onViewCreated and onApiJobFinished.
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
}

/**
 * Same value as the proType 3 branch in createAdapter, whose pros go into olPros. Quote success
 * logs these ids as TL opt-ins.
 */
const val tlProType = 3

/**
 * Same value as the proType 0 branch in createAdapter. Quote success logs these ids as SP-opted
 * leads.
 */
const val proProType = 0

/**
 * Subclassing TypeToken keeps the MutableList<CarouselItem> type argument at runtime, so Gson can
 * build the typed list despite erasure.
 */
@Suppress("deprecation")
internal class RefineCarouselTypeToken : TypeToken<MutableList<CarouselItem>>()
