package com.norrimex.trustedform.sdk.api.data.service.base

import app.error.asRestException

internal abstract class ApiService {

    /**
     * Wraps a network call using a suspending function with an exception management layer.
     *
     * Intended for API calls that can potentially throw standardized API exceptions.
     */
    suspend fun <T : Any> request(function: suspend () -> T?): T {
        return try {
            // A null result is turned into a mapped exception, so callers get either a non-null
            // value or a throw.
            function() ?: throw NullPointerException().asRestException()
        } catch (e: Throwable) {
            throw e.asRestException()
        }
    }
}
