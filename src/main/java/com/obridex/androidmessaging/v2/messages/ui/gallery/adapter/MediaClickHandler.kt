/*
 * Callback contract with one method, onClick, which receives a MediaGallerySlideUiState and leaves
 * the response to implementers.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.adapter

import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState

interface MediaClickHandler {
    fun onClick(media: MediaGallerySlideUiState)
}
