/*
 * Runs the zip-code step of account creation. It binds the layout to an activity-scoped view
 * model, and the two Next buttons and the keyboard's Enter, Done and Next actions all call
 * verifyZip. It reacts to the view model's event stream by showing or dismissing loading,
 * scrolling to the zip error, alerting, or navigating to email entry. A layout listener tracks
 * whether the soft keyboard is open and swaps which Next button is visible.
 */
package com.norrino.consumer.onboarding.v2.account

import android.content.Context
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
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentOnboardingV2ZipEntryBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OnboardingV2ZipEntryFragment : Hilt_OnboardingV2ZipEntryFragment(0) {

    /**
     * Scoped to the activity, so other fragments of that activity that use activityViewModels get
     * this same instance, with its firstName, errors and events.
     */
    private val viewModel: OnboardingV2CreateAccountViewModel by activityViewModels()

    private lateinit var binding: FragmentOnboardingV2ZipEntryBinding
    /**
     * Last seen keyboard state, starting closed; the layout listener compares against it so that
     * only real changes swap the buttons.
     */
    var isKeyboardShowing = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the fragment's lifecycleScope, not the view's, so one collector lives across view
        // recreation; launching it from onViewCreated instead would add another collector per
        // view.
        setObservers()
        viewModel.logSignUpZipCodePage()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingV2ZipEntryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.btnNext.setOnClickListener { viewModel.verifyZip() }
        binding.btnNextWide.setOnClickListener { viewModel.verifyZip() }

        // A null firstName falls back to an empty string in the greeting.
        binding.tvNiceToMeetYou.text = getString(
            R.string.onboarding_v2_create_account_nice_to_meet_you_value,
            viewModel.firstName.value ?: ""
        )

        viewModel.setStepTitle(getString(R.string.onboarding_v2_create_account_step_2_of_4))

        initKeyboardListener(view)

        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after verifyZip.
        binding.inputZipCode.editText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT) {
                viewModel.verifyZip()
            }
            false
        }

        showKeyboardOnStart()
    }

    private fun showKeyboardOnStart() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus and the keyboard request run 100 ms later on the view's queue, after this view
        // setup has returned.
        binding.inputZipCode.editText.postDelayed({
            binding.inputZipCode.editText.requestFocus()
            imm.showSoftInput(binding.inputZipCode.editText, 0)
        }, 100L)
    }

    private fun initKeyboardListener(view: View) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // For example, a root height of 2000 and a visible bottom of 1200 gives 800, above the
            // 300 threshold, so the keyboard counts as open; a bottom of 1900 gives 100 and counts
            // as closed.
            val keypadHeight = screenHeight - r.bottom

            // The keyboard counts as open when it covers more than 15% of the root view
            if (keypadHeight > screenHeight * 0.15) {
                // The listener fires on every layout pass, so the state check limits callbacks to
                // transitions.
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
        }
        // Kept so onDestroyView can unregister this exact instance.
        keyboardLayoutListener = listener
        view.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        // The view is already out of its window here, so its own observer is not the one holding
        // the listener; the window's (shared by the decor view) is.
        keyboardLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Exactly one of the two Next buttons is visible at a time; the wide one shows while the
     * keyboard is open.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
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
                viewModel.events.collect { event ->
                    when (event) {
                        // Any event not listed here falls to the empty else branch and is ignored.
                        OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowLoadingDialog -> showLoadingDialog()
                        OnboardingV2CreateAccountViewModel.OnboardingV2Event.DismissLoadingDialog -> dismissLoadingDialog()
                        OnboardingV2CreateAccountViewModel.OnboardingV2Event.ScrollToError -> scrollToError()
                        OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowErrorDialog -> showErrorDialog()
                        OnboardingV2CreateAccountViewModel.OnboardingV2Event.NavigateToEmailEntry -> navigateToEmailEntry()
                        else -> {}
                    }
                }
            }
        }
    }

    private fun navigateToEmailEntry() {
        findNavController().navigate(
            OnboardingV2ZipEntryFragmentDirections.actionZipFragmentToEmailFragment()
        )
    }

    private fun scrollToError() {
        // The event does nothing unless the view model currently holds a zip error.
        if (viewModel.errors.value?.zipError != null) {
            // The input's y is relative to its parent and is used directly as the vertical scroll
            // offset of content.
            scrollTo(binding.inputZipCode.y.toInt())
        }
    }

    private fun scrollTo(location: Int) {
        binding.content.scrollTo(0, location)
    }

    private fun showErrorDialog() {
        showCustomAlert(
            getString(R.string.short_invalid_zip_code),
            null,
            getString(R.string.ok),
            listener = null
        )
    }
}
