/*
 * Launches the camera so it writes a JPEG into a FileProvider URI in the app cache. createIntent
 * stores that URI in a field, and parseResult returns it next to a success flag. A result
 * therefore belongs to the most recent createIntent on the same instance.
 */
package com.obridex.androidmessaging.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import java.io.File

class TakePictureWithUriResult : ActivityResultContract<Context, Pair<Boolean, Uri?>>() {

    private var imageUri: Uri? = null

    /**
     * The temp file comes from input, not the context argument.
     */
    override fun createIntent(context: Context, input: Context): Intent {
        imageUri = createTempUri(input)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
    }

    /**
     * Always null, so the camera activity is always launched.
     */
    override fun getSynchronousResult(
        context: Context,
        input: Context
    ): SynchronousResult<Pair<Boolean, Uri?>>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, Uri?> {
        // The URI is returned even when the capture was cancelled, so callers must check the flag
        // first.
        return (resultCode == Activity.RESULT_OK) to imageUri
    }

    private fun createTempUri(context: Context): Uri {
        val applicationContext = context.applicationContext
        val image = File.createTempFile("image_", ".jpg", applicationContext.cacheDir)
            .apply {
                createNewFile()
                deleteOnExit()
            }

        // The authority must match a FileProvider declared with this exact name, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(
            applicationContext,
            "${applicationContext.packageName}.contentproviders.MessagingFileProvider",
            image
        )
    }
}
