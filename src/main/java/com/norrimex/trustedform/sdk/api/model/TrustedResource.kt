/*
 * Wraps a result as either a Success carrying data or an Error carrying a Throwable.
 */
package com.norrimex.trustedform.sdk.api.model

sealed class TrustedResource<out T : Any> {

    class Success<out T : Any> internal constructor(val data: T) : TrustedResource<T>()
    class Error<out T : Any>(val error: Throwable) : TrustedResource<T>()
}
