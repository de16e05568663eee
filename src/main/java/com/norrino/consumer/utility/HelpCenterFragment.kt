/*
 * Shows FAQ, email and call buttons whose presses go to HelpCenterViewModel with event names taken
 * from the fragment's arguments. The view model answers through its events flow, which the
 * fragment turns into opening a web page, an email screen or a phone call. A separate uiState flow
 * shows or hides the call and email buttons. The header switches to an alternate title when the
 * arguments ask for it.
 */
package com.norrino.consumer.utility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentHelpCenterBinding
import com.norrino.consumer.extensions.visibleIf
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HelpCenterFragment : Hilt_HelpCenterFragment(R.layout.fragment_help_center) {

    /**
     * Keys for the fragment's arguments; the three event-name keys hold strings passed to the view
     * model.
     */
    companion object {
        const val FAQ_EVENT_NAME = "faqEventName"
        const val EMAIL_EVENT_NAME = "emailEventName"
        const val CALL_EVENT_NAME = "callEventName"
        const val IS_POST_BOOKING = "isPostBooking"
        const val ALTERNATE_TITLE = "alternateTitle"
    }

    private val binding by viewBinding(FragmentHelpCenterBinding::bind)

    val viewModel: HelpCenterViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments; a missing string key reads as
        // null, and that button's press then does nothing.
        val callEventName = requireArguments().getString(CALL_EVENT_NAME)
        val emailEventName = requireArguments().getString(EMAIL_EVENT_NAME)
        val faqEventName = requireArguments().getString(FAQ_EVENT_NAME)
        // A missing key reads as false, which keeps the layout's default header text.
        val alternateTitle = requireArguments().getBoolean(ALTERNATE_TITLE)

        binding.helpCenterFaqCta.setOnClickListener {
            faqEventName?.let {
                viewModel.onFaqCtaPressed(it)
            }
        }
        binding.helpCenterEmailCta.setOnClickListener {
            emailEventName?.let {
                viewModel.onEmailCtaPressed(it)
            }
        }
        binding.helpCenterCallCta.setOnClickListener {
            callEventName?.let {
                viewModel.onCallCtaPressed(it)
            }
        }

        if (alternateTitle) {
            binding.helpCenterHeaderTv.text = getString(R.string.handy_booking_help_center_title_alt)
        }

        // Collected for the whole life of the view without repeatOnLifecycle, so events are still
        // acted on while the fragment is stopped.
        viewModel.events.onEach { event ->
            when (event) {
                is HelpCenterFaq -> navigateToWebpage(event.address)
                is HelpCenterEmail -> navigateToEmailScreen(event.email)
                is HelpCenterCall -> navigateToCallScreen(event.phoneNumber)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again on the
            // next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach { uiState ->
                    binding.helpCenterCallCta.visibleIf(uiState.visibility.call)
                    binding.helpCenterEmailCta.visibleIf(uiState.visibility.email)
                }.launchIn(this)
            }
        }
    }

    fun navigateToWebpage(webAddress: String) {
        ExternalWebViewManager.launchUrl(webAddress, requireContext())
    }

    fun navigateToCallScreen(phoneNumber: String) {
        ContactUtility.call(phoneNumber, requireContext())
    }

    fun navigateToEmailScreen(email: String) {
        ContactUtility.sendEmail(requireContext(), email, null, null)
    }
}
