/*
 * Whether a cached message was received or sent, kept as a small int.
 */
package com.obridex.androidmessaging.v2.core.data.model

/**
 * Stored as its value in MessageEntity.direction.
 */
enum class MessageDirection(val value: Int) {
    Incoming(0),
    Outgoing(1);

    companion object {
        /**
         * Maps a stored int back; any value other than 0 or 1 throws.
         */
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
            ?: throw IllegalStateException("Invalid value $value for MessageDirection")
    }
}
