/*
 * Runs the fixed-price booking flow. It reads a service request and optional flags from the
 * launching intent and hands them to an activity-scoped view model. It then inflates a navigation
 * graph whose start page, and any automatic first jumps, depend on those flags. The companion's
 * createIntent overloads build the launching intents: each stores the service request under one
 * private key, and some add the extras that select a flow. While the flow runs, the activity
 * watches the view state so it can leave for project details or the home tab. It also relays the
 * Google Pay sheet between a payment fragment and onActivityResult.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityFixedPricePathNavigationBinding
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.findFragmentOfType
import com.norrino.consumer.fixedpricepath.dynamicinterview.safeNavigate
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewFragmentDirections
import com.norrino.consumer.fixedpricepath.flexscheduling.FlexSchedulingFragmentDirections
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceFragmentArgs
import com.norrino.consumer.fixedpricepath.viewprice.ViewPriceFragmentDirections
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.promocode.PromoCodeActivity
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTimeZone

@AndroidEntryPoint
class FixedPricePathNavigationActivity
    : Hilt_FixedPricePathNavigationActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    PaymentFragment.GooglePayListener {

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider
    // bind() wraps a root view that already exists instead of inflating a new one. It therefore
    // needs the layout from getContentViewLayoutId to be in place once super.onCreate returns.
    private lateinit var _binding: ActivityFixedPricePathNavigationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    // Declared as the interface but created as FixedPriceNavigationViewModel. Because it is scoped
    // to this activity, it survives configuration changes and keeps the flags set in onCreate.
    private val viewModel: FixedPriceNavigationInterface by viewModels<FixedPriceNavigationViewModel>()
    // Holds the fragment that opened the Google Pay sheet, from showGooglePayOverlay until its
    // result arrives.
    private var paymentFragment: PaymentFragment? = null

    override fun getContentViewLayoutId(): Int = R.layout.activity_fixed_price_path_navigation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityFixedPricePathNavigationBinding.bind(findViewById(R.id.fixed_price_path_navigation_root))

        val navHostFragment =
        supportFragmentManager.findFragmentById(R.id.fp_nav_host_fragment) as? NavHostFragment
            ?: return


        setSupportActionBar(_binding.mainToolbar)
        supportActionBar?.apply {
            hide()
            setDisplayShowTitleEnabled(false)
        }


        // This is a non-null cast, so every launch must carry this extra. Every createIntent
        // overload puts it.
        val serviceRequest = intent.getSerializableExtra(SERVICE_REQUEST_EXTRA) as ServiceRequest

        viewModel.setServiceRequest(serviceRequest)
        viewModel.membershipSubscription()
        viewModel.verifyIfConsumerExists()
        viewModel.observeServicePrice()
        viewModel.observeUpdateDetailsState()
        // The boolean flags are read with a safe cast, so a missing or non-Boolean extra becomes
        // null. Only a value of true switches a mode on.
        viewModel.setProsAreAvailableForSR(intent.extras?.get(PROS_ARE_AVAILABLE_FOR_SR) as? Boolean)

        // bookAgainBookingFlow is set by either BOOK_AGAIN_EXTRA or COMBINED_RESULTS. It decides
        // the automatic jump to the estimate page after the graph is set.
        val bookAgainExtra = intent.extras?.get(BOOK_AGAIN_EXTRA) as? Boolean
        var bookAgainBookingFlow = false
        if (bookAgainExtra == true) {
            viewModel.setBookAgain(true)
            bookAgainBookingFlow = true
        }

        val repeatBookingExtra = intent.extras?.get(REPEAT_BOOKING_EXTRA) as? Boolean
        if (repeatBookingExtra == true) {
            viewModel.setRepeatBooking(true)
        }

        val combinedResultsExtra = intent.extras?.get(COMBINED_RESULTS) as? Boolean
        if (combinedResultsExtra == true) {
            viewModel.setCombinedResultsPath(true)
            bookAgainBookingFlow = true

            // Fall back to the device time zone when the request has none
            if (serviceRequest.timeZoneInstance == null) {
                serviceRequest.cachedTimeZoneInstance = DateTimeZone.forTimeZone(TimeZone.getDefault())
            }
        }

        val promoCodeExtra = intent.extras?.get(FROM_PROMO_CODE) as? Boolean
        if (promoCodeExtra == true) {
            viewModel.setFromPromoCode(true)
            viewModel.setServiceRequest(serviceRequest)
            viewModel.setCombinedResultsPath(true)
        }

        // Only a coupon with visible text reaches the view model. For example, null or "   " is
        // skipped.
        val coupon = intent.extras?.get(PROMO_CODE) as? String
        if (!coupon.isNullOrBlank()) {
            viewModel.setCoupon(coupon)
        }

        // The check is for non-null, not for true, so a Boolean of either value under this key
        // turns on the deep-link flow. The deep-link createIntent overload always stores true.
        val fromFppDeeplink = intent.extras?.get(FPP_SERVICE_REQUEST_DTO) as? Boolean
        var fppDeeplinkBookingFlow = false
        if (fromFppDeeplink != null) {
            viewModel.setFPPData()
            fppDeeplinkBookingFlow = true
        }

        val handyTaskCoverageExtra = intent.extras?.get(HANDY_TASK_COVERAGE) as? HandyTaskCoverage
        if (handyTaskCoverageExtra != null) {
            viewModel.setHandyTaskCoverage(handyTaskCoverageExtra)
        }

        // The two flags are checked independently. navigateBackToDetails opens project details,
        // and exitFixedPricePath opens the home tab and closes this activity.
        viewModel.fixedPriceNavigationViewState.observe(this) { viewState ->
            if (viewState.navigateBackToDetails) {
                launchProjectDetailsV3Page()
            }
            if (viewState.exitFixedPricePath) {
                startActivity(BottomNavActivity.createIntent(this, BottomNavigationView2020.State.HOME, null, null))
                finish()
            }
        }
        val navController = navHostFragment.navController
        // The graph is inflated by hand so its start destination can be chosen before setGraph. It
        // starts at ViewPriceFragment unless viewModel.isFromPromoCode is true or
        // JUMP_TO_ESTIMATE_SCREEN was passed; either of those starts at DynamicInterviewFragment
        // and marks the jump in the view model.
        val graph = navController.navInflater.inflate(R.navigation.fixed_price_path_navigation)
        if (!viewModel.isFromPromoCode && !intent.getBooleanExtra(JUMP_TO_ESTIMATE_SCREEN, false)) {
            graph.setStartDestination(R.id.ViewPriceFragment)
        } else {
            viewModel.setJumpToEstimateScreen(true)
            graph.setStartDestination(R.id.DynamicInterviewFragment)
        }
        // The same ViewPriceFragmentArgs bundle carrying the service request goes to whichever
        // start destination was chosen.
        navController.setGraph(graph,ViewPriceFragmentArgs(serviceRequest).toBundle())

        // ViewPriceFragment is the only top-level destination, so it shows no Up arrow. The
        // fallback listener returns false, so navigateUp reports false when there is nothing to
        // pop.
        appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.ViewPriceFragment))
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener { false })
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // A deep-link launch takes precedence over book-again. The navigations inside the callback
        // run whenever setUsePaymentRedesign invokes it, while the payment-page navigation below
        // is issued right away. safeNavigate is used for each step.
        if (fppDeeplinkBookingFlow) {
            viewModel.servicesDirectDiscountTagsDecision()
            viewModel.setUsePaymentRedesign {
                navController.safeNavigate(ViewPriceFragmentDirections.showDynamicInterviewEstimate())
                navController.safeNavigate(DynamicInterviewFragmentDirections.showFlexSchedulingPage())
            }
            val fppDeeplinkUrl = intent.getStringExtra(FPP_DEEP_LINK_URL)
            navController.safeNavigate(FlexSchedulingFragmentDirections.showPaymentInformationPageRedesign(true, fppDeeplinkUrl))
        } else if (bookAgainBookingFlow) {
            viewModel.servicesDirectDiscountTagsDecision()
            viewModel.setUsePaymentRedesign {
                navController.safeNavigate(ViewPriceFragmentDirections.showDynamicInterviewEstimate())
            }
        }
    }

    // Only the toolbar home item is handled here. Every other item, or a home press without the
    // promo flag, goes to the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            intent.extras?.let {
                // A flow started from a promo code goes back to PromoCodeActivity instead of
                // popping. It rebuilds that screen from the current service request and coupon,
                // closes this activity and reports the item as consumed.
                if (it.getBoolean(FROM_PROMO_CODE, false) == true) {
                    startActivity(
                        PromoCodeActivity.createIntent(
                            context = context,
                            fromBackNav = true,
                            taskId = viewModel.serviceRequest.taskOId,
                            promoCode = viewModel.coupon ?: "",
                            firstName = viewModel.serviceRequest.conFirstName,
                            lastName = viewModel.serviceRequest.conLastName,
                            phoneNumber = viewModel.serviceRequest.conDayTimePhone,
                            email = viewModel.serviceRequest.conEmail,
                            address = viewModel.serviceRequest.conAddr1,
                            city = viewModel.serviceRequest.conCity,
                            zip = viewModel.serviceRequest.conZip
                        )
                    )
                    finish()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            } ?: super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun launchProjectDetailsV3Page() {
        // A deal counts as marketplace only when the request is neither a Handy request nor a
        // pre-priced package. For example, false and false gives true, while either flag true
        // gives false.
        val isMarketPlaceDeal = !viewModel.serviceRequest.isHandyRequest && !viewModel.serviceRequest.isPrePricedPackage
        val projectDetailsIntent =
            projectDetailsIntentProvider.getProjectDetailsIntent(
                this,
                ProjectDetailsDeepLink(
                    ProjectDetailsDeepLink.Builder().srOid(viewModel.serviceRequest.id)
                        .isMarketplace(isMarketPlaceDeal)
                        .build()
                )
            )
        // CLEAR_TOP makes an existing project details activity in the task come forward, with the
        // activities above it cleared, instead of stacking a second copy.
        projectDetailsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(projectDetailsIntent)
        finish()
        // This is called after startActivity and finish so the slide animation applies to this
        // exit.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    // The NavController is looked up by host id here because onCreate keeps no reference to it.
    // This reuses the same AppBarConfiguration so Up follows the same top-level rule.
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.fp_nav_host_fragment)
        return navController.navigateUp(appBarConfiguration)

    }

    // The fragment is kept before the task is resolved. AutoResolveHelper shows the sheet and
    // delivers its outcome to this activity's onActivityResult with the same request code.
    override fun showGooglePayOverlay(paymentTask: Task<PaymentData>, paymentFragment: PaymentFragment) {
        this.paymentFragment = paymentFragment
        AutoResolveHelper.resolveTask(
            paymentTask,
            this,
            53
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 53 is the request code used for the Google Pay overlay. After recreation paymentFragment
        // is null and the restored payment fragment gets the result.
        if (requestCode == 53) {
            (paymentFragment ?: supportFragmentManager.findFragmentOfType(PaymentFragment::class.java))?.handleGooglePayResult(resultCode, data)
        }
    }

    companion object {
        const val COMBINED_RESULTS = "COMBINED_RESULTS"
        const val TAG = "FixedPricePathNavigationActivity"
        const val JUMP_TO_ESTIMATE_SCREEN = "JUMP_TO_ESTIMATE_SCREEN"
        private const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST"
        const val BOOK_AGAIN_EXTRA = "BOOK_AGAIN_EXTRA"
        const val REPEAT_BOOKING_EXTRA = "REPEAT_BOOKING_EXTRA"
        const val FROM_PROMO_CODE: String = "FROM_PROMO_CODE"
        const val PROMO_CODE: String = "PROMO_CODE"
        const val FPP_DEEP_LINK_URL: String = "FPP_DEEP_LINK_STRING"
        const val PROS_ARE_AVAILABLE_FOR_SR: String = "PROS_ARE_AVAILABLE_FOR_SR"
        private const val FPP_SERVICE_REQUEST_DTO = "FPP_SERVICE_REQUEST_DTO"
        private const val HANDY_TASK_COVERAGE = "HANDY_TASK_COVERAGE"
        /**
         * This overload is the same as the plain ServiceRequest overload, using the project's
         * request.
         */
        @JvmStatic
        fun createIntent(context: Context, project: NewProject): Intent {
            return createIntent(context, project.serviceRequest)
        }

        @JvmStatic
        fun createIntent(context: Context, project: NewProject, handyTaskCoverage: HandyTaskCoverage): Intent {
            return Intent(context, FixedPricePathNavigationActivity::class.java)
                .putExtra(SERVICE_REQUEST_EXTRA, project.serviceRequest as Serializable)
                .putExtra(HANDY_TASK_COVERAGE, handyTaskCoverage as Parcelable)
        }

        /**
         * Each pair becomes a Boolean extra. A repeated key keeps its last value, so
         * (BOOK_AGAIN_EXTRA, true) followed by (BOOK_AGAIN_EXTRA, false) ends as false.
         */
        @JvmStatic
        fun createIntent(context: Context, serviceRequest: ServiceRequest, intentExtras: List<Pair<String, Boolean>>): Intent {
            return Intent(context, FixedPricePathNavigationActivity::class.java).apply {
                this.putExtra(SERVICE_REQUEST_EXTRA, serviceRequest as Serializable)
                intentExtras.forEach {
                    this.putExtra(it.first, it.second)
                }
            }
        }

        /**
         * The promo flag is always true here, so the flow starts at DynamicInterviewFragment,
         * provided the view model's isFromPromoCode reflects setFromPromoCode. The home button
         * then returns to PromoCodeActivity.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            handyTaskCoverage: HandyTaskCoverage,
            promoCode: String
        ): Intent {
            return Intent(
                context,
                FixedPricePathNavigationActivity::class.java
            ).putExtra(FROM_PROMO_CODE, true).putExtra(PROMO_CODE, promoCode)
                .putExtra(SERVICE_REQUEST_EXTRA, serviceRequest as Serializable)
                .putExtra(HANDY_TASK_COVERAGE, handyTaskCoverage as Parcelable)
        }

        @JvmStatic
        fun createIntent(context: Context, serviceRequest: ServiceRequest): Intent {
            return Intent(context, FixedPricePathNavigationActivity::class.java)
                .putExtra(SERVICE_REQUEST_EXTRA, serviceRequest as Serializable)
        }

        /**
         * Before a request is sent (the book-now path) there is none yet, so an empty one
         * (serviceOId 0) stands for it, as the price page's pre-request checks expect.
         */
        @JvmStatic
        fun createIntent(context: Context, handyTaskCoverage: HandyTaskCoverage): Intent =
            Intent(context, FixedPricePathNavigationActivity::class.java)
                .putExtra(SERVICE_REQUEST_EXTRA, ServiceRequest() as Serializable)
                .putExtra(HANDY_TASK_COVERAGE, handyTaskCoverage as Parcelable)

        /**
         * This is the only overload that sets FPP_SERVICE_REQUEST_DTO. It is also the only one
         * that stores the URL later passed to the payment page.
         */
        @JvmStatic
        fun createIntent(context: Context, serviceRequest: ServiceRequest, deepLinkUrl: String): Intent {
            return Intent(context, FixedPricePathNavigationActivity::class.java)
                .putExtra(SERVICE_REQUEST_EXTRA, serviceRequest as Serializable)
                .putExtra(FPP_SERVICE_REQUEST_DTO, true).putExtra(FPP_DEEP_LINK_URL, deepLinkUrl)
        }
        @JvmStatic
        fun createIntent(context: Context, project: NewProject, bookAgain: Boolean = false, repeatBooking: Boolean = false): Intent {
            return FixedPricePathNavigationActivity.createIntent(context, project.serviceRequest)
                .putExtra(BOOK_AGAIN_EXTRA, bookAgain)
                .putExtra(REPEAT_BOOKING_EXTRA, repeatBooking)
        }
    }


}
