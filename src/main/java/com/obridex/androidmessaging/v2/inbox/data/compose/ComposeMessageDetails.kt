package com.obridex.androidmessaging.v2.inbox.data.compose

/**
 * A pro the user can start a new conversation with.
 */
data class ComposeMessageDetails(
    val otherUserId: String,
    val otherUserName: String,
    val taskDescription: String,
    val leadType: LeadType,
    val otherUserPhoto: String?,
)
