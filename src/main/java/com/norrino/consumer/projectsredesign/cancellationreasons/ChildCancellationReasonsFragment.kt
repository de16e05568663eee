/*
 * Shows the second-level list of cancellation reasons and turns the shared view model's flows and
 * one-off events into screen changes. onViewCreated binds the layout, sets up the list and asks
 * the view model for the child reasons. It then starts four collectors that run only while the
 * fragment is at least STARTED. Button clicks are passed to the view model, which answers through
 * its events flow. The fragment turns each event into navigation, a dialog, a spinner change or
 * closing the activity.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentParentCancellationReasonsBinding
import com.norrino.consumer.handy.view.HandyManageBookingActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChildCancellationReasonsFragment : Hilt_ChildCancellationReasonsFragment(R.layout.fragment_parent_cancellation_reasons) {

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentParentCancellationReasonsBinding
    /**
     * Scoped to the host activity, so the parent reason and any other state set by other screens
     * of the same activity are visible here.
     */
    private val viewModel by activityViewModels<CancellationReasonsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentParentCancellationReasonsBinding.bind(view)
        // The adapter must exist before the collectors start, because observeCancellationReasons
        // finds it through a safe cast and would silently drop the list if it were missing.
        initRecyclerView()
        // Runs every time the view is created, including when navigating back recreates the view.
        viewModel.populateChildReasons()
        viewLifecycleOwner.lifecycleScope.launch {
            // Observers follow the fragment's own lifecycle while the view scope is alive
            this@ChildCancellationReasonsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observer calls launchIn on this scope, so all four run as sibling
                // coroutines. They are cancelled together when the lifecycle falls below STARTED
                // and relaunched when it returns.
                observeCancellationReasons(this)
                observeUiState(this)
                observeEvents(this)
                observeParentReason(this)
            }
        }
        // Every view-model call made from this screen passes the same false value.
        viewModel.onViewCreated(false)

        binding.toolbar.backArrow.setOnClickListener {
            // The view model is told about the back tap before the activity's back handling pops
            // or closes the screen.
            viewModel.navigateBackClicked(false)
            requireActivity().onBackPressed()
        }

        binding.cancelBookingButton.setOnClickListener {
            viewModel.onCancelClicked(false)
        }

        binding.dontCancelBookingButton.setOnClickListener {
            viewModel.onDontCancelClicked(false)
        }
    }

    private fun initRecyclerView() {
        with(binding.cancellationReasonsRecyclerView) {
            adapter = CancellationReasonsAdapter()
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun observeUiState(coroutineScope: CoroutineScope) {
        viewModel.uiState.onEach {
            binding.toolbar.toolbarHeader.text = it.cancelBookingText
            binding.cancelBookingButton.text = it.cancelBookingsButtonText
        }.launchIn(coroutineScope)
    }

    private fun observeCancellationReasons(coroutineScope: CoroutineScope) {
        viewModel.childCancellationReasons.onEach {
            // If the adapter is missing or of another type, the cast gives null and the emitted
            // list is ignored.
            val adapter = binding.cancellationReasonsRecyclerView.adapter as? CancellationReasonsAdapter
            adapter?.submitList(it)
        }.launchIn(coroutineScope)
    }

    private fun observeParentReason(coroutineScope: CoroutineScope) {
        viewModel.parentReason.onEach {
            // Uses the parent reason's childrenPageTitle when there is one. If the parent reason
            // is null or has no title, it falls back to the generic help-center header string.
            binding.question.text = if (it?.childrenPageTitle != null) {
                it.childrenPageTitle
            } else {
                resources.getString(R.string.cancellation_reasons_header_help_center)
            }
        }.launchIn(coroutineScope)
    }

    private fun observeEvents(coroutineScope: CoroutineScope) {
        viewModel.events.onEach {
            // Any event type not matched below falls through to the empty else branch and is
            // ignored.
            when (it) {
                is DontCancelClicked -> {
                    requireActivity().finish()
                }
                is ChildCancelButtonEnabled -> {
                    enableCancelButton()
                }
                is StartButtonLoading -> {
                    (requireActivity() as? SMBaseActivity)?.startLoadingSpinner(binding.cancelBookingButton)
                }
                is StopButtonLoading -> {
                    (requireActivity() as? SMBaseActivity)?.stopLoadingSpinner(binding.cancelBookingButton, true)
                }
                is RescheduleProjectClicked -> {
                    // When v2 is off, a reschedule click does nothing on this screen.
                    if (it.isV2Enabled) {
                        findNavController().navigate(
                            ChildCancellationReasonsFragmentDirections.actionChildCancellationReasonsFragmentToRescheduleBookingFragment(
                                rescheduleType = RescheduleType.rescheduleWithAnyone
                            )
                        )
                    }
                }
                is ShowSkipBookingSuccess -> {
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.your_booking_skipped_title))
                        .setBody(it.message)
                        .setPositiveButton(getString(R.string.got_it)) {
                            // Goes back through the view model, so the ShowMyProjects branch below
                            // handles it when it comes back on this same events flow.
                            viewModel.sendEvent(ShowMyProjects)
                        }
                        .show()
                }
                is ShowMyProjects -> {
                    val myProjectIntent = BottomNavActivity.createIntent(
                        requireContext(),
                        BottomNavigationView2020.State.PROJECTS,
                        MyProjectsFragment.createArguments(true)
                    )
                    // CLEAR_TOP removes activities above an existing BottomNavActivity in the task
                    // instead of stacking a new copy. NEW_TASK lets it start as the root of a
                    // task.
                    myProjectIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    myProjectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(myProjectIntent)
                }
                is CancelSuccessful -> {
                    if (it.isV2Enabled) {
                        // Sets the result code that the calling activity reads after this activity
                        // finishes.
                        requireActivity().setResult(HandyManageBookingActivity.CODE_SHOW_CANCEL_SUCCESSFUL)
                        requireActivity().finish()
                    }
                }
                is ShowCancelPlanConfirmation -> {
                    if (it.isV2Enabled) {
                        // A missing repeat value becomes an empty string in the body. For example,
                        // "Every 2 Weeks" is inserted as "every 2 weeks". Locale.ROOT keeps the
                        // lowercasing the same on every device locale.
                        val repeatTime = it.handyBookingDetailsDTO.firstAppointment?.repeat ?: ""
                        val body = String.format(
                            getString(R.string.plan_cancellation_body),
                            repeatTime.lowercase(Locale.ROOT)
                        )
                        AlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.confirm_cancellation))
                            .setBody(body)
                            .setPositiveButton(getString(R.string.cancel_plan)) {
                                // Confirming asks the view model to cancel the plan using the
                                // booking details carried by the event. Choosing to keep the plan
                                // routes to My Projects instead.
                                viewModel.cancelMyPlan(it.handyBookingDetailsDTO)
                            }
                            .setNegativeButton(getString(R.string.keep_plan)) {
                                viewModel.sendEvent(ShowMyProjects)
                            }
                            .show()
                    }
                }
                is ShowCancelPlanSuccess -> {
                    if (it.isV2Enabled) {
                        // When serviceInfo or taskName is missing, an empty service name is
                        // formatted into the success header.
                        val serviceName = it.handyBookingDetailsDTO.serviceInfo?.taskName ?: ""
                        val header = String.format(getString(R.string.plan_cancellation_success_header), serviceName)
                        AlertModalBuilder(requireContext())
                            .setTitle(header)
                            .setPositiveButton(getString(R.string.got_it)) {
                                viewModel.sendEvent(ShowMyProjects)
                            }
                            .show()
                    }
                }
                else -> {}
            }
        }.launchIn(coroutineScope)
    }

    private fun enableCancelButton() {
        // This is the only place on this screen that enables the cancel button, and it is reached
        // through the ChildCancelButtonEnabled event.
        binding.cancelBookingButton.isEnabled = true
    }

}
