/*
 * Declares access to resources, content URIs, raw resources, assets, cache files and a keyed
 * secure string behind one interface, so callers reach them without passing a Context.
 */
package com.norrino.consumer.utility

import android.graphics.drawable.Drawable
import android.net.Uri
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

interface ResourceProvider {

    fun getString(resId: Int): String
    fun getString(resId: Int, vararg formatArgs: Any): String
    /**
     * quantity selects the plural form, and formatArgs may hold nulls, unlike the getString
     * overload above.
     */
    fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any?): String
    fun getStringArray(resId: Int): Array<String>
    fun getInteger(resId: Int): Int
    fun getDrawable(resId: Int): Drawable?
    fun getColor(resId: Int): Int
    fun getDimensionPixelOffset(resId: Int): Int

    fun getContentInputStream(uri: Uri): InputStream
    fun getRawResourceInputStream(resId: Int): InputStream
    fun getContentMimeType(uri: Uri): String
    fun getResourceFromDrawable(resourceName: String): Int
    fun getAssetReader(filename: String): BufferedReader?

    @Throws(FileNotFoundException::class)
    fun openFileOutput(filename: String): FileOutputStream
    fun getCacheDir(): File
    fun getUriForFile(file: File): Uri
    fun delete(uri: Uri)
    fun getSecureString(key: String): String
}
