/*
 * Collects a new password and passes it to a view model, for a screen opened either by a link
 * carrying hash, username and expiration query parameters or by intent extras. onCreate pushes the
 * link data and extras into the view model and wires the listeners. onStart starts collectors for
 * the UI state and for one-shot events, and onStop cancels them, so the UI reacts only while
 * started. State fields are applied only when non-null, and events lead to handlers that set the
 * result, navigate and finish. The save button and the keyboard's Done or Enter action both go
 * through doSavePassword to viewModel.saveClicked.
 */
package com.norrino.consumer.settings.view

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivitySetPasswordBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.settings.model.SetPasswordDeepLinkData
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.ToastExt
import com.norrino.consumer.validation.PasswordValidator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class SetPasswordActivity : Hilt_SetPasswordActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {
    /**
     * Scoped to this activity through viewModels(), so it outlives configuration changes while the
     * job below is rebuilt on every start.
     */
    private val viewModel: SetPasswordViewModel by viewModels()
    private lateinit var binding: ActivitySetPasswordBinding
    /**
     * Parent of both collector coroutines; it is set in setObservers and cancelled and cleared in
     * onStop.
     */
    private var vmJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view tree already present under R.id.root instead of inflating a new one,
        // so it needs super.onCreate to have run first.
        binding = ActivitySetPasswordBinding.bind(findViewById(R.id.root))
        intent.data?.apply {
            val hash = getQueryParameter(DEEP_LINK_HASH_KEY)
            val username = getQueryParameter(DEEP_LINK_USERNAME)
            val expirationDate = getQueryParameter(DEEP_LINK_EXPIRATION_DATE)
            // The three values go to SafeLet.safeLet, and the view model gets link data only
            // inside this block; the constructor takes hash, expiration date and then username,
            // which is not the order they are read.
            SafeLet.safeLet(hash, username, expirationDate) { hashValue, usernameValue, expirationDateValue ->
                val deepLinkData = SetPasswordDeepLinkData(hashValue, expirationDateValue, usernameValue)
                viewModel.setDeepLinkData(deepLinkData)
            }
        }

        // The == true turns a null dataString into false, so with no link data and no
        // SINGLE_USE_HASH extra the flag is false.
        val isSingleUseHashFromDeepLink = (intent.dataString?.contains("myhomeadvisor/set-password") == true) || intent.getBooleanExtra(SINGLE_USE_HASH, false)
        val isFromFPP = intent.getBooleanExtra("reset_password_key", false)
        // A missing extra becomes an empty string, so setDeepLinkUrl never receives null.
        val deepLinkUrl = intent.getStringExtra("payment_reset_deep_link_key") ?: ""
        viewModel.setFromFPP(isFromFPP)
        viewModel.setSingleUseDeepLink(isSingleUseHashFromDeepLink)
        viewModel.setDeepLinkUrl(deepLinkUrl)
        // finishActivity later reads this choice back through getShouldExitUp.
        viewModel.setExitUp()
        setListeners()
    }

    override fun onStart() {
        // Runs on every start, so coming back to the screen subscribes again and repeats the
        // isFromDeepLink check.
        setObservers()
        viewModel.isFromDeepLink()
        super.onStart()
    }

    override fun onStop() {
        // Cancelling the parent job stops both child collectors at once.
        vmJob?.cancel()
        vmJob = null
        super.onStop()
    }

    private fun setObservers() {
        vmJob = lifecycleScope.launch {
            // Each flow gets its own child coroutine because collect suspends indefinitely, and a
            // single sequential collect would never reach the events flow.
            launch {
                viewModel.uiState.collect {
                    with(it) {
                        // Every field is nullable and is acted on only when set, so a state
                        // carrying just welcomeTextWithName changes nothing but the welcome text.
                        startStopLoadingSpinner?.let {
                            if (it.showLoader) startLoadingSpinner()
                            else stopLoadingSpinner(stayOnPage = it.stayOnPage)
                        }
                        welcomeTextVisibility?.let {
                            setWelcomeTextVisibility(it.shouldBeVisible)
                        }
                        welcomeTextWithName?.let {
                            setWelcomeTextWithName(it.firstName)
                        }
                        showLoggedOutError?.let {
                            showLoggedOutError()
                        }
                        showPasswordFieldValidationErrorState?.let {
                            showPasswordFieldValidationErrorState(it.errors)
                        }
                    }
                }
            }
            launch {
                viewModel.events.collect {
                    when (it) {
                        is SetPasswordStateEvent.ResetPasswordFailure -> onResetPasswordFailure()
                        is SetPasswordStateEvent.ResetPasswordSuccess -> onResetPasswordSuccess()
                        is SetPasswordStateEvent.UpdatePasswordFailure -> onUpdatePasswordFailure()
                        is SetPasswordStateEvent.UpdatePasswordSuccess -> onUpdatePasswordSuccess()
                        is SetPasswordStateEvent.NavigateToLoginActivityFromBadDeepLink -> navigateToLoginActivityFromBadDeepLink(it.email)
                        is SetPasswordStateEvent.FinishActivity -> finishActivity()
                    }
                }
            }
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_set_password
    }

    fun setWelcomeTextVisibility(shouldBeVisible: Boolean) {
        // One visibility value goes to both the check image and the text, so they appear and
        // disappear together; GONE also removes them from layout.
        with (if (shouldBeVisible) View.VISIBLE else View.GONE) {
            binding.confirmationCheckImage.visibility = this
            binding.welcomeText.visibility = this
        }
    }

    fun setWelcomeTextWithName(firstName: String?) {
        binding.welcomeText.text = getString(R.string.welcome_back_n_s, firstName)
    }

    /**
     * The result is set before finishing so the calling screen receives it.
     */
    fun onUpdatePasswordSuccess() {
        ToastExt.makeTextDecorated(this, R.string.more_information_saved_toast, Toast.LENGTH_LONG).show()
        setSuccessOnResult()
        finishActivity()
    }

    fun onUpdatePasswordFailure() {
        showLoggedOutError()
    }

    /**
     * Reset success and reset failure differ only in whether the success result is set; both open
     * the default destination and close this screen.
     */
    fun onResetPasswordSuccess() {
        setSuccessOnResult()
        NavigationHelper.launchDefaultAction(this@SetPasswordActivity, false)
        finishActivity()
    }

    fun onResetPasswordFailure() {
        NavigationHelper.launchDefaultAction(this@SetPasswordActivity, false)
        finishActivity()
    }

    fun showPasswordFieldValidationErrorState(errors: List<PasswordValidator.ValidationError>) {
        binding.passwordField.setError(PasswordValidator.buildPasswordErrors(this@SetPasswordActivity, errors))
    }

    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * In exit-up mode the home activity is launched before finishing; in either mode the slide
     * transition is applied after finish.
     */
    fun finishActivity() {
        KeyboardExentionFunctions.hideKeyboard(this)
        if (viewModel.getShouldExitUp()) {
            NavigationHelper.launchNewHomeActivity(this, true)
            finish()
        }
        else finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    fun navigateToLoginActivityFromBadDeepLink(email: String?) {
        Timber.v("startResetPassword")
        invalidateOptionsMenu()
        // The arguments are positional, so their order must match the createIntent signature.
        val intent = LoginNavigationActivity.createIntent(
            context,
            false,
            null,
            true,
            false,
            0,
            null,
            false,
            LoginSource.commAuthDeepLink
        )
        // The parent stack is added ahead of the login intent, and finish then removes this screen
        // from the task.
        val builder = TaskStackBuilder.create(this)
        builder.addNextIntentWithParentStack(intent)
        builder.startActivities()
        finish()
    }

    fun showLoggedOutError() {
        GenericAlertDialog.newInstance(
            "Logged out!",
            "We're having trouble authenticating you, you appear to be logged out right now!",
            true, true
        ).show(supportFragmentManager, "")
    }

    fun startLoadingSpinner() {
        startLoadingSpinner(binding.saveButton)
    }

    fun stopLoadingSpinner(stayOnPage: Boolean) {
        stopLoadingSpinner(binding.saveButton, stayOnPage)
    }

    private fun setListeners() {
        binding.saveButton.setOnClickListener { v ->
            KeyboardExentionFunctions.hideKeyboard(v)
            doSavePassword()
        }

        binding.passwordField.setOnFocusChangeCallback { view, b -> scrollToBottom() }
        // An Enter key event or the Done action saves and returns true to consume the event; any
        // other action returns false and falls through to default handling.
        binding.passwordField.passwordEditText.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardExentionFunctions.hideKeyboard(v)
                doSavePassword()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun doSavePassword() {
        viewModel.saveClicked(binding.passwordField.text)
    }

    private fun saveBooleanPreference(name: String) {
        val wrongPassPreference = getSharedPreferences("setPasswordEntity", Context.MODE_PRIVATE)
        val editor = wrongPassPreference.edit()
        editor.putBoolean("failedResetLoginPwKey", true)
        editor.apply()
    }

    private fun scrollToBottom() {
        // Delayed 300 ms before measuring; a height of 0 means no layout has happened yet, so
        // nothing scrolls.
        binding.scrollView.postDelayed({
            val scrollAreaHeight = binding.scrollView.height // Visible area
            if (scrollAreaHeight > 0) {
                val bottom = binding.scrollView.getChildAt(binding.scrollView.childCount - 1)
                val lowerBounds = bottom.bottom + binding.scrollView.paddingBottom
                // Distance from the current scroll to the last child's bottom plus padding: for
                // bottom 1500, padding 20, height 800 and scrollY 400, yDelta is 320, and a
                // negative value scrolls up.
                val yDelta = lowerBounds - scrollAreaHeight - binding.scrollView.scrollY
                binding.scrollView.smoothScrollBy(0, yDelta)
            }
        }, 300)
    }

    private fun setSuccessOnResult() {
        // Only the two success handlers call this, so failures leave the default result.
        setResult(CHANGE_PASSWORD_SUCCESS)
    }

    companion object {
        /**
         * Query parameter names read from the link in onCreate.
         */
        private const val DEEP_LINK_HASH_KEY: String = "hash"
        private const val DEEP_LINK_USERNAME: String = "username"
        private const val DEEP_LINK_EXPIRATION_DATE: String = "expirationDateMillis"
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        var CHANGE_PASSWORD_SUCCESS: Int = 5
        /**
         * Extra key read in onCreate as an alternative to the link path for marking a single-use
         * hash.
         */
        const val SINGLE_USE_HASH: String = "SINGLE_USE_HASH"
        /**
         * Builds an explicit intent for this activity with no extras attached.
         */
        @JvmStatic
        fun createIntent(context: Context, title: String): Intent {
            return Intent(context, SetPasswordActivity::class.java)
        }
        const val TASK_STACK_BUILDER_USED: String = "TASK_STACK_BUILDER_USED"
    }
}
