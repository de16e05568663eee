package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import com.bumptech.glide.load.model.GlideUrl
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState

/**
 * A Glide model for a gallery slide's remote media. Its temporary URL changes from fetch to fetch, so Glide caches
 * the image under the message it belongs to.
 */
class RemoteMediaModel(
    private val media: MediaGallerySlideUiState,
    url: String,
) : GlideUrl(url) {
    override fun getCacheKey(): String = "${media.messageSid}:${media.messageIndex}"
}
