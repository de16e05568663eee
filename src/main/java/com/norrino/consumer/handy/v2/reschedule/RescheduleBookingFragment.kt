/*
 * Runs the reschedule screen for a booking: it draws each uiState emission from the view model
 * into the layout, reacts to one-off uiEvents (tooltips, spinners, dialogs, navigation, finishing
 * the activity with a result), and sends user input back as RescheduleBookingsEvents or
 * onPausePlan calls. setUpView wires the fixed buttons first, then both flows are collected while
 * the view is at least STARTED. The screen is in one of two modes, set by showPauseContainer:
 * submit-button mode or pause-plan mode. The submit and pause buttons get their click handlers
 * only when a RequestATimeSet event arrives, so that event must follow the state that sets the
 * mode.
 */
package com.norrino.consumer.handy.v2.reschedule

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentRequestATimeBinding
import com.norrino.consumer.extensions.setSpannableWithOneArgument
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.projectsredesign.reschedulewithpro.PausePlanLoading
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestARescheduleHeader
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeCleared
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeData
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeFee
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeLoading
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimePir
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSaved
import com.norrino.consumer.projectsredesign.reschedulewithpro.RequestATimeSet
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowCancelBooking
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowInvalidBookingError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowNetworkError
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowPausePlanFailure
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowPausePlanSuccess
import com.norrino.consumer.projectsredesign.reschedulewithpro.ShowV2CancelBooking
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProAvailabilityUiHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RescheduleBookingFragment :
    Hilt_RescheduleBookingFragment(R.layout.fragment_request_a_time) {
    /**
     * The binding is tied to the view, so it is only touched from view-lifecycle collectors and
     * view listeners.
     */
    private val binding by viewBinding(FragmentRequestATimeBinding::bind)
    /**
     * Declared as the interface but created as RescheduleViewModel; every call in this fragment
     * goes through the interface.
     */
    private val viewModel: RescheduleViewModelInterface by viewModels<RescheduleViewModel>()

    /**
     * Registered as a property so registration happens during construction, before the fragment is
     * started, as the Activity Result API requires; the result callback does nothing.
     */
    private val cancelLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Lazy so the object is built on first use by populate, after the view exists; the same
     * instance is handed to every populate call.
     */
    private val callbacks by lazy {
        object : ProAvailabilityUiHelper.Callbacks {
            override fun appointmentTimeSelected(startTime: Date, endTime: Date) {
                // The start and end times become one Date range, e.g. 9:00..11:00, together with
                // the checkbox state at the moment of selection.
                viewModel.onEvent(
                    RescheduleBookingsEvents.AppointmentTimeSelected(
                        startTime..endTime,
                        binding.rescheduleAllCheckbox.isChecked
                    )
                )
            }

            override fun onDateTapped() {
                viewModel.onEvent(RescheduleBookingsEvents.OnDateTapped)
            }

            override fun onArrowTapped() {
                viewModel.onEvent(RescheduleBookingsEvents.OnArrowTapped)
            }

            override fun onDatePickerValueChanged() {
                viewModel.onEvent(RescheduleBookingsEvents.OnDatePickerValueChanged)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return; launchIn returns at once, so both flows run side by side in the same
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
                observeUiEvents(this)
            }
        }
    }

    private fun setUpView() {
        binding.toolbar.backArrow.setOnClickListener {
            // popBackStack returns false when nothing is left to pop in this nav graph; the host
            // activity is then finished so the back arrow always leaves.
            if (findNavController().popBackStack().not()) {
                requireActivity().finish()
            }
        }

        binding.cancelButton.setOnClickListener {
            viewModel.onEvent(RescheduleBookingsEvents.OnCancelPlanClick)
        }

        binding.cancelBoookingTv.setOnClickListener {
            viewModel.onEvent(RescheduleBookingsEvents.OnCancelBookingClick)
        }
    }

    /**
     * Each emission rewrites the whole screen from the state, so the last emission alone decides
     * what is shown.
     */
    internal fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach { state ->
            binding.toolbar.toolbarHeader.text = state.title

            binding.header.text = state.header

            binding.submit.isEnabled = state.isSubmitButtonEnabled

            binding.pausePlanNextBooking.isVisible = state.showPauseContainer
            binding.pausePlanRepeats.isVisible = state.showPauseContainer
            binding.pausePlanContainer.isVisible = state.showPauseContainer

            binding.cancelBoookingTv.text = state.cancelMessage
            binding.cancelBoookingTv.isVisible = state.cancelEnabled

            // Submit and the pause container are exclusive: when showPauseContainer is true,
            // submit is hidden and the pause views are shown.
            binding.submit.isVisible = !state.showPauseContainer

            // The date is formatted into the full sentence and then passed again on its own so the
            // helper can bold just that part.
            var nextBookingText: String =
                getString(R.string.next_booking, state.bookingDate)

            binding.pausePlanNextBooking.setSpannableWithOneArgument(
                nextBookingText,
                state.bookingDate,
                StyleSpan(Typeface.BOLD)
            )

            var repeatsText: String = getString(R.string.repeats, state.recurrenceText)

            binding.pausePlanRepeats.setSpannableWithOneArgument(
                repeatsText,
                state.recurrenceText,
                StyleSpan(Typeface.BOLD)
            )

            // When requestATimeData is null, the picker and the reschedule-all controls keep
            // whatever the last non-null state gave them.
            if (state.requestATimeData != null) {
                binding.chooseATime.populate(
                    state.requestATimeData.proAvailability,
                    state.requestATimeData.handyBooking,
                    state.requestATimeData.appointmentStartTime,
                    callbacks,
                    state.overrideProAvailability,
                    state.limitDays
                )

                binding.rescheduleAllCheckbox.isVisible =
                    state.requestATimeData.showRescheduleAll
                binding.rescheduleAllSwitchLabel.isVisible =
                    state.requestATimeData.showRescheduleAll
                // These listeners are set again on every emission; each set replaces the earlier
                // one, so handlers do not pile up. Tapping the label toggles the checkbox, which
                // fires the change listener below.
                binding.rescheduleAllSwitchLabel.setOnClickListener {
                    binding.rescheduleAllCheckbox.toggle()
                }
                binding.rescheduleAllCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.onEvent(
                        RescheduleBookingsEvents.OnRescheduleAllChecked(
                            isChecked
                        )
                    )
                }
            }

            // In pause mode the picker shows its pause text on top of what populate drew.
            if (state.showPauseContainer) {
                binding.chooseATime.showPauseBookingText()
            }
        }.launchIn(scope)
    }

    internal fun observeUiEvents(scope: CoroutineScope) {
        // Header, cleared, data and null events need no view work here; the screen changes come
        // through uiState instead.
        viewModel.uiEvents.onEach { state ->
            when (state) {
                null -> Unit
                is RequestARescheduleHeader -> Unit
                RequestATimeCleared -> Unit
                is RequestATimeData -> Unit
                is RequestATimeFee -> {
                    binding.feeTooltip.bind(
                        InsightBoxView.RedAlertInsightBox(
                            state.fee
                        )
                    )
                    // Once shown, the fee box stays visible; no branch here hides it again.
                    binding.feeTooltip.isVisible = true
                }

                is RequestATimePir -> {
                    binding.pirTooltip.bind(
                        InsightBoxView.GreenInfoInsightBox(
                            state.pirText,
                            icon = R.drawable.ic_info_small_black
                        )
                    )
                    binding.pirTooltip.isVisible = true
                    // A PIR event also replaces the submit button label.
                    binding.submit.text = state.buttonText
                }

                RequestATimeLoading -> {
                    binding.submit.startSpinner()
                }

                is PausePlanLoading -> {
                    when (state.isLoading) {
                        true -> {
                            binding.pausePlanButton.startSpinner()
                        }

                        false -> {
                            binding.pausePlanButton.stopSpinner()
                        }
                    }
                }

                is RequestATimeSaved -> {
                    // The reschedule success code and the "type" extra go back to the calling
                    // activity when it finishes.
                    requireActivity().setResult(HandyManageBookingActivity.CODE_RESCHEDULE_REQUEST_SUCCESSFUL, Intent().putExtra("type", state.type))

                    requireActivity().finish()
                }

                is RequestATimeSet -> {
                    // Visibility was set by uiState, so this wires whichever button the current
                    // mode shows. If neither is visible, the event wires nothing. The pause button
                    // is only enabled here.
                    if (binding.submit.isVisible) {
                        binding.submit.setOnClickListener {
                            viewModel.onEvent(RescheduleBookingsEvents.OnSubmitClicked(state))
                        }
                    } else if (binding.pausePlanButton.isVisible) {
                        binding.pausePlanButton.isEnabled = true

                        binding.pausePlanButton.setOnClickListener {
                            viewModel.onPausePlan(state)
                        }
                    }
                }

                is ShowError -> {
                    // Stops the spinner started by RequestATimeLoading so the button can be used
                    // again after the error.
                    binding.submit.stopSpinner()

                    // The exit flag decides whether closing the error dialog also leaves the
                    // screen.
                    val dismiss = { requireActivity().onBackPressed() }
                    val ignore = { }
                    ErrorDialogUtility.showClientError(
                        requireContext(),
                        state.errorString,
                        if (state.exit) dismiss else ignore
                    )
                }

                is ShowNetworkError -> {
                    binding.submit.stopSpinner()
                    // Network errors are only handled when the host is an SMBaseActivity; with any
                    // other host, nothing is shown.
                    val activity = requireActivity() as? SMBaseActivity
                    activity?.let { smbase ->
                        val someHandled = smbase.handleNetworkError(
                            state.error, state.tryAgain,
                            state.dismiss, state.serverErrorText, state.clientErrorText
                        )
                        // When the activity reports that it did not handle the error, the fragment
                        // asks the view model for the invalid-booking flow.
                        if (!someHandled) {
                            viewModel.onEvent(RescheduleBookingsEvents.ShowInvalidBookingError)
                        }
                    }
                }

                is ShowCancelBooking -> {
                    // The legacy cancellation screen opens as a separate activity, with the
                    // booking passed through its intent.
                    cancelLauncher.launch(
                        HandyBookingCancellationReasonsActivity.newIntent(
                            requireContext(),
                            state.handyBooking
                        )
                    )
                }

                is ShowV2CancelBooking -> {
                    // The newer cancellation flow stays inside this nav graph and only takes the
                    // cancel booking type.
                    findNavController().navigate(
                        RescheduleBookingFragmentDirections
                            .actionRescheduleBookingFragmentToParentsCancellationReasonsFragment(
                                state.cancelBookingType
                            )
                    )
                }

                is ShowInvalidBookingError -> {
                    // Try again retries the pause with the time carried by the event; Dismiss
                    // finishes the activity without setting a result.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.handy_pause_plan))
                        .setBody(
                            String.format(
                                requireContext().getString(R.string.error_dialog_client),
                                requireContext().getString(R.string.handy_pause_plan_network_error)
                            )
                        )
                        .setPositiveButton(getString(R.string.try_again)) {
                            viewModel.onPausePlan(state.time)
                        }
                        .setNegativeButton(getString(R.string.dismiss)) {
                            requireActivity().finish()
                        }
                        .show()
                }

                is ShowPausePlanFailure -> {
                    // Same dialog as above, but the body uses the failure message from the event
                    // instead of the fixed network text.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.handy_pause_plan))
                        .setBody(
                            String.format(
                                requireContext().getString(R.string.error_dialog_client),
                                state.message
                            )
                        )
                        .setPositiveButton(getString(R.string.try_again)) {
                            viewModel.onPausePlan(state.time)
                        }
                        .setNegativeButton(getString(R.string.dismiss)) {
                            requireActivity().finish()
                        }
                        .show()
                }

                ShowPausePlanSuccess -> {
                    // RESULT_OK marks a pause success, as opposed to the reschedule success code
                    // set for RequestATimeSaved.
                    requireActivity().setResult(RESULT_OK)
                    requireActivity().finish()
                }
            }
        }.launchIn(scope)
    }
}
