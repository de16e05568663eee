/*
 * Builds property delegates that pass the newly assigned value to a callback; one notifies on
 * every write, the other only when the value actually changes.
 */
package com.norrimex.trustedform.sdk.api.extensions

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal fun <T : Any> callbackDelegate(initialValue: T, callback: (T) -> Unit): ReadWriteProperty<Any?, T> {
    return object : ObservableProperty<T>(initialValue) {
        /**
         * Runs after every assignment, even when the new value equals the old one.
         */
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
            callback(newValue)
        }
    }
}

internal fun <T : Any> vetoableDelegate(initialValue: T, callback: (T) -> Unit): ReadWriteProperty<Any?, T> {
    return object : ObservableProperty<T>(initialValue) {
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
            // When the values are equal, the callback is skipped and returning false rejects the
            // write, so repeating a value neither notifies nor stores.
            val isChanged = oldValue != newValue
            if (isChanged) callback(newValue)

            return isChanged
        }
    }
}
