/*
 * Creates a PKCE verifier and its S256 challenge, and attaches them to authorization requests.
 * generate() draws random bytes for the verifier, hashes the verifier text with SHA-256, and
 * encodes both URL-safe. The Uri.Builder extension puts only the method and challenge into the
 * query. The AppAuth builder extension also hands over the verifier.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import net.openid.appauth.AuthorizationRequest

data class PkceCodeVerifier(val codeVerifier: String, val codeChallenge: String) {
    companion object {
        // CodeChallengeMethod S256 = "SHA-256"
        const val CODE_CHALLENGE_METHOD: String = "S256"
        private const val MESSAGE_DIGEST_ALGORITHM: String = "SHA-256"

        @Throws(NoSuchAlgorithmException::class)
        @JvmStatic
        fun generate(): PkceCodeVerifier {
            val sr: SecureRandom = SecureRandom()
            // 64 random bytes encode to 86 characters without padding, which lies inside the 43 to
            // 128 range PKCE allows for a verifier.
            val code = ByteArray(64)
            sr.nextBytes(code)
            val codeVerifier: String = Base64.encodeToString(
                code,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            val md: MessageDigest = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM)
            val digest: ByteArray = md.digest(codeVerifier.toByteArray())
            // The 32-byte SHA-256 digest encodes to 43 characters; dropping padding and line
            // breaks keeps it usable in a URL.
            val codeChallenge: String = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            return PkceCodeVerifier(codeVerifier, codeChallenge)
        }
    }
}

fun Uri.Builder.addPkceCodeVerifier(codeVerifier: PkceCodeVerifier): Uri.Builder {
    this.appendQueryParameter("code_challenge_method", PkceCodeVerifier.CODE_CHALLENGE_METHOD)
    this.appendQueryParameter("code_challenge", codeVerifier.codeChallenge)
    return this
}

fun AuthorizationRequest.Builder.setCodeVerifier(codeVerifier: PkceCodeVerifier): AuthorizationRequest.Builder {
    this.setCodeVerifier(codeVerifier.codeVerifier, codeVerifier.codeChallenge, PkceCodeVerifier.CODE_CHALLENGE_METHOD)
    return this
}
