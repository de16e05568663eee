/*
 * Builds Retrofit service instances of type T whose request interceptors start with the
 * ConsumerOKHttp3Framework auth-entity configuration, followed by any extra interceptors the
 * caller passes. Every overload funnels into the open full-parameter method. That method merges
 * the interceptor lists and hands everything to the inherited createRetrofit2Webservice. The
 * shorter overloads fill omitted arguments with fixed values and fetch the framework from the Hilt
 * singleton component through the nested entry point, so a Context and a service class are enough
 * to get a configured service.
 */
package com.norrino.consumer.webservice.utils

import android.content.Context

import com.google.gson.Gson
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework
import com.norrino.library.webservice.WebserviceFactory
import com.norrino.library.webservice.interceptor.InterceptorConfiguration

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient

open class ConsumerWebserviceFactory<T>: WebserviceFactory<T>()  {

    /**
     * The framework default is evaluated only when the caller omits it, through Hilt EntryPoints
     * on the application context.
     */
    open fun createRetrofit2AuthWebservice(context: Context, type: Class<T>, apiVersion: Int = 1,
                                           gson: Gson? = null, client: OkHttpClient? = null, hostIdentifier: String = "host",
                                           interceptor: Interceptor? = null, authenticator: Authenticator? = null,
                    consumerOKHttp3Framework: ConsumerOKHttp3Framework = EntryPoints.get(context.applicationContext,
                        ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
                    vararg interceptorsForConfig: Interceptor): T {
        // The framework's configuration is used as an InterceptorConfiguration of Interceptor so
        // that it can be merged. Only the merged copy reaches createRetrofit2Webservice, and the
        // framework object itself is left unchanged.
        return createRetrofit2Webservice(context, type, apiVersion, gson, client,
            getInterceptConfig(consumerOKHttp3Framework.retrofit2AuthEntityInterceptorConfiguration
            as InterceptorConfiguration<Interceptor>, *interceptorsForConfig), hostIdentifier, interceptor, authenticator)
    }


    /**
     * Copies the existing request interceptors first and appends the extras after them, so
     * existing [A, B] plus C gives [A, B, C]. With no extras, the result is a plain copy of the
     * existing list. The returned anonymous configuration overrides only requestInterceptors, so
     * any other member of InterceptorConfiguration falls back to the interface's own
     * implementation.
     */
    private fun getInterceptConfig(existingConfig:InterceptorConfiguration<Interceptor>, vararg interceptor: Interceptor): InterceptorConfiguration<Interceptor> {
        val newList = mutableListOf<Interceptor>().apply {
            addAll(existingConfig.requestInterceptors)
            addAll(interceptor)
        }
        return object : InterceptorConfiguration<Interceptor> {
            override val requestInterceptors = newList
        }
    }

    /**
     * Same as the open method, except that it looks up the framework itself. Each overload below
     * drops one more trailing argument and passes a fixed value in its place. A call with only
     * context and type therefore ends up with API version 1, no Gson, no client, host identifier
     * "host", and no interceptor or authenticator.
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>, apiVersion: Int,
                                      gson: Gson?, client: OkHttpClient?, hostIdentifier: String,
                                      interceptor: Interceptor?, authenticator: Authenticator?,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, gson,
            client, hostIdentifier, interceptor, authenticator, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * Authenticator is fixed to null.
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>, apiVersion: Int,
                                      gson: Gson?, client: OkHttpClient?, hostIdentifier: String,
                                      interceptor: Interceptor?,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, gson,
            client, hostIdentifier, interceptor, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * Interceptor and authenticator are both fixed to null.
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>, apiVersion: Int,
                                      gson: Gson?, client: OkHttpClient?, hostIdentifier: String,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, gson,
            client, hostIdentifier, null, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * Host identifier is fixed to "host".
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>, apiVersion: Int,
                                      gson: Gson?, client: OkHttpClient?,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, gson,
            client, "host", null, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * Client is fixed to null, so no caller-supplied OkHttpClient reaches
     * createRetrofit2Webservice.
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>,apiVersion: Int,
                                      gson: Gson?, vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, gson,
            null, "host", null, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>,apiVersion: Int,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, apiVersion, null,
            null, "host", null, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * API version is fixed to 1, matching the open method's default.
     */
    fun createRetrofit2AuthWebservice(context: Context, type: Class<T>,
                                      vararg interceptorsForConfig: Interceptor): T {
        return createRetrofit2AuthWebservice(context, type, 1, null,
            null, "host", null, null, EntryPoints.get(context.applicationContext,
                ConsumerWebserviceFactoryEntryPointInterface::class.java).consumerOKHttp3Framework(),
            *interceptorsForConfig)
    }

    /**
     * Lets this factory, which callers construct directly as TaskLogicImpl does, reach the
     * singleton ConsumerOKHttp3Framework without injection. Each overload performs a fresh
     * EntryPoints lookup per call.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface ConsumerWebserviceFactoryEntryPointInterface {
        fun consumerOKHttp3Framework(): ConsumerOKHttp3Framework
    }

}
