/*
 * Shows the My Pros tab's list of pros and turns the shared view model's output into screen
 * changes and navigation. onViewCreated builds a ProAdapter whose four click callbacks go straight
 * to the activity-scoped view model. It then collects that model's events and uiState while the
 * view is at least STARTED: uiState switches between the list and an empty state and drives
 * pull-to-refresh and the loading dialog, while each event opens a screen, sheet, toast or dialog.
 * Rate-and-tip events from the injected RateAndTipManager are collected from onResume until
 * onPause cancels them. Favorite hearts in the adapter are set by item position on the success,
 * error and cancel paths.
 */
package com.norrino.consumer.mypros.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.common.webview.CommonWebViewActivity
import com.norrino.consumer.databinding.FragmentMyprosTabProsBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.prepriced.view.PrePricedScreen
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsFragment
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment
import com.norrino.consumer.projectsredesign.view.RateAndTipEvent
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt fills both lateinit injected fields when the fragment attaches. They are read only in
 * observeRateAndTip and in the NavigateToProjectDetails branch, which both run after attachment.
 * The view itself is inflated in onCreateView.
 */
@AndroidEntryPoint
class MyProsTabFragment : Hilt_MyProsTabFragment(0) {

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Declared as the interface but created as MyProsViewModel in the activity's ViewModelStore,
     * so every fragment of the same activity that asks for it gets this one instance. Adapter
     * taps, the swipe refresh, the pause hook and both collected flows all go through it.
     */
    private val viewModel: MyProsViewModelInterface by activityViewModels<MyProsViewModel>()
    private val binding by viewBinding(FragmentMyprosTabProsBinding::bind)
    /**
     * Activity-scoped, so the tracking names passed to init in the NavigateToRateAndTip branch are
     * stored on the activity's instance rather than on one owned by this fragment.
     */
    private val rateTipReviewViewModel: RateTipReviewViewModel by activityViewModels()
    /**
     * Also activity-scoped: showOverflowBottomSheet and updateBottomSheetItems write the header
     * and option list into this activity-wide instance rather than handing them to the sheet
     * directly.
     */
    private val listBottomSheetViewModel by activityViewModels<ListBottomSheetViewModel>()
    /**
     * Created once per fragment instance and reused for every ShowProBottomSheet event, so the
     * isAdded check in showOverflowBottomSheet can tell whether this same dialog is already on
     * screen.
     */
    private val contactProBottomSheetFragment = ListBottomSheetDialogFragment.newInstance()
    /**
     * Holds the collection jobs started in onResume. onPause cancels every job and empties the
     * list, so each resume after a pause runs one new collector instead of stacking a second one
     * on the first.
     */
    private val rateAndTipJobs = mutableListOf<Job>()

    @Inject
    lateinit var rateAndTipManager: RateAndTipManager

    /**
     * Assigned in onViewCreated before event collection starts at the end of that method, so the
     * event handlers that call updateFavoriteState find it set.
     */
    private lateinit var proAdapter: ProAdapter

    /**
     * Inflates without attaching to the container; the viewBinding delegate later binds this
     * returned root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mypros_tab_pros, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the load timer before any state is collected. observeUiState calls stopLoadTimer
        // on each emitted state that shows the pro list, so the timed span runs from view creation
        // until the list is displayed.
        viewModel.startLoadTimer()
        // Each callback is a bound reference to the view model, so a row tap reaches it directly
        // and comes back to this fragment only as an event or a new state.
        proAdapter = ProAdapter(
            viewModel::proCtaClicked,
            viewModel::proItemClicked,
            viewModel::proMoreButtonClicked,
            viewModel::proHeartButtonClicked
        )
        binding.myprosList.adapter = proAdapter
        // A swipe only asks the view model to reload. The spinner is then driven by
        // showRefreshIndicator in observeUiState, not by this listener.
        binding.myprosSwipeLayout.setOnRefreshListener { viewModel.fetchMyPros() }
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them on the next start. Events and states are therefore handled only while
        // the view is visible, and both collectors run as children of that block's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUiState()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Ties rate-and-tip collection to resume rather than to the view lifecycle. Together with
        // the cancellation in onPause, it runs only while the fragment is in front.
        observeRateAndTip()
    }

    // Collects rate-and-tip events while resumed; the jobs are cancelled in onPause
    private fun observeRateAndTip() {
        // The Job returned by launchIn is kept so onPause can cancel it. It runs in the fragment's
        // lifecycleScope, not the view's.
        rateAndTipJobs += rateAndTipManager.rateAndTipEvents
            .onEach { event ->
                when (event) {
                    is RateAndTipEvent.ShowPostProjectReview -> launchPostProjectReview()
                    is RateAndTipEvent.ShowRecommendedForYou -> launchRecommendedForYou(
                        srOid = event.booking.srOid,
                        taskOid = event.booking.serviceInfo?.taskOid ?: 0L,
                        bookingId = event.booking.bookingId!!,
                        bookingDetails = event.booking
                    )
                    RateAndTipEvent.ShowRepeatBooking -> launchRepeatBooking()
                    is RateAndTipEvent.ShowScheduleNow -> launchBookAgainInterstitialActivity(event.pair)
                    is RateAndTipEvent.ShowThankYou -> launchThankYouScreen()
                    is RateAndTipEvent.ShowDedicatedProSnackBar -> {
                        // Choosing to keep the pro puts the pro's name into the message. Any other
                        // choice uses the fixed request-new-pro text.
                        val message = if (event.postReviewDedicatedPro.isKeepPro) {
                            getString(
                                R.string.dedicated_pro_snack_bar_keep_pro,
                                event.postReviewDedicatedPro.proName
                            )
                        } else {
                            getString(R.string.dedicated_pro_snack_bar_request_new_pro)
                        }
                        showAngiToast(
                            header = message,
                            type = AngiToastType.SUCCESS
                        )
                    }
                    RateAndTipEvent.ShowDedicatedProCallCustomerService -> {
                        // Offers a call to customer service. The positive button dials the number
                        // held in string resources, and the negative button only closes the modal.
                        val message =
                            AlertModalBuilder(requireContext())
                                .setTitle(getString(R.string.dedicated_pro_alert_title))
                                .setBody(getString(R.string.dedicated_pro_alert_body))
                                .setPositiveButton(getString(R.string.dedicated_pro_alert_positive_button)) {
                                    ContactUtility.call(
                                        getString(
                                            R.string.dedicated_pro_alert_customer_service_phone_number
                                        ), requireContext()
                                    )
                                }
                                .setNegativeButton(getString(R.string.dedicated_pro_alert_negative_button)) { }
                        message.show()
                    }
                    else -> {}
                }
            }.launchIn(lifecycleScope)
    }

    private fun launchPostProjectReview() {
        // Each overlay here is shown on the activity's fragment manager with a null tag. A fresh
        // instance is created on every call and nothing checks for one already showing, so a
        // repeated event shows another copy.
        val fragmentManager = requireActivity().supportFragmentManager

        PostProjectReviewOverlayFragmentV2().show(fragmentManager, null)
    }

    private fun launchThankYouScreen() {

        val fragmentManager = requireActivity().supportFragmentManager
        ThankYouFragment().show(fragmentManager, null)
    }

    private fun launchRepeatBooking() {
        val fragmentManager = requireActivity().supportFragmentManager
        RepeatBookingFragment().show(fragmentManager, null)

    }

    private fun launchRecommendedForYou(
        srOid: Long,
        taskOid: Long,
        bookingId: String,
        bookingDetails: HandyBookingDetailsDTO
    ) {
        // Arguments are built by the companion helper and set before show, so they are in place
        // when the dialog is created.
        val recommendedProjectsFragment = RecommendedProjectsFragment()
        recommendedProjectsFragment.arguments =
            RecommendedProjectsFragment.arguments(
                srOid = srOid,
                taskOid = taskOid,
                bookingId = bookingId,
                bookingDetails = bookingDetails
            )
        val fragmentManager = requireActivity().supportFragmentManager
        recommendedProjectsFragment.show(fragmentManager, null)
    }
    /**
     * The pair's first value is the task. The second is a flag passed unchanged to openActivity.
     */
    private fun launchBookAgainInterstitialActivity(task: Pair<BookAgainTask, Boolean>){
            requireActivity().let {
                BookAgainInterstitialActivity.openActivity(
                    it, task.first, task.second
                )
            }
    }

    override fun onPause() {
        super.onPause()
        // The view model is told about the pause before the rate-and-tip collectors are cancelled.
        viewModel.onPause()
        // The predicate cancels each job and returns true, so one removeAll call both cancels
        // every stored job and clears the list.
        rateAndTipJobs.removeAll { it.cancel();true }
    }

    /**
     * Each state rewrites the screen. The empty state and the list are shown independently, so a
     * state that is neither empty nor a list hides both views.
     */
    private fun CoroutineScope.observeUiState() {
        viewModel.uiState
            .onEach { uiState ->
                with(binding.myprosEmptyState.root) {
                    visibility = if (uiState.currentView.isEmpty()) View.VISIBLE else View.GONE
                }
                with(binding.myprosList) {
                    visibility = if (uiState.currentView.isProList()) View.VISIBLE else View.GONE
                }
                // Called on every state that shows the list, not only the first one.
                if (uiState.currentView.isProList()) viewModel.stopLoadTimer()
                // Empty-state content is rewritten only when a state carries it. A null
                // emptyUiState leaves the previous texts, icon and click listeners in place.
                uiState.emptyUiState?.let { emptyStateUiState ->
                    with(binding.myprosEmptyState) {
                        myProsEmptyStateIcon.setImageResource(emptyStateUiState.iconRes)
                        myProsEmptyStateHeading.text = emptyStateUiState.headingText
                        myProsEmptyStateSubHeading.text = emptyStateUiState.subheadingText
                        myProsEmptyStatePrimaryButton.text = emptyStateUiState.primaryButtonText
                        myProsEmptyStateSecondaryButton.text = emptyStateUiState.secondaryButtonText
                        // Listeners are replaced on each such state, so the buttons call the
                        // handlers of the most recent empty state rather than an older one.
                        myProsEmptyStatePrimaryButton.setOnClickListener {
                            emptyStateUiState.onPrimaryButtonTapped()
                        }
                        myProsEmptyStateSecondaryButton.setOnClickListener {
                            emptyStateUiState.onSecondaryButtonTapped()
                        }
                    }
                }
                // Disabling the layout blocks new swipe gestures. Whether the spinner shows is set
                // separately below.
                binding.myprosSwipeLayout.isEnabled = uiState.refreshIndicatorEnabled
                // Writes isRefreshing only on a difference, so an unchanged state does not reset
                // the spinner. For example, after a user swipe sets it to true, a state saying
                // false turns it off, while a state saying true leaves it alone.
                if (uiState.showRefreshIndicator != binding.myprosSwipeLayout.isRefreshing) {
                    binding.myprosSwipeLayout.isRefreshing = uiState.showRefreshIndicator
                }
                when {
                    // Every state without the flag dismisses the loading dialog, so the dialog
                    // lasts only as long as successive states keep the flag set.
                    uiState.showLoadingDialog -> showLoadingDialog(R.string.loading)
                    else -> dismissLoadingDialog()
                }
                (binding.myprosList.adapter as? ProAdapter)?.submitList(uiState.proAdapterItems)
                    ?: throw IllegalStateException("Expected ProAdapter assigned to pro list recyclerview")
            }
            .launchIn(this)
    }

    /**
     * Each event is handled once as it arrives. Most navigation branches start an activity and
     * then set a slide transition on the host activity.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.events
            .onEach { event ->
                when (event) {
                    is MyProsEvent.ShowProBottomSheet -> showOverflowBottomSheet(event)
                    is MyProsEvent.UpdateProBottomSheet -> updateBottomSheetItems(event)
                    is MyProsEvent.NavigateToCallPro -> onCallButtonPressed(event.phoneNumber)
                    is MyProsEvent.NavigateToProMessageThread -> navigateToMessageThread(event)
                    is MyProsEvent.NavigateToProProfile ->
                        showSpProfile(
                            event.sp.id,
                            event.sr,
                            event.sp,
                            event.sp.proSourceType,
                            SourceView.CM_PROJECT_PROFILE
                        )
                    is MyProsEvent.NavigateToPaymentRequestedByPro -> navigateToPaymentPro(event)
                    is MyProsEvent.NavigateToConsumerInitiatedPayAPro -> navigateToConsumerInitiatedPayAPro(
                        event
                    )
                    MyProsEvent.NavigateToSignIn -> navigateToSignIn()
                    is MyProsEvent.NavigateToBookAgain -> launchBookAgainFlow(event)
                    is MyProsEvent.NavigateToNewProject -> {
                        startActivity(NewProjectNavigationActivity.createIntent(requireContext()))
                        activity?.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    is MyProsEvent.NavigateToAdProWeb -> navigateToAdProRAQWeb(event.spId)
                    is MyProsEvent.NavigateToLeadProWeb -> navigateToLeadProRAQWeb(event.spId)
                    MyProsEvent.NavigateToStartAProject -> navigateToStartAProject()
                    is MyProsEvent.NavigateToRateAndTip -> {
                        // The page name, tracking event names and MY_PROS entry point are written
                        // into the activity-scoped view model before the modal is shown.
                        rateTipReviewViewModel.init(
                            pageName = "FP Booking Rate and Tip",
                            doneClickedEvent = "FP Booking Rate and Tip_Done Button",
                            starRatingEvent = "FP Booking Rate and Tip_Star Rating",
                            tipValueEvent = "FP Booking Rate and Tip_Tip Value",
                            source = PBEntryPoint.MY_PROS
                        )
                        // Without an activity, this returns from onEach for this event only;
                        // collection continues with the next event.
                        val fm = activity?.supportFragmentManager ?: return@onEach
                        RatingTippingModalFragment().show(fm.beginTransaction(), null)
                    }
                    is MyProsEvent.NavigateToProjectDetails -> {
                        // Builds the deep link from the request id, the appointment id and the
                        // marketplace flag. The injected provider then turns it into the intent to
                        // start.
                        val activity = requireActivity()
                        val intent = projectDetailsIntentProvider.getProjectDetailsIntent(
                            activity,
                            ProjectDetailsDeepLink(
                                ProjectDetailsDeepLink.Builder()
                                    .srOid(event.srOid)
                                    .appointmentExternalId(event.appointmentExternalId)
                                    .isMarketplace(event.isMarketPlace)
                                    .build()
                            )
                        )
                        startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    is MyProsEvent.NavigateToPrePricedConfirmation -> {
                        val activity = requireActivity()
                        val intent = PrePricedNavigationActivity.createIntent(
                            context = activity,
                            serviceRequest = event.sr,
                            initialScreen = PrePricedScreen.CONFIRMATION
                        )
                        startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    is MyProsEvent.NavigateToCombinedMatchDetails -> {
                        val activity = requireActivity()
                        val intent =
                            CombinedMatchProjectDetailsActivity.createIntent(activity, event.sr)
                        startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    is MyProsEvent.NavigateToProjectDetailsLegacy -> {
                        val activity = requireActivity()
                        val intent = MatchedResultsActivity.createIntent(
                            activity, event.sr, false
                        )
                        startActivity(intent)
                        activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    is MyProsEvent.NavigateToHowItWorks -> {
                        navigateToHowItWorks()
                    }
                    is MyProsEvent.NavigateToManageBooking -> {
                        navigateToManageBooking(
                            event.bookingDetailsVO
                        )
                    }

                    is MyProsEvent.FavoriteProSuccessful -> {
                        // Success sets the heart at that position to on. The error path below sets
                        // it back to off.
                        showAngiToast(event.headerText, AngiToastType.SUCCESS)
                        proAdapter.updateFavoriteState(event.itemPosition, true)
                    }
                    is MyProsEvent.FavoriteProOnError -> {
                        showAngiToast(event.headerText, AngiToastType.ERROR)
                        proAdapter.updateFavoriteState(event.itemPosition, false)
                    }
                    is MyProsEvent.ShowUnFavoriteConfirmationDialog -> showUnFavoriteConfirmationDialog(
                        event.itemPosition,
                        event.pro
                    )

                    is MyProsEvent.UnFavoriteProSuccessful -> {
                        // Unfavoriting mirrors this: success leaves the heart off, and an error
                        // restores it to on.
                        showAngiToast(event.headerText, AngiToastType.SUCCESS)
                        proAdapter.updateFavoriteState(event.itemPosition, false)
                    }
                    is MyProsEvent.UnFavoriteProOnError -> {
                        showAngiToast(event.headerText, AngiToastType.ERROR)
                        proAdapter.updateFavoriteState(event.itemPosition, true)
                    }
                    else -> Unit
                }
            }
            .launchIn(this)
    }

    private fun navigateToHowItWorks() {
        startActivity(HowItWorksActivity.createIntent(requireContext()))
    }

    /**
     * spId is placed in the path of the web address opened in the shared web view screen.
     */
    private fun navigateToAdProRAQWeb(spId: Long) {
        startActivity(
            CommonWebViewActivity.createIntent(
                context = requireContext(),
                url = "https://member.prohub.example/app/lead/request_a_quote/$spId/project?mobile_app=true"
            )
        )
    }

    /**
     * Same pattern as the ad-pro page, with spId in the path of a different web address.
     */
    private fun navigateToLeadProRAQWeb(spId: Long) {
        startActivity(
            CommonWebViewActivity.createIntent(
                context = requireContext(),
                url = "https://www.taskfinder.example/xm/$spId/task-selection/?mobile_app=true"
            )
        )
    }

    private fun showOverflowBottomSheet(uiState: MyProsEvent.ShowProBottomSheet) {
        // The header resource is optional; a null id gives a null header.
        val headerText = uiState.headerTextRes?.let { resources.getString(it) }
        // The options go into the shared view model first. If the sheet is already showing, this
        // write is the only change.
        listBottomSheetViewModel.configure(
            headerText = headerText,
            items = uiState.options
        )
        if (!contactProBottomSheetFragment.isAdded) {
            // showNow commits at once, so isAdded is already true when the next event arrives and
            // a quick second event does not add the dialog again.
            contactProBottomSheetFragment.showNow(requireActivity().supportFragmentManager, null)
        }
    }

    private fun updateBottomSheetItems(uiState: MyProsEvent.UpdateProBottomSheet) {
        // Prepends the new option to whatever the sheet currently holds. For example, items [A, B]
        // plus option C become [C, A, B]. A repeated event adds C again, since nothing checks for
        // duplicates.
        val items = listBottomSheetViewModel.itemsFlow.value.toMutableList()
        items.add(0, uiState.option)
        listBottomSheetViewModel.updateItems(items)
    }

    private fun navigateToPaymentPro(event: MyProsEvent.NavigateToPaymentRequestedByPro) {
        // The payment dto comes from the event and false is passed unchanged to the pay-for-all
        // intent. This screen and the consumer-initiated one slide in from the bottom, unlike the
        // right-slide used elsewhere.
        val requestIntent =
            PayAProNavigationActivity.createPayForAllRequestIntent(
                requireContext(),
                event.paymentDto,
                false
            )
        startActivity(requestIntent)
        // Override startActivity transition animation
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    /**
     * Builds the pay-a-pro intent from the event's service request and pro, with the same
     * bottom-slide transition as navigateToPaymentPro.
     */
    fun navigateToConsumerInitiatedPayAPro(event: MyProsEvent.NavigateToConsumerInitiatedPayAPro) {
        val createConsumerInitiatedIntent =
            PayAProNavigationActivity.createConsumerInitiatedIntent(
                requireContext(),
                event.sr,
                event.sp
            )
        startActivity(createConsumerInitiatedIntent)
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
    }

    private fun showSpProfile(
        spId: Long,
        serviceRequest: ServiceRequest,
        pro: ServiceProviderResultInterface,
        proType: ProType,
        sourceView: SourceView
    ) {
        // Opens the profile with the bottom navigation hidden. The pro's id, the pro object, its
        // source type and the source view are all taken from the event by the caller.
        startActivity(
            FullProProfileActivity.newIntent(
                fromActivity = requireContext(),
                spId = spId,
                serviceProviderResultInterface = pro,
                serviceRequest = serviceRequest,
                bottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR,
                proSourceType = proType,
                sourceView = sourceView
            )
        )
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun onCallButtonPressed(phoneNumber: String) {
        // Passes the nullable context straight to the helper instead of calling requireContext.
        ProUtility.callDirectoryPro(phoneNumber, context)
    }

    private fun navigateToMessageThread(event: MyProsEvent.NavigateToProMessageThread) {
        // The pro id from the event is passed as spId to the message thread screen.
        val intent =
            ConsumerMessageThreadActivity.createIntent(
                context = context,
                conversationSid = "",
                spId = event.spId,
            )
        startActivity(intent)
    }

    private fun navigateToSignIn() {
        val activity = requireActivity()
        // The login screen receives a fixed return deep link and the myPros login source.
        val intent =
            LoginNavigationActivity.createIntent(
                context = activity,
                returnPageDeepLink = "https://member.prohub.example/app/text_to_download?destination=mypros",
                source = LoginSource.myPros
            )
        startActivity(intent)
        // Override startActivity transition animation
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToStartAProject() {
        val intent = CategorySearchActivity.createIntent(requireContext())
        startActivity(intent)
    }

    private fun launchBookAgainFlow(event: MyProsEvent.NavigateToBookAgain) {
        // Unlike the ShowScheduleNow path, which calls openActivity with a task and a flag, this
        // builds the intent from the task alone and adds the right-slide transition.
        val createIntent =
            BookAgainInterstitialActivity.createIntent(
                requireContext(),
                event.bookAgainTask
            )
        startActivity(createIntent)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToManageBooking(handyBookingDetails: HandyBookingDetailsViewObject) {
        val activity = requireActivity()
        // The view object from the event is handed unchanged to the manage-booking screen.
        val intent = HandyManageBookingV2Activity.newIntent(activity, handyBookingDetails)
        startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showAngiToast(header: String, type: AngiToastType) {
        // Every toast is anchored to this fragment's root view and uses the dark style. The type
        // passed in sets success or error.
        AngiToast.make(
            view = binding.root,
            headingText = header,
            type = type,
            style = AngiToastStyle.DARK
        ).setDuration(0).show()
    }

    /**
     * The view model hears about the unfavorite only on confirm. Cancelling sets the heart at that
     * position back to on and then reports the cancel with the same position and pro.
     */
    private fun showUnFavoriteConfirmationDialog(itemPosition: Int, pro: MyProsPro) {
        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.unfavorite_confirmation_dialog))
            .setPositiveButton(
                getString(R.string.unfavorite_positive_button)
            ) { viewModel.proUnFavoriteClicked(itemPosition, pro) }
            .setNegativeButton(
                getString(R.string.unfavorite_negative_button)
            ) {
                proAdapter.updateFavoriteState(itemPosition, true)
                viewModel.proUnFavoriteCancelled(itemPosition, pro)
            }.show()
    }
}
