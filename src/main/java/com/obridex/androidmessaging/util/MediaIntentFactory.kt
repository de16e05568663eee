/*
 * Builds a system chooser that shares one Uri as an image or video and grants receivers read
 * access to it.
 */
package com.obridex.androidmessaging.util

import android.content.ClipData
import android.content.Intent
import android.net.Uri

object MediaIntentFactory {

    enum class MimeType(val type:String) {
        Image("image/*"),
        Video("video/*")
    }

    fun createShareIntent(uri: Uri, mimeType: MimeType = MimeType.Image, title: String? = null): Intent = Intent()
        .apply {
            action = Intent.ACTION_SEND
            // The Uri is also placed in the clip data so FLAG_GRANT_READ_URI_PERMISSION covers it
            // for the receiving app.
            clipData = ClipData.newRawUri("", uri)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = mimeType.type
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        .let { shareIntent ->
            Intent.createChooser(shareIntent, title)
        }
}
