/*
 * Groups API failures under one sealed base so callers can match exhaustively on Network, Http or
 * Unexpected, each keeping a message and its cause.
 */
package com.norrimex.trustedform.sdk.api.exceptions

sealed class ApiException(override val message: String?, exception: Throwable) : RuntimeException(message, exception) {
    class Network(message: String?, exception: Throwable) : ApiException(message, exception)

    class Http(message: String?, exception: Throwable) : ApiException(message, exception)

    class Unexpected(message: String?, exception: Throwable) : ApiException(message, exception)
}
