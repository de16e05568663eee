/*
 * Runs the name-entry step of account creation: it shows first- and last-name fields and hands
 * validation to an activity-scoped view model through verifyName. Clicks on either Next button and
 * Enter or Done on either field start verification. The view model answers with events, which this
 * fragment turns into a loading dialog, a scroll to the first field with an error, an error dialog
 * that ends the activity, or navigation to zip entry. A global layout listener, added in
 * onViewCreated and removed in onDestroyView, infers whether the soft keyboard is showing from the
 * visible window frame and swaps which buttons are shown.
 */
package com.norrino.consumer.onboarding.v2.account

import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentOnboardingV2NameEntryBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import kotlinx.coroutines.launch

class OnboardingV2NameEntryFragment : HaBaseFragment() {

    /**
     * Scoped to the host activity rather than this fragment, so the view model and its state
     * outlive this fragment's view and instance.
     */
    private val viewModel: OnboardingV2CreateAccountViewModel by activityViewModels()
    private lateinit var binding: FragmentOnboardingV2NameEntryBinding

    /**
     * Holds the last keyboard state that was reported, so onKeyboardVisibilityChanged runs only
     * when the state flips and not on every layout pass.
     */
    var isKeyboardShowing = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        const val TAG = "OnboardingV2NameEntryFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started from onCreate on the fragment's lifecycleScope, so it subscribes once per
        // fragment instance rather than once per view.
        setObservers()

        viewModel.logSignUpNamePage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        binding = FragmentOnboardingV2NameEntryBinding.inflate(inflater, container, false)
        // A/B test: condition 0 is the original heading, 1 and 2 get the test group heading
        if(viewModel.abtestCondition == 0){
            binding.personalDetailsHeading.text = getString(R.string.onboarding_v2_create_account_name_entry_what_your_name)
        }else if(viewModel.abtestCondition == 1 || viewModel.abtestCondition == 2){
            binding.personalDetailsHeading.text = getString(R.string.onboarding_v2_create_account_name_entry_heading_test_group)
        }
        // Both buttons do the same thing, and only one of them is visible at a time, depending on
        // whether the keyboard is showing.
        binding.btnNext.setOnClickListener { viewModel.verifyName() }
        binding.btnNextWide.setOnClickListener { viewModel.verifyName() }
        binding.btnSignIn.setOnClickListener {
            viewModel.goToLogin()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Data binding needs a lifecycle owner to observe LiveData; the view's lifecycle stops
        // those observers when the view is destroyed, even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.setStepTitle(getString(R.string.onboarding_v2_create_account_step_1_of_4))

        initKeyboardListener(view)

        // Returning false leaves the action unconsumed, so the editor's default handling of Done
        // or Enter still runs after verification starts.
        binding.tiFirstName.editText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.verifyName()
            }
            return@setOnEditorActionListener false
        }
        binding.tiLastName.editText.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.verifyName()
            }
            return@setOnEditorActionListener false
        }
    }

    override fun onDestroyView() {
        // The view is already out of its window here, so its own observer is not the one holding
        // the listener; the window's (shared by the decor view) is.
        keyboardLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        // Cleared so a later view does not try to remove a listener that has already been removed.
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    private fun initKeyboardListener(view: View?) {
        // Runs on every global layout pass, for example when the keyboard resizes the visible
        // frame, so the work inside stays small and reports only changes.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: root height 2400 and visible bottom 1500 give 900, which is above the 360
            // threshold, so the keyboard counts as open; a visible bottom of 2300 gives 100, so it
            // counts as closed.
            val keypadHeight = screenHeight - rect.bottom

            // 0.15 ratio is perhaps enough to determine keypad height.
            if (keypadHeight > screenHeight * 0.15) {
                // keyboard opened
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    onKeyboardVisibilityChanged(true)
                }
            }
            else {
                // keyboard closed
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    onKeyboardVisibilityChanged(false)
                }
            }
        }.also { keyboardLayoutListener = it })
    }

    /**
     * With the keyboard open, only the wide Next button stays visible; with it closed, the regular
     * Next button and Sign in come back.
     */
    private fun onKeyboardVisibilityChanged(opened: Boolean) {
        if (opened) {
            binding.btnNextWide.visibility = View.VISIBLE
            binding.btnNext.visibility = View.GONE
            binding.btnSignIn.visibility = View.GONE
        } else {
            binding.btnNextWide.visibility = View.GONE
            binding.btnNext.visibility = View.VISIBLE
            binding.btnSignIn.visibility = View.VISIBLE
        }
    }

    private fun setObservers() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED; it is cancelled on stop
            // and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowLoadingDialog) {
                        showLoadingDialog()
                    } else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.DismissLoadingDialog) {
                        dismissLoadingDialog()
                    } else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ScrollToError) {
                        scrollToError()
                    } else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.ShowErrorDialog) {
                        showErrorDialog()
                    } else if (event == OnboardingV2CreateAccountViewModel.OnboardingV2Event.NavigateToZipEntry) {
                        navigateToZipEntry()
                    }
                }
            }
        }
    }

    fun navigateToZipEntry() {
        findNavController().navigate(
            OnboardingV2NameEntryFragmentDirections.actionNameFragmentToZipFragment())
    }

    /**
     * The first name is checked first, so when both fields have errors the view scrolls to the
     * first name; with no errors it does not scroll.
     */
    fun scrollToError(){
        if (viewModel.errors.value?.firstNameError != null) {
            scrollTo(binding.tiFirstName.y.toInt())
        } else if (viewModel.errors.value?.lastNameError != null) {
            scrollTo(binding.tiLastName.y.toInt())
        }
    }

    private fun scrollTo(location: Int) {
        // Scrolls the content container to an absolute vertical offset, taken from the field's y
        // position, and resets horizontal scroll to 0.
        binding.content.scrollTo(0, location)
    }

    fun showErrorDialog(){
        val title = getString(R.string.error_dialog_title)
        val positiveButtonText = getString(R.string.ok)
        // The dialog has no message and no negative button text; its only action, OK, finishes the
        // whole activity rather than just closing the dialog.
        showCustomAlert(title, null, positiveButtonText, null, listener = object: CommonHADialogFragment.CommonHADialogListener {
            override fun onClickPositiveBtn() {
                activity?.finish()
            }

            override fun onClickNegativeBtn() {}
        })
    }
}
