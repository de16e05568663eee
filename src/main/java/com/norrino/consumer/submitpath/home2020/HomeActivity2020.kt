/*
 * Acts as the passive view for a presenter-driven home screen. It builds the presenter from a ZIP
 * stored in shared preferences, forwards lifecycle events and intents to it, and draws whatever
 * the presenter asks for: a list in a RecyclerView, a fading loading shadow, a payment-request
 * popup, a carousel dialog and a rating-and-tip overlay inflated from view stubs. A HugeToolbar
 * with its own view model handles ZIP and address entry and reports back through the
 * HugeToolbarCallbacks methods here. Shared preferences also record which bookings have shown the
 * rating overlay and whether the push token has gone to Adjust. Views are looked up by id on every
 * use, so overlay views only resolve after initializeHandyOverlay has inflated their stubs.
 */
package com.norrino.consumer.submitpath.home2020

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagViewPresenter
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.notification.push.GCMDao
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.submitpath.home2020.carousel.CarouselOverlayView
import com.norrino.consumer.submitpath.home2020.inspiration.HomeInspirationActivity2020
import com.norrino.consumer.submitpath.home2020.inspiration.InspirationItem2020
import com.norrino.consumer.submitpath.home2020.model.CarouselItemOverlay
import com.norrino.consumer.submitpath.home2020.popularprojects.HomePopularProjectsActivity2020
import com.norrino.consumer.submitpath.home2020.search.HomeSearchActivity2020
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.view.HugeToolbar
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCategory
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModelFactory
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.startpage.StartPageActivity
import com.norrino.consumer.utility.ContextResourceProvider
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.PopupView

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class HomeActivity2020 : SMBaseActivity(BottomNavigationView2020.State.HOME), HomeView2020, HugeToolbarCallbacks {

    companion object {
        /**
         * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
         */
        private const val HOUR_EXTENSION = 60 * 60 * 1000
        const val PREFS_KEY = "AutoCompleteSearches"
        /**
         * Name of the preferences file in which each external booking id becomes a key once its
         * rating overlay is populated; only the key's presence is checked, never its value.
         */
        const val HANDY_RATING_PREFS_KEY = "HandyRating"
        /**
         * Used as the preferences file name; a "SENT" key in that file marks that the push token
         * has already been handed to Adjust.
         */
        const val TOKEN_SENT_ADJUST = "TOKEN_SENT_ADJUST"

        fun createIntent(context: Context): Intent {
            return Intent(context, HomeActivity2020::class.java)
        }

        /**
         * Builds an intent for HomeSearchActivity2020, not for this activity; the deep link is
         * attached as the intent data only when it is non-null and not blank.
         */
        fun createIntent(context: Context, deepLink: String?): Intent {
            val intent = Intent(context, HomeSearchActivity2020::class.java)
            if (!deepLink.isNullOrBlank()) {
                intent.data = Uri.parse(deepLink)
            }
            return intent
        }
    }

    private lateinit var presenter: HomePresenter2020
    private var carouselDialog: Dialog? = null
    private lateinit var fadeInAnimation: Animation
    private lateinit var fadeOutAnimation: Animation
    private var newPaymentRequestPopup: PopupView? = null
    private lateinit var toolbarViewModel: HugeFixedPriceViewModel

    override fun getIndexTitle() = getString(R.string.new_project_activity_title)

    override fun getContentViewLayoutId() = R.layout.activity_home_2020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter must exist before anything below runs, because onNewIntent, the listeners
        // and the toolbar callbacks all call into it; the ZIP is null when none has been saved
        // yet.
        presenter = HomePresenterFactory2020.instance.createPresenter(
                this,
                ContextResourceProvider(this),
                getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).getString("ZIP_KEY", null))

        // Passes the launching intent through the same path as later intents, so the presenter
        // handles both the same way.
        onNewIntent(intent)

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)

        setListeners()

        val viewModelFactory = HugeFixedPriceViewModelFactory()
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes while the toolbar and this screen share the one instance.
        toolbarViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(HugeFixedPriceViewModel::class.java)
        toolbarViewModel.updateProjectFromConsumer()
        toolbarViewModel.setNoAddressLayoutId(R.layout.include_no_address_house_icon)

        // The toolbar gets this activity both as its host and as its HugeToolbarCallbacks, and it
        // starts hidden until showHideToolbar(true) is called.
        findViewById<HugeToolbar>(R.id.toolbar).init(this, toolbarViewModel, this)
        findViewById<HugeToolbar>(R.id.toolbar).setNoAddressBottomText("Enter ZIP Code")
        findViewById<HugeToolbar>(R.id.toolbar).showHideToolbar(false)

        DefaultIcSurveyFlagView(this, DefaultIcSurveyFlagViewPresenter(ManagerFactory.instance.serviceRequestResultsManager,
                ManagerFactory.instance.icManager, ManagerFactory.instance.schedulerProvider, IcSurveyFlagDAO(this))).showSurveyIfNeeded()

        val gcmDao = GCMDao(this)
        // The token is sent at most once per preferences file, and only with a non-empty
        // registration token; while the token is still empty the check is retried on every later
        // onCreate.
        if (!getSharedPreferences(TOKEN_SENT_ADJUST, Context.MODE_PRIVATE).contains("SENT") && gcmDao.registrationToken != "") {
            Adjust.setPushToken(gcmDao.registrationToken, this)
            getSharedPreferences(TOKEN_SENT_ADJUST, Context.MODE_PRIVATE).edit().putString("SENT", "SENT").apply()
            presenter.onTokenSentToAdjust()
        }
        // Called last, after the adapter-facing views, the toolbar and the survey flag are set up.
        presenter.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The presenter hears onViewDestroyed on every pause and again in onDestroy, so a pause
        // followed by destroy calls it twice; onResume is its counterpart.
        presenter.onViewDestroyed()
    }

    override fun onBackPressed() {
        // The toolbar gets the first chance at back presses; the default back behaviour runs only
        // when the toolbar reports it did not consume the press.
        if (!findViewById<HugeToolbar>(R.id.toolbar).handleBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The presenter receives the new intent as an argument, and setIntent then makes getIntent
        // return it for later reads.
        presenter.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onBackArrowClicked() {
        // Not needed here
    }

    /**
     * Must run before updateAdapter, which casts the current adapter to HomeAdapter2020 and would
     * fail on a missing adapter.
     */
    override fun setUpAdapter(listener: HomeAdapter2020.Listener, abTestManager: ABTestManager) {
        findViewById<RecyclerView>(R.id.homeRedesignRecyclerView).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.homeRedesignRecyclerView).adapter = HomeAdapter2020(listener, abTestManager)
    }

    /**
     * submitList hands the list to the adapter, which works out what changed.
     */
    override fun updateAdapter(adapterItems: List<HomePresenter2020.AdapterItem>) {
        (findViewById<RecyclerView>(R.id.homeRedesignRecyclerView).adapter as HomeAdapter2020).submitList(adapterItems)
    }

    override fun showNewPaymentRequestedModal(proName: String, paymentStatus: PaymentStatus) {
        // The presenter is told the popup is shown before the popup is inflated.
        presenter.onNewPaymentRequestPopupShown()
        newPaymentRequestPopup = PopupView.showViewAsPopupWithBlurBackground(
                findViewById<FrameLayout>(R.id.rootView),
                R.layout.new_payment_request_popup,
                true,
                viewInflatedListener = { popupView ->
                    // set amount
                    if (paymentStatus.amount != null && paymentStatus.amount!!.toInt() > 0) {
                        // The amount is in cents: 12345 becomes 12345.00 at scale 2, and dividing
                        // by 100 with floor rounding keeps scale 2, so 123.45 is shown as
                        // "$123.45". A null or non-positive amount leaves the layout's own text in
                        // place.
                        val formattedTotalProjectValue = BigDecimal(paymentStatus.amount!!.toInt()).setScale(2, BigDecimal.ROUND_FLOOR).divide(BigDecimal(100), BigDecimal.ROUND_FLOOR)
                        popupView.findViewById<TextView>(R.id.paymentAmount).text = "$$formattedTotalProjectValue"
                    }

                    popupView.findViewById<TextView>(R.id.serviceProviderName).text = "$proName requested"
                    popupView.findViewById<View>(R.id.closeAction).setOnClickListener {
                        presenter.onNewPaymentRequestPopUpCloseActionClicked()
                    }
                    popupView.findViewById<View>(R.id.termsAndConditions)?.setOnClickListener {
                        // The terms view is looked up with a safe call, so a layout without it
                        // just gets no listener; when it is present, the presenter hears the click
                        // before the agreement screen starts.
                        presenter.onNewPaymentRequestPopUpTermsAndConditionsClicked()
                        startActivity(NorriNoEULA.createIntent(context))
                    }
                    popupView.findViewById<View>(R.id.payButton).setOnClickListener {
                        presenter.onNewPaymentRequestPopUpPayNowButtonClicked(paymentStatus)
                    }
                },
                backgroundClickedListener = { presenter.onNewPaymentRequestPopupDismissedViaBackgroundClick() }
        )
    }

    /**
     * Only dismisses the popup and keeps the reference, unlike hideEmailLinkSent, which also
     * clears it.
     */
    override fun hideNewPaymentRequestedModal() {
        newPaymentRequestPopup?.popupWindow?.dismiss()
    }

    override fun hideEmailLinkSent() {
        newPaymentRequestPopup?.popupWindow?.dismiss()
        newPaymentRequestPopup = null
    }

    private fun setListeners() {
        // Pull-to-refresh only reports to the presenter, which then drives showLoading and
        // hideLoading.
        findViewById<SwipeRefreshLayout>(R.id.homeRedesignSwipeRefresh).setOnRefreshListener { presenter.onSwipeRefresh() }
    }

    override fun showLoading() {
        findViewById<SwipeRefreshLayout>(R.id.homeRedesignSwipeRefresh).isRefreshing = true
        // The spinner and the shadow are set together, so hideLoading must undo both.
        blockInteraction()
    }

    override fun hideLoading() {
        // The check only skips a redundant write; allowInteraction runs either way.
        if (findViewById<SwipeRefreshLayout>(R.id.homeRedesignSwipeRefresh).isRefreshing) {
            findViewById<SwipeRefreshLayout>(R.id.homeRedesignSwipeRefresh).isRefreshing = false
        }
        allowInteraction()
    }

    private fun blockInteraction() {
        // fades in the loading shadow if it is not already visible
        if (findViewById<View>(R.id.homeRedesignLoadingShadow).visibility != View.VISIBLE) {
            // The shadow is made visible first so it is measured; the pre-draw hook then sets
            // alpha 0 just before the first frame and fades it to 1 over 150 ms, so it never
            // flashes at full opacity. A shadow that is already visible is left as it is.
            findViewById<View>(R.id.homeRedesignLoadingShadow).visibility = View.VISIBLE
            val homeRedesignLoadingShadow = findViewById<View>(R.id.homeRedesignLoadingShadow)
            OneShotPreDrawListener.add(homeRedesignLoadingShadow) {
                homeRedesignLoadingShadow.alpha = 0f
                homeRedesignLoadingShadow
                        .animate()
                        .alpha(1f)
                        .setDuration(150)
            }
        }
    }

    /**
     * Fades out over 150 ms and only sets GONE when the animation ends, so the shadow keeps
     * catching touches until the fade is finished.
     */
    private fun allowInteraction() {
        // the unblock animation is always shown
        findViewById<View>(R.id.homeRedesignLoadingShadow).animate()
                .alpha(0f)
                .setDuration(150)
                .withEndAction {
                    findViewById<View>(R.id.homeRedesignLoadingShadow).visibility = View.GONE
                }
    }

    override fun launchAllCategoriesActivity() {
        startActivity(Intent(this, StartPageActivity::class.java))
        // Every screen launched from the home list uses the same right-to-left slide transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchNewProjectActivity() {
        startActivity(NewProjectNavigationActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onSearchClicked() {
        startActivity(HomeSearchActivity2020.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Only the presence of the booking id key matters; populateView writes it.
     */
    override fun hasHandyRatingBeenShown(externalBookingId: String) =
            getSharedPreferences(HANDY_RATING_PREFS_KEY, Context.MODE_PRIVATE)
                    .contains(externalBookingId)

    /**
     * Inflates the view stubs, after which their ids no longer resolve, so this can run only once
     * per activity instance; populateView fills the inflated views.
     */
    override fun showHandy(isFullScreen: Boolean) {
        initializeHandyOverlay()
        // The provider photo shows only in full-screen mode.
        findViewById<ImageView>(R.id.handyProPhoto).visibility = if (isFullScreen) View.VISIBLE else View.GONE
        // Replaced layout parameters make the tip layout span the full width and wrap its height
        // before it fades in.
        findViewById<ConstraintLayout>(R.id.handyRatingTipLayout).layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        findViewById<ConstraintLayout>(R.id.handyRatingTipLayout).startAnimation(fadeInAnimation)
        // The overlay becomes visible right after the fade-in starts on its inner layout.
        findViewById<ScrollView>(R.id.handyRatingTipOverlay).visibility = View.VISIBLE
    }

    override fun showHandyTip(show: Boolean) {
        findViewById<Group>(R.id.tipGroup).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showHandyTipOther(show: Boolean) {
        // Resets the amount to the zero-dollar string every time, whether the field is shown or
        // hidden, so switching tabs throws away a custom amount.
        findViewById<HATextInput>(R.id.otherTipTextInput).setText(R.string.zero_dollars)
        findViewById<HATextInput>(R.id.otherTipTextInput).visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Focus goes to the field while the keyboard is hidden, so the custom field shows as
            // active without covering the overlay.
            findViewById<HATextInput>(R.id.otherTipTextInput).requestEditTextFocus()
            KeyboardUtility.hideKeyboard(this, findViewById<HATextInput>(R.id.otherTipTextInput).editText)
        }
    }

    private fun initializeHandyOverlay() {
        findViewById<ViewStub>(R.id.handyRatingTipViewStub).inflate()
        findViewById<ViewStub>(R.id.handyRatingSuccessViewStub).inflate()

        findViewById<View>(R.id.cancelOverlay).setOnClickListener { hideHandyOverlay() }
        findViewById<Button>(R.id.handyDoneButton).setOnClickListener { onHandyDoneClicked() }
        findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).setOnClickListener { fadeOutHandySuccessOverlay() }
        // Done is enabled only for a rating above zero, and a disabled button is dimmed to half
        // alpha; populateView applies the same alpha rule at first display.
        findViewById<RatingBar>(R.id.handyRatingBar).setOnRatingBarChangeListener { _, rating, _ ->
            findViewById<Button>(R.id.handyDoneButton).isEnabled = rating > 0
            findViewById<Button>(R.id.handyDoneButton).alpha = if (findViewById<Button>(R.id.handyDoneButton).isEnabled) 1.0f else 0.5f
        }
        findViewById<TabLayout>(R.id.tipTabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab index 4 is the free-entry tip; indices 0 to 3 map to the fixed amounts in
                // onHandyDoneClicked.
                showHandyTipOther(tab?.position == 4)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        findViewById<HATextInput>(R.id.otherTipTextInput).editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val editText = s.toString()

                // The watcher removes itself before rewriting the text, because writing would
                // otherwise call afterTextChanged again and loop; it is added back once the text
                // is set.
                findViewById<HATextInput>(R.id.otherTipTextInput).editText.removeTextChangedListener(this)
                // Input is treated as a string of cent digits: "$", "," and "." are stripped, and
                // an empty result becomes "0". Typing 7 after "$0.12" gives "$0.127", which
                // becomes "0127", i.e. 127 cents.
                val filteredNumber = if (editText.replace("[$,.]".toRegex(), "").isEmpty()) "0" else editText.replace("[$,.]".toRegex(), "")
                // Scale 2, then divide by 100 with floor rounding: 127 gives 1.27, which the US
                // currency formatter renders as "$1.27".
                val tipValue = BigDecimal(filteredNumber).setScale(2, RoundingMode.FLOOR).divide(BigDecimal(100), RoundingMode.FLOOR)
                val formattedString = NumberFormat.getCurrencyInstance(Locale.US).format(tipValue)

                findViewById<HATextInput>(R.id.otherTipTextInput).text = formattedString
                // Moving the cursor to the end makes the next digit append, so the amount shifts
                // left one cent place at a time.
                findViewById<HATextInput>(R.id.otherTipTextInput).editText.setSelection(formattedString.length)
                findViewById<HATextInput>(R.id.otherTipTextInput).editText.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onHandyDoneClicked() {
        KeyboardUtility.hideKeyboard(this, findViewById<HATextInput>(R.id.otherTipTextInput))
        // tip amounts are in cents
        val tip = when (findViewById<TabLayout>(R.id.tipTabLayout).selectedTabPosition) {
            0 -> 0
            1 -> 5 * 100
            2 -> 10 * 100
            3 -> 15 * 100
            else -> findViewById<HATextInput>(R.id.otherTipTextInput).text.replace("[^\\d]".toRegex(), "").toInt()
        }
        // For the custom tab every non-digit is stripped, so "$12.34" becomes 1234 cents. The
        // rating is truncated to an int, so 4.5 stars becomes 4.
        presenter.onHandyDoneClicked(findViewById<RatingBar>(R.id.handyRatingBar).rating.toInt(), tip)
    }

    /**
     * Both overlays are hidden at once, with no animation.
     */
    override fun hideHandyOverlay() {
        findViewById<ScrollView>(R.id.handyRatingTipOverlay).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).visibility = View.GONE
    }

    private fun fadeOutHandySuccessOverlay() {
        // Runs from a tap on the success overlay and from the 3-second timer; the visibility and
        // animation checks make the later of the two do nothing. The cancel listener is cleared
        // once the fade starts.
        if (findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).visibility == View.VISIBLE && findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).animation != fadeOutAnimation) {
            findViewById<View>(R.id.cancelOverlay).setOnClickListener { }
            findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).startAnimation(fadeOutAnimation)
            findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).visibility = View.GONE
        }
    }

    override fun showHandySuccess() {
        // Crossfades from the rating form to the success overlay.
        findViewById<ScrollView>(R.id.handyRatingTipOverlay).startAnimation(fadeOutAnimation)
        findViewById<ScrollView>(R.id.handyRatingTipOverlay).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).startAnimation(fadeInAnimation)
        findViewById<ConstraintLayout>(R.id.handyRatingSuccessOverlay).visibility = View.VISIBLE

        // Handler() binds to the current thread's looper, so the fade-out runs on the UI thread
        // 3000 ms later unless a tap has already hidden the overlay.
        Handler().postDelayed({ fadeOutHandySuccessOverlay() }, 3000)
    }

    override fun populateView(externalBookingId: String, taskName: String, proName: String, proPhotoUrl: String?) {
        findViewById<TextView>(R.id.headerText).text = String.format(context.getString(R.string.handy_rate_header), taskName, proName)
        findViewById<TextView>(R.id.tipHeaderText).text = String.format(context.getString(R.string.handy_tip_header), proName)
        // The booking is marked as shown as soon as the overlay is populated, so
        // hasHandyRatingBeenShown returns true from then on, whether or not the user submits.
        getSharedPreferences(HANDY_RATING_PREFS_KEY, Context.MODE_PRIVATE).edit().putBoolean(externalBookingId, true).apply()

        // Applies the rating listener's half-alpha rule to the button's current state before any
        // rating is chosen.
        findViewById<Button>(R.id.handyDoneButton).alpha = if (findViewById<Button>(R.id.handyDoneButton).isEnabled) 1.0f else 0.5f

        // The photo is loaded, circle-cropped, only for a non-blank URL; otherwise the image view
        // keeps its layout default.
        if (!proPhotoUrl.isNullOrBlank()) {
            Glide.with(context)
                    .load(proPhotoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(findViewById<ImageView>(R.id.handyProPhoto))
            findViewById<ImageView>(R.id.handyProPhoto).contentDescription = "Provider photo"
        }

        // The TabLayout's first child is taken as its tab strip, which gets a gray border and a
        // 1x1 colored divider drawn between neighbouring tabs.
        val tabStrip = findViewById<TabLayout>(R.id.tipTabLayout).getChildAt(0) as LinearLayout
        tabStrip.background = ResourcesCompat.getDrawable(resources, R.drawable.gray_border, null)
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        val drawable = GradientDrawable()
        drawable.setColor(ResourcesCompat.getColor(resources, R.color.threethreethree_gray, null))
        drawable.setSize(1, 1)
        tabStrip.dividerDrawable = drawable
    }

    override fun launchInspirationActivity(inspiration: InspirationItem2020) {
        startActivity(HomeInspirationActivity2020.createIntent(this)
                .putExtra("INSPIRATION_ITEM", inspiration))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun launchPopularProjectsActivity(project: FixedPriceCategory) {
        startActivity(HomePopularProjectsActivity2020.createIntent(this, project))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * From here on, the toolbar-related view calls pass straight through to the HugeToolbar with
     * their arguments unchanged.
     */
    override fun forceShowAddressEntry(submitSrOnCompletion: Boolean, submitSrFragment: HugePacifierAndPiiFragment?) {
        findViewById<HugeToolbar>(R.id.toolbar).forceShowAddressEntry(submitSrOnCompletion, submitSrFragment)
    }

    override fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        findViewById<HugeToolbar>(R.id.toolbar).showHideProgressBar(show, progress, animate)
    }

    override fun updateProgressBar(progress: Int) {
        findViewById<HugeToolbar>(R.id.toolbar).updateProgressBar(progress)
    }

    override fun showFulfillmentState() {
        findViewById<HugeToolbar>(R.id.toolbar).showFulfillmentState()
    }

    override fun showHideToolbar(visible: Boolean) {
        findViewById<HugeToolbar>(R.id.toolbar).showHideToolbar(visible)
    }

    override fun showCheckoutComplete() {
        findViewById<HugeToolbar>(R.id.toolbar).showCheckoutComplete()
    }

    override fun onEnterZipClicked() {
        // Toolbar callback that opens the toolbar's own ZIP entry UI.
        findViewById<HugeToolbar>(R.id.toolbar).showZipEntry()
    }

    override fun onDrawerClosed(valueChanged: Boolean) {
        if (valueChanged) {
            // The ZIP is reread from the same preferences entry used in onCreate, and data is
            // refreshed only when the drawer reports that the value changed.
            presenter.updateZipCode(getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).getString("ZIP_KEY", null))
            presenter.refreshAllData()
        }
    }

    override fun startPayAProActivity(serviceRequest: ServiceRequest, pro: ServiceProvider, paymentStatus: PaymentStatus) {
        // Hands the request, the provider and the payment status to the payment flow as a single
        // intent.
        startActivity(PayAProNavigationActivity.createProPaymentRequestIntent(
                context,
                serviceRequest,
                pro,
                paymentStatus
        ))
    }

    override fun navigateToUrl(url: String) {
        ExternalWebViewManager.launchUrl(url, this)
    }

    override fun showCarouselOverlay(
        item: CarouselItemOverlay,
        onX: () -> Unit,
        onClose: () -> Unit
    ) {
        // Any carousel dialog already showing is dismissed first, so at most one is on screen.
        dismissCarouselOverlay()

        val view = CarouselOverlayView(
            this,
            item,
            onX,
            onClose
        )

        // The dialog cannot be cancelled with back or an outside tap, so it closes only through
        // dismissCarouselOverlay or whatever the overlay view does with onX and onClose.
        carouselDialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setView(view)
            .create().apply {
                // The transparent window background lets the custom view's own shape show in place
                // of the dialog frame.
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                show()
            }
    }

    override fun dismissCarouselOverlay() {
        // The reference is kept after dismissal; showCarouselOverlay replaces it with the next
        // dialog.
        carouselDialog?.dismiss()
    }
}
