/*
 * Holds one channel's identifiers, names, message and unread counts, unread text and state as an
 * immutable value.
 */
package com.obridex.androidmessaging.model

import java.util.Date

/**
 * Only enabled and lastUnreadMessageDate may be left out; they default to true and null.
 */
data class ChannelVO(
    val sid: String,
    val spId: Long,
    val consumerId: Long,
    val friendlyName: String,
    val uniqueName: String,
    val messagesCount: Long,
    val unreadMessagesCount: Long,
    val unreadMessageText: String,
    val otherMemberName: String,
    val enabled: Boolean = true,
    val userClosed: Boolean,
    val lastUnreadMessageDate: Date? = null
)
