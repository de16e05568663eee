/*
 * Reacts to one state of an image-share request. It mirrors Loading into the UI state, emits a
 * share-intent event on Success and logs an Error.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import kotlinx.coroutines.flow.update

internal suspend fun MessageThreadViewModel.shareImageResult(
    source: AsyncUiState<String>,
    message: MessageItemUiState.Media,
) {
    // The flag is recomputed on every call, so Loading turns it on and any later state turns it
    // off.
    _uiState.update { state -> state.copy(source is AsyncUiState.Loading) }

    // Only Success and Error act beyond the flag update; any other state just clears it.
    if (source is AsyncUiState.Success) {
        // Without a filename, the name is built from the timestamp, so a timestamp of 1700 gives
        // image_from_brandco_1700.jpg.
        _events.emit(
            MessageThreadEvent.SharedMedia(
                mediaIntentFactory.createShareIntent(
                    Uri.parse(source.data),
                    MediaIntentFactory.MimeType.Image,
                    message.filename ?: "image_from_brandco_${message.timestamp}.jpg"
                )
            )
        )
    } else if (source is AsyncUiState.Error) {
        // A failure only reaches the log; no event tells the UI that sharing failed.
        messagingLog.w(
            source.cause,
            "Failed to share image w/o preview"
        )
    }
}
