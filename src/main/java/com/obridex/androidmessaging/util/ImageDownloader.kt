/*
 * Downloads an image with Glide on the given dispatcher, IO by default, and suspends until
 * ImageDownloadListener resumes with a cached file Uri or a failure.
 */
package com.obridex.androidmessaging.util

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class ImageDownloader(
    internal val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun download(
        imageUrl: String,
        cacheKey: String? = null,
        filename: String
    ): Result<Uri> = withContext(ioDispatcher) {
        // submit() runs the load asynchronously, and the coroutine resumes only from the
        // listener's callbacks. With a cacheKey the URL is wrapped in CacheKeyModel; otherwise the
        // plain string is the model.
        suspendCoroutine { continuation ->
            Glide.with(appContext)
                .asBitmap()
                .load(
                    if (cacheKey != null) CacheKeyModel(imageUrl, cacheKey) else imageUrl
                )
                .listener(ImageDownloadListener(continuation, this@ImageDownloader, filename))
                .submit()
        }
    }
}
