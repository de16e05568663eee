/*
 * Gallery view model contract that exposes gallery state as a Flow, keeps a mutable current index,
 * and accepts slide selection, sharing and display logging.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel

import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGalleryUiState

import kotlinx.coroutines.flow.Flow

interface MediaGalleryViewModel {

    val mediaGalleryUiState: Flow<MediaGalleryUiState>

    var currentMediaGalleryIndex: Int

    fun logMediaGalleryDisplayed(items: Int)

    /**
     * The index here is a Long, while currentMediaGalleryIndex is an Int, so implementers must
     * convert between them.
     */
    fun selectMediaGallerySlide(selectedMessageIndex: Long)

    fun shareMedia(gallerySlideUiState: MediaGallerySlideUiState)
}
