/*
 * Bridges one Glide bitmap request to a suspended coroutine, and each callback resumes the
 * continuation with a Result. On failure the Glide exception, or an UnknownError when Glide gives
 * none, is wrapped in MediaDownloadFailed. On success the bitmap is written as a JPEG into the app
 * cache directory under the given filename. The continuation then receives a content Uri for that
 * file from the FileProvider.
 */
package com.obridex.androidmessaging.util

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obridex.androidmessaging.v2.core.data.error.MediaDownloadFailed
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ImageDownloadListener(
    private val continuation: Continuation<Result<Uri>>,
    private val downloader: ImageDownloader,
    private val filename: String
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(Result.failure(MediaDownloadFailed(e ?: UnknownError())))
        // Returning true marks the event as handled, so Glide does not pass it on to the target.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // runCatching turns any throw from the null assertion, the file write or getUriForFile
        // into a failure Result, so the coroutine is still resumed.
        continuation.resume(
            runCatching {
                val file = File(downloader.appContext.cacheDir, filename)
                // FileOutputStream truncates an existing file, so a repeated filename overwrites
                // the earlier download.
                FileOutputStream(file).use {
                    resource!!.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }

                // The authority is the package name plus a fixed suffix and must match a provider
                // declared for this app, or getUriForFile throws.
                FileProvider.getUriForFile(
                    downloader.appContext,
                    downloader.appContext.packageName +
                        ".contentproviders.MessagingFileProvider",
                    file
                )
            }
        )
        return true
    }
}
