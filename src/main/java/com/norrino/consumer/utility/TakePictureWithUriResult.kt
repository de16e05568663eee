/*
 * Launches a camera capture into a new temporary cache file shared through the app's FileProvider,
 * then reports whether capture succeeded together with that file's Uri. createIntent must run
 * before parseResult on the same instance, because parseResult reports the Uri that createIntent
 * stored.
 */
package com.norrino.consumer.utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

class TakePictureWithUriResult : ActivityResultContract<Context, Pair<Boolean, Uri?>>() {
    /**
     * Replaced on every launch, and returned by parseResult even when the capture is cancelled.
     */
    private var imageUri: Uri? = null

    override fun createIntent(context: Context, input: Context): Intent {
        imageUri = createTempUri(input)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // The result intent is ignored, since the photo goes to the EXTRA_OUTPUT Uri and only the
        // result code decides success.
        return Pair(resultCode == Activity.RESULT_OK, imageUri)
    }

    /**
     * Returning null means the camera activity is always launched.
     */
    override fun getSynchronousResult(context: Context, input: Context): SynchronousResult<Pair<Boolean, Uri?>>? =
        null

    private fun createTempUri(
        context: Context
    ): Uri {
        val appContext = context.applicationContext
        val tempFile = File.createTempFile(
            "image_", ".jpg",
            appContext.cacheDir
        )
            .apply {
                createNewFile()
                deleteOnExit()
            }

        // The authority must match a declared FileProvider, or getUriForFile throws.
        return FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.contentproviders.FileProvider",
            tempFile
        )
    }
}
