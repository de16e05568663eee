package com.norrino.consumer.common.webview

/**
 * One-off navigation requests sent from the view model to the screen.
 */
sealed class CommonWebViewEvent {
    object Close: CommonWebViewEvent()
    object GoBack: CommonWebViewEvent()
}
