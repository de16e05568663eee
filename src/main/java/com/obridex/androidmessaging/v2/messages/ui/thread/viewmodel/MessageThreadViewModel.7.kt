package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import android.text.style.URLSpan
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.error.FetchMediaUrlFailed
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadEventLogger
import com.obridex.androidmessaging.v2.messages.ui.gallery.viewmodel.MediaGalleryViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadUiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageThreadViewModel(
    private val clipBoard: ClipBoard,
    private val mediaIntentFactory: MediaIntentFactory,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(), MessageItemViewModel, MediaGalleryViewModel, MessageThreadEventLogger, DefaultLifecycleObserver {

    /**
     * With no replay or buffer, events emitted while nobody collects are dropped, and emit
     * suspends until every current collector has taken the event.
     */
    private val _events = MutableSharedFlow<MessageThreadEvent>()
    private val _uiState = MutableStateFlow(messageThreadInitialState)

  /**
   * Emits Loading, then exactly one Success or Error. A null URL is reported as an Error, never as
   * Success.
   */
  override fun fetchMediaUrl(messageIndex: Long): Flow<AsyncUiState<String>> = flow {
    emit(AsyncUiState.Loading)
    // runCatching also catches CancellationException, so it is rethrown to let cancellation stop
    // the flow instead of surfacing as an Error state.
    runCatching {
      val threadManager = getMessageThreadManager()
      threadManager.getMediaContentTemporaryUrl(messageIndex)
    }
      .onFailure { cause ->
        when (cause) {
          is CancellationException -> throw cause
          else -> emit(AsyncUiState.Error(FetchMediaUrlFailed(cause)))
        }
      }.onSuccess { mediaUrl ->
        emit(
          if (mediaUrl != null) AsyncUiState.Success(mediaUrl)
          else AsyncUiState.Error(FetchMediaUrlFailed(NullPointerException("Media must not be null")))
        )
      }
  }.flowOn(ioDispatcher)

  /**
   * A message with a local uploadUri is used as is, skipping the fetch and download. Otherwise the
   * download waits on each fetched state in order.
   */
  private fun downloadImageToLocalFile(message: MessageItemUiState.Media): Flow<AsyncUiState<Uri>> = message.uploadUri
    ?.let { uri ->
      flowOf(AsyncUiState.Success(uri))
    }
    ?: fetchMediaUrl(message.index)
      .flatMapConcat { state: AsyncUiState<String> ->
        state.downloadImageFlow(message)
      }

  private fun processLink(link: URLSpan): Job = viewModelScope.launch {
    _events.emit(MessageThreadEvent.OpenLink(Uri.parse(link.url)))
  }

  private fun copyText(text: String) {
    viewModelScope.launch {
      clipBoard.copy(text)
      _events.emit(MessageThreadEvent.CopiedMessage)
    }
  }

  private fun copyImage(message: MessageItemUiState.Media) {
    // isLoading stays true only while the state is Loading, so Success or Error clears it.
    downloadImageToLocalFile(message)
      .onEach { state ->
        _uiState.update { it.copy(isLoading = state is AsyncUiState.Loading) }

        when (state) {
          is AsyncUiState.Success -> {
            clipBoard.copy(state.data)
            _events.emit(MessageThreadEvent.CopiedMessage)
          }
          is AsyncUiState.Error -> messagingLog.w(state.cause, "Failed to copy image")
          else -> { /*No-op*/ }
        }
      }
      .launchIn(viewModelScope)
  }

  private fun shareImage(message: MessageItemUiState.Media) {
    downloadImageToLocalFile(message)
      .onEach { state ->
        _uiState.update { it.copy(isLoading = state is AsyncUiState.Loading) }

        @Suppress("REDUNDANT_ELSE_IN_WHEN")
        when (state) {
          is AsyncUiState.Success -> {
            // Without a filename, the share title is built from the message timestamp.
            val intent = mediaIntentFactory.createShareIntent(
              uri = state.data,
              mimeType = MediaIntentFactory.MimeType.Image,
              title = message.filename ?: "image_from_angi_${ message.timestamp }.jpg"
            )
            _events.emit(MessageThreadEvent.SharedMedia(intent))
          }
          is AsyncUiState.Error -> {
            messagingLog.w(state.cause, "Failed to share image with preview, attempting to share with url")
            // Fallback runs as its own flow. Its states do not touch isLoading, which the failed
            // download has already cleared.
            fetchMediaUrl(message.index)
              .onEach { it.shareFetchedUrl(message) }
              .launchIn(viewModelScope)
          }
          else -> { /*No-op*/ }
        }
      }
      .launchIn(viewModelScope)
  }

    private companion object {
        /**
         * Starts as loading with no messages or participants.
         */
        val messageThreadInitialState = MessageThreadUiState(
            isLoading = true,
            messages = emptyList(),
            participants = emptyList()
        )
    }
}
