/*
 * Decides where the app goes after the splash screen. It loads the consumer, checks authentication
 * against any deep link, and turns the destination held in the shared DeepLinkDestination object
 * into one DataLoadingEvent that the view consumes through events. Control enters through
 * loadConsumer or registerManagers and comes back through the ConsumerManagerObserver callbacks,
 * which feed processConsumer. processConsumer then asks for login, hands off to deepLinkViewModel,
 * or calls showDeepLinkActivity. Destinations that need a service request go through
 * myProjectsManager.loadServiceRequestAndMatches, and its callbacks choose the final screen.
 * Several methods read DeepLinkDestination and some rewrite its destination, and deepLinkViewModel
 * must be assigned before any consumer callback arrives.
 */
package com.norrino.consumer.splashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.MoreProsWebWrap
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.affirm.AffirmIntentData
import com.norrino.consumer.appproperty.isCombinedMatchEnabled
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.ConsumerManagerObserver
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.myprojects.MyProjectsDestination
import com.norrino.consumer.myprojects.manager.MyProjectsManager
import com.norrino.consumer.myprojects.manager.MyProjectsManagerObserver
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.ratingandreview.manager.RatingAndReviewManager
import com.norrino.consumer.services.GetServiceRequestUseCase
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.emit
import com.norrino.consumer.utility.emitAsync
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Observes both the consumer manager and the projects manager. The manager callbacks reach this
 * instance only while it is registered. unregisterFromManagers is called before most final
 * navigation events, and after that call later manager results no longer reach these handlers.
 */
class DataLoadingViewModel @Inject constructor(
    private val consumerManager: ConsumerManager,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger,
    private val addressManager: AddressManager,
    private val myProjectsManager: MyProjectsManager,
    private val ratingAndReviewManager: RatingAndReviewManager,
    private val payProRepository: PayProRepository,
    private val schedulerProvider: SchedulerProvider,
    private val fppServiceRequestRepository: FPPServiceRequestRepository,
    private val appPropertyManager: AppPropertyManager,
    private val membershipRepository: MembershipRepository,
    private val aBTestManager: ABTestManager,
    private val mixPanelManager: MixpanelManager,
    internal val getServiceRequestUseCase: GetServiceRequestUseCase,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel(), ConsumerManagerObserver, MyProjectsManagerObserver {

    companion object {
        const val WELCOME_SCREEN_PREFS = "AngiWelcomeScreenSharedPreferenceFile"
        const val WELCOME_SCREEN_SHARED_PREF_KEY = "Track If Angi Welcome Screen is Already Shown"
    }

    /**
     * This is the only output of the view model. Every navigation decision is posted here as a
     * DataLoadingEvent wrapped in ConsumableEvent, through the emit or emitAsync helpers, and the
     * view observes the read-only events property below.
     */
    internal val _events: MutableLiveData<ConsumableEvent<DataLoadingEvent>> = MutableLiveData()
    val events: LiveData<ConsumableEvent<DataLoadingEvent>> = _events

    /**
     * Set by processConsumer from whichever consumer callback ran last. showDeepLinkActivity
     * checks it again before routing.
     */
    var mConsumer: Consumer? = null
    /**
     * Read by isDifferentOidcUser and processConsumer. The authentication callbacks read
     * deepLinkViewModel.deepLinkIntent instead, so the two must be kept consistent by whoever
     * assigns them.
     */
    var deepLinkIntent: Intent? = null
    /**
     * Becomes true only in processConsumer's branch for an authenticated consumer with a pending
     * destination. While it is false, showDeepLinkActivity returns false at once and routes
     * nothing.
     */
    var consumerAuthAlreadyLoggedIn: Boolean = false
    /**
     * Together with matchedPro, this is assigned by getProAndStartActivity for the review
     * destinations before loadReviewExists runs. The success paths there and in
     * startRatingActivityForExistingReview read both fields with !!, so they must be set first.
     */
    internal var serviceRequest: ServiceRequest? = null
    internal var matchedPro: ServiceProviderResultInterface? = null

    /**
     * Holds the most recent background service-request load. showDeepLinkActivity joins it so the
     * requests have finished loading before it picks a destination.
     */
    private var loadSRsJob: Job? = null
    /**
     * Collects subscriptions registered through addManagedDisposable, so that onCleared can cancel
     * all in-flight payment and review lookups at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts already disposed, so sortAppLifecycleTests can dispose it without a null check before
     * swapping in a new subscription. This keeps at most one A/B decision subscription alive.
     */
    private var sortDisposable: Disposable = Disposables.disposed()
    private fun addManagedDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Disposes both holders before the superclass cleanup. Coroutines and flows in viewModelScope
     * are cancelled by ViewModel itself.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        sortDisposable.dispose()
        super.onCleared()
    }

    /**
     * Must be assigned before any consumer callback, processConsumer, or
     * presentOverlayOrRedirectToPayments reads it. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deepLinkViewModel: DeepLinkViewModel

    /**
     * Runs once per instance. defer delays the trackPreferredLanguage call until subscription, and
     * subscription happens on the computation scheduler, so the tracking runs off the calling
     * thread.
     */
    init {
        Observable.defer {
            mixPanelManager.trackPreferredLanguage()
            Observable.just(true)
        }.subscribeOn(schedulerProvider.computation()).observeOn(schedulerProvider.computation()).subscribe()
    }

    /**
     * Registers before loading so that the database result, delivered through onConsumerLoaded,
     * reaches this instance.
     */
    fun loadConsumer() {
        consumerManager.registerObserver(this)
        consumerManager.loadConsumerFromDb()
    }

    override fun onLoadingConsumer() {}

    /**
     * Uses a placeholder URL when there is no deep link, so the contains checks always have a
     * string to test. A link with single_use_hash that is not hard-authenticated logs a failed
     * magic-link sign-in. If not logged in, PAY_FOR_ALL still opens the payment flow, and any
     * other destination asks for login with the URL. If logged in, the consumer is fetched from
     * the server again.
     */
    override fun onConsumerAuthenticationFailed(error: Exception?) {
        val url = deepLinkViewModel.deepLinkIntent?.dataString ?: "https://app.example"
        if (!authenticationRepository.isHardAuthenticated() && url.contains("single_use_hash")) {
            logMagicLinkClicked()
            eventLogger.event("Magic Link Sign In Unsuccessful")
        }
        if (!authenticationRepository.isLoggedIn()) {
            if (DeepLinkDestination.destination == MyProjectsDestination.PAY_FOR_ALL) {
                startPayForAllActivity()
            } else {
                _events.emit(DataLoadingEvent.LaunchLoginWithDeepLinkProcessActivity(url))
            }
        } else consumerManager.loadConsumerFromServer()
    }

    /**
     * Shared by the magic-link success and failure paths, so both record the same click event
     * before their outcome event.
     */
    private fun logMagicLinkClicked() {
        eventLogger.event("click", mapOf("clicklocation" to "Email"))
    }

    /**
     * Success is logged only when the cached entity's type is SINGLE_USE_HASH and the deep link
     * carries single_use_hash. Every call, logged or not, refreshes the consumer from the server,
     * and that result arrives in onConsumerLoadedFromServer.
     */
    override fun onConsumerAuthenticated(consumer: Consumer?) {
        val uri = deepLinkViewModel.deepLinkIntent?.dataString
        if (authenticationRepository.getCachedAuthEntity()?.authenticationType == AuthenticationType.SINGLE_USE_HASH && uri?.contains("single_use_hash") == true) {
            logMagicLinkClicked()
            eventLogger.event("Magic Link Sign In Success")
        }
        consumerManager.loadConsumerFromServer()
    }

    /**
     * The local database result goes straight to routing, without the background loads that the
     * server callback starts.
     */
    override fun onConsumerLoaded(consumer: Consumer?) {
        processConsumer(consumer)
    }

    /**
     * A failed server load emits no event and leaves observer registration unchanged.
     */
    override fun onConsumerLoadFromServerFailed(error: Exception?) {}

    /**
     * Service requests and addresses are prefetched only when a cached auth entity exists.
     * requiresAuthentication is cleared before processConsumer runs. This lets its
     * authenticated-with-destination branch apply; otherwise it would fall through to
     * re-authentication by URL.
     */
    override fun onConsumerLoadedFromServer(httpConsumer: Consumer?) {
        if (authenticationRepository.getCachedAuthEntity() != null) {
            loadServiceRequestsInBackground()
            addressManager.fetchAddressListFromServerInBackground()
        }
        DeepLinkDestination.requiresAuthentication = false
        processConsumer(httpConsumer)
    }

    /**
     * Cancels the previous load and waits for it to finish before starting another, so at most one
     * getServiceRequestUseCase call is in flight. loadSRsJob is reassigned inside the outer
     * coroutine, after that wait.
     */
    private fun loadServiceRequestsInBackground() = viewModelScope.launch {
        loadSRsJob?.cancelAndJoin()
        loadSRsJob = launch { getServiceRequestUseCase(false) }
    }

    override fun onConsumerUpdateFailed(error: Exception?) {}

    // ---- MyProjects Manager Implementation ----

    fun registerManagers() {
        // Both registrations are needed: consumer results drive processConsumer, and project
        // results drive onServiceRequestAndMatchesLoaded or its failure handler.
        myProjectsManager.registerObserver(this)
        consumerManager.registerObserver(this)
    }

    /**
     * Called by most start* helpers before they emit, so a late manager result cannot route a
     * second time.
     */
    fun unregisterFromManagers() {
        myProjectsManager.unregisterObserver(this)
        consumerManager.unregisterObserver(this)
    }

    // True when an OIDC deep link carries an entity id that differs from the cached user's.
    private fun isDifferentOidcUser(): Boolean {
        // Only a cached entity of type OIDC is compared. With no deep link, the placeholder URI
        // has no query parameters, so the result is false.
        val consumerAuthEntity = authenticationRepository.getCachedAuthEntity()
        val url = deepLinkIntent?.dataString?.let { Uri.parse(it) } ?: Uri.parse("https://app.example")
        if (consumerAuthEntity?.authenticationType == AuthenticationType.OIDC) {
            // Parameter names match entityid or entity_id in any letter case. Values that do not
            // parse as a Long are skipped. A matching id continues to the next parameter instead
            // of ending the check. Example: cached entityId 42 with ?EntityId=42&entity_id=57
            // returns true on the second parameter.
            url.queryParameterNames.forEach { param ->
                if (param.lowercase() == "entityid" || param.lowercase() == "entity_id") {
                    url.getQueryParameter(param)?.toLongOrNull()?.let {
                        if (consumerAuthEntity?.entityId != it) {
                            return true
                        }
                        return@forEach
                    }
                }
            }
        }
        return false
    }

    private fun processConsumer(consumer: Consumer?) {
        // The OIDC comparison is computed here only for the log, and computed again for the first
        // branch below.
        Timber.d("OIDC isDifferentOidcUser ${isDifferentOidcUser()}")
        mConsumer = consumer
        val consumerAuthEntity = authenticationRepository.getCachedAuthEntity()
        val url = deepLinkIntent?.dataString?.let { Uri.parse(it) } ?: Uri.parse("https://app.example")
        // Branch order matters. A different OIDC user forces login even if a consumer and session
        // exist, and that check comes before any deep-link handling.
        if (isDifferentOidcUser()) {
            _events.emit(DataLoadingEvent.LaunchLoginWithDeepLinkProcessActivity(url.toString()))
        } else if (mConsumer != null && consumerAuthEntity != null &&
            DeepLinkDestination.destination == MyProjectsDestination.NONE) {
            // Consumer and session are present and no destination is pending, so other deep links
            // and the verification screen are left to deepLinkViewModel.
            deepLinkViewModel.checkForAdditionalDeeplinks(deepLinkIntent)
            deepLinkViewModel.startVerificationScreenIfCommAuthedAndEligible(deepLinkIntent?.dataString)
        } else if (mConsumer != null && consumerAuthEntity != null && !DeepLinkDestination.requiresAuthentication) {
            // A destination is pending and no re-authentication is required. Consumer callbacks
            // stop, the logged-in flag is set, and routing runs in a coroutine because it may wait
            // for the service-request load. The verification check runs only when
            // showDeepLinkActivity reports that it routed.
            Timber.i("authenticated: %s", consumerAuthEntity)
            consumerManager.unregisterObserver(this)
            consumerAuthAlreadyLoggedIn = true
            viewModelScope.launch {
                if (showDeepLinkActivity()) {
                    deepLinkViewModel.startVerificationScreenIfCommAuthedAndEligible(DeepLinkDestination.deepLinkUrl)
                }
            }
        } else if (MyProjectsDestination.NONE == DeepLinkDestination.destination) {
            // This branch is reached only when the consumer or the auth entity is missing, since
            // NONE with both present is caught by the second branch.
            startMyProjectsActivity()
        } else if (DeepLinkDestination.isAndroidUrl) {
            // An Android-URL destination without a usable session goes to My Projects instead of
            // authenticating by URL.
            startMyProjectsActivity()
        } else {
            // Nothing happens here when deepLinkUrl is null.
            DeepLinkDestination.deepLinkUrl?.let { consumerManager.authenticateConsumerViaCommUrl(it) }
        }
    }

    /**
     * Returns false only when consumerAuthAlreadyLoggedIn is unset. Otherwise it emits one routing
     * decision for the current destination, or starts the load that leads to one, and returns
     * true.
     */
    private suspend fun showDeepLinkActivity(): Boolean {
        if (!consumerAuthAlreadyLoggedIn) return false

        // join returns Unit, so the run block executes only when no load job exists yet. In that
        // case it starts a load and then tries to join it.
        loadSRsJob?.join() ?: run {
            loadServiceRequestsInBackground()
            loadSRsJob?.join()
        }

        // Logs the unexpected state and emits StartMyProjectsActivity. Execution then continues
        // into the destination handling below.
        if (mConsumer == null || authenticationRepository.getCachedAuthEntity() == null) {
            Timber.e(IllegalStateException("ugh - how did you get here without authentication?"))
            startMyProjectsActivity()
        }

        // NONE is handled before the when, so the when only sees concrete destinations.
        if (MyProjectsDestination.NONE == DeepLinkDestination.destination) {
            startMyProjectsActivity()
        } else when (DeepLinkDestination.destination) {
            MyProjectsDestination.MY_PROJECTS -> {
                startMyProjectsActivity()
            }
            MyProjectsDestination.FPP_PAYMENT_INFO -> startFixedPricePathActivity()

            MyProjectsDestination.PAY_FOR_ALL -> startPayForAllActivity()

            MyProjectsDestination.EDIT_PROFILE -> startEditProfileActivity()

            // These destinations load the service request without forcing pros. Their screens are
            // chosen later in onServiceRequestAndMatchesLoaded.
            MyProjectsDestination.HOME_SCREEN -> loadServiceRequest(false)

            MyProjectsDestination.SR_DETAILS,
            MyProjectsDestination.SR_DETAILS_NO_CONTACT,
            MyProjectsDestination.SR_DETAILS_STILL_DECIDING -> loadServiceRequest(false)

            // Passing true makes loadServiceRequest force pros loading. The call-center
            // destinations in this group are forced by loadServiceRequest in any case.
            MyProjectsDestination.MATCHED_PROFILE,
            MyProjectsDestination.HIRED_REVIEW_PICK_PRO,
            MyProjectsDestination.HIRED_REVIEW,
            MyProjectsDestination.NOT_HIRED_REVIEW,
            MyProjectsDestination.DID_YOU_HIRE_REVIEW,
            MyProjectsDestination.MINI_PROFILE,
            MyProjectsDestination.RECEIVED_INVITATIONS,
            MyProjectsDestination.IB_RESCHEDULE,
            MyProjectsDestination.CC_REQUEST_QUOTE -> loadServiceRequest(true)

            MyProjectsDestination.CC_MORE_PROS,
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE -> {
                // The split decision arrives as a flow collected in viewModelScope, so this
                // function returns true before it is known. Each emitted value routes again: the
                // web wrap opens only for a true decision with a deep-link URL, and otherwise the
                // service request loads with pros.
                abTestManagerV2.getSplitDecision(
                    arrayOf(), MoreProsWebWrap
                ).onEach { isMoreProsWebWrap ->
                    val deepLinkUrl = DeepLinkDestination.deepLinkUrl
                    if (isMoreProsWebWrap && deepLinkUrl != null) {
                        startMoreProsActivity(deepLinkUrl)
                    } else {
                        loadServiceRequest(true)
                    }
                }.launchIn(viewModelScope)
            }

            MyProjectsDestination.PAY_A_PRO -> {
                presentOverlayOrRedirectToPayments()
            }
            MyProjectsDestination.PROJECT_DETAILS -> loadServiceRequest(false)

            MyProjectsDestination.AFFIRM -> {
                // The key and the enum's type string are what the home screen receives to decide
                // whether to show the overlay.
                val bundle = Bundle().apply {
                    putString("SHOW_AFFIRM_OVERLAY",
                        AffirmIntentData.SHOW_AFFIRM_OVERLAY.type)
                }
                _events.emitAsync(DataLoadingEvent.LaunchHomeActivity(bundle))
            }
            else -> _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
        }
        // Every destination above has been routed or has started an async step, so the caller
        // treats routing as done.
        return true
    }

    /**
     * The success path reads the serviceRequest and matchedPro fields, while the error path uses
     * the arguments. getProAndStartActivity assigns the fields to these same values first, so both
     * paths name the same request and pro. Results are handled on the main thread.
     */
    fun loadReviewExists(serviceRequest: ServiceRequest, matchedPro: ServiceProviderResultInterface?) {
        SafeLet.safeLet(serviceRequest, matchedPro) { sr, mp ->
            val disposable = ratingAndReviewManager.doesReviewExist(sr.id, mp.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exists ->
                    if (exists) {
                        startRatingActivityForExistingReview()
                    } else {
                        _events.emit(DataLoadingEvent.LaunchNewReviewActivity(DeepLinkDestination.destination, this.serviceRequest!!, this.matchedPro!!))
                    }
                }, { error ->
                    Timber.e(error, "Error checking for existing review via deep link.")
                    _events.emit(DataLoadingEvent.LaunchNewReviewActivity(DeepLinkDestination.destination, sr, mp))
                })
            addManagedDisposable(disposable)
        }
    }

    /**
     * isAuthenticated() != false treats a null answer as authenticated. Example: a null answer
     * with the same OIDC user and PROJECT_DETAILS opens project details without a loaded request.
     * Any other destination goes to My Projects, and a false answer or a different user asks for
     * login.
     */
    override fun onLoadServiceRequestAndMatchesFailure(error: RuntimeException) {
        Timber.e(error, "XFY: onLoadServiceRequestANdMatchesFailure")
        Timber.i("Deep link destination = " + DeepLinkDestination.destination.name)
        if (!isDifferentOidcUser() && consumerManager.isAuthenticated() != false) {
            when (DeepLinkDestination.destination) {
                MyProjectsDestination.PROJECT_DETAILS -> loadBookNowProjectDetails(null)
                else -> startMyProjectsActivity()
            }
        } else {
            // Login if not authenticated or isDifferentOidcUser
            _events.emit(DataLoadingEvent.LaunchLoginWithDeepLinkProcessActivity(deepLinkIntent?.dataString ?: "http://app.example"))
        }
    }

    /**
     * Needs a positive service-request id, or it goes home. Registering first lets the load's
     * callbacks reach this instance. The three call-center destinations open the drawer and always
     * force pros. Example: CC_REQUEST_QUOTE with forceLoadPros false calls
     * loadServiceRequestAndMatches(srOid, true, true).
     */
    fun loadServiceRequest(forceLoadPros: Boolean) {
        val srOid = DeepLinkDestination.serviceRequestId

        if (srOid > 0) {
            val openCallCenterDrawer = when (DeepLinkDestination.destination) {
                MyProjectsDestination.CC_MORE_PROS,
                MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE,
                MyProjectsDestination.CC_REQUEST_QUOTE -> true
                else -> false
            }

            myProjectsManager.registerObserver(this)
            myProjectsManager.loadServiceRequestAndMatches(srOid, openCallCenterDrawer, forceLoadPros || openCallCenterDrawer)
        } else {
            _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
        }
    }

    /**
     * This public overload takes no argument and loads through the project manager. It does not
     * call the private overload below.
     */
    fun loadBookNowProjectDetails() {
        loadServiceRequest(false)
    }

    /**
     * serviceRequest is null when reached from the load-failure handler. The existing deep-link
     * URL is preferred, and one is built from srOid only when none exists. In both cases it is
     * rebuilt with fromPush(true) before launching.
     */
    private fun loadBookNowProjectDetails(serviceRequest: ServiceRequest?) {
        val srOid = DeepLinkDestination.serviceRequestId
        if (srOid > 0) {
            val deeplink = DeepLinkDestination.deepLinkUrl
                ?: ProjectDetailsDeepLink.Builder()
                    .srOid(srOid)
                    .build()

            val projectDetailsDeeplink = ProjectDetailsDeepLink(deeplink).builder()
                .fromPush(true)
                .buildDeepLink()

            _events.emitAsync(DataLoadingEvent.LaunchProjectDetails(serviceRequest, projectDetailsDeeplink))
        } else {
            _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
        }
    }

    /**
     * Routes again on the global destination, which the load was started for unless another step
     * rewrote it in between.
     */
    override fun onServiceRequestAndMatchesLoaded(serviceRequest: ServiceRequest) {
        Timber.i("Deep link destination = " + DeepLinkDestination.destination.name)
        when (DeepLinkDestination.destination) {
            MyProjectsDestination.SR_DETAILS -> {
                eventLogger.event("Deep Link - MyProjects MatchedPros")
                startServiceRequestActivity(serviceRequest, null, null)
            }

            MyProjectsDestination.SR_DETAILS_NO_CONTACT -> {
                // Both match-results variants pass the same two flags and differ only in
                // CopyVariant.
                _events.emitAsync(DataLoadingEvent.LaunchMatchedResultsActivity(serviceRequest, false, true, MatchedResultsActivity.CopyVariant.NO_CONTACT))
            }

            MyProjectsDestination.SR_DETAILS_STILL_DECIDING -> {
                _events.emitAsync(DataLoadingEvent.LaunchMatchedResultsActivity(serviceRequest, false, true, MatchedResultsActivity.CopyVariant.STILL_DECIDING))
            }

            MyProjectsDestination.HOME_SCREEN -> {
                startHomeActivity(serviceRequest = serviceRequest)
            }

            MyProjectsDestination.MATCHED_PROFILE,
            MyProjectsDestination.HIRED_REVIEW,
            MyProjectsDestination.NOT_HIRED_REVIEW,
            MyProjectsDestination.DID_YOU_HIRE_REVIEW,
            MyProjectsDestination.MINI_PROFILE -> {
                // The destination passed as the fallback is MY_PROJECTS. getProAndStartActivity
                // can switch MINI_PROFILE to it when no pro is found or the opt-in window has
                // passed.
                getProAndStartActivity(serviceRequest, MyProjectsDestination.MY_PROJECTS)
            }

            MyProjectsDestination.HIRED_REVIEW_PICK_PRO -> {
                // With pros present, the write-review screen opens for picking a pro. Otherwise
                // the plain service-request screen opens.
                if (serviceRequest.isHasPros(false)) {
                    _events.emitAsync(DataLoadingEvent.LaunchWriteReviewActivity(true, serviceRequest, true))
                } else {
                    // without matched pros/backstops, fall back to the service request screen
                    startServiceRequestActivity(serviceRequest, null, null)
                }
            }

            MyProjectsDestination.RECEIVED_INVITATIONS,
            MyProjectsDestination.CC_REQUEST_QUOTE,
            MyProjectsDestination.CC_MORE_PROS,
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE -> {
                // The destination is passed on because startReceivedInvitationsActivity derives
                // which pro id to send from it.
                startReceivedInvitationsActivity(serviceRequest, DeepLinkDestination.destination)
            }
            MyProjectsDestination.IB_RESCHEDULE -> {
                handleIBRescheduleRedirect(serviceRequest)
            }

            MyProjectsDestination.PAY_A_PRO -> {
                getProAndStartActivity(serviceRequest, MyProjectsDestination.PAY_A_PRO)
            }

            MyProjectsDestination.PROJECT_DETAILS -> {
                loadBookNowProjectDetails(serviceRequest)
            }

            else -> {
                startMyProjectsActivity()
            }
        } // end switch
    }

    /**
     * setToLogin is true when the deep link came through a magic link. A HA_PAY service type, or
     * any error, goes home. Other types open pay-a-pro navigation when setToLogin is true, or the
     * home fragment with the payment info when it is false.
     */
    fun startPayForAllActivity() {
        val setToLogin = DeepLinkDestination.deepLinkUrl?.contains("single_use_hash") ?: false
        val disposable = payProRepository.getPaymentInfo(DeepLinkDestination.paymentUuid)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ paymentInfo ->
                if (paymentInfo.service.type != "HA_PAY") {
                    if (setToLogin) {
                        _events.emitAsync(DataLoadingEvent.LaunchPayAProNavigationActivity(paymentInfo, true))
                    } else {
                        _events.emitAsync(DataLoadingEvent.LaunchHomeFragment(paymentInfo))
                    }
                } else {
                    _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
                }
            }, { error ->
                Timber.e(error)
                _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
            })
        addManagedDisposable(disposable)
    }

    private fun startMyProjectsActivity() {
        // Unregisters first so that no pending manager result can override this navigation.
        unregisterFromManagers()
        _events.emitAsync(DataLoadingEvent.StartMyProjectsActivity)
    }

    private fun startFixedPricePathActivity() {
        // The experience parameter must be the String test or control, and a missing or non-String
        // value becomes N/A. The cached fixed-price data must exist and its serviceOId must equal
        // the deep link's request id. Any miss goes to My Projects.
        val experience = (DeepLinkDestination.savedUrlParameters["experience"] as? String) ?: "N/A"
        if (experience == "test" || experience == "control") {
            fppServiceRequestRepository.getData()?.let {
                if (it.serviceRequest.serviceOId == DeepLinkDestination.serviceRequestId) {
                    _events.emitAsync(DataLoadingEvent.LaunchFixedPricePathNavigationActivity(it))
                } else startMyProjectsActivity()
            } ?: startMyProjectsActivity()
        } else startMyProjectsActivity()
    }

    private fun startEditProfileActivity() {
        unregisterFromManagers()
        _events.emitAsync(DataLoadingEvent.LaunchEditProfileActivity)
    }

    /**
     * Fetches the first page of 25 payments in the listed statuses, converts them, and filters
     * them for this request and pro. More than one match opens the payments list, exactly one
     * opens the home fragment with it, and none goes home. The verification check follows only a
     * successful fetch.
     */
    private fun presentOverlayOrRedirectToPayments() {
        val srOid = DeepLinkDestination.serviceRequestId
        val spId = DeepLinkDestination.serviceProviderId
        val disposable = payProRepository.getPaymentsWithPagination("Notified,ReEngaged,Modified,Error,Charged,Pro_Reminder", 25, 0)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .flatMap(transformToPaymentInfo())
            .subscribe({
                val finalList = filterPaymentInfo(srOid, spId, it)
                if (finalList.size > 1) {
                    _events.emitAsync(DataLoadingEvent.LaunchPaymentsActivity)
                } else if (finalList.isNotEmpty()) {
                    _events.emitAsync(DataLoadingEvent.LaunchHomeFragment(finalList.first()))
                } else {
                    _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
                }
                deepLinkViewModel.startVerificationScreenIfCommAuthedAndEligible(DeepLinkDestination.deepLinkUrl)
            }, { error ->
                Timber.e(error)
                _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
            })
        addManagedDisposable(disposable)
    }

    /**
     * Wraps the constructor as the function flatMap needs, so each status list becomes a single
     * source of payment info.
     */
    private fun transformToPaymentInfo(): (List<PaymentStatus>) -> SingleSource<out List<PaymentInfoDTO>> {
        return { paymentStatuses -> PaymentInfoTransformer(paymentStatuses) }
    }

    private fun filterPaymentInfo(
        srOid: Long,
        spId: Long,
        data: List<PaymentInfoDTO>
    ): List<PaymentInfoDTO> {
        // Keeps entries whose provider's entityId or paymentProId equals spId. HA entries must
        // also match srOid, but the second pro type matches on any request. Example: with srOid 10
        // and spId 5, an HA entry for request 11 is dropped, while an entry of the second type for
        // request 11 is kept. Entries with a null provider never match.
        return data.filter {
            (it.service.srOid == srOid && it.provider?.paymentProType == "HA" &&
                    (it.provider.entityId == spId || it.provider.paymentProId == spId)) ||
                    (it.provider?.paymentProType == "ANGIES_LIST" &&
                            (it.provider.entityId == spId || it.provider.paymentProId == spId))
        }
    }

    private fun handleIBRescheduleRedirect(serviceRequest: ServiceRequest) {
        // Rescheduling needs at least one matched pro with an appointment. If there is none, the
        // user goes to My Projects.
        val matchedServiceProvider = serviceRequest.matchedServiceProviders.firstOrNull { it.appointment != null }
        if (matchedServiceProvider != null) {
            _events.emitAsync(DataLoadingEvent.LaunchIbRescheduleActivity(serviceRequest, DeepLinkDestination))
        } else {
            startMyProjectsActivity()
        }
    }

    /**
     * Needs serviceRequest and matchedPro already set. first throws when no review matches, and Rx
     * routes that throw to the error handler, which opens a new review instead. HIRED_REVIEW and
     * the two not-hired destinations open their screens, with missing review fields defaulting to
     * an empty string or 0.0. Other destinations emit nothing.
     */
    internal fun startRatingActivityForExistingReview() {
        val disposable = ratingAndReviewManager.getMyReviews()
            .map { reviewList ->
                reviewList.first {
                    it.srOid == serviceRequest!!.id && it.spId == matchedPro!!.id
                } // get just the one we want
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ review ->
                when (DeepLinkDestination.destination) {
                    MyProjectsDestination.HIRED_REVIEW -> {
                        _events.emitAsync(DataLoadingEvent.LaunchYourReviewHiredActivity(
                                serviceRequest!!.entityId, matchedPro!!.id, review.spBusinessName ?: "",
                                review.reviewComment ?: "", review.rating ?: 0.0, review.reviewStatus
                                    ?: "", isAdBurn = false
                            )
                        )
                    }
                    MyProjectsDestination.NOT_HIRED_REVIEW,
                    MyProjectsDestination.DID_YOU_HIRE_REVIEW -> {
                        _events.emitAsync(DataLoadingEvent.LaunchYourReviewNotHiredActivity(
                                serviceRequest!!.entityId, matchedPro!!.id, review.spBusinessName ?: "",
                                review.reviewComment ?: "", review.notHiredReasons
                            )
                        )
                    }
                    else -> {
                        // Do nothing for undeciding.
                    }
                }
            }, { error ->
                Timber.e(error)
                _events.emitAsync(DataLoadingEvent.LaunchNewReviewActivity(DeepLinkDestination.destination, serviceRequest!!, matchedPro!!))
            })
        addManagedDisposable(disposable)
    }

    private fun getProAndStartActivity(serviceRequest: ServiceRequest, destination: MyProjectsDestination) {

        var pro: ServiceProviderResultInterface? = null

        // Only MINI_PROFILE checks the opt-in window. Example: with the property at 168 hours the
        // window is 604,800,000 ms. A request submitted longer ago than that switches the
        // destination to the fallback, leaves pro null, and opens the service-request screen.
        if (MyProjectsDestination.MINI_PROFILE == DeepLinkDestination.destination) {
            val optInTimeout = TimeUnit.HOURS.toMillis(
                appPropertyManager.getAppProperty(
                    "com.obridex.mobileapps",
                    "android.opplead.consumer.optin.timeout.hours"
                ).getIntValue(168).toLong()
            )
            // the opt-in window has expired: fall back to the given destination
            if (System.currentTimeMillis() > serviceRequest.submittedDateTime.time + optInTimeout) {
                DeepLinkDestination.destination = destination
            } else {
                pro = findMatchedServiceProviderOnServiceRequest(serviceRequest, destination, pro)
                if (pro == null) {
                    DeepLinkDestination.destination = destination
                }
            }
        } else {
            // The search may rewrite the global destination to MATCHED_PROFILE, and the when below
            // reads the rewritten value.
            pro = findMatchedServiceProviderOnServiceRequest(serviceRequest, destination, pro)
        }

        // A found pro unregisters the managers and then routes. Destinations that are not listed
        // emit nothing. A missing pro opens the service-request screen without a pro.
        pro?.let {
            unregisterFromManagers()
            when (DeepLinkDestination.destination) {
                MyProjectsDestination.MY_PROJECTS -> {
                    startMyProjectsActivity()
                }
                MyProjectsDestination.MINI_PROFILE -> {

                    eventLogger.event("Deep Link - MyProjects Profiles")
                    _events.emitAsync(DataLoadingEvent.LaunchProProfileViaMatchedResults(
                            pro,
                            serviceRequest,
                            DeepLinkDestination.isShowTinderList
                        )
                    )
                }
                MyProjectsDestination.PAY_A_PRO -> {
                    // Try to fetch request payment info
                    val disposable = payProRepository.getPaymentRequestsForPro(pro.id)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ paymentStatusList ->
                            val payment = paymentStatusList.firstOrNull { it.srOid == serviceRequest.serviceOId }
                            Timber.w("start pay a pro activity for pro requested payment")
                            payment?.let {
                                _events.emitAsync(DataLoadingEvent.LaunchPayAProActivity(serviceRequest, pro, payment))
                            }
                            if (payment == null) {
                                // If there is no request for this consumer and
                                // the consumer hasn't paid, navigate to the
                                // traditional PayAPro workflow.
                                Timber.w("start pay a pro activity for consumer payment")
                                startPayAProForConsumerPayment(serviceRequest, pro)
                            }
                        }, {
                            error ->
                            Timber.e(error)
                            // If there is no request for this consumer and
                            // the consumer hasn't paid, navigate to the
                            // traditional PayAPro workflow.
                            Timber.w("start pay a pro activity for consumer payment")
                            startPayAProForConsumerPayment(serviceRequest, pro)
                        })
                    addManagedDisposable(disposable)
                }
                MyProjectsDestination.HIRED_REVIEW,
                MyProjectsDestination.NOT_HIRED_REVIEW,
                MyProjectsDestination.DID_YOU_HIRE_REVIEW -> {
                    // Stored before the check because loadReviewExists and
                    // startRatingActivityForExistingReview read these fields on their success
                    // paths.
                    this.serviceRequest = serviceRequest
                    this.matchedPro = pro
                    loadReviewExists(serviceRequest, pro)
                }
                MyProjectsDestination.MATCHED_PROFILE -> {
                    startServiceRequestActivity(serviceRequest, pro, null)
                }
                else -> {
                }
            }
        } ?: startServiceRequestActivity(serviceRequest, null, null)
    }

    /**
     * Searches opportunity pros, then matched pros, then backstop pros, and the first id match
     * wins. A non-null matchedPro argument skips every search. Only a hit among matched pros on a
     * non-CC request with a fallback other than PAY_A_PRO rewrites the global destination to
     * MATCHED_PROFILE.
     */
    private fun findMatchedServiceProviderOnServiceRequest(
        serviceRequest: ServiceRequest,
        destination: MyProjectsDestination,
        matchedPro: ServiceProviderResultInterface?
    ): ServiceProviderResultInterface? {
        var serviceProvider = matchedPro

        for (pro in serviceRequest.opportunityPros) {
            if (pro.id == DeepLinkDestination.serviceProviderId) {
                serviceProvider = pro
                break
            }
        }

        if (serviceProvider == null) {
            serviceRequest.matchedServiceProviders.find { it.id == DeepLinkDestination.serviceProviderId }
                ?.let {
                    serviceProvider = it
                    if (!serviceRequest.isCCRequest && destination != MyProjectsDestination.PAY_A_PRO) {
                        // this is a HA request...
                        DeepLinkDestination.destination = MyProjectsDestination.MATCHED_PROFILE
                    }
                }
        }

        if (serviceProvider == null) {
            serviceRequest.backstopPros.find { it.id == DeepLinkDestination.serviceProviderId }
                ?.let {
                    serviceProvider = it
                }
        }

        return serviceProvider
    }

    private fun startServiceRequestActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface?, proIdToRequestQuote: Long?) {
        // The combined-match property is read at emit time, and the whole DeepLinkDestination
        // object travels with the event.
        val isCombinedMatchesEnabled = appPropertyManager.isCombinedMatchEnabled
        _events.emitAsync(DataLoadingEvent.LaunchServiceRequestActivity(serviceRequest, pro, proIdToRequestQuote, DeepLinkDestination, isCombinedMatchesEnabled))
    }

    private fun startReceivedInvitationsActivity(serviceRequest: ServiceRequest, destination: MyProjectsDestination) {
        unregisterFromManagers()
        // Marks the request so its pros are synced, then passes the same object on. notifyProId
        // carries the pro id only for RECEIVED_INVITATIONS and CC_MORE_PROS_MINI_PROFILE, and
        // cRequestId only for CC_REQUEST_QUOTE. Example: CC_MORE_PROS sends 0 for both.
        serviceRequest.apply {
            isNeedToSyncPros = true
        }.also {
            val notifyProId = if (destination == MyProjectsDestination.RECEIVED_INVITATIONS || destination ==
                MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE) {
                DeepLinkDestination.serviceProviderId
            } else {
                0L
            }
            val cRequestId = if (destination == MyProjectsDestination.CC_REQUEST_QUOTE) {
                DeepLinkDestination.serviceProviderId
            } else {
                0L
            }
            _events.emitAsync(DataLoadingEvent.LaunchReceivedInvitationsActivity(it, notifyProId, cRequestId))
        }
    }

    /**
     * Unregisters first so that a late project load cannot replace the web-wrapped screen.
     */
    internal fun startMoreProsActivity(deepLinkUrl: String?) {
        unregisterFromManagers()
        _events.emitAsync(DataLoadingEvent.LaunchMoreProsActivity(deepLinkUrl))
    }

    fun startHomeActivity(serviceRequest: ServiceRequest? = null) {
        // With a request, it opens the home fragment focused on that request; without one, it
        // opens the plain home activity.
        serviceRequest?.let {
            _events.emitAsync(DataLoadingEvent.LaunchHomeFragmentServiceRequest(it))
        } ?: _events.emitAsync(DataLoadingEvent.LaunchHomeActivity())
    }

    private fun startPayAProForConsumerPayment(serviceRequest: ServiceRequest, matchedPro: ServiceProviderResultInterface) {
        // A missing or non-String amount becomes 0. A String that is not a whole number also
        // becomes 0.
        val amount: Int = (DeepLinkDestination.savedUrlParameters["paymentAmount"] as? String)?.toIntOrNull() ?: 0
        // The screen value is passed through unchanged and may be null. A missing usingDiscounts
        // parameter counts as false.
        val screen = DeepLinkDestination.savedUrlParameters["screen"]
        val usingDiscount = DeepLinkDestination.savedUrlParameters["usingDiscounts"]?.toBoolean() ?: false
        _events.emitAsync(DataLoadingEvent.LaunchPayAProActivity2(
                serviceRequest,
                matchedPro,
                amount,
                usingDiscount,
                screen
            )
        )
    }

    fun getActiveMemberABTesting() {
        // Not managed: the membership it stores outlives the splash, so onCleared must not cancel it.
        membershipRepository
            .getSubscription()
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // membershipInfo is null when the response or its body is missing, and that null
                // is passed on to the consumer manager as is. Errors are only printed.
                val membershipInfo = it.response()?.body()?.subscriptionMembershipDto
                consumerManager.notifyMembershipUpdated(membershipInfo)
            }, { it.printStackTrace() })
    }

    fun onViewCreated() {
        Timber.i("View has been created")
        // The consumer id is tracked only for a logged-in user.
        if (authenticationRepository.isLoggedIn()) {
            consumerManager.trackConsumerId()
        }
    }

    fun sortAppLifecycleTests() {
        // Disposing first keeps only the newest decision subscription. Each decision value emits
        // DoDeepLinkCheck whatever the decision was, so the deep-link check waits for the A/B
        // result.
        sortDisposable.dispose()
        sortDisposable = aBTestManager.getDecisionForABTest(ABTests.referralsTest)
            .observeOn(schedulerProvider.io())
            .subscribeOn(schedulerProvider.io())
            .subscribe {
                _events.emitAsync(DataLoadingEvent.DoDeepLinkCheck)
            }
    }
}
