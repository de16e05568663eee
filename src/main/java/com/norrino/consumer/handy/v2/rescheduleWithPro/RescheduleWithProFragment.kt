/*
 * Shows the rescheduling options for a booking and turns each tap into navigation or messaging.
 * onViewCreated binds the layout, tells the view model the view exists, then collects its uiState
 * only while the view is started. Each non-null RescheduleEvent rebinds the option rows, a green
 * tooltip with a message-the-pro action, and every click handler. The request-a-time row is always
 * shown, while the cancel and find-a-pro rows appear only when the event carries data for them.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRescheduleWithProBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleEvent
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RescheduleWithProFragment : Hilt_RescheduleWithProFragment(R.layout.fragment_reschedule_with_pro) {

    /**
     * The property is typed as the interface while the delegate builds the concrete
     * RescheduleWithProViewModel, so this fragment can only call interface members.
     */
    private val viewModel: RescheduleWithProViewModelInterface by viewModels<RescheduleWithProViewModel>()

    private lateinit var binding: FragmentRescheduleWithProBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRescheduleWithProBinding.bind(view)
        setUpView()

        viewModel.onViewCreated()

        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts it
        // again on return, so the latest state is bound again each time.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
            }
        }
    }

    private fun setUpView() {
        binding.toolbar.toolbarHeader.text = getString(R.string.handy_reschedule_action_bar_text)
        binding.toolbar.backArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * This is an extension on CoroutineScope so that launchIn ties the collection to the
     * repeatOnLifecycle block; filterNotNull means nothing is bound until a real event arrives.
     */
    private fun CoroutineScope.observeUiState() {
        viewModel.uiState
            .filterNotNull()
            .onEach {
                onRescheduleEvent(it)
            }
            .launchIn(this)
    }

    private fun onRescheduleEvent(event: RescheduleEvent) {
        val rescheduleWithPro = event.withPro
        val rescheduleWithAnyone = event.rescheduleTime

        binding.requestATimeWith.bind(rescheduleWithPro)
        binding.requestATimeWith.visible()

        // bind runs only when cancel data exists, but visibility is set on every emission, so a
        // row shown earlier is hidden again if a later event drops its data.
        if (event.cancel != null) {
            binding.cancelBooking.bind(event.cancel)
        }
        binding.cancelBooking.isVisible = event.cancel != null

        if (rescheduleWithAnyone != null) {
            binding.chooseATimeFindAPro.bind(rescheduleWithAnyone)
        }
        binding.chooseATimeFindAPro.isVisible = rescheduleWithAnyone != null

        val tooltipText = getString(R.string.reach_out_to_pro)
        val tooltipView = InsightActionView(requireContext()).apply {
            // Falls back to the literal "Pro" when the booking has no service provider.
            val providerName = event.handy.handyBookingDetails.serviceProvider?.name ?: "Pro"
            val actionTitle = resources.getString(R.string.message_pro_name, providerName)
            bind(actionTitle)
            setOnClickListener {
                // The thread is keyed by the provider's externalId with an "hy_" prefix.
                startActivity(
                    ConsumerMessageThreadActivity.createIntent(
                        context,
                        "",
                        "hy_${event.handy.handyBookingDetails.serviceProvider?.externalId}",
                        null,
                        false
                    )
                )
                // The click is reported to the view model after the message thread activity has
                // been started.
                viewModel.onMessageProClicked(event.handy)
            }
        }
        binding.tooltip.bind(InsightBoxView.GreenInfoInsightBox(tooltipText, actionView = tooltipView))

        // Both reschedule rows share this lambda, and only the RescheduleType differs: the
        // request-a-time row passes rescheduleWithPro, and the find-a-pro row passes
        // rescheduleWithAnyone.
        val openRescheduleFlow: (RescheduleType) -> Unit = { type ->
            viewModel.onOptionClicked(event.handy)

            // Navigate to reschedule flow when any reschedule option is clicked
            findNavController().navigate(
                RescheduleWithProFragmentDirections.actionRescheduleWithProFragmentToRescheduleBookingFragment(event.handy, type)
            )
        }

        binding.requestATimeWith.setOnClickListener {
            openRescheduleFlow(RescheduleType.rescheduleWithPro)
        }

        binding.chooseATimeFindAPro.setOnClickListener {
            openRescheduleFlow(RescheduleType.rescheduleWithAnyone)
        }

        // Open the cancellation reasons flow
        binding.cancelBooking.setOnClickListener {
            // Cancellation passes RescheduleType.skip and no booking.
            findNavController().navigate(
                RescheduleWithProFragmentDirections.actionRescheduleWithProFragmentToParentsCancellationReasonsFragment(RescheduleType.skip)
            )
        }
    }
}
