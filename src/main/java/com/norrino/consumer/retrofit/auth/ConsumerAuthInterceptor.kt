/*
 * Adds a bearer token to outgoing OkHttp requests and moves them under a fixed path prefix when
 * the cached authentication entity is of the OIDC type. intercept decides whether a request needs
 * this, then blocks on the repository's token-refresh callback while addAccessToken and
 * removeEntityHash, in that order, build the new request. Unsuccessful responses to rewritten
 * requests are reported as health alerts through the event logger. All other requests pass through
 * unchanged.
 */
package com.norrino.consumer.retrofit.auth

import androidx.annotation.VisibleForTesting
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.authentication.oidc.KeepHAHeaders
import com.norrino.consumer.authentication.oidc.NoOidcProxy
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.library.logging.EventLogger
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ConsumerAuthInterceptor(private val authenticationRepository: AuthenticationRepository,
                              private val eventLogger: EventLogger
) : Interceptor {

    /**
     * Reads the cached entity afresh on each call and is false when none is cached.
     */
    private fun isOidcEnabled(): Boolean {
        return authenticationRepository.getCachedAuthEntity()?.authenticationType == AuthenticationType.OIDC
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no cached entity, or a non-OIDC one, the block is skipped and the original request
        // goes out unchanged at the end of the method.
        authenticationRepository.getCachedAuthEntity()?.run {
            val request = chain.request()
            if (isOidcEnabled()) {
                // Retrofit tags each request with its Invocation, so the annotation is read from
                // the called interface method; a request with no such tag is never exempted here.
                val noProxyMethod =
                    request.tag(Invocation::class.java)?.method()
                        ?.getAnnotation(NoOidcProxy::class.java)

                if (noProxyMethod != null) {
                    return chain.proceed(request)
                }

                val signature = request.header(X_SIGNATURE)
                val timestamp = request.header(X_TIMESTAMP)
                // Both headers must be present to skip the token; a request carrying only one of
                // them is still authenticated and rewritten.
                if (signature != null && timestamp != null) {
                    return chain.proceed(request)
                }

                return try {
                    // runBlocking with suspendCoroutine turns the callback-based token refresh
                    // into a blocking wait on the calling thread, and a callback exception resumes
                    // the coroutine with that error.
                    runBlocking {
                        val authenticatedRequest = suspendCoroutine<Request> { continuation ->
                            authenticationRepository.performWithRefreshTokens { accessToken, _, exception ->
                                exception?.also { continuation.resumeWithException(it) }
                                    ?: addAccessToken(request, accessToken).let {
                                        // The token-bearing request is built once so its URL can
                                        // be rewritten, then the rewritten builder is built again
                                        // and returned as the final request.
                                        val interceptedRequest = OkHttp3Instrumentation.build(it)
                                        continuation.resume(removeEntityHash(interceptedRequest).let { url ->
                                            interceptedRequest
                                                .newBuilder()
                                                .url(url.build())
                                        }.let { builder ->
                                            OkHttp3Instrumentation.build(builder)
                                        })
                                    }
                            }
                        }
                        chain.proceed(authenticatedRequest)
                            .also {
                                // The query is stripped before logging, so
                                // .../v1/consumer/orders?page=2 is reported as
                                // .../v1/consumer/orders.
                                if (!it.isSuccessful) {
                                    val queryNames = authenticatedRequest.url.queryParameterNames
                                    val url = authenticatedRequest.url.newBuilder().also { url1 ->
                                        queryNames.forEach { name -> url1.removeAllQueryParameters(name) }
                                    }.build()

                                    eventLogger.mobileHealthAlertEvent(
                                        "Request Failure",
                                        "API Client",
                                        mapOf(
                                            "errorCode" to it.code,
                                            "endpoint" to url.toString()
                                        )
                                    )
                                }
                            }
                    }
                } catch (ex: Exception) {
                    // A failure from the token refresh or from proceeding down the chain is logged
                    // and rethrown wrapped in IOException.
                    Timber.e(ex)
                    throw IOException(ex)
                }
            }
        }

        return chain.proceed(chain.request())
    }

    @VisibleForTesting()
    internal fun addAccessToken(
        request: Request,
        accessToken: String?
    ): Request.Builder {
        // Unless the called Retrofit method carries KeepHAHeaders, both HA token headers are
        // removed.
        return request.newBuilder()
            .addHeader(AUTHORIZATION, "$BEARER$accessToken").also { builder ->
                request.tag(Invocation::class.java)?.method()?.getAnnotation(KeepHAHeaders::class.java)
                    ?: builder.removeHeader(HA_CLIENT_TOKEN_HEADER)
                        .removeHeader(HA_TOKEN_HEADER)
            }
    }

    // Prefixes the original path with URL_REWRITE and drops the entity query parameters.
    @VisibleForTesting()
    internal fun removeEntityHash(request: Request): HttpUrl.Builder {
        // Every original segment is removed, then re-added after the prefix; e.g.
        // /orders/7?entityId=3&page=1 becomes /v1/consumer/orders/7?page=1.
        return request
            .url
            .newBuilder()
            .also { builder ->
                repeat(request.url.pathSegments.size) { builder.removePathSegment(0) }
            }
            .addPathSegments(URL_REWRITE)
            .also { builder ->
                request.url.pathSegments.forEach { segment -> builder.addPathSegment(segment) }
            }
            .also {
                it.removeAllQueryParameters(ENTITY_HASH_KEY)
                it.removeAllQueryParameters(ENTITY_ID_KEY)
            }
    }

    companion object {

        /**
         * addPathSegments splits URL_REWRITE on its slash, so it adds two segments.
         */
        private const val AUTHORIZATION = "Authorization"
        private const val BEARER = "Bearer "
        private const val URL_REWRITE = "v1/consumer"
        private const val ENTITY_HASH_KEY = "entityHash"
        private const val ENTITY_ID_KEY = "entityId"
        private const val HA_CLIENT_TOKEN_HEADER = "HA_CLIENT_TOKEN"
        private const val HA_TOKEN_HEADER = "HA_TOKEN"
        private const val X_SIGNATURE = "x-signature"
        private const val X_TIMESTAMP = "x-timestamp"
    }
}
