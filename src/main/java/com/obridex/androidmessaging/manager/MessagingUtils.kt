/*
 * Supports taking a photo with the camera. It prepares a JPEG file in the cache directory for the
 * camera to write to, then reads the captured image back and rotates it to match its EXIF
 * orientation. It can then overwrite that same file with the rotated bitmap. tempFile is the state
 * that createFileForCameraIntent and saveRotatedImage share, so the file must be created before
 * saving.
 */
package com.obridex.androidmessaging.manager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

class MessagingUtils {
    var tempFile : File? = null

    fun createFileForCameraIntent(activity: Activity): File? {
        return try {
            val tempFileName = "newImage" + UUID.randomUUID() + ".jpg"
            // An existing temp file is deleted and replaced by one with a fresh random name. If
            // tempFile is set but its file no longer exists, the old File object is kept and
            // returned.
            tempFile?.let {
                if (it.exists()) {
                    it.delete()
                    tempFile = File(activity.cacheDir, tempFileName)
                }
            } ?: run {
                tempFile = File(activity.cacheDir, tempFileName)
            }

            tempFile
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Writes tempFile at JPEG quality 100. Returns false only when no temp file has been created;
     * stream errors are not caught here.
     */
    fun saveRotatedImage(rotatedBitmap: Bitmap): Boolean {
        return tempFile?.let {
            FileOutputStream(it).use { fileOutputStream ->
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
                true
            }
        } ?: false
    }

    fun provideRotatedImageFromCamera(tempImageUri: Uri, activity: Activity): Bitmap {
        val returnedCameraImageBitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, tempImageUri)

        var rotatedBitmap: Bitmap? = null
        // EXIF is read from the stream only on API 24 and later. On older versions, or when
        // reading throws an IOException, the bitmap is returned unrotated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                activity.contentResolver.openInputStream(tempImageUri)?.use {
                    val orientationExif = ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                    // For example, ORIENTATION_ROTATE_90 maps to 90 degrees, while undefined or
                    // other orientation values map to 0.
                    val rotationDegrees = when (orientationExif) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }

                    val matrix = Matrix().apply {
                        postRotate(rotationDegrees.toFloat())
                    }
                    rotatedBitmap = Bitmap.createBitmap(returnedCameraImageBitmap, 0, 0, returnedCameraImageBitmap.width, returnedCameraImageBitmap.height, matrix, true)
                }
            } catch (exception: IOException) {
                Timber.d(exception.message, "Image Rotation")
            }
        }

        return rotatedBitmap ?: returnedCameraImageBitmap
    }
}
