/*
 * Splash activity that decides where the app goes when it is launched or handed a new intent. It
 * rewrites the incoming link for referrer tracking, then asks Branch and Firebase Dynamic Links
 * for a deep link. That link goes to DeepLinkViewModel and DataLoadingViewModel, which answer with
 * one-shot events; the observers here turn each event into an intent. onCreate and onNewIntent
 * must wire both view models to each other and to the current intent before any deep-link check
 * runs. Most launchers log a launch event with an entry point id, start the target (often through
 * a TaskStackBuilder so up navigation has a parent stack), and then finish the splash.
 */
package com.norrino.consumer.splashscreen

import android.app.TaskStackBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norrino.consumer.AppLoadTimeLogger
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.angikey.AngiKeyActivity
import com.norrino.consumer.appproperty.isBlockRootedEnabled
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.costguide.CostGuideDeepLinkLauncherActivity
import com.norrino.consumer.deeplink.DeepLinkCategoryActivity
import com.norrino.consumer.deeplink.view.ExternalUrlLookupUtilityImpl
import com.norrino.consumer.editprofile.EditProfileActivity
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extdeeplink.view.ExtLinkActivity
import com.norrino.consumer.favoritepros.view.FavoriteProsActivity
import com.norrino.consumer.fixedpricepath.model.FPPServiceRequestRepositoryDTO
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil
import com.norrino.consumer.homemaintenanceplanner.view.HomeMaintenancePlannerActivity
import com.norrino.consumer.morepros.MoreProsActivity
import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.myprojects.MyProjectsDestination
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.mypros.ui.MyProsActivity
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.promocode.PromoCodeActivity
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.YourReviewActivity
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment
import com.norrino.consumer.reschedule.view.IbRescheduleActivity
import com.norrino.consumer.responsys.view.ResponsysDeepLinkActivity
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity
import com.norrino.consumer.seo.SEOPagesWebViewActivity
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.shortlink.ShortLinkActivity
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.submitpath.taskdeeplink.DeepLinkTaskLauncherActivity
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.ToastExt.makeTextDecorated
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.utility.view.PopupView
import com.norrino.library.appmessaging.DoNotShowAppMessagesActivity
import com.norrino.library.env.EnvUtils
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import dagger.hilt.android.AndroidEntryPoint
import io.branch.referral.Branch
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Hilt injects the three lateinit fields during the generated base class's onCreate, so they are
 * ready once super.onCreate returns. The activity holds little state of its own: the inbox guard
 * flag, the two view models and an HTTP client. Everything else is read from getIntent() at the
 * moment it is needed.
 */
@AndroidEntryPoint
class Home : Hilt_Home(), DoNotShowAppMessagesActivity {

    /**
     * Guards against starting the inbox twice when LaunchInbox arrives on consecutive events. It
     * is set when the inbox is launched and cleared by any other deep-link event, so the sequence
     * LaunchInbox, LaunchInbox starts the inbox once, while LaunchInbox, LaunchMyPros, LaunchInbox
     * starts it twice.
     */
    var previouslyLaunchedInboxActivity = false

    /**
     * Only onDestroy uses this, to stop tracking when the activity is torn down.
     */
    @Inject
    lateinit var appLoadTimeLogger: AppLoadTimeLogger

    /**
     * Read by checkDeeplink, which records whether the current launch came from a deep link.
     */
    @Inject
    lateinit var notificationsPermission: NotificationsPermissionUtil

    /**
     * Builds project details intents for deep-linked project details and for isHandyRequest
     * service requests.
     */
    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Both view models are scoped to this activity, so they survive configuration changes.
     * onCreate links them to each other by assigning fields on each.
     */
    private val deepLinkViewModel: DeepLinkViewModel by viewModels()
    private val dataLoadingViewModel: DataLoadingViewModel by viewModels()
    /**
     * Built when the activity is constructed. Only sendGetRequestToWebUrl uses it.
     */
    private val httpClient: OkHttpClient = RestOk2ClientFactory.getInstance().build()

    /**
     * Called when a Branch session is started in onStart or restarted in onNewIntent. Referring
     * params go to BranchUtil only when there is no error and the params are non-null. Both
     * branches end in sortAppLifecycleTests, so the tests are sorted whether or not Branch
     * succeeds.
     */
    private val branchListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null && referringParams != null) {
            BranchUtil.initBranch(application, referringParams,
                ManagerFactory.getInstance().consumerManager, ManagerFactory.getInstance().conversionEventManager)

            // Also reached through reInit() in onNewIntent().
            dataLoadingViewModel.sortAppLifecycleTests()
        } else {
            // Branch failed or returned no data; the tests are still sorted.
            dataLoadingViewModel.sortAppLifecycleTests()
        }
    }

    /**
     * True only when the notification-type extra exists and is a non-empty string; an extra
     * present with an empty or null value counts as false. Several launchers pass the negation of
     * this as their from-deep-link style flag.
     */
    val isFromNotification: Boolean
        get() = intent.hasExtra("NOTIFICATION_TYPE_EXTRA") && !TextUtils.isEmpty(intent.getStringExtra("NOTIFICATION_TYPE_EXTRA"))

    /**
     * Order matters here: the launcher guard, then the splash and layout, then view model wiring,
     * then the referrer rewrite, metric logging and event observers. The observers are registered
     * last, so nothing is dispatched before the activity is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher icon is tapped while this task already holds other activities, the
        // splash finishes at once, so the existing task resumes without a second splash on top.
        // All three conditions must hold; a deep link (not ACTION_MAIN) or a first launch (task
        // root) passes through.
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action.equals(Intent.ACTION_MAIN, ignoreCase = false)
        ) {
            finish()
            return
        }

        // Handle the splash screen transition.
        installSplashScreen()
        // The splash compat call above runs before the layout is set, so the system splash hands
        // over to this layout.
        setContentView(R.layout.layout_splash)

        // The pre-draw listener lets the first frame through immediately (returns true) and
        // detaches on that first call. Setting NO_SHOW_SPLASH_ANIMATION to true skips registering
        // it at all.
        if (!intent.getBooleanExtra(NO_SHOW_SPLASH_ANIMATION, false)) {
            val content: View = findViewById(android.R.id.content)
            content.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    // Removes itself once the content is ready to draw.
                    override fun onPreDraw(): Boolean {
                        content.viewTreeObserver.removeOnPreDrawListener(this)
                        return true
                    }
                }
            )
        }

        // Each view model gets a reference to the other and to this activity's intent object
        // before onViewCreated runs. Because it is the same Intent instance, the data rewrite in
        // checkReferrerUrl afterwards is also seen through their references.
        deepLinkViewModel.dataLoadingViewModel = dataLoadingViewModel
        dataLoadingViewModel.deepLinkViewModel = deepLinkViewModel
        deepLinkViewModel.deepLinkIntent = intent
        dataLoadingViewModel.deepLinkIntent = intent

        // checkReferrerUrl runs after onViewCreated but before logDeeplinkMetric, so the metric
        // logs the rewritten URI that carries the referrer entry point id.
        dataLoadingViewModel.onViewCreated()
        checkReferrerUrl()
        deepLinkViewModel.logDeeplinkMetric(intent.data, this)
        // Registered last so that launch events are only handled once the intent and view models
        // are fully prepared.
        registerViewModelEvents()
    }

    private fun checkReferrerUrl() {
        val uri = intent.data ?: return
        val extras = intent.extras ?: return
        // Only a Uri-typed referrer extra is used; a String or any other type becomes null and
        // ends the method.
        val referrerUriOrNull = extras.get(Intent.EXTRA_REFERRER)
        val referrerUrl = if (referrerUriOrNull is Uri) referrerUriOrNull.toString() else null
        if (referrerUrl.isNullOrBlank()) {
            return
        }
        val entryPointId =
            if (referrerUrl.contains("google.com", ignoreCase = true)) {
                GOOGLE_REFERRER_ENTRY_POINT_ID
            } else {
                OTHER_REFERRER_ENTRY_POINT_ID
            }

        // The query is cleared and rebuilt so that entry_point_id and m are replaced rather than
        // duplicated.
        val uriBuilder = uri.buildUpon().clearQuery()
        val queryParams =
            uri
                .queryParameterNames
                .toMutableSet()
                .apply {
                    // Adding to the set keeps any existing position and guarantees that both keys
                    // appear in the output even when the original URI lacked them.
                    add("entry_point_id")
                    add("m")
                }

        queryParams.forEach { param ->
            when (param) {
                "entry_point_id" -> {
                    uriBuilder.appendQueryParameter("entry_point_id", entryPointId)
                }
                "m" -> {
                    uriBuilder.appendQueryParameter("m", entryPointId)
                }
                else -> {
                    // getQueryParameter returns only the first decoded value, so a repeated key
                    // such as a=1&a=2 is rebuilt as a single a=1.
                    uriBuilder.appendQueryParameter(param, uri.getQueryParameter(param))
                }
            }
        }
        // This writes into the activity's own intent, which both view models also hold, so later
        // reads of intent.data anywhere see the rewritten URI.
        intent.data = uriBuilder.build()
    }

    /**
     * Every event counts as a deep link except LaunchDefaultActivity with no link. Example:
     * LaunchDefaultActivity(HOME, null) gives false, LaunchInbox gives true. The isInitialized
     * check keeps this from throwing if the field has not been injected.
     */
    private fun checkDeeplink(event: DeepLinkEvent) {
        val isDeeplink = !(event is DeepLinkEvent.LaunchDefaultActivity && event.deepLink == null)

        if (this::notificationsPermission.isInitialized) {
            notificationsPermission.setNotificationPromptShown(isDeeplink)
        }
    }
    /**
     * Each wrapper is consumed once. A wrapper whose consume() returns null is ignored, so a
     * replayed LiveData value does not trigger a second navigation.
     */
    private fun registerViewModelEvents() {
        deepLinkViewModel.events.observe(this) { wrapper ->
            val event = wrapper.consume() ?: return@observe

            // Any event other than LaunchInbox re-arms the inbox guard.
            if (event !is DeepLinkEvent.LaunchInbox) {
                previouslyLaunchedInboxActivity = false
            }

            // Runs before dispatch, so the notification prompt state is recorded even for events
            // whose launcher does not finish this activity.
            checkDeeplink(event)

            // Maps each deep-link event to its launcher. Most launchers finish this activity; the
            // inbox case is additionally filtered by the guard flag.
            when (event) {
                is DeepLinkEvent.LaunchDefaultActivity -> launchDefaultActivity(event.direction, event.deepLink)
                is DeepLinkEvent.HandleUnsupportedLink -> handleUnsupportedLink(event.url)
                is DeepLinkEvent.AttemptDeepLinkRelaunchSplash -> attemptDeepLinkRelaunchSplash(event.deepLink)
                is DeepLinkEvent.AttemptDeepLinkDirectly -> attemptDeepLinkDirectly(event.deepLink)
                is DeepLinkEvent.SendGetRequestToWebUrl -> sendGetRequestToWebUrl(event.url)
                is DeepLinkEvent.LaunchHomeActivity -> launchHomeActivity(event.extras)
                is DeepLinkEvent.LaunchShortLinkActivity -> launchShortLinkActivity()
                is DeepLinkEvent.LaunchResponsysDeepLinkActivity -> launchResponsysDeepLinkActivity()
                is DeepLinkEvent.LaunchSetPasswordActivity -> launchSetPasswordActivity(event.singleUseDeepLink)
                is DeepLinkEvent.LaunchStartPageActivity -> launchStartPageActivity()
                is DeepLinkEvent.LaunchExtLinkActivity -> launchExtLinkActivity()
                is DeepLinkEvent.LaunchInviteAFriendBackStack -> launchInviteAFriendBackStack(event.singleUseDeepLink)
                is DeepLinkEvent.LaunchResetPasswordActivity -> launchResetPasswordActivity()
                is DeepLinkEvent.LaunchFavoriteProsActivity -> launchFavoriteProsActivity()
                is DeepLinkEvent.LaunchCostGuideDeepLinkLauncherActivity -> launchCostGuideDeepLinkLauncherActivity()
                is DeepLinkEvent.LaunchSeasonalRemindersActivity -> launchSeasonalRemindersActivity()
                is DeepLinkEvent.LaunchAngiKeyActivity -> launchAngiKeyActivity()
                is DeepLinkEvent.LaunchPromoCodeActivity -> launchPromoCodeActivity()
                is DeepLinkEvent.LaunchDirectoryWebview -> launchDirectoryWebview()
                is DeepLinkEvent.LaunchCompanyListWebview -> launchCompanyListWebview(event.url)
                is DeepLinkEvent.LaunchDeepLinkHomeLauncherActivity -> launchDeepLinkHomeLauncherActivity()
                is DeepLinkEvent.LaunchDeepLinkTaskLauncherActivity -> launchDeepLinkTaskLauncherActivity()
                is DeepLinkEvent.LaunchDeepLinkCategoryActivity -> launchDeepLinkCategoryActivity()
                is DeepLinkEvent.LaunchVerificationScreen -> launchVerificationScreen(event.deepLink)
                is DeepLinkEvent.LaunchPaymentMethod -> launchPaymentMethodActivity(event.isLoggedIn, event.deepLink)
                is DeepLinkEvent.LaunchHomeMaintenancePlanner -> launchHomeMaintenancePlanner()
                is DeepLinkEvent.LaunchInbox -> {
                    // A second LaunchInbox in a row is dropped until some other event resets the
                    // flag.
                    if (!previouslyLaunchedInboxActivity) {
                        previouslyLaunchedInboxActivity = true
                        launchInboxActivity(event.deepLink)
                    }
                }
                // Matched by equality rather than by type, so LaunchMyPros is a singleton object
                // event.
                DeepLinkEvent.LaunchMyPros -> launchMyProsScreen()
            }
        }

        // These events carry loaded data (service requests, pros, payment info, review fields) and
        // are consumed the same way as the deep-link events above.
        dataLoadingViewModel.events.observe(this) { wrapper ->
            val event = wrapper.consume() ?: return@observe

            when (event) {
                is DataLoadingEvent.StartMyProjectsActivity -> launchMyProjectsActivity()
                is DataLoadingEvent.LaunchEditProfileActivity -> launchEditProfileActivity()
                is DataLoadingEvent.LaunchHomeActivity -> launchHomeActivity(event.extras)
                is DataLoadingEvent.LaunchNewReviewActivity -> launchNewReviewActivity(event.destination, event.serviceRequest, event.pro)
                is DataLoadingEvent.LaunchIbRescheduleActivity -> launchIbRescheduleActivity(event.serviceRequest, event.deepLinkDestination)
                is DataLoadingEvent.LaunchMatchedResultsActivity -> launchMatchedResultsActivity(event.serviceRequest, event.isNewSr, event.fromDeepLink, event.copyVariant)
                is DataLoadingEvent.LaunchWriteReviewActivity -> launchWriteReviewActivity(event.isFromNotification, event.serviceRequest, event.showCallObriDex)
                is DataLoadingEvent.LaunchPayAProNavigationActivity -> launchPayAProNavigationActivity(event.paymentInfo, event.fromMagicLink)
                is DataLoadingEvent.LaunchHomeFragment -> launchHomeFragment(event.paymentInfo)
                is DataLoadingEvent.LaunchHomeFragmentServiceRequest -> launchHomeFragmentServiceRequest(event.serviceRequest)
                is DataLoadingEvent.LaunchFixedPricePathNavigationActivity -> launchFixedPricePathNavigationActivity(event.fppRepoData)
                is DataLoadingEvent.LaunchPaymentsActivity -> launchPaymentsActivity()
                is DataLoadingEvent.LaunchYourReviewHiredActivity -> launchYourReviewHiredActivity(event.consumerId, event.spId, event.spName, event.comment, event.rating, event.status, event.isAdBurn)
                is DataLoadingEvent.LaunchYourReviewNotHiredActivity -> launchYourReviewNotHiredActivity(event.consumerId, event.spId, event.spName, event.comment, event.reasons)
                is DataLoadingEvent.LaunchProProfileViaMatchedResults -> launchProProfileViaMatchedResults(event.matchedPro, event.serviceRequest, event.isShowTinderList)
                is DataLoadingEvent.LaunchPayAProActivity -> launchPayAProActivity(event.serviceRequest, event.pro, event.paymentStatus)
                is DataLoadingEvent.LaunchPayAProActivity2 -> launchPayAProActivity(event.serviceRequest, event.pro, event.paymentAmountInCents, event.usingDiscounts, event.startScreen)
                is DataLoadingEvent.LaunchServiceRequestActivity -> launchServiceRequestActivity(event.serviceRequest, event.pro, event.proIdToRequestQuote, event.deepLinkDestination, event.combineMatchEnabled)
                is DataLoadingEvent.LaunchReceivedInvitationsActivity -> launchReceivedInvitationsActivity(event.serviceRequest, event.proProfileId, event.requestAQuoteId)
                is DataLoadingEvent.LaunchMoreProsActivity -> launchMoreProsWebPage(event.deepLinkUrl)
                is DataLoadingEvent.DoDeepLinkCheck -> doDeepLinkCheck()
                is DataLoadingEvent.LaunchProjectDetails -> launchProjectDetailsActivity(event.deepLink)
                is DataLoadingEvent.LaunchLoginWithDeepLinkProcessActivity -> processLoginWithDeepLink(event)
            }
        }
    }

    /**
     * Opens login with the deep link and LoginSource.commAuthDeepLink; the remaining arguments are
     * fixed false, zero or null values. This path does not finish the splash.
     */
    private fun processLoginWithDeepLink(event: DataLoadingEvent.LaunchLoginWithDeepLinkProcessActivity) {
        val deepLink: String = event.deepLink
        LoginNavigationActivity.openActivity(this, false, deepLink, false, false, 0, null, false, LoginSource.commAuthDeepLink)
    }

    /**
     * Unregistering before super.onPause pairs with registerManagers in onResume, so the managers
     * stay registered only while the activity is resumed.
     */
    public override fun onPause() {
        unregisterFromManagers()
        super.onPause()
    }

    /**
     * Every resume registers managers, logs a splash page view, may show the test-host toast, and
     * then runs the root check. Data loading only continues through getActiveMemberABTesting when
     * the device is not blocked.
     */
    public override fun onResume() {
        super.onResume()

        // Registered before the A/B test request below, so its result can be delivered back.
        dataLoadingViewModel.registerManagers()

        ManagerFactory.getInstance().eventLogger.onPageView("Splash Screen")

        showTestHost()

        // A rooted device is always flagged as a people property. If blocking is also enabled, an
        // alert is shown and getActiveMemberABTesting is not called, so nothing navigates on from
        // the splash; the alert's button finishes the activity.
        if (ManagerFactory.getInstance().rootDetector.isDeviceRooted()) {
            ManagerFactory.getInstance().mixpanelManager.setPeopleProperty("Jailbroken Device", true)

            if (ManagerFactory.getInstance().appPropertyManager.isBlockRootedEnabled) {
                ManagerFactory.getInstance().eventLogger.event("Jailbroken Device Alert")

                val contentView = findViewById<View>(android.R.id.content)
                val buttonOneLabel = getString(R.string.ok)
                val title = getString(R.string.root_detected_title)
                val message = getString(R.string.root_detected_body)
                // The first callback passed here (finish) is attached to the button labelled OK;
                // the other callbacks are empty.
                PopupView.showHAAlertPopup(contentView, null, { finish() }, buttonOneLabel, {}, null, title, message, true, false, {})
            } else {
                dataLoadingViewModel.getActiveMemberABTesting()
            }
        } else {
            dataLoadingViewModel.getActiveMemberABTesting()
        }
    }

    /**
     * Runs on every start, including a return from the background. The force-new-session extra is
     * written to the intent before the Branch session is initialized with the intent's data, so
     * each start opens a fresh session and ends in branchListener.
     */
    override fun onStart() {
        super.onStart()
        intent.putExtra("branch_force_new_session", true)
        Branch.sessionBuilder(this)
            .withCallback(branchListener)
            .withData(intent?.data)
            .init()
    }

    /**
     * Stopped before super.onDestroy so tracking ends however the splash closes.
     */
    override fun onDestroy() {
        appLoadTimeLogger.stopTracking()

        super.onDestroy()
    }

    /**
     * setIntent must come first so that later reads of intent (data, extras, launch logging) use
     * the new intent. Both view models get it before doDeepLinkCheck, and Branch is re-initialized
     * afterwards, which calls branchListener again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        deepLinkViewModel.deepLinkIntent = intent
        dataLoadingViewModel.deepLinkIntent = intent

        doDeepLinkCheck()
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
    }

    /**
     * A non-empty Branch deep link held by BranchUtil takes precedence and is processed
     * synchronously. Otherwise Firebase is asked for a dynamic link from the current intent, and
     * the result reaches processDeepLink asynchronously; a success with no link and a failure both
     * pass null, so the view models carry on as if no link were present.
     */
    fun doDeepLinkCheck() {
        val branchDeeplinkUri: Uri?
        val branchDeeplink: String? = BranchUtil.branchDeepLink

        // Equivalent to the Branch link not being null or empty; an empty string falls through to
        // the Firebase path.
        if (!(branchDeeplink == null || branchDeeplink.isEmpty())
        ) {
            branchDeeplinkUri = branchDeeplink.toUri()
            deepLinkViewModel.logDeeplinkMetric(branchDeeplinkUri, this)
            deepLinkViewModel.processDeepLink(branchDeeplinkUri)
        } else {
            Timber.d("normal incoming intent = %s", intent)

            FirebaseDynamicLinks
                .getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this) { data: PendingDynamicLinkData? ->
                    val deepLink = data?.link
                    // The metric is logged even when the link is null.
                    deepLinkViewModel.logDeeplinkMetric(deepLink, this)
                    deepLinkViewModel.processDeepLink(deepLink)
                }
                .addOnFailureListener(this) { e: Exception? ->
                    Timber.e("Unable to get dynamic link from firebase", e)
                    // proceed as if there is no deep link
                    deepLinkViewModel.processDeepLink(null)
                }
        }
    }

    /**
     * Asks whether some installed activity can open the link; a null link is checked as an empty
     * string. On success the target starts with its parent stack in a cleared new task. When
     * nothing can open it, or the start throws ActivityNotFoundException, the home screen opens
     * with the link instead. The finally block finishes the splash in every case.
     */
    private fun attemptDeepLinkRelaunchSplash(deepLink: String?) {
        Timber.i("Attempting deep link to: $deepLink")

        val (canOpenUrl, intentToStartWithUrl) = ExternalUrlLookupUtilityImpl().canAppOpenUrl(deepLink.orEmpty(), packageManager)
        try {
            // Can the intent actually be called?
            if (canOpenUrl) {
                // Start the deep linked activity in a fresh task together with its parent stack.
                intentToStartWithUrl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                // TaskStackBuilder rebuilds the target's declared parent chain, so up navigation
                // from the deep-linked screen leads back through its parents instead of leaving
                // the app.
                val stackBuilder = TaskStackBuilder.create(this)
                stackBuilder.addNextIntentWithParentStack(intentToStartWithUrl)

                stackBuilder.startActivities()
            } else {
                Timber.e("Did not find an activity that could handle the deep link")
                launchDefaultActivity(DeepLinkViewModel.DeepLinkDirection.HOME, deepLink)
            }
        } catch (exception: ActivityNotFoundException) {
            // launchDefaultActivity also finishes, so finish ends up being called again in the
            // finally block.
            Timber.e("Error launching deep link activity - starting default instead", exception)
            launchDefaultActivity(DeepLinkViewModel.DeepLinkDirection.HOME, deepLink)
        } finally {
            finish()
        }
    }

    /**
     * Wraps the link in a synthetic ACTION_VIEW intent and swaps it in as deepLinkViewModel's
     * intent only; dataLoadingViewModel and this activity keep the original. processDeepLink is
     * then called with null, so the link reaches the view model only through the swapped intent's
     * data.
     */
    private fun attemptDeepLinkDirectly(deepLink: Uri?) {
        val intent = Intent()
        intent.data = deepLink
        intent.action = Intent.ACTION_VIEW
        deepLinkViewModel.deepLinkIntent = intent
        deepLinkViewModel.processDeepLink(null)
    }

    fun launchDefaultActivity(direction: DeepLinkViewModel.DeepLinkDirection, deepLink: String?) {
        val startIntent = when (direction) {
            DeepLinkViewModel.DeepLinkDirection.LOGIN ->
                LoginNavigationActivity.createIntent(this, false, null, false, false, 0, null, false, LoginSource.home)
            DeepLinkViewModel.DeepLinkDirection.HOME ->
                BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME, null, deepLink)
        }
        deepLink?.let { startIntent.data = deepLink.toUri() }

        logLaunchTimeEvent()
        startActivity(startIntent)
        // Zero animation ids remove the transition, so the splash hands over without a visible
        // switch.
        overridePendingTransition(0, 0)

        finish()
    }

    fun handleUnsupportedLink(url: String?) {
        val browserIntent = Intent(Intent.ACTION_VIEW, "http://".toUri())
        val allPossibleResolvers: List<ResolveInfo> = packageManager.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var resolveInfo: ResolveInfo = packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY) ?: return
        // Lowercasing with Locale.US keeps the substring checks stable regardless of the device
        // language.
        if (resolveInfo.activityInfo.name.lowercase(Locale.US).contains("resolveractivity")) {
            for (possibility in allPossibleResolvers) {
                if (possibility.activityInfo.packageName.lowercase(Locale.US).contains("chrome")) {
                    resolveInfo = possibility
                    break
                }
            }
        }
        val browserPackageName = resolveInfo.activityInfo.packageName
        val lowerCaseResolverName = resolveInfo.activityInfo.name.lowercase(Locale.US)

        // Checked again after the swap above: this is still the resolver only when no chrome
        // package was found.
        if (lowerCaseResolverName.contains("resolveractivity")) {
            // We are probably stuck at the dialog screen, try again and show the screen this time.
            val targetedShareIntents: MutableList<Intent> = ArrayList()

            // With no candidates, neither a chooser nor a browser is started, and the splash stays
            // open.
            if (!allPossibleResolvers.isEmpty()) {
                for (resolver in allPossibleResolvers) {
                    val targetedShareIntent = Intent(Intent.ACTION_VIEW)
                    targetedShareIntent.data = Uri.parse(url)
                    targetedShareIntent.setPackage(resolver.activityInfo.packageName)
                    targetedShareIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    targetedShareIntents.add(targetedShareIntent)
                }
                // The list is non-empty here, so removeAt(0) is valid. Example: three browsers A,
                // B and C give a chooser targeting A with B and C as extra initial choices. This
                // branch does not finish the splash.
                val chooserIntent = Intent.createChooser(targetedShareIntents.removeAt(0), "Select browser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable>())

                logLaunchTimeEvent()
                startActivity(chooserIntent)
            }
        } else {
            // The browser's launcher intent is reused with the URL as its data, and the splash
            // finishes after it starts.
            val newIntent = packageManager.getLaunchIntentForPackage(browserPackageName)
            newIntent!!.data = Uri.parse(url)
            newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            logLaunchTimeEvent()
            startActivity(newIntent)
            finish()
        }
    }

    /**
     * Shows a short toast with the current API host whenever a test host is set and does not end
     * with the host suffix checked below. With an empty test host nothing is shown.
     */
    private fun showTestHost() {
        val testHostAddress = EnvUtils.getTestHostAddress(this)
        if (!testHostAddress.isNullOrEmpty() && !testHostAddress.endsWith("api.homeservices.example")) {
            makeTextDecorated(this, "TEST ENVIRONMENT: " + EnvUtils.getApiHost(this), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Only the URI is forwarded; the original extras are not copied to the short-link screen.
     */
    fun launchShortLinkActivity() {
        val shortLinkIntent = Intent(this, ShortLinkActivity::class.java)
        shortLinkIntent.data = intent.data

        logLaunchTimeEvent()
        startActivity(shortLinkIntent)
        finish()
    }

    /**
     * FLAG_ACTIVITY_NO_ANIMATION on the new intent and a zero transition after finish suppress the
     * opening animation and the closing one.
     */
    fun launchResponsysDeepLinkActivity() {
        val shortLinkIntent = Intent(this, ResponsysDeepLinkActivity::class.java)
        shortLinkIntent.data = intent.data

        logLaunchTimeEvent()
        shortLinkIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        startActivity(shortLinkIntent)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * The two extras are added only when the flag is true, so SINGLE_USE_HASH is never present as
     * false.
     */
    fun launchSetPasswordActivity(singleUseDeepLink: Boolean) {
        val shortLinkIntent = Intent(this, SetPasswordActivity::class.java)
        shortLinkIntent.data = intent.data

        if (singleUseDeepLink) {
            shortLinkIntent.putExtra("SINGLE_USE_HASH", singleUseDeepLink).putExtra("TASK_STACK_BUILDER_USED", true)
        }

        logLaunchTimeEvent()
        startActivity(shortLinkIntent)
        finish()
    }

    /**
     * The start page receives the original URI as data; its own intent comes from the deep-link
     * factory.
     */
    fun launchStartPageActivity() {
        val startPageActivityIntent = StartPageActivity.createFromDeepLinkIntent(this)
        startPageActivityIntent.data = intent.data

        logLaunchTimeEvent()
        startActivity(startPageActivityIntent)
        finish()
    }

    /**
     * Forwards only the launch URI to the external-link screen, then closes the splash.
     */
    fun launchExtLinkActivity() {
        val extLinkActivityIntent = Intent(this, ExtLinkActivity::class.java)
        extLinkActivityIntent.data = intent.data

        logLaunchTimeEvent()
        startActivity(extLinkActivityIntent)
        finish()
    }

    /**
     * No data or extras are forwarded; the set-password screen only gets the reset-password button
     * title.
     */
    fun launchResetPasswordActivity() {
        logLaunchTimeEvent()
        val buttonTitle = getString(R.string.reset_password)

        startActivity(SetPasswordActivity.createIntent(this, buttonTitle))
        finish()
    }

    /**
     * Builds a back stack of the bottom-nav MORE tab showing the invite fragment, with the
     * set-password screen on top. Pressing back from set password lands on the invite screen.
     * Unlike most launchers, no launch event is logged here.
     */
    fun launchInviteAFriendBackStack(singleUseDeepLink: Boolean) {
        // Grab the invite a friend fragment.
        val inviteArgs = InviteAFriendFragment.createArguments(true)
        val intent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.MORE, inviteArgs, null)

        // Put the set password screen on top of it.
        val buttonTitle = getString(R.string.reset_password)
        val resetIntent = SetPasswordActivity.createIntent(this, buttonTitle)
            .putExtra("SINGLE_USE_HASH", singleUseDeepLink)
            .putExtra("TASK_STACK_BUILDER_USED", true)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder
            .addNextIntentWithParentStack(intent)
            .addNextIntent(resetIntent)
            .startActivities()
        finish()
    }

    /**
     * Forwards only the URI to the favorite pros screen.
     */
    fun launchFavoriteProsActivity() {
        val actFavoriteProsIntent = Intent(this, FavoriteProsActivity::class.java)
        actFavoriteProsIntent.data = intent.data

        logLaunchTimeEvent()
        startActivity(actFavoriteProsIntent)

        finish()
    }

    /**
     * Reuses the activity's own intent object and retargets it with setClass, so action, data,
     * extras and flags all carry over. The launch log then reads intent.data from that same,
     * retargeted object, which setClass does not change.
     */
    fun launchCostGuideDeepLinkLauncherActivity() {
        val costGuideIntent = intent
        costGuideIntent.setClass(this, CostGuideDeepLinkLauncherActivity::class.java)

        logLaunchTimeEvent()
        startActivity(costGuideIntent)

        finish()

    }

    /**
     * Same retargeting pattern as the cost guide launcher: the whole original intent moves to the
     * seasonal reminders screen.
     */
    fun launchSeasonalRemindersActivity() {
        val actSeasonalRemindersIntent = intent
        actSeasonalRemindersIntent.setClass(this, SeasonalRemindersActivity::class.java)

        logLaunchTimeEvent()
        startActivity(actSeasonalRemindersIntent)

        finish()
    }

    /**
     * Same retargeting pattern; the full original intent goes to AngiKeyActivity.
     */
    fun launchAngiKeyActivity() {
        val actAngiKeyIntent = intent
        actAngiKeyIntent.setClass(this, AngiKeyActivity::class.java)

        logLaunchTimeEvent()
        startActivity(actAngiKeyIntent)

        finish()
    }

    /**
     * Same retargeting pattern; the full original intent goes to the promo code screen.
     */
    fun launchPromoCodeActivity() {
        val actPromoCodeIntent = intent
        actPromoCodeIntent.setClass(this, PromoCodeActivity::class.java)

        logLaunchTimeEvent()
        startActivity(actPromoCodeIntent)

        finish()
    }

    /**
     * The launch is logged in both cases. A logged-in user goes straight to the MORE tab with the
     * link, and that intent also becomes this activity's intent. Otherwise the verification stack
     * is built.
     */
    private fun launchPaymentMethodActivity(isLoggedIn: Boolean, deepLink: String?) {
        logLaunchTimeEvent()
        if (isLoggedIn) {
            val paymentIntent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.MORE, null, deepLink)
            setIntent(paymentIntent)
            startActivity(paymentIntent)
            finish()
        } else {
            launchPaymentDeeplinkVerification(deepLink)
        }
    }
    /**
     * Login is placed above the MORE tab, so after logging in (or going back) the user lands on
     * the tab that carries the link.
     */
    private fun launchPaymentDeeplinkVerification(deepLink: String?) {
        val bottomNavIntent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.MORE, null, deepLink)
        val loginIntent = LoginNavigationActivity.createIntent(this, false,
            deepLink, false, false, 0, null, false, LoginSource.commAuthDeepLink)
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(bottomNavIntent)
            .addNextIntent(loginIntent)
            .startActivities()
        finish()
    }

    /**
     * Opens the home tab first and then the directory page in an external web view above it, so
     * closing the web page returns to home. No launch event is logged.
     */
    fun launchDirectoryWebview() {
        startActivity(BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME, null, null))
        ExternalWebViewManager.launchUrl("https://www.findpros.example/search/", this)
        finish()
    }

    /**
     * If attaching the mobile-app marker yields null, an empty URL is passed on. The home tab
     * opens underneath the SEO web page, which also receives the original URI as data, and the
     * final URL is logged.
     */
    fun launchCompanyListWebview(url: String) {
        val urlWithAttachedMobileApp = deepLinkViewModel.attachMobileAppToGeoCatDeepLink(url).orEmpty()
        startActivity(BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME))
        val seoPageIntent = SEOPagesWebViewActivity.createIntent(this, urlWithAttachedMobileApp)
        seoPageIntent.data = intent.data
        startActivity(seoPageIntent)
        deepLinkViewModel.logGeocat(urlWithAttachedMobileApp)

        finish()
    }

    /**
     * Same retargeting pattern: the whole original intent is handed to the home launcher activity.
     */
    fun launchDeepLinkHomeLauncherActivity() {
        val deepLinkHomeIntent = intent
        deepLinkHomeIntent.setClass(this, DeepLinkHomeLauncherActivity::class.java)

        logLaunchTimeEvent()
        startActivity(deepLinkHomeIntent)
        finish()
    }

    /**
     * Retargets the original intent and disables both transition animations, as the Responsys
     * launcher does.
     */
    fun launchDeepLinkTaskLauncherActivity() {
        val deepLinkTaskIntent = intent
        deepLinkTaskIntent.setClass(this, DeepLinkTaskLauncherActivity::class.java)
        deepLinkTaskIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

        logLaunchTimeEvent()
        startActivity(deepLinkTaskIntent)
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Same retargeting pattern for the category deep-link screen.
     */
    fun launchDeepLinkCategoryActivity() {
        val actCategoryIntent = intent
        actCategoryIntent.setClass(this, DeepLinkCategoryActivity::class.java)

        logLaunchTimeEvent()
        startActivity(actCategoryIntent)

        finish()
    }

    /**
     * Uses the two-argument overload, so no service request or pro extras are added and the
     * current intent's extras are not copied.
     */
    fun launchPayAProNavigationActivity(paymentInfo: PaymentInfoDTO, fromMagicLink: Boolean) {
        val payForAllRequestIntent = PayAProNavigationActivity.createPayForAllRequestIntent(this, paymentInfo, fromMagicLink)
        setUpAndStartIntent(payForAllRequestIntent, null)
    }

    /**
     * CLEAR_TOP is set before the overload copies the action, so a matching existing activity in
     * the stack is reused rather than stacked.
     */
    fun launchHomeFragment(paymentInfo: PaymentInfoDTO) {
        val homeFragmentIntent = HomeFragment.createIntent(this, paymentInfo)
        homeFragmentIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        setUpAndStartIntent(homeFragmentIntent, null)
    }

    /**
     * With a service request, the four-argument overload puts it on every intent in the stack;
     * with null, a plain home fragment intent starts with no request extra.
     */
    fun launchHomeFragmentServiceRequest(serviceRequest: ServiceRequest?) {
        serviceRequest?.let {
            setUpAndStartIntent(HomeFragment.createServiceRequestIntent(this, it), it, null, null)
        } ?: kotlin.run {
            setUpAndStartIntent(HomeFragment.createIntent(this), null, null, null)
        }
    }

    /**
     * Extras from the event are merged onto the home-tab intent; null extras add nothing.
     */
    fun launchHomeActivity(extras: Bundle?) {
        val nextIntent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME)
        setUpAndStartIntent(nextIntent, extras)
    }

    /**
     * Opens the PROJECTS tab with MyProjects arguments created from false, through the overload
     * that finishes the splash.
     */
    fun launchMyProjectsActivity() {
        val args = MyProjectsFragment.createArguments(false)
        val nextIntent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.PROJECTS, args)
        setUpAndStartIntent(nextIntent, null, null, null)
    }

    /**
     * Opens the PAYMENT tab through the two-argument overload, which adds only the current action.
     */
    fun launchPaymentsActivity() {
        val nextIntent = BottomNavActivity.createIntent(this, BottomNavigationView2020.State.PAYMENT)
        setUpAndStartIntent(nextIntent, null)
    }

    /**
     * The inbox argument bundle exists only when a link is given; otherwise the INBOX tab gets
     * null arguments.
     */
    private fun launchInboxActivity(deepLink: String? = null) {
        val args = deepLink?.let { bundleOf("inboxArgsDeepLink" to it) }
        setUpAndStartIntent(BottomNavActivity.createIntent(this, BottomNavigationView2020.State.INBOX, args), null, null, null)
    }

    /**
     * Starts edit profile without finishing, so the splash remains beneath it.
     */
    fun launchEditProfileActivity() {
        startActivity(EditProfileActivity.createIntent(this))
    }

    /**
     * Matched results, with its parent stack, sits under the pro profile, so back from the profile
     * shows the results. The splash finishes before the stack starts and no launch event is
     * logged.
     */
    fun launchProProfileViaMatchedResults(
        matchedPro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        isShowTinderList: Boolean
    ) {
        val proProfileActivityIntent = FullProProfileActivity.newIntent(this, matchedPro.id, matchedPro, serviceRequest)
        val matchedResultsActivityIntent = MatchedResultsActivity.createIntent(this, serviceRequest, isShowTinderList)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(matchedResultsActivityIntent)
        stackBuilder.addNextIntent(proProfileActivityIntent)

        finish()
        stackBuilder.startActivities()
    }

    /**
     * The event's notification flag is passed in the from-deep-link position of the review intent.
     */
    fun launchWriteReviewActivity(fromDeepLink: Boolean, serviceRequest: ServiceRequest, showCallObriDex: Boolean) {
        val writeReviewActivityIntent = WriteReviewActivity.createWhichProDidYouHireIntent(this, fromDeepLink, serviceRequest, showCallObriDex)
        setUpAndStartIntent(writeReviewActivityIntent, null)
    }

    /**
     * Logs the launch and opens the hired review view without finishing the splash.
     */
    fun launchYourReviewHiredActivity(consumerId: Long, spId: Long, spName: String, comment: String, rating: Double, status: String, isAdBurn: Boolean) {
        logLaunchTimeEvent()
        startActivity(YourReviewActivity.createIntentForHired(this, consumerId, spId, spName, comment, rating, status, isAdBurn))
    }

    /**
     * Same as the hired variant, with the not-hired reasons list; the splash is not finished.
     */
    fun launchYourReviewNotHiredActivity(consumerId: Long, spId: Long, spName: String, comment: String, reasons: ArrayList<String>) {
        logLaunchTimeEvent()
        startActivity(YourReviewActivity.createIntentForNotHired(this, consumerId, spId, spName, comment, reasons))
    }

    /**
     * Only HIRED_REVIEW, NOT_HIRED_REVIEW and DID_YOU_HIRE_REVIEW produce an intent. For any other
     * destination nothing is started and the splash stays open.
     */
    fun launchNewReviewActivity(destination: MyProjectsDestination, serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface) {
        val newReviewActivityIntent: Intent? =

            when (destination) {
                MyProjectsDestination.HIRED_REVIEW       -> WriteReviewActivity.createWouldYouRecommendIntent(this, !isFromNotification, serviceRequest, pro)
                MyProjectsDestination.NOT_HIRED_REVIEW   -> WriteReviewActivity.createWhyDidntYouHireThisProIntent(this, !isFromNotification, serviceRequest, pro)
                MyProjectsDestination.DID_YOU_HIRE_REVIEW-> WriteReviewActivity.createDidYouHireThisProIntent(this, !isFromNotification, serviceRequest, pro)
                else -> null
            }
        newReviewActivityIntent?.let { setUpAndStartIntent(it, serviceRequest, null, null) }
    }

    /**
     * Opens the native received-invitations screen with the request and ids, then finishes.
     */
    fun launchReceivedInvitationsActivity(serviceRequest: ServiceRequest, proProfileId: Long, requestAQuoteId: Long) {
        logLaunchTimeEvent()
        Timber.tag("more pros").i("starting more pros native")
        startActivity(ReceivedInvitationsActivity.createIntent(this, serviceRequest, proProfileId, requestAQuoteId))
        finish()
    }

    /**
     * When the URL is null only finish runs, so the splash closes without opening anything.
     */
    fun launchMoreProsWebPage(deepLinkUrl: String?) {
        Timber.tag("more pros").i("starting more pros web")
        deepLinkUrl?.let { startActivity(MoreProsActivity.createIntent(this, it)) }
        finish()
    }

    /**
     * All four values go straight to the matched results factory; the two-argument overload adds
     * only the current action.
     */
    fun launchMatchedResultsActivity(
        serviceRequest: ServiceRequest,
        isNewSr: Boolean,
        fromDeepLink: Boolean,
        copyVariant: MatchedResultsActivity.CopyVariant
    ) {
        val nextIntent = MatchedResultsActivity.createIntent(this, serviceRequest, isNewSr, fromDeepLink, copyVariant)
        setUpAndStartIntent(nextIntent, null)
    }

    /**
     * The request is flagged to sync pros before it is attached, so the same object goes out in
     * the stack extras with the flag set.
     */
    fun launchPayAProActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface, paymentStatus: PaymentStatus) {
        val proPaymentRequestIntent = PayAProNavigationActivity.createProPaymentRequestIntent(this, serviceRequest, pro, paymentStatus)
        serviceRequest.setNeedToSyncPros(true)
        setUpAndStartIntent(proPaymentRequestIntent, serviceRequest, pro, null)
    }

    /**
     * Same as the overload above, but the payment screen gets an amount in cents, a discount flag
     * and an optional start screen.
     */
    fun launchPayAProActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface, paymentAmountInCents: Int, usingDiscounts: Boolean, startScreen: String?) {
        val proPaymentRequestIntent = PayAProNavigationActivity.createProPaymentRequestIntent(this, serviceRequest, pro, paymentAmountInCents, usingDiscounts, startScreen)
        serviceRequest.setNeedToSyncPros(true)
        setUpAndStartIntent(proPaymentRequestIntent, serviceRequest, pro, null)
    }

    /**
     * The launch URI string, or an empty string when there is no data, goes to the fixed-price
     * flow. CLEAR_TASK with NEW_TASK leaves that flow as the only activity in its new task.
     */
    fun launchFixedPricePathNavigationActivity(fppRepoData: FPPServiceRequestRepositoryDTO) {
        val deepLink = intent.dataString.orEmpty()
        val directToMarketplaceIntent = FixedPricePathNavigationActivity
            .createIntent(this, fppRepoData.serviceRequest, deepLink)
        directToMarketplaceIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        logLaunchTimeEvent()
        startActivity(directToMarketplaceIntent)
        finish()
    }

    /**
     * Checked in this order: a WRITE_A_REVIEW notification opens the which-pro review; then
     * isHandyRequest opens project details; then a CR match type with combineMatchEnabled opens
     * combined-match details; otherwise matched results. Example: a CR request with
     * combineMatchEnabled false falls through to matched results.
     */
    fun launchServiceRequestActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface?, proIdToRequestQuote: Long?, deepLinkDestination: DeepLinkDestination, combineMatchEnabled: Boolean) {
        // The let yields null when the extra is missing, and comparing to true treats that as
        // false.
        if (intent.getStringExtra("NOTIFICATION_TYPE_EXTRA")?.let { it == "WRITE_A_REVIEW" } == true) {
            val writeReviewActivityIntent = WriteReviewActivity.createWhichProDidYouHireIntent(this, !isFromNotification, serviceRequest, true)
            setUpAndStartIntent(writeReviewActivityIntent, serviceRequest, null, null)
        } else if (serviceRequest.isHandyRequest) {
            // The destination's deep-link URL is used when present; otherwise one is built from
            // the request id with fromPush set to true.
            val handyDetailsIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
                this,
                ProjectDetailsDeepLink(
                    deepLinkDestination.deepLinkUrl
                        ?: ProjectDetailsDeepLink.Builder().srOid(serviceRequest.id).fromPush(true).build()
                ),
            )

            setUpAndStartIntent(handyDetailsIntent, serviceRequest, pro, proIdToRequestQuote)
        } else if (serviceRequest.matchTypeId == SupportedMatchTypes.CR.matchTypeId && combineMatchEnabled) {
            // Uses the two-argument overload, so the service request, pro and quote extras are not
            // added here.
            val intent = CombinedMatchProjectDetailsActivity.createIntent(this, serviceRequest)
            setUpAndStartIntent(intent, null)
        } else {
            // The tinder-list flag comes from the deep-link destination, and the negated
            // notification check is the fourth argument.
            val matchedResultsAcitvitiyIntent = MatchedResultsActivity.createIntent(this, serviceRequest, deepLinkDestination.isShowTinderList, !isFromNotification)
            setUpAndStartIntent(matchedResultsAcitvitiyIntent, serviceRequest, pro, proIdToRequestQuote)
        }
    }

    /**
     * Unregisters from the managers before leaving, since this path finishes before onPause would
     * normally do it. The reschedule screen starts with its parent stack, carrying the appointment
     * ids from the destination.
     */
    fun launchIbRescheduleActivity(serviceRequest: ServiceRequest, deepLinkDestination: DeepLinkDestination) {
        unregisterFromManagers()
        val ibRescheduleIntent = IbRescheduleActivity.createIntent(this, serviceRequest,
            deepLinkDestination.appointmentId, deepLinkDestination.appointmentBlockId)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(ibRescheduleIntent)

        finish()
        stackBuilder.startActivities()
    }

    /**
     * When the link is null, a fixed set-password URL is used. Login slides in from the bottom,
     * and the splash is not finished.
     */
    fun launchVerificationScreen(deepLink: String?) {
        startActivity(LoginNavigationActivity.createIntent(this, false, deepLink
            ?: "https://www.homeservices.example/myaccount/set-password", false, false, 0, null, false, LoginSource.commAuthDeepLink))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }

    /**
     * Opens MyPros without finishing the splash.
     */
    fun launchMyProsScreen() {
        startActivity(MyProsActivity.createIntent(this))
    }

    /**
     * The planner opens through its own helper and the splash finishes.
     */
    fun launchHomeMaintenancePlanner() {
        HomeMaintenancePlannerActivity.openActivity(this)
        finish()
    }

    /**
     * Logs the launch and opens project details without finishing the splash.
     */
    private fun launchProjectDetailsActivity(deepLink: ProjectDetailsDeepLink) {
        logLaunchTimeEvent()
        startActivity(projectDetailsIntentProvider.getProjectDetailsIntent(this, deepLink))
    }

    /**
     * epid wins over entry_point_id, and when there is no data or neither key is present, the
     * fixed default id is logged. Example: ?epid=Y&entry_point_id=X logs Y, ?entry_point_id=X logs
     * X. Because checkReferrerUrl adds entry_point_id, referrer launches log the referrer id
     * unless an epid is present.
     */
    private fun logLaunchTimeEvent() {
        val entryPointId = if (intent.data != null) {
            intent.data!!.getQueryParameter("epid")
                ?: intent.data!!.getQueryParameter("entry_point_id")
        } else {
            null
        } ?: "34292473"

        ManagerFactory.getInstance().eventLogger
            .event("Launch", "epid", entryPointId)
    }

    /**
     * Copies the current action plus the notification and reporting extras onto the target; string
     * extras missing from the current intent are copied as null, and the logged flag defaults to
     * false. Pro and quote extras are added only when non-null. The onboarding check runs on this
     * activity's intent, then the splash finishes before the stack starts.
     */
    fun setUpAndStartIntent(intentToStart: Intent, serviceRequest: ServiceRequest?, pro: ServiceProviderResultInterface?, proIdToRequestQuote: Long?) {
        intentToStart.action = intent.action
        intentToStart.putExtra("NOTIFICATION_TYPE_EXTRA", intent.getStringExtra("NOTIFICATION_TYPE_EXTRA"))
        intentToStart.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", intent.getStringExtra("REPORTING_OPEN_EVENT_NAME_EXTRA"))
        intentToStart.putExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false))
        proIdToRequestQuote?.let {
            intentToStart.putExtra("PRO_ID_TO_REQUEST_QUOTE_EXTRA", it)
        }
        pro?.let {
            intentToStart.putExtra("PRO_EXTRA", it)
        }

        // Add the parent stack for up navigation.
        val stackBuilder = TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(intentToStart)

        // Add the service request as an extra for each activity in the stack
        serviceRequest?.let {
            // editIntentAt changes the builder's intents in place, so every parent screen in the
            // stack also receives the service request.
            for (i in 0 until stackBuilder.intents.size) {
                stackBuilder.editIntentAt(i).putExtra(SERVICE_REQUEST_EXTRA,  it)
            }
        }

        shouldHideOnboarding(intent)

        finish()
        stackBuilder.startActivities()
    }

    /**
     * Copies only the current action and merges the given extras. Unlike the four-argument
     * overload, it does not finish the splash itself.
     */
    fun setUpAndStartIntent(intentToStart: Intent, extras: Bundle?) {
        intentToStart.action = intent.action
        extras?.let {
            intentToStart.putExtras(it)
        }

        // Add the parent stack for up navigation.
        val stackBuilder = TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(intentToStart)

        shouldHideOnboarding(intent)
        stackBuilder.startActivities()
    }

    /**
     * Fire-and-forget GET to the environment-mapped URL; when no mapping exists it returns before
     * sending. The call is wrapped for New Relic and Firebase Performance monitoring. Failures are
     * only logged, and a response is closed unread so its connection is released.
     */
    fun sendGetRequestToWebUrl(url: String?) {
        val webUrl = getWebUrlForCurrentEnvironment(url) ?: return
        val request = OkHttp3Instrumentation.build(
            Request.Builder()
                .get()
                .url(webUrl)
        )
        val call = OkHttp3Instrumentation.newCall(httpClient, request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Timber.e(e, "GET request to web url failed")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
            }
        })
    }

    /**
     * With the first listed API host the URL is returned unchanged. With the second, the same path
     * and query are rebuilt on its web authority with the http scheme. Any other host yields null,
     * so no request is sent.
     */
    private fun getWebUrlForCurrentEnvironment(url: String?): String? {
        val uri = Uri.parse(url)
        val apiHost = EnvUtils.getApiHost(this)

        return when (apiHost) {
            "https://api.homeservices.example" -> url
            "https://qa3-api.homeservices.example" -> uri.buildUpon().authority("qa3.homeservices.example").scheme("http").build().toString()
            else -> null
        }
    }

    /**
     * Every single-activity start passes through the onboarding check first. Stacks started
     * through TaskStackBuilder bypass this override, which is why setUpAndStartIntent runs the
     * check itself.
     */
    override fun startActivity(intent: Intent?) {
        shouldHideOnboarding(intent)
        super.startActivity(intent)
    }

    /**
     * Only an intent for BottomNavActivity whose navigation-state extra is HOME keeps the
     * onboarding dialog. Example: bottom nav on the PROJECTS tab, or any other activity, calls
     * dontShowOnboardingDialog; a null intent gives an empty class name and also hides it.
     */
    private fun shouldHideOnboarding(intent: Intent?) {
        val target = intent?.component?.className.orEmpty()
        // A missing extra casts to null, which counts as not HOME.
        val targetNavState = intent?.getSerializableExtra(BottomNavActivity.EXTRA_NAVIGATION_STATE) as BottomNavigationView2020.State?

        // Onboarding dialog should be hidden unless launching the bottom nav activity on the home tab
        if (target != BottomNavActivity::class.java.name || targetNavState == null || targetNavState != BottomNavigationView2020.State.HOME) {
            deepLinkViewModel.dontShowOnboardingDialog()
        }
    }

    /**
     * Shared by onPause and the reschedule launcher.
     */
    private fun unregisterFromManagers() {
        dataLoadingViewModel.unregisterFromManagers()
    }

    /**
     * SERVICE_REQUEST_EXTRA is the key setUpAndStartIntent puts on every stacked intent.
     * NO_SHOW_SPLASH_ANIMATION is read in onCreate. The two referrer entry point ids are chosen in
     * checkReferrerUrl.
     */
    companion object {
        const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"
        const val NO_SHOW_SPLASH_ANIMATION = "NO_SHOW_SPLASH_ANIMATION"

        const val QUERY_KEY_LINK_ID = "linkId"
        const val QUERY_KEY_TASK_ID = "taskOid"
        const val QUERY_KEY_EXPERIENCE = "experience"
        const val QUERY_KEY_FIRST_NAME = "firstName"
        const val GOOGLE_REFERRER_ENTRY_POINT_ID = "35333203"
        const val OTHER_REFERRER_ENTRY_POINT_ID = "35333204"

        const val QUERY_KEY_ENTRY_POINT_ID = "entryPointId"
    }
}
