/*
 * Models inbox events as a sealed hierarchy, so a `when` over them can be exhaustive. The events
 * are a conversation deep link, navigation to a new or existing conversation, and primary or
 * secondary call-to-action events.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import android.net.Uri

import com.obridex.androidmessaging.v2.inbox.data.compose.LeadType

sealed interface InboxEvent {
    data class DeepLinkToConversation(val deepLinkUri: Uri) : InboxEvent
    data class NavigateToNewConversation(
        val currentUserId: String,
        val otherUserId: String,
        val leadType: LeadType
    ) : InboxEvent

    data class NavigateToExistingConversation(
        val conversationId: String,
        val otherUserId: String,
        val isAlSp: Boolean
    ) : InboxEvent

    sealed interface CallToAction : InboxEvent {
        /**
         * Both call-to-action kinds carry this flag.
         */
        val isAuthorized: Boolean

        data class Primary(override val isAuthorized: Boolean) : CallToAction
        data class Secondary(override val isAuthorized: Boolean) : CallToAction
    }
}
