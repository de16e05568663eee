package com.norrino.consumer.webview

/** What the web-wrap view model asks its fragment to do. */
sealed class WebEvent {
    /** Load this url in the web view. */
    data class WebUrlReady(val url: String) : WebEvent()
    /** The web view has landed on this url. */
    data class WebUrlLoaded(val url: String) : WebEvent()
    /** The page needs an OIDC sign-in first. */
    object RequireOidcAuth : WebEvent()
    object CloseWebWrap : WebEvent()
}
