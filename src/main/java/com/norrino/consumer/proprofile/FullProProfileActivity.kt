/*
 * Shows the full profile of one service pro. onCreate reads the pro id, source type, optional
 * service request, phone override and navigation flags from the Intent that newIntent builds, then
 * passes them and this view to the injected presenter. The presenter then drives the screen
 * through the FullProProfileContract.View methods below: it builds the two-page pager, fills or
 * hides the rating header, sets up the favourite heart and the request-a-quote button, and shows
 * loading, error and success states. Review and booking flows start as separate activities, and
 * review screens are launched for a result so that the reviews page can reload.
 */
package com.norrino.consumer.proprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityFullProProfileBinding
import com.norrino.consumer.databinding.MenuFavoriteBinding
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.proprofile.reviews.CustomReviewFilterOverlay
import com.norrino.consumer.proprofile.tabs.ProProfileTabView
import com.norrino.consumer.proprofile.tabs.ProProfileViewPagerAdapter
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.YourReviewActivity
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay
import com.norrino.consumer.utility.ErrorDialogUtility
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import kotlin.LazyThreadSafetyMode

/**
 * The base class receives NO_SELECTION here. onCreate replaces it with the state carried in the
 * Intent, or with HIDE_NAVBAR when the bottom toolbar is turned off.
 */
@AndroidEntryPoint
class FullProProfileActivity : Hilt_FullProProfileActivity(BottomNavigationView2020.State.NO_SELECTION),
    FullProProfileContract.View {
    /**
     * This is the review filter overlay, exposed to the presenter. Its root view also hides itself
     * when tapped, as set up in onCreate.
     */
    override val filterOverlay: CustomReviewFilterOverlay
        get() = binding.reviewsFilterOverlay.root
    /**
     * This mirrors proId, so it stays 0 until onCreate reads the PRO_ID_PARAM extra.
     */
    override val spId: Long
        get() = proId

    /**
     * The injected presenter owns the screen logic. It is told when the view is created, when the
     * menu is created and when the view is destroyed, and every user action is forwarded to it.
     */
    @Inject
    lateinit var presenter: FullProProfileContract.Presenter

    /**
     * Binding is deferred to first use, so the lookup runs after super.onCreate has set the
     * content view. It binds whatever view is child 0 of bottom_navigation_container. NONE mode
     * skips locking, so it should only be read on the main thread.
     */
    private val binding: ActivityFullProProfileBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFullProProfileBinding.bind(findViewById<ViewGroup>(R.id.bottom_navigation_container).getChildAt(0))
    }

    /**
     * This is assigned only in setupTabs. updatedServiceRequest, onActivityResult and
     * showSuccessfullRequestAQuote read it, so calling them before setupTabs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ProProfileViewPagerAdapter

    private var fromDeepLink = false
    private var fromFavoritePros = false
    private var proId: Long = 0
    private var phoneNumberOverride: String? = null
    /**
     * This tracks the selected pager page and is read through presentedTab. It starts at INFO_TAB
     * and is updated only from onPageSelected.
     */
    private var currentTab = 0
    private var proSourceType: ProType = ProType.HA
    private var proSourceView: SourceView = SourceView.UNKNOWN
    /**
     * This holds the inflated options menu. setUpFavoriting does nothing while it is still null.
     */
    private var menu: Menu? = null

    override fun getContentViewLayoutId(): Int = R.layout.activity_full_pro_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromDeepLink = intent.getBooleanExtra(FROM_DEEP_LINK_EXTRA_KEY, false)
        // A missing extra gives DEFAULT_NAV_STATE (PROJECTS). So does a null value, which
        // newIntent stores when its caller passes bottomNavState = null.
        val state: BottomNavigationView2020.State =
            (intent.getSerializableExtra(BOTTOM_NAV_STATE_EXTRA) as BottomNavigationView2020.State?)
                ?: DEFAULT_NAV_STATE
        selectedBottomNavState = state

        setSupportActionBar(binding.tabLayout.mainToolbar.root)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }
        binding.reviewsFilterOverlay.root.setOnClickListener {
            showHideReviewsFilterOverlay(false)
        }

        fromFavoritePros = intent.getBooleanExtra(FROM_FAVORITE_PROS_EXTRA, false)
        binding.requestQuoteLoadingDialog.init()
        // Turning the toolbar off overrides whatever nav state was read above. For example,
        // PROJECTS plus showToolbar=false gives HIDE_NAVBAR.
        val showToolbar = intent.getBooleanExtra(SHOW_BOTTOM_TOOLBAR_EXTRA, true)
        if (!showToolbar) {
            selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
        }

        // The service request is optional. When it is null, setupTabs always builds the reviews
        // tab, and the booking and review launches further down are skipped.
        val serviceRequest = if (intent.hasExtra(SERVICE_REQUEST_EXTRA)) {
            intent.getSerializableExtra(SERVICE_REQUEST_EXTRA) as ServiceRequest
        } else {
            null
        }
        if (intent.hasExtra(PRO_ID_PARAM)) {
            proId = intent.getLongExtra(PRO_ID_PARAM, 0L)
        } else {
            finish()
        }
        if (intent.hasExtra(PRO_SOURCE_TYPE_EXTRA)) {
            proSourceType = intent.getSerializableExtra(PRO_SOURCE_TYPE_EXTRA) as ProType
        } else {
            finish()
        }

        // The pro object may be absent. newIntent only puts it when it is non-null, and the
        // presenter receives it as-is.
        val spParam = intent.getSerializableExtra(SP_PARAM) as ServiceProviderResultInterface?

        if (intent.hasExtra(PRO_PHONE_NUMBER_EXTRA)) {
            phoneNumberOverride = intent.getStringExtra(PRO_PHONE_NUMBER_EXTRA)
        }

        // This uses a safe cast, so a missing or wrong-typed extra falls back to UNKNOWN instead
        // of throwing.
        proSourceView =
            (intent.getSerializableExtra(PRO_SOURCE_VIEW_EXTRA) as? SourceView) ?: SourceView.UNKNOWN

        // Every Intent field has been read by now. From here on the presenter calls back into the
        // View methods of this activity.
        presenter.onViewCreated(
            proId,
            spParam,
            serviceRequest,
            this,
            proSourceType,
            proSourceView,
        )
    }

    /**
     * The presenter is released before the activity's own teardown.
     */
    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun logPageOmniture() {
        presenter.logPageOmniture()
    }

    /**
     * The overlay is made visible before the fade starts, so the 300 ms fade-in can be seen.
     */
    override fun showLoadingOverlay() {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeIn.duration = LOADING_ANIMATION_DURATION
        binding.fullProfileLoadingOverlay.visibility = View.VISIBLE
        binding.fullProfileLoadingOverlay.startAnimation(fadeIn)
    }

    /**
     * The view is set to GONE as soon as the fade-out starts, not when that animation ends.
     */
    override fun hideLoadingOverlay() {
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.duration = LOADING_ANIMATION_DURATION
        binding.fullProfileLoadingOverlay.startAnimation(fadeOut)
        binding.fullProfileLoadingOverlay.visibility = View.GONE
    }

    /**
     * Both callbacks go to the error dialog: one finishes the screen, the other asks the presenter
     * to retry loading the pro.
     */
    override fun showProLoadingError() {
        val errorText = context.getString(R.string.error_loading_pro_info)
        ErrorDialogUtility.showClientErrorWithText(
            context,
            errorText,
            { finish() },
            { presenter.retryRequestPressed() },
            null,
            null
        )
    }

    /**
     * Unlike showProLoadingError, this offers no retry; its only callback finishes the screen.
     */
    override fun showSetProError() {
        val errorText = context.getString(R.string.error_loading_pro_info)
        ErrorDialogUtility.showClientError(context, errorText, { finish() }, null, null)
    }

    /**
     * This depends on onCreateOptionsMenu having stored the menu; until then it returns at once.
     * For AL pros the heart is always hidden. For other pros the presenter decides visibility, and
     * the heart's action view is bound to this pro.
     */
    override fun setUpFavoriting(pro: ServiceProviderResultInterface) {
        val menuNotNull = menu ?: return
        val heartItem = menuNotNull.findItem(R.id.favorite_pro_menu_item)
        if (pro.proSourceType == ProType.AL) {
            heartItem.isVisible = false
            return
        }
        heartItem.isVisible = presenter.shouldShowFavoriteIcon()
        // The heart's callbacks ignore the spId they receive. They only report favourited (true)
        // or unfavourited (false) to the presenter.
        heartItem.actionView?.let { view ->
            val binding = MenuFavoriteBinding.bind(view)
            binding.menuHeart.initialize(
                pro.id,
                pro.companyName,
                null,
                true,
                true,
            )
            binding.menuHeart.setCallbacks(
                object :
                    FavoriteProHeartView.Callbacks {
                    override fun onFavorited(spId: Long?) {
                        presenter.proFavoritePressed(true)
                    }

                    override fun onUnfavorited(spId: Long?) {
                        presenter.proFavoritePressed(false)
                    }
                }
            )
            binding.menuHeart.setActivity(this)
        }
    }

    /**
     * The menu is stored before the presenter is notified, so presenter work started from
     * onMenuCreated can reach the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pro_profile_menu, menu)
        this.menu = menu
        presenter.onMenuCreated()
        return true
    }

    /**
     * Builds the pager with a company-info page and an optional reviews page, then links the tab
     * strip and fills the pro name in the header.
     */
    override fun setupTabs(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest?,
        companyInfo: CompanyInfo?
    ) {
        val proCompanyInfoTab = ProProfileTabView(
            R.string.company_info,
            R.layout.fragment_pro_company_info
        )
        val mhcProCompanyInfoTab = ProProfileTabView(
            R.string.company_info,
            R.layout.mhc_pro_company_info
        )

        // The reviews tab is dropped only when all three conditions hold. For example, a
        // pre-priced request with ratingCount 0 gives null, while the same request with
        // ratingCount 3 keeps the tab. A null service request always keeps it.
        val proCompanyReviewsTab = if (
            serviceRequest != null &&
            serviceRequest.isPrePricedPackage &&
            pro.ratingCount == 0
        ) {
            null
        } else {
            ProProfileTabView(
                R.string.reviews,
                R.layout.full_profile_reviews_tab
            )
        }
        // MHC pros get the mhc_pro_company_info layout, and every other source type gets
        // fragment_pro_company_info. Both pages carry the company_info title.
        adapter = ProProfileViewPagerAdapter(
            this,
            if (proSourceType == ProType.MHC) {
                mhcProCompanyInfoTab
            } else {
                proCompanyInfoTab
            },
            proCompanyReviewsTab,
            serviceRequest,
            pro,
            proId,
            this,
            fromFavoritePros,
            phoneNumberOverride
        )
        // A limit of 2 means neither page is destroyed when the user switches between them.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Only positions 0 and 1 are handled; any other position changes nothing. Each
                // case notifies the presenter, marks the page as viewed if its layout exists, and
                // records currentTab.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        INFO_TAB -> {
                            presenter.companyTabPressed()
                            adapter.companyLayoutDeprecated?.pageViewed()
                            currentTab = INFO_TAB
                            return
                        }
                        REVIEWS_TAB -> {
                            presenter.reviewTabPressed()
                            adapter.reviewsLayout?.pageViewed()
                            currentTab = REVIEWS_TAB
                            return
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
        // Tab titles come from the adapter once the pager is linked. The tab strip and header info
        // start hidden in the layout and are shown here.
        binding.tabLayout.tabs.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabs.visibility = View.VISIBLE
        binding.tabLayout.proHeaderTab.proHeaderInfo.visibility = View.VISIBLE
        binding.tabLayout.proHeaderTab.tvProName.text = pro.companyName
    }

    /**
     * This forwards the new request only to the company page, and does nothing if that page's
     * layout does not exist.
     */
    override fun updatedServiceRequest(serviceRequest: ServiceRequest) {
        adapter.companyLayoutDeprecated?.serviceRequestUpdated(serviceRequest)
    }

    /**
     * The caller chooses the button label. Each call resets the click listener to the presenter's
     * request action.
     */
    override fun showRequestAQuoteButton(@StringRes buttonTextId: Int) {
        binding.fullProProfileRequestButton.visibility = View.VISIBLE
        binding.fullProfileRequestButtonLayout.visibility = View.VISIBLE
        binding.fullProProfileRequestButton.setText(buttonTextId)
        binding.fullProProfileRequestButton.setOnClickListener {
            presenter.requestAQuotePressed()
        }
    }

    override fun hideRequestAQuoteButton() {
        binding.fullProProfileRequestButton.visibility = View.GONE
        binding.fullProfileRequestButtonLayout.visibility = View.GONE
    }

    /**
     * A non-null throwable goes through handleNetworkError with retry. A null one shows a
     * client-error dialog whose text is the request_quote_failure string inserted into
     * error_dialog_client; its first callback does nothing and its second retries.
     */
    override fun showRequestingQuoteError(throwable: Throwable?) {
        if (throwable != null) {
            handleNetworkError(
                throwable,
                { presenter.requestAQuotePressed() },
                null,
                context.getString(R.string.full_profile_request_quote_failure),
                context.getString(R.string.full_profile_request_quote_failure)
            )
        } else {
            ErrorDialogUtility.showClientErrorWithText(
                context,
                String.format(
                    context.getString(R.string.error_dialog_client),
                    context.getString(R.string.full_profile_request_quote_failure)
                ),
                {},
                { presenter.requestAQuotePressed() },
                null,
                null
            )
        }
    }

    /**
     * The rating bar gets the unrounded value, and the text shows it rounded to one decimal.
     */
    override fun showRatingInfo(pro: ServiceProviderResultInterface) {
        binding.tabLayout.proHeaderTab.let {
            val currentRating: Double = pro.compositeRating
            it.rbRating.rating = currentRating.toFloat()
            // The number is rounded from its decimal string rather than from the binary double, so
            // 4.45 gives 4.5 rather than 4.4.
            val adjustedNewRating: Double = BigDecimal(currentRating.toString())
                .setScale(1, RoundingMode.HALF_UP).toDouble()
            it.tvRatingAndCount.text =
                String.format(
                    getString(R.string.rating_and_count),
                    adjustedNewRating.toString(),
                    pro.ratingCount
                )

            it.rbRating.visibility = View.VISIBLE
            it.tvRatingAndCount.visibility = View.VISIBLE
            it.headerNoRatings.visibility = View.GONE
        }
    }

    /**
     * Shows the no-ratings label and hides the stars and count; hideRatings below hides all three.
     */
    override fun showNoRatings() {
        binding.tabLayout.proHeaderTab.let {
            it.headerNoRatings.visibility = View.VISIBLE
            it.rbRating.visibility = View.GONE
            it.tvRatingAndCount.visibility = View.GONE
        }
    }

    override fun hideRatings() {
        binding.tabLayout.proHeaderTab.let {
            it.headerNoRatings.gone()
            it.rbRating.gone()
            it.tvRatingAndCount.gone()
        }
    }

    /**
     * Reloads the reviews page, if it exists, when the returned code equals
     * WRITE_NEW_REVIEW_LEFT_REQUEST.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == WRITE_NEW_REVIEW_LEFT_REQUEST) {
            adapter.reviewsLayout?.reloadInfo()
        }
    }

    override fun showRequestingAQuote() {
        binding.requestQuoteLoadingDialog.showRequestingAQuote(R.string.full_profile_requesting_quote)
    }

    /**
     * Nothing happens when serviceRequest is null. Otherwise the booking overlay opens, with a
     * flag set when the profile was opened from CM_RESULTS. This screen then finishes, so Back
     * does not return to it.
     */
    override fun navigateToBookingScreen(
        pro: BaseHAProInterface,
        serviceRequest: ServiceRequest?,
    ) {
        serviceRequest?.let { serviceRequest ->
            val builder = CCBookingOverlay.createIntent(
                this,
                pro,
                serviceRequest,
                false,
                proSourceView == SourceView.CM_RESULTS
            )
            startActivity(builder)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            finish()
        }
    }

    override fun navigateToPrePricedBooking(serviceRequest: ServiceRequest) {
        this.startActivity(
            PrePricedNavigationActivity.createIntent(
                context,
                serviceRequest
            )
        )
    }

    /**
     * The write-review prompt on the reviews page is shown only when the presenter asks for it and
     * that page exists.
     */
    override fun showSuccessfullRequestAQuote(showWriteReview: Boolean) {
        binding.requestQuoteLoadingDialog.showRequestQuoteSuccess()
        if (showWriteReview) {
            adapter.reviewsLayout?.proHasBeenContacted()
        }
    }

    /**
     * Only sets the result for the caller: QUOTE_REQUESTED_KEY=true plus the pro id under SP_ID.
     * It does not finish the activity.
     */
    override fun setRequestQuoteSuccess(pro: ServiceProviderResultInterface) {
        val intent = Intent()
        intent.putExtra(QUOTE_REQUESTED_KEY, true)
        intent.putExtra(SP_ID, pro.id)
        this.setResult(Activity.RESULT_OK, intent)
    }

    override fun hideRequestingAQuote() {
        binding.requestQuoteLoadingDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar Up button simply closes the screen, unless it was opened from a deep
            // link.
            android.R.id.home -> {
                if (!fromDeepLink) {
                    closeActivityWithSlideOut()
                    return true
                } else {
                    handleUpNavigation()
                    return true
                }
            }
        }
        return false
    }

    /**
     * When both the deep-link flag and a request are present, this rebuilds the parent back stack
     * with the request attached. That needs a parent activity declared for this activity;
     * otherwise the !! throws. The presenter is told about going back first in both cases.
     */
    private fun handleUpNavigation() {
        presenter.backPressed()
        val request = presenter.serviceRequest

        if (fromDeepLink && request != null) {
            val nivi = NavUtils.getParentActivityIntent(this)!!
            nivi.putExtra(SERVICE_REQUEST_EXTRA, request)

            TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(nivi).startActivities()
        } else {
            closeActivityWithSlideOut()
        }
    }

    /**
     * overridePendingTransition is called after finish, so the close uses the left/right slide
     * pair.
     */
    private fun closeActivityWithSlideOut() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * A null reviewIfExists means the user has no review yet. The presenter is notified even when
     * there is no service request, but no screen opens without one.
     */
    override fun launchRatingsActivity(reviewIfExists: MyReviewsResponse?) {
        if (reviewIfExists == null) {
            presenter.writeReviewPressed()
        }
        val serviceRequest = presenter.serviceRequest
        if (serviceRequest != null) {
            if (reviewIfExists == null) {
                // AL pros do not open a screen here; they go through
                // presenter.checkReviewV2Enabled. startAdburnReview takes the resulting flag.
                if (proSourceType == ProType.AL) {
                    presenter.checkReviewV2Enabled()
                } else {
                    // This uses a hard cast, so a pro that is not a ServiceProvider throws
                    // ClassCastException.
                    val pro = presenter.pro as ServiceProvider
                    val intent = WriteReviewActivity.createDidYouHireThisProIntent(
                        this, false, serviceRequest, pro
                    )
                    startActivityForResult(intent, WRITE_NEW_REVIEW_LEFT_REQUEST)
                }
            } else {
                val pro = presenter.pro
                if (pro != null) {
                    // An empty notHiredReasons list picks the hired view. Null fields are replaced
                    // with "", 0.0 or "" before the intent is built.
                    val intent = if (reviewIfExists.notHiredReasons.isEmpty()) {
                        YourReviewActivity.createIntentForHired(
                            this,
                            serviceRequest.entityId,
                            pro.id,
                            pro.companyName ?: "",
                            reviewIfExists.reviewComment ?: "",
                            reviewIfExists.rating ?: 0.0,
                            reviewIfExists.reviewStatus ?: "",
                            proSourceType == ProType.AL
                        )
                    } else {
                        YourReviewActivity.createIntentForNotHired(
                            this,
                            serviceRequest.entityId,
                            pro.id,
                            pro.companyName ?: "",
                            reviewIfExists.reviewComment ?: "",
                            reviewIfExists.notHiredReasons
                        )
                    }
                    startActivityForResult(intent, WRITE_NEW_REVIEW_LEFT_REQUEST)
                }
            }
        }
    }

    /**
     * Opens the AL-pro review flow for result with the v2 flag. It does nothing without a service
     * request and uses the same hard cast of the pro.
     */
    override fun startAdburnReview(isReviewV2Enabled: Boolean) {
        val request = presenter.serviceRequest
        if (request != null) {
            val pro = presenter.pro as ServiceProvider
            startActivityForResult(
                AdBurnProWriteReviewActivity.createALProHireIntent(
                    this,
                    false,
                    request,
                    pro,
                    isReviewV2Enabled = isReviewV2Enabled
                ), WRITE_NEW_REVIEW_LEFT_REQUEST
            )
        }
    }

    /**
     * Both directions run in two steps of 300 ms each. Showing fades the backdrop in first, then
     * slides and fades the list up from the bottom. Hiding slides and fades the list out first,
     * then fades the backdrop, and sets each view to GONE when its own animation ends.
     */
    override fun showHideReviewsFilterOverlay(show: Boolean) {
        if (show) {
            val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            fadeIn.duration = 300
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Passing true makes the set's LinearInterpolator apply to both the slide and
                    // the fade.
                    val animSet = AnimationSet(true)
                    val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                    slideIn.duration = 300
                    val fadeListIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    fadeListIn.duration = 300
                    animSet.addAnimation(slideIn)
                    animSet.addAnimation(fadeListIn)
                    animSet.interpolator = LinearInterpolator()
                    binding.reviewsFilterOverlay.reviewsFilterList.visibility = View.VISIBLE
                    binding.reviewsFilterOverlay.reviewsFilterList.startAnimation(animSet)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            binding.reviewsFilterOverlay.root.visibility = View.VISIBLE
            binding.reviewsFilterOverlay.root.startAnimation(fadeIn)
        } else {
            val animSet = AnimationSet(true)
            val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            slideOut.duration = 300
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            fadeOut.duration = 300
            animSet.addAnimation(slideOut)
            animSet.addAnimation(fadeOut)
            animSet.interpolator = LinearInterpolator()
            animSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // The list is hidden before the backdrop starts fading, so the backdrop does not
                // fade with a list still visible.
                override fun onAnimationEnd(animation: Animation) {
                    binding.reviewsFilterOverlay.reviewsFilterList.visibility = View.GONE
                    val fadeOutList = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                    fadeOutList.duration = 300
                    fadeOutList.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            binding.reviewsFilterOverlay.root.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.reviewsFilterOverlay.root.startAnimation(fadeOutList)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })

            binding.reviewsFilterOverlay.reviewsFilterList.startAnimation(animSet)
        }
    }

    /**
     * Delegates to showHAAlert and always makes the alert cancelable.
     */
    override fun showCustomAlert(
        header: String,
        body: String,
        tryAgain: String,
        dismiss: String,
        tryAgainAction: Runnable?,
        dismissAction: Runnable?
    ) {
        showHAAlert(
            header,
            body,
            tryAgain,
            dismiss,
            tryAgainAction,
            dismissAction,
            cancelable = true
        )
    }

    override val presentedTab: Int get() {
        return currentTab
    }

    companion object {
        /**
         * This is the input key for the pro id. It differs from SP_ID ("sp_id"), which is the key
         * this activity writes to its result.
         */
        const val PRO_ID_PARAM = "SP_ID"
        const val SERVICE_REQUEST_EXTRA = "SR_EXTRA"
        const val QUOTE_REQUESTED_KEY = "QUOTE_REQUESTED_KEY"
        const val SP_ID = "sp_id"
        const val SP = "sp"
        private const val SHOW_BOTTOM_TOOLBAR_EXTRA = "SHOW_TOOLBAR_EXTRA"
        /**
         * This is the fade duration in milliseconds used by the loading overlay.
         */
        private const val LOADING_ANIMATION_DURATION: Long = 300
        private const val FROM_DEEP_LINK_EXTRA_KEY = "FROM_DEEP_LINK_EXTRA_KEY"
        const val PRO_PHONE_NUMBER_EXTRA = "PRO_PHONE_NUMBER_EXTRA"
        const val FROM_FAVORITE_PROS_EXTRA = "FROM_FAVORITE_PROS_EXTRA"
        const val BOTTOM_NAV_STATE_EXTRA = "BOTTOM_NAV_STATE_EXTRA"
        private val DEFAULT_NAV_STATE = BottomNavigationView2020.State.PROJECTS
        private const val SP_PARAM = "SP_PARAM"
        private const val PRO_SOURCE_TYPE_EXTRA = "PRO_SOURCE_TYPE_EXTRA"
        private const val PRO_SOURCE_VIEW_EXTRA = "PRO_SOURCE_VIEW_EXTRA"
        /**
         * These are the pager positions handled in onPageSelected; company info is page 0 and
         * reviews is page 1.
         */
        private const val INFO_TAB = 0
        private const val REVIEWS_TAB = 1
        /**
         * This request code is used for every review screen launched from here and is checked in
         * onActivityResult.
         */
        private const val WRITE_NEW_REVIEW_LEFT_REQUEST = 4343
        var ACTION = "action"
        var REQUESTED = "requested"
        var REQUESTED_CC_BOOKING = "requested cc booking"

        @JvmStatic
        @JvmOverloads
        fun newIntent(
            fromActivity: Context,
            spId: Long,
            serviceProviderResultInterface: ServiceProviderResultInterface?,
            serviceRequest: ServiceRequest?,
            showBottomToolBar: Boolean = true,
            bottomNavState: BottomNavigationView2020.State? = DEFAULT_NAV_STATE,
            proPhoneNumber: String? = null,
            fromFavoritePros: Boolean = false,
            proSourceType: ProType = ProType.HA,
            sourceView: SourceView = SourceView.UNKNOWN,
        ): Intent {
            val intent = Intent(fromActivity, FullProProfileActivity::class.java)
            intent.putExtra(PRO_ID_PARAM, spId)
            // The service request, pro object and phone number are put only when they are
            // non-null, so onCreate finds those extras missing rather than null.
            if (serviceRequest != null) {
                intent.putExtra(SERVICE_REQUEST_EXTRA, serviceRequest)
            }
            if (serviceProviderResultInterface != null) {
                intent.putExtra(SP_PARAM, serviceProviderResultInterface)
            }
            intent.putExtra(SHOW_BOTTOM_TOOLBAR_EXTRA, showBottomToolBar)
            intent.putExtra(BOTTOM_NAV_STATE_EXTRA, bottomNavState)
            intent.putExtra(FROM_FAVORITE_PROS_EXTRA, fromFavoritePros)
            if (proPhoneNumber != null) {
                intent.putExtra(PRO_PHONE_NUMBER_EXTRA, proPhoneNumber)
            }
            // The source type is always written, which satisfies the PRO_SOURCE_TYPE_EXTRA check
            // in onCreate.
            intent.putExtra(PRO_SOURCE_TYPE_EXTRA, proSourceType)
            intent.putExtra(PRO_SOURCE_VIEW_EXTRA, sourceView)
            return intent
        }
    }
}
