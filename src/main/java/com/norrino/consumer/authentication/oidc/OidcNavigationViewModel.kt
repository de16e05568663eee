/*
 * Runs an OIDC authorization-code sign-in with PKCE and reports each outcome as an
 * OidcNavigationEvent on the events flow. getAuthorizationCodeFlowIntent builds the request from
 * the repository's configuration and returns the intent to launch. The launcher registered by
 * registerForOidcAuthorizationCodeFlowActivityResult routes the result to
 * handleAuthorizationResponse or onLoginCancelled. A successful response is exchanged for tokens,
 * stored, then used to load the consumer. oidcLoginTracker.isLoggingIn is set when an intent is
 * produced and cleared when a result or cancellation comes back.
 */
package com.norrino.consumer.authentication.oidc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import timber.log.Timber

/**
 * ViewModel for OIDC navigation and authentication flow.
 *
 * This ViewModel manages:
 * - OIDC authorization code flow with PKCE (Proof Key for Code Exchange)
 * - Token exchange and credential storage
 * - Consumer authentication via the OIDC sign-in process
 */
class OidcNavigationViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val rxConsumerManager: RxConsumerManager,
    private val authorizationService: AuthorizationService,
    private val abTestManagerV2: ABTestManagerV2,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val oidcLoginTracker: OidcLoginTracker
) : ViewModel(), OidcNavigationViewModelInterface {

    /**
     * Default shared flow with no replay or buffer: an event emitted while nothing is collecting
     * is lost, and with collectors, emit suspends until each one takes it.
     */
    override val events = MutableSharedFlow<OidcNavigationEvent>()

    /**
     * Each read calls getSplitDecision again and returns a new flow.
     */
    override val oidcEnabled: Flow<Boolean>
        get() = abTestManagerV2.getSplitDecision(splitABTest = OIDC)

    @Deprecated("Use oidcEnabled Flow instead")
    override fun getIsOidcEnabledAsCallback(callback: (Boolean) -> Unit) {
        // Every call starts another collection that lasts until viewModelScope is cancelled, so
        // the callback runs for each emitted decision, not just once.
        oidcEnabled.onEach { callback(it) }.launchIn(viewModelScope)
    }

    override fun handleAuthorizationResponse(data: Intent) {
        // Cleared first, so the tracker shows the browser step as finished whatever the outcome
        // below.
        oidcLoginTracker.isLoggingIn.set(false)
        val resp = AuthorizationResponse.fromIntent(data)
        val ex = AuthorizationException.fromIntent(data)
        // The parsed pair goes to the repository before branching, so a failed response is
        // recorded as well.
        authenticationRepository.updateAuthState(resp, ex)

        // Token exchange only starts when there is a response and no exception.
        if (resp != null && ex == null) {
            val tokenRequest: TokenRequest = resp.createTokenExchangeRequest()
            viewModelScope.launch(dispatcherProvider.io) {
                // A thrown failure becomes a Result, so it is reported through the failure path
                // below rather than ending the coroutine.
                val response = runCatching {
                    authorizationService.performTokenRequest(request = tokenRequest)
                }
                val tokenResponse = response.getOrNull()
                val tokenException: AuthorizationException? = response.tokenResponseResultAuthExceptionOrNull()
                // Second state update, this time with the outcome of the token exchange.
                authenticationRepository.updateAuthState(tokenResponse, tokenException)

                if (tokenResponse != null && tokenException == null) {
                    val token: String = tokenResponse.accessToken ?: ""
                    authenticationRepository.saveAuthenticationEntity(AuthenticationEntity.fromOidcTokens(token))
                    // launchIn(this) makes the collection a child of this IO coroutine, so it is
                    // cancelled with viewModelScope.
                    rxConsumerManager.loadConsumerFromServerFlow()
                        .onEach { consumerResource ->
                            val loginEvent = when (consumerResource) {
                                is Loading -> return@onEach
                                is Fail -> {
                                    consumerResource.error.let {
                                        Timber.e(it)
                                        consumerManager.consumerAuthenticationFailed(RuntimeException(it))
                                        OidcNavigationEvent.LoginFailed(consumerResource.error)
                                    }
                                }
                                else -> {
                                    // LoginSuccess is sent even when this is null;
                                    // consumerAuthenticated is only called when a consumer is
                                    // present.
                                    val consumer = consumerResource.invoke()
                                    consumer?.let {
                                        consumerManager.consumerAuthenticated(it, AuthenticationType.OIDC)
                                    }
                                    OidcNavigationEvent.LoginSuccess
                                }
                            }
                            sendEvent(loginEvent)
                        }
                        .catch {
                            it.printStackTrace()
                        }
                        .launchIn(this)
                } else {
                    sendEvent(OidcNavigationEvent.LoginFailed(tokenException))
                }
            }
        } else {
            sendEvent(OidcNavigationEvent.LoginFailed(ex))
        }
    }

    /**
     * Any exception while building the intent sends LoginFailed and yields null, so callers must
     * handle a null intent.
     */
    override suspend fun getAuthorizationCodeFlowIntent(redirectDestinationUrl: String?): Intent? =
        try {
            // A fresh verifier per request; the builder derives the code challenge from it.
            val pkceCodeVerifier = PkceCodeVerifier.generate()
            // Suspends until the configuration flow emits its first value.
            val configuration = authenticationRepository.getOidcConfiguration().first()

            val redirectUrl = Uri.parse("com.example.consumer.android://consumer.example")
                ?: throw IllegalStateException("Issue parsing redirect url")

            val authRequest = AuthorizationRequest.Builder(
                configuration,
                "YOUR_OIDC_CLIENT_ID",
                ResponseTypeValues.CODE,
                redirectUrl
            )
                .setCodeVerifier(pkceCodeVerifier)
                .setScopes("openid")
                .setPrompt("login")
                .build()
            // isLoggingIn is only set once the intent exists, so a failed build leaves it
            // unchanged.
            authorizationService.getAuthorizationRequestIntent(authRequest)
                .also { oidcLoginTracker.isLoggingIn.set(true) }
        } catch (expected: Exception) {
            sendEvent(OidcNavigationEvent.LoginFailed(expected))
            null
        }

    /**
     * Also reached from the launcher for any non-OK result code or a result without data.
     */
    override fun onLoginCancelled() {
        oidcLoginTracker.isLoggingIn.set(false)
        sendEvent(OidcNavigationEvent.LoginCancelled)
        // The source comes from saved state and may be null.
        eventLogger.itemTappedEvent(
            elementDescription = "Cancel",
            clickLocation = "OIDC Sign In Page",
            properties = mapOf(
                "source" to savedStateHandle.get<String?>("SOURCE")
            )
        )
    }

    override fun onLoginFailed(error: Throwable) {
        sendEvent(OidcNavigationEvent.LoginFailed(error))
    }

    private fun sendEvent(event: OidcNavigationEvent) {
        // Launching per event lets non-suspending callers send events despite emit suspending.
        viewModelScope.launch {
            events.emit(event)
        }
    }
}

/**
 * Looks up the ViewModel only when a result arrives, so the launcher can be registered before the
 * ViewModel is available, as registerForActivityResult must be called before the caller is
 * started.
 */
fun ActivityResultCaller.registerForOidcAuthorizationCodeFlowActivityResult(
    viewModelGetter: () -> OidcNavigationViewModelInterface
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val intent = result.data
        // RESULT_OK without data is treated as a cancellation.
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            viewModelGetter().handleAuthorizationResponse(intent)
        } else {
            viewModelGetter().onLoginCancelled()
        }
    }
}
