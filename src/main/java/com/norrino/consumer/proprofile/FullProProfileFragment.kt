/*
 * Shows a service pro's full profile: a header with name and rating, a pager with a company-info
 * tab and an optional reviews tab, a favorite heart in the options menu, and a request-a-quote
 * button. The view model drives the screen through two flows. One carries one-shot ProfileEvents
 * and the other carries UI state, and both are collected only while the view is at least STARTED.
 * User actions go back to the view model as plain method calls. The pro, its type and display
 * flags come from navigation arguments. Order matters: the menu must be stored before favoriting
 * can be set up, and tabs must be built before any event that touches the pager adapter.
 */
package com.norrino.consumer.proprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.belnomex.ui.components.AlertModalBuilder
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.databinding.FragmentFullProProfileBinding
import com.norrino.consumer.databinding.MenuFavoriteBinding
import com.norrino.consumer.entity.BaseHAProInterface
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.showAlertDialog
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
import com.norrino.consumer.utility.NetworkErrorHandlerDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FullProProfileFragment : Hilt_FullProProfileFragment(), FullProProfileContract.View {

    /**
     * Set only between onCreateView and onDestroyView; binding unwraps it with !!, so any view
     * access outside that window throws.
     */
    private var _binding: FragmentFullProProfileBinding? = null
    /**
     * Assigned only by setupTabs and kept across view recreation; because it is lateinit, any read
     * before the first setupTabs call throws, including those in writeReviewResult,
     * showSuccessfulRequestAQuote and updatedServiceRequest.
     */
    private lateinit var adapter: ProProfileViewPagerAdapter
    @Inject
    lateinit var networkErrorHandlerDialog: NetworkErrorHandlerDialog

    /**
     * Exposed as the FullProProfileInterface type but created as FullProProfileViewModel, scoped
     * to this fragment rather than the activity.
     */
    private val viewModel: FullProProfileInterface by viewModels<FullProProfileViewModel>()

    private val instantBookViewModel : ListBottomSheetViewModel by activityViewModels()

    /**
     * These getters re-read the navigation arguments on every access; they hold what the screen
     * was opened with, not what the view model later reports.
     */
    private val sp: ServiceProviderResultInterface get() = args.pro

    private val args : FullProProfileFragmentArgs by navArgs()

    private val proSourceType: ProType get() = args.proType

    private val fromFavoritePros: Boolean get() = args.fromFavoritePros

    private val phoneNumberOverride: String? get() = args.phoneNumberOverride

    private val proSourceView: SourceView? get() = args.sourceView

    private val binding get() = _binding!!
    private var menu: Menu? = null

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires; any result code other than the submitted one
     * is ignored.
     */
    private val writeReviewResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                // Reload the reviews tab when the review screen returns this result code
                WriteReviewActivity.REVIEW_SUBMITTED_RESULT -> adapter.reviewsLayout?.reloadInfo()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentFullProProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opts in to onCreateOptionsMenu, which sets up the favorite heart.
        setHasOptionsMenu(true)
        // repeatOnLifecycle cancels this block when the view drops below STARTED and reruns it on
        // every return, so both flows are re-collected and viewModel.onViewCreated is called on
        // each start, not once per view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // launchIn starts each collector as a child coroutine and returns at once, so both
                // collectors are running before onViewCreated is called.
                observeEvents(this)
                observeUiState(this)

                // Once observing events, notify the view model
                viewModel.onViewCreated()
            }
        }

        // The header name comes straight from the navigation argument, so it shows before any
        // state arrives.
        binding.tabLayout.proHeaderTab.proName.text = sp.companyName
        binding.tabLayout.proHeaderTab.proName.setTextAppearance(R.style.Body_24_Gray500)

        // When the controller is a NavHostController, the pop goes through
        // NavigationController.popBackStack; otherwise it is a plain popBackStack. The dialog
        // dismiss actions below follow the same pattern.
        binding.tabLayout.closeBtn.setOnClickListener {
            val controller = findNavController()
            if (controller is NavHostController) {
                NavigationController.popBackStack(controller)
            } else {
                controller.popBackStack()
            }
        }
        // Same action that showRequestAQuoteButton installs again later.
        binding.fullProProfileRequestButton.setOnClickListener {
            viewModel.requestAQuotePressed()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onDestroyView() {
        // Cleared before the view model is told the view is gone, so nothing triggered by that
        // call can reach the old views through binding.
        _binding = null
        super.onDestroyView()
        viewModel.onViewDestroyed()
    }

    /**
     * Storing the menu is what lets setUpFavoriting find the heart item; until this runs, menu is
     * null and favoriting setup does nothing. The view model is told only after the menu is
     * stored.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.pro_profile_menu, menu)
        this.menu = menu
        viewModel.onMenuCreated()
    }

    /**
     * Maps each ProfileEvent to one view call. For ErrorLoadingCompanyInfo, the shimmer is hidden
     * before the error dialog opens, so the dialog never sits over a loading screen.
     */
    internal fun observeEvents(scope: CoroutineScope) {
        viewModel
            .events
            .onEach { event ->
                when (event) {
                    ProfileEvent.Loading -> showLoadingOverlay()
                    ProfileEvent.NotLoading -> hideLoadingOverlay()
                    ProfileEvent.ErrorLoadingCompanyInfo -> {
                        hideLoadingOverlay()
                        showProLoadingError()
                    }
                    ProfileEvent.ShowRequestingAQuote -> showRequestingAQuote()
                    ProfileEvent.HideRequestingAQuote -> {
                        hideRequestingAQuote()
                    }
                    is ProfileEvent.NavigateToBookingScreen -> {
                        navigateToBookingScreen(
                            event.pro,
                            event.matchingExperienceTypeId,
                            event.serviceRequest
                        )
                    }
                    is ProfileEvent.ShowRequestingQuoteError -> {
                        showRequestingQuoteError(event.throwable)
                    }
                    is ProfileEvent.StartAdburnReview -> startAdburnReview(event.isV2Enabled)
                    is ProfileEvent.ShowSuccessfulRequestAQuote -> {
                        showSuccessfulRequestAQuote(event.showWriteReview)
                    }
                    is ProfileEvent.UpdatedServiceRequest -> updatedServiceRequest(event.serviceRequest)
                    is ProfileEvent.SetRequestQuoteSuccess -> {
                        setRequestQuoteSuccess(event.sp)
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Every emitted state re-applies favoriting, button visibility and rating; only the tab setup
     * is guarded so that it runs once.
     */
    internal fun observeUiState(scope: CoroutineScope) {
        viewModel
            .uiState
            .onEach { state ->
                if (state.companyInfo != null && binding.viewPager.adapter == null) {
                    // Tabs are set up once per view, when the company info is loaded
                    setupTabs(state.sp, state.sr, state.companyInfo)
                }
                // Runs on each state, so the heart is initialized again and gets new callbacks
                // every time.
                setUpFavoriting(state.sp)
                binding.fullProfileRequestButtonLayout.visibility =
                    if (state.showRequestAQuoteButton) View.VISIBLE else View.GONE
                // The rating is taken from the navigation argument pro, not from state.sp.
                showRatingInfo(args.pro)
            }
            .launchIn(scope)
    }

    override fun showLoadingOverlay() {
        // While loading, the shimmer shows and the pager is hidden; hideLoadingOverlay reverses
        // both.
        binding.profileShimmer.shimmerRoot.showShimmer(true)
        // don't show anything under until loading is done.
        binding.viewPager.visibility = View.GONE
    }

    override fun hideLoadingOverlay() {
        binding.profileShimmer.shimmerRoot.showShimmer(false)
        binding.viewPager.visibility = View.VISIBLE
    }

    override fun setUpFavoriting(pro: ServiceProviderResultInterface) {
        // Does nothing while menu is null, that is, before onCreateOptionsMenu has run.
        menu?.let {
            val menuItem = it.findItem(R.id.favorite_pro_menu_item)

            // AL pros cannot be favorited
            if (pro.proSourceType == ProType.AL) {
                menuItem.isVisible = false
                // Leaves the let block early, so AL pros never get a heart bound or callbacks set.
                return@let
            }
            menuItem.isVisible = viewModel.shouldShowFavoriteIcon()
            // If the menu item has no action view, the item's visibility is still set but no heart
            // is wired.
            menuItem.actionView?.let {
                val heartBinding = MenuFavoriteBinding.bind(it)
                heartBinding.menuHeart.initialize(
                    pro.id,
                    pro.companyName,
                    null,
                    true,
                    true
                )
                // Each toggle of the heart is passed on as proFavoritePressed(true) or
                // proFavoritePressed(false); the spId argument is not used.
                heartBinding.menuHeart.setCallbacks(
                    object : FavoriteProHeartView.Callbacks {
                        override fun onFavorited(spId: Long?) {
                            viewModel.proFavoritePressed(true)
                        }

                        override fun onUnfavorited(spId: Long?) {
                            viewModel.proFavoritePressed(false)
                        }
                    }
                )
                heartBinding.menuHeart.setActivity(requireActivity())
            }
        }
    }

    override fun showRatingInfo(pro: ServiceProviderResultInterface) {
        binding.tabLayout.proHeaderTab.proRating.setStarRatingAndNumberOfReviews(
            pro.compositeRating.toFloat(),
            pro.ratingCount
        )
    }

    /**
     * Chooses between three outcomes. If a review exists, YourReviewActivity opens in its hired
     * form when there are no notHiredReasons and its not-hired form otherwise. With no review, an
     * AL pro is handed to viewModel.checkReviewV2Enabled and no intent is launched; any other pro
     * gets the did-you-hire flow. writeReviewPressed is reported whenever no review exists, even
     * if the method then returns because serviceRequest is null.
     */
    override fun launchRatingsActivity(reviewIfExists: MyReviewsResponse?) {
        if (reviewIfExists == null) {
            viewModel.writeReviewPressed()
        }
        // Without a service request, nothing opens.
        val serviceRequest = viewModel.serviceRequest ?: return

        val intent = when {
            reviewIfExists != null -> {
                val pro = viewModel.pro ?: return
                // For example, a review with empty notHiredReasons, a null rating and a null
                // status opens the hired form with rating 0.0 and an empty status string; a review
                // with reasons opens the not-hired form and passes those reasons through.
                if (reviewIfExists.notHiredReasons.isEmpty()) {
                    YourReviewActivity.createIntentForHired(
                        requireContext(),
                        serviceRequest.entityId,
                        pro.id,
                        pro.companyName ?: "",
                        reviewIfExists.reviewComment.orEmpty(),
                        reviewIfExists.rating ?: 0.0,
                        reviewIfExists.reviewStatus.orEmpty(),
                        proSourceType == ProType.AL
                    )
                } else {
                    YourReviewActivity.createIntentForNotHired(
                        requireContext(),
                        serviceRequest.entityId,
                        pro.id,
                        pro.companyName ?: "",
                        reviewIfExists.reviewComment.orEmpty(),
                        reviewIfExists.notHiredReasons
                    )
                }
            }
            // Only reached when reviewIfExists is null, because the first branch takes every
            // existing review.
            proSourceType == ProType.AL -> {
                viewModel.checkReviewV2Enabled()
                return
            }
            else -> {
                WriteReviewActivity.createDidYouHireThisProIntent(
                    requireContext(),
                    false,
                    serviceRequest,
                    viewModel.pro
                )
            }
        }
        // Launched through writeReviewResult so that a REVIEW_SUBMITTED_RESULT reloads the reviews
        // tab.
        writeReviewResult.launch(intent)
    }

    override fun showRequestingAQuote() {
        binding.fullProProfileRequestButton.startSpinner()
    }

    override fun hideRequestingAQuote() {
        binding.fullProProfileRequestButton.stopSpinner()
    }


    /**
     * The redesign flag picks the destination. When it is set, navigation goes to the in-app
     * scheduling fragment. Otherwise the booking overlay activity starts, and its last flag is
     * true only when the screen was opened from SourceView.CM_RESULTS.
     */
    private fun navigateToBookingScreen(pro: BaseHAProInterface, matchingExperienceTypeId: Int, sr: ServiceRequest) {
        if (viewModel.isCombinedResultsRedesignEnabled()) {
            val direction = FullProProfileFragmentDirections.showIBSchedulingFragment(pro.id, matchingExperienceTypeId, sr)
            findNavController().navigate(direction)
        } else {
            val intent = CCBookingOverlay.createIntent(
                requireContext(), pro, sr, false, proSourceView == SourceView.CM_RESULTS
            )
            startActivity(intent)
        }
    }

    /**
     * Has three dialog paths, and each retry button calls requestAQuotePressed. The redesign modal
     * ignores throwable. Otherwise a non-null throwable goes to networkErrorHandlerDialog, and a
     * null one gets the generic client-error dialog.
     */
    override fun showRequestingQuoteError(throwable: Throwable?) {
        if (viewModel.isCombinedResultsRedesignEnabled()) {
            AlertModalBuilder(requireContext())
                .setTitle(requireContext().getString(R.string.error_dialog_title))
                .setBody(
                    String.format(
                        requireContext().getString(R.string.error_dialog_client),
                        requireContext().getString(R.string.full_profile_request_quote_failure)
                    )
                )
                .setPositiveButton(requireContext().getString(R.string.try_again)) {
                    viewModel.requestAQuotePressed()
                }
                .setNegativeButton(requireContext().getString(R.string.dismiss)) { /*no-op*/ }
                .show()
        } else {
            throwable
                ?.let {
                    // The two failure strings are passed as the handler's message arguments, and
                    // its dismiss action is empty.
                    networkErrorHandlerDialog.handle(
                        it,
                        {
                            viewModel.requestAQuotePressed()
                        },
                        {},
                        requireContext().getString(R.string.full_profile_request_quote_failure),
                        requireContext().getString(R.string.full_profile_request_quote_failure)
                    )
                }
                ?: run {
                    ErrorDialogUtility.showClientErrorWithText(
                        requireContext(),
                        String.format(
                            requireContext().getString(R.string.error_dialog_client),
                            requireContext().getString(R.string.full_profile_request_quote_failure)
                        ),
                        dismiss = {},
                        tryAgain = {
                            viewModel.requestAQuotePressed()
                        },
                        throwable = null,
                        state = null
                    )
                }
        }

    }

    /**
     * Does nothing when the view model has no service request; the chosen review version is passed
     * through as isReviewV2Enabled.
     */
    override fun startAdburnReview(isReviewV2Enabled: Boolean) {
        viewModel.serviceRequest
            ?.let { request ->
                val intent = AdBurnProWriteReviewActivity.createALProHireIntent(
                    requireContext(),
                    false,
                    request,
                    viewModel.pro,
                    isReviewV2Enabled = isReviewV2Enabled
                )
                writeReviewResult.launch(intent)
            }
    }

    private fun showSuccessfulRequestAQuote(showWriteReview: Boolean) {
        if (showWriteReview) {
            // reviewsLayout is null when the adapter has no reviews page, and then nothing
            // changes.
            adapter.reviewsLayout?.proHasBeenContacted()
        }
    }

    override fun updatedServiceRequest(serviceRequest: ServiceRequest) {
        // Passes the updated request on to the company tab only; the reviews tab is not told.
        adapter.companyLayout?.serviceRequestUpdated(serviceRequest)
    }

    /**
     * The reviews tab is left out only for a pre-priced package whose pro has zero ratings. For
     * example, pre-priced with 0 ratings gives no reviews tab, while pre-priced with 3 ratings or
     * a null serviceRequest (null == true is false) gives one.
     */
    override fun setupTabs(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest?,
        companyInfo: CompanyInfo?
    ) {
        val companyTab =
            ProProfileTabView(
                R.string.company_info,
                R.layout.fragment_pro_company_info_redesign
            )

        // Do not show reviews for a pre priced package when the pro has no ratings
        val reviewsTab =
            if (serviceRequest?.isPrePricedPackage == true && pro.ratingCount == 0) null else ProProfileTabView(
                R.string.reviews,
                R.layout.full_profile_reviews_tab
            )

        adapter = ProProfileViewPagerAdapter(
            requireContext(),
            companyTab,
            reviewsTab,
            serviceRequest,
            pro,
            pro.id,
            this,
            fromFavoritePros,
            phoneNumberOverride,
            companyInfo
        )
        // A limit of 2 keeps both pages alive while the other is shown, so neither is rebuilt on
        // swipe.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            // Position 0 reports the company tab and position 1 the reviews tab; any other
            // position is ignored.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        viewModel.companyTabPressed()
                        adapter.companyLayout?.pageViewed()
                        viewModel.onEvent(ProfileUiEvent.TabSelected(position))
                    }
                    1 -> {
                        viewModel.reviewTabPressed()
                        adapter.reviewsLayout?.pageViewed()
                        viewModel.onEvent(ProfileUiEvent.TabSelected(position))
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }
        })
        // The tabs are created from the pager's adapter and stay hidden until this point.
        binding.tabLayout.tabs.setupWithViewPager(binding.viewPager)
        binding.tabLayout.tabs.visibility = View.VISIBLE
    }

    /**
     * Dismiss leaves the screen with the same pop logic as the close button; try again shows the
     * shimmer before asking the view model to retry.
     */
    override fun showProLoadingError() {
        ErrorDialogUtility.showClientErrorWithText(
            requireContext(),
            requireContext().getString(R.string.error_loading_pro_info),
            dismiss = {
                val controller = findNavController()
                if (controller is NavHostController)
                    NavigationController.popBackStack(controller)
                else
                    controller.popBackStack()
            },
            tryAgain = {
                showLoadingOverlay()
                viewModel.retryRequestPressed()
            },
            throwable = null,
            state = null
        )
    }

    /**
     * Unlike showProLoadingError, this offers no retry, only dismissal and leaving the screen.
     */
    override fun showSetProError() {
        ErrorDialogUtility.showClientError(
            requireContext(),
            requireContext().getString(R.string.error_loading_pro_info),
            dismiss = {
                val controller = findNavController()
                if (controller is NavHostController)
                    NavigationController.popBackStack(controller)
                else
                    controller.popBackStack()
            },
            throwable = null,
            state = null
        )
    }

    /**
     * Returns the sp id that this fragment was constructed with.
     */
    override val spId: Long get() = args.spId

    /**
     * Showing takes two 300 ms steps: the overlay root fades in, and only when that ends does the
     * list become visible and slide and fade in together. Hiding reverses the steps: the list
     * slides and fades out, is set to GONE, and then the root fades out and is set to GONE. Each
     * onAnimationEnd callback reads binding, so each relies on the view still existing when its
     * step ends.
     */
    override fun showHideReviewsFilterOverlay(show: Boolean) {
        if (show) {
            val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            animFade.duration = 300
            animFade.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // AnimationSet(true) shares the set's interpolator, so the linear timing
                    // applies to both the slide and the fade.
                    val set = AnimationSet(true)
                    val animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                    animSlide.duration = 300
                    val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
                    animFade.duration = 300
                    set.addAnimation(animSlide)
                    set.addAnimation(animFade)
                    set.interpolator = LinearInterpolator()
                    // The list is made visible before its animation starts, or the animation would
                    // not be seen.
                    binding.reviewsFilterOverlay.reviewsFilterList.visibility = View.VISIBLE
                    binding.reviewsFilterOverlay.reviewsFilterList.startAnimation(set)
                }
            })
            binding.reviewsFilterOverlay.root.visibility = View.VISIBLE
            binding.reviewsFilterOverlay.root.startAnimation(animFade)
        } else {
            val set = AnimationSet(true)
            val animSlide = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
            animSlide.duration = 300
            val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            animFade.duration = 300
            set.addAnimation(animSlide)
            set.addAnimation(animFade)
            set.interpolator = LinearInterpolator()
            set.setAnimationListener(object: Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    // A view animation does not change visibility, so the list is set to GONE
                    // explicitly once the slide-out ends.
                    binding.reviewsFilterOverlay.reviewsFilterList.visibility = View.GONE
                    val animFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                    animFade.duration = 300
                    animFade.setAnimationListener(object: Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            binding.reviewsFilterOverlay.root.visibility = View.GONE
                        }
                    })
                    binding.reviewsFilterOverlay.root.startAnimation(animFade)
                }
            })
            binding.reviewsFilterOverlay.reviewsFilterList.startAnimation(set)
        }
    }

    /**
     * Gives callers the overlay root itself, so they act on the same view this fragment animates.
     */
    override val filterOverlay: CustomReviewFilterOverlay get() =
        binding.reviewsFilterOverlay.root

    /**
     * A null action is skipped by ?.run(), so that button runs no extra code.
     */
    override fun showCustomAlert(
        header: String,
        body: String,
        tryAgain: String,
        dismiss: String,
        tryAgainAction: Runnable?,
        dismissAction: Runnable?
    ) {
        requireContext().showAlertDialog(
            headerText = header,
            bodyText = body,
            positiveButtonLabel = tryAgain,
            negativeButtonLabel = dismiss,
            positiveButtonClickListener = { tryAgainAction?.run() },
            negativeButtonClickListener = { dismissAction?.run() }
        )
    }

    /**
     * Same behaviour as showSuccessfulRequestAQuote, reached through the view contract rather than
     * the event flow.
     */
    override fun showSuccessfullRequestAQuote(showWriteReview: Boolean) {
        if (showWriteReview) {
            adapter.reviewsLayout?.proHasBeenContacted()
        }
    }

    @Deprecated("This is not used in this implementation and was kept around to allow us " +
            "to still utilize ProProfileViewPagerAdapter", ReplaceWith(""))
    override val presentedTab: Int get() = binding.viewPager.currentItem

    /**
     * Hide the request button
     */
    override fun hideRequestAQuoteButton() {
        // Both the button and its container are hidden, while observeUiState toggles only the
        // container.
        binding.fullProProfileRequestButton.visibility = View.GONE
        binding.fullProfileRequestButtonLayout.visibility = View.GONE
    }

    /**
     * Show and set the listeners on the request button
     * @param buttonTextId String resource id to be set for the request a quote button
     */
    override fun showRequestAQuoteButton(buttonTextId: Int) {
        binding.fullProProfileRequestButton.visibility = View.VISIBLE
        binding.fullProfileRequestButtonLayout.visibility = View.VISIBLE
        binding.fullProProfileRequestButton.setText(buttonTextId)
        // Replaces the click listener from onViewCreated with one that does the same thing.
        binding.fullProProfileRequestButton.setOnClickListener {
            viewModel.requestAQuotePressed()
        }
    }

    /**
     * @deprecated This is not used in this implementation and was kept around to allow us
     * to still utilize [ProProfileViewPagerAdapter].
     */
    @Deprecated("This is not used in this implementation and was kept around to allow us " +
            "to still utilize ProProfileViewPagerAdapter", ReplaceWith(""))
    override fun showNoRatings() { }

    /**
     * @deprecated This is not used in this implementation and was kept around to allow us
     * to still utilize [ProProfileViewPagerAdapter].
     */
    @Deprecated("This is not used in this implementation and was kept around to allow us " +
            "to still utilize ProProfileViewPagerAdapter", ReplaceWith(""))
    override fun hideRatings() { }

    @Deprecated("Use other navigateToBookingScreen method.")
    override fun navigateToBookingScreen(pro: BaseHAProInterface, serviceRequest: ServiceRequest?) {}

    override fun setRequestQuoteSuccess(pro: ServiceProviderResultInterface) {}

    override fun navigateToPrePricedBooking(serviceRequest: ServiceRequest) {
        // The pre-priced flow runs as a separate activity built from the service request alone,
        // not through this fragment's navigation.
        startActivity(PrePricedNavigationActivity.createIntent(requireContext(), serviceRequest))
    }
}
