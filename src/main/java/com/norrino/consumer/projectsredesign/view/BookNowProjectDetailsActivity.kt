/*
 * Shows one booked project's details and routes the user's actions from there. onCreate rebuilds a
 * ProjectDetailsDeepLink from the intent's DATA string, commits a fixed set of child fragments
 * into their containers and starts collectors. Most of them run only while the activity is
 * STARTED, some run for its whole life, and the rate-and-tip collector runs only between onResume
 * and onPause. Each uiState emission toggles container visibility and rewires the action buttons.
 * Events become activity launches, fragments added to the reschedule or unassign containers,
 * bottom sheets and toasts. Results from launched screens come back through the registered
 * launchers, which show toasts, refresh bookings or close this screen.
 */
package com.norrino.consumer.projectsredesign.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_LONG
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.ActivityBookNowProjectDetailsBinding
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.setMargins
import com.norrino.consumer.extensions.setSomePadding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.handy.model.RecurringBookingDto
import com.norrino.consumer.handy.v2.HandyManageBookingV2Activity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.handy.view.HandyRescheduleBookingActivity
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.dayofcheckin.ChatWithSupportView
import com.norrino.consumer.projectsredesign.dayofcheckin.DayOfCheckInViewModel
import com.norrino.consumer.projectsredesign.dayofcheckin.EverythingGoingWellView
import com.norrino.consumer.projectsredesign.dayofcheckin.SupportedURLs
import com.norrino.consumer.projectsredesign.postprojectreviewv2.PostProjectReviewOverlayFragmentV2
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRDeclined
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRError
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRSuccessful
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.PIRViewModel
import com.norrino.consumer.projectsredesign.proinitiatedRescheduling.ProInitiatedReschedulingFragment
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewCompletedEvent
import com.norrino.consumer.projectsredesign.rateandtip.RateTipReviewViewModel
import com.norrino.consumer.projectsredesign.repeatbooking.RecommendedProjectsFragment
import com.norrino.consumer.projectsredesign.repeatbooking.RepeatBookingFragment
import com.norrino.consumer.projectsredesign.repeatbooking.ThankYouFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.NavigateToRescheduleTime
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSaved
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleConfirmedBottomSheetFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedBottomSheetFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleDeclinedViewModel
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProFragment
import com.norrino.consumer.projectsredesign.view.ProjectDetailsUiState.CTA
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesignpros.view.ProjectMatchedProsActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.ratingtippingmodal.RatingTippingModalFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class BookNowProjectDetailsActivity : Hilt_BookNowProjectDetailsActivity() {

    companion object {

        /**
         * Intent extra key holding the deep-link URL string. onCreate and
         * forwardToMarketplaceProjectDetails both read it back and finish the activity when it is
         * absent or null.
         */
        const val DATA = "data"
        /**
         * Result code that, coming back from the matched-pros screen through
         * openMatchProsForResult, makes this activity close as well.
         */
        const val BACK_RESULT_CODE = 150

        /**
         * Only deepLink.url is stored, as a String, and onCreate turns it back into a
         * ProjectDetailsDeepLink. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context
         * that is not an Activity.
         */
        fun newIntent(context: Context, deepLink: ProjectDetailsDeepLink): Intent {
            return Intent(context, BookNowProjectDetailsActivity::class.java).apply {
                putExtra(DATA, deepLink.url)
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }

    /**
     * Bound in onCreate to the existing R.id.root_layout view rather than inflated here, so the
     * content view must already be set when bind runs; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBookNowProjectDetailsBinding

    /**
     * Its rateAndTipEvents flow is collected only between onResume and onPause, through
     * observeRateAndTip and the rateAndTip job list.
     */
    @Inject
    lateinit var rateAndTipManager: RateAndTipManager

    /**
     * Used here only to format the calendar event title in navigateToAddToCalendar.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * Main view model: its uiState and events drive most of the screen, and methods such as
     * navigateToAddToCalendar, showRecommendedList and the check-in dialogs read project,
     * projectTitle, booking details and bookingDetails() from it directly.
     */
    private val viewModel: BookNowProjectDetailsViewModel by viewModels()
    /**
     * The reschedule-declined and request-a-time event flows are collected in
     * observeNonRepeatableEvents for the whole lifecycleScope. The day-of-check-in and PIR flows
     * below are collected only while STARTED, in observeEvents.
     */
    private val rescheduleDeclinedViewModel: RescheduleDeclinedViewModel by viewModels()
    private val requestATimeViewModel: RequestATimeViewModel by viewModels()
    internal val dayOfCheckInViewModel: DayOfCheckInViewModel by viewModels()
    /**
     * Only configured in launchRateAndTip, right before the rating and tipping modal is shown.
     */
    private val rateAndTipViewModel: RateTipReviewViewModel by viewModels()
    /**
     * Its entryPoint is set in proInitiatedReschedule before the PIR fragment is committed, and
     * its events lead to a toast and a project refetch.
     */
    private val pirViewModel: PIRViewModel by viewModels()

    /**
     * Each onResume adds one collector job and each onPause cancels and clears all of them, so at
     * most one rateAndTipEvents collector is active during a resume.
     */
    private val rateAndTip = mutableListOf<Job>()

    /**
     * Fragment instances are created once per activity instance. onCreate commits most of them
     * into fixed containers, while the pro-display ones are replaced again on every uiState
     * emission of their project type.
     */
    private val headerFragment = ProjectDetailsHeaderFragment()
    private val footerFragment = ProjectDetailsFooterFragment()
    private val addendumFragment = ProjectDetailsAddendumFragment()
    private val proDisplayFragment = ProjectDetailsProDisplayFragment()
    private val paymentInfoFragment = ProjectDetailsPaymentFragment()
    private val marketPlaceprosDisplayFragment = MarketPlaceProjectDetailsProsDisplayFragment()
    private val projectDetailsDialogFragment = ProjectDetailsDialogFragment()
    private val routineFragment = ProjectDetailsRoutineFragment()
    private val statusTrackerFragment = ProjectDetailsStatusTrackerFragment()

    private val combineResultsNoProsFragment = ProjectDetailsCombineResultsNoProsFragment()
    /**
     * A var because launchPostProjectReviewV2 assigns a new instance on every show rather than
     * reshowing the old one.
     */
    private var postProjectReviewOverlayFragment = PostProjectReviewOverlayFragmentV2()

    /**
     * Replaced with a new instance each time launchRepeatBookingFlow shows it.
     */
    private var repeatBookingFragment = RepeatBookingFragment()
    /**
     * Inline list instance for recommendedForYouFragmentContainer; showRecommendedList rewrites
     * its arguments. launchRecommendedForYou shows a separate local instance as an overlay
     * instead.
     */
    private val recommendedProjectsFragment = RecommendedProjectsFragment()

    /**
     * Replaced by showRescheduleRequest and by the NavigateToRescheduleTime handler whenever a
     * stale fragment has to be dropped, so always read this field after those assignments rather
     * than caching it.
     */
    private var rescheduleFragment = RescheduleFragment()

    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration before the activity reaches STARTED. Only RESULT_OK refreshes the upcoming
     * recurring bookings; any other result is ignored.
     */
    private val rescheduleActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.refreshUpcomingRecurringBookings()
            }
        }

    /**
     * Placed into its container only when a ShowManageUpcomingBookings event arrives; whether that
     * container is visible comes from uiState.
     */
    private val upcomingBookingsFragment = ProjectDetailsUpcomingBookingsFragment()
    /**
     * The same overlay instance is reused, and launchEditRecurringOverlay overwrites its arguments
     * before each show.
     */
    private val manageRecurringBookingOverlayFragment = ManageRecurringBookingOverlayFragment()

    private val openMatchProsForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, including a plain cancel, leaves this screen open.
            if (it.resultCode == BACK_RESULT_CODE) {
                closeActivityOnBackPress()
            }
        }

    /**
     * Shared by every launch of the manage-booking screens (v1 and v2), so the result codes below
     * apply to plain management as well as to the skip-recurring and v2 reschedule launches in
     * observeEvents.
     */
    private val openManageBookingActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                HandyManageBookingActivity.CODE_RESCHEDULE_REQUEST_SUCCESSFUL -> {
                    // The "type" extra must deserialize to a RescheduleType. If it is missing or
                    // of another type, the lambda returns without showing anything.
                    val rescheduleType =
                        result.data?.getSerializableExtra("type")
                            as? RescheduleType ?: return@registerForActivityResult
                    showRescheduledSnackBar(rescheduleType)
                }

                HandyManageBookingActivity.CODE_UNASSIGN_REQUEST_SUCCESSFUL -> {
                    // The app bar is expanded first so the "finding new pro" message appears with
                    // the header in view; removeUnassignProScreen does the same.
                    binding.appBar.setExpanded(true)
                    val message = getString(R.string.finding_new_pro)
                    showUnassignProSnackBar(message)
                }

                // A result code of 301 shows the rescheduled message without needing a reschedule
                // type extra.
                301 -> {
                    showInAppSnackBar(bookingRescheduled = true)
                }

                HandyManageBookingActivity.CODE_SHOW_CANCEL_SUCCESSFUL -> {
                    showInAppSnackBar(
                        messageResId = R.string.your_booking_canceled
                    )
                }
            }
        }

    /**
     * The two reschedule-with-pro types map to the "request submitted" text and every other type
     * maps to "has been rescheduled". For example, rescheduleWithProAfterPir gives the submitted
     * text, and reschedule gives the rescheduled text.
     */
    private fun showRescheduledSnackBar(rescheduleType: RescheduleType) {
        val message = when (rescheduleType) {
            RescheduleType.rescheduleWithProAfterPir,
            RescheduleType.rescheduleWithPro,
            -> getString(R.string.reschedule_request_submitted)

            else -> getString(R.string.your_booking_has_been_rescheduled)
        }
        AngiToast.make(
            binding.root,
            message,
            type = AngiToastType.SUCCESS,
            style = AngiToastStyle.DARK
        ).setDuration(LENGTH_LONG).show()
    }

    /**
     * Despite its name this is the shared dark success toast with a long duration;
     * showInAppSnackBar routes every message through it.
     */
    private fun showUnassignProSnackBar(message: String) {
        AngiToast.make(
            binding.root,
            message,
            type = AngiToastType.SUCCESS,
            style = AngiToastStyle.DARK
        ).setDuration(LENGTH_LONG).show()
    }

    /**
     * bookingRescheduled = true always shows the rescheduled text, whatever messageResId holds.
     * With the default false, messageResId is shown, for example your_booking_canceled for a
     * cancel result.
     */
    private fun showInAppSnackBar(
        bookingRescheduled: Boolean = false,
        messageResId: Int = R.string.your_booking_has_been_rescheduled
    ) {
        showUnassignProSnackBar(
            getString(if (bookingRescheduled) R.string.your_booking_has_been_rescheduled else messageResId)
        )
    }

    /**
     * Pops fragments that were added with addToBackStack (reschedule, unassign-pro and
     * pro-initiated rescheduling). A press with an empty stack turns this callback off and is
     * passed on to the next handler on the dispatcher, as are later presses.
     */
    private val onBackPressedHandler: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    // The callback is disabled before re-dispatching; otherwise the dispatcher
                    // would hand the press straight back to this same callback and loop.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come first, because every listener and fragment container below goes through
        // binding.
        binding = ActivityBookNowProjectDetailsBinding.bind(findViewById(R.id.root_layout))

        // The error layout's back button goes through the same BACK CTA as the toolbar and home
        // button, so the view model decides how to leave.
        binding.bookingErrorLayout.errorToolbarBackButton.setOnClickListener {
            viewModel.ctaClicked(CTA.BACK)
        }

        // The email and phone values are taken from the TextViews' current text, so what is
        // displayed is exactly what gets emailed or called.
        binding.bookingErrorLayout.bookingErrorSupportEmail.setOnClickListener {
            viewModel.bookingSupportEmailClicked((it as TextView).text.toString())
        }

        binding.bookingErrorLayout.bookingErrorSupportPhone.setOnClickListener {
            viewModel.bookingSupportPhoneClicked((it as TextView).text.toString())
        }

        // All seven fixed containers are filled in one asynchronous commit, so the fragments
        // attach after onCreate returns, not at this line.
        supportFragmentManager.beginTransaction()
            .replace(binding.headerFragmentContainer.id, headerFragment)
            .replace(binding.addendumFragmentContainer.id, addendumFragment)
            .replace(binding.footerFragmentContainer.id, footerFragment)
            .replace(binding.paymentInfoFragmentContainer.id, paymentInfoFragment)
            .replace(
                binding.combineResultsNoProsContainer.id,
                combineResultsNoProsFragment
            )
            .replace(
                binding.projectDetailsFragmentContainer.id,
                projectDetailsDialogFragment
            )
            .replace(binding.routineFragmentContainer.id, routineFragment)
            .commit()

        // Read after the fragments are committed. A missing extra or a null string finishes the
        // activity and returns at once, so observers, the back callback, bottom-bar state and
        // viewModel.onCreate are then never set up.
        val deeplink = if (intent.hasExtra(DATA)) {
            ProjectDetailsDeepLink(intent.getStringExtra(DATA) ?: run {
                finish()
                return
            })
        } else {
            finish()
            return
        }

        showProjectTracker()

        // observeUiState and observeEvents launch into the block's scope. That scope is cancelled
        // whenever the activity drops below STARTED and the collectors are relaunched on the next
        // start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
                observeEvents(this)
            }
        }

        // Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0); any
        // collapse turns it off so the gesture scrolls the app bar instead.
        binding.appBar.addOnOffsetChangedListener { _, offset ->
            binding.swipeRefresh.isEnabled = offset == 0
        }
        // The title bar height follows scroll position. scrollY is divided by 10 with integer
        // division and clamped: scrollY 9 gives 0 and scrollY 10 gives 1, both set to 1dp; 235
        // gives 23dp; 600 gives 60, capped at 50dp. The range branch only ever sees values 2 to
        // 50.
        binding.projectRedesignScroll.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            val scrollFactor = 10
            val maxScroll = 50
            val scrollYF = (scrollY) / scrollFactor

            if (scrollYF > maxScroll) {
                binding.actionsLayout.titleNavigationContainer.layoutParams.height = 50.dp
            } else if (scrollYF <= 1) {
                binding.actionsLayout.titleNavigationContainer.layoutParams.height = 1.dp
            } else if (scrollYF in 1..maxScroll) {

                binding.actionsLayout.titleNavigationContainer.layoutParams.height = scrollYF.dp
            }
            // layoutParams were changed in place, so requestLayout is needed for the new height to
            // take effect.
            binding.actionsLayout.titleNavigationContainer.requestLayout()
            binding.actionsLayout.titleCtaDivider.visibleIf(false)
            // The title is copied from projectTitle on every scroll event, so it reflects the
            // latest value at the time of scrolling.
            binding.actionsLayout.titleTv.text = viewModel.projectTitle.value.title
            binding.actionsLayout.backButtonToolbar.setOnClickListener {
                viewModel.ctaClicked(CTA.BACK)
            }
        }

        // Registered with this activity as LifecycleOwner, so the dispatcher uses the callback
        // only while the activity is at least STARTED and removes it on destroy.
        onBackPressedDispatcher.addCallback(this@BookNowProjectDetailsActivity, onBackPressedHandler)
        // Called once here; those collectors live in lifecycleScope until destroy instead of
        // restarting with STARTED.
        observeNonRepeatableEvents()

        // Only a deep link that says not to show the bottom bar changes the inherited navbar
        // state; otherwise it keeps its default.
        if (!deeplink.getShouldShowBottomBar()) {
            selectedBottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR
        }
        // The spinner shows from the start and stays until a uiState emission carrying
        // showHideLoadingIndicator sets isRefreshing back.
        binding.swipeRefresh.isRefreshing = true
        // The spinner travels from margin_3 down to 1.5 × margin_3; for example, if margin_3
        // resolved to 24px it would move from 24px to 36px.
        binding.swipeRefresh.setProgressViewOffset(
            false,
            resources.getDimension(R.dimen.margin_3).toInt(),
            (resources.getDimension(R.dimen.margin_3) * 1.5).toInt(),
        )
        binding.swipeRefresh.setOnRefreshListener {
            // A manual pull uses the same fetchProject call that onStart and the reschedule and
            // PIR handlers make.
            viewModel.fetchProject()
        }
        binding.swipeRefresh.offsetTopAndBottom(resources.getDimension(R.dimen.margin_2)
            .toInt())

        // Called last, after all listeners and the lifecycle-wide collectors exist; the STARTED
        // collectors only begin once onStart completes.
        viewModel.onCreate()
    }

    /**
     * Both collectors run in lifecycleScope, not repeatOnLifecycle, so they keep handling events
     * while the activity is stopped, up to destroy.
     */
    private fun observeNonRepeatableEvents() {
        rescheduleDeclinedViewModel.events.filter { it is NavigateToRescheduleTime }.onEach {
            val supportFragmentManager = supportFragmentManager
            // The container is queried by id. An attached fragment means a reschedule screen is
            // already up, so the event is dropped instead of stacking a second one.
            val rescheduleFragment = supportFragmentManager.findFragmentById(binding.rescheduleFragment.id)
            if (rescheduleFragment != null && rescheduleFragment.isAdded) {
                Timber.i("Reschedule fragment already added, short circuiting")
                return@onEach
            }
            // A fragment that is found but not added is removed, and the field gets a new instance
            // so the add below does not reuse the old fragment.
            if (rescheduleFragment != null) {
                Timber.i("Reschedule fragment exists, removing")
                supportFragmentManager.beginTransaction().remove(rescheduleFragment).commit()
                this.rescheduleFragment = RescheduleFragment()
            }
            // The filter above guarantees NavigateToRescheduleTime here, so the else branch only
            // keeps the when exhaustive and skips the add.
            when (it) {
                is NavigateToRescheduleTime -> {
                    this.rescheduleFragment.arguments =
                        RescheduleFragment.arguments(it.handy, true, it.type)
                    this.rescheduleFragment
                }
                else -> null
            }?.let {
                // Added with a back stack entry so that onBackPressedHandler pops it on back,
                // unlike showRescheduleRequest's replace.
                supportFragmentManager.beginTransaction()
                    .add(binding.rescheduleFragment.id, this.rescheduleFragment)
                    .addToBackStack(null)
                    .commit()
            } ?: Unit
        }.launchIn(lifecycleScope)

        // After a time request is saved, the reschedule message is shown, the reschedule
        // container's views are cleared, its fragment is closed and the project is reloaded.
        requestATimeViewModel.events.filter { it is RequestATimeSaved }
            .onEach {
                // The safe cast repeats the filter's check so that the event's type field can be
                // read.
                val saved = it as? RequestATimeSaved ?: return@onEach
                showRescheduledSnackBar(saved.type)
                // Clearing the container's views hides the screen at once, even before the removal
                // transaction below runs.
                binding.rescheduleFragment.removeAllViews()
                // Removed outright, as showRescheduleRequest replaces without a back stack entry,
                // possibly over a pro-initiated screen's entry; the top entry is popped too.
                val savedFragment = supportFragmentManager.findFragmentById(binding.rescheduleFragment.id)
                if (savedFragment != null) {
                    supportFragmentManager.beginTransaction().remove(savedFragment).commit()
                    if (supportFragmentManager.backStackEntryCount > 0) {
                        supportFragmentManager.popBackStack()
                    }
                }
                // The project is refetched last so the screen reflects the saved request.
                viewModel.fetchProject()
            }.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the first after onCreate, so returning from another
        // screen always reloads the project.
        viewModel.fetchProject()
    }

    override fun onPause() {
        super.onPause()
        // The view model's timer is cancelled and the load-time log call is made on every pause,
        // not only when the activity finishes.
        viewModel.cancelTimer()
        viewModel.logNullPageLoadTime()
        // Stops the rate and tip collectors started in onResume
        rateAndTip.removeAll { job ->
            job.cancel()
            true
        }
    }

    /**
     * Each emission applies every section below in order, and later sections override earlier
     * ones. The addendum and pros containers set from postOrCancelledBooking are reset by
     * visibleIf further down, and the book-again CTA hides the rate-and-tip button shown just
     * before.
     */
    internal fun observeUiState(coroutineScope: CoroutineScope) {
        viewModel.uiState.onEach {
            // While a load is active the spinner shows and both the update and add-to-calendar
            // buttons are disabled, so they cannot act on stale booking data.
            it.showHideLoadingIndicator?.let { state ->
                binding.swipeRefresh.isRefreshing = state.active
                binding.actionsLayout.makeUpdateBtn.isEnabled = !state.active
                binding.actionsLayout.addToCalBtn.isEnabled = !state.active
            }

            // The when covers both DisplayView values, so a non-null displayView always selects
            // exactly one layout.
            it.displayView?.run {
                val view = when (this) {
                    DisplayView.PROJECT_DETAILS -> binding.bookingDetailsLayout
                    DisplayView.ERROR -> binding.bookingErrorLayout.root
                }
                displayView(view)
            }

            // The toolbar title comes from the current project's taskDescription, not from
            // uiState, so it is null until the project has loaded.
            when (it.projectType) {
                ProjectType.HANDY_BOOKING -> {
                    binding.headerFragmentContainer.visible()
                    binding.collapsingToolbar.title = viewModel.project.value?.taskDescription
                }

                ProjectType.MARKETPLACE -> {
                    binding.collapsingToolbar.title = viewModel.project.value?.taskDescription
                }

                else -> {}
            }
            // Post-booking shows the post buttons and hides upcoming ones, the addendum and pro
            // display; the manage-upcoming container also needs showManageUpcomingBookings. For
            // example, an upcoming booking with that flag false shows upcoming buttons but not the
            // container.
            it.postOrCancelledBooking?.let { booking ->
                binding.actionsLayout.postBookingButtons.visibleIf(booking.isPostBooking)
                binding.actionsLayout.upcomingBookingButtons.visibleIf(!booking.isPostBooking)
                binding.addendumFragmentContainer.visibility =
                    if (!booking.isPostBooking) View.VISIBLE else View.GONE
                binding.actionsLayout.bookAgainBtn.visibility =
                    if (booking.isBookAgain) View.VISIBLE else View.GONE
                if (booking.isPostBooking) {
                    // The book-again listener is attached only for post bookings; the bookAgainCTA
                    // section below can attach it too.
                    binding.actionsLayout.bookAgainBtn.setOnClickListener {
                        viewModel.bookAgainCTAClicked()
                    }
                }
                binding.prosDisplayFragmentContainer.visibility =
                    if (!booking.isPostBooking) View.VISIBLE else View.GONE
                binding.manageUpcomingBookingsFragmentContainer.visibility =
                    if(!booking.isPostBooking && it.showManageUpcomingBookings) View.VISIBLE else View.GONE
            }

            val isPostProjectReview = it.rateAndTipState
            // This visibility can still be turned off by the book-again section below within the
            // same emission.
            binding.actionsLayout.rateAndTipBtn.visibility =
                if (isPostProjectReview) View.VISIBLE else View.GONE
            binding.actionsLayout.rateAndTipBtn.setOnClickListener {
                viewModel.ctaClicked(CTA.RATE_AND_TIP)
            }

            val showRecommendedForYou = it.showRecommendedForYouList
            binding.recommendedForYouFragmentContainer.visibleIf(showRecommendedForYou)
            // The inline list fragment's arguments are rewritten and it is replaced again on every
            // emission where the flag is true.
            if (showRecommendedForYou) {
                showRecommendedList()
            }

            binding.projectDetailsFragmentContainer.visibleIf(it.toShowDetails)
            // Simplifies to not pre-priced and (not cancelled or photos/notes shown). For example,
            // a cancelled booking that is not pre-priced and shows photos is visible, while any
            // pre-priced package is hidden.
            binding.addendumFragmentContainer.visibleIf(
                it.isPrePricedPackage.not() && it.isCancelledBooking.not() || (it.isPrePricedPackage.not() && it.toShowPhotosNotesUI)
            )

            binding.prosDisplayFragmentContainer.visibleIf(it.isCancelledBooking.not())
            binding.paymentInfoFragmentContainer.visibleIf(it.showPricing)
            binding.angiTeamFragmentContainer.visibleIf(it.isPrePricedPackage && it.showAngiTeam)
            binding.angiBenefitsContainer.visibleIf(it.isPrePricedPackage && it.showAngiBenefits)
            binding.routineFragmentContainer.visibleIf(it.showRoutine)
            // Mark-as-done replaces the update button's text and hides add-to-calendar. Otherwise
            // booking-type projects wire the update button to manage-booking and add-to-calendar
            // to its CTA. Every branch sets the header's bottom padding to 0dp.
            it.markAsDoneCTA.let { withCTA ->
                if (withCTA.showMarkAsDone) {
                    binding.headerFragmentContainer.setSomePadding(bottom = 0.dp)
                    binding.actionsLayout.makeUpdateBtn.text = getString(R.string.mark_as_done)
                    binding.actionsLayout.addToCalBtn.gone()
                    binding.actionsLayout.makeUpdateBtn.setOnClickListener {
                        viewModel.ctaClicked(CTA.MARK_AS_DONE)
                    }
                } else if (it.projectType == ProjectType.HANDY_BOOKING) {
                    binding.headerFragmentContainer.setSomePadding(bottom = 0.dp)
                    binding.actionsLayout.makeUpdateBtn.setOnClickListener {
                        viewModel.ctaClicked(CTA.MANAGE_BOOKING)
                    }

                    binding.actionsLayout.addToCalBtn.setOnClickListener {
                        viewModel.ctaClicked(CTA.ADD_TO_CAL)
                    }
                } else {
                    binding.headerFragmentContainer.setSomePadding(bottom = 0.dp)
                }
            }

            // When book-again is shown it forces the post-booking row visible and hides both the
            // upcoming row and rate-and-tip, overriding what was set above.
            it.bookAgainCTA.let { withCTA ->
                if (withCTA.showBookAgain) {
                    binding.actionsLayout.postBookingButtons.visibility = View.VISIBLE
                    binding.actionsLayout.upcomingBookingButtons.visibility = View.GONE
                    binding.actionsLayout.rateAndTipBtn.visibility = View.GONE
                    binding.actionsLayout.bookAgainBtn.setOnClickListener {
                        viewModel.bookAgainCTAClicked()
                    }
                }
            }

            // Need-help takes the add-to-calendar slot, so both are never visible together after
            // this section.
            if (it.showNeedHelpCTA) {
                binding.actionsLayout.addToCalBtn.visibility = View.GONE
                binding.actionsLayout.needHelpBtn.visibility = View.VISIBLE
                binding.actionsLayout.needHelpBtn.setOnClickListener {
                    viewModel.ctaClicked(CTA.NEED_HELP)
                }
            }

            // Managed projects get their own spacing and hide both action rows and both
            // pro-display containers, overriding the earlier visibility choices.
            if (it.projectType == ProjectType.MANAGED_PROJECTS) {
                binding.projectDetailsFragmentContainer.setMargins(top = 6.dp)
                binding.addendumFragmentContainer.setMargins(top = 0.dp)
                binding.combineResultsNoProsContainer.setMargins(top = 0.dp)
                binding.angiBenefitsContainer.setMargins(top = 6.dp)
                binding.headerFragmentContainer.setSomePadding(bottom = 0.dp)
                binding.serviceActionToolbar.setSomePadding(top = 12.dp, bottom = 4.dp)
                binding.actionsLayout.upcomingBookingButtons.gone()
                binding.actionsLayout.postBookingButtons.gone()
                binding.prosDisplayFragmentContainer.gone()
                binding.marketPlaceProDisplayFragmentContainer.gone()
            }

            // The pro-display fragment is replaced again on every emission of these two types.
            // Marketplace projects use their own container and hide the booking one.
            if (it.projectType == ProjectType.HANDY_BOOKING) {
                supportFragmentManager.beginTransaction()
                    .replace(binding.prosDisplayFragmentContainer.id, proDisplayFragment)
                    .commit()
            } else if (it.projectType == ProjectType.MARKETPLACE) {
                binding.prosDisplayFragmentContainer.visibility = View.GONE
                supportFragmentManager.beginTransaction()
                    .replace(
                        binding.marketPlaceProDisplayFragmentContainer.id,
                        marketPlaceprosDisplayFragment
                    )
                    .commit()
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Exactly one of the two layouts is left visible. Every emission whose displayView is ERROR
     * logs a load failure again.
     */
    private fun displayView(view: View) {
        // Hide all non-relevant views
        binding.bookingDetailsLayout.visibleIf(view == binding.bookingDetailsLayout)
        binding.bookingErrorLayout.root.visibleIf(view == binding.bookingErrorLayout.root)

        // Do view specific things here
        if (view == binding.bookingErrorLayout.root) {
            viewModel.logProjectDetailsLoadFailure()
        }
    }

    /**
     * Three collectors are launched into the STARTED-bound scope, so events are handled only while
     * the activity is at least started.
     */
    internal fun observeEvents(coroutineScope: CoroutineScope) {
        viewModel.events.onEach {
            when (it) {
                is ProjectDetailsEvent.NavigateToBookAgain -> launchBookAgainFlow(it.bookAgainTask to false)
                is ProjectDetailsEvent.NavigateToManageBooking -> navigateToManageBooking(it.isV2Enabled)
                is ProjectDetailsEvent.NavigateToAddToCalendar -> navigateToAddToCalendar()
                is ProjectDetailsEvent.ShowHelpCenterOverlay -> {
                    // A null project counts as not book-now.
                    launchHelpCenter(viewModel.project.value?.isBookNow == true)
                }

                is ProjectDetailsEvent.NavigateToPros -> {
                    // Launched for result so that BACK_RESULT_CODE from the pros screen closes
                    // this one too.
                    navigateToPros(it.srOid)
                }

                is ProjectDetailsEvent.NavigateUp -> closeActivityOnBackPress()

                is ProjectDetailsEvent.DismissHelpCenterOverlay -> closeHelpCenter()
                is ProjectDetailsEvent.NavigateToEmailSupport -> launchEmailActivity(it.email)
                is ProjectDetailsEvent.NavigateToCallSupport -> launchCallActivity(it.phone)
                is ProjectDetailsEvent.ShowRateAndTipOverlay -> launchRateAndTip(it)

                is ProjectDetailsEvent.NavigateToConsumerInitiatedPayAPro -> {
                    navigateToConsumerInitiatedPayAPro(it)
                }

                is ProjectDetailsEvent.NavigateToPaymentRequestedByPro -> {
                    navigateToPaymentPro(it)
                }

                is ProjectDetailsEvent.NavigateToProProfile -> {
                    // The pro's id, source type and profile are taken from the event, with
                    // CM_PROJECT_PROFILE as the source view.
                    showSpProfile(it.sp.id, it.sr, it.sp, it.sp.proSourceType, SourceView.CM_PROJECT_PROFILE)
                }
                is ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro -> {
                    navigateWriteReviewDidYouHirePro(it)
                }
                is ProjectDetailsEvent.NavigateToWriteReviewForAdBurn -> {
                    navigateWriteReviewForAdBurn(it)
                }

                is ProjectDetailsEvent.MarkAsDoneEvent -> {
                    markAsDone(it.proj)
                }

                is ProjectDetailsEvent.ShowNetworkError -> {
                    // When handleNetworkError returns false, a client error dialog with the same
                    // text and an empty dismiss action is shown instead.
                    val dismiss: () -> Unit = {}
                    if (!handleNetworkError(
                            it.throwable,
                            it.retry,
                            dismiss,
                            getString(it.errorTextResId),
                            getString(it.errorTextResId)
                        )
                    ) {
                        ErrorDialogUtility.showClientError(
                            this,
                            getString(it.errorTextResId),
                            dismiss
                        )
                    }
                }

                is ProjectDetailsEvent.DismissConfirmMarkAsDone -> dismissHAOverlay()

                is ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire -> {
                    navigateToWriteReviewWhichProdYouHire(it)
                }

                is ProjectDetailsEvent.NavigateToNewProject -> {
                    // This starts the new-project flow without finishing the current screen.
                    startActivity(NewProjectNavigationActivity.createIntent(this))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }

                is ProjectDetailsEvent.NavigateToFAQ -> {
                    ExternalWebViewManager.launchUrl(it.faqUrl, this)
                }

                is ProjectDetailsEvent.ShowContactPro -> contactPro(it)
                is ProjectDetailsEvent.ShowUnassignPro -> unassignPro(it)
                is ProjectDetailsEvent.NavigateToCallPro -> onCallButtonPressed(it.phoneNumber)
                is ProjectDetailsEvent.NavigateToProMessageThread -> navigateToMessageThread(it)
                is ProjectDetailsEvent.NavigateToCombineResultsFlow -> {
                    navigateToCombineResults(it.serviceRequest)
                }

                is ProjectDetailsEvent.NavigateToRepeatBooking -> launchRepeatBookingFlow()
                is ProjectDetailsEvent.NavigateToRecommendedForYou -> {
                    launchRecommendedForYou(it.srOid, it.taskOid, it.bookingId)
                }

                is ProjectDetailsEvent.NavigateToScheduleNow -> {
                    launchScheduleNow(it)
                }

                is ProjectDetailsEvent.ShowManageUpcomingBookings -> showManageUpcomingBookings()

                is ProjectDetailsEvent.ShowEditUpcomingBookingOverlay ->
                    launchEditRecurringOverlay(it.recurringBooking)

                is ProjectDetailsEvent.NavigateToRescheduleRecurringBooking ->
                    launchRescheduleBooking(
                        it.handyBookingDetailsViewObject,
                        it.cancelMode
                    )

                is ProjectDetailsEvent.NavigateToRescheduleV2RecurringBooking -> {
                    // Going through openManageBookingActivity means the reschedule, unassign and
                    // cancel result codes come back to the toast handlers above.
                    openManageBookingActivity.launch(
                        HandyManageBookingV2Activity.newIntent(
                            this,
                            it.handyBookingDetailsViewObject,
                            RescheduleType.reschedule
                        )
                    )
                }

                is ProjectDetailsEvent.NavigateManageBookingSkipRecurring -> {
                    openManageBookingActivity.launch(
                        HandyManageBookingActivity.newIntent(
                            this,
                            it.handyBookingDetailsViewObject,
                            true
                        )
                    )
                    // The slide transition is applied right after launching, as with the other
                    // launch paths here.
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }

                is ProjectDetailsEvent.NavigateManageBookingV2SkipRecurring -> {
                    openManageBookingActivity.launch(
                        HandyManageBookingV2Activity.newIntent(
                            this,
                            it.handyBookingDetailsViewObject,
                            RescheduleType.cancel
                        )
                    )
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }

                is ProjectDetailsEvent.NavigateToDeclined,
                is ProjectDetailsEvent.NavigateToConfirmed,
                -> showApprovedDeclinedScreen(it)

                is ProjectDetailsEvent.ProUnassigned -> {
                    // Passing true also expands the app bar and shows the "finding new pro" toast.
                    removeUnassignProScreen(true)
                }

                is ProjectDetailsEvent.ForwardToMarketplaceProjectDetails -> {
                    forwardToMarketplaceProjectDetails(it.srOid)
                }

                is ProjectDetailsEvent.ShowDayOfCheckIn -> showDayOfCheckInDialog()
                is ProjectDetailsEvent.NavigateToNeedHelp -> showReportAnIssueDialog(false)
                is ProjectDetailsEvent.ViewRescheduleRequest -> proInitiatedReschedule(it)
                is ProjectDetailsEvent.ShowRescheduleRequest ->
                    showRescheduleRequest(it.booking, it.type)
                is ProjectDetailsEvent.Toast -> showToast(it)
                else -> Unit
            }
        }.launchIn(coroutineScope)

        // Day-of-check-in events chain the bottom sheets: going well, report an issue, then chat
        // with support.
        dayOfCheckInViewModel.events.onEach {
            when (it) {
                is ProjectDetailsEvent.ShowEverythingGoingWell -> {
                    showEverythingIsGoingWellDialog()
                }

                is ProjectDetailsEvent.ShowReportAnIssue -> {
                    showReportAnIssueDialog(true)
                }

                is ProjectDetailsEvent.ShowChatWithSupportSystem -> {
                    showChatWithSupportDialog(it.supportUrl)
                }

                else -> Unit
            }
        }.launchIn(coroutineScope)

        // Each PIR outcome maps to a message, toast type and optional explanation. Declined still
        // uses the success style with extra text. Unrecognized events return early, so they get
        // neither a toast nor a refetch.
        pirViewModel.events.onEach {
            val (message, type, explanation) = when (it) {
                is PIRSuccessful ->
                    Triple(
                        getString(R.string.your_booking_has_been_rescheduled),
                        AngiToastType.SUCCESS,
                        null,
                    )

                is PIRDeclined ->
                    Triple(
                        getString(R.string.reschedule_declined),
                        AngiToastType.SUCCESS,
                        getString(R.string.pir_declined_snackbar_text),
                    )

                is PIRError -> Triple(it.errorMessage, AngiToastType.ERROR, null)
                else -> return@onEach
            }
            AngiToast.make(
                binding.root,
                message,
                explanation,
                type,
                AngiToastStyle.DARK
            ).setDuration(LENGTH_LONG).show()
            // The project is refetched after every handled PIR outcome so the booking reflects the
            // change.
            viewModel.fetchProject()
        }.launchIn(coroutineScope)
    }

    /**
     * A fresh fragment with false as the second argument is put into the reschedule container with
     * replace and no back stack entry, so back does not pop it. The RequestATimeSaved handler
     * removes it explicitly.
     */
    private fun showRescheduleRequest(
        booking: HandyBookingDetailsViewObject,
        type: RescheduleType
    ) {
        rescheduleFragment = RescheduleFragment().apply {
            this.arguments =
                RescheduleFragment.arguments(booking, false, type)
        }
        supportFragmentManager.beginTransaction().replace(
            binding.rescheduleFragment.id,
            rescheduleFragment,
        ).commit()
    }

    /**
     * Collected in lifecycleScope, but the job is stored so onPause can cancel it. onResume calls
     * this again each time.
     */
    private fun observeRateAndTip() {
        rateAndTip.add(
            rateAndTipManager.rateAndTipEvents.onEach {
                when (it) {
                    is RateAndTipEvent.ShowPostProjectReview -> launchPostProjectReviewV2(it.event)
                    is RateAndTipEvent.ShowRecommendedForYou -> {
                        // taskOid falls back to 0 when serviceInfo is null. bookingId must be
                        // non-null here, because !! throws otherwise.
                        launchRecommendedForYou(
                            it.booking.srOid,
                            it.booking.serviceInfo?.taskOid ?: 0,
                            it.booking.bookingId!!
                        )
                    }

                    RateAndTipEvent.ShowRepeatBooking -> launchRepeatBookingFlow()
                    is RateAndTipEvent.ShowScheduleNow -> launchBookAgainFlow(it.pair)
                    is RateAndTipEvent.ShowThankYou -> launchThankYou()
                    is RateAndTipEvent.ShowDedicatedProSnackBar -> {
                        // A keep-pro choice names the pro in the message; any other choice shows
                        // the request-new-pro text.
                        val message =
                            if (it.postReviewDedicatedPro.isKeepPro) getString(
                                R.string.dedicated_pro_snack_bar_keep_pro,
                                it.postReviewDedicatedPro.proName
                            ) else getString(R.string.dedicated_pro_snack_bar_request_new_pro)

                        AngiToast.make(
                            binding.root,
                            message,
                            type = AngiToastType.SUCCESS,
                            style = AngiToastStyle.DARK
                        ).setDuration(LENGTH_LONG).show()
                    }

                    RateAndTipEvent.ShowDedicatedProCallCustomerService -> {
                        // The positive button opens the help center with the same book-now check
                        // as ShowHelpCenterOverlay; the negative button only closes the alert.
                        AlertModalBuilder(this@BookNowProjectDetailsActivity)
                            .setTitle(getString(R.string.dedicated_pro_alert_title))
                            .setBody(getString(R.string.dedicated_pro_alert_body))
                            .setPositiveButton(
                                getString(R.string.dedicated_pro_alert_positive_button)
                            ) {
                                launchHelpCenter(viewModel.project.value?.isBookNow == true)
                            }
                            .setNegativeButton(
                                getString(R.string.dedicated_pro_alert_negative_button)
                            ) {}
                            .show()
                    }
                    else -> {}
                }
            }.launchIn(lifecycleScope)
        )
    }

    /**
     * The "approvedDeclined" tag lookup means a second confirmed or declined event arriving while
     * one sheet is found is ignored. Any other event type yields null and shows nothing.
     */
    private fun showApprovedDeclinedScreen(event: ProjectDetailsEvent) {
        (
                when (event) {
                    is ProjectDetailsEvent.NavigateToDeclined ->
                        RescheduleDeclinedBottomSheetFragment()
                            .apply {
                                this.arguments =
                                    RescheduleDeclinedBottomSheetFragment.arguments(event.handy)
                            }

                    is ProjectDetailsEvent.NavigateToConfirmed ->
                        RescheduleConfirmedBottomSheetFragment()
                            .apply {
                                this.arguments =
                                    RescheduleConfirmedBottomSheetFragment.arguments(event.handy)
                            }

                    else -> null
                }
                )?.let {
                    if (supportFragmentManager.findFragmentByTag("approvedDeclined") == null) it.show(
                        supportFragmentManager,
                        "approvedDeclined"
                    )
                }
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_book_now_project_details

    /**
     * The toolbar home button sends the same BACK CTA as the other back buttons rather than
     * finishing directly.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                viewModel.ctaClicked(CTA.BACK)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun closeHelpCenter() {
        binding.helpCenterFadeBackground.gone()
        binding.helpCenterFadeBackground.animate().alpha(0f)
    }

    /**
     * Only places the fragment; whether its container is visible is decided by uiState.
     */
    private fun showManageUpcomingBookings() {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.manageUpcomingBookingsFragmentContainer.id,
                upcomingBookingsFragment
            )
            .commit()
    }

    /**
     * The shared overlay instance gets a new arguments Bundle with the recurring booking under
     * "recurringBookingDto" before each show.
     */
    fun launchEditRecurringOverlay(recurringBookingDto: RecurringBookingDto) {
        Bundle().apply {
            putParcelable("recurringBookingDto", recurringBookingDto)
        }.also {
            manageRecurringBookingOverlayFragment.arguments = it
        }

        manageRecurringBookingOverlayFragment.show(supportFragmentManager, null)
    }

    private fun launchRescheduleBooking(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        cancelMode: Boolean
    ) {
        // Launched through rescheduleActivityForResult, so only RESULT_OK refreshes the upcoming
        // recurring bookings.
        rescheduleActivityForResult.launch(
            HandyRescheduleBookingActivity.newIntent(
                this,
                handyBookingDetailsViewObject,
                cancelMode
            )
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToPros(srOid: Long) {
        openMatchProsForResult.launch(ProjectMatchedProsActivity.newIntent(srOid, this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * first is the task and second the flag handed to the interstitial. observeEvents always
     * passes false, while the rate-and-tip ShowScheduleNow passes its own pair.
     */
    private fun launchBookAgainFlow(bookAgainTask: Pair<BookAgainTask, Boolean>) {
        startActivity(
            BookAgainInterstitialActivity.createIntent(
                this,
                bookAgainTask.first,
                bookAgainTask.second,
            )
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Same interstitial as launchBookAgainFlow, but the flag comes from the event's
     * isRepeatBooking.
     */
    private fun launchScheduleNow(event: ProjectDetailsEvent.NavigateToScheduleNow) {
        startActivity(
            BookAgainInterstitialActivity.createIntent(
                this,
                event.bookAgainTask,
                event.isRepeatBooking
            )
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun launchEmailActivity(supportEmail: String) {
        // The two nulls are passed for the remaining email fields, so only the recipient is filled
        // in.
        ContactUtility.sendEmail(this, supportEmail, null, null)
    }

    private fun launchCallActivity(supportPhone: String) {
        ContactUtility.call(supportPhone, this)
    }

    /**
     * Opens a calendar insert screen. The title is formatted only when the task name exists, and
     * the begin and end extras take the .time values of the booking's start and end times. With no
     * booking loaded, the title and times are all null and only all-day false is set.
     */
    private fun navigateToAddToCalendar() {
        val handyBooking = viewModel.handyBookingDetailsViewObject.value
        with(Intent(Intent.ACTION_EDIT)) {
            type = "vnd.android.cursor.item/event"
            val actionTitle = handyBooking?.handyBookingDetails?.serviceInfo?.taskName?.run {
                resourceProvider.getString(R.string.share_to_calendar_appointment_title, this)
            }
            putExtra(Events.TITLE, actionTitle)
            putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                handyBooking?.appointmentStartTime?.time
            )
            putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                handyBooking?.appointmentEndTime?.time
            )
            putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
            startActivity(this)
        }
    }

    /**
     * The booking details must already be loaded. If they are null, an error is logged and a
     * client error dialog is shown instead of navigating. The v2 flag picks which manage screen
     * opens.
     */
    private fun navigateToManageBooking(isV2Enabled: Boolean) {
        val handyBooking = viewModel.handyBookingDetailsViewObject.value

        if (handyBooking != null) {
            openManageBookingActivity.launch(
                if (isV2Enabled) {
                    HandyManageBookingV2Activity.newIntent(this, handyBooking)
                } else {
                    HandyManageBookingActivity.newIntent(this, handyBooking)
                }
            )
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else {
            Timber.e("Handy booking details is null")
            ErrorDialogUtility.showClientError(
                this,
                this.getString(R.string.handy_booking_details_network_error),
                null
            )
        }
    }

    /**
     * A null booking gives an empty bookingId, which is still passed to every analytics call. The
     * two items hand the choice to the check-in view model, whose events open the next sheet.
     */
    private fun showDayOfCheckInDialog() {
        val bookingDetails = viewModel.bookingDetails()
        val bookingId = bookingDetails?.bookingId ?: ""
        dayOfCheckInViewModel.onModalCreated("Check-In - BS")
        ListBottomSheetDialog(context).setTitleText(getString(R.string.how_is_project_going))
            .updateItems {
                listOf(
                    ListBottomSheetItem.SimpleText(
                        getString(R.string.everything_is_going_well),
                        { dayOfCheckInViewModel.goingWellDialog(bookingId) }
                    ),
                    ListBottomSheetItem.SimpleText(
                        getString(R.string.report_an_issue),
                        { dayOfCheckInViewModel.reportIssueDialog(bookingId) }
                    )
                )
            }.apply {
                setBackIconVisible(false)
                setOnClose {
                    dismiss()
                }
                this.show()
                this.onDismiss.run {
                    dayOfCheckInViewModel.dialogDismissed("Check-In - BS", bookingId)
                }
            }
    }

    /**
     * The custom view fills a sheet with an empty title and no list items, and its button closes
     * the sheet.
     */
    private fun showEverythingIsGoingWellDialog() {
        val view = EverythingGoingWellView(context)
        val dialog = ListBottomSheetDialog(context).setTitleText("")
            .apply {
                this.setContentView(view)
                this.setBackText(getString(R.string.project_in_progress))
                this.setOnClose { dismiss() }
            }.updateItems { emptyList() }
        dialog.show()
        view.setButtonListener {
            dialog.dismiss()
        }
    }

    /**
     * Every SupportedURLs entry becomes one item whose click reports its text, URL and bookingId.
     * showBackButton is true only when reached from the check-in flow.
     */
    private fun showReportAnIssueDialog(showBackButton: Boolean) {
        dayOfCheckInViewModel.onModalCreated("Report an issue - BS")
        val bookingDetails = viewModel.bookingDetails()
        val bookingId = bookingDetails?.bookingId ?: ""
        ListBottomSheetDialog(context).setTitleText(getString(R.string.what_can_we_help_with))
            .updateItems {
                SupportedURLs.values().map {
                    ListBottomSheetItem.SimpleText(
                        it.getDisplayText(context),
                        { dayOfCheckInViewModel.reportIssueListItemClicked(it.getDisplayText(context), it.url, bookingId) }
                    )
                }
            }
            .apply {
                this.setBackText(getString(R.string.report_an_issue))
                setBackIconVisible(showBackButton)
                setOnClose {
                    dismiss()
                }
                this.show()
                this.onDismiss.run {
                    dayOfCheckInViewModel.dialogDismissed("Report an issue - BS", bookingId)
                }
            }
    }

    /**
     * Copying the booking id puts it on the clipboard when the service is available, then disables
     * the copy button and changes its label. This holds for this sheet instance only.
     */
    private fun showChatWithSupportDialog(supportUrl: String) {
        dayOfCheckInViewModel.onModalCreated("Issue resolution - BS")
        val view = ChatWithSupportView(context)
        val bookingDetails = viewModel.bookingDetails()
        val bookingId = bookingDetails?.bookingId ?: ""
        view.binding.bookingId.text = getString(R.string.booking_id, bookingId)
        view.setCopyButtonListener {
            val clipboard: ClipboardManager? =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = ClipData.newPlainText("BookingId", bookingId)
            clipboard?.setPrimaryClip(clip)
            dayOfCheckInViewModel.copyCTAClicked(bookingId)
            view.binding.copyButton.isEnabled = false
            view.binding.copyButton.text = getString(R.string.copied)
        }
        ListBottomSheetDialog(context).setTitleText("")
            .apply {
                this.setContentView(view)
                this.setBackText(getString(R.string.report_an_issue))
                this.setOnClose {
                    dismiss()
                }
            }
            .updateItems { emptyList() }
            .show()
        // The chat button opens supportUrl in an external web view and records the click with the
        // same bookingId.
        view.setChatWithSupportButtonListener {
            ExternalWebViewManager.launchUrl(supportUrl, context)
            dayOfCheckInViewModel.chatWithSupportCTAClicked(bookingId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, which cancels the job this starts, so rate-and-tip events are
        // handled only while resumed.
        observeRateAndTip()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both view models are told about destruction, which includes configuration changes as
        // well as finishing.
        rescheduleDeclinedViewModel.onDestroy()
        viewModel.onDestroy()
    }

    private fun launchRateAndTip(event: ProjectDetailsEvent.ShowRateAndTipOverlay) {
        viewModel.bookingDetails()
        // The modal's analytics names and the event's source are set on the activity-scoped view
        // model before the modal is shown.
        rateAndTipViewModel.init(pageName = "Project Details Redesign_Rating and Tipping Modal",
            doneClickedEvent = "Project Details Redesign_Rate and Tip Modal Done Button",
            starRatingEvent = "Project Details Redesign_Rate and Tip Star Rating",
            tipValueEvent = "Project Details Redesign_Tip Value",
            source = event.source)


        RatingTippingModalFragment()
            .show(supportFragmentManager, null)
    }

    private fun launchPostProjectReviewV2(event: RateTipReviewCompletedEvent) {
        // A true flag is saved under the booking's external id in the named private preferences,
        // and the rate-and-tip button is hidden at once, without waiting for the next uiState.
        context.getSharedPreferences("HandyRating", Context.MODE_PRIVATE).edit()
            .putBoolean(event.booking.externalBookingId, true).apply()
        binding.actionsLayout.rateAndTipBtn.gone()
        postProjectReviewOverlayFragment = PostProjectReviewOverlayFragmentV2()
        postProjectReviewOverlayFragment.show(supportFragmentManager, null)
    }

    private fun launchThankYou() {
        // A new thank-you sheet is created for each event, with no tag.
        val tyf = ThankYouFragment()
        tyf.show(supportFragmentManager, null)
    }

    /**
     * Removes whatever fragment sits in the unassign container, if any; it is not popped from the
     * back stack. Only showSnackBar = true expands the app bar and shows the message.
     */
    private fun removeUnassignProScreen(showSnackBar: Boolean) {
        val supportFragmentManager = supportFragmentManager
        val unassignProFragment = supportFragmentManager.findFragmentById(binding.unassignProFragment.id)
        if (unassignProFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(unassignProFragment)
                .commit()
        }
        if (showSnackBar) {
            binding.appBar.setExpanded(true)
            val message = getString(R.string.finding_new_pro)
            showUnassignProSnackBar(message)
        }
    }

    /**
     * The new unassign fragment goes onto the back stack, so back pops it, with slides for both
     * enter and pop.
     */
    private fun unassignPro(event: ProjectDetailsEvent.ShowUnassignPro) {
        supportFragmentManager.beginTransaction().setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
        ).replace(
            binding.unassignProFragment.id,
            UnassignProFragment()
        ).addToBackStack(null).commit()
    }

    /**
     * The entry point is stored on the activity-scoped PIR view model before the fragment is
     * committed. The PIR screen then replaces the reschedule container and is added to the back
     * stack.
     */
    private fun proInitiatedReschedule(event: ProjectDetailsEvent.ViewRescheduleRequest) {
        event.apply {
            pirViewModel.entryPoint = this.entry
        }

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
            .replace(
                binding.rescheduleFragment.id,
                ProInitiatedReschedulingFragment()
            )
            .addToBackStack(null)
            .commit()
    }

    private fun launchRepeatBookingFlow() {
        repeatBookingFragment = RepeatBookingFragment()
        repeatBookingFragment.show(supportFragmentManager, null)
    }

    private fun launchRecommendedForYou(srOid: Long, taskOid: Long, bookingId: String) {
        // This local instance, not the inline field, is shown as an overlay with its own
        // arguments.
        val recommendedProjectsFragment = RecommendedProjectsFragment()
        recommendedProjectsFragment.arguments =
            RecommendedProjectsFragment.arguments(srOid, taskOid, bookingId)
        recommendedProjectsFragment.show(supportFragmentManager, null)
    }

    /**
     * Called from onCreate before the deep link is checked, so the tracker transaction is
     * committed even when the activity then finishes.
     */
    private fun showProjectTracker() {
        val fragment = supportFragmentManager.beginTransaction()
        fragment.replace(
            binding.statusTrackerFragmentContainer.id,
            statusTrackerFragment,
        )
        fragment.commit()
    }

    private fun showRecommendedList() {
        // Missing project values become 0 or an empty string. Unlike the overlay launch, true is
        // passed as the fourth argument.
        recommendedProjectsFragment.arguments = RecommendedProjectsFragment.arguments(
            viewModel.project.value?.srOid ?: 0,
            viewModel.project.value?.taskOid ?: 0,
            viewModel.project.value?.booking?.bookingId ?: "", true
        )
        supportFragmentManager.beginTransaction()
            .replace(
                binding.recommendedForYouFragmentContainer.id,
                recommendedProjectsFragment
            ).commit()
    }

    private fun navigateToCombineResults(serviceRequest: ServiceRequest) {
        startActivity(
            FixedPricePathNavigationActivity.createIntent(
                this,
                serviceRequest,
                mutableListOf<Pair<String, Boolean>>().apply {
                    // The flow is started with a single COMBINED_RESULTS option set to true.
                    add(Pair("COMBINED_RESULTS", true))
                })
        )
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun forwardToMarketplaceProjectDetails(srOid: Long) {
        // The deep link is re-read from this activity's intent and handed unchanged to the other
        // details screen. This one then finishes, so back does not return here.
        val deeplink = if (intent.hasExtra(DATA)) {
            ProjectDetailsDeepLink(intent.getStringExtra(DATA) ?: run {
                finish()
                return
            })
        } else {
            finish()
            return
        }

        startActivity(ProjectDetailsActivity.newIntent(context, deeplink))
        finish()
    }

    private fun showToast(event: ProjectDetailsEvent.Toast) {
        // The toast is anchored to bookingDetailsLayout with the default duration. error takes
        // precedence over success, and an event with neither flag gets the neutral type.
        AngiToast.make(
            binding.bookingDetailsLayout,
            event.message,
            null,
            when {
                event.error -> AngiToastType.ERROR
                event.success -> AngiToastType.SUCCESS
                else -> AngiToastType.NEUTRAL
            },
            AngiToastStyle.DARK
        ).show()
    }
}
