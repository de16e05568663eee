package com.norrino.consumer.extensions

/**
 * A safer implementation of [java.lang.Enum.valueOf] that will return [default] if the
 * given enum type does not contain a matching value
 */
inline fun <reified T : Enum<T>> valueOf(type: String, default: T) =
    try {
        // Matching is by exact constant name. For example "foo" against a constant FOO yields
        // default.
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (ignored: IllegalArgumentException) {
        default
    }
