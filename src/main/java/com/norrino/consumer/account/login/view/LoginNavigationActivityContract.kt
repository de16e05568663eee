/*
 * Defines the two halves of the login navigation screen. The presenter receives setup, magic-link
 * results and logging calls. It answers by telling the view which page to open, when to show or
 * dismiss the load dialog, and when to update the cached email.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModelInterface

interface LoginNavigationActivityContract {
    interface Presenter {
        /**
         * Must come before every other presenter call, because the implementation stores these
         * arguments for later use.
         */
        fun onViewCreated(
            view: View,
            viewModel: LoginNavigationViewModel,
            oidcNavigationViewModel: OidcNavigationViewModelInterface,
            isFromExpiredDeepLink: Boolean,
            navigateToCreateAccount: Boolean,
            source: LoginSource
        )

        fun magicLinkAuthSuccess(consumerEmail: String, cachedUserEmail: String, isAccountLinked: Boolean)
        fun magicLinkAuthFailed()

        fun logFromOnboardingV2event()

        fun logOidcLoginAttempt(isSuccessful: Boolean, source: LoginSource)

        fun logOidcLoginExited(source: LoginSource)
    }

    interface View {
        fun navigateToOnboardingStreamlinedPage()
        fun navigateToResetPasswordPage()
        fun navigateToHome()
        fun navigateToOidcLogin(redirectUrl: String)
        fun navigateToCreateAccountPage()
        fun navigateToWelcomeBackPage()
        fun navigateToLoginMethodPage()
        /**
         * Defaults to false, so callers that have no expired-deep-link state can omit it.
         */
        fun navigateToEmailCapturePage(isFromExpiredDeepLink: Boolean = false)

        fun showLoadDialog()
        fun dismissLoadDialog()
        fun updateEmailCache(email: String)
    }
}
