package com.norrino.consumer.authentication.oidc

import android.net.Uri
import com.auth0.jwt.JWT
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeycloakUtils @Inject constructor() : KeycloakUtilsInterface {
    override fun getMagicLinkRedirectUrl(magicLink: Uri): Uri? {
        val token = magicLink.getQueryParameter("key")
        if (token != null) {
            val decodedJWT = JWT.decode(token)
            val redirectUrl = decodedJWT.getClaim("rdu").asString()
            return redirectUrl?.let { Uri.parse(it) }
        }
        return null
    }
}
