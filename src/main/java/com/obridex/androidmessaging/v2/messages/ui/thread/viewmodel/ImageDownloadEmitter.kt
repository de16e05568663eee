/*
 * Turns the state of an image URL lookup into the state of a local image download and emits it to
 * the given collector. Error and loading pass through unchanged. Success downloads through the
 * view model's image downloader, naming the file from the message timestamp when it has no
 * filename. Any other state emits nothing.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import android.net.Uri
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import kotlinx.coroutines.flow.FlowCollector

class ImageDownloadEmitter(
    val urlDownloadResult :AsyncUiState<String>,
    private val viewModel: MessageThreadViewModel,
    private val message: MessageItemUiState.Media
) {
    suspend operator fun invoke(collector: FlowCollector<AsyncUiState<Uri>>) {
        when (urlDownloadResult) {
            is AsyncUiState.Error -> collector.emit(AsyncUiState.Error(urlDownloadResult.cause))
            AsyncUiState.Loading -> collector.emit(AsyncUiState.Loading)
            is AsyncUiState.Success -> viewModel.imageDownloader.download(
                urlDownloadResult.data,
                message.sid,
                message.filename ?: "image_from_example_${message.timestamp}.jpg"
            ).let { result ->
                if (result.isSuccess) collector.emit(
                    AsyncUiState.Success(result.getOrThrow())
                )
                // A Result is either success or failure, so exactly one of these two emits runs.
                result.exceptionOrNull()?.let {
                    collector.emit(
                        AsyncUiState.Error(it)
                    )
                }
            }

            else -> {}
        }
    }
}
