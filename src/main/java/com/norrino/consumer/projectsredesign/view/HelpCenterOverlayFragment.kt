/*
 * Shows a help center overlay for a project. It offers a link to an external help page and a call
 * option. The project and its event stream come from a view model shared at activity scope, and
 * the call row's visibility comes from this fragment's own HelpCenterViewModel. Clicks are passed
 * to the shared view model. The external page opens only when that model's events emit
 * ShowExternalHelpCenterWebpage. Both the label text and the web address depend on
 * project.isBookNow.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentProjectDetailsHelpCenterBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpCenterOverlayFragment: Hilt_HelpCenterOverlayFragment(R.layout.fragment_project_details_help_center) {
    private val binding by viewBinding(FragmentProjectDetailsHelpCenterBinding::bind)

    /**
     * Scoped to the activity, so this instance is shared with the host and with any other fragment
     * that uses activityViewModels.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state is dropped along with the overlay.
     */
    val helpCenterViewModel: HelpCenterViewModel by viewModels()

    override fun setObservers() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and the
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            observeEvents(this)
        }
    }

    override fun setup() {

        // With no project loaded yet, the call label keeps its layout default and is not updated
        // later.
        viewModel.project.value?.let { project ->
            if (project.isBookNow) {
                binding.helpCenterCall.text = resources.getString(R.string.handy_booking_help_center_call)
            } else {
                binding.helpCenterCall.text = resources.getString(R.string.market_place_help_center_display_phone_number)
            }
        }

        // Does not open the page directly. It opens only when the resulting event reaches
        // observeEvents.
        binding.helpCenterCenter.setOnClickListener { viewModel.helpCenterExternalClicked() }
        binding.helpCenterCall.setOnClickListener { viewModel.helpCenterCallClicked() }
    }

    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach {
            when (it) {
                // Other event types are ignored by this overlay.
                ProjectDetailsEvent.ShowExternalHelpCenterWebpage -> launchHelpCenterExternal()
                else -> {}
            }
        }.launchIn(scope)

        // Hide the call option and its divider when the help center state says calling is unavailable.
        helpCenterViewModel.uiState.onEach {
            // Both branches are needed because uiState can change, so the row must be able to
            // reappear.
            if (!it.visibility.call) {
                binding.helpCenterCall.gone()
                binding.helpCenterCenterDivider.gone()
            } else {
                binding.helpCenterCall.visible()
                binding.helpCenterCenterDivider.visible()
            }
        }.launchIn(scope)
    }

    private fun launchHelpCenterExternal() {
        // With a null project, nothing is launched.
        viewModel.project.value?.let {
            if (it.isBookNow) {
                ExternalWebViewManager.launchUrl(
                    getString(R.string.handy_booking_help_center_faq_webpage),
                    requireContext()
                )
            } else {
                ExternalWebViewManager.launchUrl(
                    getString(R.string.market_place_faq_external_link),
                    requireContext()
                )
            }
        }
    }
}
