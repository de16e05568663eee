/*
 * Shows a screen where the user either pauses a recurring booking or, when opened from a cancel
 * action, sees pause offered before cancelling. The activity is a passive view: each click is
 * forwarded to the injected presenter, which calls back through the contract methods to fill text,
 * render pro availability, toggle loading states and close the screen. The booking and the cancel
 * flag come only from the launching intent and are read once in onCreate before the presenter is
 * started. The outcome reaches the caller as an activity result: RESULT_OK after a pause, or
 * CANCEL_PLAN_BUTTON_HIT when cancel was chosen.
 */
package com.norrino.consumer.handy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHandyPausePlanBinding
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.extensions.setSpannableWithOneArgument
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.handy.HandyBookingPausePlanContract
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Hilt injects the presenter during super.onCreate, so it can be used from the rest of onCreate
 * onwards.
 */
@AndroidEntryPoint
class HandyBookingPausePlanActivity :
    Hilt_HandyBookingPausePlanActivity(BottomNavigationView2020.State.PROJECTS),
    HandyBookingPausePlanContract.View {

    companion object {
        /**
         * JvmStatic lets Java callers build the launch intent without going through the companion
         * instance.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
            cancelCtaClicked: Boolean = false,
        ): Intent {
            val intent = Intent(context, HandyBookingPausePlanActivity::class.java)
            intent.putExtra(BOOKING_KEY, handyBookingDetailsViewObject)
            intent.putExtra(CANCEL_CTA_CLICKED, cancelCtaClicked)
            return intent
        }

        const val BOOKING_KEY = "BOOKING_KEY"
        const val CANCEL_CTA_CLICKED = "CANCEL_CTA_CLICKED"
        /**
         * Custom result code, distinct from RESULT_OK (-1), so the caller can tell a cancel
         * request apart from a successful pause.
         */
        const val CANCEL_PLAN_BUTTON_HIT = 5
    }

    @Inject
    lateinit var presenter: HandyBookingPausePlanContract.Presenter

    private lateinit var binding: ActivityHandyPausePlanBinding
    /**
     * Set once in onCreate from the intent extra and read later by setupView.
     */
    lateinit var handyBookingDetailsViewObject: HandyBookingDetailsViewObject
    var cancelCtaClicked = false
    /**
     * Assigned only in populateAvailability; until then the cover-view click handler cannot use
     * it.
     */
    lateinit var proAvailabilityUiHelper: ProAvailabilityUiHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // findViewById only finds root_layout once the content view exists, so this binding must
        // stay after super.onCreate.
        binding = ActivityHandyPausePlanBinding.bind(findViewById(R.id.root_layout))

        // The booking is mandatory: a launch that did not go through newIntent, or that left out
        // the extra, fails here with a NullPointerException.
        this.handyBookingDetailsViewObject =
            intent.getParcelableExtra(BOOKING_KEY)
                ?: throw NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        // A missing flag defaults to false, which selects the plain pause flow.
        cancelCtaClicked = intent.getBooleanExtra(CANCEL_CTA_CLICKED, false)

        binding.pausePlanBackArrow.setOnClickListener {
            presenter.onBackArrowClicked()
        }
        binding.pausePlanButton.setOnClickListener {
            presenter.onPausePlanSavePressed()
        }

        binding.cancelButton.setOnClickListener {
            presenter.onCancelPlanPressed()
        }

        // Tapping the dimmed cover only collapses an expanded date picker; while the picker is
        // collapsed the tap does nothing.
        binding.pausePlanCoverView.setOnClickListener {
            if (proAvailabilityUiHelper.datePickerIsExpanded) {
                proAvailabilityUiHelper.toggleDatePickerExpanded()
            }
        }

        // Passing lifecycleScope ties the presenter's coroutines to this activity, so they are
        // cancelled when the activity is destroyed.
        presenter.onViewCreated(this, handyBookingDetailsViewObject, cancelCtaClicked, lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * Switches the layout between the two flows; for example, cancelCtaClicked = true shows the
     * cancel button, next-booking row and placeholder and hides the pause description, and false
     * does the reverse.
     */
    override fun setupView(cancelCtaClicked: Boolean) {
        binding.cancelButton.visibleIf(cancelCtaClicked)
        binding.pausePlanDescription.visibleIf(!cancelCtaClicked)
        binding.pausePlanNextBookingLayout.visibleIf(cancelCtaClicked)
        binding.pauseBookingPlaceholder.visibleIf(cancelCtaClicked)

        val appointmentDate = handyBookingDetailsViewObject.appointmentDate

        val bookingDateIndex = appointmentDate.indexOf(",")
        appointmentDate.substring(bookingDateIndex + 1, appointmentDate.length)

        val appointmentRecurrenceText = handyBookingDetailsViewObject.appointmentRecurrenceText

        // Each of these three fields formats a string resource and then bolds the embedded value,
        // either the date or the recurrence text.
        binding.pausePlanDescription.setSpannableWithOneArgument(
            getString(R.string.handy_pause_plan_booking_date, String.format("%s", appointmentDate)),
            appointmentDate,
            StyleSpan(Typeface.BOLD),
        )
        binding.pausePlanNextBooking.setSpannableWithOneArgument(
            getString(R.string.next_booking, appointmentDate),
            appointmentDate,
            StyleSpan(Typeface.BOLD),
        )
        binding.pausePlanRepeats.setSpannableWithOneArgument(
            getString(R.string.repeats, appointmentRecurrenceText),
            appointmentRecurrenceText,
            StyleSpan(Typeface.BOLD),
        )

        binding.pausePlanHeader.text = getString(if (cancelCtaClicked) R.string.cancel_plan else R.string.handy_pause_plan)
        // A booking without service info falls back to 0L, so the title lookup still receives a
        // value.
        val taskOid = handyBookingDetailsViewObject.handyBookingDetails.serviceInfo?.taskOid ?: 0L

        binding.pausePlanTitle.text =
            if (cancelCtaClicked) {
                getPlanTitleText(taskOid)
            } else {
                getString(R.string.handy_pause_plan_heading)
            }

        binding.includeBookingPause.pausePlanHeaderText.text =
            if (cancelCtaClicked) {
                getString(R.string.pause_until_recommended)
            } else {
                getString(R.string.handy_pause_plan_subheading)
            }
    }

    /**
     * Only the lawn-and-garden service gets its own heading; every other task id, including the 0L
     * fallback, gets the generic pause-instead heading.
     */
    private fun getPlanTitleText(taskOid: Long): String {
        return if (OptInv3TestServiceIds.getByTaskOId(taskOid) == OptInv3TestServiceIds.LAWN_AND_GARDEN) {
            getString(R.string.pause_booking_header_lawn_care)
        } else {
            getString(R.string.pause_booking_instead)
        }
    }

    /**
     * Sets the cancel result before finishing, so the caller can start its own cancel handling.
     */
    override fun cancelPlanClicked() {
        setResult(CANCEL_PLAN_BUTTON_HIT)
        closeActivityWithSlideOut()
    }

    /**
     * Logs a load failure first; exitPause decides whether dismissing the dialog also closes the
     * screen or just leaves the user on it.
     */
    override fun showInvalidBookingError(exitPause: Boolean) {
        presenter.logLoadTimeFailure()
        ErrorDialogUtility.showClientError(
            context,
            getString(R.string.handy_pause_plan_network_error),
            if (exitPause) ::closeActivityWithSlideOut else null,
        )
    }

    /**
     * Returns whatever handleNetworkError returns and passes the same pause-plan error text for
     * both message arguments.
     */
    override fun showNetworkError(
        throwable: Throwable,
        tryAgain: (() -> Unit)?,
        dismiss: (() -> Unit)?,
    ): Boolean {
        presenter.logLoadTimeFailure()
        return handleNetworkError(
            throwable,
            tryAgain,
            dismiss,
            getString(R.string.handy_pause_plan_network_error),
            getString(R.string.handy_pause_plan_network_error),
        )
    }

    /**
     * Builds a fresh availability helper on every call, replacing any earlier one, centred on the
     * current appointment's date.
     */
    override fun populateAvailability(
        proAvailability: ProAvailability,
        handyBookingDetailsViewObject: HandyBookingDetailsViewObject,
        appointmentStartTime: DateTime,
    ) {
        // Joda months run from 1 to 12, so subtracting 1 turns March (3) into 2 for the helper's
        // month argument.
        proAvailabilityUiHelper =
            ProAvailabilityUiHelper(
                this,
                handyBookingDetailsViewObject.serviceRequest,
                null,
                appointmentStartTime.year,
                appointmentStartTime.monthOfYear - 1,
                appointmentStartTime.dayOfMonth,
                true,
                280,
                Date(),
                null,
                true,
            )

        // The parent view and display options are configured before populateUiForAvailability
        // draws the picker, and the container is made visible just before that.
        proAvailabilityUiHelper.setParentView(binding.pausePlanContainerAvailability)
        proAvailabilityUiHelper.setCollapseDatePickerOnTimeSelection(true)
        proAvailabilityUiHelper.setProAvailability(proAvailability)
        proAvailabilityUiHelper.setNextAvailableButtonLayoutResource(
            R.layout.scheduling_widget_next_avaiilable_times_button,
        )
        proAvailabilityUiHelper.setTimeButtonLayoutResource(
            R.layout.scheduling_widget_time_block,
        )
        proAvailabilityUiHelper.setShowSelectDateTimeHeaders(false)
        binding.pausePlanContainerAvailability.visibility = View.VISIBLE
        proAvailabilityUiHelper.populateUiForAvailability(handyBookingDetailsViewObject.serviceRequest)
        // The presenter receives date and time selections, and the load-time success is logged
        // only after the picker has been drawn.
        proAvailabilityUiHelper.setCallbacks(presenter)
        presenter.logLoadTimeSuccess()
    }

    /**
     * An invoice error always closes the screen once the dialog is dismissed.
     */
    override fun showInvoiceError() {
        presenter.logLoadTimeFailure()
        ErrorDialogUtility.showClientError(
            context,
            getString(R.string.handy_booking_invoice_error),
            ::closeActivityWithSlideOut,
        )
    }

    /**
     * The spinner is shown on the pause button, the control that starts the save.
     */
    override fun startLoadingSpinner() {
        startLoadingSpinner(binding.pausePlanButton)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        stopLoadingSpinner(binding.pausePlanButton, stayOnPage)
    }

    override fun showPausePlanSuccess() {
        setResult(Activity.RESULT_OK)
        closeActivityWithSlideOut()
    }

    /**
     * Unlike the load errors, this does not log load time; the screen closes on dismissal only
     * when exitPause is true.
     */
    override fun showPausePlanFailure(message: String, exitPause: Boolean) {
        ErrorDialogUtility.showClientErrorWithText(
            context,
            message,
            {
                if (exitPause) {
                    closeActivityWithSlideOut()
                }
            },
            null,
            null,
            null,
        )
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun closeActivityWithSlideOut() {
        // overridePendingTransition applies to the finish requested just before it, so the slide
        // animation must follow finish.
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Both flags are set together, so the button ignores clicks and any activated-state styling
     * matches it.
     */
    override fun confirmationButtonEnable(enable: Boolean) {
        binding.pausePlanButton.isEnabled = enable
        binding.pausePlanButton.isActivated = enable
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_handy_pause_plan
}
