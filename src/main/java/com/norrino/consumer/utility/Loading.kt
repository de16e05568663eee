/*
 * Loading status, optionally with a value; passes null as the second field.
 */
package com.norrino.consumer.utility

data class Loading<out T>(private val value: T? = null) : StatusResource<T>(value, null)
