/*
 * Shows the footer of a project-details screen and turns user taps and view-model output into
 * actions. It shares an activity-scoped view model, and two collectors run on the view lifecycle.
 * The first collector opens the happiness-guarantee webpage when that event arrives. The second
 * wires the click listeners for the banner and the help-center button according to the project
 * type in each UI state.
 */
package com.norrino.consumer.projectsredesign.view

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentProjectDetailsFooterBinding
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsFooterFragment :
    Hilt_ProjectDetailsFooterFragment(R.layout.fragment_project_details_footer) {

    private val binding: FragmentProjectDetailsFooterBinding by viewBinding(
        FragmentProjectDetailsFooterBinding::bind
    )
    /**
     * Scoped to the activity, so this fragment reads the same view-model instance as anything else
     * in that activity that uses it.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun setup() {}

    override fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches STARTED and is cancelled when it falls
            // below that, so nothing is collected while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each observe call uses launchIn, which starts a child coroutine, so both flows
                // are collected at the same time; a plain collect here would suspend and the
                // second call would never run.
                observeEvents(this)
                observeUiState(this)
            }
        }
    }

    private fun observeEvents(coroutineScope: CoroutineScope) {
        // Only ShowExternalHappinessGuaranteeWebpage is acted on; every other event is ignored by
        // this fragment.
        viewModel.events.onEach { event ->
            when (event) {
                ProjectDetailsEvent.ShowExternalHappinessGuaranteeWebpage -> {
                    launchHappinessGuaranteeWebpage()
                }
                else -> {
                }
            }
        }.launchIn(coroutineScope)
    }

    private fun observeUiState(coroutineScope: CoroutineScope) {
        // The listeners are set again on every emission, and setOnClickListener replaces the
        // previous one, so repeated states do not stack handlers.
        viewModel.uiState.onEach { uiState ->
            when (uiState.projectType) {
                ProjectType.HANDY_BOOKING -> {
                    binding.projectDetailsHappinessGuarantee.setOnClickListener {
                        viewModel.happinessGuaranteeClicked()
                    }

                    binding.helpCenterView.helpCenterButtonCta.setOnClickListener {
                        viewModel.ctaClicked(ProjectDetailsUiState.CTA.HELP_CENTER)
                    }
                }
                else -> {
                    // Hide the happiness guarantee banner for other project types
                    binding.projectDetailsHappinessGuarantee.visibility = View.GONE
                    binding.helpCenterView.helpCenterButtonCta.setOnClickListener {
                        viewModel.ctaClicked(ProjectDetailsUiState.CTA.HELP_CENTER)
                    }
                }
            }
        }.launchIn(coroutineScope)
    }

    private fun launchHappinessGuaranteeWebpage() {
        // requireContext throws if the fragment is detached; this is called only from the events
        // collector, which is tied to the view lifecycle.
        ExternalWebViewManager.launchUrl(
            url = getString(R.string.happiness_url),
            context = requireContext()
        )
    }
}
