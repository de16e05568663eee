/*
 * Shows the full profile of one service provider and acts as the passive view for a presenter that
 * the factory builds in onCreate. onCreate reads the intent extras that newIntent writes, binds
 * the header views and then calls presenter.onViewCreated. From then on the presenter pushes state
 * back through the contract callbacks: tabs, rating header, quote button, overlays, error dialogs
 * and result intents. The favorite heart needs both the options menu and the pro, so
 * onCreateOptionsMenu notifies the presenter, which then calls setUpFavoriting. Back and up
 * navigation may first be held by a results-relevancy dialog, whose choice comes back through the
 * RatingHandler methods.
 */
package com.norrino.consumer.proprofile.full

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norrino.consumer.R
import com.norrino.consumer.apprating.RateThisAppDialog
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.apprating.ResultsRelevancyDialog
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView
import com.norrino.consumer.proprofile.base.BaseProProfileActivity
import com.norrino.consumer.proprofile.full.reviews.CustomReviewFilterOverlay
import com.norrino.consumer.proprofile.full.tabs.ProProfileTabView
import com.norrino.consumer.proprofile.full.tabs.ProProfileViewPagerAdapter
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.ratingandreview.view.YourReviewActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.bottomnav.BottomNavigationView2020.State
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsBottomSheetContract
import com.norrino.consumer.submitpath.proprofile.factory.ProProfilePresenterFactory
import com.norrino.consumer.videocall.VideoCallActivity
import com.norrino.consumer.videocall.VideoCallActivityArgs
import com.usabilla.sdk.ubform.Usabilla
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Serves as the presenter's view, as the handler for the rating dialogs and as host for the
 * matched-results bottom sheet, so every user action is routed to the presenter or to one of these
 * callbacks.
 */
class FullProProfileActivity :
    BaseProProfileActivity(),
    RateThisAppDialog.RatingHandler,
    FullProProfileContract.View,
    MatchedResultsBottomSheetContract.MatchedResultsBottomSheetHost {

    /**
     * Chooses how back and up behave: when false, up just finishes with a slide, and when true it
     * may rebuild the parent task stack in handleUpNavigation.
     */
    private var fromDeepLink: Boolean = false
    /**
     * Read from PRO_ID_PARAM in onCreate and stays 0 when that extra is absent; it is handed to
     * the presenter and the pager adapter, and getSpId returns it.
     */
    private var proId: Long = 0

    /**
     * The dimmed background behind the review filter card; tapping it hides the card and then the
     * overlay.
     */
    private lateinit var reviewsFilterOverlay: CustomReviewFilterOverlay
    /**
     * ratingBar, ratingAndCount and noRatings are toggled as a pair: showRatingInfo shows the
     * first two and hides noRatings, and showNoRatings does the reverse.
     */
    private lateinit var ratingBar: RatingBar
    private lateinit var ratingAndCount: TextView
    private lateinit var noRatings: TextView

    /**
     * Assigned only in setupTabs, so it must not be read before the presenter has called
     * setupTabs.
     */
    private lateinit var proProfileTabView: ProProfileTabView

    /**
     * Bound in setUpFavoriting from the menu item's action view, so it exists only after the
     * options menu has been inflated.
     */
    private lateinit var heartView: FavoriteProHeartView
    /**
     * Created in setupTabs; updatedServiceRequest, onActivityResult, onPageSelected and
     * showSuccessfullRequestAQuote all dereference it, so each relies on setupTabs having run
     * first.
     */
    private lateinit var adapter: ProProfileViewPagerAdapter

    /**
     * Null until onCreateOptionsMenu runs; setUpFavoriting does nothing while it is null.
     */
    private var menu: Menu? = null
    /**
     * 0 means the reviews page and 1 the company page, matching the adapter's page order;
     * getPresentedTab reports it.
     */
    private var currentTab: Int = 0
    private lateinit var presenter: FullProProfileContract.Presenter
    private lateinit var proHeader: ConstraintLayout
    /**
     * Only forwarded to the pager adapter in setupTabs.
     */
    private var fromFavoritePros: Boolean = false

    /**
     * Views are looked up only after super.onCreate, and the presenter is created last, because
     * its callbacks use the fields bound here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromDeepLink = intent.getBooleanExtra(FROM_DEEP_LINK_EXTRA_KEY, false)
        reviewsFilterOverlay = findViewById(R.id.reviews_filter_overlay)
        // A missing extra casts to null and falls back to DEFAULT_NAV_STATE.
        selectedBottomNavState = intent.getSerializableExtra(BOTTOM_NAV_STATE_EXTRA) as State? ?: DEFAULT_NAV_STATE
        proHeader = findViewById(R.id.pro_header_info)
        ratingBar = proHeader.findViewById(R.id.rb_rating)
        ratingAndCount = proHeader.findViewById(R.id.tv_rating_and_count)
        noRatings = proHeader.findViewById(R.id.header_no_ratings)

        reviewsFilterOverlay.setOnClickListener {
            showHideReviewsFilterOverlay(false)
        }

        fromFavoritePros = intent.getBooleanExtra(FROM_FAVORITE_PROS_EXTRA, false)

        // The bottom bar is shrunk to 1 px height and made invisible instead of GONE, so it takes
        // almost no space.
        if (!intent.getBooleanExtra(SHOW_BOTTOM_TOOLBAR_EXTRA, DEFAULT_SHOW_BOTTOM_TOOLBAR)) {
            findViewById<BottomNavigationView2020>(R.id.bottom_nav).layoutParams.height = 1
            findViewById<BottomNavigationView2020>(R.id.bottom_nav).visibility = View.INVISIBLE
        }

        val serviceRequest: ServiceRequest? = if (intent.hasExtra(SERVICE_REQUEST_EXTRA)) {
            intent.getSerializableExtra(SERVICE_REQUEST_EXTRA) as ServiceRequest
        } else {
            null
        }

        // finish() only schedules closing, so without PRO_ID_PARAM the rest of onCreate still runs
        // and the presenter receives proId 0.
        if (intent.hasExtra(PRO_ID_PARAM)) {
            proId = intent.getLongExtra(PRO_ID_PARAM, 0)
        } else {
            finish()
        }
        val serviceProviderParam = if (intent.hasExtra(SP_PARAM)) {
            intent.getSerializableExtra(SP_PARAM) as ServiceProviderResultInterface?
        } else {
            null
        }

        // The presenter gets this activity as its view; onViewCreated is called only after every
        // field above is set.
        presenter = ProProfilePresenterFactory.Holder.getInstance().createFullProfilePresenter(
            proId,
            serviceProviderParam,
            serviceRequest,
            this
        )
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        // The presenter is told first, so it can stop its work while the views still exist.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_full_pro_profile
    }

    override fun logPageOmniture() {
        presenter.logPageOmniture()
    }

    override fun getActivity(): FullProProfileActivity {
        return this
    }

    /**
     * Makes the loading overlay visible and fades it in over 300 ms.
     */
    override fun showLoadingOverlay() {
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeIn.duration = 300
        findViewById<ConstraintLayout>(R.id.full_profile_loading_overlay).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.full_profile_loading_overlay).startAnimation(fadeIn)
    }

    override fun hideLoadingOverlay() {
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.duration = 300
        // Visibility becomes GONE right after the fade starts rather than when it ends.
        findViewById<ConstraintLayout>(R.id.full_profile_loading_overlay).startAnimation(fadeOut)
        findViewById<ConstraintLayout>(R.id.full_profile_loading_overlay).visibility = View.GONE
    }

    /**
     * Offers a retry through presenter.retryRequestPressed; dismissing also closes the activity,
     * since the profile cannot be shown.
     */
    override fun showProLoadingError() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
        builder.setTitle(R.string.error_dialog_title)
        builder.setMessage(R.string.error_loading_pro_info)
        builder.setPositiveButton(context.getString(R.string.try_again_caps)) { _, _ ->
            presenter.retryRequestPressed()
        }
        builder.setNegativeButton(context.getString(R.string.dismiss)) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        val dialog: AlertDialog? = builder.create()
        dialog?.show()
    }

    /**
     * Same message as showProLoadingError but with no retry, so the only way out is closing the
     * activity.
     */
    override fun showSetProError() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AlertDialogTheme))
        builder.setTitle(R.string.error_dialog_title)
        builder.setMessage(R.string.error_loading_pro_info)
        builder.setNegativeButton(context.getString(R.string.dismiss)) { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        val dialog: AlertDialog? = builder.create()
        dialog?.show()
    }

    /**
     * Can be called before the menu exists, and then returns quietly; onCreateOptionsMenu triggers
     * presenter.onMenuCreated so the presenter can call it again. Heart toggles are forwarded to
     * the presenter as favorited true or false.
     */
    override fun setUpFavoriting(pro: ServiceProviderResultInterface) {
        val menu = this.menu ?: return
        val item = menu.findItem(R.id.favorite_pro_menu_item)
        val actionView = item.actionView as FrameLayout
        this.heartView = actionView.findViewById(R.id.menu_heart)
        this.heartView.initialize(pro.id, pro.companyName, null, true, true)
        this.heartView.setCallbacks(object : FavoriteProHeartView.Callbacks {
            override fun onFavorited(spId: Long?) {
                presenter.proFavoritePressed(true)
            }

            override fun onUnfavorited(spId: Long?) {
                presenter.proFavoritePressed(false)
            }
        })
        this.heartView.setActivity(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.pro_profile_menu, menu)
        this.menu = menu
        // Called after this.menu is stored, so a setUpFavoriting call made in response finds the
        // menu.
        presenter.onMenuCreated()
        return true
    }

    /**
     * The reviews tab is passed before the company tab, which fixes the page positions 0 and 1
     * that onPageSelected switches on.
     */
    override fun setupTabs(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest?) {
        // tab info
        val reviewsTab = ProProfileTabView(R.string.reviews, R.layout.full_profile_reviews_tab)
        proProfileTabView = ProProfileTabView(R.string.company_info, R.layout.fragment_pro_company_info)

        // pager adapter
        adapter = ProProfileViewPagerAdapter(this, reviewsTab, proProfileTabView, serviceRequest, pro, proId, this, fromFavoritePros)

        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // A limit of 2 keeps both pages alive while the other one is shown, so their loaded state
        // survives tab switches.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // ViewPager fires this only on a change of page, not for the first page shown, which
            // is why currentTab starts at 0.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        presenter.reviewTabPressed()
                        adapter.reviewsLayout.pageViewed()
                        currentTab = 0
                    }

                    1 -> {
                        presenter.companyTabPressed()
                        adapter.companyLayout.pageViewed()
                        currentTab = 1
                    }
                }
            }
        })

        // tab layout
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        // The tab titles come from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = View.VISIBLE

        // An empty title keeps the action bar blank, because the header below shows the pro's
        // name.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = ""
        }

        // Looks up the same header view as the proHeader field, then reveals it and fills in the
        // company name.
        val proHeader = findViewById<ConstraintLayout>(R.id.pro_header_info)
        proHeader.visibility = View.VISIBLE
        val proName: TextView = proHeader.findViewById(R.id.tv_pro_name)
        proName.text = pro.companyName
    }

    /**
     * Passes the changed request to the company page only; the reviews page is not told.
     */
    override fun updatedServiceRequest(serviceRequest: ServiceRequest) {
        adapter.companyLayout.serviceRequestUpdated(serviceRequest)
    }

    /**
     * buttonCopyRes is a string resource id; each call replaces the click listener, so repeated
     * calls leave one handler.
     */
    override fun showRequestAQuoteButton(buttonCopyRes: Int) {
        val requestQuote = findViewById<Button>(R.id.full_pro_profile_request_button)
        requestQuote.text = getString(buttonCopyRes)
        requestQuote.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.full_profile_request_button_layout).visibility = View.VISIBLE
        requestQuote.setOnClickListener { presenter.requestAQuotePressed() }
    }

    override fun hideRequestAQuoteButton() {
        val requestQuote = findViewById<Button>(R.id.full_pro_profile_request_button)
        requestQuote.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.full_profile_request_button_layout).visibility = View.GONE
    }

    /**
     * A non-null throwable goes to the shared network error handling with a retry that requests
     * the quote again, using the same string as title and message. Null shows a non-cancelable
     * client-error dialog instead.
     */
    override fun showRequestingQuoteError(throwable: Throwable?) {
        if (throwable != null) {
            val action = Runnable { presenter.requestAQuotePressed() }
            val message = context.getString(R.string.full_profile_request_quote_failure)
            val title = context.getString(R.string.full_profile_request_quote_failure)
            handleNetworkError(throwable, action, null, message, title)
        } else {
            val message = String.format(context.getString(R.string.error_dialog_client),
                                         context.getString(R.string.full_profile_request_quote_failure))
            AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setCancelable(false)
                    .setTitle(R.string.error_dialog_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.try_again, { dialog, which ->
                        presenter.requestAQuotePressed()
                        dialog.dismiss()
                    })
                    .setNegativeButton(R.string.cancel, { dialog, which -> dialog.dismiss() })
                    .create()
                    .show()
        }
    }

    /**
     * Going through toString avoids binary artifacts: a double of 4.35 is really 4.3499…, which
     * would round down to 4.3, but BigDecimal("4.35") with HALF_UP gives 4.4. The text shows the
     * rounded value, while the bar gets the unrounded one.
     */
    override fun showRatingInfo(pro: ServiceProviderResultInterface) {
        // round rating to get rid of double weirdness
        val rating = BigDecimal(pro.compositeRating.toString()).setScale(1, RoundingMode.HALF_UP).toDouble()
        ratingBar.rating = pro.compositeRating.toFloat()
        ratingAndCount.text = String.format(getString(R.string.rating_and_count), rating.toString(), pro.ratingCount)
        ratingBar.visibility = View.VISIBLE
        ratingAndCount.visibility = View.VISIBLE
        noRatings.visibility = View.GONE
    }

    override fun showNoRatings() {
        noRatings.visibility = View.VISIBLE
        ratingBar.visibility = View.GONE
        ratingAndCount.visibility = View.GONE
    }

    /**
     * The video call result is matched on its request code, VIDEO_CALL_REQUEST_CODE. Any other
     * request whose result code is REVIEW_SUBMITTED_RESULT reloads the reviews page, including the
     * 4343 requests from launchRatingsActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VIDEO_CALL_REQUEST_CODE) {
            // Hands the current fragment manager to the Usabilla SDK again after returning from
            // the call screen.
            Usabilla.updateFragmentManager(supportFragmentManager)
            // With no result data, the service request id is 0.
            val serviceRequestId = data?.getLongExtra("SR_OID", 0L) ?: 0L
            presenter.onVideoCallResult(resultCode, serviceRequestId)
        } else if (resultCode == WriteReviewActivity.REVIEW_SUBMITTED_RESULT) {
            adapter.reviewsLayout.reloadInfo()
        }
    }

    /**
     * Placed in the root content container under FRAGMENT_TAG so that showSuccessfullRequestAQuote
     * and hideRequestingAQuote can find it later.
     */
    override fun showRequestingAQuote(requestingText: Int) {
        val fragment = RequestQuoteProgressFragment.newInstance(
            ContextCompat.getColor(this, R.color.transparent_overlay),
            requestingText
        )
        fragment.enterTransition = Fade(Fade.IN)
        fragment.exitTransition = Fade(Fade.OUT)
        supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, FRAGMENT_TAG)
                .commit()
    }

    /**
     * The safe cast makes this a no-op when no progress fragment is attached.
     */
    override fun showSuccessfullRequestAQuote(showWriteReview: Boolean) {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? RequestQuoteProgressFragment)?.onSuccess()
        if (showWriteReview) {
            adapter.reviewsLayout.proHasBeenContacted()
        }
    }

    /**
     * Each of these three methods replaces any result set earlier, so the caller receives only the
     * last one set before finish. This one flags success under a literal key instead of ACTION.
     */
    override fun setRequestQuoteSuccess(pro: ServiceProviderResultInterface) {
        val resultIntent = Intent()
        resultIntent.putExtra("QUOTE_REQUESTED_KEY", true)
        resultIntent.putExtra(SP_ID, pro.id)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Reports an invitation to the caller as ACTION = INVITED plus the pro id under SP_ID.
     */
    override fun setInviteSuccessResult(pro: ServiceProviderResultInterface) {
        val resultIntent = Intent()
        resultIntent.putExtra(ACTION, INVITED)
        resultIntent.putExtra(SP_ID, pro.id)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Reports an acceptance to the caller as ACTION = ACCEPTED plus the pro id under SP_ID.
     */
    override fun setAcceptSuccessResult(pro: ServiceProviderResultInterface) {
        val resultIntent = Intent()
        resultIntent.putExtra(ACTION, ACCEPTED)
        resultIntent.putExtra(SP_ID, pro.id)
        setResult(Activity.RESULT_OK, resultIntent)
    }

    override fun hideRequestingAQuote() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? RequestQuoteProgressFragment)?.let {
            // commitAllowingStateLoss lets the removal happen even after the activity has saved
            // its state, where commit would throw.
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    /**
     * Handles only the up arrow. With a service request and a due relevancy prompt, the dialog is
     * shown, or handleUpNavigation runs when the prompt is suppressed. Otherwise a non-deep-link
     * entry just slides out, and a deep-link entry goes through handleUpNavigation. Any other item
     * returns false so it is not consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val serviceRequest: ServiceRequest? = presenter.serviceRequest
            if (serviceRequest != null) {
                if (RateThisAppUtility.shouldShowResultsRelevancyDialog(serviceRequest)) {
                    if (!showResultsRelevancyDialog(!fromDeepLink)) {
                        handleUpNavigation()
                    }
                    return true
                }
            }

            if (!fromDeepLink) {
                closeActivityWithSlideOut()
                return true
            }

            handleUpNavigation()
            return true
        }
        return false
    }

    /**
     * This is the only up path that calls presenter.backPressed.
     */
    private fun handleUpNavigation() {
        presenter.backPressed()
        val serviceRequest: ServiceRequest? = presenter.serviceRequest
        if (fromDeepLink && serviceRequest != null) {
            // Relies on the manifest declaring a parent activity for this screen, and the service
            // request is carried into it.
            val upIntent: Intent = NavUtils.getParentActivityIntent(this)!!
            upIntent.putExtra(SERVICE_REQUEST_EXTRA, serviceRequest as Serializable)
            // Rebuilds the parent's back stack so that up from a deep link lands in the app's
            // normal hierarchy.
            val taskStackBuilder = TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent)
            taskStackBuilder.startActivities()
        } else {
            closeActivityWithSlideOut()
        }
    }

    private fun closeActivityWithSlideOut() {
        finish()
        // Called right after finish so the slide animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Every branch ends in super.onBackPressed with the slide, except when the relevancy dialog is
     * actually shown; the dialog's handler then resumes back navigation if navigatingBack was
     * true.
     */
    override fun onBackPressed() {
        val serviceRequest: ServiceRequest? = presenter.serviceRequest
        if (serviceRequest != null) {
            if (RateThisAppUtility.shouldShowResultsRelevancyDialog(serviceRequest)) {
                if (!showResultsRelevancyDialog(!fromDeepLink)) {
                    super.onBackPressed()
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }
            } else {
                super.onBackPressed()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        } else {
            super.onBackPressed()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    /**
     * Asks whether the results were helpful, unless the app was already rated or the rating
     * declined; false when no dialog is shown. This activity answers the dialogs as their
     * RatingHandler.
     */
    private fun showResultsRelevancyDialog(navigatingBack: Boolean): Boolean {
        // When this returns false, each caller falls through to its normal navigation.
        if (!RateThisAppUtility.shouldPromptAppRating(this)) return false
        // navigatingBack is stored in the dialog and comes back through doRateThisApp,
        // doAppFeedbackEmail or doNothing.
        ResultsRelevancyDialog.newInstance(navigatingBack)
            .show(supportFragmentManager, ResultsRelevancyDialog::class.java.simpleName)
        return true
    }

    /**
     * When the dialog interrupted navigation, the back action runs first, and then the store is
     * opened.
     */
    override fun doRateThisApp(navigatingBack: Boolean) {
        if (navigatingBack) {
            onBackPressed()
        }
        RateThisAppUtility.startPlayStoreMarketActivity(this)
    }

    /**
     * Finishes the interrupted back navigation if needed, then opens the feedback email.
     */
    override fun doAppFeedbackEmail(navigatingBack: Boolean) {
        if (navigatingBack) {
            onBackPressed()
        }
        RateThisAppUtility.startFeedbackEmailActivity(this)
    }

    /**
     * Only resumes the interrupted back navigation, if there was one.
     */
    override fun doNothing(navigatingBack: Boolean) {
        if (navigatingBack) {
            onBackPressed()
        }
    }

    override fun getSpId(): Long {
        return proId
    }

    /**
     * Without an existing review, the presenter is told and the "did you hire this pro" flow
     * starts, which needs presenter.pro to actually be a ServiceProvider. With a review, an empty
     * notHiredReasons picks the hired variant, and otherwise the not-hired one. Nothing launches
     * when the presenter has no service request.
     */
    override fun launchRatingsActivity(reviewIfExists: MyReviewsResponse?) {
        if (reviewIfExists == null) {
            presenter.writeReviewPressed()
        }

        val sri = presenter.serviceRequest
        if (sri != null) {
            if (reviewIfExists == null) {
                val pro = presenter.pro as ServiceProvider
                startActivityForResult(
                    WriteReviewActivity.createDidYouHireThisProIntent(
                        this,
                        false,
                        sri,
                        pro
                    ), 4343
                )
            } else {
                // Null review fields fall back to an empty string or 0.0 so the intent builders
                // always get values.
                val companyName = presenter.pro.companyName ?: ""
                val intent = if (reviewIfExists.notHiredReasons.isEmpty()) {
                    YourReviewActivity.createIntentForHired(
                        this, sri.entityId, presenter.pro.id, companyName,
                        reviewIfExists.reviewComment ?: "",
                        reviewIfExists.rating ?: 0.0,
                        reviewIfExists.reviewStatus ?: ""
                    )
                } else {
                    YourReviewActivity.createIntentForNotHired(
                        this,
                        sri.entityId,
                        presenter.pro.id,
                        companyName,
                        reviewIfExists.reviewComment ?: "",
                        reviewIfExists.notHiredReasons
                    )
                }

                // A submitted review comes back through onActivityResult's REVIEW_SUBMITTED_RESULT
                // branch.
                startActivityForResult(intent, 4343)
            }
        }
    }

    override fun getFilterOverlay(): CustomReviewFilterOverlay {
        return reviewsFilterOverlay
    }

    /**
     * Showing fades the overlay in over 300 ms and, when that ends, slides and fades the card up
     * over another 300 ms. Hiding runs the same steps in reverse. Visibility is set to GONE only
     * in the end callbacks, so views stay drawn while they animate.
     */
    override fun showHideReviewsFilterOverlay(show: Boolean) {
        val filterCard = findViewById<LinearLayout>(R.id.reviews_filter_list)
        if (show) {
            // fade in overlay
            val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            fadeIn.duration = 300
            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // slide/fade up filter list
                    val slideIn = AnimationSet(true)
                    val slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                    slideUp.duration = 300
                    val fade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    fade.duration = 300
                    slideIn.addAnimation(slideUp)
                    slideIn.addAnimation(fade)
                    slideIn.interpolator = LinearInterpolator()

                    // The card becomes visible only once the overlay fade has finished.
                    filterCard.visibility = View.VISIBLE
                    filterCard.startAnimation(slideIn)
                }
            })

            // start it
            reviewsFilterOverlay.visibility = View.VISIBLE
            reviewsFilterOverlay.startAnimation(fadeIn)
        } else {
            // first slide down, then fade out the filter
            val slideDown = AnimationSet(true)
            // The card slides down and fades out together; the overlay fades only after this ends.
            val slide = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            slide.duration = 300
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            fadeOut.duration = 300
            slideDown.addAnimation(slide)
            slideDown.addAnimation(fadeOut)
            slideDown.interpolator = LinearInterpolator()
            slideDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // set filter card to gone
                    filterCard.visibility = View.GONE

                    // fade out the background overlay
                    val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                    fadeOut.duration = 300
                    fadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // set overlay to gone
                            reviewsFilterOverlay.visibility = View.GONE
                        }
                    })
                    reviewsFilterOverlay.startAnimation(fadeOut)
                }
            })
            filterCard.startAnimation(slideDown)
        }
    }

    override fun showCustomAlert(
        header: String,
        body: String,
        tryAgain: String,
        dismiss: String,
        tryAgainAction: Runnable?,
        dismissAction: Runnable?
    ) {
        // Forwards to the base alert helper with its last flag fixed to false.
        super.showHAAlert(header, body, tryAgain, dismiss, tryAgainAction, dismissAction, false)
    }

    override fun getPresentedTab(): Int {
        return currentTab
    }

    override fun startVideoChat(pro: ServiceProviderResultInterface, serviceRequest: ServiceRequest) {
        // The result arrives in onActivityResult under VIDEO_CALL_REQUEST_CODE.
        startActivityForResult(VideoCallActivity.createIntent(this, VideoCallActivityArgs(pro, serviceRequest)), VIDEO_CALL_REQUEST_CODE)
    }

    companion object {
        /**
         * Input key for the pro id, with the value "SP_ID"; results use the different key SP_ID,
         * "sp_id".
         */
        const val PRO_ID_PARAM = "SP_ID"
        const val SERVICE_REQUEST_EXTRA = "SR_EXTRA"
        const val BOTTOM_NAV_STATE_EXTRA = "BOTTOM_NAV_STATE_EXTRA"
        /**
         * newIntent writes this only when a phone number is given.
         */
        const val PRO_PHONE_NUMBER_EXTRA = "PRO_PHONE_NUMBER_EXTRA"
        const val FROM_FAVORITE_PROS_EXTRA = "FROM_FAVORITE_PROS_EXTRA"
        private const val FROM_DEEP_LINK_EXTRA_KEY = "FROM_DEEP_LINK_EXTRA_KEY"
        private const val SP_PARAM = "SP_PARAM"

        /**
         * Used when no bottom-nav state extra is present.
         */
        private val DEFAULT_NAV_STATE = State.PROJECTS
        private const val SHOW_BOTTOM_TOOLBAR_EXTRA = "SHOW_TOOLBAR_EXTRA"
        private const val DEFAULT_SHOW_BOTTOM_TOOLBAR = true
        /**
         * Tag shared by the progress fragment's add, lookup and removal.
         */
        private const val FRAGMENT_TAG = "RequestQuoteProgressFragment"

        /**
         * Shared by startVideoChat and onActivityResult to recognise the call screen's result.
         */
        const val VIDEO_CALL_REQUEST_CODE = 1001

        /**
         * Keys and action values for result intents, exposed to Java as mutable static fields;
         * INVITED and ACCEPTED go under ACTION.
         */
        @JvmField var  REQUESTED = "requested"
        @JvmField var  REQUESTED_CC_BOOKING = "requested cc booking"
        @JvmField var  INVITED = "invited"
        @JvmField var  ACCEPTED = "accepted"
        @JvmField var ACTION = "action"
        @JvmField var  SP_ID = "sp_id"
        @JvmField var  SP = "sp"

        @JvmStatic
        @JvmOverloads
        fun newIntent(fromActivity: Context,
                      spId: Long,
                      serviceProviderResultInterface: ServiceProviderResultInterface?,
                      serviceRequest: ServiceRequest?,
                      showBottomToolBar: Boolean = DEFAULT_SHOW_BOTTOM_TOOLBAR,
                      bottomNavState: State = DEFAULT_NAV_STATE,
                      proPhoneNumber: String? = null,
                      fromFavoritePros: Boolean = false): Intent {
            val intent = Intent(fromActivity, FullProProfileActivity::class.java)
            intent.putExtra(PRO_ID_PARAM, spId)

            serviceRequest?.let {
                // The cast selects the Serializable putExtra overload, which getSerializableExtra
                // in onCreate reads back.
                intent.putExtra(SERVICE_REQUEST_EXTRA, it as Serializable)
            }

            serviceProviderResultInterface?.let {
                intent.putExtra(SP_PARAM, it as Serializable)
            }
            intent.putExtra(SHOW_BOTTOM_TOOLBAR_EXTRA, showBottomToolBar)
            // Enum values are Serializable, and onCreate casts this extra back to State.
            intent.putExtra(BOTTOM_NAV_STATE_EXTRA, bottomNavState as Serializable)
            intent.putExtra(FROM_FAVORITE_PROS_EXTRA, fromFavoritePros)

            proPhoneNumber?.let {
                intent.putExtra(PRO_PHONE_NUMBER_EXTRA, it)
            }
            return intent
        }
    }
}
