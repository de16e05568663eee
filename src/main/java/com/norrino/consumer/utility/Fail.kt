/*
 * Failed status result carrying the error and an optional value.
 */
package com.norrino.consumer.utility

data class Fail<T>(val error: Throwable, private val value: T? = null) : StatusResource<T>(value)
