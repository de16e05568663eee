/*
 * Drives a screen for picking a new appointment time with a pro, where an activity-scoped view
 * model emits events and this fragment renders them. onViewCreated starts collecting
 * viewModel.events for the view's lifetime and then calls viewModel.onViewCreated. Each event
 * either fills one part of the layout or rebinds a click listener. Time picks from the chooseATime
 * view reach the model through the callbacks object, and the model answers with RequestATimeSet or
 * RequestATimeCleared to arm or disarm submit. Error events stop the spinner and report the
 * failure back, and onDestroyView calls cleanup on the shared model.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentRequestATimeBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RequestATimeFragment :
    Hilt_RequestATimeFragment(R.layout.fragment_request_a_time) {

    companion object {
        val HANDY = "handy"
        val TYPE = "type"
        /**
         * Whatever reads these arguments must use the same HANDY and TYPE keys.
         */
        fun arguments(handyBooking: HandyBookingDetailsViewObject, type: RescheduleType): Bundle =
            bundleOf(HANDY to handyBooking, TYPE to type)
    }

    private val binding by viewBinding(FragmentRequestATimeBinding::bind)
    /**
     * The model is scoped to the host activity, so it outlives this fragment's view, and its state
     * is released explicitly in onDestroyView.
     */
    private val viewModel by activityViewModels<RequestATimeViewModel>()
    /**
     * This is registered as a field because registerForActivityResult must run before the fragment
     * is created. The empty callback means the cancellation screen's result is ignored here.
     */
    private var cancelLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.root.visibility = View.GONE
        // Consume clicks on the root
        binding.root.setOnClickListener {}
        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed. It is
        // started before viewModel.onViewCreated is called at the end of this method.
        viewModel.events.onEach { evt ->
            when (evt) {
                is RequestARescheduleHeader -> {
                    binding.header.text = evt.header
                    // A tap asks the model to check cancellation reasons, and that check can lead
                    // to a ShowCancelBooking event below.
                    binding.cancelBoookingTv.setOnClickListener { viewModel.checkV2CancellationReasons() }

                    binding.cancelBoookingTv.text = evt.cancelMessage
                    binding.cancelBoookingTv.visibleIf(evt.cancelEnabled)
                }

                is RequestATimeFee -> {
                    binding.feeTooltip.bind(
                        InsightBoxView.RedAlertInsightBox(
                            evt.fee,
                        )
                    )
                    binding.feeTooltip.visibleIf(true)
                }
                is RequestATimePir -> {
                    binding.pirTooltip.bind(
                        InsightBoxView.GreenInfoInsightBox(
                            evt.pirText,
                            icon = R.drawable.ic_info_small_black
                        )
                    )
                    binding.pirTooltip.visibility = View.VISIBLE
                    binding.submit.text = evt.buttonText
                }

                is RequestATimeData -> {
                    // The lazy callbacks object is handed over here, so taps and selections inside
                    // chooseATime come back to the view model through it.
                    binding.chooseATime.populate(
                        evt.proAvailability,
                        evt.handyBooking,
                        evt.appointmentStartTime,
                        callbacks,
                    )
                    binding.rescheduleAllCheckbox.visibleIf(evt.showRescheduleAll)
                    binding.rescheduleAllSwitchLabel.visibleIf(evt.showRescheduleAll)
                    // Tapping the label toggles the checkbox, which fires the checked-change
                    // listener below, so both paths reach onRescheduleAllChecked.
                    binding.rescheduleAllSwitchLabel.setOnClickListener {
                        binding.rescheduleAllCheckbox.toggle()
                    }
                    binding.rescheduleAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        viewModel.onRescheduleAllChecked(isChecked)
                    }
                }

                is RequestATimeSet -> {
                    // The listener captures this event, so submit sends exactly the selection that
                    // armed it. A later RequestATimeSet replaces the listener.
                    binding.submit.setOnClickListener { viewModel.onSubmitClicked(evt) }
                }

                is RequestATimeCleared -> {
                    // Submit stays clickable but does nothing until a new time is set.
                    binding.submit.setOnClickListener { }
                }

                is RequestATimeLoading -> {
                    binding.submit.startSpinner()
                }

                is RequestATimeSaved -> {
                }

                is ShowError -> {
                    binding.submit.stopSpinner()
                    // When evt.exit is true, the dialog's callback performs a back press that
                    // leaves the screen. Otherwise it does nothing.
                    val onExit = if (evt.exit) {
                        { requireActivity().onBackPressed() }
                    } else {
                        {}
                    }
                    viewModel.onRescheduleFailed()
                    ErrorDialogUtility.showClientError(
                        requireContext(),
                        evt.errorString,
                        onExit
                    )
                }

                is ShowNetworkError -> {
                    binding.submit.stopSpinner()
                    // handled is null when the host is not an SMBaseActivity. In that case only
                    // the spinner is stopped, and no failure is reported to the model.
                    val handled = (requireActivity() as? SMBaseActivity)?.run {
                        handleNetworkError(
                            evt.error,
                            evt.tryAgain,
                            evt.dismiss,
                            evt.serverErrorText,
                            evt.clientErrorText
                        )
                    }
                    if (handled != null) {
                        // A false result from handleNetworkError falls back to the model's
                        // invalid-booking error.
                        if (!handled) {
                            viewModel.showInvalidBookingError()
                        }
                        viewModel.onRescheduleFailed()
                    }
                }

                is ShowCancelBooking -> {
                    // Opens the cancellation-reasons screen for the booking carried by the event.
                    cancelLauncher.launch(
                        HandyBookingCancellationReasonsActivity.newIntent(
                            requireContext(),
                            evt.handyBooking
                        )
                    )
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.onViewCreated()
    }

    /**
     * Lazy creation means binding is read only when a callback fires, after the view exists.
     */
    private val callbacks: ProAvailabilityUiHelper.Callbacks by lazy {
        object : ProAvailabilityUiHelper.Callbacks {
            override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
                // The picked times become a closed Date range. The checkbox state is read at
                // selection time, so toggling it afterwards does not change this call.
                viewModel.appointmentTimeSelected(
                    startTime..endTime,
                    binding.rescheduleAllCheckbox.isChecked
                )
            }

            override fun onDateTapped() {
                viewModel.onDateTapped()
            }

            override fun onArrowTapped() {
                viewModel.onArrowTapped()
            }

            override fun onDatePickerValueChanged() {
                viewModel.onDatePickerValueChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the model is activity-scoped, it is cleaned up whenever this view goes away,
        // even while the activity lives on.
        viewModel.cleanup()
    }
}
