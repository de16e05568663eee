/*
 * Drives the last onboarding step, where the password is entered. While the user types, each
 * requirement row shows a green check or a circle, based on the password's rule checks. Either
 * sign-up button, or enter or done on the keyboard, calls verifyPassword with the agreement
 * checkbox state on the activity-scoped view model that the other steps share. The view model
 * answers through its events flow, which this fragment collects and maps to dialogs, error
 * styling, scrolling, account creation, going back, or finishing the activity with RESULT_OK. A
 * global layout listener infers keyboard visibility and swaps which sign-up button is shown.
 */
package com.norrino.consumer.onboarding.v2.account

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentOnboardingV2PasswordEntryBinding
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.utils.UiUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

private const val MEMBERSHIP_TERMS_LINK = "https://www.homepros.example/terms#contract-hyw8hbrag"

@AndroidEntryPoint
class OnboardingV2PasswordEntryFragment : Hilt_OnboardingV2PasswordEntryFragment(0) {
    /**
     * Assigned in onCreateView; the event handlers use it only once collection runs, and
     * collection waits for STARTED, which comes after the view exists.
     */
    private lateinit var binding: FragmentOnboardingV2PasswordEntryBinding
    /**
     * Scoped to the host activity, so this instance is shared with the other onboarding steps,
     * along with the password, errors and emailTaken it holds.
     */
    private val viewModel: OnboardingV2CreateAccountViewModel by activityViewModels()
    /**
     * Last keyboard state seen by the layout listener, so onKeyboardVisibilityChanged fires only
     * on a change and not on every layout pass.
     */
    var isKeyboardShowing = false
    /**
     * Kept so onDestroyView can unregister the listener that initKeyboardListener adds.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started on the fragment's own lifecycle instead of the view's, so it is set up once per
        // fragment instance; see setObservers.
        setObservers()
        // Logged once per fragment instance, not each time the view is recreated.
        viewModel.logPasswordPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the returned root is attached to container by the fragment
        // machinery.
        binding = FragmentOnboardingV2PasswordEntryBinding.inflate(inflater, container, false)

        // Both sign-up buttons submit the same way; onKeyboardVisibilityChanged keeps only one of
        // them visible at a time.
        binding.btnSignUp.setOnClickListener {
            viewModel.verifyPassword(binding.cbMembershipAgreement.isChecked)
        }

        binding.btnSignUpWide.setOnClickListener {
            viewModel.verifyPassword(binding.cbMembershipAgreement.isChecked)
        }

        // Any toggle, checking or unchecking, clears the red styling applied by
        // termsCheckboxError.
        binding.cbMembershipAgreement.setOnCheckedChangeListener { _, _ ->
            resetMembershipAgreementColor()
        }

        binding.tvViewAgreement.setOnClickListener {
            openMembershipTermsWebView()
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner makes bound values stop updating once the view is destroyed,
        // even while the fragment itself lives on.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setStepTitle(getString(R.string.onboarding_v2_create_account_step_4_of_4))
        // Registered each time a view is created; onDestroyView removes it.
        initKeyboardListener(view)

        // Press enter to submit form
        binding.tiPassword.passwordEditText.setOnEditorActionListener { _, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                // Submits with the checkbox state as it is at the moment of the key press, the
                // same way the buttons do.
                viewModel.verifyPassword(binding.cbMembershipAgreement.isChecked)
            }
            // Returning false leaves the action unconsumed, so the system's default handling of
            // done or enter still runs after the submit.
            false
        }

        // On password entered checks colors
        binding.tiPassword.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // if password errors were found after last submit, remove error colors on typing
                if (viewModel.hasErrorsFlag) {
                    resetPasswordConditionsColors()
                    viewModel.hasErrorsFlag = false
                }
                // green checkmarks if password requirements are met
                drawConditionsCheckmarks()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onDestroyView() {
        // The view is already out of its window here, so its own observer is not the one holding
        // the listener; the window's (shared by the decor view) is.
        keyboardLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun initKeyboardListener(view: View?) {

        // Runs on every layout pass of the tree, not just on keyboard changes, so the check below
        // must give the same answer when nothing has changed.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()

            view.getWindowVisibleDisplayFrame(rect)

            val screenHeight = view.rootView.height
            // The visible frame ends where the IME begins, so the gap between the root height and
            // that bottom edge is taken as the keyboard height.
            val keyboardHeight = screenHeight - rect.bottom

            // Example: with a root height of 2000 px, a visible bottom of 1200 leaves 800, which
            // is above 300 (15%), so the keyboard counts as open; a bottom of 1950 leaves 50, so
            // it counts as closed. The margin keeps small insets from counting as a keyboard.
            if (keyboardHeight > screenHeight * 0.15) {
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true)
                }
            } else {
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false)
                }
            }
        }.also { keyboardLayoutListener = it })
    }

    /**
     * The wide button replaces the normal one while the keyboard is up; after each call exactly
     * one of the two is visible.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
            binding.btnSignUpWide.visibility = View.VISIBLE
            binding.btnSignUp.visibility = View.GONE
        } else {
            binding.btnSignUpWide.visibility = View.GONE
            binding.btnSignUp.visibility = View.VISIBLE
        }
    }

    /**
     * Works in two passes: every row first gets the green check with no padding, then each error
     * from PasswordValidator swaps its row to the circle with 10 dp padding. Resetting first is
     * what turns a row green again once its rule is met; without it a circle would stick. Example:
     * if the validator returns only NUMBER, tvOneNumber shows the circle and the other four rows
     * show checks.
     */
    private fun drawConditionsCheckmarks() {
        // reset checkmarks colors
        binding.tvUppercase.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.onboarding_v2_password_green_checkmark,
            0,
            0,
            0
        )
        binding.tvUppercase.compoundDrawablePadding = 0

        binding.tvOneNumber.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.onboarding_v2_password_green_checkmark,
            0,
            0,
            0
        )
        binding.tvOneNumber.compoundDrawablePadding = 0

        binding.tvOneSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.onboarding_v2_password_green_checkmark,
            0,
            0,
            0
        )
        binding.tvOneSpecialCharacter.compoundDrawablePadding = 0

        binding.tv10Characters.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.onboarding_v2_password_green_checkmark,
            0,
            0,
            0
        )
        binding.tv10Characters.compoundDrawablePadding = 0

        binding.tvNoMoreThan.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.onboarding_v2_password_green_checkmark,
            0,
            0,
            0
        )
        binding.tvNoMoreThan.compoundDrawablePadding = 0

        // mark unmet requirements with a circle
        val badFormClembkes = PasswordValidator.validateHAALPassword(
            viewModel.password.value
        )
        // A repeated error just repeats the same assignment; kinds not listed fall to the empty
        // branch and change no row.
        badFormClembkes.forEach {
            when (it) {
                PasswordValidator.ValidationError.ALPHABETIC -> {
                    binding.tvUppercase.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.coal_circle,
                        0,
                        0,
                        0
                    )
                    // dpToPx converts to pixels for the device density; the gap is set only
                    // alongside the circle icon.
                    binding.tvUppercase.compoundDrawablePadding = UiUtility.dpToPx(10)
                }
                PasswordValidator.ValidationError.NUMBER -> {
                    binding.tvOneNumber.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.coal_circle,
                        0,
                        0,
                        0
                    )
                    binding.tvOneNumber.compoundDrawablePadding = UiUtility.dpToPx(10)
                }
                PasswordValidator.ValidationError.SPECIAL -> {
                    binding.tvOneSpecialCharacter.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.coal_circle,
                        0,
                        0,
                        0
                    )
                    binding.tvOneSpecialCharacter.compoundDrawablePadding = UiUtility.dpToPx(10)
                }
                PasswordValidator.ValidationError.LENGTH -> {
                    binding.tv10Characters.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.coal_circle,
                        0,
                        0,
                        0
                    )
                    binding.tv10Characters.compoundDrawablePadding = UiUtility.dpToPx(10)
                }
                PasswordValidator.ValidationError.CONSECUTIVE -> {
                    binding.tvNoMoreThan.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.coal_circle,
                        0,
                        0,
                        0
                    )
                    binding.tvNoMoreThan.compoundDrawablePadding = UiUtility.dpToPx(10)
                }
                else -> {
                } // do nothing
            }
        }
    }

    private fun setObservers() {
        // repeatOnLifecycle cancels collection when the fragment stops and restarts it on each
        // start, so events are handled only while the fragment is at least STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event maps to one handler; kinds not listed fall to else and are ignored.
                viewModel.events.collect { event ->
                    when (event) {
                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowLoadingDialog ->
                            showLoadingDialog()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.DismissLoadingDialog ->
                            dismissLoadingDialog()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.ScrollToError ->
                            scrollToError()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowErrorDialog ->
                            showErrorDialog()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.CreateAccount ->
                            createAccount()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.NavigateToHomeAfterCreatingAccount ->
                            navigateToHome()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.ErrorCreatingAccount ->
                            errorCreatingAccount()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.TermsCheckboxError ->
                            termsCheckboxError()

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.PasswordRegexErrors ->
                            colorPasswordRegexErrors(event.passwordErrors)

                        is OnboardingV2CreateAccountViewModel.OnboardingV2Event.EmailAlreadyRegistered ->
                            emailAlreadyRegistered()

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Shows the same generic dialog as ShowErrorDialog.
     */
    private fun errorCreatingAccount() {
        showErrorDialog()
    }

    /**
     * Sets emailTaken on the shared view model, then goes back through the activity's back
     * handling; with no activity attached, only the flag is set.
     */
    private fun emailAlreadyRegistered() {
        viewModel.emailTaken = true
        activity?.onBackPressed()
    }

    /**
     * Marks the agreement as the reason the submit failed: shows the error text, tints the box and
     * both labels red, shakes the box and scrolls to it. resetMembershipAgreementColor undoes each
     * of these except the scroll.
     */
    private fun termsCheckboxError() {
        binding.tvAgreementError.visibility = View.VISIBLE
        binding.cbMembershipAgreement.buttonTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.red_error)
        )
        binding.cbMembershipAgreement.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_error
            )
        )
        val animationShake = AnimationUtils.loadAnimation(
            context,
            R.anim.checkbox_shake
        )
        // Overrides the duration defined in the animation resource.
        animationShake.duration = 300
        binding.cbMembershipAgreement.startAnimation(animationShake)

        binding.tvViewAgreement.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.red_error
            )
        )

        // Uses the checkbox's y within its parent as the scroll offset of content.
        scrollTo(binding.cbMembershipAgreement.y.toInt())
    }

    private fun navigateToHome() {
        // The result is set before finish so that the launching activity receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    private fun createAccount() {
        // Reads the marketing opt-in state when the CreateAccount event arrives, not when sign-up
        // was pressed.
        viewModel.createAccount(binding.cbMarketingOptIn.isChecked)
    }

    private fun scrollToError() {
        // Returns without scrolling while the view model holds no errors value; only a password
        // error leads to a scroll, to the password field's y.
        val currentErrors =
            viewModel.errors.value
                ?: return
        if (currentErrors.passwordError != null) scrollTo(binding.tiPassword.y.toInt())
    }

    /**
     * An absolute scroll with x fixed at 0, so repeated calls do not add up.
     */
    private fun scrollTo(location: Int) {
        binding.content.scrollTo(
            0,
            location
        )
    }

    private fun showErrorDialog() {
        val title = getString(R.string.error_dialog_title)
        val buttonText = getString(R.string.ok)
        val message = getString(R.string.create_appointment_failed_general)
        // No listener is given, so this fragment takes no action when the button is pressed.
        showCustomAlert(title, message, buttonText, listener = null)
    }

    /**
     * Restores only the text colors; the icons are handled by drawConditionsCheckmarks, which the
     * TextWatcher runs right after this.
     */
    private fun resetPasswordConditionsColors() {
        binding.tv10Characters.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
        binding.tvNoMoreThan.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
        binding.tvOneNumber.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
        binding.tvOneSpecialCharacter.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
        binding.tvUppercase.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
    }

    /**
     * Turns the label of each reported rule red and never resets any label, so an empty list
     * leaves the current colors as they are, and red stays until resetPasswordConditionsColors
     * runs.
     */
    private fun colorPasswordRegexErrors(passwordErrors: List<PasswordValidator.ValidationError>) {
        passwordErrors.forEach {
            when (it) {
                PasswordValidator.ValidationError.ALPHABETIC -> {
                    binding.tvUppercase.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    )
                }
                PasswordValidator.ValidationError.NUMBER -> {
                    binding.tvOneNumber.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    )
                }
                PasswordValidator.ValidationError.SPECIAL -> {
                    binding.tvOneSpecialCharacter.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    )
                }
                PasswordValidator.ValidationError.LENGTH -> {
                    binding.tv10Characters.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    )
                }
                PasswordValidator.ValidationError.CONSECUTIVE -> {
                    binding.tvNoMoreThan.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_error
                        )
                    )
                }
                else -> {
                } // do nothing
            }
        }
    }

    /**
     * Undoes termsCheckboxError: restores the blue tint, dark checkbox text and gray link text,
     * and hides the error message. It has no visible effect when no error was showing.
     */
    private fun resetMembershipAgreementColor() {
        binding.cbMembershipAgreement.buttonTintList = ColorStateList.valueOf(
            requireContext().getColor(R.color.blue_400)
        )
        binding.cbMembershipAgreement.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.text_headline_dark
            )
        )
        binding.tvViewAgreement.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_400
            )
        )
        binding.tvAgreementError.visibility = View.GONE
    }

    /**
     * Opens the membership terms at a fixed URL through ExternalWebViewManager; requireContext
     * throws if the fragment is detached.
     */
    private fun openMembershipTermsWebView() {
        val ihUrl = "https://www.company.example/terms#contract-hyw8hbrag"

        ExternalWebViewManager.launchUrl(ihUrl, requireContext())
    }
}
