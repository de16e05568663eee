/*
 * Decodes images from content Uris at reduced size, either to fit target dimensions or to stay
 * within a memory budget in megabytes. Both sampled decoders read the stream twice. The first pass
 * reads only bounds into outWidth and outHeight. The second is a full decode using a power-of-two
 * inSampleSize from calculateInSampleSizeForDimensions. The memory path first turns the budget
 * into target dimensions. Stream and IO errors are logged and give null.
 */
package com.obridex.androidmessaging.util

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.sqrt

object ImageUtils {

    fun decodeThumbnailFromUri(contentResolver: ContentResolver, uri: Uri, requiredDimensions: ImageSize): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = when {
                // From API 29 the resolver's own thumbnail loader is used; older versions fall
                // back to the two-pass sampled decode.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    contentResolver.loadThumbnail(uri, requiredDimensions.toSize(), null)
                }
                else -> {
                    decodeSampledBitmapFromUri(contentResolver, uri, requiredDimensions)
                }
            }
        } catch (e: IOException) {
            messagingLog.e(e)
        }
        return bitmap
    }

    fun decodeSampledBitmapFromUri(contentResolver: ContentResolver, uri: Uri, requiredDimensions: ImageSize): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // The bounds pass consumes the stream, so a fresh stream is opened for the real
            // decode.
            contentResolver.openInputStream(uri).use {
                BitmapFactoryInstrumentation.decodeStream(it, null, options)
            }

            options.inSampleSize = calculateInSampleSizeForDimensions(options, requiredDimensions)
            options.inJustDecodeBounds = false

            contentResolver.openInputStream(uri).use {
                BitmapFactoryInstrumentation.decodeStream(it, null, options)
            }
        } catch (e: FileNotFoundException) {
            messagingLog.e(e)
            null
        }
    }

    /**
     * Takes the largest power of two that keeps both sides at or above the target. For 4000x3000
     * and a 1000x1000 target, the halves are 2000x1500. Sample 1 passes and doubles to 2, then 750
     * < 1000 stops the loop, so 2 is returned.
     */
    fun calculateInSampleSizeForDimensions(options: BitmapFactory.Options, requiredDimensions: ImageSize): Int {
        val height = options.outHeight
        val width = options.outWidth

        var sampleSize = 1

        // When neither side exceeds the target, the image is decoded at full size with sample 1.
        if (height > requiredDimensions.height || width > requiredDimensions.width) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            while (
                (halfHeight / sampleSize) >= requiredDimensions.height &&
                (halfWidth / sampleSize) >= requiredDimensions.width
            ) {
                sampleSize *= 2
            }
        }

        return sampleSize
    }

    fun decodeSampledBitmapFromUriForMemorySize(contentResolver: ContentResolver, uri: Uri, requiredSizeInMB: Int): Bitmap? {
        return try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            contentResolver.openInputStream(uri).use {
                BitmapFactoryInstrumentation.decodeStream(it, null, options)
            }


            options.inSampleSize = calculateInSampleSizeForDimensions(options, calculateScaledDimensionsForMemorySize(options, requiredSizeInMB))
            options.inJustDecodeBounds = false

            contentResolver.openInputStream(uri).use {
                BitmapFactoryInstrumentation.decodeStream(it, null, options)
            }
        } catch (e: FileNotFoundException) {
            messagingLog.e(e)
            null
        }
    }

    fun calculateScaledDimensionsForMemorySize(options: BitmapFactory.Options, requiredSizeInMB: Int): ImageSize {
        val scale = calculatePixelScaleForMemorySize(options, requiredSizeInMB)
        return ImageSize((options.outWidth * scale).toInt(), (options.outHeight * scale).toInt())
    }

    /**
     * Assumes 4 bytes per pixel. The square root is used because the scale applies to both axes,
     * so area shrinks by the budget ratio.
     */
    fun calculatePixelScaleForMemorySize(options: BitmapFactory.Options, requiredSizeInMB: Int): Float {
        val bitmapSizeInMB: Float = (options.outWidth * options.outHeight) * 4.0f / 1024.0f / 1024.0f
        if (bitmapSizeInMB > requiredSizeInMB) {
            // For 4000x3000 the bitmap is about 45.78 MB. With a 10 MB budget, the scale is
            // sqrt(10 / 45.78) ≈ 0.467, which gives a target of about 1869x1402.
            return sqrt(requiredSizeInMB / bitmapSizeInMB)
        }
        return 1.0f
    }


}
