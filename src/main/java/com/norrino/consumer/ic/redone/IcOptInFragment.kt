/*
 * Shows a yes/no opt-in screen with back presses swallowed, and hands each choice to
 * IcOptInViewModel after putting up a loading dialog. The view model answers through its events
 * flow, which is collected only while the fragment is started. The events can arm a timeout, move
 * to the interstitial or combined-match screen, or show a network error offering a retry of the
 * yes choice. The timeout is a main-thread Handler post that onPause cancels and onResume asks the
 * view model to restart.
 */
package com.norrino.consumer.ic.redone

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityIcOptInBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.utility.ErrorDialogUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IcOptInFragment : Hilt_IcOptInFragment(R.layout.activity_ic_opt_in) {

    lateinit var binding : ActivityIcOptInBinding
    /**
     * Assigned in onViewCreated; onStartTimer and stopTimer read it, so they must not run before
     * that.
     */
    private lateinit var timeoutRunnable: Runnable
    /**
     * Bound to the main looper so the timeout runnable, and its call into the view model, run on
     * the UI thread.
     */
    private val timeoutHandler: Handler = Handler(Looper.getMainLooper())
    private val viewModel by viewModels<IcOptInViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ActivityIcOptInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindYesLayout()
        bindNoLayout()
        binding.mainToolbar.tvHeader.text = viewModel.getServiceRequest().taskName
        viewModel.logPageView()

        timeoutRunnable = Runnable {
            // Removes any other pending post of this runnable before reporting the timeout.
            stopTimer()
            viewModel.onUserTimedOut()
        }

        // Back navigation is disabled on this screen
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
              override fun handleOnBackPressed() {
                }
            }
        // Registered against viewLifecycleOwner so the callback is dropped when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on
            // return, so no event is acted on while stopped.
            this@IcOptInFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }
    }

    /**
     * The scope given is the repeatOnLifecycle block's, so collection ends whenever that block is
     * cancelled.
     */
    private fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            when (event) {
                is IcOptInEvent.OnStartTimer -> onStartTimer(event.timeLeft)
                is IcOptInEvent.NavigateToCombinedMatch -> navigateToCombinedMatch()
                is IcOptInEvent.NavigateToInstantConnectInterstitial -> navigateToInstantConnectInterstitial()
                is IcOptInEvent.ShowNetworkErrorDialogForClickedYes -> showNetworkErrorDialogForClickedYes()
            }
        }.launchIn(scope)
    }

    private fun bindYesLayout() {
        with(binding) {
            containerIcYesButton.setOnClickListener {
                containerIcYesButton.isChecked = true
                // The dialog stays up until a navigation or network-error event dismisses it.
                showLoadingDialog(R.string.loading)
                viewModel.onUserClickedYes()
            }
        }
    }

    private fun bindNoLayout() {
        with(binding) {
            containerIcNoButton.setOnClickListener {
                containerIcNoButton.isChecked = true
                showLoadingDialog(R.string.loading)
                viewModel.onUserClickedNo()
            }
        }
    }

    private fun onStartTimer(timeLeft: Long) {
        // timeLeft is in milliseconds, so 30000 fires onUserTimedOut 30 seconds later unless
        // stopTimer runs first.
        timeoutHandler.postDelayed(timeoutRunnable, timeLeft)
    }

    private fun stopTimer() {
        timeoutHandler.removeCallbacks(timeoutRunnable)
    }

    private fun navigateToInstantConnectInterstitial() {
        dismissLoadingDialog()
        findNavController().navigate(IcOptInFragmentDirections.showIcInterstitial())
    }

    private fun navigateToCombinedMatch() {
        dismissLoadingDialog()
        findNavController().navigate(IcOptInFragmentDirections.showCombinedMatchResults())
    }

    private fun showNetworkErrorDialogForClickedYes() {
        dismissLoadingDialog()
        // The retry callback sends the yes choice to the view model again.
        ErrorDialogUtility.showNetworkError(
            requireContext(), null, {
                viewModel.onUserClickedYes()
            })
    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending timeout so it cannot fire while the screen is paused.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // The view model decides the remaining time and reports it back as an OnStartTimer event.
        viewModel.startTimer()
    }
}
