@file:JvmName("CommonWebViewViewModelKt")

package com.norrino.consumer.common.webview

/**
 * Query parameter key that marks a page as opened from the app.
 */
internal const val QUERY_KEY_MOBILE_APP = "mobile_app"
