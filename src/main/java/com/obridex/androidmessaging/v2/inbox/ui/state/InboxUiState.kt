/*
 * Models the whole inbox screen as one of four states: loading, error, empty, or a list of rows.
 * Each state says whether the compose-new-message action shows. Only Empty and ConversationsList
 * let the caller turn it on, and both default to off.
 */
package com.obridex.androidmessaging.v2.inbox.ui.state

import androidx.annotation.StringRes
import com.obridex.androidmessaging.R

sealed class InboxUiState {
    abstract val isComposeNewMessageVisible: Boolean

    object Loading : InboxUiState() {
        override val isComposeNewMessageVisible: Boolean get() = false
    }

    object Error : InboxUiState() {
        override val isComposeNewMessageVisible: Boolean get() = false
    }

    /**
     * The defaults describe the signed-out case: its title and body resources, a get-started
     * button, no secondary button, and the no-messages icon.
     */
    data class Empty(
        @StringRes val title: Int = R.string.inbox_no_messages_title_no_auth,
        @StringRes val message: Int = R.string.inbox_no_messages_body_no_auth,
        @StringRes val actionButtonText: Int? = R.string.get_started,
        @StringRes val secondaryActionButtonText: Int? = null,
        val shouldShowNoMessagesIcon: Boolean = true,
        override val isComposeNewMessageVisible: Boolean = false
    ) : InboxUiState() {

        /**
         * Builds the two Empty variants, one for signed-in users and one for signed-out users.
         */
        interface Factory {
            fun createEmptySignedInState(): Empty
            fun createEmptySignedOutState(): Empty
        }
    }

    /**
     * Display conversations list
     *
     * @property conversations List of conversations
     * @property isComposeNewMessageVisible Turn on/off visibility of the compose new message action
     */
    data class ConversationsList(
        val conversations: List<InboxItemUiState> = listOf(),
        override val isComposeNewMessageVisible: Boolean = false
    ) : InboxUiState()
}
