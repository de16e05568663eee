/*
 * Keeps the web view screen's state and relays its user actions. Page callbacks write the current
 * url into uiState: on page start the url gets a mobile_app=true query parameter if missing, and
 * on page finish it is replaced by the url as loaded. Back and close presses become one-off events
 * on a SharedFlow that has no replay, so an event emitted while nothing is collecting is lost.
 */
package com.norrino.consumer.common.webview

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CommonWebViewViewModel @Inject constructor(

) : ViewModel(), CommonWebViewViewModelInterface {
    override val uiState: MutableStateFlow<CommonWebViewUiState> = MutableStateFlow(CommonWebViewUiState())
    override val events: MutableSharedFlow<CommonWebViewEvent> = MutableSharedFlow()
    override fun setUrl(url: String) {
        // update retries the copy if another write lands in between, so url and title changes
        // never overwrite each other.
        uiState.update {
            it.copy(currentPath = url)
        }
    }

    override fun setTitle(title: String) {
        uiState.update {
            it.copy(title = title)
        }
    }

    override fun backPressed() {
        sendEvent(CommonWebViewEvent.GoBack)
    }
    override fun closePressed() {
        sendEvent(CommonWebViewEvent.Close)
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        if (url == null) return
        // Mark the page as opened from the app; keep the original url if it can't be rebuilt
        if (!url.contains(QUERY_KEY_MOBILE_APP)) {
            val updatedUrl = runCatching {
                val parsedUri = Uri.parse(url)
                val updatedUri = parsedUri.buildUpon()
                    .appendQueryParameter(QUERY_KEY_MOBILE_APP, "true")
                updatedUri.build().toString()
            }.getOrDefault(url)

            setUrl(updatedUrl)
        }
    }

    override fun onPageFinished(url: String?) {
        if (url == null) return
        setUrl(url)
    }

    private fun sendEvent(event: CommonWebViewEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
