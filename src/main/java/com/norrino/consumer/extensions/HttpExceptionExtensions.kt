package com.norrino.consumer.extensions

import com.google.gson.GsonBuilder
import retrofit2.HttpException

/**
 * Extract error message from HttpException.  Specifically looking for one in the standard service response format with the "message"
 * field populated.
 *
 * Returns empty string if there wasn't one present in the exception
 */
val HttpException.standardObriDexMessage get() =
    try {
        // string() consumes the error body, so a second read of the same exception fails here and
        // gives "". Malformed JSON also gives "".
        this.response()
            ?.errorBody()
            ?.string()
            ?.let { errorBody ->
                val gson = GsonBuilder().create()
                val apiError: HAStandardError? = gson.fromJson<HAStandardError>(errorBody, HAStandardError::class.java)
                apiError?.message
            }
    } catch (exception: Throwable) {
        ""
    } ?: ""

/**
 * Determines whether this exception represents a client error. As opposed to a server / network error
 */
val HttpException.isClientError
get() = code() in 400..499

/**
 * Extract error message from HttpException.  Specifically looking for one in the payments response format
 */
val HttpException.paymentsMessage get() =
    try {
        this.response()
            ?.errorBody()
            ?.string()
            ?.let { errorBody ->
                val gson = GsonBuilder().create()
                // Only errorMessage and message are read. If neither is present the result is "".
                val apiError: HAPaymentsError? =
                    gson.fromJson(errorBody, HAPaymentsError::class.java)
                apiError?.let { it.errorMessage ?: it.message }
            }
    } catch (exception: Throwable) {
        ""
    } ?: ""
