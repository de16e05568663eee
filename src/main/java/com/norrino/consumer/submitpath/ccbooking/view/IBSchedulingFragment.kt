/*
 * Drives the instant-book scheduling screen: a calendar and a list of time slots are bound to a
 * view model, and button taps are forwarded to that view model. While the view is at least
 * STARTED, the fragment collects the view model's events, available times and UI state, plus the
 * calendar's selection, and then asks the view model to load availability. The outcome goes back
 * to the previous screen as a fragment result under INSTANT_BOOK_SCHEDULING_KEY, and then the back
 * stack is popped.
 */
package com.norrino.consumer.submitpath.ccbooking.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentInstantBookSchedulingBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingEvent
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingFailedType
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingInterface
import com.norrino.consumer.submitpath.ccbooking.viewmodel.IBSchedulingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IBSchedulingFragment : Hilt_IBSchedulingFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws a NullPointerException through the !! operator.
     */
    private var _binding: FragmentInstantBookSchedulingBinding? = null
    private val binding: FragmentInstantBookSchedulingBinding get() = _binding!!
    /**
     * Typed as the interface, but the delegate creates an IBSchedulingViewModel scoped to this
     * fragment.
     */
    private val viewModel : IBSchedulingInterface by viewModels<IBSchedulingViewModel>()

    companion object {
        // The previous screen listens on this key and reads the INSTANT_BOOK_BACK or
        // INSTANT_BOOK_SUCCESS boolean from the bundle.
        const val INSTANT_BOOK_SCHEDULING_KEY = "INSTANT_BOOK_SCHEDULING"
        const val INSTANT_BOOK_BACK = "instantBookBack"
        const val INSTANT_BOOK_SUCCESS = "instantBookSuccess"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentInstantBookSchedulingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()

        // Starts the calendar from the current moment in epoch milliseconds.
        binding.ibSchedulingCalendarView.initialize(Date().time)

        binding.ibSchedulingContinueButton.setOnClickListener {
            // The spinner keeps running until a success, failure or unmatched event reaches
            // observeEvents.
            binding.ibSchedulingContinueButton.startSpinner()
            viewModel.logConfirmClicked()
            viewModel.createLead()
        }

        binding.ibSchedulingCancelButton.setOnClickListener {
            // Cancel and close do not pop the screen here; the pop happens only when the view
            // model emits CloseFragment.
            viewModel.closeFragment()
        }

        binding.fixPricedToolbar.closeBtn.setOnClickListener {
            viewModel.closeFragment()
        }

        binding.fixPricedToolbar.backBtn.setOnClickListener {
            val result = bundleOf(INSTANT_BOOK_BACK to true)
            // The result is set before popping, so it is already waiting when the previous
            // screen's listener becomes active.
            setFragmentResult(INSTANT_BOOK_SCHEDULING_KEY, result)
            viewModel.navigateBack()
            findNavController().popBackStack()
        }

        binding.fixPricedToolbar.headingText.visibility = View.VISIBLE
        binding.fixPricedToolbar.headingText.text = getString(R.string.quote_requested)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched on return,
            // so loadAvailability runs again after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
                observeAvailableTimes(this)
                observeCalendarEvents(this)
                observeUiState(this)
                with(binding.ibSchedulingCalendarView) { observeUI() }
                with(binding.ibSchedulingTimeSelection) { observeEmptyState() }
                viewModel.loadAvailability()
            }
        }
    }

    private fun observeEvents(coroutineScope: CoroutineScope) = with(viewModel) {
        events.onEach { event ->
            when (event) {
                is IBSchedulingEvent.ScheduleAppointmentSuccess -> {
                    binding.ibSchedulingContinueButton.stopSpinner()
                    // A successful lead with a negative appointment id is treated as a booking
                    // error. For example, status LEAD_CREATED_SUCCESSFUL with id -1 shows this
                    // modal, and the pop waits for Close. An id of null, 0 or 42 takes the success
                    // path.
                    if (event.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL" &&
                        event.appointmentId != null && event.appointmentId < 0
                    ) {
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.instant_book_booking_200_error_heading))
                            .setBody(getString(R.string.instant_book_booking_200_error_body))
                            .setPositiveButton(getString(R.string.close)) {
                                findNavController().popBackStack()
                            }.show()
                    } else {
                        // Any other status pops the screen without setting a result.
                        if (event.leadCreationStatus == "LEAD_CREATED_SUCCESSFUL") {
                            val result = bundleOf(INSTANT_BOOK_SUCCESS to true)
                            setFragmentResult(INSTANT_BOOK_SCHEDULING_KEY, result)
                        }
                        findNavController().popBackStack()
                    }
                }
                is IBSchedulingEvent.Failed -> {
                    binding.ibSchedulingContinueButton.stopSpinner()
                    // Every failure type other than BOOKING gets the availability message.
                    val stringId = if (event.failedType == IBSchedulingFailedType.BOOKING) {
                        R.string.instant_book_booking_error
                    } else {
                        R.string.instant_book_availability_error
                    }
                    AlertModalBuilder(requireContext())
                        .setTitle(requireContext().getString(R.string.error_dialog_title))
                        .setBody(requireContext().getString(stringId))
                        .setPositiveButton(requireContext().getString(R.string.try_again)) {
                            // The retry repeats the step that failed. The spinner is restarted
                            // because it was stopped above.
                            if (event.failedType == IBSchedulingFailedType.BOOKING) {
                                binding.ibSchedulingContinueButton.startSpinner()
                                createLead()
                            } else {
                                loadAvailability()
                            }
                        }
                        .setNegativeButton(requireContext().getString(R.string.cancel)){}
                        .show()
                }
                is IBSchedulingEvent.UpdateDateSelection -> { binding.ibSchedulingCalendarView.setWeekDate(event.time)}
                is IBSchedulingEvent.ShowLoadingDialog -> showLoadingDialog(R.string.loading)
                is IBSchedulingEvent.CloseFragment -> {
                    // The loading dialog from ShowLoadingDialog is dismissed so it does not
                    // outlive the screen.
                    dismissLoadingDialog()
                    findNavController().popBackStack()
                }
                else -> binding.ibSchedulingContinueButton.stopSpinner()
            }
        }.launchIn(coroutineScope)
    }

    private fun observeCalendarEvents(coroutineScope: CoroutineScope)  = with(viewModel) {
        // Each calendar selection is passed to the view model, which can then emit a new
        // availableTimes list.
        binding.ibSchedulingCalendarView.selectedItem.onEach {  slot ->
            updateAvailableTimes(slot)
        }.launchIn(coroutineScope)
    }

    private fun observeAvailableTimes(coroutineScope: CoroutineScope)  = with(viewModel) {
        // submitList replaces the slot list shown in the time selection view.
        availableTimes.onEach { ib ->
            binding.ibSchedulingTimeSelection.submitList(ib)
        }.launchIn(coroutineScope)
    }

    private fun observeUiState(coroutineScope: CoroutineScope)  = with(viewModel) {
        uiState.onEach { ib ->
            binding.ibSchedulingContinueButton.isEnabled = ib.startTime != IBSchedulingViewModel.ZERO_TIME
        }.launchIn(coroutineScope)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
