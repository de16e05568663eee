package com.norrino.consumer.account.login.viewmodel

import android.net.Uri
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.account.login.AppAuthWebViewClientListener
import com.norrino.consumer.authentication.AuthWebViewData
import com.norrino.consumer.authentication.oidc.KeycloakService
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse

/**
 * Drives the WebView login: builds the authorization request, watches page loads against a timeout
 * and turns the redirect into an AuthorizationResponse.
 */
class LoginWebViewViewModel @Inject constructor(
    private val keycloakService: KeycloakService,
    private val authWebViewDataStore: DataStore<AuthWebViewData>,
    private val cookieManager: CookieManager,
    @Named("auth_keycloak_host")
    private val oidcHostProvider: Provider<String>,
    val savedStateHandle: SavedStateHandle,
) : ViewModel(), AppAuthWebViewClientListener {
    private val loginHint by lazy {
        // An absent hint becomes an empty string, so the request is always built with a non-null
        // hint.
        savedStateHandle.get<String>("loginHint") ?: ""
    }
    private var authorizationRequest: AuthorizationRequest? = null
    private var loadingJob: Job? = null
    private var timeoutCountdownJob: Job? = null
    private val _uiState = MutableStateFlow(UiState(showLoading = true, showError = false))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    private val _events = MutableSharedFlow<LoginWebViewEvent>()
    val events: SharedFlow<LoginWebViewEvent> = _events.asSharedFlow()

    fun load() {
        // Cancel the previous load job so only one load runs at a time
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            try {
                _uiState.update {
                    it.copy(showLoading = true, showError = false)
                }
                // The countdown starts before the request is fetched, so the fetch time counts
                // toward the timeout.
                startTimeoutCountdownIfEnabled()
                sendEvent(LoginWebViewEvent.UrlReady(getAuthorizationEndpoint()))
            } catch (e: Exception) {
                // A failure while building the request is reported as an event instead of failing
                // the coroutine.
                sendEvent(LoginWebViewEvent.AuthException(e))
            }
        }
    }

    /**
     * Gets the authorization endpoint from the KeycloakService.
     * Storing the returned AuthorizationRequest so that the final AuthorizationResponse can be generated from it.
     */
    private suspend fun getAuthorizationEndpoint(): String {
        authorizationRequest = keycloakService.getAuthorizationRequest(loginHint)
        return authorizationRequest!!.toUri().toString()
    }

    /**
     * With no replay or buffer, emit waits for collectors, and an event emitted while nobody
     * collects is dropped.
     */
    private fun sendEvent(event: LoginWebViewEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    override fun authenticationComplete(redirectUri: Uri) {
        // An error redirect is reported before any stored request is used, so no response is
        // built.
        if (redirectUri.queryParameterNames.contains("error")) {
            sendEvent(LoginWebViewEvent.AuthError(redirectUri.toString()))
            return
        }
        // A redirect that arrives before load stored a request is ignored.
        authorizationRequest?.let { authRequest ->
            viewModelScope.launch {
                // Cookies for the authorization URL arrive as one "name=value; name=value" string
                // and are split into pairs; with no cookies for the URL the list is empty.
                val cookiesList = cookieManager
                    .getCookie(authRequest.toUri().toString())
                    ?.split("; ")
                    .orEmpty()
                authWebViewDataStore.updateData {
                    AuthWebViewData(cookiesList)
                }
                // Set each of the individual cookies on the OIDC host
                cookiesList.forEach { cookie ->
                    cookieManager.setCookie(
                        oidcHostProvider.get(),
                        cookie
                    )
                }
                cookieManager.flush()
            }
            // Sent without waiting for the cookie copy above to finish.
            sendEvent(
                LoginWebViewEvent.AuthComplete(
                    // Build the response from the stored request with the state and code of the redirect
                    AuthorizationResponse.Builder(authRequest)
                        .setState(redirectUri.getQueryParameter("state"))
                        .setAuthorizationCode(redirectUri.getQueryParameter("code"))
                        .build()
                )
            )
        }
    }

    override fun onPageFinished(state: String) {
        // Pages whose state differs from the stored request leave the spinner and timeout running.
        if (state == authorizationRequest?.state) {
            // Hiding the loading spinner only when stored authorization request state is consumed
            _uiState.update { it.copy(showLoading = false, showError = false) }
            timeoutCountdownJob?.cancel()
        }
    }

    /**
     * Starts the timeout countdown, 10 seconds unless timeoutInSeconds is given.
     * After the timeout, the loading spinner is hidden and showError is true irrespective of the loading state.
     *
     * @param timeoutInSeconds The timeout in seconds after which the loading spinner is hidden and Error is shown.
     */
    private fun startTimeoutCountdownIfEnabled(timeoutInSeconds: Long? = null) {
        // Cancel the previous timeout countdown job
        timeoutCountdownJob?.cancel()
        timeoutCountdownJob = viewModelScope.launch {
            // load passes no value, so it always waits 10 seconds.
            delay(timeoutInSeconds?.toDuration(DurationUnit.SECONDS) ?: 10.toDuration(DurationUnit.SECONDS))
            // Re-checks cancellation so a countdown stopped by onPageFinished never flags an
            // error.
            ensureActive()
            _uiState.update {
                it.copy(showLoading = false, showError = true)
            }
        }
    }
}
