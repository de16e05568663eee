/*
 * Turns AppAuth's callback APIs into suspend functions and narrows Result failures to
 * AuthorizationException. Each suspend wrapper resumes with the callback's non-null result;
 * otherwise it throws the callback's exception, or UnknownError when both are null. The two Result
 * helpers return the failure only when it is an AuthorizationException, and null otherwise,
 * including on success.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse

suspend fun fetchOidcConfigurationFromUrl(uri: Uri): AuthorizationServiceConfiguration = suspendCoroutine { continuation ->
    AuthorizationServiceConfiguration.fetchFromUrl(
        uri
    ) { configuration, ex ->
        if (configuration != null) {
            continuation.resume(configuration)
        } else {
            // The UnknownError fallback makes sure the coroutine resumes even when the callback
            // passes neither a configuration nor an exception.
            continuation.resumeWithException(ex ?: UnknownError())
        }
    }
}

suspend fun AuthorizationService.performTokenRequest(request: TokenRequest): TokenResponse = suspendCoroutine { continuation ->
    performTokenRequest(request) { response, ex ->
        if (response != null) {
            continuation.resume(response)
        } else {
            continuation.resumeWithException(ex ?: UnknownError())
        }
    }
}

fun Result<AuthorizationResponse>.authResponseResultAuthExceptionOrNull(): AuthorizationException? {
    return exceptionOrNull() as? AuthorizationException
}

fun Result<TokenResponse>.tokenResponseResultAuthExceptionOrNull(): AuthorizationException? {
    return exceptionOrNull() as? AuthorizationException
}
