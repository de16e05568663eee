/*
 * Runs the onboarding sign-in screen: it checks the email and password, then either signs in with
 * a password or asks for a sign-in link by email. Every attempt first fetches link info for the
 * email, stores part of it in shared preferences, and only on success goes on to the password or
 * link request. Loading flags and field errors go out through the uiState StateFlow, while one-off
 * outcomes such as popups and navigation go out as events. Closing the email-sent popup logs the
 * user out.
 */
package com.norrino.consumer.onboarding.login

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.account.login.dto.LinkInfoByTokenDTO
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.promoPopupShownEvent
import com.norrino.consumer.utility.EmailMaskUtil
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.EmailValidator
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpUnauthorizedException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException

class OnBoardingSignInViewModel @Inject constructor(
    private val consumerManager: ConsumerManager,
    private val rxConsumerManager: RxConsumerManager,
    private val dispatcherProvider: DispatcherProvider,
    private val authenticationRepository: AuthenticationRepository,
    @Named("AL_PREFS_FILE")
    private val sharedPrefs: SharedPreferences,
    private val eventLogger: EventLogger,
) : ViewModel(), OnBoardingSignInViewModelInterface {

    init {
        eventLogger.onPageView("Onboarding Log In")
    }

    /**
     * Holds loading and field errors; resetUiState clears all three at the start of each attempt,
     * so stale errors never outlive a new submit.
     */
    private val _uiState = MutableStateFlow(OnboardingSignInUiState())
    override val uiState: StateFlow<OnboardingSignInUiState> = _uiState

    /**
     * No replay and no buffer, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _events = MutableSharedFlow<OnboardingSignInEvent>()
    override val events: SharedFlow<OnboardingSignInEvent> = _events


    private fun getCurrentUsername(): String? {
        return consumerManager.cachedConsumer?.username
    }

    /**
     * Returns the masked form only when a cached username exists and the repository reports the
     * user as authenticated; otherwise unmaskEmail leaves the input unchanged.
     */
    private fun getMaskedEmail(): String? {
        val username = getCurrentUsername()
        return if (username == null || !authenticationRepository.isCommAuthenticated()) {
            null
        } else {
            EmailMaskUtil.maskEmail(username)
        }
    }

    override fun navigateToForgotPasswordWebPage() {
        eventLogger.itemTappedEvent("Forgot Password", "Onboarding Log In")
        sendEvent(OnboardingSignInEvent.NavigateToForgotPasswordWebPage)
    }

    override fun performAuthentication(
        email: String,
        password: String?,
        isRequestMagicLink: Boolean
    ) {
        // Track for Logging in button click event
        eventLogger.itemTappedWithAuthTypeEvent(
            if (isRequestMagicLink) "Email Me a Link to Sign In" else "Sign in",
            "Onboarding Log In",
            AuthenticationType.PASSWORD
        )
        // Clears errors before validation, so the checks below only set errors that belong to this
        // submit.
        resetUiState()
        val cleanedEmail = unmaskEmail(email.trim())
        if (validate(cleanedEmail, password, isRequestMagicLink)) {
            // Link info comes first. A Loading or Fail from it is passed through unchanged, and
            // only its Success starts the link request or the password sign-in, so the screen
            // shows a single loading state across both calls.
            getLinkInfo(cleanedEmail)
                .flatMapLatest {
                    if (it is Success) {
                        if (isRequestMagicLink) {
                            requestLink(cleanedEmail)
                        } else {
                            // When password mode has no password, a Fail with a bare Exception is
                            // emitted. In practice validate already returns false for a null
                            // password, so this path does not start.
                            password?.let { authenticate(cleanedEmail, it) } ?: flowOf(Fail(Exception()))
                        }
                    } else flowOf(it)
                }
                .onEach { status ->
                    _uiState.update { currentState ->
                        currentState.copy(
                            loading = status is Loading
                        )
                    }
                    // Loading only drives the loading flag. Fail and Success each lead to exactly
                    // one popup or navigation event.
                    when (status) {
                        is Fail -> {
                            sendEvent(
                                if (isRequestMagicLink) {
                                    OnboardingSignInEvent.ShowGenericErrorPopup(
                                        status.error
                                    )
                                } else loginError(status.error)
                            )
                        }
                        is Success -> {
                            if (isRequestMagicLink) {
                                showEmailSentPopup()
                            } else {
                                logLoginAttempt(true)
                                sendEvent(OnboardingSignInEvent.LoginSuccess)
                            }
                        }
                        else -> {}
                    }
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    private fun showEmailSentPopup() {
        eventLogger.promoPopupShownEvent("Check Email - Log In Modal")
        sendEvent(
            OnboardingSignInEvent.ShowEmailSentPopup
        )
    }

    /**
     * Logs the failed attempt and then picks the popup: an error that converts to
     * HttpUnauthorizedException shows the invalid-credential popup, and any other error shows the
     * generic popup carrying the original error.
     */
    private fun loginError(error: Throwable): OnboardingSignInEvent {
        logLoginAttempt(false, error)
        return when (NetworkCall.Util.convertToStandardNetworkException(error)) {
            is HttpUnauthorizedException -> OnboardingSignInEvent.ShowInvalidCredentialPopup
            else -> OnboardingSignInEvent.ShowGenericErrorPopup(error)
        }
    }

    internal fun requestLink(cleanedEmail: String): Flow<StatusResource<Unit>> =
        rxConsumerManager.requestMagicLinkEmailFlow(
            "https://www.consumer-app.example/account/set-password",
            cleanedEmail
        )
            .flatMapLatest {
                // Loading is dropped, and both Success and Fail become Success(Unit). The caller
                // therefore shows the email-sent popup whatever the request returned.
                if (it is Success || it is Fail) flowOf(Success(Unit)) else emptyFlow()
            }

    internal fun authenticate(
        cleanedEmail: String,
        password: String
    ): Flow<StatusResource<Consumer>> =
        rxConsumerManager.authenticateWithPasswordFlow(cleanedEmail, password)

    /**
     * If the trimmed input equals the masked email exactly, the full cached username replaces it.
     * Any other input, or no masked email, is returned as given.
     */
    private fun unmaskEmail(email: String): String {
        var cleanedEmail = email
        getMaskedEmail()?.let { maskedEmail ->
            getCurrentUsername()?.let { username ->
                cleanedEmail =
                    username.takeIf { maskedEmail == cleanedEmail } ?: cleanedEmail
            }
        }
        return cleanedEmail
    }

    /**
     * Closing the email-sent popup logs the user out, recording the cached authentication type
     * when one exists.
     */
    override fun onEmailSentPopupCloseClicked() {
        eventLogger.itemTappedEvent("Close", "Check Email - Log In Modal")
        logout()
    }

    private fun logout() {
        val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
        eventLogger.onLogout(
            LogoutMetrics.LogoutSource.onboardingSignIn,
            cachedAuthEntity?.authenticationType,
        )
        authenticationRepository.logout(true)
    }

    /**
     * Sends an event to the events SharedFlow
     */
    private fun sendEvent(event: OnboardingSignInEvent) {
        // Emitting in its own coroutine lets callers on any dispatcher, including the io-bound
        // onEach above, send events without suspending.
        viewModelScope.launch { _events.emit(event) }
    }


    /**
     * The email is always checked, so its error appears in both modes. In password mode, an
     * invalid email short-circuits before the password check, so no password error or popup
     * appears in that case.
     */
    private fun validate(
        cleanedEmail: String,
        password: String?,
        isRequestMagicLink: Boolean
    ): Boolean {
        var isEmailValid = verifyEmailAndShowErrors(cleanedEmail)
        if (!isRequestMagicLink) {
            isEmailValid = password != null && isEmailValid && verifyPasswordAndShowErrors(password)
        }
        return isEmailValid
    }

    /**
     * An empty email gets the "required" message and a malformed one gets the "invalid" message.
     * Each sets emailError and returns false.
     */
    private fun verifyEmailAndShowErrors(email: String): Boolean {
        return if (email.isEmpty()) {
            setEmailError(R.string.email_required)
            false
        } else if (!EmailValidator.validateEmail(email)) {
            setEmailError(R.string.email_invalid_short)
            false
        } else {
            true
        }
    }

    override fun setEmailError(emailError: Int?) {
        _uiState.update { currentState ->
            currentState.copy(
                emailError = emailError
            )
        }
    }

    /**
     * An empty password sets a field error. A non-empty password that PasswordValidator rejects is
     * treated as bad credentials instead: the attempt is logged with no error and the
     * invalid-credential popup is sent.
     */
    private fun verifyPasswordAndShowErrors(password: String): Boolean {
        if (password.isEmpty()) {
            _uiState.update { current -> current.copy(passwordError = R.string.password_required) }
            return false
        } else if (!PasswordValidator.validatePassword(password)) {
            logLoginAttempt(false)
            sendEvent(
                OnboardingSignInEvent.ShowInvalidCredentialPopup
            )
            return false
        }
        return true
    }

    /**
     * Side effect on each Success: the user id (0 when alUser or its userId is null), the email
     * and the linked flag are written to shared preferences before the caller continues.
     */
    private fun getLinkInfo(cleanedEmail: String): Flow<StatusResource<LinkInfoByTokenDTO>> {
        return rxConsumerManager.getLinkInfoStatusFlow(cleanedEmail).onEach { response ->

            if (response is Success) {
                val aLinfo = response.invoke()
                saveAlIdToSharePrefs(aLinfo.alUser?.userId ?: 0)
                saveInfoFromGetLinkCall(
                    cleanedEmail,
                    aLinfo.isLinked
                )
            }
        }
    }

    private fun resetUiState() {
        _uiState.update { currentState ->
            currentState.copy(
                loading = false, emailError = null, passwordError = null
            )
        }
    }

    private fun saveAlIdToSharePrefs(hasAlId: Int) {
        sharedPrefs.edit().putInt("AL_ID", hasAlId).apply()
    }

    /**
     * Uses two separate edits, each applied asynchronously.
     */
    private fun saveInfoFromGetLinkCall(email: String, isLinked: Boolean) {
        sharedPrefs.edit().putString("USER_EMAIL", email).apply()
        sharedPrefs.edit().putBoolean("IS_USER_ACCOUNT_LINKED", isLinked).apply()
    }

    /**
     * Builds the "Login Attempted" event with loginSuccessful and statusCode. For example, a
     * retrofit HttpException with code 401 gives "401", and success gives "200".
     */
    private fun logLoginAttempt(success: Boolean, error: Throwable? = null) {


        val statusCodeValue = {
            if (success) "200"
            else {
                when (error) {
                    is retrofit2.HttpException -> error.code().toString()
                    is IllegalUserAliasException -> "pro_account_used"
                    // A null error comes only from the password-validator rejection in
                    // verifyPasswordAndShowErrors, which logs without an exception.
                    null -> "noncompliant_password"
                    else -> ""
                }
            }
        }
        // statusCode is always added, and it is an empty string for errors that match none of the
        // listed cases.
        val properties = mutableMapOf("loginSuccessful" to success.toString()).apply {
            put("statusCode", statusCodeValue.invoke())
        }
        eventLogger.event("Login Attempted", properties)
    }
}
