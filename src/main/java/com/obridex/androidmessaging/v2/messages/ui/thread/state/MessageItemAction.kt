package com.obridex.androidmessaging.v2.messages.ui.thread.state

import android.text.style.URLSpan

/**
 * Interface for basic  user input events for [MessageItemUiState]
 */
sealed interface MessageItemAction {

    /**
     * Sub interfaces to further qualify what MessageItemAction
     * can be used for
     */

    /**
     * User Interactions with [MessageItemUiState.Text]
     */
    sealed interface TextMessageAction : MessageItemAction {
        /**
         * Shares its simple name with ImageMessageAction.TryResendTapped, so qualify it through
         * TextMessageAction when both are in scope.
         */
        data class TryResendTapped(val unsentMessage: MessageItemUiState.Text) : TextMessageAction
        data class LinkTapped(val link: URLSpan) : TextMessageAction
        data class CopyTapped(val bodyText: String): TextMessageAction
    }

    /**
     * User Interactions with [MessageItemUiState.Media]
     */
    sealed interface ImageMessageAction : MessageItemAction {
        data class TryResendTapped(val unsentMessage: MessageItemUiState.Media) : ImageMessageAction
        /**
         * Identifies the image by a Long index, unlike the other media actions, which carry the
         * whole message.
         */
        data class ImageTapped(val messageIndex: Long): ImageMessageAction
        data class CopyTapped(val message: MessageItemUiState.Media) : ImageMessageAction
        data class SaveTapped(val message: MessageItemUiState.Media) : ImageMessageAction
        data class ShareTapped(val message: MessageItemUiState.Media) : ImageMessageAction
    }
}
