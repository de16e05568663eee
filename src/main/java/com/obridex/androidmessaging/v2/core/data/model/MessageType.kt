package com.obridex.androidmessaging.v2.core.data.model

/**
 * Stored as its value in MessageEntity.type; its upper-cased name is the MessageType attribute sent with a message.
 */
enum class MessageType(val value: Int) {
    Text(0),
    Media(1);

    companion object {
        fun fromInt(value: Int) = values().firstOrNull { it.value == value }
            ?: throw IllegalStateException("Invalid value $value for MessageType")
    }
}
