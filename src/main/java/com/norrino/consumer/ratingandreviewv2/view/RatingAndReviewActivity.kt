/*
 * Runs a three-step rating and review flow. The activity shows a pro's profile card and footer
 * buttons, swaps step fragments in one container, and passes taps to the shared view model as
 * events. Two observers started in onCreate collect the view model's pro data and event stream
 * while the activity is at least STARTED. Each event then triggers a fragment change, a spinner or
 * dialog, or an alert. The first step is added only on a fresh start, the later steps replace it
 * with back-stack entries, and back presses are routed by the tag of the visible fragment.
 */
package com.norrino.consumer.ratingandreviewv2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.cardview.ProProfileCard
import com.norrino.consumer.databinding.ActivityRatingAndReviewV2Binding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewEvent
import com.norrino.consumer.ratingandreviewv2.viewmodel.RatingAndReviewViewModel
import com.norrino.consumer.ratingandreviewv2.viewmodel.SpinnerType
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RatingAndReviewActivity :
    Hilt_RatingAndReviewActivity(BottomNavigationView2020.State.NO_SELECTION), View.OnClickListener {

    companion object {

        /**
         * These tags mark each step's fragment, so onBackPressed can tell which step is on screen.
         */
        const val FIRST_SCREEN_TAG = "FirstScreen"
        const val SECOND_SCREEN_TAG = "SecondScreen"
        const val THIRD_SCREEN_TAG = "ThirdScreen"

        const val EXTRA_OVERALL_RATING = "OVERALL_RATING"
        const val EXTRA_SR = "SR"
        const val EXTRA_PRO = "PRO"


        /**
         * Both entities are cast to Serializable so putExtra takes the Serializable overload. The
         * cast throws ClassCastException if the object passed in does not implement Serializable.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            overallRating: Float? = null
        ): Intent {
            return Intent(context, RatingAndReviewActivity::class.java).also {
                it.putExtra(EXTRA_SR, sr as Serializable)
                it.putExtra(EXTRA_PRO, pro as Serializable)
                // The rating is cast to a nullable Serializable, so an absent rating is still
                // stored under its key with a null value.
                it.putExtra(EXTRA_OVERALL_RATING, overallRating as Serializable?)
            }
        }
    }

    private lateinit var binding: ActivityRatingAndReviewV2Binding

    private val viewModel: RatingAndReviewViewModel by viewModels()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_rating_and_review_v2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind wraps views that are already in the window rather than inflating new ones, so it
        // must run after super.onCreate.
        binding = ActivityRatingAndReviewV2Binding.bind(findViewById(R.id.ratingAndReviewRootView))

        // init
        selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
        binding.imgClose.setOnClickListener(this)
        // Submit only logs the tap and notifies the view model. The move to the second step
        // happens later, when SubmitReviewCompleted arrives at the event observer.
        binding.submitReview.setOnClickListener {
            viewModel.logEvent(
                "Item Tapped",
                viewModel.getTapEventParams(
                    "R&R Overall Rating",
                    "Submit"
                )
            )
            viewModel.sendEvent(RatingAndReviewEvent.StartReviewSubmitClick)
        }
        binding.continueSecondPage.setOnClickListener(this)

        // init observer
        lifecycleScope.launch {
            // repeatOnLifecycle cancels both collections when the activity drops below STARTED and
            // relaunches them on the next start. Both observers share the scope passed in, so they
            // stop and restart together.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setProDataObserver(this)
                setStartReviewValidationObserver(this)
            }
        }
        // injectFragment First
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the fragments itself, so adding the
            // first step again would put a duplicate in the container.
            startReviewFragment()
        }
    }

    private fun setProDataObserver(scope: CoroutineScope) {
        // filterNotNull skips emissions until a pro is available. The card takes the composite
        // rating as a Float.
        viewModel.pro.filterNotNull().onEach {
            binding.profileCard.setProfileData(
                ProProfileCard.ProProfileCardState(
                    it.companyName,
                    it.compositeRating.toFloat(),
                    it.ratingCount
                )
            )
        }.launchIn(scope)
    }

    /**
     * Reacts to the events emitted by the view model.
     */
    private fun setStartReviewValidationObserver(scope: CoroutineScope) {
        // Any event type not listed here reaches the empty else branch and is ignored.
        viewModel.event.onEach {
            when (it) {
                is RatingAndReviewEvent.UpdateReviewCompleted -> {
                    launchConfirmationScreen()
                }
                is RatingAndReviewEvent.SubmitReviewCompleted -> {
                    viewModel.logEvent("Review Submitted")
                    launchSecondFragment()
                }
                is RatingAndReviewEvent.SaveDraftCompleted -> showExitModal()
                is RatingAndReviewEvent.ErrorState -> {
                    // Either indicator may be running when an error arrives, so both are cleared
                    // before the alert is shown.
                    stopProgressLoader()
                    showNetworkError()
                }
                is RatingAndReviewEvent.StartLoadingSpinner -> {
                    // BUTTON_SPINNER animates the submit button in place. SAVING_DRAFT,
                    // UPDATE_REVIEW and LOADING each open a modal loading dialog that shows the
                    // type's value.
                    when (it.spinnerType) {
                        SpinnerType.BUTTON_SPINNER -> startLoadingSpinner(binding.submitReview)
                        SpinnerType.SAVING_DRAFT,
                        SpinnerType.UPDATE_REVIEW,
                        SpinnerType.LOADING -> {
                            showLoadingDialog(it.spinnerType.value)
                        }
                        else -> {
                            // nothing
                        }
                    }
                }
                is RatingAndReviewEvent.StopLoadingSpinner -> {
                    stopProgressLoader()
                }
                else -> {}
            }
        }.launchIn(scope)
    }

    /**
     * StopLoadingSpinner and ErrorState do not say which kind of indicator was started, so both
     * the button spinner and the dialog are stopped.
     */
    private fun stopProgressLoader() {
        stopLoadingSpinner(binding.submitReview, true)
        dismissLoadingDialog()
    }

    private fun showNetworkError() {
        // The alert cannot be cancelled and its only button finishes the activity, so a failed
        // submission always ends the flow.
        showHAAlert(
            headerText = getString(R.string.error_dialog_title),
            bodyText = getString(R.string.review_submit_error_message),
            positiveButtonLabel = getString(R.string.okay),
            negativeButtonLabel = null,
            positiveRunnable = Runnable { finish() }, negativeRunnable = Runnable { },
            cancelable = false
        )
    }

    /**
     * initially add the fragment
     */
    private fun startReviewFragment() {
        // The first step is added without a back-stack entry, so it sits at the bottom of the
        // stack.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.ratingAndReviewContainer,
                StartReviewFragment.newInstance(),
                FIRST_SCREEN_TAG
            )
            .commit()
    }

    /**
     * The footer changes before the transaction: Submit is hidden, Continue is shown, and the
     * progress bar is set to 2.
     */
    private fun launchSecondFragment() {
        // update footer
        showSecondPageFooter()
        // add fragment
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.ratingAndReviewContainer, SecondaryRatingFragment.newInstance(),
                SECOND_SCREEN_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    private fun launchConfirmationScreen() {
        // The confirmation step has no footer or profile card, so all of them are hidden before
        // the fragment replaces the second step.
        hideFooterAndProfileCard()
        // add fragment
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.ratingAndReviewContainer,
                ReviewConfirmationFragment.newInstance(),
                THIRD_SCREEN_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.imgClose -> onBackPressed()
            R.id.continueSecondPage -> viewModel.sendEvent(RatingAndReviewEvent.SecondPageContinueClick)
        }
    }

    override fun onBackPressed() {
        // Only visible fragments that have a tag are handled; untagged ones are skipped through
        // return@forEach. On the first or second step, back asks the view model to close the
        // review. On the confirmation step it finishes the activity. If no tagged fragment is
        // visible, back does nothing and the activity stays open.
        supportFragmentManager.fragments.forEach {
            if (it.isVisible) {
                when (it.tag ?: return@forEach) {
                    FIRST_SCREEN_TAG, SECOND_SCREEN_TAG -> {
                        viewModel.sendEvent(RatingAndReviewEvent.CloseReviewClick)
                    }
                    THIRD_SCREEN_TAG -> {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The modal cannot be cancelled, so the user must pick an action. Complete Review only logs
     * the tap and keeps the user in the flow, while Exit Review logs the tap and finishes the
     * activity.
     */
    private fun showExitModal() {
        viewModel.logEvent(
            "Promo Popup Shown",
            mapOf(
                "modalName" to "Review saved as draft"
            )
        )
        this.showHAAlert(
            headerText = getString(R.string.we_saved_your_draft),
            bodyText = getString(R.string.you_can_complete_your_review_anytime),
            positiveButtonLabel = getString(R.string.complete_review),
            positiveRunnable = {
                viewModel.logEvent(
                    "Item Tapped",
                    viewModel.getTapEventParams(
                        "Review saved as draft_modal",
                        "Complete Review"
                    )
                )
            },
            negativeButtonLabel = getString(R.string.exit_review),
            negativeRunnable = {
                viewModel.logEvent(
                    "Item Tapped",
                    viewModel.getTapEventParams(
                        "Review saved as draft_modal",
                        "Exit Review"
                    )
                )
                finish()
            },
            cancelable = false
        )
    }

    private fun showSecondPageFooter() {
        binding.submitReview.visibility = View.GONE
        binding.continueSecondPage.visibility = View.VISIBLE
        binding.pageProgress.progress = 2
    }

    private fun hideFooterAndProfileCard() {
        binding.submitReview.visibility = View.GONE
        binding.continueSecondPage.visibility = View.GONE
        // The progress bar and profile card are hidden along with both buttons, which leaves only
        // the container and the close control.
        binding.pageProgress.visibility = View.GONE
        binding.profileCard.visibility = View.GONE
    }
}
