package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.state.MediaGallerySlideUiState
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One ViewModel serves the thread, its message items and the media gallery, so all of them share
 * the same state and event streams.
 */
class MessageThreadViewModel(
    private val messagesRepository: MessagesRepository,
    private val mediaIntentFactory: MediaIntentFactory,
) : ViewModel(),
    MessageItemViewModel,
    MediaGalleryViewModel,
    MessageThreadEventLogger,
    DefaultLifecycleObserver {

    /**
     * No replay or buffer: an index emitted while nothing collects is dropped, and emit suspends
     * until current collectors take it.
     */
    private val initialMediaGalleryMessageIndex = MutableSharedFlow<Long>()

    private val _uiState = MutableStateFlow(MessageThreadUiState())

    /**
     * One-shot events with no replay, so an event emitted while the screen is not collecting is
     * lost.
     */
    private val _events = MutableSharedFlow<MessageThreadEvent>()

    private fun saveImage(message: MessageItemUiState.Media) {
        // Each call starts a separate collection in viewModelScope, and the flag is true only
        // while a state is Loading.
        fetchMediaUrl(message.index)
            .onEach { state ->
                _uiState.update { uiState ->
                    uiState.copy(isDownloading = state is AsyncUiState.Loading)
                }

                if (state is AsyncUiState.Success) {
                    val uri = Uri.parse(state.data)
                    // Without a stored filename, the name is built from a fixed prefix plus the
                    // message timestamp, e.g. timestamp 1700 gives "..._1700.jpg".
                    val filename = message.filename
                        ?: "image_from_angi_${message.timestamp}.jpg"

                    _events.emit(
                        MessageThreadEvent.SavedMedia(
                            uri = uri,
                            filename = filename,
                        ),
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Emitting suspends, so it runs in a coroutine rather than blocking the caller.
     */
    override fun selectMediaGallerySlide(selectedMessageIndex: Long) {
        viewModelScope.launch {
            initialMediaGalleryMessageIndex.emit(selectedMessageIndex)
        }
    }

    private fun navigateToMediaGallery(selectedMessageIndex: Long) {
        viewModelScope.launch {
            _events.emit(MessageThreadEvent.NavigateToMediaGallery(selectedMessageIndex))
        }
    }

    override fun logMediaGalleryDisplayed(items: Int) {
        viewModelScope.launch {
            log(
                MessageThreadAnalyticsEvent.MediaPreviewGalleryDisplayed(
                    imageCount = items
                )
            )
        }
    }

    override fun shareMedia(gallerySlideUiState: MediaGallerySlideUiState) {
        viewModelScope.launch {
            // Errors are swallowed, so a failed lookup, an empty flow or a first message that is
            // not media all give null and take the fallback below.
            val sharedImage =
                messagesRepository.getMessageBySid(sid = gallerySlideUiState.messageSid)
                    .catch { }
                    .map { it as? MessageItemUiState.Media }
                    .firstOrNull()

            if (sharedImage != null) {
                shareImage(sharedImage)
            } else {
                // Fall back to sharing the slide's local content
                _events.emit(
                    MessageThreadEvent.SharedMedia(
                        intent = mediaIntentFactory.createShareIntent(
                            uri = gallerySlideUiState.contentUri,
                            mimeType = MediaIntentFactory.MimeType.Image,
                            fileName = "image_from_angi_${gallerySlideUiState.messageSid}.jpg",
                        )
                    )
                )
            }
        }
    }

    fun logAddImageAttachmentTapped(fromCamera: Boolean) {
        viewModelScope.launch {
            val event = if (fromCamera)
                MessageThreadAnalyticsEvent.CameraButtonTapped
            else
                MessageThreadAnalyticsEvent.OpenFilePickerTapped

            log(event)
        }
    }

    fun logCameraPermissionsResult(granted: Boolean) {
        viewModelScope.launch {
            log(
                MessageThreadAnalyticsEvent.CameraPermissionsRequested(
                    granted = granted
                )
            )
        }
    }
}
