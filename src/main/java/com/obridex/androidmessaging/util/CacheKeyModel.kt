package com.obridex.androidmessaging.util

import com.bumptech.glide.load.model.GlideUrl

/**
 * A Glide model for an image whose URL changes (temporary media URLs) while its content does not: Glide caches it
 * under the stable key instead of the URL.
 */
class CacheKeyModel(url: String, private val cacheKey: String) : GlideUrl(url) {
    override fun getCacheKey(): String = cacheKey
}
