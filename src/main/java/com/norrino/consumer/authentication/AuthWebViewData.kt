/*
 * Serializable holder of WebView cookie strings and a version number, defaulting to no cookies and
 * version 1.
 */
package com.norrino.consumer.authentication

import kotlinx.serialization.Serializable

/**
 * WebView authentication data object
 **/
@Serializable
data class AuthWebViewData(val cookies: List<String> = listOf(), val version: Int = 1) {
  companion object {
    const val CURRENT_VERSION = 2
  }
}
