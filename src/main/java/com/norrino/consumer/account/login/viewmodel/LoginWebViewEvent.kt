/*
 * The possible outcomes of the login WebView as one sealed type, so a when over them must handle
 * every case: an error URI, an AppAuth response, an exception, or a URL ready to load.
 */
package com.norrino.consumer.account.login.viewmodel

import net.openid.appauth.AuthorizationResponse

sealed interface LoginWebViewEvent {
    data class AuthError(val errorUri: String) : LoginWebViewEvent
    data class AuthComplete(val response: AuthorizationResponse) : LoginWebViewEvent
    data class AuthException(val exception: Exception) : LoginWebViewEvent
    data class UrlReady(val url: String) : LoginWebViewEvent
}
