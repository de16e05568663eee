/*
 * Shows a list of reasons for unassigning a pro from a booking and lets the user pick one and
 * submit it. The fragment starts a shimmer placeholder, begins collecting the view model's event
 * flow, and only then calls viewModel.onViewCreated, so collection is already running when startup
 * work begins. Event handlers rebuild the reason rows, re-bind them to mark the selection, and
 * replace the submit and cancel click listeners so they carry the latest reason or booking
 * details. When unassignment succeeds, the hosting activity receives a result code and finishes.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentUnassignProBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.handy.model.UnassignProReasonDTO
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class UnassignProFragment : Hilt_UnassignProFragment(R.layout.fragment_unassign_pro) {

    private val binding by viewBinding(FragmentUnassignProBinding::bind)
    internal val viewModel by viewModels<UnassignProViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting any click listener makes the root clickable, so taps on empty areas are consumed
        // here instead of reaching views beneath this fragment.
        binding.root.setOnClickListener { }

        binding.shimmer.startShimmer()
        binding.error.bind(
            InsightBoxView.RedAlertInsightBox(
                message = resources.getString(R.string.please_select_reason),
                iconTint = R.color.white,
                color = R.color.red_400
            )
        )
        // Submit starts out sending a null reason; onReasonSelected swaps in a listener that
        // carries the chosen reason.
        binding.submit.setOnClickListener { viewModel.onSubmitReason(null) }

        viewModel.events.onEach { event ->
            when (event) {
                is UnassignProData -> onUnassignProData(event.details)
                is UnassignProReasons -> onReasons(event.details, event.reasons)
                is UnassignProReasonSelected -> onReasonSelected(event.reasons, event.reason)
                is UnassignProReasonNotSelected -> {
                    // Animates the red alert appearing within its parent, and scrolling to the top
                    // keeps it in view even if the user had scrolled down the list.
                    TransitionManager.beginDelayedTransition(binding.error.parent as ViewGroup)
                    binding.error.visible()
                    binding.scrollView.smoothScrollTo(0, 0)
                }
                is UnassignSubmitLoading -> {
                    if (event.loading) binding.submit.startSpinner() else binding.submit.stopSpinner()
                }
                is UnassignProReasonsError -> {
                    binding.shimmer.stopShimmer()
                    binding.shimmer.gone()
                    // The first callback leaves the screen and the second retries fetching
                    // reasons, which would deliver a fresh reasons event.
                    ErrorDialogUtility.showServerError(
                        requireContext(),
                        resources.getString(
                            R.string.error_dialog_server,
                            resources.getString(R.string.unassign_pro_button)
                        ),
                        { requireActivity().onBackPressed() },
                        { viewModel.fetchReasons() },
                        null,
                        null,
                    )
                }
                is UnassignSubmitError -> {
                    ErrorDialogUtility.showClientError(
                        requireContext(),
                        resources.getString(
                            R.string.error_dialog_client,
                            resources.getString(R.string.unassign_pro_button)
                        ),
                        null,
                        null,
                        null,
                    )
                }
                is ProUnassignedShowDetailsScreen -> {
                    // Result code tells the calling activity that the pro was unassigned
                    requireActivity().setResult(HandyManageBookingActivity.CODE_UNASSIGN_REQUEST_SUCCESSFUL)
                    // The result code is set before finishing so the calling activity can read it
                    // when this one closes.
                    requireActivity().finish()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after the collector is launched so the events it triggers are handled.
        viewModel.onViewCreated()

        // This default only navigates back; onUnassignProData replaces it once booking details
        // arrive so the view model is also told about the cancel.
        binding.cancel.setOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun onUnassignProData(details: HandyBookingDetailsDTO) {
        binding.cancel.setOnClickListener {
            viewModel.onClickCancel(details)
            requireActivity().onBackPressed()
        }
    }

    private fun onReasons(
        details: HandyBookingDetailsDTO,
        reasons: List<UnassignProReasonDTO>
    ) {
        binding.shimmer.stopShimmer()
        binding.shimmer.gone()
        // Clearing first keeps a repeated reasons event, such as after a retry, from duplicating
        // rows, and keeps child index equal to list index.
        binding.reasons.removeAllViews()
        reasons.forEach { reason ->
            binding.reasons.addView(
                UnassignProLineItem(
                    binding.reasons.context
                ).apply {
                    bind(reason, false)
                    setOnClickListener { viewModel.onReasonSelected(details, reasons, reason) }
                }
            )
        }
    }

    private fun onReasonSelected(
        reasons: List<UnassignProReasonDTO>,
        reason: UnassignProReasonDTO,
    ) {
        // Relies on row order matching the reasons list; with three reasons and the second chosen,
        // rows are bound false, true, false.
        repeat(binding.reasons.childCount) { index ->
            val item = binding.reasons.getChildAt(index) as UnassignProLineItem
            item.bind(reasons[index], reasons[index] == reason)
        }
        // Replacing the listener means later submits always send the most recently chosen reason.
        binding.submit.setOnClickListener { viewModel.onSubmitReason(reason) }
        TransitionManager.beginDelayedTransition(binding.error.parent as ViewGroup)
        // Hides the "please select a reason" alert once any reason is picked.
        binding.error.gone()
    }
}
