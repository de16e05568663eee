// Stand-in for the Iterable Android SDK (com.iterable:iterableapi, not served): keeps the API key
// and settings the app initializes it with; it sends nothing anywhere.
package com.iterable.iterableapi

import android.content.Context

class IterableApi private constructor(val context: Context, val apiKey: String, val config: IterableConfig) {
    companion object {
        @Volatile
        private var instance: IterableApi? = null

        @JvmStatic
        fun initialize(context: Context, apiKey: String, config: IterableConfig) {
            instance = IterableApi(context.applicationContext, apiKey, config)
        }
    }
}
