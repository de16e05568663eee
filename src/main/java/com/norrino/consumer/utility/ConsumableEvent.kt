package com.norrino.consumer.utility

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 * This can be used to expose events that must be consumed rather than consumed multiple times on reconfiguration.
 */
class ConsumableEvent<out T>(private val event: T) {
    /**
     * Per-instance flag: each wrapper hands out its event at most once.
     */
    private var isConsumed = false

    override fun equals(other: Any?): Boolean {
        return if (other is ConsumableEvent<*>) {
            // Equality compares only the wrapped event; the consumed state is ignored.
            other.event?.equals(event) == true
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return event?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Consumable Event: $event"
    }

    /**
     * Returns the content and prevents its use again.
     */
    fun consume(): T? {
        // Later calls return null, which can't be told apart from a wrapped null event.
        return if (isConsumed) {
            null
        } else {
            isConsumed = true
            event
        }
    }
}
