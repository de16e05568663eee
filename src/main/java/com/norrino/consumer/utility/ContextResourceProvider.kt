/*
 * Gives holders of a ResourceProvider access to resources, assets, content URIs, files and secure
 * settings through the one Context passed in. Resource lookups run inside runCatching, so a bad id
 * yields a fallback (an empty string, 0, an empty array or null) instead of an exception.
 * Content-resolver, file and settings calls are not wrapped, so their exceptions reach the caller.
 */
package com.norrino.consumer.utility

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import kotlin.text.Charsets

class ContextResourceProvider(private val context: Context) : ResourceProvider {

    override fun getString(resId: Int): String {
        // Returns an empty string rather than throwing when the id is not found.
        return runCatching { context.getString(resId) }.getOrDefault("")
    }

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        // Also falls back to an empty string when the arguments do not fit the format, since that
        // exception is caught too.
        return runCatching { context.getString(resId, *formatArgs) }.getOrDefault("")
    }

    override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String {
        // The quantity only picks the plural form; it appears in the text only if it is also
        // passed in formatArgs.
        return runCatching { context.resources.getQuantityString(resId, quantity, *formatArgs) }.getOrDefault("")
    }

    override fun getDrawable(resId: Int): Drawable? {
        return runCatching { AppCompatResources.getDrawable(context, resId) }.getOrNull()
    }

    override fun getInteger(resId: Int): Int {
        return runCatching { context.resources.getInteger(resId) }.getOrDefault(0)
    }

    override fun getDimensionPixelOffset(resId: Int): Int {
        return runCatching { context.resources.getDimensionPixelOffset(resId) }.getOrDefault(0)
    }

    override fun getColor(resId: Int): Int {
        return runCatching { ContextCompat.getColor(context, resId) }.getOrDefault(0)
    }

    override fun getStringArray(resId: Int): Array<String> {
        return runCatching { context.resources.getStringArray(resId) }.getOrDefault(emptyArray())
    }

    override fun getContentMimeType(uri: Uri): String {
        // Unlike the getters above, this is not defaulted: a null type from the resolver throws
        // NullPointerException here.
        return context.contentResolver.getType(uri)!!
    }

    override fun getContentInputStream(uri: Uri): InputStream {
        return context.contentResolver.openInputStream(uri)!!
    }

    override fun getCacheDir(): File {
        return context.cacheDir
    }

    @Throws(FileNotFoundException::class)
    override fun openFileOutput(filename: String): FileOutputStream {
        // MODE_PRIVATE replaces any existing file of that name in the app's private files
        // directory.
        return context.openFileOutput(filename, Context.MODE_PRIVATE)
    }

    override fun getRawResourceInputStream(resId: Int): InputStream {
        return context.resources.openRawResource(resId)
    }

    /**
     * The extension is added here, so "menu" opens assets/menu.json; a missing asset gives null.
     */
    override fun getAssetReader(filename: String): BufferedReader? {
        return runCatching {
            BufferedReader(
                InputStreamReader(context.assets.open("$filename.json"), Charsets.UTF_8), DEFAULT_BUFFER_SIZE
            )
        }.getOrNull()
    }

    /**
     * getIdentifier returns 0 for an unknown name, so -1 comes back only if the lookup itself
     * throws.
     */
    override fun getResourceFromDrawable(resourceName: String): Int {
        return runCatching {
            context.resources.getIdentifier(
                resourceName, "drawable", context.packageName
            )
        }.getOrDefault(-1)
    }

    /**
     * getUriForFile throws IllegalArgumentException if the file lies outside the paths configured
     * for this authority.
     */
    override fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(
            context, "com.norrino.consumer.contentproviders.FileProvider", file
        )
    }

    override fun delete(uri: Uri) {
        // Android 11 (R) and later use the Bundle overload. On older versions a file: URI is
        // deleted straight from disk, and any other URI goes through the selection-based overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.contentResolver.delete(uri, null)
        } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.toFile().delete()
        } else {
            context.contentResolver.delete(uri, null, null)
        }
    }

    override fun getSecureString(key: String): String {
        return Settings.Secure.getString(context.contentResolver, key)
    }
}
