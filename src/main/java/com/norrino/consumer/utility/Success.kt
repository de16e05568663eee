/*
 * The successful case of StatusResource; invoking an instance returns the value it holds.
 */
package com.norrino.consumer.utility

data class Success<T>(private val value: T) : StatusResource<T>(value) {
    override operator fun invoke(): T = value
}
