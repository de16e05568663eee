/*
 * Shows the exit overlay of the fixed-price flow and turns the view model's UI events into
 * navigation, activity launches and spinner changes. Button clicks and dismissal go to
 * ExitScreenViewModel as ExitScreenEvents, and it answers through uiEvents, which are collected
 * only while the fragment is at least STARTED. Results screens get the service request from the
 * navigation arguments. The combined-match path instead lets the activity-scoped
 * FixedPriceNavigationViewModel choose between a separate activity and in-graph navigation.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import android.app.Activity.RESULT_CANCELED
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentExitScreenBinding
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExitScreenFragment : Hilt_ExitScreenFragment(R.layout.fragment_exit_screen) {
    private val args: ExitScreenFragmentArgs by navArgs()
    /**
     * Typed as the interface but backed by ExitScreenViewModel, scoped to this fragment.
     */
    private val exitViewModel: ExitScreenViewModelInterface by viewModels<ExitScreenViewModel>()
    /**
     * Activity-scoped, so it is shared with other fragments hosted by the same activity.
     */
    private val viewModel: FixedPriceNavigationViewModel by activityViewModels()
    private val binding by viewBinding(FragmentExitScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before collection begins, because repeatOnLifecycle below suspends until the
        // lifecycle reaches STARTED.
        exitViewModel.onViewCreated()
        viewLifecycleOwner.lifecycleScope.launch {
            // The launch lives in the view's lifecycle scope, but the STARTED check follows the
            // fragment's lifecycle, so collection restarts on each start and is cancelled on stop.
            this@ExitScreenFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
            }
        }
        binding.apply {
            btnViewPros.setOnClickListener { exitViewModel.onEvent(ExitScreenEvents.OnViewProsClicked) }
            btnCancel.setOnClickListener { exitViewModel.onEvent(ExitScreenEvents.OnCancelClicked) }
        }
    }

    /**
     * Declared as a CoroutineScope extension so launchIn ties the collection to the
     * repeatOnLifecycle block and it is cancelled with it.
     */
    private fun CoroutineScope.observeEvents() {
        exitViewModel.uiEvents.onEach { event ->
            if (event == ExitScreenUiEvents.ExitOverlay) {
                val controller = findNavController()
                // Either branch pops the back stack to close the overlay; a NavHostController goes
                // through the instrumented NavigationController wrapper.
                if (controller !is NavHostController) {
                    controller.popBackStack()
                } else {
                    NavigationController.popBackStack(controller)
                }
            } else if (event == ExitScreenUiEvents.NavigateNewProjectActivity) {
                // The host activity is finished first, then home and the new-project screen are
                // launched from it, with a slide transition.
                requireActivity().finish()
                NavigationHelper.launchNewHomeActivity(requireActivity(), false)
                startActivity(NewProjectNavigationActivity.createIntent(requireContext()))
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else if (event == ExitScreenUiEvents.NavigateToCMResults) {
                // The first lambda opens a standalone results activity with the shared view
                // model's service request and finishes this one; the second navigates inside the
                // graph. The view model decides which runs.
                viewModel.useCombinedMatchResultsFragment({
                    startActivity(CombinedMatchResultsActivity.createIntent(requireContext(), viewModel.getServiceRequest()))
                    requireActivity().finish()
                }, {
                    findNavController().navigate(ExitScreenFragmentDirections.showCombinedMatchResults())
                })

            } else if (event == ExitScreenUiEvents.NavigateToHomeScreen) {
                // The caller receives RESULT_CANCELED, and this extra lets it tell a home-screen
                // exit apart from an ordinary cancel.
                val intent = Intent().apply {
                    putExtra("NAVIGATE_TO_HOME_SCREEN", true)
                }

                requireActivity().setResult(RESULT_CANCELED, intent)
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            } else if (event == ExitScreenUiEvents.NavigateToICResults) {
                // The host activity is not finished here, unlike the home and new-project paths.
                startActivity(IcOptInActivity.createIntent(requireContext(), args.serviceRequest, args.serviceRequest.taskName))
            } else if (event == ExitScreenUiEvents.NavigateToResults) {
                startActivity(
                    MatchedResultsActivity.createIntent(
                        requireContext(),
                        args.serviceRequest,
                        true
                    )
                )
            } else if (event == ExitScreenUiEvents.StartLoadingSpinner) {
                val activity = requireActivity()
                // The spinner is tied to the view-pros button; on any other host activity the
                // event is ignored.
                if (activity is SMBaseActivity)
                    activity.startLoadingSpinner(binding.btnViewPros)
            } else if (event == ExitScreenUiEvents.StopLoadingSpinner) {
                val activity = requireActivity()
                // The same host check applies, so a non-SMBaseActivity host never shows or hides
                // the spinner.
                if (activity is SMBaseActivity)
                    activity.stopLoadingSpinner(binding.btnViewPros, false)
            }
        }.launchIn(scope = this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal is reported after the superclass handles it, in the same way button clicks
        // reach the view model.
        exitViewModel.onEvent(ExitScreenEvents.OnDialogDismiss)
    }
}
