/*
 * Abstraction over reading the redirect URL from a magic link's token.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri

interface KeycloakUtilsInterface {
    fun getMagicLinkRedirectUrl(magicLink: Uri): Uri?
}
