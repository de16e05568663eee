/*
 * Picks the first login screen and completes magic-link sign-in for the login navigation view.
 * onViewCreated stores the view, the view models and the flags in fields that later calls read, so
 * it must run first. Unless account creation is requested, control passes through the OIDC check,
 * then the optional comm-auth A/B test, then the onboarding-streamlined A/B test, and ends in
 * doInitialNavigation. Magic-link results arrive later through magicLinkAuthSuccess or
 * magicLinkAuthFailed, which may query link status before choosing home or password reset.
 */
package com.norrino.consumer.account.login.view

import android.content.SharedPreferences

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.appproperty.isCommAuthEnabled
import com.norrino.consumer.appproperty.isOnboardingStreamlinedLoginEnabled
import com.norrino.consumer.authentication.oidc.OidcNavigationViewModelInterface
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.testsettings.TestSettingsFeatureFlag
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.Disposable

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class LoginNavigationActivityPresenter @Inject constructor(
    val consumerManager: ConsumerManager,
    val rxConsumerManager: RxConsumerManager,
    val schedulerProvider: SchedulerProvider,
    val appPropertyManager: AppPropertyManager,
    val abTestManager: ABTestManager,
    private val authenticationRepository: AuthenticationRepository,
    @Named("WELCOME_SCREEN_PREFS")
    private val sharedPreferences: SharedPreferences,
    val eventLogger: EventLogger
) : LoginNavigationActivityContract.Presenter {

    /**
     * Only onViewCreated sets these; reading any lateinit field before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginNavigationViewModel
    lateinit var view: LoginNavigationActivityContract.View
    lateinit var oidcNavigationViewModel: OidcNavigationViewModelInterface
    /**
     * Holds the link-status subscription, which each getLinkStatus call disposes and replaces.
     */
    private var disposable: Disposable? = null
    /**
     * Both A/B test chains share this field, so starting either one disposes whichever decision
     * subscription was stored before.
     */
    private var abTestDisposable: Disposable? = null
    private var fromExpiredDeepLink: Boolean = false
    /**
     * Stays LoginSource.none until onViewCreated sets it; its name is the second argument of the
     * tap event.
     */
    private var source: LoginSource = LoginSource.none

    override fun onViewCreated(
        view: LoginNavigationActivityContract.View,
        viewModel: LoginNavigationViewModel,
        oidcNavigationViewModel: OidcNavigationViewModelInterface,
        isFromExpiredDeepLink: Boolean,
        navigateToCreateAccount: Boolean,
        source: LoginSource
    ) {
        this.view = view
        this.viewModel = viewModel
        this.oidcNavigationViewModel = oidcNavigationViewModel
        this.fromExpiredDeepLink = isFromExpiredDeepLink
        this.source = source

        // Requesting account creation skips the OIDC lookup, so this path logs no tap event.
        if (navigateToCreateAccount) {
            view.navigateToCreateAccountPage()
        } else {
            oidcNavigationViewModel.getIsOidcEnabledAsCallback(::handleOidcEnabledCheck)
        }
    }

    /**
     * Result callback for the OIDC lookup. The OIDC branch hands off to the web login with the
     * view model's return deep link, and the legacy branch chooses a native screen.
     */
    fun handleOidcEnabledCheck(isOidcEnabled: Boolean) {
        eventLogger.itemTappedEvent(
            "Log in or Sign up",
            source.name,
            mapOf("authType" to if (isOidcEnabled) "oidc" else "legacy")
        )
        if (isOidcEnabled) {
            view.showLoadDialog()
            eventLogger.onPageView("KeyCloak webview")
            view.navigateToOidcLogin(viewModel.returnDeepLink)
        } else {
            // provide an initial value for the email
            val cachedUsername = getCachedUsername()
            viewModel.setEmail(cachedUsername)

            // The welcome-back path is tried when either the app property is on or the
            // test-settings preference is set; a missing preference counts as false.
            val showWelcomeBackScreen = appPropertyManager.isCommAuthEnabled ||
                sharedPreferences.getBoolean(TestSettingsFeatureFlag.COMM_AUTH_PII.prefsKey, false)
            if (showWelcomeBackScreen) {
                abTestDisposable?.dispose()
                val observable = abTestManager.getDecisionForABTest(ABTests.commAuthTest)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

                // The decision arrives on the UI scheduler. Condition 1 together with an existing
                // comm-auth session opens welcome back; any other result, such as condition 0,
                // continues to the onboarding check.
                abTestDisposable = observable.subscribe {
                    val isTestOn = it.chosenCondition == 1

                    if (isTestOn && authenticationRepository.isCommAuthenticated()) {
                        Timber.d("OIDC navigate to welcome page")
                        view.navigateToWelcomeBackPage()
                    } else {
                        Timber.d("OIDC check onboarding")
                        checkOnboardingStreamlinedLogInFlag(cachedUsername)
                    }
                }
            } else {
                checkOnboardingStreamlinedLogInFlag(cachedUsername)
            }
        }
    }

    /**
     * Only users coming from onboarding V2 with the streamlined flag enabled wait for this A/B
     * decision. Condition 1 opens the streamlined page, and every other case falls through to
     * doInitialNavigation.
     */
    private fun checkOnboardingStreamlinedLogInFlag(email: String) {
        if (viewModel.fromOnboardingV2 && appPropertyManager.isOnboardingStreamlinedLoginEnabled) {
            abTestDisposable?.dispose()
            val observable = abTestManager.getDecisionForABTest(ABTests.onboardingStreamlinedLoginTest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())

            abTestDisposable = observable.subscribe {
                val isVariant = it.chosenCondition == 1
                if (isVariant) {
                    view.navigateToOnboardingStreamlinedPage()
                } else {
                    doInitialNavigation(email)
                }
            }
        } else {
            doInitialNavigation(email)
        }
    }

    /**
     * Example: not from a magic link, email capture off and cached username "" leads to the email
     * capture page, with the stored expired-deep-link flag. A non-empty username leads to the
     * login method page instead. From a magic link only the load dialog shows, and the magic-link
     * callbacks finish navigation.
     */
    private fun doInitialNavigation(email: String) {
        if (viewModel.isFromMagicLink) {
            view.showLoadDialog()
        } else if (viewModel.showEmailCapture || email.isEmpty()) {
            view.navigateToEmailCapturePage(fromExpiredDeepLink)
        } else {
            view.navigateToLoginMethodPage()
        }
    }

    private fun getCachedUsername(): String {
        // Returns an empty string when the lookup yields null, which later routes to email
        // capture.
        return consumerManager.getCachedConsumer()?.username ?: ""
    }

    override fun magicLinkAuthSuccess(
        consumerEmail: String,
        cachedUserEmail: String,
        isAccountLinked: Boolean
    ) {
        if (consumerEmail == cachedUserEmail && isAccountLinked) {
            view.navigateToHome()
            view.dismissLoadDialog()
        } else {
            getLinkStatus(consumerEmail.trim())
        }
    }

    override fun magicLinkAuthFailed() {
        // Uses the default false flag for the expired deep link, unlike doInitialNavigation.
        view.navigateToEmailCapturePage()
        view.dismissLoadDialog()
    }

    private fun getLinkStatus(email: String) {
        disposable?.dispose()
        // No subscribeOn or observeOn is applied here, so callbacks run on whichever thread this
        // observable emits on.
        val observable = rxConsumerManager.getLinkInfoStatus(email)
        disposable = observable.subscribe({ response ->
            view.updateEmailCache(email)
            // Password reset happens only when both user records are present and not linked; a
            // missing record or a linked account goes home instead.
            if (response.haUser != null &&
                response.alUser != null &&
                !response.isLinked
            ) {
                view.navigateToResetPasswordPage()
            } else {
                view.navigateToHome()
            }
            // Both callbacks dismiss the dialog after navigating, closing the one shown for the
            // magic-link flow.
            view.dismissLoadDialog()
        }, {
            // A failed lookup also routes to password reset.
            view.navigateToResetPasswordPage()
            view.dismissLoadDialog()
        })
    }

    override fun logFromOnboardingV2event() {
        eventLogger.event("Onboarding Completion Sign In")
    }

    override fun logOidcLoginAttempt(isSuccessful: Boolean, source: LoginSource) {
        // Only the success flag is sent as an event parameter.
        val loginParams = mapOf("loginSuccessful" to isSuccessful)
        eventLogger.event("OIDC Login Attempted", loginParams)
    }

    override fun logOidcLoginExited(source: LoginSource) {
        eventLogger.event("OIDC Login Exited")
        // Exiting logs both a plain event and a Cancel tap on the OIDC sign-in page.
        eventLogger.itemTappedEvent(
            "Cancel",
            "OIDC Sign In Page",
            mapOf("authType" to "oidc")
        )
    }
}
