/*
 * Shows the email-capture step of login and passes user input to an injected presenter, which
 * calls back into this fragment to navigate, show errors, toggle a loading dialog or save link
 * results to shared preferences. onCreate reads the navigation arguments and builds a back-press
 * callback that resume and pause attach and detach. onActivityCreated wires the view model, seeds
 * the email field, registers listeners and hands the view to the presenter. A one-time flag keeps
 * the autofill email and the automatic skip ahead from running again when the view is recreated.
 */
package com.norrino.consumer.account.login.view

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentLoginEmailCaptureBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginEmailCaptureFragment : Hilt_LoginEmailCaptureFragment(R.layout.fragment_login_email_capture),
    LoginEmailCaptureContract.View {

    private var _binding: FragmentLoginEmailCaptureBinding? = null
    /**
     * _binding is set only between onCreateView and onDestroyView, so reading binding outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var safeArgs: LoginEmailCaptureFragmentArgs
    /**
     * Kept on the fragment, not the view, so it survives view recreation when the user returns
     * from the back stack.
     */
    private var autofillApplied = false

    @Inject
    lateinit var presenter: LoginEmailCaptureContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback below captures args, and later callbacks read safeArgs; both refer to
        // the same parsed arguments.
        val args by navArgs<LoginEmailCaptureFragmentArgs>()
        safeArgs = args

        // Starts disabled and is toggled in onResume and onPause. It is only enabled when
        // exitOnBack is true, so back otherwise passes through.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                if (args.exitOnBack) {
                    finishActivityWithoutUserLogin()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginEmailCaptureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Calling onViewDestroyed on a presenter that was never injected would throw, so the call
        // is skipped in that case.
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // All view-model setup is skipped when no activity is attached.
        activity?.let {
            presenter.setViewModel(viewModel)
            viewModel.setShowUpIndicator(false)

            binding.loginTitle.text = getString(viewModel.loginTitle)

            if (safeArgs.isFromExpiredDeepLink) {
                binding.expiredLinkText.visibility = View.VISIBLE
            }

            // On first creation this sets the email to the autofill value; on later recreations it
            // keeps what the view model already holds, such as the email stored by the
            // create-account button.
            if (!autofillApplied) viewModel.setEmail(safeArgs.emailAutofill)
            // The observer is tied to the view lifecycle, and each value it receives overwrites
            // the text field, the seeded autofill value included.
            viewModel.email.observe(viewLifecycleOwner) { email ->
                binding.emailTextInput.editText.setText(email)
            }
        }

        setOnClickListeners()
        presenter.onViewCreated(this)

        // A non-blank prefilled email skips straight to the login-method step the first time.
        if (!autofillApplied && safeArgs.emailAutofill.isNotBlank())
            presenter.navigateToLoginMethod(safeArgs.emailAutofill)
        // Set after both autofill uses, so neither repeats for this fragment instance.
        autofillApplied = true
    }

    override fun navigateToLoginMethod(showPassword: Boolean) {
        findNavController().navigate(
            LoginEmailCaptureFragmentDirections.navigateToLoginMethod(
                false,
                fromOnboardingV2 = safeArgs.fromOnboardingV2,
                showPassword = showPassword,
            )
        )
    }

    override fun showInvalidEmailError(errorMessageId: Int) {
        binding.emailTextInput.updateState(HATextInput.TextInputState.ERROR, getString(errorMessageId))
    }

    override fun saveAlIdToSharePrefs(hasAlId: Int) {
        // When the fragment is detached, activity is null and the write is skipped.
        activity?.getSharedPreferences(AL_PREFS_FILE, Context.MODE_PRIVATE)?.edit()
            ?.putInt(AL_ID_PREFS_KEY, hasAlId)?.apply() ?: return
    }

    override fun saveInfoFromGetLinkCall(email: String, isLinked: Boolean) {
        val sharedPreferences =
            activity?.getSharedPreferences(AL_PREFS_FILE, Context.MODE_PRIVATE) ?: return
        // Each apply() updates the in-memory preferences at once, so reads in this process see
        // both values even before the disk write ends.
        sharedPreferences.edit().putString(USER_EMAIL, email).apply()
        sharedPreferences.edit().putBoolean(IS_USER_ACCOUNT_LINKED, isLinked).apply()
    }

    override fun navigateToCreateAccount() {
        findNavController().navigate(
            LoginEmailCaptureFragmentDirections.navigateToCreateAccount()
        )
    }

    override fun navigateToForgotPasswordWebPage() {
        ExternalWebViewManager.launchUrl(
            "https://www.homepros.example/forgot-password",
            requireContext()
        )
    }

    override fun onResume() {
        // Each resume adds the callback and each pause removes it, so it is never registered
        // twice.
        backPressedCallback.isEnabled = safeArgs.exitOnBack
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
        super.onResume()
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
        super.onPause()
    }

    override fun onCloseXClicked() {
        // The presenter is notified before the superclass handles the close.
        presenter.onCloseXClicked()
        super.onCloseXClicked()
    }

    private fun setOnClickListeners() {
        binding.createAccountButton.setOnClickListener {
            viewModel.setEmail(getEmailFromForm())
            presenter.onCreateAccountClicked()
        }

        binding.forgotPasswordButton.setOnClickListener {
            presenter.onForgotPasswordClicked()
        }

        binding.nextButton.setOnClickListener {
            presenter.onNextButtonClicked(getEmailFromForm())
        }

        binding.emailTextInput.editText.setOnEditorActionListener { view, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action != KeyEvent.ACTION_DOWN)
                return@setOnEditorActionListener true
            // The soft keyboard's Next key arrives with actionId IME_ACTION_NEXT and may have no
            // event. Any other action returns false and falls back to default handling.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                || (actionId == EditorInfo.IME_ACTION_NEXT)
            ) {
                view.hideKeyboard()
                presenter.onNextButtonClicked(getEmailFromForm())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Null text becomes an empty string, so the presenter and view model never receive null.
     */
    private fun getEmailFromForm() =
        binding.emailTextInput.editText.text?.toString() ?: ""

    override fun openLoadingDialog() {
        showLoadingDialog(R.string.loading)
    }

    override fun closeLoadingDialog() {
        dismissLoadingDialog()
    }

    companion object {
        /**
         * AL_PREFS_FILE names the preferences file, and the other three are keys inside it that
         * the two save methods write.
         */
        const val AL_PREFS_FILE = "AL_PREFS_FILE"
        const val USER_EMAIL = "USER_EMAIL"
        const val IS_USER_ACCOUNT_LINKED = "IS_USER_ACCOUNT_LINKED"
        const val AL_ID_PREFS_KEY = "AL_ID"
    }
}
