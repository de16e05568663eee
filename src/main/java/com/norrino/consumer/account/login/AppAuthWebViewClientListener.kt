/*
 * Callbacks through which the WebView client reports page loads and the auth redirect.
 */
package com.norrino.consumer.account.login

import android.net.Uri

interface AppAuthWebViewClientListener {

    fun onPageFinished(state: String)
    fun authenticationComplete(redirectUri: Uri)
}
