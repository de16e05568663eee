/*
 * Rewrites each outgoing conversation service request according to the cached authentication
 * session, as an OkHttp interceptor. intercept reads the session on every call and picks one of
 * three paths: pass the request through when there is no session, add a refreshed bearer token for
 * OIDC sessions, or redirect to the legacy proxy with entity credentials. Both rewriting paths
 * report non-successful responses through logFailureMetrics and rethrow any failure as
 * IOException.
 */
package com.norrino.consumer.messaging.v2.data.api

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Authenticates conversation service requests.
 *
 * OIDC sessions get a bearer token in place of the HA_TOKEN and HA_CLIENT_TOKEN headers;
 * other sessions are routed through the legacy auth proxy with the entity id and hash
 * added as query parameters.
 */
@Singleton
class ConversationServiceAuthInterceptor @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val envUtils: EnvUtils,
    @ApplicationContext
    private val appContext: Context,
    private val eventLogger: EventLogger,
) : Interceptor {

    /**
     * Read fresh from the repository on each access, so a session change takes effect on the next
     * request; a null session yields false.
     */
    private val isOidcAuthed: Boolean
        get() = authenticationRepository.cachedAuthEntity?.authenticationType == AuthenticationType.OIDC

    /**
     * Without a cached session the request is passed on unchanged.
     */
    private val isLoggedOut get() = authenticationRepository.cachedAuthEntity == null

    /**
     * The logged-out check must come first: a null session makes isOidcAuthed false, so without it
     * the request would fall to the legacy path and fail on its non-null assertion.
     */
    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        return when {
            isLoggedOut -> chain.proceed(chain.request())
            isOidcAuthed -> sendRequestToConversationService(chain)
            else -> sendRequestToLegacyAuthProxy(chain)
        }
    }

    private fun sendRequestToConversationService(
        chain: Interceptor.Chain,
    ): Response {
        return try {
            val originalRequest = chain.request()
            runBlocking {
                // suspendCoroutine turns the callback-based token refresh into a value, and
                // runBlocking holds the OkHttp thread until the callback resumes it with either
                // the rebuilt request or the exception.
                val refreshedRequest = suspendCoroutine { continuation ->
                    authenticationRepository.performWithRefreshTokens { accessToken, _, exception ->
                        if (exception != null) {
                            continuation.resumeWithException(exception)
                        } else {
                            // The HA headers are stripped so only the bearer credential is sent;
                            // BEARER ends in a space, giving e.g. "Bearer abc".
                            val newRequest = originalRequest.newBuilder()
                                .addHeader(AUTHORIZATION, "$BEARER$accessToken")
                                .removeHeader(HA_CLIENT_TOKEN_HEADER)
                                .removeHeader(HA_TOKEN_HEADER)
                                .build()
                            continuation.resume(newRequest)
                        }
                    }
                }

                val response = chain.proceed(refreshedRequest)
                if (!response.isSuccessful) {
                    logFailureMetrics(refreshedRequest, response)
                }
                response
            }
        } catch (e: Exception) {
            // Any failure, whether from the refresh or from proceed, is logged and rethrown
            // wrapped in IOException, the exception type Interceptor.intercept declares.
            Timber.e(e)
            throw IOException(e)
        }
    }

    private fun sendRequestToLegacyAuthProxy(
        chain: Interceptor.Chain,
    ): Response {
        return try {
            // The session is read again here; if it was cleared after intercept checked it, this
            // assertion throws and the catch turns that into an IOException.
            val authEntity = authenticationRepository.cachedAuthEntity!!

            val originalRequest = chain.request()
            val apiHost = EnvUtils.getApiHost(appContext)
            val apiHostUrl = "$apiHost$LEGACY_PROXY_PATH".toHttpUrl()

            // The proxy path is prefixed to the original path, the original query is kept, and the
            // entity id and hash are appended; e.g. /v2/conversations?x=1 becomes
            // /resource/conversation-service-proxy/v2/conversations?x=1&entityId=42&entityHash=h
            // on the API host. Headers and body are kept.
            val updatedUrl = apiHostUrl.newBuilder()
                .encodedPath(apiHostUrl.encodedPath + originalRequest.url.encodedPath)
                .encodedQuery(originalRequest.url.encodedQuery)
                .addEncodedQueryParameter(ENTITY_ID_KEY, authEntity.entityId.toString())
                .addEncodedQueryParameter(ENTITY_HASH_KEY, authEntity.entityHash)
                .build()

            val newRequestBuilder = originalRequest.newBuilder().url(updatedUrl)

            // PATCH requests are sent to the legacy proxy as POST
            if (originalRequest.method == "PATCH") {
                // Only the method changes and the original body is reused; every other method
                // passes through unchanged.
                newRequestBuilder.method("POST", originalRequest.body)
            }

            val refreshedRequest = newRequestBuilder.build()
            val response = chain.proceed(refreshedRequest)

            if (!response.isSuccessful) {
                logFailureMetrics(refreshedRequest, response)
            }
            response
        } catch (e: Exception) {
            Timber.e(e)
            throw IOException(e)
        }
    }

    /**
     * Reports a failed request with its status code and its URL stripped of query parameters.
     */
    private fun logFailureMetrics(
        request: Request,
        response: Response,
    ) {
        // Every query parameter is removed by name, so the appended entity id and hash never reach
        // the event; e.g. /v2/conversations?entityId=42&entityHash=h is reported as
        // /v2/conversations.
        val queryParams = request.url.queryParameterNames
        val urlBuilder = request.url.newBuilder()
        queryParams.forEach { queryParam ->
            urlBuilder.removeAllQueryParameters(queryParam)
        }
        val urlWithoutQueryParams = urlBuilder.build()
        eventLogger.mobileHealthAlertEvent(
            "Request Failure",
            "API Client",
            mapOf(
                "errorCode" to response.code,
                "endpoint" to urlWithoutQueryParams.toString()
            )
        )
    }

    private companion object {
        @Deprecated("Suposed to be used by the legacy service client")
        const val ENTITY_ID_KEY = "entityId"

        @Deprecated("Suposed to be used by the legacy service client")
        const val ENTITY_HASH_KEY = "entityHash"

        @Deprecated("Supposed to be used by the legacy service client")
        const val LEGACY_PROXY_PATH = "/resource/conversation-service-proxy"

        @Deprecated("Supposed to be used by the legacy api client")
        const val HA_TOKEN_HEADER = "HA_TOKEN"

        @Deprecated("Supposed to be used by the legacy service client")
        const val HA_CLIENT_TOKEN_HEADER = "HA_CLIENT_TOKEN"

        @Deprecated("This is used in coroutines, so it's marked deprecated for the legacy places")
        const val AUTHORIZATION = "Authorization"

        @Deprecated("This is used in coroutines, so it's marked deprecated for the legacy places")
        const val BEARER = "Bearer "
    }
}
