package com.norrino.library.webservice.adapter.noncall

import retrofit.client.Response

/**
 * Thrown by Retrofit 2 services whose methods return the body itself instead of a Call, in the
 * shape of Retrofit 1's RetrofitError: a kind, and the response when one arrived.
 */
class RetrofitError(
    message: String?,
    val response: Response?,
    val kind: Kind,
    cause: Throwable?
) : RuntimeException(message, cause) {

    enum class Kind { NETWORK, CONVERSION, HTTP, UNEXPECTED }

    /** True when the server answered with an error status (Retrofit 1's isHttpError). */
    val isHttpError: Boolean get() = kind == Kind.HTTP
}
