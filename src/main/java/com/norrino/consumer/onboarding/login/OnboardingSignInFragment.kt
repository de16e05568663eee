/*
 * A sign-in screen that collects an email and password, sends each sign-in request to the view
 * model and renders what the view model sends back. Click and keyboard handlers call signIn, which
 * passes the field text and a magic-link flag to performAuthentication. The view model answers
 * through two flows: uiState (loading flag and field errors) and events (popups, navigation,
 * success). Both flows are collected only while the view is at least STARTED. The binding exists
 * only between onCreateView and onDestroyView, so every handler that touches it must run inside
 * that window.
 */
package com.norrino.consumer.onboarding.login

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.input.AngiTextInput
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.databinding.FragmentOnboardingSignInBinding
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.PopupView
import com.norrino.webservice.exception.HttpServerException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingSignInFragment : Hilt_OnboardingSignInFragment(R.layout.fragment_onboarding_sign_in) {
    private val onBoardingViewModel: OnBoardingSignInViewModel by viewModels()

    /**
     * Backing field for the view binding: set in onCreateView and nulled in onDestroyView so the
     * fragment holds no views after its view is gone.
     */
    private var _binding: FragmentOnboardingSignInBinding? = null

    // Safe to use during the onView* lifecycle methods; otherwise unsafe.
    private val binding get() = _binding!!

    /**
     * Inflates with attachToRoot false, because the fragment manager attaches the returned root
     * itself, and keeps the binding for the other view methods.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentOnboardingSignInBinding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens nothing itself; the web page is launched only when observeEvents receives
        // NavigateToForgotPasswordWebPage from the view model.
        binding.forgotPassword.setOnClickListener {
            onBoardingViewModel.navigateToForgotPasswordWebPage()
        }

        binding.signInButton.setOnClickListener { v ->
            KeyboardExentionFunctions.hideKeyboard(v)
            // false selects the password sign-in; the send-link button below passes true for the
            // magic-link path.
            signIn(false)
        }

        binding.sendLinkButton.setOnClickListener { v ->
            KeyboardExentionFunctions.hideKeyboard(v)
            signIn(true)
        }

        binding.emailTextInput.apply {
            // The email is checked only when focus leaves the field, not on each keystroke; any
            // error comes back through uiState.emailError.
            onFocusChangeCallback = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    onBoardingViewModel.setEmailError()
                }
            }
        }

        binding.passwordTextInput.passwordEditText.apply {
            setOnEditorActionListener { v, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    KeyboardExentionFunctions.hideKeyboard(v)
                    signIn(false)
                    return@setOnEditorActionListener true
                }

                false
            }
        }
        // Tapping the background drops focus from both fields, which also fires the email focus
        // listener and so its validation.
        binding.onboardingSignInContainer.setOnClickListener { v ->
            KeyboardExentionFunctions.hideKeyboard(v)
            binding.emailTextInput.clearFocus()
            binding.passwordTextInput.clearFocus()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view falls below STARTED and relaunches them in a
            // fresh scope on return, which is why each observer takes the scope to launch into.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
                observeEvents(this)
            }
        }
    }

    /**
     * Each uiState emission redraws all of it: the loading dialog shows and both buttons are
     * disabled while loading is true, and both are reversed when it is false.
     */
    fun observeUiState(scope: CoroutineScope) {
        onBoardingViewModel
            .uiState
            .onEach { state ->
                when (state.loading) {
                    true -> showLoadingDialog()
                    false -> dismissLoadingDialog()
                }
                enableButtons(!state.loading)
                showInvalidEmailError(state.emailError)
                showPasswordFieldError(state.passwordError)
            }.launchIn(scope)
    }

    fun observeEvents(scope: CoroutineScope) {
        onBoardingViewModel
            .events
            .onEach { event ->
                when (event) {
                    is OnboardingSignInEvent.NavigateToForgotPasswordWebPage -> navigateToForgotPasswordWebPage()
                    is OnboardingSignInEvent.ShowEmailSentPopup -> showEmailSentPopup()
                    is OnboardingSignInEvent.ShowGenericErrorPopup -> showGenericPopup(event.error)
                    is OnboardingSignInEvent.ShowInvalidCredentialPopup -> showInvalidCredentialPopup()
                    is OnboardingSignInEvent.LoginSuccess -> loginSucceeded()
                }
            }.launchIn(scope)
    }

    /**
     * Hides the keyboard first, then reports RESULT_OK to whoever started the activity and closes
     * it.
     */
    private fun loginSucceeded() {
        KeyboardExentionFunctions.hideKeyboard(binding.passwordTextInput)
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Shows a dialog only when the host is an SMBaseActivity; otherwise the error is dropped. An
     * HttpServerException gets the server dialog with login_error, an IllegalUserAliasException
     * gets user_alias_error text, and anything else gets the client dialog.
     */
    private fun showGenericPopup(error: Throwable) {
        val activity = requireActivity()
        val errorMessage = getString(R.string.login_error)
        if (activity is SMBaseActivity) {
            when (error) {
                is HttpServerException -> {
                    ErrorDialogUtility.showServerError(activity, errorMessage, null, null)
                }
                is IllegalUserAliasException -> {
                    ErrorDialogUtility.showClientErrorWithText(
                        activity,
                        getString(R.string.user_alias_error),
                        null, null, null, null)
                }
                else -> {
                    ErrorDialogUtility.showClientError(activity, errorMessage, null)
                }
            }
        }
    }

    private fun navigateToForgotPasswordWebPage() {
        ExternalWebViewManager.launchUrl(
            "https://www.homeservices.example/forgot-password",
            requireContext()
        )
    }

    /**
     * The close button and the X both report the same callback, so the view model sees a single
     * kind of dismissal.
     */
    private fun showEmailSentPopup() {
        PopupView.showHaAlertWithCloseXPopup(
            rootView = binding.root,
            imageResource = R.drawable.ic_email,
            primaryButtonAction = { onBoardingViewModel.onEmailSentPopupCloseClicked() },
            alertPositiveButtonText = getString(R.string.close),
            closeXAction = { onBoardingViewModel.onEmailSentPopupCloseClicked() },
            headerText = getString(R.string.check_your_email_for_a_link)
        )
    }

    private fun showInvalidCredentialPopup() {
        // Not cancelable, so only the OK button closes it; a null listener on that button just
        // dismisses.
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.sign_in_invalid_cred_error_title))
            .setMessage(getString(R.string.sign_in_invalid_cred_error_content))
            .setPositiveButton(R.string.ok, null)
            .setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    private fun showInvalidEmailError(errorMessageId: Int?) {
        // A null id makes no change, so an error already shown stays on the field.
        errorMessageId?.let {
            binding.emailTextInput.updateState(
                AngiTextInput.TextInputState.ERROR,
                getString(errorMessageId)
            )
        }
    }

    fun showPasswordFieldError(passwordError: Int?) {
        passwordError?.let {
            binding.passwordTextInput.setError(passwordError)
        }
    }

    /**
     * Reads the field text at the moment of the tap and passes it on with the chosen mode.
     */
    private fun signIn(magicLink: Boolean) {
        onBoardingViewModel.performAuthentication(
            binding.emailTextInput.getText(),
            binding.passwordTextInput.text,
            magicLink
        )
    }

    /**
     * Both buttons change together, so neither sign-in path can start a second request while one
     * is loading.
     */
    private fun enableButtons(enabled: Boolean) {
        binding.signInButton.isEnabled = enabled
        binding.sendLinkButton.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no later callback reaches views that were destroyed.
        _binding = null
    }
}
