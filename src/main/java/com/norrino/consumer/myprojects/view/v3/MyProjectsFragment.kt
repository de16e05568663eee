/*
 * Shows the user's projects in two tabbed, paged lists ("In progress" and "Done"), and turns each
 * user action and view-model event into a screen, dialog, overlay or toast. The fragment passes
 * taps and tab changes to MyProjectsViewModel. The view model answers through uiState (visible
 * layout, selected tab, refresh indicator, prequal cards), two PagingData flows feeding separate
 * ProjectAdapters, and a stream of one-shot MyProjectsEvent commands. Each adapter's load states
 * go back to the view model through updateDataState, so the view model can work out what to
 * display. Those collectors run only while the view is at least STARTED, and RateAndTipManager
 * events are collected only between onResume and onPause.
 */
package com.norrino.consumer.myprojects.view.v3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.google.android.material.tabs.TabLayout
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.databinding.ComponentCollapsingToolbarBinding
import com.norrino.consumer.databinding.FragmentMyProjectsV3Binding
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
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
import com.norrino.consumer.projectsredesign.view.ProjectDetailsEvent
import com.norrino.consumer.projectsredesign.view.RateAndTipEvent
import com.norrino.consumer.projectsredesign.view.RateAndTipManager
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MyProjectsFragment : Hilt_MyProjectsFragment() {

    companion object {
        /**
         * Key under which createArguments stores the force-reload flag in the fragment's arguments
         * Bundle.
         */
        private const val FORCE_RELOAD_EXTRA = "FORCE_PROJECTS_RELOAD"

        @JvmStatic
        fun createArguments(forceReload: Boolean): Bundle {
            val args = Bundle()
            args.putBoolean(FORCE_RELOAD_EXTRA, forceReload)
            return args
        }
    }

    /**
     * Scoped to the host activity through activityViewModels, so this instance outlives
     * recreations of the fragment's view and is shared with other fragments of the same activity.
     * It owns the tab, display and paging state.
     */
    private val myProjectsViewModel by activityViewModels<MyProjectsViewModel>()
    /**
     * Only its events are read here, and only NavigateToScheduleNow among them leads to an action.
     */
    private val projectDetailsViewModel by activityViewModels<BookNowProjectDetailsViewModel>()
    /**
     * Given its labels and entry point in the NavigateToRateAndTip branch just before
     * RatingTippingModalFragment is shown.
     */
    private val rateTipReviewViewModel by activityViewModels<RateTipReviewViewModel>()

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Source of rateAndTipEvents, collected only between onResume and onPause.
     */
    @Inject
    lateinit var rateAndTipManager: RateAndTipManager

    /**
     * Used for every string lookup in this view, and handed to both ProjectAdapters.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Collector jobs for rate-and-tip events. Each onResume adds one and each onPause cancels and
     * removes all of them, so between a resume and the next pause the list holds one job.
     */
    val rateAndTipJobs = mutableListOf<Job>()

    /**
     * Assigned in onViewCreated. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyProjectsV3Binding

    /**
     * One adapter per tab, so each tab keeps its own loaded pages. The single RecyclerView is
     * pointed at whichever adapter matches the current tab.
     */
    private lateinit var inProgressProjectAdapter: ProjectAdapter
    private lateinit var doneProjectAdapter: ProjectAdapter

    /**
     * Kept in fields so onTabSelected can compare by identity and observeUiState can select a tab
     * programmatically.
     */
    private lateinit var inProgressTab: TabLayout.Tab
    private lateinit var doneTab: TabLayout.Tab

    /**
     * Highest item count seen so far in each adapter. Their sum gates the request-a-quote prompt
     * in observeUiState, and both are reset to 0 once the prompt is scheduled. For example, 1 in
     * progress plus 1 done gives 2 > 1, so the prompt check runs.
     */
    private var inProgressTotal: Int = 0
    private var doneTotal: Int = 0

    /**
     * Only inflates the layout; view binding and all setup happen in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_projects_v3, container, false)

    /**
     * Setup order matters: the binding and both adapters are created first because the listeners,
     * tab callbacks and collectors below all use them. The collectors start only once the view
     * reaches STARTED, so viewCreated is called before any of them collect.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMyProjectsV3Binding.bind(view)
        inProgressProjectAdapter = ProjectAdapter(resourceProvider)
        doneProjectAdapter = ProjectAdapter(resourceProvider)
        // Binds the collapsing toolbar views found inside the root layout, only to set the toolbar
        // title.
        ComponentCollapsingToolbarBinding.bind(binding.root).run {
            collapsingToolbar.title = resourceProvider.getString(R.string.projects)
        }
        binding.projectsListView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The in-progress adapter is attached first, matching the first tab added below.
            adapter = inProgressProjectAdapter
        }
        // Tabs are created and stored before being added, so later identity checks such as tab ==
        // doneTab work.
        inProgressTab = binding.tabLayout.newTab().apply {
            text = resourceProvider.getString(R.string.in_progress)
        }
        doneTab = binding.tabLayout.newTab().apply {
            text = resourceProvider.getString(R.string.done)
        }
        binding.tabLayout.apply {
            // Adding the first tab to an empty TabLayout selects it automatically. The selection
            // listener is registered after this, so that automatic selection never reaches
            // tabSelected.
            addTab(inProgressTab)
            addTab(doneTab)
        }
        binding.run {
            startAProjectFloatingButton.setOnClickListener {
                // true from the floating button, false from the empty-state button below, so the
                // view model can tell the two entry points apart.
                myProjectsViewModel.startAProjectTapped(true)
            }
            noAuthLayout.noAuthSignInButton.setOnClickListener {
                // Both sign-in buttons call the same method. Navigation happens only when the
                // matching event reaches observeEvents.
                myProjectsViewModel.signInTapped()
            }
            noAuthLayout.noAuthCreateAnAccountButton.setOnClickListener {
                myProjectsViewModel.createAccountTapped()
            }
            commAuthLayout.commAuthSignInButton.setOnClickListener {
                myProjectsViewModel.signInTapped()
            }
            authEmptyLayout.authEmptyStartAProjectButton.setOnClickListener {
                myProjectsViewModel.startAProjectTapped(false)
            }
            networkErrorLayout.errorPageRetryButton.setOnClickListener {
                myProjectsViewModel.reloadFromErrorScreen()
            }
            refreshLayout.setOnRefreshListener {
                // Only asks the view model to refresh. The adapter refresh itself runs when a
                // RefreshData event names a tab.
                myProjectsViewModel.refreshData()
            }
            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // With the refresh policy enabled, the adapter is swapped here at the tap.
                        // With it disabled, the swap waits until observeUiState sees the new
                        // currentTab, so for each policy only one place sets the adapter. For
                        // example, tapping Done with the policy off only reports DONE, and the
                        // list switches once uiState.currentTab becomes DONE.
                        val newTab = if (tab == doneTab) {
                            if (myProjectsViewModel.isRefreshPolicyEnabled()) {
                                binding.projectsListView.adapter = doneProjectAdapter
                            }
                            ProjectsTab.DONE
                        } else {
                            if (myProjectsViewModel.isRefreshPolicyEnabled()) {
                                binding.projectsListView.adapter = inProgressProjectAdapter
                            }
                            ProjectsTab.IN_PROGRESS
                        }
                        // Reported under both policies. When observeUiState then calls selectTab
                        // on the tab that is already selected, TabLayout fires onTabReselected,
                        // which is empty, so no feedback loop forms.
                        myProjectsViewModel.tabSelected(newTab)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Do Nothing
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // Do Nothing
                    }
                }
            )
            affirmPrequalEmpty.getStarted.setOnClickListener {
                // The Affirm get-started tap is only reported to the view model; the matching
                // event is deliberately ignored in observeEvents.
                myProjectsViewModel.affirmGetStartedClicked()
            }
        }

        // Collectors are bound to the view lifecycle through repeatOnLifecycle. They are cancelled
        // when the view drops below STARTED and relaunched, with new subscriptions, each time it
        // starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
                observePagingData(this)
                observeLoadingStates(this)
                observeEvents(this)
            }
        }

        myProjectsViewModel.viewCreated()
    }

    /**
     * Takes the STARTED-bound scope from onViewCreated, so both event collectors end when that
     * scope is cancelled. Each MyProjectsEvent maps to exactly one navigation or UI action.
     */
    internal fun observeEvents(scope: CoroutineScope) {
        myProjectsViewModel.events.onEach { event ->
            when (event) {
                is MyProjectsEvent.RefreshData -> {
                    // Refreshes only the adapter of the named tab and leaves the other tab's
                    // loaded pages untouched.
                    when (event.tab) {
                        ProjectsTab.IN_PROGRESS -> inProgressProjectAdapter.refresh()
                        ProjectsTab.DONE -> doneProjectAdapter.refresh()
                    }
                }

                is MyProjectsEvent.GoToSignInScreen -> {
                    startActivity(
                        LoginNavigationActivity.createIntent(
                            context = requireContext(),
                            source = LoginSource.projects
                        )
                    )
                }

                is MyProjectsEvent.GoToCreateAccountScreen -> {
                    // Same login screen as sign-in, but navigateToCreateAccount opens account
                    // creation and the source is registration.
                    startActivity(
                        LoginNavigationActivity.createIntent(
                            context = requireContext(),
                            navigateToCreateAccount = true,
                            source = LoginSource.registration
                        )
                    )
                }

                is MyProjectsEvent.GoToStartAProject -> {
                    startActivity(CategorySearchActivity.createIntent(requireContext()))
                }

                is MyProjectsEvent.NavigateToProjectDetails -> {
                    // with(requireActivity()) makes the activity the receiver, so the intent uses
                    // the activity context and the transition override applies to that activity.
                    // requireActivity throws if the fragment is detached.
                    with(requireActivity()) {
                        // The deep link carries the request id, appointment id, marketplace flag,
                        // whether to open photos, and whether to offer pro rescheduling, with the
                        // projects list recorded as the entry point.
                        val projectIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
                            this,
                            ProjectDetailsDeepLink(
                                ProjectDetailsDeepLink
                                    .Builder()
                                    .srOid(event.sr.id)
                                    .appointmentExternalId(event.appointmentExternalId)
                                    .isMarketplace(event.isMarketPlace)
                                    .goToPhotos(event.goToPhotos)
                                    .showProReschedule(
                                        showProReschedule = event.goToProReschedule,
                                        entry = PBEntryPoint.PROJECTS_LIST
                                    ).build()
                            )
                        )
                        startActivity(projectIntent)
                        // overridePendingTransition must follow startActivity to replace that
                        // activity's transition. The same slide pairing follows most activity
                        // launches below.
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToPrePricedConfirmation -> {
                    // Opens the pre-priced flow directly on its confirmation screen for the given
                    // request.
                    with(requireActivity()) {
                        startActivity(
                            PrePricedNavigationActivity.createIntent(
                                this,
                                event.sr,
                                initialScreen = PrePricedScreen.CONFIRMATION
                            )
                        )
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToCombinedMatchDetails -> {
                    with(requireActivity()) {
                        val intent: Intent = CombinedMatchProjectDetailsActivity
                            .createIntent(this, event.sr)
                        startActivity(intent)
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToProjectDetailsLegacy -> {
                    // isNewSr = false opens matched results for an existing request rather than a
                    // newly submitted one.
                    with(requireActivity()) {
                        startActivity(
                            MatchedResultsActivity.createIntent(
                                this,
                                event.sr,
                                isNewSr = false
                            )
                        )
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToCalendarScreen -> {
                    // Builds an ACTION_EDIT intent for a calendar event item. The title is
                    // formatted from the event description, and the begin and end times come from
                    // the event. In the Android calendar contract, "beginTime" and "endTime" are
                    // epoch milliseconds, and allDay false makes a timed entry.
                    startActivity(
                        Intent(Intent.ACTION_EDIT).apply {
                            type = "vnd.android.cursor.item/event"
                            putExtra(
                                "title",
                                resourceProvider.getString(R.string.share_to_calendar_appointment_title, event.description)
                            )
                            putExtra("beginTime", event.apptStartTimeEpoc)
                            putExtra("endTime", event.apptEndTimeEpoc)
                            putExtra("allDay", false)
                        }
                    )
                }

                is MyProjectsEvent.NavigateToBookAgain -> {
                    // Opens the book-again interstitial without the isRepeatBooking argument,
                    // unlike launchScheduleNow and launchBookAgain.
                    with(requireActivity()) {
                        startActivity(
                            BookAgainInterstitialActivity.createIntent(
                                context = this,
                                task = event.bookAgainTask
                            )
                        )
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToManageBooking -> {
                    with(requireActivity()) {
                        // Opens booking management for the booking details carried by the event.
                        startActivity(
                            HandyManageBookingActivity.newIntent(
                                context = this,
                                handyBookingDetailsViewObject = event.bookingDetailsViewObject
                            )
                        )
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.ConfirmMarkAsDone -> {
                    // Requires the host activity to be an SMBaseActivity; any other host throws
                    // ClassCastException. The primary button marks event.proj as done, and the
                    // secondary one tells the view model the confirmation was dismissed.
                    with(requireActivity() as SMBaseActivity) {
                        showHAOverlay(
                            getString(R.string.mark_project_as_completed),
                            getString(R.string.mark_project_as_completed_body),
                            getString(R.string.mark_project_as_completed_button),
                            getString(R.string.mark_project_as_completed_secondary_button),
                            null,
                            View.OnClickListener {
                                myProjectsViewModel.markAsDone(event.proj)
                            },
                            View.OnClickListener {
                                myProjectsViewModel.confirmMarkAsDoneDismissed()
                            },
                            true
                        )
                    }
                }

                is MyProjectsEvent.DismissConfirmMarkAsDone -> {
                    (requireActivity() as SMBaseActivity).dismissHAOverlay()
                }

                is MyProjectsEvent.ShowNetworkError -> {
                    // No-op callback shared by the dismiss action and the fallback dialog, so
                    // dismissing triggers nothing further here.
                    val function: () -> Unit = {}

                    with(requireActivity() as SMBaseActivity) {
                        // handleNetworkError returns false when it does not handle the throwable;
                        // the fallback client-error dialog then shows the same text. Server and
                        // client cases both use event.errorTextResId, and try-again calls
                        // event.retry.
                        if (!handleNetworkError(
                                throwable = event.throwable,
                                tryAgain = Runnable { event.retry() },
                                dismiss = Runnable { function() },
                                serverErrorText = getString(event.errorTextResId),
                                clientErrorText = getString(event.errorTextResId)
                            )
                        ) {
                            ErrorDialogUtility.showClientError(
                                requireContext(),
                                getString(event.errorTextResId),
                                function
                            )
                        }
                    }
                }

                is MyProjectsEvent.ShowContactPro -> {
                    // The title is the contact-pro string joined directly to the pro name with no
                    // separator added here. The list items are taken unchanged from event.options.
                    ListBottomSheetDialog(requireContext())
                        .setTitleText("${resourceProvider.getString(R.string.contact_pro)}${event.proName}")
                        .updateItems { event.options }
                        .show()
                }

                is MyProjectsEvent.NavigateToRateAndTip -> {
                    // With no attached activity, return@onEach skips only this event; collection
                    // of later events continues.
                    val transaction = activity?.supportFragmentManager?.beginTransaction() ?: return@onEach
                    // The shared rate-and-tip view model gets these labels and the projects-list
                    // entry point before the modal opens.
                    rateTipReviewViewModel.init(
                        "FP Booking Rate and Tip",
                        "FP Booking Rate and Tip_Done Button",
                        "FP Booking Rate and Tip_Star Rating",
                        "FP Booking Rate and Tip_Tip Value",
                        PBEntryPoint.PROJECTS_LIST
                    )
                    // Shown through the activity's fragment manager with a null tag, so the
                    // activity hosts the modal, not this fragment.
                    RatingTippingModalFragment().show(transaction, null)
                }

                is MyProjectsEvent.NavigateToWriteReview -> {
                    // Opens the which-pro-did-you-hire review flow, passing the request and
                    // whether it was already marked closed.
                    startActivity(
                        WriteReviewActivity.createWhichProDidYouHireIntent(context = requireContext(), fromDeepLink = false, sr = event.sr, showCallObriDex = true, srWasMarkedClosed = event.srWasMarkedClosed)
                    )
                }

                is MyProjectsEvent.NavigateToNewProject -> {
                    with(requireActivity()) {
                        // Opens the new-project flow with the same right-to-left slide as the
                        // other screens.
                        startActivity(NewProjectNavigationActivity.createIntent(this))
                        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }

                is MyProjectsEvent.NavigateToProPaymentRequest -> {
                    // Opens the pro payment request for the request, the pro and the payment
                    // status carried by the event.
                    startActivity(
                        PayAProNavigationActivity.createProPaymentRequestIntent(
                            requireContext(),
                            event.sr,
                            event.sp,
                            event.paymentStatus
                        )
                    )
                    // Slides in from the bottom instead of the right-to-left slide used for other
                    // screens.
                    requireActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)
                }

                is MyProjectsEvent.NavigateToCallPro -> {
                    // Calling, messaging and SMS are handed to the helpers at the end of the
                    // class.
                    onCallButtonPressed(event.phoneNumber)
                }

                is MyProjectsEvent.NavigateToProMessageThread -> {
                    navigateToMessageThread(event)
                }

                is MyProjectsEvent.NavigateToSmsPro -> {
                    onMessageButtonPressed(event.phoneNumber)
                }

                // The app holds no Affirm prequalification screen to open.
                is MyProjectsEvent.NavigateToAffirmPrequalFlow -> Unit
            }
        }.launchIn(scope)

        // Collected in the same scope as the events above, and every event other than
        // NavigateToScheduleNow is ignored.
        projectDetailsViewModel.events.onEach { event ->
            when (event) {
                is ProjectDetailsEvent.NavigateToScheduleNow -> launchScheduleNow(event)
                else -> Unit
            }
        }.launchIn(scope)
    }

    /**
     * Falls back to requireContext, which throws if the fragment is detached; activity?. skips the
     * animation when there is no activity.
     */
    private fun launchScheduleNow(event: ProjectDetailsEvent.NavigateToScheduleNow) {

        startActivity(
            BookAgainInterstitialActivity.createIntent(
                context = context ?: requireContext(),
                task = event.bookAgainTask,
                isRepeatBooking = event.isRepeatBooking
            )
        )
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The pair's first value is the task and its second is whether this is a repeat booking. Both
     * are forwarded unchanged.
     */
    private fun launchBookAgain(bookAgainPair: Pair<BookAgainTask, Boolean>) {
        startActivity(
            BookAgainInterstitialActivity.createIntent(
                context = requireContext(),
                task = bookAgainPair.first,
                isRepeatBooking = bookAgainPair.second
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The rate-and-tip collector is started on every resume and cancelled in onPause, so these
     * events are handled only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()

        // Observe Rate and Tip
        observeRateAndTip()
    }

    /**
     * Launched in the fragment's lifecycleScope, not the view's, and tracked in rateAndTipJobs,
     * because only onPause stops it.
     */
    private fun observeRateAndTip() {
        rateAndTipManager.rateAndTipEvents.onEach { event ->
            when (event) {
                is RateAndTipEvent.ShowScheduleNow -> {
                    launchBookAgain(event.pair)
                }

                is RateAndTipEvent.ShowThankYou -> {
                    launchThankYouScreen()
                }

                is RateAndTipEvent.ShowPostProjectReview -> {
                    launchPostProjectReview()
                }

                RateAndTipEvent.ShowRepeatBooking -> {
                    launchRepeatBooking()
                }

                is RateAndTipEvent.ShowRecommendedForYou -> {
                    // taskOid becomes 0L when serviceInfo or its taskOid is null. bookingId is
                    // asserted non-null with !!, so a null id throws NullPointerException here.
                    launchRecommendedForYou(
                        srOid = event.booking.srOid,
                        taskOid = event.booking.serviceInfo?.taskOid ?: 0L,
                        bookingId = event.booking.bookingId!!,
                        bookingDetails = event.booking
                    )
                }

                is RateAndTipEvent.ShowDedicatedProSnackBar -> {
                    // Keeping the pro gives a message formatted with the pro's name; otherwise a
                    // message about requesting a new pro is shown.
                    val message = if (event.postReviewDedicatedPro.isKeepPro) {
                        getString(R.string.dedicated_pro_snack_bar_keep_pro, event.postReviewDedicatedPro.proName)
                    } else {
                        getString(R.string.dedicated_pro_snack_bar_request_new_pro)
                    }

                    // Shown on the fragment's root view as a dark success toast.
                    AngiToast.make(
                        binding.root,
                        message,
                        type = AngiToastType.SUCCESS,
                        style = AngiToastStyle.DARK
                    )
                        .setDuration(0)
                        .show()
                }

                RateAndTipEvent.ShowDedicatedProCallCustomerService -> {
                    // The positive button opens the phone dialer with no number filled in, and the
                    // negative button only closes the alert.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.dedicated_pro_alert_title))
                        .setBody(getString(R.string.dedicated_pro_alert_body))
                        .setPositiveButton(
                            text = getString(R.string.dedicated_pro_alert_positive_button),
                            action = {
                                startActivity(Intent(Intent.ACTION_DIAL))
                            }
                        )
                        .setNegativeButton(
                            text = getString(R.string.dedicated_pro_alert_negative_button),
                            action = {}
                        )
                        .show()
                }
            }
        }.launchIn(lifecycleScope).also { future ->
            rateAndTipJobs += future
        }
    }

    /**
     * removeAll with a predicate that cancels each job and returns true empties the list in one
     * pass. The view model is told about the pause afterwards.
     */
    override fun onPause() {
        super.onPause()

        rateAndTipJobs.removeAll { job ->
            job.cancel()
            true
        }
        myProjectsViewModel.onPause()
    }

    /**
     * Tied to the fragment's own destruction, not the view's, so the view model hears of it once
     * per fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        myProjectsViewModel.onDestroy()
    }

    // Paging Data
    internal fun observePagingData(scope: CoroutineScope) {
        // Each tab's PagingData goes only to its own adapter. Both collectors stop when the
        // STARTED-bound scope ends.
        myProjectsViewModel.inProgressProjects.onEach { pagingData ->
            inProgressProjectAdapter.submitData(pagingData)
        }.launchIn(scope)
        myProjectsViewModel.doneProjects.onEach { pagingData ->
            doneProjectAdapter.submitData(pagingData)
        }.launchIn(scope)
    }

    /**
     * Every load-state change of an adapter is reported to the view model. Loading and error come
     * only from the refresh state, so append errors are not reported, and the current list of
     * projects is sent each time.
     */
    internal fun observeLoadingStates(scope: CoroutineScope) {
        inProgressProjectAdapter.loadStateFlow.onEach {
            // If item count became greater, set new one
            if (inProgressProjectAdapter.itemCount > inProgressTotal) {
                inProgressTotal = inProgressProjectAdapter.itemCount
            }

            // Update Project Data State
            myProjectsViewModel.updateDataState(
                tab = ProjectsTab.IN_PROGRESS,
                loading = it.refresh is LoadState.Loading,
                error = (it.refresh as? LoadState.Error)?.error,
                isEmpty = if (it.refresh.endOfPaginationReached ||
                    it.append.endOfPaginationReached
                ) {
                    inProgressProjectAdapter.itemCount == 0
                } else {
                    false
                },
                initialDataLoad = if (it.refresh is LoadState.Loading) {
                    inProgressProjectAdapter.itemCount == 0
                } else {
                    false
                },
                projectsInList = inProgressProjectAdapter.snapshot().items.map { it.project }
            )
        }.launchIn(scope)

        // Mirrors the in-progress collector, using the done adapter and doneTotal.
        doneProjectAdapter.loadStateFlow.onEach {
            // If item count became greater, set new one
            if (doneProjectAdapter.itemCount > doneTotal) {
                doneTotal = doneProjectAdapter.itemCount
            }

            // Update Project Data State
            myProjectsViewModel.updateDataState(
                tab = ProjectsTab.DONE,
                loading = it.refresh is LoadState.Loading,
                error = (it.refresh as? LoadState.Error)?.error,
                isEmpty = if (it.refresh.endOfPaginationReached ||
                    it.append.endOfPaginationReached
                ) {
                    doneProjectAdapter.itemCount == 0
                } else {
                    false
                },
                initialDataLoad = if (it.refresh is LoadState.Loading) {
                    doneProjectAdapter.itemCount == 0
                } else {
                    false
                },
                projectsInList = doneProjectAdapter.snapshot().items.map { it.project }
            )
        }.launchIn(scope)
    }

    // UIState
    internal fun observeUiState(scope: CoroutineScope) {
        // Applies each state in order: tab and adapter, refresh indicator, heading, quote prompt,
        // the single visible layout, the floating button and the prequal cards.
        myProjectsViewModel.uiState.onEach { uiState ->
            Timber.d("Redesign: UiState: $uiState")
            when (uiState.currentTab) {
                ProjectsTab.IN_PROGRESS -> {
                    binding.tabLayout.selectTab(inProgressTab)
                    // With the refresh policy disabled, the adapter follows currentTab here
                    // instead of in onTabSelected.
                    if (!myProjectsViewModel.isRefreshPolicyEnabled()) {
                        binding.projectsListView.adapter = inProgressProjectAdapter
                    }
                }

                ProjectsTab.DONE -> {
                    binding.tabLayout.selectTab(doneTab)
                    if (!myProjectsViewModel.isRefreshPolicyEnabled()) {
                        binding.projectsListView.adapter = doneProjectAdapter
                    }
                }
            }

            if (uiState.displayView != DisplayView.SHIMMER) {
                // The swipe refresh indicator is left untouched while the shimmer is shown.
                binding.refreshLayout.isRefreshing = uiState.refreshIndicatorVisible
            }

            // The signed-in heading is formatted with the user's first name on every state.
            binding.commAuthLayout.commAuthHeading.text = resourceProvider.getString(R.string.myprojects_comm_auth_heading, uiState.userFirstName)

            // Request a Quote Prompt
            if (!uiState.refreshIndicatorVisible && (inProgressTotal + doneTotal > 1)) {
                // Runs only when not refreshing and more than one item has been seen across both
                // tabs (1 and 1 passes, 1 and 0 does not). It also requires the stored session id
                // to equal the current session's id.
                val sessionID = getContext()?.let { RateThisAppUtility.getUserRequestedAQuoteSessionId(it) }
                if (sessionID == SessionManager.getInstance().sessionId) {
                    // Check whether the prompt should be shown
                    getContext()?.let { context: Context? ->
                        if (RateThisAppUtility.requestAQuoteShouldShowPrompt(context!!)) {
                            // launchWhenResumed holds the prompt until the fragment is resumed.
                            lifecycleScope.launchWhenResumed(block = {
                                RateThisAppUtility.requestAQuotePrompt(this@MyProjectsFragment)
                            })

                            // Zeroing both totals means the list counts must again add up to more
                            // than one before this check runs again. The stored session id is
                            // overwritten as well.
                            RateThisAppUtility.setUserRequestedAQuoteSessionId(binding.root.context, "")
                            inProgressTotal = 0
                            doneTotal = 0
                        }
                    }
                }
            }

            // NONE maps to null, which hides all six content views.
            val displayedView: View? = when (uiState.displayView) {
                DisplayView.NONE -> null
                DisplayView.SHIMMER -> binding.myProjectsShimmerLayout
                DisplayView.LIST -> binding.projectsListView
                DisplayView.NO_AUTH -> binding.noAuthLayout.root
                DisplayView.COMM_AUTH -> binding.commAuthLayout.root
                DisplayView.EMPTY -> binding.authEmptyLayout.root
                DisplayView.ERROR -> binding.networkErrorLayout.root
            }
            // Visibility is set before the shimmer starts, so the animation runs on a visible
            // layout.
            displayView(displayedView)
            if (uiState.displayView == DisplayView.SHIMMER) {
                binding.myProjectsShimmerLayout.showShimmer(true)
            }
            binding.startAProjectFloatingButton.visibility = if (uiState.floatingStartAProjectButtonVisible) View.VISIBLE else View.GONE

            val prequalState = uiState.prequalState
            // The empty prequal card shows when prequal is visible but not approved, the amount
            // card when visible and approved, and neither when not visible. The amount is set in
            // every case, even while hidden.
            binding.affirmPrequalEmpty.visibility = if (prequalState.visible && !prequalState.isApproved) View.VISIBLE else View.GONE
            binding.affirmPrequalCard.visibility = if (prequalState.visible && prequalState.isApproved) View.VISIBLE else View.GONE
            binding.affirmPrequalCard.setAmount(prequalState.amount)
        }.launchIn(scope)
    }

    /**
     * Shows at most one of the six content views, chosen by reference equality with the argument;
     * null hides them all.
     */
    private fun displayView(displayedView: View?) {
        binding.myProjectsShimmerLayout.visibility = if (displayedView == binding.myProjectsShimmerLayout) View.VISIBLE else View.GONE
        binding.projectsListView.visibility = if (displayedView == binding.projectsListView) View.VISIBLE else View.GONE
        binding.noAuthLayout.root.visibility = if (displayedView == binding.noAuthLayout.root) View.VISIBLE else View.GONE
        binding.commAuthLayout.root.visibility = if (displayedView == binding.commAuthLayout.root) View.VISIBLE else View.GONE
        binding.authEmptyLayout.root.visibility = if (displayedView == binding.authEmptyLayout.root) View.VISIBLE else View.GONE
        binding.networkErrorLayout.root.visibility = if (displayedView == binding.networkErrorLayout.root) View.VISIBLE else View.GONE
    }

    /**
     * Shown through the activity's fragment manager with a null tag, and skipped when the fragment
     * has no activity. The next three launchers follow the same pattern.
     */
    private fun launchThankYouScreen() {
        activity?.let {
            ThankYouFragment().show(it.supportFragmentManager, null)
        }
    }

    private fun launchPostProjectReview() {
        activity?.let {
            PostProjectReviewOverlayFragmentV2().show(it.supportFragmentManager, null)
        }
    }

    private fun launchRepeatBooking() {
        activity?.let {
            RepeatBookingFragment().show(it.supportFragmentManager, null)
        }
    }

    /**
     * The arguments are attached before the dialog is shown. Nothing is shown if the fragment is
     * detached.
     */
    private fun launchRecommendedForYou(
        srOid: Long,
        taskOid: Long,
        bookingId: String,
        bookingDetails: HandyBookingDetailsDTO
    ) {
        val fragment = RecommendedProjectsFragment().apply {
            arguments = RecommendedProjectsFragment.arguments(srOid, taskOid, bookingId, bookingDetails = bookingDetails)
        }
        activity?.let {
            fragment.show(it.supportFragmentManager, null)
        }
    }

    /**
     * The nullable context and the empty third argument are passed to ProUtility as they stand.
     */
    private fun onMessageButtonPressed(phoneNumber: String) {
        ProUtility.messageDirectoryPro(phoneNumber, context, "")
    }

    /**
     * Passes the number and the possibly null context straight to ProUtility.
     */
    private fun onCallButtonPressed(phoneNumber: String) {
        ProUtility.callDirectoryPro(phoneNumber, context)
    }

    /**
     * Opens the message thread for the pro's spId. The empty string and null arguments are passed
     * as they stand.
     */
    private fun navigateToMessageThread(event: MyProjectsEvent.NavigateToProMessageThread) {
        startActivity(
            ConsumerMessageThreadActivity.createIntent(
                context,
                "",
                event.spId,
                null
            )
        )
    }
}
