package com.obridex.androidmessaging.view.utils

import android.util.LruCache

import com.obridex.androidmessaging.manager.NoArgSingletonHolder

import java.io.File

/**
 * Class to handle the caching of images for messaging
 */
class HAMessagingImageCache {
    /**
     * Null until initializeCache runs. Before then, addFileToCache does nothing and
     * retrieveImageFileFromCache throws on any non-null key.
     */
    private var imageCache: LruCache<String, File>? = null

    /**
     * Initializer that needs to be called before the image cache is used
     */
    fun initializeCache() {
        // Capacity is in kilobytes and is one eighth of the max heap. Example: a 256 MB heap is
        // 262144 KB, giving a 32768 KB cache.
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8
        imageCache = object : LruCache<String, File>(cacheSize) {
            // Files under 1024 bytes count as 0 and use no capacity.
            override fun sizeOf(key: String, value: File): Int {
                // The cache size will be measured in kilobytes rather than
                // number of items.

                return (value.length() / 1024).toInt()
            }

            // Called on eviction, removal or replacement. The old file is deleted from disk, so
            // the cache owns every file it holds.
            override fun entryRemoved(evicted: Boolean, key: String?, oldValue: File?, newValue: File?) {
                super.entryRemoved(evicted, key, oldValue, newValue)
                if (oldValue != null && oldValue.exists()) {
                    oldValue.delete()
                }

            }
        }
    }

    /**
     * Add an image file to the cache
     * @param key The cached file identifier
     * @param value The file associated with the key to cache in memory
     */
    fun addFileToCache(key: String, value: File) {
        if (imageCache != null) {

            // A key already present keeps its first file. The new file is not cached and not
            // deleted.
            if (imageCache!!.get(key) == null) {
                imageCache!!.put(key, value)
            }
        }
    }

    /**
     * Retrieve an image from the cache
     * @param key The cached file identifier to retrieve
     */
    fun retrieveImageFileFromCache(key: String?): File? {
        return key?.let { imageCache!!.get(it) }
    }

    /**
     * Method to clear the in memory image cache and delete the files in the cache
     */
    fun clearCache() {
        imageCache?.apply {
            // Files are deleted before evictAll, which then calls entryRemoved. The exists check
            // there skips the files that are already gone.
            snapshot().values.forEach { it.run { if (this.exists()) this.delete() } }
            evictAll()
        }
    }

    companion object Holder : NoArgSingletonHolder<HAMessagingImageCache>(::HAMessagingImageCache)
}
