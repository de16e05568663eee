package com.norrino.consumer.dagger

import com.norrino.library.utils.DispatcherProvider

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineScope

/**
 * Interface to allow components that do not support dependency injection to obtain a [DispatcherProvider]
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface DispatcherEntryPoint {

    /**
     * Gives the same DispatcherProvider binding to code that Hilt cannot inject.
     */
    val dispatcherProvider: DispatcherProvider

    /**
     * The qualifier is required to get the app-wide scope rather than any other CoroutineScope.
     */
    @AppCoroutineScope
    fun getAppScope(): CoroutineScope
}
