package com.obridex.androidmessaging.v2.core.data.model

/**
 * Represents a user that participates in a conversation
 */
sealed class MessagingUser {
    /**
     * Consumer and Pro hold the same fields, so only the subclass tells which role a user has.
     */
    abstract val id: String
    abstract val hash: String

    data class Consumer(
        override val id: String,
        override val hash: String,
    ) : MessagingUser()

    data class Pro(
        override val id: String,
        override val hash: String,
    ) : MessagingUser()
}
