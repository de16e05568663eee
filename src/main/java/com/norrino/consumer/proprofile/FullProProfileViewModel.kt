/*
 * Runs the full profile screen for one pro within a service request. It reads its navigation
 * arguments from the saved state, publishes a StateFlow of ProfileUiState, and sends one-off
 * ProfileEvents through a SharedFlow that the screen collects. onViewCreated waits for an A/B
 * split decision and then either fetches company info over RxJava or refreshes the UI directly. A
 * request-a-quote press takes one of three request flows, chosen by the pro's match experience
 * type and the request's flags. Rx subscriptions are held in one CompositeDisposable, and the sp
 * and sr argument objects are changed in place after a successful request, so later state and
 * events carry the contacted status.
 */
package com.norrino.consumer.proprofile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.FccLightInCombinedResults
import com.norrino.consumer.abtesting.SrIdTrackParam
import com.norrino.consumer.abtesting.SrIdTrackValue
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.entity.ActivityType
import com.norrino.consumer.entity.BookablePro
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.OBMatchEngagementType
import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.manager.IcManager
import com.norrino.consumer.ic.model.PotentialSRSelectDecisionDTO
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class FullProProfileViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val comprehensiveLeadCreationManager: ComprehensiveLeadCreationManager,
    private val requestQuoteManager: RequestQuoteManager,
    private val icManager: IcManager,
    private val eventLogger: EventLogger,
    private val olEventLogger: OLEventLogger,
    private val appPropertyManager: AppPropertyManager,
    internal val authenticationRepository: AuthenticationRepository,
    private val proProfileRepository: ProProfileRepository,
    private val adburnV2FeatureManager: AdburnV2FeatureManager,
    private val dispatcherProvider: DispatcherProvider,
    internal val profilePerformanceLogger: ProProfilePerformanceLogger,
    private val proCompanyInfoRepository: ProCompanyInfoRepository,
    private val abTestManagerV2: ABTestManagerV2,
    savedStateHandle: SavedStateHandle
) : ViewModel(), FullProProfileInterface {

    /**
     * Parsed once at construction; all of the argument getters below read from this single object,
     * so changes made to sp or sr (for example isContacted) are seen by every later read.
     */
    private val args = FullProProfileFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Stays null until loadProInfo succeeds. On the AL-migrated path the UI is updated while this
     * is still null.
     */
    private var companyInfo: CompanyInfo? = null
    /**
     * Set from the FccLightInCombinedResults split decision before any load. When true,
     * handleRAQButtonVisibility always returns false.
     */
    internal var isFccLightEnabled = false
    /**
     * Index of the visible tab, set through onEvent. logPageOmniture maps 0 to company info and 1
     * to reviews; any other value logs no page view.
     */
    private var presentedTab = 0

    /**
     * Holds every Rx subscription started here, so onViewDestroyed can cancel loads, quote
     * requests and timers together.
     */
    private val compositeDisposables = CompositeDisposable()

    /**
     * These getters keep no copy of their own; each access goes through args.
     */
    private val spId: Long get() = args.spId
    private val sp: ServiceProviderResultInterface get() = args.pro
    private val sr: ServiceRequest get() = args.sr
    private val proType: ProType get() = args.proType
    private val sourceView: SourceView get() = args.sourceView
    private val phoneNumberOverride: String? get() = args.phoneNumberOverride

    /**
     * The initial state hides the request-a-quote button, and companyInfo is still null at this
     * point because its declaration above runs first.
     */
    private val _uiState: MutableStateFlow<ProfileUiState> = MutableStateFlow(
        ProfileUiState(
            showRequestAQuoteButton = false,
            sp = sp,
            sr = sr,
            companyInfo = companyInfo
        )
    )

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is lost rather
     * than delivered later.
     */
    private val _events: MutableSharedFlow<ProfileEvent> = MutableSharedFlow()

    override val uiState: StateFlow<ProfileUiState> = _uiState
    override val events: Flow<ProfileEvent> = _events

    override fun onViewCreated() {
        // getSplitDecision returns a Flow that is collected in viewModelScope. Each value it emits
        // stores the flag and then either loads or refreshes, so more than one emission repeats
        // that work.
        abTestManagerV2.getSplitDecision(
            emptyArray(),
            FccLightInCombinedResults,
            mapOf(
                SrIdTrackParam to SrIdTrackValue(sr.serviceOId)
            )
        ).map { isFccLightEnabled ->
            this.isFccLightEnabled = isFccLightEnabled
            // Tracking starts before the load, so the pageLoaded and pageFailedToLoad calls later
            // measure from here.
            profilePerformanceLogger.startTracking("SP Full Profile - Company Info")
            val alMigratedUserHash = authenticationRepository.isALMigratedUserHash()
            // Users who are not AL-migrated get a network fetch. Migrated users only have the UI
            // recomputed from the arguments and whatever companyInfo already holds.
            if (!alMigratedUserHash) {
                loadProInfo()
            } else {
                updateUi()
            }
        }.launchIn(viewModelScope)
    }

    override fun onPause() {
        profilePerformanceLogger.pauseLogger("SP Full Profile - Company Info")
    }

    override fun onViewDestroyed() {
        // Resets the performance logger's timing so a recreated view starts measuring again.
        profilePerformanceLogger.resetLogger()
        // Clearing cancels the requests in flight but keeps the container usable, so requests
        // started after this still run.
        compositeDisposables.clear()
    }

    /**
     * Only TabSelected is handled; because the when is used as a statement, any other event type
     * is ignored silently.
     */
    override fun onEvent(event: ProfileUiEvent) {
        when (event) {
            is ProfileUiEvent.TabSelected -> {
                presentedTab = event.presentedTab
            }
        }
    }

    /**
     * isAdBurn is true only when the pro's source type is AL. The same test tags the tab and quote
     * events below.
     */
    override fun logPageOmniture() {
        val parameters: MutableMap<String, Any> = mutableMapOf(
            "matchTypeID" to sr.matchTypeId,
            "srOid" to sr.serviceOId,
            "SPID" to sp.id,
            "isAdBurn" to (sp.proSourceType == ProType.AL)
        )
        when (presentedTab) {
            0 -> eventLogger.onPageView("SP Full Profile - Company Info", parameters)
            1 -> eventLogger.onPageView("SP Full Profile - Reviews", parameters)
        }
    }

    override fun backPressed() {
        eventLogger.event("SP Full Profile Redesign - Exit")
    }

    override fun companyTabPressed() {
        eventLogger.event("Profile_Company Info", "isAdBurn", sp.proSourceType == ProType.AL)
    }

    override fun reviewTabPressed() {
        eventLogger.event("Profile_Reviews", "isAdBurn", sp.proSourceType == ProType.AL)
    }

    /**
     * Pushes the current state again with the current sp, so the menu sees any flags changed on it
     * since the last update.
     */
    override fun onMenuCreated() {
        sendUiState(uiState.value.copy(sp = sp))
    }

    /**
     * Runs the whole fetch again, including the Loading and NotLoading events and the error
     * handling.
     */
    override fun retryRequestPressed() {
        loadProInfo()
    }

    override val pro: ServiceProviderResultInterface get() = sp

    override val serviceRequest: ServiceRequest get() = sr

    internal fun loadProInfo() {
        // AL pros are fetched by task OId and consumer zip; that Single is turned into an
        // Observable so both branches have the same type. All other pro types are fetched by the
        // cached entity id and the service OId.
        val proProfileResponse = when (proType) {
            ProType.AL -> {
                val conZip = sr.conZip
                proCompanyInfoRepository.getALProProfile(spId, sr.taskOId, conZip).toObservable()
            }

            else -> proCompanyInfoRepository.getProCompanyInfo(
                spId,
                authenticationRepository.getCachedEntityIdAsLong(),
                sr.serviceOId
            )
        }
        // subscribeOn puts the fetch on the io scheduler and observeOn delivers results on the UI.
        // doFinally sends NotLoading after success, after error or on disposal, so the Loading
        // indicator always has a matching end.
        proProfileResponse
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { sendEvent(ProfileEvent.Loading) }
            .doFinally { sendEvent(ProfileEvent.NotLoading) }
            .subscribe({
                // A phone number override replaces only primaryDirectoryPhoneNum inside the nested
                // publicProProfile; every other field comes unchanged from the response.
                companyInfo = if (phoneNumberOverride != null) it.copy(publicProProfile = it.publicProProfile.copy(primaryDirectoryPhoneNum = phoneNumberOverride))
                else it
                updateUi()
                profilePerformanceLogger.pageLoaded("SP Full Profile - Company Info")
            }, {
                // On failure companyInfo keeps its earlier value, and the screen is told to show
                // its load error, from which retryRequestPressed can start again.
                Timber.e(it, "Unable to load pro info")
                sendEvent(ProfileEvent.ErrorLoadingCompanyInfo)
                profilePerformanceLogger.pageFailedToLoad("SP Full Profile - Company Info")
            }).addManagedDisposable()
    }

    /**
     * The quote flow has three branches. The first handles a ServiceProvider whose match type is
     * instant booking. The second handles the case where neither the request nor the pro is
     * instant booking. The third covers everything else, such as an instant-booking request with a
     * pro that is not instant booking.
     */
    override fun requestAQuotePressed() {
        eventLogger.event("Profile_Request Quote", "isAdBurn", sp.proSourceType == ProType.AL)
        // The safe cast gives null for any pro that is not a ServiceProvider, and null never
        // equals the Long id, so such pros skip this branch.
        if (
            (sp as? ServiceProvider)?.matchExperienceTypeId == MatchingExperienceType.INSTANT_BOOKING.id.toLong()
        ) {
            sendEvent(ProfileEvent.ShowRequestingAQuote)
            // flatMap updates the engagement status to SERVICE_VIEWED only after the IB quote
            // request succeeds; a failure of either call goes to the error handler.
            proProfileRepository.requestQuoteForIb(sr.serviceOId, spId).flatMap {
                proProfileRepository.updateIbProEngagementStatus(
                    sr.serviceOId,
                    spId,
                    OBMatchEngagementType.SERVICE_VIEWED
                )
            }
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    sendUiState(uiState.value.copy(showRequestAQuoteButton = false))
                    sendEvent(ProfileEvent.HideRequestingAQuote)
                    sendEvent(
                        ProfileEvent.NavigateToBookingScreen(
                            sp,
                            MatchingExperienceType.INSTANT_BOOKING.id,
                            sr
                        )
                    )
                }, {
                    // The failure handler does the same steps as the success handler, so the user
                    // reaches the booking screen whether or not either call succeeded.
                    Timber.e("Unable to request a quote for IB", it)
                    sendUiState(uiState.value.copy(showRequestAQuoteButton = false))
                    sendEvent(ProfileEvent.HideRequestingAQuote)
                    sendEvent(
                        ProfileEvent.NavigateToBookingScreen(
                            sp,
                            MatchingExperienceType.INSTANT_BOOKING.id,
                            sr
                        )
                    )
                }).addManagedDisposable()
        } else if (!sr.isIBRequest && (sp as? ServiceProvider)?.matchExperienceTypeId != MatchingExperienceType.INSTANT_BOOKING.id.toLong()) {
            sendEvent(ProfileEvent.ShowRequestingAQuote)
            // The CC booking shortcut applies when the app property enables it and the pro is a
            // BookablePro that allows instant booking. It creates a lead with an in-person
            // estimate booking and returns early, skipping the opt-in below.
            if (ConsumerAppPropertyExtensions.isCCBookingEnabled(appPropertyManager) && sp is BookablePro && (sp as BookablePro).isInstantBookingAllowed()) {
                val ccLeadBookingDTO = CCLeadBookingDTO(ActivityType.IN_PERSON_ESTIMATE.id, spId, sr.id)
                comprehensiveLeadCreationManager.createLeadWithBooking(ccLeadBookingDTO)
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe({
                        // Marking the pro as contacted before updateUi makes
                        // handleRAQButtonVisibility return false, which hides the button.
                        sp.isContacted = true
                        updateUi()
                        sendEvent(ProfileEvent.HideRequestingAQuote)
                        // The flag is true for every pro except an OpportunityPro.
                        sendEvent(ProfileEvent.ShowSuccessfulRequestAQuote(sp !is OpportunityPro))
                        sendEvent(ProfileEvent.SetRequestQuoteSuccess(sp))
                        sendEvent(ProfileEvent.UpdatedServiceRequest(sr))
                        if (sp is OpportunityPro) {
                            sendEvent(ProfileEvent.NavigateToBookingScreen(sp, MatchingExperienceType.OPPORTUNITY_LEADS.id, sr))
                        } else {
                            // A ServiceProvider passes its own match experience type; any other
                            // pro falls back to CONSUMER_CHOICE.
                            sendEvent(ProfileEvent.NavigateToBookingScreen(sp, (sp as? ServiceProvider)?.matchExperienceTypeId?.toInt() ?:
                            MatchingExperienceType.CONSUMER_CHOICE.id
                            , sr))
                        }
                    }, {
                        sendEvent(ProfileEvent.HideRequestingAQuote)
                        sendEvent(ProfileEvent.ShowRequestingQuoteError(it))
                    }).addManagedDisposable()
                return
            }
            // Finds this pro among the request's matched providers. Only an AD_BURN match type
            // adds the combined-results placement label, and the match type is passed on, or null
            // if the pro is not in that list.
            val alternateMatchedProvider = sr.matchedServiceProviders.firstOrNull { it.id == spId }
            val contactEventLabel =
                if (alternateMatchedProvider != null && alternateMatchedProvider.matchExperienceTypeId == MatchingExperienceType.AD_BURN.id.toLong()) "ANDROID_SR_RAQ_COMBINED_RESULTS" else null

            // zip emits only after both the 2-second timer and the opt-in have finished, so the
            // progress state lasts at least two seconds. For example, an opt-in that answers in
            // 0.5 s is still reported at 2 s, and one that takes 3 s is reported at 3 s. An error
            // from either source fails the zip at once.
            Single.zip(
                Single.timer(2, TimeUnit.SECONDS, schedulerProvider.computation()),
                comprehensiveLeadCreationManager.optIn(
                    sr.serviceOId,
                    listOf(spId),
                    null,
                    contactPlacementType = contactEventLabel,
                    matchExperienceTypeId = alternateMatchedProvider?.matchExperienceTypeId
                ),
                { _, response -> response }
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    comprehensiveLeadCreationManager.handleComprehensiveLeadResponse(
                        response, {
                            // handleComprehensiveLeadResponse decides which of these two callbacks
                            // runs. The failure callback has no throwable, so the error event
                            // carries a plain Exception.
                            handleSuccessfulQuoteRequest()
                        },
                        {
                            Timber.e("Unable to request a quote for IB")
                            sendEvent(ProfileEvent.HideRequestingAQuote)
                            sendEvent(ProfileEvent.ShowRequestingQuoteError(Exception()))
                        }
                    )
                }, {
                    // Reached when the opt-in call itself errors, as opposed to a response that
                    // the handler above treats as failed.
                    sendEvent(ProfileEvent.HideRequestingAQuote)
                    sendEvent(ProfileEvent.ShowRequestingQuoteError(it))
                })
                .addManagedDisposable()
        } else {
            // The quote manager receives a new ServiceProvider that carries only the id, the
            // contacted flag and the company name, with an empty string when the name is null.
            sendEvent(ProfileEvent.ShowRequestingAQuote)
            Single.zip(
                Single.timer(2, TimeUnit.SECONDS, schedulerProvider.computation()),
                requestQuoteManager.requestQuoteForIb(
                    sr,
                    ServiceProvider().apply {
                        this.id = spId
                        this.isContacted = sp.isContacted
                        companyName = sp.companyName ?: ""
                    }
                ),
                { _, response -> response })
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    handleSuccessfulQuoteRequest()
                }, {
                    Timber.e("Unable to request a quote for IB", it)
                    sendEvent(ProfileEvent.HideRequestingAQuote)
                    sendEvent(ProfileEvent.ShowRequestingQuoteError(it))
                })
                .addManagedDisposable()
        }
    }

    override fun proFavoritePressed(isFavorite: Boolean) {
        if (isFavorite) {
            eventLogger.event("Profile_Favorite")
        } else {
            eventLogger.event("Profile_Unfavorite")
        }
    }

    /**
     * Logs opt-in analytics for OpportunityPro only. proType 0 and 3 each log; any other value
     * logs nothing.
     */
    private fun handleSuccessfulQuoteRequest() {
        if (sp is OpportunityPro) {
            when ((sp as OpportunityPro).proType) {
                0 -> olEventLogger.logConsOptInAndLeadCreated(
                    sr.serviceOId,
                    sp.id
                )

                // For proType 3 the event depends on whether the profile was opened from the CM
                // project profile or from another source view.
                3 -> if (sourceView == SourceView.CM_PROJECT_PROFILE) {
                    olEventLogger.logConsOptIn(sr.serviceOId, sp.id)
                } else {
                    olEventLogger.logConsOptInTinderList(sr.serviceOId, sp.id)
                }
            }
        }
        // if the sr is not CC lead, or if the CC lead has already an opt-in pro then cc will not be contacted for this sr
        // send the sr update now from this point. To send CC's update, we need to trigger the add CC API
        if (sr.isCCRequest && sr.opportunityPros.isEmpty()) {
            // Switches the request's decision to the CC match type. doFinally runs
            // postRequestSuccess after success, after error or after disposal, and the empty error
            // handler means a failed switch never blocks the success UI.
            icManager.switchSRDecision(
                PotentialSRSelectDecisionDTO(
                    sr.entityId,
                    sr.taskOId,
                    sr.serviceOId,
                    SupportedMatchTypes.CC.matchTypeId.toLong(),
                    "",
                    sr.entityId,
                    1,
                    false,
                    0,
                    sr.conZip,
                    27,
                    1,
                    false
                )
            )
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doFinally { postRequestSuccess() }
                .subscribe({ }, {})
                .addManagedDisposable()
        } else {
            // For requests that do not meet the CC condition above, the success handling runs at
            // once.
            postRequestSuccess()
        }
    }

    /**
     * Marks the pro right away: hasConsTakenAction for an OpportunityPro, isContacted for any
     * other pro. The success message is shown immediately, and the button and the progress
     * indicator are hidden after a one-second timer.
     */
    private fun postRequestSuccess() {
        if (sp is OpportunityPro) {
            (sp as OpportunityPro).hasConsTakenAction = true
        } else {
            sp.isContacted = true
        }
        sendEvent(ProfileEvent.ShowSuccessfulRequestAQuote(sp !is OpportunityPro))

        // The one-second delay keeps the success message on screen before the button and the
        // progress indicator are cleared.
        Single.timer(1, TimeUnit.SECONDS, schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                sendUiState(uiState.value.copy(showRequestAQuoteButton = false))
                sendEvent(ProfileEvent.HideRequestingAQuote)

                // Updates the first entry in matchedServiceProviders with the same id to contacted
                // and Accepted, and the last matching entry in opportunityPros to
                // hasConsTakenAction. The sr sent in UpdatedServiceRequest therefore carries the
                // new status.
                sr?.matchedServiceProviders
                    ?.firstOrNull { it.id == sp.id }?.apply {
                        this.isContacted = true
                        this.setMatchStatus("Accepted")
                    }
                sr.opportunityPros?.lastOrNull { it.id == sp.id }?.apply {
                    this.hasConsTakenAction = true
                }

                // Here isContacted is set for every pro, OpportunityPro included, unlike the
                // marking at the start of this method.
                sp.isContacted = true
                sendEvent(ProfileEvent.UpdatedServiceRequest(sr))
                // CC requests also report success and, under the same booking condition as in
                // requestAQuotePressed, go to the booking screen with the same match-type choice.
                if (sr.isCCRequest) {
                    sendEvent(ProfileEvent.SetRequestQuoteSuccess(sp))
                    if (ConsumerAppPropertyExtensions.isCCBookingEnabled(appPropertyManager) && sp is BookablePro && (sp as BookablePro).isInstantBookingAllowed()) {
                        if (sp is OpportunityPro) {
                            sendEvent(ProfileEvent.NavigateToBookingScreen(sp, MatchingExperienceType.OPPORTUNITY_LEADS.id, sr))
                        } else {
                            sendEvent(ProfileEvent.NavigateToBookingScreen(sp, (sp as? ServiceProvider)?.matchExperienceTypeId?.toInt() ?:
                            MatchingExperienceType.CONSUMER_CHOICE.id
                            , sr))
                        }
                    }
                }

            }, {
                // Only the progress indicator is hidden, because the success event has already
                // been sent before the timer.
                Timber.e(it)
                sendEvent(ProfileEvent.HideRequestingAQuote)
            }
            ).addManagedDisposable()
    }



    override fun writeReviewPressed() {
        eventLogger.event("Profile_Write Review")
    }

    /**
     * The feature check runs on the io dispatcher, and the event is sent from the main dispatcher.
     */
    override fun checkReviewV2Enabled() {
        viewModelScope.launch(dispatcherProvider.io) {
            val isV2Enabled = adburnV2FeatureManager.isReviewV2Enabled()
            withContext(dispatcherProvider.main) {
                sendEvent(ProfileEvent.StartAdburnReview(isV2Enabled))
            }
        }
    }

    /**
     * Recomputes the button visibility and pushes sp and companyInfo. It also records pageLoaded,
     * so the AL-migrated path, which makes no fetch, still finishes the tracking started in
     * onViewCreated.
     */
    fun updateUi() {
        profilePerformanceLogger.pageLoaded("SP Full Profile - Company Info")
        val shouldShowRequestQuoteButtonValue = handleRAQButtonVisibility()
        sendUiState(
            uiState.value.copy(
                showRequestAQuoteButton = shouldShowRequestQuoteButtonValue,
                sp = sp,
                companyInfo = companyInfo
            )
        )
    }

    /**
     * Every condition must hold for the button to show. For example, a pro that is not a
     * ServiceProvider, with FCC Light off, a request that is not prepriced and isContacted false,
     * shows the button. A ServiceProvider with isMatched true hides it.
     */
    private fun handleRAQButtonVisibility(): Boolean {
        // Hide RAQ button in FCC with Light UI test variant and in prepriced package SRs
        return (!isFccLightEnabled && !sr.isPrePricedPackage) &&
                !sp.isContacted
                        && (sp !is ServiceProvider || !(sp as ServiceProvider).isMatched)
    }

    override fun shouldShowFavoriteIcon(): Boolean {
        return ConsumerAppPropertyExtensions.isFavoritingAProEnabled(appPropertyManager)
    }

    override fun isCombinedResultsRedesignEnabled(): Boolean {
        return ConsumerAppPropertyExtensions.isCombinedResultsRedesignEnabled(appPropertyManager)
    }

    /**
     * Registers the subscription with the shared container so onViewDestroyed can cancel it.
     */
    private fun Disposable.addManagedDisposable() {
        compositeDisposables.add(this)
    }

    /**
     * Each call launches its own coroutine so that plain Rx callbacks can use the suspending emit.
     */
    internal fun sendEvent(event: ProfileEvent) {
        viewModelScope.launch { _events.emit(event) }
    }

    /**
     * A StateFlow skips a value equal to the one it holds, so a copy whose fields are all
     * unchanged does not notify collectors again.
     */
    private fun sendUiState(uiState: ProfileUiState) {
        viewModelScope.launch { _uiState.emit(uiState) }
    }

    companion object {
        private const val PROGRESS_DISPLAY_TIME_MINIMUM = 2L
        private const val SUCCESS_DISPLAY_TIME = 1L
    }
}
