/*
 * Turns picked content Uris into image attachments for a message thread. Each Uri runs in its own
 * async coroutine on the receiving scope, and the function waits for all of them. For each Uri it
 * takes a persistable read permission and asks the ContentResolver for the MIME type. Any failure
 * is logged and that Uri is dropped, so the result can be shorter than the input but keeps the
 * input order.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.content.Intent
import android.net.Uri
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.collectMediaAttachments(
    uris: List<Uri>,
    fragment: MessageThreadFragment
): List<MediaAttachment> = uris.map { uri: Uri ->
    async {
        try {
            fragment.requireContext().contentResolver.run {
                // A persistable grant keeps the Uri readable beyond the current grant; this call
                // throws if the Uri was not offered a persistable grant.
                takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Only image types are accepted; anything else fails and is skipped
                MediaAttachment(
                    uri,
                    getType(uri)?.takeIf { type -> type.startsWith("image") }!!
                )
            }
        } catch (ex: Throwable) {
            messagingLog.e(
                ex,
                "Error attaching media to message"
            )
            // null marks the failed Uri, and filterNotNull below removes it.
            null
        }
    }
}.awaitAll().filterNotNull()
