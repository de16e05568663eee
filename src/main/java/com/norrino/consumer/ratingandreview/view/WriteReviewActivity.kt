/*
 * Runs a multi-page review form inside a ViewFlipper. One of the static intent factories packs a
 * WriteReviewIntentData variant; onCreate reads it back and passes it to the view model, which
 * then drives the screen. The view model's statePages flow adds page views, and its currentStateUI
 * flow switches pages and updates the toolbar, the button, the rating reactions and the character
 * counters. Its submitReviewUIState flow either navigates to the confirmation screen or shows a
 * retry alert. Back navigation lowers the page index here and asks the view model to refresh the
 * button, and every page's bottom padding follows the measured height of the button container.
 */
package com.norrino.consumer.ratingandreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityWriteReviewBinding
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.scrollToBottom
import com.norrino.consumer.extensions.setSomePadding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.view.pages.DidYouHireThisProPageView
import com.norrino.consumer.ratingandreview.view.pages.RatingBreakdownPageView
import com.norrino.consumer.ratingandreview.view.pages.ReviewCommentPageView
import com.norrino.consumer.ratingandreview.view.pages.WhichProDidYouHirePageView
import com.norrino.consumer.ratingandreview.view.pages.WhyDidntYouHirePageView
import com.norrino.consumer.ratingandreview.view.pages.WouldYouRecommendThisProPageView
import com.norrino.consumer.ratingandreview.viewmodel.writereview.AnimateInFrom
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage
import com.norrino.consumer.ratingandreview.viewmodel.writereview.SubmitReviewUIState
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewIntentData
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewUIState
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel
import com.norrino.consumer.utility.ContactUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class WriteReviewActivity : Hilt_WriteReviewActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    /**
     * The base class must set this layout during super.onCreate, because onCreate binds to its
     * root view right after that call.
     */
    override fun getContentViewLayoutId(): Int = R.layout.activity_write_review

    companion object {
        /**
         * Every factory below stores its parcelable under this key, and onCreate reads it back
         * from the same key.
         */
        private const val INTENT_DATA: String = "ratingIntentData"
        /**
         * Set as the activity result just before finishing after a successful submit, so a caller
         * that started this screen for a result can tell a review was sent.
         */
        const val REVIEW_SUBMITTED_RESULT: Int = 4343

        /**
         * Builds the UnknownPro variant, used when the pro is not yet known; srWasMarkedClosed is
         * false unless the caller passes it.
         */
        @JvmStatic
        fun createWhichProDidYouHireIntent(
            context: Context,
            fromDeepLink: Boolean,
            sr: ServiceRequest,
            showCallObriDex: Boolean,
            srWasMarkedClosed: Boolean = false
        ) =
            Intent(context, WriteReviewActivity::class.java).putExtra(
                INTENT_DATA,
                WriteReviewIntentData.UnknownPro(fromDeepLink, sr, showCallObriDex, srWasMarkedClosed)
            )

        /**
         * Builds the KnownPro.DidYouHire variant; overallRating stays null unless the caller
         * provides a starting rating.
         */
        @JvmStatic
        fun createDidYouHireThisProIntent(
            context: Context,
            fromDeepLink: Boolean,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            overallRating: Float? = null
        ) =
            Intent(context, WriteReviewActivity::class.java).putExtra(
                INTENT_DATA,
                WriteReviewIntentData.KnownPro.DidYouHire(fromDeepLink, sr, pro, overallRating)
            )

        /**
         * Builds the KnownPro.NotHired variant for a known pro the user did not hire.
         */
        @JvmStatic
        fun createWhyDidntYouHireThisProIntent(
            context: Context,
            fromDeepLink: Boolean,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface
        ) =
            Intent(context, WriteReviewActivity::class.java).putExtra(
                INTENT_DATA,
                WriteReviewIntentData.KnownPro.NotHired(fromDeepLink, sr, pro)
            )

        /**
         * Builds the KnownPro.Hired variant; fromPayPro is false by default and is later carried
         * through to the confirmation screen.
         */
        @JvmStatic
        fun createWouldYouRecommendIntent(
            context: Context,
            fromDeepLink: Boolean,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            fromPayPro: Boolean = false,
            overallRating: Float? = null
        ) =
            Intent(context, WriteReviewActivity::class.java).putExtra(
                INTENT_DATA,
                WriteReviewIntentData.KnownPro.Hired(fromDeepLink, sr, pro, fromPayPro, overallRating)
            )
    }

    private val viewModel: WriteReviewViewModel by viewModels()
    /**
     * The four slide animations are loaded only on first use, from setPageAnimation; Right pairs
     * slideInRight with slideOutLeft, and Left pairs slideInLeft with slideOutRight.
     */
    private val slideInLeft: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
    }
    private val slideInRight: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
    }
    private val slideOutLeft: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
    }
    private val slideOutRight: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
    }

    /**
     * Assigned first thing in onCreate; any method reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var writeReviewActivityBinding: ActivityWriteReviewBinding
    /**
     * Read by the cancel and back handlers; it is assigned before any user input can reach them.
     */
    private lateinit var intentData: WriteReviewIntentData
    private var showDebugPages = false
    /**
     * Delegates.observable runs on every assignment, even with an unchanged value, and pushes the
     * padding to pages already in the flipper. Pages added later get it in addPages. Example: a
     * container measured at 160 px gives every page 160 px of bottom padding.
     */
    private var scrollBottomPadding: Int by Delegates.observable(0) { _, _, _ ->
        writeReviewActivityBinding.writeReviewFlipper.children.forEach {
            it.setSomePadding(bottom = scrollBottomPadding)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is bound to the existing root rather than inflated, because the layout is
        // already set.
        writeReviewActivityBinding = ActivityWriteReviewBinding.bind(findViewById(R.id.activity_write_review_root))
        with(writeReviewActivityBinding.writeReviewToolbar) {
            inflateMenu(R.menu.write_review_menu)
            // Shows the confirmation dialog, logs the click right after, and returns true to
            // consume the menu event.
            menu.findItem(R.id.writeReviewMenuCancel).setOnMenuItemClickListener {
                confirmCancelReview(
                    onCancelReview = {
                        viewModel.logCancelClickedOnCancelReview()
                        if (intentData.fromDeepLink) {
                            // A deep-link launch has no app screen behind it, so this rebuilds the
                            // parent stack instead of just finishing.
                            navigateUp()
                        } else finish()
                    },
                    onStay = {
                        viewModel.logCancelClickedOnStay()
                    }
                )
                viewModel.logCancelClicked()
                true
            }
        }
        writeReviewActivityBinding.writeReviewToolbarTitle.setText(R.string.write_review)
        // A click does nothing unless the LiveData holds true; a null value counts as disabled.
        writeReviewActivityBinding.writeReviewButton.setOnClickListener { if (viewModel.buttonEnabled.value == true) viewModel.proceed() }

        // Sets the forward animation before any page is displayed, so the first page change slides
        // in from the right.
        setPageAnimation(AnimateInFrom.Right)
        subsucribeObservers()
        // A missing extra throws here and crashes creation; the observers are already subscribed
        // before initData runs.
        intentData =
            intent.getParcelableExtra(INTENT_DATA) ?: throw NullPointerException("IntentData required but not provided.")
        viewModel.initData(intentData)
    }

    private fun subsucribeObservers() {
        // These collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            launch {
                // Each emitted list is appended to the flipper without clearing it, so the list
                // must hold only pages not yet added.
                viewModel.statePages
                    .collect { pages ->
                        addPages(pages)
                    }
            }

            launch {
                viewModel.currentStateUI.collect { ui ->
                    when (ui) {
                        is WriteReviewUIState.SetInitialState -> {
                            // Jumps straight to the view model's index, for example when the flow
                            // starts past page 0.
                            writeReviewActivityBinding.writeReviewFlipper.displayedChild = viewModel.currentPageIndex
                        }
                        is WriteReviewUIState.UpdateButtonForCurrentEvent -> {
                            // The back arrow is hidden on page 0. The button is hidden on the
                            // WhichProDidYouHire page, shows Submit on the WhyNotHire and Comment
                            // pages, and shows Continue on every other page.
                            setBackArrowVisible(visible = viewModel.currentPageIndex != 0)
                            setButtonVisible(visible = ui.reviewPage !is ReviewPage.WhichProDidYouHire)
                            setButtonText(
                                text = when (ui.reviewPage) {
                                    is ReviewPage.WhyNotHire, is ReviewPage.Comment -> R.string.submit
                                    else -> R.string.continue_button
                                }
                            )
                        }
                        is WriteReviewUIState.ScrollPageToBottom -> {
                            scrollPageToBottom(ui.delay)
                        }
                        is WriteReviewUIState.NotHiredOtherReasonEnabled -> {
                            setNotHiredOtherReasonEnabled(ui.checked)
                        }
                        is WriteReviewUIState.LaunchAdBurnWriteReviewFlow -> {
                            launchAdBurnWriteReviewFlow(sr = ui.sr, pro = ui.pro, isReviewV2Enabled = ui.isReviewV2Enabled)
                        }
                        is WriteReviewUIState.Call -> {
                            // Dials the customer care number from resources.
                            call(R.string.customer_care_phone_number)
                        }
                        is WriteReviewUIState.Finish -> {
                            finish()
                        }
                        is WriteReviewUIState.RatingReactionText -> {
                            setRatingReactionText(ui.textId, ui.rating)
                        }
                        is WriteReviewUIState.CommentCharactersRemaining -> {
                            setCommentCharactersRemaining(ui.length)
                        }
                        is WriteReviewUIState.ShowPage -> {
                            // Forward moves always slide in from the right; backward moves go
                            // through goBack, which switches to the left animation.
                            setPageAnimation(AnimateInFrom.Right)
                            showPage(ui.index)
                        }
                        is WriteReviewUIState.DismissBoard -> {
                            dismissKeyboard()
                        }
                        is WriteReviewUIState.RemovePages -> {
                            // Drops every page after the current one, so that pages built from an
                            // earlier answer can be replaced by new ones.
                            removePagesAfter(ui.currentIndex)
                        }
                        // A null state means nothing is pending and is ignored.
                        null -> {}
                    }
                }
            }

            launch {
                // observe does not suspend, so this coroutine finishes at once, while the observer
                // stays tied to the activity lifecycle.
                viewModel.buttonEnabled.observe(this@WriteReviewActivity) { isEnabled ->
                    setButtonEnabled(isEnabled)
                }
            }

            launch {
                viewModel.submitReviewUIState.collect { ui ->
                    when (ui) {
                        is SubmitReviewUIState.NavigateToReviewConfirmation -> {
                            navigateToReviewConfirmation(
                                ui.sp,
                                ui.sr, ui.fromPayPro,
                                ui.shouldPromptAppRating
                            )
                        }
                        is SubmitReviewUIState.SubmitError -> {
                            // Shows an alert whose retry action resubmits through the view model.
                            showSubmitError()
                        }
                        null -> {}
                    }
                }
            }
        }
    }
    @Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
    internal fun addPages(pages: List<ReviewPage>) {
        pages.forEach { page ->
            val pageView: BaseWriteReviewPageView = when (page) {
                is ReviewPage.WhichProDidYouHire -> WhichProDidYouHirePageView(this, page)
                is ReviewPage.DidYouHireThisPro -> DidYouHireThisProPageView(this, page)
                is ReviewPage.WhyNotHire -> WhyDidntYouHirePageView(this, page)
                is ReviewPage.WouldYouRecommendThisPro -> WouldYouRecommendThisProPageView(this, page)
                is ReviewPage.RatingBreakdown -> RatingBreakdownPageView(this, page)
                is ReviewPage.Comment -> ReviewCommentPageView(this, page)
            }
            pageView.setSomePadding(bottom = scrollBottomPadding)
            writeReviewActivityBinding.writeReviewFlipper.addView(pageView)
        }
        debugPages()
    }

    /**
     * navigateUp is true only for the toolbar arrow, so the hardware back button steps through
     * pages even on a deep-link launch. Example: at index 2 the index becomes 1, page 1 slides in
     * from the left, and the button refreshes; at index 0 the activity finishes.
     */
    private fun goBack(navigateUp: Boolean) {
        dismissKeyboard()
        if (intentData.fromDeepLink && navigateUp) navigateUp()
        else if (viewModel.currentPageIndex == 0) finish() else {
            // The animation must be set before displayedChild changes, because the flipper uses
            // whichever animations are set at the moment of the switch.
            setPageAnimation(AnimateInFrom.Left)
            viewModel.currentPageIndex = viewModel.currentPageIndex - 1
            showPage(viewModel.currentPageIndex)
            viewModel.updateButtonsForCurrentPage()
        }
    }

    override fun onBackPressed() {
        goBack(false)
    }

    internal fun setButtonEnabled(enabled: Boolean) {
        writeReviewActivityBinding.writeReviewButton.isEnabled = enabled
    }

    internal fun call(phoneNumberRes: Int) {
        ContactUtility.call(getString(phoneNumberRes), this)
    }

    /**
     * The listener is attached again each time the arrow is shown; a null icon removes the arrow
     * completely.
     */
    internal fun setBackArrowVisible(visible: Boolean) {
        with(writeReviewActivityBinding.writeReviewToolbar) {
            if (visible) {
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener {
                    goBack(true)
                }
            } else {
                navigationIcon = null
            }
        }
    }

    /**
     * Any other AnimateInFrom value leaves the previous animations in place.
     */
    internal fun setPageAnimation(inFrom: AnimateInFrom) {
        with(writeReviewActivityBinding.writeReviewFlipper) {
            when (inFrom) {
                AnimateInFrom.Right -> {
                    inAnimation = slideInRight
                    outAnimation = slideOutLeft
                }
                AnimateInFrom.Left -> {
                    inAnimation = slideInLeft
                    outAnimation = slideOutRight
                }
                else -> {}
            }
        }
    }

    internal fun removePagesAfter(index:Int){
        // Removing from the last index downward keeps the positions of the remaining children
        // stable. Example: 5 children and index 1 remove 4, 3 and 2. If index is the last child or
        // beyond, the range is empty and nothing is removed.
        for (i in (writeReviewActivityBinding.writeReviewFlipper.childCount - 1) downTo index+1){
            writeReviewActivityBinding.writeReviewFlipper.removeViewAt(i)
        }
        debugPages()
    }

    internal fun showPage(index: Int) {
        writeReviewActivityBinding.writeReviewFlipper.displayedChild = index
        debugPages()
    }

    internal fun setButtonText(@StringRes text: Int) {
        writeReviewActivityBinding.writeReviewButton.setText(text)
    }

    internal fun setButtonVisible(visible: Boolean) {
        with(writeReviewActivityBinding.writeReviewButton) {
            if (visible) visible()
            else gone()
        }
        // A change in the button's visibility changes the container height, so the padding is
        // measured again.
        measurePaddingForButton()
    }

    /**
     * Looks up views across the whole activity, so this only has an effect once the
     * WouldYouRecommend page is in the flipper. showCall toggles both the sorry message and the
     * call link, and a click on the link dials and logs.
     */
    internal fun setRatingReactionText(@StringRes text: Int, showCall: Boolean) {
        findViewById<TextView>(R.id.wouldYouRecommendReaction).apply {
            visible()
            setText(text)
        }
        findViewById<View>(R.id.wouldYouRecommendSorryMessage).visibleIf(showCall)
        findViewById<View>(R.id.wouldYouRecommendSorryCall).apply {
            visibleIf(showCall)
            setOnClickListener {
                call(R.string.customer_care_phone_number)
                viewModel.logRatingReactionCallClicked()
            }
        }
    }

    internal fun setNotHiredOtherReasonEnabled(reasonEnabled: Boolean) {
        // Returns null when the WhyNotHire page is absent, which makes the call a no-op. Disabling
        // the field also clears its text, so a stale reason is not kept.
        val otherInput = findViewById<EditText?>(R.id.reviewWhyDidntYouHirePageEditText)
        otherInput?.let {
            if (!reasonEnabled) it.setText("")
            it.isEnabled = reasonEnabled
        }
    }

    /**
     * Writes the same count to whichever of the two counters exist.
     */
    internal fun setCommentCharactersRemaining(length: Long) {
        findViewById<TextView?>(R.id.reviewCommentPageCharCount)?.setText("$length")
        findViewById<TextView?>(R.id.reviewWhyDidntYouHirePageCharCount)?.setText("$length")
    }

    // Scrolls the currently shown page to the bottom once the delay has passed
    internal fun scrollPageToBottom(delays: Long) {
        // currentView is read when the delay ends, so the page shown at that moment is scrolled; a
        // child that is not a BaseWriteReviewPageView is skipped by the safe cast.
        Handler(Looper.getMainLooper()).postDelayed({
            (writeReviewActivityBinding.writeReviewFlipper.currentView as? BaseWriteReviewPageView)?.scrollToBottom()
        }, delays)
    }

    internal fun dismissKeyboard() {
        KeyboardExentionFunctions.hideKeyboard(this)
    }

    private fun confirmCancelReview(onCancelReview: () -> Unit, onStay: () -> Unit) {
        // The stay callback is passed as the first Runnable and the cancel callback as the second.
        showHAAlert(
            getString(R.string.cancel_review_dialog_title),
            getString(R.string.cancel_review_dialog_message),
            getString(R.string.cancel_review_dialog_positive),
            getString(R.string.cancel_review_dialog_negative),
            Runnable { onStay.invoke() },
            Runnable { onCancelReview.invoke() },
            false
        )
    }

    internal fun navigateUp() {
        val upIntent = NavUtils.getParentActivityIntent(this)
        // The !! throws if no parent activity is declared for this screen. The built task stack
        // makes back navigation lead into the app rather than out of it.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent!!).startActivities()
    }

    /**
     * The result code is set before finish so it reaches the caller, and finishing removes this
     * form from the back stack behind the confirmation screen.
     */
    internal fun navigateToReviewConfirmation(sp: ServiceProviderResultInterface, sr: ServiceRequest, fromPayPro:Boolean, shouldPromptAppRating : Boolean) {
        val updateIntent =
            ReviewConfirmationActivity.createIntent(this, sp, sr, fromPayPro,shouldPromptAppRating)
        startActivity(updateIntent)
        setResult(REVIEW_SUBMITTED_RESULT)
        finish()
    }

    /**
     * fromDeepLink keeps its default of false here, because the single caller does not pass it.
     */
    private fun launchAdBurnWriteReviewFlow(fromDeepLink: Boolean = false, sr: ServiceRequest, pro: ServiceProvider, isReviewV2Enabled: Boolean) {
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                this@WriteReviewActivity,
                fromDeepLink,
                sr,
                pro,
                isReviewV2Enabled = isReviewV2Enabled
            )
        )
    }


    /**
     * Retry calls submitReview again, while cancel does nothing and leaves the user on the current
     * page.
     */
    internal fun showSubmitError() {
        showHAAlert(
            getString(R.string.review_submit_error_title),
            getString(R.string.review_submit_error_message),
            getString(R.string.retry),
            getString(R.string.cancel),
            Runnable { viewModel.submitReview() },
            Runnable { },
            false
        )
    }

    private fun measurePaddingForButton() {
        // doOnPreDraw waits for the next layout pass, so the height reflects the button's new
        // visibility. The assignment then triggers the padding observer.
        writeReviewActivityBinding.writeReviewButtonContainer.doOnPreDraw {
            scrollBottomPadding = it.height
        }
    }

    private fun debugPages() {}
}
