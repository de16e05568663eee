/*
 * Receives deep-link intents, shows a spinning splash screen and routes the user to the screen the
 * link points at. processActionUrl turns the intent's URL into a DeepLinkDestination. The activity
 * then loads the consumer, authenticating through the link itself when no cached auth entity
 * exists, and for destinations tied to a project it loads the service request and its matches
 * through MyProjectsManager. Consumer and project results arrive as observer callbacks, so the
 * activity registers with ConsumerManager and MyProjectsManager before each load and unregisters
 * before handing off. Hand-offs that go through launchAfterSpinner keep the splash visible for at
 * least three seconds from the last showLauncherLoading call. Links with no recognized destination
 * are opened in a web browser instead.
 */
package com.norrino.consumer.myprojects

import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.crashlytics.android.Crashlytics
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.ConsumerManagerObserver
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.view.HandyBookingDetailsActivity
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.myprojects.manager.MyProjectsManager
import com.norrino.consumer.myprojects.manager.MyProjectsManagerObserver
import com.norrino.consumer.notification.HaNotificationType
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.YourReviewActivity
import com.norrino.consumer.reschedule.view.IbRescheduleActivity
import com.norrino.consumer.services.ServiceRequestService
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.logging.EventLoggerImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Observes both ConsumerManager and MyProjectsManager; the state passed to SMBaseActivity hides
 * the bottom navigation bar on this screen.
 */
class MyProjectsDeepLinkLauncherActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), ConsumerManagerObserver, MyProjectsManagerObserver {

    /**
     * Set by onConsumerLoaded; showDeepLinkActivity checks it together with the cached auth entity
     * before routing.
     */
    private var mConsumer: Consumer? = null
    private var loadingProsTextView: TextView? = null
    private var splashContainer: View? = null
    private lateinit var rotateAnimation: Animation
    private val eventLogger: EventLogger = EventLoggerImpl.getInstance()
    /**
     * Replaced on every processDeepLinkUrl call. getProAndStartActivity may rewrite its
     * destination field, and the later review starters switch on the rewritten value, not the
     * parsed one.
     */
    private lateinit var deepLinkDestination: DeepLinkDestination
    /**
     * Read by showLauncherLoading, which removes that fragment and drops its ConsumerManager
     * registration before showing the splash again.
     */
    private var currentFragment: Fragment? = null

    /**
     * Epoch milliseconds of the latest showLauncherLoading call; launchAfterSpinner measures the
     * minimum splash time from this value.
     */
    private var spinnerStartTime = 0L

    companion object {
        /**
         * Key under which setUpAndStartIntent puts the service request into every intent of the
         * launched stack.
         */
        const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"
        /**
         * Query parameter read by startFixedPricePathActivity; the values "control" and "test"
         * choose between the two fixed-price screens.
         */
        const val QUERY_KEY_EXPERIENCE = "experience"
    }

    // region Activity Lifecycle
    override fun getContentViewLayoutId(): Int {
        return R.layout.deep_link_splash_page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rotation repeats forever, restarting each cycle. It has to be loaded here, before
        // showLauncherLoading starts it on the spinner view.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }

        // The splash is shown before parsing so that spinnerStartTime is set before any path
        // reaches launchAfterSpinner.
        showLauncherLoading()
        processDeepLinkUrl()
    }

    /**
     * Registers for consumer callbacks before any load is triggered, parses the current intent,
     * then either opens a browser for NONE or starts consumer loading. The consumer callbacks
     * drive all routing after this point.
     */
    private fun processDeepLinkUrl() {
        ConsumerManager.getInstance().registerObserver(this)

        val processingUrl = processActionUrl()
        deepLinkDestination = processingUrl
        // When the destination's isOL flag is set, the extra loading text found by
        // showLauncherLoading is made visible under the spinner.
        if (processingUrl.isOL) {
            loadingProsTextView?.visibility = View.VISIBLE
        }

        // Every destination except NONE ends in the same loadConsumer(false) call; the listed
        // cases and the else branch behave alike.
        when (deepLinkDestination.destination) {
            MyProjectsDestination.NONE -> {
                handleUnsupportedLink(deepLinkDestination.deepLinkUrl)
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
            MyProjectsDestination.MESSAGING_CHANNEL,
            MyProjectsDestination.CC_REQUEST_QUOTE,
            MyProjectsDestination.PAY_A_PRO,
            MyProjectsDestination.FPP_PAYMENT_INFO,
            MyProjectsDestination.CC_MORE_PROS,
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE -> loadConsumer(false)
            else -> loadConsumer(false)
        }
    }

    private fun handleUnsupportedLink(url: String?) {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
        val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
        var webBrowserDescriptor: ResolveInfo = packageManager.resolveActivity(webIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // When no default browser is set, resolveActivity returns the platform's resolver
        // (chooser) activity, which is recognized here by its class name.
        if (webBrowserDescriptor.activityInfo.name.lowercase(Locale.US).contains("resolveractivity")) {
            // Mutliple choices - try to use default chrome
            val foundChrome: ResolveInfo? = resolveInfos.firstOrNull {
                it.activityInfo.packageName.lowercase(Locale.US).contains("chrome")
            }

            if (foundChrome != null) {
                webBrowserDescriptor = foundChrome
            }
        }

        // A resolver still in place means no candidate package name contained "chrome", so the
        // user is asked to pick.
        if (webBrowserDescriptor.activityInfo.name.lowercase(Locale.US).contains("resolveractivity")) {
            // Full list
            val targetedIntents = ArrayList<Intent>()

            // Each browser gets its own intent pinned to its package with the link as data; with
            // an empty candidate list nothing is launched.
            if (resolveInfos != null && resolveInfos.isNotEmpty()) {
                for (currentInfo: ResolveInfo in resolveInfos) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    intent.setPackage(currentInfo.activityInfo.packageName)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    targetedIntents.add(intent)
                }

                // The first targeted intent becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS, so each found browser appears once. Example: three
                // browsers give one main intent and two initial intents.
                val chooserIntent = Intent.createChooser(targetedIntents.removeAt(0), "Select browser")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toTypedArray<Parcelable>())

                launchAfterSpinner {
                    startActivity(chooserIntent)
                }
            }
        } else {
            // Good choice - open the normal way
            val launchIntentForPackage: Intent? = packageManager.getLaunchIntentForPackage(webBrowserDescriptor.activityInfo.packageName)
            // The browser's own launcher intent is reused with the link set as its data; if the
            // package has no launch intent, nothing is started.
            launchIntentForPackage?.let {intent ->
                intent.data = Uri.parse(url)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                launchAfterSpinner {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * A new link arriving while this activity exists resets the splash, and setIntent must come
     * before processDeepLinkUrl because processActionUrl reads the activity's current intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showLauncherLoading()
        setIntent(intent)
        processDeepLinkUrl()
    }

    // shows the splash spinner and removes anything this activity showed before
    private fun showLauncherLoading() {
        // Resetting the start time here means a new intent restarts the three-second minimum
        // splash time.
        spinnerStartTime = Date().time
        setTitle(R.string.my_projects)
        //Clear backstack
        (0 until supportFragmentManager.backStackEntryCount).forEach {
            // Entries are popped by id, inclusively, from index 0 upward. popBackStack is
            // asynchronous, so the indices read in this loop still refer to the stack as it was
            // before the loop.
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(it)
            supportFragmentManager.popBackStack(backStackEntry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        currentFragment?.let { fragment ->
            // Last fragment was loaded by this activity, make sure to remove it
            if (fragment is ConsumerManagerObserver) {
                ConsumerManager.getInstance().unregisterObserver(fragment)
            }
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            currentFragment = null
        }
        // The splash views are looked up again on each call, from the layout returned by
        // getContentViewLayoutId.
        splashContainer = findViewById(R.id.splash_container)
        loadingProsTextView = findViewById(R.id.loading_pros_text)

        val spinner = findViewById<ImageView>(R.id.splash_spinner)
        spinner.startAnimation(rotateAnimation)
    }

    /**
     * Only hides the splash container; the spinner animation is not cancelled here.
     */
    private fun hideLauncherLoading() {
        findViewById<View>(R.id.splash_container).also {
            it.visibility = View.GONE
        }
    }

    /**
     * Builds the destination from the current intent. Only an ACTION_VIEW intent with data keeps
     * its real URL as deepLinkUrl; otherwise the matcher is still asked about the possibly null
     * data string and the stored URL becomes a marker text.
     */
    private fun processActionUrl(): DeepLinkDestination {
        return try {
            val bundle = intent
            val action = bundle.action
            val dataStringForIntent = bundle.dataString

            val destination: DeepLinkDestination = if (Intent.ACTION_VIEW == action && dataStringForIntent != null) {
               DeepLinkUriMatcher().determineDestinationForUrl(dataStringForIntent).apply {
                    deepLinkUrl = dataStringForIntent
                }
            } else {
                DeepLinkUriMatcher().determineDestinationForUrl(dataStringForIntent).apply {
                    deepLinkUrl = "no action url"
                }
            }
            destination
        } catch (e: Exception) {
            // Any exception from reading the intent or matching the URL falls back to
            // DeepLinkDestination with the url text "no url".
            Timber.e(e, "Exception processing url")
            Timber.i("defaulting to none")
            DeepLinkDestination.apply {
                deepLinkUrl = "no url"
            }
        }
    }

    /**
     * Drops both observer registrations, then opens the project list through setUpAndStartIntent,
     * which copies the reporting extras and finishes this activity after the spinner delay.
     */
    private fun startMyProjectsActivity() {
        unregisterFromManagers()
        setUpAndStartIntent(MyProjectsActivity.createIntent(this, false))
    }

    /**
     * The messaging screen receives the whole deep-link URI. This path skips setUpAndStartIntent,
     * so no reporting extras or parent stack are added.
     */
    private fun startMessagingActivity() {
        unregisterFromManagers()
        launchAfterSpinner {
            finish()
            val uri = Uri.parse(deepLinkDestination.deepLinkUrl)
            startActivity(ConsMessagingActivity.createIntent(this, uri))
        }
    }

    // region Consumer Manager Callbacks
    //////////////////////////////////////////////////
    // Consumer Manager Callbacks
    /////////////////////////////////////////////////

    override fun onConsumerLoaded(consumer: Consumer?) {
        // Central routing decision, reached from the initial load and again from
        // onConsumerLoadedFromServer. Example: a consumer with a cached auth entity goes straight
        // to showDeepLinkActivity; with no auth entity and a non-Android link, the link is passed
        // to authenticateConsumerViaCommUrl, whose success returns here through
        // onConsumerAuthenticated and onConsumerLoadedFromServer.
        super.onConsumerLoaded(consumer)
        mConsumer = consumer
        val authEntity = ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity
        if (mConsumer != null && authEntity != null) {
            Timber.i("authenticated: %s", authEntity)
            // we can show the next activity
            showDeepLinkActivity()
        } else {
            if (MyProjectsDestination.NONE == deepLinkDestination.destination) {
                startMyProjectsActivity()
            } else {
                // not authenticated - authenticate through the comm url unless it's an android url
                if (!deepLinkDestination.isAndroidUrl) {
                    val deepLinkUrl = deepLinkDestination.deepLinkUrl
                    if (deepLinkUrl != null) {
                        ConsumerManager.getInstance().authenticateConsumerViaCommUrl(deepLinkUrl)
                    }
                } else {
                    startMyProjectsActivity()
                }
            }
        }
    }

    // endregion

    // region login stuff

    override fun onConsumerLoadedFromServer(httpConsumer: Consumer) {
        // After a server load, service requests and addresses are refreshed in the background with
        // the cached credentials, then routing continues in onConsumerLoaded. Without a cached
        // auth entity only the routing step runs.
        val authEntityCache = ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity
        authEntityCache?.let {
            ServiceRequestService.doLoadServiceRequestsInBackground(this, it.entityId,
                    it.entityHash, false)
            AddressManager.getInstance().fetchAddressListFromServerInBackground()
        }

        onConsumerLoaded(httpConsumer)
    }

    /**
     * A successful authentication is followed by a fresh consumer fetch, whose result arrives in
     * onConsumerLoadedFromServer.
     */
    override fun onConsumerAuthenticated(consumer: Consumer) {
        ConsumerManager.getInstance().loadConsumerFromServer()
    }

    /**
     * If authentication fails while the repository still reports a login, the consumer is loaded
     * from the server using the existing session; otherwise the splash is hidden and the project
     * list opens.
     */
    override fun onConsumerAuthenticationFailed(error: Exception) {
        val isLoggedIn = ManagerFactory.getInstance().authenticationRepository.isLoggedIn
        if (!isLoggedIn) {
            hideLauncherLoading()
            startMyProjectsActivity()
        } else {
            ConsumerManager.getInstance().loadConsumerFromServer()
        }
    }

    // endregion

    // region activity starters

    private fun showDeepLinkActivity() {
        // Logs a non-fatal report to Crashlytics when reached without a consumer or an auth
        // entity; execution then continues into the destination check below.
        if (mConsumer == null || null == ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity) {
            Crashlytics.logException(IllegalStateException("ugh - how did you get here without authentication?"))
            startMyProjectsActivity()
        }

        if (MyProjectsDestination.NONE== deepLinkDestination.destination) {
            startMyProjectsActivity()
        } else {

            // SR_DETAILS loads the request without forcing a pro reload, while the grouped
            // destinations force it; their screens are opened from
            // onServiceRequestAndMatchesLoaded. FPP_PAYMENT_INFO uses cached repository data with
            // no load here.
            when (deepLinkDestination.destination) {
                MyProjectsDestination.MESSAGING_CHANNEL -> startMessagingActivity()
                MyProjectsDestination.MY_PROJECTS -> startMyProjectsActivity()
                MyProjectsDestination.SR_DETAILS -> loadServiceRequest(false)
                MyProjectsDestination.MATCHED_PROFILE,
                MyProjectsDestination.HIRED_REVIEW,
                MyProjectsDestination.NOT_HIRED_REVIEW,
                MyProjectsDestination.DID_YOU_HIRE_REVIEW,
                MyProjectsDestination.MINI_PROFILE,
                MyProjectsDestination.RECEIVED_INVITATIONS,
                MyProjectsDestination.IB_RESCHEDULE,
                MyProjectsDestination.CC_REQUEST_QUOTE,
                MyProjectsDestination.PAY_A_PRO,
                MyProjectsDestination.CC_MORE_PROS,
                MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE -> {
                    // all these are handled after i load the service request from the server
                    loadServiceRequest(true)
                }
                MyProjectsDestination.FPP_PAYMENT_INFO -> {
                    startFixedPricePathActivity()
                }
                else -> startMyProjectsActivity()
            }
        }
    }

    /**
     * Starts an asynchronous load of the request and its matches; the result comes back through
     * onServiceRequestAndMatchesLoaded or onLoadServiceRequestAndMatchesFailure. Example:
     * CC_MORE_PROS sets showPpcLoadingPage, so both manager flags are true even when forceLoadPros
     * is false, while SR_DETAILS passes false and false.
     */
    private fun loadServiceRequest(forceLoadPros: Boolean) {
        val serviceRequestOId = deepLinkDestination.serviceRequestId
        // An id of zero or less starts no load and no callback follows.
        if (serviceRequestOId > 0) {
            val showPpcLoadingPage =
                deepLinkDestination.destination == MyProjectsDestination.CC_MORE_PROS ||
                        deepLinkDestination.destination == MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE ||
                        deepLinkDestination.destination == MyProjectsDestination.CC_REQUEST_QUOTE
            // we're registering / unregistering with the manager around each of these calls
            MyProjectsManager.getInstance().registerObserver(this)
            MyProjectsManager.getInstance().loadServiceRequestAndMatches(serviceRequestOId, showPpcLoadingPage,
                    forceLoadPros || showPpcLoadingPage)
        }
    }

    // region MyProjectsManagerObserver callbacks

    override fun onServiceRequestAndMatchesLoaded(serviceRequest: ServiceRequest) {
        // Maps the loaded request to its screen; destinations tied to a single pro first look that
        // pro up in getProAndStartActivity.
        Timber.i("Deep link destination = " + deepLinkDestination.destination.name)
        when (deepLinkDestination.destination) {
            MyProjectsDestination.SR_DETAILS -> {
                eventLogger.event("Deep Link - MyProjects MatchedPros")
                startServiceRequestActivity(serviceRequest, null)
            }
            MyProjectsDestination.CC_MORE_PROS,
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE,
            MyProjectsDestination.CC_REQUEST_QUOTE,
            MyProjectsDestination.RECEIVED_INVITATIONS -> startReceivedInvitationsActivity(serviceRequest, deepLinkDestination.destination)
            MyProjectsDestination.IB_RESCHEDULE -> startIbRescheduleActivity(serviceRequest)
            MyProjectsDestination.PAY_A_PRO,
            MyProjectsDestination.MINI_PROFILE,
            MyProjectsDestination.MATCHED_PROFILE,
            MyProjectsDestination.HIRED_REVIEW,
            MyProjectsDestination.NOT_HIRED_REVIEW,
            MyProjectsDestination.DID_YOU_HIRE_REVIEW -> getProAndStartActivity(serviceRequest)
            else -> {
                startMyProjectsActivity()
            }
        }
    }

    override fun onLoadServiceRequestAndMatchesFailure(error: RuntimeException) {
        // the service request couldn't be loaded - lets pull up the list
        startMyProjectsActivity()
    }
    // endregion

    private var matchedPro: ServiceProviderResultInterface? = null
    /**
     * Together with the matchedPro field above, written only by the review branch of
     * getProAndStartActivity. loadReviewExists and both rating starters read these fields,
     * including from the asynchronous review callback.
     */
    private var serviceRequest : ServiceRequest? = null

    /**
     * Finds the pro named by the link in the loaded request and opens the matching screen. Links
     * other than MINI_PROFILE search only the matched pros. MINI_PROFILE links search opportunity,
     * matched, then backstop pros, and may switch the destination to MATCHED_PROFILE or
     * MY_PROJECTS along the way.
     */
    private fun getProAndStartActivity(serviceRequest: ServiceRequest) {
        // This local shadows the matchedPro field; the field is assigned from it only in the
        // review branch.
        var matchedPro: ServiceProviderResultInterface? = null
        if (MyProjectsDestination.MINI_PROFILE != deepLinkDestination.destination) {
            matchedPro = serviceRequest.matchedServiceProviders.firstOrNull {
                it.id == deepLinkDestination.serviceProviderId
            }
        } else {
            // mini profile - first check to see if this is an expired lead
            val expiredLeadTimeout = TimeUnit.HOURS.toMillis(
                AppPropertyManager.getInstance().getAppProperty("com.obridex.mobileapps",
                    "android.opplead.consumer.optin.timeout.hours").getIntValue(7 * 24).toLong())
            // The timeout is the app property in hours, with 7 * 24 = 168 as the default argument.
            // Example: with 168 hours, a request submitted at time T is still valid up to T +
            // 604,800,000 ms; a later link counts as expired.
            if (Date().time <= serviceRequest.submittedDateTime.time + expiredLeadTimeout) {
                // not an expired lead
                matchedPro = serviceRequest.opportunityPros.firstOrNull {
                    it.id == deepLinkDestination.serviceProviderId
                }

                if (matchedPro == null) {
                    // get the pro from the matched pros bucket - if it's there, set the deeplink to go to pro page
                    matchedPro = serviceRequest.matchedServiceProviders.firstOrNull {
                        it.id == deepLinkDestination.serviceProviderId
                    }
                    // call center requests keep the mini profile destination
                    if (matchedPro != null && !(serviceRequest.isCCRequest)) {
                        // The rewritten destination makes the switch below open the full profile
                        // instead of the mini profile.
                        deepLinkDestination.destination = MyProjectsDestination.MATCHED_PROFILE
                    }
                }
                if (matchedPro == null) {
                    // look at the backstop pro
                    matchedPro = serviceRequest.backstopPros.firstOrNull {
                        it.id == deepLinkDestination.serviceProviderId
                    }
                }
                if (matchedPro == null) {
                    // if there's no pro, go to my projects
                    deepLinkDestination.destination = MyProjectsDestination.MY_PROJECTS
                }
            }
            else {
                // Expired leads are marked MY_PROJECTS while matchedPro stays null, so the final
                // else branch opens the service request screen.
                deepLinkDestination.destination = MyProjectsDestination.MY_PROJECTS
            }
        }



        // Each branch below starts with observers dropped. When no pro was found, the service
        // request screen opens without a pro.
        if (matchedPro != null) {
            unregisterFromManagers()
            when (deepLinkDestination.destination) {
                MyProjectsDestination.MY_PROJECTS -> {
                    startMyProjectsActivity()
                }
                MyProjectsDestination.MATCHED_PROFILE -> {
                    eventLogger.event("Deep Link - MyProjects Profiles")
                    // The profile is pushed on top of the matched results screen and its parents,
                    // so going back from the profile lands on that request's results list.
                    val profileIntent = FullProProfileActivity.newIntent(this, matchedPro.id,
                            matchedPro, serviceRequest)

                    // lets go to the back stack
                    val backStackIntent = MatchedResultsActivity.createIntent(this, serviceRequest,
                        deepLinkDestination.isShowTinderList)

                    // push it onto the stack
                    val stackBuilder = TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(backStackIntent)
                        .addNextIntent(profileIntent)

                    // finish runs inside the delayed block, just before startActivities, so the
                    // splash stays up until the new stack starts.
                    launchAfterSpinner {
                        finish()
                        stackBuilder.startActivities()
                    }
                }
                // Reached only when the mini-profile pro came from the opportunity or backstop
                // lists, or from matched pros on a call center request.
                MyProjectsDestination.MINI_PROFILE -> {
                    startServiceRequestActivity(serviceRequest, matchedPro)
                }
                MyProjectsDestination.HIRED_REVIEW,
                MyProjectsDestination.NOT_HIRED_REVIEW,
                MyProjectsDestination.DID_YOU_HIRE_REVIEW -> {
                    // Stored in fields because the review lookup is asynchronous and its callbacks
                    // read them.
                    this.serviceRequest = serviceRequest
                    this.matchedPro = matchedPro

                    loadReviewExists()

                }

                MyProjectsDestination.PAY_A_PRO -> {
                    // Looks for a payment request from this pro on this service request. A match
                    // opens the pro-payment screen with that status; no match, or a failed call,
                    // opens the consumer-payment screen driven by the link's parameters.
                    ManagerFactory.getInstance()
                        .payProRepository.getPaymentRequestsForPro(matchedPro.id)
                        .subscribeOn(ManagerFactory.getInstance().schedulerProvider.io())
                        .observeOn(ManagerFactory.getInstance().schedulerProvider.ui())
                        .subscribe({ paymentStatuses: List<PaymentStatus> ->

                            val paymentStatus = paymentStatuses.firstOrNull { it.srOid ==  serviceRequest.serviceOId}
                            Timber.w("start pay a pro activity for pro requested payment")
                            if (paymentStatus != null) startPayAProActivity(
                                serviceRequest,
                                matchedPro,
                                paymentStatus
                            )
                            if (paymentStatus == null)
                            {
                                Timber.w("start pay a pro activity for consumer payment")
                                startPayAProForConsumerPayment(
                                    serviceRequest,
                                    matchedPro
                                )
                            }
                        }, {
                            Timber.e(it)
                            Timber.w("start pay a pro activity for consumer payment")
                            startPayAProForConsumerPayment(serviceRequest, matchedPro)
                        })
                }
                else -> {
                }
            }
        } else {
            startServiceRequestActivity(serviceRequest, null)
        }
    }

    /**
     * Reads the amount in cents and the start screen from the saved URL parameters; a missing
     * paymentAmount becomes 0 and a missing screen is passed on as null.
     */
    private fun startPayAProForConsumerPayment(serviceRequest: ServiceRequest, matchedPro: ServiceProviderResultInterface) {
        // the url would have the payment amount
        val amount = deepLinkDestination.savedUrlParameters["paymentAmount"] ?: "0"
        val startScreen = deepLinkDestination.savedUrlParameters["screen"]
        startPayAProActivity(serviceRequest, matchedPro, Integer.parseInt(amount),startScreen)
    }

    /**
     * Backstop pros go to the project list instead of a review; otherwise the existing-review
     * lookup starts, and writing a new review is its fallback.
     */
    private fun loadReviewExists() {
        // load the review if it exists, if it does not, take us to the write review page
        if (matchedPro != null && matchedPro!!.isBackstopPro)
        {
            // if it's a backstop pro, go to my projects
            startMyProjectsActivity()
            return
        }
        SafeLet.safeLet(serviceRequest, matchedPro) { _, _ ->
            startRatingActivityForExistingReview()
        }
    }

    fun startRatingActivityForExistingReview() {
        // Fetches the consumer's reviews and keeps the first one whose srOid and spId match the
        // stored request and pro. When none matches, first with a predicate throws
        // NoSuchElementException, which lands in the error handler and opens the write-review
        // flow; a failed fetch takes the same path. The subscription is kept in disposables.
        disposables.add(ManagerFactory.getInstance().ratingAndReviewManager.myReviews.map { it.first{resp ->
            resp.srOid  == serviceRequest!!.id && resp.spId == matchedPro!!.id
        } }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ it: MyReviewsResponse ->
                when (deepLinkDestination.destination) {
                    MyProjectsDestination.HIRED_REVIEW -> {

                        // Hired reviews pass the stored business name, comment, rating and status,
                        // with empty text and 0.0 as fallbacks for missing values.
                        startActivity(YourReviewActivity.createIntentForHired(this, serviceRequest!!.entityId, matchedPro!!.id, it.spBusinessName
                            ?: "", it.reviewComment ?: "", it.rating
                            ?: 0.0, it.reviewStatus ?: ""))
                    }
                    MyProjectsDestination.DID_YOU_HIRE_REVIEW,
                    MyProjectsDestination.NOT_HIRED_REVIEW -> {
                        // Both not-hired destinations open the same review screen with the stored
                        // not-hired reasons.
                        startActivity(YourReviewActivity.createIntentForNotHired(this, serviceRequest!!.entityId, matchedPro!!.id, it.spBusinessName
                            ?: "", it.reviewComment ?: "", it.notHiredReasons))
                    }
                    else -> {

                    }
                }
            }, {
                Timber.e(it)
                // no existing review - write a new one
                startRatingActivityForNewReview()
            }))
    }

    /**
     * Chooses the write-review flow by destination, passing the inverse of isFromNotification as
     * the first flag. The pro is cast to ServiceProvider here. Any other destination yields no
     * intent and nothing starts.
     */
    fun startRatingActivityForNewReview() {
        val activityLauncher = when (deepLinkDestination.destination) {
            MyProjectsDestination.HIRED_REVIEW -> {
                WriteReviewActivity.createWouldYouRecommendIntent(this, !isFromNotification, serviceRequest!!, matchedPro!! as ServiceProvider)
            }
            MyProjectsDestination.NOT_HIRED_REVIEW -> {
                WriteReviewActivity.createWhyDidntYouHireThisProIntent(this, !isFromNotification, serviceRequest!!, matchedPro!! as ServiceProvider)
            }
            MyProjectsDestination.DID_YOU_HIRE_REVIEW -> {
                WriteReviewActivity.createDidYouHireThisProIntent(this, !isFromNotification, serviceRequest!!, matchedPro!! as ServiceProvider)
            }
            else ->
                null
        }

        if (activityLauncher != null) {
            setUpAndStartIntent(activityLauncher, serviceRequest)
        }
    }

    /**
     * Called before each hand-off and in onPause so that manager callbacks stop reaching this
     * activity.
     */
    private fun unregisterFromManagers() {
        MyProjectsManager.getInstance().unregisterObserver(this)
        ConsumerManager.getInstance().unregisterObserver(this)
    }

    /**
     * Worked example of the two ids: RECEIVED_INVITATIONS and CC_MORE_PROS_MINI_PROFILE pass the
     * link's pro id as proId and 0 as the quote id; CC_REQUEST_QUOTE passes 0 and the pro id as
     * the quote id; CC_MORE_PROS passes 0 for both.
     */
    private fun startReceivedInvitationsActivity(serviceRequest: ServiceRequest, activityLauncher: MyProjectsDestination) {
        unregisterFromManagers()
        // Marks the request so its pros are synced again, the same flag startPayAProActivity sets.
        serviceRequest.isNeedToSyncPros = true
        val proId : Long = when (activityLauncher) {
            MyProjectsDestination.CC_MORE_PROS_MINI_PROFILE,
            MyProjectsDestination.RECEIVED_INVITATIONS -> deepLinkDestination.serviceProviderId
            else -> 0L
        }
        val proIdToRequestQuote : Long = if (activityLauncher == MyProjectsDestination.CC_REQUEST_QUOTE) {
            deepLinkDestination.serviceProviderId
        } else
            0L
        val receivedInvitationsIntent = ReceivedInvitationsActivity.createIntent(context, serviceRequest, proId, proIdToRequestQuote)
        // Here startActivity runs before finish, and no reporting extras or parent stack are
        // added.
        launchAfterSpinner {
            startActivity(receivedInvitationsIntent)
            finish()
        }
    }

    /**
     * Builds the pay-a-pro intent from a payment status the pro already requested.
     */
    private fun startPayAProActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface,
                                     paymentStatus: PaymentStatus)
    {
        val intent = PayAProNavigationActivity.createProPaymentRequestIntent(context,serviceRequest,  pro, paymentStatus)
        startPayAProActivity(intent, serviceRequest, pro)
    }

    /**
     * Builds the pay-a-pro intent from an amount in cents and an optional start screen taken from
     * the link.
     */
    private fun startPayAProActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface,
                                     paymentAmountInCents: Int, startScreen: String?)
    {
        val intent = PayAProNavigationActivity.createProPaymentRequestIntent(context,serviceRequest,  pro, paymentAmountInCents,startScreen)
        startPayAProActivity(intent, serviceRequest, pro)
    }

    /**
     * Shared tail of both overloads: flags the request for a pro resync and starts the intent with
     * the request and pro attached.
     */
    private fun startPayAProActivity(payAProActivityLauncher: Intent,
                                     serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface) {
        // set a flag so the matches get reloaded after the payment
        serviceRequest.isNeedToSyncPros = true
        setUpAndStartIntent(payAProActivityLauncher, serviceRequest, pro)
    }

    /**
     * When the cached data is missing or belongs to another request id, the project list opens.
     * The fixed-price screens are started directly, without the spinner delay and without
     * finishing this activity.
     */
    private fun startFixedPricePathActivity() {
        // the experience parameter picks the fixed price path to open
        val experience = deepLinkDestination.savedUrlParameters[QUERY_KEY_EXPERIENCE] ?: "N/A"

        // Example: experience=control with a cached request whose serviceOId equals the link's id
        // opens the fixed-price navigation screen with the full URL. Any other value, including
        // the "N/A" used for a missing parameter, opens the project list.
        if (experience == "control") {

            val fppServiceRequestRepository = ManagerFactory.getInstance().fppServiceRequestRepository

            val serviceRequestRepositoryDTO = fppServiceRequestRepository.getData()
            if (serviceRequestRepositoryDTO != null) {
                if (serviceRequestRepositoryDTO.serviceRequest.serviceOId == deepLinkDestination.serviceRequestId) {
                    val activityLauncher = FixedPricePathNavigationActivity.createIntent(context, serviceRequestRepositoryDTO.serviceRequest, deepLinkDestination.deepLinkUrl.orEmpty())
                    startActivity(activityLauncher)
                    return
                }
            }

            // default to my projects
            startMyProjectsActivity()
        } else if (experience == "test") {

            // only the cached data is used here, so both values have to be present
            val hugeFixedPricePathRepository = ManagerFactory.getInstance()
                    .hugeFPPServiceRequestRepository


            val projectListDTO = hugeFixedPricePathRepository.getServiceRequestRepositoryDTO()
            val newProject = hugeFixedPricePathRepository.getFPPNewProject()
            if (projectListDTO != null) {
                if (newProject != null) {
                    // Both the project list data and the new project must be present, and the new
                    // project's id must match the link's id.
                    if (newProject.serviceRequest.serviceOId == deepLinkDestination.serviceRequestId) {
                        val activityLauncher = HugeFixedPriceActivity.createIntent(context, projectListDTO, newProject)
                        startActivity(activityLauncher)
                        return
                    }
                }
            }

            // default to my projects
            startMyProjectsActivity()
        } else {
            // default to my projects
            startMyProjectsActivity()
        }
    }


    /**
     * Chooses the request screen in this order: a WRITE_A_REVIEW notification type opens the
     * which-pro-did-you-hire review, a handy request opens booking details, a service-guarantee
     * link defers to the A/B decision, and anything else opens the matched results list.
     */
    private fun startServiceRequestActivity(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface? = null, proIdToRequestQuote: Long? = null) {
        unregisterFromManagers()
        val serviceRequestActivityLauncher: Intent

        val notificationType = this.intent.getStringExtra("NOTIFICATION_TYPE_EXTRA")
        if (notificationType != null && notificationType == HaNotificationType.WRITE_A_REVIEW.name) {
            serviceRequestActivityLauncher = WriteReviewActivity.createWhichProDidYouHireIntent(this, !isFromNotification, serviceRequest, true)
            setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, null, null)
        } else if (serviceRequest.isHandyRequest) {
            serviceRequestActivityLauncher = HandyBookingDetailsActivity.newIntent(
                serviceRequest = serviceRequest,
                context = context
            )
            setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, pro, proIdToRequestQuote)
        } else {
            // Returns here because the A/B callback starts the results screen itself.
            if (deepLinkDestination.serviceGuarantee) {
                getUIDecisionForServiceGuaranteeTest(serviceRequest,pro, proIdToRequestQuote)
                return
            } else
            {
                serviceRequestActivityLauncher = MatchedResultsActivity.createIntent(this, serviceRequest,
                    deepLinkDestination.isShowTinderList,
                    !isFromNotification)
            }

            setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, pro, proIdToRequestQuote)
        }
    }

    /**
     * Asks the A/B manager for the service-guarantee decision on the io scheduler and handles it
     * on the ui scheduler. A non-zero chosen condition is saved for the app's lifetime and the
     * results screen gets the serviceGuarantee flag; condition 0 or an error gives the standard
     * results screen.
     */
    private fun getUIDecisionForServiceGuaranteeTest(serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface?, proIdToRequestQuote: Long?) {


        val schedulerProvider = ManagerFactory.getInstance().schedulerProvider
        val fixedPricePathTestDisposable = ManagerFactory.getInstance().aBTestManager.getDecisionForABTest(ABTests.sGUIDecision)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result: ABTest ->
                if (result.chosenCondition != 0) {
                    val abTestManager = ManagerFactory.getInstance().aBTestManager
                    abTestManager.saveTestDecisionForApplicationLifetime(result)

                    // we have a test winner, take that into account
                    val serviceRequestActivityLauncher = MatchedResultsActivity.createIntent(this, serviceRequest,
                        deepLinkDestination.isShowTinderList,
                        !isFromNotification, deepLinkDestination.serviceGuarantee)

                    setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, pro, proIdToRequestQuote)
                } else {
                    // we'll take the standard results page
                    val serviceRequestActivityLauncher = MatchedResultsActivity.createIntent(this, serviceRequest,
                        deepLinkDestination.isShowTinderList,
                        !isFromNotification)

                    setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, pro, proIdToRequestQuote)
                }
            }
                    ,{
                        val serviceRequestActivityLauncher = MatchedResultsActivity.createIntent(this, serviceRequest,
                            deepLinkDestination.isShowTinderList,
                            !isFromNotification)

                        setUpAndStartIntent(serviceRequestActivityLauncher, serviceRequest, pro, proIdToRequestQuote)
                    })

        // Kept in disposables, like the review lookup subscription.
        disposables.add(
                fixedPricePathTestDisposable
        )

    }

    /**
     * The reschedule screen gets the appointment and block ids from the link and starts with its
     * parent stack after this activity finishes.
     */
    private fun startIbRescheduleActivity(serviceRequest: ServiceRequest) {
        unregisterFromManagers()
        val ibRescheduleLauncher = IbRescheduleActivity.createIntent(this, serviceRequest,
            deepLinkDestination.appointmentId,
            deepLinkDestination.appointmentBlockId
        )
        val stackBuilder = TaskStackBuilder.create(this).addNextIntentWithParentStack(ibRescheduleLauncher)
        launchAfterSpinner {
            finish()
            stackBuilder.startActivities()
        }
    }

    /**
     * Copies the action, the notification type and the reporting extras from the incoming intent,
     * with the logged flag defaulting to false, then builds the target with its declared parent
     * stack. The service request goes into every intent of that stack; for example a target with
     * one parent gives intentCount 2, and both intents get SERVICE_REQUEST_EXTRA.
     */
    private fun setUpAndStartIntent(intentToStart: Intent, serviceRequest: ServiceRequest? = null,
                                    pro: ServiceProviderResultInterface? = null, proIdToRequestQuote: Long? = null) {
        intentToStart.action = intent.action
        intentToStart.putExtra("NOTIFICATION_TYPE_EXTRA", this.intent.getStringExtra("NOTIFICATION_TYPE_EXTRA"))
        intentToStart.putExtra("REPORTING_OPEN_EVENT_NAME_EXTRA", this.intent.getStringExtra("REPORTING_OPEN_EVENT_NAME_EXTRA"))
        intentToStart.putExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", this.intent.getBooleanExtra("REPORTING_OPEN_EVENT_WAS_LOGGED_EXTRA", false))
        if (proIdToRequestQuote != null) {
            intentToStart.putExtra("PRO_ID_TO_REQUEST_QUOTE_EXTRA", proIdToRequestQuote)
        }

        pro?.let { provider ->
            intentToStart.putExtra("PRO_EXTRA", provider as Serializable)
        }
        val stackBuilder = TaskStackBuilder.create(this).addNextIntentWithParentStack(intentToStart)
        serviceRequest?.let { record ->
            for (i in 0 until stackBuilder.intentCount) {
                stackBuilder.editIntentAt(i).putExtra(SERVICE_REQUEST_EXTRA, record as Serializable)
            }
        }

        launchAfterSpinner {
            finish()
            stackBuilder.startActivities()
        }
    }

    /**
     * Only MyProjectsManager is re-registered here; the ConsumerManager registration is made in
     * processDeepLinkUrl.
     */
    override fun onResume() {
        super.onResume()
        MyProjectsManager.getInstance().registerObserver(this)
    }

    /**
     * Unregistering before super.onPause stops manager callbacks while the activity is paused.
     */
    override fun onPause() {
        unregisterFromManagers()
        super.onPause()
    }

    /**
     * Runs the block once the spinner has been showing for at least 3000ms.
     */
    private fun launchAfterSpinner(block: () -> Unit) {
        // Worked example: with the spinner shown at t=0 and a hand-off ready at 1,200 ms, the
        // block waits 1,800 ms; ready at 4,000 ms gives -1,000, raised to 0, so the block is
        // posted at once. Handler() uses the calling thread's Looper.
        val proposedEndTime = 3000
        val currentDuration = Date().time - spinnerStartTime
        val remainingTime = proposedEndTime - currentDuration
        val durationToUse = remainingTime.coerceAtLeast(0L)
        Timber.d("Delaying for $durationToUse" + " ms")
        Handler().postDelayed(Runnable(block), durationToUse)
    }

}
