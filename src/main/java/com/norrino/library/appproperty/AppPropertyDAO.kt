/*
 * Caches AppProperty values as Gson JSON strings in one private SharedPreferences file, each under
 * its property's cache key, and falls back to defaults from a CommonAppPropertyManifest when a
 * value is absent or unreadable. saveAppProperty and clearAll write with apply, so writes are
 * asynchronous.
 */
package com.norrino.library.appproperty

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.norrino.library.appproperty.model.AppProperty
import timber.log.Timber

open class AppPropertyDAO(
    private val context: Context,
    private val appPropertyManifest: CommonAppPropertyManifest
) {
    /**
     * Looked up on each access; the same file name returns the same preferences, so reads see
     * earlier writes.
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(
            USER_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )

    /**
     * Gives a property from the cache. If a value can't be found in the cache, the default is
     * taken from the manifest. If an error occurs while parsing the cached value, that entry is
     * removed, and the default is taken from the manifest.
     */
    fun getAppProperty(componentName: String, propertyName: String): AppProperty {
        val cacheKey = AppProperty.generateCacheKey(componentName, propertyName)
        var result: AppProperty

        // An absent key gives an empty string, which is treated the same as no cached value.
        val json = sharedPreferences.getString(cacheKey, "")
        if (TextUtils.isEmpty(json)) {
            result = lookupDefaultFromManifest(componentName, propertyName)
        } else {
            try {
                val gson = getGson()
                result = gson.fromJson(json, AppProperty::class.java)
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
                // Removing the bad entry means later reads go straight to the manifest default.
                sharedPreferences.edit().remove(cacheKey).apply()
                result = lookupDefaultFromManifest(componentName, propertyName)
            }

        }
        return result
    }

    fun lookupDefaultFromManifest(componentName: String, propertyName: String): AppProperty {
        // Thrown when the manifest has no property for the pair, so getAppProperty can throw this
        // too.
        val appProperty =
            appPropertyManifest.getAppProperty(componentName, propertyName)
                ?: throw UnknownAppPropertyException(componentName, propertyName)
        return appProperty
    }

    fun saveAppProperty(value: AppProperty) {
        val editor = sharedPreferences.edit()
        val cacheKey = value.cacheKey
        val gson = getGson()
        val json = gson.toJson(value)
        editor.putString(cacheKey, json).apply()
    }

    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    private fun getGson(): Gson {
        return GsonBuilder()
            .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            .create()
    }

    companion object {
        private val USER_PREFERENCES_KEY = "AppPropertyDAO"
    }
}
