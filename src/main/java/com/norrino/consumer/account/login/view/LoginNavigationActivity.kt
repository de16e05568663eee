/*
 * Hosts the login flow's fragment navigation graph and acts as the view its presenter drives.
 * onCreate reads the launch extras, builds the view model from them, binds the up-arrow visibility
 * to it, and then hands control to the presenter. The presenter calls back into the navigate
 * methods to pick the first page, open other screens, or start the OIDC sign-in. The companion's
 * createIntent writes the same extra keys and defaults that onCreate reads back.
 */
package com.norrino.consumer.account.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModel
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModelInterface
import com.norrino.consumer.authentication.oidc.registerForOidcAuthorizationCodeFlowActivityResult
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.account.login.model.LoginNavigationViewModelFactory
import com.norrino.consumer.bottomnav.BottomNavigationView2020

/**
 * Runs with the bottom navigation bar hidden.
 */
class LoginNavigationActivity : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR),
    LoginNavigationActivityContract.View {

    /**
     * Set in onCreate before the presenter is created, so presenter callbacks can read it.
     */
    private lateinit var viewModel: LoginNavigationViewModel
    private lateinit var presenter: LoginNavigationActivityContract.Presenter
    /**
     * The viewModels delegate creates this view model lazily, scoped to this activity.
     */
    private val oidcNavigationViewModel: OidcNavigationViewModelInterface by viewModels<OidcNavigationViewModel>()
    /**
     * Built while the activity is constructed, and launched from navigateToOidcLogin. The OIDC
     * view model is passed in as a lambda rather than as a value.
     */
    private val oidcNavigationLauncher: ActivityResultLauncher<Intent> =
        registerForOidcAuthorizationCodeFlowActivityResult { oidcNavigationViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to the defaults. An intent from createIntent(context) gives
        // true, the default deep link, and false.
        val showEmailCapture =
            intent.getBooleanExtra(SHOW_EMAIL_CAPTURE_EXTRA, DEFAULT_SHOW_EMAIL_CAPTURE)
        val returnPageUrl = intent.getStringExtra(RETURN_PAGE_DEEP_LINK_EXTRA) ?: DEFAULT_DEEP_LINK
        val isFromExpiredDeepLink = intent.getBooleanExtra(FROM_EXPIRED_DEEP_LINK, false)


        // The factory passes the intent values into the view model. The provider returns the same
        // instance after a configuration change, so these values only apply when the model is
        // first created.
        val factory = LoginNavigationViewModelFactory(showEmailCapture, returnPageUrl)
        viewModel = ViewModelProviders.of(this,factory).get(LoginNavigationViewModel::class.java)

        // INVISIBLE rather than GONE, so the arrow keeps its layout space when hidden.
        viewModel.showUpIndicator.observe(this, Observer<Boolean> { showUpIndicator ->
            findViewById<ImageView>(R.id.up_arrow).visibility = if (showUpIndicator) View.VISIBLE else View.INVISIBLE
        })


        // Goes through the replaceable factory holder, so whatever implementation is assigned
        // there supplies the presenter.
        presenter = LoginPresenterFactory.instance.createLoginNavigationPresenter(this,viewModel,isFromExpiredDeepLink)

        // Must run last, because the presenter may call the navigate methods right away and those
        // need viewModel and presenter to be set.
        presenter.onViewCreated(this, viewModel, oidcNavigationViewModel, isFromExpiredDeepLink, false, LoginSource.none)
    }


    /**
     * Only BlankStart holds this action. A second request made after the graph has left BlankStart
     * is ignored.
     */
    override fun navigateToLoginMethodPage() {

        val navController = findNavController(R.id.login_nav_host_fragment)

        //  It is possible that the page is already transitioning to another page, if so,
        //  don't request a transaction to Login Method.
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(LoginBlankStartFragmentDirections.navigateToLoginMethod())
        }

    }

    override fun navigateToEmailCapturePage(isFromExpiredDeepLink: Boolean) {

        val navController = findNavController(R.id.login_nav_host_fragment)

        //  It is possible that the page is already transitioning to another page, if so,
        //  don't request a transaction to Email Capture.
        if (navController.currentDestination?.id == R.id.BlankStart) {
            // The expired-deep-link flag travels to Email Capture as a navigation argument.
            navController.navigate(LoginBlankStartFragmentDirections.navigateToEmailCapture(isFromExpiredDeepLink = isFromExpiredDeepLink))
        }
    }
    override fun navigateToOnboardingStreamlinedPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        // Same BlankStart guard as the other first-page navigations.
        if (navController.currentDestination?.id == R.id.BlankStart) {
            navController.navigate(LoginBlankStartFragmentDirections.navigateToOnboardingSignIn())
        }
    }

    override fun navigateToResetPasswordPage() {
        // Starts a separate activity and does not finish this one, so it stays on the back stack.
        startActivity(SetPasswordActivity.createIntent(this, getString(R.string.reset_password)))
    }

    override fun navigateToHome() {
        // Opens the home tab and passes true to the My Projects arguments.
        startActivity(BottomNavActivity.createIntent(context, BottomNavigationView2020.State.HOME, MyProjectsFragment.createArguments(true)))
    }

    override fun navigateToOidcLogin(redirectUrl: String) {
        // The coroutine is tied to the activity lifecycle, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            val intent = oidcNavigationViewModel.getAuthorizationCodeFlowIntent(redirectUrl)
            // With no authorization intent there is nothing to launch, so the loading dialog is
            // closed and the flow stops.
            if (intent == null) {
                dismissLoadDialog()
                return@launch
            }
            try {
                oidcNavigationLauncher.launch(intent)
            } catch (e: Exception) {
                // A failure to launch is reported to the OIDC view model rather than thrown.
                oidcNavigationViewModel.onLoginFailed(e)
            }
        }
    }

    override fun navigateToCreateAccountPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        val action = LoginEmailCaptureFragmentDirections.navigateToCreateAccount(false)
        // Checks whether the current destination defines this action, instead of checking for
        // BlankStart. Navigating with an action the destination lacks would throw.
        if (navController.currentDestination?.getAction(action.actionId) != null) {
            navController.navigate(action)
        }
    }

    override fun navigateToWelcomeBackPage() {
        val navController = findNavController(R.id.login_nav_host_fragment)
        if (navController.currentDestination?.id == R.id.BlankStart) {
            // Passes the return deep link stored in the view model, so the URL from the launch
            // intent reaches Welcome Back.
            navController.navigate(LoginBlankStartFragmentDirections.navigateToWelcomeBackSignInFragment(viewModel.returnDeepLink, false))
        }
    }

    override fun showLoadDialog() {
        showLoadingDialog(R.string.loading)
    }

    override fun dismissLoadDialog() {
        dismissLoadingDialog()
    }

    override fun updateEmailCache(email: String) {
        // apply writes in the background and replaces any email stored earlier under the same key.
        getSharedPreferences("AL_PREFS_FILE", MODE_PRIVATE).edit().putString("USER_EMAIL", email).apply()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_login_navigation
    }

    /**
     * These keys and defaults are shared by createIntent and onCreate, so the two always agree.
     */
    companion object {

        const val RETURN_PAGE_DEEP_LINK_EXTRA = "RETURN_PAGE_DEEP_LINK"
        const val SHOW_EMAIL_CAPTURE_EXTRA = "SHOW_EMAIL_CAPTURE_EXTRA"
        const val FROM_EXPIRED_DEEP_LINK = "FROM_EXPIRED_DEEP_LINK"
        const val DEFAULT_SHOW_EMAIL_CAPTURE = true
        const val DEFAULT_DEEP_LINK  = "https://www.homeservices.example/account/set-password"
        const val SET_PASSWORD_URL_PATH =  "myhomeadvisor/set-password"

        /**
         * JvmStatic and JvmOverloads let Java code call createIntent statically, with any prefix
         * of the arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            showEmailCapture: Boolean = DEFAULT_SHOW_EMAIL_CAPTURE,
            returnPageDeepLink: String = DEFAULT_DEEP_LINK,
            fromExpiredDeepLink : Boolean = false
        )
        : Intent {
            val intent = Intent(context, LoginNavigationActivity::class.java)
                .putExtra(RETURN_PAGE_DEEP_LINK_EXTRA, returnPageDeepLink)
                .putExtra(SHOW_EMAIL_CAPTURE_EXTRA, showEmailCapture)
                .putExtra(FROM_EXPIRED_DEEP_LINK, fromExpiredDeepLink)
            return intent

        }

    }
}
