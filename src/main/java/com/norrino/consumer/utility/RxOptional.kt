/*
 * Models a possibly absent value: None for absence, Some wrapping an element.
 */
package com.norrino.consumer.utility

sealed class RxOptional<out T> {
    object None : RxOptional<Nothing>()
    class Some<T>(val element: T) : RxOptional<T>()
}
