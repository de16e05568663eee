@file:JvmName("ConsumableEventKt")

package com.norrino.consumer.utility

import androidx.lifecycle.MutableLiveData

/**
 * Emits the given event as a ConsumableEvent
 */
fun <T> MutableLiveData<ConsumableEvent<T>>.emit(event: T) {
    // setValue must be called on the main thread and delivers at once.
    this.value = ConsumableEvent(event)
}

/**
 * Posts the given event as a ConsumableEvent
 */
fun <T> MutableLiveData<ConsumableEvent<T>>.emitAsync(event: T) {
    // Safe off the main thread. When several posts arrive before delivery, only the last is seen.
    this.postValue(ConsumableEvent(event))
}
