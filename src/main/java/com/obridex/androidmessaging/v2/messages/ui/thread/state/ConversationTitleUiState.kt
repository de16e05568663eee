/*
 * Holds a conversation title, with optional profile navigation arguments and phone number.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

internal data class ConversationTitleUiState(
    val title: String,
    val userProfileNavigationArgs: UserProfileNavigationArgs? = null,
    val proPhoneNumber: String? = null
)
