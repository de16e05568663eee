package com.norrimex.trustedform.sdk.api.data.service.base

import app.error.asRestException
import retrofit2.HttpException
import retrofit2.Response

internal abstract class ApiService {

    /**
     * Wraps a network call using a suspending function with an exception management layer.
     *
     * Intended for API calls that can potentially throw standardized API exceptions.
     */
    suspend fun <T : Any> request(function: suspend () -> T?): T {
        return try {
            // A null result, or a Response with an error status, is turned into a mapped exception,
            // so callers get either a non-null value or a throw.
            function()?.also { if (it is Response<*> && !it.isSuccessful) throw HttpException(it) }
                ?: throw NullPointerException().asRestException()
        } catch (e: Throwable) {
            throw e.asRestException()
        }
    }
}
