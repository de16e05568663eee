/*
 * Screen state for the media gallery: a loading flag, the slides and the index of the slide shown.
 */
package com.obridex.androidmessaging.v2.messages.ui.gallery.state

/**
 * selectedSlideIndex defaults to the last slide, or -1 when the list is empty.
 */
data class MediaGalleryUiState(
    val isLoading: Boolean = false,
    val mediaSlides: List<MediaGallerySlideUiState> = emptyList(),
    val selectedSlideIndex: Int = mediaSlides.lastIndex
)
