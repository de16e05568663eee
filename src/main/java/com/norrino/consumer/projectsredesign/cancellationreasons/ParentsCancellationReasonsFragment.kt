/*
 * Shows a list of cancellation reasons for a booking and turns view-model output into screen
 * changes. The view model comes from activityViewModels(), so any other fragment in the same
 * activity that uses that delegate gets this same instance. onViewCreated binds the layout,
 * optionally passes the navigation argument to the view model, and then starts four collectors:
 * reasons go to the adapter, ui state to toolbar and button text, loading state to visibility, and
 * one-shot events to dialogs, navigation or finishing the activity. Button clicks only report to
 * the view model, and their results come back through the events flow.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentParentCancellationReasonsBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ParentsCancellationReasonsFragment : Hilt_ParentsCancellationReasonsFragment(R.layout.fragment_parent_cancellation_reasons) {
    /**
     * Assigned in onViewCreated before any collector or click listener is set up, since all of
     * them read views through it.
     */
    private lateinit var binding: FragmentParentCancellationReasonsBinding
    private val viewModel: CancellationReasonsViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentParentCancellationReasonsBinding.bind(view)
        // The rescheduleType argument is read only when this flag is on, and it is set before
        // viewModel.onViewCreated(true) below, so the type is already stored when that call runs.
        if (viewModel.isHandyManageBookingV2Enabled()) {
            val args: ParentsCancellationReasonsFragmentArgs by navArgs()
            val rescheduleType = args.rescheduleType
            viewModel.setCancellationType(rescheduleType)
        }
        binding.question.text = resources.getString(R.string.cancellation_reasons_header_help_center)
        binding.cancellationReasonsRecyclerView.apply {
            // A new adapter is made for each view, and it stays empty until
            // observeCancellationReasons submits a list.
            adapter = CancellationReasonsAdapter()
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        // repeatOnLifecycle cancels the block's scope when the view drops below STARTED and runs
        // the block again when it returns. Every observer launches into that scope, so all four
        // stop and restart together.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCancellationReasons(this)
                observeUiState(this)
                observeLoadingState(this)
                observeEvents(this)
            }
        }
        viewModel.onViewCreated(true)
        setUpView()
    }

    private fun observeCancellationReasons(scope: CoroutineScope) {
        // If the adapter is not a CancellationReasonsAdapter, the safe cast gives null and the
        // emitted list is dropped.
        viewModel.parentCancellationReasons.onEach {
            (binding.cancellationReasonsRecyclerView.adapter as? CancellationReasonsAdapter)?.submitList(it)
        }.launchIn(scope)
    }

    private fun observeLoadingState(scope: CoroutineScope) {
        // The loading layout and the scroll view are always set to opposite visibility, and the
        // shimmer animation follows the loading layout.
        viewModel.loadingState.onEach { shouldShow ->
            binding.loadingLayout.root.isVisible = shouldShow.isShow
            binding.loadingLayout.shimmerLayout.showShimmer(shouldShow.isShow)
            binding.scrollView.isVisible = !shouldShow.isShow
        }.launchIn(scope)
    }

    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach {
            // Event types not matched below fall into the empty else branch and are ignored.
            when (it) {
                is ParentCancelButtonEnabled -> enableCancelButton(true)
                is CancellationFee -> {
                    binding.feeTooltip.bind(InsightBoxView.RedAlertInsightBox(it.fee))
                    binding.feeTooltip.visible()
                }
                is NavigateToChildCancellationScreen -> {
                    // The cancel button is disabled in both cases, but navigation to the child
                    // reasons screen happens only when isV2Enabled is true.
                    enableCancelButton(false)
                    if (it.isV2Enabled) {
                        findNavController().navigate(
                            ParentsCancellationReasonsFragmentDirections.actionParentsCancellationReasonsFragmentToChildCancellationReasonsFragment()
                        )
                    }
                }
                is ShowCancelPlanConfirmation -> {
                    // If there is no first appointment or no repeat value, an empty string is
                    // used. The value is lowercased before formatting, so a repeat of "Weekly" is
                    // inserted as "weekly".
                    val body = it.handyBookingDetailsDTO.firstAppointment?.repeat.orEmpty().let {
                        String.format(
                            getString(R.string.plan_cancellation_body),
                            it.lowercase()
                        )
                    }
                    // The negative button does not close the flow itself. It emits ShowMyProjects
                    // back into this same events flow, which is handled by the branch further
                    // down.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.confirm_cancellation))
                        .setBody(body)
                        .setPositiveButton(getString(R.string.cancel_plan)) {
                            viewModel.cancelMyPlan(it.handyBookingDetailsDTO)
                        }
                        .setNegativeButton(getString(R.string.keep_plan)) {
                            viewModel.sendEvent(ShowMyProjects)
                        }
                        .show()
                }
                is ShowCancelPlanSuccess -> {
                    // If serviceInfo or taskName is null, an empty string is formatted into the
                    // header.
                    val body = it.handyBookingDetailsDTO.serviceInfo?.taskName.orEmpty().let {
                        String.format(
                            getString(R.string.plan_cancellation_success_header), it
                        )
                    }

                    AlertModalBuilder(requireContext())
                        .setTitle(body)
                        .setPositiveButton(getString(R.string.got_it)) {
                            viewModel.sendEvent(ShowMyProjects)
                        }
                        .show()
                }
                is ShowSkipBookingSuccess -> {
                    val body = it.message
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.your_booking_skipped_title))
                        .setBody(body)
                        .setPositiveButton(getString(R.string.got_it)) {
                            viewModel.sendEvent(ShowMyProjects)
                        }
                        .show()
                }
                is ShowMyProjects -> {
                    // Opens the bottom-navigation activity on the projects tab. With
                    // FLAG_ACTIVITY_CLEAR_TOP, if that activity already exists in the task, the
                    // activities above it, including this one, are finished.
                    val intent = BottomNavActivity.createIntent(
                        requireContext(),
                        BottomNavigationView2020.State.PROJECTS,
                        MyProjectsFragment.createArguments(true)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
                is CancelSuccessful -> {
                    // When isV2Enabled is false this event does nothing. Otherwise the result code
                    // is set before finish() so that the caller receives it.
                    if (it.isV2Enabled) {
                        requireActivity().setResult(HandyManageBookingActivity.CODE_SHOW_CANCEL_SUCCESSFUL)
                        requireActivity().finish()
                    }
                }
                is StartButtonLoading -> {
                    (requireActivity() as? SMBaseActivity)?.startLoadingSpinner(binding.cancelBookingButton)
                }
                is StopButtonLoading -> {
                    (requireActivity() as? SMBaseActivity)?.stopLoadingSpinner(binding.cancelBookingButton, true)
                }
                is DontCancelClicked -> {
                    // Also reached from the retry popup's negative button, which sends this event
                    // through the view model.
                    requireActivity().finish()
                }
                is ShowRetryPopUp -> {
                    // The retry button fetches the reasons again with the booking details and
                    // cancel type carried by the event.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.hmp_list_error_subtitle))
                        .setPositiveButton(getString(R.string.retry)) { viewModel.retryFetchCancellationReasons(it.handyBookingDetailsDTO, it.cancelBookingType) }
                        .setNegativeButton(getString(R.string.bundles_remove_cancel_button)) { viewModel.sendEvent(DontCancelClicked) }
                        .show()
                }
                else -> {}
            }
        }.launchIn(scope)
    }

    private fun initialLoadingUiState() {
        binding.loadingLayout.root.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
    }

    /**
     * Each listener only notifies the view model and passes true. The actual outcome arrives later
     * as an event.
     */
    private fun setUpView() {
        binding.cancelBookingButton.setOnClickListener {
            viewModel.onCancelClicked(true)
        }

        binding.dontCancelBookingButton.setOnClickListener {
            viewModel.onDontCancelClicked(true)
        }
        binding.toolbar.backArrow.setOnClickListener {
            viewModel.navigateBackClicked(true)
            // The view model is told about the back click before the activity handles the back
            // press.
            requireActivity().onBackPressed()
        }
    }

    /**
     * The toolbar header and the cancel button text are overwritten on every emission.
     */
    private fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState.onEach {
            binding.toolbar.toolbarHeader.text = it.cancelBookingText
            binding.cancelBookingButton.text = it.cancelBookingsButtonText
        }.launchIn(scope)
    }

    /**
     * Called with true on ParentCancelButtonEnabled and with false before navigating to the child
     * screen.
     */
    private fun enableCancelButton(isEnabled: Boolean) {
        binding.cancelBookingButton.isEnabled = isEnabled
    }
}
