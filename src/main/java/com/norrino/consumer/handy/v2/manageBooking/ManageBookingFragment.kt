/*
 * Shows the screen for managing one booking. The view is bound first, the view model is told the
 * view exists, and the toolbar, button list and embedded help center are set up. Two flows are
 * then collected while the view is at least started. The state flow fills the title, date, cancel
 * call to action and button list. The event flow turns events into navigation actions or a modal.
 * The binding must be set before collection starts, because both collectors write to it.
 */
package com.norrino.consumer.handy.v2.manageBooking

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentManageBookingBinding
import com.norrino.consumer.handy.v2.manageBooking.adapter.HandyManageBookingButtonsAdapter
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.projectsredesign.view.toSpannableString
import com.norrino.consumer.utility.HelpCenterFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageBookingFragment :
    Hilt_ManageBookingFragment(R.layout.fragment_manage_booking) {
    /**
     * The property is typed as the interface, but Hilt builds the concrete ManageBookingViewModel,
     * so the fragment only reaches members the interface declares.
     */
    private val viewModel: ManageBookingViewModelInterface by viewModels<ManageBookingViewModel>()
    private lateinit var binding: FragmentManageBookingBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is lateinit, so any use before this line throws; it is bound again each time
        // the view is recreated.
        binding = FragmentManageBookingBinding.bind(view)
        viewModel.onViewCreated()
        setUpView()

        // repeatOnLifecycle cancels both collectors when the view stops and relaunches them on
        // start, so nothing is rendered or navigated while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observe function launches into this scope and returns at once, so the two
                // collectors run side by side instead of one waiting for the other.
                observeUiState()
                observeUiEvent()
            }
        }
    }

    private fun setUpView() {
        binding.toolbar.backArrow.setOnClickListener {
            // popBackStack returns false when this is the only destination on the stack, and then
            // the activity is closed.
            if (!findNavController().popBackStack()) {
                requireActivity().finish()
            }
        }
        binding.toolbar.toolbarHeader.text = getString(R.string.handy_manage_booking)
        binding.manageBookingButtonsRv.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty and is filled only through submitList when a state arrives.
        binding.manageBookingButtonsRv.adapter = HandyManageBookingButtonsAdapter()
        // These arguments go to HelpCenterFragment, which reads them through the bundle.
        val bundle = bundleOf(
            "faqEventName" to "FP Manage Booking_FAQ Help Center",
            "emailEventName" to "FP Manage Booking_Email Support",
            "callEventName" to "FP Manage Booking_Call Support",
            "alternateTitle" to true,
            "isPostBooking" to true
        )
        // replace, unlike add, removes whatever fragment already sits in the container, so
        // recreating the view does not stack duplicate help centers.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(
                R.id.helpCenterFragment,
                HelpCenterFragment::class.java, bundle
            )
        }.commit()
    }

    internal fun CoroutineScope.observeUiState() {
        // Null states are dropped, so the views keep their layout defaults until the view model
        // publishes a real state.
        viewModel.uiState.filterNotNull().onEach {
            binding.manageBookingTv.text = it.booking.taskName
            binding.manageBookingDate.text =
                it.manageBookingDate.toSpannableString {}
            binding.manageBookingDate.text =
                it.manageBookingDate.toSpannableString {}
            binding.manageBookingCancelPlanCta.text = it.cancelPlanCta
            // The listener is replaced on every emission, so a tap calls the click lambda of the
            // latest state.
            binding.manageBookingCancelPlanCta.setOnClickListener { _ -> it.click.invoke() }
            (binding.manageBookingButtonsRv.adapter as? HandyManageBookingButtonsAdapter)?.submitList(it.buttons)
        }.launchIn(this)
    }

    internal fun CoroutineScope.observeUiEvent() {
        viewModel.uiEvent.onEach {
            when (it) {
                is ManageBookingUiEvent.NavigateToBookingReschedule -> {
                    findNavController().navigate(
                        ManageBookingFragmentDirections.actionManageBookingFragmentToRescheduleBookingFragment(
                            it.handy,
                            it.rescheduleType
                        )
                    )
                }

                is ManageBookingUiEvent.NavigateToNestedCancellationScreen -> {
                    findNavController().navigate(
                        ManageBookingFragmentDirections.actionManageBookingFragmentToParentsCancellationReasonsFragment(
                            it.rescheduleType
                        )
                    )
                }

                is ManageBookingUiEvent.NavigateToRescheduleWithPro -> {
                    findNavController().navigate(
                        ManageBookingFragmentDirections.actionManageBookingFragmentToRescheduleWithProFragment(
                            it.rescheduleType
                        )
                    )
                }

                // This branch has no `is` check because the event is matched as a single object
                // with no payload.
                ManageBookingUiEvent.NavigateToUnassignProScreen -> {
                    findNavController().navigate(
                        ManageBookingFragmentDirections.actionManageBookingFragmentToUnassignProFragment()
                    )
                }

                is ManageBookingUiEvent.NavigateToPIRAlert -> {
                    navigateToPirAlert(it.handy)
                }

                is ManageBookingUiEvent.NavigateToManageFakeDoorScreen -> {
                    findNavController().navigate(
                        ManageBookingFragmentDirections.actionManageBookingFragmentToManageFakeDoorFragment(
                            it.handy
                        )
                    )
                }
            }
        }.launchIn(this)
    }

    /**
     * The modal offers an empty close action and one positive button that opens project details
     * for the booking.
     */
    private fun navigateToPirAlert(booking: HandyBookingDetailsViewObject) {
        val builder = AlertModalBuilder(requireContext()).setTitle(getString(R.string.manage_booking_pir_title))
            .setBody(getString(R.string.manage_booking_pir_bottom))
        builder.setClose {}
        builder.setPositiveButton(getString(R.string.manage_booking_pir_review_reschedule_request)) {
            // The deep link carries the booking's srOid and asks the screen to show the pro's
            // reschedule request, tagged with the MANAGE_BOOKING entry point.
            val pbIntent =
                BookNowProjectDetailsActivity.newIntent(
                    requireContext(),
                    ProjectDetailsDeepLink.Builder().srOid(booking.srOid)
                        .showProReschedule(true, PBEntryPoint.MANAGE_BOOKING)
                        .buildDeepLink()
                )
            startActivity(pbIntent)
        }.show()
    }
}
