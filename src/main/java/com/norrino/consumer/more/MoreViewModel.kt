/*
 * Drives the menu screen: it folds sign-in state, a test-settings toggle and several feature flags
 * into one UI state stream, turns taps into one-shot navigation events, and times how long the
 * screen takes to render. Seven mutable state flows feed a combine that builds MoreUIState, which
 * is exposed as a StateFlow that runs only while the screen collects it. onViewCreated starts a
 * Firebase Performance trace. The first result of the membership check started in onResumed stops
 * that trace and logs a load time, unless onPause has already logged a null load time. Click
 * handlers log an analytics event and then emit a MoreEvent. RxJava work lives in a composite
 * disposable and in a separate disposable for the comm-auth test decision, and onCleared releases
 * both.
 */
package com.norrino.consumer.more

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.appproperty.isALDirectoryWebViewEnabled
import com.norrino.consumer.appproperty.isCommAuthEnabled
import com.norrino.consumer.appproperty.isCreditCardUpdateEnabled
import com.norrino.consumer.appproperty.isFavoritingAProEnabled
import com.norrino.consumer.appproperty.isHomeMaintenancePlannerEnabled
import com.norrino.consumer.appproperty.isKeyMembershipItemEnabled
import com.norrino.consumer.appproperty.isMyProsEnabled
import com.norrino.consumer.appproperty.isReferralsEnabled
import com.norrino.consumer.appproperty.keyNativeEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.isActive
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpUnauthorizedException

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn

/**
 * sharedPreferences is the welcome-screen store, and this class reads it only for the comm-auth
 * test-settings override in isCommAuthEnabled.
 */
class MoreViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    private val schedulerProvider: SchedulerProvider,
    private val membershipRepository: MembershipRepository,
    @Named("WELCOME_SCREEN_PREFS") private val sharedPreferences: SharedPreferences,
    private val aBTestManager: ABTestManager,
    private val loadTimeLogger: LoadTimeLogger,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel() {

    /** Builds the view model for the menu screen; this screen's view model takes no redesign flag. */
    interface Factory {
        fun create(isRedesign: Boolean): MoreViewModel
    }

    /**
     * Holds the membership-check and logout-cleanup subscriptions; onCleared calls clear rather
     * than dispose, so the container stays usable.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Starts as an already-disposed handle, so the dispose calls in init and onCleared do nothing
     * before a real subscription is assigned.
     */
    private var commAuthAbDisposable: Disposable = Disposables.disposed()

    /**
     * Carries one-shot navigation requests, while events exposes only the read-only view to the
     * screen.
     */
    private val _events = MutableSharedFlow<MoreEvent>()
    val events: SharedFlow<MoreEvent>
        get() = _events
    /**
     * Null until onViewCreated starts a trace, and set back to null after the trace is stopped.
     */
    private var trace: Trace? = null
    private var startTime: Long = 0
    /**
     * Guarantees at most one load-time record per view model, whether the record is a success, a
     * failure or a null time.
     */
    private var hasLoggedPerformanceMetric = false
    private var hasBackgroundedApp = false

    /**
     * Stays null until the first onResumed, so the initial UI state carries no view object.
     */
    private val toggleSignedIn =
        MutableStateFlow<MoreViewObject?>(null)
    private val toggleTestSettings = MutableStateFlow(false)
    private val showShareButton = MutableStateFlow(false)
    private val showAngiKeyButton = MutableStateFlow(false)
    /**
     * Only the comm-auth test subscription in init sets this to true, and angiKeyMembershipClicked
     * reads it directly.
     */
    val isUserCommAuthABTest = MutableStateFlow(false)
    val showMyPros = MutableStateFlow(false)
    val showHomeMaintenancePlanner = MutableStateFlow(false)

    // Values arrive in the order of the flows listed below
    private val _uiStateFlow: Flow<MoreUIState> = combine(
        listOf<Flow<Any?>>(
            toggleSignedIn,
            toggleTestSettings,
            showShareButton,
            showAngiKeyButton,
            isUserCommAuthABTest,
            showMyPros,
            showHomeMaintenancePlanner
        )
    ) { values ->
        MoreUIState(
            values[0] as MoreViewObject?,
            values[1] as Boolean,
            values[2] as Boolean,
            values[3] as Boolean,
            values[4] as Boolean,
            values[5] as Boolean,
            values[6] as Boolean
        )
    }

    /**
     * WhileSubscribed with no timeout stops the combine when the last collector leaves and
     * restarts it on the next collection. The initial value repeats the defaults of the seven
     * flows.
     */
    var uiStateFlow: StateFlow<MoreUIState> = _uiStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = MoreUIState(null, false, false, false, false, false, false)
    )
    /**
     * Assigned exactly once, in init, and used only to seed showShareButton.
     */
    private val referralsEnabled: Boolean

    /**
     * Returns false when no membership is cached, as well as when the cached membership is not
     * active.
     */
    fun isKeyMember() = consumerManager.cachedMembership?.isActive() == true

    fun isCommAuthAccessLevel() =
        authenticationRepository.cachedAuthEntity?.accessLevel == AccessLevel.COMM

    /**
     * The remote property wins; failing that, the test-settings preference decides, defaulting to
     * false when the key is absent.
     */
    fun isCommAuthEnabled() =
        appPropertyManager.isCommAuthEnabled || sharedPreferences.getBoolean(
            TestSettingsFeatureFlag.COMM_AUTH_PII.prefsKey,
            false
        )

    fun isMyProsEnabled() = appPropertyManager.isMyProsEnabled

    fun onViewCreated() =
        startLoadTimer()

    /**
     * If the screen pauses before any metric is logged, this records a null load time and marks
     * the app as backgrounded. A membership result that arrives later then logs nothing.
     */
    fun onPause() {
        if (!hasLoggedPerformanceMetric) {
            hasBackgroundedApp = true
            logNullPageLoadTime()
        }
    }

    private fun onPageRendered(loadErrorOccurred: Boolean) {
        stopLoadTimer(loadErrorOccurred)
    }

    private fun startLoadTimer() {
        // Each call replaces any trace held from an earlier onViewCreated without stopping it.
        trace = FirebasePerformance.getInstance().newTrace("Menu")
        trace?.start()
        // Epoch milliseconds, passed unchanged to loadTimeLogger.onPageLoaded.
        startTime = Date().time
    }

    private fun stopLoadTimer(loadErrorOccurred: Boolean) {
        // Both guards are needed. For example, a pause followed by a late membership result finds
        // hasBackgroundedApp true and skips the record. A second result after a first one finds
        // hasLoggedPerformanceMetric true.
        if (!hasBackgroundedApp && !hasLoggedPerformanceMetric) {
            hasLoggedPerformanceMetric = true
            trace?.stop()
            trace = null
            if (!loadErrorOccurred) {
                loadTimeLogger.onPageLoaded(startTime, "Menu")
            } else {
                loadTimeLogger.onPageLoadFailed("Menu")
            }
        }
    }

    /**
     * Sets the flag first, so any later stopLoadTimer call is ignored.
     */
    private fun logNullPageLoadTime() {
        hasLoggedPerformanceMetric = true
        trace?.stop()
        trace = null
        loadTimeLogger.logNullPageLoadTime("Menu")
    }

    fun showMyPros() {
        // This only ever turns the item on; nothing resets it to false.
        if (isMyProsEnabled()) showMyPros.value = true
    }

    fun showHomeMaintenancePlanner() {
        // Re-read on every resume, so a property change shows the next time the screen resumes.
        showHomeMaintenancePlanner.value =
            appPropertyManager.isHomeMaintenancePlannerEnabled
    }

    init {
        // The system property switches referrals off while instrumentation tests run.
        val isTestRunning =
            System.getProperty("instrumentationTestRunning", "false")
                .toBoolean()
        // A missing cached decision throws IllegalStateException, which counts as not being in the
        // test. Only condition 1 counts as in the test.
        val isInReferralsTest = try {
            aBTestManager.getCachedABTestDecision(ABTests.referralsTest).chosenCondition == 1
        } catch (e: IllegalStateException) {
            false
        }
        referralsEnabled = !isTestRunning &&
                appPropertyManager.isReferralsEnabled &&
                isInReferralsTest
        // Logged once per view model, not once per resume.
        eventLogger.onPageView("Menu")
        showShareButton.value = referralsEnabled


        commAuthAbDisposable.dispose()
        // The decision is fetched on the io scheduler and applied on ui. An error is swallowed and
        // leaves the flag false, and condition 1 is the only value that turns it on.
        commAuthAbDisposable = aBTestManager.getDecisionForABTest(ABTests.commAuthTest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe({ test ->
                if (test.chosenCondition == 1) isUserCommAuthABTest.value = true
            }, { })
        // Evaluated only at creation, unlike the home maintenance planner, which is re-checked on
        // each resume.
        showMyPros()
    }

    override fun onCleared() {
        disposables.clear()
        commAuthAbDisposable.dispose()
        super.onCleared()
    }

    private fun setEvent(event: MoreEvent) {
        // With no replay or buffer, an event waits until the screen collects events (the share
        // request from the fragment's arguments comes before the screen has started).
        viewModelScope.launch { _events.subscriptionCount.first { it > 0 }; _events.emit(event) }
    }

    fun onResumed() {
        // A null access level counts as NONE, so every rights check below returns that level's
        // answer.
        val accessLevel = authenticationRepository.accessLevel ?: AccessLevel.NONE
        val consumer = consumerManager.cachedConsumer
        val isSignedIn = consumer != null
        val isFavoritingPrimaryEnabled =
            (appPropertyManager.isFavoritingAProEnabled
                    && accessLevel.hasRightsTo(AccessLevel.SOFT))
        // Uses the same SOFT check as the favoriting flag, without the property condition.
        val isRight = accessLevel.hasRightsTo(AccessLevel.SOFT)
        val hasHardRights = accessLevel.hasRightsTo(AccessLevel.HARD)
        val hasSRRights = accessLevel.hasRightsTo(AccessLevel.SR)
        val isCreditCardUpdateEnabled = isCreditCardUpdateEnabled()

        // Rebuilt on every resume, so sign-in and rights changes made on other screens show up
        // here.
        toggleSignedIn.value = MoreViewObject(
            consumer,
            isSignedIn,
            hasHardRights,
            hasSRRights,
            isFavoritingPrimaryEnabled,
            isRight,
            isCreditCardUpdateEnabled
        )
        // Resets the test-settings toggle to off on every resume.
        toggleTestSettings.value = false
        // Also stops the load timer through onPageRendered once the membership check finishes.
        updateShouldShowAngiKey()
        showHomeMaintenancePlanner()
    }

    fun signInClicked() {
        //Determine which authentication type is enabled for user
        val authenticationType = runBlocking {
            val hasOIDC = abTestManagerV2.getSplitDecision(splitABTest = OIDC).firstOrNull()
            if (hasOIDC == true) AuthenticationType.OIDC else AuthenticationType.PASSWORD
        }
        eventLogger.itemTappedWithAuthTypeEvent(
            "Log in or Sign up",
            "Menu",
            authenticationType
        )
        setEvent(MoreEvent.LaunchSignInActivity)
    }

    fun favoriteProsClicked() {
        eventLogger.event("Menu_Favorite Pros")
        setEvent(MoreEvent.LaunchFavoriteProsActivity)
    }

    fun directoryClicked() {
        eventLogger.event("Menu_Directory")
        // The remote property chooses between the web directory and the native directory screen.
        if (appPropertyManager.isALDirectoryWebViewEnabled) {
            setEvent(MoreEvent.LaunchAlDirectoryWebView)
        } else {
            setEvent(MoreEvent.LaunchDirectoryActivity)
        }
    }

    fun myProsClicked() {
        eventLogger.event("Menu_My Pros")
        setEvent(MoreEvent.LaunchMyPros)
    }

    fun homeMaintenancePlannerClicked() {
        eventLogger.event("Menu_Home Maintenance Planner")
        setEvent(MoreEvent.LaunchHomeMaintenancePlanner)
    }

    fun yourPaymentsClicked() {
        eventLogger.event("Menu_Your Payments")
        setEvent(MoreEvent.LaunchPayments)
    }

    fun managerMembershipClicked() {
        eventLogger.event("Menu_Manage Membership")
        setEvent(MoreEvent.LaunchManageMembership)
    }

    fun costGuideClicked() {
        eventLogger.event("Menu_Cost Guide")
        setEvent(MoreEvent.LaunchCostGuideActivity)
    }

    fun settingsClicked() {
        val authEntity = authenticationRepository.cachedAuthEntity
        // Settings opens only with a cached consumer, a cached auth entity and HARD rights. In
        // every other case the tap is logged as a sign-in and sends the user to sign-in instead.
        if (consumerManager.cachedConsumer != null && authEntity != null && authEntity.hasRightsTo(
                AccessLevel.HARD
            )
        ) {
            eventLogger.event("Menu_Settings")
            setEvent(MoreEvent.LaunchSettingsActivity)
        } else {
            eventLogger.event("Log in or Sign up")
            setEvent(MoreEvent.LaunchSignInActivity)
        }
    }

    fun qualityProClicked() {
        eventLogger.event("Menu_SP Enrollment")
        setEvent(MoreEvent.LaunchAreYouAQualityProWebView)
    }

    fun contactUsClicked() {
        eventLogger.event("Menu_Contact us")
        setEvent(MoreEvent.LaunchContactUs)
    }

    fun feedbackClicked() {
        eventLogger.event("Menu_Feedback")
        setEvent(MoreEvent.LaunchFeedbackForm)
    }

    fun aboutClicked() {
        eventLogger.event("Menu_Share Globex")
        setEvent(MoreEvent.LaunchAboutActivity)
    }

    fun accessibleWebsiteClicked() {
        eventLogger.event("Menu_Accessible_Website Globex")
        setEvent(MoreEvent.OpenAngiWebsiteActivity)
    }

    fun onShareClicked() {
        eventLogger.event("Menu_Share Globex")
        setEvent(MoreEvent.ShowShareFragment)
    }

    fun messageNotificationsClicked() {
        eventLogger.event("Menu_Messaging Notifications")
        setEvent(MoreEvent.LaunchMessageNotificationsActivity)
    }

    fun paymentMethodClicked() {
        eventLogger.event("Menu_Payment_Method")
        setEvent(MoreEvent.LaunchPaymentMethodActivity)
    }

    fun resetPasswordClicked() {
        eventLogger.event("Menu_Reset Password")
        setEvent(MoreEvent.LaunchResetPasswordActivity)
    }


    fun logOutClicked() {
        eventLogger.event("Menu_Log Out")
        eventLogger.onPageView("Log Out Alert")
        // LogOutClicked carries two callbacks: the first runs the logout, the second logs a "stay
        // logged in" choice. Nothing happens until the screen calls one of them.
        setEvent(MoreEvent.LogOutClicked({
            eventLogger.onLogout(LogoutMetrics.LogoutSource.logoutButtonTap, authenticationRepository.cachedAuthEntity?.authenticationType)
            eventLogger.event("Log Out Alert_Log Out")
            // The session ends before local favorite-pro data is deleted, and logout takes true
            // here.
            authenticationRepository.logout(true)
            val favoriteProDao = ManagerFactory.getInstance().db.favoriteProDao()
            // Both deletions run on io and ignore their results. OnLoggedOut is emitted right
            // away, without waiting for them to finish.
            disposables.add(
                favoriteProDao
                    .deleteAllAsynchronous()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe { }
            )
            disposables.add(
                favoriteProDao
                    .deleteSpudMapAsynchronous()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe { }
            )
            setEvent(MoreEvent.OnLoggedOut)
        }, { eventLogger.event("Lot Out Alert_Stay Logged In") }))
    }


    fun angiKeyMembershipClicked() {
        eventLogger.event("Acme Key More Screen Promo")
        // The web membership opens when all three comm-auth checks pass. Otherwise the native flag
        // decides, and the web membership is also the fallback when that flag is off.
        if (isCommAuthAccessLevel() && isCommAuthEnabled() && isUserCommAuthABTest.value) {
            setEvent(MoreEvent.LaunchAngiKeyMembership)
        } else if (appPropertyManager.keyNativeEnabled) {
            setEvent(MoreEvent.LaunchAngiKeyMembershipNative)
        } else {
            setEvent(MoreEvent.LaunchAngiKeyMembership)
        }
    }


    private fun updateShouldShowAngiKey() {
        // Gives an immediate answer from the cache, shown only when no membership is cached,
        // before the async check replaces it.
        showAngiKeyButton.value = consumerManager.cachedMembership == null

        // Worked cases: flag off gives false; flag on while signed out gives true; flag on while
        // signed in gives true only when the subscription response has no body. Success and error
        // paths both report the page as rendered.
        disposables.add(
            Single.just(appPropertyManager.isKeyMembershipItemEnabled)
                .flatMap { keyMembershipItemEnabled ->
                    if (keyMembershipItemEnabled) {
                        if (consumerManager.isAuthenticated) {
                            membershipRepository.subscription.map { subRsp ->
                                subRsp.response()?.body() == null
                            }
                        } else {
                            Single.just(keyMembershipItemEnabled)
                        }
                    } else {
                        Single.just(keyMembershipItemEnabled)
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        onPageRendered(false)
                        showAngiKeyButton.value = it
                    },
                    {
                        onPageRendered(true)
                        // A failed check shows the button only for an unauthorized error and hides
                        // it for every other error.
                        showAngiKeyButton.value = it is HttpUnauthorizedException
                    }
                )
        )
    }

    private fun isCreditCardUpdateEnabled() =
        appPropertyManager.isCreditCardUpdateEnabled && authenticationRepository.isAccessLevelHard

    companion object {
        const val ANGI_KEY_WEB_VIEW_URL = "https://my.acme.example/membership"
        const val AL_DIRECTORY_WEB_VIEW_URL = "https://www.acme.example/search/"
    }
}
