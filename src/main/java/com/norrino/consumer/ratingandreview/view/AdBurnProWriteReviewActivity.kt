/*
 * Hosts a multi-page review flow whose steps are all decided by a view model. onCreate reads a
 * required parcelable from the intent, binds two layouts, wires the toolbar and button clicks to
 * the view model, and launches the event-collecting coroutine before calling initialize. Each
 * event becomes one UI action: adding page views to a flipper, switching the shown page and its
 * slide animations, updating the button, toolbar or spinner, or showing dialogs whose callbacks
 * are the view model's own lambdas. Once the confirmation page is reached, isConfirmationScreen
 * changes what the back button does.
 */
package com.norrino.consumer.ratingandreview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.google.common.annotations.VisibleForTesting
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAdBurnProWriteReviewBinding
import com.norrino.consumer.databinding.ActivityWriteReviewBinding
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.setSomePadding
import com.norrino.consumer.ratingandreview.view.adburnpro.AdBurnOverallRatingWouldYouHirePageView
import com.norrino.consumer.ratingandreview.view.adburnpro.AdBurnReviewConfirmationPage
import com.norrino.consumer.ratingandreview.view.adburnpro.AdBurnReviewDateAndCostOfServicePage
import com.norrino.consumer.ratingandreview.view.adburnpro.AdBurnReviewWasMoneyPaidPage
import com.norrino.consumer.ratingandreview.view.adburnpro.AdBurnReviewWorkAndCommentsPage
import com.norrino.consumer.ratingandreview.view.adburnpro.categoryofservices.AdBurnReviewCategoryOfServicesPage
import com.norrino.consumer.ratingandreview.view.adburnpro.miscellaneousrating.AdBurnReviewMiscellaneousRatingPage
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnAnimateInFrom
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewPages
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AdBurnProReviewUiEvent
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels.AlProHireIntent
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewViewModel
import com.norrino.consumer.ratingandreviewv2.view.RatingAndReviewActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AdBurnProWriteReviewActivity :
    Hilt_AdBurnProWriteReviewActivity(BottomNavigationView2020.State.NO_SELECTION) {

    private val viewModel: AdBurnProWriteReviewViewModel by viewModels()
    /**
     * Set to true only by toReviewConfirmation and never reset; once true, a back press closes the
     * activity instead of going through the view model.
     */
    private var isConfirmationScreen = false
    /**
     * Each animation is loaded on first use only; setPageAnimation pairs an in and an out
     * animation so both pages slide the same way.
     */
    private val slideInLeft by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
    }

    private val slideInRight by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_in_right)
    }

    private val slideOutLeft by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_out_left)
    }

    private val slideOutRight by lazy {
        AnimationUtils.loadAnimation(this, R.anim.slide_out_right)
    }

    /**
     * The observer runs on every assignment, even when the value is unchanged, and pads each child
     * of the write-review flipper, not the flipper in binding. Because it reads
     * writeReviewActivityBinding, assigning before onCreate binds it throws
     * UninitializedPropertyAccessException. addPages also reads the current value for each new
     * page.
     */
    internal var scrollBottomPadding: Int by Delegates.observable(0) { _, _, _ ->
        writeReviewActivityBinding.writeReviewFlipper.children.forEach {
            it.setSomePadding(bottom = scrollBottomPadding)
        }
    }
        private set

    /**
     * Copied once from scrollBottomPadding (0) when the object is built; later changes to
     * scrollBottomPadding do not update it.
     */
    @VisibleForTesting
    var scrollPadding: Int = scrollBottomPadding
    /**
     * Null until addPages builds a CategoriesOfServices page; if more than one is added, it holds
     * the last one. CategoriesOfServicesPageEventCollector sends its events here.
     */
    internal var categoriesOfServicesPage: AdBurnReviewCategoryOfServicesPage? = null
    internal lateinit var binding: ActivityAdBurnProWriteReviewBinding
    internal lateinit var writeReviewActivityBinding: ActivityWriteReviewBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_ad_burn_pro_write_review

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra fails at once, before any binding. Intents built by
        // createALProHireIntent with V2 off always carry it.
        val intentData = intent.getParcelableExtra<AlProHireIntent>(INTENT_DATA)
            ?: throw NullPointerException("AlProHireIntent required but not provided.")

        binding = ActivityAdBurnProWriteReviewBinding.bind(findViewById(R.id.adBurnProWriteReviewMainView))
        writeReviewActivityBinding = ActivityWriteReviewBinding.bind(findViewById(R.id.activity_write_review_root))
        selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR

        // The order matters: clicks and the event collector are in place before the view model is
        // initialized.
        initializeListeners()
        initializeObservers()

        viewModel.initialize(intentData)
    }

    private fun initializeListeners() {
        binding.adBurnProWriteReviewToolbar.apply {
            inflateMenu(R.menu.write_review_menu)
            // Returning true marks the menu click as handled.
            menu.findItem(R.id.writeReviewMenuCancel).setOnMenuItemClickListener {
                viewModel.onCancelClicked()
                true
            }
        }

        binding.adBurnProWriteReviewToolbarTitle.setText(R.string.write_review)

        binding.adBurnProWriteReviewButton.setOnClickListener {
            viewModel.onButtonClicked()
        }
    }

    private fun initializeObservers() {
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread and is cancelled when the activity is
            // destroyed, so events are handled one at a time, in the order they are sent, until
            // then.
            viewModel.events.collect { event ->
                when (event) {
                    is AdBurnProReviewUiEvent.AddPages -> addPages(event.pages)
                    is AdBurnProReviewUiEvent.EnableDisableButton -> setButtonEnabled(event.enabled)
                    AdBurnProReviewUiEvent.Finish -> finish()
                    AdBurnProReviewUiEvent.HideKeyboard -> KeyboardExentionFunctions.hideKeyboard(this@AdBurnProWriteReviewActivity)
                    is AdBurnProReviewUiEvent.HideLoadingSpinner -> stopLoadingSpinner(event.stayOnPage)
                    is AdBurnProReviewUiEvent.SetButtonText -> setButtonText(event.text)
                    is AdBurnProReviewUiEvent.SetPageAnimation -> setPageAnimation(event.inFrom)
                    is AdBurnProReviewUiEvent.ShowConfirmCancelReview -> confirmCancelReview(
                        event.onCancelReview, event.onStay
                    )
                    is AdBurnProReviewUiEvent.ShowHideBackArrow -> setBackArrowVisible(event.isVisible)
                    is AdBurnProReviewUiEvent.ShowHideToolbar -> setToolbarVisible(event.isVisible)
                    AdBurnProReviewUiEvent.ShowLoadingSpinner -> startLoadingSpinner(binding.adBurnProWriteReviewButton)
                    is AdBurnProReviewUiEvent.ShowNetworkError -> showNetworkError(
                        event.placeOfError, event.onRetry, event.onCancel
                    )
                    is AdBurnProReviewUiEvent.ShowPage -> showPage(event.index)
                    is AdBurnProReviewUiEvent.ReviewConfirmation -> toReviewConfirmation(event.index)
                }
            }
        }
    }

    internal fun showPage(index: Int) {
        // The index counts flipper children in the order addPages appended them. The switch plays
        // whatever in and out animations were set last.
        binding.adBurnProWriteReviewFlipper.displayedChild = index
    }

    internal fun setPageAnimation(inFrom: AdBurnAnimateInFrom) {
        val flipper = binding.adBurnProWriteReviewFlipper
        // Right means a forward step: the new page enters from the right while the old one leaves
        // to the left. Left reverses both.
        when (inFrom) {
            AdBurnAnimateInFrom.Right -> {
                flipper.inAnimation = slideInRight
                flipper.outAnimation = slideOutLeft
            }
            AdBurnAnimateInFrom.Left -> {
                flipper.inAnimation = slideInLeft
                flipper.outAnimation = slideOutRight
            }
        }
    }

    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * page type. A new page type will not build until it gets one here.
     */
    internal fun addPages(pages: List<AdBurnProReviewPages>) {
        pages.forEach { item ->
            val page: BaseWriteReviewPageView = when (item) {
                is AdBurnProReviewPages.OverallRating -> AdBurnOverallRatingWouldYouHirePageView(
                    this, item
                )
                is AdBurnProReviewPages.WorkAndComments -> AdBurnReviewWorkAndCommentsPage(
                    this,
                    item
                )
                is AdBurnProReviewPages.MoneyPaidOrServicesPerformed -> AdBurnReviewWasMoneyPaidPage(
                    this,
                    item
                )
                is AdBurnProReviewPages.CategoriesOfServices ->
                    AdBurnReviewCategoryOfServicesPage(
                        context = this,
                        page = item,
                        onCategorySearchListener = { viewModel.onCategorySearch(it) }
                    ).also { page ->
                        categoriesOfServicesPage = page
                    }
                is AdBurnProReviewPages.DateAndCostOfService -> AdBurnReviewDateAndCostOfServicePage(
                    this,
                    item
                )
                is AdBurnProReviewPages.MiscellaneousOptionalCategories -> AdBurnReviewMiscellaneousRatingPage(
                    this,
                    item
                )
                is AdBurnProReviewPages.ConfirmationScreen -> AdBurnReviewConfirmationPage(this)
            }

            // The new page gets the current bottom padding when it is created, since the padding
            // observer only touches views that already exist.
            page.setSomePadding(bottom = scrollBottomPadding)
            // Pages are added to the end, so flipper indices follow list order across all calls.
            binding.adBurnProWriteReviewFlipper.addView(page)
        }
    }

    internal fun confirmCancelReview(onCancelReview: () -> Unit, onStay: () -> Unit) {
        // Both callbacks come from the view model, so this dialog changes no state itself. The two
        // lambdas are passed in stay-then-cancel order.
        showHAAlert(
            getString(R.string.cancel_review_dialog_title),
            getString(R.string.cancel_review_dialog_message),
            getString(R.string.cancel_review_dialog_positive),
            getString(R.string.cancel_review_dialog_negative),
            { onStay() },
            { onCancelReview() },
            false
        )
    }

    /**
     * text is a string resource id, not literal text.
     */
    internal fun setButtonText(text: Int) {
        binding.adBurnProWriteReviewButton.setText(text)
    }

    internal fun setButtonEnabled(enabled: Boolean) {
        binding.adBurnProWriteReviewButton.isEnabled = enabled
    }

    internal fun setBackArrowVisible(visible: Boolean) {
        binding.adBurnProWriteReviewToolbar.apply {
            if (visible) {
                // The click listener is set again each time the arrow is shown. Hiding only clears
                // the icon.
                setNavigationIcon(R.drawable.ic_arrow_left)
                setNavigationOnClickListener {
                    viewModel.onBackArrowClicked()
                }
            } else {
                navigationIcon = null
            }
        }
    }

    internal fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            binding.adBurnProWriteReviewToolbar.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the toolbar's space in the layout, so the content does not shift up
            // when it hides.
            binding.adBurnProWriteReviewToolbar.visibility = View.INVISIBLE
        }
    }

    override fun onBackPressed() {
        // Outside the confirmation screen, back is passed to the view model the same way as the
        // toolbar arrow.
        if (isConfirmationScreen) {
            finish()
        } else {
            viewModel.onBackArrowClicked()
        }
    }

    private fun stopLoadingSpinner(stayOnPage: Boolean) {
        stopLoadingSpinner(binding.adBurnProWriteReviewButton, stayOnPage)
    }

    internal fun toReviewConfirmation(currentPageIndex: Int) {
        // The submitted result is set first, so the caller gets it even if the user then leaves
        // with back.
        setResult(WriteReviewActivity.REVIEW_SUBMITTED_RESULT)
        isConfirmationScreen = true
        // showPage runs before setPageAnimation, so this switch uses the animation set earlier.
        // The Right animation applies only to later switches.
        showPage(currentPageIndex)
        setPageAnimation(AdBurnAnimateInFrom.Right)
        setButtonText(R.string.done)
        setToolbarVisible(false)
        // stayOnPage is true so the activity stays on the confirmation page while the spinner
        // stops.
        stopLoadingSpinner(true)
    }

    internal fun showNetworkError(placeOfError: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        // This is an exact string match. Any other placeOfError gets the generic title, while the
        // message is the submit-error text in both cases.
        val message = if (placeOfError == "submit review endpoint error") {
            getString(R.string.review_submit_error_title)
        } else {
            getString(R.string.error_dialog_title)
        }

        showHAAlert(
            message,
            getString(R.string.review_submit_error_message),
            getString(R.string.retry),
            getString(R.string.cancel),
            { onRetry() },
            { onCancel() },
            false
        )
    }

    companion object {
        /**
         * Key of the parcelable extra that onCreate requires.
         */
        private const val INTENT_DATA = "adBurnProRatingIntentData"

        @JvmStatic
        fun createALProHireIntent(
            context: Context,
            fromDeepLink: Boolean,
            sr: ServiceRequest,
            pro: ServiceProviderResultInterface,
            overallRating: Float? = null,
            isReviewV2Enabled: Boolean = false
        ): Intent = if (isReviewV2Enabled) {
            RatingAndReviewActivity.createIntent(context, sr, pro, overallRating)
        } else {
            Intent(context, AdBurnProWriteReviewActivity::class.java).putExtra(
                INTENT_DATA,
                AlProHireIntent(
                    fromDeepLink = fromDeepLink,
                    sr = sr,
                    pro = pro,
                    overallRating = overallRating
                )
            )
        }
    }
}
