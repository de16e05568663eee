/*
 * Defines the items a message thread renders. Every item carries the same identity, ordering,
 * direction, send-status and avatar fields, and its kind (text, media or a system entry) is chosen
 * by subtype. System entries take fixed placeholder values for those fields from one shared base
 * class.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.net.Uri
import androidx.annotation.DrawableRes
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.v2.core.data.model.MessageDirection
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.ui.Avatar
import java.util.Date

sealed interface MessageItemUiState {
    val sid: String
    val uuid: String
    val index: Long
    val direction: MessageDirection
    val timestamp: Long
    val sendStatus: MessageSendStatus
    val isFirstMessageInDate: Boolean
    val avatar: Avatar?

    data class Text(
        val bodyText: String = "",
        override val sid: String,
        override val uuid: String,
        override val index: Long,
        override val direction: MessageDirection,
        override val timestamp: Long,
        override val sendStatus: MessageSendStatus,
        override val isFirstMessageInDate: Boolean,
        override val avatar: Avatar? = null
    ) : MessageItemUiState

    data class Media(
        val filename: String?,
        val mimetype: String,
        val uploadUri: Uri? = null,
        override val sid: String,
        override val uuid: String,
        override val index: Long,
        override val direction: MessageDirection,
        override val timestamp: Long,
        override val sendStatus: MessageSendStatus,
        override val isFirstMessageInDate: Boolean,
        override val avatar: Avatar? = null
    ) : MessageItemUiState

    /**
     * These values sit in the class body, not a constructor, so the data subclasses leave them out
     * of equals, hashCode and copy.
     */
    sealed class SystemMessageItemUiState : MessageItemUiState {
        override val isFirstMessageInDate: Boolean = false
        override val sid = ""
        override val uuid: String = ""
        override val index = -1L
        override val direction = MessageDirection.Incoming
        /**
         * Each instance reads the clock once, when it is constructed.
         */
        override val timestamp = Date().time
        override val sendStatus = MessageSendStatus.Sending
        override val avatar: Avatar? = Avatar.ImageIcon.Angi
    }

    /**
     * The avatar is narrowed to non-null here and is this item's only constructor property, so it
     * alone decides equality.
     */
    data class TypingIndicator(
        override val avatar: Avatar,
    ) : SystemMessageItemUiState()

    data class CannedMessagesList(
        @DrawableRes val headerIcon: Int = R.drawable.ic_canned_message_list_header,
        val headerText: String,
        val cannedMessages: List<CannedMessage>
    ) : SystemMessageItemUiState() {
        /**
         * Lambdas compare by reference, so a new onClick makes an otherwise identical message
         * unequal.
         */
        data class CannedMessage(
            val message: String,
            val onClick: () -> Unit
        )
    }
}
