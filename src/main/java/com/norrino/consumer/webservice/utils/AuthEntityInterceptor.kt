/*
 * OkHttp interceptor that appends the cached authentication entity's id and hash as query
 * parameters to the outgoing request URL. When there is no cached entity, or the entity uses OIDC,
 * the request passes through unchanged.
 */
package com.norrino.consumer.webservice.utils

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType

import okhttp3.Interceptor
import okhttp3.Response

class AuthEntityInterceptor(
    private val authenticationRepository: AuthenticationRepository
    ) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var authEntity: AuthenticationEntity? = authenticationRepository.getCachedAuthEntity()
        // Entity credentials are only appended for non-OIDC authentication
        if (authEntity?.authenticationType == AuthenticationType.OIDC) {
            authEntity = null
        }
        return if ( authEntity != null) {
            val url = chain.request().url.newBuilder()
                .addQueryParameter("entityId", authEntity.entityId.toString())
                .addQueryParameter("entityHash", authEntity.entityHash)
                .build()

            // Only the URL is replaced, and newBuilder carries over the original method, headers
            // and body.
            val request = chain.request().newBuilder()
                .url(url)
            chain.proceed(request.build())
        } else {
            chain.proceed(chain.request())
        }
    }
}
