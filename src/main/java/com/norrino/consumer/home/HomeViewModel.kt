/*
 * Builds the home screen's state and its one-off events for the view layer. The view model passes
 * its coroutine scope and a shared event flow to a set of section delegates, forwards their
 * interface members through Kotlin delegation, and merges their per-section load states into one
 * HomeUiState. Around that, it decides which first-run dialog, promotional modal or notification
 * prompt to request. It also times the first page load with a Firebase Performance trace, and logs
 * analytics for referral popups, deep links and taps. Each request to the view goes out through
 * sendEvent, which emits a HomeEvent on the shared flow from a new coroutine.
 */
package com.norrino.consumer.home

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.appproperty.isAngiWelcomeScreenEnabled
import com.norrino.consumer.appproperty.isHomeHeroComponentEnabled
import com.norrino.consumer.appproperty.isMyProsPromotionalModalEnabled
import com.norrino.consumer.appproperty.isOnboardingV2Enabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegate
import com.norrino.consumer.home.browseByCategory.BrowseByCategoryViewModelDelegateInterface
import com.norrino.consumer.home.carousel.CarouselModelDelegateInterface
import com.norrino.consumer.home.carousel.CarouselViewModelDelegate
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegate
import com.norrino.consumer.home.costguide.CostGuideViewModelDelegateInterface
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegate
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegateInterface
import com.norrino.consumer.home.hero.HeroProfile
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegate
import com.norrino.consumer.home.homeMaintenance.HomeMaintenanceViewModelDelegateInterface
import com.norrino.consumer.home.membersliked.MembersLikedModelDelegateInterface
import com.norrino.consumer.home.membersliked.MembersLikedModelModelDelegate
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegate
import com.norrino.consumer.home.popularprojects.PopularProjectsViewModelDelegateInterface
import com.norrino.consumer.home.projects.MyProjectsCountViewModelDelegate
import com.norrino.consumer.home.ratingReview.RatingReviewViewModelDelegate
import com.norrino.consumer.home.ratingReview.RatingReviewViewModelDelegateInterface
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegate
import com.norrino.consumer.home.trendingprojects.TrendingProjectsViewModelDelegateInterface
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegate
import com.norrino.consumer.home.welcome.WelcomeViewModelDelegateInterface
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegate
import com.norrino.consumer.home.whatnext.WhatNextCardViewModelDelegateInterface
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.mypros.domain.MyProsRepositoryInterface
import com.norrino.consumer.mypros.ui.LoadingState
import com.norrino.consumer.projectsredesign.view.ProjectManager
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.Success
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

/**
 * Home screen view model that implements each section's delegate interface by forwarding to the
 * injected delegate instance. A call such as a carousel member on this class therefore runs on the
 * same delegate object whose ui state feeds the combined HomeUiState below.
 */
@SuppressLint("CheckResult")
class HomeViewModel @Inject constructor(
    private val welcomeViewModelDelegate: WelcomeViewModelDelegate,
    internal val whatNextCardViewModelDelegate: WhatNextCardViewModelDelegate,
    private val carouselViewModelDelegate: CarouselViewModelDelegate,
    private val popularProjectsViewModelDelegate: PopularProjectsViewModelDelegate,
    private val ratingReviewViewModelDelegate: RatingReviewViewModelDelegate,
    private val browseByCategoryViewModelDelegate: BrowseByCategoryViewModelDelegate,
    private val trendingProjectsViewModelDelegate: TrendingProjectsViewModelDelegate,
    private val costGuideViewModelDelegate: CostGuideViewModelDelegate,
    private val homeMaintenanceViewModelDelegate: HomeMaintenanceViewModelDelegate,
    private val getInspiredViewModelDelegate: GetInspiredViewModelDelegate,
    private val myProsRepository: MyProsRepositoryInterface,
    private val appPropertyManager: AppPropertyManager,
    private val consumerManager: ConsumerManager,
    private val eventLogger: EventLogger,
    @Named("MY_PROS_PROMOTIONAL_MODAL_PREFERENCE_PREFS")
    private val myProsSharedPreferences: SharedPreferences,
    @Named("WELCOME_SCREEN_PREFS")
    private val sharedPreferences: SharedPreferences,
    @Named("ENTRY_POINT_ID")
    private val deepLinkEpid: String,
    private val conversionEventManager: ConversionEventManager,
    private val abTestManager: ABTestManager,
    internal val referralRepository: ReferralRepository,
    private val membershipRepository: MembershipRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val membersLikedModelModelDelegate: MembersLikedModelModelDelegate,
    private val projectDetailsIntentProvider: ProjectDetailsIntentProvider,
    private val myProjectsCountViewModelDelegate: MyProjectsCountViewModelDelegate,
    private val projectManager: ProjectManager,
    private val rateAndTipManager: RateAndTipManager,
    private val loadTimeLogger: LoadTimeLogger,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel(), HomeViewModelInterface, WelcomeViewModelDelegateInterface by welcomeViewModelDelegate,
        CarouselModelDelegateInterface by carouselViewModelDelegate,
        PopularProjectsViewModelDelegateInterface by popularProjectsViewModelDelegate,
        RatingReviewViewModelDelegateInterface by ratingReviewViewModelDelegate,
        BrowseByCategoryViewModelDelegateInterface by browseByCategoryViewModelDelegate,
        TrendingProjectsViewModelDelegateInterface by trendingProjectsViewModelDelegate,
        MembersLikedModelDelegateInterface by membersLikedModelModelDelegate,
        CostGuideViewModelDelegateInterface by costGuideViewModelDelegate,
        HomeMaintenanceViewModelDelegateInterface by homeMaintenanceViewModelDelegate,
        WhatNextCardViewModelDelegateInterface by whatNextCardViewModelDelegate,
        GetInspiredViewModelDelegateInterface by getInspiredViewModelDelegate {

    // Wall-clock start of the load timer in milliseconds. It stays 0 until startLoadTimer runs, so
    // stopLoadTimer should follow startLoadTimer for the logged duration to mean anything.
    private var startTime: Long = 0
    // Set by onPause when the screen is left before a load time was logged. After that,
    // stopLoadTimer returns early, so a backgrounded load is never reported as a normal load time.
    override var hasBackgroundedApp = false
    // Ensures at most one load-time report per instance: stopLoadTimer and logNullPageLoadTime
    // both set it, and stopLoadTimer and onPause both check it.
    override var hasLoggedPerformanceMetric = false
    // Firebase trace for the current load. It is null until startLoadTimer, so the safe calls in
    // the stop paths do nothing if the timer never started.
    private var trace: Trace? = null

    // Field-injected rather than passed to the constructor, so checkShowWelcomeDialog checks
    // isInitialized before touching it.
    @Inject
    lateinit var notificationsPermission: NotificationsPermissionUtil

    // Created with no replay and no extra buffer, so an event emitted while nothing is collecting
    // is dropped rather than queued. Every delegate receives this same flow in init.
    override val events = MutableSharedFlow<HomeEvent>()

    // Both referral values stay empty until onReferredDeepLink stores them. They are read later
    // when the create-account navigation event is built.
    private var referralCode = ""
    private var referringUser = ""

    override val mProjectDetailsIntentProvider = projectDetailsIntentProvider

    // Replaced wholesale by each combined emission in init, so any field set here from outside
    // would be overwritten by the next section update.
    override val uiState = MutableStateFlow(HomeUiState())

    // Every delegate is invoked with the view model's scope and the shared event flow before the
    // combine starts. Their work is therefore cancelled with the view model, and their events
    // reach the same collectors as this class's events.
    init {
        welcomeViewModelDelegate(viewModelScope, events)
        whatNextCardViewModelDelegate(viewModelScope, events)
        carouselViewModelDelegate(viewModelScope, events)
        browseByCategoryViewModelDelegate(viewModelScope, events)
        popularProjectsViewModelDelegate(viewModelScope, events)
        ratingReviewViewModelDelegate(viewModelScope, events)
        membersLikedModelModelDelegate(viewModelScope, events)
        costGuideViewModelDelegate(viewModelScope, events)
        homeMaintenanceViewModelDelegate(viewModelScope, events)
        trendingProjectsViewModelDelegate(viewModelScope, events)
        getInspiredViewModelDelegate(viewModelScope, events)
        myProjectsCountViewModelDelegate(viewModelScope, events)

        // Merges the latest value of ten section flows; combine emits only after each flow has
        // produced at least once, and then again on any change. For example, with three sections
        // Success and seven Loading, isLoading is false and homeSections holds only those three
        // items that pass shouldShow. The rating-review and project-count delegates are started
        // above but add no section here.
        combine(
            welcomeViewModelDelegate.welcomeUiState,
            whatNextCardViewModelDelegate.nextCardUiState,
            carouselViewModelDelegate.carouselUiState,
            membersLikedModelModelDelegate.membersLikedUiState,
            browseByCategoryViewModelDelegate.browseByCategoryUiState,
            popularProjectsViewModelDelegate.popularProjectsUiState,
            homeMaintenanceViewModelDelegate.homeMaintenancePlannerUiState,
            trendingProjectsViewModelDelegate.trendingProjectsUiState,
            costGuideViewModelDelegate.costGuideUiState,
            getInspiredViewModelDelegate.getInspiredUiState
        ) { flowArray ->
            // Sections still loading or failed are left out, and the rest keep the flows' order.
            HomeUiState(
                isLoading = flowArray.all { it is Loading },
                homeSections = flowArray.mapNotNull { (it as? Success<*>)?.invoke() as? AdapterItem }.filter { it.shouldShow() }
            )
        }
            .onEach { newState ->
                uiState.update { state ->
                    newState
                }
            }
            .launchIn(viewModelScope)
    }

    // Starts a new trace named "Home" and records the start time. Calling it again replaces the
    // previous trace reference without stopping that trace.
    override fun startLoadTimer() {
        trace = FirebasePerformance.getInstance().newTrace("Home")
        trace?.start()
        startTime = Date().time
    }

    // Reports the load once, and only if the app was not backgrounded first. For example, after
    // onPause has run without a prior report, hasBackgroundedApp is true and this returns without
    // stopping the trace again.
    override fun stopLoadTimer() {
        if (hasBackgroundedApp || hasLoggedPerformanceMetric) {
            return
        }
        // The flag is set before the trace is stopped, so a second call returns at the guard even
        // if logging below fails.
        hasLoggedPerformanceMetric = true
        trace?.stop()
        loadTimeLogger.onPageLoaded(startTime, "Home")
    }

    // Stops the trace and records the load as having no time. It marks the metric as logged so a
    // later stopLoadTimer does nothing.
    override fun logNullPageLoadTime() {
        hasLoggedPerformanceMetric = true
        trace?.stop()
        loadTimeLogger.logNullPageLoadTime("Home")
    }

    // Leaving the screen before any report turns this load into a null load-time entry. Once a
    // report exists, pausing has no effect.
    override fun onPause() {
        if (!hasLoggedPerformanceMetric) {
            hasBackgroundedApp = true
            logNullPageLoadTime()
        }
    }

    // Fetches the user's pros only to decide on the promotional modal, and skips the fetch for
    // anonymous users and for non-OIDC users without an entity hash.
    override fun verifyPros() {
        // If the user isn't logged in, they won't have any pros to verify.
        if (!consumerManager.isAuthenticated) {
            return
        }

        // OIDC user can have a null consumer hash.  Leaving this check for only legacy users.
        if (consumerManager.cachedConsumer?.authenticationType != AuthenticationType.OIDC &&
            consumerManager.cachedConsumer?.entityHash.isNullOrEmpty()
        ) {
            // The missing hash is reported as an exception through Timber with the auth and entity
            // types attached, and the fetch is skipped.
            Timber.e(
                IllegalStateException(
                    "Entity Hash was null for legacy user. AuthType:${consumerManager.cachedConsumer?.authenticationType}, Entity Type:${consumerManager.cachedConsumer?.entityType}"
                )
            )
            return
        }

        //Since we just want the amount of Pros to know if we should show the promotional modal, we don't care if it errors.
        myProsRepository.fetchMyPros()
            .onEach { status ->
                if(status is Loading){
                    val loadingState = LoadingState.LOADING
                }else if(status is Success){
                    // A successful fetch passes whether the list is non-empty; an empty list leads
                    // to no modal. The other checks live in shouldShowMyProsPromotionalModal.
                    shouldShowMyProsPromotionalModal(status().isNotEmpty())
                    val loadingState = LoadingState.IDLE
                }else if(status is Fail){
                    val loadingState = LoadingState.FAILED
                }
            }
            .launchIn(viewModelScope)
    }

    // Returns true only when it has just requested a dialog, checking branches in order. For
    // example: seen flag set gives false; onboarding v2 off and welcome on sends ShowWelcomeDialog
    // directly; v2 on and signed out shows onboarding; v2 on, signed in and welcome on takes the
    // control welcome path. The seen flag is written only in showOnboardingDialog.
    fun shouldShowWelcomeDialog() : Boolean {
        // if the user has seen the dialog already, don't show
        val hasAlreadySeen = sharedPreferences.getBoolean("Track If Angi Welcome Screen is Already Shown", false)
        if (hasAlreadySeen) {
            return false
        }

        // is onboarding v2 enabled?
        val isOnboardingV2Enabled = appPropertyManager.isOnboardingV2Enabled

        // otherwise, show the screen if the welcome screen app property is enabled
        val isWelcomeScreenEnabled = appPropertyManager.isAngiWelcomeScreenEnabled
        if (!hasAlreadySeen && !isOnboardingV2Enabled && isWelcomeScreenEnabled) {
            // Unlike showWelcomeDialog, this branch logs the page view but records no conversion
            // event.
            eventLogger.onPageView("Acme Welcome Screen")
            sendEvent(HomeEvent.ShowWelcomeDialog)
            return true
        }

        // show the onboarding dialog to unauthenticated users when onboarding v2 is enabled
        if (isOnboardingV2Enabled && !consumerManager.isAuthenticated) {
            showOnboardingDialog()
            return true
        }

        // else fall back to the old welcome screen if the feature is enabled
        if (isWelcomeScreenEnabled) {
            showWelcomeDialog()
            return true
        }

        return false
    }

    // Logs the tap, then asks the view to open the My Pros explanation.
    override fun promotionalModalCtaClick() {
        eventLogger.event("Learn More")
        sendEvent(HomeEvent.NavigateToMyProsHowItWorks)
    }

    override fun onServiceRequestDeepLink(serviceRequest: ServiceRequest, templateId: String?) {
        // The modal and its page view happen only for one specific injected entry point id; other
        // deep links into a service request do nothing here. A null templateId is still placed in
        // the property map.
        if (deepLinkEpid == "32460203") {
            val pageProperties = mapOf(
                "commTemplateID" to templateId,
                "srOid" to serviceRequest.serviceOId,
                "epid" to deepLinkEpid
            )

            eventLogger.onPageView("Not Doing Project", pageProperties)
            sendEvent(HomeEvent.ShowNoLongerDoingModal(serviceRequest))
        }
    }

    // Logs the find-a-pro choice with the same properties as the modal's page view, then asks the
    // view to hide the modal and start a search.
    override fun srNoLongerDoingPositiveButtonClicked(
        serviceRequest: ServiceRequest,
        templateId: String?
    ) {
        val pageProperties = mapOf(
            "commTemplateID" to templateId,
            "srOid" to serviceRequest.serviceOId,
            "epid" to deepLinkEpid
        )
        eventLogger.event("Not Doing Project_Find a Pro", pageProperties)

        sendEvent(HomeEvent.HideNoLongerDoingModal)
        sendEvent(HomeEvent.OnSearchClicked)
    }

    // The three referral outcome handlers each pass the repository's give amount in whole dollars
    // to the popup they request.
    override fun onReferralResultOK() {
        sendEvent(HomeEvent.ShowReferralAwardedPopup(referralRepository.referralGiveAmountInDollarsNoDecimals))
    }

    override fun onResultEmailAddressAlreadyUsed() {
        sendEvent(HomeEvent.ShowReferralIneligiblePopup(referralRepository.referralGiveAmountInDollarsNoDecimals))
    }

    // Stores the code and referrer for later navigation, and sets the code on the repository. The
    // referral info flow runs only when there is no cached auth entity, or when that entity lacks
    // SOFT access, since a null result from the safe call also differs from true.
    override fun onReferredDeepLink(referralCode: String, referrerId: String) {
        this.referralCode = referralCode
        referringUser = referrerId
        referralRepository.couponCode = referralCode
        if (authenticationRepository.cachedAuthEntity?.hasRightsTo(AccessLevel.SOFT) != true) {
            HomeViewModelReferredDeepLinkFlow(referralRepository.getReferralInfoFlow(referralCode, referringUser), this)
                .launchIn(viewModelScope)
        }
    }

    // The exit popup is also requested by the welcome popup's X and background handlers below.
    override fun onReferralResultCanceled() {
        sendEvent(HomeEvent.ShowReferralExitPopup(referralRepository.referralGiveAmountInDollarsNoDecimals))
    }

    override fun onReferralIneligiblePopupShown() {
        eventLogger.onPageView("Referral Ineligible")
    }

    override fun onReferralIneligiblePopupXClicked() {
        eventLogger.event("Referral Ineligible_X")
    }

    override fun onReferralIneligiblePopupShareClicked() {
        eventLogger.event("Referral Ineligible_Share")
        sendEvent(HomeEvent.NavigateToInviteAFriendActivity)
    }

    override fun onReferralIneligiblePopupCloseClicked() {
        eventLogger.event("Referral Ineligible_Close")
    }

    override fun onReferralAwardedPopupBackgroundClicked() {
        eventLogger.event("Referral Congrats_Dismiss")
    }

    override fun onReferralAwardedPopupShown() {
        eventLogger.onPageView("Referral Congrats")
    }

    override fun onReferralAwardedPopupConfirmClicked() {
        eventLogger.event("Referral Congrats_Confirm")
    }

    override fun onReferralAwardedPopupXClicked() {
        eventLogger.event("Referral Congrats_X")
    }

    override fun onReferralExitPopupCancelClicked() {
        eventLogger.event("Referral Exit Alert_Cancel")
    }

    override fun onReferralExitPopupConfirmClicked() {
        eventLogger.event("Referral Exit Alert_Confirm")
    }

    override fun onReferralExitPopupXClicked() {
        eventLogger.event("Referral Exit Alert_X")
    }

    override fun onReferralExitPopupBackgroundClicked() {
        eventLogger.event("Referral Exit Alert_Dismiss")
    }

    override fun onReferralExitPopupShown() {
        eventLogger.onPageView("Referral Exit Alert")
    }

    override fun onReferralWelcomePopupShown() {
        eventLogger.onPageView("Referral Welcome Overlay")
    }

    // Passes the amount, plus the code and referrer stored by onReferredDeepLink. Both are empty
    // strings if no referral deep link arrived first.
    override fun onReferralWelcomeCreateAccountClicked() {
        eventLogger.event("Referral Welcome Overlay_Sign Up")
        sendEvent(
            HomeEvent.NavigateToReferralCreateAccountActivity(
                referralRepository.referralGiveAmountInDollarsNoDecimals,
                referralCode, referringUser
            )
        )
    }

    override fun onReferralWelcomePopupLogMeInClicked() {
        eventLogger.event("Referral Welcome Overlay_Log In")
        sendEvent(HomeEvent.NavigateToLoginActivity)
    }

    // Dismissing the welcome popup, by X here or by background below, leads to the exit popup
    // rather than closing the flow.
    override fun onReferralWelcomePopupXClicked() {
        eventLogger.event("Referral Welcome Overlay_X")
        sendEvent(HomeEvent.ShowReferralExitPopup(referralRepository.referralGiveAmountInDollarsNoDecimals))
    }

    override fun onReferralWelcomePopupBackgroundClicked() {
        eventLogger.event("Referral Welcome Overlay_Dismiss")
        sendEvent(HomeEvent.ShowReferralExitPopup(referralRepository.referralGiveAmountInDollarsNoDecimals))
    }

    // Asks every started delegate, including the project-count one that has no home section, to
    // reload. New results then reach uiState through the combine in init.
    override fun refresh() {
        welcomeViewModelDelegate.refresh()
        whatNextCardViewModelDelegate.refresh()
        carouselViewModelDelegate.refresh()
        membersLikedModelModelDelegate.refresh()
        homeMaintenanceViewModelDelegate.refresh()
        popularProjectsViewModelDelegate.refresh()
        costGuideViewModelDelegate.refresh()
        browseByCategoryViewModelDelegate.refresh()
        getInspiredViewModelDelegate.refresh()
        trendingProjectsViewModelDelegate.refresh()
        myProjectsCountViewModelDelegate.refresh()
    }

    // Signed-out users get one page view right away. Signed-in users get a page view for each
    // subscription result: Success counts as a member and Fail as a plain login, while other
    // states such as Loading log nothing.
    override fun logPageAnalytics() {
        if (!authenticationRepository.isLoggedIn()) {
            // home page state dimension value logged out
            val homePageState = "logged out"
            logPage(homePageState)
        } else {
            // The collection lasts as long as the view model, so repeated calls start extra
            // collectors and each later result is logged once per collector.
            membershipRepository.subscriptionFlow
                .onEach {
                    if (it is Success) {
                        // home page state dimension value logged in member
                        val homePageState = "logged in member"
                        logPage(homePageState)
                    }else if(it is Fail){
                        // home page state dimension value logged in
                        val homePageState = "logged in"
                        logPage(homePageState)
                    }
                }
                .launchIn(viewModelScope)
        }
    }

    private fun logPage(homePageState: String) {
        eventLogger.onPageView(
            "Home",
            mapOf("homepageState" to homePageState)
        )
    }

    // Emits from a new coroutine so callers need not suspend. Because events has no replay, an
    // event sent while the view is not collecting is lost.
    internal fun sendEvent(event: HomeEvent){
        viewModelScope.launch {
            events.emit(event)
        }
    }

    override fun logOnSearchBarTappedEvent() {
        eventLogger.itemTappedEvent(elementDescription = "Search Bar", clickLocation = "Home",
            properties = mapOf("pageRegion" to "Search Bar")
        )
    }

    // All four conditions must hold: signed in, feature enabled, at least one pro, and not shown
    // before. The flag is written before the event is sent, so the modal is offered at most once
    // per install, even if the event is dropped.
    private fun shouldShowMyProsPromotionalModal(hasPros: Boolean) {
        val showMyProsPromotionalModalPrefKey = "My Pros Promotional Modal Shown"

        if (consumerManager.isAuthenticated
            && appPropertyManager.isMyProsPromotionalModalEnabled
            && hasPros
            && !myProsSharedPreferences.getBoolean(showMyProsPromotionalModalPrefKey, false)
        ) {
            // Mark the modal as shown
            myProsSharedPreferences.edit {
                putBoolean(showMyProsPromotionalModalPrefKey, true)
            }

            eventLogger.onPageView("My Pros Promo")
            sendEvent(HomeEvent.ShowMyProsPromotionalModal)
        }
    }

    // Records the onboarding test conversion and marks the welcome screen as seen right away. The
    // heading variant is then fetched asynchronously, which is why the dialog event is sent from
    // inside a coroutine.
    private fun showOnboardingDialog() {
        conversionEventManager.logEvent(ConversionEvent.ONBOARDING_V2_TEST)
        eventLogger.event("Onboarding - Test")
        sharedPreferences.edit {
            putBoolean("Track If Angi Welcome Screen is Already Shown", true)
        }
        viewModelScope.launch {
            val abTestCondition = abTestManager.getDecisionFor(ABTests.onboardingHeadingTest).getOrNull()
            // When the A/B decision fails or has no condition, the dialog is sent with condition
            // 0.
            sendEvent(HomeEvent.ShowOnBoardingDialog(abTestCondition?.chosenCondition ?: 0))
        }
    }

    // The control path records a conversion event and logs a page view, but leaves the seen flag
    // unset.
    private fun showWelcomeDialog() {
        conversionEventManager.logEvent(ConversionEvent.ONBOARDING_V2_CONTROL)
        eventLogger.event("Onboarding - Control")
        eventLogger.onPageView("Acme Welcome Screen")
        sendEvent(HomeEvent.ShowWelcomeDialog)
    }

    /**
     * CostGuideViewModelDelegate Starts
     */
    override fun onDestroyView() = costGuideViewModelDelegate.cleanUp()

    /**
     * CostGuideViewModelDelegate Ends
     */

    override fun checkShowWelcomeDialog() {
        // shouldShowWelcomeDialog runs first and may itself send a dialog event. When it returns
        // true and the permission helper is injected, the prompt is only marked as shown. In every
        // other case, including a shown dialog with no injected helper, the permission request
        // event is sent.
        if (shouldShowWelcomeDialog() && this::notificationsPermission.isInitialized) {
            // mark that a push notification permission prompt is showing
            notificationsPermission.setNotificationPromptShown(true)
        }else{
            showNotificationsPermissionPrompt()
        }
    }

    // Only one of two page views is logged, chosen by the user's answer.
    override fun notificationsPermissionRequestResult(isGranted: Boolean) {
        if (isGranted) {
            eventLogger.onPageView("Push Notif Permission Accept")
        } else {
            eventLogger.onPageView("Push - Permission Dismiss")
        }
    }

    // The forceShow value is passed unchanged inside the event for the view to act on.
    override fun showNotificationsPermissionPrompt(forceShow: Boolean) {
        sendEvent(HomeEvent.RequestNotificationsPermission(forceShow))
    }

    override fun logNotificationsPermissionPromptShown() {
        eventLogger.onPageView("Push - Permission")
    }

    // Blocks the calling thread until the OIDC split decision emits its first value or completes.
    // A true value maps to OIDC; false, null or an empty flow maps to PASSWORD.
    override fun logSignInButtonClicked() {
        val authType = runBlocking {
            if (abTestManagerV2.getSplitDecision(splitABTest = OIDC).firstOrNull() == true) {
                AuthenticationType.OIDC
            } else {
                AuthenticationType.PASSWORD
            }
        }
        eventLogger.itemTappedWithAuthTypeEvent(
            "Home_Sign In",
            "Home",
            authType
        )
    }

    // Builds the hero profile once, with the first name only when a consumer is cached. Each later
    // subscription result is then passed, together with the visibility and branding values
    // captured here, to a HeroComponentCollector.
    override fun displayHeroComponent() {
        viewModelScope.launch {
            val showHeroComponent = showHeroComponent()
            val isAngiKeyBrandingEnabled = appPropertyManager.isAngiKeyBrandingEnabled

            val cachedConsumer = consumerManager.cachedConsumer
            val heroProfile = if (cachedConsumer != null) {
                HeroProfile(
                    isAngiKeyBrandingEnabledForTest = isAngiKeyBrandingEnabled,
                    isAuthenticated = authenticationRepository.isLoggedIn(),
                    firstName = cachedConsumer.firstName,
                    searchPrompt = R.string.hero_search_prompt
                )
            } else {
                HeroProfile(
                    isAngiKeyBrandingEnabledForTest = isAngiKeyBrandingEnabled,
                    isAuthenticated = authenticationRepository.isLoggedIn(),
                    firstName = null,
                    searchPrompt = R.string.hero_search_prompt
                )
            }

            // This runs inside a launched coroutine but is itself launched in viewModelScope, so
            // the collection outlives the outer coroutine and lasts with the view model.
            membershipRepository.subscriptionFlow
                .onEach(
                    HeroComponentCollector(
                        this@HomeViewModel,
                        showHeroComponent,
                        heroProfile,
                        isAngiKeyBrandingEnabled
                    )::emit
                )
                .launchIn(viewModelScope)
        }
    }

    // Nothing reloads unless the zip code changed. Then both sections refresh, and the drawer
    // state decides which one gets true: the cost-guide zip entry gives cost guide true and
    // trending false, and any other state gives the reverse.
    override fun zipCodeEntryClosed(valueChanged: Boolean, drawerState: DrawerState) {
        if (valueChanged) {
            costGuideViewModelDelegate.refresh(drawerState == DrawerState.COST_GUIDE_ZIP_ENTRY)
            trendingProjectsViewModelDelegate.refresh(drawerState != DrawerState.COST_GUIDE_ZIP_ENTRY)
        }
    }

    // The app property acts as a master switch: when it is off the result is false whatever the
    // test says. When it is on, only chosen condition 1 gives true, and a failed or missing
    // decision gives false. The decision is fetched before the property is checked.
    suspend fun showHeroComponent() : Boolean {
        val abTestCondition = abTestManager.getDecisionFor(ABTests.homeHeroComponent).getOrNull()

        return when {
            !appPropertyManager.isHomeHeroComponentEnabled -> false
            abTestCondition?.chosenCondition == 1 -> true
            else -> false
        }
    }

    // The last three handlers log analytics for the expired magic link modal, its page view and
    // its two buttons, and change no state.
    override fun expiredMagicLinkModalShown() {
        eventLogger.onPageView("OIDC Magic Link Error Modal")
    }

    override fun expiredMagicLinkSignInTapped() {
        eventLogger.itemTappedEvent("Sign in", "OIDC Magic Link Error Modal")
    }

    override fun expiredMagicLinkKeepBrowsingTapped() {
        eventLogger.itemTappedEvent("Keep browsing", "OIDC Magic Link Error Modal")
    }
}
