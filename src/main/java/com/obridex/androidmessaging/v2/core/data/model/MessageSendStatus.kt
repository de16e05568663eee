package com.obridex.androidmessaging.v2.core.data.model

/**
 * Encapsulates the state of a Twilio Message.
 * @property value the Int value of the enum
 */
enum class MessageSendStatus(val value: Int) {
    Undefined(0),
    Sending(1),
    Sent(2),
    Error(3);

    companion object {
        private val valuesMap = MessageSendStatus.values().associateBy { it.value }

        /**
         * Values with no matching constant throw IllegalStateException instead of falling back to
         * Undefined, which only 0 maps to.
         */
        fun fromInt(value: Int) = valuesMap[value]
            ?: throw IllegalStateException("Invalid value $value for MessageSendStatus")
    }
}
