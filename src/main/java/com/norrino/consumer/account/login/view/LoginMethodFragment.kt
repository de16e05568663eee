/*
 * Runs the login screen where a user enters a password or asks for an email link, while an
 * injected presenter makes the decisions and calls back into this view. Navigation arguments set
 * whether the password section is shown and whether Back leaves the activity. Once the activity
 * exists, the presenter receives this view and the activity's view model, and the click listeners
 * are installed. The presenter then reports through loginSucceeded, loginError, the spinner
 * methods and the email popup. Failed network calls go first to the hosting SMBaseActivity and
 * fall back to this fragment's own error dialogs.
 */
package com.norrino.consumer.account.login.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.databinding.FragmentLoginMethodBinding
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.PopupView
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginMethodFragment : LoginMethodContract.View, Hilt_LoginMethodFragment(R.layout.fragment_login_method) {

    private val b by viewBinding(FragmentLoginMethodBinding::bind)

    @Inject
    lateinit var presenter: LoginMethodContract.Presenter
    private lateinit var safeArgs: LoginMethodFragmentArgs
    /**
     * Taken from the exitOnBack argument; it enables the back callback and hides the up indicator
     * when true.
     */
    private var exitActivityOnBackPress = false
    private var showPassword = false
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: LoginMethodFragmentArgs by navArgs()
        safeArgs = args
        exitActivityOnBackPress = args.exitOnBack
        // Created disabled; even when enabled it acts only while the flag is true, logging out
        // before leaving through finishActivityWithoutUserLogin.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (exitActivityOnBackPress) {
                    presenter.logout()
                    finishActivityWithoutUserLogin()
                }
            }
        }
        backPressedCallback.isEnabled = exitActivityOnBackPress
        showPassword = args.showPassword
    }

    override fun onDestroyView() {
        // presenter is a lateinit injected field, so the check keeps an uninitialized access from
        // throwing if the view is torn down before injection has happened.
        if (::presenter.isInitialized) { presenter.onViewDestroyed() }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the password field reveals the login button, even when showPassword hid it in
        // onActivityCreated.
        setupPasswordListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            presenter.setView(this@LoginMethodFragment)
            presenter.setViewModel(viewModel)
            viewModel.setShowUpIndicator(!exitActivityOnBackPress)
        }
        // The presenter gets its view and view model in the block above before onViewCreated, but
        // only when an activity is attached.
        presenter.onViewCreated(this)
        setOnClickListeners()

        // The divider, label, input and button are always shown or hidden together, so the
        // password path is all there or all gone.
        if (showPassword) {
            b.horizontalDivider.visibility = View.VISIBLE
            b.passwordLabel.visibility = View.VISIBLE
            b.passwordTextInput.visibility = View.VISIBLE
            b.loginButton.visibility = View.VISIBLE
        } else {
            b.horizontalDivider.visibility = View.GONE
            b.passwordLabel.visibility = View.GONE
            b.passwordTextInput.visibility = View.GONE
            b.loginButton.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = exitActivityOnBackPress
        // Removing first means the callback is registered only once, and adding it again with this
        // fragment as lifecycle owner puts it back as the newest callback each time the fragment
        // resumes.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        // Disabled while paused so this screen cannot catch Back presses meant for whatever is now
        // in front.
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun loginSucceeded(consumer: Consumer) {
        b.passwordTextInput.hideKeyboard()

        val activity = activity
        if (activity != null) {
            // RESULT_OK is set before finish so the launching screen can see that login succeeded.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun loginError(it: Throwable) {
        // The converted exception only picks the branch. Unauthorized responses get an inline
        // field error with no retry, and any other failure logs a metric and shows a dialog whose
        // retry resubmits the password text as it is at that moment, using the original throwable.
        when (NetworkCall.Util.convertToStandardNetworkException(it)) {
            is HttpUnauthorizedException -> showPasswordFieldError(R.string.email_or_password_invalid)
            else -> {
                presenter.logLoginErrorMetric()
                showNetworkError(it, getString(R.string.login_error)) {
                    presenter.onLoginButtonClicked(b.passwordTextInput.text)
                }
            }
        }
    }

    override fun showPasswordFieldError(passwordError: Int) {
        b.passwordTextInput.setError(passwordError)
    }

    override fun showEmailSentPopup() {
        val rootView = b.rootView
        val closeText = getString(R.string.close)
        val emailSentText = getString(R.string.check_your_email_for_a_link)
        PopupView.showHaAlertWithCloseXPopup(
            rootView = rootView,
            imageResource = R.drawable.ic_email,
            primaryButtonAction = { presenter.onEmailSentPopupCloseClicked() },
            alertPositiveButtonText = closeText,
            closeXAction = { presenter.onEmailSentPopupCloseXClicked() },
            headerText = emailSentText
        )
    }

    /**
     * Logs out first, then tells the presenter, then falls through to the inherited close
     * handling.
     */
    override fun onCloseXClicked() {
        presenter.logout()
        presenter.onCloseXClicked()
        super.onCloseXClicked()
    }

    override fun finishActivity() {
        activity?.finish()
    }

    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.startLoadingSpinner(b.loginButton)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.stopLoadingSpinner(b.loginButton, stayOnPage)
    }

    /**
     * This only ever shows the button, and losing focus never hides it again.
     */
    private fun setupPasswordListeners() {
        b.run {
            passwordTextInput.setOnFocusChangeCallback { _, hasFocus ->
                if (hasFocus) loginButton.visibility = View.VISIBLE
            }
        }
    }

    private fun setOnClickListeners() {
        b.run {
            loginButton.setOnClickListener {
                it.hideKeyboard()
                presenter.onLoginButtonClicked(passwordTextInput.text)
            }
            emailLinkButton.setOnClickListener {
                it.hideKeyboard()
                presenter.onEmailLinkButtonClicked()
                // The onboarding metric is logged only when the navigation argument says the user
                // came from that flow.
                if (safeArgs.fromOnboardingV2)
                    presenter.logFromOnboardingV2()
            }

            // A hardware Enter submits only on ACTION_DOWN, so its ACTION_UP returns false and
            // does not submit a second time, while the keyboard's Done action submits whatever the
            // event. Returning true consumes the action.
            passwordTextInput.passwordEditText.setOnEditorActionListener { v, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    v.hideKeyboard()
                    presenter.onLoginButtonClicked(passwordTextInput.text)
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    private fun showNetworkError(
        throwable: Throwable,
        errorText: String,
        tryAgainBlock: () -> Unit
    ) {
        // Handler() binds to the calling thread's looper, so the retry is queued to run 50 ms
        // later rather than inline from the dialog callback.
        val handleReconnect: () -> Unit = {
            Handler().postDelayed({ tryAgainBlock.invoke() }, 50)
        }

        // check for more detailed error dialogs from the hosting activity
        val handled = (activity as? SMBaseActivity)?.handleNetworkError(
            throwable,
            handleReconnect,
            null,
            errorText,
            errorText
        ) ?: false
        // handled is false when there is no activity or it is not an SMBaseActivity. Then server
        // errors offer a reconnect, alias errors show fixed text with no retry, and all other
        // errors show errorText without one. With no activity nothing is shown.
        if (!handled) {
            // handle the default error dialog cases
            activity?.let {
                when (throwable) {
                    is HttpServerException -> {
                        ErrorDialogUtility.showServerError(it, errorText, null, handleReconnect)
                    }
                    is IllegalUserAliasException -> {
                        ErrorDialogUtility.showClientErrorWithText(it, getString(R.string.user_alias_error), null, null, null, null)
                    }
                    else -> {
                        ErrorDialogUtility.showClientError(it, errorText, null)
                    }
                }
            }
        }
    }

}
