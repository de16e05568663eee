package com.norrino.consumer.submitpath.matchedresults.view

import android.content.SharedPreferences
import com.eldarix.android.Affirm
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.affirm.AffirmPrequalInfo
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.requestquote.manager.RequestQuoteManager
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.submitpath.manager.ComprehensiveLeadCreationManager
import com.norrino.consumer.submitpath.matchedresults.adapter.MatchedResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.manager.ConsumerChoiceManager
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.consumer.webservice.bff.InboxComposeDTO
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Presenter for the matched results screen, acting as the view presenter, the adapter presenter
 * and the carousel listener at once.
 */
open class DefaultMatchedResultsPresenter @Inject constructor(
        private val serviceRequestResultsManager: ServiceRequestResultsManager,
        private val compLeadsManager: ComprehensiveLeadCreationManager,
        private val appPropertyManager: AppPropertyManager,
        private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
        private val requestQuoteManager: RequestQuoteManager,
        private val consumerChoiceManager: ConsumerChoiceManager,
        private val icManager: IcManager,
        private val authenticationRepository: AuthenticationRepository,
        private val referralRepository: ReferralRepository,
        private val eventLogger: EventLogger,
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

    // Must be attached before onViewCreated or initAffirm touch it.
    private lateinit var view: MatchedResultsContract.View

    private var disposables: CompositeDisposable = CompositeDisposable()

    // Timeouts are read once, when the presenter is built, and converted to milliseconds. For
    // example, the 168-hour default becomes 604,800,000 ms and the 30-minute defaults become
    // 1,800,000 ms. Because these are vals, later property fetches never change them.
    private val consumerInitialOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.initial.optin.timeout.hours").getIntValue(23).toLong())
    private val spLeadOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.sp.lead.expiration.time").getIntValue(24).toLong())
    private val consumerOptInTimeout = TimeUnit.HOURS.toMillis(appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.opplead.consumer.optin.timeout.hours").getIntValue(168).toLong())
    private val ibTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(appPropertyManager.getAppProperty("com.norrino.matching.MatchingDBProperties", "online.booking.sr.mm.redirect.timeout.minutes").getIntValue(30).toLong())
    private val mmrTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(appPropertyManager.getAppProperty("com.norrino.business.serviceRequest.matching.postprematch.PostPreMatchMMRHandler", "MMViaMMRTimeDelay").getIntValue(30).toLong())

    // Must be assigned before onViewCreated, which reads it straight away. Otherwise an
    // UninitializedPropertyAccessException is thrown.
    private lateinit var serviceRequest: ServiceRequest

    private val maxBackstopPros = 5

    private var viewState = ViewState.LOADING

    private var requestQuoteFromAll: Boolean = false
    private var pro: ServiceProviderResultInterface? = null
    internal lateinit var paymentRequests: List<PaymentStatus>
    private var payAProEligibilities: ProEligibilityResponseDTO? = null
    private var messagingEligibilityMap: Map<String, Boolean> = mapOf()
    private var isDoneChoosingPros: Boolean = false
    private var requestQuoteError: Throwable? = null
    private var failedType: String? = null
    private var proIdToRequestQuote: Long = 0
    private var selectedPro: BaseHAProInterface? = null
    private var isNewSr: Boolean = false
    private var isEmailDeepLink: Boolean = false
    private var userHasInteracted: Boolean = false
    private var acceptGoalMet: Boolean = false
    private var loggedProjectProfile: Boolean = false
    private var isCcTlView: Boolean = false
    private var loggedTlPage: Boolean = false
    private var loggedPage: Boolean = false
    private var numSuccessfulQuotes: Int = 0
    private var numIncompleteQuotes: Int = 0

    private lateinit var copyVariant: MatchedResultsActivity.CopyVariant

    private var resourceProvider: ResourceProvider? = null

    private var adapter: MatchedResultsAdapter? = null

    // Synchronized wrapper so that job names added or removed from different threads do not
    // corrupt the list.
    private var apiJobQueue: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private var leadsForCustomer: MutableList<InboxComposeDTO>? = null

    // Wall-clock construction time in epoch milliseconds.
    private val startTime: Long = Date().time
    private var loadTimeLogged: Boolean = false

    private var selectDecisionMadeAfterRaq = false
    private var exitDialogShown = false
    private var seeMoreProsDialogShown = false

    private var userHasContactedDbsPro = false
    private var dbsProsShown: Boolean = false

    // Read once at construction. It is false when the key has never been stored.
    private var isPrequalFeatureActive: Boolean = sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, false)

    enum class ViewState {
        LOADING,
        SERVICE_REQUEST_LOADED
    }

    override fun onViewCreated() {
        // Replaces the container on every view creation. initAffirm adds to it afterwards, so it
        // must run after this reset.
        disposables = CompositeDisposable()
        // Background fetches of the same properties as the timeout fields. The results are not
        // used here, and the fields above stay as they were.
        disposables.add(appPropertyManager.getAppPropertyInBackground("com.norrino.matching.MatchingDBProperties", "online.booking.sr.mm.redirect.timeout.minutes")
                .observeOn(schedulerProvider.ui()).subscribe())
        disposables.add(appPropertyManager.getAppPropertyInBackground("com.norrino.business.serviceRequest.matching.postprematch.PostPreMatchMMRHandler", "MMViaMMRTimeDelay")
                .observeOn(schedulerProvider.ui()).subscribe())

        // An expired CC request is never treated as a new request.
        if (serviceRequest.isCCRequest) {
            if (serviceRequest.isExpired) {
                isNewSr = false
            }
        }

        handleBottomToolbar()

        // Local copy so the nullable var can be smart-cast inside the when.
        val tmpPro = pro
        if (tmpPro != null) {
            // The first matching branch wins. An OpportunityPro whose proType matches neither
            // check, or whose opt-in has not expired, falls through to the full profile.
            when {
                tmpPro is OpportunityPro && tmpPro.proType == 1 -> {
                    eventLogger.onPageView("Connection Confirmation Alert")
                    // A null company name is shown as an empty string.
                    view.showConnectionConfirmation(tmpPro.companyName?: "", serviceRequest.taskName)
                    // The deep-link event is logged only together with the confirmation, never for
                    // the other branches.
                    if(isEmailDeepLink){
                        eventLogger.event("Connection Confirmation deep link - tap")
                    }
                }
                tmpPro is OpportunityPro && tmpPro.proType == 0 && isConsumerOptInExpired()  -> {
                    view.showProExpiredAlert()
                }
                else -> {
                    view.goToFullProProfile(tmpPro, serviceRequest, shouldShowBottomToolbar())
                }
            }
        }

        // Runs whether or not a pro was set.
        refreshTopAppBar()

        // Intializes our Affirm Configuration
        initAffirm()
    }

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
        // Affirm is initialized on every call, even when the prequal feature is off.
        AffirmUtility.initializeAndUpdate(affirmConfigHA)
        if(isPrequalFeatureActive) {
            // The work runs on the io scheduler and the result is delivered on the ui scheduler,
            // so the view is only touched on the UI thread.
            val getPrequalInfoSingle = affirmRepository
                    .prequalInfo
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())

            // Any failure shows the empty state instead of the prequal info. The subscription is
            // added to disposables so it is cleared with the rest.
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
    }

}
