/*
 * Builds one image slide for the media gallery from a media message. It first resolves a URI the
 * gallery can display, and returns null when none can be found.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaSource
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaType
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState

internal suspend fun MessageThreadViewModel.loadMediaGallerySlide(
    message: MessageItemUiState.Media,
): MediaGallerySlideUiState? {
    // Locally uploaded media is shown from cache, everything else needs a temporary remote url
    val mediaUri = if (message.uploadUri != null) {
        message.uploadUri
    } else {
        // Any exception from the thread manager lookup is logged and turned into null, so the
        // caller gets no slide instead of an exception.
        runCatching {
            getMessageThreadManager().getMediaContentTemporaryUrl(message.index)
        }
            .onFailure { messagingLog.w(it, "Failed loading single item for messaging media gallery") }
            .getOrNull()
            ?.let { Uri.parse(it) }
    }
    // The type is always Image. The source is Cache only when an upload URI exists, the same test
    // that picked the URI above, so a local file is never labelled Remote.
    return mediaUri?.let {
        MediaGallerySlideUiState(
            message.sid,
            message.index,
            it,
            MediaType.Image,
            if (message.uploadUri != null) MediaSource.Cache else MediaSource.Remote,
        )
    }
}
