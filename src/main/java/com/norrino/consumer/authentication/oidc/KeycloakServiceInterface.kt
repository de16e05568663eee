/*
 * Contract for exchanging a magic link for login data and ending a session.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri

interface KeycloakServiceInterface {
    suspend fun getAuthorizationCodeFromMagicLink(magicLink: Uri): OidcMagicLinkData
    suspend fun logout(endSessionEndpoint: Uri, idToken: String?): Int?
}
