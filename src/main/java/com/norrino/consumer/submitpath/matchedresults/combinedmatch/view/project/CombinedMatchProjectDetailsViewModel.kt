/*
 * Backs the combined-match project details screen for one service request. It filters the
 * repository's live list of pros, sorts them into cards and merges them with carousel items and
 * load status into one UI state, published as both a Flow and LiveData. Taps on cards and carousel
 * items become one-shot events for the screen, plus analytics and combined-match events sent to
 * the repository. init must run first: it stores the request, builds the flows, then loads
 * carousel eligibility before collecting pros. Lead creation marks a pro as pending until the
 * repository answers, and only the latest refresh job is kept running.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.affirm.android.Affirm
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isReferralHAPEnabled
import com.norrino.consumer.appproperty.isReferralsEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.common.carousel.CarouselListener
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.PotLeadStatusEnum
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchEvents
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchOlStatus
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsRepository
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.LoadProsResult
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.ProRequestStatus
import com.norrino.consumer.submitpath.matchedresults.common.ProCardEventHandler
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.consumer.submitpath.matchedresults.manager.OLEventLogger
import com.norrino.consumer.submitpath.matchedresults.model.ConsumerChoicePro
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.emit
import com.norrino.consumer.utility.affirm.AffirmUtility
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.notificationcenter.NotificationCenterRepository
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Serves as the pro-card and carousel callback target, so every user action on the screen arrives
 * through the overrides below.
 */
class CombinedMatchProjectDetailsViewModel @Inject constructor(
    internal val combinedMatchProjectDetailsRepository: CombinedMatchProjectDetailsRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    internal val payProRepository: PayProRepository,
    internal val referralRepository: ReferralRepository,
    private val notificationCenterRepository: NotificationCenterRepository,
    private val membershipRepository: MembershipRepository,
    private val eventLogger: EventLogger,
    private val olEventLogger: OLEventLogger,
    @Named("WELCOME_SCREEN_PREFS")
    private val sharedPrefs: SharedPreferences,
    internal val dispatcherProvider: DispatcherProvider,
    private val affirmPromoRequest: Affirm.PromoRequestData,
    @Named("HA_CONFIG") private val affirmConfigHA: AffirmUtility.AffirmConfiguration,
) : ViewModel(), ProCardEventHandler<CombinedMatchProjectPro>, CarouselListener {

    /**
     * Set once the first non-empty pro list has been logged, so the page view is logged at most
     * once per view model instance.
     */
    internal var isShownForCombine = false

    /**
     * Both flags are read from the welcome-screen preferences once, at construction, and default
     * to false when the key is absent.
     */
    val isPrequalFeatureActive =
        sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUAL.prefsKey, false)

    val isPrequalifed =
        sharedPrefs.getBoolean(TestSettingsFeatureFlag.PREQUALIFIED.prefsKey, false)

    /**
     * Assigned only by init; any handler that reads it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var serviceRequest: ServiceRequest

    private lateinit var resourceProvider: ResourceProvider

    internal val _events = MutableLiveData<ConsumableEvent<ProjectDetailsEvent>>()
    val events: LiveData<ConsumableEvent<ProjectDetailsEvent>>
        get() = _events

    /**
     * Holds the spIds whose lead creation is in flight; a card shows its loading spinner while its
     * id is in this set.
     */
    internal val pendingRequestSpIds = MutableStateFlow<Set<Long>>(emptySet())

    /**
     * While this stays null, prosFlow emits an empty list, so no pros are shown until a
     * remaining-accepts count is set.
     */
    internal val remainingAccepts = MutableStateFlow<Int?>(null)

    /**
     * Starts empty; onPaySpTapped searches it for a request that belongs to the current service
     * request.
     */
    internal var paymentRequests: List<PaymentStatus> = listOf()

    /**
     * Both are assigned in init, and uiState is just uiStateFlow adapted to LiveData.
     */
    lateinit var uiStateFlow: Flow<ProjectDetailsUiState>
    lateinit var uiState: LiveData<ProjectDetailsUiState>

    /**
     * Starts as Loading, so the first UI state shows the spinner until the load status changes or
     * pros arrive in its data.
     */
    internal val fullLoadResult = MutableStateFlow<StatusResource<LoadProsResult>>(Loading())

    /**
     * Starts with default flags and is replaced once by loadCarouselEligibility, which makes
     * carouselFlow query the repository again.
     */
    private val carouselEligibility = MutableStateFlow(CarouselEligibility())

    /**
     * Tracks the current refresh so that a new refresh can cancel it.
     */
    private var fetchProsJob: Job? = null

    /**
     * Once the user has confirmed the phone-call HUD, later contact taps go straight to the call
     * screen.
     */
    private var hasSeenPhoneCallHUD = false

    /**
     * Wires up the screen state and must be called once before anything else, because every flow
     * below captures the given service request.
     */
    fun init(serviceRequest: ServiceRequest, resourceProvider: ResourceProvider) {
        this.serviceRequest = serviceRequest
        this.resourceProvider = resourceProvider

        AffirmUtility.initializeAndUpdate(affirmConfigHA)

        // When the prequal test flag is on, the prequal view is requested at once, along with the
        // stored prequalified flag.
        if (isPrequalFeatureActive) {
            _events.emit(ProjectDetailsEvent.ShowAffirmPrequalView("$4000.00", isPrequalifed)
            )
        }

        // Emits a new filtered list whenever remainingAccepts or the repository's pros change. The
        // shareIn with Lazily and replay 1 makes the repository collected once, from the first
        // subscriber on, and lets carouselFlow, uiStateFlow and collectPros all get the latest
        // list.
        val prosFlow = combine(
            remainingAccepts,
            combinedMatchProjectDetailsRepository.observePros(serviceRequest.serviceOId).distinctUntilChanged(),
        ) { remainingAccepts, pros ->
            if (remainingAccepts == null) {
                // An unknown remaining-accepts count hides every pro rather than guessing which
                // ones to show.
                emptyList()
            } else {
                val prosToDisplay = pros.filter { pro ->
                    shouldDisplayPro(pro, remainingAccepts)
                }
                // The ratio event is sent on every emission of the filtered list, not just the
                // first.
                logRatios(prosToDisplay)
                prosToDisplay
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

        // Queries the repository's carousel again each time either eligibility or the pro list
        // emits.
        val carouselFlow = combine(
            carouselEligibility,
            prosFlow
        ) { carouselEligibility, prosToDisplay ->
            val carouselResult = combinedMatchProjectDetailsRepository.getCarouselItemList(
                includeHg         = carouselEligibility.hgEligible,
                includeReferrals  = carouselEligibility.referralEligible,
                isMember          = membershipRepository.isMember
            )
            // A failed carousel lookup leaves the carousel empty instead of failing the whole UI
            // state.
            carouselResult.getOrElse { emptyList() }
        }

        // Rebuilds the full UI state whenever pros, pending ids, carousel items or load status
        // change. distinctUntilChanged then drops states equal to the previous one.
        uiStateFlow = combine(
            prosFlow,
            pendingRequestSpIds,
            carouselFlow,
            fullLoadResult
        ) { prosToDisplay, pendingRequestSpIds, carouselItems, fullLoadResult ->
            ProjectDetailsUiState(
                isLoading = fullLoadResult is Loading && fullLoadResult()?.projectPros.isNullOrEmpty(),
                toolbarSubtitle = getToolbarAddress(serviceRequest),
                headingText = serviceRequest.taskName,
                pros = prosToDisplay
                    .sortedBy { it.getProfileDisplayOrder() }
                    .map { it.toViewObject(pendingRequestSpIds.contains(it.spId)) },
                carouselItems = carouselItems,
            )
        }.distinctUntilChanged()

        // asLiveData collects uiStateFlow only while the LiveData has active observers.
        uiState = uiStateFlow.asLiveData()

        // loadCarouselEligibility finishes before collectPros starts, and collectPros then
        // suspends for as long as viewModelScope is alive.
        viewModelScope.launch {
            loadCarouselEligibility()
            prosFlow.collectPros()
        }
    }

    /**
     * uiState.value is null before the first emission, and isNullOrEmpty treats that as empty, so
     * the first resume refreshes with the loading state shown.
     */
    fun onActivityResumed() {
        // TODO We should probably have a better check here
        val shouldShowLoading = uiState.value?.pros.isNullOrEmpty()
        refreshPros(shouldShowLoading == true)
    }

    fun registerEvent(event: String) {
        eventLogger.event(event)
    }

    // Logs the page view once, as soon as pros are available
    private suspend fun Flow<List<CombinedMatchProjectPro>>.collectPros() {
        // This collect never completes by itself; it ends only when viewModelScope is cancelled.
        collect { pros ->
            if (!isShownForCombine && pros.isNotEmpty()) {
                logPageView(pros)
                isShownForCombine = true
            }
        }
    }

    /**
     * Logs the count of payment-eligible pros first and the count of LEAD_CREATED pros second. For
     * example, three pros with two LEAD_CREATED and one payment-eligible give "1:2".
     */
    private fun logRatios(prosToDisplay: List<CombinedMatchProjectPro>) {
        var proCount = 0
        var ratio = 0
        prosToDisplay.forEach { pro ->
            if (pro.proRequestStatus == ProRequestStatus.LEAD_CREATED) {
                ratio += 1
            }

            if (pro.eligibleForPayments) {
               proCount += 1
            }
        }

        eventLogger.event("CM Project Profile_Pro Payment Ratio", "ratio", "$proCount:$ratio")
    }

    /**
     * Logs the page view with the number of LEAD_CREATED pros, the total shown and presence flags
     * per pro kind, for the list as filtered by shouldDisplayPro.
     */
    internal fun logPageView(prosToDisplay: List<CombinedMatchProjectPro>) {
        var matchedProsNum = 0
        val totalPros = prosToDisplay.size
        var olPresent = false
        val dbsPresent = false
        var ccPresent = false
        val icPresent = false
        val mhcPresent = false
        val hflcPresent = false
        var adburnPresent = false
        prosToDisplay.forEach { pro ->
            if (pro.proRequestStatus == ProRequestStatus.LEAD_CREATED) {
                matchedProsNum += 1
            }

            if (pro.isOL) {
                olPresent = true
            }

            if (pro.isCC) {
                ccPresent = true
            }

            if (pro.isAdBurn) {
                adburnPresent = true
            }
        }
        val properties = mapOf(
            "matchTypeID" to serviceRequest.matchTypeId,
            "matchedPros" to matchedProsNum,
            "prosPresented" to totalPros,
            "OL_present" to olPresent,
            "DBS_present" to dbsPresent,
            "CC_present" to ccPresent,
            "IC_present" to icPresent,
            "MHC_present" to mhcPresent,
            "HFLC_present" to hflcPresent,
            "Ad_burn_present" to adburnPresent,
        )
        eventLogger.onPageView("CM Project Profile", properties)
    }

    /**
     * Cancels the previous fetch so that only the newest refresh can update state. The exception
     * handler logs failures instead of letting them crash the app; cancellation is not passed to
     * it.
     */
    internal fun refreshPros(showLoading: Boolean = true) {
        // Cancel any fetch that is still running
        fetchProsJob?.cancel()

        fetchProsJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
            },
            block = {
                loadRefreshPros(this@CombinedMatchProjectDetailsViewModel, showLoading)
            }
        )
    }

    /**
     * Decides visibility per pro. On an expired request only LEAD_CREATED pros survive. Otherwise
     * LEAD_CREATED or ad-burn pros are always shown, and the rest must match a case below. For
     * example, with remainingAccepts 0 an OL pro in CONS_OPT_IN is hidden, while with
     * remainingAccepts 1 it is shown.
     */
    private fun shouldDisplayPro(pro: CombinedMatchProjectPro, remainingAccepts: Int): Boolean {
        if (serviceRequest.isExpired && pro.proRequestStatus != ProRequestStatus.LEAD_CREATED) {
            return false
        }

        if (pro.proRequestStatus != ProRequestStatus.LEAD_CREATED &&
            !pro.isAdBurn
        ) {
           return when {
                pro.isCC && !serviceRequest.isExpired -> true
                pro.proRequestStatus == ProRequestStatus.AWAITING_RESPONSE && remainingAccepts > 0 -> true
                pro.olStatus == CombinedMatchOlStatus.PRO_OPT_IN -> true
                remainingAccepts > 0 && pro.isOL && pro.olStatus != CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN -> true
                else -> false
            }
        } else {
            return true
        }
    }

    /**
     * A CC pro also gets a combined-match event sent in the background. The analytics name depends
     * on the OL status, and a lead is created for every tapped pro.
     */
    override fun onRequestQuoteTapped(pro: CombinedMatchProjectPro) {
        if (pro.isCC) {
            viewModelScope.launch {
                combinedMatchProjectDetailsRepository.createCombinedMatchEvent(serviceRequest.serviceOId, CombinedMatchEvents.CC_REQUEST_A_QUOTE_SELECTED, MatchingExperienceType.CONSUMER_CHOICE.id)
            }
        }

        // Logging for event
        if (pro.isOL && pro.olStatus == CombinedMatchOlStatus.PRO_OPT_IN) {
            val properties = mapOf("matchTypeID" to serviceRequest.matchTypeId)
            eventLogger.event("CM Project Profile_Accept Invite", properties)
        } else if (pro.isOL && pro.olStatus == CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN) {
            val properties = mapOf("matchTypeID" to serviceRequest.matchTypeId)
            eventLogger.event("CM Project Profile_Invite to Quote", properties)
        } else {
            val properties = mapOf("matchTypeID" to serviceRequest.matchTypeId)
            eventLogger.event("CM Project Profile_Request Quote", properties)
        }

        createLead(pro)
    }

    fun onBackPressed() {
        _events.emit(ProjectDetailsEvent.GoToProjects)
    }

    fun onRefreshResults() {
        refreshPros()
    }

    override fun onProCardTapped(pro: CombinedMatchProjectPro) {
        // OL pros are passed as an OpportunityPro, all others as a ServiceProvider
        val spri: ServiceProviderResultInterface = if (pro.isOL) {
            pro.toOpportunityPro()
        } else {
            pro.toServiceProvider()
        }

        // Ad-burn pros open with the AL pro type and all others with HA.
        _events.emit(ProjectDetailsEvent.ShowProProfile(
            spId = pro.spId,
            serviceRequest = serviceRequest,
            pro = spri,
            proType = if (pro.isAdBurn) ProType.AL else ProType.HA,
            sourceView = SourceView.CM_PROJECT_PROFILE,
        ))
    }

    /**
     * Marks the HUD as seen even when the pro has no number; in that case no call screen opens.
     */
    fun onPhoneCallHUDPositiveButtonTapped(pro: CombinedMatchProjectPro) {
        hasSeenPhoneCallHUD = true
        val phoneNumber = pro.phoneNumber
        if (phoneNumber != null) {
            _events.emit(ProjectDetailsEvent.GoToCallScreen(phoneNumber))
        }
    }

    /**
     * Returns true at the first unread payment request whose srOid equals this request's id and
     * whose provider is this pro, and false when there are none.
     */
    private fun notificationCenterHasPaymentRequestForPro(spId: Long): Boolean {
        notificationCenterRepository.getCurrentUnreadPaymentRequests().forEach {
            if (it.srOid == serviceRequest.id && it.provider.proId == spId) {
                return true
            }
        }
        return false
    }

    /**
     * The HUD is shown once, and only when the request has no daytime phone for the consumer and
     * the pro has a number. Otherwise a pro with a number opens the call screen directly, and a
     * pro without one does nothing.
     */
    override fun onContactProTapped(pro: CombinedMatchProjectPro) {
        if (pro.isCC) {
            eventLogger.event("CM Project Profile_Call", "srOid", serviceRequest.serviceOId)

            viewModelScope.launch {
                combinedMatchProjectDetailsRepository.createCombinedMatchEvent(serviceRequest.serviceOId, CombinedMatchEvents.CC_PHONE_BUTTON_CLICKED, MatchingExperienceType.CONSUMER_CHOICE.id)
            }
        }

        if (serviceRequest.conDayTimePhone.isNullOrBlank() && !hasSeenPhoneCallHUD && pro.phoneNumber != null) {
            _events.emit(ProjectDetailsEvent.ShowPhoneCallHUD(pro))
        } else if (pro.phoneNumber != null) {
            _events.emit(ProjectDetailsEvent.GoToCallScreen(pro.phoneNumber))
        }
    }

    /**
     * Navigation is emitted right away; the CC message event is sent on the IO dispatcher and does
     * not delay it.
     */
    override fun onMessageProTapped(pro: CombinedMatchProjectPro) {
        _events.emit(ProjectDetailsEvent.GoToMessages(pro.toServiceProvider()))

        if (pro.isCC) {
            viewModelScope.launch(dispatcherProvider.io) {
                combinedMatchProjectDetailsRepository.createCombinedMatchEvent(serviceRequest.serviceOId, CombinedMatchEvents.CC_MESSAGE_BUTTON_CLICKED, MatchingExperienceType.CONSUMER_CHOICE.id)
            }
        }
    }

    /**
     * When the pro has requested payment and a payment request exists for this service request,
     * the first matching request is opened. In every other case the consumer-initiated pay flow
     * opens.
     */
    override fun onPaySpTapped(pro: CombinedMatchProjectPro) {
        eventLogger.event("CM Project Profile_Pay a Pro", "SPID", pro.spId)

        if (pro.hasRequestedPayment && paymentRequests.firstOrNull { it.srOid == serviceRequest.id } != null) {
            _events.emit(ProjectDetailsEvent.NavigateToPaymentRequestedByPro(
                pro.toServiceProvider(),
                serviceRequest,
                paymentRequests.first { it.srOid == serviceRequest.id }
            ))
        } else if (pro.hasRequestedPayment) {
            eventLogger.event("Project Profile_Pay a Pro")
            _events.emit(ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro(pro.toServiceProvider(), serviceRequest))
        } else {
            _events.emit(ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro(pro.toServiceProvider(), serviceRequest))
        }
    }

    fun onPrequalifyBtnClicked() {
        _events.emit(ProjectDetailsEvent.GoToAffirmPrequalFlow(affirmPromoRequest)
        )
    }

    /**
     * Required by ProCardEventHandler; checkboxes have no effect on this screen.
     */
    override fun onCheckboxTapped(pro: CombinedMatchProjectPro, isChecked: Boolean) {
        // Nothing to do here
    }

    /**
     * Required by ProCardEventHandler; this screen takes no action for it.
     */
    override fun fccSingleProGoToMyProjects() {
        // Nothing to do here
    }

    /**
     * Marks the pro as pending so its card shows a spinner, then asks the repository to create the
     * lead with this pro's match experience type.
     */
    private fun createLead(
        pro: CombinedMatchProjectPro
    ) {
        pendingRequestSpIds.add(pro.spId)

        viewModelScope.launch {
            val result = combinedMatchProjectDetailsRepository.createLead(serviceRequest.serviceOId, pro.spId, null, pro.matchExperienceTypeId)
            // The pending mark is cleared before the result is checked, so the spinner stops on
            // success and on failure alike.
            pendingRequestSpIds.remove(pro.spId)

            result
                .onSuccess {
                    // A created lead logs an extra OL event only for OL pros, and a consumer
                    // opt-in logs the opt-in event.
                    if (it.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL") {
                        if (pro.isOL) {
                            olEventLogger.logConsOptInAndLeadCreated(serviceRequest.serviceOId, pro.spId)
                        }
                    } else if (it.leadCreationStatus == "CONSUMER_OPT_IN_OL") {
                        olEventLogger.logConsOptIn(serviceRequest.serviceOId, pro.spId)
                    } else {
                        // Any other status reloads the pros so the cards reflect what the server
                        // now holds.
                        refreshPros()
                    }
                }
                .onFailure {
                    Timber.e(it)
                    pendingRequestSpIds.remove(pro.spId)
                    _events.emit(ProjectDetailsEvent.ShowNetworkError(it, R.string.request_quote_error_msg))
                    // After a failure the error is shown and the pros are reloaded, so the card
                    // returns to the server's state.
                    refreshPros()
                }
        }
    }

    /**
     * A null access level counts as NONE. Only users with COMM rights see the trimmed first
     * address line; everyone else gets an empty string.
     */
    internal fun getToolbarAddress(serviceRequest: ServiceRequest): String {
        var address = ""
        if ((authenticationRepository.getAccessLevel() ?: AccessLevel.NONE).hasRightsTo(AccessLevel.COMM)) {
            if (!serviceRequest.conAddr1.isNullOrBlank()) {
                address = serviceRequest.conAddr1.trim()
            }
        }
        return address
    }

    /**
     * CC pros become a ConsumerChoicePro, which the return type shows is a ServiceProvider, and
     * all others a plain ServiceProvider. Both are filled from the same fields.
     */
    internal fun CombinedMatchProjectPro.toServiceProvider(): ServiceProvider {
        val sp = when (isCC) {
            true -> ConsumerChoicePro()
            false -> ServiceProvider()
        }

        sp.companyName = name
        sp.ratingCount = ratingCount
        sp.compositeRating = compositeRating.toDouble()
        sp.id = spId
        // Contacted state and match status both come from LEAD_CREATED: true and "Accepted",
        // otherwise false and "Presented".
        sp.isContacted = proRequestStatus == ProRequestStatus.LEAD_CREATED
        sp.matchStatus = when (proRequestStatus == ProRequestStatus.LEAD_CREATED) {
            true -> "Accepted"
            else -> "Presented"
        }
        sp.proSourceType = if (isAdBurn) ProType.AL else ProType.HA

        sp.matchExperienceTypeId = this.matchExperienceTypeId.toLong()

        return sp
    }

    /**
     * Maps the pro into the OpportunityPro shape used for OL pros when opening a profile.
     */
    internal fun CombinedMatchProjectPro.toOpportunityPro(): OpportunityPro {
        val opp = OpportunityPro()

        opp.spId = this.spId
        // The consumer counts as having acted when the status is CONS_OPT_IN or DOUBLE_OPT_IN.
        // PRO_OPT_IN maps to ACCEPTED, DOUBLE_OPT_IN to MATCHED and every other status to
        // NOTIFIED.
        opp.hasConsTakenAction = this.olStatus == CombinedMatchOlStatus.CONS_OPT_IN || this.olStatus == CombinedMatchOlStatus.DOUBLE_OPT_IN
        opp.potLeadStatusEnum = when (this.olStatus) {
            CombinedMatchOlStatus.PRO_OPT_IN -> PotLeadStatusEnum.ACCEPTED
            CombinedMatchOlStatus.DOUBLE_OPT_IN -> PotLeadStatusEnum.MATCHED
            else -> PotLeadStatusEnum.NOTIFIED
        }

        opp.companyName = this.name
        opp.ratingCount = this.ratingCount
        opp.compositeRating = this.compositeRating.toDouble()
        opp.setContacted(this.proRequestStatus == ProRequestStatus.LEAD_CREATED)
        opp.matchStatus = when (this.proRequestStatus == ProRequestStatus.LEAD_CREATED) {
            true -> "Accepted"
            else -> "Presented"
        }

        return opp
    }

    /**
     * Is suspend because it takes the first value of the notification center's unread-count flow
     * for this pro. An empty flow or a null value gives 0.
     */
    internal suspend fun CombinedMatchProjectPro.toViewObject(
        isPendingLeadCreation: Boolean
    ): ProCardViewObject<CombinedMatchProjectPro> {
        return ProCardViewObject(
            pro = this,
            companyName = this.name,
            ratingCount = this.ratingCount,
            compositeRating = this.compositeRating,
            appointmentTime = this.appointmentTime?.let {
                // Converts to the device zone before formatting, giving text such as "Tuesday, Jan
                // 9, 4:30PM" in the default locale.
                it.withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("EEEE, MMM d, h:mma"))
            },
            showRequestQuoteButton = this.proRequestStatus == ProRequestStatus.CAN_REQUEST,
            isRequested = this.proRequestStatus == ProRequestStatus.AWAITING_RESPONSE,
            messageActionVisible = this.proRequestStatus == ProRequestStatus.LEAD_CREATED,
            unreadMessageCount = notificationCenterRepository.getUnreadMessageCountAsFlow(this.spId.toString()).firstOrNull()?.toLong() ?: 0L,
            showPayButton = this.proRequestStatus == ProRequestStatus.LEAD_CREATED &&
                this.matchExperienceTypeId != MatchingExperienceType.AD_BURN.id && this.eligibleForPayments
                && appPropertyManager.isPayAProEnabled,
            showPaymentRequested = appPropertyManager.isRequestPaymentEnabled &&
                this.eligibleForPayments &&
                (this.hasRequestedPayment || notificationCenterHasPaymentRequestForPro(this.spId)),
            showAppointmentTime = this.proRequestStatus == ProRequestStatus.AWAITING_RESPONSE ||
                this.proRequestStatus == ProRequestStatus.LEAD_CREATED,
            showMessageButton = this.proRequestStatus == ProRequestStatus.LEAD_CREATED &&
                when (this.matchExperienceTypeId) {
                    MatchingExperienceType.AD_BURN.id -> true
                    else -> this.eligibleForMessaging
                },
            showLoadingSpinner = isPendingLeadCreation,
            badgeText = if (this.isCorporateAccount) {
                R.string.combined_match_corporate_account
            } else {
                R.string.combined_match_angi_approved
            },
        )
    }

    /**
     * Runs both eligibility checks at once on the IO dispatcher and writes the result once, after
     * both finish, so carouselFlow sees a single update.
     */
    internal suspend fun loadCarouselEligibility() = withContext(dispatcherProvider.io) {
        val hgEligibleDeferred = async { ServiceGuaranteeCheck(this@CombinedMatchProjectDetailsViewModel)() }
        val hasDiscountsDeferred = async { DiscountsCheck(this@CombinedMatchProjectDetailsViewModel)() }
        // Copies the current value so that any other eligibility fields keep their state. Referral
        // eligibility also needs both referral app properties to be on.
        val eligibilityValue = carouselEligibility.value
        carouselEligibility.value = eligibilityValue.copy(
            hgEligible        = hgEligibleDeferred.await(),
            referralEligible  = hasDiscountsDeferred.await()
                && appPropertyManager.isReferralsEnabled
                && appPropertyManager.isReferralHAPEnabled
        )
    }

    /**
     * Picks the overlay from the header text. A header that contains the lowercase "discount"
     * opens the referral overlay with the give amount; an exact match on the Affirm header opens
     * the Affirm overlay; anything else opens the HG overlay.
     */
    override fun onCarouselItemClicked(item: CarouselItem) {
        eventLogger.event(item.clickEvent)

        when {
            item.header.contains("discount") -> {
                _events.emit(ProjectDetailsEvent.ShowCarouselOverlay(referralRepository.getReferralGiveAmountInDollarsNoDecimals())
                )
            }
            item.header == resourceProvider.getString(R.string.affirm_carousel_header) -> {
                _events.emit(ProjectDetailsEvent.ShowAffirmInfoOverlay)
            }
            else -> {
                _events.emit(ProjectDetailsEvent.ShowHGOverlay
                )
            }
        }
    }

    /**
     * Lower values sort first, and sortedBy keeps repository order among ties. The order of the
     * cases matters: a CC pro without a lead is 1 but with one is 4, an OL pro in CONS_OPT_IN is 3
     * and in other statuses 7, and a pro that matches no case goes last with 100.
     */
    internal fun CombinedMatchProjectPro.getProfileDisplayOrder() : Int {
        // Display order of the pro cards
        return when {
            this.isCC && this.proRequestStatus != ProRequestStatus.LEAD_CREATED -> 1
            this.isOL && this.olStatus == CombinedMatchOlStatus.PRO_OPT_IN -> 2
            this.isOL && this.olStatus == CombinedMatchOlStatus.CONS_OPT_IN -> 3
            this.isCC -> 4
            this.isIB -> 5
            this.isAdBurn -> 6
            this.isOL -> 7
            else -> 100
        }
    }
}
