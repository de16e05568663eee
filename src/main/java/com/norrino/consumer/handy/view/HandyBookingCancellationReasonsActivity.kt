/*
 * Shows the reasons a user can pick when cancelling a single booking or a recurring plan, acting
 * as a passive view that forwards user actions to a presenter and renders whatever that presenter
 * asks for. onCreate reads the booking from the intent, picks one of two injected presenters using
 * the cancel-plan flag, and hands itself to it. Start, back and destroy events go to that same
 * presenter, which then drives the screen through the display, overlay, error and navigation
 * callbacks. The showHelpCenter flag set by displayHelpCenterTest changes what setTitle shows, so
 * the order of those two calls matters.
 */
package com.norrino.consumer.handy.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.ActivityHandyBookingCancellationReasonsBinding
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.handy.HandyBookingCancellationReasonsContract
import com.norrino.consumer.handy.presenter.HandyBookingCancellationReasonsPresenter
import com.norrino.consumer.handy.presenter.HandyRecurringBookingCancellationReasonsPresenter
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProCancelInterceptFragment
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.SpinnerButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HandyBookingCancellationReasonsActivity: Hilt_HandyBookingCancellationReasonsActivity(BottomNavigationView2020.State.PROJECTS),
    HandyBookingCancellationReasonsContract.View {

    companion object {
        /**
         * Boolean extra key; when absent, onCreate reads false and uses the single-booking
         * presenter.
         */
        const val CANCEL_PLAN_EXTRA = "CANCEL_PLAN_EXTRA"
        /**
         * Custom result codes passed to setResult before finishing, so the caller can tell the
         * close button from the don't-cancel button; 3 and 4 stay clear of the platform's
         * RESULT_CANCELED (0), RESULT_OK (-1) and RESULT_FIRST_USER (1).
         */
        const val CANCEL_RESULT_X_BUTTON_HIT = 3
        const val CANCEL_RESULT_DONT_CANCEL_BUTTON_HIT = 4

        @JvmStatic
        fun newIntent(
            context: Context,
            handyBooking: HandyBookingDetailsViewObject,
            isCancelPlan: Boolean = false
        ): Intent {
            return Intent(context, HandyBookingCancellationReasonsActivity::class.java).apply {
                // This literal key must match the one read in onCreate, where a missing value
                // aborts creation.
                putExtra("BOOKING_KEY", handyBooking)
                putExtra(CANCEL_PLAN_EXTRA, isCancelPlan)
            }
        }
    }

    private lateinit var _binding: ActivityHandyBookingCancellationReasonsBinding
    private lateinit var presenter: HandyBookingCancellationReasonsContract.Presenter
    private lateinit var reasonAdapter: HandyBookingCancellationReasonsAdapter

    @Inject
    lateinit var bookingPresenter: HandyBookingCancellationReasonsPresenter

    @Inject
    lateinit var recurringBookingPresenter: HandyRecurringBookingCancellationReasonsPresenter

    private var showHelpCenter = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to a view that is already in the layout instead of inflating one, so this must run
        // after super.onCreate.
        _binding = ActivityHandyBookingCancellationReasonsBinding.bind(findViewById(R.id.handy_booking_cancellation_reasons_root))
        // The listeners read presenter only when clicked, so attaching them before presenter is
        // assigned works as long as no click arrives before onCreate finishes.
        setOnClickMethodForCancelButton()
        setOnClickMethodForDontCancelButton()

        // Fails fast, because every presenter call below needs a booking.
        val handyBookingDetailsViewObject = intent.getParcelableExtra<HandyBookingDetailsViewObject>("BOOKING_KEY")
            ?: throw kotlin.NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        val isCancelPlan = intent.getBooleanExtra(CANCEL_PLAN_EXTRA, false)

        // Routes the toolbar arrow through the overridden onBackPressed, so it follows the same
        // presenter logic as the system back button.
        _binding.toolbar.upArrow.setOnClickListener {
            onBackPressed()
        }

        // Both presenters are always injected, but only the chosen one is ever attached and
        // receives events.
        presenter = if (isCancelPlan) {
            recurringBookingPresenter
        } else {
            bookingPresenter
        }
        // Attaches the view here, so the presenter has it before the onStart forwarded below.
        presenter.onViewCreated(this, handyBookingDetailsViewObject)
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity on its own; the presenter must
        // call one of the navigateBackwards methods.
        presenter.onBackPressed()
    }

    override fun onDestroy() {
        // Detaches the presenter before the base class tears down, so the presenter sees the view
        // go away first.
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_handy_booking_cancellation_reasons

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun startLoadingSpinner() {
        startLoadingSpinner(_binding.cancelBookingButton as SpinnerButton)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        stopLoadingSpinner(_binding.cancelBookingButton as SpinnerButton, stayOnPage)
    }

    override fun displayBanner(viewObject: CancellationReasonsViewObject) {
        populateBanner(viewObject)
        // The banner is shown only for non-blank text and is never hidden here, so an empty banner
        // keeps the visibility the layout gives it.
        if (!_binding.banner.text.isNullOrBlank()) {
            _binding.banner.visibility = View.VISIBLE
        }
    }

    override fun displayCancellationReasons(viewObject: CancellationReasonsViewObject) {
        populateReasons(viewObject)
        _binding.cancellationReasons.visibility = View.VISIBLE
    }

    override fun displayHelpCenterTest() {
        // Must be set before setTitle is called for the help-center title to replace the
        // presenter's title.
        showHelpCenter = true
        populateHelpCenterBanner()
        _binding.helpCenterBanner.visibility = View.VISIBLE
        _binding.dontCancelBookingButton.visibility = View.VISIBLE
    }

    override fun navigateBackwards() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun navigateBackwardsFromClosePress() {
        setResult(CANCEL_RESULT_X_BUTTON_HIT)
        navigateBackwards()
    }

    override fun navigateBackwardsFromDontCancelPress() {
        setResult(CANCEL_RESULT_DONT_CANCEL_BUTTON_HIT)
        navigateBackwards()
    }

    override fun setCancelButtonEnabledAttribute(enabled: Boolean) {
        _binding.cancelBookingButton.isEnabled = enabled
        // Enabled and activated are set together, so the button's look follows whether it can be
        // clicked.
        _binding.cancelBookingButton.isActivated = enabled
    }

    override fun setNavigationTitle(title: String) {
        setHeaderText(title)
    }

    override fun setButtonLabel(label: String) {
        _binding.cancelBookingButton.text = label
    }

    override fun setTitle(title: String) {
        // While the help-center flag is set, the title passed in by the presenter is ignored.
        _binding.question.text = if (showHelpCenter) {
            getString(R.string.cancellation_reasons_header_help_center)
        } else {
            title
        }
    }

    override fun showCancellationConfirmationOverlay(
        headerTextResource: Int,
        bodyTextResource: Int,
        buttonClickListener: View.OnClickListener,
    ) {
        // Resolves the body resource, then reuses the String overload, so both variants share one
        // header and button text.
        val bodyText = getString(bodyTextResource)
        showCancellationConfirmationOverlay(headerTextResource, bodyText, buttonClickListener)
    }

    override fun showCancellationConfirmationOverlay(
        headerTextResource: Int,
        bodyText: String,
        buttonClickListener: View.OnClickListener,
    ) {
        val headerText = getString(headerTextResource)
        val buttonText = getString(R.string.your_booking_canceled_button)
        showHAOverlay(
            headerText,
            bodyText,
            buttonText,
            null,
            buttonClickListener,
        )
    }

    override fun showPlanConfirmCancellationOverlay(
        frequencyText: String,
        buttonClickListener: View.OnClickListener,
        secondaryButtonClickListener: View.OnClickListener
    ) {
        val headerText = getString(R.string.confirm_cancellation)
        // Substitutes frequencyText into the body format string; the overlay gets a second button
        // labelled keep plan, with its own listener.
        val bodyText = String.format(getString(R.string.plan_cancellation_body), frequencyText)
        val buttonText = getString(R.string.cancel_plan)
        showHAOverlay(
            headerText,
            bodyText,
            buttonText,
            getString(R.string.keep_plan),
            null,
            buttonClickListener,
            secondaryButtonClickListener,
            false,
        )
    }

    override fun showPlanCancellationSuccessOverlay(planText: String, buttonClickListener: View.OnClickListener) {
        // Only the header carries text; the body is passed as an empty string.
        val headerText = String.format(getString(R.string.plan_cancellation_success_header), planText)
        val buttonText = getString(R.string.got_it)
        showHAOverlay(
            headerText,
            "",
            buttonText,
            null,
            buttonClickListener,
        )
    }

    override fun showMyProjects() {
        val intent = BottomNavActivity.createIntent(
            this,
            BottomNavigationView2020.State.PROJECTS,
            MyProjectsFragment.createArguments(true),
        )
        // CLEAR_TOP removes any activities above an existing bottom-nav activity in its task, and
        // NEW_TASK starts it in a task suited to it; this activity is not finished here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun showInvalidBookingError(
        @StringRes messageResId: Int,
        exitOnDismiss: Boolean
    ) {
        // Each error path logs a load-time failure, pairing with the success log in
        // populateReasons.
        presenter.logLoadTimeFailure()
        ErrorDialogUtility.showClientError(
            context,
            getString(messageResId),
            if (exitOnDismiss) this::navigateBackwards else null
        )
    }

    override fun showNetworkError(throwable: Throwable,
                                  tryAgain: (() -> Unit)?,
                                  dismiss: (() -> Unit)?,
                                  @StringRes serverErrorTextResId: Int,
                                  @StringRes clientErrorTextResId: Int): Boolean {
        presenter.logLoadTimeFailure()
        val serverErrorText = getString(serverErrorTextResId)
        val clientErrorText = getString(clientErrorTextResId)
        // Returns whatever the base handler reports for this throwable, after resolving both text
        // resources.
        return handleNetworkError(throwable, tryAgain, dismiss, serverErrorText, clientErrorText)
    }

    override fun showHelpCenter() {
        ExternalWebViewManager.launchUrl(
            getString(R.string.handy_booking_help_center_faq_webpage),
            this
        )
    }

    override fun showUnassignProCancellation() {
        UnassignProCancelInterceptFragment()
            .show(
                supportFragmentManager,
                "UnassignProCancelInterceptFragment"
            )
    }

    private fun initHeaderAndToolbar() {
        setLargeHeaderText()
    }

    private fun populateReasons(reasonsViewObject: CancellationReasonsViewObject) {
        // A new adapter is built on each call; it receives the presenter directly, so rows can
        // talk to it without going through this activity.
        reasonAdapter = HandyBookingCancellationReasonsAdapter(
            reasonsViewObject.getCancellationReasons(),
            presenter,
        )
        _binding.cancellationReasons.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = reasonAdapter
        }
        // A load is counted as successful once the reasons list is bound to its adapter.
        presenter.logLoadTimeSuccess()
    }

    private fun populateBanner(reasonsViewObject: CancellationReasonsViewObject) {
        _binding.banner.text = reasonsViewObject.getBannerText()
    }

    private fun populateHelpCenterBanner() {
        // Makes the span marked help_center_link in the banner text clickable and tinted teal; a
        // tap goes to presenter.onHelpCenterPressed.
        _binding.helpCenterBanner.setAnnotatedLinkClickListener(
            "help_center_link",
            getColor(R.color.functional_teal),
            listener = { presenter.onHelpCenterPressed() },
        )
    }

    private fun setOnClickMethodForCancelButton() {
        // Cancel taps are always forwarded; whether they act depends on the state set by
        // setCancelButtonEnabledAttribute.
        _binding.cancelBookingButton.setOnClickListener { presenter.onCancelBookingPressed() }
    }

    private fun setOnClickMethodForDontCancelButton() {
        // This button starts hidden until displayHelpCenterTest shows it, so this listener only
        // matters in that case.
        _binding.dontCancelBookingButton.setOnClickListener { presenter.onDontCancelBookingPressed() }
    }
}
