/*
 * Runs the returning-user sign-in screen, where the user signs in with email and password or asks
 * for a sign-in link by email. Button clicks and the keyboard's Enter or Done action send the
 * typed text and the return deep link to WelcomeBackSignInViewModel. Two flows from that view
 * model drive the screen: a state flow for the spinner, field errors and overlay, and an event
 * flow for the popup, login success or failure, finishing and username prefill. A back-press
 * callback is built in onCreate, registered in onResume and removed in onPause.
 */
package com.norrino.consumer.account.login.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.databinding.FragmentWelcomeBackSignInBinding
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.home.HomeFragment
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.PopupView.Companion.showHaAlertWithCloseXPopup
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WelcomeBackSignInFragment :
    Hilt_WelcomeBackSignInFragment(
        R.layout.fragment_welcome_back_sign_in,
    ) {
    private val binding by viewBinding(FragmentWelcomeBackSignInBinding::bind)
    /**
     * Scoped to this fragment through the viewModels delegate, so the same instance outlives
     * configuration changes.
     */
    internal val welcomeBackViewModel by viewModels<WelcomeBackSignInViewModel>()

    /**
     * Assigned in onCreate; onResume and onPause read it, which the fragment lifecycle orders
     * after onCreate.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Parent job of both collectors; it lives in the view lifecycle scope, so it is cancelled when
     * the view is destroyed.
     */
    private var vmJob: Job? = null
    /**
     * Taken from the navigation arguments and passed along with every authentication request and
     * with the view model's onViewCreated.
     */
    lateinit var returnDeepLink: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The back callback below captures args, so exitOnBack is read at the moment back is
        // pressed.
        val args by navArgs<WelcomeBackSignInFragmentArgs>()
        returnDeepLink = args.returnPageDeepLink
        // Starts disabled and is enabled only while resumed. While enabled it consumes back
        // presses, so when exitOnBack is false, pressing back does nothing on this screen.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (args.exitOnBack) {
                    finishActivityWithoutUserLogin()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are launched before the view model is told the view exists, so the screen is
        // already subscribed when the view model starts acting on the deep link.
        setObservers()
        welcomeBackViewModel.onViewCreated(returnDeepLink)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the binding's views already exist when the listeners are
        // attached.
        setOnClickListeners()
    }

    override fun onResume() {
        backPressedCallback.isEnabled = true
        // Registered in onResume, so it is the most recently added callback. The dispatcher tries
        // that callback first. It is added again on each resume because onPause removes it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        super.onResume()
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        // Removing it here keeps the next onResume from registering the same callback twice.
        backPressedCallback.remove()
        super.onPause()
    }

    private fun setOnClickListeners() {
        binding.welcomeBackForgotPasswordButton.setOnClickListener {
            navigateToForgotPasswordWebPage()
        }
        binding.welcomeBackSignInButton.setOnClickListener {
            KeyboardExentionFunctions.hideKeyboard(it)
            welcomeBackViewModel.performAuthentication(
                binding.welcomeBackEmailTextInput.text,
                binding.welcomeBackPasswordTextInput.text,
                false,
                returnDeepLink,
            )
        }
        // The link request sends only the email. Unlike the sign-in button, it does not hide the
        // keyboard first.
        binding.welcomeBackEmailLinkButton.setOnClickListener {
            welcomeBackViewModel.performAuthentication(
                binding.welcomeBackEmailTextInput.text,
                isRequestMagicLink = true,
                returnDeepLink = returnDeepLink,
            )
        }
        // Returns true only when it handles the action. A hardware Enter press sends ACTION_DOWN
        // and then ACTION_UP. Only the down event matches, so one press sends one request.
        binding.welcomeBackPasswordTextInput.passwordEditText.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardExentionFunctions.hideKeyboard(view)
                welcomeBackViewModel.performAuthentication(
                    binding.welcomeBackEmailTextInput.text,
                    binding.welcomeBackPasswordTextInput.text,
                    false,
                    returnDeepLink,
                )
                true
            } else {
                false
            }
        }
    }

    private fun setObservers() {
        // Each flow gets its own child coroutine. collect never returns for an open flow, so
        // collecting both flows in one coroutine would leave the second flow unread.
        vmJob = viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Each state field is nullable, and null means no action. Several fields can be
                // set in one state. They are then applied in this order: start spinner, stop
                // spinner, email error, password error, overlay.
                welcomeBackViewModel.uiState.collect { state ->
                    state.startLoadingSpinner?.let {
                        startLoadingSpinner()
                    }
                    state.stopLoadingSpinner?.let {
                        stopLoadingSpinner(it.stayOnPage)
                    }
                    state.showInvalidEmailError?.let {
                        showInvalidEmailError(it.errorMessageId)
                    }
                    state.showPasswordFieldError?.let {
                        showPasswordFieldError(it.errorMessageId)
                    }
                    state.showLoadingOverlay?.let {
                        showLoadingOverlay(it.show, it.messageResourceId)
                    }
                }
            }
            launch {
                welcomeBackViewModel.events.collect { event ->
                    when (event) {
                        is WelcomeBackScreenStateEvent.ShowEmailSentPopup -> {
                            showEmailSentPopup()
                        }

                        is WelcomeBackScreenStateEvent.LoginSucceeded -> {
                            loginSucceeded(event.consumer, event.isSameUser)
                        }

                        is WelcomeBackScreenStateEvent.LoginError -> {
                            loginError(event.throwable)
                        }

                        is WelcomeBackScreenStateEvent.FinishActivity -> {
                            // Finishes without calling setResult, unlike loginSucceeded.
                            activity?.finish()
                        }

                        is WelcomeBackScreenStateEvent.PrePopulateUsername -> {
                            binding.welcomeBackEmailTextInput.text = event.username
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    internal fun loginSucceeded(
        consumer: Consumer,
        isSameUser: Boolean,
    ) {
        KeyboardExentionFunctions.hideKeyboard(binding.welcomeBackPasswordTextInput)

        // If the fragment is no longer attached, activity is null and nothing happens.
        activity?.apply {
            // The result is set before finish so the calling screen receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            // When a different user has signed in, the bottom-navigation activity is opened at
            // HOME. When it is the same user, the activity just finishes and control returns to
            // the caller.
            if (!isSameUser) {
                startActivity(
                    BottomNavActivity.createIntent(
                        requireContext(),
                        BottomNavigationView2020.State.HOME,
                    ),
                )
            }
            finish()
        }
    }

    @VisibleForTesting
    internal fun loginError(throwable: Throwable) {
        // Only an error that converts to HttpUnauthorizedException is shown on the password field.
        // Every other failure goes to the generic network error, which offers a retry. The retry
        // resends whatever the two fields hold when it runs, not what they held when the login
        // failed.
        when (NetworkCall.Util.convertToStandardNetworkException(throwable)) {
            is HttpUnauthorizedException ->
                showPasswordFieldError(R.string.email_or_password_invalid)

            else ->
                showNetworkError(
                    throwable,
                    getString(R.string.login_error),
                ) {
                    welcomeBackViewModel.onLoginButtonClicked(
                        password = binding.welcomeBackPasswordTextInput.text,
                        email = binding.welcomeBackEmailTextInput.text,
                    )
                }
        }
    }

    /**
     * A null id clears the error by setting the input to INACTIVE_WITH_CONTENT. A non-null id
     * shows that string as the error.
     */
    fun showInvalidEmailError(errorMessageId: Int?) {
        errorMessageId?.let {
            binding.welcomeBackEmailTextInput.updateState(
                HATextInput.TextInputState.ERROR,
                getString(errorMessageId),
            )
        } ?: run {
            binding.welcomeBackEmailTextInput.updateState(
                HATextInput.TextInputState.INACTIVE_WITH_CONTENT,
            )
        }
    }

    fun showPasswordFieldError(
        @StringRes passwordError: Int,
    ) {
        binding.welcomeBackPasswordTextInput.setError(passwordError)
    }

    /**
     * Opens the forgot-password page through ExternalWebViewManager instead of navigating inside
     * the app.
     */
    private fun navigateToForgotPasswordWebPage() {
        ExternalWebViewManager.launchUrl(
            "https://www.homepros.example/forgot-password",
            requireContext(),
        )
    }

    @VisibleForTesting
    internal fun showEmailSentPopup() {
        // Called first, before the popup is shown.
        hideLoadingOverlay()

        // The close button and a tap on the background report to the view model through two
        // different callbacks.
        showHaAlertWithCloseXPopup(
            binding.rootView,
            R.drawable.ic_email,
            alertPositiveButtonText = getString(R.string.close),
            primaryButtonAction = {
                welcomeBackViewModel.onEmailSentPopupCloseClicked()
            },
            backgroundClickedListener = {
                welcomeBackViewModel.onEmailSentPopupCloseXClicked()
            },
            headerText = getString(R.string.check_your_email_for_a_link),
        )
    }

    private fun showNetworkError(
        throwable: Throwable,
        errorText: String,
        tryAgainBlock: () -> Unit,
    ) {
        // A retry does not run right away; it is posted to run 50 ms later.
        val tryAgain: () -> Unit = { Handler().postDelayed({ tryAgainBlock() }, 50) }

        // The base activity's handler runs first. The local dialogs below are shown only when that
        // call does not return true. That covers a host that is not an SMBaseActivity (null) and a
        // handler that returns false.
        if ((activity as? SMBaseActivity)?.handleNetworkError(
                throwable,
                Runnable(tryAgain),
                null,
                errorText,
                errorText,
            ) != true
        ) {
            activity?.let {
                // Only server errors get a retry action. An alias error shows a fixed message with
                // no actions. Any other error shows errorText with no retry.
                when (throwable) {
                    is HttpServerException -> {
                        ErrorDialogUtility.showServerError(
                            context = it,
                            errorText = errorText,
                            dismiss = null,
                            tryAgain = tryAgain,
                        )
                    }

                    is IllegalUserAliasException -> {
                        ErrorDialogUtility.showClientErrorWithText(
                            it,
                            errorText = getString(R.string.user_alias_error),
                            null,
                            null,
                            null,
                            null,
                        )
                    }

                    else -> {
                        ErrorDialogUtility.showClientError(
                            it,
                            errorText,
                            null,
                        )
                    }
                }
            }
        }
    }

    /**
     * The spinner is attached to the sign-in button. If the host is not an SMBaseActivity, the
     * call does nothing.
     */
    fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.startLoadingSpinner(binding.welcomeBackSignInButton)
    }

    /**
     * stayOnPage is passed through unchanged from the state's stopLoadingSpinner field.
     */
    fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.stopLoadingSpinner(binding.welcomeBackSignInButton, stayOnPage)
    }

    override fun onCloseXClicked() {
        // The home intent is started before the inherited close handling runs.
        startActivity(HomeFragment.createIntent(requireContext()))
        super.onCloseXClicked()
    }
}
