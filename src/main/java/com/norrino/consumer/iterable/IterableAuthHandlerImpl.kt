/*
 * Supplies JWTs to the Iterable SDK when it asks for one. Each request builds an authenticated
 * Retrofit service, calls it synchronously and returns the token. Any HTTP error or thrown
 * exception yields null. The success and failure callbacks only log.
 */
package com.norrino.consumer.iterable

import android.content.Context

import com.iterable.iterableapi.AuthFailure
import com.iterable.iterableapi.IterableAuthHandler

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class IterableAuthHandlerImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : IterableAuthHandler {

    companion object {
        private const val TAG = "IterableAuthHandler"
    }

    /**
     * Blocks on call.execute(), so it must not run on the main thread. A successful response with
     * no body also returns null.
     */
    override fun onAuthTokenRequested(): String? {
        Timber.tag(TAG).d("Fetching new JWT token")
        val service = IterableJWTWebService.create(context)
        return try {
            val call = service.fetchJwtToken()
            val response = call.execute()
            if (response.isSuccessful) {
                val token = response.body()?.token
                Timber.tag(TAG).d("JWT token fetched successfully")
                token
            } else {
                // Logs the status code and error body text; the SDK just receives null.
                Timber.tag(TAG).e("Failed to fetch token: ${response.code()} - ${response.errorBody()?.string()}")
                null
            }
        } catch (e: Throwable) {
            Timber.tag(TAG).e("Error fetching JWT token", e)
            null
        }
    }

    override fun onTokenRegistrationSuccessful(authToken: String) {
        Timber.tag(TAG).d("Token registered successfully")
    }

    override fun onAuthFailure(authFailure: AuthFailure) {
        Timber.tag(TAG).e("Authentication failed: ${authFailure.failureReason}")
    }
}
