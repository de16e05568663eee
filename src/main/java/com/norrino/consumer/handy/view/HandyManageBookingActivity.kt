/*
 * Hosts the manage booking screen inside the bottom navigation shell and routes the user into
 * reschedule, cancel, pause, unassign and help flows. onCreate reads the required booking, adds
 * the help center fragment once, and collects events from three view models. Each event becomes a
 * fragment transaction, a launched activity, or a result code followed by finish. Full-screen
 * flows are stacked over android.R.id.content with back-stack entries. Results from the
 * cancel-plan and pause-plan activities return through cancelLauncher.
 */
package com.norrino.consumer.handy.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHandyManageBookingBinding
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.ReasonDTO
import com.norrino.consumer.handy.v2.manageBooking.adapter.HandyManageBookingButtonsAdapter
import com.norrino.consumer.handy.view.managebooking.ManageBookingViewCreated
import com.norrino.consumer.handy.view.managebooking.NavigateToActivityClose
import com.norrino.consumer.handy.view.managebooking.NavigateToBookingCancelScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToBookingRescheduleScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToCancelPlans
import com.norrino.consumer.handy.view.managebooking.NavigateToNestedCancellationScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToPIRAlert
import com.norrino.consumer.handy.view.managebooking.NavigateToPausePlanScreen
import com.norrino.consumer.handy.view.managebooking.NavigateToUnassignProScreen
import com.norrino.consumer.handy.view.managebooking.ProUnassignedEvent
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.cancellationreasons.CancelSuccessful
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel
import com.norrino.consumer.projectsredesign.cancellationreasons.ChildCancellationReasonsFragment
import com.norrino.consumer.projectsredesign.cancellationreasons.NavigateToChildCancellationScreen
import com.norrino.consumer.projectsredesign.cancellationreasons.ParentsCancellationReasonsFragment
import com.norrino.consumer.projectsredesign.cancellationreasons.RescheduleProjectClicked
import com.norrino.consumer.projectsredesign.cancellationreasons.ShowErrorToast
import com.norrino.consumer.projectsredesign.cancellationreasons.ShowMyProjects
import com.norrino.consumer.projectsredesign.cancellationreasons.UnassignProClicked
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSaved
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeViewModel
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowV2CancelBooking
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptFragment
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProFragment
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.projectsredesign.view.toSpannableString
import com.norrino.consumer.utility.HelpCenterFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.Serializable

/**
 * Property delegate to instantiate a [ViewBinding]
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // The inflater lambda runs once, on the first read of the delegated property, and that
        // binding is reused afterwards.
        bindingInflater.invoke(layoutInflater)
    }

/**
 * Manage Booking screen for bookings.
 * */
@AndroidEntryPoint
class HandyManageBookingActivity : Hilt_HandyManageBookingActivity(BottomNavigationView2020.State.PROJECTS) {

    /**
     * NONE is enough because the binding is only touched from the main thread. onCreate's first
     * access inflates the layout into the base activity's content container.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHandyManageBookingBinding.inflate(layoutInflater)
    }

    /**
     * All three view models are scoped to this activity, so any fragment that asks for the
     * activity-scoped instance shares their state and event streams.
     */
    private val manageBookingViewModel by viewModels<HandyManageBookingViewModel>()
    private val requestATimeViewModel by viewModels<RequestATimeViewModel>()
    private val cancellationReasonsViewModel by viewModels<CancellationReasonsViewModel>()
    /**
     * Registered while the activity is constructed, since registerForActivityResult must be called
     * before the activity is started. The received code is always forwarded to this activity's own
     * caller through setResult. RESULT_OK or the don't-cancel code then closes this screen with a
     * slide-out, and the cancel-plan code routes to cancel plans through the view model. Any other
     * code leaves the screen open.
     */
    private var cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            setResult(result.resultCode)
            when (result.resultCode) {
                RESULT_OK, HandyBookingCancellationReasonsActivity.CANCEL_RESULT_DONT_CANCEL_BUTTON_HIT -> closeActivityWithSlideOut()
                HandyBookingPausePlanActivity.CANCEL_PLAN_BUTTON_HIT -> manageBookingViewModel.onCancelPlansPressed()
            }
        }

    /**
     * No layout id is given; onCreate instead adds the binding root into
     * bottom_navigation_container itself.
     */
    override fun getContentViewLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding inflates the layout here. This comes after super.onCreate,
        // because the container must already exist for findViewById to return it.
        findViewById<FrameLayout>(R.id.bottom_navigation_container).addView(binding.root)

        // The booking is mandatory: without the extra, the activity fails during onCreate with a
        // NullPointerException.
        val booking = intent.getParcelableExtra<HandyBookingDetailsViewObject>(BOOKING_KEY)
            ?: throw NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        // After recreation, the fragment manager restores the help center fragment on its own, so
        // it is added only on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.helpCenterFragment,
                    HelpCenterFragment::class.java,
                    bundleOf(
                        "faqEventName" to "FP Manage Booking_FAQ Help Center",
                        "emailEventName" to "FP Manage Booking_Email Support",
                        "callEventName" to "FP Manage Booking_Call Support",
                        "alternateTitle" to true,
                        "isPostBooking" to true
                    )
                )
            }
        }

        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed. Event
        // types not listed are ignored.
        requestATimeViewModel.events.onEach {
            when (it) {
                is RequestATimeSaved -> {
                    // Returns code 299 to the caller with the saved RescheduleType in the "type"
                    // extra, then closes.
                    setResult(
                        CODE_RESCHEDULE_REQUEST_SUCCESSFUL,
                        Intent().putExtra("type", it.type as Serializable)
                    )
                    finish()
                }
                is ShowV2CancelBooking -> {
                    // A repeating booking takes the skip path; a one-time booking takes the
                    // one-time cancel path.
                    val type =
                        if (it.handyBooking.isRepeatingBooking) RescheduleType.skip else RescheduleType.oneTimeCancelBooking
                    navigateToNestedCancellationScreen(cancelTypBookingType = type)
                }
                else -> {}
            }

        }.launchIn(lifecycleScope)

        // These handlers use the booking read from the intent above. The child screen additionally
        // takes its reason and cancel type from the event.
        cancellationReasonsViewModel.events.onEach { event ->
            when (event) {
                is NavigateToChildCancellationScreen -> navigateToChildCancellationScreen(
                    booking.handyBookingDetails,
                    event.reasonDTO,
                    event.cancelBookingType
                )
                is ShowErrorToast -> {
                    // Error and success both end the screen, returning 301 or 302 so the caller
                    // decides what to show.
                    setResult(CODE_SHOW_ERROR)
                    finish()
                }
                is RescheduleProjectClicked -> startRescheduleFragment(
                    booking,
                    false,
                    RescheduleType.rescheduleWithAnyone
                )
                is UnassignProClicked -> showUnassignProCancellation(booking.handyBookingDetails)
                is CancelSuccessful -> {
                    setResult(CODE_SHOW_CANCEL_SUCCESSFUL)
                    finish()
                }
                is ShowMyProjects -> {
                    // Opens the projects tab with MyProjectsFragment arguments and the CLEAR_TOP
                    // and NEW_TASK flags. This handler does not call finish itself.
                    startActivity(
                        BottomNavActivity.createIntent(
                            this,
                            BottomNavigationView2020.State.PROJECTS,
                            MyProjectsFragment.createArguments(true)
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)

        // Main screen events: layout data, navigation requests, and the unassign result, which
        // returns code 300 and closes.
        manageBookingViewModel.events.onEach { event ->
            when (event) {
                is ManageBookingViewCreated -> _viewCreated(event)
                is NavigateToPIRAlert -> navigateToPirAlert(event.booking)
                // This goes through the onBackPressed override below, so the skip-flow rule
                // applies here too.
                NavigateToActivityClose -> onBackPressed()
                is NavigateToBookingCancelScreen -> navigateToBookingCancelScreen(event.booking)
                is NavigateToNestedCancellationScreen -> navigateToNestedCancellationScreen(event.cancelBookingType)
                is NavigateToBookingRescheduleScreen -> navigateToBookingRescheduleScreen(event.booking)
                is NavigateToCancelPlans -> navigateToCancelPlanScreen(event.booking)
                is NavigateToPausePlanScreen -> navigateToPausePlanScreen(event.booking, true)
                is NavigateToUnassignProScreen -> navigateToUnassignProScreen()
                is ProUnassignedEvent -> {
                    setResult(CODE_UNASSIGN_REQUEST_SUCCESSFUL)
                    finish()
                }
            }
        }.launchIn(lifecycleScope)

        // When launched with skipBooking, the skip action is started right away, before
        // onViewCreated is called.
        if (intent.getBooleanExtra(RECURRING_SKIP_BOOKING, false)) {
            manageBookingViewModel.onSkipPressed(booking)
        }
        manageBookingViewModel.onViewCreated()
    }

    private fun navigateToPirAlert(booking: HandyBookingDetailsViewObject) {
        // Closing the alert does nothing. The positive button opens project details for the
        // booking's srOid, with the pro reschedule view and the MANAGE_BOOKING entry point, while
        // this activity stays beneath.
        val alert = AlertModalBuilder(this)
            .setTitle(getString(R.string.manage_booking_pir_title))
            .setBody(getString(R.string.manage_booking_pir_bottom))
        alert.setClose { }
        alert.setPositiveButton(getString(R.string.manage_booking_pir_review_reschedule_request)) {
            startActivity(
                BookNowProjectDetailsActivity.newIntent(
                    this,
                    ProjectDetailsDeepLink.Builder()
                        .srOid(booking.srOid)
                        .showProReschedule(true, PBEntryPoint.MANAGE_BOOKING)
                        .buildDeepLink()
                )
            )
        }.show()
    }

    override fun onBackPressed() {
        // In the skip flow with exactly one back-stack entry, back closes the whole activity
        // instead of revealing the bare manage screen. With 0 or 2 entries, or outside the skip
        // flow, the dispatcher handles back as usual, with the fragment back stack popped first.
        val bookingCount = supportFragmentManager.backStackEntryCount
        if (intent.getBooleanExtra(RECURRING_SKIP_BOOKING, false) && bookingCount == 1) {
            finish()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible again, including on return from screens it
        // launched.
        manageBookingViewModel.onStart()
    }

    fun showLoading(show: Boolean) {
        when {
            // Uses the inherited loading dialog helpers with the generic loading text.
            show -> showLoadingDialog(R.string.loading)
            else -> dismissLoadingDialog()
        }
    }

    private fun closeActivityWithSlideOut() {
        // The transition override follows finish so that it applies to this exit.
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun navigateToBookingRescheduleScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        startRescheduleFragment(handyBookingDetailsViewObject, false, RescheduleType.reschedule)
    }

    private fun showUnassignProCancellation(handyBookingDetailsDTO: HandyBookingDetailsDTO) {
        // The view model starts the unassign flow for this booking before the intercept dialog is
        // shown.
        manageBookingViewModel.startUnassignProFlow(handyBookingDetailsDTO)
        UnassignProCancelInterceptFragment().show(
            supportFragmentManager,
            "UnassignProCancelInterceptFragment"
        )
    }

    private fun startRescheduleFragment(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        cancelMode: Boolean,
        type: RescheduleType
    ) {
        // The tag lookup keeps a single reschedule fragment. If one exists, popBackStackImmediate
        // with flags 0 removes the entries above its named entry and leaves it on top, still
        // holding the arguments it was created with.
        when (supportFragmentManager.findFragmentByTag("RescheduleFragment")) {
            null -> {
                val fragment = RescheduleFragment()
                fragment.arguments = RescheduleFragment.arguments(
                    handyBookingDetailsViewObject,
                    cancelMode,
                    type
                )

                // Added over android.R.id.content so it covers the window. It is named on the back
                // stack so that the pop above can find it.
                supportFragmentManager.beginTransaction()
                    .add(
                        android.R.id.content,
                        fragment,
                        "RescheduleFragment"
                    )
                    .addToBackStack(
                        "RescheduleFragment"
                    ).commit()
            }
            else -> supportFragmentManager.popBackStackImmediate("RescheduleFragment", 0)
        }
    }

    private fun navigateToUnassignProScreen() {
        // Unnamed back-stack entries, here and in the cancellation screens, are popped one per
        // back press.
        val fragment = UnassignProFragment()

        supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                fragment
            )
            .addToBackStack(null).commit()
    }

    private fun navigateToNestedCancellationScreen(cancelTypBookingType: RescheduleType) {
        // The cancellation type is set on the activity-scoped view model before the fragment is
        // created, so it is already in place when the fragment appears.
        cancellationReasonsViewModel.setCancellationType(cancelTypBookingType)
        val fragment = ParentsCancellationReasonsFragment()

        supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                fragment
            )
            .addToBackStack(null).commit()
    }

    private fun navigateToChildCancellationScreen(
        handyBookingDetailsDTO: HandyBookingDetailsDTO,
        reasonDTO: ReasonDTO,
        cancelTypBookingType: RescheduleType,
    ) {
        cancellationReasonsViewModel.setCancellationType(cancelTypBookingType)
        // Also records the chosen parent reason together with the booking on the manage booking
        // view model.
        manageBookingViewModel.onParentClicked(handyBookingDetailsDTO, reasonDTO)
        val fragment = ChildCancellationReasonsFragment()
        supportFragmentManager.beginTransaction()
            .add(
                android.R.id.content,
                fragment
            )
            .addToBackStack(null).commit()
    }

    private fun navigateToBookingCancelScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        startRescheduleFragment(handyBookingDetailsViewObject, true, RescheduleType.cancel)
    }

    private fun navigateToCancelPlanScreen(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        // Launched through cancelLauncher so the result reaches its callback. The override right
        // after the launch sets the slide-in transition for the opening screen.
        cancelLauncher.launch(
            HandyBookingCancellationReasonsActivity.newIntent(
                context,
                handyBookingDetailsViewObject,
                true
            ), ActivityOptionsCompat.makeBasic()
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun navigateToPausePlanScreen(
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        cancelCtaClicked: Boolean
    ) {
        // cancelCtaClicked is passed on to the pause plan activity. A CANCEL_PLAN_BUTTON_HIT
        // result from it leads on to cancel plans through the launcher callback.
        cancelLauncher.launch(
            HandyBookingPausePlanActivity.newIntent(
                context,
                handyBookingDetailsViewObject,
                cancelCtaClicked
            ), ActivityOptionsCompat.makeBasic()
        )
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Runs for every ManageBookingViewCreated event: it rebinds the header texts and the
     * cancel-plan CTA, and attaches a new buttons adapter filled with event.buttons.
     */
    private fun _viewCreated(event: ManageBookingViewCreated) {
        // The back arrow reports to the view model rather than closing the screen directly.
        binding.manageBookingBackArrow.setOnClickListener { _ ->
            manageBookingViewModel.onBackPressed()
        }
        binding.manageBookingTv.text = event.booking.taskName
        binding.manageBookingDate.text = event.manageBookingDate.toSpannableString {
        }
        binding.manageBookingDate.text = event.manageBookingDate.toSpannableString { }
        binding.manageBookingCancelPlanCta.text = event.cancelPlanCta
        // The CTA runs whatever action the event carries, so its behaviour is decided by the view
        // model.
        binding.manageBookingCancelPlanCta.setOnClickListener { _ -> event.click.invoke() }
        binding.manageBookingButtonsRv.adapter = HandyManageBookingButtonsAdapter()
        (binding.manageBookingButtonsRv.adapter as? HandyManageBookingButtonsAdapter)?.submitList(
            event.buttons
        )
    }

    companion object {
        /**
         * Obtain a start intent for this activity.
         * */
        @JvmStatic
        fun newIntent(
            context: Context,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            skipBooking: Boolean = false
        ): Intent =
            Intent(context, HandyManageBookingActivity::class.java).apply {
                putExtra(BOOKING_KEY, handyBookingDetailsViewObject)
                putExtra(RECURRING_SKIP_BOOKING, skipBooking)
            }

        const val BOOKING_KEY = "BOOKING_KEY"
        const val RECURRING_SKIP_BOOKING = "RECURRING_SKIP_BOOKING"
        const val NESTED_REQUEST_CODE = "NESTED_REQUEST_CODE"
        /**
         * Result codes set for the caller: 299 reschedule saved, 300 pro unassigned, 301 error,
         * 302 cancel succeeded.
         */
        const val CODE_RESCHEDULE_REQUEST_SUCCESSFUL = 299
        const val CODE_UNASSIGN_REQUEST_SUCCESSFUL = 300
        const val CODE_SHOW_ERROR = 301
        const val CODE_SHOW_CANCEL_SUCCESSFUL = 302
    }
}
