/*
 * Shows the reschedule or cancel options for one booking and opens the next screen the user picks.
 * The booking and the flow type arrive as fragment arguments. onViewCreated reads them, sets the
 * title and subscribes to the activity-scoped RescheduleViewModel's events. RescheduleEvent fills
 * the option views, and the navigation events add the request-a-time child fragment, a
 * cancellation-reasons fragment or a legacy cancellation activity. The back callback is enabled
 * only after an option is picked, so one back press removes the child screens before the activity
 * handles back again.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRescheduleBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsViewModel
import com.norrino.consumer.projectsredesign.cancellationreasons.ParentsCancellationReasonsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RescheduleFragment :
    Hilt_RescheduleFragment(R.layout.fragment_reschedule) {
    companion object {
        const val HANDY = "handy"
        const val RESCHEDULE_TYPE = "reschedule_type"

        /**
         * Only the booking and the reschedule type are put in the bundle, under HANDY and
         * RESCHEDULE_TYPE.
         */
        fun arguments(
            handy: HandyBookingDetailsViewObject,
            cancelMode: Boolean = false,
            rescheduleType: RescheduleType
        ) = bundleOf(
            HANDY to handy,
            RESCHEDULE_TYPE to rescheduleType
        )
    }

    private val binding by viewBinding(FragmentRescheduleBinding::bind)
    private val requestATimViewModel: RequestATimeViewModel by activityViewModels()
    private val viewModel: RescheduleViewModel by activityViewModels()
    private val cancellationReasonsViewModel: CancellationReasonsViewModel by activityViewModels()
    /**
     * One instance serves both the NavigateToRescheduleTime event and the option clicks, so both
     * paths add the same child fragment.
     */
    val requestATimeFragment = RequestATimeFragment()

    // Pops any child screens first; leaves the activity only when there are none.
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackPressed()
            if (childFragmentManager.backStackEntryCount == 0) {
                // Disabling before calling the activity's onBackPressed keeps the dispatcher from
                // sending that press back into this callback.
                isEnabled = false
                requireActivity().onBackPressed()
            } else {
                (childFragmentManager.backStackEntryCount downTo 1).forEach { _ ->
                    childFragmentManager.popBackStackImmediate()
                }
            }
            // Runs after either branch, so the callback handles one press and then waits until
            // rescheduleClicked enables it again.
            isEnabled = false
        }
    }
    private val cancel = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty listener makes the root clickable, so taps on blank areas are consumed here and
        // don't reach views behind this fragment.
        binding.root.setOnClickListener { }
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // A missing booking argument fails fast, because every event handler below needs it.
        val handy = requireArguments()
            .getParcelable<HandyBookingDetailsViewObject>(HANDY)
            ?: throw RuntimeException("need to pass ${HandyBookingDetailsViewObject::class.simpleName}")
        val rescheduleType = requireArguments().getSerializable(RESCHEDULE_TYPE) as RescheduleType
        val isCancel = rescheduleType == RescheduleType.cancel
        // Cancel mode with a repeating booking shows the skip title, and a one-off booking shows
        // the cancel title. rescheduleWithProAfterPir has its own title, and any other type falls
        // back to the default reschedule title.
        val actionTitle = when {
            isCancel && handy.isRepeatingBooking -> R.string.handy_reschedule_action_bar_skip_text
            isCancel && !handy.isRepeatingBooking -> R.string.handy_reschedule_action_bar_cancel_text
            rescheduleType == RescheduleType.rescheduleWithProAfterPir -> R.string.reschedule_request
            else -> R.string.handy_reschedule_action_bar_text
        }
        binding.title.setText(actionTitle)
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again on the next onViewCreated.
        viewModel.events.onEach {
            when (it) {
                is RescheduleEvent -> {
                    onRescheduleEvent(handy, it)
                }
                is NavigateToRescheduleTime -> {
                    // This path adds the child without a back stack entry, unlike
                    // rescheduleClicked, so back does not pop it.
                    requestATimeFragment.arguments = RequestATimeFragment.arguments(it.handy, it.type)
                    requestATimViewModel.setHandy(it.handy, it.type)
                    childFragmentManager.beginTransaction()
                        .add(binding.requestATimeFragmentContainer.id, requestATimeFragment)
                        .commit()
                }
                is NavigateToCancelBooking-> {
                    // The type is set to skip before the fragment is created. The fragment then
                    // goes into the activity's content container with its own back stack entry,
                    // outside this fragment's child manager.
                    cancellationReasonsViewModel.setCancellationType(RescheduleType.skip)
                    val cancellationFragment = ParentsCancellationReasonsFragment()
                    requireActivity().supportFragmentManager.beginTransaction()
                        .add(android.R.id.content, cancellationFragment)
                        .addToBackStack(null)
                        .commit()
                }
                is NavigateToLegacyCancelBooking-> {
                    val cancellation =
                        HandyBookingCancellationReasonsActivity.newIntent(requireContext(), it.handy)
                    cancel.launch(cancellation)
                }
                is NavigateToDismiss -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Runs after the event collector is set up, passing the booking and type the events are
        // built from.
        viewModel.onViewCreated(handy, rescheduleType)
        binding.cancelBooking.setOnClickListener { viewModel.onSkipBookingClick() }
    }

    override fun onResume() {
        super.onResume()
        // Removing before re-adding means the callback is registered once, as the most recent one,
        // so it takes priority over earlier callbacks. Tying it to this fragment's lifecycle
        // unregisters it when the fragment is destroyed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    fun onRescheduleEvent(
        handy: HandyBookingDetailsViewObject,
        event: RescheduleEvent
    ) {
        // The with-pro option is always shown, while the cancel and choose-a-time options are
        // bound only when the event carries them and hidden otherwise.
        binding.requestATimeWith.bind(event.withPro)
        binding.requestATimeWith.visible()
        event.cancel?.let { cancel -> binding.cancelBooking.bind(cancel) }
        binding.cancelBooking.visibleIf(event.cancel != null)
        event.rescheduleTime?.let { chooseATime -> binding.chooseATimeFindAPro.bind(chooseATime) }
        binding.chooseATimeFindAPro.visibleIf(event.rescheduleTime != null)
        binding.tooltip.bind(
            InsightBoxView.GreenInfoInsightBox(
                getString(R.string.reach_out_to_pro),
                actionView = InsightActionView(requireContext()).also { view ->
                    view.bind(
                        view.resources.getString(
                            R.string.message_pro_name,
                            handy.handyBookingDetails.serviceProvider?.name ?: "Pro"
                        )
                    )
                    // Opens a message thread whose id is the provider's external id prefixed with
                    // "hy_", and reports the tap to the view model.
                    view.setOnClickListener {
                        startActivity(
                            ConsumerMessageThreadActivity.createIntent(
                                view.context,
                                "",
                                "hy_${handy.handyBookingDetails.serviceProvider?.externalId}",
                                null,
                                false
                            )
                        )
                        viewModel.onMessageProClicked(handy)
                    }
                }
            )
        )
        // Each click records the option and hands the booking and type to RequestATimeViewModel.
        // It also enables the back callback and adds the request-a-time screen to the child back
        // stack so back can pop it.
        val rescheduleClicked = { type: RescheduleType ->
            viewModel.onOptionClicked(type, handy)
            backPressedCallback.isEnabled = true
            requestATimViewModel.setHandy(handy, type)
            childFragmentManager.beginTransaction()
                .add(binding.requestATimeFragmentContainer.id, requestATimeFragment)
                .addToBackStack(null)
                .commit()
        }
        // The with-pro view maps to rescheduleWithPro, and the choose-a-time view maps to
        // rescheduleWithAnyone.
        binding.requestATimeWith.setOnClickListener { rescheduleClicked(RescheduleType.rescheduleWithPro) }
        binding.chooseATimeFindAPro.setOnClickListener { rescheduleClicked(RescheduleType.rescheduleWithAnyone) }
    }

}
