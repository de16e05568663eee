/*
 * Answers OkHttp authentication challenges for OIDC sessions by refreshing the access token and
 * resending the request with a new Bearer header. Retries are counted first; past the limit, or
 * when refresh fails, the user is logged out and null tells OkHttp to stop. Refresh runs under a
 * lock on this singleton, so concurrent failures trigger one refresh and the others reuse its
 * token.
 */
package com.norrino.consumer.retrofit.auth

import androidx.datastore.core.DataStore
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.library.logging.EventLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

@Singleton
class ConsumerAuthenticator @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val authStore: DataStore<AuthState>,
    private val eventLogger: EventLogger,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // getRetryCount counts prior responses, so the first challenge scores 0; the fifth
        // consecutive one scores 4 and ends the session instead of retrying.
        return if (getRetryCount(response) > 3) {
            val currentAuthType = authenticationRepository.getCachedAuthEntity()?.authenticationType
            eventLogger.onLogout(LogoutMetrics.LogoutSource.accessTokenExpired, currentAuthType)
            authenticationRepository.logout(false)
            eventLogger.event("OIDC Access Token Refresh Failed")
            null
        } else {
            createSignedRequest(response)
        }
    }

    /**
     * Walks the priorResponse chain, where each link is an earlier attempt of the same call; for
     * example, the original request plus two retries gives 2.
     */
    private fun getRetryCount(response: Response): Int {
        var count = 0
        var r: Response? = response.priorResponse
        while (r != null) {
            count++
            r = r.priorResponse
        }
        return count
    }

    @Suppress("ReturnCount")
    private fun createSignedRequest(response: Response): Request? {
        // Blocks the OkHttp thread, since Authenticator.authenticate is not a suspending call.
        val sessionEntity = runBlocking {
            authenticationRepository.getCachedAuthEntity()
        }

        // request without an active session, do not resync
        sessionEntity ?: return null

        // no supported auth for the provided token, do not resync
        if (sessionEntity.authenticationType != AuthenticationType.OIDC) return null

        // make sure we send the signed request back for additional request that include an access
        // token
        if (!isRequestWithAccessToken(response)) return null

        return try {
            val accessToken = synchronized(this) {
                val token = response.request.header("Authorization")

                // strip the "Bearer " prefix
                val requestAccessToken = token?.drop(7)

                var authState = runBlocking { authStore.data.first() }

                // if the token right now doesn't match the one from the original request,
                // another thread has already updated the token and we need to retry without
                // refreshing.
                val currentAccessToken = authState.accessToken
                // Equal tokens mean nobody has refreshed since this request was sent; a missing
                // header together with a null stored token also counts as equal.
                val needRefresh = currentAccessToken == requestAccessToken

                if (needRefresh) {
                    runBlocking {
                        authenticationRepository.performWithRefreshTokens { _, _, _ -> }
                    }
                    // Rereads the store after the refresh to pick up whatever token it now holds.
                    authState = runBlocking { authStore.data.first() }
                }

                authState.accessToken
            }

            // A null token throws IllegalStateException, which the catch below turns into a
            // logout.
            checkNotNull(accessToken) { "access token must not be null" }
            eventLogger.event("OIDC Access Token Refresh Succeeded")
            response.request.newRequestWithAccessToken(accessToken)
        } catch (ex: Exception) {
            Timber.e(ex, ex.localizedMessage)
            val currentAuthType = authenticationRepository.getCachedAuthEntity()?.authenticationType
            eventLogger.onLogout(
                LogoutMetrics.LogoutSource.accessTokenExpired,
                currentAuthType
            )
            authenticationRepository.logout(false)
            eventLogger.event("OIDC Access Token Refresh Failed")
            null
        }
    }

    private fun isRequestWithAccessToken(response: Response): Boolean {
        // Only requests that already carried a Bearer token are retried; the others get null, and
        // OkHttp returns the failing response as is.
        return response.request.header("Authorization")
            ?.startsWith("Bearer") ?: false
    }

    private fun Request.newRequestWithAccessToken(accessToken: String): Request {
        // header replaces any existing Authorization value rather than adding a second one.
        return newBuilder()
            .header(
                "Authorization",
                "Bearer $accessToken"
            )
            .build()
    }
}
