/*
 * Backs a test-settings screen with one combined UI state stream and a one-shot event stream,
 * changing that state only by assigning to five private MutableStateFlows that combine merges into
 * uiStateFlow. Transient results such as errors, prompts and preset field values go out through
 * setEvent on the events SharedFlow. Public methods respond to screen actions by writing
 * SharedPreferences, EnvUtils host overrides and authentication data, then refreshing the matching
 * state flow. Rx subscriptions are gathered in a CompositeDisposable that onCleared disposes,
 * while coroutine work runs in viewModelScope. Saving changed network settings fans out into
 * session cleanup, sync resets, a user reset and a refresh of the network fields.
 */
package com.norrino.consumer.testsettings

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.messaging.v2.data.toMessagingUser
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingLoginManager
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class ConsumerTestSettingsViewModel @Inject constructor(
    private val application: Application,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val appMessageManager: AppMessageManager,
    private val sessionManager: SessionManager,
    private val appPropertyManager: AppPropertyManager,
    private val clientIdentificationRepository: ClientIdentificationRepository,
    private val schedulerProvider: SchedulerProvider,
    private val db: HAConsumerDatabase,
    private val rxConsumerManager: RxConsumerManager,
    @Named("WELCOME_SCREEN_PREFS") private val sharedPreferences: SharedPreferences,
    private val messagingLoginManager: ConsumerMessagingLoginManager

) : ViewModel() {

    /**
     * Holds every Rx subscription started here so onCleared can cancel them all; without it,
     * account creation, property sync or DAO callbacks could still run after the ViewModel is
     * cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Created with no replay and no buffer, so an event emitted while no collector is active is
     * dropped rather than delivered later.
     */
    private val _events = MutableSharedFlow<ConsumerTestSettingsEvent>()

    /**
     * See: [ConsumerTestSettingsEvent].
     */
    val events: SharedFlow<ConsumerTestSettingsEvent>
        get() = _events


    /**
     * emit is a suspending call and the callers are plain functions, so each event is sent from
     * its own coroutine in viewModelScope.
     */
    private fun setEvent(event: ConsumerTestSettingsEvent) {
        viewModelScope.launch {
            _events.emit((event))
        }
    }

    /**
     * Stays null until updateAuthorizedUserInfo is first called.
     */
    private val populatedAuthorizedUserInfo =
        MutableStateFlow<PopulatedAuthorizedUserInfo?>(null)

    private val populateNetworkSettingsViews =
        MutableStateFlow<PopulateNetworkSettingsViews?>(null)

    private val showHideLoadingIndicator =
        MutableStateFlow<ShowHideLoadingIndicator?>(null)

    /**
     * Seeded once from the manager at construction; afterwards only clearLastAppMessageId writes
     * to it, so changes made to the manager elsewhere do not show up here.
     */
    private val lastAppMessageReadStatus =
        MutableStateFlow(LastAppMessageReadStatus(appMessageManager.lastAppMessageReadId))

    /**
     * Reads each flag's stored boolean once at construction, with false for a key that was never
     * written, and serves both as the seed of devFeatureFlagsState and as part of uiStateFlow's
     * initialValue.
     */
    private val initialDevFeatureFlagsState = TestSettingsFeatureFlag.values().map {
        it to sharedPreferences.getBoolean(it.prefsKey, false)
    }.toMap()

    private val devFeatureFlagsState =
        MutableStateFlow(initialDevFeatureFlagsState)

    /**
     * This is just the list of possible auth type names as strings. The currently cached
     * [AuthenticationEntity] is stored in [userAuthType].
     */
    val userAuthTypes = AuthenticationType.values().map { it.authTypeName }

    /**
     * This is a [StateFlow] of the current, cached [AuthenticationEntity] - the entire object,
     * not just the auth type name (which is [userAuthTypes]) - mirroring [AuthenticationRepository.cachedAuthEntity].
     */
    val userAuthType = authenticationRepository.cachedAuthEntityFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            initialValue = authenticationRepository.cachedAuthEntity
        )

    /**
     * combine waits until every source has a value, which these StateFlows provide at once; after
     * that, a change to any one of them yields a new ConsumerTestSettingsUIState carrying the
     * latest value of all five.
     */
    private val _uiStateFlow = combine(
        populatedAuthorizedUserInfo,
        populateNetworkSettingsViews,
        devFeatureFlagsState,
        showHideLoadingIndicator,
        lastAppMessageReadStatus
    ) { userInfo, networkSettings, featureFlags, loadingIndicator, messageReadStatus ->
        ConsumerTestSettingsUIState(
            populatedAuthorizedUserInfo = userInfo,
            populateNetworkSettingsViews = networkSettings,
            devFeatureFlagsState = featureFlags,
            showHideLoadingIndicator = loadingIndicator,
            lastAppMessageReadStatus = messageReadStatus
        )
    }

    /**
     * WhileSubscribed with no timeout stops the upstream combine when the last collector leaves;
     * the initialValue repeats the flows' seeds so collectors get a usable state before combine
     * first emits.
     */
    val uiStateFlow: StateFlow<ConsumerTestSettingsUIState> = _uiStateFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = ConsumerTestSettingsUIState(
            populatedAuthorizedUserInfo = null,
            populateNetworkSettingsViews = null,
            devFeatureFlagsState = initialDevFeatureFlagsState,
            showHideLoadingIndicator = null,
            lastAppMessageReadStatus = LastAppMessageReadStatus(appMessageManager.lastAppMessageReadId)
        )
    )

    /**
     * Prefers consumerManager's cached consumer and falls back to the repository's; when no auth
     * entity is cached, the type is shown as NONE.
     */
    fun updateAuthorizedUserInfo() {
        populatedAuthorizedUserInfo.value = PopulatedAuthorizedUserInfo(
            consumer = consumerManager.cachedConsumer ?: authenticationRepository.consumer,
            authenticationType = authenticationRepository.cachedAuthEntity?.authenticationType
                ?: AuthenticationType.NONE
        )
    }

    /**
     * Creates the account on the io scheduler, maps the response into a locally saved Consumer,
     * and handles the result on the ui scheduler; success refreshes user info and emits
     * UserSuccessfullyCreated, failure emits ShowClientError.
     */
    private fun createRandomUser(email: String, zipCode: String) {
        compositeDisposable.add(
            rxConsumerManager.createAccount(
                email = email,
                password = "PLACEHOLDER_PASSWORD",
                postalCode = zipCode,
                optIn = true
            )
                .map { accountCreationResponse ->
                    consumerManager.saveConsumerSynchronously(
                        Consumer().apply {
                            // Identity and location fields come from the server response; the
                            // name, phone and street values are fixed.
                            entityId = accountCreationResponse.entityId
                            username = accountCreationResponse.username
                            firstName = "Test"
                            lastName = "User"
                            dayPhone = "555-555-0100"
                            primaryStreetAddress = "100 Example St"
                            primaryCity = accountCreationResponse.primaryCity
                            primaryState = accountCreationResponse.primaryState
                            primaryZip = accountCreationResponse.primaryZip
                        },
                        false
                    )
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // Turns the loading indicator on as soon as the chain is subscribed.
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
                }
                .doFinally {
                    // doFinally runs after success, after error and on disposal, so the indicator
                    // is always turned off again.
                    showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
                }
                .subscribe(
                    {
                        updateAuthorizedUserInfo()
                        setEvent(ConsumerTestSettingsEvent.UserSuccessfullyCreated)
                    },
                    {
                        // Uses the "message" field of an HTTP error body's JSON, then the
                        // throwable's own message, then "Unknown Error". For a non-HTTP error the
                        // body is "", JSONObject("") throws JSONException and the value becomes
                        // null, so it.message is used; a JSON body without "message" falls back
                        // the same way because getString throws.
                        val message = try {
                            val responseBody =
                                (it as? HttpException)?.response()?.errorBody()?.string() ?: ""
                            val jsonResponse = JSONObject(responseBody)
                            jsonResponse.getString("message")
                        } catch (ignored: JSONException) {
                            null
                        } ?: it.message ?: "Unknown Error"

                        setEvent(ConsumerTestSettingsEvent.ShowClientError(message))
                    }
                )
        )
    }

    /**
     * Reads the overrides from EnvUtils on every call, so the fields show the last saved values,
     * or the fallback host when none is stored.
     */
    fun populateNetworkState() {
        populateNetworkSettingsViews.value = PopulateNetworkSettingsViews(
            apiHost = getCurrentApiHost(),
            paymentsHost = getCurrentPaymentsHost(),
            oidcHost = getOidcHost(),
            twilioVerifyHost = getCurrentTwilioVerifyHost(),
            usingHttps = getCurrentUsingHttpsSetting()
        )
    }

    private fun getCurrentUsingHttpsSetting(): Boolean = EnvUtils.isUsingHttps(application)

    private fun getCurrentPaymentsHost(): String =
        EnvUtils.getSpecificTestHostAddress(
            application,
            "payments"
        )
            ?: "payments.prod.example"

    private fun getCurrentApiHost(): String =
        EnvUtils.getSpecificTestHostAddress(application, "host")
            ?: "api.prod.example"

    private fun getOidcHost(): String =
        EnvUtils.getSpecificTestHostAddress(application, "OIDC_HOST_IDENTIFIER")
            ?: "id.prod.example"

    private fun getCurrentTwilioVerifyHost(): String =
        EnvUtils.getSpecificTestHostAddress(
            application,
            "verify"
        )
            ?: "verify.prod.example"

    /**
     * Clears the current user first so the new account replaces the previous session. A blank
     * email is replaced by a resource string formatted with the current time in milliseconds,
     * which gives each creation a different address; a blank zip uses a fixed resource default.
     */
    fun createUser(context: Context, email: String, zip: String) {
        resetUser()

        val emailToUse = email.ifBlank {
            context.getString(
                R.string.test_settings_create_user_default_email,
                Date().time.toString()
            )
        }
        val zipToUse = zip.ifBlank {
            context.getString(R.string.test_settings_create_user_default_zip)
        }

        createRandomUser(emailToUse, zipToUse)
    }

    /**
     * Logs out of the repository and the consumer manager, then refreshes user info so the screen
     * shows the signed-out state.
     */
    fun resetUser() {
        authenticationRepository.logout(true)
        consumerManager.onConsumerLogout()
        updateAuthorizedUserInfo()
    }

    /**
     * User selected an authentication type from the Test Settings view. Saves a copy of the
     * cached [AuthenticationEntity] with that type via
     * [AuthenticationRepository.saveAuthenticationEntity].
     */
    fun userAuthTypeOverrideSelected(authenticationType: AuthenticationType) {
        // Does nothing when no auth entity is cached or the chosen type equals the current one, so
        // a save happens only on a real change.
        val currentAuthEntity = authenticationRepository.cachedAuthEntity

        if (
            currentAuthEntity != null &&
            authenticationType != currentAuthEntity.authenticationType
        ) {
            authenticationRepository.saveAuthenticationEntity(
                currentAuthEntity.copy(authenticationType = authenticationType)
            )
        }
    }

    fun onEditNetworkButtonClicked() {
        setEvent(ConsumerTestSettingsEvent.ShowEditNetworkCard)
    }

    fun onSaveNetworkSettingsClicked(
        apiHost: String,
        paymentsHost: String,
        oidcHost: String,
        twilioVerifyHost: String,
        usingHttps: Boolean
    ) {
        // Each field is compared with the effective current value, fallback included, so
        // submitting unchanged fields skips all cleanup; if any one differs, all five settings are
        // written together.
        if (
            apiHost != getCurrentApiHost()
            || paymentsHost != getCurrentPaymentsHost()
            || oidcHost != getOidcHost()
            || twilioVerifyHost != getCurrentTwilioVerifyHost()
            || usingHttps != getCurrentUsingHttpsSetting()
        ) {
            EnvUtils.setSpecificTestHostAddress(
                application, "host", apiHost
            )
            EnvUtils.setSpecificTestHostAddress(
                application, "payments", paymentsHost
            )
            EnvUtils.setSpecificTestHostAddress(
                application, "OIDC_HOST_IDENTIFIER", oidcHost
            )
            EnvUtils.setSpecificTestHostAddress(
                application, "verify", twilioVerifyHost
            )
            EnvUtils.setUsingHttps(application, usingHttps)

            /* Always clear credentials after changing test hosts. */
            sessionManager.cleanUpSession()
            // resetLastAppMessageSyncTime only launches a coroutine and returns, so its reset is
            // not ordered against the calls that follow.
            resetLastAppMessageSyncTime()
            appPropertyManager.clearLastSyncTime()
            clientIdentificationRepository.invalidateRegistration()
            clientIdentificationRepository.invalidateToken()

            // No schedulers are applied to this sync, and a failure is only logged and does not
            // block the rest of the reset.
            compositeDisposable.add(
                appPropertyManager.syncAppProperties().subscribe(
                    {},
                    { Timber.e(it, "App property sync failed") }
                )
            )

            resetUser()
            updateAuthorizedUserInfo()
            // Reloads the edit fields from the values just written.
            populateNetworkState()


            // restart app if using prod hosts
            if (apiHost == "api.prod.example") {
               // The prompt depends only on the API host exactly matching this string; the other
               // hosts and the HTTPS flag are not checked.
               setEvent(ConsumerTestSettingsEvent.ShowRestartAppPrompt)
            }
        }
    }

    /**
     * Discards unsaved edits by reloading the stored values before switching back to the read-only
     * card.
     */
    fun cancelNetworkSettingsClicked() {
        populateNetworkState()
        setEvent(ConsumerTestSettingsEvent.ShowNetworkSettingsCard)
    }

    /**
     * The presets only fill the edit fields through an event; nothing is stored until
     * onSaveNetworkSettingsClicked runs with those values.
     */
    fun onProdPresetClicked() {
        setEvent(ConsumerTestSettingsEvent.UpdatedNetworkEditFields(
            "api.prod.example",
            "payments.prod.example",
            "id.prod.example",
            "verify.prod.example",
            true
        ))
    }

    fun onSandboxPresetClicked() {
        setEvent(ConsumerTestSettingsEvent.UpdatedNetworkEditFields(
            "api.dev.example",
            "sandbox-payments.dev.example",
            "keycloak.dev.example",
            "verify.dev.example",
            true
        ))
    }

    fun onQa3PresetClicked() {
        setEvent(ConsumerTestSettingsEvent.UpdatedNetworkEditFields(
            "qa3-api.qa.example",
            "qa3-payments.qa.example",
            "keycloak.staging.example",
            "verify.dev.example",
            true
        ))
    }

    fun onStagingPresetClicked() {
        setEvent(ConsumerTestSettingsEvent.UpdatedNetworkEditFields(
            "api.staging.example",
            "payments.staging.example",
            "keycloak.staging.example",
            "verify.dev.example",
            true
        ))
    }

    /**
     * Erase any previously viewed Service Requests.
     */
    fun clearSeenMatchedSRsClicked() {
        db.viewedServiceRequestsDao().deleteAll()
        val delete = db.viewedServiceRequestsDao().deleteAll()

        // Deletion runs on the io scheduler, and SeenMatchedSRsCleared is emitted on the ui
        // scheduler once it completes.
        compositeDisposable.add(delete!!
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                setEvent(
                    ConsumerTestSettingsEvent.SeenMatchedSRsCleared
                )
            }
        )
    }

    /**
     * Removes the key from the WELCOME_SCREEN_PREFS preferences, so a later read sees it as unset.
     */
    fun cleanAngiWelcomeScreenSharedPref() {
        Timber.d("Cleaning ANGI welcome screen shared pref selection")
        sharedPreferences.edit {
            remove("Track If Angi Welcome Screen is Already Shown")
        }
    }

    /**
     * Sets -1 on both the manager and the state flow, so the screen matches the stored value; the
     * call returns the launched Job.
     */
    fun clearLastAppMessageId() = viewModelScope.launch {
        appMessageManager.lastAppMessageReadId = -1
        lastAppMessageReadStatus.value =
            lastAppMessageReadStatus.value.copy(id = -1)
    }

    fun resetLastAppMessageSyncTime() = viewModelScope.launch {
        appMessageManager.resetAppMessagingLastSyncTime()
    }

    /**
     * The preference is written with edit's default apply, so the disk write is asynchronous. The
     * state gets a copied map with the one entry changed, which leaves the previous map unchanged
     * and lets the StateFlow emit the new one.
     */
    fun featureFlagSwitchChanged(ff: TestSettingsFeatureFlag, isChecked: Boolean) {
        sharedPreferences.edit {
            putBoolean(ff.prefsKey, isChecked)
        }

        devFeatureFlagsState.value = devFeatureFlagsState.value.toMutableMap().apply {
            put(ff, isChecked)
        }
    }

    /**
     * Disposes pending Rx work before the base class finishes clearing.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Logout and login run one after the other in a single coroutine. If there is no cached auth
     * entity, or toMessagingUser gives null, the user stays logged out of messaging.
     */
    fun resetMessagingToken() {
        viewModelScope.launch {

            // clear out stored user messaging data
            messagingLoginManager.logout()

            // log in again with the cached user
            authenticationRepository.cachedAuthEntity?.let {
                it.toMessagingUser()?.let { user ->
                    messagingLoginManager.login(user)
                }
            }

        }
    }
}
