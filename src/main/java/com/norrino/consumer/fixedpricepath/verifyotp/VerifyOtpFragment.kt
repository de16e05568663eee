/*
 * Runs a phone verification-code screen. When the view is created, the fragment tells its view
 * model and then sends RequestOtp. While the view is at least STARTED, it collects three flows
 * from the view model: one-off events, the verify button's loading state and the page loading
 * state. User input and button taps go back to the view model as events. Most screen changes pass
 * through setElementsVisibility, which applies a VerifyScreenUiState to the code input, the error
 * box and both buttons. A successful verification resets the activity-scoped membership view model
 * and navigates to confirmation.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentVerifyOtpBinding
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.showKeyboard
import com.norrino.consumer.handy.model.VerifyOtpStatus
import com.norrino.consumer.handy.model.VerifyScreenUiState
import com.norrino.consumer.membershippos.MembershipInterface
import com.norrino.consumer.membershippos.MembershipViewModel
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class VerifyOtpFragment : Hilt_VerifyOtpFragment(R.layout.fragment_verify_otp) {

    /**
     * Scoped to the host activity, so other screens of that activity share this instance; its
     * state is reset just before navigating to confirmation.
     */
    private val membershipViewModel: MembershipInterface by activityViewModels<MembershipViewModel>()
    private val verifyViewModel: VerifyOtpViewModel by viewModels()
    private val binding by viewBinding(FragmentVerifyOtpBinding::bind)
    /**
     * Holds the input type that was in effect before input was disabled, so it can be restored
     * later. It stays null until input is first disabled; in that case re-enabling leaves the
     * field at TYPE_NULL.
     */
    private var savedInputType: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        verifyViewModel.onViewCreated()

        setObservers()

        setup()

        verifyViewModel.onEvent(RequestOtp)
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors are cancelled when the view drops below STARTED and are
            // launched again each time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
                observeVerifyOtpLoadingState(this)
                observePageLoadingState(this)
            }
        }
    }

    private fun observePageLoadingState(scope: CoroutineScope) {
        verifyViewModel.pageLoadingState.onEach { showSpinner ->
            if (showSpinner) showLoading(true) else showLoading(false)
        }.launchIn(scope)
    }

    private fun observeVerifyOtpLoadingState(scope: CoroutineScope) {
        verifyViewModel.verifyOtpLoadingState.onEach { state ->
            if (state.showButtonSpinner) {
                // The UI is blocked only when the host is an SMBaseActivity; any other host gets
                // the button spinner alone.
                binding.verifyAndReserveButton.startSpinner()
                (requireActivity() as? SMBaseActivity)?.blockUi()
            } else {
                binding.verifyAndReserveButton.stopSpinner()
                (requireActivity() as? SMBaseActivity)?.unblockUi()
            }
        }.launchIn(scope)
    }

    private fun observeEvents(scope: CoroutineScope) {
        verifyViewModel.events.onEach { event ->
            when (event) {
                is ShowErrorInsightBox -> {
                    setErrorTextView(event.status, event.message)
                }
                is ShowButtonLoading -> {
                    showLoading(event.loading)
                }
                is NavigateToExit -> {
                    navigateToExit()
                }
                is VerifyOtpPresentation -> {
                    // A resend is confirmed with a toast. In every case the screen is then put in
                    // the SUCCESS UI state, using the keyboard and error-box values carried by the
                    // event.
                    if (event.isResendCode) {
                        showSuccessToast(getString(R.string.code_resend_success))
                    }
                    setElementsVisibility(
                        event.showKeyboard,
                        event.errorInsightBoxEnabled,
                        VerifyScreenUiState.SUCCESS
                    )
                }
                is ShowMaskedPhoneNumber -> {
                    binding.verifyOtpPhoneNumber.text = event.phoneNumberMasked
                }
                is NavigateToConfirmation -> {
                    showSuccessToast(getString(R.string.verification_successful))
                    membershipViewModel.reset()
                    findNavController().navigate(VerifyOtpFragmentDirections.navigateToConfirmationRedesign())
                }
                is ShowBookingSubmitError -> {
                    showBookingSubmitError(event.throwable, event.verificationToken)
                }
            }
        }.launchIn(scope)
    }

    /**
     * errorInsightBoxEnabled is written straight to the error box's visibility, so callers pass
     * View constants such as View.VISIBLE or View.GONE.
     */
    private fun setElementsVisibility(
        showKeyboard: Boolean,
        errorInsightBoxEnabled: Int,
        verifyScreenUiState: VerifyScreenUiState
    ) {
        binding.apply {
            if (showKeyboard) {
                verifyOtpCodeInput.requestFocus()
                verifyOtpCodeInput.showKeyboard()
            } else {
                verifyOtpCodeInput.hideKeyboard()
            }

            verifyOtpCodeInput.isEnabled = verifyScreenUiState.inputTextEnabled
            verifyOtpCodeInput.editText.isEnabled = verifyScreenUiState.inputTextEnabled

            if (!verifyScreenUiState.inputTextEnabled) {
                // The previous input type is kept so that a later state that enables input again
                // can restore it.
                if (verifyOtpCodeInput.editText.inputType != InputType.TYPE_NULL) {
                    // This check keeps a second disable in a row from overwriting the saved type
                    // with TYPE_NULL, which would lose the original type.
                    savedInputType = verifyOtpCodeInput.editText.inputType
                }
                verifyOtpCodeInput.editText.inputType = InputType.TYPE_NULL
            } else if (verifyOtpCodeInput.editText.inputType == InputType.TYPE_NULL) {
                savedInputType?.let { verifyOtpCodeInput.editText.inputType = it }
            }

            // The input is only ever put into the error state here; this method never clears it.
            if (verifyScreenUiState.inputErrorState) {
                verifyOtpCodeInput.updateState(HATextInput.TextInputState.ERROR)
            }

            verifyOtpError.visibility = errorInsightBoxEnabled
            // The button needs both permission from the UI state and a non-empty field. Text
            // changes later override this: the watcher below sets the button from the text length
            // alone.
            verifyAndReserveButton.isEnabled =
                verifyScreenUiState.verifyButtonEnabled &&
                binding.verifyOtpCodeInput.editText.text.isNullOrEmpty().not()

            resendButton.isEnabled = verifyScreenUiState.resendButtonEnabled
        }
    }

    private fun setup() {
        binding.apply {
            verifyOtpCodeInput.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Any edit hides the error box, so an old error disappears as soon as the user
                    // starts correcting the code.
                    verifyOtpError.visibility = View.GONE
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    verifyOtpError.visibility = View.GONE
                    // The button is enabled only at exactly six characters. Typing the sixth
                    // character enables it; deleting one disables it again.
                    verifyAndReserveButton.isEnabled = (s?.length == 6)
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            verifyOtpCodeInput.editText.setOnEditorActionListener { v, actionId, event ->
                var handled = false
                // The key event is null for IME actions, so the Done action is matched through
                // actionId, and a hardware Enter through the event's key code.
                if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    v.hideKeyboard()
                    verifyOtpCodeInput.clearFocus()

                    // This can only enable the button, never disable it. Returning true consumes
                    // the action, so the default IME handling does not run.
                    if (v.text.length == 6) {
                        verifyAndReserveButton.isEnabled = true
                    }
                    handled = true
                }
                handled
            }

            fixPricedToolbar.backBtn.setOnClickListener {
                requireActivity().onBackPressed()
            }

            fixPricedToolbar.closeBtn.setOnClickListener {
                verifyViewModel.onEvent(OnExitButtonPressed)
            }

            verifyAndReserveButton.setOnClickListener {
                // The text is sent as typed, with no length check here; the button is normally
                // enabled only when the text is six characters long.
                val otpCode = binding.verifyOtpCodeInput.editText.text.toString()
                verifyViewModel.onEvent(VerifyOtpButtonClicked(otpCode))
                verifyOtpCodeInput.clearFocus()
                it.hideKeyboard()
            }

            resendButton.setOnClickListener {
                verifyViewModel.onEvent(ResendOtpButtonClicked)
                verifyOtpCodeInput.clearFocus()
                it.hideKeyboard()
            }
        }
    }

    private fun setErrorTextView(status: VerifyOtpStatus, text: String?) {
        // The view model is always told the localized message for the status, whether or not a
        // display text is supplied.
        verifyViewModel.onEvent(
            ErrorInsightBoxShown(
                getString(VerifyOtpStatus.getErrorMessage(status))
            )
        )

        // When text is null, the insight box keeps whatever content it had before but is still
        // made visible below.
        if (text != null) {
            binding.verifyOtpError.bind(InsightBoxView.YellowWarningInsightBox(text))
        }

        // Example: a status whose UI state disables input sets the field to TYPE_NULL, hides the
        // keyboard and shows the error box.
        setElementsVisibility(
            showKeyboard = false,
            errorInsightBoxEnabled = View.VISIBLE,
            VerifyOtpStatus.getUIState(status)
        )
    }

    private fun showSuccessToast(message: String) {
            AngiToast.make(
                view = binding.root,
                headingText = message,
                type = AngiToastType.SUCCESS,
                style = AngiToastStyle.LIGHT
            ).setDuration(Toast.LENGTH_SHORT).show()
    }

    private fun showBookingSubmitError(throwable: Throwable, verificationToken: String?) {
        Timber.w(throwable, "Verify OTP Fragment error $throwable")
        val errorMessage = getString(R.string.fpp_booking_creation_network_error)
        val dismissAction = { navigateToExit() }
        // The receiver is nullable. If the host is not an SMBaseActivity, or handleNetworkError
        // returns false, a client-error dialog with the same message is shown. Dismissing that
        // dialog exits the flow.
        with(activity as? SMBaseActivity) {
            if (this == null || !handleNetworkError(
                    throwable = throwable,
                    tryAgain = {
                        verifyViewModel.onEvent(SubmitPayment(verificationToken))
                    },
                    dismiss = dismissAction,
                    serverErrorText = errorMessage,
                    clientErrorText = errorMessage
                )
            ) {
                activity?.let { activity ->
                    ErrorDialogUtility.showClientError(activity, errorMessage, dismissAction)
                }
            }
        }
    }
}
