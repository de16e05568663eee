/*
 * Places text on the system clipboard as a plain-text clip labelled "message", replacing the
 * current primary clip, through the application context's clipboard service.
 */
package com.obridex.androidmessaging.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies message text to the system clipboard.
 */
class ClipBoard(private val appContext: Context) {
    fun copy(text: String) {
        val clipboard = appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
    }
}
