/*
 * Exposes singleton-component networking dependencies through a Hilt entry point, for code that
 * cannot use constructor injection. getWebserviceEntryPoint resolves it from the application
 * context, so any context, including an activity, can be passed.
 */
package com.norrino.consumer.dagger

import android.content.Context

import com.norrino.consumer.retrofit.ConsumerRestOk2ClientFactoryStrategy
import com.norrino.library.utility.NetworkUtility

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Named

@InstallIn(SingletonComponent::class)
@EntryPoint
internal interface WebserviceEntryPoint {
    fun getRestOk2ClientFactoryStrategy(): ConsumerRestOk2ClientFactoryStrategy
    fun getNetworkUtility(): NetworkUtility

    /**
     * The qualifier must match the name on the binding that provides this string, or Dagger
     * reports a missing binding at compile time.
     */
    @Named("userAgent")
    fun getUserAgent(): String

}

/** The webservice entry point of the application this context belongs to. */
internal fun getWebserviceEntryPoint(context: Context): WebserviceEntryPoint =
    EntryPoints.get(context.applicationContext, WebserviceEntryPoint::class.java)
