/*
 * Runs the login flow. It reads its launch options from intent extras, builds a
 * LoginNavigationViewModel from them, and hands that view model and the OIDC navigation view model
 * to an injected presenter, which then calls back into the navigate, dialog and cache methods
 * here. Most moves inside the nav host happen only while the current destination is the blank
 * start screen, so repeated calls after the first move do nothing. OIDC results come back through
 * the launcher into the OIDC view model, and its events end the activity with RESULT_OK or
 * RESULT_CANCELED. The companion builds the launch intents, with or without a pay-for-all
 * magic-link payload.
 */
package com.norrino.consumer.account.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.account.login.model.LoginNavigationViewModelFactory
import com.norrino.consumer.account.login.view.LoginBlankStartFragmentDirections
import com.norrino.consumer.account.login.view.LoginEmailCaptureFragmentDirections
import com.norrino.consumer.account.login.view.LoginNavigationActivityContract
import com.norrino.consumer.authentication.oidc.OidcNavigationEvent
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModel
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModelInterface
import com.norrino.consumer.authentication.oidc.registerForOidcAuthorizationCodeFlowActivityResult
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityLoginNavigationBinding
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.payapro.model.PayForAllMagicLinkInfo
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginNavigationActivity :
    Hilt_LoginNavigationActivity(BottomNavigationView2020.State.HIDE_NAVBAR), LoginNavigationActivityContract.View {
    /**
     * Bound in onCreate, so it must not be read before onCreate runs.
     */
    private lateinit var binding: ActivityLoginNavigationBinding
    /**
     * Read from FROM_MAGIC_LINK in onCreate; when true, a successful authentication is reported to
     * the presenter as a magic-link success.
     */
    private var isFromMagicLink = false
    /**
     * Passed to the view-model factory and to the email-capture, login-method and create-account
     * navigation arguments, and triggers the onboarding log event after authentication.
     */
    private var isFromOnboardingV2 = false

    @Inject
    lateinit var presenter: LoginNavigationActivityContract.Presenter
    /**
     * Not null after onCreate: the pay-for-all URL wins, then the RETURN_PAGE_DEEP_LINK extra, and
     * DEFAULT_DEEP_LINK is used if that extra is missing or was written as null.
     */
    var returnPageDeepLink: String? = null
    private lateinit var viewModel: LoginNavigationViewModel
    /**
     * Scoped to this activity. The launcher and the event subscription both use this same
     * instance.
     */
    internal val oidcNavigationViewModel: OidcNavigationViewModelInterface by viewModels<OidcNavigationViewModel>()

    /**
     * Empty when the EMAIL_AUTO_FILL extra is missing or null; passed to the email-capture page as
     * its prefill.
     */
    private var emailAutofill: String = ""
    /**
     * Holds none until onCreate reads the SOURCE extra. Passed to the presenter and to every OIDC
     * log call.
     */
    internal var source: LoginSource = LoginSource.none

    /**
     * Registered in a property initializer, which runs during construction, before the activity is
     * started as the Activity Result API requires. The view model is supplied as a lambda, not
     * read here.
     */
    private val oidcNavigationLauncher: ActivityResultLauncher<Intent> =
        registerForOidcAuthorizationCodeFlowActivityResult { oidcNavigationViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // R.id.root must already exist in the layout returned by getContentViewLayoutId, so this
        // runs after super.onCreate.
        binding = ActivityLoginNavigationBinding.bind(findViewById(R.id.root))
        // Subscribes before the presenter can start an OIDC login, so no result event is missed
        // once the activity is started.
        subscribeToOidcEvents()
        // The email-capture page is shown by default when the caller does not say otherwise.
        var showEmailCapturePage = intent.getBooleanExtra(SHOW_EMAIL_CAPTURE_EXTRA, true)
        // Example: paymentUuid abc, proId 7, amountInCents 1500 and usingDiscounts false give a
        // path ending in
        // payments/abc/pay/7?paymentAmount=1500&screen=confirm&usingDiscounts=false.
        val payForAllMagicLinkInfo = intent.getParcelableExtra<PayForAllMagicLinkInfo>(PAY_FOR_ALL_MAGIC_LINK_INFO)
        // A pay-for-all magic link returns to the payment confirmation screen
        returnPageDeepLink = payForAllMagicLinkInfo?.let { magicLinkInfo ->
            "https://www.homeservices.example/myhomeservices/payments/${magicLinkInfo.paymentUuid}/pay/${magicLinkInfo.proId}${
                "?paymentAmount=${magicLinkInfo.amountInCents}&" +
                        "screen=confirm&usingDiscounts=${magicLinkInfo.usingDiscounts}"
            }"
        } ?: (intent.getStringExtra(RETURN_PAGE_DEEP_LINK_EXTRA) ?: DEFAULT_DEEP_LINK)
        val isFromExpiredDeepLink = intent.getBooleanExtra(FROM_EXPIRED_DEEP_LINK, false)
        val navigateToCreateAccount = intent.getBooleanExtra(NAVIGATE_TO_CREATE_ACCOUNT, false)
        // The extra holds a string resource id, not text.
        val loginTitle = intent.getIntExtra(LOGIN_TITLE, R.string.sign_in_to_access_your_account)
        // Both createIntent overloads write SOURCE from a parameter that cannot be null.
        source = intent.getSerializableExtra(SOURCE) as LoginSource
        emailAutofill = intent.getStringExtra(EMAIL_AUTO_FILL) ?: ""
        isFromOnboardingV2 = intent.getBooleanExtra(FROM_ONBOARDING_V2, false)
        isFromMagicLink = intent.getBooleanExtra(FROM_MAGIC_LINK, false)
        // The factory takes a non-null deep link, hence the empty-string fallback.
        val factory = LoginNavigationViewModelFactory(
            showEmailCapturePage,
            returnPageDeepLink ?: "",
            loginTitle,
            isFromMagicLink,
            isFromOnboardingV2
        )
        // After a configuration change the provider returns the existing view model and does not
        // use the factory, so the values captured on first creation stay in effect.
        viewModel = ViewModelProviders.of(this, factory).get(LoginNavigationViewModel::class.java)

        // INVISIBLE rather than GONE keeps the arrow's space in the toolbar.
        viewModel.showUpIndicator.observe(this, { show ->
            binding.includeSettingsToolbar.upArrow.visibility = if (show) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        })
        // Called last because the presenter may call navigate methods right away, and these read
        // fields set above.
        presenter.onViewCreated(
            this, viewModel, oidcNavigationViewModel,
            isFromExpiredDeepLink, navigateToCreateAccount, source
        )
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_login_navigation

    /**
     * The BlankStart guard makes repeated calls do nothing once the graph has left the start
     * screen.
     */
    override fun navigateToEmailCapturePage(isFromExpiredDeepLink: Boolean) {
        val navController = findNavController(R.id.login_nav_host_fragment)
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(
                LoginBlankStartFragmentDirections.navigateToEmailCapture(
                    fromOnboardingV2 = isFromOnboardingV2,
                    isFromExpiredDeepLink = isFromExpiredDeepLink, emailAutofill = emailAutofill
                )
            )
        }
    }

    override fun navigateToOnboardingStreamlinedPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(LoginBlankStartFragmentDirections.navigateToOnboardingSignIn())
        }
    }


    override fun navigateToLoginMethodPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(
                LoginBlankStartFragmentDirections.navigateToLoginMethod(
                    fromOnboardingV2 = isFromOnboardingV2
                )
            )
        }
    }

    /**
     * Starts a separate activity with the reset-password title and does not finish this one.
     */
    override fun navigateToResetPasswordPage() {
        startActivity(SetPasswordActivity.createIntent(this, getString(R.string.reset_password)))
    }

    /**
     * Opens the bottom navigation on HOME with my-projects arguments; this activity is not
     * finished here.
     */
    override fun navigateToHome() {
        startActivity(
            BottomNavActivity.createIntent(
                context,
                BottomNavigationView2020.State.HOME,
                MyProjectsFragment.createArguments(true)
            )
        )
    }

    /**
     * The second argument is fixed at false for this route.
     */
    override fun navigateToWelcomeBackPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(
                LoginBlankStartFragmentDirections.navigateToWelcomeBackSignInFragment(
                    returnPageDeepLink
                        ?: "", false
                )
            )
        }
    }

    /**
     * If the view model returns no intent, nothing is launched. A failure while launching is
     * passed to onLoginFailed instead of being thrown.
     */
    override fun navigateToOidcLogin(redirectUrl: String) {
        lifecycleScope.launch {
            val intent = oidcNavigationViewModel.getAuthorizationCodeFlowIntent(redirectUrl) ?: return@launch
            try {
                oidcNavigationLauncher.launch(intent)
            } catch (e: Exception) {
                oidcNavigationViewModel.onLoginFailed(e)
            }
        }
    }

    override fun showLoadDialog() {
        showLoadingDialog(R.string.loading)
    }

    override fun dismissLoadDialog() {
        dismissLoadingDialog()
    }

    /**
     * Stored in a private preferences file; apply writes it in the background.
     * onConsumerAuthenticated reads the same key back.
     */
    override fun updateEmailCache(email: String) {
        val sharedPreferences = getSharedPreferences("AL_PREFS_FILE", MODE_PRIVATE) ?: return
        sharedPreferences.edit().putString("USER_EMAIL", email).apply()
    }

    /**
     * Missing preference values default to an empty email and an unlinked account. The two flags
     * are checked separately, so both presenter calls can happen for one login.
     */
    override fun onConsumerAuthenticated(consumer: Consumer) {
        super.onConsumerAuthenticated(consumer)
        val sharedPreferences = getSharedPreferences("AL_PREFS_FILE", MODE_PRIVATE) ?: return
        val userEmail = sharedPreferences.getString("USER_EMAIL", "") ?: ""
        val isUserAccountLinked = sharedPreferences.getBoolean("IS_USER_ACCOUNT_LINKED", false)
        if (isFromMagicLink) {
            presenter.magicLinkAuthSuccess(
                consumer.username ?: "",
                userEmail, isUserAccountLinked
            )
        }
        if (isFromOnboardingV2) {
            presenter.logFromOnboardingV2event()
        }
    }

    /**
     * Reads the flag from the intent, which matches isFromMagicLink once onCreate has run. Only an
     * exact "HTTP 400 Bad Request" message counts; any other message, or a null message (which
     * toString turns into "null"), is ignored here.
     */
    override fun onConsumerAuthenticationFailed(error: java.lang.Exception) {
        super.onConsumerAuthenticationFailed(error)
        if (intent.getBooleanExtra(FROM_MAGIC_LINK, false)) {
            if (error.message.toString() == "HTTP 400 Bad Request") {
                presenter.magicLinkAuthFailed()
            }
        }
    }

    /**
     * Unlike the BlankStart guards, this checks that the current destination has this action, so
     * it can run from any screen that defines it.
     */
    override fun navigateToCreateAccountPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        val action = LoginEmailCaptureFragmentDirections.navigateToCreateAccount(isFromOnboardingV2)
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }

    /**
     * repeatOnLifecycle restarts collection each time the activity reaches STARTED. launchIn(this)
     * ties each collection to that block, so it is cancelled when the activity stops.
     */
    private fun subscribeToOidcEvents() {
        lifecycleScope.launchWhenStarted {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                oidcNavigationViewModel.events.onEach { event ->
                    if (event is OidcNavigationEvent.LoginCancelled) {
                        // Cancelling the OIDC login closes the whole login activity with
                        // RESULT_CANCELED.
                        presenter.logOidcLoginExited(source)
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    } else if (event is OidcNavigationEvent.LoginFailed) {
                        // The activity stays open until the error dialog's callback sets
                        // RESULT_CANCELED and finishes it.
                        presenter.logOidcLoginAttempt(isSuccessful = false, source)
                        dismissLoadDialog()
                        // A failure with no throwable is still reported, with a generic exception.
                        val exception = event.throwable ?: RuntimeException("Unknown error logging in")
                        val loginFailedMessage = getString(R.string.login_error)
                        ErrorDialogUtility.showClientError(
                            this@LoginNavigationActivity,
                            loginFailedMessage,
                            { setResult(Activity.RESULT_CANCELED); finish() },
                            exception
                        )
                    } else if (event is OidcNavigationEvent.LoginSuccess) {
                        // Only this event finishes with RESULT_OK, which tells the caller the
                        // login succeeded.
                        presenter.logOidcLoginAttempt(isSuccessful = true, source)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }.launchIn(this)
            }
        }
    }

    companion object {
        const val FROM_EXPIRED_DEEP_LINK = "FROM_EXPIRED_DEEP_LINK"
        const val NAVIGATE_TO_CREATE_ACCOUNT = "NAVIGATE_TO_CREATE_ACCOUNT"
        const val COMM_AUTH_URL_REQUEST_CODE = 1000
        const val LOGIN_TITLE = "LOGIN_TITLE"
        const val SOURCE = "SOURCE"
        const val EMAIL_AUTO_FILL = "EMAIL_AUTO_FILL"
        const val FROM_ONBOARDING_V2 = "FROM_ONBOARDING_V2"
        const val FROM_MAGIC_LINK = "FROM_MAGIC_LINK"
        const val SET_PASSWORD_URL_PATH = "myhomeservices/set-password"
        const val INBOX_LINK = "https://www.homeservices.example/myhomeservices/inbox"
        const val HOME_MAINTENANCE_PLANNER_DEEP_LINK =
            "https://www.homeservices.example/home-maintenance-planner"
        const val LOG_IN_REQUEST = 1
        const val SIGN_IN_REQUEST = 2
        const val DEFAULT_SHOW_EMAIL_CAPTURE = true
        const val DEFAULT_DEEP_LINK = "https://www.homeservices.example/myhomeservices/set-password"
        const val SHOW_EMAIL_CAPTURE_EXTRA = "SHOW_EMAIL_CAPTURE_EXTRA"
        const val PAY_FOR_ALL_MAGIC_LINK_INFO = "PAY_FOR_ALL_MAGIC_LINK_INFO"
        const val RETURN_PAGE_DEEP_LINK_EXTRA = "RETURN_PAGE_DEEP_LINK"
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            showEmailCapture: Boolean = DEFAULT_SHOW_EMAIL_CAPTURE,
            returnPageDeepLink: String? = DEFAULT_DEEP_LINK,
            fromExpiredDeepLink: Boolean = false,
            navigateToCreateAccount: Boolean = false,
            loginTitle: Int = R.string.sign_in_to_access_your_account,
            emailAutofill: String? = "",
            fromOnboardingV2: Boolean = false,
            source: LoginSource
        ): Intent {
            return Intent(context, LoginNavigationActivity::class.java)
                .putExtra(RETURN_PAGE_DEEP_LINK_EXTRA, returnPageDeepLink)
                .putExtra(SHOW_EMAIL_CAPTURE_EXTRA, showEmailCapture)
                .putExtra(FROM_EXPIRED_DEEP_LINK, fromExpiredDeepLink)
                .putExtra(NAVIGATE_TO_CREATE_ACCOUNT, navigateToCreateAccount)
                .putExtra(LOGIN_TITLE, loginTitle)
                .putExtra(EMAIL_AUTO_FILL, emailAutofill)
                .putExtra(FROM_ONBOARDING_V2, fromOnboardingV2)
                .putExtra(SOURCE, source)
        }

        /**
         * LOGIN_TITLE, EMAIL_AUTO_FILL, FROM_ONBOARDING_V2 and NAVIGATE_TO_CREATE_ACCOUNT are not
         * written, so onCreate uses its defaults. The payload also overrides returnPageDeepLink
         * when onCreate builds the return URL.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            payForAllMagicLinkInfo: PayForAllMagicLinkInfo,
            showEmailCapture: Boolean = DEFAULT_SHOW_EMAIL_CAPTURE,
            returnPageDeepLink: String = DEFAULT_DEEP_LINK,
            fromExpiredDeepLink: Boolean = false,
            source: LoginSource
        ): Intent {
            return Intent(context, LoginNavigationActivity::class.java)
                .putExtra(PAY_FOR_ALL_MAGIC_LINK_INFO, payForAllMagicLinkInfo)
                .putExtra(RETURN_PAGE_DEEP_LINK_EXTRA, returnPageDeepLink)
                .putExtra(SHOW_EMAIL_CAPTURE_EXTRA, showEmailCapture)
                .putExtra(FROM_EXPIRED_DEEP_LINK, fromExpiredDeepLink)
                .putExtra(SOURCE, source)
        }

        /**
         * Builds its intent through the first createIntent overload, so it takes the same
         * defaults.
         */
        fun openActivity(
            activity: Activity,
            showEmailCapture: Boolean = DEFAULT_SHOW_EMAIL_CAPTURE,
            returnPageDeepLink: String? = DEFAULT_DEEP_LINK,
            fromExpiredDeepLink: Boolean = false,
            navigateToCreateAccount: Boolean = false,
            loginTitle: Int = R.string.sign_in_to_access_your_account,
            emailAutofill: String? = "",
            fromOnboardingV2: Boolean = false,
            source: LoginSource
        ) {
            activity.startActivity(
                createIntent(
                    activity,
                    showEmailCapture,
                    returnPageDeepLink,
                    fromExpiredDeepLink,
                    navigateToCreateAccount,
                    loginTitle,
                    emailAutofill,
                    fromOnboardingV2,
                    source
                )
            )
            // The slide animation must follow startActivity to apply to this transition.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
