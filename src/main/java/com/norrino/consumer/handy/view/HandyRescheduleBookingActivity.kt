/*
 * Runs the screen where a booking is rescheduled, or cancelled or skipped when it is opened in
 * cancel mode. onCreate reads the booking and the mode from the Intent, sets the header, wires the
 * buttons to the presenter and then passes itself to the presenter through onViewCreated. From
 * then on the presenter drives the screen by calling back the view methods: loading state, fee
 * banner, availability, errors and success. The cancel path opens the cancellation-reasons screen
 * for a result, and onActivityResult decides whether this screen closes too.
 */
package com.norrino.consumer.handy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHandyRescheduleBookingBinding
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.handy.HandyRescheduleBookingContract
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Activity to perform reschedule actions for Handy bookings.
 */
@AndroidEntryPoint
class HandyRescheduleBookingActivity :
        Hilt_HandyRescheduleBookingActivity(BottomNavigationView2020.State.PROJECTS),
        HandyRescheduleBookingContract.View {

    /**
     * Bound in onCreate; any view method the presenter calls before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHandyRescheduleBookingBinding

    /**
     * Injected by Hilt, and it receives every button event and the back press. It is also set as
     * the availability widget's callbacks.
     */
    @Inject
    lateinit var presenter: HandyRescheduleBookingContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the existing view with id parent instead of inflating, so the content view must
        // already hold that id once super.onCreate returns.
        this.binding = ActivityHandyRescheduleBookingBinding.bind(findViewById(R.id.parent))

        // A missing extra counts as false, which means reschedule mode.
        val cancelling = intent.getBooleanExtra(CANCEL_MODE_KEY, false)

        // Without a booking the screen cannot work, so a missing extra crashes here rather than
        // later in the presenter.
        val handyBooking =
                intent.getParcelableExtra<HandyBookingDetailsViewObject>(BOOKING_KEY)
                        ?: throw NullPointerException("HandyBookingDetailsViewObject required but not provided.")

        // Cancel mode picks skip text for repeating bookings and cancel text otherwise. Outside
        // cancel mode the reschedule title is used whether or not the booking repeats.
        val headerTextId =
                when {
                    cancelling && handyBooking.isRepeatingBooking ->
                            R.string.handy_reschedule_action_bar_skip_text
                    cancelling && !handyBooking.isRepeatingBooking ->
                            R.string.handy_reschedule_action_bar_cancel_text
                    else -> R.string.handy_reschedule_action_bar_text
                }

        setHeaderText(headerTextId)
        binding.includeToolbarWithTitleAndArrow.upArrow.setOnClickListener { onBackPressed() }
        binding.confirmRescheduleButton.setOnClickListener { presenter.onConfirmButtonPressed() }
        binding.cancelBoookingTv.setOnClickListener { presenter.onCancelButtonPressed() }

        // For a repeating booking, offer skipping the booking instead of cancelling it
        if (handyBooking.isRepeatingBooking) {
            binding.cancelBoookingTv.text =
                    getString(R.string.handy_like_to_skip_booking_button_text)
        }

        // lifecycleScope lets the presenter's coroutines stop when the activity is destroyed.
        presenter.onViewCreated(this, cancelling, handyBooking, lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user comes back from the cancellation-reasons
        // screen.
        presenter.onStart()
    }

    /**
     * The result returns to onActivityResult under CANCEL_REQUEST_CODE.
     */
    override fun launchCancelReasons(handyBookingDetailsViewObject: HandyBookingDetailsViewObject) {
        startActivityForResult(
                HandyBookingCancellationReasonsActivity.newIntent(
                        context,
                        handyBookingDetailsViewObject
                ),
                CANCEL_REQUEST_CODE
        )
        // Forward slide; closeActivityWithSlideOut plays the reverse.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun showLoading(show: Boolean) =
            when {
                show -> showLoadingDialog(R.string.loading)
                else -> dismissLoadingDialog()
            }

    override fun startLoadingSpinner() = startLoadingSpinner(binding.confirmRescheduleButton)

    override fun stopLoadingSpinner(stayOnPage: Boolean) =
            stopLoadingSpinner(binding.confirmRescheduleButton, stayOnPage)

    override fun getContentViewLayoutId() = R.layout.activity_handy_reschedule_booking

    /**
     * The presenter decides what back means, and it closes the screen only by calling
     * closeActivityFromBackPress. The toolbar up arrow comes here too.
     */
    override fun onBackPressed() = presenter.backPressed()

    override fun closeActivityFromBackPress() = closeActivityWithSlideOut()

    /**
     * Each error path first logs a load-time failure. When exitReschedule is false, no close
     * action is passed, so the screen stays open behind the dialog.
     */
    override fun showInvalidBookingError(errorTextResId: Int, exitReschedule: Boolean) {
        presenter.logLoadTimeFailure()
        ErrorDialogUtility.showClientError(
                context,
                getString(errorTextResId),
                if (exitReschedule) ::closeActivityWithSlideOut else null
        )
    }

    /**
     * The resource ids become strings here, and the Boolean from handleNetworkError is passed back
     * unchanged to the presenter.
     */
    override fun showNetworkError(
            throwable: Throwable,
            tryAgain: (() -> Unit)?,
            dismiss: (() -> Unit)?,
            @StringRes serverErrorTextResId: Int,
            @StringRes clientErrorTextResId: Int
    ): Boolean {
        presenter.logLoadTimeFailure()
        return handleNetworkError(
                throwable,
                tryAgain,
                dismiss,
                getString(serverErrorTextResId),
                getString(clientErrorTextResId)
        )
    }

    /**
     * An invoice error always closes the screen once the dialog is acted on.
     */
    override fun showInvoiceError() {
        presenter.logLoadTimeFailure()
        ErrorDialogUtility.showClientError(
                context,
                getString(R.string.handy_booking_invoice_error),
                ::closeActivityWithSlideOut
        )
    }

    override fun hideRescheduleFeeBanner() {
        binding.rescheduleFeeTv.visibility = View.GONE
    }

    override fun showRescheduleFeeBanner(notice: String) {
        binding.rescheduleFeeTv.text = notice
        binding.rescheduleFeeTv.visibility = View.VISIBLE
    }

    /**
     * The label appears in both modes and only its wording changes.
     */
    override fun setRescheduleHeaderText(isCancelMode: Boolean) {
        binding.rescheduleWhenLabel.text =
                getString(
                        when (isCancelMode) {
                            true -> R.string.handy_reschedule_instead_text
                            false -> R.string.handy_reschedule_when_label_text
                        }
                )
        binding.rescheduleWhenLabel.visibility = View.VISIBLE
    }

    override fun hideCancelButton() {
        binding.cancelBoookingTv.visibility = View.GONE
    }

    override fun showCancelButton() {
        binding.cancelBoookingTv.visibility = View.VISIBLE
    }

    /**
     * The checkbox listener is attached only once the group is shown, so toggles reach the
     * presenter only after this call.
     */
    override fun showRescheduleAllControls() {
        binding.rescheduleAllGroup.visibility = View.VISIBLE
        binding.rescheduleAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onRescheduleAllChanged(isChecked)
        }
    }

    /**
     * The availability widget is built around the current appointment, and the presenter receives
     * the user's picks through it.
     */
    override fun populateAvailability(
            proAvailability: ProAvailability,
            handyBooking: HandyBookingDetailsViewObject,
            appointmentStartTime: DateTime) {

        // Joda months start at 1 and Calendar months at 0, so a monthOfYear of 3 is passed as 2.
        // The number of day schedules sets the widget's day count, and Date() gives it the current
        // time.
        val proAvailabilityHelper =
                ProAvailabilityUiHelper(
                        this,
                        handyBooking.serviceRequest,
                        null,
                        appointmentStartTime.year,
                        appointmentStartTime.monthOfYear - 1, // subtract 1 because Calendar 0-index
                        appointmentStartTime.dayOfMonth,
                        true,
                        proAvailability.daySchedules.size,
                        Date(),
                        null,
                        false
                )
        proAvailabilityHelper.parentView = binding.containerAvailability
        proAvailabilityHelper.isCollapseDatePickerOnTimeSelection = true
        proAvailabilityHelper.proAvailability = proAvailability
        proAvailabilityHelper.nextAvailableButtonLayoutResource =
                R.layout.scheduling_widget_next_avaiilable_times_button
        proAvailabilityHelper.timeButtonLayoutResource = R.layout.scheduling_widget_time_block
        proAvailabilityHelper.isShowSelectDateTimeHeaders = false
        // The container is made visible before the widget fills it.
        binding.containerAvailability.visibility = View.VISIBLE
        proAvailabilityHelper.populateUiForAvailability(handyBooking.serviceRequest)
        proAvailabilityHelper.callbacks = presenter
        // Load-time success is logged only after the availability has been drawn.
        presenter.logLoadTimeSuccess()
    }

    override fun makeConfirmButtonEnabled(enabled: Boolean) {
        binding.confirmRescheduleButton.isEnabled = enabled
    }

    override fun showRescheduleSuccess() {
        // RESULT_OK tells the caller that the reschedule went through.
        setResult(Activity.RESULT_OK)
        closeActivityWithSlideOut()
    }

    /**
     * The dialog action closes the screen only when exitReschedule is true. Otherwise the user
     * stays to try another time.
     */
    override fun showRescheduleFailure(message: String, exitReschedule: Boolean) {
        ErrorDialogUtility.showClientErrorWithText(
                context,
                message,
                { if (exitReschedule) closeActivityWithSlideOut() },
                null,
                null,
                null
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reasons screen must return CANCEL_REQUEST_CODE (3) as its result code for this
        // screen to close quietly. A don't-cancel result, under any request code, is passed on to
        // the caller before closing. Any other result keeps the screen open.
        if (requestCode == CANCEL_REQUEST_CODE && resultCode == CANCEL_REQUEST_CODE)
                closeActivityWithSlideOut()
        else if (resultCode == HandyBookingCancellationReasonsActivity.CANCEL_RESULT_DONT_CANCEL_BUTTON_HIT) {
            setResult(resultCode)
            closeActivityWithSlideOut()
        }
    }

    /**
     * The transition is overridden after finish so that it applies to this exit.
     */
    fun closeActivityWithSlideOut() {
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        /**
         * Written by newIntent and read back in onCreate.
         */
        const val BOOKING_KEY = "BOOKING_KEY"

        /**
         * cancelling defaults to false, which opens the screen in reschedule mode.
         */
        @JvmStatic
        fun newIntent(
                context: Context,
                handyBooking: HandyBookingDetailsViewObject,
                cancelling: Boolean = false
        ): Intent {
            val intent = Intent(context, HandyRescheduleBookingActivity::class.java)
            intent.putExtra(BOOKING_KEY, handyBooking)
            intent.putExtra(CANCEL_MODE_KEY, cancelling)
            return intent
        }

        const val CANCEL_MODE_KEY = "CANCEL_MODE_KEY"
        /**
         * The same value serves as the request code and as the result code that onActivityResult
         * expects from the reasons screen.
         */
        const val CANCEL_REQUEST_CODE = 3
    }
}
