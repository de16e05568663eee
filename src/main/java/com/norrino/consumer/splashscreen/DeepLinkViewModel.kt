/*
 * Turns an incoming deep link into navigation. processDeepLink is the entry point; given null, it
 * routes the deepLinkIntent property through checkForAdditionalDeeplinks, an ordered chain where
 * the first matching host or path rule wins. A matched rule either emits a DeepLinkEvent on events
 * for the screen to act on, or writes ids and a MyProjectsDestination into the shared
 * DeepLinkDestination object and calls processMyProjectsDestination. That method dispatches on the
 * destination, often through dataLoadingViewModel. Magic links and nested links are resolved
 * asynchronously and re-enter processDeepLink with a replacement intent. Many routes clear
 * verifyIfCommAuthUser, which gates the comm-auth verification screen.
 */
package com.norrino.consumer.splashscreen

import android.accounts.NetworkErrorException
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.icu.text.SimpleDateFormat
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.abtesting.MoreProsWebWrap
import com.norrino.consumer.affirm.AffirmIntentData
import com.norrino.consumer.analytics.AnalyticsUserAction
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.analytics.deepLink.DeepLinkScreenActionMetric
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.authentication.oidc.KeycloakUtilsInterface
import com.norrino.consumer.authentication.oidc.MagicLinkBadRequest
import com.norrino.consumer.authentication.oidc.NoAuthorizationCodeFound
import com.norrino.consumer.authentication.oidc.NoUrlRedirectFailure
import com.norrino.consumer.authentication.oidc.NotOIDCRedirectLinkException
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.myprojects.MyProjectsDestination
import com.norrino.consumer.payapro.model.CreateAccountRequestDTO
import com.norrino.consumer.splashscreen.repository.HomeRepository
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.consumer.utility.ConsumableEvent
import com.norrino.consumer.utility.emitAsync
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.openid.appauth.AuthorizationException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

private const val MONTH_DAY_YEAR_FORMAT = "MM-dd-yyyy"

private const val EXPIRY_DATE_QUERY_PARAM = "expiryDate"

class DeepLinkViewModel @Inject constructor(
    private val rxConsumerManager: RxConsumerManager,
    private val consumerManager: ConsumerManager,
    private val baseApplication: Application,
    private val homeRepository: HomeRepository,
    private val schedulerProvider: SchedulerProvider,
    private val aBTestManager: ABTestManager,
    private val authenticationRepository: AuthenticationRepository,
    private val appPropertyManager: AppPropertyManager,
    @param:Named("WELCOME_SCREEN_PREFS") private val sharedPrefs: SharedPreferences,
    @Named("PROMO_CODE_PREFERENCE_KEY") private val sharedAppPrefs: SharedPreferences,
    private val eventLogger: EventLogger,
    private val conversionEventManager: ConversionEventManager,
    private val keycloakUtils: KeycloakUtilsInterface,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val abTestManagerV2: ABTestManagerV2
) : ViewModel() {

    /**
     * Must be assigned before any route reaches processMyProjectsDestination. Reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dataLoadingViewModel: DataLoadingViewModel
    /**
     * The intent being routed. processDeepLink reads it whenever no resolved URL is passed in. It
     * is replaced with a fresh ACTION_VIEW intent when a magic link or a nested destination
     * parameter yields a new target.
     */
    var deepLinkIntent: Intent? = null
    /**
     * Collects the subscriptions registered through addManagedDisposable.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an already-disposed placeholder, so the first dispose() call in
     * startVerificationScreenIfCommAuthedAndEligible is a no-op. Reassigning it keeps at most one
     * A/B decision subscription alive at a time.
     */
    private var commAuthAbDisposable: Disposable = Disposables.disposed()
    /**
     * Each navigation request is wrapped in a ConsumableEvent and posted with emitAsync; the
     * screen observes the read-only events view below.
     */
    private val _events = MutableLiveData<ConsumableEvent<DeepLinkEvent>>()
    val events: LiveData<ConsumableEvent<DeepLinkEvent>> = _events
    /**
     * Starts true, and every assignment in this class sets it to false. Once any route clears it,
     * comm-auth verification stays off for this ViewModel instance.
     */
    private var verifyIfCommAuthUser = true
    /**
     * Query keys used by logGeocat to read the entry point and by attachMobileAppToGeoCatDeepLink
     * to append a flag.
     */
    private val QUERY_KEY_SEO_ENTRY_POINT_ID = "entry_point_id"
    private val QUERY_KEY_MOBILE_APP = "mobile_app"

    /**
     * Property names for the analytics maps built in logDeeplinkMetric. LINK_ID_KEY and
     * PROJECT_TYPE_KEY double as the query parameter names that are read.
     */
    private val EP_ID_KEY = "epid"
    private val LINK_ID_KEY = "linkId"
    private val TEMPLATE_ID_KEY = "template_id"
    private val URL_KEY = "url"
    private val valueNone = "none"
    private val HAS_COMM_AUTH_KEY = "hasCommAuth"
    private val HAS_SINGLE_USE_HASH_KEY = "hasSingleUseHash"
    private val PROJECT_TYPE_KEY = "projectType"
    private val MANAGE_PROJECT_STAGE_KEY = "managedProjectStage"

    /**
     * Shared lookups of the same logical parameter under several spellings. Query-name matching in
     * Uri is case-sensitive, so each spelling is tried in turn.
     */
    companion object {
        /**
         * Bundle extra key, set to true when an expired magic link sends the user home.
         */
        const val EXPIRED_MAGIC_LINK = "EXPIRED_MAGIC_LINK"
        val VALUE_NONE = "none"
        val entryPointId_KEY = "entryPointId"
        val epid_KEY = "epid"
        val entry_point_id_KEY = "entry_point_id"
        val templateId_KEY = "templateId"
        val template_id_KEY = "template_id"
        val template_Id_KEY = "template_Id"

        /**
         * The first spelling present wins. For example, a query of epid=12&entry_point_id=34
         * returns "12" because epid is checked before entry_point_id. With none of the three keys
         * present, it returns "none".
         */
        fun getEntryPointIdParameter(uri: Uri): String {
            return uri.getQueryParameter(entryPointId_KEY)
                ?: uri.getQueryParameter(epid_KEY)
                ?: uri.getQueryParameter(entry_point_id_KEY)
                ?: VALUE_NONE
        }

        /**
         * Same precedence scheme as the entry point lookup. If templateId and template_Id are both
         * present, the templateId value is returned; if none is present, the result is "none".
         */
        fun getTemplateIdParameter(uri: Uri): String {
            return uri.getQueryParameter(templateId_KEY)
                ?: uri.getQueryParameter(template_id_KEY)
                ?: uri.getQueryParameter(template_Id_KEY)
                ?: VALUE_NONE
        }
    }
    /**
     * parseDirection picks LOGIN when the link text contains "login" in any case, and HOME
     * otherwise.
     */
    enum class DeepLinkDirection {
        HOME,
        LOGIN // */login/... deep links
    }

    /**
     * Registers a subscription in compositeDisposable so that it is held with the others.
     */
    private fun addManagedDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }


    /**
     * Reports a tapped deep link to the Segment metric, the event logger and the conversion event
     * manager, using the same entry point, template, link id and URL values for each.
     */
    fun logDeeplinkMetric(data: Uri?, context: Context) {
        if (data == null) {
            // Without a URI there is no linkId, so a random id is used instead: the most
            // significant 64 bits of a fresh UUID, printed as a signed decimal that may be
            // negative.
            recordActionMetrics(AnalyticsUserAction.DEEP_LINK_CLICKED, UUID.randomUUID().mostSignificantBits.toString())
            return
        }
        val entryPointId = getEntryPointIdParameter(data)
        val templateId = getTemplateIdParameter(data)
        // When linkId is missing, "none" is both sent to the metric and stored in the property
        // maps.
        val linkId = data.getQueryParameter(LINK_ID_KEY) ?: valueNone
        val url = data.toString()

        recordActionMetrics(AnalyticsUserAction.DEEP_LINK_CLICKED, linkId)

        // The comm-auth and single-use-hash flags are reported as false here for every link,
        // whatever the URL contains.
        val analyticsEventProperties = mapOf(
            EP_ID_KEY to entryPointId,
            LINK_ID_KEY to linkId,
            TEMPLATE_ID_KEY to templateId,
            URL_KEY to url,
            HAS_COMM_AUTH_KEY to false,
            HAS_SINGLE_USE_HASH_KEY to false,
            PROJECT_TYPE_KEY to (data.getQueryParameter(PROJECT_TYPE_KEY) ?: valueNone),
            MANAGE_PROJECT_STAGE_KEY to (data.getQueryParameter(MANAGE_PROJECT_STAGE_KEY) ?: valueNone)
        )

        // The same property map is sent under the push-notification name for every non-null link.
        // The two calls below repeat most of these values as alternating key/value varargs.
        eventLogger.event("Push_Notification_Tapped", analyticsEventProperties)
        eventLogger.event(
            "Deep Link Received",
            EP_ID_KEY, entryPointId,
            LINK_ID_KEY, linkId,
            TEMPLATE_ID_KEY, templateId,
            URL_KEY, url,
            HAS_COMM_AUTH_KEY, false,
            HAS_SINGLE_USE_HASH_KEY, false
        )

        conversionEventManager.logEvent(
            ConversionEvent.DEEP_LINK_RECEIVED,
            EP_ID_KEY, entryPointId,
            LINK_ID_KEY, linkId,
            TEMPLATE_ID_KEY, templateId,
            URL_KEY, url,
            HAS_COMM_AUTH_KEY, false,
            HAS_SINGLE_USE_HASH_KEY, false
        )

    }

    /**
     * Wraps the action and link id in a DeepLinkScreenActionMetric and sends it through the
     * Segment logger.
     */
    private fun recordActionMetrics(
        action: AnalyticsUserAction,
        linkId: String
    ) {
        val deeplinkScreenMetric =
            DeepLinkScreenActionMetric(action, linkId)
        segmentAnalyticsLogger.log(deeplinkScreenMetric)
    }

    /**
     * The argument is a link already resolved from the Branch or Firebase payload, or null when
     * the link should be taken from deepLinkIntent itself. Every path ends by emitting an event,
     * delegating to another router, or starting asynchronous work.
     */
    fun processDeepLink(branchOrFirebaseDeeplinkUrl: Uri?) {
        // Used for the LOGIN/HOME decision only when no resolved URL was passed.
        val deepLinkIntentData: String? = deepLinkIntent?.dataString

        if (branchOrFirebaseDeeplinkUrl == null) {
            // Deeplink url isn't from firebase or from branch; rather its from the deeplink itself.

            // Checking for new deeplinks.
            val isExistingDeeplink = checkForAdditionalDeeplinks(deepLinkIntent)
            // A true result means a rule already emitted an event or started asynchronous work, so
            // the default launch below must not also fire.
            if (isExistingDeeplink) {
                return
            }

            // Reached only when no rule in checkForAdditionalDeeplinks matched.
            val direction = parseDirection(deepLinkIntentData)
            if (direction == DeepLinkDirection.LOGIN) { //Login deeplink shouldn't require commAuth
                verifyIfCommAuthUser = false
            }
            // Trigger navigation to Home or Login screen
            _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(direction, deepLinkIntentData))
            return
        } else {
            // The pay-for-all pattern is tested first, before any of the path-based branches
            // below.
            Timber.i("Found a branch or firebase deep link: $branchOrFirebaseDeeplinkUrl")
            // evaluatePayForAllDeepLink fills DeepLinkDestination from the resolved URL.
            // processMyProjectsDestination, however, reads the deepLinkIntent property rather than
            // this URL for its deepLinkUrl and query values.
            if (evaluatePayForAllDeepLink(branchOrFirebaseDeeplinkUrl)) {
                verifyIfCommAuthUser = false
                processMyProjectsDestination(deepLinkIntent)
                return
            } else if (branchOrFirebaseDeeplinkUrl.path != null && branchOrFirebaseDeeplinkUrl.path?.replace("/".toRegex(), "")
                    ?.isNotEmpty() == true
            ) {
                // Exact path comparison, ignoring case.
                if ((branchOrFirebaseDeeplinkUrl.path.equals("/servlet/RedirectServlet/HOME", true))) {
                    verifyIfCommAuthUser = false
                    _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, branchOrFirebaseDeeplinkUrl.toString()))
                    return
                } else if (branchOrFirebaseDeeplinkUrl.path!!.contains("al-redirect")) {
                    verifyIfCommAuthUser = false
                    Timber.i("Found a firebase deep link from AL app: $branchOrFirebaseDeeplinkUrl")
                    onDeferredDeepLinkFromAlAppReceived(branchOrFirebaseDeeplinkUrl)
                    return
                } else if (ConsumerAppPropertyExtensions.isDeeplinkSplashReloadEnabled(appPropertyManager)) {
                    // Send deeplinks back through the Splash Screen only if the property is enabled.
                    _events.emitAsync(DeepLinkEvent.AttemptDeepLinkRelaunchSplash(branchOrFirebaseDeeplinkUrl.toString()))
                    // Property enabled: the URL goes back through the splash screen as a string.
                    // Property disabled: the Uri is sent for direct handling.
                    return
                } else {
                    // Send deeplink directly to the app if the above property is disabled
                    _events.emitAsync(DeepLinkEvent.AttemptDeepLinkDirectly(branchOrFirebaseDeeplinkUrl))
                    return
                }
            }
            // Reached when the path is null or consists only of slashes, such as "/" or "//". Such
            // links open Home carrying the full URL.
            verifyIfCommAuthUser = false
            _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, branchOrFirebaseDeeplinkUrl.toString()))
        }
    }

    /**
     * Handles the redirect link from the other app. If it carries a non-blank email, the method
     * tries to create an account from the link's profile fields, then requests a set-password
     * magic link. Otherwise it launches Home.
     */
    private fun onDeferredDeepLinkFromAlAppReceived(deepLink: Uri) {
        val emailFromAlUser = deepLink.getQueryParameter("email")
        val firstNameOfAlUser = deepLink.getQueryParameter("first_name")
        val lastNameOfAlUser = deepLink.getQueryParameter("last_name")
        val phoneOfAlUser = deepLink.getQueryParameter("phone_number")
        val zipCode = deepLink.getQueryParameter("zip")
        // The epid is stored globally before any branch, as an empty string when absent.
        val epid = deepLink.getQueryParameter("epid") ?: ""
        DeepLinkEpid.deepLinkEpid = epid
        // isNullOrBlank smart-casts emailFromAlUser to non-null, which allows trim() below and the
        // use of the email in the lookups.
        if (!emailFromAlUser.isNullOrBlank()) {
            val body = CreateAccountRequestDTO(
                userFirstName = firstNameOfAlUser ?: "",
                userLastName = lastNameOfAlUser ?: "",
                userEmail = emailFromAlUser.trim(),
                mobilePhone = phoneOfAlUser ?: "",
                termsAndPrivacyAccepted = false
            )
            // Work subscribes on the io scheduler and results arrive on ui. In RxJava the position
            // of subscribeOn in the chain does not change this.
            rxConsumerManager.createAccountFromEmail(body)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    if (!response.message.isNullOrBlank()
                        && response.message.contains("Email already taken", true)
                    ) {
                        // "Email already taken", matched ignoring case, means an account exists.
                        // Its consumer entity id is looked up and passed, together with the link,
                        // to SessionManager.getSessionFromDeepLink. A failed lookup falls back to
                        // Home.
                        addManagedDisposable(
                            homeRepository.getConsumerEntityIdForMigratingUser(emailFromAlUser)
                                .subscribeOn(schedulerProvider.io())
                                .observeOn(schedulerProvider.ui())
                                .subscribe({ consumerEntityId ->
                                    SessionManager.getInstance().getSessionFromDeepLink(deepLink, consumerEntityId)
                                }, { exception ->
                                    Timber.e(exception)
                                    _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, deepLink.toString()))
                                })
                        )
                    } else {
                        Timber.d("user was AL authed, but not in HA database, BE creates an account in HA")
                        // Any other successful response, including a null or blank message,
                        // launches Home.
                        _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, deepLink.toString()))
                    }

                    // Runs after either branch of a successful create call. The success callback
                    // is empty and failures are only logged, so this request never changes
                    // navigation.
                    addManagedDisposable(
                        rxConsumerManager.requestMagicLinkEmail(
                            "https://www.services.example/account/set-password",
                            emailFromAlUser
                        ).observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribe({
                                // nothing to do on success
                            }, { throwable: Throwable ->
                                Timber.e(throwable)
                            })
                    )
                }, { throwable: Throwable? ->
                    Timber.d("user was AL authed, tried to create an account in HA but the call to create account failed")
                    // A failed create call still sends the user to Home with the original link.
                    _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, deepLink.toString()))
                    Timber.e(throwable)
                })

        } else {
            // A missing or blank email skips the account calls entirely.
            Timber.d("user was not AL authed")
            _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(DeepLinkDirection.HOME, deepLink.toString()))
        }
    }

    /**
     * Substring check ignoring case anywhere in the string, query included. "…/Login/…" gives
     * LOGIN; null or a string without "login" gives HOME.
     */
    private fun parseDirection(dataString: String?): DeepLinkDirection {
        // Parse out the criteria for where the deep link should navigate the user.
        return if (dataString?.contains("login", true) == true // Login Navigation
        ) {
            DeepLinkDirection.LOGIN
        } else {
            // Navigation to the Home Screen
            DeepLinkDirection.HOME
        }
    }

    /**
     * Matches payment links whose path has an optional prefix. For example,
     * "/myhomeadvisor/payments/ab-12/pay/77" sets paymentUuid "ab-12" and serviceProviderId 77,
     * then returns true. A null path or a non-matching path returns false and leaves
     * DeepLinkDestination untouched.
     */
    private fun evaluatePayForAllDeepLink(deepLink: Uri): Boolean {
        val deepLinkPath = deepLink.path ?: return false

        val oldPayForAllDeepLinkRegex = "^(/myhomeadvisor)?/payments/(.+)/pay/(\\d+)?$".toRegex()
        val oldPayForAllResult = oldPayForAllDeepLinkRegex.find(deepLinkPath)

        if (oldPayForAllResult != null) {
            DeepLinkDestination.destination = MyProjectsDestination.PAY_FOR_ALL
            DeepLinkDestination.paymentUuid = oldPayForAllResult.groupValues[2]
            // The provider segment is optional. For "/payments/ab-12/pay/", group 3 is empty,
            // toLongOrNull gives null, and the id becomes 0.
            DeepLinkDestination.serviceProviderId = oldPayForAllResult.groupValues[3].toLongOrNull() ?: 0
            // Absent query parameters are stored as null values in the saved map.
            DeepLinkDestination.setSavedUrlParameters(hashMapOf(
                "paymentAmount" to deepLink.getQueryParameter("paymentAmount"),
                "screen" to deepLink.getQueryParameter("screen"),
                "usingDiscounts" to deepLink.getQueryParameter("usingDiscounts")
            ))
            return true
        }

        return false
    }

    /**
     * Records link-wide facts in DeepLinkDestination, such as the URL, the authentication
     * requirement and the entity id. It then acts on DeepLinkDestination.destination, which the
     * caller must set beforehand.
     */
    private fun processMyProjectsDestination(intent: Intent?) {
        // This method might contain branch or firebase dynamic links

        val deepLinkIntentData: String? = intent?.dataString

        // Only an ACTION_VIEW intent with data updates the URL. Otherwise a literal placeholder is
        // stored, which the NONE and web-request branches then forward.
        if (intent != null && intent.action == Intent.ACTION_VIEW && deepLinkIntentData != null) {
            // A link that carries either hash parameter, anywhere in its text, is marked as
            // requiring authentication.
            DeepLinkDestination.requiresAuthentication =
                deepLinkIntentData.contains("single_use_hash") || deepLinkIntentData.contains("comm_auth_hash")
            DeepLinkDestination.deepLinkUrl = deepLinkIntentData
        } else {
            DeepLinkDestination.deepLinkUrl = "no action url"
        }

        val deepLinkUri = intent?.data
        // Either of two specific template ids sets isOL. Nothing here clears it, so an earlier
        // true value persists.
        val templateId = deepLinkUri?.getQueryParameter("template_id")
        if (templateId == "8383" || templateId == "8387") {
            DeepLinkDestination.isOL = true
        }

        // True only when the scheme equals that literal exactly. A null Uri gives false.
        DeepLinkDestination.isAndroidUrl = ("obridex" == deepLinkUri?.scheme)

        // check if a static entity Id is present in the URL
        if (!DeepLinkDestination.isAndroidUrl) {
            // An empty or non-numeric entityID leaves the previously stored entityId unchanged.
            deepLinkUri?.getQueryParameter("entityID")?.let { entityId ->
                if (entityId.isNotEmpty()) {
                    try {
                        DeepLinkDestination.entityId = entityId.toLong()
                    } catch (nfe: NumberFormatException) {
                        // Ignore exception
                    }
                }
            }
        }

        // Only the exact string "true" sets the flag, and nothing here resets it.
        deepLinkUri?.getQueryParameter("showTinderList")?.let { showTinderList ->
            if (showTinderList == "true") DeepLinkDestination.isShowTinderList = true
        }

        when (DeepLinkDestination.destination) {
            MyProjectsDestination.NONE -> {
                // NONE means no rule set a destination, so the URL is handed back as unsupported.
                _events.emitAsync(DeepLinkEvent.HandleUnsupportedLink(DeepLinkDestination.deepLinkUrl))
            }

            MyProjectsDestination.HOME_SCREEN,
            MyProjectsDestination.HIRED_REVIEW_PICK_PRO,
            MyProjectsDestination.SR_DETAILS_STILL_DECIDING,
            MyProjectsDestination.SR_DETAILS_NO_CONTACT -> {
                // These destinations first post the URL for a GET request and then load the
                // consumer.
                _events.emitAsync(DeepLinkEvent.SendGetRequestToWebUrl(DeepLinkDestination.deepLinkUrl))
                dataLoadingViewModel.loadConsumer()
            }
            MyProjectsDestination.MY_PROJECTS,
            MyProjectsDestination.SR_DETAILS,
            MyProjectsDestination.MATCHED_PROFILE,
            MyProjectsDestination.HIRED_REVIEW,
            MyProjectsDestination.NOT_HIRED_REVIEW,
            MyProjectsDestination.DID_YOU_HIRE_REVIEW,
            MyProjectsDestination.MINI_PROFILE,
            MyProjectsDestination.IB_RESCHEDULE,
            MyProjectsDestination.RECEIVED_INVITATIONS,
            MyProjectsDestination.CC_REQUEST_QUOTE,
            MyProjectsDestination.PAY_A_PRO,
            MyProjectsDestination.FPP_PAYMENT_INFO,
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE,
            MyProjectsDestination.EDIT_PROFILE -> {
                // These destinations only trigger a consumer load; the ids written earlier by the
                // router are read from DeepLinkDestination afterwards.
                dataLoadingViewModel.loadConsumer()
            }

            MyProjectsDestination.CC_MORE_PROS -> {
                // Collected in viewModelScope, so the decision is dropped if the ViewModel is
                // cleared before it arrives.
                abTestManagerV2.getSplitDecision(
                    arrayOf(),
                    MoreProsWebWrap
                )
                    .onEach{
                        // Loads the consumer when the split is off, when the user is logged out,
                        // or when the cached entity id equals the link's entityId. Only a
                        // logged-in user whose id differs from the link's id, with the split on,
                        // gets the unsupported-link path.
                        if (it.not() || authenticationRepository.isLoggedIn().not() || authenticationRepository.getCachedEntityIdAsLong() == DeepLinkDestination.entityId) {
                            Timber.tag("more pros").i("proceeding with loading consumer")
                            dataLoadingViewModel.loadConsumer()
                        } else {
                            Timber.tag("more pros").i("starting external web")
                            _events.emitAsync(
                                DeepLinkEvent.HandleUnsupportedLink(
                                    DeepLinkDestination.deepLinkUrl
                                )
                            )
                        }
                    }
                    .launchIn(viewModelScope)
            }

            // Project details need both the consumer and the book-now project details to be
            // loaded.
            MyProjectsDestination.PROJECT_DETAILS -> {
                dataLoadingViewModel.loadConsumer()
                dataLoadingViewModel.loadBookNowProjectDetails()
            }

            MyProjectsDestination.PAY_FOR_ALL -> {
                // Links that carry a single-use hash go through a consumer load. Links without one
                // open the pay-for-all screen directly.
                if (DeepLinkDestination.deepLinkUrl?.contains("single_use_hash") == true) {
                    dataLoadingViewModel.loadConsumer()
                } else {
                    dataLoadingViewModel.startPayForAllActivity()
                }
            }

            MyProjectsDestination.AFFIRM -> {
                // The overlay flag travels as a string extra on the Home launch.
                _events.emitAsync(DeepLinkEvent.LaunchHomeActivity(
                    Bundle().apply { putString("SHOW_AFFIRM_OVERLAY", AffirmIntentData.SHOW_AFFIRM_OVERLAY.type) }))
            }
            MyProjectsDestination.IAC_SR -> {
                // Opens Home directly without loading the consumer.
                dataLoadingViewModel.startHomeActivity()
            }
            else -> {
                //noop
            }
        }
    }

    /**
     * Tests the intent's host and path against an ordered chain in which the first matching branch
     * wins. Returns true once a branch has emitted an event, written DeepLinkDestination, or
     * started asynchronous resolution. Returns false when nothing matched, so callers can fall
     * back to a default launch. Reordering branches changes which of several overlapping patterns
     * handles a link.
     */
    fun checkForAdditionalDeeplinks(intent: Intent?): Boolean {
        // This local Uri shadows the deepLinkIntent property. Inside this method the name means
        // the Uri; the Intent is `intent`, and the property is reached through
        // this.deepLinkIntent.
        val deepLinkIntent = intent?.data

        // A null Uri, host or path becomes an empty string, so the substring checks below never
        // see null.
        val deepLinkHost = deepLinkIntent?.host ?: ""
        val deepLinkPath = deepLinkIntent?.path ?: ""
        val queryParameterNames = deepLinkIntent?.queryParameterNames

        // Checked before the empty host/path test, matching the host ignoring case.
        if (deepLinkHost.contains("shortlink.example", true)) {
            _events.emitAsync(DeepLinkEvent.LaunchShortLinkActivity)
            return true
        }

        // A link with neither host nor path cannot match any rule.
        if (!(deepLinkPath.isNotEmpty() || deepLinkHost.isNotEmpty())) {
            return false
        }

        when {
            // The screen is launched first. The link is then fetched in the background, and the
            // final URL reached after redirects is paired with the cached consumer id and passed
            // to SessionManager.getSessionFromDeepLink. An empty result is skipped.
            deepLinkPath.contains("pub/acc", true) || deepLinkPath.contains("pub/cc", true) -> {
                _events.emitAsync(DeepLinkEvent.LaunchResponsysDeepLinkActivity)
                getResponsysLinkInfo(deepLinkIntent?.toString()) { newUrl ->
                    if (newUrl.isNotEmpty()) {
                        val consumerId = authenticationRepository.getCachedEntityIdAsLong()
                        SessionManager.getInstance().getSessionFromDeepLink(Uri.parse(newUrl), consumerId)
                    }
                }
                return true
            }

            deepLinkPath.contains("sm/pw", true) || deepLinkPath.contains("set-password", true) -> {
                // Password links never require comm-auth verification.
                verifyIfCommAuthUser = false
                var isSingleUseDeeplink = false
                if (intent != null) {
                    // The event is emitted from the Firebase callbacks. On failure,
                    // isSingleUseDeeplink keeps its false default.
                    FirebaseDynamicLinks
                        .getInstance()
                        .getDynamicLink(intent)
                        .addOnSuccessListener { pendingDynamicLinkData ->
                            isSingleUseDeeplink =
                                pendingDynamicLinkData?.link?.toString()?.contains("single_use_hash") == true
                            _events.emitAsync(DeepLinkEvent.LaunchSetPasswordActivity(isSingleUseDeeplink))
                        }
                        .addOnFailureListener {
                            _events.emitAsync(DeepLinkEvent.LaunchSetPasswordActivity(isSingleUseDeeplink))
                        }
                }
                return true
            }

            // && binds tighter than ||, so this matches either any path containing "profinder", or
            // the consumer host with a blank path.
            deepLinkPath.contains("profinder", true) ||
                    deepLinkHost.contains("consumer.example", true) && deepLinkPath.isBlank() -> {
                        verifyIfCommAuthUser = false
                        _events.emitAsync(DeepLinkEvent.LaunchStartPageActivity)
                        return true
                    }

            // Both markers are matched anywhere in the path, ignoring case.
            deepLinkPath.contains("ext/", true) || deepLinkPath.contains("dmtm/", true)-> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchExtLinkActivity)
                return true
            }

            // The referral screen opens only if the resolved dynamic link's own path also contains
            // "referral-flow", case-sensitively. A missing link, another path, or a Firebase
            // failure opens reset-password instead.
            deepLinkPath.contains("referral-flow", true) -> {
                if (intent != null) {
                    FirebaseDynamicLinks
                        .getInstance()
                        .getDynamicLink(intent)
                        .addOnSuccessListener { pendingDynamicLinkData ->
                            val deepLink = pendingDynamicLinkData?.link
                            if (deepLink != null) {
                                val isSingleUseDeeplink = deepLink.toString().contains("single_use_hash")
                                val path = deepLink.path
                                if (path != null && path.contains("referral-flow")) {
                                    verifyIfCommAuthUser = false
                                    _events.emitAsync(DeepLinkEvent.LaunchInviteAFriendBackStack(isSingleUseDeeplink))
                                } else {
                                    _events.emitAsync(DeepLinkEvent.LaunchResetPasswordActivity)
                                }
                            } else {
                                _events.emitAsync(DeepLinkEvent.LaunchResetPasswordActivity)
                            }
                        }
                        .addOnFailureListener {
                            _events.emitAsync(DeepLinkEvent.LaunchResetPasswordActivity)
                        }
                }
                return true
            }

            deepLinkPath.contains("favorite-pros", true) -> {
                _events.emitAsync(DeepLinkEvent.LaunchFavoriteProsActivity)
                return true
            }

            // Matches a "/cost" path segment, or a host equal to "cost" with any path.
            deepLinkPath.contains("/cost", true) || deepLinkHost.equals(other = "cost", ignoreCase = true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchCostGuideDeepLinkLauncherActivity)
                return true
            }

            // Only the presence of the cardupdate parameter name matters, not its value. This
            // branch comes before the general settings rule further down, which would otherwise
            // catch the path.
            deepLinkPath.contains("/settings", true) && queryParameterNames?.contains("cardupdate") == true -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchPaymentMethod(authenticationRepository.isLoggedIn(), deepLinkIntent.toString()))
                // Also records a page view, unlike most routes.
                eventLogger.onPageView("Deep Link - Update Payment")
                return true
            }

            deepLinkPath.contains("seasonalreminders", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchSeasonalRemindersActivity)
                return true
            }

            // Membership links on the my. host are checked before the other consumer-host rules.
            deepLinkHost.contains("my.consumer.example", true) && deepLinkPath.contains("membership", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchAngiKeyActivity)
                return true
            }

            // The promo-code handler stores the expiry, starts the session and emits the launch
            // itself.
            deepLinkHost.contains("consumer.example", true) && deepLinkPath.contains("bookNowPromo", true) -> {
                verifyIfCommAuthUser = false
                intent?.data?.toString()?.let { handlePromoCode(it) }
                return true
            }

            deepLinkHost.contains("consumer.example", true) && deepLinkPath.contains("search", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchDirectoryWebview)
                return true
            }

            // Needs the path marker together with one of the two hosts.
            deepLinkPath.contains("home-maintenance-planner", true) &&
                    (deepLinkHost.contains("consumer.example", true) || deepLinkHost.contains("services.example", true)) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchHomeMaintenancePlanner)
                return true
            }

            // Inbox links are tested here, before the c.html and text_to_download/mypros rules
            // below, so an inbox text_to_download link on those hosts goes to the inbox.
            processDeepLinkIfInboxParamsPresent(deepLinkIntent, deepLinkHost) -> {
                return true
            }

            deepLinkHost.contains("services.example", true) && deepLinkPath.contains("c.html", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchDirectoryWebview)
                return true
            }

            // The full data string is forwarded, query included.
            deepLinkHost.contains("consumer.example", true) && deepLinkPath.contains("companylist", true) -> {
                if (intent != null) {
                    intent.dataString?.let { url ->
                        verifyIfCommAuthUser = false
                        _events.emitAsync(DeepLinkEvent.LaunchCompanyListWebview(url))
                    }
                }
                return true
            }

            // A missing sroid stores 0. A non-numeric sroid throws inside the try, which keeps the
            // previous serviceRequestId.
            deepLinkPath.contains("one-time-journey-destination", true) -> {
                DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS
                val serviceRequestId = intent?.data?.getQueryParameter("sroid")
                try {
                    DeepLinkDestination.serviceRequestId = serviceRequestId?.toLong() ?: 0
                } catch (e: Exception) {
                    // Keep the previous service request id
                }
                verifyIfCommAuthUser = false

                processMyProjectsDestination(intent)
                return true
            }
            // For example, "/myhomeadvisor/myprojects/ipse/123/stopped" gives service request 123
            // and HOME_SCREEN. Only the "stopped" outcome turns off comm-auth verification.
            deepLinkPath.matches("^/myhomeadvisor/myprojects/ipse/(\\d+)/(nocontact|stilldeciding|otherpro|stopped)$".toRegex()) -> {
                val callbackRegex = "^/myhomeadvisor/myprojects/ipse/(\\d+)/(nocontact|stilldeciding|otherpro|stopped)$".toRegex()
                val callbackResults = callbackRegex.find(deepLinkPath)
                callbackResults?.groupValues?.getOrNull(2)?.let {
                    when (it) {
                        "stopped" -> {
                            verifyIfCommAuthUser = false
                            DeepLinkDestination.destination = MyProjectsDestination.HOME_SCREEN
                        }
                        "otherpro" -> {
                            DeepLinkDestination.destination = MyProjectsDestination.HIRED_REVIEW_PICK_PRO
                        }
                        "nocontact" -> {
                            DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS_NO_CONTACT
                        }
                        "stilldeciding" -> {
                            DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS_STILL_DECIDING

                        }
                    }
                }

                // The matches() check above guarantees the regex finds a match and that group 1
                // holds digits.
                DeepLinkDestination.serviceRequestId = callbackResults!!.groupValues[1].toLongOrNull() ?: 0
                processMyProjectsDestination(intent)
                return true
            }

            // Matches "/myprojects", "/myhomeadvisor/myprojects/", "/myhomeadvisor" and
            // "/myhomeadvisor/".
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/?$".toRegex()) ||
                    deepLinkPath.matches("^/myhomeadvisor/?$".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.MY_PROJECTS
                processMyProjectsDestination(intent)
                return true
            }

            // For example, "/myhomeadvisor/myprojects/55" sets serviceRequestId 55. The sub-screen
            // is then chosen from markers found in the full URI string.
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/(\\d+)/?$".toRegex()) -> {
                val serviceRequestId = "^(/myhomeadvisor)?/myprojects/(\\d+)/?$".toRegex().find(deepLinkPath)!!.groupValues[2].toLong()
                DeepLinkDestination.serviceRequestId = serviceRequestId

                // The reschedule marker is searched in the whole URI, fragment included. It takes
                // priority over miniProfile when both are present.
                val reschedDeepLink = "#reschedule=(\\d+)".toRegex().find(deepLinkIntent.toString())
                val singleMiniProfileDeepLink = "miniProfile=(\\d+)".toRegex().find(deepLinkIntent.toString())

                if (reschedDeepLink != null) {
                    DeepLinkDestination.appointmentId = reschedDeepLink.groupValues[1].toLong()
                    // noTimesWork=true stores -1 as the block id. Otherwise
                    // suggestedAvailabilityId must be present and numeric.
                    DeepLinkDestination.appointmentBlockId =
                        if (deepLinkIntent?.getQueryParameter("noTimesWork") == "true") -1
                        else deepLinkIntent?.getQueryParameter("suggestedAvailabilityId")!!.toLong()
                    DeepLinkDestination.destination = MyProjectsDestination.IB_RESCHEDULE
                } else if (singleMiniProfileDeepLink != null) {
                    DeepLinkDestination.serviceProviderId =
                        singleMiniProfileDeepLink.groupValues[1].toLong()
                    DeepLinkDestination.destination = MyProjectsDestination.MINI_PROFILE
                } else {
                    DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS
                }

                processMyProjectsDestination(intent)
                return true
            }

            // Same service-request route as above, but for the "/account" prefix and with no
            // sub-screen markers.
            deepLinkPath.matches("^(/account)?/myprojects/(\\d+)/?$".toRegex()) -> {
                val serviceRequestId = "^(/account)?/myprojects/(\\d+)/?$".toRegex().find(deepLinkPath)!!.groupValues[2].toLong()
                DeepLinkDestination.serviceRequestId = serviceRequestId
                DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS
                processMyProjectsDestination(intent)
                return true
            }
            // Invitation links also set isOL. A missing spId stores 0 as the provider.
            deepLinkPath.matches("^(/myhomeadvisor)?/invitations/(\\d+)/?$".toRegex()) -> {
                val regex = "^(/myhomeadvisor)?/invitations/(\\d+)/?$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.destination = MyProjectsDestination.RECEIVED_INVITATIONS
                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.isOL = true
                DeepLinkDestination.serviceProviderId = intent?.data?.getQueryParameter("spId")?.toLong() ?: 0
                processMyProjectsDestination(intent)
                return true
            }
            // The id is group 4 because groups 2 and 3 capture the keyword. For example,
            // "/myprojects/projectstatusupdate/77" gives 77.
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/((projectstatusupdate|projectstatusfinalupdate|hireddifferentpro)/?)(\\d+)/?$".toRegex()) -> {
                val serviceRequestId = "^(/myhomeadvisor)?/myprojects/((projectstatusupdate|projectstatusfinalupdate|hireddifferentpro)/?)(\\d+)/?$".toRegex().find(deepLinkPath)!!.groupValues[4].toLong()
                DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS
                DeepLinkDestination.serviceRequestId = serviceRequestId
                processMyProjectsDestination(intent)
                return true
            }
            // Matched-profile links also turn off comm-auth verification.
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/(\\d+)/profile/(\\d+)/?$".toRegex()) -> {
                val regex = "^(/myhomeadvisor)?/myprojects/(\\d+)/profile/(\\d+)/?$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.destination = MyProjectsDestination.MATCHED_PROFILE
                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.serviceProviderId = results.groupValues[3].toLong()
                verifyIfCommAuthUser = false
                processMyProjectsDestination(intent)
                return true
            }
            // relationship=nothired or hired picks that review screen. Any other value, or none,
            // asks whether the pro was hired. A missing srOID stores 0.
            deepLinkPath.matches("^(/myhomeadvisor)?/write-a-review/(\\d+)/?$".toRegex()) -> {
                DeepLinkDestination.serviceProviderId = "^(/myhomeadvisor)?/write-a-review/(\\d+)/?$".toRegex().find(deepLinkPath)!!.groupValues[2].toLong()
                DeepLinkDestination.serviceRequestId = intent?.data?.getQueryParameter("srOID")?.toLong() ?: 0
                DeepLinkDestination.destination = when (deepLinkIntent?.getQueryParameter("relationship")) {
                    "nothired" -> MyProjectsDestination.NOT_HIRED_REVIEW
                    "hired" -> MyProjectsDestination.HIRED_REVIEW
                    else -> MyProjectsDestination.DID_YOU_HIRE_REVIEW
                }
                processMyProjectsDestination(intent)
                return true
            }
            // For example, "/myprojects/10/rate/20" opens the hired review for request 10 and
            // provider 20.
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/(\\d+)/rate/(\\d+)/?$".toRegex()) -> {
                val regex = "^(/myhomeadvisor)?/myprojects/(\\d+)/rate/(\\d+)/?$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.serviceProviderId = results.groupValues[3].toLong()

                DeepLinkDestination.destination = MyProjectsDestination.HIRED_REVIEW
                processMyProjectsDestination(intent)
                return true
            }

            // "/confirmation/55/more-pros/9" sets request 55 and opens the mini profile for
            // provider 9. "/confirmation/55" with a raq or request parameter opens the quote
            // request instead, and with neither it opens more pros.
            deepLinkPath.matches("^(/myhomeadvisor)?/confirmation/(\\d+)/(more-pros)?/?(\\d*)$".toRegex()) -> {
                val regex = "^(/myhomeadvisor)?/confirmation/(\\d+)/(more-pros)?/?(\\d*)$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                if (results.groupValues.size > 2 && results.groupValues[4].isNotEmpty()) {
                    DeepLinkDestination.serviceProviderId = results.groupValues[4].toLong()
                    DeepLinkDestination.destination = MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE
                } else if (queryParameterNames?.contains("raq") == true) {
                    DeepLinkDestination.destination = MyProjectsDestination.CC_REQUEST_QUOTE
                    DeepLinkDestination.serviceProviderId = deepLinkIntent?.getQueryParameter("raq")?.toLong() ?: 0
                } else if (queryParameterNames?.contains("request") == true) {
                    DeepLinkDestination.destination = MyProjectsDestination.CC_REQUEST_QUOTE
                    DeepLinkDestination.serviceProviderId = deepLinkIntent?.getQueryParameter("request")?.toLong() ?: 0
                } else {
                    DeepLinkDestination.destination = MyProjectsDestination.CC_MORE_PROS
                }

                processMyProjectsDestination(intent)
                return true
            }

            // contains() with a ^ anchor matches only at the start of the path but allows trailing
            // text. For example, "/alinvitations/12/x" sets request 12.
            deepLinkPath.contains("^(/myhomeadvisor)?/(alinvitations)/(\\d+)".toRegex()) -> {
                val regex = "^(/myhomeadvisor)?/(alinvitations)/(\\d+)".toRegex()
                val results = regex.find(deepLinkPath)!!
                DeepLinkDestination.serviceRequestId = results.groupValues[3].toLong()

                when {
                    // raq wins over request when both parameters are present.
                    queryParameterNames?.contains("raq") == true -> {
                        DeepLinkDestination.serviceProviderId = deepLinkIntent?.getQueryParameter("raq")?.toLong() ?: 0
                        DeepLinkDestination.destination = MyProjectsDestination.CC_REQUEST_QUOTE
                    }

                    queryParameterNames?.contains("request") == true -> {
                        DeepLinkDestination.serviceProviderId = deepLinkIntent?.getQueryParameter("request")?.toLong() ?: 0
                        DeepLinkDestination.destination = MyProjectsDestination.CC_REQUEST_QUOTE
                    }

                    else -> {
                        DeepLinkDestination.destination = MyProjectsDestination.CC_MORE_PROS
                    }
                }

                processMyProjectsDestination(intent)
                return true
            }

            // The provider segment is optional. "/myprojects/5/pay/" stores provider 0.
            deepLinkPath.matches("^(/myhomeadvisor)?/myprojects/(\\d+)/pay/(\\d+)?$".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.PAY_A_PRO

                val regex = "^(/myhomeadvisor)?/myprojects/(\\d+)/pay/(\\d+)?$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.serviceProviderId = results.groupValues[3].toLongOrNull() ?: 0
                DeepLinkDestination.setSavedUrlParameters(hashMapOf(
                    "paymentAmount" to deepLinkIntent?.getQueryParameter("paymentAmount"),
                    "screen" to deepLinkIntent?.getQueryParameter("screen"),
                    "usingDiscounts" to deepLinkIntent?.getQueryParameter("usingDiscounts")
                ))

                verifyIfCommAuthUser = false
                processMyProjectsDestination(intent)
                return true
            }

            // Same pattern as evaluatePayForAllDeepLink. It is reached when routing comes from the
            // intent rather than from a resolved URL.
            deepLinkPath.matches("^(/myhomeadvisor)?/payments/(.+)/pay/(\\d+)?$".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.PAY_FOR_ALL

                val regex = "^(/myhomeadvisor)?/payments/(.+)/pay/(\\d+)?$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.paymentUuid = results.groupValues[2]
                DeepLinkDestination.serviceProviderId = results.groupValues[3].toLongOrNull() ?: 0
                DeepLinkDestination.setSavedUrlParameters(hashMapOf(
                    "paymentAmount" to deepLinkIntent?.getQueryParameter("paymentAmount"),
                    "screen" to deepLinkIntent?.getQueryParameter("screen"),
                    "usingDiscounts" to deepLinkIntent?.getQueryParameter("usingDiscounts")
                ))

                verifyIfCommAuthUser = false
                processMyProjectsDestination(intent)
                return true
            }

            // The experience parameter is saved for the booking screen, or stored as null when
            // absent.
            deepLinkPath.matches("^(/myhomeadvisor)?/booking-flow/(\\d+)$".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.FPP_PAYMENT_INFO

                val regex = "^(/myhomeadvisor)?/booking-flow/(\\d+)$".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.setSavedUrlParameters(hashMapOf(
                    "experience" to deepLinkIntent?.getQueryParameter("experience")
                ))

                processMyProjectsDestination(intent)
                return true
            }

            // The segment after "/iac/" is optional, so "/iac/" alone also matches.
            deepLinkPath.matches("^(/myhomeadvisor)?/iac/(\\S+)?$".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.IAC_SR

                DeepLinkDestination.setSavedUrlParameters(hashMapOf(
                    "firstName" to deepLinkIntent?.getQueryParameter("firstName"),
                    "taskOid" to deepLinkIntent?.getQueryParameter("taskOid"),
                    "linkId" to deepLinkIntent?.getQueryParameter("linkId"),
                    "entryPointId" to deepLinkIntent?.getQueryParameter("entryPointId")
                ))

                verifyIfCommAuthUser = false
                processMyProjectsDestination(intent)
                return true
            }

            // Matches "/affirm-financing/" anywhere in the path.
            deepLinkPath.matches(".*/affirm-financing/.*".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.AFFIRM
                verifyIfCommAuthUser = false
                processMyProjectsDestination(intent)
                return true
            }

            // Unanchored match, so any path containing "/settings" or "/myhomeadvisor/settings"
            // lands here unless an earlier rule, such as the cardupdate rule, caught it.
            deepLinkPath.contains("/(myhomeadvisor)?/settings".toRegex()) -> {
                DeepLinkDestination.destination = MyProjectsDestination.EDIT_PROFILE
                processMyProjectsDestination(intent)
                return true
            }

            // Comes after the "referral-flow" rule, so only other referral paths reach it.
            deepLinkPath.contains("/referral/", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchDeepLinkHomeLauncherActivity)
                return true
            }

            // Broad substring match. Any path containing "task" in any case stops here, so the
            // rules below never see such paths.
            deepLinkPath.contains("task", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchDeepLinkTaskLauncherActivity)
                return true
            }

            // Same broad matching for "category", which shadows the rules that follow.
            deepLinkPath.contains("category", true) -> {
                verifyIfCommAuthUser = false
                _events.emitAsync(DeepLinkEvent.LaunchDeepLinkCategoryActivity)
                return true
            }

            // For example, ".../prepricedpackages/31/statement" opens service request 31.
            deepLinkPath.contains("prepricedpackages/(\\d+)/statement".toRegex()) -> {
                //Deeplink for prepriced packages.
                val regex = "prepricedpackages/(\\d+)/statement".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[1].toLong()
                DeepLinkDestination.destination = MyProjectsDestination.SR_DETAILS
                processMyProjectsDestination(intent)
                return true
            }

            // The String?.equals extension returns false on a missing destination, so that case
            // falls through.
            deepLinkPath.contains("text_to_download", true) && deepLinkIntent?.getQueryParameter("destination").equals("mypros", true) -> {
                _events.emitAsync(DeepLinkEvent.LaunchMyPros)
                return true
            }

            // Route to other project details product configs
            deepLinkPath.contains("^/(myhomeadvisor|account)?/projectdetails/(\\d+)".toRegex()) -> {
                // For example, "/account/projectdetails/8" opens project details for request 8.
                val regex = "^/(myhomeadvisor|account)?/projectdetails/(\\d+)".toRegex()
                val results = regex.find(deepLinkPath)!!

                DeepLinkDestination.serviceRequestId = results.groupValues[2].toLong()
                DeepLinkDestination.destination = MyProjectsDestination.PROJECT_DETAILS
                // processMyProjectsDestination overwrites this again when the intent is an
                // ACTION_VIEW with data.
                DeepLinkDestination.deepLinkUrl = deepLinkIntent?.toString()
                processMyProjectsDestination(intent)
                return true
            }

            // Any URI whose string starts with the eml prefix is treated as an OIDC magic link.
            deepLinkIntent != null && deepLinkIntent.toString()
                .startsWith("https://eml.") -> {
                val oidcUri = deepLinkIntent
                // On success, the destination found becomes the new intent and routing restarts.
                // Errors go to the catch block. The branch has already returned true by then,
                // because the flow runs in viewModelScope.
                rxConsumerManager.authenticateWithOidcMagicLink(oidcUri)
                    .mapOidcMagicLink(authenticationRepository, oidcUri)
                    .onEach { nextDestination ->
                        eventLogger.event(
                            "OIDC Magic Link Received",
                            mapOf(
                                "loginSuccessful" to true,
                                "url" to oidcUri.toString(),
                                "destination" to nextDestination.toString()
                            )
                        )
                        // make the found intent the source of truth
                        this@DeepLinkViewModel.deepLinkIntent = Intent(Intent.ACTION_VIEW, nextDestination)
                        // Re-entry reads the replaced deepLinkIntent, because null selects the
                        // intent path.
                        processDeepLink(null)
                    }
                    .catch { err ->
                        if (err is NotOIDCRedirectLinkException) {
                            // DEEP LINK RECURSION!
                            val intent =
                                Intent(Intent.ACTION_VIEW).setData(err.uri)
                            // Routing is re-run on the URI carried by the exception. If no rule
                            // matches, the default LOGIN/HOME launch is used.
                            if (!checkForAdditionalDeeplinks(intent)) {
                                _events.emitAsync(DeepLinkEvent.LaunchDefaultActivity(parseDirection(intent.dataString), intent.dataString))
                            }
                        } else {
                            // Each known failure becomes a code/description pair for the health
                            // event; only AuthorizationException supplies a code.
                            val (errorCode, errorDescription) = when (err) {
                                is AuthorizationException -> err.code to err.errorDescription
                                is NoUrlRedirectFailure -> null to "no location redirect"
                                is NoAuthorizationCodeFound -> null to "no authorization code found"
                                is SocketTimeoutException, is NetworkErrorException -> null to "network error"
                                else -> null to err.message
                            }
                            // Only non-null parts are added, so the map always holds authType and
                            // at most four more keys.
                            val eventProperties = mutableMapOf<String, Any>(
                                "authType" to "oidc",
                            ).apply {
                                if (errorCode != null) {
                                    this["errorCode"] = errorCode
                                }
                                if (errorDescription != null) {
                                    this["errorDescription"] = errorDescription
                                }

                                // If it is a MagicLinkBadRequest exception we expect IAT to be populated
                                if (err is MagicLinkBadRequest) {
                                    // For example, a token issued 90,500 ms ago gives 90, because
                                    // TimeUnit.convert truncates. The issue time is also reported
                                    // as an ISO instant.
                                    err.iat?.let { iat ->
                                        val isoIat = DateTimeFormatter.ISO_INSTANT.format(iat.toInstant())
                                        val difference = Date().time - iat.time
                                        val secondsDiff = TimeUnit.SECONDS.convert(
                                            difference,
                                            TimeUnit.MILLISECONDS
                                        )
                                        this["iat"] = isoIat
                                        this["timeSinceIssuedInSeconds"] = secondsDiff
                                    }
                                }
                            }
                            // The failure is reported twice: once as a health alert here, and once
                            // as a normal event below.
                            eventLogger.mobileHealthAlertEvent(
                                "Magic Link Handling Failure",
                                "Login - Auth Wall",
                                eventProperties
                            )

                            eventLogger.event(
                                "OIDC Magic Link Received",
                                mapOf(
                                    "loginSuccessful" to false,
                                    "url" to oidcUri.toString()
                                )
                            )
                            // We get a little specific if the link is expired.
                            if (err is MagicLinkBadRequest && err.message?.contains(
                                    "Action expired",
                                    true
                                ) == true
                            ) {
                                // If the code is expired we land on the expired bottom sheet.
                                val extras =
                                    Bundle().apply { putBoolean(EXPIRED_MAGIC_LINK, true) }
                                // Only a bad-request error whose message contains "Action expired"
                                // sets the expired flag on the Home launch.
                                _events.emitAsync(DeepLinkEvent.LaunchHomeActivity(extras))
                            } else {
                                // Otherwise start home.
                                val homePage = Uri.parse("https://www.consumer.example/")
                                // Any other failure re-routes a fixed home-page URI through the
                                // same routing.
                                this@DeepLinkViewModel.deepLinkIntent = Intent(Intent.ACTION_VIEW, homePage)
                                processDeepLink(null)
                            }
                        }
                    }
                    .launchIn(viewModelScope)
                // Returns true immediately; navigation happens when the flow emits or fails.
                return true
            }

            else -> {
                // Unwraps links on the app's own scheme and host, with no path segments, that
                // carry a destination parameter holding another URL.
                val angiSchemePrefix = Uri.parse("com.belnomex.consumer.android://consumer.example")
                if (deepLinkIntent?.scheme == angiSchemePrefix.scheme &&
                    deepLinkIntent?.host == angiSchemePrefix.host &&
                    deepLinkIntent?.pathSegments == angiSchemePrefix.pathSegments &&
                    deepLinkIntent != null &&
                    deepLinkIntent!!.queryParameterNames?.contains("destination") == true
                ) {
                    // runCatching turns a failed parameter lookup into null, which then falls
                    // through to false.
                    val nestedDeepLink = runCatching {
                        deepLinkIntent!!.getQueryParameter("destination")
                    }.getOrNull()
                    if (nestedDeepLink != null) {
                        val nestedDestination = Uri.parse(nestedDeepLink)
                        // The nested URL becomes the source of truth, and routing restarts on it.
                        this.deepLinkIntent = Intent(Intent.ACTION_VIEW, nestedDestination)
                        processDeepLink(null)
                        return true
                    }
                }

                // No rule matched; callers fall back to the default launch.
                return false
            }
        }
    }

    // Verification is skipped if accessLevel is not COMM
    fun startVerificationScreenIfCommAuthedAndEligible(deepLink: String?) {
        // Comm-auth can be turned on either by the app property or by the test-settings
        // preference.
        val isCommAuthEnabledOnThisDevice =
            ConsumerAppPropertyExtensions.isCommAuthEnabled(appPropertyManager) ||
                    sharedPrefs.getBoolean(TestSettingsFeatureFlag.COMM_AUTH_PII.prefsKey, false)

        if (verifyIfCommAuthUser) {
            // Continues only for a cached user at COMM access level while the device-level switch
            // is on.
            val user: AuthenticationEntity? = authenticationRepository.getCachedAuthEntity()
            if (user?.accessLevel == AccessLevel.COMM &&
                verifyIfCommAuthUser &&
                isCommAuthEnabledOnThisDevice ){
                // Disposes any earlier decision subscription before starting a new one, so
                // repeated calls don't stack up subscriptions.
                commAuthAbDisposable.dispose()
                commAuthAbDisposable = aBTestManager.getDecisionForABTest(ABTests.commAuthTest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe { abTestObject ->
                        if (abTestObject.chosenCondition == 1) {
                            // Emits the verification launch only when chosenCondition equals 1;
                            // any other condition does nothing.
                            _events.emitAsync(DeepLinkEvent.LaunchVerificationScreen(deepLink))
                        }
                    }


            }
        }
    }

    /**
     * Verifies and processes Inbox deep-link; if any.
     */
    private fun processDeepLinkIfInboxParamsPresent (deepLinkUri: Uri?, host : String): Boolean {
        // For example, ".../inbox?x=1", ".../channel/5" or a text_to_download link that carries
        // channelSid all count. A null Uri becomes the string "null", which does not match.
        val hasInboxParams = ".*/(channel|inbox)([/?]).*".toRegex().containsMatchIn(deepLinkUri.toString())
                || ".*/text_to_download.*channelSid.*".toRegex().containsMatchIn(deepLinkUri.toString())
        // Inbox handling applies only to links from the consumer or services hosts.
        val oldConsumerDeeplinkOrigin = host.contains("consumer.example", true)
                || host.contains("services.example", true)
        if (hasInboxParams && oldConsumerDeeplinkOrigin) {
            verifyIfCommAuthUser = false
            _events.emitAsync(DeepLinkEvent.LaunchInbox(deepLinkUri?.toString()))
            return true
        }
        return false
    }

    private fun emitLaunchEvent(event: DeepLinkEvent) {
        _events.emitAsync(event)
        if (verifyIfCommAuthUser) {
            startVerificationScreenIfCommAuthedAndEligible("")
        }
    }
    private fun isCreditCardUpdateEnabled(): Boolean {
        val isFeatureEnabled =
            ConsumerAppPropertyExtensions.isCreditCardUpdateEnabled(appPropertyManager)
        val isAccessLevelHard = authenticationRepository.isAccessLevelHard()
        return isFeatureEnabled && isAccessLevelHard
    }

    /**
     * Sends a page view built from the last path segments. For example, path "/a/b/c/plumbing.htm"
     * splits into 5 crumbs, giving category "plumbing" and location "c - b". With 4 or fewer
     * crumbs, the location is just the second-to-last crumb.
     */
    fun logGeocat(deepLink: String) {
        val deepLinkUri = Uri.parse(deepLink)
        val seoIDOpt = deepLinkUri.getQueryParameter(QUERY_KEY_SEO_ENTRY_POINT_ID)
        val crumbs = deepLinkUri.path?.split("/") ?: listOf()
        if (crumbs.isNotEmpty()) {
            val seoPageCategory = crumbs.last().removeSuffix(".htm")
            val seoPageLocation = if (crumbs.size > 4) {
                "${crumbs[crumbs.size - 2]} - ${crumbs[crumbs.size - 3]}"
            } else {
                crumbs[crumbs.size - 2]
            }
            eventLogger.onPageView(
                "Visitor_GeoCat",
                if (seoIDOpt?.isNotEmpty() == true) {
                    mapOf(
                        "seopagecategory" to seoPageCategory,
                        "seopagelocation" to seoPageLocation,
                        "epid" to seoIDOpt
                    )
                } else {
                    mapOf(
                        "seopagecategory" to seoPageCategory,
                        "seopagelocation" to seoPageLocation
                    )
                }
            )
        }
    }

    /**
     * Appends mobile_app=true; for example, a query of a=1 becomes a=1&mobile_app=true. An
     * existing mobile_app entry is kept and a second one is added.
     */
    fun attachMobileAppToGeoCatDeepLink(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(QUERY_KEY_MOBILE_APP, "true")
            .build()
            .toString()
    }

    /**
     * Requests the link with OkHttp and reports the final URL reached. A null input does nothing.
     * Failures are only logged, so the callback never fires for them.
     */
    private fun getResponsysLinkInfo(response: String?, urlResponse: (String) -> Unit) {
        response?.let {
            // A new client is built for each call.
            val client = OkHttpClient()
            val request: Request = Request.Builder()
                .url(it)
                .build()
            val call: Call = client.newCall(request)
            // enqueue runs the request off the calling thread, and the callbacks arrive on an
            // OkHttp worker thread.
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Timber.e(e)
                }

                // OkHttp follows redirects by default, so resolved.request.url is the last URL in
                // the chain. use() closes the response afterwards.
                override fun onResponse(call: Call, response: Response) {
                    // Report the URL the link finally resolved to
                    response.use { resolved ->
                        urlResponse(resolved.request.url.toString())
                    }
                }
            })
        }
    }

    /**
     * Stores any expiryDate parameter, then always starts the session from the link and launches
     * the promo-code screen, whether or not an expiry was found or parsed.
     */
    private fun handlePromoCode(url: String) {
        Uri.parse(url)?.let { dataUri ->
            dataUri.getQueryParameter("expiryDate")?.let { expiryDate ->
                val formatter = SimpleDateFormat("MM-dd-yyyy", Locale.US)

                // The Calendar starts at the current time and receives the parsed date's
                // milliseconds.
                val expiryDateInMillis: Calendar = Calendar.getInstance()
                try {
                    formatter.parse(expiryDate)?.let { expiryDate ->
                        expiryDateInMillis.timeInMillis = expiryDate.time
                        // Hour, minute and second are reset so that the stored expiry falls at the
                        // start of that day.
                        expiryDateInMillis.set(Calendar.HOUR_OF_DAY, 0)
                        expiryDateInMillis.set(Calendar.MINUTE, 0)
                        expiryDateInMillis.set(Calendar.SECOND, 0)
                        // Written with apply(), so the preference is saved in the background.
                        sharedAppPrefs.edit().putLong("PREFERENCE_PROMO_CODE_EXPIRY_DATE_KEY", expiryDateInMillis.timeInMillis).apply()
                    }
                } catch (e: Exception) {
                    // A date that fails to parse is only logged, and the flow continues without
                    // storing an expiry.
                    Timber.e(e)
                }
            }
        }
        // The cached consumer id is passed together with the link to
        // SessionManager.getSessionFromDeepLink.
        val consumerId = authenticationRepository.getCachedEntityIdAsLong()
        SessionManager.getInstance().getSessionFromDeepLink(Uri.parse(url), consumerId)
        _events.emitAsync(DeepLinkEvent.LaunchPromoCodeActivity)
    }

    /**
     * commit() writes synchronously, so the flag is stored before this call returns.
     */
    fun dontShowOnboardingDialog() {
        sharedPrefs.edit().putBoolean("Track If Angi Welcome Screen is Already Shown", true).commit()
    }
}
