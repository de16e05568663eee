/*
 * Reads a whole asset file into a String. The reader is closed by use, and opening a missing asset
 * throws.
 */
package com.norrino.consumer.utility

import android.content.res.AssetManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AssetProvider @Inject constructor(private val assetManager: AssetManager) : AssetProviderInterface {
    override fun readTextFile(filename: String): String {
        return assetManager.open(filename).bufferedReader().use { it.readText() }
    }
}
