/*
 * Runs the email step of an account-creation flow, backed by a view model shared with the host
 * activity. The two next buttons and the keyboard's enter or done action all call verifyEmail. The
 * view model answers through an events flow that shows or hides loading, scrolls to the error,
 * shows an error dialog or navigates to password entry, while a UI state flow fills the focus-area
 * text. A global layout listener infers keyboard visibility from the visible window frame and
 * swaps which next button is shown.
 */
package com.norrino.consumer.onboarding.v2.account

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentOnboardingV2EmailEntryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingV2EmailEntryFragment : Hilt_OnboardingV2EmailEntryFragment(0) {

    /**
     * Scoped to the host activity, so the email, errors and the emailTaken flag outlive this
     * fragment and are shared with other fragments of the same activity.
     */
    private val viewModel: OnboardingV2CreateAccountViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding : FragmentOnboardingV2EmailEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collectors use the fragment's lifecycleScope and start at STARTED, which comes after
        // onCreateView, so binding is already assigned when they first touch it.
        setObservers()

        // Placed in onCreate, so it runs once per fragment instance, not again when only the view
        // is recreated.
        viewModel.logSignUpEmailPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentOnboardingV2EmailEntryBinding.inflate(inflater, container, false)

        // Both buttons do the same thing; onKeyboardVisibilityChanged keeps exactly one of them
        // visible.
        binding.btnNext.setOnClickListener {
            viewModel.verifyEmail()
        }

        binding.btnNextWide.setOnClickListener {
            viewModel.verifyEmail()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The binding needs a lifecycle owner to observe the view model's observable fields; the
        // view's owner stops that observation when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.setStepTitle(getString(R.string.onboarding_v2_create_account_step_3_of_4))

        initKeyboardListener(view)

        binding.tiEmail.editText.setOnEditorActionListener { _, actionId, event ->
            // Enter key or the keyboard's "done" action submits the email
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                viewModel.verifyEmail()
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            false
        }

        if (viewModel.emailTaken){
            showEmailTakenDialog()
            // Cleared right after showing, so a later view recreation does not show the dialog
            // again.
            viewModel.emailTaken = false
        } else {
            showKeyboardOnStart()
        }
    }

    private fun showKeyboardOnStart() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The 100 ms delay gives the field time to be attached and laid out before focus and the
        // soft keyboard are requested.
        binding.tiEmail.editText.postDelayed({
            binding.tiEmail.editText.requestFocus()
            imm.showSoftInput(binding.tiEmail.editText, 0)
        }, 100)
    }

    private fun showEmailTakenDialog() {
        val alertBuilder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(activity)
        alertBuilder.setTitle(getString(R.string.onboarding_v2_create_account_account_exists, viewModel.email.value))
        alertBuilder.setMessage(getString(R.string.onboarding_v2_create_account_sign_in_or_try_another))
        alertBuilder.setCancelable(false)
        alertBuilder.setNegativeButton(getString(R.string.sign_in)) { di: DialogInterface, _: Int ->
            di.dismiss()
            // Sign in hands off to the login path through the view model and then finishes the
            // hosting activity.
            viewModel.goToLogin()
            activity?.finish()
        }
        alertBuilder.setPositiveButton(getString(R.string.got_it)) { di: DialogInterface, _: Int ->
            di.dismiss()
        }

        val alertDialog = alertBuilder.create()
        alertDialog.show()

        // getButton only returns the buttons once the dialog has been shown, so this styling must
        // come after show().
        alertDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).isAllCaps = true
        alertDialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).isAllCaps = true
    }

    private fun initKeyboardListener(view: View) {
        // Example: root height 2000, keyboard up so r.bottom is 1200, giving 800 > 300 and
        // counting as open. A 100 px navigation bar alone gives 100 < 300 and counts as closed.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom

            // 0.15 ratio is perhaps enough to determine keypad height.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard is opened
                if (!isKeyboardShowing) {
                    // Layout callbacks fire often, so the flag makes the button swap run only on
                    // an actual change of state.
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true)
                }
            } else {
                // keyboard is closed
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false)
                }
            }
        }
        keyboardListener = listener
        // Registered through the view's observer; onDestroyView removes it through the decor
        // view's observer.
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onDestroyView() {
        // The view is already out of its window here, so its own observer is not the one holding
        // the listener; the window's (shared by the decor view) is.
        keyboardListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Cleared so a second destroy cannot remove a stale listener, and the old view's listener
        // is not kept.
        keyboardListener = null
        super.onDestroyView()
    }

    /**
     * Starts false, so a layout pass that already finds the keyboard open still triggers the swap
     * to the wide button.
     */
    var isKeyboardShowing = false
    private fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened){
            binding.btnNextWide.visibility = View.VISIBLE
            binding.btnNext.visibility = View.GONE
        } else {
            binding.btnNextWide.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
        }
    }


    private fun setObservers() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is matched by equality against known values; any other event is
                // ignored.
                viewModel.events.collect { event ->
                    if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowLoadingDialog)
                        showLoadingDialog()
                    else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.DismissLoadingDialog)
                        dismissLoadingDialog()
                    else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ScrollToError)
                        scrollToError()
                    else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowErrorDialog)
                        showErrorDialog()
                    else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.NavigateToPasswordEntry)
                        navigateToPasswordEntry()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state rewrites the focus-area text with its cityName.
                viewModel.uiStateFlow.collect { state ->
                    // Render UI with state
                    binding.tvFocusArea.text =
                        getString(R.string.onboarding_v2_create_account_focus_area, state.cityName)
                }
            }
        }
    }

    private fun navigateToPasswordEntry() {
        findNavController().navigate(OnboardingV2EmailEntryFragmentDirections.actionEmailFragmentToPasswordFragment())
    }

    private fun scrollToError() {
        // Scrolls only when the email field currently has an error.
        if (viewModel.errors.value?.emailError != null) {
            // Uses the field's y, its top relative to its parent, as an absolute vertical scroll
            // position.
            scrollTo(binding.tiEmail.y.toInt())
        }
    }

    private fun scrollTo(location: Int) {
        binding.content.scrollTo(
            0, location
        )
    }

    private fun showErrorDialog() =
        showCustomAlert(
            getString(R.string.error_dialog_title), null, getString(R.string.ok), listener = null
        )

}
