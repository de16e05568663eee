/*
 * Drives the login method screen: it checks a typed password, signs in with the shared view
 * model's email or requests a sign-in link email, and reports results back to the view. The view
 * arrives through onViewCreated or setView and the view model through setViewModel. Both are
 * lateinit, so the view model must be set before a login or link request runs. Network calls run
 * on the io scheduler, deliver on the ui scheduler and are registered with addManagedDisposable.
 * Password attempts go through logLoginAttempt whether they are rejected locally, succeed or fail.
 */
package com.norrino.consumer.account.login.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.account.login.model.LoginNavigationViewModel
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class LoginMethodPresenter @Inject constructor (

  // Presenter Specific Dependencies
  val schedulerProvider: SchedulerProvider,
  val rxConsumerManager: RxConsumerManagerInterface,
  val eventLogger: EventLogger,
  val conversionEventManager: ConversionEventManager,
  private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
  private val authenticationRepository: AuthenticationRepository

) : LoginMethodContract.Presenter, RxLifecycleAwarePresenter() {


  private lateinit var view: LoginMethodContract.View
  private lateinit var viewModel: LoginNavigationViewModel

  override fun onViewCreated(view: LoginMethodContract.View) {
    super.onViewCreated()
    this.view = view
    eventLogger.onPageView("Login Method")
  }

  override fun onLoginButtonClicked(password: String) {
    if (verifyPasswordAndShowErrors(password)) {
      eventLogger.event("Login Method_Password Next")
      // A null email is sent as an empty string. The spinner starts on subscribe and stops with
      // its error flag set to true only on failure.
      addManagedDisposable((rxConsumerManager.authenticateWithPassword(viewModel.email.value ?: "", password)
              .observeOn(schedulerProvider.ui())
              .subscribeOn(schedulerProvider.io())
              .doOnSubscribe { view.startLoadingSpinner() }
              .subscribe(
                      {
                        view.stopLoadingSpinner(false)
                        view.loginSucceeded(it)

                        // Log successful login attempt
                        logLoginAttempt(true)
                        // Analytics identification happens only after the success has been shown
                        // and logged.
                        identifyWithSegment(it)
                      },
                      {
                        view.stopLoadingSpinner(true)
                        view.loginError(it)

                        // Log failed login attempt
                        logLoginAttempt(false, it)
                      })))
    } else {
      // Logged with no throwable, which logLoginAttempt reports as statusCode
      // "noncompliant_password".
      logLoginAttempt(false)
    }
  }

  private fun identifyWithSegment(consumer: Consumer) {
    // Null first or last names are sent as empty strings, and so is a null email.
    segmentAnalyticsLogger.logUser(consumer.entityId, viewModel.email.value ?: "", consumer.firstName ?: "", consumer.lastName ?: "")
  }

  private fun logLoginAttempt(loginSuccessful: Boolean, throwable: Throwable? = null) {
    val metaData = mutableMapOf("loginSuccessful" to "$loginSuccessful")
    // Case order matters: success comes first, then the throwable's type. For example, an
    // HttpException with code 401 gives "401", and any other non-null throwable gives an empty
    // string.
    metaData["statusCode"] = when {
      loginSuccessful -> "200"
      throwable is HttpException -> "${throwable.code()}"
      throwable is IllegalUserAliasException -> "pro_account_used"
      throwable == null -> "noncompliant_password"
      else -> ""
    }

    eventLogger.event("Login Attempted", metaData)
    // The LOGIN conversion event is logged only on a successful attempt.
    if (loginSuccessful) {
      conversionEventManager.logEvent(ConversionEvent.LOGIN)
    }
  }

  override fun onCloseXClicked() {
    eventLogger.event("Login Method_Close X")
  }

  override fun logout() {
    // The cached authentication type, which may be null, is read and logged before logout(true) is
    // called.
    eventLogger.onLogout(LogoutMetrics.LogoutSource.loginMethod, authenticationRepository.cachedAuthEntity?.authenticationType)
    authenticationRepository.logout(true)
  }

  override fun onEmailLinkButtonClicked() {
    eventLogger.event("Login Method_Email Me")
    requestMagicLinkEmail()
  }
  override fun onEmailSentPopupCloseClicked() {
    logout()
    eventLogger.event("Login Link Sent_Close")
  }

  override fun onEmailSentPopupCloseXClicked() {
    logout()
    eventLogger.event("Login Link Sent_Close X")
  }

  private fun requestMagicLinkEmail() {
    // Falls back to a fixed link when the view model's returnDeepLink is empty.
    val returnDeepLink = viewModel.returnDeepLink.ifEmpty { "https://www.homeservices.example/account/set-password" }
    addManagedDisposable((rxConsumerManager.requestMagicLinkEmail(returnDeepLink, viewModel.email.value ?: "")
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
              view.showLoadingOverlay(true, R.string.sending_request)
            }
            .subscribe(
                    {
                      showEmailSentPopup()
                    },
                    {
                      // The failure only goes to the log, and the same popup appears as on
                      // success, so the view shows no error for this request.
                      Timber.e(it)
                      showEmailSentPopup()
                    })))
  }

  private fun verifyPasswordAndShowErrors(password: String): Boolean {
    when {
      // An empty password gets the required message first. Only a non-empty password is passed to
      // PasswordValidator.
      password.isEmpty() -> {
        view.showPasswordFieldError(R.string.password_required)
        return false
      }

      !PasswordValidator.validatePassword(password) -> {
        view.showPasswordFieldError(R.string.email_or_password_invalid)
        return false
      }

      else -> return true
    }
  }

  /**
   * Hides the overlay that was shown while the link request was pending, then shows the popup.
   */
  private fun showEmailSentPopup() {
    view.hideLoadingOverlay()
    view.showEmailSentPopup()
  }

  override fun logFromOnboardingV2() {
    eventLogger.event("Onboarding Magic Link")
  }

  override fun logLoginErrorMetric() {
    eventLogger.mobileHealthAlertEvent("Login Failure", "Login - Auth Wall")
  }

  override fun setView(view: LoginMethodContract.View) {
    this.view = view
  }

  override fun setViewModel(viewModel: LoginNavigationViewModel) {
    this.viewModel = viewModel
  }
}
