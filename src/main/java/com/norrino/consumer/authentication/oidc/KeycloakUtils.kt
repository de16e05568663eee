/*
 * Reads claims from the unverified JWT carried in a magic link's key parameter, or from a Keycloak
 * token, without checking signatures.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import com.auth0.jwt.JWT
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeycloakUtils @Inject constructor() : KeycloakUtilsInterface {
    /**
     * Returns null when the link has no key or the token has no rdu claim; a malformed key makes
     * JWT.decode throw.
     */
    override fun getMagicLinkRedirectUrl(magicLink: Uri): Uri? {
        val token = magicLink.getQueryParameter("key")
        if (token != null) {
            val decodedJWT = JWT.decode(token)
            val redirectUrl = decodedJWT.getClaim("rdu").asString()
            return redirectUrl?.let { Uri.parse(it) }
        }
        return null
    }

    /**
     * Reads a Keycloak token's claims without verifying its signature.
     */
    fun getTokenJWT(token: String): KeycloakJWT {
        val decodedJWT = JWT.decode(token)
        // Claims absent from the token become null fields, and rdu is parsed into a Uri only when
        // present.
        return KeycloakJWT(
            clientId = decodedJWT.getClaim("azp").asString(),
            redirectUri = decodedJWT.getClaim("rdu").asString()?.let { Uri.parse(it) },
            issuedAt = decodedJWT.issuedAt,
            expiresAt = decodedJWT.expiresAt,
            nonce = decodedJWT.getClaim("nonce").asString(),
            state = decodedJWT.getClaim("state").asString(),
            issuer = decodedJWT.issuer
        )
    }
}
