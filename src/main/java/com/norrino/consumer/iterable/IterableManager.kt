/*
 * Initializes the Iterable SDK with error-only logging and the injected auth handler, so SDK
 * requests for a JWT are routed to IterableAuthHandlerImpl.
 */
package com.norrino.consumer.iterable

import android.content.Context
import android.util.Log

import com.iterable.iterableapi.IterableApi
import com.iterable.iterableapi.IterableConfig

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IterableManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val iterableAuthHandler: IterableAuthHandlerImpl
){
    /**
     * Must run before any code that relies on IterableApi being initialized.
     */
    fun initialSetup(){
        val iterableConfig = IterableConfig.Builder()
            .setLogLevel(Log.ERROR)
            .setAuthHandler(iterableAuthHandler)
            .build()
        IterableApi.initialize(context, "ITERABLE_API_KEY_PLACEHOLDER", iterableConfig)
    }
}
