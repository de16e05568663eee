package com.obridex.androidmessaging.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shrinks a picked or captured image to at most MAX_SIZE_MB of pixels and writes it as a JPEG file in the cache
 * folder, ready to be sent.
 */
class ImageCompressor(
    private val appContext: Context,
    private val imageUtils: ImageUtils,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun compress(uri: Uri): Result<File> = withContext(ioDispatcher) {
        runCatching {
            val bitmap = imageUtils.decodeSampledBitmapFromUriForMemorySize(appContext.contentResolver, uri, MAX_SIZE_MB)
                ?: throw FileNotFoundException("Cannot decode image $uri")
            val file = File(appContext.cacheDir, "${UUID.randomUUID()}.jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            file
        }
    }

    private companion object {
        const val MAX_SIZE_MB = 2
        const val JPEG_QUALITY = 80
    }
}
