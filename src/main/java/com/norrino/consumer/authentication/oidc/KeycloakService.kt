/*
 * Turns a magic link into login data by replaying its redirects by hand. The first response's
 * Location must be an action-token URL, and its key token names the redirect URL to stop at. The
 * hops are followed with one cookie-keeping client until a URL with that prefix appears, and its
 * code query parameter is returned with the decoded token. Each public call builds its own client
 * and closes it through use. The service also calls the end-session endpoint and builds the PKCE
 * authorization request for the login web view.
 */
package com.norrino.consumer.authentication.oidc

import android.net.Uri
import com.auth0.jwt.JWT
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ResponseTypeValues

@Singleton
class KeycloakService @Inject constructor(private val keycloakUtils: KeycloakUtilsInterface) :
    KeycloakServiceInterface {
    override suspend fun getAuthorizationCodeFromMagicLink(magicLink: Uri): OidcMagicLinkData {
        val data = getHttpClient(false).use { client ->
            val magicLinkString = magicLink.toString()
            val response = client.get(magicLinkString)
            val location = response.headers["Location"] ?: throw NoUrlRedirectFailure()

            // A Location with no path makes this comparison null rather than false, so it passes
            // the check.
            if (Uri.parse(location).path?.endsWith("login-actions/action-token") == false) {
                throw NotOIDCRedirectLinkException(Uri.parse(location))
            }

            val redirect = Uri.parse(location!!)
            val redirectUrl =
                keycloakUtils.getMagicLinkRedirectUrl(redirect) ?: throw RuntimeException(
                    "No Redirect URL found"
                )

            val url =
                followRedirectUntil(client, location, redirectUrl.toString()) ?: throw NoUrlRedirectFailure()
            val code = Uri.parse(url).getQueryParameter("code")
            if (code != null) {
                val token = Uri.parse(location).getQueryParameter("key")!!
                val idToken = JWT.decode(token)
                OidcMagicLinkData(
                    idToken,
                    code,
                    redirectUrl.toString()
                )
            } else {
                // A final URL without a code makes use yield null, which the elvis below turns
                // into a RuntimeException.
                null
            }
        } ?: throw RuntimeException("No authorization code found")

        return data
    }

    override suspend fun logout(endSessionEndpoint: Uri, idToken: String?): Int {
        // This client follows redirects and expects success, so a non-2xx final status throws
        // instead of being returned; id_token_hint is added only when an id token is given.
        val statusCode = getHttpClient().use { client ->
            val urlPath = endSessionEndpoint
                .buildUpon()
                .apply { if (idToken != null) appendQueryParameter("id_token_hint", idToken) }
                .build()
                .toString()
            val response = client.get(urlPath)
            response.status.value
        }

        return statusCode
    }

    /**
     * The login web view's authorization request: the realm's configuration, PKCE, and the user's
     * email as the login hint. The caller keeps it to build the response from the redirect.
     */
    suspend fun getAuthorizationRequest(loginHint: String): AuthorizationRequest =
        AuthorizationRequest.Builder(
            fetchOidcConfigurationFromUrl(
                Uri.parse("https://${OidcConstants.HOST}/realms/${OidcConstants.REALM}/${OidcConstants.DISCOVERY_URL_PATH}")
            ),
            OidcConstants.CLIENT_ID,
            ResponseTypeValues.CODE,
            Uri.parse(OidcConstants.URL_AUTH_REDIRECT)
        )
            .setCodeVerifier(PkceCodeVerifier.generate())
            .setScopes(OidcConstants.SCOPE_OPENID)
            .setLoginHint(loginHint.ifEmpty { null })
            .build()

    /**
     * Recurses once per hop and returns the first URL that is null or starts with untilUrl, so a
     * missing Location ends the walk with null.
     */
    private suspend fun followRedirectUntil(
        client: HttpClient,
        url: String?,
        untilUrl: String
    ): String? {
        if (url == null || url.startsWith(untilUrl)) { return url }

        val response = client.get(url)
        if (response.status.value == 400) {
            var reason = "Magic Link encountered a Bad Request"
            // Takes the first quoted summary value, so {"summary": "Link expired"} yields Link
            // expired; without a match the default reason stays.
            val regex = "\"summary\":\\s*\"([^\"]*)\"".toRegex()

            // Use find to get the first occurrence of the pattern
            val body = response.bodyAsText()
            val matcher = regex.find(body)
            matcher?.let {
                // Extract the content inside the quotes
                val summaryContent = it.groupValues[1]
                reason = summaryContent
            }
            // The issue time comes from the key token of the failing URL, and is null when that
            // URL has no key.
            val iat = Uri.parse(url).getQueryParameter("key")?.let {
                JWT.decode(it).issuedAt
            }
            throw MagicLinkBadRequest(reason, iat)
        } else {
            val location = response.headers["Location"]

            return followRedirectUntil(client, location, untilUrl)
        }
    }

    /**
     * Redirect following and expectSuccess switch together, so the manual walk sees 3xx and 400
     * responses instead of having them followed or thrown; HttpCookies carries session cookies
     * between hops.
     */
    private fun getHttpClient(followRedirects: Boolean = true): HttpClient {
        return HttpClient(Android) {
            install(HttpCookies)
            this.followRedirects = followRedirects
            expectSuccess = followRedirects
        }
    }
}
