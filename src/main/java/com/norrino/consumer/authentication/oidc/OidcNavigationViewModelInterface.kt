/*
 * Declares what an OIDC navigation view model exposes: it emits navigation events, reports whether
 * OIDC is enabled, builds the authorization intent, and receives the returned response,
 * cancellation or failure.
 */
package com.norrino.consumer.authentication.oidc

import android.content.Intent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface OidcNavigationViewModelInterface {
    val events: SharedFlow<OidcNavigationEvent>
    val oidcEnabled: Flow<Boolean>
    fun handleAuthorizationResponse(data: Intent)
    fun onLoginCancelled()
    fun onLoginFailed(error: Throwable)
    suspend fun getAuthorizationCodeFlowIntent(redirectDestinationUrl: String? = null): Intent?
    fun getIsOidcEnabledAsCallback(callback: (Boolean) -> Unit)
}
