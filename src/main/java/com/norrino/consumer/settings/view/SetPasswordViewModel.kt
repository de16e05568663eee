/*
 * Drives a set-password screen: it validates a new password, then either resets it through
 * deep-link data or updates it for the signed-in consumer, and reports the result. Screen state
 * lives in five nullable MutableStateFlows that are combined into uiState, while one-off outcomes
 * such as navigation or finishing go out on events. Callers set the deep-link data, URL and the
 * FPP and single-use flags first, then call isFromDeepLink(), which sets the mode that saveClicked
 * and setExitUp read later. Network calls run as Rx chains held in compositeDisposable, and an
 * observer registered in init keeps the welcome name current until onCleared.
 */
package com.norrino.consumer.settings.view

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.DefaultConsumerManagerObserver
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.settings.model.PasswordUpdate
import com.norrino.consumer.settings.model.SetPasswordDeepLinkData
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.validation.PasswordValidator
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class SetPasswordViewModel @Inject constructor(
    private val application: Application,
    private val authRepo: AuthenticationRepository,
    internal val schedulerProvider: SchedulerProvider,
    internal val rxConsumerManager: RxConsumerManagerInterface,
    private val consumerManager: ConsumerManager,
    private val eventLogger: EventLogger
) : ViewModel() {
    /**
     * Filled by setDeepLinkData; isFromDeepLink() copies its hash, expiration and user name into
     * the three fields below, which saveClicked passes to the reset call.
     */
    private var deepLinkData: SetPasswordDeepLinkData? = null
    private var deepLinkHash: String? = null
    private var deepLinkExpirationDate: String? = null
    private var deepLinkedUserName: String? = null
    /**
     * Only setExitUp writes this, and getShouldExitUp returns it.
     */
    private var exitUp = false
    private var isFromDeepLink = false
    private var singleUseDeepLink = false
    private var taskStackBuilderUsed = false
    /**
     * When not empty, saveClicked starts authentication through this URL before updating the
     * password.
     */
    private var deepLinkUrl = ""
    private var fromFPP = false
    /**
     * Registered in init and unregistered in onCleared.
     */
    internal val consumerManagerObserver = SetPasswordConsumerManagerObserver()
    /**
     * Holds each password request so onCleared can dispose of any that are still running.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * Each starts as null, so combine can emit as soon as uiState is collected, and the view gets
     * null for any part not yet set.
     */
    private val welcomeTextVisibility = MutableStateFlow<WelcomeTextVisibility?>(null)
    private val welcomeTextWithName = MutableStateFlow<WelcomeTextWithName?>(null)
    private val showPasswordFieldValidationErrorState =
        MutableStateFlow<ShowPasswordFieldValidationErrorState?>(null)
    private val showLoggedOutError = MutableStateFlow<ShowLoggedOutError?>(null)
    private val startStopLoadingSpinner = MutableStateFlow<StartStopLoadingSpinner?>(null)

    /**
     * No replay, so an event reaches only collectors that are active when it is emitted.
     */
    private val _events = MutableSharedFlow<SetPasswordStateEvent>()
    internal val events: SharedFlow<SetPasswordStateEvent>
        get() = _events

    /**
     * Lazy, so the preferences file is opened only on first use, either by the FPP branch or by a
     * password update result.
     */
    internal val sharedPrefs: SharedPreferences by lazy {
        application.getSharedPreferences(
            SET_PASSWORD_ENTITY, Context.MODE_PRIVATE
        )
    }

    companion object {
        const val SET_PASSWORD_ENTITY = "setPasswordEntity"
        const val ATTEMPTED_RESET_PW_FPP_KEY = "attemptedResetPwFppKey"
        const val FAILED_RESET_LOGIN_PW_KEY = "failedResetLoginPwKey"
    }

    /**
     * Uses the latest value of all five flows, so a change to any one of them rebuilds the whole
     * SetPasswordUIState.
     */
    private val _uiState: Flow<SetPasswordUIState> = combine(
        welcomeTextVisibility,
        welcomeTextWithName,
        showPasswordFieldValidationErrorState,
        showLoggedOutError,
        startStopLoadingSpinner
    ) { welcomeTextVisibility, welcomeTextWithName, showPasswordFieldValidationErrorState,
        showLoggedOutError, startStopLoadingSpinner ->
        SetPasswordUIState(
            welcomeTextVisibility,
            welcomeTextWithName,
            showPasswordFieldValidationErrorState,
            showLoggedOutError,
            startStopLoadingSpinner
        )
    }

    /**
     * Holds a default SetPasswordUIState() until a collector arrives, and stops the upstream
     * combine when the last collector leaves.
     */
    var uiState: StateFlow<SetPasswordUIState> =
        _uiState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), SetPasswordUIState())

    /**
     * Fills in the name from any cached consumer right away, and the observer refreshes it when a
     * consumer loads.
     */
    init {
        eventLogger.onPageView("Login Set Password")
        updateConsumerInfoForView()
        consumerManager.registerObserver(consumerManagerObserver)
    }

    private fun updateConsumerInfoForView() {
        // Leaves the current value unchanged when there is no cached consumer or its first name is
        // null or empty.
        consumerManager.cachedConsumer?.let { consumer ->
            consumer.firstName?.let { firstName ->
                if (firstName.isNotEmpty()) {
                    welcomeTextWithName.value = WelcomeTextWithName(firstName)
                }
            }
        }
    }

    /**
     * Picks one mode by precedence: deep-link data first, then a single-use deep link, then FPP.
     * With none set, nothing changes. It must run after the setters, because it only reads the
     * values they store.
     */
    fun isFromDeepLink() {
        val deepLink = deepLinkData
        if (deepLink != null) {
            // Set before the checks below, so saveClicked takes the deep-link path even when a
            // field is blank and this method exits early.
            isFromDeepLink = true
            welcomeTextVisibility.value = WelcomeTextVisibility(true)
            deepLinkHash = deepLink.hashKey
            deepLinkExpirationDate = deepLink.expirationDate
            deepLinkedUserName = deepLink.username
            val currentDate = Date().time
            // If any piece is missing, the screen finishes instead of offering the form.
            if (deepLinkHash.isNullOrBlank() || deepLinkExpirationDate.isNullOrBlank() || deepLinkedUserName.isNullOrBlank()) {
                Timber.d("No action here")
                doExit()
                return
            }
            // The expiration date is read as epoch milliseconds, compared with the current time.
            // A value that does not parse as a number is treated as expired. An
            // expired link emits the navigation event but does not return.
            if ((deepLink.expirationDate.toLongOrNull() ?: 0L) < currentDate) {
                setEvent(
                    SetPasswordStateEvent.NavigateToLoginActivityFromBadDeepLink(
                        deepLinkedUserName
                    )
                )
            }
        } else if (singleUseDeepLink) {
            welcomeTextVisibility.value = WelcomeTextVisibility(true)
            doExit()
        } else if (fromFPP) {
            // Toggles a stored flag across visits. When it is false, the visit writes true. When
            // it is still true, the visit writes false and emits ResetPasswordFailure. Example:
            // three visits starting from false give no event, then a failure, then no event.
            if (sharedPrefs.getBoolean(ATTEMPTED_RESET_PW_FPP_KEY, false)) {
                sharedPrefs.edit().putBoolean(ATTEMPTED_RESET_PW_FPP_KEY, false)
                    .apply()
                setEvent(SetPasswordStateEvent.ResetPasswordFailure)
            } else {
                sharedPrefs.edit().putBoolean(ATTEMPTED_RESET_PW_FPP_KEY, true)
                    .apply()
            }
            welcomeTextVisibility.value = WelcomeTextVisibility(true)
        }
    }

    private fun doExit() {
        setEvent(SetPasswordStateEvent.FinishActivity)
    }

    internal fun showLoader() {
        startStopLoadingSpinner.value = StartStopLoadingSpinner(true, false)
    }

    /**
     * stayOnPage is true on the failure paths of saveClicked, so the view can keep the form after
     * an error.
     */
    internal fun stopLoader(stayOnPage: Boolean = false) {
        startStopLoadingSpinner.value = StartStopLoadingSpinner(false, stayOnPage)
    }

    /**
     * Emits from a new coroutine, so callers, including Rx callbacks, need not suspend.
     */
    internal fun setEvent(event: SetPasswordStateEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun saveClicked(password: String) {
        // A non-empty error list skips all network work and only shows the errors through the
        // field state.
        val passwordValidationErrors = PasswordValidator.validateHAALPassword(password)
        if (passwordValidationErrors.isEmpty()) {
            eventLogger.event("Login Set Password_Save")
            val userName = consumerManager.cachedConsumer?.username
            val authEntity = authRepo.cachedAuthEntity
            // Example: with a deep link for user "a", a cached auth entity that has SR rights and
            // a cached username "a", the condition below is false and the code falls through to
            // the signed-in update. TextUtils.equals also treats two nulls as equal.
            if (isFromDeepLink) {
                // Unless the user is fully authenticated and matches the deep-linked user name,
                // the password is reset through the deep link data
                if (authEntity == null || !authEntity.hasRightsTo(AccessLevel.SR) || !TextUtils.equals(
                        userName,
                        deepLinkedUserName
                    )
                ) {
                    // If any of the three deep-link values is null, no request is made and the
                    // logged-out error is shown.
                    SafeLet.safeLet(
                        deepLinkedUserName,
                        deepLinkHash,
                        deepLinkExpirationDate
                    ) { deepLinkedUserName, deepLinkHash, deepLinkExpirationDate ->
                        compositeDisposable.add(
                            rxConsumerManager.deepLinkResetPassword(
                                deepLinkedUserName,
                                deepLinkHash, password, deepLinkExpirationDate
                            )
                                .observeOn(schedulerProvider.ui())
                                .subscribeOn(schedulerProvider.io())
                                .doOnSubscribe {
                                    // The spinner shows when the chain is subscribed. The work
                                    // runs on the io scheduler, and results arrive on the UI
                                    // scheduler set by observeOn.
                                    showLoader()
                                }.subscribe({
                                    stopLoader(false)
                                    setEvent(SetPasswordStateEvent.ResetPasswordSuccess)
                                }, {
                                    stopLoader(true)
                                    setEvent(SetPasswordStateEvent.ResetPasswordFailure)
                                })
                        )
                    } ?: run {
                        showLoggedOutError.value = ShowLoggedOutError
                    }
                    // Returns whether or not a request started, so the deep-link path never also
                    // runs the signed-in update below.
                    return
                }
            } else if (singleUseDeepLink) {
            }
            // Starts authentication through the stored URL. The update below still uses the auth
            // entity read at the start of this method.
            if (deepLinkUrl.isNotEmpty()) {
                consumerManager.authenticateConsumerViaCommUrl(deepLinkUrl)
            }
            SafeLet.safeLet(
                consumerManager.cachedConsumer,
                authEntity
            ) { nullSafeCachedConsumer, nullSafeAuthEntity ->
                val passwordUpdate =
                    PasswordUpdate(
                        nullSafeCachedConsumer.entityId.toInt(),
                        password
                    )
                // Success clears FAILED_RESET_LOGIN_PW_KEY and failure sets it, so the stored flag
                // follows the latest update attempt.
                compositeDisposable.add(
                    rxConsumerManager.updatePassword(
                        nullSafeAuthEntity.entityId, nullSafeAuthEntity.entityHash,
                        passwordUpdate
                    )
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe {
                            showLoader()
                        }.subscribe({
                            stopLoader(false)
                            sharedPrefs.edit().putBoolean(
                                FAILED_RESET_LOGIN_PW_KEY,
                                false
                            ).apply()
                            setEvent(SetPasswordStateEvent.UpdatePasswordSuccess)
                        }, {
                            stopLoader(true)
                            sharedPrefs.edit().putBoolean(
                                FAILED_RESET_LOGIN_PW_KEY,
                                true
                            ).apply()
                            setEvent(SetPasswordStateEvent.UpdatePasswordFailure)
                        })
                )
            } ?: run {
                // Reached when either the cached consumer or the auth entity is null.
                showLoggedOutError.value = ShowLoggedOutError
            }
        } else {
            showPasswordFieldValidationErrorState.value =
                ShowPasswordFieldValidationErrorState(passwordValidationErrors)
        }
    }

    /**
     * Logs the close tap, then finishes the screen through the same FinishActivity event that
     * incomplete deep links use.
     */
    private fun closeXClicked() {
        eventLogger.event("Login Set Password_Close X")
        doExit()
    }

    /**
     * Undoes the observer registration made in init and disposes of pending requests before the
     * base cleanup runs.
     */
    override fun onCleared() {
        consumerManager.unregisterObserver(consumerManagerObserver)
        compositeDisposable.clear()
        super.onCleared()
    }

    fun getShouldExitUp() = exitUp

    fun setDeepLinkData(deepLinkData: SetPasswordDeepLinkData) {
        this.deepLinkData = deepLinkData
    }

    fun setDeepLinkUrl(deepLinkUrl: String) {
        this.deepLinkUrl = deepLinkUrl
    }

    /**
     * True only for a deep-link or single-use-deep-link entry when taskStackBuilderUsed is false.
     * Call it after isFromDeepLink(), which sets the first flag. Example: isFromDeepLink true and
     * taskStackBuilderUsed false give true.
     */
    fun setExitUp() {
        this.exitUp = (isFromDeepLink || singleUseDeepLink) && !taskStackBuilderUsed
    }

    fun setFromFPP(fromFPP: Boolean) {
        this.fromFPP = fromFPP
    }

    fun setSingleUseDeepLink(singleUseDeepLink: Boolean) {
        this.singleUseDeepLink = singleUseDeepLink
    }

    /**
     * An inner class, so it can update this ViewModel's flows and emit its events.
     */
    inner class SetPasswordConsumerManagerObserver : DefaultConsumerManagerObserver() {
        override fun onConsumerLoaded(consumer: Consumer) {
            updateConsumerInfoForView()
        }

        override fun onConsumerLoadedFromServer(httpConsumer: Consumer) {
            updateConsumerInfoForView()
        }

        override fun onConsumerAuthenticationFailed(error: Exception) {
            // A null access level counts as NONE. Anything below HARD rights sends the user to
            // login with the cached username, which may be null.
            if (!(authRepo.accessLevel ?: AccessLevel.NONE).hasRightsTo(AccessLevel.HARD)) {
                setEvent(
                    SetPasswordStateEvent.NavigateToLoginActivityFromBadDeepLink(
                        consumerManager.cachedConsumer?.username
                    )
                )
            }
        }
    }

}
