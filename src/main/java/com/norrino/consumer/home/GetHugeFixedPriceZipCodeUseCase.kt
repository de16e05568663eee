/*
 * Resolves a zip code from the named preferences, then from the cached consumer's primary zip,
 * else null.
 */
package com.norrino.consumer.home

import android.content.SharedPreferences
import com.norrino.consumer.consumermanager.model.ConsumerManager
import javax.inject.Inject
import javax.inject.Named

class GetHugeFixedPriceZipCodeUseCase @Inject constructor(
    @Named("HUGE_SHARED_PREFS_KEY") private val hugeSharedPreferences: SharedPreferences,
    private val consumerManager: ConsumerManager,
) {

    /**
     * Only a null lookup falls through, so any stored string, even an empty one, is returned.
     */
    operator fun invoke(): String? = hugeSharedPreferences.getString("ZIP_KEY", null)
        ?: consumerManager.getCachedConsumer()?.getPrimaryZip()

}
