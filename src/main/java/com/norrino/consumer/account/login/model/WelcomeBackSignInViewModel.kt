/*
 * Drives a returning-user sign-in screen. It turns the typed email into a username, checks its
 * link status, saves the results to shared preferences, and then either sends a magic-link email
 * or signs in with a password. The email is first trimmed. If it matches the masked email that was
 * pre-filled, it is replaced with the cached username. Persistent screen state lives in five
 * StateFlows combined into one UI state, while one-off outcomes travel through a SharedFlow of
 * events. Every Rx request is kept in one CompositeDisposable, which is cleared in onCleared.
 */
package com.norrino.consumer.account.login.model

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.account.login.dto.LinkInfoByTokenDTO
import com.norrino.consumer.account.login.view.ShowInvalidEmailError
import com.norrino.consumer.account.login.view.ShowLoadingOverlay
import com.norrino.consumer.account.login.view.ShowPasswordFieldError
import com.norrino.consumer.account.login.view.StartLoadingSpinner
import com.norrino.consumer.account.login.view.StopLoadingSpinner
import com.norrino.consumer.account.login.view.WelcomeBackScreenStateEvent
import com.norrino.consumer.account.login.view.WelcomeBackScreenUIState
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.utility.EmailMaskUtil
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.validation.EmailValidator
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

class WelcomeBackSignInViewModel @Inject constructor(val schedulerProvider: SchedulerProvider,
                                                     val eventLogger: EventLogger,
                                                     private val application: Application,
                                                     val rxConsumerManager: RxConsumerManagerInterface,
                                                     val consumerManager: ConsumerManager,
                                                     private val authenticationRepository: AuthenticationRepository
) : ViewModel() {
    /**
     * Collects each Rx subscription started by this view model so that onCleared can dispose of
     * all of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each of these five flows holds the latest value for one part of the screen, starting at
     * null. Because StateFlow compares values with equals, assigning a value equal to the current
     * one does not trigger a new UI state.
     */
    private val startLoadingSpinner = MutableStateFlow<StartLoadingSpinner?>(null)
    private val stopLoadingSpinner = MutableStateFlow<StopLoadingSpinner?>(null)
    private val showPasswordFieldError = MutableStateFlow<ShowPasswordFieldError?>(null)
    private val showInvalidEmailError = MutableStateFlow<ShowInvalidEmailError?>(null)
    private val showLoadingOverlay = MutableStateFlow<ShowLoadingOverlay?>(null)

    /**
     * combine builds a new WelcomeBackScreenUIState whenever any of the five flows changes,
     * carrying the current value of all five.
     */
    private var _uiState: Flow<WelcomeBackScreenUIState> = combine(startLoadingSpinner,
        stopLoadingSpinner,
        showPasswordFieldError,
        showInvalidEmailError,
        showLoadingOverlay) {
        startLoadingSpinner,
        stopLoadingSpinner,
        showPasswordFieldError,
        showInvalidEmailError,
        showLoadingOverlay ->

        WelcomeBackScreenUIState(
            startLoadingSpinner = startLoadingSpinner,
            stopLoadingSpinner = stopLoadingSpinner,
            showPasswordFieldError = showPasswordFieldError,
            showInvalidEmailError = showInvalidEmailError,
            showLoadingOverlay = showLoadingOverlay)
    }

    /**
     * The combined flow runs only while the screen collects it. Until the first combined value
     * arrives, collectors see a default-constructed state.
     */
    var uiState = _uiState.stateIn(viewModelScope,
        SharingStarted.WhileSubscribed(),
        WelcomeBackScreenUIState())

    /**
     * This flow has no replay, so an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _events = MutableSharedFlow<WelcomeBackScreenStateEvent>()

    val events: SharedFlow<WelcomeBackScreenStateEvent>
        get() = _events

    /**
     * The preferences file is opened lazily on first use, so a view model that never saves
     * anything never opens it.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        application.getSharedPreferences("AL_PREFS_FILE", Context.MODE_PRIVATE)
    }

    /**
     * Validates the email before any network call. On success, the link-status result is always
     * saved to preferences before branching: isRequestMagicLink takes priority, and if it is false
     * and password is null, nothing happens after the save.
     */
    fun performAuthentication(
        email: String,
        password: String? = null,
        isRequestMagicLink: Boolean,
        returnDeepLink: String? = null
    ) {
        val trimmedEmail = email.trim()
        // For example, if the user leaves the masked pre-filled email untouched, cleanedEmail
        // becomes the full cached username.
        val cleanedEmail = unmaskEmail(trimmedEmail)

        if (isEmailValid(cleanedEmail)) {
            eventLogger.event("Login Email Capture_Login")
            // subscribeOn runs the lookup on the io scheduler, and observeOn delivers the result
            // on the ui scheduler where the StateFlows are updated.
            val getLinkCall: Single<LinkInfoByTokenDTO> = rxConsumerManager.getLinkInfoStatus(cleanedEmail)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())

            addManagedDisposable(
                getLinkCall.subscribe({ linkInfoByTokenDTO: LinkInfoByTokenDTO ->
                    saveAlIdToSharePrefs(
                        linkInfoByTokenDTO.alUser?.userId ?: 0
                    )
                    saveInfoFromGetLinkCall(cleanedEmail, linkInfoByTokenDTO.isLinked)
                    if (isRequestMagicLink) {
                        requestMagicLinkEmail(cleanedEmail, returnDeepLink)
                    } else if (password != null) {
                        // The trimmed email is passed on. onLoginButtonClicked runs its own unmasking
                        // on it.
                        onLoginButtonClicked(password, trimmedEmail)
                    }
                }) {
                    // A failed lookup saves nothing to preferences and sends the error to the
                    // screen as a LoginError event.
                    Timber.e(it)
                    setEvent(WelcomeBackScreenStateEvent.LoginError(it))
                })
        } else {
            // Whitespace-only input trims to empty, so it gets the required-field message rather
            // than the invalid-format message.
            showInvalidEmailError.value =
                ShowInvalidEmailError(if (cleanedEmail.isEmpty()) R.string.email_required else R.string.email_invalid_short)
        }
    }

    /**
     * Because this method is public and can be called directly, it unmasks the email itself
     * instead of relying on performAuthentication.
     */
    fun onLoginButtonClicked(password: String, email: String) {
        val username = unmaskEmail(email)

        // isSameUser is computed before the password is checked, so the different-user event is
        // logged even when the password is then rejected. The same value is passed along with the
        // success event.
        val isSameUser = isSameUser(username)
        if (!isSameUser) {
            eventLogger.event("comm auth user different")
        }
        if (verifyPasswordAndShowErrors(password)) {
            eventLogger.event("Login Method_Password Next")
            // Replaces any shown email error with a default-constructed one before the request
            // starts.
            showInvalidEmailError.value = ShowInvalidEmailError()
            rxConsumerManager.authenticateWithPassword(username, password)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // doOnSubscribe sits after subscribeOn, so it runs on the calling thread at
                    // subscribe time, before the request starts.
                    startLoadingSpinner.value = StartLoadingSpinner
                }.subscribe({
                    // The stop-spinner flag is false on success and true on failure.
                    stopLoadingSpinner.value = StopLoadingSpinner(false)
                    setEvent(WelcomeBackScreenStateEvent.LoginSucceeded(it, isSameUser))
                    logLoginAttempt(true)
                }, {
                    stopLoadingSpinner.value = StopLoadingSpinner(true)
                    setEvent(WelcomeBackScreenStateEvent.LoginError(it))
                    logLoginAttempt(false, it)
                })
                .also { disposable ->
                    addManagedDisposable(disposable)
                }
        } else {
            // No error is passed here, so logLoginAttempt reports the status code as
            // noncompliant_password.
            logLoginAttempt(false)
        }
    }

    /**
     * Maps the outcome to a status code. Success gives "200". An HttpException gives its code, for
     * example 401 gives "401". IllegalUserAliasException gives pro_account_used, a null error (the
     * local validation path) gives noncompliant_password, and any other error gives an empty
     * string.
     */
    private fun logLoginAttempt(isSuccess: Boolean, error: Throwable? = null) {
        val params = mutableMapOf(Pair("loginSuccessful", isSuccess.toString()))
        val statusCode = if (isSuccess) {
            "200"
        } else {
            when (error) {
                is HttpException -> error.code().toString()
                is IllegalUserAliasException -> "pro_account_used"
                null -> "noncompliant_password"
                else -> ""
            }
        }
        params["statusCode"] = statusCode
        eventLogger.event("Login Attempted", params)
    }

    private fun requestMagicLinkEmail(username: String, returnDeepLinkUrl: String?) {
        // strip comm auth params from the return link
        val strippedLinkUrl = returnDeepLinkUrl?.removeCommAuthParams()
        // The caller's return link is used only for the cached user and only if it is still
        // non-empty after stripping. Otherwise the fixed set-password URL is sent.
        val linkUrl = if (isSameUser(username) && !strippedLinkUrl.isNullOrEmpty()) {
            strippedLinkUrl
        } else {
            "https://www.service-site.example/account/set-password"
        }
        rxConsumerManager.requestMagicLinkEmail(linkUrl, username)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                // The overlay is switched on at subscribe time. Nothing in this method switches it
                // off again.
                showLoadingOverlay.value = ShowLoadingOverlay(true, R.string.sending_request)
            }
            .subscribe({
                    eventLogger.event("Verification Magic Link Sent")
                    setEvent(WelcomeBackScreenStateEvent.ShowEmailSentPopup)
                }, {
                    Timber.e(it)
                    // Failure shows the same sent popup as success. Only success logs the sent
                    // event.
                    setEvent(WelcomeBackScreenStateEvent.ShowEmailSentPopup)
                }
            )
            .also { disposable ->
                addManagedDisposable(disposable)
            }
    }

    private fun saveAlIdToSharePrefs(alId: Int) {
        sharedPrefs.edit().putInt("AL_ID", alId).apply()
    }

    private fun saveInfoFromGetLinkCall(email: String, isAccountLinked: Boolean) {
        // save user email to sharePref
        sharedPrefs.edit().putString("USER_EMAIL", email).apply()
        // Each key is written in its own edit with apply, so the two writes are committed
        // separately.
        sharedPrefs.edit().putBoolean("IS_USER_ACCOUNT_LINKED", isAccountLinked).apply()
    }

    private fun addManagedDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // clear disposes of the stored subscriptions but leaves the container usable. This runs
        // before the base class cleanup.
        compositeDisposable.clear()
        super.onCleared()
    }

    private fun isEmailValid(email: String): Boolean = EmailValidator.validateEmail(email)

    fun logout() {
        val source = LogoutMetrics.LogoutSource.welcomeBackSignIn
        // The authentication type is read before logout, so the metric records the type in effect
        // when the user signed out. It may be null if nothing is cached.
        val authenticationType = authenticationRepository.cachedAuthEntity?.authenticationType
        eventLogger.onLogout(source, authenticationType)

        authenticationRepository.logout(true)
    }

    /**
     * Both popup-close handlers log out first and then record which close control was used.
     */
    fun onEmailSentPopupCloseClicked() {
        logout()
        eventLogger.event("Login Link Sent_Close")
    }

    fun onEmailSentPopupCloseXClicked() {
        logout()
        eventLogger.event("Login Link Sent_Close X")
    }

    fun onViewCreated(deepLinkUrl: String?) {
        val deepLinkParams = mapOf(
            "authentication reason" to "deeplink consumer authentication",
            "url" to (deepLinkUrl.orEmpty())
        )
        // A null deep link is logged as an empty url.
        eventLogger.onPageView("sign in verification screen", deepLinkParams)
        // The field is pre-filled only when getMaskedEmail returns a value, meaning a cached user
        // exists and the session is comm-authenticated.
        getMaskedEmail()?.let {
            setEvent(WelcomeBackScreenStateEvent.PrePopulateUsername(it))
        }
    }

    private fun doExit() {
        setEvent(WelcomeBackScreenStateEvent.FinishActivity)
    }

    private fun setEvent(event: WelcomeBackScreenStateEvent) {
        // Each emit runs in its own coroutine in viewModelScope, so Rx callbacks can send events
        // without suspending.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun verifyPasswordAndShowErrors(password: String): Boolean {
        // The empty check comes first so that a blank password gets the required message instead
        // of the validator's message.
        return when {
            password.isEmpty() -> {
                showPasswordFieldError.value = ShowPasswordFieldError(R.string.password_required)
                false
            }
            !PasswordValidator.validatePassword(password) -> {
                showPasswordFieldError.value = ShowPasswordFieldError(R.string.email_or_password_invalid)
                false
            }
            else -> true
        }
    }

    private fun isSameUser(username: String): Boolean {
        // The comparison ignores case. With no cached consumer, equals against null returns false.
        return username.equals(consumerManager.cachedConsumer?.username, ignoreCase = true)
    }

    private fun String.removeCommAuthParams(): String {
        val uri = Uri.parse(this)
        val builder = uri.buildUpon()
        builder.clearQuery()

        // add query params, except comm auth ones, to URL
        uri.queryParameterNames.forEach { param ->
            if (param != "comm_auth_id" &&
                param != "comm_auth_hash" &&
                param != "comm_auth_dt") {
                builder.appendQueryParameter(param, uri.getQueryParameter(param))
            }
        }

        return builder.build().toString()
    }

    // The masked pre-filled email stands for the cached username
    private fun unmaskEmail(email: String): String {
        // The email is swapped for the username only when it exactly equals the masked string. Any
        // other input, including a partly edited masked email, is returned unchanged.
        val maskedEmail = getMaskedEmail()
        var result = email

        if (maskedEmail != null) {
            getCurrentUsername()
                ?.takeIf { maskedEmail == email }
                ?.let { result = it }
        }

        return result
    }

    private fun getCurrentUsername(): String? {
        return consumerManager.cachedConsumer?.username
    }

    /**
     * Returns null unless a cached username exists and the session is comm-authenticated. In that
     * case there is no pre-fill and unmaskEmail leaves input unchanged.
     */
    private fun getMaskedEmail(): String? {
        return getCurrentUsername()
            ?.takeIf { authenticationRepository.isCommAuthenticated }
            ?.let { EmailMaskUtil.maskEmail(it) }
    }
}
